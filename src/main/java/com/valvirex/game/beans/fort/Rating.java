/*
 * Rating kinds; each names a front atlas region and the same name plus "Bg" for its background.
 */
package com.valvirex.game.beans.fort;

public enum Rating {
	NICE("nice"), PERFECT("perfect"), EXCELLENT("excellent"), MARBELOUS("marbelous");

	String label;
	String backgroundName;

	Rating(String text) {
		label = text;
		backgroundName = text + "Bg";
	}
}

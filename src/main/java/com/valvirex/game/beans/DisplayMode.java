package com.valvirex.game.beans;

/**
 * Picks the asset folder: hd, normal or low.
 */
public enum DisplayMode {
	HD, NORMAL, LOW
}

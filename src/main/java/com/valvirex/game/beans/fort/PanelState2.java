/*
 * Panel phases: HIDE, SHOWING, POPING while popUp animates, PULLING while pullIn animates.
 */
package com.valvirex.game.beans.fort;

public enum PanelState2 {
	HIDE, SHOWING, POPING, PULLING
}

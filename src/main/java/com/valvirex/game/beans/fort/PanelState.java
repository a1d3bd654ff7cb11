package com.valvirex.game.beans.fort;

/**
 * 
 * Visibility and animation states of a panel.
 * 
 */
public enum PanelState {
	/**
	 * Declaration order fixes the ordinal() values, so reordering changes them.
	 */
	HIDE, VISIBLE, PULL_ANIMING, POP_ANIMING
}

package com.valvirex.game.beans.fort;

/**
 * 
 * Listener for panel state changes.
 * 
 */
public interface StateListener {
	
	/**
	 * To handle UI panel state change.
	 * 
	 * @param newState
	 */
	void onStateChanged(PanelState newState);
}

package com.valvirex.game.beans.fort;

/**
 * Called from PopupPanelCallback only when a panel reaches HIDE.
 */
public interface PopupListener {
	void onStateChanged(PopupPanel from, PanelState2 state);
}

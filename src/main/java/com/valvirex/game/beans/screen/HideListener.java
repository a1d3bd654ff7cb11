/*
 * Watches the score dialog's state. When it reports HIDE, it clears dialogVisible so render stops
 * drawing the dialog, and restores the game screen's input processor. Other states are ignored.
 */
package com.valvirex.game.beans.screen;

import com.badlogic.gdx.Gdx;
import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.fort.PanelState2;
import com.valvirex.game.beans.fort.PopupListener;
import com.valvirex.game.beans.fort.PopupPanel;

class HideListener implements PopupListener {


	final GameScreen owner;
	HideListener (GameScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onStateChanged (PopupPanel view, PanelState2 state) {
		if (state == PanelState2.HIDE) {
			// Popup closed, hand input back
			owner.dialogVisible = false;
			
			// GameScreen.show stores itself in GameConfig.inputProcessor, so this returns input to
			// the game screen.
			Gdx.input.setInputProcessor(GameConfig.inputProcessor);
		}
	}

}

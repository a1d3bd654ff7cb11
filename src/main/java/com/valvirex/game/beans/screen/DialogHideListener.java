/*
 * Watches a main menu popup, and once it reports the HIDE state, clears the screen's dialog flag
 * and hands input back to the shared processor stored in GameConfig.
 */
package com.valvirex.game.beans.screen;

import com.badlogic.gdx.Gdx;
import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.fort.PanelState2;
import com.valvirex.game.beans.fort.PopupListener;
import com.valvirex.game.beans.fort.PopupPanel;

/**
 * 弹出对话框处理Listener
 */
class DialogHideListener implements PopupListener {

    final MainMenuScreen screen;

    DialogHideListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onStateChanged(PopupPanel object,
                               PanelState2 state) {
        if (state == PanelState2.HIDE) {
            screen.dialogShowing = false;
            // Opening a dialog routes input to the dialog itself, so without this call the menu
            // would stop receiving input after the dialog closes.
            Gdx.input.setInputProcessor(GameConfig.inputProcessor);
        }
    }

}

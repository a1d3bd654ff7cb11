/*
 * Toggles sound from the menu's sound button: on highlight it copies the button's flipped state
 * into SoundManager, while a click does nothing.
 */
package com.valvirex.game.beans.screen;

import com.valvirex.game.beans.fort.ResultListener;
import com.valvirex.game.beans.manager.SoundManager;

/**
 * 声音开关控制
 */
class SoundButtonListener implements ResultListener {
    final MainMenuScreen screen;

    SoundButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick() {

    }

    @Override
    public void onHighlight() {
        SoundManager.setSoundEnabled(screen.soundButton.isFlipped());
    }
}

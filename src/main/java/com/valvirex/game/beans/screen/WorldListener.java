/*
 * Result listener for the main menu whose highlight event applies the music button's flipped state
 * to music playback, and starts the menu music when the button is flipped; clicks do nothing.
 */
package com.valvirex.game.beans.screen;

import com.valvirex.game.beans.fort.ResultListener;
import com.valvirex.game.beans.manager.SoundManager;

class WorldListener implements ResultListener{
    final MainMenuScreen screen;

    WorldListener(MainMenuScreen mainMenuScreen)
    {
        this.screen = mainMenuScreen;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onHighlight() {
        SoundManager.setMusicEnabled(screen.musicButton.isFlipped());
        if (screen.musicButton.isFlipped()) {
            SoundManager.startMenuMusic();
        }
    }
}

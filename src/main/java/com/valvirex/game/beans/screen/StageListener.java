/*
 * Lifecycle hook for the main menu that tells GameConfig.activity the stage has started; stop does
 * nothing.
 */
package com.valvirex.game.beans.screen;

import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.fort.Lifecycle;

class StageListener implements Lifecycle{
    final MainMenuScreen screen;

    StageListener(MainMenuScreen mainMenuScreen) {
        this.screen = mainMenuScreen;
    }

    @Override
    public void start() {
        GameConfig.activity.onStageStart();
    }

    @Override
    public void stop() {
    }
}

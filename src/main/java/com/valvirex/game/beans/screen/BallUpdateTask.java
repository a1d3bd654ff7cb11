/*
 * Runnable that plays effect preset 2, with no callback and no delay, on each button of the main
 * menu screen.
 */
package com.valvirex.game.beans.screen;

import com.valvirex.game.beans.effect.Effect;
import com.valvirex.game.beans.effect.EffectPresets;

class BallUpdateTask implements Runnable{
    final MainMenuScreen screen;

    BallUpdateTask(MainMenuScreen  mainMenuScreen)
    {
        this.screen = mainMenuScreen;
    }

    @Override
    public void run() {
        for (int i = 0; i < screen.buttons.size; ++i) {
            // Each button entry must be an Effect, or the cast throws ClassCastException.
            EffectPresets.playEffect((Effect) screen.buttons.get(i), null, 2, 0.0f);
        }
    }
}

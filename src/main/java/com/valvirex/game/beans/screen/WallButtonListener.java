/*
 * A listener for the wall button, which exists only when GameConfig.debugLog is set; a click shows
 * an interstitial through GameConfig.activity.
 */
package com.valvirex.game.beans.screen;

import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.fort.ResultListener;

class WallButtonListener implements ResultListener {
    final MainMenuScreen screen;

    WallButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick() {
        GameConfig.activity.showInterstitial();
    }

    @Override
    public void onHighlight() {

    }
}

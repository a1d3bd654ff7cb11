/*
 * A lifecycle callback for the love dialog: start shows the banner through GameConfig.activity,
 * and stop does nothing.
 */
package com.valvirex.game.beans.screen;

import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.fort.Lifecycle;

class LoveConfirmListener implements Lifecycle {
    final LoveButtonListener parent;

    LoveConfirmListener(LoveButtonListener loveButtonListener) {
        this.parent = loveButtonListener;
    }

    @Override
    public void start() {
        GameConfig.activity.showBanner();
    }

    @Override
    public void stop() {

    }
}

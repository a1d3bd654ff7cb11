/*
 * On click, shows the help panel. The panel is built and textured only on first use and reused
 * after that.
 */
package com.valvirex.game.beans.screen;

import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.GameLayout;
import com.valvirex.game.beans.fort.ResultListener;
import com.valvirex.game.beans.fort.ScorePopup;

/**
 * 显示帮助面板的监听
 */
class HelpButtonListener implements ResultListener{
    final MainMenuScreen screen;

    HelpButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick() {
        if(screen.helpPanel == null){
            screen.helpPanel = new ScorePopup(screen.viewSize,1f, GameLayout.bottomFrameHeight, 34, 58);
            screen.helpPanel.setListener(new HelpDialogListener(this));
            screen.helpPanel.loadTexture(GameConfig.helpImage);
            screen.helpPanel.init();
        }
        // The flag is set before the panel pops, so render draws the panel and keyDown sends BACK
        // to pull it; HelpDialogListener clears the flag on hide.
        screen.helpShowing = true;
        // The panel pops from the help button body's current center, which sways with the physics.
        screen.helpPanel.pop(screen.helpBody.getWorldCenter());
    }

    @Override
    public void onHighlight() {
    }

}

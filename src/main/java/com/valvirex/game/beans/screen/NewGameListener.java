package com.valvirex.game.beans.screen;

import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.fort.ResultListener;

/**
 * 新游戏按钮按下后切换页面
 */
class NewGameListener implements ResultListener {
    final MainMenuScreen screen;

    NewGameListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick() {
		// Only onClick acts; it passes this screen and code 6 to gameListener.
		GameConfig.gameListener.switchScreen(screen, 6);
    }

    @Override
    public void onHighlight() {
    }

}

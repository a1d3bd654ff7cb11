/*
 * On click, shows a confirm dialog over the main menu. The dialog is built from the dialog atlas
 * on first use; each click then makes it the active popup, attaches listeners and gives it input.
 */
package com.valvirex.game.beans.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.fort.ConfirmDialog;
import com.valvirex.game.beans.fort.ResultListener;
import com.valvirex.game.beans.manager.Assets;

/**
 * 显示好评对话框的监听
 */
class LoveButtonListener implements ResultListener {
    final MainMenuScreen screen;

    LoveButtonListener(MainMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick() {
        if (screen.loveDialog == null) {
            TextureAtlas tmp = Assets.loadAtlas(GameConfig.dialogAtlas);
            screen.loveDialog = new ConfirmDialog(screen.camera, tmp.createSprite("dialogBg"),tmp.createSprite("loveYes"),tmp.createSprite("loveNo"));

            screen.loveDialog.setBounds(0.5f, 20, 35, 30);
            screen.loveDialog.setMessage(tmp.createSprite("loveMsg"));
            screen.dialogShowing = true;
        }

        // activePopup is the popup that render draws while dialogShowing is true.
        screen.activePopup = screen.loveDialog;
        screen.dialogShowing = true;
        screen.loveDialog.setListener(screen.dialogListener);
        // dialogListener handles the hide state, and LoveConfirmListener gets the start and stop
        // callbacks.
        screen.loveDialog.setListener(new LoveConfirmListener(this));

        screen.loveDialog.popUp();
        
        // Input goes to the dialog itself until something sets the processor back, as
        // DialogHideListener does on HIDE.
        Gdx.input.setInputProcessor(screen.loveDialog);
    }

    @Override
    public void onHighlight() {

    }
}

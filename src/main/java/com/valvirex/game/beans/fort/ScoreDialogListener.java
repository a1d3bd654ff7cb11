/*
 * onConfirm follows yes or the back key; onCancel follows no.
 */
package com.valvirex.game.beans.fort;

/**
 * 游戏结束对话框操作.
 */
public interface ScoreDialogListener {
    void onConfirm();

    void onCancel();
}

/*
 * Callback pair invoked on a click and on a highlight.
 */
package com.valvirex.game.beans.fort;

/**
 * 游戏结束界面和选项操作.
 */
public interface ResultListener {
    void onClick();
    void onHighlight();
}

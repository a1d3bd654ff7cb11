/*
 * Four turn directions that moveCamera uses to nudge the camera target.
 */
package com.valvirex.game.beans.screen;

/**
 * 游戏场景旋转方向
 */
public enum TurnDirection {
	TURN_LEFT,TURN_RIGHT,TURN_DOWN,TURN_UP
}

/*
 * FIXED reuses a stored point, while RANDOM picks a view corner for each pull.
 */
package com.valvirex.game.beans.fort;

/**
 * 弹出框弹起和缩回动画的位置参考点.
 */
public enum OriginMode {
    FIXED,
    RANDOM;
}

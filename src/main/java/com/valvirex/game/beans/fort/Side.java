package com.valvirex.game.beans.fort;

/**
 * 屏幕的四个边界
 * 
 */
public enum Side {
  /**
   * Selects which BorderFrames piece showEdge and hideEdge act on.
   */
  TOP, // 上面
  BOTTOM, // 底部
  LEFT, // 左边
  RIGHT // 右边
}

/*
 * Contract for touchable items: point hit testing plus highlighted and pressed flags.
 */
package com.valvirex.game.beans.fort;

import com.badlogic.gdx.math.Vector2;

/**
 * 和用户任务点击相关的处理.
 * 
 */
public interface TouchTarget {
    public void setHighlighted(boolean bool);

    public boolean contains(Vector2 point);

    public void setPressed(boolean bool);
}

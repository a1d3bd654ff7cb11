/*
 * Sprite that carries an optional effect actor and shot handle and moves both along with it.
 * update scales the position by the layout scale for the actor but passes it unscaled to the
 * handle.
 */
package com.valvirex.game.beans.fort;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.valvirex.game.beans.GameLayout;
import com.valvirex.game.beans.effect.Actor;
import com.valvirex.game.beans.manager.ShotHandle;

public class TweenSprite extends Sprite {
    private Actor animation;
    private ShotHandle callback;

    public TweenSprite() {
        super();
    }

    public TweenSprite(TextureRegion region) {
        super(region);
    }

    /**
     * Returns the actor and clears both links; the handle is scheduled for release rather than
     * returned.
     */
    public Actor detachAnimation() {
        Actor a = animation;
        animation = null;
        if (callback != null) {
            callback.scheduleRelease();
            callback = null;
        }
        return a;
    }

    public void update(Vector2 position) {
        if (animation != null) {
            animation.setPosition(position.x * GameLayout.scaleX, position.y
                    * GameLayout.scaleY);
        }
        if (callback != null) {
            callback.moveTo(position);
        }
    }

    public void setCallback(ShotHandle callback) {
        this.callback = callback;
    }
}

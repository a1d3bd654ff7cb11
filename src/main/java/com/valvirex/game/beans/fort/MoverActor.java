/*
 * A pooled ShotHandle whose position is driven by tweens: setPosition places it at its start point
 * and activates it, and each tween step through setPositionValues stores the new point and passes
 * it to moveTo.
 */
package com.valvirex.game.beans.fort;

import com.badlogic.gdx.math.Vector2;
import com.valvirex.game.beans.manager.ShotHandle;
import com.valvirex.game.beans.manager.ShotPool;

/**
 * Actor class to support a sprite move along the edge.
 * 
 */
public class MoverActor extends ShotHandle {
	Vector2 position = new Vector2();

	public MoverActor(final ShotPool box2dWorld, final int handle) {
		super(box2dWorld, handle);
	}

	public void setPosition(final float x, final float y) {
		position.set(x, y);
		activate();
	}

	public void setPositionValues(final float[] newValues) {
		position.set(newValues[0], newValues[1]);
		moveTo(position);
	}	
}

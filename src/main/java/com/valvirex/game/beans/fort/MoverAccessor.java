/*
 * Exposes a MoverActor's position to the tween engine as tween type 1, two values x and y; other
 * types report zero values and are ignored. Writes go through setPositionValues, so each tween
 * step also moves the pooled handle.
 */
package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
/**
 * Tween accessor for the position of a {@link MoverActor}.
 * 
 */
public class MoverAccessor implements TweenAccessor<MoverActor> {

	@Override
	public int getValues(final MoverActor target, final int type,
			final float[] returnValues) {
		int returnSize = 0;
		switch (type) {
		case 1:
			returnValues[0] = target.position.x;
			returnValues[1] = target.position.y;
			returnSize = 2;
			break;
		default:
			break;
		}
		return returnSize;
	}

	@Override
	public void setValues(final MoverActor target, final int type,
			final float[] newValues) {
		switch (type) {
		case 1:
			target.setPositionValues(newValues);
			break;
		default:
			break;
		}
	}
}

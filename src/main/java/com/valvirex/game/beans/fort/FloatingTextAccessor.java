/*
 * Lets the tween engine animate a FloatingText: type 1 reads and writes offset.y and alpha as two
 * values, and type 2 handles alpha alone. Any other type reports zero values and writes nothing.
 */
package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.TweenAccessor;
/**
 * TweenAccessor to support offset and alpha value of {@link FloatingText}.
 * 
 */
public class FloatingTextAccessor implements TweenAccessor<FloatingText> {

	@Override
	public int getValues(final FloatingText target, final int type,
			final float[] returnValue) {
		int returnSize = 1;
		switch (type) {
		case 1:
			returnValue[0] = target.offset.y;
			returnValue[1] = target.color.a;
			returnSize = 2;
			break;
		case 2:
			// Type 2 keeps the default returnSize of 1.
			returnValue[0] = target.color.a;
			break;
		default:
			returnSize = 0;
			break;
		}
		return returnSize;
	}

	@Override
	public void setValues(final FloatingText target, final int type,
		final float[] newValue) {
		switch (type) {
		case 1:
			target.setValues(newValue);
			break;
		case 2:
			target.setAlphaValue(newValue);
			break;
		default:
			break;
		}
	}
}

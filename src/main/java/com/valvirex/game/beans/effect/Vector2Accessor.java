/*
 * Lets the tween engine read and write a Vector2. Type 1 exposes x and y as two values, type 2
 * reports one zero value, and any other type reports none. The Object overrides cast the target
 * and delegate to the typed overloads.
 */
package com.valvirex.game.beans.effect;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.math.Vector2;

public class Vector2Accessor implements TweenAccessor {

	public int getValues (Vector2 target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case 1:
			returnValues[0] = target.x;
			returnValues[1] = target.y;
			return 2;
		case 2:
			// Type 2 reports one value, but setValues has no case for it, so the target is left
			// unchanged.
			returnValues[0] = 0;
			return 1;
		default:
			return 0;
		}
	}

	@Override
	public int getValues(Object target, int tweenType, float[] returnValues) {
		return getValues((Vector2) target, tweenType, returnValues);
	}

	public void setValues (Vector2 target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case 1: // tween between points
			target.x = newValues[0];
			target.y = newValues[1];
			break;
		default:
			break;
		}
	}

	@Override
	public void setValues(Object target, int tweenType, float[] newValues) {
		setValues((Vector2) target, tweenType, newValues);
	}
}

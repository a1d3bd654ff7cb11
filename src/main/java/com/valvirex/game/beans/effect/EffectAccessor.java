package com.valvirex.game.beans.effect;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.math.MathUtils;
import com.valvirex.game.beans.fort.SpriteActor;

/**
 * Tween accessor for Effect: types 10 to 12 tint a SpriteActor target from the cosine of the
 * phase, type 2 wobbles scale from phase and amplitude, and type 5 sets scale directly; unknown
 * types report 0 values.
 */
public class EffectAccessor implements TweenAccessor<Effect> {

	@Override
	public int getValues(Effect target, int tweenType, float[] returnValues) {
		int result = 2;
		switch (tweenType) {
		case 2:
			returnValues[0] = target.getValue();
			returnValues[1] = target.getStep();
			result = 2;
			break;
		case 10:
			returnValues[0] = target.getValue();
			result = 1;
			break;
		case 11:
			returnValues[0] = target.getValue();
			result = 1;
			break;
		case 12:
			returnValues[0] = target.getValue();
			result = 1;
			break;
		case 5:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			result = 2;
			break;
		default:
			result = 0;
			break;

		}
		return result;
	}

	@Override
	public void setValues(Effect target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case 2:
			// Phase and amplitude wobble scale around 1: value 90 and amplitude 0.17 give scale
			// (1, 1.17), and amplitude 0 gives (1, 1).
			target.setScale(MathUtils.cosDeg(newValues[0]) * newValues[1] + 1,
					MathUtils.sinDeg(newValues[0]) * newValues[1] + 1);
			break;
		case 10: {
			float value = MathUtils.cosDeg(newValues[0]) * target.getStep() + 1;
			// Clamped so only the dimming half of the cycle shows: step 0.4 gives 1.4 at 0
			// degrees, clamped to 1, and 0.6 grey at 180.
			if (value > 1) {
				value = 1;
			}

			((SpriteActor) target).setColor(value, value, value, 1);
			break;
		}
		case 11: {
			float value = MathUtils.cosDeg(newValues[0]) * target.getStep() + 1;
			if (value > 1) {
				value = 1;
			}
			((SpriteActor) target).setColor(value, 0, 0, 1);
			break;
		}
		case 12:
			float value = MathUtils.cosDeg(newValues[0]) * target.getStep() + 1;
			if (value > 1) {
				value = 1;
			}
			((SpriteActor) target).setColor(1 - value, value, value, 1);
			break;
		case 5:
			target.setScale(newValues[0], newValues[1]);
			break;
		}
	}

}

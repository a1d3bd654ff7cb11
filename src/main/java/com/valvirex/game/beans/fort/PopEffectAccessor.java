/*
 * Lets the tween engine read and write PopEffect values by tween type: getValues and setValues
 * cast the target and delegate to readValues and writeValues, which must agree on the slot layout
 * for each type.
 */
package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.TweenAccessor;
public class PopEffectAccessor implements TweenAccessor {
	/**
	 * Returns how many slots were filled, so returnValues needs room for three. Types 2 and 10
	 * give back scale and alpha, 4 gives front scale, and 8 gives front scale, Y and alpha; any
	 * other type fills nothing and returns 0. Scale is read from X only because writes are
	 * uniform.
	 */
	public int readValues(PopEffect target, int tweenType, float[] returnValues) {
		int returnValuesCount = 0;
		switch (tweenType) {
		case 2:
			returnValues[0] = target.backSprite.getScaleX();
			returnValues[1] = target.alpha;
			returnValuesCount = 2;
			break;
		case 4:
			returnValues[0] = target.frontSprite.getScaleX();
			returnValuesCount = 1;
			break;
		case 8:
			returnValues[0] = target.frontSprite.getScaleX();
			returnValues[1] = target.frontSprite.getY();
			returnValues[2] = target.alpha;
			returnValuesCount = 3;
			break;
		case 10:
			returnValues[0] = target.backSprite.getScaleX();
			returnValues[1] = target.alpha;
			returnValuesCount = 2;
			break;
		}
		return returnValuesCount;
	}

	@Override
	public int getValues(Object target, int tweenType, float[] returnValues) {
		return readValues((PopEffect) target, tweenType, returnValues);
	}

	/**
	 * Writing alpha also replaces that sprite's colour with white at the new alpha, so any tint is
	 * lost; an unknown type changes nothing.
	 */
	public void writeValues(PopEffect target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case 2:
			target.backSprite.setScale(newValues[0]);
			target.alpha = newValues[1];
			target.backSprite.setColor(1.f, 1.f, 1.f, newValues[1]);
			break;
		case 4:
			target.frontSprite.setScale(newValues[0]);
			break;
		case 8:
			target.frontSprite.setScale(newValues[0]);
			target.frontSprite.setY(newValues[1]);
			target.alpha = newValues[2];
			target.frontSprite.setColor(1.f, 1.f, 1.f, newValues[2]);
			break;
		case 10:
			target.backSprite.setScale(newValues[0]);
			target.alpha = newValues[1];
			target.backSprite.setColor(1.f, 1.f, 1.f, newValues[1]);
			break;
		}

	}

	@Override
	public void setValues(Object target, int tweenType, float[] newValues) {
		writeValues((PopEffect) target, tweenType, newValues);
	}
}

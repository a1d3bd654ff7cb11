/*
 * Abstract tween target: value is a phase in degrees that EffectAccessor passes to cosine, and
 * step an amplitude, 0.1 by default; subclasses hold the scale.
 */
package com.valvirex.game.beans.effect;

public abstract class Effect {

    protected float value, step;

    public Effect() {
        value = 0;
        step = .1f;
    }

    public float getValue() {
        return value;
    }

    public void setStep(float step) {
        this.step = step;
    }

    public abstract void setScale(float x, float y);

    public void reset() {
        value = 0;
    }

    public float getStep() {
        return step;
    }

    public abstract float getScaleX();

    public abstract float getScaleY();

}

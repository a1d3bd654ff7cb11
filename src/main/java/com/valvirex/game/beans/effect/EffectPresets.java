/*
 * Starts a preset tween on an effect by id, on AnimationManager's shared ticker, after resetting
 * its phase to 0 so every run starts from the same point. The callback is attached to the whole
 * tween or sequence; an unknown id starts nothing, so the callback is never attached.
 */
package com.valvirex.game.beans.effect;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Elastic;

import com.valvirex.game.beans.manager.AnimationManager;

public class EffectPresets {

    public static void playEffect(Effect e, TweenCallback manager, int id, float delay) {
        e.reset();
        switch (id) {
            case 2: {
                // Step is set before starting because the tween reads its start values from the
                // effect: phase 0 and amplitude 0.17 move to 720 and 0, two wobble cycles that die
                // out to scale (1, 1).
                e.setStep(.17f);
                Tween tween = Tween.to(e, 2, 1f);
                tween.target(720f, 0f);
                tween.delay(delay);
                tween.ease(Elastic.INOUT);
                tween.setCallback(manager);
                tween.start(AnimationManager.getInstance().getTicker());
                break;
            }
            case 4: {
                e.setStep(.1f);
                // Grows the effect to full scale in 0.4 s, then runs the same decaying wobble as
                // id 2; the delay applies to the whole sequence.
                Tween scale = Tween.to(e, 5, .4f);
                scale.target(1f, 1f);
                scale.ease(Cubic.IN);
                Tween roll = Tween.to(e, 2, 1f);
                roll.target(720f, 0f);
                roll.ease(Elastic.OUT);
                Timeline seq = Timeline.createSequence().beginSequence().push(scale).push(roll).delay(delay);

                seq.setCallback(manager);
                seq.start(AnimationManager.getInstance().getTicker());
                break;
            }
            case 8: {
                Tween scale = Tween.to(e, 5, .2f);
                // Squashes height to 0.008 while keeping width, then collapses width to 0, 0.2 s
                // each.
                scale.target(e.getScaleX(), .008f);
                scale.ease(Cubic.OUT);
                Tween scale2 = Tween.to(e, 5, .2f);
                scale2.target(0f, .008f);
                scale2.ease(Cubic.OUT);

                Timeline seq = Timeline.createSequence().beginSequence().push(scale).push(scale2).delay(delay);

                seq.setCallback(manager);
                seq.start(AnimationManager.getInstance().getTicker());
                break;
            }
            case 10: {
                e.setStep(.4f);
                Tween roll = Tween.to(e, 10, 2.2f);
                // Three full cosine cycles of tint, 1080 degrees; ids 11 and 12 use the same phase
                // range with other colours, amplitudes and durations.
                roll.target(360f * 3);
                roll.delay(delay);
                roll.ease(Elastic.INOUT);
                roll.setCallback(manager);
                roll.start(AnimationManager.getInstance().getTicker());
                break;
            }
            case 11: {
                e.setStep(.4f);
                Tween roll = Tween.to(e, 11, 2f);
                roll.target(360f * 3);
                roll.delay(delay);
                roll.ease(Elastic.INOUT);
                roll.setCallback(manager);
                roll.start(AnimationManager.getInstance().getTicker());
                break;
            }
            case 12: {
                e.setStep(.5f);
                Tween roll = Tween.to(e, 12, 1f);
                roll.target(360f * 3);
                roll.delay(delay);
                roll.ease(Elastic.INOUT);
                roll.setCallback(manager);
                roll.start(AnimationManager.getInstance().getTicker());
                break;
            }
        }
    }

}

package com.valvirex.game.beans.effect;

import a.a.d;
import a.a.i;
import a.a.m;

import com.valvirex.game.beans.manager.AnimationManager;

public class EffectPresets {

    /**
     * id is also the second argument to i.a and matches a case in EffectAccessor: 2 drives scale
     * from value and step, 5 sets scale directly, 10 to 12 tint a SpriteActor. An id without a
     * case only resets the effect.
     */
    public static void playEffect(Effect e, m manager, int id, float delay) {
        // Zeroing value makes every preset start from angle 0, whatever ran before.
        e.reset();
        switch (id) {
            case 2: {
                e.setStep(.17f);
                i tween = i.a(e, 2, 1f);
                tween.a(720f, 0f);
                tween.a(delay);
                tween.a(a.a.a.q.c);
                tween.a(manager);
                tween.a(AnimationManager.getInstance().getTicker());
                break;
            }
            case 4: {
                e.setStep(.1f);
                i scale = i.a(e, 5, .4f);
                scale.a(1f, 1f);
                scale.a(a.a.a.m.a);
                i roll = i.a(e, 2, 1f);
                roll.a(720f, 0f);
                roll.a(a.a.a.q.b);
                d seq = d.n().o().a(scale).a(roll).a(delay);

                seq.a(manager);
                seq.a(AnimationManager.getInstance().getTicker());
                break;
            }
            // This case never calls setStep, so the step from the previous preset stays. It passes
            // the current X with .008, then 0 with .008.
            case 8: {
                i scale = i.a(e, 5, .2f);
                scale.a(e.getX(), .008f);
                scale.a(a.a.a.m.b);
                i scale2 = i.a(e, 5, .2f);
                scale2.a(0f, .008f);
                scale2.a(a.a.a.m.b);

                d seq = d.n().o().a(scale).a(scale2).a(delay);

                seq.a(manager);
                seq.a(AnimationManager.getInstance().getTicker());
                break;
            }
            case 10: {
                e.setStep(.4f);
                i roll = i.a(e, 10, 2.2f);
                // 360*3 = 1080 degrees, three full cycles of the cosine EffectAccessor applies to
                // value.
                roll.d(360f * 3);
                roll.a(delay);
                roll.a(a.a.a.q.c);
                roll.a(manager);
                roll.a(AnimationManager.getInstance().getTicker());
                break;
            }
            case 11: {
                e.setStep(.4f);
                i roll = i.a(e, 11, 2f);
                roll.d(360f * 3);
                roll.a(delay);
                roll.a(a.a.a.q.c);
                roll.a(manager);
                roll.a(AnimationManager.getInstance().getTicker());
                break;
            }
            case 12: {
                e.setStep(.5f);
                i roll = i.a(e, 12, 1f);
                roll.d(360f * 3);
                roll.a(delay);
                roll.a(a.a.a.q.c);
                roll.a(manager);
                roll.a(AnimationManager.getInstance().getTicker());
                break;
            }
        }
    }

}

package com.valvirex.game.beans.bubble.physics;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.valvirex.game.beans.Checks.Effects2;

class EffectCallback implements TweenCallback {
    final BubbleBoard world;

    EffectCallback(BubbleBoard board) {
        this.world = board;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Only type 8 is forwarded; every other type is ignored.
        if (type == 8) {
            Effects2.onComplete();
        }
    }
}

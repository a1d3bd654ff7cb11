/*
 * Tween callback that passes each completed tween on to Effects2.onComplete.
 */
package com.valvirex.game.beans.bubble.physics;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.valvirex.game.beans.Checks.Effects2;

class EffectCallback implements TweenCallback {
    final BubbleBoard board;

    EffectCallback(BubbleBoard board) {
        this.board = board;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Only COMPLETE is forwarded; every other type is ignored.
        if (type == TweenCallback.COMPLETE) {
            Effects2.onComplete();
        }
    }
}

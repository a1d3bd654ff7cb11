/*
 * Tween callback attached to each move of a ball into the launch point, from fireCenter,
 * fireKnife3 and fireKnife4; on completion it balances that method's Effects.beginTween() and
 * shows the idle effects the method hid.
 */
package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.valvirex.game.beans.Checks.Effects;

/**
 * 对准中心效果监听
 */
class CenterEndListener implements TweenCallback {
    final Fort fort;

    CenterEndListener(final Fort fort) {
        this.fort = fort;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Only COMPLETE is acted on; all others are ignored.
        if (type == TweenCallback.COMPLETE) {
            Effects.endTween();
            fort.recycleEffect.restart();
            fort.recycleEffect.setVisible(true);
            fort.fortCenterEffect.setVisible(true);
        }
    }

}

package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.valvirex.game.beans.Checks.Effects;

/**
 * 对准飞刀区域监听
 */
class LaunchEndListener implements TweenCallback {
    final Fort fort;

    LaunchEndListener(final Fort fort) {
        this.fort = fort;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Only COMPLETE is acted on. Clearing flyingBullet here makes retrieveBullet fall back
        // to the regular ball.
        if (type == TweenCallback.COMPLETE) {
            Effects.endTween();
            fort.recycleEffect.restart();
            fort.recycleEffect.setVisible(true);
            fort.fortCenterEffect.setVisible(true);
            // Reads flyingBullet at tween end, so it must still be set when this fires.
            fort.effectManager.recycleJudgeEffect(fort.flyingBullet.sprite);
            fort.flyingBullet = null;
        }
    }

}

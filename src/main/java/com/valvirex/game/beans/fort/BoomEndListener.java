/*
 * Tween callback for the reload animation that Fort.retrieveBullet starts after a regular shot;
 * when that tween completes it balances the open tween bracket and brings back the fort's idle
 * effects.
 */
package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.valvirex.game.beans.Checks.Effects;

/**
 * 飞刀发射监听效果
 */
class BoomEndListener implements TweenCallback {
    final Fort fort;

    BoomEndListener(final Fort fort) {
        this.fort = fort;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Only COMPLETE is acted on. This hides the shot burst that retrieveBullet showed.
        if (type == TweenCallback.COMPLETE) {
            // Balances the Effects.beginTween() call that retrieveBullet made just before starting
            // this tween.
            Effects.endTween();
            fort.shootBoomEffect.setVisible(false);
            fort.recycleEffect.restart();
            fort.recycleEffect.setVisible(true);
            fort.fortCenterEffect.setVisible(true);
        }
    }

}

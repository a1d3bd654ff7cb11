package com.valvirex.game.beans.fort;

import com.valvirex.game.beans.Effects;

/**
 * 飞刀发射监听效果
 */
class BoomEndListener implements a.a.m {
    final Fort fort;

    BoomEndListener(final Fort fort) {
        this.fort = fort;
    }

    @Override
    public void a(int type, a.a.a_2 source) {
        // Only event type 8 is acted on. This hides the shot burst that retrieveBullet showed.
        if (type == 8) {
            Effects.endTween();
            fort.shootBoomEffect.setVisible(false);
            fort.recycleEffect.restart();
            fort.recycleEffect.setVisible(true);
            fort.fortCenterEffect.setVisible(true);
        }
    }

}

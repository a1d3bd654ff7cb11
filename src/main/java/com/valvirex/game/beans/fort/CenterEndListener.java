package com.valvirex.game.beans.fort;

import com.valvirex.game.beans.Effects;

/**
 * 对准中心效果监听
 */
class CenterEndListener implements a.a.m {
    final Fort fort;

    CenterEndListener(final Fort fort) {
        this.fort = fort;
    }

    @Override
    public void a(int type, a.a.a_2 source) {
        // Only event type 8 is acted on; all others are ignored.
        if (type == 8) {
            Effects.endTween();
            // Runs when a swapped or loaded ball reaches the launch position.
            fort.recycleEffect.restart();
            fort.recycleEffect.setVisible(true);
            fort.fortCenterEffect.setVisible(true);
        }
    }

}

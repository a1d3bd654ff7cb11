package com.valvirex.game.beans.bubble.physics;

import com.valvirex.game.beans.Checks.Effects2;

class EffectCallback implements a.a.m {
    final BubbleBoard world;

    EffectCallback(BubbleBoard board) {
        this.world = board;
    }

    @Override
    public void a(int type, a.a.a_2 source) {
        // Only type 8 is forwarded; every other type is ignored.
        if (type == 8) {
            Effects2.onComplete();
        }
    }
}

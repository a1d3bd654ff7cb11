package com.valvirex.game.beans.bubble.physics;

class BallRemovalCallback implements a.a.m {
    final BubbleBoard world;

    BallRemovalCallback(BubbleBoard board) {
        this.world = board;
    }

    @Override
    public void a(int type, a.a.a_2 source) {
        // Acts only on type 8: it drops the ball from the pending list and the effects, then
        // unlinks its data.
        if (type == 8) {
            Ball ball = (Ball) source.g();
            BubbleBoard.pendingActors.removeValue(ball, true);
            world.effects.remove(ball.state, true);
            ball.data = null;
        }
    }
}

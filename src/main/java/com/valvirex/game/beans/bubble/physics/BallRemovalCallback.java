package com.valvirex.game.beans.bubble.physics;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
class BallRemovalCallback implements TweenCallback {
    final BubbleBoard board;

    BallRemovalCallback(BubbleBoard board) {
        this.board = board;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Acts only on COMPLETE: it drops the ball from the pending list and the effects, then
        // unlinks its data.
        if (type == TweenCallback.COMPLETE) {
            Ball ball = (Ball) source.getUserData();
            BubbleBoard.pendingActors.removeValue(ball, true);
            board.effects.releaseEffect(ball.state, true);
            ball.data = null;
        }
    }
}

package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
class RightDoneListener implements TweenCallback {
	final BorderFrames owner;
	RightDoneListener(BorderFrames owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(final int type, final BaseTween<?> source) {
		// On COMPLETE this restores opaque white and lets showEdge(RIGHT) play again.
		if (type == TweenCallback.COMPLETE) {
			owner.rightColumn.setColor(1F, 1F, 1F, 1F);
			owner.rightShown = false;
		}
	}
}

package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
class LeftDoneListener implements TweenCallback {
	final BorderFrames owner;
	LeftDoneListener(BorderFrames owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(final int type, final BaseTween<?> source) {
		// On COMPLETE this restores opaque white and lets showEdge(LEFT) play again.
		if (type == TweenCallback.COMPLETE) {
			owner.leftColumn.setColor(1F, 1F, 1F, 1F);
			owner.leftShown = false;
		}
	}
}

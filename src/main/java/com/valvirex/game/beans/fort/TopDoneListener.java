package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
class TopDoneListener implements TweenCallback {
	final BorderFrames owner;
	TopDoneListener(BorderFrames owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(final int type, final BaseTween<?> source) {
		// On COMPLETE this restores opaque white and lets showEdge(TOP) play again.
		if (type == TweenCallback.COMPLETE) {
			owner.topRow.setColor(1F, 1F, 1F, 1F);
			owner.topShown = false;
		}
	}
}

package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
class BottomDoneListener implements TweenCallback {
	final BorderFrames owner;
	BottomDoneListener(BorderFrames owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(final int type, final BaseTween<?> source) {
		// On COMPLETE this restores opaque white and lets showEdge(BOTTOM) play again.
		if (type == TweenCallback.COMPLETE) {
			owner.bottomRow.setColor(1F, 1F, 1F, 1F);
			owner.bottomShown = false;
		}
	}
}

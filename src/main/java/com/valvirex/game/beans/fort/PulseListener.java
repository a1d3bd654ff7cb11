package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
class PulseListener implements TweenCallback {
	final BorderFrames owner;
	PulseListener(BorderFrames owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(final int type, final BaseTween<?> source) {
		// On COMPLETE this schedules the mover's release. The source object must be a MoverActor or
		// the cast throws.
		if (type == TweenCallback.COMPLETE) {
			final MoverActor object = (MoverActor) source.getUserData();
			object.scheduleRelease();
		}
	}
}

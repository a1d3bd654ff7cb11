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
		// On type 8 this schedules the mover's release. The source object must be a MoverActor or
		// the cast throws.
		if (type == 8) {
			final MoverActor object = (MoverActor) source.getUserData();
			object.scheduleRelease();
		}
	}
}

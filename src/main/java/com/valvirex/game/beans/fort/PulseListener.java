package com.valvirex.game.beans.fort;

class PulseListener implements a.a.m {
	final BorderFrames owner;
	PulseListener(BorderFrames owner) {
		this.owner = owner;
	}

	@Override
	public void a(final int type, final a.a.a_2 source) {
		// On type 8 this schedules the mover's release. The source object must be a MoverActor or
		// the cast throws.
		if (type == 8) {
			final MoverActor object = (MoverActor) source.g();
			object.scheduleRelease();
		}
	}
}

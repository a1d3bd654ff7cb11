package com.valvirex.game.beans.fort;

class TopDoneListener implements a.a.m {
	final BorderFrames owner;
	TopDoneListener(BorderFrames owner) {
		this.owner = owner;
	}

	@Override
	public void a(final int type, final a.a.a_2 source) {
		// On type 8 this restores opaque white and lets showEdge(TOP) play again.
		if (type == 8) {
			owner.topRow.setColor(1F, 1F, 1F, 1F);
			owner.topShown = false;
		}
	}
}

package com.valvirex.game.beans.fort;

class RightDoneListener implements a.a.m {
	final BorderFrames owner;
	RightDoneListener(BorderFrames owner) {
		this.owner = owner;
	}

	@Override
	public void a(final int type, final a.a.a_2 source) {
		// On type 8 this restores opaque white and lets showEdge(RIGHT) play again.
		if (type == 8) {
			owner.rightColumn.setColor(1F, 1F, 1F, 1F);
			owner.rightShown = false;
		}
	}
}

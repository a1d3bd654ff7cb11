package com.valvirex.game.beans.fort;

class LeftDoneListener implements a.a.m {
	final BorderFrames owner;
	LeftDoneListener(BorderFrames owner) {
		this.owner = owner;
	}

	@Override
	public void a(final int type, final a.a.a_2 source) {
		// On type 8 this restores opaque white and lets showEdge(LEFT) play again.
		if (type == 8) {
			owner.leftColumn.setColor(1F, 1F, 1F, 1F);
			owner.leftShown = false;
		}
	}
}

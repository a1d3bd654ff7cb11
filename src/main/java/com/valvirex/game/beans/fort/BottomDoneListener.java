package com.valvirex.game.beans.fort;

class BottomDoneListener implements a.a.m {
	final BorderFrames owner;
	BottomDoneListener(BorderFrames owner) {
		this.owner = owner;
	}

	@Override
	public void a(final int type, final a.a.a_2 source) {
		// On type 8 this restores opaque white and lets showEdge(BOTTOM) play again.
		if (type == 8) {
			owner.bottomRow.setColor(1F, 1F, 1F, 1F);
			owner.bottomShown = false;
		}
	}
}

package com.valvirex.game.beans.fort;

class PopEffectListener implements a.a.m {
	final PopEffect owner;

	PopEffectListener(PopEffect popEffect) {
		owner = popEffect;
	}

	@Override
	public void a(int type, a.a.a_2 source) {
		// On type 8, hides the background and restores full alpha.
		if (type == 8) {
			owner.backVisible = false;
			owner.alpha = 1.0f;
		}
	}
}

package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
class PopEffectListener implements TweenCallback {
	final PopEffect owner;

	PopEffectListener(PopEffect popEffect) {
		owner = popEffect;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// On type 8, hides the background and restores full alpha.
		if (type == 8) {
			owner.backVisible = false;
			owner.alpha = 1.0f;
		}
	}
}

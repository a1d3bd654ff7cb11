/*
 * Completion callback that a PopEffect creates for itself and attaches to its background timeline
 * in playAnimation.
 */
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
		// On COMPLETE, hides the background and restores full alpha.
		if (type == TweenCallback.COMPLETE) {
			// resetAt sets this back to true before the next play.
			owner.backVisible = false;
			owner.alpha = 1.0f;
		}
	}
}

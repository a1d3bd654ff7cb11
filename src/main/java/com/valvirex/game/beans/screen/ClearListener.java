package com.valvirex.game.beans.screen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
class ClearListener implements TweenCallback {

	final GameScreen owner;
	
	ClearListener (GameScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// Only type 8 clears activeEffect, which stops render drawing it. Other types are ignored.
		if (type == 8) {
			owner.activeEffect = null;
		}
	}

}

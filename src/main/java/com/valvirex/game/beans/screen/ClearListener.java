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
		// Only COMPLETE clears activeEffect, which stops render drawing it. Other types are ignored.
		if (type == TweenCallback.COMPLETE) {
			owner.activeEffect = null;
		}
	}

}

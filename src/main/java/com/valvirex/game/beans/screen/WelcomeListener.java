package com.valvirex.game.beans.screen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
class WelcomeListener implements TweenCallback {


	final WelcomeScreen owner;
	WelcomeListener (WelcomeScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// Only COMPLETE requests the transition. Other types are ignored.
		if (type == TweenCallback.COMPLETE) {
			owner.requested = true;
		}
	}

}

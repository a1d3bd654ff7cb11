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
		// Only event type 8 requests the transition. Other types are ignored.
		if (type == 8) {
			owner.requested = true;
		}
	}

}

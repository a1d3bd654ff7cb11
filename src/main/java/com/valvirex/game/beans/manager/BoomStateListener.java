/*
 * Tween callback that clears the owning EffectManager's boomActive flag once the boom tween
 * completes, so updateEffects stops drawing the boom.
 */
package com.valvirex.game.beans.manager;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
class BoomStateListener implements TweenCallback {
	final EffectManager owner;
	
	BoomStateListener(EffectManager owner){
		this.owner = owner;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> e){
		// COMPLETE ends the boom effect
		if(type == TweenCallback.COMPLETE){
			owner.boomActive = false;
		}
	}
}

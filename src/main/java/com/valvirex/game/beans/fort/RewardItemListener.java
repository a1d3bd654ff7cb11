package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.valvirex.game.beans.GameStats;

class RewardItemListener implements TweenCallback {
	final RewardItem owner;
	RewardItemListener(RewardItem owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(final int type, final BaseTween<?> source) {
		// On COMPLETE this credits one gold and stops the flying copy. render then picks up the new
		// total.
		if (type == TweenCallback.COMPLETE) {
			GameStats.addOneGold();
			owner.flying = false;
		}
	}
}

package com.valvirex.game.beans.fort;

import com.valvirex.game.beans.GameStats;

class RewardItemListener implements a.a.m {
	final RewardItem owner;
	RewardItemListener(RewardItem owner) {
		this.owner = owner;
	}

	@Override
	public void a(final int type, final a.a.a_2 source) {
		// On type 8 this credits one gold and stops the flying copy. render then picks up the new
		// total.
		if (type == 8) {
			GameStats.addOneGold();
			owner.flying = false;
		}
	}
}

package com.valvirex.game.beans.manager;

/**
 * Its callback switches the owner's boomActive flag off.
 */
class BoomStateListener implements a.a.m {
	final EffectManager owner;
	
	BoomStateListener(EffectManager owner){
		this.owner = owner;
	}
	
	@Override
	public void a(int type, a.a.a_2 e){
		// event type 8 ends the boom effect
		if(type==8){
			owner.boomActive = false;
		}
	}
}

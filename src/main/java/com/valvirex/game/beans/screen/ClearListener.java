package com.valvirex.game.beans.screen;

class ClearListener implements a.a.m {

	final GameScreen owner;
	
	ClearListener (GameScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(int type, a.a.a_2 source) {
		// Only type 8 clears activeEffect, which stops render drawing it. Other types are ignored.
		if (type == 8) {
			owner.activeEffect = null;
		}
	}

}

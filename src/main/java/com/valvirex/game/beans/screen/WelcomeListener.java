package com.valvirex.game.beans.screen;

class WelcomeListener implements a.a.m {


	final WelcomeScreen owner;
	WelcomeListener (WelcomeScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(int type, a.a.a_2 source) {
		// Only event type 8 requests the transition. Other types are ignored.
		if (type == 8) {
			owner.requested = true;
		}
	}

}

package com.valvirex.game.beans.manager;

/**
 * Plays SoundManager's collision sound.
 */
class CollisionSoundTask implements Runnable {

	@Override
	public void run(){
		SoundManager.playCollisionImmediately();
	}
}

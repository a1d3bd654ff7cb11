package com.valvirex.game.beans.manager;

/**
 * Plays SoundManager's boom sound.
 */
class BoomSoundTask implements Runnable {
	@Override
	public void run(){
		// A null SoundManager.boomSound throws here, so it must be loaded first.
		SoundManager.boomSound.play();
	}
}

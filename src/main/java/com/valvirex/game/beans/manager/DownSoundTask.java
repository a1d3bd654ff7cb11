package com.valvirex.game.beans.manager;

/**
 * Plays SoundManager's down sound.
 */
class DownSoundTask implements Runnable {
	@Override
	public void run(){
		// A null SoundManager.downSound throws here, so it must be loaded first.
		SoundManager.downSound.play();
	}
}

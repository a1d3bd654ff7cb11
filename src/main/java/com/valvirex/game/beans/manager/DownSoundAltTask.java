package com.valvirex.game.beans.manager;

/**
 * Plays SoundManager's alternate down sound.
 */
class DownSoundAltTask implements Runnable {
	@Override
	public void run(){
		// A null SoundManager.downSoundAlt throws here, so it must be loaded first.
		SoundManager.downSoundAlt.play();
	}
}

package com.valvirex.game.beans.manager;

/**
 * Plays SoundManager's button sound.
 */
class ButtonSoundTask implements Runnable {
	@Override
	public void run(){
		// A null SoundManager.buttonSound throws here, so it must be loaded first.
		SoundManager.buttonSound.play();
	}
}

package com.valvirex.game.beans.manager;

/**
 * Plays SoundManager's win music.
 */
class WinMusicTask implements Runnable {
	@Override
	public void run(){
		// A null SoundManager.winMusic throws here, so it must be loaded first.
		SoundManager.winMusic.play();
	}
}

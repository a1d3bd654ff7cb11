package com.valvirex.game.beans.manager;

/**
 * Stops the current music and switches to the looping menu music.
 */
class MenuMusicTask implements Runnable {
	@Override
	public void run(){
    	// Stop the old track first so two tracks never overlap; null before the first switch.
    	if(SoundManager.currentMusic!=null) SoundManager.currentMusic.stop();
    	SoundManager.currentMusic = SoundManager.menuMusic;
    	SoundManager.currentMusic.setLooping(true);
    	SoundManager.currentMusic.play();
	}
}

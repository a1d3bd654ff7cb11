/*
 * Runnable that plays the shot sound; SoundManager posts it to its sound thread.
 */
package com.valvirex.game.beans.manager;

class ShootSoundTask implements Runnable {

	@Override
	public void run() {
		SoundManager.shootSound.play();
	}

}

/*
 * Holds the game's sounds and music, taken from Assets after loading, and plays them when the
 * sound or music setting allows. loadSounds must run after loading and before any play or set
 * call, since it fills the fields, reads both settings from preferences and starts the
 * MusicThread. Most play methods post a small Runnable to that thread. playFailedSound,
 * playLightingSound, playCollisionEdgeSound and playCollisionImmediately play on the calling
 * thread. The setters save a changed setting, and turning music off stops currentMusic.
 */
package com.valvirex.game.beans.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundManager {

	
	/**
	 * Package-visible so task classes in this package, such as ShootSoundTask, can play it.
	 */
	static Sound shootSound;
	
	private static Sound collisionSound;
	
	private static Sound collisionEdgeSound;
	
	static Music ingameMusic;
	
	static Music menuMusic;
	
	static Music winMusic;
	
	/**
	 * setMusicEnabled stops this when music is turned off; null means there is nothing to stop.
	 */
	static Music currentMusic = null;
	
	private static Sound failedSound;
	
	static Sound buttonSound;
	
	private static Sound lightingSound;
	
	static Sound boomSound;
	
	static Sound downSound;
	
	/**
	 * Read from the same file as downSound, index 4, and played by playKnifeSound.
	 */
	static Sound downSoundAlt;
	
	private static Preferences preferences;
	
	/**
	 * True until loadSounds reads the saved value, which also defaults to true.
	 */
	private static boolean soundEnabled = true;
	
	private static boolean musicEnabled = true;
	
	private static MusicThread soundThread;
	
	/**
	 * Time in ms of the last collision sound posted; it starts at 0, so the first call passes the
	 * 50 ms test.
	 */
	private static long lastCollisionTime;
	
	public static void loadSounds(){
		
		SoundManager.collisionSound = Assets.loadSound(Assets.soundFiles[0]);
		// The edge sound is the last entry of soundFiles, not a fixed index.
		SoundManager.collisionEdgeSound = Assets.loadSound(Assets.soundFiles[Assets.soundFiles.length - 1]);
		SoundManager.ingameMusic = Assets.loadMusic(Assets.musicFiles[0]);
		SoundManager.menuMusic = Assets.loadMusic(Assets.musicFiles[1]);
		SoundManager.winMusic = Assets.loadMusic(Assets.musicFiles[2]);
		
		SoundManager.buttonSound = Assets.loadSound(Assets.soundFiles[1]);
		SoundManager.lightingSound = Assets.loadSound(Assets.soundFiles[6]);
		
		SoundManager.boomSound = Assets.loadSound(Assets.soundFiles[2]);
		SoundManager.downSound = Assets.loadSound(Assets.soundFiles[4]);
		SoundManager.downSoundAlt = Assets.loadSound(Assets.soundFiles[4]);
		SoundManager.shootSound = Assets.loadSound(Assets.soundFiles[5]);
		
		SoundManager.failedSound = Assets.loadSound(Assets.soundFiles[7]);
		
		SoundManager.preferences = Gdx.app.getPreferences("scgame_s");
		
		SoundManager.musicEnabled = SoundManager.preferences.getBoolean("scmusic", true);
		SoundManager.soundEnabled = SoundManager.preferences.getBoolean("scsound", true);
		
		soundThread = new MusicThread();
		soundThread.start();
	}
	
	public static void setSoundEnabled(boolean enabled){
		// Writes and flushes preferences only when the value changes.
		if(soundEnabled != enabled){
			SoundManager.preferences.putBoolean("scsound", enabled);
			SoundManager.preferences.flush();
		}
		SoundManager.soundEnabled = enabled;
	}
	
	
	public static void playFailedSound(){
		if(SoundManager.soundEnabled){
			failedSound.play();
		}
	}
	
	public static void setMusicEnabled(boolean enabled){
		if(enabled != SoundManager.musicEnabled){
			SoundManager.preferences.putBoolean("scmusic", enabled);
			SoundManager.preferences.flush();
		}
		
		// Stops music only on a change from on to off; turning music on starts nothing until a
		// start*Music call.
		if(SoundManager.musicEnabled != enabled && !enabled){
			if(currentMusic != null){
				currentMusic.stop();
			}
		}
		SoundManager.musicEnabled = enabled;
	}
	
	public static boolean isSoundEnabled(){
		return SoundManager.soundEnabled;
	}
	
	public static boolean isMusicEnabled(){
		return SoundManager.musicEnabled;
	}

	public static void playShootSound(){
		if(SoundManager.soundEnabled){
			ShootSoundTask task = new ShootSoundTask();
			soundThread.post(task);
		}
	}
	
	public static void playBoomSound(){
		if(SoundManager.soundEnabled){
			BoomSoundTask task = new BoomSoundTask();
			soundThread.post(task);
		}
	}
	
	public static void playCollisionSound(){
		if(SoundManager.soundEnabled){
			// Calls at 1000 and 1030 ms: the second is dropped, since 30 is not above 50. A call
			// at 1051 plays and becomes the new reference time.
			long current = System.currentTimeMillis();
			// at most one collision sound every 50 ms
			if (current - lastCollisionTime > 50) {
				CollisionSoundTask task = new CollisionSoundTask();
				lastCollisionTime = current;
				soundThread.post(task);
			}
			
		}
	}
	
	
	public static void playLightingSound(){
		if(SoundManager.soundEnabled){
			SoundManager.lightingSound.play();
		}
	}
	
	

	
	public static void playDownSound(){
		if(SoundManager.soundEnabled){
			DownSoundTask task = new DownSoundTask();
			soundThread.post(task);
		}
	}
	
	public static void playButtonSound(){
		if(SoundManager.soundEnabled){
			ButtonSoundTask task = new ButtonSoundTask();
			soundThread.post(task);
		}
	}
	
	public static void playKnifeSound(){
		if(SoundManager.soundEnabled){
			DownSoundAltTask task = new DownSoundAltTask();
			soundThread.post(task);
		}
	}
	
	
	
	public static void startMenuMusic(){
		if(SoundManager.musicEnabled){
			MenuMusicTask task = new MenuMusicTask();
			soundThread.post(task);
		}
	}
	
	public static void startIngameMusic(){
		if(SoundManager.musicEnabled){
			IngameMusicTask task = new IngameMusicTask();
			soundThread.post(task);
		}
	}
	
	public static void playCollisionEdgeSound(){
		if(SoundManager.soundEnabled){
			SoundManager.collisionEdgeSound.play();
		}
	}
	
	/**
	 * Plays on the calling thread and skips the 50 ms limit.
	 */
	public static void playCollisionImmediately(){
		if(SoundManager.soundEnabled){
			SoundManager.collisionSound.play();
		}
	}
	
}

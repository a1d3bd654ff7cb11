/*
 * Loads the game's images, atlases, sounds and music through one libGDX AssetManager and hands
 * them out by file name. loadAll creates the manager and queues every file. Images and atlases
 * come from the hd, low or normal folder chosen by ScreenInfo.mode, while sounds and music share
 * one folder. update must be called until it returns true, because the getters read finished
 * assets from the manager. initData then builds the particle library, which reads the particle
 * atlas, and the decal table behind getRegion.
 */
package com.valvirex.game.beans.manager;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.valvirex.game.beans.DisplayMode;
import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.ScreenInfo;
import com.valvirex.game.beans.effect.Actor;

public class Assets {

	
	static String[] textureFiles = {
		"knife.png",
		"knife3.png",
		GameConfig.helpImage,
		"knife4.png"
	};
	
	static String[] atlasFiles = {
		"playing_atlas.os",
		"uiskin.os",
		"particle.os",
		GameConfig.dialogAtlas
	};
	
	/**
	 * SoundManager picks sounds by position: indices 0 to 7 as marked, and the last entry as the
	 * edge collision sound. Reordering or inserting an entry therefore changes which sound plays.
	 */
	static String[] soundFiles = {
		"collision.ogg",		//0
		"buttonSound.mp3",		//1
		"boomSound.mp3",		//2
		"disappearSound.mp3",	//3
		"downSound.mp3",		//4
		"shootSound.mp3",		//5
		"lighting.mp3",		//6
		"failed.ogg",			//7
		"collisionEdge.ogg"
		
	};
	
	/**
	 * SoundManager takes index 0 as in-game, 1 as menu and 2 as win music.
	 */
	static String[] musicFiles = {
		"ingame.mp4",
		"menu.mp4",
		"win.mp4"
	};
	
	/**
	 * Filled by getPlayingAtlas on its first call and returned from then on.
	 */
	private static TextureAtlas playingAtlas;
	
	private static AssetManager manager;
	
	
	/**
	 * Replaces any earlier manager. ScreenInfo.mode must already be set and must not change
	 * afterwards, because the folder is chosen here and again in loadAtlas and loadTexture.
	 */
	public static void loadAll(){
		manager = new AssetManager();
		queueAssetsForQuality();
		queueSounds();
	}
	
	
	
	/**
	 * Each call loads another part of the queue; returns true once everything queued is loaded.
	 */
	public static boolean update(){
		return manager.update();
	}
	
	

	/**
	 * Rebuilds the path queueAtlases used for the current mode, e.g. HD and "uiskin.os" give
	 * data/atlas/hd/uiskin.os.
	 */
	public static TextureAtlas loadAtlas(String atlasName){
		
		String name = "data/atlas/";
		if(ScreenInfo.mode == DisplayMode.HD){
			name += "hd/" + atlasName;
		}else if(ScreenInfo.mode == DisplayMode.LOW){
			name += "low/" + atlasName;
		}else {
			name += "normal/" + atlasName;
		}
		return manager.get(name, TextureAtlas.class);
	}
	
	
	public static Texture loadTexture(String textureName){
		String name = "data/img/";
		if(ScreenInfo.mode == DisplayMode.HD){
			name += "hd/" + textureName;
		}else if(ScreenInfo.mode == DisplayMode.LOW){
			name += "low/" + textureName;
		}else {
			name += "normal/" + textureName;
		}
		
		Texture texture = manager.get(name, Texture.class);
		return texture;
	}
	
	
	public static Music loadMusic(String name){
		return manager.get("data/sound/" + name, Music.class);
	}
	
	
	public static Sound loadSound(String name){
		return manager.get("data/sound/" + name, Sound.class);
	}
	
	
	public static void initData(){
		ParticleHolder.load();
		DecalTable.load();
	}
	
	
	/**
	 * Returns a copy, so a caller can rescale it, e.g. with RegionScaler, without changing the
	 * table entry. An unknown name throws NullPointerException, since the map lookup returns null.
	 */
	public static Region getRegion(String name){
		return ((Region) DecalTable.decals.get(name)).copy();
	}
	
	
	/**
	 * Looks the effect up by name in the library that initData loaded.
	 */
	public static Actor createSprite(String particleTypeName){
		return new Actor(ParticleHolder.particleEffect.findEffect(particleTypeName));
	}
	
	
	public static TextureAtlas getPlayingAtlas(){
		if(playingAtlas == null){
			playingAtlas = loadAtlas("playing_atlas.os");
		}
		
		return playingAtlas;
	}
	
	private static void queueAssetsForQuality() {
		if(ScreenInfo.mode == DisplayMode.LOW){
			queueImages("data/img/low/");
			queueAtlases("data/atlas/low/");
		}else if(ScreenInfo.mode == DisplayMode.HD){
			queueImages("data/img/hd/");
			queueAtlases("data/atlas/hd/");
		}else {
			queueImages("data/img/normal/");
			queueAtlases("data/atlas/normal/");
		}
	}

	
	private static void queueImages(String path){
		for(int index = 0; index < textureFiles.length; index++){
			manager.load(path + textureFiles[index], Texture.class);
		}
	}
	
	private static void queueAtlases(String path){
		for(int index = 0; index < atlasFiles.length; index++){
			manager.load(path + atlasFiles[index], TextureAtlas.class);
		}
	}
	
	private static void queueSounds(){
		for(int index = 0; index < soundFiles.length; index++){
			manager.load("data/sound/" + soundFiles[index], Sound.class);
		}
		
		for(int index = 0; index < musicFiles.length; index++){
			manager.load("data/sound/" + musicFiles[index], Music.class);
		}
	}
}

/*
 * Holds the single TweenManager that drives the game's tweens and registers which accessor each
 * animated type uses. init must be called before getInstance, which otherwise throws. The first
 * init call builds the instance, and later calls change nothing. Registration goes into Tween's
 * static registry, so it covers every Tween made for these types, not only those added to this
 * ticker. Each frame, update advances the ticker by the frame time unless setPaused(true) is in
 * effect.
 */
package com.valvirex.game.beans.manager;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.effect.EffectAccessor;
import com.valvirex.game.beans.effect.Vector2Accessor;
import com.valvirex.game.beans.effect.WaveMesh;
import com.valvirex.game.beans.effect.WaveMeshAccessor;
import com.valvirex.game.beans.screen.CameraPositionAccessor;
import com.valvirex.game.beans.screen.GameScreen;
import com.valvirex.game.beans.screen.MainMenuScreen;
import com.valvirex.game.beans.screen.WelcomeScreen;
import com.valvirex.game.beans.fort.ConfirmDialog;
import com.valvirex.game.beans.fort.FloatingText;
import com.valvirex.game.beans.fort.FloatingTextAccessor;
import com.valvirex.game.beans.fort.MoverAccessor;
import com.valvirex.game.beans.fort.MoverActor;
import com.valvirex.game.beans.fort.PopEffect;
import com.valvirex.game.beans.fort.PopEffectAccessor;
import com.valvirex.game.beans.fort.PopupPanel;
import com.valvirex.game.beans.fort.SpriteActor;
import com.valvirex.game.beans.fort.SwitchSprite;
import com.valvirex.game.beans.bubble.physics.Ball;
import com.valvirex.game.beans.bubble.physics.BallTweenAccessor;

public class AnimationManager {

	
	/**
	 * Stays null until init; getInstance checks it instead of creating it lazily.
	 */
	private static AnimationManager instance;
	
	
	/**
	 * Public as well as returned by getTicker; tweens started on it advance only through update.
	 */
	public TweenManager ticker;
	
	/**
	 * While true, update skips the ticker, so every tween on it holds its current value.
	 */
	private boolean paused;
	
	/**
	 * Private so that only init can create the instance, and the accessors are registered just
	 * once.
	 */
	private AnimationManager(){
		ticker = new TweenManager();
		paused = false;
		
		// One accessor object serves all three screen classes, since each registration maps a
		// class to an accessor object that can be shared.
		CameraPositionAccessor cameraAcccessor = new CameraPositionAccessor();
		
		Tween.registerAccessor(WelcomeScreen.class, cameraAcccessor);
		Tween.registerAccessor(MainMenuScreen.class, cameraAcccessor);
		Tween.registerAccessor(GameScreen.class, cameraAcccessor);
		
		//common accessor
		Tween.registerAccessor(FloatingText.class, new FloatingTextAccessor());
		Tween.registerAccessor(Ball.class, new BallTweenAccessor());
		Tween.registerAccessor(MoverActor.class, new MoverAccessor());
		Tween.registerAccessor(PopEffect.class, new PopEffectAccessor());
		// One accessor is shared by the four sprite and dialog types below.
		EffectAccessor effectAccessor = new EffectAccessor();
		Tween.registerAccessor(SwitchSprite.class, effectAccessor);
		Tween.registerAccessor(PopupPanel.class, effectAccessor);
		Tween.registerAccessor(ConfirmDialog.class, effectAccessor);
		Tween.registerAccessor(SpriteActor.class, effectAccessor);
		Tween.registerAccessor(Vector2.class, new Vector2Accessor());
		Tween.registerAccessor(WaveMesh.class, new WaveMeshAccessor());

	}
	
	
	/**
	 * Repeat calls keep the first instance and its registrations.
	 */
	public static void init(){
		if(instance == null){
			instance = new AnimationManager();
		}
	}
	

	public static AnimationManager getInstance(){
		if(instance == null){
			// Code that runs before init fails here with a NullPointerException carrying this
			// message.
			throw new NullPointerException("Anmination has not init");
		}
		return instance;
	}
	
	public TweenManager getTicker(){
		return ticker;
	}
	
	public void setPaused(boolean paused){
		this.paused = paused;
	}

	/**
	 * Does nothing while paused. Caps the step at GameConfig.frameTime40. A long stall, such as
	 * after a resume, then advances animations by one capped step instead of the whole gap.
	 */
	public void update(){
		if(paused) return;
		if(Gdx.graphics.getDeltaTime() > GameConfig.frameTime40){
			ticker.update(GameConfig.frameTime40);
		}else{
			ticker.update(Gdx.graphics.getDeltaTime());
		}
	}
	
	
	
}

/*
 * Runs the loading screen. show starts asset loading, builds a camera, a cached full-view
 * background and three bubble sprites, and plays preset effect 4 on each bubble. Each render draws
 * them, then polls Assets.update. When loading finishes, it initialises the managers and the game
 * screen. The change to screen 3 waits until loading is done and WelcomeListener has set
 * requested, and it happens only once.
 */
package com.valvirex.game.beans.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.valvirex.game.beans.DisplayMode;
import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.GameFonts;
import com.valvirex.game.beans.GameLayout;
import com.valvirex.game.beans.ScreenInfo;
import com.valvirex.game.beans.effect.EffectPresets;
import com.valvirex.game.beans.manager.AnimationManager;
import com.valvirex.game.beans.manager.Assets;
import com.valvirex.game.beans.manager.EffectManager;
import com.valvirex.game.beans.manager.GeometryUtils;
import com.valvirex.game.beans.manager.SoundManager;
import com.valvirex.game.beans.fort.SpriteActor;

public class WelcomeScreen implements CameraScreen {

	private static WelcomeScreen  instance;
	/**
	 * Creates the instance without building anything. Resources are made in show.
	 */
	public static void init () {
	    instance = new WelcomeScreen();
	}
	/**
	 * Throws NullPointerException until init has run.
	 */
	public static WelcomeScreen getInstance () {
		if (instance == null) {
			throw new NullPointerException("----Not Init..");
		}
		return instance;
	}
	
	protected Vector3 position;
	protected Vector2 viewSize;
	protected Matrix4[] matrices;
	
	protected SpriteActor[] bubbles;
	
	private SpriteCache cache;
	private SpriteBatch batch;
	private TextureAtlas atlas;
	private int cacheId;
	private Camera camera;
	
	/**
	 * loaded marks finished initialisation, requested marks the last bubble effect completing, and
	 * transitioned keeps the screen change from repeating.
	 */
	boolean loaded = false;
	protected boolean transitioned = false;
	protected boolean requested= false;

	TweenCallback listener = new WelcomeListener(this);


	@Override
	public void moveCamera (Direction direction, TurnDirection turnDirection, TweenCallback listener) {
			// Same as GameScreen.moveCamera, except that no easing is set on the tween.
			if(direction != Direction.CURRENT) {
				GeometryUtils.panCamera(camera, direction, viewSize);
			}
			
			Vector3 originPosition = new Vector3();
			camera.view.getTranslation(originPosition);
			GeometryUtils.nudgeVector(turnDirection, originPosition, viewSize);
			
			Tween tween = Tween.to(
					this,
					0,
					1.0F);
			tween.target(originPosition.x, originPosition.y, originPosition.z);
			// Set listener
			tween.setCallback(listener);
			// Kick start the animation :)
			tween.start(AnimationManager.getInstance().getTicker());
	}
	
	@Override
	public Camera getCamera() {
		return this.camera;
	}

	/**
	 * Resources are released in hide instead.
	 */
	@Override
	public void dispose() {
		

	}

	@Override
	public Matrix4[] getTransforms() {
		return matrices;
	}

	@Override
	public Vector3 getCameraPosition() {
		return position;
	}

	@Override
	public void hide() {
		// Disposing the atlas frees the bubbles' textures, so show must run again before the next
		// render.
		atlas.dispose();
		cache.dispose();
		batch.dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void render(float delta) {

		cache.begin();
		cache.draw(cacheId);
		cache.end();
		
		batch.begin();
		// The bubbles are drawn every frame, before the loading check.
		for (int i=0; i < bubbles.length; i++) {
			bubbles[i].draw(batch);
		}
		batch.end();
		
		if (!loaded) {
			// Initialisation runs once, in this order. GameScreen.init comes last because its
			// setup needs loaded assets and the EffectManager instance.
			if (Assets.update()) {
				Assets.initData();
				SoundManager.loadSounds();
				GameFonts.load();
				EffectManager.getInstance();
				MainMenuScreen.initialize();
				GameScreen.init();
				
				loaded = true;
			}
		}
		// Both the loading and the effect must be finished. transitioned stops a second screen
		// change on later frames.
		if (requested && loaded && !transitioned) {
			GameConfig.gameListener.changeScreen(this, 3);
			transitioned = true;
		}
	}

	@Override
	public void resize(int x, int y) {

	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
		// Starts asset loading, which render completes by polling Assets.update.
		Assets.loadAll();
		
		camera = new OrthographicCamera();
		((OrthographicCamera)camera).setToOrtho(false, GameLayout.designWidth, GameLayout.designHeight);
		position = new Vector3();
		viewSize = GeometryUtils.measureSize(camera.frustum.planePoints);
		cache = new SpriteCache();
		cache.setProjectionMatrix(camera.projection);
		cache.setTransformMatrix(camera.view);
		matrices = new Matrix4[]{
			cache.getTransformMatrix()
		};
		
		batch = new SpriteBatch(10);
		batch.setProjectionMatrix(camera.projection);
		batch.setTransformMatrix(camera.view);
		
		// Every display mode loads the same hd atlas file.
		if (ScreenInfo.mode == DisplayMode.HD) {
			atlas = new TextureAtlas(
					Gdx.files.internal("data/atlas/hd/welcome.os"));
		} else if (ScreenInfo.mode == DisplayMode.NORMAL) {
			atlas = new TextureAtlas(
					Gdx.files.internal("data/atlas/hd/welcome.os"));
		} else {
			atlas = new TextureAtlas(
					Gdx.files.internal("data/atlas/hd/welcome.os"));
		}
		cache.beginCache();
		TextureAtlas.AtlasRegion region = atlas.findRegion("bg");
		// The background fills the measured view from the origin.
		cache.add(region, 0, 0, viewSize.x, viewSize.y);
		
		cacheId = cache.endCache();
		bubbles = new SpriteActor[3];
		
		bubbles[0] = new SpriteActor(atlas.createSprite("bubble", 1));
		bubbles[1] = new SpriteActor(atlas.createSprite("bubble", 2));
		bubbles[2] = new SpriteActor(atlas.createSprite("bubble", 3));
		
		
		// The bubbles' corners form an equilateral triangle with side 5. first is at start.x−5,
		// middle is at start, and last is at start.x−2.5, about 4.33 higher, since 5·sin60 ≈ 4.33.
		Vector2 start = new Vector2(
				GameLayout.welcomeX,
				GameLayout.welcomeY
				);
		
		Vector2 first = new Vector2(start.x - 5f, start.y);
		
		Vector2 middle = new Vector2(start.x, start.y);
		// Triangle
		final float mid = 5f / 2;
		Vector2 last = new Vector2(
				start.x - mid,
				start.y + 5f * MathUtils.sinDeg(60));
		
		bubbles[0].setBounds(first.x, first.y, 5f, 5f);
		// Each bubble starts at scale zero before its effect plays.
		bubbles[0].setUniformScale(0);
		bubbles[1].setBounds(middle.x, middle.y, 5f, 5f);
		bubbles[1].setUniformScale(0);
		bubbles[2].setBounds(last.x, last.y, 5f, 5f);
		bubbles[2].setUniformScale(0);
		
		EffectPresets.playEffect(
				bubbles[0], null, 4, 1f);
		EffectPresets.playEffect(
				bubbles[1], null, 4, 1.5f);
		// Only the third call passes the listener, so requested waits for this bubble's effect to
		// complete. The final arguments differ: 1, 1.5 and 2.
		EffectPresets.playEffect(
				bubbles[2], listener, 4, 2f);
	}

}

/*
 * Runs the playing screen. setup builds the camera, batches, cached background, cannon, border
 * frames, reward frame and bubble board once. show creates a fresh zero-gravity Box2D world for
 * each round, and hide disposes it. Each render steps the world, updates the board, then draws the
 * cache, the world batch and the effect batch in that order. Touches aim the cannon and fire shots
 * through the board. Helper classes in this package share package-private fields such as started,
 * dialogVisible, activeEffect, currentSprite and effectTimer to end rounds and show the dialog and
 * toasts.
 */
package com.valvirex.game.beans.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.World;
import com.valvirex.game.beans.Checks;
import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.GameLayout;
import com.valvirex.game.beans.ItemSpender;
import com.valvirex.game.beans.SpendListener;
import com.valvirex.game.beans.manager.AnimationManager;
import com.valvirex.game.beans.manager.Assets;
import com.valvirex.game.beans.manager.EffectManager;
import com.valvirex.game.beans.manager.GeometryUtils;
import com.valvirex.game.beans.manager.Region;
import com.valvirex.game.beans.manager.RegionScaler;
import com.valvirex.game.beans.manager.ShotPool;
import com.valvirex.game.beans.manager.SoundManager;
import com.valvirex.game.beans.bubble.physics.BubbleBoard;
import com.valvirex.game.beans.fort.BorderFrames;
import com.valvirex.game.beans.fort.Fort;
import com.valvirex.game.beans.fort.PopEffect;
import com.valvirex.game.beans.fort.PopupListener;
import com.valvirex.game.beans.fort.RewardItem;
import com.valvirex.game.beans.fort.ScoreDialog;
import com.valvirex.game.beans.fort.SpriteActor;

public class GameScreen implements InputProcessor, CameraScreen {

	static GameScreen  instance;
	/**
	 * Replaces any earlier instance and runs setup. WelcomeScreen calls this after asset loading
	 * finishes, because setup needs loaded atlases and regions.
	 */
	public static void init () {
	    instance = new GameScreen();
	    instance.setup();
	}
	/**
	 * Throws NullPointerException until init has run.
	 */
	public static GameScreen getInstance () {
		if (instance == null) {
			throw new NullPointerException("----Not Init..");
		}
		return instance;
	}
	private ScoreDialog dialog;
	
	private Sprite background;
	protected Vector3 cameraPosition;
	protected Vector2 viewSize;
	/**
	 * Filled in setup in a fixed order: the cache transform first, then the world batch transform.
	 */
	protected Matrix4[] matrices;
	
	/**
	 * batch draws world sprites with the camera matrices. uiBatch comes from EffectManager, and
	 * dispose here does not release it.
	 */
	protected SpriteBatch batch, uiBatch;
	private SpriteCache cache;
	private int cacheId;
	private Camera camera;
	/**
	 * Created in show and disposed and set to null in hide, so render and touch input rely on show
	 * having run first.
	 */
	World world;
	private Rectangle dragZone;
	
	PhysicsSprite board;
	Fort cannon;
	BorderFrames borderFrames;
	RewardItem topFrame;	
	
	private ShapeRenderer shapeRenderer;
	EffectManager effectManager;
	ShotPool shotPool;
	/**
	 * The rating popup, drawn while non-null. GameCallback.showRating sets it, and ClearListener
	 * clears it when its tween completes.
	 */
	PopEffect activeEffect;
	/**
	 * currentSprite is the toast drawn while effectTimer is positive. The four SpriteActor fields
	 * hold toasts that SuccessCallback and AdsRunnable build on first use.
	 */
	SpriteActor currentSprite;
	Rectangle spriteBounds;
	SpriteActor boomSprite, cutterSprite, goldSprite, adsSprite;
	float effectTimer = 0;
	/**
	 * True while the score dialog is drawn. showDialog sets it and HideListener clears it.
	 * GameCallback.endRound does nothing while it is true.
	 */
	boolean dialogVisible = false;
	
	/**
	 * True from GameCallback.breakUp until endRound. While it is true, keyUp ignores Back.
	 */
	protected boolean started = false;
	
	/**
	 * Passed to ItemSpender in setup, so spend results show toasts on this screen.
	 */
	private SpendListener effectListener = new SuccessCallback(this);
	private PopupListener dialogListener = new HideListener(this); 

	TweenCallback clearListener = new ClearListener(this);

	private void setup () {
		effectManager = EffectManager.getInstance();

		camera = new OrthographicCamera();
		((OrthographicCamera)camera).setToOrtho(false, GameLayout.designWidth, GameLayout.designHeight);
		shotPool = new ShotPool(effectManager);
		shotPool.setCamera(camera);
		shotPool.init();
		
		// 固定视角移动系数
		cameraPosition = new Vector3();
		// The visible area measured from the camera frustum after setToOrtho. moveCamera uses it
		// to size pans and nudges.
		viewSize = GeometryUtils.measureSize(camera.frustum.planePoints);

		shapeRenderer = new ShapeRenderer();
		shapeRenderer.setProjectionMatrix(camera.projection);
		shapeRenderer.setTransformMatrix(camera.view);
		
		batch = new SpriteBatch(100);
		batch.setProjectionMatrix(camera.projection);
		batch.setTransformMatrix(camera.view);

		uiBatch = effectManager.getBatch();
		
		// Holds the two regions added below. The copied matrices mean later camera changes do not
		// move this cached background.
		cache = new SpriteCache(3, false);
		cache.setProjectionMatrix(camera.projection.cpy());
		cache.setTransformMatrix(camera.view.cpy());

		// Draw background
		cache.beginCache();
		TextureAtlas atlas = Assets.loadAtlas("playing_atlas.os");
		this.background = atlas.createSprite("bgBlue");
		// This sprite covers the play area from stripBottom to boxTop. render draws it only while
		// the dialog is visible, as the dialog's backdrop.
		this.background.setBounds(0, GameLayout.stripBottom, GameLayout.designWidth, GameLayout.boxTop - GameLayout.stripBottom);
		TextureAtlas.AtlasRegion blueBg = atlas.findRegion("bg");
		cache.add(blueBg, 0, GameLayout.stripBottom, GameLayout.designWidth, GameLayout.boxTop - GameLayout.stripBottom);
		TextureAtlas.AtlasRegion bottomFrame = atlas.findRegion("bottomFrame");
		cache.add(bottomFrame, 0, 0, GameLayout.designWidth, GameLayout.bottomFrameHeight);
		cacheId = cache.endCache();

		// These are the matrices returned by getTransforms.
		matrices = new Matrix4[]{
			cache.getTransformMatrix(),
			batch.getTransformMatrix()
		};
		
		topFrame = new RewardItem(effectManager, atlas, "topFrame", "G0");
		Region frameRegion = Assets.getRegion("top_frame");
		// The frame region is fitted and the gold region filled into the same designWidth by
		// topFrameHeight box.
		RegionScaler.fitScale(GameLayout.designWidth, GameLayout.topFrameHeight, frameRegion);
		Region goldRegion = Assets.getRegion("gold");
		RegionScaler.fillScale(GameLayout.designWidth, GameLayout.topFrameHeight, goldRegion);
		topFrame.setLayout(frameRegion, goldRegion);
		
		cannon = new Fort(atlas, effectManager, shotPool, "shootLight");
		borderFrames = new BorderFrames(effectManager, shotPool, atlas);
		
		Region normalRegion = Assets.getRegion("fort_center");
		RegionScaler.fitScale(GameLayout.designWidth, GameLayout.stripHeight, normalRegion);
		Region nextRegion = Assets.getRegion("fort_next");
		RegionScaler.fitScale(GameLayout.designWidth, GameLayout.stripHeight, nextRegion);
		Region dotRegion = Assets.getRegion("shootLight");		
		RegionScaler.fitScale(GameLayout.designWidth, GameLayout.stripHeight, dotRegion);
		cannon.setLayout(normalRegion, nextRegion, dotRegion);
		
		Region toastRegion = Assets.getRegion("toast");
		RegionScaler.fitScale(GameLayout.designWidth, GameLayout.designHeight, toastRegion);
		// Toast bounds take x, width and height from the fitted toast region but y from boxBottom.
		// Every toast sprite copies these bounds.
		spriteBounds = new Rectangle(toastRegion.x, GameLayout.boxBottom, toastRegion.width, toastRegion.height);
		
		// A touch released inside this band launches a shot
		dragZone = new Rectangle(0, GameLayout.boxBottom,
				GameLayout.designWidth, 2 * GameLayout.boxHalfHeight);

		// Must be set before any spend happens, or ItemSpender has no screen to notify.
		ItemSpender.setListener(effectListener);

		board = new BubbleBoard(effectManager);
	}
	
	@Override
	public void moveCamera (Direction direction, TurnDirection turnDirection, TweenCallback listener) {
			// Pans by one view unless the direction is CURRENT. The tween then runs toward the
			// view translation, shifted by turnDirection, over one second with Back.OUT easing.
			if(direction != Direction.CURRENT) {
				GeometryUtils.panCamera(camera, direction, viewSize);
			}
			
			// Read after any pan, so the nudge applies to the panned view.
			Vector3 originPosition = new Vector3();
			camera.view.getTranslation(originPosition);
			GeometryUtils.nudgeVector(turnDirection, originPosition, viewSize);
			
			Tween tween = Tween.to(
					this,
					0,
					1.0F)
					.ease(Back.OUT);
			tween.target(originPosition.x, originPosition.y, originPosition.z);
			// Set listener
			tween.setCallback(listener);
			// Kick start the animation :)
			tween.start(AnimationManager.getInstance().getTicker());
	}
	
	protected void showDialog () {
		// The dialog is built on the first call only. Each call then sets dialogListener, so
		// HideListener gets the dialog's state changes, shows the current stats and pops the
		// dialog up.
		if (dialog == null) {
			TextureAtlas dialogAtlas = Assets.loadAtlas(GameConfig.dialogAtlas);
			dialog = new ScoreDialog(camera, 
					dialogAtlas.createSprite("dialogBg"), 
					dialogAtlas.createSprite("currentScore"), 
					dialogAtlas.createSprite("highScore"), 
					dialogAtlas.createSprite("again"),
					dialogAtlas.createSprite("back"));
			dialog.setBounds(0.5f, 20, 35, 30);
			dialog.setListener(new GameRestartListener(this));
			dialogVisible = true;
		}
		dialogVisible = true;
		dialog.setListener(dialogListener);
		
		dialog.showScore(board.getStats());
		dialog.popUp();
		// Input goes to the dialog until HideListener hands it back to GameConfig.inputProcessor.
		Gdx.input.setInputProcessor(dialog);
		
	}
	
	@Override
	public Camera getCamera() {
		return this.camera;
	}

	@Override
	public void dispose() {
		world.dispose();
		shapeRenderer.dispose();
		batch.dispose();
		cache.dispose();
	}

	@Override
	public Matrix4[] getTransforms() {
		return matrices;
	}

	@Override
	public Vector3 getCameraPosition() {
		return cameraPosition;
	}

	@Override
	public void hide() {
		// The world is rebuilt in show, so each round starts from a new physics world and a reset
		// board.
		world.dispose();
		world = null;
		board.reset();
	}

	@Override
	public boolean keyDown(int keycode) {
		
		// Every key press plays the button sound and is consumed.
		SoundManager.playButtonSound();
		return true;
	}

	@Override
	public boolean keyTyped(char c) {
		
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		// Back
		if (!started) {
			// Back changes the screen, with argument 3, only when no round is running. Every key
			// release is consumed either way.
			if (keycode == Keys.BACK) {
				GameConfig.gameListener.changeScreen(this, 3);
			}
		}
		return true;
	}

	@Override
	public boolean mouseMoved(int x, int y) {

		return true;
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void render(float delta) {
		// The world steps by a fixed time, not by delta: frameTime45 when a frame took longer than
		// frameTime30, otherwise frameTime60. Both use 3 velocity and 3 position iterations.
		if (delta > GameConfig.frameTime30) {
			world.step(GameConfig.frameTime45, 3, 3);
		} else {
			world.step(GameConfig.frameTime60, 3, 3);
		}

		board.update(delta);

		cache.begin();
		cache.draw(cacheId);
		cache.end();
		
		// Later draws sit on top. The order is frames, cannon and board first, then the dialog
		// backdrop and dialog, the rating popup, the top frame and the toast.
		batch.begin();
		borderFrames.draw(batch);
		cannon.draw(batch);
		board.draw(batch);
		if (dialogVisible) {
			background.draw(batch);
			dialog.draw(batch);
		}
		if (activeEffect != null) {
			activeEffect.draw(batch);
		}
		topFrame.draw(batch);
		// The toast timer counts down only while a toast is set. For example, a timer of 2 at 60
		// frames per second loses about 1/60 each frame, so the toast lasts about 120 frames.
		if (effectTimer > 0 && currentSprite != null) {
			currentSprite.draw(batch);
			effectTimer -= delta;
		}
		batch.end();
		
		// UI related, effects
		uiBatch.begin();
		// Effects and the top frame's gold animation advance here, inside the uiBatch begin and
		// end pair.
		effectManager.updateEffects(delta);
		topFrame.render(uiBatch, delta);
		// Renew bullet display
		cannon.drawCounts(uiBatch, delta);
		uiBatch.end();
		
		// Shots and border frames update after drawing, so their changes show on the next frame.
		shotPool.update(delta);
		borderFrames.update(delta);
	}

	@Override
	public void resize(int x, int y) {

	}

	@Override
	public void resume() {
	}


	@Override
	public boolean scrolled(int amount) {
		
		return true;
	}

	@Override
	public void show() {
		// Reset
		Checks.Effects.reset();
		// Clears the round flag before a new round. Recording this screen in GameConfig lets
		// HideListener restore it as the input processor.
		started = false;
		GameConfig.inputProcessor = this;
		Gdx.input.setInputProcessor(this);
		shotPool.resetAll();
		
		// Zero gravity until GameCallback.breakUp() sets it to (0, -30).
		world = new World(new Vector2(0, 0), true);
		
		// gameCallback is assigned at construction, so it is already set when show runs.
		board.setListener(gameCallback);
		board.attachBody(world, cannon);
		topFrame.setState(board.getStats());
		// An angle of 90 points straight up, the same convention as Vector2.angle used by the
		// touch handlers.
		cannon.setRotation(90f);
		
		SoundManager.startIngameMusic();
	}

	MenuPanel gameCallback = new GameCallback(this);
	
	/**
	 * Reused on every touch so that no vectors are allocated per event.
	 */
	private Vector3 touchPoint = new Vector3();
	private Vector2 touchVector = new Vector2();
	
	/**
	 * Set when a touch starts on the cannon itself. While it is set, drags do not re-aim.
	 */
	private boolean dragging = false;
	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Touches are ignored unless Checks.isSatisfied(). Screen coordinates are unprojected into
		// world units before any test.
		if (Checks.isSatisfied()) {
			touchPoint.set(x, y, 0);
			camera.unproject(touchPoint);
			
			touchVector.set(touchPoint.x, touchPoint.y);
			if (!cannon.containsTouch(touchVector)) {
				// 瞄准
				Vector2 launch = cannon.getLaunchPos();
				touchVector.set(touchVector.x - launch.x, touchVector.y - launch.y);
				// Aims from the launch position to the touch. For example, launch (20,5) and touch
				// (20,15) give the vector (0,10), an angle of 90.
				cannon.setRotation(touchVector.angle());
			} else {
				dragging = true;
			}
		}
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// Only drags that did not start on the cannon re-aim it.
		if (Checks.isSatisfied() && !dragging) {
			touchPoint.set(screenX, screenY, 0);
			camera.unproject(touchPoint);
			
			touchVector.set(touchPoint.x, touchPoint.y);
			Vector2 launch = cannon.getLaunchPos();
			touchVector.set(touchVector.x - launch.x, touchVector.y - launch.y);
			cannon.setRotation(touchVector.angle());
		}
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// When checks fail, the drag is dropped without aiming or shooting.
		if (!Checks.isSatisfied()) {
			dragging = false;
			return true;
		}
		
		touchPoint.set(x, y, 0);
		camera.unproject(touchPoint);
		
		touchVector.set(touchPoint.x, touchPoint.y);
		// A drag from the cannon ends in handleTouch. If that returns false, the release falls
		// through to aiming and shooting like any other touch.
		if (dragging && cannon.handleTouch(touchVector)) {
			dragging = false;
			return true;
		}
		Vector2 launch = cannon.getLaunchPos();
		touchVector.set(touchVector.x - launch.x, touchVector.y - launch.y);
		cannon.setRotation(touchVector.angle());
		// Fires only when the release y lies strictly inside the drag band. x is not checked.
		if (touchPoint.y > dragZone.y && touchPoint.y < dragZone.y + dragZone.height) {
			// nor then mul(80) gives a velocity of length 80 along the aim. For example, (3,4)
			// becomes (48,64).
			board.shoot(touchVector.nor().mul(80f));
		}
		// Cleared on every path, so the next touch starts fresh.
		dragging = false;
		return true;
	}

}

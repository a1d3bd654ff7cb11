/*
 * Drives the main menu from a started game through GameHost. Taps land on the world centres of the
 * menu's Box2D button bodies, key presses go through the host, and time advances with host.run and
 * host.frame. Private fields of the menu, SoundManager and the activity are read by name through
 * GameHost.get, so renaming one of them breaks these tests. Each test calls start() itself. The
 * wall-button test sets the debug flag before that call, and the @After hook restores it to
 * BuildConfig.DEBUG so later tests see the build's own value.
 */
package com.valvirex.game.beans;

import static com.valvirex.game.beans.GameHost.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.adsmogo.interstitial.AdsMogoInterstitial;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.valvirex.game.beans.effect.Effect;
import com.valvirex.game.beans.manager.AnimationManager;
import com.valvirex.game.beans.manager.SoundManager;
import com.valvirex.game.beans.screen.GameScreen;
import com.valvirex.game.beans.screen.MainMenuScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main menu's buttons and dialogs, from MainActivity's start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	private GameHost host;
	private MainMenuScreen menu;
	private Camera camera;

	/**
	 * Starts the game up to the menu and reads the menu singleton and its camera again, because
	 * every tap is placed through that camera. The toggle test calls it twice to restart.
	 */
	private void start() throws Exception {
		host = GameHost.startToMenu();
		menu = MainMenuScreen.getInstance();
		camera = menu.getCamera();
	}

	@After
	public void debugOff() {
		GameConfig.debugLog = BuildConfig.DEBUG;
	}

	/**
	 * The body's centre is copied before use, so the tap never holds the body's own vector.
	 */
	private void tapButton(String body) throws Exception {
		Vector2 centre = ((Body) get(menu, body)).getWorldCenter().cpy();
		host.tap(camera, centre.x, centre.y);
	}

	/** Taps a dialog's yes (right) or no (left) once it has popped up, and lets it fold away. */
	private void answer(boolean yes) throws Exception {
		// Two seconds lets the dialog finish popping up before the tap. The tap is in the menu
		// camera's world units: right side for yes, left side for no, both at height 24.5.
		host.run(2f);
		host.tap(camera, yes ? 26.5f : 9.5f, 24.5f);
		host.run(1f);
	}

	@Test
	public void newGameSlidesToTheGameScreen() throws Exception {
		start();
		// Kept so the test can check that the menu camera stays put while the game screen slides
		// in. The game camera must end up centred on the design size.
		Vector2 menuCamera = new Vector2(camera.position.x, camera.position.y);
		tapButton("newGameBody");
		host.run(1.5f);
		GameScreen game = GameScreen.getInstance();
		assertSame(game, Gdx.input.getInputProcessor());
		assertEquals(new Vector2(GameLayout.designWidth / 2, GameLayout.designHeight / 2),
				new Vector2(game.getCamera().position.x, game.getCamera().position.y));
		assertEquals(menuCamera, new Vector2(camera.position.x, camera.position.y));
	}

	@Test
	public void helpWavesInAndBackFoldsItThenBackAsksToQuit() throws Exception {
		start();
		tapButton("helpBody");
		host.run(1.5f);
		assertTrue((Boolean) get(menu, "helpShowing"));
		// The first back only folds the help away. With nothing left to fold, the second back
		// opens the quit dialog, which then takes the input.
		host.key(KeyEvent.KEYCODE_BACK);
		host.run(1.5f);
		assertFalse((Boolean) get(menu, "helpShowing"));
		host.key(KeyEvent.KEYCODE_BACK);
		assertSame(get(menu, "quitDialog"), Gdx.input.getInputProcessor());
	}

	@Test
	public void musicAndSoundTogglesStayAsSetAfterARestart() throws Exception {
		start();
		tapButton("musicBody");
		tapButton("soundBody");
		host.run(0.5f);
		assertFalse(SoundManager.isMusicEnabled());
		assertFalse(SoundManager.isSoundEnabled());
		assertFalse(GameHost.<com.badlogic.gdx.audio.Music>get(SoundManager.class, "menuMusic").isPlaying());

		// After the restart both toggles must still be off, and switching music on again must
		// start the menu music.
		start();
		assertFalse(SoundManager.isMusicEnabled());
		assertFalse(SoundManager.isSoundEnabled());
		tapButton("musicBody");
		host.run(0.5f);
		assertTrue(SoundManager.isMusicEnabled());
		assertTrue(GameHost.<com.badlogic.gdx.audio.Music>get(SoundManager.class, "menuMusic").isPlaying());
	}

	@Test
	public void loveYesShowsTheBannerAndNoClosesTheDialog() throws Exception {
		start();
		// The banner view is taken from the activity's field. No leaves it gone and yes makes it
		// visible; either answer hands input back to the menu.
		View banner = get(host.activity, "banner");
		tapButton("loveBody");
		answer(false);
		assertEquals(View.GONE, banner.getVisibility());
		assertSame(menu, Gdx.input.getInputProcessor());
		tapButton("loveBody");
		answer(true);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertSame(menu, Gdx.input.getInputProcessor());
	}

	@Test
	public void backAsksToQuitNoStaysAndYesEndsTheActivity() throws Exception {
		start();
		// No keeps both the menu and the activity. Yes must leave the activity finishing.
		host.key(KeyEvent.KEYCODE_BACK);
		answer(false);
		assertSame(menu, Gdx.input.getInputProcessor());
		assertFalse(host.activity.isFinishing());
		host.key(KeyEvent.KEYCODE_BACK);
		answer(true);
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void theWallButtonShowsAnInterstitialInDebugBuilds() throws Exception {
		// Debug logging is switched on before start(). One tap on the wall button must show
		// exactly one interstitial.
		GameConfig.debugLog = true;
		start();
		int shown = AdsMogoInterstitial.shown;
		tapButton("wallBody");
		assertEquals(shown + 1, AdsMogoInterstitial.shown);
	}

	@Test
	public void theTitlePulsesAndTheButtonsSwing() throws Exception {
		start();
		Body newGame = get(menu, "newGameBody");
		Vector2 before = newGame.getPosition().cpy();
		Effect title = get(menu, "titleButton");
		// while the animations are paused the title keeps its size
		AnimationManager.getInstance().setPaused(true);
		// The resting scale and the widest scale over the paused frames must match exactly, so no
		// frame may change the title while paused.
		float still = title.getScaleX(), widestPaused = widestOverSixSeconds(title);
		AnimationManager.getInstance().setPaused(false);
		assertEquals(still, widestPaused, 0f);
		// Unpaused, the title must grow past a scale of 1.05 at some frame, and the new-game body
		// must have left its starting position.
		assertTrue(widestOverSixSeconds(title) > 1.05f);
		assertNotEquals(before, newGame.getPosition());
	}

	private float widestOverSixSeconds(Effect title) throws Exception {
		float widest = 0;
		// Runs 360 host frames, which the method's name counts as six seconds at 60 a second. It
		// samples the scale after each frame and keeps the largest.
		for (int frame = 0; frame < 6 * 60; frame++) {
			host.frame();
			widest = Math.max(widest, title.getScaleX());
		}
		return widest;
	}
}

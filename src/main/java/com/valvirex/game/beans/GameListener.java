package com.valvirex.game.beans;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.valvirex.game.beans.manager.AnimationManager;
import com.valvirex.game.beans.manager.GeometryUtils;
import com.valvirex.game.beans.manager.TaskScheduler;
import com.valvirex.game.beans.screen.CameraScreen;
import com.valvirex.game.beans.screen.Direction;
import com.valvirex.game.beans.screen.GameScreen;
import com.valvirex.game.beans.screen.MainMenuScreen;
import com.valvirex.game.beans.screen.TurnDirection;
import com.valvirex.game.beans.screen.WelcomeScreen;

/**
 * The game that MainActivity starts: it runs the animations, the delayed tasks and the current
 * screen. Screen ids: 3 is the main menu, 6 the game.
 */
public class GameListener implements ApplicationListener {

	private static final String TAG = "GameListener";

	private CameraScreen screen;
	/**
	 * The screen sliding out during switchScreen, rendered until its slide ends.
	 */
	private CameraScreen leaving;

	@Override
	public void create() {
		GameLayout.scaleX = Gdx.graphics.getWidth() / GameLayout.designWidth;
		GameLayout.scaleY = Gdx.graphics.getHeight() / GameLayout.designHeight;
		// The screens handle the back key themselves: the help panel, the dialogs, the menu.
		Gdx.input.setCatchBackKey(true);
		AnimationManager.init();
		WelcomeScreen.init();
		show(WelcomeScreen.getInstance());
	}

	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		AnimationManager.getInstance().update();
		TaskScheduler.getInstance().update(delta);
		if (leaving != null) {
			leaving.render(delta);
		}
		screen.render(delta);
	}

	/**
	 * Shows the screen with this id at once.
	 */
	public void changeScreen(CameraScreen from, int id) {
		from.hide();
		show(screenFor(id));
	}

	/**
	 * Slides the screen "from" out to the left while the one with this id slides in from the
	 * right. Both cameras end where they started.
	 */
	public void switchScreen(final CameraScreen from, int id) {
		leaving = from;
		show(screenFor(id));
		from.moveCamera(Direction.CURRENT, TurnDirection.TURN_LEFT, new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				if (type == TweenCallback.COMPLETE) {
					GeometryUtils.panCamera(from.getCamera(), Direction.RIGHT,
							new Vector2(GameLayout.designWidth, GameLayout.designHeight));
					for (Matrix4 transform : from.getTransforms()) {
						transform.set(from.getCamera().view);
					}
					from.hide();
					leaving = null;
				}
			}
		});
		screen.moveCamera(Direction.RIGHT, TurnDirection.TURN_LEFT, null);
	}

	private void show(CameraScreen next) {
		screen = next;
		Gdx.app.log(TAG, "show " + next.getClass().getSimpleName());
		next.show();
	}

	private static CameraScreen screenFor(int id) {
		if (id == 6) {
			return GameScreen.getInstance();
		}
		return MainMenuScreen.getInstance();
	}

	@Override
	public void resize(int width, int height) {
		screen.resize(width, height);
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void dispose() {
		screen.dispose();
	}
}

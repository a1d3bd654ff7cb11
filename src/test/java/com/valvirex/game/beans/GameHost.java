package com.valvirex.game.beans;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;
import com.valvirex.game.host.SurfaceHost;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the game from MainActivity's start under Robolectric, with the renderer stand-in: frames of
 * 1/60 s, touches as MotionEvents on the game's view and keys as key events through the activity.
 */
class GameHost {

	static final float FRAME = 1 / 60f;

	final MainActivity activity;
	private final SurfaceHost surface;

	private GameHost(MainActivity activity, SurfaceHost surface) {
		this.activity = activity;
		this.surface = surface;
	}

	/**
	 * libGDX 0.9.9 ships its natives for x86 and x86-64 only: on an Arm machine the tests that run
	 * the game are skipped, and say why.
	 */
	static void assumeGdxNatives() {
		try {
			com.badlogic.gdx.utils.GdxNativesLoader.load();
		} catch (Throwable e) {
			org.junit.Assume.assumeNoException("libGDX 0.9.9 has no natives for " + System.getProperty("os.arch"), e);
		}
	}

	static GameHost start() throws Exception {
		assumeGdxNatives();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return new GameHost(activity, new SurfaceHost(activity, metrics.widthPixels, metrics.heightPixels));
	}

	/** Starts the game and runs it until the main menu has taken the input. */
	static GameHost startToMenu() throws Exception {
		GameHost host = start();
		host.runUntil(() -> Gdx.input.getInputProcessor() instanceof com.valvirex.game.beans.screen.MainMenuScreen, 10);
		host.run(1.5f);
		return host;
	}

	void run(float seconds) throws Exception {
		for (float t = 0; t < seconds; t += FRAME) {
			frame();
		}
	}

	/** One frame; the assets load on a thread of their own, so each frame also lets real time pass. */
	void frame() throws Exception {
		Thread.sleep(2);
		surface.frame(FRAME);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs frames until the condition holds; fails after the given game time. */
	void runUntil(java.util.function.BooleanSupplier condition, float seconds) throws Exception {
		for (float t = 0; !condition.getAsBoolean(); t += FRAME) {
			if (t > seconds) {
				throw new AssertionError("not reached in " + seconds + " s of game time");
			}
			frame();
		}
	}

	/** A touch and release at a point of the camera's world, then two frames. */
	void tap(Camera camera, float x, float y) throws Exception {
		press(camera, x, y);
		release(camera, x, y);
	}

	void press(Camera camera, float x, float y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, camera, x, y);
	}

	void release(Camera camera, float x, float y) throws Exception {
		touch(MotionEvent.ACTION_UP, camera, x, y);
	}

	private void touch(int action, Camera camera, float x, float y) throws Exception {
		Vector3 screen = new Vector3(x, y, 0);
		camera.project(screen);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, screen.x, Gdx.graphics.getHeight() - screen.y, 0);
		view().dispatchTouchEvent(event);
		frame();
	}

	/** A key pressed and released on the device, through the activity. */
	void key(int keycode) throws Exception {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keycode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keycode));
		frame();
	}

	/** A field of the game's own objects, read as the tests need it. */
	@SuppressWarnings("unchecked")
	static <T> T get(Object target, String name) throws ReflectiveOperationException {
		Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
		while (true) {
			try {
				java.lang.reflect.Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(target instanceof Class ? null : target);
			} catch (NoSuchFieldException e) {
				type = type.getSuperclass();
				if (type == null) {
					throw e;
				}
			}
		}
	}

	private View view() {
		return ((AndroidGraphics) Gdx.graphics).getView();
	}
}

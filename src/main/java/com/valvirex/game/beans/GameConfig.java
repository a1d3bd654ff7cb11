package com.valvirex.game.beans;

import com.badlogic.gdx.InputProcessor;

public class GameConfig {

	public static MainActivity activity;
	public static GameListener gameListener;
	/**
	 * The screen that gets the input back when a dialog hides.
	 */
	public static InputProcessor inputProcessor;
	/**
	 * Shows the wall button on the main menu.
	 */
	public static boolean debugLog = BuildConfig.DEBUG;

	public static final String dialogAtlas = "dialog.os";
	public static final String helpImage = "help.png";
	/**
	 * The title's region in uiskin.
	 */
	public static final String titleRegion = "title";

	public static final float frameTime30 = 1 / 30f;
	public static final float frameTime40 = 1 / 40f;
	public static final float frameTime45 = 1 / 45f;
	public static final float frameTime60 = 1 / 60f;
}

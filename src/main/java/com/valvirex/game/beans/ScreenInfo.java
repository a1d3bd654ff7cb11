/*
 * Display pixel size and asset mode, set in MainActivity.onCreate.
 */
package com.valvirex.game.beans;

public class ScreenInfo {

	public static int widthPixels;
	public static int heightPixels;
	public static DisplayMode mode = DisplayMode.NORMAL;
}

package com.valvirex.game.beans;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;
import com.valvirex.game.beans.manager.Assets;

public class GameFonts {

	public static BitmapFont scoreHdFont;
	public static BitmapFont scoreMiddleFont;
	public static BitmapFont scoreSmallFont;
	/**
	 * The digit sprites of the dialog atlas; the index is the digit.
	 */
	public static Array<Sprite> numberSprites;

	/**
	 * Needs the assets loaded.
	 */
	public static void load() {
		scoreHdFont = new BitmapFont();
		scoreHdFont.setScale(2f);
		scoreMiddleFont = new BitmapFont();
		scoreMiddleFont.setScale(1.5f);
		scoreSmallFont = new BitmapFont();
		numberSprites = Assets.loadAtlas(GameConfig.dialogAtlas).createSprites("number");
	}
}

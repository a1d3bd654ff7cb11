/*
 * Draws a GameStats score right-aligned on an anchor, stepping the shown number toward the current
 * score rather than jumping. setFont and setAnchor must come before setSource, which lays the text
 * out, and setSource must come before draw.
 */
package com.valvirex.game.beans.fort;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.valvirex.game.beans.GameStats;

public class RollingNumberLabel {
	private BitmapFont font;
	private float anchorX;
	private float anchorY;
	private GameStats source;
	private int shownValue;
	private float textX;
	private float textY;
	private float elapsed;

	private boolean textDirty = true;
	private String text = "0";

	// Right-aligns the text on the anchor and centres it vertically.
	private void layoutText() {
		TextBounds textBounds = font.getBounds(text);
		textX = anchorX - textBounds.width;
		textY = anchorY + textBounds.height / 2;
	}

	public void setAnchor(float x, float y) {
		this.anchorX = x;
		this.anchorY = y;
	}

	public void setFont(BitmapFont bmpFont) {
		this.font = bmpFont;
	}

	public void draw(SpriteBatch batch, float deltaTime) {
		// Steps at most once per 0.05 s of accumulated frame time, and only while the values
		// differ.
		if (shownValue != source.getCurrentScore()) {
			elapsed += deltaTime;
			if (elapsed > 0.05f) {
				// Move the shown value an eighth of the way to the score, at least by one.
				int delta = source.getCurrentScore() - shownValue;
				if (delta > 0) {
					// Example: shown 0 and score 100 give steps of 12, then 11 (to 23); a gap of 5
					// moves by 1 since 5 / 8 is 0. Negative gaps truncate toward zero, so -20
					// moves by -2.
					shownValue += Math.max(delta / 8, 1);
				} else if (delta < 0) {
					shownValue += Math.min(delta / 8, -1);
				}
				elapsed = 0.f;
				String valStr = "" + shownValue;
				// Layout is redone only when the digit count changes; text of the same length
				// keeps the cached position.
				if (valStr.length() != text.length()) {
					text = valStr;
					textDirty = true;
				} else {
					text = valStr;
				}
			}
		}

		if (textDirty) {
			layoutText();
			textDirty = false;
		}

		font.draw(batch, text, textX, textY);
	}

	public void setSource(GameStats stats) {
		source = stats;
		shownValue = 0;
		text = "0";
		layoutText();
	}
}

/*
 * Button variant that flips a boolean on each highlight and draws from that flag instead of the
 * highlight state: pressedSprite while unflipped, normalSprite while flipped. Press handling
 * matches SwitchSprite.
 */
package com.valvirex.game.beans.fort;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.valvirex.game.beans.effect.EffectPresets;
import com.valvirex.game.beans.manager.SoundManager;

public class ToggleSprite extends SwitchSprite {
	private boolean flipped = false;

	public ToggleSprite(Sprite normalSprite,
			Sprite pressedSprite) {
		super(normalSprite, pressedSprite);
	}

	@Override
	public void draw(SpriteBatch batch) {
		if (flipped) {
			normalSprite.draw(batch);
		} else {
			pressedSprite.draw(batch);
		}
	}

	@Override
	public void setHighlighted(boolean isHighlighted) {
		if (isHighlighted) {
			// Flipped before onHighlight, so a listener reading isFlipped sees the new value.
			flipped = !flipped;
		}
		if (null != listener) {
			if (isHighlighted) {
				listener.onHighlight();
			}
		}
		if (isHighlighted) {
			SoundManager.playButtonSound();
			state = ButtonType.YES;
			setScale(1.1f, 0.9f);
		} else {
			state = ButtonType.NO;
		}
	}

	@Override
	public void setPressed(boolean isPressed) {
		if (state == ButtonType.YES) {
			EffectPresets.playEffect(this, null, 2, 0);
			if (null != listener) {
				if (isPressed) {
					listener.onClick();
				}
			}
		}
		state = ButtonType.NO;
	}

	/**
	 * Sets the flag with no sound, scale change or listener call.
	 */
	public void setFlipped(boolean value) {
		flipped = value;
	}

	public boolean isFlipped() {
		return flipped;
	}
}

/*
 * Two-sprite button that acts as a TouchTarget. contains tests the touch point against bounds,
 * setHighlighted switches to the pressed look and calls the ResultListener, and setPressed plays
 * preset 2 and may fire onClick. The state field links the two calls, so setPressed only resets
 * unless setHighlighted(true) came first. ToggleSprite reuses the fields and overrides both calls.
 */
package com.valvirex.game.beans.fort;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.valvirex.game.beans.effect.Effect;
import com.valvirex.game.beans.effect.EffectPresets;
import com.valvirex.game.beans.manager.GeometryUtils;
import com.valvirex.game.beans.manager.SoundManager;

public class SwitchSprite extends Effect implements TouchTarget {
	/**
	 * YES means highlighted; draw shows pressedSprite only then.
	 */
	ButtonType state = ButtonType.NO;
	protected Sprite normalSprite;
	protected Sprite pressedSprite;
	private Vector2 pivot;
	/**
	 * Hit area for contains. setBounds and setPosition keep it in step with the sprites, but
	 * scaling does not change it.
	 */
	private Rectangle bounds;
	ResultListener listener;

	public SwitchSprite(Sprite normalSprite2, Sprite pressedSprite2) {
		normalSprite = normalSprite2;
		pressedSprite = pressedSprite2;
		pivot = new Vector2();
		bounds = new Rectangle();
	}

	/**
	 * Both sprites get the same scale, which is why getScaleX and getScaleY read only
	 * normalSprite.
	 */
	@Override
	public void setScale(float scaleX, float scaleY) {
		normalSprite.setScale(scaleX, scaleY);
		pressedSprite.setScale(scaleX, scaleY);
	}

	public void setBounds(float x, float y, float width, float height) {
		bounds.set(x, y, width, height);
		normalSprite.setBounds(x, y, width, height);
		pressedSprite.setBounds(x, y, width, height);
	}

	public void draw(SpriteBatch batch) {
		if (state == ButtonType.YES) {
			pressedSprite.draw(batch);
		} else {
			normalSprite.draw(batch);
		}
	}

	public void setListener(ResultListener buttonListener) {
		listener = buttonListener;
	}

	/**
	 * Highlighting calls onHighlight first, then plays the sound and sets both sprites to a 1.1 by 0.9
	 * scale. Unhighlighting only clears the state.
	 */
	@Override
	public void setHighlighted(boolean isHighlighted) {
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
	public boolean contains(Vector2 touchPoint) {
		return GeometryUtils.containsPoint(bounds, touchPoint);
	}

	/**
	 * Moves without resizing, so bounds keeps its width and height.
	 */
	public void setPosition(float tileX, float tileY) {
		bounds.x = tileX;
		bounds.y = tileY;
		normalSprite.setPosition(tileX, tileY);
		pressedSprite.setPosition(tileX, tileY);
	}

	@Override
	public void setPressed(boolean isPressed) {
		// onClick fires only when the button was highlighted and isPressed is true. The state is
		// cleared in every case.
		if (state == ButtonType.YES) {
			// The preset runs whenever the button was highlighted, even when isPressed is false
			// and no click fires.
			EffectPresets.playEffect(this, null, 2, 0);
			if (null != listener) {
				if (isPressed) {
					listener.onClick();
				}
			}
		}
		state = ButtonType.NO;
	}

	public void setOrigin(float originX, float originY) {
		normalSprite.setOrigin(originX, originY);
		pressedSprite.setOrigin(originX, originY);
	}

	@Override
	public float getScaleX() {
		return normalSprite.getScaleX();
	}

	/**
	 * Stored only; nothing here reads it except getPivot, which returns this same vector.
	 */
	public void setPivot(float x, float y) {
		pivot.set(x, y);

	}

	@Override
	public float getScaleY() {
		return normalSprite.getScaleY();
	}

	public Vector2 getPivot() {
		return pivot;
	}

	public float getOriginX() {
		return normalSprite.getOriginX();
	}

	public float getOriginY() {
		return normalSprite.getOriginY();
	}
}

/*
 * Shows a signed number that fades in and rises at a body-relative point. start resets the text
 * and state. setTransform, setFont and, if wanted, setDelay must follow it before render, because
 * start clears the transform and the delay. The first render measures the text and starts a type 1
 * tween, applied through FloatingTextAccessor, that moves offset.y and alpha. Later renders draw
 * at the transformed, pixel-scaled point once the delay has passed, and finished turns true after
 * lifetime seconds of drawing.
 */
package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Transform;
import com.valvirex.game.beans.GameLayout;
import com.valvirex.game.beans.manager.AnimationManager;

/**
 * Number text that rises and fades in at a transformed position.
 * 
 */
public class FloatingText {
	private static Vector2 scratchPosition = new Vector2();
	private float lifetime;
	private String text;
	private BitmapFont font;
	private float delay;
	private boolean started = false;
	private Transform transform;
	private boolean finished = true;
	private Vector2 origin = new Vector2();
	Color color = new Color();
	Vector2 offset = new Vector2();


	public void setDelay(final float d) {
		this.delay = d;
	}

	public void setOrigin(final float x, final float y) {
		this.origin.set(x, y);
	}

	public void start(final int value, final float liveTime) {
		this.lifetime = liveTime;
		text = "" + value;
		// Only positive values get a plus: 5 gives "+5", while 0 and -3 stay "0" and "-3".
		if (value > 0) {
			text = "+" + text;
		}
		started = false;
		finished = false;
		delay = 0F;
		transform = null;
		offset.x = offset.y = 0F;
	}

	public void setFont(final BitmapFont font) {
		this.font = font;
		color = font.getColor().cpy();
	}
	
	/**
	 * Draws the text once its delay has passed.
	 * 
	 * @param renderer
	 *            batch to draw, must be in open status.
	 * @param delta
	 */
	public void render(final SpriteBatch renderer,  final float delta) {
		if (!started) {
			final TextBounds bounds = font.getBounds(text);
			offset.x = -bounds.width / 2;
			offset.y = bounds.height / 2;
			color.set(color.r, color.g, color.b, 0.2F);
			// The tween runs one second from half the text height and alpha 0.2 to the full height
			// and alpha 1: a 20-high text rises from 10 to 20.
			Tween.to(this, 1, 1F)
				.target(bounds.height, 1F).delay(delay).start(AnimationManager.getInstance().getTicker());
			started = true;
		}
		delay -= delta;
		if (delay > 0F) {
			return;
		}
		font.setColor(color);
		scratchPosition.set(origin);
		// Transform.mul applies the body rotation and translation to the local origin; the scaling
		// that follows converts world units to pixels.
		transform.mul(scratchPosition);
		scratchPosition.mul(GameLayout.scaleX, GameLayout.scaleY);
		scratchPosition.add(offset);
		font.draw(renderer, text, scratchPosition.x, scratchPosition.y);
		lifetime -= delta;
		if (lifetime <= 0F) {
			this.finished = true;
		}
	}

	public void setTransform(final Transform xf) {
		this.transform = xf;
	}

	public void setValues(final float[] newValues) {
		offset.y = newValues[0];
		color.set(color.r, color.g, color.b, newValues[1]);
	}

	/**
	 * Check if the text has completed its display cycle.
	 * 
	 * @return
	 */
	public boolean isFinished() {
		return this.finished;
	}

	/**
	 * To set alpha value.
	 * 
	 * @param newValues
	 *            All alpha values should be 0~1
	 */
	public void setAlphaValue(final float[] newValues) {
		color.set(color.r, color.g, color.b, newValues[0]);
	}
}

/*
 * Exposes one sprite's scale to the Effect base class through the setScale and getScale overrides,
 * and forwards bounds, origin, colour and drawing to it.
 */
package com.valvirex.game.beans.fort;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.valvirex.game.beans.effect.Effect;

/**
 * Wraps one sprite.
 */
public class SpriteActor extends Effect {
	private Sprite sprite;

	public SpriteActor(Sprite sprite) {
		this.sprite = sprite;
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		sprite.setScale(scaleX, scaleY);
	}

	/**
	 * Puts the origin at the centre; a later setOrigin call replaces it.
	 */
	public void setBounds(float x, float y, float width, float height) {
		sprite.setBounds(x, y, width, height);
		sprite.setOrigin(width * 0.5f, height * 0.5f);
	}

	public void draw(SpriteBatch batch) {
		sprite.draw(batch);
	}

	/**
	 * Same factor on both axes, unlike the two-axis Effect setScale.
	 */
	public void setUniformScale(float scale) {
		sprite.setScale(scale);
	}

	public void setOrigin(float rawX, float rawY) {
		sprite.setOrigin(rawX, rawY);
	}

	public void setColor(float red, float green, float blue, float alpha) {
		sprite.setColor(red, green, blue, alpha);
	}

	@Override
	public float getScaleX() {
		return sprite.getScaleX();
	}

	@Override
	public float getScaleY() {
		return sprite.getScaleY();
	}
}

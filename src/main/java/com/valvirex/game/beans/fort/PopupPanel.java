/*
 * Sprite-backed panel that animates in and out and marks every input event handled while
 * registered as an InputProcessor. popUp and pullIn start EffectPresets animations whose
 * completion goes to PopupPanelCallback, which moves POPING to SHOWING and PULLING to HIDE, tells
 * the PopupListener on HIDE, then calls onStateSettled. The state field is shared with that
 * callback.
 */
package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.valvirex.game.beans.effect.Effect;
import com.valvirex.game.beans.effect.EffectPresets;
import com.valvirex.game.beans.manager.SoundManager;

public class PopupPanel extends Effect implements InputProcessor {
	protected Vector3 touchPoint = new Vector3();
	private Sprite sprite;
	protected Rectangle bounds;
	protected Camera camera;
	/**
	 * Starts as HIDE; popUp, pullIn and PopupPanelCallback change it.
	 */
	protected PanelState2 state;
	private TweenCallback animationCallback = new PopupPanelCallback(this);
	/**
	 * Package-visible so PopupPanelCallback can notify it; it may stay null, which the callback
	 * checks.
	 */
	PopupListener listener;

	public PopupPanel(Camera camera, Sprite sprite) {
		this.camera = camera;
		this.sprite = sprite;
		bounds = new Rectangle();
		state = PanelState2.HIDE;
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		sprite.setScale(scaleX, scaleY);
	}

	/**
	 * Centres the origin so the scale animations grow and shrink the panel in place; bounds keeps
	 * the unscaled rectangle.
	 */
	public void setBounds(float x, float y, float width, float height) {
		sprite.setBounds(x, y, width, height);
		sprite.setOrigin(width * 0.5f, height * 0.5f);
		bounds.set(x, y, width, height);
	}

	public void draw(SpriteBatch batch) {
		sprite.draw(batch);
	}

	public void setListener(PopupListener listener) {
		this.listener = listener;
	}

	@Override
	public float getScaleX() {
		return sprite.getScaleX();
	}

	@Override
	public float getScaleY() {
		return sprite.getScaleY();
	}

	// Called once a pop-up or pull-in animation has finished.
	protected void onStateSettled() {

	}

	public void popUp() {
		// Starts from a tenth of full size before preset 4 runs; the state is set after the preset
		// starts.
		setScale(0.1f, 0.1f);
		EffectPresets.playEffect(this, animationCallback, 4, 0);
		state = PanelState2.POPING;
	}

	public void pullIn() {
		// PULLING is set before the preset starts, so completion maps it to HIDE and notifies the
		// listener.
		state = PanelState2.PULLING;
		EffectPresets.playEffect(this, animationCallback, 8, 0);
	}

	@Override
	public boolean keyDown(int keycode) {
		// Every key press plays the button sound, and every handler returns true, marking each
		// event handled so later processors in a libGDX InputMultiplexer do not get it.
		SoundManager.playButtonSound();
		return true;
	}

	@Override
	public boolean keyTyped(char character) {
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return true;
	}

	@Override
	public boolean scrolled(int amount) {
		return true;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return true;
	}
}

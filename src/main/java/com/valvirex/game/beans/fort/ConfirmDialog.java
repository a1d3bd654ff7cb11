/*
 * Yes/no confirmation panel built on PopupPanel: setBounds lays out the two button rectangles, and
 * the message sprite if one is set, from named regions scaled to the panel size. Touches are read
 * only while the panel is SHOWING. touchDown records which button the press started on and plays
 * its effect, and touchUp acts only if the release lands on that same button, calling stop or
 * start on the listener and then pullIn. The BACK key also pulls the panel in, without notifying
 * the listener. Every input method returns true, so events are consumed even outside the panel.
 */
package com.valvirex.game.beans.fort;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.valvirex.game.beans.effect.EffectPresets;
import com.valvirex.game.beans.manager.Assets;
import com.valvirex.game.beans.manager.GeometryUtils;
import com.valvirex.game.beans.manager.Region;
import com.valvirex.game.beans.manager.RegionScaler;
import com.valvirex.game.beans.manager.SoundManager;

/**
 * To handle hit detection, display of confirmation message.
 * 
 */
public class ConfirmDialog extends PopupPanel implements InputProcessor {
	
	/**
	 * 0 for none, 1 for the no button, 2 for the yes button; set by touchDown and read by touchUp.
	 */
	private int pressedButton = 0;
	protected Sprite messageSprite;
	protected Rectangle yesBounds;
	protected Rectangle noBounds;
	protected SpriteActor yesButton;
	protected SpriteActor noButton;
	/**
	 * Notified on a confirmed choice: stop() for no, start() for yes; may be null.
	 */
	protected Lifecycle choiceListener;

	/**
	 * @param background
	 */
	public ConfirmDialog(final Camera camera,
			final Sprite background,
			final Sprite yesIcon,
			final Sprite noIcon) {
		super(camera, background);
		yesButton = new SpriteActor(yesIcon);
		noButton = new SpriteActor(noIcon);
		yesBounds = new Rectangle();
		noBounds = new Rectangle();
	}

	/* (non-Javadoc)
	 * @see com.valvirex.game.beans.fort.PopupPanel#setScale(float, float)
	 */
	@Override
	public void setScale(final float x, final float y) {
		super.setScale(x, y);
		yesButton.setScale(x, y);
		noButton.setScale(x, y);
		if (messageSprite != null) {
			messageSprite.setScale(x, y);
		}
	}
	
	/**
	 * 需要计算小窗口的区域，以便于点击判断！
	 */
	@Override
	public void setBounds(final float x, final float y,
			final float width, final float height) {
		super.setBounds(x, y, width, height);
		// The scaled region is shifted by x and y into world coordinates.
		final Region noIcon = Assets.getRegion("dialogNo");
		RegionScaler.fillScale(width, height, noIcon);
		noIcon.x += x;
		noIcon.y += y;
		// noBounds is the hit area the touch handlers test; the button sprite gets the same
		// rectangle so the drawn button and its hit area match.
		noBounds.set(noIcon.x, noIcon.y, noIcon.width, noIcon.height);
		noButton.setBounds(noBounds.x, noBounds.y, noBounds.width, noBounds.height);
		// A centered origin makes sprite scaling and rotation pivot on the button's middle.
		noButton.setOrigin(noIcon.width / 2F, noIcon.height / 2F);
		
		final Region yesIcon = Assets.getRegion("dialogYes");
		RegionScaler.fillScale(width, height, yesIcon);
		yesIcon.x += x;
		yesIcon.y += y;
		yesBounds.set(yesIcon.x, yesIcon.y, yesIcon.width, yesIcon.height);
		yesButton.setBounds(yesBounds.x, yesBounds.y, yesBounds.width, yesBounds.height);
		yesButton.setOrigin(yesIcon.width / 2F, yesIcon.height / 2F);
		if (messageSprite != null) {
			final Region messageRegion = Assets.getRegion("dialogMsg");
			RegionScaler.fillScale(bounds.width, bounds.height, messageRegion);
			// Centers the message horizontally in the panel: a 6-wide message in a 10-wide panel
			// at x 0 gets x 2.
			messageRegion.x = bounds.x + (bounds.width - messageRegion.width) / 2F;
			messageRegion.y += bounds.y;
			messageSprite.setBounds(messageRegion.x, messageRegion.y, messageRegion.width,
					messageRegion.height);
			messageSprite.setOrigin(messageRegion.width / 2F, messageRegion.height / 2F);
		}
	}

	/**
	 * Placement uses the current bounds, so call this after setBounds; a later setBounds places
	 * the message again.
	 */
	public void setMessage(final Sprite sprite) {
		this.messageSprite = sprite;
		final Region messageRegion = Assets.getRegion("dialogMsg");
		RegionScaler.fillScale(bounds.width, bounds.height, messageRegion);
		messageRegion.x = bounds.x + (bounds.width - messageRegion.width) / 2F;
		messageRegion.y += bounds.y;
		messageSprite.setBounds(messageRegion.x, messageRegion.y,
				messageRegion.width, messageRegion.height);
		messageSprite.setOrigin(messageRegion.width / 2F, messageRegion.height / 2F);
	}

	@Override
	public void draw(final SpriteBatch renderer) {
		super.draw(renderer);
		yesButton.draw(renderer);
		noButton.draw(renderer);
		if (messageSprite != null) {
			messageSprite.draw(renderer);
		}
	}

	public void setListener(final Lifecycle startable) {
		this.choiceListener = startable;
	}

	@Override
	protected void onStateSettled() {
		super.onStateSettled();
		// The buttons play effect 2 once the panel settles in SHOWING.
		if (state == PanelState2.SHOWING) {
			EffectPresets.playEffect(noButton, null, 2, 0F);
			EffectPresets.playEffect(yesButton, null, 2, 0F);
		}
	}
	
	@Override
	public boolean keyUp(final int keycode) {
		if (state == PanelState2.SHOWING) {
			// Any other key is still consumed, with no effect.
			if (keycode == Input.Keys.BACK) {
				pullIn(); // Back
			}
		}
		return true;
	}
	
	@Override
	public boolean touchDown(final int x, final int y, final int pointer, final int button) {
		if (state == PanelState2.SHOWING) {
			touchPoint.set(x, y, 0F);
			camera.unproject(touchPoint);
			// A press outside the panel leaves pressedButton as it was; a press inside the panel
			// but off both buttons clears it to 0.
			if (GeometryUtils.containsPoint(bounds, touchPoint.x, touchPoint.y)) {
				if (GeometryUtils.containsPoint(noBounds, touchPoint.x, touchPoint.y)) {
					pressedButton = 1;
					EffectPresets.playEffect(noButton, null, 2, 0F);
					SoundManager.playButtonSound();
				} else if (GeometryUtils.containsPoint(yesBounds, touchPoint.x, touchPoint.y)) {
					pressedButton = 2;
					EffectPresets.playEffect(yesButton, null, 2, 0F);
					SoundManager.playButtonSound();
				} else {
					pressedButton = 0;
				}
			}
		}

		return true;
	}

	/**
	 * 点确定或取消后都需要隐藏！
	 */
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		if (state == PanelState2.SHOWING) {
			touchPoint.set(x, y, 0F);
			camera.unproject(touchPoint);
			if (GeometryUtils.containsPoint(bounds, touchPoint.x, touchPoint.y)) {
				// Requiring pressedButton to match means a press that slides from one button to
				// the other, or starts elsewhere, does nothing on release.
				if (pressedButton == 1 && GeometryUtils.containsPoint(noBounds, touchPoint.x, touchPoint.y)) {
					if (choiceListener != null) {
						choiceListener.stop();
					}
					// In both branches the listener is called before pullIn starts hiding the
					// panel.
					pullIn();
				} else if (pressedButton == 2 && GeometryUtils.containsPoint(yesBounds, touchPoint.x, touchPoint.y)) {
					if (choiceListener != null) {
						choiceListener.start();
					}
					pullIn();
				}
			}
		}
		return true;
	}
}

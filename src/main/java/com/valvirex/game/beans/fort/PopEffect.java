/*
 * Draws a rating badge as a front sprite over a background sprite and animates it with two
 * timelines on the shared AnimationManager ticker. The tween type numbers passed to Tween.to
 * select cases in PopEffectAccessor, which writes scale, position and alpha straight into the
 * package-visible sprite fields. Call setSize before resetAt, resetAt before each playAnimation,
 * and draw every frame while the animation runs.
 */
package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.valvirex.game.beans.manager.AnimationManager;
import com.valvirex.game.beans.manager.Region;

public class PopEffect {
	/**
	 * Shared by the background tweens (types 2 and 10) and the front fade (type 8); each write
	 * also sets that sprite's colour alpha.
	 */
	float alpha = 1;
	Sprite frontSprite;
	Sprite backSprite;
	/**
	 * Cleared by PopEffectListener when the background timeline completes, so after that the front
	 * sprite is drawn alone.
	 */
	boolean backVisible = true;
	private float halfWidth;
	private float halfHeight;
	private TweenCallback listener = new PopEffectListener(this);

	public PopEffect(TextureAtlas atlas, Rating rating) {
		frontSprite = atlas.createSprite(rating.label);
		backSprite = atlas.createSprite(rating.backgroundName);
	}

	/**
	 * Centres both sprites on (x, y) using the half sizes from setSize, which are 0 until it is
	 * called. Scale 0.5 and the alpha field 0.5 are the values the timelines tween from, and the
	 * sprite colours go back to opaque white.
	 */
	public void resetAt(float x, float y) {
		frontSprite.setPosition(x - halfWidth, y - halfHeight);
		backSprite.setPosition(x - halfWidth, y - halfHeight);
		frontSprite.setScale(0.5f);
		frontSprite.setColor(Color.WHITE);
		backSprite.setColor(Color.WHITE);
		backSprite.setScale(0.5f);
		alpha = 0.5f;
		backVisible = true;
	}

	/**
	 * Starts two timelines at once. The background one grows to 1.4 at alpha 1 in 0.6 s, then to
	 * 2.4 at alpha 0.9 in 0.1 s, and ends with the internal listener. The front one grows to 1.4
	 * in 0.6 s, then after a 0.12 s delay shrinks to 0.8, rises 2 units from its current Y and
	 * fades to 0.4 in 0.6 s, so listener2 fires about 1.32 s after the call.
	 */
	public void playAnimation(TweenCallback listener2) {
		Timeline anime1;
		anime1 = Timeline.createSequence().beginSequence()
				.push(Tween.to(this, 2, 0.6f)
						.target(1.4f, 1.0f).ease(Cubic.OUT))
				.push(Tween.to(this, 10, 0.1f)
						.target(2.4f, 0.9f).ease(Cubic.OUT));
		((Timeline) anime1.setCallback(listener)).start(AnimationManager.getInstance().getTicker());

		anime1 = (Timeline) Timeline.createSequence().beginSequence()
				.push(Tween.to(this, 4, 0.6f).target(1.4f)
						.ease(Cubic.OUT))
				.push((Tween) Tween.to(this, 8, 0.6f)
						.target(0.8f, frontSprite.getY() + 2.0f,
								0.4f)
						.ease(Cubic.OUT).delay(0.12f))
				.setCallback(listener2);
		anime1.start(AnimationManager.getInstance().getTicker());
	}

	public void draw(SpriteBatch batch) {
		if (backVisible) {
			backSprite.draw(batch);
		}
		frontSprite.draw(batch);
	}

	/**
	 * Gives both sprites the region's size with the origin at the centre, so scaling grows them
	 * about the point passed to resetAt; a 64 by 32 region gives half sizes 32 and 16.
	 */
	public void setSize(Region region) {
		halfWidth = region.width / 2.f;
		halfHeight = region.height / 2.f;
		backSprite.setBounds(0, 0, region.width, region.height);
		backSprite.setOrigin(halfWidth, halfHeight);
		frontSprite.setBounds(0, 0, region.width, region.height);
		frontSprite.setOrigin(halfWidth, halfHeight);
	}
}

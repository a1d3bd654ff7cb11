package com.valvirex.game.beans.fort;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.valvirex.game.beans.manager.AnimationManager;
import com.valvirex.game.beans.manager.Region;

/**
 * A rating badge drawn as a background sprite and a label sprite that share one position and one
 * alpha field.
 */
public class PopEffect {
	float alpha = 1;
	Sprite frontSprite;
	Sprite backSprite;
	boolean backVisible = true;
	private float halfWidth;
	private float halfHeight;
	private a.a.m listener = new PopEffectListener(this);

	public PopEffect(TextureAtlas atlas, Rating rating) {
		frontSprite = atlas.createSprite(rating.label);
		backSprite = atlas.createSprite(rating.backgroundName);
	}

	/**
	 * Centres both sprites on (x, y) using the half sizes from setSize, so setSize must run first.
	 * Before that, their corner sits at (x, y).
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
	 * Starts two sequences on the shared ticker. The type numbers 2, 10, 4 and 8 must stay in step
	 * with the cases in PopEffectAccessor. Only the second sequence gets listener2; the first uses
	 * the internal listener.
	 */
	public void playAnimation(a.a.m listener2) {
		a.a.d anime1;
		anime1 = a.a.d.n().o()
				.a(a.a.i.a(this, 2, 0.6f)
						.a(1.4f, 1.0f).a(a.a.a.m.b))
				.a(a.a.i.a(this, 10, 0.1f)
						.a(2.4f, 0.9f).a(a.a.a.m.b));
		((a.a.d) anime1.a(listener)).a(AnimationManager.getInstance().getTicker());

		anime1 = (a.a.d) a.a.d.n().o()
				.a(a.a.i.a(this, 4, 0.6f).d(1.4f)
						.a(a.a.a.m.b))
				.a((a.a.i) a.a.i.a(this, 8, 0.6f)
						.a(0.8f, frontSprite.getY() + 2.0f,
								0.4f)
						.a(a.a.a.m.b).a(0.12f))
				.a(listener2);
		anime1.a(AnimationManager.getInstance().getTicker());
	}

	public void draw(SpriteBatch batch) {
		if (backVisible) {
			backSprite.draw(batch);
		}
		frontSprite.draw(batch);
	}

	public void setSize(Region region) {
		halfWidth = region.tileX / 2.f;
		halfHeight = region.tileY / 2.f;
		backSprite.setBounds(0, 0, region.tileX, region.tileY);
		backSprite.setOrigin(halfWidth, halfHeight);
		frontSprite.setBounds(0, 0, region.tileX, region.tileY);
		frontSprite.setOrigin(halfWidth, halfHeight);
	}
}

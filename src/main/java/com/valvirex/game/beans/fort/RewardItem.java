/*
 * Draws the gold reward panel: a frame, a looping gold animation at the icon rectangle, a rolling
 * number label and the current gold total. flyToTarget starts a second copy of the animation at
 * the fly-start point and tweens it to the icon over one second. On completion RewardItemListener
 * adds one gold and clears flying, and the next render rebuilds the total label. setLayout must
 * run before draw, render or flyToTarget, since it creates bounds and labelPosition, and setState
 * supplies the stats the rolling label reads.
 */
package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Cubic;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.valvirex.game.beans.GameFonts;
import com.valvirex.game.beans.GameLayout;
import com.valvirex.game.beans.GameStats;
import com.valvirex.game.beans.ScreenInfo;
import com.valvirex.game.beans.manager.AnimationManager;
import com.valvirex.game.beans.manager.EffectManager;
import com.valvirex.game.beans.manager.Region;

/**
 * Class that display reward information.
 * 
 */
public class RewardItem {
	private GameStats gameState;
	private EffectManager manager;
	private Sprite frameSprite;
	private RollingNumberLabel gaugeView;
	protected String labelText;
	protected float labelY;
	private Rectangle bounds;
	private Sprite iconSprite;
	private Vector2 labelPosition;
	private Animation goldAnimation;
	private float elapsed;

	/**
	 * Constructor
	 * 
	 * @param manager
	 * @param frameName
	 *            name
	 * @param iconName
	 *            region name.
	 */
	public RewardItem(final EffectManager manager, final TextureAtlas assets, final String frameName,
			final String iconName) {
		this.manager = manager;
		this.frameSprite = assets.createSprite(frameName);
		this.gaugeView = new RollingNumberLabel();
		this.iconSprite = assets.createSprite(iconName);
		// At 0.05 s per frame the loop plays at 20 frames a second.
		this.goldAnimation = new Animation(0.05F, assets.findRegions("gold"));
		this.flyTarget = new Vector2();
	}

	boolean flying = false;
	private Vector2 flyTarget;

	public void flyToTarget() {
		flying = true;
		// Subtracting half the icon size centers the flying copy on flyStart.
		flyTarget.set(GameLayout.flyStart.x - bounds.width / 2, GameLayout.flyStart.y - bounds.height / 2);
		// Cubic.IN starts slowly and speeds up toward the icon.
		Tween.to(flyTarget, 1, 1F)
			.target(bounds.x, bounds.y)
			.ease(Cubic.IN).setCallback(finishListener)
			.start(AnimationManager.getInstance().ticker);
	}

	/**
	 * Starts at -1 so the first render builds the label for any other gold total.
	 */
	protected int lastValue = -1;

	public void draw(final SpriteBatch renderer) {
		frameSprite.draw(renderer);
		// Frame time comes from Gdx.graphics here rather than from a parameter, so the animation
		// advances by one frame time per draw call.
		elapsed += Gdx.graphics.getDeltaTime();
		final TextureRegion keyFrame = goldAnimation
				.getKeyFrame(elapsed, true);
		renderer.draw(keyFrame, bounds.x, bounds.y,
				bounds.width, bounds.height);
		if (flying) {
			// draw another picture
			renderer.draw(keyFrame, flyTarget.x, flyTarget.y,
					bounds.width, bounds.height);
		}
	}

	public void render(final SpriteBatch renderer, final float delta) {
		gaugeView.draw(renderer, delta);
		if (lastValue != GameStats.getGold()) {
			lastValue = GameStats.getGold();
			labelText = "" + lastValue;
			// BitmapFont draws from the text's top, so adding half the height centers the label on
			// labelPosition.y: a height of 24 puts the draw y 12 above it.
			labelY = labelPosition.y
					+ GameFonts.scoreMiddleFont
							.getBounds(labelText).height
					/ 2;
		}
		GameFonts.scoreMiddleFont.draw(renderer, labelText,
				labelPosition.x, labelY);
	}

	// Done listener
	TweenCallback finishListener = new RewardItemListener(this);

	public void setLayout(final Region layoutRegion, final Region iconRegion) {
		// Frame and icon rectangles are shifted up by GameLayout.boxTop. The icon origin is
		// its top-right corner.
		frameSprite.setBounds(layoutRegion.x,
				layoutRegion.y + GameLayout.boxTop,
				layoutRegion.width, layoutRegion.height);
		frameSprite.setOrigin(layoutRegion.width / 2F,
				layoutRegion.height / 2F);
		bounds = new Rectangle(iconRegion.x, iconRegion.y
				+ GameLayout.boxTop, iconRegion.width,
				iconRegion.height);
		iconSprite.setBounds(iconRegion.x, iconRegion.y
				+ GameLayout.boxTop, iconRegion.width,
				iconRegion.height);
		iconSprite.setOrigin(iconRegion.width, iconRegion.height);
		// Label x is the icon's right edge in pixels. Its y sits 0.7 of the frame height below the
		// screen top: height 2 at scaleY 40 puts it 56 px down.
		final float labelHeight = layoutRegion.height * 0.7F * GameLayout.scaleY;
		labelPosition = new Vector2(( bounds.x + bounds.width ) * GameLayout.scaleX, ScreenInfo.heightPixels - labelHeight);
		// To setup rolling number label
		final float y = layoutRegion.height * 0.4F * GameLayout.scaleY;
		gaugeView.setFont(GameFonts.scoreHdFont);
		// The rolling label is anchored 10 px from the right screen edge, and its y uses 0.4 of
		// the frame height: height 2 at scaleY 40 puts it 32 px below the top.
		gaugeView.setAnchor(ScreenInfo.widthPixels - 10, ScreenInfo.heightPixels - y);
	}

	public void setState(final GameStats manager2) {
		this.gameState = manager2;
		this.gaugeView.setSource(gameState);
	}
}

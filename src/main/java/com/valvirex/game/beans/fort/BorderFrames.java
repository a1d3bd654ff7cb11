/*
 * Draws four frame strips around the play box and animates them: a timer in update fires periodic
 * glow effects and one or two movers that run round the box edge, while showEdge and hideEdge play
 * per-edge effects on request. Each sweep borrows a ShotPool handle via findFree for a MoverActor
 * and tweens it through the four corners with MoverAccessor type 1. PulseListener schedules the
 * handle's release when the timeline completes. The four *Shown flags are shared with the done
 * listeners in this package: showEdge sets one, and the matching listener clears it and resets the
 * strip's color when the effect completes. update must be called every frame with the elapsed
 * seconds.
 */
package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.valvirex.game.beans.GameLayout;
import com.valvirex.game.beans.effect.EffectPresets;
import com.valvirex.game.beans.manager.AnimationManager;
import com.valvirex.game.beans.manager.EffectManager;
import com.valvirex.game.beans.manager.ShotPool;

/**
 * To manage and play each framing elements.
 */
public class BorderFrames {
	/**
	 * Seconds until the next periodic burst; the first fires 5 s after construction, later ones
	 * every 8 s.
	 */
	private float countdown = 5;
	/**
	 * While a flag is true, showEdge for that side does nothing; the matching done listener clears
	 * it on completion.
	 */
	protected boolean bottomShown = false;
	protected boolean topShown = false;
	protected boolean rightShown = false;
	protected boolean leftShown = false;
	protected TweenCallback leftDoneListener = new LeftDoneListener(this);
	protected TweenCallback rightDoneListener = new RightDoneListener(this);
	protected TweenCallback bottomDoneListener = new BottomDoneListener(this);
	protected TweenCallback topDoneListener = new TopDoneListener(this);
	private TweenCallback pulseListener = new PulseListener(this);
	private EffectManager manager;
	protected SpriteActor topRow;
	protected SpriteActor bottomRow;
	protected SpriteActor leftColumn;
	protected SpriteActor rightColumn;
	private ShotPool boardContext;

	/**
	 * Constructor
	 * 
	 * @param manager
	 * @param board
	 * @param assets
	 */
	public BorderFrames(final EffectManager manager, final ShotPool board, final TextureAtlas assets) {
		this.manager = manager;
		this.boardContext = board;
		topRow = new SpriteActor(assets.createSprite("rowFrame"));
		bottomRow = new SpriteActor(assets.createSprite("rowFrame"));
		// Rows are 2 units tall and centered on their edge line (y - 1). The top row sits
		// boxHalfHeight * 2 above boxBottom.
		bottomRow.setBounds(0, GameLayout.boxBottom - 1F, GameLayout.designWidth, 2F);
		topRow.setBounds(0, GameLayout.boxBottom + GameLayout.boxHalfHeight * 2 - 1F, GameLayout.designWidth, 2F);
		leftColumn = new SpriteActor(assets.createSprite("culmnFrame"));
		rightColumn = new SpriteActor(assets.createSprite("culmnFrame"));
		// Columns span the full box height from boxBottom and are 2 wide; the left one starts 0.85
		// left of the screen edge and the right one 1.02 left of designWidth.
		leftColumn.setBounds(-0.85F, GameLayout.boxBottom, 2F, GameLayout.boxHalfHeight * 2);
		rightColumn.setBounds(GameLayout.designWidth - 1.02F, GameLayout.boxBottom, 2F, GameLayout.boxHalfHeight
				* 2);
	}

	public void update(final float delta) {
		countdown -= delta;
		if (countdown <= 0) {
			// MathUtils.random(int, int) includes both ends, so 1, 2 and 3 each come up about a
			// third of the time, and 3 runs both directions at once.
			final int num = MathUtils.random(1, 3);
			// both directions
			if (num == 3) {
				playSweep(1);
				playSweep(2);
			} else {
				playSweep(num);
			}
			// Every burst also plays effect 10 on all four strips, whichever sweep was chosen.
			EffectPresets.playEffect(bottomRow, null, 10, 0F);
			EffectPresets.playEffect(rightColumn, null, 10, 0F);
			EffectPresets.playEffect(leftColumn, null, 10, 0F);
			EffectPresets.playEffect(topRow, null, 10, 0F);
			// Reset rather than added to, so overshoot is dropped: a frame that ends at -0.04
			// still waits the full 8 s.
			countdown = 8F;
		}
	}

	/**
	 * To play sweep animation along the edge.
	 * 
	 * @param identity
	 *            , 1 is from left, 2 is from right.
	 */
	public void playSweep(final int identity) {
		// The four target points go round the rectangle 0.25 in from each side, between boxBottom
		// and boxTop, and end at the start point. Durations total 0.5 + 0.6 + 0.5 + 0.6 = 2.2
		// s. Identity values other than 1 and 2 do nothing.
		switch (identity) {
		case 1:
			// Each sweep claims a fresh pool slot, held until PulseListener schedules its release
			// at the end of the timeline.
			final MoverActor mover = new MoverActor(boardContext, boardContext.findFree());
			// setPosition places the mover at its first corner and activates it before any tween
			// step moves it.
			mover.setPosition(0.25F, GameLayout.boxBottom);
			Timeline.createSequence().beginSequence().push(Tween.to(mover, 1, 0.5F).target(GameLayout.designWidth - 0.25F,
					GameLayout.boxBottom))
					.push(Tween.to(mover, 1, 0.6F).target(GameLayout.designWidth - 0.25F,
							GameLayout.boxTop))
					.push(Tween.to(mover, 1, 0.5F).target(0.25F, GameLayout.boxTop))
					.push(Tween.to(mover, 1, 0.6F).target(0.25F, GameLayout.boxBottom))
					.setCallback(pulseListener).setUserData(mover)
					.start(AnimationManager.getInstance().getTicker());
			break;
		case 2:
			final MoverActor mover2 = new MoverActor(boardContext, boardContext.findFree());
			mover2.setPosition(GameLayout.designWidth - 0.25F, GameLayout.boxBottom);
			Timeline.createSequence().beginSequence().push(Tween.to(mover2, 1, 0.5F).target(0.25F,
					GameLayout.boxBottom))
					.push(Tween.to(mover2, 1, 0.6F).target(0.25F, GameLayout.boxTop))
					.push(Tween.to(mover2, 1, 0.5F).target(GameLayout.designWidth - 0.25F,
							GameLayout.boxTop))
					.push(Tween.to(mover2, 1, 0.6F).target(GameLayout.designWidth - 0.25F,
							GameLayout.boxBottom))
					.setCallback(pulseListener).setUserData(mover2)
					.start(AnimationManager.getInstance().getTicker());
			break;
		}
	}

	/**
	 * Rows are drawn after columns, so they overlap the column ends.
	 */
	public void draw(final SpriteBatch renderer) {
		leftColumn.draw(renderer);
		rightColumn.draw(renderer);
		topRow.draw(renderer);
		bottomRow.draw(renderer);
	}

	/**
	 * A repeat call for a side whose show effect is still running is ignored until its done
	 * listener runs.
	 */
	public void showEdge(final Side side) {
		switch (side) {
		case TOP:
			if (!topShown) {
				EffectPresets.playEffect(topRow, topDoneListener, 11, 0F);
				topShown = true;
			}

			break;
		case BOTTOM:
			if (!bottomShown) {
				EffectPresets.playEffect(bottomRow, bottomDoneListener, 11, 0F);
				bottomShown = true;
			}
			break;
		case LEFT:
			if (!leftShown) {
				EffectPresets.playEffect(leftColumn, leftDoneListener, 11, 0F);
				leftShown = true;
			}
			break;
		case RIGHT:
			if (!rightShown) {
				EffectPresets.playEffect(rightColumn, rightDoneListener, 11, 0F);
				rightShown = true;
			}
			break;
		}
	}

	/**
	 * Unlike showEdge this has no guard and leaves the side's flag as it is, so a hide can start
	 * over a running show effect.
	 */
	public void hideEdge(final Side side) {
		switch (side) {
		case TOP:
			EffectPresets.playEffect(topRow, null, 12, 0F);
			break;
		case BOTTOM:
			EffectPresets.playEffect(bottomRow, null, 12, 0F);
			break;
		case LEFT:
			EffectPresets.playEffect(leftColumn, null, 12, 0F);
			break;
		case RIGHT:
			EffectPresets.playEffect(rightColumn, null, 12, 0F);
			break;
		}
	}
}

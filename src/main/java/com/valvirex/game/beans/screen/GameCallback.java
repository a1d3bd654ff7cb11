package com.valvirex.game.beans.screen;

import com.badlogic.gdx.math.Vector2;
import com.valvirex.game.beans.Checks;
import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.manager.SoundManager;
import com.valvirex.game.beans.fort.Rating;
import com.valvirex.game.beans.fort.Side;

class GameCallback implements MenuPanel {

	final GameScreen owner;
	GameCallback (GameScreen owner) {
		this.owner = owner;
	}
	@Override
	public void breakUp() {
		// Starts the break-up once. Gravity is switched on only here, and later calls do nothing.
		if (!owner.started) {
			owner.started = true;
			SoundManager.playFailedSound();
			
			owner.world.setGravity(new Vector2(0, -30));
			
			Checks.Effects.start();
		}
	}

	@Override
	public void showEdge(Side side) {
		owner.borderFrames.showEdge(side);
	}
	
	@Override
	public void showRating(Rating rating, float x, float y) {
		// Replaces any effect still playing. ClearListener drops it when it ends.
		owner.activeEffect = owner.effectManager.getJudgeEffect(rating);
		owner.activeEffect.resetAt(x, y);
		owner.activeEffect.playAnimation(owner.clearListener);
	}

	@Override
	public void endRound() {
		// Runs once per round: the S0 ball keeps bouncing on the bottom wall, and the screen still
		// steps while it slides back to the menu.
		if (owner.started && !owner.dialogVisible) {
			owner.started = false;
			SoundManager.playKnifeSound();
			Checks.Effects.stop();
			GameConfig.activity.submitScore(owner.board.getStats().getScore());
			
			owner.showDialog();
		}

	}

	@Override
	public void hideEdge(Side side) {
		owner.borderFrames.hideEdge(side);
	}
	@Override
	public void rewardGold() {
		owner.topFrame.flyToTarget();
	}
}

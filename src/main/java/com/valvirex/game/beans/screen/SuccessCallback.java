/*
 * Receives spend outcomes from ItemSpender and answers each with a toast on the game screen. A
 * sprite is built on first use and kept in a GameScreen field, then made current, animated with
 * preset effect 4 and given a display time. When there is not enough gold, it also schedules the
 * ads toast.
 */
package com.valvirex.game.beans.screen;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.SpendListener;
import com.valvirex.game.beans.effect.EffectPresets;
import com.valvirex.game.beans.manager.Assets;
import com.valvirex.game.beans.manager.DelayedTask;
import com.valvirex.game.beans.manager.TaskScheduler;
import com.valvirex.game.beans.fort.SpriteActor;

class SuccessCallback implements SpendListener {

	final GameScreen owner;
	/**
	 * One AdsRunnable is built here and reused by every scheduled task.
	 */
	private Runnable adsRunnable;
	SuccessCallback (GameScreen owner) {
		this.owner = owner;
		this.adsRunnable = new AdsRunnable(this);
	}
	
	@Override
	public void onNotEnough () {
		// Built only while the field is null, from the dialog atlas at the screen's toast bounds.
		// Later calls reuse it.
		if (owner.goldSprite == null) {
			TextureAtlas dialogAtlas = Assets.loadAtlas(GameConfig.dialogAtlas);
			owner.goldSprite = new SpriteActor(dialogAtlas.createSprite("goldNT"));

			owner.goldSprite.setBounds(owner.spriteBounds.x, owner.spriteBounds.y, 
					owner.spriteBounds.width, owner.spriteBounds.height);
		}
		// Setting currentSprite replaces any toast still showing, and the timer restarts at the
		// new value.
		owner.currentSprite = owner.goldSprite;
		
		EffectPresets.playEffect(
				owner.currentSprite, null, 4, 0f);
		owner.effectTimer = 2f;
		
		TaskScheduler scheduler = TaskScheduler.getInstance();
		// The task's two-second delay equals this toast's display time.
		DelayedTask adsTask = new DelayedTask(2f, adsRunnable);
		scheduler.addTask(adsTask);
	}
	
	@Override
	public void onEnergySpent() {

		// Same pattern as onNotEnough, with the "boomSuccess" toast and no follow-up task.
		if (owner.boomSprite == null) {
			TextureAtlas dialogAtlas = Assets.loadAtlas(GameConfig.dialogAtlas);
			owner.boomSprite = new SpriteActor(dialogAtlas.createSprite("boomSuccess"));
			owner.boomSprite.setBounds(owner.spriteBounds.x, owner.spriteBounds.y, 
					owner.spriteBounds.width, owner.spriteBounds.height);
		}
		owner.currentSprite = owner.boomSprite;
		
		EffectPresets.playEffect(
				owner.currentSprite, null, 4, 0f);
		owner.effectTimer = 2f;
	}

	@Override
	public void onGoldSpent() {

		// Same pattern again, with the "cutterSuccess" toast shown for two seconds.
		if (owner.cutterSprite == null) {
			TextureAtlas dialogAtlas = Assets.loadAtlas(GameConfig.dialogAtlas);
			owner.cutterSprite = new SpriteActor(dialogAtlas.createSprite("cutterSuccess"));
			owner.cutterSprite.setBounds(owner.spriteBounds.x, owner.spriteBounds.y, 
					owner.spriteBounds.width, owner.spriteBounds.height);
		}
		owner.currentSprite = owner.cutterSprite;
		
		EffectPresets.playEffect(
				owner.currentSprite, null, 4, 0f);
		owner.effectTimer = 2f;
	}

}

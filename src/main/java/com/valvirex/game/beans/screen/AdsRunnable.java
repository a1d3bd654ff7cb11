/*
 * Builds the "adsT" toast on the game screen once, makes it the current toast, plays preset effect
 * 4 on it and sets it to show for three seconds. SuccessCallback schedules it as a delayed task.
 */
package com.valvirex.game.beans.screen;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.valvirex.game.beans.GameConfig;
import com.valvirex.game.beans.effect.EffectPresets;
import com.valvirex.game.beans.manager.Assets;
import com.valvirex.game.beans.fort.SpriteActor;

class AdsRunnable implements Runnable {


	final SuccessCallback owner;
	AdsRunnable (SuccessCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		// owner.owner is the GameScreen. The sprite is created on the first run only, at the
		// screen's toast bounds, and later runs reuse it.
		if (owner.owner.adsSprite == null) {
			TextureAtlas dialogAtlas = Assets.loadAtlas(GameConfig.dialogAtlas);
			owner.owner.adsSprite = new SpriteActor(dialogAtlas.createSprite("adsT"));
			owner.owner.adsSprite.setBounds(owner.owner.spriteBounds.x, owner.owner.spriteBounds.y, 
					owner.owner.spriteBounds.width, owner.owner.spriteBounds.height);
		}
		owner.owner.currentSprite = owner.owner.adsSprite;
		
		EffectPresets.playEffect(
				owner.owner.currentSprite, null, 4, 0f);
		// render draws the toast while this timer is positive and subtracts each frame's delta.
		owner.owner.effectTimer = 3f;
	}

}

package com.valvirex.game.beans;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.valvirex.game.beans.effect.EffectLibrary;
import com.valvirex.game.beans.manager.Assets;
import com.valvirex.game.beans.screen.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command: MainActivity starts the game, the welcome screen loads the assets
 * and hands over to the main menu. The log shows which screens showed.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void startsToTheMainMenu() throws Exception {
		ShadowLog.stream = System.out;
		GameHost host = GameHost.start();
		host.run(10f);
		assertSame(MainMenuScreen.getInstance(), Gdx.input.getInputProcessor());
		// the particle effects take their images from an atlas that stays in use
		GameHost.<EffectLibrary>get(Class.forName("com.valvirex.game.beans.manager.ParticleHolder"), "particleEffect").dispose();
		for (Texture texture : Assets.loadAtlas("particle.os").getTextures()) {
			assertNotEquals(0, texture.getTextureObjectHandle());
		}
	}
}

package com.valvirex.game.beans;

import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Gdx;
import com.valvirex.game.beans.screen.MainMenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Job 1, and the start command: MainActivity starts the game, the welcome screen loads the assets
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
	}
}

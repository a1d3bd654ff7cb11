/*
 * Checks GameStats's gold, stock and score rules through ItemSpender. A listener writes one word
 * per callback into a string, so a test can assert both which outcomes happened and their order.
 * Each test first starts MainActivity under Robolectric, which gives it the activity whose
 * SharedPreferences the stock is checked in.
 */
package com.valvirex.game.beans;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The stock and score rules, with ItemSpender, on the game's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStatsTest {

	/**
	 * Each callback appends its word and a space, so two refused spends read "notEnough notEnough
	 * ".
	 */
	private final StringBuilder heard = new StringBuilder();
	private MainActivity activity;

	@Before
	public void startApp() {
		GameHost.assumeGdxNatives();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ItemSpender.setListener(new SpendListener() {
			public void onNotEnough() { heard.append("notEnough "); }
			public void onEnergySpent() { heard.append("boom "); }
			public void onGoldSpent() { heard.append("cutter "); }
		});
	}

	@Test
	public void withoutGoldNothingIsBought() {
		ItemSpender.spendEnergy(1);
		ItemSpender.spendGold(1);
		assertEquals("notEnough notEnough ", heard.toString());
		assertEquals(0, GameStats.getBoomCount());
		assertEquals(0, GameStats.getCutterCount());
		assertEquals(0, GameStats.getGold());
	}

	@Test
	public void goldBuysFiveBoomsOrOneCutterAndTheStockIsKept() {
		// Two gold are spent one at a time. spendEnergy(1) brings 5 booms and spendGold(1) one
		// cutter, so using one boom leaves 4. That 4 must already be saved under the "boom"
		// preference key.
		GameStats.addOneGold();
		GameStats.addOneGold();
		ItemSpender.spendEnergy(1);
		ItemSpender.spendGold(1);
		GameStats.useBoom();
		assertEquals("boom cutter ", heard.toString());
		assertEquals(0, GameStats.getGold());
		assertEquals(4, GameStats.getBoomCount());
		assertEquals(1, GameStats.getCutterCount());
		assertEquals(4, activity.getSharedPreferences(GameStats.PREFERENCES, 0).getInt("boom", 0));
	}

	@Test
	public void laterBallsOfOneFrameScoreMoreAndTheBestCountsFromTheNextRound() {
		GameStats stats = new GameStats(null);
		stats.resetScore();
		// Here the ball with index 0 scores 10 and the one with index 1 scores 20, for a current
		// score of 30.
		assertEquals(10, stats.addScore(0));
		assertEquals(20, stats.addScore(1));
		assertEquals(30, stats.getCurrentScore());
		// After 30 and then 20 are submitted, the high score still reads 0. Only after resetScore
		// starts the next round does it report 30.
		activity.submitScore(30);
		activity.submitScore(20);
		assertEquals(0, stats.getHighScore());
		stats.resetScore();
		assertEquals(0, stats.getScore());
		assertEquals(30, stats.getHighScore());
	}
}

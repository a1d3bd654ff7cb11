package com.valvirex.game.beans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.valvirex.game.beans.manager.DelayedTask;
import com.valvirex.game.beans.manager.TaskScheduler;
import com.valvirex.game.beans.screen.MenuPanel;

/**
 * The round's score, and the stock of gold, booms and cutters, which is kept in the game's
 * preferences across starts.
 */
public class GameStats {

	static final String PREFERENCES = "scgame_s";
	static final String BEST = "best";
	private static final String GOLD = "gold";
	private static final String BOOM = "boom";
	private static final String CUTTER = "cutter";

	final MenuPanel panel;
	private int score;
	private int highScore;

	public GameStats(MenuPanel panel) {
		this.panel = panel;
	}

	/**
	 * Adds the points for the n-th ball removed in one frame, counting from 0: 10 for the first,
	 * 10 more for each after it. Returns the points added.
	 */
	public int addScore(int n) {
		int points = 10 * (n + 1);
		score += points;
		return points;
	}

	/**
	 * Starts a round: score 0, and the best score so far, as submitted at the end of earlier rounds.
	 */
	public void resetScore() {
		score = 0;
		highScore = preferences().getInteger(BEST, 0);
	}

	public int getScore() {
		return score;
	}

	public int getCurrentScore() {
		return score;
	}

	/**
	 * The best score before this round.
	 */
	public int getHighScore() {
		return highScore;
	}

	public static int getGold() {
		return preferences().getInteger(GOLD, 0);
	}

	public static void spendGold(int amount) {
		add(GOLD, -amount);
	}

	public static void addOneGold() {
		add(GOLD, 1);
	}

	/**
	 * May be called from any thread: the delay starts on the game's thread.
	 */
	public static void addGoldDelayed(final int amount, final float seconds) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				TaskScheduler.getInstance().addTask(new DelayedTask(seconds, new Runnable() {
					@Override
					public void run() {
						add(GOLD, amount);
					}
				}));
			}
		});
	}

	public static void addBoom(int count) {
		add(BOOM, count);
	}

	public static void useBoom() {
		add(BOOM, -1);
	}

	public static int getBoomCount() {
		return preferences().getInteger(BOOM, 0);
	}

	public static void addCutter(int count) {
		add(CUTTER, count);
	}

	public static void useCutter() {
		add(CUTTER, -1);
	}

	public static int getCutterCount() {
		return preferences().getInteger(CUTTER, 0);
	}

	static Preferences preferences() {
		return Gdx.app.getPreferences(PREFERENCES);
	}

	private static void add(String key, int amount) {
		Preferences preferences = preferences();
		preferences.putInteger(key, preferences.getInteger(key, 0) + amount);
		preferences.flush();
	}
}

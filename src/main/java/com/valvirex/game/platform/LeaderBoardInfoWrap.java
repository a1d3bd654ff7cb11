package com.valvirex.game.platform;

/**
 * Plain mutable holder for one leaderboard entry, defaulting to zero and null.
 */
public class LeaderBoardInfoWrap {
	public int rank = 0;
	public int score = 0;
	public String playerName = null;
	public String displayScore = null;
}

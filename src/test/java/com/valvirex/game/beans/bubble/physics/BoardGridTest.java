/*
 * Checks how BubbleBoard maps world points to grid cells and which grid positions count as valid.
 */
package com.valvirex.game.beans.bubble.physics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

public class BoardGridTest {

	@Test
	public void pointsMapOnlyToCellsThatTheGridHolds() {
		BubbleBoard board = new BubbleBoard(null);
		int[] cell = new int[2];
		// The point (30, -30) maps to cell {0, 22} and (-30, 30) maps to {24, 0}. GridPosition(1,
		// 21) is valid but (1, 22) is not.
		BubbleBoard.toCellStatic(board, new Vector2(30f, -30f), cell);
		assertArrayEquals(new int[] {0, 22}, cell);
		BubbleBoard.toCellStatic(board, new Vector2(-30f, 30f), cell);
		assertArrayEquals(new int[] {24, 0}, cell);
		assertTrue(new GridPosition(1, 21).isValid());
		assertFalse(new GridPosition(1, 22).isValid());
	}
}

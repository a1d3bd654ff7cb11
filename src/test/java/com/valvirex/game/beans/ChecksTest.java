/*
 * Drives Checks' static gates directly, without running the game. The gates are static, so
 * newRound must reopen every one, or a test's closed gate would carry into the next.
 */
package com.valvirex.game.beans;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvirex.game.beans.Checks.Effects;
import com.valvirex.game.beans.Checks.Effects2;

import org.junit.Before;
import org.junit.Test;

public class ChecksTest {

	@Before
	public void newRound() {
		Effects.reset();
		Effects2.reset();
		// Effects2.reset leaves the board gate closed, so onComplete is needed to open it.
		Effects2.onComplete();
	}

	@Test
	public void touchesWaitForTheBoardToGrowIn() {
		Effects2.reset();
		assertFalse(Checks.isSatisfied());
		Effects2.onComplete();
		assertTrue(Checks.isSatisfied());
	}

	@Test
	public void touchesWaitForEveryCannonTween() {
		Effects.beginTween();
		Effects.beginTween();
		// Two begins need two ends: after only one end the gate stays shut.
		Effects.endTween();
		assertFalse(Checks.isSatisfied());
		Effects.endTween();
		assertTrue(Checks.isSatisfied());
	}

	@Test
	public void theBreakUpEndsTheRoundAndHidesTheCannonUntilStopOrReset() {
		Effects.start();
		assertFalse(Checks.isSatisfied());
		assertFalse(Effects.isFortShown());
		Effects.stop();
		assertTrue(Effects.isFortShown());
		Effects.start();
		Effects.beginTween();
		// reset opens both the round and the tween gate, even with a tween still begun.
		Effects.reset();
		assertTrue(Checks.isSatisfied());
	}
}

/*
 * Checks that an interrupt ends a MusicThread both while it waits idle and after it has run a
 * posted task.
 */
package com.valvirex.game.beans.manager;

import static org.junit.Assert.assertFalse;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class MusicThreadTest {

	@Test
	public void anInterruptStopsTheThreadWhileItWaitsOrPausesAfterABatch() throws Exception {
		MusicThread waiting = new MusicThread();
		waiting.start();
		// Polls until the thread is in WAITING, so the interrupt arrives while it waits.
		while (waiting.getState() != Thread.State.WAITING) {
			Thread.sleep(1);
		}
		waiting.interrupt();
		waiting.join(1000);
		assertFalse(waiting.isAlive());

		MusicThread pausing = new MusicThread();
		CountDownLatch ran = new CountDownLatch(1);
		// The task is posted before start. Once the latch drops, the task has run.
		pausing.post(ran::countDown);
		pausing.start();
		ran.await();
		pausing.interrupt();
		pausing.join(1000);
		assertFalse(pausing.isAlive());
	}
}

package com.valvirex.game.beans;

import com.valvirex.game.beans.manager.BooleanGate;
import com.valvirex.game.beans.manager.CounterGate;

/**
 * Gates the play input: a touch counts only while no cannon tween is in flight, the board has
 * grown in and the round still runs.
 */
public class Checks {

	private static final CounterGate tweens = new CounterGate();
	private static final BooleanGate board = new BooleanGate();
	private static final BooleanGate round = new BooleanGate();

	public static boolean isSatisfied() {
		return tweens.isOpen() && board.isOpen() && round.isOpen();
	}

	/**
	 * The cannon's tweens and the round. Each beginTween is matched by one endTween.
	 */
	public static class Effects {

		public static void beginTween() {
			tweens.close();
		}

		public static void endTween() {
			tweens.open();
		}

		/**
		 * The board broke apart: the round is over and the cannon hides.
		 */
		public static void start() {
			round.close();
		}

		public static void stop() {
			round.open();
		}

		public static void reset() {
			tweens.reset();
			round.reset();
		}

		public static boolean isFortShown() {
			return round.isOpen();
		}
	}

	/**
	 * The board growing in: closed by reset, opened when the last ball has grown.
	 */
	public static class Effects2 {

		public static void reset() {
			board.close();
		}

		public static void onComplete() {
			board.open();
		}
	}
}

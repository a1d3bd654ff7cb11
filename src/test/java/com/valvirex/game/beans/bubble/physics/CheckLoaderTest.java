/*
 * Checks CheckLoader.parseCheck on the first bundled level file and on small boards written to
 * temporary files. An entry is two numbers and a kind name joined by colons, and entries are split
 * by '#' or by line breaks. A malformed entry must throw rather than be skipped.
 */
package com.valvirex.game.beans.bubble.physics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class CheckLoaderTest {

	@Test
	public void theFirstBoardHoldsTheCentreBallOnItsCell() {
		Array balls = CheckLoader.parseCheck(new FileHandle("src/main/assets/data/check/1.dat"));
		boolean centre = false;
		for (int i = 0; i < balls.size; i++) {
			GridBall ball = (GridBall) balls.get(i);
			// Passes if any ball in the file is of kind S0 at row 12, column 11.
			centre |= ball.kind == BallKind.S0 && ball.row == 12 && ball.column == 11;
		}
		assertTrue(centre);
	}

	@Test
	public void readsEntriesAcrossLines() throws Exception {
		Array balls = CheckLoader.parseCheck(board("0:1:C2#\n1:1:B0\n"));
		assertEquals(2, balls.size);
		GridBall second = (GridBall) balls.get(1);
		assertEquals(1, second.row);
		assertEquals(1, second.column);
		assertEquals(BallKind.B0, second.kind);
	}

	@Test
	public void aBadEntryIsRefused() throws Exception {
		// Three bad inputs: an unknown kind after a valid entry, a position that is not a number,
		// and an entry without a kind. Each must throw one of the two caught exceptions; if
		// parsing succeeds, fail ends the test.
		for (String bad : new String[] {"0:1:C2#1:1:X9", "0:x:C2", "0:1"}) {
			try {
				CheckLoader.parseCheck(board(bad));
				fail(bad);
			} catch (IllegalArgumentException | ArrayIndexOutOfBoundsException expected) {
			}
		}
	}

	/**
	 * Writes the text to a temporary file that is deleted when the JVM exits, so parseCheck reads
	 * it through a FileHandle just as it reads a level file.
	 */
	private static FileHandle board(String text) throws Exception {
		File file = File.createTempFile("check", ".dat");
		file.deleteOnExit();
		Files.writeString(file.toPath(), text);
		return new FileHandle(file);
	}
}

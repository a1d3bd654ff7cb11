/*
 * Checks DecalTable.parse on records of six integers and a name, separated by '#' and ended by
 * ','. Each record is stored as a Region in the static decals map.
 */
package com.valvirex.game.beans.manager;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;

public class DecalTableTest {

	@Before
	public void emptyTable() {
		// The map is static, so each test starts from a fresh one.
		DecalTable.decals = new HashMap();
	}

	@Test
	public void readsRecordsAcrossLinesAndKeepsTheLastOfAName() {
		// Name a appears twice, so the later record's x of 13 replaces the first and the map holds
		// two entries.
		DecalTable.parse("1#2#3#4#5#6#a,\n7#8#9#10#11#12#b,\n13#14#15#16#17#18#a,");
		Region b = (Region) DecalTable.decals.get("b");
		assertEquals(7f, b.x, 0f);
		assertEquals(8f, b.y, 0f);
		assertEquals(9f, b.width, 0f);
		assertEquals(10f, b.height, 0f);
		assertEquals(11f, b.refWidth, 0f);
		assertEquals(12f, b.refHeight, 0f);
		assertEquals(13f, ((Region) DecalTable.decals.get("a")).x, 0f);
		assertEquals(2, DecalTable.decals.size());
	}

	@Test(expected = NumberFormatException.class)
	public void aNumberThatIsNoIntegerIsRefused() {
		// 3.5 is not an integer, so parsing throws NumberFormatException.
		DecalTable.parse("1#2#3.5#4#5#6#a,");
	}
}

package com.valvirex.game.beans.fort;

/**
 * Tween accessor for the position of a {@link MoverActor}.
 * 
 */
public class MoverAccessor implements a.a.l<MoverActor> {

	@Override
	public int a(final MoverActor target, final int type,
			final float[] returnValues) {
		int returnSize = 0;
		// Type 1 is the position as two values, x then y, so arrays need length 2. Other types
		// read no values and write nothing.
		switch (type) {
		case 1:
			returnValues[0] = target.position.x;
			returnValues[1] = target.position.y;
			returnSize = 2;
			break;
		default:
			break;
		}
		return returnSize;
	}

	@Override
	public void b(final MoverActor target, final int type,
			final float[] newValues) {
		switch (type) {
		case 1:
			target.setPositionValues(newValues);
			break;
		default:
			break;
		}
	}
}

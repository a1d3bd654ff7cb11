package com.valvirex.game.beans;

import com.badlogic.gdx.math.Vector2;

/**
 * The layout in world units. The screen shows designWidth by designHeight; from the bottom up come
 * the cannon strip, the play box and the top frame.
 */
public class GameLayout {

	public static final float designWidth = 36f;
	public static final float designHeight = 64f;

	/** Height of the bottom frame, and the help picture's bottom. */
	public static final float bottomFrameHeight = 5f;
	/** The cannon strip starts stripBottom above the bottom and is stripHeight high. */
	public static final float stripBottom = 1f;
	public static final float stripHeight = 9f;

	/** The play box: x from boxLeft to boxLeft + 2 * boxHalfWidth, y from boxBottom to boxTop. */
	public static final float boxLeft = 0.5f;
	public static final float boxHalfWidth = 17.5f;
	public static final float boxBottom = stripBottom + stripHeight;
	public static final float boxHalfHeight = 23f;
	public static final float boxTop = boxBottom + 2 * boxHalfHeight;
	/** The top frame above the play box. */
	public static final float topFrameHeight = designHeight - boxTop;

	/** Ball: cell width, half of it, body radius, sprite size and half the sprite size. */
	public static final float cellWidth = 1.5f;
	public static final float halfCellWidth = cellWidth / 2;
	public static final float ballRadius = 0.72f;
	public static final float ballSize = 1.5f;
	public static final float halfBallSize = ballSize / 2;
	/** The cutter's radius. */
	public static final float cutterRadius = 1.2f;
	/** Half the width of a knife trail. */
	public static final float trailHalfWidth = 0.5f;

	/** The board's pivot, the centre of the play box. */
	public static final Vector2 origin = new Vector2(boxLeft + boxHalfWidth, boxBottom + boxHalfHeight);
	/** Where the gold reward starts its flight. */
	public static final Vector2 flyStart = new Vector2(designWidth / 2, designHeight / 2);

	/** The welcome bubbles' middle spot. */
	public static final float welcomeX = designWidth / 2;
	public static final float welcomeY = designHeight / 2 - 2.5f;

	/** Pixels per world unit, set at start. */
	public static float scaleX = 1f;
	public static float scaleY = 1f;
}

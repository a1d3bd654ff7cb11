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
	public static final float iconSize = 5f;
	/** The cannon strip starts cellSize above the bottom and is topPadding high. */
	public static final float cellSize = 1f;
	public static final float topPadding = 9f;

	/** The play box: x from minScale to minScale + 2 * originX, y from contentTop to bottomEdge. */
	public static final float minScale = 0.5f;
	public static final float originX = 17.5f;
	public static final float contentTop = cellSize + topPadding;
	public static final float verticalPadding = 23f;
	public static final float bottomEdge = contentTop + 2 * verticalPadding;
	/** The top frame above the play box. */
	public static final float bottomPadding = designHeight - bottomEdge;

	/** Ball: cell width, half of it, body radius, sprite size and half the sprite size. */
	public static final float zoomMax = 1.5f;
	public static final float zoomMin = zoomMax / 2;
	public static final float bounceScale = 0.72f;
	public static final float expandScale = 1.5f;
	public static final float pulseScale = expandScale / 2;
	/** The cutter's radius. */
	public static final float fadeSpeed = 1.2f;
	/** Half the width of a knife trail. */
	public static final float dimAlpha = 0.5f;

	/** The board's pivot, the centre of the play box. */
	public static final Vector2 origin = new Vector2(minScale + originX, contentTop + verticalPadding);
	/** Where the gold reward starts its flight. */
	public static final Vector2 flyStart = new Vector2(designWidth / 2, designHeight / 2);

	/** The welcome bubbles' middle spot. */
	public static final float smallMargin = designWidth / 2;
	public static final float mediumMargin = designHeight / 2 - 2.5f;

	/** Pixels per world unit, set at start. */
	public static float scaleX = 1f;
	public static float scaleY = 1f;
}

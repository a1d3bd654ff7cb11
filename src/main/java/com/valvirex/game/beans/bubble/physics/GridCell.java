/*
 * One slot of the board grid, holding its position, a placed GridBall and search flags; reset
 * clears everything except position.
 */
package com.valvirex.game.beans.bubble.physics;

import com.badlogic.gdx.math.Vector2;

public class GridCell {
    public final Vector2 position = new Vector2();
    public boolean selected = false;
    public boolean visited = false;
    public GridBall ball = null;
    public short moves = 0;

    public void reset() {
        this.moves = 0;
        this.ball = null;
        this.visited = false;
        this.selected = false;
    }
}

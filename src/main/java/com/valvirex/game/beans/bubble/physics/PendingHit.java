package com.valvirex.game.beans.bubble.physics;

import com.badlogic.gdx.physics.box2d.Fixture;

class PendingHit {
    final BubbleBoard world;
    Fixture fixture;
    int gridX;
    int gridY;

    /**
     * gridX and gridY stay -1 when no cell is given, as in the edge-triggered removals.
     */
    PendingHit(BubbleBoard board, Fixture fixture) {
        this.world = board;
        this.gridX = -1;
        this.gridY = -1;
        this.fixture = fixture;
    }

    /**
     * The cell values are copied, so the caller may reuse the array.
     */
    PendingHit(BubbleBoard board, Fixture fixture, int[] cell) {
        this.world = board;
        this.gridX = -1;
        this.gridY = -1;
        this.fixture = fixture;
        this.gridX = cell[0];
        this.gridY = cell[1];
    }
}

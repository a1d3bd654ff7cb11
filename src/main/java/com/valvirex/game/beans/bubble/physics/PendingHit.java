package com.valvirex.game.beans.bubble.physics;

import com.badlogic.gdx.physics.box2d.Fixture;

class PendingHit {
    final BubbleBoard board;
    Fixture fixture;
    int row;
    int column;

    /**
     * row and column stay -1 when no cell is given, as in the edge-triggered removals.
     */
    PendingHit(BubbleBoard board, Fixture fixture) {
        this.board = board;
        this.row = -1;
        this.column = -1;
        this.fixture = fixture;
    }

    /**
     * The cell values are copied, so the caller may reuse the array.
     */
    PendingHit(BubbleBoard board, Fixture fixture, int[] cell) {
        this.board = board;
        this.row = -1;
        this.column = -1;
        this.fixture = fixture;
        this.row = cell[0];
        this.column = cell[1];
    }
}

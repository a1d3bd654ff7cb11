package com.valvirex.game.beans.bubble.physics;

/**
 * C0 to C7 are the colours, B0 the boom, B1 the cutter, N a colour picked at random and S0 the
 * centre ball.
 */
public enum BallKind {
    C0, C1, C2, C3, C4, C5, C6, C7, B0, B1, N, S0;

    /**
     * The ball's region in the playing atlas.
     */
    public String getRegionName() {
        return "ball" + name();
    }
}

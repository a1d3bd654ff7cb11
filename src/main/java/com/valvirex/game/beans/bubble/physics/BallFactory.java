/*
 * Builds balls that are not on the grid (row and column -1), either with a random kind from C0 to
 * C6 or with a fixed B0 or B1.
 */
package com.valvirex.game.beans.bubble.physics;

import com.badlogic.gdx.math.MathUtils;

public class BallFactory {
    /**
     * Counts createRandom calls since the last reseed and wraps to 0 on the tenth.
     */
    static int spawnCount = 0;
    public static Ball createRandom()
    {
        if(++spawnCount == 10)
        {
            spawnCount =0;
            // reseed the shared generator on every tenth ball
            MathUtils.random.setSeed(System.currentTimeMillis());
        }
        int kind = MathUtils.random(BallKind.C0.ordinal(), BallKind.C6.ordinal());

        BallKind balll = Ball.ballKinds[kind];
        return new Ball(new GridBall(-1,-1,balll));
    }
    public static Ball createB0(){
        return new Ball(new GridBall(-1,-1,BallKind.B0));
    }
    public static Ball createB1(){
        return new Ball(new GridBall(-1,-1,BallKind.B1));
    }
}

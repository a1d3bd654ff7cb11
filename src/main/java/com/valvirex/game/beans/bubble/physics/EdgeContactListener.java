/*
 * Contact rules in which only contacts that involve an EDGE fixture take effect; ball-to-ball
 * contacts are disabled in both beginContact and preSolve. A normal ball striking a wall other
 * than the bottom one plays a throttled collision sound. A normal ball reaching the bottom wall,
 * in either fixture order, sets the moves of its grid cell to 2. An S0 ball there also ends the
 * round through the HUD.
 */
package com.valvirex.game.beans.bubble.physics;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.valvirex.game.beans.manager.SoundManager;

class EdgeContactListener implements ContactListener {
    /**
     * Time of the last wall sound in milliseconds; because it starts at 0, the first hit always
     * plays.
     */
    private long lastSoundTime;
    final BubbleBoard board;

    EdgeContactListener(BubbleBoard board) {
        this.board = board;
    }

    @Override
    public void beginContact(Contact contact) {
        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();
        FixtureData dataB = (FixtureData) fixtureB.getUserData();
        FixtureData dataA = (FixtureData) fixtureA.getUserData();
        if (dataA.getType() != FixtureType.EDGE && dataB.getType() != FixtureType.EDGE) {
            contact.setEnabled(false);
        } else {
            GridBall gridBall;
            // The sound check only covers the case where the wall is fixture A.
            if (fixtureA != board.wallBottom && dataA.getType() == FixtureType.EDGE && dataB.getType() == FixtureType.NORMAL_BALL) {
                long now = System.currentTimeMillis();
                // limit the wall sound to one every 50 ms
                if (now - lastSoundTime > 50L) {
                    lastSoundTime = now;
                    SoundManager.playCollisionImmediately();
                }
            }

            if (fixtureA == board.wallBottom && dataB.getType() == FixtureType.NORMAL_BALL) {
                gridBall = dataB.getBall().data;
                // The grid is indexed by the ball's row and column, so both must be valid grid
                // positions here.
                BubbleBoard.grid[gridBall.row][gridBall.column].moves = 2;
                if (gridBall.kind == BallKind.S0) {
                    board.hud.endRound();
                }
            } else if (fixtureB == board.wallBottom && dataA.getType() == FixtureType.NORMAL_BALL) {
                gridBall = dataA.getBall().data;
                BubbleBoard.grid[gridBall.row][gridBall.column].moves = 2;
                if (gridBall.kind == BallKind.S0) {
                    board.hud.endRound();
                }
            }
        }
    }

    @Override
    public void endContact(Contact contact) {
    }

    @Override
    public void preSolve(Contact contact, Manifold manifold) {
        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();

        FixtureData dataA = (FixtureData) fixtureA.getUserData();
        FixtureData dataB = (FixtureData) fixtureB.getUserData();
        // Repeated from beginContact because Box2D re-enables each contact before every step.
        if (dataA.getType() != FixtureType.EDGE && dataB.getType() != FixtureType.EDGE) {
            contact.setEnabled(false);
        }

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}

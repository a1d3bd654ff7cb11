/*
 * User data attached to Box2D fixtures. Its type lets the contact listeners classify a fixture,
 * and for balls it also carries the Ball and the bullet's hit state.
 */
package com.valvirex.game.beans.bubble.physics;

import com.badlogic.gdx.physics.box2d.Fixture;

public class FixtureData {
    /**
     * Shared instances: every fixture given one of these sees the same ball, hit and used values.
     */
    public static final FixtureData edgeData = new FixtureData(FixtureType.EDGE);
    public static final FixtureData bulletData = new FixtureData(FixtureType.BULLET);
    public static final FixtureData normalData = new FixtureData(FixtureType.NORMAL_BALL);

    private FixtureType type;
    private boolean used;
    Ball ball;
    public boolean hit= false;
    public FixtureData(FixtureType type) {
        this.used = false;
        this.type = type;
    }
    /**
     * Returns false when the fixture or its user data is null; otherwise it compares the stored
     * type.
     */
    public static boolean isType(Fixture fixture, FixtureType type) {
        if(fixture != null && fixture.getUserData() != null) {
            FixtureData data = (FixtureData)fixture.getUserData();
            return data.getType() == type;
        } else {
            return false;
        }
    }
    public FixtureType getType() {
        return this.type;
    }
    public void setBall(Ball ball) {
        this.ball = ball;
    }

    public void setType(FixtureType type) {
        this.type = type;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public boolean isUsed() {
        return this.used;
    }

    public Ball getBall() {
        return this.ball;
    }

    @Override
    public String toString() {
        return "TYPE = " + this.type;
    }
}

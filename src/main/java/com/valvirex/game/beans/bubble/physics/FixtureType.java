/*
 * The kinds of fixture that the contact listeners tell apart.
 */
package com.valvirex.game.beans.bubble.physics;

public enum FixtureType {
    EDGE,
    BULLET,
    NORMAL_BALL
}

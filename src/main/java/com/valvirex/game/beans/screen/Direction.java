/*
 * Five directions the camera can pan; CURRENT makes moveCamera skip the pan.
 */
package com.valvirex.game.beans.screen;

public enum Direction {
	LEFT, RIGHT, DOWN, UP, CURRENT
}

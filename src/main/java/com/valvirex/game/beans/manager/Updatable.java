/*
 * Contract for objects advanced by an elapsed time, each step returning a boolean.
 */
package com.valvirex.game.beans.manager;

public interface Updatable {

	boolean update(float time);
	
}

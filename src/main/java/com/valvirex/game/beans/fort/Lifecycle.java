/*
 * Declares a paired start and stop contract for implementing classes.
 */
package com.valvirex.game.beans.fort;

public interface Lifecycle {
	void start();

	void stop();
}

/*
 * Counts a delay down by each update's delta and runs its action once the delay has run out.
 */
package com.valvirex.game.beans.manager;

/**
 * Simple class representing a time delayed function call.
 */
public class DelayedTask implements Updatable {
	private Runnable action;
	private float remainingTime;
	
	public DelayedTask(float t, Runnable action){
		remainingTime = t;
		this.action = action;
	}
	
	@Override
	public boolean update(float delta){
		boolean result = false;
		remainingTime -= delta;
		// Example: t=0.5 with deltas of 0.2 fires on the third update, at -0.1; a t of zero or
		// less fires on the first update.
		if(remainingTime<=0){
			action.run();
			result = true;
		}
		return result;
	}
}

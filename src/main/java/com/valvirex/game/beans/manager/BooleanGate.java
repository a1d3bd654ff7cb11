/*
 * A gate that is simply open or closed: one close shuts it, and one open reopens it and always
 * reports success.
 */
package com.valvirex.game.beans.manager;

public class BooleanGate extends Gate {

	
	private boolean open;
	
	public BooleanGate(){
		open = true;
	}
	
	@Override
	public void close() {
		open = false;
	}	

	@Override
	public boolean open() {
			open = true;
			return true;
	}

	@Override
	public boolean isOpen() {
		return open;
	}

	@Override
	public void reset() {
		open = true;
	}
}

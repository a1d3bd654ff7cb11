/*
 * Open and close contract for BooleanGate and CounterGate; open returns whether the gate is open
 * afterwards.
 */
package com.valvirex.game.beans.manager;

public abstract class Gate {

	public abstract boolean open();
	
	public abstract void close();
	
	public abstract boolean isOpen();
	
	public abstract void reset();
}

/*
 * A counting gate that is open only while count is below zero: close adds one and open subtracts
 * one, so two closes need two opens.
 */
package com.valvirex.game.beans.manager;

public class CounterGate extends Gate{

	private short count;

	public CounterGate(){
		super();
		count = -1;
	}
	
	@Override
	public void close() {
		count++;
	}

	@Override
	public boolean open() {
		
			count--;
			
			return count < 0;
	}

	@Override
	public boolean isOpen() {
		return count < 0;
	}

	@Override
	public void reset() {
		count = -1;
	}
	
}

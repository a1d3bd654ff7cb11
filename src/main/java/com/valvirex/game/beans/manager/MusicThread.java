package com.valvirex.game.beans.manager;

import com.badlogic.gdx.utils.Array;

/**
 * Background thread that runs posted tasks and sleeps while none are queued.
 */
class MusicThread extends Thread {
	private Object lock = new Object();
	private boolean waiting = false;
	private boolean running  = true;
	private Array tasks = new Array(true, 15);
	
	public MusicThread(){
		super("Example Music");
	}
	
	public void post(Runnable r){
		synchronized(lock){
			tasks.add(r);
			// Notify only when the worker is parked, and clear the flag so later posts skip it.
			if(waiting){
				lock.notify();
				waiting = false;
			}
		}
	}
	
	@Override
	public void run(){
		while(!Thread.currentThread().isInterrupted() && running){
			if(tasks.size > 0){
				synchronized(lock){
					// Takes from the front, so a batch runs in the order the tasks were posted.
					while(tasks.size>0){
						((Runnable)tasks.removeIndex(0)).run();
					}
				}
				
				try {
					// Pause 20 ms after each batch before checking the queue again.
					Thread.sleep(20);
				} catch (InterruptedException e) {
					e.printStackTrace();
					Thread.currentThread().interrupt();
				}
				
			} else { // enter waiting state
				try {
					synchronized(lock){
						// re-check under the lock so a task posted meanwhile is not missed
						if(tasks.size == 0){
							waiting = true;
							lock.wait();
						}
					}
						
				} catch (InterruptedException e){
					e.printStackTrace();
					Thread.currentThread().interrupt();
				}
			}
		}
	}
}

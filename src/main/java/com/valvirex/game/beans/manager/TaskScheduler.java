/*
 * Lazily created singleton holding DelayedTasks; each update call ticks every task and drops those
 * that have fired.
 */
package com.valvirex.game.beans.manager;

import com.badlogic.gdx.utils.Array;

/**
 * Singleton for performing time delayed actions.
 */
public class TaskScheduler {
	private static TaskScheduler instance;
	
	private Array tasks = new Array(false, 10);
	
	private TaskScheduler(){
	}
	
	public static TaskScheduler getInstance(){
		if(instance==null){
			instance = new TaskScheduler();
		}
		return instance;
	}
	
	public void update(float delta){
		for(int i=0; i<tasks.size; i++){
			if(((Updatable)tasks.get(i)).update(delta)){
				// The Array is unordered, so removeIndex moves the last task into slot i; stepping
				// i back checks that task in the same pass.
				tasks.removeIndex(i);
				i--;
			}
		}
	}
	
	public void addTask(DelayedTask task){
		tasks.add(task);
	}
}

/*
 * Points at one slot of a ShotPool by index and passes each call to the pool with that index, so
 * callers need not keep track of the index.
 */
package com.valvirex.game.beans.manager;

import com.badlogic.gdx.math.Vector2;

public class ShotHandle {

	private int index;
	
	private ShotPool pool;
	
	public ShotHandle(ShotPool pool, int index){
		this.index = index;
		this.pool = pool;
	}
	
	public void activate(){
		pool.activate(index);
	}
	
	public void moveTo(Vector2 worldPosition){
		pool.moveTo(index, worldPosition.x, worldPosition.y);
	}
	
	public void setTexture(String fileName){
		pool.setTexture(fileName, index);
	}
	
	public void scheduleRelease(){
		pool.scheduleRelease(index);
		
	}
	

}

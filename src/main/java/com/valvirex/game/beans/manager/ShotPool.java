/*
 * Manages a growable set of shot trail slots. Each slot has a KnifeTrail, a timer, a last position
 * and a "shootBoom" effect Actor. A slot counts as in use while its timer is zero or above.
 * resetAll frees every slot with -1, while new or never-reset slots start at 0. activate sets the
 * timer to 200, moveTo adds one per point, update counts it down by frame time, and
 * scheduleRelease cuts it to 0.05. init must run before moveTo, scheduleRelease or grow, and
 * setCamera must run before update.
 */
package com.valvirex.game.beans.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.valvirex.game.beans.GameLayout;
import com.valvirex.game.beans.effect.Actor;
import com.valvirex.game.beans.effect.KnifeTrail;

public class ShotPool {

	private int capacity;
	
	private float[] timers;

	private KnifeTrail[] trails;
	
	private Vector2 lastPosition;
	
	private Vector2 currentPosition;
	
	private Array positions;
	
	private Array effects;
	
	private Array active;
	
	private Camera camera;
	
	private boolean initialized;
	
	private EffectManager factory;
	
	public ShotPool(EffectManager factory){
		
		// Starts with three slots; init creates their effect Actors later.
		this.capacity = 3;
		this.lastPosition = null;
		this.currentPosition = new Vector2();
		this.initialized = false;
		
		this.factory = factory;
		
		timers = new float[capacity];
		trails = new KnifeTrail[capacity];
		// One Vector2 per slot; (-1,-1) marks a slot that has been activated but not yet moved.
		positions = new Array<Vector2>();
		
		for(int index = 0; index < trails.length; index++) {
			trails[index] = new KnifeTrail();
			positions.add(new Vector2());
		}
	}
	
	/**
	 * Grows every per-slot store by exactly one, copying timers and trails into arrays one longer.
	 * The new slot's timer is 0 and its effect is inactive.
	 */
	private void grow(){
		float[] newTimers = new float[capacity + 1];
		
		positions.add(new Vector2());
		Actor actor = this.factory.obtainEffect("shootBoom", true);
		effects.add(actor);
		actor.setActive(false);
		active.add(false);
		
		KnifeTrail[] newTrails = new KnifeTrail[capacity + 1];
		
		for(int tmp = 0; tmp < timers.length; tmp++){
			newTimers[tmp] = timers[tmp];
			newTrails[tmp] = trails[tmp];
		}
		newTrails[capacity] = new KnifeTrail();
		
		timers = newTimers;
		trails = newTrails;
		
		capacity = capacity + 1;
	}
	
	/**
	 * Repeat calls do nothing; creates one inactive effect per current slot.
	 */
	public void init(){
		if(!initialized){
			initialized = true;
			effects = new Array(capacity);
			active = new Array(capacity);
			
			for(int tmp = 0; tmp < capacity; tmp++){
				Actor actor = this.factory.obtainEffect("shootBoom", true);
				effects.add(actor);
				active.add(false);
				actor.setActive(false);
			}
		}
	}
	
	public void update(float time){
		
		// Draws only when GL20 is unavailable; otherwise nothing is rendered or counted down here.
		if(!Gdx.graphics.isGL20Available()){
			
			camera.apply((GL10) Gdx.gl);
			
			for(int i = 0; i < timers.length; i++){
				// With timer 0.05 and frames of 0.02 s, the slot renders at 0.05, 0.03 and 0.01,
				// then reads -0.01 and stops.
				if(timers[i] >= 0){
					trails[i].render();
					timers[i] -= time;
				}
			}
		}
	}
	

	
	public void activate(int trailId){
		if(trailId >= capacity){
			grow();
		}
		
		// The position is then set to (-1,-1), which moveTo reads as the first point since
		// activation.
		trails[trailId].setTrailId(trailId);
		
		((Vector2) this.positions.get(trailId)).set(-1f, -1f);
		
		// 200 keeps the slot in use long after the last call; moveTo then adds to it.
		timers[trailId] = 200f;
	}
	
	
	public void moveTo(int trailId, float x, float y){
		
		if(trailId >= capacity){
			grow();
		}
		
		
		trails[trailId].addPoint(trailId, x, y);
		
		
		// This is the stored Vector2 itself, so the set below updates the slot's entry.
		lastPosition = (Vector2) positions.get(trailId);
		currentPosition.set(x, y);
		
		
		// Turns the effect on only for the first point after activate, while the stored x is still
		// -1, and only if it is not already on.
		if(lastPosition.x == -1f && !(Boolean)active.get(trailId)){
			
			Actor actor = (Actor) this.effects.get(trailId);
			actor.setActive(true);
			this.active.set(trailId, true);
			
		}
		lastPosition.set(x, y);
		
		timers[trailId] += 1f;
		
		Actor actor = (Actor) this.effects.get(trailId);
		// Trail points stay in the given coordinates; the effect is placed after scaling by
		// GameLayout.scaleX and scaleY.
		actor.setPosition(GameLayout.scaleX * x, GameLayout.scaleY * y);
	}
	
	
	public void setCamera(Camera camera){
		this.camera = camera;
	}
	
	public void setTexture(String textureName, int trailId){
		trails[trailId].setTexture(Assets.loadTexture(textureName));
	}
	
	/**
	 * Frees every slot and turns off and resets any active effect; before init, effects is null,
	 * so only timers and trail ids change.
	 */
	public void resetAll(){
		for(int i = 0; i < capacity; i++){
			trails[i].setTrailId(i);
			timers[i] = -1;
			
			if(effects != null){
				if((Boolean)active.get(i)){
					Actor actor = (Actor) this.effects.get(i);
					actor.reset();
					actor.setActive(false);

					this.active.set(i, false);
				}
			}
		}
	}
	
	
	/**
	 * Turns the effect off at once, while the trail keeps drawing for about 0.05 s of frame time.
	 */
	public void scheduleRelease(int trailId){
		
		if(trailId >= capacity){
			grow();
		}
		
		timers[trailId] = .05f;
		Actor actor = (Actor) this.effects.get(trailId);
		actor.setActive(false);
		this.active.set(trailId, false);

		actor.reset();
	}
	

	/**
	 * Returns the first slot with a negative timer; otherwise it adds a slot and returns its
	 * index, the old capacity.
	 */
	public int findFree() {
		
		for(int i = 0; i < timers.length; i++){
			if(timers[i] < 0) return i;
		}
		
		grow();
		
		return timers.length - 1;
	}
}

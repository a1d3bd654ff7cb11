/*
 * Lazily created singleton that owns one SpriteBatch and draws three kinds of effect through it
 * each frame: named sprite Actors, pooled FloatingText score particles and a single boom
 * SpriteEffect. Callers take Actors with obtainEffect, which reuses an idle Actor of the same name
 * or creates one, and hand them back with releaseEffect to refill the idle pool. Finished
 * particles move from activeParticles to idleParticles, where spawnParticle picks them up again.
 * playBoom raises boomActive and a BoomStateListener lowers it when the boom tween completes.
 */
package com.valvirex.game.beans.manager;

import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Transform;
import com.badlogic.gdx.utils.Array;
import com.valvirex.game.beans.GameFonts;
import com.valvirex.game.beans.GameLayout;
import com.valvirex.game.beans.effect.Actor;
import com.valvirex.game.beans.effect.EffectLibrary;
import com.valvirex.game.beans.effect.SpriteEffect;
import com.valvirex.game.beans.fort.FloatingText;
import com.valvirex.game.beans.fort.PopEffect;
import com.valvirex.game.beans.fort.Rating;
import com.valvirex.game.beans.fort.TweenSprite;

import java.util.Iterator;

/**
 * Pools and renders graphical effects, floating score texts and the boom
 * effect.
 */
public class EffectManager {
	private static EffectManager instance;
	/**
	 * Shared by every instance and filled only once, in slot order NICE, PERFECT, EXCELLENT,
	 * MARBELOUS, which getJudgeEffect relies on through Rating ordinals.
	 */
	private static PopEffect[] judgeEffects;
	private static SpriteEffect boomEffect;

	/**
	 * Cap on idle Actors kept by releaseEffect; Actors released beyond it are not pooled.
	 */
	private static int poolCapacity = 25;
	
	boolean boomActive = false;
	private TweenCallback boomListener = new BoomStateListener(this);
	
	private Array idleEffects = new Array(false, poolCapacity);
	private Array idleParticles = new Array(false, poolCapacity);
	private Array activeParticles = new Array(false, 30);
	private EffectLibrary effectFactory = new EffectLibrary();
	/**
	 * Must stay after effectFactory: field initializers run in textual order, so an earlier
	 * position would call getEffects on null.
	 */
	private Array activeEffects = effectFactory.getEffects();
	private SpriteBatch batch;
	
	private EffectManager(){
		if(judgeEffects==null){
			TextureAtlas atlas = Assets.loadAtlas("playing_atlas.os");
			
			judgeEffects = new PopEffect[4];
			judgeEffects[0] = new PopEffect(atlas, Rating.NICE);
			Region poppa = Assets.getRegion("nice");
			// Each region is scaled to the design resolution before its size is copied to the
			// matching PopEffect.
			RegionScaler.fitScale(GameLayout.designWidth, GameLayout.designHeight, poppa);
			judgeEffects[0].setSize(poppa);
			judgeEffects[1] = new PopEffect(atlas, Rating.PERFECT);
			poppa = Assets.getRegion("perfect");
			RegionScaler.fitScale(GameLayout.designWidth, GameLayout.designHeight, poppa);
			judgeEffects[1].setSize(poppa);
			judgeEffects[2] = new PopEffect(atlas, Rating.EXCELLENT);
			poppa = Assets.getRegion("excellent");
			RegionScaler.fitScale(GameLayout.designWidth, GameLayout.designHeight, poppa);
			judgeEffects[2].setSize(poppa);
			judgeEffects[3] = new PopEffect(atlas, Rating.MARBELOUS);
			poppa = Assets.getRegion("marbelous");
			RegionScaler.fitScale(GameLayout.designWidth, GameLayout.designHeight, poppa);
			judgeEffects[3].setSize(poppa);
			boomEffect = new SpriteEffect(atlas, "boomEffect", "boomSmoke");
		}
	
		batch = new SpriteBatch(200);
		preloadEffects();
	}
	
	public static EffectManager getInstance(){
		if(instance == null){
			instance = new EffectManager();
		}
		return instance;
	}
	
	private void preloadEffects(){
		Actor temp;
		temp = Assets.createSprite("fort_center");
		temp.setAlpha(1);
		idleEffects.add(temp);
		temp = Assets.createSprite("energyRecycle");
		temp.setAlpha(1);
		idleEffects.add(temp);
		temp = Assets.createSprite("shootBoom");
		temp.setAlpha(1);
		idleEffects.add(temp);
		temp = Assets.createSprite("shootBoom");
		temp.setAlpha(1);
		idleEffects.add(temp);
		// Fourteen Actors are preloaded in all: one fort_center, one energyRecycle, two shootBoom
		// and ten bulbbleBoom.
		for(int i=0; i<10; i++){
			temp = Assets.createSprite("bulbbleBoom");
			temp.setAlpha(1);
			idleEffects.add(temp);
		}
	}
	
	public SpriteBatch getBatch(){
		return batch;
	}
	
	public Actor obtainEffect(String name, boolean doRender){
		Actor result = null;
		
		if(idleEffects.size>0){
			Iterator itr = idleEffects.iterator();
			while(itr.hasNext()){
				result = (Actor)itr.next();
				// The first idle Actor with a matching name is taken; result is cleared on each
				// miss so a scan without a match leaves null.
				if(result.getName().equals(name)){
					itr.remove();
					break;
				}
				result = null;
			}
		}
		
		if(result==null){ // no effect of the requested name found in pool, so create one instead
			result = Assets.createSprite(name);
		} 
		
		// Only rendered Actors enter activeEffects, so an Actor obtained with doRender false is
		// never pooled by releaseEffect.
		if(doRender){
			activeEffects.add(result);
		}
		
		return result;
	}
	
/**
 * Provides access to one of the preloaded judgement indicators.
 * @param r 	Type of the judgement effect.
 * @return 	The shared preloaded judgement effect of that type.
 */
	public PopEffect getJudgeEffect(Rating r){
		return judgeEffects[r.ordinal()];
	}
	
	public void updateEffects(float delta){
		
		if(activeParticles.size>0){
			FloatingText f;
			for(int i=0; i<activeParticles.size; i++){
				f = (FloatingText)activeParticles.get(i);
				f.render(batch, delta);
				
				if(f.isFinished()){
					// activeParticles is unordered, so removeIndex moves the last particle into
					// slot i; stepping i back renders that particle this frame too.
					idleParticles.add((FloatingText)activeParticles.removeIndex(i));
					i--;
				}
				
			}
		}
		
		for(int i=0; i<activeEffects.size; i++){
			((Actor)activeEffects.get(i)).render(batch, delta);
		}
		
		// Drawn after the other effects, and only between playBoom and the boom tween's COMPLETE
		// event.
		if(boomActive) boomEffect.render(batch, delta);
	}
	
	public void spawnParticle(int n, Vector2 origin, float delay, Transform globals){
		FloatingText f;
		if(idleParticles.size>0){
			f = (FloatingText)idleParticles.pop();
		} else {
			/* if no recycled particles are available, a new one is created */
			f = new FloatingText();
		}
		f.start(n, 1f);
		f.setFont(GameFonts.scoreSmallFont);
		f.setOrigin(origin.x, origin.y);
		f.setTransform(globals);
		f.setDelay(delay);

		activeParticles.add(f);
	}
	
	public void playBoom(Vector2 p, Transform globals){
		// The listener is handed over on each start so that completion clears boomActive.
		boomEffect.start(boomListener);
		boomEffect.setPosition(p);
		boomEffect.setTransform(globals);
		boomActive = true;
	}
	
	public void releaseEffect(Actor e, boolean recylce){
		// Recycling happens only when e was in activeEffects (matched by identity) and recylce is
		// true; reset runs before e can be handed out again.
		if(activeEffects.removeValue(e, true)&&recylce){
			e.reset();
			if(idleEffects.size<poolCapacity) idleEffects.add(e);
		}
	}
	
	public void recycleJudgeEffect(TweenSprite t){
		Actor effect = t.detachAnimation();
		releaseEffect(effect, true);
	}
}

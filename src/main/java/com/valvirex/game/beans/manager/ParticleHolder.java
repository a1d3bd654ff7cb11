/*
 * Keeps the particle effect library, loaded from data/particle/particle.p with images from the
 * particle atlas, which Assets must have finished loading.
 */
package com.valvirex.game.beans.manager;

import com.badlogic.gdx.Gdx;
import com.valvirex.game.beans.effect.EffectLibrary;

class ParticleHolder {

	protected static EffectLibrary particleEffect;
	
	static void load(){
		particleEffect = new EffectLibrary();
		particleEffect.loadWithAtlas(Gdx.files.internal("data/particle/particle.p"), Assets.loadAtlas("particle.os"));
	}
}

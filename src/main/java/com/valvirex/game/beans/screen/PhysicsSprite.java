/*
 * A sprite that takes part in Box2D physics: it attaches its bodies to a World with a Fort, is
 * updated and drawn, shoots with a velocity and reports GameStats.
 */
package com.valvirex.game.beans.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.valvirex.game.beans.GameStats;
import com.valvirex.game.beans.fort.Fort;

/**
 * 参与物理引擎计算的Sprite
 */
public interface PhysicsSprite {
    void reset();
	void update(float delta);
	void draw(SpriteBatch batch);
	void shoot(Vector2 velocity);
	void attachBody(World world,Fort fort);
	void setListener(MenuPanel panel);
    GameStats getStats();
}

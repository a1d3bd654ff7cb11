/*
 * Plays a looping atlas animation, 0.1 s per frame, as a pop at a point given relative to a Box2D
 * transform: start tweens offset, used as the drawn size, up to scale and back to 0, and render
 * maps the position to screen each frame.
 */
package com.valvirex.game.beans.effect;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Circ;
import aurelienribon.tweenengine.equations.Cubic;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Transform;
import com.valvirex.game.beans.GameLayout;
import com.valvirex.game.beans.manager.AnimationManager;

public class SpriteEffect {

    /**
     * Computed once when the class loads, from the layout's horizontal scale at that moment.
     */
    private static float scale = 8.0f * GameLayout.scaleX;

    private Animation animation;

    private float time;
    private Vector2 position, renderPosition, offset, velocity;

    private Transform transform;

    public SpriteEffect(TextureAtlas atlas, String least, String type) {
        animation = new Animation(.1f, atlas.findRegions(least));
        offset = new Vector2();
        velocity = new Vector2();
        position = new Vector2();
        renderPosition = new Vector2();
    }

    public void start(TweenCallback manager) {
        time = 0;
        offset.set(0, 0);
        velocity.set(0, 0);

        // Grows to full size in 0.2 s, then shrinks to nothing in 0.3 s; the callback goes on the
        // whole sequence.
        Timeline seq = Timeline.createSequence().beginSequence()
                .push(Tween.to(offset, 1, .2f).target(scale, scale).ease(Circ.OUT))
                .push(Tween.to(offset, 1, .3f).target(0f, 0f).ease(Cubic.OUT))
                .setCallback(manager);

        seq.start(AnimationManager.getInstance().getTicker());
    }

    public void render(SpriteBatch batch, float dt) {
        time += dt;
        renderPosition.set(position);

        // setTransform must run before the first render, since transform starts null.
        transform.mul(renderPosition);
        renderPosition.mul(GameLayout.scaleX, GameLayout.scaleY);

        // Drawn centred on the point: size 8 at x 100 spans 96 to 104.
        batch.draw(animation.getKeyFrame(time, true), renderPosition.x - offset.x / 2, renderPosition.y - offset.y / 2, offset.x, offset.y);
    }

    public void setPosition(Vector2 position) {
        this.position.set(position.x, position.y);
    }

    public void setTransform(Transform transform) {
        this.transform = transform;
    }

}

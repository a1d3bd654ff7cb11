package com.valvirex.game.beans.effect;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * A particle emitter from the particle file, drawn while it is both visible and active.
 */
public class Actor extends ParticleEmitter {

    private boolean visible = true;
    private boolean active = true;

    public Actor(BufferedReader reader) throws IOException {
        super(reader);
    }

    public Actor(Actor effect) {
        super(effect);
    }

    public void setAlpha(float alpha) {
        getTransparency().setHigh(alpha);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Starts emitting again from the beginning.
     */
    public void restart() {
        start();
    }

    public void render(SpriteBatch batch, float delta) {
        if (visible && active) {
            draw(batch, delta);
        }
    }
}

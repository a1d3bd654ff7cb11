package com.valvirex.game.beans.effect;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * A collection of effects loaded from an effect file, whose images can be taken from a {@link TextureAtlas}.
 */
public class EffectLibrary implements Disposable {

    private final Array effects = new Array(8);

    /**
     * Cleared once the sprites come from an atlas, whose owner disposes its textures.
     */
    private boolean ownsTexture = true;

    /**
     * Returns the live array, not a copy.
     */
    public Array getEffects() {
        return effects;
    }

    /**
     * Returns the effect with the specified name, or null if there is none.
     */
    public Actor findEffect(String name) {
        for (int i = 0, n = effects.size; i < n; i++) {
            Actor effect = (Actor) effects.get(i);
            if (effect.getName().equals(name)) {
                return effect;
            }
        }
        return null;
    }

    /**
     * Loads the effects from the specified file.
     */
    public void load(FileHandle file) {
        // Each entry is what Actor reads, one skipped line and the image path line. Two more lines
        // are then consumed, and loading stops when either is missing. At least one Actor is
        // constructed even for an empty stream. effects is cleared first, so a failed load leaves
        // a partial list.
        InputStream input = file.read();
        effects.clear();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(input), 512);
            do {
                Actor effect = new Actor(reader);
                reader.readLine(); // Skip blank line.
                effect.setImagePath(reader.readLine());

                effects.add(effect);
            } while (reader.readLine() != null && reader.readLine() != null);
        } catch (IOException ex) {
            // IOException is rethrown unchecked with the file name. Errors while closing are
            // ignored.
            throw new GdxRuntimeException("Error loading effect: " + file, ex);
        } finally {
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
        }
    }

    /**
     * Loads the effects from the file and sets their sprites from the atlas.
     */
    public void loadWithAtlas(FileHandle effectFile, TextureAtlas atlas) {
        // The load must come first, since attaching reads each effect's image path.
        load(effectFile);
        attachSprites(atlas);
    }

    public void attachSprites(TextureAtlas atlas) {
        ownsTexture = false;
        for (int i = 0, n = effects.size; i < n; i++) {
            Actor effect = (Actor) effects.get(i);
            String imagePath = effect.getImagePath();
            if (imagePath == null)
                continue;
            // The atlas name is the file name of the path, with backslashes taken as separators
            // and the extension dropped: "fx\\spark.png" becomes "spark". Effects without a path
            // are skipped, and a name missing from the atlas throws.
            String imageName = new File(imagePath.replace('\\', '/')).getName();
            int lastDotIndex = imageName.lastIndexOf('.');
            if (lastDotIndex != -1) {
                imageName = imageName.substring(0, lastDotIndex);
            }
            Sprite region = atlas.createSprite(imageName);
            if (region == null)
                throw new IllegalArgumentException("SpriteSheet missing image: " + imageName);
            effect.setSprite(region);
        }
    }

    /**
     * Disposes each sprite's texture, so every effect must have a sprite; does nothing when the
     * sprites came from an atlas.
     */
    public void dispose() {
        if (!ownsTexture) return;
        for (int i = 0, n = effects.size; i < n; i++) {
            Actor effect = (Actor) effects.get(i);
            effect.getSprite().getTexture().dispose();
        }
    }
}

/*
 * Textured grid mesh whose vertices can be pulled toward an origin point and let go again, driven
 * by a tweened time. init builds the grid from width, height, offset and the column and row
 * counts, keeping rest positions apart from the uploaded vertices; launch and fall set origin and
 * distance, then tween time in opposite directions. The tween writes time through setTime, which
 * only marks the mesh dirty, and render recomputes vertices only when dirty. init and loadTexture
 * must both run before render.
 */
package com.valvirex.game.beans.effect;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Elastic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Disposable;
import com.valvirex.game.beans.manager.Assets;
import com.valvirex.game.beans.manager.AnimationManager;

public class WaveMesh implements Disposable {

    /**
     * vertices holds five floats per grid point (x, y, z, u, v) in row-major order; positions
     * holds the rest x, y, z, three per point.
     */
    protected float[] vertices, positions;
    protected short[] indices;
    protected int columns, rows, vertexCount;
    protected float width, height, offsetX, offsetY, distance;

    protected Mesh mesh;
    protected Texture texture;
    protected boolean dirty, initialized;

    protected float time;
    protected TweenCallback callback;
    protected Vector3 origin;

    public WaveMesh(float width, float height, int columns, int rows) {
        offsetX = offsetY = 0;
        initialized = false;

        this.width = width;
        this.height = height;
        this.columns = columns;
        this.rows = rows;

        vertexCount = columns * rows;
        vertices = new float[vertexCount * 5];
        positions = new float[vertexCount * 3];
        indices = new short[(columns - 1) * (rows - 1) * 2 * 3];
        dirty = false;
    }

    private float computeDistance(Vector3 origin) {
        // Per axis, picks the edge on the far side of origin (origin in the left half or beyond
        // the left edge gives the right edge), or origin's own coordinate at the exact middle. For
        // width 100, height 50 at offset 0 and origin (10, 10), that is (100, 50), about 98.5
        // away, so distance is about 197.
        float x = origin.x <= offsetX ? offsetX + width : (origin.x >= offsetX + width ? offsetX : ((origin.x > offsetX && origin.x < offsetX + width / 2) ? offsetX + width
                : ((origin.x > offsetX + width / 2) ? offsetX : origin.x)));
        float y = origin.y <= offsetY ? offsetY + height : (origin.y >= offsetY + height ? offsetY : ((origin.y > offsetY && origin.y < offsetY + height / 2) ? offsetY + height
                : ((origin.y > offsetY + height / 2) ? offsetY : origin.y)));
        Vector3 trick = new Vector3(x, y, 0);

        return origin.dst(trick) * 2;
    }

    void setTime(float y) {
        dirty = true;
        time = y;
    }

    private void updateVertices() {
        float dst, a, vx;
        Vector3 p = new Vector3();
        for (int i = 0, v = 0, dst_x = 0; dst_x < vertexCount; dst_x++) {
            p.set(positions[i], positions[i + 1], positions[i + 2]);
            // Each vertex reaches origin exactly at time dst: origin (0, 0), distance 200 and a
            // vertex at (60, 80) give dst 0.5, vx -120 and a -640, so at time 0.5 x is 0 and y is
            // 80 - 80 = 0.
            dst = origin.dst(p) / distance;
            a = ((origin.y - p.y) * 2) / (dst * dst);
            vx = (origin.x - p.x) / dst;

            p.x = p.x + vx * time;
            p.y = p.y + 0.5f * a * time * time;

            // Clamps keep vertices from passing origin once their time is reached, or while
            // elastic easing overshoots.
            if (p.x > origin.x && vx > 0) {
                p.x = origin.x;
            }
            if (p.x < origin.x && vx < 0) {
                p.x = origin.x;
            }

            if (p.y < origin.y && a < 0) {
                p.y = origin.y;
            }
            if (p.y > origin.y && a > 0) {
                p.y = origin.y;
            }

            // Only x and y change; z and texture coordinates keep their init values.
            vertices[v] = p.x;
            vertices[v + 1] = p.y;

            i += 3;
            v += 5;
        }

        mesh.setVertices(vertices);
        dirty = false;
    }

    public void render() {
        Gdx.gl.glEnable(GL10.GL_TEXTURE_2D);
        if (dirty) {
            updateVertices();
        }

        Gdx.gl10.glEnable(GL10.GL_BLEND);
        texture.bind();
        mesh.render(GL10.GL_TRIANGLES, 0, indices.length);
        Gdx.gl.glDisable(GL10.GL_BLEND);
        Gdx.gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    public void setOffset(float x, float y) {
        float dx = x - offsetX;
        float dy = y - offsetY;
        // Before init only the offset is stored, and init then lays the grid out from it; after
        // init both arrays shift by the delta, which also overwrites any current wave displacement
        // until the next dirty update.
        if (x == offsetX && y == offsetY) {
            return;
        } else {
            offsetX = x;
            offsetY = y;
            if (!initialized) {
                return;
            }
        }
        for (int index = 0; index < vertexCount; index++) {
            vertices[index * 5] = positions[index * 3] += dx;
            vertices[index * 5 + 1] = positions[index * 3 + 1] += dy;
        }
        mesh.setVertices(vertices);
    }

    public void setCallback(TweenCallback callback) {
        this.callback = callback;
    }

    /**
     * origin is kept by reference, so later changes to the caller's vector move the wave. time
     * starts at 0, the rest grid, and 1 is the target. fall runs the other way.
     */
    public void launch(Vector3 origin, float duration) {
        this.origin = origin;
        distance = computeDistance(origin);
        dirty = true;
        time = 0;
        Tween tween = Tween.to(this, 0, duration);
        tween.target(1f);
        tween.setCallback(callback);
        tween.ease(Elastic.INOUT);
        tween.start(AnimationManager.getInstance().getTicker());
    }

    public void loadTexture(String filename) {
        texture = Assets.loadTexture(filename);
    }

    public void init() {
        // attribute usages: position and texture coordinates
        mesh = new Mesh(true, vertices.length, indices.length, new VertexAttribute(Usage.Position, 3, "a_position"), new VertexAttribute(Usage.TextureCoordinates, 2, "a_texCoords1"));

        // Needs columns and rows of at least 2, and vertexCount must fit the short indices.
        final float worldUnitsPerVertexX = width / (columns - 1);
        final float worldUnitsPerVertexY = height / (rows - 1);

        final float u = 1.0f / (columns - 1);
        final float v = 1.0f / (rows - 1);

        for (int y = 0; y < rows; y++) {
            final int offset = y * columns * 5;
            for (int x = 0; x < columns; x++) {
                vertices[offset + x * 5] = offsetX + (x * worldUnitsPerVertexX);
                vertices[offset + x * 5 + 1] = offsetY + (y * worldUnitsPerVertexY);
                vertices[offset + x * 5 + 2] = 0;

                vertices[offset + x * 5 + 3] = x * u;
                // Texture v is flipped so row 0, at offsetY, samples v = 1; with 3 columns, u runs
                // 0, 0.5, 1.
                vertices[offset + x * 5 + 4] = 1 - y * v;
            }
        }

        for (int i = 0, v1 = 0; i < vertexCount; i++, v1 += 5) {
            positions[i * 3] = vertices[v1];
            positions[i * 3 + 1] = vertices[v1 + 1];
            positions[i * 3 + 2] = vertices[v1 + 2];
        }

        int i = 0;
        for (int row = 0; row < rows - 1; row++) {
            int r = row * columns;
            for (int col = 0; col < columns - 1; col++) {
                // Two triangles per cell: with 3 columns, cell (0, 0) gives (0, 1, 4) and (0, 4,
                // 3).
                indices[i++] = (short) (r + col);
                indices[i++] = (short) (r + col + 1);
                indices[i++] = (short) (r + col + columns + 1);
                indices[i++] = (short) (r + col);
                indices[i++] = (short) (r + col + columns + 1);
                indices[i++] = (short) (r + col + columns);
            }
        }

        mesh.setVertices(vertices);
        mesh.setIndices(indices);
        initialized = true;
    }

    /**
     * Starts from time 1, the collapsed state, with 0 as the target.
     */
    public void fall(Vector3 origin, float duration) {
        this.origin = origin;
        distance = computeDistance(origin);
        dirty = true;
        time = 1;
        Tween tween = Tween.to(this, 0, duration);
        tween.target(0f);
        tween.setCallback(callback);
        // Unlike launch, eases with Back.OUT, which overshoots past 0 before settling.
        tween.ease(Back.OUT);
        tween.start(AnimationManager.getInstance().getTicker());
    }

    @Override
    public void dispose() {
        mesh.dispose();
    }

}

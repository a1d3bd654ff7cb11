/*
 * Draws a textured ribbon behind one touch: points from addPoint for the active trail id go into a
 * Trail, and render re-uploads its vertices when it reports a change and draws triangles over the
 * pairs of vertices it produces. The index pattern is built once for up to 11 quads, and render
 * limits drawing to the count the current points need. setTrailId starts a new trail and restores
 * the shared texture.
 */
package com.valvirex.game.beans.effect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.utils.Disposable;
import com.valvirex.game.beans.manager.Assets;
import com.valvirex.game.beans.manager.Trail;

import java.nio.Buffer;

/** A textured trail mesh built from the points added for the current trail id. */
public class KnifeTrail implements Disposable {

    private int trailId;
    private float[] point = new float[3];
    private short[] indices;
    private int indexCount;

    private Trail trail = new Trail(12);
    private Mesh mesh;
    private Texture texture;
    /**
     * Loaded once and shared by every instance; dispose releases only the mesh.
     */
    private static Texture defaultTexture = null;

    public KnifeTrail() {
        indices = new short[66];
        if (defaultTexture == null) {
            defaultTexture = Assets.loadTexture("knife.png");
        }
        texture = defaultTexture;
        buildMesh();
    }

    private int indexCountFor(int numPoints) {
        // Each quad needs four points and each point past the second adds a triangle: 4 points
        // give 6 indices, 12 give 30.
        if (numPoints < 4) {
            return 0;
        } else {
            return (numPoints - 2) * 3;
        }
    }

    private void buildMesh() {
        // attribute usages: position and texture coordinates
        mesh = new Mesh(true, 72, indices.length, new VertexAttribute(Usage.Position, 3, "a_position"), new VertexAttribute(Usage.TextureCoordinates, 2, "a_texCoord"));
        mesh.setVertices(trail.getVertices());
        int k = 0;
        for (int i = 0; i < 11; i++) {
            // Quad i joins vertices 2i, 2i+1 and the next pair as two triangles: for i = 0, (0, 1,
            // 3) and (0, 3, 2).
            indices[k++] = (short) (2 * i);
            indices[k++] = (short) (2 * i + 1);
            indices[k++] = (short) (2 * (i + 1) + 1);
            indices[k++] = (short) (2 * i);
            indices[k++] = (short) (2 * (i + 1) + 1);
            indices[k++] = (short) (2 * (i + 1));
        }
        mesh.setIndices(indices);
    }

    public void render() {
        if (trail.update()) {
            // Rebuild the mesh and update indexCount
            mesh.setVertices(trail.getVertices(), 0, trail.getVertexCount());
            indexCount = indexCountFor(trail.getPointCount());
            ((Buffer) mesh.getIndicesBuffer()).position(0);
            ((Buffer) mesh.getIndicesBuffer()).limit(indexCount);
        }

        Gdx.gl.glEnable(GL10.GL_TEXTURE_2D);
        Gdx.gl.glEnable(GL10.GL_BLEND);
        texture.bind();
        mesh.render(GL10.GL_TRIANGLES, 0, indexCount);
        Gdx.gl.glDisable(GL10.GL_BLEND);
        Gdx.gl.glDisable(GL10.GL_TEXTURE_2D);

    }

    public void setTrailId(int trailId) {
        trail.clear();
        this.trailId = trailId;
        this.texture = defaultTexture;
    }

    public void addPoint(int id, float x, float y) {
        // Points from any other id are dropped; z stays 0 because only x and y are written to the
        // reused array.
        if (id == this.trailId) {
            point[0] = x;
            point[1] = y;
            trail.addPoints(point);
        }
    }

    /** Changes the texture for this trail instance.
     *
     * @param texture */
    public void setTexture(Texture texture) {
        this.texture = texture;
    }

    @Override
    public void dispose() {
        mesh.dispose();
    }

}

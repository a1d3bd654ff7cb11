/*
 * Tween accessor that moves a holder's camera in three dimensions and keeps the extra view
 * matrices in step; the tween type is ignored.
 */
package com.valvirex.game.beans.screen;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class CameraPositionAccessor implements TweenAccessor<CameraHolder>{
    @Override
    public int getValues(CameraHolder holder, int tweenType, float[] values) {
        int count = 0;
        Vector3 position = holder.getCameraPosition();
        // Writes the view translation into the holder's cached position vector, which setValues
        // later compares against.
        holder.getCamera().view.getTranslation(position);
        values[count++] = position.x;
        values[count++] = position.y;
        values[count++] = position.z;
        return count;
    }

    @Override
    public void setValues(CameraHolder holder, int tweenType, float[] values) {
        Vector3 position = holder.getCameraPosition();
        // Moves the camera by cached minus new: with cached x 10 and new x 12, the camera is
        // translated by -2 on x.
        holder.getCamera().translate(position.x - values[0], position.y - values[1], position.z - values[2]);
        position.x = values[0];
        position.y = values[1];
        position.z = values[2];
        holder.getCamera().update();
        Matrix4[] transforms = holder.getTransforms();
        if(transforms != null) {
            for(int i = 0; i < transforms.length; ++i) {
                transforms[i].set(holder.getCamera().view);
            }
        }

    }
}

/*
 * Gives access to a camera, the transform matrices drawn with it, and a camera position vector.
 */
package com.valvirex.game.beans.screen;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * 包含使用相机的对象
 */
public interface CameraHolder {

    Camera getCamera();

    Matrix4[] getTransforms();

    Vector3 getCameraPosition();
}

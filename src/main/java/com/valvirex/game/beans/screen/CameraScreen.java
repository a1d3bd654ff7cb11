/*
 * A libGDX Screen that also holds a camera and can animate that camera toward a direction.
 */
package com.valvirex.game.beans.screen;

import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.Screen;

/**
 * 带滚动效果的Screen
 */
public interface CameraScreen extends Screen, CameraHolder {
	void moveCamera(Direction current, TurnDirection dir, TweenCallback callback);
}

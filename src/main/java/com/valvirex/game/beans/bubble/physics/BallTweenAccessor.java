/*
 * Reads and writes the sprite values behind the numeric tween types used by Ball: 1 is position, 2
 * and 8 are scale, and 10 is scale plus rotation.
 */
package com.valvirex.game.beans.bubble.physics;

import aurelienribon.tweenengine.TweenAccessor;
public class BallTweenAccessor implements TweenAccessor<Ball>{
    @Override
    public int getValues(Ball ball, int tweenType, float[] returnValues) {
        // Returns how many slots were filled; an unknown type fills none and returns 0.
        int returnVal = 0;
        switch(tweenType) {
            case 1:
                returnValues[0] = ball.sprite.getX();
                returnValues[1] = ball.sprite.getY();
                returnVal = 2;
                break;
            case 2:
                returnValues[0] = ball.sprite.getScaleX();
                returnVal = 1;
                break;
            case 8:
                returnValues[0] = ball.sprite.getScaleX();
                returnVal = 1;
                break;
            case 10:
                // Two values, so the targets (0, 360) of a type 10 tween shrink the scale to 0
                // while turning the sprite to 360 degrees.
                returnValues[0] = ball.sprite.getScaleX();
                returnValues[1] = ball.sprite.getRotation();
                returnVal = 2;
        }

        return returnVal;
    }

    @Override
    public void setValues(Ball ball, int tweenType, float[] newValues) {
        switch(tweenType) {
            case 1:
                ball.sprite.setPosition(newValues[0], newValues[1]);
                break;
            case 2:
                ball.sprite.setScale(newValues[0]);
                break;
            case 8:
                ball.sprite.setScale(newValues[0]);
                break;
            case 10:
                ball.sprite.setScale(newValues[0]);
                ball.sprite.setRotation(newValues[1]);
        }

    }
}

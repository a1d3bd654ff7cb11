/*
 * Wave-mesh popup that falls in from a given point and launches away to a fixed or random corner.
 * One static state, shared by every instance and by PopupAnimationListener, gates the calls: pop
 * works only from HIDE, pull only from VISIBLE, and the listener moves the animating states on
 * when a tween completes. init must run before pop or pull, because it installs the callback and
 * creates the two target vectors.
 */
package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.valvirex.game.beans.effect.WaveMesh;

import java.util.Random;

public class ScorePopup {
    /**
     * Static, so all popups share one state.
     */
    static PanelState state = PanelState.HIDE;

    private static Random random = new Random();

    private TweenCallback animationListener = new PopupAnimationListener(this);

    private Vector2 origin;
    private WaveMesh animator;

    private OriginMode popMode = OriginMode.RANDOM;
    private Vector3 popPosition;

    private OriginMode pullMode = OriginMode.RANDOM;
    private Vector3 pullPosition;

    StateListener listener;

    public ScorePopup(Vector2 viewSize, float offsetX, float offsetY,
            float maxWidth, float maxHeight) {
        origin = viewSize;
        animator = new WaveMesh(maxWidth, maxHeight, 8, 6);
        animator.setOffset(offsetX, offsetY);
    }

    private void chooseStartPoint(Vector3 target) {
        // nextInt(3) yields 0 to 2, so the default case never runs; with a view size of 800 by
        // 480, the corners are (800,0), (800,480) and (0,480).
        switch (random.nextInt(3)) {
        case 0:
            target.set(origin.x, 0, 0);
            break;
        case 1:
            target.set(origin.x, origin.y, 0);
            break;
        case 2:
            target.set(0, origin.y, 0);
            break;
        default:
            break;
        }
    }

    public void init() {
        animator.setCallback(animationListener);
        animator.init();

        // 设置弹起和缩回的模式.
        if (popPosition != null) {
            popMode = OriginMode.FIXED;
        } else {
            popPosition = new Vector3();
        }

        if (pullPosition != null) {
            pullMode = OriginMode.FIXED;
        } else {
            pullPosition = new Vector3();
        }
    }

    public void pop(Vector2 start) {
        if (state == PanelState.HIDE) {
            // pop always uses the given start, whatever popMode holds.
            popPosition.set(start.x, start.y, 0);
            animator.fall(popPosition, 1);
            state = PanelState.POP_ANIMING;
        }
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }
    
    public void loadTexture(String name) {
        animator.loadTexture(name);
    }

    public void pull() {
        if (state == PanelState.VISIBLE) {
            if (pullMode == OriginMode.FIXED) {
                animator.launch(pullPosition, 1);
            } else {
                // 随机选取缩回的位置.
                chooseStartPoint(pullPosition);
                animator.launch(pullPosition, 1);
            }
            state = PanelState.PULL_ANIMING;
        }
    }

    public void render() {
        // Nothing renders while hidden.
        if (state != PanelState.HIDE) {
            animator.render();
        }
    }
}

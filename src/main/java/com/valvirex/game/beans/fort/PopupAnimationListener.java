/*
 * Tween callback that finishes ScorePopup transitions: on COMPLETE it moves the shared static
 * state from PULL_ANIMING to HIDE or from POP_ANIMING to VISIBLE, then tells the popup's listener,
 * if one is set. Other event types, and completions that arrive in a settled state, change
 * nothing.
 */
package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
class PopupAnimationListener implements TweenCallback {

    final ScorePopup popup;

    PopupAnimationListener(ScorePopup bag) {
        popup = bag;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // COMPLETE: 动画完成事件.
        if (type == TweenCallback.COMPLETE) {
            if (ScorePopup.state == PanelState.PULL_ANIMING) {
                ScorePopup.state = PanelState.HIDE;
                if (popup.listener != null) {
                    popup.listener.onStateChanged(ScorePopup.state);
                }
            } else if (ScorePopup.state == PanelState.POP_ANIMING) {
                ScorePopup.state = PanelState.VISIBLE;
                if (popup.listener != null) {
                    popup.listener.onStateChanged(ScorePopup.state);
                }
            }
        }
    }
}

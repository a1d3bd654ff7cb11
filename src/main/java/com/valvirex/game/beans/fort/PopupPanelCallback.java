package com.valvirex.game.beans.fort;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
class PopupPanelCallback implements TweenCallback {
	final PopupPanel owner;

	PopupPanelCallback(PopupPanel popupPanel) {
		owner = popupPanel;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		// Reacts only to COMPLETE. A panel in SHOWING keeps its state, and one already in HIDE
		// notifies the listener again. onStateSettled runs after the listener.
		if (type == TweenCallback.COMPLETE) {
			if (owner.state == PanelState2.POPING) {
				owner.state = PanelState2.SHOWING;
			} else if (owner.state == PanelState2.PULLING) {
				owner.state = PanelState2.HIDE;
			}
			if (owner.state == PanelState2.HIDE) {
				if (null != owner.listener) {
					owner.listener.onStateChanged(owner, owner.state);
				}
			}
			owner.onStateSettled();
		}
	}
}

/*
 * Stand-in for the AdsMogo ad SDK (not served anywhere): the banner's listener.
 */
package com.adsmogo.controller.listener;

import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;

public interface AdsMogoListener {

	void onCloseMogoDialog();

	boolean onCloseAd();

	void onClickAd(String adName);

	void onRequestAd(String adName);

	void onReceiveAd(ViewGroup view, String adName);

	void onFailedReceiveAd();

	Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum platform);

	void onRealClickAd();
}

/*
 * Stand-in for the AdsMogo ad SDK (not served anywhere): an interstitial that is always ready and
 * counts how often it was shown; a show tells the listener it succeeded.
 */
package com.adsmogo.interstitial;

import android.content.Context;

public class AdsMogoInterstitial {

	/** How many interstitials were shown since the start. */
	public static int shown;

	private final String appKey;
	private AdsMogoInterstitialListener listener;

	public AdsMogoInterstitial(Context context, String appKey, boolean manualRefresh) {
		this.appKey = appKey;
	}

	public void setAdsMogoInterstitialListener(AdsMogoInterstitialListener listener) {
		this.listener = listener;
	}

	public boolean getInterstitialAdStart() {
		return true;
	}

	public void showInterstitialAD() {
		shown++;
		if (listener != null) {
			listener.onInterstitialSucceed(appKey);
		}
	}
}

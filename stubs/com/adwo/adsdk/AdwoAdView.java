/*
 * Stand-in for the Adwo ad SDK (not served anywhere): keeps whether banners match the screen width.
 */
package com.adwo.adsdk;

public class AdwoAdView {

	static boolean bannerMatchScreenWidth;

	public static void setBannerMatchScreenWidth(boolean match) {
		bannerMatchScreenWidth = match;
	}
}

/*
 * Stand-in for the AdsMogo ad SDK's Adwo adapter (not served anywhere): keeps the display type.
 */
package com.adsmogo.adapters.sdk;

public class AdwoAdapter {

	public enum ADWODesireAdTYPE {
		ADWO_FS_TYPE_APP_FUN
	}

	static ADWODesireAdTYPE displayerType;

	public static void setAdwoDisplayerType(ADWODesireAdTYPE type) {
		displayerType = type;
	}
}

/*
 * Stand-in for the Umeng analytics SDK (not served anywhere): it keeps which activity is in the
 * foreground, as the session that the real agent would report.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	/** The activity whose session runs, or null between sessions. */
	public static Context current;

	public static void onResume(Context context) {
		current = context;
	}

	public static void onPause(Context context) {
		if (current == context) {
			current = null;
		}
	}
}

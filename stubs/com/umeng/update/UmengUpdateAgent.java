/*
 * Stand-in for the Umeng update SDK (not served anywhere): there is no update server to ask, so
 * no update is ever offered.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void update(Context context) {
	}
}

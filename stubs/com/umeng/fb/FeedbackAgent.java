/*
 * Stand-in for the Umeng feedback SDK (not served anywhere): opens the feedback screen by its
 * intent action.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {

	public static final String ACTION_FEEDBACK = "com.umeng.fb.FEEDBACK";

	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void startFeedbackActivity() {
		context.startActivity(new Intent(ACTION_FEEDBACK));
	}
}

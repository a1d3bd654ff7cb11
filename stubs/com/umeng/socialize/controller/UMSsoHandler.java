/*
 * Stand-in for the Umeng share SDK (not served anywhere): a platform's single sign-on.
 */
package com.umeng.socialize.controller;

import android.content.Intent;

public interface UMSsoHandler {

	void authorizeCallBack(int requestCode, int resultCode, Intent data);
}

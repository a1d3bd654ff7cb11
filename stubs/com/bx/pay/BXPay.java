/*
 * Stand-in for the BXPay billing SDK (not served anywhere). It takes no payment: every pay answers
 * "fail", with the pay code and the developer's private data, as an unpaid account would.
 */
package com.bx.pay;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BXPay {

	public interface PayCallback {
		void pay(Map<String, String> resultInfo);
	}

	private static boolean paid = false;

	private Map<String, String> devPrivate = new HashMap<String, String>();

	public BXPay(Context context) {
	}

	public void setDevPrivate(Map<String, String> devPrivate) {
		this.devPrivate = devPrivate;
	}

	public void pay(String payCode, PayCallback callback) {
		Map<String, String> result = new HashMap<String, String>(devPrivate);
		result.put("payCode", payCode);
		result.put("result", paid ? "success" : "fail");
		callback.pay(result);
	}
}

/*
 * Sells in-game items through the BXPay SDK using one shared instance. buyPurchaseItem posts to
 * the Handler given in init, so init must run first. On that thread a BXPay is created once and
 * reused, the item type is mapped to a pay code, and payment starts with that code also stored in
 * the dev-private map. The SDK callback maps the outcome to one of three native methods, and a
 * failure also shows a dialog with the raw result map.
 */
package com.valvirex.game.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;

import com.bx.pay.BXPay;

import java.util.HashMap;
import java.util.Map;

public class PurchaseControl {
	public static final int PT_NULL = 0;
	public static final int PT_DIAMOND_1 = 1;
	public static final int PT_DIAMOND_2 = 2;
	public static final int PT_DIAMOND_3 = 3;
	public static final int PT_DIAMOND_4 = 4;
	public static final int PT_DIAMOND_5 = 5;
	public static final int PT_REMOVE_ADS = 7;

	private static PurchaseControl s_Control = null;
	public static PurchaseControl sharePurchaseControl(){
		if (s_Control == null) s_Control  = new PurchaseControl();
		return s_Control;
	}
	
	private Handler mHandler = null;
	private Activity mActivity = null;
	
	private BXPay mBxPay = null;
	public void init(Activity activity, Handler handler){
		mActivity = activity;
		mHandler = handler;
	}

	/**
	 * Unknown types, including PT_NULL and the undefined value 6, yield null. PT_REMOVE_ADS is 7
	 * but maps to code "0006".
	 */
	private String getPayCode(int type){
		String code = null;
		switch(type)
		{
		case PT_DIAMOND_1:
			code = "0001";
			break;
		case PT_DIAMOND_2:
			code = "0002";
			break;
		case PT_DIAMOND_3:
			code = "0003";
			break;
		case PT_DIAMOND_4:
			code = "0004";
			break;
		case PT_DIAMOND_5:
			code = "0005";
			break;
		case PT_REMOVE_ADS:
			code = "0006";
			break;
		}
		
		return code;
	}
	
	/**
	 * This is the inverse of getPayCode: "0006" gives PT_REMOVE_ADS (7), and null or any unmatched
	 * code gives PT_NULL (0).
	 */
	private int getPurchaseTypeByPayCode(String code){
		if (code!=null){
			if (code.equals("0001")) return PT_DIAMOND_1;
			if (code.equals("0002")) return PT_DIAMOND_2;
			if (code.equals("0003")) return PT_DIAMOND_3;
			if (code.equals("0004")) return PT_DIAMOND_4;
			if (code.equals("0005")) return PT_DIAMOND_5;
			if (code.equals("0006")) return PT_REMOVE_ADS;								
		}
		return PT_NULL;
	}
		
	public void onBuyPurchaseItem(final int type){
		mHandler.post(new Runnable(){

			@Override
			public void run() {
				if (mBxPay == null){
					mBxPay = new BXPay(mActivity);
				}
				final String payCode = getPayCode(type);
				// A type with no pay code never reaches the SDK and is reported to native code as
				// a cancel.
				if (payCode!=null){			
					Map<String, String> devPrivate = new HashMap<String, String>();  
			        devPrivate.put("payCode", payCode);  
			        mBxPay.setDevPrivate(devPrivate);
					mBxPay.pay(payCode, new BXPay.PayCallback() {							
						@Override
						public void pay(Map<String, String> resultInfo) {
							String result = resultInfo.get("result");	
							// A "pass" result is treated like "success". The item type is taken
							// from the "payCode" entry of the result map, not from the captured
							// type argument, so a missing entry reports PT_NULL.
							if(result.equals("success") || result.equals("pass")){
								String p = resultInfo.get("payCode");
								int t = getPurchaseTypeByPayCode(p);								
								onPurchaseSuccess(t);
							}else if(result.equals("cancel")){
								onPurchaseCancel();
							}
							else{
								onPurchaseFailed();
								AlertDialog.Builder b = new AlertDialog.Builder(mActivity)
					            	.setTitle("支付状态").setMessage(resultInfo.toString());
					            b.setPositiveButton("确定", null);
					            b.show();
							}							
						}	


					   });
				}
				else{
					onPurchaseCancel();
				}
			}
		});
	}
	
	public static void buyPurchaseItem(int type){
		sharePurchaseControl().onBuyPurchaseItem(type);
	}

	native public void onPurchaseSuccess(int type);
	native public void onPurchaseCancel();
	native public void onPurchaseFailed();
	

}

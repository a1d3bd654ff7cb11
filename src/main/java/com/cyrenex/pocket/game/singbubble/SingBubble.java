/*
 * Hosts the game as a Cocos2d-x activity and wires the Java platform helpers around it. onCreate
 * adds a full-screen overlay layout, initialises the ad, social and purchase singletons with one
 * shared Handler, and then gives the overlay to the ad helper for interstitials. The other
 * lifecycle callbacks forward to analytics and to the social helper, whose single-sign-on flow
 * depends on onActivityResult being passed through.
 */
package com.cyrenex.pocket.game.singbubble;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valvirex.game.platform.AdsControl;
import com.valvirex.game.platform.PurchaseControl;
import com.valvirex.game.platform.SocialControl;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SingBubble extends Cocos2dxActivity{	
	private RelativeLayout mAdLayout = null;
	private AdsControl mAdsControl = null;
	private SocialControl mSocialControl = null;
	/**
	 * This Handler is created while the activity is constructed, so it posts to the main thread.
	 * All three helpers receive this same instance and use it to run their view and SDK work on
	 * that thread.
	 */
	private Handler mHandler = new Handler();
	private PurchaseControl mPurchaseControl = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UmengUpdateAgent.update(this);
		mAdLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams parentLayputParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		// The value -1 is RelativeLayout.TRUE, which turns on centring within the parent.
		parentLayputParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
		addContentView(mAdLayout, parentLayputParams);
		mAdsControl = AdsControl.getInstance();
		mSocialControl = SocialControl.getInstance();
		mPurchaseControl = PurchaseControl.sharePurchaseControl();
		AdsControl.getInstance().init(this, mHandler);
		SocialControl.getInstance().init(this, mHandler);
		mPurchaseControl.init(this, mHandler);
		
        //set full screen ad view
		mAdsControl.setFullScreenAdView(mAdLayout);
		
		mSocialControl.onCreate();
	}

    static {
        // Loads the native game library when the class is first initialised, before any native
        // method declared by the platform helpers can be called.
        System.loadLibrary("game");
    }
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		mAdsControl.destroy();
		mSocialControl.destroy();
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		mSocialControl.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		mSocialControl.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mSocialControl.onActivityResult(requestCode, resultCode, data);
	}
}

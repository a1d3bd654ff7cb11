/*
 * Manages banner and interstitial ads through one shared instance reached by static entry points.
 * init stores the activity and Handler and passes the package name to native safeCheck. Only if
 * native isNeedShowAds returns true does it create the hidden top banner and the interstitial;
 * native initControls runs either way. Each static show, hide or remove call forwards to the
 * instance, which posts the view work through the Handler. The overlay the activity sets with
 * setFullScreenAdView is returned to the interstitial SDK from onInterstitialGetView.
 */
package com.valvirex.game.platform;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.sdk.AdwoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.interstitial.AdsMogoInterstitial;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;
import com.adwo.adsdk.AdwoAdView;

public class AdsControl implements AdsMogoInterstitialListener {
	private static final String TAG = "#AdsControl#";
	/**
	 * This field is set only by getInstance, and every static entry point dereferences it, so
	 * getInstance followed by init must run first.
	 */
	private static AdsControl s_Control = null;	
	public static AdsControl getInstance(){
		if (s_Control==null) s_Control = new AdsControl();
		return s_Control;
	}
	
	private RelativeLayout mBannerAdView = null;
	private RelativeLayout mFullScreenAdView = null;
	private Handler mHandler = null;
	private Activity mContext = null;
	AdsMogoInterstitial mAdsInterstitial = null;
	AdsMogoLayout mAdsMogoLayout = null;
	private RelativeLayout.LayoutParams mLayoutParams = null;
	
	
	public void setBannerAdView(RelativeLayout view){
		mBannerAdView = view;
	}
	public void setFullScreenAdView(RelativeLayout view){
		mFullScreenAdView = view;
	}
	
	public void init(Activity context, Handler handler){		
		// Resetting to 0 lets the first interstitial after init pass the 20-second gap check,
		// since now minus 0 is far above 20000 ms.
		mPreAdClickTime = 0;
		
		mContext = context;
		mHandler = handler;
	    String pkgName = mContext.getPackageName();
	    s_Control.safeCheck(pkgName);

	    // When this returns false, mAdsMogoLayout and mAdsInterstitial stay null. The banner show,
	    // hide and remove calls and showFullScreenAds dereference them, so those calls require
	    // this branch to have run.
	    if (isNeedShowAds()){
	    	initBannerAds();
	    	initFullScreenAds();
	    	//set the adapt screen size:
			AdwoAdView.setBannerMatchScreenWidth(true);
			AdwoAdapter.setAdwoDisplayerType(AdwoAdapter.ADWODesireAdTYPE.ADWO_FS_TYPE_APP_FUN);	  
	    }
	    initControls();
	}
	
	//banner ads
	private void initBannerAds(){
		mAdsMogoLayout = new AdsMogoLayout(mContext, "YOUR_ADSMOGO_APP_KEY");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = 0;
        params.gravity = Gravity.TOP;
        mContext.addContentView(mAdsMogoLayout, params);
        mAdsMogoLayout.setVisibility(View.GONE);
	}
	
	//full screen ads
	private void initFullScreenAds(){
		mLayoutParams = new RelativeLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
		mAdsInterstitial = new AdsMogoInterstitial(mContext, "YOUR_ADSMOGO_APP_KEY", true);
		mAdsInterstitial.setAdsMogoInterstitialListener(this);
	}
	
	public void destroy(){
		
	}
	
	private void onShowBannerAds(){
		mHandler.post(new Runnable(){

			@Override
			public void run() {
				mAdsMogoLayout.setVisibility(View.VISIBLE);
			}
		});
	}
	
	private void onHideBannerAds(){
		mHandler.post(new Runnable(){

			@Override
			public void run() {
				mAdsMogoLayout.setVisibility(View.GONE);
			}
		});		
	}
	
	long mPreAdClickTime = 0;
	private void onShowFullScreenAds(){
		mHandler.post(new Runnable(){
			@Override
			public void run() {	
				// Shows an ad only when the SDK reports one is ready, and at most once per 20 s.
				// For example, a show at t=5000 ms records 5000; a request at 20000 ms gives a gap
				// of 15000 and is skipped, while one at 25001 ms gives 20001 and shows.
				if (mAdsInterstitial.getInterstitialAdStart()){
					
					// show at most one interstitial every 20 seconds
					long now = System.currentTimeMillis();
					if (now - mPreAdClickTime > 20 * 1000){
						mAdsInterstitial.showInterstitialAD();
						// The timestamp is stored only when an ad is actually shown, so skipped
						// requests do not extend the wait.
						mPreAdClickTime = now;
					}
				}else{
					//ads not ready yet
				}
			}
			});
	}
	
	private void onHideFullScreenAds(){
		mHandler.post(new Runnable(){
			@Override
			public void run() {				
			}
			});
	}
	
	private void onPrepareFullScreenAds(){
		mHandler.post(new Runnable(){
			@Override
			public void run() {
			}
		});
	}
	
	private void onRemoveAds(){		
		mHandler.post(new Runnable(){

			@Override
			public void run() {
				mAdsMogoLayout.setVisibility(View.GONE);
			}
		});		
	}

	public static void showBannerAds(){
		s_Control.onShowBannerAds();
	}
	
	public static void hideBannerAds(){
		s_Control.onHideBannerAds();
	}
	
	public static void prepareFullScreenAds(){
		s_Control.onPrepareFullScreenAds();
	}
	
	public static void showFullScreenAds(){
		s_Control.onShowFullScreenAds();
	}
	
	public static void hideFullScreenAds(){
		s_Control.onHideFullScreenAds();
	}
	
	public static void removeAds(){
		s_Control.onRemoveAds();
	}
	
	/**
	 * These are implemented in the native library the activity loads. SocialControl calls
	 * onGameRated after opening the store page.
	 */
	public native void onGameRated();
	public native void onAdClicked();
	public native void safeCheck(String pkgName);
	public native void initControls();
	public native boolean isNeedShowAds();
	
	//AdsMogoInterstitialListener
	@Override
	public void onInterstitialClickAd(String adName) {
		
	}

	@Override
	public boolean onInterstitialCloseAd() {
		return false;
	}

	@Override
	public int onInterstitialFailed() {
		return 0 ;
	}

	@Override
	public View onInterstitialGetView() {
		// Returns the overlay the activity registered through setFullScreenAdView, which is null
		// if it was never set.
		View mView = mFullScreenAdView ;
		//return this mView to mogo SDK for property on button
		return mView;
	}

	@Override
	public void onInterstitialReadyed(String adName) {
		
	}

	@Override
	public void onInterstitialRealClickAd(String adName) {
		//Real CLick Ad Callback Listener
	}

	@Override
	public void onInterstitialStartReady(String adName) {
		//The callback for Interstitial start ready the ad.
	}

	@Override
	public int onInterstitialSucceed(String adName) {
		return 0;
	}
}

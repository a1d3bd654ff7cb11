/*
 * Wraps feedback, store rating and image sharing behind one shared instance reached through static
 * methods. init stores the activity and Handler and obtains the share service, so it must run
 * before any other call. UI actions are posted through the Handler, and onActivityResult forwards
 * sign-on results to the share service.
 */
package com.valvirex.game.platform;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;

import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.media.UMImage;

public class SocialControl{
	final int RC_RESOLVE = 5000, RC_UNUSED = 5001;
	protected String mDebugTag = "SocialControl";
	protected boolean mDebugLog = false;
	private static SocialControl s_Control = null;
	public static SocialControl getInstance(){
		if (s_Control==null) s_Control = new SocialControl();
		return s_Control;
	}
	private Activity mActivity = null;

	private Handler mHandler = null;
	public void init(Activity c, Handler handler){
		mActivity = c;
		mHandler = handler;
		// The share service is fetched under a fixed descriptor key, and both shareToWeChat and
		// onActivityResult use this instance.
		mUmSocialService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	}
	public void onCreate(){}
	public void onStart(){}
	public void onStop(){}
	public void destroy() {}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only request codes that the share service has an SSO handler for are passed on; all
		// other results are ignored.
		UMSsoHandler ssoHandler = mUmSocialService.getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {			
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	private void onRateThisGame(){
		mHandler.post(new Runnable(){

			@Override
			public void run() {
				// Opens the store listing for the package id in this URI, then notifies native
				// code through AdsControl's onGameRated that the game was rated.
				Uri uri = Uri.parse("market://details?id=com.valvirex.game.beans");  
				Intent it = new Intent(Intent.ACTION_VIEW, uri);  
				mActivity.startActivity(it);
				AdsControl.getInstance().onGameRated();
			}
		});
	}
	
	public void onShowLeaderboard(int type){
	}
	
	public void onRequestFriendLeaderboard(int type, int timeSpan){
		
	}
	
	public void onSubmitBliteModeScore(int score){
		
	}
	
	public void onSubmitClassicModeScore(int score){
	}
	
	public int onGetLastRank(int score){
		return 0;
	}	
	
	public void onSubmitFeedback(){
		mHandler.post(new Runnable(){
			@Override
			public void run() {
				// A new feedback agent is built on each request and opens the feedback screen.
				FeedbackAgent agent = new FeedbackAgent(mActivity);
			    agent.startFeedbackActivity();
			}
		});
	}
	
	
	public void onShareToSocialPlatform(final String msg, final String picFullPath){	
		mHandler.post(new Runnable(){

			@Override
			public void run() {
				// Both arguments are captured as final so the posted runnable can use them later
				// on the Handler's thread.
				shareToWeChat(msg, picFullPath);
			}
		});			
	}
	
	
	native public void onFriendLeaderboardDataReveived(LeaderBoardInfoWrap[] infoWraps);
	native public void onFriendLeaderboardIconReveived(int[] data, int w, int h, int type);
	
	public static void rateThisGame(){
		s_Control.onRateThisGame();;
	}
	

	public static void quit(){		
	}
	
	public static void showLeaderboard(int type){
		s_Control.onShowLeaderboard(type);
	}
	
	public static void requestFriendLeaderboard(int type, int timeSpan){
		s_Control.onRequestFriendLeaderboard(type, timeSpan);
	}
	
	public static void submitBliteModeScore(int score){
		s_Control.onSubmitBliteModeScore(score);
	}
	
	public static void submitClassicModeScore(int score){
		s_Control.onSubmitClassicModeScore(score);
	}
	
	public static int getLastRank(int score){
		return s_Control.onGetLastRank(score);
	}		
	
	public static void submitFeedback(){
		s_Control.onSubmitFeedback();
	}
	
	public static void shareToSocialPlatform(final String msg, final String pic){
		s_Control.onShareToSocialPlatform(msg, pic);
	}
	
////////////////////////
	private UMSocialService mUmSocialService = null;

  	/**
  	 * 微信分享
  	 */
  	private void shareToWeChat(String msg, String picFullPath) {
  		// Configures both WeChat platforms with one app id and link, sets the message and an image
  		// decoded from picFullPath, and then opens the share panel. BitmapFactory.decodeFile
  		// returns null when the file is missing or cannot be decoded.
  		String appID = "YOUR_WECHAT_APP_ID";
  		String contentUrl = "http://www.myapp.com/appdetail/a/738011?g_f=990935";
  		mUmSocialService.getConfig().supportWXPlatform(mActivity, appID, contentUrl);
  		mUmSocialService.getConfig().supportWXCirclePlatform(mActivity, appID, contentUrl);
  		mUmSocialService.setShareContent(msg);
  		mUmSocialService.setShareMedia(new UMImage(mActivity, BitmapFactory.decodeFile(picFullPath)));
  		mUmSocialService.openShare(mActivity, false);
  	}
}

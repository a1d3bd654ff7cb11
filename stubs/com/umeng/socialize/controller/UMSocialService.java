/*
 * Stand-in for the Umeng share SDK (not served anywhere): keeps the platforms, the text and the
 * picture to share, and opens Android's share chooser, whose intent carries the text but no
 * picture. No platform signs on, so there is no single sign-on handler.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {

	public static class Config {

		/** The WeChat app ids and content links, one per platform. */
		public final List<String> platforms = new ArrayList<String>();

		public UMSsoHandler getSsoHandler(int requestCode) {
			return null;
		}

		public void supportWXPlatform(Activity activity, String appId, String contentUrl) {
			platforms.add("weixin:" + appId + " " + contentUrl);
		}

		public void supportWXCirclePlatform(Activity activity, String appId, String contentUrl) {
			platforms.add("weixin_circle:" + appId + " " + contentUrl);
		}
	}

	private final Config config = new Config();
	public UMImage shareMedia;
	private String shareContent;

	public Config getConfig() {
		return config;
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareMedia(UMImage media) {
		shareMedia = media;
	}

	public void openShare(Activity activity, boolean forceStatic) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("image/*");
		send.putExtra(Intent.EXTRA_TEXT, shareContent);
		activity.startActivity(Intent.createChooser(send, null));
	}
}

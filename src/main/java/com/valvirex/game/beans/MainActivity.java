/*
 * Records the display's pixel size, picks the asset mode from its width, and builds the game view
 * with a hidden ad banner over it. The other public methods are called by the game: banner and
 * interstitial calls are posted to the UI thread, and submitScore writes the best score into the
 * same preferences that GameStats reads. onCreate must run first, since it sets
 * GameConfig.activity, ScreenInfo and the banner.
 */
package com.valvirex.game.beans;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.interstitial.AdsMogoInterstitial;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * The launcher: starts the game and lays the ad banner over it.
 */
public class MainActivity extends AndroidApplication {

	private static final String ADS_KEY = "YOUR_ADSMOGO_APP_KEY";

	/**
	 * When a banner click last earned gold, in ms.
	 */
	long lastTimestamp;
	private AdsMogoLayout banner;
	private AdsMogoInterstitial interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameConfig.activity = this;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		ScreenInfo.widthPixels = metrics.widthPixels;
		ScreenInfo.heightPixels = metrics.heightPixels;
		// Width alone picks the mode: 800 px gives HD, 540 px gives NORMAL and 320 px gives LOW.
		if (metrics.widthPixels >= 720) {
			ScreenInfo.mode = DisplayMode.HD;
		} else if (metrics.widthPixels >= 480) {
			ScreenInfo.mode = DisplayMode.NORMAL;
		} else {
			ScreenInfo.mode = DisplayMode.LOW;
		}

		// The same instance is handed to the view below, and GameConfig lets other code reach it.
		GameConfig.gameListener = new GameListener();
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// ShotPool, KnifeTrail and WaveMesh draw through GL10.
		config.useGL20 = false;
		FrameLayout layout = new FrameLayout(this);
		layout.addView(initializeForView(GameConfig.gameListener, config));

		// The banner is added after the game view, so the FrameLayout draws it on top: full width,
		// pinned to the top, and GONE until showBanner.
		banner = new AdsMogoLayout(this, ADS_KEY);
		banner.setAdsMogoListener(new MogoAdListener(this));
		banner.setVisibility(View.GONE);
		layout.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
		setContentView(layout);
	}

	public void showBanner() {
		setBannerVisibility(View.VISIBLE);
	}

	public void hideBanner() {
		setBannerVisibility(View.GONE);
	}

	/**
	 * Android views may only be changed on the UI thread, so the change is posted there, and a
	 * caller on the game's render thread can use it.
	 */
	private void setBannerVisibility(final int visibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				banner.setVisibility(visibility);
			}
		});
	}

	public void showInterstitial() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The interstitial is built on the first request and reused after that.
				if (interstitial == null) {
					interstitial = new AdsMogoInterstitial(MainActivity.this, ADS_KEY, true);
				}
				interstitial.showInterstitialAD();
			}
		});
	}

	/**
	 * Keeps the best score, which GameStats reads when the next round starts.
	 */
	public void submitScore(int score) {
		// Only a higher score overwrites: with a best of 300, 250 changes nothing and 400 is
		// written and flushed. With no stored best the default is 0, so a score of 0 is never
		// written.
		Preferences preferences = GameStats.preferences();
		if (score > preferences.getInteger(GameStats.BEST, 0)) {
			preferences.putInteger(GameStats.BEST, score);
			preferences.flush();
		}
	}

	/**
	 * The quit dialog's yes.
	 */
	public void onStageStart() {
		finish();
	}
}

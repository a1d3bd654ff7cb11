/*
 * Starts SingBubble under Robolectric for each test and captures System.out, where the platform
 * controls print lines beginning "game: ". printed() idles the main looper first, so work posted
 * to the UI thread has printed and taken effect before a test asserts. The tests check the
 * controls through state the SDK classes expose, such as AdsMogoInterstitial.shown,
 * MobclickAgent.current and the share service's media. @After restores System.out and clears
 * BXPay's private paid flag by reflection, so a test that set it cannot make later purchases
 * succeed.
 */
package com.valvirex.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.adsmogo.interstitial.AdsMogoInterstitial;
import com.bx.pay.BXPay;
import com.bx.pay.PayActivity;
import com.cyrenex.pocket.game.singbubble.SingBubble;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.valvirex.game.beans.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * SingBubble and the platform controls on the native library "game", and
 * PayActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

	/**
	 * Gathers everything printed during a test. The PrintStream flushes automatically, so each
	 * println reaches this buffer at once.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream out;
	private ActivityController<SingBubble> controller;
	private Activity activity;

	@Before
	public void startSingBubble() {
		out = System.out;
		System.setOut(new PrintStream(printed, true));
		controller = Robolectric.buildActivity(SingBubble.class).setup();
		activity = controller.get();
	}

	@After
	public void restore() throws Exception {
		System.setOut(out);
		setPaid(false);
	}

	/**
	 * BXPay keeps paid in a private static field. While it is true, every pay answers
	 * result=success instead of fail.
	 */
	private static void setPaid(boolean paid) throws Exception {
		Field field = BXPay.class.getDeclaredField("paid");
		field.setAccessible(true);
		field.set(null, paid);
	}

	/**
	 * Idles the main looper before reading. Several tests call it only for that effect and ignore
	 * the text.
	 */
	private String printed() {
		shadowOf(Looper.getMainLooper()).idle();
		return printed.toString();
	}

	@Test
	public void singBubbleSetsUpAdsAndControlsAndPassesItsLifecycleOn() {
		AdsControl ads = AdsControl.getInstance();
		assertNotNull(ads.mAdsMogoLayout);
		assertNotNull(ads.mAdsInterstitial);
		assertTrue(printed().contains("game: safe check com.valvirex.game.beans"));
		assertTrue(printed().contains("game: controls ready"));
		// MobclickAgent.current follows the activity: pause clears it and resume sets it again,
		// which shows that SingBubble passes both calls on.
		assertSame(activity, MobclickAgent.current);
		controller.pause();
		assertNull(MobclickAgent.current);
		controller.resume();
		assertSame(activity, MobclickAgent.current);
		controller.pause().stop().destroy();
	}

	@Test
	public void theBannerShowsAndHidesAndInterstitialsComeAtMostEvery20Seconds() {
		View banner = AdsControl.getInstance().mAdsMogoLayout;
		// The visibility is checked after printed(), which runs any UI work still posted.
		// removeAds must hide a banner that was just shown.
		AdsControl.showBannerAds();
		printed();
		assertEquals(View.VISIBLE, banner.getVisibility());
		AdsControl.hideBannerAds();
		printed();
		assertEquals(View.GONE, banner.getVisibility());
		AdsControl.showBannerAds();
		AdsControl.removeAds();
		printed();
		assertEquals(View.GONE, banner.getVisibility());

		// Two calls in a row must raise the count by only one, because the second comes too soon
		// after the first.
		int shown = AdsMogoInterstitial.shown;
		AdsControl.showFullScreenAds();
		AdsControl.showFullScreenAds();
		printed();
		assertEquals(shown + 1, AdsMogoInterstitial.shown);
	}

	@Test
	public void socialControlRatesSendsFeedbackAndShares() throws Exception {
		SocialControl.rateThisGame();
		assertTrue(printed().contains("game: rated"));
		// Rating must open the market page for the game's package id.
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.valvirex.game.beans", market.getDataString());

		SocialControl.submitFeedback();
		printed();
		assertEquals(FeedbackAgent.ACTION_FEEDBACK, shadowOf(activity).getNextStartedActivity().getAction());

		// The bundled image is copied to a temporary file, because shareToSocialPlatform takes a
		// file path. Afterwards the share service must hold a bitmap, and the share chooser must
		// have started.
		File picture = File.createTempFile("share", ".png");
		Files.copy(Paths.get("src/main/assets/data/img/low/help.png"), picture.toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		SocialControl.shareToSocialPlatform("hello", picture.getPath());
		printed();
		assertNotNull(UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL).shareMedia.bitmap);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void aPurchaseFailsUnpaidSucceedsPaidAndAnUnknownTypeIsACancel() throws Exception {
		// Unpaid, the purchase prints a failure and shows an alert whose message contains the
		// result=fail that BXPay answered.
		PurchaseControl.buyPurchaseItem(PurchaseControl.PT_DIAMOND_2);
		assertTrue(printed().contains("game: purchase failed"));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("result=fail"));

		setPaid(true);
		PurchaseControl.buyPurchaseItem(PurchaseControl.PT_REMOVE_ADS);
		assertTrue(printed().contains("game: purchase success 7"));

		// Type 6 matches none of the purchase cases here, so it must be reported as a cancel.
		PurchaseControl.buyPurchaseItem(6);
		assertTrue(printed().contains("game: purchase cancel"));
	}

	@Test
	public void payActivitysButtonPaysCode0002AndPrintsTheResult() {
		// BXPay is unpaid here, so clicking the button must print a result code of fail.
		PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
		((Button) pay.findViewById(R.string.app_id)).performClick();
		assertTrue(printed().contains("返回代码是:fail"));
	}
}

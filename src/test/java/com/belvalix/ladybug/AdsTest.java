/*
 * Tests the ad banners, the analytics calls and the app catalog after launch. The stub ad views
 * fail every request from a posted runnable, so the fallback from one network to the next only
 * moves on while the main looper runs. The stubs log each call, so the tests count log lines.
 */
package com.belvalix.ladybug;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.belvalix.ads.RedAdListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Ads with fallback, analytics and the app catalog. */
public class AdsTest extends GameTestCase {

	/**
	 * Counts the log lines under the tag whose message starts with the given text; each stub call
	 * logs one line.
	 */
	static long logged(String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(message)).count();
	}

	@Test
	public void adsFallBackFromAdMobToMillennialToInMobi() {
		// Idling runs the posted failure callbacks, so AdMob, then Millennial, then InMobi get
		// their turn.
		idle(10);
		assertEquals(View.GONE, Ladybug.adMobView.getVisibility());
		assertEquals(View.GONE, Ladybug.adMMView.getVisibility());
		assertEquals(View.VISIBLE, Ladybug.adIMView.getVisibility());
		assertEquals(1, logged("MMAdView", "ad requested"));
		assertEquals(1, logged("IMAdView", "ad requested"));
		assertEquals(1, logged("FlurryAgent", "session started"));
		assertEquals(1, logged("MobclickAgent", "resume"));
	}

	@Test
	public void anAdReceivedShowsItsView() {
		idle(10);
		// Calls the listener directly, as though each network had delivered an ad.
		RedAdListener listener = new RedAdListener();
		listener.onReceiveAd(Ladybug.adMobView);
		listener.MMAdReturned(Ladybug.adMMView);
		assertEquals(View.VISIBLE, Ladybug.adMobView.getVisibility());
		assertEquals(View.VISIBLE, Ladybug.adMMView.getVisibility());
		// Hides the view first, so the next assertion shows that the completed callback is what
		// makes it visible.
		Ladybug.adIMView.setVisibility(View.INVISIBLE);
		listener.onAdRequestCompleted(Ladybug.adIMView);
		assertEquals(View.VISIBLE, Ladybug.adIMView.getVisibility());
	}

	@Test
	public void theCatalogOpensOnceAfter15Seconds() {
		toGameScreen();
		// 32 one-second updates pass the 15-second mark twice over, so a count of 1 shows the
		// catalog is not reopened.
		for (int second = 0; second < 32; second++)
			ladybug.getCurrentScreen().update(1);
		assertEquals(1, logged("AppCircle", "catalog opened"));
	}
}

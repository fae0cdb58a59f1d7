/*
 * Chains three ad networks as fallbacks. A success callback makes the view that got an ad visible.
 * A failure hides that view, then shows the next network's view and requests an ad for it, in the
 * order AdMob, Millennial Media, InMobi; those views are held in static fields of Ladybug. An
 * InMobi failure ends the chain.
 */
package com.belvalix.ads;

import android.view.View;

import com.belvalix.ladybug.Ladybug;
import com.google.ads.AdListener;
import com.google.ads.AdView;
import com.inmobi.androidsdk.IMAdListener;
import com.inmobi.androidsdk.IMAdView;
import com.millennialmedia.android.MMAdView;

/**
 * 三个广告的监听：AdMob 失败换 Millennial Media，再失败换 InMobi
 */
public class RedAdListener implements AdListener, MMAdView.MMAdListener, IMAdListener {

	@Override
	public void onReceiveAd(AdView ad) {
		ad.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailedToReceiveAd(AdView ad) {
		ad.setVisibility(View.GONE);
		Ladybug.adMMView.setVisibility(View.VISIBLE);
		Ladybug.adMMView.callForAd();
	}

	@Override
	public void MMAdReturned(MMAdView adview) {
		adview.setVisibility(View.VISIBLE);
	}

	@Override
	public void MMAdFailed(MMAdView adview) {
		adview.setVisibility(View.GONE);
		Ladybug.adIMView.setVisibility(View.VISIBLE);
		// InMobi loads with the shared request object stored on Ladybug.
		Ladybug.adIMView.loadNewAd(Ladybug.mAdRequest);
	}

	@Override
	public void onAdRequestCompleted(IMAdView adView) {
		adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAdRequestFailed(IMAdView adView) {
		//最后一个，没有可换的了
	}
}

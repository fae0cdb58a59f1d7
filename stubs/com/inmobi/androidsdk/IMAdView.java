// Stand-in for the InMobi SDK's banner view: no ad network is reachable, so every request fails (posted, never inside the call).
package com.inmobi.androidsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class IMAdView extends View {
	private IMAdListener listener;

	public IMAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIMAdListener(IMAdListener listener) {
		this.listener = listener;
	}

	public void setIMAdRequest(IMAdRequest request) {
		// each ask comes with its request (loadNewAd)
	}

	public void loadNewAd(IMAdRequest request) {
		Log.i("IMAdView", "ad requested, test mode " + request.testMode);
		post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onAdRequestFailed(IMAdView.this);
			}
		});
	}
}

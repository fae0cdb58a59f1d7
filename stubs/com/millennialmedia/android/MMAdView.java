// Stand-in for the Millennial Media SDK's banner view: no ad network is reachable, so every request fails (posted, never inside the call).
package com.millennialmedia.android;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class MMAdView extends View {
	public interface MMAdListener {
		void MMAdReturned(MMAdView adview);

		void MMAdFailed(MMAdView adview);
	}

	private MMAdListener listener;

	public MMAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(MMAdListener listener) {
		this.listener = listener;
	}

	public void callForAd() {
		Log.i("MMAdView", "ad requested");
		post(new Runnable() {
			public void run() {
				if (listener != null)
					listener.MMAdFailed(MMAdView.this);
			}
		});
	}
}

// Stand-in for the Flurry analytics SDK: logs what it is told; no service is reached.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	private static boolean appCircleEnabled;
	private static AppCircle appCircle;

	public static void enableAppCircle() {
		appCircleEnabled = true;
	}

	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "session started");
		appCircle = appCircleEnabled ? new AppCircle() : null;
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session ended");
		appCircle = null;
	}

	public static AppCircle getAppCircle() {
		return appCircle;
	}
}

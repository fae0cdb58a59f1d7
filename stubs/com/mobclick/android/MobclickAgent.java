// Stand-in for the Umeng analytics SDK: logs what it is told; no service is reached.
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onError(Context context) {
		Log.i(TAG, "error reporting on");
	}

	public static void update(Context context) {
		Log.i(TAG, "update check");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume");
	}
}

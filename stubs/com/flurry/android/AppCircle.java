// Stand-in for Flurry's AppCircle app catalog: logs the catalog's opening; no service is reached.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class AppCircle {
	public void openCatalog(Context context, String hook) {
		Log.i("AppCircle", "catalog opened");
	}
}

// Stand-in for the InMobi SDK's ad request.
package com.inmobi.androidsdk;

public class IMAdRequest {
	boolean testMode;

	public void setTestMode(boolean testMode) {
		this.testMode = testMode;
	}
}

/* Stand-in for the AdMob SDK, which is not served: only the members the app calls. */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode { INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR }

	/** Adds a test device id; the stand-in only takes it. */
	public void a(String testDevice) {
	}
}

/* Stand-in for the Millennial Media SDK, which is not served: only the members the app calls. */
package com.millennialmedia.android;

public final class MMAdViewSDK {
	public static int logLevel;
}

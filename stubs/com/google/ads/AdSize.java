/* Stand-in for the AdMob SDK, which is not served: only the members the app calls. */
package com.google.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}

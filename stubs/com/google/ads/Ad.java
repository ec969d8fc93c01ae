/* Stand-in for the AdMob SDK, which is not served: only the members the app calls. */
package com.google.ads;

public interface Ad {
}

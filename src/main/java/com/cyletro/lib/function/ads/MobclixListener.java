/*
 * Implements the Mobclix listener for network 4. a() sends loaded (5). a(int) logs a line for
 * three known error codes and sends failed (6). b() sets adClicked and sends clicked (7). The
 * other methods return null or false, or do nothing.
 */
package com.cyletro.lib.function.ads;

import com.mobclix.android.sdk.MobclixAdViewListener;
import com.cyletro.lib.function.util.Logger;

final class MobclixListener implements MobclixAdViewListener {
	final MobclixBanner banner;

    MobclixListener(MobclixBanner banner) {
		this.banner = banner;
	}
    	 
	@Override
	public final String e() {
		return null;
	}

	@Override
	public final String f() {
		return null;
	}

	@Override
	public final boolean c() {
		return false;
	}

	@Override
	public final void d() {
	}
	
	@Override
	public final void b() {
    	Logger.log("Mobclix - Clicked");
    	// Setting the flag before the message lets the handler accept the next load, and lets
    	// resumeAds restart the rotation.
    	AdManager.adClicked = true;
        banner.sendEvent(4, 7);
	}

	@Override
	public final void a() {
    	Logger.log("Mobclix - onSuccessfulLoad");
        banner.sendEvent(4, 5);
	}

	@Override
	public final void a(int errorCode) {
    	Logger.log("Mobclix - onFailedLoad");
        // Any other code skips the detailed log line but still sends the failure event below.
        switch (errorCode) {
        case -999999:
            Logger.log("Error - MobclixAdViewListener.ADSIZE_DISABLED\t-999999\t// Ad size has been disabled on the Mobclix Developer Dashboard.");
        	break;
        case -503:
        	Logger.log("Error - MobclixAdViewListener.UNAVAILABLE\t-503\t// Advertisement is not available at this time.");
        	break;
        case 0:
        	Logger.log("Error - MobclixAdViewListener.UNKNOWN_ERROR\t0\t// An unknown error has occurred.");
        	break;
        }
        banner.sendEvent(4, 6);
	}


}

/*
 * Turns AdMob callbacks into handler messages for network 1. A received ad sends state 5 and a
 * failed request sends state 6. A dismissed screen sets adClicked and sends state 7. Leaving the
 * application and presenting a screen do nothing.
 */
package com.cyletro.lib.function.ads;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest.ErrorCode;
import com.cyletro.lib.function.util.Logger;

final class AdMobListener implements AdListener {
	final AdMobBanner banner;

    AdMobListener(AdMobBanner admobBanner) {
		banner = admobBanner;
	}

	@Override
    public final void onDismissScreen(Ad ad) {
		Logger.log("Admob - Clicked");
    	// The flag is set before the message is sent, so a later load may replace the banner and
    	// resumeAds will reload.
    	AdManager.adClicked = true;
        banner.sendEvent(1, 7);
    }

    @Override
    public final void onFailedToReceiveAd(Ad ad, ErrorCode errorCode) {
		Logger.log("Admob - onFailedToReceiveAd");
		Logger.log("ErrorCode.values() - "+ErrorCode.values());
        banner.sendEvent(1, 6);
    }

    @Override
    public final void onLeaveApplication(Ad ad) {}

    @Override
    public final void onPresentScreen(Ad ad) {}

    @Override
    public final void onReceiveAd(Ad ad) {
		Logger.log("Admob - onReceiveAd");
        banner.sendEvent(1, 5);
    }

}

/*
 * Turns each banner SDK callback into a log line plus an event on the owning BravoTraBannerAd,
 * with 2 as the first argument of every sendEvent call and 5, 6 or 7 as the second.
 */
package com.cyletro.lib.function.ads;

import com.bravotra.sdk.b;
import com.bravotra.sdk.m;
import com.cyletro.lib.function.util.Logger;

final class BravoTraBannerListener implements b {

	final BravoTraBannerAd owner;

	BravoTraBannerListener(BravoTraBannerAd owner) {
		this.owner = owner;
	}

	// banner clicked
	@Override
	public final void a() {
		Logger.log("Bravotra - Clicked");
		// Sets the shared AdManager.adClicked flag before sending event 7.
		AdManager.adClicked = true;
		owner.sendEvent(2, 7);
	}

	// banner failed to load
	@Override
	public final void a(m failure) {
		Logger.log("Bravotra - bannerLoadFailed");
		Logger.logException(failure);
		// Load failure and no-ad both report 6, the same code loadBanner sends when the ad is
		// disabled, so the owner cannot tell these cases apart.
		owner.sendEvent(2, 6);
	}

	// no ad available
	@Override
	public final void b() {
		Logger.log("Bravotra - noAdFound");
		owner.sendEvent(2, 6);
	}

	// banner loaded
	@Override
	public final void c() {
		Logger.log("Bravotra - bannerLoadSucceeded");
		owner.sendEvent(2, 5);
	}
}

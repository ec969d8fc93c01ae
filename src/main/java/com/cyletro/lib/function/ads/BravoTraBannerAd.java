package com.cyletro.lib.function.ads;

import android.app.Activity;
import android.os.Handler;
import android.widget.LinearLayout;

import com.bravotra.sdk.BravoTraView;
import com.bravotra.sdk.j;
import com.cyletro.lib.function.util.Logger;

public final class BravoTraBannerAd extends BaseAdBanner {

	/**
	 * Static, so pause() and resume() act on the view from the most recent loadBanner call; it
	 * stays null until loadBanner runs with enabled set.
	 */
	private static BravoTraView bannerView;

	public static void pause() {
		bannerView.c();
	}

	public static void resume() {
		bannerView.d();
	}

	public BravoTraBannerAd(Activity activity, Handler adHandler) {
		super(activity, adHandler);
	}
	
	// load banner
	public final void loadBanner() {
		AdManager.currentAdType = 2;
		Logger.log("BravoTra - On");
		if (!enabled) {
			// Sends the same code the listener sends on a failed load or no ad, so a disabled
			// banner is reported as having no ad.
			sendEvent(2, 6);
		} else {
			bannerView = new BravoTraView(activity, adUnitId,
					(!testMode) ? j.LIVE : j.TEST);
			container.addView(bannerView);
			bannerView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			bannerView.a(new BravoTraBannerListener(this));
		}
	}

	@Override
	protected final void hide() {
		super.hide();
		// Any exception is swallowed, so hide() completes even when no banner view was ever
		// created.
		try {
			bannerView.c();
		} catch (Exception e) {
		}

	}
}

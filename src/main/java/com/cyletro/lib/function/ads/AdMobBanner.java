/*
 * Loads AdMob banners into its container as network 1, and AdMobListener reports the results
 * through the shared handler. The AdView is kept in a static field, so the static startAnimation,
 * stopAd and destroyAd act on the most recently created view and throw NullPointerException before
 * the first enabled load.
 */
package com.cyletro.lib.function.ads;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.cyletro.lib.function.util.Logger;

public final class AdMobBanner extends BaseAdBanner {

    // Google Banner Ad
    private static AdView adView;


    public AdMobBanner(Activity activity, Handler handler) {
    	super(activity, handler);
    }

    // -----------------
    // Google Ad
    // -----------------
    public final void loadAd() {
    	// Set before the enabled check, so a disabled AdMob still becomes the current network. Its
    	// immediate failure event then makes showNextAd move on to BravoTra.
    	AdManager.currentAdType = 1;
    	Logger.log("AdMob - On");
    	if (!enabled) {
            sendEvent(1, 6);
    	} else {
    		adView = new AdView(activity, AdSize.BANNER, adUnitId);

    		// Each enabled call adds another AdView to the container, and nothing here removes
    		// earlier views.
    		container.addView(adView);

    		adView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    		// Initiate a general request for an ad.
    		AdRequest adRequest = new AdRequest();
    		// testMode stays false unless something sets it, because the base constructor clears
    		// it.
    		if (testMode) {
    			// test device id
    			adRequest.a("YOUR_TEST_DEVICE_ID");
    		}
        	adView.loadAd(adRequest);

    		// listener
        	adView.setAdListener(new AdMobListener(AdMobBanner.this));
        }
	}
    
    @Override
    public final void hide() {
    	super.hide();
    }
    
    public static void startAnimation() {
    	adView.startLayoutAnimation();
    }
    
    public static void stopAd() {
    	adView.stopLoading();
    }
    
    public static void destroyAd() {
    	adView.destroy();
    }


}

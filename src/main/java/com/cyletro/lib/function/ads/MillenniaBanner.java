/*
 * Loads Millennial Media banners as network 3, and MillenniaListener reports the outcomes. The
 * MMAdView lives in a static field shared by all instances, so the static pause and resume act on
 * the last view created and throw NullPointerException before any enabled load.
 */
package com.cyletro.lib.function.ads;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMAdViewSDK;
import com.cyletro.lib.function.util.Logger;

import java.util.Hashtable;

public final class MillenniaBanner extends BaseAdBanner {

    /* Millennia */
    private static MMAdView adView;


    public MillenniaBanner(Activity activity, Handler handler) {
    	super(activity, handler);
    }

    public static void resume() {
    	adView.resume();
    }

    public static void pause() {
    	adView.pause();
    }

    /* Millennia */
    public final void loadAd() {
    	// Set first, so a disabled banner still becomes current, and its failure moves the
    	// rotation on to Mobclix.
    	AdManager.currentAdType = 3;
    	Logger.log("Millenial - On");
    	if (!enabled) {
            sendEvent(3, 6);
    	} else {
        	adView = new MMAdView(activity, adUnitId, "MMBannerAdBottom", 1800000);
        	adView.setId(1897808289);
        	container.addView(adView);
    		// Assigns a static SDK field, so the setting applies to every Millennial view in the
    		// process.
    		MMAdViewSDK.logLevel = 0;
        	if (testMode) {
        	    adView.setApid("YOUR_MILLENNIAL_APID");
        	}
        	Hashtable<String, String> metaValues = new Hashtable<String, String>();
        	// The requested size is passed as string meta values: 320 wide and 53 high.
        	metaValues.put("height", "53");
        	metaValues.put("width", "320");
        	adView.setMetaValues(metaValues);
    		adView.callForAd();
    		adView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    		// listener
    		adView.setListener(new MillenniaListener(MillenniaBanner.this));
    	}
	}

    @Override
    protected final void hide() {
        super.hide();
		// super.hide has already made the container GONE, so it stays hidden even when pause
		// throws, for example on a null view before the first load.
		try {
			adView.pause();
		} catch (Exception e) {
			// do nothing
		}
    }


}

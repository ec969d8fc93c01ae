/*
 * Loads Mobclix banners as network 4, and MobclixListener reports the outcomes. Its ad view is
 * static, so the static resume, pause and destroy act on the last view created and throw
 * NullPointerException if no enabled load has happened.
 */
package com.cyletro.lib.function.ads;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.mobclix.android.sdk.MobclixMMABannerXLAdView;
import com.cyletro.lib.function.util.Logger;

public final class MobclixBanner extends BaseAdBanner {

    /* Mobclix */
    private static MobclixMMABannerXLAdView adView;


    public MobclixBanner(Activity activity, Handler handler) {
    	super(activity, handler);
    }

    /* Mobclix */
    public final void loadAd() {
    	// Set before the enabled check, so a disabled Mobclix still becomes current, and its
    	// failure moves the rotation on to AdMob.
    	AdManager.currentAdType = 4;
    	Logger.log("Mobclix - On");
    	if (!enabled) {
            sendEvent(4, 6);
    	} else {
        	adView = new MobclixMMABannerXLAdView(activity);
        	// Each enabled load adds a new view to the container, and nothing here removes the
        	// older ones.
        	container.addView(adView);
        	adView.c(testMode);
        	adView.a(1800000L);
        	adView.e();
            adView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        	adView.a(new MobclixListener(MobclixBanner.this));
    	}
	}

    public static void resume() {
            adView.d();
    }

    public static void pause() {
            adView.c();
    }

    public static void destroy() {
            adView.f();
    }

    @Override
    protected final void hide() {
        // The container becomes GONE first. Exceptions from the following call are swallowed, so
        // hide also works before the first load.
        super.hide();
        try {
            adView.c();
        } catch (Exception e) {}
    }
    

}

/*
 * Maps Millennial view callbacks to handler messages for network 3. Both click callbacks set
 * adClicked and send 7. A returned ad or a launched overlay sends 5, a failure sends 6, and the
 * two caching callbacks only log.
 */
package com.cyletro.lib.function.ads;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMAdView.MMAdListener;
import com.cyletro.lib.function.util.Logger;

final class MillenniaListener implements MMAdListener {
	final MillenniaBanner banner;

    MillenniaListener(MillenniaBanner banner) {
		this.banner = banner;
	}

	@Override
    public final void MMAdClickedToNewBrowser(MMAdView adView) {
		Logger.log("Millenial - MMAdClickedToNewBrowser");
		// The flag lets the next loaded event from any network replace the banner that is showing.
		AdManager.adClicked = true;
        banner.sendEvent(3, 7);
    }
    
    @Override
    public final void MMAdClickedToOverlay(MMAdView adView) {
		Logger.log("Millenial - MMAdClickedToOverlay");
		AdManager.adClicked = true;
        banner.sendEvent(3, 7);
    }
    
    @Override
    public final void MMAdFailed(MMAdView adView) {
    	Logger.log("Millenial - MMAdFailed");
        banner.sendEvent(3, 6);
    }
    
    @Override
    public final void MMAdOverlayLaunched(MMAdView adView) {
		Logger.log("Millenial - MMAdOverlayLaunched");
		// An overlay launch counts as loaded, so the handler may make this container the visible
		// one again.
		banner.sendEvent(3, 5);
    }
    
    @Override
    public final void MMAdRequestIsCaching(MMAdView adView) {
		Logger.log("Millenial - MMAdRequestIsCaching");
    }
    
    @Override
    public final void MMAdReturned(MMAdView adView) {
		Logger.log("Millenial - MMAdReturned");
        banner.sendEvent(3, 5);
    }
    
    @Override
    public final void MMAdCachingCompleted(MMAdView adView, boolean success) {
		Logger.log("Millenial - MMAdCachingCompleted");
    }


}

package com.cyletro.lib.function.ads;

import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMAdView.MMAdListener;
import com.cyletro.lib.function.util.Logger;

/**
 * Forwards Millennial callbacks as network 3 messages. Both click kinds send 7, an overlay launch
 * or returned ad sends 5, and the caching callbacks send nothing.
 */
final class MillenniaListener implements MMAdListener {
	final MillenniaBanner banner;

    MillenniaListener(MillenniaBanner banner) {
		this.banner = banner;
	}

	@Override
    public final void MMAdClickedToNewBrowser(MMAdView arg0) {
		Logger.log("Millenial - MMAdClickedToNewBrowser");
		AdManager.adClicked = true;
        banner.sendEvent(3, 7);
    }
    
    @Override
    public final void MMAdClickedToOverlay(MMAdView arg0) {
		Logger.log("Millenial - MMAdClickedToOverlay");
		AdManager.adClicked = true;
        banner.sendEvent(3, 7);
    }
    
    @Override
    public final void MMAdFailed(MMAdView arg0) {
    	Logger.log("Millenial - MMAdFailed");
        banner.sendEvent(3, 6);
    }
    
    /**
     * An overlay launch counts as loaded, so AdHandler may show this banner.
     */
    @Override
    public final void MMAdOverlayLaunched(MMAdView arg0) {
		Logger.log("Millenial - MMAdOverlayLaunched");
		banner.sendEvent(3, 5);
    }
    
    @Override
    public final void MMAdRequestIsCaching(MMAdView arg0) {
		Logger.log("Millenial - MMAdRequestIsCaching");
    }
    
    @Override
    public final void MMAdReturned(MMAdView arg0) {
		Logger.log("Millenial - MMAdReturned");
        banner.sendEvent(3, 5);
    }
    
    @Override
    public final void MMAdCachingCompleted(MMAdView arg0, boolean arg1) {
		Logger.log("Millenial - MMAdCachingCompleted");
    }


}

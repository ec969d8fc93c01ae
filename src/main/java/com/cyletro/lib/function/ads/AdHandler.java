/*
 * Applies banner events on the handler's looper thread. Each message carries a network number in
 * arg1 (1 AdMob, 2 BravoTra, 3 Millennial, 4 Mobclix) and a state in arg2. A load (5) makes that
 * network's container the only visible one, a failure (6) hides it and asks the manager for the
 * next network, and a click (7) goes to the manager's listener. It shares the manager's adShowing
 * flag and the static adClicked flag, which the listeners set.
 */
package com.cyletro.lib.function.ads;

import android.os.Handler;
import android.os.Message;

import com.cyletro.lib.function.util.Logger;

final class AdHandler extends Handler {
	
	final AdManager manager;
	
	AdHandler(AdManager manager) {
		this.manager = manager;
	}
	@Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
		
		Logger.log("msg.arg1: "+msg.arg1+", msg.arg2: "+msg.arg2);
        // A loaded banner is shown only when none is showing yet or a click has come in since. For
        // example, once AdMob is shown, adShowing is true, so a later Mobclix load with no click
        // leaves the visibility as it is.
        if (msg.arg2 == 5) {
        	// check if there's another different ad showing and re-show this ad
        	// or leave
        	if (!manager.adShowing || AdManager.adClicked){
	        	// An arg1 outside 1–4 matches no case, yet the flags below are still updated.
	        	switch (msg.arg1) {
	        	case 1:
	        		manager.bravoTraBanner.hide();
	        		manager.millenniaBanner.hide();
	        		manager.mobclixBanner.hide();
	        		manager.admobBanner.show();
	        		break;
	        	case 2:
	        		manager.admobBanner.hide();
	        		manager.millenniaBanner.hide();
	        		manager.mobclixBanner.hide();
	        		manager.bravoTraBanner.show();
	        		break;
	        	case 3:
	        		manager.admobBanner.hide();
	        		manager.bravoTraBanner.hide();
	        		manager.mobclixBanner.hide();
	        		manager.millenniaBanner.show();
	        		break;
	        	case 4:
	        		manager.admobBanner.hide();
	        		manager.bravoTraBanner.hide();
	        		manager.millenniaBanner.hide();
	        		manager.mobclixBanner.show();
	        		break;
	            }
	    		// After this, a further load is shown only once another click sets adClicked.
	    		AdManager.adClicked = false;
	    		manager.adShowing = true;
        	}
        } else if (msg.arg2 == 6) {
        	switch (msg.arg1) {
        	case 1:
        		manager.admobBanner.hide();
        		break;
        	case 2:
        		manager.bravoTraBanner.hide();
        		break;
        	case 3:
        		manager.millenniaBanner.hide();
        		break;
        	case 4:
        		manager.mobclixBanner.hide();
        		break;
            }
            // showNextAd(false) counts this failure toward the manager's limit of eight and loads
            // the network after currentAdType.
            manager.showNextAd(false);
        } else if (msg.arg2 == 7) {
			// Click events are dropped when no listener has been set. Any arg2 other than 5, 6 or
			// 7 is ignored.
			if (manager.listener != null){
				manager.listener.onEvent(msg.arg1);
			}
		}
    }


}

/*
 * Holds what each network banner needs: the activity, the target container, the unit id and the
 * manager's handler, plus the enabled and testMode flags. Subclasses report outcomes only through
 * sendEvent. show and hide only switch the container between VISIBLE and GONE, so setContainer
 * must run before either of them.
 */
package com.cyletro.lib.function.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

abstract class BaseAdBanner extends AdBase {
    protected Activity activity;
    protected LinearLayout container;
    protected String adUnitId;
    protected Handler handler;
    protected boolean testMode;
    /**
     * Banners start enabled. A disabled banner sends failure state 6 at once instead of loading.
     */
    protected boolean enabled = true;

    public BaseAdBanner(Activity activity, Handler handler) {
		this.activity = activity;
    	this.handler = handler;
    	testMode = false;
	}
    
    // arg1: ad network (1 AdMob, 2 BravoTra, 3 Millennial, 4 Mobclix), arg2: 5 loaded, 6 failed, 7 clicked
    protected final void sendEvent(int adType, int adState) {
    	Message msg = new Message();
    	msg.arg1 = adType;
    	msg.arg2 = adState;
		// The event is queued and handled later on the handler's looper thread in send order, not
		// inside this call.
		handler.sendMessage(msg);    		
    }

    public void setContainer(LinearLayout container) {
        this.container = container;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected void hide() {
        // container is null until setContainer runs, and this line then throws
        // NullPointerException.
        container.setVisibility(View.GONE);
    }

    protected final void show() {
        container.setVisibility(View.VISIBLE);
    }

}

/* Stand-in for the AdMob SDK, which is not served: only the members the app calls. */
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A plain view group; asked to load, it posts onReceiveAd to the main looper. */
public class AdView extends FrameLayout implements Ad {
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) listener.onReceiveAd(AdView.this);
			}
		});
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void stopLoading() {
	}

	public void destroy() {
	}
}

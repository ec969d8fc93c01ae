/* Stand-in for the Millennial Media SDK, which is not served: only the members the app calls. */
package com.millennialmedia.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Hashtable;

/**
 * A purple banner bar; asked for an ad, it posts MMAdReturned to the main looper. A tap calls
 * MMAdClickedToNewBrowser.
 */
public class MMAdView extends View {
	public interface MMAdListener {
		void MMAdClickedToNewBrowser(MMAdView adView);

		void MMAdClickedToOverlay(MMAdView adView);

		void MMAdFailed(MMAdView adView);

		void MMAdOverlayLaunched(MMAdView adView);

		void MMAdRequestIsCaching(MMAdView adView);

		void MMAdReturned(MMAdView adView);

		void MMAdCachingCompleted(MMAdView adView, boolean success);
	}

	private MMAdListener listener;

	public MMAdView(Activity activity, String apid, String adType, int refreshInterval) {
		super(activity);
		setBackgroundColor(0xFF8E24AA);
		setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (listener != null) listener.MMAdClickedToNewBrowser(MMAdView.this);
			}
		});
	}

	/** Measures as a banner: the width it is given, 50 dp high. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
	}

	public void setApid(String apid) {
	}

	public void setMetaValues(Hashtable<String, String> metaValues) {
	}

	public void callForAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) listener.MMAdReturned(MMAdView.this);
			}
		});
	}

	public void setListener(MMAdListener adListener) {
		listener = adListener;
	}

	public void pause() {
	}

	public void resume() {
	}
}

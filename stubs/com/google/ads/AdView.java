/* Stand-in for the AdMob SDK, which is not served: only the members the app calls. */
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A blue banner bar; asked to load, it posts onReceiveAd to the main looper. A tap calls
 * onPresentScreen, then onDismissScreen.
 */
public class AdView extends FrameLayout implements Ad {
	private AdListener listener;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		setBackgroundColor(0xFF1E88E5);
		setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (listener == null) return;
				listener.onPresentScreen(AdView.this);
				listener.onDismissScreen(AdView.this);
			}
		});
	}

	/** Measures as a banner: the width it is given, 50 dp high. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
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

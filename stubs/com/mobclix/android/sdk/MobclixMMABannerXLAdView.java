/* Stand-in for the Mobclix SDK, which is not served: only the members the app calls, under the names it calls. */
package com.mobclix.android.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A green banner bar; e() asks for an ad and posts the listener's a() to the main looper. A tap
 * calls the listener's b().
 */
public class MobclixMMABannerXLAdView extends View {
	private MobclixAdViewListener listener;

	public MobclixMMABannerXLAdView(Activity activity) {
		super(activity);
		setBackgroundColor(0xFF43A047);
		setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (listener != null) listener.b();
			}
		});
	}

	/** Measures as a banner: the width it is given, 50 dp high. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
	}

	/** Sets the listener. */
	public void a(MobclixAdViewListener adListener) {
		listener = adListener;
	}

	/** Sets the refresh time. */
	public void a(long refreshTime) {
	}

	/** Sets test mode. */
	public void c(boolean testMode) {
	}

	/** Pauses. */
	public void c() {
	}

	/** Resumes. */
	public void d() {
	}

	/** Asks for an ad. */
	public void e() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) listener.a();
			}
		});
	}

	/** Destroys. */
	public void f() {
	}
}

/* Stand-in for the BravoTra SDK, which is not served: only the members the app calls, under the names it calls. */
package com.bravotra.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * An orange banner bar; given its listener, it loads and posts the listener's c() to the main
 * looper. A tap calls the listener's a().
 */
public class BravoTraView extends View {
	private b listener;

	public BravoTraView(Activity activity, String adUnitId, j mode) {
		super(activity);
		setBackgroundColor(0xFFFB8C00);
		setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (listener != null) listener.a();
			}
		});
	}

	/** Measures as a banner: the width it is given, 50 dp high. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
	}

	/** Sets the listener and asks for an ad. */
	public void a(final b listener) {
		this.listener = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.c();
			}
		});
	}

	/** Pauses. */
	public void c() {
	}

	/** Resumes. */
	public void d() {
	}
}

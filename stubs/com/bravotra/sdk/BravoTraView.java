/* Stand-in for the BravoTra SDK, which is not served: only the members the app calls, under the names it calls. */
package com.bravotra.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A plain View; given its listener, it loads and posts the listener's c() to the main looper. */
public class BravoTraView extends View {
	public BravoTraView(Activity activity, String adUnitId, j mode) {
		super(activity);
	}

	/** Sets the listener and asks for an ad. */
	public void a(final b listener) {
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

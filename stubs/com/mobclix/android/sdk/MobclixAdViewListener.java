/* Stand-in for the Mobclix SDK, which is not served: only the members the app calls, under the names it calls. */
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
	/** Loaded. */
	void a();

	/** Failed, with an error code. */
	void a(int errorCode);

	/** Clicked. */
	void b();

	boolean c();

	void d();

	String e();

	String f();
}

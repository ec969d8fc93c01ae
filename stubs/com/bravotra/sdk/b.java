/* Stand-in for the BravoTra SDK, which is not served: only the members the app calls, under the names it calls. */
package com.bravotra.sdk;

/** Banner listener. */
public interface b {
	/** Clicked. */
	void a();

	/** Failed to load. */
	void a(m failure);

	/** No ad found. */
	void b();

	/** Loaded. */
	void c();
}

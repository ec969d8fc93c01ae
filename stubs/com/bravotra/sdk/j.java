/* Stand-in for the BravoTra SDK, which is not served: only the members the app calls, under the names it calls. */
package com.bravotra.sdk;

/** Request mode. */
public enum j { LIVE, TEST }

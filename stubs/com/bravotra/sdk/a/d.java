/* Stand-in for the BravoTra SDK, which is not served: only the members the app calls, under the names it calls. */
package com.bravotra.sdk.a;

/** URL type, named by c. */
public final class d {
}

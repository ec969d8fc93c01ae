/*
 * Receives the network number when a banner reports a click.
 */
package com.cyletro.lib.function.ads;

public abstract class AdCallback {
	
    public abstract void onEvent(int adType);
}

/*
 * Receives battery broadcasts for a DetailsFragment; it stores each intent in the fragment's
 * batteryInfo before calling updateValues, which reads the values back from it.
 */
package com.calvetec.views.layout.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DetailsReceiver extends BroadcastReceiver {
	final DetailsFragment fragment;

	DetailsReceiver(DetailsFragment detailsFragment) {
		fragment = detailsFragment;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		fragment.batteryInfo.setIntent(intent);
		fragment.updateValues();
	}
}

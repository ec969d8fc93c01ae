/*
 * Sends a click on its preference to PreferenceMain.rateApp with the stored screen, and returns
 * true so the click counts as handled.
 */
package com.calvetec.views.preferences;

import android.preference.Preference;

final class RateAppClickListener implements Preference.OnPreferenceClickListener {
	final PreferenceMain main;

	RateAppClickListener(PreferenceMain main) {
		this.main = main;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		PreferenceMain.rateApp(main);
		return true;
	}
}

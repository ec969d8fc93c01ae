/*
 * Sends a click on its preference to PreferenceMain.showMoreApps with the stored screen, and
 * returns true so the click counts as handled.
 */
package com.calvetec.views.preferences;

import android.preference.Preference;

final class MoreAppClickListener implements Preference.OnPreferenceClickListener {
	final PreferenceMain main;

	MoreAppClickListener(PreferenceMain main) {
		this.main = main;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		PreferenceMain.showMoreApps(main);
		return true;
	}
}

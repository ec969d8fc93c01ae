/*
 * On a click, shows the reset confirmation text through the stored PreferenceMain's toaster. It
 * returns true, so the preference framework treats the click as handled.
 */
package com.calvetec.views.preferences;

import android.preference.Preference;

import com.calvetec.views.R;

/**
 * Asks for confirmation; PreferenceMain.onClick acts on the answer.
 */
final class ResetPreferencesClickListener implements Preference.OnPreferenceClickListener {
	final PreferenceMain main;

	ResetPreferencesClickListener(PreferenceMain main) {
		this.main = main;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		main.toaster.showConfirm(main.getString(R.string.resetConfirm));
		return true;
	}
}

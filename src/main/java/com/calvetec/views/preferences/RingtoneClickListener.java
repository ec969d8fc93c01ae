package com.calvetec.views.preferences;

import android.preference.Preference;

/**
 * Opens the ringtone picker at the stored ringtone; the pick comes back through
 * PreferenceNotification.onActivityResult.
 */
final class RingtoneClickListener implements Preference.OnPreferenceClickListener {
	final PreferenceNotification activity;

	RingtoneClickListener(PreferenceNotification activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		activity.ringtonePicker.pickRingtone(preference.getTitle().toString(), activity.preferenceStore.getString("alertsRingtone"));
		return true;
	}
}

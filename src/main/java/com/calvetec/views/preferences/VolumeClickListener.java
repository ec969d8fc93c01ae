package com.calvetec.views.preferences;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.Preference;
import android.widget.SeekBar;

/**
 * Shows a 0 to 100 bar at the stored volume percentage; OK stores the new percentage, and the
 * change listener then updates the summary.
 */
final class VolumeClickListener implements Preference.OnPreferenceClickListener, DialogInterface.OnClickListener {
	final PreferenceNotification activity;
	private SeekBar seekBar;

	VolumeClickListener(PreferenceNotification activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		seekBar = new SeekBar(activity);
		seekBar.setMax(100);
		seekBar.setProgress(Math.round(activity.preferenceStore.getFloat("volumeAlertsRingtone")));
		new AlertDialog.Builder(activity)
		.setTitle(preference.getTitle())
		.setView(seekBar)
		.setPositiveButton("OK", this)
		.setNegativeButton("Cancel", null).show();
		return true;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.preferenceStore.putFloat("volumeAlertsRingtone", seekBar.getProgress());
	}
}

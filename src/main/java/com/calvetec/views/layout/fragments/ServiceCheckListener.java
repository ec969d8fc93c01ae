/*
 * Click handler for the service checkbox: saves its checked state as isServiceRunning, then has
 * SettingsFragment enable or disable the other controls and restart or stop the service.
 */
package com.calvetec.views.layout.fragments;

import android.view.View;
import android.widget.CheckBox;

final class ServiceCheckListener implements View.OnClickListener {
	final SettingsFragment fragment;
	final CheckBox checkBox;

	ServiceCheckListener(final SettingsFragment settingsFragment, final CheckBox serviceCheckBox) {
		fragment = settingsFragment;
		checkBox = serviceCheckBox;
	}

	@Override
	public final void onClick(final View view) {
		fragment.prefs.putBoolean("isServiceRunning", checkBox.isChecked());
		fragment.refreshServiceState(true);
	}
}

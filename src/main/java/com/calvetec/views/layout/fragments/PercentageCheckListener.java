/*
 * Click handler for the percentage icon checkbox: saves its checked state as isPercentageIcon,
 * then has SettingsFragment reapply it to the controls, write the matching message and restart the
 * service.
 */
package com.calvetec.views.layout.fragments;

import android.view.View;
import android.widget.CheckBox;

final class PercentageCheckListener implements View.OnClickListener {
	final SettingsFragment fragment;
	final CheckBox checkBox;

	PercentageCheckListener(final SettingsFragment settingsFragment, final CheckBox percentageIconCheckBox) {
		fragment = settingsFragment;
		checkBox = percentageIconCheckBox;
	}

	@Override
	public final void onClick(final View view) {
		fragment.prefs.putBoolean("isPercentageIcon", checkBox.isChecked());
		fragment.refreshPercentageState(true);
	}
}

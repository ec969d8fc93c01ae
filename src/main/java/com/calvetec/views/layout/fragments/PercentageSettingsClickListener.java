/*
 * Opens the PreferencePercentageIcon screen through AppLauncher on click. It uses the fragment's
 * activity as context; that field is set in onCreateView before this listener is attached.
 */
package com.calvetec.views.layout.fragments;

import android.view.View;

import com.calvetec.views.preferences.PreferencePercentageIcon;
import com.cyletro.lib.app.AppLauncher;

final class PercentageSettingsClickListener implements View.OnClickListener {
	final SettingsFragment fragment;

	PercentageSettingsClickListener(final SettingsFragment settingsFragment) {
		fragment = settingsFragment;
	}

	@Override
	public final void onClick(final View view) {
		new AppLauncher(fragment.activity, PreferencePercentageIcon.class).startTargetActivity();
	}
}

/*
 * Opens the PreferenceService screen through AppLauncher on click, using the fragment's activity,
 * which is set in onCreateView before this listener is attached.
 */
package com.calvetec.views.layout.fragments;

import android.view.View;

import com.calvetec.views.preferences.PreferenceService;
import com.cyletro.lib.app.AppLauncher;

final class ServiceSettingsClickListener implements View.OnClickListener {
	final SettingsFragment fragment;

	ServiceSettingsClickListener(final SettingsFragment settingsFragment) {
		fragment = settingsFragment;
	}

	@Override
	public final void onClick(final View view) {
		new AppLauncher(fragment.activity, PreferenceService.class).startTargetActivity();
	}
}

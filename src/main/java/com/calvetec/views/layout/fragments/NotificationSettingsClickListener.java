/*
 * Opens the PreferenceNotification screen through AppLauncher on click. It uses the fragment's
 * activity, which SettingsFragment sets in onCreateView before this listener is attached.
 */
package com.calvetec.views.layout.fragments;

import android.view.View;

import com.calvetec.views.preferences.PreferenceNotification;
import com.cyletro.lib.app.AppLauncher;

final class NotificationSettingsClickListener implements View.OnClickListener {
	final SettingsFragment fragment;

	NotificationSettingsClickListener(final SettingsFragment settingsFragment) {
		fragment = settingsFragment;
	}

	@Override
	public final void onClick(final View view) {
		new AppLauncher(fragment.activity, PreferenceNotification.class).startTargetActivity();
	}
}

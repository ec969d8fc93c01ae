/*
 * Click handler for the notification checkbox: saves its checked state as isNotificationAlarm,
 * then has SettingsFragment reapply that state to the controls, write the matching message and
 * restart the service.
 */
package com.calvetec.views.layout.fragments;

import android.view.View;
import android.widget.CheckBox;

final class NotificationCheckListener implements View.OnClickListener {
	final SettingsFragment fragment;
	final CheckBox checkBox;

	NotificationCheckListener(final SettingsFragment settingsFragment, final CheckBox notificationCheckBox) {
		fragment = settingsFragment;
		checkBox = notificationCheckBox;
	}

	@Override
	public final void onClick(final View view) {
		fragment.prefs.putBoolean("isNotificationAlarm", checkBox.isChecked());
		fragment.refreshNotificationState(true);
	}
}

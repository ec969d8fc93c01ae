/*
 * Settings page for three flags kept in prefs: the background service, the percentage icon and the
 * notification alarm, each with a button that opens its own preference screen. Each checkbox
 * listener writes its flag and calls the matching refresh method with showMessage true. That
 * method reads the flag back, updates the controls and, when asked, writes a serviceMessage and
 * restarts the service. refreshServiceState also starts or stops the service on every call, and
 * the service flag gates the other two controls.
 */
package com.calvetec.views.layout.fragments;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.calvetec.views.R;
import com.calvetec.views.layout.ServiceBatteryStatus;
import com.cyletro.lib.app.AppLauncher;
import com.cyletro.lib.function.storage.Prefs;
import com.cyletro.lib.function.util.ResourceHelper;

public class SettingsFragment extends Fragment {
	private View rootView;
	private boolean firstRun;
	/**
	 * Package-private so the settings click listeners can launch screens with it.
	 */
	Activity activity;
	private AppLauncher appLauncher;
	/**
	 * Package-private so the checkbox listeners can store flags before they call the refresh
	 * methods.
	 */
	Prefs prefs;
	private ResourceHelper resourceHelper;

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_settings, container, false);
		activity = this.getActivity();
		firstRun = true;
		appLauncher = new AppLauncher(activity, ServiceBatteryStatus.class);
		prefs = new Prefs(activity);
		resourceHelper = new ResourceHelper(activity);

		rootView.findViewById(R.id.serviceSettingButton).setOnClickListener(new ServiceSettingsClickListener(this));
		final CheckBox serviceCheckBox = (CheckBox) rootView.findViewById(R.id.serviceCheckBox);
		serviceCheckBox.setOnClickListener(new ServiceCheckListener(this, serviceCheckBox));

		rootView.findViewById(R.id.percentageSettingButton).setOnClickListener(new PercentageSettingsClickListener(this));
		final CheckBox percentageCheckBox = (CheckBox) rootView.findViewById(R.id.percentageIconCheckBox);
		percentageCheckBox.setOnClickListener(new PercentageCheckListener(this, percentageCheckBox));

		rootView.findViewById(R.id.notificationSettingButton).setOnClickListener(new NotificationSettingsClickListener(this));
		final CheckBox notificationCheckBox = (CheckBox) rootView.findViewById(R.id.notificationCheckBox);
		notificationCheckBox.setOnClickListener(new NotificationCheckListener(this, notificationCheckBox));

		return rootView;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// On the first resume the controls are synced from prefs without messages.
		// refreshServiceState runs last, so its enabling or disabling of the dependent controls
		// wins, and the service is started or stopped to match.
		if (firstRun) {
			firstRun = false;
			refreshPercentageState(false);
			refreshNotificationState(false);
			refreshServiceState(false);
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
		prefs.putString("serviceMessage", resourceHelper.getString(R.string.backgroundServiceOn));
	}

	/**
	 * Enables or disables every other control by the service flag, then starts or stops the
	 * service; showMessage only decides whether a serviceMessage is written.
	 */
	final void refreshServiceState(final boolean showMessage) {
		final boolean isServiceRunning = prefs.getBoolean("isServiceRunning");
		rootView.findViewById(R.id.serviceSettingButton).setEnabled(isServiceRunning);
		((CheckBox) rootView.findViewById(R.id.serviceCheckBox)).setChecked(isServiceRunning);
		rootView.findViewById(R.id.percentageSettingButton).setEnabled(isServiceRunning);
		rootView.findViewById(R.id.percentageIconCheckBox).setEnabled(isServiceRunning);
		rootView.findViewById(R.id.notificationSettingButton).setEnabled(isServiceRunning);
		rootView.findViewById(R.id.notificationCheckBox).setEnabled(isServiceRunning);
		// The calls above enable both setting buttons whenever the service is on, so each feature
		// reapplies its own flag. Example: with the service on and the percentage icon off,
		// percentageSettingButton stays enabled until refreshPercentageState(false) disables it.
		if (isServiceRunning) {
			refreshPercentageState(false);
			refreshNotificationState(false);
		}
		if (isServiceRunning) {
			if (showMessage) {
				prefs.putString("serviceMessage", resourceHelper.getString(R.string.backgroundServiceOn));
			}
			// A running service is stopped and started again even when showMessage is false, as
			// happens on the first resume.
			restartService();
		} else {
			if (showMessage) {
				prefs.putString("serviceMessage", resourceHelper.getString(R.string.backgroundServiceOff));
			}
			appLauncher.stopTargetService();
		}
	}

	final void refreshPercentageState(final boolean showMessage) {
		final boolean isPercentageIcon = prefs.getBoolean("isPercentageIcon");
		rootView.findViewById(R.id.percentageSettingButton).setEnabled(isPercentageIcon);
		((CheckBox) rootView.findViewById(R.id.percentageIconCheckBox)).setChecked(isPercentageIcon);
		// With showMessage false only the controls change; the message and the restart happen only
		// when a checkbox listener passes true.
		if (showMessage) {
			if (isPercentageIcon) {
				prefs.putString("serviceMessage", resourceHelper.getString(R.string.percentageBarOn));
			} else {
				prefs.putString("serviceMessage", resourceHelper.getString(R.string.percentageBarOff));
			}
			restartService();
		}
	}

	final void refreshNotificationState(final boolean showMessage) {
		final boolean isNotificationAlarm = prefs.getBoolean("isNotificationAlarm");
		rootView.findViewById(R.id.notificationSettingButton).setEnabled(isNotificationAlarm);
		((CheckBox) rootView.findViewById(R.id.notificationCheckBox)).setChecked(isNotificationAlarm);
		if (showMessage) {
			if (isNotificationAlarm) {
				prefs.putString("serviceMessage", resourceHelper.getString(R.string.notificationAlarmOn));
			} else {
				prefs.putString("serviceMessage", resourceHelper.getString(R.string.notificationAlarmOff));
			}
			restartService();
		}
	}

	/**
	 * Shared by all three refresh methods. The stop comes first, so the call always ends with a
	 * start, even if the service was not running.
	 */
	private void restartService() {
		appLauncher.stopTargetService();
		appLauncher.startTargetService();
	}
}

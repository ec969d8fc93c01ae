/*
 * Shows battery level, status, health, plug source, temperature, voltage, technology and the last
 * notification text on a details page. onCreateView builds the helpers and a receiver for
 * ACTION_BATTERY_CHANGED; onResume registers that receiver and onPause unregisters it, so updates
 * arrive only while the page is in the foreground. Each broadcast stores its intent in batteryInfo
 * and calls updateValues, which reads every field from batteryInfo and prefs.
 */
package com.calvetec.views.layout.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.format.NumberConverter;
import com.calvetec.support.LastNotificationFormatter;
import com.calvetec.views.R;
import com.cyletro.lib.function.advance.device.BatteryInfo;
import com.cyletro.lib.function.storage.Prefs;
import com.cyletro.lib.function.util.ResourceHelper;

public class DetailsFragment extends Fragment {
	private Activity activity;
	private View rootView;
	private boolean firstRun;
	/**
	 * Package-private so DetailsReceiver can store each new intent here.
	 */
	BatteryInfo batteryInfo;

	private Prefs prefs;
	private ResourceHelper resourceHelper;
	private BroadcastReceiver receiver;
	private IntentFilter intentFilter;

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_details, container, false);
		firstRun = true;
		activity = this.getActivity();
		batteryInfo = new BatteryInfo(activity);
		prefs = new Prefs(activity);
		resourceHelper = new ResourceHelper(activity);
		intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		receiver = new DetailsReceiver(this);

		final String currentBodyTheme = prefs.getString("currentTheme");
		// Any theme other than Classic, compared ignoring case, hides both orange line layouts.
		if (!currentBodyTheme.equalsIgnoreCase("Classic")) {
			rootView.findViewById(R.id.orangeLine1Layout).setVisibility(View.GONE);
			rootView.findViewById(R.id.orangeLine2Layout).setVisibility(View.GONE);
		}
		return rootView;
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (firstRun) {
			firstRun = false;
		}
		activity.registerReceiver(receiver, intentFilter);
		// If batteryInfo already holds an intent, its values are shown at once instead of waiting
		// for the next broadcast.
		if (batteryInfo.getIntent() != null) {
			updateValues();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		try {
			// Exceptions are swallowed, so unregistering a receiver that is not registered, which
			// makes Android throw IllegalArgumentException, does not crash onPause.
			activity.unregisterReceiver(receiver);
		} catch (Exception e) { }
	}

	@Override
	public final void onStop() {
		super.onStop();
		// Writes the background-service-on message under serviceMessage each time the page stops.
		prefs.putString("serviceMessage", resourceHelper.getString(R.string.backgroundServiceOn));
	}

	final void updateValues() {
		((TextView) rootView.findViewById(R.id.percentageValue)).setText(String.valueOf(batteryInfo.getLevel()));
		((TextView) rootView.findViewById(R.id.statusValue)).setText(batteryInfo.getStatus());
		((TextView) rootView.findViewById(R.id.healthValue)).setText(batteryInfo.getHealth());
		((TextView) rootView.findViewById(R.id.pluggedValue)).setText(batteryInfo.getPlugged());
		// Only the exact lowercase value f selects Fahrenheit; any other value shows Celsius.
		final String temperatureUnit = prefs.getString("temperatureUnit");
		// Example: 30.0 degrees Celsius becomes 30.0 * 9 / 5 + 32 = 86.0 and is shown with the
		// Fahrenheit unit.
		if (temperatureUnit.equals("f")) {
			// Celsius to Fahrenheit
			((TextView) rootView.findViewById(R.id.temperatureValue)).setText(NumberConverter.format2(batteryInfo.getTemperature() * 9.0 / 5.0 + 32.0));
			((TextView) rootView.findViewById(R.id.temperatureUnit)).setText("\u00B0F");
		} else {
			((TextView) rootView.findViewById(R.id.temperatureValue)).setText(NumberConverter.format2(batteryInfo.getTemperature()));
			((TextView) rootView.findViewById(R.id.temperatureUnit)).setText("\u00B0C");
		}
		((TextView) rootView.findViewById(R.id.voltageValue)).setText(String.valueOf(batteryInfo.getVoltage()));
		((TextView) rootView.findViewById(R.id.technologyValue)).setText(batteryInfo.getTechnology());
		((TextView) rootView.findViewById(R.id.lastFullNotificationValue)).setText(LastNotificationFormatter.formatLastNotification(prefs));
	}
}

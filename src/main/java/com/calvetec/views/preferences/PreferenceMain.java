/*
 * Main settings screen. It loads the preference XML and listens for shared-preference changes, so
 * the theme and temperature-unit summaries always show the chosen entry. It also attaches click
 * listeners for the reset, rate and more-apps items. initDefaults writes first-run values for
 * these keys. The reset path ends in onClick: a positive answer stops the battery-status service,
 * sets the reset flag and then calls AppKiller.kill.
 */
package com.calvetec.views.preferences;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import com.calvetec.views.R;
import com.calvetec.views.layout.ServiceBatteryStatus;
import com.cyletro.lib.app.AppLauncher;
import com.cyletro.lib.dialog.AlertHelper;
import com.cyletro.lib.ui.notice.LaunchErrorNotifier;
import com.cyletro.lib.function.util.AppKiller;
import com.cyletro.lib.function.util.ResourceHelper;
import com.cyletro.lib.function.storage.Prefs;

public class PreferenceMain extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, DialogInterface.OnClickListener {
	
	// VARIABLES :
	AlertHelper toaster;
	private AppLauncher serviceController;
	private Prefs preferenceStore;
	private ListPreference themePreference;
	
	// METHODS :
	public static void initDefaults(Prefs pref, ResourceHelper resourceStrings) {
		// These values must appear among the list entry values in the XML. If "Red" or "c" is
		// absent, the summary search below finds no match and leaves the summary unset.
		pref.putString("currentTheme", "Red");
		pref.putString("temperatureUnit", "c");
		pref.putBoolean("isNewInstall", false);
		pref.putBoolean("isCrash", false);
		pref.putBoolean("isResetNotificationPreferences", false);
		pref.putString("serviceMessage", resourceStrings.getString(R.string.defaultNotificationSetting));
	}
	
	// LIFE CYCLE :
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences_main);
		// The listener is registered on the screen's own SharedPreferences, so edits made through
		// this screen reach onSharedPreferenceChanged.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		toaster = new AlertHelper(this);
		serviceController = new AppLauncher(this, ServiceBatteryStatus.class);
		preferenceStore = new Prefs(this);
		
		// registering OnPreferenceUpdate for custom preferences :
		getPreferenceScreen().findPreference("isResetNotificationPreferences").setOnPreferenceClickListener(new ResetPreferencesClickListener(this));
		// findPreference returns null for a key missing from preferences_main, and these calls
		// would then throw. All three keys must exist in the XML.
		getPreferenceScreen().findPreference("rateThisApp").setOnPreferenceClickListener(new RateAppClickListener(this));
		getPreferenceScreen().findPreference("moreApp").setOnPreferenceClickListener(new MoreAppClickListener(this));
		// updating summary text for each List Preference :
		updateThemeSummary();
		updateTemperatureSummary();
	}// end of onCreate
	
	// LISTENERS :
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only the theme and temperature keys refresh a summary. The reset key's branch is empty,
		// because its work happens in onClick.
		if (key.equals("currentTheme")) {
			// updating the preferences summary:
			updateThemeSummary();
		}
		else
			if (key.equals("temperatureUnit")) {
				updateTemperatureSummary();
			}
			else if (key.equals("isResetNotificationPreferences")) {
			}
	}// end of onSharedPreferenceChanged
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is one of the DialogInterface button constants. The negative button and any other
		// value, such as neutral, do nothing.
		switch (which) {
		case DialogInterface.BUTTON_NEGATIVE:
			break;
		case DialogInterface.BUTTON_POSITIVE:
			// The service is stopped and the flag written before AppKiller.kill is called.
			serviceController.stopTargetService();
			preferenceStore.putBoolean("isResetNotificationPreferences", true);
			AppKiller.kill();
			break;
		}
	}// end of onClick
	
	// OTHERS AND DISPLAYING :
	private String updateThemeSummary() {
		// Linear search for the index whose entry value equals the stored value, then shows the
		// readable entry at that index. Example: values {"Red","Blue"} with value "Blue" match at
		// index 1, and the summary shows entries[1]. A null or unknown value matches nothing,
		// returns null and leaves the summary unchanged.
		themePreference = (ListPreference) getPreferenceScreen().findPreference("currentTheme");
		
		for (int a = 0; a < themePreference.getEntryValues().length; a++) {
			
			if ((themePreference.getEntryValues()[a]).equals(themePreference.getValue())) {
				themePreference.setSummary("Currently Use: " + themePreference.getEntries()[a]);
				return themePreference.getEntries()[a].toString();
			}
		}
		
		// the value is not found in entries
		return null;
	}// end of updateThemeSummary
	
	/**
	 * Same search as the theme summary, but with no return value.
	 */
	private void updateTemperatureSummary() {
		ListPreference currentTemperatureUnit = (ListPreference) getPreferenceScreen().findPreference("temperatureUnit");
		
		for (int a = 0; a < currentTemperatureUnit.getEntryValues().length; a++) {
			
			if ((currentTemperatureUnit.getEntryValues()[a]).equals(currentTemperatureUnit.getValue())) {
				currentTemperatureUnit.setSummary("Currently Use: " + currentTemperatureUnit.getEntries()[a]);
				break;
			}
		}
	}// end of updateTemperatureSummary
	
	static void rateApp(PreferenceMain main) {
		try {
			// Any exception thrown while opening the market page is caught and reported through
			// LaunchErrorNotifier, so the settings screen stays open.
			AppLauncher.openMarketPage(main);
		} catch (Exception e) {
			LaunchErrorNotifier.show(main);
		}
	}// end of rateApp
	
	static void showMoreApps(PreferenceMain main) {
		try {
			// The developer name is passed with literal quote marks around it.
			AppLauncher.openDeveloperPage(main, "\"Example Studio\"");
		} catch (Exception e) {
			LaunchErrorNotifier.show(main);
		}
	}// end of showMoreApps
}

/*
 * Percentage-icon settings screen, covering colour, red and yellow background toggles, and their
 * thresholds. onCreate loads the XML, registers the activity for changes, and refreshes the
 * summaries and enabled states. A change to the colour or either threshold stores a serviceMessage
 * (a resource string plus the new entry label) and restarts ServiceBatteryStatus by stopping, then
 * starting it. Toggling a background only changes whether the matching threshold is enabled.
 */
package com.calvetec.views.preferences;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import com.calvetec.views.R;
import com.calvetec.views.layout.ServiceBatteryStatus;
import com.cyletro.lib.app.AppLauncher;
import com.cyletro.lib.function.util.ResourceHelper;
import com.cyletro.lib.function.storage.Prefs;

public class PreferencePercentageIcon extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	private Prefs preferenceStore;
	private AppLauncher serviceController;
	private ResourceHelper resourceStrings;
	
	/**
	 * Thresholds are strings so they match list entry values. "whitewithbackground" is neither
	 * "black" nor "white", so the threshold items start out enabled.
	 */
	public static void initDefaults(Prefs pref){
		pref.putBoolean("isPercentageIcon", false);
		pref.putString("percentageColor", "whitewithbackground");
		pref.putBoolean("isUseYellowBackgroundIcon", true);
		pref.putBoolean("isUseRedBackgroundIcon", true);
		pref.putString("batteryThresholdRed", "25");
		pref.putString("batteryThresholdYellow", "50");
	}// end of initDefaults
	
	private void refreshService(){
		serviceController.stopTargetService();
		serviceController.startTargetService();
	}// end of refreshService
	
	// when activity first call
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences_percentage_icon);
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		serviceController = new AppLauncher(this, ServiceBatteryStatus.class);
		preferenceStore = new Prefs(this);
		resourceStrings = new ResourceHelper(this);
		// updating the preferences summary if Activity killed and restart again
		updateColorSummary();
		updateYellowThresholdEnabled();
		updateRedThresholdEnabled();
		updateRedThresholdSummary();
		updateYellowThresholdSummary();
	}// end of onCreate
	
	@Override
	public void onDestroy() {
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}// end of onDestroy
	
	@Override
	public void onResume() {
		super.onResume();
	}// end of onResume
	
		// ////////LISTENERS////////
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// If a summary lookup finds no entry, it returns null, and string concatenation then
		// appends the text "null" to the message.
		String message = "";
		if (key.equals("percentageColor")) {
			message = resourceStrings.getString(R.string.changeColorIcon) + " " + updateColorSummary();
			preferenceStore.putString("serviceMessage", message);
			// The message is stored before the restart, so it is present when the service starts
			// again.
			refreshService();
		}
		else if (key.equals("batteryThresholdRed")){
			message = resourceStrings.getString(R.string.changeBatteryThreshold) + " " + updateRedThresholdSummary();
			preferenceStore.putString("serviceMessage", message);
			refreshService();
		}
		else if (key.equals("batteryThresholdYellow")){
			message = resourceStrings.getString(R.string.changeBatteryThreshold) + " " + updateYellowThresholdSummary();
			preferenceStore.putString("serviceMessage", message);
			refreshService();
		}
		else if (key.equals("isUseYellowBackgroundIcon")) {
			// The toggles only update the matching threshold's enabled state; the service is not
			// restarted.
			updateYellowThresholdEnabled();
		}
		else if (key.equals("isUseRedBackgroundIcon")) {
			updateRedThresholdEnabled();
		}
		
	}// end of onSharedPreferenceChanged
		
	// ////////OTHER FUNCTIONS AND DISPLAYING////////
	private void updateRedThresholdEnabled(){
		ListPreference percentageThresholdListPreference = (ListPreference) getPreferenceScreen().findPreference("batteryThresholdRed");
		// Enabled only when the red checkbox is both ticked and enabled. Example: with colour
		// "white" the checkbox is disabled, so the threshold stays disabled even if ticked.
		percentageThresholdListPreference.setEnabled(preferenceStore.getBoolean("isUseRedBackgroundIcon") && getPreferenceScreen().findPreference("isUseRedBackgroundIcon").isEnabled());
	}// end of updateRedThresholdEnabled
	
	private void updateYellowThresholdEnabled(){
		ListPreference percentageThresholdListPreference = (ListPreference) getPreferenceScreen().findPreference( "batteryThresholdYellow");
		percentageThresholdListPreference.setEnabled(preferenceStore.getBoolean("isUseYellowBackgroundIcon") && getPreferenceScreen().findPreference("isUseYellowBackgroundIcon").isEnabled());
	}// end of updateYellowThresholdEnabled
	
	/**
	 * Returns the label for the service message, or null when the stored value is not among the
	 * entries.
	 */
	private String updateRedThresholdSummary(){
		ListPreference percentageThresholdListPreference = (ListPreference) getPreferenceScreen().findPreference("batteryThresholdRed");
		for (int a = 0; a < percentageThresholdListPreference.getEntryValues().length; a++) {
			
			if ((percentageThresholdListPreference.getEntryValues()[a]).equals(percentageThresholdListPreference.getValue())) {
				percentageThresholdListPreference.setSummary( "Currently Threshold at: " +  percentageThresholdListPreference.getEntries()[a]);
				return percentageThresholdListPreference.getEntries()[a].toString();
			}
		}
		
		// the value is not found in entries
		return null;
	}// end of updateRedThresholdSummary
	
	/**
	 * Yellow counterpart of the red threshold summary.
	 */
	private String updateYellowThresholdSummary(){
		ListPreference percentageThresholdListPreference = (ListPreference) getPreferenceScreen().findPreference("batteryThresholdYellow");
		for (int a = 0; a < percentageThresholdListPreference.getEntryValues().length; a++) {
			
			if ((percentageThresholdListPreference.getEntryValues()[a]).equals(percentageThresholdListPreference.getValue())) {
				percentageThresholdListPreference.setSummary( "Currently Threshold at: " +  percentageThresholdListPreference.getEntries()[a]);
				return percentageThresholdListPreference.getEntries()[a].toString();
			}
		}
		
		// the value is not found in entries
		return null;
	}// end of updateYellowThresholdSummary
	
	private String updateColorSummary() {
		/////////thresholds/////////
		String percentageColor = preferenceStore.getString("percentageColor");
		// Case-insensitive exact match. "Black" or "WHITE" disable the thresholds and background
		// toggles, while "whitewithbackground" keeps them enabled. The stored colour must not be
		// null, or equalsIgnoreCase throws.
		boolean enablePercentageThreshold = !(percentageColor.equalsIgnoreCase("black") ||	percentageColor.equalsIgnoreCase("white"));
		ListPreference redThresholdListPreference = (ListPreference) getPreferenceScreen().findPreference("batteryThresholdRed");
		// On a colour change only this method runs, so both thresholds take this value regardless
		// of their checkboxes. In onCreate the checkbox rules run afterwards and narrow it.
		redThresholdListPreference.setEnabled(enablePercentageThreshold);
		ListPreference yellowThresholdListPreference = (ListPreference) getPreferenceScreen().findPreference("batteryThresholdYellow");
		yellowThresholdListPreference.setEnabled(enablePercentageThreshold);
		CheckBoxPreference redBackgroundCheckBoxPreference = (CheckBoxPreference) getPreferenceScreen().findPreference("isUseRedBackgroundIcon");
		redBackgroundCheckBoxPreference.setEnabled(enablePercentageThreshold);
		CheckBoxPreference yellowBackgroundCheckBoxPreference = (CheckBoxPreference) getPreferenceScreen().findPreference("isUseYellowBackgroundIcon");
		yellowBackgroundCheckBoxPreference.setEnabled(enablePercentageThreshold);
		
		/////////display the default/////////
		ListPreference colorListPreference = (ListPreference) getPreferenceScreen().findPreference("percentageColor");
		// Finds the colour entry matching the stored value. Its label feeds both the summary and
		// the service message.
		for (int a = 0; a < colorListPreference.getEntryValues().length; a++) {
			
			if ((colorListPreference.getEntryValues()[a]).equals(colorListPreference.getValue())) {
				colorListPreference.setSummary( "Currently Use: " + colorListPreference.getEntries()[a]);
				return colorListPreference.getEntries()[a].toString();
			}
		}
		
		// the value is not found in entries
		return null;
	}// end of updateColorSummary
}// end of PreferencePercentageIcon

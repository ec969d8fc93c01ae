package com.calvetec.views.preferences;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.calvetec.views.R;
import com.cyletro.lib.function.storage.Prefs;

/**
 * Service settings screen. No key change triggers any action here.
 */
public class PreferenceService extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	/**
	 * Writes first-run values: service not running, start on boot on.
	 */
	public static void initDefaults(Prefs pref){
		pref.putBoolean("isServiceRunning", false);
		pref.putBoolean("isStartOnBoot", true);
	}// end of initDefaults
	
	// when activity first call
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences_service);
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}// end of onCreate
	
	@Override
	public void onResume() {
		super.onResume();
	}// end of onResume
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}// end of onDestroy
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		if (key.equals("isStartOnBoot")) {
		}
	}// end of onSharedPreferenceChanged
	
}// end of class

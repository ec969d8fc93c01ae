/*
 * Notification settings screen. onCreate loads the XML, registers the activity as a change
 * listener and builds its helpers, then refreshes every summary and the enabled state of the
 * dependent items. A picked ringtone arrives through onActivityResult, which stores the URI or
 * clears it. Only a change to the master alarm switch stores a new service message and restarts
 * ServiceBatteryStatus; other keys just refresh summaries or enabled states. The listener is
 * removed in onDestroy.
 */
package com.calvetec.views.preferences;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.calvetec.views.R;
import com.calvetec.views.layout.ServiceBatteryStatus;
import com.cyletro.lib.app.AppLauncher;
import com.cyletro.lib.dialog.AlertHelper;
import com.cyletro.lib.function.util.Logger;
import com.cyletro.lib.function.util.ResourceHelper;
import com.cyletro.lib.function.media.RingtoneHelper;
import com.cyletro.lib.function.storage.Prefs;

public class PreferenceNotification extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	private AlertHelper toaster;
	private AppLauncher serviceController;
	Prefs preferenceStore;
	private ResourceHelper resourceStrings;
	RingtoneHelper ringtonePicker;
	/**
	 * Cached in onCreate, because updateEnabledStates and updateRingtoneSummary use it directly.
	 * Both may only run after it is set.
	 */
	private Preference alertsRingtonePreference;
	
	// METHODS :
	public static void initDefaults(Prefs pref, RingtoneHelper ringtoneHelper){
		pref.putBoolean("isNotificationAlarm", false);
		// The title is derived from the URI written on this line, so this line must come before
		// the next one.
		pref.putString("alertsRingtone", ringtoneHelper.getDefaultRingtoneUri());
		pref.putString("alertsRingtoneTitle", ringtoneHelper.getRingtoneTitle(pref.getString("alertsRingtone")));
		pref.putBoolean("isNotificationSound", true);
		// List values are stored as strings, because ListPreference keeps string entry values. "0"
		// and "100" must equal an entry value for the summary searches to show them.
		pref.putString("notificationTime", "0");
		// updateVolumeSummary shows any stored value below zero as 100.
		pref.putFullFloat("volumeAlertsRingtone");
		pref.putString("delayNotificationTime", "0");
		pref.putString("repeatNotificationTime", "0");
		pref.putString("notificationPercentageLevel", "100");
	}
	
	// when activity creates
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addPreferencesFromResource(R.xml.preferences_notification);
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		toaster = new AlertHelper(this);
		serviceController = new AppLauncher(this, ServiceBatteryStatus.class);
		preferenceStore = new Prefs(this);
		// All helpers must exist before the summary and enabled-state calls below, which read
		// through preferenceStore, ringtonePicker, resourceStrings and toaster.
		ringtonePicker = new RingtoneHelper(this);
		resourceStrings = new ResourceHelper(this);
		
		alertsRingtonePreference = getPreferenceScreen().findPreference("alertsRingtone");
		// The listener classes receive this activity, so they can reach its helpers and fields.
		alertsRingtonePreference.setOnPreferenceClickListener(new RingtoneClickListener(this));
		Preference alertVolumePreference = getPreferenceScreen().findPreference("volumeAlertsRingtone");
		alertVolumePreference.setOnPreferenceClickListener(new VolumeClickListener(this));

		// update alert ringTone Summary
		updateRingtoneSummary();// display the chosen ringtone name
		// Besides its summary, this sets whether the repeat-time item is enabled.
		updateNotificationTimeSummary();
		updateEnabledStates();
		updatePercentageSummary();
		updateDelaySummary();
		updateRepeatSummary();
		updateVolumeSummary();
	}// end of onCreate
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The requestCode is not checked, so any result that carries an intent goes through
		// ringtone handling. A null intent leaves the stored ringtone as it was.
		if (null == intent)
			return;
		// A non-null URI is stored as a string, then shown. A null URI clears the stored value
		// without refreshing the summary.
		Uri uri = ringtonePicker.handleResult(resultCode, intent);
		if (uri != null) {
			preferenceStore.putString("alertsRingtone", uri.toString());
			// update summary text
			updateRingtoneSummary();
		}
		else {
			preferenceStore.putString("alertsRingtone", null);
		}
	}// end of onActivityResult
	
	@Override
	public void onResume() {
		super.onResume();
	}// end of onResume
	
	@Override
	public void onDestroy() {
		// Unregistered before super, so no change callbacks reach this activity after it is
		// destroyed.
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}// end of onDestroy
	
	final String updateVolumeSummary() {
		Preference preferredVolume = getPreferenceScreen().findPreference("volumeAlertsRingtone");
		// Read as a percentage. Example: 37.6 is formatted by "%.0f" as "38", giving "Currently
		// Use: 38%".
		float streamVolume = this.preferenceStore.getFloat("volumeAlertsRingtone");
		if (streamVolume<0) streamVolume = 100; // default maximum volume 
		preferredVolume.setSummary("Currently Use: " + String.format("%.0f", streamVolume) + "%");
		
		AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Everything from here only logs the percentage mapped onto music-stream steps. For
		// example, 50% of a maximum of 15 gives round(7.5) = 8. The method always returns null.
		int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int streamCurrentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
		Logger.log("streamCurrentVolume: " + streamCurrentVolume);
		Logger.log("maxVolume: " + maxVolume);
		Logger.log("streamVolume: " + streamVolume);
		Logger.log("streamVolume/100*maxVolume: " + Math.round((streamVolume/100)*maxVolume));
		Logger.log("(int) streamVolume/100*maxVolume: " + Math.round(maxVolume*(streamVolume/100)));
		return null;
	}// end of updateVolumeSummary
	
	// ///////// PRIVATE FUNCTIONS:
	private void updateEnabledStates() {
		// The master alarm switch enables or disables all six dependent items. Example: with the
		// alarm off, all six are disabled whatever the sound setting is. With the alarm on and
		// sound off, time, percentage, delay and sound stay enabled, but ringtone and volume are
		// turned back off.
		boolean isNotificationAlarm = preferenceStore.getBoolean("isNotificationAlarm");
		boolean isNotificationSound = preferenceStore.getBoolean("isNotificationSound");
		ListPreference notificationTimePreference = (ListPreference) getPreferenceScreen().findPreference("notificationTime");
		ListPreference percentagePreference = (ListPreference) getPreferenceScreen().findPreference("notificationPercentageLevel");
		ListPreference delayPreference = (ListPreference) getPreferenceScreen().findPreference("delayNotificationTime");
		CheckBoxPreference notificationSoundPreference = (CheckBoxPreference) getPreferenceScreen().findPreference("isNotificationSound");
		Preference volumePreference = getPreferenceScreen().findPreference("volumeAlertsRingtone");
		notificationTimePreference.setEnabled(isNotificationAlarm);
		percentagePreference.setEnabled(isNotificationAlarm);
		delayPreference.setEnabled(isNotificationAlarm);
		notificationSoundPreference.setEnabled(isNotificationAlarm);
		alertsRingtonePreference.setEnabled(isNotificationAlarm);
		volumePreference.setEnabled(isNotificationAlarm);
		// if the notification is on
		if (isNotificationAlarm == true) {
			// if the sound is off, then disable the ringTone preference
			if (isNotificationSound == false) {
				alertsRingtonePreference.setEnabled(isNotificationSound);
				volumePreference.setEnabled(isNotificationSound);
			}
		}
		
	}// end of updateEnabledStates
	
	private String updateNotificationTimeSummary() {
		ListPreference notificationSoundTime = (ListPreference) getPreferenceScreen().findPreference("notificationTime");
		ListPreference repeatTimePreference = (ListPreference) getPreferenceScreen().findPreference("repeatNotificationTime");
		
		// Repeat time is enabled only when the alarm is on and notificationTime is a positive number:
		// "0" disables it and "30" enables it. If the value is null or not a number, its enabled state
		// is left as it was.
		try {
			int value = Integer.parseInt(notificationSoundTime.getValue());
			repeatTimePreference.setEnabled(value > 0 && preferenceStore.getBoolean("isNotificationAlarm"));
		} catch (Exception e) {
		}
		
		// Shows the entry whose value equals the stored value and returns its label. If nothing
		// matches, it returns null and leaves the summary unchanged.
		for (int a = 0; a < notificationSoundTime.getEntryValues().length; a++) {
			
			if ((notificationSoundTime.getEntryValues()[a]).equals(notificationSoundTime.getValue())) {
				notificationSoundTime.setSummary("Currently Use: " + notificationSoundTime.getEntries()[a]);
				return notificationSoundTime.getEntries()[a].toString();
			}
		}
		
		// the value is not found in entries
		return null;
	}// end of updateNotificationTimeSummary
	
	/**
	 * Same lookup, applied to the battery percentage list.
	 */
	private String updatePercentageSummary() {
		ListPreference percentagePreference = (ListPreference) getPreferenceScreen().findPreference("notificationPercentageLevel");
		
		for (int a = 0; a < percentagePreference.getEntryValues().length; a++) {
			
			if ((percentagePreference.getEntryValues()[a]).equals(percentagePreference.getValue())) {
				percentagePreference.setSummary("Currently Use: " + percentagePreference.getEntries()[a]);
				return percentagePreference.getEntries()[a].toString();
			}
		}
		
		// the value is not found in entries
		return null;
	}// end of updatePercentageSummary
	
	/**
	 * Same lookup, applied to the delay list.
	 */
	private String updateDelaySummary() {
		ListPreference notificationDelayTime = (ListPreference) getPreferenceScreen().findPreference("delayNotificationTime");
		
		for (int a = 0; a < notificationDelayTime.getEntryValues().length; a++) {
			
			if ((notificationDelayTime.getEntryValues()[a]).equals(notificationDelayTime.getValue())) {
				notificationDelayTime.setSummary("Currently Use: " + notificationDelayTime.getEntries()[a]);
				return notificationDelayTime.getEntries()[a].toString();
			}
		}
		
		// the value is not found in entries
		return null;
	}// end of updateDelaySummary
	
	/**
	 * Same lookup, applied to the repeat list.
	 */
	private String updateRepeatSummary() {
		ListPreference notificationRepeatTime = (ListPreference) getPreferenceScreen().findPreference("repeatNotificationTime");
		
		for (int a = 0; a < notificationRepeatTime.getEntryValues().length; a++) {
			
			if ((notificationRepeatTime.getEntryValues()[a]).equals(notificationRepeatTime.getValue())) {
				notificationRepeatTime.setSummary("Currently Use: " + notificationRepeatTime.getEntries()[a]);
				return notificationRepeatTime.getEntries()[a].toString();
			}
		}
		
		// the value is not found in entries
		return null;
	}// end of updateRepeatSummary
	
	private void updateRingtoneSummary() {
		Logger.log(preferenceStore.getString("alertsRingtone"));
		// If no title is found for the stored URI, the not-found message is shown and the URI is
		// cleared. The summary below still uses the previously stored title.
		String ringtoneTitle = ringtonePicker.getRingtoneTitle(preferenceStore.getString("alertsRingtone"));
		if (ringtoneTitle != null) preferenceStore.putString("alertsRingtoneTitle", ringtoneTitle);
		else{
			toaster.showInfo(resourceStrings.getString(R.string.ringtoneNotFound));
			preferenceStore.putString("alertsRingtone", null);
		}
		// update ringtone summary text
		alertsRingtonePreference.setSummary(resourceStrings.getString(R.string.currentlyUse) + preferenceStore.getString("alertsRingtoneTitle"));
	}// end of updateRingtoneSummary
		
		// //////// LISTENERS ////////
	private void refreshService(){
		// Restarts the target service by stopping it, then starting it through the launcher.
		serviceController.stopTargetService();
		serviceController.startTargetService();
	}// end of refreshService
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreference, String key) {
		// The message is chosen from the new switch value and stored before refreshService. It is
		// therefore already in the store when the service is started again.
		if (key.equals("isNotificationAlarm")) {
			updateEnabledStates();
			// Re-run because whether repeat time is enabled also depends on the alarm switch.
			updateNotificationTimeSummary();
			//set start service message
			String message = preferenceStore.getBoolean("isNotificationAlarm")?resourceStrings.getString(R.string.notificationAlarmOn):resourceStrings.getString(R.string.notificationAlarmOff);
			preferenceStore.putString("serviceMessage", message);
			refreshService();
		} else if (key.equals("isNotificationSound")) {
			// Only the ringtone and volume items depend on the sound switch, and this call handles
			// them.
			updateEnabledStates();
		} else if (key.equals("alertsRingtone")) {
		} else if (key.equals("notificationTime")) {
			updateNotificationTimeSummary();
		} else if (key.equals("notificationPercentageLevel")) {
			updatePercentageSummary();
		} else if (key.equals("isNotificationSound")) {
		} else if (key.equals("delayNotificationTime")) {
			updateDelaySummary();
		} else if (key.equals("repeatNotificationTime")) {
			updateRepeatSummary();
		}else if (key.equals("volumeAlertsRingtone")) {
			updateVolumeSummary();
		}
	}// end of onSharedPreferenceChanged
}

/*
 * Robolectric tests of the notification preference screen. The first checks summaries and which
 * items are enabled as the alarm, sound and notification-time settings change. The second drives
 * the ringtone picker and the volume dialog through their results into stored preferences and
 * summaries. Both set up ActivityMain first so the defaults exist before the screen reads them.
 */
package com.calvetec.views.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.SeekBar;

import com.calvetec.views.Device;
import com.calvetec.views.layout.ActivityMain;
import com.calvetec.views.layout.ServiceBatteryStatus;
import com.cyletro.lib.function.storage.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PreferenceNotificationTest {

	@Test
	public void summariesEnabledStatesAndTheAlarmSwitch() {
		Robolectric.buildActivity(ActivityMain.class).setup();
		Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
		PreferenceNotification screen = Robolectric.buildActivity(PreferenceNotification.class).setup().get();
		Preference level = screen.findPreference("notificationPercentageLevel");
		// Level and volume both default to 100; only the volume summary adds a percent sign.
		assertEquals("Currently Use: 100", level.getSummary());
		assertEquals("Currently Use: 100%", screen.findPreference("volumeAlertsRingtone").getSummary());
		// While the alarm is off, the level and repeat-time items are disabled.
		assertFalse(level.isEnabled());
		assertFalse(screen.findPreference("repeatNotificationTime").isEnabled());

		((CheckBoxPreference) screen.findPreference("isNotificationAlarm")).setChecked(true);
		assertTrue(level.isEnabled());
		assertTrue(screen.findPreference("volumeAlertsRingtone").isEnabled());
		// Checking the alarm stores a status message and starts the service.
		assertEquals("Notification alarm is on", prefs.getString("serviceMessage"));
		assertEquals(ServiceBatteryStatus.class.getName(), shadowOf(screen).getNextStartedService().getComponent().getClassName());
		((CheckBoxPreference) screen.findPreference("isNotificationSound")).setChecked(false);
		// Turning sound off disables only the ringtone choice; the level stays enabled.
		assertFalse(screen.findPreference("alertsRingtone").isEnabled());
		assertTrue(level.isEnabled());
		((ListPreference) screen.findPreference("notificationTime")).setValue("30");
		assertEquals("Currently Use: 30 seconds", screen.findPreference("notificationTime").getSummary());
		// Repeat time is enabled once the alarm is on and a notification time of 30 is chosen.
		assertTrue(screen.findPreference("repeatNotificationTime").isEnabled());
	}

	@Test
	public void pickingARingtoneAndAVolume() {
		Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
		// A ringtone titled 5 is made before ActivityMain starts; the next assertion expects the
		// setup to store its title.
		Device.ringtone(RuntimeEnvironment.getApplication(), "5");
		Robolectric.buildActivity(ActivityMain.class).setup();
		assertEquals("5", prefs.getString("alertsRingtoneTitle"));
		PreferenceNotification screen = Robolectric.buildActivity(PreferenceNotification.class).setup().get();
		Preference ringtone = screen.findPreference("alertsRingtone");
		ringtone.getOnPreferenceClickListener().onPreferenceClick(ringtone);
		// The click starts the system ringtone picker for a result, passing the stored ringtone
		// URI as the current choice.
		Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
		assertEquals(prefs.getString("alertsRingtone"), picker.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI).toString());
		Uri picked = Device.ringtone(RuntimeEnvironment.getApplication(), "7");
		// An OK result carrying the URI of a ringtone titled 7 must store that URI and show its
		// title in the summary.
		shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
		assertEquals(picked.toString(), prefs.getString("alertsRingtone"));
		assertEquals("Currently Use: 7", ringtone.getSummary());

		Preference volume = screen.findPreference("volumeAlertsRingtone");
		volume.getOnPreferenceClickListener().onPreferenceClick(volume);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's own view is the seek bar, and it opens at the stored value of 100.
		SeekBar bar = (SeekBar) shadowOf(dialog).getView();
		assertEquals(100, bar.getProgress());
		bar.setProgress(40);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// A bar position of 40 is stored as the float 40, matched exactly with a zero delta.
		assertEquals(40f, prefs.getFloat("volumeAlertsRingtone"), 0f);
		assertEquals("Currently Use: 40%", volume.getSummary());
	}
}

/*
 * Tests the full-battery alarm under Robolectric. The service arms the alarm from sent battery
 * broadcasts, ActivityAlarm plays and stops the ringtone, and BootReceiver restarts the service.
 * Each test first builds ActivityMain so its defaults are written, then overrides a few
 * preferences. Scheduled alarms are read from the shadow AlarmManager. Media players are collected
 * by a create listener, so players.get(n) is the nth player made after alarmScreen first runs.
 */
package com.calvetec.views.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.calvetec.views.Device;
import com.calvetec.views.R;
import com.cyletro.lib.function.storage.Prefs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ActivityAlarmTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final Prefs prefs = new Prefs(app);
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	private final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	/** The app's defaults, the alarm on at 90% after 10 seconds, then the service. */
	private void serviceWithAlarm(String notificationTime) {
		// ActivityMain writes the defaults first, so the overrides that follow are not replaced by
		// them.
		Robolectric.buildActivity(ActivityMain.class).setup();
		prefs.putBoolean("isNotificationAlarm", true);
		prefs.putString("notificationPercentageLevel", "90");
		prefs.putString("delayNotificationTime", "10");
		// The service reads notificationTime when it arms the alarm: above 0 it schedules a
		// repeating alarm every repeatNotificationTime seconds, and 0 schedules it once.
		prefs.putString("notificationTime", notificationTime);
		prefs.putString("repeatNotificationTime", "60");
		Robolectric.buildService(ServiceBatteryStatus.class).create();
	}

	private List<ShadowAlarmManager.ScheduledAlarm> battery(int level, int status) {
		// Status 3 is discharging, so it is sent unplugged; every other status is sent as plugged.
		app.sendStickyBroadcast(Device.battery(level, status, status == 3 ? 0 : 1));
		// Idling lets the registered receiver handle the sticky broadcast before the alarms are
		// read.
		ShadowLooper.idleMainLooper();
		return alarms.getScheduledAlarms();
	}

	private ActivityController<ActivityAlarm> alarmScreen() {
		// Each player the alarm screen creates is recorded, so the tests can inspect its state
		// later.
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
			public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
				players.add(shadow);
			}
		});
		return Robolectric.buildActivity(ActivityAlarm.class).setup();
	}

	@Test
	public void aChargeAtTheLevelArmsTheAlarmOnceAndUnpluggingCancelsIt() {
		serviceWithAlarm("0");
		// 89 is below the 90 threshold, so nothing is scheduled.
		assertEquals(0, battery(89, 2).size());
		long before = System.currentTimeMillis();
		ShadowAlarmManager.ScheduledAlarm alarm = battery(90, 2).get(0);
		// At 90 while charging, the alarm fires 10 seconds after arming. Its trigger time is
		// bounded by the clock read before and after the broadcast.
		assertTrue(alarm.getTriggerAtMs() >= before + 10000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 10000);
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// With notificationTime at 0, the alarm is scheduled once and has no repeat interval.
		assertEquals(0, alarm.getIntervalMs());
		// Advancing 5 seconds means a re-arm would show a later trigger time; equal times prove
		// the armed flag blocked it.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(alarm.getTriggerAtMs(), battery(100, 5).get(0).getTriggerAtMs());

		// A discharging broadcast cancels the alarm and clears both guards.
		assertEquals(0, battery(100, 3).size());
		// After that reset, 95 while charging arms the alarm again, and firing it starts the alarm
		// screen.
		alarms.fireAlarm(battery(95, 2).get(0));
		assertEquals(ActivityAlarm.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withASoundTimeTheAlarmRepeats() {
		serviceWithAlarm("30");
		// Status 5 (full) is not discharging. With notificationTime at 30 the alarm repeats every
		// 60 seconds, which is 60000 ms.
		assertEquals(60000, battery(100, 5).get(0).getIntervalMs());
	}

	@Test
	public void theScreenPlaysTheRingtoneAtTheStoredVolumeUntilOk() {
		Device.ringtone(app, "9");
		serviceWithAlarm("30");
		// This is changed after the service was built but before the broadcast. The alarm is
		// therefore scheduled once, and the screen gets no timed stop.
		prefs.putString("notificationTime", "0");
		prefs.putFloat("volumeAlertsRingtone", 50);
		assertEquals(1, battery(100, 2).size());
		ActivityController<ActivityAlarm> screen = alarmScreen();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// A stored 50 gives round(0.5 × max) on the music stream; for example, a maximum of 15
		// gives 8.
		assertEquals(Math.round(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.5f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		ShadowMediaPlayer player = players.get(0);
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		assertEquals(DataSource.toDataSource(prefs.getString("alertsRingtone")), player.getDataSource());
		// With notificationTime at 0 no stop is posted, so the sound is still playing after a
		// minute.
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

		TextView ok = (TextView) screen.get().findViewById(R.id.okButton);
		assertEquals("OK", ok.getText().toString());
		ok.performClick();
		assertTrue(screen.get().isFinishing());
		// Destroying the screen ends the player and cancels the scheduled alarm.
		screen.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
		assertEquals(0, alarms.getScheduledAlarms().size());
		// A fresh service starts with isAlarmArmed false, so only the stored isFullAlarmShown
		// keeps it from arming at 100%.
		Robolectric.buildService(ServiceBatteryStatus.class).create();
		assertEquals(0, battery(100, 2).size());

		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		ShadowLooper.idleMainLooper();
		// The stored lastFullNotification makes the Details tab show a date instead of "-".
		assertNotEquals("-", ((TextView) main.findViewById(R.id.lastFullNotificationValue)).getText().toString());
	}

	@Test
	public void theSoundStopsAfterItsTimeAndAFailedRingtoneLeavesTheScreen() {
		Device.ringtone(app, "9");
		Robolectric.buildActivity(ActivityMain.class).setup();
		prefs.putString("notificationTime", "30");
		alarmScreen();
		// The stop is posted 30 seconds after creation: at 29 seconds the sound plays, and one
		// second later it has ended.
		ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

		// No media info is registered for this URI, so playback fails and the exception is logged.
		prefs.putString("alertsRingtone", "content://media/internal/audio/media/404");
		ActivityAlarm screen = alarmScreen().get();
		assertNotEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
		assertFalse(screen.isFinishing());
		// The time is stored before playback is attempted, so a failed ringtone still records it.
		assertTrue(prefs.getLong("lastFullNotification") > 0);
	}

	@Test
	public void bootStartsTheServiceOnlyWhenItRanAndStartOnBootIsOn() {
		Robolectric.buildActivity(ActivityMain.class).setup();
		// Only the last pair has both flags on, so it alone must start the service.
		boolean[][] flags = { { false, true }, { true, false }, { true, true } };
		for (boolean[] flag : flags) {
			prefs.putBoolean("isServiceRunning", flag[0]);
			prefs.putBoolean("isStartOnBoot", flag[1]);
			app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
			ShadowLooper.idleMainLooper();
			// Each read removes the started intent from the queue, so every pass sees only its own
			// start, or null.
			Intent started = shadowOf(app).getNextStartedService();
			assertEquals(flag[0] && flag[1], started != null && ServiceBatteryStatus.class.getName().equals(started.getComponent().getClassName()));
		}
	}
}

/*
 * Tests the battery service's ongoing notification under Robolectric: its ticker, title, text,
 * icon and tap target, its refresh on each broadcast, its removal when the service stops, and how
 * the percentage icon is chosen.
 */
package com.calvetec.views.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.calvetec.views.R;
import com.calvetec.views.Device;
import com.cyletro.lib.function.storage.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ServiceBatteryStatusTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	/**
	 * Sends a discharging, unplugged broadcast, checks that exactly one notification exists, and
	 * returns the one with id 1.
	 */
	private Notification shown(int level) {
		app.sendStickyBroadcast(Device.battery(level, 3, 0));
		ShadowLooper.idleMainLooper();
		assertEquals(1, notifications.size());
		return notifications.getNotification(1);
	}

	@Test
	public void eachBroadcastRefreshesOneOngoingNotificationUntilStopped() {
		Robolectric.buildActivity(ActivityMain.class).setup();
		new Prefs(app).putString("serviceMessage", "Battery status is running");
		// This broadcast comes before the service exists; being sticky, it still reaches the
		// receiver when the service registers.
		app.sendStickyBroadcast(Device.battery(87, 2, 1));
		ServiceController<ServiceBatteryStatus> service = Robolectric.buildService(ServiceBatteryStatus.class).create();
		ShadowLooper.idleMainLooper();
		Notification notification = notifications.getNotification(1);
		assertEquals("Battery status is running", notification.tickerText);
		assertEquals("Battery Status", shadowOf(notification).getContentTitle());
		assertEquals("87%, Charging", shadowOf(notification).getContentText());
		// The percentage icon is off here, so the plain app icon is used.
		assertEquals(R.drawable.icon, notification.icon);
		assertTrue(shadowOf(notification).isOngoing());
		assertEquals(ActivityMain.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		// The count stays at one, so a new broadcast replaces the notification instead of adding
		// another.
		assertEquals("40%, Discharging", shadowOf(shown(40)).getContentText());
		service.destroy();
		assertEquals(0, notifications.size());
	}

	@Test
	public void thePercentageIconFollowsColorThresholdsAndFlags() {
		Robolectric.buildActivity(ActivityMain.class).setup();
		Prefs prefs = new Prefs(app);
		prefs.putBoolean("isPercentageIcon", true);
		Robolectric.buildService(ServiceBatteryStatus.class).create();
		// These four levels pin the default thresholds: 25 or below is red, 26 to 50 is yellow,
		// and above 50 is the plain background.
		assertEquals(R.drawable.percentage_red, shown(25).icon);
		assertEquals(R.drawable.percentage_yellow, shown(26).icon);
		assertEquals(R.drawable.percentage_yellow, shown(50).icon);
		assertEquals(R.drawable.percentage_background, shown(51).icon);
		prefs.putBoolean("isUseRedBackgroundIcon", false);
		// With the red flag off, 10 falls through to the yellow check, and 10 ≤ 50.
		assertEquals(R.drawable.percentage_yellow, shown(10).icon);
		prefs.putBoolean("isUseYellowBackgroundIcon", false);
		// With both flags off, any level gets the plain background.
		assertEquals(R.drawable.percentage_background, shown(10).icon);
		prefs.putString("percentageColor", "black");
		// Black and white are checked before the flags and thresholds, so the level no longer
		// matters.
		assertEquals(R.drawable.percentage_black, shown(10).icon);
		prefs.putString("percentageColor", "white");
		assertEquals(R.drawable.percentage_white, shown(10).icon);
	}
}

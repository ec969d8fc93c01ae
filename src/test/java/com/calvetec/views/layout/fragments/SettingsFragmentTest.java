/*
 * Robolectric test of the settings tab. It switches ActivityMain's TabHost to tab 1, then clicks
 * the service, percentage-icon and notification check boxes in turn, and checks the stored flags,
 * the status message and the service start or stop that each click causes. The controls depend on
 * one another: the percentage icon is enabled only while the service is on, and turning the
 * service off again disables the notification controls. The shadow queues are consumed in order,
 * so each getNext call checks the intent after the one before.
 */
package com.calvetec.views.layout.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TabHost;

import com.calvetec.views.R;
import com.calvetec.views.layout.ActivityMain;
import com.calvetec.views.layout.ServiceBatteryStatus;
import com.calvetec.views.preferences.PreferenceNotification;
import com.calvetec.views.preferences.PreferencePercentageIcon;
import com.calvetec.views.preferences.PreferenceService;
import com.cyletro.lib.function.storage.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

	@Test
	public void eachSwitchIsStoredAndTheServiceFollowsIt() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowApplication shadowApp = shadowOf(app);
		Prefs prefs = new Prefs(app);
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		// Idling lets the tab switch and its setup run; with the service flag not yet set, the
		// screen stops the service.
		ShadowLooper.idleMainLooper();
		assertEquals(ServiceBatteryStatus.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
		assertFalse(main.findViewById(R.id.percentageIconCheckBox).isEnabled());
		assertFalse(main.findViewById(R.id.serviceSettingButton).isEnabled());

		main.findViewById(R.id.serviceCheckBox).performClick();
		assertTrue(prefs.getBoolean("isServiceRunning"));
		assertEquals("Background service is on", prefs.getString("serviceMessage"));
		assertEquals(ServiceBatteryStatus.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
		assertTrue(main.findViewById(R.id.percentageIconCheckBox).isEnabled());
		// The percentage settings button stays disabled while the percentage icon itself is still
		// off.
		assertFalse(main.findViewById(R.id.percentageSettingButton).isEnabled());

		main.findViewById(R.id.percentageIconCheckBox).performClick();
		assertTrue(prefs.getBoolean("isPercentageIcon"));
		assertEquals("Percentage icon is on", prefs.getString("serviceMessage"));
		// Turning on the percentage icon starts the service again, so the change reaches the
		// running service.
		assertEquals(ServiceBatteryStatus.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
		main.findViewById(R.id.notificationCheckBox).performClick();
		assertTrue(prefs.getBoolean("isNotificationAlarm"));
		assertEquals("Notification alarm is on", prefs.getString("serviceMessage"));

		// Parallel arrays: the button at index i must open the preference screen at index i.
		Class[] screens = { PreferenceService.class, PreferencePercentageIcon.class, PreferenceNotification.class };
		int[] buttons = { R.id.serviceSettingButton, R.id.percentageSettingButton, R.id.notificationSettingButton };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}

		// Switching the service off also disables the notification check box and its settings
		// button.
		main.findViewById(R.id.serviceCheckBox).performClick();
		assertFalse(prefs.getBoolean("isServiceRunning"));
		assertEquals("Background service is off", prefs.getString("serviceMessage"));
		assertFalse(main.findViewById(R.id.notificationCheckBox).isEnabled());
		assertFalse(main.findViewById(R.id.notificationSettingButton).isEnabled());
	}
}

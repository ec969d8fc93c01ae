/*
 * Robolectric test of the percentage-icon preference screen. Changing a threshold or the icon
 * color updates the summary, stores a status message and restarts or starts the battery service.
 * The background-icon switches and the chosen color enable or disable the threshold items.
 */
package com.calvetec.views.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import com.calvetec.views.layout.ActivityMain;
import com.calvetec.views.layout.ServiceBatteryStatus;
import com.cyletro.lib.function.storage.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PreferencePercentageIconTest {

	@Test
	public void summariesEnabledStatesAndARestartOnEachChange() {
		Robolectric.buildActivity(ActivityMain.class).setup();
		Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
		PreferencePercentageIcon screen = Robolectric.buildActivity(PreferencePercentageIcon.class).setup().get();
		ShadowActivity shadow = shadowOf(screen);
		ListPreference red = (ListPreference) screen.findPreference("batteryThresholdRed");
		ListPreference yellow = (ListPreference) screen.findPreference("batteryThresholdYellow");
		assertEquals("Currently Use: White with background", screen.findPreference("percentageColor").getSummary());
		// The defaults are a red threshold of 25 and a yellow threshold of 50, and both items
		// start enabled.
		assertEquals("Currently Threshold at: 25", red.getSummary());
		assertEquals("Currently Threshold at: 50", yellow.getSummary());
		assertTrue(red.isEnabled());
		assertTrue(yellow.isEnabled());

		red.setValue("10");
		assertEquals("Currently Threshold at: 10", red.getSummary());
		assertEquals("Battery threshold changed to 10", prefs.getString("serviceMessage"));
		// A threshold change stops the service and then starts it, so the stopped queue is checked
		// before the started one.
		assertEquals(ServiceBatteryStatus.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());
		assertEquals(ServiceBatteryStatus.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
		((CheckBoxPreference) screen.findPreference("isUseRedBackgroundIcon")).setChecked(false);
		// Turning off the red background disables only the red threshold.
		assertFalse(red.isEnabled());
		assertTrue(yellow.isEnabled());

		((ListPreference) screen.findPreference("percentageColor")).setValue("black");
		// The message uses the color's display name, Black, not the stored value black.
		assertEquals("Icon color changed to Black", prefs.getString("serviceMessage"));
		// With black chosen, the yellow threshold and the yellow background switch are both
		// disabled.
		assertFalse(yellow.isEnabled());
		assertFalse(screen.findPreference("isUseYellowBackgroundIcon").isEnabled());
		assertEquals(ServiceBatteryStatus.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
	}
}

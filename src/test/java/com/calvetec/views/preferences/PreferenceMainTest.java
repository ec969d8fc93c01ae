/*
 * Robolectric tests of the main preference screen. They cover list summaries that follow the
 * chosen value, and a reset that is confirmed in a dialog and then kills the process and stops the
 * service. They also cover store links that fall back to a toast when no activity can take them.
 */
package com.calvetec.views.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.preference.Preference;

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
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreferenceMainTest {

	/**
	 * Calls the preference's click listener directly, since the test has no list row to tap; it
	 * throws if the key has no listener.
	 */
	private static void click(PreferenceMain screen, String key) {
		Preference preference = screen.findPreference(key);
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
	}

	@Test
	public void summariesAndAConfirmedReset() {
		// ActivityMain is set up first; the assertions that follow show it leaves Red and Celsius
		// as the stored defaults the screen reads.
		Robolectric.buildActivity(ActivityMain.class).setup();
		Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
		PreferenceMain screen = Robolectric.buildActivity(PreferenceMain.class).setup().get();
		assertEquals("Currently Use: Red", screen.findPreference("currentTheme").getSummary());
		assertEquals("Currently Use: Celsius", screen.findPreference("temperatureUnit").getSummary());
		((ListPreference) screen.findPreference("temperatureUnit")).setValue("f");
		((ListPreference) screen.findPreference("currentTheme")).setValue("Classic");
		assertEquals("Currently Use: Fahrenheit", screen.findPreference("temperatureUnit").getSummary());
		assertEquals("Currently Use: Classic", screen.findPreference("currentTheme").getSummary());

		click(screen, "isResetNotificationPreferences");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Reset all settings and close the app?", shadowOf(dialog).getMessage());
		// Confirming is expected to set the reset flag, kill the app's own process and stop the
		// battery service, all checked below after idling.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(prefs.getBoolean("isResetNotificationPreferences"));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertEquals(ServiceBatteryStatus.class.getName(), shadowOf(screen).getNextStoppedService().getComponent().getClassName());

		// A fresh ActivityMain after the reset is expected to restore the defaults, replacing the
		// Fahrenheit and Classic values chosen above.
		Robolectric.buildActivity(ActivityMain.class).setup();
		assertEquals("Red", prefs.getString("currentTheme"));
		assertEquals("c", prefs.getString("temperatureUnit"));
	}

	@Test
	public void theStoreLinksAndTheNoMarketToast() {
		PreferenceMain screen = Robolectric.buildActivity(PreferenceMain.class).setup().get();
		click(screen, "rateThisApp");
		// The rate link opens the store page for the app's own package; the next link searches the
		// store by publisher.
		assertEquals("market://details?id=com.calvetec.views", shadowOf(screen).getNextStartedActivity().getDataString());
		click(screen, "moreApp");
		assertEquals("market://search?q=pub:\"Example Studio\"", shadowOf(screen).getNextStartedActivity().getDataString());

		// With activity checking on, Robolectric throws for intents that no activity resolves, so
		// the rate link takes its failure path and shows a toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(screen, "rateThisApp");
		assertEquals("No market application is installed", ShadowToast.getTextOfLatestToast());
	}
}

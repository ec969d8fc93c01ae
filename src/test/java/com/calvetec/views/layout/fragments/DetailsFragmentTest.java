/*
 * Robolectric tests of the battery details screen. Each builds ActivityMain, feeds it sticky
 * battery broadcasts, runs the main looper so the queued updates land, and then reads the
 * resulting TextViews and layout visibilities. The first test sends three broadcasts in a row to
 * the same activity, so each later broadcast must overwrite the fields the earlier one set. The
 * second stores theme, unit and last-alarm preferences before the activity exists, so those values
 * are picked up at startup.
 */
package com.calvetec.views.layout.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.calvetec.views.R;
import com.calvetec.views.Device;
import com.calvetec.views.layout.ActivityMain;
import com.cyletro.lib.function.storage.Prefs;

import java.text.DateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DetailsFragmentTest {

	/**
	 * Reads a TextView's text by id; the cast throws if the id belongs to another view type.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsEachBroadcastInCelsiusAndHidesTheOrangeLines() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		// Level 45 over a scale of 50 is expected to show as 90 percent (45 × 100 / 50).
		main.sendStickyBroadcast(Device.battery(45, 2, 1).putExtra("scale", 50));
		// Running the main looper lets the receiver's queued update reach the views before they
		// are read.
		ShadowLooper.idleMainLooper();
		assertEquals("90", text(main, R.id.percentageValue));
		assertEquals("Charging", text(main, R.id.statusValue));
		assertEquals("Good", text(main, R.id.healthValue));
		assertEquals("(AC)", text(main, R.id.pluggedValue));
		assertEquals("25.30", text(main, R.id.temperatureValue));
		assertEquals("\u00B0C", text(main, R.id.temperatureUnit));
		assertEquals("3.7", text(main, R.id.voltageValue));
		assertEquals("Li-ion", text(main, R.id.technologyValue));
		// With no last full-charge alarm stored, the field shows a dash.
		assertEquals("-", text(main, R.id.lastFullNotificationValue));
		assertEquals(View.GONE, main.findViewById(R.id.orangeLine1Layout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.orangeLine2Layout).getVisibility());

		// A later broadcast on the same activity must replace the percentage, status and plug text
		// set by the first one.
		main.sendStickyBroadcast(Device.battery(30, 3, 0));
		ShadowLooper.idleMainLooper();
		assertEquals("30", text(main, R.id.percentageValue));
		assertEquals("Discharging", text(main, R.id.statusValue));
		assertEquals("No", text(main, R.id.pluggedValue));

		main.sendStickyBroadcast(Device.battery(30, 3, 4).putExtra("health", 7));
		ShadowLooper.idleMainLooper();
		assertEquals("Cold", text(main, R.id.healthValue));
		assertEquals("(Wireless)", text(main, R.id.pluggedValue));
	}

	@Test
	public void classicThemeFahrenheitAndTheLastAlarm() {
		Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
		prefs.putString("currentTheme", "Classic");
		prefs.putString("temperatureUnit", "f");
		prefs.putLong("lastFullNotification", 1700000000000L);
		// The broadcast is sent before the activity is built; because it is sticky, it is still
		// delivered when the activity's receiver registers.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(Device.battery(100, 5, 2));
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		ShadowLooper.idleMainLooper();
		// 77.54 °F equals 25.30 °C × 1.8 + 32, so it matches the Celsius reading of the first test
		// after conversion.
		assertEquals("77.54", text(main, R.id.temperatureValue));
		assertEquals("\u00B0F", text(main, R.id.temperatureUnit));
		assertEquals("Fully Charged", text(main, R.id.statusValue));
		// The expected text comes from the default date-time format, so it follows the JVM's
		// locale and time zone rather than a fixed string.
		assertEquals(DateFormat.getDateTimeInstance().format(new Date(1700000000000L)), text(main, R.id.lastFullNotificationValue));
		assertEquals(View.VISIBLE, main.findViewById(R.id.orangeLine1Layout).getVisibility());
	}
}

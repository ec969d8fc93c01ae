/*
 * Robolectric test that the start-on-boot box on the service preference screen is checked by
 * default and that unchecking it stores false. As in the other preference tests, ActivityMain is
 * set up first.
 */
package com.calvetec.views.preferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;

import com.calvetec.views.layout.ActivityMain;
import com.cyletro.lib.function.storage.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceServiceTest {

	@Test
	public void startOnBootIsOnByDefaultAndStored() {
		Robolectric.buildActivity(ActivityMain.class).setup();
		PreferenceService screen = Robolectric.buildActivity(PreferenceService.class).setup().get();
		CheckBoxPreference startOnBoot = (CheckBoxPreference) screen.findPreference("isStartOnBoot");
		assertTrue(startOnBoot.isChecked());
		startOnBoot.setChecked(false);
		// Reading through a fresh Prefs shows the change is written to storage, not only held by
		// the check box.
		assertFalse(new Prefs(RuntimeEnvironment.getApplication()).getBoolean("isStartOnBoot"));
	}
}

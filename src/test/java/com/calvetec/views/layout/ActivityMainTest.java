/*
 * Tests ActivityMain under Robolectric: the two tabs and the pager follow each other, defaults are
 * written again only on a reset start, and each menu item opens its screen.
 */
package com.calvetec.views.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.widget.TabHost;

import com.calvetec.views.R;
import com.calvetec.views.menu.ActivityHelp;
import com.calvetec.views.menu.ActivityInfo;
import com.calvetec.views.preferences.PreferenceMain;
import com.cyletro.lib.function.storage.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

	@Test
	public void tabsAndPagerMoveTogether() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		TabHost tabHost = (TabHost) main.findViewById(android.R.id.tabhost);
		ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
		assertNotNull(shadowOf(tabHost).getSpecByTag("details"));
		assertNotNull(shadowOf(tabHost).getSpecByTag("settings"));
		assertEquals(2, pager.getAdapter().getCount());

		// Selecting a tab moves the pager only after the main looper runs.
		tabHost.setCurrentTab(1);
		ShadowLooper.idleMainLooper();
		assertEquals(1, pager.getCurrentItem());
		// The settings fragment's checkbox shows that the second page was created.
		assertNotNull(main.findViewById(R.id.serviceCheckBox));
		// Moving the pager updates the tab with no idling needed.
		pager.setCurrentItem(0);
		assertEquals(0, tabHost.getCurrentTab());
	}

	@Test
	public void aResetStartWritesTheDefaultsAgain() {
		Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
		// A stored theme marks the app as started, so the first build keeps "black".
		prefs.putString("currentTheme", "Classic");
		prefs.putString("percentageColor", "black");
		Robolectric.buildActivity(ActivityMain.class).setup();
		assertEquals("black", prefs.getString("percentageColor"));

		// The reset flag forces the defaults even though a theme is stored.
		prefs.putBoolean("isResetNotificationPreferences", true);
		Robolectric.buildActivity(ActivityMain.class).setup();
		assertEquals("Red", prefs.getString("currentTheme"));
		assertEquals("whitewithbackground", prefs.getString("percentageColor"));
		assertEquals("100", prefs.getString("notificationPercentageLevel"));
		assertFalse(prefs.getBoolean("isServiceRunning"));
		// After the reset start the flag reads false, so the next start does not reset again.
		assertFalse(prefs.getBoolean("isResetNotificationPreferences"));
	}

	@Test
	public void theMenuOpensSettingsHelpAndInfo() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		// A fake menu lets the test call the menu callbacks directly.
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		Class[] screens = { PreferenceMain.class, ActivityHelp.class, ActivityInfo.class };
		// The item at position i has id i, so it must open screens[i].
		for (int item = 0; item < screens.length; item++) {
			main.onOptionsItemSelected(menu.getItem(item));
			assertEquals(screens[item].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		// Titles come from string resources, and R.string.help resolves to "Help".
		assertEquals("Help", menu.getItem(1).getTitle());
	}
}

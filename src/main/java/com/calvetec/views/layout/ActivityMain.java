/*
 * Builds the main screen. On first start or a requested reset it writes each preference screen's
 * defaults, then ties a TabHost to a pager through TabsPagerAdapter and sets up an ad manager that
 * is paused, resumed and destroyed with the activity. Menu ids 0 to 2 are given in the same order
 * as menuTargets, so a new menu item needs its target at the matching index.
 */
package com.calvetec.views.layout;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;

import com.calvetec.views.R;
import com.calvetec.views.layout.fragments.DetailsFragment;
import com.calvetec.views.layout.fragments.SettingsFragment;
import com.calvetec.views.layout.framework.FrameworkFragmentActivity;
import com.calvetec.views.menu.ActivityHelp;
import com.calvetec.views.menu.ActivityInfo;
import com.calvetec.views.preferences.PreferenceMain;
import com.calvetec.views.preferences.PreferenceNotification;
import com.calvetec.views.preferences.PreferencePercentageIcon;
import com.calvetec.views.preferences.PreferenceService;
import com.cyletro.lib.app.AppLauncher;
import com.cyletro.lib.function.ads.AdManager;
import com.cyletro.lib.function.media.RingtoneHelper;
import com.cyletro.lib.function.storage.Prefs;
import com.cyletro.lib.function.util.ResourceHelper;

/**
 * The start: Details and Settings tabs kept in step with a pager, ads below them, and a menu to
 * the main preferences, help and info.
 */
public class ActivityMain extends FrameworkFragmentActivity {

	/** Menu item ids index this list. */
	private static final Class[] menuTargets = { PreferenceMain.class, ActivityHelp.class, ActivityInfo.class };

	// Ad unit ids of AdMob, BravoTra and Millennial
	private static final String adMobUnitId = "admob-unit-id";
	private static final String bravoTraUnitId = "bravotra-unit-id";
	private static final String millenniaUnitId = "millennia-unit-id";

	private AdManager adManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Writes every screen's defaults on the first start, or after a reset asked for them.
		final Prefs prefs = new Prefs(this);
		// An empty currentTheme is the first-start marker; with any stored theme the defaults are
		// left alone unless the reset flag is set.
		if (prefs.getString("currentTheme").length() == 0 || prefs.getBoolean("isResetNotificationPreferences")) {
			PreferenceMain.initDefaults(prefs, new ResourceHelper(this));
			PreferenceNotification.initDefaults(prefs, new RingtoneHelper(this));
			PreferencePercentageIcon.initDefaults(prefs);
			PreferenceService.initDefaults(prefs);
		}
		setContentView(R.layout.activity_main);
		final TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// A TabHost taken from a layout must be set up before tabs are added to it.
		tabHost.setup();
		// The adapter keeps the tab and pager selection in step in both directions.
		final TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(this, tabHost, (ViewPager) findViewById(R.id.viewPager));
		tabsPagerAdapter.addTab(tabHost.newTabSpec("details").setIndicator(getString(R.string.details)), DetailsFragment.class);
		tabsPagerAdapter.addTab(tabHost.newTabSpec("settings").setIndicator(getString(R.string.settings)), SettingsFragment.class);

		// ads below the pager
		adManager = new AdManager(this);
		// The ad manager is configured with weights, unit ids and banners before attachContainers
		// and showRandomAd put an ad on screen.
		adManager.setWeights();
		adManager.setAdUnitIds(adMobUnitId, bravoTraUnitId, millenniaUnitId);
		adManager.enableBanners();
		adManager.attachContainers();
		adManager.showRandomAd();
	}

	@Override
	protected void onPause() {
		super.onPause();
		adManager.pauseAds();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adManager.resumeAds();
	}

	@Override
	protected void onDestroy() {
		// Ads are released before the superclass tears the activity down.
		adManager.destroyAds();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The ids 0, 1 and 2 double as indexes into menuTargets in onOptionsItemSelected.
		menu.add(Menu.NONE, 0, 0, R.string.settings);
		menu.add(Menu.NONE, 1, 1, R.string.help);
		menu.add(Menu.NONE, 2, 2, R.string.info);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The item id selects the target class; for example, id 1 opens ActivityHelp. Any id
		// outside 0 to 2 would throw ArrayIndexOutOfBoundsException.
		new AppLauncher(this, menuTargets[item.getItemId()]).startTargetActivity();
		return true;
	}
}

/*
 * Robolectric tests of the ad rotation on ActivityMain. Each test builds the activity, which holds
 * four ad containers; the banner views in the SDK packages post their load callbacks to the main
 * looper, so every check first idles it. The tests cover a single visible ad at banner size,
 * moving to the next network when a banner fails, giving up after repeated failures, and click
 * reports that reach a callback with the network's type number. AdManager.currentAdType and
 * AdManager.adClicked are static and are read or set directly.
 */
package com.cyletro.lib.function.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.calvetec.views.R;
import com.calvetec.views.layout.ActivityMain;
import com.cyletro.lib.function.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
	/**
	 * Container ids in the order the tests check them; exactly one of them may be visible at a
	 * time.
	 */
	private static final int[] containers = { R.id.adLayoutAdMob, R.id.adLayoutBravoTra, R.id.adLayoutMillenia, R.id.adLayoutMobclix };

	/**
	 * Builds a manager bound to the activity's containers, for tests that drive it by hand.
	 */
	private static AdManager manager(ActivityMain main) {
		AdManager manager = new AdManager(main);
		manager.attachContainers();
		return manager;
	}

	/** The one ad container shown, after checking that it is the only one, 50 dp high, below a pager that keeps its room. */
	private static ViewGroup shownAd(ActivityMain main) {
		// Idling first lets the posted load callbacks decide which container is shown.
		ShadowLooper.idleMainLooper();
		List<ViewGroup> shown = new ArrayList<ViewGroup>();
		for (int container : containers) {
			if (main.findViewById(container).getVisibility() == View.VISIBLE) shown.add((ViewGroup) main.findViewById(container));
		}
		assertEquals(1, shown.size());
		// 50 dp converted to pixels for this density, for example 50 at density 1.0 or 75 at 1.5.
		assertEquals(Math.round(50 * main.getResources().getDisplayMetrics().density), shown.get(0).getHeight());
		assertTrue(main.findViewById(R.id.viewPager).getHeight() > 0);
		return shown.get(0);
	}

	@Test
	public void theMainScreenShowsExactlyOneAd() {
		ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
		ViewGroup first = shownAd(controller.get());
		// Taps the container's last child; after a pause and resume, a different container must be
		// shown.
		first.getChildAt(first.getChildCount() - 1).performClick();
		ShadowLooper.idleMainLooper();
		controller.pause().resume();
		assertNotSame(first, shownAd(controller.get()));
	}

	@Test
	public void aFailureLoadsTheNextNetwork() {
		AdManager manager = manager(Robolectric.buildActivity(ActivityMain.class).setup().get());
		manager.admobBanner.enabled = false;
		// Starting at type 4 with AdMob disabled, the rotation is expected to end on type 2, with
		// BravoTra shown and AdMob hidden.
		AdManager.currentAdType = 4;
		manager.showNextAd(true);
		ShadowLooper.idleMainLooper();
		assertEquals(2, AdManager.currentAdType);
		assertEquals(View.VISIBLE, manager.bravoTraBanner.container.getVisibility());
		assertEquals(View.GONE, manager.admobBanner.container.getVisibility());
	}

	@Test
	public void afterEightFallbacksItStopsAndHidesEveryAd() {
		AdManager manager = manager(Robolectric.buildActivity(ActivityMain.class).setup().get());
		manager.admobBanner.enabled = false;
		manager.bravoTraBanner.enabled = false;
		manager.millenniaBanner.enabled = false;
		manager.mobclixBanner.enabled = false;
		Logger.enabled = true;
		// Logging is turned on and the log is cleared so only this run's load lines are counted;
		// logging is switched off again afterwards.
		ShadowLog.clear();
		manager.showRandomAd();
		ShadowLooper.idleMainLooper();
		Logger.enabled = false;
		List<String> loads = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Logger.tag)) {
			if (item.msg.endsWith(" - On")) loads.add(item.msg);
		}
		// Nine loads means the first try plus eight fallbacks, after which the type is 0 and every
		// container is hidden.
		assertEquals(9, loads.size());
		assertEquals(0, AdManager.currentAdType);
		for (BaseAdBanner banner : new BaseAdBanner[] { manager.admobBanner, manager.bravoTraBanner, manager.millenniaBanner, manager.mobclixBanner }) {
			assertEquals(View.GONE, banner.container.getVisibility());
		}
	}

	@Test
	public void clicksReachTheCallbackWithTheirNetwork() {
		AdManager manager = manager(Robolectric.buildActivity(ActivityMain.class).setup().get());
		final List<Integer> clicked = new ArrayList<Integer>();
		// A click before any callback is set must neither record anything nor fail.
		new MobclixListener(manager.mobclixBanner).b();
		ShadowLooper.idleMainLooper();
		manager.setListener(new AdCallback() {
			public void onEvent(int adType) {
				clicked.add(adType);
			}
		});
		new MobclixListener(manager.mobclixBanner).b();
		new BravoTraBannerListener(manager.bravoTraBanner).a();
		ShadowLooper.idleMainLooper();
		// Mobclix reports type 4 and BravoTra type 2, in click order, and the static click flag is
		// set as well.
		assertEquals("[4, 2]", clicked.toString());
		assertTrue(AdManager.adClicked);
	}
}

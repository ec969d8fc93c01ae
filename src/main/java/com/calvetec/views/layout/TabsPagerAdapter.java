/*
 * Keeps a TabHost and a ViewPager on the same position: choosing a tab moves the pager, and
 * swiping the pager selects the tab. addTab appends to the tabs list and the TabHost in the same
 * call, so a list index always equals its tab index and getItem can build the page for any tab.
 * Pages are created on demand from each tab's fragment class.
 */
package com.calvetec.views.layout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

public final class TabsPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {
	private final Context context;
	private final TabHost tabHost;
	private final ViewPager viewPager;
	private final ArrayList tabs = new ArrayList();

	public TabsPagerAdapter(final FragmentActivity activity, final TabHost tabHost, final ViewPager viewPager) {
		super(activity.getSupportFragmentManager());
		this.context = activity;
		this.tabHost = tabHost;
		this.viewPager = viewPager;
		this.tabHost.setOnTabChangedListener(this);
		// The adapter is attached while tabs is still empty, so getCount returns 0 until the first
		// addTab.
		this.viewPager.setAdapter(this);
		this.viewPager.setOnPageChangeListener(this);
	}

	@Override
	public final void onTabChanged(final String tabId) {
		this.viewPager.setCurrentItem(this.tabHost.getCurrentTab());
	}

	public final void addTab(final TabHost.TabSpec tabSpec, final Class fragmentClass) {
		tabSpec.setContent(new TabFactory(this.context));
		this.tabs.add(new TabInfo(tabSpec.getTag(), fragmentClass));
		this.tabHost.addTab(tabSpec);
		// Tells the pager that the count grew, so the new page can be shown.
		this.notifyDataSetChanged();
	}

	@Override
	public final void onPageSelected(final int tabPosition) {
		// Block focus on the tab widget while the current tab is switched
		final TabWidget widget = this.tabHost.getTabWidget();
		final int oldFocusability = widget.getDescendantFocusability();
		widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		this.tabHost.setCurrentTab(tabPosition);
		// The previous focus mode is put back, so the block lasts only for the setCurrentTab call.
		widget.setDescendantFocusability(oldFocusability);
	}

	@Override
	public final void onPageScrolled(final int tabPosition, final float tabPositionOffset, final int tabPositionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(final int state) {
	}

	@Override
	public final int getCount() {
		return this.tabs.size();
	}

	@Override
	public final Fragment getItem(final int fragmentPosition) {
		// Relies on pager positions matching addTab order; ArrayList.get throws for any index
		// outside 0 to size minus 1.
		final TabInfo tabInfo = (TabInfo) this.tabs.get(fragmentPosition);
		return Fragment.instantiate(this.context, tabInfo.fragmentClass.getName(), tabInfo.args);
	}

}

package com.calvetec.views.layout;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives each tab an empty view, since the pager, not the TabHost, shows the tab's fragment.
 */
final class TabFactory implements TabHost.TabContentFactory {
	private final Context context;

	TabFactory(final Context context) {
		this.context = context;
	}

	@Override
	public final View createTabContent(final String tag) {
		return new View(this.context);
	}
}

/*
 * Holds a tab's tag and fragment class; args is always null, so every fragment is created without
 * arguments.
 */
package com.calvetec.views.layout;

import android.os.Bundle;

final class TabInfo {
	private final String tag;
	final Class fragmentClass;
	final Bundle args;

	TabInfo(final String tabTag, final Class fragmentClass) {
		this.tag = tabTag;
		this.fragmentClass = fragmentClass;
		this.args = null;
	}
}

/*
 * Looks up string resources by id, either through a stored Context or through a Context passed to
 * the static method.
 */
package com.cyletro.lib.function.util;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceHelper {
	private Resources resources;
	private Context context;
	
	public ResourceHelper(Context context) {
		this.context = context;
		resources =context.getResources();
	}

	public final String getString(int stringId) {
		// An id with no string resource throws Resources.NotFoundException.
		return context.getString(stringId);
	}
	
	public static String getString(Context context,int stringId) {
		return context.getString(stringId);
	}
}

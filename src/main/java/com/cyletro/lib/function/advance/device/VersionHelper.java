/*
 * Reads the versionName of an installed package through PackageManager, either statically from an
 * object cast to Context or through the Context stored at construction.
 */
package com.cyletro.lib.function.advance.device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class VersionHelper {
	private Context context;
	
	public VersionHelper(Context context) {
		this.context = context;
	}

	public static String getVersionName(Object activity,
			String mainActivityPackage) {
		// A non-Context argument throws ClassCastException here.
		Context context = (Context) activity;
		String versionName = "";
		try {
			// When the package is not installed the exception is only printed, and the empty
			// string set above is returned.
			versionName = context.getPackageManager().getPackageInfo(
					mainActivityPackage, PackageManager.GET_META_DATA).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public final String getVersionName(String mainActivityPackage) {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(
					mainActivityPackage, PackageManager.GET_META_DATA).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
}

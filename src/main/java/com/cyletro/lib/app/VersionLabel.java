/*
 * Writes a version string into the appVersionText TextView of an activity that is passed as an
 * Object.
 */
package com.cyletro.lib.app;

import android.app.Activity;
import android.widget.TextView;

import com.calvetec.views.R;

public final class VersionLabel {
	
	public static void setVersion(Object object, String appVersion) {
		// Throws ClassCastException unless the argument is an Activity.
		Activity activity = (Activity) object;
        // version
        TextView versionLabel = (TextView) activity.findViewById(R.id.appVersionText);
        versionLabel.setText(appVersion);
	}

}

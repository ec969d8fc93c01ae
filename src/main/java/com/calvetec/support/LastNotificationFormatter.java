package com.calvetec.support;

import com.cyletro.lib.function.storage.Prefs;

import java.text.DateFormat;
import java.util.Date;

public final class LastNotificationFormatter {

	/**
	 * The date and time of the last full-battery alarm, stored in milliseconds under
	 * lastFullNotification, or "-" when none is stored (Prefs.getLong then gives -1).
	 */
	public static String formatLastNotification(Prefs prefs) {
		long time = prefs.getLong("lastFullNotification");
		if (time < 0) return "-";
		return DateFormat.getDateTimeInstance().format(new Date(time));
	}
}

package com.calvetec.views.layout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyletro.lib.app.AppLauncher;
import com.cyletro.lib.function.storage.Prefs;

/**
 * After the device boots, starts the service again when it was running and start on boot is on.
 */
public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		final Prefs prefs = new Prefs(context);
		if (prefs.getBoolean("isServiceRunning") && prefs.getBoolean("isStartOnBoot")) {
			new AppLauncher(context, ServiceBatteryStatus.class).startTargetService();
		}
	}
}

/*
 * Broadcast receiver that stores each received intent in its ServiceBatteryStatus's batteryInfo,
 * then asks that service to refresh its bars and icons.
 */
package com.calvetec.views.layout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class StatusReceiver extends BroadcastReceiver {
	final ServiceBatteryStatus service;

	StatusReceiver(ServiceBatteryStatus serviceBatteryStatus) {
		service = serviceBatteryStatus;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		service.batteryInfo.setIntent(intent);
		service.refreshBarsAndIcons();
	}
}

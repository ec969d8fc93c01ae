package com.calvetec.views.layout;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.calvetec.views.R;
import com.cyletro.lib.function.advance.alarm.AlarmScheduler;
import com.cyletro.lib.function.advance.device.BatteryInfo;
import com.cyletro.lib.function.storage.Prefs;
import com.cyletro.lib.notification.NotificationHelper;

/**
 * Background service: while it runs, each battery broadcast refreshes one ongoing notification
 * with the level and status, and arms or cancels the full-battery alarm.
 */
public class ServiceBatteryStatus extends Service {
	BatteryInfo batteryInfo;
	private StatusReceiver receiver;
	private NotificationHelper notificationHelper;
	private Prefs prefs;
	private AlarmScheduler alarmScheduler;
	/** Set once the alarm is scheduled, so later broadcasts of the same charge leave it as is. */
	private boolean isAlarmArmed;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = new Prefs(this);
		batteryInfo = new BatteryInfo(this);
		notificationHelper = new NotificationHelper(this);
		receiver = new StatusReceiver(this);
		alarmScheduler = new AlarmScheduler(this);
		alarmScheduler.setActivity(ActivityAlarm.class);
		// ACTION_BATTERY_CHANGED is sticky, so the first refresh comes as soon as this registers.
		registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		notificationHelper.cancelAll();
		alarmScheduler.cancel();
		super.onDestroy();
	}

	final void refreshBarsAndIcons() {
		final int level = batteryInfo.getLevel();
		final int icon = prefs.getBoolean("isPercentageIcon") ? percentageIcon(level) : R.drawable.icon;
		notificationHelper.showNotification(icon, prefs.getString("serviceMessage"), getString(R.string.app_name),
				level + "%, " + batteryInfo.getStatus(), ActivityMain.class);

		// full battery alarm: once per charge, cancelled when the battery discharges
		if (batteryInfo.isDischarging()) {
			alarmScheduler.cancel();
			isAlarmArmed = false;
			prefs.putBoolean("isFullAlarmShown", false);
		} else if (prefs.getBoolean("isNotificationAlarm") && !isAlarmArmed && !prefs.getBoolean("isFullAlarmShown")
				&& level >= Integer.parseInt(prefs.getString("notificationPercentageLevel"))) {
			isAlarmArmed = true;
			final int delay = Integer.parseInt(prefs.getString("delayNotificationTime"));
			if (Integer.parseInt(prefs.getString("notificationTime")) > 0) {
				alarmScheduler.scheduleRepeating(delay, Integer.parseInt(prefs.getString("repeatNotificationTime")));
			} else {
				alarmScheduler.scheduleOnce(delay);
			}
		}
	}

	/**
	 * Black and white icons have no background; the background one turns red at or below the red
	 * threshold, else yellow at or below the yellow one, each only when its flag is on.
	 */
	private int percentageIcon(final int level) {
		final String percentageColor = prefs.getString("percentageColor");
		if (percentageColor.equalsIgnoreCase("black")) return R.drawable.percentage_black;
		if (percentageColor.equalsIgnoreCase("white")) return R.drawable.percentage_white;
		if (prefs.getBoolean("isUseRedBackgroundIcon") && level <= Integer.parseInt(prefs.getString("batteryThresholdRed"))) {
			return R.drawable.percentage_red;
		}
		if (prefs.getBoolean("isUseYellowBackgroundIcon") && level <= Integer.parseInt(prefs.getString("batteryThresholdYellow"))) {
			return R.drawable.percentage_yellow;
		}
		return R.drawable.percentage_background;
	}
}

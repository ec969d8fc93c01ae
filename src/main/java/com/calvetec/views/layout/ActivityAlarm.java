package com.calvetec.views.layout;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.calvetec.views.R;
import com.calvetec.views.layout.framework.FrameworkActivity;
import com.cyletro.lib.app.OkButtonView;
import com.cyletro.lib.function.advance.alarm.AlarmScheduler;
import com.cyletro.lib.function.media.Player;
import com.cyletro.lib.function.storage.Prefs;
import com.cyletro.lib.function.util.Logger;

/**
 * The full-battery alarm: stores its time, plays the chosen ringtone when sound is on, and OK
 * stops it. Closing the screen stops the sound and cancels a repeating alarm.
 */
public class ActivityAlarm extends FrameworkActivity implements View.OnClickListener, Runnable {
	private Player player;
	private AlarmScheduler alarmScheduler;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm);
		new OkButtonView(this).setOkButtonText("OK");
		findViewById(R.id.okButton).setOnClickListener(this);
		final Prefs prefs = new Prefs(this);
		prefs.putLong("lastFullNotification", System.currentTimeMillis());
		// Keeps the service from arming the alarm again before the battery discharges.
		prefs.putBoolean("isFullAlarmShown", true);
		// The same activity gives the same PendingIntent as the service's, so cancel() reaches it.
		alarmScheduler = new AlarmScheduler(this);
		alarmScheduler.setActivity(ActivityAlarm.class);
		player = new Player(this);
		handler = new Handler();
		if (prefs.getBoolean("isNotificationSound")) {
			final AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			final int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round((prefs.getFloat("volumeAlertsRingtone") / 100) * maxVolume), 0);
			try {
				player.play(prefs.getString("alertsRingtone"));
			} catch (Exception e) {
				Logger.logException(e);
			}
			// 0 plays until OK
			final int notificationTime = Integer.parseInt(prefs.getString("notificationTime"));
			if (notificationTime > 0) {
				handler.postDelayed(this, notificationTime * 1000L);
			}
		}
	}

	// Ends the sound once notificationTime has passed; the screen stays.
	@Override
	public void run() {
		player.stop();
	}

	@Override
	public void onClick(View view) {
		finish();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(this);
		player.stop();
		alarmScheduler.cancel();
		super.onDestroy();
	}
}

package com.calvetec.views;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What a device gives the app: battery broadcasts and a ringtone. */
public final class Device {

	/** A battery-changed broadcast with the extras the app reads. */
	public static Intent battery(int level, int status, int plugged) {
		return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100)
				.putExtra("status", status).putExtra("health", 2).putExtra("plugged", plugged)
				.putExtra("temperature", 253).putExtra("voltage", 3700).putExtra("technology", "Li-ion");
	}

	/** A ringtone of ten minutes, made the device's default; its title is its last path segment. */
	public static Uri ringtone(Context context, String id) {
		Uri uri = Uri.parse("content://media/internal/audio/media/" + id);
		ShadowMediaPlayer.MediaInfo tenMinutes = new ShadowMediaPlayer.MediaInfo(600000, 0);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), tenMinutes);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri.toString()), tenMinutes);
		RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
		return uri;
	}
}

/*
 * Plays a file path in a loop with MediaPlayer until stop releases it.
 */
package com.cyletro.lib.function.media;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public final class Player {
	private MediaPlayer player;
	private Context context;

	public Player(Object activity) {
		context = (Context) activity;
	}

	public final void play(String fileName) throws IllegalArgumentException,
			IllegalStateException, IOException {
		player = new MediaPlayer();
		player.setDataSource(fileName);
		// prepare blocks until the source is ready and throws IOException if the path cannot be
		// read.
		player.prepare();
		player.setLooping(true);
		player.start();
	}

	public final boolean stop() {
		if (player != null) {
			player.release();
		}
		// Always returns true, and repeated calls are harmless because release runs only on a
		// non-null player.
		player = null;
		return true;
	}
}

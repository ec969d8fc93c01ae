/*
 * Wraps the app's default SharedPreferences and writes through one Editor created in the
 * constructor. autoCommit is set to true there and not changed in this class, so each put commits
 * at once. The getters fall back to fixed defaults for a missing key: an empty string, false, or
 * defaultInt. defaultInt is public, so callers can change the numeric fallback.
 */
package com.cyletro.lib.function.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class Prefs {
	private Context context;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private boolean autoCommit;
	private String defaultString = "";
	public int defaultInt = -1;
	private boolean defaultBoolean = false;

	public Prefs(Context activity) {		
		context = activity;
		// Using the application context makes every instance read and write the same default
		// preferences file.
		preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
	    editor = preferences.edit();
		autoCommit = true;
	}

	//HELPER=========
	private void commit() {
		if (autoCommit) {
			// commit writes synchronously on the calling thread; its boolean success result is
			// ignored.
			editor.commit();
		}
	}

	//PUT=====
	public final void putString(String key, String value) {
		editor.putString(key, value);
		commit();
	}
	
	/**
	 * Writes 100.0f under the key, so a later getFloat on that key returns 100.0.
	 */
	public final void putFullFloat(String key) {
		// store the full value (100)
		editor.putFloat(key, 100.0f);
		commit();
	}

	public final void putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
		commit();
	}

	public final void putLong(String key, long value) {
		editor.putLong(key, value);
		commit();
	}

	public final void putFloat(String key, float value) {
		editor.putFloat(key, value);
		commit();
	}
	
	//GET====
	public final String getString(String key) {
		return preferences.getString(key, defaultString);
	}

	public final boolean getBoolean(String key) {
		return preferences.getBoolean(key, defaultBoolean);
	}

	public final long getLong(String key) {
		// defaultInt is widened to long, so a missing key gives -1 unless a caller has changed
		// defaultInt.
		return preferences.getLong(key, defaultInt);
	}
	
	public final float getFloat(String key) {
		// The int default widens to float, giving -1.0f for a missing key; a key stored with a
		// different type throws ClassCastException.
		return preferences.getFloat(key, defaultInt);
	}
}

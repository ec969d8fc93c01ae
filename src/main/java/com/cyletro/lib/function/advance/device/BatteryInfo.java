package com.cyletro.lib.function.advance.device;

import android.content.Context;
import android.content.Intent;

/**
 * 
 * Class for reading battery status and health info from a battery intent.
 * 
 */
public final class BatteryInfo {
	/**
	 * setIntent must be called before any getter, because every getter reads this intent.
	 */
	private Intent intent;

	private Context context;

	private int level, status, health, plugged, temperature;

	private double voltage;

	private String technology;

	/**
	 * Indexed directly by the raw status value. Index 0 is an empty string, and a value above 5
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final String batteryStatus[] = { "", "Unknown", "Charging",
			"Discharging", "Not-Charging", "Fully Charged", };

	public static final String batteryHealth[] = { "", "Unknown", "Good",
			"Overheat", "Dead", "Overvoltage", "Failure", "Cold", };

	/**
	 * Index 0 means not plugged, 1 AC, 2 USB, 4 wireless and 8 dock.
	 */
	public static final String batteryPluggedMode[] = { "No", "(AC)",
			"(USB)", "", "(Wireless)", "", "", "", "(Dock)", };

	public BatteryInfo(Object activity) {
		// Starts at -1; only level keeps its cached value when the intent gives no usable reading.
		level = -1;
		status = -1;
		health = -1;
		plugged = -1;
		temperature = -1;
		voltage = -1.0;
		technology = null;
		context = (Context) activity;
	}

	/** to set the battery intent */
	public final void setIntent(Intent intent) {
		this.intent = intent;
	}

	/** to get the battery intent */
	public final Intent getIntent() {
		return intent;
	}

	/** to check is fully charged */
	public final boolean isFullyCharged() {
		// Compares by table text, so it depends on the wording of the batteryStatus entries.
		return getStatus().equalsIgnoreCase(batteryStatus[5]);
	}

	/** to check if discharging or not charging */
	public final boolean isDischarging() {
		return getStatus().equalsIgnoreCase(batteryStatus[3])
				|| getStatus().equalsIgnoreCase(batteryStatus[4]);
	}

	/**
	 * Returns Battery Level in Percent
	 * 
	 * @return Battery level: from 0 to 100, or the last known value (initially -1)
	 */
	public final int getLevel() {
		int rawLevel = intent.getIntExtra("level", -1);
		int scale = intent.getIntExtra("scale", -1);

		// Invalid extras leave the last computed level. For example, level 45 with scale 50 gives
		// 90.
		if (rawLevel >= 0 && scale > 0) {
			level = (rawLevel * 100) / scale;
		}

		return level;
	}

	/**
	 * Returns Battery status
	 * 
	 * @return Battery Status: Charging,Discharging
	 */
	public final String getStatus() {
		status = intent.getIntExtra("status", 0);
		return batteryStatus[status];
	}

	/**
	 * Returns Battery health
	 * 
	 * @return Battery Health: Good, Overheat...
	 */
	public final String getHealth() {
		health = intent.getIntExtra("health", 0);
		return batteryHealth[health];
	}

	/**
	 * Returns Text describing how the device is plugged to charger
	 * 
	 * @return The device is plugged using USB or AC adapter
	 */
	public final String getPlugged() {
		plugged = intent.getIntExtra("plugged", 0);
		return batteryPluggedMode[plugged];
	}

	/**
	 * Returns the current temperature of battery
	 * 
	 * @return Temperature in degrees
	 */
	public final double getTemperature() {
		temperature = intent.getIntExtra("temperature", 0);
		// The extra is in tenths of a degree; for example, 253 becomes 25.3.
		return temperature / 10.0;
	}

	public final double getVoltage() {
		voltage = intent.getIntExtra("voltage", 0);
		// The extra is in millivolts; for example, 3700 becomes 3.7.
		return voltage / 1000.0;
	}

	/**
	 * Returns the Battery technology (For example Li-ion)
	 * 
	 * @return Battery technology
	 */
	public final String getTechnology() {
		// Null when the intent carries no technology extra.
		technology = intent.getStringExtra("technology");
		return technology;
	}
}

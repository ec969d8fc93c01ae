package com.cyletro.lib.function.util;

public final class AppKiller {

	/**
	 * Kills its own process at once, so no further lifecycle callbacks run.
	 */
	public static void kill() {
		int pid = android.os.Process.myPid();
		android.os.Process.killProcess(pid);
	}
}

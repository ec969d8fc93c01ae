/*
 * Sends debug messages and exception stack traces to Logcat under a shared static tag, but only
 * while the static enabled flag is true, which it is not by default.
 */
package com.cyletro.lib.function.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class Logger {
	public static String tag="No Tag";
	public static boolean enabled=false;
	public static String lastMessage=null;
	public static final void logException(Exception e){		
		StringWriter errors = new StringWriter();
		// The whole stack trace is rendered into one string and logged as a single entry.
		e.printStackTrace(new PrintWriter(errors));
        String err =errors.toString();
        write(err);
	}
	
	public static final void log(String msg){		
		write(msg);
	}
	
	private static final void write(String msg){
		if(enabled)
		Log.d(tag, msg);
	}
}

/*
 * Starts Android components for one target class given at construction. The instance methods build
 * an explicit Intent from the stored context and that class, then start an activity or start or
 * stop a service. The static methods open store pages by sending ACTION_VIEW on a market: URI.
 */
package com.cyletro.lib.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppLauncher {
	
	private Context context;
	private Context appContext;
	private Intent intent;
	private Class targetClass;

	/**
	 * object must be a Context and targetClass a Class, or the casts throw. appContext is the same
	 * object as context.
	 */
	public AppLauncher(Object object, Object targetClass) {
		context = (Context) object;
		appContext = (Context) object;
		this.targetClass = (Class) targetClass;
	}
	
	// --------------------
	// Market launcher
	// --------------------
	public static void openMarketPage(Context context) {
		Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName());
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
		context.startActivity(marketIntent);
	}

	public static void openDeveloperPage(Context context, String pubName) {
		Uri marketUri = Uri.parse("market://search?q=pub:"+pubName);
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
		context.startActivity(marketIntent);
	}
	
	// --------------------
	// Activity launcher
	// --------------------
	public final void startTargetActivity() {
		intent = new Intent(appContext, targetClass);
		context.startActivity(intent);
	}

	// --------------------
	// Service launcher
	// --------------------
	public final void startTargetService() {
		intent = new Intent(appContext, targetClass);
		context.startService(new Intent(appContext, targetClass));
	}

	public final void stopTargetService() {
		// stopService matches by component, so a freshly built Intent for the same class stops the
		// service that startTargetService started.
		intent = new Intent(appContext, targetClass);
		context.stopService(intent);		
	}

}

package com.cyletro.lib.ui.notice;

import android.content.Context;

import com.cyletro.lib.toast.ToastHelper;

public final class LaunchErrorNotifier {

	// Tells the user that no market app could open the page
	public static void show(Context context) {
		ToastHelper.showNoMarketToast(context);
	}
}

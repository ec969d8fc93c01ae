/*
 * Shows a short toast with the noMarketAppApplication string near the bottom of the screen.
 */
package com.cyletro.lib.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.calvetec.views.R;

public final class ToastHelper {

	// Toast for application that has no market app
	public static void showNoMarketToast(Object object) {
		Context context = (Context) object;
		Toast toast = Toast.makeText(
				context,
                context.getString(R.string.noMarketAppApplication),
                Toast.LENGTH_SHORT);
		// Halves the toast's current x offset, so 40 becomes 20, and keeps the y offset.
		toast.setGravity(Gravity.BOTTOM, toast.getXOffset() / 2, toast.getYOffset());
		toast.show();
	}
	
}

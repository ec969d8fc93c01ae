/*
 * Shows simple dialogs through one AlertDialog.Builder that lives as long as the helper. showInfo
 * gives an OK-only dialog, and showConfirm gives a Yes/No dialog whose clicks go to the context.
 * Because the builder is shared, each call overwrites the title, message and buttons left by the
 * previous call.
 */
package com.cyletro.lib.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public final class AlertHelper {
	
	private Context context;
	private Dialog dialog;
	private AlertDialog.Builder builder;

	// labels
	public String yesLabel = "Yes";
	public String noLabel = "No";
	public String dashLabel = "-";
	
	public AlertHelper(Object object) {
		context = (Context) object;
		builder = new AlertDialog.Builder(context);
		dialog = new Dialog(context);
	}
	
	// --------------------
	// Info
	// --------------------
	public final void showInfo(CharSequence message) {
	    // Clearing the negative button removes the No button that an earlier showConfirm left on
	    // the shared builder.
	    builder
        .setTitle("Information")
        .setMessage(message)
        .setNegativeButton(null, null)
        .setPositiveButton("Ok", null).show();
	}
	
	// --------------------
	// Confirm
	// --------------------
	public final void showConfirm(CharSequence message) {
	    // The context must also implement DialogInterface.OnClickListener, or the casts throw.
	    // yesLabel and noLabel are read at call time, so changing them affects later dialogs.
	    builder
        .setTitle("Confirmation")
        .setMessage(message)
        .setPositiveButton(yesLabel, (DialogInterface.OnClickListener)context)
   	    .setNegativeButton(noLabel, (DialogInterface.OnClickListener)context).show();
	}

}

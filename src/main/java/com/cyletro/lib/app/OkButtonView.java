/*
 * Sets the text of the view with id okButton in the activity passed to the constructor.
 */
package com.cyletro.lib.app;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import com.calvetec.views.R;

public final class OkButtonView {
	
	private Activity activity;
	private Context context;
	
	public OkButtonView(Object object) {
		activity = (Activity) object;
		context = (Context) object;
	}
	
    // -----------------------
    // Set OK button text
    // -----------------------
    public final void setOkButtonText(String buttonText) {
    	// findViewById returns null when the current layout has no okButton, and setText then
    	// throws NullPointerException.
    	Button okButton = (Button) activity.findViewById(R.id.okButton);
		okButton.setText(buttonText);
    }

}

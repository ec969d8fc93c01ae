/*
 * Lets the user choose a ringtone through the system picker and resolves ringtone URIs to titles.
 * pickRingtone starts the picker for a result with request code 123. The hosting activity must
 * pass the returned result code and Intent to handleResult, which keeps the picked URI in a field.
 * The default and title lookups work independently of that flow.
 */
package com.cyletro.lib.function.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

public final class RingtoneHelper {

	private Uri selectedUri;
	private Context context;

	public RingtoneHelper(Object activity) {
		// Any Context works for the lookups, but pickRingtone also needs it to be an Activity.
		context=(Context)activity;		
	}
	
	public final void pickRingtone(String title,String selectedRingtone) {
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);

		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, title);
		
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
		// The current choice is passed so the picker opens with it marked; the string must be a
		// parseable URI, not null.
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
				Uri.parse(selectedRingtone));

		((Activity) context).startActivityForResult(intent, 123);
	}

	public final Uri handleResult(int resultCode,Intent data) {
		// On cancel the previous selection is returned unchanged, which is null before the first
		// successful pick; the request code is not checked here.
		if (resultCode == Activity.RESULT_OK) {
			selectedUri = data
					.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
		} 
		return selectedUri;		
	}
	
	public final String getDefaultRingtoneUri() {
		Uri uri=RingtoneManager.getActualDefaultRingtoneUri(context,
													RingtoneManager.TYPE_RINGTONE);
		// Returns null when no default ringtone is set.
		return (uri!=null)?uri.toString():null;
	}

	/**for get ringtone title from uri
	 * @return title of ringtone also known as ringtone name
	 */	
	public final String getRingtoneTitle(String uri) {
		Ringtone ringTone = RingtoneManager.getRingtone(context, Uri.parse(uri));
		// getRingtone returns null for a URI it cannot resolve, and null is then returned instead
		// of a title.
		return (ringTone!=null)?ringTone.getTitle(context):null;		
	}
}

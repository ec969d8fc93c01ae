/*
 * Intercepts every URL load in the info page. A URL starting with "mailto" starts a mail through
 * MailSender, with the address and subject taken from string resources and the app version
 * appended to the subject. Any other URL goes to the system as an ACTION_VIEW intent.
 */
package com.calvetec.views.menu;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvetec.views.R;
import com.cyletro.lib.function.advance.mail.MailSender;
import com.cyletro.lib.function.advance.device.VersionHelper;
import com.cyletro.lib.function.util.Logger;

final class InfoLinkHandler extends WebViewClient {
	
	final ActivityInfo activity;
	
	InfoLinkHandler(ActivityInfo activity){
		this.activity = activity;
	}// end of constructor
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		Logger.log("url: " + url);
		// Only the prefix is checked; the address inside the URL is not used.
		if (url.startsWith("mailto")) {
			MailSender.sendMail(activity.context,
					activity.context.getString(R.string.eMailAddress),
					activity.context.getString(R.string.eMailSubject) + " " + VersionHelper.getVersionName(activity.context, "com.calvetec.views"),
					activity.context.getString(R.string.emptyString));
		}
		else{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			activity.startActivity(intent);
		}
		// Returning true marks the load as handled, so the web view never navigates in either
		// branch.
		return true;
	}// end of shouldOverrideUrlLoading
}

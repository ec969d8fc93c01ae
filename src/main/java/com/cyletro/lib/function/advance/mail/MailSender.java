package com.cyletro.lib.function.advance.mail;

import android.content.Context;
import android.content.Intent;

public final class MailSender {

	/**
	 * Opens a mail app with the address, subject and body filled in.
	 */
	public static void sendMail(Context context, String to, String subject, String body) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		context.startActivity(intent);
	}
}

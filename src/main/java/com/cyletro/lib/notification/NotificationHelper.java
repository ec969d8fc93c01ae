/*
 * Posts one ongoing notification that opens a given activity, and can cancel all of the app's
 * notifications. Every post uses the fixed id 1, so each showNotification call replaces the
 * previous notification instead of adding another.
 */
package com.cyletro.lib.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class NotificationHelper {

	private Context context;
	private Notification notification;
	private NotificationManager notificationManager;
	
	public NotificationHelper(Object object) {
		context = (Context) object;
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

    public final void cancelAll() {
        notificationManager.cancelAll();
    }

    public final void showNotification(int notificationIcon, String ticker,
                                       String contentTitle, String contentText,
                                       Class<?> targetClass) {

    	// make notification
        notification = new Notification(notificationIcon, ticker, System.currentTimeMillis());
        // Ongoing and no-clear together keep the user from dismissing it, so only cancelAll or a
        // cancel of id 1 removes it.
        notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;

        Intent notificationIntent = new Intent(context, targetClass);
        // Tapping the notification starts targetClass. With request code 0 and flags 0, an
        // existing PendingIntent for an equal Intent is reused as it is.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
        notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

        int notificationId = 1;
        notificationManager.notify(notificationId, notification);
    }

}

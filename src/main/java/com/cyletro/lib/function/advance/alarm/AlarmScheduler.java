/*
 * Schedules the system alarm service to start an activity at a wall-clock time, either once or
 * repeating. setActivity must be called first, because it builds the shared PendingIntent that
 * cancel, scheduleOnce and scheduleRepeating all use. Until then the schedule methods only log and
 * set nothing, and cancel does nothing. Scheduling again with the same PendingIntent replaces the
 * earlier alarm rather than adding a second one.
 */
package com.cyletro.lib.function.advance.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.cyletro.lib.function.util.Logger;

import java.util.Calendar;

public final class AlarmScheduler {
	
	private PendingIntent pendingIntent;
	private AlarmManager alarmManager;
	private Context context;
	
	public AlarmScheduler(Object activity) {
		// The argument must be a Context; any other object throws ClassCastException here.
		context=(Context)activity;
		alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);		
	}
	
	// timer - cancel repeat or one time timer
	public final void cancel(){
		if(pendingIntent!=null){
       	 alarmManager.cancel(pendingIntent);		
		}
	}
	
	// timer - set one time timer
	public final void scheduleOnce(int second) {		
		// timer - set up 
		Calendar calendar = Calendar.getInstance();
		// The offset is in seconds from now, so 30 gives now plus 30000 ms; a negative value gives
		// a past time, which the alarm service fires at once.
		calendar.add(Calendar.SECOND, second);
		Logger.log(calendar.getTimeInMillis()+"-"+System.currentTimeMillis()+"-"+SystemClock.elapsedRealtime());
		long scheduledTime = calendar.getTimeInMillis();
 
        // timer - schedule timer
		if(pendingIntent!=null){
        Logger.log("pendingIntent!=null");
		// RTC_WAKEUP uses wall-clock time and wakes the device, so changing the device clock moves
		// when the alarm fires.
		alarmManager.set(AlarmManager.RTC_WAKEUP, scheduledTime, pendingIntent);
		}else{
		Logger.log("pendingIntent==null");
		}
	}

	// timer - schedule repeat timer
	public final void scheduleRepeating(int delayTime, long repeatTime) {
 
		// timer - set up 
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.SECOND,delayTime);
		long scheduledTime = calendar.getTimeInMillis();
        
		// timer - schedule timer
		if(pendingIntent!=null){
        Logger.log("pendingIntent!=null");
		// delayTime is in seconds and repeatTime is converted from seconds to milliseconds; e.g.
		// (10, 60) first fires after 10 s and then every 60000 ms.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, scheduledTime, repeatTime*1000, pendingIntent);
		}else{
		Logger.log("pendingIntent==null");
		}
	}

		    
	public final void setActivity(Class activity) {		
       Intent alarmIntent =new Intent(context,activity);
       // FLAG_ACTIVITY_NEW_TASK is needed because the alarm starts the activity from outside any
       // existing activity task.
       alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       pendingIntent =PendingIntent.getActivity(context, 0, alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
	}
}

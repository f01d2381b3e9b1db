package com.soltanex.localnotification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * The daily local notification: its id, its name and its time of day ("HH:mm"). schedule() sets
 * it in AlarmManager; at that time AlarmServiceBroadcastReciever posts the verse of the day.
 */
public class Alarm {
	private int id;
	private String alarmName;
	private String alarmTime;

	public void setId(int id) {
		this.id = id;
	}

	public void setAlarmName(String alarmName) {
		this.alarmName = alarmName;
	}

	public void setAlarmTime(String alarmTime) {
		this.alarmTime = alarmTime;
	}

	/**
	 * Sets the alarm for the next time the clock shows alarmTime, repeating every day. An alarm
	 * with the same id replaces the one set before.
	 */
	public void schedule(Context context) {
		// alarmTime must be "HH:mm". A missing colon or non-digits throw here.
		String[] hourMinute = alarmTime.split(":");
		Calendar time = Calendar.getInstance();
		time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0]));
		time.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1]));
		time.set(Calendar.SECOND, 0);
		time.set(Calendar.MILLISECOND, 0);
		// A time already past, or equal to now, moves to tomorrow. For example, "08:00" set at
		// 09:30 first fires at 08:00 the next day.
		if (!time.after(Calendar.getInstance())) {
			time.add(Calendar.DATE, 1);
		}
		Intent intent = new Intent(context, AlarmServiceBroadcastReciever.class);
		intent.putExtra(AlarmServiceBroadcastReciever.EXTRA_ALARM, alarmName);
		// The id is the request code, so the same id with this intent replaces the earlier alarm.
		PendingIntent operation = PendingIntent.getBroadcast(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// On newer Android versions setRepeating is inexact, so the alarm can fire somewhat after
		// the set time.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, operation);
	}
}

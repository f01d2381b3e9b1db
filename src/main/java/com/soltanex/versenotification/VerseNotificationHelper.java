package com.soltanex.versenotification;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.soltanex.activity.LocalDataVerse;
import com.soltanex.localnotification.Alarm;
import com.soltanex.localnotification.AlarmServiceBroadcastReciever;
import com.soltanex.portugusebible.R;

/**
 * The daily verse reminder set from the settings screen. The time is kept in LocalDataVerse, so
 * the reminder can be set again after the device restarts.
 */
public class VerseNotificationHelper {

	/** Keeps the time and sets the daily alarm (the same alarm the reminder screen sets). */
	public static void scheduleRepeatingRTCNotificationVerse(Context context, String hourOfDay, String minute) {
		LocalDataVerse localData = new LocalDataVerse(context);
		// parseInt throws on text that is not a whole number, before anything is stored.
		localData.set_hour(Integer.parseInt(hourOfDay));
		localData.set_min(Integer.parseInt(minute));
		localData.setReminderStatus(true);
		Alarm alarm = new Alarm();
		alarm.setId(0);
		alarm.setAlarmName(context.getString(R.string.app_name));
		// The alarm gets the strings as passed: "7" and "5" give "7:5", not "07:05".
		alarm.setAlarmTime(hourOfDay + ":" + minute);
		alarm.schedule(context);
	}

	/** Turns on the receiver that sets the reminder again when the device has restarted. */
	public static void enableBootReceiverVerse(Context context) {
		// DONT_KILL_APP keeps the running app alive while the receiver's enabled state changes.
		context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, AlarmServiceBroadcastReciever.class),
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
	}
}

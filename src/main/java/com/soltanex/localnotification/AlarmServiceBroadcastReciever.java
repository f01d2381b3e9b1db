package com.soltanex.localnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.soltanex.activity.LocalDataVerse;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.AlarmService;
import com.soltanex.portugusebible.R;
import com.soltanex.versenotification.VerseNotificationHelper;

/**
 * The daily reminder. The alarm's broadcast (it carries EXTRA_ALARM) posts the verse of the day
 * while the "notify" setting is on. Any other broadcast (a new time on the reminder screen, a
 * restart of the device) sets the alarm again: from the settings screen's time when one is kept,
 * otherwise through AlarmService.
 */
public class AlarmServiceBroadcastReciever extends BroadcastReceiver {
	public static final String EXTRA_ALARM = "alarm";
	private static final String CHANNEL = "verse_of_the_day";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only the alarm's own broadcast carries EXTRA_ALARM.
		if (intent.hasExtra(EXTRA_ALARM)) {
			// The setting defaults to on, so a user who never changed it gets the post.
			if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notify", true)) {
				postVerseOfTheDay(context);
			}
			return;
		}
		LocalDataVerse verseTime = new LocalDataVerse(context);
		// After a reboot with the reminder on, the stored hour and minute set the alarm again
		// directly.
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && verseTime.getReminderStatus()) {
			VerseNotificationHelper.scheduleRepeatingRTCNotificationVerse(context, "" + verseTime.get_hour(), "" + verseTime.get_min());
		} else {
			context.startService(new Intent(context, AlarmService.class));
		}
	}

	/** Picks a verse and posts it; a tap opens the home screen, which opens the verse. */
	private void postVerseOfTheDay(Context context) {
		short book, chapter, version;
		String text;
		try {
			DataBaseHelper db = new DataBaseHelper(context);
			// A random row is picked on each post, so the verse differs from day to day.
			Cursor verse = db.getReadableDatabase()
					.rawQuery("SELECT Book, Chapter, Version, TB FROM portugusebible ORDER BY RANDOM() LIMIT 1", null);
			// On an empty table moveToFirst fails and getShort throws, which the catch below
			// handles.
			verse.moveToFirst();
			book = verse.getShort(0);
			chapter = verse.getShort(1);
			version = verse.getShort(2);
			text = verse.getString(3);
			verse.close();
			db.close();
		} catch (Exception e) {
			// No verse could be read, so there is nothing to post today.
			e.printStackTrace();
			return;
		}
		// Book is 1-based: book 1 is the first name in the array.
		String reference = context.getResources().getStringArray(R.array.Book)[book - 1] + " " + chapter + ":" + version;

		// The home screen reads these extras of a local notification and opens the verse.
		Intent open = new Intent().setClassName(context, "com.soltanex.activity.HomePageActivity")
				.putExtra("local", true).putExtra("book", book).putExtra("chapter", chapter).putExtra("version", version)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL,
					context.getString(R.string.verse_of_the_day), NotificationManager.IMPORTANCE_DEFAULT));
		}
		// Notification id 0 and request code 0 are fixed, so each day's post and its tap extras
		// replace the previous ones.
		manager.notify(0, new NotificationCompat.Builder(context, CHANNEL)
				.setSmallIcon(android.R.drawable.ic_popup_reminder)
				.setContentTitle(context.getString(R.string.verse_of_the_day) + " · " + reference)
				.setContentText(text)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(text))
				.setContentIntent(PendingIntent.getActivity(context, 0, open,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
				.setAutoCancel(true)
				.build());
	}
}

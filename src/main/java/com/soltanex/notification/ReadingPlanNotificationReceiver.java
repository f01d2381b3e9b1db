/*
 * On each broadcast it checks the "readingnotify" preference, makes sure the notification channel
 * exists, and posts a fixed title and text from the string resources; nothing is read from the
 * incoming intent.
 */
package com.soltanex.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.soltanex.portugusebible.R;

/**
 * Posts the daily reading-plan reminder. ReadingPlanDetails1 schedules this broadcast with
 * AlarmManager at the time the user picks; it posts only while "readingnotify" is on.
 */
public class ReadingPlanNotificationReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "readingplan";
    private static final int NOTIFICATION_ID = 11;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing preference counts as on, so reminders are posted until the user switches them
        // off.
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("readingnotify", true)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; creating a channel whose id already exists
        // does not add a second one, so this can run on every broadcast.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.readingplan_notification_title), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 11 makes each new reminder replace one still showing instead of stacking,
        // and auto-cancel removes it once it is tapped.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.readingplan_notification_title))
                .setContentText(context.getString(R.string.readingplan_notification_text))
                .setAutoCancel(true)
                .build());
    }
}

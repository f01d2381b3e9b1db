package com.soltanex.pushnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.activity.HomePageActivity;
import com.soltanex.portugusebible.R;

/**
 * Receives the daily-reading push message: the push service's broadcast carries the text
 * "n~book~chapter~verse" under EXTRA_MESSAGE. The push service is a server outside this project;
 * the host delivers its broadcast. The text is kept for DailyReadingActivity, handed on to a
 * running home screen, and posted as a notification whose tap opens the daily reading.
 */
public class PushMessageReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "daily_reading";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(HomePageActivity.EXTRA_MESSAGE);
        // The message is stored before it is parsed, so DailyReadingActivity can read it.
        MiddlewareInterface.Dailyreadmessage = message;
        HomePageActivity.displayMessage(context, message);

        // A limit of -1 keeps trailing empty pieces. At least four pieces are needed; "n~1~3~16"
        // gives the first book's name + " 3:16".
        String[] pieces = message.split("~", -1);
        String reference = context.getResources().getStringArray(R.array.Book)[Integer.parseInt(pieces[1]) - 1]
                + " " + pieces[2] + ":" + pieces[3];
        // The home screen started with "flags" opens the daily reading.
        Intent open = new Intent(context, HomePageActivity.class).putExtra("flags", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.daily_title), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id and request code 1 make a newer message replace the shown one, along with
        // its tap extras.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.daily_title))
                .setContentText(reference)
                .setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build());
    }
}

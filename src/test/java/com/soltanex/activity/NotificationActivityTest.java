/*
 * Follows the daily reminder from its settings screen to a posted notification. It turns the
 * toggle on, picks 7:30, runs AlarmService from the captured service intent, fires the alarm it
 * scheduled and checks the notification. The "notify" preference is set false first, so one click
 * turns the toggle on. The last check reads the verse back from the notification's tap intent and
 * compares the notification text with that verse's "TB" column.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ToggleButton;

import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.AlarmService;
import com.soltanex.portugusebible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void theReminderSetOnAndTimedPostsTheVerseOfTheDayAtThatTime() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notify", false).commit();
        NotificationActivity reminder = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ToggleButton onOff = reminder.findViewById(R.id.toggleButton1);
        onOff.performClick();
        assertTrue(onOff.isChecked());
        reminder.findViewById(R.id.time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the dialog's hour and minute; the positive button then delivers them to
        // the screen.
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The receiver has started AlarmService, which sets the alarm.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The started service only sits in a queue, so the test builds AlarmService from that
        // intent and calls its start command with start id 1.
        Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The trigger time is read back in the default time zone and must be 7:30.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));

        // Firing sends the alarm's PendingIntent, and idling lets the receiver post the
        // notification.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();

        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        Intent open = shadowOf(posted.contentIntent).getSavedIntent();
        // The tap intent carries the verse as short extras under "book", "chapter" and "version",
        // the same keys the home screen reads.
        Cursor verse = new DataBaseHelper(app).getBible(open.getShortExtra("book", (short) 0),
                open.getShortExtra("chapter", (short) 0), open.getShortExtra("version", (short) 0));
        assertEquals(verse.getString(verse.getColumnIndex("TB")), posted.extras.getString(Notification.EXTRA_TEXT));
    }
}

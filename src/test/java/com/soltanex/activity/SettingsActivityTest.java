/*
 * Checks the settings screen end to end under Robolectric: font size and night mode saved and
 * reloaded, the daily reminder alarm, the sign-in screen reached from backup, and a backup and
 * restore through a local sync server. Saved state lives in the default shared preferences and in
 * static fields of MiddlewareInterface, so the tests write them directly before opening the
 * screen. Each open builds a new activity through create, start and resume. The backup test runs
 * the screen's AsyncTasks inline and idles the main looper, so each button's whole round trip to
 * the server ends before the toast is checked.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.LoginAndBackup.LoginActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;
import com.soltanex.syncserver.SyncServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same default preferences the screen reads, so values committed here are seen when it
     * opens.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private SettingsActivity open() {
        // A fresh activity each call; setup takes it through create, start and resume.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void fontSizeAndNightModeAreKept() {
        // Static, so it is set before opening to give a known starting size.
        MiddlewareInterface.lIntFontSize = 16;
        SettingsActivity settings = open();
        // OK saves the current size; the night switch is turned on right after.
        settings.findViewById(R.id.btn_ok).performClick();
        settings.findViewById(R.id.Nighttglbtn).performClick();

        // The next start reads the saved settings.
        MiddlewareInterface.lIntFontSize = 16;
        MiddlewareInterface.Font_color = 0;
        MiddlewareInterface.GetInstance().loadresource(app);
        SettingsActivity again = open();

        // Starting from 16, the size read back after one OK is shown as 18.
        assertEquals("18", ((TextView) again.findViewById(R.id.txt_font_new)).getText().toString());
        assertTrue(((Switch) again.findViewById(R.id.Nighttglbtn)).isChecked());
        assertEquals(1, MiddlewareInterface.Font_color);
    }

    private static void pickTime(SettingsActivity settings) {
        settings.findViewById(R.id.time).performClick();
        // Clicking the time field opens a TimePickerDialog, taken here as the latest dialog shown.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 21:15 and confirms, which hands that time to the screen's listener.
        picker.updateTime(21, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theReminderSwitchedOnAndTimedSetsTheDailyAlarm() {
        // commit writes at once, so the screen opens with the reminder off.
        prefs.edit().putBoolean("notify", false).commit();
        SettingsActivity settings = open();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // While the reminder is off, a new time sets no alarm.
        pickTime(settings);
        // The time is still taken, but no alarm is scheduled while the reminder is off.
        assertNull(alarms.peekNextScheduledAlarm());

        // Turns the reminder on; the second pick then schedules the alarm.
        settings.findViewById(R.id.toggleButton1).performClick();
        pickTime(settings);

        Calendar at = Calendar.getInstance();
        // The trigger time is read in the local calendar to compare hour and minute with the
        // picked time.
        at.setTimeInMillis(alarms.peekNextScheduledAlarm().getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));
        assertTrue(prefs.getBoolean("notify", false));
        assertEquals("21:15", prefs.getString("notificationtime", ""));
        // The hour is also kept where LocalDataVerse reads it.
        assertEquals(21, new LocalDataVerse(app).get_hour());
    }

    @Test
    public void backupBeforeSignInOpensTheLoginWhichSignsInWithTheTypedName() {
        // Signed out, so backup must send the user to LoginActivity first.
        prefs.edit().putBoolean("login", false).commit();
        SettingsActivity settings = open();
        settings.findViewById(R.id.backup_btn).performClick();
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The login screen is built from the very intent the settings screen started.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) screen.findViewById(R.id.login_user)).setText("ana@exemplo.com");
        screen.findViewById(R.id.login_button).performClick();

        assertTrue(prefs.getBoolean("login", false));
        assertEquals("ana@exemplo.com", MiddlewareInterface.SharedPreferenceUtility.getInstance(app).getString(MiddlewareInterface.responseUserid));
        // After signing in the login screen closes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bookmarksChaptersAndNotesComeBackFromTheServerAfterBeingCleared() throws Exception {
        // Local sync server for this test; it is stopped in the finally block even if an assertion
        // fails.
        SyncServer server = new SyncServer(0);
        try {
            // Backup and restore requests go to this server instead of the real service.
            MiddlewareInterface.setSyncApi(server.url());
            // AsyncTask work runs at once on the calling thread, so the network part ends inside
            // the click.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            prefs.edit().putBoolean("login", true).commit();
            // Signed in as "ana", the user id the backup is stored under.
            MiddlewareInterface.SharedPreferenceUtility.getInstance(app).putString(MiddlewareInterface.responseUserid, "ana");
            DataBaseHelper db = new DataBaseHelper(app);
            // The last argument 0 adds a bookmark; 1 removes it, as DataBaseHelperTest shows.
            db.setBookMark(1, 1, 3, 0);
            db.setChpaterBookmark(19, 23, 0);
            // The note's id is kept so the note can be deleted before the restore.
            long note = db.setNotes("Nota de teste");

            SettingsActivity settings = open();
            settings.findViewById(R.id.backup_btn).performClick();
            // Delivers the task's result to the main looper, where the toast is shown.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Backup concluído", ShadowToast.getTextOfLatestToast());

            db.setBookMark(1, 1, 3, 1);
            db.deleteBookMarkChapter("19", "23", "1");
            db.DeleteNotesTag((int) note);
            // All local data is gone before the restore, so whatever comes back must come from the
            // server.
            assertEquals(0, db.getBookMarks().size());

            settings.findViewById(R.id.restore_btn).performClick();
            // The restore runs inline like the backup, then its result is delivered here.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("Backup restaurado", ShadowToast.getTextOfLatestToast());
            List<Cursor> marks = db.getBookMarks();
            assertEquals(1, marks.size());
            marks.get(0).moveToFirst();
            // The restored bookmark is verse 3, as set before the backup.
            assertEquals(3, marks.get(0).getInt(marks.get(0).getColumnIndex("Version")));
            // Chapter bookmarks come back as lists of strings: book, chapter and "1".
            assertEquals(Arrays.asList(Arrays.asList("19", "23", "1")), db.getBookMarkChapter());
            assertTrue(db.getNotesDetail().values().iterator().next().contains("Nota de teste"));
        } finally {
            server.stop();
        }
    }
}

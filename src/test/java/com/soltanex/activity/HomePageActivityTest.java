/*
 * Drives the home screen end to end: the grid cells, the verse-of-the-day panel started from a
 * notification, the daily-reading push message, and the account panel's backup, restore and
 * sign-in cycle against a local SyncServer. start() runs the screen's startup settings task
 * synchronously with no active network, then restores the network so later actions see a
 * connection. Started activities are read one at a time from the shadow's queue, so each assertion
 * takes the intent the preceding action produced. idle() advances the main looper clock for
 * delayed work.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Starts the home screen with the given intent. Its server settings task runs at once and
     * offline, so it takes the code's built-in defaults (the quiz cell near the bottom).
     */
    private HomePageActivity start(Intent intent) {
        // The flag is static and can be left changed by another test, so it is reset before each
        // start.
        MiddlewareInterface.bAdFree = false;
        // With this executor, AsyncTasks run on the calling thread as soon as they are executed,
        // so the settings task finishes inside setup().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved, cleared only while the screen starts, then put back,
        // so backup, restore and push steps later find the device online.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent.setClass(app, HomePageActivity.class)).setup().get();
        network.setActiveNetworkInfo(online);
        return home;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Reduces an intent to one comparable string: the class name for an explicit intent, the data
     * URI for a link intent, or null when nothing was started.
     */
    private static String target(Intent intent) {
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void eachGridCellStartsItsScreen() {
        HomePageActivity home = start(new Intent(Intent.ACTION_MAIN));
        GridView grid = home.findViewById(R.id.gridView1);
        List<String> started = new ArrayList<>();
        List<Intent> intents = new ArrayList<>();
        // For each cell the loop clicks it, advances 500 ms and takes the next started intent. A
        // cell that starts nothing adds null, as the last one does.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            grid.performItemClick(null, i, 0);
            // Reading Plan opens half a second after the tap.
            idle(500);
            Intent intent = shadowOf(home).getNextStartedActivity();
            intents.add(intent);
            started.add(target(intent));
        }
        // On this fresh install PlayList finds its tables because the home screen's start made them.
        String a = "com.soltanex.activity.";
        // Order matters. Each entry is the target of the cell at that index; the two web entries
        // are compared by their URI.
        assertEquals(Arrays.asList(a + "BibleListView", a + "BibleListView", a + "BibleListView", a + "BibleListView",
                a + "VerseHistoryActivity", "com.soltanex.quiz.QuizSplashActivity", "com.soltanex.ReadingPlans.ReadingPlan",
                a + "ForumActivity", a + "AudioBibleActivity", a + "PlayListActivity", a + "SearchActivity",
                a + "WordsearchActivity", a + "NotificationActivity", a + "NotesActivity", a + "BookmarkActivity",
                a + "Highlight", a + "SettingsActivity", a + "AboutusActivity", MiddlewareInterface.ourwebsite,
                MiddlewareInterface.quizURL, a + "ForumActivity", null), started);
        // Indexes 2 and 3 both open BibleListView but with different extras: "flag" 1, and
        // "continue_Key" true. Index 20 opens the forum with flag 3, the map mode that
        // ForumActivityTest checks.
        assertEquals(1, intents.get(2).getIntExtra("flag", -1));
        assertTrue(intents.get(3).getBooleanExtra("continue_Key", false));
        assertEquals(3, intents.get(20).getIntExtra("flag_forum", 0));
        // Ad Free asks the billing stand-in, which sells nothing.
        assertFalse(MiddlewareInterface.bAdFree);
    }

    /** As the daily verse notification (AlarmServiceBroadcastReciever) starts the home screen. */
    private HomePageActivity startFromTheVerseNotification() {
        // The extras carry book, chapter and verse as shorts under "book", "chapter" and
        // "version", plus "local" true. The reader starts at once, before the delayed panel.
        HomePageActivity home = start(new Intent().putExtra("local", true)
                .putExtra("book", (short) 43).putExtra("chapter", (short) 3).putExtra("version", (short) 16));
        assertReaderAtJohn3v16(shadowOf(home).getNextStartedActivity());
        // The panel opens a second after the first start of the day.
        idle(1000);
        return home;
    }

    private static void assertReaderAtJohn3v16(Intent reader) {
        assertReaderAt(reader, "43", 3, 16);
    }

    /**
     * All four extras must match: book as the string "Bindex", chapter "Bspos", verse
     * "flag_verse", and "verseofday_check" set true.
     */
    private static void assertReaderAt(Intent reader, String book, int chapter, int verse) {
        assertEquals(BibleDetailActivity.class.getName(), target(reader));
        assertEquals(book, reader.getStringExtra("Bindex"));
        assertEquals(chapter, reader.getIntExtra("Bspos", 0));
        assertEquals(verse, reader.getIntExtra("flag_verse", 0));
        assertTrue(reader.getBooleanExtra("verseofday_check", false));
    }

    /**
     * The text the database returns for book 43, chapter 3, verse 16. The panel and the shared
     * text must match it exactly.
     */
    private static final String JOHN_3_16 = "O semeador aprende com esperança no alto do monte e o dia termina bem.";

    @Test
    public void theNotifiedVerseShowsInThePanelAndOpensInTheReader() throws Exception {
        HomePageActivity home = startFromTheVerseNotification();
        TextView verse = home.findViewById(R.id.verseofday_txt);
        assertEquals(View.VISIBLE, home.findViewById(R.id.le_layout).getVisibility());
        assertEquals(JOHN_3_16, verse.getText().toString());
        assertEquals("João 3:16", ((TextView) home.findViewById(R.id.verseofday_txt_book)).getText().toString().trim());
        // Showing the panel writes exactly one entry to the daily verse history.
        assertEquals(1, new DataBaseHelper(app).getDailyVerseHistroy().size());

        // Tapping the verse starts the reader with the same extras as the notification start did.
        verse.performClick();
        assertReaderAtJohn3v16(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aLongPressOnTheVerseSharesItAsText() {
        HomePageActivity home = startFromTheVerseNotification();
        home.findViewById(R.id.verseofday_txt).performLongClick();
        View popup = home.findViewById(R.id.inflatedshare_mainpage);
        assertEquals(View.VISIBLE, popup.getVisibility());

        ((ListView) home.findViewById(R.id.popup_sharingtype_list)).performItemClick(null, 0, 0);
        // Row 0 of the sharing type list shares plain text through a chooser. The sent text begins
        // with a newline, the verse, a newline, a space and the reference.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("\n" + JOHN_3_16 + "\n João 3:16"));
        // Choosing a share type hides the popup again.
        assertEquals(View.GONE, popup.getVisibility());
    }

    /**
     * Builds each row fresh from the adapter and collects its push_text heading, giving the list
     * content in display order.
     */
    private static List<String> headings(ListView list) {
        List<String> headings = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            headings.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.push_text)).getText().toString());
        }
        return headings;
    }

    /** As the push service delivers a daily-reading message; returns the posted notification's tap. */
    private Intent push(String message) {
        // The last three tilde-separated fields name the verse: 43~3~16 shows up below as the
        // heading "João 3:16".
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", message));
        // Idling for zero time runs the receiver's posted work without moving the clock.
        idle(0);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 1. The intent saved in its PendingIntent is what a
        // tap would start.
        return shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
    }

    /** The home screen that the notification's tap starts opens the daily reading and closes. */
    private DailyReadingActivity openDailyReading(Intent tap) {
        // The tapped intent passes through start(), and the home screen forwards it to
        // DailyReadingActivity and finishes itself; the forwarded intent then builds that screen.
        HomePageActivity home = start(tap);
        Intent daily = shadowOf(home).getNextStartedActivity();
        assertEquals(DailyReadingActivity.class.getName(), target(daily));
        assertTrue(home.isFinishing());
        return Robolectric.buildActivity(DailyReadingActivity.class, daily).setup().get();
    }

    @Test
    public void theDailyMessageOpensTheDailyReadingWhichOpensOrDeletesASavedVerse() throws Exception {
        // The home screen is started before the broadcast so that the receipt toast checked below
        // is shown.
        start(new Intent(Intent.ACTION_MAIN));
        Intent tap = push("1~43~3~16");
        // The running home screen hears of the message.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("New Message"));
        // Each message saves a verse, and the newest comes first: 40~5~3, pushed second, heads the
        // list above 43~3~16.
        openDailyReading(tap);
        DailyReadingActivity reading = openDailyReading(push("1~40~5~3"));
        ListView list = reading.findViewById(R.id.list_reading);
        assertEquals(Arrays.asList("Mateus 5:3", "João 3:16"), headings(list));
        list.performItemClick(null, 0, 0);
        assertReaderAt(shadowOf(reading).getNextStartedActivity(), "40", 5, 3);

        // The long-click listener is called directly, and confirming removes row 0. Idling lets
        // the list refresh before the headings are read again.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(Arrays.asList("João 3:16"), headings(list));
        list.performItemClick(null, 0, 0);
        assertReaderAtJohn3v16(shadowOf(reading).getNextStartedActivity());
    }

    @Test
    public void thePanelBacksUpRestoresSignsOutAndSignsInAgain() throws Exception {
        // The server is stopped in finally so a failed assertion does not leave it running into
        // later tests.
        SyncServer server = new SyncServer(0);
        try {
            // Points the client at the local server. The "login" preference and the stored user id
            // make the panel act as signed in as "ana".
            MiddlewareInterface.setSyncApi(server.url());
            prefs.edit().putBoolean("login", true).commit();
            MiddlewareInterface.SharedPreferenceUtility.getInstance(app).putString(MiddlewareInterface.responseUserid, "ana");
            DataBaseHelper db = new DataBaseHelper(app);
            db.setBookMark(43, 3, 16, 0);
            HomePageActivity home = start(new Intent(Intent.ACTION_MAIN));
            View account = home.findViewById(R.id.loginhomeLayout2);

            account.performClick();
            home.findViewById(R.id.backUpTV).performClick();
            idle(0);
            assertEquals("Backup concluído", ShadowToast.getTextOfLatestToast());
            // Setting the same verse with 1 as the last argument leaves getBookMarks empty, so the
            // restore below has something to bring back.
            db.setBookMark(43, 3, 16, 1);
            assertEquals(0, db.getBookMarks().size());
            account.performClick();
            home.findViewById(R.id.restoreTV).performClick();
            idle(0);
            assertEquals("Backup restaurado", ShadowToast.getTextOfLatestToast());
            assertEquals(1, db.getBookMarks().size());

            account.performClick();
            TextView login = home.findViewById(R.id.loginTV);
            // While signed in the item reads "Logout". Tapping it signs out, clears the "login"
            // preference and relabels the item "Login".
            assertEquals("Logout", login.getText().toString());
            login.performClick();
            idle(0);
            assertEquals("Sessão encerrada", ShadowToast.getTextOfLatestToast());
            assertFalse(prefs.getBoolean("login", true));
            assertEquals("Login", login.getText().toString());

            account.performClick();
            login.performClick();
            // When signed out the same item starts LoginActivity and hides the inflated login
            // panel.
            Intent signIn = shadowOf(home).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), target(signIn));
            assertEquals(View.GONE, home.findViewById(R.id.inflateLoginLayout).getVisibility());
            // Signed in, the user is back on a new home screen whose panel shows it.
            LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
            ((EditText) screen.findViewById(R.id.login_user)).setText("ana");
            // Drops anything the login screen started during setup, so the next intent read is the
            // one its button starts.
            shadowOf(screen).clearNextStartedActivities();
            screen.findViewById(R.id.login_button).performClick();
            Intent back = shadowOf(screen).getNextStartedActivity();
            assertEquals(HomePageActivity.class.getName(), target(back));
            // The returned intent goes through start() again, so the new home screen also sets up
            // offline.
            HomePageActivity again = start(back);
            assertEquals("Logout", ((TextView) again.findViewById(R.id.loginTV)).getText().toString());
            assertEquals(View.VISIBLE, again.findViewById(R.id.viewProfileTV).getVisibility());
        } finally {
            server.stop();
        }
    }
}

/*
 * Runs the app's home screen: onCreate wires the layout, starts the background settings task,
 * reads the launch intent, fills the verse-of-the-day panel and builds the login and backup
 * overlay and the menu grid. Static fields of MiddlewareInterface carry the ad, quiz and ad-free
 * settings, and the icon arrays, showActivity, quizImp and GridImageAdapter must agree on which
 * position means which screen. A grid tap goes through showActivity or quizImp to a launcher
 * method, which starts a screen and may request an interstitial ad against a per-screen daily
 * counter. Reading plans are expanded into per-day lists of "book~chapter" strings and passed with
 * one date per day to the plan detail screen. Backup, restore and sign-out post form data to
 * server endpoints from background tasks.
 */
package com.soltanex.activity;

import static com.soltanex.CustomKeyboard.middleware.MiddlewareInterface.bannerType;
import static com.soltanex.CustomKeyboard.middleware.MiddlewareInterface.fbInterstitialAd;
import static com.soltanex.CustomKeyboard.middleware.MiddlewareInterface.googleInterstitialAd;
import static com.soltanex.CustomKeyboard.middleware.MiddlewareInterface.interstitialAdEnable;
import static com.soltanex.CustomKeyboard.middleware.MiddlewareInterface.interstitialAdPresentCount;
import static com.soltanex.CustomKeyboard.middleware.MiddlewareInterface.serviceProvider;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.location.Geocoder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.ReadingPlans.ReadingPlanDBHelper;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.iab.IapConnector;
import com.soltanex.portugusebible.R;
import com.soltanex.pushnotification.WakeLocker;
import java.util.List;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface.SharedPreferenceUtility;
import com.soltanex.LoginAndBackup.LoginActivity;
import com.soltanex.LoginAndBackup.ViewProfile;
import com.soltanex.ReadingPlans.ReadingPlan;
import com.soltanex.ReadingPlans.ReadingPlanDetails1;
import com.soltanex.adapter.HomepageShareAdapter;
import com.soltanex.iab.DataWrappers;
import com.soltanex.iab.PurchaseServiceListener;
import com.soltanex.login.LoginActivitys;
import com.soltanex.quiz.QuizSplashActivity;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import org.json.JSONObject;

/*
 * Home page activity: daily verse bookkeeping and the launchers that open
 * other screens, loading an interstitial ad when the configured count allows it.
 *
 * Home screen that opens chat, reminders and reading plans, and rebuilds the active reading plan's
 * day-by-day chapter list.
 *
 * Activity whose settings task fills the static fields of MiddlewareInterface and then shows the
 * banner ad and the grid; that code reads those fields, so they must be set before the UI step
 * runs.
 */
public class HomePageActivity extends AppCompatActivity {

	/**
	 * Activity-private preferences (getPreferences), separate from the "MyPrefsFile" and default
	 * preference files; they hold only "counter", the number of launches counted for the current
	 * day, and onCreate clears them when the day changes.
	 */
	private SharedPreferences prefshowQuote;
	/**
	 * Editor for prefshowQuote, created once in onCreate and used there to write the incremented
	 * launch counter with apply().
	 */
	private SharedPreferences.Editor editor;

    String strVersion;
    /**
     * Launch count after this launch's increment, read from prefshowQuote in onCreate; values 1
     * and 2 on a day already recorded trigger the delayed quote panel.
     */
    private int totalCount = 0;

    Context context;
	Handler handler;
	/**
	 * Boxed values read from the launch extras "flags" and "local", with false as the default;
	 * onCreate unboxes them in plain if tests, so they must be assigned before those tests run.
	 */
	Boolean dailymsg;
	Boolean localmsg;
	TextView verseofday_txt;
	TextView verseofday_txt_book;

	ProgressDialog progressinapp;
	private ProgressBar progressBar;

	String strRestoreinfo;

	/**
	 * Description array handed to GridImageAdapter; onCreate, onActivityResult and itemOwned size
	 * it to the length of the icon array they choose, so the adapter always receives arrays of
	 * matching length. onCreate fills only its first twelve entries; later ones stay null.
	 */
	static String[] MENU_DESC;

	/**
	 * Static flag set to true by callContinue and dailyReading and sent as the "continue_Key"
	 * extra; nothing in this class sets it back to false, so it stays true for the rest of the
	 * process once either has run.
	 */
	public static boolean continue_condtn;

	/**
	 * Sixty seconds in milliseconds; it equals the 60000 literal that getLogAndLang passes to
	 * requestLocationUpdates, as the 10 below equals its distance argument in metres, so changing
	 * one without the other splits the two.
	 */
	private static final long MIN_TIME_BW_UPDATE = 1000 * 60;
	private static final long MIN_DISTANCE_CHANGE_FOR_UPDATE = 10;

	private Geocoder geocoder;

	/**
	 * These two keys match the strings the location listener writes: longitude goes under
	 * "Lagtitude" and latitude under "Latitude", so readers must use these exact spellings for the
	 * stored position.
	 */
	public static final String LANG_KEY = "Lagtitude";
	public static final String LAT_KEY = "Latitude";

	// GPS
	private LocationManager locationManager;
	private LocationListener locationListener;

	public static String name = "bible";

	/**
	 * Last known purchase token; onCreate loads it from default preferences under
	 * MiddlewareInterface.KEY_PURCHASE_TOKEN, itemOwned replaces it on a purchase or restore, and
	 * consumePurchase rereads the stored copy before consuming.
	 */
	private String strPurchaseToken;
	/**
	 * Billing connector built by initPurchase during onCreate; onActivityResult checks it for null
	 * before starting a purchase, since a failure earlier in onCreate would leave it unset.
	 */
	public IapConnector iapConnector;
	private Cursor gcursor;
	private DataBaseHelper db;
	//inapp purchase
	List<String> nonConsumablesList, consumablesList, subsList;

	/**
	 * Icons of the free menu without the quiz cell, 21 entries; position i matches MENU_ID_NAME[i]
	 * and branch i of showActivity, so index 3 is Continue Reading and index 20 (Ad Free) calls
	 * callInApp. Reordering one of the three means reordering all of them.
	 */
	static final int[] MENU_ID = { R.drawable.bible_new,
			R.drawable.old_selector, R.drawable.new_selector,
			R.drawable.continue_selector,// Resume Last Verse
			R.drawable.historyverseofday_selector,
			R.drawable.quiz_selector, R.drawable.reading_plan_selector,
			R.drawable.forum_selector, R.drawable.audio_bible,R.drawable.playlist_main_icon,
			R.drawable.search_selector, R.drawable.wordsearch_selector,
			R.drawable.reminder_selector, R.drawable.notes_selector,
			R.drawable.fav_selector, R.drawable.highlight_selector,
			R.drawable.settings_selector,// SettingsActivity
			R.drawable.aboutus_selector, R.drawable.ourwebsite_selector,
			R.drawable.map_selector,R.drawable.adfree_selector };

	/**
	 * Labels for MENU_ID; GridImageAdapter reads name[position] for every position below the icon
	 * array's length, so each name array must be at least as long as the icon array it is paired
	 * with in showGrid.
	 */
	static final String[] MENU_ID_NAME = { "Bible", "Old Testament",
			"New Testament", "Continue Reading", "Verse of the Day", "Quiz",
			"Reading Plan", "Forum", "Audio Bible","PlayList", "Search",
			"Word Search", "Reminder", "Notes", "Favourites", "Highlight",
			"Settings", "About us", "Bible Website", "Nearby Churches",
			"Ad Free" };

	/* Menu with the Qureka Quiz entry placed near the top */
	static final int[] MENU_ID_QUIZ_TOP = { R.drawable.bible_new,
			R.drawable.old_selector, R.drawable.new_selector,
			R.drawable.aboutus_selector,
			R.drawable.continue_selector,// Resume Last Verse
			R.drawable.historyverseofday_selector,
			R.drawable.quiz_selector, R.drawable.reading_plan_selector,
			R.drawable.forum_selector, R.drawable.audio_bible,R.drawable.playlist_main_icon,
			R.drawable.search_selector, R.drawable.wordsearch_selector,
			R.drawable.reminder_selector, R.drawable.notes_selector,
			R.drawable.fav_selector, R.drawable.highlight_selector,
			R.drawable.settings_selector,// SettingsActivity
			R.drawable.aboutus_selector, R.drawable.ourwebsite_selector,
			R.drawable.map_selector,R.drawable.adfree_selector };

	/**
	 * With the quiz placed at the top, position 3 becomes the quiz cell: GridImageAdapter shows
	 * the quiz panel there (quiz_panel_position 3), so the icon at index 3 of MENU_ID_QUIZ_TOP is
	 * never drawn. Every later entry sits one place further than in MENU_ID_NAME, which quizImp
	 * mirrors, e.g. Continue Reading at 4 and Ad Free at 21.
	 */
	static final String[] MENU_ID_NAME_QUIZ_TOP = { "Bible",
			"Old Testament", "New Testament", "Qureka Quiz",
			"Continue Reading", "Verse of the Day", "Quiz", "Reading Plan",
			"Forum", "Audio Bible","PlayList", "Search", "Word Search", "Reminder", "Notes",
			"Favourites", "Highlight", "Settings", "About us",
			"Bible Website", "Nearby Churches", "Ad Free" };

	/**
	 * Bottom placement keeps the first nineteen positions of the free menu and puts the quiz cell
	 * at 19, after Bible Website; Nearby Churches and Ad Free move to 20 and 21. The icon at index
	 * 19 is not drawn, because the adapter shows the quiz panel at position 19.
	 */
	static final int[] MENU_ID_QUIZ_BOTTOM = { R.drawable.bible_new,
			R.drawable.old_selector, R.drawable.new_selector,
			R.drawable.continue_selector,// Resume Last Verse
			R.drawable.historyverseofday_selector,
			R.drawable.quiz_selector, R.drawable.reading_plan_selector,
			R.drawable.forum_selector, R.drawable.audio_bible,R.drawable.playlist_main_icon,
			R.drawable.search_selector, R.drawable.wordsearch_selector,
			R.drawable.reminder_selector, R.drawable.notes_selector,
			R.drawable.fav_selector, R.drawable.highlight_selector,
			R.drawable.settings_selector,// SettingsActivity
			R.drawable.aboutus_selector, R.drawable.ourwebsite_selector,
			R.drawable.aboutus_selector, R.drawable.map_selector,R.drawable.adfree_selector };

	static final String[] MENU_ID_NAME_QUIZ_BOTTOM = { "Bible",
			"Old Testament", "New Testament", "Continue Reading",
			"Verse of the Day", "Quiz", "Reading Plan", "Forum",
			"Audio Bible", "PlayList", "Search", "Word Search", "Reminder", "Notes",
			"Favourites", "Highlight", "Settings", "About us",
			"Bible Website", "Qureka Quiz", "Nearby Churches", "Ad Free" };

	/**
	 * Ad-free menu: the free menu without the last Ad Free entry, 20 icons, so positions 0 to 19
	 * keep the same meaning in showActivity and no position reaches the in-app purchase branch.
	 */
	static final int[] MENU_ID_PAID = { R.drawable.bible_new,
			R.drawable.old_selector, R.drawable.new_selector,
			R.drawable.continue_selector,// Resume Last Verse
			R.drawable.historyverseofday_selector,
			R.drawable.quiz_selector, R.drawable.reading_plan_selector,
			 R.drawable.forum_selector, R.drawable.audio_bible,R.drawable.playlist_main_icon,
			R.drawable.search_selector, R.drawable.wordsearch_selector,
			R.drawable.reminder_selector, R.drawable.notes_selector,
			R.drawable.fav_selector, R.drawable.highlight_selector,
			R.drawable.settings_selector,// SettingsActivity
			R.drawable.aboutus_selector, R.drawable.ourwebsite_selector,
			R.drawable.map_selector };

	/**
	 * Labels for MENU_ID_PAID, 20 entries in the same order, ending with Nearby Churches at
	 * position 19.
	 */
	static final String[] MENU_ID_NAME_PAID = { "Bible",
			"Old Testament", "New Testament", "Continue Reading",
			"Verse of the Day", "Quiz", "Reading Plan",
			"Forum", "Audio Bible", "PlayList", "Search", "Word Search", "Reminder", "Notes",
			"Favourites", "Highlight", "Settings", "About us",
			"Bible Website", "Nearby Churches" };

	/* Paid menu with the Qureka Quiz entry placed near the top */
	static final int[] MENU_ID_PAID_QUIZ_TOP = { R.drawable.bible_new,
			R.drawable.old_selector, R.drawable.new_selector,
			R.drawable.aboutus_selector,
			R.drawable.continue_selector,// Resume Last Verse
			R.drawable.historyverseofday_selector,
			R.drawable.quiz_selector, R.drawable.reading_plan_selector,
			 R.drawable.forum_selector, R.drawable.audio_bible,R.drawable.playlist_main_icon,
			R.drawable.search_selector, R.drawable.wordsearch_selector,
			R.drawable.reminder_selector, R.drawable.notes_selector,
			R.drawable.fav_selector, R.drawable.highlight_selector,
			R.drawable.settings_selector,// SettingsActivity
			R.drawable.aboutus_selector, R.drawable.ourwebsite_selector,
			R.drawable.map_selector };

	/**
	 * Labels for MENU_ID_PAID_QUIZ_TOP, 21 entries, with the quiz label at position 3 where the
	 * adapter draws the quiz panel; quizImp's top branch maps 4 to 20 the same way as for the free
	 * top menu.
	 */
	static final String[] MENU_ID_NAME_PAID_QUIZ_TOP = { "Bible",
			"Old Testament", "New Testament", "Qureka Quiz",
			"Continue Reading", "Verse of the Day", "Quiz", "Reading Plan",
			 "Forum", "Audio Bible", "PlayList", "Search", "Word Search", "Reminder", "Notes",
			"Favourites", "Highlight", "Settings", "About us",
			"Bible Website", "Nearby Churches" };

	/**
	 * Ad-free menu with the quiz cell at position 19, 21 icons; index 19 is covered by the quiz
	 * panel and Nearby Churches sits at 20.
	 */
	static final int[] MENU_ID_PAID_QUIZ_BOTTOM = { R.drawable.bible_new,
			R.drawable.old_selector, R.drawable.new_selector,
			R.drawable.continue_selector,// Resume Last Verse
			R.drawable.historyverseofday_selector,
			R.drawable.quiz_selector, R.drawable.reading_plan_selector,
			R.drawable.forum_selector, R.drawable.audio_bible,R.drawable.playlist_main_icon,
			R.drawable.search_selector, R.drawable.wordsearch_selector,
			R.drawable.reminder_selector, R.drawable.notes_selector,
			R.drawable.fav_selector, R.drawable.highlight_selector,
			R.drawable.settings_selector,// SettingsActivity
			R.drawable.aboutus_selector, R.drawable.ourwebsite_selector,
			R.drawable.aboutus_selector, R.drawable.map_selector };

	/**
	 * Labels for MENU_ID_PAID_QUIZ_BOTTOM, 21 entries, the quiz label at 19 and Nearby Churches at
	 * 20.
	 */
	static final String[] MENU_ID_NAME_PAID_QUIZ_BOTTOM = { "Bible",
			"Old Testament", "New Testament", "Continue Reading",
			"Verse of the Day", "Quiz", "Reading Plan",
			"Forum", "Audio Bible", "PlayList", "Search", "Word Search", "Reminder", "Notes",
			"Favourites", "Highlight", "Settings", "About us",
			"Bible Website", "Qureka Quiz", "Nearby Churches" };


	/**
	 * Book names from R.array.Book, loaded in getReadingPlanData; a plan row's book number n maps
	 * to index n - 1, so number 1 reads element 0.
	 */
	String[] readingPlanBooksArr;

	/**
	 * AdMob
	 */
	AdView adview;
	AdView adviews;
	IMBanner bannerAdView;

	/**
	 * Verse of the day position taken from the launch extras, each defaulting to -1 when absent;
	 * version is used as the verse number, sent as "flag_verse" and shown after the colon in
	 * data1_book_ch.
	 */
	short book;
	short chapter;
	short version;
	/**
	 * Backup text: the get* fields are filled from the restore response (bookmarkdata, notesdata,
	 * chapterdata, backupid, backupdate); the request* fields hold the outgoing notes and chapter
	 * data gathered by getBookMarkAndNotes before a backup post.
	 */
	String getBookmarkBackup;
	String requestNotesbackup;
	String getNotesBackup;
	String getBackupID;
	String getBackupDate;
	String requestChapterBackup;
	String getBackupChapter;

	/**
	 * Overlay panels inside the main layout: inflated_share is the share popup opened by
	 * share_types, inflated_push holds the yes and no buttons for the daily verse choice.
	 */
	View inflated_share;
	View inflated_push;
	/**
	 * Login and backup overlay found in loginBackup; menuicon and loginLayout1 toggle its
	 * visibility and each overlay action hides it again.
	 */
	View homeSettingLayout;
	TextView share_Qs;

	String devideId;

	String[] bookName;
	String versions;
	public String PACKAGE_NAME;
	String device_id, deviceType, ipAdderss, OS;
	TextView viewProfileTV;
	TextView loginTV;
	TextView mml_title;
	TextView mtxt_quote;
	RelativeLayout loginLayout, loginLayout1;
	LinearLayout pushalertlayout;
	// Verse of the day panel and its state
	RelativeLayout relativeLayout;
	LinearLayout linearad;
	ImageView down_arow;
	ImageView menuicon;
	/**
	 * Verse text and its "book chapter:verse" label, both set by GoodVerseValues; showQote,
	 * share_types and Others_Share read them, and they stay empty when GoodVerseValues stops
	 * early.
	 */
	String data_verse = "";
	String data1_book_ch = "";

	Animation share_show, share_hide;
	Animation animationfab_open,animationfab_close;
	Button yes, No;

	/**
	 * Singleton from MiddlewareInterface used for typefaces, banner display and interstitial
	 * requests; onCreate fails fast with requireNonNull if GetInstance returned null.
	 */
	MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
	/**
	 * Outgoing bookmark list built by getBookmark as "book:chapter:verse" entries joined with "^",
	 * posted as "bookmarkdata" by postBookmarkBackup.
	 */
	String backupBookmark = null;

	PackageInfo pInfo = null;
	/**
	 * Runtime permission list requested in onCreate with request code 1; no result callback for
	 * that code appears in this class.
	 */
	String[] permissioins = { "android.permission.POST_NOTIFICATIONS" };

	ListView mDrawerList;
	DrawerLayout mDrawerLayout;
	ActionBarDrawerToggle mDrawerToggle;
	GridView gridView;

	private ReadingPlanDBHelper readingdb;
	/**
	 * Sender ID used for push notification registration.
	 */
	public static final String SENDER_ID = "YOUR_SENDER_ID";

	int check_ttsComplete;

	/**
	 * Action and extra key used by displayMessage; the broadcast receiver is registered in onStart
	 * with a filter on this action and unregistered in onStop.
	 */
	public static final String EXTRA_MESSAGE = "message";
	public static final String DISPLAY_MESSAGE_ACTION = "com.pushnotification.DISPLAY_MESSAGE";
	public static final String SERVER_URL = "https://notify-host.example/biblenotification/notification_api/home/addAndroidGCMUserData";
	/**
	 * Share text (verse, label and line breaks as HTML) stored by share_types.
	 */
	private String messageToPost; 
	String facebookMessage;
	AsyncTask<Void, Void, Void> mRegisterTask;

	// Shows a toast for an incoming push message while holding a wake lock
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			/*
			 * Waking up mobile if it is sleeping
			 */
			WakeLocker.acquire(getApplicationContext());

			// Receivers registered without a handler run onReceive on the main thread, so this
			// Runnable runs at once; the wake lock is therefore released right after the toast is
			// queued.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {

					Toast.makeText(getApplicationContext(),
							"New Message: " + EXTRA_MESSAGE, Toast.LENGTH_LONG)
							.show();

				}
			});

			// Releasing wake lock
			WakeLocker.release();

		}
	};

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout must be set before the findViewById calls below; every view field in this class
        // is looked up against R.layout.mainpage.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mainpage);


        // One try wraps most of the setup, so an exception here skips all remaining steps of this
        // block, including the intent reads and the view lookups made after the failing line.
        try {
            PACKAGE_NAME = getApplicationContext().getPackageName();
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The installed version name is kept for VerifyVersion and sent as "version" by the
            // settings task.
            versions = pInfo.versionName;

            linearad = (LinearLayout) findViewById(R.id.linear_ad);


            // Asks for the notification permission on each creation; once the user has decided,
            // the system returns the stored answer without showing a dialog again.
            ActivityCompat.requestPermissions(HomePageActivity.this, permissioins, 1);


            // Runs before any launcher method so the per-screen interstitial counters are reset
            // for a new day before they are compared with the configured count.
            callIntestitialAd();

            // The settings task runs in the background and fills the MiddlewareInterface fields;
            // only when it finishes does it show the banner and rebuild the grid with the final
            // quiz settings, so code below may still see the previous values.
            new GetAdnewsforumValues().execute();


            // Throws NullPointerException when the singleton is missing, which the surrounding
            // catch absorbs, skipping everything below in this block.
            Objects.requireNonNull(AMI);
            // Single product ids for the three billing categories; they must be assigned before
            // initPurchase builds the connector from them.
            nonConsumablesList = Collections.singletonList("pro_001");
            consumablesList = Collections.singletonList("consume");
            subsList = Collections.singletonList("subscription");


            // BILLING
            initPurchase();

            // Stored as a field so inner classes and later callbacks can use the activity as a
            // Context.
            context = this;
            relativeLayout = (RelativeLayout) findViewById(R.id.le_layout);
            down_arow = (ImageView) findViewById(R.id.down_arow);


            inflated_push = (View) findViewById(R.id.inflatedpush_mainpage);
            pushalertlayout = (LinearLayout) findViewById(R.id.pushalertlayout);
            // The progress bar is looked up with an id from the FirebaseUI auth library's R class;
            // it is shown and hidden by the backup, restore and sign-out tasks and by ReadingPlan.
            progressBar = (ProgressBar) findViewById(com.firebase.ui.auth.R.id.progressBar);
            No = (Button) findViewById(R.id.no);
            yes = (Button) findViewById(R.id.yes);


            // Loaded here but not started anywhere in this class; share_show and share_hide below
            // are the animations used by the share popup.
            animationfab_open = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.fab_open);
            animationfab_close = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.fab_close);


            menuicon = (ImageView) findViewById(R.id.slidingmenu);
            // The menu icon is hidden, yet its click listeners are still set, so it toggles the
            // login overlay only if made visible elsewhere.
            menuicon.setVisibility(View.INVISIBLE);
            // Used only by getAddress to turn coordinates into an address.
            geocoder = new Geocoder(this);


            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            mDrawerList = (ListView) findViewById(R.id.left_drawer);


            String[] titles = new String[]{"To receive verse daily", "Settings", "About us", "Bible Website", "Adfree", "Rate the App", "Refer your Friends", "Feedback", "Share the App", "Our Apps"};

            mDrawerLayout.addDrawerListener(mDrawerToggle);


            try {
                // Location setup gets its own catch so a failure there, such as a missing location
                // service, does not skip the rest of onCreate.
                getLogAndLang();
            } catch (Exception e) {
                e.printStackTrace();

            }

            loginLayout = (RelativeLayout) findViewById(R.id.loginhomeLayout1);
            loginLayout1 = (RelativeLayout) findViewById(R.id.loginhomeLayout2);
            // loginBackup sets listeners on loginLayout, loginLayout1 and menuicon, so those views
            // must be found first, as they are above.
            loginBackup();


            db = new DataBaseHelper(this);
            // Opens the helper, so a freshly copied database gets the tables the screens use.
            db.initdatabase();
            // Reading plan tables, read by getReadingPlanData when the user opens an active plan.
            readingdb = new ReadingPlanDBHelper(this);

            // appVersion is filled by GetAdnewsforumValues in the background, so the update prompt
            // runs only if the field already holds a value here, for example from an earlier run
            // of that task in the same process.
            if (MiddlewareInterface.appVersion != null) {
                VerifyVersion(versions);
            }

            String firstLaunch = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("bfirstrun", "false");
            try {
                if (firstLaunch.equalsIgnoreCase("false")) {

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {


                // Extras from the launching intent; when absent the flags default to false and
                // book, chapter and verse to -1.
                Intent i = getIntent();
                dailymsg = i.getBooleanExtra("flags", false);
                localmsg = i.getBooleanExtra("local", false);
                book = i.getShortExtra("book", (short) -1);
                chapter = i.getShortExtra("chapter", (short) -1);
                version = i.getShortExtra("version", (short) -1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // finish() only schedules the activity's end, so onCreate carries on with the
            // remaining setup after dailyReading has started the daily reading screen.
            if (dailymsg) {
                dailyReading();
                finish();
            }

            // Opens the verse given in the extras directly, with the same bundle keys the verse
            // panel's click uses, on top of the home screen.
            if (localmsg) {
                Intent i = new Intent(HomePageActivity.this, BibleDetailActivity.class);
                Bundle bunduuu = new Bundle();
                bunduuu.putString("Bindex", "" + book);
                bunduuu.putInt("Bspos", chapter);
                bunduuu.putInt("flag_verse", version);
                bunduuu.putBoolean("verseofday_check", true);
                i.putExtras(bunduuu);
                startActivity(i);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Own catch, so a failed verse lookup leaves data_verse and data1_book_ch empty
            // without stopping the rest of onCreate.
            GoodVerseValues();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces the listener loginBackup set on menuicon; both toggle homeSettingLayout and
        // disable loginLayout while the overlay is open.
        menuicon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (homeSettingLayout.getVisibility() == View.VISIBLE) {
                    homeSettingLayout.setVisibility(View.GONE);
                    loginLayout.setEnabled(true);
                } else {
                    homeSettingLayout.setVisibility(View.VISIBLE);
                    loginLayout.setEnabled(false);
                }
            }
        });


        try {
            // Runs before tf_MyriadPro is read on the next lines, so the title and quote text get
            // the typeface it prepares.
            AMI.loadresource(this);
            mml_title = (TextView) findViewById(R.id.ml_title);
            mml_title.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
            mtxt_quote = (TextView) findViewById(R.id.txt_quote);
            mtxt_quote.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);


            inflated_share = (View) findViewById(R.id.inflatedshare_mainpage);
            share_show = AnimationUtils.loadAnimation(this, R.anim.popup_open);
            share_hide = AnimationUtils.loadAnimation(this, R.anim.popup_close);

            // Holds LAST_LAUNCH_DATE in "MyPrefsFile", apart from the activity-private counter;
            // the two together decide when the quote panel opens by itself.
            SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
            // Compact day stamp, so any two launches on the same calendar day produce the same
            // string for the comparison below.
            String strcurrentDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
            prefshowQuote = getPreferences(Context.MODE_PRIVATE);
            editor = prefshowQuote.edit();

            // count launches so the quote is shown only on the first launches of a day
            totalCount = prefshowQuote.getInt("counter", 0);
            // Trace: the first launch of a day raises the counter to 1, finds a different date and
            // clears it; the second finds the date and raises it again to 1, the third to 2, the
            // fourth to 3. The quote therefore opens by itself on the first three launches of a
            // day.
            totalCount++;
            editor.putInt("counter", totalCount);
            editor.apply();


            // contains() against the stored stamp; with nothing stored, the "nodate" default never
            // matches and the new-day branch runs.
            if (prefs.getString("LAST_LAUNCH_DATE", "nodate").contains(strcurrentDate)) {
                if (totalCount == 1 || totalCount == 2) {
                    handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            showQote();
                        }
                    };
                    // The quote panel opens one second after creation, on the main thread.
                    handler.postDelayed(r, 1000);
                }

            } else {
                try {
                    if (totalCount != 0) {
                        // Removing the counter makes the next launch today start again from 1,
                        // which falls into the same-day branch above.
                        prefshowQuote.edit().clear().commit();
                    }
                    handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            showQote();
                        }
                    };
                    handler.postDelayed(r, 1000);
                    // Records today's stamp with a synchronous commit so the next launch sees it.
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString("LAST_LAUNCH_DATE", strcurrentDate);
                    edit.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Tapping the quote heading toggles the panel by hand at any time.
            mtxt_quote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQote();

                }
            });


            // Sizes MENU_DESC to the icon array showGrid will choose for the same flags; "top" and
            // "Top" compare case-insensitively, so both tests match the same values. If
            // quizPlacement is neither top nor bottom, MENU_DESC keeps its previous value.
            if (MiddlewareInterface.bAdFree && MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                    MENU_DESC = new String[MENU_ID_PAID_QUIZ_TOP.length];
                } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                    MENU_DESC = new String[MENU_ID_PAID_QUIZ_BOTTOM.length];
                }
            } else if (MiddlewareInterface.bAdFree) {
                MENU_DESC = new String[MENU_ID_PAID.length];
            } else if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("Top")) {
                    MENU_DESC = new String[MENU_ID_QUIZ_TOP.length];
                } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                    MENU_DESC = new String[MENU_ID_QUIZ_BOTTOM.length];
                }
            } else {
                MENU_DESC = new String[MENU_ID.length];
            }

            // Only positions 0 to 11 get text; the labels shown in each cell come from the name
            // arrays, not from this array.
            for (int i = 0; i < MENU_DESC.length; i++) {
                if (i == 0) {
                    MENU_DESC[i] = getString(R.string.title_hindi);
                } else if (i == 1) {
                    MENU_DESC[i] = getString(R.string.otitle);
                } else if (i == 2) {
                    MENU_DESC[i] = getString(R.string.ntitle);
                } else if (i == 3) {
                    MENU_DESC[i] = getString(R.string.audiobible);
                } else if (i == 4) {
                    MENU_DESC[i] = "Notes";
                } else if (i == 5) {
                    MENU_DESC[i] = getString(R.string.continue_tamil);
                } else if (i == 6) {
                    MENU_DESC[i] = "Search";
                } else if (i == 7) {
                    MENU_DESC[i] = getString(R.string.forum_tamil);
                } else if (i == 8) {
                    MENU_DESC[i] = "bookmark";
                } else if (i == 9) {
                    MENU_DESC[i] = "settings";
                } else if (i == 10) {
                    MENU_DESC[i] = "support us";
                } else if (i == 11) {
                    MENU_DESC[i] = "In App";
                }
            }


            gridView = (GridView) findViewById(R.id.gridView1);

            // Builds the adapter from the MiddlewareInterface values current at this moment;
            // GetAdnewsforumValues calls showGrid again once it has loaded the settings.
            showGrid();
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int pos,
                                        long arg3) {
                    // Dispatches by cell position; the meaning of each position depends on the
                    // menu variant, which showActivity resolves through quizImp when the quiz is
                    // enabled.
                    showActivity(pos);
                    gridView.setBackgroundColor(ContextCompat.getColor(HomePageActivity.this, R.color.gray_clr));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        // First-run prompt: "alertshow" is set to true straight after the dialog is shown, so it
        // appears only once per install, and the default font style is stored at the same moment.
        SharedPreferences shframg = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this.getBaseContext());
        Boolean pushloac = shframg.getBoolean("alertshow", false);
        SharedPreferences.Editor editor = shframg.edit();
        try {
            if (pushloac == false) {
                pushNotificationAlertBox();
                editor.putBoolean("alertshow", true);
                editor.putString("fontstyle", "defaultfont");
                editor.commit();


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The no and yes buttons belong to the inflated_push panel; each stores the "notify"
        // choice, hides the panel and re-enables the controls that the panel disables.
        No.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences.Editor alertflase = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                alertflase.putBoolean("notify", false);
                alertflase.commit();

                if (inflated_push.getVisibility() == View.VISIBLE) {
                    inflated_push.setVisibility(View.GONE);
                }

                gridView.setEnabled(true);
                mtxt_quote.setEnabled(true);
                menuicon.setEnabled(true);
            }
        });

        yes.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences.Editor alerttrue = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                alerttrue.putBoolean("notify", true);
                alerttrue.commit();

                if (inflated_push.getVisibility() == View.VISIBLE) {
                    inflated_push.setVisibility(View.GONE);
                }
                gridView.setEnabled(true);
                mtxt_quote.setEnabled(true);
                menuicon.setEnabled(true);
                menuicon.setEnabled(true);

            }
        });

        // Loads the stored token so consumePurchase and itemOwned work from the last saved value;
        // an empty string means none is stored.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        strPurchaseToken = preferences.getString(MiddlewareInterface.KEY_PURCHASE_TOKEN, "");
    }


    /**
     * Non-cancelable dialog, so the user must answer; both buttons write the "notify" flag in
     * default preferences with commit, the same key the inflated_push buttons use.
     */
    private void pushNotificationAlertBox() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setIcon(R.drawable.icon);

            builder.setTitle("Portuguese Bible");
            builder.setCancelable(false);

            builder.setMessage("Do you want to receive a verse as daily notification? (It can be turned off from settings in future.)");
            builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    SharedPreferences.Editor alertEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    alertEditor.putBoolean("notify", true);
                    alertEditor.commit();

                    arg0.cancel();

                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferences.Editor alertEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    alertEditor.putBoolean("notify", false);
                    alertEditor.commit();
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Settings.Secure.ANDROID_ID for this device and app signing key.
     */
    private String getDeviceID() {
        return Settings.Secure.getString(HomePageActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Builds the login overlay; the Login/Logout label and the profile entry reflect the "login"
     * flag as it stands when this runs, and the sign-out task updates them later.
     */
    private void loginBackup() {
        try {
            homeSettingLayout = findViewById(R.id.inflateLoginLayout);
            loginTV = (TextView) findViewById(R.id.loginTV);
            viewProfileTV = (TextView) findViewById(R.id.viewProfileTV);
            TextView backupTv = (TextView) findViewById(R.id.backUpTV);
            TextView restoreTV = (TextView) findViewById(R.id.restoreTV);
            TextView aboutusTV = (TextView) findViewById(R.id.aboutusTV);
            TextView manageTV = (TextView) findViewById(R.id.manageTV);
            // Login

            try {
                Boolean isLogin = Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("login", false));
                if (isLogin) {
                    viewProfileTV.setVisibility(View.VISIBLE);
                    loginTV.setText("Logout");
                } else {
                    viewProfileTV.setVisibility(View.GONE);
                    loginTV.setText("Login");
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // When logged in, logout needs a network: a Facebook login is disconnected first and
            // "_FBlogin" cleared, then postSignout tells the server. When logged out, the login
            // screen opens with restoreClick false, marking the visit as not coming from restore.
            loginTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        Boolean isLogin = Boolean.valueOf(sharedPreferences.getBoolean("login", false));

                        if (isLogin) {
                            //Log Out
                            if (MiddlewareInterface.isOnline(getApplicationContext())) {
                                Boolean isFBLogin = sharedPreferences.getBoolean("_FBlogin",false);
                                try {
                                if(isFBLogin){
                                    disconnectFromFacebook();
                                    sharedPreferences.edit().putBoolean("_FBlogin",false).commit();
                                }
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }

                                new postSignout().execute();
                            } else {
                                Toast.makeText(getApplicationContext(), "No Network Connection Available !!!", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            MiddlewareInterface.restoreClick = false;
                            Intent intent = new Intent(HomePageActivity.this, LoginActivity.class);
                            startActivity(intent);
                            homeSettingLayout.setVisibility(View.GONE);
                        }
                        // Hides the overlay after either path so it is not left open over the next
                        // screen.
                        if (homeSettingLayout.getVisibility() == View.VISIBLE) {
                            homeSettingLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            viewProfileTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(HomePageActivity.this, ViewProfile.class);
                        startActivity(intent);
                        if (homeSettingLayout.getVisibility() == View.VISIBLE) {
                            homeSettingLayout.setVisibility(View.GONE);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // The manage entry opens the same profile screen as the view profile entry.
            manageTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(HomePageActivity.this, ViewProfile.class);
                        startActivity(intent);
                        if (homeSettingLayout.getVisibility() == View.VISIBLE) {
                            homeSettingLayout.setVisibility(View.GONE);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            //Back Up and Restore

            backupTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Backup needs a login and a network; without a login it opens the login
                    // screen with restoreClick false, and the overlay is hidden in every case.
                    Boolean isLogin = Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("login", false));

                    if (isLogin) {
                        if (MiddlewareInterface.isOnline(getApplicationContext())) {
                            new postBookmarkBackup().execute("");
                        } else {
                            Toast.makeText(getApplicationContext(), "No internet connection...", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        MiddlewareInterface.restoreClick = false;
                        Intent intent = new Intent(HomePageActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    homeSettingLayout.setVisibility(View.GONE);
                }
            });
            restoreTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Restore also needs a login; when sending the user to log in it sets
                    // restoreClick true, which the login flow can read to continue with restore.
                    boolean isLogin = Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("login", false));
                    if (isLogin) {
                        if (MiddlewareInterface.isOnline(getApplicationContext())) {
                            new postRestoreValues().execute("");
                        } else {
                            Toast.makeText(getApplicationContext(), "No internet connection...", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        MiddlewareInterface.restoreClick = true;
                        Intent intent = new Intent(HomePageActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }

                    homeSettingLayout.setVisibility(View.GONE);
                }
            });


            //AboutUs
            aboutusTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Started with request code 5; onActivityResult starts the ad-free purchase
                    // when this screen returns RESULT_OK.
                    Intent intent = new Intent(HomePageActivity.this, AboutusActivity.class);
                    startActivityForResult(intent, 5);
                    homeSettingLayout.setVisibility(View.GONE);
                }
            });
            // Tapping the header toggles the overlay and disables loginLayout while the overlay is
            // open; the early return skips the opening branch.
            this.loginLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (HomePageActivity.this.homeSettingLayout.getVisibility() == View.VISIBLE) {
                        HomePageActivity.this.homeSettingLayout.setVisibility(View.GONE);
                        HomePageActivity.this.loginLayout.setEnabled(true);
                        return;
                    }
                    HomePageActivity.this.homeSettingLayout.setVisibility(View.VISIBLE);
                    HomePageActivity.this.loginLayout.setEnabled(false);
                }
            });
            this.menuicon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (HomePageActivity.this.homeSettingLayout.getVisibility() == View.VISIBLE) {
                        HomePageActivity.this.homeSettingLayout.setVisibility(View.GONE);
                        HomePageActivity.this.loginLayout.setEnabled(true);
                        return;
                    }
                    HomePageActivity.this.homeSettingLayout.setVisibility(View.VISIBLE);
                    HomePageActivity.this.loginLayout.setEnabled(false);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Revokes the app's permissions through a Graph API DELETE on /me/permissions and logs out of
     * the SDK in the callback; with no current access token it does nothing.
     */
    public void disconnectFromFacebook() {

        if (AccessToken.getCurrentAccessToken() == null) {
            return; // already logged out
        }

        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest
                .Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {

                LoginManager.getInstance().logOut();

            }
        }).executeAsync();
    }
    /**
     * Compares the last version the user was told about (stored as "versionname", defaulting to
     * the installed version) with the server's appVersion and prompts when the server's is higher.
     */
    private void VerifyVersion(String strCrntVersion) {
        try {
            SharedPreferences prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
            String restoredText = prefs.getString("versionname", strCrntVersion);

            String getversion = MiddlewareInterface.appVersion;
            String getversioninfo = MiddlewareInterface.appVersionInfo;

            // Versions compare as decimal numbers: stored "2.1" against server "2.3" gives 2.1 <
            // 2.3 and the dialog shows. A name with two dots such as "1.2.3" fails to parse, and
            // the catch skips the check.
            Float f = Float.parseFloat(restoredText);
            Float f2 = Float.parseFloat(MiddlewareInterface.appVersion);

            if (f < f2) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.app_name))
                        .setMessage(getversioninfo)
                        .setCancelable(false)
                        .setNegativeButton(
                                "Ignore",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                        .setPositiveButton("Update",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        final String appPackageName = getResources().getString(R.string.playurl);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName));
                                        startActivity(intent);
                                        dialog.cancel();
                                    }
                                }).setIcon(R.mipmap.icon1);
                builder.create().show();
                // Saves the server version as the new baseline, so the same prompt is not
                // repeated: on the next launch 2.3 < 2.3 is false.
                SharedPreferences.Editor editor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
                editor.putString("versionname", getversion);
                editor.commit();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Registers a listener that stores the latest network position in shared preferences;
     * onDestroy removes it.
     */
    private void getLogAndLang() {

        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        locationListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                MiddlewareInterface.SharedPreferenceUtility.getInstance(HomePageActivity.this).putString("Latitude", String.valueOf(location.getLatitude()));
                MiddlewareInterface.SharedPreferenceUtility.getInstance(HomePageActivity.this).putString("Lagtitude", String.valueOf(location.getLongitude()));
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };

        // Returns without registering when neither location permission is granted; this method
        // does not request them.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Network provider only, updates at most once a minute and after 10 metres of movement,
        // matching MIN_TIME_BW_UPDATE and MIN_DISTANCE_CHANGE_FOR_UPDATE.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, locationListener);
    }

    /**
     * Asks the Geocoder for one address and joins its parts with commas; an empty result makes
     * list.get(0) throw, and the catch discards that along with lookup failures.
     */
    private void getAddress(Location location) {
        List<Address> list;
        Address address;
        StringBuffer stringBuffer = new StringBuffer();
        try {
            list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            address = list.get(0);
            stringBuffer.append(address.getAddressLine(0)).append(", " + address.getSubLocality()).append(", " + address.getLocality()).append(", " + address.getSubAdminArea()).append(", " + address.getAdminArea()).append(" " + address.getPostalCode()).append(", " + address.getCountryName()).append(", " + address.getCountryCode());

        } catch (Exception e) {
        }
    }

    /**
     * Chooses the icon and name arrays from bAdFree, quizEnable and quizPlacement; with the quiz
     * on and a placement other than top or bottom, no adapter is set. A null setting throws, and
     * the catch leaves the grid as it was.
     */
    private void showGrid() {
        try {
            if (MiddlewareInterface.bAdFree && MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                    gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_TOP, MENU_ID_NAME_PAID_QUIZ_TOP));
                } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                    gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_BOTTOM, MENU_ID_NAME_PAID_QUIZ_BOTTOM));
                }

            } else if (MiddlewareInterface.bAdFree) {
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID, MENU_ID_NAME_PAID));
            } else {

                if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                    if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                        gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_QUIZ_TOP, MENU_ID_NAME_QUIZ_TOP));
                    } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                        gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_QUIZ_BOTTOM, MENU_ID_NAME_QUIZ_BOTTOM));
                    }

                } else {

                    gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID, MENU_ID_NAME));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onStart() {
        try {
            // Registration here pairs with unregisterReceiver in onStop; on API 33 and later the
            // receiver must be marked, and RECEIVER_NOT_EXPORTED limits it to broadcasts from this
            // app.
            super.onStart();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(mHandleMessageReceiver, new IntentFilter(DISPLAY_MESSAGE_ACTION), Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(mHandleMessageReceiver, new IntentFilter(DISPLAY_MESSAGE_ACTION));
            }
            // Sets result code 2 for whatever activity started this one for a result.
            setResult(2, new Intent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1 rebuilds the grid; showSettings starts the settings screen with request
        // code 1, and the grid is redrawn from the current settings.
        if (resultCode == 1){
            showGrid();
        }

        if (requestCode == 5) {
            // -1 is RESULT_OK: when the about screen (request code 5) returns OK, the ad-free
            // purchase starts, provided initPurchase created the connector.
            if (resultCode == -1) {

                if (iapConnector != null) {
                    purchaseItem();
                }
            }
        }

        // Reapplies the ad-free layout after any returning screen: the banner is hidden and the
        // grid uses the paid arrays. MENU_DESC is first sized for MENU_ID_PAID and resized below
        // when a quiz variant applies.
        if (MiddlewareInterface.bAdFree) {
            linearad.setVisibility(View.GONE);
            MENU_DESC = new String[(MENU_ID_PAID).length];


            if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                    MENU_DESC = new String[(MENU_ID_PAID_QUIZ_TOP).length];
                    gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_TOP, MENU_ID_NAME_PAID_QUIZ_TOP));
                } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                    MENU_DESC = new String[(MENU_ID_PAID_QUIZ_BOTTOM).length];
                    gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_BOTTOM, MENU_ID_NAME_PAID_QUIZ_BOTTOM));
                }
            } else {
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID, MENU_ID_NAME_PAID));

            }
        }
    }

    /**
     * Builds the billing connector from the three product lists and attaches a listener; the
     * string key and true flag are passed through to IapConnector as they stand.
     */
    public void initPurchase() {
        iapConnector = new IapConnector(this, nonConsumablesList, consumablesList,
                subsList, "BASE64_LICENSE_KEY_PLACEHOLDER", true);

        iapConnector.addPurchaseListener(new PurchaseServiceListener() {
            @Override
            public void onProductPurchased(DataWrappers.PurchaseInfo purchaseInfo) {
                // Only "pro_001" unlocks ad-free mode; other products are ignored. The purchase is
                // acknowledged after itemOwned has applied it locally.
                if (purchaseInfo.getSku().equals("pro_001")) {
                    itemOwned(purchaseInfo.getPurchaseToken());
                    iapConnector.getBillingService().purchaseAcknowledgement(purchaseInfo);
                }
            }

            @Override
            public void onProductRestored(DataWrappers.PurchaseInfo purchaseInfo) {
                // Restored purchases take the same path as new ones, so a reinstall that restores
                // "pro_001" also turns ads off.
                if (purchaseInfo.getSku().equals("pro_001")) {
                    itemOwned(purchaseInfo.getPurchaseToken());
                    iapConnector.getBillingService().purchaseAcknowledgement(purchaseInfo);
                }
            }

            @Override
            public void onPricesUpdated(Map iapKeyPrices) {

            }
        });
    }

    public void purchaseItem() {
        // Starts the purchase flow for "pro_001"; the outcome arrives through the listener set in
        // initPurchase.
        iapConnector.purchase(this, "pro_001");
    }

    /**
     * Applies ad-free mode at once: the static flag, the hidden banner, the stored token and
     * "adfree" flag, and the grid switched to the paid arrays of the current quiz variant.
     */
    public void itemOwned(String purchaseToken) {
        try {
            MiddlewareInterface.bAdFree = true;
            linearad.setVisibility(View.GONE);
            strPurchaseToken = purchaseToken;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString(MiddlewareInterface.KEY_PURCHASE_TOKEN, purchaseToken);
            editor.putBoolean("adfree", true);
            // apply() writes in the background; the in-memory values are visible to readers in
            // this process straight away.
            editor.apply();

            if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                    MENU_DESC = new String[(MENU_ID_PAID_QUIZ_TOP).length];
                    gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_TOP, MENU_ID_NAME_PAID_QUIZ_TOP));
                } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                    MENU_DESC = new String[(MENU_ID_PAID_QUIZ_BOTTOM).length];
                    gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_BOTTOM, MENU_ID_NAME_PAID_QUIZ_BOTTOM));
                }
            } else {
                MENU_DESC = new String[(MENU_ID_PAID).length];
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID, MENU_ID_NAME_PAID));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Consumes the stored purchase token through the connector and shows a toast when the response
     * arrives; an empty stored token is still sent to the builder.
     */
    private void consumePurchase() {
        try {
            strPurchaseToken = PreferenceManager.getDefaultSharedPreferences(this).getString(MiddlewareInterface.KEY_PURCHASE_TOKEN, "");
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(strPurchaseToken).build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {

                    Toast.makeText(getApplicationContext(), "consumeFinished", Toast.LENGTH_SHORT).show();
                }
            };

            iapConnector.consumePurchase(consumeParams, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point from the Ad Free grid cell; it starts the same purchase as onActivityResult.
     */
    private void callInApp() {
        purchaseItem();
    }


    /**
     * Does nothing when ad-free; otherwise reloads the banner view selected by bannerType "1". Any
     * exception, such as an unset view, is swallowed.
     */
    private void RefreshAds() {
        try {
            if (MiddlewareInterface.bAdFree)
                return;
            if (bannerType.equalsIgnoreCase("1")) {
                AdRequest.Builder adBuilder = new AdRequest.Builder();
                adview.loadAd(adBuilder.build());
            } else {
                AdRequest.Builder adBuilder = new AdRequest.Builder();
                adviews.loadAd(adBuilder.build());
            }
        } catch (Exception e) {

        }

    }

    /**
     * Resets the per-screen interstitial counters when the stored day differs from today's
     * "dd-MMM-yyyy" string, and records today. "Interstitialshow" is set false first and becomes
     * true only when a reset happens, i.e. on the first call of a new day.
     */
    public void callIntestitialAd() {
        try {
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String formattedDate = df.format(c);
            SharedPreferenceUtility.getInstance(getApplicationContext()).putBoolean("Interstitialshow", false);
            String InterstitialAdDate = SharedPreferenceUtility.getInstance(getApplicationContext()).getString("InterstitialDate");
            // No stored day yet, as on a first run: every counter starts at 0.
            if (TextUtils.isEmpty(InterstitialAdDate)) {
                SharedPreferenceUtility.getInstance(getApplicationContext()).putString("InterstitialDate", formattedDate);
                // The counters written here are the ones each launcher reads: AboutAd, PlaylistAd,
                // ReminderAd, VerseAd, NotesAd, QuizAd, SearchAd, WordSearchAd, BookmarkAd,
                // HighlightAd and SettingsAd; "SettingAd" is written as well, but showSettings
                // reads "SettingsAd".
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("AboutAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("SettingAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("PlaylistAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("ReminderAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("VerseAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("NotesAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("QuizAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("SearchAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("WordSearchAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("BookmarkAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("HighlightAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("SettingsAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putBoolean("Interstitialshow", true);
            } else if (!TextUtils.isEmpty(InterstitialAdDate) && !InterstitialAdDate.equalsIgnoreCase(formattedDate)) {
                SharedPreferenceUtility.getInstance(getApplicationContext()).putString("InterstitialDate", formattedDate);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("AboutAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("SettingAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("PlaylistAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("ReminderAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("VerseAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("NotesAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("SearchAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("QuizAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("WordSearchAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("BookmarkAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("HighlightAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("SettingsAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putBoolean("Interstitialshow", true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens the book list for testament flag 0 or 1 with pos -1 and spos 0, i.e. without a
     * selected book; grid positions for Bible and Old Testament both use flag 0.
     */
    private void callListView(int flag_list_view) {
        try {
            Intent intent = new Intent(this, BibleListView.class);
            Bundle bundle = new Bundle();
            bundle.putInt("flag", flag_list_view);
            bundle.putInt("pos", -1);
            bundle.putInt("spos", 0);
            bundle.putString("title", "title");
            intent.putExtras(bundle);
            startActivity(intent);

        } catch (Exception e) {

        }
    }
    /**
     * Reopens the last reading place saved under "bibleflag", "biblepos" and "biblespos", each
     * defaulting to 0, with continue_Key set so the list screen resumes.
     */
    private void callContinue() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Shows SearchTask's short progress dialog while the next screen starts;
                // executeOnExecutor with SERIAL_EXECUTOR is used from Honeycomb on, plain execute
                // before.
                new SearchTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            } else {
                new SearchTask().execute();
            }

            continue_condtn = true;
            int pos, spos;
            int flag_con;
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this);
            flag_con = settings.getInt("bibleflag", 0);
            pos = settings.getInt("biblepos", 0);
            spos = settings.getInt("biblespos", 0);
            Intent intent = new Intent(this, BibleListView.class);
            // With flag 1 the stored position is shifted down by 39 before it is sent: stored pos
            // 42 becomes 3. Flag 0 positions are sent unchanged.
            if (flag_con == 1) {
                pos = pos - 39;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("flag", flag_con);
            bundle.putInt("pos", pos);
            bundle.putInt("spos", spos);
            bundle.putBoolean("continue_Key", continue_condtn);
            bundle.putString("title", "title");
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {

        }
    }
    /**
     * Progress dialog wrapped in an AsyncTask whose background step does nothing, so the dialog
     * appears in onPreExecute and is dismissed as soon as the empty step completes on the serial
     * executor.
     */
    private class SearchTask extends AsyncTask<String, Void, String> {
        ProgressDialog prog;

        @Override
        protected String doInBackground(String... params) {

            return null;
        }

        @Override
        protected void onPreExecute() {

            prog = new ProgressDialog(HomePageActivity.this);
            prog.setTitle("Please wait..");
            prog.setIndeterminate(true);
            prog.setCancelable(true);
            prog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            if (prog != null) {
                prog.dismiss();
            }
        }
    }

    /**
     * Opens the forum screen in a new task with the given flag: 1 for the Forum cell, 3 for the
     * Nearby Churches cell, which showActivity and quizImp start only when online.
     */
    private void callForum(int flag_forum) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new SearchTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            } else {
                new SearchTask().execute();
            }
            Intent intent = new Intent(this, ForumActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt("flag_forum", flag_forum);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the SDK level followed by the release name in parentheses.
     */
    public static String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion + " (" + release + ")";
    }

    /**
     * Opens the about screen for a result (code 5) and may request an interstitial. With
     * interstitialAdEnable "1" and present count "2": AboutAd 1 < 2 requests an ad tagged
     * "AboutAd"; AboutAd 2 fails that test, and since the count is not "0", no ad. With count "0",
     * 0 < 0 fails and the "0" branch requests an ad on every open, tagged " ".
     */
    private void showSupport() {
        try {
            Intent about = new Intent(this, AboutusActivity.class);
            startActivityForResult(about, 5);
            int AboutAd = SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("AboutAd");
            if (interstitialAdEnable.equalsIgnoreCase("1")) {
                // A count that is not a whole number makes parseInt throw; the catch absorbs it
                // after the screen has already been started.
                if (AboutAd < Integer.parseInt(interstitialAdPresentCount)) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, "AboutAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "AboutAd");
                    }
                } else if (interstitialAdPresentCount.equalsIgnoreCase("0")) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, " ");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, " ");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the notes screen in a new task, then applies the same daily interstitial rule as
     * showSupport, counted under "NotesAd".
     */
    private void showNotes() {
        try {
            Intent intent = new Intent(this, NotesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            int NotesAd = SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("NotesAd");
            if (interstitialAdEnable.equalsIgnoreCase("1")) {
                if (NotesAd < Integer.parseInt(interstitialAdPresentCount)) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, "NotesAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "NotesAd");
                    }
                } else if (interstitialAdPresentCount.equalsIgnoreCase("0")) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, " ");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, " ");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the bookmark screen with flag 2 and applies the interstitial rule under "BookmarkAd";
     * failures are also logged under a debug tag.
     */
    private void showBookmark() {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 2);
            Intent bookmark = new Intent(this, BookmarkActivity.class);
            bookmark.putExtras(bundle);
            startActivity(bookmark);
            int BookmarkAd = SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("BookmarkAd");
            if (interstitialAdEnable.equalsIgnoreCase("1")) {
                if (BookmarkAd < Integer.parseInt(interstitialAdPresentCount)) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, "BookmarkAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "BookmarkAd");
                    }
                } else if (interstitialAdPresentCount.equalsIgnoreCase("0")) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, " ");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, " ");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Bookmark Exception", e.toString());
        }

    }

    /**
     * Highlight screen plus the interstitial rule under "HighlightAd"; with no try here, a parse
     * failure of the count propagates to the catch in showActivity or quizImp.
     */
    private void showHighlight() {
        Intent I_highlight = new Intent(this, Highlight.class);
        startActivity(I_highlight);
        int HighlightAd = SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("HighlightAd");
        if (interstitialAdEnable.equalsIgnoreCase("1")) {
            if (HighlightAd < Integer.parseInt(interstitialAdPresentCount)) {
                if (serviceProvider.equalsIgnoreCase("1")) {
                    AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, "HighlightAd");
                } else {
                    AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "HighlightAd");
                }
            } else if (interstitialAdPresentCount.equalsIgnoreCase("0")) {
                if (serviceProvider.equalsIgnoreCase("1")) {
                    AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, " ");
                } else {
                    AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "");
                }
            }
        }
    }

    /**
     * Opens settings for a result with request code 1, which makes onActivityResult rebuild the
     * grid; loadresource runs before the launch, and the ad counter is "SettingsAd".
     */
    private void showSettings() {
        try {
            Intent setted = new Intent(this, SettingsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 2);
            AMI.loadresource(getApplicationContext());
            setted.putExtras(bundle);
            startActivityForResult(setted, 1);
            int SettingsAd = SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("SettingsAd");
            if (interstitialAdEnable.equalsIgnoreCase("1")) {
                if (SettingsAd < Integer.parseInt(interstitialAdPresentCount)) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, "SettingsAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "SettingsAd");
                    }
                } else if (interstitialAdPresentCount.equalsIgnoreCase("0")) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, " ");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, " ");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the audio screen with "condition" false; any failure is swallowed.
     */
    private void Audioplay() {
        try {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, AudioBibleActivity.class);
            bundle.putBoolean("condition", false);
            intent.putExtras(bundle);
            this.startActivity(intent);

        } catch (Exception e) {

        }
    }

    /**
     * Passes the stored playlist entries from db.getplaylist as a string array under the key "some
     * chapter", then applies the interstitial rule under "PlaylistAd".
     */
    private void playList() {
        try {
            List<String> myList = db.getplaylist();
            String[] some_array = myList.toArray(new String[myList.size()]);
            Intent intent = new Intent(getApplicationContext(), PlayListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArray("some chapter", some_array);
            intent.putExtras(bundle);
            startActivity(intent);
            int PlaylistAd = SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("PlaylistAd");
            if (interstitialAdEnable.equalsIgnoreCase("1")) {
                if (PlaylistAd < Integer.parseInt(interstitialAdPresentCount)) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, "PlaylistAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "PlaylistAd");
                    }
                } else if (interstitialAdPresentCount.equalsIgnoreCase("0")) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, " ");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, " ");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts search with an empty extras bundle and applies the interstitial rule under
     * "SearchAd".
     */
    private void showSearch() {
        try {
            Bundle src_bundle = new Bundle();
            Intent i = new Intent(this, SearchActivity.class);
            i.putExtras(src_bundle);
            startActivity(i);
            int SearchAd = SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("SearchAd");
            if (interstitialAdEnable.equalsIgnoreCase("1")) {
                if (SearchAd < Integer.parseInt(interstitialAdPresentCount)) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, "SearchAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "SearchAd");
                    }
                } else if (interstitialAdPresentCount.equalsIgnoreCase("0")) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, " ");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, " ");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the verse given by book, chapter and version, adds it to the daily verse history with
     * today's date and stores it for the widget. With book at its -1 default, Book[book - 1] is
     * out of range, so the method stops before the history row and widget keys are written.
     */
    private void GoodVerseValues() {
        gcursor = db.getBible(book, chapter, version);
        data_verse = gcursor.getString(gcursor
                .getColumnIndex("TB"));

        Resources res;
        res = getResources();
        String Book[] = res.getStringArray(R.array.Book);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // From KitKat on the label gets a leading and trailing space; the label reads "<book
            // name> <chapter>:<verse>", e.g. chapter 3 verse 16 gives "... 3:16".
            data1_book_ch = " " + Book[book - 1] + " " + chapter + ":" + version + " ";
        } else {
            data1_book_ch = Book[book - 1] + " " + chapter + ":" + version;
        }
        Calendar c = Calendar.getInstance();

        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(c.getTime());

        try {
            // Runs on every creation that reaches this point; a failure to store history is logged
            // and the widget values are still written.
            db.addDailyVerseHistroy(data_verse, data1_book_ch, formattedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences data_book_ch;
        SharedPreferences.Editor widget_ch;
        data_book_ch = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        widget_ch = data_book_ch.edit();
        // The widget reads the label from "widgetVersenum" and the text from "widgetVerse" in
        // default preferences; both are written with synchronous commits.
        widget_ch.putString("widgetVersenum", data1_book_ch);
        widget_ch.commit();


        SharedPreferences data_verse_widg;
        SharedPreferences.Editor widget_verse;

        data_verse_widg = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        widget_verse = data_verse_widg.edit();
        widget_verse.putString("widgetVerse", data_verse);
        widget_verse.commit();

    }

    /**
     * Measures the panel's full height, collapses it to 0, makes it visible and grows it frame by
     * frame; the last frame sets WRAP_CONTENT so content that changes later is not clipped to the
     * measured height.
     */
    public void expand(final RelativeLayout v) {
        v.measure(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        final int targtetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1 ? RelativeLayout.LayoutParams.WRAP_CONTENT : (int) (targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (targtetHeight / v.getContext().getResources().getDisplayMetrics().density) + 40);
        v.startAnimation(a);
    }

    /**
     * Shrinks from the last measured height to 0 and sets the panel GONE on the final frame,
     * instead of leaving a 0 height; expand sets the height to 0 itself before it grows the panel
     * again.
     */
    public void collapse(final RelativeLayout v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density) + 40);
        v.startAnimation(a);
    }

    /**
     * Toggles the verse panel: when it is visible the panel is minimized, otherwise it is expanded
     * and filled with the verse and label as HTML. The listeners are set again on each call,
     * replacing the previous ones.
     */
    private void showQote() {
        try {
            verseofday_txt = (TextView) findViewById(R.id.verseofday_txt);
            verseofday_txt.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);

            verseofday_txt_book = (TextView) findViewById(R.id.verseofday_txt_book);
            verseofday_txt_book.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);

            // The banner is reloaded each time the quote panel is toggled, unless ad-free.
            RefreshAds();

            verseofday_txt.setVisibility(View.VISIBLE);
            verseofday_txt_book.setVisibility(View.VISIBLE);
            // Sent as "verseofday_check" so the detail screen knows it was opened from the verse
            // of the day.
            final Boolean verseofday_check = true;
            if (relativeLayout.getVisibility() == View.VISIBLE) {
                verseofdayminimize();
            } else {
                expand(relativeLayout);
                verseofday_txt.setBackgroundColor(Color.WHITE);
                verseofday_txt_book.setBackgroundColor(Color.WHITE);
                verseofday_txt.setTextColor(getResources().getColor(R.color.colorBlue));
                verseofday_txt_book.setTextColor(getResources().getColor(R.color.colorBlue));
                verseofday_txt.setText(Html.fromHtml(data_verse));
                verseofday_txt_book.setText(Html.fromHtml(data1_book_ch));
                // Turns the arrow 180 degrees around its centre over 350 ms and keeps the end
                // state; verseofdayminimize turns it back from 180 to 0.
                RotateAnimation rotate = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(350);
                rotate.setFillAfter(true);
                rotate.setInterpolator(new LinearInterpolator());
                down_arow.startAnimation(rotate);
                down_arow.setVisibility(View.GONE);
            }
            // Tapping the verse opens it in the detail screen and tints both lines; the tint is
            // cleared one second later by changeBg.
            verseofday_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verseofday_txt.setBackgroundColor(Color.parseColor("#DED5CE"));
                    verseofday_txt_book.setBackgroundColor(Color.parseColor("#DED5CE"));
                    Intent intent = new Intent(HomePageActivity.this, BibleDetailActivity.class);
                    Bundle b = new Bundle();
                    b.putString("Bindex", "" + book);
                    b.putInt("Bspos", chapter);
                    b.putInt("flag_verse", version);
                    b.putBoolean("verseofday_check", verseofday_check);
                    startActivity(intent.putExtras(b));
                    handler = new Handler();
                    Runnable mPendingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            changeBg();
                        }
                    };
                    handler.postDelayed(mPendingRunnable, 1000);
                }
            });

            verseofday_txt_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verseofday_txt.setBackgroundColor(Color.parseColor("#DED5CE"));
                    verseofday_txt_book.setBackgroundColor(Color.parseColor("#DED5CE"));
                    Intent intent = new Intent(HomePageActivity.this, BibleDetailActivity.class);
                    Bundle b = new Bundle();
                    b.putString("Bindex", "" + book);
                    b.putInt("Bspos", chapter);
                    b.putInt("flag_verse", version);
                    b.putBoolean("verseofday_check", verseofday_check);
                    startActivity(intent.putExtras(b));

                    handler = new Handler();
                    Runnable mPendingRunnable = new Runnable() {
                        @Override
                        public void run() {
                            changeBg();
                        }
                    };
                    handler.postDelayed(mPendingRunnable, 1000);

                }
            });
            // Long press on either line opens the share popup, which disables both lines again
            // until it closes; false is returned, so the long click is not marked as consumed.
            verseofday_txt.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    verseofday_txt.setEnabled(false);
                    verseofday_txt_book.setEnabled(false);
                    share_types(v);
                    return false;

                }
            });

            verseofday_txt_book.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    verseofday_txt.setEnabled(true);
                    verseofday_txt_book.setEnabled(true);
                    share_types(v);
                    return false;

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets both verse lines to white after the tap tint; it is posted 1 second after the tap.
     */
    public void changeBg() {
        verseofday_txt.setBackgroundColor(Color.WHITE);
        verseofday_txt_book.setBackgroundColor(Color.WHITE);
    }

    /**
     * Reloads the banner, then dispatches by cell position in the free and ad-free menus; when the
     * quiz is enabled the position is passed entirely to quizImp, whose numbering shifts around
     * the quiz cell. Each branch also minimizes the verse panel if it is open.
     */
    private void showActivity(int i) {
        RefreshAds();
        try {
            if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                quizImp(i);
            } else if (i == 0) {
                callListView(0);
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }
            } else if (i == 1) {
                callListView(0);
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 2) {
                callListView(1);
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }


            } else if (i == 3) {
                callContinue();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 4) {
                verseOftheHistory();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 5) {
                quiz();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 6) {
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }
                // The plan opens 500 ms later on the main thread, after the verse panel has
                // started collapsing; errors from ReadingPlan are only logged.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ReadingPlan();
                        } catch (Exception ex) {
                            Log.d("execeptio", ex.toString());
                        }
                    }
                }, 500);
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 7) {
                callForum(1);
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 8) {
                Audioplay();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 9) {
                playList();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 10) {
                showSearch();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 11) {
                searchwords();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 12) {
                Reminder();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 13) {
                showNotes();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 14) {
                showBookmark();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 15) {
                showHighlight();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 16) {
                showSettings();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 17) {
                showSupport();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 18) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MiddlewareInterface.ourwebsite)));
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }

            } else if (i == 19) {
                // The Nearby Churches cell needs a network; offline it only shows a toast.
                if (MiddlewareInterface.isOnline(getApplicationContext()) == false) {
                    Toast.makeText(getApplicationContext(), "No internet connection Available...", Toast.LENGTH_LONG).show();
                } else {
                    callForum(3);
                }
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }
            } else if (i == 20) {
                callInApp();
                if (relativeLayout.getVisibility() == View.VISIBLE) {
                    verseofdayminimize();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    // Menu positions shift by one where the quiz entry is placed (top or bottom)
    private void quizImp(final int i) {
        // Top placement: positions 0 to 2 as in showActivity, 3 is the quiz cell, and each later
        // entry is one higher than in showActivity, so Continue Reading is 4 and the purchase is
        // 21.
        try {
            if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                if (i == 0) {
                    callListView(0);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 1) {
                    callListView(0);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 2) {
                    callListView(1);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }


                } else if (i == 3) {
                    // The cell position is passed along as the analytics item id.
                    showQurekaQuiz(i);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 4) {
                    callContinue();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 5) {
                    verseOftheHistory();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 6) {
                    quiz();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 7) {
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ReadingPlan();
                            } catch (Exception ex) {
                                Log.d("execeptio", ex.toString());
                            }
                        }
                    }, 500);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 8) {
                    callForum(1);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 9) {
                    Audioplay();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 10) {
                    playList();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 11) {
                    showSearch();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 12) {
                    searchwords();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 13) {
                    Reminder();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 14) {
                    showNotes();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 15) {
                    showBookmark();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 16) {
                    showHighlight();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 17) {
                    showSettings();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 18) {
                    showSupport();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 19) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MiddlewareInterface.ourwebsite)));
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 20) {
                    if (MiddlewareInterface.isOnline(getApplicationContext()) == false) {
                        Toast.makeText(getApplicationContext(), "No internet connection Available...", Toast.LENGTH_LONG).show();
                    } else {
                        callForum(3);
                    }
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }
                } else if (i == 21) {
                    callInApp();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }
                }
            } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                // Bottom placement: positions 0 to 18 match showActivity, 19 is the quiz cell, 20
                // the forum with flag 3 and 21 the purchase.
                if (i == 0) {
                    callListView(0);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 1) {
                    callListView(0);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 2) {
                    callListView(1);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }


                } else if (i == 3) {
                    callContinue();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 4) {
                    verseOftheHistory();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 5) {
                    quiz();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 6) {
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ReadingPlan();
                            } catch (Exception ex) {
                                Log.d("execeptio", ex.toString());
                            }
                        }
                    }, 500);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 7) {
                    callForum(1);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 8) {
                    Audioplay();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 9) {
                    playList();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 10) {
                    showSearch();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 11) {
                    searchwords();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 12) {
                    Reminder();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 13) {
                    showNotes();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 14) {
                    showBookmark();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 15) {
                    showHighlight();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 16) {
                    showSettings();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 17) {
                    showSupport();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 18) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MiddlewareInterface.ourwebsite)));
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 19) {
                    // Quiz cell at the bottom placement, sent with position 19 as the analytics
                    // id.
                    showQurekaQuiz(i);
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }

                } else if (i == 20) {
                    if (MiddlewareInterface.isOnline(getApplicationContext()) == false) {
                        Toast.makeText(getApplicationContext(), "No internet connection Available...", Toast.LENGTH_LONG).show();
                    } else {
                        callForum(3);
                    }
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }
                } else if (i == 21) {
                    callInApp();
                    if (relativeLayout.getVisibility() == View.VISIBLE) {
                        verseofdayminimize();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // qureka quiz
    public void showQurekaQuiz(int i) {
        // Opens MiddlewareInterface.quizURL in a custom tab with a green toolbar, pinned to the
        // browser package passed to isAppInstalled when that package is installed. NEW_TASK is set
        // because the tab is launched from the application context, not from the activity.
        try {
            if (isAppInstalled("com.android.chrome", getApplicationContext())) {
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setToolbarColor(Color.parseColor("#66bb6a"));
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(MiddlewareInterface.quizURL));

            } else {
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setToolbarColor(Color.parseColor("#66bb6a"));
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.launchUrl(getApplicationContext(), Uri.parse(MiddlewareInterface.quizURL));

            }

            // Logs a SELECT_CONTENT event with the cell position as the item id and fixed name,
            // type and category values.
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            Bundle Quiz = new Bundle();
            Quiz.putString(FirebaseAnalytics.Param.ITEM_ID, "" + i);
            Quiz.putString(FirebaseAnalytics.Param.ITEM_NAME, "Qureka Quiz");
            Quiz.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Qureka Quiz");
            Quiz.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Qureka Quiz");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, Quiz);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean isAppInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        return isPackageInstalled(packageName, pm);
    }


    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so the
     * catch turns that into false; other exceptions are not caught here.
     */
    public boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the chat login screen; nothing in the grid dispatch calls it.
     */
    public void chatCall() {

        try {
            Intent freeChat = new Intent(HomePageActivity.this, LoginActivitys.class);
            startActivity(freeChat);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the reminder screen and applies the daily interstitial rule under "ReminderAd".
     */
    public void Reminder() {

        try {
            Intent reminderAct = new Intent(HomePageActivity.this, NotificationActivity.class);
            startActivity(reminderAct);
            int ReminderCount = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("ReminderAd");
            if (MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1")) {
                if (ReminderCount < Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount)) {
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd, "ReminderAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, "ReminderAd");
                    }
                } else if (MiddlewareInterface.interstitialAdPresentCount.equalsIgnoreCase("0")) {
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), MiddlewareInterface.googleInterstitialAd,  " ");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), MiddlewareInterface.fbInterstitialAd, " ");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Without an active plan ("planstart" false) the plan picker opens; otherwise today's date is
     * stored and the saved plan type is expanded into day lists and opened.
     */
    private void ReadingPlan() {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            Boolean planstartflag = preferences.getBoolean("planstart", false);
            if (!planstartflag) {

                Intent raedingIntent = new Intent(HomePageActivity.this, ReadingPlan.class);
                startActivity(raedingIntent);

            } else {
                String datestring = null;
                Date date = null;
                date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("d/M/yyyy");
                datestring = sdf.format(date);
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = pref.edit();
                // "lastdayofappopen" is written in d/M/yyyy, the same format the plan start date
                // uses.
                editor.putString("lastdayofappopen", datestring);
                editor.commit();

                preferences.getString("planduration", null);
                // The stored "plantypes" value selects the plan branch in getReadingPlanData; null
                // matches no branch, so nothing opens.
                String plantypes = preferences.getString("plantypes", null);
                getReadingPlanData(plantypes);
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Expands the named plan into one list per day of "book name~chapter" strings and passes it
     * with dates to GetReadingPlanStartDetailsWithDate; the fixed-book plans go through
     * countChapter or mChapterForPlan instead. Errors inside a branch are logged, and that plan
     * does not open.
     */
    public void getReadingPlanData(String strPlanDuration) {

        try {
            readingPlanBooksArr = getResources().getStringArray(R.array.Book);
            ArrayList<String> arrItems = new ArrayList<String>();
            ArrayList<ArrayList<String>> arrayListsCountChap = new ArrayList<ArrayList<String>>();
            if (strPlanDuration != null) {
                if (strPlanDuration.equalsIgnoreCase("CanonicalTwoYear")) {
                    try {
                        // Two-year plan: one query per day from 1 to 730; each day gets a list
                        // even when the cursor is null or empty, so the result always has 730
                        // entries.
                        for (int i = 0; i < 730; i++) {
                            int Day = i + 1;
                            String strVal = "" + Day;
                            int TargetBook;
                            Cursor cursor = readingdb.getTwoyearplan(strVal);
                            if(cursor != null) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        String TempBook = cursor.getString(cursor.getColumnIndex("Book"));
                                        // Rows whose Book is "-", "null" or empty are skipped and
                                        // add nothing to that day.
                                        if (TempBook.equalsIgnoreCase("-") || TempBook.equalsIgnoreCase("null") || TempBook.equalsIgnoreCase("")) {
                                        } else {
                                            TargetBook = Integer.parseInt(TempBook);
                                            // The stored book number is 1-based: Book 1 reads
                                            // element 0 of the name array.
                                            String strTargetBook = readingPlanBooksArr[TargetBook-1];
                                            String TempFromChap = cursor.getString(cursor.getColumnIndex("Fromchapter"));
                                            String TempToChap = cursor.getString(cursor.getColumnIndex("Tochapter"));
                                            // With no Fromchapter the whole book is read:
                                            // db.getChapterDetails gives one entry per chapter, so
                                            // a book with 4 chapters adds "~1" to "~4".
                                            if (TempFromChap == null || TempFromChap.equalsIgnoreCase("") || TempFromChap.equalsIgnoreCase("null")) {
                                                try {
                                                    ArrayList<String> arrCountBookChapter = db.getChapterDetails(TargetBook);
                                                    if(arrCountBookChapter.size()>0) {
                                                        for (int iChap = 1; iChap <= arrCountBookChapter.size(); iChap++) {
                                                            arrItems.add(strTargetBook + "~" + iChap);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            } else {
                                                try {
                                                    // Line breaks and spaces are stripped before
                                                    // parseInt, which rejects them.
                                                    TempFromChap = TempFromChap.replace("\n", "");
                                                    TempFromChap = TempFromChap.trim();
                                                    if (TempToChap == null || TempToChap.equalsIgnoreCase("") || TempToChap.equalsIgnoreCase("null")) {
                                                        String strChap = TempFromChap;
                                                        arrItems.add(strTargetBook + "~" + strChap);
                                                    } else {
                                                        TempToChap = TempToChap.replace("\n", "");
                                                        TempToChap = TempToChap.trim();
                                                        int ChapterFromVal = Integer.parseInt(TempFromChap);
                                                        int ChapterToVal = Integer.parseInt(TempToChap);
                                                        // From 3 to 5 adds chapters 3, 4 and 5; when From is
                                                        // not less than To, only From is added, so 5 to 5 or
                                                        // 7 to 2 add one chapter.
                                                        if (ChapterFromVal < ChapterToVal) {
                                                            for (int iValLen = ChapterFromVal; iValLen <= ChapterToVal; iValLen++) {
                                                                String strChap = "" + iValLen;
                                                                arrItems.add(strTargetBook + "~" + strChap);
                                                            }
                                                        } else {
                                                            String strChap = "" + ChapterFromVal;
                                                            arrItems.add(strTargetBook + "~" + strChap);
                                                        }
                                                    }
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        }
                                    } while (cursor.moveToNext());
                                }
                                cursor.close();
                            }
                            // The day's list is stored and a fresh one started, so rows from
                            // different days never mix.
                            arrayListsCountChap.add(arrItems);
                            arrItems = new ArrayList<String>();
                        }
                        GetReadingPlanStartDetailsWithDate(arrayListsCountChap, strPlanDuration);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("CanonicalOneYear")) {
                    try {
                        // One-year plan from the week table: column 2 holds the book, 3 the first
                        // and 4 the last chapter, read for day indexes 0 to 363.
                        ArrayList<ArrayList<String>> arrFiftyTwoWeek = readingdb.getFiftyTwoWeekReadingPlan();
                        for (int iCountDay = 0; iCountDay < 364; iCountDay++) {
                            String TempBook = arrFiftyTwoWeek.get(2).get(iCountDay);
                            if (TempBook.equalsIgnoreCase("-") || TempBook.equalsIgnoreCase("null") || TempBook.equalsIgnoreCase("")) {
                            } else {
                                int TargetBook = Integer.parseInt(TempBook);
                                String strTargetBook = readingPlanBooksArr[TargetBook-1];
                                String TempFromChap = arrFiftyTwoWeek.get(3).get(iCountDay);
                                String TempToChap = arrFiftyTwoWeek.get(4).get(iCountDay);

                                if (TempFromChap == null || TempFromChap.equalsIgnoreCase("") || TempFromChap.equalsIgnoreCase("null")) {

                                    ArrayList<String> arrCountBookChapter = db.getChapterDetails(TargetBook);
                                    for (int iChap = 1; iChap <= arrCountBookChapter.size(); iChap++) {
                                        arrItems.add(strTargetBook + "~" + iChap);
                                    }

                                } else {
                                    TempFromChap = TempFromChap.replace("\n", "");
                                    TempFromChap = TempFromChap.trim();
                                    if (TempToChap == null || TempToChap.equalsIgnoreCase("") || TempToChap.equalsIgnoreCase("null")) {
                                        String strChap = TempFromChap;
                                        arrItems.add(strTargetBook + "~" + strChap);
                                    } else {
                                        TempToChap = TempToChap.replace("\n", "");
                                        TempToChap = TempToChap.trim();
                                        int ChapterFromVal = Integer.parseInt(TempFromChap);
                                        int ChapterToVal = Integer.parseInt(TempToChap);
                                        if (ChapterFromVal < ChapterToVal) {
                                            for (int iValLen = ChapterFromVal; iValLen <= ChapterToVal; iValLen++) {
                                                String strChap = "" + iValLen;
                                                arrItems.add(strTargetBook + "~" + strChap);
                                            }
                                        } else {
                                            String strChap = "" + ChapterFromVal;
                                            arrItems.add(strTargetBook + "~" + strChap);
                                        }
                                    }
                                }

                                // Here a day list is added only for a non-skipped row, so skipped
                                // rows shorten the plan instead of leaving an empty day.
                                arrayListsCountChap.add(arrItems);
                                arrItems = new ArrayList<String>();
                            }
                        }
                        GetReadingPlanStartDetailsWithDate(arrayListsCountChap, strPlanDuration);
                    } catch (Exception Ex) {
                        Ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("CanonicalDays")) {

                    try {
                        // The five-day plan is already grouped by day, so its lists are used as
                        // they come from the database.
                        ArrayList<ArrayList<String>> arrFiveDayCount = readingdb.getFiveDayReadingPlan1();
                        arrayListsCountChap = arrFiveDayCount;
                        GetReadingPlanStartDetailsWithDate(arrayListsCountChap, strPlanDuration);
                    } catch (Exception ex) {

                        ex.printStackTrace();
                    }
                } else if (strPlanDuration.equalsIgnoreCase("Chronological")) {

                    try {
                        // Chronological plan: 365 day queries, each day added even when empty; the
                        // cursor is used without a null check.
                        for (int i = 0; i < 365; i++) {
                            int Day = i + 1;
                            String strVal = "" + Day;
                            int TargetBook;
                            Cursor cursor = readingdb.getChronologicalplan(strVal);
                            if (cursor.moveToFirst()) {
                                do {
                                    String TempBook = cursor.getString(cursor.getColumnIndex("Book"));
                                    // No marker check in this plan, so a Book value that is not a
                                    // number throws and the catch abandons the whole plan.
                                    TargetBook = Integer.parseInt(TempBook);
                                    String strTargetBook = readingPlanBooksArr[TargetBook-1];
                                    String TempFromChap = cursor.getString(cursor.getColumnIndex("Fromchapter"));
                                    String TempToChap = cursor.getString(cursor.getColumnIndex("Tochapter"));
                                    if (TempFromChap == null || TempFromChap.equalsIgnoreCase("null") || TempFromChap.equalsIgnoreCase("")) {

                                        ArrayList<String> arrCountBookChapter = db.getChapterDetails(TargetBook);
                                        for (int iChap = 1; iChap <= arrCountBookChapter.size(); iChap++) {
                                            arrItems.add(strTargetBook + "~" + iChap);
                                        }

                                    } else {
                                        if (TempToChap == null || TempToChap.equalsIgnoreCase("null") || TempToChap.equalsIgnoreCase("")) {
                                            String strChap = TempFromChap;
                                            arrItems.add(strTargetBook + "~" + strChap);
                                        } else {
                                            // Chapter values are parsed without trimming here,
                                            // unlike the canonical plans.
                                            int ChapterFromVal = Integer.parseInt(TempFromChap);
                                            int ChapterToVal = Integer.parseInt(TempToChap);
                                            if (ChapterFromVal < ChapterToVal) {
                                                for (int iValLen = ChapterFromVal; iValLen <= ChapterToVal; iValLen++) {
                                                    String strChap = "" + iValLen;
                                                    arrItems.add(strTargetBook + "~" + strChap);
                                                }

                                            } else {
                                                String strChap = "" + ChapterFromVal;
                                                arrItems.add(strTargetBook + "~" + strChap);
                                            }
                                        }
                                    }
                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                            arrayListsCountChap.add(arrItems);
                            arrItems = new ArrayList<String>();
                        }
                        GetReadingPlanStartDetailsWithDate(arrayListsCountChap, strPlanDuration);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("Historical")) {

                    try {
                        for (int i = 0; i < 365; i++) {
                            int Day = i + 1;
                            String strVal = "" + Day;
                            int TargetBook;
                            // Historical plan, built the same way as the chronological one from
                            // its own table: 365 days, chapter ranges expanded in full.
                            Cursor cursor = readingdb.getHistoricalplan(strVal);
                            if (cursor.moveToFirst()) {
                                do {
                                    String TempBook = cursor.getString(cursor.getColumnIndex("Book"));
                                    TargetBook = Integer.parseInt(TempBook);
                                    String strTargetBook = readingPlanBooksArr[TargetBook-1];
                                    String TempFromChap = cursor.getString(cursor.getColumnIndex("Fromchapter"));
                                    String TempToChap = cursor.getString(cursor.getColumnIndex("Tochapter"));
                                    if (TempFromChap == null || TempFromChap.equalsIgnoreCase("null") || TempFromChap.equalsIgnoreCase("")) {

                                        ArrayList<String> arrCountBookChapter = db.getChapterDetails(TargetBook);
                                        for (int iChap = 1; iChap <= arrCountBookChapter.size(); iChap++) {
                                            arrItems.add(strTargetBook + "~" + iChap);
                                        }

                                    } else {
                                        if (TempToChap == null || TempToChap.equalsIgnoreCase("") || TempToChap.equalsIgnoreCase("null")) {
                                            String strChap = TempFromChap;
                                            arrItems.add(strTargetBook + "~" + strChap);
                                        } else {
                                            int ChapterFromVal = Integer.parseInt(TempFromChap);
                                            int ChapterToVal = Integer.parseInt(TempToChap);
                                            if (ChapterFromVal < ChapterToVal) {
                                                for (int iValLen = ChapterFromVal; iValLen <= ChapterToVal; iValLen++) {
                                                    String strChap = "" + iValLen;
                                                    arrItems.add(strTargetBook + "~" + strChap);
                                                }

                                            } else {
                                                String strChap = "" + ChapterFromVal;
                                                arrItems.add(strTargetBook + "~" + strChap);
                                            }
                                        }

                                    }
                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                            arrayListsCountChap.add(arrItems);
                            arrItems = new ArrayList<String>();
                        }

                        GetReadingPlanStartDetailsWithDate(arrayListsCountChap, strPlanDuration);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("Psalms")) {

                    try {
                        // Psalms plan: book 19 in groups of 3 chapters per day, see countChapter.
                        countChapter(19,3,strPlanDuration);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("Matthew")) {

                    try {

                        // Each item is one day as "first~last"; mChapterForPlan expands "1~2" to
                        // chapters 1 and 2 of book 40.
                        arrItems.add("1~2");
                        arrItems.add("3~5");
                        arrItems.add("6~8");
                        arrItems.add("9~12");
                        arrItems.add("13~15");
                        arrItems.add("16~19");
                        arrItems.add("20~22");
                        arrItems.add("23~24");
                        arrItems.add("25~26");
                        arrItems.add("27~28");

                        mChapterForPlan(arrItems,40,strPlanDuration);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("John")) {

                    try {
                        arrItems.add("1~2");
                        arrItems.add("3~4");
                        arrItems.add("5~6");
                        arrItems.add("7~8");
                        arrItems.add("9~10");
                        arrItems.add("11~12");
                        arrItems.add("13~14");
                        arrItems.add("15~16");
                        arrItems.add("17~19");
                        arrItems.add("20~21");
                        mChapterForPlan(arrItems,43,strPlanDuration);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("Romans")) {

                    try {

                        // Book 45 in groups of 2 chapters per day.
                        countChapter(45,2,strPlanDuration);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("Proverbs")) {

                    try {

                        arrItems.add("1~2");
                        arrItems.add("3~4");
                        arrItems.add("5~6");
                        arrItems.add("7~8");
                        arrItems.add("9~10");
                        arrItems.add("11~12");
                        arrItems.add("13~14");
                        arrItems.add("15~16");
                        arrItems.add("17~18");
                        arrItems.add("19~20");
                        arrItems.add("21~22");
                        arrItems.add("23~24");
                        arrItems.add("25~26");
                        arrItems.add("27~28");
                        arrItems.add("29~31");
                        // Fifteen days for book 20, the last covering chapters 29 to 31.
                        mChapterForPlan(arrItems,20,strPlanDuration);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("Genesis")) {

                    try {
                        arrItems.add("1~2");
                        arrItems.add("3~4");
                        arrItems.add("5~6");
                        arrItems.add("7~9");
                        arrItems.add("10~12");
                        arrItems.add("13~14");
                        arrItems.add("15~17");
                        arrItems.add("18~19");
                        arrItems.add("20~22");
                        arrItems.add("23~25");
                        arrItems.add("26~28");
                        arrItems.add("29~31");
                        arrItems.add("32~34");
                        arrItems.add("35~36");
                        arrItems.add("37~38");
                        arrItems.add("39~40");
                        arrItems.add("41~42");
                        arrItems.add("43~45");
                        arrItems.add("46~48");
                        arrItems.add("49~50");
                        // Twenty days for book 1, from "1~2" to "49~50".
                        mChapterForPlan(arrItems,1,strPlanDuration);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("Luke")) {

                    try {
                        arrItems.add("1~2");
                        arrItems.add("3~5");
                        arrItems.add("6~8");
                        arrItems.add("9~10");
                        arrItems.add("11~12");
                        arrItems.add("13~15");
                        arrItems.add("16~19");
                        arrItems.add("20~21");
                        // A single number is one chapter: with no "~" the end reads as 0, and
                        // mChapterForPlan adds chapter 22 alone.
                        arrItems.add("22");
                        arrItems.add("23~24");
                        mChapterForPlan(arrItems,42,strPlanDuration);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("1 Corinthians")) {

                    try {
                        // Book 46 in groups of 2 chapters per day.
                        countChapter(46,2,strPlanDuration);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("Isaiah")) {

                    try {
                        arrItems.add("1~2");
                        arrItems.add("3~4");
                        arrItems.add("5~6");
                        arrItems.add("7~9");
                        arrItems.add("10~12");
                        arrItems.add("13~14");
                        arrItems.add("15~17");
                        arrItems.add("18~19");
                        arrItems.add("20~22");
                        arrItems.add("23~25");
                        arrItems.add("26~28");
                        arrItems.add("29~31");
                        arrItems.add("32~34");
                        arrItems.add("35~36");
                        arrItems.add("37~38");
                        arrItems.add("39~40");
                        arrItems.add("41~42");
                        arrItems.add("43~45");
                        arrItems.add("46~48");
                        arrItems.add("49~50");
                        arrItems.add("51");
                        arrItems.add("52~53");
                        arrItems.add("54~55");
                        arrItems.add("56");
                        arrItems.add("57~58");
                        arrItems.add("59~60");
                        arrItems.add("61~62");
                        arrItems.add("63");
                        arrItems.add("64~65");
                        arrItems.add("66");
                        // Thirty days for book 23; "51", "56", "63" and "66" are single-chapter
                        // days.
                        mChapterForPlan(arrItems,23,strPlanDuration);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("Acts")) {

                    try {
                        arrItems.add("1~2");
                        arrItems.add("3~5");
                        arrItems.add("6~9");
                        arrItems.add("10~12");
                        arrItems.add("13~14");
                        arrItems.add("15~17");
                        arrItems.add("18~19");
                        arrItems.add("20~22");
                        arrItems.add("23~25");
                        arrItems.add("26~28");

                       // Ten days for book 44.
                       mChapterForPlan(arrItems,44,strPlanDuration);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs after every branch, including a plan type that matched nothing.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Splits one book into days of equal size: the day count is the chapter count divided by the
     * interval with integer division, and each day takes the next interval entries from
     * db.getChapterDetails.
     */
    @SuppressWarnings("unchecked")
    private void countChapter(int i, int j, String strPlanType)
    {
        int bookno = i, interval = j;
        String itemtest = "";
        int mid = 0;
        int flag = 1;
        ArrayList<String> group = new ArrayList<String>();
        ArrayList<ArrayList<String>> childList = new ArrayList<ArrayList<String>>();
        ArrayList<String> arr;
        Resources res = getResources();
        bookName = res.getStringArray(R.array.Book);
        itemtest = bookName[bookno - 1];
        arr = db.getChapterDetails(bookno);
        // 150 chapters at 3 per day gives 50 days; 16 chapters at 2 per day gives 8.
        int plan = (arr.size() / interval);
        int limit2 = plan;
        for (int l = 1; l <= limit2; l++)
        {
            // Day l covers entries flag to l × interval: with interval 3, day 1 takes 1-3, day 2
            // takes 4-6, and flag moves past the last one taken.
            mid = (l * interval);
            for (int j1 = flag; j1 <= mid; j1++)
            {
                group.add(itemtest + "~" + arr.get(j1 - 1));
            }
            childList.add(group);
            group = new ArrayList<String>();
            flag = mid + 1;
        }

        GetReadingPlanStartDetailsWithDate(childList, strPlanType);
    }

    /**
     * Turns each "first~last" item into one day list for the given book; a part that is not a
     * number throws and the catch drops the whole plan.
     */
    @SuppressWarnings({"deprecation", "unchecked"})
    private void mChapterForPlan(ArrayList<String> am_QustData, int bookno, String strPlanType)
    {
        try
        {
            String itemtest = "";
            int interval = 0, bed_chap = 0, chapter = am_QustData.size();
            ArrayList<String> group = new ArrayList<String>();
            Resources res = getResources();
            bookName = res.getStringArray(R.array.Book);
            ArrayList<ArrayList<String>> childList = new ArrayList<ArrayList<String>>();
            String[] bed_int;
            itemtest = bookName[bookno - 1];
            int j = 0;
            while (j < chapter)
            {
                // each item is "start~end"; a valid range expands to every chapter in it
                bed_int = String.valueOf(am_QustData.get(j)).split("~");
                if (bed_int.length > 0)
                    bed_chap = Integer.parseInt(bed_int[0]);
                else
                    bed_chap = 0;
                if (bed_int.length > 1)
                    interval = Integer.parseInt(bed_int[1]);
                else
                    interval = 0;
                // A first chapter of 0 or less, or one not below the last, gives a single-chapter
                // day: "22" (last 0) adds 22, "5~5" adds 5; otherwise "3~5" adds 3, 4 and 5.
                if (bed_chap <= 0 || bed_chap >= interval)
                {
                    group.add(itemtest + "~" + bed_chap);
                    childList.add(group);
                    group = new ArrayList<String>();
                } else
                {

                    if (bed_chap < interval)
                    {
                        for (int l = bed_chap; l <= interval; l++)
                        {
                            group.add(itemtest + "~" + l);
                        }
                        childList.add(group);
                        group = new ArrayList<String>();
                    }

                }
                j++;
            }

            GetReadingPlanStartDetailsWithDate(childList, strPlanType);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Assigns a date to each day list, counted from the stored plan start, and opens the plan
     * detail screen with the lists, the dates and the plan type.
     */
    @SuppressWarnings({"deprecation", "unchecked"})
    private void GetReadingPlanStartDetailsWithDate(
            ArrayList<ArrayList<String>> arrayListsCountChap, String strPlanType)
    {
        String stMonth = "", stStartDate = "";
        Date dateStart = null;
        Date dateNotAfter = null;

        ArrayList<String> arrayListCountStart = new ArrayList<String>();
        ArrayList<String> arrayListsCountYear = new ArrayList<String>();
        ArrayList<String> arrayListsCountDate = new ArrayList<String>();
        ArrayList<String> arrayListsCountMonth = new ArrayList<String>();
        ArrayList<String> arrayListsCountMonthDate = new ArrayList<String>();

        try
        {
            SimpleDateFormat sdfmt = new SimpleDateFormat("d/M/yyyy");
            String default_Date = sdfmt.format(new Date());

            final SharedPreferences shared = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext());
            // Plan start in d/M/yyyy, defaulting to today; if it fails to parse, dateStart stays
            // null, the first format call throws and the outer catch stops before the screen
            // opens.
            String stDate = shared.getString("planstartdate", default_Date);
            try
            {
                dateStart = sdfmt.parse(stDate);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
            SimpleDateFormat sdfmt1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfmt2 = new SimpleDateFormat("EEEE");
            // Entry k is the start date plus k days, with month and year rollover done by
            // Calendar, so 730 day lists produce 730 dates and the last day of a month plus one
            // becomes the 1st of the next.
            for (int k = 0; k < arrayListsCountChap.size(); k++)
            {
                stStartDate = sdfmt1.format(dateStart);
                Calendar c = Calendar.getInstance();
                c.setTime(sdfmt1.parse(stStartDate));
                c.add(Calendar.DATE, k);
                // After the first pass the formatter is d/M/yyyy, so later passes format and parse
                // the start date with the same pattern and the round trip stays consistent.
                sdfmt1 = new SimpleDateFormat("d/M/yyyy");
                dateNotAfter = new Date(c.getTimeInMillis());
                stStartDate = sdfmt1.format(dateNotAfter);
                stMonth = sdfmt2.format(dateNotAfter);
                arrayListCountStart.add(stStartDate);
            }
            // a failure in the month details still opens the plan
            try
            {
                Calendar calendar1 = new GregorianCalendar();
                calendar1.setTime(dateStart);
                Calendar calendar2 = new GregorianCalendar();
                calendar2.setTime(dateNotAfter);
                SimpleDateFormat date = new SimpleDateFormat("d");
                int intDate = Integer.parseInt(date.format(dateStart));
                // Month span from the start to the last plan day: start in month 3 of year Y and
                // last day in month 2 of Y+1 gives 12 × 1 + 2 − 3 = 11.
                int diffYear = calendar2.get(Calendar.YEAR)
                        - calendar1.get(Calendar.YEAR);
                int diffMonth = diffYear * 12 + calendar2.get(Calendar.MONTH)
                        - calendar1.get(Calendar.MONTH);
                // A plan starting on the 1st walks diffMonth months; any other start day walks one
                // more, so the last partial month is included. The first month records the start
                // day, later ones day "1".
                if (intDate == 1)
                {
                    for (int k = 0; k < diffMonth; k++)
                    {
                        stStartDate = sdfmt1.format(dateStart);
                        Calendar c = Calendar.getInstance();
                        c.setTime(sdfmt1.parse(stStartDate));
                        c.add(Calendar.MONTH, k);
                        sdfmt1 = new SimpleDateFormat("MMM yyyy");
                        SimpleDateFormat sdfmt11 = new SimpleDateFormat("M");
                        SimpleDateFormat sdfmt12 = new SimpleDateFormat("yyyy");
                        SimpleDateFormat sdfmt13 = new SimpleDateFormat("d");
                        Date datemonth = new Date(c.getTimeInMillis());
                        stStartDate = sdfmt1.format(datemonth);
                        String monthNumber = sdfmt11.format(datemonth);
                        String yearChange = sdfmt12.format(datemonth);
                        String monthDate = sdfmt13.format(datemonth);
                        arrayListsCountYear.add(stStartDate);
                        arrayListsCountMonth.add(monthNumber);
                        arrayListsCountDate.add(yearChange);
                        if (k == 0)
                        {
                            arrayListsCountMonthDate.add(monthDate);
                        } else
                        {
                            arrayListsCountMonthDate.add("1");
                        }
                    }
                } else
                {
                    for (int k = 0; k < diffMonth + 1; k++)
                    {
                        stStartDate = sdfmt1.format(dateStart);
                        Calendar c = Calendar.getInstance();
                        c.setTime(sdfmt1.parse(stStartDate));
                        c.add(Calendar.MONTH, k);
                        sdfmt1 = new SimpleDateFormat("MMM yyyy");
                        SimpleDateFormat sdfmt11 = new SimpleDateFormat("M");
                        SimpleDateFormat sdfmt12 = new SimpleDateFormat("yyyy");
                        SimpleDateFormat sdfmt13 = new SimpleDateFormat("d");
                        Date datemonth = new Date(c.getTimeInMillis());
                        stStartDate = sdfmt1.format(datemonth);
                        String monthNumber = sdfmt11.format(datemonth);
                        String yearChange = sdfmt12.format(datemonth);
                        String monthDate = sdfmt13.format(datemonth);
                        arrayListsCountYear.add(stStartDate);
                        arrayListsCountMonth.add(monthNumber);
                        arrayListsCountDate.add(yearChange);
                        if (k == 0)
                        {
                            arrayListsCountMonthDate.add(monthDate);
                        } else
                        {
                            arrayListsCountMonthDate.add("1");
                        }
                    }
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            Intent intent = new Intent(HomePageActivity.this,
                    ReadingPlanDetails1.class);
            // ArrayList is Serializable, so the nested lists travel in the intent as they are.
            intent.putExtra("isArrayListsCountChap", arrayListsCountChap);
            intent.putExtra("isArrayListCountDates", arrayListCountStart);
            intent.putExtra("isStart", strPlanType);
            startActivity(intent);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Opens the verse history screen and applies the daily interstitial rule under "VerseAd"; a
     * count of "0" requests an ad on every open.
     */
    private void verseOftheHistory()
    {
        try
        {

            Intent verse_history = new Intent(HomePageActivity.this, VerseHistoryActivity.class);
            startActivity(verse_history);

            int verseAd = MiddlewareInterface.SharedPreferenceUtility
                    .getInstance(getApplicationContext()).getInt("VerseAd");
            if (MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1"))
            {
                if (verseAd < Integer
                        .parseInt(MiddlewareInterface.interstitialAdPresentCount))
                {
                    if (MiddlewareInterface.serviceProvider
                            .equalsIgnoreCase("1"))
                    {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(),
                                MiddlewareInterface.googleInterstitialAd,
                                "VerseAd");
                    } else
                    {
                        AMI.setFbInterstitialAd(getApplicationContext(),
                                MiddlewareInterface.fbInterstitialAd, "VerseAd");
                    }
                } else
                {
                    if (MiddlewareInterface.interstitialAdPresentCount
                            .equalsIgnoreCase("0"))
                    {
                        if (MiddlewareInterface.serviceProvider
                                .equalsIgnoreCase("1"))
                        {
                            AMI.loadGoogleInterstitialAd(getApplicationContext(),
                                    MiddlewareInterface.googleInterstitialAd, " ");
                        } else
                        {
                            AMI.setFbInterstitialAd(getApplicationContext(),
                                    MiddlewareInterface.fbInterstitialAd, " ");
                        }
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Opens the daily reading screen for the verse stored under "daily_book", "daily_chapter" and
     * "daily_verse", each defaulting to 1, and ends the home screen; failures are swallowed.
     */
    private void dailyReading()
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                new SearchTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            } else
            {
                new SearchTask().execute();
            }
            continue_condtn = true;
            SharedPreferences shared;
            shared = PreferenceManager.getDefaultSharedPreferences(this);
            int chapter = shared.getInt("daily_chapter", 1);
            int book = shared.getInt("daily_book", 1);
            int verse = shared.getInt("daily_verse", 1);
            // The default message text is used when no daily message has been stored.
            String message = shared.getString("message", "Genesis 1:chapter 1");
            Intent ir = new Intent(HomePageActivity.this,
                    DailyReadingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("chapter_daily", chapter);
            bundle.putInt("book_daily", book);
            bundle.putInt("verse_daily", verse);
            bundle.putBoolean("dailyflag", true);
            bundle.putString("message_daily", message);
            ir.putExtras(bundle);
            startActivity(ir);
            finish();
        } catch (Exception e)
        {

        }
    }

    /**
     * Word search screen and the interstitial rule under "WordSearchAd"; without a try here, a
     * failed parse propagates to the dispatcher's catch.
     */
    private void searchwords()
    {
        Intent verse_history = new Intent(HomePageActivity.this, WordsearchActivity.class);
        startActivity(verse_history);
        int verseAd = MiddlewareInterface.SharedPreferenceUtility
                .getInstance(getApplicationContext()).getInt("WordSearchAd");
        if (MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1"))
        {
            if (verseAd < Integer
                    .parseInt(MiddlewareInterface.interstitialAdPresentCount))
            {
                if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
                {
                    AMI.loadGoogleInterstitialAd(getApplicationContext(),
                            MiddlewareInterface.googleInterstitialAd,
                            "WordSearchAd");
                } else
                {
                    AMI.setFbInterstitialAd(getApplicationContext(),
                            MiddlewareInterface.fbInterstitialAd,
                            "WordSearchAd");
                }
            } else
            {
                if (MiddlewareInterface.interstitialAdPresentCount
                        .equalsIgnoreCase("0"))
                {
                    if (MiddlewareInterface.serviceProvider
                            .equalsIgnoreCase("1"))
                    {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(),
                                MiddlewareInterface.googleInterstitialAd, " ");
                    } else
                    {
                        AMI.setFbInterstitialAd(getApplicationContext(),
                                MiddlewareInterface.fbInterstitialAd, " ");
                    }
                }
            }
        }
    }

    /**
     * Opens the quiz splash screen and applies the interstitial rule under "QuizAd".
     */
    private void quiz()
    {
        Intent verse_history = new Intent(HomePageActivity.this, QuizSplashActivity.class);
        startActivity(verse_history);

        int verseAd = MiddlewareInterface.SharedPreferenceUtility
                .getInstance(getApplicationContext()).getInt("QuizAd");
        if (MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1"))
        {
            if (verseAd < Integer
                    .parseInt(MiddlewareInterface.interstitialAdPresentCount))
            {
                if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
                {
                    AMI.loadGoogleInterstitialAd(getApplicationContext(),
                            MiddlewareInterface.googleInterstitialAd,
                            "QuizAd");
                } else
                {
                    AMI.setFbInterstitialAd(getApplicationContext(),
                            MiddlewareInterface.fbInterstitialAd, "QuizAd");
                }
            } else
            {
                if (MiddlewareInterface.interstitialAdPresentCount
                        .equalsIgnoreCase("0"))
                {
                    if (MiddlewareInterface.serviceProvider
                            .equalsIgnoreCase("1"))
                    {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(),
                                MiddlewareInterface.googleInterstitialAd, " ");
                    } else
                    {
                        AMI.setFbInterstitialAd(getApplicationContext(),
                                MiddlewareInterface.fbInterstitialAd, " ");
                    }
                }
            }
        }
    }

    /**
     * Decodes a drawable resource at a reduced size: a first pass reads only the bounds, a second
     * decodes with a sample size picked from them, and exact rescales the result to the requested
     * size. A resource with unreadable bounds returns null.
     */
    public static Bitmap loadResizedBitmap(android.content.res.Resources res,
                                           int resId, int reqWidth, int reqHeight, boolean exact)
    {
        Bitmap rBitmap = null;

        final BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        if (options.outHeight > 0 && options.outWidth > 0)
        {
            options.inJustDecodeBounds = false;
            // The sample size grows from 2 while both scaled sides are still above the request:
            // 400×300 asked for 100×100 stops at 3 (300/3 = 100 is not above 100).
            options.inSampleSize = 2;

            while (options.outWidth / options.inSampleSize > reqWidth
                    && options.outHeight / options.inSampleSize > reqHeight)
            {
                options.inSampleSize++;
            }

            // One step back, so the sample size never shrinks a side below the request: 3 becomes
            // 2, giving 200×150. For a 150×150 image the loop never runs and 2 becomes 1, the full
            // size.
            options.inSampleSize--;

            rBitmap = BitmapFactory.decodeResource(res, resId, options);
            // Scale to the exact requested size
            if (rBitmap != null && exact)
            {
                rBitmap = android.graphics.Bitmap.createScaledBitmap(rBitmap, reqWidth, reqHeight, false);
            }
        }

        return rBitmap;
    }

    /**
     * Opens the share popup with a single Share item and disables the grid, menu icon, quote and
     * verse lines until close_Popup, the close button or back press re-enables them.
     */
    private void share_types(final View v)
    {
        try
        {
            inflated_share.setVisibility(View.VISIBLE);
            inflated_share.startAnimation(share_show);
            gridView.setEnabled(false);
            menuicon.setEnabled(false);
            mtxt_quote.setEnabled(false);
            verseofday_txt.setEnabled(false);
            verseofday_txt_book.setEnabled(false);
            String[] share_menu_name = {"Share"};
            int[] share_menu_icon = {R.drawable.share_selector};
            share_Qs = (TextView) findViewById(R.id.share_verse_txt);
            if (facebookMessage == null)
            {
                // facebookMessage gets a fixed text when unset.
                facebookMessage = "Message Sharing Test in Android test";
            }
            ListView homeMenu = (ListView) findViewById(R.id.popup_sharingtype_list);
            HomepageShareAdapter adapter = new HomepageShareAdapter(
                    HomePageActivity.this, share_menu_icon, share_menu_name);
            homeMenu.setAdapter(adapter);
            // The popup shows the verse and label as HTML, joined by line breaks.
            String oldString = data_verse + "<br/>" + data1_book_ch + "<br/>";
            messageToPost = oldString;
            Spanned htmlString = null;
            htmlString = Html.fromHtml(oldString);
            share_Qs.setText(htmlString);
            TextView close_btn_share = (TextView) findViewById(R.id.close_btn_share_type);
            close_btn_share.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v)
                {
                    inflated_share.setVisibility(View.GONE);
                    inflated_share.startAnimation(share_hide);
                    gridView.setEnabled(true);
                    menuicon.setEnabled(true);
                    mtxt_quote.setEnabled(true);
                    verseofday_txt.setEnabled(true);
                    verseofday_txt_book.setEnabled(true);
                }
            });
            Resources res = getResources();
            bookName = res.getStringArray(R.array.Book);
            // Position 0, the only item, shares the verse and closes the popup; any other position
            // only closes it.
            homeMenu.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {

                @SuppressWarnings("deprecation")
                @Override
                public void onItemClick(AdapterView<?> adapter, View v,
                                        int position, long id)
                {
                    switch (position)
                    {
                        case 0:
                            Others_Share();
                            close_Popup();
                            break;
                        default:
                            close_Popup();
                            break;
                    }
                }
            });

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Collapses the panel and turns the arrow back from 180 to 0 degrees over 350 ms, the reverse
     * of the rotation in showQote.
     */
    public void verseofdayminimize()
    {
        collapse(relativeLayout);
        final float rotationAngle1 = 180.0f;
        final float rotationDuration = 350.0f;
        RotateAnimation rotateAnim = new RotateAnimation(rotationAngle1, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration((long) rotationDuration);
        rotateAnim.setFillAfter(true);
        rotateAnim.setInterpolator(new LinearInterpolator());
        down_arow.startAnimation(rotateAnim);
    }

    /**
     * Same restore steps as the close button and back press: hide with the closing animation and
     * re-enable every control share_types disabled.
     */
    private void close_Popup()
    {
        inflated_share.setVisibility(View.GONE);
        inflated_share.startAnimation(share_hide);
        gridView.setEnabled(true);
        mtxt_quote.setEnabled(true);
        menuicon.setEnabled(true);
        verseofday_txt.setEnabled(true);
        verseofday_txt_book.setEnabled(true);
    }


    /**
     * Builds a plain-text share of the verse, label and app text from getData and hands it to the
     * system chooser; failures are swallowed.
     */
    private void Others_Share()
    {
        try
        {
            String bibleSharevalueString = data_verse + "<br/>" + data1_book_ch + "<br/>";

            bibleSharevalueString = getData(bibleSharevalueString);
            // Remaining "~" separators become spaces, then the font, strong and small wrappers and
            // bold tags are stripped.
            bibleSharevalueString = bibleSharevalueString.replace('~', ' ');
            bibleSharevalueString = bibleSharevalueString.replace("<font>" + "<strong>" + "<small>", "");
            bibleSharevalueString = bibleSharevalueString.replace("</small>" + "</strong>" + "</font>", "");
            // HTML line breaks become newlines, since the shared text is sent as text/plain.
            String share_string = bibleSharevalueString.replace("<br/>", "\n");
            share_string = share_string.replace("<b/>", "");
            share_string = share_string.replace("<b>", "");
            share_string = share_string.replace("</b>", "");


            @SuppressLint("IntentReset") Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, share_string);
            sendIntent.setType("text/plain");
            String app_name = getResources().getString(com.firebase.ui.auth.R.string.app_name);
            // The chooser title uses the app name string from the FirebaseUI auth resources.
            startActivity(Intent.createChooser(sendIntent, "Share Application " + app_name + " 3.0"));
        } catch (Exception e)
        {

        }
    }

    /**
     * Keeps the text before the first "~", prefixes a line break and appends
     * MiddlewareInterface.ShareString; on any failure the input is returned unchanged.
     */
    private String getData(String bibleSharevalueString)
    {
        try
        {
            String booknameString = "";
            String[] splitValue = bibleSharevalueString.split("[~]");
            booknameString = "<br/>" + splitValue[0];
            bibleSharevalueString = booknameString + "<br/>";
            bibleSharevalueString = bibleSharevalueString + MiddlewareInterface.ShareString(this);
        } catch (Exception e)
        {

        }
        return bibleSharevalueString;
    }

    /**
     * Back first closes an open share popup and re-enables the controls; only when it is closed
     * does back leave the activity.
     */
    @Override
    public void onBackPressed()
    {
        if (inflated_share.getVisibility() == View.VISIBLE)
        {
            inflated_share.setVisibility(View.GONE);
            inflated_share.startAnimation(share_hide);
            gridView.setEnabled(true);
            mtxt_quote.setEnabled(true);
            menuicon.setEnabled(true);
            verseofday_txt.setEnabled(true);
            verseofday_txt_book.setEnabled(true);
        } else
        {
            super.onBackPressed();
        }
    }

    /**
     * Unregisters the receiver registered in onStart, so the two calls always come in pairs across
     * start and stop; a shown purchase progress dialog is dismissed and dropped.
     */
    @Override
    protected void onStop()
    {
        super.onStop();
        unregisterReceiver(mHandleMessageReceiver);
        if (progressinapp != null)
        {
            progressinapp.dismiss();
            progressinapp = null;
        }
    }

    /**
     * Stops the location updates registered by getLogAndLang; both fields are checked because that
     * method may have stopped before creating them.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (locationManager != null && locationListener != null)
        {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Broadcasts `message` with DISPLAY_MESSAGE_ACTION, for mHandleMessageReceiver. When the
     * message equals server_registered, it also stores "bfirstrun" as "true" before sending. A
     * null message throws, and nothing is sent.
     */
    public static void displayMessage(Context context, String message)
    {
        try
        {
            // The comparison ignores case.
            if (message.equalsIgnoreCase(context.getString(R.string.server_registered)))
            {
                SharedPreferences shared;
                shared = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = shared.edit();
                editor.putString("bfirstrun", "true");
                editor.commit();
            }
            Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
            intent.putExtra(EXTRA_MESSAGE, message);
            context.sendBroadcast(intent);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Sends a form-encoded POST and returns the body on HTTP 200, "" on any other status; a
     * malformed URL becomes IllegalArgumentException, and I/O errors propagate after the
     * connection is closed.
     */
    public String post(String url, Map<String, String> formParameters) throws IOException {

        URL postUrl;
        try {
            postUrl = new URL(url);
        } catch(MalformedURLException e) {
            throw new IllegalArgumentException("invalid url: " + url);
        }
        HttpURLConnection connection = null;
        StringBuilder sb = new StringBuilder();
        for(Iterator<Map.Entry<String, String>> it = formParameters.entrySet().iterator();
            it.hasNext();) {
            Map.Entry<String, String> entry = it.next();
            // Keys are written as they are, values URL-encoded in UTF-8: {"userid": "a b"} becomes
            // "userid=a+b". A null value is sent as the text "null", and HashMap gives no order
            // between pairs.
            sb.append(entry.getKey()).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            if(it.hasNext()) {
                sb.append('&');
            }
        }
        String parameters = sb.toString();
        Log.v("ServerUtillis","Posting '"+parameters+"' to "+postUrl);
        byte[] bytes = parameters.getBytes();

        int status;
        String data = "";
        try {
            Log.e("URL", "> " + postUrl);

            connection = (HttpURLConnection)postUrl.openConnection();
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            // Fixed-length streaming needs the exact byte count of the body up front, which is why
            // the body is built in full before connecting.
            connection.setFixedLengthStreamingMode(bytes.length);

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();

            // check it worked
            status = connection.getResponseCode();

            // Only a 200 body is read; other statuses leave data empty.
            if(status == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer sb1 = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    sb1.append(line);
                }
                reader.close();
                data = sb1.toString();
            }
            Log.d("statusss",""+status);

        } catch (Throwable e) {
            if(connection != null) {
                connection.disconnect();
            }
            throw e;
        }

        // Both outcomes close the connection before returning.
        if(status!=200) {
            if (connection != null) {
                connection.disconnect();
            }
            return "";
        }else{
            if (connection != null) {
                connection.disconnect();
            }
            return data;
        }
    }


    /**
     * Posts the user id and device fields to the restore endpoint, keeps the returned bookmark,
     * chapter and notes text in fields, and applies them to the database in onPostExecute on the
     * main thread.
     */
    private class postRestoreValues extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            String response="";
            try {
                Map<String, String> map = new HashMap<String, String>();
                final String responseUserId = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getString(MiddlewareInterface.responseUserid);
                map.put("userid", responseUserId);
                map.put("devicetype", deviceType);
                map.put("deviceid", devideId);
                map.put("deviceos", OS);
                map.put("osversion", strVersion);

                try {
                    response = post(MiddlewareInterface.restorebackupdata, map);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d("responseRestore", response);
                if (!response.equalsIgnoreCase("")) {

                    // The raw response is saved under "responseRestore" and then read back for
                    // parsing, so the parsed text is the stored copy.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("responseRestore", response);
                    editor.commit();
                    String data = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("responseRestore", response);
                    JSONObject jsonObject = new JSONObject(data);
                    // Each field is taken only when present, so a response without "bookmarkdata"
                    // keeps the previous value of getBookmarkBackup.
                    if (jsonObject.has("backupid")) {
                        getBackupID = jsonObject.getString("backupid");

                    }
                    if (jsonObject.has("userid")) {
                        String responseuserid = jsonObject.getString("userid");
                        MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putString(MiddlewareInterface.responseUserid,
                                responseuserid);
                    }
                    if (jsonObject.has("bookmarkdata")) {
                        getBookmarkBackup = jsonObject.getString("bookmarkdata");

                    }
                    if (jsonObject.has("chapterdata")) {
                        getBackupChapter = jsonObject.getString("chapterdata");

                    }
                    if (jsonObject.has("notesdata")) {
                        getNotesBackup = jsonObject.getString("notesdata");

                    }
                    if (jsonObject.has("backupdate")) {
                        getBackupDate = jsonObject.getString("backupdate");

                    }
                    if (jsonObject.has("status")) {
                        Integer.parseInt(jsonObject.getString("status"));
                    }
                    // The server's info text is shown as a toast; doInBackground runs off the main
                    // thread, so it is posted with runOnUiThread.
                    if (jsonObject.has("info")) {
                        final String info = jsonObject.getString("info");
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Bookmarks, notes and chapter bookmarks are restored one after another; each method
            // catches its own errors, so a failure in one does not stop the next.
            try {
                restoreBookmark();
                restoreNotes();
                restoreChapter();
                progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gathers the outgoing backup data on the main thread: bookmarks into backupBookmark, notes
     * and chapter marks from the database helpers.
     */
    private void getBookMarkAndNotes() {
        try {
            getBookmark();
            requestNotesbackup = db.getNotesForBackup();
            requestChapterBackup = db.getChapterForBackup();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * Builds backupBookmark as "book:chapter:verse" entries from each bookmark cursor, separated
     * by "^" except after rows of the last cursor, and reads the bookmark dates.
     */
    private void getBookmark() {
        Cursor aCursor = null;
        Cursor mCursor=null;
        backupBookmark=null;
        List<Cursor> mCursors = null;
        int size;
        try {
            mCursors = db.getBookMarks();
            size = mCursors.size();
        } catch (Exception e) {
            e.printStackTrace();
            size = 0;
        }
        try {
            ArrayList<String> bammark = new ArrayList<String>();
            ArrayList<String> dateList = new ArrayList<String>();
            ArrayList<String> albumsBam = new ArrayList<String>();
            for (int i = 0; i < size; i++) {
                aCursor=mCursors.get(i);
                try {
                    if (aCursor.moveToFirst()) {
                        do {

                            String bm = aCursor.getString(aCursor.getColumnIndex("TB"));
                            bm = bm.replace("<br>", "");
                            bammark.add(bm);
                            String bam=aCursor.getString(aCursor.getColumnIndex("Version"));
                            bam=bam.replace("<br>", "");
                            albumsBam.add(bam);

                            int bookid = aCursor.getShort(aCursor.getColumnIndex("Book"));
                            int chapterid = aCursor.getShort(aCursor.getColumnIndex("Chapter"));
                            int verseid = aCursor.getShort(aCursor.getColumnIndex("Version"));
                            // Each entry reads book, chapter and verse as short ids: book 1,
                            // chapter 2, verse 3 gives "1:2:3".
                            String bamTemp=bookid+":"+chapterid+":"+verseid;
                            if(size==i+1) {
                                backupBookmark = backupBookmark + bamTemp;
                            }else{
                                backupBookmark = backupBookmark + bamTemp + "^";
                            }
                            // backupBookmark starts as null, so the first concatenation produces
                            // text beginning with "null"; this replace removes it.
                            backupBookmark = backupBookmark.replace("null","");
                        } while (aCursor.moveToNext());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            // The bookmark dates are collected into dateList.
            mCursor = db.getdate();
            if (mCursor.moveToFirst()) {
                do {
                    String bmDate = mCursor.getString(mCursor
                            .getColumnIndex("Date"));
                    dateList.add(bmDate);
                } while (mCursor.moveToNext());
            }
            gcursor = aCursor;

        } catch (Exception e) {
            Log.d("SSSSS", "111="+e.toString());
        }


    }

    /**
     * Parses "book:chapter:verse" entries separated by "^" and adds a bookmark for each through
     * db.setBookMark.
     */
    private void restoreBookmark(){

        try{
        // String.split takes a regex, and a bare "^" is an anchor, so this returns the whole text
        // as one element; the inner split on "\\^" below separates the entries. A null
        // getBookmarkBackup throws here and nothing is restored.
        String[] bookmarkRestore = getBookmarkBackup.split("^");
            ArrayList<String>  resource=new ArrayList<String>();
        for(int i=0;i<bookmarkRestore.length;i++) {
            try {
                String mybamark = bookmarkRestore[i];
                if (!mybamark.equalsIgnoreCase("")) {

                    resource.add(mybamark);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
            int length = resource.size();
            String[] bookmark = new String[length];
            for (int i = 0; i < resource.size(); i++){
                bookmark[i] = resource.get(i);
            }

        for(int i=0;i<length;i++) {
            String bookmarkRestore1=bookmark[i];
            if (!bookmarkRestore1.equalsIgnoreCase("")) {
                String[] bookmarkRestore2 = bookmarkRestore1.split("\\^");
                for (int j = 0; j < bookmarkRestore2.length; j++) {
                    String mybamark = bookmarkRestore2[j];
                    if (!mybamark.equalsIgnoreCase("")) {
                        String[] bookmarkRestore3 = mybamark.split(":");
                        // An entry with fewer than three parts or a non-number throws, and the
                        // outer catch stops the rest of the list: "1:2:3^4:5" restores 1:2:3 and
                        // then stops.
                        int bookid = Integer.parseInt(bookmarkRestore3[0]);
                        int chapterid = Integer.parseInt(bookmarkRestore3[1]);
                        int verse = Integer.parseInt(bookmarkRestore3[2]);
                        db.setBookMark(bookid, chapterid, verse, 0);
                    }

                }
            }
        }
        }catch (Exception e){
            e.printStackTrace();

        }
    }
    /**
     * Notes arrive as "chapter reference~note" entries separated by "^"; an entry without "~"
     * throws and stops the rest.
     */
    private void restoreNotes(){
        try{
            String[] notesRestore= getNotesBackup.split("\\^");
            for(int i=0;i<notesRestore.length;i++) {
                String[] notesRestore2= notesRestore[i].split("~");
                String book_chapterNo=notesRestore2[0];
                String bookNote=notesRestore2[1];
                int i1=db.getNotestStatus(bookNote, book_chapterNo);
                // getNotestStatus returns -1 when the note is not stored yet, so restoring twice
                // does not create duplicates.
                if (i1==-1){
                    db.setResoreNotes(book_chapterNo, bookNote);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Chapter bookmarks arrive as "book~chapter" entries separated by "^", each stored with
     * db.setChpaterBookmark and a last argument of 0.
     */
    private void restoreChapter(){
        try{
            String[] chapterRestore= getBackupChapter.split("\\^");
            for (int i=0;i<chapterRestore.length;i++){
                String[] chapterRestore1=chapterRestore[i].split("~");
                String bookid=chapterRestore1[0];
                String chapterid=chapterRestore1[1];
                int book=Integer.parseInt(bookid);
                int chapter=Integer.parseInt(chapterid);
                db.setChpaterBookmark(book, chapter, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Tells the server the user signed out; a status of 1 clears the "login" flag and switches the
     * overlay back to Login on the main thread.
     */
    public class postSignout extends AsyncTask<String,Void,String> {

        @Override
        protected void onPreExecute() {
            try {
                progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            String response="";
            try {
                Map<String, String> map = new HashMap<String, String>();
                final String responseUserId = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getString(MiddlewareInterface.responseUserid);
                map.put("userid", responseUserId);
                map.put("devicetype", deviceType);
                map.put("deviceid", devideId);
                map.put("deviceos", OS);
                map.put("osversion", strVersion);

                try {
                    response = post(MiddlewareInterface.usersignout, map);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d("responseSignout", response);
                if (!response.equalsIgnoreCase("")) {

                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).edit();
                    editor.putString("responseSignout", response);
                    editor.commit();
                    String data = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).getString("responseSignout", response);
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("userid")) {
                        String responseuserid = jsonObject.getString("userid");
                        MiddlewareInterface.SharedPreferenceUtility.getInstance(HomePageActivity.this).putString(MiddlewareInterface.responseUserid,
                                responseuserid);
                    }
                    if (jsonObject.has("status")) {
                        int status = Integer.parseInt(jsonObject.getString("status"));
                        // Only status 1 logs the user out locally; other statuses leave "login" as
                        // it was and only show the info toast.
                        if (status == 1) {
                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            sp.edit().putBoolean("login", false).commit();
                            final Boolean isLogin = sp.getBoolean("login", false);
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    if (!isLogin) {
                                        loginTV.setText("Login");

                                    }
                                    viewProfileTV.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                    if (jsonObject.has("info")) {
                        final String info = jsonObject.getString("info");
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Sends the local bookmarks, chapter marks and notes to the backup endpoint with the user id
     * and device fields.
     */
    private class postBookmarkBackup extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            try {
                progressBar.setVisibility(View.VISIBLE);
                // The data is gathered in onPreExecute, on the main thread before doInBackground
                // starts, so the fields are filled when the map is built.
                getBookMarkAndNotes();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            String response = "";
            try {
                Map<String, String> map = new HashMap<String, String>();
                final String responseUserId = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getString(MiddlewareInterface.responseUserid);
                map.put("userid", responseUserId);
                // backupBookmark can still be null here if getBookmark failed early, in which case
                // post sends "null".
                map.put("bookmarkdata", backupBookmark);
                map.put("chapterdata", requestChapterBackup);
                map.put("notesdata", requestNotesbackup);
                map.put("devicetype", deviceType);
                map.put("deviceid", devideId);
                map.put("deviceos", OS);
                map.put("osversion", strVersion);

                try {
                    response = post(MiddlewareInterface.userbackupdata, map);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d("responseUserbackup", response);
                if (!response.equalsIgnoreCase("")) {

                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("responseUserbackup", response);
                    editor.commit();
                    String data = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("responseUserbackup", response);
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("userid")) {
                        String responseuserid = jsonObject.getString("userid");
                        MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putString(MiddlewareInterface.responseUserid,
                                responseuserid);
                    }
                    if (jsonObject.has("status")) {
                        Integer.parseInt(jsonObject.getString("status"));
                    }
                    if (jsonObject.has("info")) {
                        final String info = jsonObject.getString("info");
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Background task that loads the ad, forum and quiz settings, caches them
     * and then shows the banner ad and the grid.
     */
    private class GetAdnewsforumValues extends AsyncTask<String, Void, String> {

        /**
         * Fetches the settings from the server, falling back to the cached
         * response or to built-in defaults.
         */
        protected String doInBackground(String... args) {
            // Building Parameters

            try {

                // Three sources in order: a fresh server response, the cached "adresponse" text,
                // then built-in defaults.
                if (MiddlewareInterface.isOnline(getApplicationContext())) {

                    String model = Build.MODEL;
                    String osVersion = Build.VERSION.RELEASE;

                    Map<String, String> params = new HashMap<>();
                    params.put("bundleid", PACKAGE_NAME);
                    params.put("version", versions);
                    params.put("deviceos", "Android");
                    params.put("deviceid", device_id);
                    params.put("devicemodel", model+"~"+osVersion);
                    params.put("onapp", "live");

                    String strAdresponse = null;
                    try {

                        // An IOException counts as no response; other exceptions, such as an
                        // invalid endpoint URL, go to the outer catch and skip the UI step.
                        strAdresponse = post(MiddlewareInterface.strAdsenseuserapi,params);

                    } catch (IOException e) {
                        e.printStackTrace();

                        strAdresponse = "";
                    }

                    Log.d("strAdresponse",strAdresponse);

                    if (!strAdresponse.equalsIgnoreCase("")) {



                        // The fresh response is cached under "adresponse" for later offline
                        // launches and read back for parsing.
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).edit();
                        editor.putString("adresponse", strAdresponse);
                        editor.commit();



                        String response = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).getString("adresponse", strAdresponse);

                        // getString throws JSONException for any missing key; the outer catch then
                        // skips the UI step, and only the fields assigned before the failure, such
                        // as the quiz settings, are updated.
                        JSONObject Jobj = new JSONObject(response);
                        String strAppVersion = Jobj.getString("version");
                        String strVersioninfo = Jobj.getString("info");
                        String strForumurl = Jobj.getString("forumurl");
                        String strNewsurl = Jobj.getString("newsurl");
                        String strAppId = Jobj.getString("app_id");
                        String strServiceprovider = Jobj.getString("service_provider");
                        String nativeAdEnable = Jobj.getString("nativebigadenable");
                        String nativeSmallAdEnable = Jobj.getString("nativesmalladenable");
                        String adInterval = Jobj.getString("adinterval");
                        String interstitialAdEnable = Jobj.getString("interstitial_ad");
                        String interstitialAdPresentCount = Jobj.getString("interstitial_ad_once_aday");
                        String strBannerType = Jobj.getString("bannertype");

                        String listAdEnable = Jobj.getString("list_ad");
                        String rowCount = Jobj.getString("rowcount");
                        String strListBannerType = Jobj.getString("list_bannertype");

                        String quizEnable = Jobj.getString("quiz_enable");
                        String quizPosition = Jobj.getString("quiz_position");
                        String quizUrl = Jobj.getString("quiz_url");

                        MiddlewareInterface.quizPlacement = quizPosition;
                        MiddlewareInterface.quizEnable = quizEnable;
                        MiddlewareInterface.quizURL = quizUrl;

                        JSONObject googleadmobObject = Jobj.getJSONObject("googleadmob");
                        String strGoogleBannerAdId = googleadmobObject.getString("banner_ad");
                        String strGoogleIntertialAdId = googleadmobObject.getString("interstitial_ad");
                        // The native ad ids are optional and default to "", unlike the other ad
                        // keys, which must be present.
                        String strGoogleNativeSmallAdId = googleadmobObject.has("native_ad_small") ? googleadmobObject.getString("native_ad_small") : "";
                        String strGoogleNativeBigAdId = googleadmobObject.has("native_ad_big") ? googleadmobObject.getString("native_ad_big") : "";
                        String strGoogleAdaptiveBanner = googleadmobObject.getString("adaptive_banner");

                        JSONObject facebookadObject = Jobj.getJSONObject("facebookad");
                        String strFBBannerAdId = facebookadObject.getString("banner_ad");
                        String strFBIntertialAdId = facebookadObject.getString("interstitial_ad");
                        String strFBNativeSmallAdId = facebookadObject.has("native_ad_small") ? facebookadObject.getString("native_ad_small") : "";
                        String strFBNativeBigAdId = facebookadObject.has("native_ad_big") ? facebookadObject.getString("native_ad_big") : "";
                        String strFBAdaptiveBanner = facebookadObject.getString("adaptive_banner");


                        MiddlewareInterface.appVersion = strAppVersion;
                        MiddlewareInterface.appVersionInfo = strVersioninfo;
                        MiddlewareInterface.strForumUrl = strForumurl;
                        MiddlewareInterface.applicationId = strAppId;
                        MiddlewareInterface.strNewsurl = strNewsurl;
                        MiddlewareInterface.serviceProvider = strServiceprovider;
                        MiddlewareInterface.nativeBigadenable = nativeAdEnable;
                        MiddlewareInterface.nativeSmalladenable = nativeSmallAdEnable;
                        MiddlewareInterface.adInterval = adInterval;
                        MiddlewareInterface.interstitialAdEnable = interstitialAdEnable;
                        MiddlewareInterface.interstitialAdPresentCount = interstitialAdPresentCount;
                        MiddlewareInterface.bannerType = strBannerType;
                        MiddlewareInterface.listAdEnable = listAdEnable;
                        MiddlewareInterface.listAdType = strListBannerType;
                        MiddlewareInterface.rowCount = rowCount;
                        MiddlewareInterface.googleBannerAd = strGoogleBannerAdId;
                        MiddlewareInterface.googleInterstitialAd = strGoogleIntertialAdId;
                        MiddlewareInterface.googleNativeSmallAd = strGoogleNativeSmallAdId;
                        MiddlewareInterface.googleNativeBigAd = strGoogleNativeBigAdId;
                        MiddlewareInterface.googleAdaptiveAd = strGoogleAdaptiveBanner;
                        MiddlewareInterface.fbBannerAd = strFBBannerAdId;
                        MiddlewareInterface.fbInterstitialAd = strFBIntertialAdId;
                        MiddlewareInterface.fbNativeSmallAd = strFBNativeSmallAdId;
                        MiddlewareInterface.fbNativeBigAd = strFBNativeBigAdId;
                        MiddlewareInterface.fbAdaptiveAd = strFBAdaptiveBanner;

                    } else {

                        // The server gave an empty body: the cached response is used instead, and
                        // with none cached the defaults below apply.
                        String response = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).getString("adresponse", strAdresponse);

                        if (!response.equalsIgnoreCase("")) {

                            JSONObject Jobj = new JSONObject(response);
                            String strAppVersion = Jobj.getString("version");
                            String strVersioninfo = Jobj.getString("info");
                            String strForumurl = Jobj.getString("forumurl");
                            String strNewsurl = Jobj.getString("newsurl");
                            String strAppId = Jobj.getString("app_id");
                            String strServiceprovider = Jobj.getString("service_provider");
                            String nativeAdEnable = Jobj.getString("nativebigadenable");
                            String nativeSmallAdEnable = Jobj.getString("nativesmalladenable");
                            String adInterval = Jobj.getString("adinterval");
                            String interstitialAdEnable = Jobj.getString("interstitial_ad");
                            String interstitialAdPresentCount = Jobj.getString("interstitial_ad_once_aday");
                            String strBannerType = Jobj.getString("bannertype");

                            String listAdEnable = Jobj.getString("list_ad");
                            String strListBannerType = Jobj.getString("list_bannertype");
                            String rowCount = Jobj.getString("rowcount");

                            String quizEnable = Jobj.getString("quiz_enable");
                            String quizPosition = Jobj.getString("quiz_position");
                            String quizUrl = Jobj.getString("quiz_url");

                            MiddlewareInterface.quizPlacement = quizPosition;
                            MiddlewareInterface.quizEnable = quizEnable;
                            MiddlewareInterface.quizURL = quizUrl;

                            JSONObject googleadmobObject = Jobj.getJSONObject("googleadmob");
                            String strGoogleBannerAdId = googleadmobObject.getString("banner_ad");
                            String strGoogleIntertialAdId = googleadmobObject.getString("interstitial_ad");
                            String strGoogleNativeSmallAdId = googleadmobObject.has("native_ad_small") ? googleadmobObject.getString("native_ad_small") : "";
                            String strGoogleNativeBigAdId = googleadmobObject.has("native_ad_big") ? googleadmobObject.getString("native_ad_big") : "";
                            String strGoogleAdaptiveBanner = googleadmobObject.getString("adaptive_banner");

                            JSONObject facebookadObject = Jobj.getJSONObject("facebookad");
                            String strFBBannerAdId = facebookadObject.getString("banner_ad");
                            String strFBIntertialAdId = facebookadObject.getString("interstitial_ad");
                            String strFBNativeSmallAdId = facebookadObject.has("native_ad_small") ? facebookadObject.getString("native_ad_small") : "";
                            String strFBNativeBigAdId = facebookadObject.has("native_ad_big") ? facebookadObject.getString("native_ad_big") : "";
                            String strFBAdaptiveBanner = facebookadObject.getString("adaptive_banner");


                            MiddlewareInterface.appVersion = strAppVersion;
                            MiddlewareInterface.appVersionInfo = strVersioninfo;
                            MiddlewareInterface.strForumUrl = strForumurl;
                            MiddlewareInterface.applicationId = strAppId;
                            MiddlewareInterface.strNewsurl = strNewsurl;
                            MiddlewareInterface.serviceProvider = strServiceprovider;
                            MiddlewareInterface.nativeBigadenable = nativeAdEnable;
                            MiddlewareInterface.nativeSmalladenable = nativeSmallAdEnable;
                            MiddlewareInterface.adInterval = adInterval;
                            MiddlewareInterface.interstitialAdEnable = interstitialAdEnable;
                            MiddlewareInterface.interstitialAdPresentCount = interstitialAdPresentCount;
                            MiddlewareInterface.bannerType = strBannerType;
                            MiddlewareInterface.listAdEnable = listAdEnable;
                            MiddlewareInterface.listAdType = strListBannerType;
                            MiddlewareInterface.rowCount = rowCount;
                            MiddlewareInterface.googleBannerAd = strGoogleBannerAdId;
                            MiddlewareInterface.googleInterstitialAd = strGoogleIntertialAdId;
                            MiddlewareInterface.googleNativeSmallAd = strGoogleNativeSmallAdId;
                            MiddlewareInterface.googleNativeBigAd = strGoogleNativeBigAdId;
                            MiddlewareInterface.googleAdaptiveAd = strGoogleAdaptiveBanner;
                            MiddlewareInterface.fbBannerAd = strFBBannerAdId;
                            MiddlewareInterface.fbInterstitialAd = strFBIntertialAdId;
                            MiddlewareInterface.fbNativeSmallAd = strFBNativeSmallAdId;
                            MiddlewareInterface.fbNativeBigAd = strFBNativeBigAdId;
                            MiddlewareInterface.fbAdaptiveAd = strFBAdaptiveBanner;

                        } else {

                            // Defaults turn interstitial and list ads off, use banner type "1"
                            // with provider "1", and enable the quiz at the bottom placement.
                            MiddlewareInterface.strForumUrl = "https://community.example/simplemachinesforum/index.php?board=5.0";
                            MiddlewareInterface.strNewsurl = "";
                            MiddlewareInterface.serviceProvider = "1";
                            MiddlewareInterface.nativeBigadenable = "0";
                            MiddlewareInterface.applicationId = "YOUR_ADMOB_APP_ID";
                            MiddlewareInterface.nativeSmalladenable = "0";
                            MiddlewareInterface.adInterval = "1";
                            MiddlewareInterface.interstitialAdEnable = "0";
                            MiddlewareInterface.interstitialAdPresentCount = "0";
                            MiddlewareInterface.bannerType = "1";
                            MiddlewareInterface.listAdEnable = "0";
                            MiddlewareInterface.listAdType = "0";
                            MiddlewareInterface.rowCount = "0";
                            MiddlewareInterface.googleBannerAd = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
                            MiddlewareInterface.googleInterstitialAd = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
                            MiddlewareInterface.googleNativeSmallAd = "YOUR_ADMOB_NATIVE_SMALL_AD_UNIT_ID";
                            MiddlewareInterface.googleNativeBigAd = "YOUR_ADMOB_NATIVE_BIG_AD_UNIT_ID";
                            MiddlewareInterface.googleAdaptiveAd = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
                            MiddlewareInterface.fbBannerAd = "YOUR_FB_BANNER_PLACEMENT_ID";
                            MiddlewareInterface.fbInterstitialAd = "";
                            MiddlewareInterface.fbNativeSmallAd = "YOUR_FB_NATIVE_PLACEMENT_ID";
                            MiddlewareInterface.fbNativeBigAd = "YOUR_FB_NATIVE_PLACEMENT_ID";
                            MiddlewareInterface.fbAdaptiveAd = "";

                            MiddlewareInterface.quizPlacement = "bottom";
                            MiddlewareInterface.quizEnable = "1";
                            MiddlewareInterface.quizURL = "https://372.set.qureka.com/";
                        }

                    }

                } else {

                    // Offline: use the cached response, or the built-in defaults
                    String response = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).getString("adresponse", "");

                    // The offline path has its own catch, so a broken cached response still lets
                    // the UI step below run.
                    try {
                        if (!response.equalsIgnoreCase("")) {

                            JSONObject Jobj = new JSONObject(response);
                            String strAppVersion = Jobj.getString("version");
                            String strVersioninfo = Jobj.getString("info");
                            String strForumurl = Jobj.getString("forumurl");
                            String strNewsurl = Jobj.getString("newsurl");
                            String strAppId = Jobj.getString("app_id");
                            String strServiceprovider = Jobj.getString("service_provider");
                            String nativeAdEnable = Jobj.getString("nativebigadenable");
                            String nativeSmallAdEnable = Jobj.getString("nativesmalladenable");
                            String adInterval = Jobj.getString("adinterval");
                            String interstitialAdEnable = Jobj.getString("interstitial_ad");
                            String interstitialAdPresentCount = Jobj.getString("interstitial_ad_once_aday");
                            String strBannerType = Jobj.getString("bannertype");

                            String listAdEnable = Jobj.getString("list_ad");
                            String rowCount = Jobj.getString("rowcount");

                            String quizEnable = Jobj.getString("quiz_enable");
                            String quizPosition = Jobj.getString("quiz_position");
                            String quizUrl = Jobj.getString("quiz_url");

                            MiddlewareInterface.quizPlacement = quizPosition;
                            MiddlewareInterface.quizEnable = quizEnable;
                            MiddlewareInterface.quizURL = quizUrl;


                            JSONObject googleadmobObject = Jobj.getJSONObject("googleadmob");
                            String strGoogleBannerAdId = googleadmobObject.getString("banner_ad");
                            String strGoogleIntertialAdId = googleadmobObject.getString("interstitial_ad");
                            String strGoogleNativeSmallAdId = googleadmobObject.has("native_ad_small") ? googleadmobObject.getString("native_ad_small") : "";
                            String strGoogleNativeBigAdId = googleadmobObject.has("native_ad_big") ? googleadmobObject.getString("native_ad_big") : "";
                            String strGoogleAdaptiveBanner = googleadmobObject.getString("adaptive_banner");

                            JSONObject facebookadObject = Jobj.getJSONObject("facebookad");
                            String strFBBannerAdId = facebookadObject.getString("banner_ad");
                            String strFBIntertialAdId = facebookadObject.getString("interstitial_ad");
                            String strFBNativeSmallAdId = facebookadObject.has("native_ad_small") ? facebookadObject.getString("native_ad_small") : "";
                            String strFBNativeBigAdId = facebookadObject.has("native_ad_big") ? facebookadObject.getString("native_ad_big") : "";
                            String strFBAdaptiveBanner = facebookadObject.getString("adaptive_banner");


                            MiddlewareInterface.appVersion = strAppVersion;
                            MiddlewareInterface.appVersionInfo = strVersioninfo;
                            MiddlewareInterface.strForumUrl = strForumurl;
                            MiddlewareInterface.applicationId = strAppId;
                            MiddlewareInterface.strNewsurl = strNewsurl;
                            MiddlewareInterface.serviceProvider = strServiceprovider;
                            MiddlewareInterface.nativeBigadenable = nativeAdEnable;
                            MiddlewareInterface.nativeSmalladenable = nativeSmallAdEnable;
                            MiddlewareInterface.adInterval = adInterval;
                            MiddlewareInterface.interstitialAdEnable = interstitialAdEnable;
                            MiddlewareInterface.interstitialAdPresentCount = interstitialAdPresentCount;
                            MiddlewareInterface.bannerType = strBannerType;
                            MiddlewareInterface.listAdEnable = listAdEnable;
                            MiddlewareInterface.rowCount = rowCount;
                            MiddlewareInterface.googleBannerAd = strGoogleBannerAdId;
                            MiddlewareInterface.googleInterstitialAd = strGoogleIntertialAdId;
                            MiddlewareInterface.googleNativeSmallAd = strGoogleNativeSmallAdId;
                            MiddlewareInterface.googleNativeBigAd = strGoogleNativeBigAdId;
                            MiddlewareInterface.googleAdaptiveAd = strGoogleAdaptiveBanner;
                            MiddlewareInterface.fbBannerAd = strFBBannerAdId;
                            MiddlewareInterface.fbInterstitialAd = strFBIntertialAdId;
                            MiddlewareInterface.fbNativeSmallAd = strFBNativeSmallAdId;
                            MiddlewareInterface.fbNativeBigAd = strFBNativeBigAdId;
                            MiddlewareInterface.fbAdaptiveAd = strFBAdaptiveBanner;
                        } else {
                            MiddlewareInterface.strForumUrl = "https://community.example/simplemachinesforum/index.php?board=5.0";
                            MiddlewareInterface.strNewsurl = "";
                            MiddlewareInterface.serviceProvider = "1";
                            MiddlewareInterface.nativeBigadenable = "0";
                            MiddlewareInterface.applicationId = "YOUR_ADMOB_APP_ID";
                            MiddlewareInterface.nativeSmalladenable = "0";
                            MiddlewareInterface.adInterval = "1";
                            MiddlewareInterface.interstitialAdEnable = "0";
                            MiddlewareInterface.interstitialAdPresentCount = "0";
                            MiddlewareInterface.bannerType = "1";
                            MiddlewareInterface.listAdEnable = "0";
                            MiddlewareInterface.listAdType = "0";
                            MiddlewareInterface.rowCount = "0";
                            MiddlewareInterface.googleBannerAd = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
                            MiddlewareInterface.googleInterstitialAd = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
                            MiddlewareInterface.googleNativeSmallAd = "YOUR_ADMOB_NATIVE_SMALL_AD_UNIT_ID";
                            MiddlewareInterface.googleNativeBigAd = "YOUR_ADMOB_NATIVE_BIG_AD_UNIT_ID";
                            MiddlewareInterface.googleAdaptiveAd = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
                            MiddlewareInterface.fbBannerAd = "YOUR_FB_BANNER_PLACEMENT_ID";
                            MiddlewareInterface.fbInterstitialAd = "";
                            MiddlewareInterface.fbNativeSmallAd = "YOUR_FB_NATIVE_PLACEMENT_ID";
                            MiddlewareInterface.fbNativeBigAd = "YOUR_FB_NATIVE_PLACEMENT_ID";
                            MiddlewareInterface.fbAdaptiveAd = "";

                            MiddlewareInterface.quizPlacement = "bottom";
                            MiddlewareInterface.quizEnable = "1";
                            MiddlewareInterface.quizURL = "https://372.set.qureka.com/";
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // View work must run on the main thread; this runs after the static fields are
                // set, so the banner and grid use the loaded values.
                runOnUiThread(new Runnable() {
                    public void run() {

                        try {
                            linearad = (LinearLayout) findViewById(R.id.linear_ad);

                            // With list ads off the row count is forced to "0".
                            if (MiddlewareInterface.listAdEnable.equalsIgnoreCase("0")) {
                                MiddlewareInterface.rowCount = "0";
                            }

                            // Provider "1" shows the Google banner in linearad; any other value
                            // shows the Facebook banner, both with the configured banner type.
                            if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                                AMI.showGoogleAd(HomePageActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                            } else {
                                AMI.showFbAd(HomePageActivity.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                            }

                            // Rebuilds the grid now that quizEnable and quizPlacement are final,
                            // which can move the quiz cell or add it.
                            showGrid();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            } catch (Exception e) {
                // Any failure in the work above ends here, and the banner and grid stay as they
                // were.
                Log.e("HttpManager", "ClientProtocolException thrown" + e);
            }
            return null;
        }
    }

    /**
     * Grid adapter over parallel arrays: ImageId sets the cell count and icon, name the label; the
     * quiz cell and highlighted positions are chosen from the MiddlewareInterface quiz settings.
     */
    public class GridImageAdapter extends BaseAdapter {
        private Context context;
        private final String[] DescValues;
        private final int[] ImageId;
        private final String[] name;

        public GridImageAdapter(Context context, String[] DescValues, int[] ImageId, String[] menuIdName) {
            this.context = context;
            this.DescValues = DescValues;
            this.ImageId = ImageId;
            this.name = menuIdName;
        }


        @Override
        public int getCount() {
            // The count comes from the icon array, so the name array must cover every icon
            // position.
            return ImageId.length;
        }

        @Override
        public Object getItem(int position) {
            // Items carry no data or ids; the click listener dispatches by position alone.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not used, so each call inflates a fresh cell layout.
            View gridView;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int quiz_panel_position = 0;

                gridView = new View(context);
                gridView = inflater.inflate(R.layout.grid_newitem, null);
                RelativeLayout widget30 = (RelativeLayout) gridView.findViewById(R.id.widget30);
                ImageView ivGridImage = (ImageView) gridView.findViewById(R.id.grid_item_image);
                ImageView iv_new_img = (ImageView) gridView.findViewById(R.id.new_img);
                RelativeLayout rl_quizpanel = (RelativeLayout) gridView.findViewById(R.id.viewflipper_layout);
                RelativeLayout rl_gridlayout = (RelativeLayout) gridView.findViewById(R.id.gridLayout);

                ImageView flipper_img_front = (ImageView) gridView.findViewById(R.id.viewfliper_item_image1);
                ImageView flipper_img_back = (ImageView) gridView.findViewById(R.id.viewfliper_item_image2);
                TextView tvGridName = (TextView) gridView.findViewById(R.id.grid_item_text);
                tvGridName.setText(name[position]);

                // The quiz panel's front and back images are picked at random from three colours
                // each time a cell is built.
                Random randomGen = new Random();
                int[] front_quiz_panel = new int[]{
                        R.drawable.quiz_front_purple, R.drawable.quiz_front_red, R.drawable.quiz_front_blue
                };

                int[] back_quiz_panel = new int[]{
                        R.drawable.quiz_back_purple, R.drawable.quiz_back_red, R.drawable.quiz_back_blue
                };


            int i = randomGen.nextInt(front_quiz_panel.length);
            flipper_img_front.setImageResource(front_quiz_panel[i]);

            int j = randomGen.nextInt(back_quiz_panel.length);
            flipper_img_back.setImageResource(back_quiz_panel[j]);
                if (position == -1) {

                } else {
                    if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                        // the quiz panel takes the grid cell chosen by the configured placement
                        if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                            // The quiz panel replaces the normal cell at position 3 for top
                            // placement and 19 for bottom, matching the slots in the quiz menu
                            // arrays and in quizImp.
                            quiz_panel_position = 3;
                        } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                            quiz_panel_position = 19;
                        }
                        if (position == quiz_panel_position) {
                            rl_quizpanel.setVisibility(View.VISIBLE);
                            rl_gridlayout.setVisibility(View.GONE);

                        } else {
                            try {
                                rl_quizpanel.setVisibility(View.GONE);
                                rl_gridlayout.setVisibility(View.VISIBLE);
                                // These fixed positions get the green rounded background in every
                                // menu variant, whatever cell each position holds there.
                                if (position == 1 || position == 3 || position == 4 || position == 5 || position == 7 || position == 10 || position ==13|| position == 16 || position == 19) {

                                    widget30.setBackgroundResource(R.drawable.round_corner_grn);
                                    ivGridImage.setBackgroundResource(R.drawable.round_corner_grn);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // These fixed positions show the "new" badge, again regardless of the
                            // menu variant.
                            if (position == 4 || position == 5 || position == 6 || position == 7 || position == 9 || position == 10 || position == 13) {
                                iv_new_img.setVisibility(View.VISIBLE);
                            } else {
                                iv_new_img.setVisibility(View.GONE);
                            }

                            // The downscaled bitmap is set first and then the resource for the
                            // same id, so the cell ends up showing the resource as declared.
                            ivGridImage.setImageBitmap(loadResizedBitmap(getResources(), ImageId[position], 100, 100, false));
                            ivGridImage.setImageResource(ImageId[position]);
                        }
                    } else {
                        if (position == 1 || position == 3 || position == 4 || position == 5 || position == 7 || position == 10 ||position == 13 || position == 16 || position == 19) {

                            try {
                                widget30.setBackgroundResource(R.drawable.round_corner_grn);
                                ivGridImage.setBackgroundResource(R.drawable.round_corner_grn);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        if (position == 4 || position == 5 || position == 6 || position == 7 || position == 9 || position == 10 || position == 13) {
                            iv_new_img.setVisibility(View.VISIBLE);
                        } else {
                            iv_new_img.setVisibility(View.GONE);
                        }

                        ivGridImage.setImageBitmap(loadResizedBitmap(getResources(), ImageId[position], 100, 100, false));
                        ivGridImage.setImageResource(ImageId[position]);
                    }
                }

            return gridView;
        }
    }
}

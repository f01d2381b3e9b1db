package com.soltanex.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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

public class HomePageActivity extends AppCompatActivity {

	private SharedPreferences prefshowQuote;
	private SharedPreferences.Editor editor;

    String strVersion;
    private int totalCount = 0;

    Context context;
	Handler handler;
	Boolean dailymsg;
	Boolean localmsg;
	TextView verseofday_txt;
	TextView verseofday_txt_book;

	ProgressDialog progressinapp;
	private ProgressBar progressBar;

	String strRestoreinfo;

	static String[] MENU_DESC;

	public static boolean continue_condtn;

	/**
	 * Minimum time between location updates: 1000 * 60 = 60000 ms, one minute.
	 */
	private static final long MIN_TIME_BW_UPDATE = 1000 * 60;
	/**
	 * Minimum movement before a new location update is delivered. LocationManager measures this in
	 * meters, so the value is 10 m.
	 */
	private static final long MIN_DISTANCE_CHANGE_FOR_UPDATE = 10;

	private Geocoder geocoder;

	/**
	 * These are stored key strings, not descriptions, so data saved under them is found only while
	 * the text stays exactly as written. Both keys must also stay distinct, or one value
	 * overwrites the other.
	 */
	public static final String LANG_KEY = "Lagtitude";
	public static final String LAT_KEY = "Latitude";

	private LocationManager locationManager;
	private LocationListener locationListener;

	public static String name = "bible";

	private String strPurchaseToken;
	public IapConnector iapConnector;
	private Cursor gcursor;
	private DataBaseHelper db;
	List<String> nonConsumablesList, consumablesList, subsList;

	/**
	 * Icons for the free menu, one per grid cell. Each entry lines up index for index with
	 * MENU_ID_NAME, 21 entries each, so adding, removing or moving an icon needs the same change
	 * in the name array.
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
	 * Labels for MENU_ID, in the same order. The index of a label is the position of its grid
	 * cell, so reordering shifts which icon each label sits under.
	 */
	static final String[] MENU_ID_NAME = { "Bible", "Old Testament",
			"New Testament", "Continue Reading", "Verse of the Day", "Quiz",
			"Reading Plan", "Forum", "Audio Bible","PlayList", "Search",
			"Word Search", "Reminder", "Notes", "Favourites", "Highlight",
			"SettingsActivity", "About us", "Bible Website", "Nearby Churches",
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
	 * Parallel to MENU_ID_QUIZ_TOP, 22 entries each. "Qureka Quiz" at index 3 pushes every later
	 * entry down by one compared with MENU_ID_NAME, so "Continue Reading" moves from index 3 to 4.
	 */
	static final String[] MENU_ID_NAME_QUIZ_TOP = { "Bible",
			"Old Testament", "New Testament", "Qureka Quiz",
			"Continue Reading", "Verse of the Day", "Quiz", "Reading Plan",
			"Forum", "Audio Bible","PlayList", "Search", "Word Search", "Reminder", "Notes",
			"Favourites", "Highlight", "SettingsActivity", "About us",
			"Bible Website", "Nearby Churches", "Ad Free" };

	/**
	 * Free menu with the extra quiz entry near the end. It has 22 entries and must stay aligned
	 * with MENU_ID_NAME_QUIZ_BOTTOM.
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

	/**
	 * Here "Qureka Quiz" sits at index 19, between "Bible Website" and "Nearby Churches". Only the
	 * last two entries shift, compared with MENU_ID_NAME.
	 */
	static final String[] MENU_ID_NAME_QUIZ_BOTTOM = { "Bible",
			"Old Testament", "New Testament", "Continue Reading",
			"Verse of the Day", "Quiz", "Reading Plan", "Forum",
			"Audio Bible", "PlayList", "Search", "Word Search", "Reminder", "Notes",
			"Favourites", "Highlight", "SettingsActivity", "About us",
			"Bible Website", "Qureka Quiz", "Nearby Churches", "Ad Free" };

	/**
	 * Menu without ads. It is MENU_ID without the final ad free icon, leaving 20 entries that pair
	 * with MENU_ID_NAME_PAID.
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
	 * Labels for MENU_ID_PAID, 20 entries. This is MENU_ID_NAME without "Ad Free".
	 */
	static final String[] MENU_ID_NAME_PAID = { "Bible",
			"Old Testament", "New Testament", "Continue Reading",
			"Verse of the Day", "Quiz", "Reading Plan",
			"Forum", "Audio Bible", "PlayList", "Search", "Word Search", "Reminder", "Notes",
			"Favourites", "Highlight", "SettingsActivity", "About us",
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
	 * Parallel to MENU_ID_PAID_QUIZ_TOP, 21 entries each. Every entry after index 3 is shifted by
	 * one, compared with MENU_ID_NAME_PAID.
	 */
	static final String[] MENU_ID_NAME_PAID_QUIZ_TOP = { "Bible",
			"Old Testament", "New Testament", "Qureka Quiz",
			"Continue Reading", "Verse of the Day", "Quiz", "Reading Plan",
			 "Forum", "Audio Bible", "PlayList", "Search", "Word Search", "Reminder", "Notes",
			"Favourites", "Highlight", "SettingsActivity", "About us",
			"Bible Website", "Nearby Churches" };

	/**
	 * Menu without ads, with the extra quiz entry near the end. It has 21 entries, paired with
	 * MENU_ID_NAME_PAID_QUIZ_BOTTOM.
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
	 * "Qureka Quiz" sits at index 19 and "Nearby Churches" follows it as the last entry.
	 */
	static final String[] MENU_ID_NAME_PAID_QUIZ_BOTTOM = { "Bible",
			"Old Testament", "New Testament", "Continue Reading",
			"Verse of the Day", "Quiz", "Reading Plan",
			"Forum", "Audio Bible", "PlayList", "Search", "Word Search", "Reminder", "Notes",
			"Favourites", "Highlight", "SettingsActivity", "About us",
			"Bible Website", "Qureka Quiz", "Nearby Churches" };


	String[] readingPlanBooksArr;

	AdView adview;
	AdView adviews;
	IMBanner bannerAdView;

	short book;
	short chapter;
	short version;
	String getBookmarkBackup;
	String requestNotesbackup;
	String getNotesBackup;
	String getBackupID;
	String getBackupDate;
	String requestChapterBackup;
	String getBackupChapter;

	View inflated_share;
	View inflated_push;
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
	RelativeLayout relativeLayout;
	LinearLayout linearad;
	ImageView down_arow;
	ImageView menuicon;
	String data_verse = "";
	String data1_book_ch = "";

	Animation share_show, share_hide;
	Animation animationfab_open,animationfab_close;
	Button yes, No;

	MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
	String backupBookmark = null;

	PackageInfo pInfo = null;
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
	 * Key under which a push message travels in an Intent extra.
	 */
	public static final String EXTRA_MESSAGE = "message";
	/**
	 * Intent action matched against incoming broadcasts. The sender and the receiver registration
	 * must use this exact string.
	 */
	public static final String DISPLAY_MESSAGE_ACTION = "com.pushnotification.DISPLAY_MESSAGE";
	public static final String SERVER_URL = "https://notify-host.example/biblenotification/notification_api/home/addAndroidGCMUserData";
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

			// onReceive may run off the UI thread, and a Toast must be shown on the UI thread, so
			// the display is posted there.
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

}

/*
 * Builds the settings screen for reading options and cloud backup: font size and font-style
 * highlight, day/night text colour, a daily verse reminder time and on/off switch, and screen
 * brightness. Each choice is saved in the default SharedPreferences and, where it affects reading,
 * applied through MiddlewareInterface. Backup and restore need the stored "login" flag; without it
 * a pending-action flag is set on MiddlewareInterface and LoginActivity is opened. Backup reads
 * bookmarks, notes and chapters from DataBaseHelper into fields and then posts them as a form
 * through post(). Restore posts the device details, keeps the returned strings in fields, and
 * writes them back to the database once the request ends.
 */
package com.soltanex.activity;

import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.LoginAndBackup.LoginActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;
import com.soltanex.versenotification.VerseNotificationHelper;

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
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen controller whose listeners, AsyncTasks and restore helpers pass data through the instance
 * fields below rather than through parameters, so gathering must finish before posting and parsing
 * before restoring.
 */
@SuppressWarnings("deprecation")
public class SettingsActivity extends AppCompatActivity{
	ImageButton btn_defaulttxts;
	Button btn;
	Button btn_cancel;
	Button btnBackup, btnRestore;
	public TextView font_txt;
	public int counter;
	Cursor cursor;
	/**
	 * Last value chosen on the font slider, already raised to at least 12; it is applied only when
	 * the drag ends.
	 */
	private int fontsize;
	Switch Nighttglbtn;
	ToggleButton nighticon,notifyicon;
	TextView defaultfont, Playfair, Lobster, robotosans, gentium;
	AdView adview,adviews;

	/**
	 * Middleware instance through which font size and colour changes are applied.
	 */
	MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
	Button timing;
	private int mHour;
	private int mMinute;
	Switch btnPushOnOff;
	/**
	 * Static, so it is shared by every SettingsActivity instance and outlives this one; onCreate
	 * resets it from the stored preference each time the screen is created.
	 */
	static boolean allowNotify = true;
	LinearLayout linearad;

	private Window window;
	private ContentResolver cResolver;
	/**
	 * Pending brightness from the slider, between 20 and 255 once the user has moved it; it is
	 * written only when the drag ends.
	 */
	private int brightness;
	DataBaseHelper db;


	/**
	 * Filled by postRestoreValues from the server's JSON; a key missing from the response leaves
	 * the previous value, which is null on a fresh instance.
	 */
	String getBackupID;
	String getBookmarkBackup;
	String getBackupChapter;
	String getNotesBackup;
	String getBackupDate;

	/**
	 * Set by getBookMarkAndNotes just before a backup is posted: notes and chapter strings come
	 * straight from DataBaseHelper, backupBookmark from getBookmark.
	 */
	String requestNotesbackup;
	String requestChapterBackup;
	String backupBookmark;

	public ProgressBar progressBar;

	/**
	 * Device descriptors computed once in onCreate and sent with both backup and restore requests.
	 */
	String deviceType;
	String devideId;
	String OS;
	String version;
	String ipAdderss;

	IMBanner bannerAdView;

	/**
	 * Restore endpoint, read from MiddlewareInterface when the activity is constructed.
	 */
	public String urlRestore = MiddlewareInterface.restorebackupdata;

	public int count = 5;

	com.facebook.ads.AdView fbBannerAd;

	public int a = 5, b = 6, c = 7, d = 8, e = 9;

	public int flag;

	public String userbackupdata = MiddlewareInterface.userbackupdata;

	/**
	 * Handles clicks on the notification toggle by id: mirrors the new state onto notifyicon and
	 * stores it under "notify"; a click from any other view id is ignored. The two branches differ
	 * only in the value written.
	 */
	View.OnClickListener myclicklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.toggleButton1) {
				try {
					boolean checked = ((ToggleButton) v).isChecked();
					notifyicon.setChecked(checked);
					if (checked) {
						SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
						editor.putBoolean("notify", true);
						editor.commit();
						onResume();
					} else {
						SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
						editor.putBoolean("notify", false);
						editor.commit();
						onResume();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * Setup runs in two guarded blocks: a failure while building the action bar is logged and the
	 * rest still runs, but a failure anywhere in the second block skips every setup step after it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		try {

			LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View mCustomView = mInflater.inflate(R.layout.titleview_fav, null);
			RelativeLayout back = (RelativeLayout) mCustomView.findViewById(R.id.fulllayout);

			RelativeLayout search =(RelativeLayout)mCustomView.findViewById(R.id.relative_parent);
			ImageView search_backimg = (ImageView) mCustomView.findViewById(R.id.search_backimg);
			ImageView btn_dashboard = (ImageView) mCustomView.findViewById(R.id.search_dashboard);
			TextView title = (TextView) mCustomView.findViewById(R.id.title);
			title.setTextSize(25);
			title.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);

			// Both the back arrow and the dashboard icon just call onBackPressed, so both pass
			// through the interstitial check there.
			search_backimg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					onBackPressed();
				}
			});
			btn_dashboard.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					onBackPressed();
				}
			});
			getSupportActionBar().setCustomView(mCustomView);
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#d2e6ff"));
			getSupportActionBar().setBackgroundDrawable(colorDrawable);

			linearad=(LinearLayout)findViewById(R.id.linear_ad);

		} catch (Exception e) {
			e.printStackTrace();
		}
		try{
			RelativeLayout font = (RelativeLayout) findViewById(R.id.fontset);
			// Both flags start false each time the screen is created; the button handlers set one
			// of them only when sending the user to LoginActivity.
			MiddlewareInterface.backupClick = false;
			MiddlewareInterface.restoreClick = false;
			progressBar = (ProgressBar) findViewById(R.id.progressBar);

			btnRestore = (Button) findViewById(R.id.restore_btn);
			btnRestore.setTypeface(MiddlewareInterface.tf_MyriadPro);

			btnBackup = (Button) findViewById(R.id.backup_btn);
			btnBackup.setTypeface(MiddlewareInterface.tf_MyriadPro);

			// If the helper cannot be opened, db stays null; getBookMarkAndNotes checks for that,
			// and the other database calls throw and are caught where they are made.
			try {
				db = new DataBaseHelper(SettingsActivity.this);
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (MiddlewareInterface.isTablet(getApplicationContext())) {
				deviceType = "Tablet";
			} else {
				deviceType = "Mobile";
			}
			devideId = getDeviceID();
			OS = "Android";
			version = getAndroidVersion();
			ipAdderss = "";

			// Backup needs the stored "login" flag and a connection: logged in and online runs
			// postBookmarkBackup, logged in but offline shows a toast, and not logged in marks
			// backupClick and opens LoginActivity without backing up.
			btnBackup.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
						Boolean login = sharedPreferences.getBoolean("login", false);
						if (login) {
							if (MiddlewareInterface.isOnline(getApplicationContext())) {
								new postBookmarkBackup().execute("");
							} else {
								Toast.makeText(getApplicationContext(), "No internet connection...", Toast.LENGTH_LONG).show();

							}
						} else {
							MiddlewareInterface.backupClick = true;
							Intent in = new Intent(getApplicationContext(), LoginActivity.class);
							startActivity(in);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			// Same gating as backup, with restoreClick marking the pending action and
			// postRestoreValues doing the work.
			btnRestore.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
						Boolean login = sharedPreferences.getBoolean("login", false);
						if (login.equals(true)) {
							if (MiddlewareInterface.isOnline(getApplicationContext())) {
								new postRestoreValues().execute("");
							} else {
								Toast.makeText(getApplicationContext(), "No internet connection...", Toast.LENGTH_LONG).show();
							}
						} else {
							MiddlewareInterface.restoreClick = true;
							Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
							startActivity(intent);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			btn_cancel = (Button) findViewById(R.id.btn_cancel);
			btn_defaulttxts = (ImageButton) findViewById(R.id.btn_defaulttxts);
			font_txt = (TextView) findViewById(R.id.txt_font_new);
			// The label starts from the size held by MiddlewareInterface, not from the "fontsize"
			// preference.
			int lIntFontSize = MiddlewareInterface.lIntFontSize;
			String fontSizeLabel = "" + lIntFontSize;
			font_txt.setText(fontSizeLabel);
			TextView fontsizetext = (TextView) findViewById(R.id.fontsizetext);
			fontsizetext.setTypeface(MiddlewareInterface.tf_MyriadPro);
			TextView Reading1 = (TextView) findViewById(R.id.Reading1);
			TextView fonttxt = (TextView) findViewById(R.id.fonttxt1);
			TextView device = (TextView) findViewById(R.id.Device);
			TextView Reading = (TextView) findViewById(R.id.Reading);
			TextView timing1 = (TextView) findViewById(R.id.timing);
			TextView restore_text = (TextView) findViewById(R.id.restore_text);
			Reading1.setTypeface(MiddlewareInterface.tf_MyriadPro);
			fonttxt.setTypeface(MiddlewareInterface.tf_MyriadPro);
			device.setTypeface(MiddlewareInterface.tf_MyriadPro);
			Reading.setTypeface(MiddlewareInterface.tf_MyriadPro);
			restore_text.setTypeface(MiddlewareInterface.tf_MyriadPro);
			timing1.setTypeface(MiddlewareInterface.tf_MyriadPro);

			defaultfont = (TextView) findViewById(R.id.defaultfont);
			defaultfont.setTypeface(MiddlewareInterface.tf_MyriadPro);

			Playfair = (TextView) findViewById(R.id.Playfair);
			Playfair.setTypeface(MiddlewareInterface.PlayfairDisplay_Regular);

			Lobster = (TextView) findViewById(R.id.Lobster);
			Lobster.setTypeface(MiddlewareInterface.Lobster);

			robotosans = (TextView) findViewById(R.id.robotosans);
			robotosans.setTypeface(MiddlewareInterface.RobotoSlab);

			gentium = (TextView) findViewById(R.id.gentium);
			gentium.setTypeface(MiddlewareInterface.GenBasR);

			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			String fontstyle = sharedPreferences.getString("fontstyle", "null");
			fontstylebutton(fontstyle);

			nighticon = (ToggleButton) findViewById(R.id.nighticon);
			notifyicon = (ToggleButton) findViewById(R.id.notifyicon);
			final SeekBar fontbar = (SeekBar) findViewById(R.id.fontbar);
			// The slider spans 0 to 30 and starts at the current size; the sample text is sized to
			// match.
			fontbar.setMax(30);
			fontbar.setProgress(MiddlewareInterface.lIntFontSize);
			fontsizetext.setText("" + MiddlewareInterface.lIntFontSize);
			fontsizetext.setTextSize(MiddlewareInterface.lIntFontSize);
			fontbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					// The size is applied only when the finger is lifted, not on each step, so the
					// middleware, preference and label are written once per drag.
					try {
						OnCancel(fontsize);
						fontsizetext.setText("" + fontsize);
						fontsizetext.setTextSize(fontsize);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				@Override
				public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
					// Values from 0 to 12 all map to 12, so the smallest size that can be chosen
					// is 12; for example a progress of 7 gives 12 and a progress of 20 gives 20.
					if (progresValue <= 12) {
						fontsize = 12;
					} else {
						fontsize = progresValue;
					}
				}
				@Override
				public void onStartTrackingTouch(SeekBar arg0) {
				}
			});

			btn_defaulttxts.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Spins the reset icon a half turn about its centre over 400 ms and, through
					// setFillAfter, leaves it at the end angle.
					RotateAnimation rotate = new RotateAnimation(0, 180,
							RotateAnimation.RELATIVE_TO_SELF, 0.5f,
							RotateAnimation.RELATIVE_TO_SELF, 0.5f);
					rotate.setDuration(400);
					rotate.setFillAfter(true);
					rotate.setInterpolator(new LinearInterpolator());
					btn_defaulttxts.startAnimation(rotate);

					RefreshAds();
					// Resets to 16 in every place the size is kept: the slider, the sample text,
					// the middleware, the label and the "fontsize" preference. When the slider
					// value changes, setProgress also calls onProgressChanged, which stores 16 in
					// the fontsize field.
					int fontsize = 16;
					fontbar.setProgress(fontsize);
					fontsizetext.setText("16");
					fontsizetext.setTextSize(16);
					AMI.setFontsize(SettingsActivity.this, fontsize, counter);
					String fontsi = (fontsize) + "";
					font_txt.setText(fontsi);
					onResume();
					SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putInt("fontsize", fontsize);
					editor.commit();
				}
			});

			btn = (Button) findViewById(R.id.btn_ok);

			// counter is passed unchanged to every setFontsize call in this class.
			counter = 5;

			timing = (Button) findViewById(R.id.time);
			timing.setTypeface(MiddlewareInterface.tf_MyriadPro);

			// mHour and mMinute hold the current clock time and serve only as the time picker's
			// starting point, so the dialog opens at the present time rather than at the saved
			// reminder.
			final Calendar c = Calendar.getInstance();
			mHour = c.get(Calendar.HOUR_OF_DAY);
			mMinute = c.get(Calendar.MINUTE);
			String str = "";
			SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// Reads the reminder time as 24-hour "HH:mm", defaulting to "06:00", and writes it
			// back so the key exists from the first visit on.
			str = sharedPrefs.getString("notificationtime", "06:00");
			SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
			editor1.putString("notificationtime", str);
			editor1.commit();
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			Date date = null;
			try {
				date = sdf.parse(str);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Shows the stored 24-hour value in 12-hour form, e.g. "18:30" becomes "06:30 PM"; the
			// AM/PM text follows the default locale.
			sdf = new SimpleDateFormat("hh:mm aa");
			str = sdf.format(date);
			timing.setText(str);

			timing.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// The final false argument opens the picker in 12-hour mode.
						TimePickerDialog tpd = new TimePickerDialog(SettingsActivity.this,
								new TimePickerDialog.OnTimeSetListener() {
									@Override
									public void onTimeSet(TimePicker tp, int hourofday, int minute) {
										// str is the zero-padded "HH:mm" form that gets saved,
										// while myTime is unpadded and only parsed for display;
										// "7:5" still parses as 07:05 because parsing with "HH:mm"
										// accepts single digits.
										String str = hourformat(hourofday, minute);
										String myTime = hourofday + ":" + minute;
										SimpleDateFormat df = new SimpleDateFormat("HH:mm");
										Date d = null;
										try {
											d = df.parse(myTime);
										} catch (ParseException e) {
											e.printStackTrace();
										}
										String Displaytime = new SimpleDateFormat("hh:mm aa").format(d);
										SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
										editor.putString("notificationtime", str);
										editor.commit();
										// second holds the hour and minute1 the minute, both as
										// plain unpadded strings, e.g. 7 and 5 become "7" and "5".
										String second = String.valueOf(hourofday);
										String minute1 = String.valueOf(minute);
										// The reminder is rescheduled only while notifications are
										// on; allowNotify follows the saved setting and the switch.
										if (allowNotify) {
											VerseNotificationHelper.scheduleRepeatingRTCNotificationVerse(getApplicationContext(), second, minute1);
											VerseNotificationHelper.enableBootReceiverVerse(getApplicationContext());
										}
										timing.setText(Displaytime);
									}
								}, mHour, mMinute, false);
						tpd.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			// Notifications default to on and night mode to off when nothing has been stored.
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			boolean isNotifyAllowed = preferences.getBoolean("notify", true);
			boolean isNightAllowed = preferences.getBoolean("daynight", false);

			Nighttglbtn = (Switch) findViewById(R.id.Nighttglbtn);
			// The switch is set before its listener is attached, so restoring the saved state does
			// not rerun Night() or Day().
			Nighttglbtn.setChecked(isNightAllowed);
			nighticon.setChecked(isNightAllowed);
			Nighttglbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						Night();
						nighticon.setChecked(true);
					} else {
						Day();
						nighticon.setChecked(false);
					}
				}
			});

			btnPushOnOff = (Switch) findViewById(R.id.toggleButton1);
			// The checked state is restored before the listener is added, so
			// NotificationChangedTrue does not fire during setup.
			btnPushOnOff.setChecked(isNotifyAllowed);
			notifyicon.setChecked(isNotifyAllowed);
			allowNotify = isNotifyAllowed;
			// Each change stores the preference, mirrors notifyicon and updates allowNotify; the
			// branches differ only in the value passed and assigned.
			btnPushOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						NotificationChangedTrue(isChecked);
						allowNotify = true;
					} else {
						NotificationChangedTrue(isChecked);
						allowNotify = false;
					}
				}
			});

			SeekBar brightbar = (SeekBar) findViewById(R.id.brightbar);
			try {
				cResolver = getContentResolver();
				window = getWindow();
				// The slider spans the system brightness range 0 to 255 and starts at the current
				// system value; if that value cannot be read, brightness stays 0.
				brightbar.setMax(255);
				brightbar.setKeyProgressIncrement(1);
				try {
					brightness = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS);
				} catch (Settings.SettingNotFoundException e) {
					Log.e("Error", "Cannot access system brightness");
					e.printStackTrace();
				}
				brightbar.setProgress(brightness);
				brightbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						try {
							// Below Android 6.0 (M) the value is written directly; from M on the
							// write needs Settings.System.canWrite, otherwise the user is sent to
							// this app's write-settings page and nothing changes on this drag.
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
								if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
									if (Settings.System.canWrite(getApplicationContext())) {
										changeBrightness();
									} else {
										// Writing the system brightness needs the user to grant the permission first
										Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
										intent.setData(Uri.parse("package:" + getPackageName()));
										intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										startActivity(intent);
										Toast.makeText(SettingsActivity.this, "Enable App Permission to access the Mobile brightness", Toast.LENGTH_LONG).show();
									}
								} else {
									changeBrightness();
								}
							} else {
								changeBrightness();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// Writes the value to the system setting and also applies it to this window,
					// whose screenBrightness is a fraction from 0 to 1: for example 128 gives 128
					// / 255, about 0.50.
					public void changeBrightness() {
						android.provider.Settings.System.putInt(cResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, brightness);
						WindowManager.LayoutParams layoutpars = window.getAttributes();
						layoutpars.screenBrightness = brightness / (float) 255;
						window.setAttributes(layoutpars);
						android.provider.Settings.System.putInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, brightness);
					}

					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
						// Anything from 0 to 20 is raised to 20, so the lowest value ever written
						// is 20; e.g. a progress of 5 stores 20.
						if (progress <= 20) {
							brightness = 20;
						} else {
							brightness = progress;
						}
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}

			btn_cancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			// The OK button steps the font size up by two through OnOk.
			btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					OnOk();
				}
			});

			try{
				linearad=(LinearLayout)findViewById(R.id.linear_ad);
				// serviceProvider "1" selects a Google banner; any other value loads a Facebook
				// banner into the same container.
				if (Build.VERSION.SDK_INT >= 9) {
					if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
						MiddlewareInterface.showGoogleAd(this,linearad,MiddlewareInterface.googleBannerAd,MiddlewareInterface.bannerType);
					}else {

						MiddlewareInterface.showFbAd(this,linearad,MiddlewareInterface.fbBannerAd,MiddlewareInterface.bannerType);
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Greys all five font samples, then darkens the one whose name matches case-insensitively; an
	 * unmatched name, such as the "null" default read in onCreate, leaves all five grey.
	 */
	private void fontstylebutton(String textviewname) {
		defaultfont.setTextColor(Color.parseColor("#a4b0be"));
		Playfair.setTextColor(Color.parseColor("#a4b0be"));
		Lobster.setTextColor(Color.parseColor("#a4b0be"));
		robotosans.setTextColor(Color.parseColor("#a4b0be"));
		gentium.setTextColor(Color.parseColor("#a4b0be"));
		if (textviewname.equalsIgnoreCase("defaultfont")) {
			defaultfont.setTextColor(Color.parseColor("#293343"));
		} else if (textviewname.equalsIgnoreCase("Playfair")) {
			Playfair.setTextColor(Color.parseColor("#293343"));
		} else if (textviewname.equalsIgnoreCase("Lobster")) {
			Lobster.setTextColor(Color.parseColor("#293343"));
		} else if (textviewname.equalsIgnoreCase("robotosans")) {
			robotosans.setTextColor(Color.parseColor("#293343"));
		} else if (textviewname.equalsIgnoreCase("gentium")) {
			gentium.setTextColor(Color.parseColor("#293343"));
		}
	}

	/**
	 * Zero-pads both parts to two digits, e.g. (7, 5) gives "07:05" and (18, 30) gives "18:30",
	 * matching the "HH:mm" form read back in onCreate. The second pair of format calls use the
	 * padded text as the pattern, and since it holds no % they return it unchanged.
	 */
	private String hourformat(int hourOfDay, int minute) {
		String Shour = null;
		String Sminute = null;
		try {
			Shour = String.format("%02d", hourOfDay);
			Sminute = String.format("%02d", minute);
			Shour = String.format(Shour, hourOfDay);
			Sminute = String.format(Sminute, minute);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return Shour + ":" + Sminute;
	}

	/**
	 * Applies a slider-chosen size of 12 or more: sends it to the middleware with counter, stores
	 * it under "fontsize" and updates the label; smaller values change nothing.
	 */
	private void OnCancel(int x) {
		try {
			int lIntFontSize = MiddlewareInterface.lIntFontSize;
			if (x >= 12) {
				AMI.setFontsize(this, x, counter);
				onResume();
				SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putInt("fontsize", x);
				editor.commit();
				String fontsize = x + "";
				font_txt.setText(fontsize);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each press adds 2 to the middleware's current size; the new size is applied and shown only
	 * when it is 30 or less, e.g. 28 becomes 30, while 30 would become 32 and is not applied.
	 */
	private void OnOk() {
		try {
			int lIntFontSize = MiddlewareInterface.lIntFontSize + 2;
			if (lIntFontSize <= 30) {
				AMI.setFontsize(this, lIntFontSize, counter);
				onResume();
				String fontsize = lIntFontSize + "";
				font_txt.setText(fontsize);
			}
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putInt("fontsize", lIntFontSize);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets reading text to colour code 0 and stores both that code and daynight=false; Night()
	 * mirrors this with code 1 and true, and each of the two methods writes both keys in one
	 * commit.
	 */
	private void Day() {
		try {
			RefreshAds();
			AMI.setFontColor(this, 0);
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putInt("fontcolor", 0);
			editor.putBoolean("daynight", false);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void Night() {
		try {
			RefreshAds();
			AMI.setFontColor(this, 1);
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putInt("fontcolor", 1);
			editor.putBoolean("daynight", true);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the notification choice under "notify" and mirrors it onto notifyicon; no reminder is
	 * scheduled or cancelled here.
	 */
	public void NotificationChangedTrue(boolean ischeck) {
		try {
			if (ischeck == true) {
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
				editor.putBoolean("notify", true);
				editor.commit();
				onResume();
			} else {
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
				editor.putBoolean("notify", false);
				editor.commit();
				onResume();
			}
			notifyicon.setChecked(ischeck);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Skipped entirely for ad-free users; bannerType "1" reloads adview, any other value reloads
	 * adviews, and a failure in either is logged and ignored.
	 */
	private void RefreshAds() {
		try {
			if(!MiddlewareInterface.bAdFree) {
				if (MiddlewareInterface.bannerType.equalsIgnoreCase("1")) {
					AdRequest.Builder builder=new AdRequest.Builder();
					adview.loadAd(builder.build());
				} else {
					AdRequest.Builder builder=new AdRequest.Builder();
					adviews.loadAd(builder.build());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the ad container when a banner loads or opens its screen, and hides it on failure,
	 * interaction, dismissal or leaving the app; every callback checks linearad for null first.
	 */
	class AdBannerListener implements IMBannerListener
	{

		@Override
		public void onBannerInteraction(IMBanner arg0,
										Map<String, String> arg1) {
			if(linearad!=null)
	    		linearad.setVisibility(View.GONE);
		}


		@Override
		public void onBannerRequestFailed(IMBanner arg0, IMErrorCode arg1) {
			if(linearad!=null)
	    		linearad.setVisibility(View.GONE);
		}

		@Override
		public void onBannerRequestSucceeded(IMBanner arg0) {
			if(linearad!=null)
	    		linearad.setVisibility(View.VISIBLE);
		}

		@Override
		public void onDismissBannerScreen(IMBanner arg0) {
			if(linearad!=null)
	    		linearad.setVisibility(View.GONE);
		}

		@Override
		public void onLeaveApplication(IMBanner arg0) {
			if(linearad!=null)
	    		linearad.setVisibility(View.GONE);
		}

		@Override
		public void onShowBannerScreen(IMBanner arg0) {
			if(linearad!=null)
	    		linearad.setVisibility(View.VISIBLE);
		}


	}

	/**
	 * Returns the ANDROID_ID from secure settings, sent as deviceid with backups and restores.
	 */
	private String getDeviceID() {
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Builds a label of the form "Android SDK: <level> (<release>)" from Build.VERSION; it is sent
	 * as osversion.
	 */
	public String getAndroidVersion() {
		String release = null;
		int sdkVersion = 0;
		try {
			release = Build.VERSION.RELEASE;
			sdkVersion = Build.VERSION.SDK_INT;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "Android SDK: " + sdkVersion + " (" + release + ")";
	}

	// Posts the params as a form body; returns the response text, or "" on any failure or non-200 status.
	public String post(String endpoint, Map<String, String> params) throws IOException {
		String fetched = "";
		try {
			URL url;
			try {

				url = new URL(endpoint);
			} catch (MalformedURLException e) {
				// This exception is also caught by the outer catch, so an invalid endpoint still
				// ends with the empty result.
				throw new IllegalArgumentException("invalid url: " + endpoint);
			}
			// Builds the form body as key=value pairs joined by '&' in the map's iteration order;
			// only values are URL-encoded, so a map holding a="x y" and b="1" gives "a=x+y&b=1" in
			// that order, and a null value is appended as the text null.
			StringBuilder bodyBuilder = new StringBuilder();
			Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

			while (iterator.hasNext()) {
				Map.Entry<String, String> param = iterator.next();
				String value = param.getValue();
				bodyBuilder.append(param.getKey()).append('=').append(value == null ? null : URLEncoder.encode(value, "UTF-8"));
				if (iterator.hasNext()) {
					bodyBuilder.append('&');
				}
			}
			String body = bodyBuilder.toString();
			Log.v("ServerUtillis", "Posting '" + body + "' to " + url);
			byte[] bytes = body.getBytes();
			HttpURLConnection conn = null;
			try {
				Log.e("URL", "> " + url);
				conn = (HttpURLConnection) url.openConnection();
				conn.setDoOutput(true);
				conn.setUseCaches(false);
				// The exact byte length is declared before writing, so the body written below must
				// be exactly these bytes.
				conn.setFixedLengthStreamingMode(bytes.length);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(bytes);
				out.close();

				int status = conn.getResponseCode();
				// Only a 200 response is read, and its lines are joined with no separator between
				// them.
				if (status == 200) {
					BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					String line;
					StringBuffer resultXml = new StringBuffer();
					while ((line = rd.readLine()) != null) {
						resultXml.append(line);
					}
					rd.close();
					fetched = resultXml.toString();
				}
				Log.d("statusss", "" + status);
			} finally {
				// The connection is released whether or not reading succeeded.
				if (conn != null) {
					conn.disconnect();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fetched;
	}

	/**
	 * Runs a backup: gathers local data on the UI thread in onPreExecute, posts it in the
	 * background, and hides the progress bar when done. doInBackground returns null on every path,
	 * so onPostExecute never receives the server text.
	 */
	private class postBookmarkBackup extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			try {
				if (progressBar != null)
					progressBar.setVisibility(View.VISIBLE);

				// Gathering happens here, before doInBackground starts, so the fields it fills are
				// ready when the request is built.
				getBookMarkAndNotes();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(String... arg0) {
			String responseBackup = "";
			try {
				Map<String, String> postBackup = new HashMap<String, String>();
				try {
					// If no bookmark string was built, this replace fails and is caught, leaving
					// the field null when it is put into the form.
					backupBookmark = backupBookmark.replace("null", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The user id comes from the middleware's preference store; a userid in the
				// response replaces it below.
				postBackup.put("userid", MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getString(MiddlewareInterface.responseUserid));
				postBackup.put("bookmarkdata", backupBookmark);
				postBackup.put("chapterdata", requestChapterBackup);
				postBackup.put("notesdata", requestNotesbackup);
				postBackup.put("devicetype", deviceType);
				postBackup.put("deviceid", devideId);
				postBackup.put("deviceos", OS);
				postBackup.put("osversion", version);
				try {
					responseBackup = post(userbackupdata, postBackup);
				} catch (IOException e) {
					e.printStackTrace();
				}
				Log.d("responseUserbackup", responseBackup);
				// An empty string means the request failed or did not return 200, so nothing is
				// stored or shown.
				if (!responseBackup.equalsIgnoreCase("")) {
					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
					editor.putString("responseUserbackup", responseBackup);
					editor.commit();
					// The response is saved under "responseUserbackup" and read back; the read's
					// default is the same text, so the parser sees this response.
					String reponseBackupUserData = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("responseUserbackup", responseBackup);
					JSONObject obj = new JSONObject(reponseBackupUserData);
					if (obj.has("userid")) {
						String userid = obj.getString("userid");
						MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putString(MiddlewareInterface.responseUserid, userid);
					}
					if (obj.has("status")) {
						int status = Integer.parseInt(obj.getString("status"));
					}
					if (obj.has("info")) {
						final String info = obj.getString("info");
						// Toasts are shown on the main thread, and doInBackground runs off it.
						runOnUiThread(new Runnable() {
							@Override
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
				if (progressBar != null)
					progressBar.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fills backupBookmark first, then the notes and chapter strings; with a null db the notes and
	 * chapter fields are not set.
	 */
	private void getBookMarkAndNotes() {
		try {
			getBookmark();
			if (db != null) {
				requestNotesbackup = db.getNotesForBackup();
				requestChapterBackup = db.getChapterForBackup();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Joins the bookmark rows from every cursor returned by db.getBookMarks into backupBookmark as
	 * numeric book:chapter:version entries with '^' separators. A failure to fetch the list is
	 * treated as zero cursors.
	 */
	private void getBookmark() {
		List<Cursor> markslist = null;
		backupBookmark = null;
		int listSize;
		try {
			markslist = db.getBookMarks();
			listSize = markslist.size();
		} catch (Exception e) {
			e.printStackTrace();
			listSize = 0;
		}
		try {
			ArrayList<String> nkj_text = new ArrayList<String>();
			ArrayList<String> date = new ArrayList<String>();
			ArrayList<String> SelectedVer = new ArrayList<String>();
			for (int i = 0; i < listSize; i++) {
				Cursor markslist_cursor = markslist.get(i);
				if (null != markslist_cursor) {
					try {
						if (markslist_cursor.moveToFirst()) {
							do {
								String nkj = markslist_cursor.getString(markslist_cursor.getColumnIndex("TB")).replace("<br>", "");
								nkj_text.add(nkj);
								String selectedver = markslist_cursor.getString(markslist_cursor.getColumnIndex("Version")).replace("<br>", "");
								SelectedVer.add(selectedver);
								String bookmarkBackup = markslist_cursor.getShort(markslist_cursor.getColumnIndex("Book")) + ":" +
										markslist_cursor.getShort(markslist_cursor.getColumnIndex("Chapter")) + ":" +
										markslist_cursor.getShort(markslist_cursor.getColumnIndex("Version"));
								if (listSize == i + 1) {
									backupBookmark = backupBookmark + bookmarkBackup;
								} else {
									backupBookmark = backupBookmark + bookmarkBackup + "^";
								}
								// backupBookmark starts as null, and string concatenation turns
								// that into the text "null", which this replace removes after each
								// row; e.g. null + "1:3:2^" gives "null1:3:2^" and then "1:3:2^".
								backupBookmark = backupBookmark.replace("null", "");
							} while (markslist_cursor.moveToNext());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			Cursor date_cursor = db.getdate();
			if (date_cursor != null && date_cursor.moveToFirst()) {
				do {
					String dateString = date_cursor.getString(date_cursor.getColumnIndex("Date"));
					date.add(dateString);
				} while (date_cursor.moveToNext());
			}
		} catch (Exception e) {
			Log.d("SSSSS", "111=" + e.toString());
		}
	}

	/**
	 * Runs a restore: shows the progress bar, posts the user id and device details to the restore
	 * endpoint, keeps the returned bookmark, chapter and notes strings in fields, then writes them
	 * to the database on the main thread.
	 */
	private class postRestoreValues extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... arg0) {
			String responseRestore = "";
			try {
				// Connectivity is checked again here; when offline the task skips the request but
				// still reaches onPostExecute, which restores whatever the fields already hold.
				if (MiddlewareInterface.isOnline(getApplicationContext())) {
					Map<String, String> postRestore = new HashMap<String, String>();
					postRestore.put("userid", MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getString(MiddlewareInterface.responseUserid));
					postRestore.put("devicetype", deviceType);
					postRestore.put("deviceid", devideId);
					postRestore.put("deviceos", OS);
					postRestore.put("osversion", version);
					try {
						responseRestore = post(urlRestore, postRestore);
					} catch (IOException e) {
						e.printStackTrace();
					}
					Log.d("responseRestore", responseRestore);
					if (!responseRestore.equalsIgnoreCase("")) {
						SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
						editor.putString("responseRestore", responseRestore);
						editor.commit();
						String responseRestoreUserid_pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("responseRestore", responseRestore);
						JSONObject obj = new JSONObject(responseRestoreUserid_pref);
						if (obj.has("backupid")) {
							getBackupID = obj.getString("backupid");
						}
						if (obj.has("userid")) {
							String userid = obj.getString("userid");
							MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putString(MiddlewareInterface.responseUserid, userid);
						}
						if (obj.has("bookmarkdata")) {
							getBookmarkBackup = obj.getString("bookmarkdata");
						}
						if (obj.has("chapterdata")) {
							getBackupChapter = obj.getString("chapterdata");
						}
						if (obj.has("notesdata")) {
							getNotesBackup = obj.getString("notesdata");
						}
						if (obj.has("backupdate")) {
							getBackupDate = obj.getString("backupdate");
						}
						if (obj.has("status")) {
							int status = Integer.parseInt(obj.getString("status"));
						}
						if (obj.has("info")) {
							final String info = obj.getString("info");
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT).show();
								}
							});
						}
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
				// Each restore step has its own catch, so a bad or missing bookmark string does
				// not stop notes and chapters from being restored; the progress bar is hidden
				// afterwards.
				restoreBookmark();
				restoreNotes();
				restoreChapter();
				progressBar.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void onPreExecute() {
			try {
				progressBar.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Splits the chapter string on '^' and each item on '~', passing the first part as date and
	 * the second as name, e.g. "a~b^c~d" calls setChapter("a", "b") then setChapter("c", "d"). An
	 * item without '~' throws and ends the loop, keeping the entries already written.
	 */
	private void restoreChapter() {
		try {
			String chapterdata = getBackupChapter;
			String[] split_notes = chapterdata.split("\\^");
			for (int i = 0; i < split_notes.length; i++) {
				String splitsize = split_notes[i];
				String[] split1 = splitsize.split("~");
				String date = split1[0];
				String name = split1[1];
				db.setChapter(date, name);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same item format as restoreChapter, but writes a note only when db.getNotestStatus
	 * returns -1 for that name and date; items for which it returns anything else are skipped.
	 */
	private void restoreNotes() {
		try {
			String notedata = getNotesBackup;
			String[] split_notes = notedata.split("\\^");
			for (int i = 0; i < split_notes.length; i++) {
				String splitsize = split_notes[i];
				String[] split1 = splitsize.split("~");
				String date = split1[0];
				String name = split1[1];
				int status = db.getNotestStatus(name, date);
				if (status == -1) {
					db.setResoreNotes(date, name);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds each book:chapter:version entry as a bookmark with 0 as the fourth argument, e.g.
	 * "1:3:2" calls setBookMark(1, 3, 2, 0).
	 */
	private void restoreBookmark() {
		try {
			String[] split_string = getBookmarkBackup.split("^");
			ArrayList<String> listarray = new ArrayList<String>();
			for (int i = 0; i < split_string.length; i++) {
				try {
					String string = split_string[i];
					if (!string.equalsIgnoreCase("")) {
						listarray.add(string);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			int size = listarray.size();
			String[] arrayString = new String[size];
			for (int i = 0; i < listarray.size(); i++) {
				arrayString[i] = listarray.get(i);
			}
			for (int k = 0; k < size; k++) {
				String string = arrayString[k];
				if (!string.equalsIgnoreCase("")) {
					// Each entry is "book:chapter:version", entries separated by '^'
					String[] split_arrayString = string.split("\\^");
					for (int l = 0; l < split_arrayString.length; l++) {
						String string_arraystring = split_arrayString[l];
						if (!string_arraystring.equalsIgnoreCase("")) {
							// A part that is not a number, or an entry with fewer than three
							// parts, throws and is caught by the outer catch, so the remaining
							// entries are skipped.
							String[] split_String_array = string_arraystring.split(":");
							int bookid = Integer.parseInt(split_String_array[0]);
							int chapterid = Integer.parseInt(split_String_array[1]);
							int ver = Integer.parseInt(split_String_array[2]);
							db.setBookMark(bookid, chapterid, ver, 0);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the interstitial only when one is loaded and isBackgroundRunning reports false,
	 * counting the view under "SettingsAd"; super closes the screen either way.
	 */
	@Override
	public void onBackPressed() {
		if (MiddlewareInterface.googleInterstitialAdView != null && !MiddlewareInterface.isBackgroundRunning(SettingsActivity.this)) {

			MiddlewareInterface.googleInterstitialAdView.show(SettingsActivity.this);
			MiddlewareInterface.increaseAdCount(this,"SettingsAd");
		}
		super.onBackPressed();
	}
}

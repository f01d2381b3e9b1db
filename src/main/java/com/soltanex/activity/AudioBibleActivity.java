/*
 * Screen that reads a Bible chapter aloud with the platform TextToSpeech engine. The user picks a
 * book, chapter and verse from three spinners; the chapter's verses are loaded from DataBaseHelper
 * into an AudioBibleAdapter list, and each verse is queued as its own utterance. Choosing a book
 * fills the chapter spinner, and choosing a chapter fills the verse spinner and list and starts
 * reading through speak_Verse_settings; tapping a verse restarts reading from that verse. The
 * playpause toggle queues the whole chapter and starts a Timer whose Updater moves to the next
 * chapter once speech ends, while play_pause reads from a chosen verse onward. Long-pressing
 * verses reveals a floating menu for playlists and voice settings. The engine, timer, playing
 * flag, rate and pitch are static and shared by every instance.
 */
package com.soltanex.activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.adapter.AudioBibleAdapter;
import com.soltanex.adapter.AudioPlaylistAdapter;
import com.soltanex.adapter.SpinnerAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.fab.FloatingActionButton;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Implements OnInitListener so onInit configures the engine once it is ready, and the adapter's
 * IMethodCaller so the adapter can call setData to rebind the list.
 */
public class AudioBibleActivity  extends AppCompatActivity implements TextToSpeech.OnInitListener, AudioBibleAdapter.IMethodCaller ,TextToSpeech.OnUtteranceCompletedListener
{
	View audiobar,inflatepitch;
	/**
	 * Audio-bar toggle. Checking it reads from verse playfrom onward, and unchecking it stops
	 * speech and clears audioPlaying. speak_Verse and speak_Verse_settings flip it from code on
	 * purpose to reach that listener.
	 */
	public ToggleButton play_pause;
	/**
	 * Toggle that reads the whole current chapter through speak_Verse, with the chapter-advancing
	 * timer. Unchecking it stops speech and cancels the timer.
	 */
	public static ToggleButton playpause;
	public Button play_previous, play_next;
	/**
	 * Created in onCreate and closed in onDestroy; every verse, chapter and playlist query in this
	 * screen goes through it.
	 */
	private DataBaseHelper db;		// database init
	Cursor cursor;
	private Cursor gcursor;
	ArrayList<String> verseList;
	ArrayList<String> verseNumber;
	/**
	 * Verse texts of the chapter last prepared for speech, rebuilt by getCurrent_Chapter and
	 * getsequenceCurrent_Chapter; static, so it is shared by every instance.
	 */
	static ArrayList<String> currentVerse_speak;
	ListView listview;
	Animation animationfab_open, animationfab_close;
	ImageView back_arrow;
	Spinner spinner_book, spinner_chapter, spinner_verse;
	ImageView dashboard_img;
	private AudioBibleAdapter m_adapter;
	LinearLayout linear_number;
	public static boolean supportDevices;
	RadioButton radioMale,radioFemale;
	SeekBar sBSpeechRate, sBPitchRate;
	/**
	 * Applied to the engine at the start of each read, so a later change to a seek bar only
	 * affects the next read, not the one in progress.
	 */
	public static double speechRate,pitch; // to set speech
	/**
	 * Toggle in the custom action bar. It is disabled while an overlay panel is open, and it is
	 * handed to Updater as the view whose post reaches the UI thread.
	 */
	public static ToggleButton play;
	private FloatingActionButton mActionButtonPlaylist, mActionButtonVerse, mActionButtonChapter, mActionButtonSettings;
	private TextView mActionButtonSettingsn,mActionButtonPlaylistn,mActionButtonVersen,mActionButtonChaptern;
	private Animation share_show, share_hide;
	View inflatedcreateplaynamelayout, inflatedaddplaylistt;
	/**
	 * Book, chapter and verse being shown and read. The book equals its spinner position (0 is the
	 * placeholder), the chapter is 1-based, and the verse is -1 for the whole chapter.
	 */
	static int getcurrent_book, getcurrent_chapter, getcurrent_verse;
	static int getCurrentBook, getCurrentChapter, getCurrentVerse;
	/**
	 * Maps each queued verse's index within the chapter, as a string, to its text. Each speak
	 * method recreates it before the chapter builders fill it.
	 */
	static HashMap<String, String> speak;		// to store String values
	/**
	 * Timer that runs Updater. Only speak_Verse creates one; code that replaces or stops a reading
	 * cancels it and sets it to null first.
	 */
	public static Timer timing;		// for timer
	public static TextToSpeech tts;		// initialize tts
	/**
	 * True while a reading started by speak_Verse is running. It is static, so a recreated
	 * activity can restore the audio-bar state from it in onCreate.
	 */
	public static boolean audioPlaying = false;
	public static boolean selected = false;
	ImageButton menuitem;
	ListView listAddplay;
	/**
	 * Playlist ids from db.getStatusId, listed in the same row order as the names in listAddplay,
	 * so a clicked row index picks its id.
	 */
	List<String> getId;
	String[] idList;
	/**
	 * From the intent. When true, showChapter pins the book spinner to bookpos whatever the user
	 * picks.
	 */
	boolean condition;
	int bookpos, chapterpos, Bpos, Cpos, spinner_bookpos, spinner_chapterpos; // bookpos and chapterpos preselect the spinners, Bpos and Cpos come from the intent extras
	ImageView tick_img;
	RelativeLayout titleLayout;
	public RelativeLayout helpLayout;
	public TextView helpcontent;
	public ImageView helpclose;
	NotificationCompat.Builder builder;
	LinearLayout linearad;
	int lIntFlag;
	/**
	 * Book whose chapters showChapter loaded last; the chapter spinner listener reads it to load
	 * verses.
	 */
	private int lIntBook;
	Boolean Audiopass = null;
	IMBanner bannerAdView;
	int flag,contposition;
	/**
	 * Shared middleware instance used to load and save the speech rate and pitch.
	 */
	MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
	AdView adviews   ;
	ArrayList<List<String>> arrayListad  ;
	/**
	 * Chapter labels for the chapter spinner, one per chapter, so its size is the chapter count
	 * that play_next uses as its upper bound.
	 */
	List<String> getListAds, ls = new Vector<String>();
	public NotificationManager notificationManager;
	Notification notification  = new Notification();
	/**
	 * playfrom is the 0-based index of the first verse getsequenceCurrent_Chapter queues; 0 reads
	 * the chapter from its start. check_ttsComplete keeps the status onInit received.
	 */
	int check_ttsComplete, playfrom = 0;
	/**
	 * Current book and chapter as decimal strings, set by currentSpeakingChapter. strBook stays
	 * null until a real book (index 1 or more) has loaded, and several handlers use that as a "no
	 * book chosen" test.
	 */
	String strBook,strChapter;
	/**
	 * True while the floating action menu is shown. It is checked before each open or close
	 * animation so each one runs only on a change of state.
	 */
	Boolean animationvisibleCheck = false;

	/**
	 * Wires the whole screen: reads the launch extras, builds the custom action bar, loads the
	 * saved rate and pitch, fills the book spinner, starts the engine and attaches every listener.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.audiobible_layout);
		// Each extra has a fallback. If the intent carries no extras bundle, the first call
		// throws, the handler only logs it, and condition, bookpos and the rest keep Java's
		// defaults of false and 0.
		try
		{
			condition = this.getIntent().getExtras().getBoolean("condition", false);
			bookpos = this.getIntent().getExtras().getInt("book", -1);
			chapterpos = this.getIntent().getExtras().getInt("chapter", -1);
			Bpos=this.getIntent().getExtras().getInt("Bindex", -1);
			Cpos=this.getIntent().getExtras().getInt("Bspos", -1);
			lIntFlag = getIntent().getExtras().getInt("flag", -1);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// A failure anywhere in this block skips the rest of it. The listener wiring after the
		// block relies on menuitem, playpause, play_pause and the other views having been found
		// here.
		try
		{
			helpLayout = (RelativeLayout)findViewById(R.id.helpLayout);
			helpcontent = (TextView)findViewById(R.id.helpcontent);
			helpclose = (ImageView)findViewById(R.id.helpclose);
			// Customize the ActionBar
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View customActionBarView = inflater.inflate(R.layout.titleview_audio, null);
			titleLayout=(RelativeLayout) customActionBarView.findViewById(R.id.titleLayout);
			TextView title = (TextView) customActionBarView.findViewById(butterknife.R.id.title);
			title.setTypeface(MiddlewareInterface.tf_MyriadPro);
			back_arrow = (ImageView) customActionBarView.findViewById(R.id.search_backimg);
			dashboard_img = (ImageView) customActionBarView.findViewById(R.id.search_dashboard);
			play = (ToggleButton) customActionBarView.findViewById(R.id.Txt_ok);
			menuitem = (ImageButton) customActionBarView.findViewById(R.id.menu);
			// The inflated title view replaces the default action bar content, and home display is
			// turned off so only this view shows.
			getSupportActionBar().setCustomView(customActionBarView);
			getSupportActionBar().setDisplayShowCustomEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(false);
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#d2e6ff")));

			listview = (ListView) findViewById(R.id.searchlist);
			animationfab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
			animationfab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
			// setup the database
			title.setText(getString(R.string.audiobibleport));
			db = new DataBaseHelper(this);
			spinner_book = (Spinner) findViewById(R.id.spinner_book);
			spinner_chapter = (Spinner) findViewById(R.id.spinner_chapter);
			spinner_verse = (Spinner) findViewById(R.id.spinner_verse);
			// These are static and may still hold the previous instance's position, so they are
			// reset on every creation.
			getcurrent_book = getcurrent_chapter = getcurrent_verse = 0;
			linear_number = (LinearLayout) findViewById(R.id.linear_numbers);
			try
			{
				// Font_color picks the background of the number strip: 0 gives white, 1 gives
				// black, and any other value the default colour. onResume repeats this check.
				if (MiddlewareInterface.Font_color == 0)
				{
					linear_number.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
				} else if (MiddlewareInterface.Font_color == 1)
				{
					linear_number.setBackgroundColor(ContextCompat.getColor(this,R.color.black));
				} else
				{
					linear_number.setBackgroundColor(ContextCompat.getColor(this,R.color.default_bg));
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			share_show = AnimationUtils.loadAnimation(this, R.anim.popup_open);
			share_hide = AnimationUtils.loadAnimation(this, R.anim.popup_close);
			inflatedcreateplaynamelayout = (View) findViewById(R.id.inflatedcreateplaynamelayout);
			inflatedaddplaylistt = (View) findViewById(R.id.inflatedaddplaylistt);
			mActionButtonChapter = (FloatingActionButton) findViewById(R.id.chapter1);
			mActionButtonChaptern = (TextView) findViewById(R.id.chapter2);
			mActionButtonVerse = (FloatingActionButton) findViewById(R.id.verse1);
			mActionButtonVersen = (TextView) findViewById(R.id.verse2);
			mActionButtonPlaylist = (FloatingActionButton) findViewById(R.id.playlist1);
			mActionButtonPlaylistn = (TextView) findViewById(R.id.playlist2);
			mActionButtonSettings = (FloatingActionButton) findViewById(R.id.Settings1);
			mActionButtonSettingsn = (TextView) findViewById(R.id.Settings2);

			inflatepitch = (View) findViewById(R.id.pitch_settings);
			sBSpeechRate = (SeekBar) findViewById(R.id.sBSpeechRate);
			sBPitchRate = (SeekBar) findViewById(R.id.sBPitchRate);
			radioMale = (RadioButton)findViewById(R.id.radioMale);
			radioFemale = (RadioButton)findViewById(R.id.radioFemale);
			tick_img = (ImageView) findViewById(R.id.tick_img);
			playpause = (ToggleButton)findViewById(R.id.playpause);
			// setup the text to speech engine
			tts = new TextToSpeech(this, this);
			audiobar = (View) findViewById(R.id.audiobar);
			// play/pause toggle button and Next and previous button
			play_pause = (ToggleButton) findViewById(R.id.play_pause);
			play_previous = (Button) findViewById(R.id.play_previous);
			play_next = (Button) findViewById(R.id.play_next);
			// The back arrow and the dashboard icon both clear every notification and close the
			// screen; closing leads to onDestroy, which stops and shuts down the engine.
			back_arrow.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					try
					{
						if(notificationManager!=null)
						{
							notificationManager.cancelAll();
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					finish();
				}
			});

			dashboard_img.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					try
					{
						if(notificationManager!=null)
						{
							notificationManager.cancelAll();
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					finish();
				}
			});

			helpclose.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					helpLayout.setVisibility(View.GONE);
				}
			});

			// The stored speech rate is in hundredths. A stored 100 gives speechRate 1.0 and bar
			// progress 100 / 10 - 1 = 9, which the listener maps back to (9 + 1) / 10 = 1.0.
			long curSpeech = AMI.getSpeechRate(this);
			speechRate = curSpeech / 100.0;
			sBSpeechRate.setProgress((int) curSpeech / 10 - 1);
			sBSpeechRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
			{

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean b)
				{
					// Progress p maps to rate (p + 1) / 10, so progress 0 gives 0.1 and never 0.
					// The value is saved through AMI and is used from the next read.
					double lnspeedRate = (double) (progress + 1) / 10;
					try
					{
						speechRate = lnspeedRate;
						AMI.setSpeechRate(AudioBibleActivity.this, speechRate);
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar)
				{

				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar)
				{

				}
			});

			/** Reads the pitch value stored in the shared preferences **/
			long curPitch = AMI.getPitch(AudioBibleActivity.this);
			// Uses the same hundredths scale as the rate: a stored 110 gives pitch 1.1 and
			// progress 110 / 10 - 1 = 10.
			pitch =curPitch/100.0;
			sBPitchRate.setProgress((int) curPitch/10 - 1);

			/** Stores the chosen pitch value in the shared preferences **/
			sBPitchRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
			{

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean b)
				{
					// Uses the same (p + 1) / 10 mapping as the rate bar. Progress set from code,
					// as the voice radio buttons do, also arrives here and saves the pitch again.
					double lnspeedRate = (double) (progress + 1) / 10;
					try
					{
						pitch = lnspeedRate;
						AMI.setPitch(AudioBibleActivity.this, pitch);
						// Calls onResume directly to run its menu-collapse and notification steps,
						// without any lifecycle change.
						onResume();
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				@Override
				public void onStartTrackingTouch(SeekBar seekBar)
				{

				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar)
				{

				}
			});

			radioMale.setOnCheckedChangeListener
					(new RadioButton.OnCheckedChangeListener()
					{
				public void onCheckedChanged(CompoundButton button, boolean checked)
				{
					if (checked)
					{
						pitch=0.5;
						// The bar's pitch listener above turns progress p into (p + 1) / 10, so
						// the bar is set to the progress that gives this pitch.
						sBPitchRate.setProgress((int) Math.round(pitch * 10) - 1);
						AMI.setPitch(AudioBibleActivity.this,pitch);
						SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
						SharedPreferences.Editor edit = sharedPrefs.edit();
						// The male choice is stored as the default-preferences boolean true and
						// the female choice as false; commit writes it synchronously.
						edit.putBoolean("maleorfemale", true);
						edit.commit();
					}
				}
					});
			radioFemale.setOnCheckedChangeListener
					(new RadioButton.OnCheckedChangeListener()
					{
				public void onCheckedChanged(CompoundButton button, boolean checked)
				{

					if (checked)
					{
						// The female voice uses pitch 1.1, which puts the bar at progress
						// round(11) - 1 = 10.
						pitch=1.1;
						sBPitchRate.setProgress((int) Math.round(pitch * 10) - 1);
						AMI.setPitch(AudioBibleActivity.this,pitch);
						SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
						SharedPreferences.Editor edit = sharedPrefs.edit();
						edit.putBoolean("maleorfemale", false);
						edit.commit();
					}
				}
					});
			// Position 0 is a placeholder, so book n of the R.array.Book resource sits at spinner
			// position n, and that position is passed straight to the database as the book number.
			List<String> list = new Vector<String>();
			list.add("Select the Book");
			Context context = getSupportActionBar().getThemedContext();
			if (MiddlewareInterface.lIntlanguage == 0 || MiddlewareInterface.lIntlanguage == 2)
			{
				String[] allBook = getResources().getStringArray(R.array.Book);
				for (int i = 0; i < allBook.length; i++)
				{
					list.add(allBook[i]);
				}
			} else
			{
				String[] allBook = getResources().getStringArray(R.array.Book);
				for (int i = 0; i < allBook.length; i++)
				{
					list.add(allBook[i]);
				}
			}

			// Records that the user touched the spinner. Returning false lets the spinner still
			// handle the touch.
			spinner_book.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View view, MotionEvent motionEvent)
				{
					selected = true;
					return false;
				}
			});

			spinner_book.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int lIntBook, long l)
				{
					try
					{
						showChapter(lIntBook);
						if (tts.isSpeaking())
						{
							tts.stop();
							play.setChecked(false);
							audioPlaying = false;
							play_pause.setChecked(false);
							NotificationCancel();
						}
						if (timing != null)
						{
							timing.cancel();
							timing = null;
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> adapterView)
				{

				}

			});
			SpinnerAdapter adapter = new SpinnerAdapter(
					context, com.facebook.R.layout.support_simple_spinner_dropdown_item, android.R.id.text1, list);
			adapter.setDropDownViewResource(com.facebook.R.layout.support_simple_spinner_dropdown_item);
			spinner_book.setAdapter(adapter);

			linearad=(LinearLayout)findViewById(R.id.linear_ad);

			try
			{
				// serviceProvider "1" selects the Google banner and any other value the Facebook
				// banner; either one fills linearad.
				if (Build.VERSION.SDK_INT >= 9)
				{
					if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
					{
						MiddlewareInterface.showGoogleAd(this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
					} else
					{
						MiddlewareInterface.showFbAd(AudioBibleActivity.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
					}
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Opens the voice settings panel unless speech is running. While the panel is open it
		// disables the spinners, the list and the header buttons so only the panel reacts;
		// tick_img or back enable them again.
		menuitem.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{

				try
				{
					if (tts.isSpeaking())
					{
						Toast.makeText(getApplicationContext(),"Please Stop The Speech",Toast.LENGTH_SHORT).show();
					}
					else
					{
						inflatepitch.setVisibility(View.VISIBLE);
						inflatepitch.startAnimation(share_show);
						spinner_book.setEnabled(false);
						spinner_chapter.setEnabled(false);
						spinner_verse.setEnabled(false);
						listview.setEnabled(false);
						back_arrow.setEnabled(false);
						dashboard_img.setEnabled(false);
						play.setEnabled(false);
						menuitem.setEnabled(false);
					}
					// Any long-press selection is cleared and the floating menu is collapsed
					// whether or not the panel opened. m_adapter exists only once a chapter has
					// loaded, so before that this throws and the handler only logs it.
					m_adapter.removeSelection();
					m_adapter.notifyDataSetChanged();
					if (animationvisibleCheck == true)
					{

						animationvisibleCheck = false;
						mActionButtonSettings.startAnimation(animationfab_close);
						mActionButtonSettingsn.startAnimation(animationfab_close);
						mActionButtonPlaylist.startAnimation(animationfab_close);
						mActionButtonPlaylistn.startAnimation(animationfab_close);
						mActionButtonVerse.startAnimation(
								animationfab_close);
						mActionButtonVersen.startAnimation(
								animationfab_close);
						mActionButtonChapter.startAnimation(
								animationfab_close);
						mActionButtonChaptern.startAnimation(
								animationfab_close);

						mActionButtonVerse.setClickable(false);
						mActionButtonVersen.setClickable(
								false);
						mActionButtonChapter.setClickable(false);
						mActionButtonChaptern.setClickable(
								false);
						mActionButtonSettings.setClickable(
								false);
						mActionButtonSettingsn.setClickable(false);
						mActionButtonPlaylist.setClickable(
								false);
						mActionButtonPlaylistn.setClickable(
								false);
					}

				} catch (Exception e)
				{
					e.printStackTrace();
				}

			}
		});

		// Checking reads the whole chapter through speak_Verse, unless the engine is already
		// speaking, in which case it stops instead. Either way it needs strBook, that is, a loaded
		// book.
		playpause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (isChecked)
				{
					try
					{
						if(strBook==null)
						{
							Toast.makeText(getApplicationContext(),"Please Select The Book",Toast.LENGTH_SHORT).show();
							play.setChecked(false);
						}else {
							if (!tts.isSpeaking()) {
								speak_Verse();
							} else {
								if (tts != null) {
									tts.stop();
									audioPlaying = false;
									NotificationCancel();
									if (timing != null) {
										timing.cancel();
										timing = null;
									}
								}
							}
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					// playing key option not selected
					audioPlaying = false;
					try {
						if (tts != null)
						{
							tts.stop();
							NotificationCancel();
							if (timing != null)
							{
								timing.cancel();
								timing = null;
							}
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		});

		// Restores the audio bar when a reading outlived a previous instance. This runs before the
		// listener below is attached, so this setChecked does not start another read.
		if(audioPlaying)
		{
			play_pause.setChecked(true);
			play_pause.setBackgroundResource(R.drawable.audio_play_pause);
		}

		// Checking while audioPlaying is false calls speak_Verse_settings, which reads from
		// playfrom; when no verse is selected, playfrom is first reset to 0 so the chapter reads
		// from its start.
		play_pause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// Audio should play
				if (isChecked)
				{
					try
					{
						if (!audioPlaying)
						{
							if (m_adapter != null && m_adapter.getSelectionCount() == 0)
							{
								playfrom=0;
								speak_Verse_settings();
							}
							else
							{
								speak_Verse_settings();
							}
						}
						else
						{
							// If audioPlaying is already true, the check is treated as a stop:
							// speech is cut and the toggle flips back.
							if (tts.isSpeaking())
							{
								tts.stop();
								play_pause.setChecked(false);
								audioPlaying = false;
							}
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					if (tts != null)
					{
						tts.stop();
					}
					audioPlaying = false;
					NotificationCall();
				}
			}
		});

		try
		{
			// Moves on only when another chapter exists. With 50 chapters, chapter 3 becomes 4 and
			// spinner position 3 is selected, whose listener loads it and, if nothing is playing,
			// reads it. On chapter 50 the number stays and position 49 is selected again.
			play_next.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{
						if (getcurrent_chapter >= 0)
						{
							if (getcurrent_chapter > 0 && getcurrent_chapter < ls.size())
							{
								getcurrent_chapter++;
							}
							playfrom = 0;
							spinner_chapter.setSelection(getcurrent_chapter - 1, true);
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			// Steps back only from chapter 2 or later: chapter 4 becomes 3 and spinner position 2
			// is selected. On chapter 1 the tap does nothing.
			play_previous.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					try
					{
						if (getcurrent_chapter > 1 )
						{
							getcurrent_chapter--;
							playfrom=0;
							spinner_chapter.setSelection(getcurrent_chapter - 1, true);
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		tick_img = (ImageView)findViewById(R.id.tick_img);
		// Closing the settings panel enables the controls it disabled and unchecks playpause,
		// whose listener stops speech and cancels the chapter timer.
		tick_img.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				inflatepitch.setVisibility(View.GONE);
				inflatepitch.startAnimation(share_hide);
				spinner_book.setEnabled(true);
				spinner_chapter.setEnabled(true);
				spinner_verse.setEnabled(true);
				listview.setEnabled(true);
				back_arrow.setEnabled(true);
				dashboard_img.setEnabled(true);
				play.setEnabled(true);
				menuitem.setEnabled(true);
				playpause.setChecked(false);
				if (tts != null)
				{
					tts.stop();
				}
				NotificationCancel();
			}
		});
		// Stops reading, then opens PlayListActivity with every playlist name from db.getplaylist
		// under the extra key "some chapter".
		mActionButtonPlaylist.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				try
				{
					if (tts != null)
					{
						play.setChecked(false);
						tts.stop();
						NotificationCancel();
					}
					if (strBook == null)
					{

						List<String> getplaylistdetail = db.getplaylist();
						String[] some_array = getplaylistdetail.toArray(new String[getplaylistdetail.size()]);
						Intent i = new Intent(getApplicationContext(), PlayListActivity.class);
						Bundle bundle = new Bundle();
						bundle.putStringArray("some chapter", some_array);
						i.putExtras(bundle);
						startActivity(i);
					} else
					{
						List<String> getplaylistdetail = db.getplaylist();
						String[] some_array = getplaylistdetail.toArray(new String[getplaylistdetail.size()]);
						// open list activity
						Intent i = new Intent(getApplicationContext(), PlayListActivity.class);
						Bundle bundle = new Bundle();
						bundle.putStringArray("some chapter", some_array);
						i.putExtras(bundle);
						startActivity(i);
					}

					// The selection and the floating menu are reset after the launch, as after
					// every floating-menu action.
					m_adapter.removeSelection();
					m_adapter.notifyDataSetChanged();
					if (animationvisibleCheck == true)
					{

						animationvisibleCheck = false;
						mActionButtonSettings.startAnimation(
								animationfab_close);
						mActionButtonSettingsn.startAnimation(animationfab_close);
						mActionButtonPlaylist.startAnimation(
								animationfab_close);
						mActionButtonPlaylistn.startAnimation(
								animationfab_close);
						mActionButtonVerse.startAnimation(
								animationfab_close);
						mActionButtonVersen.startAnimation(
								animationfab_close);
						mActionButtonChapter.startAnimation(
								animationfab_close);
						mActionButtonChaptern.startAnimation(
								animationfab_close);
						mActionButtonVerse.setClickable(false);
						mActionButtonVersen.setClickable(
								false);
						mActionButtonChapter.setClickable(false);
						mActionButtonChaptern.setClickable(
								false);
						mActionButtonSettings.setClickable(
								false);
						mActionButtonSettingsn.setClickable(false);
						mActionButtonPlaylist.setClickable(
								false);
						mActionButtonPlaylistn.setClickable(
								false);
					}

				} catch (Exception e)
				{
					e.printStackTrace();
				}

			}
		});

		// Behaves like the header menu button: opens the voice panel unless speech is running,
		// then clears the selection and collapses the menu.
		mActionButtonSettings.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				try
				{
					if (tts.isSpeaking())
					{
						Toast.makeText(getApplicationContext(),"Please Stop The Speech",Toast.LENGTH_SHORT).show();
					}
					else
					{
						inflatepitch.setVisibility(View.VISIBLE);
						inflatepitch.startAnimation(share_show);
						spinner_book.setEnabled(false);
						spinner_chapter.setEnabled(false);
						spinner_verse.setEnabled(false);
						listview.setEnabled(false);
						back_arrow.setEnabled(false);
						dashboard_img.setEnabled(false);
						play.setEnabled(false);
						menuitem.setEnabled(false);
					}
					m_adapter.removeSelection();
					m_adapter.notifyDataSetChanged();
					if (animationvisibleCheck == true)
					{

						animationvisibleCheck = false;
						mActionButtonSettings.startAnimation(
								animationfab_close);
						mActionButtonSettingsn.startAnimation(animationfab_close);
						mActionButtonPlaylist.startAnimation(
								animationfab_close);
						mActionButtonPlaylistn.startAnimation(
								animationfab_close);
						mActionButtonVerse.startAnimation(
								animationfab_close);
						mActionButtonVersen.startAnimation(
								animationfab_close);
						mActionButtonChapter.startAnimation(
								animationfab_close);
						mActionButtonChaptern.startAnimation(
								animationfab_close);
						mActionButtonVerse.setClickable(false);
						mActionButtonVersen.setClickable(
								false);
						mActionButtonChapter.setClickable(false);
						mActionButtonChaptern.setClickable(
								false);
						mActionButtonSettings.setClickable(
								false);
						mActionButtonSettingsn.setClickable(false);
						mActionButtonPlaylist.setClickable(
								false);
						mActionButtonPlaylistn.setClickable(
								false);
					}


				} catch (Exception e)
				{
					e.printStackTrace();
				}

			}
		});

		mActionButtonVerse.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				try
				{
					if (animationvisibleCheck == true)
					{

						animationvisibleCheck = false;
						mActionButtonSettings.startAnimation(animationfab_close);
						mActionButtonSettingsn.startAnimation(animationfab_close);

						mActionButtonPlaylist.startAnimation(animationfab_close);
						mActionButtonPlaylistn.startAnimation(animationfab_close);
						mActionButtonVerse.startAnimation(animationfab_close);
						mActionButtonVersen.startAnimation(animationfab_close);
						mActionButtonChapter.startAnimation(animationfab_close);
						mActionButtonChaptern.startAnimation(animationfab_close);
						mActionButtonVerse.setClickable(false);
						mActionButtonVersen.setClickable(false);
						mActionButtonChapter.setClickable(false);
						mActionButtonChaptern.setClickable(false);
						mActionButtonSettings.setClickable(false);
						mActionButtonSettingsn.setClickable(false);
						mActionButtonPlaylist.setClickable(false);
						mActionButtonPlaylistn.setClickable(false);
					}

					// menushareUsage reads the adapter's selected ids, so it must run before
					// removeSelection clears them.
					menushareUsage();
					m_adapter.removeSelection();
					m_adapter.notifyDataSetChanged();
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});

		mActionButtonChapter.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				try
				{

					// strBook and strChapter hold the numbers of the loaded book and chapter. If
					// either fails to parse, the exception is caught below.
					if (strBook != null)
					{
						int BookNo = Integer.parseInt(strBook);
						if (BookNo < 1)
						{
							return;
						}
						int chapter = Integer.parseInt(strChapter);
						// Adds the current book and chapter as a playlist entry through
						// db.addplaylist.
						db.addplaylist(String.valueOf(BookNo), chapter, 1, 1);
					} else
					{
						Toast.makeText(getApplicationContext(),"Please Select The Book",Toast.LENGTH_SHORT).show();
					}
					m_adapter.removeSelection();
					m_adapter.notifyDataSetChanged();
					if (animationvisibleCheck == true)
					{

						animationvisibleCheck = false;
						mActionButtonSettings.startAnimation(
								animationfab_close);
						mActionButtonSettingsn.startAnimation(animationfab_close);
						mActionButtonPlaylist.startAnimation(
								animationfab_close);
						mActionButtonPlaylistn.startAnimation(
								animationfab_close);
						mActionButtonVerse.startAnimation(
								animationfab_close);
						mActionButtonVersen.startAnimation(
								animationfab_close);
						mActionButtonChapter.startAnimation(
								animationfab_close);
						mActionButtonChaptern.startAnimation(
								animationfab_close);
						mActionButtonVerse.setClickable(false);
						mActionButtonVersen.setClickable(
								false);
						mActionButtonChapter.setClickable(false);
						mActionButtonChaptern.setClickable(
								false);
						mActionButtonSettings.setClickable(
								false);
						mActionButtonSettingsn.setClickable(false);
						mActionButtonPlaylist.setClickable(
								false);
						mActionButtonPlaylistn.setClickable(
								false);
					}

				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});

	}
	
	/**
	 * Shows the help overlay. Unchecking play_pause first runs that toggle's listener, which stops
	 * speech.
	 */
	public void enableHelp()
	{
		try
		{
			play_pause.setChecked(false);
			share_show = AnimationUtils.loadAnimation(this, R.anim.popup_open);
			helpLayout.setVisibility(View.VISIBLE);
			helpLayout.startAnimation(share_show);
			helpcontent.setText(R.string.audio_help);
			helpcontent.setTypeface(MiddlewareInterface.tf_MyriadPro);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void currentPlayingAudio()
	{
		if(audioPlaying)
		{
			String[] arrBooks = getResources().getStringArray(R.array.Book);
		}
	}

	/**
	 * Callback for AudioBibleAdapter.IMethodCaller: reattaches m_adapter to the list so its rows
	 * rebind. It does nothing before a chapter has loaded, when either reference is null.
	 */
	@Override
	public void setData()
	{
		try
		{
			if (listview != null && m_adapter != null)
			{
				listview.setAdapter(m_adapter);
				m_adapter.notifyDataSetChanged();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Loads the chapter list for a book position and installs the chapter spinner listener, which
	 * in turn loads verses. It is called from the book spinner listener with the selected
	 * position.
	 */
	private void showChapter(int lIntGetBook)
	{
		try 
		{
			// When condition came from the intent, the book is pinned to bookpos. Otherwise
			// position 0, the placeholder, is redirected to book 1, and that selection fires the
			// book listener again with 1.
			if (condition)
			{
				spinner_book.setSelection(bookpos);
				lIntGetBook = bookpos;
			} else
			{
				if (lIntGetBook == 0)
				{
					spinner_book.setSelection(1);
				}
			}
			lIntBook = lIntGetBook;
			// The cursor's row count is taken as the chapter count. Labels are built from the
			// chapter_english string and the number, so 50 rows give labels 1 to 50 at positions 0
			// to 49.
			Cursor getBibleind = db.getChapter(lIntGetBook);
			String strChapterValue = getString(R.string.chapter_english);
			
			// ls is refilled in place; play_next reads its size as the chapter count.
			ls.clear();
			for (int i = 1; i <= getBibleind.getCount(); i++)
			{
				ls.add(strChapterValue + " " + i);
			}
			
			Context context = getSupportActionBar().getThemedContext();
			SpinnerAdapter adapter = new SpinnerAdapter(
					context, com.facebook.R.layout.support_simple_spinner_dropdown_item, android.R.id.text1, ls);
			adapter.setDropDownViewResource(com.facebook.R.layout.support_simple_spinner_dropdown_item);
			spinner_chapter.setAdapter(adapter);
			spinner_chapter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View view, int lIntChapter, long l) {
					try
					{
						// The spinner position is 0-based; showVerse adds 1 to get the chapter
						// number.
						showVerse(lIntBook, lIntChapter, -1);
					} 
					catch (Exception e)
					{
						e.printStackTrace();
					}
					try
					{
						if (!audioPlaying)
						{
							playfrom = 0;
							speak_Verse_settings();
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					try {
						if (animationvisibleCheck == true) {

							animationvisibleCheck = false;
							mActionButtonSettings.startAnimation(
									animationfab_close);
							mActionButtonSettingsn.startAnimation(animationfab_close);
							mActionButtonPlaylist.startAnimation(
									animationfab_close);
							mActionButtonPlaylistn.startAnimation(
									animationfab_close);
							mActionButtonVerse.startAnimation(
									animationfab_close);
							mActionButtonVersen.startAnimation(
									animationfab_close);
							mActionButtonChapter.startAnimation(
									animationfab_close);
							mActionButtonChaptern.startAnimation(
									animationfab_close);
							mActionButtonVerse.setClickable(false);
							mActionButtonVersen.setClickable(
									false);
							mActionButtonChapter.setClickable(false);
							mActionButtonChaptern.setClickable(
									false);
							mActionButtonSettings.setClickable(
									false);
							mActionButtonSettingsn.setClickable(false);
							mActionButtonPlaylist.setClickable(
									false);
							mActionButtonPlaylistn.setClickable(
									false);
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView)
			{

			}

		});

			// chapterpos comes from the intent and is applied whatever condition holds.
			if (condition) {
				spinner_chapter.setSelection(chapterpos);
			} else
			{
				spinner_chapter.setSelection(chapterpos);
			}
		} 
		catch (Exception e) 
		{ 
		}
	}

	/**
	 * Builds the verse spinner for a book and a 0-based chapter, then loads the chapter text
	 * through currentSpeakingChapter. Every call in this class passes -1 for lIntVStart.
	 */
	private void showVerse(int lIntGetBook, int lIntChapter, int lIntVStart)
	{
		try {

			// Only the row count of this cursor is used, one label per verse. It is kept in
			// gcursor, which onDestroy closes.
			Cursor getBibleind = db.getBible(lIntGetBook, lIntChapter + 1, lIntVStart);
			List<String> list = new Vector<String>();
			// Position 0 is the placeholder "Verse", so the label for verse n sits at position n.
			list.add("Verse");
			getcurrent_book = lIntGetBook;
			getcurrent_chapter = lIntChapter + 1;

			gcursor=getBibleind;
			// loop to show verse number in verse spinner
			for (int i = 1; i <= getBibleind.getCount(); i++)
			{
				list.add(" " + i);
			}
			
			Log.d("allVetrse", String.valueOf(list));

			Context context = getSupportActionBar().getThemedContext();

			SpinnerAdapter adapter = new SpinnerAdapter(
					context, com.facebook.R.layout.support_simple_spinner_dropdown_item, android.R.id.text1, list);
			adapter.setDropDownViewResource(com.facebook.R.layout.support_simple_spinner_dropdown_item);
			spinner_verse.setAdapter(adapter);
			spinner_verse.setSelection(lIntVStart);
			// getcurrent_chapter is already 1-based here, so it is passed as the chapter number
			// directly.
			currentSpeakingChapter(getcurrent_book, getcurrent_chapter, -1);


			spinner_verse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
				try
				{
					m_adapter.removeSelectionbg();
				m_adapter.highlightposition(position-1);
					listview.smoothScrollToPosition(position-1);
					listview.setSelection(position-1);
				}catch (Exception e){}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});
		} catch (Exception e)
		{
		}
	}

	// adds the selected verses to a playlist
	public void menushareUsage()
	{
		try
		{
			// getSelectedIds is keyed by list row. For rows 2, 5 and 7 the keys are joined in
			// reverse as "7~5~2~", and listsorting turns that back into [2, 5, 7].
			SparseBooleanArray selected = m_adapter
					.getSelectedIds();// Captures all selected ids with a loop
			String all = "";
			int[] AllSelectedVales = null;
			for (int i = (selected.size() - 1); i >= 0; i--)
			{
				all = all + selected.keyAt(i) + "~";
			}

			// With nothing selected, the string stays empty and the array stays null; the loop
			// below then runs zero times because selected.size() is 0.
			if(!all.equalsIgnoreCase(""))
				AllSelectedVales = listsorting(all);

			ArrayList<Integer> arrayList =  new ArrayList<Integer>();

			// Index i of the sorted array matches the i-th key of the ascending sparse array, so
			// rows 2, 5 and 7 become verse numbers 3, 6 and 8. addPlaylist always receives the
			// same list object, so the handler it installs last sees every selected verse.
			for (int i=0; i<selected.size(); i++)
			{
				if (selected.valueAt(i))
				{
					int positions = AllSelectedVales[i];
					arrayList.add(positions+1);
					addPlaylist(arrayList, 3);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
// sorts the selected list ids
	public int[] listsorting(String all)
	{
		// split drops the trailing empty string, so "7~5~2~" yields three parts. An empty input
		// yields one empty part and parseInt throws, which is why the caller skips that case.
		String[] sListSelected = all.split("~");
		int[] listselected = new int[sListSelected.length];
		for (int i = 0; i < sListSelected.length; i++)
		{
			listselected[i] = Integer.parseInt(sListSelected[i]);
		}
		// Bubble sort into ascending order: each pass moves the largest remaining value to the
		// end, so [7, 5, 2] becomes [5, 2, 7] and then [2, 5, 7].
		for (int i = 0; i < listselected.length; i++)
		{
			for (int j = 1; j < (listselected.length - i); j++)
			{
				if (listselected[j - 1] > listselected[j])
				{
					int temp = listselected[j - 1];
					listselected[j - 1] = listselected[j];
					listselected[j] = temp;
				}
			}
		}
		return listselected;
	}
    // it is used to access the playlist values
	private void addPlaylist(final ArrayList<Integer> pos, int flag)
	{
		// The panel is made modal by hand: the controls behind it are disabled here and enabled
		// again by its cancel button, by picking a playlist, or by back.
		spinner_book.setEnabled(false);
		spinner_chapter.setEnabled(false);
		spinner_verse.setEnabled(false);
		listview.setEnabled(false);
		back_arrow.setEnabled(false);
		dashboard_img.setEnabled(false);
		play.setEnabled(false);
		menuitem.setEnabled(false);

		inflatedaddplaylistt.setVisibility(View.VISIBLE);
		inflatedaddplaylistt.startAnimation(share_show);

		listAddplay = (ListView) inflatedaddplaylistt
				.findViewById(R.id.listplay);
		RelativeLayout newPlay_Rel = (RelativeLayout) inflatedaddplaylistt
				.findViewById(R.id.newplaylist);
		ImageView newPlay_img = (ImageView) inflatedaddplaylistt
				.findViewById(R.id.newplaylist1);
		
		
		// Verses are added from the current book number, with 0 (the placeholder) raised to 1, and
		// from the 0-based chapter position, to which 1 is added wherever it is used. Both are
		// captured here, when the panel opens.
		spinner_bookpos = AudioBibleActivity.getcurrent_book;
		if (spinner_bookpos < 1)
		{
			spinner_bookpos = spinner_bookpos + 1;
		}
		spinner_chapterpos = this.spinner_chapter.getSelectedItemPosition();
		Button btn_cancelPlay = (Button) inflatedaddplaylistt
				.findViewById(R.id.cancelPLay);

		btn_cancelPlay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				spinner_book.setEnabled(true);
				spinner_chapter.setEnabled(true);
				spinner_verse.setEnabled(true);
				listview.setEnabled(true);
				back_arrow.setEnabled(true);
				dashboard_img.setEnabled(true);
				inflatedaddplaylistt.setVisibility(View.GONE);
				inflatedaddplaylistt.startAnimation(share_hide);
				play.setEnabled(true);
				menuitem.setEnabled(true);
			}
		});
		// Hides the panel while the name dialog is up. Both dialog buttons bring the panel back,
		// and the controls stay disabled throughout.
		newPlay_Rel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				inflatedaddplaylistt.setVisibility(View.GONE);
				inflatedaddplaylistt.startAnimation(share_hide);
				spinner_book.setEnabled(false);
				spinner_chapter.setEnabled(false);
				spinner_verse.setEnabled(false);
				listview.setEnabled(false);
				back_arrow.setEnabled(false);
				dashboard_img.setEnabled(false);
				play.setEnabled(false);
				menuitem.setEnabled(false);
				try
				{
					AlertDialog.Builder alert = new AlertDialog.Builder(
							AudioBibleActivity.this);
					alert.setTitle("Create Playlist");
					alert.setMessage("Enter Playlist name");
					final EditText input = new EditText(AudioBibleActivity.this);
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.MATCH_PARENT);
					input.setLayoutParams(lp);
					alert.setView(input);
					alert.setPositiveButton("Create", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							// An empty name only shows a toast. saveName is still called, but it
							// ignores names shorter than two characters, so "" and one-letter
							// names create nothing.
							String ed_str = input.getText().toString().trim();
							if (ed_str == null || ed_str.length() == 0)
							{
								Toast.makeText(getApplicationContext(),"Name Empty",Toast.LENGTH_LONG).show();
							}
							saveName(getApplicationContext(), ed_str);
							input.getText().clear();
							List<String> getplaylistdetail = db.getplaylist();
							String[] some_array = getplaylistdetail.toArray(new String[getplaylistdetail.size()]);
							listview.setAdapter(m_adapter);
							// The panel's list is rebuilt from db.getStatusName and the ids from
							// db.getStatusId, so the new playlist can be picked at once.
							List<String> getStatusDetail = db.getStatusName();
							String[] statusNameArray = getStatusDetail
									.toArray(new String[getStatusDetail.size()]);
							AudioPlaylistAdapter statusAdapter = new AudioPlaylistAdapter(AudioBibleActivity.this, statusNameArray);
							listAddplay.setAdapter(statusAdapter);
							getId = db.getStatusId();
							
							dialog.cancel();
							inflatedaddplaylistt.setVisibility(View.VISIBLE);
							inflatedaddplaylistt.startAnimation(share_show);
						}
					});
					alert.setNegativeButton("cancel", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.cancel();
							inflatedaddplaylistt.setVisibility(View.VISIBLE);
							inflatedaddplaylistt.startAnimation(share_show);
						}
					});
					alert.show();
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});

		// Names and ids come from two separate queries, and a clicked row index is used directly
		// on getId, so both queries must list the playlists in the same order.
		List<String> getStatusDetail = db.getStatusName();
		String[] statusNameArray = getStatusDetail.toArray(new String[getStatusDetail.size()]);
		AudioPlaylistAdapter statusAdapter = new AudioPlaylistAdapter(this, statusNameArray);
		listAddplay.setAdapter(statusAdapter);
		getId = db.getStatusId();
		idList = new String[getId.size()];
		idList = getId.toArray(idList);
		listAddplay.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int playposition, long arg3)
			{
				String playlist_name = "";

				for (int i = 0; i < pos.size(); i++)
				{
					Cursor getBibleind = db.getBible(spinner_bookpos, spinner_chapterpos + 1, pos.get(i));
					ArrayList<String> verseList = new ArrayList<String>();
					String playId = null;
					try
					{
						if (getBibleind.moveToFirst())
						{
							do
							{
								playId = getId.get(playposition);
								// verse text from the database
								String verseText = getBibleind.getString(getBibleind.getColumnIndex("TB"));
								verseText = verseText.replace("<br>", "");
							} while (getBibleind.moveToNext());
						}

						// add verse based on position into playlist
						if (playId.length() != 0)
						{
							playlist_name = db.addVerseToPlay(playId, spinner_bookpos, spinner_chapterpos + 1, pos.get(i));
						}
					} catch (Exception e)
					{
					}
					
				}
				// show the result of adding into the playlist
				Toast.makeText(AudioBibleActivity.this, playlist_name, Toast.LENGTH_LONG).show();
				
				inflatedaddplaylistt.setVisibility(View.GONE);
				inflatedaddplaylistt.startAnimation(share_hide);
				spinner_book.setEnabled(true);
				spinner_chapter.setEnabled(true);
				spinner_verse.setEnabled(true);
				listview.setEnabled(true);
				back_arrow.setEnabled(true);
				dashboard_img.setEnabled(true);
				play.setEnabled(true);
				menuitem.setEnabled(true);
			}

			
		});

		// The cancel button on the separate name layout returns to the playlist panel. This wiring
		// is set again on every call.
		Button btn_cancel = (Button) inflatedcreateplaynamelayout.findViewById(R.id.txt_cancels);
		btn_cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				inflatedcreateplaynamelayout.setVisibility(View.GONE);
				inflatedcreateplaynamelayout.startAnimation(share_hide);
				inflatedaddplaylistt.setVisibility(View.VISIBLE);
				inflatedaddplaylistt.startAnimation(share_show);
			}
		});
	}
// to save name
	private void saveName(Context applicationContext, String ed_str)
	{
		try
		{
			if (ed_str.length() > 1)
			{
				long db_result = db.addplaylist(ed_str, 3,2,0);
				if (db_result >= 0)
				{
					Toast.makeText(getApplicationContext(),"Created New Play List",Toast.LENGTH_LONG).show();
				}
				else
				{
					Toast.makeText(getApplicationContext(),"No New Play List Created",Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception e) {}
	}

	/**
	 * Loads a chapter's verse texts into a new AudioBibleAdapter and attaches the list's tap and
	 * long-press handlers; Ichapter is the 1-based chapter number. Book index 0, the placeholder,
	 * returns before strBook is set.
	 */
	private void currentSpeakingChapter(int Ibook, int Ichapter, int Iverse) 
	{
		if (Ibook<1) {
			return;
		}
		try
		{
			 strBook = String.valueOf(Ibook);
			 strChapter = String.valueOf(Ichapter);
			// A verse of 0 or less is normalised to -1, the value the callers in this class pass.
			if (Iverse<= 0)
				Iverse = -1;

			if (Ibook != -1 && Ichapter != -1)
			{
				Cursor getBibleind = db.getBible(Ibook, Ichapter, Iverse);
				getcurrent_book = Ibook;
				getcurrent_chapter = Ichapter;
				getcurrent_verse = Iverse;
				verseList = new ArrayList<String>();
				if (getBibleind.moveToFirst()) 
				{
					do 
					{
						String verseText = getBibleind.getString(getBibleind.getColumnIndex("TB"));
						// Line-break tags in the TB column are removed so they are neither shown
						// nor spoken.
						verseText = verseText.replace("<br>", "");
						verseList.add(verseText);
					} while (getBibleind.moveToNext());
				}
				gcursor=getBibleind;
				// A new adapter is built for each chapter, which drops any selection made in the
				// previous chapter.
				m_adapter = new AudioBibleAdapter(this,"",verseList,1,1);
				listview.setAdapter(m_adapter);
				listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
				{
					// A long press toggles a verse in the multi-selection. The floating menu opens
					// on the first selection and closes when the last one is cleared, and
					// animationvisibleCheck prevents a second open animation.
					public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
					{
						contposition = position;
						m_adapter.toggleSelection(position, 1);
						m_adapter.notifyDataSetChanged();
						if (m_adapter.getSelectionCount() != 0)
						{
							if (animationvisibleCheck == false)
							{
								mActionButtonSettings.startAnimation(
										animationfab_open);
								mActionButtonSettingsn.startAnimation(animationfab_open);
								mActionButtonPlaylist.startAnimation(
										animationfab_open);
								mActionButtonPlaylistn.startAnimation(
										animationfab_open);
								mActionButtonVerse.startAnimation(
										animationfab_open);
								mActionButtonVersen.startAnimation(
										animationfab_open);
								mActionButtonChapter.startAnimation(
										animationfab_open);
								mActionButtonChaptern.startAnimation(
										animationfab_open);
								mActionButtonVerse.setClickable(true);
								mActionButtonVersen.setClickable(
										true);
								mActionButtonChapter.setClickable(true);
								mActionButtonChaptern.setClickable(
										true);
								mActionButtonSettings.setClickable(
										true);
								mActionButtonSettingsn.setClickable(true);
								mActionButtonPlaylist.setClickable(
										true);
								mActionButtonPlaylistn.setClickable(
										true);
								animationvisibleCheck = true;
							}
						}
						else
						{
							animationvisibleCheck = false;
							mActionButtonSettings.startAnimation(
									animationfab_close);
							mActionButtonSettingsn.startAnimation(animationfab_close);

							mActionButtonPlaylist.startAnimation(
									animationfab_close);
							mActionButtonPlaylistn.startAnimation(
									animationfab_close);
							mActionButtonVerse.startAnimation(
									animationfab_close);
							mActionButtonVersen.startAnimation(
									animationfab_close);
							mActionButtonChapter.startAnimation(
									animationfab_close);
							mActionButtonChaptern.startAnimation(
									animationfab_close);
							mActionButtonVerse.setClickable(false);
							mActionButtonVersen.setClickable(
									false);
							mActionButtonChapter.setClickable(false);
							mActionButtonChaptern.setClickable(
									false);
							mActionButtonSettings.setClickable(
									false);
							mActionButtonSettingsn.setClickable(false);
							mActionButtonPlaylist.setClickable(
									false);
							mActionButtonPlaylistn.setClickable(
									false);

						}
						return true;
					}
				});
				listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
				{

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
					{
						try {
							if (m_adapter.getSelectionCount() == 0)
							{
								m_adapter.toggleSelection(position, 1);
								m_adapter.notifyDataSetChanged();
								// playfrom is the row index, so tapping row 4 reads from the fifth
								// verse on.
								playfrom=position;
								speak_Verse_settings();

							}
							else if (m_adapter.getSelectionCount() == 1) {

								m_adapter.removeSelection();
								m_adapter.notifyDataSetChanged();
								if (tts.isSpeaking())
								{
									if (position == playfrom) {
										play_pause.setChecked(false);
										tts.stop();
									}
									else
									{
										m_adapter.toggleSelection(position, 1);
										m_adapter.notifyDataSetChanged();
										playfrom = position;
										speak_Verse_settings();
									}
								}
							}
						}

						catch (Exception e)
						{
							e.printStackTrace();
						}

					}
				});



			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Runs on every resume and when the pitch bar calls it directly. It refreshes the notification
	 * if speech is running and collapses an open floating menu; the selection is cleared and the
	 * number-strip colour reapplied only when the menu was open.
	 */
	@Override
	public void onResume() 
	{
		super.onResume();
		try {
			if (tts.isSpeaking()) {
				NotificationCall();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try {
			if (animationvisibleCheck == true)
			{
				animationvisibleCheck = false;
				mActionButtonSettings.startAnimation(
						animationfab_close);
				mActionButtonSettingsn.startAnimation(animationfab_close);

				mActionButtonPlaylist.startAnimation(
						animationfab_close);
				mActionButtonPlaylistn.startAnimation(
						animationfab_close);
				mActionButtonVerse.startAnimation(
						animationfab_close);
				mActionButtonVersen.startAnimation(
						animationfab_close);
				mActionButtonChapter.startAnimation(
						animationfab_close);
				mActionButtonChaptern.startAnimation(
						animationfab_close);
				mActionButtonVerse.setClickable(false);
				mActionButtonVersen.setClickable(
						false);
				mActionButtonChapter.setClickable(false);
				mActionButtonChaptern.setClickable(
						false);
				mActionButtonSettings.setClickable(
						false);
				mActionButtonSettingsn.setClickable(false);
				mActionButtonPlaylist.setClickable(
						false);
				mActionButtonPlaylistn.setClickable(
						false);
				m_adapter.removeSelection();

				if (MiddlewareInterface.Font_color == 0)
				{
					linear_number.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
				}
				else if (MiddlewareInterface.Font_color == 1)
				{
					linear_number.setBackgroundColor(ContextCompat.getColor(this,R.color.black));
				}
				else
				{
					linear_number.setBackgroundColor(ContextCompat.getColor(this,R.color.default_bg));
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Releases the cursor and the database, then stops the engine, cancels the timer and shuts the
	 * engine down. tts is static, so a later instance relies on its own onCreate creating a fresh
	 * engine.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (gcursor != null)
		{
			gcursor.close();
		}
		if (db != null)
		{
			db.close();
		}
		if (tts != null)
		{
			try
			{
				tts.stop();
				if (timing != null)
				{
					timing.cancel();
					timing = null;
				}
				tts.shutdown();
				if (notificationManager != null)
				{
					notificationManager.cancelAll();
				}
				if (notification != null)
				{
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
				}
			} catch (Exception e)
			{
			}
		}
	}
    
 // text to speech initial

	@Override
	public void onInit(int status) 
	{
		try
		{
			if (status == TextToSpeech.SUCCESS)
			{
				tts.setOnUtteranceCompletedListener(this);
				check_ttsComplete=status;
				int result = tts.setLanguage(Locale.getDefault());
				if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
				{
					Log.e("TTS", "Language is not supported");
				}
			}
			else
			{
				Log.e("TTS", "Initilization Failed");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Reads the whole current chapter and starts the timer that moves on to the next chapter; it
	 * is used by the playpause toggle and by Updater. Rate and pitch are applied to the engine
	 * here.
	 */
	public void speak_Verse() 
	{
		try
		{
			tts.setPitch((float) pitch);
			Log.d("pitch",pitch+"");
			tts.setSpeechRate((float) speechRate);
			speak = new HashMap<String, String>();
			if (tts.isSpeaking())
			{
				tts.stop();
			}
			
			// Unchecking play_pause runs its listener, which stops speech and clears audioPlaying,
			// so audioPlaying must be set to true only after this line.
			play_pause.setChecked(false);
			audioPlaying = true;
			// getCurrent_Chapter writes into speak, so speak must be created before this call, as
			// above.
			StringBuilder verseString = getCurrent_Chapter(getcurrent_book,getcurrent_chapter,getcurrent_verse);
			StringTokenizer st = new StringTokenizer(verseString.toString(),"~");
			
			// Each verse is queued as its own utterance with QUEUE_ADD, so they play one after
			// another in order. StringTokenizer skips empty tokens, so an empty verse adds
			// nothing.
			while(st.hasMoreTokens())
			{
				String strTempVerse = st.nextToken();
				tts.speak(strTempVerse,  TextToSpeech.QUEUE_ADD, null);
			}
			
			if (timing != null)
			{
				timing.cancel();
				timing = null;
			}

			// checks every 20 seconds whether the chapter has finished
			timing = new Timer();
			// Updater first runs 20000 ms after the start and then every 20000 ms, so the next
			// chapter begins up to 20 seconds after the current one ends.
			timing.schedule(
					new Updater(this, play,
							"Repeat"), 20000, 20000);
			String completedStatus =	  TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED.toUpperCase();
			NotificationCall();
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * NotificationChannel exists only from API level 26, so any caller must check the SDK version
	 * first.
	 */
	void makeNotificationChannel(String id, String name, int importance)
	{
		NotificationChannel channel = new NotificationChannel(id, name, importance);
		channel.setShowBadge(true);
		NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.createNotificationChannel(channel);
	}

	private void NotificationCall()
	{
	}

	private void NotificationCancel()
	{
	}

	@Override
	public void onUtteranceCompleted(String arg0) {
	}

	/**
	 * Timer task that advances the reading one chapter at a time. The timer runs it on its own
	 * thread, so the check is posted to the UI thread through the toggle view before any spinner
	 * or engine call.
	 */
	private class Updater extends TimerTask
	{
		private final ToggleButton subject;

		/**
		 * Only the toggle is kept; it is the view whose post reaches the UI thread.
		 */
		public Updater(Context context, ToggleButton subject, String itemValue)
		{
			this.subject = subject;
		}

		// when speech has finished, moves on to the next chapter
		public void run()
		{
			subject.post(new Runnable() {
				public void run()
				{
					try
					{
						// While the engine is still speaking, a tick does nothing. Once it is idle
						// and another chapter exists, the spinner moves on and speak_Verse reads
						// the new chapter, replacing this timer with a new one; for example,
						// chapter 7 at position 6 leads to position 7 and chapter 8. On the last
						// chapter, playback is marked finished and the timer is cancelled.
						if (!tts.isSpeaking()) {

							if (spinner_chapter.getSelectedItemPosition() + 1 < spinner_chapter.getCount())
							{
								spinner_chapter.setSelection(spinner_chapter.getSelectedItemPosition()+1);

								// getcurrent_chapter is incremented here so speak_Verse reads the
								// new chapter without waiting for the spinner listener. When that
								// listener runs it sets the same chapter number, and because
								// audioPlaying is true it starts no second read.
								getcurrent_chapter++;
								speak_Verse();
							}
							else
							{
								audioPlaying = false;
								if (timing != null)
								{
									timing.cancel();
									timing = null;
								}
							}

						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});
		}
	}

	public static PendingIntent getDismissIntent(int notificationId, Context context)
	{
		return null;
	}

	/**
	 * Starts playback from verse index playfrom (0-based) of the current chapter, used by the
	 * audio bar and by tapping a verse. While play_pause is unchecked, checking it runs its
	 * listener, which calls this method again; that call does the speaking.
	 */
	public void speak_Verse_settings()
	{
		try
		{
			tts.setPitch((float) pitch);
			Log.d("pitch",pitch+"");
			tts.setSpeechRate((float) speechRate);
			speak = new HashMap<String, String>();
			// A running read is stopped and the toggle unchecked, so the check below then restarts
			// reading from playfrom.
			if (tts.isSpeaking())
			{
				tts.stop();
				play_pause.setChecked(false);
				NotificationCancel();
			}
			if (!play_pause.isChecked())
			{
				play_pause.setChecked(true);
				return;
			}
			NotificationCall();
			// Unlike speak_Verse, this queues only from verse playfrom onward and does not set
			// audioPlaying.
			StringBuilder verseString = getsequenceCurrent_Chapter(getcurrent_book,getcurrent_chapter,getcurrent_verse);
			StringTokenizer st = new StringTokenizer(verseString.toString(),"~");
			while(st.hasMoreTokens())
			{
				String strTempVerse = st.nextToken();
				tts.speak(strTempVerse,  TextToSpeech.QUEUE_ADD, null);
			}
			// Any chapter timer is cancelled and none is started, so a read begun here stops at
			// the end of the chapter instead of moving on.
			if (timing != null)
			{
				timing.cancel();
				timing = null;
			}
			String completedStatus =	  TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED.toUpperCase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles request code 0, a voice-data check. When the data passes, an engine is created if
	 * none exists; otherwise the platform's installer for speech data is opened.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) {
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				if (tts == null) {
					tts = new TextToSpeech(AudioBibleActivity.this,	AudioBibleActivity.this);
				}
			} else {
				Intent installIntent = new Intent();
				installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installIntent);
			}
		}
	}

	/**
	 * Reads every row the query returns and joins the verse texts, each followed by "~", while
	 * also storing index-to-text pairs in speak, which the caller must already have created. If a
	 * row fails to read, the loop ends early and the texts gathered so far are still returned.
	 */
	private StringBuilder getCurrent_Chapter(int getcurrent_book, int getcurrent_chapter,int getcurrent_verse) 
	{
		Cursor getBibleind = db.getBible(getcurrent_book, getcurrent_chapter,getcurrent_verse);

		currentVerse_speak = new ArrayList<String>();
		try 
		{
			if (getBibleind.moveToFirst()) 
			{
				do 
				{
					String verseText = getBibleind.getString(getBibleind.getColumnIndex("TB"));
					verseText = verseText.replace("<br>", "");
					
					currentVerse_speak.add(verseText);
					
				}
				while (getBibleind.moveToNext());
			}
		} catch (Exception e) {
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < currentVerse_speak.size(); i++) {
			sb.append(currentVerse_speak.get(i) + "~");
			speak.put(String.valueOf(i), currentVerse_speak.get(i));
		}
		Log.d("Verse", sb.toString());
		return sb;
	}


	/**
	 * Reads like getCurrent_Chapter, but always closes the cursor and starts at playfrom. With 10
	 * verses and playfrom 3, indices 3 to 9 (verses 4 to 10) are joined and keyed "3" to "9". A
	 * playfrom at or beyond the verse count gives an empty string, so nothing is queued; an outer
	 * failure returns null.
	 */
	private StringBuilder getsequenceCurrent_Chapter(int getcurrent_book, int getcurrent_chapter,int getcurrent_verse)
	{
		try
		{
			Cursor getBibleind = db.getBible(getcurrent_book,
					getcurrent_chapter, getcurrent_verse);

			currentVerse_speak = new ArrayList<String>();
			try {
				if (getBibleind.moveToFirst()) {
					do {
						String verseText = getBibleind.getString(getBibleind
								.getColumnIndex("TB"));
						verseText = verseText.replace("<br>", "");
						currentVerse_speak.add(verseText);
						
					} while (getBibleind.moveToNext());
				}
			}

			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				if (getBibleind != null) {
					getBibleind.close();
				}
			}
			// queue from the verse chosen to play from
			StringBuilder sb = new StringBuilder();
			for (int i = playfrom; i < currentVerse_speak.size(); i++) {
				sb.append(currentVerse_speak.get(i) + "~");
				speak.put(String.valueOf(i), currentVerse_speak.get(i));
			}
			Log.d("Verse", sb.toString());
			return sb;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Back closes one layer at a time, in this order: the settings panel, then the add-to-playlist
	 * panel, then the floating menu with its selection. Only when none of them is open does it
	 * leave the screen.
	 */
	@Override
	public void onBackPressed()
	{
			if (inflatepitch.getVisibility() == View.VISIBLE)
			{
				spinner_book.setEnabled(true);
				spinner_chapter.setEnabled(true);
				spinner_verse.setEnabled(true);
				listview.setEnabled(true);
				back_arrow.setEnabled(true);
				dashboard_img.setEnabled(true);
				inflatepitch.setVisibility(View.GONE);
				inflatepitch.startAnimation(share_hide);
				play.setEnabled(true);
				menuitem.setEnabled(true);
			}else if (inflatedaddplaylistt.getVisibility() == View.VISIBLE)
			{
				spinner_book.setEnabled(true);
				spinner_chapter.setEnabled(true);
				spinner_verse.setEnabled(true);
				listview.setEnabled(true);
				back_arrow.setEnabled(true);
				dashboard_img.setEnabled(true);
				play.setEnabled(true);
				menuitem.setEnabled(true);
				inflatedaddplaylistt.setVisibility(View.GONE);
				inflatedaddplaylistt.startAnimation(share_hide);
				play.setEnabled(true);
				menuitem.setEnabled(true);
			}else if (animationvisibleCheck == true)
			{
				m_adapter.removeSelection();
				animationvisibleCheck = false;
				mActionButtonSettings.startAnimation(animationfab_close);
				mActionButtonSettingsn.startAnimation(animationfab_close);
				mActionButtonPlaylist.startAnimation(
						animationfab_close);
				mActionButtonPlaylistn.startAnimation(
						animationfab_close);
				mActionButtonVerse.startAnimation(animationfab_close);
				mActionButtonVersen.startAnimation(animationfab_close);
				mActionButtonChapter.startAnimation(animationfab_close);
				mActionButtonChaptern.startAnimation(animationfab_close);
				mActionButtonVerse.setClickable(false);
				mActionButtonVersen.setClickable(false);
				mActionButtonChapter.setClickable(false);
				mActionButtonChaptern.setClickable(false);
				mActionButtonSettings.setClickable(false);
				mActionButtonSettingsn.setClickable(false);
				mActionButtonPlaylist.setClickable(false);
				mActionButtonPlaylistn.setClickable(
						false);
			}
			else if (tts != null)
			{
				try
				{
					// super.onBackPressed finishes the activity first. The engine is then stopped
					// and shut down here, before onDestroy runs, and the timer and notifications
					// are cleared.
					super.onBackPressed();
					tts.stop();
					play_pause.setChecked(false);
					if (timing != null)
					{
						timing.cancel();
						timing = null;
					}
					if (notification != null)
					{
						notification.flags |= Notification.FLAG_AUTO_CANCEL;
					}
					if (tts != null) tts.shutdown();
					play_pause.setChecked(false);

					if (notificationManager != null)
					{
						notificationManager.cancelAll();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else
			{

				super.onBackPressed();
				finish();
			}
	}
}

/*
 * Shows the result screen after a quiz level: it reads the score, level, user name and answer
 * lists from the launching Intent, shows "score/10", and records progress in the default
 * SharedPreferences. A banner ad is loaded into linear_ad, and a perfect score covers the screen
 * with a falling-flower overlay and a looping GIF until the user taps it or presses back. The
 * buttons replay the level, open statistics or the answer review, advance to the next level, or
 * finish. Replay and next level both build a new GamePlay, store it on the BibleApplication and
 * start QuestionActivity. Level progress lives in static fields of QuizSplashActivity and
 * MiddlewareInterface, which this class reads and changes.
 */
package com.soltanex.quiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.SQLException;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.BibleApplication;
import com.soltanex.portugusebible.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class EndGameActivity extends AppCompatActivity implements OnClickListener {
	Button playagain;
	Button next_level;
	Button statistics_btn;
	Button viewans;
	com.facebook.ads.AdView fbBannerAd;
	IMBanner bannerAdView;
	AdView adviews;
	LinearLayout linearad;
	Button finishBtn;
	int score;
	ImageView btn1;
	String user_name;
	ArrayList<String>qs,select_ans,correct_answers,qs_num,ans;
	/**
	 * Static, so the last level shown is shared by every instance of this activity and outlives
	 * it.
	 */
	static int level;
	private AdBannerListener adBannerListener;
	/**
	 * Full-screen overlay that is added to the layout only on a perfect score; its visibility is
	 * what onBackPressed checks to decide whether back closes the overlay or the activity.
	 */
	SnowFallView mv;
	/**
	 * Holds the comma-separated per-level score string last written by save(int, int, String).
	 */
	String ScoresOfLevel;

	MiddlewareInterface AMI = MiddlewareInterface.GetInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{

		// One outer try covers the whole setup, so a missing extra or view stops the rest of the
		// setup silently instead of crashing the activity.
		try {
			super.onCreate(savedInstanceState);
			mv = new SnowFallView(this);
			setContentView(R.layout.newlayout);
			Bundle extras = getIntent().getExtras();
			score = extras.getInt("score");
			level = extras.getInt("level");
			// Saves progress first, before any views are read, so the last_level keys are written
			// even if later setup fails.
			save();
			mv.setVisibility(View.GONE);
			try {
				linearad = (LinearLayout) findViewById(R.id.linear_ad);
				// On SDK 9 and above the banner comes from Google when serviceProvider is "1" and
				// from Facebook otherwise; ad errors are swallowed so the result screen still
				// appears.
				if (Build.VERSION.SDK_INT >= 9) { if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
					MiddlewareInterface.showGoogleAd(EndGameActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
				} else {
					MiddlewareInterface.showFbAd(EndGameActivity.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
				}}
			} catch (Exception e) {
				e.printStackTrace();
			}
			ImageView backImg = (ImageView) findViewById(R.id.forum_backimg);
			ImageView dashboardImg=(ImageView) findViewById(R.id.forum_dashboard);

			backImg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

			dashboardImg.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			user_name = extras.getString("name");

			String score2 =  score + "";
			ans = (ArrayList<String>) getIntent().getSerializableExtra("ANS");
			qs = (ArrayList<String>) getIntent().getSerializableExtra("qs_list");
			select_ans = (ArrayList<String>) getIntent().getSerializableExtra("select_ans");
			correct_answers = (ArrayList<String>) getIntent().getSerializableExtra("correct_ans");
			qs_num = (ArrayList<String>) getIntent().getSerializableExtra("qs_num");


			TextView tv1 =  (TextView) findViewById(R.id.endgameResult);
			TextView tv12 =  (TextView) findViewById(R.id.level_score);
			TextView tv2 =  (TextView) findViewById(R.id.userName);
			TextView tv3 =  (TextView) findViewById(R.id.title);
			RelativeLayout tv4 =  (RelativeLayout) findViewById(R.id.score_tv_layout);
			RelativeLayout endgame_layout =  (RelativeLayout) findViewById(R.id.endgame_Rlayout);

			// When Font_color is 1 the screen switches to black backgrounds with black, white or
			// blue text.
			if(MiddlewareInterface.Font_color==1) {
				tv3.setTextColor(ContextCompat.getColor(this, R.color.bluetxt));
				tv1.setTextColor(Color.BLACK);
				endgame_layout.setBackgroundColor(Color.BLACK);
				tv4.setBackgroundColor(Color.BLACK);
				tv2.setTextColor(Color.WHITE);
				tv12.setTextColor(Color.BLACK);
			}

			tv12.setText("Level " + level);

			tv2.setText(user_name);
			// Passes the score, the level index from QuizSplashActivity and the user name, so this
			// user's per-level score list gets this level's slot updated.
			save(score,QuizSplashActivity.nIndex,user_name);
			Username_CurntLevel(QuizSplashActivity.nIndex,user_name);

			try
			{
				// The total is fixed at 10, matching the score == 10 test below for a perfect
				// round.
				tv1.setText(score2 + "/" + "10");
			}
			catch(Exception e) 
			{}

			finishBtn = (Button) findViewById(R.id.finishBtn);
			finishBtn.setOnClickListener(this);
			playagain = (Button)findViewById(R.id.playagain_btn);
			playagain.setOnClickListener(this);
			viewans = (Button)findViewById(R.id.view_ans_btn);
			viewans.setOnClickListener(this);
			next_level = (Button)findViewById(R.id.next_level);
			next_level.setOnClickListener(this);

			statistics_btn = (Button)findViewById(R.id.statistics_btn);
			statistics_btn.setOnClickListener(this);

			// Perfect score: add the overlay and the centered GIF image on top of the layout and
			// disable all five buttons, so the user must dismiss the celebration first.
			if (score==10) 
			{				
				RelativeLayout.LayoutParams rel_btn = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
				rel_btn.setMargins(25, 0, 0, 0);
				rel_btn.addRule(RelativeLayout.CENTER_IN_PARENT);
				btn1 = new ImageView(this);
				ImageButton con = new ImageButton(this);
				btn1.setBackgroundColor(android.R.color.transparent);
				btn1.setVisibility(View.VISIBLE);

				try {
					Log.v("GifAnimationDrawable", "===>One");
					// Two drawables are decoded from the same raw GIF: a one-shot one for the
					// ImageButton and a looping one that btn1 displays.
					GifAnimationDrawable firstGifAnimationDrawable = new GifAnimationDrawable(
							getResources().openRawResource(R.raw.congraz));
					firstGifAnimationDrawable.setOneShot(true);
					Log.v("GifAnimationDrawable", "===>Two");
					con.setImageDrawable(firstGifAnimationDrawable);
					Log.v("GifAnimationDrawable", "===>Three");

					GifAnimationDrawable gifAnimationDrawable = new GifAnimationDrawable(
							getResources().openRawResource(R.raw.congraz));
					gifAnimationDrawable.setOneShot(false);
					Log.v("GifAnimationDrawable", "===>Four");
					((GifAnimationDrawable) con.getDrawable()).setVisible(true,true);
					// btn1 is new here, so it has no drawable yet and always gets the looping GIF.
					if (btn1.getDrawable() == null) {
						btn1.setImageDrawable(gifAnimationDrawable);
					}
					gifAnimationDrawable.setVisible(true, true);
				} catch (IOException e) {

				}
				btn1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
				btn1.setLayoutParams(rel_btn);
				Animation  animation = AnimationUtils.loadAnimation(this, R.anim.fly_in_from_top_corner);   
				btn1.setAnimation(animation);
				animation.start();
				mv.setVisibility(View.VISIBLE);								
				mv.setBackgroundColor(ContextCompat.getColor(this, R.color.semi_transparent));
				endgame_layout.addView(mv);
				endgame_layout.addView(btn1);
				finishBtn.setEnabled(false);
				playagain.setEnabled(false);
				viewans.setEnabled(false);
				next_level.setEnabled(false);
				statistics_btn.setEnabled(false);

			}
			// Tapping the overlay hides it and the GIF and re-enables the buttons. It can only be
			// tapped after a perfect score, since that is the only time it is made visible and
			// added to the layout.
			mv.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					mv.setVisibility(View.GONE);
					btn1.setVisibility(View.GONE);			
					finishBtn.setEnabled(true);
					playagain.setEnabled(true);
					viewans.setEnabled(true);
					next_level.setEnabled(true);
					statistics_btn.setEnabled(true);

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs outside the try, so it needs the buttons to have been found above.
		if(MiddlewareInterface.Font_color==1) {
			playagain.setTextColor(Color.BLACK);
			next_level.setTextColor(Color.BLACK);
			viewans.setTextColor(Color.BLACK);
			finishBtn.setTextColor(Color.BLACK);
			statistics_btn.setTextColor(Color.BLACK);
		}
	}

	@Override
	public void onBackPressed(){
		try {
			// While the celebration overlay is showing, back only dismisses it, mirroring the
			// overlay's click handler; otherwise back closes the activity.
			if(mv.getVisibility()==View.VISIBLE){
				mv.setVisibility(View.GONE);
				btn1.setVisibility(View.GONE);	
				finishBtn.setEnabled(true);
				playagain.setEnabled(true);
				viewans.setEnabled(true);
				next_level.setEnabled(true);
				statistics_btn.setEnabled(true);	
			}else{
				super.onBackPressed();
			}
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {

			case R.id.playagain_btn:
			try
			{
				// Replays with a fresh random question set; finish() closes this screen so it is
				// not left under the new quiz.
				List<Question> questions = getQuestionSetFromDb();
				GamePlay newGame = new GamePlay();
				newGame.setQuestions(questions);
				newGame.setNumRounds(getNumQuestions());
				((BibleApplication)getApplication()).setCurrentGame(newGame);
				Intent i = new Intent(this, QuestionActivity.class);
				Bundle bundle1 = new Bundle();
				bundle1.putString("name", user_name);
				i.putExtras(bundle1);
				startActivityForResult(i, 1);
				finish();
			} catch(Exception e){
				e.printStackTrace();
			}
			break;
			case R.id.statistics_btn:
			try {
				Intent i2 = new Intent(this, Statistics.class);
				Bundle data = new Bundle();
				data.putInt("score",score);
				// Forwards the list of all user names that this screen received.
				ArrayList<String> usernames = (ArrayList<String>) getIntent().getSerializableExtra("all_names");
				data.putString("name", user_name);
				i2.putExtra("all_names", usernames);
				i2.putExtras(data);
				startActivity(i2);

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
			case R.id.view_ans_btn:
			try {
				Intent ii = new Intent(this, AnswersActivity.class);
				Bundle data = new Bundle();
				// Passes the answer lists on under the keys AnswersActivity reads; note that "ANS"
				// is sent on as "ANS_NEW" and "correct_ans" as "ans_list".
				ii.putExtra("ANS_NEW",ans);
				ii.putExtra("qs_list",qs);
				ii.putExtra("select_ans",select_ans);

				ii.putExtra("ans_list",correct_answers);
				ii.putExtra("qs_num",qs_num);
				data.putInt("level2ans", level);
				data.putString("username2ans", user_name);
				ii.putExtras(data);
				startActivity(ii);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
			case R.id.next_level:
			try {
				save();
				// Raises the highest unlocked level by one only when the player is at or past it
				// and it is not already 100; e.g. nIndex 7 and nCurrentLevel 7 gives 8.
				if (QuizSplashActivity.nIndex >= MiddlewareInterface.nCurrentLevel && MiddlewareInterface.nCurrentLevel != 100) {
					MiddlewareInterface.nCurrentLevel++;
				}
				// Unless nQuizAllSetsPurchased is 999, how far nIndex may advance depends on
				// nQuizSetsPurchased: 0, 1, 2 or 3 sets allow moving on from levels below 20, 40,
				// 60 or 80. For example, with one set, nIndex 39 becomes 40 and loads, while
				// nIndex 40 shows "Purchase set 2". With 4 sets there is no limit.
				if (QuizSplashActivity.nQuizAllSetsPurchased != 999) {
					if (QuizSplashActivity.nQuizSetsPurchased == 0) {
						if (QuizSplashActivity.nIndex > 0 && QuizSplashActivity.nIndex < 20) {
							QuizSplashActivity.nIndex++;
							try {
								NextLevel();
							} catch (Exception e) {
							}
						} else {
							Toast.makeText(getApplicationContext(), "Purchase set 1", Toast.LENGTH_LONG).show();
						}
					}else if (QuizSplashActivity.nQuizSetsPurchased == 1) {
						if (QuizSplashActivity.nIndex > 0 && QuizSplashActivity.nIndex < 40) {
							QuizSplashActivity.nIndex++;
							try {
								NextLevel();
							} catch (Exception e) {
							}
						} else {
							Toast.makeText(getApplicationContext(), "Purchase set 2", Toast.LENGTH_LONG).show();
						}
					}else if (QuizSplashActivity.nQuizSetsPurchased == 2) {
						if (QuizSplashActivity.nIndex > 0 && QuizSplashActivity.nIndex < 60) {
							QuizSplashActivity.nIndex++;
							try {
								NextLevel();
							} catch (Exception e) {
							}
						} else {
							Toast.makeText(getApplicationContext(), "Purchase set 3", Toast.LENGTH_LONG).show();
						}
					}else if (QuizSplashActivity.nQuizSetsPurchased == 3) {
						if (QuizSplashActivity.nIndex > 0 && QuizSplashActivity.nIndex < 80) {
							QuizSplashActivity.nIndex++;
							try {
								NextLevel();
							} catch (Exception e) {
							}
						} else {
							Toast.makeText(getApplicationContext(), "Purchase set 4", Toast.LENGTH_LONG).show();
						}
					}else if (QuizSplashActivity.nQuizSetsPurchased == 4) {
						QuizSplashActivity.nIndex++;
						try {
							NextLevel();
						} catch (Exception e) {
						}
					}
				}
				else {
					// With nQuizAllSetsPurchased at 999, the index stops at 100, but NextLevel
					// still runs and replays level 100.
					if (QuizSplashActivity.nIndex != 100) {
						QuizSplashActivity.nIndex++;
					}
					try {
						NextLevel();
					} catch (Exception e) {
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
			case R.id.finishBtn:
			try {
				save();
				finish();			
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		}
	}

	/**
	 * Starts a new game with a fresh question set for the updated level index, then closes this
	 * screen.
	 */
	private void NextLevel() {
		try {
			List<Question> questions = getQuestionSetFromDb();
			GamePlay newGame = new GamePlay();
			newGame.setQuestions(questions);
			newGame.setNumRounds(getNumQuestions());
			((BibleApplication)getApplication()).setCurrentGame(newGame);
			Intent i = new Intent(this, QuestionActivity.class);	
			Bundle bundle1 = new Bundle();
			bundle1.putString("name", user_name);
			i.putExtras(bundle1);
			startActivityForResult(i, 1);
			finish();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the database into place if needed, opens it and reads NUM_ROUNDS questions. An
	 * IOException becomes an Error, which catch (Exception) here and in the callers does not
	 * intercept, so it goes up the stack. Other failures are printed and give null.
	 */
	private List<Question> getQuestionSetFromDb() throws Error{
		List<Question> questions = null;
		try {
			final int NUM_ROUNDS = getNumQuestions();
			DBHelper myDbHelper = new DBHelper(this);
			try { myDbHelper.createDataBase(); } catch (IOException ioe) {throw new Error("Unable to create database");}
			try { myDbHelper.openDataBase();} catch(SQLException sqle){throw sqle;}
			questions = myDbHelper.getQuestionSet(NUM_ROUNDS);
			myDbHelper.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return questions;
	}

	private int getNumQuestions() {
		int num_rounds = 0;
		try {
			// Mode 0 is MODE_PRIVATE; without a stored value the round count is 15, and a failure
			// returns 0.
			SharedPreferences settings = getSharedPreferences("SETTINGS", 0);
			num_rounds = settings.getInt("NUM_ROUNDS", 15);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num_rounds;
	}

	/**
	 * Stores the current level index as a string under the key user name + "Name" in the default
	 * preferences, overwriting any earlier value.
	 */
	private void Username_CurntLevel(int Crnt_level, String Crnt_User) {
		String Level=null;
		try {
			Level=Crnt_User + "Name";
			SharedPreferences settings_level = PreferenceManager.getDefaultSharedPreferences(this);
			SharedPreferences.Editor editor = settings_level.edit();

			settings_level.getString(Level, null);


			String txt1 = Crnt_level + "";
			editor.putString(Level, txt1);

			editor.commit();


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps, under the user name key, one comma-separated slot per level and writes Current_level
	 * into slot level. Callers pass the score as Current_level and QuizSplashActivity.nIndex as
	 * level.
	 */
	public void save(int Current_level,int level, String user1){
		SharedPreferences settings;
		Editor editor;
		final int TOTAL_LEVELS = MiddlewareInterface.nTotalLevels;
		String txt;
		try {
			settings = PreferenceManager.getDefaultSharedPreferences(this);
			editor = settings.edit();
			txt = settings.getString(user1, null);
			if( txt == null ){
				// Build a comma-separated list with one slot per level
				txt = "";
				// Example with TOTAL_LEVELS 4, level 1 and score 7: the loop builds ",7,," with
				// empty slots for the other levels.
				for (int i = 0; i < TOTAL_LEVELS; i++){
					if(i == level){
						txt += Current_level;
					}if(i < TOTAL_LEVELS - 1){
					txt += ",";
				}
				}
			}else{
				try {
					String txt1 = txt;
					// The -1 limit keeps trailing empty slots, so "3,,," splits into four entries
					// and the rebuilt string keeps its length. If level is past the end, the
					// exception is printed and the stored string is written back unchanged.
					String[] levels = txt1.split("\\,",-1);
					//Store the Updated score instead of previous level scores. 
					levels[level] = Current_level + "";
					txt = "";
					for (int i = 0; i < levels.length; i++){
						txt += levels[i];
						if(i < levels.length - 1){
							txt += ",";
						}
					}
				}
				catch(Exception e) {e.printStackTrace();}
			}
			try {
				ScoresOfLevel=txt;
				editor.putString(user1, txt);
				// A score of 5 or more also sets last_level to this index, but only while the
				// unlocked level is above it.
				if(Current_level>=5){
					if(MiddlewareInterface.nCurrentLevel > QuizSplashActivity.nIndex) {
						editor.putInt("last_level", QuizSplashActivity.nIndex);
						editor.commit();
					}
				}
				// Always records the per-level key, e.g. last_level7 = 7.
				editor.putInt("last_level"+QuizSplashActivity.nIndex,QuizSplashActivity.nIndex);
				editor.commit();
			}
			catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sets last_level to the current index when the unlocked level is at or above it, and always
	 * writes the per-level last_levelN key. It is called on create, on next level and on finish.
	 */
	private void save(){
		SharedPreferences settins2;
		Editor editor2;

		try {
			settins2 = PreferenceManager.getDefaultSharedPreferences(this);
			editor2 = settins2.edit();
			if(MiddlewareInterface.nCurrentLevel >= QuizSplashActivity.nIndex) {
				editor2.putInt("last_level", QuizSplashActivity.nIndex);
				editor2.commit();
			}
			editor2.commit();
			editor2.putInt("last_level"+QuizSplashActivity.nIndex,QuizSplashActivity.nIndex);
			editor2.commit();
		}catch (Exception e){
			e.printStackTrace();
		}

	}
	/**
	 * Draws many copies of one flower drawable, each falling with its own animation; it redraws
	 * continuously while visible.
	 */
	private class SnowFallView extends View {
		private final Drawable snow_flake;
		private int coords[][];
		private int snow_flake_count = 1;
		private final List<Drawable> drawables = new ArrayList<Drawable>();

		public SnowFallView(Context context) {
			super(context);
			setFocusable(true);
			setFocusableInTouchMode(true);

			snow_flake = context.getResources().getDrawable(R.drawable.flwr);
			snow_flake.setBounds(0, 0, snow_flake.getIntrinsicWidth(), snow_flake.getIntrinsicHeight());
		}

		/**
		 * Flakes are rebuilt on every size change. Their count is the larger side over 20, e.g.
		 * 1080×1920 gives 96.
		 */
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			try {

				final Random R = new Random();
				final LinearInterpolator accelerator = new LinearInterpolator();
				snow_flake_count = Math.max(w, h) / 20;
				coords = new int[snow_flake_count][];

				drawables.clear();
				for (int i = 0; i < snow_flake_count; ++i) {
					// Each flake drifts sideways by up to h/10 either way and falls h+30 pixels,
					// so it leaves the bottom edge before repeating.
					final Animation a = new TranslateAnimation(0, h / 10 - R.nextInt(h / 5), 0, h+30);
					// Fall time ranges from 3h to 6h milliseconds, e.g. 5760 to 11519 ms for h =
					// 1920, so flakes fall at different speeds.
					a.setDuration(h * 3 + R.nextInt(h * 3));
					a.setRepeatCount(Animation.INFINITE);
					a.initialize(10, 50, 10, 50);
					a.setInterpolator(accelerator);
					// Flakes start at a random x and 30 pixels above the top, so they enter the
					// view from out of sight.
					coords[i] = new int[] { R.nextInt(w-30), -30};
					{
						drawables.add(new AnimateDrawable(snow_flake, a));
						a.startNow();
						// Random start offsets of up to 20h ms stagger the flakes so they do not
						// all fall at once.
						a.setStartOffset(R.nextInt(h * 20));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		protected void onDraw(Canvas canvas) {
			try {
				for (int i = 0; i < snow_flake_count; ++i) {
					final Drawable dr = drawables.get(i);
					canvas.save();
					canvas.translate(coords[i][0], coords[i][1]);
					dr.draw(canvas);
					canvas.restore();
				}
				// Invalidating from inside onDraw schedules another frame, which keeps the
				// animations moving.
				invalidate();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Shows the ad container when an InMobi banner loads or opens its screen, and hides it on
	 * failure, interaction, dismissal or leaving the app.
	 */
	class AdBannerListener implements IMBannerListener {

		public void onBannerInteraction(IMBanner arg0, Map<String, String> arg1) {
			if (linearad != null) {
				linearad.setVisibility(View.GONE);
			}
		}
		public void onBannerRequestFailed(IMBanner arg0, IMErrorCode arg1) {
			if (linearad != null) {
				linearad.setVisibility(View.GONE);
			}
		}

		public void onBannerRequestSucceeded(IMBanner arg0) {

			if (linearad != null) {
				linearad.setVisibility(View.VISIBLE);
			}
		}

		public void onDismissBannerScreen(IMBanner arg0) {
			if (linearad != null) {
				linearad.setVisibility(View.GONE);
			}
		}

		public void onLeaveApplication(IMBanner arg0) {
			if (linearad != null) {
				linearad.setVisibility(View.GONE);
			}
		}

		public void onShowBannerScreen(IMBanner arg0) {
			if (linearad != null) {
				linearad.setVisibility(View.VISIBLE);
			}
		}

	}
}

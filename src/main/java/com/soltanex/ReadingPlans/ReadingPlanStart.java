/*
 * Shows a Bible reading plan before it starts, and starts it when asked. onCreate reads the plan
 * key from the launching intent. It then builds one list of "book name~chapter" strings per plan
 * day, taking them from plan tables, from chapter counts or from fixed chapter ranges.
 * GetReadingPlanStartDetailsWithDate pairs each day with a date counted from strPlanStartDate and
 * shows the days either grouped by month in an expandable list or as one flat list. The start date
 * is the stored one when a plan is active, otherwise today or the date picked, and a new pick
 * rebuilds every date. Pressing start stores the plan in shared preferences and opens
 * ReadingPlanDetails1 with the day and date lists.
 */
package com.soltanex.ReadingPlans;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.activity.ReadingPlanDetailsPage;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReadingPlanStart extends AppCompatActivity {
	/**
	 * db and db1 are created in onCreate. A constructor exception is only printed and leaves the
	 * field null, so later queries on it throw inside the plan branch's own try block.
	 */
	private ReadingPlanDBHelper db;
	public DataBaseHelper db1;
	/**
	 * One inner list per plan day, in day order, with entries such as "Name~3". Index i here
	 * matches index i of arrayListCountDate.
	 */
	ArrayList<ArrayList<String>> arrayListsCountChap;

	/**
	 * arrCountChap collects the day being built and is replaced by a new list once that day is
	 * stored. arrayListCountDate holds one d/M/yyyy date per day. arrTotalMonth, numofDays,
	 * numofMonths and numofYears are parallel per-month lists: header text, first day number,
	 * month 1 to 12, and year.
	 */
	ArrayList<String> arrCountChap, arrayListCountDate,arrTotalMonth,numofDays,numofMonths,numofYears;
	ExpandableListView listView;
	ListView listViewForBooks;
	ExpandableListAdapter listAdapter;
	/**
	 * Plan key from the "planduration" extra. It chooses which plan is built and which name is
	 * stored when the plan is started.
	 */
	public String getClickValue;
	public TextView tvActionbar, tvShowPlanDate;
	/**
	 * 0 when days are grouped by month in the expandable list, 1 when they are shown in the flat
	 * list. updateLabel passes it back, so a new start date keeps the same layout.
	 */
	int flag;

	private ProgressBar progressBar;
	ReadingPlanStartAdapter readingPlanStartAdapter;
	public String[] strbook_name;
	ImageView edit_img;
	LinearLayout edit_layout;
	DatePickerDialog.OnDateSetListener date;

	MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
	LinearLayout linearad=null;
	HashMap<String, List<String>> listDataChild;
	ArrayList<String> listDataHeader;

	Boolean booleanEdit=false;

	/**
	 * Always kept in d/M/yyyy form. Every date list is counted from it, and getPlanStartDate
	 * stores it under "planstartdate".
	 */
	String strPlanStartDate=null;
	//googleAds...
	AdView adviews;
	IMBanner bannerAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reading_plan_start);

		linearad = (LinearLayout) findViewById(R.id.linear_ad);
		progressBar = (ProgressBar) findViewById(com.firebase.ui.auth.R.id.progressBar);

		Button btnStartPlan = (Button) findViewById(R.id.btn_start_plan);
		arrayListsCountChap = new ArrayList<>();

		// Book names indexed by book id minus one. Every plan branch turns a 1-based book id into
		// a name through this array.
		strbook_name = getResources().getStringArray(R.array.Book);

		listView = (ExpandableListView) findViewById(R.id.listview);
		listViewForBooks = (ListView) findViewById(R.id.listview1);
		tvActionbar = (TextView) findViewById(R.id.ml_title_plan);
		tvShowPlanDate = (TextView) findViewById(R.id.tv_plan_from_to_date);

		edit_img = (ImageView) findViewById(R.id.edit_img);
		edit_layout = (LinearLayout) findViewById(R.id.edit_layout);
        tvShowPlanDate.setTypeface(MiddlewareInterface.tf_MyriadPro,Typeface.BOLD);
		edit_layout.setVisibility(View.VISIBLE);

		RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rlRoot);
		RelativeLayout actionbarLayout = (RelativeLayout) findViewById(R.id.support_actionbar);
		RelativeLayout headerLayout = (RelativeLayout) findViewById(R.id.layout_tv_plan_start_header);
		// A Font_color of 1 switches the screen to dark colors. Below SDK 16 the older
		// setBackgroundDrawable call is used, because setBackground only exists from API 16.
		if (MiddlewareInterface.Font_color == 1) {
			rootLayout.setBackgroundColor(Color.BLACK);
			actionbarLayout.setBackgroundColor(Color.BLACK);
			listViewForBooks.setBackgroundColor(Color.BLACK);
			listView.setBackgroundColor(Color.BLACK);
			headerLayout.setBackgroundColor(Color.BLACK);
			tvShowPlanDate.setTextColor(Color.parseColor("#999999"));
			btnStartPlan.setTextColor(Color.parseColor("#000000"));
			if (Build.VERSION.SDK_INT < 16) {
				btnStartPlan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
			} else {
				btnStartPlan.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
			}
		}

		getWindowManager();

		try {
			db = new ReadingPlanDBHelper(ReadingPlanStart.this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			db1 = new DataBaseHelper(ReadingPlanStart.this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			SimpleDateFormat curFormater = new SimpleDateFormat("d/M/yyyy");
			Date dateObj = new Date();
			// With no active plan the start date is today. Otherwise the stored "planstartdate" is
			// used, so the dates shown match the plan already running.
			boolean plan = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("planstart", false);
			if(plan==false){
				strPlanStartDate =  curFormater.format(dateObj);
			}else{
				strPlanStartDate = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("planstartdate", (String) strPlanStartDate);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				// A serviceProvider of "1" selects the Google banner and any other value the
				// Facebook one. Ad errors are only printed, so the rest of setup still runs.
				if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
					MiddlewareInterface.showGoogleAd(ReadingPlanStart.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
				}else{
					MiddlewareInterface.showFbAd(ReadingPlanStart.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		try {
			try {
				// The picker listener and the click handler share this one calendar, so reopening
				// the dialog starts at the last date picked, or at today before any pick.
				Calendar myCalendar = Calendar.getInstance();
				date = new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear,
										  int dayOfMonth) {
						myCalendar.set(Calendar.YEAR, year);
						myCalendar.set(Calendar.MONTH, monthOfYear);
						myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
						booleanEdit=true;
						updateLabel(myCalendar);
					}
				};
				edit_layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DatePickerDialog datePickerDialog = new DatePickerDialog(ReadingPlanStart.this, date, myCalendar
								.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
								myCalendar.get(Calendar.DAY_OF_MONTH));
						// Subtracting one second keeps today selectable while blocking earlier
						// days.
						datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
						datePickerDialog.show();
					}

				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			Bundle bundle2 = getIntent().getExtras();
			// If the extra is absent, getClickValue stays null and no plan branch below runs.
			if (bundle2 != null) {
				getClickValue = bundle2.getString("planduration");
				if (getClickValue.length() > 0) {
					arrCountChap = new ArrayList<>();
				}
			}

			if (getClickValue != null) {
				// Runs 730 day queries, and each row's Book column is a 1-based book id. Rows
				// whose book is "-", "null" or empty add nothing, but the day's list is still
				// stored, so the plan keeps exactly 730 days.
				if (getClickValue.equalsIgnoreCase("CanonicalTwoYear")) {
					try {
						tvActionbar.setText(getResources().getString(R.string.Canonical) + " Plano de leitura");
						for (int i = 0; i < 730; i++) {
							String day = (i + 1) + "";
							Cursor cursor = db.getTwoyearplan(day);
							if (cursor != null && cursor.moveToFirst()) {
								do {
									String strBookId = cursor.getString(cursor.getColumnIndex("Book"));
									if(strBookId.equalsIgnoreCase("-") == false &&  strBookId.equalsIgnoreCase("null") == false &&  strBookId.equalsIgnoreCase("") == false) {
										int iBookId = Integer.parseInt(strBookId);
										String strBookName = strbook_name[iBookId - 1];

										String strFromChapter = cursor.getString(cursor.getColumnIndex("Fromchapter"));
										String strToChapter = cursor.getString(cursor.getColumnIndex("Tochapter"));
										String strFromLen = null, strToLen = null;
										// Values are stripped of newlines and trimmed before
										// parsing. A range expands inclusively, so from "3" to "5"
										// gives Name~3, Name~4 and Name~5. When from is not below
										// to, only the from chapter is added. With no from chapter
										// the whole book is added, from 1 up to the size of
										// getChapterDetails.
										if (strFromChapter != null && strFromChapter.equalsIgnoreCase("") == false && strFromChapter.equalsIgnoreCase("null") == false) {
											strFromLen = strFromChapter.replace("\n", "").trim();
											if (strToChapter != null && strToChapter.equalsIgnoreCase("") == false && strToChapter.equalsIgnoreCase("null") == false) {
												strToLen = strToChapter.replace("\n", "").trim();
												int iStartChap = Integer.parseInt(strFromLen);
												int iEndChap = Integer.parseInt(strToLen);
												if (iStartChap < iEndChap) {
													for (int j = iStartChap; j <= iEndChap; j++) {
														arrCountChap.add(strBookName + "~" + j);
													}
												} else {
													arrCountChap.add(strBookName + "~" + iStartChap);
												}
											} else {
												arrCountChap.add(strBookName + "~" + strFromLen);
											}
										} else {
											ArrayList arrChapter = db1.getChapterDetails(iBookId);
											for (int j = 1; j <= arrChapter.size(); j++) {
												arrCountChap.add(strBookName + "~" + j);
											}
										}
									}
								} while (cursor.moveToNext());
							}
							if (cursor != null) cursor.close();
							// The day is stored even when empty. A new list is started so that
							// later rows do not change the stored one.
							arrayListsCountChap.add(arrCountChap);
							arrCountChap = new ArrayList<>();
						}
						flag = 0;
						GetReadingPlanStartDetailsWithDate(arrayListsCountChap, 0);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}else if (getClickValue.equalsIgnoreCase("CanonicalOneYear")) {
					// The one-year plan arrives as column lists, and indices 2, 3 and 4 are read
					// as book, start chapter and end chapter for each of 364 rows. Unlike the
					// two-year plan, a row with a placeholder book produces no day at all, so this
					// plan can have fewer than 364 days.
					ArrayList<ArrayList<String>> arrListCanonical = db.getFiftyTwoWeekReadingPlan();
					tvActionbar.setText(getResources().getString(R.string.Canonical) + " Plano de leitura");
					try {
						for (int i = 0; i < 364;) {
							String sBook = arrListCanonical.get(2).get(i);
							if (sBook.equalsIgnoreCase("-") == false &&  sBook.equalsIgnoreCase("null") == false &&  sBook.equalsIgnoreCase("") == false) {
								int iBookId = Integer.parseInt(sBook);
								String sStartChapter = arrListCanonical.get(3).get(i);
								String sEndChapter = arrListCanonical.get(4).get(i);
								String strBookName = strbook_name[iBookId - 1];

								int iStartChapter = 0;
								int iEndChapter = 0;
								// The rules match the two-year plan: a null or blank start chapter
								// means the whole book, and a missing end chapter means only the
								// start chapter.
								if(sStartChapter != null) {
									if (sStartChapter.equalsIgnoreCase("") == false &&  sStartChapter.equalsIgnoreCase("null") == false) {
										String strFromLen = sStartChapter.replace("\n", "").trim();

										if (sEndChapter != null && sEndChapter.equalsIgnoreCase("") == false && sEndChapter.equalsIgnoreCase("null") == false) {
											String sToLen = sEndChapter.replace("\n", "").trim();
											iStartChapter = Integer.parseInt(strFromLen);
											iEndChapter = Integer.parseInt(sToLen);
											if (iStartChapter < iEndChapter) {
												for (int j = iStartChapter; j <= iEndChapter; j++) {
													arrCountChap.add(strBookName + "~" + j);
												}
											} else {
												arrCountChap.add(strBookName + "~" + iStartChapter);
											}
										} else {
											arrCountChap.add(strBookName + "~" + strFromLen);
										}
									}else{
										ArrayList arrayListsChapter = db1.getChapterDetails(iBookId);
										for (int m = 1; m <= arrayListsChapter.size(); m++) {
											arrCountChap.add(strBookName + "~" + m);
										}
									}
								} else {
									ArrayList arrayListsChapter = db1.getChapterDetails(iBookId);
									for (int j = 1; j <= arrayListsChapter.size(); j++) {
										arrCountChap.add(strBookName + "~" + j);
									}
								}
								arrayListsCountChap.add(arrCountChap);
								arrCountChap = new ArrayList<>();
							}
							i = i + 1;
						}
						flag = 0;
						GetReadingPlanStartDetailsWithDate(arrayListsCountChap, 0);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}else if (getClickValue.equalsIgnoreCase("CanonicalDays")) {
					try {
						tvActionbar.setText(getResources().getString(R.string.Canonical) + " Plano de leitura");
						// These day lists come ready-made from the helper and are used as they
						// are, with no chapter expansion.
						arrayListsCountChap = db.getFiveDayReadingPlan1();
						flag = 0;
						GetReadingPlanStartDetailsWithDate(arrayListsCountChap, 0);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} else if (getClickValue.equalsIgnoreCase("Chronological")) {
					try {
						tvActionbar.setText(getResources().getString(R.string.Chronological) + " Plano de leitura");
						// 365 day queries, each row expanded with the same range rules. Here the
						// book id and chapter values go to parseInt as they stand, without the
						// placeholder checks or trimming of the canonical branches.
						for (int i = 0; i < 365; i++) {

							String day = (i + 1) + "";
							Cursor cursor = db.getChronologicalplan(day);
							if (cursor.moveToFirst()) {
								do {

									String strBookId = cursor.getString(cursor.getColumnIndex("Book"));
									int iBookId = Integer.parseInt(strBookId);
									String strFromChapter = cursor.getString(cursor.getColumnIndex("Fromchapter"));
									String strToChapter = cursor.getString(cursor.getColumnIndex("Tochapter"));
									String strBookName = strbook_name[iBookId  - 1];

									if (strFromChapter != null && strFromChapter.equalsIgnoreCase("null") == false && strFromChapter.equalsIgnoreCase("") == false) {
										if (strToChapter != null && strToChapter.equalsIgnoreCase("null") == false && strToChapter.equalsIgnoreCase("")  == false) {
											int iStartChap = Integer.parseInt(strFromChapter);
											int iEndChap = Integer.parseInt(strToChapter);
											if (iStartChap < iEndChap) {
												for (int j = iStartChap; j <= iEndChap; j++) {
													arrCountChap.add(strBookName + "~" + j);
												}
											} else {
												arrCountChap.add(strBookName + "~" + iStartChap);
											}
										} else {
											arrCountChap.add(strBookName + "~" + strFromChapter);
										}
									} else {
										ArrayList arrayListsChapter = db1.getChapterDetails(iBookId);
										for (int j = 1; j <= arrayListsChapter.size(); j++) {
											arrCountChap.add(strBookName + "~" + j);
										}
									}
								} while (cursor.moveToNext());
							}
							cursor.close();
							arrayListsCountChap.add(arrCountChap);
							arrCountChap = new ArrayList<>();
						}
						flag = 0;
						GetReadingPlanStartDetailsWithDate(arrayListsCountChap, 0);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}else if (getClickValue.equalsIgnoreCase("Historical")) {
					try{
						tvActionbar.setText(getResources().getString(R.string.Historical) + " Plano de leitura");
						// Same row handling as the chronological plan, but the day rows come from
						// getHistoricalplan.
						for (int i = 0; i < 365; i++) {

							String day = (i + 1) + "";
							Cursor cursor = db.getHistoricalplan(day);
							if (cursor.moveToFirst()) {
								do {
									String strBookId = cursor.getString(cursor.getColumnIndex("Book"));
									int iBookId = Integer.parseInt(strBookId);

									String strFromChapter = cursor.getString(cursor.getColumnIndex("Fromchapter"));
									String strToChapter = cursor.getString(cursor.getColumnIndex("Tochapter"));

									String strBookName = strbook_name[iBookId - 1];

									if (strFromChapter != null && strFromChapter.equalsIgnoreCase("null") == false && strFromChapter.equalsIgnoreCase("") == false) {
										if (strToChapter != null && strToChapter.equalsIgnoreCase("") == false && strToChapter.equalsIgnoreCase("null") == false) {
											int iStartChap = Integer.parseInt(strFromChapter);
											int iEndChap = Integer.parseInt(strToChapter);
											if (iStartChap < iEndChap) {
												for (int j = iStartChap; j <= iEndChap; j++) {
													arrCountChap.add(strBookName + "~" + j);
												}
											} else {
												arrCountChap.add(strBookName + "~" + iStartChap);
											}
										} else {
											arrCountChap.add(strBookName + "~" + strFromChapter);
										}
									} else {
										ArrayList arrayListsChapter = db1.getChapterDetails(iBookId);
										for (int j = 1; j <= arrayListsChapter.size(); j++) {
											arrCountChap.add(strBookName + "~" + j);
										}
									}
								} while (cursor.moveToNext());
							}
							cursor.close();
							arrayListsCountChap.add(arrCountChap);
							arrCountChap = new ArrayList<>();
						}
						flag = 0;
						GetReadingPlanStartDetailsWithDate(arrayListsCountChap, 0);
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
				else if (getClickValue.equalsIgnoreCase("Psalms")) {
					try{
						tvActionbar.setText(getResources().getString(R.string.Psalms) + " Plano de leitura");
						// Splits book 19 into days of three consecutive chapters. For example, a
						// 150-entry chapter list gives 50 days.
						countChapter(19, 3);
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
				else if (getClickValue.equalsIgnoreCase("Matthew")) {
					try {
						tvActionbar.setText(getResources().getString(R.string.Matthew) + " Plano de leitura");
						// Each "start~end" string becomes one day for book 40, so "1~2" means
						// chapters 1 and 2 on the first day.
						ArrayList<String> arr = new ArrayList<>();
						arr.add("1~2");
						arr.add("3~5");
						arr.add("6~8");
						arr.add("9~12");
						arr.add("13~15");
						arr.add("16~19");
						arr.add("20~22");
						arr.add("23~24");
						arr.add("25~26");
						arr.add("27~28");
						mChapterForPlan(arr, 40);
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
				else if (getClickValue.equalsIgnoreCase("John")) {
					try{
						tvActionbar.setText(getResources().getString(R.string.John) + " Plano de leitura");
						ArrayList<String> arr = new ArrayList<>();
						arr.add("1~2");
						arr.add("3~4");
						arr.add("5~6");
						arr.add("7~8");
						arr.add("9~10");
						arr.add("11~12");
						arr.add("13~14");
						arr.add("15~16");
						arr.add("17~19");
						arr.add("20~21");
						mChapterForPlan(arr, 43);
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
				else if (getClickValue.equalsIgnoreCase("Romans")) {
					try {
						tvActionbar.setText(getResources().getString(R.string.Romans) + " Plano de leitura");
						// Two chapters per day for book 45. A 16-entry chapter list gives 8 days.
						countChapter(45, 2);
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
				else if (getClickValue.equalsIgnoreCase("Proverbs")) {
					try {
						tvActionbar.setText(getResources().getString(R.string.Proverbs) + " Plano de leitura");
						ArrayList<String> arr = new ArrayList<>();
						arr.add("1~2");
						arr.add("3~4");
						arr.add("5~6");
						arr.add("7~8");
						arr.add("9~10");
						arr.add("11~12");
						arr.add("13~14");
						arr.add("15~16");
						arr.add("17~18");
						arr.add("19~20");
						arr.add("21~22");
						arr.add("23~24");
						arr.add("25~26");
						arr.add("27~28");
						arr.add("29~31");
						mChapterForPlan(arr, 20);
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
				else if (getClickValue.equalsIgnoreCase("Genesis")) {
					try {
						tvActionbar.setText(getResources().getString(R.string.Genesis) + " Plano de leitura");
						ArrayList<String> arr = new ArrayList<>();
						arr.add("1~2");
						arr.add("3~4");
						arr.add("5~6");
						arr.add("7~9");
						arr.add("10~12");
						arr.add("13~14");
						arr.add("15~17");
						arr.add("18~19");
						arr.add("20~22");
						arr.add("23~25");
						arr.add("26~28");
						arr.add("29~31");
						arr.add("32~34");
						arr.add("35~36");
						arr.add("37~38");
						arr.add("39~40");
						arr.add("41~42");
						arr.add("43~45");
						arr.add("46~48");
						arr.add("49~50");
						mChapterForPlan(arr, 1);
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
				else if (getClickValue.equalsIgnoreCase("Luke")) {
					try {
						tvActionbar.setText(getResources().getString(R.string.Luke) + " Plano de leitura");
						ArrayList<String> arr = new ArrayList<>();
						arr.add("1~2");
						arr.add("3~5");
						arr.add("6~8");
						arr.add("9~10");
						arr.add("11~12");
						arr.add("13~15");
						arr.add("16~19");
						arr.add("20~21");
						// A lone number has no upper bound, so mChapterForPlan makes this a
						// one-chapter day.
						arr.add("22");
						arr.add("23~24");
						mChapterForPlan(arr, 42);
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
				else if (getClickValue.equalsIgnoreCase("1 Corinthians")) {
					try {
						tvActionbar.setText(getResources().getString(R.string.Corinthians1) + " Plano de leitura");
						countChapter(46, 2);
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
				else if (getClickValue.equalsIgnoreCase("Isaiah")) {
					try {
						tvActionbar.setText(getResources().getString(R.string.Isaiah) + " Plano de leitura");
						ArrayList<String> arr = new ArrayList<>();
						arr.add("1~2");
						arr.add("3~4");
						arr.add("5~6");
						arr.add("7~9");
						arr.add("10~12");
						arr.add("13~14");
						arr.add("15~17");
						arr.add("18~19");
						arr.add("20~22");
						arr.add("23~25");
						arr.add("26~28");
						arr.add("29~31");
						arr.add("32~34");
						arr.add("35~36");
						arr.add("37~38");
						arr.add("39~40");
						arr.add("41~42");
						arr.add("43~45");
						arr.add("46~48");
						arr.add("49~50");
						arr.add("51");
						arr.add("52~53");
						arr.add("54~55");
						arr.add("56");
						arr.add("57~58");
						arr.add("59~60");
						arr.add("61~62");
						arr.add("63");
						arr.add("64~65");
						arr.add("66");
						mChapterForPlan(arr, 23);
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
				else if (getClickValue.equalsIgnoreCase("Acts")) {
					try {
						tvActionbar.setText(getResources().getString(R.string.Acts) + " Plano de leitura");
						ArrayList<String> arr = new ArrayList<>();
						arr.add("1~2");
						arr.add("3~5");
						arr.add("6~9");
						arr.add("10~12");
						arr.add("13~14");
						arr.add("15~17");
						arr.add("18~19");
						arr.add("20~22");
						arr.add("23~25");
						arr.add("26~28");
						mChapterForPlan(arr, 44);
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
			}
			try{
				// Reads the last entry of arrayListCountDate, which the branch above filled. If no
				// branch ran, the exception is caught and the range label stays as laid out.
				setPlanFromToDate();
			}catch (Exception ex) {
				ex.printStackTrace();
			}

			btnStartPlan.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
			// Read once here. The start button checks this captured value, not a fresh preference
			// read.
			final boolean planStart = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("planstart", false);
			if(planStart==true){
				// While any plan is active the start date cannot be edited on this screen.
				edit_layout.setVisibility(View.GONE);
			}
			try{
				btnStartPlan.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A plan already recorded in preferences blocks starting this one. Only a
						// toast is shown and nothing is written.
						if (planStart) {
							Toast.makeText(getApplicationContext(), "Another Bible reading plan is active! Please stop the current active plan to start reading this plan.", Toast.LENGTH_SHORT).show();
						} else {
							if (progressBar.getVisibility() == View.GONE) {
								progressBar.setVisibility(View.VISIBLE);
							}
							// The progress bar is made visible first, then the work is posted to
							// run 500 ms later on the main thread.
							final Handler handler = new Handler();
							final Runnable r = new Runnable() {
								public void run() {
									try {
										if (getClickValue != null) {
											// Each branch passes the key it matched. Preferences
											// are written first, then ReadingPlanDetails1 is
											// started with request code 1.
											if (getClickValue.equalsIgnoreCase("CanonicalTwoYear")) {
												getPlanStartDate("CanonicalTwoYear");
												putReadingPlanDetailsPage("CanonicalTwoYear");

											} else if (getClickValue.equalsIgnoreCase("CanonicalOneYear")) {
												getPlanStartDate("CanonicalOneYear");
												putReadingPlanDetailsPage("CanonicalOneYear");
											} else if (getClickValue.equalsIgnoreCase("CanonicalDays")) {
												getPlanStartDate("CanonicalDays");
												putReadingPlanDetailsPage("CanonicalDays");
											} else if (getClickValue.equalsIgnoreCase("Chronological")) {
												getPlanStartDate("Chronological");
												putReadingPlanDetailsPage("Chronological");
											} else if (getClickValue.equalsIgnoreCase("Historical")) {
												getPlanStartDate("Historical");
												putReadingPlanDetailsPage("Historical");
											} else if (getClickValue.equalsIgnoreCase("Psalms")) {
												getPlanStartDate("Psalms");
												putReadingPlanDetailsPage("Psalms");
											} else if (getClickValue.equalsIgnoreCase("Matthew")) {
												getPlanStartDate("Matthew");
												putReadingPlanDetailsPage("Matthew");
											} else if (getClickValue.equalsIgnoreCase("John")) {
												getPlanStartDate("John");
												putReadingPlanDetailsPage("John");
											} else if (getClickValue.equalsIgnoreCase("Romans")) {
												getPlanStartDate("Romans");
												putReadingPlanDetailsPage("Romans");
											} else if (getClickValue.equalsIgnoreCase("Proverbs")) {
												getPlanStartDate("Proverbs");
												putReadingPlanDetailsPage("Proverbs");
											} else if (getClickValue.equalsIgnoreCase("Genesis")) {
												getPlanStartDate("Genesis");
												putReadingPlanDetailsPage("Genesis");
											} else if (getClickValue.equalsIgnoreCase("Luke")) {
												getPlanStartDate("Luke");
												putReadingPlanDetailsPage("Luke");
											} else if (getClickValue.equalsIgnoreCase("1 Corinthians")) {
												getPlanStartDate("1 Corinthians");
												putReadingPlanDetailsPage("1 Corinthians");
											} else if (getClickValue.equalsIgnoreCase("Isaiah")) {
												getPlanStartDate("Isaiah");
												putReadingPlanDetailsPage("Isaiah");
											} else if (getClickValue.equalsIgnoreCase("Acts")) {
												getPlanStartDate("Acts");
												putReadingPlanDetailsPage("Acts");
											}
										}
										if (progressBar.getVisibility() == View.VISIBLE) {
											progressBar.setVisibility(View.GONE);
										}
									} catch (Exception ex) {
										ex.printStackTrace();
									}
								}
							};
							handler.postDelayed(r, 500);
						}
					}
				});
			}catch(Exception ex){
				ex.printStackTrace();
			}
			// The back and dashboard icons both just run onBackPressed.
			final ImageView ivBackImg = (ImageView) findViewById(R.id.forum_backimg);
			ImageView ivDashBoard = (ImageView) findViewById(R.id.forum_dashboard);

			ivBackImg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					onBackPressed();
				}
			});
			ivDashBoard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					onBackPressed();
				}
			});
			progressBar.setVisibility(View.GONE);
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Turns each string in arr into one day of book i, where i is the 1-based book id. "3~5" gives
	 * Name~3, Name~4 and Name~5. A lone "22" leaves tochap at 0, fails startChap < tochap, and
	 * gives only Name~22. Days are appended after what arrayListsCountChap already holds, then
	 * shown in the flat list (flag 1).
	 */
	private void mChapterForPlan(ArrayList<String> arr, int i) {
		try {
			String strBookName = strbook_name[i - 1];
			for (int k = 0; k < arr.size(); k++) {
				int startChap = 0, tochap = 0;
				String[] strArr = String.valueOf(arr.get(k)).split("~");
				if (strArr.length > 0) {
					startChap = Integer.parseInt(strArr[0]);
				}
				if (strArr.length > 1) {
					tochap = Integer.parseInt(strArr[1]);
				}

				if (startChap > 0 && startChap < tochap) {
					if (startChap < tochap) {
						for (int j = startChap; j <= tochap; j++) {
							arrCountChap.add(strBookName + "~" + j);
						}
					}
					arrayListsCountChap.add(arrCountChap);
					arrCountChap = new ArrayList<>();
				} else {
					arrCountChap.add(strBookName + "~" + startChap);
					arrayListsCountChap.add(arrCountChap);
					arrCountChap = new ArrayList<>();
				}
			}
			flag = 1;
			GetReadingPlanStartDetailsWithDate(arrayListsCountChap, 1);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * Builds days of iDiv chapters from getChapterDetails(iBook), using each list element as the
	 * chapter text. iPara = size / iDiv days are made, and day k takes elements (k-1)*iDiv+1
	 * through k*iDiv. For example, with 16 entries and iDiv 2, day 3 holds elements 5 and 6.
	 */
	private void countChapter(int iBook, int iDiv) {
		try {
			String strBookName = strbook_name[iBook - 1];
			ArrayList arrChapter = db1.getChapterDetails(iBook);
			int iPara = arrChapter.size() / iDiv;
			int start = 1;
			for (int k = 1; k <= iPara; k++) {
				int end = k * iDiv;
				for (int a = start; a <= end; a++) {
					arrCountChap.add(strBookName + "~" + arrChapter.get(a - 1));
				}
				start = end + 1;
				arrayListsCountChap.add(arrCountChap);
				arrCountChap = new ArrayList<>();
			}
			flag = 1;
			GetReadingPlanStartDetailsWithDate(arrayListsCountChap, 1);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * Writes "start  to  end" into tvShowPlanDate, where end is the last entry of
	 * arrayListCountDate. Both d/M/yyyy strings are reparsed and reformatted before
	 * changeIndhonishyaDate swaps in the month name. An empty date list makes get(-1) throw, the
	 * outer catch absorbs it, and the label stays unchanged.
	 */
	private void setPlanFromToDate(){
		try{
			Date dateObj = new Date();
			SimpleDateFormat curFormater = new SimpleDateFormat("d/M/yyyy");
			// English month abbreviations are expected by changeIndhonishyaDate
			SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
			String strLastDate = arrayListCountDate.get(arrayListCountDate.size()-1);
			String strCurrentdate =  curFormater.format(dateObj);
            if(strLastDate !=null){
				try{
					Date date = curFormater.parse(strLastDate);
					strLastDate = sdf.format(date);
				}catch(ParseException ex){
					ex.printStackTrace();
				}
				boolean plan = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("planstart", false);
				String sPlanStartDate = null;
				if(plan==false){
					// With no active plan the label starts from strPlanStartDate, which is today
					// or the date picked.
					sPlanStartDate = strPlanStartDate;
					if(sPlanStartDate !=null){
						Date date1 = curFormater.parse(sPlanStartDate);
						sPlanStartDate = sdf.format(date1);
						sPlanStartDate = changeIndhonishyaDate(sPlanStartDate);
						String sEndDate = changeIndhonishyaDate(strLastDate);
						tvShowPlanDate.setText(sPlanStartDate + "  to  " + sEndDate);
					}
				}else{
					// With a plan active, the stored start date is shown, falling back to today's
					// d/M/yyyy text when the key is missing. A value that does not parse is passed
					// on unchanged.
					sPlanStartDate = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("planstartdate", strCurrentdate);
					if(sPlanStartDate !=null){
						try{
							Date date1 = curFormater.parse(sPlanStartDate);
							sPlanStartDate = sdf.format(date1);
						}catch(ParseException ex){
							ex.printStackTrace();
						}
						sPlanStartDate = changeIndhonishyaDate(sPlanStartDate);
						String sEndDate = changeIndhonishyaDate(strLastDate);
						tvShowPlanDate.setText(sPlanStartDate + "  to  " + sEndDate);
					}
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * Expects "MMM d, yyyy" text: split on spaces, "Mar 5, <year>" gives the tokens "Mar", "5,"
	 * and the year. The first token selects an R.string month name, which is followed by the other
	 * two tokens. An abbreviation outside Jan to Dec returns null, and fewer than three tokens
	 * throws ArrayIndexOutOfBoundsException to the caller.
	 */
	private  String changeIndhonishyaDate(String sDate){
		String sEndlanguageDate = null;
		String[] sEndDate = sDate.split(" ");
		String sMonth = sEndDate[0];
		if(sMonth.equals("Jan")){
			sEndlanguageDate = getResources().getString(R.string.January)+" "+sEndDate[1]+" "+sEndDate[2] ;
		}else if(sMonth.equals("Feb")){
			sEndlanguageDate = getResources().getString(R.string.February)+" "+sEndDate[1]+" "+sEndDate[2] ;
		}else if(sMonth.equals("Mar")){
			sEndlanguageDate = getResources().getString(R.string.March)+" "+sEndDate[1]+" "+sEndDate[2] ;
		}else if(sMonth.equals("Apr")){
			sEndlanguageDate = getResources().getString(R.string.April)+" "+sEndDate[1]+" "+sEndDate[2] ;
		}else if(sMonth.equals("May")){
			sEndlanguageDate = getResources().getString(R.string.May)+" "+sEndDate[1]+" "+sEndDate[2] ;
		}else if(sMonth.equals("Jun")){
			sEndlanguageDate = getResources().getString(R.string.June)+" "+sEndDate[1]+" "+sEndDate[2] ;
		}else if(sMonth.equals("Jul")){
			sEndlanguageDate = getResources().getString(R.string.July)+" "+sEndDate[1]+" "+sEndDate[2] ;
		}else if(sMonth.equals("Aug")){
			sEndlanguageDate = getResources().getString(R.string.August)+" "+sEndDate[1]+" "+sEndDate[2] ;
		}else if(sMonth.equals("Sep")){
			sEndlanguageDate = getResources().getString(R.string.September)+" "+sEndDate[1]+" "+sEndDate[2] ;
		}else if(sMonth.equals("Oct")){
			sEndlanguageDate = getResources().getString(R.string.October)+" "+sEndDate[1]+" "+sEndDate[2] ;
		}else if(sMonth.equals("Nov")){
			sEndlanguageDate = getResources().getString(R.string.November)+" "+sEndDate[1]+" "+sEndDate[2] ;
		}else if(sMonth.equals("Dec")){
			sEndlanguageDate = getResources().getString(R.string.December)+" "+sEndDate[1]+" "+sEndDate[2] ;
		}
		return sEndlanguageDate;
	}
	private void putReadingPlanDetailsPage(String sPlanName) {
		// Both lists travel as Serializable extras, with the plan key under "isStart". A result
		// code of 1 coming back to onActivityResult closes this screen.
		Intent goePlanDetailsPage = new Intent(ReadingPlanStart.this, ReadingPlanDetails1.class);
		goePlanDetailsPage.putExtra("isArrayListsCountChap", arrayListsCountChap);
		goePlanDetailsPage.putExtra("isArrayListCountDates", arrayListCountDate);
		goePlanDetailsPage.putExtra("isStart", sPlanName);
		startActivityForResult(goePlanDetailsPage, 1);
	}

	/**
	 * Null-guarded so it can be called before onCreate has found the progress bar.
	 */
	public void showProgressBar() {
		try {
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
			}
		}catch(Exception ex) {
			ex.printStackTrace();
		}
    }

	public void hideProgressBar() {
		try {
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Records the started plan under "planstartdate", "planstart" (set to true), "planlastdate"
	 * and "plantypes". The last date is the final entry of arrayListCountDate. commit() writes
	 * synchronously, so the values are saved before putReadingPlanDetailsPage runs.
	 */
	private void getPlanStartDate(String sPlanTitle){
		try {
			String strLastDate = arrayListCountDate.get(arrayListCountDate.size()-1);
		    SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
           	SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putString("planstartdate",strPlanStartDate);
			editor.putBoolean("planstart",true);
			editor.putString("planlastdate",strLastDate);
			editor.putString("plantypes",sPlanTitle);
			editor.commit();
        }catch(Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * Rebuilds arrayListCountDate with one date per day list, where day i is the start plus i
	 * days. It then derives the month lists and fills one of the two views. For example, a start
	 * on day 30 of a 31-day month with 3 day lists gives day 30, day 31 and day 1 of the next
	 * month.
	 */
	private void GetReadingPlanStartDetailsWithDate(ArrayList<ArrayList<String>> arrayLists,int flag) {
		try {
			Date dateObj,dateObj2;
			SimpleDateFormat sdf;
			arrayListCountDate = new ArrayList<>();
			arrTotalMonth=new ArrayList<>();
			numofMonths=new ArrayList<>();
			numofYears=new ArrayList<>();
			numofDays=new ArrayList<>();
			dateObj = new SimpleDateFormat("d/M/yyyy").parse(strPlanStartDate);
			dateObj2 = null;
			sdf = new SimpleDateFormat("yyyy-MM-dd");
			// Each pass formats and reparses the start date and moves it i days with Calendar.add,
			// which rolls over month and year ends. sdf ends up as d/M/yyyy, which the first month
			// pass below reuses.
			for (int i = 0; i < arrayLists.size(); i++) {
				String curDate = sdf.format(dateObj);
				Calendar c = Calendar.getInstance();
				c.setTime(sdf.parse(curDate));
				c.add(Calendar.DATE, i);
				sdf = new SimpleDateFormat("d/M/yyyy");
				Date resultdate = new Date(c.getTimeInMillis());
				dateObj2 = resultdate;
				String sLastDate = sdf.format(resultdate);
               arrayListCountDate.add(sLastDate);
			}

			// When arrayLists is empty, dateObj2 stays null and setTime throws. The catch then
			// leaves the month lists empty.
			try{
				//get the supplied date and convert it into calendar
				Calendar startCalendar = new GregorianCalendar();
				startCalendar.setTime(dateObj);

				//get the last plan date
				Calendar endCalendar = new GregorianCalendar();
				endCalendar.setTime(dateObj2);

				SimpleDateFormat dateFormatter
						= new SimpleDateFormat("d");
				String currentDates = dateFormatter.format(dateObj);
				int diffMonthss = endCalendar.get(Calendar.MONTH)
						- startCalendar.get(Calendar.MONTH);
				int diffYearss = endCalendar.get(Calendar.YEAR)
						- startCalendar.get(Calendar.YEAR);

				// The month span counts both end months. From month 3 of one year to month 2 of
				// the next is 12*1 + (2 - 3) = 11, plus 1, giving 12 headers.
				int totalMonths = diffYearss * 12+ diffMonthss;
				int iStartdate = Integer.parseInt(currentDates);

				if(iStartdate == 1){
					totalMonths = totalMonths + 1;
					// Pass 0 reparses with d/M/yyyy, so the first header keeps the real start day.
					// From pass 1 on, sdf is "MMMM yyyy", so reparsing yields day 1 of the start
					// month before i months are added. Every later month therefore records day
					// "1".
					for(int i=0; i < totalMonths; i++){
						String curDate = sdf.format(dateObj);
						Calendar c = Calendar.getInstance();
						c.setTime(sdf.parse(curDate));
						c.add(Calendar.MONTH, i);
						sdf = new SimpleDateFormat("MMMM yyyy");
						SimpleDateFormat sdf1month = new SimpleDateFormat("M");
						SimpleDateFormat sdf1Year = new SimpleDateFormat("yyyy");
						SimpleDateFormat sdf1Days = new SimpleDateFormat("d");
						Date resultdate = new Date(c.getTimeInMillis());
						String arrTotalMonths = sdf.format(resultdate);
						String numOfMonths =  sdf1month.format(resultdate);
						String numofYear = sdf1Year.format(resultdate);
						String numofDay = sdf1Days.format(resultdate);
						arrTotalMonth.add(arrTotalMonths);
						numofMonths.add(numOfMonths);
						numofYears.add(numofYear);
						if(i == 0) {
							numofDays.add(numofDay);
						}else{
							numofDays.add("1");
						}
					}
				}else{
					totalMonths = totalMonths + 1;
					for(int i=0; i < totalMonths; i++){
						String curDate = sdf.format(dateObj);
						Calendar c = Calendar.getInstance();
						c.setTime(sdf.parse(curDate));
						c.add(Calendar.MONTH, i);
						sdf = new SimpleDateFormat("MMMM yyyy");
						SimpleDateFormat sdf1month = new SimpleDateFormat("M");
						SimpleDateFormat sdf1Year = new SimpleDateFormat("yyyy");
						SimpleDateFormat sdf1Days = new SimpleDateFormat("d");
						Date resultdate = new Date(c.getTimeInMillis());
						String arrTotalMonths = sdf.format(resultdate);
						String numOfMonths =  sdf1month.format(resultdate);
						String numofYear = sdf1Year.format(resultdate);
						String numofDay = sdf1Days.format(resultdate);
						arrTotalMonth.add(arrTotalMonths);
						numofMonths.add(numOfMonths);
						numofYears.add(numofYear);
						if(i == 0) {
							numofDays.add(numofDay);
						}else{
							numofDays.add("1");
						}
					}
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
			// Each flat-list row is the date followed by "-" and each entry, for example
			// "d/M/yyyy-Name~1-Name~2". The dates were built from arrayLists.size(), so every date
			// has a matching day list.
			if (flag == 1) {
				try {
					listView.setVisibility(View.GONE);
					listViewForBooks.setVisibility(View.VISIBLE);
					ArrayList<String> chapterList = new ArrayList<>();
					for (int j = 0; j < arrayListCountDate.size(); j++) {
						String sReadingDate = arrayListCountDate.get(j);
						ArrayList<String> arrListCountChap = arrayLists.get(j);
						for (int k = 0; k < arrListCountChap.size(); k++) {
							sReadingDate = sReadingDate + "-" + arrListCountChap.get(k);
						}
						chapterList.add(sReadingDate);
					}
					readingPlanStartAdapter = new ReadingPlanStartAdapter(this, chapterList);
					listViewForBooks.setAdapter(readingPlanStartAdapter);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				listView.setVisibility(View.VISIBLE);
				listViewForBooks.setVisibility(View.GONE);
				// prepareListData groups the same row strings under month headers for the
				// expandable list.
				prepareListData(arrayLists, flag);
				listAdapter = new ExpandableListAdapter(this, ReadingPlanStart.this, listDataHeader, listDataChild, flag);
				listView.setAdapter(listAdapter);

				listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
					@Override
					public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
						// Returning false leaves child clicks to the list's default handling.
						return false;
					}
				});
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * Maps month 1 to 12 onto Calendar's 0 to 11, with any other value becoming January, and
	 * returns that month's length. The day argument does not change the result. For example, month
	 * 2 gives 29 in a leap year and 28 otherwise.
	 */
	public int numberOfDaysInMonth(int year, int month, int date) {
		int noOfDays = 0;
		switch(month){
			case 1:
				month = 0;
				break;
			case 2:
				month = 1;
				break;
			case 3:
				month = 2;
				break;
			case 4:
				month = 3;
				break;
			case 5:
				month = 4;
				break;
			case 6:
				month = 5;
				break;
			case 7:
				month = 6;
				break;
			case 8:
				month = 7;
				break;
			case 9:
				month = 8;
				break;
			case 10:
				month = 9;
				break;
			case 11:
				month = 10;
				break;
			case 12:
				month = 11;
				break;
			default:
				month = 0;
				break;
		}
		noOfDays = new GregorianCalendar(year, month, date).getActualMaximum(Calendar.DATE);

		return noOfDays;
	}
	/**
	 * Splits the day rows into month groups. The first group runs from the start day to the end of
	 * its month, and later groups take a full month each. Rows are taken in order from
	 * arrayListCountDate until it runs out, so the last month may be only partly filled. For
	 * example, a start on day 15 of a 31-day month gives 31 - 15 + 1 = 17 rows in the first group.
	 */
	private void prepareListData(ArrayList<ArrayList<String>> arrayLists, int flags) {
		listDataHeader = new ArrayList<>();
		listDataChild = new HashMap<>();
		try {
			// This assigns the same list object, so the header order is the month order built
			// earlier.
			listDataHeader = arrTotalMonth;

			int day = 0;
			int noOfdays=0;
			int remainingDays = 0;
			int m = 0;
			int count = 0;
			ArrayList<Integer> numList = new ArrayList<>();
			for(int k = 0; k < numofMonths.size(); k++){
				day = Integer.parseInt(numofDays.get(k));
				m = Integer.parseInt(numofMonths.get(k));
				int y = Integer.parseInt(numofYears.get(k));
				if(k == 0){
					if(day !=1){
						noOfdays = numberOfDaysInMonth(y, m, day);
						remainingDays = noOfdays - day + 1;
						int remaingCount = noOfdays - remainingDays;
						Log.d("Remaining Days",remaingCount + "");
						numList.add(remainingDays);
					}else{
						noOfdays = numberOfDaysInMonth(y, m, day);
						numList.add(noOfdays);
					}
				}else{
					noOfdays = numberOfDaysInMonth(y, m, day);
					numList.add(noOfdays);
				}
				// count and total are only written to the log. Group sizes come from numList.
				count = count + noOfdays;
				Log.d("Count",count + "");
			}
			int total = 0;
			for(int data=0; data < numList.size(); data++){
				total = total + (int)numList.get(data);
			}
			Log.d("Total Count",total + "");
			ArrayList<Integer> arrListDaysCount = numList;
			int iSize = arrayListCountDate.size();
			int j=0;
			for (int d = 0; d < listDataHeader.size(); d++) {
				List<String> updateChapterDate30 = new ArrayList<>();
				int k = (int) arrListDaysCount.get(d);
				for (int l = 0; l < k; l++) {
					// Stops taking rows once every date is used, leaving the rest of the month
					// empty.
					if (iSize > j) {
						String sReadingDate = arrayListCountDate.get(j);
						ArrayList<String> arrListCountChap = arrayLists.get(j);
						for (int h = 0; h < arrListCountChap.size(); h++) {
							sReadingDate = sReadingDate + "-" + arrListCountChap.get(h);
						}
						updateChapterDate30.add(sReadingDate);
						j = j + 1;
					}
				}
				// Headers are "MMMM yyyy" values of consecutive months, so each key is distinct
				// and no group replaces another.
				listDataChild.put(listDataHeader.get(d), updateChapterDate30); // Header, Child data
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	@Override
	public void onBackPressed() {
		try {
			super.onBackPressed();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try{
			super.onActivityResult(requestCode, resultCode, data);
			// Any child returning result code 1 makes this screen pass the same code to its caller
			// and finish. The request code is not checked.
			if(resultCode == 1){
				try{
					Intent returnIntent = new Intent();
					setResult(1,returnIntent);
					finish();
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * Handles the "name~chapter" entry at pos in arr. Element 1 is read after splitting, so an
	 * entry without "~" throws and is only printed. Non-blank names are passed to
	 * putValueToBibleDetailsActivity.
	 */
	public void ChapterCount(String sChapter, ArrayList<String> arr, int pos, String sReadingDate){
		try {
			String sBookName = null;
			String[] sArr = arr.get(pos).split("~");
			if (sArr != null) {
				sBookName = sArr[0];
				if (sBookName != null && sBookName.equalsIgnoreCase("") == false && sBookName.equalsIgnoreCase("null") == false) {
					String iChapCount = null;
					if (sArr.length > 0) {
						iChapCount = sArr[1];
					}

					putValueToBibleDetailsActivity(sBookName, iChapCount, arr, pos, sReadingDate);

				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * Opens ReadingPlanDetailsPage for one chapter of a day. Bindex is the 1-based position of the
	 * name in R.array.Book; the loop does not stop early, so the last match wins, and it is null
	 * when no name matches. currentDay is the 1-based position of sReadingDate among the plan
	 * dates, or 0 when it is absent. Bspos is the parsed chapter, and the whole day list goes
	 * under "detailpagebookschap".
	 */
	private void putValueToBibleDetailsActivity(String sBookName, String iChapCount, ArrayList<String> arr, int pos, String sReadingDate) {
		if(sBookName != null && sBookName.equalsIgnoreCase("") == false && sBookName.equalsIgnoreCase("null") == false) {
			String index = null;
			for (int i = 0; i < strbook_name.length; i++) {
				if (strbook_name[i].equalsIgnoreCase(sBookName)) {
					index = String.valueOf(i + 1);
				}
			}
			int currentDay = 0;
			for(int j=0; j < arrayListCountDate.size(); j++){
				if(sReadingDate.equalsIgnoreCase(arrayListCountDate.get(j))){
					currentDay = j+1;
				}
			}
			Intent i = new Intent(getApplicationContext(), ReadingPlanDetailsPage.class);
			Bundle bundle = new Bundle();
			bundle.putString("Bindex", index);
			bundle.putString("Bdate", sReadingDate);
			bundle.putString("readingplantitle",tvActionbar.getText().toString());
			bundle.putInt("readingplanselectbookpos", pos);
			if(iChapCount !=null){
				bundle.putInt("Bspos", Integer.parseInt(iChapCount));
			}

			bundle.putInt("flag_verse", -1);
			bundle.putInt("currentDay", currentDay);
			i.putExtra("detailpagebookschap",arr);
			startActivity(i.putExtras(bundle));
		}
	}
	/**
	 * Runs after a date is picked. It stores that date as the new start, rebuilds every date with
	 * the current flag, then shows "start - end" with localized month names.
	 */
	private void updateLabel(Calendar myCalendar) {
       SimpleDateFormat updateLanDate = new SimpleDateFormat("d/M/yyyy");
      strPlanStartDate = updateLanDate.format(myCalendar.getTime());
		GetReadingPlanStartDetailsWithDate(arrayListsCountChap, flag);
		 try {
            String sLastDate = arrayListCountDate.get(arrayListCountDate.size()-1);
            SimpleDateFormat curFormater = new SimpleDateFormat("d/M/yyyy");
            // English month abbreviations are expected by changeIndhonishyaDate
            SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
            try {
                Date date1 = curFormater.parse(strPlanStartDate);
                Date date2 = curFormater.parse(sLastDate);
                 String sStartDate = sdf.format(date1);
                String sEndDate = sdf.format(date2);
				sStartDate = changeIndhonishyaDate(sStartDate);
				sEndDate = changeIndhonishyaDate(sEndDate);
                tvShowPlanDate.setText(sStartDate+" - " +sEndDate);
            }catch(ParseException ex){
                ex.printStackTrace();
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
	}

	//InMobi banner ad listener..
	class AdBannerListener implements IMBannerListener {

		//Notification that an ad request failed.
		@Override
		public void onBannerRequestFailed(IMBanner banner, IMErrorCode eCode) {
			// The ad container is shown only after a successful request or a shown banner screen.
			// It is hidden on failure, dismissal, interaction and leaving the app.
			if (linearad != null) {
				linearad.setVisibility(View.GONE);
			}
		}

		//Notification that an ad request succeeded.
		@Override
		public void onBannerRequestSucceeded(IMBanner banner) {
			if (linearad != null) {
				linearad.setVisibility(View.VISIBLE);
			}
		}

		// Notification that an ad screen has been dismissed.
		@Override
		public void onDismissBannerScreen(IMBanner banner) {
			if (linearad != null) {
				linearad.setVisibility(View.GONE);
			}
		}

		//Notification that the user has clicked on an ad.
		@Override
		public void onBannerInteraction(IMBanner banner, Map<String, String> params) {
			if (linearad != null) {
				linearad.setVisibility(View.GONE);
			}
		}
		@Override
		public void onLeaveApplication(IMBanner banner) {
			if (linearad != null) {
				linearad.setVisibility(View.GONE);
			}
		}

		//Notification that a full screen action has begun, pausing the application.
		@Override
		public void onShowBannerScreen(IMBanner banner) {
			if (linearad != null) {
				linearad.setVisibility(View.VISIBLE);
			}
		}
	}
}

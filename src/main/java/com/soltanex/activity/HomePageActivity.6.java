package com.soltanex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.ReadingPlans.ReadingPlan;
import com.soltanex.ReadingPlans.ReadingPlanDBHelper;
import com.soltanex.Reminder.activities.MainActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.login.LoginActivitys;
import com.soltanex.portugusebible.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Home screen that opens chat, reminders and reading plans, and rebuilds the active reading plan's
 * day-by-day chapter list.
 */
public class HomePageActivity extends AppCompatActivity {

    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    private ReadingPlanDBHelper readingdb;

    private DataBaseHelper db;
    String[] readingPlanBooksArr;

    private ProgressBar progressBar;

    private SharedPreferences.Editor editor;


    /**
     * Returns true when the package manager knows the name. NameNotFoundException is the only
     * signal used for "not installed", so any other exception still propagates.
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
     * Opens the login/chat screen. Launch failures are logged and swallowed, so the caller gets no
     * feedback.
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
     * The reminder screen is started before any ad logic runs, so a failure in the ad settings
     * cannot stop navigation.
     */
    public void Reminder() {

        try {
            Intent reminderAct = new Intent(HomePageActivity.this, MainActivity.class);
            startActivity(reminderAct);
            int ReminderCount = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("ReminderAd");
            if (MiddlewareInterface.interstitialAdEnable.equalsIgnoreCase("1")) {
                // The ad is loaded only while the stored "ReminderAd" count is below the
                // configured limit. Passing "ReminderAd" as the last argument ties this load to
                // that counter key.
                if (ReminderCount < Integer.parseInt(MiddlewareInterface.interstitialAdPresentCount)) {
                    // A provider of "1" selects Google ads. Any other value falls back to the
                    // Facebook interstitial.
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


    private void ReadingPlan() {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            Boolean planstartflag = preferences.getBoolean("planstart", false);
            // If no plan has been started yet, the plan picker is shown instead of rebuilding a
            // plan.
            if (!planstartflag) {

                Intent raedingIntent = new Intent(HomePageActivity.this, ReadingPlan.class);
                startActivity(raedingIntent);

            } else {
                String datestring = null;
                Date date = null;
                date = new Date();
                // The date has no zero padding (for example "5/3/2024"), and the saved string is
                // compared later as stored. Changing the pattern would break matching with values
                // saved earlier.
                SimpleDateFormat sdf = new SimpleDateFormat("d/M/yyyy");
                datestring = sdf.format(date);
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("lastdayofappopen", datestring);
                // commit writes synchronously, so the date is stored before the plan data is
                // rebuilt below.
                editor.commit();

                // The returned value is discarded. The plan key actually used comes from
                // "plantypes".
                preferences.getString("planduration", null);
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
     * Despite its name, the parameter holds a plan type key from "plantypes". A null or
     * unrecognised value builds nothing and only hides the progress bar. Every branch swallows its
     * own exceptions, so a failed plan produces no schedule instead of crashing.
     */
    public void getReadingPlanData(String strPlanDuration) {

        try {
            readingPlanBooksArr = getResources().getStringArray(R.array.Book);
            ArrayList<String> arrItems = new ArrayList<String>();
            ArrayList<ArrayList<String>> arrayListsCountChap = new ArrayList<ArrayList<String>>();
            if (strPlanDuration != null) {
                if (strPlanDuration.equalsIgnoreCase("CanonicalTwoYear")) {
                    try {
                        // The plan covers 730 days and queries the database once per day, using
                        // the day number as a string starting at "1".
                        for (int i = 0; i < 730; i++) {
                            int Day = i + 1;
                            String strVal = "" + Day;
                            int TargetBook;
                            Cursor cursor = readingdb.getTwoyearplan(strVal);
                            // Only this plan checks for a null cursor. The Chronological and
                            // Historical loops call moveToFirst directly, so a null cursor there
                            // ends the whole plan through the catch.
                            if(cursor != null) {
                                if (cursor.moveToFirst()) {
                                    do {
                                        String TempBook = cursor.getString(cursor.getColumnIndex("Book"));
                                        // Rows whose book is "-", "null" or empty are placeholders
                                        // and add no chapters, but the day itself is kept.
                                        if (TempBook.equalsIgnoreCase("-") || TempBook.equalsIgnoreCase("null") || TempBook.equalsIgnoreCase("")) {
                                        } else {
                                            TargetBook = Integer.parseInt(TempBook);
                                            // Book numbers are 1-based while the resource array is
                                            // 0-based, so book 1 maps to index 0. A number outside
                                            // 1..array length throws and ends the whole plan build
                                            // through the outer catch.
                                            String strTargetBook = readingPlanBooksArr[TargetBook-1];
                                            String TempFromChap = cursor.getString(cursor.getColumnIndex("Fromchapter"));
                                            String TempToChap = cursor.getString(cursor.getColumnIndex("Tochapter"));
                                            // A missing from-chapter means the whole book is read
                                            // that day. One entry per chapter is added, numbered
                                            // 1..N, where N is the size of the list from
                                            // getChapterDetails. For example, a 50-chapter book
                                            // gives "Book~1" through "Book~50".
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
                                                    // Newlines and surrounding spaces are stripped
                                                    // before parseInt. Otherwise stored values such as
                                                    // "3\n" would throw NumberFormatException.
                                                    TempFromChap = TempFromChap.replace("\n", "");
                                                    TempFromChap = TempFromChap.trim();
                                                    if (TempToChap == null || TempToChap.equalsIgnoreCase("") || TempToChap.equalsIgnoreCase("null")) {
                                                        // With no to-chapter, the trimmed from-chapter text
                                                        // is used as is, without parsing, so a non-numeric
                                                        // value still goes into the entry.
                                                        String strChap = TempFromChap;
                                                        arrItems.add(strTargetBook + "~" + strChap);
                                                    } else {
                                                        TempToChap = TempToChap.replace("\n", "");
                                                        TempToChap = TempToChap.trim();
                                                        int ChapterFromVal = Integer.parseInt(TempFromChap);
                                                        int ChapterToVal = Integer.parseInt(TempToChap);
                                                        // The range is inclusive, so 3 to 5 adds chapters 3,
                                                        // 4 and 5. When from >= to, including a reversed
                                                        // pair such as 7 to 4, only the from-chapter is
                                                        // added.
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
                            }
                            // The same list object is added and then replaced, never cleared.
                            // Clearing it instead would empty days that were already stored.
                            arrayListsCountChap.add(arrItems);
                            // Each outer index is one plan day (index 0 is day 1). A day whose
                            // rows are all skipped still adds an empty list, so the outer list
                            // always ends up 730 long.
                            arrItems = new ArrayList<String>();
                        }
                        GetReadingPlanStartDetailsWithDate(arrayListsCountChap, strPlanDuration);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("CanonicalOneYear")) {
                    try {
                        ArrayList<ArrayList<String>> arrFiftyTwoWeek = readingdb.getFiftyTwoWeekReadingPlan();
                        // The plan covers 364 days, taken by column index from the 52-week table
                        // rather than queried per day.
                        for (int iCountDay = 0; iCountDay < 364; iCountDay++) {
                            // Row 2 of the table holds book numbers, row 3 from-chapters and row 4
                            // to-chapters, each indexed by day. Every row must hold at least 364
                            // entries, or get throws and the whole plan is dropped by the catch
                            // below.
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

                                // Unlike the other cursor-based plans, this add sits inside the
                                // else branch. Entries whose book is "-", "null" or empty add no
                                // day at all, so the result can hold fewer than 364 days and later
                                // days shift earlier.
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
                        ArrayList<ArrayList<String>> arrFiveDayCount = readingdb.getFiveDayReadingPlan1();
                        // This plan's day lists come straight from the helper and are passed on
                        // without any per-chapter expansion.
                        arrayListsCountChap = arrFiveDayCount;
                        GetReadingPlanStartDetailsWithDate(arrayListsCountChap, strPlanDuration);
                    } catch (Exception ex) {

                        ex.printStackTrace();
                    }
                } else if (strPlanDuration.equalsIgnoreCase("Chronological")) {

                    try {
                        // The plan covers 365 days, with one cursor query per day, in the same
                        // shape as the two-year plan.
                        for (int i = 0; i < 365; i++) {
                            int Day = i + 1;
                            String strVal = "" + Day;
                            int TargetBook;
                            Cursor cursor = readingdb.getChronologicalplan(strVal);
                            if (cursor.moveToFirst()) {
                                do {
                                    String TempBook = cursor.getString(cursor.getColumnIndex("Book"));
                                    // Unlike the two-year plan, "-" or empty book values are not
                                    // skipped here, so parseInt throws and the whole plan is
                                    // abandoned.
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
                                        // Chapter strings in this plan are neither trimmed nor
                                        // stripped of newlines, so padded values reach parseInt
                                        // unchanged.
                                        if (TempToChap == null || TempToChap.equalsIgnoreCase("null") || TempToChap.equalsIgnoreCase("")) {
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
                            // One list is added per day even when the cursor returns no rows, so
                            // the outer list stays 365 long.
                            arrayListsCountChap.add(arrItems);
                            arrItems = new ArrayList<String>();
                        }
                        GetReadingPlanStartDetailsWithDate(arrayListsCountChap, strPlanDuration);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("Historical")) {

                    try {
                        // Same per-day build as Chronological, using the historical table.
                        for (int i = 0; i < 365; i++) {
                            int Day = i + 1;
                            String strVal = "" + Day;
                            int TargetBook;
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
                            // One list is added per day, whether or not it has entries, so day
                            // numbers stay aligned with list indexes.
                            arrayListsCountChap.add(arrItems);
                            arrItems = new ArrayList<String>();
                        }

                        GetReadingPlanStartDetailsWithDate(arrayListsCountChap, strPlanDuration);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("Psalms")) {

                    try {
                        // The book number and count (book 19, 3) are handed to countChapter, which
                        // builds this plan itself. Nothing is added to arrItems here.
                        countChapter(19,3,strPlanDuration);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("Matthew")) {

                    try {

                        // Each entry is one day's chapters, as "from~to" or a single chapter.
                        // mChapterForPlan receives them along with the book number.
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

                        // Plan built by countChapter from book 45 with a count of 2.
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
                        arrItems.add("22");
                        arrItems.add("23~24");
                        mChapterForPlan(arrItems,42,strPlanDuration);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else if (strPlanDuration.equalsIgnoreCase("1 Corinthians")) {

                    try {
                        // Plan built by countChapter from book 46 with a count of 2.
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
                        // Single-chapter days are stored without "~", so consumers must accept
                        // both forms.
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

                       // Ten day entries for book 44. The last day's range ends at chapter 28.
                       mChapterForPlan(arrItems,44,strPlanDuration);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This runs outside the try and has no null check, unlike the one in ReadingPlan. If
        // progressBar was never assigned, this line throws.
        progressBar.setVisibility(View.GONE);
    }


}

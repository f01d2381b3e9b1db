package com.soltanex.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.ReadingPlans.ReadingPlanDetails1;
import com.soltanex.adapter.HomepageShareAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;
import com.soltanex.quiz.QuizSplashActivity;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class HomePageActivity extends AppCompatActivity
{
    ImageView down_arow;
    TextView verseofday_txt;
    RelativeLayout relativeLayout;
    TextView verseofday_txt_book;
    Animation share_show, share_hide;
    View inflated_share;
    TextView mtxt_quote;
    String[] bookName;
    private SharedPreferences.Editor editor;
    TextView share_Qs;
    GridView gridView;
    ProgressDialog progressinapp;
    public static boolean continue_condtn;
    private String messageToPost;
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    String data_verse = "";
    String data1_book_ch = "";
    String facebookMessage;
    ImageView menuicon;
    private DataBaseHelper db;

    @SuppressLint("InlinedApi")
    private class SearchTask extends AsyncTask<String, Void, String>
    {
        ProgressDialog prog;


        @Override
        protected String doInBackground(String... arg0)
        {
            return null;
        }
        @Override
        protected void onPreExecute()
        {
            prog = new ProgressDialog(HomePageActivity.this);
            prog.setTitle("Please wait..");
            prog.setIndeterminate(true);
            prog.setCancelable(true);
            prog.show();
        }

        @Override
        protected void onPostExecute(String result)
        {
            if (prog != null)
            {
                prog.dismiss();
            }
        }

    }

    /**
     * Splits book `i` into reading days of `j` chapters each, every entry being
     * "bookname~chapter". Only whole groups are built: 50 chapters at 3 per day gives 16 days
     * covering chapters 1 to 48. `j` must be positive, or the division throws.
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
        // Integer division sets the number of days. Any remainder chapters fall outside every
        // group.
        int plan = (arr.size() / interval);
        int limit2 = plan;
        for (int l = 1; l <= limit2; l++)
        {
            mid = (l * interval);
            for (int j1 = flag; j1 <= mid; j1++)
            {
                group.add(itemtest + "~" + arr.get(j1 - 1));
            }
            // A fresh list is created after each add, because childList keeps a reference to
            // `group` and reusing it would merge the days.
            childList.add(group);
            group = new ArrayList<String>();
            // The next day starts right after the last chapter taken. With an interval of 3, day 2
            // covers chapters 4 to 6.
            flag = mid + 1;
        }

        GetReadingPlanStartDetailsWithDate(childList, strPlanType);
    }

    /**
     * Builds one reading day per item of am_QustData, where each item is "start" or "start~end"
     * for book `bookno`. A parse failure on any item abandons the whole plan, so no screen opens.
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
                // A missing end counts as 0, so "5" becomes a single-chapter day for chapter 5.
                // The same happens when start is 0 or negative, or not below end: "7~3" gives just
                // chapter 7. A valid range such as "3~7" gives chapters 3 to 7 inclusive.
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
     * Pairs each reading day with a calendar date and opens ReadingPlanDetails1 with the groups,
     * the dates and the plan type. Day k is dated the plan start plus k days.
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
            // The start date is kept as "d/M/yyyy" under "planstartdate". When that key is absent,
            // today is used, so a new plan begins today.
            String stDate = shared.getString("planstartdate", default_Date);
            try
            {
                // If parsing fails, dateStart stays null, the first format call throws, and the
                // outer catch skips opening the plan.
                dateStart = sdfmt.parse(stDate);
            } catch (ParseException e)
            {
                e.printStackTrace();
            }
            SimpleDateFormat sdfmt1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdfmt2 = new SimpleDateFormat("EEEE");
            for (int k = 0; k < arrayListsCountChap.size(); k++)
            {
                // On the first pass sdfmt1 is "yyyy-MM-dd". From the second pass on it is
                // "d/M/yyyy". In both cases this format-then-parse round trip drops the time of
                // day, so adding k days always lands on midnight dates.
                stStartDate = sdfmt1.format(dateStart);
                Calendar c = Calendar.getInstance();
                c.setTime(sdfmt1.parse(stStartDate));
                c.add(Calendar.DATE, k);
                sdfmt1 = new SimpleDateFormat("d/M/yyyy");
                // After the loop, dateNotAfter holds the last day's date. With no groups it stays
                // null, and the month block below throws into its own catch.
                dateNotAfter = new Date(c.getTimeInMillis());
                stStartDate = sdfmt1.format(dateNotAfter);
                stMonth = sdfmt2.format(dateNotAfter);
                // One date per group, in the same order, so index k in the date list matches index
                // k in the chapter list.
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
                // A plan starting on the 1st counts diffMonth months, and any other start counts
                // one more. For example, 15 Jan to 10 Mar gives diffMonth 2, so 3 months are
                // listed: Jan, Feb and Mar.
                int intDate = Integer.parseInt(date.format(dateStart));
                int diffYear = calendar2.get(Calendar.YEAR)
                        - calendar1.get(Calendar.YEAR);
                int diffMonth = diffYear * 12 + calendar2.get(Calendar.MONTH)
                        - calendar1.get(Calendar.MONTH);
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
                        // Only the first month records the real start day. Every later month is
                        // taken to begin on day 1.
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
     * Opens the verse history screen, then possibly loads an interstitial ad. The ad is loaded
     * only when interstitialAdEnable is "1".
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
                // While the stored "VerseAd" count is below interstitialAdPresentCount, the ad is
                // loaded under that key. A present count of "0" instead loads with a blank key
                // every time. A non-numeric count throws, and the catch skips the ad.
                if (verseAd < Integer
                        .parseInt(MiddlewareInterface.interstitialAdPresentCount))
                {
                    // A serviceProvider of "1" selects the Google ad. Any other value uses the
                    // Facebook one.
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
     * Opens the daily reading at the stored position. The position defaults to book 1, chapter 1,
     * verse 1 when nothing is saved.
     */
    private void dailyReading()
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                // SearchTask does no background work. It only shows a cancelable "Please wait.."
                // dialog until its empty task posts back.
                new SearchTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            } else
            {
                new SearchTask().execute();
            }
            // This static flag is set before leaving. It is read elsewhere.
            continue_condtn = true;
            SharedPreferences shared;
            shared = PreferenceManager.getDefaultSharedPreferences(this);
            int chapter = shared.getInt("daily_chapter", 1);
            int book = shared.getInt("daily_book", 1);
            int verse = shared.getInt("daily_verse", 1);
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
            // The home screen is finished, so Back from the daily reading does not return here.
            finish();
        } catch (Exception e)
        {

        }
    }

    /**
     * This is the same ad rule as verseOftheHistory, counted under "WordSearchAd". It has no
     * catch, so a non-numeric present count throws out of this method after the screen has
     * started.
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
     * This is the same ad rule again, counted under "QuizAd", and it has no catch either.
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
     * Decodes a drawable resource at a reduced sample size, so that both sides stay above the
     * requested size, and can then scale it to exactly that size. It returns null when the
     * resource's bounds cannot be read.
     */
    public static Bitmap loadResizedBitmap(android.content.res.Resources res,
                                           int resId, int reqWidth, int reqHeight, boolean exact)
    {
        Bitmap rBitmap = null;

        final BitmapFactory.Options options = new BitmapFactory.Options();

        // This first pass reads only outWidth and outHeight and allocates no pixels. The loop
        // below needs those dimensions before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        if (options.outHeight > 0 && options.outWidth > 0)
        {
            options.inJustDecodeBounds = false;
            // The search starts at 2 and stops at the first sample size where either side would
            // drop to the request or below.
            options.inSampleSize = 2;

            while (options.outWidth / options.inSampleSize > reqWidth
                    && options.outHeight / options.inSampleSize > reqHeight)
            {
                options.inSampleSize++;
            }

            // Stepping back one gives the largest sample size at which both sides still exceed the
            // request. For example, 1000x800 with a 300x300 request stops at 3 (333x266), so it
            // decodes at 2 (500x400). If the image is already no larger than the request, the loop
            // never runs and this yields 1, which is full size.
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
     * Shows the share popup and disables the controls behind it. Every path that hides the popup
     * must re-enable the same five views: the close button, close_Popup and onBackPressed.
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
            // This fallback only fills facebookMessage when it is null. The text actually shared
            // is built from data_verse and data1_book_ch.
            if (facebookMessage == null)
            {
                facebookMessage = "Message Sharing Test in Android test";
            }
            ListView homeMenu = (ListView) findViewById(R.id.popup_sharingtype_list);
            HomepageShareAdapter adapter = new HomepageShareAdapter(
                    HomePageActivity.this, share_menu_icon, share_menu_name);
            homeMenu.setAdapter(adapter);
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
            homeMenu.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {

                @SuppressWarnings("deprecation")
                @Override
                public void onItemClick(AdapterView<?> adapter, View v,
                                        int position, long id)
                {
                    // Position 0 is the only entry in share_menu_name. Any other position simply
                    // closes the popup.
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
     * Collapses the verse-of-the-day panel and turns the arrow back from 180 to 0 degrees over 350
     * ms. setFillAfter keeps the arrow at its end angle after the animation.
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
     * Turns the HTML verse text into plain text for an ACTION_SEND chooser. Any failure is
     * swallowed, and nothing opens.
     */
    private void Others_Share()
    {
        try
        {
            String bibleSharevalueString = data_verse + "<br/>" + data1_book_ch + "<br/>";

            // getData must run before '~' is replaced, because it splits on that character.
            bibleSharevalueString = getData(bibleSharevalueString);
            bibleSharevalueString = bibleSharevalueString.replace('~', ' ');
            bibleSharevalueString = bibleSharevalueString.replace("<font>" + "<strong>" + "<small>", "");
            bibleSharevalueString = bibleSharevalueString.replace("</small>" + "</strong>" + "</font>", "");
            // Line breaks become newlines and bold tags are removed, because text/plain receivers
            // show tags literally.
            String share_string = bibleSharevalueString.replace("<br/>", "\n");
            share_string = share_string.replace("<b/>", "");
            share_string = share_string.replace("<b>", "");
            share_string = share_string.replace("</b>", "");


            @SuppressLint("IntentReset") Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, share_string);
            sendIntent.setType("text/plain");
            String app_name = getResources().getString(com.firebase.ui.auth.R.string.app_name);
            startActivity(Intent.createChooser(sendIntent, "Share Application " + app_name + " 3.0"));
        } catch (Exception e)
        {

        }
    }

    /**
     * Keeps only the text before the first '~', between line breaks, then appends the shared
     * footer. If the split fails, the input is returned unchanged.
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
     * Back closes the share popup first. Only when the popup is not visible does Back leave the
     * screen.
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
     * The progress dialog is dismissed and released here, so it is not left attached to a window
     * that has stopped.
     */
    @Override
    protected void onStop()
    {
        super.onStop();
        if (progressinapp != null)
        {
            progressinapp.dismiss();
            progressinapp = null;
        }
    }

    /**
     * Broadcasts `message` with the action "Message". When the message equals server_registered,
     * it also stores "bfirstrun" as "true" before sending. A null message throws, and nothing is
     * sent.
     */
    public static void displayMessage(Context context, String message)
    {
        try
        {
            if (message.equalsIgnoreCase(context.getString(R.string.server_registered)))
            {
                SharedPreferences shared;
                shared = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = shared.edit();
                editor.putString("bfirstrun", "true");
                // commit() writes synchronously, so the flag is stored before the broadcast can be
                // received.
                editor.commit();
            }
            Intent intent = new Intent("Message");
            intent.putExtra("message", message);
            context.sendBroadcast(intent);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


}

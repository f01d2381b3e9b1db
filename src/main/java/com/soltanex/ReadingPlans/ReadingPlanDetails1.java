/*
 * Shows a reading plan one day per page: a ViewPager holds a page per plan day, each page lists
 * that day's entries, and a grid of day numbers jumps straight to a day. onCreate takes the
 * per-day entry lists and per-day dates from the launching Intent, works out today's day from the
 * saved start date, then builds the day grid and the pager. Each time the pager adapter builds a
 * page, it rebinds a set of activity-wide view fields to that page and calls initiateItem, which
 * sets titles and the day total from the plan key and hands off to putValueToListView.
 * ChapterCount turns one entry into a launch of ReadingPlanDetailsPage, and a time picker saves a
 * daily reminder time and schedules it with AlarmManager. The default SharedPreferences keys
 * planstart, planstartdate, readingnotify and readingplannotificationtime are read and written
 * here.
 */
package com.soltanex.ReadingPlans;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.activity.ExpandableHeightGridView;
import com.soltanex.activity.ReadingPlanDetailsPage;
import com.soltanex.adapter.ChapterListAdapter;
import com.soltanex.notification.ReadingPlanNotificationReceiver;
import com.soltanex.portugusebible.R;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The starting Intent must carry the extras isArrayListsCountChap, isArrayListCountDates and
 * isStart. The activity sets result code 1 when it finishes through onBackPressed.
 */
public class ReadingPlanDetails1 extends AppCompatActivity {

    /**
     * tvActionbar holds the plan title, which is also sent as the title to the detail page. tvPlan
     * and tvStop are rebound to the newest pager page each time instantiateItem runs.
     */
    public TextView tvActionbar, tvPlan, tvStop;
    /**
     * Entry list of the page built most recently. listView1 takes its place when a day has exactly
     * one entry.
     */
    ExpandableHeightGridView listView;
    /**
     * Rebound by every instantiateItem call to the newest page's views, so these do not always
     * belong to the page on screen.
     */
    public TextView tvPercentage, tvCountDays;
    public TextView tvDate, tvHeader, tvTiming;
    ImageView planImg;
    Button setNotifyTimeTogleBtn;

    /**
     * One inner list per plan day, each entry a "book~chapter" string that ChapterCount splits.
     * onCreate replaces the empty list made there with the Intent extra.
     */
    ArrayList<ArrayList<String>> arrayListsCountChap = null;
    /**
     * Date of each plan day as a "d/M/yyyy" string, index-aligned with arrayListsCountChap. Its
     * size is the number of cells in the day grid.
     */
    ArrayList<String> arrayListCountDate;
    /**
     * Zero-based pager index of the day being filled. It is set from today's day in onCreate, then
     * reassigned by every instantiateItem call and by grid taps.
     */
    public int iCurrentPosition;
    RelativeLayout viewpagerlayout;
    ReadingPlanListAdapter listviewAdapter;
    /**
     * One-based day number of the page last filled by putValueToListView.
     */
    int strCountDayValue;
    /**
     * sendClickDate holds that day's date. strClickValue is the plan key from the isStart extra,
     * which picks titles and the day total in initiateItem.
     */
    String sendClickDate, strClickValue;
    public String[] strbook_name;
    ToggleButton readingPlanNotifyOnOffBtn;
    RelativeLayout loginLayout, loginLayout1, plancrntdateLayout, next_rlayout, prev_rlayout;
    LinearLayout linearad;
    private ProgressBar progressBar;
    /**
     * Day total of the current plan. It stays 0 until initiateItem matches a plan key, and it is
     * the denominator of the "N / total" label.
     */
    int iTotalDays = 0;
    View inflateGrid;
    private ReadingPlanDBHelper db;
    LinearLayout GridviewLlyout, notification_layout, notification_view;
    ViewPager mViewpager;
    public Boolean isSecondTime = false;
    ListView listView1;
    /**
     * Clock time captured in onCreate. The time picker opens on it, not on the saved reminder
     * time.
     */
    private int mHour;
    private int mMinute;
    IMBanner bannerAdView;
    AdView adviews;
    View inflateReadingPlanNotifylayout;
    ViewPager viewPager;
    ViewPagerAdapter pagerAdapter;
    String planName;
    int lastPositionPager, currentPositionPager;

    /**
     * Singleton returned by MiddlewareInterface.GetInstance(). The rest of this class reads the
     * interface's static members (fonts, colour mode, ad settings) directly.
     */
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();

    public ReadingPlanDetails1() {
    }

    /**
     * The order of setup matters: views are found before they are themed, the Intent lists are
     * read before the day grid and pager are built, and the starting page is set only after the
     * adapter exists. Most steps have their own try block, so one failure is printed and the rest
     * still run. A failure inside the large block that begins with the chapter lists skips
     * everything after it, up to the back buttons.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_plan_details);
        linearad = (LinearLayout) findViewById(R.id.linear_ad);
        // The id constant comes from the FirebaseUI auth library's R class, but findViewById still
        // searches this activity's own layout.
        progressBar = (ProgressBar) findViewById(com.firebase.ui.auth.R.id.progressBar);
        inflateReadingPlanNotifylayout = findViewById(R.id.inflateReadingPlanNotifyLayout);
        loginLayout = (RelativeLayout) findViewById(R.id.loginhomeLayout1);
        loginLayout1 = (RelativeLayout) findViewById(R.id.loginhomeLayout2);
        notification_view = (LinearLayout) findViewById(R.id.notification_view);
        tvDate = (TextView) findViewById(R.id.tv_plan_date);
        tvDate.setTypeface(MiddlewareInterface.tf_MyriadPro);
        tvHeader = (TextView) findViewById(R.id.tv_plan_name);
        tvHeader.setTypeface(MiddlewareInterface.tf_MyriadPro);
        tvActionbar = (TextView) findViewById(R.id.ml_title1);
        tvActionbar.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
        planImg = (ImageView) findViewById(R.id.planImg);
        mViewpager = (ViewPager) findViewById(R.id.readingPlanViewpager);
        tvTiming = (TextView) findViewById(R.id.tv_timing);
        tvTiming.setTypeface(MiddlewareInterface.tf_MyriadPro);
        final ImageView imgNotify = (ImageView) findViewById(R.id.notify_alarm);
        notification_layout = (LinearLayout) findViewById(R.id.notification_layout);
        inflateGrid = findViewById(R.id.inflateGrid);
        GridviewLlyout = (LinearLayout) findViewById(R.id.GridviewLlyout);
        RelativeLayout planLayout = (RelativeLayout) findViewById(R.id.plan_relativelayout);
        RelativeLayout actionbarLayout = (RelativeLayout) findViewById(R.id.support_actionbar);
        RelativeLayout belowActionbarLayout = (RelativeLayout) findViewById(R.id.rl_below_actionbar);
        setNotifyTimeTogleBtn = (Button) findViewById(R.id.ReadingPalnSettimeTV);
        tvHeader.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
        tvDate.setTypeface(MiddlewareInterface.tf_MyriadPro);
        tvTiming.setTypeface(MiddlewareInterface.tf_MyriadPro);
        // Tapping the push-alert layout closes the day grid if it is open.
        try {
            final LinearLayout mGridMenuBackGroundLayout = (LinearLayout) findViewById(R.id.pushalertlayout);
            mGridMenuBackGroundLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mGridMenuBackGroundLayout.getVisibility() == View.VISIBLE) {
                        inflateGrid.setVisibility(LinearLayout.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Font_color 1 selects the dark scheme, with black backgrounds and blue or grey text.
        // Otherwise only the notification view is set to white here.
        if (MiddlewareInterface.Font_color == 1) {
            planLayout.setBackgroundColor(Color.BLACK);
            actionbarLayout.setBackgroundColor(Color.BLACK);
            belowActionbarLayout.setBackgroundColor(Color.BLACK);
            notification_layout.setBackgroundColor(Color.BLACK);
            notification_view.setBackgroundColor(Color.BLACK);
            tvActionbar.setTextColor(Color.parseColor("#007aff"));
            tvHeader.setTextColor(Color.parseColor("#999999"));
            tvDate.setTextColor(Color.parseColor("#999999"));
            mViewpager.setBackgroundColor(Color.BLACK);
        } else {
            notification_view.setBackgroundColor(Color.WHITE);
        }
        // Toggles the notification settings panel. loginLayout is disabled while the panel is open
        // and enabled again when it closes, here, in the notification-row handler and in
        // onBackPressed.
        loginLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inflateReadingPlanNotifylayout.getVisibility() == View.VISIBLE) {
                    inflateReadingPlanNotifylayout.setVisibility(View.GONE);
                    loginLayout.setEnabled(true);
                } else {
                    inflateReadingPlanNotifylayout.setVisibility(View.VISIBLE);
                    loginLayout.setEnabled(false);
                }
            }
        });

        // The helper's constructor can throw IOException. If it does, db stays null.
        try {
            db = new ReadingPlanDBHelper(this);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Banner source: serviceProvider "1" picks the Google banner and any other value the
            // Facebook banner. Both fill linearad.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                    MiddlewareInterface.showGoogleAd(ReadingPlanDetails1.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                } else {
                    MiddlewareInterface.showFbAd(ReadingPlanDetails1.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            arrayListsCountChap = new ArrayList<ArrayList<String>>();

            // The plan image opens the ReadingPlan screen for a result with request code 1.
            planImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent planintent = new Intent(getApplicationContext(), ReadingPlan.class);
                    startActivityForResult(planintent, 1);
                }
            });
            String strTime;
            Boolean scheduled = false;
            // The current hour and minute are kept only as the time picker's starting position.
            final Calendar c = Calendar.getInstance();
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);
            // The reminder time is stored as "HH:mm" text with "06:00" as the default. Writing the
            // value straight back means the preference holds a value from the first visit on.
            strTime = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("readingplannotificationtime", "06:00");
            SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sp1.edit();
            editor.putString("readingplannotificationtime", strTime);
            editor.commit();
            // The stored 24-hour text is shown in 12-hour form, so "18:30" becomes "06:30" plus
            // the locale's PM marker. If parsing fails, date stays null and formatting it throws,
            // which ends this whole block.
            SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");

            Date date = null;
            try {
                date = parseFormat.parse(strTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm aa");
            String time = displayFormat.format(date);

            tvTiming.setText(time);
            setNotifyTimeTogleBtn.setText(time);
            // The notification row toggles the same panel as loginLayout1. It also swaps the bell
            // icon's drawable and closes the day grid whenever the grid is open.
            notification_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgNotify.setBackgroundDrawable(getResources().getDrawable(R.drawable.notification_icon_selector));

                    if (inflateReadingPlanNotifylayout.getVisibility() == View.VISIBLE) {
                        inflateReadingPlanNotifylayout.setVisibility(View.GONE);
                        loginLayout.setEnabled(true);

                    } else {
                        inflateReadingPlanNotifylayout.setVisibility(View.VISIBLE);
                        loginLayout.setEnabled(false);

                    }
                    if (inflateGrid.getVisibility() == View.VISIBLE) {
                        inflateGrid.setVisibility(View.GONE);
                    }

                }
            });

            // readingnotify defaults to true, so reminders count as on until the toggle is
            // switched off. The toggle state and the visibility of tvTiming both follow this
            // value.
            final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            scheduled = sp.getBoolean("readingnotify", true);
            readingPlanNotifyOnOffBtn = (ToggleButton) findViewById(R.id.readingplantimeTgleBtn);
            readingPlanNotifyOnOffBtn.setOnClickListener(myclicklistener);
            readingPlanNotifyOnOffBtn.setChecked(scheduled);
            // The time button opens the picker and hides the settings panel at once. The chosen
            // time is saved in the picker callback.
            setNotifyTimeTogleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TimePickerDialogBox();

                    inflateReadingPlanNotifylayout.setVisibility(LinearLayout.GONE);
                }
            });

            if (sp.getBoolean("readingnotify", true)) {
                tvTiming.setVisibility(View.VISIBLE);
            } else {
                tvTiming.setVisibility(View.GONE);

            }
            // Book names come from the Book string array. A book's 1-based position in that array
            // is the index sent to the detail page.
            strbook_name = getResources().getStringArray(R.array.Book);
            // Both lists come from the launching Intent and are cast without checking. If the date
            // list is missing, size() throws and the rest of this block is skipped.
            arrayListsCountChap = (ArrayList<ArrayList<String>>) getIntent().getSerializableExtra("isArrayListsCountChap");
            arrayListCountDate = (ArrayList<String>) getIntent().getSerializableExtra("isArrayListCountDates");
            int totalDays = arrayListCountDate.size();
            // sCurrentDays is the 1-based plan day that today falls on, or 0 if the date work
            // failed. The grid gets totalDays cells and marks that day.
            final int sCurrentDays = getCurrentDaysDetails();
            showTotalNumOfDays(inflateGrid, totalDays, sCurrentDays);
            // On 0, iCurrentPosition keeps its default of 0, so the pager opens on the first day.
            if (sCurrentDays == 0) {
            } else {
                // This converts the 1-based day number to the 0-based pager index. Day 3 becomes
                // index 2. A day past the plan's end stays on its last day.
                iCurrentPosition = Math.min(sCurrentDays, arrayListsCountChap.size()) - 1;
            }
            try {
                // Date range line: the end is always the last entry of the date list. dateToStr is
                // today's date as "d MMM yyyy" in the device locale.
                SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy");
                Date d = new Date();
                String dateToStr = sdf.format(d);
                String strLastDate = arrayListCountDate.get(arrayListCountDate.size() - 1);
                SimpleDateFormat currFormat = new SimpleDateFormat("d/M/yyyy");
                // dateFormat is fixed to English so that its month token is one of the Jan to Dec
                // abbreviations that changePortugueseDate matches.
                SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
                Date date2 = null;
                String convertedDate = null;
                try {
                    date2 = currFormat.parse(strLastDate);
                    convertedDate = dateFormat.format(date2);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Once a plan is started, the range runs from the saved start date (today by
                // default) to the last plan date, and both ends get localized month names. Before
                // the start, today's date and the English-format end date are shown unchanged.
                Boolean isStart = sp.getBoolean("planstart", false);
                if (isStart) {
                    String PlanStartDate = sp.getString("planstartdate", new SimpleDateFormat("d/M/yyyy").format(d));
                    if (PlanStartDate != null) {
                        String formattedStartDate = null;
                        try {
                            // A start date that fails to parse leaves formattedStartDate null.
                            // changePortugueseDate then throws on it, and the catch below leaves
                            // tvDate as it was.
                            formattedStartDate = dateFormat.format(currFormat.parse(PlanStartDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        PlanStartDate = changePortugueseDate(formattedStartDate);

                        convertedDate = changePortugueseDate(convertedDate);

                        tvDate.setText(PlanStartDate + " - " + convertedDate);
                    }

                } else {
                    tvDate.setText(dateToStr + " - " + convertedDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                try {
                    mViewpager = (ViewPager) findViewById(R.id.readingPlanViewpager);
                    // The adapter gets the starting day, which selects its first chapter list, and
                    // the iTotalDays field. That field is still 0 here because initiateItem has
                    // not run yet.
                    pagerAdapter = new ViewPagerAdapter(getApplicationContext(), arrayListsCountChap, iCurrentPosition, iTotalDays, strbook_name);
                    mViewpager.setAdapter(pagerAdapter);
                    if (MiddlewareInterface.Font_color == 1) {
                        mViewpager.setBackgroundColor(Color.BLACK);
                    } else {
                        mViewpager.setBackgroundColor(Color.WHITE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The back arrow and the dashboard icon both go through onBackPressed, so they close an
        // open grid or panel before leaving.
        ImageView backImage = (ImageView) findViewById(R.id.forum_backimg);
        ImageView dashboardImage = (ImageView) findViewById(R.id.forum_dashboard);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });
        dashboardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });
        // Moves the pager to today's page using the index computed above. Later, each
        // instantiateItem call reassigns iCurrentPosition to the page it builds.
        mViewpager.setCurrentItem(iCurrentPosition);
    }

    //Portugese Date
    private String changePortugueseDate(String PlanStartDate) {
        // Takes a date in English "d MMM yyyy" form and swaps the three-letter month for the
        // matching month-name string resource, keeping the day and year tokens joined by single
        // spaces. The input needs at least three space-separated tokens. A month token outside Jan
        // to Dec returns null, and a null input throws.
        String strPortugeseDate = null;
        String[] strMonthValuesInPortuguese = PlanStartDate.split(" ");
        if (strMonthValuesInPortuguese[1].equals("Jan")) {
            strPortugeseDate =strMonthValuesInPortuguese[0]+" "+getResources().getString(R.string.January) + " " + strMonthValuesInPortuguese[2];
        } else if (strMonthValuesInPortuguese[1].equals("Feb")) {
            strPortugeseDate = strMonthValuesInPortuguese[0]+" "+getResources().getString(R.string.February) + " " + strMonthValuesInPortuguese[2];
        } else if (strMonthValuesInPortuguese[1].equals("Mar")) {
            strPortugeseDate = strMonthValuesInPortuguese[0]+" "+getResources().getString(R.string.March) + " " + strMonthValuesInPortuguese[2];
        } else if (strMonthValuesInPortuguese[1].equals("Apr")) {
            strPortugeseDate = strMonthValuesInPortuguese[0]+" "+getResources().getString(R.string.April) + " " + strMonthValuesInPortuguese[2];
        } else if (strMonthValuesInPortuguese[1].equals("May")) {
            strPortugeseDate = strMonthValuesInPortuguese[0]+" "+getResources().getString(R.string.May) + " " + strMonthValuesInPortuguese[2];
        } else if (strMonthValuesInPortuguese[1].equals("Jun")) {
            strPortugeseDate = strMonthValuesInPortuguese[0]+" "+getResources().getString(R.string.June) + " " + strMonthValuesInPortuguese[2];
        } else if (strMonthValuesInPortuguese[1].equals("Jul")) {
            strPortugeseDate = strMonthValuesInPortuguese[0]+" "+getResources().getString(R.string.July) + " " + strMonthValuesInPortuguese[2];
        } else if (strMonthValuesInPortuguese[1].equals("Aug")) {
            strPortugeseDate = strMonthValuesInPortuguese[0]+" "+getResources().getString(R.string.August) + " " + strMonthValuesInPortuguese[2];
        } else if (strMonthValuesInPortuguese[1].equals("Sep")) {
            strPortugeseDate = strMonthValuesInPortuguese[0]+" "+getResources().getString(R.string.September) + " " + strMonthValuesInPortuguese[2];
        } else if (strMonthValuesInPortuguese[1].equals("Oct")) {
            strPortugeseDate = strMonthValuesInPortuguese[0]+" "+getResources().getString(R.string.October) + " " + strMonthValuesInPortuguese[2];
        } else if (strMonthValuesInPortuguese[1].equals("Nov")) {
            strPortugeseDate = strMonthValuesInPortuguese[0]+" "+getResources().getString(R.string.November) + " " + strMonthValuesInPortuguese[2];
        } else if (strMonthValuesInPortuguese[1].equals("Dec")) {
            strPortugeseDate = strMonthValuesInPortuguese[0]+" "+getResources().getString(R.string.December) + " " + strMonthValuesInPortuguese[2];
        }
        return strPortugeseDate;
    }

    // Click handler for the reading plan notification on/off toggle
    View.OnClickListener myclicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                if (v.getId() == R.id.readingplantimeTgleBtn) {
                    // A ToggleButton flips its checked state before the click listener runs, so on
                    // is the state the user just chose.
                    boolean on = ((ToggleButton) v).isChecked();
                    // The notification view is themed again on every toggle, using the same
                    // dark/light rule as onCreate.
                    if (MiddlewareInterface.Font_color == 1) {
                        notification_view.setBackgroundColor(Color.BLACK);
                    } else {
                        notification_view.setBackgroundColor(Color.WHITE);
                    }
                    // Turning reminders on shows the time and opens the settings panel so a time
                    // can be picked. Turning them off hides both.
                    if (on) {
                        tvTiming.setVisibility(View.VISIBLE);
                        inflateReadingPlanNotifylayout.setVisibility(View.VISIBLE);
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor editor = sp.edit();
                        // Only the flag is saved here. The alarm set in the time picker is not
                        // cancelled when notifications are turned off; the receiver posts nothing
                        // while the flag is off.
                        editor.putBoolean("readingnotify", true);
                        editor.commit();
                        // This class defines no onResume, so this call runs AppCompatActivity's
                        // own.
                        onResume();
                    } else {
                        tvTiming.setVisibility(View.GONE);
                        inflateReadingPlanNotifylayout.setVisibility(View.GONE);
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("readingnotify", false);
                        editor.commit();
                        onResume();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    };

    // TimePicker dialog
    private void TimePickerDialogBox() {
        // Opens a 12-hour picker starting at mHour:mMinute. On confirm, it saves the time,
        // schedules a daily repeating alarm and then updates both time labels, in that order.
        try {
            TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    String strTimeEntry;
                    // strTimeEntry is the zero-padded "HH:mm" form that gets stored, so 7 and 5
                    // give "07:05". time is the unpadded "7:5", which the "HH:mm" parser still
                    // accepts for display.
                    strTimeEntry = hourformat(hourOfDay, minute);
                    String time = hourOfDay + ":" + minute;
                    SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm");
                    Date date = null;
                    try {
                        date = parseFormat.parse(time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm aa");
                    String displaytime = displayFormat.format(date);

                    SharedPreferences sp = PreferenceManager
                            .getDefaultSharedPreferences(getApplicationContext());

                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("readingplannotificationtime", strTimeEntry);
                    editor.commit();
                    try {
                        //Create a new PendingIntent and add it to the AlarmManager
                        Calendar calendar = Calendar.getInstance();
                        // The trigger is today at the chosen hour and minute, with seconds set to
                        // zero. A time already past today is passed as is; AlarmManager delivers a
                        // past trigger right away and then repeats every INTERVAL_DAY.
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, 0);
                        Intent intent = new Intent(ReadingPlanDetails1.this, ReadingPlanNotificationReceiver.class);
                        // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent on
                        // every pick, so setRepeating replaces the earlier alarm instead of adding
                        // a second one. Newer Android versions require FLAG_IMMUTABLE (or the
                        // mutable flag) on PendingIntents.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(ReadingPlanDetails1.this,
                                0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                                AlarmManager.INTERVAL_DAY, pendingIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tvTiming.setText(displaytime);
                    setNotifyTimeTogleBtn.setText(displaytime);
                }
            }, mHour, mMinute, false);
            timePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    Convert a 24 hours time into 12 hours format (hh:mm a)
    */
    public String getFormatedTime(int hourOfDay, int minute) {
        // Builds "H:m" text, parses it as 24-hour time and reuses the same formatter with a
        // 12-hour pattern, so 18 and 5 give "06:05 PM" in an English locale. The configuration
        // locale from getCurrentLocale is used, and any failure returns an empty string.
        String time = hourOfDay + ":" + minute;
        String formattedTimeStr = "";
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm", getCurrentLocale());
            Date date = fmt.parse(time);
            fmt.applyPattern("hh:mm a");
            formattedTimeStr = fmt.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedTimeStr;
    }

    /**
     * Returns the first locale of the resource configuration. On API 24 and up it comes from the
     * locale list, and below that from the single deprecated locale field.
     */
    @SuppressWarnings("deprecation")
    public Locale getCurrentLocale() {
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            return getResources().getConfiguration().getLocales().get(0);
        } else {
            //noinspection deprecation
            return getResources().getConfiguration().locale;
        }
    }


    /**
     * Fills the shared day views (tvCountDays, tvPercentage, listView, listView1) for the
     * zero-based day setPosition. These fields point at whichever page instantiateItem built last,
     * so the result lands on that page. strCountDayValue and sendClickDate are updated along the
     * way.
     */
    private void putValueToListView(final ArrayList<ArrayList<String>> arrayListsCountChap, int setPosition, int iTotalValue) {
        double strTotalValue = iTotalValue;
        // Example: setPosition 4 with iTotalValue 10 gives day 5, the date at index 4 and the
        // label "5 / 10" followed by the Dayscompleted text.
        strCountDayValue = setPosition + 1;
        tvCountDays.setText(getResources().getString(R.string.Day) + "  " + strCountDayValue);
        sendClickDate = arrayListCountDate.get(strCountDayValue - 1);
        try {
            int a = Integer.parseInt(String.valueOf(strCountDayValue));
            double b = (a);
            Double.isNaN(b);
            Double.isNaN(strTotalValue);
            double aPercentageValue = 0.0;
            try {
                aPercentageValue = Math.round(b * 100) / strTotalValue;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                DecimalFormat df = new DecimalFormat("0.0");
                String s = df.format(aPercentageValue);
                tvPercentage.setText(strCountDayValue + " / " + iTotalValue + " " + getResources().getString(R.string.Dayscompleted));
                listView.setExpanded(true);
                // A new adapter is built for the chosen day each time. A day with exactly one
                // entry goes to the plain ListView, any other count goes to the expandable grid,
                // and the unused view is hidden.
                listviewAdapter = new ReadingPlanListAdapter(ReadingPlanDetails1.this, arrayListsCountChap, setPosition, iTotalValue, strbook_name);
                try {
                    listviewAdapter.notifyDataSetChanged();
                    if (listviewAdapter.arrChapter.size() == 1) {
                        listView.setVisibility(View.GONE);
                        listView1.setVisibility(View.VISIBLE);
                        listView1.setAdapter(listviewAdapter);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        listView1.setVisibility(View.GONE);
                        listView.setAdapter(listviewAdapter);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the reading screen for entry iPosition of a day's list. An entry "<book>~3" gives the
     * book and chapter "3", while an entry without "~" gives a null chapter. An entry whose book
     * part is empty or the text "null" opens nothing.
     */
    public void ChapterCount(String strBook, ArrayList<String> strChapValue, int iPosition) {
        String[] split;
        try {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }

            String book = null, chapter = null;

            // An index outside the list throws here, and the catch below absorbs it.
            split = strChapValue.get(iPosition).split("~");
            book = split[0];
            if (book != null && !book.equalsIgnoreCase("") && !book.equalsIgnoreCase("null")) {
                if (split.length > 1) {
                    chapter = split[1];
                }
                putValueToBibleDetailsActivity(book, chapter, strChapValue, iPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up the book name in strbook_name, ignoring case, and uses its 1-based position as the
     * book index. If no name matches, Bindex is sent as null; if several match, the last match
     * wins.
     */
    private void putValueToBibleDetailsActivity(String book, String chapValue, ArrayList<String> strChapValue, int iPosition) {
        if (book != null && !book.equalsIgnoreCase("") && !book.equalsIgnoreCase("null")) {
            String strGetBookindex = null;
            for (int j = 0; j < strbook_name.length; j++) {
                if (strbook_name[j].equalsIgnoreCase(book)) {
                    strGetBookindex = j + 1 + "";
                }
            }
            // The extras describe the tapped entry: the plan title from tvActionbar, the entry
            // index, and the date and 1-based day of the page on screen (taken from the pager, not
            // iCurrentPosition). They also carry the chapter as an int when present, the whole day
            // list, and flag_verse -1.
            Intent intent = new Intent(getApplicationContext(), ReadingPlanDetailsPage.class);
            Bundle bundle1 = new Bundle();
            bundle1.putString("Bindex", strGetBookindex);
            String planTitle = tvActionbar.getText().toString();
            planTitle.split(" ");
            String date = tvHeader.getText().toString();
            String readingplantitle = planTitle;
            bundle1.putString("readingplantitle", readingplantitle);
            bundle1.putInt("readingplanselectbookpos", iPosition);
            bundle1.putString("Bdate", arrayListCountDate.get(mViewpager.getCurrentItem()));
            if (chapValue != null) {
                // A chapter part that is not a number throws here. ChapterCount's catch absorbs it
                // before any activity starts.
                bundle1.putInt("Bspos", Integer.parseInt(chapValue));
            }
            bundle1.putInt("flag_verse", -1);
            intent.putExtra("detailpagebookschap", strChapValue);
            bundle1.putInt("currentDay", mViewpager.getCurrentItem() + 1);
            startActivity(intent.putExtras(bundle1));
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Zero-pads hour and minute to two digits and joins them with a colon, so 9 and 5 give
     * "09:05". The padded strings are then used as format patterns, and since they hold no format
     * specifiers they come back unchanged.
     */
    private String hourformat(int hourOfDay, int minute) {
        String formattedTwo = null;
        String timestamp = null;
        String formattedTwo1 = null;
        try {
            formattedTwo = String.format("%02d", hourOfDay);
            String formattedTwoMin = String.format("%02d", minute);
            timestamp = String.format(formattedTwo, hourOfDay);
            formattedTwo1 = String.format(formattedTwoMin, minute);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestamp + ":" + formattedTwo1;
    }

    /**
     * Sets a ListView's layout height to the sum of its rows' measured heights plus the dividers
     * between them. Each row is measured with a width spec built from the list's width in
     * UNSPECIFIED mode. Example: three rows of 40 px and a 2 px divider give 120 + 2 * 2 = 124 px.
     */
    public void setListViewHeightBasedOnChildren(final ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View listItem = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // One row view is passed back to getView as convertView on every pass, so the adapter
            // can reuse it for measuring.
            listItem = listAdapter.getView(i, listItem, listView);
            if (i == 0) {
                listItem.setLayoutParams(new ViewGroup.LayoutParams(
                        desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Back closes one layer at a time: the day grid first, then the notification panel (which
     * re-enables loginLayout). Only when neither is open does the activity finish with result code
     * 1.
     */
    public void onBackPressed() {
        try {
            if (inflateGrid.getVisibility() == LinearLayout.VISIBLE) {
                inflateGrid.setVisibility(LinearLayout.GONE);

            } else if (inflateReadingPlanNotifylayout.getVisibility() == View.VISIBLE) {
                inflateReadingPlanNotifylayout.setVisibility(View.GONE);
                loginLayout.setEnabled(true);
            } else {
                setResult(1, new Intent());
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the grid of plan days used to jump to a given day.
     */
    private void showTotalNumOfDays(final View inflateGrid, final int NumOfStudyDays, int currentDays) {
        try {

            // These locals shadow the fields tvCountDays and GridviewLlyout. The tvCountDays field
            // keeps the page label set in instantiateItem.
            GridView gridView = (GridView) findViewById(R.id.grid_view);
            TextView tvCountDays = (TextView) findViewById(R.id.goto_day);
            LinearLayout GridviewLlyout = (LinearLayout) findViewById(R.id.GridviewLlyout);

            if (MiddlewareInterface.Font_color == 1) {
                GridviewLlyout.setBackgroundColor(Color.BLACK);
            } else {
                GridviewLlyout.setBackgroundColor(Color.WHITE);
            }

            // Days 1..NumOfStudyDays, today's day marked.
            gridView.setAdapter(new ChapterListAdapter(this, NumOfStudyDays, currentDays));

            // The tapped cell's position is used directly as the zero-based pager index of that
            // day.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Tapping the day that is already shown only closes the grid. Any other
                        // day moves the pager. The list is refreshed here only when the shared
                        // page fields already belong to the chosen day's page.
                        if (mViewpager.getCurrentItem() == position) {
                            inflateGrid.setVisibility(View.GONE);
                        } else {
                            inflateGrid.setVisibility(View.GONE);
                            if (iCurrentPosition == position) {
                                putValueToListView(arrayListsCountChap, iCurrentPosition, iTotalDays);
                            }
                            iCurrentPosition = position;
                            mViewpager.setCurrentItem(iCurrentPosition);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns today's 1-based plan day, counted from the planstartdate preference, which defaults
     * to today. A start date of today or later gives 1, and any parse or other failure returns 0.
     */
    private int getCurrentDaysDetails() {
        int iTotalDays = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("d/M/yyyy");
            String strCurrentDate = sdf.format(new Date());
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String strStarDate = sp.getString("planstartdate", strCurrentDate);

            SimpleDateFormat myFormat = new SimpleDateFormat("d/M/yyyy");
            Date date1 = null;
            Date date2 = null;
            date1 = myFormat.parse(strCurrentDate);
            date2 = myFormat.parse(strStarDate);
            long diff = date1.getTime() - date2.getTime();

            // Rounding keeps only whole days. For example, a difference of 172800000 ms divided
            // by 86400000 gives 2, which the next step turns into day 3. Both dates are parsed at
            // midnight from "d/M/yyyy", and rounding absorbs an hour gained or lost to a
            // daylight-saving change.
            long days = Math.round(diff / (24.0 * 60 * 60 * 1000));

            // Logs the raw day difference at error level under the tag HERE on every call.
            Log.e("HERE", "HERE: " + Long.toString(days));
            iTotalDays = (int) days;
            if (iTotalDays > 0) {
                iTotalDays = iTotalDays + 1;
            } else {
                iTotalDays = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iTotalDays;
    }

    /**
     * ViewPager clamps an index below 0 to the first page, so prev on day 1 leaves the pager where
     * it is.
     */
    private void getItemNext(int data) {
        mViewpager.setCurrentItem(data);
    }

    /**
     * ViewPager clamps an index past the last page, so next on the final day leaves the pager
     * where it is.
     */
    private void getItemPrev(int data) {
        mViewpager.setCurrentItem(data);
    }

    /**
     * Maps the plan key from the isStart extra to the action-bar title, the header text and a
     * fixed day total. It stores the total in iTotalDays and fills the shared day views for
     * iCurrentPosition. The branches differ only in their strings and totals. A key that matches
     * no branch changes nothing, and a missing extra makes equalsIgnoreCase throw, which the outer
     * catch absorbs.
     */
    private void initiateItem() {
        try {
            Intent i = getIntent();
            strClickValue = i.getStringExtra("isStart");


            // Nothing is filled until the chapter lists exist.
            if (arrayListsCountChap != null) {
                if (strClickValue.equalsIgnoreCase("CanonicalTwoYear")) {
                    try {
                        tvActionbar.setText(getResources().getString(R.string.CanonicalPlan));
                        tvHeader.setText(getResources().getString(R.string.TwoYearPlan));
                        // iTotalDays is set before the list is filled so that later grid taps pass
                        // the same total to putValueToListView.
                        iTotalDays = 730;
                        putValueToListView(arrayListsCountChap, iCurrentPosition, 730);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (strClickValue.equalsIgnoreCase("CanonicalOneYear")) {
                    try {
                        tvActionbar.setText(getResources().getString(R.string.CanonicalPlan));
                        tvHeader.setText(getResources().getString(R.string.OneYearPlan));
                        // This plan's total is 364, one less than the 365 used by the
                        // Chronological and Historical branches.
                        iTotalDays = 364;
                        putValueToListView(arrayListsCountChap, iCurrentPosition, 364);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (strClickValue.equalsIgnoreCase("CanonicalDays")) {
                    try {
                        tvActionbar.setText(getResources().getString(R.string.CanonicalPlan));
                        tvHeader.setText(getResources().getString(R.string.DaysPlan));
                        iTotalDays = 260;
                        putValueToListView(arrayListsCountChap, iCurrentPosition, 260);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (strClickValue.equalsIgnoreCase("Chronological")) {
                    try {
                        tvActionbar.setText(getResources().getString(R.string.ChronologicalPlan));
                        tvHeader.setText(getResources().getString(R.string.OneYearPlan));
                        iTotalDays = 365;
                        putValueToListView(arrayListsCountChap, iCurrentPosition, 365);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (strClickValue.equalsIgnoreCase("Historical")) {
                    try {
                        tvActionbar.setText(getResources().getString(R.string.HistoricalPlan));
                        tvHeader.setText(getResources().getString(R.string.OneYearPlan));
                        iTotalDays = 365;
                        putValueToListView(arrayListsCountChap, iCurrentPosition, 365);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (strClickValue.equalsIgnoreCase("Psalms")) {
                    try {
                        tvActionbar.setText(getResources().getString(R.string.PsalmsPlan));
                        tvHeader.setText(getResources().getString(R.string.Days50plan));
                        iTotalDays = 50;
                        putValueToListView(arrayListsCountChap, iCurrentPosition, 50);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (strClickValue.equalsIgnoreCase("Matthew")) {
                    try {
                        tvActionbar.setText(getResources().getString(R.string.Matthew_plan));
                        tvHeader.setText(getResources().getString(R.string.Days10plan));
                        iTotalDays = 10;
                        putValueToListView(arrayListsCountChap, iCurrentPosition, 10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (strClickValue.equalsIgnoreCase("John")) {
                    try {
                        tvActionbar.setText(getResources().getString(R.string.John_plan));
                        tvHeader.setText(getResources().getString(R.string.Days10plan));
                        iTotalDays = 10;
                        putValueToListView(arrayListsCountChap, iCurrentPosition, 10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (strClickValue.equalsIgnoreCase("Romans")) {
                    try {
                        tvActionbar.setText(getResources().getString(R.string.Romans_plan));
                        tvHeader.setText(getResources().getString(R.string.Days8Plan));
                        iTotalDays = 8;
                        putValueToListView(arrayListsCountChap, iCurrentPosition, 8);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (strClickValue.equalsIgnoreCase("Proverbs")) {
                    try {
                        tvActionbar.setText(getResources().getString(R.string.Proverbs_plan));
                        tvHeader.setText(getResources().getString(R.string.Days15plan));
                        iTotalDays = 15;
                        putValueToListView(arrayListsCountChap, iCurrentPosition, 15);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (strClickValue.equalsIgnoreCase("Genesis")) {
                    try {
                        tvActionbar.setText(getResources().getString(R.string.Genesis_plan));
                        tvHeader.setText(getResources().getString(R.string.Days20plan));
                        iTotalDays = 20;
                        putValueToListView(arrayListsCountChap, iCurrentPosition, 20);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (strClickValue.equalsIgnoreCase("Luke")) {
                    try {
                        tvActionbar.setText(getResources().getString(R.string.Luke_plan));
                        tvHeader.setText(getResources().getString(R.string.Days10plan));
                        iTotalDays = 10;
                        putValueToListView(arrayListsCountChap, iCurrentPosition, 10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (strClickValue.equalsIgnoreCase("1 Corinthians")) {
                    try {
                        tvActionbar.setText(getResources().getString(R.string.Corinthians1_plan));
                        tvHeader.setText(getResources().getString(R.string.Days8Plan));
                        iTotalDays = 8;
                        putValueToListView(arrayListsCountChap, iCurrentPosition, 8);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (strClickValue.equalsIgnoreCase("Isaiah")) {
                    try {
                        tvActionbar.setText(getResources().getString(R.string.Isaiah_plan));
                        tvHeader.setText(getResources().getString(R.string.Days30_plan));
                        iTotalDays = 30;
                        putValueToListView(arrayListsCountChap, iCurrentPosition, 30);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (strClickValue.equalsIgnoreCase("Acts")) {
                    try {
                        tvActionbar.setText(getResources().getString(R.string.Acts_plan));
                        tvHeader.setText(getResources().getString(R.string.Days10plan));
                        iTotalDays = 10;
                        putValueToListView(arrayListsCountChap, iCurrentPosition, 10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Serves one page per plan day, each inflated from the same layout. As each page is built, its
     * views are stored in the activity's shared fields, and then initiateItem fills them for that
     * page's day.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        Context context;
        ArrayList<ArrayList<String>> arrTotalChapter;
        ArrayList<String> arrChapter;
        LayoutInflater inflater;
        String[] strBookCount;
        int iTotalDays;
        /**
         * iCurPos and arrChapter record the starting day's index and its entry list. iTotalDays
         * keeps the value passed in, which is 0 when called from onCreate.
         */
        int iCurPos = 0;

        public ViewPagerAdapter(Context context, ArrayList<ArrayList<String>> arrayListsCountChap, int iCurrentPosition, int iTotalDays, String[] strbook_name) {
            this.context = context;
            this.arrTotalChapter = arrayListsCountChap;
            this.iTotalDays = iTotalDays;
            this.strBookCount = strbook_name;
            // An empty plan makes this get throw. onCreate's catch then leaves the pager without
            // an adapter.
            arrChapter = arrayListsCountChap.get(iCurrentPosition);
            iCurPos = iCurrentPosition;

        }

        @Override
        public int getCount() {
            // One page per inner list. putValueToListView and putValueToBibleDetailsActivity also
            // index the date list by page, so the date list needs at least this many entries.
            return arrTotalChapter.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page layout's root must be a RelativeLayout, because both this check and
            // destroyItem cast the page object to it.
            return view == ((RelativeLayout) object);

        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.reading_plan_listview_layout, container, false);
            try {
                listView = (ExpandableHeightGridView) itemView.findViewById(R.id.listview);
                listView1 = (ListView) itemView.findViewById(R.id.listview1);
                tvPercentage = (TextView) itemView.findViewById(R.id.tv_percentage);
                tvStop = (TextView) itemView.findViewById(R.id.btn_stop);
                tvPlan = (TextView) itemView.findViewById(R.id.btn_plan);
                prev_rlayout = (RelativeLayout) itemView.findViewById(R.id.prev_rlayout);
                next_rlayout = (RelativeLayout) itemView.findViewById(R.id.next_rlayout);
                plancrntdateLayout = (RelativeLayout) itemView.findViewById(R.id.layoutDay);
                viewpagerlayout = (RelativeLayout) itemView.findViewById(R.id.viewpagerlayout);
                tvCountDays = (TextView) itemView.findViewById(R.id.tv_count_days);

                tvCountDays.setTypeface(MiddlewareInterface.tf_MyriadPro);
                tvPercentage.setTypeface(MiddlewareInterface.tf_MyriadPro);
                tvPlan.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
                tvStop.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
                // Setting iCurrentPosition to this page before initiateItem makes the shared
                // views, just rebound above, show this page's day. ViewPager also builds
                // neighbouring pages, so after that iCurrentPosition and those fields may refer to
                // a neighbour rather than the page on screen.
                iCurrentPosition = position;
                initiateItem();
                if (MiddlewareInterface.Font_color == 1) {
                    viewpagerlayout.setBackgroundColor(Color.BLACK);
                    tvCountDays.setTextColor(Color.parseColor("#000000"));
                    // setBackground exists only from API 16 on, so older devices use the
                    // deprecated setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT < 16) {
                        tvCountDays.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                        tvPercentage.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_reading_details_chap_seletor));
                        tvPlan.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_reading_details_chap_seletor));
                        tvStop.setBackgroundDrawable(getResources().getDrawable(R.drawable.nightmode_reading_details_chap_seletor));
                    } else {
                        tvCountDays.setBackground(getResources().getDrawable(R.drawable.nightmode_readingplan_btn_background));
                        tvPercentage.setBackground(getResources().getDrawable(R.drawable.nightmode_reading_details_chap_seletor));
                        tvPlan.setBackground(getResources().getDrawable(R.drawable.nightmode_reading_details_chap_seletor));
                        tvStop.setBackground(getResources().getDrawable(R.drawable.nightmode_reading_details_chap_seletor));
                    }
                }
                // Tapping the day header toggles the day grid.
                plancrntdateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (inflateGrid.getVisibility() == LinearLayout.VISIBLE) {
                                inflateGrid.setVisibility(LinearLayout.GONE);
                            } else {
                                inflateGrid.setVisibility(LinearLayout.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The plan button opens ReadingPlanStart with the plan key as planduration. The
                // progress bar is shown and hidden around startActivity, which returns without
                // waiting for the new screen.
                tvPlan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (progressBar.getVisibility() == View.GONE) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                            Intent planintent = new Intent(ReadingPlanDetails1.this, ReadingPlanStart.class);
                            planintent.putExtra("planduration", strClickValue);
                            startActivity(planintent);
                            if (progressBar.getVisibility() == View.VISIBLE) {
                                progressBar.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Prev and next move relative to the page on screen, not to iCurrentPosition.
                prev_rlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = mViewpager.getCurrentItem() - 1;
                        getItemPrev(pos);
                    }
                });
                next_rlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = mViewpager.getCurrentItem() + 1;
                        getItemNext(pos);
                    }
                });

                // Yes clears the planstart flag, so this screen later shows today's date rather
                // than the saved start date at the beginning of the range, and then goes back. If
                // the day grid or notification panel is open, that back press only closes it and
                // the screen stays.
                tvStop.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View arg0) {
                        try {

                            final AlertDialog.Builder builder = new AlertDialog.Builder(ReadingPlanDetails1.this);
                            builder.setMessage("Are you sure you want to stop reading this plan?")
                                    .setCancelable(true)
                                    .setNegativeButton("No",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {

                                                    dialog.cancel();

                                                }
                                            })
                                    .setPositiveButton("Yes",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                    SharedPreferences.Editor editor = sp1.edit();
                                                    editor.putBoolean("planstart", false);
                                                    editor.commit();

                                                    onBackPressed();
                                                    dialog.cancel();
                                                    tvStop.setTextColor(Color.BLACK);
                                                }
                                            });
                            final AlertDialog alert = builder.create();
                            alert.show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ViewPager) container).addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((RelativeLayout) object);
        }

    }

    /**
     * InMobi banner callbacks that control the ad container's visibility. It is shown when a
     * banner loads or its screen opens, and hidden on a failed request, an interaction, a
     * dismissal or leaving the app. Every callback checks linearad for null first.
     */
    class AdBannerListener implements IMBannerListener {

        @Override
        public void onBannerInteraction(IMBanner banner,
                                        Map<String, String> params) {
            if (linearad != null)
                linearad.setVisibility(LinearLayout.GONE);
        }

        @Override
        public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode) {

            if (linearad != null)
                linearad.setVisibility(LinearLayout.GONE);

        }

        @Override
        public void onBannerRequestSucceeded(IMBanner banner) {

            if (linearad != null)
                linearad.setVisibility(LinearLayout.VISIBLE);

        }

        @Override
        public void onDismissBannerScreen(IMBanner banner) {
            if (linearad != null)
                linearad.setVisibility(LinearLayout.GONE);

        }

        @Override
        public void onLeaveApplication(IMBanner banner) {
            if (linearad != null)
                linearad.setVisibility(LinearLayout.GONE);

        }

        @Override
        public void onShowBannerScreen(IMBanner banner) {
            if (linearad != null)
                linearad.setVisibility(LinearLayout.VISIBLE);

        }
    }

}

package com.soltanex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.ReadingPlans.ReadingPlanDBHelper;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class HomePageActivity extends AppCompatActivity {

    static String[] MENU_DESC;

    ImageView down_arow;
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    Context context;
    LinearLayout pushalertlayout;
    View inflated_push;
    LinearLayout linearad;

    //inapp purchase
    List<String> nonConsumablesList;
    List<String> consumablesList;
    List<String> subsList;
    //
    ImageView menuicon;
    TextView mml_title, mtxt_quote;
    ListView mDrawerList;
    RelativeLayout relativeLayout, loginLayout, loginLayout1;
    View homeSettingLayout;
    GridView gridView;
    Boolean dailymsg, localmsg;
    DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    Animation animationfab_open, animationfab_close;
    private ProgressBar progressBar;
    private SharedPreferences prefshowQuote;
    private int totalCount = 0;
    private SharedPreferences.Editor editor;
    private DataBaseHelper db;
    PackageInfo pInfo = null;
    public String PACKAGE_NAME;
    private ReadingPlanDBHelper readingdb;
    short book;
    String versions;
    short version, chapter;
    String[] permissioins = {android.Manifest.permission.POST_NOTIFICATIONS};
    private Geocoder geocoder;
    Button yes, No;
    private String strPurchaseToken;

    Handler handler;

    Animation share_show, share_hide;
    View inflated_share;


    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mainpage);


        try {
            PACKAGE_NAME = getApplicationContext().getPackageName();
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versions = pInfo.versionName;

            linearad = (LinearLayout) findViewById(R.id.linear_ad);


            // Asks for notification permission on every launch; request code 1 identifies the
            // reply.
            ActivityCompat.requestPermissions(HomePageActivity.this, permissioins, 1);


            callIntestitialAd();

            new GetAdnewsforumValues().execute();


            Objects.requireNonNull(AMI);
            nonConsumablesList = Collections.singletonList("pro_001");
            consumablesList = Collections.singletonList("consume");
            subsList = Collections.singletonList("subscription");


            // BILLING
            initPurchase();

            context = this;
            relativeLayout = (RelativeLayout) findViewById(R.id.le_layout);
            down_arow = (ImageView) findViewById(R.id.down_arow);


            inflated_push = (View) findViewById(R.id.inflatedpush_mainpage);
            pushalertlayout = (LinearLayout) findViewById(R.id.pushalertlayout);
            progressBar = (ProgressBar) findViewById(com.firebase.ui.auth.R.id.progressBar);
            No = (Button) findViewById(R.id.no);
            yes = (Button) findViewById(R.id.yes);


            animationfab_open = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.fab_open);
            animationfab_close = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.fab_close);


            menuicon = (ImageView) findViewById(R.id.slidingmenu);
            menuicon.setVisibility(View.INVISIBLE);
            geocoder = new Geocoder(this);


            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            mDrawerList = (ListView) findViewById(R.id.left_drawer);


            // These drawer titles are built but not attached to any list here.
            String[] titles = new String[]{"To receive verse daily", "Settings", "About us", "Bible Website", "Adfree", "Rate the App", "Refer your Friends", "Feedback", "Share the App", "Our Apps"};

            mDrawerLayout.addDrawerListener(mDrawerToggle);


            try {
                getLogAndLang();
            } catch (Exception e) {
                e.printStackTrace();

            }

            loginLayout = (RelativeLayout) findViewById(R.id.loginhomeLayout1);
            loginLayout1 = (RelativeLayout) findViewById(R.id.loginhomeLayout2);
            loginBackup();


            db = new DataBaseHelper(this);
            readingdb = new ReadingPlanDBHelper(this);

            // Version check runs only once a server version value has been loaded into the shared
            // middleware.
            if (MiddlewareInterface.appVersion != null) {
                VerifyVersion(versions);
            }

            // Defaults to "false" when the preference was never written.
            String firstLaunch = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("bfirstrun", "false");
            try {
                if (firstLaunch.equalsIgnoreCase("false")) {

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {


                Intent i = getIntent();
                // Read inside its own try so a bad intent does not skip the rest of setup; on
                // failure dailymsg and localmsg stay null and the checks below throw, which the
                // outer catch absorbs.
                dailymsg = i.getBooleanExtra("flags", false);
                localmsg = i.getBooleanExtra("local", false);
                book = i.getShortExtra("book", (short) -1);
                chapter = i.getShortExtra("chapter", (short) -1);
                version = i.getShortExtra("version", (short) -1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A daily-message intent only runs the reading and closes this screen; onCreate still
            // continues to the end after finish(), so later lookups must tolerate that.
            if (dailymsg) {
                dailyReading();
                finish();
            }

            // A local notification opens the chapter directly; book, chapter and version default
            // to -1 when the extras are missing, and book is passed as text in "Bindex".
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
            GoodVerseValues();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // menuicon and homeSettingLayout are assigned inside the try blocks above; if setup failed
        // there, these calls throw outside any catch. The toggle also disables the login layout
        // while the settings panel is open.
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
            // Loads the shared fonts first; tf_MyriadPro is read on the next lines.
            AMI.loadresource(this);
            mml_title = (TextView) findViewById(R.id.ml_title);
            mml_title.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
            mtxt_quote = (TextView) findViewById(R.id.txt_quote);
            mtxt_quote.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);


            inflated_share = (View) findViewById(R.id.inflatedshare_mainpage);
            share_show = AnimationUtils.loadAnimation(this, R.anim.popup_open);
            share_hide = AnimationUtils.loadAnimation(this, R.anim.popup_close);

            SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
            // Date format matches the one stored under "LAST_LAUNCH_DATE"; the two must stay in
            // step or every launch looks like a new day.
            String strcurrentDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
            prefshowQuote = getPreferences(Context.MODE_PRIVATE);
            editor = prefshowQuote.edit();

            // count launches so the quote is shown only on the first launches of a day
            totalCount = prefshowQuote.getInt("counter", 0);
            totalCount++;
            editor.putInt("counter", totalCount);
            editor.apply();


            // A stored date containing today's yyyyMMdd (e.g. "20240115") means this is a repeat
            // launch today; the quote pops up only when the counter reads 1 or 2, so at most two
            // launches of the day see it.
            if (prefs.getString("LAST_LAUNCH_DATE", "nodate").contains(strcurrentDate)) {
                if (totalCount == 1 || totalCount == 2) {
                    handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            showQote();
                        }
                    };
                    // The one-second delay lets the layout and fonts set up later in onCreate
                    // finish before the quote is shown.
                    handler.postDelayed(r, 1000);
                }

            } else {
                try {
                    // A new day: clearing this activity's preferences resets "counter" so the next
                    // launch today counts from 1 again. The counter was already incremented and
                    // written above, so this launch's value is wiped too.
                    if (totalCount != 0) {
                        prefshowQuote.edit().clear().commit();
                    }
                    handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            showQote();
                        }
                    };
                    handler.postDelayed(r, 1000);
                    SharedPreferences.Editor edit = prefs.edit();
                    // Written only on the first launch of a new day, after the quote is scheduled;
                    // commit() writes synchronously so the next launch sees today's date.
                    edit.putString("LAST_LAUNCH_DATE", strcurrentDate);
                    edit.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            mtxt_quote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showQote();

                }
            });


            // The branch sets only the array length; the labels below are filled by index, so
            // every menu layout shares the same order of the first twelve entries. A quizPlacement
            // other than "top" or "bottom" leaves MENU_DESC unset here.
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

            // Indices past 11 get no label and stay null, so any menu id array longer than twelve
            // needs a matching case here.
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

            showGrid();
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int pos,
                                        long arg3) {
                    showActivity(pos);
                    // Grey background is applied after launching the chosen item.
                    gridView.setBackgroundColor(ContextCompat.getColor(HomePageActivity.this, R.color.gray_clr));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


        SharedPreferences shframg = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this.getBaseContext());
        // "alertshow" makes the notification prompt a one-time event; the flag and default font
        // style are saved only when the prompt is shown.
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

        // Both buttons of the inline push panel store the user's choice under "notify", hide the
        // panel and re-enable the controls behind it.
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

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Empty string means no purchase token has been saved.
        strPurchaseToken = preferences.getString(MiddlewareInterface.KEY_PURCHASE_TOKEN, "");
    }


    /**
     * Modal prompt that stores the daily-verse choice under "notify". It is not cancelable, so the
     * user must pick yes or no.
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
     * Returns the platform ANDROID_ID for this device.
     */
    private String getDeviceID() {
        return Settings.Secure.getString(HomePageActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


}

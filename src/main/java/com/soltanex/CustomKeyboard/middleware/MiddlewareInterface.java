/*
 * Holds process-wide state in static fields. loadresource fills the typefaces from assets/fonts
 * and the reading settings from the default SharedPreferences. Setters write both the static field
 * and the stored preference, so screens read the fields directly while the values survive
 * restarts. The static initializer builds the backup URLs through setSyncApi before any caller can
 * read them. The remaining static helpers check connectivity, foreground state and screen size,
 * format dates and share footers, and place Google or Facebook banner and interstitial ads into
 * caller-given layouts. The typeface fields stay null until loadresource runs.
 */
package com.soltanex.CustomKeyboard.middleware;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.soltanex.portugusebible.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's shared state: reading settings kept in the preferences, the fonts, the remote
 * configuration that the home screen fills, and the helpers that show ads.
 */
public class MiddlewareInterface {

    /**
     * Created on the first GetInstance call and then kept for the life of the process.
     */
    private static MiddlewareInterface instance;

    /**
     * Each stays null until loadresource creates it from assets/fonts/<name>.ttf.
     */
    public static Typeface tf_MyriadPro, GenBasR, Lobster, PlayfairDisplay_Regular, RobotoSlab,
            Gabriola, GreatVibes, Minion;
    /** 0 day, 1 night, 2 default colours. */
    public static int Font_color;
    /**
     * Starts at 16, and loadresource replaces it with the stored "fontsize", which also defaults
     * to 16.
     */
    public static int lIntFontSize = 16;
    public static int lIntlanguage;
    /**
     * Multipliers where 1.0 is normal speed or pitch. They are stored as longs times 100, so a
     * stored 150 becomes 1.5 here.
     */
    public static double speechRate = 1.0, pitch = 1.0;
    public static boolean bAdFree;

    // Remote configuration, filled by the home screen from the server, its cache or defaults.
    public static String appVersion, appVersionInfo, strForumUrl = "", applicationId = "", strNewsurl = "",
            serviceProvider = "", nativeBigadenable = "", nativeSmalladenable = "", adInterval = "0",
            interstitialAdEnable = "", interstitialAdPresentCount = "0", bannerType = "", listAdEnable = "",
            listAdType = "", rowCount = "0", googleBannerAd = "", googleInterstitialAd = "",
            googleNativeSmallAd = "", googleNativeBigAd = "", googleAdaptiveAd = "", fbBannerAd = "",
            fbInterstitialAd = "", fbNativeSmallAd = "", fbNativeBigAd = "", fbAdaptiveAd = "",
            quizPlacement = "", quizEnable = "", quizURL = "";
    /**
     * Cleared at the start of each loadGoogleInterstitialAd and set only when a load succeeds, so
     * null means no ad is ready.
     */
    public static InterstitialAd googleInterstitialAdView;
    public static List<List<String>> getarrGoogleaditems = new ArrayList<>();

    /**
     * A fixed constant, unlike the backup URLs, which setSyncApi can point elsewhere.
     */
    public static final String strAdsenseuserapi = "https://sync.example/app/api/adsenseuser/format/json";
    /** The backup server's URLs, under the address in the system property "sync.api" if set. */
    public static String userbackupdata, usersignout, restorebackupdata;
    static {
        // Runs once when the class loads, so the three backup URLs are set before anything reads
        // them. The default base applies when the property is absent.
        setSyncApi(System.getProperty("sync.api", "https://sync.example/app/api/"));
    }
    public static final String ourwebsite = "http://www.app-site.example/";
    public static final String responseUserid = "userid";
    public static final String KEY_PURCHASE_TOKEN = "purchase_token";
    public static int nTotalLevels = 100;

    public static boolean restoreClick, backupClick;
    public static String Dailyreadmessage, message;
    public static int nCurrentLevel;

    /** Points the backup, restore and sign-out URLs at the server whose API lives at base. */
    public static void setSyncApi(String base) {
        // The base is joined as it is, with no separator added, so it must end with a slash. For
        // example, a base ending in "api/" gives "api/userbackupdata/format/json".
        userbackupdata = base + "userbackupdata/format/json";
        usersignout = base + "usersignout/format/json";
        restorebackupdata = base + "restorebackupdata/format/json";
    }

    public static MiddlewareInterface GetInstance() {
        if (instance == null) {
            instance = new MiddlewareInterface();
        }
        return instance;
    }

    /**
     * Every read and write in this class and in SharedPreferenceUtility goes through here, so keys
     * such as "fontsize" and the ad counters share one preferences file.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Loads the fonts and the saved reading settings. */
    public void loadresource(Context context) {
        tf_MyriadPro = font(context, "MyriadPro");
        GenBasR = font(context, "GenBasR");
        Lobster = font(context, "Lobster");
        PlayfairDisplay_Regular = font(context, "PlayfairDisplay_Regular");
        RobotoSlab = font(context, "RobotoSlab");
        Gabriola = font(context, "Gabriola");
        GreatVibes = font(context, "GreatVibes");
        Minion = font(context, "Minion");
        // On first run the defaults apply: font size 16 and colour 0, the day scheme.
        lIntFontSize = prefs(context).getInt("fontsize", 16);
        Font_color = prefs(context).getInt("fontcolor", 0);
        // The stored values are longs times 100, so dividing by 100.0 rather than 100 keeps the
        // fraction: 125 becomes 1.25, not 1.
        speechRate = getSpeechRate(context) / 100.0;
        pitch = getPitch(context) / 100.0;
    }

    private static Typeface font(Context context, String name) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
    }

    /**
     * Updates the static field for screens already running and persists the size. apply writes in
     * the background, but the field already holds the new value.
     */
    public void setFontsize(Context context, int size, int counter) {
        lIntFontSize = size;
        prefs(context).edit().putInt("fontsize", size).apply();
    }

    /**
     * Font_color 1 selects the night colours that the reading plan adapters check.
     */
    public void setFontColor(Context context, int color) {
        Font_color = color;
        prefs(context).edit().putInt("fontcolor", color).apply();
    }

    /** The speech rate times 100. */
    public long getSpeechRate(Context context) {
        return prefs(context).getLong("speechrate", 100);
    }

    /**
     * Stores the rate rounded to hundredths. For example, 1.234 is kept as 123 and reads back as
     * 1.23 at the next loadresource, while the field keeps 1.234 until then.
     */
    public void setSpeechRate(Context context, double rate) {
        speechRate = rate;
        prefs(context).edit().putLong("speechrate", Math.round(rate * 100)).apply();
    }

    /** The pitch times 100. */
    public long getPitch(Context context) {
        return prefs(context).getLong("pitch", 100);
    }

    /**
     * Stored the same way as the speech rate: rounded to the nearest hundredth and times 100.
     */
    public void setPitch(Context context, double value) {
        pitch = value;
        prefs(context).edit().putLong("pitch", Math.round(value * 100)).apply();
    }

    public void setDBVersion(Context context, int version) {
        prefs(context).edit().putInt("dbversion", version).apply();
    }

    /**
     * Looks only at the active network. The result is false when there is none, or when it is
     * still connecting rather than connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when none of the app's processes is in the foreground. */
    public static boolean isBackgroundRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses may return null. In that case no process is found in the
        // foreground, and the method reports background.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only a process whose name equals the package name counts, so other named
                // processes of the app are ignored.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.processName.equals(context.getPackageName())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Masks out the screen-size bits of screenLayout. The size constants grow with the screen, so
     * LARGE and XLARGE both count as tablets.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Counts one more interstitial shown under the given daily counter. */
    public static void increaseAdCount(Context context, String key) {
        // A missing key reads as 0, so the first call stores 1. getInstance makes a new wrapper on
        // each call over the same preferences.
        SharedPreferenceUtility utility = SharedPreferenceUtility.getInstance(context);
        utility.putInt(key, utility.getInt(key) + 1);
    }

    /** The footer added to shared verses. */
    public static String ShareString(Context context) {
        // The break tags suit an HTML share body. The store link is built from the running package
        // name, so it points at this app's own listing.
        return "<br/>" + context.getString(R.string.app_name) + "<br/>" + storeLink(context);
    }

    /** The footer added to shared images, before the verse link. */
    public static String ShareStringLink(Context context) {
        return context.getString(R.string.app_name) + "<br/>" + storeLink(context);
    }

    private static String storeLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /**
     * Converts density-independent pixels for the current screen and truncates the result: 10dp at
     * density 1.5 gives 15, and at 1.33 gives 13.
     */
    public static int Dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Builds a new formatter on each call, since a SimpleDateFormat must not be shared across
     * threads. The output is day/month/year with 24-hour time, in the device time zone.
     */
    public static String getDateTime(long millis) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
    }

    /**
     * Types "1" and "2" get the medium rectangle. Any other type, null included, gets a standard
     * banner. A failed load hides the whole layout.
     */
    public static void showGoogleAd(Context context, final LinearLayout layout, String adUnitId, String type) {
        AdView adView = new AdView(context);
        adView.setAdSize("1".equals(type) || "2".equals(type) ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                layout.setVisibility(View.GONE);
            }
        });
        // Clears earlier views so that a repeated call replaces the ad instead of stacking a
        // second one.
        layout.removeAllViews();
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Type "1" selects the medium rectangle size in showGoogleAd.
     */
    public static void setGoogleBannerBigAd(Context context, LinearLayout layout, String adUnitId) {
        showGoogleAd(context, layout, adUnitId, "1");
    }

    /**
     * Uses the same size rule as showGoogleAd: "1" or "2" gives the 250-high rectangle, and
     * anything else gives the 50-high banner.
     */
    public static void showFbAd(Context context, final LinearLayout layout, String placementId, String type) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, placementId,
                "1".equals(type) || "2".equals(type) ? com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250
                        : com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                layout.setVisibility(View.GONE);
            }
        });
        layout.removeAllViews();
        layout.addView(adView);
        adView.loadAd();
    }

    /**
     * Reads fbBannerAd when called, so it uses whatever placement the remote configuration holds
     * at that moment.
     */
    public static void setFbBannerBigAd(Context context, LinearLayout layout) {
        showFbAd(context, layout, fbBannerAd, "1");
    }

    /** Loads an interstitial for the screen that shows it; the screen counts it under counterKey. */
    public void loadGoogleInterstitialAd(Context context, String adUnitId, String counterKey) {
        // Cleared first so an ad from an earlier load cannot be shown while this one loads. The
        // load is asynchronous and only success sets the field.
        googleInterstitialAdView = null;
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                googleInterstitialAdView = ad;
            }
        });
    }

    /** Loads a Facebook interstitial and shows it once loaded, counting it under counterKey. */
    public void setFbInterstitialAd(final Context context, String placementId, final String counterKey) {
        // The ad shows as soon as it loads, and the counter rises only then, so a load that fails
        // counts nothing.
        final com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(context, placementId);
        ad.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad loaded) {
                ad.show();
                increaseAdCount(context, counterKey);
            }
        });
        ad.loadAd();
    }

    /** Small typed access to the app's preferences. */
    public static class SharedPreferenceUtility {
        /**
         * The default preferences of the context given to getInstance. Getters return an empty
         * string or 0 for a missing key.
         */
        private final SharedPreferences preferences;

        private SharedPreferenceUtility(Context context) {
            preferences = prefs(context);
        }

        /**
         * Returns a new wrapper each time. The platform hands back the same default preferences
         * object, so the wrappers share data.
         */
        public static SharedPreferenceUtility getInstance(Context context) {
            return new SharedPreferenceUtility(context);
        }

        public String getString(String key) {
            return preferences.getString(key, "");
        }

        public void putString(String key, String value) {
            preferences.edit().putString(key, value).apply();
        }

        public int getInt(String key) {
            return preferences.getInt(key, 0);
        }

        /**
         * apply writes to disk in the background, but the in-memory value changes at once, so a
         * getInt right after returns the new value.
         */
        public void putInt(String key, int value) {
            preferences.edit().putInt(key, value).apply();
        }

        public void putBoolean(String key, boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}

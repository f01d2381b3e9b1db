package com.soltanex.activity;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Activity whose settings task fills the static fields of MiddlewareInterface and then shows the
 * banner ad and the grid; that code reads those fields, so they must be set before the UI step
 * runs.
 */
public class HomePageActivity extends AppCompatActivity {

    private SharedPreferences.Editor editor;
    LinearLayout linearad;
    String versions;
    public String PACKAGE_NAME;

    String device_id;

    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    /**
     * Background task that loads the ad, forum and quiz settings, caches them
     * and then shows the banner ad and the grid.
     */
    private class GetAdnewsforumValues extends AsyncTask<String, Void, String> {

        /**
         * Fetches the settings from the server, falling back to the cached
         * response or to built-in defaults.
         */
        protected String doInBackground(String... args) {
            // Building Parameters

            try {

                if (MiddlewareInterface.isOnline(getApplicationContext())) {

                    String model = Build.MODEL;
                    String osVersion = Build.VERSION.RELEASE;

                    Map<String, String> params = new HashMap<>();
                    params.put("bundleid", PACKAGE_NAME);
                    params.put("version", versions);
                    params.put("deviceos", "Android");
                    params.put("deviceid", device_id);
                    params.put("devicemodel", model+"~"+osVersion);
                    params.put("onapp", "live");

                    String strAdresponse = null;
                    try {

                        // post is not shown here; an IOException from it turns into an empty
                        // response, which sends the flow to the cached copy or the built-in
                        // defaults instead of parsing.
                        strAdresponse = post(MiddlewareInterface.strAdsenseuserapi,params);

                    } catch (IOException e) {
                        e.printStackTrace();

                        strAdresponse = "";
                    }

                    // Log.d throws on a null message, so post must not return null; the
                    // IOException path sets the empty string for this reason.
                    Log.d("strAdresponse",strAdresponse);

                    // A non-empty body is written to the cache before it is parsed. A body that is
                    // not valid JSON, or that lacks a required key, is cached anyway, and the
                    // outer catch then skips the whole UI step.
                    if (!strAdresponse.equalsIgnoreCase("")) {



                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).edit();
                        editor.putString("adresponse", strAdresponse);
                        // commit writes synchronously, so the read just below sees the new value;
                        // this runs on the background thread, so the blocking write does not stall
                        // the UI.
                        editor.commit();



                        // This reads back the value just stored, so response equals strAdresponse;
                        // the default argument only matters if the write failed.
                        String response = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).getString("adresponse", strAdresponse);

                        // getString and getJSONObject throw JSONException when a key is missing.
                        // Only the four native ad ids are optional and fall back to an empty
                        // string, so every other key must be present in the response.
                        JSONObject Jobj = new JSONObject(response);
                        String strAppVersion = Jobj.getString("version");
                        String strVersioninfo = Jobj.getString("info");
                        String strForumurl = Jobj.getString("forumurl");
                        String strNewsurl = Jobj.getString("newsurl");
                        String strAppId = Jobj.getString("app_id");
                        String strServiceprovider = Jobj.getString("service_provider");
                        String nativeAdEnable = Jobj.getString("nativebigadenable");
                        String nativeSmallAdEnable = Jobj.getString("nativesmalladenable");
                        String adInterval = Jobj.getString("adinterval");
                        String interstitialAdEnable = Jobj.getString("interstitial_ad");
                        String interstitialAdPresentCount = Jobj.getString("interstitial_ad_once_aday");
                        String strBannerType = Jobj.getString("bannertype");

                        String listAdEnable = Jobj.getString("list_ad");
                        String rowCount = Jobj.getString("rowcount");
                        String strListBannerType = Jobj.getString("list_bannertype");

                        String quizEnable = Jobj.getString("quiz_enable");
                        String quizPosition = Jobj.getString("quiz_position");
                        String quizUrl = Jobj.getString("quiz_url");

                        // The quiz fields are assigned before the ad objects are read. If
                        // googleadmob or facebookad is missing, the quiz settings are already
                        // changed while the remaining fields keep their old values.
                        MiddlewareInterface.quizPlacement = quizPosition;
                        MiddlewareInterface.quizEnable = quizEnable;
                        MiddlewareInterface.quizURL = quizUrl;

                        // Google and Facebook ids are read separately. serviceProvider decides
                        // which banner id is used, with "1" meaning Google in the UI step below.
                        JSONObject googleadmobObject = Jobj.getJSONObject("googleadmob");
                        String strGoogleBannerAdId = googleadmobObject.getString("banner_ad");
                        String strGoogleIntertialAdId = googleadmobObject.getString("interstitial_ad");
                        String strGoogleNativeSmallAdId = googleadmobObject.has("native_ad_small") ? googleadmobObject.getString("native_ad_small") : "";
                        String strGoogleNativeBigAdId = googleadmobObject.has("native_ad_big") ? googleadmobObject.getString("native_ad_big") : "";
                        String strGoogleAdaptiveBanner = googleadmobObject.getString("adaptive_banner");

                        JSONObject facebookadObject = Jobj.getJSONObject("facebookad");
                        String strFBBannerAdId = facebookadObject.getString("banner_ad");
                        String strFBIntertialAdId = facebookadObject.getString("interstitial_ad");
                        String strFBNativeSmallAdId = facebookadObject.has("native_ad_small") ? facebookadObject.getString("native_ad_small") : "";
                        String strFBNativeBigAdId = facebookadObject.has("native_ad_big") ? facebookadObject.getString("native_ad_big") : "";
                        String strFBAdaptiveBanner = facebookadObject.getString("adaptive_banner");


                        // All fields are kept as strings. Their meanings, such as "0" for off, are
                        // only fixed by the comparisons made where they are read.
                        MiddlewareInterface.appVersion = strAppVersion;
                        MiddlewareInterface.appVersionInfo = strVersioninfo;
                        MiddlewareInterface.strForumUrl = strForumurl;
                        MiddlewareInterface.applicationId = strAppId;
                        MiddlewareInterface.strNewsurl = strNewsurl;
                        MiddlewareInterface.serviceProvider = strServiceprovider;
                        MiddlewareInterface.nativeBigadenable = nativeAdEnable;
                        MiddlewareInterface.nativeSmalladenable = nativeSmallAdEnable;
                        MiddlewareInterface.adInterval = adInterval;
                        MiddlewareInterface.interstitialAdEnable = interstitialAdEnable;
                        MiddlewareInterface.interstitialAdPresentCount = interstitialAdPresentCount;
                        MiddlewareInterface.bannerType = strBannerType;
                        MiddlewareInterface.listAdEnable = listAdEnable;
                        MiddlewareInterface.listAdType = strListBannerType;
                        MiddlewareInterface.rowCount = rowCount;
                        MiddlewareInterface.googleBannerAd = strGoogleBannerAdId;
                        MiddlewareInterface.googleInterstitialAd = strGoogleIntertialAdId;
                        MiddlewareInterface.googleNativeSmallAd = strGoogleNativeSmallAdId;
                        MiddlewareInterface.googleNativeBigAd = strGoogleNativeBigAdId;
                        MiddlewareInterface.googleAdaptiveAd = strGoogleAdaptiveBanner;
                        MiddlewareInterface.fbBannerAd = strFBBannerAdId;
                        MiddlewareInterface.fbInterstitialAd = strFBIntertialAdId;
                        MiddlewareInterface.fbNativeSmallAd = strFBNativeSmallAdId;
                        MiddlewareInterface.fbNativeBigAd = strFBNativeBigAdId;
                        MiddlewareInterface.fbAdaptiveAd = strFBAdaptiveBanner;

                    } else {

                        // This branch runs online when the request failed or returned nothing.
                        // strAdresponse is empty here, so the default is the empty string, the
                        // same as in the offline branch.
                        String response = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).getString("adresponse", strAdresponse);

                        if (!response.equalsIgnoreCase("")) {

                            // The parse code in the three branches is identical and must be kept
                            // in step. The offline branch does not read list_bannertype, so
                            // listAdType keeps its previous value there.
                            JSONObject Jobj = new JSONObject(response);
                            String strAppVersion = Jobj.getString("version");
                            String strVersioninfo = Jobj.getString("info");
                            String strForumurl = Jobj.getString("forumurl");
                            String strNewsurl = Jobj.getString("newsurl");
                            String strAppId = Jobj.getString("app_id");
                            String strServiceprovider = Jobj.getString("service_provider");
                            String nativeAdEnable = Jobj.getString("nativebigadenable");
                            String nativeSmallAdEnable = Jobj.getString("nativesmalladenable");
                            String adInterval = Jobj.getString("adinterval");
                            String interstitialAdEnable = Jobj.getString("interstitial_ad");
                            String interstitialAdPresentCount = Jobj.getString("interstitial_ad_once_aday");
                            String strBannerType = Jobj.getString("bannertype");

                            String listAdEnable = Jobj.getString("list_ad");
                            String strListBannerType = Jobj.getString("list_bannertype");
                            String rowCount = Jobj.getString("rowcount");

                            String quizEnable = Jobj.getString("quiz_enable");
                            String quizPosition = Jobj.getString("quiz_position");
                            String quizUrl = Jobj.getString("quiz_url");

                            MiddlewareInterface.quizPlacement = quizPosition;
                            MiddlewareInterface.quizEnable = quizEnable;
                            MiddlewareInterface.quizURL = quizUrl;

                            JSONObject googleadmobObject = Jobj.getJSONObject("googleadmob");
                            String strGoogleBannerAdId = googleadmobObject.getString("banner_ad");
                            String strGoogleIntertialAdId = googleadmobObject.getString("interstitial_ad");
                            String strGoogleNativeSmallAdId = googleadmobObject.has("native_ad_small") ? googleadmobObject.getString("native_ad_small") : "";
                            String strGoogleNativeBigAdId = googleadmobObject.has("native_ad_big") ? googleadmobObject.getString("native_ad_big") : "";
                            String strGoogleAdaptiveBanner = googleadmobObject.getString("adaptive_banner");

                            JSONObject facebookadObject = Jobj.getJSONObject("facebookad");
                            String strFBBannerAdId = facebookadObject.getString("banner_ad");
                            String strFBIntertialAdId = facebookadObject.getString("interstitial_ad");
                            String strFBNativeSmallAdId = facebookadObject.has("native_ad_small") ? facebookadObject.getString("native_ad_small") : "";
                            String strFBNativeBigAdId = facebookadObject.has("native_ad_big") ? facebookadObject.getString("native_ad_big") : "";
                            String strFBAdaptiveBanner = facebookadObject.getString("adaptive_banner");


                            MiddlewareInterface.appVersion = strAppVersion;
                            MiddlewareInterface.appVersionInfo = strVersioninfo;
                            MiddlewareInterface.strForumUrl = strForumurl;
                            MiddlewareInterface.applicationId = strAppId;
                            MiddlewareInterface.strNewsurl = strNewsurl;
                            MiddlewareInterface.serviceProvider = strServiceprovider;
                            MiddlewareInterface.nativeBigadenable = nativeAdEnable;
                            MiddlewareInterface.nativeSmalladenable = nativeSmallAdEnable;
                            MiddlewareInterface.adInterval = adInterval;
                            MiddlewareInterface.interstitialAdEnable = interstitialAdEnable;
                            MiddlewareInterface.interstitialAdPresentCount = interstitialAdPresentCount;
                            MiddlewareInterface.bannerType = strBannerType;
                            MiddlewareInterface.listAdEnable = listAdEnable;
                            MiddlewareInterface.listAdType = strListBannerType;
                            MiddlewareInterface.rowCount = rowCount;
                            MiddlewareInterface.googleBannerAd = strGoogleBannerAdId;
                            MiddlewareInterface.googleInterstitialAd = strGoogleIntertialAdId;
                            MiddlewareInterface.googleNativeSmallAd = strGoogleNativeSmallAdId;
                            MiddlewareInterface.googleNativeBigAd = strGoogleNativeBigAdId;
                            MiddlewareInterface.googleAdaptiveAd = strGoogleAdaptiveBanner;
                            MiddlewareInterface.fbBannerAd = strFBBannerAdId;
                            MiddlewareInterface.fbInterstitialAd = strFBIntertialAdId;
                            MiddlewareInterface.fbNativeSmallAd = strFBNativeSmallAdId;
                            MiddlewareInterface.fbNativeBigAd = strFBNativeBigAdId;
                            MiddlewareInterface.fbAdaptiveAd = strFBAdaptiveBanner;

                        } else {

                            // These defaults are used online and offline when nothing is cached,
                            // and must match the second copy in the offline branch.
                            // serviceProvider "1" selects the Google banner, and the "0" flags
                            // turn native, interstitial and list ads off.
                            MiddlewareInterface.strForumUrl = "https://community.example/simplemachinesforum/index.php?board=5.0";
                            MiddlewareInterface.strNewsurl = "";
                            // appVersion and appVersionInfo are not set on this path, so they keep
                            // whatever they held before.
                            MiddlewareInterface.serviceProvider = "1";
                            MiddlewareInterface.nativeBigadenable = "0";
                            MiddlewareInterface.applicationId = "YOUR_ADMOB_APP_ID";
                            MiddlewareInterface.nativeSmalladenable = "0";
                            MiddlewareInterface.adInterval = "1";
                            MiddlewareInterface.interstitialAdEnable = "0";
                            MiddlewareInterface.interstitialAdPresentCount = "0";
                            MiddlewareInterface.bannerType = "1";
                            MiddlewareInterface.listAdEnable = "0";
                            MiddlewareInterface.listAdType = "0";
                            MiddlewareInterface.rowCount = "0";
                            MiddlewareInterface.googleBannerAd = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
                            MiddlewareInterface.googleInterstitialAd = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
                            MiddlewareInterface.googleNativeSmallAd = "YOUR_ADMOB_NATIVE_SMALL_AD_UNIT_ID";
                            MiddlewareInterface.googleNativeBigAd = "YOUR_ADMOB_NATIVE_BIG_AD_UNIT_ID";
                            MiddlewareInterface.googleAdaptiveAd = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
                            MiddlewareInterface.fbBannerAd = "YOUR_FB_BANNER_PLACEMENT_ID";
                            // The Facebook interstitial and adaptive ids are empty by default,
                            // unlike the other ids, which hold placeholder text.
                            MiddlewareInterface.fbInterstitialAd = "";
                            MiddlewareInterface.fbNativeSmallAd = "YOUR_FB_NATIVE_PLACEMENT_ID";
                            MiddlewareInterface.fbNativeBigAd = "YOUR_FB_NATIVE_PLACEMENT_ID";
                            MiddlewareInterface.fbAdaptiveAd = "";

                            MiddlewareInterface.quizPlacement = "bottom";
                            MiddlewareInterface.quizEnable = "1";
                            MiddlewareInterface.quizURL = "https://372.set.qureka.com/";
                        }

                    }

                } else {

                    // Offline: use the cached response, or the built-in defaults
                    String response = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).getString("adresponse", "");

                    // Only the offline branch has its own catch. Here a bad cached response stops
                    // the parse but still lets the UI step below run, with whatever fields were
                    // set before the failure.
                    try {
                        if (!response.equalsIgnoreCase("")) {

                            JSONObject Jobj = new JSONObject(response);
                            String strAppVersion = Jobj.getString("version");
                            String strVersioninfo = Jobj.getString("info");
                            String strForumurl = Jobj.getString("forumurl");
                            String strNewsurl = Jobj.getString("newsurl");
                            String strAppId = Jobj.getString("app_id");
                            String strServiceprovider = Jobj.getString("service_provider");
                            String nativeAdEnable = Jobj.getString("nativebigadenable");
                            String nativeSmallAdEnable = Jobj.getString("nativesmalladenable");
                            String adInterval = Jobj.getString("adinterval");
                            String interstitialAdEnable = Jobj.getString("interstitial_ad");
                            String interstitialAdPresentCount = Jobj.getString("interstitial_ad_once_aday");
                            String strBannerType = Jobj.getString("bannertype");

                            String listAdEnable = Jobj.getString("list_ad");
                            String rowCount = Jobj.getString("rowcount");

                            String quizEnable = Jobj.getString("quiz_enable");
                            String quizPosition = Jobj.getString("quiz_position");
                            String quizUrl = Jobj.getString("quiz_url");

                            MiddlewareInterface.quizPlacement = quizPosition;
                            MiddlewareInterface.quizEnable = quizEnable;
                            MiddlewareInterface.quizURL = quizUrl;


                            JSONObject googleadmobObject = Jobj.getJSONObject("googleadmob");
                            String strGoogleBannerAdId = googleadmobObject.getString("banner_ad");
                            String strGoogleIntertialAdId = googleadmobObject.getString("interstitial_ad");
                            String strGoogleNativeSmallAdId = googleadmobObject.has("native_ad_small") ? googleadmobObject.getString("native_ad_small") : "";
                            String strGoogleNativeBigAdId = googleadmobObject.has("native_ad_big") ? googleadmobObject.getString("native_ad_big") : "";
                            String strGoogleAdaptiveBanner = googleadmobObject.getString("adaptive_banner");

                            JSONObject facebookadObject = Jobj.getJSONObject("facebookad");
                            String strFBBannerAdId = facebookadObject.getString("banner_ad");
                            String strFBIntertialAdId = facebookadObject.getString("interstitial_ad");
                            String strFBNativeSmallAdId = facebookadObject.has("native_ad_small") ? facebookadObject.getString("native_ad_small") : "";
                            String strFBNativeBigAdId = facebookadObject.has("native_ad_big") ? facebookadObject.getString("native_ad_big") : "";
                            String strFBAdaptiveBanner = facebookadObject.getString("adaptive_banner");


                            MiddlewareInterface.appVersion = strAppVersion;
                            MiddlewareInterface.appVersionInfo = strVersioninfo;
                            MiddlewareInterface.strForumUrl = strForumurl;
                            MiddlewareInterface.applicationId = strAppId;
                            MiddlewareInterface.strNewsurl = strNewsurl;
                            MiddlewareInterface.serviceProvider = strServiceprovider;
                            MiddlewareInterface.nativeBigadenable = nativeAdEnable;
                            MiddlewareInterface.nativeSmalladenable = nativeSmallAdEnable;
                            MiddlewareInterface.adInterval = adInterval;
                            MiddlewareInterface.interstitialAdEnable = interstitialAdEnable;
                            MiddlewareInterface.interstitialAdPresentCount = interstitialAdPresentCount;
                            MiddlewareInterface.bannerType = strBannerType;
                            MiddlewareInterface.listAdEnable = listAdEnable;
                            MiddlewareInterface.rowCount = rowCount;
                            MiddlewareInterface.googleBannerAd = strGoogleBannerAdId;
                            MiddlewareInterface.googleInterstitialAd = strGoogleIntertialAdId;
                            MiddlewareInterface.googleNativeSmallAd = strGoogleNativeSmallAdId;
                            MiddlewareInterface.googleNativeBigAd = strGoogleNativeBigAdId;
                            MiddlewareInterface.googleAdaptiveAd = strGoogleAdaptiveBanner;
                            MiddlewareInterface.fbBannerAd = strFBBannerAdId;
                            MiddlewareInterface.fbInterstitialAd = strFBIntertialAdId;
                            MiddlewareInterface.fbNativeSmallAd = strFBNativeSmallAdId;
                            MiddlewareInterface.fbNativeBigAd = strFBNativeBigAdId;
                            MiddlewareInterface.fbAdaptiveAd = strFBAdaptiveBanner;
                        } else {
                            // This second copy of the defaults must match the one used when the
                            // request returns nothing.
                            MiddlewareInterface.strForumUrl = "https://community.example/simplemachinesforum/index.php?board=5.0";
                            MiddlewareInterface.strNewsurl = "";
                            MiddlewareInterface.serviceProvider = "1";
                            MiddlewareInterface.nativeBigadenable = "0";
                            MiddlewareInterface.applicationId = "YOUR_ADMOB_APP_ID";
                            MiddlewareInterface.nativeSmalladenable = "0";
                            MiddlewareInterface.adInterval = "1";
                            MiddlewareInterface.interstitialAdEnable = "0";
                            MiddlewareInterface.interstitialAdPresentCount = "0";
                            MiddlewareInterface.bannerType = "1";
                            MiddlewareInterface.listAdEnable = "0";
                            MiddlewareInterface.listAdType = "0";
                            MiddlewareInterface.rowCount = "0";
                            MiddlewareInterface.googleBannerAd = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
                            MiddlewareInterface.googleInterstitialAd = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
                            MiddlewareInterface.googleNativeSmallAd = "YOUR_ADMOB_NATIVE_SMALL_AD_UNIT_ID";
                            MiddlewareInterface.googleNativeBigAd = "YOUR_ADMOB_NATIVE_BIG_AD_UNIT_ID";
                            MiddlewareInterface.googleAdaptiveAd = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
                            MiddlewareInterface.fbBannerAd = "YOUR_FB_BANNER_PLACEMENT_ID";
                            MiddlewareInterface.fbInterstitialAd = "";
                            MiddlewareInterface.fbNativeSmallAd = "YOUR_FB_NATIVE_PLACEMENT_ID";
                            MiddlewareInterface.fbNativeBigAd = "YOUR_FB_NATIVE_PLACEMENT_ID";
                            MiddlewareInterface.fbAdaptiveAd = "";

                            MiddlewareInterface.quizPlacement = "bottom";
                            MiddlewareInterface.quizEnable = "1";
                            MiddlewareInterface.quizURL = "https://372.set.qureka.com/";
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Views can only be touched on the main thread. This step runs after every branch
                // that completes, so it sees the fields chosen by whichever path was taken.
                runOnUiThread(new Runnable() {
                    public void run() {

                        try {
                            // linearad is looked up here, so the layout must already have been set
                            // before this task runs.
                            linearad = (LinearLayout) findViewById(R.id.linear_ad);

                            // If list ads are off, rowCount is forced to "0" even when the server
                            // sent another value, which keeps list ad rows out of the grid. A null
                            // listAdEnable throws, and the catch below then skips the banner and
                            // the grid.
                            if (MiddlewareInterface.listAdEnable.equalsIgnoreCase("0")) {
                                MiddlewareInterface.rowCount = "0";
                            }

                            // Any serviceProvider other than "1", including an unexpected value,
                            // falls through to the Facebook banner.
                            if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                                AMI.showGoogleAd(HomePageActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                            } else {
                                AMI.showFbAd(HomePageActivity.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                            }

                            // The grid is built after the ad fields are final, because it depends
                            // on rowCount and the list ad settings.
                            showGrid();

                        } catch (Exception e) {
                            // A failure here, such as a null field from an incomplete parse, stops
                            // the grid from being shown, and only a stack trace is printed.
                            e.printStackTrace();
                        }

                    }
                });

            } catch (Exception e) {
                // This catch gets JSON errors from the online parse, so after an online parse
                // failure neither the ad nor the grid is shown. The log text names a protocol
                // exception whatever the actual cause was.
                Log.e("HttpManager", "ClientProtocolException thrown" + e);
            }
            // The result is null in every case. The work happens through the static fields and the
            // posted Runnable, not through a return value for onPostExecute.
            return null;
        }
    }
}

/*
 * Shows a web page inside the app, with a title bar, two close buttons and a banner ad strip. The
 * int extra "flag_forum" picks the page: 1 loads strForumUrl, 2 loads ourwebsite with zoom on, and
 * any other value (including 0 when the extra is absent) loads a church map search around saved
 * coordinates. After setting up the WebView and its JavaScript bridge, onCreate installs a client
 * that hides the progress bar and refreshes the banner on each finished page. Back walks the
 * WebView history before leaving, and an IMBanner listener shows or hides the ad strip.
 */
package com.soltanex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.soltanex.CustomKeyboard.middleware.MiddlewareInterface.*;

public class ForumActivity extends AppCompatActivity {
    /**
     * RefreshAds reloads adview when bannerType is "1" and adviews otherwise.
     */
    AdView adview;
    AdView adviews;
    IMBanner bannerAdView;
    ArrayList<List<String>> arrayListad;
    LinearLayout linearad;
    List<String> getListAds;
    private AdBannerListener adBannerListener;
    private WebView mWebView;
    /**
     * Created on the main thread, so runnables posted here from a JavaScript bridge call touch the
     * WebView on the UI thread.
     */
    private Handler mHandler = new Handler();
    MiddlewareInterface AMI = GetInstance();
    private ProgressBar mProgress;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.forum);
        try {
            linearad = (LinearLayout) findViewById(R.id.linear_ad);
            // Ads are set up only on Gingerbread or newer; serviceProvider "1" picks the Google
            // banner and any other value the Facebook one. A failure is only printed, and page
            // loading continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                if (serviceProvider.equalsIgnoreCase("1")) {
                    showGoogleAd(ForumActivity.this, linearad, googleBannerAd, bannerType);
                } else {
                    showFbAd(ForumActivity.this, linearad, fbBannerAd, bannerType);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        try{
            ImageView back = (ImageView) findViewById(R.id.forum_backimg);
            back.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    finish();
                }
            });
            TextView txttitle=(TextView) findViewById(R.id.ml_title1);
            txttitle.setTypeface(tf_MyriadPro, Typeface.BOLD);
            int flagForum = getIntent().getExtras().getInt("flag_forum");

            ImageView dashboard = (ImageView) findViewById(R.id.forum_dashboard);
            dashboard.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    finish();
                }
            });
            mProgress = (ProgressBar) findViewById(com.facebook.R.id.progress_bar);
            mWebView = (WebView) findViewById(R.id.webview);
            WebSettings webSettings = mWebView.getSettings();
            // Form and password saving stay off, and page scripts reach WebAppInterface through
            // the global object named Android.
            webSettings.setSavePassword(false);
            webSettings.setSaveFormData(false);
            mWebView.addJavascriptInterface(new WebAppInterface(this), "Android");
            webSettings.setJavaScriptEnabled(true);
            // Zoom starts off; the website and map branches turn it back on, so only the forum
            // page stays unzoomable.
            webSettings.setSupportZoom(false);

            mProgress.setVisibility(View.VISIBLE);
            mWebView.setWebViewClient(new HelloWebViewClient());

            if(flagForum==1) {
                mWebView.loadUrl(strForumUrl);
            }else if(flagForum==2){
                txttitle.setText("www.scripture-portal.example");
                txttitle.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        Uri uri = Uri.parse(MiddlewareInterface.ourwebsite);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });
                mWebView.loadUrl(MiddlewareInterface.ourwebsite);
                mWebView.getSettings().setBuiltInZoomControls(true);
                mWebView.getSettings().setSupportZoom(true);

            }else{
                txttitle.setText("Nearby Churches");

                // Each provider check has its own try, so one failing still lets the other be
                // read; a failed check counts as disabled.
                LocationManager lm = null;
                boolean gps_enabled = false,network_enabled = false;
                if(lm==null)
                    lm = (LocationManager)this.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                try{
                    gps_enabled=lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                }catch(Exception ex){}
                try{
                    network_enabled=lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                }catch(Exception ex){}

                // The dialog only offers the location settings screen; whichever button is
                // pressed, the map below still loads with the stored coordinates.
                if(!gps_enabled && !network_enabled){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(ForumActivity.this);
                    dialog.setMessage(getResources().getString(R.string.gps_network_not_enabled));
                    dialog.setPositiveButton(getResources().getString(R.string.open_location_settings), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                            Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
                            ForumActivity.this.startActivity(myIntent);
                        }
                    });

                    dialog.setNegativeButton(getString(R.string.Cancelar), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                        }
                    });
                    dialog.show();
                }
                // The longitude comes from the key "Lagtitude" and the latitude from "Latitude",
                // both used as stored strings.
                String longitude = SharedPreferenceUtility.getInstance(ForumActivity.this).getString("Lagtitude");
                String latitude = SharedPreferenceUtility.getInstance(ForumActivity.this).getString("Latitude");

                // Example: latitude "10.5" and longitude "20.1" give
                // .../churches/@10.5,20.1,14z/data=!3m1!4b1, a search centred there at zoom 14. An
                // empty latitude loads only the bare search path; the longitude is never checked.
                if (!latitude.equalsIgnoreCase("")) {
                     String strlatlong =  "https://www.google.com/maps/search/churches/@" + latitude + "," + longitude + ",14z/data=!3m1!4b1";
                     mWebView.loadUrl(strlatlong);
                    mWebView.getSettings().setBuiltInZoomControls(true);
                    mWebView.getSettings().setSupportZoom(true);

                } else{
                    mWebView.loadUrl("https://www.google.com/maps/search/churches/@");
                    mWebView.getSettings().setBuiltInZoomControls(true);
                    mWebView.getSettings().setSupportZoom(true);

                }
            }
        }catch(Exception ex){
            Log.d("SSSS", ex.toString());
        }
        // This replaces HelloWebViewClient, so from here on a finished page only hides the
        // progress bar and refreshes the banner, while links still open inside the WebView by
        // default.
        mWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                mProgress.setVisibility(View.GONE);
                RefreshAds();
            }
        });
    }
    /**
     * Returns at once when bAdFree is set; any exception from the ad request is ignored, so ad
     * trouble never reaches the page.
     */
    private void RefreshAds() {
        try {
            if(bAdFree) {
                return;
            }
            if (bannerType.equalsIgnoreCase("1")) {
                AdRequest.Builder builder = new AdRequest.Builder();
                adview.loadAd(builder.build());
            } else {
                AdRequest.Builder builder = new AdRequest.Builder();
                adviews.loadAd(builder.build());
            }
        } catch (Exception e) {
        }
    }

    /**
     * When there is no earlier page, the default handling runs, which closes the activity.
     */
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this same WebView; returning true marks the load as handled
            // here.
            view.loadUrl(url);
            return true;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {

            mProgress.setVisibility(View.GONE);
        }
        @Override
        public void onPageFinished(WebView view, String url) {

            mProgress.setVisibility(View.GONE);
        }
    }
    /**
     * Posts to mHandler so the page's wave() function is called on the main thread, where the
     * WebView must be used.
     */
    final class DemoJavaScriptInterface {
        public void clickOnAndroid() {
            mHandler.post(new Runnable() {
                public void run() {
                    mWebView.loadUrl("javascript:wave()");
                }
            });
        }
    }
    /**
     * Keeps the ad strip visible only after a banner loads or while its full screen shows;
     * failure, interaction, dismissal and leaving the app hide it.
     */
    class AdBannerListener implements IMBannerListener {

        @Override
        public void onBannerInteraction(IMBanner banner,
                                        Map<String, String> params) {
            linearad.setVisibility(View.GONE);

        }

        @Override
        public void onBannerRequestFailed(IMBanner banner, IMErrorCode eCode) {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerRequestSucceeded(IMBanner banner) {
            linearad.setVisibility(View.VISIBLE);

        }

        @Override
        public void onDismissBannerScreen(IMBanner banner) {
            linearad.setVisibility(View.GONE);

        }

        @Override
        public void onLeaveApplication(IMBanner banner) {
            linearad.setVisibility(View.GONE);

        }

        @Override
        public void onShowBannerScreen(IMBanner banner) {
            linearad.setVisibility(View.VISIBLE);

        }

    }
    /**
     * Confirms every alert at once and returns true, so no dialog appears and the script goes on
     * as if OK was pressed.
     */
    final class MyWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
        {
            result.confirm();
            return true;
        }
    }
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
    }

    public class WebAppInterface {
        Context mContext;

        /** Instantiate the interface and set the context */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /** Show a toast from the web page */
        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }
    }
}

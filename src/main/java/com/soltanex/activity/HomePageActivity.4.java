package com.soltanex.activity;

import static com.soltanex.CustomKeyboard.middleware.MiddlewareInterface.bannerType;
import static com.soltanex.CustomKeyboard.middleware.MiddlewareInterface.fbInterstitialAd;
import static com.soltanex.CustomKeyboard.middleware.MiddlewareInterface.googleInterstitialAd;
import static com.soltanex.CustomKeyboard.middleware.MiddlewareInterface.interstitialAdEnable;
import static com.soltanex.CustomKeyboard.middleware.MiddlewareInterface.interstitialAdPresentCount;
import static com.soltanex.CustomKeyboard.middleware.MiddlewareInterface.serviceProvider;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface.SharedPreferenceUtility;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/*
 * Home page activity: daily verse bookkeeping and the launchers that open
 * other screens, loading an interstitial ad when the configured count allows it.
 */
public class HomePageActivity extends AppCompatActivity {

    short version, book, chapter;
    public static boolean continue_condtn;
    private Cursor gcursor;
    private DataBaseHelper db;
    String data_verse = "", data1_book_ch = "";
    /**
     * AdMob
     */
    AdView adview, adviews;
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();


    private void RefreshAds() {
        try {
            if (MiddlewareInterface.bAdFree)
                return;
            // Banner type "1" loads the first banner view; any other value loads the second, so
            // only one view receives a request.
            if (bannerType.equalsIgnoreCase("1")) {
                AdRequest.Builder adBuilder = new AdRequest.Builder();
                adview.loadAd(adBuilder.build());
            } else {
                AdRequest.Builder adBuilder = new AdRequest.Builder();
                adviews.loadAd(adBuilder.build());
            }
        } catch (Exception e) {

        }

    }

    public void callIntestitialAd() {
        try {
            Date c = Calendar.getInstance().getTime();
            // Dates are compared as "dd-MMM-yyyy" text, so resets happen at most once per calendar
            // day, not per 24 hours.
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String formattedDate = df.format(c);
            // The flag is cleared first so it stays false on a same-day call and on any exception;
            // only the two reset branches below set it back to true.
            SharedPreferenceUtility.getInstance(getApplicationContext()).putBoolean("Interstitialshow", false);
            String InterstitialAdDate = SharedPreferenceUtility.getInstance(getApplicationContext()).getString("InterstitialDate");
            // An empty stored date means no reset has run yet, so every per-screen counter starts
            // at zero and today's date is recorded.
            if (TextUtils.isEmpty(InterstitialAdDate)) {
                SharedPreferenceUtility.getInstance(getApplicationContext()).putString("InterstitialDate", formattedDate);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("AboutAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("SettingAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("PlaylistAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("ReminderAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("VerseAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("NotesAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("QuizAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("SearchAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("WordSearchAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("BookmarkAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("HighlightAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("SettingsAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putBoolean("Interstitialshow", true);
            } else if (!TextUtils.isEmpty(InterstitialAdDate) && !InterstitialAdDate.equalsIgnoreCase(formattedDate)) {
                SharedPreferenceUtility.getInstance(getApplicationContext()).putString("InterstitialDate", formattedDate);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("AboutAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("SettingAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("PlaylistAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("ReminderAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("VerseAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("NotesAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("SearchAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("QuizAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("WordSearchAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("BookmarkAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("HighlightAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putInt("SettingsAd", 0);
                SharedPreferenceUtility.getInstance(getApplicationContext()).putBoolean("Interstitialshow", true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void callListView(int flag_list_view) {
        try {
            Intent intent = new Intent(this, BibleListView.class);
            Bundle bundle = new Bundle();
            bundle.putInt("flag", flag_list_view);
            // A pos of -1 with spos 0 opens the list without a preselected entry, unlike the
            // resume path which passes saved positions.
            bundle.putInt("pos", -1);
            bundle.putInt("spos", 0);
            bundle.putString("title", "title");
            intent.putExtras(bundle);
            startActivity(intent);

        } catch (Exception e) {

        }
    }
    private void callContinue() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // From Honeycomb on, tasks run serially on the shared executor so a dialog task
                // never runs in parallel with other serial tasks.
                new SearchTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            } else {
                new SearchTask().execute();
            }

            // The static flag is set before launching so the list screen, which also receives it
            // as continue_Key, can tell a resume from a fresh open.
            continue_condtn = true;
            int pos, spos;
            int flag_con;
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this);
            flag_con = settings.getInt("bibleflag", 0);
            pos = settings.getInt("biblepos", 0);
            spos = settings.getInt("biblespos", 0);
            Intent intent = new Intent(this, BibleListView.class);
            if (flag_con == 1) {
                // For the bibleflag 1 listing, the saved position is reduced by 39, so a saved
                // biblepos of 45 opens at position 6 of that list.
                pos = pos - 39;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("flag", flag_con);
            bundle.putInt("pos", pos);
            bundle.putInt("spos", spos);
            bundle.putBoolean("continue_Key", continue_condtn);
            bundle.putString("title", "title");
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {

        }
    }
    /**
     * The background step does nothing, so the progress dialog is shown in onPreExecute and
     * dismissed almost at once in onPostExecute; it only gives brief feedback while the next
     * screen starts.
     */
    private class SearchTask extends AsyncTask<String, Void, String> {
        ProgressDialog prog;

        @Override
        protected String doInBackground(String... params) {

            return null;
        }

        @Override
        protected void onPreExecute() {

            prog = new ProgressDialog(HomePageActivity.this);
            prog.setTitle("Please wait..");
            prog.setIndeterminate(true);
            // Cancelable so the user can dismiss the dialog with back; the null check in
            // onPostExecute covers the dialog never having been created.
            prog.setCancelable(true);
            prog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            if (prog != null) {
                prog.dismiss();
            }
        }
    }

    private void callForum(int flag_forum) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new SearchTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            } else {
                new SearchTask().execute();
            }
            Intent intent = new Intent(this, ForumActivity.class);
            // NEW_TASK is added here as it is for notes; the other launchers start in the current
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt("flag_forum", flag_forum);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Example result: "33 (13)" for SDK level 33 on release 13.
        return sdkVersion + " (" + release + ")";
    }

    private void showSupport() {
        try {
            Intent about = new Intent(this, AboutusActivity.class);
            // The screen is started before the ad decision, so a failure in the ad logic never
            // stops navigation.
            startActivityForResult(about, 5);
            int AboutAd = SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("AboutAd");
            if (interstitialAdEnable.equalsIgnoreCase("1")) {
                // The ad loads only while this screen's counter for today is below the configured
                // count; with a count of 3, the fourth and later openings of the day load nothing.
                // The key passed on is the counter name, so that name must match the one read
                // above.
                if (AboutAd < Integer.parseInt(interstitialAdPresentCount)) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, "AboutAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "AboutAd");
                    }
                } else if (interstitialAdPresentCount.equalsIgnoreCase("0")) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, " ");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, " ");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showNotes() {
        try {
            Intent intent = new Intent(this, NotesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            int NotesAd = SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("NotesAd");
            if (interstitialAdEnable.equalsIgnoreCase("1")) {
                if (NotesAd < Integer.parseInt(interstitialAdPresentCount)) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, "NotesAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "NotesAd");
                    }
                } else if (interstitialAdPresentCount.equalsIgnoreCase("0")) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, " ");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, " ");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showBookmark() {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 2);
            Intent bookmark = new Intent(this, BookmarkActivity.class);
            bookmark.putExtras(bundle);
            startActivity(bookmark);
            int BookmarkAd = SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("BookmarkAd");
            if (interstitialAdEnable.equalsIgnoreCase("1")) {
                if (BookmarkAd < Integer.parseInt(interstitialAdPresentCount)) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, "BookmarkAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "BookmarkAd");
                    }
                } else if (interstitialAdPresentCount.equalsIgnoreCase("0")) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, " ");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, " ");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Bookmark Exception", e.toString());
        }

    }

    private void showHighlight() {
        // Unlike the other launchers this method has no try block, so a parse failure or a null
        // configuration string propagates to the caller.
        Intent I_highlight = new Intent(this, Highlight.class);
        startActivity(I_highlight);
        int HighlightAd = SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("HighlightAd");
        if (interstitialAdEnable.equalsIgnoreCase("1")) {
            if (HighlightAd < Integer.parseInt(interstitialAdPresentCount)) {
                if (serviceProvider.equalsIgnoreCase("1")) {
                    AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, "HighlightAd");
                } else {
                    AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "HighlightAd");
                }
            } else if (interstitialAdPresentCount.equalsIgnoreCase("0")) {
                if (serviceProvider.equalsIgnoreCase("1")) {
                    AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, " ");
                } else {
                    // This call passes an empty key where the other screens pass a single space,
                    // so any lookup that depends on the key sees two different values.
                    AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "");
                }
            }
        }
    }

    private void showSettings() {
        try {
            Intent setted = new Intent(this, SettingsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 2);
            // Resources are reloaded before the settings screen opens; the screen's result is
            // delivered back under request code 1.
            AMI.loadresource(getApplicationContext());
            setted.putExtras(bundle);
            startActivityForResult(setted, 1);
            int SettingsAd = SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("SettingsAd");
            if (interstitialAdEnable.equalsIgnoreCase("1")) {
                if (SettingsAd < Integer.parseInt(interstitialAdPresentCount)) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, "SettingsAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "SettingsAd");
                    }
                } else if (interstitialAdPresentCount.equalsIgnoreCase("0")) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, " ");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, " ");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Audioplay() {
        try {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, AudioBibleActivity.class);
            bundle.putBoolean("condition", false);
            intent.putExtras(bundle);
            this.startActivity(intent);

        } catch (Exception e) {

        }
    }

    private void playList() {
        try {
            List<String> myList = db.getplaylist();
            // Passing a sized array keeps the list order; an empty playlist yields a zero-length
            // array, not null.
            String[] some_array = myList.toArray(new String[myList.size()]);
            Intent intent = new Intent(getApplicationContext(), PlayListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArray("some chapter", some_array);
            intent.putExtras(bundle);
            startActivity(intent);
            int PlaylistAd = SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("PlaylistAd");
            if (interstitialAdEnable.equalsIgnoreCase("1")) {
                if (PlaylistAd < Integer.parseInt(interstitialAdPresentCount)) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, "PlaylistAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "PlaylistAd");
                    }
                } else if (interstitialAdPresentCount.equalsIgnoreCase("0")) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, " ");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, " ");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSearch() {
        try {
            Bundle src_bundle = new Bundle();
            Intent i = new Intent(this, SearchActivity.class);
            i.putExtras(src_bundle);
            startActivity(i);
            int SearchAd = SharedPreferenceUtility.getInstance(getApplicationContext()).getInt("SearchAd");
            if (interstitialAdEnable.equalsIgnoreCase("1")) {
                if (SearchAd < Integer.parseInt(interstitialAdPresentCount)) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, "SearchAd");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, "SearchAd");
                    }
                } else if (interstitialAdPresentCount.equalsIgnoreCase("0")) {
                    if (serviceProvider.equalsIgnoreCase("1")) {
                        AMI.loadGoogleInterstitialAd(getApplicationContext(), googleInterstitialAd, " ");
                    } else {
                        AMI.setFbInterstitialAd(getApplicationContext(), fbInterstitialAd, " ");
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void GoodVerseValues() {
        // The cursor is read without a move call, so it must already be positioned on a row when
        // returned; the verse text comes from column TB.
        gcursor = db.getBible(book, chapter, version);
        data_verse = gcursor.getString(gcursor
                .getColumnIndex("TB"));

        Resources res;
        res = getResources();
        String Book[] = res.getStringArray(R.array.Book);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // Book numbers are 1-based while the array is 0-based, so book 1 reads Book[0]; a book
            // of 0 throws ArrayIndexOutOfBoundsException. The "version" field is used as the verse
            // number, giving e.g. " Genesis 1:1 " with padding on KitKat and later.
            data1_book_ch = " " + Book[book - 1] + " " + chapter + ":" + version + " ";
        } else {
            data1_book_ch = Book[book - 1] + " " + chapter + ":" + version;
        }
        Calendar c = Calendar.getInstance();

        // This format uses the default locale implicitly, matching the interstitial date format so
        // both produce the same text.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(c.getTime());

        // A failure to store the history entry is logged only; the widget preferences below are
        // still updated.
        try {
            db.addDailyVerseHistroy(data_verse, data1_book_ch, formattedDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences data_book_ch;
        SharedPreferences.Editor widget_ch;
        data_book_ch = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        widget_ch = data_book_ch.edit();
        // commit writes synchronously so the widget reading these keys sees the new reference and
        // verse together once both commits finish.
        widget_ch.putString("widgetVersenum", data1_book_ch);
        widget_ch.commit();


        SharedPreferences data_verse_widg;
        SharedPreferences.Editor widget_verse;

        data_verse_widg = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        widget_verse = data_verse_widg.edit();
        widget_verse.putString("widgetVerse", data_verse);
        widget_verse.commit();

    }
}

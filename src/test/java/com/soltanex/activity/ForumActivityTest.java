/*
 * Checks which address the forum screen loads into its web view for two values of the "flag_forum"
 * extra. Flag 1 loads the static forum URL. Flag 3 builds a map search from the two coordinates
 * kept in the shared preference utility. Each test sets that state before the activity starts,
 * because the screen reads it during setup.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForumActivityTest {
    // As HomePageActivity.callForum(flag_forum) starts the screen.
    private String loadedUrl(int flagForum) {
        // setup() runs create, start and resume before get() returns, so the web view has already
        // been asked to load, and its shadow reports the last URL requested.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("flag_forum", flagForum);
        intent.putExtras(bundle);
        ForumActivity activity = Robolectric.buildActivity(ForumActivity.class, intent).setup().get();
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void forumLoadsTheForumUrl() {
        // The static field must be set before loadedUrl starts the screen, since the URL is read
        // while the screen is being set up.
        MiddlewareInterface.strForumUrl = "https://community.example/simplemachinesforum/index.php?board=5.0";
        assertEquals(MiddlewareInterface.strForumUrl, loadedUrl(1));
    }

    @Test
    public void nearbyChurchesSearchesTheMapAtTheSavedPlace() {
        // Saved by the home screen under these keys.
        MiddlewareInterface.SharedPreferenceUtility prefs =
                MiddlewareInterface.SharedPreferenceUtility.getInstance(RuntimeEnvironment.getApplication());
        // Both coordinates are stored as strings and appear verbatim in the URL: -23.55 and -46.63
        // give "@-23.55,-46.63,14z".
        prefs.putString("Latitude", "-23.55");
        prefs.putString("Lagtitude", "-46.63");
        assertEquals("https://www.google.com/maps/search/churches/@-23.55,-46.63,14z/data=!3m1!4b1", loadedUrl(3));
    }
}

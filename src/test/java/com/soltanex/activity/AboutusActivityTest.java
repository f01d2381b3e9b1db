/*
 * Opens the about screen with a plain Intent and checks what each button starts: a chooser around
 * a text share, a store page for rating, a chooser around a feedback email, and a result of OK
 * with the screen closing for the ad-free button.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutusActivityTest {
    private AboutusActivity activity;

    @Before
    public void startAsTheHomeScreenDoes() {
        // Ads are switched back on before each test, since this static setting would otherwise
        // carry over between tests.
        MiddlewareInterface.bAdFree = false;
        // HomePageActivity.showSupport: startActivityForResult(about, 5), no extras.
        activity = Robolectric.buildActivity(AboutusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutusActivity.class)).setup().get();
    }

    /**
     * Clicks a button, checks that it started a chooser, and returns the Intent wrapped inside it.
     */
    private Intent clickAndGetChosen(int id) {
        activity.findViewById(id).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareSendsTheAppLinkAsText() {
        Intent share = clickAndGetChosen(R.id.share2img);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text ends with a newline and the facebooktxt3 string.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + activity.getString(R.string.facebooktxt3)));
    }

    @Test
    public void rateOpensTheAppInTheStore() {
        activity.findViewById(R.id.rateimg).performClick();
        // The rating Intent is read from the application, not from the activity, so it is started
        // through the application context.
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store page asked for is the one for this app's package.
        assertEquals("market://details?id=com.soltanex.portugusebible", rate.getDataString());
    }

    @Test
    public void feedbackMailGoesToTheDeveloper() {
        Intent mail = clickAndGetChosen(R.id.cmpy_mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail address is an empty mailto; the recipient is passed in EXTRA_EMAIL.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"support@appmaker.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void adFreeButtonReturnsOkToTheHomeScreen() {
        activity.findViewById(R.id.adfree2img).performClick();
        // The ad-free button only sets RESULT_OK and finishes; it starts nothing itself.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}

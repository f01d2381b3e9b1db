/*
 * Checks that reading settings written through the MiddlewareInterface setters come back from
 * preferences when loadresource runs, and that the ad counters are kept separately under each key.
 */
package com.soltanex.CustomKeyboard.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiddlewareInterfaceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readingSettingsComeBackOnTheNextStart() {
        MiddlewareInterface mi = MiddlewareInterface.GetInstance();
        // Each setter writes preferences as well as the static fields. The statics are reset
        // below, so only the saved values can make the asserts pass.
        mi.setFontsize(context, 22, 0);
        mi.setFontColor(context, 1);
        mi.setSpeechRate(context, 1.3);
        // A new start: the statics hold their defaults until loadresource reads the preferences.
        MiddlewareInterface.lIntFontSize = 16;
        MiddlewareInterface.Font_color = 0;
        MiddlewareInterface.speechRate = 1.0;

        mi.loadresource(context);

        assertEquals(22, MiddlewareInterface.lIntFontSize);
        assertEquals(1, MiddlewareInterface.Font_color);
        // getSpeechRate reports the rate scaled by 100: 1.3 gives 130, while the static field
        // holds 1.3 itself.
        assertEquals(130, mi.getSpeechRate(context));
        assertEquals(1.3, MiddlewareInterface.speechRate, 1e-9);
        // loadresource also loads the typeface, not only the numbers.
        assertNotNull(MiddlewareInterface.tf_MyriadPro);
    }

    @Test
    public void adCountersCountUnderTheirOwnKeys() {
        MiddlewareInterface.increaseAdCount(context, "NotesAd");
        MiddlewareInterface.increaseAdCount(context, "NotesAd");
        MiddlewareInterface.increaseAdCount(context, "AboutAd");

        MiddlewareInterface.SharedPreferenceUtility prefs = MiddlewareInterface.SharedPreferenceUtility.getInstance(context);
        // Each key counts only its own calls, and a key that was never increased reads 0.
        assertEquals(2, prefs.getInt("NotesAd"));
        assertEquals(1, prefs.getInt("AboutAd"));
        assertEquals(0, prefs.getInt("SearchAd"));
    }
}

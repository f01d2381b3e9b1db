/*
 * Checks that a ringing phone stops the audio Bible's speech: the audio screen is started, its
 * static text-to-speech engine is confirmed running, and a phone state broadcast with the ringing
 * state is sent through the application. Idling the main looper after each step delivers the start
 * work and the broadcast before the checks.
 */
package com.soltanex.localnotification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.soltanex.activity.AudioBibleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {
    @Test
    public void anIncomingCallStopsTheAudioBible() {
        // Started with "condition" false, the setting under which the screen starts speaking at
        // once.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AudioBibleActivity.class).putExtra("condition", false);
        Robolectric.buildActivity(AudioBibleActivity.class, start).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // tts is static, so the test reads it without holding the activity.
        assertFalse(shadowOf(AudioBibleActivity.tts).isStopped());

        // The broadcast is delivered to receivers registered for phone state changes; the idle
        // runs them.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(AudioBibleActivity.tts).isStopped());
    }
}

/*
 * Drives the Audio Bible screen under Robolectric and checks what its text-to-speech engine is
 * given, with the shipped database as the source of expected verse text. Each test opens the
 * screen through start(), which drains the main looper so the first chapter is already queued
 * before any assertion. The engine and the voice values are reached through static fields of
 * AudioBibleActivity, so they outlive one activity instance, and the settings test relies on that.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioBibleActivityTest {

    /** Starts the screen as the home grid's Audio Bible cell does. */
    static ActivityController<AudioBibleActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioBibleActivity.class);
        intent.putExtra("condition", false);
        ActivityController<AudioBibleActivity> controller = Robolectric.buildActivity(AudioBibleActivity.class, intent).setup();
        // Loading and speaking are posted to the main looper; idling runs them so callers see the
        // chapter already queued.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static List<String> verses(DataBaseHelper db, int book, int chapter) {
        List<String> texts = new ArrayList<>();
        // The tests treat verse -1 as the whole chapter, one row per verse with the text in column
        // TB.
        Cursor c = db.getBible(book, chapter, -1);
        for (boolean row = c.moveToFirst(); row; row = c.moveToNext()) {
            texts.add(c.getString(c.getColumnIndex("TB")));
        }
        return texts;
    }

    @Test
    public void readsTheChapterAloudStopsAndPlaysOnceFromATappedVerse() throws Exception {
        List<String> genesis1 = verses(new DataBaseHelper(RuntimeEnvironment.getApplication()), 1, 1);
        AudioBibleActivity activity = start().get();
        ShadowTextToSpeech tts = shadowOf(AudioBibleActivity.tts);
        // Opening the screen speaks every verse of Gênesis 1 in order, one utterance per verse.
        assertEquals(genesis1, tts.getSpokenTextList());

        ToggleButton playPause = activity.findViewById(R.id.play_pause);
        playPause.performClick();
        assertTrue(tts.isStopped());
        assertFalse(playPause.isChecked());

        ((ListView) activity.findViewById(R.id.searchlist)).performItemClick(null, 2, 0);
        List<String> spoken = tts.getSpokenTextList();
        // Gênesis 1 has 31 verses, so the first 31 spoken entries come from the opening read;
        // tapping position 2 adds only verses 3 to 31, the 29 entries from index 31 on, and the
        // toggle is checked again.
        assertEquals(genesis1.subList(2, 31), spoken.subList(31, spoken.size()));
        assertTrue(playPause.isChecked());
    }

    @Test
    public void changesChapterAndBook() throws Exception {
        List<String> genesis2 = verses(new DataBaseHelper(RuntimeEnvironment.getApplication()), 1, 2);
        AudioBibleActivity activity = start().get();
        Spinner book = activity.findViewById(R.id.spinner_book);
        Spinner chapter = activity.findViewById(R.id.spinner_chapter);
        ListView list = activity.findViewById(R.id.searchlist);
        assertEquals(2, chapter.getCount());

        // Index 1 is chapter 2; after idling, the list holds its 25 verses and the last text given
        // to the engine is verse 25 (index 24), so the whole new chapter was queued.
        chapter.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, list.getCount());
        assertEquals(genesis2.get(24), shadowOf(AudioBibleActivity.tts).getLastSpokenText());

        // Mateus: the shipped database holds its chapters 1-5, so the list offers five.
        book.setSelection(40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, chapter.getCount());
        assertEquals(25, list.getCount());
    }

    @Test
    public void speechRateAndPitchAreKeptForTheNextStart() {
        ActivityController<AudioBibleActivity> first = start();
        AudioBibleActivity activity = first.get();
        activity.findViewById(R.id.menu).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pitch_settings).getVisibility());
        ((SeekBar) activity.findViewById(R.id.sBSpeechRate)).setProgress(14);
        ((SeekBar) activity.findViewById(R.id.sBPitchRate)).setProgress(7);
        activity.findViewById(R.id.tick_img).performClick();
        first.pause().stop().destroy();

        // Zeroing the statics makes the next assertions prove the values were reloaded from stored
        // settings at start, not left over in memory.
        AudioBibleActivity.speechRate = AudioBibleActivity.pitch = 0;
        activity = start().get();
        // The pairs here fit value = (progress + 1) / 10: progress 14 gives 1.5 and 7 gives 0.8.
        assertEquals(1.5, AudioBibleActivity.speechRate, 1e-9);
        assertEquals(0.8, AudioBibleActivity.pitch, 1e-9);
        assertEquals(14, ((SeekBar) activity.findViewById(R.id.sBSpeechRate)).getProgress());
        assertEquals(7, ((SeekBar) activity.findViewById(R.id.sBPitchRate)).getProgress());

        // A voice sets its pitch, and the bar shows that pitch.
        activity.findViewById(R.id.radioMale).performClick();
        // The male voice sets pitch 0.5 and moves the bar to 4, the same step, and the female
        // voice then sets 1.1.
        assertEquals(0.5, AudioBibleActivity.pitch, 1e-9);
        assertEquals(4, ((SeekBar) activity.findViewById(R.id.sBPitchRate)).getProgress());
        activity.findViewById(R.id.radioFemale).performClick();
        assertEquals(1.1, AudioBibleActivity.pitch, 1e-9);
    }

    @Test
    public void addsSelectedVersesToAPlaylist() throws Exception {
        DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // A playlist made beforehand gives the playlist list an entry at position 0 for the final
        // tap.
        db.addplaylist("Manhã", 3, 2, 0);
        AudioBibleActivity activity = start().get();
        ListView list = activity.findViewById(R.id.searchlist);
        // The listener is called with a null view, so selection must work from the position alone:
        // positions 0 and 2 pick verses 1 and 3.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);

        activity.findViewById(R.id.verse1).performClick();
        // Cancelling a new playlist's name brings the playlist panel back.
        activity.findViewById(R.id.newplaylist).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.inflatedaddplaylistt).getVisibility());
        ((ListView) activity.findViewById(R.id.listplay)).performItemClick(null, 0, 0);

        assertEquals("Added To PlayList", ShadowToast.getTextOfLatestToast());
        // Rows of the playlist hold book, chapter and verse in columns 1 to 3, so "1~1~1" and
        // "1~1~3" are Gênesis 1:1 and 1:3 in selection order.
        Cursor rows = db.getUserpoit(Integer.parseInt(db.getStatusId().get(0)));
        assertEquals(2, rows.getCount());
        assertEquals("1~1~1", rows.getString(1) + "~" + rows.getString(2) + "~" + rows.getString(3));
        rows.moveToNext();
        assertEquals("1~1~3", rows.getString(1) + "~" + rows.getString(2) + "~" + rows.getString(3));
    }
}

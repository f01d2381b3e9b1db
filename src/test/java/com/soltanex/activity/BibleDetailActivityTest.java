/*
 * Opens Gênesis 1 in the Bible reader the way the book list does, then exercises chapter paging,
 * the chapter and verse pickers, copying and sharing, bookmarks, highlights, the settings panel
 * and read-aloud. Verse rows are found through row(), which searches the view pager for the page
 * showing the current chapter, and expected text comes straight from the database through verse().
 * Taps and selections idle the main looper afterwards because the reader posts its page and list
 * updates there.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.Fragment.VerseFragment;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BibleDetailActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // These MiddlewareInterface fields are static, so a value left by another test, such as
        // the night mode below that sets Font_color to 1, would otherwise carry over; 16 is the
        // size the settings test raises to 18.
        MiddlewareInterface.Font_color = 0;
        MiddlewareInterface.lIntFontSize = 16;
        MiddlewareInterface.rowCount = "0";
    }

    /** Gênesis 1 opened from the book list the way Continue Reading opens it. */
    private BibleDetailActivity openGenesis() {
        BibleListView list = BibleListViewTest.openList(0, 0, 1);
        Intent reading = shadowOf(list).getNextStartedActivity();
        // The reader is built from the exact intent the list started, then idled so its pages and
        // rows are laid out before row() looks them up.
        BibleDetailActivity reader = Robolectric.buildActivity(BibleDetailActivity.class, reading).setup().get();
        idle();
        return reader;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the given verse index on the page the reader shows. */
    static View row(BibleDetailActivity reader, int index) {
        // The pager can hold several chapter pages at once; pager items count from 0 and
        // crntChapterNo from 1, so item 1 matches the page for chapter 2. With no match the method
        // returns null.
        for (int i = 0; i < reader.viewPager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) reader.viewPager.getChildAt(i);
            if (((BibleDetailActivity.RecyclerViewAdapter) page.getAdapter()).crntChapterNo == reader.viewPager.getCurrentItem() + 1) {
                // findViewHolderForAdapterPosition gives null for a row that is not laid out, so
                // only rows near the top of a page are asked for.
                return page.findViewHolderForAdapterPosition(index).itemView;
            }
        }
        return null;
    }

    private static String rowText(BibleDetailActivity reader, int index) {
        return ((TextView) row(reader, index).findViewById(R.id.Versetxt)).getText().toString();
    }

    private String verse(int chapter, int verse) throws Exception {
        // Column 1 of the single-verse cursor is the verse text, which a row shows after the verse
        // number and a space.
        return new DataBaseHelper(context).getBible(1, chapter, verse).getString(1);
    }

    private static void select(BibleDetailActivity reader, int index) {
        row(reader, index).performClick();
        idle();
    }

    private static void tap(BibleDetailActivity reader, int id) {
        reader.findViewById(id).performClick();
        idle();
    }

    @Test
    public void nextAndPreviousChangeTheChapter() throws Exception {
        BibleDetailActivity reader = openGenesis();

        tap(reader, R.id.next_rlayout);
        assertEquals(1, reader.viewPager.getCurrentItem());
        assertEquals("Gênesis 2", reader.txt_title.getText().toString());
        assertEquals("1 " + verse(2, 1), rowText(reader, 0));
        // The chapter number, 2, is saved under "biblespos", not the pager index 1.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(context).getInt("biblespos", 0));

        tap(reader, R.id.prev_rlayout);
        assertEquals("Gênesis 1", reader.txt_title.getText().toString());
        assertEquals("1 " + verse(1, 1), rowText(reader, 0));
    }

    @Test
    public void chapterAndVersePickersMoveTheReader() throws Exception {
        BibleDetailActivity reader = openGenesis();

        tap(reader, R.id.title_sub);
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        // The chapter chooser is told the book has two chapters.
        assertEquals(2, chooser.getIntExtra("BNoOfChapter", 0));
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class, chooser).setup().get();
        chapters.findViewById(1001).performClick();
        // Robolectric does not hand a started activity's result back by itself, so the test
        // forwards the chooser's result code and intent to the reader.
        shadowOf(reader).receiveResult(chooser, shadowOf(chapters).getResultCode(), shadowOf(chapters).getResultIntent());
        idle();
        assertEquals("Gênesis 2", reader.txt_title.getText().toString());

        tap(reader, R.id.chaptTV);
        Intent picker = shadowOf(reader).getNextStartedActivity();
        AllBooksChapterVerse verses = Robolectric.buildActivity(AllBooksChapterVerse.class, picker).setup().get();
        idle();
        // Grid position 2 picks verse 3: the picker finishes, the reader stays on chapter 2 (item
        // 1) and marks row 2 as selected in that page's adapter.
        VerseFragment.gridView.performItemClick(null, 2, 0);
        assertTrue(verses.isFinishing());
        shadowOf(reader).receiveResult(picker, shadowOf(verses).getResultCode(), shadowOf(verses).getResultIntent());
        idle();
        assertEquals(1, reader.viewPager.getCurrentItem());
        RecyclerView page = (RecyclerView) row(reader, 2).getParent();
        assertTrue(((BibleDetailActivity.RecyclerViewAdapter) page.getAdapter()).mSelectedItemsbgs.get(2));
    }

    @Test
    public void aSelectedVerseIsCopiedAndShared() throws Exception {
        BibleDetailActivity reader = openGenesis();

        select(reader, 0);
        tap(reader, R.id.copy1);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.contains(verse(1, 1)));
        // The clip holds the verse text together with its reference, and a toast confirms the
        // copy.
        assertTrue(copied.contains("Gênesis 1:1"));
        assertEquals("Copied verse(s).", ShadowToast.getTextOfLatestToast());

        select(reader, 1);
        tap(reader, R.id.share1);
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and that intent's text
        // carries the selected verse.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(verse(1, 2)));

        // Sharing as an image keeps the reader open behind the image screen.
        select(reader, 2);
        tap(reader, R.id.image1);
        assertEquals(DefaultImageShareActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        assertFalse(reader.isFinishing());
    }

    @Test
    public void aVerseAndAChapterAreBookmarked() throws Exception {
        BibleDetailActivity reader = openGenesis();

        select(reader, 2);
        tap(reader, R.id.bmark1);
        assertEquals("Adicionado ao Bookmark", ShadowToast.getTextOfLatestToast());
        DataBaseHelper db = new DataBaseHelper(context);
        // bmark1 saves the selected verse, Gênesis 1:3, as the table's one verse bookmark.
        assertEquals(1, db.getBookMarks().size());
        // A reader opened afterwards marks the verse from the start.
        BibleDetailActivity again = openGenesis();
        assertEquals(View.VISIBLE, row(again, 2).findViewById(R.id.bookmarkimg).getVisibility());
        // Row 1, which is not bookmarked, keeps its icon gone.
        assertEquals(View.GONE, row(again, 1).findViewById(R.id.bookmarkimg).getVisibility());

        select(again, 0);
        tap(again, R.id.more1);
        tap(again, R.id.bookmarkbutton);
        assertEquals("Added to Bookmark", ShadowToast.getTextOfLatestToast());
        // The more panel's bookmark button saves the whole chapter, stored with book "1" and
        // chapter "1".
        assertEquals("1", db.getBookMarkChapter().get(0).get(0));
        assertEquals("1", db.getBookMarkChapter().get(0).get(1));
        // Row 1, unmarked before, shows the icon once its chapter is bookmarked.
        assertEquals(View.VISIBLE, row(again, 1).findViewById(R.id.bookmarkimg).getVisibility());
    }

    @Test
    public void aVerseIsHighlighted() throws Exception {
        BibleDetailActivity reader = openGenesis();

        select(reader, 1);
        tap(reader, R.id.more1);
        tap(reader, R.id.redClr);
        assertEquals("Highlighted the verse", ShadowToast.getTextOfLatestToast());
        // The red swatch stores "#FFC1C1" in the highlight's second field and paints only the
        // selected row's text with a background span of that color.
        assertEquals("#FFC1C1", new DataBaseHelper(context).getHighLight().get(0).get(1));
        Spanned text = (Spanned) ((TextView) row(reader, 1).findViewById(R.id.Versetxt)).getText();
        BackgroundColorSpan[] spans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        assertEquals(Color.parseColor("#FFC1C1"), spans[0].getBackgroundColor());
        Spanned other = (Spanned) ((TextView) row(reader, 0).findViewById(R.id.Versetxt)).getText();
        assertEquals(0, other.getSpans(0, other.length(), BackgroundColorSpan.class).length);
    }

    @Test
    public void theSettingsPanelEnlargesTheTextAndTurnsNightOn() throws Exception {
        BibleDetailActivity reader = openGenesis();
        tap(reader, R.id.next_rlayout);

        tap(reader, R.id.setting_btn);
        assertEquals(View.VISIBLE, reader.inflatedsettingslayout.getVisibility());
        tap(reader, R.id.btn_ok);
        // OK raises the stored size by two, from the 16 set in setUp to 18.
        assertEquals(18, PreferenceManager.getDefaultSharedPreferences(context).getInt("fontsize", 0));
        TextView verse = row(reader, 0).findViewById(R.id.Versetxt);
        // getTextSize returns pixels, so 18 sp is 18 times scaledDensity; the 0.01 tolerance
        // absorbs float rounding.
        assertEquals(18 * context.getResources().getDisplayMetrics().scaledDensity, verse.getTextSize(), 0.01);

        // The reset keeps the chapter shown.
        tap(reader, R.id.btn_defaulttxts);
        assertEquals(16, PreferenceManager.getDefaultSharedPreferences(context).getInt("fontsize", 0));
        // The default button sets the size back to 16 and leaves the pager on chapter 2, item 1.
        assertEquals(1, reader.viewPager.getCurrentItem());
        assertEquals("1 " + verse(2, 1), rowText(reader, 0));

        tap(reader, R.id.Nighttglbtn);
        // Night mode sets the shared Font_color to 1, stores true under "daynight" and paints the
        // pager black.
        assertEquals(1, MiddlewareInterface.Font_color);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("daynight", false));
        assertEquals(Color.BLACK, ((ColorDrawable) reader.viewPager.getBackground()).getColor());

        tap(reader, R.id.tick_img);
        assertEquals(View.GONE, reader.inflatedsettingslayout.getVisibility());
    }

    @Test
    public void theSelectionIsReadAloud() throws Exception {
        BibleDetailActivity reader = openGenesis();

        select(reader, 2);
        tap(reader, R.id.mainaudio);
        // The chapter is read from the selected verse on, one verse at a time.
        assertEquals(verse(1, 3), shadowOf(reader.tts).getSpokenTextList().get(0));
        // Reading starts at the selected verse, Gênesis 1:3, and queues each following verse as
        // its own entry.
        assertEquals(verse(1, 4), shadowOf(reader.tts).getSpokenTextList().get(1));

        tap(reader, R.id.loopaudio);
        // The looper is advanced 500 ms so delayed posts run; the last text, trimmed, is verse 3
        // again, so looping restarts at the selection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(verse(1, 3), shadowOf(reader.tts).getLastSpokenText().trim());
    }
}

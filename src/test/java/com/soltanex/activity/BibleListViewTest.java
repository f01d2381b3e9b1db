/*
 * Robolectric tests that drive the book list activity and check the intent it sends to the verse
 * reader. Each test opens the list through openList with the same extras the home screen sends,
 * then taps a book row. Some tests run the chapter chooser for real; others give the list a
 * made-up chooser result. Tests then read the started intent's extras, the default shared
 * preferences or the reader's rows. setUp resets static font settings that all activities share.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BibleListViewTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // These statics live for the whole test JVM, so each test resets them to start from the
        // same color and size.
        MiddlewareInterface.Font_color = 0;
        MiddlewareInterface.lIntFontSize = 16;
    }

    /** Starts the book list with the extras the home screen's cells send. */
    static BibleListView openList(int flag, int pos, int spos) {
        Bundle b = new Bundle();
        b.putInt("flag", flag);
        b.putInt("pos", pos);
        b.putInt("spos", spos);
        b.putString("title", "title");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BibleListView.class).putExtras(b);
        BibleListView list = Robolectric.buildActivity(BibleListView.class, intent).setup().get();
        // Runs work the activity posted during setup, so callers can read started intents and list
        // rows straight away.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void aBookAndItsLastChapterOpenTheReaderOnThatChapter() throws Exception {
        // Flag 0 with pos -1 opens the Old Testament list without jumping to a saved chapter.
        BibleListView list = openList(0, -1, 0);
        RecyclerView books = list.findViewById(R.id.oldtestmentlist);
        // Tapping the first book starts the chapter chooser instead of the reader.
        books.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), chooser.getComponent().getClassName());
        ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class, chooser).setup().get();
        // The parent of view 1000 is the chooser's grid, which holds two cells for this book.
        GridView grid = (GridView) chapters.findViewById(1000).getParent();
        assertEquals(2, grid.getAdapter().getCount());
        // Clicking the second cell ends the chooser with result code 5. The next line passes that
        // result back to the list.
        chapters.findViewById(1001).performClick();
        assertEquals(5, shadowOf(chapters).getResultCode());
        shadowOf(list).receiveResult(chooser, 5, shadowOf(chapters).getResultIntent());

        Intent reading = shadowOf(list).getNextStartedActivity();
        // Book 1 with chapter 2, taken from the second cell.
        assertEquals("1", reading.getStringExtra("Bindex"));
        assertEquals(2, reading.getIntExtra("Bspos", 0));
        BibleDetailActivity reader = Robolectric.buildActivity(BibleDetailActivity.class, reading).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text comes from the same database, so no verse wording is fixed in the
        // test. The row shows the verse number, a space, then the text.
        String verse = new DataBaseHelper(context).getBible(1, 2, 1).getString(1);
        TextView first = BibleDetailActivityTest.row(reader, 0).findViewById(R.id.Versetxt);
        assertEquals("1 " + verse, first.getText().toString());
        assertEquals("Gênesis 2", reader.txt_title.getText().toString());
    }

    @Test
    public void continueReadingOpensTheSavedNewTestamentChapter() {
        // João 3 saved under the New Testament list: biblepos 42 becomes position 42 - 39.
        BibleListView list = openList(1, 3, 3);

        // A pos of 3 makes the list start the reader during setup, before any tap.
        Intent reading = shadowOf(list).getNextStartedActivity();
        assertEquals(BibleDetailActivity.class.getName(), reading.getComponent().getClassName());
        // List position 3 plus the 39 Old Testament books plus one gives book 43.
        assertEquals("43", reading.getStringExtra("Bindex"));
        assertEquals(3, reading.getIntExtra("Bspos", 0));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(context).getInt("bibleflag", 0));
        // The saved flag also picks which tab shows as selected.
        assertTrue(list.findViewById(R.id.new_tab).isSelected());
    }

    @Test
    public void theFirstNewTestamentBookIsSavedUnderItsList() {
        BibleListView list = openList(1, -1, 0);
        RecyclerView books = list.findViewById(R.id.testmentlist);
        View mateus = books.findViewHolderForAdapterPosition(0).itemView;
        // A row label is the book number, a dot, then the name.
        assertEquals("40.Mateus", ((TextView) mateus.findViewById(R.id.txtenglish_t)).getText().toString());
        mateus.performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals("Mateus", chooser.getStringExtra("title"));
        // A made-up chooser result stands in for running ChapterActivity.
        shadowOf(list).receiveResult(chooser, 5, new Intent().putExtra("index", 1));

        // Position 0 in the New Testament list maps to 0 + 39 + 1 = 40.
        assertEquals("40", shadowOf(list).getNextStartedActivity().getStringExtra("Bindex"));
        // Continue reading opens the list that this flag names.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(context).getInt("bibleflag", 0));
    }
}

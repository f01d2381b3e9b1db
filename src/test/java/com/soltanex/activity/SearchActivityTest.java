/*
 * Drives the search screen under Robolectric and checks what it shows against verse texts read
 * straight from DataBaseHelper. Each test starts the screen as the home page does, then works it
 * through its spinners, row taps and action buttons. Every step that changes the screen idles the
 * main looper before reading views, because spinner selections, list updates and row layout are
 * all delivered there. Shared static state in MiddlewareInterface is set before each start, since
 * it decides whether ad rows sit between the verses.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Opened fresh before each test and used to read the expected verse texts and the stored
     * bookmarks.
     */
    private DataBaseHelper db;

    @Before
    public void settings() throws Exception {
        // Spinners report a selection on their next layout, as on a device (the screen's listeners
        // select other spinners and would call each other endlessly if reported at once).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Reads from the same database the screen uses, so expected texts match whatever data the
        // screen loads.
        db = new DataBaseHelper(context);
        // Static, so it is set before every start; with "0" the tests expect one row per verse and
        // no ad rows.
        MiddlewareInterface.rowCount = "0";
    }

    @After
    public void spinnerDefault() {
        // The property is JVM-wide, so it is cleared to keep other test classes on Robolectric's
        // default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** As HomePageActivity.showSearch starts it: an empty bundle. */
    private SearchActivity start() {
        Intent intent = new Intent(context, SearchActivity.class).putExtras(new Bundle());
        // setup runs create, start, resume and makes the window visible, so views can be found and
        // clicked.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Runs the selections and list loads the screen posted while starting, before any test
        // reads the list.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void select(SearchActivity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // The idle delivers the selection to the spinner's listener, which reloads the list or the
        // dependent spinners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView row(SearchActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.searchRecycleView);
        // RecyclerView only has holders for laid-out rows, so the list is scrolled and laid out
        // before asking for one; an off-screen position would give null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.Versetxt);
    }

    /**
     * Returns every verse text of a chapter in cursor order; verse -1 asks getBible for the whole
     * chapter, as the tests use it.
     */
    private List<String> verses(int book, int chapter) {
        List<String> texts = new ArrayList<>();
        Cursor c = db.getBible(book, chapter, -1);
        // moveToFirst is false on an empty cursor, so a missing chapter gives an empty list rather
        // than an error.
        for (boolean more = c.moveToFirst(); more; more = c.moveToNext()) {
            texts.add(c.getString(c.getColumnIndex("TB")));
        }
        return texts;
    }

    @Test
    public void choosesBookChapterAndVerseAndShowsTheVerses() {
        SearchActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.searchRecycleView);
        // Before any choice the list holds Gênesis 1, one row per verse.
        assertEquals(verses(1, 1).size(), list.getAdapter().getItemCount());

        select(activity, R.id.spinner_book, 40);
        // Choosing a book rebuilds the chapter spinner; the test expects five chapters for the
        // book at position 40.
        assertEquals(5, ((Spinner) activity.findViewById(R.id.spinner_chapter)).getCount());
        // Spinner positions are zero-based, so position 2 is chapter 3, which the test then reads
        // as book 40, chapter 3.
        select(activity, R.id.spinner_chapter, 2);
        List<String> mateus3 = verses(40, 3);
        assertEquals(mateus3.size(), list.getAdapter().getItemCount());
        // Each row shows the verse number, a space and the verse text.
        assertEquals("1 " + mateus3.get(0), row(activity, 0).getText().toString());

        // Position 4 is verse 5; picking a verse highlights its row rather than filtering the
        // list.
        select(activity, R.id.spinner_verse, 4);
        TextView verse5 = row(activity, 4);
        assertEquals("5 " + mateus3.get(4), verse5.getText().toString());
        // The chosen verse's row carries the highlight colour the test expects as its background.
        assertEquals(0xFFDED5CE, ((ColorDrawable) ((View) verse5.getParent()).getBackground()).getColor());
    }

    /**
     * Clicks the parent of each row's text view, the view that toggles a verse's selection, in the
     * order given.
     */
    private static void tap(SearchActivity activity, int... positions) {
        for (int position : positions) {
            ((View) row(activity, position).getParent()).performClick();
        }
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void copiesSharesBookmarksAndNotesTheSelectedVerses() {
        List<String> genesis1 = verses(1, 1);
        SearchActivity activity = start();
        // Verses 3 and 1 are selected in that order; the copied text below still lists verse 1
        // first.
        tap(activity, 2, 0);
        activity.findViewById(R.id.copy1).performClick();
        // Each verse is copied as number, text, a space, a blank line, the reference and a
        // newline.
        assertEquals("1 " + genesis1.get(0) + " \n\nGênesis 1:1\n3 " + genesis1.get(2) + " \n\nGênesis 1:3\n",
                clipboard());

        // Only verse 3 is sent to the share screen afterwards, so this step relies on copying
        // having cleared the selection.
        tap(activity, 2);
        activity.findViewById(R.id.share1).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(DefaultImageShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(1, share.getIntExtra("book", 0));
        assertEquals(1, share.getIntExtra("chap", 0));
        assertEquals(3, share.getIntExtra("verse", 0));
        // The shared text puts two spaces between the verse number and the text.
        assertTrue(share.getStringExtra("text").startsWith("3  " + genesis1.get(2)));

        // Bookmarking verses 1 and 3 gives two stored bookmarks, which the database lists verse 3
        // first.
        tap(activity, 0, 2);
        activity.findViewById(R.id.bmark1).performClick();
        List<String> bookmarked = new ArrayList<>();
        for (Cursor c : db.getBookMarks()) {
            c.moveToFirst();
            bookmarked.add(c.getString(c.getColumnIndex("TB")));
        }
        assertEquals(List.of(genesis1.get(2), genesis1.get(0)), bookmarked);

        tap(activity, 2);
        activity.findViewById(R.id.notes1).performClick();
        Intent note = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotesActivity.class.getName(), note.getComponent().getClassName());
        assertTrue(note.getBooleanExtra("notes_boolean", false));
        // The note text holds the verse followed by its reference in bold after two HTML line
        // breaks.
        assertTrue(note.getStringExtra("notes").contains(genesis1.get(2) + "\n<br><br><b>Gênesis 1:3</b>"));
    }

    @Test
    public void adRowsAreLeftOutOfTheVerseNumbers() {
        // With "2", the list places an ad row after every two verses, so adapter positions no
        // longer equal verse numbers minus one.
        MiddlewareInterface.rowCount = "2";
        List<String> genesis1 = verses(1, 1);
        SearchActivity activity = start();
        // Rows: verse 1, verse 2, ad, verse 3 ...; the verse spinner's third verse is row 3.
        select(activity, R.id.spinner_verse, 2);
        // Row 3 is the third verse because the ad sits at row 2.
        TextView verse3 = row(activity, 3);
        assertEquals("3 " + genesis1.get(2), verse3.getText().toString());
        assertEquals(0xFFDED5CE, ((ColorDrawable) ((View) verse3.getParent()).getBackground()).getColor());

        tap(activity, 3);
        activity.findViewById(R.id.copy1).performClick();
        // Copying from the row after the ad still gives verse 3's number and reference, so the ad
        // row is not counted.
        assertTrue(clipboard().startsWith("3 " + genesis1.get(2) + " \n\nGênesis 1:3\n"));
    }
}

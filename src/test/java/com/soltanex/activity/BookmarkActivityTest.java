/*
 * Checks the bookmark list screen opened from home, for both verse and chapter bookmarks.
 * Bookmarks are made through the reader or written straight into the database, then shown()
 * renders the list adapter row by row for comparison with text read from getBible. A horizontal
 * swipe fed to onTouchEvent switches between verse and chapter lists, open() taps a row and
 * returns the activity it started, and delete() walks delete mode through its confirmation dialog.
 * The last test turns on ad rows to show that list positions still reach the right bookmark.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void noListAds() {
        // rowCount is static, so the "1" set by the ad test would otherwise carry over into other
        // tests.
        MiddlewareInterface.rowCount = "0";
        MiddlewareInterface.Font_color = 0;
    }

    /** As HomePageActivity.showBookmark starts it: flag 2. */
    private BookmarkActivity startFromHome() {
        Intent intent = new Intent(context, BookmarkActivity.class).putExtra("flag", 2);
        return Robolectric.buildActivity(BookmarkActivity.class, intent).setup().get();
    }

    /** Verse (or book and chapter) and reference of each row as the list draws it ("" for an ad row). */
    private static List<String> shown(BookmarkActivity activity) {
        ListView list = activity.findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is drawn straight from the adapter, so no layout pass is needed.
            View row = adapter.getView(i, null, list);
            rows.add(row.findViewById(R.id.layout).getVisibility() == View.VISIBLE
                    ? ((TextView) row.findViewById(R.id.bmVerse)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.bmbookchapverse)).getText() : "");
        }
        return rows;
    }

    private static Intent open(BookmarkActivity activity, int position) {
        ListView list = activity.findViewById(android.R.id.list);
        list.performItemClick(null, position, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void delete(BookmarkActivity activity, int position) {
        // Delete mode is switched on, the row tapped to mark it, then the delete button asks for
        // confirmation; idling lets the list refresh before the caller reads it.
        activity.findViewById(R.id.deleteBtn).performClick();
        ((ListView) activity.findViewById(android.R.id.list)).performItemClick(null, position, 0);
        activity.findViewById(R.id.deleteFAB).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void swipe(BookmarkActivity activity, float fromX, float toX) {
        // All three events share one down time and y 300; going 300 to 50 is a leftward swipe that
        // shows chapter bookmarks, and 50 to 300 brings the verse list back.
        long t = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        activity.onTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(BibleDetailActivity reader, int id) {
        reader.findViewById(id).performClick();
        idle();
    }

    private String text(int book, int chapter, int verse) throws Exception {
        return new DataBaseHelper(context).getBible(book, chapter, verse).getString(1);
    }

    @Test
    public void bookmarksSetInTheReaderAreListedAndOneOpensThere() throws Exception {
        BibleDetailActivity reader = Robolectric.buildActivity(BibleDetailActivity.class,
                shadowOf(BibleListViewTest.openList(0, 0, 1)).getNextStartedActivity()).setup().get();
        idle();
        // Row 2 gets a verse bookmark for Gênesis 1:3; row 0 then drives a chapter bookmark for
        // Gênesis 1 through the more panel.
        BibleDetailActivityTest.row(reader, 2).performClick();
        tap(reader, R.id.bmark1);
        BibleDetailActivityTest.row(reader, 0).performClick();
        tap(reader, R.id.more1);
        tap(reader, R.id.bookmarkbutton);
        BookmarkActivity activity = startFromHome();

        assertEquals(Arrays.asList(text(1, 1, 3) + " | Gênesis 1 : 3"), shown(activity));
        swipe(activity, 300, 50);
        // A chapter row shows book and chapter first and only the chapter number as its reference.
        assertEquals(Arrays.asList("Gênesis 1 | 1"), shown(activity));
        swipe(activity, 50, 300);

        Intent started = open(activity, 0);
        assertEquals(BibleDetailActivity.class.getName(), started.getComponent().getClassName());
        BibleDetailActivity opened = Robolectric.buildActivity(BibleDetailActivity.class, started).setup().get();
        idle();
        assertEquals("Gênesis 1", opened.txt_title.getText().toString());
        RecyclerView page = (RecyclerView) BibleDetailActivityTest.row(opened, 2).getParent();
        // The opened reader has row 2, verse 3, selected.
        assertTrue(((BibleDetailActivity.RecyclerViewAdapter) page.getAdapter()).mSelectedItemsbgs.get(2));
    }

    @Test
    public void verseBookmarksAreListedNewestFirstAndOneIsDeleted() throws Exception {
        DataBaseHelper db = new DataBaseHelper(context);
        db.setBookMark(1, 1, 3, 0);
        db.setBookMark(43, 3, 16, 0);
        BookmarkActivity activity = startFromHome();

        // João 3:16 was added after Gênesis 1:3 yet is listed first, so verse bookmarks come
        // newest first; deleting position 0 removes João.
        assertEquals(Arrays.asList(text(43, 3, 16) + " | João 3 : 16", text(1, 1, 3) + " | Gênesis 1 : 3"), shown(activity));
        delete(activity, 0);
        assertEquals("Removido do marcador", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(text(1, 1, 3) + " | Gênesis 1 : 3"), shown(activity));
        assertEquals(1, db.getBookMarks().size());
    }

    @Test
    public void chapterBookmarksOpenAndDelete() throws Exception {
        DataBaseHelper db = new DataBaseHelper(context);
        db.setChpaterBookmark(19, 23, 0);
        db.setChpaterBookmark(43, 1, 0);
        BookmarkActivity activity = startFromHome();
        swipe(activity, 300, 50);
        // Chapter rows here come in the order added, Salmos before João.
        assertEquals(Arrays.asList("Salmos 23 | 23", "João 1 | 1"), shown(activity));

        Intent started = open(activity, 0);
        // The reader gets the book as a String extra, the chapter as an int and flag_verse 0.
        assertEquals("19", started.getStringExtra("Bindex"));
        assertEquals(23, started.getIntExtra("Bspos", -1));
        assertEquals(0, started.getIntExtra("flag_verse", -1));

        delete(activity, 0);
        assertEquals(Arrays.asList("João 1 | 1"), shown(activity));
        assertEquals(1, db.getBookMarkChapter().size());
    }

    @Test
    public void adRowsDoNotShiftWhichBookmarkOpensOrIsDeleted() throws Exception {
        MiddlewareInterface.rowCount = "1";
        DataBaseHelper db = new DataBaseHelper(context);
        db.setBookMark(1, 2, 7, 0);
        db.setBookMark(19, 1, 1, 0);
        BookmarkActivity activity = startFromHome();

        // With rowCount "1" an ad row follows each bookmark: Salmos, ad, Gênesis, ad.
        assertEquals(Arrays.asList(text(19, 1, 1) + " | Salmos 1 : 1", "", text(1, 2, 7) + " | Gênesis 2 : 7", ""), shown(activity));
        // Position 2 is the Gênesis row and opens book "1", so ad rows are skipped when a position
        // is mapped to its bookmark.
        assertEquals("1", open(activity, 2).getStringExtra("Bindex"));

        delete(activity, 2);
        // Deleting position 2 removes Gênesis and its ad row, leaving Salmos and one ad.
        assertEquals(Arrays.asList(text(19, 1, 1) + " | Salmos 1 : 1", ""), shown(activity));
    }
}

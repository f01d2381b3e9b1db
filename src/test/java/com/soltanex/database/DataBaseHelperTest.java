/*
 * Checks DataBaseHelper on its own: reading a whole chapter in verse order, and adding, keeping
 * and removing a bookmark. The bookmark test closes the helper and opens a new one, so what it
 * reads back comes from the stored database.
 */
package com.soltanex.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartCopiesTheBibleAndReadsAChapterInOrder() throws Exception {
        DataBaseHelper db = new DataBaseHelper(context);

        // Verse -1 asks for the whole chapter.
        Cursor chapter = db.getBible(43, 3, -1);

        assertEquals(36, chapter.getCount());
        // The cursor is read without moveToFirst, so getBible returns it already on the first row;
        // rows come in verse order.
        for (int verse = 1; verse <= 36; verse++) {
            assertEquals(verse, chapter.getInt(chapter.getColumnIndex("Version")));
            assertEquals(43, chapter.getInt(chapter.getColumnIndex("Book")));
            chapter.moveToNext();
        }
        // A chapter past the book's last gives an empty cursor, not an error.
        assertEquals(0, db.getBible(43, 4, -1).getCount());
    }

    @Test
    public void aBookmarkIsKeptAcrossStartsAndRemovedAgain() throws Exception {
        DataBaseHelper db = new DataBaseHelper(context);
        assertEquals("Adicionado ao Bookmark", db.setBookMark(19, 23, 4, 0));
        // A second add of the same verse gives a different message and stores no second row.
        assertEquals("Já disponível no marcador", db.setBookMark(19, 23, 4, 0));
        db.close();

        // A new helper on the same context reads the bookmark back from storage.
        DataBaseHelper reopened = new DataBaseHelper(context);
        List<Cursor> marks = reopened.getBookMarks();
        assertEquals(1, marks.size());
        Cursor verse = marks.get(0);
        verse.moveToFirst();
        assertEquals(4, verse.getInt(verse.getColumnIndex("Version")));

        assertEquals("Removido do marcador", reopened.setBookMark(19, 23, 4, 1));
        assertEquals(0, reopened.getBookMarks().size());
        // A chapter that does not exist returns an empty message and adds nothing.
        assertEquals("", reopened.setBookMark(19, 99, 1, 0));
    }
}

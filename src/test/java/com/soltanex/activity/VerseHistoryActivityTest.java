/*
 * Checks the verse history screen: verses of the day are written straight into the database, the
 * screen is started with no extras, and its list rows and floating buttons are inspected. A tapped
 * list item becomes the verse that the go-to and share buttons act on. Row views are built through
 * the adapter directly, so no layout pass is needed to read them.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VerseHistoryActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records a verse of the day as HomePageActivity.GoodVerseValues does; returns its text. */
    private String verseOfTheDay(int book, int chapter, int verse, String date) throws Exception {
        DataBaseHelper db = new DataBaseHelper(context);
        // Column 1 is read without moving the cursor, so this relies on getBible returning a
        // cursor already on its row, as DataBaseHelperTest also does.
        String text = db.getBible(book, chapter, verse).getString(1);
        // The Book array is zero-based, so book 1 is index 0.
        String name = context.getResources().getStringArray(R.array.Book)[book - 1];
        // The reference is stored with a space before and after, which the listing and the shared
        // text both keep.
        db.addDailyVerseHistroy(text, " " + name + " " + chapter + ":" + verse + " ", date);
        return text;
    }

    /** As HomePageActivity.verseOftheHistory starts it: no extras. */
    private VerseHistoryActivity startFromHome() {
        return Robolectric.buildActivity(VerseHistoryActivity.class, new Intent(context, VerseHistoryActivity.class)).setup().get();
    }

    private static String shown(VerseHistoryActivity activity, int position) {
        ListView list = activity.findViewById(R.id.verseListview);
        // getView with no view to reuse inflates a fresh row for that position.
        View row = list.getAdapter().getView(position, null, list);
        // Joins text, reference and date into one string so a single compare checks all three; the
        // reference's own spaces sit inside the bars.
        return ((TextView) row.findViewById(R.id.Versetxt)).getText() + " |" + ((TextView) row.findViewById(R.id.bookNameTV)).getText()
                + "| " + ((TextView) row.findViewById(R.id.date)).getText();
    }

    @Test
    public void theVersesOfTheDayAreListedAndOneOpensInTheReader() throws Exception {
        String first = verseOfTheDay(1, 1, 1, "01-Mar-2025");
        String second = verseOfTheDay(43, 3, 16, "02-Mar-2025");
        VerseHistoryActivity activity = startFromHome();

        // Rows appear in the order the verses were recorded.
        assertEquals(Arrays.asList(first + " | Gênesis 1:1 | 01-Mar-2025", second + " | João 3:16 | 02-Mar-2025"),
                Arrays.asList(shown(activity, 0), shown(activity, 1)));

        ((ListView) activity.findViewById(R.id.verseListview)).performItemClick(null, 1, 0);
        // The go-to button opens the reader at the tapped item, the second entry here.
        activity.findViewById(R.id.gotoverseFAB).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BibleDetailActivity.class.getName(), started.getComponent().getClassName());
        // The book goes as a string, chapter and verse as ints.
        assertEquals("43", started.getStringExtra("Bindex"));
        assertEquals(3, started.getIntExtra("Bspos", -1));
        assertEquals(16, started.getIntExtra("flag_verse", -1));
    }

    @Test
    public void aVerseOfTheDayIsSharedAsAnImage() throws Exception {
        String verse = verseOfTheDay(19, 23, 4, "03-Mar-2025");
        VerseHistoryActivity activity = startFromHome();

        ((ListView) activity.findViewById(R.id.verseListview)).performItemClick(null, 0, 0);
        // Item 0 was tapped, so the share acts on the only recorded verse.
        activity.findViewById(R.id.shareFAB).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DefaultImageShareActivity.class.getName(), started.getComponent().getClassName());
        // The shared text is the verse, a newline and the stored reference with its spaces.
        assertEquals(verse + "\n Salmos 23:4 ", started.getStringExtra("text"));
        assertEquals(19, started.getIntExtra("book", -1));
        assertEquals(23, started.getIntExtra("chap", -1));
        assertEquals(4, started.getIntExtra("verse", -1));
    }
}

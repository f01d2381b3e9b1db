/*
 * Exercises the highlight list screen through its database. Each test writes highlights with
 * DataBaseHelper, starts the screen with no extras, selects a row by position and presses one of
 * its floating buttons. Rows come out in the order they were saved, each drawn with its colour as
 * a background span. The go-to button opens the reader at the stored verse, the delete button
 * removes the row after a confirm dialog, and the share button hands the text to the image share
 * screen.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class HighlightTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Static fields keep their values across tests in one run, so both are reset to 0 before each
     * test rather than inherited from an earlier one.
     */
    @Before
    public void dayTheme() {
        MiddlewareInterface.Font_color = 0;
        MiddlewareInterface.lIntlanguage = 0;
    }

    /** Highlights a verse as the reader's setHighLight does: "verse  text\n" and the colour. */
    private String highlight(int book, int chapter, int verse, String colour) throws Exception {
        // The stored text is the "Version" column, two spaces, the "TB" column and a newline, for
        // example "1  <text>\n". The returned string is what the row must show.
        DataBaseHelper db = new DataBaseHelper(context);
        Cursor c = db.getBible(book, chapter, verse);
        String text = c.getString(c.getColumnIndex("Version")) + "  " + c.getString(c.getColumnIndex("TB")) + "\n";
        db.setHighlight("" + book, "" + chapter, text, colour);
        return text;
    }

    /** As HomePageActivity.showHighlight starts it: no extras. */
    private Highlight startFromHome() {
        return Robolectric.buildActivity(Highlight.class, new Intent(context, Highlight.class)).setup().get();
    }

    /**
     * Builds a fresh row view from the adapter instead of reading an on-screen child, so the check
     * does not depend on the list having been laid out.
     */
    private static TextView row(Highlight activity, int position) {
        ListView list = activity.findViewById(android.R.id.list);
        return list.getAdapter().getView(position, null, list).findViewById(R.id.txtenglish_t);
    }

    /**
     * A click with a null view still reaches the list's item listener for that position, so the
     * floating buttons pressed next act on that row.
     */
    private static void select(Highlight activity, int position) {
        ((ListView) activity.findViewById(android.R.id.list)).performItemClick(null, position, 0);
    }

    @Test
    public void highlightsAreListedInTheirColourAndOneOpensInTheReader() throws Exception {
        String psalm = highlight(19, 23, 1, "#FFC1C1");
        String john = highlight(43, 3, 16, "#6fb2e2");
        Highlight activity = startFromHome();

        TextView first = row(activity, 0);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(psalm, first.getText().toString());
        // The span range covers the whole saved text, and the first span's colour must equal the
        // parsed colour string.
        BackgroundColorSpan[] spans = ((Spanned) first.getText()).getSpans(0, psalm.length(), BackgroundColorSpan.class);
        assertEquals(Color.parseColor("#FFC1C1"), spans[0].getBackgroundColor());
        assertEquals(john, row(activity, 1).getText().toString());

        select(activity, 1);
        activity.findViewById(R.id.gotoverseFAB).performClick();
        // The book arrives as the string extra "Bindex" and chapter and verse as ints. The -1
        // defaults make a missing extra fail rather than match.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BibleDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("43", started.getStringExtra("Bindex"));
        assertEquals(3, started.getIntExtra("Bspos", -1));
        assertEquals(16, started.getIntExtra("flag_verse", -1));
    }

    @Test
    public void aHighlightIsDeleted() throws Exception {
        highlight(1, 1, 1, "#EEDC82");
        String kept = highlight(40, 5, 3, "#B3C95A");
        Highlight activity = startFromHome();

        select(activity, 0);
        activity.findViewById(R.id.deleteFAB).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog's handler, so the toast and the refreshed adapter
        // exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Deleted From Highlight", ShadowToast.getTextOfLatestToast());
        ListAdapter adapter = ((ListView) activity.findViewById(android.R.id.list)).getAdapter();
        assertEquals(1, adapter.getCount());
        assertEquals(kept, row(activity, 0).getText().toString());
        // A fresh helper confirms the row left storage as well as the adapter.
        assertEquals(1, new DataBaseHelper(context).getHighLight().size());
    }

    @Test
    public void aHighlightIsSharedAsAnImage() throws Exception {
        String verse = highlight(40, 5, 9, "#FF8C69");
        Highlight activity = startFromHome();

        select(activity, 0);
        activity.findViewById(R.id.shareFAB).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DefaultImageShareActivity.class.getName(), started.getComponent().getClassName());
        // The share screen gets the saved text with its trailing newline trimmed.
        assertEquals(verse.trim(), started.getStringExtra("text"));
        assertEquals(40, started.getIntExtra("book", -1));
        assertEquals(5, started.getIntExtra("chap", -1));
        assertEquals(9, started.getIntExtra("verse", -1));
    }
}

/*
 * Checks the word search screen: a word typed, a book chosen and the search button pressed fill a
 * list of matching verses, each shown as its reference, a newline and the verse text. Blank words
 * and words with no match are answered with a toast. A tapped result opens the reading screen at
 * that verse, which the last test builds from the same intent and checks.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.soltanex.portugusebible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WordsearchActivityTest {

    /** As HomePageActivity.searchwords starts it: no extras. */
    private static WordsearchActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordsearchActivity.class);
        // setup takes the screen through create, start and resume so its views can be used.
        return Robolectric.buildActivity(WordsearchActivity.class, intent).setup().get();
    }

    /** Types the word, picks the book (0 = all books) and presses search. */
    private static ListView search(WordsearchActivity activity, String word, int book) {
        ((EditText) activity.findViewById(R.id.wordsearch_edit)).setText(word);
        ((Spinner) activity.findViewById(R.id.spinner_book)).setSelection(book);
        // The search reads the text field and the spinner at click time, so both are set first.
        activity.findViewById(R.id.wordsearch_btn).performClick();
        return activity.findViewById(R.id.wordsearch_list);
    }

    @Test
    public void listsTheVersesHoldingTheWordAndRefusesAnEmptyWord() {
        WordsearchActivity activity = start();
        // Book position 1 is Gênesis; 0 searches all books.
        ListView list = search(activity, "luz", 1);
        // Gênesis holds "luz" in 1:3, 1:9, 1:13, 1:28, 2:13, 2:14 and 2:18.
        assertEquals(7, list.getCount());
        assertEquals("Gênesis 1:3\nA menina canta sem pressa à beira do mar e a luz entra pela janela.",
                list.getItemAtPosition(0));
        assertTrue(((String) list.getItemAtPosition(6)).startsWith("Gênesis 2:18\n"));
        // Searching all books for the same word gives 64 results.
        assertEquals(64, search(activity, "luz", 0).getCount());

        // A word of only a space counts as empty and is refused.
        search(activity, " ", 0);
        assertEquals("Digite uma palavra", ShadowToast.getTextOfLatestToast());
        // The refused search leaves the list with the previous 64 results.
        assertEquals(64, list.getCount());

        // No match empties the list and shows its own toast.
        assertEquals(0, search(activity, "dragão", 0).getCount());
        assertEquals("Nenhum versículo encontrado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensATappedVerseOnTheReadingScreen() {
        WordsearchActivity activity = start();
        // Salmos holds "luz" in 1:3 and 2:5.
        search(activity, "luz", 19).performItemClick(null, 1, 0);
        // Item 1 is the second match in Salmos, 2:5.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BibleDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("19", intent.getStringExtra("Bindex"));
        // Chapter and verse go as ints; the book index goes as a string.
        assertEquals(2, intent.getIntExtra("Bspos", 0));
        assertEquals(5, intent.getIntExtra("flag_verse", 0));
        assertTrue(intent.getBooleanExtra("verseofday_check", false));

        // The reader is built from the same intent the search screen started.
        BibleDetailActivity reader = Robolectric.buildActivity(BibleDetailActivity.class, intent).setup().get();
        // Runs the work the reader posted while starting, so its title and page are ready.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Salmos 2", reader.txt_title.getText().toString());
        // Verse 5 is adapter position 4 on the chapter page; the helper from
        // BibleDetailActivityTest gives its row.
        RecyclerView page = (RecyclerView) BibleDetailActivityTest.row(reader, 4).getParent();
        // The verse from the search is marked as highlighted on the page.
        assertTrue(((BibleDetailActivity.RecyclerViewAdapter) page.getAdapter()).mSelectedItemsbgs.get(4));
    }
}

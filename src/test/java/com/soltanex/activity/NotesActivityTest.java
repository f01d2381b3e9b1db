/*
 * Tests the notes screen: saving a verse passed from the reader, refusing blank input, listing
 * notes grouped under date headers in an expandable list, and editing, deleting and sharing a
 * selected note. Dialog steps go through clickDialog, which fills the latest AlertDialog's
 * EditText, presses a button and drains the main looper. shown and clickNote read and select notes
 * through the list's adapter. Many checks also read DataBaseHelper.getNotesDetail, so both storage
 * and the list are covered.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotesActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** As HomePageActivity.showNotes starts it: no extras. */
    private NotesActivity startFromHome() {
        Intent intent = new Intent(context, NotesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(NotesActivity.class, intent).setup().get();
    }

    /**
     * A null text leaves the field as the screen filled it, which is how a prefilled note is
     * accepted unchanged. Idling afterwards lets the toast and list refresh run before the
     * asserts.
     */
    private static AlertDialog clickDialog(String text, int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (text != null) {
            ((EditText) shadowOf(dialog).getView()).setText(text);
        }
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Date header -> notes, as the screen's list shows them. */
    private static Map<String, List<String>> shown(NotesActivity activity) {
        ExpandableListAdapter adapter = ((ExpandableListView) activity.findViewById(android.R.id.list)).getExpandableListAdapter();
        Map<String, List<String>> shown = new HashMap<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            List<String> notes = new ArrayList<>();
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                notes.add((String) adapter.getChild(g, c));
            }
            shown.put((String) adapter.getGroup(g), notes);
        }
        return shown;
    }

    /**
     * Finds the note by exact text, builds its row and converts its group and child to a flat list
     * position, which performItemClick expects. If the text is absent it clicks nothing, and the
     * later asserts fail.
     */
    private static void clickNote(NotesActivity activity, String note) {
        ExpandableListView list = activity.findViewById(android.R.id.list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (note.equals(adapter.getChild(g, c))) {
                    View row = adapter.getChildView(g, c, false, null, list);
                    list.performItemClick(row, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), c);
                    return;
                }
            }
        }
    }

    @Test
    public void aVerseFromTheReaderIsSavedAsANoteAndAnEmptyNoteIsRefused() throws Exception {
        Bundle b = new Bundle();
        // With "notes_boolean" true the screen opens the save dialog at once. The saved note is
        // the rendered text: the double space and the newline each become one space, the first
        // <br> a line break, and the bold tag and trailing breaks are dropped.
        b.putString("notes", "1  A família planta uma árvore.\n<br><b>Gênesis 1:1</b><br><br>");
        b.putBoolean("notes_boolean", true);
        NotesActivity activity = Robolectric.buildActivity(NotesActivity.class,
                new Intent(context, NotesActivity.class).putExtras(b)).setup().get();

        clickDialog(null, DialogInterface.BUTTON_POSITIVE);

        assertEquals("Notas guardadas", ShadowToast.getTextOfLatestToast());
        List<String> saved = new DataBaseHelper(context).getNotesDetail().values().iterator().next();
        assertEquals(Arrays.asList("1 A família planta uma árvore. \nGênesis 1:1"), saved);
        // The empty-list placeholder hides once one note exists.
        assertEquals(View.GONE, activity.findViewById(R.id.placeholder_txt).getVisibility());

        activity.findViewById(R.id.addbtn).performClick();
        // Two spaces count as empty: a toast is shown and the list still holds one note.
        clickDialog("  ", DialogInterface.BUTTON_POSITIVE);

        assertEquals("Notas vazias", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shown(activity).values().iterator().next().size());
    }

    @Test
    public void notesAreListedUnderTheirDates() throws Exception {
        DataBaseHelper db = new DataBaseHelper(context);
        // This call takes the date header as an argument, so the test picks the groups; two notes
        // share one date to check grouping.
        db.setResoreNotes("01 janeiro 2024", "Primeira nota");
        db.setResoreNotes("05 março 2024", "Segunda nota");
        db.setResoreNotes("05 março 2024", "Terceira nota");

        NotesActivity activity = startFromHome();

        Map<String, List<String>> expected = new HashMap<>();
        expected.put("01 janeiro 2024", Arrays.asList("Primeira nota"));
        expected.put("05 março 2024", Arrays.asList("Segunda nota", "Terceira nota"));
        assertEquals(expected, shown(activity));
        ExpandableListView list = activity.findViewById(android.R.id.list);
        // Both date groups start expanded.
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
        assertEquals(View.GONE, activity.findViewById(R.id.placeholder_txt).getVisibility());
    }

    @Test
    public void aNoteIsOpenedEditedAndDeleted() throws Exception {
        DataBaseHelper db = new DataBaseHelper(context);
        // Both notes get the date the helper assigns, so they form a single group, which is why
        // the checks below read the first group only.
        db.setNotes("Nota um");
        db.setNotes("Nota dois");
        NotesActivity activity = startFromHome();

        clickNote(activity, "Nota um");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_edit).getVisibility());
        activity.findViewById(R.id.fab_edit).performClick();
        AlertDialog edit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Nota um", ((EditText) shadowOf(edit).getView()).getText().toString());
        clickDialog("Nota um editada", DialogInterface.BUTTON_POSITIVE);

        // The edited note keeps its place ahead of "Nota dois".
        assertEquals(Arrays.asList("Nota um editada", "Nota dois"), shown(activity).values().iterator().next());

        // A blank edit keeps the note.
        clickNote(activity, "Nota um editada");
        activity.findViewById(R.id.fab_edit).performClick();
        clickDialog("  ", DialogInterface.BUTTON_POSITIVE);
        // The edit path has its own empty-note toast text, different from the save dialog's.
        assertEquals("Notes Empty", ShadowToast.getTextOfLatestToast());
        // A fresh helper shows storage unchanged by the blank edit.
        assertEquals(Arrays.asList("Nota um editada", "Nota dois"), new DataBaseHelper(context).getNotesDetail().values().iterator().next());

        clickNote(activity, "Nota dois");
        activity.findViewById(R.id.fab_delete).performClick();
        // The delete confirm is answered without touching any text field.
        clickDialog(null, DialogInterface.BUTTON_POSITIVE);

        assertEquals("Notes Removed", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Nota um editada"), new DataBaseHelper(context).getNotesDetail().values().iterator().next());
        assertEquals(Arrays.asList("Nota um editada"), shown(activity).values().iterator().next());
    }

    @Test
    public void aNoteIsSharedAsAnImage() throws Exception {
        new DataBaseHelper(context).setNotes("Nota para partilhar");
        NotesActivity activity = startFromHome();

        clickNote(activity, "Nota para partilhar");
        activity.findViewById(R.id.fabimage1).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DefaultImageShareActivity.class.getName(), started.getComponent().getClassName());
        // The extra must equal this whole string, including the characters before the note text.
        assertEquals("00Nota para partilhar", started.getStringExtra("text"));
    }
}

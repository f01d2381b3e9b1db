/*
 * Covers the playlist screens: creating a named playlist, opening one into DetailPlaylistActivity
 * and speaking its verses, and deleting a verse and then the whole playlist. start() opens a
 * writable database first so the playlist tables exist. It then passes the current playlist names
 * as the "some chapter" string array, as the home grid does. The db field it sets is shared with
 * the test bodies for later checks. Confirmations go through answer(), which clicks the latest
 * dialog's button and drains the main looper.
 */
package com.soltanex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayListActivityTest {
    private DataBaseHelper db;

    /** Starts the screen as the home grid's PlayList cell does, with the names of the playlists. */
    private PlayListActivity start() throws Exception {
        // The field is set here so the test bodies query the same helper the screen's data came
        // from.
        db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // The home screen's start opens the helper (getChapterDetails), which creates the playlist tables.
        db.getWritableDatabase();
        List<String> names = db.getplaylist();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayListActivity.class);
        // The names must be in the intent before the screen starts; a playlist added later is not
        // passed in this array.
        intent.putExtra("some chapter", names.toArray(new String[names.size()]));
        return Robolectric.buildActivity(PlayListActivity.class, intent).setup().get();
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The playlist is added before start so it appears in the names passed in. Its verses are
     * added afterwards, under the id from getStatusId, in the order 1:1:1 then 43:3:16.
     */
    private PlayListActivity startWithAPlaylist() throws Exception {
        new DataBaseHelper(RuntimeEnvironment.getApplication()).addplaylist("Manhã", 3, 2, 0);
        PlayListActivity activity = start();
        String id = db.getStatusId().get(0);
        db.addVerseToPlay(id, 1, 1, 1);
        db.addVerseToPlay(id, 43, 3, 16);
        return activity;
    }

    @Test
    public void createsANamedPlaylistAndRefusesAnEmptyName() throws Exception {
        PlayListActivity activity = start();
        // The blank name is tried first and checked inside the loop. The valid name then must
        // produce the toast and list asserted after it.
        for (String name : new String[]{"  ", "Manhã"}) {
            activity.findViewById(R.id.newplaylist).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText(name);
            answer(DialogInterface.BUTTON_POSITIVE);
            if (name.trim().isEmpty()) {
                assertEquals("Name Empty", ShadowToast.getTextOfLatestToast());
                assertEquals(0, db.getplaylist().size());
            }
        }
        // The expected toast text includes its leading space.
        assertEquals(" New Playlist Created", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Manhã"), db.getplaylist());
        assertEquals(1, ((ListView) activity.findViewById(R.id.defaulte)).getCount());
    }

    @Test
    public void opensAPlaylistAndReadsItsVersesAloud() throws Exception {
        PlayListActivity activity = startWithAPlaylist();
        ((ListView) activity.findViewById(R.id.defaulte)).performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        DetailPlaylistActivity detail = Robolectric.buildActivity(DetailPlaylistActivity.class, next).setup().get();
        assertEquals(2, ((ListView) detail.findViewById(R.id.defaulte)).getCount());

        detail.findViewById(R.id.Txt_ok_play).performClick();

        // The shadow of the static ptts records spoken strings in order. Indexes are zero-based:
        // get(0) is verse 1 of book 1, chapter 1, and get(15) is verse 16 of book 43, chapter 3.
        assertEquals(Arrays.asList(AudioBibleActivityTest.verses(db, 1, 1).get(0), AudioBibleActivityTest.verses(db, 43, 3).get(15)),
                shadowOf(DetailPlaylistActivity.ptts).getSpokenTextList());
    }

    @Test
    public void deletesAVerseAndThenThePlaylist() throws Exception {
        PlayListActivity activity = startWithAPlaylist();
        ListView playlists = activity.findViewById(R.id.defaulte);
        playlists.performItemClick(null, 0, 0);
        DetailPlaylistActivity detail = Robolectric.buildActivity(DetailPlaylistActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView verses = detail.findViewById(R.id.defaulte);
        // The long-click listener is called directly with a null view, then the confirm dialog's
        // positive button removes row 0.
        verses.getOnItemLongClickListener().onItemLongClick(verses, null, 0, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, verses.getCount());
        // getUserpoit returns the verse rows stored for that playlist id; exactly one must remain.
        int id = Integer.parseInt(db.getStatusId().get(0));
        assertEquals(1, db.getUserpoit(id).getCount());

        // Deleting the playlist also removes its remaining verse rows, as the last assert shows.
        playlists.getOnItemLongClickListener().onItemLongClick(playlists, null, 0, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, playlists.getCount());
        assertEquals(0, db.getplaylist().size());
        assertEquals(0, db.getUserpoit(id).getCount());
    }
}

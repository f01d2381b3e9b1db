/*
 * Shows the verses of a playlist and reads them aloud with the platform text-to-speech engine.
 * Intent extras choose the mode. With "flag" true, the activity walks three parallel lists of
 * book, chapter and verse numbers, keeps the last row that DataBaseHelper.getBible returns for
 * each entry, and lets a long press delete an entry. With "flag" false, it lists every row
 * returned for one book, chapter and verse. The play toggle joins verse texts into one
 * "~"-separated string, splits it back with StringTokenizer and queues each piece on the engine.
 * Unchecking the toggle or leaving the screen stops the engine, while background color, banner ad
 * and speech settings come from static MiddlewareInterface values.
 */
package com.soltanex.activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.adapter.DetailplaylistAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Timer;

/**
 * The activity is the init listener passed to the engine constructor, so onInit configures the
 * language once the engine is bound. It also registers itself there for utterance-completion
 * callbacks.
 */
public class DetailPlaylistActivity extends AppCompatActivity implements TextToSpeech.OnInitListener,
        TextToSpeech.OnUtteranceCompletedListener {
    /**
     * Notification state is null-checked before use in the back and dashboard handlers and in
     * onDestroy. Other paths call it directly inside try blocks, so a null value there ends that
     * try early.
     */
    NotificationCompat.Builder builder;
    Notification notification;
    NotificationManager notificationManager;
    LinearLayout linearad;
    List<String> getListAds;
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    /**
     * Static, so one toggle reference is shared by every instance; onpttsSpeechFinished resets it
     * to off.
     */
    public static ToggleButton Dplay;
    LinearLayout detailplaylayout;
    static ListView listview;
    /**
     * Static because the static helpers getCurrent_Chapter and getCurrent_ChapterArray query it.
     * Each onCreate replaces it and onDestroy closes it.
     */
    private static DataBaseHelper db;
    private Cursor gcursor,gcursor_chapter;
    String[] strbook_name;
    /**
     * Static engine shared across instances: onCreate replaces it, and onDestroy, onBackPressed
     * and onpttsSpeechFinished shut it down.
     */
    public static TextToSpeech ptts ;
    /**
     * Cancelled and nulled wherever playback starts or ends; nothing in this class schedules it.
     */
    public static Timer timings;
    /**
     * Rebuilt by the static helpers on every call; after getCurrent_ChapterArray it holds only the
     * last entry's texts.
     */
    static ArrayList<String> currentVerse_speak;
    private int bookId,chapterId,verseId;
    /**
     * Reference taken from the intent or from the playlist entry being loaded. A missing extra
     * gives -1, and chapter is raised to at least 1 before querying.
     */
    int book=-1,verse=-1,chapter=0,check_ttsComplete;
    /**
     * Static copy of the last reference passed to getBible, overwritten by every load.
     */
    static int getcurrent_book,getcurrent_chapter,getcurrent_verse;
    /**
     * Parallel lists from the intent: index i of all three describes one playlist entry, so every
     * removal must hit all three at the same index.
     */
    private static ArrayList<Integer> booknum,chapternum,versenum;
    /**
     * True for a user-defined multi-verse playlist, false for a single reference. It picks the
     * loading branch, enables long-press delete and chooses which speak path runs.
     */
    Boolean flag=null,detail=false;
    String name;
    IMBanner bannerAdView;

    private AdBannerListener adBannerListener;
    ArrayList<List<String>> arrayListad;

    /**
     * Inflation, extra reading and list loading share one outer try, so an exception there skips
     * the remaining loading steps. The stop-and-reset block and the toggle listener below still
     * run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.detailplaylist_activity);

            db = new DataBaseHelper(DetailPlaylistActivity.this);
            listview = (ListView) findViewById(R.id.defaulte);

            bookId=-1; chapterId=-1;verseId=-1;
            // In playlist mode these collect one element per entry across the whole loop, so the
            // three lists stay index-aligned with each other.
            final ArrayList<String> verseList = new ArrayList<String>();
            final ArrayList<String> verseNumber = new ArrayList<String>();
            final ArrayList<String> strbookList = new ArrayList<String>();
            detailplaylayout=(LinearLayout)findViewById(R.id.detailplaylayout);
            TextView l_title = (TextView) this.findViewById(R.id.l_title);
            ImageView back= (ImageView) this.findViewById(R.id.title_icon);
            ImageView dashboard= (ImageView) this.findViewById(R.id.dash_board);
            Dplay=(ToggleButton)findViewById(R.id.Txt_ok_play);

            // initialize text to speech
            ptts = new TextToSpeech( DetailPlaylistActivity.this, this );


            // Both the back icon and the dashboard icon clear posted notifications before
            // finishing; the engine itself is stopped in onDestroy.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel notification
                    if(notificationManager != null){
                        notificationManager.cancelAll();
                    }
                    finish();
                }
            });

            dashboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(notificationManager != null){
                        // cancel notification
                        notificationManager.cancelAll();
                    }
                    finish();
                }

            });

            // Font_color 0 gives a white background, 1 black, and any other value the default
            // color. onResume repeats this so a change made on another screen shows on return.
            if(MiddlewareInterface.Font_color==0){
                detailplaylayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            }else if(MiddlewareInterface.Font_color==1){
                detailplaylayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            }else{
                detailplaylayout.setBackgroundColor(ContextCompat.getColor(this, R.color.default_bg));
            }


            // getExtras() must be non-null. Missing int extras default to -1, and a missing "flag"
            // reads as false.
            name = getIntent().getExtras().getString("name");
            book = getIntent().getExtras().getInt("Book", -1);
            chapter = getIntent().getExtras().getInt("Chapter", -1);
            verse = getIntent().getExtras().getInt("Verse", -1);
            flag = getIntent().getExtras().getBoolean("flag");
            // The three lists are kept by reference, and DeletePlaylistitem removes items from
            // them directly.
            booknum = getIntent().getExtras().getIntegerArrayList("Booknum");
            chapternum = getIntent().getExtras().getIntegerArrayList("Chapternum");
            versenum = getIntent().getExtras().getIntegerArrayList("Versenum");
            l_title.setText(name);


            try {
                linearad = (LinearLayout)findViewById(R.id.linear_ad);

                // Banner ads load only on API level 9 and above. serviceProvider "1" picks the
                // Google network and any other value the Facebook one; a failure is printed and
                // skipped so the verse list still loads.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

                    if(MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")){
                        MiddlewareInterface.showGoogleAd(DetailPlaylistActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                    }else{
                        MiddlewareInterface.showFbAd(DetailPlaylistActivity.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            // These hold the last row read. In playlist mode they carry over between entries, so
            // an entry whose query returns no rows adds the previous entry's values, or null for
            // the first entry.
            String strbook_chapter=null,strbook_verse=null;
            if(flag) {
                // Each pass overwrites the book, chapter and verse fields, so after the loop they
                // hold the last entry's reference.
                for (int i = 0; i < booknum.size(); i++) {
                    book = booknum.get(i);
                    chapter = chapternum.get(i);
                    verse = versenum.get(i);

                    // Both branches load the same Book array.
                    if (MiddlewareInterface.lIntlanguage == 0||MiddlewareInterface.lIntlanguage == 2) {
                        strbook_name = getResources().getStringArray(R.array.Book);
                    } else {
                        strbook_name = getResources().getStringArray(R.array.Book);
                    }
                    //To prevent null pointer exception
                    if (chapter < 1) {
                        // For example, a missing Chapter extra of -1 becomes 1 here before the
                        // query.
                        chapter = 1;
                    }
                    // Entries with book 0 or below add nothing to the three lists, since book - 1
                    // is used as an array index below.
                    if (book > 0) {
                        db.getChapter(book);
                        gcursor = db.getBible(book, chapter, verse);
                        getcurrent_book = book;
                        getcurrent_chapter = chapter;
                        getcurrent_verse = verse;
                        Cursor c = gcursor;


                        final ArrayList<String> verseList_dhas = new ArrayList<String>();
                        final ArrayList<String> verseNumber_dhas = new ArrayList<String>();
                        final ArrayList<String> strbookList_dhas = new ArrayList<String>();
                        // Every row is walked, but only the last row's TB and Version values reach
                        // verseList and verseNumber.
                        if (gcursor.moveToFirst()) {
                            do {
                                strbook_verse = gcursor.getString(c.getColumnIndex("TB"));
                                strbook_verse = strbook_verse.replace("<br>", "");
                                verseList_dhas.add(strbook_verse);
                                strbook_chapter = gcursor.getString(c.getColumnIndex("Version"));
                                strbook_chapter = strbook_chapter.replace("<br>", "");
                                verseNumber_dhas.add(strbook_chapter);
                            } while (gcursor.moveToNext());
                        }
                        verseList.add(strbook_verse);
                        verseNumber.add(strbook_chapter);
                        // Book numbers are 1-based: book 1 reads strbook_name[0], so book 1,
                        // chapter 3 gives the first name followed by " : 3".
                        String strbookk = strbook_name[book - 1];
                        strbookList_dhas.add(strbookk + " : " + chapter);
                        strbookList.add(strbookk + " : " + chapter);
                    }
                    // The adapter is rebuilt on every pass with the growing lists, so the final
                    // pass shows all entries. With an empty booknum the loop never runs and no
                    // adapter is set.
                    DetailplaylistAdapter adapter1 = new DetailplaylistAdapter(DetailPlaylistActivity.this, verseList, verseNumber, strbookList, flag);
                    listview.setAdapter(adapter1);
                }
            }
            else{
                if (MiddlewareInterface.lIntlanguage == 0||MiddlewareInterface.lIntlanguage==2) {
                    strbook_name = getResources().getStringArray(R.array.Book);
                } else {
                    strbook_name = getResources().getStringArray(R.array.Book);
                }
                //To prevent null pointer exception
                if (chapter < 1) {
                    chapter = 1;
                }
                // In single-reference mode every returned row becomes a list item. Version also
                // fills the header list, so all three lists given to the adapter have one element
                // per row.
                if (book > 0) {
                    db.getChapter(book);
                    gcursor = db.getBible(book, chapter, verse);
                    getcurrent_book = book;
                    getcurrent_chapter = chapter;
                    getcurrent_verse = verse;
                    Cursor c = gcursor;
                    final ArrayList<String> verseList_dhas = new ArrayList<String>();
                    final ArrayList<String> verseNumber_dhas = new ArrayList<String>();
                    if (gcursor.moveToFirst()) {
                        do {
                            strbook_verse = gcursor.getString(c.getColumnIndex("TB"));
                            strbook_verse = strbook_verse.replace("<br>", "");
                            verseList_dhas.add(strbook_verse);
                            strbook_chapter = gcursor.getString(c.getColumnIndex("Version"));
                            strbook_chapter = strbook_chapter.replace("<br>", "");
                            verseNumber_dhas.add(strbook_chapter);
                            strbookList.add(strbook_chapter);
                        } while (gcursor.moveToNext());
                    }

                    DetailplaylistAdapter adapter = new DetailplaylistAdapter(DetailPlaylistActivity.this, verseList_dhas, verseNumber_dhas, strbookList, flag);
                    listview.setAdapter(adapter);
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Queued speech on the shared engine is stopped in both branches. The toggle is reset
            // before its change listener is attached below, so this setChecked fires no callback.
            if(ptts !=null) {
                if (!ptts.isSpeaking()) {
                    ptts.stop();
                }else{
                    ptts.stop();
                }
                Dplay.setChecked(false);
            }

            // delete verse from user defined playlist
            listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                // Deletion is offered only in playlist mode. Returning false reports the long
                // press as not consumed.
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    if (flag) {
                        DeletePlaylistitem(position);
                    }
                    return false;
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The checked state drives playback. Turning the toggle on starts speech only when the
        // engine is idle; turning it on while the engine speaks stops it and flips the toggle back
        // off.
        Dplay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    if (!ptts.isSpeaking()) {
                        if (flag) {
                            // Playlist mode joins every entry's verse text. An empty result means
                            // no entry produced text, so a toast is shown and the toggle is reset.
                            StringBuilder sb_text_speech = getCurrent_ChapterArray(booknum, chapternum, versenum);
                            if (sb_text_speech.length() != 0) {
                                StringTokenizer st_text_speech=new StringTokenizer(sb_text_speech.toString(),"~");
                                speak_Chapter(st_text_speech);
                                NotificationCall();
                            } else {
                                Toast.makeText(DetailPlaylistActivity.this, "Please Add verse to play", Toast.LENGTH_LONG).show();
                                Dplay.setChecked(false);
                            }
                        } else {
                            // Single mode reads all verses of the reference held in the book,
                            // chapter and verse fields.
                            speak_userplaylist();
                            NotificationCall();
                        }
                    } else {
                        // setChecked(false) here re-enters this listener with isChecked false,
                        // which stops the engine a second time. If stop throws, the method returns
                        // before notifications are cleared.
                        if(ptts !=null) {
                            try {
                                ptts.stop();
                                Dplay.setChecked(false);
                            }catch (Exception e){
                                e.printStackTrace();
                                return;
                            }
                            try {
                                // cancel notification
                                notificationManager.cancelAll();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                else
                {
                    // The toggle is already off here, so setChecked(false) changes nothing and
                    // triggers no callback.
                    if(ptts !=null) {
                        try {
                            ptts.stop();
                            Dplay.setChecked(false);
                        }catch (Exception e){
                            e.printStackTrace();
                            return;
                        }
                        try {
                            // cancel notification
                            notificationManager.cancelAll();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });

        // Playback is driven only by the checked-change listener; this click handler adds nothing
        // to it.
        Dplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Asks for confirmation, then deletes the entry at position from the database and from the
     * three parallel lists, and rebuilds the display from what remains. position is used as an
     * index into booknum, chapternum and versenum, which lines up with the shown rows when each
     * entry added one row in onCreate.
     */
    private void DeletePlaylistitem(final int position) {
        final ArrayList<String> verseList1 = new ArrayList<String>();
        final ArrayList<String> verseNumber1 = new ArrayList<String>();
        final ArrayList<String> strbookList1 = new ArrayList<String>();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DetailPlaylistActivity.this);
        alertDialogBuilder.setMessage("Delete this verse?");
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int id)
            {
                // The database delete uses the entry's values before they are removed from the
                // lists below.
                db.Deleteplaylistverse(booknum.get(position), chapternum.get(position), versenum.get(position));

                // remove is called with an int, so ArrayList removes by index rather than by
                // Integer value. For example, booknum [1,2,3] with position 1 becomes [1,3], and
                // the same index on all three lists keeps them aligned.
                booknum.remove(position);
                chapternum.remove(position);
                versenum.remove(position);

                // Each remaining entry is reloaded as in onCreate: the last row's text and version
                // are kept, and the header is the book name plus chapter.
                for (int i1 = 0; i1 < booknum.size(); i1++) {

                    book = booknum.get(i1);
                    chapter = chapternum.get(i1);
                    verse = versenum.get(i1);
                    if (MiddlewareInterface.lIntlanguage == 0||MiddlewareInterface.lIntlanguage == 2) {
                        strbook_name = getResources().getStringArray(R.array.Book);
                    } else {
                        strbook_name = getResources().getStringArray(R.array.Book);
                    }
                    //To prevent null pointer exception
                    if (chapter < 1) {
                        chapter = 1;
                    }
                    if (book > 0) {
                        db.getChapter(book);
                        Cursor cur = db.getBible(book, chapter, verse);

                        getcurrent_book = book;
                        getcurrent_chapter = chapter;
                        getcurrent_verse = verse;
                        gcursor =cur;

                        // These start empty per entry, so an entry with no rows shows blank text
                        // here rather than the previous entry's.
                        String strbook_verse = "", strbook_number = "";
                        if (cur.moveToFirst()) {
                            do {
                                strbook_verse = gcursor.getString(cur.getColumnIndex("TB"));
                                strbook_verse = strbook_verse.replace("<br>", "");
                                strbook_number = gcursor.getString(cur.getColumnIndex("Version"));
                                strbook_number = strbook_number.replace("<br>", "");
                            } while (cur.moveToNext());
                        }
                        verseList1.add(strbook_verse);
                        verseNumber1.add(strbook_number);
                        String strbooook = strbook_name[book - 1];
                        strbookList1.add(strbooook + " : " + chapter);
                    }
                }
                // refresh the list even when the last verse was removed
                DetailplaylistAdapter adapter = new DetailplaylistAdapter(DetailPlaylistActivity.this, verseList1, verseNumber1, strbookList1, flag);
                listview.setAdapter(adapter);
                // Forces the visible rows to redraw against the new adapter.
                listview.invalidateViews();
                dialog.cancel();
            }
        });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int id)
            {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Queries the current book, chapter and verse fields, updating the static getcurrent values
     * and gcursor. It returns a one-element list holding the last row's text with "<br>" removed,
     * or an empty string when the query returns no rows.
     */
    private ArrayList<String> getVerseList() {
        Cursor cur = db.getBible(book, chapter, verse);
        getcurrent_book = book;
        getcurrent_chapter = chapter;
        getcurrent_verse = verse;

        gcursor = cur;

        ArrayList<String> date_month_year1 = new ArrayList<String>();
        ArrayList<String> savedList1 = new ArrayList<String>();
        String strbook_verse="";
        if (cur.moveToFirst()) {
            do {
                strbook_verse= gcursor.getString(cur.getColumnIndex("TB"));
                strbook_verse = strbook_verse.replace("<br>", "");
                date_month_year1.add(strbook_verse);
            } while (cur.moveToNext());
        }
        savedList1.add(strbook_verse);
        return savedList1;
    }

    public void speak_Chapter(StringTokenizer st) {
        try {
            // A verse of 0 becomes -1 here; the tokens spoken below come from st, not from this
            // field.
            if (verse == 0) {
                verse = -1;
            }

            // Stored settings are divided by 100, so a stored rate of 150 becomes 1.5 and 100
            // becomes 1.0. The results are also shared through AudioBibleActivity's static fields.
            AudioBibleActivity.speechRate = AMI.getSpeechRate(DetailPlaylistActivity.this)/100.0;
            AudioBibleActivity.pitch = AMI.getPitch(DetailPlaylistActivity.this)/100.0;

            ptts.setPitch((float)AudioBibleActivity.pitch);
            Log.d("pitch",""+AudioBibleActivity.pitch);
            ptts.setSpeechRate((float)AudioBibleActivity.speechRate);

            // Speech in progress is stopped so the tokens start from an empty queue. QUEUE_ADD
            // then appends each token after the previous one, so they play in list order.
            if (ptts.isSpeaking()) {
                ptts.stop();
            }

            while (st.hasMoreTokens()) {
                ptts.speak(st.nextToken(), TextToSpeech.QUEUE_ADD, null);
            }

            // Any pending timer is cancelled and cleared once the tokens are queued. Any exception
            // in this method is swallowed, leaving the toggle checked.
            if(timings != null) {
                timings.cancel();
                timings = null;
            }
        }catch (Exception e) {
        }
    }

    /**
     * Single-mode playback applies rate and pitch as speak_Chapter does, then queues every row for
     * the reference held in the book, chapter and verse fields.
     */
    public void speak_userplaylist() {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        try {
            AudioBibleActivity.speechRate = AMI.getSpeechRate(DetailPlaylistActivity.this)/100.0;
            AudioBibleActivity.pitch = AMI.getPitch(DetailPlaylistActivity.this)/100.0;
            ptts.setPitch((float)AudioBibleActivity.pitch);
            ptts.setSpeechRate((float)AudioBibleActivity.speechRate);

            if (ptts.isSpeaking()) {
                ptts.stop();
            }
            StringBuilder sb_text_speech = getCurrent_Chapter(book, chapter, verse);
            //assign speech text in String Tokenizer and speak
            StringTokenizer st_text_speech = new StringTokenizer(sb_text_speech.toString(), "~");
            while (st_text_speech.hasMoreTokens()) {
                ptts.speak(st_text_speech.nextToken(), TextToSpeech.QUEUE_ADD, null);
            }
        }catch (Exception ev) {
        }
    }

    /**
     * Reads every row for one reference into currentVerse_speak and appends a "~" after each. Two
     * rows "A" and "B" give "A~B~"; StringTokenizer skips the empty piece after the last
     * separator, so callers get two tokens. A verse text containing "~" is split into separate
     * utterances, and an error while reading rows keeps those already read.
     */
    private static StringBuilder getCurrent_Chapter(int getcurrent_book, int getcurrent_chapter,
                                                 int getcurrent_verse) {
        Cursor curversion = db.getBible(getcurrent_book, getcurrent_chapter, getcurrent_verse);
        currentVerse_speak = new ArrayList<String>();
        try {
            if (curversion.moveToFirst()) {
                do {
                    String   strbook_verse = curversion.getString(curversion.getColumnIndex("TB"));
                    strbook_verse = strbook_verse.replace("<br>", "");
                    currentVerse_speak.add(strbook_verse);
                } while (curversion.moveToNext());
            }
        } catch (Exception e) {
        }

        StringBuilder stringBuilder = new StringBuilder();
        int verse_ch_size = currentVerse_speak.size();
        for (int i = 0; i < verse_ch_size; i++) {
            stringBuilder.append(currentVerse_speak.get(i) + "~");
        }
        Log.d("Verse",""+stringBuilder);
        return stringBuilder;
    }

    /**
     * Joins verses the same way as getCurrent_Chapter, but over every playlist entry in list
     * order, so two entries give the first entry's texts each followed by "~" and then the
     * second's. The lists are read at the same index m, so they must be the same length. The local
     * ints shadow the static getcurrent fields, which stay unchanged.
     */
    private static StringBuilder getCurrent_ChapterArray(ArrayList<Integer> booknum, ArrayList<Integer> chapternum,
                                                         ArrayList<Integer> versenum) {
        StringBuilder stringBuilder = new StringBuilder();
        int getcurrent_book,getcurrent_chapter,getcurrent_verse;
        for (int m = 0; m< booknum.size();m++) {
            getcurrent_book = booknum.get(m);
            getcurrent_chapter = chapternum.get(m);
            getcurrent_verse = versenum.get(m);

            Cursor curversion = db.getBible(getcurrent_book, getcurrent_chapter, getcurrent_verse);
            currentVerse_speak = new ArrayList<String>();
            try {
                if (curversion.moveToFirst()) {
                    do {
                        String strbook_verse = curversion.getString(curversion.getColumnIndex("TB"));
                        strbook_verse = strbook_verse.replace("<br>", "");
                        currentVerse_speak.add(strbook_verse);
                    } while (curversion.moveToNext());
                }
            } catch (Exception e) {
            }
            // currentVerse_speak was reset for this entry, so only this entry's rows are appended
            // in this pass.
            int verse_ch_size = currentVerse_speak.size();
            for (int i = 0; i < verse_ch_size; i++) {
                stringBuilder.append(currentVerse_speak.get(i) + "~");
            }
            Log.d("Verse",""+stringBuilder);
        }
        return stringBuilder;
    }

    /**
     * Handles a voice-data check started with request code 0. On a pass an engine is created only
     * if none exists; any other result opens the system installer for speech data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                if(ptts == null) {
                    ptts = new TextToSpeech(DetailPlaylistActivity.this, this);
                }
            } else {
                Intent installIntent = new Intent();
                installIntent.setAction(android.speech.tts.TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installIntent);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {

            try {
                if (ptts.isSpeaking()) {
                    //speech notification
                    NotificationCall();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(MiddlewareInterface.Font_color==0){
                detailplaylayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            }else if(MiddlewareInterface.Font_color==1){
                detailplaylayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            }else{
                detailplaylayout.setBackgroundColor(ContextCompat.getColor(this, R.color.default_bg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // polls every second and stops playback once speech has ended
    public void ispttsSpeaking() {
        // The Handler binds to the calling thread's looper, so this must run on a thread that has
        // one. The Runnable reposts itself after every run in any state, so onpttsSpeechFinished
        // is called on each one-second tick while the engine is idle.
        final Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ptts.isSpeaking()) {
                    onpttsSpeechFinished();
                }
                h.postDelayed(this, 1 * 1000);
            }
        }, 1 * 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (gcursor != null)
            gcursor.close();
        if (db != null)
            db.close();
        if(ptts !=null) {
            try {
                ptts.stop();
                if(timings != null) {
                    timings.cancel();
                    timings = null;
                }
                // cancel notification
                if (notificationManager != null)
                    notificationManager.cancelAll();
                if (notification != null)
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;

                ptts.shutdown();

            }catch (Exception e){
            }

        }
    }


    @Override
    public void onBackPressed() {
        if(ptts !=null) {
            try {
                super.onBackPressed();
                ptts.stop();
                if(timings != null) {
                    timings.cancel();
                    timings = null;
                }
                // cancel notification
                notificationManager.cancelAll();
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                ptts.shutdown();

            }catch (Exception e){
            }

        }
        finish();
    }



    /**
     * Resetting the toggle fires the checked-change listener when it was on, which stops the
     * engine there too. The method then runs the same stop, timer and notification sequence as
     * onBackPressed, ending in shutdown when no step throws; a shut-down engine cannot speak
     * again.
     */
    private void onpttsSpeechFinished()
    {
        Dplay.setChecked(false);
        if(ptts !=null) {
           try {
                ptts.stop();
                if(timings != null) {
                    timings.cancel();
                    timings = null;
                }
                // cancel notification
                notificationManager.cancelAll();
                notification.flags |= Notification.FLAG_AUTO_CANCEL;

                ptts.shutdown();

            }catch (Exception e){
            }

        }
    }


    @Override
    public void onInit(int status) {

        try {
            if (status == TextToSpeech.SUCCESS) {
                ptts.setOnUtteranceCompletedListener(this);
                check_ttsComplete=status;
                int listenerResult = ptts.setLanguage(Locale.getDefault());
                if (listenerResult == TextToSpeech.LANG_MISSING_DATA
                        || listenerResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "Language is not supported");
                }

            }else{
                Log.e("TTS", "Initilization Failed");
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {
    }

    private void NotificationCall(){
    }



    /**
     * Shows the ad container when a banner loads or opens its full screen. It hides the container
     * on failure, interaction, dismissal or when the user leaves the app.
     */
    class AdBannerListener implements IMBannerListener {
        @Override
        public void onBannerInteraction( IMBanner bannerAdView,Map<String, String> arg1)
        {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerRequestFailed(IMBanner bannerAdView, IMErrorCode arg1)
        {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerRequestSucceeded( IMBanner bannerAdView)
        {
            linearad.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDismissBannerScreen( IMBanner bannerAdView)
        {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onLeaveApplication( IMBanner bannerAdView)
        {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onShowBannerScreen( IMBanner bannerAdView)
        {
            linearad.setVisibility(View.VISIBLE);
        }

    }

}

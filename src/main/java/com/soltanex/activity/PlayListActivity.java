/*
 * Shows the user's playlists in a list, lets the user create one through a name dialog, delete one
 * by long press, and open one in DetailPlaylistActivity by tapping it. The list rows, the tap and
 * the long press all resolve positions by querying the static database helper again rather than
 * reading stored arrays. Colours follow MiddlewareInterface.Font_color in onCreate and again in
 * onResume, and a banner ad is placed in onCreate. A TextToSpeech engine set to Portuguese is kept
 * along with helpers that read verse text from the database, join it with "~" and queue each piece
 * for speech. A stop button halts speech, and leaving the screen may first show an interstitial
 * ad.
 */
package com.soltanex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.adapter.PlayListShowAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Timer;

/**
 * Registers itself as the TextToSpeech.OnInitListener, so the engine built in onCreate reports its
 * start-up status back to onInit on this same instance.
 */
public class PlayListActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    /**
     * Static so that the static getCurrent_Chapter can query it; it is assigned only in onCreate,
     * so that helper depends on an instance having been created first.
     */
    private static DataBaseHelper db;
    private PlayListShowAdapter m_adapter;
    String[] chapter;
    String[] bookNames;
    String[] idList;
    String[] chapter_name;
    String[] nameList;
    /**
     * Shared by all instances and replaced with a new list on each call to getCurrent_Chapter or
     * getCurrent_Chapter1; it holds the cleaned text of the verses fetched most recently.
     */
    static ArrayList<String> currentVerse_speak;
    ListView listview;
    static Context con;
    /**
     * Shared across instances: speak_Chapter installs a fresh Timer here, while speak_Verse and
     * the stop button cancel it and set the field back to null.
     */
    static Timer timing;
    private TextToSpeech tts;
    int posi;
    private Animation animHide;
    private Animation animShow;
    private Animation share_hide;
    private Animation share_show;

    LinearLayout playlayout;

    RelativeLayout titleBar;
    TextView titleHead;


    RelativeLayout newplaylist;
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    View inflatedcreateplaynamelayout, inflatedsettingsNotes;
    /**
     * Assigned only in onInit, and only when the engine reports TextToSpeech.SUCCESS.
     */
    int check_ttsComplete;
    AdView adviews;

    TextView list_verse, list_chpter, txtcreate;
    ListView P_listview;
    Cursor gcursor, cursor;
    String _name;
    ArrayList<List<String>> arrayListad;
    List<String> getListAds;
    LinearLayout linearad;
    IMBanner bannerAdView;

    public String getName() {
        return _name;
    }

    /**
     * Android creates activities through the no-argument constructor, so this one only stores the
     * name that getName returns when the class is built directly in code.
     */
    public PlayListActivity(String itemrowName) {
        this._name = itemrowName;
    }

    public PlayListActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list);

        // All the setup below shares one outer try, so an exception at any step skips the
        // remaining steps, including any listeners not yet attached.
        try {
            db = new DataBaseHelper(this);
            tts = new TextToSpeech(this, this);
            // getExtras returns null when the launching intent has no extras, and the next call
            // would then throw into the outer catch.
            Bundle bundle = getIntent().getExtras();
            chapter_name = bundle.getStringArray("some chapter");
            animShow = AnimationUtils.loadAnimation(this, R.anim.popup_show);
            animHide = AnimationUtils.loadAnimation(this, R.anim.popup_hide);
            share_show = AnimationUtils.loadAnimation(this, R.anim.popup_open);
            share_hide = AnimationUtils.loadAnimation(this, R.anim.popup_close);
            inflatedcreateplaynamelayout = findViewById(R.id.inflatedcreateplaynamelayout);
            inflatedsettingsNotes = findViewById(R.id.inflatedsettingsNotes);

            listview = (ListView) findViewById(R.id.defaulte);
            titleHead = (TextView) findViewById(R.id.l_title);
            titleHead.setTypeface(MiddlewareInterface.tf_MyriadPro);
            playlayout = (LinearLayout) findViewById(R.id.playlayout);
            txtcreate = (TextView) findViewById(R.id.txtcreate);
            titleBar = (RelativeLayout) findViewById(R.id.titleBar);

            ImageView image = (ImageView) findViewById(R.id.title_icon);
            ImageView image_right = (ImageView) findViewById(R.id.dash_board);
            ImageView image1 = (ImageView) findViewById(R.id.list_verse);


            newplaylist = (RelativeLayout) findViewById(R.id.newplaylist);
            // The create button builds a fresh dialog on each click, with a full-size EditText as
            // its only input.
            newplaylist.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        AlertDialog.Builder alert = new AlertDialog.Builder(PlayListActivity.this);

                        alert.setTitle("Create Playlist");
                        alert.setMessage("Enter Playlist name");

// Set an EditText view to get user input
                        final EditText input = new EditText(PlayListActivity.this);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                        input.setLayoutParams(lp);
                        alert.setView(input);

                        alert.setPositiveButton("Create", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The trimmed text is checked here, but saveName runs either way
                                // and writes only names longer than one character. For example, ""
                                // gets the toast and no row, "A" gets no row, and "Hi" is stored.
                                String getName = input.getText().toString().trim();
                                if (getName == null || getName.length() == 0) {
                                    Toast.makeText(getApplicationContext(), "Name Empty", Toast.LENGTH_LONG).show();
                                }
                                saveName(PlayListActivity.this, getName);
                                input.getText().clear();
                                // After the save, the list is rebuilt from db.getplaylist() with
                                // adapter arguments 1, 0, and invalidateViews forces the visible
                                // rows to redraw with the new data.
                                List<String> getplaylist = db.getplaylist();
                                String[] entryNames = getplaylist.toArray(new String[getplaylist.size()]);
                                m_adapter = new PlayListShowAdapter(getApplicationContext(), entryNames, 1, 0);
                                listview.setAdapter(m_adapter);
                                listview.invalidateViews();
                                dialog.cancel();

                            }
                        });

                        alert.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Canceled.
                                dialog.cancel();
                            }
                        });

                        alert.show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The first adapter shows the chapter_name array from the intent with arguments 2, 1.
            // The item-click handler, however, resolves its position against db.getplaylist() and
            // not against this array.
            m_adapter = new PlayListShowAdapter(getApplicationContext(), chapter_name, 2, 1);
            listview.setAdapter(m_adapter);


            // The theme is chosen by Font_color: 0 gives white backgrounds with black text, and 1
            // gives black backgrounds with white text. Only value 1 also recolours the title bar
            // and title, with a blue title text. Any other value uses default_bg with black text.
            if (MiddlewareInterface.Font_color == 0) {


                playlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                newplaylist.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                txtcreate.setTextColor(ContextCompat.getColor(this, R.color.black));

            } else if (MiddlewareInterface.Font_color == 1) {


                playlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));

                newplaylist.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                txtcreate.setTextColor(ContextCompat.getColor(this, R.color.white));


                titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                titleHead.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                titleHead.setTextColor(ContextCompat.getColor(this, R.color.bluetxt));


            } else {
                playlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.default_bg));

                newplaylist.setBackgroundColor(ContextCompat.getColor(this, R.color.default_bg));
                txtcreate.setTextColor(ContextCompat.getColor(this, R.color.black));


            }
	/*----------------------------------------------- Google Adds -----------------------------------*/
            try {
                linearad = (LinearLayout) findViewById(R.id.linear_ad);
                if (Build.VERSION.SDK_INT >= 9) {
                    // A serviceProvider of "1" in any letter case selects the Google banner, and
                    // every other value goes to showFbAd, both placed into linear_ad.
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        MiddlewareInterface.showGoogleAd(PlayListActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                    } else {
                        MiddlewareInterface.showFbAd(PlayListActivity.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            /*----------------------------------------------- Google Adds -----------------------------------*/
            image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    onBackPressed();
                }
            });
            image_right.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    onBackPressed();
                }
            });


            List<String> getSelectedItems = db.getSelectedItems();
            final String[] entryNames = getSelectedItems.toArray(new String[getSelectedItems.size()]);


            // idList holds the playlist names as read at creation; the handlers below query the
            // database again on every event instead of reading these arrays.
            List<String> getplaylist = db.getplaylist();
            idList = getplaylist.toArray(new String[getplaylist.size()]);

            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long rowId) {

                    try {

                        // The tapped position picks a name from a fresh db.getplaylist() call.
                        // showStatus and getPlayId then return strings that are parsed as ints,
                        // and any non-numeric value throws into the catch below, so nothing opens.
                        List<String> getplayName = db.getplaylist();
                        String playName = getplayName.get(position);
                        String getFlag = db.showStatus(playName);
                        int id = Integer.parseInt(db.getPlayId(playName));
                        // With flag 1 the detail screen receives a single Book and Chapter, parsed
                        // from showList and showitemsS, with Verse set to -1 and "flag" set to
                        // false.
                        if (Integer.parseInt(getFlag) == 1) {

                            String getBook = db.showList(id);
                            String getChapter = db.showitemsS(id);
                            Bundle bundle = new Bundle();
                            bundle.putInt("Book", Integer.parseInt(getBook));
                            bundle.putInt("Chapter", Integer.parseInt(getChapter));
                            bundle.putInt("Verse", -1);
                            bundle.putString("name", playName);
                            bundle.putBoolean("flag", false);

                            //Create Intent
                            Intent intent = new Intent(PlayListActivity.this, DetailPlaylistActivity.class);
                            //Put bundle in the intent
                            intent.putExtras(bundle);
                            PlayListActivity.this.startActivity(intent);
                        } else {

                            ArrayList<List<String>> arrayList = new ArrayList<List<String>>();
                            List<String> getSelectedItems = db.getSelectedItems();

                            // In this branch the same position indexes db.getSelectedItems(), and
                            // that entry, parsed as an int, is the key passed to getUserpoit.
                            String getsItems = getSelectedItems.get(position);

                            Cursor getdata = db.getUserpoit(Integer.parseInt(getsItems));
                            // Each cursor row becomes a list of its Book, chapter and verse
                            // strings in that order. An empty cursor leaves arrayList empty, so
                            // the three lists sent below are also empty.
                            if (getdata.moveToFirst()) {
                                do {
                                    ArrayList<String> cupoint = new ArrayList<String>();
                                    String getBook = getdata.getString(getdata.getColumnIndex("Book"));
                                    String getChapter = getdata.getString(getdata.getColumnIndex("chapter"));
                                    String getVerse = getdata.getString(getdata.getColumnIndex("verse"));

                                    cupoint.add(getBook);
                                    cupoint.add(getChapter);
                                    cupoint.add(getVerse);
                                    arrayList.add(cupoint);
                                } while (getdata.moveToNext());


                            }
                            final ArrayList<List<String>> arrayListad = new ArrayList<List<String>>();

                            ArrayList<Integer> Booknum = new ArrayList<Integer>();
                            ArrayList<Integer> Chapternum = new ArrayList<Integer>();
                            ArrayList<Integer> Versenum = new ArrayList<Integer>();

                            // The triples are split into three parallel Integer lists, where index
                            // i in each list describes one verse. For example, rows (1,3,16) and
                            // (43,3,16) give Booknum [1,43], Chapternum [3,3] and Versenum
                            // [16,16].
                            for (int i = 0; i < arrayList.size(); i++) {
                                ArrayList<String> arrayList1 = (ArrayList<String>) arrayList.get(i);
                                String getBooknum = arrayList1.get(0);
                                String getChapnum = arrayList1.get(1);
                                String getVersenum = arrayList1.get(2);
                                int getb = Integer.parseInt(getBooknum);
                                int getC = Integer.parseInt(getChapnum);
                                int getV = Integer.parseInt(getVersenum);

                                Booknum.add(Integer.parseInt(getBooknum));
                                Chapternum.add(Integer.parseInt(getChapnum));
                                Versenum.add(Integer.parseInt(getVersenum));
                            }

                            //Create bundle
                            Bundle bundle = new Bundle();
                            // This launch sends the three lists with "flag" set to true, while the
                            // other branch sends single ints with "flag" set to false; both send
                            // the playlist name under "name".
                            bundle.putIntegerArrayList("Booknum", Booknum);
                            bundle.putIntegerArrayList("Chapternum", Chapternum);
                            bundle.putIntegerArrayList("Versenum", Versenum);
                            bundle.putBoolean("flag", true);
                            bundle.putString("name", playName);
                            //Create Intent
                            Intent intent = new Intent(PlayListActivity.this, DetailPlaylistActivity.class);
                            //Put bundle in the intent
                            intent.putExtras(bundle);
                            PlayListActivity.this.startActivity(intent);

                        }


                    } catch (Exception e) {

                        e.printStackTrace();


                    }
                }
            });

            ImageView image3 = (ImageView) findViewById(R.id.dash_board1);

            image3.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    try {
                        // Speech and the timer are stopped only while the engine reports that it
                        // is speaking; a tap at any other time does nothing.
                        if (tts.isSpeaking()) {

                            tts.stop();
                            timing.cancel();
                            timing = null;

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


            // The long-press position indexes db.getSelectedItems(), and that entry, parsed as an
            // int, is passed to delete_popup. Returning true consumes the gesture, so the normal
            // item click does not also fire.
            listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view,
                                               int position, long id) {

                    List<String> getSelectedItems = db.getSelectedItems();
                    final String[] entryNames = getSelectedItems.toArray(new String[getSelectedItems.size()]);
                    final String getId = getSelectedItems.get(position);
                    final int getPlayListId = Integer.parseInt(getId);
                    delete_popup(getPlayListId);
                    return true;
                }
            });

        } catch (Exception e) {


        }
    }

    @Override
    protected void onResume() {
        // The colour branches are applied again so that a Font_color change made on another screen
        // shows when the user returns; unlike onCreate, this does not recolour the title bar.
        super.onResume();

        try {
            if (MiddlewareInterface.Font_color == 0) {


                playlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                newplaylist.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                txtcreate.setTextColor(ContextCompat.getColor(this, R.color.black));

            } else if (MiddlewareInterface.Font_color == 1) {


                playlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));

                newplaylist.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                txtcreate.setTextColor(ContextCompat.getColor(this, R.color.white));


            } else {
                playlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.default_bg));

                newplaylist.setBackgroundColor(ContextCompat.getColor(this, R.color.default_bg));
                txtcreate.setTextColor(ContextCompat.getColor(this, R.color.black));


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The argument is the id parsed in the long-press handler. It is forwarded unchanged to delete
     * only when the user chooses "Yes".
     */
    public void delete_popup(final int position) {


        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(PlayListActivity.this);

            alertDialog.setMessage("Delete Playlist?");
            // Being cancelable, the dialog can also be closed with back or an outside tap, and no
            // delete happens then.
            alertDialog.setCancelable(true);
            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    try {

                        delete(position);

                    } catch (Exception e) {
                    }
                }

            });

            alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            AlertDialog alert11 = alertDialog.create();
            alert11.show();


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * After DeletePlayListTag removes the entry, the list is rebuilt from db.getplaylist() with
     * adapter arguments 1, 3, so the removed row disappears at once.
     */
    private void delete(int position) {

        db.DeletePlayListTag(position);

        List<String> getplaylist = db.getplaylist();
        String[] entryNames = getplaylist.toArray(new String[getplaylist.size()]);
        m_adapter = new PlayListShowAdapter(getApplicationContext(), entryNames, 1, 3);
        listview.setAdapter(m_adapter);

    }

    private void saveName(Context paramContext, String paramString) {

        try {
            // The inflated name panel is hidden and given the share_hide animation before the
            // length check, so this happens even when nothing is saved.
            inflatedcreateplaynamelayout.setVisibility(View.GONE);

            inflatedcreateplaynamelayout.startAnimation(share_hide);
            if (paramString.length() > 1) {

                //Put to DB
                long res = db.addplaylist(paramString, 3, 2, 0);

                if (res >= 0) {
                    Toast.makeText(getApplicationContext(), " New Playlist Created", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
        }
    }


    /**
     * Reads the requested text through getCurrent_Chapter1 and queues each "~"-separated piece.
     * QUEUE_ADD appends the pieces after anything already playing instead of interrupting it.
     */
    private void speak_Verse(final int getcurrent_book, int getcurrent_chapter, int getcurrent_verse) {
        try {
            HashMap<String, String> myHashAlarm;
            myHashAlarm = new HashMap<String, String>();

            StringBuilder sb = getCurrent_Chapter1(getcurrent_book, getcurrent_chapter, getcurrent_verse);

            // Verses are separated by "~"; each one is queued separately
            final StringTokenizer st = new StringTokenizer(sb.toString(), "~");

            while (st.hasMoreTokens()) {
                tts.speak(st.nextToken(), TextToSpeech.QUEUE_ADD, null);

            }

            // Any running timer is cancelled and cleared after queuing; unlike speak_Chapter, no
            // new one is started here.
            if (timing != null) {
                timing.cancel();
                timing = null;
            }


        } catch (Exception e) {


        }

    }

    /**
     * Builds one string from the TB column of every row db.getBible returns, with "<br>" removed
     * and "~" after each row. For example, rows "In the beginning<br>" and "And God said" give "In
     * the beginning~And God said~".
     */
    private StringBuilder getCurrent_Chapter1(final int getcurrent_book, int getcurrent_chapter, int getcurrent_verse) {

        final Cursor gell = db.getBible(getcurrent_book, getcurrent_chapter, getcurrent_verse);
        currentVerse_speak = new ArrayList<String>();

        try {

            // An empty cursor yields an empty builder, so the tokenizer finds no tokens and
            // nothing is spoken. A failure while reading rows keeps the rows read so far.
            if (gell.moveToFirst()) {
                do {

                    String dataTot = gell.getString(gell.getColumnIndex("TB"));
                    dataTot = dataTot.replace("<br>", "");
                    currentVerse_speak.add(dataTot);

                } while (gell.moveToNext());
            }
        } catch (Exception e) {
        }

        StringBuilder signature = new StringBuilder();
        int s = currentVerse_speak.size();

        for (int i = 0; i < s; i++) {
            String tmp = currentVerse_speak.get(i);
            // The trailing "~" after the last verse adds no extra utterance, because
            // StringTokenizer never returns empty tokens.
            signature.append(tmp + "~");
        }

        Log.d("Verse", signature + "");
        return signature;
    }

    /**
     * A verse of 0 is turned into -1 before querying. Pitch and speech rate from
     * MiddlewareInterface are applied before queuing, so every piece queued here uses them.
     */
    public void speak_Chapter(final int getcurrent_book, int getcurrent_chapter, int getcurrent_verse) {
        try {
            HashMap<String, String> myHashAlarm;

            int currentV = getcurrent_verse;
            if (currentV == 0)

                currentV = -1;

            tts.setPitch((float) MiddlewareInterface.pitch);
            tts.setSpeechRate((float) MiddlewareInterface.speechRate);
            myHashAlarm = new HashMap<String, String>();

            StringBuilder sb = getCurrent_Chapter(getcurrent_book, getcurrent_chapter, currentV);


	   	final StringTokenizer st = new StringTokenizer( sb.toString(), "~" );


		    while (st.hasMoreTokens()) {
            	tts.speak(st.nextToken(), TextToSpeech.QUEUE_ADD, null);
            }

            if (timing != null) {
                timing.cancel();
                timing = null;
            }

            // A fresh Timer replaces any earlier one so that the stop button has a live timer to
            // cancel while this speech plays.
            timing = new Timer();
            timing.purge();


        } catch (Exception ioe) {
        }
    }


    /**
     * Does the same as getCurrent_Chapter1, but it is static and so reaches the database only
     * through the static db field set in onCreate.
     */
    private static StringBuilder getCurrent_Chapter(final int getcurrent_book, int getcurrent_chapter, int getcurrent_verse) {
        final Cursor gell = db.getBible(getcurrent_book, getcurrent_chapter, getcurrent_verse);
        currentVerse_speak = new ArrayList<String>();


        try {

            if (gell.moveToFirst()) {
                do {

                    String dataTot = gell.getString(gell.getColumnIndex("TB"));
                    dataTot = dataTot.replace("<br>", "");
                    currentVerse_speak.add(dataTot);

                } while (gell.moveToNext());
            }
        } catch (Exception e) {
        }

        StringBuilder s1 = new StringBuilder();

        int co = currentVerse_speak.size();


        for (int i = 0; i < co; i++) {
            String tmp = currentVerse_speak.get(i);
            s1.append(tmp + "~");
        }

        Log.d("Verse", s1 + "");
        return s1;
    }

    /**
     * The language is requested as the bare "pt" locale. Missing data or an unsupported language
     * is only logged, and later speak calls still run.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            check_ttsComplete = status;
            int result = tts.setLanguage(new Locale("pt"));


            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }

        } else {
            Log.e("TTS", "Initilization Failed");
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate stopped before creating the engine. stop
        // and then shutdown release it when the activity is destroyed.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        try {
            // The interstitial is shown only when one is loaded and the app is not in the
            // background, and each showing increments the "PlaylistAd" counter. The activity then
            // goes back and finishes either way.
            if (MiddlewareInterface.googleInterstitialAdView != null && !MiddlewareInterface.isBackgroundRunning(this)) {
                MiddlewareInterface.googleInterstitialAdView.show(this);
                MiddlewareInterface.increaseAdCount(this, "PlaylistAd");
            }

            super.onBackPressed();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

package com.soltanex.activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.adapter.DrawerItemCustomAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.fab.FloatingActionButton;
import com.soltanex.portugusebible.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Reading screen for one book. It hosts the book drawer, chapter pager and text-to-speech, and is
 * its own TextToSpeech init and utterance listener.
 */
public class BibleDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener {

    static int chapterNoImg;
    static String imageShareText;
    public static SparseBooleanArray mSelectedItemsIds;
    public static SparseBooleanArray mSelectedItemsIdsMenu;
    public static RecyclerViewAdapter v_adapter;
    static int verseNumberNo;
    ToggleButton Nighttglbtn;
    AdView adviews;

    String[] allBook;
    String alread;
    private Animation animHide;
    private Animation animShow;
    Animation animationfab_close;
    Animation animationfab_open;
    AdView appAdview;
    ArrayList<List<String>> arrayListad;
    ToggleButton audioTgleBtn;
    IMBanner bannerAdView;
    private RelativeLayout bmarkFull_layout;
    private RelativeLayout bmark_layout;
    private int brightness;
    Button btn;
    ImageButton btnDayMode, btnDefaultMode, btnNightMode;
    Button btn_cancel;
    ImageButton btn_defaulttxts;
    ImageView btnsettings;
    AlertDialog.Builder builder;
    private ContentResolver cResolver;
    int chaperCount;
    private RelativeLayout chapter_layout;
    private RelativeLayout copy_layout;
    public int counter;
    private DataBaseHelper db;
    private RelativeLayout fbshare_layout;
    TextView font_txt;
    private int fontsize;
    private Cursor gcursor;
    private Cursor gcursor_chapter;
    List<String> getListAds;
    int getcurrent_book;
    int getcurrent_chapter;
    int getcurrent_verse;
    String h_color1, h_color10, h_color11, h_color12;
    String h_color2, h_color3, h_color4, h_color5, h_color6, h_color7, h_color8, h_color9;
    private RelativeLayout image_layout;
    View inflatedsettingslayout;
    Boolean isRepeatAudio;
    private int lIntBookId;
    private int lIntVerse;
    private int lIntchapter;
    LinearLayout linearad;

    ArrayList<String> listBM;
    ListView listview;
    ToggleButton loopAudioTgle;
    private FloatingActionButton mActionButtonBmark;
    private FloatingActionButton mActionButtonBmarkAll;
    private TextView mActionButtonBmarkn;
    private TextView mActionButtonBmarknall;
    private FloatingActionButton mActionButtonChapter;
    private TextView mActionButtonChaptern;
    private FloatingActionButton mActionButtonCopy;
    private TextView mActionButtonCopyn;
    private FloatingActionButton mActionButtonImage;
    private TextView mActionButtonImagen;
    private FloatingActionButton mActionButtonMore;
    private TextView mActionButtonMoren;
    private FloatingActionButton mActionButtonNotes;
    private TextView mActionButtonNotesn;
    private FloatingActionButton mActionButtonShare;
    private TextView mActionButtonSharen;
    private FloatingActionButton mActionButtonVerse;
    private TextView mActionButtonVersen;
    private FloatingActionButton mActionButtonfb;
    private TextView mActionButtonfbn;
    ToggleButton mAudio;
    private DrawerLayout mDrawerLayout;
    ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    private FloatingActionButton mFAB;
    int maxPriority;
    ImageView mnext;
    View moreLayout;
    private RelativeLayout more_layout;
    ImageView mprev;
    CustomSpinner mspinnerverse;
    RelativeLayout next_rlayout;
    private RelativeLayout notes_layout;
    RelativeLayout prev_rlayout;
    private ProgressBar progressBar;
    RelativeLayout r_layout;

    LinearLayout secondLayout;
    int[] selectPos_arr;
    private RelativeLayout share_layout;
    String strHighlight;
    String[] strVerse;
    String[] strbook_name;
    String strcursor;
    Switch switchButton;
    ImageView tick_img;
    int toastCount;
    RelativeLayout up_layout;
    int valueChange;
    ArrayList<String> verseList;
    int verseNo;
    ArrayList<String> verseNumber;
    private RelativeLayout verse_play;
    ViewPager viewPager;
    BibleDetailViewpagerAdapter viewpagerAdapter;
    private Window window;

    Boolean isFirstTime = false;
    Boolean isFirstverse = false;
    int selectedPos = -1;
    int chappos = 0;
    int current_Pos = -1;
    public int lIntflag = -1;
    boolean isplays = true;
    boolean isclose = true;
    Boolean bClickArrow = false;
    public int count = 5;
    Boolean isFromVerse = false;
    public int a = 5;
    public int b = 6;
    public int c = 7;
    public int d = 8;
    public int e = 9;

    int sdk = Build.VERSION.SDK_INT;
    TextView txtfont;
    CustomSpinner spim;
    Boolean verseofday_check = null;
    int iVerseScroll = 0;
    Boolean animationvisibleCheck = false;
    // Toolbar
    Toolbar toolbar;
    Button txt_title;

    RelativeLayout toolbarRlayout;

    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();

    String strTtsVerse = null;
    TextToSpeech tts;
    int clickCount = 1;
    int clickLoop = 1;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Each setup stage has its own try block, so a failure in layout setup still lets the book
        // names and drawer setup run.
        try {
            setContentView(R.layout.activity_bible);
            secondLayout = (LinearLayout) findViewById(R.id.topLayout1);
            r_layout = (RelativeLayout) findViewById(R.id.content_frame);
            linearad = (LinearLayout) findViewById(R.id.linear_ad);
            OncreateItems();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Book names in this array are indexed from zero while book ids start at one, so
            // lookups use id - 1.
            allBook = getResources().getStringArray(R.array.Book);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            /* Text to speech */
            {

                // The application context is used so the speech engine is not tied to this
                // activity's window. The engine initialises asynchronously and reports back
                // through this class.
                tts = new TextToSpeech(getApplicationContext(), this);

                progressBar = findViewById(R.id.progressBar);

            }

            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            mDrawerList = (ListView) findViewById(R.id.left_drawer);
            moreLayout = findViewById(R.id.moreLayout);

            chapter_layout = (RelativeLayout) findViewById(R.id.chapter_layout);
            more_layout = (RelativeLayout) findViewById(R.id.more_layout);
            verse_play = (RelativeLayout) findViewById(R.id.verse_play);
            notes_layout = (RelativeLayout) findViewById(R.id.notes_layout);
            bmark_layout = (RelativeLayout) findViewById(R.id.bmark_layout);
            share_layout = (RelativeLayout) findViewById(R.id.share_layout);
            toolbarRlayout = (RelativeLayout) findViewById(R.id.topLayout);//for Accessibility
            copy_layout = (RelativeLayout) findViewById(R.id.copy_layout);
            image_layout = (RelativeLayout) findViewById(R.id.image_layout);

            String[] castBook = getResources().getStringArray(R.array.BookAll);


            ImageView setting_btn = (ImageView) findViewById(R.id.setting_btn);
            // A Font_color of 1 selects the dark theme, so the settings button gets a black
            // background.
            if (AMI.Font_color == 1) {
                setting_btn.setBackgroundColor(Color.BLACK);
            }

            // Only the values 0 and 1 change the drawer colour. Any other value leaves the layout
            // default.
            if (AMI.Font_color == 0) {
                // Here sets the listview Background Color White
                mDrawerList.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.white));

            } else if (AMI.Font_color == 1) {
                // Here sets the listview Background Color Black
                mDrawerList.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.black));
            }

            // The drawer lists every entry of BookAll, and a row's position maps directly to a
            // book.
            DrawerItemCustomAdapter mDrawerItemCustomAdapter = new DrawerItemCustomAdapter(BibleDetailActivity.this, R.layout.list_view_item_row, castBook);
            mDrawerList.setAdapter(mDrawerItemCustomAdapter);
            mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
            mDrawerLayout.addDrawerListener(mDrawerToggle);
            setupDrawerToggle();

            tick_img = (ImageView) findViewById(R.id.tick_img);
            switchButton = (Switch) findViewById(R.id.switchButton);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Opening a book from the drawer closes the drawer first, so the text is visible when it
     * loads.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {

            try {
                if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                }

                // Put lIntflag back to its initial value before the new book is shown.
                lIntflag = -1;

                // Drawer rows start at 0 and book ids at 1, so row 0 opens book 1.
                showBible(position+1);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // Reads the current chapter aloud, after the book name
    private void getCrntChapter() {

        try {
            // Shutting down the previous engine stops any speech still playing before a fresh
            // engine is created.
            if (tts != null) {

                tts.shutdown();

            }
            tts = new TextToSpeech(getApplicationContext(), this);

            // Pager pages start at 0 and chapters at 1, so page 2 reads chapter 3.
            int current_item = viewPager.getCurrentItem() + 1;
            Cursor cursGetBible = db.getBible(lIntBookId, current_item, -1);
            ArrayList<String> listVerse = new ArrayList<>();

            if (cursGetBible.moveToFirst()) {
                do {
                    // Line-break tags are removed so the engine does not read markup aloud.
                    String verse = cursGetBible.getString(cursGetBible.getColumnIndex("TB")).replace("<br>", "");
                    listVerse.add(verse);
                } while (cursGetBible.moveToNext());
            }

            strVerse = listVerse.toArray(new String[listVerse.size()]);

            // strTtsVerse starts as null, and Java string concatenation turns that into the text
            // "null" followed by the verses. Line 329 removes it.
            for (int i = 0; i < strVerse.length; i++) {
                strTtsVerse += strVerse[i];
            }

            Handler handler = new Handler();
            // The verses are posted one second later, so they are queued behind the book name that
            // is queued straight away below.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        if (strTtsVerse != null) {
                            // This removes the "null" prefix left by concatenating onto a null
                            // string.
                            strTtsVerse = strTtsVerse.replace("null", "");
                            // QUEUE_ADD appends the text to the queue, so it plays after the book
                            // name instead of replacing it.
                            tts.speak(strTtsVerse, TextToSpeech.QUEUE_ADD, null);
                        }
                    } catch (Exception e) {
                        Log.d("execeptio", e.toString());
                    }
                }
            }, 1000L);

            // This is queued before the delayed verses run, so the book name is heard first.
            tts.speak(allBook[lIntBookId - 1], TextToSpeech.QUEUE_ADD, null);


        } catch (
                Exception ex) {


            ex.printStackTrace();

        }

    }

    /**
     * Sets up the toolbar toggle so the custom icon opens and closes the left drawer.
     */
    private void setupDrawerToggle() {

        try {
            mDrawerToggle = new ActionBarDrawerToggle(BibleDetailActivity.this, mDrawerLayout, toolbar, R.string.app_name,
                    R.string.app_name);
            mDrawerToggle.syncState();
            // This listener is what toggles the drawer once the built-in indicator is turned off
            // below.
            mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                        mDrawerLayout.closeDrawer(Gravity.LEFT);
                    } else {
                        mDrawerLayout.openDrawer(Gravity.LEFT);
                    }
                }
            });
            // With the drawer indicator off, the toolbar shows the home-as-up icon and routes taps
            // to the listener above instead of the default hamburger behaviour.
            mDrawerToggle.setDrawerIndicatorEnabled(false);

            mDrawerToggle.setHomeAsUpIndicator(R.drawable.menu_list_selector);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // The null check covers the case where setupDrawerToggle failed. When the toggle
            // handles the item, an open drawer is closed and the event is consumed.
            if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
                if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onOptionsItemSelected(item);
    }

}

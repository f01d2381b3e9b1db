/*
 * Lets the user pick a book, chapter and verse from three linked spinners, loads the matching rows
 * from DataBaseHelper into a RecyclerView, and acts on the verses the user ticks. Choosing a book
 * fills the chapter spinner (showChapter). Choosing a chapter fills the verse spinner and reloads
 * the list (showVerse, then callSearch_Number). Choosing a verse highlights and scrolls to its
 * row. Tapping rows toggles selection in SearchActivityAdapter and opens or closes a floating
 * action menu, whose buttons go through menushareUsage and menuShare to copy, share, bookmark or
 * note the selected verses. The loaded book, chapter and verse sit in fields that all these steps
 * read, and animationvisibleCheck records whether the action menu is open so the paths that finish
 * an action can close it only when needed.
 */
package com.soltanex.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.adapter.SearchActivityAdapter;
import com.soltanex.adapter.SpinnerAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.fab.FloatingActionButton;
import android.os.AsyncTask;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Implements the adapter's ClickListener so row taps come back through ItemClicked;
 * callSearch_Number and bookmark_layout register this activity on every adapter they create.
 */
public class SearchActivity extends AppCompatActivity implements SearchActivityAdapter.ClickListener
{

    /*variable for search option*/
    Spinner spinner_book, spinner_chapter, spinner_verse;
    /**
     * Created once in onCreate and used for the chapter, verse and bookmark queries.
     */
    private DataBaseHelper db;
    /**
     * lIntBook holds the book passed to showChapter. lIntBookId and lIntchapter hold the 1-based
     * book and chapter of the last list loaded by callSearch_Number, and lIntVerse holds its
     * verse, -1 for a whole chapter. The share, note and bookmark helpers read these fields.
     */
    private int lIntBook, lIntchapter, lIntBookId, lIntVerse;
    /**
     * Banner views that RefreshAds sends requests to, adviewbig when bannerType is "1" and adview
     * otherwise.
     */
    AdView adview, adviewbig, adviews;
    /**
     * False until callSearch_Number first runs; while it is false, the book spinner's placeholder
     * position 0 is read as book 1.
     */
    boolean isFirstTime = false;
    /**
     * Static copies of the book, chapter and verse last loaded by callSearch_Number.
     */
    static int getcurrent_book, getcurrent_chapter,getcurrent_verse;
    public boolean selected = false;
    /**
     * Container the banner helpers fill; callSearch_Number empties it before each reload.
     */
    LinearLayout linearad;
    /**
     * Verse number sent to DefaultImageShareActivity; menushareUsage resets it to 0 and sets it to
     * the lowest selected key only for the share action (code 3).
     */
    static int verse;

    IMBanner bannerAdView;

    /**
     * custom keyboard interface
     */
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    com.facebook.ads.AdView fbBannerAd;

    /*favourite layout inclusion*/
    ImageView back_arrow, dashboard_img;
    /**
     * Root content layout, assigned in onCreate and recoloured there and in onResume according to
     * Font_color.
     */
    RelativeLayout mainlayout;
    /**
     * Holds the verse rows; every rebuilt adapter and layout manager is attached to this same
     * view.
     */
    public static RecyclerView recyclerView;

    /*float action button */
    private FloatingActionButton mActionButtonNotes, mActionButtonCopy, mActionButtonShare, mActionButtonfb, mActionButtonBmark;
    /**
     * Text labels beside the floating buttons; they animate and change clickability together with
     * their buttons.
     */
    private TextView mActionButtonNotesn, mActionButtonCopyn, mActionButtonSharen, mActionButtonfbn, mActionButtonBmarkn;
    /**
     * Each animation is started on all eight menu views together, so they open and close as one
     * group.
     */
    Animation animationfab_open, animationfab_close;
    private String BooknameH;
    ArrayList<String> engVerse;
    ArrayList<String> verseList;
    ArrayList<String> verseNumber;
    /**
     * Saved list state, restored in onResume only when it is non-null.
     */
    Parcelable state;
    /**
     * Selected keys parsed from the "~" list in menuShare; bookmark_layout and fbshare receive
     * them from here.
     */
    int[] selectPos_arr;
    int listposition;
    /**
     * Last selected key handled by menushareUsage, passed on to menuShare; starts at -1.
     */
    int current_Pos = -1;
    /**
     * True while the action menu is open. It stops further selections from replaying the open
     * animation, and it makes onBackPressed close the menu instead of leaving the screen.
     */
    Boolean animationvisibleCheck = false;
    /**
     * Static list view whose state onResume restores when state is set.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static ListView listview; // Search Table
    /**
     * Rebuilt by callSearch_Number and bookmark_layout; selection state lives in the adapter, so
     * replacing it drops any current selection.
     */
    private SearchActivityAdapter m_adapter;

    /**
     * Builds the custom action bar, wires the header icons, fills the book spinner and loads the
     * first banner. Each stage sits in its own try block, so an exception in one stage does not
     * skip the stages after it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);
        try
        {
            // The title view is inflated without a parent because it is handed to the action bar
            // as its custom view.
            LayoutInflater inflater = (LayoutInflater) SearchActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View v = inflater.inflate(R.layout.titleview_fav, null);
            @SuppressLint("UseCompatLoadingForDrawables")
            TextView actionBarTitle = (TextView)  v.findViewById(R.id.title);
            // Style 1 is Typeface.BOLD.
            actionBarTitle.setTypeface(MiddlewareInterface.tf_MyriadPro,1);
            recyclerView = (RecyclerView) findViewById(R.id.searchRecycleView);
            back_arrow = (ImageView) v.findViewById(R.id.search_backimg);
            dashboard_img = (ImageView) v.findViewById(R.id.search_dashboard);
            // This local variable hides the field of the same name; it is the header inside the
            // title view, while the field is assigned later from the activity's content layout.
            RelativeLayout mainlayout = (RelativeLayout)v.findViewById(R.id.header);
            actionBarTitle.setText(getString(R.string.search_tamil));
            getSupportActionBar().setCustomView(v);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            // Font_color 0 gives the light bar; any other value gives a black bar and header with
            // a blue title.
            if(MiddlewareInterface.Font_color==0)
            {
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#d2e6ff"))); //blue
            }
            else
            {
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000"))); //black
                mainlayout.setBackgroundColor(Color.parseColor("#000000"));
                actionBarTitle.setTextColor(ContextCompat.getColor(this, R.color.bluetxt));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // These make both icons act like back presses, but the third try block sets new
            // listeners on the same views, and a view keeps only its last click listener.
            back_arrow.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onBackPressed();
                }

            });
            dashboard_img.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    onBackPressed();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            db = new DataBaseHelper(this);
            spinner_book = findViewById(R.id.spinner_book);
            spinner_chapter = findViewById(R.id.spinner_chapter);
            spinner_verse = findViewById(R.id.spinner_verse);
            mainlayout = findViewById(R.id.mainlayout);
            mActionButtonNotes = (FloatingActionButton) findViewById(R.id.notes1);
            mActionButtonNotesn = (TextView) findViewById(R.id.notes2);
            mActionButtonCopy = (FloatingActionButton) findViewById(R.id.copy1);
            mActionButtonCopyn = (TextView) findViewById(R.id.copy2);
            mActionButtonShare = (FloatingActionButton) findViewById(R.id.share1);
            mActionButtonSharen = (TextView) findViewById(R.id.share2);
            mActionButtonBmark = (FloatingActionButton) findViewById(R.id.bmark1);
            mActionButtonBmarkn = (TextView) findViewById(R.id.bmark2);
            LinearLayout spinnerLayout = findViewById(R.id.spinnerlayot);
            animationfab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
            animationfab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
            // Replaces the listeners set above, so the icons call finish directly; onBackPressed,
            // with its menu-closing step and interstitial ad, does not run from here.
            back_arrow.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    finish();
                }

            });
            dashboard_img.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });
            List<String> book = new Vector<String>();
            // Three themes: 0 is white, 1 is black including the spinner strip, and any other
            // value uses default_bg.
            if (MiddlewareInterface.Font_color == 0)
            {
                mainlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            }
            else if (MiddlewareInterface.Font_color == 1)
            {
                mainlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                spinnerLayout.setBackgroundColor(Color.BLACK);
            }
            else {
                mainlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.default_bg));
            }
            // Index 0 is a placeholder, so book i of R.array.Book sits at spinner position i + 1,
            // and the position equals the 1-based book id.
            book.add("Select the Book");
            String[] books = getResources().getStringArray(R.array.Book);
            for (int i = 0; i < books.length; i++) {
                book.add(books[i]);
            }
            spinner_book.setOnTouchListener(new View.OnTouchListener() {
                // Marks that the user touched the book spinner
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    selected = true;
                    return false;
                }
            });
            // The spinner reports position 0 once its adapter is first laid out. Before the first
            // list load, isFirstTime is false and 0 becomes book 1. After that, the position is
            // used as the book id, and the placeholder 0 is ignored by showChapter.
            spinner_book.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if (!isFirstTime) {
                            showChapter(position + 1);
                        } else {
                            showChapter(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            try {
                // Book names go into the spinner through the project's SpinnerAdapter, using the
                // support dropdown row layout for both the closed and the open state.
                SpinnerAdapter adapter = new SpinnerAdapter
                        (this, R.layout.support_simple_spinner_dropdown_item,android.R.id.text1, book);
                adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                spinner_book.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                linearad = findViewById(R.id.linear_ad);
                // Ads are requested only on Gingerbread or newer; serviceProvider "1" picks the
                // Google banner and any other value the Facebook one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        MiddlewareInterface.showGoogleAd(this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                    } else {
                        MiddlewareInterface.showFbAd(this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Toggles the tapped row and opens or closes the action menu according to the resulting
     * selection count: the first selection opens it, later ones leave it open, and clearing the
     * last one closes it.
     */
    @Override
    public void ItemClicked(View v,int position)
    {
        try
        {
            // Stores the tapped position; the share paths work from the adapter's selected keys.
            listposition = position;
            m_adapter.toggleSelection(position,1);
            m_adapter.notifyDataSetChanged();
            // On API 11 and above all eight menu views animate. The older branch animates only the
            // notes, share and bookmark views, but it still makes all eight clickable.
            if (Build.VERSION.SDK_INT >= 11)
            {
                if (m_adapter.getSelectionCount() != 0) {
                    if (!animationvisibleCheck) {
                        mActionButtonNotes.startAnimation(animationfab_open);
                        mActionButtonNotesn.startAnimation(animationfab_open);
                        mActionButtonCopy.startAnimation(animationfab_open);
                        mActionButtonCopyn.startAnimation(animationfab_open);
                        mActionButtonShare.startAnimation(animationfab_open);
                        mActionButtonSharen.startAnimation(animationfab_open);
                        mActionButtonBmark.startAnimation(animationfab_open);
                        mActionButtonBmarkn.startAnimation(animationfab_open);
                        mActionButtonNotes.setClickable(true);
                        mActionButtonNotesn.setClickable(true);
                        mActionButtonCopy.setClickable(true);
                        mActionButtonCopyn.setClickable(true);
                        mActionButtonShare.setClickable(true);
                        mActionButtonSharen.setClickable(true);
                        mActionButtonBmark.setClickable(true);
                        mActionButtonBmarkn.setClickable(true);
                        // Set after animating, so further selections skip the open animation.
                        animationvisibleCheck=true;
                    }
                } else {
                    // Reached when the toggle leaves nothing selected; the views stop taking
                    // clicks as well as animating out.
                    animationvisibleCheck=false;
                    mActionButtonNotes.startAnimation(animationfab_close);
                    mActionButtonNotesn.startAnimation(animationfab_close);
                    mActionButtonCopy.startAnimation(animationfab_close);
                    mActionButtonCopyn.startAnimation(animationfab_close);
                    mActionButtonShare.startAnimation(animationfab_close);
                    mActionButtonSharen.startAnimation(animationfab_close);
                    mActionButtonBmark.startAnimation(animationfab_close);
                    mActionButtonBmarkn.startAnimation(animationfab_close);
                    mActionButtonNotes.setClickable(false);
                    mActionButtonNotesn.setClickable(false);
                    mActionButtonCopy.setClickable(false);
                    mActionButtonCopyn.setClickable(false);
                    mActionButtonShare.setClickable(false);
                    mActionButtonSharen.setClickable(false);
                    mActionButtonBmark.setClickable(false);
                    mActionButtonBmarkn.setClickable(false);
                }
            }
            else
            {
                if (m_adapter.getSelectionCount() != 0) {
                    if (!animationvisibleCheck) {
                        mActionButtonNotes.startAnimation(animationfab_open);
                        mActionButtonNotesn.startAnimation(animationfab_open);
                        mActionButtonShare.startAnimation(animationfab_open);
                        mActionButtonSharen.startAnimation(animationfab_open);
                        mActionButtonBmark.startAnimation(animationfab_open);
                        mActionButtonBmarkn.startAnimation(animationfab_open);
                        mActionButtonNotes.setClickable(true);
                        mActionButtonNotesn.setClickable(true);
                        mActionButtonCopy.setClickable(true);
                        mActionButtonCopyn.setClickable(true);
                        mActionButtonShare.setClickable(true);
                        mActionButtonSharen.setClickable(true);
                        mActionButtonBmark.setClickable(true);
                        mActionButtonBmarkn.setClickable(true);
                        animationvisibleCheck=true;
                    }
                } else {
                    animationvisibleCheck=false;
                    mActionButtonNotes.startAnimation(animationfab_close);
                    mActionButtonNotesn.startAnimation(animationfab_close);
                    mActionButtonShare.startAnimation(animationfab_close);
                    mActionButtonSharen.startAnimation(animationfab_close);
                    mActionButtonBmark.startAnimation(animationfab_close);
                    mActionButtonBmarkn.startAnimation(animationfab_close);
                    mActionButtonNotes.setClickable(false);
                    mActionButtonNotesn.setClickable(false);
                    mActionButtonCopy.setClickable(false);
                    mActionButtonCopyn.setClickable(false);
                    mActionButtonShare.setClickable(false);
                    mActionButtonSharen.setClickable(false);
                    mActionButtonBmark.setClickable(false);
                    mActionButtonBmarkn.setClickable(false);
                }
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /*View chapter*/
    private void showChapter(int book)
    {
        // Position 0 is the book placeholder, so no chapters load for it.
        if (book == 0) {
            return;
        }
        try {
            lIntBook = book;
            // Only the row count is used, giving one label per chapter; for example, 50 rows give
            // "CH 1" to "CH 50".
            Cursor cUnitP1 = db.getChapter(book);
            List<String> list = new Vector<String>();
            // Both language branches build the same labels.
            if ((MiddlewareInterface.lIntlanguage == 0) || (MiddlewareInterface.lIntlanguage == 2)) {
                for (int i = 1; i <= cUnitP1.getCount(); i++) {
                    list.add("CH " + i);
                }
            } else {
                for (int i = 1; i <= cUnitP1.getCount(); i++) {
                    list.add("CH " + i);
                }
            }

            try {
                SpinnerAdapter adapter = new SpinnerAdapter
                        (this, R.layout.support_simple_spinner_dropdown_item,
                                android.R.id.text1, list);
                adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                spinner_chapter.setAdapter(adapter);
                // The chapter position is 0-based; showVerse adds 1 before querying.
                spinner_chapter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            showVerse(lIntBook, position, -1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // Selects the first chapter, so the verse spinner and the list are rebuilt for the
                // new book.
                spinner_chapter.setSelection(0);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the verse spinner for one chapter, reloads the list through callSearch_Number,
     * attaches the verse listener, then closes the action menu because the old selection no longer
     * matches the new rows.
     */
    private void showVerse(int book, int chapter, int verse) {
        try {
            // chapter is the 0-based spinner position, so chapter + 1 is the chapter number. -1 is
            // the value callSearch_Number uses to fetch a whole chapter, and only the row count is
            // used here: 31 rows give labels " 1" to " 31".
            Cursor curverse = db.getBible(book, chapter + 1, verse);
            int i = 1;
            List<String> list = new Vector<String>();
            while (i <= curverse.getCount()) {
                list.add(" " + i);
                i++;
            }
            try {
                SpinnerAdapter adapter = new SpinnerAdapter
                        (this, R.layout.support_simple_spinner_dropdown_item,
                                android.R.id.text1, list);
                adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                spinner_verse.setAdapter(adapter);
                // From the chapter listener, verse is -1.
                spinner_verse.setSelection(verse);
                // Runs before the verse listener is attached below, so m_adapter already holds the
                // new chapter's adapter when that listener runs.
                callSearch_Number();
            } catch (Exception e) {
                e.printStackTrace();
            }
            spinner_verse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Counts the extra rows the adapter places before the chosen verse, one for
                    // each multiple of rowCount up to position. With rowCount 5 and position 12, i
                    // = 5 and i = 10 match, extra_view is 2, and row 14 is highlighted and
                    // scrolled to. A rowCount of 0 adds nothing; a non-numeric one throws, the
                    // exception is caught, and no row is highlighted.
                    int extra_view = 0;
                    try {
                        for (int i = 1; i <= position; i++) {
                            int converted_number = Integer.parseInt(MiddlewareInterface.rowCount);
                            if (converted_number == 0)
                                continue;
                            if (i % converted_number == 0)
                                extra_view += 1;
                        }
                        // Clears the earlier highlight first so only the chosen row stays marked.
                        m_adapter.removeSelectionbg();
                        m_adapter.highlightposition(position + extra_view);
                        m_adapter.notifyDataSetChanged();
                        recyclerView.smoothScrollToPosition(position + extra_view);
                        // Asks for a new banner after every verse jump.
                        RefreshAds();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            });
            // A new chapter makes the old row selection meaningless, so it is dropped and the menu
            // is closed.
            if (animationvisibleCheck)
            {
                animationvisibleCheck = false;
                m_adapter.removeSelection();
                mActionButtonNotes.startAnimation(animationfab_close);
                mActionButtonNotesn.startAnimation(animationfab_close);
                mActionButtonCopy.startAnimation(animationfab_close);
                mActionButtonCopyn.startAnimation(animationfab_close);
                mActionButtonShare.startAnimation(animationfab_close);
                mActionButtonSharen.startAnimation(animationfab_close);
                mActionButtonBmark.startAnimation(animationfab_close);
                mActionButtonBmarkn.startAnimation(animationfab_close);
                mActionButtonNotes.setClickable(false);
                mActionButtonNotesn.setClickable(false);
                mActionButtonCopy.setClickable(false);
                mActionButtonCopyn.setClickable(false);
                mActionButtonShare.setClickable(false);
                mActionButtonSharen.setClickable(false);
                mActionButtonBmark.setClickable(false);
                mActionButtonBmarkn.setClickable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the three spinners, fetches the rows, records the loaded position, then rebuilds the
     * list adapter, the banner and the action-button handlers.
     */
    private void callSearch_Number()
    {
        try
        {
            int book;
            // On the first call the book spinner still shows the placeholder, so position 0 is
            // read as book 1, and the spinner is moved to position 1, which is the same book. That
            // move fires the book listener again, this time with isFirstTime true.
            if (isFirstTime == false) {
                book = spinner_book.getSelectedItemPosition() + 1;
                spinner_book.setSelection(1);
            } else {
                book = spinner_book.getSelectedItemPosition();
            }
            isFirstTime = true;
            // After the first call, the placeholder gives book 0 and nothing loads.
            if (book < 1) {
                return;
            }
            int chapter = spinner_chapter.getSelectedItemPosition();
            int verse = spinner_verse.getSelectedItemPosition();
            // Converts the 0-based chapter position to a chapter number.
            chapter += 1;
            // Position 0 and "no selection" (-1) both become -1, the value used to fetch a whole
            // chapter, so choosing the first verse still loads every row of the chapter.
            if (verse <= 0) {
                verse = -1;
            }
            if (book == -1 || chapter == -1) return;
            Cursor cBible = db.getBible(book, chapter, verse);

            // Recorded both statically and in fields; the share, note and bookmark helpers build
            // references from lIntBookId and lIntchapter.
            getcurrent_book = book;
            getcurrent_chapter = chapter;
            getcurrent_verse = verse;
            lIntBookId = book;
            lIntchapter = chapter;
            lIntVerse = verse;

            verseList = new ArrayList<String>();
            engVerse = new ArrayList<String>();
            verseNumber = new ArrayList<String>();
            // TB holds the verse text and Version the verse number, each with "<br>" removed; the
            // two lists stay index-aligned, with one entry per row.
            if (cBible.moveToFirst()) {
                do {
                    String sTB = cBible.getString(cBible.getColumnIndex("TB"));
                    sTB = sTB.replace("<br>", "");
                    verseList.add(sTB);
                    String sTB_verse = cBible.getString(cBible.getColumnIndex("Version"));
                    sTB_verse = sTB_verse.replace("<br>", "");
                    verseNumber.add(sTB_verse);
                } while (cBible.moveToNext());
            }

            // Bookmarked texts are collected only when lIntlanguage is 1; in other languages the
            // adapter gets an empty list.
            final ArrayList<String> bkmrkArray = new ArrayList<String>();
            // getBookMarks returns several cursors, and every row of each one is read.
            List<Cursor> listCursor = db.getBookMarks();
            try {
                for (int loopCount = 0; loopCount < listCursor.size(); loopCount++) {
                    Cursor curBmark = listCursor.get(loopCount);
                    if (curBmark.moveToFirst()) {
                        do {
                            if (MiddlewareInterface.lIntlanguage == 1) {
                                bkmrkArray.add(curBmark.getString(curBmark.getColumnIndex("TB")).replace("<br>", ""));
                            }
                        } while (curBmark.moveToNext());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Languages 0 and 1 pass verseList as both text lists; other languages pass engVerse,
            // which this method leaves empty.
            if (MiddlewareInterface.lIntlanguage == 1 || MiddlewareInterface.lIntlanguage == 0) {
                m_adapter = new SearchActivityAdapter(this, verseList, verseList, bkmrkArray, verseNumber);
            } else {
                m_adapter = new SearchActivityAdapter(this, verseList, engVerse, bkmrkArray, verseNumber);
            }
            // Each new adapter gets a new vertical layout manager.
            RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(SearchActivity.this, LinearLayout.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager1);
            recyclerView.setAdapter(m_adapter);
            // Row taps on the new adapter come back to ItemClicked.
            m_adapter.setClickListener(this);
            // Emptied first so the reloaded banner replaces the earlier one rather than adding to
            // it.
            linearad.removeAllViews();
            if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
            {
                MiddlewareInterface.showGoogleAd(this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
            } else
            {
                MiddlewareInterface.showFbAd(this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
            }
            // Action codes read by menuShare: 5 notes, 1 copy, 3 share, 4 bookmark, 2 Facebook
            // share. They are registered again on every reload, replacing the earlier listeners.
            mActionButtonNotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        menushareUsage(5);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mActionButtonCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    try {
                        menushareUsage(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mActionButtonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    try {
                        menushareUsage(3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mActionButtonBmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    try {
                        menushareUsage(4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mActionButtonfb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    try {
                        menushareUsage(2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * list share feature coding starts here *
     */
    public void menushareUsage(int which)
    {
        // Turns the adapter's selected keys into a sorted array, builds HTML with each selected
        // verse followed by its bold reference, and passes both to menuShare along with the action
        // code.
        try {
            final SparseBooleanArray selected1 = m_adapter.getSelectedIdsAd();
            // Keys are appended from last to first; for example, keys 2, 4 and 7 give "7~4~2~",
            // and listsorting puts them back in ascending order.
            int selectedListSize = selected1.size() - 1;
            String selectPos = "";
            for (int i = selectedListSize; i >= 0; i--)
            {
                selectPos += selected1.keyAt(i) + "~";
            }
            int[] positions = null;
            // With nothing selected, positions stays null. The share code then fails on
            // positions[0], and the other codes fail to parse an empty list in menuShare. Both
            // failures happen inside try blocks, so no action runs.
            if (!selectPos.equalsIgnoreCase("")) {
                positions = listsorting(selectPos);
            }
            // Reset on every action, so Others_share only receives a verse chosen by the share
            // path.
            verse = 0;
            if (which == 3) {
                // Share uses the lowest selected key as its verse.
                verse = positions[0];
            }
            String str_share = "";
            selectPos = "";
            // positions[i] pairs with the i-th entry because SparseBooleanArray keeps its keys in
            // ascending order and positions is sorted the same way; entries whose value is false
            // are skipped.
            for (int i = 0; i < selected1.size(); i++)
            {
                if (selected1.valueAt(i))
                {
                    if (positions != null)
                    {
                        current_Pos = positions[i];
                    }
                    else
                    {
                        current_Pos = 0;
                    }
                    // Clears the adapter's single-position marker before the text is built.
                    m_adapter.setSelectedPosition(-1);
                    // Each verse becomes "<text><br><br><b>Name 3:16</b><br>"; Notes relies on
                    // this shape to find the reference.
                    str_share = str_share + Select_verse(current_Pos) +
                            "<br><br><b>" + Bookchap_Of_Selectverse(current_Pos) + "</b><br>";
                    // Rebuilt in ascending order with only the entries whose value is true, e.g.
                    // "2~4~7~".
                    selectPos += current_Pos + "~";
                }
            }
            // current_Pos is the last key handled; val 2 tells menuShare to parse the "~" list.
            menuShare(current_Pos, 2, str_share, selectPos, which);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Parses a "~"-separated list and bubble-sorts it in ascending order; int_Pos is used only for
     * its length. The split drops the trailing empty piece, so "7~4~2~" gives [2, 4, 7]. If a
     * piece is not a number, the array is returned as filled so far, with zeros from the bad piece
     * on; "" gives [0].
     */
    public int[] listsorting(String selectPos) {
        int[] positions = {};
        try {
            String[] arr_selectPos = selectPos.split("~");
            int[] int_Pos = new int[arr_selectPos.length];
            positions = new int[int_Pos.length];
            for (int selectposition = 0; selectposition < arr_selectPos.length; selectposition++) {
                positions[selectposition] = Integer.parseInt(arr_selectPos[selectposition]);
            }

            for (int i = 0; i < int_Pos.length; i++) {
                // Each outer pass moves the largest remaining value to the end, so the inner bound
                // shrinks by one per pass.
                for (int j = 1; j < int_Pos.length - i; j++) {
                    if (positions[j - 1] > positions[j]) {
                        int temp = positions[j - 1];
                        positions[j - 1] = positions[j];
                        positions[j] = temp;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return positions;
    }

    /**
     * Re-enables the controls, clears the selection, parses selectPos when val is 2, and
     * dispatches on which_margin: 4 bookmark, 3 image share, 1 copy, 2 Facebook share, and
     * anything else notes.
     */
    @SuppressLint("IntentReset")
    private void menuShare(int current_pos, int val, String strdata, String selectPos, int which_margin) {
        try {
            spinner_book.setEnabled(true);
            spinner_chapter.setEnabled(true);
            spinner_verse.setEnabled(true);
            recyclerView.setEnabled(true);
            back_arrow.setEnabled(true);
            dashboard_img.setEnabled(true);
            // Safe to clear here because menushareUsage has already built the text and key list
            // from the selection.
            m_adapter.removeSelection();
            // selectPos_arr is replaced only when val is 2; otherwise the previous array stays.
            if (val == 2) {
                String[] arr_selectPos = selectPos.split("~");
                int[] int_Pos = new int[arr_selectPos.length];
                for (int selectposition = 0; selectposition < arr_selectPos.length; selectposition++) {
                    // Each piece must be a number; an empty list throws here, and the catch skips
                    // the dispatch.
                    int_Pos[selectposition] = Integer.parseInt(arr_selectPos[selectposition]);
                }
                selectPos_arr = int_Pos;
            }

            if (which_margin == 4) {
                if (val == 2) {
                    // Each selected key is bookmarked in turn, and each call rebuilds the adapter.
                    for (int i = 0; i < selectPos_arr.length; i++)
                        bookmark_layout(selectPos_arr[i]);
                } else {
                    // With val other than 2, only current_pos is bookmarked.
                    bookmark_layout(current_pos);
                }
            } else if (which_margin == 3) {
                // Both val branches make the same call, as do the copy, Facebook and notes
                // branches below.
                if (val == 2) {
                    Others_share(strdata);
                } else {
                    Others_share(strdata);
                }
            } else if (which_margin == 1) {
                if (val == 2) {
                    copy_layout(strdata);
                } else {
                    copy_layout(strdata);
                }
            } else if (which_margin == 2) {
                if (val == 2) {
                    fbshare(selectPos_arr);
                } else {
                    fbshare(selectPos_arr);
                }
            } else {
                if (val == 2) {
                    Notes(strdata);
                } else {
                    Notes(strdata);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds verse text and book names for each selected key in the current language, then opens
     * the Facebook share dialog.
     */
    private void fbshare(int[] current_pos) {
        try {
            String BooknameEn = "", BooknameS = "";
            String[] als_verse = new String[current_pos.length];
            String s_bible = "";
            // Restores the controls and clears the selection before building the share data.
            spinner_book.setEnabled(true);
            spinner_chapter.setEnabled(true);
            spinner_verse.setEnabled(true);
            recyclerView.setEnabled(true);
            back_arrow.setEnabled(true);
            dashboard_img.setEnabled(true);
            m_adapter.removeSelection();
            for (int i = 0; i < current_pos.length; i++)
            {
                // Language 1 uses Select_verse, language 0 uses Select_verse1, and any other value
                // joins both texts for each verse.
                if (MiddlewareInterface.lIntlanguage == 1)
                {
                    s_bible += Select_verse(current_pos[i]) + "<br/>" + "<b>" + Bookchap_Of_Selectverse(current_pos[i]) + "</b>";
                    BooknameEn = BooknameE(current_pos[i]);
                    als_verse[i] = String.valueOf(current_pos[i]);
                }
                else if (MiddlewareInterface.lIntlanguage == 0)
                {
                    s_bible += Select_verse1(current_pos[i]) + "<br/>" + "<b>" + Bookchap_Of_Selectverse1(current_pos[i]) + "</b>";
                    BooknameEn = BooknameS(current_pos[i]);
                    als_verse[i] = String.valueOf(current_pos[i]);
                }
                else
                {
                    s_bible += Select_verse1(current_pos[i]) + "<br/>" + "<b>" + Bookchap_Of_Selectverse1(current_pos[i]) + "</b>"
                            + Select_verse(current_pos[i]) + "<br/>" + "<b>" + Bookchap_Of_Selectverse(current_pos[i]) + "</b>" + "<br/>";
                    BooknameEn = BooknameE(current_pos[i]);
                    als_verse[i] = String.valueOf(current_pos[i]);
                    BooknameS = BooknameS(current_pos[i]);
                    als_verse[i] = String.valueOf(current_pos[i]);
                }
            }
            // BooknameE and BooknameS return "Name~chapter~key", so after splitting on "~", index
            // 0 is the book name and index 1 the chapter; for example, "Name~3~16" gives "Name"
            // and "3". For languages other than 0 and 1, the name from the last key is kept in
            // BooknameH.
            if (MiddlewareInterface.lIntlanguage != 1 && MiddlewareInterface.lIntlanguage != 0) {
                String str[] = BooknameEn.split("~");
                String bookname = str[0];

                String str_S[] = BooknameS.split("~");
                String bookname_S = str_S[0];
                String chapno_S = str_S[1];
                BooknameH = bookname_S;

            } else {
                String str[] = BooknameEn.split("~");
                String bookname = str[0];
                String chapno = str[1];
            }
            // Joins the keys as "2~4~7"; an empty key array throws here, and the catch ends the
            // share.
            String verselist = als_verse[0];
            for (int i = 1; i < als_verse.length; i++)
            {
                verselist += "~" + als_verse[i];
            }
            // The share content carries only a link built from a fixed URI.
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse("https://verse-share.example/"))
                    .build();
            ShareDialog.show(this, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the HTML verse text to plain text, strips leftover markup, puts the result on the
     * clipboard, confirms with a toast, then restores the controls and closes the action menu.
     */
    @SuppressLint({"SimpleDateFormat", "WrongConstant", "SdCardPath", "ClickableViewAccessibility"})
    @SuppressWarnings("deprecation")
    private void copy_layout(String s_bible) {
        String msg = "";
        try {
            // API 24 and above use the overload with flags; older versions use the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= 24) {
                msg = msg + Html.fromHtml(s_bible, Html.FROM_HTML_MODE_LEGACY);
            } else {
                msg = msg + Html.fromHtml(s_bible);
            }
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Html.fromHtml has already turned real tags into formatting, so these replacements
            // only catch literal markup left in the text, and they turn "~" separators into
            // spaces.
            msg = msg.toString().replace('~', ' ');
            msg = (msg.toString().replace("<font><strong><small>", ""));
            msg = (msg.toString().replace("</small></strong></font>", ""));
            msg = (msg.toString().replace("<br/>", "\n"));
            msg = msg.toString().replace("<b/>", "");
            msg = msg.toString().replace("<b>", "");
            msg = msg.toString().replace("</b>", "");
            // ClipData exists from Honeycomb on; older devices use the deprecated text setter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                @SuppressWarnings("deprecation")
                ClipData clip = ClipData.newPlainText("text label", msg);
                clipboard.setPrimaryClip(clip);
            } else
            {
                clipboard.setText(msg);
            }
            Toast.makeText(getApplicationContext(), "Copied verse(s).", Toast.LENGTH_LONG).show();
            spinner_book.setEnabled(true);
            spinner_chapter.setEnabled(true);
            spinner_verse.setEnabled(true);
            recyclerView.setEnabled(true);
            back_arrow.setEnabled(true);
            dashboard_img.setEnabled(true);
            m_adapter.removeSelection();
            // Redraws rows so the cleared selection disappears from view.
            m_adapter.notifyDataSetChanged();
            if (animationvisibleCheck)
            {
                animationvisibleCheck = false;
                mActionButtonNotes.startAnimation(animationfab_close);
                mActionButtonNotesn.startAnimation(animationfab_close);
                mActionButtonCopy.startAnimation(animationfab_close);
                mActionButtonCopyn.startAnimation(animationfab_close);
                mActionButtonShare.startAnimation(animationfab_close);
                mActionButtonSharen.startAnimation(animationfab_close);
                mActionButtonBmark.startAnimation(animationfab_close);
                mActionButtonBmarkn.startAnimation(animationfab_close);
                mActionButtonNotes.setClickable(false);
                mActionButtonNotesn.setClickable(false);
                mActionButtonCopy.setClickable(false);
                mActionButtonCopyn.setClickable(false);
                mActionButtonShare.setClickable(false);
                mActionButtonSharen.setClickable(false);
                mActionButtonBmark.setClickable(false);
                mActionButtonBmarkn.setClickable(false);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * When the activity returns, for example from the notes or share screens, closes any open
     * action menu, restores a saved list state, and reapplies the background from Font_color,
     * which is read again on every resume.
     */
    @Override
    protected void onResume()
    {
        try {
            super.onResume();
            if (animationvisibleCheck)
            {
                animationvisibleCheck = false;
                m_adapter.removeSelection();
                m_adapter.notifyDataSetChanged();
                mActionButtonNotes.startAnimation(animationfab_close);
                mActionButtonNotesn.startAnimation(animationfab_close);
                mActionButtonCopy.startAnimation(animationfab_close);
                mActionButtonCopyn.startAnimation(animationfab_close);
                mActionButtonShare.startAnimation(animationfab_close);
                mActionButtonSharen.startAnimation(animationfab_close);
                mActionButtonBmark.startAnimation(animationfab_close);
                mActionButtonBmarkn.startAnimation(animationfab_close);
                mActionButtonNotes.setClickable(false);
                mActionButtonNotesn.setClickable(false);
                mActionButtonCopy.setClickable(false);
                mActionButtonCopyn.setClickable(false);
                mActionButtonShare.setClickable(false);
                mActionButtonSharen.setClickable(false);
                mActionButtonBmark.setClickable(false);
                mActionButtonBmarkn.setClickable(false);
            }
            // Runs only when a state was saved. The restore has its own try block, so a failure
            // there still lets the background update.
            if (state != null) {
                listview.requestFocus();
                try {
                    listview.onRestoreInstanceState(state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Same three-way theme choice as in onCreate, without the spinner strip.
            if (MiddlewareInterface.Font_color == 0)
            {
                mainlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            } else if (MiddlewareInterface.Font_color == 1) {
                mainlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            } else
                {
                    mainlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.default_bg));
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * listshare feature coding ends here *
     */

    /**
     * Others share coding starts here *
     */

    @SuppressLint({"SimpleDateFormat", "WrongConstant", "SdCardPath"})
    @SuppressWarnings("deprecation")
    private void Others_share(String selectverse) {
        // Re-enables the controls, clears the selection and opens DefaultImageShareActivity with
        // the verse text, the 1-based book id and chapter of the loaded list, and the static verse
        // set by menushareUsage.
        try {
            spinner_book.setEnabled(true);
            spinner_chapter.setEnabled(true);
            spinner_verse.setEnabled(true);
            recyclerView.setEnabled(true);
            back_arrow.setEnabled(true);
            dashboard_img.setEnabled(true);
            m_adapter.removeSelection();
            int chapterno = lIntchapter;
            int bookId = lIntBookId;

            Intent browserIntent = new Intent(getApplicationContext(), DefaultImageShareActivity.class);
            Bundle args = new Bundle();
            args.putString("text", selectverse);
            args.putInt("book", bookId);
            args.putInt("chap", chapterno);
            args.putInt("verse", verse);
            browserIntent.putExtras(args);
            startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns "~" into spaces and appends MiddlewareInterface.ShareString on a new HTML line; on
     * failure, the input is returned as changed so far.
     */
    @SuppressLint({"SimpleDateFormat", "WrongConstant", "SdCardPath"})
    @SuppressWarnings("deprecation")
    private String getselectverse(String selectverse) {
        try {
            selectverse = selectverse.toString().replace('~', ' ');
            selectverse = selectverse + "<br/>" + MiddlewareInterface.ShareString(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectverse;
    }

    /**
     * Others share coding Ends here *
     */

    private String BooknameS(int current_pos) {
        // Builds "Name~chapter~key" from the loaded book and chapter. lIntBookId is 1-based, so
        // book 1 reads R.array.Book[0]; book 1, chapter 3, key 16 gives "<first name>~3~16". An
        // out-of-range id is caught and null is returned.
        String verseinfo = null;
        try {
            String[] BookEn = getResources().getStringArray(R.array.Book);
            verseinfo = BookEn[lIntBookId - 1] + "~" + lIntchapter + "~" + current_pos;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verseinfo;
    }

    /**
     * Reads the row for v_no in the loaded book and chapter and returns its text: " he " becomes "
     * He ", the Version value and two spaces go in front, markup is stripped, and a newline is
     * added. For example, Version 16 and "for he said" give "16  for He said\n". Returns null if
     * reading TB fails.
     */
    private String Select_verse(int v_no)
    {
        String verse = null;
        try {
            Cursor cBible = db.getBible(lIntBookId, lIntchapter, v_no);
            verse = cBible.getString(cBible.getColumnIndex("TB"));
            // Inner try, so a failure while adding the Version prefix still leaves the text to be
            // cleaned.
            try
            {
                verse = verse.replace(" he ", " He ");
                verse = cBible.getString(cBible.getColumnIndex("Version")) + "  " + verse;
            } catch (Exception e) {
                e.printStackTrace();
            }
            verse = verse.toString().replace('~', ' ');
            verse = (verse.toString().replace("<font><strong><small>", ""));
            verse = (verse.toString().replace("</small></strong></font>", ""));
            // Literal "<br/>" becomes a real line break in the returned text.
            verse = (verse.toString().replace("<br/>", "\n"));
            // Removing "<b>" keeps the verse text from holding the tag Notes splits on.
            verse = verse.toString().replace("<b/>", "");
            verse = verse.toString().replace("<b>", "");
            verse = verse + "\n";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verse;
    }

    /**
     * Same steps and output as Select_verse; fbshare uses it for language 0, and alongside
     * Select_verse for languages other than 0 and 1.
     */
    private String Select_verse1(int v_no) {
        String verse = null;
        try {
            Cursor cBible = db.getBible(lIntBookId, lIntchapter, v_no);
            verse = cBible.getString(cBible.getColumnIndex("TB"));
            try {
                verse = verse.replace(" he ", " He ");
                verse = cBible.getString(cBible.getColumnIndex("Version")) + "  " + verse;
            } catch (Exception e) {
                e.printStackTrace();
            }
            verse = verse.toString().replace('~', ' ');
            verse = (verse.toString().replace("<font><strong><small>", ""));
            verse = (verse.toString().replace("</small></strong></font>", ""));
            verse = (verse.toString().replace("<br/>", "\n"));
            verse = verse.toString().replace("<b/>", "");
            verse = verse.toString().replace("<b>", "");
            verse = verse + "\n";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verse;
    }

    /**
     * Builds the display reference "Name chapter:key", e.g. "Name 3:16", which menushareUsage
     * wraps in <b> tags and Notes parses back.
     */
    private String Bookchap_Of_Selectverse(int current_pos) {
        String verseinfo = null;
        try {
            String[] BookEn = getResources().getStringArray(R.array.Book);
            verseinfo = BookEn[lIntBookId - 1] + " " + lIntchapter + ":" + current_pos;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verseinfo;
    }

    /**
     * Same reference format as Bookchap_Of_Selectverse, used by fbshare with Select_verse1.
     */
    private String Bookchap_Of_Selectverse1(int current_pos) {
        String verseinfo = null;
        try {
            String[] BookEn = getResources().getStringArray(R.array.Book);
            verseinfo = BookEn[lIntBookId - 1] + " " + lIntchapter + ":" + current_pos;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verseinfo;
    }

    /**
     * Same "Name~chapter~key" format as BooknameS, with the same 1-based book index.
     */
    private String BooknameE(int current_pos) {
        String verseinfo = null;
        try {
            String[] BookEn = getResources().getStringArray(R.array.Book);
            verseinfo = BookEn[lIntBookId - 1] + "~" + lIntchapter + "~" + current_pos;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verseinfo;
    }

    /*----------------------------------Bookmark Layout Coding Starts here*/
    private void bookmark_layout(int current_pos) {
        // Bookmarks one verse, shows the database's message, rebuilds the adapter so the new
        // bookmark texts are included, restores the controls and closes the action menu.
        try {
            int verse = current_pos;
            if (m_adapter != null)
            {
                // Redraws the current rows before the bookmark is stored.
                m_adapter.notifyDataSetChanged();
            }
            // When the list was loaded for a single verse, lIntVerse is used instead of the key;
            // after a whole-chapter load it is -1, so the selected key is used.
            if (lIntVerse != -1) {
                verse = lIntVerse;
            }
            // The returned string is shown as the toast.
            String bmrk_msg = db.setBookMark(lIntBookId, lIntchapter, verse, 0);
            Toast.makeText(getApplicationContext(), bmrk_msg, Toast.LENGTH_LONG)
                    .show();
            final ArrayList<String> bkmrkArray = new ArrayList<String>();
            // Same collection as in callSearch_Number, so the new bookmark shows up in the rebuilt
            // list when lIntlanguage is 1.
            List<Cursor> listCursor = db.getBookMarks();
            try
            {
                for (int loopCount = 0; loopCount < listCursor.size(); loopCount++) {
                    Cursor curBmark = listCursor.get(loopCount);
                    if (curBmark.moveToFirst()) {
                        do {
                            if (MiddlewareInterface.lIntlanguage == 1) {
                                bkmrkArray.add(curBmark.getString(curBmark.getColumnIndex("TB")).replace("<br>", ""));
                            }
                        } while (curBmark.moveToNext());
                    }
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            // Unlike callSearch_Number, this passes engVerse as the second text list for every
            // language.
            m_adapter = new SearchActivityAdapter(this, verseList, engVerse, bkmrkArray, verseNumber);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(SearchActivity.this, LinearLayout.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(m_adapter);
            m_adapter.setClickListener(this);
            m_adapter.notifyDataSetChanged();
            spinner_book.setEnabled(true);
            spinner_chapter.setEnabled(true);
            spinner_verse.setEnabled(true);
            recyclerView.setEnabled(true);
            back_arrow.setEnabled(true);
            dashboard_img.setEnabled(true);
            if (animationvisibleCheck)
            {
                animationvisibleCheck = false;
                mActionButtonNotes.startAnimation(animationfab_close);
                mActionButtonNotesn.startAnimation(animationfab_close);
                mActionButtonCopy.startAnimation(animationfab_close);
                mActionButtonCopyn.startAnimation(animationfab_close);
                mActionButtonShare.startAnimation(animationfab_close);
                mActionButtonSharen.startAnimation(animationfab_close);
                mActionButtonBmark.startAnimation(animationfab_close);
                mActionButtonBmarkn.startAnimation(animationfab_close);
                mActionButtonNotes.setClickable(false);
                mActionButtonNotesn.setClickable(false);
                mActionButtonCopy.setClickable(false);
                mActionButtonCopyn.setClickable(false);
                mActionButtonShare.setClickable(false);
                mActionButtonSharen.setClickable(false);
                mActionButtonBmark.setClickable(false);
                mActionButtonBmarkn.setClickable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*--------------------------------Bookmark layout coding Ends here-----------------------------*/

    private void Notes(String s_verse) {
        // Parses the first reference out of the shared HTML and opens NotesActivity with the text,
        // the book index, the chapter and a one-element verse array.
        try {
            spinner_book.setEnabled(true);
            spinner_chapter.setEnabled(true);
            spinner_verse.setEnabled(true);
            recyclerView.setEnabled(true);
            back_arrow.setEnabled(true);
            dashboard_img.setEnabled(true);
            Intent browserIntent = new Intent(this, NotesActivity.class);
            Bundle args = new Bundle();
            // The first "<b>" marks the first reference, since Select_verse strips "<b>" from the
            // verse text. For example, "...<b>Two Word 3:16</b>..." yields "Two Word 3:16", then
            // "Two Word 3" and "16".
            String[] l_result = s_verse.split("<b>");
            String[] namechapterverse = l_result[1].split("</b>");
            String[] libookChap = namechapterverse[0].split(":");
            String name_book = libookChap[0];
            String chapter_verse = libookChap[1];
            String[] name = name_book.split(" ");
            String bookname = null;
            String chap = null;
            // A one-word name splits into two parts, the name and the chapter. Longer names keep
            // everything before the last space, so "Two Word 3" gives "Two Word" and "3".
            if (name.length <= 2) {
                bookname = name[0];
                chap = name[1];
            } else {
                bookname = name_book.substring(0, name_book.lastIndexOf(' '));
                chap = name[name.length - 1];
            }
            int[] verse = new int[1];
            // A non-numeric verse throws here, outside the inner try, and the outer catch skips
            // opening notes.
            verse[0] = Integer.parseInt(chapter_verse);
            try {
                int bookid = 0, chapterno = 0;
                // bookid is the 0-based index in R.array.Book, unlike the 1-based lIntBookId. With
                // no match it stays 0, and if a name repeats, the last match wins.
                String[] strBook = getResources().getStringArray(R.array.Book);
                bookname = bookname.trim();
                for (int loopCount = 0; loopCount < strBook.length; loopCount++) {
                    if (bookname.equalsIgnoreCase(strBook[loopCount])) {
                        bookid = loopCount;
                    }
                }
                chapterno = Integer.parseInt(chap);
                args.putString("notes", s_verse);
                args.putBoolean("notes_boolean", true);
                args.putInt("book", bookid);
                args.putInt("chap", chapterno);
                args.putIntArray("verse", verse);
                browserIntent.putExtras(args);
                startActivity(browserIntent);
            } catch (NumberFormatException ne) {
                ne.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With the action menu open, back closes it, clears the selection and keeps the activity.
     * Otherwise it may show the interstitial ad before leaving.
     */
    @Override
    public void onBackPressed() {
        try
        {
            if (animationvisibleCheck)
            {
                spinner_book.setEnabled(true);
                spinner_chapter.setEnabled(true);
                spinner_verse.setEnabled(true);
                recyclerView.setEnabled(true);
                back_arrow.setEnabled(true);
                dashboard_img.setEnabled(true);
                m_adapter.removeSelection();
                m_adapter.notifyDataSetChanged();
                mActionButtonNotes.startAnimation(animationfab_close);
                mActionButtonNotesn.startAnimation(animationfab_close);
                mActionButtonCopy.startAnimation(animationfab_close);
                mActionButtonCopyn.startAnimation(animationfab_close);
                mActionButtonShare.startAnimation(animationfab_close);
                mActionButtonSharen.startAnimation(animationfab_close);
                mActionButtonBmark.startAnimation(animationfab_close);
                mActionButtonBmarkn.startAnimation(animationfab_close);
                mActionButtonNotes.setClickable(false);
                mActionButtonNotesn.setClickable(false);
                mActionButtonCopy.setClickable(false);
                mActionButtonCopyn.setClickable(false);
                mActionButtonShare.setClickable(false);
                mActionButtonSharen.setClickable(false);
                mActionButtonBmark.setClickable(false);
                mActionButtonBmarkn.setClickable(false);
                animationvisibleCheck = false;
            }
            else
            {
                /*/Check whether an interstitial ad is loaded*/
                if (MiddlewareInterface.googleInterstitialAdView != null)
                {
                    /*/Check for background running*/
                    if (!MiddlewareInterface.isBackgroundRunning(this))
                    {
                        /*/Display Ad*/
                        MiddlewareInterface.googleInterstitialAdView.show(this);
                        // Counted under "SearchAd" only on the path where show was called.
                        MiddlewareInterface.increaseAdCount(this, "SearchAd");
                    }
                    // The activity closes whether or not the ad was shown.
                    super.onBackPressed();
                }
                else
                {
                    super.onBackPressed();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Its background step does no work and returns null.
     */
    public class adClass extends AsyncTask<String, Void, String>
    {
        @Override
        protected String doInBackground(String... params)
        {
            return null;
        }
    }

    /**
     * Requests a new banner after each verse selection unless the app is ad-free; bannerType "1"
     * picks the large view. Any exception is swallowed, so a failed request never interrupts the
     * verse jump.
     */
    private void RefreshAds() {
        try {
            if (MiddlewareInterface.bAdFree)
                return;
            else if (MiddlewareInterface.bannerType.equalsIgnoreCase("1")) {
                AdRequest adRequest;
                adRequest = new AdRequest.Builder().build();
                adviewbig.loadAd(adRequest);
            } else {
                AdRequest adRequest;
                adRequest = new AdRequest.Builder().build();
                adview.loadAd(adRequest);
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Keeps linearad visible only while a banner has loaded or its screen is shown; a failed
     * request, an interaction, a dismissal or leaving the app hides it.
     */
    class AdBannerListener implements IMBannerListener
    {

        @Override
        public void onBannerInteraction(IMBanner banner, Map<String, String> params) {
            // The null check covers a callback arriving while linearad is still unset.
            if (linearad != null)
                linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerRequestFailed(IMBanner banner, IMErrorCode eCode) {
            if (linearad != null)
                linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerRequestSucceeded(IMBanner banner) {
            if (linearad != null)
                linearad.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDismissBannerScreen(IMBanner banner) {
            if (linearad != null)
                linearad.setVisibility(View.GONE);
        }

        @Override
        public void onLeaveApplication(IMBanner banner) {
            if (linearad != null)
                linearad.setVisibility(View.GONE);
        }

        @Override
        public void onShowBannerScreen(IMBanner banner) {
            if (linearad != null)
                linearad.setVisibility(View.VISIBLE);
        }
    }

}

/*
 * Lists the verses the user has highlighted, styles each by its stored highlight code, and lets
 * the user select rows to open, delete or share them. onCreate loads rows from
 * DataBaseHelper.getHighLight into two parallel lists that the inner Highlight_Adapter reads. Item
 * clicks toggle the adapter's selection map, and that map decides which action buttons openFAB,
 * closeFAB and the click handler show. The goto, delete and share actions all read the same map:
 * goto and share parse the first selected verse's number and ask the database for its book and
 * chapter, while deletion reloads the list through setAdapter. The animationvisibleCheck flag
 * records whether the action buttons are open, so a back press first clears the selection before
 * it leaves the screen.
 */
package com.soltanex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.fab.FloatingActionButton;
import com.soltanex.portugusebible.R;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class Highlight extends AppCompatActivity {
    /**
     * Parallel lists: index i holds a verse's text and its style code, which is "B", "U" or a
     * colour string. The adapter keeps references to these same list objects, so clearing them
     * here also empties the adapter's data.
     */
    ArrayList<String> highlightVerse, highlightColor;
    Highlight_Adapter highlightAdapter;
    ListView listview;
    ImageView titlebar, dash_board;
    /**
     * When true, menushareUsage1 returns the joined text of the selected verses instead of sharing
     * it. gotoVerse and menushareUsage set it before calling that method, and the share handlers
     * reset it to false first.
     */
    Boolean check = false;
    /**
     * True while the action buttons are open after a selection. onBackPressed reads it to clear
     * the selection instead of leaving, and the item click handler reads it so the buttons open
     * only when the selection goes from empty to non-empty.
     */
    Boolean animationvisibleCheck = false;
    Animation animationfab_open, animationfab_close;
    android.widget.RelativeLayout content_frame;
    private android.widget.RelativeLayout gotoverse, delete, share, listviewLayout;
    FloatingActionButton fabGotoverse, fabDelete, fabShare;
    TextView gotoverseTV, deleteTV, shareTV;
    /**
     * Static, so shared by every instance: menushareUsage sets them from the first selected verse,
     * and Others_share sends them to the share screen.
     */
    static int book, chapter, verse;
    IMBanner bannerAdView;
    private LinearLayout linearad;
    private AdView bannerAdview;

    LinearLayout bannerLinearad;
    AdView adviews;
    com.facebook.ads.AdView AdView12;
    /**
     * getView skips the selection styling for the row whose position equals this value; at -1 no
     * row matches, so every row gets that styling.
     */
    int selectedPos = -1;
    /**
     * Assigned each time getView draws a night-theme row that has a colour code; they hold the
     * darker colours that replace the stored ones.
     */
    String h_color1, h_color2, h_color3, h_color4, h_color5, h_color6, h_color7, h_color8, h_color9, h_color10,
            h_color11, h_color12;
    /**
     * Holds the theme flag Font_color, the language flag lIntlanguage, the typeface and the ad
     * settings that this screen reads throughout.
     */
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    /**
     * Stays null if its constructor throws IOException; every later database call then throws and
     * lands in the surrounding catch blocks.
     */
    DataBaseHelper db;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One catch covers the whole setup, so an exception at any step leaves the remaining views
        // and listeners unset.
        try {
            setContentView(R.layout.highlight_layout);
            titlebar = (ImageView) findViewById(R.id.title_icon);
            listview = (ListView) findViewById(android.R.id.list);
            dash_board = (ImageView) findViewById(R.id.dash_board);
            gotoverse = (RelativeLayout) findViewById(R.id.chapter_layout);
            delete = (RelativeLayout) findViewById(R.id.notes_layout);
            share = (RelativeLayout) findViewById(R.id.bmark_layout);
            listviewLayout = (RelativeLayout) findViewById(R.id.listviewLayout);
            linearad = (LinearLayout) findViewById(R.id.linear_ad);
            RelativeLayout action_bar = (RelativeLayout) findViewById(R.id.actionBarLayout);
            fabGotoverse = (FloatingActionButton) findViewById(R.id.gotoverseFAB);
            gotoverseTV = (TextView) findViewById(R.id.gotoverseTV);
            fabDelete = (FloatingActionButton) findViewById(R.id.deleteFAB);
            deleteTV = (TextView) findViewById(R.id.deleteTV);
            fabShare = (FloatingActionButton) findViewById(R.id.shareFAB);
            shareTV = (TextView) findViewById(R.id.shareTV);
            TextView title = (TextView) findViewById(R.id.l_title);
            title.setTypeface(AMI.tf_MyriadPro, Typeface.BOLD);
            animationfab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
            animationfab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
            content_frame = (android.widget.RelativeLayout) findViewById(R.id.content_frame);
            highlightVerse = new ArrayList<>();
            highlightColor = new ArrayList<>();

            title.setText(R.string.highlight);

            try {
                db = new DataBaseHelper(this);
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }

            // Font_color 0 is the light theme and 1 the dark one; any other value leaves the
            // layout's own colours.
            if (AMI.Font_color == 0) {
                listview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                title.setTextColor(Color.BLACK);
                content_frame.setBackgroundColor(Color.WHITE);
            } else if (AMI.Font_color == 1) {
                listview.setBackgroundColor(Color.parseColor("#000000"));
                action_bar.setBackgroundColor(Color.BLACK);
                title.setTextColor(ContextCompat.getColor(this, R.color.bluetxt));
                content_frame.setBackgroundColor(Color.BLACK);
            }
            try {
                // The number of highlights decides the ad call. With no highlights, banner types
                // "1" and "2" use the big-banner helpers and other types use the normal ones; with
                // highlights, the normal helper is always used. serviceProvider "1" picks the
                // Google calls, and any other value picks the Facebook ones.
                ArrayList<ArrayList<String>> array_k = db.getHighLight();
                int num_h = array_k.size();
                num_h = array_k.size();
                if (num_h == 0 && num_h == 0) {
                    // On devices below this API level no ad is requested.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
                        if (AMI.serviceProvider.equalsIgnoreCase("1")) {
                            if (AMI.bannerType.equalsIgnoreCase("1") || AMI.bannerType.equalsIgnoreCase("2")) {
                                AMI.setGoogleBannerBigAd(getApplicationContext(), linearad, AMI.googleBannerAd);
                            } else {
                                AMI.showGoogleAd(this, linearad, AMI.googleBannerAd, AMI.bannerType);
                            }
                        } else {
                            if (AMI.bannerType.equalsIgnoreCase("1") || AMI.bannerType.equalsIgnoreCase("2")) {
                                AMI.setFbBannerBigAd(this, linearad);
                            } else {
                                AMI.showFbAd(this, linearad, AMI.fbBannerAd, AMI.bannerType);
                            }
                        }
                    }
                } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
                    if (AMI.serviceProvider.equalsIgnoreCase("1")) {
                        AMI.showGoogleAd(this, linearad, AMI.googleBannerAd, AMI.bannerType);
                    } else {
                        AMI.showFbAd(this, linearad, AMI.fbBannerAd, AMI.bannerType);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both header icons go through onBackPressed, so with rows selected they clear the
            // selection instead of closing the screen.
            titlebar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View itemView) {
                    onBackPressed();
                }
            });
            dash_board.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View itemView) {
                    onBackPressed();
                }
            });

            // The highlights are read a second time to fill the lists; each row is a list whose
            // element 0 is the verse text and element 1 is its style code.
            ArrayList<ArrayList<String>> array_k = null;
            try {
                array_k = db.getHighLight();
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (int i = 0; i < array_k.size(); i++) {
                highlightVerse.add(array_k.get(i).get(0));
                highlightColor.add(array_k.get(i).get(1));
            }
            highlightAdapter = new Highlight_Adapter(this, R.layout.highlight_adapter_layout, highlightVerse,
                    highlightColor);
            listview.setAdapter(highlightAdapter);
            // Each action is wired to its layout, its round button and its label, so a tap on any
            // of the three runs the same step.
            gotoverse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (gotoverse.getVisibility() == android.view.View.VISIBLE) {
                            gotoVerse();
                            closeFAB();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            fabGotoverse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                        gotoVerse();
                        closeFAB();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            gotoverseTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        gotoVerse();
                        closeFAB();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The dialog shown by Deleteverse does not block, so closeFAB runs at once while the
            // user is still choosing Yes or No.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Deleteverse();
                        closeFAB();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            fabDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                        Deleteverse();
                        closeFAB();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            deleteTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        Deleteverse();
                        closeFAB();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // menushareUsage sets check back to true inside its loop before it calls
                        // menushareUsage1, so the joined text is returned to it and shared only
                        // once, through menuShare.
                        check = false;
                        menushareUsage();
                        closeFAB();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            fabShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                        check = false;
                        menushareUsage();
                        closeFAB();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            shareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {


                        check = false;
                        menushareUsage();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            gotoverse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        gotoVerse();
                        closeFAB();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // The redraw this requests runs after the handler returns, so it shows the
                        // change made on the next line. Mode 1 adds an unselected row and removes
                        // a selected one.
                        highlightAdapter.notifyDataSetChanged();
                        highlightAdapter.toggleSelection(i, 1);


                        // The buttons open only when the count goes from zero to one or more, and
                        // they close when it drops back to zero.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                            if (highlightAdapter.getSelectionCount() != 0) {
                                if (animationvisibleCheck == false) {
                                    openFAB();
                                    animationvisibleCheck = true;
                                }
                            } else {
                                animationvisibleCheck = false;
                                closeFAB();
                            }
                        } else {
                            if (highlightAdapter.getSelectionCount() != 0) {
                                if (animationvisibleCheck == false) {
                                    openFAB();
                                    animationvisibleCheck = true;
                                }
                            } else {
                                animationvisibleCheck = false;
                                closeFAB();
                            }
                        }


                        // The shown actions follow the count. One row shows all three actions and
                        // none hides them all. Two or more rows hide goto and make it unclickable,
                        // because gotoVerse opens only one verse; openFAB has just shown it, so it
                        // is hidden again here.
                        SparseBooleanArray mSelectedItemsIds = highlightAdapter.getSelectedIds();
                        if (mSelectedItemsIds.size() == 1) {
                            gotoverse.setVisibility(android.view.View.VISIBLE);
                            delete.setVisibility(android.view.View.VISIBLE);
                            share.setVisibility(android.view.View.VISIBLE);
                            fabGotoverse.setVisibility(android.view.View.VISIBLE);
                            gotoverseTV.setVisibility(android.view.View.VISIBLE);
                            fabDelete.setVisibility(android.view.View.VISIBLE);
                            deleteTV.setVisibility(android.view.View.VISIBLE);
                            fabShare.setVisibility(android.view.View.VISIBLE);
                            shareTV.setVisibility(android.view.View.VISIBLE);
                        } else if (mSelectedItemsIds.size() == 0) {
                            gotoverse.setVisibility(android.view.View.INVISIBLE);
                            delete.setVisibility(android.view.View.INVISIBLE);
                            share.setVisibility(android.view.View.INVISIBLE);
                            fabGotoverse.setVisibility(android.view.View.GONE);
                            gotoverseTV.setVisibility(android.view.View.GONE);
                            fabDelete.setVisibility(android.view.View.GONE);
                            deleteTV.setVisibility(android.view.View.GONE);
                            fabShare.setVisibility(android.view.View.GONE);
                            shareTV.setVisibility(android.view.View.GONE);
                        } else {
                            gotoverse.setVisibility(android.view.View.INVISIBLE);
                            delete.setVisibility(android.view.View.VISIBLE);
                            share.setVisibility(android.view.View.VISIBLE);
                            fabDelete.setVisibility(android.view.View.VISIBLE);
                            deleteTV.setVisibility(android.view.View.VISIBLE);
                            fabShare.setVisibility(android.view.View.VISIBLE);
                            shareTV.setVisibility(android.view.View.VISIBLE);
                            fabGotoverse.setVisibility(android.view.View.GONE);
                            gotoverseTV.setVisibility(android.view.View.GONE);
                            fabGotoverse.setClickable(false);
                            gotoverseTV.setClickable(false);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the reader at the first selected highlight. menushareUsage1, with check set, returns
     * the selected verses joined in row order. The text before the first run of two or more
     * whitespace characters is taken as the verse number. The first line, with a newline appended,
     * is the key that db.getHighlightBook looks up to return "book~chapter".
     */
    private void gotoVerse() {
        try {
            String num_book = null, num_chapter = null, versenum = null, gotoverse = null;

            String b_split[] = new String[5];
            int i;
            String[] m_book = getResources().getStringArray(
                    R.array.Book);
            SparseBooleanArray mSelectedItemsIds = highlightAdapter
                    .getSelectedIds();

            // Each selected entry repeats the same call and each call returns the same joined
            // text, so the result depends on the whole selection, not on i.
            for (i = 0; i < mSelectedItemsIds.size(); i++) {

                if (mSelectedItemsIds.valueAt(i)) {
                    check = true;
                    gotoverse = menushareUsage1();

                    b_split = gotoverse.split("\\s{2,}");
                    String[] arr = gotoverse.split("\\r?\\n");
                    num_book = db.getHighlightBook(arr[0] + "\n");

                }
            }
            // Example: the text "7  some verse" gives versenum "7"; if getHighlightBook returns
            // "5~12", the next call builds the fifth name in R.array.Book followed by " 12:7".
            versenum = b_split[0];

            int arraysel = Integer.parseInt(versenum);
            String[] unitbook = num_book.split("~");
            int bookno = Integer.parseInt(unitbook[0]);
            int chapterno = Integer.parseInt(unitbook[1]);
            String buff_menushareUsage = Bookchap_Of_Selectverse(bookno,
                    chapterno, arraysel);
            // Splitting on ':' gives the book name with its chapter, then the verse; the chapter
            // is then taken from the last word of the first part.
            String[] split_buff = buff_menushareUsage.split(":");
            int m, i3;
            String book_name1 = null;
            if (split_buff.length > 1) {
                book_name1 = split_buff[0];
                num_chapter = split_buff[1];
            }
            String[] b_chapter = new String[0];
            if (book_name1 != null) {
                b_chapter = book_name1.split(" ");
            }

            String buff_bookname = "";

            if (b_chapter.length > 3) {
                buff_bookname = b_chapter[0] + " " + b_chapter[1]
                        + " " + b_chapter[2];
                num_chapter = b_chapter[3];
            } else if (b_chapter.length > 2) {
                buff_bookname = b_chapter[0] + " " + b_chapter[1];
                num_chapter = b_chapter[2];
            } else {
                buff_bookname = b_chapter[0];
                num_chapter = b_chapter[1];
            }
            // Looks the name up again in R.array.Book to get a 1-based index. The last equal name
            // wins, and a name that matches none gives index 0, which becomes book 1.
            String book_name = buff_bookname.trim();
            m = 0;
            for (i3 = 0; i3 < m_book.length; i3++) {
                if (book_name.equalsIgnoreCase(m_book[i3])) {
                    m = i3;
                }
            }
            int book_for = m + 1;
            if (versenum != null) {
                versenum = versenum.trim();
            }

            int chap_position = Integer.parseInt(num_chapter);
            int versepos = Integer.parseInt(versenum);
            // Bindex is sent as a string, while the chapter and verse are sent as ints;
            // startActivityForResult tags the request with 111.
            Intent i_verseSearch = new Intent(Highlight.this, BibleDetailActivity.class);
            Bundle b = new Bundle();
            b.putString("Bindex", book_for + "");
            b.putInt("Bspos", chap_position);
            b.putInt("flag_verse", versepos);
            b.putBoolean("verseofday_check", true);
            startActivityForResult(i_verseSearch.putExtras(b), 111);
            // With the buttons open, animationvisibleCheck is true, so this call clears the
            // selection and closes the buttons rather than finishing the activity.
            onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the highlights and builds a new adapter, which also drops the old selection; it
     * refills the same list objects the old adapter held.
     */
    private void setAdapter() {
        ArrayList<ArrayList<String>> array_h = null;
        try {
            array_h = db.getHighLight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            highlightVerse.clear();
            highlightColor.clear();
            for (int i = 0; i < array_h.size(); i++) {
                highlightVerse.add(array_h.get(i).get(0));
                highlightColor.add(array_h.get(i).get(1));
            }
            highlightAdapter = new Highlight_Adapter(this, R.layout.highlight_adapter_layout, highlightVerse,
                    highlightColor);
            listview.setAdapter(highlightAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
/**
 * Shows all three actions and their buttons and makes each one clickable; callers that need fewer
 * hide them afterwards, as the item click handler does for two or more rows.
 */
private void openFAB(){
    try{
        gotoverse.setVisibility(android.view.View.VISIBLE);
        delete.setVisibility(android.view.View.VISIBLE);
        share.setVisibility(android.view.View.VISIBLE);
        fabGotoverse.setVisibility(android.view.View.VISIBLE);
        gotoverseTV.setVisibility(android.view.View.VISIBLE);
        fabDelete.setVisibility(android.view.View.VISIBLE);
        deleteTV.setVisibility(android.view.View.VISIBLE);
        fabShare.setVisibility(android.view.View.VISIBLE);
        shareTV.setVisibility(android.view.View.VISIBLE);
        fabGotoverse.setClickable(true);
        gotoverseTV.setClickable(true);
        fabDelete.setClickable(true);
        deleteTV.setClickable(true);
        fabShare.setClickable(true);
        shareTV.setClickable(true);

    }catch(Exception e){
        e.printStackTrace();
    }
}
    /**
     * Builds the text "name chapter:verse" from a 1-based book number into R.array.Book; for
     * example, book 1, chapter 3, verse 16 gives the first name followed by " 3:16". A book number
     * outside the array is caught and null is returned, which makes the caller's split throw into
     * its own catch.
     */
    private String Bookchap_Of_Selectverse(int bookno, int chapterno,
                                           int arraysel) {
        String getversede = null;
        try {
            String[] getbook = getResources().getStringArray(R.array.Book);
            getversede = getbook[bookno - 1] + " " + chapterno + ":" + arraysel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getversede;

    }

    /**
     * Layouts become INVISIBLE and keep their space, while buttons and labels become GONE; all are
     * made unclickable so hidden controls take no taps.
     */
    private void closeFAB(){
    try{
        gotoverse.setVisibility(android.view.View.INVISIBLE);
        delete.setVisibility(android.view.View.INVISIBLE);
        share.setVisibility(android.view.View.INVISIBLE);
        fabGotoverse.setVisibility(android.view.View.GONE);
        gotoverseTV.setVisibility(android.view.View.GONE);
        fabDelete.setVisibility(android.view.View.GONE);
        deleteTV.setVisibility(android.view.View.GONE);
        fabShare.setVisibility(android.view.View.GONE);
        shareTV.setVisibility(android.view.View.GONE);
        fabGotoverse.setClickable(false);
        gotoverseTV.setClickable(false);
        fabDelete.setClickable(false);
        deleteTV.setClickable(false);
        fabShare.setClickable(false);
        shareTV.setClickable(false);
    }catch(Exception e){
        e.printStackTrace();
    }
    }
    /**
     * Shares the selected verses as one text and always returns null. It first parses the first
     * selected verse, as gotoVerse does, into the static book, chapter and verse fields. It then
     * joins every selected row's text in ascending row order, each followed by "</b><br><br>", and
     * collects their 1-based positions separated by '~' for menuShare.
     */
    public String menushareUsage() {

        try {
            SparseBooleanArray mSelectedItemsIds = highlightAdapter
                    .getSelectedIds();
            int i = 0;
            String num_chapter = null, versenum = null, gotoverse = null, num_book = null;
            String b_split[] = new String[5];
            String[] m_book = getResources().getStringArray(
                    R.array.Book);
            for (i = 0; i < mSelectedItemsIds.size(); i++) {

                if (mSelectedItemsIds.valueAt(i)) {
                    check = true;
                    gotoverse = menushareUsage1();

                    b_split = gotoverse.split("\\s{2,}");
                    String[] arr = gotoverse.split("\\r?\\n");
                    num_book = db.getHighlightBook(arr[0] + "\n");

                }
            }
            // With no selection, b_split still holds its initial nulls, so parseInt throws and the
            // catch below ends the share.
            versenum = b_split[0];

            int arraysel = Integer.parseInt(versenum);
            String[] unitbook = num_book.split("~");
            int bookno = Integer.parseInt(unitbook[0]);
            int chapterno = Integer.parseInt(unitbook[1]);
            String buff_menushareUsage = Bookchap_Of_Selectverse(bookno,
                    chapterno, arraysel);
            String[] split_buff = buff_menushareUsage.split(":");
            int m, i3;
            String book_name1 = null;
            if (split_buff.length > 1) {
                book_name1 = split_buff[0];
                num_chapter = split_buff[1];
            }
            String[] b_chapter = new String[0];
            if (book_name1 != null) {
                b_chapter = book_name1.split(" ");
            }

            String buff_bookname = "";

            // Book names of one to three words are handled, for example "1 João 3" gives name "1
            // João" and chapter "3". A three-word name keeps the spaces between its words.
            if (b_chapter.length > 3) {
                buff_bookname = b_chapter[0] + " " + b_chapter[1]
                        + " " + b_chapter[2];
                num_chapter = b_chapter[3];
            } else if (b_chapter.length > 2) {
                buff_bookname = b_chapter[0] + " " + b_chapter[1];
                num_chapter = b_chapter[2];
            } else {
                buff_bookname = b_chapter[0];
                num_chapter = b_chapter[1];
            }
            String book_name = buff_bookname.trim();
            m = 0;
            for (i3 = 0; i3 < m_book.length; i3++) {
                if (book_name.equalsIgnoreCase(m_book[i3])) {
                    m = i3;
                }
            }
            // Book numbers are 1-based, so index 0 in R.array.Book becomes book 1.
            book = m + 1;
            if (versenum != null) {
                versenum = versenum.trim();
            }
            chapter = Integer.parseInt(num_chapter);
            verse = Integer.parseInt(versenum);
            String getversede = "";
            String listinput = "";

            // keyAt yields keys in ascending order, so this builds them in descending order; for
            // example, rows 1 and 4 give "4~1~", and listsorting turns that back into [1, 4].
            for (i = mSelectedItemsIds.size() - 1; i >= 0; i--) {
                listinput += mSelectedItemsIds.keyAt(i) + "~";

            }

            int[] sortedlistinput = null;
            if (!listinput.equalsIgnoreCase("")) {
                sortedlistinput = listsorting(listinput);

            }
            String setverseno = "";

            // The i-th selected entry uses the i-th smallest key, so rows are read in list order.
            // pos + 1 makes the position 1-based; for example, row 4 adds "5~".
            for (i = 0; i < mSelectedItemsIds.size(); i++) {
                if (mSelectedItemsIds.valueAt(i)) {
                    int pos = 0;
                    if (sortedlistinput != null) {
                        pos = sortedlistinput[i];
                    }

                    getversede += highlightVerse.get(pos) + "</b><br><br>";
                    int a = pos + 1;
                    setverseno += a + "~";
                }
            }
            menuShare(2, getversede, setverseno);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Joins the selected rows' text in row order, each followed by "</b><br><br>". With check true
     * it returns that text; otherwise it shares the text through menuShare and returns null, which
     * it also returns after any exception.
     */
    public String menushareUsage1() {
        try {
            SparseBooleanArray mSelectedItemsIds = highlightAdapter
                    .getSelectedIds();
            String listinput = "";

            for (int i = mSelectedItemsIds.size() - 1; i >= 0; i--) {
                listinput += mSelectedItemsIds.keyAt(i) + "~";

            }

            int[] sortedlistinput = null;
            if (!listinput.equalsIgnoreCase("")) {
                sortedlistinput = listsorting(listinput);

            }
            String setverseno = "", getversede = "";

            for (int i = 0; i < mSelectedItemsIds.size(); i++) {
                if (mSelectedItemsIds.valueAt(i)) {
                    int pos = 0;
                    if (sortedlistinput != null) {
                        pos = sortedlistinput[i];
                    }

                    getversede += highlightVerse.get(pos) + "</b><br><br>";
                    int a = pos + 1;
                    setverseno += a + "~";
                }
            }
            if (check.equals(true)) {

                return getversede;
            }
            menuShare(2, getversede, setverseno);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Asks for confirmation before deleting the selected highlights. Yes removes each selected
     * row's entry from the database, keyed by its verse text, then reloads the list. No also
     * reloads the list, which clears the selection, and closes the action buttons.
     */
    private void Deleteverse() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Do you want to delete the selected verses?");
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        SparseBooleanArray mSelectedItemsIds = highlightAdapter.getSelectedIds();
                        int i = 0;

                        String listinput = "";

                        // Uses the same descending key list and sort as menushareUsage, so rows
                        // are deleted in ascending order. Deletion goes by text and the list is
                        // reloaded only afterwards, so the positions stay valid while the loop
                        // runs.
                        for (i = mSelectedItemsIds.size() - 1; i >= 0; i--) {
                            listinput += mSelectedItemsIds.keyAt(i) + "~";

                        }

                        int[] sortedlistinput = null;


                        if (!listinput.equalsIgnoreCase("")) {
                            sortedlistinput = listsorting(listinput);
                        }

                        for (i = 0; i < mSelectedItemsIds.size(); i++) {
                            if (mSelectedItemsIds.valueAt(i)) {
                                int pos = 0;
                                if (sortedlistinput != null) {
                                    pos = sortedlistinput[i];
                                }
                                String strpos = highlightVerse.get(pos);
                                db.DeleteHighLight(strpos);
                            }
                        }
                        Toast.makeText(getApplicationContext(), "Deleted From Highlight", Toast.LENGTH_LONG).show();
                        // The new adapter starts with an empty selection, so the deleted rows
                        // cannot stay selected.
                        setAdapter();
                        dialog.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    highlightAdapter.notifyDataSetChanged();
                    setAdapter();
                    dialog.cancel();
                    closeFAB();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For flag 2 it parses the '~' separated 1-based positions into ints, then passes the text to
     * Others_share. A non-numeric piece throws, and the caller's catch stops the share.
     */
    private void menuShare(int flag, String strdata, String selectpos) {
        int array[] = null;
        String[] vsselectpos;
        if (flag == 2) {
            vsselectpos = selectpos.split("~");
            array = new int[vsselectpos.length];
            for (int i = 0; i < vsselectpos.length; i++) {

                array[i] = Integer.parseInt(vsselectpos[i]);

            }
        }
        Others_share(strdata);
    }
@Override
    protected void onResume(){
    try{
        closeFAB();
        if (highlightAdapter != null) {
            highlightAdapter.removeSelection();
            highlightAdapter.notifyDataSetChanged();
            animationvisibleCheck = false;
        }
        super.onResume();

    }catch(Exception e){
        e.printStackTrace();
    }

    }
    /**
     * Clears the selection, strips the HTML tags the joined text carries and removes every line
     * break. It then opens DefaultImageShareActivity with the text and the static book, chapter
     * and verse set by menushareUsage. Example: "7  a</b><br><br>8  b</b><br><br>" becomes "7  a8
     * b".
     */
    private void Others_share(String getselectverse) {
        highlightAdapter.removeSelection();
        String cnt = getselectverse(getselectverse);
        cnt = cnt.replace('~', ' ');
        cnt = cnt.replace("<font><strong><small>", "").replace("</small></strong></font>", "");
        cnt = cnt.replace("<br/>", "\n").replace("</b>", "").replace("<br>", "\n").replace("<b>", "");
        cnt = cnt.replace("<b/>", "").replace("\n\n", "").replace("\n", "");

        Intent i_share = new Intent(getApplicationContext(),
                DefaultImageShareActivity.class);

        Bundle mBundle = new Bundle();
        mBundle.putString("text", cnt);
        mBundle.putInt("book", book);
        mBundle.putInt("chap", chapter);
        mBundle.putInt("verse", verse);
        i_share.putExtras(mBundle);
        startActivity(i_share);

    }

    /**
     * Returns the text with each '~' turned into a space. A null text throws inside the try and is
     * returned unchanged as null.
     */
    private String getselectverse(String text) {
        String content = text;
        try {
            text = text.replace('~', ' ');
            content = "" + text;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Parses a '~' separated list of ints and sorts it in ascending order with a bubble sort.
     * split drops the trailing empty piece after a final '~', so "4~1~" gives [1, 4]. If a piece
     * is not a number, the exception is caught and the array is returned as parsed so far,
     * unsorted, with zeros in the remaining slots.
     */
    public int[] listsorting(String listinput) {
        int a = 0;
        int[] array = new int[0];
        try {
            String sort[] = listinput.split("~");

            int n1 = sort.length;
            array = new int[n1];
            for (int i1 = 0; i1 < sort.length; i1++) {
                array[i1] = Integer.parseInt(sort[i1]);
            }

            // Each pass moves the largest remaining value to the end, so pass i1 can stop n1 - i1
            // places in.
            for (int i1 = 0; i1 < n1; i1++) {
                for (int j1 = 1; j1 < (n1 - i1); j1++) {

                    if (array[j1 - 1] > array[j1]) {

                        a = array[j1 - 1];

                        array[j1 - 1] = array[j1];

                        array[j1] = a;

                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return array;

    }

    /**
     * A back press with rows selected clears them and closes the buttons; it leaves only when
     * nothing is selected. Before leaving, it shows the loaded interstitial ad if the app is in
     * the foreground and counts that showing under "HighlightAd".
     */
    public void onBackPressed() {
        try {
            if (animationvisibleCheck) {
                highlightAdapter.removeSelection();
                highlightAdapter.notifyDataSetChanged();
                animationvisibleCheck = false;
                closeFAB();
            } else {
                if (AMI.googleInterstitialAdView != null) {

                    if (!AMI.isBackgroundRunning(this)) {
                        AMI.googleInterstitialAdView.show(this);
                        AMI.increaseAdCount(this, "HighlightAd");
                    }
                    super.onBackPressed();
                } else {
                    super.onBackPressed();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the ad container's visibility in step with banner events. The container is shown after
     * a successful load and while the banner screen is open, and hidden on failure, interaction,
     * dismissal and leaving the app. Each handler first checks linearad for null.
     */
    class AdBannerListener implements IMBannerListener {

        @Override
        public void onBannerRequestFailed(IMBanner imBanner, IMErrorCode imErrorCode) {
            if (linearad != null) {
                linearad.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBannerRequestSucceeded(IMBanner imBanner) {
            if (linearad != null) {
                linearad.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onBannerInteraction(IMBanner imBanner, Map<String, String> map) {
            if (linearad != null) {
                linearad.setVisibility(View.GONE);
            }
        }

        @Override
        public void onShowBannerScreen(IMBanner imBanner) {
            if (linearad != null) {
                linearad.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onDismissBannerScreen(IMBanner imBanner) {
            if (linearad != null) {
                linearad.setVisibility(View.GONE);
            }
        }

        @Override
        public void onLeaveApplication(IMBanner imBanner) {
            if (linearad != null) {
                linearad.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Character style that asks the paint for an underline in mColor; as an UpdateAppearance span,
     * it changes only how the text is drawn, not its size.
     */
    final class ColoredUnderlineSpan extends CharacterStyle implements
            UpdateAppearance {
        private final int mColor;

        public ColoredUnderlineSpan(final int color) {
            mColor = color;
        }

        public void updateDrawState(final TextPaint tp) {
            try {
                // Coloured underline through a hidden TextPaint method, plain underline otherwise
                final Class<?> clazz = TextPaint.class;
                // getMethod throws NoSuchMethodException when TextPaint has no public method with
                // this signature, which sends control to the catch.
                final Method method = clazz.getMethod("setUnderlineText", int.class, float.class);
                method.invoke(tp, mColor, 28.0f);
            } catch (final Exception e) {
                tp.setUnderlineText(true);
            }
        }
    }

    /**
     * Draws each highlight row and keeps the selection as a map from row position to true; the
     * activity reads and replaces that map through the methods below.
     */
    private class Highlight_Adapter extends ArrayAdapter<String> {
        ArrayList<String> highlightVerse, highlightColor;
        private Context context;

        /**
         * Only true values are ever stored here, so its size equals the number of selected rows.
         */
        public SparseBooleanArray mSelectedItemsIds;
        public SparseBooleanArray mSelectedItemsbgs;

        public Highlight_Adapter(Context context, int textViewResourceId, ArrayList<String> highlightVerse,
                                 ArrayList<String> highlightColor) {
            super(context, textViewResourceId, highlightVerse);
            this.highlightVerse = highlightVerse;
            this.highlightColor = highlightColor;
            this.context = context;
            mSelectedItemsIds = new SparseBooleanArray();
            mSelectedItemsbgs = new SparseBooleanArray();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;
            try {

                // Rows are recycled, so each property set below must be set again for every
                // position, or it carries over from the row shown before.
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater) getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.highlight_adapter_layout, parent, false);
                }

                TextView txtmatching = (TextView) v.findViewById(R.id.txtenglish_t);
                txtmatching.setTypeface(AMI.tf_MyriadPro);

                LinearLayout linear = (LinearLayout) v.findViewById(R.id.highlightLayout);
                RelativeLayout linearChapter = (RelativeLayout) v.findViewById(R.id.relativeHighLight);
                Spannable text1 = null;
                if (txtmatching != null) {
                    // The verse text shows for language settings 0, 1 and 2; for any other value
                    // the row keeps its height but the text is hidden.
                    if (AMI.lIntlanguage == 0 || AMI.lIntlanguage == 1 || AMI.lIntlanguage == 2) {
                        txtmatching.setVisibility(View.VISIBLE);
                    } else {
                        txtmatching.setVisibility(View.GONE);
                    }
                    String strVerse = highlightVerse.get(position);
                    text1 = new SpannableString(strVerse);
                    String color = highlightColor.get(position);
                    // In the night theme, bold and underlined rows get black backgrounds and white
                    // text; the light theme leaves the backgrounds as they are.
                    if (color.equalsIgnoreCase("B")) {
                        txtmatching.setTypeface(null, Typeface.BOLD);
                        if (AMI.Font_color != 0) {
                            linear.setBackgroundColor(Color.parseColor("#000000"));
                            linearChapter.setBackgroundColor(Color.parseColor("#000000"));
                            txtmatching.setTextColor(Color.parseColor("#ffffff"));
                        }
                    } else if (color.equalsIgnoreCase("U")) {
                        txtmatching.setTypeface(null, Typeface.NORMAL);
                        txtmatching.setPaintFlags(txtmatching.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        if (AMI.Font_color != 0) {
                            linear.setBackgroundColor(Color.parseColor("#000000"));
                            linearChapter.setBackgroundColor(Color.parseColor("#000000"));
                            txtmatching.setTextColor(Color.parseColor("#ffffff"));
                        }
                    } else {
                        // The underline flag is cleared because this view may be a recycled "U"
                        // row.
                        txtmatching.setTypeface(null, Typeface.NORMAL);
                        txtmatching.setPaintFlags(txtmatching.getPaintFlags() & ~8);
                        int item_color = 0;
                        if (AMI.Font_color == 0) {
                            text1.setSpan(new ColoredUnderlineSpan(Color.WHITE), 0, strVerse.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // In the light theme, an unrecognised colour string makes parseColor
                            // throw, which skips the rest of this row's styling through the outer
                            // catch.
                            item_color = Color.parseColor(color);
                        } else {
                            linear.setBackgroundColor(Color.parseColor("#000000"));
                            linearChapter.setBackgroundColor(Color.parseColor("#000000"));
                            txtmatching.setTextColor(Color.parseColor("#FFFFFF"));

                            // Darker variants of the stored highlight colours for the night theme
                            try {
                                h_color1 = "#c15a5a";
                                h_color2 = "#bd5636";
                                h_color3 = "#2e4049";
                                h_color4 = "#5c3333";
                                h_color5 = "#c7a806";
                                h_color6 = "#676792";
                                h_color7 = "#5f78a1";
                                h_color8 = "#74583a";
                                h_color9 = "#c77e38";
                                h_color10 = "#855555";
                                h_color11 = "#895686";
                                h_color12 = "#73813e";

                                // A code that is not in this table leaves item_color at 0, which
                                // as an ARGB value is fully transparent, so no background shows.
                                switch (color) {

                                    case "#FFC1C1":
                                        item_color = Color.parseColor(h_color1);
                                        break;
                                    case "#FF8C69":
                                        item_color = Color.parseColor(h_color2);
                                        break;
                                    case "#6fb2e2":
                                        item_color = Color.parseColor(h_color3);
                                        break;
                                    case "#ffbdd4":
                                        item_color = Color.parseColor(h_color4);
                                        break;
                                    case "#EEDC82":
                                        item_color = Color.parseColor(h_color5);
                                        break;
                                    case "#c1c1ee":
                                        item_color = Color.parseColor(h_color6);
                                        break;
                                    case "#c2d0e7":
                                        item_color = Color.parseColor(h_color7);
                                        break;
                                    case "#ceb599":
                                        item_color = Color.parseColor(h_color8);
                                        break;
                                    case "#FFA54F":
                                        item_color = Color.parseColor(h_color9);
                                        break;
                                    case "#BC8F8F":
                                        item_color = Color.parseColor(h_color10);
                                        break;
                                    case "#80f032e6":
                                        item_color = Color.parseColor(h_color11);
                                        break;
                                    case "#B3C95A":
                                        item_color = Color.parseColor(h_color12);
                                        break;

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            text1.setSpan(new ColoredUnderlineSpan(Color.BLACK), 0, strVerse.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        text1.setSpan(new BackgroundColorSpan(item_color),
                                0, strVerse.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    txtmatching.setText(text1);
                }

                // A selected row gets a white background span over its whole text, in addition to
                // any highlight colour span added above.
                if (selectedPos != position) {
                    if (mSelectedItemsIds.get(position)) {
                        txtmatching.setPaintFlags(txtmatching.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        txtmatching.setTextColor(Color.parseColor("#f08023"));
                        text1.setSpan(new BackgroundColorSpan(Color.WHITE),
                                0, txtmatching.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else {
                        if (AMI.Font_color == 0) {
                            txtmatching.setTextColor(Color.parseColor("#000000"));
                        } else {
                            txtmatching.setTextColor(Color.parseColor("#FFFFFF"));
                        }


                        // Bold rows drop the underline here, since a recycled view may still carry
                        // the flag from a "U" row or a selected row.
                        if (txtmatching.getTypeface() != null) {
                            if (txtmatching.getTypeface().getStyle() == Typeface.BOLD) {
                                txtmatching.setPaintFlags(txtmatching.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

                            }
                        }

                    }

                }

                // Set again so that the text includes the span added for a selected row.
                txtmatching.setText(text1);

                return v;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return v;
        }

        /**
         * Mode 1 flips a row in or out of the selection; mode 2 only adds, because selectView1
         * ignores false. Any other mode does nothing.
         */
        public void toggleSelection(int position, int colorMode) {
            try {
                if (colorMode == 1) {
                    if (!mSelectedItemsIds.get(position)) {
                        selectView(position, true);
                    } else {
                        selectView(position, false);
                    }
                } else if (colorMode == 2) {
                    if (!mSelectedItemsIds.get((int) position)) {
                        selectView1(position, true);
                    } else {
                        selectView1(position, false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void selectView1(int position, boolean value) {
            try {
                if (value) {

                    mSelectedItemsIds.put(position, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void selectView(int position, boolean value) {
            try {
                if (value) {
                    mSelectedItemsIds.put(position, value);
                } else {

                    mSelectedItemsIds.delete(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public int getSelectionCount() {
            return mSelectedItemsIds.size();
        }

        public SparseBooleanArray getSelectedIds() {
            return mSelectedItemsIds;
        }

        /**
         * Replaces the map rather than clearing it, so a map obtained earlier from getSelectedIds
         * keeps its old entries. onResume and onBackPressed follow this call with
         * notifyDataSetChanged to redraw the rows.
         */
        public void removeSelection() {
            mSelectedItemsIds = new SparseBooleanArray();

        }

    }


}

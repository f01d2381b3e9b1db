/*
 * Shows the stored daily-verse history as a selectable list and lets the user open, delete or
 * share the selected entries. onCreate reads each history record from DataBaseHelper into three
 * parallel lists (date, verse text, reference label), and VerseHistoryApdater uses the same row
 * positions; setAdapter rebuilds the lists and the adapter after a delete. Tapping rows toggles
 * the adapter selection, and the selection count decides which action buttons openFAB, closeFAB
 * and the item listener show. gotoVerse and menushareUsage both parse the selected row's label
 * into book, chapter and verse numbers. gotoVerse uses them to open BibleDetailActivity, while
 * menushareUsage fills static fields that Others_share sends with the text to
 * DefaultImageShareActivity. onResume and onBackPressed clear the selection and hide the buttons.
 */
package com.soltanex.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.adapter.VerseHistoryApdater;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.fab.FloatingActionButton;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.Map;

public class VerseHistoryActivity extends Activity {
    VerseHistoryApdater adapter;
    ListView listview = null;
    /**
     * Verse text for each row. It shares row positions with bookNameList, dateList and the
     * adapter's selection keys, so all three lists must be replaced together, as setAdapter does.
     */
    ArrayList<String> verseList;
    /**
     * Reference label for each row. gotoVerse and menushareUsage split it on ':' and then on
     * spaces into book words, chapter and verse.
     */
    ArrayList<String> bookNameList;
    /**
     * Date for each row. It is passed with the verse text and label to DeleteHistoryVerseofDay
     * when that row is deleted.
     */
    ArrayList<String> dateList;
    private DataBaseHelper db;
    RelativeLayout actionBar,gotoVerseLayout,deleteLayout,shareLayout;
    FloatingActionButton fabGotoVerse,fabDelete,fabShare;
    TextView gotoVerseTV,deleteTV,shareTV;
    Animation animationfab_open,animationfab_close;
    /**
     * True once openFAB has run for the current selection, so tapping more rows does not reopen
     * the buttons. onBackPressed, onResume and the empty-selection case reset it.
     */
    Boolean animationvisibleCheck = false;
	/**
	 * Written by menushareUsage and read by Others_share for the share intent, so sharing depends
	 * on menushareUsage running first.
	 */
	static int bookno, chap, verse;
	AdView adviews;
	IMBanner bannerAdView;
    LinearLayout linearad;
    private AdBannerListener adBannerListener;
    int current_Pos=-1;
	MiddlewareInterface AMI = MiddlewareInterface.GetInstance();

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_of_verse);
        // One try wraps all view setup, so an exception at any step skips the listeners registered
        // after it while the activity stays open.
        try {
        listview = (ListView) findViewById(R.id.verseListview);
        ImageView backImage = (ImageView) findViewById(R.id.imgviewback);
        ImageView mainPageImage= (ImageView) findViewById(R.id.mainpage);
        linearad = (LinearLayout) findViewById(R.id.linear_ad);
        gotoVerseLayout = (RelativeLayout) findViewById(R.id.chapter_layout);
        deleteLayout = (RelativeLayout) findViewById(R.id.notes_layout);
        shareLayout = (RelativeLayout) findViewById(R.id.bmark_layout);
        fabGotoVerse= (FloatingActionButton) findViewById(R.id.gotoverseFAB);
        gotoVerseTV = (TextView) findViewById(R.id.gotoverseTV);
        gotoVerseTV.setTypeface(MiddlewareInterface.tf_MyriadPro);
        fabDelete= (FloatingActionButton) findViewById(R.id.deleteFAB);
        deleteTV = (TextView) findViewById(R.id.deleteTV);
        deleteTV.setTypeface(MiddlewareInterface.tf_MyriadPro);
        fabShare= (FloatingActionButton) findViewById(R.id.shareFAB);
        shareTV = (TextView) findViewById(R.id.shareTV);
        shareTV.setTypeface(MiddlewareInterface.tf_MyriadPro);
        TextView notesTV = (TextView) findViewById(R.id.txtnotes);
        notesTV.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
        animationfab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        animationfab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);

        verseList = new ArrayList<String>();
        bookNameList = new ArrayList<String>();
        dateList = new ArrayList<String>();

            db = new DataBaseHelper(VerseHistoryActivity.this);
            actionBar = (RelativeLayout) findViewById(R.id.actionBar);
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VerseHistoryActivity.this.finish();
                }
            });

            mainPageImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VerseHistoryActivity.this.finish();
                }
            });
            // Font_color 1 also paints the action bar black; with either value the title text gets
            // the same blue.
            if (MiddlewareInterface.Font_color == 0) {
                notesTV.setTextColor(Color.parseColor("#007eff"));
            }
            if (MiddlewareInterface.Font_color == 1) {
                actionBar.setBackgroundColor(Color.BLACK);
                notesTV.setTextColor(Color.parseColor("#007eff"));
            }

        View ref = findViewById(R.id.view);
        // Each record is read as a list whose items 0, 1 and 2 are the date, verse text and label.
        // A shorter record throws here, and the outer catch ends setup.
        ArrayList<ArrayList<String>> allRecord = db.getDailyVerseHistroy();
        for (int i = 0; i < allRecord.size(); i++) {
            dateList.add(allRecord.get(i).get(0));
            verseList.add(allRecord.get(i).get(1));
            bookNameList.add(allRecord.get(i).get(2));
        }
        // The adapter gets these same list objects. The item, go-to, delete and share handlers
        // later index these fields by adapter position.
        adapter = new VerseHistoryApdater(this, verseList, bookNameList, dateList);

        listview.setAdapter(adapter);

        if (MiddlewareInterface.Font_color == 0) {
            listview.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else if (MiddlewareInterface.Font_color == 1) {
            listview.setBackgroundColor(Color.parseColor("#000000"));
            notesTV.setTextColor(Color.parseColor("#007eff"));
        }

            try {
                linearad = (LinearLayout) findViewById(R.id.linear_ad);
                // Banners are only requested from API 9 on. serviceProvider "1" selects
                // showGoogleAd and any other value selects showFbAd, both placing the banner in
                // linear_ad. An ad failure is caught here so that the listener setup below still
                // runs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        MiddlewareInterface.showGoogleAd(this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                    } else {
                        MiddlewareInterface.showFbAd(this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each of the three actions is wired on its row layout, its FloatingActionButton and
            // its label, so a tap on any of the three does the same thing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                gotoVerseLayout.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            if (gotoVerseLayout.getVisibility() == view.VISIBLE) {
                                gotoVerse();
                                closeFAB();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                fabGotoVerse.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            gotoVerse();
                            closeFAB();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                gotoVerseTV.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            gotoVerse();
                            closeFAB();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Deleteverse only shows the confirmation dialog and returns, so closeFAB hides the
            // buttons at once, before the user answers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                deleteLayout.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            Deleteverse();
                            closeFAB();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                fabDelete.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            Deleteverse();
                            closeFAB();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                deleteTV.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            Deleteverse();
                            closeFAB();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // The share handlers leave the buttons open. onResume closes them and clears the
            // selection when the user comes back from the share screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                shareLayout.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            menushareUsage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                fabShare.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            menushareUsage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                shareTV.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            menushareUsage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // These replace the listeners set on the same two images earlier. Both versions just
            // finish the activity.
            backImage.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VerseHistoryActivity.this.finish();
                }
            });
            mainPageImage.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VerseHistoryActivity.this.finish();
                }
            });

            // Replaces the listener set on gotoVerseLayout above, so from here on a tap opens the
            // verse without checking the layout's visibility.
            gotoVerseLayout.setOnClickListener(new View.OnClickListener() {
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
        listview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            public void onItemClick(android.widget.AdapterView<?> adapterview, View view, int i, long l) {
                try {
                    // The tapped position is toggled in the adapter, and getSelectionCount and
                    // getSelectedIds are then read to decide which buttons to show.
                    adapter.notifyDataSetChanged();
                    adapter.toggleSelection(i, 1);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        if (adapter.getSelectionCount() != 0) {
                            // Only the first selection opens the buttons; adding a second or third
                            // row finds animationvisibleCheck already true.
                            if (!animationvisibleCheck) {
                                openFAB();
                                animationvisibleCheck = true;
                            }
                        } else {
                            animationvisibleCheck = false;
                            closeFAB();
                        }
                    } else {
                        if (adapter.getSelectionCount() != 0) {
                            if (!animationvisibleCheck) {
                                openFAB();
                                animationvisibleCheck = true;
                            }
                        } else {
                            animationvisibleCheck = false;
                            closeFAB();
                        }
                    }
                    // setVisibility(0) is View.VISIBLE and 4 is View.INVISIBLE. One selected entry
                    // shows all three actions and none hides them all. More than one hides
                    // go-to-verse, which opens a single verse, and keeps delete and share.
                    SparseBooleanArray selected = adapter.getSelectedIds();
                    if (selected.size() == 1) {
                        gotoVerseLayout.setVisibility(0);
                        deleteLayout.setVisibility(0);
                        shareLayout.setVisibility(0);
                        fabGotoVerse.setVisibility(0);
                        gotoVerseTV.setVisibility(0);
                        fabDelete.setVisibility(0);
                        deleteTV.setVisibility(0);
                        fabShare.setVisibility(0);
                        shareTV.setVisibility(0);

                    } else if (selected.size() == 0) {
                        gotoVerseLayout.setVisibility(4);
                        deleteLayout.setVisibility(4);
                        shareLayout.setVisibility(4);
                        fabGotoVerse.setVisibility(View.GONE);
                        gotoVerseTV.setVisibility(View.GONE);
                        fabDelete.setVisibility(View.GONE);
                        deleteTV.setVisibility(View.GONE);
                        fabShare.setVisibility(View.GONE);
                        shareTV.setVisibility(View.GONE);

                    } else {
                        fabGotoVerse.setVisibility(View.GONE);
                        gotoVerseTV.setVisibility(View.GONE);
                        gotoVerseLayout.setVisibility(4);
                        deleteLayout.setVisibility(0);
                        shareLayout.setVisibility(0);
                        fabDelete.setVisibility(0);
                        deleteTV.setVisibility(0);
                        fabShare.setVisibility(0);
                        shareTV.setVisibility(0);
                        fabGotoVerse.setClickable(false);
                        gotoVerseTV.setClickable(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                }
            });
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    private void setAdapter() {
        try {
            ArrayList<ArrayList<String>> allRecord = db.getDailyVerseHistroy();
            verseList = new ArrayList<String>();
            bookNameList = new ArrayList<String>();
            dateList = new ArrayList<String>();
            for (int i = 0; i < allRecord.size(); i++) {
                dateList.add(allRecord.get(i).get(0));
                verseList.add(allRecord.get(i).get(1));
                bookNameList.add(allRecord.get(i).get(2));
            }

            adapter = new VerseHistoryApdater(this, verseList, bookNameList, dateList);

            listview.setAdapter(adapter);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {

        try{
            super.onActivityResult(requestCode, resultCode, data);
            // Any child that finishes with result code 111 closes this screen as well, whatever
            // the request code was.
            if (resultCode == 111) {
                finish();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Shows and enables all action views whatever the selection count. The item listener
     * afterwards hides go-to-verse when more than one row is selected.
     */
    private void openFAB(){
        try {
            gotoVerseLayout.setVisibility(0);
            deleteLayout.setVisibility(0);
            shareLayout.setVisibility(0);
            fabGotoVerse.setVisibility(0);
            gotoVerseTV.setVisibility(0);
            fabDelete.setVisibility(0);
            deleteTV.setVisibility(0);
            fabShare.setVisibility(0);
            shareTV.setVisibility(0);
            fabGotoVerse.setClickable(true);
            gotoVerseTV.setClickable(true);
            fabDelete.setClickable(true);
            deleteTV.setClickable(true);
            fabShare.setClickable(true);
            shareTV.setClickable(true);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The layouts go INVISIBLE and keep their space, while the buttons and labels go GONE. All six
     * buttons and labels are also made unclickable.
     */
    private void closeFAB(){
        try {
            gotoVerseLayout.setVisibility(4);
            deleteLayout.setVisibility(4);
            shareLayout.setVisibility(4);
            fabGotoVerse.setVisibility(View.GONE);
            gotoVerseTV.setVisibility(View.GONE);
            fabDelete.setVisibility(View.GONE);
            deleteTV.setVisibility(View.GONE);
            fabShare.setVisibility(View.GONE);
            shareTV.setVisibility(View.GONE);
            fabGotoVerse.setClickable(false);
            gotoVerseTV.setClickable(false);
            fabDelete.setClickable(false);
            deleteTV.setClickable(false);
            fabShare.setClickable(false);
            shareTV.setClickable(false);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    private void gotoVerse(){
        try {
            // Getting Book Names Array
            String BookName[] = getResources().getStringArray(R.array.Book);

            // Reads the selection at the time of the tap and resolves it to one row label, which
            // is then parsed and opened.
            SparseBooleanArray selected = adapter.getSelectedIds();
            String positions = "", BookNewName = "";
            int[] selected_position;
            // SparseBooleanArray keys are in ascending order. This loop joins them from last to
            // first, so keys 2 and 5 give "5~2~", and listsorting turns that back into {2, 5}. As
            // a result, selected_position[i] lines up with selected.keyAt(i).
            for (int i = selected.size() - 1; i >= 0; i--) {
                positions = positions + selected.keyAt(i) + "~";
            }
            if (!positions.equalsIgnoreCase("")) {
                selected_position = listsorting(positions);
            } else {
                selected_position = null;
            }
            // With several selected rows, each true entry overwrites BookNewName, so the row with
            // the highest position is the one opened. Entries whose value is false are skipped.
            for (int i = 0; i < selected.size(); i++) {
                if (selected.valueAt(i)) {
                    int pos = selected_position != null ? selected_position[i] : 0;
                    BookNewName = bookNameList.get(pos);
                }
            }
            // For a label such as "1 Samuel 3:10", the split gives "1 Samuel 3" and "10". Without
            // a colon, Index stays null and SSplitString is empty, so indexing it below throws;
            // the catch absorbs this and nothing opens.
            String[] BookTotal = BookNewName.split(":");
            String[] SSplitString = null;
            String Index = null, Bspos = null;
            if (BookTotal.length > 1) {
                Index = BookTotal[0];
                Bspos = BookTotal[1];
            }

            if (Index != null) {
                SSplitString = Index.split(" ");
            } else {
                SSplitString = new String[0];
            }
            String SelectedBookName = "";
            // The chapter is taken after the book words. Four or more words use words one to three
            // as the name and the fourth as the chapter. Three words, such as "1 Samuel 3", give
            // name "1 Samuel" and chapter "3". Two words, such as "Genesis 1", give "Genesis" and
            // "1".
            if (SSplitString.length > 3) {
                SelectedBookName = SSplitString[0] + " " + SSplitString[1] + SSplitString[2];
                Index = SSplitString[3];
            } else if (SSplitString.length > 2) {
                SelectedBookName = SSplitString[0] + " " + SSplitString[1];
                Index = SSplitString[2];
            } else {
                SelectedBookName = SSplitString[0];
                Index = SSplitString[1];
            }
            SelectedBookName = SelectedBookName.trim();
            int book_index = 0;
            // Matching ignores spaces and case. The last matching entry of R.array.Book wins, and
            // if none matches, book_index stays 0, so book 1 opens.
            for (int i = 0; i < BookName.length; i++) {
                String Booknmae = BookName[i].replace(" ", "");
                SelectedBookName = SelectedBookName.replace(" ", "");
                if (SelectedBookName.equalsIgnoreCase(Booknmae)) {
                    book_index = i;
                }
            }
            Bspos = Bspos != null ? Bspos.trim() : null;
            // Book numbers are 1-based. This local bookno hides the static field, which only
            // menushareUsage sets. A non-numeric chapter or a null verse makes parseInt throw, and
            // the catch leaves the screen unopened.
            int bookno = book_index + 1;
            int chapno = Integer.parseInt(Index);
            int verseno = Integer.parseInt(Bspos);
            // Extras carry Bindex as the book number string, Bspos as the chapter, flag_verse as
            // the verse and verseofday_check as true. The screen is started for a result so that
            // onActivityResult sees its result code.
            Intent intent = new Intent(this, BibleDetailActivity.class);
            Bundle extras = new Bundle();
            extras.putString("Bindex", "" + bookno);
            extras.putInt("Bspos", chapno);
            extras.putInt("flag_verse", verseno);
            extras.putBoolean("verseofday_check", true);
            intent.putExtras(extras);
            startActivityForResult(intent, 111);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public void menushareUsage() {
        try {
            // Parses the label of the highest selected row the same way gotoVerse does, but stores
            // book, chapter and verse in the static fields that Others_share sends.
            SparseBooleanArray selected = adapter.getSelectedIds();
            String BookName[] = getResources().getStringArray(R.array.Book);
            String positions = "";
            int[] selected_position;
            for (int i = selected.size() - 1; i >= 0; i--) {
                positions = positions + selected.keyAt(i) + "~";
            }
            if (!positions.equalsIgnoreCase("")) {
                selected_position = listsorting(positions);
            } else {
                selected_position = null;
            }
                String BookNewName = "";
            for (int i = 0; i < selected.size(); i++) {
                if (selected.valueAt(i)) {
                    int pos = selected_position != null ? selected_position[i] : 0;
                    BookNewName = bookNameList.get(pos);
                }
            }
            String[] BookTotal = BookNewName.split(":");
            String[] SSplitString = null;
            String Index = null, Bspos = null;
            if (BookTotal.length > 1) {
                Index = BookTotal[0];
                Bspos = BookTotal[1];
            }

            if (Index != null) {
                SSplitString = Index.split(" ");
            } else {
                SSplitString = new String[0];
            }
            String SelectedBookName = "";
            if (SSplitString.length > 3) {
                SelectedBookName = SSplitString[0] + " " + SSplitString[1] + SSplitString[2];
                Index = SSplitString[3];
            } else if (SSplitString.length > 2) {
                SelectedBookName = SSplitString[0] + " " + SSplitString[1];
                Index = SSplitString[2];
            } else {
                SelectedBookName = SSplitString[0];
                Index = SSplitString[1];
            }
            SelectedBookName = SelectedBookName.trim();
            int book_index = 0;
            for (int i = 0; i < BookName.length; i++) {
                String Booknmae = BookName[i].replace(" ", "");
                SelectedBookName = SelectedBookName.replace(" ", "");
                if (SelectedBookName.equalsIgnoreCase(Booknmae)) {
                    book_index = i;
                }
            }
            Bspos = Bspos != null ? Bspos.trim() : null;
            bookno = book_index + 1;
            chap = Integer.parseInt(Index);
            verse = Integer.parseInt(Bspos);

            String Textverse = "", selectedpos = "";

            // Each selected row adds its verse, a break, the bold label and two breaks, in
            // ascending position order. selectedpos collects 1-based positions, so rows 2 and 5
            // give "3~6~".
            for (int i = 0; i < selected.size(); i++) {
                if (selected.valueAt(i)) {
                    int pos = selected_position != null ? selected_position[i] : 0;
                    Textverse += verseList.get(pos) + "<br><b>" + bookNameList.get(pos) + "</b><br><br>";
                    selectedpos += (pos+1) + "~";
                }
            }

            // Any failure above, including a bad chapter or verse number, is caught below and
            // nothing is shared.
            menuShare(2, Textverse, selectedpos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation first; the delete itself runs in the Yes handler, and No just closes
     * the dialog.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void Deleteverse(){
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    VerseHistoryActivity.this);
            alertDialogBuilder.setMessage("Do you want to delete the selected verses?");
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.FROYO)
                        public void onClick(DialogInterface dialog, int id) {

                            try {
                                // Positions are computed when Yes is pressed, from the adapter's
                                // selection at that moment.
                                SparseBooleanArray selected = adapter.getSelectedIds();
                                String positions = "";
                                int[] selected_position=null;
                                for (int i = selected.size() - 1; i >= 0; i--) {
                                    positions = positions + selected.keyAt(i) + "~";
                                }
                                if (!positions.equalsIgnoreCase("")) {
                                    selected_position = listsorting(positions);
                                }
                                    for (int i = 0; i < selected.size(); i++) {
                                        if (selected.valueAt(i)) {
                                            int pos = selected_position != null ? selected_position[i] : 0;
                                            // The row's date, verse text and label are taken from
                                            // the three parallel lists at the same position.
                                            db.DeleteHistoryVerseofDay(dateList.get(pos), verseList.get(pos), bookNameList.get(pos));
                                        }
                                    }
                                    // The lists stay unchanged until this reload replaces them, so
                                    // the positions used in the loop remain valid for every
                                    // delete.
                                    setAdapter();
                                    dialog.cancel();

                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }).setNegativeButton("No",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Converts the 1-based positions to ints and then hands the text to Others_share. An empty or
     * non-numeric piece throws out to menushareUsage's catch before anything is shared.
     */
    private  void menuShare(int flag, String Textverse, String selectedpos) {

        int[] selected_position=null;
        if (flag == 2) {
            String[] BookTotal = selectedpos.split("~");
            selected_position = new int[BookTotal.length];
            for (int i = 0; i < BookTotal.length; i++) {
                selected_position[i] = Integer.parseInt(BookTotal[i]);
            }
        }
        Others_share(Textverse);

    }

    private void Others_share(String selectverse) {

        // Clears the adapter selection before the share screen starts, so returning shows no rows
        // selected.
        adapter.removeSelection();
        selectverse = getselectverse(selectverse).replace('~', ' ');
        // Strip the markup tags before sharing

        String text = selectverse.replace("<font><strong><small>", "");
        text = text.replace("</small></strong></font>", "");
        text = text.replace("<br/>", "\n");
        text = text.replace("</b>", "");
        text = text.replace("<br>", "\n");
        text = text.replace("<b>", "");
        text = text.replace("<b/>", "");
        // Runs after <br> has become a newline, so the double break after each label disappears;
        // "V<br><b>L</b><br><br>" ends as "V\nL".
        text = text.replace("\n\n", "");

        // book, chap and verse are the static fields menushareUsage filled just before this call;
        // the share screen receives them with the plain text.
        Intent shareintent = new Intent( getApplicationContext(),DefaultImageShareActivity.class);
        Bundle b=new Bundle();
        b.putString("text", text);
        b.putInt("book", bookno);
        b.putInt("chap", chap);
        b.putInt("verse", verse);
        shareintent.putExtras(b);
        startActivity(shareintent);
    }

    /**
     * Replaces every '~' with a space. A null argument throws inside, the exception is caught, and
     * null is returned.
     */
    private String getselectverse(String selectedverse) {
        try {
            selectedverse=selectedverse.replace('~', ' ');
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedverse;

    }

    /**
     * Parses a "~"-separated list of ints and bubble-sorts it ascending, so "5~2~" gives {2, 5}
     * because split drops the trailing empty piece. On a parse error, the array keeps zeros from
     * the failed item onward, and an empty string gives {0}.
     */
    public int[] listsorting(String list) {
        int[] sort_num = new int[0];
        try {
            String[] Strarray = list.split("~");
            int n = Strarray.length;
            sort_num = new int[n];
            for (int i = 0; i < Strarray.length; i++) {
                sort_num[i] = Integer.parseInt(Strarray[i]);
            }
            // Each pass moves the largest remaining value to the end, so pass i compares only the
            // first n - i entries.
            for (int i = 0; i < n; i++) {
                for (int j = 1; j < (n - i); j++) {
                    if (sort_num[j - 1] > sort_num[j]) {
                        int temp = sort_num[j - 1];
                        sort_num[j - 1] = sort_num[j];
                        sort_num[j] = temp;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sort_num;
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    protected void onResume() {
        try {
            closeFAB();
            if(adapter != null) {
                adapter.removeSelection();
                adapter.notifyDataSetChanged();
                animationvisibleCheck = false;
            }
            if(listview!=null) {
                listview.invalidateViews();
                if (MiddlewareInterface.Font_color == 0) {
                    listview.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (MiddlewareInterface.Font_color == 1) {
                    listview.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
            super.onResume();

        }
        catch(Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void onBackPressed() {
        try {
            if (animationvisibleCheck) {
                adapter.removeSelection();
                adapter.notifyDataSetChanged();
                animationvisibleCheck = false;
                closeFAB();
            } else {
                if (MiddlewareInterface.googleInterstitialAdView != null) {
                    // The interstitial is shown only when isBackgroundRunning returns false for
                    // this activity, and the activity leaves in both branches.
                    if (!MiddlewareInterface.isBackgroundRunning(VerseHistoryActivity.this)) {
                        MiddlewareInterface.googleInterstitialAdView.show(VerseHistoryActivity.this);
                        MiddlewareInterface.increaseAdCount(VerseHistoryActivity.this, "VerseAd");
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
     * Keeps linear_ad visible while an IMBanner is shown or loaded, and hides it on failure,
     * interaction, dismissal or leaving the app. Each callback checks linearad for null first.
     */
    class AdBannerListener implements IMBannerListener {

        @Override
        public void onShowBannerScreen(IMBanner baner) {
            if (linearad != null) {
                linearad.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onBannerRequestSucceeded(IMBanner baner) {
            if (linearad != null) {
                linearad.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onBannerRequestFailed(IMBanner baner, IMErrorCode errorcode) {

            if (linearad != null) {
                linearad.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBannerInteraction(IMBanner baner, Map<String, String> map) {

            if (linearad != null) {
                linearad.setVisibility(View.GONE);
            }
        }

        @Override
        public void onDismissBannerScreen(IMBanner baner) {

            if (linearad != null) {
                linearad.setVisibility(View.GONE);
            }
        }

        @Override
        public void onLeaveApplication(IMBanner baner) {


            if (linearad != null) {
                linearad.setVisibility(View.GONE);
            }
        }
    }

}

/*
 * Shows the user's saved Bible bookmarks in one list with two tabs, single verses (tab flag 1) and
 * whole chapters (tab flag 2), and lets the user open or delete entries. Each tab rebuilds the
 * list from the database: showFav or showFavRefresh for verses, showChapterBookmark or
 * reloadAdapter for chapters, and each one puts an "Ad" placeholder row after every rowCount
 * entries. Because of those rows, a list position must go through dbIndex before it is used as an
 * index into the database lists. A long press or the delete toggle enters selection mode, where
 * BookmarkAdapter collects selected positions in a SparseBooleanArray and the floating delete and
 * cancel buttons appear. Tapping outside selection mode opens BibleDetailActivity with request
 * code 111, and that screen's result code 111 closes this one too.
 */
package com.soltanex.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.DetectSwipeGestureListener;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.fab.FloatingActionButton;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BookmarkActivity extends AppCompatActivity {
    /**
     * Set to true while the adapter holds at least one selected row and to false when the
     * selection empties, and only on API 11 and above; nothing in this class reads it back.
     */
    Boolean animationvisibleCheck = false;
    ToggleButton deleteToggle;
     /**
      * Read by BookmarkAdapter.getView, which draws the empty selection circle on every row only
      * while this is true, so the list must be redrawn after it changes.
      */
     public Boolean isBtnChecked = false;

    /**
     * Which tab is current: 1 means verse bookmarks and 2 means chapter bookmarks. Row taps, the
     * delete button and onResume all choose their path from this value.
     */
    int chapterverseFlag;
    ListView listview;
    TextView verseHead,chapterHead;
    private DataBaseHelper db;
    Animation share_show, share_hide;
    ImageView backimg, dash_bord;
    LinearLayout linearad;
    /**
     * The cursor read last by showFav or showFavRefresh, that is, the last bookmark in the
     * database list.
     */
    Cursor cursor;
    AdView adviews;
    /**
     * Copied from cursor after a verse list is built, and closed in onDestroy.
     */
    private Cursor gcursor;
    /**
     * One-based copy of the database index last opened by goto_verse.
     */
    int pos_txt;
    /**
     * Works as an empty flag, not a count: 0 when there are no chapter bookmarks and 1 when there
     * is at least one. The delete button accepts a chapter delete only while it is 1.
     */
    int bookmarkChapterCount;
    AdView adview,appAdview;
    ArrayList<List<String>> arrayListad;
    IMBanner bannerAdView;
    private AdBannerListener adBannerListener;
    MiddlewareInterface AMI=MiddlewareInterface.GetInstance();
    private int lIntFlag;
    RelativeLayout bmlayout,deleteLayout,gotoVerseLayout;
    private String[] bookNames;

    /**
     * Rebuilt each time a tab loads; any selection held by the previous adapter is lost when it is
     * replaced.
     */
    private BookmarkAdapter m_adapter;

    /**
     * The selected list positions, taken from m_adapter.getSelectedIds(). It stays null until the
     * first selection, and the delete handler relies on its catch block in that case.
     */
    SparseBooleanArray sbaSelected;
    int listPosition;
    /**
     * Book, chapter and verse number of the last verse bookmark read by goto_verse or
     * DeleteBookMark; goto_verse sends them as extras.
     */
    int book, bchapter, bversion;
    View inflatedbookmarklayout,inflatedcopylayout,inflatedtypeofsharelayout;
    FloatingActionButton  fabDelete,fabcancel;
    TextView txt_title,cancelTV,deleteTV;
    private GestureDetectorCompat gestureDetectorCompat = null;
     String[] bookArr;
     /**
      * Empty flag for verse bookmarks, like bookmarkChapterCount: 0 for none, 1 for one or more.
      */
     int bookMarkCount;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
     try {
         this.setContentView(R.layout.activity_biblefav);
       listview = findViewById(android.R.id.list);
       bmlayout = findViewById(R.id.bmlayout);
       RelativeLayout relativeLayout =findViewById(R.id.main);
         // The screen always opens on the verse tab; showFav at the end of this block fills it.
         chapterverseFlag =1;
       gotoVerseLayout = findViewById(R.id.gotoverse_layout);
       deleteLayout = findViewById(R.id.delete_layout);
      fabcancel = findViewById(R.id.cancelFab);
       cancelTV=findViewById(R.id.cancelTV);
       fabDelete = findViewById(R.id.deleteFAB);
       deleteTV=findViewById(R.id.deleteTV);
       deleteToggle = findViewById(R.id.deleteBtn);
       verseHead = findViewById(R.id.verse_head);
       verseHead.setTypeface(MiddlewareInterface.tf_MyriadPro);
         chapterHead = findViewById(R.id.chapter_head);
         verseHead.setTypeface(MiddlewareInterface.tf_MyriadPro);
     // The "flag" extra is read again further down with the same default.
     lIntFlag=getIntent().getExtras().getInt("flag", -1);
     share_show = AnimationUtils.loadAnimation(this,
             R.anim.popup_open);
     share_hide = AnimationUtils.loadAnimation(this,
             R.anim.popup_close);
         linearad = findViewById(R.id.linear_ad);
          db = new DataBaseHelper(this);
          lIntFlag = getIntent().getExtras().getInt("flag", -1);
        inflatedbookmarklayout = (View) findViewById(R.id.inflatedbookmarklayout_remove);
        inflatedcopylayout = (View) findViewById(R.id.inflatedcopylayout_bm);
        inflatedtypeofsharelayout = (View) findViewById(R.id.inflatedtypeofsharelayout_bm);
            share_show = AnimationUtils.loadAnimation(this,
                    R.anim.popup_open);
            share_hide = AnimationUtils.loadAnimation(this,
                    R.anim.popup_close);
            txt_title = findViewById(R.id.txtnotes);
            txt_title.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
            txt_title.setText("Bookmark");
           // The Font_color theme picks the background: 0 is white, 1 is black (and the title and
           // toggle take blue text), and any other value uses the default background.
           if (MiddlewareInterface.Font_color == 0) {
                bmlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            } else if (MiddlewareInterface.Font_color == 1) {
                bmlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
               relativeLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
               txt_title.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
               deleteToggle.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
              txt_title.setTextColor(ContextCompat.getColor(this, R.color.text_blue));
                deleteToggle.setTextColor(ContextCompat.getColor(this, R.color.text_blue));
            } else {
                bmlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.default_bg));
            }
    // Touches that reach the activity go through this detector, and the listener is given the
    // activity so it can act on it.
    DetectSwipeGestureListener gestureListenerobj = new DetectSwipeGestureListener();
    gestureListenerobj.setActivity(this);
    gestureDetectorCompat = new GestureDetectorCompat(this, gestureListenerobj);
    backimg = (ImageView) findViewById(R.id.imgviewback);
    dash_bord = (ImageView) findViewById(R.id.mainpage);

        // The back arrow and the home icon both go through onBackPressed, so in selection mode
        // they first leave selection mode instead of closing the screen.
        backimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            dash_bord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Any exception while setting up views is swallowed here, and the listener setup below
            // still runs.
            showFav();
        } catch (Exception e) {}
        // A long press always starts selection mode. Setting the toggle to checked fires its
        // listener only if it was unchecked, and that listener sets isBtnChecked and shows the
        // buttons. The tapped row is then flipped in the selection.
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                deleteToggle.setChecked(true);
                isBtnChecked=true;
                // Redraws rows so the selection circles appear now that isBtnChecked is true.
                m_adapter.notifyDataSetChanged();
                listPosition = position+1;
                m_adapter.toggleSelection(position, 1);
                if (Build.VERSION.SDK_INT >= 11) {
                    if (m_adapter.getSelectionCount() != 0) {
                        if (!animationvisibleCheck) {
                            animationvisibleCheck = true;
                        }
                    } else
                        animationvisibleCheck = false;
                }
                // Keeps a reference to the adapter's own selection array, so later toggles on this
                // adapter show up here without another call.
                sbaSelected = m_adapter.getSelectedIds();
                openFAB();
                // The buttons stay visible while at least one row is selected and are hidden again
                // when the last selection is removed by this press.
                if (sbaSelected.size() > 0) {
                    openFAB();
                } else {
                    closeFAB();
                }
                return true;
            }
        });
        // Inside selection mode a tap adds or removes the row from the selection. Outside it, a
        // tap opens the bookmark in the reader, using dbIndex to skip the ad rows. For example,
        // with rowCount 3, list position 5 becomes database index 4.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                  try {
                        if (deleteToggle.isChecked()) {
                            listPosition = position + 1;
                            m_adapter.notifyDataSetChanged();
                            m_adapter.toggleSelection(position, 1);
                            if (Build.VERSION.SDK_INT >= 11) {
                                if (m_adapter.getSelectionCount() != 0) {
                                    if (!animationvisibleCheck) {
                                        animationvisibleCheck = true;
                                    }
                                } else
                                    animationvisibleCheck = false;
                            }
                            sbaSelected = m_adapter.getSelectedIds();
                            openFAB();
                            if (sbaSelected.size() > 0) {
                                openFAB();
                            } else {
                                closeFAB();
                            }

                        } else {
                            // Clears any earlier selection so it cannot carry over once the user
                            // comes back from the reader.
                            m_adapter.removeSelection();
                            if (chapterverseFlag == 1) {
                                goto_verse(dbIndex(position));
                            } else
                                gotoVerseFullChapter(dbIndex(position));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
            }
        });
        // Checking the toggle only shows the buttons. Unchecking drops the selection, hides the
        // buttons and sets the same adapter again so every row is redrawn without circles or
        // ticks.
        deleteToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    if (isChecked) {
                        isBtnChecked=true;
                        openFAB();
                    } else {
                        isBtnChecked=false;
                        if (m_adapter != null) {
                            m_adapter.removeSelection();
                            if (listview != null)
                                listview.setAdapter(m_adapter);
                        }
                        // A fresh empty array, so a delete pressed after this sees no selected
                        // rows.
                        sbaSelected = new SparseBooleanArray();
                        closeFAB();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
      // Switches to the verse tab. The ad container is hidden first, the banner choice for the
      // verse list is made, and the list is reloaded. Selection mode is then ended so no selection
      // from the other tab survives.
      verseHead.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             try {
                 if (linearad.getVisibility() == View.VISIBLE)
                     linearad.setVisibility(View.GONE);
                 chapterverseFlag = 1;
                 getBookmarkVerseSize();
                 showFav();
                 verseHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.white));
                 verseHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                 chapterHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                 chapterHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_bg));
                 closeFAB();
                 if (deleteToggle != null && deleteToggle.isChecked()) {
                     deleteToggle.setChecked(false);
                 }
             } catch (Exception ex) {
                 ex.printStackTrace();
             }
         }
     });
        // Switches to the chapter tab. The banner and empty flag are set from the chapter bookmark
        // list before the flag is set to 2 and the list is rebuilt, then selection mode is ended.
        chapterHead.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             try {
                 if (linearad.getVisibility() == View.VISIBLE) {
                     linearad.setVisibility(View.GONE);
                 }
                 getBookmarkchapterSize();
                 chapterverseFlag = 2;
                 showChapterBookmark();
                 chapterHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.white));
                 chapterHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                 verseHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                 verseHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_bg));
                 closeFAB();
                 if (deleteToggle != null && deleteToggle.isChecked()) {
                     deleteToggle.setChecked(false);
                 }
             } catch (Exception ex) {
                 ex.printStackTrace();
             }
         }
     });
        fabDelete.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             try {
                 if (chapterverseFlag != 1) {
                     try {
                         if (bookmarkChapterCount == 1) {
                             if (sbaSelected != null) {
                                 if (sbaSelected.size() > 0) {
                                     alertDeleteBookmarkChapter();
                                 } else
                                     Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();

                             } else
                                 Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                         } else
                             Toast.makeText(getApplicationContext(), "Bookmark is empty", Toast.LENGTH_LONG).show();
                     } catch (Exception e) {
                         try {
                             Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                             e.printStackTrace();
                         } catch (Exception ex) {
                             ex.printStackTrace();
                         }
                     }
                 } else {
                     try {
                         if (bookMarkCount == 1) {
                             if (sbaSelected != null) {
                                 if (sbaSelected.size() > 0) {
                                     deletBookmarkChpater();
                                 } else
                                     Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                             } else
                                 Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                         } else
                             Toast.makeText(getApplicationContext(), "Bookmark is empty", Toast.LENGTH_LONG).show();
                     } catch (Exception e) {
                         try {
                             Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                             e.printStackTrace();
                         } catch (Exception ex) {
                             ex.printStackTrace();
                         }
                     }
                 }
             } catch (Exception ex) {
                 ex.printStackTrace();
             }

         }
     });
        // Sends the delete to the current tab. Verse deletes need bookMarkCount 1 and chapter
        // deletes need bookmarkChapterCount 1, otherwise "Bookmark is empty" is shown. Both then
        // need a non-empty selection before the confirmation dialog opens.
        fabDelete.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             try {
                 if (chapterverseFlag == 1) {
                     try {
                         if (bookMarkCount == 1) {
                            // If nothing was ever selected, sbaSelected is still null. The
                            // NullPointerException then lands in the catch below, which shows the
                            // same "select a row" message.
                            if (sbaSelected.size()>0) {
                                DeleteBookMark();
                            } else
                                Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                        } else
                            Toast.makeText(getApplicationContext(), "Bookmark is empty", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    try {
                        if (bookmarkChapterCount == 1) {
                            if (sbaSelected.size()>0)
                                alertDeleteBookmarkChapter();
                            else
                                Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();

                        } else {
                            Toast.makeText(getApplicationContext(), "Bookmark is empty", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getApplicationContext(), "Please select a row to delete", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });
        // Leaves selection mode. Unchecking the toggle fires its listener when it was checked, and
        // the lines after it repeat the reset so it also happens when the toggle was already off.
        fabcancel.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             try {
                 if(deleteToggle.isChecked())
                     deleteToggle.setChecked(false);
                 closeFAB();
                 isBtnChecked=false;
                 m_adapter.removeSelection();
                 listview.setAdapter(m_adapter);
             } catch (Exception e) {
                 e.printStackTrace();
             }
         }
     });
      // Does the same as the cancel button, except that isBtnChecked is only reset through the
      // toggle listener, which runs when the toggle was checked.
      cancelTV.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
             try {
                 if(deleteToggle.isChecked())
                     deleteToggle.setChecked(false);
                 closeFAB();
                 m_adapter.removeSelection();
                 listview.setAdapter(m_adapter);

             } catch (Exception e) {
                 e.printStackTrace();
             }
         }
     });
   }
    /**
     * Sets up the banner for the verse tab. With no verse bookmarks the big banner is used when
     * bannerType is "1" or "2", otherwise the regular one; serviceProvider "1" picks the Google
     * helpers and anything else picks the fb helpers. With bookmarks present, the regular banner
     * is always used.
     */
    private void getBookmarkVerseSize() {
        try {
            List<Cursor> list = db.getBookMarks();
            db.getBookMarks().size();
            // The container view is looked up again so the ad helpers get the view from the
            // current layout.
            linearad = findViewById(R.id.linear_ad);
            if (list.size() == 0) {
                if (android.os.Build.VERSION.SDK_INT >= 9) {
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {

                        if (MiddlewareInterface.bannerType.equalsIgnoreCase("1") || MiddlewareInterface.bannerType.equalsIgnoreCase("2")) {
                            MiddlewareInterface.setGoogleBannerBigAd(BookmarkActivity.this, linearad, MiddlewareInterface.googleBannerAd);
                        } else {
                            MiddlewareInterface.showGoogleAd(BookmarkActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                        }
                    } else {
                        if(MiddlewareInterface.bannerType.equalsIgnoreCase("1") || MiddlewareInterface.bannerType.equalsIgnoreCase("2")){
                            MiddlewareInterface.setFbBannerBigAd(BookmarkActivity.this,linearad);
                        } else {
                            MiddlewareInterface.showFbAd(BookmarkActivity.this, linearad, MiddlewareInterface.fbBannerAd,MiddlewareInterface.bannerType);
                        }

                    }
                }
                bookmarkChapterCount = 0;

            } else {
                bookmarkChapterCount = 1;
                if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                    MiddlewareInterface.showGoogleAd(BookmarkActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                } else
                    MiddlewareInterface.showFbAd(BookmarkActivity.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
            }
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Every touch the activity receives is given to the swipe detector, and returning true marks
     * it as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        gestureDetectorCompat.onTouchEvent(motionEvent);
        return true;
    }
    /**
     * Moves to the verse tab only when the chapter tab is current; otherwise nothing happens. It
     * repeats the verse tab click except for the ad container and banner refresh.
     */
    public void showbmverse() {
        try {
            if (chapterverseFlag == 2) {
                chapterverseFlag = 1;
                showFav();
                verseHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.white));
                verseHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                chapterHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                chapterHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_bg));
                closeFAB();
                if (deleteToggle != null && deleteToggle.isChecked()) {
                    deleteToggle.setChecked(false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Moves to the chapter tab only when the verse tab is current, the same way showbmverse does
     * in the other direction.
     */
    public void showbmchapter() {
        try {
            if (chapterverseFlag == 1) {
                chapterverseFlag = 2;
                showChapterBookmark();
                chapterHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.white));
                chapterHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                verseHead.setTextColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_blue));
                verseHead.setBackgroundColor(ContextCompat.getColor(BookmarkActivity.this, R.color.text_bg));
                closeFAB();
                if (deleteToggle != null && deleteToggle.isChecked()) {
                    deleteToggle.setChecked(false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Shows the delete and cancel buttons with their labels and makes them clickable. Nothing
     * happens if fabcancel was never found.
     */
    private void openFAB() {
        try {
            if (fabcancel != null) {
                fabcancel.setVisibility(View.VISIBLE);
                cancelTV.setVisibility(View.VISIBLE);
                fabDelete.setVisibility(View.VISIBLE);
                deleteTV.setVisibility(View.VISIBLE);
                fabcancel.setClickable(true);
                fabcancel.setClickable(true);
                fabDelete.setClickable(true);
                deleteTV.setClickable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the four views and makes them unclickable, so a hidden button cannot be pressed.
     */
    private void closeFAB() {
        try {
            if (fabcancel != null) {
                fabcancel.setVisibility(View.GONE);
                cancelTV.setVisibility(View.GONE);
                fabDelete.setVisibility(View.GONE);
                deleteTV.setVisibility(View.GONE);
                fabcancel.setClickable(false);
                cancelTV.setClickable(false);
                fabDelete.setClickable(false);
                deleteTV.setClickable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The confirmation dialog deletes all selected verse bookmarks when "Yes" is pressed.
     * Selection keys are list positions; dbIndex turns them into indexes into db.getBookMarks().
     */
    private void DeleteBookMark() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BookmarkActivity.this);
            alertDialogBuilder.setMessage("Delete bookmark?");
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                // The bookmark list is read again when Yes is pressed, so the
                                // indexes match the database at that moment.
                                List<Cursor> list = db.getBookMarks();
                                SparseBooleanArray lSbaSelected = m_adapter.getSelectedIds();
                                String tag = null;
                                // These start at -1. Each is overwritten only by a cursor that has
                                // a row, so if the first selected cursor is empty, -1 values reach
                                // setBookMark.
                                short tbBook = -1, tbChapter = -1, tbVersion = -1;
                                for (int i = 0; i < lSbaSelected.size(); i++) {
                                    // Selection keys are list positions that include ad rows;
                                    // dbIndex maps them to database indexes. For example, with
                                    // rowCount 2, position 4 becomes index 3.
                                    Cursor tbCursor = list.get(dbIndex(lSbaSelected.keyAt(i)));
                                    if (tbCursor != null) {
                                        try {
                                            tbCursor.moveToFirst();
                                            // an empty cursor keeps the values of the previous row
                                            if (tbCursor.getCount() >= 1) {
                                                tbBook = tbCursor.getShort(tbCursor.getColumnIndex("Book"));
                                                tbChapter = tbCursor.getShort(tbCursor.getColumnIndex("Chapter"));
                                                tbVersion = tbCursor.getShort(tbCursor.getColumnIndex("Version"));

                                                book = tbBook;
                                                bchapter = tbChapter;
                                                bversion = tbVersion;
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    // Called once per selected bookmark with a last argument of 2.
                                    // Only the string returned by the last call is kept.
                                    tag = db.setBookMark(tbBook, tbChapter, tbVersion, 2);
                                }
                                // Only a message longer than 2 characters is shown, and the list
                                // is then rebuilt here, whatever the entry route's flag.
                                if (tag.length() > 2) {
                                    Toast.makeText(getApplicationContext(), tag, Toast.LENGTH_LONG).show();
                                    showFavRefresh();
                                }
                                // The selection is cleared whether or not the list was reloaded.
                                sbaSelected = new SparseBooleanArray();
                                dialog.cancel();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
            alertDialogBuilder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            android.app.AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the chapter tab list. Each database row gives a book number (field 0), which becomes
     * a name from the Book array, and fields 1 and 2, which go to the adapter's bookchapverse and
     * date lists. Ad rows are mixed in, and the empty flag is set from the number of database
     * rows.
     */
    private void showChapterBookmark() {
            try {
                ArrayList<ArrayList<String>> list = db.getBookMarkChapter();
                ArrayList<String> bookchapnumber = new ArrayList<String>();
                ArrayList<String> chapter = new ArrayList<String>();
                ArrayList<String> verse = new ArrayList<String>();
                ArrayList<String> versenumberInt = new ArrayList<String>();
                int bindx = 0;

                bookArr = getApplicationContext().getResources().getStringArray(R.array.Book);
                for (int t = 0; t < list.size(); t++) {
                    // Book numbers start at 1 and the name array at 0, so book 1 takes the name at
                    // index 0.
                    bindx = Integer.parseInt(list.get(t).get(0));
                    int bindex = bindx - 1;
                    bookchapnumber.add(bookArr[bindex]);
                    verse.add(list.get(t).get(1));
                    chapter.add(list.get(t).get(2));
                    // Holds the row's database index as text; ad rows get "Ad" here too, so the
                    // four lists keep the same length.
                    versenumberInt.add("" + t);
                    // insert an ad placeholder row after every rowCount entries
                    int Adrowcount = Integer.valueOf(MiddlewareInterface.rowCount);
                    // A rowCount of 0 turns ad rows off, which also avoids a modulo by zero.
                    if (Adrowcount != 0) {
                        // For example, with rowCount 3, ad rows follow entries t = 2, 5 and 8,
                        // which puts them at list positions 3, 7 and 11.
                        if ((t + 1) % Adrowcount == 0) {
                            chapter.add("Ad");
                            verse.add("Ad");
                            bookchapnumber.add("Ad");
                            versenumberInt.add("Ad");
                        }
                    }
                }
                m_adapter = new BookmarkAdapter(BookmarkActivity.this,bookchapnumber, chapter, verse, versenumberInt, 1);
                listview.setAdapter(m_adapter);
                if (list.size() == 0) {
                    bookmarkChapterCount = 0;
                } else {
                    bookmarkChapterCount = 1;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
    }
    /**
     * Opens the reader at a bookmarked chapter. pos must already be a database index from dbIndex.
     * Field 0 is sent as the book and field 1 as the chapter number, and flag_verse 0 is used
     * because no single verse is targeted.
     */
    private void gotoVerseFullChapter(int pos) {
        try {
            ArrayList<ArrayList<String>> list = db.getBookMarkChapter();
            ArrayList<String> bindx = new ArrayList<String>();
            ArrayList<String> chapter = new ArrayList<String>();
            for (int t = 0; t < list.size(); t++) {
                bindx.add(list.get(t).get(0));
                chapter.add(list.get(t).get(1));
            }
            String Bindx = bindx.get(pos);
            int chapterInt = Integer.parseInt(chapter.get(pos));
            int versenumberInt = 0;
            Intent intent = new Intent(BookmarkActivity.this, BibleDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Bindex", "" + Bindx);
            bundle.putInt("Bspos", chapterInt);
            bundle.putInt("flag_verse", versenumberInt);
            bundle.putBoolean("verseofday_check", true);
            intent.putExtras(bundle);
            // The reader's result is handled in onActivityResult, where a result code of 111 also
            // closes this screen.
            startActivityForResult(intent, 111);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Asks for confirmation before chapter bookmarks are deleted; Yes runs deletBookmarkChpater,
     * and No or a cancel leaves the database unchanged.
     */
    private void alertDeleteBookmarkChapter() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BookmarkActivity.this);
            alertDialogBuilder.setMessage("Delete bookmark?");
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            deletBookmarkChpater();
                            dialog.cancel();

                        }
                    });
            alertDialogBuilder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            android.app.AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Each selected position is turned into a database row index. One toast is shown per deleted
     * row, and the list is rebuilt afterwards, whether or not any row was selected.
     */
    private void deletBookmarkChpater() {
        try {
            ArrayList<ArrayList<String>> list = db.getBookMarkChapter();
            ArrayList<String> bindx = new ArrayList<String>();
            ArrayList<String> chapter = new ArrayList<String>();

            for (int t = 0; t < list.size(); t++) {
                bindx.add(list.get(t).get(0));
                chapter.add(list.get(t).get(1));
            }
            // The selection is read again from the current adapter, so it matches the list the
            // user sees.
            sbaSelected= m_adapter.getSelectedIds();
          String tosttext=getResources().getString(R.string.bookmark);
            for (int i = 0; i < sbaSelected.size(); i++) {
                int pos=dbIndex(sbaSelected.keyAt(i));
                // Field 0 and field 1 of the database row, book number and chapter, identify the
                // bookmark to delete.
                String Bvalue=bindx.get(pos);
                String cValue=chapter.get(pos);
                // Passes the selected row's book and chapter values together with the fixed
                // argument "1".
                db.deleteBookMarkChapter(Bvalue, cValue, "1");
                Toast.makeText(getApplicationContext(), tosttext, Toast.LENGTH_LONG).show();
            }
                // Rebuilding also clears the selection and ends selection mode, so old positions
                // cannot point at shifted rows.
                reloadAdapter();
        } catch (Exception ex){
            ex.printStackTrace(); }
    }
    /**
     * Rebuilds the chapter list the same way showChapterBookmark does, then hides the buttons when
     * no chapter bookmarks remain, clears the selection and unchecks the toggle. If building
     * fails, the selection is still cleared and the buttons hidden.
     */
    private void reloadAdapter() {
        try {
            ArrayList<ArrayList<String>> list = db.getBookMarkChapter();
            ArrayList<String> bookchapnumber = new ArrayList<String>();
            ArrayList<String> chapter = new ArrayList<String>();
            ArrayList<String> verse = new ArrayList<String>();
            ArrayList<String> versenumberInt = new ArrayList<String>();
            int bindx = 0;
            bookArr = getApplicationContext().getResources().getStringArray(R.array.Book);
            for (int t = 0; t < list.size(); t++) {
                bindx =Integer.parseInt(list.get(t).get(0));
                int Bvalue = bindx-1;
                bookchapnumber.add(bookArr[Bvalue]);
                verse.add(list.get(t).get(1));
                chapter.add(list.get(t).get(2));
                versenumberInt.add("" + t);
                int Adrowcount = Integer.valueOf(MiddlewareInterface.rowCount);
                if (Adrowcount != 0) {
                    if ((t + 1) % Adrowcount == 0) {
                        chapter.add("Ad");
                        verse.add("Ad");
                        bookchapnumber.add("Ad");
                        versenumberInt.add("Ad");
                    }
                }
            }
            m_adapter = new BookmarkAdapter(BookmarkActivity.this,bookchapnumber, chapter, verse, versenumberInt, 1);
            listview.setAdapter(m_adapter);
            if (list.size() == 0) {
                bookmarkChapterCount = 0;
                closeFAB();
            } else
                bookmarkChapterCount = 1;
            sbaSelected = new SparseBooleanArray();
            if (deleteToggle != null && deleteToggle.isChecked()) {
                deleteToggle.setChecked(false);
            }
        } catch (Exception ex) {
            sbaSelected = new SparseBooleanArray();
            closeFAB();
            ex.printStackTrace();
        }
    }
    /**
     * Sets up the banner and the empty flag for the chapter tab, following the same rules as
     * getBookmarkVerseSize but deciding from the chapter bookmark list.
     */
    private void getBookmarkchapterSize(){
            try {
                ArrayList<ArrayList<String>> list = db.getBookMarkChapter();
                db.getBookMarks().size();
                linearad = findViewById(R.id.linear_ad);
                if (list.size() == 0) {
                    if (android.os.Build.VERSION.SDK_INT >= 9) {
                        if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                            if (MiddlewareInterface.bannerType.equalsIgnoreCase("1") || MiddlewareInterface.bannerType.equalsIgnoreCase("2")) {
                                MiddlewareInterface.setGoogleBannerBigAd(getApplicationContext(), linearad, MiddlewareInterface.googleBannerAd);
                            } else {
                                MiddlewareInterface.showGoogleAd(BookmarkActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                            }
                        } else {
                            if (MiddlewareInterface.bannerType.equalsIgnoreCase("1") || MiddlewareInterface.bannerType.equalsIgnoreCase("2")) {
                                MiddlewareInterface.setFbBannerBigAd(BookmarkActivity.this, linearad);
                            } else {
                                MiddlewareInterface.showFbAd(BookmarkActivity.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                            }
                        }
                    }
                        bookmarkChapterCount = 0;
                } else {
                    bookmarkChapterCount = 1;
                    if (android.os.Build.VERSION.SDK_INT >= 9) {
                        {
                            if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                                MiddlewareInterface.showGoogleAd(BookmarkActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                            } else {
                                MiddlewareInterface.showFbAd(BookmarkActivity.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);

                            }
                        }
                    }
                }
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

        }
    }
    /**
     * Rebuilds the verse list after a delete without touching the banner. It always ends selection
     * mode afterwards, and with no bookmarks left it also hides the buttons.
     */
    private void showFavRefresh() {
      List<Cursor> list = null;
        int i = 0;
      int count = 0;
      try {
         list = db.getBookMarks();
         count = list.size();
         if (count == 0) {
            bookMarkCount=0;
            closeFAB(); }
        else
         bookMarkCount = 1 ;
      } catch (Exception ex) {
         ex.printStackTrace();
      }
      try {
          ArrayList<String> title = new ArrayList<String>();
          ArrayList<String> date = new ArrayList<String>();
          ArrayList<String> chaptername = new ArrayList<String>();
          ArrayList<String> chapterid = new ArrayList<String>();

          // Each database entry is its own cursor; a cursor with no row adds nothing, so the lists
          // below can be shorter than the database list.
          for (i = 0; i < count; i++) {
              cursor = list.get(i);
              bookNames = getApplicationContext().getResources().getStringArray(R.array.Book);
              try {
                  if (cursor.moveToFirst()) {
                      String tb = cursor.getString(cursor.getColumnIndex("TB"));
                      // "<br>" tags are removed from the verse text and the Version value before
                      // they are shown.
                      tb = tb.replace("<br>", "");
                      title.add(tb);
                      String version = cursor.getString(cursor.getColumnIndex("Version"));
                      version = version.replace("<br>", "");
                      chapterid.add(version);
                      // The label is built from book, chapter and the Version column, which is
                      // used as the verse number. For example, Book 1, Chapter 3, Version 16 gives
                      // the first name in the Book array followed by " 3 : 16".
                      short book =cursor.getShort(cursor.getColumnIndex("Book"));
                      short chap = cursor.getShort(cursor.getColumnIndex("Chapter"));
                      short verse = cursor.getShort(cursor.getColumnIndex("Version"));
                      int book_i = (int) book;
                      int chapter = (int) chap;
                      int vers = (int) verse;
                      int b = book_i - 1;
                      chaptername.add(bookNames[b] + " " + chapter + " : " + vers);
                  }
              } catch (Exception ex) {
                  ex.printStackTrace();
              }
          }
          // Dates come from a separate query and are paired with titles by position. If that query
          // returns fewer rows than there are titles, date.get throws and the catch below leaves
          // the previous adapter in place.
          Cursor datecursor = db.getdate();
          if (datecursor.moveToFirst()) {
              while (!datecursor.isAfterLast()) {
                  date.add(datecursor.getString(datecursor.getColumnIndex("Date")));
                  datecursor.moveToNext();
              }
          }
          /*---Show Data---*/
          gcursor = cursor;
          ArrayList<String> verse_name = new ArrayList<String>();
          ArrayList<String> date_name = new ArrayList<String>();
          ArrayList<String> bookchapter_name = new ArrayList<String>();
          ArrayList<String> versenumberInt = new ArrayList<String>();

          // Interleaves ad rows using the same rowCount rule as the chapter list, so dbIndex works
          // for both tabs.
          for (int t = 0; t < title.size(); t++) {
              verse_name.add(title.get(t));
              date_name.add(date.get(t));
              bookchapter_name.add(chaptername.get(t));
              versenumberInt.add(chapterid.get(t));
              int Adrowcount = Integer.valueOf(MiddlewareInterface.rowCount);
              if (Adrowcount != 0) {
                  if ((t + 1) % Adrowcount == 0) {
                      verse_name.add("Ad");
                      date_name.add("Ad");
                      bookchapter_name.add("Ad");
                      versenumberInt.add("Ad");
                  }
              }
          }
          // Flag 0 selects the verse row layout. The adapter's first list (verse text) is the one
          // checked for "Ad" rows.
          m_adapter=new BookmarkAdapter(BookmarkActivity.this, verse_name, date_name, bookchapter_name, versenumberInt, 0);
          listview.setAdapter(m_adapter);
          try {
              closeFAB();
              if (deleteToggle != null && deleteToggle.isChecked()) {
                  deleteToggle.setChecked(false);
              }
          } catch (Exception ex) {
              ex.printStackTrace();
          }
      } catch (Exception ex){
          Log.d("SSSSS","111="+ex.toString());
      }
     }
    /**
     * Builds the verse tab. It first sets bookMarkCount and the banner (the big banner when the
     * list is empty and bannerType is "1" or "2"), then builds the same rows as showFavRefresh.
     * Unlike showFavRefresh, it leaves selection mode and the buttons unchanged.
     */
    private void showFav() {
      List<Cursor> list = null;
        int i = 0;
      int count = 0;
      try {
         list = db.getBookMarks();
         count = list.size();
         if (count == 0) {
            bookMarkCount=0;
             if (android.os.Build.VERSION.SDK_INT >= 9) {
                 if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {

                     if (MiddlewareInterface.bannerType.equalsIgnoreCase("1") || MiddlewareInterface.bannerType.equalsIgnoreCase("2")) {
                         MiddlewareInterface.setGoogleBannerBigAd(BookmarkActivity.this, linearad, MiddlewareInterface.googleBannerAd);
                     } else {
                         MiddlewareInterface.showGoogleAd(BookmarkActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                     }
                 } else {
                     if(MiddlewareInterface.bannerType.equalsIgnoreCase("1") || MiddlewareInterface.bannerType.equalsIgnoreCase("2")){
                         MiddlewareInterface.setFbBannerBigAd(BookmarkActivity.this,linearad);
                     } else {
                         MiddlewareInterface.showFbAd(getApplicationContext(), linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                     }

                 }
             }
         }
         else {
            bookMarkCount = 1 ;
             if (android.os.Build.VERSION.SDK_INT >= 9)
                 if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                     MiddlewareInterface.showGoogleAd(BookmarkActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                 } else {
                     MiddlewareInterface.showFbAd(BookmarkActivity.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                 }
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }
      try {
          ArrayList<String> title = new ArrayList<String>();
          ArrayList<String> date = new ArrayList<String>();
          ArrayList<String> chaptername = new ArrayList<String>();
          ArrayList<String> chapterid = new ArrayList<String>();

          for (i = 0; i < count; i++) {
              cursor = list.get(i);
              bookNames = getApplicationContext().getResources().getStringArray(R.array.Book);
              try {
                  if (cursor.moveToFirst()) {
                      String tb = cursor.getString(cursor.getColumnIndex("TB"));
                      tb = tb.replace("<br>", "");
                      title.add(tb);
                      String version = cursor.getString(cursor.getColumnIndex("Version"));
                      version = version.replace("<br>", "");
                      chapterid.add(version);
                      short book =cursor.getShort(cursor.getColumnIndex("Book"));
                      short chap = cursor.getShort(cursor.getColumnIndex("Chapter"));
                      short verse = cursor.getShort(cursor.getColumnIndex("Version"));
                      int book_i = (int) book;
                      int chapter = (int) chap;
                      int vers = (int) verse;
                      int b = book_i - 1;
                      chaptername.add(bookNames[b] + " " + chapter + " : " + vers);
                  }
              } catch (Exception ex) {
                  ex.printStackTrace();
              }
          }
          Cursor datecursor = db.getdate();
          if (datecursor.moveToFirst()) {
              while (!datecursor.isAfterLast()) {
                  date.add(datecursor.getString(datecursor.getColumnIndex("Date")));
                  datecursor.moveToNext();
              }
          }
          /*---Show Data---*/
          gcursor = cursor;
          ArrayList<String> verse_name = new ArrayList<String>();
          ArrayList<String> date_name = new ArrayList<String>();
          ArrayList<String> bookchapter_name = new ArrayList<String>();
          ArrayList<String> versenumberInt = new ArrayList<String>();

          for (int t = 0; t < title.size(); t++) {
              verse_name.add(title.get(t));
              date_name.add(date.get(t));
              bookchapter_name.add(chaptername.get(t));
              versenumberInt.add(chapterid.get(t));
              int Adrowcount = Integer.valueOf(MiddlewareInterface.rowCount);
              if (Adrowcount != 0) {
                  if ((t + 1) % Adrowcount == 0) {
                      verse_name.add("Ad");
                      date_name.add("Ad");
                      bookchapter_name.add("Ad");
                      versenumberInt.add("Ad");
                  }
              }
          }
          m_adapter=new BookmarkAdapter(BookmarkActivity.this, verse_name, date_name, bookchapter_name, versenumberInt, 0);
          listview.setAdapter(m_adapter);

      } catch (Exception ex){
         ex.printStackTrace();
      }
    }

    /**
     * The position is an index into the database list (the caller leaves out the ad rows). The
     * list is disabled while the extras are read. If the cursor lookup throws, the method returns
     * before navigating.
     */
    private void goto_verse(int position) {
        try {
            listview.setEnabled(false);
            backimg.setEnabled(true);
            dash_bord.setEnabled(true);
            // Kept one-based for display use.
            pos_txt = position + 1;
            Cursor cursorIntent = null;
            List<Cursor> list = db.getBookMarks();
            cursorIntent = list.get(position);
            if (cursorIntent != null) {
                try {
                    cursorIntent.moveToFirst();
                    // book, bchapter and bversion are only overwritten when the cursor has a row;
                    // an empty cursor leaves the values from the last opened or deleted bookmark.
                    if (cursorIntent.getCount() >= 1) {
                        short tbBook = cursorIntent.getShort(cursorIntent.getColumnIndex("Book"));
                        short tbChapter = cursorIntent.getShort(cursorIntent.getColumnIndex("Chapter"));
                        short tbVersion = cursorIntent.getShort(cursorIntent.getColumnIndex("Version"));
                        book = tbBook;
                        bchapter = tbChapter;
                        bversion = tbVersion;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            Intent intent = new Intent(BookmarkActivity.this, BibleDetailActivity.class);
            Bundle extras = new Bundle();
            // The reader takes the book index as text under "Bindex", the chapter under "Bspos"
            // and the verse under "flag_verse".
            extras.putString("Bindex", "" + book);
            extras.putInt("Bspos", bchapter);
            extras.putInt("flag_verse", bversion);
            extras.putBoolean("verseofday_check", true);
            intent.putExtras(extras);
            startActivityForResult(intent, 111);
            // The list is enabled again right after the reader starts, so it works when the user
            // comes back.
            listview.setEnabled(true);
            backimg.setEnabled(true);
            dash_bord.setEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * The database index of a list position: the lists hold an "Ad" row after every rowCount
     * entries, which the database rows do not.
     */
    private int dbIndex(int position) {
        int Adrowcount = Integer.valueOf(MiddlewareInterface.rowCount);
        // Each ad row sits after rowCount data rows, so a block is rowCount + 1 positions long and
        // the ads before a position are position / (rowCount + 1). For example, with rowCount 3,
        // position 4 gives 4 - 1 = 3 and position 6 gives 6 - 1 = 5. Ad positions themselves (3,
        // 7, ...) map onto the next database row.
        return Adrowcount == 0 ? position : position - position / (Adrowcount + 1);
    }
    /**
     * Runs on first start and on every return from the reader, so edits made there show up. The
     * current tab is rebuilt and the theme background applied again; on the chapter tab this also
     * ends selection mode.
     */
    @Override
     protected void onResume() {
         try {
             super.onResume();
                 if (chapterverseFlag == 1) {
                     showFav();
                 } else {
                     reloadAdapter();
                 }
             if (MiddlewareInterface.Font_color == 0) {
                 bmlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
             } else if (MiddlewareInterface.Font_color == 1) {
                 bmlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
                 txt_title.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
             } else {
               bmlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.default_bg));
             }
         } catch (Exception ex) {
             ex.printStackTrace();
         }
     }
    /**
     * Closes the last verse cursor and the database helper. Errors while closing are ignored.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            if (gcursor != null)
                gcursor.close();
            if (db != null)
                db.close();
        } catch (Exception e) {
        }
    }

 private void setAdvertise(){
     try {
         String adUnitId = MiddlewareInterface.getarrGoogleaditems.get(0).get(0);
         linearad = findViewById(R.id.linear_ad);
         // Users with ad-free status get no banner.
         if (MiddlewareInterface.bAdFree) {
             return;
         } else {
             // A standard-size banner is built in code and added to the ad container before a
             // request is made.
             appAdview = new AdView(getApplicationContext());
             appAdview.setAdSize(AdSize.BANNER);
             appAdview.setAdUnitId(adUnitId);
             ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                     ViewGroup.LayoutParams.WRAP_CONTENT,
                     ViewGroup.LayoutParams.WRAP_CONTENT);
             appAdview.setLayoutParams(layoutParams);
             linearad.addView(appAdview);
             AdRequest adRequest1 = new AdRequest.Builder()
                     .build();
             appAdview.loadAd(adRequest1);
         }
     } catch (Exception ex) {
         try {
             ex.printStackTrace();
         } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2){
                e2.printStackTrace();
            }
         }
     }
     try {
         adview.setAdListener(new AdListener() {
             @Override
             public void onAdClicked() {
                 super.onAdClicked();
             }

             @Override
             public void onAdClosed() {
                 super.onAdClosed();

             }

             @Override
             public void onAdFailedToLoad(LoadAdError loadAdError) {
                 Log.d("On Fail called", "Ad");
                 linearad.setVisibility(View.GONE);
                 super.onAdFailedToLoad(loadAdError);
             }

             @Override
             public void onAdImpression() {
                 super.onAdImpression();
             }

             @Override
             public void onAdLoaded() {
                 Log.d("On Load called", "Ad");
                 linearad.setVisibility(View.VISIBLE);
                 super.onAdLoaded();
             }

             @Override
             public void onAdOpened() {
                 super.onAdOpened();
             }

             @Override
             public void onAdSwipeGestureClicked() {
                 super.onAdSwipeGestureClicked();
             }
         });
     }catch(Exception ex){
         ex.printStackTrace();
     }
    }

 /**
  * Only the result code is checked: when the reader finishes with 111, this screen closes as well.
  */
 @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         try {
           super.onActivityResult(requestCode, resultCode, data);
           if (resultCode == 111) {
            this.finish();
             }
         } catch (Exception ex) {
             ex.printStackTrace();
            }
    }
    /**
     * In selection mode, back only leaves selection mode. Otherwise an interstitial is shown when
     * one is loaded and isBackgroundRunning returns false, with the "BookmarkAd" counter raised,
     * and the screen then closes either way.
     */
    @Override
    public void onBackPressed() {
        if(deleteToggle.isChecked()){
            deleteToggle.setChecked(false);
            closeFAB();
            m_adapter.removeSelection();
            listview.setAdapter(m_adapter);
        } else {
            if (MiddlewareInterface.googleInterstitialAdView != null) {
                if (!MiddlewareInterface.isBackgroundRunning(this)) {
                    MiddlewareInterface.googleInterstitialAdView.show(BookmarkActivity.this);
                    MiddlewareInterface.increaseAdCount(BookmarkActivity.this, "BookmarkAd");
                }
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Adapter for both tabs. Four parallel lists give one entry per row, ad rows included, and
     * flag picks the row layout (1 for chapters, 0 for verses). Selected positions are kept in
     * mSelectedItemsIds.
     */
    public class BookmarkAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<String> verse;
        ArrayList<String> date;
        ArrayList<String> bookchapverse;
        ArrayList<String> versenumber;
        int flag;
        public SparseBooleanArray mSelectedItemsIds;
        ImageView tickicon,circle;

        /**
         * Keeps the caller's lists, not copies, and starts with an empty selection.
         */
        public BookmarkAdapter(Context context, ArrayList<String> verse2, ArrayList<String> date2,ArrayList<String> bookchapverse2, ArrayList<String> versenumber, int flag2) {
            try {
                this.context = context;
                verse = verse2;
                date = date2;
                bookchapverse = bookchapverse2;
                flag = flag2;
                this.versenumber = versenumber;
                Log.d("BookMArk", String.valueOf(verse2.size()));
                mSelectedItemsIds = new SparseBooleanArray();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
         @Override
         public int getCount() {
             // The count includes the "Ad" placeholder rows, so positions seen by click handlers
             // include them.
             return verse.size();
         }
        /**
         * Replaces the array instead of clearing it. A reference the activity already holds keeps
         * the old selections, so callers refresh sbaSelected themselves.
         */
        public void removeSelection() {
            try {
                mSelectedItemsIds = new SparseBooleanArray();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

         @Override
         public Object getItem(int position) {
             return null;
         }
         @Override
         public long getItemId(int position) {
             return 0;
         }

         @Override
         public View getView(final int position, View convertView, ViewGroup parent) {
             // A new row view is inflated on every call; convertView is not reused.
             View rowView = null;
             try {
                 inflater = (LayoutInflater) context
                         .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                 if (flag == 1) {
                     rowView = inflater.inflate(R.layout.bookmarkchapter_layout, parent, false);
                 }
                 else {
                     rowView = inflater.inflate(R.layout.rowlayoutbookmark, parent, false);
                 }
                 TextView verse_text = ((TextView) rowView.findViewById(R.id.bmVerse));
                 verse_text.setTypeface(MiddlewareInterface.tf_MyriadPro);
                 TextView title_text = ((TextView) rowView.findViewById(R.id.bmDate));
                 title_text.setTypeface(MiddlewareInterface.tf_MyriadPro);
                 TextView bookchapter_text = ((TextView) rowView.findViewById(R.id.bmbookchapverse));
                 bookchapter_text.setTypeface(MiddlewareInterface.tf_MyriadPro);
                 verse_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, MiddlewareInterface.lIntFontSize);
                 tickicon = (ImageView) rowView.findViewById(R.id.tick_img);
                 LinearLayout linearad = (LinearLayout) rowView.findViewById(R.id.linear_ad);
                 LinearLayout linearlayout = (LinearLayout) rowView.findViewById(R.id.layout);
                 circle=(ImageView) rowView.findViewById(R.id.circle_img);
                 // Selection circles are shown only in selection mode; the default visibility in
                 // the layout applies otherwise.
                 if (isBtnChecked) {
                     circle.setVisibility(View.VISIBLE);
                 }
                 // An "Ad" row hides the bookmark content and shows only the ad container. The
                 // container is filled only when ads are on, the device is online and
                 // serviceProvider is "1" or "2", using listAdType for the format.
                 if (verse.get(position).equalsIgnoreCase("ad")) {
                     try {
                         linearlayout.setVisibility(View.GONE);
                         if (MiddlewareInterface.bAdFree) {
                            linearad.setVisibility(View.GONE);
                             linearlayout.setVisibility(View.GONE);
                         } else {
                                linearad.setVisibility(View.GONE);
                                boolean isInternet = MiddlewareInterface.isOnline(this.context);
                                if (isInternet) {
                                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                                        try {
                                            linearlayout.setVisibility(View.GONE);
                                            AMI.showGoogleAd(this.context, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.listAdType);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("2")) {
                                        try {
                                            linearlayout.setVisibility(View.GONE);
                                            AMI.showFbAd(this.context,linearad,MiddlewareInterface.fbBannerAd,MiddlewareInterface.listAdType);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else {
                                        linearad.setVisibility(View.GONE);
                                    }
                                } else {
                                    linearad.setVisibility(View.GONE);
                                }
                            }
                     }catch (Exception ex){
                      ex.printStackTrace();
                     }
                 }
                 else {
                     linearlayout.setVisibility(View.VISIBLE);
                     linearad.setVisibility(View.GONE);
                 }
                 // The lists are copied into arrays for the positional lookups below, which read
                 // the same values as the lists.
                 String[] verses = new String[verse.size()];
                 verses = verse.toArray(verses);
                 String[] dates = new String[date.size()];
                 dates = date.toArray(dates);
                 String[] book_chapter_verse = new String[bookchapverse.size()];
                 book_chapter_verse = bookchapverse.toArray(book_chapter_verse);
                 title_text.setText(dates[position]);
                 bookchapter_text.setText(book_chapter_verse[position]);
                 // Chapter rows show the book name followed by the chapter from the bookchapverse
                 // list. Verse rows show the verse text alone. Theme 1 uses white text and the
                 // other themes use near-black.
                 if (flag == 1) {
                         if(MiddlewareInterface.Font_color==0) {
                             verse_text.setText(verses[position] + " " + bookchapverse.get(position));
                             verse_text.setTextColor(Color.parseColor("#030303"));
                             bookchapter_text.setTextColor(Color.parseColor("#030303"));
                         }
                         else if(MiddlewareInterface.Font_color==1) {
                             verse_text.setText(verses[position]+" "+ bookchapverse.get(position));
                             verse_text.setTextColor(Color.parseColor("#FFFFFF"));
                             bookchapter_text.setTextColor(Color.parseColor("#FFFFFF"));
                         }else {
                                 verse_text.setText(verses[position]+" "+ bookchapverse.get(position));
                                 verse_text.setTextColor(Color.parseColor("#030303"));
                                 bookchapter_text.setTextColor(Color.parseColor("#030303"));
                             }
                     bookchapter_text.setText(book_chapter_verse[position]);
                 } else {
                     if(MiddlewareInterface.Font_color==0) {
                         verse_text.setText(verses[position]);
                         verse_text.setTextColor(Color.parseColor("#030303"));
                         bookchapter_text.setTextColor(Color.parseColor("#030303"));
                     }
                     else if(MiddlewareInterface.Font_color==1){
                         verse_text.setText(verses[position]);
                         verse_text.setTextColor(Color.parseColor("#FFFFFF"));
                         bookchapter_text.setTextColor(Color.parseColor("#FFFFFF"));
                     }else{
                         verse_text.setText(verses[position]);
                         verse_text.setTextColor(Color.parseColor("#030303"));
                         bookchapter_text.setTextColor(Color.parseColor("#030303"));
                     }
                 }
                 // Labels longer than 5 characters get size 13. For example, "John 3 : 16" gets
                 // 13, while a short value such as "12" gets 10.
                 if (book_chapter_verse[position].length() > 5) {
                     bookchapter_text.setTextSize(13);
                 } else {
                     bookchapter_text.setTextSize(10);
                 }
                 title_text.setText(dates[position]);
                 // A selected row shows a tick in place of its circle, but only while the circle
                 // is visible, that is, only in selection mode.
                 if (mSelectedItemsIds.get(position)) {
                     if(circle.getVisibility()==View.VISIBLE) {
                         circle.setVisibility(View.GONE);
                         tickicon.setVisibility(View.VISIBLE);
                     }
                 }
             } catch (Exception e) {
                 e.printStackTrace();
             }
                 return rowView;
         }
          /**
           * Mode 1 flips the row: an unselected row is added and a selected one removed. Mode 2
           * can only add. Any other mode changes nothing.
           */
          public void toggleSelection(int position,int flag) {
              try {
                  if(flag==1)
                      selectView(position, !mSelectedItemsIds.get(position));
                  else if(flag==2)
                      selectView1(position,!mSelectedItemsIds.get(position));
              }catch (Exception ex){
                  ex.printStackTrace();
              }
          }
        /**
         * Unselected rows are deleted rather than stored as false, so size() equals the number of
         * selected rows; the delete checks and getSelectionCount rely on this.
         */
        public void selectView(int position, boolean value) {
            try {
                if (value)
                    mSelectedItemsIds.put(position, value);
                else {
                    mSelectedItemsIds.delete(position);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
            public void selectView1(int position, boolean value) {
                if(value)
                try {
                    mSelectedItemsIds.put(position, value);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
        }
        public int getSelectionCount() {
            return mSelectedItemsIds.size();
        }

        /**
         * Returns the live array, not a copy, so later toggles on this adapter are seen through
         * the returned reference.
         */
        public SparseBooleanArray getSelectedIds() {
            return mSelectedItemsIds;
        }
        @Override
              public boolean isEnabled(int position) {
                  if(position == position)
                  return true;
                  return false;

              }
    }
    /**
     * Hides the ad container when an InMobi banner request fails, is interacted with, is dismissed
     * or leads out of the app, and shows it when a request succeeds or its screen opens. Each
     * callback checks for a null container first.
     */
    class AdBannerListener implements IMBannerListener {

        @Override
        public void onBannerInteraction(IMBanner banner,
                                        Map<String, String> params) {
            if (linearad != null)
                linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerRequestFailed(IMBanner banner, IMErrorCode eCode) {
            if (linearad != null)
                linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerRequestSucceeded(IMBanner bannerAdView) {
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

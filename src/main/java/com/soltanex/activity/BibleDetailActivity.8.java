package com.soltanex.activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BibleDetailActivity extends AppCompatActivity implements
        TextToSpeech.OnInitListener,
        TextToSpeech.OnUtteranceCompletedListener
{
    private int lIntBookId;

    public int lIntflag;

    public static RecyclerViewAdapter v_adapter;
    Boolean animationvisibleCheck;
    RelativeLayout prev_rlayout, next_rlayout;
    CustomSpinner mspinnerverse, spim;
    Button txt_title;
    ImageView btnsettings;
    int verseNo;
    public int e;
    private RelativeLayout copy_layout;
    LinearLayout linearad;
    int[] selectPos_arr;
    ArrayList<String> listBM;

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

     
        @Override
        public int getItemViewType(int position) {
            // Every position reports its own view type, so a recycled row holder is never reused
            // for a different position; each row gets a freshly created holder.
            return position;
        }

     
        @Override
        public long getItemId(int position) {
            // All rows share the id 0, so ids cannot be used to tell rows apart.
            return 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
    
            TextView txttitle;
            RelativeLayout badapterlayout;
            ImageView bookmarkimg;

            LinearLayout linear_ad;

            RelativeLayout relativeLayout;

            public ViewHolder(View view) {
                super(view);

            }
        }
    }
 
    public class BibleDetailViewpagerAdapter extends PagerAdapter {
        private Context mContext;
     
        private int totalCount;
     
        ArrayList<String> listVerse = new ArrayList<String>();
        ArrayList<String> listVerseNumber = new ArrayList<String>();
    
                private LayoutInflater mLayoutInflater;
        SparseBooleanArray selectedPos = null;
        private ArrayList<String> bookMarkList;

        ArrayList<ArrayList<String>> highlightList = null;
        ArrayList<String> notesList = null;
        Animation animationfab_open;

        Animation animationfab_close;

        int chapNo1, flags;

        public BibleDetailViewpagerAdapter(Context context, int total_Count, ArrayList<ArrayList<String>> ArrayList,
                                           ArrayList<ArrayList<String>> ArrayList2, ArrayList<String> strBookMarkArrayList, int chapterNO,
                                           int verseNO, int flag, ArrayList<ArrayList<String>> highlightList2,
                                           ArrayList<String> notesList2) {
            try {
                mContext = context;
                totalCount = total_Count;
                bookMarkList = strBookMarkArrayList;
                chapNo1 = chapterNO;
                verseNo = verseNO;
                flags = flag;
                highlightList = highlightList2;
                notesList = notesList2;
                mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                animationfab_open = AnimationUtils.loadAnimation(mContext, R.anim.fab_open);
                animationfab_close = AnimationUtils.loadAnimation(mContext, R.anim.fab_close);

                listVerse = new ArrayList<String>();
                listVerseNumber = new ArrayList<String>();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager destroy and rebuild every live page on each
            // notifyDataSetChanged, so pages always re-read their chapter from the database.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            try {
                return totalCount;
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        public int Dp(int input) {

            // Converts dp to pixels, rounding to the nearest pixel: 16 dp at density 2.0 gives
            // 32.5, which becomes 32; at density 1.5 it gives 24.5, which becomes 24.
            return (int) (input * getResources().getDisplayMetrics().density + 0.5f);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager)container).removeView((View)object);
        }

    
        public Object instantiateItem(ViewGroup container, final int position) {
            try {
                View itemView = mLayoutInflater.inflate(R.layout.bibledetail_viewpager_adapter, container, false);

                ViewHolder holder = new ViewHolder();
                holder.listView = (RecyclerView) itemView.findViewById(R.id.listView);

                itemView.setTag(holder);

                selectedPos = null;

                // Pager positions are 0-based and chapters are 1-based, so page 0 shows chapter 1.
                // The -1 asks for the whole chapter rather than one verse.
                Cursor mCursor = db.getBible(lIntBookId, position + 1, -1);
                // The verse text list and the verse number list are filled in the same loop, so
                // index i of one always matches index i of the other.
                listVerse = new ArrayList<String>();
                listVerseNumber = new ArrayList<String>();

                if (mCursor.moveToFirst()) {
                    do {
                        String lStrpayload = mCursor.getString(mCursor.getColumnIndex("TB")).replace("<br>", "");
                        listVerse.add(lStrpayload);
                        lStrpayload = mCursor.getString(mCursor.getColumnIndex("Version")).replace("<br>", "");
                        listVerseNumber.add(lStrpayload);
                    } while (mCursor.moveToNext());
                }
                try {
                    // Only Font_color values 1 (black) and 0 (white) set a background. Any other
                    // value leaves the layout's default.
                    if (MiddlewareInterface.Font_color == 1) {
                        holder.listView.setBackgroundColor(Color.parseColor("#000000"));
                    } else if (MiddlewareInterface.Font_color == 0) {
                        holder.listView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                holder.listView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getApplicationContext()));

                // v_adapter is static and is replaced each time a page is built. Because the pager
                // also builds neighbouring pages, it points at the most recently built page, which
                // is not always the visible one.
                v_adapter = new RecyclerViewAdapter(mContext, listVerse, bookMarkList, listVerseNumber, position + 1,
                        chapNo1, verseNo, holder.listView, flags, v_adapter, highlightList, notesList);

                holder.listView.setAdapter(v_adapter);

                // Only the page saved as "pagerLastPosition" may jump to the requested verse.
                // Clearing flags afterwards keeps pages built later from jumping again.
                if (PreferenceManager.getDefaultSharedPreferences(BibleDetailActivity.this).getInt("pagerLastPosition",
                        0) == position) {
                    try {
                        if (flags == 1) {
                            v_adapter.highlightposition(verseNo);
                            holder.listView.smoothScrollToPosition(verseNo);
                            flags = 0;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The verse-of-the-day jump is used up by the first page built after it is set,
                // because the flag is cleared here.
                if (verseofday_check) {// Handle Verse of the day
                    try {
                        v_adapter.removeSelectionbg();
                        v_adapter.highlightposition(verseNo);
                        v_adapter.notifyDataSetChanged();
                        holder.listView.smoothScrollToPosition(verseNo);
                        verseofday_check = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The page must be added to the container before it is returned, or
                // isViewFromObject will match a view the pager never shows.
                container.addView(itemView);
                return itemView;
            }catch (Exception e){e.printStackTrace();
                return container;
            }
        }

        class ViewHolder {
            RecyclerView listView;
        }

        private void menuShare1(int current_pos, int flag, String strdata, String selectPos, int type) {
            try {
                // Controls are re-enabled before the action runs, so they come back even if the
                // action below throws.
                mspinnerverse.setEnabled(true);
                spim.setEnabled(true);
                listview.setEnabled(true);
                txt_title.setEnabled(true);
                next_rlayout.setEnabled(true);
                prev_rlayout.setEnabled(true);

                btnsettings.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A flag of 2 means a multi-verse selection, passed as numbers joined by "~". For
                // example "3~7~12" becomes [3, 7, 12]. A non-numeric piece throws, and the catch
                // below skips the action.
                if (flag == 2) {
                    String[] list_String = selectPos.split("~");
                    int[] selectposition_array = new int[list_String.length];
                    for (int i = 0; i < list_String.length; i++) {
                        selectposition_array[i] = Integer.parseInt(list_String[i]);
                    }
                    selectPos_arr = selectposition_array;
                }

                // Action codes: 4 bookmarks verses, 6 bookmarks the chapter, 3 shares, 1 copies, 2
                // is share via, and anything else opens notes.
                if (type == 4) {// BookMArk
                    // Set before bookmarking, so toastCount is already 1 when bookmark_layout runs
                    // for the first verse.
                    toastCount = 1;
                    if (flag == 2) {
                        for (int i = 0; i < selectPos_arr.length; i++) {
                            bookmark_layout(selectPos_arr[i]);
                        }

                    } else {
                        bookmark_layout(current_pos);
                    }

                } else if (type == 6) {

                    bookmarkChapter();

                } else if (type == 3) {// Share
                    if (flag == 2) {
                        Others_share(strdata);
                    } else {
                        Others_share(strdata);
                    }
                } else if (type == 1) {// Copy
                    if (flag == 2) {
                        copy_layout(strdata);
                    } else {
                        copy_layout(strdata);
                    }
                } else if (type == 2) {// share via
                    if (flag == 2) {
                        // Uses selectPos_arr from the last multi-selection, even when flag is not
                        // 2.
                        fbshare(selectPos_arr);
                    } else {
                        fbshare(selectPos_arr);
                    }
                } else {// note
                    if (flag == 2) {
                        Notes(strdata);
                    } else {
                        Notes(strdata);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    
        public void bookmarkChapter() {
            String strResponse = null;
            try {

                if (viewPager != null) {
                    // The chapter number is the current page plus one, matching the numbering used
                    // in instantiateItem.
                    String lStrChapterNumber = String.valueOf(viewPager.getCurrentItem() + 1);
                    // strResponse stays null when there is no pager, and that null is still passed
                    // to reloadBookmarkChapter.
                    strResponse = db.setChpaterBookmark(lIntBookId, Integer.parseInt(lStrChapterNumber), 0);
                    Toast.makeText(getApplicationContext(), strResponse, Toast.LENGTH_LONG).show();

                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                reloadBookmarkChapter(strResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    
        private void reloadBookmarkChapter(String strResponse) {
            try {
                // Adds to listBM without clearing it, so entries from earlier calls stay in the
                // list.
                List<Cursor> objBMdts = db.getBookMarks();
                try {
                    for (int i = 0; i < objBMdts.size(); i++) {
                        Cursor cursor = objBMdts.get(i);
                        if (cursor.moveToFirst()) {
                            do {
                                // "<br>" is stripped from verse bookmarks but not from chapter
                                // bookmarks read below.
                                String lStrpayload = cursor.getString(cursor.getColumnIndex("TB")).replace("<br>", "");
                                listBM.add(lStrpayload);
                            } while (cursor.moveToNext());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    ArrayList<ArrayList<String>> objBMdtsC = db.getBookMarkChapter();
                    for (int j = 0; j < objBMdtsC.size(); j++) {
                        // Each chapter bookmark row holds the book id at index 0 and the chapter
                        // number at index 1.
                        int parseInt = Integer.parseInt(objBMdtsC.get(j).get(0));
                        int parseInt2 = Integer.parseInt(objBMdtsC.get(j).get(1));
                        Cursor cursor = db.getBible(parseInt, parseInt2, -1);
                        if (cursor.moveToFirst()) {
                            do {
                                String lStrpayload = cursor.getString(cursor.getColumnIndex("TB"));
                                listBM.add(lStrpayload);
                            } while (cursor.moveToNext());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (strResponse.equalsIgnoreCase("Added to Bookmark")) {
                        // Rebuild the pager so the new chapter bookmark is shown
                        if (viewPager != null) {
                            Cursor chapterCursor = db.getChapter(lIntBookId);
                            ArrayList<ArrayList<String>> chapterList = new ArrayList<ArrayList<String>>();
                            ArrayList<ArrayList<String>> chapterNumList = new ArrayList<ArrayList<String>>();
                            // setAdapter moves the pager back to page 0, so the current page is
                            // saved first and restored after the new adapter is attached.
                            int cp = viewPager.getCurrentItem();
                            try {
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BibleDetailActivity.this).edit();
                                // Resets the stored "biblespos" to -1 before rebuilding.
                                editor.putInt("biblespos", -1);
                                editor.commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ArrayList<ArrayList<String>> highLight;
                            try {
                                highLight = db.getHighLight();
                            } catch (Exception e) {
                                e.printStackTrace();
                                highLight = null;
                            }
                            ArrayList<String> notes = new ArrayList<String>();
                            try {
                                ArrayList<String> verseNotes = db.getVerseNotes();
                                for (int i = 0; i < verseNotes.size(); i++) {
                                    // Each note key has the form book~chapter~verse, and all three
                                    // parts are parsed as integers.
                                    String[] noteParts = verseNotes.get(i).split("~");
                                    Cursor cursor = db.getBible(Integer.parseInt(noteParts[0]),
                                            Integer.parseInt(noteParts[1]), Integer.parseInt(noteParts[2]));
                                    if (cursor.moveToFirst()) {
                                        do {
                                            notes.add(cursor.getString(cursor.getColumnIndex("NKJ")));
                                        } while (cursor.moveToNext());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Chapter -1, verse -1 and flag 0 mean the rebuilt pager highlights
                            // nothing and scrolls nowhere. The chapter count comes from the
                            // chapter cursor's row count.
                            viewpagerAdapter = new BibleDetailViewpagerAdapter(BibleDetailActivity.this,
                                    chapterCursor.getCount(), chapterList, chapterNumList, listBM, -1, -1, 0, highLight, notes);
                            viewPager.setAdapter(viewpagerAdapter);
                            viewPager.setCurrentItem(cp);
                        }
                    } else if (strResponse.equalsIgnoreCase("Error")) {
                        try {
                            if (viewPager != null) {
                                Cursor chapterCursor = db.getChapter(lIntBookId);
                                ArrayList<ArrayList<String>> chapterList = new ArrayList<ArrayList<String>>();
                                ArrayList<ArrayList<String>> chapterNumList = new ArrayList<ArrayList<String>>();
                                int cp = viewPager.getCurrentItem();
                                try {
                                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(BibleDetailActivity.this).edit();
                                    editor.putInt("biblespos", -1);
                                    editor.commit();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ArrayList<ArrayList<String>> highLight;
                                try {
                                    highLight = db.getHighLight();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    highLight = null;
                                }
                                ArrayList<String> notes = new ArrayList<String>();
                                try {
                                    ArrayList<String> verseNotes = db.getVerseNotes();
                                    for (int i = 0; i < verseNotes.size(); i++) {
                                        String[] noteParts = verseNotes.get(i).split("~");
                                        Cursor cursor = db.getBible(Integer.parseInt(noteParts[0]),
                                                Integer.parseInt(noteParts[1]), Integer.parseInt(noteParts[2]));
                                        if (cursor != null && cursor.moveToFirst()) {
                                            do {
                                                notes.add(cursor.getString(cursor.getColumnIndex("NKJ")));
                                            } while (cursor.moveToNext());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                viewpagerAdapter = new BibleDetailViewpagerAdapter(BibleDetailActivity.this,
                                        chapterCursor.getCount(), chapterList, chapterNumList, listBM, -1, -1, 0, highLight, notes);
                                viewPager.setAdapter(viewpagerAdapter);
                                viewPager.setCurrentItem(cp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (viewPager != null) {
                            int cp = viewPager.getCurrentItem();
                            viewPager.setAdapter(viewpagerAdapter);
                            viewPager.setCurrentItem(cp);
                        }
                        // Passing "null" matches neither response branch, so this second call
                        // reloads the bookmark lists and re-enables the controls without recursing
                        // again.
                        reloadBookmarkChapter("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Unlocks the controls, clears the animation flag and closes the action buttons.
                // This runs for every response.
                mspinnerverse.setEnabled(true);
                spim.setEnabled(true);
                listview.setEnabled(true);
                txt_title.setEnabled(true);
                next_rlayout.setEnabled(true);
                prev_rlayout.setEnabled(true);

                btnsettings.setEnabled(true);
                animationvisibleCheck = false;
                closeButtons();
                if (viewPager != null)
                    viewPager.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    Boolean verseofday_check;

    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            try {

                // 3 is the value of Gravity.LEFT, so this checks and closes the left-hand drawer.
                if (mDrawerLayout.isDrawerOpen(3)) {
                    mDrawerLayout.closeDrawer(3);
                }
                // lIntflag is set to -1 before showBible runs. Drawer rows are 0-based and the
                // value passed on is 1-based.
                lIntflag = -1;
                showBible(position + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    int toastCount;
    private DataBaseHelper db;

    BibleDetailViewpagerAdapter viewpagerAdapter;

    ViewPager viewPager;
   
    ListView listview;
    private DrawerLayout mDrawerLayout;

    class AdBannerListener implements IMBannerListener {

        @Override
        public void onBannerInteraction(IMBanner arg0, Map<String, String> arg1) {
            // The banner area is shown only after a successful load or while the banner screen is
            // open. Every other callback hides it.
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerRequestFailed(IMBanner arg0, IMErrorCode errorCode) {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onBannerRequestSucceeded(IMBanner arg0) {
            linearad.setVisibility(View.VISIBLE);

        }

        @Override
        public void onDismissBannerScreen(IMBanner arg0) {
            linearad.setVisibility(View.GONE);

        }

        @Override
        public void onLeaveApplication(IMBanner arg0) {
            linearad.setVisibility(View.GONE);
        }

        @Override
        public void onShowBannerScreen(IMBanner arg0) {
            linearad.setVisibility(View.VISIBLE);

        }

    }
   
}

package com.soltanex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioManager;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.fab.FloatingActionButton;
import com.soltanex.portugusebible.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Screen for reading a chapter's verses. It uses a ViewPager of pages and a floating action menu
 * of verse tools, and reads verses aloud through TextToSpeech. The activity is its own TTS init
 * and utterance-completion listener, so the repeat-audio loop runs in onUtteranceCompleted.
 */
public class BibleDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener,
        TextToSpeech.OnUtteranceCompletedListener {

    public static SparseBooleanArray mSelectedItemsIds = null;
    public static SparseBooleanArray mSelectedItemsIdsMenu = null;
    CustomSpinner spim;
    RelativeLayout r_layout, next_rlayout, prev_rlayout;
    BibleDetailViewpagerAdapter viewpagerAdapter;
    Button txt_title;
    CustomSpinner mspinnerverse;
    private ProgressBar progressBar;
    TextToSpeech tts;
    public int e;
    ArrayList<String> verseNumber;
    ViewPager viewPager;
    Toolbar toolbar;
    RelativeLayout toolbarRlayout;
    View inflatedsettingslayout;
    Boolean animationvisibleCheck;
    private Animation animHide;
    ToggleButton loopAudioTgle, audioTgleBtn;
    Boolean isRepeatAudio;
    int sdk;
    ListView listview;
    ImageView btnsettings;
    ArrayList<String> listBM;
    RelativeLayout up_layout;

    View moreLayout;
    Animation animationfab_open;
    Animation animationfab_close;
    ListView mDrawerList;
    private DrawerLayout mDrawerLayout;
    private FloatingActionButton mActionButtonBmark;
    private TextView mActionButtonBmarkn;
    private FloatingActionButton mActionButtonShare;
    private TextView mActionButtonSharen;
    private FloatingActionButton mActionButtonCopy;
    private TextView mActionButtonCopyn;
    private FloatingActionButton mActionButtonNotes;
    private TextView mActionButtonNotesn;
    private FloatingActionButton mActionButtonImage;
    private TextView mActionButtonImagen;
    private FloatingActionButton mActionButtonMore;
    private TextView mActionButtonMoren;
    private RelativeLayout notes_layout;
    private RelativeLayout bmark_layout;
    private RelativeLayout share_layout;
    private RelativeLayout copy_layout;
    private RelativeLayout image_layout;
    private RelativeLayout more_layout;


    @Override
    protected void onStop() {
        // Speech is stopped when the screen leaves the foreground so audio does not continue
        // behind other apps.
        if (tts != null) {
            tts.stop();
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // If the FAB menu was open when the screen was left, it is closed on return and paging
            // is re-enabled.
            if (animationvisibleCheck) {
                animationvisibleCheck = false;
                closeButtons();
                if (viewPager != null) {
                    viewPager.setEnabled(true);
                }

            }
            try {
                // color code for changing toolbar color according to
                // selectvalue
                if (MiddlewareInterface.Font_color == 1) {

                    toolbarRlayout.setBackgroundColor(Color.BLACK);
                    toolbar.setBackgroundColor(Color.BLACK);
                    up_layout.setBackgroundColor(Color.BLACK);
                } else if (MiddlewareInterface.Font_color == 0) {
                    toolbarRlayout.setBackgroundColor(Color.parseColor("#d2e6ff"));
                    toolbar.setBackgroundColor(Color.parseColor("#d2e6ff"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (MiddlewareInterface.Font_color == 1) {
                    try{
                        // setBackground exists only from JELLY_BEAN onward, so older versions use
                        // the deprecated setBackgroundDrawable.
                        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                            txt_title.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_night_selector));
                        } else {
                            txt_title.setBackground(getResources().getDrawable(R.drawable.border_night_selector));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    r_layout.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this,
                            R.color.black));
                    // The plain colour set here is replaced by the selector below whenever that
                    // selector loads; it stays only if loading the selector throws.
                    txt_title.setTextColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.white));
                    try {
                        XmlResourceParser xrp = getResources().getXml(R.color.txtnight_selector);
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
                        txt_title.setTextColor(csl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (MiddlewareInterface.Font_color == 0) {

                    r_layout.setBackgroundColor(Color.WHITE);
                    txt_title.setTextColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.black));
                    try{
                        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                            txt_title.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_selector));
                        } else {
                            txt_title.setBackground(getResources().getDrawable(R.drawable.border_selector));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        XmlResourceParser xrp = getResources()
                                .getXml(R.color.txtcolorday_selector);
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
                        txt_title.setTextColor(csl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (MiddlewareInterface.Font_color == 2) {
                    r_layout.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this,
                            R.color.default_bg));
                    txt_title.setTextColor(ContextCompat.getColor(BibleDetailActivity.this,
                            R.color.default_color));
                    try{
                        if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                        txt_title.setBackgroundResource(R.drawable.border_selector);

                    } else {
                        txt_title.setBackground(getResources().getDrawable(R.drawable.border_selector));
                    }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        XmlResourceParser xrp = getResources()
                                .getXml(R.color.txtcolorday_selector);
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
                        txt_title.setTextColor(csl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Any Font_color value other than 0 or 1 falls back to the default background for the
            // drawer list.
            if (MiddlewareInterface.Font_color == 0) {
                mDrawerList.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.white));
            } else if (MiddlewareInterface.Font_color == 1) {
                mDrawerList.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.black));
            } else {
                mDrawerList.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.default_bg));
            }

            if (mDrawerList != null)
                mDrawerList.invalidateViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public so other parts of the screen can dismiss the FAB menu and unlock paging in one call.
     */
    public void closeFAB() {
        try {
            animationvisibleCheck = false;
            closeButtons();
            if (viewPager != null) {
                viewPager.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            if (inflatedsettingslayout.getVisibility() == View.VISIBLE) {
                inflatedsettingslayout.setVisibility(View.GONE);
                inflatedsettingslayout.startAnimation(animHide);
                mspinnerverse.setEnabled(true);
                spim.setEnabled(true);
                listview.setEnabled(true);
                txt_title.setEnabled(true);
                next_rlayout.setEnabled(true);
                prev_rlayout.setEnabled(true);
                btnsettings.setEnabled(true);
            } else if (tts.isSpeaking()) {
                tts.stop();
                if (loopAudioTgle.isChecked()) {
                    loopAudioTgle.setChecked(false);
                }
                animationvisibleCheck = false;
                closeButtons();
                if (viewPager != null) {
                    viewPager.setEnabled(true);
                    int i = viewPager.getCurrentItem();
                    // Setting the adapter again rebuilds the pages and drops any verse
                    // highlighting left by speech or selection. The current item is read first and
                    // restored afterwards, because resetting the adapter would otherwise jump back
                    // to page 0.
                    viewPager.setAdapter(viewpagerAdapter);
                    viewPager.setCurrentItem(i);
                }
            } else if (moreLayout.getVisibility() == View.VISIBLE) {
                moreLayout.setVisibility(View.GONE);
                animationvisibleCheck = false;
                closeButtons();
                if (viewPager != null) {
                    viewPager.setEnabled(true);
                    int i = viewPager.getCurrentItem();
                    viewPager.setAdapter(viewpagerAdapter);
                    viewPager.setCurrentItem(i);
                }
            } else if (animationvisibleCheck) {
                animationvisibleCheck = false;
                closeButtons();
                if (viewPager != null) {
                    viewPager.setEnabled(true);
                    int i = viewPager.getCurrentItem();
                    viewPager.setAdapter(viewpagerAdapter);
                    viewPager.setCurrentItem(i);
                }
            }
            else if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                mDrawerLayout.closeDrawer(Gravity.LEFT);
            }
            else {
                Intent intent = new Intent();
                // Result code 11 tells the calling activity that this screen was left by back
                // navigation.
                setResult(11, intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a "~"-separated list of integers and returns it sorted ascending with a bubble sort.
     * For example, "12~3~7" gives [3, 7, 12] and "5" gives [5]. If any token fails to parse, the
     * exception is caught and the array is returned as filled so far: entries after the bad token
     * stay 0 and nothing is sorted. An empty string splits into one empty token, so it yields a
     * one-element array holding 0.
     */
    public int[] listsorting(final String myshare) {
        int pos2[] = new int[]{};
        try {
            String[] myposarr = myshare.split("~");
            pos2 = new int[myposarr.length];
            for (int temp1 = 0; temp1 < myposarr.length; temp1++) {
                pos2[temp1] = Integer.parseInt(myposarr[temp1]);
            }
            final int k = pos2.length;
            // After pass n, the largest n+1 values are in their final places at the end, so each
            // inner pass stops at k - n.
            for (int n = 0; n < k; n++) {
                for (int j = 1; j < (k - n); j++) {
                    if (pos2[j - 1] > pos2[j]) {
                        final int temp = pos2[j - 1];
                        pos2[j - 1] = pos2[j];
                        pos2[j] = temp;
                    }
                }
            }
        } catch (final Exception k) {
            k.printStackTrace();
        }
        return pos2;
    }

    private  void mCloseProgressBar() {
        try {
            // This only switches from VISIBLE to GONE; an INVISIBLE bar is left unchanged.
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mOpenProgressBar() {
        try {
            // This only switches from GONE to VISIBLE; an INVISIBLE bar stays hidden.
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        public RecyclerView listView;
        String verse[];
        int crntChapterNo, selectChapterNo = -1, selectVerseNo;
        Context context;
        ArrayList<String> allVerse;
        ArrayList<String> versenumbers;
        SparseBooleanArray selectedPosSba;
        LayoutInflater inflater;
        ArrayList<String> bm_Verse;
        int flags;
        ArrayList<ArrayList<String>> highlightList = null;
        ArrayList<String> notesList = null;
        SparseBooleanArray mSelectedItemsbgs;

        public RecyclerViewAdapter(Context context, ArrayList<String> allverse, ArrayList<String> bm_Verse, ArrayList<String> versenumbers, int crntChapterNo, int selectChapterNo, int selectVerseNo, RecyclerView listv, int flag, RecyclerViewAdapter v_adapter, ArrayList<ArrayList<String>> highlight, ArrayList<String> notes)
        {   this.context = context;
            this.allVerse = allverse;
            this.bm_Verse = bm_Verse;
            this.versenumbers = versenumbers;
            this.listView = listv;
            this.flags = flag;
            this.highlightList = highlight;
            this.notesList = notes;
            this.crntChapterNo = crntChapterNo;
            this.selectChapterNo = selectChapterNo;
            this.selectVerseNo = selectVerseNo;
            // Creating an adapter replaces the static selection arrays shared across the activity,
            // so any verse selection made before this adapter existed is cleared.
            mSelectedItemsIds = new SparseBooleanArray();
            mSelectedItemsIdsMenu = new SparseBooleanArray();
            mSelectedItemsbgs = new SparseBooleanArray();

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Child views are looked up once per holder here rather than on every bind.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.verselayout, parent, false);
            ViewHolder vh = new ViewHolder(v);
            vh.badapterlayout = (RelativeLayout) v.findViewById(R.id.badapterlayout);
            vh.relativeLayout = (RelativeLayout) v.findViewById(R.id.relativeLayout);
            vh.txttitle = (TextView) v.findViewById(R.id.Versetxt);
            vh.txttitle.setTypeface(MiddlewareInterface.tf_MyriadPro);
            vh.bookmarkimg = (ImageView) v.findViewById(R.id.bookmarkimg);
            vh.linear_ad = (LinearLayout) v.findViewById(R.id.linear_ad);
            return vh;
        }


        @Override
        public int getItemCount() {
            // A missing verse list is treated as an empty chapter rather than an error.
            if (allVerse == null) {
                return 0;
            }
            return allVerse.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView txttitle;
            ImageView bookmarkimg;
            RelativeLayout badapterlayout, relativeLayout;
            LinearLayout linear_ad;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }


    final class ColoredUnderlineSpan extends CharacterStyle implements UpdateAppearance {

        private final int mColor;

        public ColoredUnderlineSpan(final int color) {
            mColor = color;
        }

        @Override
        public void updateDrawState(final TextPaint tp) {
            try {
                // colored underline via hidden API; falls back to a plain underline
                final Class<TextPaint> clazz = TextPaint.class;
                clazz.getMethod("setUnderlineText", Integer.TYPE, Float.TYPE)
                        .invoke(tp, mColor, 10.0f);
            } catch (final Exception e) {
                tp.setUnderlineText(true);
            }
        }
    }

    private void fbshare(final int[] pos) {

    }

    /**
     * Hides the floating action menu: plays the close animation on every button and label, hides
     * their layouts, and makes them non-clickable so hidden buttons cannot receive taps.
     */
    public void closeButtons() {

        // Stopping speech and unchecking the loop toggle here ends any repeat loop, because
        // onUtteranceCompleted checks that toggle before speaking again.
        if (tts.isSpeaking()) {
            tts.stop();
        }

        if (loopAudioTgle.isChecked()) {
            loopAudioTgle.setChecked(false);
        }
        mActionButtonNotes.startAnimation(animationfab_close);
        mActionButtonNotesn.startAnimation(animationfab_close);
        mActionButtonCopy.startAnimation(animationfab_close);
        mActionButtonCopyn.startAnimation(animationfab_close);
        mActionButtonShare.startAnimation(animationfab_close);
        mActionButtonSharen.startAnimation(animationfab_close);
        mActionButtonBmark.startAnimation(animationfab_close);
        mActionButtonBmarkn.startAnimation(animationfab_close);
        mActionButtonMore.startAnimation(animationfab_close);
        mActionButtonMoren.startAnimation(animationfab_close);
        mActionButtonImage.startAnimation(animationfab_close);
        mActionButtonImagen.startAnimation(animationfab_close);
        loopAudioTgle.startAnimation(animationfab_close);
        audioTgleBtn.startAnimation(animationfab_close);

        notes_layout.setVisibility(View.GONE);
        bmark_layout.setVisibility(View.GONE);
        share_layout.setVisibility(View.GONE);
        copy_layout.setVisibility(View.GONE);
        image_layout.setVisibility(View.GONE);
        more_layout.setVisibility(View.GONE);

        mActionButtonNotes.setClickable(false);
        mActionButtonNotesn.setClickable(false);
        mActionButtonCopy.setClickable(false);
        mActionButtonCopyn.setClickable(false);
        mActionButtonShare.setClickable(false);
        mActionButtonSharen.setClickable(false);
        mActionButtonBmark.setClickable(false);
        mActionButtonBmarkn.setClickable(false);
        mActionButtonMore.setClickable(false);
        mActionButtonMoren.setClickable(false);
        mActionButtonImage.setClickable(false);
        mActionButtonImagen.setClickable(false);

        // The six option layouts are hidden a second time after the buttons are made
        // non-clickable; this runs every time the menu closes.
        notes_layout.setVisibility(View.GONE);
        bmark_layout.setVisibility(View.GONE);
        share_layout.setVisibility(View.GONE);
        copy_layout.setVisibility(View.GONE);
        image_layout.setVisibility(View.GONE);
        more_layout.setVisibility(View.GONE);


        loopAudioTgle.setClickable(false);
        audioTgleBtn.setClickable(false);


    }

    /**
     * Shows the floating action menu and makes its buttons clickable. Both audio toggles always
     * start unchecked, so opening the menu never resumes a previous loop.
     */
    public void openButtons() {

        mActionButtonNotes.startAnimation(animationfab_open);
        mActionButtonNotesn.startAnimation(animationfab_open);
        mActionButtonCopy.startAnimation(animationfab_open);
        mActionButtonCopyn.startAnimation(animationfab_open);
        mActionButtonShare.startAnimation(animationfab_open);
        mActionButtonSharen.startAnimation(animationfab_open);
        mActionButtonBmark.startAnimation(animationfab_open);
        mActionButtonBmarkn.startAnimation(animationfab_open);
        mActionButtonMore.startAnimation(animationfab_open);
        mActionButtonMoren.startAnimation(animationfab_open);
        mActionButtonImage.startAnimation(animationfab_open);
        mActionButtonImagen.startAnimation(animationfab_open);

        notes_layout.setVisibility(View.VISIBLE);
        bmark_layout.setVisibility(View.VISIBLE);
        share_layout.setVisibility(View.VISIBLE);
        copy_layout.setVisibility(View.VISIBLE);
        image_layout.setVisibility(View.VISIBLE);
        more_layout.setVisibility(View.VISIBLE);

        mActionButtonNotes.setClickable(true);
        mActionButtonNotesn.setClickable(true);
        mActionButtonCopy.setClickable(true);
        mActionButtonCopyn.setClickable(true);
        mActionButtonShare.setClickable(true);
        mActionButtonSharen.setClickable(true);
        mActionButtonBmark.setClickable(true);
        mActionButtonBmarkn.setClickable(true);
        mActionButtonMore.setClickable(true);
        mActionButtonMoren.setClickable(true);
        mActionButtonImage.setClickable(true);
        mActionButtonImagen.setClickable(true);

        loopAudioTgle.startAnimation(animationfab_open);
        audioTgleBtn.startAnimation(animationfab_open);
        audioTgleBtn.setVisibility(View.VISIBLE);
        loopAudioTgle.setVisibility(View.VISIBLE);

        loopAudioTgle.setClickable(true);
        audioTgleBtn.setClickable(true);

        audioTgleBtn.setChecked(false);
        loopAudioTgle.setChecked(false);

    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Returning null means nothing is carried across a configuration change.
        return null;
    }

    public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

        public LinearLayoutManagerWithSmoothScroller(Context context) {
            super(context, LinearLayoutManager.VERTICAL, false);
        }

        public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // Every smooth scroll uses a scroller that snaps to the start, so the target verse
            // ends up at the top of the list rather than just scrolled into view.
            RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        private class TopSnappedSmoothScroller extends LinearSmoothScroller {
            public TopSnappedSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START aligns the target item's top edge with the list's top edge.
                return SNAP_TO_START;
            }
        }
    }

    @Override
    public void onInit(int status) {
        try {
            if (status == TextToSpeech.SUCCESS) {
               // The completion listener is registered before the language is set, so the repeat
               // loop works even when the default locale is unsupported. In that case it is only
               // logged.
               tts.setOnUtteranceCompletedListener(this);
                // The device's default locale is used as the speech language.
                int result = tts.setLanguage(Locale.getDefault());
                if (result == TextToSpeech.LANG_MISSING_DATA ||
                        result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "Language is not supported");
                }

            } else {
                Log.e("TTS", "Initilization Failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUtteranceCompleted(final String utteranceId) {
        try {
            if (loopAudioTgle.isChecked()) {
                // Replays only while the loop toggle is on, isRepeatAudio is set and nothing else
                // is speaking. This is a new utterance with the same utterance id, so its
                // completion calls back here again and keeps the loop going until the toggle is
                // unchecked.
                if (isRepeatAudio && !tts.isSpeaking()) {
                    // Newlines are removed, the literal text "null" is removed, and every digit is
                    // removed, so verse numbers are not read aloud.
                    String mySpeakText = getSelectVerse().replace("\n", "").replace("null", "").replaceAll("[0-9]", "");
                    HashMap<String, String> myHashRender = new HashMap<String, String>();
                    myHashRender.put(android.speech.tts.TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
                    myHashRender.put(android.speech.tts.TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "SOME MESSAGE");
                    if (mySpeakText != null && !mySpeakText.equalsIgnoreCase(null)) {
                        // QUEUE_FLUSH drops anything still queued, so one replay never stacks on
                        // top of another.
                        tts.speak(mySpeakText, TextToSpeech.QUEUE_FLUSH, myHashRender);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

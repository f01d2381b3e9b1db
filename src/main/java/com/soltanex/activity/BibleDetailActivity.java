package com.soltanex.activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.adapter.DrawerItemCustomAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.fab.FloatingActionButton;
import com.soltanex.portugusebible.R;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

@SuppressWarnings("unchecked")
public class BibleDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener {

    /**
     * One-based chapter number of the page on screen, kept in step by onPageSelected, showBible
     * and setSelectedBooks and sent as "chap" to the image share screen.
     */
    static int chapterNoImg;
    /**
     * Verse text prepared for image sharing; menu id 7 stores it through ImageShareContent and the
     * image button reads it right after, so those two steps must stay in that order.
     */
    static String imageShareText;
    /**
     * Zero-based row positions selected on the chapter page; only true values are ever stored
     * because deselection deletes the key. Every RecyclerViewAdapter constructor replaces it with
     * an empty array, so building a pager page clears any selection.
     */
    public static SparseBooleanArray mSelectedItemsIds;
    /**
     * Mirror of mSelectedItemsIds that the action buttons read; toggleSelection updates both
     * together, but only this one is cleared after an action runs.
     */
    public static SparseBooleanArray mSelectedItemsIdsMenu;
    /**
     * The RecyclerViewAdapter created by the latest instantiateItem call; because the pager may
     * also build neighbouring pages, it is not necessarily the adapter of the page on screen.
     */
    public static RecyclerViewAdapter v_adapter;
    /**
     * One-based verse number of the image-shared verse, computed in the image button handler as
     * the first listed key plus one and read by Image_share.
     */
    static int verseNumberNo;
    ToggleButton Nighttglbtn;
    AdView adviews;

    String[] allBook;
    /**
     * Result of getBookmarkChapterStatus for the current chapter; null means the chapter is not
     * bookmarked, which shows and wires the add button instead of the delete button.
     */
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
    /**
     * Set true by the loop toggle and false by the chapter toggle; onUtteranceCompleted re-speaks
     * the selection only while it is true and the loop toggle is checked.
     */
    Boolean isRepeatAudio;
    /**
     * One-based book id used in every database query and to index the Book name array as id minus
     * one; -1 until the intent or the drawer supplies a book.
     */
    private int lIntBookId;
    /**
     * Verse override for bookmarking: while it is not -1, bookmark_layout stores this verse
     * instead of the tapped one. It stays -1 in this file.
     */
    private int lIntVerse;
    /**
     * One-based chapter written by Select_verse from the pager position; bookmark_layout and
     * setPreference read it, so it is only current after a verse has been looked up.
     */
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
    /**
     * The verse and chapter spinners are only enabled and disabled in this file, in step with the
     * settings panel and the action handlers.
     */
    CustomSpinner mspinnerverse;
    RelativeLayout next_rlayout;
    private RelativeLayout notes_layout;
    RelativeLayout prev_rlayout;
    private ProgressBar progressBar;
    RelativeLayout r_layout;

    LinearLayout secondLayout;
    /**
     * Positions of the verses selected for the current action.
     */
    int[] selectPos_arr;
    private RelativeLayout share_layout;
    String strHighlight;
    String[] strVerse;
    String[] strbook_name;
    String strcursor;
    Switch switchButton;
    ImageView tick_img;
    /**
     * Bookmark toast gate: menuShare1 sets it to 1 before bookmarking a batch, and bookmark_layout
     * shows its toast only at 1 and then increments it, so selecting three verses yields one
     * toast.
     */
    int toastCount;
    RelativeLayout up_layout;
    int valueChange;
    ArrayList<String> verseList;
    /**
     * Verse index written by the BibleDetailViewpagerAdapter constructor; instantiateItem
     * highlights and scrolls to it when a verse is targeted.
     */
    int verseNo;
    ArrayList<String> verseNumber;
    private RelativeLayout verse_play;
    ViewPager viewPager;
    BibleDetailViewpagerAdapter viewpagerAdapter;
    private Window window;

    Boolean isFirstTime = false;
    Boolean isFirstverse = false;
    /**
     * Compared against each bound row position in onBindViewHolder; nothing in this file changes
     * it from -1, so the selection styling branches there run for every row.
     */
    int selectedPos = -1;
    int chappos = 0;
    /**
     * One-based number of the last selected verse handled by either menushareUsage method.
     */
    int current_Pos = -1;
    /**
     * Verse target handed to the pager adapter: -1 for none, otherwise taken from the intent,
     * where "flag_verse" is one-based and converted to zero-based.
     */
    public int lIntflag = -1;
    /**
     * Cleared while the settings panel is open and set again when its tick closes it.
     */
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

    /**
     * Cached API level, used to pick between the old and new background drawable calls.
     */
    int sdk = Build.VERSION.SDK_INT;
    TextView txtfont;
    CustomSpinner spim;
    /**
     * True when the screen was opened for a verse of the day; instantiateItem then highlights and
     * scrolls to verseNo once and resets it to false.
     */
    Boolean verseofday_check = null;
    int iVerseScroll = 0;
    /**
     * True while the verse action buttons are open; the pager is disabled during that time so
     * swipes do not change chapter, and the close paths reset it together with closeButtons.
     */
    Boolean animationvisibleCheck = false;
    // Toolbar
    Toolbar toolbar;
    Button txt_title;

    RelativeLayout toolbarRlayout;

    /**
     * Shared MiddlewareInterface instance used to persist font size and theme; the current values
     * are read back from MiddlewareInterface fields such as Font_color and lIntFontSize.
     */
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();

    /**
     * Text queued for speech by getCrntChapter; it starts null, so the first append produces a
     * leading "null" that is stripped before speaking.
     */
    String strTtsVerse = null;
    TextToSpeech tts;
    /**
     * Toggle counters starting at 1; the first check raises them to 2, the only value that shows
     * the explanatory toast.
     */
    int clickCount = 1;
    int clickLoop = 1;

    /**
     * Builds the screen in three stages, each in its own try block so a failure in one still lets
     * the next run: OncreateItems sets up ads, toolbar, database, speech toggles and the first
     * pager, then book names and text-to-speech are loaded, then the drawer list and toggle are
     * wired. OncreateItems must come first because the drawer toggle uses the toolbar it finds.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        try {
            setContentView(R.layout.activity_bible);
            secondLayout = (LinearLayout) findViewById(R.id.topLayout1);
            // content_frame takes the theme background in onResume.
            r_layout = (RelativeLayout) findViewById(R.id.content_frame);
            linearad = (LinearLayout) findViewById(R.id.linear_ad);
            OncreateItems();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            allBook = getResources().getStringArray(R.array.Book);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            /* Text to speech */
            {

                // The activity is the init listener; onInit registers the completion callback and
                // sets the language once the engine is ready.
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

            // Drawer rows come from the BookAll array in order, and DrawerItemClickListener maps
            // row position p to book id p + 1.
            String[] castBook = getResources().getStringArray(R.array.BookAll);


            ImageView setting_btn = (ImageView) findViewById(R.id.setting_btn);
            // Font_color 1 selects the black theme resources here and in the other theme code of
            // this file.
            if (AMI.Font_color == 1) {
                setting_btn.setBackgroundColor(Color.BLACK);
            }

            if (AMI.Font_color == 0) {
                // Here sets the listview Background Color White
                mDrawerList.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.white));

            } else if (AMI.Font_color == 1) {
                // Here sets the listview Background Color Black
                mDrawerList.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.black));
            }

            DrawerItemCustomAdapter mDrawerItemCustomAdapter = new DrawerItemCustomAdapter(BibleDetailActivity.this, R.layout.list_view_item_row, castBook);
            mDrawerList.setAdapter(mDrawerItemCustomAdapter);
            mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
            mDrawerLayout.addDrawerListener(mDrawerToggle);
            // Creates mDrawerToggle around the toolbar that OncreateItems already looked up.
            setupDrawerToggle();

            // The tick image and day/night switch are found once here; showsettings attaches their
            // listeners each time the panel opens.
            tick_img = (ImageView) findViewById(R.id.tick_img);
            switchButton = (Switch) findViewById(R.id.switchButton);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Opens the tapped book at its first chapter with no verse targeted, because lIntflag is reset
     * to -1 before showBible builds the new pager.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {

            try {
                // The drawer closes first so the rebuilt pager is visible.
                if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                }

                lIntflag = -1;

                showBible(position+1);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // Reads the current chapter aloud, after the book name
    private void getCrntChapter() {

        // The engine is shut down and a new one created, dropping anything still queued; the new
        // instance calls onInit again.
        try {
            if (tts != null) {

                tts.shutdown();

            }
            tts = new TextToSpeech(getApplicationContext(), this);

            // Pager positions are zero-based while chapters are one-based, so page 0 is chapter 1.
            int current_item = viewPager.getCurrentItem() + 1;
            Cursor cursGetBible = db.getBible(lIntBookId, current_item, -1);
            ArrayList<String> listVerse = new ArrayList<>();

            if (cursGetBible.moveToFirst()) {
                do {
                    // TB holds the verse text; <br> markup is removed so it is not read out.
                    String verse = cursGetBible.getString(cursGetBible.getColumnIndex("TB")).replace("<br>", "");
                    listVerse.add(verse);
                } while (cursGetBible.moveToNext());
            }

            strVerse = listVerse.toArray(new String[listVerse.size()]);

            for (int i = 0; i < strVerse.length; i++) {
                // All verses are joined with no separator into one utterance.
                strTtsVerse += strVerse[i];
            }

            Handler handler = new Handler();
            // The verses are queued one second later with QUEUE_ADD, after the book name queued
            // below, so the book name is heard first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        if (strTtsVerse != null) {
                            strTtsVerse = strTtsVerse.replace("null", "");
                            tts.speak(strTtsVerse, TextToSpeech.QUEUE_ADD, null);
                        }
                    } catch (Exception e) {
                        Log.d("execeptio", e.toString());
                    }
                }
            }, 1000L);

            // allBook is indexed by book id minus one, so book 1 reads entry 0.
            tts.speak(allBook[lIntBookId - 1], TextToSpeech.QUEUE_ADD, null);


        } catch (
                Exception ex) {


            ex.printStackTrace();

        }

    }

    /**
     * Configures the toolbar drawer toggle with its animated indicator turned off and a custom
     * icon instead. With the indicator disabled, ActionBarDrawerToggle hands toolbar navigation
     * clicks to the listener set here, which opens or closes the left drawer itself.
     */
    private void setupDrawerToggle() {

        try {
            mDrawerToggle = new ActionBarDrawerToggle(BibleDetailActivity.this, mDrawerLayout, toolbar, R.string.app_name,
                    R.string.app_name);
            mDrawerToggle.syncState();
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
            mDrawerToggle.setDrawerIndicatorEnabled(false);

            mDrawerToggle.setHomeAsUpIndicator(R.drawable.menu_list_selector);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Gives the drawer toggle first refusal on menu items; when it consumes one, an open drawer is
     * closed and the event ends here, otherwise the default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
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

	/**
	 * Main setup: banner ad, title and navigation listeners, action button lookups, the two speech
	 * toggles, opening the database, reading the starting book, chapter and verse target from the
	 * intent, theming the title, and building the first pager page. Everything after the ad sits
	 * in one outer try, so an exception part way through, such as an invalid book id, skips every
	 * later step.
	 */
	private void OncreateItems(){
		try{
			linearad = (LinearLayout) findViewById(R.id.linear_ad);
			// serviceProvider "1" requests a banner through showGoogleAd; any other value goes to
			// showFbAd.
			if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
			{
				MiddlewareInterface.showGoogleAd(BibleDetailActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
			}
			else
			{
				MiddlewareInterface.showFbAd(BibleDetailActivity.this,linearad,MiddlewareInterface.fbBannerAd,MiddlewareInterface.bannerType);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
    		final TextView tv=(TextView)findViewById(R.id.bookTV);
    		tv.setTypeface(MiddlewareInterface.tf_MyriadPro);
    		final TextView tc=(TextView)findViewById(R.id.chaptTV);
    		tc.setTypeface(MiddlewareInterface.tf_MyriadPro);
    		
    		// Tapping the book name opens AllBooksChapterVerse with flag 1 and the chapter name
    		// opens it with flag 2; both use request code 1 and pass the zero-based page as
    		// "chap". Result code 1 is handled in onActivityResult by reading static fields of
    		// that activity.
    		tv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					try {
						Intent intent = new Intent(BibleDetailActivity.this, AllBooksChapterVerse.class);
				        Bundle b = new Bundle();
				        int pos = viewPager.getCurrentItem();
				        int i = lIntBookId;
				        int flag=1;
				        b.putInt("flag", flag);
						b.putInt("book", i);
						b.putInt("chap", pos);
						b.putInt("pagerLastPosition", viewPager.getCurrentItem());
						intent.putExtras(b);
						startActivityForResult(intent,1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
    		
    		tc.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					try {
						Intent intent = new Intent(BibleDetailActivity.this, AllBooksChapterVerse.class);
				        Bundle b = new Bundle();
				        int pos = viewPager.getCurrentItem();
				        int i = lIntBookId;
				        int flag=2;
				        b.putInt("flag", flag);
						b.putInt("book", i);
						b.putInt("chap", pos);
						b.putInt("pagerLastPosition", viewPager.getCurrentItem());
						intent.putExtras(b);
						startActivityForResult(intent,1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
    		
    		
    		
    		
    		toolbar = (Toolbar) findViewById(com.firebase.ui.auth.R.id.toolbar);
			maxPriority = 2;
			
			mActionButtonNotes = findViewById(R.id.notes1);
			mActionButtonNotesn = findViewById(R.id.notes2);
			mActionButtonCopy =  findViewById(R.id.copy1);
			mActionButtonCopyn = findViewById(R.id.copy2);
			mActionButtonShare =  findViewById(R.id.share1);
			mActionButtonSharen = findViewById(R.id.share2);
			mActionButtonBmark =  findViewById(R.id.bmark1);
			mActionButtonBmarkn = findViewById(R.id.bmark2);
			mActionButtonImage = findViewById(R.id.image1);
			mActionButtonImagen = findViewById(R.id.image2);
			mActionButtonMore =  findViewById(R.id.more1);
			mActionButtonMoren = findViewById(R.id.more2);
			
			animationfab_open = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_open);
			animationfab_close = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_close);
			
			
			
			txt_title = (Button) findViewById(R.id.title_sub);
			txt_title.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
			animShow = AnimationUtils.loadAnimation(this, R.anim.popup_show);
			animHide = AnimationUtils.loadAnimation(this, R.anim.popup_hide);
			prev_rlayout = (RelativeLayout) findViewById(R.id.prev_rlayout);
	        next_rlayout = (RelativeLayout) findViewById(R.id.next_rlayout);
	        up_layout = (RelativeLayout) findViewById(R.id.uplayout);

	        inflatedsettingslayout = findViewById(R.id.inflatedsettingslayout);
	        
			listview = (ListView) findViewById(android.R.id.list);
			audioTgleBtn = (ToggleButton) findViewById(R.id.mainaudio);
			loopAudioTgle = (ToggleButton) findViewById(R.id.loopaudio);
			
			// Chapter reading toggle: when checked it stops any looping, builds the chapter text
			// from the first selected verse to the end with "~" between verses and queues each
			// verse as a separate utterance; when unchecked it stops speech if any is playing.
			audioTgleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		        @Override
		        public void onCheckedChanged(CompoundButton buttonView,
		                                     boolean isChecked) {
		        	try{
		        		clickCount++;
		            if(isChecked){
		            	
		            	StringBuilder st=null;;
		            	if(clickCount==2)
		            	{
		            		Toast.makeText(getApplicationContext(),"Playing the Chapter",Toast.LENGTH_SHORT).show();
		            		
		            	}
		                // The two speech toggles exclude each other; unchecking the loop toggle
		                // here also runs that toggle's own listener.
		                if(loopAudioTgle.isChecked())
		                {
		                	tts.stop();
		                    loopAudioTgle.setChecked(false);
		                }
		                isRepeatAudio = false;
					       int pos = viewPager.getCurrentItem()+1;
					       try
					       {
					    	    String strootdata;
					    	    // Returns the selected verses in reading order as "Version  TB\n"
					    	    // blocks, from the SparseBooleanArray overload of menushareUsage.
					    	    strootdata = menushareUsage(mSelectedItemsIds);
					    	    Cursor query = db.getBible(lIntBookId, pos,-1);
								StringBuilder stront = new StringBuilder();
								if (query != null ) {
									 if (query.moveToFirst()){
					            	    do {
					            	    	 String name =query.getString(query.getColumnIndex("TB"));
					            	    	 String newdata = name.replace("<br>", "");
					            	    	 // Each verse ends with "~" so the StringTokenizer
					            	    	 // below splits them back into single utterances.
					            	    	 stront.append(newdata+"~");
					            	    }while (query.moveToNext());
					            	   
									}
								}
					            // Start reading from the first selected verse
					            int index = stront.indexOf(strootdata.split("\\s{2,}")[1].split("\n")[0]);
					            // The first selected verse is found by splitting on runs of two or
					            // more spaces and taking the first line of the second part: for "3
					            // In the beginning\n4  And the earth\n" that part is "In the
					            // beginning\n4", giving "In the beginning". equalsIgnoreCase(null)
					            // is false, so the text before that verse is always deleted. With
					            // nothing selected the split has no second part, and with text not
					            // found indexOf gives -1; both throw, st stays null and the outer
					            // catch ends the handler without speaking.
					            if(!strootdata.equalsIgnoreCase(null))
					            {
					            	stront.delete(0, index);
					            }     
					            st = new StringBuilder(stront.toString());      
					        }
							 catch (Exception e){
					           
					        	e.printStackTrace();
					        }
						
		            	// Tokens are the "~"-separated verses built above.
		            	StringTokenizer st1=new StringTokenizer(st.toString(),"~");
		            	
		            	// Verses are queued only when nothing is speaking, so turning the toggle
		            	// on during speech adds nothing.
		            	if(!tts.isSpeaking())
    					{
    					HashMap myHashAlarm = new HashMap();
    					myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
    					myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "SOME MESSAGE");
    					while(st1.hasMoreTokens())
    					{
    							tts.speak(st1.nextToken(), TextToSpeech.QUEUE_ADD, null);
    					}
    					}
		            }
		            else
		            {
		            	
		            	// Unchecking while idle only clears the selected state; while speaking it
		            	// stops the engine.
		            	if(!tts.isSpeaking())
		            	{
		            		
		            		audioTgleBtn.setSelected(false);
		            	}
		            	else
		            	{
		            		if(tts != null){
		            			tts.stop();
		            		}
		            	}
		       }
				}catch(Exception e){
					e.printStackTrace();
				}
		       }
		    });
			// Verse loop toggle: when checked it stops chapter reading and, after 500 ms, speaks
			// the selected verses with QUEUE_FLUSH and an utterance id. That id makes the engine
			// call onUtteranceCompleted, which speaks the same text again while the toggle stays
			// checked, producing the repeat.
			loopAudioTgle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		        @Override
		        public void onCheckedChanged(CompoundButton buttonView,
		                                     boolean isChecked) {
		        	try{
		        		clickLoop++;
		            if(isChecked){
		            	if(clickLoop==2)
		            	{
		            		Toast.makeText(getApplicationContext(),"Playing the Verse repeatedly",Toast.LENGTH_SHORT).show();
		            	}
		                if(audioTgleBtn.isChecked())
		                {
		                	tts.stop();
		                    audioTgleBtn.setChecked(false);
		                }
		                isRepeatAudio = true;
		                
		                if(!tts.isSpeaking())
		                {
		                	
			                	// getSelectVerse returns null with no selection, so the replace
			                	// below throws and the catch ends the handler; otherwise its text
			                	// begins with "null", removed below.
			                	strcursor = getSelectVerse();
			                	strcursor = strcursor.replace("\n", "");							
								// Every digit is removed, which drops the verse numbers taken from
								// the Version column so they are not spoken.
								strcursor = strcursor.replaceAll("[0-9]", "");
								strcursor = strcursor.replace("null", "");
								HashMap myHashAlarm = new HashMap();
 								myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
 								myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "SOME MESSAGE");
 								if(!strcursor.equalsIgnoreCase(null))
 								{
 								final HashMap myHashAlarm1 = myHashAlarm;
 									Handler handler = new Handler();
 						    
 				
 						            handler.postDelayed(new Runnable() {
 						                public void run() {
 						                   try{
 						                	  tts.speak(strcursor,TextToSpeech.QUEUE_FLUSH,myHashAlarm1);
 						                   }catch(Exception e){
 						                	  Log.d("execeptio",e.toString());
 						                   }
 						                }
 						            }, 500);  
 								}
		                }
		            }
		            else
		            {
		            	// Unchecking stops speech and clears isRepeatAudio; with the toggle
		            	// unchecked onUtteranceCompleted no longer repeats.
		            	if(tts != null)
		            	{
		            		
		            		{
		            			tts.stop();
				            	isRepeatAudio = false;
		            		}
		            	}
		            }
		    }catch(Exception e){
		    	e.printStackTrace();
		    }
		        }
		    });

		
				    // All three stay -1 unless the intent supplies a book below.
				    lIntBookId = -1;
					lIntchapter = -1;
					lIntVerse = -1; 
					try {
						db = new DataBaseHelper(this);		

					} catch (IOException e) {
						e.printStackTrace();
					}
					// onRetainCustomNonConfigurationInstance returns null, so this is null and the
					// intent extras are always read.
					Object ret = getLastCustomNonConfigurationInstance(); 
					int positionIntent = 0;
					int bookIntent = -1;
					try{
						verseofday_check=getIntent().getBooleanExtra("verseofday_check", false);
					}
					catch(Exception e){
						e.printStackTrace();
					}
					
					if (ret == null) {

						try {
							// Bindex arrives as a string; a missing or non-numeric value leaves
							// bookIntent at -1.
							bookIntent = Integer.parseInt(getIntent().getExtras().getString("Bindex"));
						} catch (Exception e) {
						
							e.printStackTrace();
						}
						// A verse-of-the-day launch passes a one-based "flag_verse", stored
						// zero-based in lIntflag; other launches pass "flag" directly, defaulting
						// to -1 for no verse.
						if(verseofday_check)
						{
							lIntflag=getIntent().getExtras().getInt("flag_verse");
							lIntflag=lIntflag-1;
							iVerseScroll=1;
						}
						else{
							lIntflag = getIntent().getExtras().getInt("flag",-1);
						}
						// Bspos is the one-based chapter, defaulting to 1 and raised to 1 below
						// when smaller.
						positionIntent = getIntent().getExtras().getInt("Bspos", 1);
					} 
					

			    	

			    	strbook_name = getResources().getStringArray(R.array.Book);
			    	if (positionIntent < 1) {
						positionIntent = 1;
					}
					// Book data and preferences are only set up for a positive book id; otherwise
					// lIntBookId stays -1 and the title lookup further down throws, ending the
					// outer try before the pager and navigation listeners exist.
					if (bookIntent > 0) {
						chappos=positionIntent;	
						lIntBookId = bookIntent;
						try {
							// This cursor's row count becomes the number of chapter pages in
							// addItemsOnSpinner_chapter.
							gcursor_chapter = db.getChapter((int)bookIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
						setPreference();						
					
						verseNumber = new ArrayList<String>();
						verseList = new ArrayList<String>();
						listBM =  new ArrayList<String>();
						
					}
					
					try
				    {
						// The title button gets the night border and selector colours for theme 1
						// and the day ones for theme 0; theme 2 is handled later by onResume.
						if(MiddlewareInterface.Font_color==1)
					    { 
					    	txt_title.setTextColor(ContextCompat.getColor(this, R.color.white));
					    	try{
	                            // sdk holds Build.VERSION.SDK_INT, so setBackgroundDrawable is
	                            // only taken below API 16.
	                            if(sdk<16)
	                            {
	                                txt_title.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_night_selector));
	                            }
	                            else
	                            {
	                                txt_title.setBackground(getResources().getDrawable(R.drawable.border_night_selector));
	                            }
	                        }catch(Exception e){
	                            e.printStackTrace();
	                        }
					    	try{
								// The colour selector resource replaces the plain colour set
								// above, so the title changes colour with its pressed and enabled
								// states.
								XmlResourceParser xrp = getResources().getXml(R.color.txtnight_selector);
			            		ColorStateList csl = ColorStateList.createFromXml(getResources(),
			            			    xrp);
								txt_title.setTextColor(csl);
							}catch(Exception e){
								e.printStackTrace();
							}
					    }
					    else if(MiddlewareInterface.Font_color==0)
					    {
					    	txt_title.setTextColor(ContextCompat.getColor(this, R.color.black));
					    	try{
	                            if(sdk<16) 
	                            {
	                                txt_title.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_selector));

	                            }
	                            else 
	                            {
	                                txt_title.setBackground(getResources().getDrawable(R.drawable.border_selector));
	                            }
	                        }catch(Exception e){
	                            e.printStackTrace();
	                        }
					    	try{
					    		XmlResourceParser xrp = getResources().getXml(R.color.txtcolorday_selector);
			            		ColorStateList csl = ColorStateList.createFromXml(getResources(),
			            			    xrp);
								txt_title.setTextColor(csl);
							}catch(Exception e){
								e.printStackTrace();
							}
					    	
					    }
				    }
					catch(Exception e)
					{
						
						e.printStackTrace();
					}
					
					// The toolbar becomes the support action bar so the drawer toggle and options
					// menu work through it.
					if(toolbar != null)
					{
						
						setSupportActionBar(toolbar);
						toolbar.setNavigationIcon(R.drawable.listicon_selector);
						}
					
					spim = (CustomSpinner) findViewById(R.id.spinner);
					mspinnerverse = (CustomSpinner) findViewById(R.id.spinnerverse);
					btnsettings = (ImageView) findViewById(R.id.setting_btn);

					final ImageView home = (ImageView) findViewById(R.id.homeImg);
					try{
						home.setImageResource(R.drawable.home_selector);
				    }
				    catch(Exception e)
				    {
				    	e.printStackTrace();
				    
				    }
					home.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							try{
								// Home finishes with result code 111, distinct from the 11 that
								// onBackPressed returns, so the caller can tell the two exits
								// apart.
								Intent i = new Intent();
		                        setResult(111,i);
		                        finish();
	                        }catch(Exception e){
	                        	e.printStackTrace();
	                        }
						}
					});
					mAudio = (ToggleButton) findViewById(R.id.audio);
					// Controls are enabled here because showsettings disables them while its panel
					// is open.
					mspinnerverse.setEnabled(true);									
					spim.setEnabled(true);
					listview.setEnabled(true);
					txt_title.setEnabled(true);
					next_rlayout.setEnabled(true);
					prev_rlayout.setEnabled(true);
					btnsettings.setEnabled(true);
					
					btnsettings.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showsettings();

						}
					});
					
					txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
					// The title reads as the book name from the Book array, indexed by id minus
					// one, followed by the one-based chapter.
					txt_title.setText(strbook_name[(int) lIntBookId - 1] + " " + positionIntent);
						chapterNoImg = positionIntent;
					// Builds the pager and moves it to page positionIntent - 1.
					addItemsOnSpinner_chapter(positionIntent);
					
					mnext = (ImageView) findViewById(R.id.next);
			        mprev = (ImageView) findViewById(R.id.prev);
			       
			       
			        // Previous chapter: ViewPager clamps a negative index to 0, so pressing it on
			        // the first chapter stays put. The target-verse background is then cleared on
			        // the latest verse adapter.
			        prev_rlayout.setOnClickListener(new View.OnClickListener() {      
			            @Override
			            public void onClick(View v) {  
			            	try{
			            		if (viewpagerAdapter != null && viewPager != null) {							
									int fromposition = viewPager.getCurrentItem();
									if (fromposition >= 0) {
										fromposition--;
										viewPager.setCurrentItem(fromposition);
										BibleDetailActivity.v_adapter.removeSelectionbg();
										v_adapter.notifyDataSetChanged();
									}
								}
					        }catch(Exception e){
					        	e.printStackTrace();
					        }
			        	}
			        });

			        // Next chapter: the page index is always below the count, so the check passes,
			        // and ViewPager clamps a step past the last page back to it.
			        next_rlayout.setOnClickListener(new View.OnClickListener() {      
			            @Override
			            public void onClick(View v) {
	                    	try{
	                    		if (viewpagerAdapter != null) {
									int maxPageLimit = viewpagerAdapter.getCount();
									if (viewPager != null) {
										int currentPageIndex = viewPager.getCurrentItem();
										if (maxPageLimit >= currentPageIndex) {
											currentPageIndex++;
											viewPager.setCurrentItem(currentPageIndex);
											BibleDetailActivity.v_adapter.removeSelectionbg();
											v_adapter.notifyDataSetChanged();
										}
									}
								}
	                	
					        }catch(Exception e){
	                        	e.printStackTrace();
	                        }
	                    }
			        
			        
			        });

	        // Tapping the title opens the chapter picker, whose result code 5 onActivityResult
	        // turns into a page change, and reloads the banner unless the app is ad-free.
	        txt_title.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
				
					CallChapterDlg();
					RefreshAds();
				}
				private void RefreshAds()
				{
					
					try {
						if (MiddlewareInterface.bAdFree)
							return;
	
						appAdview.loadAd(new AdRequest.Builder().build());
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
	}

	/**
	 * Concatenates the selected verses of the current page into one string. The keys are joined
	 * from last to first with "~", sorted back to ascending order by listsorting, and each sorted
	 * key k gives verse k + 1 through Select_verse. Example: keys {2, 5} give "5~2~", then [2, 5],
	 * then the text of verses 3 and 6. An empty selection returns an empty string, and a null
	 * argument throws inside the try and also returns empty.
	 */
	private String menushareUsage(SparseBooleanArray checked) {
		
		int[] sorting = null;
		String stroot = "";
		try
		{
			int pos = 0;
			
			int numCheckedItems = checked.size()-1;
			String strArr = "";
					for(int i=numCheckedItems;i>=0;i--)
					{
						strArr = strArr +checked.keyAt(i)+"~";
						
					}
					if(!strArr.equalsIgnoreCase(""))
					{
						sorting = listsorting(strArr);
					}
			
		String strTochk = "";
		for(int i=0;i<checked.size();i++) {
			
			if(checked.valueAt(i)) {
				pos = sorting[i]+1;
				current_Pos = sorting[i]+1;
				strTochk = strTochk + Select_verse(pos)+"~";
				// Select_verse also writes lIntchapter from the pager position as a side effect.
				stroot = stroot + Select_verse(pos);
			
			}
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		return stroot;
	}

	
	/**
	 * Same selection walk as menushareUsage, but over mSelectedItemsIds and starting from null, so
	 * any result begins with the text "null"; callers strip it. With no verse selected the method
	 * returns null.
	 */
	private String getSelectVerse() {    
		   String userSelect = null;
		   String strArr = "";
		   int[] sorting = null;
		   
		   try
		   {
		    SparseBooleanArray checked = mSelectedItemsIds; 
		    int pos = 0;   
		   int numCheckedItems = checked.size()-1;
		   for(int i=numCheckedItems;i>=0;i--)
			{
				strArr = strArr +checked.keyAt(i)+"~";
				
			}
			if(!strArr.equalsIgnoreCase(""))
			{
				sorting = listsorting(strArr);
			}
		      
		    for(int i=0;i<checked.size();i++) {

		     if(checked.valueAt(i)) {
		      pos = sorting[i]+1;
		      userSelect = userSelect+ Select_verse(pos);
		     
		     }
		    }
		  }
		   catch(Exception e){
		    e.printStackTrace();
		   }
		   return userSelect;
		}
	
	/**
	 * Re-enables the main controls and opens NotesActivity with the verse text under "notes" and
	 * "notes_boolean" set true.
	 */
	private void Notes(String strContent) {
		try{
			mspinnerverse.setEnabled(true);									
			spim.setEnabled(true);
			listview.setEnabled(true);
			txt_title.setEnabled(true);
			next_rlayout.setEnabled(true);
			prev_rlayout.setEnabled(true);
			btnsettings.setEnabled(true);
		Intent y = new Intent(BibleDetailActivity.this, NotesActivity.class);
		Bundle b =  new Bundle();
		b.putString("notes", strContent);
		b.putBoolean("notes_boolean", true);
		
		y.putExtras(b);
		startActivity(y);
		
		
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Shares the selected verses as plain text through the system chooser. The text gets the share
	 * suffix from getselectverse, then "~" becomes a space, the small bold font wrapper and bold
	 * tags are removed, and both break tag forms become newlines.
	 */
	private void Others_share(final String selectverse1)
	{

		try
		{
			mspinnerverse.setEnabled(true);
			spim.setEnabled(true);
			listview.setEnabled(true);
			txt_title.setEnabled(true);
			next_rlayout.setEnabled(true);
			prev_rlayout.setEnabled(true);
			btnsettings.setEnabled(true);
			String strval = getselectverse(selectverse1);
			strval = strval.replace('~', ' ');
			strval = strval.replace("<font><strong><small>", "");
			strval = strval.replace("</small></strong></font>", "");
			strval = strval.replace("<br/>", "\n");
			strval = strval.replace("</b>", "");
			strval = strval.replace("<br>", "\n");
			strval = strval.replace("<b>", "");
			strval = strval.replace("<b/>", "");
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, strval);
			sendIntent.setType("text/plain");
			// Subject and chooser title both use the app name with the fixed " 3.0" suffix.
			sendIntent.putExtra(
					android.content.Intent.EXTRA_SUBJECT,
					getResources().getString(com.firebase.ui.auth.R.string.app_name)
							+ " 3.0");
			startActivity(Intent.createChooser(sendIntent,
					"Share Application "
							+ getResources()
									.getString(com.firebase.ui.auth.R.string.app_name) + " 3.0"));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Bookmarks one verse of the current chapter and redraws. The work goes through runOnUiThread
	 * because it touches views; on the main thread it runs at once. It relies on lIntchapter
	 * having been set by Select_verse during the preceding menushareUsage call.
	 */
	private void bookmark_layout(final int pos)
	{
		try
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					
					int vers= pos; // verses to set bookmark
					int vers_count = 0;

					if(lIntVerse!=-1)	// for verses search.
					vers= lIntVerse;
					// setBookMark returns a message that is both toasted and compared below.
					String strTitle = db.setBookMark(lIntBookId, lIntchapter,
							vers, vers_count);
					// Only the first verse of a batch shows the toast, since menuShare1 sets
					// toastCount to 1 and each call increments it.
					if(toastCount == 1)
					Toast.makeText(getApplicationContext(), strTitle,
							Toast.LENGTH_LONG).show();
					toastCount++;
					// Texts of all bookmarked verses and of every verse in bookmarked chapters are
					// appended to listBM, and rows are marked when their text is in that list.
					// Entries are appended without clearing first; duplicates do not change the
					// contains test that marks rows.
					List<Cursor> Listcursopr = db.getBookMarks();
					try
					{
						for (int i = 0; i < Listcursopr.size(); i++)
						{
							Cursor cursor = Listcursopr.get(i);
							if (cursor.moveToFirst())
								do
								{
									String s = cursor.getString(cursor
											.getColumnIndex("TB"));
									s = s.replace("<br>", "");
									listBM.add(s);
								}
								while (cursor.moveToNext());
						}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					try
					{
						ArrayList<ArrayList<String>> listArrayListbmchapter = db
								.getBookMarkChapter();
						for (int i = 0; i < listArrayListbmchapter.size(); i++)
						{
							int intC = Integer
									.parseInt(listArrayListbmchapter.get(i).get(
											0));
							int ChapId = Integer
									.parseInt(listArrayListbmchapter.get(i).get(
											1));
							Cursor curbmchapter = db.getBible(intC, ChapId, -1);
							if (curbmchapter.moveToFirst())
								do
								{
									String s = curbmchapter
											.getString(curbmchapter
													.getColumnIndex("TB"));
									listBM.add(s);
								}
								while (curbmchapter.moveToNext());
						}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					try
					{
						// The pager is rebuilt only when the database answers "Adicionado ao
						// Bookmark", ignoring case; any other message leaves the pages as they
						// were.
						if (strTitle.equalsIgnoreCase("Adicionado ao Bookmark"))
						{
							if (viewPager != null)
							{
								Cursor cursor = db.getChapter(lIntBookId);
								ArrayList<String> listBook = new ArrayList<String>();
								ArrayList<String> listVerse = new ArrayList<String>();

								int intCurrentCount = viewPager
										.getCurrentItem();

								// Highlights and the texts of noted verses are reloaded so the new
								// adapter carries every mark, not only the bookmark.
								ArrayList<ArrayList<String>> listtempA = null;
								try
								{
								    listtempA = db.getHighLight();
								}
									catch (Exception ex)
									{
										ex.printStackTrace();
									}

									ArrayList<String> lisVerseUpdate = new ArrayList<String>();
									try
									{
										ArrayList<String> listnotes_verse = db.getVerseNotes();
										for (int i = 0; i < listnotes_verse.size(); i++)
										{
											String strVerseid = listnotes_verse.get(i);
											// Each note key has the form "book~chapter~verse".
											String[] strSplit = strVerseid.split("~");
											Cursor cursor_verse = db.getBible(Integer.parseInt(strSplit[0]),
													Integer.parseInt(strSplit[1]),
													Integer.parseInt(strSplit[2]));
											if (cursor_verse.moveToFirst())
												do
												{
													String strval = cursor_verse.getString(cursor_verse
															.getColumnIndex("TB"));
													lisVerseUpdate.add(strval);
												}
												while (cursor_verse.moveToNext());

										}
									}
									catch (Exception ex)
									{
										ex.printStackTrace();
									}

									// The rebuilt adapter gets -1 for chapter and verse and flag
									// 0, so no verse is targeted, and the saved page index
									// restores the chapter on screen.
									viewpagerAdapter = new BibleDetailViewpagerAdapter(
											BibleDetailActivity.this,
											cursor.getCount(), listBook, listVerse,
											listBM, -1, -1, 0, listtempA, lisVerseUpdate);
									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(intCurrentCount);
								
							}
						}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					mspinnerverse.setEnabled(true);
					spim.setEnabled(true);
					listview.setEnabled(true);
					txt_title.setEnabled(true);
					next_rlayout.setEnabled(true);
					prev_rlayout.setEnabled(true);
					btnsettings.setEnabled(true);
					// Ends selection mode so the action buttons close and swiping works again.
					animationvisibleCheck = false;
					closeButtons();
					if (viewPager != null)
						viewPager.setEnabled(true);

				}
			});

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Copies the selected verses to the clipboard as plain text. Html.fromHtml turns the <br> and
	 * <b> markup built by menushareUsage into line breaks and plain text, using
	 * FROM_HTML_MODE_LEGACY on API 24 and later where the one-argument form is deprecated; the
	 * replaces after it handle any tags left in literal form and the "~" separators.
	 */
	@SuppressWarnings("deprecation")
	private void copy_layout(final String selectverse_copy)
	{
		try
		{

			String strPasteVerse = "";
			int intV = Build.VERSION.SDK_INT;
			if (intV >= 24)
			{
				strPasteVerse += Html.fromHtml(selectverse_copy,
						Html.FROM_HTML_MODE_LEGACY);
			}
			else
			{
				strPasteVerse += Html.fromHtml(selectverse_copy);
			}
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			strPasteVerse = strPasteVerse.replace('~', ' ');
			strPasteVerse = strPasteVerse.replace("<font><strong><small>", "");
			strPasteVerse = strPasteVerse.replace("</small></strong></font>", "");
			strPasteVerse = strPasteVerse.replace("<br/>", "\n");
			strPasteVerse = strPasteVerse.replace("<b/>", "");
			strPasteVerse = strPasteVerse.replace("<b>", "");
			strPasteVerse = strPasteVerse.replace("</b>", "");
			// ClipData is used from API 11; older versions use the plain setText call.
			if (intV >= 11)
			{
				ClipData clip = ClipData
						.newPlainText("text label", strPasteVerse);
				clipboard.setPrimaryClip(clip);
			}
			else
			{
				clipboard.setText(strPasteVerse);
			}
			Toast.makeText(getApplicationContext(), "Copied verse(s).",
					Toast.LENGTH_LONG).show();
			mspinnerverse.setEnabled(true);
			spim.setEnabled(true);
			listview.setEnabled(true);
			txt_title.setEnabled(true);
			next_rlayout.setEnabled(true);
			prev_rlayout.setEnabled(true);
			btnsettings.setEnabled(true);
			// The action buttons are closed only when they are open.
			if (animationvisibleCheck)
			{
				animationvisibleCheck = false;
				closeButtons();
				if (viewPager != null)
					viewPager.setEnabled(true);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Turns "~" separators into spaces and appends MiddlewareInterface.ShareString. If anything
	 * throws, the input is returned with whatever replacement had already happened.
	 */
	private String getselectverse(String selectverse)
	{
		try
		{
			selectverse = selectverse.replace('~', ' ');
			String s = "" + selectverse;
			selectverse = s + MiddlewareInterface.ShareString(this);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return selectverse;
	}

	/**
	 * Reads one verse of the current chapter by one-based number and returns "Version  TB\n", with
	 * "~" as spaces, the font wrapper and bold tags removed and <br/> as newlines. Version is the
	 * column the pager shows as each row's number, so verse 3 reads like "3  text\n". It returns
	 * null when the query has no row, and it also stores the current chapter in lIntchapter, which
	 * bookmark_layout relies on.
	 */
	private String Select_verse(int pos)
	{
		String strval = null;
		int c_current = -1;
		try
		{
			if (viewPager != null)
			{
				c_current = viewPager.getCurrentItem() + 1;
				lIntchapter = c_current;
			}
			Cursor cursor = db.getBibleSelect(lIntBookId, c_current, pos);
			if (cursor.getCount() > 0)
			{
				strval = cursor.getString(cursor.getColumnIndex("TB"));
				try
				{
					strval = cursor.getString(cursor.getColumnIndex("Version"))
							+ "  " + strval;
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
				strval = strval.replace('~', ' ');
				strval = strval.replace("<font><strong><small>", "");
				strval = strval.replace("</small></strong></font>", "");
				strval = strval.replace("<br/>", "\n");
				strval = strval.replace("<b/>", "");
				strval = strval.replace("<b>", "");
				strval = strval + "\n";
			}

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return strval;

	}

	/**
	 * Builds a reference such as "Name 2:5" for verse 5 of chapter 2, from the Book array indexed
	 * by book id minus one and the pager position plus one.
	 */
	private String Bookchap_Of_Selectverse(int pos)
	{
		String strappend = null;
		try
		{
			String[] str = getResources().getStringArray(R.array.Book); 
			int c_current = viewPager.getCurrentItem() + 1;
			int book = lIntBookId;
			strappend = str[book - 1] + " " + c_current + ":" + pos;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return strappend;
	}

	/**
	 * Builds a "~"-joined key of book name, lIntchapter and the given verse, such as "Name~2~5".
	 */
	private String BooknameS(int pos)
	{
		String s = null;
		try
		{
			s = getResources().getStringArray(R.array.Book)[lIntBookId - 1]
					+ "~" + lIntchapter + "~" + pos;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return s;

	}

	/**
	 * Rebuilds the chapter pager for the current book and shows one-based chapter pos. The page
	 * count is the row count of gcursor_chapter, so showBible or the intent setup must load that
	 * cursor for the right book first. Bookmarks, highlights and noted verses are collected into
	 * local lists and handed to a new BibleDetailViewpagerAdapter together with pos and lIntflag,
	 * which target a verse.
	 */
	public void addItemsOnSpinner_chapter(int pos)
	{
		try
		{
			viewPager = (ViewPager) findViewById(R.id.viewpager);
			ArrayList<ArrayList<String>> listtempA = new ArrayList<ArrayList<String>>();
			// Theme 1 paints the pager and top layout black and theme 0 white; theme 2 leaves them
			// unchanged.
			if (MiddlewareInterface.Font_color == 1)
			{
				viewPager.setBackgroundColor(ContextCompat.getColor(this,
						R.color.black));
				secondLayout.setBackgroundColor(ContextCompat.getColor(this,
						R.color.black));
			}
			else if (MiddlewareInterface.Font_color == 0)
			{
				viewPager.setBackgroundColor(ContextCompat.getColor(this,
						R.color.white));
				secondLayout.setBackgroundColor(ContextCompat.getColor(this,
						R.color.white));
			}

			// The count also goes to chaperCount, which CallChapterDlg sends to the chapter
			// picker.
			int noofcount = gcursor_chapter.getCount();
			chaperCount = noofcount;
			final ArrayList<String> listBook = new ArrayList<String>();
			final ArrayList<String> listVerse = new ArrayList<String>();
			// This local listBM shadows the activity field, so the bookmarks gathered here reach
			// only this adapter.
			final ArrayList<String> listBM = new ArrayList<String>();
			final List<Cursor> Listcursopr = db.getBookMarks();
			try
			{
				// runOnUiThread runs the action immediately when called on the main thread, which
				// is where this method runs, so the lists are filled before the adapter is built.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						for (int i = 0; i < Listcursopr.size(); i++)
						{
							Cursor cursor = Listcursopr.get(i);
							// Null, closed or empty cursors are skipped.
							if (cursor != null && !cursor.isClosed()
									&& cursor.moveToFirst())
							{
								do
								{
									String s = cursor.getString(cursor
											.getColumnIndex("TB"));
									s = s.replace("<br>", "");
									listBM.add(s);
								}
								while (cursor.moveToNext());
							}
						}
					}
				});
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			try
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						ArrayList<ArrayList<String>> listArrayListbmchapter = db
								.getBookMarkChapter();
						for (int i = 0; i < listArrayListbmchapter.size(); i++)
						{
							int intC = Integer
									.parseInt(listArrayListbmchapter.get(i).get(
											0));
							int ChapId = Integer
									.parseInt(listArrayListbmchapter.get(i).get(
											1));
							// Chapter bookmarks are stored as book and chapter; every verse text
							// of such a chapter is added so all its rows show as bookmarked.
							Cursor curbmchapter = db.getBible(intC, ChapId, -1);
							if (curbmchapter != null
									&& curbmchapter.moveToFirst())
								do
								{
									String s = curbmchapter
											.getString(curbmchapter
													.getColumnIndex("TB"));
									listBM.add(s);
								}
								while (curbmchapter.moveToNext());
						}
					}
				});

			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			int intCurrentPosition = pos;
			try
			{
		            // A failure here leaves the empty highlight list created above.
		            listtempA  = db.getHighLight();
			}
				
		     catch (Exception ex)
				{
					ex.printStackTrace();
				}

			final ArrayList<String> lisVerseUpdate = new ArrayList<String>();
			try
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						ArrayList<String> listnotes_verse = db.getVerseNotes();

						for (int i = 0; i < listnotes_verse.size(); i++)
						{
							String strVerseid = listnotes_verse.get(i);
							String[] strSplit = new String[0];
							try
							{
								strSplit = strVerseid.split("~");
							}
							catch (Exception ex)
							{
								ex.printStackTrace();
							}
							// A malformed note key throws in parseInt; the exception leaves run
							// and lands in the catch around it, ending the note list early.
							if (strSplit.length > 0)
							{
								Cursor cursor_verse = db.getBible(Integer
										.parseInt(strSplit[0]), Integer
										.parseInt(strSplit[1]), Integer
										.parseInt(strSplit[2]));
								if (cursor_verse != null
										&& cursor_verse.moveToFirst())
									do
									{
										String strval = cursor_verse
												.getString(cursor_verse
														.getColumnIndex("TB"));
										lisVerseUpdate.add(strval);
									}
									while (cursor_verse.moveToNext());
							}
						}
					}
				});
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			
			viewpagerAdapter = new BibleDetailViewpagerAdapter(
					BibleDetailActivity.this, noofcount, listBook, listVerse,
					listBM, intCurrentPosition, lIntflag,
					0,listtempA, lisVerseUpdate);
			viewPager.setAdapter(viewpagerAdapter);
			// Keeps the title, chapterNoImg and the saved "biblespos" chapter in step with swipes,
			// and closes open action buttons when the chapter changes.
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
			{
				@Override
				public void onPageScrollStateChanged(int arg0)
				{
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2)
				{
				
				}

				@Override
				public void onPageSelected(final int position)
				{
					// position is zero-based; the title and the preference use the one-based
					// chapter.
					int int_position = position + 1;
					try
					{
						txt_title
								.setText(strbook_name[lIntBookId - 1] + " "
										+ int_position);
						chapterNoImg = int_position;

					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					try
					{
						SharedPreferences.Editor editor = PreferenceManager
								.getDefaultSharedPreferences(
										BibleDetailActivity.this).edit();
						editor.putInt("biblespos", int_position);
						editor.commit();
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				
					try
					{
						
						// Leaving a chapter ends selection mode; the adapter is installed again so
						// the pages are rebuilt without selection marks, and the page is restored
						// because setAdapter returns to the first page.
						if (animationvisibleCheck)
						{
							animationvisibleCheck = false;
							closeButtons();
							if (viewPager != null)
							{
								viewPager.setEnabled(true);
								viewPager.setAdapter(viewpagerAdapter);
							    viewPager.setCurrentItem(position);
							}
						}
						try
						{
							Log.d("TotalCount",viewpagerAdapter.getCount()+"");
						}catch(Exception e)
						{
							e.printStackTrace();
						}

					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}

				}

			});
			// pos is one-based, the pager index zero-based.
			viewPager.setCurrentItem(pos - 1);
			
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}


	/**
	 * Switches to the book, chapter and verse chosen in AllBooksChapterVerse and rebuilds the
	 * pager with total_chapter pages. The adapter gets flag 1 with chapterId and verseId, so the
	 * page whose index matches the saved "pagerLastPosition" preference highlights that verse and
	 * scrolls to it once.
	 */
	public void setSelectedBooks(int bookId, int chapterId, int verseId, int total_chapter)
	{
		try
		{
			this.lIntBookId = bookId;
			isFromVerse = true;
			txt_title.setText(strbook_name[bookId - 1] + " 1");
			chapterNoImg = 1;
			
			int noofcount = total_chapter;
			final ArrayList<String> listBook = new ArrayList<String>();
			ArrayList<String> listVerse = new ArrayList<String>();
			final ArrayList<String> listBM = new ArrayList<String>();
			final List<Cursor> Listcursopr = db.getBookMarks();
			try
			{

				for (int i = 0; i < Listcursopr.size(); i++)
				{
					Cursor cursor = Listcursopr.get(i);
					if (cursor.moveToFirst())
						do
						{
							String s = cursor.getString(cursor
									.getColumnIndex("TB"));
							s = s.replace("<br>", "");
							listBM.add(s);
						}
						while (cursor.moveToNext());
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			ArrayList<ArrayList<String>> listArrayListbmchapter = db
					.getBookMarkChapter();
			for (int i = 0; i < listArrayListbmchapter.size(); i++)
			{
				int intC = Integer
						.parseInt(listArrayListbmchapter.get(i).get(0));
				int ChapId = Integer
						.parseInt(listArrayListbmchapter.get(i).get(1));
				Cursor curbmchapter = db.getBible(intC, ChapId, -1);
				if (curbmchapter.moveToFirst())
					do
					{
						String s = curbmchapter.getString(curbmchapter
								.getColumnIndex("TB"));
						listBM.add(s);
					}
					while (curbmchapter.moveToNext());
			}
			try
			{
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
						this).edit();
				// Saves the chapter and the zero-based book index for the next launch.
				editor.putInt("biblespos", chapterId);
				editor.putInt("biblepos", lIntBookId - 1);
				editor.commit();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		ArrayList<ArrayList<String>> listtempA = null;
		try
		{
			 listtempA  = db.getHighLight();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
			ArrayList<String> lisVerseUpdate = new ArrayList<String>();
			try
			{
				ArrayList<String> listnotes_verse = db.getVerseNotes();
				String[] strSplit = null;

				for (int i = 0; i < listnotes_verse.size(); i++)
				{
					String strVerseid = listnotes_verse.get(i);
					strSplit = strVerseid.split("~");

					Cursor cursor_verse = db.getBible(Integer
							.parseInt(strSplit[0]), Integer
							.parseInt(strSplit[1]), Integer
							.parseInt(strSplit[2]));
					if (cursor_verse.moveToFirst())
						do
						{
							String strval = cursor_verse.getString(cursor_verse
									.getColumnIndex("TB"));
							lisVerseUpdate.add(strval);
						}
						while (cursor_verse.moveToNext());
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			viewpagerAdapter = new BibleDetailViewpagerAdapter(
					BibleDetailActivity.this, noofcount, listBook, listVerse,
					listBM, chapterId, verseId, 1,listtempA,
					lisVerseUpdate);
			viewPager.setAdapter(viewpagerAdapter);
			// chapterId is one-based; when the page changes, setCurrentItem fires onPageSelected,
			// which rewrites the title set to chapter 1 above.
			viewPager.setCurrentItem(chapterId - 1);

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Opens book nbook at chapter 1: closes the action buttons, reloads the banner, loads the
	 * book's chapter cursor and first chapter into gcursor_chapter and gcursor, which onDestroy
	 * closes, saves preferences and rebuilds the pager. A non-positive nbook does nothing beyond
	 * closing the buttons and the banner reload.
	 */
	private void showBible(int nbook)
	{
		isFirstverse = false;
		try
		{
			if (animationvisibleCheck)
			{
				animationvisibleCheck = false;
				closeButtons();
				if (viewPager != null)
					viewPager.setEnabled(true);
			}
			RefreshAds();
			if (nbook > 0)
			{
				this.lIntBookId = nbook;
				txt_title.setText(strbook_name[lIntBookId - 1] + " 1");
				chapterNoImg = 1;
				Cursor chapter_cursor = db.getChapter(nbook);
				Cursor cursor = db.getBible(nbook, 1, -1);
				getcurrent_book = nbook;
				getcurrent_chapter = 1;
				getcurrent_verse = -1;
				gcursor = cursor;
				gcursor_chapter = chapter_cursor;
				setPreference();
				addItemsOnSpinner_chapter(1);

			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Opens ChapterActivity with the chapter count, the book title and the zero-based current
	 * page; result code 5 brings back the chosen one-based chapter as "index".
	 */
	public void CallChapterDlg()
	{
		try
		{
			int noofchap = chaperCount;
			String booktitle = strbook_name[lIntBookId - 1];
			Bundle b = new Bundle();
			b.putInt("BNoOfChapter", noofchap);
			b.putString("title", booktitle);
			b.putInt("chapnum", viewPager.getCurrentItem());
			startActivityForResult(
					new Intent(this, ChapterActivity.class).putExtras(b), 1);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Releases the cursors kept from showBible and the intent setup, the database helper and the
	 * speech engine.
	 */
	@Override
	protected void onDestroy()
	{
		try
		{
			super.onDestroy();
			if (gcursor_chapter != null)
			{
				gcursor_chapter.close();
			}
			if (gcursor != null)
			{
				gcursor.close();
			}
			if (db != null)
			{
				db.close();
			}
			if (tts != null)
				tts.shutdown();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Handles both pickers started with request code 1 by their result code: 5 carries a one-based
	 * chapter in "index" that becomes the pager page, and 1 means AllBooksChapterVerse left its
	 * choice in static fields, which setSelectedBooks applies.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent paramIntent)
	{
		try
		{
			super.onActivityResult(requestCode, resultCode, paramIntent);
			
			if (resultCode == 5)
			{
				try
					{
						// An index of 3 selects page 2; a missing or zero index becomes -1 or less
						// and is ignored.
						int chpter = paramIntent.getIntExtra("index", -1);
						chpter = chpter - 1;
						if (chpter >= 0)
						{
							viewPager.setCurrentItem(chpter);

							isFirstTime = true;
						}
					}
				catch (Exception ex)
					{
						ex.printStackTrace();
					}

			}
			else if (resultCode == 1)
			{
				try
				{
					 	// chaperCount is refreshed so the chapter picker shows the new book's
					 	// count.
					 	chaperCount = AllBooksChapterVerse.chapCount;
					  	setSelectedBooks(AllBooksChapterVerse.bookNo,
									AllBooksChapterVerse.chapNo,
									AllBooksChapterVerse.verseNo,
									AllBooksChapterVerse.chapCount);
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

    /**
     * Writes the open position to default preferences: "bibleflag" is rewritten with its current
     * value, 0 if unset, "biblepos" gets the zero-based book and "biblespos" the current
     * lIntchapter, which is -1 until a verse has been looked up.
     */
    private void setPreference() {
        try {
            int bibleflag;
            bibleflag = PreferenceManager.getDefaultSharedPreferences(this).getInt(
                    "bibleflag", 0);
            SharedPreferences settings = PreferenceManager
                    .getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("bibleflag", bibleflag);
            editor.putInt("biblepos", lIntBookId - 1);
            editor.putInt("biblespos", lIntchapter);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new banner for appAdview unless the app is ad-free; errors are only logged.
     */
    private void RefreshAds() {
        try {
            if (MiddlewareInterface.bAdFree == true) {

            } else {
                AdRequest request = new AdRequest.Builder().build();
                appAdview.loadAd(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Opens the settings panel: disables navigation controls while it is visible, closes any open
     * action buttons, and wires the font size bar, the day/night switch and toggle, screen
     * brightness, the theme buttons and the default text size button. Listeners are attached on
     * every opening, replacing the previous ones, and the tick image closes the panel again.
     */
    public void showsettings() {

        isplays = false;
        isclose = false;
        mspinnerverse.setEnabled(false);
        spim.setEnabled(false);
        listview.setEnabled(false);
        txt_title.setEnabled(false);
        next_rlayout.setEnabled(false);
        prev_rlayout.setEnabled(false);
        btnsettings.setEnabled(false);
        inflatedsettingslayout.setVisibility(View.VISIBLE);

        // The tick turns from 180 to 0 degrees around its centre in 200 ms, and fillAfter keeps
        // the final angle; closing the panel turns it back.
        RotateAnimation rotate = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        tick_img.startAnimation(rotate);
        try {
            if (animationvisibleCheck) {
                animationvisibleCheck = false;

                closeButtons();
                if (viewPager != null) {
                    viewPager.setEnabled(true);
                    int current = viewPager.getCurrentItem();
                    // Reinstalling the adapter rebuilds the pages without selection marks;
                    // setAdapter returns the pager to its first page, so the index is read before
                    // and restored after.
                    viewPager.setAdapter(viewpagerAdapter);
                    viewPager.setCurrentItem(current);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        inflatedsettingslayout.startAnimation(animShow);
        txtfont = (TextView) findViewById(R.id.txt_font);
        txtfont.setTypeface(MiddlewareInterface.tf_MyriadPro);
        font_txt = (TextView) findViewById(R.id.txt_font_new);
        font_txt.setTypeface(MiddlewareInterface.tf_MyriadPro);
        TextView fonttxt1 = (TextView) findViewById(R.id.fonttxt1);
        TextView Reading1 = (TextView) findViewById(R.id.Reading1);
        TextView Device = (TextView) findViewById(R.id.Device);
        fonttxt1.setTypeface(MiddlewareInterface.tf_MyriadPro);
        Reading1.setTypeface(MiddlewareInterface.tf_MyriadPro);
        Device.setTypeface(MiddlewareInterface.tf_MyriadPro);
        final TextView fontsizetext = (TextView) findViewById(R.id.fontsizetext);
        fontsizetext.setTypeface(MiddlewareInterface.tf_MyriadPro);
        // Shows the current font size held by MiddlewareInterface.
        font_txt.setText("" + MiddlewareInterface.lIntFontSize);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn = (Button) findViewById(R.id.btn_ok);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                valueChange = 11;

            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // OK raises the font size by 2 through OnOk.
                valueChange = 11;
                OnOk();
            }
        });

        final SeekBar fontbar = (SeekBar) findViewById(R.id.fontbar);
        fontbar.setProgress(MiddlewareInterface.lIntFontSize);
        fontbar.setMax(30);
        fontsizetext.setText("" + MiddlewareInterface.lIntFontSize + "");
        fontsizetext.setTextSize(MiddlewareInterface.lIntFontSize);
        fontbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // The size chosen while dragging is applied only when the finger lifts,
                    // through OnCancel.
                    OnCancel(fontsize);
                    fontsizetext.setText("" + fontsize + "");
                    fontsizetext.setTextSize(fontsize);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Stores the size in fontsize without applying it; progress 8 gives 12 and progress 20
            // gives 20.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // font size never goes below 12
                if (progress <= 12) {
                    fontsize = 12;
                } else {
                    fontsize = progress;
                }

            }
        });

        // "daynight" is true after Night and false after Day, so the switch shows the stored
        // theme.
        boolean daynightbool = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext()).getBoolean(
                        "daynight", false);

        switchButton.setChecked(daynightbool);
        switchButton
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean bChecked) {

                        // Night and Day change and persist the theme, then colours are reapplied
                        // and the pager rebuilt at the same page so verse rows pick up the new
                        // colours.
                        if (bChecked) {
                            Night();
                        } else {
                            Day();

                        }
                        try {
                            if (MiddlewareInterface.Font_color == 1) {

                                viewPager.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.black));
                                secondLayout.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.black));
                                ImageView setting_button = (ImageView) findViewById(R.id.setting_btn);
                                setting_button.setBackgroundColor(Color.BLACK);
                            } else if (MiddlewareInterface.Font_color == 0) {
                                viewPager.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.white));
                                secondLayout.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.white));
                                final RelativeLayout relchap = (RelativeLayout) findViewById(R.id.relchap);
                                final RelativeLayout relver = (RelativeLayout) findViewById(R.id.relver);
                                ImageView setting_button = (ImageView) findViewById(R.id.setting_btn);
                                setting_button.setBackgroundColor(Color.parseColor("#d2e6ff"));
                                relchap.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.roundedcornerblue));
                                relver.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.roundedcornerblue));


                            }

                            // setAdapter returns the pager to its first page, so the index is read
                            // before and restored after.
                            int current = viewPager.getCurrentItem();
                            viewPager.setAdapter(viewpagerAdapter);
                            viewPager.setCurrentItem(current);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        final SeekBar brightbar = (SeekBar) findViewById(R.id.brightbar);

        try {

            // The brightness bar works in the system range 0 to 255 and starts at the current
            // system value.
            cResolver = getContentResolver();
            window = getWindow();

            brightbar.setMax(255);
            brightbar.setKeyProgressIncrement(1);

            // If the setting cannot be read, brightness keeps its previous value, 0 at first.
            try {
                brightness = Settings.System.getInt(cResolver,
                        Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException e) {
                Log.e("Error", "Cannot access system brightness");
                e.printStackTrace();
            }

            brightbar.setProgress(brightness);

            brightbar
                    .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        public void onStopTrackingTouch(SeekBar seekBar) {

                            try {

                                // From API 23 writing system settings needs the user's grant;
                                // without it the app opens its write-settings page instead of
                                // changing brightness.
                                if ((Build.VERSION.SDK_INT) >= 21) {
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        if (Settings.System.canWrite(getApplicationContext())) {
                                            changeBrightness();
                                        } else {
                                            // ask the user to grant the write-settings permission
                                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                                            // The "package:" URI opens that settings page for this
                                            // app in particular.
                                            intent.setData(Uri.parse("package:" + getPackageName()));
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            Toast.makeText(BibleDetailActivity.this, "Enable App Permission to access the Mobile brightness", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        changeBrightness();
                                    }

                                } else {
                                    changeBrightness();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Writes the system brightness and applies it to this window as a
                        // fraction: 128 gives 128 / 255, about 0.50.
                        public void changeBrightness() {
                            Settings.System.putInt(cResolver,
                                    Settings.System.SCREEN_BRIGHTNESS, brightness);

                            WindowManager.LayoutParams layoutpars = window
                                    .getAttributes();

                            layoutpars.screenBrightness = brightness / (float) 255;

                            window.setAttributes(layoutpars);
                            Settings.System.putInt(getContentResolver(),
                                    Settings.System.SCREEN_BRIGHTNESS, brightness);
                        }

                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        public void onProgressChanged(SeekBar seekBar, int progress,
                                                      boolean fromUser) {
                            // Brightness never goes below 20: progress 10 becomes 20, progress 150
                            // stays 150.
                            if (progress <= 20) {
                                brightness = 20;
                            } else {
                                brightness = progress;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnDefaultMode = (ImageButton) findViewById(R.id.btn_default);
        btnDayMode = (ImageButton) findViewById(R.id.btn_day);
        btnNightMode = (ImageButton) findViewById(R.id.btn_night);

        this.btn_defaulttxts = (ImageButton) findViewById(R.id.btn_defaulttxts);
        boolean daytogglebool = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext()).getBoolean(
                        "daynight", false);

        Nighttglbtn = (ToggleButton) findViewById(R.id.Nighttglbtn);

        Nighttglbtn.setChecked(daytogglebool);

        // Same behaviour as the switch above, driven by the toggle button.
        Nighttglbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {

                if (isChecked) {
                    Night();
                } else {
                    Day();

                }
                try {
                    if (MiddlewareInterface.Font_color == 1) {

                        viewPager.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.black));
                        secondLayout.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.black));
                        ImageView setting_button = (ImageView) findViewById(R.id.setting_btn);
                        setting_button.setBackgroundColor(Color.BLACK);
                    } else if (MiddlewareInterface.Font_color == 0) {
                        viewPager.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.white));
                        secondLayout.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.white));
                        final RelativeLayout relchap = (RelativeLayout) findViewById(R.id.relchap);
                        final RelativeLayout relver = (RelativeLayout) findViewById(R.id.relver);
                        ImageView setting_button = (ImageView) findViewById(R.id.setting_btn);
                        setting_button.setBackgroundColor(Color.parseColor("#d2e6ff"));
                        relchap.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.roundedcornerblue));
                        relver.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.roundedcornerblue));


                    }

                    int current = viewPager.getCurrentItem();
                    viewPager.setAdapter(viewpagerAdapter);
                    viewPager.setCurrentItem(current);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Resets the text size to 16: updates the bar and sample text, stores it through AMI and
        // the "fontsize" preference, reapplies theme colours through onResume and rebuilds the
        // pager so rows use the new size.
        btn_defaulttxts.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setDuration(400);
                rotate.setFillAfter(true);
                rotate.setInterpolator(new LinearInterpolator());
                btn_defaulttxts.startAnimation(rotate);


                RefreshAds();
                valueChange = 11;
                fontbar.setProgress(16);
                fontsizetext.setText("16");
                fontsizetext.setTextSize(16);
                AMI.setFontsize(BibleDetailActivity.this, 16,counter);
                font_txt.setText("" + 16);
                onResume();
                SharedPreferences settings = PreferenceManager
                        .getDefaultSharedPreferences(BibleDetailActivity.this);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("fontsize", 16);
                editor.commit();
                if (viewPager != null) {
                    int current = viewPager.getCurrentItem();
                    viewPager.setAdapter(viewpagerAdapter);
                    viewPager.setCurrentItem(current);
                }
            }
        });
        // The mode buttons reflect the stored theme: 0 day, 1 night, 2 default.
        if (MiddlewareInterface.Font_color == 0) {
            btnDayMode.setSelected(true);
        } else if (MiddlewareInterface.Font_color == 1) {
            btnNightMode.setSelected(true);
        } else if (MiddlewareInterface.Font_color == 2) {
            btnDefaultMode.setSelected(true);
        }
        btnDayMode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Day();
            }

        });
        btnNightMode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Night();
            }

        });
        btnDefaultMode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Default();
            }
        });

        // Hides the panel with its animation and re-enables the controls disabled when it opened.
        tick_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {

                    inflatedsettingslayout.setVisibility(View.GONE);
                    inflatedsettingslayout.startAnimation(animHide);
                    isplays = true;
                    mspinnerverse.setEnabled(true);
                    spim.setEnabled(true);
                    listview.setEnabled(true);
                    txt_title.setEnabled(true);
                    next_rlayout.setEnabled(true);
                    prev_rlayout.setEnabled(true);
                    btnsettings.setEnabled(true);
                    RotateAnimation rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    rotate.setDuration(200);
                    rotate.setFillAfter(true);
                    rotate.setInterpolator(new LinearInterpolator());
                    tick_img.startAnimation(rotate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Sets the system brightness setting and this window's screenBrightness to brightness / 255;
     * writing the system setting depends on the write-settings grant checked by the bar's
     * listener.
     */
    private void changeBrightness() {
        Settings.System.putInt(cResolver,
                Settings.System.SCREEN_BRIGHTNESS, brightness);

        WindowManager.LayoutParams layoutpars = window
                .getAttributes();

        layoutpars.screenBrightness = brightness / (float) 255;

        window.setAttributes(layoutpars);
        Settings.System.putInt(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, brightness);
    }


    /**
     * Applies font size x when it is at least 12: stores it through AMI and the "fontsize"
     * preference, reapplies theme colours through onResume and updates the label. The pager is
     * rebuilt at the same page in every case.
     */
    private void OnCancel(int x) {
        try {
            int font = MiddlewareInterface.lIntFontSize;
            if (x >= 12) {
                AMI.setFontsize(this, x, counter);

                onResume();
                SharedPreferences settings = PreferenceManager
                        .getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("fontsize", x);
                editor.commit();
                font_txt.setText("" + x);
            }
            if (viewPager != null) {
                int current = viewPager.getCurrentItem();
                viewPager.setAdapter(viewpagerAdapter);
                viewPager.setCurrentItem(current);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Raises the font size by 2 as long as the result stays at most 30: 28 becomes 30, while 29
     * would give 31 and is left unchanged. The pager is rebuilt either way.
     */
    private void OnOk() {
        try {
            int font = MiddlewareInterface.lIntFontSize;
            if (font + 2 <= 30) {

                AMI.setFontsize(this, font + 2, counter);

                onResume();
                SharedPreferences settings = PreferenceManager
                        .getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = settings.edit();
                editor.putInt("fontsize", font + 2);
                editor.commit();
                font_txt.setText("" + (font + 2));
            }
            if (viewPager != null) {
                int current = viewPager.getCurrentItem();
                viewPager.setAdapter(viewpagerAdapter);
                viewPager.setCurrentItem(current);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to theme 0, stores "fontcolor" 0 and "daynight" false, and calls onResume to
     * recolour the toolbar, title and drawer.
     */
    private void Day() {
        try {
            RefreshAds();

            AMI.setFontColor(this, 0);
            SharedPreferences settings = PreferenceManager
                    .getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("fontcolor", 0);
            editor.putBoolean("daynight", false);
            editor.commit();
            onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Theme 1 with "daynight" true; otherwise as Day.
     */
    private void Night() {
        try {
            RefreshAds();
            AMI.setFontColor(this, 1);
            SharedPreferences settings = PreferenceManager
                    .getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("fontcolor", 1);
            editor.putBoolean("daynight", true);
            editor.commit();
            onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Theme 2: marks only the default button selected and stores "fontcolor" 2, leaving "daynight"
     * unchanged.
     */
    private void Default() {
        try {
            RefreshAds();
            if (!btnDefaultMode.isSelected()) {

                btnDefaultMode.setSelected(true);
                btnDayMode.setSelected(false);
                btnNightMode.setSelected(false);

            }
            AMI.setFontColor(this, 2);
            onResume();
            SharedPreferences settings = PreferenceManager
                    .getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("fontcolor", 2);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops speech when the activity leaves the screen; the engine itself is kept until onDestroy.
     */
    @Override
    protected void onStop() {
        if (tts != null) {
            tts.stop();
        }
        super.onStop();
    }

    /**
     * Reapplies the current theme: toolbar, title button, content frame and drawer list colours
     * all follow MiddlewareInterface.Font_color, which is why the theme and font handlers call it
     * directly. Any open action buttons are closed first.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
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
                // Theme 2 uses the default_bg and default_color resources and leaves the toolbar
                // colour as it was.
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

            if (MiddlewareInterface.Font_color == 0) {
                mDrawerList.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.white));
            } else if (MiddlewareInterface.Font_color == 1) {
                mDrawerList.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.black));
            } else {
                mDrawerList.setBackgroundColor(ContextCompat.getColor(BibleDetailActivity.this, R.color.default_bg));
            }

            // invalidateViews redraws the drawer rows so they pick up the new theme.
            if (mDrawerList != null)
                mDrawerList.invalidateViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends selection mode: closes the action buttons and re-enables swiping.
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

    /**
     * Back undoes one layer at a time in this order: the settings panel, speech in progress, the
     * more panel, the open action buttons, the drawer; only when none applies does it finish with
     * result code 11. Each branch that closes the buttons also rebuilds the pager at the same page
     * to clear selection marks.
     */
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
                setResult(11, intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a "~"-separated list of integers and sorts it ascending with a bubble sort. "5~2~"
     * gives [2, 5]; the trailing "~" adds no element because split drops trailing empty strings.
     * An unparsable entry ends the method early with the array unsorted and its remaining slots 0.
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

    /**
     * Hides the progress bar if shown; the action button handlers show it before their work and
     * hide it after.
     */
    private  void mCloseProgressBar() {
        try {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mOpenProgressBar() {
        try {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the verses of one chapter page: each row shows its number and text, a bookmark icon,
     * colour, bold or underline from stored highlights, selection styling, and an ad slot every
     * few rows. Row taps toggle the shared selection arrays and open or close the action buttons.
     * Binding also attaches the activity's action button listeners, so those buttons act through
     * whichever adapter bound a row last.
     */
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
        /**
         * Rows given the target-verse background, toggled by highlightposition.
         */
        SparseBooleanArray mSelectedItemsbgs;

        /**
         * Replaces both static selection arrays and the background set with empty ones, so
         * creating an adapter clears any selection on screen.
         */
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
            mSelectedItemsIds = new SparseBooleanArray();
            mSelectedItemsIdsMenu = new SparseBooleanArray();
            mSelectedItemsbgs = new SparseBooleanArray();

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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


        /**
         * Zero rows when no verse list was passed.
         */
        @Override
        public int getItemCount() {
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

		@Override
		public void onBindViewHolder(final ViewHolder viewHolder,
				final int position) {

			// A row tap toggles its position, then opens the action buttons and disables the pager
			// on the first selected verse, or closes them when the last one is deselected. While
			// the settings panel is not hidden, the tap only toggles and returns.
			viewHolder.badapterlayout
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// idx is the clicked view's layout position in this page's
							// RecyclerView.
							int idx = listView
									.getChildLayoutPosition(v);
							try {
								setSelection(idx);
								v_adapter.notifyDataSetChanged();
								getSelectedItemCount();
								try {
									if (inflatedsettingslayout
											.getVisibility() != View.GONE) {

										return;

									}

									Log.d("SelectedItem", selectedPos
											+ "");
								} catch (Exception e) {
									e.printStackTrace();
									return;
								}
								try {
									if (inflatedsettingslayout
											.getVisibility() == View.VISIBLE) {
										inflatedsettingslayout
												.setVisibility(View.GONE);
										inflatedsettingslayout
												.startAnimation(animHide);
										inflatedsettingslayout
												.startAnimation(animHide);
										isplays = true;

										txt_title.setEnabled(true);
										next_rlayout.setEnabled(true);
										prev_rlayout.setEnabled(true);
										btnsettings.setEnabled(true);

									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									if (Build.VERSION.SDK_INT >= 11) {
										if (getSelectedItemCount() != 0) {
											if (animationvisibleCheck == false) {
												openButtons();
												animationvisibleCheck = true;
												if (viewPager != null)
													viewPager
															.setEnabled(false);
											}
										} else {
											animationvisibleCheck = false;
											closeButtons();
											if (viewPager != null)
												viewPager.setEnabled(true);
										}
									} else {

										if (getSelectedItemCount() != 0) {
											if (animationvisibleCheck == false) {
												openButtons();
												animationvisibleCheck = true;
												if (viewPager != null)
													viewPager
															.setEnabled(false);
											}
										} else {
											animationvisibleCheck = false;
											closeButtons();
											if (viewPager != null)
												viewPager.setEnabled(true);
										}
									}

								} catch (Exception e) {
									e.printStackTrace();
								}

							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});

			try {

				// Notes sends id 5, which menuShare1 handles in its final else branch by opening
				// NotesActivity.
				mActionButtonNotes.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							mOpenProgressBar();
							if (animationvisibleCheck == true) {
								animationvisibleCheck = true;
								menushareUsage(5, mSelectedItemsIdsMenu);
								closeFAB();
								mSelectedItemsIdsMenu.clear();

								if (viewPager != null) {
									int currentItem = viewPager
											.getCurrentItem();
									// The adapter is reinstalled to rebuild the pages without
									// selection marks; setAdapter returns to the first page, so
									// the index is saved first.
									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(currentItem);
								}
							}

							mCloseProgressBar();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				// More hides the action buttons and shows the panel with highlight colours, bold,
				// underline, chapter bookmark and audio.
				mActionButtonMore.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						closeButtons();
						moreLayout.setVisibility(View.VISIBLE);

					}
				});

				// Copy is id 1, handled by copy_layout.
				mActionButtonCopy.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						try {
							mOpenProgressBar();
							if (animationvisibleCheck == true) {
								animationvisibleCheck = true;
								menushareUsage(1, mSelectedItemsIdsMenu);
								closeFAB();
								mSelectedItemsIdsMenu.clear();

								if (viewPager != null) {
									int currentItem = viewPager
											.getCurrentItem();
									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(currentItem);
								}
							}
							mCloseProgressBar();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				// Share is id 3, handled by Others_share.
				mActionButtonShare.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							mOpenProgressBar();
							if (animationvisibleCheck == true) {
								animationvisibleCheck = true;
								menushareUsage(3, mSelectedItemsIdsMenu);
								closeFAB();
								mSelectedItemsIdsMenu.clear();

								if (viewPager != null) {
									int currentItem = viewPager
											.getCurrentItem();
									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(currentItem);
								}
							}
							mCloseProgressBar();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				// Bookmark is id 4, which bookmarks each selected verse in turn through
				// bookmark_layout.
				mActionButtonBmark.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							mOpenProgressBar();
							if (animationvisibleCheck == true) {
								animationvisibleCheck = true;
								menushareUsage(4, mSelectedItemsIdsMenu);
								closeFAB();
								mSelectedItemsIdsMenu.clear();

								if (viewPager != null) {
									int currentItem = viewPager
											.getCurrentItem();
									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(currentItem);
								}

							}
							mCloseProgressBar();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				// Image share: keys are listed from last to first, so verseNu[0] is the highest
				// selected row. With rows {1, 4} selected imgTest is "4~1~", "verse" is sent as 4
				// and verseNumberNo becomes 5. Menu id 7 stores the formatted text in
				// imageShareText before it is read here.
				mActionButtonImage.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							mOpenProgressBar();
							if (animationvisibleCheck == true) {
								animationvisibleCheck = true;
								String imgTest = "";

								for (int i = mSelectedItemsIdsMenu.size() - 1; i >= 0; i--) {
									imgTest = imgTest
											+ mSelectedItemsIdsMenu.keyAt(i)
											+ "~";
								}
								menushareUsage(7, mSelectedItemsIdsMenu);

								String actualText = null;
								if (imageShareText != null)
									actualText = imageShareText;

								// The back press leaves selection mode, though it first handles an
								// open settings panel, speech or more panel if present.
								onBackPressed();
								closeFAB();

								String[] verseNu = imgTest.split("~");
								int versenoshare = Integer.parseInt(verseNu[0]);
								verseNumberNo = 0;
								verseNumberNo = Integer.parseInt(verseNu[0]);
								verseNumberNo = verseNumberNo + 1;

								mspinnerverse.setEnabled(true);
								spim.setEnabled(true);
								listview.setEnabled(true);
								txt_title.setEnabled(true);
								next_rlayout.setEnabled(true);
								prev_rlayout.setEnabled(true);
								btnsettings.setEnabled(true);

								int lIntBookLanguage = lIntBookId;
								int lIntchapterLanguage = chapterNoImg;
								Intent i = new Intent(getApplicationContext(),
										DefaultImageShareActivity.class);
								Bundle b = new Bundle();

								b.putString("text", actualText);
								b.putInt("book", lIntBookLanguage);
								b.putInt("chap", lIntchapterLanguage);
								b.putInt("verse", versenoshare);
								i.putExtras(b);
								startActivity(i);
								mSelectedItemsIdsMenu.clear();

								if (viewPager != null) {
									int currentItem = viewPager
											.getCurrentItem();
									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(currentItem);
								}

							}
							mCloseProgressBar();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				// An empty click listener makes the chapter bookmark area consume taps so they do
				// not reach views behind it.
				final LinearLayout layout = (LinearLayout) findViewById(R.id.Bookmarkchapter_layout);

				final Button dBtn2 = (Button) findViewById(R.id.bookmarkbutton);
				final Button dBtn3 = (Button) findViewById(R.id.delbookmarkbutton);
				Button dBtn5 = (Button) findViewById(R.id.gotoaudio);
				layout.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
					}
				});

				ImageView lViewredClr = (ImageView) findViewById(R.id.redClr);
				ImageView lViewgreenClr = (ImageView) findViewById(R.id.clr2);
				ImageView lViewdarkBlueClr = (ImageView) findViewById(R.id.clr3);
				ImageView lViewlightPinkClr = (ImageView) findViewById(R.id.clr4);
				ImageView lViewLightYellowClr = (ImageView) findViewById(R.id.clr5);
				ImageView lViewmuteBlueClr = (ImageView) findViewById(R.id.clr6);
				ImageView lViewnaturalClr = (ImageView) findViewById(R.id.clr7);
				ImageView lViewchocolateClr = (ImageView) findViewById(R.id.clr8);
				ImageView lViewOrangeClr = (ImageView) findViewById(R.id.clr9);
				ImageView lViewPurpleClr = (ImageView) findViewById(R.id.clr10);
				ImageView lViewBlueClr = (ImageView) findViewById(R.id.clr11);
				ImageView lViewBrightGreenClr = (ImageView) findViewById(R.id.clr12);

				try {
					if (viewPager != null) {
						int lIntChapterNo = viewPager.getCurrentItem() + 1;
						// Chapter bookmark state is read at bind time for the current page; it
						// decides whether the add or the delete button is shown and wired.
						alread = db.getBookmarkChapterStatus(lIntBookId, lIntChapterNo);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				if (alread == null) {
					dBtn3.setVisibility(View.INVISIBLE);
					dBtn2.setVisibility(View.VISIBLE);
					dBtn2.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							try {
								mOpenProgressBar();
								moreLayout.setVisibility(View.GONE);
								if (animationvisibleCheck == true) {
									animationvisibleCheck = true;
									// The chapter is added only while the action buttons are open;
									// afterwards selection is cleared and the pages rebuilt.
									bookmarkChapter();
									closeFAB();
									mSelectedItemsIdsMenu.clear();
									if (viewPager != null) {
										int currentItem = viewPager
												.getCurrentItem();
										viewPager
												.setAdapter(viewpagerAdapter);
										viewPager.setCurrentItem(currentItem);
									}

								}

								mCloseProgressBar();

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				} else if (alread != null) {
					dBtn2.setVisibility(View.INVISIBLE);
					dBtn3.setVisibility(View.VISIBLE);
					// Removes the chapter bookmark with status "1", rebuilds listBM from the
					// remaining chapter bookmarks and the pager, then calls
					// reloadBookmarkChapter("error"). That matches "Error" ignoring case, so it
					// rebuilds again and calls itself with "null", which matches neither branch
					// and ends after re-adding verse bookmarks and closing the buttons.
					dBtn3.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							moreLayout.setVisibility(View.GONE);

							closeFAB();
							if (viewPager != null) {

								int p = viewPager.getCurrentItem() + 1;
								String chapterNo = String.valueOf(p);
								String lIntBookNo = String.valueOf(lIntBookId);
								String lIntBookStatus = "1";
								db.deleteBookMarkChapter(lIntBookNo,
										chapterNo, lIntBookStatus);
								Toast.makeText(getApplicationContext(),
										" Chapter Removed From Bookmark ",
										Toast.LENGTH_LONG).show();
							}
							try {
								// Cleared first so the removed chapter's verses no longer match.
								listBM.clear();
								try {
									ArrayList<ArrayList<String>> bookmarkList = db
											.getBookMarkChapter();
									// Each entry's first two fields are the book and chapter
									// numbers. The verse text is read from the "TB" column.
									for (int i = 0; i < bookmarkList.size(); i++) {
										int BookNo = Integer
												.parseInt(bookmarkList.get(i)
														.get(0));

										int chapNo = Integer
												.parseInt(bookmarkList.get(i)
														.get(1));
										int verseNo = -1;
										// Verse -1 asks for the whole chapter, as in the other
										// getBible calls of this file.
										Cursor mCursor = db.getBible(BookNo,
												chapNo, verseNo);

										if (mCursor.moveToFirst()) {
											do {
												String verse = mCursor
														.getString(mCursor
																.getColumnIndex("TB"));
												listBM.add(verse);

											} while (mCursor.moveToNext());

										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								if (viewPager != null) {
									Cursor cursor = db
											.getChapter(lIntBookId);
									ArrayList<String> notesList = new ArrayList<String>();
									ArrayList<String> favBible = new ArrayList<String>();
									final int pos1 = viewPager
											.getCurrentItem();
									try {
										SharedPreferences.Editor prefsEditor = PreferenceManager
												.getDefaultSharedPreferences(BibleDetailActivity.this).edit();

										int value2 = -1;
										// "biblespos" is set to -1 whenever the pager is rebuilt
										// after a mark changes.
										prefsEditor.putInt("biblespos", value2);
										prefsEditor.commit();
									} catch (Exception e) {
										e.printStackTrace();
									}

									ArrayList<ArrayList<String>> highLightList = null;
									try {
										highLightList = db.getHighLight();
									} catch (Exception e) {
										e.printStackTrace();
									}

									ArrayList<String> noteVerses = null;
									try {
										noteVerses = new ArrayList<String>();
										ArrayList<String> verseNotes = db.getVerseNotes();
										for (int i = 0; i < verseNotes.size(); i++) {
											String[] Split = verseNotes
													.get(i)
													.split("~");
											String BookNo = Split[0];
											String chapterNo = Split[1];
											String verseNo = Split[2];
											Cursor mCursor = db
													.getBible(Integer
															.parseInt(BookNo),
															Integer.parseInt(chapterNo),
															Integer.parseInt(verseNo));
											if (mCursor.moveToFirst()) {
												do {
													String verse = mCursor
															.getString(mCursor
																	.getColumnIndex("TB"));
													noteVerses.add(verse);
												} while (mCursor
														.moveToNext());
											}
										}
									} catch (Exception e) {
										e.printStackTrace();
									}

									viewpagerAdapter = new BibleDetailViewpagerAdapter(
											BibleDetailActivity.this,
											cursor.getCount(), notesList,
											favBible, listBM, -1, -1,
											0,highLightList,noteVerses);

									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(pos1);

								}
							} catch (Exception e) {
								e.printStackTrace();
							}

							if (viewPager != null) {
								int currentItem = viewPager.getCurrentItem();
								viewPager.setAdapter(viewpagerAdapter);
								viewPager.setCurrentItem(currentItem);
							}

							reloadBookmarkChapter("error");

						}
					});
				}
				// Audio opens AudioBibleActivity with the book id and the zero-based page as
				// "chapter", then clears all selection state.
				dBtn5.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							mOpenProgressBar();
							int book = lIntBookId;
							int chap = viewPager.getCurrentItem();
							Intent i = new Intent(context,
									AudioBibleActivity.class);
							Bundle b = new Bundle();
							b.putBoolean("condition", true);
							b.putInt("book", book);
							b.putInt("chapter", chap);
							i.putExtras(b);
							context.startActivity(i);

							listView.setEnabled(true);
							mspinnerverse.setEnabled(true);
							spim.setEnabled(true);
							txt_title.setEnabled(true);
							next_rlayout.setEnabled(true);
							prev_rlayout.setEnabled(true);
							btnsettings.setEnabled(true);

							// Fresh arrays clear the selection; mSelectedItemsIds is the static
							// field shared with the adapters of other pages.
							mSelectedItemsIds = new SparseBooleanArray();
							mSelectedItemsbgs = new SparseBooleanArray();
							v_adapter.notifyDataSetChanged();

							if (animationvisibleCheck == true) {
								animationvisibleCheck = false;
								closeButtons();
								if (viewPager != null) {
									viewPager.setEnabled(true);
									int currentItem = viewPager
											.getCurrentItem();
									viewPager.setAdapter(viewpagerAdapter);
									viewPager.setCurrentItem(currentItem);
								}
							}
							mCloseProgressBar();
							moreLayout.setVisibility(View.GONE);

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				// Each colour swatch stores its code in strHighlight and runs menu id 6, which
				// saves a highlight for every selected verse. onBindViewHolder uses the code as is
				// in the day theme and maps it to a darker code in the other themes.
				lViewredClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#FFC1C1";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				lViewgreenClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#FF8C69";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				lViewdarkBlueClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#6fb2e2";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				lViewlightPinkClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#ffbdd4";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
				lViewLightYellowClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#EEDC82";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				lViewmuteBlueClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#c1c1ee";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				lViewnaturalClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#c2d0e7";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
				lViewchocolateClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#ceb599";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				lViewOrangeClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#FFA54F";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				lViewPurpleClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#BC8F8F";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
				lViewBlueClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#80f032e6";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
				lViewBrightGreenClr.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "#B3C95A";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

				// The underline and bold buttons store "U" and "B" as the highlight code;
				// onBindViewHolder underlines or bolds those rows instead of colouring them.
				final Button b = (Button) findViewById(R.id.underline);
				Button b1 = (Button) findViewById(R.id.bold);

				// The underline button's own label is underlined.
				b.setPaintFlags(b.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				b.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						try {
							strHighlight = "U";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});
				b1.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {

						try {
							strHighlight = "B";
							changeColor(6,BibleDetailActivity.this.strHighlight);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Ad slots go on every counter-th row counted from 1: with rowCount "5" the rows at
			// positions 4, 9 and 14 qualify and the others hide the slot. A rowCount of 0 skips
			// this block and leaves the slot as inflated.
			int shwHandlada = position + 1;
			int counter = Integer.parseInt(MiddlewareInterface.rowCount);
			if (counter != 0) {
				if (shwHandlada % counter == 0) {
					// Ad-free users, offline devices and unknown providers get the slot hidden;
					// providers "1" and "2" are handed the slot to fill.
					if (MiddlewareInterface.bAdFree) {
						viewHolder.linear_ad.setVisibility(View.GONE);
					} else if (MiddlewareInterface.bAdFree == false) {
						if (MiddlewareInterface.isOnline(context)) {
							if (MiddlewareInterface.serviceProvider
									.equalsIgnoreCase("1")) {
								viewHolder.linear_ad.setVisibility(View.GONE);
								MiddlewareInterface.showGoogleAd(context,
										viewHolder.linear_ad,
										MiddlewareInterface.googleBannerAd,
										MiddlewareInterface.listAdType);

							} else if (MiddlewareInterface.serviceProvider
									.equalsIgnoreCase("2")) {

								viewHolder.linear_ad.setVisibility(View.GONE);
								MiddlewareInterface.showFbAd(context,viewHolder.linear_ad,
										MiddlewareInterface.fbBannerAd,MiddlewareInterface.listAdType);

							} else {
								viewHolder.linear_ad.setVisibility(View.GONE);
							}

						} else {
							viewHolder.linear_ad.setVisibility(View.GONE);
						}

					}
				} else {
					viewHolder.linear_ad.setVisibility(View.GONE);
				}
			}

			// Verse numbers and texts are copied to arrays on every bind; position indexes both.
			String[] chapnumber = new String[versenumbers.size()];
			chapnumber = versenumbers.toArray(chapnumber);
			verse = new String[allVerse.size()];
			verse = allVerse.toArray(verse);
			String s = verse[position];

			try {
				viewHolder.txttitle.setPaintFlags(viewHolder.txttitle
						.getPaintFlags()
						& ~Paint.UNDERLINE_TEXT_FLAG);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Theme 1 uses white text on black rows and theme 0 black text; theme 2 keeps the
			// layout's colours.
			if (MiddlewareInterface.Font_color == 1) {
				viewHolder.txttitle.setTextColor(Color.parseColor("#FFFFFF"));
				viewHolder.bookmarkimg.setBackgroundColor(Color.parseColor("#000000"));
				viewHolder.relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
			} else if (MiddlewareInterface.Font_color == 0) {
				viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
			}

			// A row is marked bookmarked when its text is in bm_Verse, matched by exact verse text
			// rather than by position.
			if (bm_Verse.contains(s)){

					viewHolder.bookmarkimg.setVisibility(View.VISIBLE);
					if (MiddlewareInterface.Font_color == 1) {
						viewHolder.bookmarkimg.setColorFilter(Color.GRAY);
						viewHolder.txttitle.setTextColor(Color.parseColor("#FC5CBF"));
					} else {
						viewHolder.bookmarkimg.setColorFilter(getResources().getColor(R.color.error_message));
						viewHolder.txttitle.setTextColor(Color.parseColor("#FC5CBF"));
					}
				} else {
					viewHolder.bookmarkimg.setVisibility(View.GONE);
				}


			String verseNo = "" + chapnumber[position];
			String verseString = verse[position];
			// The displayed text is "<number> <verse>", with the number from the Version column.
			String oldString = verseNo + " " + verseString;
			final Spannable wordToSpan = new SpannableString(oldString);

			try {

				ArrayList<String> text = new ArrayList<String>();
				ArrayList<String> highliightColor = new ArrayList<String>();
				// Each highlight entry holds the stored text at index 0 and its code at index 1.
				for (int i = 0; i < highlightList.size(); i++) {
					text.add(highlightList.get(i).get(0));
					highliightColor.add(highlightList.get(i).get(1));
				}
				for (int i = 0; i < text.size(); i++) {

					String texttofind = text.get(i);
					// Stored highlights are compared against "<row number> <verse>" with all spaces removed
					String matchString = shwHandlada + " " + verseString;
					String veriv = matchString.trim();
					// Both sides drop all spaces and newlines before the contains test: a verse
					// stored from Select_verse as "3  In the beginning\n" becomes
					// "3Inthebeginning", and the row at position 2 builds "3 In the beginning",
					// which compacts to the same string and matches.
					String verserefDel = texttofind.replaceAll("\\n", "")
							.trim().replace(" ", "").replace("  ", "").replace("   ", "").replace("    ", "");
					String verse = veriv.replace(" ", "").replace("  ", "").replace("   ", "").replace("    ", "");

					if (verserefDel.trim().contains(verse.trim())) {

						String higlightColor2 = highliightColor.get(i);
						// "B" and "U" set bold or underline on the whole row; any other code is
						// treated as a colour.
						if (higlightColor2.equalsIgnoreCase("B")) {
							viewHolder.txttitle.setTypeface(null, Typeface.BOLD);
						} else if (higlightColor2.equalsIgnoreCase("U")) {
							viewHolder.txttitle.setPaintFlags(viewHolder.txttitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
						} else {
							// Darker counterparts of the twelve swatch codes, used when the theme
							// is not day.
							h_color1 = "#c15a5a";

							h_color5 = "#c7a806";

							h_color9 = "#c77e38";

							h_color2 = "#bd5636";

							h_color6 = "#676792";

							h_color10 = "#855555";

							h_color3 = "#2e4049";

							h_color7 = "#5f78a1";

							h_color11 = "#895686";

							h_color4 = "#5c3333";

							h_color8 = "#74583a";

							h_color12 = "#73813e";

							int backgroundColor = 0;
							// In the day theme the stored code is the background directly, with a
							// white ColoredUnderlineSpan over the row.
							if (MiddlewareInterface.Font_color == 0) {
								backgroundColor = Color.parseColor(higlightColor2);
								wordToSpan.setSpan(new ColoredUnderlineSpan(Color.WHITE), 0, oldString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							} else {
								// Dark mode maps each stored highlight colour to a darker shade
								wordToSpan.setSpan(new ColoredUnderlineSpan(Color.BLACK), 0, oldString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								// A code missing from this switch leaves backgroundColor 0, which
								// is fully transparent, so the row shows no background.
								switch (higlightColor2) {


									case "#FFC1C1":
										backgroundColor = Color.parseColor(h_color1);
										break;

									case "#FF8C69":
										backgroundColor = Color.parseColor(h_color2);
										break;
									case "#c1c1ee":
										backgroundColor = Color.parseColor(h_color6);
										break;

									case "#6fb2e2":
										backgroundColor = Color.parseColor(h_color3);
										break;
									case "#c2d0e7":
										backgroundColor = Color.parseColor(h_color7);
										break;

									case "#80f032e6":
										backgroundColor = Color.parseColor(h_color11);
										break;

									case "#ffbdd4":
										backgroundColor = Color.parseColor(h_color4);
										break;

									case "#ceb599":
										backgroundColor = Color.parseColor(h_color8);
										break;

									case "#B3C95A":
										backgroundColor = Color.parseColor(h_color12);
										break;


									case "#EEDC82":
										backgroundColor = Color.parseColor(h_color5);
										break;

									case "#BC8F8F":
										backgroundColor = Color.parseColor(h_color10);
										break;

									case "#FFA54F":
										backgroundColor = Color.parseColor(h_color9);
										break;
								}


							}
							// The background span covers the whole "number verse" text.
							wordToSpan.setSpan(
									new BackgroundColorSpan(backgroundColor), 0,
									oldString.length(),
									Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				
					// Size in scaled pixels comes from MiddlewareInterface.lIntFontSize, so the
					// pager must be rebuilt after a size change for rows to follow.
					viewHolder.txttitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, MiddlewareInterface.lIntFontSize);
					viewHolder.txttitle.setText(wordToSpan);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Selected rows get an underline and orange text. In the day theme a white background
			// span covers any highlight; in the others a white span is added only when a stored
			// highlight text equals the row text plus a newline.
			if (selectedPos != position) {

				if (mSelectedItemsIds.get(position)) {

					viewHolder.txttitle.setPaintFlags(viewHolder.txttitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
					viewHolder.txttitle.setTextColor(Color.parseColor("#f08023"));

					if (MiddlewareInterface.Font_color == 0) {

						wordToSpan.setSpan(new BackgroundColorSpan(Color.WHITE), 0, oldString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					} else {
						ArrayList<String> text = new ArrayList<String>();
						ArrayList<String> highliightColor = new ArrayList<String>();
						ArrayList<ArrayList<String>> highLightList = null;
						try {
							highLightList = db.getHighLight();
							for (int i = 0; i < highLightList.size(); i++) {
								text.add(highLightList.get(i).get(0));
								highliightColor.add(highLightList.get(i).get(1));
							}
							String matchStringo = wordToSpan + "\n";

							for (int i = 0; i < text.size(); i++) {
								String texttofind = text.get(i);

								String matchString = matchStringo;

								if (texttofind.replace("  ", " ").equalsIgnoreCase(
										matchString)) {

									wordToSpan.setSpan(new BackgroundColorSpan(Color.WHITE), 0, oldString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}


				}

			}


			// Rows in mSelectedItemsbgs, the targeted verse, get a light background and black
			// text, keeping the selection styling when also selected; all other rows get a white
			// row background.
			if (selectedPos != position) {

				if (mSelectedItemsbgs.get(position)) {
					viewHolder.badapterlayout.setBackgroundColor(Color
							.parseColor("#DED5CE"));

					viewHolder.txttitle.setBackgroundColor(Color
							.parseColor("#DED5CE"));
					viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
					if (mSelectedItemsIds.get(position)) {

						viewHolder.txttitle
								.setPaintFlags(viewHolder.txttitle.getPaintFlags()
										| Paint.UNDERLINE_TEXT_FLAG);
						viewHolder.txttitle.setTextColor(Color
								.parseColor("#f08023"));

					}

				} else {
					viewHolder.badapterlayout.setBackgroundColor(Color
							.parseColor("#FFFFFF"));
				}
			}

			try {
				// Sets the spannable again after the selection branch may have added spans to it.
				viewHolder.txttitle.setText( wordToSpan);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		public void setSelection(int position) {
			try {
				toggleSelection(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/** Runs the chosen menu action on the selected verses and hides the more layout. */
		public void changeColor(int id, String title) {
			menushareUsage(id, mSelectedItemsIdsMenu);
			moreLayout.setVisibility(View.GONE);
		}


		/**
		 * Adds or removes the position in both selection arrays together and rebinds only that
		 * row.
		 */
		public void toggleSelection(int position) {
			if (mSelectedItemsIds.get(position, false)) {
				mSelectedItemsIds.delete(position);
				mSelectedItemsIdsMenu.delete(position);
			} else {
				mSelectedItemsIds.put(position, true);
				mSelectedItemsIdsMenu.put(position, true);
			}
			notifyItemChanged(position);
		}

		/**
		 * Counts selected rows, since deselected keys are deleted rather than set false.
		 */
		public int getSelectedItemCount() {
			return mSelectedItemsIds.size();
		}
		
		/**
		 * Flips the target background of a row; used with verseNo to mark the verse that
		 * navigation or a verse-of-the-day launch points at.
		 */
		public void highlightposition(int position) {
			try {
				selectbg(position, !mSelectedItemsbgs.get(position));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


		private void selectbg(int position, boolean value) {
			try {
				if (value)
					mSelectedItemsbgs.put(position, value);
				else
					mSelectedItemsbgs.delete(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Clears every target background; the previous and next buttons call it on the latest
		 * adapter.
		 */
		public void removeSelectionbg() {
			try {
				mSelectedItemsbgs = new SparseBooleanArray();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}


		/** Collects the selected verses and dispatches the menu option (id) to the action method. */
		void menushareUsage(int id, SparseBooleanArray spaBAry) {
			// Id 8 is ignored. Keys are listed from last to first and sorted back ascending, so
			// verses come out in reading order: keys {0, 2} give verses 1 and 3, select_postions
			// "1~3~", selected_verses as two "~"-terminated blocks, and strData with each verse
			// followed by a bold reference such as "Name 2:3" and line breaks. Select_verse also
			// updates lIntchapter for bookmark_layout. Every call passes type 2.
			if (id != 8) {
				try {
					int len = spaBAry.size() - 1;
					String pos = "";
					while (len >= 0) {
						pos = pos + spaBAry.keyAt(len) + "~";
						len--;
					}

					int[] selectVerse_pos = null;

					if (!pos.equalsIgnoreCase(""))
						selectVerse_pos = listsorting(pos);

					String strData = "", select_postions = "", selected_verses = "";
					for (int i = 0; i < spaBAry.size(); i++) {
						if (spaBAry.valueAt(i)) {
							int position = selectVerse_pos[i];
                            current_Pos = position+1;
							selected_verses += Select_verse((current_Pos))+"~";
							strData += Select_verse((current_Pos)) + "<br><b>"
									+ Bookchap_Of_Selectverse((current_Pos)) + "</b><br><br>";

							select_postions += (current_Pos) + "~";
						}
					}
					menuShare1(current_Pos, 2, strData, select_postions,
							id, selected_verses);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		/**
		 * Re-enables the controls, turns selectPos into selectPos_arr for type 2, and dispatches
		 * by id: 4 bookmarks each verse, 6 highlights the verse texts, 7 stores text for image
		 * sharing, 3 shares, 1 copies, 2 goes to fbshare, and any other id, such as 5, opens
		 * notes.
		 */
		private void menuShare1(int current_pos, int type, String strdata,
								String selectPos, int id, String selected_verses) {
			/**
			 * type 2 means the positions come from a multi-verse selection
			 */
			try {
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
				if (type == 2) {
					// "1~3~" becomes [1, 3]; split drops the trailing empty part.
					String[] postions = selectPos.split("~");
					int[] array = new int[postions.length];
					for (int i = 0; i < postions.length; i++) {
						array[i] = Integer.parseInt(postions[i]);
					}
					selectPos_arr = array;
				}
				if (id == 4) {
					toastCount = 1;
					/**
					 * Bookmark option
					 */
					if (type == 2) {
						for (int i = 0; i < selectPos_arr.length; i++) {
							bookmark_layout(selectPos_arr[i]);
						}
					} else
						bookmark_layout(current_pos);
				} else if (id == 6) {
					/**
					 * Highlight option
					 */
					if (type == 2)
						setHighLight(selected_verses);
				} else if (id == 7) {
					ImageShareContent(strdata);
				} else if (id == 3) {
					/**
					 * Share to other apps
					 */
					if (type == 2)
						Others_share(strdata);
					else
						Others_share(strdata);
				} else if (id == 1) {
					if (type == 2)
						copy_layout(strdata);
					else
						copy_layout(strdata);
				} else if (id == 2) {
					if (type == 2)
						fbshare(selectPos_arr);
					else
						fbshare(selectPos_arr);
				} else {
					if (type == 2) {
						Notes(strdata);
					} else {
						Notes(strdata);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/** Stores the text used for image sharing. */
		public String ImageShareContent(String strdata) {
			return imageShareText = strdata;
		}

		/** Opens the image share screen for the selected verse. */
		private void Image_share(String currentText) {
			try {
				mspinnerverse.setEnabled(true);
				spim.setEnabled(true);
				listview.setEnabled(true);
				txt_title.setEnabled(true);
				next_rlayout.setEnabled(true);
				prev_rlayout.setEnabled(true);
				btnsettings.setEnabled(true);

				final int lintBookId = lIntBookId;
				final int chapterNoImage = chapterNoImg;
				Intent intent = new Intent(getApplicationContext(), DefaultImageShareActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("text", currentText);
				bundle.putInt("book", lintBookId);
				bundle.putInt("chap", chapterNoImage);
				// verseNumberNo is the one-based verse set by the image button handler.
				bundle.putInt("verse", verseNumberNo);
				intent.putExtras(bundle);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Saves a highlight with the current strHighlight code for each "~"-separated verse text,
		 * keyed by book id and one-based chapter as strings. Only the last database reply is
		 * toasted and passed to reloadHighLight, which rebuilds the pager when that reply reports
		 * success.
		 */
		private void setHighLight(String selectverse) {
			String responce = null;
			try {
				if (viewPager != null) {
                    final int lintBookId = lIntBookId;
					final int lintCurrentPageId = viewPager.getCurrentItem() + 1;
					String book = (lintBookId + "");
					String page = (lintCurrentPageId + "");
					String[] strMultiVal = selectverse.split("~");
					for (int j = 0; j < strMultiVal.length; j++) {
						String verse = strMultiVal[j];
						// Each verse gets its own database call; only the last reply is kept.
						responce = db.setHighlight(book, page, verse, strHighlight);
					}
					Toast.makeText(getApplicationContext(), responce,
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				reloadHighLight(responce);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/**
		 * Appends the bookmark texts to the activity's listBM, rebuilds the pager at the same page
		 * when the response is "Highlighted the verse" ignoring case, then ends selection mode. A
		 * null response throws in the comparison; that catch is local, so the controls are still
		 * re-enabled.
		 */
		private void reloadHighLight(String responce) {
			try {
				List<Cursor> cursor_highLight =db.getBookMarks();

				try {
					for (int j = 0; j < cursor_highLight.size(); j++) {

						Cursor cursor_biblePos = cursor_highLight.get(j);
						if (cursor_biblePos.moveToFirst()) {
							do {

								String bookMark = cursor_biblePos.getString(cursor_biblePos.getColumnIndex("TB")).replace("<br>","");

								listBM.add(bookMark);
							} while (cursor_biblePos.moveToNext());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					ArrayList<ArrayList<String>> array_getbook_chapterpos = db
							.getBookMarkChapter();
					for (int i = 0; i < array_getbook_chapterpos.size(); i++) {
						int bookCode = Integer.parseInt(array_getbook_chapterpos
								.get(i).get(0));

						int chapter = Integer.parseInt(array_getbook_chapterpos
								.get(i).get(1));

						Cursor cursor_bible = db.getBible(bookCode, chapter,
								-1);
						if (cursor_bible.moveToFirst()) {
							do {
								String bookMark = cursor_bible.getString(cursor_bible
										.getColumnIndex("TB"));

								listBM.add(bookMark);
							} while (cursor_bible.moveToNext());
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					if (responce.equalsIgnoreCase("Highlighted the verse")) {

						if (viewPager != null) {

							// The constructor does not keep its two list parameters, so empty
							// lists are passed; the page count comes from the book's chapter
							// cursor.
							final Cursor cursorChapter = db.getChapter(lIntBookId);
							final ArrayList typeface = new ArrayList<>();
							final ArrayList textSize = new ArrayList<>();
							final int postiton = viewPager.getCurrentItem();
							try {
								final SharedPreferences.Editor e;
								e = PreferenceManager.getDefaultSharedPreferences(
										BibleDetailActivity.this).edit();
								e.putInt("biblespos", -1);
								e.commit();
							} catch (Exception e) {
								e.printStackTrace();
							}

							ArrayList<ArrayList<String>> cursorHighLight = null;
							try {
								cursorHighLight = db.getHighLight();
							} catch (Exception e) {
								e.printStackTrace();
							}

							ArrayList<String> cursorVerseNotes = null;

							try {

								cursorVerseNotes = new ArrayList<>();
								ArrayList<String> mVerseNotesVerse = db
										.getVerseNotes();
								for (int i = 0; i < mVerseNotesVerse.size(); i++) {
									String[] strVal = mVerseNotesVerse.get(i)
											.split("~");

									Cursor cursor = db
											.getBible(
													Integer.parseInt(strVal[0]),
													Integer.parseInt(strVal[1]),
													Integer.parseInt(strVal[2]));
									if (cursor.moveToFirst()) {
										do {
											String name = cursor
													.getString(cursor
															.getColumnIndex("TB"));
											cursorVerseNotes.add(name);
										} while (cursor.moveToNext());
									}
								}

							} catch (Exception e) {
								e.printStackTrace();
							}

							viewpagerAdapter = new BibleDetailViewpagerAdapter(
									BibleDetailActivity.this, cursorChapter.getCount(),
									typeface, textSize, listBM, -1, -1, 0, cursorHighLight,
									cursorVerseNotes);
							viewPager.setAdapter(viewpagerAdapter);
							viewPager.setCurrentItem(postiton);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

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

			} catch (Exception e2) {
				try {
					e2.printStackTrace();
				} catch (Exception e3) {
					e3.printStackTrace();
				}
			}

		}

		/**
		 * Bookmarks the current chapter with status 0, toasts the database reply and hands it to
		 * reloadBookmarkChapter.
		 */
		public void bookmarkChapter() {
			String responce = null;
			try {

				if (viewPager != null) {
					final int lintCurrentPageId = viewPager.getCurrentItem() + 1;
					responce = db.setChpaterBookmark(lIntBookId, lintCurrentPageId,
							0);
					Toast.makeText(getApplicationContext(), responce,
							Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {

				reloadBookmarkChapter(responce);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/**
		 * Appends verse and chapter bookmark texts to listBM, then acts on the reply: "Error" in
		 * any case rebuilds the pager at the same page and calls itself once more with "null",
		 * which matches no branch; "Added to Bookmark" rebuilds the pager. Selection mode is ended
		 * afterwards, and a null reply throws in the comparison, caught locally.
		 */
		private void reloadBookmarkChapter(String responce) {
			try {
				// Reads column TB from the getBookMarks cursors, as reloadHighLight does.
				List<Cursor> cursor_highLight =db.getBookMarks();

				try {
					for (int j = 0; j < cursor_highLight.size(); j++) {

						Cursor cursor_biblePos = cursor_highLight.get(j);
						if (cursor_biblePos.moveToFirst()) {
							do {

								String bookMark = cursor_biblePos.getString(cursor_biblePos.getColumnIndex("TB")).replace("<br>","");

								listBM.add(bookMark);
							} while (cursor_biblePos.moveToNext());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					ArrayList<ArrayList<String>> array_getbook_chapterpos = db
							.getBookMarkChapter();
					for (int i = 0; i < array_getbook_chapterpos.size(); i++) {
						int bookCode = Integer.parseInt(array_getbook_chapterpos
								.get(i).get(0));

						int chapter = Integer.parseInt(array_getbook_chapterpos
								.get(i).get(1));

						Cursor cursor_bible = db.getBible(bookCode, chapter,
								-1);
						if (cursor_bible.moveToFirst()) {
							do {
								String bookMark = cursor_bible.getString(cursor_bible
										.getColumnIndex("TB"));

								listBM.add(bookMark);
							} while (cursor_bible.moveToNext());
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					if (responce.equalsIgnoreCase("Error")) {
						try {
							if (viewPager != null) {

								final Cursor cursorChapter = db.getChapter(lIntBookId);
								final ArrayList typeface = new ArrayList<>();
								final ArrayList textSize = new ArrayList<>();
								final int postiton = viewPager.getCurrentItem();
								try {
									final SharedPreferences.Editor e;
									e = PreferenceManager.getDefaultSharedPreferences(
											BibleDetailActivity.this).edit();
									e.putInt("biblespos", -1);
									e.commit();
								} catch (Exception e) {
									e.printStackTrace();
								}
								ArrayList<ArrayList<String>> cursorHighLight = null;
								try {
									cursorHighLight = db.getHighLight();
								} catch (Exception e) {
									e.printStackTrace();
								}

								ArrayList<String> cursorVerseNotes = null;

								try {

									cursorVerseNotes = new ArrayList<>();
									ArrayList<String> mVerseNotesVerse = db
											.getVerseNotes();
									for (int i = 0; i < mVerseNotesVerse.size(); i++) {
										String[] strVal = mVerseNotesVerse.get(i)
												.split("~");

										Cursor cursor = db
												.getBible(
														Integer.parseInt(strVal[0]),
														Integer.parseInt(strVal[1]),
														Integer.parseInt(strVal[2]));
										if (cursor != null)
										if (cursor.moveToFirst()) {
											do {
												String name = cursor
														.getString(cursor
																.getColumnIndex("TB"));
												cursorVerseNotes.add(name);
											} while (cursor.moveToNext());
										}
									}

								} catch (Exception e) {
									e.printStackTrace();
								}

								viewpagerAdapter = new BibleDetailViewpagerAdapter(
										BibleDetailActivity.this, cursorChapter.getCount(),
										typeface, textSize, listBM, -1, -1, 0, cursorHighLight,
										cursorVerseNotes);
								viewPager.setAdapter(viewpagerAdapter);
								viewPager.setCurrentItem(postiton);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (viewPager != null) {
							int pos = viewPager.getCurrentItem();
							viewPager.setAdapter(viewpagerAdapter);
							viewPager.setCurrentItem(pos);
						}
						reloadBookmarkChapter("null");
					} else if (responce.equalsIgnoreCase("Added to Bookmark")) {

						if (viewPager != null) {

							final Cursor cursorChapter = db.getChapter(lIntBookId);
							final ArrayList typeface = new ArrayList<>();
							final ArrayList textSize = new ArrayList<>();
							final int postiton = viewPager.getCurrentItem();
							try {
								final SharedPreferences.Editor e;
								e = PreferenceManager.getDefaultSharedPreferences(
										BibleDetailActivity.this).edit();
								e.putInt("biblespos", -1);
								e.commit();
							} catch (Exception e) {
								e.printStackTrace();
							}
							ArrayList<ArrayList<String>> cursorHighLight = null;
							try {
								cursorHighLight = db.getHighLight();
							} catch (Exception e) {
								e.printStackTrace();
							}

							ArrayList<String> cursorVerseNotes = null;

							try {

								cursorVerseNotes = new ArrayList<>();
								ArrayList<String> mVerseNotesVerse = db
										.getVerseNotes();
								for (int i = 0; i < mVerseNotesVerse.size(); i++) {
									String[] strVal = mVerseNotesVerse.get(i)
											.split("~");

									Cursor cursor = db
											.getBible(
													Integer.parseInt(strVal[0]),
													Integer.parseInt(strVal[1]),
													Integer.parseInt(strVal[2]));
									if (cursor.moveToFirst()) {
										do {
											String name = cursor
													.getString(cursor
															.getColumnIndex("TB"));
											cursorVerseNotes.add(name);
										} while (cursor.moveToNext());
									}
								}

							} catch (Exception e) {
								e.printStackTrace();
							}

							viewpagerAdapter = new BibleDetailViewpagerAdapter(
									BibleDetailActivity.this, cursorChapter.getCount(),
									typeface, textSize, listBM, -1, -1, 0, cursorHighLight,
									cursorVerseNotes);
							viewPager.setAdapter(viewpagerAdapter);
							viewPager.setCurrentItem(postiton);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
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

				} catch (Exception e2) {
					e2.printStackTrace();
				}
			} catch (Exception e3) {
				e3.printStackTrace();
			}

		}

        /**
         * Returning the position as the view type gives every row its own type, so RecyclerView
         * never reuses one row's view for a different position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

     
        /**
         * Every row reports id 0; stable ids are not enabled here, so RecyclerView does not use
         * this value to match rows.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }
    }

    /**
     * Character span that underlines text in a chosen colour; onBindViewHolder adds it with white
     * in the day theme and black otherwise, under highlight backgrounds.
     */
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
                // The reflective call passes the colour and an underline thickness of 10.0.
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
     * Leaves selection mode visually: stops speech, unchecks the loop toggle, plays the close
     * animation on every action button, label and speech toggle, hides the button rows and makes
     * them unclickable. It does not touch animationvisibleCheck or the pager, so callers reset
     * those themselves.
     */
    public void closeButtons() {

        if (tts.isSpeaking()) {
            tts.stop();
        }

        // Unchecking fires the loop toggle's listener, which also clears isRepeatAudio.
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
     * Shows and enables the action buttons and both speech toggles with the open animation, and
     * unchecks the toggles so each opening starts silent; setChecked(false) fires their listeners
     * only when they were checked.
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

    /**
     * Returning null means nothing survives a configuration change, so OncreateItems always reads
     * its starting position from the intent.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return null;
    }

    /**
     * Vertical layout manager whose smooth scroll puts the target row at the top of the list
     * rather than just into view; each chapter page uses it to bring a targeted verse to the top.
     */
    public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

        public LinearLayoutManagerWithSmoothScroller(Context context) {
            super(context, LinearLayoutManager.VERTICAL, false);
        }

        public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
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
                // SNAP_TO_START aligns the target row's top with the list's top.
                return SNAP_TO_START;
            }
        }
    }

    /**
     * Called when an engine finishes starting: on success it registers the completion callback
     * used for looping and sets the device's default locale, logging when that language's data is
     * missing or unsupported.
     */
    @Override
    public void onInit(int status) {
        try {
            if (status == TextToSpeech.SUCCESS) {
               tts.setOnUtteranceCompletedListener(this);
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

    /**
     * Repeats the selected verses while the loop toggle is checked, isRepeatAudio is set and
     * nothing else is speaking. Only the loop toggle's utterances carry an utterance id, so
     * chapter reading does not trigger this. The text is cleaned as in the loop toggle listener:
     * newlines, "null" and all digits removed.
     */
    @Override
    public void onUtteranceCompleted(final String utteranceId) {
        try {
            if (loopAudioTgle.isChecked()) {
                if (isRepeatAudio && !tts.isSpeaking()) {
                    String mySpeakText = getSelectVerse().replace("\n", "").replace("null", "").replaceAll("[0-9]", "");
                    HashMap<String, String> myHashRender = new HashMap<String, String>();
                    myHashRender.put(android.speech.tts.TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
                    myHashRender.put(android.speech.tts.TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "SOME MESSAGE");
                    if (mySpeakText != null && !mySpeakText.equalsIgnoreCase(null)) {
                        tts.speak(mySpeakText, TextToSpeech.QUEUE_FLUSH, myHashRender);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies one page per chapter of the current book. Each page is built on demand: it queries
     * the chapter's verses, wraps them in a new RecyclerViewAdapter, which becomes v_adapter and
     * resets the selection arrays, and for a targeted verse or a verse of the day highlights and
     * scrolls to it once. The constructor's two list parameters are not kept; pages read their
     * verses from the database themselves.
     */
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

        public BibleDetailViewpagerAdapter(Context context, int total_Count, ArrayList<?> ArrayList,
                                           ArrayList<?> ArrayList2, ArrayList<String> strBookMarkArrayList, int chapterNO,
                                           int verseNO, int flag, ArrayList<ArrayList<String>> highlightList2,
                                           ArrayList<String> notesList2) {
            try {
                mContext = context;
                totalCount = total_Count;
                bookMarkList = strBookMarkArrayList;
                chapNo1 = chapterNO;
                // verseNo is the activity's field, so the latest adapter's target verse is what
                // every page reads.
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

        /**
         * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
         * changed marks and sizes appear.
         */
        @Override
        public int getItemPosition(Object object) {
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

        /**
         * Converts dp to pixels with rounding: 3 dp at density 1.5 gives (int)(4.5 + 0.5) = 5.
         */
        public int Dp(int input) {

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
                // listView is this page's RecyclerView of verses.
                holder.listView = (RecyclerView) itemView.findViewById(R.id.listView);

                itemView.setTag(holder);

                selectedPos = null;

                // Page position p shows chapter p + 1; TB gives each verse's text and Version its
                // displayed number.
                Cursor mCursor = db.getBible(lIntBookId, position + 1, -1);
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
                // The cursor is closed once its rows are copied into the lists.
                mCursor.close();
                try {
                    if (MiddlewareInterface.Font_color == 1) {
                        holder.listView.setBackgroundColor(Color.parseColor("#000000"));
                    } else if (MiddlewareInterface.Font_color == 0) {
                        holder.listView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The smooth scroller lets smoothScrollToPosition bring the target verse to the
                // top.
                holder.listView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getApplicationContext()));

                // The new adapter becomes v_adapter, and its constructor empties the shared
                // selection arrays.
                v_adapter = new RecyclerViewAdapter(mContext, listVerse, bookMarkList, listVerseNumber, position + 1,
                        chapNo1, verseNo, holder.listView, flags, v_adapter, highlightList, notesList);

                holder.listView.setAdapter(v_adapter);

                // A verse target with flag 1 applies only on the page whose index equals the saved
                // "pagerLastPosition" preference, 0 if unset; flags is then cleared so later pages
                // do not repeat it.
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
                // The verse of the day is applied on the first page built after launch and then
                // turned off.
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

                container.addView(itemView);
                return itemView;
            }catch (Exception e){e.printStackTrace();
                // On failure the container itself is returned as the page object.
                return container;
            }
        }

        class ViewHolder {
            RecyclerView listView;
        }

        /**
         * Pager-level dispatcher shaped like RecyclerViewAdapter.menuShare1, except that type 6
         * bookmarks the current chapter here instead of highlighting.
         */
        private void menuShare1(int current_pos, int flag, String strdata, String selectPos, int type) {
            try {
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
                if (flag == 2) {
                    String[] list_String = selectPos.split("~");
                    int[] selectposition_array = new int[list_String.length];
                    for (int i = 0; i < list_String.length; i++) {
                        selectposition_array[i] = Integer.parseInt(list_String[i]);
                    }
                    selectPos_arr = selectposition_array;
                }

                if (type == 4) {// BookMArk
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

    
        /**
         * Stores a bookmark for the current chapter with status 0, toasts the reply and passes it
         * to reloadBookmarkChapter.
         */
        public void bookmarkChapter() {
            String strResponse = null;
            try {

                if (viewPager != null) {
                    String lStrChapterNumber = String.valueOf(viewPager.getCurrentItem() + 1);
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

    
        /**
         * Re-reads verse and chapter bookmark texts into the activity's listBM, then rebuilds the
         * pager on "Added to Bookmark"; on "Error" it rebuilds, reinstalls the adapter and
         * recurses once with "null", which matches neither branch. Selection mode is closed at the
         * end.
         */
        private void reloadBookmarkChapter(String strResponse) {
            try {
                List<Cursor> objBMdts = db.getBookMarks();
                try {
                    for (int i = 0; i < objBMdts.size(); i++) {
                        Cursor cursor = objBMdts.get(i);
                        if (cursor.moveToFirst()) {
                            do {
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
                                    if (cursor.moveToFirst()) {
                                        do {
                                            notes.add(cursor.getString(cursor.getColumnIndex("TB")));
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
                                                notes.add(cursor.getString(cursor.getColumnIndex("TB")));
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
                        reloadBookmarkChapter("null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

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

    /**
     * Shows the banner container when an IMBanner loads or opens its screen, and hides it on
     * failure, interaction, dismissal or leaving the app.
     */
    class AdBannerListener implements IMBannerListener {

        @Override
        public void onBannerInteraction(IMBanner arg0, Map<String, String> arg1) {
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

/*
 * Hosts a three-tab picker for book, chapter and verse inside a ViewPager, seeded from the
 * launching intent's "book", "chap", "flag" and "pagerLastPosition" extras. onCreate turns the
 * one-based book and zero-based chapter into a label and a list of verse numbers, saves the pager
 * position to default SharedPreferences, and publishes the current selection through public static
 * fields. Each tab change updates the label and reloads the banner ad. The select control, the
 * back key and gotoDetailpage finish with result code 1, while the cancel control and the two
 * icons finish without setting a result.
 */
package com.soltanex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.inmobi.monetization.IMBanner;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.Fragment.BookFragment;
import com.soltanex.Fragment.ChapterFragment;
import com.soltanex.Fragment.VerseFragment;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AllBooksChapterVerse extends AppCompatActivity {
	/**
	 * These are static, so the values outlive this instance; bookNo and chapNo start at 0 and only
	 * verseNo gets the -1 initializer.
	 */
	public static int bookNo, chapNo, verseNo=-1;
	/**
	 * Zero-based index into the Book string array, one below the incoming "book" extra.
	 */
	public static int bookCrntPos;
	public static TextView bookTV,level_tv,chapTV;
	/**
	 * Verse numbers as strings, from "1" up to the row count of the chapter's cursor.
	 */
	public static ArrayList<String> listVerse;
	/**
	 * Row count of db.getChapter for the current book.
	 */
	public static int chapCount;
	private Toolbar toolbar;
	AdView adview,adviews;
	private ViewPager viewPager;
	ViewPagerAdapter adapter;
	RelativeLayout cancelLayout,ActionbarRelativeLayout;
	private TabLayout tabLayout;
	DataBaseHelper db; String[] strbook_name;
	MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
	IMBanner bannerAdView;
	LinearLayout linearad;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allbookschapter_layout);
		try{
			// If the helper throws IOException, db stays null, so the later db calls throw into
			// the outer catch and the rest of setup is skipped.
			try {
				db = new DataBaseHelper(this);
			}catch(IOException e1)
			
			{
				e1.printStackTrace();
			}
			toolbar = (Toolbar) findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);

			ImageView bckImg = (ImageView)findViewById(R.id.qsback_btn);
			ImageView bannerAdcLogo = (ImageView) findViewById(R.id.dash_board);
			
			cancelLayout = (RelativeLayout)findViewById(R.id.cancelLayout);
			ActionbarRelativeLayout = (RelativeLayout)findViewById(R.id.ActionbarRelativeLayout);
			
			// Font_color 1 switches both bars to a black background.
			if(MiddlewareInterface.Font_color==1){
				cancelLayout.setBackgroundColor(Color.parseColor("#000000"));
				ActionbarRelativeLayout.setBackgroundColor(Color.parseColor("#000000"));
			}
			
			TextView selectTV=(TextView)findViewById(R.id.selectTV);
			TextView cancelTV=(TextView)findViewById(R.id.cancelTV);
			TextView cancelBtn=(TextView)findViewById(R.id.cancelBtn);
			bookTV=(TextView)findViewById(R.id.level_tv);
			chapTV=(TextView)findViewById(R.id.chapTV11);
			
			
			// Confirms the choice: result code 1 is set before finish so the caller receives it.
			selectTV.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent data=new Intent();
					setResult(1, data);
					finish();
				}
			});
			
			// Leaves without calling setResult.
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try{
						finish();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
			
			// getExtras() is null when the intent carries no extras, and the resulting exception
			// ends setup through the outer catch; each missing key falls back to -1.
			bookNo = getIntent().getExtras().getInt("book",-1);
			bookCrntPos= getIntent().getExtras().getInt("book",-1);
			chapNo = getIntent().getExtras().getInt("chap",-1);
			int flag= getIntent().getExtras().getInt("flag",-1);

			int posinout=getIntent().getExtras().getInt("pagerLastPosition",-1);
			// Stores the incoming pager position, or -1 when it is absent, with a synchronous
			// commit; a failure here is only printed.
			SharedPreferences preferences=null;
			try{
				preferences = PreferenceManager.getDefaultSharedPreferences(this);
				SharedPreferences.Editor edit_shared=preferences.edit();
				edit_shared.putInt("pagerLastPosition",posinout);
				edit_shared.commit();
			}catch (Exception e)
			{
				e.printStackTrace();
			}


			// Example: book=3 and chap=0 give chapNo 1 and bookCrntPos 2, so the label reads the
			// third Book entry followed by " 1".
			chapNo =chapNo +1;
			bookCrntPos =bookCrntPos -1;
			strbook_name=getResources().getStringArray(R.array.Book);
			String bText=strbook_name[bookCrntPos];
			
			bookTV.setText(bText+" "+chapNo);
			chapTV.setText("Chapter "+ chapNo);
			chapTV.setVisibility(View.GONE);
			// Both queries use the one-based bookNo, not bookCrntPos.
			chapCount  = db.getChapter(bookNo).getCount();
			// Only the cursor's row count is used: a chapter returning 31 rows fills listVerse
			// with "1" to "31".
			Cursor mCursor = db.getBible(bookNo, chapNo, -1);
			listVerse = new ArrayList<String>();
			for(int i =1;i <= mCursor.getCount();i++){
				listVerse.add(""+i);
			}

			bckImg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					finish();
				}
			});

			bannerAdcLogo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					finish();
				}
			});
			
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			viewPager = (ViewPager) findViewById(R.id.viewpager);
			if(MiddlewareInterface.Font_color==1)
				viewPager.setBackgroundColor(Color.parseColor("#000000"));


			// The adapter is set before setupWithViewPager, which builds the tabs from its page
			// titles; flag then chooses the starting tab.
			setupViewPager(viewPager);
			tabLayout = (TabLayout) findViewById(R.id.tabs);
			tabLayout.setupWithViewPager(viewPager);
			viewPager.setCurrentItem(flag);


			// This listener is registered after setCurrentItem, so selecting the starting tab does
			// not trigger it. Position 0 hides the label, 1 shows the book name and 2 shows book
			// and chapter; these positions follow the order of the addFragment calls.
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(final int position) {
					try {
						if(position==0){
							bookTV.setVisibility(View.GONE);
						}else if (position == 1) {
							bookTV.setVisibility(View.VISIBLE);
							bookTV.setText(strbook_name[bookCrntPos]);
						}
						else if(position == 2){
							bookTV.setVisibility(View.VISIBLE);
							String bText=strbook_name[bookCrntPos];
							bookTV.setText(bText+" "+chapNo);
						}

						RefreshAds();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
			});

			// The ad container is squeezed to 2 pixels before an ad is placed in it.
			linearad = (LinearLayout) findViewById(R.id.linear_ad);
			RelativeLayout.LayoutParams linprms = (RelativeLayout.LayoutParams)linearad.getLayoutParams();
			linprms.height = 2;
			linearad.setLayoutParams(linprms);
			try{
				// serviceProvider "1" picks showGoogleAd; any other value uses showFbAd.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
					if(MiddlewareInterface.serviceProvider.equalsIgnoreCase("1"))
						MiddlewareInterface.showGoogleAd(this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
					else
						MiddlewareInterface.showFbAd(this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
				}
			}catch (Exception e){e.printStackTrace();}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * setResult must come before super.onBackPressed, which finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		try {
			Intent data = new Intent();
			setResult(1, data);
			super.onBackPressed();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ViewPager getViewpager(){
		return viewPager;
	}
	
	public ViewPagerAdapter getAdapter(){
		return adapter;
	}
	
	/**
	 * The order of the addFragment calls fixes tab positions 0, 1 and 2, which onPageSelected
	 * relies on.
	 */
	private void setupViewPager(ViewPager viewPager) {
		try{ 
		adapter = new ViewPagerAdapter(getSupportFragmentManager());
		adapter.addFragment(new BookFragment(), "BOOK");
		adapter.addFragment(new ChapterFragment(), "CHAPTER");
		adapter.addFragment(new VerseFragment(), "VERSE");
		viewPager.setAdapter(adapter);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Keeps fragments and titles in two parallel lists that addFragment grows together, so one
	 * position indexes both.
	 */
	public class ViewPagerAdapter extends FragmentPagerAdapter {
	    private final List<Fragment> mFragmentList = new ArrayList<Fragment>();
	    private final List<String> mFragmentTitleList = new ArrayList<String>();

	    public ViewPagerAdapter(FragmentManager manager) {
	        super(manager);
	    }

	    @Override
	    public Fragment getItem(int position) {
	        return mFragmentList.get(position);
	    }

	    @Override
	    public int getCount() {
	        return mFragmentList.size();
	    }

	    public void addFragment(Fragment fragment, String title) {
	        mFragmentList.add(fragment);
	        mFragmentTitleList.add(title);
	    }

	    @Override
	    public CharSequence getPageTitle(int position) {
	        return mFragmentTitleList.get(position);
	    }
	}
	
	/**
	 * Public way to close the picker with result code 1, the same as the select control.
	 */
	public void gotoDetailpage()
	{
		try{	
		    Intent data=new Intent();
			setResult(1, data);
		    finish();
	    }catch(Exception e){
			e.printStackTrace();
		} 
	 }
	
	/**
	 * Skips reloading when ad-free; bannerType "1" reloads adview, any other value reloads
	 * adviews, and any exception is silently dropped.
	 */
	private void RefreshAds(){
        try{
            if(MiddlewareInterface.bAdFree)
                return;

            if(MiddlewareInterface.bannerType.equalsIgnoreCase("1")) {
                AdRequest adRequest = new AdRequest.Builder().build();
                adview.loadAd(adRequest);
            }
            else {
                AdRequest adRequest = new AdRequest.Builder().build();
                adviews.loadAd(adRequest);
            }
        }catch(Exception e){}
    }

}

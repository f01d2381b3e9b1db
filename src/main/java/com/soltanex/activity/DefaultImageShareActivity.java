/*
 * Previews a verse on four image designs in a ViewPager and lets the user pick one by thumbnail or
 * by swiping, then share it. onCreate reads the text, book, chapter and verse from the launching
 * intent into static fields and gives the text to CustomImageAdapter. A page-change listener keeps
 * the thumbnail highlight in step with the current page. Sharing builds a second adapter that
 * carries the reference numbers and passes it the current page index. The arrow opens
 * ImageGridViewSelector with the same extras and closes this screen.
 */
package com.soltanex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.adapter.CustomImageAdapter;
import com.soltanex.portugusebible.R;

public class DefaultImageShareActivity extends AppCompatActivity {

	/**
	 * Static fields outlive this instance and are shared with any other; CallGridView re-sends
	 * them.
	 */
	static String textContent;
	static int book;
	static int chapter;
	static int verse;
	ViewPager mViewPager;
	CustomImageAdapter mCustomPagerAdapter;
	ImageView firstDesign;
	ImageView secondDesign;
	ImageView thirdDesign;
	ImageView fourthDesign;
	RelativeLayout firstLayout;
	RelativeLayout secondLayout;
	RelativeLayout thirdLayout;
	RelativeLayout fourthLayout;

	ImageView backimg;
	ImageView homeimg;
	ImageView shareimg;
	ImageView custom_arrow;
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// All setup sits in one try, so a failure such as missing extras skips everything after
		// it, including the listeners.
		try{
			setContentView(R.layout.defaultshare_activity);
			firstDesign = (ImageView) findViewById(R.id.firstdesign);
			secondDesign  =  (ImageView) findViewById(R.id.seconddesign);
			thirdDesign =  (ImageView) findViewById(R.id.thirddesign);
			fourthDesign = (ImageView) findViewById(R.id.fourthdesign);
			backimg = (ImageView) findViewById(R.id.title_icon);
			homeimg = (ImageView) findViewById(R.id.dash_board);
			shareimg = (ImageView) findViewById(R.id.shareimage);
			custom_arrow = (ImageView) findViewById(R.id.custom_arrow);


			firstLayout = (RelativeLayout) findViewById(R.id.firstlayout);
			secondLayout  =  (RelativeLayout) findViewById(R.id.secondlayout);
			thirdLayout =  (RelativeLayout) findViewById(R.id.thirdlayout);
			fourthLayout = (RelativeLayout) findViewById(R.id.fourthlayout);

			


			mViewPager = (ViewPager) findViewById(R.id.pager);
			TextView t1  = (TextView) findViewById(R.id.l_title);
			t1.setTypeface(MiddlewareInterface.tf_MyriadPro);

			TextView t2  = (TextView) findViewById(R.id.Reading1);
			t2.setTypeface(MiddlewareInterface.tf_MyriadPro);

			
            
			// The keys "text", "book", "chap" and "verse" must match the caller's; a missing int
			// key reads as 0.
			textContent =  getIntent().getExtras().getString("text");
			book =  getIntent().getExtras().getInt("book");
			chapter =  getIntent().getExtras().getInt("chap");
			verse =  getIntent().getExtras().getInt("verse");

             
			// This adapter renders the displayed pages from the text alone.
			mCustomPagerAdapter = new CustomImageAdapter(DefaultImageShareActivity.this,textContent);
			mViewPager.setAdapter(mCustomPagerAdapter);
			// The pager starts on page 0, so the first thumbnail is highlighted before any page
			// change.
			firstLayout.setBackgroundColor(Color.WHITE);
			
			





			firstDesign.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try{
						// Thumbnails map to pages 0 to 3. Changing the page fires onPageSelected,
						// which moves the highlight.
						mViewPager.setCurrentItem(0, true);
						
					}catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			});


			secondDesign.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try{
						mViewPager.setCurrentItem(1, true);

					}catch(Exception e)
					{
						e.printStackTrace();
					}





				}
			});


			thirdDesign.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try{
						mViewPager.setCurrentItem(2, true);

					}catch(Exception e)
					{
						e.printStackTrace();
					}


				}
			});

			fourthDesign.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try{
						mViewPager.setCurrentItem(3, true);

					}catch(Exception e)
					{
						e.printStackTrace();
					}



				}
			});


			homeimg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0){

					// Home and back both just close this screen through onBackPressed.
					onBackPressed();


				}
			});
			backimg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					onBackPressed();
					


				}
			});


			custom_arrow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					CallGridView();


				}
			});





			shareimg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try{
						// A separate adapter carrying book, chapter and verse does the sharing,
						// while the pager keeps its own. The design is picked by index, for
						// example 2 after tapping the third thumbnail.
						mCustomPagerAdapter = new CustomImageAdapter(DefaultImageShareActivity.this,DefaultImageShareActivity.this,book,chapter,verse);

						int selectedPosition = mViewPager.getCurrentItem();

						mCustomPagerAdapter.shareClicked(selectedPosition);

						
					}catch(Exception e)
					{
						e.printStackTrace();
					}




				}
			});

			mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {

					// Highlight the thumbnail of the selected design
					switch (position) {
						case 0:
							try {
								firstLayout.setBackgroundColor(Color.WHITE);
								secondLayout.setBackgroundColor(Color.TRANSPARENT);
								thirdLayout.setBackgroundColor(Color.TRANSPARENT);
								fourthLayout.setBackgroundColor(Color.TRANSPARENT);

							}catch (Exception e){
								e.printStackTrace();
							}
							break;
						case 1:
							try {
								firstLayout.setBackgroundColor(Color.TRANSPARENT);
								secondLayout.setBackgroundColor(Color.WHITE);
								thirdLayout.setBackgroundColor(Color.TRANSPARENT);
								fourthLayout.setBackgroundColor(Color.TRANSPARENT);

							}catch (Exception e){
								e.printStackTrace();
							}
							break;
						case 2:
							try {
								firstLayout.setBackgroundColor(Color.TRANSPARENT);
								secondLayout.setBackgroundColor(Color.TRANSPARENT);
								thirdLayout.setBackgroundColor(Color.WHITE);
								fourthLayout.setBackgroundColor(Color.TRANSPARENT);

							}catch (Exception e){
								e.printStackTrace();
							}
							break;
						case 3:
							try{
								firstLayout.setBackgroundColor(Color.TRANSPARENT);
								secondLayout.setBackgroundColor(Color.TRANSPARENT);
								thirdLayout.setBackgroundColor(Color.TRANSPARENT);
								fourthLayout.setBackgroundColor(Color.WHITE);

							}catch (Exception e){
								e.printStackTrace();
							}
							break;


					}
				}

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {

				}

				@Override
				public void onPageScrollStateChanged(int arg0) {

				}
			});






		}catch(Exception e){
			e. printStackTrace();
		}

	}

	/**
	 * Forwards the same four extras to the grid selector and finishes, so going back from the grid
	 * does not return here.
	 */
	public void CallGridView(){

		try{
			Intent i = new Intent(this,ImageGridViewSelector.class);
			Bundle bundle  = new Bundle();
			bundle.putString("text", textContent);
			bundle.putInt("book", book);
			bundle.putInt("chap", chapter);
			bundle.putInt("verse", verse);
			i.putExtras(bundle);
			overridePendingTransition(R.anim.fadein, R.anim.fadeout);

			startActivity(i);
			finish();
		}catch (Exception e)
		{
			e.printStackTrace();
		}



	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			super.onActivityResult(requestCode, resultCode, data);
			// A child activity returning result code 121 closes this screen as well.
			if (resultCode == 121) {
				finish();
			}
		}catch (Exception e)
		{
			e.printStackTrace();
		}


	}



	@Override
	protected void onResume() {

		super.onResume();

	}


	@Override
	public void onBackPressed() {
		// Closes the screen; any exception is printed rather than rethrown.
		try {
			finish();
			super.onBackPressed();
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}

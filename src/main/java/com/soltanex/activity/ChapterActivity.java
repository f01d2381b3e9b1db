/*
 * Builds a chapter picker entirely in code: a 50dp top bar with a back arrow, a back button and a
 * title, and a six-column grid of numbered chapter buttons. The "BNoOfChapter" extra sets how many
 * buttons exist, "title" fills the bar, and the zero-based "chapnum" picks the button to
 * highlight. A tap starts a SearchTask whose progress dialog shows while the tapped button's id is
 * turned back into a one-based chapter number. ShowChapter returns that number with result code 5
 * and then finishes. The ad choice and background colours follow static settings in
 * MiddlewareInterface.
 */
package com.soltanex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.adapter.ChapterGridAdapter;
import android.os.AsyncTask;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChapterActivity extends AppCompatActivity {
	/**
	 * The SDK level is read once per instance and compared in onCreate and in the click listener.
	 */
	int sdk = Build.VERSION.SDK_INT;
	/**
	 * idTopLayout is given to the top bar so the grid can be placed below it.
	 */
	static final int idTopLayout=101, idBack=102, idBotLayout=103;
	ChapterGridAdapter m_gridviewAdapter = null;
	AdView adview,adviews;
	private AdBannerListener adBannerListener;
	IMBanner bannerAdView;
	/**
	 * One-based chapter of the last tapped button, set by the click listener and read by
	 * subShowChapter.
	 */
	private int iIndex;
	ArrayList<List<String>> arrayListad;
	List<String> getListAds;

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		String title = "";
		int first_visible_row = 0,lIntBtncnt=0;
		try{
			// If the extras are absent, the catch resets first_visible_row to 0 and the count
			// stays 0, so no chapter buttons are built; a missing "chapnum" key also yields 0.
			lIntBtncnt =getIntent().getExtras().getInt("BNoOfChapter", 0);
			title = getIntent().getExtras().getString("title");
			first_visible_row = getIntent().getExtras().getInt("chapnum");
			Log.d("lIntBtncnt",lIntBtncnt+"-");
		}catch(Exception e){first_visible_row = 0;}

		try {
			RelativeLayout lRl = new RelativeLayout(this);
			lRl.setLayoutParams(new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			lRl.setGravity(Gravity.LEFT | Gravity.RIGHT | Gravity.TOP | Gravity.BOTTOM);
			// Font_color 1 gives a black background, 0 gives white, and any other value gives
			// grey-blue.
			if(MiddlewareInterface.Font_color==1) {
				lRl.setBackgroundColor(Color.parseColor("#000000"));
			}else if(MiddlewareInterface.Font_color==0){
				lRl.setBackgroundColor(Color.parseColor("#ffffff"));
			}else {
				lRl.setBackgroundColor(Color.parseColor("#a5b0be"));
			}

			RelativeLayout lRlTopLayout = new RelativeLayout(this);
			lRlTopLayout.setId(idTopLayout);
			 lRlTopLayout.setBackgroundColor(Color.parseColor("#d2e6ff"));
			lRlTopLayout.setPadding(2, 2, 2, 2);
			// Full width, 50dp tall, pinned to the top of the root layout.
			LayoutParams lRllayout1 = new LayoutParams(LayoutParams.MATCH_PARENT, MiddlewareInterface.Dp(this,50));
			lRllayout1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			LayoutParams lRllayoutad1 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			lRllayoutad1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lRllayoutad1.addRule(RelativeLayout.CENTER_IN_PARENT);
			lRllayoutad1.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lRllayoutad1.addRule(RelativeLayout.CENTER_VERTICAL);

			lRl.addView(lRlTopLayout, lRllayout1);
			try{
				// bannerType "1" selects adview and any other value selects adviews; a failure
				// here is ignored so the screen still builds.
				if(MiddlewareInterface.bannerType.equalsIgnoreCase("1"))
					lRl.addView(adview, lRllayoutad1);
				else
					lRl.addView(adviews, lRllayoutad1);
			}catch (Exception e){}
			ImageView lBImgBackBtn = new ImageView(this);
			lBImgBackBtn.setImageResource(R.drawable.back_arrow_selector);
			RelativeLayout.LayoutParams params_back_icon = new RelativeLayout.LayoutParams(MiddlewareInterface.Dp(this,20),MiddlewareInterface.Dp(this,40));
			params_back_icon.setMargins(12, 0, 0, 0);
			params_back_icon.addRule(RelativeLayout.CENTER_VERTICAL);
			lBImgBackBtn.setLayoutParams(params_back_icon);

			LayoutParams lLlayejhoutBackBtn = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lLlayejhoutBackBtn.setMargins(40, 0, 0, 0);
			lLlayejhoutBackBtn.addRule(RelativeLayout.CENTER_VERTICAL);
			 Button lBtnBackBtn = new Button(this);
			lBtnBackBtn.setTextSize(16);
			// The text colours are a ColorStateList parsed from a colour XML resource.
			XmlResourceParser parserBtnTxt= getResources().getXml(R.color.txtcolorday_selector);
			 ColorStateList color=ColorStateList.createFromXml(getResources(), parserBtnTxt);
			 lBtnBackBtn.setTextColor(color);
			lBtnBackBtn.setBackgroundColor(android.R.color.transparent);
			lBtnBackBtn.setGravity(Gravity.CENTER_VERTICAL);
			lBtnBackBtn.setLayoutParams(new android.view.ViewGroup.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			// This replaces the params set just above, leaving the button with a 40-pixel left
			// margin and vertical centring.
			lBtnBackBtn.setLayoutParams(lLlayejhoutBackBtn);
			lBtnBackBtn.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View arg0) {
					finish();
				}
				
			});
			// The title text is black whatever Font_color is, drawn on the light top bar.
			TextView lTvTextView = new TextView(this);
			lTvTextView.setText(title);
			lTvTextView.setTextColor(Color.parseColor("#000000"));
			lTvTextView.setTextSize(18);
			lTvTextView.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
			LayoutParams lLlayoutTextView = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lLlayoutTextView.addRule(RelativeLayout.CENTER_IN_PARENT);
			lRlTopLayout.addView(lBImgBackBtn);
			lRlTopLayout.addView(lBtnBackBtn, lLlayejhoutBackBtn);
			lRlTopLayout.addView(lTvTextView, lLlayoutTextView);

			android.widget.RelativeLayout.LayoutParams back_icon = new android.widget.RelativeLayout.LayoutParams(50, 50);
			back_icon.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			back_icon.addRule(RelativeLayout.CENTER_VERTICAL);

			RelativeLayout lRlBottomLayout1 = new RelativeLayout(this);
		
			lRlBottomLayout1.setPadding(2, 2, 2, 2);
			android.widget.RelativeLayout.LayoutParams layout_bottom1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layout_bottom1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lRl.addView(lRlBottomLayout1, layout_bottom1);

			GridView lGvGrid = new GridView(this);
			lGvGrid.setVerticalSpacing(2);
			lGvGrid.setHorizontalSpacing(2);
			android.widget.RelativeLayout.LayoutParams layout_grid = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			layout_grid.setMargins(9, 14, 9, 2);
			layout_grid.addRule(RelativeLayout.ABOVE, lRlBottomLayout1.getId());
			// The BELOW rule on the top bar's id 101 keeps the grid from overlapping it.
			layout_grid.addRule(RelativeLayout.BELOW, lRlTopLayout.getId());
			lRl.addView(lGvGrid, layout_grid);

			// One button per chapter; with a count of 0 no buttons are created.
			Button lBtn[] = new Button[lIntBtncnt - 1 + 1];
			ArrayList<Button> lBtnObjs = new ArrayList<Button>();
			// Labels are padded to two digits and ids run from 1000: index 4 becomes "05" with id
			// 1004 and tag 5, and index 11 becomes "12" with id 1011.
			for (int iIndex = 0; iIndex < lIntBtncnt; iIndex++) {
				lBtn[iIndex] = new Button(this);
				String strIndex = "" + (iIndex + 1);
				if ((iIndex + 1) > 9)
				{
					strIndex = "" + (iIndex + 1);
				}
				else
				{
					strIndex = "0" + (iIndex + 1);
				}

				lBtn[iIndex].setText(strIndex);
				lBtn[iIndex].setText(strIndex);
				lBtn[iIndex].setId(1000 + iIndex);
				lBtn[iIndex].setHeight(8);
				lBtn[iIndex].setWidth(8);
				lBtn[iIndex].setTag(iIndex + 1);
				lBtn[iIndex].setTextSize(22);
				
				// first_visible_row is zero-based like iIndex, so chapnum 0 highlights the button
				// labelled "01".
				if(iIndex==first_visible_row){
					lBtn[iIndex].setBackgroundColor(ContextCompat.getColor(this,R.color.text_blue));
				} else {
					if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
						lBtn[iIndex].setBackgroundColor(ContextCompat.getColor(this,android.R.color.transparent));
					} else {
						lBtn[iIndex].setBackgroundColor(ContextCompat.getColor(this,android.R.color.transparent));
					}
				}
				
				// The text colour ends up as chapter_btn_selector when Font_color is 0. When it is
				// 1, the highlighted button gets chapter_btn_selector and the rest get
				// button_color. Any other value keeps button_color, the last colour set before the
				// checks.
				try {
					XmlResourceParser parsercol= getResources().getXml(R.color.chapter_btn_selector);
					ColorStateList colorcol=ColorStateList.createFromXml(getResources(), parsercol);
					lBtn[iIndex].setTextColor(colorcol);
					
					XmlResourceParser parsercol1= getResources().getXml(R.color.button_color);
					ColorStateList colorcol1=ColorStateList.createFromXml(getResources(), parsercol1);
					lBtn[iIndex].setTextColor(colorcol1);
					try {
						 if(MiddlewareInterface.Font_color==0)
							lBtn[iIndex].setTextColor(colorcol);
						else if(MiddlewareInterface.Font_color==1){
							if(iIndex==first_visible_row )
								lBtn[iIndex].setTextColor(colorcol);
							else
								lBtn[iIndex].setTextColor(colorcol1);
						}
                     } catch (Exception e) {
						e.printStackTrace();
					}
								
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Every button shares one listener, which tells them apart by view id.
				lBtn[iIndex].setOnClickListener(myClickListener3);
				lBtnObjs.add(lBtn[iIndex]);
			}
			// The adapter receives the prebuilt buttons in chapter order.
			m_gridviewAdapter = new ChapterGridAdapter(this,lBtnObjs);
			lGvGrid.setAdapter(m_gridviewAdapter);
			// With 50 chapters the grid shows eight full rows of six and a last row of two.
			lGvGrid.setNumColumns(6);
			lGvGrid.setSelection(2);
			// The whole view tree is built before it becomes the content view.
			setContentView(lRl);
			lBImgBackBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	 /**
	  * Relies on the click listener having set iIndex first.
	  */
	 public void subShowChapter(){
		 ShowChapter(iIndex);
		 
		 
	 }
/**
 * Example: a tap on the button with id 1004 gives iIndex 1004 - 1000 + 1 = 5, the fifth chapter.
 * On HONEYCOMB and later the task runs on the serial executor, and older versions use execute().
 * Any exception here is swallowed.
 */
OnClickListener myClickListener3 = 
	 new OnClickListener() {
		@Override
		public void onClick(View v) {
			try{
				if(sdk >=android.os.Build.VERSION_CODES.HONEYCOMB){
					SearchTask  newTask=new SearchTask();
					newTask.executeOnExecutor(SearchTask.SERIAL_EXECUTOR);
				} else{
					SearchTask  newTask=new SearchTask();
					newTask.execute();
				}
				 // Converting the id to a string and back yields the same int.
				 String strCnt= Integer.valueOf( v.getId()).toString();
				 int nId =Integer.parseInt(strCnt);
				 iIndex = nId-1000+1;
				 subShowChapter();
			}catch(Exception e){
				
			}
		 }
	 };
	 /**
	  * doInBackground does no work and returns null, so the dialog shown in onPreExecute is
	  * dismissed soon after in onPostExecute; setCancelable(true) lets the user close it earlier
	  * with back.
	  */
	 private class SearchTask extends AsyncTask<String, Void, String> {
	        
	        ProgressDialog prog;
	        
	        @Override
	    protected void onPreExecute() {
	    prog = new ProgressDialog(ChapterActivity.this);
	    prog.setTitle("Please wait..");
	    prog.setIndeterminate(true);
	    prog.setCancelable(true);
	    prog.show();
	    }
	        
	    @Override
	    protected String doInBackground(String... params) {
	    return null;
	    }
	        
	    @Override
	    protected void onPostExecute(String response) {
	    if(prog!=null)
	    prog.dismiss();
	   
	    }
	       
	    }
	
	 /**
	  * iIndex is one-based and is sent both as int "index" and as string "strpost" with result
	  * code 5, set before finish so the caller receives it.
	  */
	 public void ShowChapter(int iIndex) {
		    try { 
		    	String strpostion = iIndex+"";
				 Intent intent = new Intent();
				 intent.putExtra("index",iIndex);
				 intent.putExtra("strpost", strpostion);
				 setResult(5, intent);
				 finish();
				    } catch (Exception e) {
		    }
		   }
	 
	 
	 /**
	  * Shows bannerAdView when a banner request succeeds or its screen opens, and hides it on
	  * interaction, a failed request, dismissal or leaving the app.
	  */
	 class AdBannerListener implements IMBannerListener
		{
			@Override
			public void onBannerInteraction(IMBanner banner,Map<String,String> map) 
			{
				bannerAdView.setVisibility(View.GONE);
				
			}

			@Override
			public void onBannerRequestFailed(IMBanner banner, IMErrorCode code)
			{
			      bannerAdView.setVisibility(View.GONE);
			      
			}

			@Override
			public void onBannerRequestSucceeded(IMBanner arg0) 
			{
				bannerAdView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onDismissBannerScreen(IMBanner arg0)
			{
				bannerAdView.setVisibility(View.GONE);
				
			}

			@Override
			public void onLeaveApplication(IMBanner arg0) 
			{ 
				bannerAdView.setVisibility(View.GONE);
			}

			@Override
			public void onShowBannerScreen(IMBanner arg0)
			{
				bannerAdView.setVisibility(View.VISIBLE);
			}
		}

}

/*
 * Shows per-player score statistics in an expandable list, with a banner ad above it. Player names
 * arrive in the intent extra "all_names". setChildData then reads each name's comma-separated
 * score string from default SharedPreferences and turns it into level labels, "n/10" scores and an
 * overall percentage. These three lists are filled in the same order as the names and handed to
 * ScoreExpandableAdapter together. Both back controls just finish the activity.
 */
package com.soltanex.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Statistics extends AppCompatActivity {

	/**
	 * childItems, childItems_score and presentages are parallel to allNames: entry p holds player
	 * p's level labels, score strings and percentage text.
	 */
	private ArrayList<Object> childItems = new ArrayList<>();
	private ArrayList<Object> childItems_score = new ArrayList<>();
	private ArrayList<String> presentages = new ArrayList<>();
	ArrayList<List<String>> arrayListad;

	LinearLayout linearad;

	ArrayList<String> allNames;

	AdView adviews;

	MiddlewareInterface AMI;

	private AdBannerListener adBannerListener;

	IMBanner bannerAdView;

	/**
	 * Stores the instance returned by MiddlewareInterface.GetInstance when the activity object is
	 * created.
	 */
	public Statistics(){
		AMI = MiddlewareInterface.GetInstance();

	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.statistics);

		final ExpandableListView elv = (ExpandableListView) findViewById(R.id.list);
		elv.setDividerHeight(2);
		elv.setGroupIndicator(null);
		elv.setClickable(true);
		
		try{
			linearad = (LinearLayout) findViewById(R.id.linear_ad);


			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				// A serviceProvider of "1" (any case) selects showGoogleAd; any other value uses
				// showFbAd, both with the banner settings held in MiddlewareInterface.
				if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
					//Admob type
					MiddlewareInterface.showGoogleAd(this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);

				} else {
                    MiddlewareInterface.showFbAd(this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
				}

			}
		}catch(Exception e){
			e.printStackTrace();
		}

		// Must be read before setChildData, which loops over allNames.
		allNames = ((ArrayList<String>) getIntent().getSerializableExtra("all_names"));


		// If allNames is null, setChildData's loop throws and its catch adds a single 0
		// placeholder to each list; the adapter is then not set.
		setChildData();
		try {
			ScoreExpandableAdapter treeViewAdapter  = null;
			if(allNames != null)
			{
				treeViewAdapter = new ScoreExpandableAdapter(
						allNames, childItems,childItems_score, presentages);
				treeViewAdapter.setInflater((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
				elv.setAdapter(treeViewAdapter);
			}
		}catch(Exception e) {}
		
		TextView back = (TextView)findViewById(R.id.scoreback_tv);
		ImageView backbtn = (ImageView)findViewById(R.id.back_btn);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					finish();
			}
		});
		backbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					finish();
			}
		});
	}
	
	private void setChildData(){
		// Add Child Items
		
		try{
			ArrayList<String> child = new ArrayList<String>();
			ArrayList<String> child_score = new ArrayList<String>();
			ArrayList<String> child_presentage = new ArrayList<String>();
			ArrayList<String> child_newgroup = new ArrayList<String>();
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Statistics.this);

		for(int p = 0; p < allNames.size(); p++){
			child = new ArrayList<String>();
			child_score = new ArrayList<String>();
			child_presentage = new ArrayList<String>();
			child_newgroup = new ArrayList<String>();
			
			// A name with no stored scores defaults to "0", which leaves no entries once the first
			// element is dropped.
			String score3 = prefs.getString(allNames.get(p), "0");
			float Score = 0;
			float presentage = 0;
			int pre = 0;
			float temp = 0;
			String scr[] = null;

			// Stored scores are comma separated; the first entry is skipped
			try{
			 // The -1 limit keeps trailing empty strings, so pre still counts those positions. For
			 // example "0,7,,9" becomes ["7","","9"], which yields "Level 1" and "Level 3".
			 scr = score3.split("\\,", -1);
			 scr = Arrays.copyOfRange(scr, 1, scr.length);
			}catch(Exception e){
				e.printStackTrace();
			}

			for(String count : scr)
			{
				// pre advances even for empty entries, so level numbers follow their position in
				// the string rather than the count of scores shown.
				pre++;
				if (!count.equals(""))
				{
				child.add("Level "+(pre));
				child_score.add(count+"/10");
				// A non-numeric entry throws here; the outer catch then appends a 0 placeholder
				// and stops processing the remaining names.
				int s = Integer.parseInt(count);
				temp = child.size();
				Score = Score + (float)  s;
				child_presentage.add(""+Score);
				}
			}
			// temp is the number of non-empty scores, each out of 10; for "0,7,,9" this is
			// 16/(2*10)*100 = 80, stored as a float and shown as "80.0%". With no scores, 0/0 is
			// NaN, which rounds to 0 and shows as "0.0%".
			presentage = Math.round(((Score/(temp*10))*100));
			Log.d("Presentage Test", ""+presentage);
			childItems_score.add(child_score);
			childItems.add(child);
			presentages.add(presentage + "%");

			}
		}catch (Exception e) {
			e.printStackTrace();
			childItems_score.add(0);
			childItems.add(0);
			presentages.add("0%");
		}
		
	}


	/**
	 * Shows the ad container when a banner loads or opens its screen, and hides it on failure,
	 * interaction, dismissal or leaving the app.
	 */
	class AdBannerListener implements IMBannerListener {

		public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode) {
			linearad.setVisibility(View.GONE);
		}

		public void onBannerInteraction(IMBanner arg0, Map<String, String> mapClickInfo) {
			linearad.setVisibility(View.GONE);
		}

		public void onDismissBannerScreen(IMBanner ad) {
			linearad.setVisibility(View.GONE);
		}

		public void onLeaveApplication(IMBanner ad) {
			linearad.setVisibility(View.GONE);
		}

		@Override
		public void onBannerRequestSucceeded(IMBanner ad) {
			linearad.setVisibility(View.VISIBLE);
		}

		@Override
		public void onShowBannerScreen(IMBanner banner) {
			linearad.setVisibility(View.VISIBLE);
		}
	}

}

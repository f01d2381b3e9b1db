/*
 * Shows a full-screen review of a finished quiz level: each question beside its correct answer and
 * the answer the player picked, under the player's name and level, all read from the launching
 * intent's extras. onCreate first fills the ad container with a banner, then builds one map per
 * question and binds the maps to list rows through a SimpleAdapter. Tapping either back control
 * closes the screen. The inner banner listener only shows or hides the ad container.
 */
package com.soltanex.quiz;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswersActivity extends AppCompatActivity implements
		OnItemSelectedListener {
	private AdBannerListener adBannerListener;

	LinearLayout linearad;
	IMBanner bannerAdView;
	AdView adviews;

	ListView listView;
	List<String> getListAds;
	ArrayList<List<String>> arrayListad;
	MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
	 @Override
	    public void onCreate(Bundle savedInstanceState) {

	 	super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mark);

		// Ad setup has its own try block, so a failure here only prints a stack trace and the
		// answer list below still loads.
		try {
			linearad = (LinearLayout)findViewById(R.id.linear_ad);
			if (Build.VERSION.SDK_INT >= 9) {
				// A provider value of "1", in any case, picks the Google banner and any other
				// value picks the Facebook banner. A null value throws and is caught below.
				if(MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")){
					MiddlewareInterface.showGoogleAd(this,linearad,MiddlewareInterface.googleBannerAd,MiddlewareInterface.bannerType);
				}else {
					MiddlewareInterface.showFbAd(this,linearad,MiddlewareInterface.fbBannerAd,MiddlewareInterface.bannerType);
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		
		
		
		
		
		
		 // A missing extra or a list too short for the loop ends the build with a printed stack
		 // trace, leaving the list empty.
		 try 
	    	{
		         
		         ArrayList<String> ANS_NEW = ((ArrayList<String>) getIntent().getSerializableExtra("ANS_NEW"));
		 
		         
		         
		         String[] ANS_STRING = ANS_NEW.toArray(new String[ANS_NEW.size()])			;
		         
		           
		           ArrayList<String> qs_list = ((ArrayList<String>) getIntent().getSerializableExtra("qs_list"));
		           
		           ArrayList<String> select_ans = ((ArrayList<String>) getIntent().getSerializableExtra("select_ans"));
		          

		           
		           ArrayList<String> ans_list = ((ArrayList<String>) getIntent().getSerializableExtra("ans_list"));
		           
		           ArrayList<String> qs_num = ((ArrayList<String>) getIntent().getSerializableExtra("qs_num"));
		            
		        
		             // toArray copies into the given array when the list fits and otherwise
		             // allocates one of the list's size. For example, with ANS_NEW of 10 and
		             // qs_list of 8, the array has length 10 and slot 8 is set to null.
		             String[] qs_listss = qs_list.toArray(new String[ANS_NEW.size()])			;
		          
		             String[] qs_num_list = qs_num.toArray(new String[qs_num.size()])			;
		             
		             String[] select_anss = select_ans.toArray(new String[ANS_NEW.size()])			;
		             
		             String[] ans_lists = ans_list.toArray(new String[ANS_NEW.size()])			;
		       
		          
		             
		             
		             
		             
		  			Bundle extras = getIntent().getExtras();
					// getInt gives 0 when the extra is absent, so the header would read "Level
					// 0:".
					int anslevel = extras.getInt("level2ans");
					String username = extras.getString("username2ans");
					
					TextView txtclock = (TextView) findViewById(R.id.currentPlayername);
					TextView currentLvl = (TextView) findViewById(R.id.currentLevel);
					TextView goBack = (TextView) findViewById(R.id.ansback_tv);
					ImageView backbtnImg = (ImageView) findViewById(R.id.ansback_btn);
					 
					
					goBack.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							finish();
						}
					});
					backbtnImg.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							finish();
						}
					});
	
					txtclock.setText(username);
					// For a level of 3 the header reads "Level 3:".
					currentLvl.setText("Level " + anslevel + ":");
					
					List<Map<String, String>> listViewDataList = new ArrayList<Map<String, String>>();
					
					Map<String, String> listViewDataMap;
					
					// The row count comes from qs_list, so the answer and selected-answer lists
					// must have at least as many entries. For 5 questions, indexes 0 to 4 are read
					// from each array.
					for (int i = 0; i < qs_list.size(); i++) 
					{
						listViewDataMap = new HashMap<String, String>();
						listViewDataMap.put("flag", qs_listss[i]); // QUESTION
						listViewDataMap.put("cur", ans_lists[i]); // ANSWER
						listViewDataMap.put("txt", select_anss[i]); // SELECTED ANSWER
						listViewDataList.add(listViewDataMap);
					}
					// Keys pair with view ids by position: the question goes to qs, the correct
					// answer to r_ans and the selected answer to w_ans.
					String[] from = { "flag", "cur", "txt" };
					int[] to = { R.id.qs, R.id.r_ans, R.id.w_ans };
					// Set values to the layout
					SimpleAdapter simpleAdapter = new SimpleAdapter(
							getBaseContext(), listViewDataList,
							R.layout.listview_layout, from, to);
					listView = (ListView) findViewById(R.id.list_quiz);
					// Assign to layout
					listView.setAdapter(simpleAdapter);
					
			} 
	        catch (Exception e) 
	         {e.printStackTrace();}
	} 

	

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Scrolls the quiz list so the selected position comes into view.
		listView.smoothScrollToPosition(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
		
	}
	
	 /**
	  * Hides the ad container on interaction, a failed request, dismissal or leaving the app, and
	  * shows it on a successful request or when the banner screen opens.
	  */
	 class AdBannerListener implements IMBannerListener
	 {

	  @Override
	  public void onBannerInteraction(IMBanner arg0, Map<String, String> arg1)
	  {
	   linearad.setVisibility(View.GONE);
	   
	  }

	  @Override
	  public void onBannerRequestFailed(IMBanner arg0, IMErrorCode arg1) 
	  {
		  linearad.setVisibility(View.GONE);

	   
	  }

	  @Override
	  public void onBannerRequestSucceeded(IMBanner arg0)
	  {
		  linearad.setVisibility(View.VISIBLE);

	   
	  }

	  @Override
	  public void onDismissBannerScreen(IMBanner arg0) {
		  linearad.setVisibility(View.GONE);

	   
	  }

	  @Override
	  public void onLeaveApplication(IMBanner arg0) 
	  {
		  linearad.setVisibility(View.GONE);

	   
	  }

	  @Override
	  public void onShowBannerScreen(IMBanner arg0) {
		  linearad.setVisibility(View.VISIBLE);

	   
	  }	
	
	 }

}

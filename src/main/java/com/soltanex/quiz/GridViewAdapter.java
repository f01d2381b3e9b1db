/*
 * Binds the level-selection grid: each cell shows a numbered level button plus a second button
 * that is sized and labelled as a set header only in four-cell runs before each block of 20
 * positions. How each level button looks depends first on purchasedAllQuizSet, then on
 * purchasedQuizSet, which decides from which position onward cells are drawn with circle_red.
 * Completed levels then get the selector style and are enabled. Level clicks go back to the
 * hosting QuizSplashActivity, so the context passed in must be that activity.
 */
package com.soltanex.quiz;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter{
	
	private Context context;
	private List<String> itemList;
	/**
	 * A purchasedAllQuizSet of 999 skips all red styling; otherwise purchasedQuizSet 1 to 4 moves
	 * the first red position to 40, 60, 80 or none, and any other value starts it at 20.
	 */
	public int purchasedQuizSet, purchasedAllQuizSet;
	ArrayList<String> itemList_samp;
	/**
	 * Holds 1-based level numbers, which is why getView tests position+1 against it.
	 */
	ArrayList<Integer> completeLevels;
	
	public GridViewAdapter(final Context context, final List<String> itemList, ArrayList<String> itemList_samp, ArrayList<Integer> levelCompleted, int purchasedQuizSet, int purchasedAllQuizSet)
	{
		this.context = context;
		this.itemList = itemList;
		this.itemList_samp = itemList_samp;
		this.purchasedQuizSet = purchasedQuizSet;
		this.purchasedAllQuizSet = purchasedAllQuizSet;
		this.completeLevels = levelCompleted;
	}
	
	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ColorStateList csl = null;
		ViewHolder viewHolder;
		// A recycled cell already has its ViewHolder in the tag, so only a fresh cell is inflated
		// and has both buttons looked up and given the shared typeface.
		if(convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.buttons, parent, false);
			viewHolder = new ViewHolder();
			 viewHolder.txttitle = (Button) convertView.findViewById(R.id.btn_arr);
			 viewHolder.txttitle.setTypeface(MiddlewareInterface.tf_MyriadPro);
			 viewHolder.btn = (Button) convertView.findViewById(R.id.btn_grid);
			 viewHolder.btn.setTypeface(MiddlewareInterface.tf_MyriadPro);
			 convertView.setTag(viewHolder);
			 
		}
		else
			{
				viewHolder = (ViewHolder) convertView.getTag();
			}
		
		// Rebuilt on every call; if parsing the color resource throws, the exception is swallowed
		// and csl stays null for the setTextColor(csl) calls below.
		try{
			XmlResourceParser xrp = context.getResources().getXml(R.color.quiz_level_selector);
			csl = ColorStateList.createFromXml(context.getResources(), xrp);
		}catch(Exception e){
			
		}
		 
		 // The level button's label is the item string itself, so itemList decides both the
		 // numbering and getCount.
		 viewHolder.txttitle.setText(""+itemList.get(position));
		 
		 
		 try{
						// Cleared first because a recycled cell may still carry a "Set N" label
						// from an earlier header position.
						viewHolder.btn.setText("");
						// lp gives a header cell a 100x50 pixel button, while lp1 shrinks the
						// button to 1x1 so non-header cells keep their layout without showing it.
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(100, 50);
						LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(1,1);
						
						// Set header buttons sit in the last row before each set of 20 levels
						if((position >= 16 && position < 20) || (position >= 36 && position < 40) ||  (position >= 56 && position < 60) || (position >= 76 && position < 80))
						{
							viewHolder.btn.setVisibility(View.VISIBLE);
							viewHolder.btn.setLayoutParams(lp);
						}
						else
						{
							viewHolder.btn.setLayoutParams(lp1);
						}
						
						
						// Only the first cell of each header run gets a label; for example
						// position 36 reads "Set 2", while 37 to 39 keep the 100x50 size with
						// empty text.
						if(position == 16){
							viewHolder.btn.setText("Set 1");
						}
						else if(position == 36){
							viewHolder.btn.setText("Set 2");
						}
						else if(position == 56){
							viewHolder.btn.setText("Set 3");
						}
						else if(position == 76){
							viewHolder.btn.setText("Set 4");
						}
			  }catch(Exception e){
				e.printStackTrace();  
			  }
		 
		 try{
			 // In this branch no cell is drawn red: position 0 uses the selector, every other cell
			 // uses circle_enable, and completed levels are then restyled.
			 if(purchasedAllQuizSet == 999)
			 {
				 		if(position == 0)
						{
							viewHolder.txttitle.setBackgroundResource(R.drawable.circle_level_selector);
							viewHolder.txttitle.setTextColor(csl);
						}
						else
						{
							
								viewHolder.txttitle.setBackgroundResource(R.drawable.circle_enable);
								viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
							
						}
						
				 		
				 		// Runs after the base styling so it overrides it; for example position 5
				 		// with 6 in completeLevels becomes enabled with the selector background.
				 		if(completeLevels.contains(position+1))
				 		{
				 			viewHolder.txttitle.setEnabled(true);
							viewHolder.txttitle.setTextColor(csl);
							viewHolder.txttitle.setBackgroundResource(R.drawable.circle_level_selector);
				 		}
			 }
			 else
			 {
				 // With one set bought, positions 40 and up are drawn red.
				 if(purchasedQuizSet == 1)
				 {
					 if(position == 0)
						{
							viewHolder.txttitle.setBackgroundResource(R.drawable.circle_level_selector);
							viewHolder.txttitle.setTextColor(csl);
						}
					 	else
						{
							viewHolder.txttitle.setBackgroundResource(R.drawable.circle_enable);
							viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
						}
					 	
					 	if(position >= 40 && position < 60)
					 	{
					 		viewHolder.txttitle.setBackgroundResource(R.drawable.circle_red);
							viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
					 	}
					 	if(position >= 60 && position < 80)
					 	{
					 		viewHolder.txttitle.setBackgroundResource(R.drawable.circle_red);
							viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
					 	}
					 	if(position >= 80)
					 	{
					 		viewHolder.txttitle.setBackgroundResource(R.drawable.circle_red);
							viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
					 	}
					 	
					 	// The position < 40 guard keeps red cells red even when completed;
					 	// position 45 with 46 completed stays circle_red.
					 	if(completeLevels.contains(position+1) && position < 40)
				 		{
				 			viewHolder.txttitle.setEnabled(true);
							viewHolder.txttitle.setTextColor(csl);
							viewHolder.txttitle.setBackgroundResource(R.drawable.circle_level_selector);
				 		}
					 	
				 }
				 else if(purchasedQuizSet == 2)
				 {
					 if(position == 0)
						{
							viewHolder.txttitle.setBackgroundResource(R.drawable.circle_level_selector);
							viewHolder.txttitle.setTextColor(csl);
						}
					 	else
						{
							viewHolder.txttitle.setBackgroundResource(R.drawable.circle_enable);
							viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
						}
					 	

					 	if(position >= 60 && position < 80)
					 	{
					 		viewHolder.txttitle.setBackgroundResource(R.drawable.circle_red);
							viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
					 	}
					 	if(position >= 80)
					 	{
					 		viewHolder.txttitle.setBackgroundResource(R.drawable.circle_red);
							viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
					 	}
					 	
					 	if(completeLevels.contains(position+1) && position < 60)
				 		{
				 			viewHolder.txttitle.setEnabled(true);
							viewHolder.txttitle.setTextColor(csl);
							viewHolder.txttitle.setBackgroundResource(R.drawable.circle_level_selector);
				 		}
				 }
				 else if(purchasedQuizSet == 3)
				 {
					 if(position == 0)
						{
							viewHolder.txttitle.setBackgroundResource(R.drawable.circle_level_selector);
							viewHolder.txttitle.setTextColor(csl);
						}
					 	else
						{
							viewHolder.txttitle.setBackgroundResource(R.drawable.circle_enable);
							viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
						}
					 	

					 	if(position >= 80)
					 	{
					 		viewHolder.txttitle.setBackgroundResource(R.drawable.circle_red);
							viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
					 	}
					 	
					 	if(completeLevels.contains(position+1) && position < 80)
				 		{
				 			viewHolder.txttitle.setEnabled(true);
							viewHolder.txttitle.setTextColor(csl);
							viewHolder.txttitle.setBackgroundResource(R.drawable.circle_level_selector);
				 		}
				 }
				 else if(purchasedQuizSet == 4)
				 {
					 if(position == 0)
						{
							viewHolder.txttitle.setBackgroundResource(R.drawable.circle_level_selector);
							viewHolder.txttitle.setTextColor(csl);
						}
					 	else
						{
							viewHolder.txttitle.setBackgroundResource(R.drawable.circle_enable);
							viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
						}
					 	

					 	if(completeLevels.contains(position+1))
				 		{
				 			viewHolder.txttitle.setEnabled(true);
							viewHolder.txttitle.setTextColor(csl);
							viewHolder.txttitle.setBackgroundResource(R.drawable.circle_level_selector);
				 		}
				 }
				 else
				{
					if(position == 0)
					{
						viewHolder.txttitle.setBackgroundResource(R.drawable.circle_level_selector);
						viewHolder.txttitle.setTextColor(csl);
					}
				else if(position <= 20){
					viewHolder.txttitle.setBackgroundResource(R.drawable.circle_enable);
					viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
			
				}
				// Position 20 first gets circle_enable from the branch above and is then
				// overridden here to circle_red.
				if(position >= 20 && position < 40)
			 	{
				viewHolder.txttitle.setBackgroundResource(R.drawable.circle_red);
				viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
			  	}
			  	if(position >= 40 && position < 60)
			 	{
				viewHolder.txttitle.setBackgroundResource(R.drawable.circle_red);
				viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
			  	}
				
			 	if(position >= 60 && position < 80)
			 	{
			 		viewHolder.txttitle.setBackgroundResource(R.drawable.circle_red);
					viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
			 	}
			 	if(position >= 80)
			 	{
			 		viewHolder.txttitle.setBackgroundResource(R.drawable.circle_red);
					viewHolder.txttitle.setTextColor(Color.parseColor("#000000"));
			 	}
				
				if(completeLevels.contains(position+1) && position < 20)
		 		{
		 			viewHolder.txttitle.setEnabled(true);
					viewHolder.txttitle.setTextColor(csl);
					viewHolder.txttitle.setBackgroundResource(R.drawable.circle_level_selector);
		 		}
				}
			 }
		  }catch(Exception e){
		  	e.printStackTrace();
		  }
		 
		 
		 // position is final so the listener reports the position this cell was last bound to; a
		 // recycled cell gets a new listener on each bind.
		 viewHolder.txttitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignore clicks while a quiz popup or the purchase screen is showing
				if (!(((QuizSplashActivity) context).inflatequizpopup.getVisibility() == View.VISIBLE) && !(((QuizSplashActivity) context).inflatedquizpurchase.getVisibility() == View.VISIBLE))
				{
					((QuizSplashActivity) context).itemClicked(position);
				}
			}
		});
		 
		 return convertView;
	 }
	 
	 /**
	  * txttitle is the numbered level button (btn_arr) and btn is the set-header button
	  * (btn_grid).
	  */
	 private static class ViewHolder {
		   Button txttitle,btn;
		 }

}

/*
 * Shows the chapter numbers of one book as cells labelled 1 to the chapter count, highlighting the
 * current chapter and one tapped chapter with a circle background. Each cell is inflated fresh on
 * every getView call. Text colours follow the shared MiddlewareInterface.Font_color setting.
 * toggleSelection clears earlier picks before marking a new one, so at most one position is
 * selected at a time.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

public class ChapterListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Number of cells the adapter reports.
	 */
	private int totlaCount;
	/**
	 * The current chapter, 1-based, compared against 0-based positions in getView.
	 */
	private int chapNo;
	 /**
	  * Keyed by 0-based position; only true values are ever written, so a missing key reads as not
	  * selected.
	  */
	 public SparseBooleanArray mSelectedItemsIds;

	public ChapterListAdapter(Context context, int chapTotalCOunt, int crntChapNo) {
		try{
		this.context = context;
		totlaCount = chapTotalCOunt;
		chapNo = crntChapNo;
		mSelectedItemsIds = new SparseBooleanArray();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public int getCount() {
		return totlaCount;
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
	public boolean isEnabled(int position) {
		// Compares the position with itself, so this always returns true and every cell is
		// clickable.
		return position == position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Stays null if inflation or lookup throws, and the caller then gets null.
		View vi = null;
		try{
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		vi = inflater.inflate(R.layout.chapterlistadapter_layout,parent, false);

		TextView tv = (TextView) vi.findViewById(R.id.chapTV);
		// The label is 1-based: position 4 shows "5".
		tv.setText("" + (position + 1));
		// chapNo is 1-based, so chapter 3 highlights position 2.
		if((chapNo-1)==position){
			tv.setBackgroundResource(R.drawable.cirlce_selectchapter);
			if(MiddlewareInterface.Font_color==0)tv.setTextColor(Color.parseColor("#FFFFFF"));
			else tv.setTextColor(Color.parseColor("#000000"));
		}
		// This block runs after the current-chapter block and can override its text colour. For
		// example, if the current chapter is not selected and Font_color is 0, the text is first
		// set to white, then the else branch sets it to black, while the circle background stays.
		if (mSelectedItemsIds.get(position)) {
			tv.setBackgroundResource(R.drawable.cirlce_selectchapter);
			if(MiddlewareInterface.Font_color==0)tv.setTextColor(Color.parseColor("#FFFFFF"));
			else tv.setTextColor(Color.parseColor("#000000"));
		} else {
			if(MiddlewareInterface.Font_color==1) tv.setTextColor(Color.WHITE);
			else tv.setTextColor(Color.parseColor("#000000"));
		}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return vi;
	}
	
	public void toggleSelection(int position){
        try{
        // Clearing first means the get on the next line always reads false, so the position is
        // always selected and never toggled off.
        mSelectedItemsIds.clear();
        selectView(position, !mSelectedItemsIds.get(position));
        }
        catch(Exception e){
			e.printStackTrace();
		}
    }
	
	 public void selectView(int position, boolean value) {
	        try{
	        // Passing false stores nothing, so an existing entry is left in place.
	        if (value)
	            mSelectedItemsIds.put(position, value);
	        }
	        catch(Exception e){
				e.printStackTrace();
			}
	           
    }
}

/*
 * Feeds verse rows to a ListView. Each row shows its verse number and text, a bookmark icon when
 * the text is in the bookmark list, and colors from the shared MiddlewareInterface settings. The
 * verse, bookmark and verse-number lists are read together by position, and referashAdapter swaps
 * all three at once before redrawing. Two SparseBooleanArray sets mark underlined rows and shaded
 * rows, and setSelectedPosition picks one row whose text gets a fixed background. Every state
 * change ends in notifyDataSetChanged, so getView rebuilds rows from the current state.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;

public class BibleDetailAdapter extends BaseAdapter {
	TextView levels,txttitle;
	Context context;
	String verse[];
	LayoutInflater inflater;
	ImageView bookmarkimg;
	RelativeLayout badapterlayout;
	protected static final String MY_DATA = null;
	public SparseBooleanArray mSelectedItemsIds;
	public SparseBooleanArray mSelectedItemsbgs;
	ArrayList<String> allVerse;
	ArrayList<String> versenumbers;
	ArrayList<String> bm_Verse;
	/**
	 * -1 means no row is selected, since no row position is negative.
	 */
	private int selectedPos = -1;
	private int lastPosition = -1;
	public BibleDetailAdapter(Context mContext, ArrayList<String> alName, ArrayList<String> clistBM, ArrayList<String> versenumber) {

		this.context = mContext;
		this.allVerse = alName;
		this.bm_Verse = clistBM;
		this.versenumbers = versenumber;
		mSelectedItemsIds = new SparseBooleanArray();
		mSelectedItemsbgs=new SparseBooleanArray();
	}
	/**
	 * versenumbers must be at least as long as alName, because getView reads both lists at the
	 * same position and the row count follows alName.
	 */
	public void referashAdapter(ArrayList<String> alName,ArrayList<String> blistBM,ArrayList<String> versenumber)
	{
		this.allVerse=alName;
		this.bm_Verse = blistBM;
		this.versenumbers = versenumber;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return allVerse.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}


	@Override
	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();
	}

	/**
	 * Replaces the single selected row, and passing -1 clears it.
	 */
	public void setSelectedPosition(int pos) {
		selectedPos = pos;
		notifyDataSetChanged();
	}
	public int getSelectedPosition

			() {
		return selectedPos;
	}


	/**
	 * Copies both lists to arrays on every row draw and keeps the verse array in the verse field,
	 * which getstring reads later.
	 */
	public View getView(int i, View view, ViewGroup viewGroup) { 

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.verselayout, viewGroup, false);
		badapterlayout = (RelativeLayout) view.findViewById(R.id.badapterlayout);
		txttitle = (TextView) view.findViewById(R.id.Versetxt);
		bookmarkimg=(ImageView)view.findViewById(R.id.bookmarkimg);
		String[] verseno ;
		verseno = new String[versenumbers.size()];
		String[] versenum = versenumbers.toArray(verseno);
		String[] versearray ;
		versearray = new String[allVerse.size()];
		verse = allVerse.toArray(versearray);
		String strpos = verse[i];
		if(MiddlewareInterface.Font_color == 1) {
			txttitle.setTextColor(Color.parseColor("#FFFFFF"));
		} else if (MiddlewareInterface.Font_color==0) {
			txttitle.setTextColor(Color.parseColor("#030303"));

		}

		// Bookmarks are matched by verse text, so two positions with identical text both show the
		// icon.
		if (bm_Verse.contains(strpos)) {
			bookmarkimg.setVisibility(View.VISIBLE);
			// Bookmarked text gets the same color in both branches; only the icon tint depends on
			// Font_color.
			if(MiddlewareInterface.Font_color==1)
			{
				bookmarkimg.setColorFilter(Color.GRAY);
				txttitle.setTextColor(Color.parseColor("#FC5CBF"));
			}
			else {
				bookmarkimg.setColorFilter(context.getResources().getColor(R.color.error_message));
				txttitle.setTextColor(Color.parseColor("#FC5CBF"));
			}
		} else {
			bookmarkimg.setVisibility(View.GONE);
		}
		txttitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, MiddlewareInterface.lIntFontSize);
		// Shows the number and the verse separated by one space, so a versenumbers entry of "3"
		// gives "3 " followed by the verse.
		txttitle.setText(versenum[i]+" "+verse[i]);

		// The selected row takes priority: both this chain and the next check selectedPos first,
		// so the underline and shade styles are skipped for it.
		if (selectedPos == i){
			txttitle.setBackgroundColor(Color.parseColor("#2E9AFE"));

		}else if (mSelectedItemsIds.get(i)){
			txttitle.setPaintFlags(txttitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			txttitle.setTextColor(Color.parseColor("#f08023"));
		}

		if (selectedPos == i){
			txttitle.setBackgroundColor(Color.parseColor("#2E9AFE"));
		}else if (mSelectedItemsbgs.get(i)){
			badapterlayout.setBackgroundColor(Color.parseColor("#DED5CE"));
			txttitle.setTextColor(Color.parseColor("#000000"));
			if (mSelectedItemsIds.get(i)){
				txttitle.setPaintFlags(txttitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				txttitle.setTextColor(Color.parseColor("#f08023"));
			}
		}



		return view;
	} 

	/**
	 * val 1 toggles the underline both ways. val 2 only adds it, because selectView1 ignores
	 * false. Any other val does nothing.
	 */
	public void toggleSelection(int position, int val) {

		if (val == 1) {
			selectView(position, !mSelectedItemsIds.get(position));
			notifyDataSetChanged();
		}else if (val == 2){
          	selectView1(position,!mSelectedItemsIds.get(position));
          	notifyDataSetChanged();
		}
	   }

	/**
	 * Removing the key instead of storing false keeps getSelectionCount equal to the number of
	 * marked rows.
	 */
	public void selectView(int position, boolean value) {
		if (value) {
			mSelectedItemsIds.put(position, value);
			notifyDataSetChanged();
		} else {

			mSelectedItemsIds.delete(position);
		}
		this.notifyDataSetChanged();
	}

	public void selectView1(int position, boolean value) {
		if (value) {
			mSelectedItemsIds.put(position, value);
		}
		this.notifyDataSetChanged();
	}


	public int getSelectionCount() {
		return mSelectedItemsIds.size();
	}

	public SparseBooleanArray getSelectedIds() {
		return mSelectedItemsIds;
	}
	public void removeSelection() {
		mSelectedItemsIds = new SparseBooleanArray();
		this.notifyDataSetChanged();
	}

	/**
	 * Ignores position and returns the length of the array getView last built. verse stays null
	 * until getView has run at least once.
	 */
	public int getstring(int position) {
		return verse.length;
	}
	/**
	 * Flips the shade state of one position and redraws the list.
	 */
	public void highlightposition(int position) {
		selectbg(position,!mSelectedItemsbgs.get(position));
		notifyDataSetChanged();
	}
	/**
	 * Replaces the shade set, so every row loses its shaded background on the next redraw.
	 */
	public void removeSelectionbg() {

		mSelectedItemsbgs = new SparseBooleanArray();
		this.notifyDataSetChanged();
	}

	private void selectbg(int position, boolean value) {
		if (value) {
			mSelectedItemsbgs.put(position, value);
			notifyDataSetChanged();
		} else {

			mSelectedItemsbgs.delete(position);
			notifyDataSetChanged();
		}
	}

}

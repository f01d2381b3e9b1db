/*
 * Shows saved bookmarks in a ListView with one row per entry. Each row takes the verse text, the
 * saved date and the book-chapter-verse label from three parallel lists at the same position. Text
 * size and colors come from the shared MiddlewareInterface settings, and positions marked in
 * mSelectedItemsIds get underlined, accent-colored verse text. Nothing in this class adds marks to
 * mSelectedItemsIds; it only reads them when drawing.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;

public class BookmarkAdapter extends BaseAdapter {

	Context context;

	LayoutInflater inflater;
	public SparseBooleanArray mSelectedItemsIds;
	ArrayList<String> verse;
	ArrayList<String> date;
	ArrayList<String> bookchapverse;
	ArrayList<String> versenumber;

	/**
	 * The lists are kept by reference. The date and label lists must be at least as long as
	 * alNames, because getCount follows alNames and getView reads all three at one index.
	 */
	public BookmarkAdapter(Context applicationContext,
			ArrayList<String> alNames, ArrayList<String> cserLastlevel1, ArrayList<String> list_chapter,ArrayList<String> versenum) {
		super();
		this.context = applicationContext;
		this.verse = alNames;
		this.date = cserLastlevel1;
		this.bookchapverse=list_chapter;
		this.versenumber =versenum;
		Log.d("BookMArk", String.valueOf(alNames.size()));
		mSelectedItemsIds = new SparseBooleanArray();
	}
	
	public int getCount() {
		return verse.size();
	}

	
	public Object getItem(int arg0) {
		return null;
	}

	
	public long getItemId(int arg0) {
		return 0;
	}
	/**
	 * Returns true for every position, so every bookmark row can be clicked.
	 */
	public boolean isEnabled(int position) {
	    return position == position;
	}

	
	public View getView(int arg0, View view, ViewGroup arg2) {

		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.rowlayoutbookmark, arg2,
				false);

		TextView verses = (TextView) view.findViewById(R.id.bmVerse);
		TextView createdDate = (TextView) view.findViewById(R.id.bmDate);
		TextView bookchapVerse = (TextView) view.findViewById(R.id.bmbookchapverse);
		verses.setTextSize(TypedValue.COMPLEX_UNIT_SP, MiddlewareInterface.lIntFontSize);
		// Each draw copies all three lists to arrays and reads one element from each; row 2, for
		// example, shows the third entry of every list.
		String[] versearray ;
		versearray = new String[verse.size()];
		String[] verses1 = verse.toArray(versearray);
		String[] datearray ;
		datearray = new String[date.size()];
		String[] dates = date.toArray(datearray);
		String[] booklist ;
		booklist = new String[bookchapverse.size()];
		String[] book_chap_verse = bookchapverse.toArray(booklist);

		verses.setText(verses1[arg0]);

		createdDate.setText(dates[arg0]);
		bookchapVerse.setText(book_chap_verse[arg0]);


		// Any Font_color other than 1 uses the same text color as 0. The selection styling below
		// runs last, so it overrides either choice.
		if(MiddlewareInterface.Font_color==0) {
			verses.setTextColor(Color.parseColor("#030303"));
			bookchapVerse.setTextColor(Color.parseColor("#030303"));
		} else if (MiddlewareInterface.Font_color==1) {
			verses.setTextColor(Color.parseColor("#FFFFFF"));
			bookchapVerse.setTextColor(Color.parseColor("#FFFFFF"));
		} else
		{
			verses.setTextColor(Color.parseColor("#030303"));
			bookchapVerse.setTextColor(Color.parseColor("#030303"));

		}

		if (mSelectedItemsIds.get(arg0)){
			verses.setPaintFlags(verses.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			verses.setTextColor(Color.parseColor("#f08023"));
		}

		return view;

	}

	


 


}

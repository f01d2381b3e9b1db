/*
 * Lists book names in a ListView and shows a testament header at two fixed positions: "Old
 * Testament" at position 0 and "New Testament" at position 39. One position at a time can be
 * marked in mSelectedItemsIds; the marked row shows its name in an accent color, and other rows
 * follow the shared Font_color setting. toggleSelection does not refresh the list, so the caller
 * must call notifyDataSetChanged for the change to show.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

public class BookListAdapter  extends BaseAdapter {
	
	Context context;
	LayoutInflater inflater;
	public   SparseBooleanArray  mSelectedItemsIds;
	String[] bookList;
	int bookNo;


	public BookListAdapter(Context applicationContext, String[] booklist,int bookno) {
		super();		
		this.context = applicationContext;
		this.bookList = booklist;
		this.bookNo=bookno;
		mSelectedItemsIds = new SparseBooleanArray();		
	}

	
	public int getCount() {
		return bookList.length;
	}

	
	public Object getItem(int arg0) {
		return null;
	}

	
	public long getItemId(int arg0) {
		return 0;
	}
	/**
	 * Returns true for every position, so every row is clickable, including those showing a
	 * header.
	 */
	public boolean isEnabled(int position) {
	    return position == position;
	}

	
	public View getView(int pos, View view, ViewGroup arg2) {

		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.booklistadapter_layout,
				arg2, false);

		TextView book_Name = (TextView) view.findViewById(R.id.bookTV);
		RelativeLayout lLayout  = (RelativeLayout) view.findViewById(R.id.titleLayout);
		TextView lTitleTV = (TextView) view.findViewById(R.id.titleBooks);
		// Header placement expects exactly 39 books before the New Testament, and a list with
		// fewer than 40 entries never shows the second header.
		if (pos==0) {
			lLayout.setVisibility(View.VISIBLE);
			lTitleTV.setText("Old Testament");
			if (MiddlewareInterface.Font_color == 1) {
				lLayout.setBackgroundColor(Color.GRAY);
			}
		}else if (pos ==39) {
			lLayout.setVisibility(View.VISIBLE);
			lTitleTV.setText("New Testament");
			if (MiddlewareInterface.Font_color == 1) {
				lLayout.setBackgroundColor(Color.GRAY);
			}
		}else {
			lLayout.setVisibility(View.GONE);
		}
		book_Name.setText(bookList[pos]);
		if (mSelectedItemsIds.get(pos)) {
			book_Name.setTextColor(Color.parseColor("#007aff"));
		}
		else {
			if (MiddlewareInterface.Font_color == 1) {
				book_Name.setTextColor(Color.WHITE);
			}
			else {
				book_Name.setTextColor(Color.parseColor("#000000"));
			}
		}


		return view;
	}

	/**
	 * Clearing first leaves at most one marked position. Because the array was just cleared, get
	 * returns false and the position is always marked, so tapping the same row again keeps it
	 * selected.
	 */
	public void toggleSelection(int position) {
        mSelectedItemsIds.clear();
		selectView(position, !mSelectedItemsIds.get(position));
	}

	public void selectView(int position, boolean value) {
		if (value)
			mSelectedItemsIds.put(position, value);
	}


	 


}

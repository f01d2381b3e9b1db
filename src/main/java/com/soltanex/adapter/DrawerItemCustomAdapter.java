/*
 * Fills the drawer list with book names, showing a top bar only above the first entry. Text colour
 * follows the shared MiddlewareInterface.Font_color setting. Rows are inflated fresh from the
 * layout passed in.
 */
package com.soltanex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

public class DrawerItemCustomAdapter extends ArrayAdapter<String> {
	int layoutResourceId;
	Context mContext;
	/**
	 * The same array given to the superclass, read directly in getView.
	 */
	String[] bookList=null;

	public DrawerItemCustomAdapter(Context mContext, int layoutResourceId,
			String[] listBooks) {
		super(mContext, layoutResourceId, listBooks);

		this.layoutResourceId = layoutResourceId;
		this.mContext = mContext;
		bookList=listBooks;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast requires the context to be an Activity, or it throws ClassCastException.
		LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
		View row = inflater.inflate(layoutResourceId, parent, false);
		TextView txtTitle = (TextView) row.findViewById(R.id.textViewName);
		txtTitle.setTypeface(MiddlewareInterface.tf_MyriadPro);
		
		RelativeLayout slidingTopBar = (RelativeLayout) row.findViewById(R.id.slidingTopBar);
		// Only the first row shows the bar. Rows are never reused, so the else branch only
		// restates the layout.
		if(position==0)
			slidingTopBar.setVisibility(View.VISIBLE);
		else
			slidingTopBar.setVisibility(View.GONE);
		
		// Font_color 1 gives white text; 0 and any other value give black.
		if(MiddlewareInterface.Font_color==1)
        {
			txtTitle.setTextColor(Color.parseColor("#FFFFFF"));
        }
        else if(MiddlewareInterface.Font_color==0)
        {
        	txtTitle.setTextColor(Color.parseColor("#000000"));
        }
        else
        {
        	txtTitle.setTextColor(Color.parseColor("#000000"));
        }
		
		txtTitle.setText(bookList[position]);
		txtTitle.setTextSize(16);
		return row;

	}
}

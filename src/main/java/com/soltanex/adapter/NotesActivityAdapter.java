/*
 * Binds note rows from a database cursor, showing the note text and a date line built from the
 * row's stored time. Row views come from a single layout in newView, and bindView fills them with
 * sizes taken from the shared font-size setting.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

public class NotesActivityAdapter extends CursorAdapter {
	private final LayoutInflater mInflater;

	public NotesActivityAdapter(Context context, Cursor c, int flags) {
		// The flags argument is not passed on; the two-argument superclass constructor is used.
		super(context, c);
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mCursor = c;		
	}
	

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// Any failure, such as a missing column or a non-numeric status, is swallowed, leaving the
		// row partly filled.
		try
		{
		TextView tv = (TextView) view.findViewById(R.id.txttamil);
		// The size is in scaled pixels and follows the user's font setting.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, MiddlewareInterface.lIntFontSize);
		tv.setText(cursor.getString(cursor.getColumnIndex("column3")));
		
		TextView tv1 = (TextView) view.findViewById(R.id.txttamil1);
		TextView tv2 = (TextView) view.findViewById(R.id.txtenglish);
		
			// The date line is 5 sp smaller than the note text; for example, a size of 18 gives
			// 13.
			tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, MiddlewareInterface.lIntFontSize-5);
			tv1.setVisibility(View.VISIBLE);
			tv2.setVisibility(View.GONE);

			// The status column holds a number stored as a string, parsed to long and formatted by
			// getDateTime.
			tv1.setText(MiddlewareInterface.getDateTime((Long.parseLong(cursor.getString(cursor.getColumnIndex("status"))))));
		}
		catch(Exception e){}

	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final View view = mInflater.inflate(R.layout.rowlayout, parent, false);
		
		return view;
	}
	
	
}

/*
 * Shows a list of strings as rows, styling each row's text view by whether its position is marked
 * in a shared selection map. toggleSelection leaves one position marked, getView reads the map
 * when a row is drawn, and a global font color flag then sets the text color.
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

import java.util.ArrayList;

public class VerseListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> listVerse;
    public SparseBooleanArray mSelectedItemsIds;
    public VerseListAdapter(Context context, ArrayList<String> listVerse, int TwoItemIndex) {
        this.context = context;
        this.listVerse = listVerse;

        // Keys are positions; a position never put reads back as false.
        mSelectedItemsIds = new SparseBooleanArray();


    }

    @Override
    public int getCount() {
        return listVerse.size();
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

        // A value always equals itself, so every row is enabled.
        if (position == position) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View row = null;

        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflate your custom row layout as usual
            row = inflater.inflate(R.layout.chapterlistadapter_layout, viewGroup, false);
            TextView tv = (TextView) row.findViewById(R.id.chapTV);
            tv.setText(listVerse.get(position));

            if (mSelectedItemsIds.get(position)) {
                ((TextView) row.findViewById(R.id.chapTV)).setBackgroundResource(R.drawable.cirlce_selectchapter);
                ((TextView) row.findViewById(R.id.chapTV)).setTextColor(Color.parseColor("#FFFFFF"));
            }
            else {
                ((TextView) row.findViewById(R.id.chapTV)).setTextColor(Color.parseColor("#030303"));
            }


            // This runs after the selection styling, so a Font_color of 1 or 0 replaces either
            // text color, while the selected background stays; any other value keeps the color set
            // above.
            if (MiddlewareInterface.Font_color == 1) {
                tv.setTextColor(Color.parseColor("#FFFFFF"));


            } else if (MiddlewareInterface.Font_color == 0) {
                tv.setTextColor(Color.parseColor("#030303"));
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return row;

    }


    public void toggleSelection(int position) {

        try {
            // After the clear, get(position) reads false, so the negation is true and the position
            // becomes the only selected one, even on a repeat call for it.
            mSelectedItemsIds.clear();
            selectView(position, !mSelectedItemsIds.get(position));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void selectView(int position, boolean value) {
        // A false value puts nothing, so this only adds selections and never removes one.
        if (value)
            try {
                mSelectedItemsIds.put(position, value);
            }catch (Exception e){
                e.printStackTrace();
            }

    }



}

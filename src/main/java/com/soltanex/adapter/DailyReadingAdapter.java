/*
 * Lists daily readings, showing each row as a heading plus a numbered verse line and drawing the
 * first row in orange. Rows are inflated fresh each time, and both lists are read by the same
 * index.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltanex.portugusebible.R;

import java.util.ArrayList;

public class DailyReadingAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> heading;
    ArrayList<String> verse;



    /**
     * The first list becomes the verse texts and the second the headings.
     */
    public DailyReadingAdapter(Context context, ArrayList<String> supplementalFreq1, ArrayList<String> supplementalFreq3){
        this.context = context;
        this.verse = supplementalFreq1;
        this.heading = supplementalFreq3;

    }

    @Override
    public int getCount() {
        // The row count comes from the verse list, so the heading list must be at least as long.
        return verse.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.push_layout, parent, false);

        // Locate the TextViews in push_layout
        TextView txt_heading = (TextView) rowView.findViewById(R.id.push_text);
        TextView txt_verse = (TextView) rowView.findViewById(R.id.Versetxt);


        // Capture position and set to the TextViews
        txt_heading.setText(heading.get(position));

        // Numbering is 1-based: position 0 with verse "In the beginning" shows "1.In the
        // beginning".
        txt_verse.setText(position+1+"."+verse.get(position));
        // Only the first row is coloured. Later rows are newly inflated, so they keep the layout's
        // default colour.
        if(position == 0) {
                txt_verse.setTextColor(ContextCompat.getColor(context, R.color.orange));
                txt_heading.setTextColor(ContextCompat.getColor(context, R.color.orange));
            }


        return rowView;
    }

}

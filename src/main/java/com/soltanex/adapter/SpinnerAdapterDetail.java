/*
 * ArrayAdapter of strings for a spinner. It keeps the closed item text black and colours the popup
 * rows by the theme value in MiddlewareInterface.Font_color. Apart from the class name, it builds
 * its views the same way as SpinnerAdapter.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;

import java.util.List;

public class SpinnerAdapterDetail extends ArrayAdapter<String> {
    Context context;
    int layoutResourceId;

    /**
     * The constructors forward their arguments to ArrayAdapter; those that take a text view id
     * also keep it in layoutResourceId.
     */
    public SpinnerAdapterDetail(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;

    }

    public SpinnerAdapterDetail(Context context, int resource,
                                int textViewResourceId) {
        super(context, resource, textViewResourceId);
        this.layoutResourceId = textViewResourceId;
        this.context = context;
    }

    public SpinnerAdapterDetail(Context context, int resource,
                                int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        this.layoutResourceId = textViewResourceId;
        this.context = context;
    }

    /**
     * ArrayAdapter supplies the row with its text already filled. The cast requires that row, or
     * the view named by the text view id, to be a TextView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Cast the spinner collapsed item (non-popup item) as a text view
        TextView tv = (TextView) super.getView(position, convertView, parent);

        // Black is set in both branches, so the closed item reads black whatever Font_color holds.
        if (MiddlewareInterface.Font_color == 1) {
            tv.setTextColor(Color.parseColor("#000000"));
        } else {
            tv.setTextColor(Color.parseColor("#000000"));
        }
        tv.setText(tv.getText());

        return tv;
    }
    private boolean selected = false;

    /**
     * The popup row comes from ArrayAdapter, recycled or new, and gets its colours reset on every
     * call.
     */
    @Override
    public View getDropDownView(final int position, final View convertView, ViewGroup parent) {
        TextView tv = (TextView) super.getDropDownView(position, convertView, parent);

        // Popup item colours follow the selected theme
        if (MiddlewareInterface.Font_color == 1) {
            // A Font_color of 1 gives a white row with black text; any other value gives a black
            // row with white text.
            tv.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tv.setTextColor(Color.parseColor("#000000"));
        } else {
            tv.setBackgroundColor(Color.parseColor("#000000"));
            tv.setTextColor(Color.parseColor("#FFFFFF"));
        }
        tv.setText(tv.getText());


        return tv;
    }
}

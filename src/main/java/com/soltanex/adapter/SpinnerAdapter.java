/*
 * ArrayAdapter of strings for a spinner that recolours the standard item views. The closed spinner
 * shows its text in black. The popup rows switch between black on white and white on black
 * according to MiddlewareInterface.Font_color.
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

public class SpinnerAdapter extends ArrayAdapter<String> {
    Context context;
    int layoutResourceId;

    /**
     * Each constructor passes its arguments straight to ArrayAdapter; the two that take a text
     * view id also store that id in layoutResourceId.
     */
    public SpinnerAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;
    }

    public SpinnerAdapter(Context context, int resource,
                          int textViewResourceId) {
        super(context, resource, textViewResourceId);
        this.layoutResourceId = textViewResourceId;
        this.context = context;
    }

    public SpinnerAdapter(Context context, int resource,
                          int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
        this.layoutResourceId = textViewResourceId;
        this.context = context;
    }

    /**
     * ArrayAdapter inflates or reuses the row and fills its text. The cast needs that row to be a
     * TextView, or needs the text view id given to the constructor to point at one.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cast the spinner collapsed item (non-popup item) as a text view
        TextView tv = (TextView) super.getView(position, convertView, parent);
        // Both branches set black, so the closed spinner text is black for every Font_color value.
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
     * Popup rows are recoloured each time they are built, so a recycled row picks up the current
     * theme.
     */
    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        // Cast the spinner popup item as a text view
        TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
        // Popup item colours follow the selected theme
        if (MiddlewareInterface.Font_color == 1) {
            // A Font_color of 1 gives black text on a white row; any other value gives white text
            // on a black row.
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

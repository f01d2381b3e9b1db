package com.soltanex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.ArrayList;

/**
 * Grid of the chapter buttons ChapterActivity builds; each cell is the button itself, with its own
 * click listener.
 */
public class ChapterGridAdapter extends BaseAdapter {

    /**
     * The list is held, not copied, so changes to it show after notifyDataSetChanged.
     */
    ArrayList<Button> buttons;

    public ChapterGridAdapter(Context context, ArrayList<Button> buttons) {
        this.buttons = buttons;
    }

    @Override
    public int getCount() {
        return buttons.size();
    }

    @Override
    public Object getItem(int position) {
        return buttons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored: each position always returns its own button, with its own
        // listener and state.
        return buttons.get(position);
    }
}

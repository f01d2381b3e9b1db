/*
 * Shows each string of the given array as one text row in a list, with the row count following the
 * array length.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltanex.portugusebible.R;

public class AudioPlaylistAdapter extends BaseAdapter {
    
    Context context;
    String[] share_names;
    LayoutInflater inflater;

    /**
     * The array is stored by reference, so changes to its entries show the next time rows are
     * built.
     */
    public AudioPlaylistAdapter(Context context, String[] share_name) {
        this.context = context;
        this.share_names = share_name;
    }

    
    public int getCount() {
        return share_names.length;
    }

    
    public Object getItem(int i) {
        return null;
    }

    
    public long getItemId(int i) {
        return 0;
    }

    
    /**
     * Inflates a fresh playshare_list row on each call and sets its text to the name at that
     * position.
     */
    public View getView(int position, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.playshare_list, viewGroup, false);
        TextView txt = (TextView) view.findViewById(R.id.share_txtv);
        txt.setText(share_names[position]);

        return view;

    }
}

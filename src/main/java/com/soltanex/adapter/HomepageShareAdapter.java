/*
 * Shows share targets as rows of icon plus name, using two parallel arrays read at the same
 * position. Each row is inflated fresh from the share list layout.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltanex.portugusebible.R;

public class HomepageShareAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    int[] img;
    String[] share_names;

    public HomepageShareAdapter(Context context, int[] share_img, String[] share_name) {
        this.context=context;
        this.img=share_img;
        this.share_names=share_name;
     }

    @Override
    public int getCount() {
        // The row count comes from the icon array, so the name array must be at least as long.
        return img.length;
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
        // Fetched on every call and kept in the field; a null convertView is never reused.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.share_list, parent, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.bmark);
        TextView textView = (TextView) itemView.findViewById(R.id.share_txtv);

        // Each entry of img is a drawable resource id.
        imageView.setImageResource(img[position]);
        textView.setText(share_names[position]);
        return itemView;
    }

}

/*
 * Shows an array of strings as rows of the playadapter layout, one row per entry, with the text
 * colour set from the current theme value.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

public class PlayListShowAdapter extends BaseAdapter {

    Context pcontext;
    /**
     * Row texts; the array's length is the row count, so a null array makes getCount throw.
     */
    String[] strValue;
    LayoutInflater inflater = null;
    int flags;
    int status;
    PlayListShowAdapter adapter;
    Animation share_show, share_hide;

    public PlayListShowAdapter(Context context, String[] strValue, int flag, int status) {
        this.pcontext = context;
        this.strValue = strValue;
        this.flags = flag;
        this.status = status;
    }

    @Override
    public int getCount() {
        return strValue.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0, so rows can only be told
        // apart by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no state carries over
        // from one row to another.
        inflater = (LayoutInflater) pcontext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // flags 1 is the only path that applies the MyriadPro typeface; apart from that, both
        // branches build the same row.
        if (flags == 1) {
            View vi = inflater.inflate(R.layout.playadapter, parent, false);
            TextView txt_chapterno = (TextView) vi.findViewById(R.id.txt_Chapter);
            txt_chapterno.setTypeface(MiddlewareInterface.tf_MyriadPro);
            ImageView bluebtn = (ImageView) vi.findViewById(R.id.bluebtn_list);
            txt_chapterno.setText(strValue[position]);

            // A Font_color of 1 gives white text; 0 and every other value give dark text.
            if (MiddlewareInterface.Font_color == 0) {
                txt_chapterno.setTextColor(Color.parseColor("#030303"));
            } else if (MiddlewareInterface.Font_color == 1) {
                txt_chapterno.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                txt_chapterno.setTextColor(Color.parseColor("#030303"));
            }
            return vi;
        } else {
            View vi = inflater.inflate(R.layout.playadapter, parent, false);
            TextView txt_chapterno = (TextView) vi.findViewById(R.id.txt_Chapter);
            ImageView bluebtn = (ImageView) vi.findViewById(R.id.bluebtn_list);
            txt_chapterno.setText(strValue[position]);
            if (MiddlewareInterface.Font_color == 0) {
                txt_chapterno.setTextColor(Color.parseColor("#030303"));
            } else if (MiddlewareInterface.Font_color == 1) {
                txt_chapterno.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                txt_chapterno.setTextColor(Color.parseColor("#030303"));
            }
            return vi;
        }
    }
}

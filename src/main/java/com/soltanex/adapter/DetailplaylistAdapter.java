/*
 * Lists the verses of a playlist, showing each row as "number.text" with an optional book-name
 * line. Three parallel lists hold the verse number, text and book name, all read at the same
 * position. referashAdapter swaps the number and text lists and redraws. Colours follow the shared
 * MiddlewareInterface.Font_color setting.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.activity.DetailPlaylistActivity;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;

public class DetailplaylistAdapter extends BaseAdapter{
    ArrayList<String> verseList;
    ArrayList<String> verseNumber;
    ArrayList<String> strbookList;
    LayoutInflater inflater;
    /**
     * When false, the book-name line is hidden in every row. It is unboxed in getView, so it must
     * not be null.
     */
    Boolean showhide;

    private Context context;

    public DetailplaylistAdapter(DetailPlaylistActivity detailPlaylistActivity, ArrayList<String> verseList, ArrayList<String> verseNumber, ArrayList<String> strbookList, Boolean showhide) {
        try{
            this.verseList = verseList;
            this.verseNumber = verseNumber;
            this.strbookList = strbookList;
            this.context=detailPlaylistActivity;
            this.showhide=showhide;
        }catch (Exception ex){

        }

    }

    /**
     * Refresh Adapter
     *
     * @param context
     * @param verseList
     * @param verseNumber
     */
    public void referashAdapter(DetailPlaylistActivity context, ArrayList<String> verseList, ArrayList<String> verseNumber) {
        // Only the number and text lists are replaced. The book list from the constructor is kept,
        // so it must still line up by position.
        this.verseList = verseList;
        this.verseNumber = verseNumber;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // The row count comes from the verse-number list; the text and book lists need at least as
        // many entries.
        return verseNumber.size();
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
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View vi = inflater.inflate(R.layout.verselayouts, parent, false);

        TextView Versetxt = (TextView) vi.findViewById(R.id.Versetxt);
        TextView chaptertxt = (TextView) vi.findViewById(R.id.chaptertxt);

        if(!showhide)
        chaptertxt.setVisibility(View.GONE);



        // All three lists are copied to arrays on every row just to read one index. Reading the
        // lists directly would give the same values.
        String[] verse_num = new String[verseNumber.size()];
        verse_num = verseNumber.toArray(verse_num);
        String[] bNamearray = new String[strbookList.size()];
        bNamearray = strbookList.toArray(bNamearray);

        String[] versearray = new String[verseList.size()];
        versearray = verseList.toArray(versearray);

        // The size is in scaled pixels, the default unit of setTextSize(float).
        Versetxt.setTextSize(16);
        Versetxt.setText(verse_num[position]+"."+ versearray[position]);
        chaptertxt.setText(bNamearray[position]);

        // Font_color 1 gives white text; 0 and any other value give near-black.
        if(MiddlewareInterface.Font_color==0)
        {
            Versetxt.setTextColor(Color.parseColor("#030303"));
            chaptertxt.setTextColor(Color.parseColor("#030303"));
        }
        else if(MiddlewareInterface.Font_color==1)
        {
            Versetxt.setTextColor(Color.parseColor("#FFFFFF"));
            chaptertxt.setTextColor(Color.parseColor("#FFFFFF"));
        }
        else
        {
            Versetxt.setTextColor(Color.parseColor("#030303"));
            chaptertxt.setTextColor(Color.parseColor("#030303"));
        }

        return vi;
    }

}

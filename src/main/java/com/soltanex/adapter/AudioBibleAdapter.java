/*
 * Supplies numbered verse rows to a ListView, and each row is rebuilt from the verse list and the
 * shared font and color settings in MiddlewareInterface. Two SparseBooleanArray sets are keyed by
 * row position. One marks rows whose text is underlined and the other marks rows with a shaded
 * background. toggleSelection, highlightposition and the remove methods change these sets and then
 * call notifyDataSetChanged, so getView redraws every row from the current state.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;

public class AudioBibleAdapter extends BaseAdapter {

	int mcheckPos;
    Context mcontext;
    int mFlag;
    String mSpeak;
    private int selectedPos = -1;
    /**
     * Positions whose text is underlined in an accent color. A key exists only while its position
     * is selected, so size() equals the number of selected rows.
     */
    public SparseBooleanArray mSelectedItemsIds;
    /**
     * Positions whose whole row gets a shaded background. highlightposition toggles them and
     * removeSelectionbg clears them all.
     */
    public SparseBooleanArray mSelectedItemsbgs;
    ArrayList<String> allVerse;
    LayoutInflater inflater;
    LinearLayout audioadapterlayout;
    public interface IMethodCaller {
        void setData();
    }

    /**
     * The verse list is kept by reference, so edits the caller makes to it appear on the next
     * redraw. mFlag decides whether rows may take the color reserved for mSpeak.
     */
    public AudioBibleAdapter(Context applicationContext, String lStrspeak, ArrayList<String> alVerse,int lIntflag,int checkPos) {
        super();
        this.mcontext = applicationContext;
        this.allVerse = alVerse;
        this.mFlag = lIntflag;
        this.mSpeak = lStrspeak;
        this.mcheckPos = checkPos;
        mSelectedItemsIds = new SparseBooleanArray();
        mSelectedItemsbgs= new SparseBooleanArray();
    }

    
    /**
     * The row count follows the verse list, so an empty list shows no rows.
     */
    public int getCount() {
        return allVerse.size();
    }

   
    /**
     * No item object or stable id is exposed, so callers work with positions instead.
     */
    public Object getItem(int i) {
        return null;
    }

   
    public long getItemId(int i) {
        return 0;
    }

  
     public void notifyDataSetChanged() {

         super.notifyDataSetChanged();
     }
    
    TextView book1;

    /**
     * Inflates a new row on every call instead of reusing view, so styling set for one position
     * never carries over to another.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {

        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.audioadapteryext, viewGroup, false);
        audioadapterlayout = (LinearLayout) view.findViewById(R.id.audioadapterlayout);
        book1 = (TextView) view.findViewById(R.id.txttamil1);
        book1.setTypeface(MiddlewareInterface.tf_MyriadPro);
        if (mFlag == 1) {
            book1.setVisibility(View.VISIBLE);
            // Rows are numbered from one, so position 0 shows "1." followed by the first verse.
            book1.setText(i + 1 + "." + allVerse.get(i));
        } else {
            book1.setVisibility(View.VISIBLE);
            book1.setText(i + 1 + "." + allVerse.get(i));
            // The test looks at the whole list, not this row, so when mSpeak is anywhere in the
            // list every row gets the color. The Font_color block below then replaces it when
            // Font_color is 0 or 1.
            if (allVerse.contains(mSpeak)) {
                book1.setTextColor(Color.parseColor("#FC5CBF"));
            }
        }
        // Any Font_color other than 0 or 1 keeps whatever text color was set above.
        if (MiddlewareInterface.Font_color == 1) {

            book1.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (MiddlewareInterface.Font_color == 0) {
            book1.setTextColor(Color.parseColor("#030303"));
        }

        book1.setTextSize(TypedValue.COMPLEX_UNIT_SP, MiddlewareInterface.lIntFontSize);

        // Text colors set later overwrite earlier ones. The underline color set here therefore
        // survives a shaded row only because the shaded branch re-applies it.
        if (selectedPos == i){
            book1.setBackgroundColor(Color.parseColor("#2E9AFE"));

        }else if (mSelectedItemsIds.get(i)){
            book1.setPaintFlags(book1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            book1.setTextColor(Color.parseColor("#f08023"));
        }

        if (selectedPos == i){
            book1.setBackgroundColor(Color.parseColor("#2E9AFE"));
        }else if (mSelectedItemsbgs.get(i)){
            audioadapterlayout.setBackgroundColor(Color.parseColor("#DED5CE"));
            book1.setTextColor(Color.parseColor("#000000"));
            if (mSelectedItemsIds.get(i)){
                book1.setPaintFlags(book1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                book1.setTextColor(Color.parseColor("#f08023"));
            }
        }

        return view;
    }

    /**
     * Flips the shade state of one position: an unshaded position becomes shaded and a shaded one
     * is removed.
     */
    public void highlightposition(int position) {
        selectbg(position,!mSelectedItemsbgs.get(position));
        notifyDataSetChanged();
    }

    private void selectbg(int position, boolean value) {
        if (value) {
            mSelectedItemsbgs.put(position, value);
            notifyDataSetChanged();
        } else {

            mSelectedItemsbgs.delete(position);
            notifyDataSetChanged();
        }
    }


    /**
     * val 1 toggles the underline both ways. val 2 can only turn it on, because selectView1
     * ignores false. Any other val changes nothing.
     */
    public void toggleSelection(int position, int val) {

        if (val == 1) {
            selectView(position, !mSelectedItemsIds.get(position));
            notifyDataSetChanged();
        }else if (val == 2){
            selectView1(position,!mSelectedItemsIds.get(position));
            notifyDataSetChanged();
        }
          }


    /**
     * Deleting the key rather than storing false keeps size() equal to the number of selected
     * rows, which getSelectionCount relies on.
     */
    public void selectView(int position, boolean value) {
        if (value) {
            mSelectedItemsIds.put(position, value);
            notifyDataSetChanged();
        } else {

            mSelectedItemsIds.delete(position);
        }
        this.notifyDataSetChanged();
    }

    public void selectView1(int position, boolean value) {
        if (value) {
            mSelectedItemsIds.put(position, value);
        }
        this.notifyDataSetChanged();
    }


    /**
     * Counts the keys present. For example, toggling positions 2 and 5 on and then 2 off again
     * returns 1.
     */
    public int getSelectionCount() {
        return mSelectedItemsIds.size();
    }

    /**
     * Returns the live array, not a copy. removeSelection replaces the field, so a reference taken
     * earlier keeps the old marks.
     */
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }
        public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        this.notifyDataSetChanged();
    }


    public void removeSelectionbg() {

        mSelectedItemsbgs = new SparseBooleanArray();
        this.notifyDataSetChanged();
    }

}

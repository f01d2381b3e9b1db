/*
 * Lists verse history rows. Each row pairs a verse text with a book name and a date, taken from
 * three parallel lists at the same position. Selection is kept per instance in mSelectedItemsIds,
 * keyed by row position. toggleSelection flips an entry, selectView1 can only add one, and getView
 * underlines selected verses in orange. mSelectedItemsbgs and selectedPos add a black text or blue
 * background treatment to a row when they match its position.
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
import android.widget.TextView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;

public class VerseHistoryApdater extends BaseAdapter {

    private Context context;
    /**
     * Parallel lists indexed by position; the row count comes from allVerse, so the other two
     * lists must be at least as long.
     */
    private ArrayList<String> allVerse, bookNameList, dateList;
    private TextView txttitle;
    /**
     * Public, so callers can read or replace these maps directly; both are keyed by row position.
     */
    public SparseBooleanArray mSelectedItemsIds, mSelectedItemsbgs;
    /**
     * Starts at -1, which matches no position, so the blue background applies only once
     * selectedPos holds a real position.
     */
    private int selectedPos = -1;
    public VerseHistoryApdater(Context c, ArrayList<String> OnlineBookChapter, ArrayList<String> BookName, ArrayList<String> OnlineBookDate) {
        this.context = c;
        this.allVerse = OnlineBookChapter;
        this.bookNameList = BookName;
        this.dateList = OnlineBookDate;
        this.mSelectedItemsIds = new SparseBooleanArray();
        this.mSelectedItemsbgs = new SparseBooleanArray();
    }

    @Override
    public int getCount() {
        // Only allVerse sets the count; a shorter book or date list makes getView throw partway,
        // which is caught, and the row is returned partly filled.
        return allVerse.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem always returns null and getItemId always returns 0, so rows are identified by
        // position only.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = null;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is ignored, so colours and flags
        // never carry over between rows.
        vi = inflater.inflate(R.layout.verseofdayhistory_layout, parent, false);

        try {
            txttitle = (TextView) vi.findViewById(R.id.Versetxt);
            txttitle.setTypeface(MiddlewareInterface.tf_MyriadPro);
            TextView BookName = (TextView) vi.findViewById(R.id.bookNameTV);
            BookName.setTypeface(MiddlewareInterface.tf_MyriadPro);
            // The date view is looked up by the date id from the com.firebase.ui.auth R class, not
            // from this app's R class.
            TextView BookDate = (TextView) vi.findViewById(com.firebase.ui.auth.R.id.date);
            BookDate.setTypeface(MiddlewareInterface.tf_MyriadPro);
            /*****Font Size*******/
            txttitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, MiddlewareInterface.lIntFontSize);
            /*****Set Values*******/
            txttitle.setText(allVerse.get(position));
            BookName.setText(bookNameList.get(position));
            BookDate.setText(dateList.get(position));
            // Font_color 0 colours verse and book name black and 1 colours them white; any other
            // value keeps the layout's colours. The date text is left as is.
            if (MiddlewareInterface.Font_color == 0) {
                txttitle.setTextColor(Color.parseColor("#000000"));
                BookName.setTextColor(Color.parseColor("#000000"));

            } else if (MiddlewareInterface.Font_color == 1) {
                txttitle.setTextColor(Color.parseColor("#FFFFFF"));
                BookName.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // Blue background wins for the row at selectedPos; otherwise a selected row is
            // underlined and turned orange.
            if (selectedPos == position) {
                txttitle.setBackgroundColor(Color.parseColor("#2E9AFE"));
            } else if (mSelectedItemsIds.get(position)) {
                txttitle.setPaintFlags(txttitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                txttitle.setTextColor(Color.parseColor("#f08023"));
            }

            // Runs after the first check. For a row marked in mSelectedItemsbgs, the text turns
            // black, then goes back to orange with an underline if the row is also selected.
            // Example: position 3 in both maps ends orange and underlined; position 3 only in
            // mSelectedItemsbgs ends black.
            if (selectedPos == position) {
                txttitle.setBackgroundColor(Color.parseColor("#2E9AFE"));

            } else if (mSelectedItemsbgs.get(position)) {
                txttitle.setTextColor(Color.parseColor("#000000"));
                if (mSelectedItemsIds.get(position)) {
                    txttitle.setPaintFlags(txttitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    txttitle.setTextColor(Color.parseColor("#f08023"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vi;
    }

    //toggleSelection//
    @SuppressWarnings("deprecation")
    public void toggleSelection(int position, int flags) {
        // flags 1 adds or removes the key; flags 2 only adds, so a selected row stays selected;
        // any other value does nothing.
        try {
            if (flags == 1) {
                selectView(position, !mSelectedItemsIds.get(position));
            } else if (flags == 2) {
                selectView1(position, !mSelectedItemsIds.get(position));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //selectView//
    @SuppressWarnings("deprecation")
    public void selectView(int position, boolean value) {
        // Stores true entries only and deletes the key on false, so the map holds nothing but
        // selected positions.
        try {
            if (value) {
                mSelectedItemsIds.put(position, value);
            } else {
                mSelectedItemsIds.delete(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //selectView1//
    @SuppressWarnings("deprecation")
    public void selectView1(int position, boolean value) {
        // A false value changes nothing, so this path never deselects a row.
        if (value) {
            try {
                mSelectedItemsIds.put(position, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //Get Selected Array Count//
    public int getSelectionCount() {
        // Equals the number of selected rows, because false entries are deleted instead of stored.
        return mSelectedItemsIds.size();
    }

    //Get Selected Array//
    public SparseBooleanArray getSelectedIds() {
        // Returns the live map; it reflects later toggles but not a later removeSelection.
        return mSelectedItemsIds;
    }

    //Clear List//
    public void removeSelection() {
        // Replaces the map instead of clearing it, so a map obtained earlier from getSelectedIds
        // keeps its old entries.
        mSelectedItemsIds = new SparseBooleanArray();
    }


}

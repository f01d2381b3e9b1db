package com.soltanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;

/**
 * RecyclerView adapter for SearchActivity's verse rows ("number text"). After every
 * MiddlewareInterface.rowCount verses comes an ad row, as the screen's verse spinner counts them.
 * Marks are kept by row position; getSelectedIdsAd hands the selection back as verse numbers.
 */
public class SearchActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ClickListener {
        void ItemClicked(View v, int position);
    }

    private static final int TYPE_VERSE = 0, TYPE_AD = 1;
    Context context;
    ArrayList<String> allVerse;
    ArrayList<String> bm_Verse;
    ArrayList<String> versenumbers;
    private ClickListener clickListener;
    private int selectedPos = -1;
    public SparseBooleanArray mSelectedItemsIds;
    public SparseBooleanArray mSelectedItemsbgs;

    /**
     * secondText is the verse text in a second language; this build has one language, so the
     * rows show alVerse.
     */
    public SearchActivityAdapter(Context mContext, ArrayList<String> alVerse, ArrayList<String> secondText,
                                 ArrayList<String> blistBM, ArrayList<String> versenumber) {
        this.context = mContext;
        this.allVerse = alVerse;
        this.bm_Verse = blistBM;
        this.versenumbers = versenumber;
        mSelectedItemsIds = new SparseBooleanArray();
        mSelectedItemsbgs = new SparseBooleanArray();
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    private int adEvery() {
        // This is parsed on every call. A value of 0 or less means there are no ad rows, and a
        // non-number throws.
        return Integer.parseInt(MiddlewareInterface.rowCount);
    }

    /** The index into the verse lists of a verse row. */
    private int verseIndex(int position) {
        // With an ad every 3 verses, positions 0 to 2 are verses, 3 is an ad, and position 4 maps
        // to index 4 - 4/4 = 3.
        return adEvery() > 0 ? position - position / (adEvery() + 1) : position;
    }

    @Override
    public int getItemCount() {
        // 7 verses with an ad every 3 give 7 + 2 = 9 rows: ads at 3 and 7, and verse 7 at position
        // 8.
        return adEvery() > 0 ? allVerse.size() + allVerse.size() / adEvery() : allVerse.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With an ad every 3 verses, (position + 1) % 4 == 0 makes positions 3, 7, 11 and so on ad
        // rows.
        return adEvery() > 0 && (position + 1) % (adEvery() + 1) == 0 ? TYPE_AD : TYPE_VERSE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            LinearLayout linear_ad = new LinearLayout(parent.getContext());
            linear_ad.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The ad holder isn't a ViewHolder, which is how onBindViewHolder tells the two row
            // types apart.
            return new RecyclerView.ViewHolder(linear_ad) { };
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_verse_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolder)) {
            // When bAdFree is set, the ad row stays empty but still counts as a row.
            if (!MiddlewareInterface.bAdFree) {
                if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                    MiddlewareInterface.showGoogleAd(context, (LinearLayout) holder.itemView,
                            MiddlewareInterface.googleBannerAd, MiddlewareInterface.listAdType);
                } else {
                    MiddlewareInterface.showFbAd(context, (LinearLayout) holder.itemView,
                            MiddlewareInterface.fbBannerAd, MiddlewareInterface.listAdType);
                }
            }
            return;
        }
        TextView txttitle = ((ViewHolder) holder).txttitle;
        int i = verseIndex(position);
        txttitle.setTypeface(MiddlewareInterface.tf_MyriadPro);
        txttitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, MiddlewareInterface.lIntFontSize);
        txttitle.setText(versenumbers.get(i) + " " + allVerse.get(i));
        // Views are recycled, so the underline, background and colour are reset on every bind
        // before the marks are applied.
        txttitle.setPaintFlags(txttitle.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        txttitle.setTextColor(Color.parseColor(MiddlewareInterface.Font_color == 1 ? "#FFFFFF" : "#030303"));
        // A bookmark matches by verse text, as on the reading screen.
        if (bm_Verse.contains(allVerse.get(i))) {
            txttitle.setTextColor(Color.parseColor("#FC5CBF"));
        }
        // The selected position is blue, the verse picked in the verse spinner beige; selected
        // rows are orange and underlined.
        if (selectedPos == position) {
            holder.itemView.setBackgroundColor(Color.parseColor("#2E9AFE"));
        } else if (mSelectedItemsbgs.get(position)) {
            holder.itemView.setBackgroundColor(Color.parseColor("#DED5CE"));
            txttitle.setTextColor(Color.parseColor("#000000"));
        }
        // Marks are keyed by adapter position, ad rows included, not by verse index.
        if (mSelectedItemsIds.get(position)) {
            txttitle.setPaintFlags(txttitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            txttitle.setTextColor(Color.parseColor("#f08023"));
        }
    }

    /**
     * Mode 1 toggles the mark on the row at position.
     */
    public void toggleSelection(int position, int val) {
        // Any other val does nothing.
        if (val == 1) {
            if (mSelectedItemsIds.get(position)) {
                mSelectedItemsIds.delete(position);
            } else {
                mSelectedItemsIds.put(position, true);
            }
            notifyDataSetChanged();
        }
    }

    public int getSelectionCount() {
        return mSelectedItemsIds.size();
    }

    public void removeSelection() {
        // A new array replaces the old one, so a reference to the public field taken earlier keeps
        // the old marks.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public void removeSelectionbg() {
        mSelectedItemsbgs = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /** Flips the background highlight of the row at position. */
    public void highlightposition(int position) {
        if (mSelectedItemsbgs.get(position)) {
            mSelectedItemsbgs.delete(position);
        } else {
            mSelectedItemsbgs.put(position, true);
        }
        notifyDataSetChanged();
    }

    /**
     * The selected rows as verse numbers (the Version column), ad rows left out; the screen reads
     * the keys as the verses to copy, share, bookmark or note.
     */
    public SparseBooleanArray getSelectedIdsAd() {
        SparseBooleanArray verses = new SparseBooleanArray();
        for (int k = 0; k < mSelectedItemsIds.size(); k++) {
            // Each marked position is mapped to its verse index, and then to the verse number
            // stored there.
            verses.put(Integer.parseInt(versenumbers.get(verseIndex(mSelectedItemsIds.keyAt(k)))), true);
        }
        return verses;
    }

    /** Only one row can be the selected one; -1 clears it. */
    public void setSelectedPosition(int pos) {
        selectedPos = pos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txttitle;

        ViewHolder(View view) {
            super(view);
            txttitle = (TextView) view.findViewById(R.id.Versetxt);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION while a layout is
                        // pending, and it is passed on as it is.
                        clickListener.ItemClicked(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}

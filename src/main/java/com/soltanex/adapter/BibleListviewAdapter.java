/*
 * Binds the book list in a RecyclerView: each row shows a name from enames and a "Chapters" line
 * from chapter_no at the same position. A row whose name equals "Ad" in any case hides the book
 * layout. It may pass its ad container to MiddlewareInterface to load a banner chosen by
 * serviceProvider, but only if the shared ad-free flag is off and the device is online. A tap
 * reads the book number back out of the row text, sets the static lIntflag on BibleListView and
 * calls ShowBook on it, so the context given here must be that activity.
 */
package com.soltanex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.activity.BibleListView;
import com.soltanex.portugusebible.R;

public class BibleListviewAdapter extends RecyclerView.Adapter<BibleListviewAdapter.ViewHolder> {

    private final Context context;
    private final String[] names;
    private String[] chapter_no;
    private final String[] enames;
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();

    /**
     * Binding reads only enames and chapter_no; chapter_no must be at least as long as enames,
     * since getItemCount follows enames.
     */
    public BibleListviewAdapter(Context context, int resourceId, String[] names, String[] enames,int lIntflag,String[] chapter_num) {

        this.names = names;
        this.enames = enames;
        this.context = context;
        this.chapter_no = chapter_num;
    }

    @Override
    public BibleListviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trowlayout, parent, false);
        BibleListviewAdapter.ViewHolder viewHolder = new BibleListviewAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BibleListviewAdapter.ViewHolder holder, int position) {

        // Any exception while binding is printed and the row keeps whatever state was applied
        // before it.
        try{
            holder.tt.setTypeface(MiddlewareInterface.tf_MyriadPro);
            holder.chapter_num_tv.setTypeface(MiddlewareInterface.tf_MyriadPro);
            if (MiddlewareInterface.Font_color == 1) {
                holder.tt.setTextColor(Color.parseColor("#FFFFFF"));
                holder.chapter_num_tv.setTextColor(Color.parseColor("#a5b0be"));
            } else {
                holder.tt.setTextColor(Color.parseColor("#000000"));
                holder.chapter_num_tv.setTextColor(Color.parseColor("#a5b0be"));
            }

            // For ad rows the book layout ends up hidden in every path, and this method never
            // makes linear_ad visible itself; it only passes linear_ad to the show call.
            if (enames[position].equalsIgnoreCase("Ad")) {
                holder.layout.setVisibility(View.GONE);
                if (!MiddlewareInterface.bAdFree) {
                    holder.layout.setVisibility(View.GONE);
                    if (MiddlewareInterface.isOnline(context)) {
                        // serviceProvider "1" requests the Google banner and "2" the Facebook
                        // banner; any other value leaves the ad container hidden.
                        if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {//google
                            holder.linear_ad.setVisibility(View.GONE);
                            holder.layout.setVisibility(View.GONE);
                            MiddlewareInterface.showGoogleAd(context, holder.linear_ad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.listAdType);
                        } else if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("2")) {//facebook
                            holder.linear_ad.setVisibility(View.GONE);
                            holder.layout.setVisibility(View.GONE);
                            MiddlewareInterface.showFbAd(context, holder.linear_ad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.listAdType);
                        } else {//other
                            holder.linear_ad.setVisibility(View.GONE);
                        }
                    } else {//offline
                        holder.linear_ad.setVisibility(View.GONE);
                    }
                } else {
                    holder.linear_ad.setVisibility(View.GONE);
                }
            }else{
                holder.linear_ad.setVisibility(View.GONE);
                holder.layout.setVisibility(View.VISIBLE);
            }

            // Both arrays are read at the same position, so position 0 shows "Chapters " plus
            // chapter_no[0].
            holder.chapter_num_tv.setText("Chapters "+chapter_no[position]);
            holder.tt.setText(enames[position]);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only for the same position and ad and book rows never exchange holders.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return enames.length;
    }

    /**
     * Looks up the row views once and attaches the click handler. The handler reads tt when
     * tapped, so it acts on whatever text the holder was last bound with.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tt, chapter_num_tv;
        ImageView bluebtn_list;
        LinearLayout layout,linear_ad;



        public ViewHolder(View itemView) {
            super(itemView);
            try {
                tt = (TextView) itemView.findViewById(R.id.txtenglish_t);
                layout = (LinearLayout) itemView.findViewById(R.id.layout);
                linear_ad = (LinearLayout) itemView.findViewById(R.id.linear_ad);
                bluebtn_list = (ImageView) itemView.findViewById(R.id.bluebtn_list);
                chapter_num_tv = (TextView) itemView.findViewById(R.id.chapter_list);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            // The book number is the text before the first dot; books past 39 belong to the New Testament
                            String book = tt.getText().toString();
                            String[] bk = book.split("\\.");
                            // A row text starting with "5." gives index 4, which is below 39, so
                            // flag 0 is set and ShowBook(4) is called. Text with a non-numeric
                            // prefix throws NumberFormatException, which the catch below prints,
                            // so the tap does nothing.
                            int lPosition = Integer.parseInt(bk[0] + "") - 1;

                            // Indexes 0-38 open as flag 0 with the index unchanged. From index 39
                            // on, flag 1 is set and 39 is subtracted, e.g. index 40 becomes 1.
                            if (lPosition < 39) {
                                BibleListView.lIntflag = 0;
                            } else {
                                lPosition = lPosition - 39;
                                BibleListView.lIntflag = 1;
                            }
                            ((BibleListView) context).ShowBook(lPosition);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }
}

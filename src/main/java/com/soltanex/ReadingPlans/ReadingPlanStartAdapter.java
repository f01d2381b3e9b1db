/*
 * Shows a reading plan as a list with one row per string in dateList. Each string is split on "-"
 * into a date title and chapter labels. Each chapter label becomes a clickable TextView inside the
 * row's FlowLayout. A click asks the host ReadingPlanStart to show its progress bar, then after
 * 500 ms parses the same entry again and calls ChapterCount with the tapped chapter. Colours come
 * from the shared MiddlewareInterface.Font_color flag.
 */
package com.soltanex.ReadingPlans;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;

class ReadingPlanStartAdapter extends BaseAdapter {

    Context context;
    int iCurrentPosition;
    String strBookCount[];
    int iTotalDays;
    LayoutInflater inflater;

    ArrayList<ArrayList<String>> arrTotalChapter;
    /**
     * Each element looks like "title-chapter-chapter…", where "~" inside a chapter label stands
     * for a space. For example, "Day 1-Genesis~1-Genesis~2" gives the title "Day 1" and the
     * chapters "Genesis 1" and "Genesis 2". A title must contain no "-", because only the first
     * piece is taken as the title.
     */
    ArrayList<String> dateList;

    ReadingPlanStartAdapter(Context context, ArrayList<String> dateList) {
        this.context = context;
        this.dateList = dateList;
    }

    @Override
    public int getCount() {
        return dateList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the entry string, so callers of getItem get an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    int id = 0;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.exp_list_item, null);

        // Entry format: date title followed by chapters, separated by "-"
        String[] parts = dateList.get(position).split("-");
        String DateTitle = parts[0];
        // Every piece after the first is a chapter. An entry with no "-" gives an empty array, so
        // the row shows only its title.
        String[] chaptersList = new String[parts.length - 1];
        for (int m = 0; m < chaptersList.length; m++) {
            chaptersList[m] = parts[m + 1];
        }

        TextView DateTV = (TextView) convertView.findViewById(R.id.readingPlanDateTV);
        RelativeLayout rel_layout = (RelativeLayout) convertView.findViewById(R.id.rl_text);

        FlowLayout ll_bookLayout = (FlowLayout) convertView.findViewById(R.id.booklayout);

        // Only a value of 1 paints the row black. Any other value leaves the layout's own
        // background.
        if (MiddlewareInterface.Font_color == 1 )
            rel_layout.setBackgroundColor(Color.BLACK);

        // The FlowLayout is emptied before chapters are added, so only this entry's chapters
        // appear.
        ll_bookLayout.removeAllViews();
        TextView[] chaptername = new TextView[chaptersList.length];
        // Index of the last chapter. Only that label omits the trailing " ,", so three chapters A,
        // B, C read "A ,", "B ,", "C".
        int charsListLength = chaptersList.length - 1;

        for (int j = 0; j < chaptername.length; j++) {
            chaptername[j] = new TextView(context);
            chaptername[j].setTextSize(17);
            chaptername[j].setPadding(5, 5, 5, 5);
            // The view id is the chapter's index, read back in the click handler
            chaptername[j].setId(j);
            chaptername[j].setTypeface(MiddlewareInterface.tf_MyriadPro);
            if (charsListLength == j) {
                chaptername[j].setText(chaptersList[j].replace("~", " "));
            } else {
                chaptername[j].setText(chaptersList[j].replace("~", " ")
                        + " ,");
            }

            // A value of 0 picks reading_plan_btn_selector. Any other value picks the nightmode
            // selector, matching the date title below.
            if (MiddlewareInterface.Font_color == 0)
                chaptername[j].setTextColor(context.getResources().getColorStateList(R.color.reading_plan_btn_selector));
            else
                chaptername[j].setTextColor(context.getResources().getColorStateList(R.color.nightmode_exp_header_date_selector));

            chaptername[j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    //Progress bar show
                    try {
                        // The progress bar and chapter calls happen only when the context is a
                        // ReadingPlanStart. With any other context the click does nothing visible.
                        if (context instanceof ReadingPlanStart) {
                            ((ReadingPlanStart) context).showProgressBar();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // The Handler is created on the thread that runs the click, which is the
                        // UI thread. The chapter work is posted to run 500 ms after the progress
                        // bar is requested.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The entry is read again when the runnable runs, so it
                                    // reflects dateList at that moment, not when the row was
                                    // built.
                                    String[] parts = dateList.get(position).split("-");
                                    String DateTitle = parts[0];
                                    String[] chaptersList = new String[parts.length - 1];

                                    ArrayList<String> charList = new ArrayList<String>();
                                    for (int m = 0; m < chaptersList.length; m++) {
                                        chaptersList[m] = parts[m + 1];
                                        charList.add(chaptersList[m]);
                                    }

                                    // The view id set earlier is the chapter's index into
                                    // charList. ChapterCount gets that label with "~" turned to
                                    // spaces, the raw list, the index and the title.
                                    int pos = view.getId();
                                    Log.d("Pos", pos + "");
                                    String Book = charList.get(pos).replace("~", " ");

                                    if (context instanceof ReadingPlanStart) {
                                        ((ReadingPlanStart) context).ChapterCount(Book, charList, pos, DateTitle);
                                    }

                                    //Progress bar hide
                                    try {
                                        // The bar is hidden only after ChapterCount returns. If
                                        // anything earlier in the runnable throws, the outer catch
                                        // only logs it and hideProgressBar is not called.
                                        if (context instanceof ReadingPlanStart) {
                                            ((ReadingPlanStart) context).hideProgressBar();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } catch (Exception e) {
                                    Log.d("execeptio", e.toString());
                                }
                            }
                        }, 500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ll_bookLayout.addView(chaptername[j]);

            id++;
        }

        // The title text and colour are set after the chapter loop, with the same Font_color rule
        // as the chapters.
        DateTV.setText(DateTitle);
        if (MiddlewareInterface.Font_color == 0)
            DateTV.setTextColor(context.getResources().getColorStateList(R.color.reading_plan_btn_selector));
        else
            DateTV.setTextColor(context.getResources().getColorStateList(R.color.nightmode_exp_header_date_selector));

        DateTV.setTypeface(MiddlewareInterface.tf_MyriadPro);

        return convertView;
    }
}

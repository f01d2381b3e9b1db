/*
 * Shows the "Book~chapter" strings of one plan day, picked from arrayListsCountChap at iPosition,
 * as text rows. A tap hands the raw string, the whole day list and the row position back to the
 * owning ReadingPlanDetails1 through ChapterCount.
 */
package com.soltanex.ReadingPlans;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;

/**
 * The chapters of one plan day ("Book~chapter") on a ReadingPlanDetails1 page; a tap opens that
 * chapter through ReadingPlanDetails1.ChapterCount.
 */
public class ReadingPlanListAdapter extends BaseAdapter {

    ReadingPlanDetails1 context;
    public ArrayList<String> arrChapter;

    public ReadingPlanListAdapter(ReadingPlanDetails1 context, ArrayList<ArrayList<String>> arrayListsCountChap, int iPosition,
                                  int iTotalDays, String[] strbook_name) {
        this.context = context;
        // Holds the inner list itself, not a copy, so getCount and getView see any later change
        // the owner makes to it.
        arrChapter = arrayListsCountChap.get(iPosition);
    }

    @Override
    public int getCount() {
        return arrChapter.size();
    }

    @Override
    public Object getItem(int position) {
        return arrChapter.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView chapter = (TextView) LayoutInflater.from(context).inflate(R.layout.reading_plan_chapter_item, parent, false);
        // Every tilde becomes a space, so "Mateus~5" is shown as "Mateus 5".
        chapter.setText(arrChapter.get(position).replace("~", " "));
        chapter.setTypeface(MiddlewareInterface.tf_MyriadPro);
        // 1 is night mode. Any other value keeps the colour set in the layout.
        if (MiddlewareInterface.Font_color == 1)
            chapter.setTextColor(context.getResources().getColorStateList(R.color.nightmode_exp_header_date_selector));
        chapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads arrChapter when the tap happens, so it sends whatever item sits at that
                // position at that moment.
                context.ChapterCount(arrChapter.get(position), arrChapter, position);
            }
        });
        return chapter;
    }
}

/*
 * Feeds an ExpandableListView from a header list and a map from each header to its rows. Groups
 * come from the list in order, and children come from the map entry for that group's header. Each
 * child row is produced by a new ReadingPlanStartAdapter over a copy of its group's rows, so the
 * row drawing lives in that adapter rather than here.
 */
package com.soltanex.ReadingPlans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The plan preview grouped by month: one header per month, and under it that month's day rows
 * ("date-Book~chapter-..."), drawn and made clickable by ReadingPlanStartAdapter.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    Context context;
    ArrayList<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;

    public ExpandableListAdapter(Context context, ReadingPlanStart readingPlanStart, ArrayList<String> listDataHeader,
                                 HashMap<String, List<String>> listDataChild, int flag) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every header needs a map entry. For a header without one, get returns null and the size
        // call throws.
        return listDataChild.get(listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and change whenever the data shifts, which matches hasStableIds
        // returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates a new platform text row on each call. Font_color 1, night mode, swaps in the
        // night colour selector, and any other value keeps the layout's default colour.
        TextView header = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        header.setText(listDataHeader.get(groupPosition));
        header.setTypeface(MiddlewareInterface.tf_MyriadPro);
        if (MiddlewareInterface.Font_color == 1)
            header.setTextColor(context.getResources().getColorStateList(R.color.nightmode_exp_header_date_selector));
        return header;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Copies the group's rows into an ArrayList because the map holds plain Lists.
        // childPosition then indexes that copy, and convertView is passed on for reuse.
        ArrayList<String> dayRows = new ArrayList<>(listDataChild.get(listDataHeader.get(groupPosition)));
        return new ReadingPlanStartAdapter(context, dayRows).getView(childPosition, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

/*
 * Feeds an expandable list from four parallel lists indexed by player. Names and percentages fill
 * the group rows. For a player, levels and scores each hold either a list of strings, one per
 * level played, or some other value that shows no children.
 */
package com.soltanex.quiz;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The statistics list: one group per player with the average, and under it one row per level
 * played with its score. A player whose scores could not be read has 0 in place of the lists.
 */
public class ScoreExpandableAdapter extends BaseExpandableListAdapter {
    private final ArrayList<String> names;
    /**
     * Both lists use the group index, and within a group the child index, so a level and its score
     * stay in the same position.
     */
    private final ArrayList<Object> levels, scores;
    private final ArrayList<String> percentages;
    private LayoutInflater inflater;

    public ScoreExpandableAdapter(ArrayList<String> names, ArrayList<Object> levels, ArrayList<Object> scores,
                                  ArrayList<String> percentages) {
        this.names = names;
        this.levels = levels;
        this.scores = scores;
        this.percentages = percentages;
    }

    public void setInflater(LayoutInflater inflater, Activity activity) {
        this.inflater = inflater;
    }

    @Override
    public int getGroupCount() {
        return names.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Any entry that is not a List, such as the 0 used for unreadable scores, gives no
        // children, so getChild and getChildView are never asked for that group.
        Object group = levels.get(groupPosition);
        return group instanceof List ? ((List<?>) group).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return names.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads scores, not levels, so a child's value is its score text.
        return ((List<?>) scores.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The ids are only positions, which matches hasStableIds returning false.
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
        // A new row is inflated on each call and filled with the name and the average.
        View view = inflater.inflate(android.R.layout.simple_expandable_list_item_2, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(names.get(groupPosition));
        ((TextView) view.findViewById(android.R.id.text2)).setText(percentages.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // Shows the level text over the score text; both lists must hold Strings for these casts.
        View view = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText((String) ((List<?>) levels.get(groupPosition)).get(childPosition));
        ((TextView) view.findViewById(android.R.id.text2)).setText((String) getChild(groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The rows only show data and cannot be selected.
        return false;
    }
}

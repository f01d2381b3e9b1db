/*
 * Shows saved notes in an expandable list, with one group per header title and the note texts as
 * its children, and lets the user select and delete notes. Rows are built from the header list and
 * two maps keyed by header title: one holds the note texts and the other holds the note ids as
 * strings. Each child row is tagged with its id, and getChildView reads the static
 * mSelectedItemsIds map under that parsed id to decide whether to highlight the row. Deleting
 * first asks for confirmation. It then removes each id through DataBaseHelper and reloads the maps
 * from the database. Finally it installs a fresh adapter with every group expanded, switches
 * between the list and the placeholder, and notifies the NotesActivity.
 */
package com.soltanex.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.activity.NotesActivity;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.fab.FloatingActionButton;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotesExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows and to build dialogs and database helpers; after a delete it is also
     * cast to NotesActivity.
     */
    private Context _context;
    private List<String> _listDataHeader; // header titles
    // header title -> child titles, and header title -> child note ids
    private HashMap<String, List<String>> _listDataChild, _listChildTag;
    /**
     * A new DataBaseHelper is assigned for each deleted note, and prepareListData reads through
     * whichever instance was assigned last.
     */
    private DataBaseHelper db;
    /**
     * The list this adapter fills; after a delete, multiDelete installs the replacement adapter on
     * it.
     */
    ExpandableListView expview;
    TextView placeholder_tv;
    View inflatedsettingsNotes;
    Animation share_show, share_hide;
    View inflatedsettingsview;
    /**
     * Static, so all instances and every caller of getSelectedIds share one map. Each constructor
     * call replaces it with an empty map, which drops any current selection.
     */
    public static SparseBooleanArray mSelectedItemsIds;
    TextView add_btn;
    ImageView back_dashboard;
    ImageView back_arow;
    /**
     * Holds the adapter built after a delete; from then on the list shows that adapter instead of
     * this one.
     */
    NotesExpandableAdapter listAdapter;

    /**
     * Keeps the header list and maps by reference, so any later change to them appears in this
     * adapter's rows.
     */
    public NotesExpandableAdapter(Context context, List<String> listDataHeader,
                                  HashMap<String, List<String>> listChildData, HashMap<String, List<String>> listChildTag, ExpandableListView expanddview, TextView placeholder_txt,
                                  View settingsview, Animation show, Animation hide, View view_settings, TextView add, ImageView back, ImageView back_scrn) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this._listChildTag = listChildTag;
        this.expview = expanddview;
        this.placeholder_tv = placeholder_txt;
        this.inflatedsettingsNotes = settingsview;
        this.share_show = show;
        this.share_hide = hide;
        this.inflatedsettingsview = view_settings;
        this.add_btn = add;
        this.back_arow = back;
        back_dashboard = back_scrn;
        mSelectedItemsIds = new SparseBooleanArray();
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Finds the header title for the group, then the child at that index in that title's list;
        // a title with no map entry makes the call throw.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    private Object getChildtag(int groupPosition, int childPosititon) {
        // Same lookup as getChild, but in the id map, so both maps must hold lists of equal length
        // under the same titles.
        return this._listChildTag.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which is consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Any failure while filling the row is printed, and the possibly half-filled or recycled
        // view is still returned.
        try {
            final LayoutInflater infalInflater;
            final String childText = (String) getChild(groupPosition, childPosition);
            final String childTag = (String) getChildtag(groupPosition, childPosition);

            // A recycled row keeps whatever state it had, so every property below must be set on
            // each call; this is why the underline is also cleared explicitly.
            if (convertView == null) {
                infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_item, parent, false);
            }

            TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.notesLayout);
            View firstview = (View) convertView.findViewById(R.id.firstview);
            txtListChild.setText(childText);
            // A Font_color of 0 gives dark text on white; any other value gives white text on
            // black.
            if (MiddlewareInterface.Font_color == 0) {
                txtListChild.setTextColor(Color.parseColor("#030303"));
                layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                txtListChild.setTextColor(Color.parseColor("#ffffff"));
                layout.setBackgroundColor(Color.parseColor("#000000"));
            }

            // The firstview divider is visible only in rows of the first group.
            if (groupPosition == 0) {
                firstview.setVisibility(View.VISIBLE);
            } else {
                firstview.setVisibility(View.GONE);
            }
            // Stays 0 if the tag is missing or not a number, and the row then shows whatever
            // selection is stored under key 0.
            int gTag = 0;
            try {
                txtListChild.setTag(childTag);
                convertView.setTag(childTag);
                // Example: a tag of "42" yields 42, which is the key this row's selection is read
                // under.
                gTag = Integer.parseInt((String) txtListChild.getTag());
                Log.d(_listChildTag + "", "listChildTag");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Selected notes are underlined and highlighted
            if (mSelectedItemsIds.get(gTag)) {
                txtListChild.setPaintFlags(txtListChild.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // Orange overrides the theme colour set above; unselected rows keep the theme
                // colour.
                txtListChild.setTextColor(Color.parseColor("#f08023"));
            } else {
                // Clearing the flag matters for a recycled row that was underlined when it showed
                // a selected note.
                txtListChild.setPaintFlags(txtListChild.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Uses the same title lookup as getChild, so a title missing from the text map throws
        // here.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Flips the state stored under position. With flags 1 the key is added or removed; with flags
     * 2 it can only be added, so a selected key stays selected; any other flags value changes
     * nothing. Example: flags 1 on an unselected 7 stores 7, and a second call deletes it again.
     */
    @SuppressWarnings("deprecation")
    public void toggleSelection(int position, int flags, int groupPos) {
        try {
            if (flags == 1) {
                selectView(position, !mSelectedItemsIds.get(position), groupPos);
            } else if (flags == 2) {
                selectView1(position, !mSelectedItemsIds.get(position), groupPos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores true entries only and deletes the key on false, so the size of the map equals the
     * number of selected keys.
     */
    @SuppressWarnings("deprecation")
    public void selectView(int position, boolean value, int groupPos) {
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

    /**
     * Only adds a key; a false value leaves the map as it is.
     */
    @SuppressWarnings("deprecation")
    public void selectView1(int position, boolean value, int groupPos) {
        try {
            if (value) {
                mSelectedItemsIds.put(position, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only shows the confirmation dialog. The notes are deleted later, by multiDelete, when Yes is
     * pressed, so this method returns before anything is removed. The values in selectNO are the
     * note ids passed to DataBaseHelper.
     */
    public void DeleteNotes(final int[] selectNO, final ExpandableListView expview, final TextView delete, final TextView edit, final TextView ShareId,
                            final FloatingActionButton deleteFab1, final FloatingActionButton editFab1, final FloatingActionButton AutoScroll1) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(_context);
            builder.setMessage("Delete this notes?");
            // Cancelable, so Back or an outside tap dismisses the dialog like No and deletes
            // nothing.
            builder.setCancelable(true);

            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                multiDelete(selectNO, expview, delete, edit, ShareId, deleteFab1, editFab1, AutoScroll1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

            builder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert11 = builder.create();
            alert11.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared static map itself, not a copy. After removeSelection or a new constructor
     * call, a caller still holds the old map.
     */
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout parameters on the layout's root are not
            // applied.
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        lblListHeader.setTextSize(18);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Deletes the single note whose id is the integer in the view's tag, then rebuilds the list
     * the same way multiDelete does.
     */
    private void ShowBook(TextView txt, ExpandableListView expview2) {
        try {
            int GtagId = Integer.parseInt((String) txt.getTag());
            Log.d(GtagId + "", "GtagId");
            db = new DataBaseHelper(_context);
            long id1 = db.DeleteNotesTag(GtagId);

            // A result of zero or more counts as removed, and a negative one shows the failure
            // toast; the duration 1 equals Toast.LENGTH_LONG.
            if (id1 >= 0) {
                Toast.makeText(_context, "Notes Removed", 1).show();
            } else {
                Toast.makeText(_context, "Notes not Removed", 1).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the list is reloaded even when the deletion failed.
        prepareListData();
        // Constructing the new adapter empties the static selection map.
        listAdapter = new NotesExpandableAdapter(_context, _listDataHeader, _listDataChild, _listChildTag, expview, placeholder_tv, inflatedsettingsNotes, share_show, share_hide, inflatedsettingsview, add_btn, back_arow, back_arow);
        int count = listAdapter.getGroupCount();
        expview.setAdapter(listAdapter);

        // Expand every group
        for (int i = 0; i < count; i++) {
            expview.expandGroup(i);
        }

        // An empty header list hides the list and shows the placeholder text instead.
        if (_listDataHeader.size() == 0) {
            placeholder_tv.setVisibility(View.VISIBLE);
            expview2.setVisibility(View.GONE);
        } else {
            placeholder_tv.setVisibility(View.GONE);
            expview2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the header list and both maps with fresh database results instead of editing them
     * in place, so the previous adapter keeps its old data. Headers follow the HashMap key-set
     * iteration order, which is unspecified. Expects db to be assigned already.
     */
    private void prepareListData() {
        _listDataHeader = new ArrayList<String>();
        HashMap<String, List<String>> hash1 = db.getNotesDetail();
        _listDataChild = hash1;
        _listChildTag = db.getchildId();

        // Copies each key of the text map into the header list, so a title present only in the id
        // map gets no group.
        Object[] temp = _listDataChild.keySet().toArray();
        String[] Namelist = new String[temp.length];
        for (int i = 0; i < temp.length; i++) {
            Namelist[i] = temp[i].toString();
            _listDataHeader.add(Namelist[i]);
        }
        return;
    }

    //removeSelection//
    public void removeSelection() {
        try {
            mSelectedItemsIds = new SparseBooleanArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void multiDelete(int[] fnotesID, ExpandableListView expview, TextView delete, TextView edit, TextView ShareId,
                             FloatingActionButton deleteFab1, FloatingActionButton editFab1, FloatingActionButton AutoScroll1) {
        try {
            // Each id gets its own DataBaseHelper and its own toast, so deleting three notes shows
            // three toasts. An exception ends the loop and skips the remaining ids.
            for (int noteno = 0; noteno < fnotesID.length; noteno++) {
                int gttag = fnotesID[noteno];
                Log.d(gttag + "", "GtagId");
                db = new DataBaseHelper(_context);
                long id1 = db.DeleteNotesTag(gttag);
                if (id1 >= 0) {
                    Toast.makeText(_context, "Notes Removed", 1).show();
                } else {
                    Toast.makeText(_context, "Notes not Removed", 1).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The rebuild has its own try, so the list refreshes even when a deletion threw.
        try {
            prepareListData();
            listAdapter = new NotesExpandableAdapter(_context, _listDataHeader, _listDataChild, _listChildTag, this.expview, this.placeholder_tv, this.inflatedsettingsNotes, this.share_show, this.share_hide, this.inflatedsettingsview, this.add_btn, this.back_arow, this.back_arow);
            int count = listAdapter.getGroupCount();
            // The adapter goes on the expview field, while the visibility switch below uses the
            // expview parameter.
            this.expview.setAdapter(listAdapter);

            // Expand every group
            for (int i = 0; i < count; i++) {
                this.expview.expandGroup(i);
            }

            if (_listDataHeader.size() == 0) {
                placeholder_tv.setVisibility(View.VISIBLE);
                expview.setVisibility(View.GONE);
            } else {
                placeholder_tv.setVisibility(View.GONE);
                expview.setVisibility(View.VISIBLE);
            }
            // Needs the context to be a NotesActivity; otherwise the cast throws, the exception is
            // caught and printed, and NotesDeleted is not called.
            NotesActivity msd = (NotesActivity) _context;
            msd.NotesDeleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

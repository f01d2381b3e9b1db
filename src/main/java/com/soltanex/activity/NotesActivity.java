/*
 * Shows the user's saved notes as an always-expanded grouped list loaded from DataBaseHelper, and
 * lets the user add, edit, delete and share them. onCreate binds the views, reads an optional
 * prefilled verse from the intent, calls prepareListData to fill the group titles and child maps,
 * and hands them to a NotesExpandableAdapter. showNotes repeats that reload with a fresh adapter
 * after each change. Tapping a child toggles its selection in the adapter, and the number of
 * selected keys decides which action buttons appear. Edit, delete and share read the selection
 * back from listAdapter, which closeFAB replaces through showNotes; banners and the interstitial
 * come from the static MiddlewareInterface settings.
 */
package com.soltanex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.adapter.NotesActivityAdapter;
import com.soltanex.adapter.NotesExpandableAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.fab.FloatingActionButton;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotesActivity extends Activity {

    /**
     * Opened in onCreate and closed in onDestroy; every read and write of notes in this class goes
     * through it.
     */
    private DataBaseHelper db;
    private Cursor gcursor;
    TextView placeholder_tv;
    /**
     * Group titles, rebuilt by prepareListData from the key set of listDataChild; its size decides
     * whether the placeholder or the list is shown.
     */
    List<String> listDataHeader;
    /**
     * Both maps are read from the database on each prepareListData call: listDataChild holds note
     * texts per group and listChildTag the result of db.getchildId, both handed to the adapter. As
     * HashMaps, their key order, and so the group order, follows hashing rather than insertion.
     */
    HashMap<String, List<String>> listDataChild,listChildTag;
    /**
     * Text of the note being edited or shared; set from db.getSelectNotes for the first selected
     * key and passed by updateNotes as the text to replace.
     */
    public String childText;
    NotesExpandableAdapter listAdapter;
    NotesActivityAdapter m_adapter;
    ListView listview;
    boolean isplays = true;
    boolean isclose = true;
    /**
     * Group and child of the last tapped row; groupPosition decides whether the action buttons
     * open.
     */
    int groupPosition,childPosition;
    ExpandableListView expListView;
    /**
     * Trimmed text from the add dialog, passed on to saveNotes.
     */
    String ed_str;
    private PopupWindow popup_window;

    FloatingActionButton fabDelete,fabEdit,fabimage1;
    TextView btn,editTV,deleteTV,imagetv;
    View views;
    LinearLayout linearLayout;
    String verse;
    AdView adviews;

    LinearLayout linearad;
    RelativeLayout main;

    View inflatedSettingsview, inflatedsettingsNotes;
    ImageView imgback,Mpage;
   /**
    * Static, so all instances share the animations loaded by the latest onCreate; they are also
    * passed to the adapter and used when overlays close.
    */
   static public Animation share_show ;
    static public Animation share_hide ;

    RelativeLayout content_frame;

    private AdBannerListener adBannerListener;
    ArrayList<List<String>> arrayListad;
    private int contposition;

    /**
     * True when the launching intent asks for the add dialog to open at once with the verse text.
     */
    Boolean Notes_Check = false;
    /**
     * Copied from Notes_Check when the object is constructed, before onCreate reads the intent, so
     * it always starts false; it records whether a child tap has already run openFAB.
     */
    Boolean animationvisibleCheck = Notes_Check;
    IMBanner bannerAdView;
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();

    /**
     * Builds the screen in a fixed order: bind views, read intent extras, load notes, attach the
     * adapter, apply the theme, wire listeners, expand groups, optionally open the add dialog,
     * then place the banner. An exception in the first block is printed and skips the rest of that
     * block, but the banner block below still runs.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        try {
            setContentView(R.layout.activity_notes);
            TextView txtnotes = findViewById(R.id.txtnotes);
            txtnotes.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);


            expListView = findViewById(android.R.id.list);
            content_frame = findViewById(R.id.content_frame);

            views = findViewById(R.id.views);
            linearLayout = findViewById(R.id.linearLayout);
            fabEdit = findViewById(R.id.fab_edit);
            editTV = findViewById(R.id.fab_edit_text);
            editTV.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
            fabDelete = findViewById(R.id.fab_delete);
            deleteTV = findViewById(R.id.fab_delete_text);
            deleteTV.setTypeface(MiddlewareInterface.tf_MyriadPro, Typeface.BOLD);
            fabimage1 = findViewById(R.id.fabimage1);
            imagetv = findViewById(R.id.imagetv);
            inflatedSettingsview = findViewById(R.id.inflatedsettingslayout);
            inflatedsettingsNotes = findViewById(R.id.inflatedsettingsNotes);
            linearad = (LinearLayout) findViewById(R.id.linear_ad);
            share_show = AnimationUtils.loadAnimation(this, R.anim.popup_open);
            share_hide = AnimationUtils.loadAnimation(this, R.anim.popup_close);
            main = findViewById(R.id.main);

            btn = findViewById(R.id.addbtn);
            imgback = findViewById(R.id.imgviewback);
            Mpage = findViewById(R.id.mainpage);

            // The title and the add dialog strings are fixed in Portuguese.
            txtnotes.setText("Notas");
            placeholder_tv = findViewById(R.id.placeholder_txt);
            placeholder_tv.setTypeface(MiddlewareInterface.tf_MyriadPro);

            imgback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            Mpage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            try {
                // Both extras are optional: without them verse stays null and Notes_Check false,
                // so no dialog opens.
                verse = getIntent().getStringExtra("notes");
                Notes_Check = getIntent().getBooleanExtra("notes_boolean",false);
            } catch(Exception _e){}

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAdd_popup("");
                }
            });

            // The helper must exist before prepareListData, which reads both note maps from it.
            db = new DataBaseHelper(this);
            prepareListData();

            // An empty note store shows the placeholder text instead of the list.
            if (listDataHeader.size() == 0) {
                placeholder_tv.setVisibility(View.VISIBLE);
                expListView.setVisibility(View.GONE);
            } else {
                placeholder_tv.setVisibility(View.GONE);
                expListView.setVisibility(View.VISIBLE);
            }

            // Besides the data, the adapter receives both overlays, the animations, the add button
            // and both back controls, which onBackPressed re-enables when it closes an overlay.
            listAdapter = new NotesExpandableAdapter(this, listDataHeader, listDataChild, listChildTag, expListView,
                    placeholder_tv, inflatedsettingsNotes, share_show, share_hide,inflatedSettingsview,btn,imgback,Mpage);
            expListView.setAdapter(listAdapter);

            // Font_color 0 gives a white list and frame, 1 a black screen with the title in
            // R.color.bluetxt; any other value keeps the layout colours.
            if(MiddlewareInterface.Font_color == 0) {
                expListView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                content_frame.setBackgroundColor(Color.WHITE);
            } else if (MiddlewareInterface.Font_color == 1) {
                expListView.setBackgroundColor(Color.parseColor("#000000"));
                views.setBackgroundColor(Color.BLACK);
                main.setBackgroundColor(Color.BLACK);
                linearLayout.setBackgroundColor(Color.BLACK);
                content_frame.setBackgroundColor(Color.BLACK);
                txtnotes.setTextColor(ContextCompat.getColor(NotesActivity.this, R.color.bluetxt));
            }

        // Each child tap runs four steps, each in its own try so a failure in one still lets the
        // later ones run: read the child text, toggle the selection, open or close the action
        // buttons, then show the buttons that fit the selection count.
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long children) {

                    try {
                        childText = (String) listAdapter.getChild(groupPosition, childPosition);
                        Log.d("childText", childText);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The row's lblListItem tag holds a number as a string; a missing or
                        // non-numeric tag makes parseInt throw, so that tap does not toggle any
                        // selection.
                        TextView contentView = v.findViewById(R.id.lblListItem);
                        String TagStr = (String) contentView.getTag();
                        int TagInt = Integer.parseInt(TagStr);
                        Log.d("TagStr", TagStr);
                        NotesActivity.this.groupPosition = groupPosition;
                        NotesActivity.this.childPosition = childPosition;
                        listAdapter.notifyDataSetChanged();
                        listAdapter.toggleSelection(TagInt, 1, groupPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The buttons open only when the tapped group has children and no earlier
                        // tap has opened them; a group with no children resets the flag and closes
                        // them.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            if (listAdapter.getChildrenCount(NotesActivity.this.groupPosition) != 0) {
                                if (!animationvisibleCheck) {
                                    openFAB();
                                    animationvisibleCheck = true;
                                }
                            } else {
                                animationvisibleCheck = false;
                                closeFAB();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The selection count picks the buttons: exactly one key shows edit,
                        // delete and share; none hides all; two or more keep only share, which
                        // acts on the first key. The same array is also stored in the adapter's
                        // static mSelectedItemsIds.
                        SparseBooleanArray selected1 = listAdapter.getSelectedIds();
                        NotesExpandableAdapter.mSelectedItemsIds = listAdapter.getSelectedIds();
                        if (selected1.size() == 1) {
                            fabEdit.setVisibility(View.VISIBLE);
                            editTV.setVisibility(View.VISIBLE);
                            fabDelete.setVisibility(View.VISIBLE);
                            deleteTV.setVisibility(View.VISIBLE);
                            fabimage1.setVisibility(View.VISIBLE);
                            imagetv.setVisibility(View.VISIBLE);
                        } else if (selected1.size() == 0) {
                            fabEdit.setVisibility(View.GONE);
                            editTV.setVisibility(View.GONE);
                            fabDelete.setVisibility(View.GONE);
                            deleteTV.setVisibility(View.GONE);
                            fabimage1.setVisibility(View.GONE);
                            imagetv.setVisibility(View.GONE);
                        } else {
                            fabEdit.setVisibility(View.GONE);
                            editTV.setVisibility(View.GONE);
                            fabDelete.setVisibility(View.GONE);
                            deleteTV.setVisibility(View.GONE);
                            fabimage1.setVisibility(View.VISIBLE);
                            imagetv.setVisibility(View.VISIBLE);
                        }
                        // Every group is expanded again after each tap, keeping the list fully
                        // open.
                        int count = listDataHeader.size();
                        for (int i = 0; i < count; i++) {
                            expListView.expandGroup(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning false leaves the click unconsumed by this listener.
                    return false;
                }
            });

        // editTV and fabEdit run the same steps: take the first selected key, load its text into
        // childText and open the edit dialog. keyAt(0) is the smallest selected key, because
        // SparseBooleanArray keeps its keys in ascending order.
        editTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SparseBooleanArray selected = listAdapter.getSelectedIds();
                    int key = selected.keyAt(0);
                    String strSelectNotes = db.getSelectNotes(key);
                    childText = strSelectNotes;
                    Log.d("SelectCount", "" + selected);
                    Log.d("strSelectNotes", strSelectNotes);
                    editNotesAlertDialog();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same as the editTV handler, so the icon and its label behave alike.
        fabEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SparseBooleanArray selected = listAdapter.getSelectedIds();
                        int key = selected.keyAt(0);
                        String strSelectNotes = db.getSelectNotes(key);
                        childText = strSelectNotes;
                            Log.d("SelectCount", "" + selected);
                            Log.d("strSelectNotes", strSelectNotes);
                            editNotesAlertDialog();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        // Shares the note of the smallest selected key by passing its text under the extra "text"
        // to DefaultImageShareActivity. With keys 3 and 7 selected, note 3 is shared; a note
        // "Amor" is sent as "00Amor", while "3 João" is sent unchanged.
        fabimage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View chou) {
                try {
                    SparseBooleanArray selected = listAdapter.getSelectedIds();
                    int key = selected.keyAt(0);
                    // An empty stored note makes substring(0,1) throw, so nothing is shared and
                    // the exception is only printed.
                    String strSelectNotes = db.getSelectNotes(key);
                    childText = strSelectNotes;
                    // Notes that don't start with a digit get a "00" prefix before sharing
                    if(!childText.substring(0,1).matches("[0-9]")){
                        childText="00"+childText;
                    }
                    Intent finish_intent = new Intent(getApplicationContext(), DefaultImageShareActivity.class);
                    Bundle b=new Bundle();
                    b.putString("text",childText);
                    finish_intent.putExtras(b);
                    startActivity(finish_intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // deleteTV and fabDelete both collect every selected key, so keys 2 and 5 become ids {2,
        // 5}, and hand them with all six action views to listAdapter.DeleteNotes; closeFAB then
        // reloads the list from the database and hides the buttons.
        deleteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View chou) {

                try {
                    SparseBooleanArray selected = listAdapter.getSelectedIds();
                    Log.d("SelectCount", "" + selected);
                    int[] ids = new int[selected.size()];
                    for (int i = 0; i < selected.size(); i++) {
                        ids[i] = selected.keyAt(i);
                    }
                    listAdapter.DeleteNotes(ids, expListView, deleteTV, editTV, imagetv, fabDelete, fabEdit, fabimage1);
                    NotesActivity.this.closeFAB();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Mirrors the deleteTV handler.
        fabDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SparseBooleanArray selected = listAdapter.getSelectedIds();
                    Log.d("SelectCount", "" + selected);
                    int[] ids = new int[selected.size()];
                    for (int i = 0; i < selected.size(); i++) {
                        ids[i] = selected.keyAt(i);
                    }
                    listAdapter.DeleteNotes(ids, expListView, deleteTV, editTV, imagetv,fabDelete,fabEdit,fabimage1);
                    NotesActivity.this.closeFAB();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Groups start expanded; showNotes does the same after each reload.
        int count = listDataHeader.size();
        for (int i = 0; i < count; i++) {
            expListView.expandGroup(i);
        }

            // The add dialog is shown last, after the list and adapter are built, prefilled with
            // the verse from the intent.
            if(Notes_Check) {
                showAdd_popup(verse);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // A layout without the ad container ends onCreate here.
            linearad = (LinearLayout) findViewById(R.id.linear_ad);
            if(linearad == null){
                return;
            }
            // Repeats the banner choice already made in prepareListData. With notes, the
            // provider's standard banner is shown; with none, bannerType "1" or "2" asks for the
            // big banner. Here an empty list with a serviceProvider other than "1" or "2" shows no
            // banner. The SDK test passes for every level from 9 up.
            if (listDataHeader.size() != 0) {
                    if (Build.VERSION.SDK_INT != 8 && Build.VERSION.SDK_INT >= 9) {
                        if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                            MiddlewareInterface.showGoogleAd(NotesActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                        } else {
                            MiddlewareInterface.showFbAd(NotesActivity.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                        }
                    }
            } else {
                if (Build.VERSION.SDK_INT != 8 && Build.VERSION.SDK_INT >= 9) {
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        if (MiddlewareInterface.bannerType.equalsIgnoreCase("1") || MiddlewareInterface.bannerType.equalsIgnoreCase("2")) {
                            MiddlewareInterface.setGoogleBannerBigAd(getApplicationContext(), linearad, MiddlewareInterface.googleBannerAd);
                        } else {
                            MiddlewareInterface.showGoogleAd(NotesActivity.this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
                        }
                    } else if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("2")) {
                        if (MiddlewareInterface.bannerType.equalsIgnoreCase("1") || MiddlewareInterface.bannerType.equalsIgnoreCase("2")) {
                            MiddlewareInterface.setFbBannerBigAd(NotesActivity.this, linearad);
                        } else {
                            MiddlewareInterface.showFbAd(NotesActivity.this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
                        }
                    }
                }
            }

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception _e) {}
        }


    }

    /**
     * Shows all six action views; reached from the first child tap on a group that has children.
     */
    public void openFAB() {
        try {
            fabEdit.setVisibility(View.VISIBLE);
            editTV.setVisibility(View.VISIBLE);
            fabDelete.setVisibility(View.VISIBLE);
            deleteTV.setVisibility(View.VISIBLE);
            imagetv.setVisibility(View.VISIBLE);
            fabimage1.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the list through showNotes before hiding the six action views, so every caller,
     * including the edit and delete paths, also gets fresh data. showNotes catches its own
     * failures, so the hiding still runs.
     */
    public void closeFAB() {
        try {
            showNotes();
            fabEdit.setVisibility(View.GONE);
            editTV.setVisibility(View.GONE);
            imagetv. setVisibility(View.GONE);
            fabimage1.setVisibility(View.GONE);
            fabDelete.setVisibility(View.GONE);
            deleteTV.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens a dialog whose EditText holds childText with the cursor at the end; Edit sends the
     * trimmed text to updateNotes, and both buttons hide the keyboard and close the action
     * buttons. childText must already hold the selected note, as the edit handlers set it before
     * calling.
     */
    private void editNotesAlertDialog() {
        try {


            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Edit Note");
            final EditText input = new EditText(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            input.setLayoutParams(lp);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                input.setText(childText);
            } else {
                input.setText(childText);
            }
            input.setSelection(input.getText().length());
            alert.setView(input);
            alert.setPositiveButton("Edit", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    try {
                        String strNotes = input.getText().toString().trim();
                        // An empty note only shows a toast; the stored note is kept.
                        if(strNotes.length() == 0){
                            Toast.makeText(getApplicationContext(), "Notes Empty", Toast.LENGTH_LONG).show();
                        } else {
                            updateNotes(strNotes);
                        }
                        // The keyboard is hidden and the buttons closed whether or not the note
                        // was saved.
                        try {
                            NotesActivity.this.hideKeyboard();
                            NotesActivity.this.closeFAB();
                        } catch (Exception j) {
                            j.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            alert.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.cancel();

                    NotesActivity.this.hideKeyboard();
                    NotesActivity.this.closeFAB();
                }
            });
            alert.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the new text and the old text in childText to db.updateNotes, then closeFAB and
     * showNotes rebuild the list from the database so the edited note appears.
     */
    private void updateNotes(String strNotes) {
        try {
            if (strNotes != null) {
                db.updateNotes(strNotes, childText);
                listAdapter.notifyDataSetChanged();
                closeFAB();

                showNotes();
            } else {
                Toast.makeText(getApplicationContext(), "Select the verse", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the focused view's window token; with no focused view nothing is hidden.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            View v = getCurrentFocus();
            if (v != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Makes fabDelete visible, then calls onBackPressed; unless an overlay is open, that visible
     * button sends onBackPressed to closeFAB, which reloads the list and hides the action views
     * instead of leaving the screen.
     */
    public void NotesDeleted(){
        try {
            fabDelete.setVisibility(View.VISIBLE);
            onBackPressed();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Reloads both maps from the database and attaches a new adapter, because the old adapter was
     * built on the previous lists, then expands every group.
     */
    private void showNotes(){
        try{
        prepareListData();
        listAdapter = new NotesExpandableAdapter(this, listDataHeader, listDataChild, listChildTag,
                expListView, placeholder_tv, inflatedsettingsNotes, share_show, share_hide,inflatedSettingsview,
                btn, imgback, Mpage);
        expListView.setAdapter(listAdapter);
        int count = listDataHeader.size();
        for (int i = 0; i < count; i++) {
            expListView.expandGroup(i);

        }}catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the add dialog with the given text parsed as HTML, so tags are dropped and entities
     * decoded, and puts the cursor at the end. onCreate passes the intent's verse and the add
     * button passes an empty string.
     */
    private void showAdd_popup(String verse) {
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Adicionar nota");
            final EditText input = new EditText(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            input.setLayoutParams(lp);
            input.setText(Html.fromHtml(verse));
            input.setSelection(input.getText().length());
            alert.setView(input);


            alert.setPositiveButton("Add", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    String value = input.getText().toString().trim();
                    ed_str = value;
                    // The toast warns about empty input, but saveNotes still runs; it stores
                    // nothing for such text since it needs more than one character, and only
                    // reloads the list.
                    if(ed_str== null || ed_str.length()==0){
                        Toast.makeText(getApplicationContext(), "Notas vazias", Toast.LENGTH_LONG).show();
                    }
                    saveNotes(getBaseContext(), ed_str);
                }
            });

            alert.setNegativeButton("cancelar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.cancel();
                }
            });
            alert.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the settings overlay, stores the note when it has more than one character, and reports
     * the database result. Then the list is reloaded and the placeholder toggled by whether any
     * group remains. The length check sees the trimmed text, so "a" is neither stored nor reported
     * while "ab" is stored. Exceptions here are dropped without output.
     */
    private void saveNotes(Context applicationContext, String notes) {
        try {
            inflatedSettingsview.setVisibility(View.GONE);
            inflatedSettingsview.startAnimation(share_hide);
            if (notes.length() > 1) {
                long notes_id = db.setNotes(notes);
                // An id of 0 or more from db.setNotes counts as saved; a negative id shows the
                // not-saved toast.
                if (notes_id >= 0) {
                    Toast.makeText(getApplicationContext(), "Notas guardadas", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Notas n\u00e3o salvas", Toast.LENGTH_LONG).show();
                }}


            showNotes();

            if (listDataHeader.size() == 0) {
                placeholder_tv.setVisibility(View.VISIBLE);
                expListView.setVisibility(View.GONE);
            } else {
                placeholder_tv.setVisibility(View.GONE);
                expListView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Lets the activity finish first, then closes the cursor if one was opened and the database
     * helper; any exception is ignored.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            if (gcursor != null) {
                gcursor.close();
            }
            db.close();
        } catch (Exception e) {

        }
    }
    /**
     * Back closes one thing at a time, in this order: the settings overlay, then the notes
     * overlay, each re-enabling the list and header controls; then the action buttons if fabDelete
     * is showing; only after that does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (inflatedSettingsview.getVisibility() == View.VISIBLE) {
            inflatedSettingsview.setVisibility(View.GONE);
            inflatedSettingsview.startAnimation(share_hide);
            expListView.setEnabled(true);
            btn.setEnabled(true);
            imgback.setEnabled(true);
            Mpage.setEnabled(true);
        } else if (inflatedsettingsNotes.getVisibility() == View.VISIBLE) {
            inflatedsettingsNotes.setVisibility(View.GONE);
            inflatedsettingsNotes.startAnimation(share_hide);
            expListView.setEnabled(true);
            btn.setEnabled(true);
            imgback.setEnabled(true);
            Mpage.setEnabled(true);
        } else {
            if (fabDelete.getVisibility() == View.VISIBLE) {
                closeFAB();
            } else {
                // A loaded interstitial is shown and counted under "NotesAd" only while the app is
                // not in the background; the activity finishes either way.
                if(MiddlewareInterface.googleInterstitialAdView != null){
                    if(!MiddlewareInterface.isBackgroundRunning(NotesActivity.this)){
                        MiddlewareInterface.googleInterstitialAdView.show(NotesActivity.this);
                        MiddlewareInterface.increaseAdCount(this,"NotesAd");
                    }
                    super.onBackPressed();
                } else {
                    super.onBackPressed();
                }


            }
        }
    }
    /**
     * Rebuilds the header list with one entry per key of the note map, in HashMap order. It also
     * places the banner on each call, choosing by whether any notes exist, so showNotes and
     * closeFAB refresh the ad as well.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
         listDataChild = db.getNotesDetail();
        listChildTag = db.getchildId();
        // Both database reads happen before the try, so if either throws, the header list stays
        // empty and the exception goes to the caller.
        Object[] cars = listDataChild.keySet().toArray();
        String[] vehicleList = new String[cars.length];
        try {
            linearad = (LinearLayout) findViewById(R.id.linear_ad);
            if (listDataChild.size() != 0) {
                if (Build.VERSION.SDK_INT != 8 && Build.VERSION.SDK_INT >= 9) {
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        MiddlewareInterface.showGoogleAd(NotesActivity.this,linearad,MiddlewareInterface.googleBannerAd,MiddlewareInterface.bannerType);
                    } else {
                        MiddlewareInterface.showFbAd(NotesActivity.this,linearad,MiddlewareInterface.fbBannerAd,MiddlewareInterface.bannerType);
                    }
                }
            } else {
                // With no notes, bannerType "1" or "2" asks for the big banner; here any
                // serviceProvider other than "1" uses the fb methods.
                if (Build.VERSION.SDK_INT != 8 && Build.VERSION.SDK_INT >= 9) {
                    if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                        if(MiddlewareInterface.bannerType.equalsIgnoreCase("1") || MiddlewareInterface.bannerType.equalsIgnoreCase("2")){
                            MiddlewareInterface.setGoogleBannerBigAd(getApplicationContext(), linearad, MiddlewareInterface.googleBannerAd);
                        } else {
                            MiddlewareInterface.showGoogleAd(NotesActivity.this,linearad,MiddlewareInterface.googleBannerAd,MiddlewareInterface.bannerType);
                        }
                    } else {
                        if(MiddlewareInterface.bannerType.equalsIgnoreCase("1") || MiddlewareInterface.bannerType.equalsIgnoreCase("2")){
                            MiddlewareInterface.setFbBannerBigAd(NotesActivity.this, linearad);
                        } else {
                            MiddlewareInterface.showFbAd(NotesActivity.this,linearad,MiddlewareInterface.fbBannerAd,MiddlewareInterface.bannerType);
                        }
                    }
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception _e) {}
        }

        for (int i = 0; i < cars.length; i++) {
            vehicleList[i] = cars[i].toString();
            listDataHeader.add(vehicleList[i]);
        }
    }
    /**
     * Shows linear_ad when a banner loads or opens its screen, and hides it on interaction, failed
     * request, dismissal or leaving the app.
     */
    class AdBannerListener implements IMBannerListener{

        @Override
        public void onBannerInteraction(IMBanner arg0,
                                        Map<String, String> arg1) {
            linearad.setVisibility(View.GONE);

        }

        @Override
        public void onBannerRequestFailed(IMBanner arg0, IMErrorCode errorCode) {
            linearad.setVisibility(View.GONE);

        }

        @Override
        public void onBannerRequestSucceeded(IMBanner arg0) {
            linearad.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDismissBannerScreen(IMBanner arg0) {
            linearad.setVisibility(View.GONE);

        }

        @Override
        public void onLeaveApplication(IMBanner arg0) {
            linearad.setVisibility(View.GONE);


        }

        @Override
        public void onShowBannerScreen(IMBanner arg0) {
            linearad.setVisibility(View.VISIBLE);
        }
    }
}

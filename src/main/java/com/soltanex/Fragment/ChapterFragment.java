/*
 * Shows a grid of chapter numbers for the current book and, when one is tapped, prepares the verse
 * list and opens the detail page. The grid and context are static, so BookFragment can call
 * setAdapter to rebuild the grid after the book changes. The reading position is shared through
 * static fields of AllBooksChapterVerse. A tap writes chapNo and verseNo there, then rebuilds
 * listVerse from the database before calling gotoDetailpage.
 */
package com.soltanex.Fragment;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.activity.AllBooksChapterVerse;
import com.soltanex.adapter.ChapterListAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

import java.io.IOException;
import java.util.ArrayList;

public class ChapterFragment extends Fragment {
    /**
     * Kept static so setAdapter can reach the most recently created grid without a fragment
     * instance.
     */
    public static GridView gridView;
    public static Context context;

    /**
     * Zero-based index of the last chapter tapped.
     */
    public static int gridPosition;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view= inflater.inflate(R.layout.chapterfragment_layout, container, false);
        gridView = view.findViewById(R.id.grid_view);
        if (MiddlewareInterface.Font_color == 1) {
            gridView.setBackgroundColor(Color.BLACK);
        }
        context = getActivity();
            // The adapter takes the chapter count and the current chapter number from the shared
            // reading position.
            final ChapterListAdapter adapter = new ChapterListAdapter(context,AllBooksChapterVerse.chapCount,AllBooksChapterVerse.chapNo);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Grid positions are zero-based and chapters one-based, so the third cell
                    // selects chapter 3.
                    int nPosition = position + 1;

                    AllBooksChapterVerse activity = (AllBooksChapterVerse) getActivity();
                    activity.getViewpager();
                    activity.getAdapter();


                    DataBaseHelper myDb = null;
                    try {
                        myDb = new DataBaseHelper(getActivity());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    gridPosition=position;
                    AllBooksChapterVerse.chapNo = nPosition;

                    AllBooksChapterVerse.chapTV.setText("Chapter " + nPosition);

                    // Clears the verse selection before the verse list is rebuilt for the new
                    // chapter.
                    AllBooksChapterVerse.verseNo = -1;
                    // The verse list holds the strings "1" to "n", where n is the row count of
                    // this cursor; 31 rows give "1" through "31".
                    Cursor c1= myDb.getBible(AllBooksChapterVerse.bookNo, nPosition, -1);
                    AllBooksChapterVerse.listVerse = new ArrayList<String>();
                    for (int i1 = 1; i1 <= c1.getCount(); i1++) {

                        AllBooksChapterVerse.listVerse.add(i1 + "");
                    }
                    adapter.toggleSelection(position);
                    adapter.notifyDataSetChanged();
                    // Called after listVerse is filled, so the detail page sees the new chapter's
                    // verses.
                    activity.gotoDetailpage();
                }
            });
        return view;
    }

    /**
     * Does nothing until onCreateView has stored both context and gridView; otherwise it replaces
     * the grid's adapter with one built from the current chapCount and chapNo, and it prints any
     * exception instead of throwing it.
     */
    public static void setAdapter(){
        try {
            if (context != null && gridView != null) {
                final ChapterListAdapter adapter = new ChapterListAdapter(context,AllBooksChapterVerse.chapCount,AllBooksChapterVerse.chapNo);

                gridView.setAdapter(adapter);
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

}

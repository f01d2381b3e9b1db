/*
 * Shows a grid of verse numbers for the chosen chapter and opens the detail page when one is
 * tapped. It reuses the chapter grid layout. Its adapter is built from
 * AllBooksChapterVerse.listVerse, so ChapterFragment must fill that list first. The grid, adapter
 * and context are static, and a tap stores the zero-based position in the shared verseNo field.
 */
package com.soltanex.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soltanex.activity.AllBooksChapterVerse;
import com.soltanex.adapter.VerseListAdapter;
import com.soltanex.portugusebible.R;

public class VerseFragment extends Fragment {
    public static GridView gridView;
    /**
     * Static, so the adapter of the most recently created view is shared with every instance.
     */
    public static VerseListAdapter adapter;
    public  static Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view= inflater.inflate(R.layout.chapterfragment_layout, container, false);
        gridView = view.findViewById(R.id.grid_view);
                // Set before setAdapter, which returns without building an adapter while context
                // or gridView is null.
                context = getActivity();
        setAdapter();
        // Highlights the first verse of a freshly built list.
        if(adapter!=null)
            adapter.toggleSelection(0);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Unlike chapNo, verseNo is stored zero-based: tapping verse "1" stores 0.
                    AllBooksChapterVerse.verseNo = position;
                    adapter.toggleSelection(position);
                    adapter.notifyDataSetChanged();
                    AllBooksChapterVerse activity= (AllBooksChapterVerse) getActivity();
                    activity.gotoDetailpage();

                }
            });

        return view;
    }

    public void setAdapter(){
        try {
            if (context != null && gridView != null) {
                // The last argument 0 is also the index highlighted by the toggleSelection call in
                // onCreateView.
                adapter= new VerseListAdapter(getActivity(),AllBooksChapterVerse.listVerse,0);

                gridView.setAdapter(adapter);
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

}

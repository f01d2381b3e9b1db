/*
 * Shows the list of book names and, when one is tapped, moves the shared reading position to
 * chapter 1 of that book. The position lives in static fields of AllBooksChapterVerse, and
 * ChapterFragment reads those same fields. The tap handler therefore updates them before asking
 * ChapterFragment to rebuild its grid and before turning the pager. The host activity must be an
 * AllBooksChapterVerse.
 */
package com.soltanex.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.activity.AllBooksChapterVerse;
import com.soltanex.adapter.BookListAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

import java.io.IOException;

public class BookFragment extends Fragment {

    /**
     * Book names in list order; index i is book number i+1.
     */
    String[] title;
int nPrevSelGridItem=-1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view= inflater.inflate(R.layout.bookfragment_layout, container, false);
        ListView listView = view.findViewById(R.id.bookListview);
        // A Font_color of 1 gives the list a black background; other values keep the layout's own
        // background.
        if (MiddlewareInterface.Font_color == 1) {
            listView.setBackgroundColor(Color.BLACK);
        }
        title = getResources().getStringArray(R.array.Book);
        // The adapter is given the stored book position so the current book is highlighted when
        // the list first appears.
        final BookListAdapter adapter = new BookListAdapter(getActivity(), title, AllBooksChapterVerse.bookCrntPos);

        listView.setAdapter(adapter);
        adapter.toggleSelection(AllBooksChapterVerse.bookCrntPos);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The label shows the book name followed by " 1" because the chapter is reset
                    // to 1 below.
                    if (AllBooksChapterVerse.bookTV != null)
                        AllBooksChapterVerse.bookTV.setText(title[position] + " 1");
                    // This cast throws ClassCastException, which the outer catch prints, if the
                    // fragment sits in any other activity.
                    AllBooksChapterVerse activity = (AllBooksChapterVerse) getActivity();
                    ViewPager viewPager = activity.getViewpager();
                    activity.getAdapter();
                    adapter.toggleSelection(position);
                    adapter.notifyDataSetChanged();

                    // If the helper cannot be built, myDb stays null, the getChapter call throws,
                    // and the outer catch swallows it after the label and highlight have already
                    // changed.
                    DataBaseHelper myDb = null;
                    try {
                        myDb = new DataBaseHelper(getActivity());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // List positions are zero-based and book numbers one-based: tapping the first
                    // row stores bookNo 1 and bookCrntPos 0.
                    AllBooksChapterVerse.bookNo = (position + 1);
                    AllBooksChapterVerse.bookCrntPos = position;
                    // The chapter count is the number of rows in the cursor that getChapter
                    // returns for the new book.
                    AllBooksChapterVerse.chapCount = myDb.getChapter(AllBooksChapterVerse.bookNo).getCount();
                    AllBooksChapterVerse.chapNo = 1;
                    // This must follow the chapCount and chapNo updates, since ChapterFragment
                    // builds its new adapter from those static fields.
                    ChapterFragment.setAdapter();
                    // Switches the pager to page index 1.
                    viewPager.setCurrentItem(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }


}

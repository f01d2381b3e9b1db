/*
 * Builds the New Testament list screen: it colors the background by the Font_color setting and
 * fills a vertical RecyclerView through BibleListviewAdapter. The adapter receives the numbers
 * array, a fixed table of numbers and BibleListView.lIntflag. When BibleListView.lIntPos holds a
 * saved position, the fragment at once asks the host BibleListView to open the detail page for it.
 * Any exception during setup is printed rather than thrown.
 */
package com.soltanex.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.activity.BibleListView;
import com.soltanex.adapter.BibleListviewAdapter;
import com.soltanex.portugusebible.R;

public class NewTestamentfragment extends Fragment {

    /**
     * Static, so the latest activity context is reachable without a fragment instance.
     */
    public static Context context;
    LinearLayout fragbackground;
    RecyclerView testmentlist;
    private BibleListviewAdapter m_adapter;
    int selectCrntPos;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stays null, and null is returned, if inflation throws before view is assigned.
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_testments, container, false);
            context = getActivity();
            fragbackground = view.findViewById(R.id.fragbackground);

            testmentlist = view.findViewById(R.id.testmentlist);
            // Font_color 1 paints both the container and the list black, and 0 paints both white.
            if (MiddlewareInterface.Font_color == 1) {
                fragbackground.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
                testmentlist.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
            } else if (MiddlewareInterface.Font_color == 0) {
                fragbackground.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                testmentlist.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            } else {
                // Any other value changes only the container, leaving the list's own background.
                fragbackground.setBackgroundColor(ContextCompat.getColor(context, R.color.default_bg));
            }
            // 27 entries, passed to the adapter together with the two resource arrays.
            final String[] mid_number = {"28", "16", "24", "21", "28", "16", "16", "13", "6", "6", "4", "4", "5", "3", "6", "4",
                    "3", "1", "13", "5", "5", "3", "5", "1", "1", "1", "22"
            };
            // Books and Books_Number are both read from the same string-array resource.
            final String[] Books = getResources().getStringArray(R.array.new_testament_num);
            final String[] Books_Number = getResources().getStringArray(R.array.new_testament_num);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            testmentlist.setLayoutManager(mLayoutManager);//setting in vertical list
            // The adapter also receives BibleListView.lIntflag, which is read once here when the
            // view is created.
            m_adapter = new BibleListviewAdapter(context, R.layout.rowlayout, Books, Books_Number, BibleListView.lIntflag, mid_number);
            testmentlist.setAdapter(m_adapter);
            // -1 means no saved position; any other value triggers callDetailPage with lIntPos and
            // lIntsPos, which requires the host to be a BibleListView.
            if (BibleListView.lIntPos != -1) {
                ((BibleListView) getActivity()).callDetailPage(BibleListView.lIntPos, BibleListView.lIntsPos);
            }
        }catch (Exception exs)
        {
            exs.printStackTrace();
        }
        return view;
    }
}

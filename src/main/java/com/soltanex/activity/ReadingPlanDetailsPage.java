/*
 * Builds one plan-day page entirely from intent extras. The chapter strings are shown with the
 * tilde turned into a space, while the click handler keeps the raw strings. On a tap, the handler
 * splits the raw string, finds the book's 1-based number by its name's position in the Book array,
 * and starts BibleDetailActivity at that chapter. The back image only finishes the page.
 */
package com.soltanex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One day of a reading plan: the plan's title, the day and its date, and the day's chapters
 * ("Book~chapter" in "detailpagebookschap") with the one the user tapped
 * ("readingplanselectbookpos") checked. A tap on a chapter opens it in the reader.
 */
public class ReadingPlanDetailsPage extends AppCompatActivity {

    /**
     * Book names in the order of their 1-based numbers, used to turn a name back into its number.
     */
    public String[] strbook_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_plan_details_page);
        strbook_name = getResources().getStringArray(R.array.Book);
        Bundle bundle = getIntent().getExtras();
        // This extra must be present. The row list and the click handler both index into it, so a
        // missing extra fails at the size() call.
        final ArrayList<String> arrChapter = (ArrayList<String>) getIntent().getSerializableExtra("detailpagebookschap");

        TextView tvActionbar = (TextView) findViewById(R.id.ml_title1);
        tvActionbar.setText(bundle.getString("readingplantitle"));
        TextView tvDate = (TextView) findViewById(R.id.tv_plan_date);
        // Reads as the Day label, the number, two spaces and the date. For example, day 12 gives
        // "<Day> 12  <Bdate>".
        tvDate.setText(getResources().getString(R.string.Day) + " " + bundle.getInt("currentDay") + "  " + bundle.getString("Bdate"));

        ArrayList<String> chapters = new ArrayList<>();
        for (int i = 0; i < arrChapter.size(); i++) {
            chapters.add(arrChapter.get(i).replace("~", " "));
        }
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, chapters));
        // A missing "readingplanselectbookpos" reads as 0, so the first row is checked.
        listView.setItemChecked(bundle.getInt("readingplanselectbookpos"), true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // "Book~chapter": the reader takes the 1-based book as a String and the chapter.
                String[] split = arrChapter.get(position).split("~");
                Intent intent = new Intent(ReadingPlanDetailsPage.this, BibleDetailActivity.class);
                // indexOf needs an exact match of the whole name. The third book's name gives "3",
                // and a name not in the array gives -1, which becomes "0".
                intent.putExtra("Bindex", String.valueOf(Arrays.asList(strbook_name).indexOf(split[0]) + 1));
                // parseInt throws when the part after the tilde is not a plain number.
                intent.putExtra("Bspos", Integer.parseInt(split[1]));
                startActivity(intent);
            }
        });

        findViewById(R.id.forum_backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

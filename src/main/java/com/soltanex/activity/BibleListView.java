package com.soltanex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltanex.Fragment.NewTestamentfragment;
import com.soltanex.adapter.BibleListviewAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

/**
 * The book list, Old Testament (lIntflag 0) or New Testament (lIntflag 1). A book opens the
 * chapter chooser and the chosen chapter opens the reader. When the home screen passes a saved
 * position (lIntPos other than -1, with the chapter in lIntsPos), the reader opens there at once.
 */
public class BibleListView extends AppCompatActivity {

    /**
     * These are static, so they outlive the activity. Cleared to -1, lIntPos stops a recreated
     * screen from reopening a used position.
     */
    public static int lIntflag, lIntPos = -1, lIntsPos;
    int lIntBookPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biblelist);
        lIntflag = getIntent().getExtras().getInt("flag", 0);
        // On recreation the intent's "pos" is ignored, so a position already used stays cleared.
        lIntPos = savedInstanceState == null ? getIntent().getExtras().getInt("pos", -1) : lIntPos;
        lIntsPos = getIntent().getExtras().getInt("spos", 0);

        // Rows read "n.Name" like the New Testament list; the adapter takes the book from n.
        String[] books = getResources().getStringArray(R.array.Book);
        // The first 39 entries of R.array.Book make the Old Testament list.
        String[] names = new String[39];
        for (int i = 0; i < names.length; i++) {
            names[i] = (i + 1) + "." + books[i];
        }
        // There is one count per entry of names, in the same order, so the list must stay 39 long.
        String[] chapters = {"50", "40", "27", "36", "34", "24", "21", "4", "31", "24", "22", "25", "29", "36", "10",
                "13", "10", "42", "150", "31", "12", "8", "66", "52", "5", "48", "12", "14", "3", "9", "1", "4", "7",
                "3", "3", "3", "2", "14", "4"};
        RecyclerView oldList = findViewById(R.id.oldtestmentlist);
        oldList.setLayoutManager(new LinearLayoutManager(this));
        oldList.setAdapter(new BibleListviewAdapter(this, R.layout.trowlayout, names, names, 0, chapters));

        findViewById(R.id.old_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTestament(0);
            }
        });
        findViewById(R.id.new_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTestament(1);
            }
        });
        // On the Old Testament tab, a pending saved position opens the reader immediately.
        showTestament(lIntflag);
    }

    private void showTestament(int flag) {
        lIntflag = flag;
        findViewById(R.id.old_tab).setSelected(flag == 0);
        findViewById(R.id.new_tab).setSelected(flag == 1);
        findViewById(R.id.oldtestmentlist).setVisibility(flag == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.newtestment).setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
        if (flag == 1) {
            // The fragment opens a saved position itself once its list is made.
            getSupportFragmentManager().beginTransaction().replace(R.id.newtestment, new NewTestamentfragment()).commit();
        } else if (lIntPos != -1) {
            callDetailPage(lIntPos, lIntsPos);
        }
    }

    /** Opens the chapter chooser for the book at lPosition of the list lIntflag names. */
    public void ShowBook(int lPosition) {
        try {
            lIntBookPos = lPosition;
            // New Testament books are numbered after the 39 Old Testament books, so position 0 on
            // that tab is book 40.
            int book = lPosition + 1 + (lIntflag == 1 ? 39 : 0);
            Bundle b = new Bundle();
            // The chapter count is the number of rows getChapter returns for that book.
            b.putInt("BNoOfChapter", new DataBaseHelper(this).getChapter(book).getCount());
            b.putString("title", getResources().getStringArray(R.array.Book)[book - 1]);
            startActivityForResult(new Intent(this, ChapterActivity.class).putExtras(b), 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Opens the reader at chapter spos of the book at pos; the position is used once. */
    public void callDetailPage(int pos, int spos) {
        // Cleared first, so coming back or switching tabs does not reopen the same place.
        lIntPos = -1;
        // commit writes synchronously, so "bibleflag" is stored before the reader starts.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("bibleflag", lIntflag).commit();
        Bundle b = new Bundle();
        // The reader takes the 1-based book number as a String.
        b.putString("Bindex", "" + (pos + 1 + (lIntflag == 1 ? 39 : 0)));
        b.putInt("Bspos", spos);
        b.putInt("flag_verse", 0);
        b.putBoolean("verseofday_check", false);
        startActivityForResult(new Intent(this, BibleDetailActivity.class).putExtras(b), 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This tests resultCode, not requestCode. The chapter chooser must return 5, with the
        // chapter in "index".
        if (resultCode == 5) {
            callDetailPage(lIntBookPos, data.getIntExtra("index", 1));
        } else if (resultCode == 111) {
            // The reader's home button: back to the home screen.
            finish();
        }
    }
}

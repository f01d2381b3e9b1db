package com.soltanex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.adapter.SpinnerAdapter;
import com.soltanex.database.DataBaseHelper;
import com.soltanex.portugusebible.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Word search, opened from the home grid: lists the verses whose text holds the word typed, in
 * every book or in the one chosen, and opens a verse tapped on the reading screen.
 */
public class WordsearchActivity extends AppCompatActivity
{
    private DataBaseHelper db;
    EditText wordEdit;
    Spinner spinner_book;
    ListView listview;
    LinearLayout linearad;
    /**
     * The lists of getwords/getbookword, read in the table's column order: book names, chapters,
     * verse numbers, verse texts, book numbers.
     */
    ArrayList<ArrayList<String>> words = new ArrayList<ArrayList<String>>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wordsearch);
        try
        {
            db = new DataBaseHelper(this);
            wordEdit = findViewById(R.id.wordsearch_edit);
            spinner_book = findViewById(R.id.spinner_book);
            listview = findViewById(R.id.wordsearch_list);
            // Position 0 searches every book, so positions 1..N are book ids 1..N.
            List<String> book = new Vector<String>();
            book.add(getString(R.string.wordsearch_all_books));
            book.addAll(Arrays.asList(getResources().getStringArray(R.array.Book)));
            SpinnerAdapter adapter = new SpinnerAdapter
                    (this, R.layout.support_simple_spinner_dropdown_item, android.R.id.text1, book);
            adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            spinner_book.setAdapter(adapter);
            findViewById(R.id.wordsearch_btn).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    search();
                }
            });
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    gotoVerse(position);
                }
            });
            linearad = findViewById(R.id.linear_ad);
            // A serviceProvider of "1" shows the Google banner; any other value shows the Facebook
            // one.
            if (MiddlewareInterface.serviceProvider.equalsIgnoreCase("1")) {
                MiddlewareInterface.showGoogleAd(this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
            } else {
                MiddlewareInterface.showFbAd(this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
            }
        }
        catch (Exception e)
        {
            // A failure during setup is only logged, and the screen stays open with whatever views
            // were already wired.
            e.printStackTrace();
        }
    }

    private void search()
    {
        String word = wordEdit.getText().toString().trim();
        if (word.length() == 0) {
            Toast.makeText(this, R.string.wordsearch_empty, Toast.LENGTH_LONG).show();
            return;
        }
        int book = spinner_book.getSelectedItemPosition();
        // Spinner position 0 searches every book; any other position is passed on as the book id,
        // since the list starts with the all-books entry.
        words = book == 0 ? db.getwords(word) : db.getbookword(word, book);
        // No match gives an empty result, a failed query null.
        List<String> rows = new ArrayList<String>();
        // Only a full five-list result is shown, so gotoVerse can always read list 4 for a row the
        // list view holds.
        if (words != null && words.size() == 5) {
            for (int i = 0; i < words.get(0).size(); i++) {
                // Row i takes index i of each column list, e.g. book name, chapter 3 and verse 16
                // give "name 3:16" with the verse text on the next line.
                rows.add(words.get(0).get(i) + " " + words.get(1).get(i) + ":" + words.get(2).get(i)
                        + "\n" + words.get(3).get(i));
            }
        }
        // The adapter is set even when no rows were found, so the results of the last search are
        // cleared.
        listview.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        if (rows.isEmpty()) {
            Toast.makeText(this, R.string.wordsearch_none, Toast.LENGTH_LONG).show();
        }
    }

    /** Opens the reading screen at the verse, with the extras the bookmark list sends. */
    private void gotoVerse(int position)
    {
        Intent intent = new Intent(WordsearchActivity.this, BibleDetailActivity.class);
        Bundle extras = new Bundle();
        // The tapped position indexes words directly, because rows were built from those lists in
        // the same order.
        extras.putString("Bindex", words.get(4).get(position));
        // Chapter and verse are stored as text and must parse as integers here.
        extras.putInt("Bspos", Integer.parseInt(words.get(1).get(position)));
        extras.putInt("flag_verse", Integer.parseInt(words.get(2).get(position)));
        extras.putBoolean("verseofday_check", true);
        intent.putExtras(extras);
        // The request code is 111; onActivityResult checks only the result code.
        startActivityForResult(intent, 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The reading screen's home icon answers 111: this screen closes too, back to the home.
        if (resultCode == 111) {
            finish();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Shows the interstitial the home screen loaded for this screen, as the other screens do.
        if (MiddlewareInterface.googleInterstitialAdView != null && !MiddlewareInterface.isBackgroundRunning(this)) {
            MiddlewareInterface.googleInterstitialAdView.show(this);
            MiddlewareInterface.increaseAdCount(this, "WordSearchAd");
        }
        // super runs after the ad is shown, so the screen closes behind the interstitial.
        super.onBackPressed();
    }
}

/*
 * Runs the quiz start screen. onResume rebuilds the level grid and the player list from the
 * default preferences. Picking a level shows either the purchase overlay or the level popup, and
 * Play in the popup saves the player's name, draws questions from the database into a GamePlay and
 * opens QuestionActivity. Purchases and restores from the store come back through the IapConnector
 * listener, raise the static purchase counters and redraw the grid. The counters and nIndex are
 * static fields, so they keep their values for the life of the process, not of this activity.
 */
package com.soltanex.quiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.soltanex.iab.DataWrappers;
import com.soltanex.iab.IapConnector;
import com.soltanex.iab.PurchaseServiceListener;
import com.soltanex.portugusebible.BibleApplication;
import com.soltanex.portugusebible.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The quiz's start screen: the grid of 100 levels (the first 20 free, then four sets of 20 to
 * buy), the player's name, and the offer of the next set when a locked level is picked.
 */
public class QuizSplashActivity extends AppCompatActivity {
    /** The level being played, from 1. */
    public static int nIndex;
    /** Sets bought past the free one (0 to 4); the other is 999 once all sets are bought. */
    public static int nQuizSetsPurchased, nQuizAllSetsPurchased;
    /**
     * Both the number of questions drawn from the database and the round count given to GamePlay.
     */
    private static final int ROUND = 10;
    /**
     * The set ids follow the pattern "quiz_set_" + number; itemOwned reads that number from
     * character 9 on.
     */
    private static final List<String> SKUS = Arrays.asList("quiz_set_1", "quiz_set_2", "quiz_set_3",
            "quiz_set_4", "quiz_all_sets");

    /**
     * Two overlays: the level popup and the purchase offer. onBackPressed hides them before it
     * leaves the screen.
     */
    View inflatequizpopup, inflatedquizpurchase;
    GridView gridView;
    ListView namesList;
    EditText nameEt;
    /**
     * Filled by showLevels from the "names" preference and appended to by startRound. It is the
     * same list the names adapter shows, so a click position indexes it directly.
     */
    ArrayList<String> names;
    IapConnector iapConnector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_splash);
        gridView = (GridView) findViewById(R.id.quiz_grid);
        namesList = (ListView) findViewById(R.id.quiz_names);
        nameEt = (EditText) findViewById(R.id.quiz_name);
        inflatequizpopup = findViewById(R.id.inflatequizpopup);
        inflatedquizpurchase = findViewById(R.id.inflatedquizpurchase);

        namesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                nameEt.setText(names.get(position));
            }
        });
        findViewById(R.id.quiz_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRound();
            }
        });
        findViewById(R.id.quiz_buy_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always offers the set after the ones already bought: with one set bought this
                // asks for "quiz_set_2".
                iapConnector.purchase(QuizSplashActivity.this, "quiz_set_" + (nQuizSetsPurchased + 1));
            }
        });
        findViewById(R.id.quiz_buy_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iapConnector.purchase(QuizSplashActivity.this, "quiz_all_sets");
            }
        });
        findViewById(R.id.quiz_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inflatedquizpurchase.setVisibility(View.GONE);
            }
        });

        // Bought sets come back from the store through the listener (restored on every start).
        iapConnector = new IapConnector(this, SKUS, new ArrayList<String>(), new ArrayList<String>(), null, true);
        // Purchases and restores both go through itemOwned, so a set is opened the same way in
        // either case.
        iapConnector.addPurchaseListener(new PurchaseServiceListener() {
            @Override
            public void onProductPurchased(DataWrappers.PurchaseInfo purchaseInfo) {
                itemOwned(purchaseInfo.getSku());
            }

            @Override
            public void onProductRestored(DataWrappers.PurchaseInfo purchaseInfo) {
                itemOwned(purchaseInfo.getSku());
            }

            @Override
            public void onPricesUpdated(Map<String, String> iapKeyPrices) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The grid and the names are rebuilt on every resume, so a level played in
        // QuestionActivity is marked and a new name is listed when the player comes back.
        showLevels();
    }

    /**
     * Fills the level grid (levels played, which EndGameActivity records as "last_level" + level,
     * are marked) and the list of players with the level each last played.
     */
    private void showLevels() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ArrayList<String> levels = new ArrayList<String>();
        ArrayList<Integer> played = new ArrayList<Integer>();
        // Always lists levels 1 to 100. A level counts as played only when its "last_level" key
        // exists, whatever value it holds.
        for (int level = 1; level <= 100; level++) {
            levels.add("" + level);
            if (prefs.contains("last_level" + level)) {
                played.add(level);
            }
        }
        gridView.setAdapter(new GridViewAdapter(this, levels, levels, played, nQuizSetsPurchased, nQuizAllSetsPurchased));

        names = getNames();
        ArrayList<String> lastLevels = new ArrayList<String>();
        for (String name : names) {
            // The key is the player's name plus "Name"; a player with no level stored gets null in
            // this list.
            lastLevels.add(prefs.getString(name + "Name", null));
        }
        namesList.setAdapter(new QuizUserNameAdapter(this, names, lastLevels));
    }

    /** A level past the free 20 and the bought sets offers the next set; any other asks for the name. */
    public void itemClicked(int position) {
        // The levels open are those in the free set plus the sets bought. With one set bought,
        // positions 0 to 39 open, and position 40 (level 41) offers set 2. Once the all-sets value
        // of 999 is set, nothing is locked.
        if (nQuizAllSetsPurchased != 999 && position >= 20 * (nQuizSetsPurchased + 1)) {
            ((TextView) findViewById(R.id.quiz_purchase_text)).setText(getString(R.string.quiz_locked,
                    nQuizSetsPurchased + 1));
            inflatedquizpurchase.setVisibility(View.VISIBLE);
            return;
        }
        // The grid position counts from 0, so position 0 becomes level 1.
        nIndex = position + 1;
        ((TextView) findViewById(R.id.quiz_popup_level)).setText(getString(R.string.quiz_level, nIndex));
        inflatequizpopup.setVisibility(View.VISIBLE);
    }

    /** Keeps the player's name and starts a round of the chosen level. */
    private void startRound() {
        // Commas are replaced because the names are stored joined by commas: "Ana,Rui" is kept as
        // "Ana Rui". A name that is empty after trimming only shows the hint.
        String name = nameEt.getText().toString().replace(",", " ").trim();
        if (name.length() == 0) {
            Toast.makeText(this, R.string.quiz_name_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        // A name already in the list is not saved a second time.
        if (!names.contains(name)) {
            names.add(name);
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("names", TextUtils.join(",", names)).apply();
        }
        DBHelper myDbHelper = new DBHelper(this);
        try {
            // The database must be created before it is opened. A failure here becomes an Error,
            // which ends the app rather than starting a round without questions.
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        myDbHelper.openDataBase();
        GamePlay game = new GamePlay();
        // ROUND questions are drawn, and the helper is closed before the game is stored on the
        // application object.
        game.setQuestions(myDbHelper.getQuestionSet(ROUND));
        game.setNumRounds(ROUND);
        myDbHelper.close();
        ((BibleApplication) getApplication()).setCurrentGame(game);

        // The popup is hidden before the next screen starts, so the grid shows again on return.
        inflatequizpopup.setVisibility(View.GONE);
        Intent i = new Intent(this, QuestionActivity.class);
        i.putExtra("name", name);
        i.putExtra("all_names", names);
        startActivity(i);
    }

    /** The comma-separated "names" preference that QuestionActivity also reads. */
    private ArrayList<String> getNames() {
        String stored = PreferenceManager.getDefaultSharedPreferences(this).getString("names", "");
        // An empty preference gives an empty list, not a list holding one empty name. The copy
        // into an ArrayList is needed because startRound adds to it, and the list from
        // Arrays.asList cannot grow.
        return stored.length() == 0 ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(stored.split(",")));
    }

    /** A bought set ("quiz_set_" + number) or all of them ("quiz_all_sets") opens its levels. */
    private void itemOwned(String sku) {
        if (sku.equals("quiz_all_sets")) {
            nQuizAllSetsPurchased = 999;
        } else if (sku.startsWith("quiz_set_")) {
            // The max keeps the count from going down when a lower set is restored after a higher
            // one; "quiz_set_3" parses to 3.
            nQuizSetsPurchased = Math.max(nQuizSetsPurchased, Integer.parseInt(sku.substring(9)));
        }
        // The offer is closed and the grid redrawn, so the new levels open at once.
        inflatedquizpurchase.setVisibility(View.GONE);
        showLevels();
    }

    @Override
    public void onBackPressed() {
        // Back closes any open overlay first and leaves the screen only when none is showing.
        if (inflatequizpopup.getVisibility() == View.VISIBLE || inflatedquizpurchase.getVisibility() == View.VISIBLE) {
            inflatequizpopup.setVisibility(View.GONE);
            inflatedquizpurchase.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}

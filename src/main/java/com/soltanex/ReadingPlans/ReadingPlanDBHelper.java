package com.soltanex.ReadingPlans;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.soltanex.portugusebible.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads the reading plans from their own SQLite file, copied out of the assets on first run the
 * way DataBaseHelper copies the Bible. Table readingplan has one row per book read on a day of a
 * plan: Plan (the "plantypes" key), Day (1-based), Book (1-based, "-" for a placeholder day),
 * Fromchapter, Tochapter.
 */
public class ReadingPlanDBHelper {

    private static String DB_NAME = "readingplan.sqlite";
    private Context mycontext;
    private SQLiteDatabase myDataBase;

    public ReadingPlanDBHelper(Context context) throws IOException {
        mycontext = context;
        File dbfile = context.getDatabasePath(DB_NAME);
        // The database is copied only once. While the file exists, a newer asset is not picked up.
        if (!dbfile.exists()) {
            dbfile.getParentFile().mkdirs();
            InputStream myInput = context.getAssets().open("databases/" + DB_NAME);
            // Copying to ".tmp" and then renaming means an interrupted copy never leaves a partial
            // file under the real name, which the exists check would accept.
            File tmpFile = new File(dbfile.getPath() + ".tmp");
            OutputStream myOutput = new FileOutputStream(tmpFile);
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.close();
            myInput.close();
            if (!tmpFile.renameTo(dbfile)) {
                tmpFile.delete();
                throw new IOException("Could not move " + tmpFile + " to " + dbfile);
            }
        }
        // The database is opened read-only. This class never writes to it.
        myDataBase = SQLiteDatabase.openDatabase(dbfile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    public Cursor getTwoyearplan(String day) {
        return getPlanDay("CanonicalTwoYear", day);
    }

    public Cursor getChronologicalplan(String day) {
        return getPlanDay("Chronological", day);
    }

    public Cursor getHistoricalplan(String day) {
        return getPlanDay("Historical", day);
    }

    private Cursor getPlanDay(String plan, String day) {
        // The caller must close the returned cursor.
        return myDataBase.rawQuery("SELECT Book, Fromchapter, Tochapter FROM readingplan WHERE Plan = ? AND Day = ?",
                new String[]{plan, day});
    }

    /**
     * The one-year plan by columns, one entry per day: get(0) plan, get(1) day, get(2) book,
     * get(3) from-chapter, get(4) to-chapter.
     */
    public ArrayList<ArrayList<String>> getFiftyTwoWeekReadingPlan() {
        Cursor cursor = myDataBase.rawQuery("SELECT Plan, Day, Book, Fromchapter, Tochapter FROM readingplan WHERE Plan = ? ORDER BY Day",
                new String[]{"CanonicalOneYear"});
        ArrayList<ArrayList<String>> columns = new ArrayList<>();
        // There is one list per selected column (five), and all of them have the same length, one
        // entry per row.
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            columns.add(new ArrayList<String>());
        }
        while (cursor.moveToNext()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                columns.get(i).add(cursor.getString(i));
            }
        }
        cursor.close();
        return columns;
    }

    /**
     * The five-days-a-week plan, one list per day of "BookName~chapter", for example
     * ["Gênesis~1", "Gênesis~2", "Mateus~1"].
     */
    public ArrayList<ArrayList<String>> getFiveDayReadingPlan1() {
        String[] strbook_name = mycontext.getResources().getStringArray(R.array.Book);
        // Within a day, ordering by rowid keeps the books in the order they appear in the table.
        Cursor cursor = myDataBase.rawQuery("SELECT Day, Book, Fromchapter, Tochapter FROM readingplan WHERE Plan = ? ORDER BY Day, rowid",
                new String[]{"CanonicalDays"});
        ArrayList<ArrayList<String>> days = new ArrayList<>();
        // Starting at 0 makes the first row open a list. Days without rows get no list, so an
        // index is not always the day minus 1.
        int lastDay = 0;
        while (cursor.moveToNext()) {
            if (cursor.getInt(0) != lastDay) {
                lastDay = cursor.getInt(0);
                days.add(new ArrayList<String>());
            }
            for (int chapter = cursor.getInt(2); chapter <= cursor.getInt(3); chapter++) {
                // Book is 1-based and the array is 0-based. Fromchapter 3 with Tochapter 5 adds
                // "~3", "~4" and "~5".
                days.get(days.size() - 1).add(strbook_name[cursor.getInt(1) - 1] + "~" + chapter);
            }
        }
        cursor.close();
        return days;
    }
}

package com.soltanex.quiz;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The quiz questions: a prebuilt SQLite file in the assets (databases/quiz.sqlite), copied into
 * the app's databases on first use and read from there.
 */
public class DBHelper {
    private static final String DB_NAME = "quiz.sqlite";
    private final Context myContext;
    private SQLiteDatabase myDataBase;

    public DBHelper(Context context) {
        myContext = context;
    }

    /** Copies the asset file into place unless an earlier start did. */
    public void createDataBase() throws IOException {
        File dbFile = myContext.getDatabasePath(DB_NAME);
        // Only existence is checked, so an existing file is never replaced by a newer asset.
        if (dbFile.exists()) {
            return;
        }
        // The databases folder may not exist yet on first use.
        dbFile.getParentFile().mkdirs();
        InputStream myInput = myContext.getAssets().open("databases/" + DB_NAME);
        // The copy goes to a .tmp file and is then renamed, so a half-written copy never appears
        // under the real name. A leftover .tmp file is overwritten on the next try.
        File tmpFile = new File(dbFile.getPath() + ".tmp");
        OutputStream myOutput = new FileOutputStream(tmpFile);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.close();
        myInput.close();
        if (!tmpFile.renameTo(dbFile)) {
            tmpFile.delete();
            throw new IOException("Could not move " + tmpFile + " to " + dbFile);
        }
    }

    /**
     * createDataBase must have run first, or no file is there to open.
     */
    public void openDataBase() throws SQLException {
        // The file is opened read-only; the questions are never changed here.
        myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * The questions of the level being played (QuizSplashActivity.nIndex) in their stored order,
     * at most numRounds of them.
     */
    public List<Question> getQuestionSet(int numRounds) {
        List<Question> questions = new ArrayList<Question>();
        Cursor c = myDataBase.rawQuery("SELECT question, option1, option2, option3, option4, answer FROM questions"
                + " WHERE level = ? ORDER BY id LIMIT ?", new String[]{"" + QuizSplashActivity.nIndex, "" + numRounds});
        while (c.moveToNext()) {
            questions.add(new Question(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                    c.getString(4), c.getInt(5)));
        }
        c.close();
        return questions;
    }

    public void close() {
        if (myDataBase != null) {
            myDataBase.close();
        }
    }
}

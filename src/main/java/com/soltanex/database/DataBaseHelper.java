/*
 * Gives the app its Bible database and the user data kept beside it. The constructor either opens
 * an existing file or builds it first by joining sixteen zipped asset parts into one SQLite file,
 * and keeps the open handle in myDataBase. Most readers and writers use that shared field. Others
 * take the helper's own handle from getWritableDatabase or getReadableDatabase and often close it
 * afterwards. getSelectNotes, getNotesDetail, getchildId, updateNotes and getUserpoit replace
 * myDataBase with another handle, so a later close of the helper's handle can also close the
 * handle the other methods read. initdatabase and onUpgrade create the user tables that the
 * playlist, highlight, daily-verse, history and notification methods expect.
 */
package com.soltanex.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.portugusebible.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Registered with SQLiteOpenHelper as schema version 2. The copied file therefore passes through
 * onUpgrade the first time the helper opens it, if the file's stored version is lower than 2.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * MiddlewareInterface singleton. In this class only the constructor uses it, to record version
     * 1 after a fresh copy.
     */
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();
    /**
     * Replaced in the constructor by the real data directory plus "/databases/". The literal only
     * matters if something reads the field before that assignment.
     */
    private String DB_PATH =  "/data/data/com.soltanex.portugusebible/databases/";
    /**
     * The same file name is passed to SQLiteOpenHelper and used by copydatabase and opendatabase.
     * Because of that, getWritableDatabase and the shared myDataBase open one file on disk,
     * through separate handles.
     */
    private static String DB_NAME = "portugusebible.sqlite";
    /**
     * NAME_BOOK and BOOK_NO both resolve to "Book". The two are used interchangeably in SQL, for
     * example in deleteBookMarkChapter.
     */
    private static final String NAME_BOOK = "Book", NAME_CHAPTER = "chapter", NAME_VERSE = "verse", TABLE_BOOKMARK = "bookmark";
    /**
     * NAME_STATUS and KEY_PH_NO are both "status". In the notes table that column holds the date
     * string written by setNotes and updateNotes.
     */
    private static final String NAME_STATUS = "status", NAME_BOOK_CHAPTER = "bookchapter", NAME_USER = "Name";
    /**
     * playlist1 holds one row per playlist entry. playlist holds the verses added under an entry
     * id, which is why DeletePlayListTag clears both tables by the same id.
     */
    private static final String NAME_SPEECH = "speech", TABLE_PLAYLIST1 = "playlist1", TABLE_PLAYLIST = "playlist", NAME_LIST = "NameList";

    private static final String TABLE_DAILYVERSE = "dailyverse",TABLE_HIGHLIGHT = "highlight",TABLE_VERSE_HISTORY = "versehistory",
            TABLE_CHAPTER_BOOKMARK = "chapterBookmark", TABLE_NOTES = "notes";

    /**
     * CHAP_NO is "Chapter" while NAME_CHAPTER is "chapter". SQLite compares column names without
     * regard to case, so both address the same column.
     */
    private static final String BOOK_NO = "Book", CHAP_NO = "Chapter", VERSE_NO = "Verse",KEY_DATE = "Date";
    private static final String DATE = "date", TIME = "time",TABLELOCALNOTIFICATION = "localnotification";
    /**
     * KEY_NAME ("column3") stores the note text in notes. In bookmark it stores the Bible row ID
     * as text, as written by setBookMark.
     */
    private static final String KEY_ID = "id",KEY_NAME = "column3", KEY_PH_NO = "status",HIGHLIGHT="high_light";

    private Context mycontext;
    /**
     * The shared read-write handle that most query methods use. It stays null if opendatabase
     * failed.
     */
    public SQLiteDatabase myDataBase;
    String strOrder1;
    /**
     * Scratch field set by addplaylist to the resolved book name or the raw argument before it
     * builds the playlist1 label.
     */
    String str;
    /**
     * Number of zip parts that copydatabase reads. With the prefix below, the parts are
     * "databases/pdb1.zip" through "databases/pdb16.zip".
     */
    private int dbZipcount = 16;
    private String dbZipname = "databases/pdb";

    /**
     * Set by getNotesID to the last id it found, or null when no note matched.
     */
    public String strItem;

    /**
     * The order matters. super() registers the file name and version, then DB_PATH is fixed from
     * the real data directory, and only then can checkdatabase look in the right place.
     */
    public DataBaseHelper(Context context) throws IOException {
        super(context, DB_NAME, null, 2);
        mycontext = context;
        DB_PATH = context.getApplicationInfo().dataDir + "/databases/";

        // If the file is already present it is opened as is. Otherwise it is built from the assets
        // and the middleware records version 1.
        if (checkdatabase()) {
            opendatabase();
        } else {
            System.out.println("Database doesn't exist");
            createdatabase();
            AMI.setDBVersion(mycontext, 1);
        }

    }

    /**
     * Guarded by checkdatabase, so calling it when the file exists does nothing.
     */
    public void createdatabase() throws IOException {

        boolean dbexist = checkdatabase();
        if (!dbexist) {
            // Opens the database through the helper so that it creates its databases directory and
            // file. onCreate is empty, so the file is left empty.
            this.getReadableDatabase();
            // From API 26 the helper's handle is closed before the file under it is replaced by
            // copydatabase.
            if (Build.VERSION.SDK_INT >= 26) {
                close();
            }
            try {
                copydatabase();
                opendatabase();
            } catch (IOException e) {
                // Copy failures are turned into an Error, which callers catching only Exception do
                // not intercept.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Each statement sits in its own try, so a failure on one table, such as it already existing
     * or the column already being added, does not stop the later ones. The method returns 0
     * whatever happens.
     */
    public long initdatabase() {
        try {
            SQLiteDatabase mSqLiteDatabase = this.getWritableDatabase();
            try {
                // Adds the Date column that setBookMark writes and getdate reads. Run a second
                // time, it throws and the throw is swallowed.
                mSqLiteDatabase.execSQL("ALTER TABLE " + "bookmark" + " ADD COLUMN " + KEY_DATE + " TEXT ");
            } catch (Exception ex) {

            }
            try {
                // Only the highlight table below uses IF NOT EXISTS. For the others, running this
                // method a second time relies on the caught exception.
                mSqLiteDatabase.execSQL("CREATE TABLE " + TABLELOCALNOTIFICATION + "(" + KEY_ID + " INTEGER PRIMARY KEY ," + TIME + " TEXT " + ")");
            } catch (Exception ex) {

            }
            try {
                mSqLiteDatabase.execSQL("CREATE TABLE " + TABLE_PLAYLIST1 + "(" + KEY_ID + " INTEGER PRIMARY KEY," + NAME_CHAPTER + " TEXT," + NAME_VERSE + " TEXT," + NAME_STATUS + " TEXT," + NAME_SPEECH + " TEXT" + ")");
            } catch (Exception ex) {

            }
            try {
                mSqLiteDatabase.execSQL("CREATE TABLE " + TABLE_PLAYLIST + "(" + KEY_ID + " INTEGER ," + NAME_BOOK + " TEXT," + NAME_CHAPTER + " TEXT," + NAME_VERSE + " TEXT" + ")");
            } catch (Exception ex) {

            }
            try {
                mSqLiteDatabase.execSQL("CREATE TABLE " + TABLE_DAILYVERSE + "(" + KEY_ID + " INTEGER PRIMARY KEY ," + NAME_BOOK + " TEXT," + NAME_CHAPTER + " TEXT," + NAME_VERSE + " TEXT" + ")");
            } catch (Exception ex) {

            }
            try {
                mSqLiteDatabase.execSQL("CREATE TABLE " + TABLE_VERSE_HISTORY + "(" + "id" + "INTEGER PRIMARY KEY ," + DATE + " TEXT, " + NAME_VERSE + " TEXT, " + NAME_BOOK_CHAPTER + " TEXT )");
            } catch (Exception ex) {

            }
            try {
                mSqLiteDatabase.execSQL("CREATE TABLE " + TABLE_CHAPTER_BOOKMARK + "(" + "id" + "INTEGER PRIMARY KEY ," + NAME_BOOK + " TEXT, " + NAME_CHAPTER + " TEXT, " + NAME_STATUS + " TEXT, " + DATE + " TEXT )");
            } catch (Exception ex) {

            }
            try {
                mSqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_HIGHLIGHT + "(" + "id" + "INTEGER PRIMARY KEY ," + BOOK_NO + " TEXT, " + CHAP_NO + " TEXT, " + VERSE_NO + " TEXT, " + HIGHLIGHT + " TEXT )");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            Log.d("DH-initdatabase", ex.toString());
        }
        return 0;
    }

    /**
     * Only DB_PATH is checked. File.exists does not throw SQLiteException, so the
     * catch branch does not run in practice.
     */
    private boolean checkdatabase() {
        String myPath = "";
        boolean dbexist = false;
        try {
            myPath = DB_PATH + DB_NAME;
            File dbfile = new File(myPath);
            dbexist = dbfile.exists();
        } catch (SQLiteException e) {
            System.out.println("Database doesn't exist");
        }

        return dbexist;
    }

    /**
     * Left empty: the schema comes from the copied asset file, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Builds DB_NAME by writing to a .tmp file and renaming it when complete. checkdatabase only
     * tests whether DB_NAME exists, so a half-written file is never mistaken for a finished one.
     */
    private void copydatabase() throws IOException {

        ApplicationInfo ai = mycontext.getApplicationInfo();
        // Writes into dataDir/databases, which is also DB_PATH.
        String outFileName = ai.dataDir + "/databases"  + "/";

        File f = new File(ai.dataDir + "/databases"  + "/");
        // mkdir creates only the last directory level. The data directory above it is expected to
        // exist already.
        if (!f.exists()) f.mkdir();

        File tmpFile = new File(outFileName + DB_NAME + ".tmp");
        OutputStream myOutput = new FileOutputStream(tmpFile);
        InputStream fis = null;

        // The database ships split across numbered zip parts; append each part in order.
        int idbzipCount = 1;
        for (idbzipCount = 1; idbzipCount <= dbZipcount; idbzipCount++) {

            // Each part comes from the APK assets. If a part is absent, open throws IOException,
            // which createdatabase turns into an Error.
            fis = mycontext.getAssets().open(dbZipname + idbzipCount + ".zip");

            // Leaves the stream positioned at the data of the part's first entry. Only that entry
            // is copied; any later entries in the same zip are ignored.
            ZipInputStream fileStream = getFileFromZip(fis);
            // A part with no zip entry aborts the copy; the partly written file is never moved
            // into place.
            if (fileStream == null) {
                throw new SQLiteAssetException("Archive is missing a SQLite database file");
            }
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the entry, which ends the loop. A read of 0 would also
            // end it.
            while ((length = fileStream.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            // Closing the ZipInputStream also closes the asset stream under it, so the fis.close
            // below acts on the last part's stream a second time.
            fileStream.close();
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        fis.close();
        // Renaming over the empty file created earlier by getReadableDatabase puts the assembled
        // database at the final path. If the rename fails, the temp file is removed and an
        // IOException is raised.
        if (!tmpFile.renameTo(new File(outFileName + DB_NAME))) {
            tmpFile.delete();
            throw new IOException("Could not move " + tmpFile + " to " + outFileName + DB_NAME);
        }

        Log.w("TAG", "database copy complete");
    }

    /**
     * Opens its own read-write handle, separate from the helper's. Any failure is swallowed and
     * leaves myDataBase unchanged, so later queries on it fail inside their own handlers.
     */
    public void opendatabase() throws SQLException {
        try {
            String mypath = DB_PATH + DB_NAME;
            myDataBase = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {

        }
    }

    /**
     * Acts on myDataBase. IF NOT EXISTS makes repeated calls harmless.
     */
    public void Createnotifytable() //Template -  Execute a single SQL statement that is NOT a SELECT or any other SQL statement that returns data.
    {
        try {
            myDataBase.execSQL("CREATE TABLE IF NOT EXISTS localnotification" +
                    "(id INTEGER PRIMARY KEY ,time TEXT " +
                    ")");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes both the helper's handle and myDataBase, ignoring errors. createdatabase calls it
     * while myDataBase is still null, which the null check allows.
     */
    @Override
    public synchronized void close() {
        try {
            super.close();
            if (myDataBase != null) {
                myDataBase.close();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Creates five of the user tables with IF NOT EXISTS, so it overlaps with initdatabase without
     * conflict. It does not add the bookmark Date column or the dailyverse and localnotification
     * tables; initdatabase does that.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {

            db.execSQL("CREATE TABLE IF NOT EXISTS  versehistory(" + "id" + "INTEGER PRIMARY KEY ," + DATE + " TEXT, " + NAME_VERSE + " TEXT, " + NAME_BOOK_CHAPTER + " TEXT )");
            db.execSQL("CREATE TABLE IF NOT EXISTS highlight(" + "id" + "INTEGER PRIMARY KEY ," + BOOK_NO + " TEXT, " + CHAP_NO + " TEXT, " + VERSE_NO + " TEXT, " + HIGHLIGHT + " TEXT )");
            db.execSQL("CREATE TABLE IF NOT EXISTS  playlist1(" + KEY_ID + " INTEGER PRIMARY KEY," + NAME_CHAPTER + " TEXT," + NAME_VERSE + " TEXT," + NAME_STATUS + " TEXT," + NAME_SPEECH + " TEXT" + ")");
            db.execSQL("CREATE TABLE IF NOT EXISTS  playlist(" + KEY_ID + " INTEGER ," + NAME_BOOK + " TEXT," + NAME_CHAPTER + " TEXT," + NAME_VERSE + " TEXT" + ")");
            db.execSQL("CREATE TABLE IF NOT EXISTS chapterBookmark(" + "id" + "INTEGER PRIMARY KEY ," + NAME_BOOK + " TEXT, " + NAME_CHAPTER + " TEXT, " + NAME_STATUS + " TEXT, " + DATE + " TEXT )");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    /**
     * Returns the ZipInputStream ready to read its first entry, or null when the archive has no
     * entries. copydatabase reports that case as a missing database file.
     */
    private ZipInputStream getFileFromZip(InputStream zipFileStream) throws FileNotFoundException, IOException {

        ZipInputStream zis = new ZipInputStream(zipFileStream);
        ZipEntry ze = zis.getNextEntry();
        if (ze != null) {
            Log.w("TAG", "extracting file: '" + ze.getName() + "'...");
            return zis;
        }

        return null;
    }

    /**
     * Builds an optional WHERE clause. -1 skips the book or chapter filter, and a version string
     * longer than one character becomes a bound LIKE on TB. Example: (3, -1, "amor") yields
     * "Book=3 AND TB like ?" with "%amor%". A null version string throws inside the try and
     * returns null.
     */
    public Cursor getBible(int ibook, int ichapter, String iversion) {
        try {
            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            String[] asColumnsToReturn = new String[]
                    {
                            "0 _id",
                            "TB",
                            "Version",
                            "Book",
                            "Chapter",
                            "TB"
                    };

            String strQuery = "";
            String[] asQueryArgs = null;
            if (ibook != -1) {
                strQuery = "Book=" + ibook;
            }
            if (ichapter != -1) {
                // Any earlier clause is longer than one character, so this test decides whether "
                // AND " is needed.
                if (strQuery.length() > 1)
                    strQuery = strQuery + " AND ";
                strQuery = strQuery + "Chapter=" + ichapter;
            }
            if (iversion.length() > 1) {
                if (strQuery.length() > 1)
                    strQuery = strQuery + " AND ";
                strQuery = strQuery + "TB like ?";
                asQueryArgs = new String[]{"%" + iversion + "%"};
            }
            Log.d("strQuery=", strQuery);
            queryBuilder.setTables("portugusebible");
            String strSortOrder = "ID asc";

            Cursor mWords = queryBuilder.query(db, asColumnsToReturn, strQuery, asQueryArgs, null, null, strSortOrder);
            // The cursor is handed back already on its first row. The caller owns it and must
            // close it.
            mWords.moveToFirst();
            return mWords;
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Each highlight row becomes a two-item list read by position: column 3, then column 4. In the
     * layout created by initdatabase those are Verse and high_light. An empty table gives an empty
     * list; any error gives null.
     */
    public ArrayList<ArrayList<String>> getHighLight(){
        ArrayList<ArrayList<String>> strTextHighlight = new ArrayList<>();
        ArrayList<String> strVerseTempText = new ArrayList<>();


        try {
            Cursor cursor = myDataBase.rawQuery("select * from " + TABLE_HIGHLIGHT,null);
            // Called on a cursor before its first row, moveToNext acts like moveToFirst, so the
            // do-while starts at row one.
            if ((cursor.getCount()>0) && (cursor.moveToNext())){
                do {
                    if(cursor.getColumnCount()>0) {
                        ArrayList<String> getHigh=new ArrayList<>();
                        String strVerse = cursor.getString(3);
                        String strHigh = cursor.getString(4);
                        getHigh.add(strVerse); getHigh.add(strHigh);
                        strTextHighlight.add(getHigh);
                    }
                }while (cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return strTextHighlight;
    }


    /**
     * Inserts a highlight on the helper's writable handle and closes that handle in finally. It
     * returns the fixed message on success and null on any error. The chapter-bookmark lookup only
     * parses its result, and any parse error is caught and printed.
     */
    public String setHighlight(String ibook, String ichapter,String verse, String strHighLight) {
        SQLiteDatabase db  = null;
            try {
                db = this.getWritableDatabase();
                Calendar c = Calendar.getInstance();

                SimpleDateFormat df = new SimpleDateFormat("dd MMMM yyyy ");
                String strDate = df.format(c.getTime());
                String bStatus = getBookmarkChapterStatus(Integer.parseInt(ibook), Integer.parseInt(ichapter));
                if(bStatus!=null){
                    try {
                        String str[] = bStatus.split("~");
                        int bookId = Integer.parseInt(str[0]);
                        int chapterId = Integer.parseInt(str[1]);

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                ContentValues values = new ContentValues();

                // The duplicate check matches rows with this book and chapter, Verse '0', and the
                // same highlight value bound as a parameter. The passed verse is not part of the
                // check.
                Cursor cuCursor = db.rawQuery("select * from " + TABLE_HIGHLIGHT + " where " + BOOK_NO + "='" + ibook + "'" + "and" + " " + CHAP_NO + "='" + ichapter + "'"
                        + "and" + " " + VERSE_NO + "='" + 0 + "'" + "and" + " " + HIGHLIGHT + "=?", new String[]{String.valueOf(strHighLight)});

                // Inserts unless exactly one row matched. Example: a highlight stored with verse 5
                // never matches the Verse '0' test, so calling again with the same arguments
                // inserts another row.
                if (cuCursor.getCount() != 1) {
                    values.put(BOOK_NO, ibook);
                    values.put(CHAP_NO, ichapter);
                    values.put(VERSE_NO, verse);
                    values.put(HIGHLIGHT, strHighLight);

                    db.insert(TABLE_HIGHLIGHT, null, values);
                    db.close();
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }finally {
                db.close();
            }

        return "Highlighted the verse";
    }


    /**
     * Looks up highlights whose Verse equals strno and returns "Book~Chapter" built from columns 1
     * and 2 of the last matching row. Example: rows for book 43 chapter 3 give "43~3". No match
     * gives null.
     */
    public String getHighlightBook(String strno) {
        SQLiteDatabase db = myDataBase;
        ArrayList<String > bookt = new ArrayList<>();
        String strItem = null;
        try {
            Cursor c = db.rawQuery("select * from " + TABLE_HIGHLIGHT + " where " + VERSE_NO + "=?;", new String[]{strno}
            );
            if (c.moveToFirst()) {
                do {

                    strItem = c.getString(1);
                    strItem += "~"+c.getString(2);
                } while (c.moveToNext());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strItem;
    }


    /**
     * Matches Version exactly. -1 returns the whole chapter. The query and the move to the first
     * row run inside a transaction on myDataBase, which is committed before the cursor is
     * returned.
     */
    public Cursor getBible(int ibook, int ichapter, int iversion) {
        try {
            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            db.beginTransaction();
            String[] asColumnsToReturn = new String[]
                    {
                            "0 _id",
                            "TB",
                            "Version",
                            "Book",
                            "Chapter",
                            "TB"
                    };

            String strQuery = "Book=" + ibook + " AND Chapter=" + ichapter;
            if (iversion != -1) {
                strQuery = "Book=" + ibook + " AND Chapter=" + ichapter + " AND Version=" + iversion;
            }
            queryBuilder.setTables("portugusebible");
            String strSortOrder = "ID asc";

            Cursor mWords = queryBuilder.query(db, asColumnsToReturn, strQuery, null, null, null, strSortOrder);
            mWords.moveToFirst();
            db.setTransactionSuccessful();
            db.endTransaction();
            return mWords;
        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * Returns column 0 (id) of every dailyverse row in table order. An empty table gives an empty
     * list, and an SQLException gives null.
     */
    public List<String> getDailyVerseId() {

        SQLiteDatabase db = myDataBase;
        List<String> strItem = null;
        Cursor cursor = null;
        try {
            strItem=new ArrayList<String>();
            cursor = db.rawQuery("SELECT * FROM "+TABLE_DAILYVERSE+"  " ,null);
            if (cursor.moveToFirst()) {
                do {
                    String sample=cursor.getString(0);
                    strItem.add(sample);
                } while (cursor.moveToNext());
            }
        } catch (SQLException mSQLException) {
            mSQLException.printStackTrace();
            return null;
        } finally {
            cursor.close();
        }
        return strItem;
    }

    /**
     * Fetches the single Bible row whose ID equals id, with the same column layout as the other
     * getBible overloads.
     */
    public Cursor getBible(int id) {
        try {
            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

            String[] asColumnsToReturn = new String[]
                    {
                            "0 _id",
                            "TB",
                            "Version",
                            "Book",
                            "Chapter",
                            "TB"
                    };

            String strQuery = "ID=" + id;

            queryBuilder.setTables("portugusebible");
            String strSortOrder = "ID asc";

            Cursor mWords = queryBuilder.query(db, asColumnsToReturn, strQuery, null, null, null, strSortOrder);
            mWords.moveToFirst();
            return mWords;
        } catch (Exception ex) {
            return null;
        }
    }



    /**
     * Returns every dailyverse column for the given id. LIKE without wildcards must match the
     * whole value, so id 7 matches '7' but not '17'.
     */
    public Cursor getBibleDailyVerse(int id) {
        try {

            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            Cursor mWords = null;

            mWords = db.rawQuery("SELECT * FROM "+TABLE_DAILYVERSE+" where id like '"+id+"' " ,null);
            mWords.moveToFirst();
            return mWords;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Queries the distinct chapter values of one book. Because the only other column is the
     * constant _id, DISTINCT leaves one row per chapter.
     */
    public Cursor getChapter(int ibook) {
        SQLiteDatabase db = null;
        Cursor mWords = null;
        try {
            db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setDistinct(true);
            String[] asColumnsToReturn = new String[]
                    {
                            "0 _id",
                            "Chapter"
                    };
            String strQuery = "Book=" + ibook;
            queryBuilder.setTables("portugusebible");
            String strSortOrder = "ID asc";

            mWords = queryBuilder.query(db, asColumnsToReturn, strQuery, null, null, null, strSortOrder);
            mWords.moveToFirst();
        } catch (Exception ex) {
            Log.e("getchapter", ex.toString());
            return null;
        } finally {
            mWords.close();
        }
        return mWords;
    }



    /**
     * Gathers the value at column index 3 of each notes row through the helper's writable handle.
     * A row whose read fails is skipped. Any outer error returns the list collected so far rather
     * than null.
     */
    public ArrayList<String> getVerseNotes() {
        SQLiteDatabase db = null;
        Cursor c = null;
        ArrayList<String> alSaveData = null;

        try {
            alSaveData = new ArrayList<String>();
            db = this.getWritableDatabase();
            c = db.rawQuery("SELECT * FROM " + TABLE_NOTES, null);
            if (c.getCount() != 0) {
                if (c.moveToFirst()) {
                    do {
                        try {
                            String strMobileNo;
                            strMobileNo = c.getString(3);
                            alSaveData.add(strMobileNo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } while (c.moveToNext());
                }
            }
            return alSaveData;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return alSaveData;
    }

    /**
     * Maps a book, chapter and verse number to the ID of the Bible text row. -1 for the verse
     * returns -1 without a query, as does no match or any error. If several rows match, the "ID
     * asc" order makes the first, and lowest, ID win.
     */
    public int getRowId(int ibook, int ichapter, int iversion) {

        if (iversion == -1)
            return -1;
        try {
            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            String[] asColumnsToReturn = new String[]
                    {
                            "0 _id",
                            "ID"
                    };

            String strQuery = "Book=" + ibook + " AND Chapter=" + ichapter + " AND Version=" + iversion;

            queryBuilder.setTables("portugusebible");
            String strSortOrder = "ID asc";

            Cursor mywords = queryBuilder.query(db, asColumnsToReturn, strQuery, null, null, null, strSortOrder);
            mywords.moveToFirst();
            if (mywords.getCount() >= 1) {
                int iColumn = mywords.getColumnIndex("ID");
                int iKey = mywords.getInt(iColumn);
                return iKey;
            }
        } catch (Exception ex) {
        }

        return -1;
    }

    /**
     * Lists every note sorted by id, with the text (column3), the status date string and the id,
     * plus the constant _id. Error gives null.
     */
    public Cursor getNotes() {
        try {
            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            String[] asColumnsToReturn = new String[]
                    {
                            "0 _id",
                            KEY_NAME,
                            NAME_STATUS,
                            KEY_ID
                    };

            queryBuilder.setTables(TABLE_NOTES);
            String strSortOrder = "id asc";

            Cursor mWords = queryBuilder.query(db, asColumnsToReturn, null, null, null, null, strSortOrder);
            mWords.moveToFirst();
            return mWords;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * iVerse works as a mode flag. With 1, strBook is a 1-based index into the R.array.Book names,
     * and the label is "name  chapter" with two spaces. With any other value, strBook itself is
     * the label and verse and speech are stored as "". Example: ("2", 5, 1, 0) gives label
     * array[1] + "  5", verse 5, status 0 and speech "2".
     */
    public long addplaylist(String strBook, int iChapter, int iVerse, int strStatus) { //Insert

        String[] array;
        array = mycontext.getResources().getStringArray(R.array.Book);
        if (iVerse == 1) {
            // A non-numeric strBook, or an index outside the names array, throws here, before the
            // try. The exception reaches the caller.
            str = array[Integer.parseInt(strBook) - 1];

        } else {
            str = strBook;
        }
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();

            if (iVerse == 1) {
                Cursor cuCursor = db.rawQuery("select * from " + TABLE_PLAYLIST1 + " where " + NAME_CHAPTER + "=?" + " " + "and" + " " + NAME_VERSE + "='" + iChapter + "'" + "and" + " " + NAME_STATUS + "='" + strStatus + "'", new String[]{str + "  " + iChapter});


                // Only an existing count of exactly one counts as a duplicate; zero or several
                // matches lead to an insert. The Toast calls need a thread with a Looper, normally
                // the main thread. The method returns 0 in every case.
                if (cuCursor.getCount() != 1) {

                    values.put(NAME_CHAPTER, str + "" + "  " + "" + iChapter);
                    values.put(NAME_VERSE, iChapter);
                    values.put(NAME_STATUS, strStatus);
                    values.put(NAME_SPEECH, strBook);
                    db.insert(TABLE_PLAYLIST1, null, values);
                    // This closes the helper's writable handle, not myDataBase, unless an earlier
                    // call made them the same object.
                    db.close();
                    Toast.makeText(mycontext, "Added To PlayList", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mycontext, "Already Available in PlayList", Toast.LENGTH_LONG).show();
                }
            } else {
                Cursor cuCursor = db.rawQuery("select * from " + TABLE_PLAYLIST1 + " where " + NAME_CHAPTER + "=?" + " " + "and" + " " + NAME_VERSE + "='" + "" + "'" + "and" + " " + NAME_STATUS + "='" + strStatus + "'", new String[]{String.valueOf(strBook)});


                if (cuCursor.getCount() != 1) {

                    values.put(NAME_CHAPTER, strBook);
                    values.put(NAME_VERSE, "");
                    values.put(NAME_STATUS, strStatus);
                    values.put(NAME_SPEECH, "");
                    db.insert(TABLE_PLAYLIST1, null, values);
                    db.close();
                } else {
                    Toast.makeText(mycontext, "Already Available in PlayList", Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }


    /**
     * Adds a verse under playlist entry str_id. In playlist the id is not a primary key, so one
     * entry id can hold many verses. The return value is the status message. Database exceptions
     * are not caught here.
     */
    public String addVerseToPlay(String str_id, int str_book, int str_chapter, int str_verse) {//Insert
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        Cursor cursor = db.rawQuery("select * from " + TABLE_PLAYLIST + " where " + KEY_ID + "=?" + " " + "and" + " " + NAME_BOOK + "='" + str_book + "'" + "and" + " " + NAME_CHAPTER + "='" + str_chapter + "'" + "and" + " " + NAME_VERSE + "='" + str_verse + "'", new String[]{String.valueOf(str_id)});

        if (cursor.getCount() != 1) {

            values.put(KEY_ID, str_id);
            values.put(NAME_BOOK, str_book);
            values.put(NAME_CHAPTER, str_chapter);
            values.put(NAME_VERSE, str_verse);

            db.insert(TABLE_PLAYLIST, null, values);
            db.close();
            return "Added To PlayList";

        } else {
            return "Already Available in PlayList";
        }

    }

    /**
     * Stores the notification time as row id 1. localnotification.id is the primary key, so once
     * that row exists a second insert fails; SQLiteDatabase.insert then returns -1. Use
     * addTimetoupdatenotify to change the time.
     */
    public void addTimetonotify(String strNofiyTime) {//Insert
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();

            ContentValues values = new ContentValues();

            values.put(KEY_ID, 1);
            values.put(TIME, strNofiyTime);

            db.insert(TABLELOCALNOTIFICATION, null, values);

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Rewrites the time of row 1 on myDataBase. The finally block then closes myDataBase, so the
     * methods that read that field need it reopened, by opendatabase or a method that reassigns
     * it, before they work again.
     */
    public void addTimetoupdatenotify(String strNofiyTime) {//update
        ContentValues values = new ContentValues();

        SQLiteDatabase db = null;
        try {
            db = myDataBase;

            values.put(KEY_ID, 1);
            values.put(TIME, strNofiyTime);
            db.update(TABLELOCALNOTIFICATION, values, KEY_ID + " = ?", new String[]{String.valueOf(1)});

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Selects playlist1 rows whose status lies between '0' and '1' as text and returns their
     * labels (column 1). getSelectedItems runs the same query for the ids (column 0), so the two
     * lists line up by position.
     */
    public List<String> getplaylist() {

        SQLiteDatabase db = myDataBase;
        List<String> strItem = null;
        Cursor cursor = null;
        try {
            strItem = new ArrayList<String>();
            cursor = db.rawQuery("SELECT * FROM playlist1 WHERE status BETWEEN '0' AND '1'", null);
            if (cursor.moveToFirst()) {
                do {
                    strItem.add(cursor.getString(1));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            Log.d("selected words", ex.toString());
            return null;
        } finally {
            cursor.close();
        }
        return strItem;
    }

    public List<String> getSelectedItems() {

        SQLiteDatabase db = myDataBase;
        List<String> strItem = null;
        Cursor cursor = null;
        try {
            strItem = new ArrayList<String>();
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            cursor = db.rawQuery("SELECT * FROM playlist1 WHERE status BETWEEN '0' AND '1'", null);
            if (cursor.moveToFirst()) {
                do {
                    strItem.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            Log.d("selected words", ex.toString());
            return null;
        } finally {
            cursor.close();
        }
        return strItem;
    }

    /**
     * Saves a note on myDataBase: the text goes in column3 and today's date, as day, full month
     * name and four-digit year, in status. Returns the new rowid, or -1 on error.
     */
    public long setNotes(String content) {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd MMMM yyyy");
            String formattedDate = df.format(c.getTime());
            SQLiteDatabase db = myDataBase;
            ContentValues values = new ContentValues();
            values.put(KEY_NAME, content);
            values.put(NAME_STATUS, formattedDate);
            return db.insert(TABLE_NOTES, null, values);
        } catch (Exception ex) {
        }
        return -1;
    }

    /**
     * Toggles a verse bookmark. The verse is first resolved to its Bible row ID, and bookmark rows
     * are keyed by that ID stored as text in column3. Invalid input or any error returns "".
     * Otherwise the result is the Portuguese message matching the outcome below.
     */
    public String setBookMark(int ibook, int ichapter, int iversion, int iset) {
        if (iversion == -1)
            return "";
        try {
            int iKey = getRowId(ibook, ichapter, iversion);
            if (iKey == -1)
                return "";

            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            String strKey = "" + iKey;
            String[] asColumnsToReturn = new String[]
                    {
                            "0 _id",
                            KEY_NAME,
                            NAME_STATUS,
                            KEY_ID,
                            KEY_DATE
                    };

            // The key is quoted because column3 holds text. Example: Bible row 1234 is looked up
            // as column3='1234'.
            String strQuery = KEY_NAME + "='" + strKey + "'";
            Calendar c = Calendar.getInstance();

            SimpleDateFormat df = new SimpleDateFormat("dd MMMM yyyy ");
            String strDate = df.format(c.getTime());


            queryBuilder.setTables(TABLE_BOOKMARK);
            String strSortOrder = KEY_ID + "  asc";

            Cursor mWords = queryBuilder.query(db, asColumnsToReturn, strQuery, null, null, null, strSortOrder);

            if (mWords != null) {
                mWords.moveToFirst();

                if (mWords.getCount() >= 1) {
                    String strStatus = mWords.getString(mWords.getColumnIndex(NAME_STATUS));
                    // Status "1" means the bookmark is active. With iset 0 the method only reports
                    // that the bookmark exists; any other iset sets status "0" and stamps today's
                    // date.
                    if (strStatus.equals("1")) {
                        if (iset == 0) {
                            return "Já disponível no marcador";
                        } else {
                            ContentValues values = new ContentValues();
                            values.put(KEY_NAME, strKey);
                            values.put(NAME_STATUS, "0");
                            values.put(KEY_DATE, strDate);
                            db.update(TABLE_BOOKMARK, values, KEY_ID + " = ?", new String[]{String.valueOf(mWords.getString(mWords.getColumnIndex(KEY_ID)))});
                            return "Removido do marcador";
                        }
                    } else {
                        // A row with any status other than "1" is switched back on instead of a
                        // second row being inserted.
                        ContentValues values = new ContentValues();
                        values.put(KEY_NAME, strKey);
                        values.put(NAME_STATUS, "1");
                        values.put(KEY_DATE, strDate);
                        db.update(TABLE_BOOKMARK, values, KEY_ID + " = ?", new String[]{String.valueOf(mWords.getString(mWords.getColumnIndex(KEY_ID)))});
                        return "Adicionado ao Bookmark";
                    }
                } else {
                    // First bookmark for this verse: a new row with status "1" and today's date.
                    ContentValues values = new ContentValues();
                    values.put(KEY_NAME, strKey);
                    values.put(NAME_STATUS, "1");
                    values.put(KEY_DATE, strDate);
                    db.insert(TABLE_BOOKMARK, null, values);
                    return "Adicionado ao Bookmark";
                }
            } else {
                ContentValues values = new ContentValues();
                values.put(KEY_NAME, strKey);
                values.put(NAME_STATUS, "1");
                values.put(KEY_DATE, strDate);
                db.insert(TABLE_BOOKMARK, null, values);
                return "Adicionado ao Bookmark";
            }
        } catch (Exception ex) {
            Log.e("setBookMark Exception", ex.toString());
        }
        return "";
    }

    /**
     * Returns the active bookmarks (status '1'), newest id first, including the Date column. If
     * that column was never added, the query fails and the method returns null.
     */
    public Cursor getdate() {
        try {
            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            String[] asColumnsToReturn = new String[]
                    {
                            "0 _id",
                            KEY_NAME,
                            NAME_STATUS,
                            KEY_ID,
                            KEY_DATE
                    };
            strOrder1 = KEY_ID + " DESC";
            queryBuilder.setTables(TABLE_BOOKMARK);
            Cursor mWords = queryBuilder.query(db, asColumnsToReturn, "status=" + "'" + 1 + "'", null, null, null, strOrder1);
            mWords.moveToFirst();
            return mWords;
        } catch (Exception ex) {
            Log.d("setBookMark", ex.toString());
        }
        return null;
    }


    /**
     * For each active bookmark, newest first, runs a separate query for the Bible row whose ID
     * equals the stored key and adds that cursor to the list. The cursors are not moved to their
     * first row, and the caller must close every one. No bookmarks, or an error, gives the empty
     * list.
     */
    public List<Cursor> getBookMarks() {
        List<Cursor> vValues = new ArrayList<Cursor>();

        try {
            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            String[] asColumnsToReturn = new String[]
                    {
                            "0 _id",
                            KEY_NAME,
                            NAME_STATUS,
                            KEY_ID
                    };

            strOrder1 = KEY_ID + "  DESC";
            queryBuilder.setTables(TABLE_BOOKMARK);
            Cursor mWords = queryBuilder.query(db, asColumnsToReturn, "status=" + "'" + 1 + "'", null, null, null, strOrder1);

            if (mWords != null) {
                String biName = "";
                List<Cursor> vPages = new ArrayList<Cursor>();
                mWords.moveToFirst();

                if (mWords.getCount() >= 1) {
                    do {
                        biName = biName + mWords.getString(mWords.getColumnIndex(KEY_NAME)) + ",";
                        String strKey = mWords.getString(mWords.getColumnIndex(KEY_NAME));
                        String[] asBibleColumns = new String[]
                                {
                                        "0 _id",
                                        "TB",
                                        "Version",
                                        "Book",
                                        "Chapter",
                                        "TB"
                                };
                        SQLiteQueryBuilder bibleQueryBuilder = new SQLiteQueryBuilder();
                        bibleQueryBuilder.setTables("portugusebible");
                        String strBibleQuery = " ID = " + strKey;
                        vPages.add(bibleQueryBuilder.query(db, asBibleColumns, "" + strBibleQuery, null, null, null, null));
                    } while (mWords.moveToNext());

                    return vPages;
                }
            }
        } catch (Exception ex) {
            Log.d("setBookMark", ex.toString());
        }
        return vValues;
    }


    /**
     * Logs and returns null; nothing is read from the database.
     */
    public List<Cursor> Show() {
        List<Cursor> dbValues = null;
        Log.d("dbValues", "NUlllll");
        return dbValues;
    }

    /**
     * Formats each playlist row as the book name, four spaces, then "chapter:verse". The name is
     * taken from R.array.Book with the 1-based column 1. Example: a row (id, "1", "3", "16") gives
     * array[0] + "    3:16". An empty table or any error returns null rather than an empty list.
     */
    public ArrayList<String> getPlaylist() {
        try {
            ArrayList<String> strPlayList = new ArrayList<String>();
            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            Cursor c = db.rawQuery("SELECT * FROM " + TABLE_PLAYLIST + " ", null);

            String[] array;
            array = mycontext.getResources().getStringArray(R.array.Book);

            if (c.moveToFirst()) {

                do {
                    strPlayList.add(array[Integer.parseInt(c.getString(1)) - 1] + "" + "    " + c.getString(2) + ":" + c.getString(3));
                } while (c.moveToNext());
                return strPlayList;
            }
        } catch (Exception ex) {
            Log.d("setBookMark", ex.toString());
        }
        return null;
    }

    /**
     * Makes the helper's readable handle the shared myDataBase. It returns the text of the note
     * whose id equals notesID, or null if there is none. The inner lookup runs once per distinct
     * status value, so with no notes at all it never runs.
     */
    public String getSelectNotes(int notesID) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Cursor cNotes = null;
        String ilocation = null;
        try {
            db = this.getReadableDatabase();
            myDataBase = db;
            cNotes = db.rawQuery("SELECT DISTINCT" + " " + KEY_PH_NO + " FROM " + TABLE_NOTES, null);
            if ((cNotes.getCount() > 0) && (cNotes.moveToFirst())) {
                do {
                    cursor = db.rawQuery("SELECT " + KEY_NAME + " FROM " + TABLE_NOTES + " WHERE" + " " + KEY_ID + " =" + "'" + notesID + "'", null);
                    cursor.getCount();
                    if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
                        do {
                            ilocation = cursor.getString(0);
                        } while (cursor.moveToNext());
                    }
                } while (cNotes.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cNotes != null) {
                cNotes.close();
            }
        }
        return ilocation;
    }

    /**
     * Finds the note id by exact text, then replaces that note's text and sets today's date. When
     * no note matches, parseInt of null throws and nothing is written. Because myDataBase is
     * switched to the helper's handle and then closed, later myDataBase users need it reopened.
     */
    public void updateNotes(String strUpdateNotes, String strSelectNotes) {
        String noteID = "";
        try {
            noteID = getNotesID(strSelectNotes);
            int iNoteID = Integer.parseInt(noteID);
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd MMMM yyyy");
            String formattedDate = df.format(c.getTime());
            myDataBase = this.getReadableDatabase();

            ContentValues values = new ContentValues();
            values.put(KEY_NAME, strUpdateNotes);
            values.put(KEY_PH_NO, formattedDate);
            myDataBase.update(TABLE_NOTES, values, KEY_ID + " = ?", new String[]{noteID});
            myDataBase.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns the id of the last note whose text equals strNotes exactly, or null. The result is
     * also stored in the strItem field.
     */
    public String getNotesID(String strNotes) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        Cursor cnotesID;
        cnotesID = db.rawQuery("select id from notes where column3=?", new String[]{String.valueOf(strNotes)});
        strItem = null;
        List<String> vPhoneNumbers = new ArrayList<String>(cnotesID.getCount());
        if ((cnotesID.getCount() > 0) && (cnotesID.moveToFirst())) {
            do {
                strItem = cnotesID.getString(0);
                vPhoneNumbers.add(strItem);
            } while (cnotesID.moveToNext());
        }
        return strItem;
    }

    /**
     * Groups note texts by their status date into a map from date to the texts on that date.
     * Example: two notes on one date and one on another give two keys holding lists of two and
     * one. HashMap keeps no order among the dates. Error gives null.
     */
    public HashMap<String, List<String>> getNotesDetail() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Cursor cNotes = null;
        HashMap<String, List<String>> vPhoneNumbers = new HashMap<String, List<String>>();
        try {
            db = this.getReadableDatabase();
            myDataBase = db;
            cNotes = db.rawQuery("SELECT DISTINCT" + " " + KEY_PH_NO + " FROM " + TABLE_NOTES, null);
            if ((cNotes.getCount() > 0) && (cNotes.moveToFirst())) {
                do {
                    String strNotes = "";
                    if (cNotes.getColumnCount() > 0) {
                        strNotes = cNotes.getString(0);
                    }
                    cursor = db.rawQuery("SELECT " + KEY_NAME + " FROM " + TABLE_NOTES + " WHERE" + " " + KEY_PH_NO + " =?", new String[]{String.valueOf(strNotes)});
                    int count = cursor.getCount();
                    List<String> vPhoneNos = new ArrayList<String>(count);
                    if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
                        do {
                            vPhoneNos.add(cursor.getString(0));
                        } while (cursor.moveToNext());
                    }
                    vPhoneNumbers.put(strNotes, vPhoneNos);
                } while (cNotes.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cNotes != null) {
                cNotes.close();
            }
        }
        return vPhoneNumbers;
    }

    /**
     * Same grouping as getNotesDetail over the same date keys, but each list holds note ids
     * instead of texts.
     */
    public HashMap<String, List<String>> getchildId() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        Cursor cNotes = null;
        HashMap<String, List<String>> vPhoneNumbers = new HashMap<String, List<String>>();
        try {
            db = this.getReadableDatabase();
            myDataBase = db;
            cNotes = db.rawQuery("SELECT DISTINCT" + " " + KEY_PH_NO + " FROM " + TABLE_NOTES, null);
            if ((cNotes.getCount() > 0) && (cNotes.moveToFirst())) {
                do {
                    String strNotes = "";
                    if (cNotes.getColumnCount() > 0) {
                        strNotes = cNotes.getString(0);
                    }
                    cursor = db.rawQuery("SELECT " + KEY_ID + " FROM " + TABLE_NOTES + " WHERE" + " " + KEY_PH_NO + " =?", new String[]{String.valueOf(strNotes)});
                    int count = cursor.getCount();
                    List<String> vPhoneNos = new ArrayList<String>(count);
                    if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
                        do {
                            vPhoneNos.add(cursor.getString(0));
                        } while (cursor.moveToNext());
                    }
                    vPhoneNumbers.put(strNotes, vPhoneNos);
                } while (cNotes.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cNotes != null) {
                cNotes.close();
            }
        }
        return vPhoneNumbers;
    }

    /**
     * Deletes the note with this id on myDataBase and returns the number of rows removed, or -1 if
     * the delete threw.
     */
    public long DeleteNotesTag(int ID) //Remove
    {
        try {
            String table = TABLE_NOTES;
            String whereClause = KEY_ID + " = ?";
            String[] whereArgs = new String[]{"" + ID + ""};

            return myDataBase.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            Log.d("SSSS", e.toString());
        }
        return -1;
    }

    /**
     * Removes every playlist row with this book, chapter and verse under any entry id. Exceptions
     * reach the caller.
     */
    public int Deleteplaylistverse(int book, int chapter, int verse) //Remove
    {
        String table = TABLE_PLAYLIST;
        String whereClause = NAME_BOOK + "='" + book + "'" + " and " + NAME_CHAPTER + "='" + chapter + "'"
                + " and " + NAME_VERSE + "='" + verse + "'";
        return myDataBase.delete(table, whereClause, null);
    }

    /**
     * Removes every highlight whose Verse column equals strId, whatever its book or chapter.
     */
    public int DeleteHighLight(String strId) {
        String table = TABLE_HIGHLIGHT;
        String whereClause = VERSE_NO + " = ?";

        return myDataBase.delete(table, whereClause, new String[]{strId});

    }


    /**
     * Removes the verses filed under this id in playlist, then the playlist1 entry itself. The
     * return value counts only the playlist1 rows; an error returns 0.
     */
    public long DeletePlayListTag(int selectedId) //Remove
    {

        try {
            String table = TABLE_PLAYLIST1;
            String whereClause = KEY_ID + "=" + selectedId;

            myDataBase.delete(TABLE_PLAYLIST, KEY_ID + "=?", new String[]{String.valueOf(selectedId)});
            return myDataBase.delete(table, whereClause, null);
        } catch (Exception e) {
            Log.d("SSSS", e.toString());
        }
        return 0;
    }

    /**
     * Deletes the dailyverse row with this id and returns the count deleted. Exceptions reach the
     * caller.
     */
    public long DeleteDaityListTag(int selectedId) //Remove
    {
        return myDataBase.delete(TABLE_DAILYVERSE, KEY_ID + "=" + selectedId, null);
    }

    /**
     * Searches all verse text with a bound LIKE "%word%". It returns five parallel lists: book
     * names, then columns 2, 3 and 4, then book numbers. No match gives an empty outer list, and
     * any error gives null.
     */
    public ArrayList<ArrayList<String>> getwords(String strWord) {
        ArrayList<ArrayList<String>> strWords = null;
        Cursor c = null;

        try {
            strWords = new ArrayList<ArrayList<String>>();
            ArrayList<String> strBook = new ArrayList<String>();
            ArrayList<String> strChapter = new ArrayList<String>();
            ArrayList<String> strVerse = new ArrayList<String>();
            ArrayList<String> strText = new ArrayList<String>();
            ArrayList<String> strId = new ArrayList<String>();
            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            c = db.rawQuery("SELECT * FROM portugusebible where TB like ?", new String[]{"%" + strWord + "%"});

            String[] array;
            array = mycontext.getResources().getStringArray(R.array.Book);

            if (c.moveToFirst()) {
                do {
                    int i = 0;
                    try {
                        // Column 1 is the book number. If it is not numeric, i stays 0, array[i -
                        // 1] then throws, and the whole search returns null.
                        i = Integer.parseInt(c.getString(1));
                    } catch (Exception e) {

                    }
                    String strWord1 = c.getString(4);
                    strWord1 = strWord1.replace("<br>", "");

                    strId.add(i + "");
                    strText.add(array[i - 1]);
                    strVerse.add(c.getString(2));
                    strChapter.add(c.getString(3));
                    strBook.add(c.getString(4));
                } while (c.moveToNext());

                strWords.add(strText);
                strWords.add(strVerse);
                strWords.add(strChapter);
                strWords.add(strBook);
                strWords.add(strId);
            }
        } catch (Exception ex) {
            Log.d("selected words", ex.toString());
            return null;
        } finally {
            c.close();
        }
        return strWords;
    }

    /**
     * Same search and result layout as getwords, limited to the book numbered iBook.
     */
    public ArrayList<ArrayList<String>> getbookword(String strWord, int iBook) {
        ArrayList<ArrayList<String>> strWords = null;
        Cursor c = null;
        try {
            strWords = new ArrayList<ArrayList<String>>();
            ArrayList<String> strBook = new ArrayList<String>();
            ArrayList<String> strChapter = new ArrayList<String>();
            ArrayList<String> strVerse = new ArrayList<String>();
            ArrayList<String> strText = new ArrayList<String>();
            ArrayList<String> strId = new ArrayList<String>();
            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

            c = db.rawQuery("SELECT * FROM portugusebible where TB like ? and Book=" + "" + iBook + "", new String[]{"%" + strWord + "%"});

            String[] array;
            array = mycontext.getResources().getStringArray(R.array.Book);

            if (c.moveToFirst()) {
                do {
                    int i = 0;
                    try {
                        i = Integer.parseInt(c.getString(1));
                    } catch (Exception e) {

                    }
                    String strWord1 = c.getString(4);
                    strWord1 = strWord1.replace("<br>", "");

                    strId.add(i + "");
                    strText.add(array[i - 1]);
                    strVerse.add(c.getString(2));
                    strChapter.add(c.getString(3));
                    strBook.add(c.getString(4));
                } while (c.moveToNext());

                strWords.add(strText);
                strWords.add(strVerse);
                strWords.add(strChapter);
                strWords.add(strBook);
                strWords.add(strId);
            }
        } catch (Exception ex) {
            Log.d("selected words", ex.toString());
            return null;
        } finally {
            c.close();
        }
        return strWords;
    }


    /**
     * Matches playlist1 labels with LIKE, so the caller supplies any wildcards. It returns the
     * status column (index 3) of the last match, or null when nothing matches.
     */
    public String showStatus(String sstatus) {
        String svalue = null;

        try {
            ArrayList<String> strPlayList = new ArrayList<String>();
            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            Cursor c = db.rawQuery("SELECT * FROM " + TABLE_PLAYLIST1 + " where chapter like ?", new String[]{String.valueOf(sstatus)});
            if (c.moveToFirst()) {

                do {
                    svalue = c.getString(3);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return svalue;
    }

    /**
     * Same match as showStatus, but returns the id (column 0) of the last matching playlist1 row.
     */
    public String getPlayId(String sstatus){
        String svalue = null;

        try {
            ArrayList<String> strPlayList = new ArrayList<String>();
            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            Cursor c = db.rawQuery("SELECT * FROM " + TABLE_PLAYLIST1 + " where chapter like ?", new String[]{String.valueOf(sstatus)});
            if (c.moveToFirst()) {

                do {
                    svalue = c.getString(0);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return svalue;
    }

    /**
     * Reads the time stored in localnotification row 1 through the helper's readable handle. It
     * returns null when no time has been saved.
     */
    public String getNotification() {
        String svalue = null;

        try {
            ArrayList<String> strPlayList = new ArrayList<String>();
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM " + TABLELOCALNOTIFICATION + " where id like '1'", null);
            if (c.moveToFirst()) {

                do {
                    svalue = c.getString(1);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return svalue;
    }

    /**
     * Returns the verse column (index 2) of the playlist1 row with this id. For entries added by
     * addplaylist in mode 1 that is the chapter number; otherwise it is "".
     */
    public String showitemsS(int id) {
        String svalue = null;

        try {
            ArrayList<String> strPlayList = new ArrayList<String>();
            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            Cursor c = db.rawQuery("SELECT * FROM " + TABLE_PLAYLIST1 + " where " + KEY_ID + "  ='" + id + "'", null);
            if (c.moveToFirst()) {

                do {
                    svalue = c.getString(2);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return svalue;
    }

    /**
     * Returns the speech column (index 4) of the playlist1 row with this id. That holds the book
     * index string for mode-1 entries and "" for the others.
     */
    public String showList(int id) {
        String svalue = null;

        try {
            ArrayList<String> strPlayList = new ArrayList<String>();
            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            Cursor c = db.rawQuery("SELECT * FROM " + TABLE_PLAYLIST1 + " where " + KEY_ID + "  ='" + id + "'", null);
            if (c.moveToFirst()) {

                do {
                    svalue = c.getString(4);
                } while (c.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return svalue;
    }

    /**
     * Opens a fresh read-write handle, makes it the shared myDataBase, and returns the playlist
     * verses filed under this entry id, positioned on the first row. Errors reach the caller.
     */
    public Cursor getUserpoit(int ID) {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        Cursor cur = myDataBase.rawQuery("SELECT * FROM " + TABLE_PLAYLIST + " WHERE id=" + ID, null);
        if (cur != null) {
            cur.moveToFirst();
        }
        return cur;
    }

    /**
     * Returns the labels of playlist1 rows whose status is '0'. getStatusId returns their ids from
     * the same query, in the same order.
     */
    public List<String> getStatusName() {

        SQLiteDatabase db = myDataBase;
        List<String> strItem = null;
        Cursor cursor = null;
        try {
            strItem = new ArrayList<String>();
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

            cursor = db.rawQuery("SELECT * FROM " + TABLE_PLAYLIST1 + " where " + NAME_STATUS + " like '" + 0 + "'", null);

            String[] array;
            array = mycontext.getResources().getStringArray(R.array.Book);

            if (cursor.moveToFirst()) {
                do {
                    strItem.add(cursor.getString(1));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            Log.d("selected words", ex.toString());
            return null;
        } finally {
            cursor.close();
        }
        return strItem;
    }

    public List<String> getStatusId() {

        SQLiteDatabase db = myDataBase;
        List<String> strItem = null;
        Cursor cursor = null;
        try {
            strItem = new ArrayList<String>();

            cursor = db.rawQuery("SELECT * FROM " + TABLE_PLAYLIST1 + " where " + NAME_STATUS + " like '" + 0 + "'", null);

            if (cursor.moveToFirst()) {
                do {
                    strItem.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            Log.d("selected words", ex.toString());
            return null;
        } finally {
            cursor.close();
        }
        return strItem;
    }

    /**
     * Adds a daily verse unless exactly one row with the same book, chapter and verse already
     * exists. After inserting, it closes the helper's writable handle.
     */
    public void addDailyVerse(int iBook, int iChapter, int iVerse) {//Insert
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        Cursor cursor = db.rawQuery("select * from " + TABLE_DAILYVERSE + " where " + NAME_BOOK + "='" + iBook + "'" + "and" + " " + NAME_CHAPTER + "='" + iChapter + "'" + "and" + " " + NAME_VERSE + "='" + iVerse + "'", null);

        if (cursor.getCount() != 1) {

            values.put(NAME_BOOK, iBook);
            values.put(NAME_CHAPTER, iChapter);
            values.put(NAME_VERSE, iVerse);

            db.insert(TABLE_DAILYVERSE, null, values);
            db.close();

        }
    }

    /**
     * Returns the Bible row ID for a book, chapter and verse as a string, taking the last match,
     * or "" when nothing matches or the query fails. It is synchronized on the helper instance,
     * the same monitor that close uses.
     */
    public synchronized String getBookId(int iBook, int iChapter, int iVerson) throws SQLiteException {
        String strId = "";
        Cursor cursor = null;

        try {
            cursor = myDataBase.rawQuery("select ID from portugusebible where Book = '" + iBook + "'" + " and" + " " + "Chapter = '" + iChapter + "'" + " " + "and" + " " + "Version ='" + iVerson + "'", null);

            if (cursor.moveToFirst()) {
                do {
                    strId = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }

        }
        return strId;
    }

    /**
     * Returns the dailyverse ids newest first, since they are ordered by id descending.
     */
    public List<String> getSelecteddailyverseItems() {

        SQLiteDatabase db = myDataBase;
        List<String> strItem = null;
        Cursor cursor = null;
        try {
            strItem = new ArrayList<String>();
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            cursor = db.rawQuery("SELECT * FROM " + TABLE_DAILYVERSE + " ORDER BY id DESC", null);

            if (cursor.moveToFirst()) {
                do {
                    strItem.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            Log.d("selected words", ex.toString());
            return null;
        } finally {
            cursor.close();
        }
        return strItem;
    }

    /**
     * Returns one [Book, chapter, verse] list per dailyverse row, read by column name. An empty
     * table gives an empty list; an error gives null.
     */
    public ArrayList<ArrayList<String>> getDailyVerse() {
        SQLiteDatabase db = myDataBase;
        Cursor cursor = null;
        try {
            ArrayList<ArrayList<String>> strItem = new ArrayList<ArrayList<String>>();
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            cursor = db.rawQuery("SELECT * FROM " + TABLE_DAILYVERSE + "", null);
            if (cursor.moveToFirst()) {
                do {
                    ArrayList<String> dailyverse = new ArrayList<String>();
                    String strBookID = cursor.getString(cursor.getColumnIndex(NAME_BOOK));
                    String strChapter = cursor.getString(cursor.getColumnIndex(NAME_CHAPTER));
                    String strVerse = cursor.getString(cursor.getColumnIndex(NAME_VERSE));
                    dailyverse.add(strBookID);
                    dailyverse.add(strChapter);
                    dailyverse.add(strVerse);
                    strItem.add(dailyverse);
                } while (cursor.moveToNext());
            }
            return strItem;
        } catch (Exception ex) {
            Log.d("selected words", ex.toString());
        } finally {
            cursor.close();
        }
        return null;
    }

    /**
     * Returns one [Book, chapter, date] list per chapter bookmark, from columns 1, 2 and 4 of the
     * layout created by initdatabase. setChpaterBookmark and setChapter store "1" in the date
     * column.
     */
    public ArrayList<ArrayList<String>> getBookMarkChapter(){
        ArrayList<ArrayList<String>> strChapters = null;
        Cursor cursor = null;

        try {
            strChapters = new ArrayList<>();
            cursor = this.getWritableDatabase().rawQuery("SELECT * FROM " + TABLE_CHAPTER_BOOKMARK, null);
            if (cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    do {
                        ArrayList<String> strList = new ArrayList<>();
                        String strBook = "", strChapter = "", strDate = "";
                        strBook = cursor.getString(1);
                        strChapter = cursor.getString(2);
                        strDate = cursor.getString(4);
                        strList.add(strBook);
                        strList.add(strChapter);
                        strList.add(strDate);

                        strChapters.add(strList);
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return strChapters;
    }

    /**
     * Deletes the chapter bookmarks matching all three values. The date must equal the stored
     * text, which is "1" for rows from setChpaterBookmark and setChapter.
     */
    public int deleteBookMarkChapter(String strBook, String strChapter, String strDate) {
        return myDataBase.delete(TABLE_CHAPTER_BOOKMARK, BOOK_NO + "=? and " + NAME_CHAPTER + "=?"
        + " and " + DATE + "=?", new String[]{String.valueOf(strBook), String.valueOf(strChapter), String.valueOf(strDate)});
    }

    /**
     * Adds a chapter bookmark with status "0" and date "1" through the helper's writable handle,
     * closed in finally. It returns "Added to Bookmark", the already-present message, or null on
     * error.
     */
    public String setChpaterBookmark(int ibook, int iChapter, int iset){
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            Calendar c = Calendar.getInstance();

            SimpleDateFormat df = new SimpleDateFormat("dd MMMM yyyy ");
            String strDate = df.format(c.getTime());
            String bStatus = getBookmarkChapterStatus(ibook, iChapter);
            if(bStatus!=null){
                try {
                    String str[] = bStatus.split("~");
                    int bookId = Integer.parseInt(str[0]);
                    int chapterId = Integer.parseInt(str[1]);
                    // getBookmarkChapterStatus matches the book with LIKE '%n%' and reports only
                    // the last row it finds. Example: asking for book 1 chapter 2 when rows for
                    // 1:2 and then 11:2 exist yields "11~2", so this equality test fails and the
                    // method goes on to the insert check.
                    if(ibook == bookId && iChapter == chapterId){
                        return "Already Available in Bookmark";
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            ContentValues values = new ContentValues();

            // This check compares the date column with today's formatted date. An insert happens
            // unless exactly one row matches.
            Cursor cuCursor = db.rawQuery("select * from " + TABLE_CHAPTER_BOOKMARK + " where " + BOOK_NO + "='" + ibook + "'" + "and" + " " + NAME_CHAPTER + "='" + iChapter + "'"
                    + "and" + " " + NAME_STATUS + "='" + 0 + "'" + "and" + " " + DATE + "='" + strDate + "'", null);

            if (cuCursor.getCount() != 1) {
                values.put(BOOK_NO, ibook);
                values.put(NAME_CHAPTER, iChapter);
                values.put(NAME_STATUS, "0");
                values.put(DATE, "1");

                db.insert(TABLE_CHAPTER_BOOKMARK, null, values);
                db.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            db.close();
        }
        return "Added to Bookmark";
    }

    /**
     * Returns "Book~chapter" taken from the last chapter bookmark whose book contains iBook as a
     * substring and whose chapter equals iChapter, or null. Example: iBook 1 also matches stored
     * books 10 to 19, 21, and so on.
     */
    public String getBookmarkChapterStatus(int iBook, int iChapter) {
        Cursor cursor = null;
        String strMobileNo = null;

        try {
            cursor = myDataBase.rawQuery("SELECT * FROM " + TABLE_CHAPTER_BOOKMARK + " where " + BOOK_NO + " like '%" + iBook + "%'" + "and" + " " + NAME_CHAPTER + "=" + iChapter, null);

            String[] array;
            array = mycontext.getResources().getStringArray(R.array.Book);

            if (cursor.moveToFirst()) {
                do {
                    strMobileNo = cursor.getString(1);
                    strMobileNo += "~"+cursor.getString(2);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strMobileNo;
    }

    /**
     * Returns one [date, verse, bookchapter] list per history row, from columns 1, 2 and 3. An
     * error returns what was gathered before it.
     */
    public ArrayList<ArrayList<String>> getDailyVerseHistroy(){
        ArrayList<ArrayList<String>> strChapters = null;
        Cursor cursor = null;

        try {
            strChapters = new ArrayList<>();
            cursor = this.getWritableDatabase().rawQuery("SELECT * FROM " + TABLE_VERSE_HISTORY, null);
            if (cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    do {
                        ArrayList<String> strList = new ArrayList<>();
                        String strBook = "", strChapter = "", strDate = "";
                        strDate = cursor.getString(1);
                        strBook = cursor.getString(2);
                        strChapter = cursor.getString(3);
                        strList.add(strDate);
                        strList.add(strBook);
                        strList.add(strChapter);

                        strChapters.add(strList);
                    } while (cursor.moveToNext());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return strChapters;
    }

    /**
     * Deletes the history rows whose date, verse and bookchapter all equal the arguments.
     */
    public int DeleteHistoryVerseofDay(String strDate, String strVerse, String strChapter) //Remove
    {
        String table = TABLE_VERSE_HISTORY;
        String whereClause = DATE + "=? and " + NAME_VERSE + "=? and " +
                NAME_BOOK_CHAPTER + "=?";
        return myDataBase.delete(table, whereClause, new String[]{String.valueOf(strDate), String.valueOf(strVerse), String.valueOf(strChapter)});
    }

    /**
     * Lists the distinct chapter numbers of one book as strings in query order. No rows gives an
     * empty list; an error gives null.
     */
    public ArrayList<String> getChapterDetails(int iBook){
        try {
            ArrayList<String> strChpaters = new ArrayList<>();
            Cursor cursor = this.getWritableDatabase().rawQuery("SELECT DISTINCT Chapter FROM portugusebible where Book='"+iBook+"'", null);
            if (cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    do {
                        strChpaters.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
            }
            return strChpaters;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Packs every note into one string: column 2 (text) and column 1 (date) are joined by "~", and
     * entries are separated by "^" with none after the last. Example: two notes give "a~d1^b~d2".
     * An empty table gives "", and an error gives null.
     */
    public String getNotesForBackup() {
        Cursor cursor = null;
        try {
            cursor = myDataBase.rawQuery("SELECT * FROM " + TABLE_NOTES, null);
            String strNotes = "";
            int count = cursor.getCount(), count1 = 0;
            if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
                do {
                    String strNote = "", strDate = "";
                    if (cursor.getColumnCount() > 0) {
                        strNote = cursor.getString(2);
                    }
                    strDate = cursor.getString(1);
                    count1++;
                    if (count == count1) {
                        strNote = strNote + "~" + strDate;
                    } else {
                        strNote = strNote + "~" + strDate + "^";
                    }
                    strNotes = strNotes + strNote;
                } while (cursor.moveToNext());
            }
            return strNotes;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Records a shown verse with its bookchapter label and date, unless exactly one identical row
     * exists. It closes the helper's writable handle afterwards.
     */
    public void addDailyVerseHistroy(String strContent, String strBook, String strDate) {

        SQLiteDatabase db = null;
        try {
            db  = this.getWritableDatabase();

            ContentValues values = new ContentValues();

            Cursor cursor = db.rawQuery("select * from " + TABLE_VERSE_HISTORY + " where " + NAME_VERSE + "=?" + " " + "and" + " " + NAME_BOOK_CHAPTER + "=?" + " " + "and" + " " + DATE + "=?", new String[]{String.valueOf(strContent), String.valueOf(strBook), String.valueOf(strDate)});

            if (cursor.getCount() != 1) {
                values.put(NAME_VERSE, strContent);
                values.put(NAME_BOOK_CHAPTER, strBook);
                values.put(DATE, strDate);

                db.insert(TABLE_VERSE_HISTORY, null, values);
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Packs the chapter bookmarks as "Book~chapter" entries separated by "^". count1 counts rows
     * as they are written, so the last entry gets no separator. Example: rows 1:2 and 3:4 give
     * "1~2^3~4".
     */
    public String getChapterForBackup() {
        try {
            Cursor cursor = myDataBase.rawQuery("select * from " + TABLE_CHAPTER_BOOKMARK, null);
            String strChapters = "";
            int count = cursor.getCount(), count1 = 0;
            if ((cursor.getCount() > 0) && (cursor.moveToNext())) {
                do {
                    String strChapter = "", strDate = "";
                    if (cursor.getColumnCount() > 0) {
                        strChapter = cursor.getString(1);
                        strDate = cursor.getString(2);
                        count1++;
                        if (count == count1) {
                            strChapter = strChapter + "~" + strDate;
                        } else {
                            strChapter = strChapter + "~" + strDate + "^";
                        }
                        strChapters = strChapters + strChapter;
                    }
                } while (cursor.moveToNext());
            }
            return strChapters;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns 1 when some note's text equals strContent exactly and -1 otherwise. The strDate
     * argument plays no part in the query.
     */
    public int getNotestStatus(String strContent, String strDate){
        Cursor cc = null;
        try {
            cc = myDataBase.rawQuery("SELECT * FROM " + TABLE_NOTES + " where column3" + " =?", new String[]{String.valueOf(strContent)});
            if (cc.moveToFirst()) {
               strDate = cc.getString(1);
                return 1;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Inserts a note with the date taken from the caller rather than today, so notes restored from
     * a backup string keep their original dates. Returns the rowid, or -1 on error.
     */
    public long setResoreNotes(String strDate, String strContent) {
        try {
            SQLiteDatabase db = myDataBase;
            ContentValues values = new ContentValues();
            values.put(KEY_NAME, strContent);
            values.put(NAME_STATUS, strDate);
            return db.insert(TABLE_NOTES, null, values);
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Same query as the three-integer getBible, without the transaction. It logs failures before
     * returning null.
     */
    public Cursor getBibleSelect(int ibook, int ichapter, int iversion) {
        try {

            SQLiteDatabase db = myDataBase;
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            String[] asColumnsToReturn = new String[]
                    {
                            "0 _id",
                            "TB",
                            "Version",
                            "Book",
                            "Chapter",
                            "TB"
                    };

            String strQuery = "Book=" + ibook + " AND Chapter=" + ichapter;
            if (iversion != -1) {
                strQuery = "Book=" + ibook + " AND Chapter=" + ichapter + " AND Version=" + iversion;
            }
            queryBuilder.setTables("portugusebible");
            String strSortOrder = "ID asc";

            Cursor mWords = queryBuilder.query(db, asColumnsToReturn, strQuery, null, null, null, strSortOrder);
            mWords.moveToFirst();
            return mWords;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Parses both ids and adds a chapter bookmark with date "1" and no status on myDataBase,
     * returning the new rowid. It returns -1 when the status lookup reports the same book and
     * chapter, when either id is not numeric, or on any other error.
     */
    public long setChapter(String BookId,String ChapterId){
        try {
            int bookId = Integer.parseInt(BookId);
            int chapterId = Integer.parseInt(ChapterId);
            String bStatus = getBookmarkChapterStatus(bookId, chapterId);
            if(bStatus!=null){
                try {
                    String str[] = bStatus.split("~");
                    int bId = Integer.parseInt(str[0]);
                    int chapId = Integer.parseInt(str[1]);
                    if(bookId == bId && chapterId == chapId){
                       return -1;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            SQLiteDatabase db = myDataBase;
            ContentValues values = new ContentValues();
            values.put(BOOK_NO, BookId);
            values.put(NAME_CHAPTER, ChapterId);
            values.put(DATE, "1");
            return db.insert(TABLE_CHAPTER_BOOKMARK, null, values);
        }catch (Exception e){
            e.printStackTrace();
        }
        return -1;
    }
}

package com.soltanex.activity;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.database.DataBaseHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomePageActivity extends AppCompatActivity {

    private DataBaseHelper db;
    private Cursor gcursor;
    private SharedPreferences.Editor editor;
    TextView loginTV,viewProfileTV;
    String backupBookmark=null, requestNotesbackup, requestChapterBackup,getBookmarkBackup,getNotesBackup,getBackupChapter,getBackupDate,getBackupID,deviceType,devideId,OS, strVersion;
    private ProgressBar progressBar;
    /**
     * Sends formParameters as a form-encoded POST body and returns the response text for HTTP 200,
     * or "" for any other status. Network failures propagate as IOException after the connection
     * is released.
     */
    public String post(String url, Map<String, String> formParameters) throws IOException {

        URL postUrl;
        try {
            postUrl = new URL(url);
        } catch(MalformedURLException e) {
            throw new IllegalArgumentException("invalid url: " + url);
        }
        HttpURLConnection connection = null;
        // Joins entries as key=value with '&' between them, so {"a":"1","b":"2"} becomes
        // "a=1&b=2". The order follows the map's iteration order.
        StringBuilder sb = new StringBuilder();
        for(Iterator<Map.Entry<String, String>> it = formParameters.entrySet().iterator();
            it.hasNext();) {
            Map.Entry<String, String> entry = it.next();
            sb.append(entry.getKey()).append('=').append(entry.getValue());
            if(it.hasNext()) {
                sb.append('&');
            }
        }
        String parameters = sb.toString();
        Log.v("ServerUtillis","Posting '"+parameters+"' to "+postUrl);
        // The body is fully built before the connection opens, because fixed-length streaming
        // needs the exact byte count up front.
        byte[] bytes = parameters.getBytes();

        int status;
        String data = "";
        try {
            Log.e("URL", "> " + postUrl);

            connection = (HttpURLConnection)postUrl.openConnection();
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            // This length must match the bytes written below, or the write fails.
            connection.setFixedLengthStreamingMode(bytes.length);

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();

            // check it worked
            status = connection.getResponseCode();

            // Only a 200 response has its body read. Other statuses leave data as "".
            if(status == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer sb1 = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    sb1.append(line);
                }
                reader.close();
                data = sb1.toString();
            }
            Log.d("statusss",""+status);

        } catch (Throwable e) {
            if(connection != null) {
                connection.disconnect();
            }
            throw e;
        }

        if(status!=200) {
            if (connection != null) {
                connection.disconnect();
            }
            return "";
        }else{
            if (connection != null) {
                connection.disconnect();
            }
            return data;
        }
    }


    /**
     * Fetches the server backup for the stored user id and fills the getBackup fields.
     * onPostExecute then writes them into the local database.
     */
    private class postRestoreValues extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            String response="";
            try {
                Map<String, String> map = new HashMap<String, String>();
                final String responseUserId = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getString(MiddlewareInterface.responseUserid);
                map.put("userid", responseUserId);
                map.put("devicetype", deviceType);
                map.put("deviceid", devideId);
                map.put("deviceos", OS);
                map.put("osversion", strVersion);

                try {
                    response = post(MiddlewareInterface.restorebackupdata, map);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d("responseRestore", response);
                // An empty response means a non-200 status or an IOException was swallowed above.
                // Nothing is parsed and the backup fields keep their previous values.
                if (!response.equalsIgnoreCase("")) {

                    // The raw response is committed to preferences under "responseRestore" and
                    // read back, so the parsed JSON is the stored copy.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("responseRestore", response);
                    editor.commit();
                    String data = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("responseRestore", response);
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("backupid")) {
                        getBackupID = jsonObject.getString("backupid");

                    }
                    if (jsonObject.has("userid")) {
                        String responseuserid = jsonObject.getString("userid");
                        // When present, the user id from the server replaces the one stored
                        // locally.
                        MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putString(MiddlewareInterface.responseUserid,
                                responseuserid);
                    }
                    if (jsonObject.has("bookmarkdata")) {
                        getBookmarkBackup = jsonObject.getString("bookmarkdata");

                    }
                    if (jsonObject.has("chapterdata")) {
                        getBackupChapter = jsonObject.getString("chapterdata");

                    }
                    if (jsonObject.has("notesdata")) {
                        getNotesBackup = jsonObject.getString("notesdata");

                    }
                    if (jsonObject.has("backupdate")) {
                        getBackupDate = jsonObject.getString("backupdate");

                    }
                    if (jsonObject.has("status")) {
                        // The parsed value is discarded. A non-numeric status still throws, which
                        // skips the "info" toast below.
                        Integer.parseInt(jsonObject.getString("status"));
                    }
                    if (jsonObject.has("info")) {
                        final String info = jsonObject.getString("info");
                        // Toasts must be shown on the UI thread, and doInBackground runs off it.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground. Each restore method catches its own
         * exceptions, so one failing does not stop the others or the hiding of the progress bar.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                restoreBookmark();
                restoreNotes();
                restoreChapter();
                progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects the bookmark, notes and chapter strings that postBookmarkBackup sends. On any
     * exception, the fields set so far keep their values.
     */
    private void getBookMarkAndNotes() {
        try {
            getBookmark();
            requestNotesbackup = db.getNotesForBackup();
            requestChapterBackup = db.getChapterForBackup();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * Builds backupBookmark as "book:chapter:verse" entries joined by '^'. It stays null when
     * there are no cursors or rows.
     */
    private void getBookmark() {
        Cursor aCursor = null;
        Cursor mCursor=null;
        // Reset to null on each call so earlier runs do not accumulate.
        backupBookmark=null;
        List<Cursor> mCursors = null;
        int size;
        try {
            mCursors = db.getBookMarks();
            size = mCursors.size();
        } catch (Exception e) {
            e.printStackTrace();
            // If the query throws, size 0 skips the loop, leaving backupBookmark null.
            size = 0;
        }
        try {
            ArrayList<String> bammark = new ArrayList<String>();
            ArrayList<String> dateList = new ArrayList<String>();
            ArrayList<String> albumsBam = new ArrayList<String>();
            for (int i = 0; i < size; i++) {
                aCursor=mCursors.get(i);
                try {
                    if (aCursor.moveToFirst()) {
                        do {

                            String bm = aCursor.getString(aCursor.getColumnIndex("TB"));
                            bm = bm.replace("<br>", "");
                            bammark.add(bm);
                            String bam=aCursor.getString(aCursor.getColumnIndex("Version"));
                            bam=bam.replace("<br>", "");
                            albumsBam.add(bam);

                            int bookid = aCursor.getShort(aCursor.getColumnIndex("Book"));
                            int chapterid = aCursor.getShort(aCursor.getColumnIndex("Chapter"));
                            // The verse number is read from the "Version" column with getShort,
                            // the same column read as text above.
                            int verseid = aCursor.getShort(aCursor.getColumnIndex("Version"));
                            String bamTemp=bookid+":"+chapterid+":"+verseid;
                            // The '^' separator is left out only after rows of the last cursor in
                            // the list. Every row of earlier cursors gets a trailing '^'.
                            if(size==i+1) {
                                backupBookmark = backupBookmark + bamTemp;
                            }else{
                                backupBookmark = backupBookmark + bamTemp + "^";
                            }
                            // Concatenating onto the initial null yields the text "null" first.
                            // For example, "null" + "1:2:3^" gives "null1:2:3^", and this replace
                            // turns it into "1:2:3^".
                            backupBookmark = backupBookmark.replace("null","");
                        } while (aCursor.moveToNext());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            mCursor = db.getdate();
            if (mCursor.moveToFirst()) {
                do {
                    String bmDate = mCursor.getString(mCursor
                            .getColumnIndex("Date"));
                    dateList.add(bmDate);
                } while (mCursor.moveToNext());
            }
            // Keeps a reference to the last cursor iterated, or null if there were none.
            gcursor = aCursor;

        } catch (Exception e) {
            Log.d("SSSSS", "111="+e.toString());
        }


    }

    /**
     * Recreates bookmarks from getBookmarkBackup, a '^'-separated list of "book:chapter:verse"
     * entries. Each one is stored through setBookMark with 0 as the last argument.
     */
    private void restoreBookmark(){

        try{
        String[] bookmarkRestore = getBookmarkBackup.split("^");
            ArrayList<String>  resource=new ArrayList<String>();
        for(int i=0;i<bookmarkRestore.length;i++) {
            try {
                String mybamark = bookmarkRestore[i];
                // Empty pieces are dropped before parsing.
                if (!mybamark.equalsIgnoreCase("")) {

                    resource.add(mybamark);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
            int length = resource.size();
            String[] bookmark = new String[length];
            for (int i = 0; i < resource.size(); i++){
                bookmark[i] = resource.get(i);
            }

        for(int i=0;i<length;i++) {
            String bookmarkRestore1=bookmark[i];
            if (!bookmarkRestore1.equalsIgnoreCase("")) {
                // Splits on a literal '^'. Each non-empty piece must hold three colon-separated
                // integers, for example "1:2:3" gives book 1, chapter 2, verse 3.
                String[] bookmarkRestore2 = bookmarkRestore1.split("\\^");
                for (int j = 0; j < bookmarkRestore2.length; j++) {
                    String mybamark = bookmarkRestore2[j];
                    if (!mybamark.equalsIgnoreCase("")) {
                        String[] bookmarkRestore3 = mybamark.split(":");
                        // A non-numeric or short entry throws, and the outer catch then stops all
                        // remaining entries.
                        int bookid = Integer.parseInt(bookmarkRestore3[0]);
                        int chapterid = Integer.parseInt(bookmarkRestore3[1]);
                        int verse = Integer.parseInt(bookmarkRestore3[2]);
                        db.setBookMark(bookid, chapterid, verse, 0);
                    }

                }
            }
        }
        }catch (Exception e){
            e.printStackTrace();

        }
    }
    /**
     * Restores notes from getNotesBackup. The entries are '^'-separated, and each one is
     * "key~note", where the key is the book/chapter value passed to the database.
     */
    private void restoreNotes(){
        try{
            String[] notesRestore= getNotesBackup.split("\\^");
            for(int i=0;i<notesRestore.length;i++) {
                // An entry without '~' throws on index 1, which stops the remaining notes.
                String[] notesRestore2= notesRestore[i].split("~");
                String book_chapterNo=notesRestore2[0];
                String bookNote=notesRestore2[1];
                int i1=db.getNotestStatus(bookNote, book_chapterNo);
                // Inserts only when getNotestStatus returns -1, so a note already matched locally
                // is not added twice.
                if (i1==-1){
                    db.setResoreNotes(book_chapterNo, bookNote);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Restores chapter bookmarks from getBackupChapter. Entries are '^'-separated "book~chapter"
     * pairs of integers, for example "5~3" gives book 5, chapter 3.
     */
    private void restoreChapter(){
        try{
            String[] chapterRestore= getBackupChapter.split("\\^");
            for (int i=0;i<chapterRestore.length;i++){
                String[] chapterRestore1=chapterRestore[i].split("~");
                String bookid=chapterRestore1[0];
                String chapterid=chapterRestore1[1];
                int book=Integer.parseInt(bookid);
                int chapter=Integer.parseInt(chapterid);
                // Any parse failure ends the loop through the outer catch, leaving later chapters
                // unrestored.
                db.setChpaterBookmark(book, chapter, 0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Posts the sign-out request for the stored user id and device details, then updates the login
     * state and UI from the JSON reply.
     */
    public class postSignout extends AsyncTask<String,Void,String> {

        @Override
        protected void onPreExecute() {
            try {
                // Guarded because the progress bar may not be set yet.
                progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            String response="";
            try {
                Map<String, String> map = new HashMap<String, String>();
                final String responseUserId = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getString(MiddlewareInterface.responseUserid);
                map.put("userid", responseUserId);
                map.put("devicetype", deviceType);
                map.put("deviceid", devideId);
                map.put("deviceos", OS);
                map.put("osversion", strVersion);

                try {
                    response = post(MiddlewareInterface.usersignout, map);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d("responseSignout", response);
                if (!response.equalsIgnoreCase("")) {

                    // The raw response is committed under "responseSignout" and read back before
                    // parsing.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).edit();
                    editor.putString("responseSignout", response);
                    editor.commit();
                    String data = PreferenceManager.getDefaultSharedPreferences(HomePageActivity.this).getString("responseSignout", response);
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("userid")) {
                        String responseuserid = jsonObject.getString("userid");
                        MiddlewareInterface.SharedPreferenceUtility.getInstance(HomePageActivity.this).putString(MiddlewareInterface.responseUserid,
                                responseuserid);
                    }
                    if (jsonObject.has("status")) {
                        // Only status 1 clears the "login" flag. Other values leave the local
                        // login state unchanged.
                        int status = Integer.parseInt(jsonObject.getString("status"));
                        if (status == 1) {
                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            // commit() writes synchronously, so the read on the next line sees
                            // false.
                            sp.edit().putBoolean("login", false).commit();
                            final Boolean isLogin = sp.getBoolean("login", false);
                            // The TextView changes are posted to the UI thread because this code
                            // runs on a background thread.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    if (!isLogin) {
                                        loginTV.setText("Login");

                                    }
                                    viewProfileTV.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                    if (jsonObject.has("info")) {
                        final String info = jsonObject.getString("info");
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    /**
     * Uploads local bookmarks, chapters and notes for the stored user id along with device
     * details.
     */
    private class postBookmarkBackup extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            try {
                progressBar.setVisibility(View.VISIBLE);
                // Gathers the backup strings here on the UI thread before doInBackground starts,
                // because doInBackground reads these fields.
                getBookMarkAndNotes();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            String response = "";
            try {
                Map<String, String> map = new HashMap<String, String>();
                final String responseUserId = MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).getString(MiddlewareInterface.responseUserid);
                map.put("userid", responseUserId);
                // These values may be null when nothing was collected. They are added to the body
                // as they are.
                map.put("bookmarkdata", backupBookmark);
                map.put("chapterdata", requestChapterBackup);
                map.put("notesdata", requestNotesbackup);
                map.put("devicetype", deviceType);
                map.put("deviceid", devideId);
                map.put("deviceos", OS);
                map.put("osversion", strVersion);

                try {
                    response = post(MiddlewareInterface.userbackupdata, map);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.d("responseUserbackup", response);
                if (!response.equalsIgnoreCase("")) {

                    // The raw response is committed under "responseUserbackup" and read back
                    // before parsing.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putString("responseUserbackup", response);
                    editor.commit();
                    String data = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("responseUserbackup", response);
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("userid")) {
                        String responseuserid = jsonObject.getString("userid");
                        MiddlewareInterface.SharedPreferenceUtility.getInstance(getApplicationContext()).putString(MiddlewareInterface.responseUserid,
                                responseuserid);
                    }
                    if (jsonObject.has("status")) {
                        // The value is discarded. A non-numeric status throws and skips the "info"
                        // toast.
                        Integer.parseInt(jsonObject.getString("status"));
                    }
                    if (jsonObject.has("info")) {
                        final String info = jsonObject.getString("info");
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

/*
 * Keeps a verse reminder's on/off flag, hour and minute in the private SharedPreferences file
 * RemindMePrefVerse, using one Editor for the object's lifetime.
 */
package com.soltanex.activity;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalDataVerse {

    private static final String APP_SHARED_PREFS_VERSE = "RemindMePrefVerse"; // Name of the file -.xml
    private SharedPreferences appSharedPrefs;
    /**
     * Shared by all setters; each one commits synchronously, so the value is on disk when the call
     * returns.
     */
    private SharedPreferences.Editor prefsEditor;
    private static final String reminderStatusVerse = "reminderStatusVerse";
    private static final String hour = "hour";
    private static final String min = "min";

    public LocalDataVerse(Context context) {
        appSharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS_VERSE, Context.MODE_PRIVATE);
        prefsEditor = appSharedPrefs.edit();
    }

    public boolean getReminderStatus() {
        return appSharedPrefs.getBoolean(reminderStatusVerse, false);
    }

    public void setReminderStatus(boolean value) {
        prefsEditor.putBoolean(reminderStatusVerse, value);
        prefsEditor.commit();
    }
    public int get_hour() {
        // Defaults when unset: status false, hour 6, minute 0.
        return appSharedPrefs.getInt(hour, 6);
    }

    public void set_hour(int value) {
        prefsEditor.putInt(hour, value);
        prefsEditor.commit();
    }
    public int get_min() {
        return appSharedPrefs.getInt(min, 0);
    }

    public void set_min(int value) {
        prefsEditor.putInt(min, value);
        prefsEditor.commit();
    }
    /**
     * Clears every key in this file, so the getters return their defaults again.
     */
    public void reset() {
        prefsEditor.clear();
        prefsEditor.commit();
    }
}

package com.soltanex.database;

import android.database.sqlite.SQLiteException;

/** Thrown when a part of the database in the assets can't be read. */
public class SQLiteAssetException extends SQLiteException {
    /**
     * As an SQLiteException, it is caught by any handler for that type.
     */
    public SQLiteAssetException(String error) {
        super(error);
    }
}

package com.ixvano.android.mascot.alarm.database.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the SQLite connections of this package. Subclasses create their tables in onCreate and call
 * super.onCreate last; the base has no tables of its own.
 */
public abstract class BaseDatabaseOpenHelper extends SQLiteOpenHelper {

    protected BaseDatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

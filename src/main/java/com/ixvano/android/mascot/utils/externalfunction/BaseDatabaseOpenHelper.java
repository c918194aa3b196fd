package com.ixvano.android.mascot.utils.externalfunction;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the SQLite connections of this package: the same base as the weather database's.
 */
public abstract class BaseDatabaseOpenHelper
        extends com.ixvano.android.mascot.info.weather.database.common.BaseDatabaseOpenHelper {

    protected BaseDatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}

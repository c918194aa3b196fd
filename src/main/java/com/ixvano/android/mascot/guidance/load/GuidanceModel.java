/*
 * Keeps guidance records in a local SQLite database and reads them back by guidance id. Each
 * public method is synchronized, opens the database through the nested helper with open, works
 * inside a transaction when it writes, and closes the helper in a finally block or at its end, so
 * no connection stays open between calls. save inserts a row and, when the insert reports
 * INSERT_ERROR, updates the row that has the same id instead. delete removes the row for one id,
 * deleteAll empties the table, get copies the first matching row into a new GuidanceData, and
 * update rewrites only the sound path column for one id. Table names, column names and log
 * messages are computed at each call through TimerTextHelper.insert or
 * XorStringDecoder.lastIndexOf.
 */
package com.ixvano.android.mascot.guidance.load;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Callers create one instance per Context and call its public methods in any order, because each
 * method opens and closes the database itself and no method needs another to have run first.
 */
public class GuidanceModel {


    private static final int DB_VERSION = 1;
    private static final String DATABASE_NAME = "";


    private static final String TABLE_NAME = "";


    private static final String GUIDANCE_ID = "";


    private static final String GUIDANCE_TEXT = "";


    private static final String GUIDANCE_TEXT_ERASE_DELAY = "";


    private static final String GUIDANCE_SOUND_TEXT = "";


    private static final String GUIDANCE_SOUND_PATH = "";


    /**
     * Matches the value SQLiteDatabase.insertWithOnConflict returns when no row was inserted,
     * which with CONFLICT_IGNORE includes the case where a row with the same key already exists.
     */
    private static final int INSERT_ERROR = -1;


    private static final String CLASS = "";


    /**
     * Created once in the constructor and reused by every call, so the database file and its
     * schema version are managed in one place.
     */
    private DatabaseHelper mHelper;

    /**
     * Shared by all methods and reassigned on each open; the synchronized public methods keep one
     * caller from replacing it while another is still using it.
     */
    private SQLiteDatabase mDatabase;

    public GuidanceModel(Context context) {
        mHelper = new DatabaseHelper(context);
    }


    /**
     * Returns false instead of throwing when the helper cannot open the database, so callers can
     * give up before they touch mDatabase. The exception is passed to MascotLog.warning and
     * mDatabase keeps whatever value it had before.
     */
    private boolean open(boolean isWritable) {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 2 % key != 0 ? TimerTextHelper.insert("", 79) : "", 56);
        boolean result = true;
        try {
            if (isWritable) {
                // The first writable or readable open can run DatabaseHelper.onCreate or onUpgrade
                // before it returns, so a schema error can surface here.
                mDatabase = mHelper.getWritableDatabase();
            } else {
                mDatabase = mHelper.getReadableDatabase();
            }
        } catch (Exception e) {
            int logKey = TimerTextHelper.insert();
            String message;
            if (logKey * 3 % logKey == 0) {
                message = "";
            } else {
                message = XorStringDecoder.lastIndexOf(102, "");
            }
            MascotLog.warning(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, -36) : message, e);
            result = false;
        }
        return result;
    }


    /**
     * Closing the helper also closes the database that open stored in mDatabase, so every public
     * method has to call open again before it uses mDatabase.
     */
    private void close() {
        int key = TimerTextHelper.insert();
        String tag = key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(96, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, 29);
        }
        mHelper.close();
    }


    /**
     * Returns true only when the row was written and the transaction committed. It returns false
     * for null data, an empty guidance id, a failed open or a SQLiteException.
     */
    public synchronized boolean save(GuidanceData data) {
        boolean result = true;
        int check;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            shift = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            divisor = check;
            shift = 3;
        }
        XorStringDecoder.lastIndexOf(shift, check * 3 % divisor != 0 ? TimerTextHelper.insert("", 21) : "");
        // This check runs before open, so invalid input never touches the database and never needs
        // a close.
        if (data != null && !TextUtils.isEmpty(data.getGuidanceId())) {
            if (!open(true)) {
                return false;
            }
            // The insert and its fallback update share one transaction, so either both are kept or
            // neither is.
            mDatabase.beginTransaction();
            try {

                // Collects five columns: the id, the text, the erase delay, and the synthesis
                // sound text and path. The same values object serves both the insert and the
                // update below.
                ContentValues values = new ContentValues();

                int key = XorStringDecoder.lastIndexOf();
                values.put(XorStringDecoder.lastIndexOf(34, key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(24, "")), data.getGuidanceId());

                key = XorStringDecoder.lastIndexOf();
                values.put(XorStringDecoder.lastIndexOf(-73, key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 95)), data.getGuidanceText());

                key = XorStringDecoder.lastIndexOf();
                values.put(XorStringDecoder.lastIndexOf(182, key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 45)), data.getGuidanceTextEraseDelay());
                key = XorStringDecoder.lastIndexOf();
                values.put(XorStringDecoder.lastIndexOf(6, key * 3 % key != 0 ? TimerTextHelper.insert("", 117) : ""), data.getGuidanceSynthesisSoundText());
                key = XorStringDecoder.lastIndexOf();
                values.put(XorStringDecoder.lastIndexOf(-7, key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(78, "") : ""), data.getGuidanceSynthesisSoundPath());

                int shiftBase;
                SQLiteDatabase database;
                if (Integer.parseInt("") != 0) {
                    shiftBase = 256;
                    database = null;
                } else {
                    database = mDatabase;
                    shiftBase = 1236;
                }
                int tableShift = shiftBase / 227;
                key = XorStringDecoder.lastIndexOf();
                String tableName = XorStringDecoder.lastIndexOf(tableShift, key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(33, "") : "");
                // With CONFLICT_IGNORE an existing row with the same key is left unchanged and -1
                // is returned, not an exception thrown. That -1 is what triggers the update
                // branch.
                long id = (Integer.parseInt("") != 0 ? 0L : database.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE));

                // The long row id is narrowed to int before it is compared with INSERT_ERROR. For
                // example, a returned -1L becomes -1 and picks the update path, while any new row
                // id such as 42 skips it.
                if ((int) id == INSERT_ERROR) {
                    SQLiteDatabase updateDatabase = mDatabase;
                    int state;
                    int updateShift;
                    if (Integer.parseInt("") != 0) {
                        state = 14;
                        updateShift = 1;
                    } else {
                        state = 9;
                        updateShift = 5;
                    }
                    int updateCheck;
                    int factor;
                    int updateDivisor;
                    if (state != 0) {
                        updateCheck = XorStringDecoder.lastIndexOf();
                        factor = 5;
                        updateDivisor = updateCheck;
                    } else {
                        updateCheck = 1;
                        updateDivisor = 1;
                        factor = 1;
                    }
                    String updateTableName = XorStringDecoder.lastIndexOf(updateShift, updateCheck * factor % updateDivisor == 0 ? "" : TimerTextHelper.insert("", 77));
                    key = XorStringDecoder.lastIndexOf();
                    // The guidance id goes in as a bound selection argument, so its characters are
                    // not parsed as SQL. The count of updated rows is not checked.
                    updateDatabase.update(updateTableName, values, XorStringDecoder.lastIndexOf(357, key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(79, "") : ""), new String[]{data.getGuidanceId()});
                }
                // Only after this call does endTransaction in the finally block commit. If an
                // exception skips it, the insert and update are rolled back.
                mDatabase.setTransactionSuccessful();
            } catch (SQLiteException e) {
                int logShift = 3;
                int logKey = 1;
                if (Integer.parseInt("") == 0) {
                    logKey = XorStringDecoder.lastIndexOf();
                    logShift = 73;
                }
                MascotLog.warning(XorStringDecoder.lastIndexOf(logShift, logKey * 5 % logKey != 0 ? TimerTextHelper.insert("", 9) : ""), e);
                result = false;
            } finally {
                // Ends the transaction before the helper is closed. The order matters because
                // close would otherwise run with the transaction still open on mDatabase.
                mDatabase.endTransaction();
                close();
            }
        } else {

            result = false;
        }
        return result;
    }


    /**
     * Removes the row whose id matches data's guidance id. It returns false for null data, an
     * empty id, a failed open or a SQLiteException, and true otherwise, even when no row matched.
     */
    public synchronized boolean delete(GuidanceData data) {
        boolean result = true;
        int check;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            shift = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            shift = 74;
            divisor = check;
        }
        int tableShift = 2;
        XorStringDecoder.lastIndexOf(shift, check * 2 % divisor != 0 ? TimerTextHelper.insert("", 57) : "");
        if (data != null && !TextUtils.isEmpty(data.getGuidanceId())) {
            if (!open(true)) {
                return false;
            }
            mDatabase.beginTransaction();
            try {

                int key = XorStringDecoder.lastIndexOf();
                // The selection text is built from two computed fragments followed by the raw
                // guidance id.
                StringBuilder sb = new StringBuilder(XorStringDecoder.lastIndexOf(-59, key * 4 % key != 0 ? TimerTextHelper.insert("", 55) : ""));
                key = XorStringDecoder.lastIndexOf();
                sb.append(XorStringDecoder.lastIndexOf(-8, key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 53)));

                String number = "";
                int state;
                if (Integer.parseInt("") != 0) {
                    state = 9;
                } else {
                    // The id is appended straight into the selection string rather than passed as
                    // a bound argument, so its characters become part of the SQL text.
                    sb.append(data.getGuidanceId());
                    number = "";
                    state = 14;
                }
                SQLiteDatabase database;
                if (state != 0) {
                    database = mDatabase;
                    number = "";
                    state = 0;
                } else {
                    state += 12;
                    database = null;
                }
                if (Integer.parseInt(number) != 0) {
                    state += 13;
                    tableShift = 1;
                } else {
                    state += 12;
                }
                if (state != 0) {
                    tableShift++;
                    key = XorStringDecoder.lastIndexOf();
                } else {
                    key = 1;
                }

                // The selection arguments are null because the id is already inside the selection
                // text. The number of deleted rows is ignored.
                database.delete(XorStringDecoder.lastIndexOf(tableShift, key * 4 % key != 0 ? TimerTextHelper.insert("", 122) : ""), Integer.parseInt("") != 0 ? null : sb.toString(), null);
                mDatabase.setTransactionSuccessful();
            } catch (SQLiteException e) {
                int logKey = 1;
                int logShift;
                if (Integer.parseInt("") != 0) {
                    logShift = 1;
                } else {
                    logKey = XorStringDecoder.lastIndexOf();
                    logShift = 3;
                }
                MascotLog.warning(XorStringDecoder.lastIndexOf(logShift, logKey * 5 % logKey == 0 ? "" : XorStringDecoder.lastIndexOf(101, "")), e);
                result = false;
            } finally {
                mDatabase.endTransaction();
                close();
            }
        } else {

            result = false;
        }
        return result;
    }


    /**
     * Removes every row of the guidance table in one transaction. It returns false only when open
     * fails or SQLite throws.
     */
    public synchronized boolean deleteAll() {
        int key = TimerTextHelper.insert();
        String tag = key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 49);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, -66);
        }
        boolean result = true;
        if (!open(true)) {
            return false;
        }
        mDatabase.beginTransaction();
        try {

            SQLiteDatabase database = mDatabase;
            int check;
            int divisor;
            int factor;
            if (Integer.parseInt("") != 0) {
                check = 1;
                divisor = 1;
                factor = 1;
            } else {
                check = TimerTextHelper.insert();
                factor = 5;
                divisor = check;
            }
            String tableName;
            if (check * factor % divisor == 0) {
                tableName = "";
            } else {
                tableName = XorStringDecoder.lastIndexOf(111, "");
            }
            int state;
            if (Integer.parseInt("") != 0) {
                state = 8;
            } else {
                tableName = TimerTextHelper.insert(tableName, 4);
                state = 6;
            }
            if (state != 0) {
                // A null where clause makes SQLiteDatabase.delete remove all rows, not filter
                // them.
                database.delete(tableName, null, null);
            }
            mDatabase.setTransactionSuccessful();
        } catch (SQLiteException e) {
            int logKey = TimerTextHelper.insert();
            String message;
            if (logKey * 3 % logKey != 0) {
                message = XorStringDecoder.lastIndexOf(56, "");
            } else {
                message = "";
            }
            MascotLog.warning(Integer.parseInt("") == 0 ? TimerTextHelper.insert(message, 119) : message, e);
            result = false;
        } finally {
            mDatabase.endTransaction();
            close();
        }
        return result;
    }


    /**
     * Opens the database read-only. It returns the first row matching guidanceId as a new
     * GuidanceData, or null when open fails, the cursor is null, no row matches or a
     * SQLiteException occurs.
     */
    public synchronized GuidanceData get(String guidanceId) {
        int key = TimerTextHelper.insert();
        String tag = key * 4 % key != 0 ? TimerTextHelper.insert("", 35) : "";
        int step = 9;
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(tag, 9);
        }
        if (!open(false)) {
            return null;
        }
        GuidanceData data = null;
        Cursor cursor = null;
        try {
            // The SQL text is assembled from six computed fragments, with guidanceId appended
            // after the fifth, and no bind arguments are passed to rawQuery.
            StringBuilder query = new StringBuilder();
            key = TimerTextHelper.insert();
            query.append(TimerTextHelper.insert(key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 25), 67));
            key = TimerTextHelper.insert();
            query.append(TimerTextHelper.insert(key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 77), 477));
            key = TimerTextHelper.insert();
            query.append(TimerTextHelper.insert(key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(3, "") : "", 3));
            key = TimerTextHelper.insert();
            query.append(TimerTextHelper.insert(key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(86, "") : "", 2793));
            key = TimerTextHelper.insert();
            query.append(TimerTextHelper.insert(key * 3 % key != 0 ? TimerTextHelper.insert("", 96) : "", 345)).append(guidanceId);
            key = TimerTextHelper.insert();
            query.append(TimerTextHelper.insert(key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(60, "") : "", 1449));
            cursor = (Integer.parseInt("") != 0 ? null : mDatabase).rawQuery(query.toString(), null);

            // A null cursor returns early, but the finally block still runs, so the helper is
            // closed on this path too.
            if (cursor == null) {
                return null;
            }

            // Only the first row is read. Any further rows with the same id are ignored.
            if (cursor.moveToFirst()) {
                data = new GuidanceData();

                // The id comes from the argument, not from the cursor, so the returned object
                // carries the id exactly as the caller passed it.
                data.setGuidanceId(guidanceId);
                key = TimerTextHelper.insert();
                // getColumnIndex returns -1 for a name the cursor does not contain, and the getter
                // then fails, so each computed column name has to match a column in the query
                // result.
                String guidanceText = cursor.getString(cursor.getColumnIndex(TimerTextHelper.insert(key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 91), 212)));

                key = TimerTextHelper.insert();
                // The erase delay is read as an int, while the other three values are read as
                // strings.
                int guidanceTextErasedelay = cursor.getInt(cursor.getColumnIndex(TimerTextHelper.insert(key * 4 % key != 0 ? TimerTextHelper.insert("", 68) : "", 4)));

                key = TimerTextHelper.insert();
                String guidanceSynthesisSoundText = cursor.getString(cursor.getColumnIndex(TimerTextHelper.insert(key * 4 % key != 0 ? TimerTextHelper.insert("", 117) : "", 6)));

                key = TimerTextHelper.insert();
                String guidanceSynthesisSoundPath = cursor.getString(cursor.getColumnIndex(TimerTextHelper.insert(key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(53, "") : "", 15)));

                String soundPath = null;
                if (Integer.parseInt("") == 0) {
                    data.setGuidanceText(guidanceText);
                    step = 7;
                    soundPath = guidanceSynthesisSoundPath;
                }

                if (step != 0) {
                    data.setGuidanceTextEraseDelay(guidanceTextErasedelay);
                }
                data.setGuidanceSynthesisSoundText(guidanceSynthesisSoundText);
                data.setGuidanceSynthesisSoundPath(soundPath);
            }

        } catch (SQLiteException e) {
            key = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(114, ""), 51), e);
        } finally {
            // The cursor is closed before the helper, because closing the database first would
            // leave the cursor on a closed connection.
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return data;
    }


    /**
     * Rewrites only the synthesis sound path of the row whose id matches data's id. data must not
     * be null, because its getters are called without a check. A failed open returns silently, and
     * no SQLiteException is caught here, so it reaches the caller.
     */
    public synchronized void update(GuidanceData data) {
        int tableKey = 1;
        int check;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            shift = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            shift = 9;
            divisor = check;
        }
        XorStringDecoder.lastIndexOf(shift, check * 4 % divisor != 0 ? TimerTextHelper.insert("", 60) : "");
        if (!open(true)) {
            return;
        }
        // Only one column is put, so the text, erase delay and sound text in the stored row keep
        // their values.
        ContentValues values = new ContentValues();

        int key = XorStringDecoder.lastIndexOf();
        values.put(XorStringDecoder.lastIndexOf(124, key * 3 % key != 0 ? TimerTextHelper.insert("", 97) : ""), data.getGuidanceSynthesisSoundPath());

        int commitState = 8;
        String number;
        int state;
        if (Integer.parseInt("") != 0) {
            number = "";
            state = 8;
        } else {
            // The transaction starts before the update and is committed through
            // transactionDatabase, which is assigned mDatabase further down.
            mDatabase.beginTransaction();
            state = 5;
            number = "";
        }
        SQLiteDatabase transactionDatabase = null;
        SQLiteDatabase database;
        int shiftBase;
        if (state != 0) {
            database = mDatabase;
            shiftBase = 80;
            number = "";
        } else {
            shiftBase = 0;
            database = null;
        }
        int tableShift;
        if (Integer.parseInt(number) != 0) {
            tableShift = 1;
        } else {
            tableKey = XorStringDecoder.lastIndexOf();
            tableShift = shiftBase + 55;
        }
        String tableName = XorStringDecoder.lastIndexOf(tableShift, tableKey * 4 % tableKey == 0 ? "" : XorStringDecoder.lastIndexOf(39, ""));
        StringBuilder builder = new StringBuilder();
        key = XorStringDecoder.lastIndexOf();
        // The selection string ends with the raw guidance id, and the null selection arguments
        // mean no values are bound. The number of updated rows is not returned.
        database.update(tableName, values, builder.append(XorStringDecoder.lastIndexOf(343, key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 116))).append(data.getGuidanceId()).toString(), null);
        if (Integer.parseInt("") != 0) {
            commitState = 12;
        } else {
            transactionDatabase = mDatabase;
        }
        if (commitState != 0) {
            transactionDatabase.setTransactionSuccessful();
            transactionDatabase = mDatabase;
        }
        // Ends the transaction on mDatabase before close() shuts the helper. Without
        // setTransactionSuccessful above, the update would be rolled back here.
        transactionDatabase.endTransaction();
        close();
    }

    /**
     * Passes 15001 as the schema version to SQLiteOpenHelper. Opening a file stored with a lower
     * version runs onUpgrade, and opening a file with no stored version runs onCreate.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {


        public DatabaseHelper(Context context) {
            super(context, databaseName(), null, 15001);
        }

        // Evaluated before the superclass constructor runs
        private static String databaseName() {
            int key = TimerTextHelper.insert();
            // The file name is computed from an empty input, so the name depends on what
            // TimerTextHelper.insert returns for it.
            return TimerTextHelper.insert(key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(65, ""), -51);
        }


        /**
         * Builds one SQL statement in sql through a chain of a_2.e calls. The int each call
         * returns becomes key for the test in the next call, so the calls must run in this order.
         * The final fragment is appended directly, and the whole statement is executed once.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            int logKey = 1;
            int check;
            int divisor;
            int shift;
            if (Integer.parseInt("") != 0) {
                check = 1;
                divisor = 1;
                shift = 1;
            } else {
                check = XorStringDecoder.lastIndexOf();
                shift = 50;
                divisor = check;
            }
            XorStringDecoder.lastIndexOf(shift, check * 2 % divisor != 0 ? TimerTextHelper.insert("", 44) : "");
            StringBuilder sql = new StringBuilder();

            int key = XorStringDecoder.lastIndexOf();
            key = a_2.e(6, key * 5 % key != 0 ? TimerTextHelper.insert("", 57) : "", sql);
            key = a_2.e(3, key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(82, ""), sql);
            key = a_2.e(651, key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(47, ""), sql);
            key = a_2.e(6, key * 3 % key != 0 ? TimerTextHelper.insert("", 108) : "", sql);
            key = a_2.e(181, key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 13), sql);
            key = a_2.e(4, key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(74, "") : "", sql);
            key = a_2.e(29, key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(31, ""), sql);
            key = a_2.e(1927, key * 5 % key != 0 ? TimerTextHelper.insert("", 74) : "", sql);
            key = a_2.e(88, key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(95, "") : "", sql);
            key = a_2.e(44, key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(68, "") : "", sql);
            key = a_2.e(4, key * 3 % key != 0 ? TimerTextHelper.insert("", 49) : "", sql);
            key = a_2.e(51, key * 2 % key != 0 ? TimerTextHelper.insert("", 92) : "", sql);

            sql.append(XorStringDecoder.lastIndexOf(153, key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(51, "") : ""));
            try {
                // A failure is logged without the exception object and is not rethrown, so the
                // helper's open call still returns a database even if the table was not created.
                db.execSQL(sql.toString());
            } catch (SQLiteException e) {
                int logShift;
                if (Integer.parseInt("") != 0) {
                    logShift = 1;
                } else {
                    logKey = XorStringDecoder.lastIndexOf();
                    logShift = 69;
                }
                MascotLog.warning(XorStringDecoder.lastIndexOf(logShift, logKey * 4 % logKey == 0 ? "" : TimerTextHelper.insert("", 27)));
            }
        }


        /**
         * Ignores oldVersion and newVersion. It runs the statement built here only when the a_2.f
         * check returns 0, then calls onCreate to run the creation statement again.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            int check;
            int divisor;
            int shift;
            if (Integer.parseInt("") != 0) {
                check = 1;
                divisor = 1;
                shift = 1;
            } else {
                check = XorStringDecoder.lastIndexOf();
                shift = 1833;
                divisor = check;
            }
            XorStringDecoder.lastIndexOf(shift, check * 5 % divisor != 0 ? TimerTextHelper.insert("", 2) : "");
            StringBuilder sql = new StringBuilder();

            int key = XorStringDecoder.lastIndexOf();
            key = a_2.e(1683, key * 4 % key != 0 ? TimerTextHelper.insert("", 15) : "", sql);
            if (a_2.f(186, key * 5 % key != 0 ? XorStringDecoder.lastIndexOf(23, "") : "", sql, "") == 0) {
                db.execSQL(sql.toString());
            }
            // Runs whether or not the statement above was executed, so the creation SQL has to
            // succeed against whatever the database still contains. Any error from it is handled
            // as in onCreate.
            onCreate(db);
        }
    }
}

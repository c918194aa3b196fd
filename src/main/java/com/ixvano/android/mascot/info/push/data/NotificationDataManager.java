/*
 * Keeps a small SQLite table of notification tag and id pairs so the app can later find, remove or
 * clear the notifications it has posted. A lazily created singleton owns one
 * NotificationDatabaseHelper and, for each public call, opens the database through openDatabase,
 * works inside a transaction where it writes, and then closes the helper again. No database
 * connection is held between calls. addNotificationData inserts a row only when the matching
 * notification channel is enabled. deleteNotificationDataIfNeeded clears the stored data once
 * notifications are turned off for the app.
 */
package com.ixvano.android.mascot.info.push.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

import java.util.ArrayList;

public class NotificationDataManager {
    private static final String CLASS_NAME = "";
    /**
     * Single shared instance, created on the first getInstance call and guarded by the class lock
     * that the synchronized getInstance takes.
     */
    private static NotificationDataManager sNotificationDataManager;
    private static final String DB_NAME = "";
    private static final int DB_VERSION = 1;
    /**
     * These values match the bind positions 1 for the tag and 2 for the id that
     * addNotificationData uses on its compiled insert statement.
     */
    private static final int INDEX_NOTIFY_ID = 2;
    private static final int INDEX_NOTIFY_TAG = 1;
    private static final String NOTIFY_ID = "";
    private static final String NOTIFY_TAG = "";
    private static final String TABLE_NAME = "";
    /**
     * Holds the application context rather than the caller's context, so a passed-in Activity is
     * not kept alive by the singleton.
     */
    private Context mContext;
    /**
     * Handle set by openDatabase and released by closeDatabase; it is only meaningful between
     * those two calls within a single operation.
     */
    private SQLiteDatabase mDatabase;
    /**
     * Created once per manager; closing it in closeDatabase closes mDatabase, and the next
     * getWritableDatabase or getReadableDatabase call reopens it.
     */
    private NotificationDatabaseHelper mHelper;

    /**
     * Opens the notification database file, creating its schema on first use through onCreate.
     */
    public static class NotificationDatabaseHelper extends SQLiteOpenHelper {
        /**
         * Builds the schema statement piece by piece into sb and runs it once when the database
         * file is first created; SQLiteOpenHelper calls this only for a new file.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            StringBuilder sb = new StringBuilder();
            int key = XorStringDecoder.nextKey();
            // each call appends a decoded part of the statement and yields the next key
            int key1 = a_2.e(70, key * 5 % key == 0 ? "" : XorStringDecoder.decode(124, ""), sb);
            int key2 = a_2.e(36, key1 * 3 % key1 != 0 ? XorStringDecoder.decode(73, "") : "", sb);
            int key3 = a_2.e(6, key2 * 5 % key2 == 0 ? "" : TimerTextHelper.decode("", 98), sb);
            int key4 = a_2.e(943, key3 * 4 % key3 == 0 ? "" : TimerTextHelper.decode("", 103), sb);
            int key5 = a_2.e(63, key4 * 4 % key4 != 0 ? XorStringDecoder.decode(78, "") : "", sb);
            int key6 = a_2.e(3, key5 * 3 % key5 == 0 ? "" : XorStringDecoder.decode(107, ""), sb);
            sb.append(XorStringDecoder.decode(39, key6 * 2 % key6 == 0 ? "" : TimerTextHelper.decode("", 68)));
            // An SQLiteException from the create statement is logged, not rethrown, so database
            // creation still finishes; later queries on the missing table then fail and are logged
            // by their own catch blocks.
            try {
                db.execSQL(sb.toString());
            } catch (SQLiteException e) {
                int errorKey;
                int seed;
                if (Integer.parseInt("") != 0) {
                    errorKey = 1;
                    seed = 1;
                } else {
                    errorKey = XorStringDecoder.nextKey();
                    seed = 735;
                }
                MascotLog.warning(XorStringDecoder.decode(seed,
                        errorKey * 2 % errorKey != 0 ? TimerTextHelper.decode("", 104) : ""), e);
            }
        }

        /**
         * With version 1 passed to the constructor, this is only reached if an existing file
         * carries a lower version number.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVer, int newVer) {
        }

        /**
         * Passes a null cursor factory, so the default cursors are used, and schema version 1.
         */
        private NotificationDatabaseHelper(Context context) {
            super(context, databaseName(), null, 1);
        }

        /**
         * Produces the file name handed to SQLiteOpenHelper; changing it makes the helper open or
         * create a different file.
         */
        private static String databaseName() {
            int key = TimerTextHelper.nextKey();
            return TimerTextHelper.decode(key * 4 % key != 0 ? XorStringDecoder.decode(46, "") : "", 261);
        }
    }

    /**
     * Private, so instances come only from getInstance; the helper is built on the application
     * context for the same lifetime reason as mContext.
     */
    private NotificationDataManager(Context context) {
        this.mContext = context.getApplicationContext();
        this.mHelper = new NotificationDatabaseHelper(this.mContext);
    }

    /**
     * Synchronized on the class so two threads calling at the same time cannot both see null and
     * create two managers.
     */
    public static synchronized NotificationDataManager getInstance(Context context) {
        int key;
        int divisor;
        int seed;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            seed = 1;
        } else {
            key = XorStringDecoder.nextKey();
            seed = 4;
            divisor = key;
        }
        XorStringDecoder.decode(seed, key * 3 % divisor != 0 ? XorStringDecoder.decode(50, "") : "");
        // Only the first caller's context is used; later callers get the existing instance,
        // whatever context they pass.
        if (sNotificationDataManager == null) {
            sNotificationDataManager = new NotificationDataManager(context);
        }
        return sNotificationDataManager;
    }

    /**
     * Opens mDatabase in writable mode when forInsert is true and readable mode otherwise. It
     * returns true on success and false after logging the error. Callers must check the result
     * before touching mDatabase.
     */
    private boolean openDatabase(boolean forInsert) {
        int flag = Integer.parseInt("");
        int result = 1;
        int key;
        int divisor;
        int seed;
        if (flag != 0) {
            key = 1;
            divisor = 1;
            seed = 1;
        } else {
            key = XorStringDecoder.nextKey();
            seed = 92;
            divisor = key;
        }
        int step = 4;
        String logSuffix = XorStringDecoder.decode(seed,
                key * 4 % divisor != 0 ? XorStringDecoder.decode(36, "") : "");
        try {
            // Every write path (insert, delete, clearing) passes true; only getNotificationData
            // asks for a readable handle.
            if (forInsert) {
                this.mDatabase = this.mHelper.getWritableDatabase();
            } else {
                this.mDatabase = this.mHelper.getReadableDatabase();
            }
        } catch (Exception e) {
            // Any Exception from opening, not only SQLiteException, is caught here, logged
            // together with logSuffix, and turned into a false return.
            StringBuilder sb = new StringBuilder();
            int errorSeed;
            if (Integer.parseInt("") != 0) {
                step = 11;
                errorSeed = 1;
            } else {
                errorSeed = 90;
            }
            int multiplier;
            int errorDivisor;
            if (step != 0) {
                result = XorStringDecoder.nextKey();
                multiplier = 5;
                errorDivisor = result;
            } else {
                multiplier = 1;
                errorDivisor = 1;
            }
            String message = XorStringDecoder.decode(errorSeed,
                    result * multiplier % errorDivisor == 0 ? "" : XorStringDecoder.decode(49, ""));
            if (Integer.parseInt("") == 0) {
                sb.append(message);
                sb.append(logSuffix);
            }
            MascotLog.warning(sb.toString(), e);
            // Setting result to 0 makes the method return false; on success it keeps its initial 1
            // and returns true.
            result = 0;
        }
        return result != 0;
    }

    /**
     * Records one posted notification, keyed by its tag and id. classify decides which channel's
     * enabled state gates the write. If that channel is disabled, or the database cannot be
     * opened, nothing is stored and no error is raised.
     */
    public synchronized void addNotificationData(String tag, int id, boolean classify) {
        String channelId;
        int key = TimerTextHelper.nextKey();
        String logSuffix = TimerTextHelper.decode(key * 5 % key != 0 ? TimerTextHelper.decode("", 99) : "", 118);
        if (classify) {
            int channelKey = TimerTextHelper.nextKey();
            channelId = TimerTextHelper.decode(channelKey * 2 % channelKey != 0 ? TimerTextHelper.decode("", 64) : "", -84);
        } else {
            int channelKey = TimerTextHelper.nextKey();
            channelId = TimerTextHelper.decode(channelKey * 5 % channelKey != 0 ? TimerTextHelper.decode("", 86) : "", 675);
        }
        // Skips storing when the user has turned this channel off, so the table only lists
        // notifications that could actually be shown.
        if (!NotificationUtils.isNotificationChannelEnabled(this.mContext, channelId)) {
            return;
        }
        int errorKey = 1;
        // Returns before beginTransaction, so the finally block below, which calls endTransaction,
        // never runs on a closed or missing handle.
        if (!openDatabase(true)) {
            return;
        }
        // The insert runs in its own transaction. It commits only if setTransactionSuccessful is
        // reached before endTransaction in the finally block; otherwise it is rolled back.
        this.mDatabase.beginTransaction();
        try {
            StringBuilder sb = new StringBuilder();
            int key1 = TimerTextHelper.nextKey();
            sb.append(TimerTextHelper.decode(key1 * 3 % key1 == 0 ? "" : TimerTextHelper.decode("", 17), 275));
            int key2 = TimerTextHelper.nextKey();
            sb.append(TimerTextHelper.decode(key2 * 4 % key2 != 0 ? TimerTextHelper.decode("", 88) : "", -20));
            int key3 = TimerTextHelper.nextKey();
            sb.append(TimerTextHelper.decode(key3 * 4 % key3 != 0 ? XorStringDecoder.decode(82, "") : "", 147));
            int flag = Integer.parseInt("");
            SQLiteStatement sqLiteStatement = null;
            int step;
            String numberText;
            SQLiteDatabase database;
            if (flag != 0) {
                step = 12;
                numberText = "";
                database = null;
            } else {
                database = this.mDatabase;
                numberText = "";
                step = 4;
            }
            SQLiteStatement compiled;
            int bindStep;
            if (step != 0) {
                // Compiles the insert text assembled in sb into a statement with positional
                // parameters, which are then filled by the bind calls.
                compiled = database.compileStatement(sb.toString());
                numberText = "";
                bindStep = 0;
            } else {
                bindStep = step + 10;
                compiled = null;
            }
            if (Integer.parseInt(numberText) != 0) {
                bindStep += 6;
            } else {
                // Position 1 receives the tag as text and position 2 the id as an integer,
                // matching INDEX_NOTIFY_TAG and INDEX_NOTIFY_ID.
                compiled.bindString(1, tag);
                bindStep += 15;
                sqLiteStatement = compiled;
            }
            if (bindStep != 0) {
                sqLiteStatement.bindLong(2, id);
            }
            // Performs the insert. Any SQLiteException here skips setTransactionSuccessful, so the
            // row is rolled back and only a warning is logged.
            sqLiteStatement.executeInsert();
            this.mDatabase.setTransactionSuccessful();
        } catch (SQLiteException e) {
            // Only SQLiteException is handled. Other runtime exceptions still pass through the
            // finally block, which ends the transaction and closes the database, and then reach
            // the caller.
            StringBuilder sb2 = new StringBuilder();
            int multiplier;
            int divisor;
            if (Integer.parseInt("") != 0) {
                multiplier = 1;
                divisor = 1;
            } else {
                errorKey = TimerTextHelper.nextKey();
                multiplier = 3;
                divisor = errorKey;
            }
            String message;
            if (errorKey * multiplier % divisor != 0) {
                message = XorStringDecoder.decode(15, "");
            } else {
                message = "";
            }
            MascotLog.warning(sb2.append(Integer.parseInt("") == 0 ? TimerTextHelper.decode(message, 3355) : message)
                    .append(logSuffix).toString(), e);
        } finally {
            // The order matters: the transaction must end before the helper closes the database,
            // and both run on success and on failure.
            this.mDatabase.endTransaction();
            closeDatabase();
        }
    }

    /**
     * Removes the stored rows matching the given tag and id inside a transaction. If the database
     * cannot be opened it returns quietly, and an SQLiteException is logged rather than thrown.
     */
    public synchronized void deleteNotificationData(String tag, int id) {
        int key = TimerTextHelper.nextKey();
        String logSuffix;
        if (key * 4 % key != 0) {
            logSuffix = XorStringDecoder.decode(78, "");
        } else {
            logSuffix = "";
        }
        if (Integer.parseInt("") == 0) {
            logSuffix = TimerTextHelper.decode(logSuffix, 159);
        }
        int errorKey = 1;
        if (!openDatabase(true)) {
            return;
        }
        this.mDatabase.beginTransaction();
        int errorMultiplier = 5;
        try {
            StringBuilder sb = new StringBuilder();
            int key1 = TimerTextHelper.nextKey();
            sb.append(TimerTextHelper.decode(key1 * 3 % key1 == 0 ? "" : TimerTextHelper.decode("", 51), 57));
            int key2 = TimerTextHelper.nextKey();
            sb.append(TimerTextHelper.decode(key2 * 2 % key2 != 0 ? XorStringDecoder.decode(3, "") : "", 3717));
            // The tag text is appended straight into the where clause, so its characters become
            // part of the SQL text; no selection arguments are passed to delete.
            sb.append(tag);
            int key3 = TimerTextHelper.nextKey();
            sb.append(TimerTextHelper.decode(key3 * 4 % key3 == 0 ? "" : TimerTextHelper.decode("", 75), 56));
            int key4 = TimerTextHelper.nextKey();
            String part = key4 * 5 % key4 != 0 ? XorStringDecoder.decode(119, "") : "";
            int step = 4;
            sb.append(TimerTextHelper.decode(part, 4));
            int key5 = TimerTextHelper.nextKey();
            sb.append(TimerTextHelper.decode(key5 * 4 % key5 != 0 ? TimerTextHelper.decode("", 82) : "", 143));
            if (Integer.parseInt("") == 0) {
                // The id is appended as its decimal text, for example 42 becomes "42", completing
                // the where clause.
                sb.append(id);
            }
            sb.append("");
            SQLiteDatabase database;
            if (Integer.parseInt("") != 0) {
                database = null;
                step = 5;
            } else {
                database = this.mDatabase;
            }
            int tableKey;
            int multiplier;
            int divisor;
            if (step != 0) {
                tableKey = TimerTextHelper.nextKey();
                multiplier = 2;
                divisor = tableKey;
            } else {
                tableKey = 1;
                divisor = 1;
                multiplier = 1;
            }
            String tableName;
            if (tableKey * multiplier % divisor == 0) {
                tableName = "";
            } else {
                tableName = XorStringDecoder.decode(62, "");
            }
            int whereStep;
            if (Integer.parseInt("") != 0) {
                whereStep = 8;
            } else {
                tableName = TimerTextHelper.decode(tableName, 1023);
                whereStep = 10;
            }
            // Deletes from the decoded table name using the built clause. A clause that matches no
            // row is not an error and simply removes nothing.
            database.delete(tableName, whereStep != 0 ? sb.toString() : null, null);
            // Reached only if delete did not throw, so endTransaction in finally commits the
            // deletion; otherwise it rolls back.
            this.mDatabase.setTransactionSuccessful();
        } catch (SQLiteException e) {
            StringBuilder sb3 = new StringBuilder();
            int divisor;
            if (Integer.parseInt("") != 0) {
                errorMultiplier = 1;
                divisor = 1;
            } else {
                errorKey = TimerTextHelper.nextKey();
                divisor = errorKey;
            }
            String message;
            if (errorKey * errorMultiplier % divisor != 0) {
                message = XorStringDecoder.decode(50, "");
            } else {
                message = "";
            }
            MascotLog.warning(sb3.append(Integer.parseInt("") == 0 ? TimerTextHelper.decode(message, 413) : message)
                    .append(logSuffix).toString(), e);
        } finally {
            this.mDatabase.endTransaction();
            closeDatabase();
        }
    }

    /**
     * Closes through the helper rather than mDatabase, which releases the open connection;
     * mDatabase still points at the closed handle until the next openDatabase replaces it.
     */
    private void closeDatabase() {
        int key;
        int seed;
        if (Integer.parseInt("") != 0) {
            key = 1;
            seed = 1;
        } else {
            key = XorStringDecoder.nextKey();
            seed = 2891;
        }
        XorStringDecoder.decode(seed, key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 64));
        this.mHelper.close();
    }

    /**
     * Clears the stored data only when notifications are disabled for the whole app; otherwise it
     * does nothing.
     */
    public synchronized void deleteNotificationDataIfNeeded() {
        int key = TimerTextHelper.nextKey();
        String text = key * 2 % key != 0 ? XorStringDecoder.decode(85, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 160);
        }
        // Checks the app-wide notification setting, unlike addNotificationData, which checks a
        // single channel.
        if (!NotificationUtils.isNotificationEnabled(this.mContext)) {
            deleteNotificationDb();
        }
    }

    /**
     * Runs the statement assembled in sb against the writable database in a transaction, clearing
     * the stored notification data. It is public but not synchronized itself; when reached from
     * deleteNotificationDataIfNeeded it runs under that method's lock.
     */
    public void deleteNotificationDb() {
        int flag = Integer.parseInt("");
        int defaultSeed = 1;
        int seed;
        int key;
        if (flag != 0) {
            seed = 5;
            key = 1;
        } else {
            key = XorStringDecoder.nextKey();
            seed = 205;
        }
        String logSuffix = XorStringDecoder.decode(seed, key * 2 % key != 0 ? TimerTextHelper.decode("", 30) : "");
        // Opening failure is already logged inside openDatabase, so this path just returns without
        // touching the database.
        if (!openDatabase(true)) {
            return;
        }
        // The statement run here commits only when setTransactionSuccessful runs afterwards; an
        // SQLiteException rolls it back and is logged with logSuffix.
        this.mDatabase.beginTransaction();
        try {
            StringBuilder sb = new StringBuilder();
            int key1 = XorStringDecoder.nextKey();
            sb.append(XorStringDecoder.decode(3, key1 * 3 % key1 == 0 ? "" : XorStringDecoder.decode(86, "")));
            int key2 = XorStringDecoder.nextKey();
            sb.append(XorStringDecoder.decode(6, key2 * 4 % key2 == 0 ? "" : XorStringDecoder.decode(17, "")));
            (Integer.parseInt("") != 0 ? null : this.mDatabase).execSQL(sb.toString());
            this.mDatabase.setTransactionSuccessful();
        } catch (SQLiteException e) {
            StringBuilder sb2 = new StringBuilder();
            int errorSeed = Integer.parseInt("") == 0 ? 315 : defaultSeed;
            int errorKey = XorStringDecoder.nextKey();
            sb2.append(XorStringDecoder.decode(errorSeed,
                    errorKey * 5 % errorKey != 0 ? XorStringDecoder.decode(103, "") : ""));
            sb2.append(logSuffix);
            MascotLog.warning(sb2.toString(), e);
        } finally {
            // The transaction is ended and the helper closed on both outcomes, in the same order
            // as in the other write methods.
            this.mDatabase.endTransaction();
            closeDatabase();
        }
    }

    /**
     * Because the cast to T is erased at run time, any Throwable, including a checked one, is
     * thrown without being declared; the method never returns normally, and the RuntimeException
     * return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Returns all stored tag and id pairs as NotificationDataDbParam objects. It reads without a
     * transaction and gives back an empty list if the database cannot be opened. If a query error
     * occurs, the rows read before the error are still returned.
     */
    @NonNull
    public synchronized ArrayList<NotificationDataDbParam> getNotificationData() {
        ArrayList<NotificationDataDbParam> arrayList;
        int key = TimerTextHelper.nextKey();
        String logSuffix;
        if (key * 4 % key == 0) {
            logSuffix = "";
        } else {
            logSuffix = TimerTextHelper.decode("", 43);
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 12;
        } else {
            logSuffix = TimerTextHelper.decode(logSuffix, 1323);
            step = 9;
        }
        Cursor cursor = null;
        if (step != 0) {
            arrayList = new ArrayList<>();
        } else {
            logSuffix = null;
            arrayList = null;
        }
        // The list is created before opening, so even this early return gives the caller an empty,
        // non-null list.
        if (!openDatabase(false)) {
            return arrayList;
        }
        try {
            StringBuilder sb = new StringBuilder();
            int key1 = TimerTextHelper.nextKey();
            sb.append(TimerTextHelper.decode(key1 * 3 % key1 != 0 ? XorStringDecoder.decode(68, "") : "", 2709));
            int key2 = TimerTextHelper.nextKey();
            sb.append(TimerTextHelper.decode(key2 * 2 % key2 == 0 ? "" : TimerTextHelper.decode("", 11), 3));
            // rawQuery runs the select assembled in sb with no selection arguments.
            cursor = (Integer.parseInt("") != 0 ? null : this.mDatabase).rawQuery(sb.toString(), null);
            if (cursor != null) {
                // moveToNext starts before the first row and returns false once the rows run out,
                // so an empty table simply leaves the list empty.
                while (cursor.moveToNext()) {
                    int tagKey = TimerTextHelper.nextKey();
                    // Columns are looked up by name on each row, so the query's column order does
                    // not matter, only the column names.
                    String tag = cursor.getString(cursor.getColumnIndex(TimerTextHelper.decode(
                            tagKey * 3 % tagKey == 0 ? "" : XorStringDecoder.decode(92, ""), 86)));
                    int idKey = TimerTextHelper.nextKey();
                    int id = cursor.getInt(cursor.getColumnIndex(TimerTextHelper.decode(
                            idKey * 4 % idKey != 0 ? TimerTextHelper.decode("", 35) : "", 140)));
                    // Rows keep the order the cursor returned them in; duplicate tag and id rows
                    // each produce their own entry.
                    arrayList.add(Integer.parseInt("") != 0 ? null : new NotificationDataDbParam(tag, id));
                }
            }
        } catch (SQLiteException e) {
            StringBuilder sb2 = new StringBuilder();
            int errorKey;
            int multiplier;
            int divisor;
            if (Integer.parseInt("") != 0) {
                errorKey = 1;
                multiplier = 1;
                divisor = 1;
            } else {
                errorKey = TimerTextHelper.nextKey();
                multiplier = 2;
                divisor = errorKey;
            }
            String message;
            if (errorKey * multiplier % divisor != 0) {
                message = TimerTextHelper.decode("", 14);
            } else {
                message = "";
            }
            MascotLog.warning(sb2.append(Integer.parseInt("") == 0 ? TimerTextHelper.decode(message, 174) : message)
                    .append(logSuffix).toString(), e);
        } finally {
            // The cursor is closed before closeDatabase, because a cursor must be released while
            // its database connection is still open.
            if (cursor != null) {
                cursor.close();
            }
            closeDatabase();
        }
        // Returns the filled list; the database is already closed, so the objects hold plain
        // copied values, not live cursor data.
        return arrayList;
    }
}

/*
 * Keeps a single SQLite table of location records, each with a status: STATUS_OF_NOT_NOTIFY when
 * stored, then STATUS_OF_NOTIFYING, then STATUS_OF_NOTIFIED. The public methods are synchronized
 * on the single shared instance. Most of them open the database through openDatabase, which stores
 * the handle in mDatabase, and release it through closeDatabase in a finally block, so mDatabase
 * is only valid between those two calls. Writes run inside transactions and log SQLiteException
 * instead of throwing it. After an insert or a status change, deleteOldOverflowData trims the
 * table so the not-notified and notified row counts stay near UPPER_LIMIT_OF_NOT_NOTIFY and
 * UPPER_LIMIT_OF_NOTIFIED.
 */
package com.ixvano.android.mascot.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.NonNull;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;

/**
 * Manage the database of location data
 */
class LocationStorageManager {

    /**
     * Row limit for STATUS_OF_NOT_NOTIFY. deleteOldOverflowDataExecution compares the row count
     * against it, and it is also written as a number into both overflow statements built for that
     * status.
     */
    private static final int UPPER_LIMIT_OF_NOT_NOTIFY = 300;

    /**
     * Row limit for STATUS_OF_NOTIFIED. It is used only as the threshold in
     * deleteOldOverflowDataExecution; the rows above it are deleted by id.
     */
    private static final int UPPER_LIMIT_OF_NOTIFIED = 800;

    /**
     * Status that addToDatabase gives every new row; it is also the status that
     * deleteOldOverflowData trims against UPPER_LIMIT_OF_NOT_NOTIFY.
     */
    static final int STATUS_OF_NOT_NOTIFY = 1;

    /**
     * Middle status. deleteOldOverflowData returns at once for it, so rows in this status are
     * never trimmed directly.
     */
    static final int STATUS_OF_NOTIFYING = 2;

    /**
     * Final status. createChangeNotifiedSql writes it for the listed times, and
     * deleteOldOverflowData trims it against UPPER_LIMIT_OF_NOTIFIED.
     */
    static final int STATUS_OF_NOTIFIED = 3;

    // DB version
    private static final int DB_VERSION = 1;

    // DB filename
    private static final String DATABASE_NAME = "";

    // Table name
    private static final String TABLE_NAME = "";

    // Column name
    private static final String RECORD_ID = "";

    private static final String DATE_KEY = "";

    private static final String LATITUDE_KEY = "";

    private static final String LONGITUDE_KEY = "";

    private static final String ALTITUDE_KEY = "";

    private static final String BEARING_KEY = "";

    private static final String SPEED_KEY = "";

    private static final String ACCURACY_KEY = "";

    private static final String TRIGGER_KEY = "";

    private static final String STATUS_KEY = "";

    // index of the DB stored data
    private static final int INDEX_LOCATION_DATE = 2;

    /**
     * The INDEX_LOCATION_* values 2 to 10 are the same numbers as the bind indexes used in
     * addToDatabase (1 + 1 up to 1 + 9), so the column order of the insert and these constants
     * must change together.
     */
    private static final int INDEX_LOCATION_LATITUDE = 3;

    private static final int INDEX_LOCATION_LONGITUDE = 4;

    private static final int INDEX_LOCATION_ALTITUDE = 5;

    private static final int INDEX_LOCATION_BEARING = 6;

    private static final int INDEX_LOCATION_SPEED = 7;

    private static final int INDEX_LOCATION_ACCURACY = 8;

    private static final int INDEX_LOCATION_TRIGGER = 9;

    private static final int INDEX_LOCATION_STATUS = 10;

    private static final String CLASS_TAG = "";

    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    private static LocationStorageManager sLocationStorageManager;

    /**
     * Opens and closes the database file; it is created once in the constructor.
     */
    private LocationDatabaseHelper mHelper;

    /**
     * Handle set by openDatabase and shared by every query method until closeDatabase runs; code
     * that uses it must first have called openDatabase and checked that it returned true.
     */
    private SQLiteDatabase mDatabase;

    /**
     * Constructor
     *
     * @param context context
     */
    private LocationStorageManager(Context context) {

        // The helper only records the context and file name here; the database file is opened on
        // the first getReadableDatabase or getWritableDatabase call inside openDatabase.
        mHelper = new LocationDatabaseHelper(context);
    }

    /**
     * Close DB
     */
    private void closeDatabase() {
        try {
            // Closing the helper closes the database it opened, so mDatabase must not be used
            // again until openDatabase runs.
            mHelper.close();
        } catch (LocationStorageManager$NullPointerException e) {
            //do nothing_
        }
    }

    /**
     * Count the location data of the given status
     *
     * @param status location information status 1:Unsent information ,  2: Information being sent , 3:Information where transmission is completed
     * @return Number of location data with the given status
     */
    private int countLocationData(int status) {
        // A failure to open is reported as a count of 0, and changeStatus treats that the same as
        // having no rows.
        if (!openDatabase(false)) {
            return 0;
        }

        Cursor cursor = null;
        int count = 0;

        try {
            // SQL文字列を作成する
            StringBuilder queryCountLocationData = new StringBuilder();
            int seed = TimerTextHelper.nextSeed();
            queryCountLocationData.append(TimerTextHelper.decode(seed * 5 % seed != 0 ? TimerTextHelper.decode("", 6) : "", 855));
            seed = TimerTextHelper.nextSeed();
            queryCountLocationData.append(TimerTextHelper.decode(seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 1), 86));
            seed = TimerTextHelper.nextSeed();
            queryCountLocationData.append(TimerTextHelper.decode(seed * 5 % seed != 0 ? XorStringDecoder.decode(33, "") : "", 675));
            seed = TimerTextHelper.nextSeed();
            queryCountLocationData.append(TimerTextHelper.decode(seed * 4 % seed != 0 ? XorStringDecoder.decode(51, "") : "", 115));
            seed = TimerTextHelper.nextSeed();
            queryCountLocationData.append(TimerTextHelper.decode(seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(4, ""), 80));
            // The status number is written straight into the SQL text rather than bound as an
            // argument.
            queryCountLocationData.append(status);

            // Passing null selection arguments is correct because the query contains no
            // placeholders.
            cursor = mDatabase.rawQuery(queryCountLocationData.toString(), null);

            if (cursor != null) {
                cursor.moveToFirst();
                // Right after moveToFirst the cursor position is 0, so when a row is present this
                // reads column 0 of the first row as the count.
                count = cursor.getInt(cursor.getPosition());
            }
        } catch (SQLiteException e) {
            int seed = TimerTextHelper.nextSeed();
            MascotLog.warning(TimerTextHelper.decode(seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(12, ""), -34), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The database is closed here even on the early return path. Because of that, a caller
            // such as changeStatus has to open it again itself.
            closeDatabase();
        }

        return count;
    }

    /**
     * Create a SQL statement to update the data on the status table
     *
     * @param list A list of data already notified
     * @return SQL statement to change status
     */
    private StringBuilder createChangeNotifiedSql(ArrayList<LocationData> list) {
        // The list must hold at least one element; with an empty list the final
        // list.get(list.size() - 1) becomes get(-1) and throws IndexOutOfBoundsException.
        StringBuilder querySqlUpdate = new StringBuilder();

        int key = XorStringDecoder.nextKey();
        key = a_2.e(5, key * 2 % key != 0 ? TimerTextHelper.decode("", 91) : "", querySqlUpdate);
        key = a_2.e(735, key * 4 % key != 0 ? TimerTextHelper.decode("", 90) : "", querySqlUpdate);
        key = a_2.e(121, key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 80), querySqlUpdate);
        key = a_2.e(287, key * 2 % key != 0 ? TimerTextHelper.decode("", 116) : "", querySqlUpdate);
        querySqlUpdate.append(XorStringDecoder.decode(1845, key * 5 % key == 0 ? "" : XorStringDecoder.decode(51, "")));
        // STATUS_OF_NOTIFIED is written as a literal number into the text. It is the status given
        // to the rows whose times follow.
        querySqlUpdate.append(STATUS_OF_NOTIFIED);
        key = XorStringDecoder.nextKey();
        key = a_2.e(4, key * 5 % key != 0 ? TimerTextHelper.decode("", 57) : "", querySqlUpdate);
        key = a_2.e(4, key * 5 % key == 0 ? "" : TimerTextHelper.decode("", 68), querySqlUpdate);
        querySqlUpdate.append(XorStringDecoder.decode(65, key * 2 % key != 0 ? XorStringDecoder.decode(39, "") : ""));

        // every time except the last one is followed by a separator
        for (int idx = 0; idx < list.size() - 1; idx++) {
            // getTime() is a long that is written as decimal digits into the SQL, so these times
            // are embedded in the statement rather than bound as arguments.
            querySqlUpdate.append(list.get(idx).getTime());
            key = XorStringDecoder.nextKey();
            querySqlUpdate.append(XorStringDecoder.decode(143, key * 5 % key != 0 ? XorStringDecoder.decode(9, "") : ""));
        }
        querySqlUpdate.append(list.get(list.size() - 1).getTime());
        key = XorStringDecoder.nextKey();
        querySqlUpdate.append(XorStringDecoder.decode(585, key * 2 % key != 0 ? TimerTextHelper.decode("", 12) : ""));

        return querySqlUpdate;
    }

    /**
     * Create a SQL statement to update the excess data on the Pending Status table
     *
     * @return SQL statement to change status
     */
    private StringBuilder createChangeOverflowDataStatusNotifiedSql() {
        // Built from the statement text, STATUS_OF_NOTIFIED twice, UPPER_LIMIT_OF_NOT_NOTIFY and
        // finally STATUS_OF_NOTIFYING. deleteOldOverflowDataExecution runs it before
        // createDeleteOverflowDataSql's statement.
        StringBuilder querySqlUpdate = new StringBuilder();

        int key = XorStringDecoder.nextKey();
        key = a_2.e(89, key * 2 % key != 0 ? XorStringDecoder.decode(45, "") : "", querySqlUpdate);
        key = a_2.e(-44, key * 2 % key != 0 ? TimerTextHelper.decode("", 108) : "", querySqlUpdate);
        key = a_2.e(147, key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 121), querySqlUpdate);
        key = a_2.e(3021, key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 49), querySqlUpdate);
        querySqlUpdate.append(XorStringDecoder.decode(42, key * 2 % key == 0 ? "" : XorStringDecoder.decode(7, "")));
        querySqlUpdate.append(STATUS_OF_NOTIFIED);
        key = XorStringDecoder.nextKey();
        key = a_2.e(5, key * 4 % key != 0 ? XorStringDecoder.decode(53, "") : "", querySqlUpdate);
        key = a_2.e(3, key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 10), querySqlUpdate);
        key = a_2.e(-65, key * 2 % key != 0 ? XorStringDecoder.decode(86, "") : "", querySqlUpdate);
        key = a_2.e(139, key * 3 % key != 0 ? XorStringDecoder.decode(88, "") : "", querySqlUpdate);
        key = a_2.e(-31, key * 4 % key != 0 ? XorStringDecoder.decode(94, "") : "", querySqlUpdate);
        key = a_2.e(66, key * 2 % key != 0 ? TimerTextHelper.decode("", 45) : "", querySqlUpdate);
        key = a_2.e(44, key * 4 % key == 0 ? "" : XorStringDecoder.decode(108, ""), querySqlUpdate);
        key = a_2.e(6, key * 5 % key != 0 ? XorStringDecoder.decode(87, "") : "", querySqlUpdate);
        querySqlUpdate.append(XorStringDecoder.decode(5, key * 2 % key != 0 ? TimerTextHelper.decode("", 16) : ""));
        querySqlUpdate.append(STATUS_OF_NOTIFIED);
        key = XorStringDecoder.nextKey();
        key = a_2.e(4, key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 72), querySqlUpdate);
        key = a_2.e(144, key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 107), querySqlUpdate);
        querySqlUpdate.append(XorStringDecoder.decode(4, key * 5 % key == 0 ? "" : XorStringDecoder.decode(45, "")));
        // The same limit value, 300, that deleteOldOverflowDataExecution used to decide that this
        // statement was needed.
        querySqlUpdate.append(UPPER_LIMIT_OF_NOT_NOTIFY);
        key = XorStringDecoder.nextKey();
        key = a_2.e(71, key * 5 % key == 0 ? "" : XorStringDecoder.decode(5, ""), querySqlUpdate);
        key = a_2.e(-87, key * 5 % key != 0 ? TimerTextHelper.decode("", 66) : "", querySqlUpdate);
        querySqlUpdate.append(XorStringDecoder.decode(-22, key * 3 % key != 0 ? XorStringDecoder.decode(19, "") : ""));
        querySqlUpdate.append(STATUS_OF_NOTIFYING);

        return querySqlUpdate;
    }

    /**
     * Create a SQL statement for the excess data delete on the Pending flag Notifying flag status table
     *
     * @return SQL statement to delete
     */
    private StringBuilder createDeleteOverflowDataSql() {
        // Its numbers are STATUS_OF_NOTIFIED, UPPER_LIMIT_OF_NOT_NOTIFY and STATUS_OF_NOT_NOTIFY,
        // in that order. It runs in the same transaction right after the status-change statement,
        // so it sees the rows that statement just changed.
        StringBuilder queryDeleteOverflowData = new StringBuilder();

        int key = XorStringDecoder.nextKey();
        key = a_2.e(4, key * 5 % key != 0 ? XorStringDecoder.decode(98, "") : "", queryDeleteOverflowData);
        key = a_2.e(208, key * 5 % key != 0 ? XorStringDecoder.decode(47, "") : "", queryDeleteOverflowData);
        key = a_2.e(-76, key * 2 % key != 0 ? XorStringDecoder.decode(53, "") : "", queryDeleteOverflowData);
        key = a_2.e(207, key * 4 % key != 0 ? XorStringDecoder.decode(19, "") : "", queryDeleteOverflowData);
        key = a_2.e(39, key * 5 % key == 0 ? "" : TimerTextHelper.decode("", 68), queryDeleteOverflowData);
        key = a_2.e(1023, key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 85), queryDeleteOverflowData);
        key = a_2.e(1911, key * 5 % key == 0 ? "" : XorStringDecoder.decode(29, ""), queryDeleteOverflowData);
        key = a_2.e(5, key * 5 % key != 0 ? TimerTextHelper.decode("", 17) : "", queryDeleteOverflowData);
        key = a_2.e(101, key * 5 % key != 0 ? XorStringDecoder.decode(75, "") : "", queryDeleteOverflowData);
        key = a_2.e(273, key * 5 % key != 0 ? XorStringDecoder.decode(92, "") : "", queryDeleteOverflowData);
        queryDeleteOverflowData.append(XorStringDecoder.decode(53, key * 3 % key == 0 ? "" : XorStringDecoder.decode(5, "")));
        queryDeleteOverflowData.append(STATUS_OF_NOTIFIED);
        key = XorStringDecoder.nextKey();
        key = a_2.e(-16, key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 123), queryDeleteOverflowData);
        key = a_2.e(24, key * 2 % key == 0 ? "" : XorStringDecoder.decode(6, ""), queryDeleteOverflowData);
        queryDeleteOverflowData.append(XorStringDecoder.decode(6, key * 3 % key != 0 ? XorStringDecoder.decode(119, "") : ""));
        queryDeleteOverflowData.append(UPPER_LIMIT_OF_NOT_NOTIFY);
        key = XorStringDecoder.nextKey();
        key = a_2.e(5, key * 4 % key != 0 ? TimerTextHelper.decode("", 85) : "", queryDeleteOverflowData);
        key = a_2.e(6, key * 3 % key != 0 ? XorStringDecoder.decode(23, "") : "", queryDeleteOverflowData);
        queryDeleteOverflowData.append(XorStringDecoder.decode(199, key * 3 % key != 0 ? TimerTextHelper.decode("", 41) : "gui"));
        queryDeleteOverflowData.append(STATUS_OF_NOT_NOTIFY);

        return queryDeleteOverflowData;
    }

    /**
     * Create the head of the SQL statement for Delete on status table
     *
     * @return SQL statement
     */
    private StringBuilder createDeleteSql() {
        // Returns only the opening of a delete statement. deleteOldOverflowDataExecution appends
        // one id per row, separators between them and the closing text.
        StringBuilder querySqlDelete = new StringBuilder();

        int seed = TimerTextHelper.nextSeed();
        seed = a_2.k(seed * 5 % seed != 0 ? XorStringDecoder.decode(98, "") : "", 3, querySqlDelete);
        seed = a_2.k(seed * 2 % seed != 0 ? XorStringDecoder.decode(4, "") : "", 4, querySqlDelete);
        seed = a_2.k(seed * 4 % seed != 0 ? TimerTextHelper.decode("", 22) : "", 4, querySqlDelete);
        seed = a_2.k(seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 124), 1537, querySqlDelete);
        querySqlDelete.append(TimerTextHelper.decode(seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 20), 134));

        return querySqlDelete;
    }

    /**
     * Create a SQL statement to get the location data of the given status
     *
     * @param status Location Information Status 1:Unsent Information ,  2:Information being sent , 3:Information where transmission is completed
     * @return SQL statement to retrieve data
     */
    private StringBuilder createLocationDescriptionSql(int status) {
        // Builds the select whose result size decides the overflow count in
        // deleteOldOverflowDataExecution and whose row order decides which rows are removed first.
        StringBuilder querySqlLocationSelect = new StringBuilder();

        int key = XorStringDecoder.nextKey();
        key = a_2.e(9, key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 88), querySqlLocationSelect);
        key = a_2.e(139, key * 2 % key != 0 ? XorStringDecoder.decode(47, "") : "", querySqlLocationSelect);
        key = a_2.e(-4, key * 2 % key == 0 ? "" : XorStringDecoder.decode(10, ""), querySqlLocationSelect);
        key = a_2.e(60, key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 6), querySqlLocationSelect);

        // The status is added to the text only when a_2.f returns 0 for this call.
        if (a_2.f(135, key * 5 % key == 0 ? "" : XorStringDecoder.decode(46, ""), querySqlLocationSelect, "") == 0) {
            querySqlLocationSelect.append(status);
        }

        // For the not-notified status, STATUS_OF_NOTIFYING is appended as a second number as well.
        // No extra status is added for STATUS_OF_NOTIFIED.
        if (status == STATUS_OF_NOT_NOTIFY) {
            key = XorStringDecoder.nextKey();
            key = a_2.e(4, key * 5 % key == 0 ? "" : TimerTextHelper.decode("", 68), querySqlLocationSelect);
            key = a_2.e(1881, key * 5 % key != 0 ? TimerTextHelper.decode("", 114) : "", querySqlLocationSelect);
            querySqlLocationSelect.append(XorStringDecoder.decode(4, key * 2 % key == 0 ? "" : XorStringDecoder.decode(23, "")));
            querySqlLocationSelect.append(STATUS_OF_NOTIFYING);
        }

        key = XorStringDecoder.nextKey();
        key = a_2.e(113, key * 4 % key == 0 ? "" : XorStringDecoder.decode(19, ""), querySqlLocationSelect);
        querySqlLocationSelect.append(XorStringDecoder.decode(18, key * 3 % key != 0 ? TimerTextHelper.decode("", 116) : ""));

        return querySqlLocationSelect;
    }

    /**
     * Delete old overflow data from status table
     * - If there is too much data that is not notified (more than UPPER_LIMIT_OF_NOT_NOTIFY),
     *   the overflow is marked as notified and deleted, starting from the oldest.
     * - If there is too much data that has already been notified (more than UPPER_LIMIT_OF_NOTIFIED),
     *   it is deleted starting from the oldest.
     *
     * @param status Location information status 1 : Before notification, 3 : Notified
     */
    private void deleteOldOverflowData(int status) {
        // Only statuses 1 and 3 have limits; status 2 and any other value return without opening
        // the database.
        if (status != STATUS_OF_NOT_NOTIFY && status != STATUS_OF_NOTIFIED) {
            return;
        }

        try {
            // The database is opened writable here but closed inside
            // deleteOldOverflowDataExecution's finally block, so the open and the close are split
            // across the two methods.
            if (!openDatabase(true)) {
                return;
            }

            deleteOldOverflowDataExecution(status);
        } catch (LocationStorageManager$NullPointerException e) {
            // do nothing_
        }
    }

    /**
     * Execute the deletion by checking the number and deleting the old overflow data
     *
     * @param status Location information status
     */
    private void deleteOldOverflowDataExecution(int status) {
        // All reads and writes of one trim share this transaction; any SQLiteException rolls them
        // back together.
        mDatabase.beginTransaction();

        Cursor cursor = null;
        // Example: STATUS_OF_NOT_NOTIFY gives limit 300, and STATUS_OF_NOTIFIED gives 800.
        int limit = (status == STATUS_OF_NOT_NOTIFY) ? UPPER_LIMIT_OF_NOT_NOTIFY : UPPER_LIMIT_OF_NOTIFIED;

        try {
            // SQL文字列を作成する
            StringBuilder querySqlDeleteSelect = createLocationDescriptionSql(status);
            cursor = mDatabase.rawQuery(querySqlDeleteSelect.toString(), null);

            if (cursor == null) {
                return;
            }

            // Number of rows above the limit. For example, 305 not-notified rows give 5, and 803
            // notified rows give 3.
            int count = cursor.getCount() - limit;

            // At or under the limit nothing changes. The finally block still ends the transaction
            // without success and closes the cursor and the database.
            if (count <= 0) {
                return;
            }

            // For not-notified overflow the two fixed statements do the work in SQL, with the
            // limit written into them. The row count is only used to decide that they should run.
            if (status == STATUS_OF_NOT_NOTIFY) {
                // SQL文字列を作成する
                StringBuilder querySqlChangeOverflowDataStatusNotified = createChangeOverflowDataStatusNotifiedSql();
                // The status change must run before the delete that follows, because the delete
                // matches on the statuses this statement writes.
                mDatabase.execSQL(querySqlChangeOverflowDataStatusNotified.toString());

                StringBuilder querySqlDeleteOverflowData = createDeleteOverflowDataSql();
                mDatabase.execSQL(querySqlDeleteOverflowData.toString());
            } else {
                // SQL文字列を作成する
                StringBuilder queryDelete = createDeleteSql();

                // Notified overflow is removed by id. The ids are taken from the first count rows
                // in the cursor's order.
                cursor.moveToFirst();
                // Example: count 3 runs this loop twice, appending the first two ids each followed
                // by a separator. The lines after the loop append the third id and the closing
                // text.
                for (int i = 0; i < count - 1; i++) {
                    int key = XorStringDecoder.nextKey();
                    queryDelete.append(cursor.getInt(cursor.getColumnIndex(XorStringDecoder.decode(987, key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 34)))));
                    key = XorStringDecoder.nextKey();
                    queryDelete.append(XorStringDecoder.decode(609, key * 2 % key == 0 ? "" : XorStringDecoder.decode(59, "")));
                    cursor.moveToNext();
                }
                // When the loop ends, the cursor is on row number count - 1, so this reads the
                // last id to delete.
                int key = XorStringDecoder.nextKey();
                queryDelete.append(cursor.getInt(cursor.getColumnIndex(XorStringDecoder.decode(6, key * 3 % key != 0 ? TimerTextHelper.decode("", 78) : ""))));
                key = XorStringDecoder.nextKey();
                queryDelete.append(XorStringDecoder.decode(7, key * 4 % key != 0 ? XorStringDecoder.decode(40, "") : ""));

                // The ids are written into the statement text as numbers read with getInt.
                mDatabase.execSQL(queryDelete.toString());
            }

            // The transaction is committed only when this line is reached; the early returns above
            // and any exception leave it uncommitted.
            mDatabase.setTransactionSuccessful();
        } catch (SQLiteException e) {
            int key = XorStringDecoder.nextKey();
            MascotLog.warning(XorStringDecoder.decode(4, key * 4 % key != 0 ? TimerTextHelper.decode("", 122) : ""), e);
        } finally {
            // Ends the transaction on every path, committing it only if setTransactionSuccessful
            // ran; after that the cursor is closed and the database released.
            mDatabase.endTransaction();
            if (cursor != null) {
                cursor.close();
            }
            closeDatabase();
        }
    }

    /**
     * Get LocationStorageManager
     *
     * @param context Context
     * @return LocationStorageManager
     */
    public static synchronized LocationStorageManager getInstance(Context context) {
        // The check and creation run under the class lock, so two threads cannot build two
        // instances. Only the context of the first call is used; later contexts are ignored.
        if (sLocationStorageManager == null) {
            sLocationStorageManager = new LocationStorageManager(context);
        }
        return sLocationStorageManager;
    }

    /**
     * Open DB
     *
     * @param isWritable if DB is writable
     * @return true if the DB was opened
     */
    private boolean openDatabase(boolean isWritable) {
        // The handle replaces whatever mDatabase held before; the read/write mode is chosen by the
        // caller for each operation.
        try {
            if (isWritable) {
                mDatabase = mHelper.getWritableDatabase();
            } else {
                mDatabase = mHelper.getReadableDatabase();
            }
        } catch (Exception e) {
            // Any exception while opening, not only SQLiteException, is logged and turned into a
            // false return, so callers never see it.
            int seed = TimerTextHelper.nextSeed();
            MascotLog.warning(TimerTextHelper.decode(seed * 3 % seed != 0 ? XorStringDecoder.decode(69, "") : "", 6), e);
            return false;
        }

        // Reaching here means mDatabase holds a handle from the helper.
        return true;
    }

    /**
     * Add location information to DB
     *
     * @param locationData Location data
     * @param context      Context
     * @return True: added to DB, false: not added to DB
     */
    public synchronized boolean addToDatabase(LocationData locationData, Context context) {
        // The duplicate check opens and closes the database on its own before this method opens it
        // again. It also returns true when its query throws, so a failed check blocks the insert
        // as well.
        if (isAlreadyAccumulated(locationData.getTime())) {
            StatisticsLog.getInstance(context).logEvent(AnalyticsEnum.Event.TRA_GPSDUPLICATION1, null);
            return false;
        }
        // An open failure returns false without trimming, unlike an insert that fails inside the
        // transaction.
        if (!openDatabase(true)) {
            return false;
        }
        // A transaction is used so the insert is either committed or rolled back as a whole.
        mDatabase.beginTransaction();
        boolean result = false;
        try {
            // SQL文字列を作成する
            StringBuilder querySqlInsert = new StringBuilder();
            int seed = TimerTextHelper.nextSeed();
            querySqlInsert.append(TimerTextHelper.decode(seed * 5 % seed != 0 ? XorStringDecoder.decode(94, "") : "", 135));
            seed = TimerTextHelper.nextSeed();
            querySqlInsert.append(TimerTextHelper.decode(seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(19, ""), 289));
            seed = TimerTextHelper.nextSeed();
            querySqlInsert.append(TimerTextHelper.decode(seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 29), 5));
            // The insert is compiled with placeholders, so the location values are bound rather
            // than written into the SQL text.
            SQLiteStatement statement = mDatabase.compileStatement(querySqlInsert.toString());
            // Binding starts at index 2; index 1 is not bound by this method.
            statement.bindLong(1 + 1, locationData.getTime());
            statement.bindDouble(1 + 2, locationData.getLatitude());
            statement.bindDouble(1 + 3, locationData.getLongitude());
            statement.bindDouble(1 + 4, locationData.getAltitude());
            statement.bindDouble(1 + 5, locationData.getBearing());
            statement.bindDouble(1 + 6, locationData.getSpeed());
            statement.bindDouble(1 + 7, locationData.getAccuracy());
            statement.bindLong(1 + 8, locationData.getTrigger());
            // Every new row starts as STATUS_OF_NOT_NOTIFY, whatever status the caller's data
            // might imply.
            statement.bindLong(1 + 9, STATUS_OF_NOT_NOTIFY);
            // executeInsert throws SQLiteException on failure, which skips setting result to true.
            statement.executeInsert();

            mDatabase.setTransactionSuccessful();

            result = true;
        } catch (SQLiteException e) {
            int seed = TimerTextHelper.nextSeed();
            MascotLog.warning(TimerTextHelper.decode(seed * 4 % seed != 0 ? XorStringDecoder.decode(3, "") : "", -119), e);
        } finally {
            // The transaction and the database are closed before the trim, because
            // deleteOldOverflowData opens its own handle and transaction.
            mDatabase.endTransaction();
            closeDatabase();
        }

        // The trim runs whether or not the insert succeeded, keeping the not-notified count near
        // UPPER_LIMIT_OF_NOT_NOTIFY.
        deleteOldOverflowData(STATUS_OF_NOT_NOTIFY);

        return result;
    }

    /**
     * Change location information status
     *
     * @param beforeStatus status before change
     * @param afterStatus  status after change
     */
    public synchronized void changeStatus(int beforeStatus, int afterStatus) {
        // Skips the update, and the trim after it, when no row has beforeStatus or when the count
        // query failed.
        if (countLocationData(beforeStatus) <= 0) {
            return;
        }

        // countLocationData closed the database, so it is opened again here, this time for
        // writing.
        if (!openDatabase(true)) {
            return;
        }

        mDatabase.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            int key = XorStringDecoder.nextKey();
            // Sets only the status column for every matched row; the other values stay as stored.
            contentValues.put(XorStringDecoder.decode(92, key * 5 % key == 0 ? "" : XorStringDecoder.decode(45, "")), afterStatus);

            StringBuilder whereCause = new StringBuilder();
            key = XorStringDecoder.nextKey();
            whereCause.append(XorStringDecoder.decode(-23, key * 5 % key == 0 ? "" : XorStringDecoder.decode(13, "")));
            key = XorStringDecoder.nextKey();
            whereCause.append(XorStringDecoder.decode(4, key * 3 % key == 0 ? "" : XorStringDecoder.decode(105, "")));

            key = XorStringDecoder.nextKey();
            String tableName = XorStringDecoder.decode(6, key * 5 % key != 0 ? XorStringDecoder.decode(41, "") : "");
            // beforeStatus is passed as a bound where argument, converted to text with
            // String.valueOf.
            mDatabase.update(tableName, contentValues, whereCause.toString(), new String[]{String.valueOf(beforeStatus)});

            mDatabase.setTransactionSuccessful();
        } catch (SQLiteException e) {
            int key = XorStringDecoder.nextKey();
            MascotLog.warning(XorStringDecoder.decode(437, key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 96)), e);
        } finally {
            mDatabase.endTransaction();
            closeDatabase();
        }

        // Trims against the limit for afterStatus; when afterStatus is STATUS_OF_NOTIFYING,
        // deleteOldOverflowData does nothing.
        deleteOldOverflowData(afterStatus);
    }

    /**
     * Change the status of the location given by specifying the latest location information from the notification planned data list
     *
     * @param locationDataList Location data list
     * @param context          Context
     */
    public synchronized void changeTargetNotifyStatus(ArrayList<LocationData> locationDataList, Context context) {
        // If the database cannot be opened, the status change, the analytics event and the trim
        // are all skipped.
        if (!openDatabase(true)) {
            return;
        }

        mDatabase.beginTransaction();
        try {
            // The update is built from the list's times, so the list must not be empty, as
            // createChangeNotifiedSql requires.
            StringBuilder querySqlUpdate = createChangeNotifiedSql(locationDataList);
            mDatabase.execSQL(querySqlUpdate.toString());

            // The event is logged only after execSQL succeeds, but before the commit, so it is
            // recorded even if the commit itself goes wrong.
            StatisticsLog.getInstance(context).logEvent(AnalyticsEnum.Event.TRA_GPSDUPLICATION2, null);

            mDatabase.setTransactionSuccessful();
        } catch (SQLiteException e) {
            int key = XorStringDecoder.nextKey();
            MascotLog.warning(XorStringDecoder.decode(117, key * 4 % key != 0 ? XorStringDecoder.decode(92, "") : ""), e);
        } finally {
            mDatabase.endTransaction();
            closeDatabase();
        }
        // Runs after the transaction has closed and the database has been released, to keep the
        // notified count near UPPER_LIMIT_OF_NOTIFIED.
        deleteOldOverflowData(STATUS_OF_NOTIFIED);
    }

    /**
     * Delete data for the specified status
     *
     * @param status status to delete
     */
    public synchronized void deleteData(int status) {
        // On open failure nothing is deleted and nothing is reported to the caller.
        if (!openDatabase(true)) {
            return;
        }

        mDatabase.beginTransaction();
        try {

            StringBuilder querySqlDelete = new StringBuilder();
            int key = XorStringDecoder.nextKey();
            querySqlDelete.append(XorStringDecoder.decode(4, key * 3 % key != 0 ? XorStringDecoder.decode(74, "") : ""));
            key = XorStringDecoder.nextKey();
            querySqlDelete.append(XorStringDecoder.decode(80, key * 5 % key == 0 ? "" : XorStringDecoder.decode(6, "")));

            key = XorStringDecoder.nextKey();
            String tableName = XorStringDecoder.decode(89, key * 5 % key != 0 ? XorStringDecoder.decode(95, "") : "");
            // The status is bound as a where argument, so only rows with exactly that status value
            // are deleted.
            mDatabase.delete(tableName, querySqlDelete.toString(), new String[]{String.valueOf(status)});
            // The delete is committed and the transaction is ended here, before the second
            // statement, so that statement runs outside any transaction.
            mDatabase.setTransactionSuccessful();
            mDatabase.endTransaction();

            StringBuilder querySqlVacuum = new StringBuilder();
            key = XorStringDecoder.nextKey();
            querySqlVacuum.append(XorStringDecoder.decode(105, key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 76)));
            key = XorStringDecoder.nextKey();
            querySqlVacuum.append(XorStringDecoder.decode(539, key * 5 % key == 0 ? "" : XorStringDecoder.decode(73, "")));
            key = XorStringDecoder.nextKey();
            querySqlVacuum.append(XorStringDecoder.decode(3717, key * 5 % key == 0 ? "" : XorStringDecoder.decode(23, "")));

            // If this statement throws, the delete above is already committed and remains in
            // effect.
            mDatabase.execSQL(querySqlVacuum.toString());

        } catch (SQLiteException e) {
            int key = XorStringDecoder.nextKey();
            MascotLog.warning(XorStringDecoder.decode(152, key * 3 % key != 0 ? TimerTextHelper.decode("", 8) : ""), e);
        } finally {
            if (mDatabase.inTransaction()) {
                mDatabase.endTransaction();
            }
            closeDatabase();
        }
    }

    /**
     * Get location information for the specified status
     *
     * @param status status of object
     * @return Location information list
     */
    @NonNull
    public synchronized ArrayList<LocationData> getLocationData(int status) {
        // The method never returns null. Failures to open, a null cursor or an SQL error all give
        // an empty or partial list.
        ArrayList<LocationData> locationDataArrayList = new ArrayList<>();
        if (!openDatabase(false)) {
            return locationDataArrayList;
        }

        Cursor cursor = null;
        try {
            // SQL文字列を作成する
            StringBuilder querySqlSelect = new StringBuilder();
            int seed = TimerTextHelper.nextSeed();
            querySqlSelect.append(TimerTextHelper.decode(seed * 3 % seed == 0 ? "" : TimerTextHelper.decode("", 26), 61));
            seed = TimerTextHelper.nextSeed();
            querySqlSelect.append(TimerTextHelper.decode(seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(29, ""), 825));
            seed = TimerTextHelper.nextSeed();
            querySqlSelect.append(TimerTextHelper.decode(seed * 4 % seed == 0 ? "" : XorStringDecoder.decode(37, ""), 1927));
            seed = TimerTextHelper.nextSeed();
            querySqlSelect.append(TimerTextHelper.decode(seed * 3 % seed == 0 ? "" : TimerTextHelper.decode("", 93), 4));
            seed = TimerTextHelper.nextSeed();
            querySqlSelect.append(TimerTextHelper.decode(seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(16, ""), 20));
            // The status is written into the SQL text as a number.
            querySqlSelect.append(status);
            seed = TimerTextHelper.nextSeed();
            querySqlSelect.append(TimerTextHelper.decode(seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(49, ""), 6));
            seed = TimerTextHelper.nextSeed();
            querySqlSelect.append(TimerTextHelper.decode(seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 40), 23));

            // Null selection arguments are passed because nothing in the query is a placeholder.
            cursor = mDatabase.rawQuery(querySqlSelect.toString(), null);

            if (cursor == null) {
                return locationDataArrayList;
            }

            // A new cursor sits before the first row, so moveToNext visits every row in the
            // query's order.
            while (cursor.moveToNext()) {
                seed = TimerTextHelper.nextSeed();
                long date = cursor.getLong(cursor.getColumnIndex(TimerTextHelper.decode(seed * 5 % seed != 0 ? XorStringDecoder.decode(78, "") : "", 3)));
                seed = TimerTextHelper.nextSeed();
                double latitude = cursor.getDouble(cursor.getColumnIndex(TimerTextHelper.decode(seed * 3 % seed != 0 ? TimerTextHelper.decode("", 126) : "", 931)));
                seed = TimerTextHelper.nextSeed();
                double longitude = cursor.getDouble(cursor.getColumnIndex(TimerTextHelper.decode(seed * 3 % seed != 0 ? TimerTextHelper.decode("", 117) : "", 146)));
                seed = TimerTextHelper.nextSeed();
                double altitude = cursor.getDouble(cursor.getColumnIndex(TimerTextHelper.decode(seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 18), 1071)));
                seed = TimerTextHelper.nextSeed();
                double bearing = cursor.getDouble(cursor.getColumnIndex(TimerTextHelper.decode(seed * 2 % seed != 0 ? TimerTextHelper.decode("", 90) : "", 3)));
                seed = TimerTextHelper.nextSeed();
                double speed = cursor.getDouble(cursor.getColumnIndex(TimerTextHelper.decode(seed * 5 % seed != 0 ? XorStringDecoder.decode(38, "") : "", 319)));
                seed = TimerTextHelper.nextSeed();
                double accuracy = cursor.getDouble(cursor.getColumnIndex(TimerTextHelper.decode(seed * 3 % seed == 0 ? "" : TimerTextHelper.decode("", 117), 68)));
                seed = TimerTextHelper.nextSeed();
                int trigger = cursor.getInt(cursor.getColumnIndex(TimerTextHelper.decode(seed * 3 % seed != 0 ? TimerTextHelper.decode("", 75) : "", 6)));

                // The status column is not read, so the returned objects carry no status. Rows
                // read before an exception stay in the list.
                locationDataArrayList.add(new LocationData(date, latitude, longitude, altitude, bearing, speed,
                        accuracy, trigger));
            }
        } catch (SQLiteException e) {
            // Logged without rethrowing; the caller gets the rows collected so far.
            int seed = TimerTextHelper.nextSeed();
            MascotLog.warning(TimerTextHelper.decode(seed * 3 % seed != 0 ? XorStringDecoder.decode(31, "") : "", 123), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeDatabase();
        }

        return locationDataArrayList;
    }

    /**
     * Initialization of DB (delete all data in the DB)
     */
    public synchronized void initializeDatabase() {
        // The boolean result is not checked, and the deletes below use whatever mDatabase holds.
        openDatabase(true);

        try {
            int seed = TimerTextHelper.nextSeed();
            String tableName = TimerTextHelper.decode(seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 34), 477);
            // A null where clause deletes every row of the named table.
            mDatabase.delete(tableName, null, null);

            seed = TimerTextHelper.nextSeed();
            String table = TimerTextHelper.decode(seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 107), 13);
            seed = TimerTextHelper.nextSeed();
            String whereClause = TimerTextHelper.decode(seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(25, ""), 6);
            seed = TimerTextHelper.nextSeed();
            String[] whereArgs = new String[]{TimerTextHelper.decode(seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 97), 625)};
            // This second delete is limited by one bound argument. It runs without a transaction,
            // so the first delete stays in effect if this one throws.
            mDatabase.delete(table, whereClause, whereArgs);

        } catch (SQLiteException e) {
            int seed = TimerTextHelper.nextSeed();
            MascotLog.warning(TimerTextHelper.decode(seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(114, ""), 255), e);
        } finally {
            closeDatabase();
        }
    }

    /**
     * It is determined that the date and time given in the argument has been accumulated (check for duplication).
     *
     * @param time Date and time to check
     * @return True: Accumulated or the check failed, False: Not accumulated
     */
    public synchronized boolean isAlreadyAccumulated(long time) {
        // If the database cannot be opened the time is reported as not stored, so addToDatabase
        // goes on to try the insert.
        if (!openDatabase(false)) {
            return false;
        }
        Cursor cursor = null;
        try {
            // SQL文字列を作成する
            StringBuilder querySqlCheckTime = new StringBuilder();
            int seed = TimerTextHelper.nextSeed();
            querySqlCheckTime.append(TimerTextHelper.decode(seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(59, ""), 961));
            seed = TimerTextHelper.nextSeed();
            querySqlCheckTime.append(TimerTextHelper.decode(seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(65, ""), 16));
            seed = TimerTextHelper.nextSeed();
            querySqlCheckTime.append(TimerTextHelper.decode(seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(75, ""), 3));
            seed = TimerTextHelper.nextSeed();
            querySqlCheckTime.append(TimerTextHelper.decode(seed * 2 % seed != 0 ? TimerTextHelper.decode("", 10) : "", 3127));
            seed = TimerTextHelper.nextSeed();
            querySqlCheckTime.append(TimerTextHelper.decode(seed * 2 % seed != 0 ? XorStringDecoder.decode(88, "") : "gui", 103));
            // The time is written as decimal digits into the SQL text, not bound as an argument.
            querySqlCheckTime.append(time);

            cursor = mDatabase.rawQuery(querySqlCheckTime.toString(), null);

            // A null cursor also counts as "not stored".
            if (cursor == null) {
                return false;
            }

            int size = cursor.getCount();

            // Any matching row, one or many, counts as already stored.
            return size >= 1;
        } catch (SQLiteException e) {
            int seed = TimerTextHelper.nextSeed();
            MascotLog.warning(TimerTextHelper.decode(seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(9, ""), 79), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeDatabase();
        }

        // This line is reached only after an SQLiteException, so a failed check reports the time
        // as already stored and addToDatabase skips the insert.
        return true;
    }

    /**
     * Helper that creates the table on the first open and resets it when the stored version
     * differs from the one given to the super constructor.
     */
    public static class LocationDatabaseHelper extends SQLiteOpenHelper {
        private LocationDatabaseHelper(Context context) {
            // The version passed to SQLiteOpenHelper is 15001, not DB_VERSION. A file with a lower
            // stored version goes through onUpgrade, and one with a higher version goes through
            // onDowngrade.
            super(context, createDatabaseName(), null, 15001);
        }

        /**
         * Build the database file name
         *
         * @return database file name
         */
        private static String createDatabaseName() {
            // The file name is computed once per helper, when the constructor calls this method.
            int key = XorStringDecoder.nextKey();
            return XorStringDecoder.decode(-50, key * 2 % key == 0 ? "" : XorStringDecoder.decode(4, ""));
        }

        /**
         * Builds the create statement from many appended pieces. A failure is only logged, so the
         * helper still records the version and later queries fail with SQLiteException, which the
         * manager methods catch.
         */
        @Override
        public final synchronized void onCreate(SQLiteDatabase db) {
            // SQL文字列を作成する
            StringBuilder queryCreateTable = new StringBuilder();
            int key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(-15, key * 4 % key != 0 ? XorStringDecoder.decode(18, "") : ""));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(85, key * 2 % key != 0 ? XorStringDecoder.decode(62, "") : ""));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(1457, key * 4 % key != 0 ? XorStringDecoder.decode(1, "") : ""));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(575, key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 49)));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(24, key * 2 % key != 0 ? XorStringDecoder.decode(74, "") : ""));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(3, key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 83)));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(6, key * 3 % key != 0 ? TimerTextHelper.decode("", 75) : ""));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(3591, key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 25)));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(94, key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 121)));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(4, key * 2 % key != 0 ? TimerTextHelper.decode("", 30) : ""));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(-31, key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 112)));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(-2, key * 3 % key != 0 ? XorStringDecoder.decode(39, "") : ""));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(147, key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 94)));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(138, key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 58)));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(111, key * 3 % key != 0 ? XorStringDecoder.decode(43, "") : ""));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(65, key * 4 % key != 0 ? XorStringDecoder.decode(73, "") : ""));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(81, key * 3 % key != 0 ? XorStringDecoder.decode(121, "") : ""));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(39, key * 4 % key != 0 ? TimerTextHelper.decode("", 95) : ""));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(931, key * 2 % key == 0 ? "" : XorStringDecoder.decode(104, "")));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(4, key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 7)));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(715, key * 3 % key != 0 ? XorStringDecoder.decode(76, "") : ""));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(41, key * 3 % key != 0 ? TimerTextHelper.decode("", 40) : ""));
            key = XorStringDecoder.nextKey();
            queryCreateTable.append(XorStringDecoder.decode(-12, key * 4 % key != 0 ? XorStringDecoder.decode(104, "") : ""));

            try {
                db.execSQL(queryCreateTable.toString());
            } catch (SQLiteException e) {
                int errorKey = XorStringDecoder.nextKey();
                MascotLog.warning(XorStringDecoder.decode(1107, errorKey * 2 % errorKey != 0 ? XorStringDecoder.decode(80, "") : ""), e);
            }
        }

        /**
         * The statement built here is executed only when a_2.f returns 0; onCreate runs after it
         * either way.
         */
        @Override
        public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            StringBuilder dropTable = new StringBuilder();

            int key = XorStringDecoder.nextKey();
            key = a_2.e(5, key * 4 % key != 0 ? TimerTextHelper.decode("", 95) : "", dropTable);

            if (a_2.f(4, key * 3 % key != 0 ? TimerTextHelper.decode("", 90) : "", dropTable, "") == 0) {
                sqLiteDatabase.execSQL(dropTable.toString());
            }

            // onCreate logs and swallows its own SQLiteException, so an upgrade does not fail
            // because of it.
            onCreate(sqLiteDatabase);

        }

        /**
         * Same order as onUpgrade: the built statement runs only when a_2.f returns 0, and then
         * onCreate is called, so a newer file opened by this version goes through the same reset
         * path.
         */
        @Override
        public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // SQL文字列を作成する
            StringBuilder querySqlTableDrop = new StringBuilder();
            int key = XorStringDecoder.nextKey();
            key = a_2.e(176, key * 2 % key != 0 ? TimerTextHelper.decode("", 98) : "", querySqlTableDrop);

            if (a_2.f(5, key * 2 % key == 0 ? "" : XorStringDecoder.decode(50, ""), querySqlTableDrop, "") == 0) {
                db.execSQL(querySqlTableDrop.toString());
            }

            // create table
            onCreate(db);
        }

    }
}

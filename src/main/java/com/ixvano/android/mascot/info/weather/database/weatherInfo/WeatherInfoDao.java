/*
 * Keeps the stored weather records in step with a newly received list and answers ad hoc reads,
 * all through the one shared WeatherInfoConnection. verifyInsert first asks checkForOlder how many
 * rows already carry the received date of the list's first entry. If that count is above zero it
 * writes nothing. Otherwise it opens a writable database and, inside one transaction, deletes the
 * old rows and inserts one row per DTO. query passes the caller's projection, selection, arguments
 * and ordering straight to SQLiteDatabase.query. Failures to open the database are logged through
 * DcmLog and reported as -1 from the counting and writing methods, or as null from query.
 */
package com.ixvano.android.mascot.info.weather.database.weatherInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.List;

/**
 * WeatherInfoDao
 */
public class WeatherInfoDao {

    /** CONNECTION */
    private WeatherInfoConnection weatherInfoConnection = null;
    /** CLASS CONST */
    private static final int ERROR_NO = -1;
    /** CLASS NAME */
    private static final String CLASS = "";
    /** TAG */
    public static final String TAG = "";

    /**
     * Constructor
     *
     * @param context Context
     */
    public WeatherInfoDao(Context context) {
        // getInstance is synchronized and keeps one helper built on the application context, so
        // every DAO instance shares the same open helper and database file instead of opening its
        // own.
        weatherInfoConnection = WeatherInfoConnection.getInstance(context);
    }

    /**
     * Verification
     *
     * @param weatherInfoDto weatherInfoDto
     * @return matching record count, -1 on error
     * @see <pre>
     * ## Method Name ##
     * checkForOlder
     * ## Argument ##
     * @param weatherInfoDto list
     * ## Return value ##
     * @return rtnCnt
     * </pre>
     */
    public final int checkForOlder(List<WeatherInfoDto> weatherInfoDto) {
        String flag = "";
        int seed = 1;
        // mColArray is a one-element projection. Its only slot is filled through columnTarget
        // below, and the same array is what the query at the end of the method selects.
        String[] mColArray = new String[1];
        int parseState = Integer.parseInt("");

        // Retrieve records
        Cursor c = null;
        // message stays null unless the readable database cannot be opened. Only that catch block
        // builds the log text into it.
        StringBuilder message = null;
        int columnSeed;
        int columnIndex;
        String[] columnTarget;
        if (parseState != 0) {
            columnSeed = 1;
            columnIndex = 1;
            columnTarget = null;
        } else {
            columnSeed = TimerTextHelper.insert();
            columnTarget = mColArray;
            columnIndex = 0;
        }
        String mCol;
        if (columnSeed * 5 % columnSeed != 0) {
            mCol = XorStringDecoder.lastIndexOf(62, "");
        } else {
            mCol = "";
        }
        int columnState = Integer.parseInt("");
        int tagState = 6;
        int columnStep;
        if (columnState != 0) {
            columnStep = 10;
        } else {
            mCol = TimerTextHelper.insert(mCol, 1287);
            columnStep = 6;
        }
        int discardSeed;
        if (columnStep != 0) {
            // columnTarget points at mColArray in this path, so this store puts the decoded column
            // name into the projection later passed to db.query.
            columnTarget[columnIndex] = mCol;
            discardSeed = TimerTextHelper.insert();
        } else {
            discardSeed = 1;
            mColArray = null;
        }
        TimerTextHelper.insert(discardSeed * 3 % discardSeed != 0
                ? XorStringDecoder.lastIndexOf(63,
                "")
                : "", -45);

        // A null or empty list gives ERROR_NO before any database is opened. verifyInsert treats
        // -1 as "not stored yet", because -1 is not greater than zero.
        if (weatherInfoDto == null) {
            return ERROR_NO;
        } else {
            if (weatherInfoDto.size() <= 0) {
                return ERROR_NO;
            }
        }

        // Acquiring date
        final String mRecvDate = weatherInfoDto.get(0).getRecvDate();

        int selectionSeed;
        // The selection text is built in a StringBuilder. It must end with exactly one "?" because
        // the query binds exactly one argument, mRecvDate.
        final StringBuilder mSb = new StringBuilder(TimerTextHelper.insert((selectionSeed = TimerTextHelper.insert()) * 5
                % selectionSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(105, ""), 43));
        selectionSeed = TimerTextHelper.insert();
        // The received date is bound through this placeholder rather than spliced into the SQL
        // text, so its content cannot change the statement's shape.
        mSb.append(TimerTextHelper.insert(selectionSeed * 5 % selectionSeed != 0
                ? XorStringDecoder.lastIndexOf(5, "") : "", -92)).
                append("?");
        int textState = 2;

        // DB
        SQLiteDatabase db = null;
        // Open DB
        try {
            // getReadableDatabase can throw a RuntimeException when the file cannot be opened or
            // created. db then stays null, so the catch must return before beginTransaction is
            // reached.
            db = weatherInfoConnection.getReadableDatabase();
        } catch (RuntimeException re) {
            int tagSeed = TimerTextHelper.insert();
            String tag;
            if (tagSeed * 2 % tagSeed != 0) {
                tag = XorStringDecoder.lastIndexOf(69, "");
            } else {
                tag = "";
            }
            if (Integer.parseInt("") != 0) {
                tagState = 13;
                flag = "";
            } else {
                tag = TimerTextHelper.insert(tag, 481);
            }
            if (tagState != 0) {
                message = new StringBuilder();
                flag = "";
            }
            int factor;
            int divisor;
            if (Integer.parseInt(flag) != 0) {
                factor = 1;
                divisor = 1;
            } else {
                seed = TimerTextHelper.insert();
                divisor = seed;
                factor = 2;
            }
            String text;
            if (seed * factor % divisor != 0) {
                text = TimerTextHelper.insert("", 36);
            } else {
                text = "";
            }
            if (Integer.parseInt("") != 0) {
                textState = 7;
            } else {
                text = TimerTextHelper.insert(text, 3);
            }
            if (textState != 0) {
                message.append(text);
                text = re.getMessage();
            }
            // The warning carries the tag, the assembled prefix followed by the exception's own
            // message, and the exception itself for its stack trace.
            DcmLog.warning(tag, message.append(text).toString(), re);
            return ERROR_NO;
        }

        // The read runs inside a transaction. Nothing is written, so ending it without
        // setTransactionSuccessful below only releases it.
        db.beginTransaction();

        try {
            int tableSeed = TimerTextHelper.insert();
            // The group-by, having and order-by arguments are all null, because only the number of
            // matching rows is used, not their order.
            c = db.query(TimerTextHelper.insert(tableSeed * 4 % tableSeed != 0
                    ? XorStringDecoder.lastIndexOf(76, "") : "", 3),
                    mColArray,
                    mSb.toString(),
                    new String[]{mRecvDate},
                    null,
                    null,
                    null);
        } catch (RuntimeException re) {
            // A failed query is logged but does not return. c stays null, so endTransaction and
            // close below still run and the method reports ERROR_NO.
            int tagSeed = TimerTextHelper.insert();
            String tag;
            if (tagSeed * 4 % tagSeed != 0) {
                tag = TimerTextHelper.insert("", 95);
            } else {
                tag = "";
            }
            int messageState;
            String parseText;
            if (Integer.parseInt("") != 0) {
                messageState = 4;
                parseText = "";
            } else {
                tag = TimerTextHelper.insert(tag, 66);
                parseText = "";
                messageState = 12;
            }
            StringBuilder detail;
            if (messageState != 0) {
                detail = new StringBuilder();
                parseText = "";
            } else {
                detail = null;
            }
            int divisor;
            if (Integer.parseInt(parseText) != 0) {
                divisor = 1;
                textState = 1;
            } else {
                seed = TimerTextHelper.insert();
                divisor = seed;
            }
            String text;
            if (seed * textState % divisor != 0) {
                text = XorStringDecoder.lastIndexOf(26, "");
            } else {
                text = "";
            }
            DcmLog.warning(tag,
                    detail.append(Integer.parseInt("") == 0 ? TimerTextHelper.insert(text, 94) : text)
                            .append(re.getMessage()).toString(), re);
        }

        db.endTransaction();

        // rtnCnt starts at ERROR_NO and is replaced only when a cursor exists. For example, two
        // stored rows whose received date equals the first DTO's give 2, and verifyInsert then
        // skips the write.
        int rtnCnt = ERROR_NO;
        if (c != null) {
            rtnCnt = c.getCount();
            // The cursor is closed here because only its count leaves this method, and the
            // database is closed right after.
            c.close();
        }
        // Closing DB
        db.close();
        return rtnCnt;
    }

    /**
     * query
     *
     * @param colArray ColArray
     * @param sel      Sel
     * @param selArray SelArray
     * @param orderBy  OrderBy
     * @return Cursor
     * @see <pre>
     * ## Method Name ##
     * query
     * ## Argument ##
     * @param colArray ColArray
     * @param sel      Sel
     * @param selArray SelArray
     * @param orderBy  OrderBy
     * ## Return value ##
     * @return return
     * </pre>
     */
    public final Cursor query(String[] colArray, String sel, String[] selArray, String orderBy) {
        // Retrieve records
        Cursor c = null;
        // DB
        SQLiteDatabase db = null;
        // Open DB
        try {
            // An open failure here is logged and answered with null, so a null result from query
            // can mean either an open error or a failed query.
            db = weatherInfoConnection.getReadableDatabase();
        } catch (RuntimeException re) {
            int parseState = Integer.parseInt("");
            int seed = 1;
            int tagSeed;
            int tagKey;
            if (parseState != 0) {
                tagSeed = 1;
                tagKey = 1;
            } else {
                tagSeed = XorStringDecoder.lastIndexOf();
                tagKey = 156;
            }
            String tag = XorStringDecoder.lastIndexOf(tagKey,
                    tagSeed * 3 % tagSeed == 0 ? "" : TimerTextHelper.insert("", 87));
            int messageState;
            String flag;
            StringBuilder message;
            if (Integer.parseInt("") != 0) {
                messageState = 14;
                flag = "";
                message = null;
            } else {
                message = new StringBuilder();
                flag = "";
                messageState = 15;
            }
            int textKey;
            if (messageState != 0) {
                textKey = 141;
                flag = "";
            } else {
                textKey = 1;
            }
            int factor;
            int divisor;
            if (Integer.parseInt(flag) != 0) {
                factor = 1;
                divisor = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                factor = 3;
                divisor = seed;
            }
            String text = XorStringDecoder.lastIndexOf(textKey,
                    seed * factor % divisor != 0 ? TimerTextHelper.insert("", 60)
                    : "");
            if (Integer.parseInt("") == 0) {
                message.append(text);
                text = re.getMessage();
            }
            DcmLog.warning(tag, message.append(text).toString(), re);
            return null;
        }

        // The transaction is ended right after the query and never marked successful; this is
        // harmless because query only reads.
        db.beginTransaction();

        try {
            int tableSeed = XorStringDecoder.lastIndexOf();
            // Any RuntimeException from this call is swallowed by the empty catch below. c then
            // stays null and null is returned without a log entry.
            c = db.query(XorStringDecoder.lastIndexOf(4,
                    tableSeed * 2 % tableSeed != 0 ? TimerTextHelper.insert("", 50) : ""),
                    colArray,
                    sel,
                    selArray,
                    null,
                    null,
                    orderBy);
        } catch (RuntimeException re) {
        }
        db.endTransaction();

        // The cursor is returned open and the database is left open for it. The caller owns the
        // cursor and must close it.
        return c;
    }

    /**
     * verifyInsert
     *
     * @param weatherInfoDto weatherInfoDto
     * @return c 0:Already up to date c:>0：Successful insertions
     * @see <pre>
     * ## Method Name ##
     * verifyInsert
     * ## Argument ##
     * @param weatherInfoDto weatherInfoDto
     * ## Return value ##
     * @return c
     * </pre>
     */
    public final long verifyInsert(List<WeatherInfoDto> weatherInfoDto) {
        // A null where clause makes SQLiteDatabase.delete remove every row of the table, so each
        // successful write replaces the whole stored set.
        final String mDel = null;
        String flag = "";

        // Any stored row with the same received date makes this return 0 before the database is
        // opened for writing. For example, a list fetched again with an unchanged received date
        // writes nothing.
        if (checkForOlder(weatherInfoDto) > 0) {
            return 0L;
        }

        int openState = 4;
        StringBuilder message = null;
        int insertState = 5;

        // DB
        SQLiteDatabase db = null;
        // Open DB
        try {
            // The writable database is needed for the delete and inserts. On failure the method
            // logs and returns ERROR_NO, and the table is left untouched.
            db = weatherInfoConnection.getWritableDatabase();
        } catch (RuntimeException re) {
            int tagSeed = TimerTextHelper.insert();
            String tag;
            if (tagSeed * 3 % tagSeed != 0) {
                tag = XorStringDecoder.lastIndexOf(43, "");
            } else {
                tag = "";
            }
            int messageState;
            if (Integer.parseInt("") != 0) {
                flag = "";
                messageState = 15;
            } else {
                tag = TimerTextHelper.insert(tag, 77);
                messageState = 7;
            }
            if (messageState != 0) {
                message = new StringBuilder();
                flag = "";
            }
            int factor;
            int seed;
            int divisor;
            if (Integer.parseInt(flag) != 0) {
                factor = 1;
                seed = 1;
                divisor = 1;
            } else {
                seed = TimerTextHelper.insert();
                divisor = seed;
                factor = 2;
            }
            String text;
            if (seed * factor % divisor != 0) {
                text = TimerTextHelper.insert("", 119);
            } else {
                text = "";
            }
            if (Integer.parseInt("") != 0) {
                openState = 5;
            } else {
                text = TimerTextHelper.insert(text, 121);
            }
            if (openState != 0) {
                message.append(text);
                text = re.getMessage();
            }
            DcmLog.warning(tag, message.append(text).toString(), re);
            return ERROR_NO;
        }

        db.beginTransaction();
        // c counts only inserts that return a positive row id. It is the method's result unless
        // the catch below replaces it with ERROR_NO.
        long c = 0;
        try {
            int tableSeed = TimerTextHelper.insert();
            // The delete runs in the same transaction as the inserts, so the old rows disappear
            // only if every insert after it succeeds.
            db.delete(TimerTextHelper.insert(tableSeed * 5 % tableSeed != 0
                    ? TimerTextHelper.insert("", 5) : "", 2623),
                    mDel,
                    null);
            Integer.parseInt("");

            // An empty list passes checkForOlder with -1 and reaches this loop with nothing to
            // add. The delete then commits, the table is left empty and c stays 0.
            for (WeatherInfoDto wid : weatherInfoDto) {

                // A fresh ContentValues is built for each DTO, holding seven columns: date,
                // received date, free word, icon, high temperature, minimum temperature and
                // corain.
                final ContentValues mCv = new ContentValues();
                int keySeed = TimerTextHelper.insert();
                mCv.put(TimerTextHelper.insert(keySeed * 5 % keySeed != 0
                        ? XorStringDecoder.lastIndexOf(34, "") : "", 4), wid.getDate());
                keySeed = TimerTextHelper.insert();
                mCv.put(TimerTextHelper.insert(keySeed * 2 % keySeed != 0
                        ? TimerTextHelper.insert("", 11) : "", 4),
                        wid.getRecvDate());
                keySeed = TimerTextHelper.insert();
                mCv.put(TimerTextHelper.insert(keySeed * 5 % keySeed != 0
                        ? XorStringDecoder.lastIndexOf(36, "") : "", 156), wid.getFreeword());
                keySeed = TimerTextHelper.insert();
                mCv.put(TimerTextHelper.insert(keySeed * 3 % keySeed != 0
                        ? TimerTextHelper.insert("", 122) : "", -22),
                        wid.getIcon());
                keySeed = TimerTextHelper.insert();
                mCv.put(TimerTextHelper.insert(keySeed * 5 % keySeed != 0
                        ? XorStringDecoder.lastIndexOf(25, "") : "", 5),
                        wid.getHighTemp());
                keySeed = TimerTextHelper.insert();
                mCv.put(TimerTextHelper.insert(keySeed * 2 % keySeed == 0 ? ""
                        : TimerTextHelper.insert("", 38), 7),
                        wid.getMinTemp());
                keySeed = TimerTextHelper.insert();
                mCv.put(TimerTextHelper.insert(keySeed * 5 % keySeed == 0 ? ""
                        : TimerTextHelper.insert("", 38), 4),
                        wid.getCorain());

                keySeed = TimerTextHelper.insert();
                // insertOrThrow raises an SQLException, a RuntimeException, instead of returning
                // -1. One failing row therefore jumps to the catch and abandons the rest of the
                // list.
                if (db.insertOrThrow(TimerTextHelper.insert(keySeed * 4 % keySeed != 0
                        ? XorStringDecoder.lastIndexOf(111, "") : "", 3),
                        null,
                        mCv) > 0L) {
                    // Row ids from SQLite start at 1, so every inserted row passes the "> 0L"
                    // check. Three DTOs inserted cleanly give c = 3.
                    ++c;
                }
            }
            // This line is reached only after the delete and every insert have finished, so it
            // marks the transaction for commit.
            db.setTransactionSuccessful();
        } catch (RuntimeException re) {
            // Reaching this catch means setTransactionSuccessful never ran. endTransaction below
            // then rolls back the delete and any inserts already made, keeping the previous rows.
            int tagSeed = TimerTextHelper.insert();
            String tag;
            if (tagSeed * 2 % tagSeed == 0) {
                tag = "";
            } else {
                tag = XorStringDecoder.lastIndexOf(117, "");
            }
            int messageState;
            if (Integer.parseInt("") != 0) {
                flag = "";
                messageState = 15;
            } else {
                tag = TimerTextHelper.insert(tag, 42);
                messageState = 8;
            }
            if (messageState != 0) {
                message = new StringBuilder();
                flag = "";
            }
            int factor;
            int seed;
            int divisor;
            if (Integer.parseInt(flag) != 0) {
                factor = 1;
                seed = 1;
                divisor = 1;
            } else {
                seed = TimerTextHelper.insert();
                divisor = seed;
                factor = 2;
            }
            String text;
            if (seed * factor % divisor == 0) {
                text = "";
            } else {
                text = XorStringDecoder.lastIndexOf(30, "");
            }
            if (Integer.parseInt("") == 0) {
                text = TimerTextHelper.insert(text, 111);
                insertState = 14;
            }
            if (insertState != 0) {
                message.append(text);
                text = re.getMessage();
            }
            DcmLog.warning(tag, message.append(text).toString(), re);

            // The partial insert count is discarded, and callers see ERROR_NO rather than a number
            // of rows that were rolled back.
            c = ERROR_NO;
        }
        // endTransaction commits when the transaction was marked successful and rolls back
        // otherwise. It must run before close so the database is not closed with the transaction
        // still open.
        db.endTransaction();
        // Closing DB
        db.close();
        // The result is 0 when the data was already stored or the list was empty, -1 on an open or
        // write failure, and otherwise the number of rows inserted.
        return c;
    }
}

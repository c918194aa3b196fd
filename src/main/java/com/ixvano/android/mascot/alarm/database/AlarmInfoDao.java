/*
 * Stores and reads alarm records in one SQLite table through an AlarmInfoConnection. For inserts
 * and updates it turns AlarmInfoDto objects into ContentValues, and for reads it hands back
 * Cursors. Every database method runs inside a block synchronized on the static LOCK, so all
 * instances of the class serialize their database work against one another. Write methods open the
 * writable database and run their statement inside a transaction that commits only if the
 * statement returns, then end the transaction and close the database. Read methods end their
 * transaction without committing and leave the database open so the returned Cursor stays
 * readable. Caught failures come back as -1 or a null Cursor.
 */
package com.ixvano.android.mascot.alarm.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.alarm.AlarmUtils;
import com.ixvano.android.mascot.alarm.database.utils.BaseDatabaseDao;
import com.ixvano.android.mascot.alarm.database.utils.BaseDatabaseDto;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Implements BaseDatabaseDao's delete, findAll, insert, query and update for alarm records. It
 * adds deletion by a bare alarm id, an update by id with caller-built ContentValues, and an update
 * that touches every row.
 */
public class AlarmInfoDao extends BaseDatabaseDao {
    private final static int ERROR_NO_DATABASE = -1;
    private final static boolean DEBUG = false;
    /**
     * Static, so every AlarmInfoDao instance shares this one monitor. update(BaseDatabaseDto)
     * still holds it when it calls update(int, ContentValues), which locks it again; Java monitors
     * are reentrant, so that nested lock does not block.
     */
    private static final Object LOCK = new Object();
    private static final String CLASS = "";
    private static final String EQUAL = "";

    /**
     * The 24 columns that findAll projects. This array is filled once in the static initializer
     * below. It has the same count as the 24 values that insert and update put into ContentValues.
     */
    private static final String[] FROM;

    static {
        // Column names are decoded one by one, each with its own key
        String[] columns = new String[24];
        // Before each entry, key is fetched again from TimerTextHelper.insert(). It only feeds the
        // condition that picks the first argument for decoding that entry.
        int key = TimerTextHelper.insert();
        columns[0] = TimerTextHelper.insert(key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(91, "") : "", 81);
        key = TimerTextHelper.insert();
        columns[1] = TimerTextHelper.insert(key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 107), 35);
        key = TimerTextHelper.insert();
        columns[2] = TimerTextHelper.insert(key * 2 % key != 0 ? TimerTextHelper.insert("", 6) : "", 36);
        key = TimerTextHelper.insert();
        columns[3] = TimerTextHelper.insert(key * 4 % key != 0 ? TimerTextHelper.insert("", 70) : "", -46);
        key = TimerTextHelper.insert();
        columns[4] = TimerTextHelper.insert(key * 5 % key != 0 ? XorStringDecoder.lastIndexOf(76, "") : "", 23);
        key = TimerTextHelper.insert();
        columns[5] = TimerTextHelper.insert(key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(15, ""), 91);
        key = TimerTextHelper.insert();
        columns[6] = TimerTextHelper.insert(key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(6, ""), 4);
        key = TimerTextHelper.insert();
        columns[7] = TimerTextHelper.insert(key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(79, "") : "", 703);
        key = TimerTextHelper.insert();
        columns[8] = TimerTextHelper.insert(key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 93), 1333);
        key = TimerTextHelper.insert();
        columns[9] = TimerTextHelper.insert(key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 63), 45);
        key = TimerTextHelper.insert();
        columns[10] = TimerTextHelper.insert(key * 5 % key != 0 ? XorStringDecoder.lastIndexOf(50, "") : "", 221);
        key = TimerTextHelper.insert();
        columns[11] = TimerTextHelper.insert(key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(31, ""), 5);
        key = TimerTextHelper.insert();
        columns[12] = TimerTextHelper.insert(key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(12, "") : "", 42);
        key = TimerTextHelper.insert();
        columns[13] = TimerTextHelper.insert(key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(37, ""), 3);
        key = TimerTextHelper.insert();
        columns[14] = TimerTextHelper.insert(key * 5 % key != 0 ? TimerTextHelper.insert("", 60) : "", 5);
        key = TimerTextHelper.insert();
        columns[15] = TimerTextHelper.insert(key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 50), 6);
        key = TimerTextHelper.insert();
        columns[16] = TimerTextHelper.insert(key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(54, "") : "", -10);
        key = TimerTextHelper.insert();
        columns[17] = TimerTextHelper.insert(key * 4 % key != 0 ? TimerTextHelper.insert("", 62) : "", 6);
        key = TimerTextHelper.insert();
        columns[18] = TimerTextHelper.insert(key * 2 % key != 0 ? TimerTextHelper.insert("", 26) : "", 121);
        key = TimerTextHelper.insert();
        columns[19] = TimerTextHelper.insert(key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 81), 3);
        key = TimerTextHelper.insert();
        columns[20] = TimerTextHelper.insert(key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 87), 5);
        key = TimerTextHelper.insert();
        columns[21] = TimerTextHelper.insert(key * 2 % key != 0 ? TimerTextHelper.insert("", 29) : "", -33);
        key = TimerTextHelper.insert();
        columns[22] = TimerTextHelper.insert(key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 109), 104);
        key = TimerTextHelper.insert();
        columns[23] = TimerTextHelper.insert(key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(108, ""), 141);
        // The array is published only after all 24 slots are set. Class initialization finishes
        // before any method can read FROM, so findAll never sees a partly filled array.
        FROM = columns;
    }

    /**
     * The connection that gives out the readable and writable SQLiteDatabase handles. It is
     * assigned in the constructor and read by every database method.
     */
    private AlarmInfoConnection mAlarmInfoConnection = null;

    /**
     * Takes the connection from AlarmInfoConnection.getInstance(context) while holding the shared
     * lock. The field is set before any method of this instance can run.
     */
    public AlarmInfoDao(Context context) {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(92, "") : "", 6);
        synchronized (LOCK) {
            if (mAlarmInfoConnection == null) {
                mAlarmInfoConnection = AlarmInfoConnection.getInstance(context);
            }
        }
    }

    @Override
    public final int delete(BaseDatabaseDto plDto) {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 44), 675);

        // A null DTO is logged and rejected before the lock is taken. 1 - 2 evaluates to -1, the
        // same failure value as the other paths.
        if (plDto == null) {
            key = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(75, "") : "", 5));
            return 1 - 2;
        }

        synchronized (LOCK) {
            final AlarmInfoDto alarmInfoDto = (AlarmInfoDto) plDto;
            key = TimerTextHelper.insert();
            // The where clause is a decoded prefix, then a second decoded piece, then the alarm id
            // appended as text. For id 7 it ends in "7". Because the id is inlined into the
            // clause, the delete below passes null where arguments.
            StringBuilder whereClause = new StringBuilder(TimerTextHelper.insert(key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 86), 285));
            key = TimerTextHelper.insert();
            whereClause.append(TimerTextHelper.insert(key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 58), 61)).append(alarmInfoDto.getAlarmId());

            final SQLiteDatabase db;
            try {
                // Opening the writable database can throw. The catch logs the failure and returns
                // 3 - 4, which is -1, without starting a transaction.
                db = mAlarmInfoConnection.getWritableDatabase();
            } catch (RuntimeException e) {
                // The warning text is a decoded message followed by the exception's own message.
                // The exception is also passed to MascotLog.warning so its stack trace travels
                // with it.
                StringBuilder builder = new StringBuilder();
                int seed;
                int factor;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    factor = 1;
                } else {
                    seed = TimerTextHelper.insert();
                    factor = 3;
                }
                String str = seed * factor % seed != 0 ? TimerTextHelper.insert("", 99) : "";
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 7;
                } else {
                    str = TimerTextHelper.insert(str, 5);
                    step = 11;
                }
                if (step != 0) {
                    builder.append(str);
                    str = e.getMessage();
                }
                MascotLog.warning(builder.append(str).toString(), e);
                return 3 - 4;
            }

            // The delete runs in a transaction. Unless it is marked successful, endTransaction
            // rolls it back.
            db.beginTransaction();
            // Starts at 5 - 6, which is -1. If the delete throws, the method returns this failure
            // value and not a row count.
            int number = 5 - 6;
            try {
                key = TimerTextHelper.insert();
                // SQLiteDatabase.delete returns how many rows matched the where clause. A missing
                // id gives 0, which callers can tell apart from the -1 failure value.
                final int affected = db.delete(TimerTextHelper.insert(key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(97, ""), 1677), whereClause.toString(), null);
                // This line is reached only when delete returned normally. On an exception it is
                // skipped, and the endTransaction below rolls the work back.
                db.setTransactionSuccessful();

                number = affected;
            } catch (RuntimeException e) {
                // A failed delete is only logged here. Execution falls through to end the
                // transaction and close the database, and number is still -1.
                StringBuilder builder = new StringBuilder();
                int seed;
                int factor;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    factor = 1;
                } else {
                    seed = TimerTextHelper.insert();
                    factor = 5;
                }
                String str = seed * factor % seed != 0 ? TimerTextHelper.insert("", 76) : "";
                int step = 11;
                if (Integer.parseInt("") == 0) {
                    str = TimerTextHelper.insert(str, 297);
                    step = 4;
                }
                if (step != 0) {
                    builder.append(str);
                    str = e.getMessage();
                }
                MascotLog.warning(builder.append(str).toString(), e);
            }

            // endTransaction and close sit outside the try, so both run on the success path and on
            // the caught-failure path. The transaction must end before the database is closed.
            db.endTransaction();
            db.close();
            return number;
        }
    }

    @Override
    public final Cursor findAll() {
        int key = TimerTextHelper.insert();
        String line = key * 3 % key != 0 ? TimerTextHelper.insert("", 9) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(line, 192);
        }

        synchronized (LOCK) {
            final SQLiteDatabase db;
            try {
                // Reading needs only the readable database. If opening it fails, the error is
                // logged and null is returned.
                db = mAlarmInfoConnection.getReadableDatabase();
            } catch (RuntimeException e) {
                StringBuilder builder = new StringBuilder();
                int seed;
                int factor;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    factor = 1;
                } else {
                    seed = TimerTextHelper.insert();
                    factor = 2;
                }
                String str = seed * factor % seed != 0 ? TimerTextHelper.insert("", 65) : "";
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 7;
                } else {
                    str = TimerTextHelper.insert(str, 61);
                    step = 6;
                }
                if (step != 0) {
                    builder.append(str);
                    str = e.getMessage();
                }
                MascotLog.warning(builder.append(str).toString(), e);
                return null;
            }

            // This transaction is never marked successful. Ending it rolls back, which has no
            // effect on a read and only closes the transaction scope.
            db.beginTransaction();

            Cursor cursor = null;
            try {
                key = TimerTextHelper.insert();
                // All selection, grouping, having and order arguments are null, so SQLite returns
                // every row in whatever order it chooses.
                cursor = db.query(TimerTextHelper.insert(key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(71, "") : "", 2397), FROM, null, null, null, null, null);
            } catch (RuntimeException e) {
                // A failed query is logged, and cursor stays null. That null is what the caller
                // gets back.
                StringBuilder builder = new StringBuilder();
                int seed;
                int factor;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    factor = 1;
                } else {
                    seed = TimerTextHelper.insert();
                    factor = 5;
                }
                String str = seed * factor % seed != 0 ? XorStringDecoder.lastIndexOf(4, "") : "";
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 12;
                } else {
                    str = TimerTextHelper.insert(str, 51);
                    step = 10;
                }
                if (step != 0) {
                    builder.append(str);
                    str = e.getMessage();
                }
                MascotLog.warning(builder.append(str).toString(), e);
            }

            // The database is not closed here because the returned Cursor still reads from it. The
            // caller owns the Cursor and should close it when done.
            db.endTransaction();

            return cursor;
        }
    }

    @Override
    public final long insert(BaseDatabaseDto[] plDtoArray) {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            code = 3;
        }
        XorStringDecoder.lastIndexOf(code, seed * 3 % divisor != 0 ? TimerTextHelper.insert("", 14) : "");

        // A null array is logged and rejected before the lock is taken, and 1 - 2 gives the -1
        // result.
        if (plDtoArray == null) {
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                code = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                divisor = seed;
                code = 1953;
            }
            MascotLog.warning(XorStringDecoder.lastIndexOf(code, seed * 5 % divisor != 0 ? XorStringDecoder.lastIndexOf(56, "") : ""));
            return 1 - 2;
        }

        synchronized (LOCK) {
            // The values are built before the database is opened. An element that is not an
            // AlarmInfoDto throws ClassCastException here, and nothing has been written at that
            // point.
            final ContentValues[] contentValuesArray = new ContentValues[plDtoArray.length];
            int key;
            for (int index = 0; index < contentValuesArray.length; ++index) {
                final AlarmInfoDto alarmInfoDto = (AlarmInfoDto) plDtoArray[index];
                contentValuesArray[index] = new ContentValues();
                key = XorStringDecoder.lastIndexOf();
                // Each of the 24 DTO values is stored under its own decoded column key. Key and
                // value are listed in the same order as the getters on AlarmInfoDto.
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(103, key * 4 % key != 0 ? TimerTextHelper.insert("", 60) : ""), alarmInfoDto.getAlarmId());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(6, key * 5 % key != 0 ? XorStringDecoder.lastIndexOf(117, "") : ""), alarmInfoDto.isAlarmSetting());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(6, key * 2 % key != 0 ? TimerTextHelper.insert("", 97) : ""), alarmInfoDto.getLabel());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(54, key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(104, "")), alarmInfoDto.getAlarmTimeHour());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(110, key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(125, "") : ""), alarmInfoDto.getAlarmTimeMinute());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(53, key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(4, "")), alarmInfoDto.getState());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(91, key * 3 % key != 0 ? TimerTextHelper.insert("", 47) : ""), alarmInfoDto.getRepeat());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(357, key * 4 % key != 0 ? TimerTextHelper.insert("", 2) : ""), alarmInfoDto.getRepeatDay());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(-32, key * 5 % key != 0 ? TimerTextHelper.insert("", 90) : ""), alarmInfoDto.getRingtone());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(106, key * 5 % key != 0 ? XorStringDecoder.lastIndexOf(80, "") : ""), alarmInfoDto.getVolume());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(49, key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 102)), alarmInfoDto.getRingTime());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(55, key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 2)), alarmInfoDto.getInterval());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(33, key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 62)), alarmInfoDto.getSnoozeCount());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(-40, key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 119)), alarmInfoDto.getSnoozeRemainingCount());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(6, key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(88, "")), alarmInfoDto.isVibrate());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(56, key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 54)), alarmInfoDto.getMannerModeSetting());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(4, key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(111, "") : ""), alarmInfoDto.getRecommendAlarmFlag());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(5, key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 47)), alarmInfoDto.getLastUpdated());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(6, key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(74, "") : ""), alarmInfoDto.getAlarmLastUpdated());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(-23, key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(27, "") : ""), alarmInfoDto.getWeatherEarlyAlarmSetting());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(30, key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(51, "")), alarmInfoDto.getWeatherEarlyAlarmTime());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(1271, key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 59)), alarmInfoDto.getTrainEarlyAlarmSetting());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(4, key * 5 % key != 0 ? XorStringDecoder.lastIndexOf(121, "") : ""), alarmInfoDto.getTrainEarlyAlarmTime());
                key = XorStringDecoder.lastIndexOf();
                contentValuesArray[index].put(XorStringDecoder.lastIndexOf(1003, key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 53)), alarmInfoDto.getNextStandardTime());
            }

            final SQLiteDatabase db;
            try {
                // If the writable database cannot be opened, the failure is logged with the
                // exception's message and -1 is returned. The prepared ContentValues are then
                // discarded.
                db = mAlarmInfoConnection.getWritableDatabase();
            } catch (RuntimeException e) {
                StringBuilder builder = new StringBuilder();
                if (Integer.parseInt("") != 0) {
                    code = 1;
                } else {
                    code = 99;
                }
                seed = XorStringDecoder.lastIndexOf();
                String str = XorStringDecoder.lastIndexOf(code, seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 109));
                if (Integer.parseInt("") == 0) {
                    builder.append(str);
                    str = e.getMessage();
                }
                MascotLog.warning(builder.append(str).toString(), e);
                return 1 - 2;
            }

            db.beginTransaction();
            // number holds the id of the most recent insert. For an empty array the loop never
            // runs, so number stays -1. The transaction is then not committed and the method
            // returns -1, even though nothing went wrong.
            long number = -1;
            int index = 0;
            try {
                // Stops at the first row that could not be inserted; the transaction is then not committed
                while (index < contentValuesArray.length) {
                    key = XorStringDecoder.lastIndexOf();
                    // insertOrThrow returns the new row's id and throws SQLException, a
                    // RuntimeException, when the row cannot be written. The catch below turns that
                    // into -1, and the batch rolls back. With three DTOs where the second fails,
                    // none of the three is stored.
                    number = db.insertOrThrow(XorStringDecoder.lastIndexOf(204, key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(41, "") : ""), null, contentValuesArray[index]);

                    if (number == -1) {
                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            divisor = 1;
                            code = 1;
                        } else {
                            seed = XorStringDecoder.lastIndexOf();
                            divisor = seed;
                            code = -75;
                        }
                        MascotLog.warning(XorStringDecoder.lastIndexOf(code, divisor * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(70, "") : ""));
                        break;
                    }

                    ++index;
                }

                // The batch commits only when the last insert produced a real row id. Inserting
                // three rows that get ids 10, 11 and 12 commits all three and returns 12.
                if (number != -1) {
                    db.setTransactionSuccessful();
                }
            } catch (RuntimeException e) {
                // Any failure is reported as -1 without logging
                number = -1;
            }

            // The transaction ends on every path that reached beginTransaction, then the database
            // is closed. A committed batch keeps all its rows, and an uncommitted one keeps none.
            db.endTransaction();
            db.close();
            return number;
        }
    }

    @Override
    public final Cursor query(String[] projection, String whereClause, String[] selectionArgs, String orderby) {
        int key = TimerTextHelper.insert();
        String line = key * 2 % key != 0 ? TimerTextHelper.insert("", 107) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(line, 26);
        }

        synchronized (LOCK) {
            final SQLiteDatabase db;
            try {
                // Failure to open the readable database is logged, and null is returned before any
                // transaction starts.
                db = mAlarmInfoConnection.getReadableDatabase();
            } catch (RuntimeException e) {
                StringBuilder builder = new StringBuilder();
                int seed;
                int factor;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    factor = 1;
                } else {
                    seed = TimerTextHelper.insert();
                    factor = 2;
                }
                String str = seed * factor % seed != 0 ? XorStringDecoder.lastIndexOf(58, "") : "";
                int step = 2;
                if (Integer.parseInt("") != 0) {
                    step = 8;
                } else {
                    str = TimerTextHelper.insert(str, 391);
                }
                if (step != 0) {
                    builder.append(str);
                    str = e.getMessage();
                }
                MascotLog.warning(builder.append(str).toString(), e);
                return null;
            }

            // As in findAll, the transaction is ended without being marked successful, which is
            // harmless for a read.
            db.beginTransaction();

            Cursor cursor = null;
            try {
                key = TimerTextHelper.insert();
                // Values in selectionArgs replace the ? placeholders in whereClause in order. This
                // lets callers bind values and avoid building them into the clause text.
                cursor = db.query(TimerTextHelper.insert(key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(116, "") : "", 1071), projection, whereClause, selectionArgs, null, null, orderby);
            } catch (RuntimeException e) {
                // A failed query yields a null cursor
            }

            // The database stays open for the Cursor. Closing that Cursor is the caller's job.
            db.endTransaction();

            return cursor;
        }
    }

    /**
     * Deletes the row with the given alarm id and returns the number of rows removed, or -1. It
     * differs from delete(BaseDatabaseDto) only in where the id comes from and in checking the id
     * with AlarmUtils.checkIsAlarmId first.
     */
    public final int delete(int alarmId) {
        int key = TimerTextHelper.insert();
        String line = key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 113);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(line, 5);
        }

        // An id that fails AlarmUtils.checkIsAlarmId returns -1 straight away, without the lock
        // and without logging.
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            return 1 - 2;
        }
        synchronized (LOCK) {
            key = TimerTextHelper.insert();
            // The where clause is built from two decoded pieces and the id. For id 3 the clause
            // ends in "3", and it is passed with null arguments.
            StringBuilder whereClause = new StringBuilder(TimerTextHelper.insert(key * 4 % key != 0 ? TimerTextHelper.insert("", 116) : "", 819));
            key = TimerTextHelper.insert();
            whereClause.append(TimerTextHelper.insert(key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(46, ""), 551)).append(alarmId);

            final SQLiteDatabase db;
            try {
                // Opening failures are logged, and 1 - 2 gives the -1 result.
                db = mAlarmInfoConnection.getWritableDatabase();
            } catch (RuntimeException e) {
                StringBuilder builder = new StringBuilder();
                int seed;
                int factor;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    factor = 1;
                } else {
                    seed = TimerTextHelper.insert();
                    factor = 3;
                }
                String str = seed * factor % seed != 0 ? TimerTextHelper.insert("", 22) : "";
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 11;
                } else {
                    str = TimerTextHelper.insert(str, 37);
                    step = 7;
                }
                if (step != 0) {
                    builder.append(str);
                    str = e.getMessage();
                }
                MascotLog.warning(builder.append(str).toString(), e);
                return 1 - 2;
            }

            db.beginTransaction();
            // 3 - 4 gives -1, kept as the result if the delete below throws.
            int number = 3 - 4;
            try {
                key = TimerTextHelper.insert();
                final int affected = db.delete(TimerTextHelper.insert(key * 5 % key != 0 ? XorStringDecoder.lastIndexOf(88, "") : "", 6), whereClause.toString(), null);
                // The transaction is marked successful only after delete returns. An exception
                // skips this, and the endTransaction below rolls back.
                db.setTransactionSuccessful();

                number = affected;
            } catch (RuntimeException e) {
                StringBuilder builder = new StringBuilder();
                int seed;
                int factor;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    factor = 1;
                } else {
                    seed = TimerTextHelper.insert();
                    factor = 3;
                }
                String str = seed * factor % seed != 0 ? XorStringDecoder.lastIndexOf(109, "") : "";
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 15;
                } else {
                    str = TimerTextHelper.insert(str, 3);
                    step = 10;
                }
                if (step != 0) {
                    builder.append(str);
                    str = e.getMessage();
                }
                MascotLog.warning(builder.append(str).toString(), e);
            }

            // Runs on both the success path and the caught-failure path: the transaction ends
            // first, then the database closes.
            db.endTransaction();
            db.close();

            return number;
        }
    }

    @Override
    public final int update(BaseDatabaseDto plDto) {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 4 % key != 0 ? TimerTextHelper.insert("", 63) : "", 26);

        // A null DTO is logged and gives -1 before the lock is taken or any values are built.
        if (plDto == null) {
            key = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(55, "") : "", 2365));
            return 1 - 2;
        }

        synchronized (LOCK) {
            // The values are built while LOCK is held. The delegated update below then takes the
            // same lock again and opens the database.
            final ContentValues contentValues = new ContentValues();
            final AlarmInfoDto alarmInfoDto = (AlarmInfoDto) plDto;
            key = TimerTextHelper.insert();
            // Column keys are decoded one by one, and the DTO value for each is put right after.
            // The order and the count of 24 are the same as in insert.
            contentValues.put(TimerTextHelper.insert(key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(24, ""), 6), alarmInfoDto.getAlarmId());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 24), 4), alarmInfoDto.isAlarmSetting());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(41, ""), 435), alarmInfoDto.getLabel());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 2 % key != 0 ? TimerTextHelper.insert("", 13) : "", 139), alarmInfoDto.getAlarmTimeHour());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(93, "") : "", 4), alarmInfoDto.getAlarmTimeMinute());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 4 % key != 0 ? TimerTextHelper.insert("", 91) : "", 16), alarmInfoDto.getState());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 116), 645), alarmInfoDto.getRepeat());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(75, "") : "", 3), alarmInfoDto.getRepeatDay());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 41), -21), alarmInfoDto.getRingtone());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 72), 6), alarmInfoDto.getVolume());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(16, ""), 3), alarmInfoDto.getRingTime());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 2 % key != 0 ? TimerTextHelper.insert("", 21) : "", 56), alarmInfoDto.getInterval());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(86, ""), 5), alarmInfoDto.getSnoozeCount());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 92), 60), alarmInfoDto.getSnoozeRemainingCount());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 5 % key != 0 ? TimerTextHelper.insert("", 65) : "", 143), alarmInfoDto.isVibrate());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(70, "") : "", 138), alarmInfoDto.getMannerModeSetting());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(66, "") : "", 19), alarmInfoDto.getRecommendAlarmFlag());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(10, "") : "", 165), alarmInfoDto.getLastUpdated());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 2 % key != 0 ? TimerTextHelper.insert("", 46) : "", 65), alarmInfoDto.getAlarmLastUpdated());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 5 % key != 0 ? XorStringDecoder.lastIndexOf(104, "") : "", 3), alarmInfoDto.getWeatherEarlyAlarmSetting());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(65, ""), 4), alarmInfoDto.getWeatherEarlyAlarmTime());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 123), 741), alarmInfoDto.getTrainEarlyAlarmSetting());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 2 % key != 0 ? TimerTextHelper.insert("", 44) : "", 3), alarmInfoDto.getTrainEarlyAlarmTime());
            key = TimerTextHelper.insert();
            contentValues.put(TimerTextHelper.insert(key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 51), 1325), alarmInfoDto.getNextStandardTime());

            // Delegates the write to update(int, ContentValues). The DTO's alarm id selects the
            // row, and that method's row count or -1 is returned unchanged.
            return update((Integer.parseInt("") != 0 ? 1 : alarmInfoDto.getAlarmId()), contentValues);
        }
    }

    /**
     * Writes only the keys present in contentValues to the row whose alarm id equals alarmId.
     * Columns not named in contentValues keep their stored values. It returns the number of rows
     * changed, or -1 if the database cannot be opened or the update throws.
     */
    public final int update(int alarmId, ContentValues contentValues) {
        int key = TimerTextHelper.insert();
        String line = key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 109);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(line, 104);
        }

        synchronized (LOCK) {
            key = TimerTextHelper.insert();
            // The where clause is a decoded prefix, a decoded piece, then alarmId as text, so the
            // update below needs no where arguments.
            StringBuilder whereClause = new StringBuilder(TimerTextHelper.insert(key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 119), 4));
            key = TimerTextHelper.insert();
            whereClause.append(TimerTextHelper.insert(key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 16), 65)).append(alarmId);

            final SQLiteDatabase db;
            try {
                // If the writable database cannot be opened, the failure is logged and 1 - 2 gives
                // -1.
                db = mAlarmInfoConnection.getWritableDatabase();
            } catch (RuntimeException e) {
                StringBuilder builder = new StringBuilder();
                int seed;
                int factor;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    factor = 1;
                } else {
                    seed = TimerTextHelper.insert();
                    factor = 5;
                }
                String str = seed * factor % seed != 0 ? XorStringDecoder.lastIndexOf(44, "") : "";
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 15;
                } else {
                    str = TimerTextHelper.insert(str, 1681);
                    step = 8;
                }
                if (step != 0) {
                    builder.append(str);
                    str = e.getMessage();
                }
                MascotLog.warning(builder.append(str).toString(), e);
                return 1 - 2;
            }

            db.beginTransaction();
            // 4 - 5 gives -1, which is returned if db.update throws.
            int number = 4 - 5;
            try {
                key = TimerTextHelper.insert();
                // SQLiteDatabase.update returns how many rows the where clause matched. With ids
                // unique per row, that is 1 for a known alarm and 0 otherwise.
                final int affected = db.update(TimerTextHelper.insert(key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(122, "") : "", 123), contentValues, whereClause.toString(), null);
                // The commit mark is reached only when db.update returned. Otherwise
                // endTransaction discards the change.
                db.setTransactionSuccessful();

                number = affected;
            } catch (RuntimeException e) {
                StringBuilder builder = new StringBuilder();
                int seed;
                int factor;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    factor = 1;
                } else {
                    seed = TimerTextHelper.insert();
                    factor = 3;
                }
                String str = seed * factor % seed != 0 ? XorStringDecoder.lastIndexOf(45, "") : "";
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 11;
                } else {
                    str = TimerTextHelper.insert(str, 41);
                    step = 6;
                }
                if (step != 0) {
                    builder.append(str);
                    str = e.getMessage();
                }
                MascotLog.warning(builder.append(str).toString(), e);
            }

            // The transaction ends and the database closes on both the success path and the
            // caught-failure path, with the transaction ending first.
            db.endTransaction();
            db.close();
            return number;
        }
    }

    /**
     * Applies contentValues to every row of the alarm table at once and returns the number of rows
     * changed. That is 0 for an empty table, or -1 if the database cannot be opened or the update
     * throws.
     */
    public final int updateAll(ContentValues contentValues) {
        int key = TimerTextHelper.insert();
        String line = key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(49, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(line, 693);
        }

        synchronized (LOCK) {
            final SQLiteDatabase db;
            try {
                // If opening fails, the error is logged and 3 - 4 gives -1, before any transaction
                // exists.
                db = mAlarmInfoConnection.getWritableDatabase();
            } catch (RuntimeException e) {
                StringBuilder builder = new StringBuilder();
                int seed;
                int factor;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    factor = 1;
                } else {
                    seed = TimerTextHelper.insert();
                    factor = 2;
                }
                String str = seed * factor % seed != 0 ? TimerTextHelper.insert("", 16) : "";
                int step = 6;
                if (Integer.parseInt("") == 0) {
                    str = TimerTextHelper.insert(str, 178);
                    step = 14;
                }
                if (step != 0) {
                    builder.append(str);
                    str = e.getMessage();
                }
                MascotLog.warning(builder.append(str).toString(), e);
                return 3 - 4;
            }

            db.beginTransaction();
            // 4 - 5 gives -1, which is kept as the result if db.update throws.
            int number = 4 - 5;
            try {
                key = TimerTextHelper.insert();
                // A null where clause and null arguments make SQLite update every row. With five
                // stored alarms, setting one column returns 5.
                final int affected = db.update(TimerTextHelper.insert(key * 2 % key == 0 ? "" : XorStringDecoder.lastIndexOf(32, ""), 6), contentValues, null, null);
                // Reached only when db.update returned normally. The whole-table change commits as
                // one unit, or not at all.
                db.setTransactionSuccessful();

                number = affected;
            } catch (RuntimeException e) {
                StringBuilder builder = new StringBuilder();
                int seed;
                int factor;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    factor = 1;
                } else {
                    seed = TimerTextHelper.insert();
                    factor = 3;
                }
                String str = seed * factor % seed != 0 ? XorStringDecoder.lastIndexOf(62, "") : "";
                int step;
                if (Integer.parseInt("") != 0) {
                    step = 10;
                } else {
                    str = TimerTextHelper.insert(str, 67);
                    step = 7;
                }
                if (step != 0) {
                    builder.append(str);
                    str = e.getMessage();
                }
                MascotLog.warning(builder.append(str).toString(), e);
            }

            // The transaction ends before the database closes, on the success path and on the
            // caught-failure path alike.
            db.endTransaction();
            db.close();
            return number;
        }
    }
}

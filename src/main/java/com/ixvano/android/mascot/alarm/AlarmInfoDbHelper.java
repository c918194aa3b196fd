/*
 * Stores, reads and updates alarm rows through AlarmInfoDao, moving values between cursor rows or
 * ContentValues and the AlarmData family of objects. Finders query with one of five static
 * projections filled when the class loads, or with a one-column array built per call. They then
 * map the current cursor row into AlarmData, AlarmListData, AlarmRepeatData, AlarmSendData or
 * EarlyAlarmData, or collect a column of ids. Repeat days are kept in the table as an 8-bit mask
 * and handed to callers as an int array of day codes, with two private methods converting between
 * the two forms. Writers first clamp values with setRangeAlarmData, and each DAO query, insert,
 * update or delete runs while holding the static LOCK shared by every instance. Inserts, deletes
 * and several updates then announce the change with a LocalBroadcastManager broadcast on mContext.
 */
package com.ixvano.android.mascot.alarm;

import android.content.Context;
import com.ixvano.android.mascot.alarm.database.AlarmInfoDao;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import android.database.Cursor;
import com.ixvano.android.mascot.MascotLog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import android.content.Intent;
import android.text.TextUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.database.AlarmInfoDto;
import java.util.Collections;
import android.content.ContentValues;

/**
 * No row data is cached between calls: each finder runs a fresh query, so what a caller gets
 * reflects the table at the moment of the call, and each writer builds new ContentValues or DTOs
 * from scratch.
 */
public class AlarmInfoDbHelper {
	private static final String CLASS = "AlarmInfoDBHelper";

	private static final boolean DEBUG = false;

	/**
	 * Public result codes for callers. insertAlarm returns -1 and -2 as literal longs, which are
	 * numerically equal to ERROR_NO_VALUE and ERROR_NO_REGISTRATION, so a caller comparing an
	 * insert result against these constants after narrowing matches them.
	 */
	public static final int ERROR_NO_VALUE = -1;

	public static final int ERROR_NO_REGISTRATION = -2;

	public static final int ERROR_NO_NOTIFICATION_PERMISSION = -3;

	private static final int ERROR_NONE = 0;

	private static final String ASC = " ASC";

	private static final String DESC = " desc";

	private static final String SEPARATOR = " ,";

	private static final String EQUAL = " == ";

	private static final String AND = " and ";

	private static final String OR = " or ";

	private static final int SET_VALUE_OFF = 0;

	private static final int SET_VALUE_ON = 1;

	/**
	 * Being static, this one monitor serialises DAO access across all helper instances in the
	 * process. The private getAlarmIdsFromDb does not take it itself, so it must only be called
	 * from inside a synchronized (LOCK) block, as every finder that uses it does.
	 */
	private static final Object LOCK = new Object();

	/**
	 * Projection for findAlarmData: 21 column strings built in the static block; cursorToAlarmData
	 * later looks each of its columns up by name in rows queried with this list.
	 */
	private static final String[] FROM_ALARM_DATA;

	/**
	 * Projection for findEarlyAlarmData: 10 entries, looked up by name in cursorToEarlyAlarmData.
	 */
	private static final String[] FROM_EARLY_ALARM_DATA;

	/**
	 * Projection shared by findAlarmRepeatData and findOnAlarmRepeatData: 11 entries, looked up by
	 * name in cursorToAlarmRepeatData.
	 */
	private static final String[] FROM_ALARM_REPEAT_DATA;

	/**
	 * Projection for findAllAlarmListData: 9 entries, looked up by name in cursorToAlarmListData.
	 */
	private static final String[] FROM_ALARM_LIST_DATA;

	/**
	 * Projection for findAllAlarmSendData: 11 entries, looked up by name in cursorToAlarmSendData.
	 */
	private static final String[] FROM_ALARM_SEND_DATA;

	/**
	 * Assigned once in the constructor; later used as the LocalBroadcastManager context for change
	 * broadcasts and to load the default label resource in setRangeAlarmData.
	 */
	private Context mContext = null;

	/**
	 * Created once per helper from the same context; it is the only route to the table for every
	 * query, insert, update and delete in this class.
	 */
	private AlarmInfoDao mAlarmInfoDao = null;

    // String tables decoded at class load.
    static {
        // Each table entry has the same shape: an int is fetched, a test on it selects the first
        // argument, and TimerTextHelper.insert with a per-entry int yields the column string.
        // Because this runs in a static initializer, any exception thrown here surfaces as
        // ExceptionInInitializerError and the class cannot be used afterwards in that process.
        int alarmGuard0 = TimerTextHelper.insert();
        String alarmColumn0 = TimerTextHelper.insert(alarmGuard0 * 3 % alarmGuard0 == 0 ? ""
                : XorStringDecoder.lastIndexOf(26, ""), 5);
        int alarmGuard1 = TimerTextHelper.insert();
        String alarmColumn1 = TimerTextHelper.insert(alarmGuard1 * 5 % alarmGuard1 == 0 ? ""
                : XorStringDecoder.lastIndexOf(117, ""), -32);
        int alarmGuard2 = TimerTextHelper.insert();
        String alarmColumn2 = TimerTextHelper.insert(alarmGuard2 * 3 % alarmGuard2 == 0 ? "" : TimerTextHelper.insert("", 98),
                4);
        int alarmGuard3 = TimerTextHelper.insert();
        int alarmRemainder3 = alarmGuard3 * 3 % alarmGuard3;
        // Besides its use here, this local is reused as a fallback argument when the early-alarm
        // table is built further down.
        String emptyText = "";
        String alarmColumn3 = TimerTextHelper.insert(alarmRemainder3 == 0 ? ""
                : TimerTextHelper.insert("", 108), 289);
        int alarmGuard4 = TimerTextHelper.insert();
        String alarmColumn4 = TimerTextHelper.insert(alarmGuard4 * 4 % alarmGuard4 != 0 ? TimerTextHelper.insert("", 72)
                : "", -6);
        int alarmGuard5 = TimerTextHelper.insert();
        String alarmColumn5 = TimerTextHelper.insert(alarmGuard5 * 4 % alarmGuard5 != 0 ? TimerTextHelper.insert("", 109)
                : "", 46);
        int alarmGuard6 = TimerTextHelper.insert();
        String alarmColumn6 = TimerTextHelper.insert(alarmGuard6 * 2 % alarmGuard6 != 0
                ? TimerTextHelper.insert("", 91) : "", 62);
        int alarmGuard7 = TimerTextHelper.insert();
        String alarmColumn7 = TimerTextHelper.insert(alarmGuard7 * 4 % alarmGuard7 == 0 ? ""
                : TimerTextHelper.insert("", 96), 4);
        int alarmGuard8 = TimerTextHelper.insert();
        String alarmColumn8 = TimerTextHelper.insert(alarmGuard8 * 3 % alarmGuard8 == 0 ? ""
                : XorStringDecoder.lastIndexOf(51,
                ""),
                54);
        int alarmGuard9 = TimerTextHelper.insert();
        String alarmColumn9 = TimerTextHelper.insert(alarmGuard9 * 5 % alarmGuard9 != 0
                ? TimerTextHelper.insert("", 108) : "", 3);
        int alarmGuard10 = TimerTextHelper.insert();
        String alarmColumn10 = TimerTextHelper.insert(alarmGuard10 * 5 % alarmGuard10 != 0
                ? XorStringDecoder.lastIndexOf(54, "")
                : "", -33);
        int alarmGuard11 = TimerTextHelper.insert();
        String alarmColumn11 = TimerTextHelper.insert(alarmGuard11 * 3 % alarmGuard11 != 0 ? TimerTextHelper.insert("", 57)
                : "", 15);
        int alarmGuard12 = TimerTextHelper.insert();
        String alarmColumn12 = TimerTextHelper.insert(alarmGuard12 * 5 % alarmGuard12 == 0 ? ""
                : TimerTextHelper.insert("", 30), 5);
        int alarmGuard13 = TimerTextHelper.insert();
        String alarmColumn13 = TimerTextHelper.insert(alarmGuard13 * 5 % alarmGuard13 == 0 ? ""
                : XorStringDecoder.lastIndexOf(101, ""), 5);
        int alarmGuard14 = TimerTextHelper.insert();
        String alarmColumn14 = TimerTextHelper.insert(alarmGuard14 * 4 % alarmGuard14 != 0
                ? TimerTextHelper.insert("", 126) : "", 25);
        int alarmGuard15 = TimerTextHelper.insert();
        String alarmColumn15 = TimerTextHelper.insert(alarmGuard15 * 3 % alarmGuard15 != 0
                ? TimerTextHelper.insert("", 64) : "", 1519);
        int alarmGuard16 = TimerTextHelper.insert();
        String alarmColumn16 = TimerTextHelper.insert(alarmGuard16 * 3 % alarmGuard16 == 0 ? ""
                : TimerTextHelper.insert("", 119), 1311);
        int alarmGuard17 = TimerTextHelper.insert();
        String alarmColumn17 = TimerTextHelper.insert(alarmGuard17 * 2 % alarmGuard17 != 0
                ? XorStringDecoder.lastIndexOf(90, "")
                : "", 2331);
        int alarmGuard18 = TimerTextHelper.insert();
        String alarmColumn18 = TimerTextHelper.insert(alarmGuard18 * 5 % alarmGuard18 != 0
                ? XorStringDecoder.lastIndexOf(24, "")
                : "", 5);
        int alarmGuard19 = TimerTextHelper.insert();
        String alarmColumn19 = TimerTextHelper.insert(alarmGuard19 * 3 % alarmGuard19 != 0
                ? XorStringDecoder.lastIndexOf(87, "") : "", -8);
        int alarmGuard20 = TimerTextHelper.insert();
        String encodedAlarmColumn20 = alarmGuard20 * 3 % alarmGuard20 != 0
                ? XorStringDecoder.lastIndexOf(112, "")
                : "";
        // Slot index, not the order of computation, fixes each column's position in the
        // projection: alarmColumn20 is produced after slots 0 to 8 are filled but is still stored
        // in the last slot.
        String[] alarmColumns = new String[21];
        alarmColumns[0] = alarmColumn0;
        alarmColumns[1] = alarmColumn1;
        alarmColumns[2] = alarmColumn2;
        alarmColumns[3] = alarmColumn3;
        alarmColumns[4] = alarmColumn4;
        alarmColumns[5] = alarmColumn5;
        alarmColumns[6] = alarmColumn6;
        alarmColumns[7] = alarmColumn7;
        alarmColumns[8] = alarmColumn8;
        String alarmColumn20 = TimerTextHelper.insert(encodedAlarmColumn20, 105);
        alarmColumns[9] = alarmColumn9;
        alarmColumns[10] = alarmColumn10;
        alarmColumns[11] = alarmColumn11;
        alarmColumns[12] = alarmColumn12;
        alarmColumns[13] = alarmColumn13;
        alarmColumns[14] = alarmColumn14;
        alarmColumns[15] = alarmColumn15;
        alarmColumns[16] = alarmColumn16;
        alarmColumns[17] = alarmColumn17;
        alarmColumns[18] = alarmColumn18;
        alarmColumns[19] = alarmColumn19;
        alarmColumns[20] = alarmColumn20;
        // The array object itself becomes the projection passed to every findAlarmData query; it
        // is not copied, so a write into FROM_ALARM_DATA anywhere in the class would change the
        // columns of all later queries.
        FROM_ALARM_DATA = alarmColumns;

        int earlyGuard0 = TimerTextHelper.insert();
        String earlyColumn0 = TimerTextHelper.insert(earlyGuard0 * 2 % earlyGuard0 != 0
                ? TimerTextHelper.insert("", 74) : "", 60);
        int earlyGuard1 = TimerTextHelper.insert();
        String earlyColumn1 = TimerTextHelper.insert(earlyGuard1 * 5 % earlyGuard1 == 0 ? ""
                : XorStringDecoder.lastIndexOf(115, ""), 3);
        int earlyGuard2 = TimerTextHelper.insert();
        String earlyColumn2 = TimerTextHelper.insert(earlyGuard2 * 2 % earlyGuard2 != 0 ? TimerTextHelper.insert("", 62)
                : emptyText, 1);
        int earlyGuard3 = TimerTextHelper.insert();
        String earlyColumn3 = TimerTextHelper.insert(earlyGuard3 * 2 % earlyGuard3 == 0 ? ""
                : XorStringDecoder.lastIndexOf(124, ""), 5);
        int earlyGuard4 = TimerTextHelper.insert();
        String earlyColumn4 = TimerTextHelper.insert(earlyGuard4 * 5 % earlyGuard4 == 0 ? ""
                : XorStringDecoder.lastIndexOf(26, ""), 4);
        int earlyGuard5 = TimerTextHelper.insert();
        String earlyColumn5 = TimerTextHelper.insert(earlyGuard5 * 3 % earlyGuard5 == 0 ? ""
                : XorStringDecoder.lastIndexOf(123, ""), -49);
        int earlyGuard6 = TimerTextHelper.insert();
        String earlyColumn6 = TimerTextHelper.insert(earlyGuard6 * 4 % earlyGuard6 != 0 ? TimerTextHelper.insert("", 105)
                : "", 455);
        int earlyGuard7 = TimerTextHelper.insert();
        String earlyColumn7 = TimerTextHelper.insert(earlyGuard7 * 4 % earlyGuard7 != 0
                ? TimerTextHelper.insert("", 32)
                : "", 91);
        int earlyGuard8 = TimerTextHelper.insert();
        String earlyColumn8 = TimerTextHelper.insert(earlyGuard8 * 5 % earlyGuard8 != 0
                ? XorStringDecoder.lastIndexOf(94, "") : "",
                4);
        int earlyGuard9 = TimerTextHelper.insert();
        // The tenth entry is computed inline inside the array initializer; the order of the ten
        // strings is the projection order that findEarlyAlarmData requests.
        FROM_EARLY_ALARM_DATA = new String[]{earlyColumn0, earlyColumn1, earlyColumn2, earlyColumn3, earlyColumn4,
                earlyColumn5, earlyColumn6, earlyColumn7, earlyColumn8,
                TimerTextHelper.insert(earlyGuard9 * 2 % earlyGuard9 != 0
                ? XorStringDecoder.lastIndexOf(79, "")
                : "", 1089)};

        int repeatGuard0 = TimerTextHelper.insert();
        String repeatColumn0 = TimerTextHelper.insert(repeatGuard0 * 4 % repeatGuard0 != 0
                ? XorStringDecoder.lastIndexOf(121,
                "") : "",
                65);
        int repeatGuard1 = TimerTextHelper.insert();
        String repeatColumn1 = TimerTextHelper.insert(repeatGuard1 * 3 % repeatGuard1 != 0
                ? TimerTextHelper.insert("", 86) : "", 75);
        int repeatGuard2 = TimerTextHelper.insert();
        String repeatColumn2 = TimerTextHelper.insert(repeatGuard2 * 2 % repeatGuard2 != 0
                ? XorStringDecoder.lastIndexOf(58, "") : "", 1225);
        int repeatGuard3 = TimerTextHelper.insert();
        String repeatColumn3 = TimerTextHelper.insert(repeatGuard3 * 5 % repeatGuard3 == 0 ? ""
                : XorStringDecoder.lastIndexOf(103,
                ""), -71);
        int repeatGuard4 = TimerTextHelper.insert();
        String repeatColumn4 = TimerTextHelper.insert(repeatGuard4 * 2 % repeatGuard4 == 0 ? ""
                : TimerTextHelper.insert("", 33), 767);
        int repeatGuard5 = TimerTextHelper.insert();
        String repeatColumn5 = TimerTextHelper.insert(repeatGuard5 * 5 % repeatGuard5 != 0 ? TimerTextHelper.insert("", 122)
                : "", 15);
        int repeatGuard6 = TimerTextHelper.insert();
        String repeatColumn6 = TimerTextHelper.insert(repeatGuard6 * 3 % repeatGuard6 != 0
                ? XorStringDecoder.lastIndexOf(19, "") : "", 3);
        int repeatGuard7 = TimerTextHelper.insert();
        String repeatColumn7 = TimerTextHelper.insert(repeatGuard7 * 5 % repeatGuard7 == 0 ? ""
                : XorStringDecoder.lastIndexOf(122, ""), 855);
        int repeatGuard8 = TimerTextHelper.insert();
        String repeatColumn8 = TimerTextHelper.insert(repeatGuard8 * 2 % repeatGuard8 == 0 ? ""
                : XorStringDecoder.lastIndexOf(25, ""), 6);
        int repeatGuard9 = TimerTextHelper.insert();
        String repeatColumn9 = TimerTextHelper.insert(repeatGuard9 * 3 % repeatGuard9 == 0 ? ""
                : TimerTextHelper.insert("", 96), 145);
        int repeatGuard10 = TimerTextHelper.insert();
        String encodedRepeatColumn10 = repeatGuard10 * 3 % repeatGuard10 == 0 ? "" : TimerTextHelper.insert("", 84);
        // Eleven slots; as with the main table, repeatColumn10 is produced after nine slots are
        // filled and goes into the last slot.
        String[] repeatColumns = new String[11];
        repeatColumns[0] = repeatColumn0;
        repeatColumns[1] = repeatColumn1;
        repeatColumns[2] = repeatColumn2;
        repeatColumns[3] = repeatColumn3;
        repeatColumns[4] = repeatColumn4;
        repeatColumns[5] = repeatColumn5;
        repeatColumns[6] = repeatColumn6;
        repeatColumns[7] = repeatColumn7;
        repeatColumns[8] = repeatColumn8;
        String repeatColumn10 = TimerTextHelper.insert(encodedRepeatColumn10, 6);
        repeatColumns[9] = repeatColumn9;
        repeatColumns[10] = repeatColumn10;
        // Shared by two finders, so editing this list changes both the single-alarm and the
        // all-matching repeat queries, and cursorToAlarmRepeatData must keep finding its eleven
        // names in it.
        FROM_ALARM_REPEAT_DATA = repeatColumns;

        int listGuard0 = TimerTextHelper.insert();
        String listColumn0 = TimerTextHelper.insert(listGuard0 * 2 % listGuard0 != 0 ? TimerTextHelper.insert("", 100)
                : "", 48);
        int listGuard1 = TimerTextHelper.insert();
        String listColumn1 = TimerTextHelper.insert(listGuard1 * 4 % listGuard1 != 0
                ? TimerTextHelper.insert("", 29) : "", 1525);
        int listGuard2 = TimerTextHelper.insert();
        String listColumn2 = TimerTextHelper.insert(listGuard2 * 3 % listGuard2 != 0
                ? TimerTextHelper.insert("", 106) : "", 517);
        int listGuard3 = TimerTextHelper.insert();
        String listColumn3 = TimerTextHelper.insert(listGuard3 * 4 % listGuard3 != 0
                ? XorStringDecoder.lastIndexOf(5, "") : "", 539);
        int listGuard4 = TimerTextHelper.insert();
        String listColumn4 = TimerTextHelper.insert(listGuard4 * 2 % listGuard4 == 0 ? ""
                : TimerTextHelper.insert("", 115), 6);
        int listGuard5 = TimerTextHelper.insert();
        String listColumn5 = TimerTextHelper.insert(listGuard5 * 2 % listGuard5 != 0
                ? XorStringDecoder.lastIndexOf(29, "") : "", 2907);
        int listGuard6 = TimerTextHelper.insert();
        String listColumn6 = TimerTextHelper.insert(listGuard6 * 4 % listGuard6 != 0
                ? XorStringDecoder.lastIndexOf(15, "") : "", 21);
        int listGuard7 = TimerTextHelper.insert();
        String listColumn7 = TimerTextHelper.insert(listGuard7 * 4 % listGuard7 == 0 ? ""
                : TimerTextHelper.insert("", 16), 87);
        int listGuard8 = TimerTextHelper.insert();
        // Nine entries, the last computed inline; each name that cursorToAlarmListData looks up
        // must be among these or getColumnIndex gives -1.
        FROM_ALARM_LIST_DATA = new String[]{listColumn0, listColumn1, listColumn2, listColumn3, listColumn4,
                listColumn5, listColumn6, listColumn7,
                TimerTextHelper.insert(listGuard8 * 3 % listGuard8 != 0
                ? XorStringDecoder.lastIndexOf(81, "")
                : "", 969)};

        int sendGuard0 = TimerTextHelper.insert();
        String sendColumn0 = TimerTextHelper.insert(sendGuard0 * 4 % sendGuard0 == 0 ? ""
                : XorStringDecoder.lastIndexOf(119, ""), 145);
        int sendGuard1 = TimerTextHelper.insert();
        String sendColumn1 = TimerTextHelper.insert(sendGuard1 * 2 % sendGuard1 != 0
                ? TimerTextHelper.insert("", 12) : "", -5);
        int sendGuard2 = TimerTextHelper.insert();
        String sendColumn2 = TimerTextHelper.insert(sendGuard2 * 4 % sendGuard2 != 0 ? TimerTextHelper.insert("", 38)
                : "", 325);
        int sendGuard3 = TimerTextHelper.insert();
        String sendColumn3 = TimerTextHelper.insert(sendGuard3 * 5 % sendGuard3 == 0 ? ""
                : TimerTextHelper.insert("",
                106), 3);
        int sendGuard4 = TimerTextHelper.insert();
        String sendColumn4 = TimerTextHelper.insert(sendGuard4 * 3 % sendGuard4 == 0 ? ""
                : TimerTextHelper.insert("", 106), 218);
        int sendGuard5 = TimerTextHelper.insert();
        String sendColumn5 = TimerTextHelper.insert(sendGuard5 * 4 % sendGuard5 != 0
                ? TimerTextHelper.insert("", 25) : "", 13);
        int sendGuard6 = TimerTextHelper.insert();
        String sendColumn6 = TimerTextHelper.insert(sendGuard6 * 4 % sendGuard6 == 0 ? ""
                : XorStringDecoder.lastIndexOf(6, ""), 667);
        int sendGuard7 = TimerTextHelper.insert();
        String sendColumn7 = TimerTextHelper.insert(sendGuard7 * 2 % sendGuard7 == 0 ? ""
                : TimerTextHelper.insert("", 89), -36);
        int sendGuard8 = TimerTextHelper.insert();
        String sendColumn8 = TimerTextHelper.insert(sendGuard8 * 5 % sendGuard8 != 0
                ? TimerTextHelper.insert("", 59) : "", 56);
        int sendGuard9 = TimerTextHelper.insert();
        String sendColumn9 = TimerTextHelper.insert(sendGuard9 * 2 % sendGuard9 != 0
                ? XorStringDecoder.lastIndexOf(5, "")
                : "", 369);
        int sendGuard10 = TimerTextHelper.insert();
        // Eleven entries, the last computed inline; cursorToAlarmSendData looks up eleven columns
        // by name in rows built from this list.
        FROM_ALARM_SEND_DATA = new String[]{sendColumn0, sendColumn1, sendColumn2, sendColumn3, sendColumn4,
                sendColumn5, sendColumn6, sendColumn7, sendColumn8, sendColumn9,
                TimerTextHelper.insert(sendGuard10 * 2 % sendGuard10 == 0 ? ""
                : XorStringDecoder.lastIndexOf(52, ""), -62)};
    }

    /**
     * AlarmInfoDbHelper constructor.
     *
     * @param context context
     */
    public AlarmInfoDbHelper(Context context) {
        int seed = XorStringDecoder.seed();
        XorStringDecoder.decode(-29, seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 16));
        // The same context is handed to the DAO and kept here for broadcasts and resources, so the
        // helper keeps that context reachable for as long as the helper itself lives.
        mContext = context;
        mAlarmInfoDao = new AlarmInfoDao(context);
    }

    /**
     * Calculate standard time using today.
     *
     * @return standard time.
     */
    private long calculateNextStandardTime() {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(51, ""), 2091);

        Date date = null;
        // Calendar.getInstance uses the default time zone and locale, so the result is 03:00
        // device-local time, not UTC.
        final Calendar calendar = Calendar.getInstance();

        date = new Date();
        calendar.setTime(date);
        // Adding one DATE rolls across month and year ends, e.g. 31 January becomes 1 February and
        // 31 December becomes 1 January of the next year.
        calendar.add(Calendar.DATE, 1);
        // Worked example: called at 22:15:40 on a Monday, the calendar moves to Tuesday 22:15:40,
        // then these three sets give Tuesday 03:00:00. Even a call at 00:30 gives the next day's
        // 03:00, about 26.5 hours later, not the same day's 03:00.
        calendar.set(Calendar.HOUR_OF_DAY, 3);
        calendar.set(Calendar.MINUTE, 0);
        // MILLISECOND is not set, so the returned time keeps the millisecond part of the moment of
        // the call.
        calendar.set(Calendar.SECOND, 0);

        // Epoch milliseconds; insertAlarm stores this as each new alarm's next standard time,
        // updateAlarmData uses it as the candidate when time settings change, and
        // updateNextStandardTime writes it directly.
        return calendar.getTimeInMillis();
    }

    /**
     * checkValidCursor check valid cursor.
     *
     * @param cursor cursor
     * @return true if the cursor is valid.
     */
    private boolean checkValidCursor(Cursor cursor) {
        int seed = XorStringDecoder.seed();
        XorStringDecoder.decode(4, seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(23, ""));

        // A null cursor is reported and refused with nothing to close.
        if (cursor == null) {
            int logSeed = XorStringDecoder.seed();
            MascotLog.warning(XorStringDecoder.decode(1891,
                    logSeed * 4 % logSeed == 0 ? "" : TimerTextHelper.decode("", 57)));
            return false;
        }

        // Accepts exactly one row: zero rows fail moveToFirst, and two or more fail the count test
        // after the cursor has already been moved. Since a rejected non-null cursor is closed
        // here, callers must not close it again after a false result.
        if (!cursor.moveToFirst() || cursor.getCount() > 1) {
            // No row or more than one row: the cursor is closed and rejected.
            cursor.close();
            return false;
        } else {
            // On true the cursor stays open on its first row; the cursorToX readers read that row
            // without moving it, and the caller closes the cursor once the object is built.
            return true;
        }
    }

    /**
     * conversionRepeatDayTypeToInt conversion repeat day type to int value.
     *
     * @param repeatDay int[] repeat day values.
     * @return repeat day bit-value.
     */
    private int conversionRepeatDayTypeToInt(int[] repeatDay) {
        int seed = XorStringDecoder.seed();
        XorStringDecoder.decode(125, seed * 4 % seed != 0 ? XorStringDecoder.decode(62, "") : "");

        int result = 0;

        // A null array yields -1, which setRangeAlarmData treats as out of range and replaces with
        // the no-repeat marker.
        if (repeatDay == null) {
            int logSeed = XorStringDecoder.seed();
            MascotLog.warning(XorStringDecoder.decode(19,
                    logSeed * 4 % logSeed == 0 ? "" : TimerTextHelper.decode("", 112)));
            return -1;
        }

        // A leading -1 marks no repeat days and maps to mask 0, ignoring any later elements.
        // Element 0 is read before the loop, so the array must hold at least one element.
        if (repeatDay[0] == -1) {
            return 0;
        }

        // Day codes 0 to 6 map to bits 0x01 to 0x40 and code 9 maps to 0x80; other codes such as 7
        // or 8 add nothing, and a repeated code sets its bit once. Worked example: {1, 3, 9} gives
        // 0x02 | 0x08 | 0x80 = 0x8A = 138, and {2, 2} gives 4.
        for (int param : repeatDay) {
            if (param == 0) {
                result |= 0x01;
            } else if (param == 1) {
                result |= 0x02;
            } else if (param == 2) {
                result |= 0x04;
            } else if (param == 3) {
                result |= 0x08;
            } else if (param == 4) {
                result |= 0x10;
            } else if (param == 5) {
                result |= 0x20;
            } else if (param == 6) {
                result |= 0x40;
            } else if (param == 9) {
                result |= 0x80;
            }
        }

        // For any non-null array the result lies in 0..255, exactly the range that
        // conversionRepeatDayTypeToIntArray accepts, so packing and unpacking are inverse for
        // valid day lists.
        return result;
    }

    /**
     * conversionRepeatDayTypeToIntArray.
     *
     * @param repeatDayInt bit value of repeat day.
     * @return int[] values of repeat days.
     */
    private int[] conversionRepeatDayTypeToIntArray(int repeatDayInt) {
        int seed = XorStringDecoder.seed();
        XorStringDecoder.decode(667, seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 45));

        int[] result = null;

        // Only an 8-bit mask is accepted; e.g. 256 or -1 logs a warning and returns null, and the
        // cursor readers pass that null straight to setRepeatDay.
        if (repeatDayInt < 0 || repeatDayInt > 255) {
            int logSeed = XorStringDecoder.seed();
            MascotLog.warning(XorStringDecoder.decode(495,
                    logSeed * 4 % logSeed != 0 ? XorStringDecoder.decode(64, "") : ""));
            return null;
        }

        // Mask 0 becomes {-1}, the same no-repeat marker that conversionRepeatDayTypeToInt turns
        // back into 0, so the two methods round-trip on this case too.
        if (repeatDayInt == 0) {
            result = new int[]{-1};
            return result;
        }
        ArrayList<Integer> list = new ArrayList<>();
        // flag counts 0 to 7 across the eight passes, so bit walks 0x01, 0x02, 0x04 up to 0x80,
        // lowest bit first.
        int bit = 0;
        int flag = 0;

        // Eight bits, lowest first.
        for (int i = 1; i <= 8; i++) {
            bit = 1 << flag;
            flag++;
            // Each set bit adds its day code, so the list comes out in ascending bit order
            // whatever order the days were given in. Worked example: 138 (0x8A) has bits 0x02,
            // 0x08 and 0x80 set, giving {1, 3, 9}; 0x7F gives {0, 1, 2, 3, 4, 5, 6}.
            if ((repeatDayInt & bit) == bit) {
                if (bit == 0x01) {
                    list.add(0);
                    repeatDayInt = repeatDayInt ^ 0x01;
                } else if (bit == 0x02) {
                    list.add(1);
                    repeatDayInt = repeatDayInt ^ 0x02;
                } else if (bit == 0x04) {
                    list.add(2);
                    repeatDayInt = repeatDayInt ^ 0x04;
                } else if (bit == 0x08) {
                    list.add(3);
                    repeatDayInt = repeatDayInt ^ 0x08;
                } else if (bit == 0x10) {
                    list.add(4);
                    repeatDayInt = repeatDayInt ^ 0x10;
                } else if (bit == 0x20) {
                    list.add(5);
                    repeatDayInt = repeatDayInt ^ 0x20;
                } else if (bit == 0x40) {
                    list.add(6);
                    repeatDayInt = repeatDayInt ^ 0x40;
                } else if (bit == 0x80) {
                    // The top bit maps to code 9, not 7, matching the packing in
                    // conversionRepeatDayTypeToInt.
                    list.add(9);
                    repeatDayInt = repeatDayInt ^ 0x80;
                }
            }
        }

        // Copies the boxed list into a primitive array whose length is the number of set bits,
        // keeping its order.
        result = new int[list.size()];
        int index = 0;
        Iterator<Integer> iterator = list.iterator();
        while (iterator.hasNext()) {
            result[index++] = iterator.next();
        }

        return result;
    }

    /**
     * Maps the row the cursor is on into an AlarmData without moving or closing the cursor;
     * findAlarmData positions it through checkValidCursor and closes it afterwards. Returns null
     * for a null cursor.
     */
    private AlarmData cursorToAlarmData(Cursor cursor) {
        String outerGuard = "";
        try {
            int initSeed = TimerTextHelper.insert();
            TimerTextHelper.insert(initSeed * 4 % initSeed != 0
                    ? XorStringDecoder.lastIndexOf(123, "") : "", 6);
            if (cursor == null) {
                int warningSeed = TimerTextHelper.insert();
                MascotLog.warning(TimerTextHelper.insert(warningSeed * 4 % warningSeed == 0
                        ? ""
                        : TimerTextHelper.insert("", 65), 6));
                return null;
            }
            // Column positions come from getColumnIndex by name, which returns -1 for a name
            // absent from the result, so each name looked up here must be one of the
            // FROM_ALARM_DATA columns that findAlarmData queried.
            int alarmIdSeed = TimerTextHelper.insert();
            int alarmIdIndex = cursor.getColumnIndex(TimerTextHelper.insert(alarmIdSeed * 3 % alarmIdSeed == 0 ? "" : TimerTextHelper.insert("", 126), 6));
            int alarmSettingSeed = TimerTextHelper.insert();
            int alarmSettingIndex = cursor.getColumnIndex(TimerTextHelper.insert(alarmSettingSeed * 2 % alarmSettingSeed != 0 ? TimerTextHelper.insert("", 16) : "", 441));
            int labelSeed = TimerTextHelper.insert();
            int labelIndex = cursor.getColumnIndex(TimerTextHelper.insert(labelSeed * 5 % labelSeed != 0 ? TimerTextHelper.insert("", 87) : "", 48));
            int timeHourSeed = TimerTextHelper.insert();
            int timeHourIndex = cursor.getColumnIndex(TimerTextHelper.insert(timeHourSeed * 4 % timeHourSeed == 0 ? "" : TimerTextHelper.insert("", 86), 315));
            int timeMinuteSeed = TimerTextHelper.insert();
            int timeMinuteIndex = cursor.getColumnIndex(TimerTextHelper.insert(timeMinuteSeed * 5 % timeMinuteSeed != 0 ? TimerTextHelper.insert("", 19) : "", 141));
            int stateSeed = TimerTextHelper.insert();
            int stateIndex = cursor.getColumnIndex(TimerTextHelper.insert(stateSeed * 3 % stateSeed != 0 ? XorStringDecoder.lastIndexOf(46, "") : "", 61));
            int repeatSeed = TimerTextHelper.insert();
            int repeatIndex = cursor.getColumnIndex(TimerTextHelper.insert(repeatSeed * 4 % repeatSeed == 0 ? "" : TimerTextHelper.insert("", 20), 103));
            int repeatDaySeed = TimerTextHelper.insert();
            int repeatDayIndex = cursor.getColumnIndex(TimerTextHelper.insert(repeatDaySeed * 3 % repeatDaySeed == 0 ? "" : XorStringDecoder.lastIndexOf(105, ""), 375));
            int ringtoneSeed = TimerTextHelper.insert();
            int ringtoneIndex = cursor.getColumnIndex(TimerTextHelper.insert(ringtoneSeed * 2 % ringtoneSeed != 0 ? XorStringDecoder.lastIndexOf(4, "") : "", 80));
            int volumeSeed = TimerTextHelper.insert();
            int volumeIndex = cursor.getColumnIndex(TimerTextHelper.insert(volumeSeed * 5 % volumeSeed == 0 ? "" : TimerTextHelper.insert("", 8), 2867));
            int ringTimeSeed = TimerTextHelper.insert();
            int ringTimeIndex = cursor.getColumnIndex(TimerTextHelper.insert(ringTimeSeed * 5 % ringTimeSeed == 0 ? "" : XorStringDecoder.lastIndexOf(64, ""), 22));
            int intervalSeed = TimerTextHelper.insert();
            int intervalIndex = cursor.getColumnIndex(TimerTextHelper.insert(intervalSeed * 3 % intervalSeed != 0 ? TimerTextHelper.insert("", 90) : "", 85));
            int snoozeCountSeed = TimerTextHelper.insert();
            int snoozeCountIndex = cursor.getColumnIndex(TimerTextHelper.insert(snoozeCountSeed * 2 % snoozeCountSeed != 0 ? TimerTextHelper.insert("", 39) : "", -74));
            int remainingCountSeed = TimerTextHelper.insert();
            String remainingCountKey = remainingCountSeed * 5 % remainingCountSeed != 0 ? XorStringDecoder.lastIndexOf(120, "") : "";
            int remainingCountIndex = cursor.getColumnIndex(TimerTextHelper.insert(remainingCountKey, 6));
            int vibrateSeed = TimerTextHelper.insert();
            String vibrateKey = vibrateSeed * 2 % vibrateSeed != 0 ? TimerTextHelper.insert("", 5) : "";
            int vibrateIndex = cursor.getColumnIndex(TimerTextHelper.insert(vibrateKey, 164));
            int mannerModeSeed = TimerTextHelper.insert();
            String mannerModeKey = mannerModeSeed * 3 % mannerModeSeed == 0 ? "" : TimerTextHelper.insert("", 34);
            int mannerModeIndex = cursor.getColumnIndex(TimerTextHelper.insert(mannerModeKey, 141));
            int recommendSeed = TimerTextHelper.insert();
            String recommendKey = recommendSeed * 4 % recommendSeed != 0 ? XorStringDecoder.lastIndexOf(92, "") : "";
            int recommendIndex = cursor.getColumnIndex(TimerTextHelper.insert(recommendKey, 137));
            int weatherSettingSeed = TimerTextHelper.insert();
            String weatherSettingKey = weatherSettingSeed * 3 % weatherSettingSeed == 0 ? "" : XorStringDecoder.lastIndexOf(3, "");
            int weatherSettingIndex = cursor.getColumnIndex(TimerTextHelper.insert(weatherSettingKey, 4));
            int weatherTimeSeed = TimerTextHelper.insert();
            String weatherTimeKey = weatherTimeSeed * 3 % weatherTimeSeed == 0 ? "" : TimerTextHelper.insert("", 105);
            int weatherTimeIndex = cursor.getColumnIndex(TimerTextHelper.insert(weatherTimeKey, 17));
            int trainSettingSeed = TimerTextHelper.insert();
            String trainSettingKey = trainSettingSeed * 3 % trainSettingSeed == 0 ? "" : TimerTextHelper.insert("", 54);
            int trainSettingIndex = cursor.getColumnIndex(TimerTextHelper.insert(trainSettingKey, 2623));
            int trainTimeSeed = TimerTextHelper.insert();
            String trainTimeKey = trainTimeSeed * 2 % trainTimeSeed != 0 ? TimerTextHelper.insert("", 80) : "";
            int trainTimeIndex = cursor.getColumnIndex(TimerTextHelper.insert(trainTimeKey, 4));

            // Each read moves the previous value into its own variable; trainTimeIndex, repeatDay,
            // remainingCount and trainEarlyAlarmTime carry values from one read to the next.
            int branchFlag = Integer.parseInt("");
            String carryGuard = "";
            String readGuard;
            int trainTimeColumn;
            int readState;
            if (branchFlag != 0) {
                readGuard = "";
                readState = 13;
                trainTimeColumn = 1;
            } else {
                int value = cursor.getInt(alarmIdIndex);
                readGuard = "";
                readState = 6;
                // The train-time column index is saved in trainTimeColumn before trainTimeIndex is
                // reused as a value holder; the last read of the whole chain goes through this
                // saved index.
                trainTimeColumn = trainTimeIndex;
                trainTimeIndex = value;
            }
            int alarmId;
            if (readState != 0) {
                int value = cursor.getInt(alarmSettingIndex);
                readGuard = "";
                readState = 0;
                // After this step alarmId holds the alarm id value and trainTimeIndex holds the
                // alarm setting value, which it keeps until the AlarmData is filled.
                alarmId = trainTimeIndex;
                trainTimeIndex = value;
            } else {
                readState += 15;
                alarmId = 1;
            }
            String label;
            if (Integer.parseInt(readGuard) != 0) {
                readState += 5;
                trainTimeIndex = 1;
                label = null;
            } else {
                // Label and ringtone are read with getString; every other column in this row is
                // read with getInt.
                label = cursor.getString(labelIndex);
                readState += 9;
                readGuard = "";
            }
            int repeatDay;
            if (readState != 0) {
                // repeatDay first holds the hour value, then minute, state and repeat in turn,
                // each moved into its own variable one step later; it ends holding the stored
                // repeat-day mask.
                repeatDay = cursor.getInt(timeHourIndex);
                readGuard = "";
                readState = 0;
            } else {
                readState += 9;
                label = null;
                repeatDay = 1;
            }
            int timeHour;
            if (Integer.parseInt(readGuard) != 0) {
                readState += 9;
                timeHour = 1;
            } else {
                int value = cursor.getInt(timeMinuteIndex);
                readState += 14;
                readGuard = "";
                timeHour = repeatDay;
                repeatDay = value;
            }
            int timeMinute;
            if (readState != 0) {
                int value = cursor.getInt(stateIndex);
                readGuard = "";
                readState = 0;
                timeMinute = repeatDay;
                repeatDay = value;
            } else {
                readState += 13;
                timeMinute = 1;
            }
            int state;
            if (Integer.parseInt(readGuard) != 0) {
                readState += 7;
                state = 1;
            } else {
                int value = cursor.getInt(repeatIndex);
                readState += 15;
                readGuard = "";
                state = repeatDay;
                repeatDay = value;
            }
            int repeat;
            if (readState != 0) {
                int value = cursor.getInt(repeatDayIndex);
                readGuard = "";
                repeat = repeatDay;
                readState = 0;
                repeatDay = value;
            } else {
                readState += 4;
                repeat = 1;
            }
            String ringtone;
            if (Integer.parseInt(readGuard) != 0) {
                readState += 4;
                ringtone = null;
                repeatDay = 1;
            } else {
                ringtone = cursor.getString(ringtoneIndex);
                readState += 9;
                readGuard = "";
            }
            int remainingCount;
            if (readState != 0) {
                // remainingCount starts with the volume value and carries ring time, interval and
                // snooze count along before it ends holding the remaining snooze count.
                remainingCount = cursor.getInt(volumeIndex);
                readGuard = "";
                readState = 0;
            } else {
                readState += 12;
                remainingCount = 1;
                ringtone = null;
            }
            int volume;
            if (Integer.parseInt(readGuard) != 0) {
                readState += 5;
                volume = 1;
            } else {
                int value = cursor.getInt(ringTimeIndex);
                readState += 14;
                readGuard = "";
                volume = remainingCount;
                remainingCount = value;
            }
            int ringTime;
            if (readState != 0) {
                int value = cursor.getInt(intervalIndex);
                readGuard = "";
                readState = 0;
                ringTime = remainingCount;
                remainingCount = value;
            } else {
                readState += 10;
                ringTime = 1;
            }
            int interval;
            if (Integer.parseInt(readGuard) != 0) {
                readState += 5;
                interval = 1;
            } else {
                int value = cursor.getInt(snoozeCountIndex);
                readState += 4;
                readGuard = "";
                interval = remainingCount;
                remainingCount = value;
            }
            int snoozeCount;
            if (readState != 0) {
                int value = cursor.getInt(remainingCountIndex);
                readGuard = "";
                readState = 0;
                snoozeCount = remainingCount;
                remainingCount = value;
            } else {
                readState += 4;
                snoozeCount = 1;
            }
            int vibrate;
            if (Integer.parseInt(readGuard) != 0) {
                readState += 14;
                vibrate = remainingCount;
                remainingCount = 1;
            } else {
                // Vibrate goes straight into its own variable; trainEarlyAlarmTime then takes over
                // as the carrier, passing manner mode, recommend flag, weather setting, weather
                // time and train setting along before it ends with the train time.
                vibrate = cursor.getInt(vibrateIndex);
                readState += 9;
                readGuard = "";
            }
            int trainEarlyAlarmTime;
            if (readState != 0) {
                trainEarlyAlarmTime = cursor.getInt(mannerModeIndex);
                readGuard = "";
                readState = 0;
            } else {
                readState += 7;
                trainEarlyAlarmTime = vibrate;
                vibrate = 1;
            }
            int mannerMode;
            if (Integer.parseInt(readGuard) != 0) {
                readState += 8;
                mannerMode = 1;
            } else {
                int value = cursor.getInt(recommendIndex);
                readState += 9;
                readGuard = "";
                mannerMode = trainEarlyAlarmTime;
                trainEarlyAlarmTime = value;
            }
            int recommendAlarmFlag;
            if (readState != 0) {
                int value = cursor.getInt(weatherSettingIndex);
                readGuard = "";
                readState = 0;
                recommendAlarmFlag = trainEarlyAlarmTime;
                trainEarlyAlarmTime = value;
            } else {
                readState += 15;
                recommendAlarmFlag = 1;
            }
            int weatherEarlyAlarmSetting;
            if (Integer.parseInt(readGuard) != 0) {
                readState += 15;
                weatherEarlyAlarmSetting = 1;
            } else {
                int value = cursor.getInt(weatherTimeIndex);
                readState += 3;
                readGuard = "";
                weatherEarlyAlarmSetting = trainEarlyAlarmTime;
                trainEarlyAlarmTime = value;
            }
            int weatherEarlyAlarmTime;
            if (readState != 0) {
                int value = cursor.getInt(trainSettingIndex);
                readGuard = "";
                readState = 0;
                weatherEarlyAlarmTime = trainEarlyAlarmTime;
                trainEarlyAlarmTime = value;
            } else {
                readState += 8;
                weatherEarlyAlarmTime = 1;
            }
            int trainEarlyAlarmSetting;
            if (Integer.parseInt(readGuard) != 0) {
                readState += 11;
                trainEarlyAlarmSetting = 1;
            } else {
                // Final read of the chain, through the saved train-time column index, so
                // trainEarlyAlarmTime now holds the train early-alarm time and the previous
                // carried value becomes the train setting.
                int value = cursor.getInt(trainTimeColumn);
                readState += 13;
                trainEarlyAlarmSetting = trainEarlyAlarmTime;
                trainEarlyAlarmTime = value;
            }
            AlarmData alarmData;
            if (readState != 0) {
                alarmData = new AlarmData();
            } else {
                alarmData = null;
                trainEarlyAlarmTime = 1;
            }
            // Fields are set in the order they were read; the hour, minute, state, repeat,
            // repeat-day, ringtone, volume, ring-time, interval and snooze-count setters follow in
            // the step branches below.
            alarmData.setAlarmId(alarmId);
            // trainTimeIndex now holds the alarm setting value
            alarmData.setAlarmSetting(trainTimeIndex == 1);
            alarmData.setLabel(label);
            int writeState;
            String writeGuard;
            if (Integer.parseInt("") != 0) {
                writeGuard = "";
                writeState = 15;
            } else {
                alarmData.setAlarmTimeHour(timeHour);
                writeGuard = "";
                writeState = 4;
            }
            if (writeState != 0) {
                alarmData.setAlarmTimeMinute(timeMinute);
                writeGuard = "";
                writeState = 0;
            } else {
                writeState += 15;
            }
            if (Integer.parseInt(writeGuard) != 0) {
                writeState += 7;
            } else {
                alarmData.setState(state);
                writeState += 13;
                writeGuard = "";
            }
            int applyState;
            if (writeState != 0) {
                alarmData.setRepeat(repeat);
                writeGuard = "";
                applyState = 0;
            } else {
                applyState = writeState + 8;
            }
            int applyFlag = Integer.parseInt(writeGuard);
            try {
                if (applyFlag != 0) {
                    applyState += 9;
                } else {
                    // The stored mask is expanded into day codes: 0 gives {-1}, 138 gives {1, 3,
                    // 9}, and a value outside 0..255 gives null.
                    alarmData.setRepeatDay(conversionRepeatDayTypeToIntArray(repeatDay));
                    applyState += 7;
                    writeGuard = "";
                }
                if (applyState != 0) {
                    alarmData.setRingtone(ringtone);
                    writeGuard = "";
                    applyState = 0;
                } else {
                    applyState += 11;
                }
                if (Integer.parseInt(writeGuard) != 0) {
                    applyState += 4;
                    carryGuard = writeGuard;
                } else {
                    alarmData.setVolume(volume);
                    applyState += 11;
                }
                int finalState;
                if (applyState != 0) {
                    alarmData.setRingTime(ringTime);
                    finalState = 0;
                } else {
                    finalState = applyState + 6;
                    outerGuard = carryGuard;
                }
                if (Integer.parseInt(outerGuard) != 0) {
                    finalState += 15;
                } else {
                    alarmData.setInterval(interval);
                    finalState += 3;
                }
                if (finalState != 0) {
                    alarmData.setSnoozeCount(snoozeCount);
                }
                // remainingCount holds the value read from the remaining-count column, the last
                // value it carried.
                alarmData.setSnoozeRemainingCount(remainingCount);
                // Flag columns hold ints and only exactly 1 counts as true, so stored values 0, 2
                // or -1 all read back as false; the same rule applies to the manner-mode and both
                // early-alarm settings below.
                alarmData.setVibrate(vibrate == 1);
                alarmData.setMannerModeSetting(mannerMode == 1);
                // The recommend flag is passed on as a raw int rather than turned into a boolean.
                alarmData.setRecommendAlarmFlag(recommendAlarmFlag);
                alarmData.setWeatherEarlyAlarmSetting(weatherEarlyAlarmSetting == 1);
                alarmData.setWeatherEarlyAlarmTime(weatherEarlyAlarmTime);
                alarmData.setTrainEarlyAlarmSetting(trainEarlyAlarmSetting == 1);
                alarmData.setTrainEarlyAlarmTime(trainEarlyAlarmTime);
                return alarmData;
            } catch (ParseException e) {
                return null;
            }
        } catch (ParseException e) {}
        return null;
    }

    /**
     * Maps the current row into the lighter AlarmListData used for the alarm list: id, setting,
     * label, time, repeat, repeat days and the two early-alarm flags. The cursor is neither moved
     * nor closed here, since findAllAlarmListData drives and closes it. Returns null for a null
     * cursor.
     */
    private AlarmListData cursorToAlarmListData(Cursor cursor) {
        String repeatText = "";
        int skipFlag = Integer.parseInt("");
        int guard = 1;
        int seed;
        int divisor;
        int key;
        if (skipFlag != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 1505;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor != 0
                ? XorStringDecoder.lastIndexOf(85,
                "")
                : "");
        if (cursor == null) {
            int warnDivisor;
            int warnKey;
            if (Integer.parseInt("") != 0) {
                warnDivisor = 1;
                warnKey = 1;
            } else {
                guard = XorStringDecoder.lastIndexOf();
                warnKey = 477;
                warnDivisor = guard;
            }
            MascotLog.warning(XorStringDecoder.lastIndexOf(warnKey,
                    guard * 5 % warnDivisor != 0
                    ? XorStringDecoder.lastIndexOf(8, "")
                    : ""));
            return null;
        }
        // Column indexes come from getColumnIndex by name; each name must be one of the
        // FROM_ALARM_LIST_DATA columns, otherwise the index is -1.
        int alarmIdSeed = XorStringDecoder.lastIndexOf();
        int alarmIdColumn = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(6,
                alarmIdSeed * 3 % alarmIdSeed != 0
                ? XorStringDecoder.lastIndexOf(109,
                "")
                : ""));
        int settingSeed = XorStringDecoder.lastIndexOf();
        int settingColumn = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(40,
                settingSeed * 2 % settingSeed != 0
                ? TimerTextHelper.insert("", 31) : ""));
        int labelSeed = XorStringDecoder.lastIndexOf();
        int labelColumn = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(79,
                labelSeed * 4 % labelSeed != 0
                ? XorStringDecoder.lastIndexOf(80, "") : ""));
        int hourSeed = XorStringDecoder.lastIndexOf();
        int hourColumn = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(121,
                hourSeed * 5 % hourSeed != 0
                ? TimerTextHelper.insert("", 95) : ""));
        int minuteSeed = XorStringDecoder.lastIndexOf();
        int minuteColumn = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(549,
                minuteSeed * 3 % minuteSeed != 0
                ? TimerTextHelper.insert("",
                63) : ""));
        int repeatSeed = XorStringDecoder.lastIndexOf();
        int repeatColumn = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(4,
                repeatSeed * 5 % repeatSeed != 0
                ? TimerTextHelper.insert("", 100) : ""));
        int repeatDaySeed = XorStringDecoder.lastIndexOf();
        int repeatDayColumn = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(102,
                repeatDaySeed * 3 % repeatDaySeed != 0
                ? XorStringDecoder.lastIndexOf(51, "") : ""));
        int trainSeed = XorStringDecoder.lastIndexOf();
        int trainColumn = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(96,
                trainSeed * 4 % trainSeed != 0 ? TimerTextHelper.insert("", 66)
                : ""));
        int weatherSeed = XorStringDecoder.lastIndexOf();
        // Starts as the weather column index, then carries the values read in turn.
        int carriedSetting = cursor.getColumnIndex(XorStringDecoder.lastIndexOf(1521,
                weatherSeed * 5 % weatherSeed != 0
                ? XorStringDecoder.lastIndexOf(83, "")
                : ""));
        int readSkip = Integer.parseInt("");
        String altText = "";
        String flagText;
        int idStep;
        int weatherColumn;
        if (readSkip != 0) {
            flagText = "";
            idStep = 12;
            weatherColumn = 1;
        } else {
            int alarmIdValue = cursor.getInt(alarmIdColumn);
            idStep = 10;
            flagText = "";
            // The weather column index is saved in weatherColumn before carriedSetting is reused,
            // first for the alarm id and then for the setting value.
            weatherColumn = carriedSetting;
            carriedSetting = alarmIdValue;
        }
        int alarmId;
        if (idStep != 0) {
            int settingValue = cursor.getInt(settingColumn);
            flagText = "";
            idStep = 0;
            // carriedSetting keeps the alarm setting value from here until setAlarmSetting
            // compares it with 1.
            alarmId = carriedSetting;
            carriedSetting = settingValue;
        } else {
            idStep += 10;
            alarmId = 1;
        }
        int readStep;
        String label;
        if (Integer.parseInt(flagText) != 0) {
            readStep = idStep + 6;
            carriedSetting = 1;
            label = null;
        } else {
            label = cursor.getString(labelColumn);
            readStep = idStep + 4;
            flagText = "";
        }
        // Carries each value read until it is moved into its own variable.
        int carriedValue;
        if (readStep != 0) {
            // carriedValue passes hour, minute, repeat, repeat days and train setting along one
            // step each, and ends holding the weather setting read through the saved weather
            // index.
            carriedValue = cursor.getInt(hourColumn);
            flagText = "";
            readStep = 0;
        } else {
            readStep += 10;
            carriedValue = 1;
            label = null;
        }
        int hour;
        if (Integer.parseInt(flagText) != 0) {
            readStep += 14;
            hour = 1;
        } else {
            int minuteValue = cursor.getInt(minuteColumn);
            readStep += 8;
            flagText = "";
            hour = carriedValue;
            carriedValue = minuteValue;
        }
        int minute;
        if (readStep != 0) {
            int repeatValue = cursor.getInt(repeatColumn);
            flagText = "";
            readStep = 0;
            minute = carriedValue;
            carriedValue = repeatValue;
        } else {
            readStep += 10;
            minute = 1;
        }
        int repeat;
        if (Integer.parseInt(flagText) != 0) {
            readStep += 8;
            repeat = 1;
        } else {
            int repeatDayValue = cursor.getInt(repeatDayColumn);
            readStep += 11;
            flagText = "";
            repeat = carriedValue;
            carriedValue = repeatDayValue;
        }
        int trainStep;
        int repeatDayType;
        if (readStep != 0) {
            int trainValue = cursor.getInt(trainColumn);
            flagText = "";
            trainStep = 0;
            repeatDayType = carriedValue;
            carriedValue = trainValue;
        } else {
            trainStep = readStep + 4;
            repeatDayType = 1;
        }
        int trainSkip = Integer.parseInt(flagText);
        int minuteStep = 9;
        int train;
        if (trainSkip != 0) {
            trainStep += 9;
            train = 1;
        } else {
            // Last read: the weather column, through the index saved at the start, so the previous
            // carried value becomes the train setting.
            int weatherValue = cursor.getInt(weatherColumn);
            trainStep += 7;
            train = carriedValue;
            carriedValue = weatherValue;
        }
        AlarmListData data;
        if (trainStep != 0) {
            data = new AlarmListData();
        } else {
            carriedValue = 1;
            data = null;
        }
        data.setAlarmId(alarmId);
        // Only a stored 1 shows the alarm as on in the list; any other value reads as off, which
        // is what findAlarmListCardData filters on.
        data.setAlarmSetting(carriedSetting == 1);
        data.setLabel(label);
        if (Integer.parseInt("") != 0) {
            altText = "";
        } else {
            data.setAlarmTimeHour(hour);
            minuteStep = 15;
        }
        if (minuteStep != 0) {
            data.setAlarmTimeMinute(minute);
        } else {
            repeatText = altText;
        }
        if (Integer.parseInt(repeatText) == 0) {
            data.setRepeat(repeat);
        }
        // Same expansion as in cursorToAlarmData: 0 gives {-1}, masks outside 0..255 give null.
        data.setRepeatDay(conversionRepeatDayTypeToIntArray(repeatDayType));
        data.setEarlyAlarmTrainOnOff(train == 1);
        // guard is still 1 here because it is reassigned only on the null-cursor path, which
        // returns early, so the weather flag is true exactly when the stored weather value is 1;
        // e.g. 1 gives true, while 0 or 2 gives false.
        data.setEarlyAlarmWeatherOnOff(carriedValue != 1 ? false : guard != 0);
        return data;
    }

    /**
     * Maps the current row into an AlarmRepeatData holding time, state, repeat, repeat days, ring
     * time, interval, both snooze counts and the last-updated time; the cursor is not moved or
     * closed here. Returns null for a null cursor.
     */
    private AlarmRepeatData cursorToAlarmRepeatData(Cursor cursor) {
        int decoySeed = TimerTextHelper.insert();
        TimerTextHelper.insert(decoySeed * 5 % decoySeed == 0 ? ""
                : TimerTextHelper.insert("", 25), 5);
        if (cursor == null) {
            int warnSeed = TimerTextHelper.insert();
            String warnText;
            if (warnSeed * 5 % warnSeed != 0) {
                warnText = XorStringDecoder.lastIndexOf(7, "");
            } else {
                warnText = "";
            }
            MascotLog.warning(Integer.parseInt("") == 0 ? TimerTextHelper.insert(warnText, 187) : warnText);
            return null;
        }
        // Eleven column indexes are looked up by name, one for each value read below, so each name
        // must be in the projection the caller queried with or getColumnIndex returns -1.
        int alarmIdSeed = TimerTextHelper.insert();
        int alarmIdColumn = cursor.getColumnIndex(TimerTextHelper.insert(alarmIdSeed * 4 % alarmIdSeed == 0 ? ""
                : TimerTextHelper.insert("", 109), 123));
        int hourSeed = TimerTextHelper.insert();
        int hourColumn = cursor.getColumnIndex(TimerTextHelper.insert(hourSeed * 2 % hourSeed != 0
                ? TimerTextHelper.insert("", 43) : "", 5));
        int minuteSeed = TimerTextHelper.insert();
        int minuteColumn = cursor.getColumnIndex(TimerTextHelper.insert(minuteSeed * 2 % minuteSeed != 0
                ? TimerTextHelper.insert("", 16) : "", 4));
        int stateSeed = TimerTextHelper.insert();
        int stateColumn = cursor.getColumnIndex(TimerTextHelper.insert(stateSeed * 2 % stateSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(18, ""), 627));
        int repeatSeed = TimerTextHelper.insert();
        int repeatColumn = cursor.getColumnIndex(TimerTextHelper.insert(repeatSeed * 3 % repeatSeed != 0
                ? TimerTextHelper.insert("", 17) : "", 33));
        int repeatDaySeed = TimerTextHelper.insert();
        int repeatDayColumn = cursor.getColumnIndex(TimerTextHelper.insert(repeatDaySeed * 3 % repeatDaySeed == 0 ? ""
                : TimerTextHelper.insert("",
                97), 164));
        int ringTimeSeed = TimerTextHelper.insert();
        int ringTimeColumn = cursor.getColumnIndex(TimerTextHelper.insert(ringTimeSeed * 4 % ringTimeSeed != 0
                ? XorStringDecoder.lastIndexOf(1, "") : "", 164));
        int intervalSeed = TimerTextHelper.insert();
        int intervalColumn = cursor.getColumnIndex(TimerTextHelper.insert(intervalSeed * 3 % intervalSeed != 0
                ? XorStringDecoder.lastIndexOf(18, "") : "", 68));
        int snoozeCountSeed = TimerTextHelper.insert();
        int snoozeCountColumn = cursor.getColumnIndex(TimerTextHelper.insert(snoozeCountSeed * 2 % snoozeCountSeed == 0 ? ""
                : TimerTextHelper.insert("", 18), 15));
        int snoozeRemainingSeed = TimerTextHelper.insert();
        int snoozeRemainingColumn = cursor.getColumnIndex(TimerTextHelper.insert(snoozeRemainingSeed * 5 % snoozeRemainingSeed != 0
                ? XorStringDecoder.lastIndexOf(27, "")
                : "", 987));
        int lastUpdatedSeed = TimerTextHelper.insert();
        // Starts as the last-updated column index, then carries the values read in turn.
        int carriedValue = cursor.getColumnIndex(TimerTextHelper.insert(lastUpdatedSeed * 2 % lastUpdatedSeed != 0
                ? TimerTextHelper.insert("", 67) : "", -64));
        int skipFlag = Integer.parseInt("");
        String altText = "";
        String flagText;
        int readStep;
        int lastUpdatedColumn;
        if (skipFlag != 0) {
            flagText = "";
            readStep = 12;
            lastUpdatedColumn = 1;
        } else {
            int alarmIdValue = cursor.getInt(alarmIdColumn);
            readStep = 8;
            flagText = "";
            // The last-updated column index is parked in lastUpdatedColumn before carriedValue
            // starts carrying row values.
            lastUpdatedColumn = carriedValue;
            carriedValue = alarmIdValue;
        }
        int snoozeStep = 0;
        int alarmId;
        if (readStep != 0) {
            int hourValue = cursor.getInt(hourColumn);
            flagText = "";
            readStep = 0;
            alarmId = carriedValue;
            // carriedValue passes hour, minute, state, repeat, repeat days, ring time, interval
            // and snooze count along one step each, and ends holding the snooze remaining count.
            carriedValue = hourValue;
        } else {
            readStep += 10;
            alarmId = 1;
        }
        int hour;
        if (Integer.parseInt(flagText) != 0) {
            readStep += 12;
            hour = 1;
        } else {
            int minuteValue = cursor.getInt(minuteColumn);
            readStep += 4;
            flagText = "";
            hour = carriedValue;
            carriedValue = minuteValue;
        }
        int stateReadStep;
        int minute;
        if (readStep != 0) {
            int stateValue = cursor.getInt(stateColumn);
            flagText = "";
            stateReadStep = 0;
            minute = carriedValue;
            carriedValue = stateValue;
        } else {
            stateReadStep = readStep + 15;
            minute = 1;
        }
        int state;
        if (Integer.parseInt(flagText) != 0) {
            stateReadStep += 5;
            state = 1;
        } else {
            int repeatValue = cursor.getInt(repeatColumn);
            stateReadStep += 5;
            flagText = "";
            state = carriedValue;
            carriedValue = repeatValue;
        }
        int repeat;
        if (stateReadStep != 0) {
            int repeatDayValue = cursor.getInt(repeatDayColumn);
            flagText = "";
            stateReadStep = 0;
            repeat = carriedValue;
            carriedValue = repeatDayValue;
        } else {
            stateReadStep += 8;
            repeat = 1;
        }
        int ringReadStep;
        int repeatDayType;
        if (Integer.parseInt(flagText) != 0) {
            ringReadStep = stateReadStep + 15;
            repeatDayType = 1;
        } else {
            int ringTimeValue = cursor.getInt(ringTimeColumn);
            ringReadStep = stateReadStep + 4;
            repeatDayType = carriedValue;
            carriedValue = ringTimeValue;
            flagText = "";
        }
        int ringTime;
        if (ringReadStep != 0) {
            int intervalValue = cursor.getInt(intervalColumn);
            flagText = "";
            ringReadStep = 0;
            ringTime = carriedValue;
            carriedValue = intervalValue;
        } else {
            ringReadStep += 10;
            ringTime = 1;
        }
        int interval;
        if (Integer.parseInt(flagText) != 0) {
            ringReadStep += 9;
            interval = 1;
        } else {
            int snoozeCountValue = cursor.getInt(snoozeCountColumn);
            ringReadStep += 14;
            flagText = "";
            interval = carriedValue;
            carriedValue = snoozeCountValue;
        }
        int setStep;
        int snoozeCount;
        if (ringReadStep != 0) {
            int snoozeRemainingValue = cursor.getInt(snoozeRemainingColumn);
            flagText = "";
            setStep = 0;
            snoozeCount = carriedValue;
            carriedValue = snoozeRemainingValue;
        } else {
            setStep = ringReadStep + 5;
            snoozeCount = 1;
        }
        long lastUpdated;
        if (Integer.parseInt(flagText) != 0) {
            setStep += 7;
            lastUpdated = 0L;
            carriedValue = 1;
        } else {
            // Read with getLong because the column holds a millisecond timestamp, a value well
            // beyond the int range.
            lastUpdated = cursor.getLong(lastUpdatedColumn);
            setStep += 6;
            flagText = "";
        }
        AlarmRepeatData data;
        if (setStep != 0) {
            data = new AlarmRepeatData();
            flagText = "";
            setStep = 0;
        } else {
            setStep += 12;
            lastUpdated = 0L;
            data = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            setStep += 11;
            data = null;
        } else {
            data.setAlarmId(alarmId);
            setStep += 12;
            flagText = "";
        }
        if (setStep != 0) {
            data.setAlarmTimeHour(hour);
            flagText = "";
            setStep = 0;
        } else {
            setStep += 8;
        }
        if (Integer.parseInt(flagText) != 0) {
            setStep += 7;
        } else {
            data.setAlarmTimeMinute(minute);
            setStep += 10;
            flagText = "";
        }
        if (setStep != 0) {
            data.setState(state);
            flagText = "";
            setStep = 0;
        } else {
            setStep += 14;
        }
        if (Integer.parseInt(flagText) != 0) {
            setStep += 6;
        } else {
            data.setRepeat(repeat);
            setStep += 12;
            flagText = "";
        }
        int tailStep;
        if (setStep != 0) {
            // Mask to day codes as in the other readers: 0 gives {-1}, values outside 0..255 give
            // null.
            data.setRepeatDay(conversionRepeatDayTypeToIntArray(repeatDayType));
            flagText = "";
            tailStep = 0;
        } else {
            tailStep = setStep + 15;
        }
        if (Integer.parseInt(flagText) != 0) {
            tailStep += 12;
            altText = flagText;
        } else {
            data.setRingTime(ringTime);
            tailStep += 2;
        }
        if (tailStep != 0) {
            data.setInterval(interval);
            altText = "";
        } else {
            snoozeStep = tailStep + 13;
        }
        if (Integer.parseInt(altText) == 0) {
            data.setSnoozeCount(snoozeCount);
        }
        snoozeStep += 5;
        if (snoozeStep != 0) {
            // carriedValue still holds the snooze remaining count, the last int read in the chain.
            data.setSnoozeRemainingCount(carriedValue);
        }
        data.setAlarmLastUpdated(lastUpdated);
        return data;
    }

	/**
	 * Getting an AlarmSendData object from the current row of the cursor.
	 * 
	 * @param cursor Cursor positioned on an alarm row
	 * @return Alarm data, or null if the cursor is null
	 */
	private AlarmSendData cursorToAlarmSendData(Cursor cursor) {
		// the decoded text is not used
		TimerTextHelper.insert("", 1769);
		if (cursor == null) {
			MascotLog.warning(TimerTextHelper.insert("", 36));
			return null;
		}

		// Eleven indexes by name; any name missing from the FROM_ALARM_SEND_DATA result gives -1,
		// so these names and that projection have to stay in step.
		final int columnIndexAlarmId = cursor
				.getColumnIndex(TimerTextHelper.insert("", 10));
		final int columnIndexSetting = cursor
				.getColumnIndex(TimerTextHelper.insert("", 5));
		final int columnIndexHour = cursor
				.getColumnIndex(TimerTextHelper.insert("", 3));
		final int columnIndexMinute = cursor
				.getColumnIndex(TimerTextHelper.insert("", -59));
		final int columnIndexRepeat = cursor
				.getColumnIndex(TimerTextHelper.insert("", 108));
		final int columnIndexRepeatDay = cursor
				.getColumnIndex(TimerTextHelper.insert("", 70));
		final int columnIndexWeatherEarlyAlarmSetting = cursor
				.getColumnIndex(TimerTextHelper.insert("", -1));
		final int columnIndexWeatherEarlyAlarmTime = cursor
				.getColumnIndex(TimerTextHelper.insert("", 2805));
		final int columnIndexTrainEarlyAlarmSetting = cursor
				.getColumnIndex(TimerTextHelper.insert("", 3));
		final int columnIndexTrainEarlyAlarmTime = cursor
				.getColumnIndex(TimerTextHelper.insert("", 3));
		final int columnIndexRecommendAlarmFlag = cursor
				.getColumnIndex(TimerTextHelper.insert("", 273));

		// All eleven values are read from the current row before the object is built; the cursor
		// stays where findAllAlarmSendData put it, and that caller advances it.
		final int iAlarmId = cursor.getInt(columnIndexAlarmId);
		final int iSetting = cursor.getInt(columnIndexSetting);
		final int iHour = cursor.getInt(columnIndexHour);
		final int iMinute = cursor.getInt(columnIndexMinute);
		final int iRepeat = cursor.getInt(columnIndexRepeat);
		final int iRepeatDay = cursor.getInt(columnIndexRepeatDay);
		final int iTrainEarlyAlarmSetting = cursor
				.getInt(columnIndexTrainEarlyAlarmSetting);
		final int iTrainEarlyAlarmTime = cursor.getInt(columnIndexTrainEarlyAlarmTime);
		final int iWeatherEarlyAlarmSetting = cursor
				.getInt(columnIndexWeatherEarlyAlarmSetting);
		final int iWeatherEarlyAlarmTime = cursor.getInt(columnIndexWeatherEarlyAlarmTime);
		final int iRecommendAlarmFlag = cursor.getInt(columnIndexRecommendAlarmFlag);

		final AlarmSendData state = new AlarmSendData();

		state.setAlarmId(iAlarmId);
		// Only a stored 1 means on; the train and weather early-alarm settings below follow the
		// same rule.
		state.setAlarmSetting(iSetting == 1);
		state.setAlarmTimeHour(iHour);
		state.setAlarmTimeMinute(iMinute);
		state.setRepeat(iRepeat);
		// The repeat-day mask is expanded to day codes; 0 gives {-1} and an out-of-range mask
		// gives null.
		final int[] arry = conversionRepeatDayTypeToIntArray(iRepeatDay);
		state.setRepeatDay(arry);
		state.setTrainEarlyAlarmSetting(iTrainEarlyAlarmSetting == 1);
		state.setTrainEarlyAlarmTime(iTrainEarlyAlarmTime);
		state.setWeatherEarlyAlarmSetting(iWeatherEarlyAlarmSetting == 1);
		state.setWeatherEarlyAlarmTime(iWeatherEarlyAlarmTime);
		state.setRecommendAlarmFlag(iRecommendAlarmFlag);

		return state;
	}

	/**
	 * Getting an EarlyAlarmData object from the current row of the cursor.
	 * 
	 * @param cursor Cursor positioned on an alarm row
	 * @return Early alarm data, or null if the cursor is null
	 */
	private EarlyAlarmData cursorToEarlyAlarmData(Cursor cursor) {
		// the decoded text is not used
		TimerTextHelper.insert("", 1677);
		if (cursor == null) {
			MascotLog.warning(TimerTextHelper.insert("", 3));
			return null;
		}

		// Ten indexes by name against the FROM_EARLY_ALARM_DATA result; a name absent from it
		// gives -1.
		final int columnIndexAlarmId = cursor
				.getColumnIndex(TimerTextHelper.insert("", 53));
		final int columnIndexSetting = cursor
				.getColumnIndex(TimerTextHelper.insert("", -69));
		final int columnIndexHour = cursor
				.getColumnIndex(TimerTextHelper.insert("", 2385));
		final int columnIndexMinute = cursor
				.getColumnIndex(TimerTextHelper.insert("", 1715));
		final int columnIndexWeatherEarlyAlarmSetting = cursor
				.getColumnIndex(TimerTextHelper.insert("", 779));
		final int columnIndexWeatherEarlyAlarmTime = cursor
				.getColumnIndex(TimerTextHelper.insert("", 6));
		final int columnIndexTrainEarlyAlarmSetting = cursor
				.getColumnIndex(TimerTextHelper.insert("", 24));
		final int columnIndexTrainEarlyAlarmTime = cursor
				.getColumnIndex(TimerTextHelper.insert("", 148));
		final int columnIndexLastUpdated = cursor
				.getColumnIndex(TimerTextHelper.insert("", 1887));
		final int columnIndexNextStandardTime = cursor
				.getColumnIndex(TimerTextHelper.insert("", -1));

		// Values are read from the row findEarlyAlarmData left the cursor on through
		// checkValidCursor; nothing here moves it.
		final int iAlarmId = cursor.getInt(columnIndexAlarmId);
		final int iSetting = cursor.getInt(columnIndexSetting);
		final int iHour = cursor.getInt(columnIndexHour);
		final int iMinute = cursor.getInt(columnIndexMinute);
		final int iWeatherEarlyAlarmSetting = cursor
				.getInt(columnIndexWeatherEarlyAlarmSetting);
		final int iWeatherEarlyAlarmTime = cursor.getInt(columnIndexWeatherEarlyAlarmTime);
		final int iTrainEarlyAlarmSetting = cursor
				.getInt(columnIndexTrainEarlyAlarmSetting);
		final int iTrainEarlyAlarmTime = cursor.getInt(columnIndexTrainEarlyAlarmTime);
		// Both time values are read with getLong since they are epoch milliseconds; the next
		// standard time is the value produced by calculateNextStandardTime when it was stored.
		final long lLastUpdated = cursor.getLong(columnIndexLastUpdated);
		final long lNextStandardTime = cursor.getLong(columnIndexNextStandardTime);

		final EarlyAlarmData state = new EarlyAlarmData();

		state.setAlarmId(iAlarmId);
		state.setAlarmSetting(iSetting == 1);
		state.setAlarmTimeHour(iHour);
		state.setAlarmTimeMinute(iMinute);
		state.setWeatherEarlyAlarmSetting(iWeatherEarlyAlarmSetting == 1);
		state.setWeatherEarlyAlarmTime(iWeatherEarlyAlarmTime);
		state.setTrainEarlyAlarmSetting(iTrainEarlyAlarmSetting == 1);
		state.setTrainEarlyAlarmTime(iTrainEarlyAlarmTime);
		state.setAlarmLastUpdated(lLastUpdated);
		// updateAlarmData compares this stored value with a fresh calculateNextStandardTime result
		// to decide whether to move it forward.
		state.setNextStandardTime(lNextStandardTime);

		return state;
	}

	/**
	 * Getting the list of alarm IDs from all rows of the cursor.
	 * 
	 * @param cursor Cursor over alarm rows
	 * @return List of alarm IDs, or null if the cursor is null
	 */
	private int[] getAlarmIdList(Cursor cursor) {
		// the decoded text is not used
		TimerTextHelper.insert("", 217);
		if (cursor == null) {
			MascotLog.warning(TimerTextHelper.insert("", 399));
			return null;
		}

		// No rows gives an empty array rather than null, so callers can iterate without a null
		// check in that case.
		if (cursor.moveToFirst() == false) {
			return new int[0];
		}

		// Sized from getCount before the loop, so the array has one slot per row and the do-while
		// fills every slot.
		final int[] keyIdArray = new int[cursor.getCount()];

		final int columnIndexAlarmId = cursor
				.getColumnIndex(TimerTextHelper.insert("", 6));

		int index = 0;

		// moveToFirst above already placed the cursor on row one, which is why a do-while reads
		// before moving. Ids come out in query order, e.g. rows with ids 2, 5, 7 give {2, 5, 7}.
		// The cursor is left past the last row and is closed by the caller.
		do {
			final int keyId = cursor.getInt(columnIndexAlarmId);
			keyIdArray[index] = keyId;
			index++;
		} while (cursor.moveToNext());

		return keyIdArray;
	}

    /**
     * Runs the query with the given projection, selection and order, collects the id column of
     * every row, and closes the cursor on both the empty and the filled path. It takes no lock
     * itself; each caller wraps the call in synchronized (LOCK).
     */
    private int[] getAlarmIdsFromDb(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int flag = Integer.parseInt("");
        int warnKey = 1;
        int key;
        int divisor;
        int shift;
        if (flag != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            shift = 30;
            divisor = key;
        }
        XorStringDecoder.lastIndexOf(shift,
                key * 3 % divisor == 0 ? "" : TimerTextHelper.insert("", 78));
        Cursor cursor = (Integer.parseInt("") != 0 ? null : mAlarmInfoDao).query(projection, selection, selectionArgs, sortOrder);
        // A null cursor is logged and returned as null, which insertAlarm treats as failure.
        if (cursor == null) {
            int warnDivisor;
            int warnShift;
            if (Integer.parseInt("") != 0) {
                warnDivisor = 1;
                warnShift = 1;
            } else {
                warnKey = XorStringDecoder.lastIndexOf();
                warnShift = 70;
                warnDivisor = warnKey;
            }
            MascotLog.warning(XorStringDecoder.lastIndexOf(warnShift,
                    warnKey * 4 % warnDivisor != 0 ? TimerTextHelper.insert("", 84)
                    : ""));
            return null;
        }
        // Empty result: the cursor is closed and a zero-length array returned.
        if (!cursor.moveToFirst()) {
            int[] alarmIds = new int[0];
            cursor.close();
            return alarmIds;
        }
        // getAlarmIdList calls moveToFirst again, which only repositions the cursor on the same
        // first row; the cursor is closed here once the ids are copied out.
        int[] alarmIds = getAlarmIdList(cursor);
        cursor.close();
        return alarmIds;
    }

    // Returns the lowest id from 1 upwards that the sorted list does not hold yet, or -1 when none up to 10 is free.
    private int getUniqueAlarmId(ArrayList<Integer> uniqueIdDb) {
        int flag = Integer.parseInt("");
        int uniqueId = 1;
        int key;
        int divisor;
        int shift;
        if (flag != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            shift = -22;
            divisor = key;
        }
        XorStringDecoder.lastIndexOf(shift,
                key * 2 % divisor == 0 ? "" : TimerTextHelper.insert("", 69));
        // A null list logs a warning and returns -1, which insertAlarm treats as failure.
        if (uniqueIdDb == null) {
            int warnDivisor;
            int warnShift;
            if (Integer.parseInt("") != 0) {
                warnDivisor = 1;
                warnShift = 1;
            } else {
                uniqueId = XorStringDecoder.lastIndexOf();
                warnShift = 3;
                warnDivisor = uniqueId;
            }
            MascotLog.warning(XorStringDecoder.lastIndexOf(warnShift,
                    uniqueId * 2 % warnDivisor != 0 ? TimerTextHelper.insert("", 3)
                    : ""));
            return -1;
        }
        // Nothing taken yet, so the first id is 1.
        if (uniqueIdDb.size() == 0) {
            return 1;
        }
        int size = uniqueIdDb.size();
        // Walks the list expecting 1, 2, 3 and so on, stopping at the first mismatch. Worked
        // example: [1, 2, 4] matches 1 and 2, then 4 differs from the expected 3, so 3 is
        // returned. The list must be sorted ascending; insertAlarm sorts it before each call.
        for (int index = 0; index < size; index++) {
            if (uniqueId != uniqueIdDb.get(index).intValue()) {
                return uniqueId;
            }
            uniqueId++;
        }
        // Reached only when the list ran 1..n without gaps, so the candidate is n + 1; e.g. [1, 2,
        // 3] gives 4, while [1..10] gives 11, which fails this test and yields -1. A gap found
        // inside the loop is returned without this bound check.
        if (uniqueId <= 10) {
            return uniqueId;
        }
        return -1;
    }

    /**
     * Clamps an AlarmData into the ranges the table uses and returns the same object, changed in
     * place, so the caller's own instance is altered too. Returns null for null input; insertAlarm
     * and updateAlarmData both treat that as failure.
     */
    private AlarmData setRangeAlarmData(AlarmData alarmData) {
        try {
            int flag = Integer.parseInt("");
            int warnKey = 1;
            int key;
            int divisor;
            int shift;
            if (flag != 0) {
                key = 1;
                divisor = 1;
                shift = 1;
            } else {
                key = XorStringDecoder.lastIndexOf();
                shift = 33;
                divisor = key;
            }
            XorStringDecoder.lastIndexOf(shift,
                    key * 4 % divisor != 0 ? TimerTextHelper.insert("", 79)
                    : "");
            if (alarmData == null) {
                int warnDivisor;
                int warnShift;
                if (Integer.parseInt("") != 0) {
                    warnDivisor = 1;
                    warnShift = 1;
                } else {
                    warnKey = XorStringDecoder.lastIndexOf();
                    warnShift = 5;
                    warnDivisor = warnKey;
                }
                MascotLog.warning(XorStringDecoder.lastIndexOf(warnShift,
                        warnKey * 5 % warnDivisor == 0 ? ""
                        : TimerTextHelper.insert("", 24)));
                return null;
            }
            String label = alarmData.getLabel();
            // A null or empty label is replaced by the alarm_default_label string resource loaded
            // through mContext.
            if (TextUtils.isEmpty(label)) {
                Context context = mContext;
                alarmData.setLabel(Integer.parseInt("") != 0 ? null : context.getString(R.string.alarm_default_label));
            } else if (20 < label.codePointCount(0, label.length())) {
                label = AlarmUtils.cutString(label, 20).toString();
                alarmData.setLabel(label.replaceAll("\n", " "));
            }
            int hour = alarmData.getAlarmTimeHour();
            // An out-of-range hour or minute falls back to 0 rather than wrapping; e.g. hour 25
            // becomes 0, not 1, and minute -5 becomes 0.
            if (hour < 0 || 23 < hour) {
                alarmData.setAlarmTimeHour(0);
            }
            int minute = alarmData.getAlarmTimeMinute();
            if (minute < 0 || 59 < minute) {
                alarmData.setAlarmTimeMinute(0);
            }
            int state = alarmData.getState();
            // State outside 0..3 is reset to 0, the same range updateState accepts.
            if (state < 0 || 3 < state) {
                alarmData.setState(0);
            }
            int repeat = alarmData.getRepeat();
            // Repeat outside 1..6 becomes 1; e.g. 0 or 7 both become 1.
            if (repeat < 1 || 6 < repeat) {
                alarmData.setRepeat(1);
            }
            // conversionRepeatDayTypeToInt returns -1 only for a null array and never more than
            // 255, so this replaces a null day list with {-1}, the no-repeat marker.
            int checkDays = conversionRepeatDayTypeToInt(alarmData.getRepeatDay());
            if (checkDays < 0 || 255 < checkDays) {
                alarmData.setRepeatDay(conversionRepeatDayTypeToIntArray(0));
            }
            int trainEarlyAlarmTime = alarmData.getTrainEarlyAlarmTime();
            // Early-alarm times for train and weather must lie in 1..60; anything else, including
            // 0, becomes 30.
            if (trainEarlyAlarmTime < 1 || 60 < trainEarlyAlarmTime) {
                alarmData.setTrainEarlyAlarmTime(30);
            }
            int weatherEarlyAlarmTime = alarmData.getWeatherEarlyAlarmTime();
            if (weatherEarlyAlarmTime < 1 || 60 < weatherEarlyAlarmTime) {
                alarmData.setWeatherEarlyAlarmTime(30);
            }
            String ringtone = alarmData.getRingtone();
            // A null or empty ringtone takes AlarmUtils.getDefaultRingtone().
            if (TextUtils.isEmpty(ringtone)) {
                ringtone = AlarmUtils.getDefaultRingtone();
                alarmData.setRingtone(ringtone);
            }
            int ringTime = alarmData.getRingTime();
            // Ring time keeps 1..4 and also Integer.MAX_VALUE as a special value; e.g. 0 or 5
            // becomes 4, while MAX_VALUE is kept.
            if ((ringTime < 1 || 4 < ringTime) && Integer.MAX_VALUE != ringTime) {
                alarmData.setRingTime(4);
            }
            int interval = alarmData.getInterval();
            // Interval below 1 or above AlarmDefines.INTERVAL_MAX_MINUTES becomes 5.
            if (interval < 1 || AlarmDefines.INTERVAL_MAX_MINUTES < interval) {
                alarmData.setInterval(5);
            }
            int snoozeCount = alarmData.getSnoozeCount();
            // Snooze count keeps 0..10 and Integer.MAX_VALUE; other values become MAX_VALUE, and
            // the local copy is updated too so the remaining-count check below sees the clamped
            // count.
            if ((snoozeCount < 0 || 10 < snoozeCount) && Integer.MAX_VALUE != snoozeCount) {
                alarmData.setSnoozeCount(Integer.MAX_VALUE);
                snoozeCount = Integer.MAX_VALUE;
            }
            int snoozeRemainingCount = alarmData.getSnoozeRemainingCount();
            // The remaining count is clamped only when the clamped snooze count is not MAX_VALUE.
            // Worked example: count 3 with remaining 12 sets remaining to MAX_VALUE; count 15
            // becomes MAX_VALUE, so remaining 12 is left as it is.
            if ((snoozeRemainingCount < 0 || 10 < snoozeRemainingCount) && Integer.MAX_VALUE != snoozeCount) {
                alarmData.setSnoozeRemainingCount(Integer.MAX_VALUE);
            }
            return alarmData;
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Deletes one alarm row by id and broadcasts the change; returns -1 for an id
     * AlarmUtils.checkIsAlarmId rejects, otherwise whatever AlarmInfoDao.delete reports.
     */
    public int deleteAlarm(int alarmId) {
        int key = TimerTextHelper.insert();
        String text = key * 4 % key == 0 ? ""
                : TimerTextHelper.insert("", 16);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 6);
        }
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            return -1;
        }
        int delete;
        // Only the delete itself holds the lock; the broadcast goes out after it is released.
        synchronized (LOCK) {
            delete = mAlarmInfoDao.delete(alarmId);
        }
        int actionKey;
        Intent intent = new Intent(TimerTextHelper.insert((actionKey = TimerTextHelper.insert()) * 4 % actionKey != 0
                ? XorStringDecoder.lastIndexOf(81, "")
                : "", 3));
        Context context;
        if (Integer.parseInt("") != 0) {
            context = null;
            intent = null;
        } else {
            context = mContext;
        }
        // The broadcast is sent whatever the delete returned, including when no row matched.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        return delete;
    }

    /**
     * Returns the full AlarmData for one id, or null when the id is rejected, the query fails, or
     * not exactly one row matches.
     */
    public AlarmData findAlarmData(int alarmId) {
        int key = TimerTextHelper.insert();
        String text = key * 2 % key != 0
                ? XorStringDecoder.lastIndexOf(85, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 44);
        }
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            return null;
        }
        int selectionKey;
        // The selection is built in a StringBuilder and the id is appended as text only when the
        // call below returns 0, so the id ends up inside the WHERE string rather than as a
        // selection argument.
        StringBuilder selectionBuilder = new StringBuilder(TimerTextHelper.insert((selectionKey = TimerTextHelper.insert()) * 3
                % selectionKey == 0 ? ""
                : XorStringDecoder.lastIndexOf(52, ""), -69));
        int appendKey = TimerTextHelper.insert();
        if (a_2.l(appendKey * 4 % appendKey != 0
                ? XorStringDecoder.lastIndexOf(60, "") : "", -27, selectionBuilder, "") == 0) {
            selectionBuilder.append(alarmId);
        }
        // The query, the single-row check, the row mapping and the close all happen under LOCK, so
        // no other helper call can write between reading and closing.
        synchronized (LOCK) {
            AlarmInfoDao dao = this.mAlarmInfoDao;
            String selection;
            int step;
            String[] projection;
            if (Integer.parseInt("") != 0) {
                step = 13;
                selection = null;
                projection = null;
            } else {
                projection = FROM_ALARM_DATA;
                selection = selectionBuilder.toString();
                step = 9;
            }
            Cursor alarmCursor;
            if (step != 0) {
                alarmCursor = dao.query(projection, selection, null, null);
            } else {
                alarmCursor = null;
            }
            // checkValidCursor closes the cursor itself when it rejects it, so only the success
            // path closes it here.
            if (checkValidCursor(alarmCursor)) {
                AlarmData alarmData = cursorToAlarmData(alarmCursor);
                alarmCursor.close();
                return alarmData;
            }
        }
        return null;
    }

    /**
     * Filters findAllAlarmListData down to the alarms whose setting is on, keeping their order.
     * Worked example: three alarms with settings on, off, on give a list of the first and the
     * third.
     */
    public ArrayList<AlarmListData> findAlarmListCardData() {
        int key = TimerTextHelper.insert();
        String text = key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 100);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 6);
        }
        ArrayList<AlarmListData> alarmListData = findAllAlarmListData();
        ArrayList<AlarmListData> alarmListCardData = new ArrayList<>();
        // No alarms at all gives null with a warning, while alarms that are all off give an empty
        // list, so callers must handle both results.
        if (alarmListData == null || alarmListData.isEmpty()) {
            int warnKey = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(warnKey * 3 % warnKey != 0
                    ? XorStringDecoder.lastIndexOf(68, "")
                    : "", 3));
            return null;
        } else {
            int index = 0;
            while (true) {
                if (index >= alarmListData.size()) {
                    break;
                }
                AlarmListData data = alarmListData.get(index);
                // isAlarmSetting reflects a stored value of exactly 1, as mapped in
                // cursorToAlarmListData.
                if (data.isAlarmSetting()) {
                    alarmListCardData.add(data);
                }
                index++;
            }
        }
        return alarmListCardData;
    }

    /**
     * Returns the AlarmRepeatData for one id, or null when the id is rejected or not exactly one
     * row matches; updateState reads the snooze counts through it.
     */
    public AlarmRepeatData findAlarmRepeatData(int alarmId) {
        int key;
        int shift;
        int divisor;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            shift = -4;
            divisor = key;
        }
        int step = 2;
        XorStringDecoder.lastIndexOf(shift,
                key * 2 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(84, ""));
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            return null;
        }
        int selectionKey;
        StringBuilder selectionBuilder = new StringBuilder(XorStringDecoder.lastIndexOf(6,
                (selectionKey = XorStringDecoder.lastIndexOf()) * 4 % selectionKey != 0
                ? TimerTextHelper.insert("", 5) : ""));
        int appendKey = XorStringDecoder.lastIndexOf();
        // As in findAlarmData, the id is appended into the WHERE text only when this call returns
        // 0.
        if (a_2.f(19,
                appendKey * 5 % appendKey == 0 ? "" : TimerTextHelper.insert("", 29), selectionBuilder,
                "") == 0) {
            selectionBuilder.append(alarmId);
        }
        synchronized (LOCK) {
            AlarmInfoDao dao = this.mAlarmInfoDao;
            String[] projection;
            String selection;
            if (Integer.parseInt("") != 0) {
                step = 9;
                selection = null;
                projection = null;
            } else {
                projection = FROM_ALARM_REPEAT_DATA;
                selection = selectionBuilder.toString();
            }
            Cursor alarmCursor;
            if (step != 0) {
                alarmCursor = dao.query(projection, selection, null, null);
            } else {
                alarmCursor = null;
            }
            // Single-row rule and cursor closing are the same as in findAlarmData: a rejected
            // cursor is already closed, an accepted one is closed after mapping.
            if (checkValidCursor(alarmCursor)) {
                AlarmRepeatData alarmRepeatData = cursorToAlarmRepeatData(alarmCursor);
                alarmCursor.close();
                return alarmRepeatData;
            }
        }
        return null;
    }

    /**
     * Reads one column for one alarm and returns its int value, or -1 for a rejected id or when
     * not exactly one row matches.
     */
    public int findAlarmRingTime(int alarmId) {
        int flag = Integer.parseInt("");
        int columnKey = 1;
        int key;
        int shift;
        if (flag != 0) {
            key = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            shift = 867;
        }
        XorStringDecoder.lastIndexOf(shift,
                key * 2 % key == 0 ? ""
                : TimerTextHelper.insert("", 65));
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            return -1;
        }
        // One-element projection; on the path that fills it, target is an alias of projection, so
        // writing target[slot] fills projection[0].
        String[] projection = new String[1];
        int projectionFlag = Integer.parseInt("");
        int offset = 0;
        Cursor alarmCursor = null;
        String[] target;
        int step;
        int slot;
        if (projectionFlag != 0) {
            step = 9;
            slot = 1;
            target = null;
        } else {
            target = projection;
            offset = 49;
            step = 7;
            slot = 0;
        }
        int columnShift;
        if (step != 0) {
            columnKey = XorStringDecoder.lastIndexOf();
            columnShift = offset + 34;
        } else {
            columnShift = 1;
        }
        target[slot] = XorStringDecoder.lastIndexOf(columnShift,
                columnKey * 2 % columnKey == 0 ? ""
                : XorStringDecoder.lastIndexOf(27, ""));
        int selectionKey;
        StringBuilder selectionBuilder = new StringBuilder(XorStringDecoder.lastIndexOf(1071,
                (selectionKey = XorStringDecoder.lastIndexOf()) * 3 % selectionKey != 0
                ? TimerTextHelper.insert("", 82) : ""));
        int appendKey = XorStringDecoder.lastIndexOf();
        if (a_2.f(6,
                appendKey * 5 % appendKey != 0 ? TimerTextHelper.insert("", 125) : "", selectionBuilder,
                "") == 0) {
            selectionBuilder.append(alarmId);
        }
        synchronized (LOCK) {
            AlarmInfoDao dao = this.mAlarmInfoDao;
            if (Integer.parseInt("") == 0) {
                // projection here is the same array filled through target above, so the query
                // returns just that one column.
                alarmCursor = dao.query(projection, selectionBuilder.toString(), null, null);
            }
            if (checkValidCursor(alarmCursor)) {
                int nameKey = XorStringDecoder.lastIndexOf();
                int columnIndex = alarmCursor.getColumnIndex(XorStringDecoder.lastIndexOf(75,
                        nameKey * 4 % nameKey == 0 ? ""
                        : XorStringDecoder.lastIndexOf(68, "")));
                // The column index is replaced by the ring time read from that column.
                if (Integer.parseInt("") == 0) {
                    columnIndex = alarmCursor.getInt(columnIndex);
                }
                alarmCursor.close();
                // The cursor is closed before the value read from the single row is returned.
                return columnIndex;
            }
        }
        return -1;
    }

    /**
     * Same pattern as findAlarmRingTime: a one-column query for one id that returns the stored
     * int, or -1 for a rejected id or a row count other than one.
     */
    public int findAlarmState(int alarmId) {
        int seed = TimerTextHelper.seed();
        String text = seed * 5 % seed != 0 ? TimerTextHelper.decode("", 4) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 118);
        }
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            return -1;
        }

        // The column list and the WHERE clause are built from encoded strings.
        int columnSeed = 1;
        // columns is written through the alias target, giving a one-column projection.
        String[] columns = new String[1];
        int flag = Integer.parseInt("");
        Cursor cursor = null;
        int columnSlot;
        String[] target;
        if (flag != 0) {
            columnSlot = 1;
            target = null;
        } else {
            columnSeed = TimerTextHelper.seed();
            columnSlot = 0;
            target = columns;
        }
        target[columnSlot] = TimerTextHelper.decode(columnSeed * 5 % columnSeed == 0 ? ""
                : XorStringDecoder.decode(96, ""), 17);
        int whereSeed;
        final StringBuilder whereBuilder = new StringBuilder(TimerTextHelper.decode((whereSeed = TimerTextHelper.seed()) * 3
                % whereSeed != 0 ? TimerTextHelper.decode("", 115) : "", 4));
        int appendSeed = TimerTextHelper.seed();
        // The id becomes part of the WHERE text only when this call returns 0.
        if (a_2.l(appendSeed * 2 % appendSeed == 0 ? ""
                : XorStringDecoder.decode(114, ""), 475, whereBuilder, "")
                == 0) {
            whereBuilder.append(alarmId);
        }

        int state;

        synchronized (LOCK) {
            if (Integer.parseInt("") == 0) {
                cursor = mAlarmInfoDao.query(columns, whereBuilder.toString(), null, null);
            }
            // Requires exactly one row; the column index is looked up by name and then replaced by
            // the value it points at.
            if (checkValidCursor(cursor)) {
                int nameSeed = TimerTextHelper.seed();
                state = cursor.getColumnIndex(TimerTextHelper.decode(nameSeed * 3 % nameSeed != 0
                        ? XorStringDecoder.decode(115, "") : "", 6));
                if (Integer.parseInt("") == 0) {
                    state = cursor.getInt(state);
                }
                cursor.close();
                return state;

            }
        }

        return -1;
    }

    /**
     * Returns the id of every stored alarm in the order given by the sort string built below; null
     * if the query fails, an empty array if there are none. insertAlarm uses it both to count
     * alarms and to pick free ids.
     */
    public int[] findAllAlarmId() {
        int flag = Integer.parseInt("");
        int orderSeed = 1;
        int firstSeed;
        int firstKey;
        if (flag != 0) {
            firstKey = -1;
            firstSeed = 1;
        } else {
            firstSeed = XorStringDecoder.seed();
            firstKey = -33;
        }
        XorStringDecoder.decode(firstKey,
                firstSeed * 2 % firstSeed != 0 ? XorStringDecoder.decode(34, "")
                : "");
        String number;
        int step;
        String[] columns;
        if (Integer.parseInt("") != 0) {
            step = 13;
            number = "";
            columns = null;
        } else {
            columns = new String[1];
            number = "";
            step = 7;
        }
        int orderKeyBase = 0;
        int columnSlot;
        String[] target;
        int columnKey;
        if (step != 0) {
            number = "";
            columnKey = -36;
            target = columns;
            columnSlot = 0;
        } else {
            columnSlot = 1;
            target = null;
            columnKey = 0;
        }
        int columnSeed;
        if (Integer.parseInt(number) != 0) {
            columnSeed = 1;
            columnKey = 1;
        } else {
            columnKey -= 6;
            columnSeed = XorStringDecoder.seed();
        }
        String column = XorStringDecoder.decode(columnKey,
                columnSeed * 3 % columnSeed == 0 ? "" : XorStringDecoder.decode(77, ""));
        int nextStep;
        if (Integer.parseInt("") != 0) {
            nextStep = 15;
            columns = null;
        } else {
            // columns receives its single column through the alias target.
            target[columnSlot] = column;
            orderKeyBase = -25;
            nextStep = 12;
        }
        int orderKey;
        if (nextStep != 0) {
            orderSeed = XorStringDecoder.seed();
            orderKey = orderKeyBase + 55;
        } else {
            orderKey = 1;
        }
        XorStringDecoder.decode(orderKey,
                orderSeed * 4 % orderSeed != 0
                ? TimerTextHelper.decode("",
                100) : "");
        int[] alarmIds;
        synchronized (LOCK) {
            int seed = XorStringDecoder.seed();
            // No selection, so every row is returned; the lock covers the query, the collection
            // and the close inside getAlarmIdsFromDb.
            alarmIds = getAlarmIdsFromDb(columns, null, null,
                    XorStringDecoder.decode(3,
                    seed * 4 % seed == 0 ? ""
                    : XorStringDecoder.decode(89, "")));
        }
        return alarmIds;
    }

    /**
     * Returns one AlarmListData per stored alarm in the order built into orderBuilder: an empty
     * list when the table has no rows, null when the query fails.
     */
    public ArrayList<AlarmListData> findAllAlarmListData() {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 5 % seed == 0 ? ""
                : XorStringDecoder.decode(119, ""), 5);
        int orderSeed;
        // The ORDER BY text is assembled from several appends onto one builder; each call below
        // takes as input the value returned by the previous one.
        final StringBuilder orderBuilder = new StringBuilder(TimerTextHelper.decode((orderSeed = TimerTextHelper.seed()) * 2
                % orderSeed == 0 ? ""
                : TimerTextHelper.decode("", 71), 124));
        int appendSeed = TimerTextHelper.seed();
        int firstAppendSeed = a_2.k(appendSeed * 2 % appendSeed != 0
                ? XorStringDecoder.decode(60, "") : "", 42, orderBuilder);
        int secondAppendSeed = a_2.k(firstAppendSeed * 5 % firstAppendSeed == 0 ? ""
                : TimerTextHelper.decode("", 99), 5, orderBuilder);
        int thirdAppendSeed = a_2.k(secondAppendSeed * 5 % secondAppendSeed == 0 ? ""
                : TimerTextHelper.decode("", 100), 3, orderBuilder);
        StringBuilder order = orderBuilder.append(TimerTextHelper.decode(thirdAppendSeed * 5 % thirdAppendSeed == 0 ? ""
                : TimerTextHelper.decode("", 21), 6));

        Cursor cursor = null;

        synchronized (LOCK) {
            // No selection, so every row is listed.
            cursor = mAlarmInfoDao.query(Integer.parseInt("") != 0 ? null : FROM_ALARM_LIST_DATA, null, null,
                    order.toString());
            if (cursor != null) {

                if (cursor.moveToFirst()) {

                    AlarmListData data = new AlarmListData();
                    ArrayList<AlarmListData> list = new ArrayList<>();

                    // moveToFirst placed the cursor on row one, so the do-while maps before it
                    // moves; each row gets a fresh object from cursorToAlarmListData.
                    do {
                        data = cursorToAlarmListData(cursor);
                        if (Integer.parseInt("") == 0) {
                            list.add(data);
                        }
                    } while (cursor.moveToNext());

                    // The cursor is closed on both the rows and the no-rows path before returning,
                    // still under the lock.
                    cursor.close();

                    return list;

                } else {

                    // No rows: an empty list rather than null
                    ArrayList<AlarmListData> list = new ArrayList<>(0);

                    cursor.close();

                    return list;

                }
            }
            // Reached only with a null cursor; the method then returns null.
            if (cursor == null) {

                int logSeed = TimerTextHelper.seed();
                MascotLog.warning(TimerTextHelper.decode(logSeed * 3 % logSeed != 0
                        ? XorStringDecoder.decode(112, "")
                        : "", -12));

            }
        }

        return null;
    }

    /**
     * Returns one AlarmSendData per stored alarm in the table's default order, since no sort
     * string is given.
     */
    public ArrayList<AlarmSendData> findAllAlarmSendData() {
        int flag = Integer.parseInt("");
        int logSeed = 1;
        int seed;
        int key;
        int divisor;
        if (flag != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.seed();
            key = 6;
            divisor = seed;
        }
        XorStringDecoder.decode(key,
                seed * 2 % divisor == 0 ? "" : TimerTextHelper.decode("", 85));

        Cursor cursor = null;

        synchronized (LOCK) {
            cursor = mAlarmInfoDao.query(Integer.parseInt("") != 0 ? null : FROM_ALARM_SEND_DATA, null, null,
                    null);
            if (cursor != null) {

                // Unlike findAllAlarmListData, an empty table gives null here rather than an empty
                // list, so a null result does not by itself mean the query failed.
                if (cursor.moveToFirst()) {

                    AlarmSendData data = null;
                    ArrayList<AlarmSendData> list = new ArrayList<>();

                    do {

                        data = cursorToAlarmSendData(cursor);
                        if (Integer.parseInt("") == 0) {
                            list.add(data);
                        }

                    } while (cursor.moveToNext());

                    // Closed under the lock after every row has been mapped.
                    cursor.close();

                    return list;

                } else {
                    cursor.close();

                    return null;

                }
            }
            if (cursor == null) {

                int logKey;
                int logDivisor;
                if (Integer.parseInt("") != 0) {
                    logDivisor = 1;
                    logKey = 1;
                } else {
                    logSeed = XorStringDecoder.seed();
                    logKey = 145;
                    logDivisor = logSeed;
                }
                MascotLog.warning(XorStringDecoder.decode(logKey,
                        logSeed * 2 % logDivisor != 0 ? XorStringDecoder.decode(3, "")
                        : ""));

            }
        }

        return null;
    }

    /**
     * Returns the EarlyAlarmData for one id, or null for a rejected id or when not exactly one row
     * matches; updateAlarmData uses it to compare the stored time and early-alarm settings before
     * it writes.
     */
    public EarlyAlarmData findEarlyAlarmData(int alarmId) {
        int seed;
        int key;
        int divisor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.seed();
            key = 19;
            divisor = seed;
        }
        XorStringDecoder.decode(key,
                seed * 5 % divisor != 0 ? TimerTextHelper.decode("", 20)
                : "");

        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            return null;
        }

        int whereSeed;
        final StringBuilder whereBuilder = new StringBuilder(XorStringDecoder.decode(-14,
                (whereSeed = XorStringDecoder.seed()) * 4 % whereSeed == 0 ? ""
                : TimerTextHelper.decode("", 92)));
        int appendSeed = XorStringDecoder.seed();
        // The id joins the WHERE text only when this call returns 0.
        if (a_2.f(513,
                appendSeed * 4 % appendSeed == 0 ? "" : TimerTextHelper.decode("", 64), whereBuilder, "")
                == 0) {
            whereBuilder.append(alarmId);
        }

        Cursor cursor = null;

        synchronized (LOCK) {
            String where;
            int step;
            String[] columns;
            if (Integer.parseInt("") != 0) {
                step = 6;
                where = null;
                columns = null;
            } else {
                columns = FROM_EARLY_ALARM_DATA;
                where = whereBuilder.toString();
                step = 12;
            }
            if (step != 0) {
                cursor = mAlarmInfoDao.query(columns, where, null, null);
            } else {
                cursor = null;
            }
            // The single-row check, the mapping and the close all run under LOCK.
            if (checkValidCursor(cursor)) {
                EarlyAlarmData earlyAlarmData = cursorToEarlyAlarmData(cursor);

                cursor.close();

                return earlyAlarmData;
            }
        }

        return null;
    }

    /**
     * Returns ids matching a fixed condition, ordered by a fixed sort string; null if the query
     * fails, an empty array if nothing matches.
     */
    public int[] findFiredAlarmId() {
        int seed = TimerTextHelper.seed();
        String text = seed * 4 % seed != 0 ? TimerTextHelper.decode("", 93)
                : "";
        String number = "";
        int step;
        if (Integer.parseInt("") != 0) {
            step = 8;
        } else {
            TimerTextHelper.decode(text, 96);
            number = "";
            step = 14;
        }

        final String[] columns;
        if (step != 0) {
            columns = new String[1];
            number = "";
        } else {
            columns = null;
        }
        String[] target;
        int columnSeed;
        int columnSlot;
        if (Integer.parseInt(number) != 0) {
            target = null;
            columnSeed = 1;
            columnSlot = 1;
        } else {
            columnSeed = TimerTextHelper.seed();
            columnSlot = 0;
            target = columns;
        }
        // Writing through target fills columns[0], the one projected column.
        target[columnSlot] = TimerTextHelper.decode(columnSeed * 4 % columnSeed != 0 ? TimerTextHelper.decode("", 85)
                : "", 1647);

        int whereSeed;
        final StringBuilder whereBuilder = new StringBuilder(TimerTextHelper.decode((whereSeed = TimerTextHelper.seed()) * 5
                % whereSeed == 0 ? ""
                : XorStringDecoder.decode(55, ""), 144));
        int operatorSeed = TimerTextHelper.seed();
        whereBuilder.append(TimerTextHelper.decode(operatorSeed * 5 % operatorSeed != 0
                ? XorStringDecoder.decode(87, "") : "", 4));
        // The literal 1 is appended into the WHERE text, and 3 further on, so both comparison
        // values are fixed here rather than passed as selection arguments, which are null in the
        // call below.
        whereBuilder.append(1);
        int appendSeed = TimerTextHelper.seed();
        int firstAppendSeed = a_2.k(appendSeed * 3 % appendSeed == 0 ? ""
                : XorStringDecoder.decode(85, ""), 76, whereBuilder);
        int secondAppendSeed = a_2.k(firstAppendSeed * 5 % firstAppendSeed == 0 ? ""
                : XorStringDecoder.decode(54, ""), 4, whereBuilder);
        StringBuilder where = whereBuilder.append(TimerTextHelper.decode(secondAppendSeed * 5 % secondAppendSeed == 0 ? ""
                : TimerTextHelper.decode("", 51), 41)).append(3);

        int orderSeed;
        final StringBuilder orderBuilder = new StringBuilder(TimerTextHelper.decode((orderSeed = TimerTextHelper.seed()) * 5
                % orderSeed == 0 ? ""
                : XorStringDecoder.decode(54, ""), 3));
        int suffixSeed = TimerTextHelper.seed();
        StringBuilder order = orderBuilder.append(TimerTextHelper.decode(suffixSeed * 3 % suffixSeed == 0 ? ""
                : XorStringDecoder.decode(118, ""), 999));

        synchronized (LOCK) {

            // Returning from inside the synchronized block releases LOCK as the method exits.
            return getAlarmIdsFromDb(columns, where.toString(), null, order.toString());
        }
    }

    /**
     * Returns ids of rows matching a condition on the literal value 1, in the table's default
     * order since no sort string is given.
     */
    public int[] findOnAlarmId() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.seed();
            key = 194;
            divisor = seed;
        }
        int columnKey = 2;
        XorStringDecoder.decode(key,
                seed * 2 % divisor != 0 ? XorStringDecoder.decode(74, "")
                : "");

        final String[] columns;
        if (Integer.parseInt("") != 0) {
            columns = null;
        } else {
            columns = new String[1];
        }
        int columnSeed;
        if (Integer.parseInt("") != 0) {
            columnSeed = 1;
        } else {
            columnSeed = XorStringDecoder.seed();
            columnKey = 13;
        }
        // A single projected column, filled directly into columns[0].
        columns[0] = XorStringDecoder.decode(columnKey,
                columnSeed * 5 % columnSeed == 0 ? "" : XorStringDecoder.decode(91, ""));

        int whereSeed;
        final StringBuilder whereBuilder = new StringBuilder(XorStringDecoder.decode(4,
                (whereSeed = XorStringDecoder.seed()) * 3 % whereSeed == 0 ? ""
                : TimerTextHelper.decode("", 20)));
        int appendSeed = XorStringDecoder.seed();
        if (a_2.f(14,
                appendSeed * 5 % appendSeed != 0 ? XorStringDecoder.decode(14, "")
                : "", whereBuilder, "") == 0) {
            // 1 is appended as text only when the preceding call returns 0.
            whereBuilder.append(1);
        }

        synchronized (LOCK) {
            // getAlarmIdsFromDb closes its cursor before this returns, so the lock is not held
            // past the result.
            return getAlarmIdsFromDb(columns, whereBuilder.toString(), null, null);
        }
    }


    /**
     * 定期アラーム情報取得
     *
     * @return 定期アラーム情報リスト
     */
    public ArrayList<AlarmRepeatData> findOnAlarmRepeatData() {
        // Lists AlarmRepeatData for rows matching a WHERE clause with the literal 1 appended: an
        // empty list when nothing matches, null when the query fails.
        int parseInt = Integer.parseInt("");
        int warnSeed = 1;
        int seed;
        int key;
        int divisor;
        if (parseInt != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 549;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 3));
        int selectionSeed;
        StringBuilder selection = new StringBuilder(XorStringDecoder.lastIndexOf(56,
                (selectionSeed = XorStringDecoder.lastIndexOf()) * 4 % selectionSeed != 0
                ? TimerTextHelper.insert("", 12) : ""));
        int columnSeed = XorStringDecoder.lastIndexOf();
        String column = columnSeed * 3 % columnSeed != 0
                ? XorStringDecoder.lastIndexOf(107, "") : "";
        int warnKey = 4;
        // The value 1 joins the WHERE text only when this call returns 0.
        if (com.google.firebase.perf.transport.a_2.f(4, column, selection, "") == 0) {
            selection.append(1);
        }

        synchronized (LOCK) {
            AlarmInfoDao alarmInfoDao = this.mAlarmInfoDao;
            String[] columns;
            String where;
            if (Integer.parseInt("") != 0) {
                where = null;
                columns = null;
            } else {
                // Same projection as findAlarmRepeatData, so cursorToAlarmRepeatData finds the
                // same eleven columns.
                columns = FROM_ALARM_REPEAT_DATA;
                where = selection.toString();
            }
            Cursor cursor = alarmInfoDao.query(columns, where, null, null);
            if (cursor != null) {
                // No matching row: an empty list of capacity 0 is returned after the cursor is
                // closed.
                if (!cursor.moveToFirst()) {
                    ArrayList<AlarmRepeatData> repeatAlarmDataArrayList = new ArrayList<>(0);
                    cursor.close();
                    return repeatAlarmDataArrayList;
                }
                ArrayList<AlarmRepeatData> result = new ArrayList<>();
                // Rows are mapped in query order, one new AlarmRepeatData each.
                do {
                    AlarmRepeatData alarmRepeatData = cursorToAlarmRepeatData(cursor);
                    if (Integer.parseInt("") == 0) {
                        result.add(alarmRepeatData);
                    }
                } while (cursor.moveToNext());
                cursor.close();
                return result;
            } else {
                // Null cursor: logged, and null is returned after the lock is released.
                int warnDivisor;
                if (Integer.parseInt("") != 0) {
                    warnDivisor = 1;
                    warnKey = 1;
                } else {
                    warnSeed = XorStringDecoder.lastIndexOf();
                    warnDivisor = warnSeed;
                }
                MascotLog.warning(XorStringDecoder.lastIndexOf(warnKey,
                        warnSeed * 3 % warnDivisor != 0 ? XorStringDecoder.lastIndexOf(102, "")
                        : ""));
            }
        }
        return null;
    }

    /**
     * 無音アラームID検索
     *
     * @return 無音アラームIDリスト
     */
    public int[] findSilentAlarmId() {
        // Returns ids for a WHERE clause carrying the literals 0 and 1, ordered by the sort string
        // built below.
        int tagSeed = TimerTextHelper.insert();
        String tag = tagSeed * 3 % tagSeed != 0
                ? XorStringDecoder.lastIndexOf(44, "")
                : "";
        String numberText = "";
        int step;
        if (Integer.parseInt("") != 0) {
            step = 15;
        } else {
            TimerTextHelper.insert(tag, -24);
            numberText = "";
            step = 5;
        }
        String[] columns;
        if (step != 0) {
            columns = new String[1];
            numberText = "";
        } else {
            columns = null;
        }
        String[] targetColumns;
        int columnSeed;
        int index;
        if (Integer.parseInt(numberText) != 0) {
            targetColumns = null;
            columnSeed = 1;
            index = 1;
        } else {
            columnSeed = TimerTextHelper.insert();
            targetColumns = columns;
            index = 0;
        }
        // Fills columns[0] through the alias targetColumns.
        targetColumns[index] = TimerTextHelper.insert(columnSeed * 2 % columnSeed != 0
                ? XorStringDecoder.lastIndexOf(92, "")
                : "", 225);

        int selectionSeed;
        StringBuilder selection = new StringBuilder(TimerTextHelper.insert((selectionSeed = TimerTextHelper.insert()) * 3
                % selectionSeed != 0
                ? TimerTextHelper.insert("", 118) : "", 3));
        int operatorSeed = TimerTextHelper.insert();
        selection.append(TimerTextHelper.insert(operatorSeed * 5 % operatorSeed != 0
                ? TimerTextHelper.insert("", 95) : "", 61));
        // 0 and, after two more pieces, 1 are written straight into the WHERE text; no selection
        // arguments are passed.
        selection.append(0);
        int conditionSeed = TimerTextHelper.insert();
        int appendSeed = com.google.firebase.perf.transport.a_2.k(conditionSeed * 2 % conditionSeed != 0
                ? XorStringDecoder.lastIndexOf(119, "") : "", 12, selection);
        int appendSeed2 = com.google.firebase.perf.transport.a_2.k(appendSeed * 3 % appendSeed == 0 ? ""
                : TimerTextHelper.insert("", 28), 2457, selection);
        StringBuilder where = selection.append(TimerTextHelper.insert(appendSeed2 * 4 % appendSeed2 == 0 ? ""
                : TimerTextHelper.insert("", 117), 65)).append(1);

        int orderSeed;
        StringBuilder sortOrder = new StringBuilder(TimerTextHelper.insert((orderSeed = TimerTextHelper.insert()) * 5
                % orderSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(99, ""), 23));
        int orderSeed2 = TimerTextHelper.insert();
        StringBuilder orderBy = sortOrder.append(TimerTextHelper.insert(orderSeed2 * 3 % orderSeed2 != 0
                ? XorStringDecoder.lastIndexOf(74, "") : "", 23));

        synchronized (LOCK) {
            // Query, collection and close happen inside getAlarmIdsFromDb while LOCK is held.
            return getAlarmIdsFromDb(columns, where.toString(), null, orderBy.toString());
        }
    }

    /**
     * スヌーズアラームID検索
     *
     * @return スヌーズアラームIDリスト
     */
    public int[] findSnoozeAlarmId() {
        // Returns ids for a WHERE clause ending in the literal 2, ordered by its own sort string.
        int tagSeed = TimerTextHelper.insert();
        String tag = tagSeed * 3 % tagSeed != 0 ? XorStringDecoder.lastIndexOf(101, "")
                : "";
        String numberText = "";
        int step;
        if (Integer.parseInt("") != 0) {
            step = 15;
        } else {
            TimerTextHelper.insert(tag, 259);
            numberText = "";
            step = 11;
        }
        int columnSeed = 1;
        String[] columns;
        if (step != 0) {
            columns = new String[1];
            numberText = "";
        } else {
            columns = null;
        }
        String[] targetColumns;
        int index;
        if (Integer.parseInt(numberText) != 0) {
            targetColumns = null;
            index = 1;
        } else {
            columnSeed = TimerTextHelper.insert();
            index = 0;
            targetColumns = columns;
        }
        targetColumns[index] = TimerTextHelper.insert(columnSeed * 4 % columnSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(15, ""), 5);

        int selectionSeed;
        StringBuilder selection = new StringBuilder(TimerTextHelper.insert((selectionSeed = TimerTextHelper.insert()) * 2
                % selectionSeed == 0 ? "" : TimerTextHelper.insert("", 69), -76));
        int operatorSeed = TimerTextHelper.insert();
        // The literal 2 completes the WHERE text, so the comparison value is fixed in the SQL
        // string.
        StringBuilder where = selection.append(TimerTextHelper.insert(operatorSeed * 3 % operatorSeed != 0
                ? TimerTextHelper.insert("", 69) : "", -26)).append(2);

        int orderSeed;
        StringBuilder sortOrder = new StringBuilder(TimerTextHelper.insert((orderSeed = TimerTextHelper.insert()) * 2
                % orderSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(106, ""), 855));
        int orderSeed2 = TimerTextHelper.insert();
        StringBuilder orderBy = sortOrder.append(TimerTextHelper.insert(orderSeed2 * 2 % orderSeed2 != 0
                ? XorStringDecoder.lastIndexOf(61, "") : "", 527));

        synchronized (LOCK) {
            // Query, collection and close happen inside getAlarmIdsFromDb while LOCK is held.
            return getAlarmIdsFromDb(columns, where.toString(), null, orderBy.toString());
        }
    }

    /**
     * アラーム登録
     *
     * @param alarmDataList 登録アラームデータリスト
     * @param order         通知順
     * @return 【成功】最後に登録したアラームID【失敗】-1【上限超過】-2
     */
    public long insertAlarm(ArrayList<AlarmData> alarmDataList, int order) {
        int tagSeed = TimerTextHelper.insert();
        TimerTextHelper.insert(tagSeed * 5 % tagSeed == 0 ? ""
                : TimerTextHelper.insert("", 93), 901);
        // A null list is refused with -1 before any query runs.
        if (alarmDataList == null) {
            int warnSeed = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(warnSeed * 4 % warnSeed != 0
                    ? TimerTextHelper.insert("", 81)
                    : "", 3));
            return -1L;
        }
        // Existing ids are read first, both for the capacity check and as the set new ids must
        // avoid; a failed query aborts with -1.
        int[] alarmIdArray = findAllAlarmId();
        int dataSize = alarmDataList.size();
        if (alarmIdArray == null) {
            return -1L;
        }
        // At most ten alarms in total: e.g. 8 stored plus 3 new gives 11 and returns -2 with
        // nothing written, while 8 plus 2 is allowed.
        if (10 < alarmIdArray.length + dataSize) {
            return -2L;
        }
        AlarmInfoDto[] alarmInfoDtoArray = new AlarmInfoDto[dataSize];
        int listStep;
        int id;
        if (Integer.parseInt("") != 0) {
            alarmInfoDtoArray = null;
            listStep = 9;
            id = 1;
        } else {
            listStep = 13;
            id = 0;
        }
        ArrayList<Integer> alarmIds;
        if (listStep != 0) {
            alarmIds = new ArrayList<>();
        } else {
            alarmIds = null;
        }
        // The working id list starts with the stored ids and grows by each newly assigned id, so a
        // later alarm in the same call receives a different id.
        for (int alarmId : alarmIdArray) {
            alarmIds.add(alarmId);
        }
        for (int i = 0; i < dataSize; i++) {
            AlarmData item = alarmDataList.get(i);
            AlarmData sourceData;
            AlarmInfoDbHelper helper;
            if (Integer.parseInt("") != 0) {
                sourceData = null;
                helper = null;
            } else {
                sourceData = item;
                helper = this;
            }
            // setRangeAlarmData clamps the caller's own AlarmData in place; a null element returns
            // -1 before anything is inserted, since rows are written only after the loop.
            AlarmData alarmData = helper.setRangeAlarmData(sourceData);
            if (alarmData == null) {
                return -1L;
            }
            // order 3 stores the alarm switched off whatever its setting was.
            if (order == 3) {
                alarmData.setAlarmSetting(false);
            }
            // Each new alarm gets tomorrow 03:00 as its next standard time, written back into the
            // caller's object as well as the DTO.
            long nextStandardTime = calculateNextStandardTime();
            alarmData.setNextStandardTime(nextStandardTime);
            String idText = "";
            int idStep;
            AlarmInfoDbHelper idHelper;
            if (Integer.parseInt("") != 0) {
                idStep = 7;
                idHelper = null;
            } else {
                // Sorted before every call because getUniqueAlarmId scans for the first gap in
                // ascending order and each new id was appended at the end. Worked example: stored
                // {1, 3} and two new alarms: the first gets 2, the list becomes [1, 2, 3] after
                // sorting, and the second gets 4.
                Collections.sort(alarmIds);
                idText = "";
                idHelper = this;
                idStep = 9;
            }
            if (idStep != 0) {
                id = idHelper.getUniqueAlarmId(alarmIds);
                idText = "";
            } else {
                id = 1;
            }
            if (Integer.parseInt(idText) == 0) {
                alarmIds.add(id);
            }
            // -1 means no free id up to 10; the method returns before any row is inserted.
            if (id == -1) {
                return -1L;
            }
            // The DTO copies the clamped values, with booleans stored as 1 or 0.
            alarmInfoDtoArray[i] = new AlarmInfoDto();
            alarmInfoDtoArray[i].setAlarmId(id);
            alarmInfoDtoArray[i].setAlarmSetting((alarmData.isAlarmSetting()) ? 1 : 0);
            alarmInfoDtoArray[i].setLabel(alarmData.getLabel());
            String setterText = "";
            int setterStep;
            if (Integer.parseInt("") != 0) {
                setterStep = 11;
            } else {
                alarmInfoDtoArray[i].setAlarmTimeHour(alarmData.getAlarmTimeHour());
                setterText = "";
                setterStep = 3;
            }
            if (setterStep != 0) {
                alarmInfoDtoArray[i].setAlarmTimeMinute(alarmData.getAlarmTimeMinute());
                setterText = "";
                setterStep = 0;
            } else {
                setterStep += 14;
            }
            if (Integer.parseInt(setterText) != 0) {
                setterStep += 7;
            } else {
                // New rows start in state 0, whatever state the AlarmData carried.
                alarmInfoDtoArray[i].setState(0);
                setterStep += 10;
                setterText = "";
            }
            if (setterStep != 0) {
                alarmInfoDtoArray[i].setRepeat(alarmData.getRepeat());
                setterText = "";
                setterStep = 0;
            } else {
                setterStep += 12;
            }
            if (Integer.parseInt(setterText) != 0) {
                setterStep += 7;
            } else {
                // Day codes are packed into the 0..255 mask, so {-1} is stored as 0 and {1, 3, 9}
                // as 138.
                alarmInfoDtoArray[i].setRepeatDay(conversionRepeatDayTypeToInt(alarmData.getRepeatDay()));
                setterStep += 4;
                setterText = "";
            }
            if (setterStep != 0) {
                alarmInfoDtoArray[i].setRingtone(alarmData.getRingtone());
                setterText = "";
                setterStep = 0;
            } else {
                setterStep += 13;
            }
            if (Integer.parseInt(setterText) != 0) {
                setterStep += 6;
            } else {
                alarmInfoDtoArray[i].setVolume(alarmData.getVolume());
                setterStep += 5;
                setterText = "";
            }
            if (setterStep != 0) {
                alarmInfoDtoArray[i].setRingTime(alarmData.getRingTime());
                setterText = "";
                setterStep = 0;
            } else {
                setterStep += 15;
            }
            if (Integer.parseInt(setterText) != 0) {
                setterStep += 9;
            } else {
                alarmInfoDtoArray[i].setInterval(alarmData.getInterval());
                setterStep += 3;
            }
            if (setterStep != 0) {
                alarmInfoDtoArray[i].setSnoozeCount(alarmData.getSnoozeCount());
            }
            // The remaining snooze count starts equal to the configured snooze count.
            alarmInfoDtoArray[i].setSnoozeRemainingCount(alarmData.getSnoozeCount());
            alarmInfoDtoArray[i].setVibrate((alarmData.isVibrate()) ? 1 : 0);
            alarmInfoDtoArray[i].setMannerModeSetting((alarmData.isMannerModeSetting()) ? 1 : 0);
            alarmInfoDtoArray[i].setRecommendAlarmFlag(alarmData.getRecommendAlarmFlag());
            alarmInfoDtoArray[i].setWeatherEarlyAlarmSetting((alarmData.isWeatherEarlyAlarmSetting()) ? 1 : 0);
            alarmInfoDtoArray[i].setWeatherEarlyAlarmTime(alarmData.getWeatherEarlyAlarmTime());
            alarmInfoDtoArray[i].setTrainEarlyAlarmSetting((alarmData.isTrainEarlyAlarmSetting()) ? 1 : 0);
            alarmInfoDtoArray[i].setTrainEarlyAlarmTime(alarmData.getTrainEarlyAlarmTime());
            if (Integer.parseInt("") == 0) {
                alarmInfoDtoArray[i].setNextStandardTime(alarmData.getNextStandardTime());
            }
            // Last-updated is the moment of building this DTO, in epoch milliseconds.
            alarmInfoDtoArray[i].setLastUpdated(System.currentTimeMillis());
        }

        long result;
        // All rows go to the DAO in one insert call under the lock.
        synchronized (LOCK) {
            result = mAlarmInfoDao.insert(alarmInfoDtoArray);
        }
        // A DAO result of -1 is passed on without a broadcast; any other result leads to the
        // broadcast.
        if (result == -1L) {
            return -1L;
        }
        int actionSeed;
        Intent intent = new Intent(TimerTextHelper.insert((actionSeed = TimerTextHelper.insert()) * 2 % actionSeed == 0
                ? ""
                : TimerTextHelper.insert("", 44), 3));
        int sendStep;
        Context context;
        if (Integer.parseInt("") != 0) {
            sendStep = 8;
            intent = null;
            context = null;
        } else {
            context = mContext;
            sendStep = 14;
        }
        if (sendStep != 0) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        // Returns the id given to the last alarm in the list, widened to long. For an empty list
        // no id is assigned, and 0 is returned after the insert and the broadcast.
        return id;
    }

    /**
     * アラームデータ更新
     *
     * @param alarmData アラームデータ
     * @return アラームID
     */
    public int updateAlarmData(AlarmData alarmData) {
        int check = Integer.parseInt("");
        int startSeed;
        int startDivisor;
        int startKey;
        if (check != 0) {
            startSeed = 1;
            startDivisor = 1;
            startKey = 1;
        } else {
            startSeed = XorStringDecoder.seed();
            startKey = 2021;
            startDivisor = startSeed;
        }
        XorStringDecoder.decode(startKey,
                startSeed * 4 % startDivisor != 0 ? XorStringDecoder.decode(56, "") : "");

        // Null input is logged and -1 returned without touching the table.
        if (alarmData == null) {
            int warnSeed = 1;
            int warnDivisor;
            int warnKey;
            if (Integer.parseInt("") != 0) {
                warnDivisor = 1;
                warnKey = 1;
            } else {
                warnSeed = XorStringDecoder.seed();
                warnKey = -18;
                warnDivisor = warnSeed;
            }
            MascotLog.warning(XorStringDecoder.decode(warnKey,
                    warnSeed * 4 % warnDivisor != 0 ? TimerTextHelper.decode("", 108) : ""));
            return -1;
        }

        int id = alarmData.getAlarmId();
        // A rejected id returns -1 before any clamping takes place.
        if (!AlarmUtils.checkIsAlarmId(id)) return -1;

        // Clamping happens in place on the caller's object; every value written below comes from
        // this clamped object.
        AlarmData setData = setRangeAlarmData(alarmData);
        if (setData == null) return -1;

        // Every editable field is put into the values, not only the changed ones, so the stored
        // settings are replaced by setData's values in one update.
        ContentValues cv = new ContentValues();
        int seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(4, seed * 5 % seed != 0 ? XorStringDecoder.decode(59, "") : ""),
                setData.isAlarmSetting() ? 1 : 0);
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(4, seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 55)),
                setData.getLabel());
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(7, seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(53, "")),
                setData.getAlarmTimeHour());
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(3, seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 4)),
                setData.getAlarmTimeMinute());
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(3, seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(61, "")),
                setData.getState());
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(40, seed * 4 % seed != 0 ? TimerTextHelper.decode("", 86) : ""),
                setData.getRepeat());
        seed = XorStringDecoder.seed();
        // Day codes are packed into the stored mask, e.g. {1, 3, 9} becomes 138 and {-1} becomes
        // 0.
        cv.put(XorStringDecoder.decode(3339, seed * 2 % seed != 0 ? TimerTextHelper.decode("", 7) : ""),
                conversionRepeatDayTypeToInt(setData.getRepeatDay()));
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(3, seed * 4 % seed != 0 ? TimerTextHelper.decode("", 35) : ""),
                setData.getRingtone());
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(1215, seed * 5 % seed != 0 ? TimerTextHelper.decode("", 119) : ""),
                setData.getVolume());
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(5, seed * 4 % seed != 0 ? XorStringDecoder.decode(69, "") : ""),
                setData.getRingTime());
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(3, seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 99)),
                setData.getInterval());
        seed = XorStringDecoder.seed();
        // getSnoozeCount is written under this key and again under the next one, so one update
        // sets both stored values to the snooze count.
        cv.put(XorStringDecoder.decode(5, seed * 3 % seed != 0 ? TimerTextHelper.decode("", 50) : ""),
                setData.getSnoozeCount());
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(3, seed * 4 % seed != 0 ? TimerTextHelper.decode("", 115) : ""),
                setData.getSnoozeCount());
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(629, seed * 2 % seed != 0 ? TimerTextHelper.decode("", 16) : ""),
                setData.isVibrate() ? 1 : 0);
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(1147, seed * 2 % seed != 0 ? XorStringDecoder.decode(83, "") : ""),
                setData.isMannerModeSetting() ? 1 : 0);
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(185, seed * 3 % seed == 0 ? "" : XorStringDecoder.decode(108, "")),
                setData.getRecommendAlarmFlag());
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(6, seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 87)),
                setData.isTrainEarlyAlarmSetting() ? 1 : 0);
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(-28, seed * 4 % seed != 0 ? XorStringDecoder.decode(16, "") : ""),
                setData.getTrainEarlyAlarmTime());
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(429, seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 84)),
                setData.isWeatherEarlyAlarmSetting() ? 1 : 0);
        seed = XorStringDecoder.seed();
        cv.put(XorStringDecoder.decode(4, seed * 5 % seed != 0 ? TimerTextHelper.decode("", 109) : ""),
                setData.getWeatherEarlyAlarmTime());
        seed = XorStringDecoder.seed();
        // Edit time in epoch milliseconds, taken when the values are built.
        cv.put(XorStringDecoder.decode(54, seed * 3 % seed != 0 ? TimerTextHelper.decode("", 57) : ""),
                System.currentTimeMillis());

        // 時間・分または早めアラームの設定が変更される場合は、次回基準時刻も更新
        EarlyAlarmData currentTimeData = findEarlyAlarmData(setData.getAlarmId());
        // Compares the stored row with the new values: only a change of hour, minute, or either
        // early-alarm setting or time can move the next standard time, and a missing stored row
        // skips this step altogether.
        if (currentTimeData != null
                && (currentTimeData.getAlarmTimeHour() != setData.getAlarmTimeHour()
                || currentTimeData.getAlarmTimeMinute() != setData.getAlarmTimeMinute()
                || (currentTimeData.isTrainEarlyAlarmSetting() != setData.isTrainEarlyAlarmSetting())
                || (currentTimeData.getTrainEarlyAlarmTime() != setData.getTrainEarlyAlarmTime())
                || (currentTimeData.isWeatherEarlyAlarmSetting() != setData.isWeatherEarlyAlarmSetting())
                || (currentTimeData.getWeatherEarlyAlarmTime() != setData.getWeatherEarlyAlarmTime()))) {

            long nextTriggerTime = calculateNextStandardTime();

            // The stored time only moves forward. Worked example: stored today 03:00 and a new
            // minute set at 10:00 gives tomorrow 03:00, which is later, so it is written; a stored
            // time already at or after tomorrow 03:00 is left as it is.
            if (currentTimeData.getNextStandardTime() < nextTriggerTime) {
                setData.setNextStandardTime(nextTriggerTime);
                seed = XorStringDecoder.seed();
                cv.put(XorStringDecoder.decode(-99, seed * 4 % seed != 0 ? XorStringDecoder.decode(71, "") : ""),
                        setData.getNextStandardTime());
            }

        }

        int count;
        synchronized (LOCK) {
            count = mAlarmInfoDao.update(id, cv);
        }
        // -1 and 0 are returned without a broadcast; any other count sends the broadcast and
        // returns the alarm id rather than the count.
        switch (count) {
            case -1: // error
                return -1;
            case 0: // 対象なし
                return 0;
            default:
                seed = XorStringDecoder.seed();
                Intent intent = new Intent(XorStringDecoder.decode(58,
                        seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 107)));
                Context context;
                if (Integer.parseInt("") != 0) {
                    context = null;
                    intent = null;
                } else {
                    context = mContext;
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                return id;
        }
    }

    /**
     * アラームデータ(最終更新日時)更新
     *
     * @param alarmId アラームID
     * @param lastUpdated 最終更新日時
     * @return 更新したデータの数
     */
    public int updateAlarmLastUpdated(int alarmId, long lastUpdated) {
        int seed = TimerTextHelper.seed();
        String s = seed * 5 % seed == 0 ? "" : XorStringDecoder.decode(72, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(s, 6);
        }

        if (!AlarmUtils.checkIsAlarmId(alarmId)) return -1;

        // Times earlier than the clock at this check are refused with -1; e.g. a value taken 5 ms
        // before the check fails, while a value equal to the current time or later passes.
        if (lastUpdated < System.currentTimeMillis()) {
            seed = TimerTextHelper.seed();
            MascotLog.warning(TimerTextHelper.decode(seed * 4 % seed != 0
                    ? XorStringDecoder.decode(98, "")
                    : "", 29));
            return -1;
        }

        ContentValues values = new ContentValues();
        seed = TimerTextHelper.seed();
        values.put(TimerTextHelper.decode(seed * 2 % seed == 0 ? ""
                : TimerTextHelper.decode("", 101), 6), lastUpdated);

        synchronized (LOCK) {
            // Returns the DAO update count directly; no broadcast follows this update.
            return mAlarmInfoDao.update(alarmId, values);
        }
    }

    /**
     * アラーム設定On/Off変更(更新)
     * @param alarmId アラームID
     * @param isOn On/Offの設定状態を設定する 【false:Off/true:On】
     * @return 結果【-1:アラームID不正/それ以外:Daoの更新結果】
     */
    public int updateAlarmSetting(final int alarmId, final boolean isOn) {
        // 復号結果は使われない
        int seed = TimerTextHelper.insert();
        String discarded = seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 55);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(discarded, 6);
        }
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            // アラームID不正
            return -1;
        }

        ContentValues values = new ContentValues();
        int settingSeed = TimerTextHelper.insert();
        // Stored as 1 for on and 0 for off.
        values.put(TimerTextHelper.insert(settingSeed * 5 % settingSeed != 0
                ? XorStringDecoder.lastIndexOf(39, "") : "", 3477), isOn ? 1 : 0);
        // Switching off also writes 0 to a second column; switching on leaves that column as
        // stored.
        if (!isOn) {
            int snoozeSeed = TimerTextHelper.insert();
            values.put(TimerTextHelper.insert(snoozeSeed * 3 % snoozeSeed != 0
                    ? TimerTextHelper.insert("", 52) : "", 1767), 0);
        }
        int editDateSeed = TimerTextHelper.insert();
        values.put(TimerTextHelper.insert(editDateSeed * 3 % editDateSeed != 0
                ? XorStringDecoder.lastIndexOf(92, "") : "", 116), System.currentTimeMillis()); // 編集時間

        int resultCount;
        synchronized (LOCK) {
            // The broadcasts below go out even when the update count is -1 or 0.
            resultCount = mAlarmInfoDao.update(alarmId, values);
        }

        // アラーム設定更新を通知
        int actionSeed = TimerTextHelper.insert();
        Intent changedIntent = new Intent(TimerTextHelper.insert(actionSeed * 3 % actionSeed != 0
                ? XorStringDecoder.lastIndexOf(6, "") : "", 130));
        Context broadcastContext;
        if (Integer.parseInt("") != 0) {
            changedIntent = null;
            broadcastContext = null;
        } else {
            broadcastContext = mContext;
        }
        LocalBroadcastManager.getInstance(broadcastContext).sendBroadcast(changedIntent);

        // アラームIDと設定値を付けて通知
        int setActionSeed = TimerTextHelper.insert();
        // Both broadcasts are sent after the lock is released; the first carries no extras, while
        // this one carries two.
        Intent intent = new Intent(TimerTextHelper.insert(setActionSeed * 5 % setActionSeed == 0
                ? "" : XorStringDecoder.lastIndexOf(75, ""), 6));
        int idKeySeed = TimerTextHelper.insert();
        intent.putExtra(TimerTextHelper.insert(idKeySeed * 4 % idKeySeed != 0
                ? XorStringDecoder.lastIndexOf(16, "") : "", 6), alarmId);
        int settingKeySeed = TimerTextHelper.insert();
        intent.putExtra(TimerTextHelper.insert(settingKeySeed * 2 % settingKeySeed == 0
                ? "" : TimerTextHelper.insert("", 101), 3245), isOn);
        LocalBroadcastManager.getInstance(Integer.parseInt("") == 0 ? mContext : null).sendBroadcast(intent);
        // Returns the DAO update count, not the alarm id.
        return resultCount;
    }

    /**
     * 全アラームの早起きアラーム設定をOffにする(更新)
     * @return 結果【Daoの更新結果】
     */
    public int updateAllEarlyAlarmToOff() {
        // 復号結果は使われない
        int seed = TimerTextHelper.insert();
        String discarded = seed * 3 % seed != 0 ? TimerTextHelper.insert("", 20)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(discarded, 94);
        }

        ContentValues values = new ContentValues();
        int settingSeed = TimerTextHelper.insert();
        // Two columns are set to 0 on every row through updateAll; no edit time is written here,
        // unlike the single-alarm updates.
        values.put(TimerTextHelper.insert(settingSeed * 2 % settingSeed == 0
                ? "" : XorStringDecoder.lastIndexOf(39, ""), 63), 0);
        int countSeed = TimerTextHelper.insert();
        values.put(TimerTextHelper.insert(countSeed * 2 % countSeed == 0
                ? "" : XorStringDecoder.lastIndexOf(39, ""), 1323), 0);

        int resultCount;
        synchronized (LOCK) {
            resultCount = mAlarmInfoDao.updateAll(values);
        }

        // アラーム設定更新を通知
        int actionSeed = TimerTextHelper.insert();
        Intent intent = new Intent(TimerTextHelper.insert(actionSeed * 2 % actionSeed != 0
                ? XorStringDecoder.lastIndexOf(126, "") : "", 24));
        Context broadcastContext;
        if (Integer.parseInt("") != 0) {
            broadcastContext = null;
            intent = null;
        } else {
            broadcastContext = mContext;
        }
        // The broadcast is sent whatever updateAll returned.
        LocalBroadcastManager.getInstance(broadcastContext).sendBroadcast(intent);
        return resultCount;
    }

    /**
     * アラーム状態を更新
     * @param alarmId アラームID
     * @param state 状態(0～3)
     * @return 結果【-1:アラームID不正or状態不正/それ以外:Daoの更新結果】
     */
    public int updateState(final int alarmId, final int state) {
        // 復号結果は使われない
        int seed;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            shift = 67;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(shift,
                seed * 5 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(2, ""));
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            // アラームID不正
            return -1;
        }

        // Only states 0 to 3 are written; other values fall through to the warning and -1.
        if (state >= 0 && 3 >= state) {
            ContentValues values = new ContentValues();
            int stateSeed = XorStringDecoder.lastIndexOf();
            values.put(XorStringDecoder.lastIndexOf(5,
                    stateSeed * 2 % stateSeed == 0 ? "" : TimerTextHelper.insert("", 2)), state);

            if (state == 0) {
                // 残スヌーズ回数をスヌーズ回数に戻す
                AlarmRepeatData repeatData = findAlarmRepeatData(alarmId);
                // If the repeat data cannot be read, only the state is written and the remaining
                // count stays as stored.
                if (repeatData != null) {
                    int countSeed = XorStringDecoder.lastIndexOf();
                    values.put(XorStringDecoder.lastIndexOf(473,
                            countSeed * 2 % countSeed == 0 ? "" : TimerTextHelper.insert("", 90)),
                            repeatData.getSnoozeCount());
                }
            } else if (state == 2) {
                // 残スヌーズ回数を1減らす
                AlarmRepeatData repeatData = findAlarmRepeatData(alarmId);
                if (repeatData != null) {
                    // When the snooze count is Integer.MAX_VALUE the remaining count is left
                    // alone. Worked example: remaining 2 is written as 1; no lower bound is
                    // applied here, so a remaining 0 would be written as -1.
                    if (repeatData.getSnoozeCount() != Integer.MAX_VALUE) {
                        int countSeed = XorStringDecoder.lastIndexOf();
                        values.put(
                                XorStringDecoder.lastIndexOf(34,
                                        countSeed * 2 % countSeed == 0 ? "" : TimerTextHelper.insert("", 39)),
                                repeatData.getSnoozeRemainingCount() - 1);
                    }
                }
            }

            synchronized (LOCK) {
                // Returns the DAO update count; states 1 and 3 write only the state column, and no
                // broadcast follows a state change.
                return mAlarmInfoDao.update(alarmId, values);
            }
        }

        // 状態不正
        int warnSeed = 1;
        int warnDivisor;
        int warnShift;
        if (Integer.parseInt("") != 0) {
            warnDivisor = 1;
            warnShift = 1;
        } else {
            warnSeed = XorStringDecoder.lastIndexOf();
            warnShift = -110;
            warnDivisor = warnSeed;
        }
        MascotLog.warning(XorStringDecoder.lastIndexOf(warnShift,
                warnSeed * 2 % warnDivisor == 0 ? "" : XorStringDecoder.lastIndexOf(39, "")));
        return -1;
    }

    /**
     * 早起きアラーム設定更新
     * @param alarmId 対象アラームID
     * @param isOn 対象設定値
     * @param targetKind 対象早起きアラーム(0～2)
     */
    public void updateEarlyAlarmSetting(final int alarmId, final boolean isOn,
            final int targetKind) {
        // 復号結果は使われない
        int seed = TimerTextHelper.insert();
        String discarded = seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 106);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(discarded, 6);
        }
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            // アラームID不正
            return;
        }

        ContentValues values = new ContentValues();
        // targetKind chooses which columns take isOn as 1 or 0: kinds 0 and 1 each write one
        // column, kind 2 writes two, and any other kind writes none.
        switch (targetKind) {
            case 0: {
                int keySeed = TimerTextHelper.insert();
                values.put(TimerTextHelper.insert(keySeed * 4 % keySeed != 0
                        ? TimerTextHelper.insert("", 96) : "", 663), isOn ? 1 : 0);
                break;
            }

            case 1: {
                int keySeed = TimerTextHelper.insert();
                values.put(TimerTextHelper.insert(keySeed * 2 % keySeed == 0
                        ? "" : XorStringDecoder.lastIndexOf(103, ""), 3), isOn ? 1 : 0);
                break;
            }

            case 2: {
                int firstKeySeed = TimerTextHelper.insert();
                values.put(TimerTextHelper.insert(firstKeySeed * 3 % firstKeySeed != 0
                        ? TimerTextHelper.insert("", 90) : "", 567), isOn ? 1 : 0);
                int secondKeySeed = TimerTextHelper.insert();
                values.put(TimerTextHelper.insert(secondKeySeed * 5 % secondKeySeed != 0
                        ? XorStringDecoder.lastIndexOf(103, "") : "", 87), isOn ? 1 : 0);
                break;
            }

            // Unknown kinds still write the edit time and send the broadcast.
            default:
                break;
        }
        int editDateSeed = TimerTextHelper.insert();
        values.put(TimerTextHelper.insert(editDateSeed * 4 % editDateSeed == 0
                ? "" : TimerTextHelper.insert("", 21), 4), System.currentTimeMillis()); // 編集時間

        synchronized (LOCK) {
            // The DAO result is discarded; the method returns nothing, so callers cannot tell
            // whether a row was updated.
            mAlarmInfoDao.update(alarmId, values);
        }

        // アラーム設定更新を通知
        int actionSeed = TimerTextHelper.insert();
        Intent intent = new Intent(TimerTextHelper.insert(actionSeed * 3 % actionSeed != 0
                ? XorStringDecoder.lastIndexOf(80, "") : "", 77));
        Context broadcastContext;
        if (Integer.parseInt("") != 0) {
            broadcastContext = null;
            intent = null;
        } else {
            broadcastContext = mContext;
        }
        LocalBroadcastManager.getInstance(broadcastContext).sendBroadcast(intent);
    }

    /**
     * 通常アラーム設定の更新（次回タイマー更新）
     * @param alarmId アラームID
     */
    public void updateNextStandardTime(final int alarmId) {
        // 復号結果は使われない
        int seed = TimerTextHelper.insert();
        String discarded = seed * 4 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(119, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(discarded, 20);
        }
        // A rejected id is logged and the method returns without writing.
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            // アラームID不正
            int warnSeed = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(warnSeed * 5 % warnSeed != 0
                    ? TimerTextHelper.insert("", 86) : "", -66));
            return;
        }

        ContentValues values = new ContentValues();
        int keySeed = TimerTextHelper.insert();
        // Writes tomorrow 03:00 unconditionally, unlike updateAlarmData, which only moves the
        // stored time forward.
        values.put(
                TimerTextHelper.insert(keySeed * 2 % keySeed == 0 ? "" : TimerTextHelper.insert("", 29), 116),
                calculateNextStandardTime());

        synchronized (LOCK) {
            // The DAO result is ignored and no broadcast is sent.
            mAlarmInfoDao.update(alarmId, values);
        }
    }
}

package com.ixvano.android.mascot.alarm;

import android.database.Cursor;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.alarm.database.AlarmInfoDao;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;

public class AlarmInfoDbHelper {
    private static final Object LOCK = new Object();
    private AlarmInfoDao mAlarmInfoDao = null;

    private static final String[] FROM_ALARM_LIST_DATA;

    private static final String[] FROM_ALARM_SEND_DATA;

    private static final String[] FROM_EARLY_ALARM_DATA;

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
            alarmIds = getAlarmIdsFromDb(columns, null, null,
                    XorStringDecoder.decode(3,
                    seed * 4 % seed == 0 ? ""
                    : XorStringDecoder.decode(89, "")));
        }
        return alarmIds;
    }

    public ArrayList<AlarmListData> findAllAlarmListData() {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 5 % seed == 0 ? ""
                : XorStringDecoder.decode(119, ""), 5);
        int orderSeed;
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
            cursor = mAlarmInfoDao.query(Integer.parseInt("") != 0 ? null : FROM_ALARM_LIST_DATA, null, null,
                    order.toString());
            if (cursor != null) {

                if (cursor.moveToFirst()) {

                    AlarmListData data = new AlarmListData();
                    ArrayList<AlarmListData> list = new ArrayList<>();

                    do {
                        data = cursorToAlarmListData(cursor);
                        if (Integer.parseInt("") == 0) {
                            list.add(data);
                        }
                    } while (cursor.moveToNext());

                    cursor.close();

                    return list;

                } else {

                    // No rows: an empty list rather than null
                    ArrayList<AlarmListData> list = new ArrayList<>(0);

                    cursor.close();

                    return list;

                }
            }
            if (cursor == null) {

                int logSeed = TimerTextHelper.seed();
                MascotLog.warning(TimerTextHelper.decode(logSeed * 3 % logSeed != 0
                        ? XorStringDecoder.decode(112, "")
                        : "", -12));

            }
        }

        return null;
    }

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

                if (cursor.moveToFirst()) {

                    AlarmSendData data = null;
                    ArrayList<AlarmSendData> list = new ArrayList<>();

                    do {

                        data = cursorToAlarmSendData(cursor);
                        if (Integer.parseInt("") == 0) {
                            list.add(data);
                        }

                    } while (cursor.moveToNext());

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
            if (checkValidCursor(cursor)) {
                EarlyAlarmData earlyAlarmData = cursorToEarlyAlarmData(cursor);

                cursor.close();

                return earlyAlarmData;
            }
        }

        return null;
    }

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
        target[columnSlot] = TimerTextHelper.decode(columnSeed * 4 % columnSeed != 0 ? TimerTextHelper.decode("", 85)
                : "", 1647);

        int whereSeed;
        final StringBuilder whereBuilder = new StringBuilder(TimerTextHelper.decode((whereSeed = TimerTextHelper.seed()) * 5
                % whereSeed == 0 ? ""
                : XorStringDecoder.decode(55, ""), 144));
        int operatorSeed = TimerTextHelper.seed();
        whereBuilder.append(TimerTextHelper.decode(operatorSeed * 5 % operatorSeed != 0
                ? XorStringDecoder.decode(87, "") : "", 4));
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

            return getAlarmIdsFromDb(columns, where.toString(), null, order.toString());
        }
    }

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
            whereBuilder.append(1);
        }

        synchronized (LOCK) {
            return getAlarmIdsFromDb(columns, whereBuilder.toString(), null, null);
        }
    }

}

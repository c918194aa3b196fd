package com.ixvano.android.mascot.alarm;

import android.content.Context;
import android.database.Cursor;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.alarm.database.AlarmInfoDao;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class AlarmInfoDbHelper {

    private AlarmInfoDao mAlarmInfoDao = null;
    private Context mContext = null;

    /**
     * AlarmInfoDbHelper constructor.
     *
     * @param context context
     */
    public AlarmInfoDbHelper(Context context) {
        int seed = XorStringDecoder.seed();
        XorStringDecoder.decode(-29, seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 16));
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
        final Calendar calendar = Calendar.getInstance();

        date = new Date();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 3);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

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

        if (cursor == null) {
            int logSeed = XorStringDecoder.seed();
            MascotLog.warning(XorStringDecoder.decode(1891,
                    logSeed * 4 % logSeed == 0 ? "" : TimerTextHelper.decode("", 57)));
            return false;
        }

        if (!cursor.moveToFirst() || cursor.getCount() > 1) {
            // No row or more than one row: the cursor is closed and rejected.
            cursor.close();
            return false;
        } else {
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

        if (repeatDay == null) {
            int logSeed = XorStringDecoder.seed();
            MascotLog.warning(XorStringDecoder.decode(19,
                    logSeed * 4 % logSeed == 0 ? "" : TimerTextHelper.decode("", 112)));
            return -1;
        }

        if (repeatDay[0] == -1) {
            return 0;
        }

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

        if (repeatDayInt < 0 || repeatDayInt > 255) {
            int logSeed = XorStringDecoder.seed();
            MascotLog.warning(XorStringDecoder.decode(495,
                    logSeed * 4 % logSeed != 0 ? XorStringDecoder.decode(64, "") : ""));
            return null;
        }

        if (repeatDayInt == 0) {
            result = new int[]{-1};
            return result;
        }
        ArrayList<Integer> list = new ArrayList<>();
        int bit = 0;
        int flag = 0;

        // Eight bits, lowest first.
        for (int i = 1; i <= 8; i++) {
            bit = 1 << flag;
            flag++;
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
                    list.add(9);
                    repeatDayInt = repeatDayInt ^ 0x80;
                }
            }
        }

        result = new int[list.size()];
        int index = 0;
        Iterator<Integer> iterator = list.iterator();
        while (iterator.hasNext()) {
            result[index++] = iterator.next();
        }

        return result;
    }
}

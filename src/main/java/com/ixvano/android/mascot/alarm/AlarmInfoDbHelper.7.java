package com.ixvano.android.mascot.alarm;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.database.AlarmInfoDao;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;

// Looks up alarm data, alarm ids, repeat settings and ring times, and clamps alarm data to valid ranges.
public class AlarmInfoDbHelper {

    private static final Object LOCK = new Object();

    private static final String[] FROM_ALARM_DATA;

    private static final String[] FROM_ALARM_REPEAT_DATA;

    private AlarmInfoDao mAlarmInfoDao = null;

    private Context mContext = null;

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
        if (!cursor.moveToFirst()) {
            int[] alarmIds = new int[0];
            cursor.close();
            return alarmIds;
        }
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
        if (uniqueIdDb.size() == 0) {
            return 1;
        }
        int size = uniqueIdDb.size();
        for (int index = 0; index < size; index++) {
            if (uniqueId != uniqueIdDb.get(index).intValue()) {
                return uniqueId;
            }
            uniqueId++;
        }
        if (uniqueId <= 10) {
            return uniqueId;
        }
        return -1;
    }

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
            if (TextUtils.isEmpty(label)) {
                Context context = mContext;
                alarmData.setLabel(Integer.parseInt("") != 0 ? null : context.getString(R.string.alarm_default_label));
            } else if (20 < label.codePointCount(0, label.length())) {
                label = AlarmUtils.cutString(label, 20).toString();
                alarmData.setLabel(label.replaceAll("\n", " "));
            }
            int hour = alarmData.getAlarmTimeHour();
            if (hour < 0 || 23 < hour) {
                alarmData.setAlarmTimeHour(0);
            }
            int minute = alarmData.getAlarmTimeMinute();
            if (minute < 0 || 59 < minute) {
                alarmData.setAlarmTimeMinute(0);
            }
            int state = alarmData.getState();
            if (state < 0 || 3 < state) {
                alarmData.setState(0);
            }
            int repeat = alarmData.getRepeat();
            if (repeat < 1 || 6 < repeat) {
                alarmData.setRepeat(1);
            }
            int checkDays = conversionRepeatDayTypeToInt(alarmData.getRepeatDay());
            if (checkDays < 0 || 255 < checkDays) {
                alarmData.setRepeatDay(conversionRepeatDayTypeToIntArray(0));
            }
            int trainEarlyAlarmTime = alarmData.getTrainEarlyAlarmTime();
            if (trainEarlyAlarmTime < 1 || 60 < trainEarlyAlarmTime) {
                alarmData.setRingTime(30);
            }
            int weatherEarlyAlarmTime = alarmData.getWeatherEarlyAlarmTime();
            if (weatherEarlyAlarmTime < 1 || 60 < weatherEarlyAlarmTime) {
                alarmData.setRingTime(30);
            }
            String ringtone = alarmData.getRingtone();
            if (TextUtils.isEmpty(ringtone)) {
                ringtone = AlarmUtils.getDefaultRingtone();
                alarmData.setRingtone(ringtone);
            }
            int ringTime = alarmData.getRingTime();
            if ((ringTime < 1 || 4 < ringTime) && Integer.MAX_VALUE != ringTime) {
                alarmData.setRingTime(4);
            }
            int interval = alarmData.getInterval();
            if (interval < 1 || AlarmDefines.INTERVAL_MAX_MINUTES < interval) {
                alarmData.setInterval(5);
            }
            int snoozeCount = alarmData.getSnoozeCount();
            if ((snoozeCount < 0 || 10 < snoozeCount) && Integer.MAX_VALUE != snoozeCount) {
                alarmData.setSnoozeCount(Integer.MAX_VALUE);
                snoozeCount = Integer.MAX_VALUE;
            }
            int snoozeRemainingCount = alarmData.getSnoozeRemainingCount();
            if ((snoozeRemainingCount < 0 || 10 < snoozeRemainingCount) && Integer.MAX_VALUE != snoozeCount) {
                alarmData.setSnoozeRemainingCount(Integer.MAX_VALUE);
            }
            return alarmData;
        } catch (ParseException e) {
            return null;
        }
    }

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
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        return delete;
    }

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
        StringBuilder selectionBuilder = new StringBuilder(TimerTextHelper.insert((selectionKey = TimerTextHelper.insert()) * 3
                % selectionKey == 0 ? ""
                : XorStringDecoder.lastIndexOf(52, ""), -69));
        int appendKey = TimerTextHelper.insert();
        if (a_2.l(appendKey * 4 % appendKey != 0
                ? XorStringDecoder.lastIndexOf(60, "") : "", -27, selectionBuilder, "") == 0) {
            selectionBuilder.append(alarmId);
        }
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
            if (checkValidCursor(alarmCursor)) {
                AlarmData alarmData = cursorToAlarmData(alarmCursor);
                alarmCursor.close();
                return alarmData;
            }
        }
        return null;
    }

    public ArrayList<AlarmListData> findAlarmListCardData() {
        int key = TimerTextHelper.insert();
        String text = key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 100);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 6);
        }
        ArrayList<AlarmListData> alarmListData = findAllAlarmListData();
        ArrayList<AlarmListData> alarmListCardData = new ArrayList<>();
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
                if (data.isAlarmSetting()) {
                    alarmListCardData.add(data);
                }
                index++;
            }
        }
        return alarmListCardData;
    }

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
            if (checkValidCursor(alarmCursor)) {
                AlarmRepeatData alarmRepeatData = cursorToAlarmRepeatData(alarmCursor);
                alarmCursor.close();
                return alarmRepeatData;
            }
        }
        return null;
    }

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
                return columnIndex;
            }
        }
        return -1;
    }
}

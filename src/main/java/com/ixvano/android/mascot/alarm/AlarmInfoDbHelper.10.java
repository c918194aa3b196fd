package com.ixvano.android.mascot.alarm;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.alarm.database.AlarmInfoDao;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class AlarmInfoDbHelper {
    private static final Object LOCK = new Object();
    private AlarmInfoDao mAlarmInfoDao = null;
    private Context mContext = null;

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
        if (!AlarmUtils.checkIsAlarmId(id)) return -1;

        AlarmData setData = setRangeAlarmData(alarmData);
        if (setData == null) return -1;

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
        cv.put(XorStringDecoder.decode(54, seed * 3 % seed != 0 ? TimerTextHelper.decode("", 57) : ""),
                System.currentTimeMillis());

        // 時間・分または早めアラームの設定が変更される場合は、次回基準時刻も更新
        EarlyAlarmData currentTimeData = findEarlyAlarmData(setData.getAlarmId());
        if (currentTimeData != null
                && (currentTimeData.getAlarmTimeHour() != setData.getAlarmTimeHour()
                || currentTimeData.getAlarmTimeMinute() != setData.getAlarmTimeMinute()
                || (currentTimeData.isTrainEarlyAlarmSetting() != setData.isTrainEarlyAlarmSetting())
                || (currentTimeData.getTrainEarlyAlarmTime() != setData.getTrainEarlyAlarmTime())
                || (currentTimeData.isWeatherEarlyAlarmSetting() != setData.isWeatherEarlyAlarmSetting())
                || (currentTimeData.getWeatherEarlyAlarmTime() != setData.getWeatherEarlyAlarmTime()))) {

            long nextTriggerTime = calculateNextStandardTime();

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
            return mAlarmInfoDao.update(alarmId, values);
        }
    }
}

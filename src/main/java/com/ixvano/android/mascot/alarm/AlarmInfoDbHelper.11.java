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

    /** コンテキスト */
    private Context mContext = null;

    /** 排他用のオブジェクト */
    private static final Object LOCK = new Object();

    /** Dao */
    private AlarmInfoDao mAlarmInfoDao = null;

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
        values.put(TimerTextHelper.insert(settingSeed * 5 % settingSeed != 0
                ? XorStringDecoder.lastIndexOf(39, "") : "", 3477), isOn ? 1 : 0);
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
        Intent intent = new Intent(TimerTextHelper.insert(setActionSeed * 5 % setActionSeed == 0
                ? "" : XorStringDecoder.lastIndexOf(75, ""), 6));
        int idKeySeed = TimerTextHelper.insert();
        intent.putExtra(TimerTextHelper.insert(idKeySeed * 4 % idKeySeed != 0
                ? XorStringDecoder.lastIndexOf(16, "") : "", 6), alarmId);
        int settingKeySeed = TimerTextHelper.insert();
        intent.putExtra(TimerTextHelper.insert(settingKeySeed * 2 % settingKeySeed == 0
                ? "" : TimerTextHelper.insert("", 101), 3245), isOn);
        LocalBroadcastManager.getInstance(Integer.parseInt("") == 0 ? mContext : null).sendBroadcast(intent);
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

        if (state >= 0 && 3 >= state) {
            ContentValues values = new ContentValues();
            int stateSeed = XorStringDecoder.lastIndexOf();
            values.put(XorStringDecoder.lastIndexOf(5,
                    stateSeed * 2 % stateSeed == 0 ? "" : TimerTextHelper.insert("", 2)), state);

            if (state == 0) {
                // 残スヌーズ回数をスヌーズ回数に戻す
                AlarmRepeatData repeatData = findAlarmRepeatData(alarmId);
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

            default:
                break;
        }
        int editDateSeed = TimerTextHelper.insert();
        values.put(TimerTextHelper.insert(editDateSeed * 4 % editDateSeed == 0
                ? "" : TimerTextHelper.insert("", 21), 4), System.currentTimeMillis()); // 編集時間

        synchronized (LOCK) {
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
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            // アラームID不正
            int warnSeed = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(warnSeed * 5 % warnSeed != 0
                    ? TimerTextHelper.insert("", 86) : "", -66));
            return;
        }

        ContentValues values = new ContentValues();
        int keySeed = TimerTextHelper.insert();
        values.put(
                TimerTextHelper.insert(keySeed * 2 % keySeed == 0 ? "" : TimerTextHelper.insert("", 29), 116),
                calculateNextStandardTime());

        synchronized (LOCK) {
            mAlarmInfoDao.update(alarmId, values);
        }
    }

}

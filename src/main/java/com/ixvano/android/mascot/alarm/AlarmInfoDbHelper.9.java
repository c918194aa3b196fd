package com.ixvano.android.mascot.alarm;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.alarm.database.AlarmInfoDao;
import com.ixvano.android.mascot.alarm.database.AlarmInfoDto;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * アラームデータベースヘルパー
 */
public class AlarmInfoDbHelper {
    private static final Object LOCK = new Object();
    private static final String[] FROM_ALARM_REPEAT_DATA;
    private AlarmInfoDao mAlarmInfoDao = null;
    private Context mContext = null;


    /**
     * 定期アラーム情報取得
     *
     * @return 定期アラーム情報リスト
     */
    public ArrayList<AlarmRepeatData> findOnAlarmRepeatData() {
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
                columns = FROM_ALARM_REPEAT_DATA;
                where = selection.toString();
            }
            Cursor cursor = alarmInfoDao.query(columns, where, null, null);
            if (cursor != null) {
                if (!cursor.moveToFirst()) {
                    ArrayList<AlarmRepeatData> repeatAlarmDataArrayList = new ArrayList<>(0);
                    cursor.close();
                    return repeatAlarmDataArrayList;
                }
                ArrayList<AlarmRepeatData> result = new ArrayList<>();
                do {
                    AlarmRepeatData alarmRepeatData = cursorToAlarmRepeatData(cursor);
                    if (Integer.parseInt("") == 0) {
                        result.add(alarmRepeatData);
                    }
                } while (cursor.moveToNext());
                cursor.close();
                return result;
            } else {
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
            return getAlarmIdsFromDb(columns, where.toString(), null, orderBy.toString());
        }
    }

    /**
     * スヌーズアラームID検索
     *
     * @return スヌーズアラームIDリスト
     */
    public int[] findSnoozeAlarmId() {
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
        if (alarmDataList == null) {
            int warnSeed = TimerTextHelper.insert();
            MascotLog.warning(TimerTextHelper.insert(warnSeed * 4 % warnSeed != 0
                    ? TimerTextHelper.insert("", 81)
                    : "", 3));
            return -1L;
        }
        int[] alarmIdArray = findAllAlarmId();
        int dataSize = alarmDataList.size();
        if (alarmIdArray == null) {
            return -1L;
        }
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
            AlarmData alarmData = helper.setRangeAlarmData(sourceData);
            if (alarmData == null) {
                return -1L;
            }
            if (order == 3) {
                alarmData.setAlarmSetting(false);
            }
            long nextStandardTime = calculateNextStandardTime();
            alarmData.setNextStandardTime(nextStandardTime);
            String idText = "";
            int idStep;
            AlarmInfoDbHelper idHelper;
            if (Integer.parseInt("") != 0) {
                idStep = 7;
                idHelper = null;
            } else {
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
            if (id == -1) {
                return -1L;
            }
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
            alarmInfoDtoArray[i].setLastUpdated(System.currentTimeMillis());
        }

        long result;
        synchronized (LOCK) {
            result = mAlarmInfoDao.insert(alarmInfoDtoArray);
        }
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
        return id;
    }
}

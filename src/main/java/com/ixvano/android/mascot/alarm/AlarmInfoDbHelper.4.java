package com.ixvano.android.mascot.alarm;
import android.database.Cursor;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class AlarmInfoDbHelper {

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
                trainTimeColumn = trainTimeIndex;
                trainTimeIndex = value;
            }
            int alarmId;
            if (readState != 0) {
                int value = cursor.getInt(alarmSettingIndex);
                readGuard = "";
                readState = 0;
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
                label = cursor.getString(labelIndex);
                readState += 9;
                readGuard = "";
            }
            int repeatDay;
            if (readState != 0) {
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
                alarmData.setSnoozeRemainingCount(remainingCount);
                alarmData.setVibrate(vibrate == 1);
                alarmData.setMannerModeSetting(mannerMode == 1);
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
}

package com.ixvano.android.mascot.alarm;

import android.database.Cursor;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class AlarmInfoDbHelper {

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
            weatherColumn = carriedSetting;
            carriedSetting = alarmIdValue;
        }
        int alarmId;
        if (idStep != 0) {
            int settingValue = cursor.getInt(settingColumn);
            flagText = "";
            idStep = 0;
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
        data.setRepeatDay(conversionRepeatDayTypeToIntArray(repeatDayType));
        data.setEarlyAlarmTrainOnOff(train == 1);
        data.setEarlyAlarmWeatherOnOff(carriedValue != 1 ? false : guard != 0);
        return data;
    }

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
            data.setSnoozeRemainingCount(carriedValue);
        }
        data.setAlarmLastUpdated(lastUpdated);
        return data;
    }
}

/*
 * Names the SQLite table alarminfo and its column keys for stored alarms: time, repeat days,
 * snooze, ringtone, volume, vibration, manner mode, and the early-alarm settings tied to train and
 * weather. Implementing BaseColumns also brings in the _ID and _COUNT names.
 */
package com.ixvano.android.mascot.alarm.database;

import android.provider.BaseColumns;

import com.ixvano.android.mascot.alarm.database.utils.BaseDatabaseSchema;

public class AlarmInfoSchema extends BaseDatabaseSchema implements BaseColumns {
    /**
     * A column of its own, separate from the inherited _ID row key.
     */
    public static final String ALARM_ID = "alarmId";
    public static final String ALARM_LASTUPDATED = "alarmLastUpdated";
    public static final String ALARM_SET = "alarmSetting";
    public static final String ALARM_TIME_HOUR = "alarmTimeHour";
    public static final String ALARM_TIME_MINUTE = "alarmTimeMinute";
    public static final String INTERVAL = "interval";
    public static final String LABEL = "label";
    public static final String LASTUPDATED = "lastUpdated";
    public static final String MANNER_MODE_SETTING = "mannerModeSetting";
    public static final String NEXT_STANDARD_TIME = "nextStandardTime";
    public static final String RECOMMEND_ALARM_FLAG = "recommendAlarmFlag";
    public static final String REPEAT = "repeat";
    public static final String REPEAT_DAY = "repeatDay";
    public static final String RINGTONE = "ringtone";
    public static final String RING_TIME = "ringTime";
    public static final String SNOOZE_COUNT = "snoozeCount";
    public static final String SNOOZE_REMAINING_COUNT = "snoozeRemainingCount";
    /**
     * The value starts with a capital S, unlike the other column names, so code that compares
     * names as Java strings must use it exactly as written.
     */
    public static final String SNOOZE_SET = "SnoozeSetting";
    public static final String STATE = "state";
    public static final String TRAIN_EARLY_ALARM_SETTING = "trainEarlyAlarmSetting";
    public static final String TRAIN_EARLY_ALARM_TIME = "trainEarlyAlarmTime";
    public static final String VIBRATE = "vibrate";
    public static final String VOLUME = "volume";
    public static final String WEATHER_EARLY_ALARM_SETTING = "weatherEarlyAlarmSetting";
    public static final String WEATHER_EARLY_ALARM_TIME = "weatherEarlyAlarmTime";
    /**
     * Package-private, so only classes in this database package can name the table directly.
     */
    static final String TABLE_NAME = "alarminfo";
}

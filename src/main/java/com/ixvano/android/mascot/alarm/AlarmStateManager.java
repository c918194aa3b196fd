package com.ixvano.android.mascot.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

/**
 * Sets and cancels the AlarmManager alarms of the alarm clock. Every alarm goes to AlarmReceiver:
 * the ring of an alarm (alarm id in the intent type), the snooze, the early ring asked for by a push,
 * the fail-safe check while an alarm rings, and the end of the ringing time.
 * The actions are the ones AlarmReceiver compares with (hidden strings in the first commit).
 */
public class AlarmStateManager {

    /** Interval of the fail-safe check while an alarm rings. */
    static final long FAIL_SAFE_INTERVAL = 60 * 1000L;
    /** One step of the ring time setting (1 = 30 s ... 4 = 120 s, Integer.MAX_VALUE = no limit). */
    static final long RING_TIME_STEP = 30 * 1000L;
    private static final long MILLIS_OF_MINUTE = 60 * 1000L;

    /** Alarm id of the intents that are about no alarm (ids start at 1). */
    static final int NO_ALARM_ID = 0;

    private static final int REQUEST_ALARM = 0;
    private static final int REQUEST_EARLY_ALARM = 1;
    private static final int REQUEST_FAIL_SAFE = 2;
    private static final int REQUEST_EXPIRATION = 3;

    private static final int PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    private final Context mContext;
    private final AlarmManager mAlarmManager;
    private AlarmInfoDbHelper mDbHelper;

    public AlarmStateManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
    }

    /** The alarm DB, opened when an alarm's data is needed (the fail-safe and cancels need none). */
    private AlarmInfoDbHelper db() {
        if (mDbHelper == null) {
            mDbHelper = new AlarmInfoDbHelper(mContext);
        }
        return mDbHelper;
    }

    private Intent createAlarmIntent(int alarmId) {
        Intent intent = new Intent(mContext, AlarmReceiver.class);
        intent.setAction(XorStringDecoder.decode(30, ""));
        intent.setType(String.valueOf(alarmId));
        return intent;
    }

    private PendingIntent createAlarmPendingIntent(int alarmId, int request, String factor) {
        Intent intent = createAlarmIntent(alarmId);
        if (factor != null) {
            intent.putExtra(XorStringDecoder.decode(-13, ""), factor);
        }
        return PendingIntent.getBroadcast(mContext, request, intent, PENDING_FLAGS);
    }

    private PendingIntent createFailSafePendingIntent() {
        Intent intent = new Intent(mContext, AlarmReceiver.class);
        intent.setAction(XorStringDecoder.decode(-16, ""));
        // AlarmReceiver reads an alarm id from the type of every intent it gets; the fail-safe check has none.
        intent.setType(String.valueOf(NO_ALARM_ID));
        return PendingIntent.getBroadcast(mContext, REQUEST_FAIL_SAFE, intent, PENDING_FLAGS);
    }

    private PendingIntent createExpirationPendingIntent(int alarmId) {
        Intent intent = new Intent(mContext, AlarmReceiver.class);
        intent.setAction(XorStringDecoder.decode(5, ""));
        intent.setType(String.valueOf(alarmId));
        return PendingIntent.getBroadcast(mContext, REQUEST_EXPIRATION, intent, PENDING_FLAGS);
    }

    /** An alarm clock alarm: exact, shown by the system as the next alarm, rings in doze too. */
    private void setAlarmClock(long triggerAt, PendingIntent operation) {
        if (mAlarmManager == null) {
            return;
        }
        if (mAlarmManager.canScheduleExactAlarms()) {
            Intent show = new Intent(mContext, AlarmContentsDetailActivity.class);
            PendingIntent showIntent = PendingIntent.getActivity(mContext, REQUEST_ALARM, show, PENDING_FLAGS);
            mAlarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(triggerAt, showIntent), operation);
        } else {
            mAlarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation);
        }
    }

    private void setExact(long triggerAt, PendingIntent operation) {
        if (mAlarmManager == null) {
            return;
        }
        if (mAlarmManager.canScheduleExactAlarms()) {
            mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation);
        } else {
            mAlarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation);
        }
    }

    private long schedule(int alarmId, long nextTime) {
        if (nextTime == AlarmRepeatCalculate.ERROR_NO_VALUE || nextTime <= 0) {
            return -1;
        }
        setAlarmClock(nextTime, createAlarmPendingIntent(alarmId, REQUEST_ALARM, null));
        long earlyTime = AlarmPreference.getEarlyAlarmRingTime(mContext, alarmId);
        if (earlyTime <= System.currentTimeMillis() || earlyTime >= nextTime) {
            mAlarmManager.cancel(createAlarmPendingIntent(alarmId, REQUEST_EARLY_ALARM, null));
        }
        return Math.max(0, nextTime - System.currentTimeMillis());
    }

    /**
     * Sets the next ring of an alarm from its time and repeat setting.
     *
     * @return milliseconds until the ring, or -1 when the alarm has no next ring.
     */
    public long setNextAlarm(int alarmId) {
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            return -1;
        }
        AlarmRepeatData repeatData = db().findAlarmRepeatData(alarmId);
        if (repeatData == null) {
            return -1;
        }
        return schedule(alarmId, new AlarmRepeatCalculate(mContext).getNextAlarmDateTime(repeatData));
    }

    /**
     * Sets the next ring after an early ring (by push) has finished: the day's set time is skipped.
     *
     * @return milliseconds until the ring, or -1 when the alarm has no next ring.
     */
    public long setNextAlarmAfterEarlyAlarmFinished(int alarmId) {
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            return -1;
        }
        AlarmRepeatData repeatData = db().findAlarmRepeatData(alarmId);
        if (repeatData == null) {
            return -1;
        }
        AlarmPreference.deleteEarlyAlarmRingTime(mContext, alarmId);
        return schedule(alarmId,
                new AlarmRepeatCalculate(mContext).getNextAlarmDateTimeAfterEarlyAlarmFinished(repeatData));
    }

    /**
     * Sets the early ring of an alarm that a push asked for.
     *
     * @param factor the reason of the early ring, handed to the ringing (weather or train).
     */
    public void setEarlyAlarm(int alarmId, long triggerAt, String factor) {
        if (!AlarmUtils.checkIsAlarmId(alarmId)) {
            return;
        }
        setAlarmClock(triggerAt, createAlarmPendingIntent(alarmId, REQUEST_EARLY_ALARM, factor));
    }

    /**
     * Sets the next ring of a snoozing alarm, its snooze interval from now.
     */
    public void setNextSnoozeAlarm(int alarmId) {
        AlarmData data = db().findAlarmData(alarmId);
        if (data == null) {
            return;
        }
        long triggerAt = System.currentTimeMillis() + data.getInterval() * MILLIS_OF_MINUTE;
        setAlarmClock(triggerAt, createAlarmPendingIntent(alarmId, REQUEST_ALARM, null));
    }

    /**
     * Cancels the rings (set and early) of an alarm.
     */
    public void cancelAlarm(int alarmId) {
        if (mAlarmManager == null) {
            return;
        }
        mAlarmManager.cancel(createAlarmPendingIntent(alarmId, REQUEST_ALARM, null));
        mAlarmManager.cancel(createAlarmPendingIntent(alarmId, REQUEST_EARLY_ALARM, null));
    }

    /**
     * Sets the fail-safe check that repairs the alarm states if the ringing stops without its end.
     */
    public void setFailSafeAlarm() {
        setExact(System.currentTimeMillis() + FAIL_SAFE_INTERVAL, createFailSafePendingIntent());
    }

    public void cancelFailSafeAlarm() {
        if (mAlarmManager != null) {
            mAlarmManager.cancel(createFailSafePendingIntent());
        }
    }

    /**
     * Sets the end of the ringing of an alarm after its ring time; an alarm that rings without limit has none.
     */
    public void setExpirationAlarm(int alarmId) {
        AlarmData data = db().findAlarmData(alarmId);
        if (data == null || data.getRingTime() == Integer.MAX_VALUE || data.getRingTime() <= 0) {
            return;
        }
        setExact(System.currentTimeMillis() + data.getRingTime() * RING_TIME_STEP,
                createExpirationPendingIntent(alarmId));
    }

    public void cancelExpirationAlarm(int alarmId) {
        if (mAlarmManager != null) {
            mAlarmManager.cancel(createExpirationPendingIntent(alarmId));
        }
    }

    /**
     * Sets again every alarm that is on (after boot, an update of the app or a change of the time).
     *
     * @param action the system action that asked for it
     */
    public void resettingAllOnAlarm(String action) {
        int[] onIds = db().findOnAlarmId();
        if (onIds == null) {
            return;
        }
        for (int alarmId : onIds) {
            if (db().findAlarmState(alarmId) != AlarmUtils.STATE_SILENT) {
                continue;
            }
            if (setNextAlarm(alarmId) == -1) {
                db().updateAlarmSetting(alarmId, false);
                cancelAlarm(alarmId);
            }
        }
        AlarmNotificationManager.setNotification(mContext);
    }

    /**
     * Sets again every alarm that is on after the time zone changed; early rings of the old zone are dropped.
     */
    public void resettingAllOnAlarmTimeZoneChanged() {
        int[] onIds = db().findOnAlarmId();
        if (onIds != null) {
            for (int alarmId : onIds) {
                AlarmPreference.deleteEarlyAlarmRingTime(mContext, alarmId);
            }
        }
        resettingAllOnAlarm(Intent.ACTION_TIMEZONE_CHANGED);
    }

    /**
     * Sets again the alarms whose repeat depends on holidays (the holiday data changed).
     */
    public void resettingHolidayAlarm() {
        java.util.ArrayList<AlarmRepeatData> repeatDataList = db().findOnAlarmRepeatData();
        if (repeatDataList == null) {
            return;
        }
        for (AlarmRepeatData repeatData : repeatDataList) {
            if (repeatData.getRepeat() <= AlarmUtils.REPEAT_EVERYDAY || repeatData.getState() != AlarmUtils.STATE_SILENT) {
                continue;
            }
            if (setNextAlarm(repeatData.getAlarmId()) == -1) {
                db().updateAlarmSetting(repeatData.getAlarmId(), false);
                cancelAlarm(repeatData.getAlarmId());
            }
        }
    }
}

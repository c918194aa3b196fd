package com.ixvano.android.mascot.alarm;

/**
 * Constants of the alarm screens.
 */
public final class AlarmDefines {

    /** Largest alarm time of the time drum picker, in minutes of the day (23:59). */
    public static final int ALARM_TIME_MAX = 23 * 60 + 59;

    /** Largest snooze interval, in minutes (the drum picker of minutes and the DB check). */
    public static final int INTERVAL_MAX_MINUTES = 60;

    private AlarmDefines() {
    }

    /** Mode of the alarm list: normal, or choosing alarms to delete. */
    public enum ViewMode {
        NORMAL,
        REMOVE
    }
}

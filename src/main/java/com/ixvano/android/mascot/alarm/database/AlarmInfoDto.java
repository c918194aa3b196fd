package com.ixvano.android.mascot.alarm.database;

import com.ixvano.android.mascot.alarm.database.utils.BaseDatabaseDto;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * This class make Dto with information on the alarm.
 * Each accessor first runs a check through {@link TimerTextHelper} and
 * {@link XorStringDecoder} whose result is discarded.
 */
public class AlarmInfoDto extends BaseDatabaseDto {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /** This variable is an alarm id.　*/
    private int mAlarmId;

    /** This variable is a update time. */
    private long mLastUpdated;

    /** This variable is a volume. */
    private int mVolume;

    /** This variable indicates whether or not the alarm rings in manner mode. */
    private int mMannerModeSetting;

    /** This variable is a time duration for the snooze function. */
    private int mInterval;

    /** This variable indicates whether or not the alarm vibrates. */
    private int mVibrate;

    /** This variable is alarm time (hour). */
    private int mAlarmTimeHour;

    /** This variable is alarm time (minute). */
    private int mAlarmTimeMinute;

    /** This variable is repeat alarm information. */
    private int mRepeat;

    /** This variable is the Warning Time of a Alarm. */
    private int mRingTime;

    /** This variable is an alarm function status. */
    private int mState;

    /** This variable is Repeat days of the week. */
    private int mRepeatDay;

    /** This variable is the next standard time. */
    private long mNextStandardTime;

    /** This variable is setting for weather forecast. */
    private int mWeatherEarlyAlarmSetting;

    /** This variable is the recommended alarm flag. */
    private int mRecommendAlarmFlag;

    /** This variable is a label of the alarm. */
    private String mLabel;

    /** This variable is setting for train traffic information. */
    private int mTrainEarlyAlarmSetting;

    /** This variable is the last update time of the alarm. */
    private long mAlarmLastUpdated;

    /** This variable is an alarm ring tone. */
    private String mRingtone;

    /** This variable is the early alarm time for weather forecast. */
    private int mWeatherEarlyAlarmTime;

    /** This variable is the early alarm time for train traffic information. */
    private int mTrainEarlyAlarmTime;

    /** This variable is an automatic snooze count. */
    private int mSnoozeCount;

    /** This variable is the remaining automatic snooze count. */
    private int mSnoozeRemainingCount;

    /** This variable indicates whether or not the alarm is enabled.　*/
    private int mAlarmSetting;

    /**
     * Acquiring method of alarm id.
     *
     * @return alarm id
     */
    public int getAlarmId() {
        int key = TimerTextHelper.insert();
        String text = key * 4 % key == 0 ? ""
                : XorStringDecoder.lastIndexOf(4, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 19);
        }
        return mAlarmId;
    }

    /**
     * This method returns time stamp of the alarm.
     *
     * @return time stamp
     */
    public long getAlarmLastUpdated() {
        int key = TimerTextHelper.insert();
        String text = key * 5 % key != 0 ? TimerTextHelper.insert("", 109) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 561);
        }
        return mAlarmLastUpdated;
    }

    /**
     * This method is from alarm information set on the user screen, hours.
     *
     * @return Hour
     */
    public int getAlarmTimeHour() {
        try {
            int key = TimerTextHelper.insert();
            String text = key * 5 % key != 0
                    ? XorStringDecoder.lastIndexOf(67, "")
                    : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(text, 5);
            }
            return mAlarmTimeHour;
        } catch (AlarmInfoDto$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * This method is from alarm information set on the user screen, minute.
     *
     * @return　Minute
     */
    public int getAlarmTimeMinute() {
        int key = TimerTextHelper.insert();
        String text = key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(56, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 741);
        }
        return mAlarmTimeMinute;
    }

    /**
     * This method is setting information of snooze function set on the user screen.
     *
     * @return Interval of snooze function.
     */
    public int getInterval() {
        int key = TimerTextHelper.insert();
        String text = key * 5 % key != 0 ? TimerTextHelper.insert("", 85)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 39);
        }
        return mInterval;
    }

    /**
     * Method of getting label.
     */
    public String getLabel() {
        int key = TimerTextHelper.insert();
        String text = key * 4 % key == 0 ? ""
                : XorStringDecoder.lastIndexOf(96, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 88);
        }
        return mLabel;
    }

    /**
     * Method of getting last update time.
     */
    public long getLastUpdated() {
        int value;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            code = 1;
        } else {
            value = XorStringDecoder.lastIndexOf();
            code = 6;
            divisor = value;
        }
        XorStringDecoder.lastIndexOf(code,
                value * 5 % divisor == 0 ? "" : TimerTextHelper.insert("", 3));
        return mLastUpdated;
    }

    /**
     * This method provides setting information on whether
     * alarm ring or not in a silent (manner) mode.
     *
     * @return Information (It rings if Manner Mode is On "1", otherwise "0")
     */
    public int getMannerModeSetting() {
        try {
            int key = TimerTextHelper.insert();
            String text = key * 5 % key == 0 ? ""
                    : TimerTextHelper.insert("", 15);
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(text, 18);
            }
            return mMannerModeSetting;
        } catch (AlarmInfoDto$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * This method returns the next standard time.
     *
     * @return next standard time
     */
    public long getNextStandardTime() {
        try {
            int key = TimerTextHelper.insert();
            String text = key * 3 % key == 0 ? ""
                    : XorStringDecoder.lastIndexOf(87, "");
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(text, 3);
            }
            return mNextStandardTime;
        } catch (AlarmInfoDto$ArrayOutOfBoundsException e) {
            return 0L;
        }
    }

    /**
     * This method returns the recommended alarm flag.
     *
     * @return "0"：Not set "1"：Set
     */
    public int getRecommendAlarmFlag() {
        int value;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            code = 1;
        } else {
            value = XorStringDecoder.lastIndexOf();
            code = 627;
            divisor = value;
        }
        XorStringDecoder.lastIndexOf(code,
                value * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(34, "")
                : "");
        return mRecommendAlarmFlag;
    }

    /**
     * This method is repeat alarm information.
     *
     * @return　Repeat alarm setting
     */
    public int getRepeat() {
        int value;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            code = 3;
        } else {
            value = XorStringDecoder.lastIndexOf();
            code = 135;
            divisor = value;
        }
        XorStringDecoder.lastIndexOf(code,
                value * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(28, "") : "");
        return mRepeat;
    }

    /**
     * This method is setting information of repetition day of a week on the user screen,
     * from the information which day of the week.
     *
     * @return Repetition day of a week
     */
    public int getRepeatDay() {
        int key = TimerTextHelper.insert();
        String text = key * 4 % key == 0 ? ""
                : XorStringDecoder.lastIndexOf(65,
                "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, -51);
        }
        return mRepeatDay;
    }

    /**
     * This method is a Warning Time Setting.
     *
     * @return warning time
     */
    public int getRingTime() {
        try {
            int key = TimerTextHelper.insert();
            String text = key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(116, "");
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(text, 26);
            }
            return mRingTime;
        } catch (AlarmInfoDto$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * This method is an alarm ring tone setting information.
     *
     * @return Information of alarm ring tone
     */
    public String getRingtone() {
        int value;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            code = 1;
        } else {
            value = XorStringDecoder.lastIndexOf();
            code = 40;
            divisor = value;
        }
        XorStringDecoder.lastIndexOf(code,
                value * 4 % divisor != 0 ? TimerTextHelper.insert("", 28) : "");
        return mRingtone;
    }

    /**
     * This method is automatic snooze function setting state and
     * automatic snooze function setting on the user screen,
     * the number of auto snooze function.
     *
     * @return The number of auto snooze function
     */
    public int getSnoozeCount() {
        int key = TimerTextHelper.insert();
        String text = key * 2 % key == 0 ? ""
                : TimerTextHelper.insert("", 55);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 7);
        }
        return mSnoozeCount;
    }

    /**
     * This method is the number repeated by automatic snooze,
     * the remaining automatic snooze number.
     *
     * @return remained number at automatic snooze.
     */
    public int getSnoozeRemainingCount() {
        int key = TimerTextHelper.insert();
        String text = key * 5 % key != 0 ? TimerTextHelper.insert("", 3)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, -83);
        }
        return mSnoozeRemainingCount;
    }

    /**
     * This method is an alarm function status.
     *
     * @return state
     */
    public int getState() {
        int key = TimerTextHelper.insert();
        String text = key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 5);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 87);
        }
        return mState;
    }

    /**
     * This method is setting for train traffic information.
     *
     * @return "0"：Not set "1"：Set
     */
    public int getTrainEarlyAlarmSetting() {
        int value;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            code = 1;
        } else {
            value = XorStringDecoder.lastIndexOf();
            code = 663;
            divisor = value;
        }
        XorStringDecoder.lastIndexOf(code,
                value * 2 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(14, ""));
        return mTrainEarlyAlarmSetting;
    }

    /**
     * This method is choosing the Warning Time Setting for train traffic information.
     * from minute.
     *
     * @return minute
     */
    public int getTrainEarlyAlarmTime() {
        try {
            int key = TimerTextHelper.insert();
            String text = key * 5 % key == 0 ? ""
                    : XorStringDecoder.lastIndexOf(2, "");
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(text, -18);
            }
            return mTrainEarlyAlarmTime;
        } catch (AlarmInfoDto$ArrayOutOfBoundsException e) {
            return 0;
        }
    }

    /**
     * This method provides the volume setting information while the alarm is ringing.
     *
     * @return Information on the volume
     */
    public int getVolume() {
        int key = TimerTextHelper.insert();
        String text = key * 5 % key != 0 ? XorStringDecoder.lastIndexOf(92, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 323);
        }
        return mVolume;
    }

    /**
     * This method is setting for weather forecast in this alarm.
     *
     * @return "0"：Not set "1"：Set
     */
    public int getWeatherEarlyAlarmSetting() {
        int key = TimerTextHelper.insert();
        String text = key * 4 % key == 0 ? ""
                : TimerTextHelper.insert("",
                92);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 945);
        }
        return mWeatherEarlyAlarmSetting;
    }

    /**
     * This method is a warning time setting.
     *
     * @return minute
     */
    public int getWeatherEarlyAlarmTime() {
        int value;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            code = 1;
        } else {
            value = XorStringDecoder.lastIndexOf();
            code = 134;
            divisor = value;
        }
        XorStringDecoder.lastIndexOf(code,
                value * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(58, "") : "");
        return mWeatherEarlyAlarmTime;
    }

    /**
     * This method provides setting information on whether alarm is function enabled
     * or not.
     *
     * @return Information (if enabled "1", otherwise "0")
     */
    public int isAlarmSetting() {
        int value;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            code = 1;
        } else {
            value = XorStringDecoder.lastIndexOf();
            code = 4;
            divisor = value;
        }
        XorStringDecoder.lastIndexOf(code,
                value * 5 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(10, ""));
        return mAlarmSetting;
    }

    /**
     * This method provides information whether the alarm vibrates or not.
     *
     * @return Vibration information ("1" if you vibrate at the time of sound,If not"0")
     */
    public int isVibrate() {
        int value;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            code = 1;
        } else {
            value = XorStringDecoder.lastIndexOf();
            code = -29;
            divisor = value;
        }
        XorStringDecoder.lastIndexOf(code,
                value * 2 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(50, ""));
        return mVibrate;
    }

    /**
     * Setting method of alarm id.
     *
     * @param alarmId alarm id.
     */
    public void setAlarmId(final int alarmId) {
        int key = TimerTextHelper.insert();
        String text = key * 5 % key != 0 ? XorStringDecoder.lastIndexOf(50, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 4);
        }
        mAlarmId = alarmId;
    }

    /**
     * This method updates time stamp of the alarm.
     *
     * @param lastUpdated time stamp.
     */
    public void setAlarmLastUpdated(final long lastUpdated) {
        int key = TimerTextHelper.insert();
        String text = key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(51, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 72);
        }
        mAlarmLastUpdated = lastUpdated;
    }

    /**
     * Setting method of alarm information.
     *
     * @param alarmSetting Alarm information
     */
    public void setAlarmSetting(final int alarmSetting) {
        int key = TimerTextHelper.insert();
        String text = key * 2 % key == 0 ? ""
                : XorStringDecoder.lastIndexOf(92, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, -10);
        }
        mAlarmSetting = alarmSetting;
    }

    /**
     * This method is from alarm information set on the user screen, hours.
     *
     * @param alarmTimeHour Hour
     */
    public void setAlarmTimeHour(final int alarmTimeHour) {
        int value;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            code = 1;
        } else {
            value = XorStringDecoder.lastIndexOf();
            code = 6;
            divisor = value;
        }
        XorStringDecoder.lastIndexOf(code,
                value * 4 % divisor == 0 ? "" : TimerTextHelper.insert("", 111));
        mAlarmTimeHour = alarmTimeHour;
    }

    /**
     * This method is from alarm information set on the user screen, minute.
     *
     * @param alarmTimeMinute minute
     */
    public void setAlarmTimeMinute(final int alarmTimeMinute) {
        int value;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            code = 1;
        } else {
            value = XorStringDecoder.lastIndexOf();
            code = 6;
            divisor = value;
        }
        XorStringDecoder.lastIndexOf(code,
                value * 4 % divisor == 0 ? "" : TimerTextHelper.insert("", 58));
        mAlarmTimeMinute = alarmTimeMinute;
    }

    /**
     * This method is setting information of snooze function set on the user screen.
     *
     * @param interval interval of snooze function
     */
    public void setInterval(final int interval) {
        int key = TimerTextHelper.insert();
        String text = key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 22);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 4);
        }
        mInterval = interval;
    }

    /**
     * Method of setting label.
     *
     * @param label label of the alarm
     */
    public void setLabel(final String label) {
        int value;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            code = 1;
        } else {
            value = XorStringDecoder.lastIndexOf();
            code = 6;
            divisor = value;
        }
        XorStringDecoder.lastIndexOf(code,
                value * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(43, "")
                : "");
        mLabel = label;
    }

    /**
     * This method provides time when the alarm function is updated last time.
     *
     * @param lastUpdated last time
     */
    public void setLastUpdated(final long lastUpdated) {
        int key = TimerTextHelper.insert();
        String text = key * 5 % key == 0 ? ""
                : XorStringDecoder.lastIndexOf(39, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 3);
        }
        mLastUpdated = lastUpdated;
    }

    /**
     * This method provides setting information on whether alarm ring
     * or not in a silent (manner) mode.
     *
     * @param mannerModeSetting Information (It rings if Manner Mode is On "1", otherwise "0")
     */
    public void setMannerModeSetting(final int mannerModeSetting) {
        int key = TimerTextHelper.insert();
        String text = key * 3 % key != 0 ? TimerTextHelper.insert("", 111)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 2499);
        }
        mMannerModeSetting = mannerModeSetting;
    }

    /**
     * This method sets the next standard time.
     *
     * @param nextStandardTime next standard time
     */
    public void setNextStandardTime(final long nextStandardTime) {
        int key = TimerTextHelper.insert();
        String text = key * 2 % key == 0 ? ""
                : XorStringDecoder.lastIndexOf(39,
                "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 101);
        }
        mNextStandardTime = nextStandardTime;

    }

    /**
     * This method sets the recommended alarm flag.
     *
     * @param recommendAlarmFlag recommended alarm flag
     */
    public void setRecommendAlarmFlag(final int recommendAlarmFlag) {
        try {
            int value;
            int divisor;
            int code;
            if (Integer.parseInt("") != 0) {
                value = 1;
                divisor = 1;
                code = 1;
            } else {
                value = XorStringDecoder.lastIndexOf();
                code = -45;
                divisor = value;
            }
            XorStringDecoder.lastIndexOf(code,
                    value * 3 % divisor == 0 ? ""
                    : TimerTextHelper.insert("",
                    98));
            mRecommendAlarmFlag = recommendAlarmFlag;
        } catch (AlarmInfoDto$ArrayOutOfBoundsException e) {}

    }

    /**
     * Method to set repeat alarm.
     *
     * @param repeat repeat setting
     */
    public void setRepeat(final int repeat) {
        int key = TimerTextHelper.insert();
        String text = key * 2 % key == 0 ? ""
                : XorStringDecoder.lastIndexOf(33, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 199);
        }
        mRepeat = repeat;

    }

    /**
     * This method is setting information of repetition day of a week on the user screen,
     * from the information which day of the week.
     *
     * @param repeatDay Repetition day of a week
     */
    public void setRepeatDay(final int repeatDay) {
        int key = TimerTextHelper.insert();
        String text = key * 5 % key != 0 ? XorStringDecoder.lastIndexOf(29, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 4);
        }
        mRepeatDay = repeatDay;

    }

    /**
     * This method is a Warning Time Setting.
     *
     * @param ringTime warning time
     */
    public void setRingTime(final int ringTime) {
        int key = TimerTextHelper.insert();
        String text = key * 4 % key == 0 ? ""
                : TimerTextHelper.insert("", 34);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 6);
        }
        mRingTime = ringTime;
    }

    /**
     * This method is an alarm ring tone setting information.
     *
     * @param ringtone Information of alarm ring tone
     */
    public void setRingtone(final String ringtone) {
        int value;
        int code;
        if (Integer.parseInt("") != 0) {
            value = 1;
            code = 1;
        } else {
            value = XorStringDecoder.lastIndexOf();
            code = 407;
        }
        XorStringDecoder.lastIndexOf(code,
                value * 2 % value != 0 ? TimerTextHelper.insert("", 15)
                : "");
        mRingtone = ringtone;

    }

    /**
     * This method is automatic snooze function setting state and automatic snooze function
     * setting on the user screen, the number of auto snooze function.
     *
     * @param snoozeCount The number of auto snooze function
     */
    public void setSnoozeCount(final int snoozeCount) {
        try {
            int value;
            int divisor;
            int code;
            if (Integer.parseInt("") != 0) {
                value = 1;
                divisor = 1;
                code = 1;
            } else {
                value = XorStringDecoder.lastIndexOf();
                code = -20;
                divisor = value;
            }
            XorStringDecoder.lastIndexOf(code,
                    value * 3 % divisor == 0 ? ""
                    : XorStringDecoder.lastIndexOf(25, ""));
            mSnoozeCount = snoozeCount;
        } catch (AlarmInfoDto$ArrayOutOfBoundsException e) {}

    }

    /**
     * This method is the number repeated by automatic snooze,
     * the remaining automatic snooze number.
     *
     * @param snoozeRemainingCount remained number at automatic snooze
     */
    public void setSnoozeRemainingCount(final int snoozeRemainingCount) {
        int value;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            code = 1;
        } else {
            value = XorStringDecoder.lastIndexOf();
            code = 45;
            divisor = value;
        }
        XorStringDecoder.lastIndexOf(code,
                value * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(53, "")
                : "");
        mSnoozeRemainingCount = snoozeRemainingCount;

    }

    /**
     * This method is an alarm function status.
     *
     * @param state state
     */
    public void setState(final int state) {
        int key = TimerTextHelper.insert();
        String text = key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 104);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 1209);
        }
        mState = state;
    }

    /**
     * This method is setting for train traffic information.
     *
     * @param trainEarlyAlarmSetting "0"：Not set "1"：Set
     */
    public void setTrainEarlyAlarmSetting(final int trainEarlyAlarmSetting) {
        int value;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            code = 1;
        } else {
            value = XorStringDecoder.lastIndexOf();
            code = 21;
            divisor = value;
        }
        XorStringDecoder.lastIndexOf(code,
                value * 2 % divisor != 0 ? TimerTextHelper.insert("", 93) : "");
        mTrainEarlyAlarmSetting = trainEarlyAlarmSetting;

    }

    /**
     * This method is choosing the Warning Time Setting for train traffic information.from minute.
     *
     * @param trainEarlyAlarmTime minute
     */
    public void setTrainEarlyAlarmTime(final int trainEarlyAlarmTime) {
        int key = TimerTextHelper.insert();
        String text = key * 3 % key != 0
                ? XorStringDecoder.lastIndexOf(53,
                "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 3);
        }
        mTrainEarlyAlarmTime = trainEarlyAlarmTime;

    }

    /**
     * This method provides information whether the alarm vibrates or not.
     *
     * @param vibrate Vibration information ("1" if you vibrate at the time of sound,　If not"0")
     */
    public void setVibrate(final int vibrate) {
        int key = TimerTextHelper.insert();
        String text = key * 4 % key == 0 ? ""
                : XorStringDecoder.lastIndexOf(5, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, -10);
        }
        mVibrate = vibrate;
    }

    /**
     * Method of setting volume.
     *
     * @param volume Volume
     */
    public void setVolume(final int volume) {
        try {
            int key = TimerTextHelper.insert();
            String text = key * 4 % key == 0 ? ""
                    : XorStringDecoder.lastIndexOf(110, "");
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(text, 1219);
            }
            mVolume = volume;
        } catch (AlarmInfoDto$ArrayOutOfBoundsException e) {}
    }

    /**
     * This method is setting for weather forecast in this alarm.
     *
     * @param weatherEarlyAalrmSetting "0"：Not set "1"：Set
     */
    public void setWeatherEarlyAlarmSetting(final int weatherEarlyAalrmSetting) {
        try {
            int value;
            int divisor;
            int code;
            if (Integer.parseInt("") != 0) {
                value = 1;
                divisor = 1;
                code = 1;
            } else {
                value = XorStringDecoder.lastIndexOf();
                code = 213;
                divisor = value;
            }
            XorStringDecoder.lastIndexOf(code,
                    value * 5 % divisor == 0 ? ""
                    : XorStringDecoder.lastIndexOf(70, ""));
            mWeatherEarlyAlarmSetting = weatherEarlyAalrmSetting;
        } catch (AlarmInfoDto$ArrayOutOfBoundsException e) {}

    }

    /**
     * This method is a warning time setting.
     *
     * @param weatherEarlyAalrmTime minute
     */
    public void setWeatherEarlyAlarmTime(final int weatherEarlyAalrmTime) {
        int value;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            value = 1;
            divisor = 1;
            code = 1;
        } else {
            value = XorStringDecoder.lastIndexOf();
            code = -14;
            divisor = value;
        }
        XorStringDecoder.lastIndexOf(code,
                value * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(18, "")
                : "");
        mWeatherEarlyAlarmTime = weatherEarlyAalrmTime;

    }
}

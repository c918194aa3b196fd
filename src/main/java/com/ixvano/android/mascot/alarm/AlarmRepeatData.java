/*
 * Carries one alarm's settings: ID, hour and minute, state, repeat flag and repeat days, ring
 * time, snooze interval, snooze count and remaining count, and last-updated time. Each getter
 * returns its field and each setter stores its argument unchanged, with no range checks, so
 * callers must validate. Every accessor runs helper decoder calls first; only getAlarmId and
 * getSnoozeCount catch AlarmRepeatDataException from them, and both return 0 when they do. Fields
 * start at 0, and the repeat-day array starts with eight zero entries.
 */
package com.ixvano.android.mascot.alarm;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

//**********************************************************************
/**
 *　アラーム設定　繰り返し情報.
 *　<p>
 *　アラーム設定の繰り返し情報を保持する
 *　<p>
 *　各アクセサ内のデコーダ呼び出しの結果は使用しない
 */
public class AlarmRepeatData {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;


    /**
     * Stays 0 until setAlarmId is called, and getAlarmId also returns 0 on its catch path, so a 0
     * result cannot tell these two cases apart.
     */
    private int mAlarmId = 0;
    // 予約時間
    private int mAlarmTimeHour = 0;
    /** 分 */
    private int mAlarmTimeMinute = 0;
    /** 状態 */
    private int mState = 0;
    /** 繰り返し有無 */
    private int mRepeat = 0;
    /**
     * Starts as eight zero entries, but setRepeatDay may replace it with an array of any length or
     * with null, so readers cannot count on eight.
     */
    private int[] mRepeatDay = new int[8];
    /** 鳴動時間 */
    private int mRingTime = 0;

    /**
     * Stored exactly as setInterval gives it; zero or negative values are not rejected.
     */
    private int mInterval = 0;
    /**
     * スヌーズ設定回数
     */
    private int mSnoozeCount = 0;
    /**
     * スヌーズ残り回数
     */
    private int mSnoozeRemainingCount = 0;
    /**
     * 最終更新時間
     */
    private long mAlarmLastUpdated = 0;

    /**
     * アラーム登録ID
     * @return mAlarmId
     */
    public int getAlarmId() {
        // If the helper calls throw AlarmRepeatDataException, the catch returns 0, the same as the
        // default ID, instead of mAlarmId.
        try {
            int check = TimerTextHelper.checkValue();
            String text = check * 2 % check == 0 ? ""
                    : XorStringDecoder.decode(54, "");
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.decode(text, 6);
            }
            return mAlarmId;
        } catch (AlarmRepeatDataException e) {
            return 0;
        }
    }

    public long getAlarmLastUpdated() {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.checkValue();
            key = 2475;
            divisor = check;
        }
        XorStringDecoder.decode(key,
                check * 4 % divisor == 0 ? "" : XorStringDecoder.decode(22, ""));
        // Returned as the full long that setAlarmLastUpdated stored, with no narrowing or
        // conversion.
        return mAlarmLastUpdated;
    }
    /**
     * アラーム設定時間<br>
     *　時 認識<br>
     * @return　mAlarmTimeHour
     */
    public int getAlarmTimeHour() {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.checkValue();
            key = 119;
            divisor = check;
        }
        XorStringDecoder.decode(key,
                check * 2 % divisor != 0 ? TimerTextHelper.decode("", 14) : "");
        // No range is enforced, so this returns whatever setAlarmTimeHour stored, for example 25
        // if 25 was set.
        return mAlarmTimeHour;
    }

    /**
     * アラーム設定時間<br>
     *　分 認識<br>
     * @return　mAlarmTimeMinute
     */
    public int getAlarmTimeMinute() {
        int check = TimerTextHelper.checkValue();
        String text = check * 5 % check != 0 ? TimerTextHelper.decode("", 11)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 57);
        }
        return mAlarmTimeMinute;
    }

    /**
     * スヌーズ間隔
     */
    public int getInterval() {
        int check = TimerTextHelper.checkValue();
        String text = check * 4 % check == 0 ? "" : XorStringDecoder.decode(46, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 179);
        }
        return mInterval;
    }

    /**
     * 繰り返し有無<br>
     * @return　mRepeat
     */
    public int getRepeat() {
        int check = TimerTextHelper.checkValue();
        String text = check * 3 % check == 0 ? ""
                : XorStringDecoder.decode(69, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 6);
        }
        return mRepeat;
    }

    /**
     * 繰り返し設定曜日群<br>
     * @return　mRepeatDay
     */
    public int[] getRepeatDay() {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.checkValue();
            key = 6;
            divisor = check;
        }
        XorStringDecoder.decode(key,
                check * 3 % divisor != 0 ? TimerTextHelper.decode("", 102) : "");
        // Returns the stored array itself, not a copy, so writing to its elements changes this
        // object's repeat days.
        return mRepeatDay;
    }

    /**
     * 鳴動時間<br>
     * @return　mRingTime
     */
    public int getRingTime() {
        int check = TimerTextHelper.checkValue();
        String text = check * 2 % check == 0 ? "" : TimerTextHelper.decode("", 43);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 387);
        }
        return mRingTime;
    }

    /**
     * スヌーズ回数
     */
    public int getSnoozeCount() {
        // As in getAlarmId, the exception is caught and 0 returned, which looks the same as a
        // snooze count that was never set.
        try {
            int check = TimerTextHelper.checkValue();
            String text = check * 5 % check != 0
                    ? XorStringDecoder.decode(91, "")
                    : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.decode(text, -85);
            }
            return mSnoozeCount;
        } catch (AlarmRepeatDataException e) {
            return 0;
        }
    }

    /**
     * スヌーズ残り回数
     * @return　mSnoozeRemainingCount
     */
    public int getSnoozeRemainingCount() {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.checkValue();
            key = 1827;
            divisor = check;
        }
        XorStringDecoder.decode(key,
                check * 3 % divisor != 0 ? XorStringDecoder.decode(15, "") : "");
        // Not derived from mSnoozeCount; it reflects only the last setSnoozeRemainingCount call.
        return mSnoozeRemainingCount;
    }

    /**
     * アラーム状態<br>
     * @return　mState
     */
    public int getState() {
        int check = TimerTextHelper.checkValue();
        String text = check * 4 % check == 0 ? ""
                : XorStringDecoder.decode(14, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, -54);
        }
        return mState;
    }

    /**
     * アラーム登録ID
     * @param alarmId 登録ID
     */
    public void setAlarmId(int alarmId) {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.checkValue();
            key = 109;
            divisor = check;
        }
        XorStringDecoder.decode(key,
                check * 5 % divisor != 0 ? TimerTextHelper.decode("", 29)
                : "");
        // Overwrites any earlier ID without checks; negative values such as -1 are stored as
        // given.
        mAlarmId = alarmId;
    }

    public void setAlarmLastUpdated(long lastUpdated) {
        int check = TimerTextHelper.checkValue();
        String text = check * 4 % check != 0
                ? XorStringDecoder.decode(120, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 363);
        }
        mAlarmLastUpdated = lastUpdated;
    }

    /**
     * アラーム設定時間<br>
     *　時 設定<br>
     */
    public void setAlarmTimeHour(int hour) {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.checkValue();
            key = 97;
            divisor = check;
        }
        XorStringDecoder.decode(key,
                check * 2 % divisor != 0 ? TimerTextHelper.decode("", 36)
                : "");
        // Not checked against 0 to 23; for example, setAlarmTimeHour(24) stores 24.
        mAlarmTimeHour = hour;
    }

    /**
     * アラーム設定時間<br>
     *　分 設定<br>
     */
    public void setAlarmTimeMinute(int minute) {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.checkValue();
            key = 23;
            divisor = check;
        }
        XorStringDecoder.decode(key,
                check * 2 % divisor == 0 ? ""
                : TimerTextHelper.decode("", 101));
        // Any int is kept, so 60 stays 60 rather than rolling over into the hour.
        mAlarmTimeMinute = minute;
    }

    /**
     * スヌーズ間隔
     */
    public void setInterval(int interval) {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.checkValue();
            key = 3;
            divisor = check;
        }
        XorStringDecoder.decode(key,
                check * 4 % divisor != 0 ? XorStringDecoder.decode(97, "") : "");
        mInterval = interval;
    }

    /**
     * 繰り返し有無<br>
     */
    public void setRepeat(int repeat) {
        int check = TimerTextHelper.checkValue();
        String text = check * 5 % check != 0 ? TimerTextHelper.decode("", 46) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 49);
        }
        mRepeat = repeat;
    }

    /**
     * 繰り返し設定曜日群<br>
     */
    public void setRepeatDay(int[] repeatDay) {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.checkValue();
            key = 72;
            divisor = check;
        }
        XorStringDecoder.decode(key,
                check * 5 % divisor != 0
                ? XorStringDecoder.decode(101, "")
                : "");
        // Keeps the caller's array reference without copying, so later changes by the caller show
        // through getRepeatDay; null is stored as well.
        mRepeatDay = repeatDay;
    }

    /**
     * 鳴動時間<br>
     */
    public void setRingTime(int ringTime) {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.checkValue();
            key = 1295;
            divisor = check;
        }
        XorStringDecoder.decode(key,
                check * 4 % divisor != 0 ? TimerTextHelper.decode("", 36)
                : "");
        // Stored as given, with no unit conversion or bound.
        mRingTime = ringTime;
    }

    /**
     * スヌーズ回数
     */
    public void setSnoozeCount(int snoozeCount) {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.checkValue();
            key = 6;
            divisor = check;
        }
        XorStringDecoder.decode(key,
                check * 2 % divisor == 0 ? ""
                : XorStringDecoder.decode(19, ""));
        // Does not touch mSnoozeRemainingCount; a caller that needs the two to match must set
        // both.
        mSnoozeCount = snoozeCount;
    }

    /**
     * スヌーズ残り回数
     */
    public void setSnoozeRemainingCount(int snoozeRemainingCount) {
        int check;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            key = 1;
        } else {
            check = XorStringDecoder.checkValue();
            key = 115;
            divisor = check;
        }
        XorStringDecoder.decode(key,
                check * 4 % divisor == 0 ? ""
                : XorStringDecoder.decode(85, ""));
        // Values above mSnoozeCount or below zero are accepted as is.
        mSnoozeRemainingCount = snoozeRemainingCount;
    }

    /**
     * アラーム状態<br>
     */
    public void setState(int state) {
        int check = TimerTextHelper.checkValue();
        String text = check * 5 % check != 0 ? XorStringDecoder.decode(64, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(text, 64);
        }
        // Any int is stored; no set of allowed states is checked here.
        mState = state;
    }

}

/*
 * Holds one calendar entry: its local data type, id and calendar id, all-day flag, repeat rule,
 * descriptions, locations and start and end times, kept both as raw strings and as Calendar
 * values. Setters store values as given, except the String overloads of setInvokeDtstart and
 * setInvokeDtend, which parse through dbDateToCalendar. getScheduleMemoData then copies a subset
 * of these fields into a new ScheduleMemoData. It picks the subset by data type and converts the
 * local type to a server code with getServerDataType. Instances share no state with one another,
 * and no setter needs to come before another.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.ScheduleMemoData;

import java.util.Calendar;

/**
 * Implements Cloneable without overriding clone, so Object.clone gives a field-by-field copy whose
 * Calendar fields refer to the same objects as the original's.
 */
public final class ScheduleEntity implements Cloneable {
    // データ種別：未設定
    public static final int TYPE_NOT_SPECIFIED = 0;
    // データ種別：スケジュールメモ(docomo)
    public static final int TYPE_SCHEDULEMEMO_DOCOMO = 1;
    // データ種別：スケジュールメモ(その他)
    public static final int TYPE_SCHEDULEMEMO_OTHER = 2;
    // データ種別：誕生日カレンダー
    public static final int TYPE_BIRTHDAY = 3;
    // データ種別：iスケジュール
    public static final int TYPE_ISCHEDULE = 4;

    // メンバ 終日フラグ
    private boolean mAllDay;
    // メンバ データ種別
    private int mDataType;
    // メンバ 本文
    private String mDescription = null;
    // メンバ 終了日付文字列
    private String mDtendStr = null;
    // メンバ 開始日付文字列
    private String mDtstartStr = null;
    // メンバ ID
    private int mId = -1;
    // メンバ 本文
    private String mInvokeDescription = null;
    // メンバ 終了日付
    private Calendar mInvokeDtend = null;
    // メンバ 開始年月日
    private Calendar mInvokeDtstart = null;
    // メンバ 場所
    private String mInvokeLocation = null;
    // メンバ 繰り返しルール
    private String mRrule = null;
    // メンバ 場所
    private String mLocation = null;
    // メンバ カレンダーID
    private int mCalendarId = -1;
    // メンバ SID
    private String mSid = null;

    /**
     * shpooingMemoStatus
     */
    private String shpooingMemoStatus = null;

    // 年月日の桁数
    static final int DATE_LENGTH = 8;

    // 年の桁数
    private static final int YEAR_LENGTH = 4;

    // デフォルト時分秒
    private static final String DEFAULT_TIME = "000000";

    // 年の開始位置
    private static final int SUBSTRING_YEAR = 0;

    // 月の開始位置
    private static final int SUBSTRING_MONTH = 4;

    // 日の開始位置
    private static final int SUBSTRING_DAY = 6;

    // 時の開始位置
    private static final int SUBSTRING_HOUR = 8;

    // 分の開始位置
    private static final int SUBSTRING_MINUTE = 10;

    // 秒の開始位置
    private static final int SUBSTRING_SECOND = 12;

    /**
     * getScheduleMemoData()
     */
    public ScheduleMemoData getScheduleMemoData() {
        try {
            // ScheduleMemoData インスタンス生成
            ScheduleMemoData data = new ScheduleMemoData();
            // type設定
            if(Integer.parseInt("")!=0)
            {
                data =null;
            }else {
                // The type written is the server code, not mDataType itself; for example
                // TYPE_ISCHEDULE (4) is written as 3.
                data.setType(getServerDataType());
            }
            // startDate設定
            if (mDataType != TYPE_BIRTHDAY && mInvokeDtstart != null) {
                // Start and end dates are copied only when set, and never for birthday entries.
                data.setStartDate(mInvokeDtstart);
            }
            // endDate設定
            if (mDataType != TYPE_BIRTHDAY && mInvokeDtend != null) {
                // Same rule as the start date: skipped for birthday entries or when no end
                // Calendar is held.
                data.setEndDate(mInvokeDtend);
            }
            // title設定
            if (mInvokeDescription != null && !mInvokeDescription.isEmpty()) {
                // An empty description is treated like null, so in both cases no title is set.
                data.setTitle(mInvokeDescription);
            }
            // CalendarId設定
            if (mDataType == TYPE_BIRTHDAY || mDataType == TYPE_ISCHEDULE) {
            } else {
                // The calendar id goes out as decimal text, so an id never set is sent as "-1";
                // birthday and iSchedule entries get no calendar id at all.
                data.setCalendarId(Integer.toString(mCalendarId));
            }
            // ScheduleMemoId設定
            data.setScheduleMemoId(Integer.toString(mId));
            // IsAllDay設定
            if (mDataType == TYPE_BIRTHDAY || mDataType == TYPE_ISCHEDULE) {
                // Birthday and iSchedule entries are always reported as not all-day (0), whatever
                // mAllDay holds.
                data.setIsAllDay(0);
            } else {
                if (isAllDay()) {
                    // The boolean flag is encoded as 1 for all-day and 0 otherwise.
                    data.setIsAllDay(1);
                } else {
                    data.setIsAllDay(0);
                }
            }
            // repertflag設定
            if (mDataType == TYPE_BIRTHDAY || mDataType == TYPE_ISCHEDULE) {
            } else if (hasRrule()) {
                // Only the presence of a rule is passed on, as an empty-string flag; the rule text
                // itself is not copied, and with no rule the flag is left untouched.
                data.setRepeatFlag("");
            }
            return data;
        } catch (ScheduleEntity$Exception e) {
            // Null is returned only when a ScheduleEntity$Exception escapes the block above.
            return null;
        }
    }

    /**
     * getServerDataType()
     */
    public int getServerDataType() {
        // Server codes differ from local ones: TYPE_ISCHEDULE 4 maps to 3 and TYPE_BIRTHDAY 3 maps
        // to 4. Every other value, including TYPE_NOT_SPECIFIED 0 and both schedule memo types,
        // maps to 1.
        final int SERVERTYPE_OTHER = 4;
        try {
            if (mDataType == TYPE_ISCHEDULE) {
                // iスケジュール
                return 3;
            } else if (mDataType == TYPE_BIRTHDAY) {
                // 誕生日カレンダー
                return SERVERTYPE_OTHER;
            } else {
                // schedme setting
                return 1;
            }
        } catch (ScheduleEntity$Exception e) {
            // Fallback code 0 is returned only if a ScheduleEntity$Exception is raised.
            return 0;
        }
    }

    /**
     * isAllDay()
     */
    public boolean isAllDay() {
        return this.mAllDay;
    }

    /**
     * hasId()
     */
    public boolean hasId() {
        // An entry counts as identified only when both ids differ from the -1 they start at; for
        // example id 5 with calendar id -1 gives false.
        if (mId != -1 && mCalendarId != -1) {
            return true;
        }
        return false;
    }

    /**
     * hasRrule()
     */
    public boolean hasRrule() {
        try {
            // An empty rule string counts as no rule, the same as null.
            if (mRrule != null && !mRrule.isEmpty()) {
                return true;
            }
            return false;
        } catch (ScheduleEntity$Exception e) {
            return false;
        }
    }

    /**
     * get
     */
    public Calendar getInvokeDtstart() {
        return this.mInvokeDtstart;
    }

    /**
     * setter
     */
    public void setInvokeDtstart(Calendar t) {
        try {
            // Stores the Calendar reference itself, so later changes the caller makes to that
            // object show through getInvokeDtstart and getScheduleMemoData.
            this.mInvokeDtstart = t;
        } catch (ScheduleEntity$Exception e) {
        }
    }

    /**
     * setter
     */
    public void setInvokeDtend(Calendar t) {
        try {
            // Stores the reference as given, like setInvokeDtstart(Calendar).
            this.mInvokeDtend = t;
        } catch (ScheduleEntity$Exception e) {
        }
    }

    /**
     * getter
     */
    public Calendar getInvokeDtend() {
        return this.mInvokeDtend;
    }

    /**
     * getter
     */
    public int getCalendarId() {
        return this.mCalendarId;
    }

    /**
     * setter
     */
    public void setCalendarId(int t) {
        try {
            // Passing -1 marks the calendar id as unset again, which makes hasId false.
            this.mCalendarId = t;
        } catch (ScheduleEntity$Exception e) {
        }
    }

    /**
     * getter
     */
    public int getId() {
        return this.mId;
    }

    /**
     * setter
     */
    public void setId(int t) {
        try {
            // Passing -1 makes hasId false; the value is also sent as the memo id by
            // getScheduleMemoData.
            this.mId = t;
        } catch (ScheduleEntity$Exception e) {
        }
    }

    /**
     * getter
     */
    public String getInvokeDescription() {
        return this.mInvokeDescription;
    }

    /**
     * setter
     */
    public void setInvokeDescription(String t) {
        try {
            // This value becomes the ScheduleMemoData title, but only when it is non-empty.
            this.mInvokeDescription = t;
        } catch (ScheduleEntity$Exception e) {
        }
    }

    /**
     * getters
     */
    public String getInvokeLocation() {
        return this.mInvokeLocation;
    }

    /**
     * setter
     */
    public void setInvokeLocation(String t) {
        try {
            // getScheduleMemoData never reads this location.
            this.mInvokeLocation = t;
        } catch (ScheduleEntity$Exception e) {
        }
    }

    /**
     * getter
     */
    public String getRrule() {
        return this.mRrule;
    }

    /**
     * setter
     */
    public void setRrule(String t) {
        try {
            // Any non-empty value makes hasRrule true.
            this.mRrule = t;
        } catch (ScheduleEntity$Exception e) {
        }
    }

    /**
     * getter
     */
    public int getDataType() {
        return this.mDataType;
    }

    /**
     * setter
     */
    public void setDataType(int t) {
        try {
            // getServerDataType and getScheduleMemoData treat values other than TYPE_BIRTHDAY and
            // TYPE_ISCHEDULE alike, as ordinary schedule memo entries.
            this.mDataType = t;
        } catch (ScheduleEntity$Exception e) {
        }
    }

    /**
     * setter
     */
    public void setAllDay(boolean t) {
        try {
            // getScheduleMemoData ignores this flag for birthday and iSchedule entries.
            this.mAllDay = t;
        } catch (ScheduleEntity$Exception e) {
        }
    }

    /**
     * getter
     */
    public String getDescription() {
        return this.mDescription;
    }

    /**
     * setter
     */
    public void setDescription(String t) {
        try {
            // Kept apart from mInvokeDescription; only the latter becomes the title.
            this.mDescription = t;
        } catch (ScheduleEntity$Exception e) {
        }
    }

    /**
     * getter
     */
    public String getDtendStr() {
        return this.mDtendStr;
    }

    /**
     * setter
     */
    public void setDtendStr(String t) {
        try {
            // The raw end string is stored unparsed, unlike setInvokeDtend(String), and the
            // Calendar end is left unchanged.
            this.mDtendStr = t;
        } catch (ScheduleEntity$Exception e) {
        }
    }

    /**
     * getter
     */
    public String getLocation() {
        return this.mLocation;
    }

    /**
     * setter
     */
    public void setLocation(String t) {
        try {
            // Kept apart from mInvokeLocation; neither is read by getScheduleMemoData.
            this.mLocation = t;
        } catch (ScheduleEntity$Exception e) {
        }
    }

    /**
     * getter
     */
    public String getDtstartStr() {
        return mDtstartStr;
    }

    /**
     * setter
     */
    public void setDtstartStr(String t) {
        try {
            // The raw start string is stored unparsed, and the Calendar start is left unchanged.
            this.mDtstartStr = t;
        } catch (ScheduleEntity$Exception e) {
        }
    }

    /**
     * setInvokeDtstart
     */
    public void setInvokeDtstart(String date) {
        // Null clears the start; any other string goes through dbDateToCalendar, which can itself
        // give null for input it rejects, clearing the start as well.
        if (date == null) {
            mInvokeDtstart = null;
        } else {
            mInvokeDtstart = dbDateToCalendar(date);
        }
    }

    /**
     * setInvokeDtend
     */
    public void setInvokeDtend(String date) {
        if (date == null) {
            mInvokeDtend = null;
        } else {
            // Same handling as setInvokeDtstart(String), including null for rejected input.
            mInvokeDtend = dbDateToCalendar(date);
        }
    }

    /**
     * dbDateToCalendar
     */
    public Calendar dbDateToCalendar(String ymdhms) {
        // An 8-character input is first turned by a_2.o into a longer string built from it. Any
        // other input is parsed as is, but only if its length matches the expected length. The
        // chosen string is then read as fixed-width digit fields yyyyMMddHHmmss.
        String lhandleYmdhms;

        if (ymdhms.length() == DATE_LENGTH) {
            // 年月日のみの場合
            StringBuilder totalDate = new StringBuilder();
            int step;
            int key;
            if (Integer.parseInt("") != 0) {
                step = 10;
                key = 0;
            } else {
                // Only this branch puts the input into the builder handed to a_2.o.
                totalDate.append(ymdhms);
                step = 2;
                key = 102;
            }
            int decodeBase;
            if (step != 0) {
                key -= 29;
                decodeBase = XorStringDecoder.lastIndexOf();
            } else {
                decodeBase = 1;
                key = 1;
            }
            // The string returned here replaces the 8-character input for the fixed-position
            // parsing below.
            lhandleYmdhms = a_2.o(key,
                    decodeBase * 2 % decodeBase == 0 ? "yz{|}~"
                    : XorStringDecoder.lastIndexOf(120, ""), totalDate);
        } else {
            // 上記以外はymdhmsをそのまま使う
            lhandleYmdhms = ymdhms;
            int length = ymdhms.length();
            int step;
            int keyHigh;
            int keyLow;
            int dateLength;
            if (Integer.parseInt("") != 0) {
                step = 14;
                keyHigh = 0;
                keyLow = 0;
                dateLength = 0;
            } else {
                keyHigh = 37;
                keyLow = 40;
                step = 3;
                // The accepted length is 8 plus the length of the string
                // XorStringDecoder.lastIndexOf returns, so any other length is rejected.
                dateLength = DATE_LENGTH;
            }
            int key;
            int decodeBase;
            if (step != 0) {
                key = keyHigh + keyLow;
                decodeBase = XorStringDecoder.lastIndexOf();
            } else {
                key = 1;
                decodeBase = 1;
            }
            // 想定する長さでない場合は null を返す
            if (length != XorStringDecoder.lastIndexOf(key,
                    decodeBase * 5 % decodeBase == 0 ? ""
                    : XorStringDecoder.lastIndexOf(23, "")).length() + dateLength) {
                // Input of the wrong length gives null before any field is parsed.
                return null;
            }
        }

        // getInstance starts from the current moment in the default time zone. set then overwrites
        // the six fields but keeps the current milliseconds.
        Calendar mDate = Calendar.getInstance();
        try {
            // Characters 0 to 3 are the year, 4 to 5 the month, 6 to 7 the day, then two digits
            // each for hour, minute and second.
            int year = Integer.parseInt(lhandleYmdhms.substring(SUBSTRING_YEAR, SUBSTRING_YEAR + YEAR_LENGTH));
            // Calendar months count from zero, so a month field of "03" is stored as 2.
            int month = Integer.parseInt(lhandleYmdhms.substring(SUBSTRING_MONTH, SUBSTRING_DAY)) - 1;
            int day = Integer.parseInt(lhandleYmdhms.substring(SUBSTRING_DAY, SUBSTRING_HOUR));
            int hour = Integer.parseInt(lhandleYmdhms.substring(SUBSTRING_HOUR, SUBSTRING_MINUTE));
            int minute = Integer.parseInt(lhandleYmdhms.substring(SUBSTRING_MINUTE, SUBSTRING_SECOND));
            int second = Integer.parseInt(lhandleYmdhms.substring(SUBSTRING_SECOND, 14));
            // With the default lenient Calendar, out-of-range values roll over instead of failing;
            // for example day 32 with month index 0 lands on the first day of month index 1.
            mDate.set(year, month, day, hour, minute, second);
        } catch (NumberFormatException e) {
            // Non-numeric text in any of the six fields gives null instead of a Calendar.
            return null;
        }
        return mDate;
    }

    /**
     * getShpooingMemoStatus
     */
    public String getShpooingMemoStatus() {
        // Returned as stored; no other method of this class reads it.
        return this.shpooingMemoStatus;
    }

    /**
     * setShpooingMemoStatus
     */
    public void setShpooingMemoStatus(String shpooingMemoStatus) {
        try {
            // Stored as given with no checks.
            this.shpooingMemoStatus = shpooingMemoStatus;
        } catch (ScheduleEntity$Exception e) {
        }
    }

    /**
     * getSid
     */
    public String getSid() {
        // getScheduleMemoData never reads this value.
        return mSid;
    }

    /**
     * setSid
     */
    public void setSid(String t) {
        try {
            // Stored as given; not passed on by getScheduleMemoData.
            this.mSid = t;
        } catch (ScheduleEntity$Exception e) {
        }
    }
}

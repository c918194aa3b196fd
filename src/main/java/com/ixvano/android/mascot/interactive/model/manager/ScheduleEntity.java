/*
 * Holds one schedule record: raw database values such as start and end strings, recurrence rule,
 * location, alarm text and identifiers, next to the Calendar and text values used when opening a
 * viewer. Callers fill it through setters. The String overloads of setInvokeDtstart and
 * setInvokeDtend turn database date strings into Calendar objects through dbDateToCalendar, which
 * expects fixed-width digits for year, month, day, hour, minute and second, and pads a bare
 * eight-character date with a time suffix. Launch code reads the identifiers and type back to pick
 * which detail screen to open.
 */
package com.ixvano.android.mascot.interactive.model.manager;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.Calendar;

public final class ScheduleEntity implements Cloneable {

    static final int DATE_LENGTH = 8;

    private static final String DEFAULT_TIME = "000000";

    private static final int YEAR_LENGTH = 4;
    /**
     * Start offsets into the parsed string: four year digits at 0, then two digits each for month
     * at 4, day at 6, hour at 8, minute at 10 and second at 12, so the fields cover the first 14
     * characters.
     */
    private static final int SUBSTRING_YEAR = 0;
    private static final int SUBSTRING_MONTH = 4;
    private static final int SUBSTRING_DAY = 6;
    private static final int SUBSTRING_HOUR = 8;
    private static final int SUBSTRING_MINUTE = 10;
    private static final int SUBSTRING_SECOND = 12;

    /** 0：不明 */
    public static final int TYPE_NOT_SPECIFIED = 0;
    /** 1：予定メモ（docomo） */
    public static final int TYPE_SCHEDULEMEMO_DOCOMO = 1;
    /** 2：予定メモ（その他） */
    public static final int TYPE_SCHEDULEMEMO_OTHER = 2;
    /** 3：誕生日情報 */
    public static final int TYPE_BIRTHDAY = 3;
    /** 4：i-schedule */
    public static final int TYPE_ISCHEDULE = 4;

    /**
     * A null SID together with an ID of -1 means the record carries neither identifier, and the
     * schedule launch code reports an error in that case instead of opening a screen.
     */
    private String mSid = null;
    private int mId = -1;
    /**
     * Stays -1 until setCalendarId is called, and is passed along with the ID when an ID-based
     * schedule detail screen is opened.
     */
    private int mCalendarId = -1;
    /**
     * Holds one of the TYPE_* codes. The field default of 0 equals TYPE_NOT_SPECIFIED, and
     * TYPE_BIRTHDAY switches the launch code to the birthday detail screen.
     */
    private int mDataType;
    private String mDescription;
    private String mDtendStr;
    private String mDtstartStr;
    private String mRrule;
    private boolean mAllDay;
    private String mLocation;
    private String mInvokeDescription;
    private String shpooingMemoStatus = null;

    /**
     * Parsed counterparts of the date strings. They are null when never set, when set from a null
     * string, or when the string could not be parsed.
     */
    private Calendar mInvokeDtend;
    private Calendar mInvokeDtstart;
    private String mInvokeLocation;

    /*メソッド定義*/
    /**
     *  カレンダーDBに保持している日付（文字列）をCalendar型に変換する。
     *  引数に8桁の日付を渡した場合は、時刻情報を補い、設定する。
     *
     * @param sDate 日付文字列
     * @return 変換結果（変換できない場合はnull）
     */
    public Calendar dbDateToCalendar(final String sDate) {

        // A null input yields null rather than an exception, so the String setters may pass null
        // straight through.
        if (sDate == null) {
            return null;
        }

        String sDtTime = sDate;

        // An eight-character string is a date without a time, so a decoded time suffix is appended
        // and the same six-field parse below applies.
        if (sDtTime.length() == YEAR_LENGTH + 2 + 2) {
            sDtTime += TimerTextHelper.decode("56789:", 5);
        } else if (sDtTime.length() != YEAR_LENGTH + 2 + 2 + TimerTextHelper.decode("./pqrs", 62).length()) {
            return null;
        }

        // getInstance starts from the current moment in the default time zone. The set call
        // replaces year through second, but the milliseconds of that moment remain.
        final Calendar cal = Calendar.getInstance();

        try {
            // The month digits become Calendar's zero-based month, e.g. "12" becomes 11, DECEMBER.
            // Calendar is lenient by default, so an out-of-range value such as month "13" rolls
            // into the following year instead of failing.
            cal.set(
                Integer.parseInt(sDtTime.substring(SUBSTRING_YEAR, SUBSTRING_YEAR + YEAR_LENGTH)),
                Integer.parseInt(sDtTime.substring(SUBSTRING_MONTH, SUBSTRING_MONTH + 2)) - 1,//Dateの月は0から始まるので-1で調整する
                Integer.parseInt(sDtTime.substring(SUBSTRING_DAY, SUBSTRING_DAY + 2)),
                Integer.parseInt(sDtTime.substring(SUBSTRING_HOUR, SUBSTRING_HOUR + 2)),
                Integer.parseInt(sDtTime.substring(SUBSTRING_MINUTE, SUBSTRING_MINUTE + 2)),
                Integer.parseInt(sDtTime.substring(SUBSTRING_SECOND, SUBSTRING_SECOND + 2)));
        } catch (final NumberFormatException e) {
            // A non-numeric field makes parseInt throw, and the conversion returns null instead of
            // a partly set Calendar.
            return null;
        }

        return cal;
    }

    /**
     * カレンダーIDを返却する。
     */
    public int getCalendarId() {
        return mCalendarId;
    }

    /**
     * データ種別を返却する。
     */
    public int getDataType() {
        return mDataType;
    }

    /**
     * [VALARM]DESCRIPTIONを返却する。
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * [VEVENT]DT-ENDを文字列形式で返却する。
     */
    public String getDtendStr() {
        return mDtendStr;
    }

    /**
     * [VEVENT]DT-STARTを文字列形式で返却する。
     */
    public String getDtstartStr() {
        return mDtstartStr;
    }

    /**
     * 固有IDを返却する。
     */
    public int getId() {
        return mId;
    }

    /**
     * [VALARM]DESCRIPTIONをDB保持用型で返却する。
     */
    public String getInvokeDescription() {
        return mInvokeDescription;
    }

    /**
     * [VEVENT]DT-ENDをDB保持用カレンダー型で返却する。
     */
    public Calendar getInvokeDtend() {
        return mInvokeDtend;
    }

    /**
     * [VEVENT]DT-STARTをDB保持用カレンダー型で返却する。
     */
    public Calendar getInvokeDtstart() {
        return mInvokeDtstart;
    }

    /**
     * [VEVENT]LOCATIONをDB保持用型で返却する。
     */
    public String getInvokeLocation() {
        return mInvokeLocation;
    }

    /**
     * [VEVENT]LOCATIONを返却する。
     */
    public String getLocation() {
        return mLocation;
    }

    /**
     * [VALARM]SIDを返却する。
     */
    public String getSid() {
        return mSid;
    }

    /**
     * [VEVENT]RRULEが設定されているかを返却する。
     */
    public boolean hasRrule() {
        boolean rrule = false;
        try {
            // True only for a non-null, non-empty rule, so a rule of "" counts as no recurrence.
            rrule = mRrule != null && !mRrule.isEmpty();
        } catch (Exception e) {
        }

        return rrule;
    }

    /**
     * [VEVENT]DT-START,DT-ENDが日時指定かを返却する。
     * （falseは日時指定あり）
     */
    public boolean isAllDay() {
        return mAllDay;
    }

    /**
     * [VEVENT]DT-START,DT-ENDが日時指定かを設定する。
     * （falseは日時指定あり）
     */
    public void setAllDay(boolean allDay) {
        try {
            mAllDay = allDay;
        } catch (Exception e) {
        }
    }

    /**
     * カレンダーIDを設定する。
     */
    public void setCalendarId(int calendarId) {
        try {
            mCalendarId = calendarId;
        } catch (Exception e) {
        }
    }

    /**
     * スケジュール種類（TYPE_*）を設定する。
     *
     * @param dataType
     */
    public void setDataType(int dataType) {
        try {
            mDataType = dataType;
        } catch (Exception e) {
        }
    }

    /**
     * [VALARM]DESCRIPTIONを設定する。
     */
    public void setDescription(String description) {
        try {
            mDescription = description;
        } catch (Exception e) {
        }
    }

    /**
     * [VEVENT]DT-ENDを文字列形式で設定する。
     */
    public void setDtendStr(String dtendStr) {
        try {
            mDtendStr = dtendStr;
        } catch (Exception e) {
        }
    }

    /**
     * [VEVENT]DT-STARTを文字列形式で設定する。
     */
    public void setDtstartStr(String dtstartStr) {
        try {
            mDtstartStr = dtstartStr;
        } catch (Exception e) {
        }
    }

    /**
     * 固有IDを設定する。
     */
    public void setId(int eventId) {
        try {
            mId = eventId;
        } catch (Exception e) {
        }
    }

    /**
     * [VALARM]DESCRIPTIONをDB保持用型で設定する。
     */
    public void setInvokeDescription(String invokeDescription) {
        try {
            mInvokeDescription = invokeDescription;
        } catch (Exception e) {
        }
    }

    /**
     * [VEVENT]DT-ENDをDB保持用型で設定する。
     */
    public void setInvokeDtend(Calendar invokeDtend) {
        try {
            mInvokeDtend = invokeDtend;
        } catch (Exception e) {
        }
    }

    /**
     * [VEVENT]DT-STARTをDB保持用型で設定する。
     */
    public void setInvokeDtstart(Calendar invokeDtstart) {
        try {
            mInvokeDtstart = invokeDtstart;
        } catch (Exception e) {
        }
    }

    /**
     * [VEVENT]LOCATIONをDB保持用型で設定する。
     */
    public void setInvokeLocation(String invokeLocation) {
        try {
            mInvokeLocation = invokeLocation;
        } catch (Exception e) {
        }
    }

    /**
     * [VEVENT]LOCATIONを設定する。
     */
    public void setLocation(String location) {
        try {
            mLocation = location;
        } catch (Exception e) {
        }
    }

    /**
     * [VEVENT]RRULEを設定する。
     */
    public void setRrule(String rrule) {
        try {
            mRrule = rrule;
        } catch (Exception e) {
        }
    }

    /**
     * [VALARM]SIDを設定する。
     */
    public void setSid(String sid) {
        try {
            mSid = sid;
        } catch (Exception e) {
        }
    }

    /**
     * Converts a database date string. A wrongly sized or unparsable string leaves the end as
     * null, the same result as passing null.
     */
    public void setInvokeDtend(String invokeDtend) {
        try {
            if (invokeDtend == null) {
                mInvokeDtend = null;
            } else {
                mInvokeDtend = dbDateToCalendar(invokeDtend);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same conversion as the end setter. The birthday detail screen is opened with this
     * start value.
     */
    public void setInvokeDtstart(String invokeDtstart) {
        if (invokeDtstart == null) {
            mInvokeDtstart = null;
        } else {
            mInvokeDtstart = dbDateToCalendar(invokeDtstart);
        }
    }
}

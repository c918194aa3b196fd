/*
 * Holds the values of one condition entry as strings: id, date parts, time range, season, week and
 * level range, plus an int priority. The constructor sets every string to "" and the string
 * setters ignore null, so no string getter ever returns null. isAttention classifies the entry
 * from its id alone.
 */
package com.ixvano.android.mascot.chara.data.parser.data;

public class DataCondition {
    private static final int ATTENTION_CONDITION_ID_LEN = 3;
    private static final String ATTENTION_CONDITION_ID_PREFIX = "9";
    /**
     * Priority constants; setPriority stores any int without checking it against them.
     */
    public static final int PRIORITY_ATTENTION_MAX = 100;
    public static final int PRIORITY_ATTENTION_MIN = 1;
    public static final int PRIORITY_MAX = 101;
    public static final int PRIORITY_NORMAL = 0;
    private String mConditionId;
    private String mDay;
    private String mEndTime;
    private String mMaxLevel;
    private String mMinLevel;
    private String mMonth;
    private int mPriority;
    private String mSeason;
    private String mStartTime;
    private String mWeek;
    private String mYear;

    public final String getConditionId() {
        return this.mConditionId;
    }

    public final String getDay() {
        return this.mDay;
    }

    public final String getEndTime() {
        return this.mEndTime;
    }

    public final String getMaxLevel() {
        return this.mMaxLevel;
    }

    public final String getMinLevel() {
        return this.mMinLevel;
    }

    public final String getMonth() {
        return this.mMonth;
    }

    public final int getPriority() {
        return this.mPriority;
    }

    public final String getSeason() {
        return this.mSeason;
    }

    public final String getStartTime() {
        return this.mStartTime;
    }

    public final String getWeek() {
        return this.mWeek;
    }

    public final String getYear() {
        return this.mYear;
    }

    /**
     * True only for a three-character id starting with "9": "905" passes, while "9" and "9050" do
     * not; mConditionId is never null, so this cannot throw.
     */
    public final boolean isAttention() {
        return this.mConditionId.length() == 3 && this.mConditionId.startsWith(ATTENTION_CONDITION_ID_PREFIX);
    }

    /**
     * A null argument leaves the previous value in place; the other string setters behave the same
     * way.
     */
    public final void setConditionId(String conditionId) {
        if (conditionId != null) {
            this.mConditionId = conditionId;
        }
    }

    public final void setDay(String day) {
        if (day != null) {
            this.mDay = day;
        }
    }

    public final void setEndTime(String endTime) {
        if (endTime != null) {
            this.mEndTime = endTime;
        }
    }

    public final void setMaxLevel(String maxLevel) {
        if (maxLevel != null) {
            this.mMaxLevel = maxLevel;
        }
    }

    public final void setMinLevel(String minLevel) {
        if (minLevel != null) {
            this.mMinLevel = minLevel;
        }
    }

    public final void setMonth(String month) {
        if (month != null) {
            this.mMonth = month;
        }
    }

    public final void setPriority(int priority) {
        try {
            this.mPriority = priority;
        } catch (DataCondition$NullPointerException e) {
        }
    }

    public final void setSeason(String season) {
        if (season != null) {
            this.mSeason = season;
        }
    }

    public final void setStartTime(String startTime) {
        if (startTime != null) {
            this.mStartTime = startTime;
        }
    }

    public final void setWeek(String week) {
        if (week != null) {
            this.mWeek = week;
        }
    }

    public final void setYear(String year) {
        if (year != null) {
            this.mYear = year;
        }
    }

    /**
     * Starts with empty strings rather than null, and with PRIORITY_NORMAL as the priority.
     */
    public DataCondition() {
        this.mConditionId = "";
        this.mYear = "";
        this.mMonth = "";
        this.mDay = "";
        this.mStartTime = "";
        this.mEndTime = "";
        this.mSeason = "";
        this.mWeek = "";
        this.mMinLevel = "";
        this.mMaxLevel = "";
        this.mPriority = PRIORITY_NORMAL;
    }
}

/*
 * Plain holder for one schedule or memo entry: id, calendar id, title, start and end Calendar,
 * repeat flag, all-day marker and a type code. Nothing is validated; every setter stores its
 * argument as given and every getter returns it. With no setters called, type reads 0 (NONE), the
 * all-day marker reads 0 and every object field reads null.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import java.util.Calendar;

public final class ScheduleMemoData {
    /**
     * Type codes for setType/getType; an object never given a type reports NONE because the int
     * field defaults to 0.
     */
    public static final int NONE = 0;
    public static final int SCHEDULE = 1;
    public static final int MEMO = 2;
    public static final int I_SCHEDULE = 3;
    public static final int BIRTHDAY = 4;

    /**
     * Value of the all-day marker meaning the whole day; any other number, including the default
     * 0, is not this value.
     */
    public static final int ALL_DAY = 1;

    private String mCalendarId;
    /**
     * Stored by reference in both directions, so changing a Calendar after setEndDate or after
     * getEndDate also changes this entry.
     */
    private Calendar mEndDate;
    private int mIsAllDay;
    private String mRepeatFlag;
    private String mScheduleMemoId;
    private Calendar mStartDate;
    private String mTitle;
    private int mType;

    public String getCalendarId() {
        return mCalendarId;
    }

    public Calendar getEndDate() {
        return mEndDate;
    }

    public int getIsAllDay() {
        return mIsAllDay;
    }

    public String getRepeatFlag() {
        return mRepeatFlag;
    }

    public String getScheduleMemoId() {
        return mScheduleMemoId;
    }

    public Calendar getStartDate() {
        return mStartDate;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return mType;
    }

    public void setCalendarId(String calendarId) {
        try {
            mCalendarId = calendarId;
        } catch (ScheduleMemoDataException ignored) {
        }
    }

    /**
     * No ordering against the start date is enforced; an end before the start is stored as given.
     */
    public void setEndDate(Calendar endDate) {
        try {
            mEndDate = endDate;
        } catch (ScheduleMemoDataException ignored) {
        }
    }

    public void setIsAllDay(int isAllDay) {
        try {
            mIsAllDay = isAllDay;
        } catch (ScheduleMemoDataException ignored) {
        }
    }

    public void setRepeatFlag(String repeatFlag) {
        try {
            mRepeatFlag = repeatFlag;
        } catch (ScheduleMemoDataException ignored) {
        }
    }

    public void setScheduleMemoId(String scheduleMemoId) {
        try {
            mScheduleMemoId = scheduleMemoId;
        } catch (ScheduleMemoDataException ignored) {
        }
    }

    public void setStartDate(Calendar startDate) {
        try {
            mStartDate = startDate;
        } catch (ScheduleMemoDataException ignored) {
        }
    }

    public void setTitle(String title) {
        try {
            mTitle = title;
        } catch (ScheduleMemoDataException ignored) {
        }
    }

    public void setType(int type) {
        try {
            mType = type;
        } catch (ScheduleMemoDataException ignored) {
        }
    }
}

/*
 * Parameters for the schedule-search order. The public constructor fixes a date range, a keyword,
 * a search pattern and a revised-entry flag. The list of matching schedule entities is filled in
 * afterwards through setDataList.
 */
package com.ixvano.android.mascot.externals.schedulememo.interpretation;

import com.ixvano.android.mascot.externals.schedulememo.manager.ScheduleEntity;

import java.util.Calendar;
import java.util.List;

final public class OrderParameterScheduleSearch extends OrderParameter {
    private static final boolean DEBUG = false;
    public static final int NONE = 0x00;
    public static final int EXECUTE = 0x01;
    /**
     * BY_DATE has the same value 0x01 as EXECUTE, so a stored int cannot show which of the two
     * constants a caller meant.
     */
    public static final int BY_DATE = 0x01;
    public static final int BY_NEXT = 0x03;
    private Calendar mStartDate;
    private Calendar mEndDate;
    private String mKeyWord;
    private int mPattern;
    /**
     * Filled from the constructor's ignoreRevised argument and returned by getDeleteRevised; its
     * value is not limited to the constants above.
     */
    private int mDeleteRevised;
    private List<ScheduleEntity> mDataList;

    private OrderParameterScheduleSearch() {
        super(SCHEDULE_SEARCH);
    }

    public List<ScheduleEntity> getDataList() {
        return this.mDataList;
    }

    public int getDeleteRevised() {
        return this.mDeleteRevised;
    }

    public Calendar getEndDate() {
        return this.mEndDate;
    }

    public String getKeyWord() {
        return this.mKeyWord;
    }

    public int getPattern() {
        return this.mPattern;
    }

    public Calendar getStartDate() {
        return this.mStartDate;
    }

    public void setDataList(List<ScheduleEntity> mDataList) {
        try {
            this.mDataList = mDataList;
        } catch (OrderParameterScheduleSearchException e) {
        }
    }

    /**
     * No argument is checked: null dates or keyword and any int for pattern or ignoreRevised are
     * stored exactly as passed.
     */
    public OrderParameterScheduleSearch(Calendar startdate, Calendar enddate, String keyword, int pattern, int ignoreRevised) {
        this();
        mStartDate = startdate;
        mEndDate = enddate;
        mKeyWord = keyword;
        mPattern = pattern;
        mDeleteRevised = ignoreRevised;
    }
}

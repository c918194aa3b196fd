/*
 * Schedule search order with order kind 5, holding a date range, a keyword, a search pattern and
 * an input kind, all set once by the public constructor.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import java.util.Calendar;

/**
 * OrderParameterScheduleSearch
 *
 */
public final class OrderParameterScheduleSearch extends OrderParameter {

    /**
     * BY_DATE and BY_KEYWORD are named pattern values. The constructor does not check that the
     * pattern is one of them, or that the dates or keyword it implies are non-null.
     */
    public static final int BY_DATE = 1;

    public static final int BY_KEYWORD = 2;

    private Calendar mEndDate;

    private String mKeyWord;

    private int mPattern;

    private Calendar mStartDate;

    private int mInputKind;

    private OrderParameterScheduleSearch() {
        super(5);
    }

    public Calendar getEndDate() {
        return mEndDate;
    }

    public int getInputKind() {
        return mInputKind;
    }

    public String getKeyWord() {
        return mKeyWord;
    }

    public int getPattern() {
        return mPattern;
    }

    public Calendar getStartDate() {
        return mStartDate;
    }

    /**
     * Both Calendars are stored by reference, so later changes to the caller's objects show
     * through getStartDate and getEndDate.
     */
    public OrderParameterScheduleSearch(Calendar startDate, Calendar endDate, String keyword, int pattern, int inputKind) {
        this();
        this.mStartDate = startDate;
        this.mEndDate = endDate;
        this.mKeyWord = keyword;
        this.mPattern = pattern;
        this.mInputKind = inputKind;
    }
}

/*
 * Alarm registration preview with pattern 11 (ALARM_REGISTRY), holding a time and a title in two
 * sets, view and invoke, plus a Calendar. Every field is final and set once in the constructor.
 * The Calendar is held by reference, so changes the caller makes to it later show through
 * getInvokeCalender.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import java.util.Calendar;

public final class PreViewParameterAlarmRegistry extends PreViewParameter {

    private final String mViewTime;

    private final String mViewTitle;

    private final String mInvokeTime;

    private final String mInvokeTitle;

    private final Calendar mCalendar;

    public PreViewParameterAlarmRegistry(String viewTime, String viewTitle, String invokeTime, String invokeTitle, Calendar calendar) {
        super(11);
        mViewTime = viewTime;
        mViewTitle = viewTitle;
        mInvokeTime = invokeTime;
        mInvokeTitle = invokeTitle;
        mCalendar = calendar;
    }

    public Calendar getInvokeCalender() {
        return mCalendar;
    }

    public String getInvokeTime() {
        return mInvokeTime;
    }

    public String getInvokeTitle() {
        return mInvokeTitle;
    }

    public String getViewTime() {
        return mViewTime;
    }

    public String getViewTitle() {
        return mViewTitle;
    }

}

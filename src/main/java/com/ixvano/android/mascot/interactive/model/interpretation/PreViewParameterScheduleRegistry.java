/*
 * Schedule registration preview with pattern 3, built empty and then filled by setters.
 * setViewData stores the start, end, detail and location as strings, and setInvokeData stores the
 * same four with Calendar dates. The two sets are independent, and nothing checks that they agree.
 * Each getter returns null, or 0 for the int fields, until its setter has run.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import java.util.Calendar;

/**
 * PreViewParameterScheduleRegistry
 *
 */
public final class PreViewParameterScheduleRegistry extends PreViewParameter {

    /**
     * ALL_DAY and REDUNDANCY both equal 1 and serve as the set values for isAllDay and redundancy.
     * A value of 0 means unset, which is what both fields start with.
     */
    public static final int ALL_DAY = 1;

    public static final int REDUNDANCY = 1;

    private String invokeDetail;

    private Calendar invokeEndDate;

    private String invokeLocation;

    private Calendar invokeStartDate;

    private int isAllDay;

    private int redundancy;

    private String viewDetail;

    private String viewEndDate;

    private String viewLocation;

    private String viewStartDate;

    public String getInvokeDetail() {
        return invokeDetail;
    }

    public Calendar getInvokeEndDate() {
        return invokeEndDate;
    }

    public String getInvokeLocation() {
        return invokeLocation;
    }

    public Calendar getInvokeStartDate() {
        return invokeStartDate;
    }

    public int getIsAllDay() {
        return isAllDay;
    }

    public int getRedundancy() {
        return redundancy;
    }

    public String getViewDetail() {
        return viewDetail;
    }

    /**
     * Returns the string that setViewData stored for the end, not a Calendar; the invoke form is
     * getInvokeEndDate.
     */
    public String getViewEndDateStr() {
        return viewEndDate;
    }

    public String getViewLocation() {
        return viewLocation;
    }

    public String getViewStartDateStr() {
        return viewStartDate;
    }

    /**
     * The Calendars are stored by reference, so later edits by the caller change what
     * getInvokeStartDate and getInvokeEndDate return.
     */
    public void setInvokeData(Calendar invokeStartDate, Calendar invokeEndDate, String invokeDetail, String invokeLocation) {
        this.invokeStartDate = invokeStartDate;

        this.invokeEndDate = invokeEndDate;

        this.invokeDetail = invokeDetail;

        this.invokeLocation = invokeLocation;
    }

    public void setIsAllDay(int isAllDay) {
        try {
            this.isAllDay = isAllDay;
        } catch (PreViewParameterScheduleRegistryException e) {
        }
    }

    public void setRedundancy(int redundancy) {
        try {
            this.redundancy = redundancy;
        } catch (PreViewParameterScheduleRegistryException e) {
        }
    }

    /**
     * Calling it again replaces all four view strings at once, including with nulls.
     */
    public void setViewData(String viewStartDate, String viewEndDate, String viewDetail, String viewLocation) {
        this.viewStartDate = viewStartDate;

        this.viewEndDate = viewEndDate;

        this.viewDetail = viewDetail;

        this.viewLocation = viewLocation;
    }

    /**
     * isAllDay is set to 0 explicitly, and redundancy starts at 0 as the field default.
     */
    public PreViewParameterScheduleRegistry() {
        super(3);
        isAllDay = 0;
    }

}

/*
 * Parameters for the profiling-create-data order. The public constructor sets a sender type and a
 * start and end date once. Callers fill in a list of profiling entities later through setDataList.
 */
package com.ixvano.android.mascot.externals.schedulememo.interpretation;

import com.ixvano.android.mascot.externals.schedulememo.manager.ProfilingEntity;

import java.util.Calendar;
import java.util.List;

public final class OrderParameterProfilingCreateData extends OrderParameter {
    private static final boolean DEBUG = false;

    /**
     * Sender type for selecting data by date; the constructor stores any int and does not check it
     * against this value.
     */
    public static final int BY_DATE = 0x01;

    private int mSenderType;
    private Calendar mStartDate;
    private Calendar mEndDate;
    private List<ProfilingEntity> mDataList;

    /**
     * Private, so every instance is made through the public constructor, which chains here to fix
     * the command id to PROFILING_CREATE_DATA.
     */
    private OrderParameterProfilingCreateData() {
        super(PROFILING_CREATE_DATA);
    }

    public List<ProfilingEntity> getDataList() {
        return this.mDataList;
    }

    public Calendar getEndDate() {
        return this.mEndDate;
    }

    public int getSenderType() {
        return this.mSenderType;
    }

    public Calendar getStartDate() {
        return this.mStartDate;
    }

    /**
     * The list reference is stored as given, so later changes the caller makes to the same list
     * show through getDataList.
     */
    public void setDataList(List<ProfilingEntity> dataList) {
        try {
            this.mDataList = dataList;
        } catch (OrderParameterProfilingCreateDataException e) {
        }
    }

    public OrderParameterProfilingCreateData(int senderType, Calendar startDate, Calendar endDate) {
        this();
        mSenderType = senderType;
        mStartDate = startDate;
        mEndDate = endDate;
    }
}

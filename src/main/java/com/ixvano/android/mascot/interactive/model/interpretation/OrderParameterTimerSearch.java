/*
 * Timer search order with order kind 13, carrying one search type flag; SEARCH_TYPE_TIMER_STATE
 * (1) is the only named value for it.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * OrderParameterTimerSearch
 *
 */
public class OrderParameterTimerSearch extends OrderParameter {

    public static final int SEARCH_TYPE_TIMER_STATE = 1;

    private int mSearchType;

    public int getSearchType() {
        return mSearchType;
    }

    /**
     * Sets the type to 0 first, and the public constructor then overwrites it.
     */
    private OrderParameterTimerSearch() {
        super(13);
        mSearchType = 0;
    }

    public OrderParameterTimerSearch(int variousParameterFlag) {
        this();
        mSearchType = variousParameterFlag;
    }
}

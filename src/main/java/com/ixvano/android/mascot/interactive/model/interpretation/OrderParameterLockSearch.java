/*
 * Holds the pattern of a lock-search command, with the command id fixed to LOCK_SEARCH;
 * PATTERN_LOCK_STATE is its only named pattern value.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class OrderParameterLockSearch extends OrderParameter {

    // パターン
    public static final int PATTERN_LOCK_STATE = 1;


    // パターン
    private int mPattern;

    private OrderParameterLockSearch() {
        super(LOCK_SEARCH);
        // The pattern defaults to 0, which has no named constant, until the public constructor
        // overwrites it.
        this.mPattern = 0;
    }

    public int getPattern() {
        return mPattern;
    }

    public OrderParameterLockSearch(int pattern) {
        this();
        this.mPattern = pattern;
    }

}

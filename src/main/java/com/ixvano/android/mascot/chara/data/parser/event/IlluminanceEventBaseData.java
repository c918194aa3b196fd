/*
 * Collects base entries in two separate lists, one for the high light level and one for the low,
 * plus a priority flag that stays false until setIsHighPriority changes it. The add methods drop
 * null, so neither list ever holds null. The getters return the live lists rather than copies, so
 * a caller that changes a returned list changes this object.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/** Basic data of the illuminance event: entries for a high and a low light level. */
public class IlluminanceEventBaseData {
    /**
     * The capacity of 100 only presizes the list; further entries still fit.
     */
    private final ArrayList<DefaultEventBaseData> mBaseHigh = new ArrayList<DefaultEventBaseData>(100);
    private final ArrayList<DefaultEventBaseData> mBaseLow = new ArrayList<DefaultEventBaseData>(100);
    private boolean mIsHighPriority = false;

    public final void addBaseHigh(final DefaultEventBaseData data) {
        if (data != null) {
            mBaseHigh.add(data);
        }
    }

    public final ArrayList<DefaultEventBaseData> getBaseHigh() {
        return mBaseHigh;
    }

    public final void addBaseLow(final DefaultEventBaseData data) {
        if (data != null) {
            mBaseLow.add(data);
        }
    }

    public final ArrayList<DefaultEventBaseData> getBaseLow() {
        return mBaseLow;
    }

    public final boolean getIsHighPriorityEvent() {
        return mIsHighPriority;
    }

    public final void setIsHighPriority(final boolean flg) {
        mIsHighPriority = flg;
    }
}

/*
 * Collects replacement entries of type DefaultEventChangeData in a high-light list and a low-light
 * list, plus a priority flag that starts false. Both add methods drop null instead of storing it.
 * The getters hand out the lists themselves, not copies, so edits made through them show up here.
 * The shape matches IlluminanceEventBaseData field for field.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/** Replacement data of the illuminance event: entries for a high and a low light level. */
public class IlluminanceEventChangeData {
    private final ArrayList<DefaultEventChangeData> mChangeHigh = new ArrayList<DefaultEventChangeData>(100);
    private final ArrayList<DefaultEventChangeData> mChangeLow = new ArrayList<DefaultEventChangeData>(100);
    /**
     * Only setIsHighPriority changes this flag, and getIsHighPriorityEvent reads it.
     */
    private boolean mIsHighPriority = false;

    public final void addChangeHigh(final DefaultEventChangeData data) {
        if (data != null) {
            mChangeHigh.add(data);
        }
    }

    public final ArrayList<DefaultEventChangeData> getChangeHigh() {
        return mChangeHigh;
    }

    public final void addChangeLow(final DefaultEventChangeData data) {
        if (data != null) {
            mChangeLow.add(data);
        }
    }

    public final ArrayList<DefaultEventChangeData> getChangeLow() {
        return mChangeLow;
    }

    public final boolean getIsHighPriorityEvent() {
        return mIsHighPriority;
    }

    public final void setIsHighPriority(final boolean flg) {
        mIsHighPriority = flg;
    }
}

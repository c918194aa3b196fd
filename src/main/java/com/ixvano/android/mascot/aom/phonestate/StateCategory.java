/*
 * Phone state that is active while a stored category event exists and has not expired. It has no
 * trigger intent of its own, and it rechecks on every intent and on every getValue call, because
 * isSelfCheckState returns true.
 */
package com.ixvano.android.mascot.aom.phonestate;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.interactive.category.CategoryUtil;

public class StateCategory extends PhoneStateManager.State {
    public StateCategory(final PhoneStateManager manager, final int state) {
        this(manager, state, -1);
    }

    public StateCategory(final PhoneStateManager manager, final int state, final int group) {
        manager.super(state, group);
    }

    @Override
    public boolean isSelfCheckState() {
        return true;
    }

    @Override
    public final boolean isMyTriggerEvent(final Intent intent) {
        // Never the trigger, so in onReceive this state wins only as the first positive state or
        // as the previous winner within its group.
        return false;
    }

    @Override
    public final int onChanged(final Intent intent) {
        try {
            // Any intent, related or not, recomputes the value, so it stays current while the
            // manager runs.
            if (this.canStartCategoryEvent()) {
                this.mValue = PhoneStateManager.VALUE_CATEGORY_EVENT;
            } else {
                this.mValue = PhoneStateManager.VALUE_OTHER;
            }
            return this.mValue;
        } catch (CategoryEventException ex) {
            return 0;
        }
    }

    @Override
    public final int getStickyValue() {
        if (this.canStartCategoryEvent()) {
            this.mValue = PhoneStateManager.VALUE_CATEGORY_EVENT;
        } else {
            this.mValue = PhoneStateManager.VALUE_OTHER;
        }
        return this.mValue;
    }

    /**
     * Checking has a side effect: an expired category event is deleted, so the next check finds no
     * category and returns false.
     */
    private boolean canStartCategoryEvent() {
        final boolean ret = false;
        try {
            final Context context = this.getContext();
            final String category = CategoryUtil.getCategoryId(context);
            if (category == null) {
                return false;
            }
            if (CategoryUtil.isExpiredCategory(context)) {
                CategoryUtil.deleteCategoryEvent(context);
                return false;
            }
            return true;
        } catch (CategoryEventException e) {
            return ret;
        }
    }
}

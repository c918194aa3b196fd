/*
 * View click listener that passes the clicked view to a static handler picked by mode, casting the
 * untyped target to the type that handler takes.
 */
package com.ixvano.android.mascot.alarm;

import android.view.View;

public final class AlarmItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public AlarmItemClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AlarmListAdapter.onSwitchAreaClick((AlarmListAdapter.AlarmListViewHolder) this.target, view);
                return;
            case 1:
                AlarmExecutedActivity.handleViewClick((AlarmExecutedActivity) this.target, view);
                return;
            // Every mode other than 0 and 1 goes to the fragment header handler.
            default:
                AlarmFragment.dispatchHeaderClick((AlarmFragment) this.target, view);
        }
    }
}

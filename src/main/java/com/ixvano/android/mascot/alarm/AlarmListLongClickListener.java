/*
 * Hands each long click to AlarmListAdapter.consumeLongClick, whose return value tells Android
 * whether the click was consumed.
 */
package com.ixvano.android.mascot.alarm;

import android.view.View;

public final class AlarmListLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return AlarmListAdapter.consumeLongClick(view);
    }
}

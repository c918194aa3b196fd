/*
 * A Runnable that calls back into MinusOneWidgetAddFragment's static task methods: runPendingTask
 * for kind 0 and runAlternateTask for any other kind, with the fragment and kind both fixed when
 * it is built.
 */
package com.ixvano.android.mascot.home.widget;

public final class MinusOneWidgetAddRunnable implements Runnable {
    public final int kind;
    public final MinusOneWidgetAddFragment fragment;

    public MinusOneWidgetAddRunnable(MinusOneWidgetAddFragment minusOneWidgetAddFragment, int i) {
        this.kind = i;
        this.fragment = minusOneWidgetAddFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MinusOneWidgetAddFragment.runPendingTask(this.fragment);
                return;
            default:
                MinusOneWidgetAddFragment.runAlternateTask(this.fragment);
                return;
        }
    }
}

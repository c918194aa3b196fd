/*
 * Receives screen-recording states from WindowManager and hands them to the owning
 * ScreenRecordMonitor, which shows or defers the toast.
 */
package com.ixvano.android.mascot;

import java.util.function.Consumer;

class ScreenRecordingListener implements Consumer<Integer> {
    final ScreenRecordMonitor screenRecordMonitor;

    public ScreenRecordingListener(ScreenRecordMonitor screenRecordMonitor) {
        super();
        this.screenRecordMonitor = screenRecordMonitor;
    }

    @Override
    public void accept(Integer value) {
        try {
            // 1: 画面録画中
            if (value == 1) {
                screenRecordMonitor.showScreenRecordingToast();

            } else {
                // Any other state clears a deferred toast, so a recording that ends before a
                // non-excluded activity resumes shows nothing.
                screenRecordMonitor.mPendingShowScreenRecordingToast = false;
            }
        }
        catch(ScreenRecordMonitorException re) {
        }
    }
}

/*
 * Adapts the platform back callback to the launcher: each onBackInvoked call forwards to the
 * static LauncherActivity.dispatchBackEvent with the activity given at construction.
 */
package com.ixvano.android.mascot.startup;

import android.window.OnBackInvokedCallback;

/**
 * 戻る操作を {@link LauncherActivity} に委譲する {@link OnBackInvokedCallback} 実装.
 */
public final class LauncherBackInvokedCallback implements OnBackInvokedCallback {
    /** 戻る操作の通知先 */
    public final LauncherActivity activity;

    public LauncherBackInvokedCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackInvoked() {
        LauncherActivity.dispatchBackEvent(activity);
    }
}

/*
 * Runs one of two actions with the stored Context, chosen by mode when run() is called: 0 clears
 * the WebView cache and any other value shows the usage-access heads-up.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;

import com.ixvano.android.mascot.aom.externals.MascotAppCooperation;

/**
 * コンテキストアクション制御クラス
 */
public final class ContextActionRunnable implements Runnable {
    public final Context context;
    public final int     mode;

    public ContextActionRunnable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                InitializeBroadcastReceiver.clearWebViewCache(context);
                break;
            // Any mode other than 0, negatives included, lands here.
            default:
                MascotAppCooperation.showUsageAccessHeadsup(context);
                break;
        }
    }
}

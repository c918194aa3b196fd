/*
 * Receives a broadcast and resends the same Intent through LocalBroadcastManager, so receivers
 * registered there inside the process get it. The Intent is neither filtered nor changed.
 */
package com.ixvano.android.mascot.home.ui.view.card;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 受信したIntentをLocalBroadcastManagerで再送信するクラス
 *
 */
public class HeaderAppealIconReceiver extends BroadcastReceiver {

    private static final boolean DEBUG = false;

    private static final String CLASS = "";

    @Override
    public void onReceive(final Context context, final Intent intent) {

        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.sendBroadcast(intent);
    }
}

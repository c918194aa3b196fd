/*
 * Listens for broadcasts and, when DataLifecycleManager matches the Intent against either of two
 * lifecycle types, wipes the stored dream settings through DreamInfoPreference.clearAll.
 */
package com.ixvano.android.mascot.dream;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * <p><b>ドリームの受信機能</b></p>
 */
public class DreamReceiver extends BroadcastReceiver {

    // ========================================================== 定数

    private static final String CLASS = "";

    // ========================================================== クラス変数

    private static final boolean DEBUG = false;

    /**
     * <b>システムから受け取った Intent を処理する</b>
     * @param context BroadcastReceiver が
     *                Intent を受け取った状況における Context インスタンス
     * @param intent Intent
     */
    @Override
    public void onReceive(Context context,
                          Intent intent)
    {
        int key = TimerTextHelper.key();
        TimerTextHelper.decode(key * 4 % key == 0 ? ""
                : TimerTextHelper.decode("", 71), 86);
        // A null context or intent, or an intent with no action, ends handling with nothing
        // cleared.
        if (context == null || intent == null) {
            return;
        }
        // データライフサイクルタイプを判定する
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // The two checks are joined by OR, so a match on either type is enough, and clearAll runs
        // at most once per broadcast.
        if (DataLifecycleManager.checkTypeFromIntent(intent, 32)
                || DataLifecycleManager.checkTypeFromIntent(intent, 262144)) {
            DreamInfoPreference.getInstance(context).clearAll();
        }
    }
}

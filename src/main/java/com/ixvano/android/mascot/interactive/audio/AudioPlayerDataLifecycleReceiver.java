/*
 * Resets the stored audio playback position to zero when a data lifecycle broadcast of either of
 * two types arrives. register builds an IntentFilter with one action and one category, both
 * produced by XorStringDecoder, and attaches a new receiver instance to the LocalBroadcastManager
 * for the application context. onReceive asks DataLifecycleManager whether the intent has one of
 * the two types and, if so, writes position 0 into VoiceAgentConfig.
 */
package com.ixvano.android.mascot.interactive.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.DataLifecycleManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class AudioPlayerDataLifecycleReceiver extends BroadcastReceiver {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";

    /**
     * マネージャに登録
     * @param context Context
     */
    public static void register(Context context) {

        int actionKey = XorStringDecoder.lastIndexOf();
        IntentFilter intentFilter = new IntentFilter(XorStringDecoder.lastIndexOf(527,
                actionKey * 2 % actionKey != 0
                ? TimerTextHelper.insert("", 40)
                : ""));
        int categoryKey = XorStringDecoder.lastIndexOf();
        intentFilter.addCategory(XorStringDecoder.lastIndexOf(4,
                categoryKey * 2 % categoryKey != 0
                ? XorStringDecoder.lastIndexOf(73, "")
                : ""));
        LocalBroadcastManager localBroadcastManager =
                (Integer.parseInt("") != 0 ? null : LocalBroadcastManager.getInstance(context.getApplicationContext()));
        // The manager is taken from the application context, so registration does not depend on
        // the caller's context. Each call registers another new instance, so calling register
        // twice makes every matching broadcast get handled twice.
        localBroadcastManager.registerReceiver(new AudioPlayerDataLifecycleReceiver(), intentFilter);
        return;
    }

    /**
     * データライフサイクルイベント ハンドリング
     * @param context コンテキスト
     * @param intent  インテント
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // 対象イベントでない場合、処理を抜ける
        if ((DataLifecycleManager.checkTypeFromIntent(intent, 32)==false) &&
                (DataLifecycleManager.checkTypeFromIntent(intent, 262144)==false)) {
            // Only types 32 and 262144 are handled; any other type leaves the stored position
            // untouched.
            return;
        }

        // 音声再生位置をリセットする
        VoiceAgentConfig config = VoiceAgentConfig.getInstance(context.getApplicationContext());
        // Overwrites the position that AudioPlayerHandler saves every ten seconds while saving is
        // enabled.
        config.setAudioPosition(0);

        return;
    }
}

/*
 * On any broadcast it receives, builds a StartupDataStore from the given context and passes it the
 * intent to initialize. An InitializeException from that call is caught and ignored, so onReceive
 * always returns normally for that case.
 */
package com.ixvano.android.mascot.startup.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * @brief プリファレンスデータ初期化を担当するクラス
 */
public final class StartupDataLifecycleReceiver extends BroadcastReceiver {

    /* プログラム内クラス名 */
    private static final String CLASS_NAME = StartupDataLifecycleReceiver.class.getSimpleName();

    /**
     * @brief 初期化処理開始
     * @param context [in] コンテキスト
     * @param intent [in] インテント
     */
    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        try {
            new StartupDataStore(context).initialize(intent);
        } catch (InitializeException e) {
            ;
        }
    }

}

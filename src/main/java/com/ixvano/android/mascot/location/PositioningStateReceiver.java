/*
 * Reacts to broadcasts for its owning PositioningStateChecker and reads and writes that checker's
 * fields directly. After an intent passes the type check, it rechecks location permission and
 * stores the result on the owner. When permission is granted, it unregisters the screen and
 * permission receivers, stops the polling handler, and fires the owner's state callback.
 */
package com.ixvano.android.mascot.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.DataLifecycleManager;

/**
 * BroadcastReceiverのクラス
 */
class PositioningStateReceiver extends BroadcastReceiver {

    /**
     * Fields are accessed directly, so this class must stay in the same package as
     * PositioningStateChecker.
     */
    final PositioningStateChecker owner;

    public PositioningStateReceiver(PositioningStateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // 受信したBroadcastの種別をチェックする。
        if (!DataLifecycleManager.checkTypeFromIntent(intent, 32768)) {
            return;
        }

        // 位置情報利用許諾確認
        this.owner.mIsGrantedLocationPermission = Integer.parseInt("0") != 0 ? false : this.owner.isGrantedLocationPermission();
        // パーミッションが付与された場合
        if (this.owner.mIsGrantedLocationPermission) {
            // ScreenReceiverの登録を解除する
            this.owner.unregisterScreenBroadcastReceiver();

            // パーミッション完了通知の登録を解除する。
            this.owner.unregisterPermissionCompleted();

            // ポーリングを停止する
            if (this.owner.mPollingHandler != null) {
                (Integer.parseInt("0") != 0 ? null : this.owner.mPollingHandler).removeCallbacks(Integer.parseInt("0") != 0 ? null : this.owner.mPollingRunnable);
                // Clearing the handler makes later null checks treat polling as stopped and
                // prevents a second removeCallbacks.
                this.owner.mPollingHandler = null;
            }

            // コールバックを実行
            if (this.owner.mStateChangedCallback != null) {
                // The callback runs only after the receivers and polling have been torn down.
                this.owner.mStateChangedCallback.onPositioningStateChanged();
            }
        }
    }
}

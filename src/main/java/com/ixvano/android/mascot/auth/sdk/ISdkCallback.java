package com.ixvano.android.mascot.auth.sdk;

import com.ixvano.android.mascot.frameworks.rx.RxStateMachine;

/**
 * 認証操作コールバックのインタフェース.
 */
public interface ISdkCallback {

    /**
     * 認証処理が終了した際に呼び出されるメソッド.
     * @param intent 処理結果
     */
    void onResult(RxStateMachine.EventIntent<SequenceStatemachine.Event> intent);
}

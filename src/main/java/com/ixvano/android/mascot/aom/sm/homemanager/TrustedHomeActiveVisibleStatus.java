/*
 * A home-manager state that supplies its own event table and passes every Intent to the
 * AbsHomeStatus base handler. The table goes to the base constructor as rows of { event id, result
 * code }. It matches TrustedHomesActiveStatus row for row except two entries: event 0 maps to
 * Integer.MAX_VALUE here instead of 1, and event 6 maps to 3 instead of -1. The log tag is the
 * shared AomEvent.TAG.
 */
package com.ixvano.android.mascot.aom.sm.homemanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Home 画面表示時の状態.
 */
public class TrustedHomeActiveVisibleStatus extends AbsHomeStatus {
    
    /**
     * コンストラクタ.
     */
    public TrustedHomeActiveVisibleStatus(Context context, HomeStatusManager manager) {
        // STATUS_TABLE is static, so it is already filled in when this constructor runs, even
        // though it is declared further down.
        super(context, STATUS_TABLE, manager);
    }

    // ----------------------------------------------------
    // for Log
    // ----------------------------------------------------
    /**
     * このクラスのログ用タグを取得する.
     * @return このクラスのログ用タグ
     */
    @Override
    public final String getLogTag() {
        return AomEvent.TAG;
    }

    /**
     * このクラスの単純名を取得する.
     * @return クラスの単純名
     */
    @Override
    public final String getLogSimpleName() {
        // The key only decides which string is passed on. When key * 3 does not overflow, key * 3
        // % key is 0 and the empty string goes to decode with 2805. For example, key 7 gives 21 %
        // 7 = 0. A key of 0 makes the % throw ArithmeticException.
        int key = TimerTextHelper.getKey();
        return TimerTextHelper.decode(key * 3 % key != 0
                ? XorStringDecoder.decode(91, "")
                : "", 2805);
    }

    private static final String CLASS = "";

    /**
     * このクラス用のステータス遷移テーブルの定義.
     */
    private static final int[][] STATUS_TABLE = {
            // events
            // results
            { 2010, -2 },
            { 2018, -2 },
            { 2002, Integer.MAX_VALUE },
            { 2019, 6 },
            { 2011, 0 },
            { 0, Integer.MAX_VALUE },
            { 1, 2 },
            { 2, Integer.MAX_VALUE },
            { 3, 4 },
            { 4, 5 },
            { 2006, Integer.MAX_VALUE },
            { 2007, Integer.MAX_VALUE },
            { 2008, Integer.MAX_VALUE },
            { 5, Integer.MAX_VALUE },
            { 2009, Integer.MAX_VALUE },
            { 2022, Integer.MAX_VALUE },
            { 4002, Integer.MAX_VALUE },
            { 4003, Integer.MAX_VALUE },
            { 2024, Integer.MAX_VALUE },
            { 6, 3 },
            { 7, -2 },
            { 8, -1 },
            { 9, Integer.MAX_VALUE },
    };

    // ----------------------------------------------------
    //
    // ----------------------------------------------------
    /**
     * メッセージを処理する.
     * @param intent トリガーされたIntent
     */
    @Override
    public final void onHandleEvent(Intent intent) {
        // A TrustedHomeActiveVisibleStatusException from the base handler is dropped here, which
        // ends handling of this event without reaching the caller. Other runtime exceptions still
        // propagate.
        try {
        super.onHandleEvent(intent);
        } catch (TrustedHomeActiveVisibleStatusException e) {
            // 無視する
        }
    }
}

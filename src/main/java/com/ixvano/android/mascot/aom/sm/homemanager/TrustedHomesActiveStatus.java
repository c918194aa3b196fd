/*
 * A home-manager state that hands its event table to AbsHomeStatus and filters events before the
 * base handler. Event id 1 is dropped here. Every other Intent goes to super.onHandleEvent, and a
 * TrustedHomesActiveStatusException raised there is swallowed. The table holds rows of { event id,
 * result code }. Apart from events 0 and 6, it is identical to the TrustedHomeActiveVisibleStatus
 * table.
 */
package com.ixvano.android.mascot.aom.sm.homemanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Home 画面アクティブ時の状態.
 */
public class TrustedHomesActiveStatus extends AbsHomeStatus {

    /**
     * コンストラクタ.
     */
    public TrustedHomesActiveStatus(Context context, HomeStatusManager manager) {
        // STATUS_TABLE is a static field, so it is already initialised when the base constructor
        // receives it.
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
        // The guarded branch assigns 1 to all three values. The else branch sets key from
        // XorStringDecoder.getKey(), shift to -17, and divisor to the same key.
        int key;
        int divisor;
        int shift;
        if (Integer.parseInt("0") != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            shift = -17;
            divisor = key;
        }
        // When divisor equals key and key * 5 does not overflow, the remainder is 0, so the empty
        // string is decoded with shift -17. For example, key 4 gives 20 % 4 = 0. A zero divisor
        // makes % throw ArithmeticException.
        return XorStringDecoder.decode(shift,
                key * 5 % divisor != 0 ? TimerTextHelper.decode("", 103)
                : "");
    }

    private static final String CLASS = "TrustedHomesActiveStatus";

    /**
     * このクラス用のステータス遷移テーブルの定義.
     */
    private static final int[][] STATUS_TABLE = {
            // events,
            // results
            { 2010, -2 },
            { 2018, -2 },
            { 2002, Integer.MAX_VALUE },
            { 2019, 6 },
            { 2011, 0 },
            { 0, 1 },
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
            { 6, -1 },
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
        try {
            // Event 1 returns before the base handler, so its table row { 1, 2 } is never
            // consulted through this method.
            int id = AbsStatusManager.getEventId(intent);
            if (id == 1) {
                return;
            }
            // A TrustedHomesActiveStatusException thrown by the base handler is caught below and
            // the event is dropped. Other exceptions still propagate.
            super.onHandleEvent(intent);
        } catch (TrustedHomesActiveStatusException e) {
            // 無視する
        }
    }
}

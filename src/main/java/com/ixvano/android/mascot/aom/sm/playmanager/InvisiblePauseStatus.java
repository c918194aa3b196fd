/*
 * A play-manager state that gives AbsPlayStatus its event table and diverts one event. Event 2013
 * is forwarded to the other status managers and does not reach the base handler. All other events
 * go to super.onHandleEvent. An InvisiblePauseStatusException raised on either path is swallowed.
 */
package com.ixvano.android.mascot.aom.sm.playmanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * PlayStatusManager不可視一時停止状態.
 */
public class InvisiblePauseStatus extends AbsPlayStatus {

    /**
     * コンストラクタ.
     */
    public InvisiblePauseStatus(Context context, PlayStatusManager manager) {
        // STATUS_TABLE is static, so it is initialised before the base constructor receives it.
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
        // With a nonzero key and no overflow, key * 3 % key is 0. The inner decode with 12 is then
        // skipped, and the empty string is decoded with 1363. For example, key 6 gives 18 % 6 = 0.
        int key = TimerTextHelper.getKey();
        return TimerTextHelper.decode(key * 3 % key != 0
                ? TimerTextHelper.decode("", 12)
                : "", 1363);
    }

    private static final String CLASS = "";

    /**
     * このクラス用のステータス遷移テーブルの定義.
     */
    private static final int[][] STATUS_TABLE = {
            // events,
            // results
            { 2010, -2 },
            { 2011, 0 },
            { 2012, 2 },
            { 2013, 5 },
            { 2014, -1 },
            { 2015, 1 },
            { 2002, Integer.MAX_VALUE },
            { 2006, Integer.MAX_VALUE },
            { 4001, -1 },
            { 2009, Integer.MAX_VALUE },
            { 2022, Integer.MAX_VALUE },
            { 4002, Integer.MAX_VALUE },
            { 4003, Integer.MAX_VALUE },
            { 0, -2 },
            { 4005, Integer.MAX_VALUE },
            { 4004, -2 },
            { 2024, Integer.MAX_VALUE },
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
        int eventId = AbsStatusManager.getEventId(intent);
        // 他のステータスマネージャへ転送する
        if (eventId == 2013) {
            // Because this state forwards 2013 instead of handling it, its table row { 2013, 5 }
            // is not consulted from here.
            deliverToOtherStatusManager(intent);
            return;
        }
        super.onHandleEvent(intent);

        } catch (InvisiblePauseStatusException e) {
            // 無視する
        }
    }
}

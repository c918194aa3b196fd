/*
 * Defines the initial state of the data status manager. Its table gives event 2001 one action
 * value and most other IDs -2. AbsDataStatus handles every event except 2001. For 2001 this class
 * initializes the manager and forwards the intent to the other status managers. Then it sends a
 * GetListIntent with sendSyncEvent, so the list request follows initialization.
 */
package com.ixvano.android.mascot.chara.data.sm.datamanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.GetListIntent;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 初期状態.<br>
 */
public class InitialStatus extends AbsDataStatus {

    /** クラス名. */
    private static final String CLASS = "InitialStatus";

    /**
     * 情報テーブル。
     * 【二次元配列の一次配列要素】
     * 1. イベントID
     * 2. 実行する処理
     */
    private static final int[][] STATUS_TABLE = {
            {2001, 1},
            {2002, -2},
            {2003, -2},
            {2004, -2},
            {2005, -2},
            {2006, -2},
            {2007, -2},
            {2008, -2},
            {2009, -2},
            {2010, -2},
            {2011, -2},
            {4001, -2},
            {4002, -2},
            {4003, -2},
            {4004, -2},
            {4005, -2},
            {4006, -2},
            {4007, -2},
            {2013, -2},
            {2012, -2},
            {2015, Integer.MAX_VALUE},
            {2016, -2}
    };

    /**
     * コンストラクタ。
     */
    public InitialStatus(final Context context, final DataStatusManager statusMgr) {
        // Hands AbsDataStatus a table in which only 2001 and 2015 differ from -2, together with
        // the owning manager.
        super(context, STATUS_TABLE, statusMgr);
    }

    /**
     * ログ出力用の名前を取得する。
     *
     * @return ログ出力用の名前
     */
    @Override
    public final String getLogSimpleName() {
        int base = TimerTextHelper.insert();
        String encoded = "";

        // If base is 0 this modulo throws ArithmeticException; a nonzero remainder replaces the
        // string given to the final insert call.
        if (base * 3 % base != 0){
            encoded = TimerTextHelper.insert("", 74);
        }

        return TimerTextHelper.insert(encoded, 139);
    }

    /**
     * ログ出力用タグを取得する。
     *
     * @return TAG
     */
    @Override
    public final String getLogTag() {
        return DataEvent.TAG;
    }

    /**
     * 各ステータス管轄のイベント処理
     *
     * @param intent イベント
     */
    @Override
    public final void onHandleEvent(final Intent intent) {
        int eventId = AbsStatusManager.getEventId(intent);

        switch(eventId) {

            case 2001:
                // 初期化する
                DataStatusManager dataStatus = myStatusManager();

                // Integer.parseInt("0") yields 0, so initialize and the delivery to other managers
                // always run before the list request is sent.
                if (Integer.parseInt("0") != 0) {
                    //Do nothing
                } else {
                    dataStatus.initialize();
                    // 他のステータスマネージャへ配信する
                    deliverToOtherStatusManager(intent);
                }

                // リスト取得イベントを送信する
                sendSyncEvent(new GetListIntent());
                break;
            default:
                // 親クラスの処理を呼び出す
                super.onHandleEvent(intent);
                break;
        }
    }
}

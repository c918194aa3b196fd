/*
 * Defines a data status manager state driven by an event table that AbsDataStatus receives in the
 * constructor. Event 4002 is handled here instead. The content file name is read from the intent,
 * the manager records the load as complete, and then it dequeues and runs its pending asynchronous
 * events. All other event IDs go to AbsDataStatus.
 */
package com.ixvano.android.mascot.chara.data.sm.datamanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

/**
 * File状態.<br>
 */
public class FileStatus extends AbsDataStatus {

    /** クラス名. */
    private static final String CLASS = "FileStatus";

    /**
     * 情報テーブル。
     * 【二次元配列の一次配列要素】
     * 1. イベントID
     * 2. 実行する処理
     */
    private static final int[][] STATUS_TABLE = {
            {2001, -2},
            {2002, Integer.MAX_VALUE},
            {2003, Integer.MAX_VALUE},
            {2004, Integer.MAX_VALUE},
            {2005, Integer.MAX_VALUE},
            {2006, Integer.MAX_VALUE},
            {2007, Integer.MAX_VALUE},
            {2008, Integer.MAX_VALUE},
            {2009, Integer.MAX_VALUE},
            {2010, Integer.MAX_VALUE},
            {2011, Integer.MAX_VALUE},
            {4001, 5},
            {4002, Integer.MAX_VALUE},
            {4003, 7},
            {4004, -2},
            {4005, -2},
            {4006, -2},
            {4007, 1},
            {2013, 0},
            {2012, -2},
            {2015, Integer.MAX_VALUE},
            {2016, Integer.MAX_VALUE}
    };

    /**
     * コンストラクタ。
     */
    public FileStatus(final Context context, final DataStatusManager statusMgr) {
        // Passes this state's table of event IDs and action values, together with the owning
        // manager, to AbsDataStatus.
        super(context, STATUS_TABLE, statusMgr);
    }

    /**
     * ログ出力用の名前を取得する。
     *
     * @return ログ出力用の名前
     */
    @Override
    public final String getLogSimpleName() {

        int base = 1;
        int divisor = 1;
        int key = 1;

        // Integer.parseInt("0") yields 0, so the else branch always runs, setting base from
        // XorStringDecoder, key to 12 and divisor to base.
        if (Integer.parseInt("0") != 0) {

        } else {
            base = XorStringDecoder.lastIndexOf();
            key = 12;
            divisor = base;
        }

        String encoded = "JdbjCesgaf";

        // With base equal to 0 this modulo throws ArithmeticException; otherwise a nonzero
        // remainder replaces the string passed to the final decoder call.
        if (base * 2 % divisor != 0) {
            encoded = XorStringDecoder.lastIndexOf(93, "");
        }
        return XorStringDecoder.lastIndexOf(key, encoded);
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
        // Remains null if EXTRA_CONTENT_FILENAME is missing from the intent, because
        // getStringExtra then gives null, and that null reaches contentLoadComplete.
        String contentFileName = null;

        switch (eventId) {
            case 4002 :
                // ロード完了を通知する
                if (Integer.parseInt("0") != 0) {
                    //Do nothing
                } else {
                    contentFileName = intent.getStringExtra(
                            DataEvent.EXTRA_CONTENT_FILENAME);
                }

                // Reporting completion first means the queued events executed by
                // dequeueAndExecAsyncEvent run after the manager has recorded that this file's
                // load finished.
                myStatusManager().contentLoadComplete(contentFileName);
                // ステータスマネージャの管理するイベントキューを処理する
                myStatusManager().dequeueAndExecAsyncEvent(false);
                break;
            default:
                // 親クラスの処理を呼び出す
                super.onHandleEvent(intent);
                break;
        }
    }
}

/*
 * Defines a data status manager state whose behaviour comes entirely from its event table.
 * AbsDataStatus receives the table in the constructor and handles every event, while this class
 * supplies only the logging name and tag. A FileAndLoadStatusParseException raised during that
 * handling is caught here and not rethrown.
 */
package com.ixvano.android.mascot.chara.data.sm.datamanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * File・Load状態.<br>
 */
public class FileAndLoadStatus extends AbsDataStatus {

    /** クラス名. */
    private static final String CLASS = "FileAndLoadStatus";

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
            {4001, -1},
            {4002, 3},
            {4003, 8},
            {4004, -2},
            {4005, -2},
            {4006, -2},
            {4007, 2},
            {2013, 0},
            {2012, -2},
            {2015, Integer.MAX_VALUE},
            {2016, Integer.MAX_VALUE}
    };

    /**
     * コンストラクタ。
     */
    public FileAndLoadStatus(final Context context, final DataStatusManager statusMgr) {
        // Passes this state's table, pairing event IDs such as 4002 and 4007 with action values,
        // to AbsDataStatus together with the manager.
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

        // A base of 0 makes this modulo throw ArithmeticException; a nonzero remainder replaces
        // the input given to the final insert call.
        if (base * 2 % base != 0) {
            encoded = TimerTextHelper.insert("", 71);
        }

        return TimerTextHelper.insert(encoded, 54);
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
        // Every event goes through AbsDataStatus; only FileAndLoadStatusParseException is stopped
        // here, and any other exception still reaches the caller.
        try {
            // 親クラスの処理を呼び出す
            super.onHandleEvent(intent);
        } catch (FileAndLoadStatusParseException e) {
        }
    }
}

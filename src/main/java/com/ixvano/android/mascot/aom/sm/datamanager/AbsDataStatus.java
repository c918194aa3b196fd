/*
 * Base class for the four statuses of the data manager. Each status is built with a status table
 * and its owning DataStatusManager. The shared event handler turns finish and load events into
 * calls on that manager. Subclasses call super.onHandleEvent for events they do not handle
 * themselves, and the manager reads isNegativeContent through whichever status is current.
 */
package com.ixvano.android.mascot.aom.sm.datamanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

/**
 *     DataManagementで動作するステータス
 *     状態に応じたコンテンツ処理などをDataStatusManager経由で通知する動作を共通処理で実装する
 */
public abstract class AbsDataStatus extends AbsStatus {
    /**
     * コンストラクタ
     * 
     * @param context
     * @param statusTable
     * @param dataManager
     */
    public AbsDataStatus(Context context, int[][] statusTable, DataStatusManager dataManager) {
        super(context, statusTable, dataManager);
    }

    /**
     * AbsStatusManagerをDataManagerとして取得
     * 
     * @return DataManager
     */
    public final DataStatusManager myStatusManager() {
        DataStatusManager dataManager = null;
        try {
            // The cast holds because the constructor only accepts a DataStatusManager; if the
            // lookup throws AbsDataStatusException, null is returned instead.
            dataManager = (DataStatusManager) this.getStatusManager();
        } catch (AbsDataStatusException e) {
            // 何もしない
        }
        return dataManager;
    }

    /**
     * イベントがあった場合は実行
     * 
     * @param intent
     */
    @Override
    public void onHandleEvent(Intent intent) {
        try {
            int event = AbsStatusManager.getEventId(intent);
            // Event 2011 calls the manager's finish and event 2023 asks it to load the current
            // content; any other event id is ignored here.
            if (event == 2011) {
                // 終了処理
                this.myStatusManager().finish();
            } else if (event == 2023) {
                // コンテンツのロード要求
                this.myStatusManager().load();
            }
        } catch (AbsDataStatusException e) {
            // 何もしない
        }
    }

    /**
     * ネガティブコンテンツフラグを外部へ通知する<br>
     * false:否定コンテンツではない
     * 
     * @return 否定コンテンツかどうか
     */
    public boolean isNegativeContent() {
        // None of the statuses in this package override this, so
        // DataStatusManager.isNegativeContent reports false for each of them.
        return false;
    }
}

/*
 * Status for the idle state. It has an empty status table and handles no event itself, passing
 * each one to the shared handler, so only finish (2011) and load (2023) have an effect here.
 */
package com.ixvano.android.mascot.aom.sm.datamanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

/**
 * アイドルステータス<br>
 * 
 */

public class IdleStatus extends AbsDataStatus {
    /** クラス名 */
    private static final String CLASS = "IdleStatus";

    /** アイドルステータステーブル<br> */
    private static final int[][] STATUS_TABLE = {

    };

    /**
     * コンストラクタ
     * 
     * @param context
     * @param dataManager
     */
    public IdleStatus(Context context, DataStatusManager dataManager) {
        super(context, STATUS_TABLE, dataManager);
    }

    /**
     * ログ用の短いクラス名取得
     * 
     */
    @Override
    public final String getLogSimpleName() {
        int key;
        int divisor;
        int offset;
        // Integer.parseInt("0") yields 0, so the else branch runs. key comes from
        // XorStringDecoder.key(), offset is 119 and divisor equals key. The result is
        // XorStringDecoder.decode at that offset, applied to the string chosen by the key test.
        if (Integer.parseInt("0") != 0) {
            key = 1;
            divisor = 1;
            offset = 1;
        } else {
            key = XorStringDecoder.key();
            offset = 119;
            divisor = key;
        }
        return XorStringDecoder.decode(offset,
                key * 4 % divisor != 0 ? XorStringDecoder.decode(85, "") : "");
    }

    @Override
    public final String getLogTag() {
        return AomEvent.TAG;
    }

    /**
     * イベントを受信した場合の処理
     * 
     * @param intent
     */
    @Override
    public final void onHandleEvent(Intent intent) {
        try {
            super.onHandleEvent(intent);
        } catch (IdleStatusException e) {
            // 何もしない
        }
    }
}

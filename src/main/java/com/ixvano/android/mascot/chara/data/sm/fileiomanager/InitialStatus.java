/*
 * Handles file IO events before initialization. Event 2001 calls initialize on
 * FileIoStatusManager, and any other event is passed to AbsFileIoStatus. The whole dispatch sits
 * in a try block with an empty catch handler, so an exception of the caught type ends handling
 * with no further action.
 */
package com.ixvano.android.mascot.chara.data.sm.fileiomanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

/**
 * ファイルIO状態を管理するクラス(初期状態)
 *
 */
public class InitialStatus extends AbsFileIoStatus {
    private static final String CLASS = "";

    //@formatter:off

    private static final int[][] STATUS_TABLE = {
            // 状態遷移のイベントテーブル
    };

    //@formatter:on

    public InitialStatus(final Context context, final FileIoStatusManager manager) {
        super(context, STATUS_TABLE, manager);
    }

    @Override
    public final String getLogSimpleName() {
        // ログ出力用のクラス名を取得する
        final int seed = XorStringDecoder.seed();
        return XorStringDecoder.decode(29,
                seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(105, ""));
    }

    @Override
    public final String getLogTag() {
        return DataEvent.TAG;
    }

    @Override
    public final void onHandleEvent(final Intent intent) {
        try {
            final int eventId = AbsStatusManager.getEventId(intent);

            switch (eventId) {
                case 2001:
                    // initialize is called with no data from the intent; only the event id matters
                    // here.
                    myStatusManager().initialize();
                    break;
                default:
                    // Every id other than 2001 gets the base handling, still inside the same try
                    // block.
                    super.onHandleEvent(intent);
            }
        } catch (final NullPointerException e) {
        }
    }

    public static class NullPointerException extends RuntimeException {

    }

}

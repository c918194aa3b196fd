/*
 * A play-manager state that gives AbsPlayStatus its event table and intercepts three events before
 * the generic handling. Event 2014 is returned on at once. For events 2002 and 2006 the base
 * handler runs first. Then a new Intent tagged as event 2012 is built, given a null current rect,
 * orientation 0 and a position-clear flag, and passed to sendSyncEvent. Every other event goes
 * only to the base handler.
 */
package com.ixvano.android.mascot.aom.sm.playmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * PlayStatusManager停止時状態.
 */
public class IllegalStopStatus extends AbsPlayStatus {

    /**
     * コンストラクタ.
     */
    public IllegalStopStatus(Context context, PlayStatusManager manager) {
        // The static STATUS_TABLE is initialised before any instance exists, so the base class
        // receives the complete table.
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
        // The guarded branch sets all three values to 1. The else branch takes the key from
        // XorStringDecoder.getKey(), uses shift 285, and makes divisor equal to key.
        int key;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            key = 1;
            divisor = 1;
            shift = 1;
        } else {
            key = XorStringDecoder.getKey();
            shift = 285;
            divisor = key;
        }
        // With divisor equal to key and no overflow, key * 3 % divisor is 0 and the empty string
        // is decoded with shift 285. For example, key 5 gives 15 % 5 = 0.
        return XorStringDecoder.decode(shift,
                key * 3 % divisor == 0 ? ""
                : TimerTextHelper.decode("", 96));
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
            { 2013, -1 },
            { 2014, 4 },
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
            { 4004, -1 },
            { 2024, Integer.MAX_VALUE }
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
        // Event 2014 ends here without reaching the base handler, even though the table lists it
        // with result 4.
        int eventId = AbsStatusManager.getEventId(intent);
        if (eventId == 2014) {
            return;
        }
        // These starting values feed the branch checks below. step 12 is nonzero, which selects
        // the setEventId path for 2006. clearText stays as set here unless the next == 0 branch
        // copies flagText into it.
        int step = 12;
        int state = 11;
        String flagText = "";
        String clearText = "";
        // イベント 2012 の Intent を組み立てて同期送信する
        if (eventId == 2002) {
            // The original 2002 event is handled by the base class before the 2012 reply is built
            // and sent.
            super.onHandleEvent(intent);
            Intent sendIntent;
            String checkText;
            if (Integer.parseInt("") != 0) {
                sendIntent = null;
                checkText = "";
            } else {
                // On the branch that creates the reply Intent, state becomes 10, so the following
                // state != 0 test picks the setEventId path.
                sendIntent = new Intent();
                state = 10;
                checkText = "";
            }
            if (state != 0) {
                // The reply is tagged as event 2012, and state resets to 0. The later else branch
                // then sets next to 0 + 12 = 12.
                AbsStatusManager.setEventId(sendIntent, 2012);
                state = 0;
                checkText = "";
            } else {
                state += 9;
                sendIntent = null;
            }
            int next;
            if (Integer.parseInt(checkText) != 0) {
                next = state + 10;
                flagText = checkText;
            } else {
                // The cast selects the Parcelable overload of putExtra, so a typed null current
                // rect is stored.
                sendIntent.putExtra(AomEvent.EXTRA_CURRENT_RECT, (Parcelable) null);
                next = state + 12;
            }
            // next is 12 on the traced path, which is nonzero, so orientation 0 is added. Only a
            // next of 0 would copy flagText into clearText instead.
            if (next != 0) {
                sendIntent.putExtra(AomEvent.EXTRA_ORIENTATION, 0);
            } else {
                clearText = flagText;
            }
            // The position-clear flag is added only when clearText parses to 0.
            if (Integer.parseInt(clearText) == 0) {
                sendIntent.putExtra(AomEvent.EXTRA_POSITION_CLEAR, true);
            }
            // The reply goes out synchronously after the base handler has already processed the
            // triggering event.
            sendSyncEvent(sendIntent);
            return;
        }
        if (eventId == 2006) {
            // As with 2002, the base handler sees event 2006 before the reply is assembled.
            super.onHandleEvent(intent);
            Intent sendIntent;
            String checkText;
            if (Integer.parseInt("") != 0) {
                step = 8;
                sendIntent = null;
                checkText = "";
            } else {
                sendIntent = new Intent();
                checkText = "";
            }
            int next;
            // step still holds 12 unless the guarded branch changed it to 8. Either way it is
            // nonzero, so the reply is tagged 2012 and next starts at 0.
            if (step != 0) {
                AbsStatusManager.setEventId(sendIntent, 2012);
                next = 0;
                checkText = "";
            } else {
                next = step + 11;
                sendIntent = null;
            }
            if (Integer.parseInt(checkText) != 0) {
                next += 10;
                flagText = checkText;
            } else {
                // On this branch next becomes 0 + 6 = 6, which is nonzero, so the orientation
                // extra is added below.
                sendIntent.putExtra(AomEvent.EXTRA_CURRENT_RECT, (Parcelable) null);
                next += 6;
            }
            if (next != 0) {
                sendIntent.putExtra(AomEvent.EXTRA_ORIENTATION, 0);
            } else {
                clearText = flagText;
            }
            if (Integer.parseInt(clearText) == 0) {
                sendIntent.putExtra(AomEvent.EXTRA_POSITION_CLEAR, true);
            }
            // The 2006 reply carries the same extras as the 2002 reply and is sent the same
            // synchronous way.
            sendSyncEvent(sendIntent);
            return;
        }

        // Every event other than 2014, 2002 and 2006 gets only the generic table-driven handling.
        super.onHandleEvent(intent);
    }

}

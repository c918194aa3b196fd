/*
 * Handles the events of the play status that is shown but suspended, as one state of a
 * PlayStatusManager. The constructor hands the event table to AbsPlayStatus, and onHandleEvent
 * routes each intent by its event id. Events 2013 and 2014 go to another status manager, and 4001
 * is dropped. Events 4005 and 4004 send a 2012 notice and then resend the original intent. Every
 * other id falls through to the superclass.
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
 * AOM表示中（インポーズ表示等）(サスペンド中）状態.
 *
 */
public class VisiblePauseStatus extends AbsPlayStatus {

    /** クラス名. */
    @SuppressWarnings("unused")
    private static final String CLASS = "";

    /**
     * Each row pairs an event id, including every id that onHandleEvent switches on, with a second
     * int. The table is passed unchanged to the superclass constructor, which decides how that
     * second value is read.
     */
    private static final int STATUS_TABLE[][] = { //
            new int[] { 2010, -2 }, // 0
            new int[] { 2011, 0 }, // 1
            new int[] { 2012, 2 }, // 2
            new int[] { 2013, Integer.MAX_VALUE }, // 3
            new int[] { 2014, 4 }, // 4
            new int[] { 2015, 1 }, // 5
            new int[] { 2002, Integer.MAX_VALUE }, // 6
            new int[] { 2006, Integer.MAX_VALUE }, // 7
            new int[] { 4001, 3 }, // 8
            new int[] { 2009, Integer.MAX_VALUE }, // 9
            new int[] { 2022, Integer.MAX_VALUE }, // 10
            new int[] { 4002, Integer.MAX_VALUE }, // 11
            new int[] { 4003, Integer.MAX_VALUE }, // 12
            new int[] { 0, -2 }, // 13
            new int[] { 4005, Integer.MAX_VALUE }, // 14
            new int[] { 4004, Integer.MAX_VALUE }, // 15
            new int[] { 2024, Integer.MAX_VALUE }, // 16
    };

    /**
     * コンストラクタ.
     * @param context プロセスコンテキスト
     * @param playStatusManager 親ステータスマネージャ
     */
    public VisiblePauseStatus(final Context context, final PlayStatusManager playStatusManager) {

        super(context, STATUS_TABLE, playStatusManager);
    }

    @Override
    public final String getLogTag() {

        return AomEvent.TAG;
    }

    @Override
    public final String getLogSimpleName() {

        final int key = XorStringDecoder.lastIndexOf();
        // The log name comes from XorStringDecoder with a fixed index of 4. The second argument is
        // chosen by testing the key returned by the decoder's no-argument call.
        return XorStringDecoder.lastIndexOf(4, key * 3 % key != 0 ? TimerTextHelper.insert("", 111) : "");
    }

    @Override
    public final void onHandleEvent(final Intent intent) {

        final int eventId = AbsStatusManager.getEventId(intent);

        switch (eventId) {
        // 2013 and 2014 are not handled in this state; the intent is passed on as it is, and the
        // superclass never sees it.
        case 2013:

            deliverToOtherStatusManager(intent);
            break;

        case 2014:

            deliverToOtherStatusManager(intent);
            break;

        case 4001:

            // 何もしない
            break;

        case 4005:

            // Only 4005 gets the superclass's default handling, and it gets it before the 2012
            // notice and the resend below.
            super.onHandleEvent(intent);
            // イベント2012を通知
            final Intent notifyIntent = new Intent();
            AbsStatusManager.setEventId(notifyIntent, 2012);
            // The null rect is cast to Parcelable so that the Parcelable overload of putExtra is
            // chosen. The notice carries explicit values: no rect, orientation 0 and no position
            // clear.
            notifyIntent.putExtra(AomEvent.EXTRA_CURRENT_RECT, (Parcelable) null);
            notifyIntent.putExtra(AomEvent.EXTRA_ORIENTATION, 0);
            notifyIntent.putExtra(AomEvent.EXTRA_POSITION_CLEAR, false);
            sendSyncEvent(notifyIntent);

            // 受信イベントを再送
            sendSyncEvent(intent);

            break;

        // Same notice-then-resend sequence as 4005, but without first calling the superclass
        // handler.
        case 4004:

            // イベント2012を通知
            final Intent notifyIntent2 = new Intent();
            AbsStatusManager.setEventId(notifyIntent2, 2012);
            notifyIntent2.putExtra(AomEvent.EXTRA_CURRENT_RECT, (Parcelable) null);
            notifyIntent2.putExtra(AomEvent.EXTRA_ORIENTATION, 0);
            notifyIntent2.putExtra(AomEvent.EXTRA_POSITION_CLEAR, false);
            sendSyncEvent(notifyIntent2);

            // 受信イベントを再送
            sendSyncEvent(intent);

            break;

        default:
            super.onHandleEvent(intent);
            break;
        }
    }
}

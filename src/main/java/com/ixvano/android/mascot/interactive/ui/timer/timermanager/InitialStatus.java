/*
 * Starting state of the timer. Beyond the shared AbsTimerStatus handling, it stops the timer on
 * event 0. It turns events 1 and 2 into a new event 3 sent through sendSyncEvent, so those
 * requests end up on the finish path.
 */
package com.ixvano.android.mascot.interactive.ui.timer.timermanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

/**
 * 初期状態クラスです。
 */
public class InitialStatus extends AbsTimerStatus
{ 
    /** デバッグ可否 */
    private static final boolean DEBUG = false;
    /** プレフィックス */
    private static final String PREFIX = "";
    /** クラス名 */
    private static final String CLASS = "";
    /** このステータスのステータス遷移データを表す配列。データの持ち方は、ステータス遷移表のフォーマットに従っていること。 */
    private static final int[][] STATUS_TABLE = { { 0, 3 },
            { 1, Integer.MAX_VALUE }, { 2, Integer.MAX_VALUE },
            { 3, Integer.MAX_VALUE }, { 4, -2 } };

    /**
     * コンストラクタ
     * 
     * @param context
     *            コンテキスト
     */
    public InitialStatus(final Context context, final TimerManager statusManager)
    {
        super(context, STATUS_TABLE, statusManager);
    }

    @Override
    public String getLogSimpleName()
    {
        int random = TimerTextHelper.nextRandom();
        return TimerTextHelper.transform(random * 5 % random == 0 ? ""
                : XorStringDecoder.decode(121,
                ""), 80);
    }

    @Override
    public String getLogTag()
    {
        int random = XorStringDecoder.nextRandom();
        return XorStringDecoder.decode(377,
                random * 3 % random == 0 ? "" : TimerTextHelper.transform("", 23));
    }

    @Override
    public void onHandleEvent(final Intent event)
    {
        super.onHandleEvent(event);
        int eventId = AbsStatusManager.getEventId(event);

        TimerManager statusManager = getMyStatusManager();
        TimerManager.TimerCountListener callbacks = statusManager.getCallbacks();

        Intent finishEvent;

        switch (eventId) {
            case 0:
                // アラームを停止
                statusManager.stopTimer();
                if (null != callbacks) {
                    callbacks.onStopCountdown();
                }
                break;
            case 1:
            case 2:
                // No extras other than the event id are added here, so any boolean extra a state
                // reads from this intent falls back to its default.
                finishEvent = new Intent();
                AbsStatusManager.setEventId(finishEvent, 3);
                sendSyncEvent(finishEvent);
                break;
            default:
                break;
        }
    }

}

/*
 * Paused state of the timer, with an empty transition table. After the shared AbsTimerStatus
 * handling, event 1 restarts counting through startTimer; it is the only place among these states
 * that calls onStartCountdown. Event 3 may show the finish toast.
 */
package com.ixvano.android.mascot.interactive.ui.timer.timermanager;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

/**
 * 一時停止の状態クラスです。
 */
public class StopStatus extends AbsTimerStatus
{
    /** デバッグ可否 */
    private static final boolean DEBUG = false;
    /** プレフィックス */
    private static final String PREFIX = "";
    /** クラス名 */
    private static final String CLASS = "";
    /** このステータスのステータス遷移データを表す配列。データの持ち方は、ステータス遷移表のフォーマットに従っていること。 */
    private static final int[][] STATUS_TABLE = {};

    /**
     * コンストラクタ
     * 
     * @param context
     *            コンテキスト
     */
    public StopStatus(final Context context, final TimerManager statusManager)
    {
        super(context, STATUS_TABLE, statusManager);
    }

    @Override
    public String getLogSimpleName()
    {
        int random = TimerTextHelper.nextRandom();
        return TimerTextHelper.transform(random * 4 % random == 0 ? ""
                : TimerTextHelper.transform("", 31), 1891);
    }

    @Override
    public String getLogTag()
    {
        int random = TimerTextHelper.nextRandom();
        return TimerTextHelper.transform(random * 5 % random != 0
                ? TimerTextHelper.transform("", 94) : "", 97);
    }

    @Override
    public void onHandleEvent(final Intent event)
    {
        // Base handling still applies here: event 0 calls setTimer with no stop after it, and
        // event 3 finishes the timer with onFinish(false) before the toast check.
        super.onHandleEvent(event);

        TimerManager statusManager = getMyStatusManager();
        int eventId = AbsStatusManager.getEventId(event);
        TimerManager.TimerCountListener callbacks = statusManager.getCallbacks();
        
        switch (eventId)
        {
        case 1:
            statusManager.startTimer();
            if (null != callbacks)
            {
                callbacks.onStartCountdown();
            }
            break;
        case 3:
            int random = TimerTextHelper.nextRandom();
            // random * 4 % random is 0 for random from 1 to 75, so the first operand goes to
            // transform; the extra defaults to false, so a missing flag shows no toast.
            if (event.getBooleanExtra(TimerTextHelper.transform(random * 4 % random == 0
                    ? ""
                    : XorStringDecoder.decode(74, ""), 345), false))
            {
                Toast.makeText(getContext(), R.string.voice_timer_finish_toast, Toast.LENGTH_LONG).show();
            }
            break;
        default:
            break;
        }
    }
}

/*
 * Timer state used while counting with the screen off. Its handler adds to the shared
 * AbsTimerStatus handling: events 0 and 2 stop the countdown, and event 6 starts the timer through
 * startTimer. Event 4 signals time-up and finishes with onFinish(true), and event 3 may show a
 * finish toast.
 */
package com.ixvano.android.mascot.interactive.ui.timer.timermanager;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

/**
 * タイマー動作中（画面OFF）の状態クラスです。
 */
public class CountingScreenOffStatus extends AbsTimerStatus
{
    private static final boolean DEBUG = false;
    private static final String PREFIX = "Timer:";
    private static final String CLASS = "CountingScreenOffStatus";
    /**
     * The first column lists event ids 0, 1, 2, 3, 4 and 6, which are the cases below plus 1; the
     * AbsStatus base reads the second column. The table differs from CountingStatus only in its
     * last row, {6, 1} here against {5, 2} there.
     */
    private static final int[][] STATUS_TABLE = { 
                    { 0, 3 },
                    { 1, -1 },
                    { 2, 3 },
                    { 3, 0 },
                    { 4, 0 },
                    { 6, 1 } };

    /**
     * コンストラクタ
     * 
     * @param context
     *            コンテキスト
     */
    public CountingScreenOffStatus(final Context context, final TimerManager statusManager)
    {
        super(context, STATUS_TABLE, statusManager);
    }

    @Override
    public String getLogSimpleName()
    {
        int random = TimerTextHelper.nextRandom();
        return TimerTextHelper.transform(random * 5 % random == 0 ? ""
                : XorStringDecoder.decode(125, ""), 131);
    }

    @Override
    public String getLogTag()
    {
        int random = XorStringDecoder.nextRandom();
        return XorStringDecoder.decode(3,
                random * 3 % random != 0 ? TimerTextHelper.transform("", 111) : "neveh|");
    }

    @Override
    public void onHandleEvent(final Intent event)
    {
        // Runs the shared handling first, so for event 0 the base calls setTimer and the case
        // below then stops it. For event 3 the base has already finished the timer and called
        // onFinish(false).
        super.onHandleEvent(event);

        TimerManager statusManager = getMyStatusManager();
        int eventId = AbsStatusManager.getEventId(event);
        TimerManager.TimerCountListener callbacks = statusManager.getCallbacks();

        switch (eventId)
        {
        case 0:
        case 2:
            statusManager.stopTimer();
            if (null != callbacks)
            {
                callbacks.onStopCountdown();
            }
            break;
        case 6:
            statusManager.startTimer();
            break;
        case 4:
            // Time-up is notified before finishTimer, and the listener hears true here, unlike the
            // false sent for event 3.
            statusManager.notifyTimeUp();
            statusManager.finishTimer();
            if (null != callbacks)
            {
                callbacks.onFinish(true);
            }
            break;
        case 3:
            int random = TimerTextHelper.nextRandom();
            String extraKey = TimerTextHelper.transform(random * 4 % random != 0
                    ? XorStringDecoder.decode(66, "")
                    : "", 5);
            // The flag defaults to false, so an intent without that extra shows no toast.
            if (event.getBooleanExtra(extraKey, false))
            {
                Toast.makeText(getContext(), R.string.voice_timer_finish_toast, Toast.LENGTH_LONG).show();
            }
            break;
        default:
            break;
        }
    }
}

/*
 * Timer state used while counting with the screen on. After the shared AbsTimerStatus handling,
 * events 0 and 2 stop the countdown and notify onStopCountdown, and event 5 hands the countdown to
 * startAlarmManagerTimer. Event 4 reports time-up and finishes with onFinish(true), and event 3
 * may show the finish toast.
 */
package com.ixvano.android.mascot.interactive.ui.timer.timermanager;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

/**
 * タイマー動作中（画面ON）の状態遷移クラスです。
 */
public class CountingStatus extends AbsTimerStatus
{
    private static final boolean DEBUG = false;
    private static final String PREFIX = "Timer:";
    private static final String CLASS = "CountingStatus";
    /**
     * Has the same first-column event ids as CountingScreenOffStatus except in the last row, which
     * pairs event 5 with 2 instead of event 6 with 1; the AbsStatus base reads the second column.
     */
    private static final int[][] STATUS_TABLE = { 
                    { 0, 3 },
                    { 1, -1 },
                    { 2, 3 },
                    { 3, 0 },
                    { 4, 0 },
                    { 5, 2 } };

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public CountingStatus(final Context context, final TimerManager statusManager) {
        super(context, STATUS_TABLE, statusManager);
    }

    @Override
    public String getLogSimpleName() {
        int random = TimerTextHelper.nextRandom();
        return TimerTextHelper.transform(random * 4 % random != 0
                ? XorStringDecoder.decode(85, "")
                : "", 60);
    }

    @Override
    public String getLogTag() {
        int random = XorStringDecoder.nextRandom();
        return XorStringDecoder.decode(4,
                random * 2 % random != 0
                ? TimerTextHelper.transform("", 69) : "idudg}");
    }

    @Override
    public void onHandleEvent(final Intent event) {
        // This call must stay first, because the base sets or finishes the timer for events 0 and
        // 3 before these cases act; event 0 therefore ends with setTimer followed by stopTimer.
        super.onHandleEvent(event);

        TimerManager statusManager = getMyStatusManager();
        int eventId = AbsStatusManager.getEventId(event);
        TimerManager.TimerCountListener callbacks = statusManager.getCallbacks();

        switch (eventId){
            case 0:
            case 2:
                statusManager.stopTimer();
                if (null != callbacks) {
                    callbacks.onStopCountdown();
                }
                break;
            case 5:
                // Only this state reacts to event 5, while the screen-off state uses startTimer
                // for event 6 instead.
                statusManager.startAlarmManagerTimer();
                break;
            case 4:
                statusManager.notifyTimeUp();
                // 自発的にアラームを終了
                statusManager.finishTimer();
                if (null != callbacks) {
                    callbacks.onFinish(true);
                }
                break;
            case 3:
                int random = TimerTextHelper.nextRandom();
                // With random from 1 to 75, random * 2 % random is 0, so the first operand is
                // chosen; the boolean extra then defaults to false when it is absent.
                String extraKey = TimerTextHelper.transform(random * 2 % random == 0 ? ""
                        : TimerTextHelper.transform("", 66), 182);
                if (event.getBooleanExtra(extraKey, false)) {
                    Toast.makeText(getContext(), R.string.voice_timer_finish_toast, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
}

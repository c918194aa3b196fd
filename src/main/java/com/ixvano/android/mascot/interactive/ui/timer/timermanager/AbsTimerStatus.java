/*
 * Base for the timer's states: it ties each status to a TimerManager and handles the events every
 * subclass shares, before the subclass's own switch runs. Event 0 reads a long extra and passes it
 * to setTimer. Event 3 finishes the timer and reports onFinish(false) to the manager's listener.
 * Each subclass calls super.onHandleEvent first, so this handling always comes before theirs.
 */
package com.ixvano.android.mascot.interactive.ui.timer.timermanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

/**
 * タイマーの抽象ステータスクラスです。
 */
public abstract class AbsTimerStatus extends AbsStatus {
    private static final boolean DEBUG = false;
    private static final String PREFIX = "Timer:";
    private static final String CLASS = "AbsTimerStatus";
    
    /**
     * コンストラクタ
     * 
     * @param context コンテキスト
     * @param statusTable ステート遷移表
     */
    public AbsTimerStatus(final Context context, final int[][] statusTable, final TimerManager statusManager) {
        super(context, statusTable, statusManager);
    }

    /**
     * ステータスマネージャを取得します。
     * 
     * @return ステータスマネージャ
     */
    public final TimerManager getMyStatusManager() {
        // Narrows the manager held by AbsStatus to TimerManager, which is the only manager type
        // the constructor accepts; null comes back only from the catch path.
        try {
            AbsStatusManager statusManager = getStatusManager();
            return ((TimerManager) statusManager);
        } catch (AbsTimerStatus$ParseException e) {
            return null;
        }
    }

    @Override
    public void onHandleEvent(final Intent event) {
        try {
            TimerManager statusManager = getMyStatusManager();
            int eventId = AbsStatusManager.getEventId(event);
            TimerManager.TimerCountListener callbacks = statusManager.getCallbacks();
            String strAlarmTime;
            switch (eventId) {
            case 0:
                int random = TimerTextHelper.nextRandom();
                // For any random from 1 to 75, random * 5 is a multiple of random, so the
                // condition picks its first operand to pass to transform.
                strAlarmTime = TimerTextHelper.transform(random * 5 % random == 0
                        ? "" : TimerTextHelper.transform("", 58), -29);
                long alarmTime = event.getLongExtra(strAlarmTime, 0L);
                statusManager.setTimer(alarmTime);
                break;

            case 3:
                statusManager.finishTimer();
                if (null != callbacks) {
                    callbacks.onFinish(false);
                }
                break;
            default:
                break;
            }
        } catch (AbsTimerStatus$ParseException e) {
        }
    }
}

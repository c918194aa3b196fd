/*
 * Receives broadcast notices for the alarm execution screen and maps each action to a call on the
 * owning activity. Two actions call prepareMoveToBack with false or true and then move the task to
 * the background. One calls onNotifyFinishExecution. Two finish and remove the task and set
 * mTaskRemoved, and the last of these also sets mFinishRequested.
 */
package com.ixvano.android.mascot.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * アラーム通知画面受信機能
 * <pre>
 *     一斉送信された操作通知を受信し、終了・停止処理を行う
 * </pre>
 */
class AlarmExecutedReceiver
     extends BroadcastReceiver
{
    public AlarmExecutedReceiver(AlarmExecutedActivity cls)
    {
        super();
        this.owner = cls;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        TimerTextHelper.decode("", 144);
        // A null action fails every equals check, so no branch runs; the same holds for any action
        // that is not listed.
        if (TimerTextHelper.decode("", 1525).equals(intent.getAction())) {
            owner.prepareMoveToBack(false);
            owner.moveTaskToBack(false);
            return;
        }
        else if (TimerTextHelper.decode("", 4).equals(intent.getAction())) {
            owner.prepareMoveToBack(true);
            owner.moveTaskToBack(false);
            return;
        }
        else if (TimerTextHelper.decode("", -32).equals(intent.getAction())) {
            owner.onNotifyFinishExecution();
            return;
        }
        else if (TimerTextHelper.decode("", 14).equals(intent.getAction())) {
            owner.finishAndRemoveTask();
            // This flag is set after finishAndRemoveTask has been requested and tells the activity
            // that its task is being removed.
            owner.mTaskRemoved = true;
        }
        else if (TimerTextHelper.decode("", 279).equals(intent.getAction())) {
            owner.finishAndRemoveTask();
            owner.mFinishRequested = true;
            owner.mTaskRemoved = true;
        }
    }

    final AlarmExecutedActivity owner;
}

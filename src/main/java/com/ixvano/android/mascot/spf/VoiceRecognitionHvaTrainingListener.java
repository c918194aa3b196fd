/*
 * Callback carrying a training status as a plain Object; the interface fixes no status type, so
 * implementations must inspect or cast it.
 */
package com.ixvano.android.mascot.spf;

public interface VoiceRecognitionHvaTrainingListener
{
    //-----------------------------------------------------------------------------------------------------
    // Public Method
    //-----------------------------------------------------------------------------------------------------

    /**
     * HVAトレーニング状態通知.
     * @param trainingStatus         Object  HVAトレーニングステータス
     */
    public abstract void onNotifyHvaTrainingEvent(Object trainingStatus);
}

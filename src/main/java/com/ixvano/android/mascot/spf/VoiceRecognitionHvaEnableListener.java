/*
 * Callback carrying an enable or disable status typed as Object, so implementations must check its
 * runtime type before use.
 */
package com.ixvano.android.mascot.spf;

public interface VoiceRecognitionHvaEnableListener
{
    //-----------------------------------------------------------------------------------------------------
    // Public Method
    //-----------------------------------------------------------------------------------------------------

    /**
     * HVA環境有効状態通知.
     * @param enableStatus         Object  有効／無効ステータス
     */
    public abstract void onNotifyHvaEnableEvent(Object enableStatus);
}

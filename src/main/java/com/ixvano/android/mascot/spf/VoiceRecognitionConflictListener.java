/*
 * Callback pair for handing over user rights: isAllowDivestUserRights answers whether the handover
 * may happen, and onDivestUserRights reports the handover.
 */
package com.ixvano.android.mascot.spf;

public interface VoiceRecognitionConflictListener
{
    //-----------------------------------------------------------------------------------------------------
    // Public Method
    //-----------------------------------------------------------------------------------------------------

    /** ユーザ権利譲渡通知. */
    public abstract void onDivestUserRights();

    /**
     * ユーザ権利譲渡許可判定.
     * @return     boolean 判定結果 true=する false=しない
     */
    public abstract boolean isAllowDivestUserRights();
}

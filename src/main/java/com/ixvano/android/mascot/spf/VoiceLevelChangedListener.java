/*
 * Callback that receives an integer level whenever that level changes.
 */
package com.ixvano.android.mascot.spf;

public interface VoiceLevelChangedListener
{
    /** レベル変化通知. */
    public abstract void onLevelChanged(int level);
}

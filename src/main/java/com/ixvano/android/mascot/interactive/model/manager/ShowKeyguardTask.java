package com.ixvano.android.mascot.interactive.model.manager;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;

/**
 * Keyguard command, run on the main thread for {@link CommandThread}: records whether the
 * keyguard was showing, and when the command asks to unlock (not lock), asks the system to
 * dismiss the keyguard over the voice agent's activity. Then lets the thread go on.
 */
final class ShowKeyguardTask implements Runnable {
    private final CommandThread mThread;
    private final boolean[] mDisableKeyguard;
    private final boolean mDoLock;

    ShowKeyguardTask(CommandThread thread, boolean[] disableKeyguard, boolean doLock) {
        mThread = thread;
        mDisableKeyguard = disableKeyguard;
        mDoLock = doLock;
    }

    @Override
    public void run() {
        Activity activity = mThread.mActivity;
        KeyguardManager keyguard = activity == null ? null
                : (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        boolean locked = keyguard != null && keyguard.isKeyguardLocked();
        mDisableKeyguard[0] = locked;
        if (!mDoLock && locked) {
            keyguard.requestDismissKeyguard(activity, null);
        }
        mThread.complete();
    }
}

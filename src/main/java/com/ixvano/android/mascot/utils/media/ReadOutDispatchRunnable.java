/*
 * Carries a target object, two ints and a mode, and on run() forwards them to one of three static
 * handlers: mode 0 goes to ReadOutConflictManager.dispatchErrorStopped, mode 1 to
 * ReadOutSpeechSynthesisThread.notifyErrorStopped, and any other mode to
 * CielMonitorReceiver.showBluetoothNotification.
 */
package com.ixvano.android.mascot.utils.media;

import android.content.Context;

import com.ixvano.android.mascot.ciel.CielMonitorReceiver;

/**
     * modeに応じて呼び出し先を振り分けるRunnable.
     */
    public final class ReadOutDispatchRunnable implements Runnable {
        public final int mode;
        public final Object target;
        public final int arg1;
        public final int arg2;
        public ReadOutDispatchRunnable(Object target, int arg1, int arg2, int mode) {
            this.mode = mode;
            this.target = target;
            this.arg1 = arg1;
            this.arg2 = arg2;
        }

        @Override
        public final void run() {
            // The target is cast according to the mode, so it must be an OnReadOutPlayListener for
            // modes 0 and 1 and a Context for every other mode, or the cast throws
            // ClassCastException; for example, mode 7 treats the target as a Context.
            switch (mode) {
                case 0:
                    ReadOutConflictManager.dispatchErrorStopped((OnReadOutPlayListener) target, arg1, arg2);
                    break;
                case 1:
                    ReadOutSpeechSynthesisThread.notifyErrorStopped((OnReadOutPlayListener) target, arg1, arg2);
                    break;
                default:
                    CielMonitorReceiver.showBluetoothNotification((Context) target, arg1, arg2);
                    break;
            }
        }
    }

/*
 * Holds a listener, an id and a mode so that a completion notice can be posted as a Runnable;
 * run() calls ReadOutSpeechSynthesisThread.notifyPlayCompletedOnStop when mode is 0 and
 * notifyPlayCompletedOnComplete for every other mode.
 */
package com.ixvano.android.mascot.utils.media;

/**
     * completedリスナを呼び出すRunnable.
     */
    public final class ReadOutListenerRunnable implements Runnable {
        public final int mode;
        public final OnReadOutPlayListener listener;
        public final int id;
        public ReadOutListenerRunnable(OnReadOutPlayListener listener, int id, int mode) {
            this.mode = mode;
            this.listener = listener;
            this.id = id;
        }

        @Override
        public final void run() {
            // Any mode other than 0, not just 1, takes the completion path.
            switch (mode) {
                case 0:
                    ReadOutSpeechSynthesisThread.notifyPlayCompletedOnStop(listener, id);
                    break;
                default:
                    ReadOutSpeechSynthesisThread.notifyPlayCompletedOnComplete(listener, id);
                    break;
            }
        }
    }

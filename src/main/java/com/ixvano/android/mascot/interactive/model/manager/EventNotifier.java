package com.ixvano.android.mascot.interactive.model.manager;

/**
 * Task posted to the main thread by {@link CommandThread}: sends a message command
 * (kind 2; the only kind the thread posts).
 */
final class EventNotifier implements Runnable {
    private final CommandThread mThread;
    private final String mMessage;
    private final com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameterSendMessage mParameter;
    private final int mKind;

    EventNotifier(CommandThread thread, String message,
            com.ixvano.android.mascot.interactive.model.interpretation.GeneralParameterSendMessage parameter, int kind) {
        mThread = thread;
        mMessage = message;
        mParameter = parameter;
        mKind = kind;
    }

    @Override
    public void run() {
        CommandThread.runSendMessage(mThread, mMessage, mParameter);
    }
}

package com.ixvano.android.openidconnectsdk.auth;

public final class AuthenticationActivityRunnable implements Runnable {
    public final int id;
    public final AuthenticationActivity receiver;

    public AuthenticationActivityRunnable(final AuthenticationActivity itsReceiver, final int itsId) {
        this.id = itsId;
        this.receiver = itsReceiver;
    }

    /**
     * When an object implementing interface <code>Runnable</code> is used
     * to create a thread, starting the thread causes the object's
     * <code>run</code> method to be called in that separately executing
     * thread.
     * <p>
     * The general contract of the method <code>run</code> is that it may
     * take any action whatsoever.
     *
     * @see Thread#run()
     */
    @Override
    public final void run() {
        switch (id) {
            case 0: AuthenticationActivity.runPrepareIdApp(receiver);
                break;
            case 1: AuthenticationActivity.runGetOneTimeToken(receiver);
                break;
            default: AuthenticationActivity.runUpdateExecutionIdInduction(receiver);
                break;
        }
    }
}

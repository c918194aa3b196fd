/*
 * Runnable that starts one of two AuthenticationBackgroundActivity tasks on the stored activity,
 * picked by kind.
 */
package com.ixvano.android.openidconnectsdk.auth;

public final class AuthBackgroundActivityRunnable implements Runnable {
    /**
     * 0 runs runRequestAuthOrExtractResponseTask; any other value runs
     * runPrepareGetOneTimeTokenTask.
     */
    public final int kind;
    public final AuthenticationBackgroundActivity activity;

    public AuthBackgroundActivityRunnable(AuthenticationBackgroundActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AuthenticationBackgroundActivity.runRequestAuthOrExtractResponseTask(activity);
                break;
            default:
                AuthenticationBackgroundActivity.runPrepareGetOneTimeTokenTask(activity);
                break;
        }
    }
}

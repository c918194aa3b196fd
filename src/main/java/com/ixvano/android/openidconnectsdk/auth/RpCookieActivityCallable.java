/*
 * Callable that runs one of two resume routines for the stored activity and returns that routine's
 * result, chosen by kind.
 */
package com.ixvano.android.openidconnectsdk.auth;

import java.util.concurrent.Callable;

public final class RpCookieActivityCallable implements Callable {
    /**
     * 0 requires the activity to also be an AuthenticationBackgroundActivity and runs
     * runOnResumeMainTask; any other value runs runResumeRequest.
     */
    public final int kind;
    public final RpCookieAuthenticationActivity activity;

    public RpCookieActivityCallable(RpCookieAuthenticationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return AuthenticationBackgroundActivity.runOnResumeMainTask((AuthenticationBackgroundActivity)activity);
            default:
                return RpCookieAuthenticationActivity.runResumeRequest(activity);
        }
    }
}

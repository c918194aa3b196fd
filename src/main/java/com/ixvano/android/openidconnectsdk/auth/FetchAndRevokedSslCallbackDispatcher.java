/*
 * Adapts one target object to two callback interfaces. Fetch results go to an
 * EventSenderFlowControl.FetchTaskExecutor, and SSL check results go to one of four activity types
 * chosen by kind.
 */
package com.ixvano.android.openidconnectsdk.auth;

public final class FetchAndRevokedSslCallbackDispatcher implements EventSenderFlowControl.FetchConnectionTaskCallback, CheckRevokedSslTasks.CheckRevokedSslCallback {
    // Selects which activity type the target is cast to when the SSL check completes.
    public final int kind;
    public final Object target;

    public FetchAndRevokedSslCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts regardless of kind, so target must be a FetchTaskExecutor whenever this object is used
     * as a fetch callback, or a ClassCastException follows.
     */
    @Override
    public void onComplete(boolean result, String repJson) {
        ((EventSenderFlowControl.FetchTaskExecutor) this.target).applyFetchResult(result, repJson);
    }

    @Override
    public void onCompleteCheckRevokedSsl(boolean result) {
        // Values 1, 2 and 3 map to the named activities, and every other value, including 0, falls
        // through to RpCookieAuthenticationActivity.
        switch(this.kind) {
            case 1:
                ((AuthenticationActivity)this.target).onCompleteCheckRevokedSsl(result);
                break;
            case 2:
                ((AuthenticationBackgroundActivity)this.target).onCompleteCheckRevokedSsl(result);
                break;
            case 3:
                ((AuthorizationActivity)this.target).onCompleteCheckRevokedSsl(result);
                break;
            default:
                ((RpCookieAuthenticationActivity)this.target).onCompleteCheckRevokedSsl(result);
        }

    }
}

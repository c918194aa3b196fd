/*
 * Passes a set-RP-cookie result on without an event sender, along one of three
 * AuthorizationManager paths chosen by kind.
 */
package com.ixvano.android.openidconnectsdk.auth;

import java.util.Map;

public final class SetRPCookieSwitchCallback implements AuthorizationManager.SetRPCookieCallback {
    /**
     * 0 calls forwardSetRPCookieResult, 1 calls forwardSetRPCookieFinished, and any other value
     * calls forwardSetRPCookieParallelCompleted, each with the wrapped callback, error code and
     * cookie map.
     */
    public final int kind;
    public final AuthorizationManager.SetRPCookieCallback callback;

    public SetRPCookieSwitchCallback(AuthorizationManager.SetRPCookieCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onCompleteSetRPCookie(int errorCode, Map rpCookieList) {
        switch (kind) {
            case 0:
                AuthorizationManager.forwardSetRPCookieResult(callback, errorCode, rpCookieList);
                break;
            case 1:
                AuthorizationManager.forwardSetRPCookieFinished(callback, errorCode, rpCookieList);
                break;
            default:
                AuthorizationManager.forwardSetRPCookieParallelCompleted(callback, errorCode, rpCookieList);
                break;
        }
    }
}

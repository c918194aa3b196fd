/*
 * Wraps a LogoutRPCookieDispatchCallback and, on completion, passes it and the error code to
 * AuthorizationManager.completeLogoutRPCookie; LogoutRPCookieChainCallback takes this type as its
 * next step.
 */
package com.ixvano.android.openidconnectsdk.auth;

public final class LogoutRPCookieForwarder implements com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback {
    public final com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback;

    public LogoutRPCookieForwarder(LogoutRPCookieDispatchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompleteLogoutRPCookie(int errorCode) {
        AuthorizationManager.completeLogoutRPCookie(callback, errorCode);
    }
}

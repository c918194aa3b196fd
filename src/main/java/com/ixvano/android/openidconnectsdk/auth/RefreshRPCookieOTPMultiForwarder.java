/*
 * Wraps a RefreshRPCookieOTPMultiSenderCallback and passes it with the error code to the
 * two-argument forwardRefreshRPCookieOTPMulti overload, which is distinct from the one that takes
 * a sender.
 */
package com.ixvano.android.openidconnectsdk.auth;

public final class RefreshRPCookieOTPMultiForwarder implements AuthorizationManager.RefreshRPCookieOTPMultiCallback {
    public final AuthorizationManager.RefreshRPCookieOTPMultiCallback callback;

    public RefreshRPCookieOTPMultiForwarder(RefreshRPCookieOTPMultiSenderCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompleteRefreshRPCookieOTPMulti(int errorCode) {
        AuthorizationManager.forwardRefreshRPCookieOTPMulti(callback, errorCode);
    }
}

/*
 * Wraps a RefreshRPCookieOTPSenderCallback and passes it with the completion error code to
 * forwardRefreshRPCookieOTPResult.
 */
package com.ixvano.android.openidconnectsdk.auth;

public final class RefreshRPCookieOTPForwarder implements AuthorizationManager.RefreshRPCookieOTPCallback {
    public final AuthorizationManager.RefreshRPCookieOTPCallback callback;

    public RefreshRPCookieOTPForwarder(RefreshRPCookieOTPSenderCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompleteRefreshRPCookieOTP(int errorCode) {
        AuthorizationManager.forwardRefreshRPCookieOTPResult(callback, errorCode);
    }
}

/*
 * Resumes an RP cookie OTP refresh: on completion it hands the manager, code, wrapped
 * RefreshRPCookieOTPForwarder and error code to forwardRunRefreshRPCookieOTP.
 */
package com.ixvano.android.openidconnectsdk.auth;

public final class RefreshRPCookieOTPChainCallback implements AuthorizationManager.RefreshRPCookieOTPCallback {
    public final AuthorizationManager manager;
    public final int code;
    public final AuthorizationManager.RefreshRPCookieOTPCallback callback;

    public RefreshRPCookieOTPChainCallback(AuthorizationManager manager, int code, RefreshRPCookieOTPForwarder callback) {
        this.manager = manager;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void onCompleteRefreshRPCookieOTP(int errorCode) {
        AuthorizationManager.forwardRunRefreshRPCookieOTP(manager, code, callback, errorCode);
    }
}

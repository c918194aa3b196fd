/*
 * Multi variant of the OTP refresh chain: on completion, the manager, code, wrapped
 * RefreshRPCookieOTPMultiForwarder and error code go to forwardRunRefreshRPCookieOTPMulti.
 */
package com.ixvano.android.openidconnectsdk.auth;

public final class RefreshRPCookieOTPMultiChainCallback implements AuthorizationManager.RefreshRPCookieOTPMultiCallback {
    public final AuthorizationManager manager;
    public final int code;
    public final AuthorizationManager.RefreshRPCookieOTPMultiCallback callback;

    public RefreshRPCookieOTPMultiChainCallback(AuthorizationManager manager, int code, RefreshRPCookieOTPMultiForwarder callback) {
        this.manager = manager;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public final void onCompleteRefreshRPCookieOTPMulti(int errorCode) {
        AuthorizationManager.forwardRunRefreshRPCookieOTPMulti(manager, code, callback, errorCode);
    }
}

/*
 * Innermost link of the multi OTP refresh chain: it adds the stored event sender and calls the
 * three-argument forwardRefreshRPCookieOTPMulti overload with the wrapped callback and error code.
 */
package com.ixvano.android.openidconnectsdk.auth;

public final class RefreshRPCookieOTPMultiSenderCallback implements AuthorizationManager.RefreshRPCookieOTPMultiCallback {
    public final AuthorizationManager.RefreshRPCookieOTPMultiCallback callback;
    public final EventSender sender;

    public RefreshRPCookieOTPMultiSenderCallback(AuthorizationManager.RefreshRPCookieOTPMultiCallback callback, EventSender sender) {
        this.callback = callback;
        this.sender = sender;
    }

    @Override
    public final void onCompleteRefreshRPCookieOTPMulti(int errorCode) {
        AuthorizationManager.forwardRefreshRPCookieOTPMulti(callback, sender, errorCode);
    }
}

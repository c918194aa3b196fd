/*
 * Innermost link of the single OTP refresh chain: it passes the wrapped callback, the stored event
 * sender and the error code to forwardRefreshRPCookieOTP.
 */
package com.ixvano.android.openidconnectsdk.auth;

public final class RefreshRPCookieOTPSenderCallback implements AuthorizationManager.RefreshRPCookieOTPCallback {
    public final AuthorizationManager.RefreshRPCookieOTPCallback callback;
    public final EventSender sender;

    public RefreshRPCookieOTPSenderCallback(AuthorizationManager.RefreshRPCookieOTPCallback callback, EventSender sender) {
        this.callback = callback;
        this.sender = sender;
    }

    @Override
    public final void onCompleteRefreshRPCookieOTP(int errorCode) {
        AuthorizationManager.forwardRefreshRPCookieOTP(callback, sender, errorCode);
    }
}

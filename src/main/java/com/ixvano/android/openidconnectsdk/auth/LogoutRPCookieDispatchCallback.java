/*
 * Relays a logout result, with the stored event sender, to one of two AuthorizationManager
 * forwarders picked by kind.
 */
package com.ixvano.android.openidconnectsdk.auth;

public final class LogoutRPCookieDispatchCallback implements com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback {
    /**
     * 0 uses forwardLogoutRPCookie and any other value uses forwardLogoutRPCookieMulti.
     * LogoutRPCookieForwarder wraps instances of this type.
     */
    public final int kind;
    public final com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback;
    public final EventSender sender;

    public LogoutRPCookieDispatchCallback(com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback, EventSender sender, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.sender = sender;
    }

    @Override
    public final void onCompleteLogoutRPCookie(int errorCode) {
        switch (kind) {
            case 0:
                AuthorizationManager.forwardLogoutRPCookie(callback, sender, errorCode);
                break;
            default:
                AuthorizationManager.forwardLogoutRPCookieMulti(callback, sender, errorCode);
                break;
        }
    }
}

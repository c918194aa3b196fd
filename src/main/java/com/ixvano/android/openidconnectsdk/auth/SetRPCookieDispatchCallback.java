/*
 * Relays a set-RP-cookie result, with the stored event sender, to one of three
 * AuthorizationManager routines chosen by kind.
 */
package com.ixvano.android.openidconnectsdk.auth;

import java.util.Map;

public final class SetRPCookieDispatchCallback implements AuthorizationManager.SetRPCookieCallback {
    /**
     * 0 uses forwardSetRPCookieWithSender, 1 uses forwardSetRPCookie, and any other value uses
     * callSetRPCookieParallelResult. Each receives the callback, sender, error code and cookie map
     * unchanged.
     */
    public final int kind;
    public final AuthorizationManager.SetRPCookieCallback callback;
    public final EventSender sender;

    public SetRPCookieDispatchCallback(AuthorizationManager.SetRPCookieCallback callback, EventSender sender, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.sender = sender;
    }

    @Override
    public final void onCompleteSetRPCookie(int errorCode, Map rpCookieList) {
        switch (kind) {
            case 0:
                AuthorizationManager.forwardSetRPCookieWithSender(callback, sender, errorCode, rpCookieList);
                break;
            case 1:
                AuthorizationManager.forwardSetRPCookie(callback, sender, errorCode, rpCookieList);
                break;
            default:
                AuthorizationManager.callSetRPCookieParallelResult(callback, sender, errorCode, rpCookieList);
                break;
        }
    }
}

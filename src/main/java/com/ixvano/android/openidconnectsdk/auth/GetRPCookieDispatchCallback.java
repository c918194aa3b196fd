/*
 * Forwards a get-RP-cookie completion, together with the stored event sender, to one of two
 * AuthorizationManager static forwarders chosen by kind.
 */
package com.ixvano.android.openidconnectsdk.auth;

import java.util.Map;

public final class GetRPCookieDispatchCallback implements AuthorizationManager.GetRPCookieCallback {
    /**
     * 0 selects forwardGetRPCookie and any other value selects forwardRPCookieMulti. Both receive
     * the wrapped callback, the sender and the three results unchanged.
     */
    public final int kind;
    public final AuthorizationManager.GetRPCookieCallback callback;
    public final EventSender sender;

    public GetRPCookieDispatchCallback(AuthorizationManager.GetRPCookieCallback callback, EventSender sender, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.sender = sender;
    }

    @Override
    public final void onCompleteGetRPCookie(int errorCode, Map cookiesResponse, Map rpCookie) {
        switch (kind) {
            case 0:
                AuthorizationManager.forwardGetRPCookie(callback, sender, errorCode, cookiesResponse, rpCookie);
                break;
            default:
                AuthorizationManager.forwardRPCookieMulti(callback, sender, errorCode, cookiesResponse, rpCookie);
                break;
        }
    }
}

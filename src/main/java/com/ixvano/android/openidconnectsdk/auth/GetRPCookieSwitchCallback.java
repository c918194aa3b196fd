/*
 * Relays a get-RP-cookie result to AuthorizationManager without an event sender, along one of two
 * paths picked by kind.
 */
package com.ixvano.android.openidconnectsdk.auth;

import java.util.Map;

public final class GetRPCookieSwitchCallback implements AuthorizationManager.GetRPCookieCallback {
    /**
     * 0 goes to callGetRPCookieMultiComplete; any other value goes to forwardRPCookie, each with
     * the wrapped callback and the three results.
     */
    public final int kind;
    public final AuthorizationManager.GetRPCookieCallback callback;

    public GetRPCookieSwitchCallback(AuthorizationManager.GetRPCookieCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onCompleteGetRPCookie(int errorCode, Map cookiesResponse, Map rpCookie) {
        switch (kind) {
            case 0:
                AuthorizationManager.callGetRPCookieMultiComplete(callback, errorCode, cookiesResponse, rpCookie);
                break;
            default:
                AuthorizationManager.forwardRPCookie(callback, errorCode, cookiesResponse, rpCookie);
                break;
        }
    }
}

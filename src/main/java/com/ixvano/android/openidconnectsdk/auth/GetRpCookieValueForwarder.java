/*
 * Holds a callback and an event sender so that a cookie-value result can be handed, together with
 * them, to the static AuthorizationManager.forwardNotifyGetRPCookieValue, which receives all four
 * values.
 */
package com.ixvano.android.openidconnectsdk.auth;

import java.util.Map;

public final class GetRpCookieValueForwarder implements AuthorizationManager.GetRPCookieValueCallback {
    public final AuthorizationManager.GetRPCookieValueCallback callback;
    public final EventSender eventSender;

    public GetRpCookieValueForwarder(AuthorizationManager.GetRPCookieValueCallback callback, EventSender eventSender) {
        this.callback = callback;
        this.eventSender = eventSender;
    }

    @Override
    public final void onCompleteGetRPCookieValue(int errCode, Map headers) {
        AuthorizationManager.forwardNotifyGetRPCookieValue(this.callback, this.eventSender, errCode, headers);
    }
}

/*
 * Relays a multi-value RP cookie result, with the stored event sender, to one of two
 * AuthorizationManager forwarders selected by kind.
 */
package com.ixvano.android.openidconnectsdk.auth;

import java.util.Map;

public final class GetRPCookieValueMultiDispatchCallback implements AuthorizationManager.GetRPCookieValueMultiCallback {
    /**
     * 0 uses forwardRPCookieValueMultiNoId and any other value uses forwardRPCookieValueMulti.
     * Both get the callback, sender, error code and value map as received.
     */
    public final int kind;
    public final AuthorizationManager.GetRPCookieValueMultiCallback callback;
    public final EventSender sender;

    public GetRPCookieValueMultiDispatchCallback(AuthorizationManager.GetRPCookieValueMultiCallback callback, EventSender sender, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.sender = sender;
    }

    @Override
    public final void onCompleteGetRPCookieValueMulti(int errorCode, Map rpCookieValueList) {
        switch (kind) {
            case 0:
                AuthorizationManager.forwardRPCookieValueMultiNoId(callback, sender, errorCode, rpCookieValueList);
                break;
            default:
                AuthorizationManager.forwardRPCookieValueMulti(callback, sender, errorCode, rpCookieValueList);
                break;
        }
    }
}

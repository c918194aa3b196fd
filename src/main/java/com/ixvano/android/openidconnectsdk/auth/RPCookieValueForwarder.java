/*
 * Passes a single RP cookie value result, with its wrapped GetRpCookieValueForwarder, to
 * AuthorizationManager.forwardRPCookieValue; RPCookieValueTaskCallback takes this type as its
 * final callback.
 */
package com.ixvano.android.openidconnectsdk.auth;

import java.util.Map;

public final class RPCookieValueForwarder implements AuthorizationManager.GetRPCookieValueCallback {
    public final AuthorizationManager.GetRPCookieValueCallback callback;

    public RPCookieValueForwarder(GetRpCookieValueForwarder callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompleteGetRPCookieValue(int errorCode, Map cookieValue) {
        AuthorizationManager.forwardRPCookieValue(callback, errorCode, cookieValue);
    }
}

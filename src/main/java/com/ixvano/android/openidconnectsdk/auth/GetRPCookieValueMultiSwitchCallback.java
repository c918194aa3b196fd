/*
 * Passes a multi-value RP cookie result on to AuthorizationManager without an event sender, along
 * a path chosen by kind.
 */
package com.ixvano.android.openidconnectsdk.auth;

import java.util.Map;

public final class GetRPCookieValueMultiSwitchCallback implements AuthorizationManager.GetRPCookieValueMultiCallback {
    /**
     * 0 calls forwardGetRPCookieValueNoIdResult; any other value calls
     * forwardGetRPCookieValueMultiResult, each with the wrapped callback, error code and value
     * map.
     */
    public final int kind;
    public final AuthorizationManager.GetRPCookieValueMultiCallback callback;

    public GetRPCookieValueMultiSwitchCallback(AuthorizationManager.GetRPCookieValueMultiCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onCompleteGetRPCookieValueMulti(int errorCode, Map rpCookieValueList) {
        switch (kind) {
            case 0:
                AuthorizationManager.forwardGetRPCookieValueNoIdResult(callback, errorCode, rpCookieValueList);
                break;
            default:
                AuthorizationManager.forwardGetRPCookieValueMultiResult(callback, errorCode, rpCookieValueList);
                break;
        }
    }
}

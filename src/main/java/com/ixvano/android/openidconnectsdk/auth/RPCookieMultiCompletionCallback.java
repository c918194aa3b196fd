/*
 * Keeps the manager, code and final callback of an RP cookie operation and continues it when a
 * background task reports back. It serves two interfaces. The two-argument onComplete resumes a
 * multi-value cookie read. The one-argument onComplete resumes a set-cookie run through
 * forwardRunSetRPCookie.
 */
package com.ixvano.android.openidconnectsdk.auth;

import java.util.Map;

public final class RPCookieMultiCompletionCallback implements AuthorizationManager.GetRPCookieValueMultiTaskCallback, AuthorizationManager.SetRpCookieHttpCompleteCallback {
    /**
     * Read only by the two-argument onComplete: 0 goes to callGetRPCookieValueNoIdComplete, any
     * other value to forwardGetRPCookieValueMulti.
     */
    public final int kind;
    public final AuthorizationManager manager;
    public final int code;
    // Either a GetRPCookieValueMultiCallback or a SetRPCookieCallback, depending on which completion is used
    public final Object callback;

    public RPCookieMultiCompletionCallback(AuthorizationManager manager, int code, Object callback, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.code = code;
        this.callback = callback;
    }

    /**
     * Requires callback to be a GetRPCookieValueMultiCallback, or the cast throws.
     */
    @Override
    public void onComplete(int errorCode, Map rpCookieValueList) {
        switch (kind) {
            case 0:
                AuthorizationManager.callGetRPCookieValueNoIdComplete(manager, code, (AuthorizationManager.GetRPCookieValueMultiCallback)(callback), errorCode, rpCookieValueList);
                break;
            default:
                AuthorizationManager.forwardGetRPCookieValueMulti(manager, code, (AuthorizationManager.GetRPCookieValueMultiCallback)(callback), errorCode, rpCookieValueList);
                break;
        }
    }

    /**
     * Requires callback to be a SetRPCookieCallback, or the cast throws; kind is ignored on this
     * path.
     */
    @Override
    public void onComplete(Map rpCookieList) {
        AuthorizationManager.forwardRunSetRPCookie(manager, code, (AuthorizationManager.SetRPCookieCallback)(callback), rpCookieList);
    }
}

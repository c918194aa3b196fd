/*
 * Holds the state of an in-progress RP cookie fetch until a task reports a refresh token, an
 * expiration and a Set-Cookie value. AuthorizationManager then continues the fetch with everything
 * it had before. The stored manager, code, cookie and header maps, list and final callback are
 * passed on untouched.
 */
package com.ixvano.android.openidconnectsdk.auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GetRPCookieTaskDispatchCallback implements AuthorizationManager.GetRPCookieTaskCallback {
    /**
     * 0 continues through forwardGetRPCookieMulti; any other value continues through
     * callGetRPCookieDomainComplete.
     */
    public final int kind;
    public final AuthorizationManager manager;
    public final int code;
    public final Map cookies;
    public final Map headers;
    public final List list;
    public final AuthorizationManager.GetRPCookieCallback callback;

    /**
     * The maps and list are kept by reference, so changes the caller makes to them before
     * onComplete runs are what the continuation sees.
     */
    public GetRPCookieTaskDispatchCallback(AuthorizationManager manager, int code, HashMap cookies, HashMap headers, ArrayList list, AuthorizationManager.GetRPCookieCallback callback, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.code = code;
        this.cookies = cookies;
        this.headers = headers;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public final void onComplete(String refreshToken, int expiration, String setCookie) {
        switch (kind) {
            case 0:
                AuthorizationManager.forwardGetRPCookieMulti(manager, code, cookies, headers, list, callback, refreshToken, expiration, setCookie);
                break;
            default:
                AuthorizationManager.callGetRPCookieDomainComplete(manager, code, cookies, headers, list, callback, refreshToken, expiration, setCookie);
                break;
        }
    }
}

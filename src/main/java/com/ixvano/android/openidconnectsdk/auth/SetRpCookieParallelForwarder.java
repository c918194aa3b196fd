/*
 * Captures the state of one parallel RP cookie-setting request so that, when the request
 * completes, the static AuthorizationManager.forwardSetRPCookieParallel receives that state
 * together with the request's result.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SetRpCookieParallelForwarder implements AuthorizationManager.SetRPCookieParallelCallback {
    public final AuthorizationManager manager;
    public final int mode;
    public final Map cookies;
    public final Map headers;
    /**
     * The maps and the list are stored by reference, so changes made elsewhere to the objects
     * passed in are visible when onComplete forwards them.
     */
    public final List pending;
    public final CookieManager cookieManager;
    public final EventSender eventSender;
    public final AuthorizationManager.SetRPCookieCallback callback;

    public SetRpCookieParallelForwarder(AuthorizationManager manager, int mode, HashMap cookies, HashMap headers, ArrayList pending, CookieManager cookieManager, EventSender eventSender, SetRPCookieSwitchCallback callback) {
        this.manager = manager;
        this.mode = mode;
        this.cookies = cookies;
        this.headers = headers;
        this.pending = pending;
        this.cookieManager = cookieManager;
        this.eventSender = eventSender;
        // The SetRPCookieSwitchCallback argument is kept under the wider SetRPCookieCallback type
        // that the forwarding method expects.
        this.callback = callback;
    }

    @Override
    public final void onComplete(String httpReq, int errCode, String errDesc) {
        // The completion arguments are appended after the captured state, in this fixed order.
        AuthorizationManager.forwardSetRPCookieParallel(this.manager, this.mode, this.cookies, this.headers, this.pending, this.cookieManager, this.eventSender, this.callback, httpReq, errCode, errDesc);
    }
}

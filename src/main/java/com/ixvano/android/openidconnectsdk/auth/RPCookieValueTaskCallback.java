/*
 * Carries the context of an RP cookie value read until the task returns. That context is the
 * manager, code, enabled flag, cookie list, CookieManager, sender and final callback. It then
 * calls the manager's onGetRPCookieValueComplete with all of it plus the error code and value map.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.webkit.CookieManager;

import java.util.List;
import java.util.Map;

public final class RPCookieValueTaskCallback implements AuthorizationManager.GetRPCookieValueTaskCallback {
    public final AuthorizationManager manager;
    public final int code;
    public final boolean enabled;
    public final List cookies;
    public final CookieManager cookieManager;
    public final EventSender sender;
    public final AuthorizationManager.GetRPCookieValueCallback callback;

    public RPCookieValueTaskCallback(AuthorizationManager manager, int code, boolean enabled, List cookies, CookieManager cookieManager, EventSender sender, RPCookieValueForwarder callback) {
        this.manager = manager;
        this.code = code;
        this.enabled = enabled;
        this.cookies = cookies;
        this.cookieManager = cookieManager;
        this.sender = sender;
        this.callback = callback;
    }

    @Override
    public final void onComplete(int errorCode, Map cookieValues) {
        // Unlike the static relays beside it, this calls an instance method on the stored manager,
        // so manager must not be null.
        manager.onGetRPCookieValueComplete(code, enabled, cookies, cookieManager, sender, callback, errorCode, cookieValues);
    }
}

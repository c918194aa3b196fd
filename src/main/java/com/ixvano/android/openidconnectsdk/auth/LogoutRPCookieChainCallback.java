/*
 * Resumes an RP cookie logout once a step finishes. The stored manager, CookieManager, sender,
 * next callback and code are handed to forwardRunLogoutRPCookie together with the reported error
 * code.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.webkit.CookieManager;

public final class LogoutRPCookieChainCallback implements com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback {
    public final AuthorizationManager manager;
    public final CookieManager cookieManager;
    public final EventSender sender;
    public final com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback;
    public final int code;

    /**
     * The constructor accepts only a LogoutRPCookieForwarder as the next callback, though the
     * field holds it under the wider interface type.
     */
    public LogoutRPCookieChainCallback(AuthorizationManager manager, CookieManager cookieManager, EventSender sender, LogoutRPCookieForwarder callback, int code) {
        this.manager = manager;
        this.cookieManager = cookieManager;
        this.sender = sender;
        this.callback = callback;
        this.code = code;
    }

    @Override
    public final void onCompleteLogoutRPCookie(int errorCode) {
        AuthorizationManager.forwardRunLogoutRPCookie(manager, cookieManager, sender, callback, code, errorCode);
    }
}

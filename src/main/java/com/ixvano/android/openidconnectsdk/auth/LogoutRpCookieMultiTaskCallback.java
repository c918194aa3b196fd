package com.ixvano.android.openidconnectsdk.auth;

/**
 * Result of the logout request of one multi-account RP cookie: handed to the manager, which drops
 * the account's cookie on success and answers the caller if no newer multi request has started.
 */
public final class LogoutRpCookieMultiTaskCallback implements com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback {
    public final AuthorizationManager manager;
    public final String accountId;
    public final int stateNumber;
    public final com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback;

    public LogoutRpCookieMultiTaskCallback(AuthorizationManager manager, String accountId, int stateNumber,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback) {
        this.manager = manager;
        this.accountId = accountId;
        this.stateNumber = stateNumber;
        this.callback = callback;
    }

    @Override
    public final void onCompleteLogoutRPCookie(int errorCode) {
        AuthorizationManager.callLogoutRPCookieMultiComplete(manager, accountId, stateNumber, callback, errorCode);
    }
}

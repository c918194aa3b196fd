/*
 * Routes an authentication SDK result to one of two static GetAuthentication handlers, together
 * with the context and callbacks captured at construction. All fields are final and set once in
 * the constructor, so the kind chosen when the callback is created fixes which handler runs when
 * onAuthenticated fires.
 */
package com.ixvano.android.mascot.auth;

import android.content.Context;

import com.ixvano.android.mascot.auth.sdk.AuthenticationResult;
import com.ixvano.android.mascot.auth.sdk.IAuthenticationCallback;

public final class AuthenticationDispatchCallback implements IAuthenticationCallback {

    /**
     * Zero selects onAuthenticationCompleted; every other value, such as 1 or -1, selects
     * onLogoutSimChange.
     */
    public final int kind;
    public final GetAuthentication authentication;
    public final Context context;
    public final UserInformationCallback userCallback;
    public final AuthenticationCallback authCallback;

    public AuthenticationDispatchCallback(GetAuthentication authentication, Context context, UserInformationCallback userCallback, AuthenticationCallback authCallback, int kind) {
        this.kind = kind;
        this.authentication = authentication;
        this.context = context;
        this.userCallback = userCallback;
        this.authCallback = authCallback;
    }

    @Override
    public final void onAuthenticated(AuthenticationResult authenticationResult) {
        // kind selects which GetAuthentication handler receives the result
        switch (kind) {
            case 0:
                GetAuthentication.onAuthenticationCompleted(authentication, context, userCallback, authCallback, authenticationResult);
                return;
            default:
                GetAuthentication.onLogoutSimChange(authentication, context, userCallback, authCallback, authenticationResult);
                return;
        }
    }
}

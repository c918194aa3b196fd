package com.ixvano.android.mascot.auth;

import android.content.Context;

/**
 * Receives the answers of the ID manager app that {@link GetDocomoAccountToken} asks for; a
 * subclass overrides the answers it waits for.
 */
public abstract class TokenCallback {

    /** Name of the screen that started the sign-in, passed on with the result. */
    protected String mExecAuthenticationFrom;

    public void setExecAuthenticationFrom(String execAuthenticationFrom) {
        mExecAuthenticationFrom = execAuthenticationFrom;
    }

    /** Answer of a one-time password request. */
    public void onCompleteGetOneTimePassword(int requestCode, int result, String userInfo, String oneTimePassword,
                                             String checkKey) {
    }

    /** Answer of a sign-in status request. */
    public void onCompleteGetIdStatus(Context context, int requestCode, int result, String token,
                                      boolean notSetAccount, boolean isMain, boolean notInit,
                                      AuthenticationCallback callback, UserInformationCallback userInformationCallback) {
    }
}

package com.ixvano.android.mascot.auth.sdk;

/**
 * 認証コールバックのインタフェース.
 */
public interface IAuthenticationCallback {

    /**
     * 認証処理が終了した際に呼び出されるメソッド.
     *
     * @param result 認証結果
     */
    void onAuthenticated(AuthenticationResult result);
}

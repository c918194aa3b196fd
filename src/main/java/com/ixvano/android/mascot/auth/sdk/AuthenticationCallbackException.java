package com.ixvano.android.mascot.auth.sdk;

/**
 * 認証コールバックの例外クラス.
 */
public class AuthenticationCallbackException extends RuntimeException {

}

package com.ixvano.android.mascot.auth.sdk;

/**
 * 認証結果の例外クラス.
 */
public class AuthenticationResultException extends RuntimeException {

}

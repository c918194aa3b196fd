package com.ixvano.android.mascot.auth.sdk;

/**
 * 認証リクエストクラスの例外クラス.
 */
public class AuthenticationRequesterException extends RuntimeException {

}

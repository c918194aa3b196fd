package com.ixvano.android.mascot.auth.sdk;

/**
 * アクティビティでトークンをリクエストするプロキシクラスの例外クラス.
 */
public class AuthenticationProxyException extends RuntimeException {

}

package com.ixvano.android.mascot.auth.sdk;

/**
 * 認証操作コールバックの例外クラス.
 */
public class SdkCallbackException extends RuntimeException {

}

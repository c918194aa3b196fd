package com.ixvano.android.mascot.auth.sdk;

/**
 * {@link AuthenticationSdkOperator}の例外クラス.
 */
public class AuthenticationSdkOperatorException extends RuntimeException {

}

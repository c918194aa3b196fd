package com.ixvano.android.mascot.utils.externalfunction;

/**
 * 外部サービスの照会Providerアクセス時の例外.
 *
 */
public class SupportContentException extends RuntimeException {

}

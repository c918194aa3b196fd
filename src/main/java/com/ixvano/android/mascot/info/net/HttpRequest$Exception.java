package com.ixvano.android.mascot.info.net;

/**
 * リクエスト時の例外.<br>
 */
public class HttpRequest$Exception extends RuntimeException {

}

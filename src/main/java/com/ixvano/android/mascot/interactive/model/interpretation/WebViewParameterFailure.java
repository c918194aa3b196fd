package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * WebViewParameterFailureクラス.<br>
 *
 * 例外クラス.<br>
 */
public class WebViewParameterFailure extends RuntimeException {

}

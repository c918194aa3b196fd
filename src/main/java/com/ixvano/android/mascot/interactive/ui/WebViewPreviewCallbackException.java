package com.ixvano.android.mascot.interactive.ui;

/**
 * WebViewPreviewCallback 用の例外クラス
 */
public class WebViewPreviewCallbackException extends RuntimeException {
}

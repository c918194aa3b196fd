/*
 * Extends WebView so that configuration changes, such as rotation, reach the WebView only once its
 * page has laid out content with a height above zero; the constructors just pass their arguments
 * to WebView.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebViewの拡張クラス.<br>
 */
public class CustomWebView extends WebView {
    // region コンストラクタ
    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    // endregion コンストラクタ

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // 縦幅が0の場合Configuration変更を無効にする
        if (getContentHeight() > 0) {
            // Passing the change on only while the content has height means a WebView whose page
            // has not yet laid anything out ignores the configuration change entirely.
            super.onConfigurationChanged(newConfig);
        }
    }

    public static class ParseException extends RuntimeException {
    }
}

/*
 * Bridge object whose @JavascriptInterface methods can be called by page script in a WebView. They
 * return the advertising ID and device info and hold an enableViewable flag that starts false.
 */
package jp.fensavia.android.model;

import android.content.Context;
import android.webkit.JavascriptInterface;

import jp.fensavia.android.DSUserAgentLocator;
import jp.fensavia.android.manager.DSAdidManager;

public class DSWebViewJavascript {
    private Context context;

    private boolean enableViewable;

    public DSWebViewJavascript(Context context) {
        this.enableViewable = false;
        this.context = context;
    }

    /**
     * ユニークなIDを取得する。
     */
    @JavascriptInterface
    public String getUnique() {
        return DSAdidManager.getInstance().getAdid();
    }

    /**
     * Android端末の情報を取得する。
     */
    @JavascriptInterface
    public String getInfo() {
        return DSUserAgentLocator.getInstance(context).getInfo();
    }

    @JavascriptInterface
    public boolean getEnableViewable() {
        return this.enableViewable;
    }

    @JavascriptInterface
    public void setEnableViewable(boolean bool) {
        this.enableViewable = bool;
    }

    public static String enableViewableScript() {
        // This works only when the object is added to the WebView under the name daisy, since the
        // script calls it through window.daisy.
        return "window.daisy.setEnableViewable(true)";
    }
}

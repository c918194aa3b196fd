/*
 * Tracks how a weather card's WebView load turns out and switches between the page and a
 * no-contents image. onPageStarted clears an error flag. onReceivedError and onReceivedHttpError
 * set it, and the HTTP callback also records the main-frame status code on the card view.
 * onPageFinished reads that status and the flag to decide what is visible, then advances the
 * card's reload state. Link clicks stay in the WebView when HttpURLUtils.isUrl accepts them;
 * otherwise they go to the card view together with the card info.
 */
package com.ixvano.android.mascot.top.ui.card.view;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.util.HttpURLUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardInfo;

/**
 * 天気カード用Webview Client.
 */
class WeatherWebViewClient extends WebViewClient {

    /**
     * Shared with the callbacks: mHttpStatusCode is written by onReceivedHttpError and read by
     * onPageFinished, and mStatus is read by onPageFinished.
     */
    final WeatherForecastCardView cardView;
    final WebView webView;
    /**
     * Shown in place of the web view after a load error.
     */
    final ImageView noContentsImageView;
    /**
     * Hidden once the main frame has answered 400, 499 or 500.
     */
    final View touchArea;

    /**
     * エラー発生フラグ.<br>
     */
    private boolean mIsError = false;
    /**
     * Sent to the card view together with links that HttpURLUtils.isUrl rejects.
     */
    final CardInfo cardInfo;

    /**
     * コンストラクタ.<br>
     */
    public WeatherWebViewClient(WeatherForecastCardView cardView, WebView webView, ImageView noContentsImageView,
            View touchArea, CardInfo cardInfo) {
        super();
        this.cardView = cardView;
        this.webView = webView;
        this.noContentsImageView = noContentsImageView;
        this.touchArea = touchArea;
        this.cardInfo = cardInfo;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        int length;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            length = 1;
            divisor = 1;
            key = 1;
        } else {
            length = XorStringDecoder.lastIndexOf();
            key = -96;
            divisor = length;
        }
        int step = 2;
        XorStringDecoder.lastIndexOf(key, length * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(45, "") : "");
        // These three codes still show the page and hide the touch area, even though
        // onReceivedHttpError has set mIsError. For example, a 500 shows the web view, while a 404
        // matches neither branch and leaves visibility as it was.
        if (this.cardView.mHttpStatusCode == 400 || this.cardView.mHttpStatusCode == 499 || this.cardView.mHttpStatusCode == 500) {
            WeatherWebViewClient client;
            if (Integer.parseInt("") != 0) {
                step = 11;
                client = null;
            } else {
                this.webView.setVisibility(View.VISIBLE);
                client = this;
            }
            if (step != 0) {
                client.noContentsImageView.setVisibility(View.GONE);
            }
            this.touchArea.setVisibility(View.GONE);
        } else if (!mIsError) {
            this.webView.setVisibility(View.VISIBLE);
            this.noContentsImageView.setVisibility(View.GONE);
        }
        // Only the OPENED state is advanced. RELOADED is passed to access$202 for this card; any
        // other state is left untouched.
        if (this.cardView.mStatus == WeatherForecastCardView.InnerCardWeatherCardReloadState.OPENED) {
            WeatherForecastCardView.access$202(this.cardView,
                    WeatherForecastCardView.InnerCardWeatherCardReloadState.RELOADED);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            super.onPageStarted(view, url, favicon);
            // Cleared on every new page so that an error from an earlier load does not keep this
            // page hidden.
            mIsError = false;
        } catch (WeatherForecastCardViewException e) {

        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        int length = TimerTextHelper.insert();
        String string = length * 2 % length == 0 ? "" :
                XorStringDecoder.lastIndexOf(75, "");
        String strParseInt = "";
        int parseInt = Integer.parseInt("");
        String previous = "";
        String current;
        if (parseInt != 0) {
            current = "";
            length = 4;
        } else {
            TimerTextHelper.insert(string, 100);
            length = 15;
            current = "";
        }
        ImageView imageView = null;
        // On the else path length is 15 here, drops to 0, and then becomes 4 after the super call.
        // That nonzero value picks the web view to be hidden.
        if (length != 0) {
            current = "";
            length = 0;
        } else {
            length += 14;
        }
        if (Integer.parseInt(current) != 0) {
            length += 9;
            previous = current;
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
            length += 4;
        }
        View targetView;
        int visibility;
        if (length != 0) {
            targetView = this.webView;
            visibility = View.GONE;
        } else {
            strParseInt = previous;
            targetView = null;
            visibility = View.VISIBLE;
        }
        if (Integer.parseInt(strParseInt) == 0) {
            targetView.setVisibility(visibility);
            imageView = this.noContentsImageView;
        }
        imageView.setVisibility(View.VISIBLE);
        // Read by onPageFinished, which then keeps the error layout instead of showing the page.
        mIsError = true;
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        int length;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            length = 1;
            divisor = 1;
            key = 1;
        } else {
            length = XorStringDecoder.lastIndexOf();
            key = 88;
            divisor = length;
        }
        XorStringDecoder.lastIndexOf(key, length * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(65, "") : "");
        // Errors on sub-resources such as images or scripts are ignored, so only the page itself
        // can mark the card as failed.
        if (!request.isForMainFrame()) {
            return;
        }
        super.onReceivedHttpError(view, request, errorResponse);
        WeatherForecastCardView weatherForecastCardView;
        int statusCode;
        if (Integer.parseInt("") != 0) {
            weatherForecastCardView = null;
            statusCode = 1;
        } else {
            weatherForecastCardView = this.cardView;
            statusCode = errorResponse.getStatusCode();
        }
        // The status stays on the card view, where onPageFinished compares it against 400, 499 and
        // 500.
        weatherForecastCardView.mHttpStatusCode = statusCode;
        mIsError = true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        int length;
        int key;
        if (Integer.parseInt("") != 0) {
            length = 1;
            key = 5;
        } else {
            length = XorStringDecoder.lastIndexOf();
            key = 113;
        }
        XorStringDecoder.lastIndexOf(key, length * 3 % length != 0 ? TimerTextHelper.insert("", 114) :
                "");
        // Delegates every request to the base class, which returns null so the WebView fetches the
        // resource itself.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // URL読み込みを行う
        try {
            int length = TimerTextHelper.insert();
            String string = length * 5 % length == 0 ? "" : TimerTextHelper.insert("", 54);
            if (Integer.parseInt("") != 0) {
                string = null;
                length = 12;
            } else {
                TimerTextHelper.insert(string, 46);
                length = 14;
            }
            if (length != 0) {
                super.shouldOverrideUrlLoading(view, url);
            }
        } catch (WeatherForecastCardViewException e) {
            return false;
        }
        // Reports the URL as handled, so the WebView does not load it; only a
        // WeatherForecastCardViewException leads to false.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        int length = TimerTextHelper.insert();
        String string = length * 2 % length == 0 ? "" : TimerTextHelper.insert("", 122);
        String strParseInt = "";
        if (Integer.parseInt("") != 0) {
            length = 6;
        } else {
            TimerTextHelper.insert(string, 125);
            length = 15;
        }
        if (length != 0) {
            length = 0;
        } else {
            length += 4;
        }
        if (Integer.parseInt(strParseInt) != 0) {
            length += 15;
        } else {
            super.shouldOverrideUrlLoading(view, request);
            length += 3;
        }
        // On the else path length ends at 3, so the request's URL is used.
        String uri = (length != 0 ? request.getUrl() : null).toString();
        if (HttpURLUtils.isUrl(uri)) {
            // False lets the WebView load the address itself.
            return false;
        }
        // Anything that is not a URL, as judged by HttpURLUtils.isUrl, goes to the card view with
        // this card's info, and true stops the WebView from loading it.
        WeatherForecastCardView.access$000(this.cardView, this.cardInfo, uri);
        return true;
    }

}

/*
 * Fragment that shows a license page in a WebView and sets the action bar title. onCreateView
 * inflates the layout, stores its WebView in mWebView, fixes text zoom and loads a decoded URL.
 * onBackPressed reads that same field, so it walks WebView history only after the view has been
 * created, and otherwise closes the host activity.
 */
package com.ixvano.android.mascot.top.ui.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * ライセンス画面Fragment
 *
 */
public class OpenSourceLicenseFragment extends Fragment {

    /** このクラスのログ用タグ */
    private static final String CLASS_NAME = "OpenSourceLicenseFragment";
    /** デバッグフラグ */
    private static final boolean DEBUG = false;
    /** WebView */
    private WebView mWebView;
    /** ライセンスファイルのURL */
    private static final String OPEN_SOURCE_LICENSE_URL = "file:///android_asset/html/open_source_license.html";

    /**
     * WebViewがある時、戻れるページがあればWebViewで戻り、なければバックスタックを戻す。
     * WebViewがない時は、Activityを終了する。
     */
    public void onBackPressed() {
        // A BackNavigationException raised by any call below is swallowed here, so it never
        // reaches the caller.
        try {
            if (mWebView != null) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    // The fragment back stack is popped only once WebView history is exhausted, so
                    // pages opened inside the WebView are unwound first.
                    getFragmentManager().popBackStack();
                }
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    // AppCompatBaseActivity hosts close through finishTransitionTop; any other
                    // activity is finished directly.
                    if (activity instanceof AppCompatBaseActivity) {
                        ((AppCompatBaseActivity) activity).finishTransitionTop();
                    } else {
                        activity.finish();
                    }
                }
            }
        } catch (BackNavigationException ignored) {
        }
    }

    /**
     * Builds the view in order: inflate the layout, set the title, bind the WebView, set text
     * zoom, then load the page; returns the inflated root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;

        FragmentActivity activity = getActivity();
        // With no attached activity there is no action bar or host to configure, so the superclass
        // view is returned instead.
        if (activity == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        int textZoom = 0;
        rootView = inflater.inflate(R.layout.opensourcelicense_fragment, container, false);

        // The cast requires the host to be an AppCompatActivity; the title is set only when an
        // action bar exists.
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.menu_open_source_license_title);
        }

        View licenseView = rootView.findViewById(R.id.opensourcelicense_view);

        // WebViewの設定とライセンスページの読み込み
        String flag = "";
        String pendingFlag;
        int step;
        if (Integer.parseInt("") != 0) {
            pendingFlag = "";
            step = 6;
        } else {
            // The view with id opensourcelicense_view must be a WebView; keeping it in mWebView
            // lets onBackPressed navigate its history.
            mWebView = (WebView) licenseView;
            step = 7;
            pendingFlag = "";
        }
        WebView webView = null;
        WebSettings webSettings;
        int nextStep;
        if (step != 0) {
            webSettings = mWebView.getSettings();
            // A text zoom of 100 keeps page text at its normal scale.
            textZoom = 100;
            nextStep = 0;
        } else {
            flag = pendingFlag;
            nextStep = step + 6;
            webSettings = null;
        }
        if (Integer.parseInt(flag) != 0) {
            nextStep += 10;
        } else {
            webSettings.setTextZoom(textZoom);
            webView = mWebView;
            nextStep += 13;
        }
        int key;
        int multiplier;
        int divisor;
        if (nextStep != 0) {
            key = TimerTextHelper.getKey();
            multiplier = 3;
            divisor = key;
        } else {
            key = 1;
            divisor = 1;
            multiplier = 1;
        }
        // The URL comes from TimerTextHelper.decode with 60 as its second argument; key,
        // multiplier and divisor choose which string is passed as the first.
        webView.loadUrl(TimerTextHelper.decode(key * multiplier % divisor != 0
                ? XorStringDecoder.decode(9, "")
                : "", 60));
        return rootView;
    }
}

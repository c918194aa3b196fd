/*
 * Hosts a questionnaire page in a DAgentWebView and turns links with the app's own scheme into app
 * actions. A questionnaire-host link sends the question ID and answer by local broadcast and
 * closes the activity, while a contents-host link loads another page in place. The load listener
 * and showLoadingError share mIsLoading, mIsError and the visibility of the WebView, loading view
 * and error view, so each page start clears the previous error state. newInstance must supply the
 * arguments that onCreate reads, and onCreateView must find the views before onViewCreated wires
 * the callbacks and starts the first load.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.view.DAgentWebView;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.common.LoadingView;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.network.NetworkUtils;

/**
 * WebView表示用Fragment
 */
public class QuestionnaireWebViewFragment extends Fragment {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";
    // DAgentWebView
    DAgentWebView mWebView = null;

    // ツールバー
    Toolbar mToolbar = null;

    // ローディングView
    LoadingView mLoadingView;

    // ローディングエラーView
    LoadingErrorView mLoadingErrorView;

    // ローディング中識別子
    boolean mIsLoading = false;

    // ローディングエラー識別子
    boolean mIsError = false;

    /**
     * Both are filled from the fragment arguments in onCreate; the question ID goes out with the
     * answer, and the URL is the first page loaded and the origin used for geolocation checks.
     */
    private String mQuestionId;
    private String mUrl;

    /**
     * URL読込時のコールバックを処理する
     */
    private DAgentWebView.HandleWebViewLoadUrlCallback mLoadUrlCallback =
            new DAgentWebView.HandleWebViewLoadUrlCallback() {
                // Returns true for every URL whose scheme is the app scheme, including unknown
                // hosts, which are swallowed without action; other schemes and hash-only changes
                // return false.
                @Override
                public boolean handleWebViewLoadUrl(String url, boolean isHashChange) {
                    int insert = TimerTextHelper.insert();
                    TimerTextHelper.insert(insert * 3 % insert != 0 ? TimerTextHelper.insert("", 51) : "", -7);
                    boolean result = false;
                    Uri uri = Uri.parse(url);
                    // Hash changes are ignored so in-page anchor moves never trigger an answer or
                    // navigation, and the activity check keeps getString and finish from running
                    // when the fragment is detached.
                    if (!isHashChange && (getActivity() != null) && uri != null) {
                        if (getString(R.string.scheme_app).equals(uri.getScheme())) {
                            if (getString(R.string.host_questionnaire).equals(uri
                                    .getHost())) {
                                // The answer may be null when the link has no such query
                                // parameter; it is forwarded as is.
                                String answer = uri.getQueryParameter(getString(R.string
                                        .query_parameter_answer));
                                LocalBroadcastManager broadcast = LocalBroadcastManager.getInstance(
                                        getContext().getApplicationContext());
                                int actionSeed = TimerTextHelper.insert();
                                Intent intent = new Intent(TimerTextHelper.insert(actionSeed * 2 % actionSeed == 0 ? "" : TimerTextHelper.insert("", 124), 92)
                                        );
                                int idSeed = TimerTextHelper.insert();
                                intent.putExtra(TimerTextHelper.insert(idSeed * 3 % idSeed == 0 ? "" : TimerTextHelper.insert("", 27), 75),
                                                mQuestionId
                                        );
                                int answerSeed = TimerTextHelper.insert();
                                intent.putExtra(TimerTextHelper.insert(answerSeed * 4 % answerSeed == 0 ? "" : XorStringDecoder.lastIndexOf(12, ""), 3),
                                        answer
                                );
                                // The sync send runs the receivers before the activity is finished
                                // on the next line, so they still see the answer while the
                                // questionnaire screen is open.
                                broadcast.sendBroadcastSync(intent);
                                getActivity().finish();
                            } else if (getString(R.string.host_contents).equals(uri.getHost())) {
                                int linkSeed = TimerTextHelper.insert();
                                String linkUrl = uri.getQueryParameter(TimerTextHelper.insert(linkSeed * 4 % linkSeed != 0 ? TimerTextHelper.insert("", 118) : "", 18)
                                );
                                // A contents link without its URL parameter is consumed silently
                                // and the current page stays.
                                if (linkUrl != null) {
                                    mWebView.loadUrl(linkUrl);
                                }
                            }
                            result = true;
                        }
                    }
                    return result;
                }
            };

    /**
     * WebViewの読込状況を提供する
     */
    private DAgentWebView.WebViewLoadListener mLoadListener = new DAgentWebView.WebViewLoadListener() {
        // Clears any error left by the previous page, so the title logic in onPageFinished only
        // reflects the current load.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            int insert = TimerTextHelper.insert();
            TimerTextHelper.insert(insert * 4 % insert == 0 ? "" : XorStringDecoder.lastIndexOf(126, ""), 147);
            mIsLoading = true;
            mIsError = false;
            mLoadingErrorView.setVisibility(View.GONE);
            // The loading view is shown only while the fragment is added, visible and has a view,
            // so a load that starts during teardown or while hidden never touches a detached view.
            if (isViewWindowTokenEnable()) {
                mLoadingView.show(true);
            }
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url, boolean isCache) {
            int index = XorStringDecoder.lastIndexOf();
            XorStringDecoder.lastIndexOf(4, index * 2 % index != 0 ? XorStringDecoder.lastIndexOf(36, "") : "");
            mIsLoading = false;
            if (isViewWindowTokenEnable()) {
                mLoadingView.hide();
            }
            // When onReceivedError ran for this load, showLoadingError has already cleared the
            // title, and this check keeps it empty instead of showing the error page's title.
            if (!mIsError) {
                mToolbar.setTitle(view.getTitle());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode) {
            int insert = TimerTextHelper.insert();
            TimerTextHelper.insert(insert * 5 % insert == 0 ? "" : XorStringDecoder.lastIndexOf(15, ""), 5);
            mIsLoading = false;
            mIsError = true;
            showLoadingError();
        }
    };

    public QuestionnaireWebViewFragment() {
    }

    /**
     * True only when the fragment is added, not hidden and its view exists; the load callbacks use
     * this before touching the loading view.
     */
    final boolean isViewWindowTokenEnable() {
        int insert = TimerTextHelper.insert();
        TimerTextHelper.insert(insert * 2 % insert == 0 ? "" : TimerTextHelper.insert("", 21), 6);
        return isAdded() && !isHidden() && (getView() != null);
    }

    private void dispatchBackKey(View view) {
        ComponentActivity activity = getActivity();
        // Below API 33 a synthetic back key-down and key-up pair goes to the activity; from 33 the
        // activity's onToolbarBack is called instead, and nothing happens if the activity does not
        // implement OnToolbarButtonListener.
        if (Build.VERSION.SDK_INT < 33) {
            if (activity != null) {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        } else {
            if (activity instanceof OnToolbarButtonListener) {
                ((OnToolbarButtonListener) activity).onToolbarBack();
            }
        }
    }



    /**
     * Closes the whole hosting activity, not just this fragment, and does nothing when already
     * detached.
     */
    private void finishHostActivity(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * インスタンス作成
     *
     * @param questionId アンケートID
     * @param url        表示URL
     *
     * @return インスタンス
     */
    public static QuestionnaireWebViewFragment newInstance(String questionId, String url) {
        // Use this factory rather than the empty constructor, because onCreate dereferences
        // getArguments() and would throw without them.
        QuestionnaireWebViewFragment fragment = new QuestionnaireWebViewFragment();
        Bundle args = new Bundle();
        int idSeed = TimerTextHelper.insert();
        args.putString(TimerTextHelper.insert(idSeed * 4 % idSeed != 0 ? TimerTextHelper.insert("", 53) : "", 55),
                questionId
        );
        int urlSeed = TimerTextHelper.insert();
        args.putString(TimerTextHelper.insert(urlSeed * 4 % urlSeed == 0 ? "" : TimerTextHelper.insert("", 98), 3), url
        );
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ロード失敗時の処理
     */
    final void showLoadingError() {
        int insert = TimerTextHelper.insert();
        TimerTextHelper.insert(insert * 2 % insert != 0 ? TimerTextHelper.insert("", 111) : "", 72);
        // Disabling the wide viewport here is undone by reloadWebView before it reloads.
        mToolbar.setTitle("");
        mWebView.setVisibility(View.GONE);
        mWebView.getSettings().setUseWideViewPort(false);
        mLoadingErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true when a WebView history entry was consumed, and false when there is no earlier
     * page, leaving the back action to the caller.
     */
    public boolean onBackPressed() {
        int insert = TimerTextHelper.insert();
        TimerTextHelper.insert(insert * 3 % insert != 0 ? TimerTextHelper.insert("", 120) : "", 127);
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int insert = TimerTextHelper.insert();
        TimerTextHelper.insert(insert * 5 % insert == 0 ? "" : TimerTextHelper.insert("", 5), -49);
        super.onCreate(savedInstanceState);
        int idSeed = TimerTextHelper.insert();
        // Both values are read once at creation; a null arguments bundle makes this line throw.
        mQuestionId = getArguments().getString(TimerTextHelper.insert(idSeed * 2 % idSeed == 0 ? "" : XorStringDecoder.lastIndexOf(93, ""), 74)
        );
        int urlSeed = TimerTextHelper.insert();
        mUrl = getArguments().getString(TimerTextHelper.insert(urlSeed * 5 % urlSeed != 0 ? TimerTextHelper.insert("", 22) : "", 27)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater
                    , ViewGroup container
                    , Bundle savedInstanceState) {
        int insert = TimerTextHelper.insert();
        TimerTextHelper.insert(insert * 5 % insert != 0 ? XorStringDecoder.lastIndexOf(82, "") : "", 115);
        View layout = inflater.inflate(
        R.layout.questionnaire_webview, container, false);
        mToolbar = layout.findViewById( R.id.toolbar_close  );
        mToolbar.setTitle("");

        // 戻るボタンの画像を取得
        Resources.Theme theme = getActivity().getTheme();
        @StyleRes int id = R.style.AppTheme;
        @AttrRes int attr = R.attr.homeAsUpIndicator;
        // Reads homeAsUpIndicator from AppTheme, not from the activity's current theme; the
        // fallback id 0 names no drawable, so the attribute must resolve.
        TypedArray typedArray = theme.obtainStyledAttributes(id, new int[]{attr});
        @DrawableRes int backId = typedArray.getResourceId(0, 0);
        Drawable backIcon = getContext().getDrawable(backId);
        // API 29 and later use the BlendMode filter, older releases the PorterDuff overload; both
        // use SRC_IN, so the icon's shape keeps its alpha but takes the back-button color.
        if ( Build.VERSION.SDK_INT  >= Build .VERSION_CODES.Q) {
            backIcon.setColorFilter(new BlendModeColorFilter(getResources()
                        .getColor(R.color.action_bar_back_button_color, null), BlendMode.SRC_IN)
            );
        } else {
            backIcon.setColorFilter(getResources()
                    .getColor(R.color.action_bar_back_button_color, null)
                    , PorterDuff.Mode.SRC_IN);
        }
        // The TypedArray is recycled only after the resource id has been read from it.
        typedArray.recycle();

        // set back button
        mToolbar.setNavigationIcon(backIcon);
        // set menu layout
        mToolbar.inflateMenu( R.menu.toolbar_menu  ) ;
        // set OnClick listener
        mToolbar.setNavigationOnClickListener(this::dispatchBackKey);
        // menuのcloseボタン
        View closeButton = layout.findViewById( R.id.toolbar_close_button  ) ;
        // The toolbar's navigation icon goes through dispatchBackKey, while this menu button
        // finishes the activity directly without a back step.
        closeButton.setOnClickListener(this::finishHostActivity);

        mLoadingErrorView = layout.findViewById(R.id.webview_loading_error);
        // Retry from the error view goes through reloadWebView, which checks the current URL
        // before reloading.
        mLoadingErrorView.setReconnectOnClickListener(() -> reloadWebView());
        mLoadingView = layout.findViewById( R.id.contents_loading_view  ) ;
        mWebView = layout.findViewById(R.id.questionnaireWebView);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int index = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(130, index * 4 % index != 0 ? XorStringDecoder.lastIndexOf(68, "") : "");

        //WebViewの読込結果の通知などをリスナーで受け取る
        mWebView.setHandleWebViewLoadUrlCallback(mLoadUrlCallback);
        // Both callbacks are attached before loadUrl below, so the first load's start, finish and
        // custom-scheme links are all handled.
        mWebView.setWebViewLoadListener(mLoadListener);
        //位置情報の利用を許可する
        WebSettings settings = mWebView.getSettings();
        // Geolocation needs both this setting and the WebChromeClient prompt handler set further
        // down.
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        // A fixed 100 percent text zoom keeps the page layout independent of the system font-size
        // setting.
        settings.setTextZoom(100);
        // Secure pages may not load plain HTTP subresources.
        settings.setMixedContentMode( WebSettings. MIXED_CONTENT_NEVER_ALLOW  ) ;
        FragmentActivity activity = getActivity();
        // The app's agent string is built from the WebView default, so the default must be read
        // before it is replaced.
        String base = settings.getUserAgentString();
        String userAgent = NetworkUtils.getWebViewUserAgent(activity, base);
        settings.setUserAgentString(userAgent);
        //位置情報が必要な場合のダイアログを表示しない（許可は表示したURLのオリジンにのみ）
        WebChromeClient clients = new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                Uri page = Uri.parse(String.valueOf(mUrl));
                Uri asking = Uri.parse(origin);
                // Permission is granted only when the requesting origin has the same scheme and
                // authority as mUrl, compared case-insensitively; for example, a mUrl with scheme
                // https and host plus port a.b:8080 matches an origin with the same scheme and
                // a.b:8080, but not one on a different port. The last argument false means the
                // decision is not retained, so each request is checked again.
                callback.invoke(origin, String.valueOf(page.getScheme()).equalsIgnoreCase(asking.getScheme())
                        && String.valueOf(page.getAuthority()).equalsIgnoreCase(asking.getAuthority()), false);
            }
        };
        mWebView.setWebChromeClient(clients);
        // Starts the first load; a null mUrl from missing arguments reaches loadUrl unchanged.
        mWebView.loadUrl(mUrl);
    }

    public void reloadWebView() {
        int index = XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(-51, index * 5 % index == 0 ? "" : XorStringDecoder.lastIndexOf(69, ""));
        // When ContentsUtils rejects the current URL, the error view is shown instead of
        // reloading; otherwise the wide viewport disabled by showLoadingError is restored before
        // the reload.
        if (ContentsUtils.isEnableUrl(mWebView.getUrl())) {
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.reload();
        } else {
            showLoadingError();
        }
    }

    /**
     * Activities that implement this receive the toolbar back action on API 33 and later.
     */
    public interface OnToolbarButtonListener {
        void onToolbarBack();
    }

    // Static entry points of WebViewFragmentClickListener.

    static void onCloseClicked(QuestionnaireWebViewFragment fragment, View v) {
        // Both static entry points only forward to the private handlers, so callers elsewhere in
        // the package get the same close and back behavior as the toolbar.
        fragment.finishHostActivity(v);
    }

    static void onBackClicked(QuestionnaireWebViewFragment fragment, View v) {
        fragment.dispatchBackKey(v);
    }
}

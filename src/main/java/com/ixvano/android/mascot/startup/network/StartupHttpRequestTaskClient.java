/*
 * Prepares startup HTTP requests and turns their results into callbacks. Before a request is sent,
 * the interceptor sets the Host header from the URL and, in circus mode, adds a Cookie header
 * built from the request's AuthenticationInfo and an API version header. When the request ends, a
 * 200 body is parsed into a reply Information made by the request Information, Set-Cookie values
 * are copied into it, and the listener gets it through onCompleted. Other outcomes reach onError
 * with codes 3000 to 3002. The request Information and the mode are set in the constructor and
 * used by both paths.
 */
package com.ixvano.android.mascot.startup.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.startup.AuthenticationInfo;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * HTTP通信依頼・結果受け取りを行う
 */
public class StartupHttpRequestTaskClient extends DAgentHttpRequestTaskClient {
    private static final String CLASS_NAME = "";
    private static final String NAME_COOKIE_SPSP = new String(XorStringDecoder.lastIndexOf(4, ""));
    private static final String NAME_COOKIE_SPSP2 = new String(XorStringDecoder.lastIndexOf(6, ""));
    private static final String NAME_COOKIE_SPSP3 = new String(XorStringDecoder.lastIndexOf(-24, ""));
    private static final String HTTP_HEADER_COOKIE = new String(XorStringDecoder.lastIndexOf(31, ""));
    private static final String X_API_VERSION_HEADER = new String(XorStringDecoder.lastIndexOf(45, ""));
    private static final String API_VERSION_1_0 = new String(XorStringDecoder.lastIndexOf(82, ""));
    private static final String HEADER_SET_COOKIE = new String(XorStringDecoder.lastIndexOf(1073, ""));
    private static final String HTTP_COOKIE_EQUAL = new String("");
    private static final String HTTP_COOKIE_DELIM = new String(XorStringDecoder.lastIndexOf(2793, ""));

    /**
     * フロント系HTTPアクセス時のモード
     */
    static final int MODE_DEFAULT = 0;
    /**
     * サーカス系HTTPアクセス時のモード
     */
    static final int MODE_CIRCUS = 2;

    /**
     * May be null; each callback checks it first, so a client without a listener still runs the
     * request but reports nothing.
     */
    private final RequestTaskClientListener mListener;
    /**
     * 呼び出し元用のリスナ
     */
    public interface RequestTaskClientListener extends TaskClientListener {
        /**
         * HTTP結果受信完了
         * @param information 受信結果から生成した応答情報
         */
        void onCompleted(Information information);
    }
    private Information mInformation;
    /**
     * MODE_DEFAULT or MODE_CIRCUS; only MODE_CIRCUS changes the outgoing headers.
     */
    private final int mMode;

    /**
     * コンストラクタ
     * @param information HTTPアクセス先information
     * @param listener リスナ
     * @param mode どのアクセス先か。MODE_XXをセット。
     */
    public StartupHttpRequestTaskClient(@Nullable Information information, @Nullable TaskClientListener listener, int mode) {
        mInformation = information;
        // The listener arrives as the base TaskClientListener and is cast so that onCompleted can
        // be called; a null listener stays null.
        mListener = (StartupHttpRequestTaskClient.RequestTaskClientListener) listener;
        mMode = mode;
    }

    @Override
    public void onHttpRequestEnd(@NonNull HttpRequestTask task, @Nullable HttpURLConnection httpURLConnection) {
        if(httpURLConnection != null) {
            try {
                // Reading the code can throw IOException, which the catch below reports as error
                // 3000.
                int responseCode = httpURLConnection.getResponseCode();
                switch(responseCode) {
                    case HttpURLConnection.HTTP_OK:
                        // The reply is created by the request Information, so the matching reply
                        // type parses the body; if parse returns false, a 200 is still reported as
                        // error 3002.
                        Information replyInformation = mInformation.createReplyInformation();
                        if(replyInformation.parse(httpURLConnection.getInputStream())) {
                            // Cookies are copied only after a successful parse, so onCompleted
                            // receives a reply that already holds them.
                            getCookies(httpURLConnection, replyInformation);
                            if(mListener != null) {
                                mListener.onCompleted(replyInformation);
                            }
                        } else{
                            if(mListener != null) {
                                mListener.onError(3002, mInformation, httpURLConnection.getURL().toString());
                            }
                        }
                        break;
                    // Status 499 gets its own code 3001; any other status, for example 404 or 500,
                    // falls to default and gives 3000.
                    case 499:
                        if(mListener != null) {
                            mListener.onError(3001, mInformation, httpURLConnection.getURL().toString());
                        }
                        break;
                    default:
                        if(mListener != null) {
                            mListener.onError(3000, mInformation, httpURLConnection.getURL().toString());
                        }
                        break;
                }
            } catch (IOException e) {
                if(mListener != null) {
                    mListener.onError(3000,mInformation,httpURLConnection.getURL().toString());
                }
            }
        }
        // The base class runs after the listener on every path, including a null connection, where
        // no listener call is made.
        super.onHttpRequestEnd(task, httpURLConnection);
    }

    @Override
    public void onHttpRequestInterceptor(@NonNull HttpURLConnection httpURLConnection) {
        super.onHttpRequestInterceptor(httpURLConnection);
        // The Host header is always set explicitly from the URL's host, in both modes.
        httpURLConnection.setRequestProperty(NetworkConst.HEADER_HOST, httpURLConnection.getURL().getHost());
        // In circus mode the request Information must be a DirectInformation, because its
        // AuthenticationInfo supplies the cookie values.
        if(mMode == MODE_CIRCUS && mInformation != null) {
            httpURLConnection.setRequestProperty(HTTP_HEADER_COOKIE, createCircusAuthCookie(((DirectInformation)mInformation).getAuthenticationInfo()));
            httpURLConnection.setRequestProperty(X_API_VERSION_HEADER, API_VERSION_1_0);
        }
    }

    @Override
    public void onReceivedError(@NonNull HttpRequestTask task, int type, String url) {
        // A transport-level error is always reported as 3000, with the URL taken from the task
        // because there may be no connection.
        super.onReceivedError(task,type,url);
        if(mListener != null) {
            mListener.onError(3000, mInformation,task.getUrl());
        }
    }

    /**
     * サーカス系エンドポイントの認証クッキーを作成する。
     *
     * @param info AuthenticationInfo
     * @return クッキーの文字列
     */
    @NonNull
    private String createCircusAuthCookie(@NonNull AuthenticationInfo info) {
        // Each cookie is added only if its value is non-empty; if all three are empty, joining the
        // empty list gives an empty header value.
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(info.getCookieSpsp())) {
            list.add(NAME_COOKIE_SPSP + HTTP_COOKIE_EQUAL + info.getCookieSpsp());
        }
        if (!TextUtils.isEmpty(info.getCookieSpsp2())) {
            list.add(NAME_COOKIE_SPSP2 + HTTP_COOKIE_EQUAL + info.getCookieSpsp2());
        }
        if (!TextUtils.isEmpty(info.getmCookieSpsp3())) {
            list.add(NAME_COOKIE_SPSP3 + HTTP_COOKIE_EQUAL + info.getmCookieSpsp3());
        }
        return TextUtils.join(HTTP_COOKIE_DELIM, list.toArray());
    }

    /**
     * Only DirectInformation replies take cookies; each Set-Cookie header value is split into
     * HttpCookie objects with HttpCookie.parse and passed to setCookies.
     */
    private void getCookies(@NonNull HttpURLConnection httpURLConnection, @NonNull Information replyInformation) {
        if (replyInformation instanceof DirectInformation) {
            Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
            // The containsKey check keeps the loop from running over a missing header list.
            if (headerFields != null && headerFields.containsKey(HEADER_SET_COOKIE)) {
                for (String cookie : headerFields.get(HEADER_SET_COOKIE)) {
                    List<HttpCookie> cookies = HttpCookie.parse(cookie);
                    ((DirectInformation) replyInformation).setCookies(cookies);
                }
            }
        }
    }

    /**
     * Builds a name=value list from the given cookies joined by the delimiter; a null or empty
     * list gives an empty string.
     */
    @NonNull
    private String createCircusAuthCookie(@Nullable List<HttpCookie> cookies) {
        ArrayList<String> list = new ArrayList<>();
        if (cookies != null) {
            for (HttpCookie cookie : cookies) {
                list.add(cookie.getName() + HTTP_COOKIE_EQUAL + cookie.getValue());
            }
        }
        return TextUtils.join(HTTP_COOKIE_DELIM, list);
    }
}

/*
 * Network helpers, all static with a private constructor. They turn an HttpCookie into a cookie
 * string with optional attributes and classify the active connection as disconnected, mobile or
 * Wi-Fi through ConnectivityManager, with separate paths for Android P and later and for older
 * versions. They also build app and WebView user agents from the app version name, the device
 * model and the OS version, and check connectivity and data-saver background restriction. The
 * remaining helpers validate operator strings and judge HTTP results.
 * isNetworkRestrictedByDataSaver combines isNetworkAvailable with isRestrictedBackground.
 */
package com.ixvano.android.mascot.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.activity.result.b;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.CustomUiBaseWebView;
import com.ixvano.android.mascot.top.ui.UiBaseActivity;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.net.HttpCookie;
import java.net.HttpURLConnection;

/**
 * ネットワークの共通処理を提供するクラス
 */
public class NetworkUtils {
    private static final String CLASS = "";

    /** MCCの桁数 */
    public static final int MCC_LENGTH = 3;

    /**
     * The user-agent prefix includes Build.MODEL and is computed once when the class loads,
     * because the device values do not change at runtime.
     */
    private static final String USER_AGENT_STR1 = a_2.o(35, "",
            new StringBuilder().append(XorStringDecoder.lastIndexOf(3, "")).append(Build.MODEL));
    private static final String USER_AGENT_STR1_FOR_WEBVIEW = a_2.o(158, "", b.o(Build.MODEL));
    /**
     * The suffix carries the OS release and SDK level and is shared by getUserAgent and
     * getWebViewUserAgent.
     */
    private static final String USER_AGENT_STR2 = XorStringDecoder.lastIndexOf(2397, "")
            + Build.VERSION.RELEASE + ""
            + Build.VERSION.SDK_INT + "";
    private static final String USER_AGENT_SEPARATOR = " ";
    private static final String USER_AGENT_TABLET = "";

    /**
     * These are the codes that getNetworkStatus returns; it only ever yields -1, 0 or 1, never
     * NETWORK_WIFI_DIRECT.
     */
    public static final int NETWORK_DISCONNECT =                                -1;
    public static final int NETWORK_MOBILE =                                     0;
    public static final int NETWORK_WIFI =                                       1;
    public static final int NETWORK_WIFI_DIRECT =                                2;
    /**
     * Compared against NetworkInfo.getTypeName() on devices older than P to detect Wi-Fi.
     */
    public static final String WIFI = new String(XorStringDecoder.lastIndexOf(1927, ""));

    public static final String HEADER_PARAMETER_SESSION_ID =                     "";
    public static final String HEADER_PARAMETER_RPCOOKIE =                       "";

    /* Cookieの属性の名称 */
    private static final String COOKIE_HTTP_ONLY =                               "";
    private static final String COOKIE_SECURE =                                  "";
    private static final String COOKIE_PATH =                                    "";
    private static final String COOKIE_DOMAIN =                                  "";
    private static final String COOKIE_MAX_AGE =                                 "";

    /* Cookieの属性の接続で使用する文字*/
    private static final String COOKIE_SEPARATOR =                               "";
    private static final String COOKIE_JOINT =                                   "";

    /**
     * コンストラクタ
     */
    private NetworkUtils() {
    }

    /**
     * HttpCookieからCookie文字列を生成する
     * @param cookie Cookie
     * @return Cookie文字列 cookieがnullの場合はnull
     */
    public static String generateCookieString(HttpCookie cookie) {
        if (cookie == null) {
            return null;
        }
        // The name and value always come first; each later attribute is appended only when the
        // cookie carries it.
        StringBuilder sb = new StringBuilder(cookie.getName());
        sb.append("");
        sb.append(cookie.getValue());
        sb.append("");
        // 有効期限を付与
        long maxAge = cookie.getMaxAge();
        // HttpCookie reports -1 when no max-age was set, so that case adds no expiry attribute.
        if (maxAge != -1L) {
            if (a_2.f(4, "", sb, "") == 0) {
                sb.append("");
            }
            sb.append(maxAge);
            sb.append("");
        }
        // ドメインを付与
        if (cookie.getDomain() != null) {
            if (a_2.f(3, "", sb, "") == 0) {
                sb.append("");
            }
            sb.append(cookie.getDomain());
            sb.append("");
        }
        // パスを付与
        if (cookie.getPath() != null) {
            if (a_2.f(779, "", sb, "") == 0) {
                sb.append("");
            }
            sb.append(cookie.getPath());
            sb.append("");
        }
        // Secure属性を付与
        if (cookie.getSecure()) {
            sb.append(XorStringDecoder.lastIndexOf(2907, ""));
            sb.append("");
        }
        // HttpOnly属性を付与
        if (cookie.isHttpOnly()) {
            sb.append(XorStringDecoder.lastIndexOf(-1, ""));
            sb.append("");
        }
        return sb.toString();
    }

    /**
     * ネットワーク接続判別を行う<br>
     * @param context コンテキスト
     * @return 接続種別(NETWORK_DISCONNECT/NETWORK_MOBILE/NETWORK_WIFI)
     */
    public static int getNetworkStatus(Context context) {
        // Starting from NETWORK_DISCONNECT means a missing manager, no active network, missing
        // capabilities or any RuntimeException all return -1.
        int type = NetworkUtils.NETWORK_DISCONNECT;
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(
                    TimerTextHelper.insert("", 323));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //API28以降の場合の処理
                NetworkCapabilities cap;
                Network nw = null;
                if (mgr != null) {
                    nw = mgr.getActiveNetwork();
                }
                if (nw == null) {
                    return type;
                }
                cap = mgr.getNetworkCapabilities(nw);
                if (cap == null) {
                    type = -1;
                    return type;
                }
                // Wi-Fi takes priority when both transports are present, and a network with
                // neither transport, such as Ethernet, stays at -1.
                if (cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    type = 1;
                } else if (cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    type = 0;
                }
            } else {
                NetworkInfo info = null;
                if (mgr != null) {
                    info = mgr.getActiveNetworkInfo();
                }
                if (info == null) {
                    type = -1;
                    return type;
                }
                // Before P, any type name other than the Wi-Fi name counts as mobile, so an
                // Ethernet connection reports 0 here but -1 on the P path.
                if (info.getTypeName().equals(WIFI)) {
                    type = 1;
                } else {
                    type = 0;
                }
            }
        } catch (RuntimeException e) {
            type = -1;
        }

        return type;
    }

    /**
     * ユーザーエージェント文字列を取得します。
     * @param context コンテキスト
     * @return ユーザーエージェント文字列 nullの場合は取得失敗
     */
    public static String getUserAgent(Context context) {
        // Without a version name no user agent can be built, and null signals that failure.
        // Otherwise the result is the prefix, then the version name, then the OS suffix.
        String versionName = AppUtils.getCurrentVersionName(context);
        if (versionName == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(USER_AGENT_STR1);
        sb.append(versionName);
        sb.append(USER_AGENT_STR2);
        return sb.toString();
    }


    /**
     * WebViewに対するユーザーエージェント文字列を取得します。<br>
     * タブレット状態の場合は追加でタブレット状態を示す文字列も付与します。
     * @param context アクティビティコンテキスト
     * @param baseUserAgent ベースとなるユーザーエージェント
     * @return ユーザーエージェント文字列 nullの場合は取得失敗
     */
    public static String getWebViewUserAgent(Context context, String baseUserAgent) {
        String versionName = AppUtils.getCurrentVersionName(context);
        if (versionName == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(USER_AGENT_STR1_FOR_WEBVIEW);
        sb.append(versionName);
        sb.append(USER_AGENT_STR2);
        String oldUserAgent = sb.toString();
        if (oldUserAgent == null) {
            return null;
        }
        // The WebView's base agent comes first, then a space and the app agent; for example, base
        // "X" and app agent "Y" give "X Y". A space and the tablet marker are added only in tablet
        // mode.
        sb = new StringBuffer();
        sb.append(baseUserAgent);
        sb.append(USER_AGENT_SEPARATOR);
        sb.append(oldUserAgent);
        if (DeviceUtils.isTabletMode(context) == true) {
            sb.append(USER_AGENT_SEPARATOR);
            sb.append(TimerTextHelper.insert("", 53));
        }
        return sb.toString();
    }

    /**
     * ネットワークの接続状態を判定する
     * @param context コンテキスト
     * @return 接続状態の場合={@code true} 非接続の場合={@code false}
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        boolean isAvailable = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From P the check is delegated to ApplicationContext. Older devices need an active
            // network that is both connected-or-connecting and available.
            isAvailable = ApplicationContext.isNetworkConnect(context);
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(XorStringDecoder.lastIndexOf(42, ""));
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.isConnectedOrConnecting() && networkInfo.isAvailable()) {
                        isAvailable = true;
                    }
                }
            }
        }
        return isAvailable;
    }

    /**
     * ネットワークへの接続がデータセーバー設定により制限されているかの判定をする
     * @param context コンテキスト
     * @return 非接続かつ制限状態の場合={@code true} それ以外の場合={@code false}
     */
    public static boolean isNetworkRestrictedByDataSaver(Context context) {
        boolean isRestricted = false;
        // Restriction is only reported when no network is usable, the active network is metered
        // and background data is restricted; any one of these missing gives false.
        if (!isNetworkAvailable(context)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(XorStringDecoder.lastIndexOf(-7, ""));
            if (connectivityManager != null) {
                if (connectivityManager.isActiveNetworkMetered()) {
                    if (isRestrictedBackground(context)) {
                        isRestricted = true;
                    }
                }
            }
        }
        return isRestricted;
    }

    /**
     * 該当アプリがバックグラウンド制限をされているかの判定をする<br>
     * @param context コンテキスト
     * @return 制限状態の場合={@code true} 非制限の場合={@code false}
     */
    public static boolean isRestrictedBackground(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(XorStringDecoder.lastIndexOf(45, ""));
        if (connectivityManager == null) {
            return false;
        }

        // Only RESTRICT_BACKGROUND_STATUS_ENABLED counts as restricted, so a whitelisted or
        // disabled status returns false.
        int restrictBackgroundStatus = connectivityManager.getRestrictBackgroundStatus();
        return (restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED);
    }

    /**
     * オペレーター情報がネットワーク上正当な値かどうかを判定する
     * 
     * @param operator オペレーター情報
     * @return オペレーター情報が正当な場合={@code true} 異常な場合={@code false}
     */
    public static boolean isValidOperator(String operator) {
        // A valid operator has only digits and half-width spaces, with at least one digit: "440
        // 10" passes, while "44a", "   " and "" fail.
        if (operator == null) {
            return false;
        }
        try {
            int numberCount = 0;
            for (int i = 0; i < operator.length(); i++) {
                char c = operator.charAt(i);
                if ('0' <= c && c <= '9') {
                    numberCount++;
                } else if (c == ' ') {
                    // 半角スペースは許容する
                } else {
                    // 0から9の数字データ及び半角スペース以外の文字が含まれていたら不正とする
                    return false;
                }
            }
            if (numberCount == 0) {
                // 0から9の数字データが一つも含まれていなければ不正とする
                return false;
            }
        } catch (NetworkUtils$NullPointerException e) {
            return false;
        }
        return true;
    }

    /**
     * ネットワーク切断ダイアログを表示する
     * 
     * @param webView 表示元のWebView
     */
    public static void showDisconnectDialog(CustomUiBaseWebView webView) {
        FragmentActivity activity = (FragmentActivity) webView.getContext();
        // Only a UiBaseActivity host shows the dialog; any other FragmentActivity does nothing.
        if (activity instanceof UiBaseActivity) {
            ((UiBaseActivity) activity).showDisconnectDialogStartLauncher();
        }
    }

    /**
     * 接続のプロパティを出力する。現在は何も行わない。
     * @param uc HttpURLConnection
     */
    public static void dumpConnectionProperties(HttpURLConnection uc) {
    }

    /**
     * HTTPのレスポンスが成功扱いかどうか判定します。
     * 
     * @param responseCode 取得されたレスポンスコード
     * @param responseResult 取得されたレスポンス結果
     * @return HTTPレスポンスが成功扱いならばtrue
     */
    public static boolean isResponseSuccess(int responseCode, int responseResult) {
        // レスポンスコードが0かつHTTPステータスが200の場合は成功
        if (responseResult == HttpURLConnection.HTTP_OK) {
            // Both values must match, responseResult equal to HTTP 200 and responseCode equal to
            // 0: (0, 200) is true, (1, 200) and (0, 500) are false.
            if (responseCode == 0) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Static helpers for the OpenID Connect screens. They map redirect error codes to per-activity
 * result codes, run an OCSP revocation check on a URL, and parse a JWT or bare JSON string into a
 * JSONObject. They also inspect installed browser and WebView packages to decide whether custom
 * tabs, SameSite cookies or a WebView can be used. The package checks share one path:
 * getPackageInfo fetches the PackageInfo, then getPackageVersion, getPackageVersionName or
 * isEnabledPackageApplication read it, each turning a missing package into -1, null or false. The
 * only shared mutable state is sOnBackDisableCallback, which registerBackDisableCallback creates
 * once on API 33+ and unregisterBackDisableCallback removes again, so the two must be called as a
 * pair on the same activity.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.window.OnBackInvokedCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.webkit.WebViewAssetLoader;

import com.felicanetworks.mfc.PackageFlagsCompat;
import com.nimbusds.jose.JOSEObject;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.PlainObject;
import com.ixvano.android.mascot.chara.change.BackCallbackRegistrar;
import com.ixvano.android.mascot.top.ui.menu.SystemApiHelper;
import com.ixvano.android.ocsplib.OcspUtil;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;
import dream.dialog.listeners.BackInvokedListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.security.SignatureException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class Utils.
 */
public class Utils {
    /**
     * コンストラクタ.
     *
     *
     */
    private Utils() {
        // Throwing, rather than just hiding the constructor, means even a reflective call cannot
        // produce an instance; every member is static.
        throw new IllegalStateException("This type is not intended to be instantiated");
    }

    /** The Constant TAG. */
    private static final String TAG = Utils.class.getSimpleName();

    /** 日付フォーマット. */
    static final String DATE_FORAMT = "yyyy-MM-dd HH:mm:ss.SSS";

    /** JWS 署名アルゴリズム. */
    private static final String JWS_ALG_ALGORITHM = "HS256";

    /** JWE コンテンツ暗号化アルゴリズム. */
    private static final String JWE_ENC_ALGORITHM = "A256CBC-HS512";

    /** JWE 鍵暗号化アルゴリズム. */
    private static final String JWE_ALG_ALGORITHM = "A256KW";

    /** パス生成刷新エラーパス配列. */
    static final String[] PATH_UNDEFINED_URL_LIST = {
            "https://redirect.auth.example",
            "https://redirect2.auth.example"
    };

    /** サービスタイプ. */
    static final String FLAVOR_DOCOMO_SERVICE = "docomo_Service";

    /** Chromeがカスタムタブを使用可能かを判定するためのバージョン. */
    private static final int USE_CHROME_CUSTOM_TABS_VERSION = 52;

    /**
     *  WebViewのSameSite指定が使用可能かを判定するためのChromeのバージョン
     */
    private static final int CHROME_SUPPORT_SAME_SITE_VERSION = 72;

    /**
     *  WebViewのSameSite指定が使用可能かを判定するためのWebViewのバージョン
     */
    private static final int WEB_VIEW_SUPPORT_SAME_SITE_VERSION = 72;

    /** The Constant INITIAL_READ_BUFFER_SIZE. */
    private static final int INITIAL_READ_BUFFER_SIZE = 1024;

    /** The Constant PATH_HANDLER_PREFIX_PATH. */
    static final String PATH_HANDLER_PREFIX_PATH = "/assets/";

    /** Google Chrome パッケージ名. */
    private static final String COM_ANDROID_CHROME_PACKAGE_NAME = "com.android.chrome";

    /** WebView パッケージ. */
    private static final String WEB_VIEW_PACKAGE_NAME = "com.google.android.webview";

    /** 少数点文字列. */
    private static final String PERIOD_VERSION_NAME = ".";

    /** バックボタン無効化用リスナー. */
    private static OnBackInvokedCallback sOnBackDisableCallback;

    /**
     * リダイレクト処理エラー種別返却.
     *
     *
     * @param activity 呼び出し元Activity
     * @param errorCode エラーコード
     * @return 変換後のエラーコード
     */
    public static int changeResultcodeActivity(final android.app.Activity activity, final int errorCode) {
        // The result depends on both the input code and the activity's class.
        // OIDCGetAuthTokenActivity and OIDCGetOneTimeTokenActivity get codes in the -8000 range,
        // OIDCCheckDAccountIDActivity and OIDCCheckOpenIDActivity get the -9000 range, and any
        // other activity, including null, gets -1; for example -6004 becomes -8004 or -9004.
        int afterErrorCode;
        // Only -4001 and -999 come back unchanged; every code not listed maps to -999, so an
        // unlisted input code is never returned as it came in.
        switch (errorCode) {
            case -6004:
                if (activity instanceof OIDCGetAuthTokenActivity || activity instanceof OIDCGetOneTimeTokenActivity) {
                    afterErrorCode = -8004;
                } else if (activity instanceof OIDCCheckDAccountIDActivity || activity instanceof OIDCCheckOpenIDActivity) {
                    afterErrorCode = -9004;
                } else {
                    // -1 marks an activity outside both known groups; the same fallback is
                    // repeated in each activity-dependent case below.
                    afterErrorCode = -1;
                    Logger.debug("Unexpected Activity");
                }
                break;
            case -6000:
                if (activity instanceof OIDCGetAuthTokenActivity || activity instanceof OIDCGetOneTimeTokenActivity) {
                    afterErrorCode = -8000;
                } else if (activity instanceof OIDCCheckDAccountIDActivity || activity instanceof OIDCCheckOpenIDActivity) {
                    afterErrorCode = -9000;
                } else {
                    afterErrorCode = -1;
                    Logger.debug("Unexpected Activity");
                }
                break;
            // The trailing digits are not always kept: -4003 gives -8003 or -9003 here, but -12
            // and -7 below map to -8008/-9008 and -8002/-9002.
            case -4003:
                if (activity instanceof OIDCGetAuthTokenActivity || activity instanceof OIDCGetOneTimeTokenActivity) {
                    afterErrorCode = -8003;
                } else if (activity instanceof OIDCCheckDAccountIDActivity || activity instanceof OIDCCheckOpenIDActivity) {
                    afterErrorCode = -9003;
                } else {
                    afterErrorCode = -1;
                    Logger.debug("Unexpected Activity");
                }
                break;
            case -4001:
            // These two codes share one branch and skip the activity check entirely, so they pass
            // through even when activity is null.
            case -999:
                afterErrorCode = errorCode;
                break;
            // -12 becomes -8008 or -9008, a code that does not reuse the input's digits.
            case -12:
                if (activity instanceof OIDCGetAuthTokenActivity || activity instanceof OIDCGetOneTimeTokenActivity) {
                    afterErrorCode = -8008;
                } else if (activity instanceof OIDCCheckDAccountIDActivity || activity instanceof OIDCCheckOpenIDActivity) {
                    afterErrorCode = -9008;
                } else {
                    afterErrorCode = -1;
                    Logger.debug("Unexpected Activity");
                }
                break;
            // -7 becomes -8002 or -9002.
            case -7:
                if (activity instanceof OIDCGetAuthTokenActivity || activity instanceof OIDCGetOneTimeTokenActivity) {
                    afterErrorCode = -8002;
                } else if (activity instanceof OIDCCheckDAccountIDActivity || activity instanceof OIDCCheckOpenIDActivity) {
                    afterErrorCode = -9002;
                } else {
                    afterErrorCode = -1;
                    Logger.debug("Unexpected Activity");
                }
                break;
            // -4006 and the next case -4005 keep their last digit: -8006/-9006 and -8005/-9005.
            case -4006:
                if (activity instanceof OIDCGetAuthTokenActivity || activity instanceof OIDCGetOneTimeTokenActivity) {
                    afterErrorCode = -8006;
                } else if (activity instanceof OIDCCheckDAccountIDActivity || activity instanceof OIDCCheckOpenIDActivity) {
                    afterErrorCode = -9006;
                } else {
                    afterErrorCode = -1;
                    Logger.debug("Unexpected Activity");
                }
                break;
            case -4005:
                if (activity instanceof OIDCGetAuthTokenActivity || activity instanceof OIDCGetOneTimeTokenActivity) {
                    afterErrorCode = -8005;
                } else if (activity instanceof OIDCCheckDAccountIDActivity || activity instanceof OIDCCheckOpenIDActivity) {
                    afterErrorCode = -9005;
                } else {
                    afterErrorCode = -1;
                    Logger.debug("Unexpected Activity");
                }
                break;
            default:
                // 対象外のエラーコードは-999に変換
                afterErrorCode = -999;
                break;
        }
        // Both codes are logged together so the mapping can be traced from the log alone.
        Logger.debug("changeResultcodeActivity before resultCode:" + errorCode + " ,afterResultCode:" + afterErrorCode);

        return afterErrorCode;
    }

    /**
     * Revokedのsslかどうかのチェック.
     *
     *
     * @param context 呼び出し元コンテキスト
     * @param url SSL確認対象のURL
     * @return Revoked SSLの場合は失敗、それ以外の場合は成功
     */
    public static boolean checkRevokedSsl(final Context context, final String url) {
        // ocspResult starts at 0, the value the switch below treats as success; if verifyUrl
        // throws it is never reassigned.
        int ocspResult = 0;
        // A null context, or a null application context below, yields false before any OCSP work
        // is done.
        if (context == null) {
            Logger.debug("Failed to checkRevokedSsl:context is null");
            return false;
        }

        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            Logger.debug("Failed to checkRevokedSsl:appContext is null");
            return false;
        }
        try {
            // OcspUtil.init is called with the application context on every check, before
            // verifyUrl, which receives the url and the flag true.
            OcspUtil.init(applicationContext);
            ocspResult = OcspUtil.verifyUrl(url, true);

        } catch (OcspResponseException e) {
            // Response and parameter exceptions both end the check with false.
            Logger.debugWithStack(e, "Failed to checkRevokedSsl");
            return false;
        } catch (OcspRequestException e) {
            // A request exception is logged as success and does not return, so control reaches the
            // switch with ocspResult still 0 and the method returns true.
            Logger.debugWithStack(e, "checkRevokedSsl:success");
        } catch (OcspParameterException e) {
            Logger.debugWithStack(e, "Failed to checkRevokedSsl");
            return false;
        }

        // Only 0 yields true; 1 and 2 are logged by status name, any other value under default,
        // and all three reach the final return false.
        switch (ocspResult) {
            case 0:
                return true;
            case 1:
                Logger.debug("Failed to checkRevokedSsl:STATUS_REVOKED");
                break;
            case 2:
                Logger.debug("Failed to checkRevokedSsl:STATUS_UNKNOWN");
                break;
            default:
                Logger.debug("Failed to checkRevokedSsl:default");
                break;
        }
        return false;
    }

    /**
     * Closes the specified stream.
     *
     *
     * @param stream The stream to close.
     */
    public static void closeQuietly(final InputStream stream) {
        // A null stream is ignored and an IOException from close is swallowed, so this never
        // throws.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 認証レスポンスのヘッダーからエラーを取得.
     *
     *
     * @param conn 判定対象のHttpURLConnection
     * @return 取得したエラーメッセージ
     */
    public static String getAuthenticateHeaderError(final HttpURLConnection conn) {
        // Null is returned when conn is null, when the WWW-Authenticate header is absent or empty,
        // or when no quoted error parameter is found.
        String authError = null;
        if (conn == null) {
            Logger.debug("Failed to getAuthenticateHeaderError:connection is null");
            return authError;
        }
        String authenticateHeader = conn.getHeaderField("WWW-Authenticate");
        if (!TextUtils.isEmpty(authenticateHeader)) {
            try {
                // At most one whitespace character may sit on each side of '=', and the value must
                // be in double quotes. Only the first match is used: Bearer realm="x",
                // error="invalid_token" yields invalid_token, while an unquoted
                // error=invalid_token yields null.
                Pattern errorPattern = Pattern.compile("error\\s?=\\s?\"([^\"]*)\"");
                Matcher matcher = errorPattern.matcher(authenticateHeader);
                if (matcher.find()) {
                    authError = matcher.group(1);
                }
            } catch (IndexOutOfBoundsException | IllegalStateException e) {
                // These exceptions can only come from group(1) misuse; on either one authError
                // stays null.
                Logger.debugWithStack(e, "Failed to getAuthenticateHeaderError");
            }
        }
        return authError;
    }

    /**
     * Chromeのバージョン取得.
     *
     *
     * @param context コンテキスト
     * @return Chromeのバージョン文字列
     */
    public static String getChromeVersion(Context context) {
        /** Log:Enter. */
        Logger.enter(TAG, getMethodName(), null, context);

        // パッケージ情報取得
        PackageInfo packageInfo = getPackageInfo(context, COM_ANDROID_CHROME_PACKAGE_NAME);

        // パッケージバージョン取得
        String chromeVersion = getPackageVersionName(packageInfo);

        /** Log:Exit. */
        Logger.exit(TAG, getMethodName(), null, chromeVersion);

        // The raw versionName string is returned, or null when the package is not installed,
        // cannot be read or context is null.
        return chromeVersion;
    }

    /**
     * メソッド名を取得.
     *
     *
     * @return メソッド名
     */
    public static String getMethodName() {
        // The frame index is fixed at 3, so the name returned depends on how deep this call sits
        // in the stack; wrapping getMethodName in another helper changes which frame's name comes
        // back.
        return Thread.currentThread().getStackTrace()[3].getMethodName();
    }

    /**
     * パッケージ情報取得.
     *
     *
     * @param context コンテキスト
     * @param packageName パッケージ名
     * @return パッケージ情報
     */
    private static PackageInfo getPackageInfo(Context context, String packageName) {
        /** Log:Enter. */
        Logger.enter(TAG, getMethodName(), null, context, packageName);

        // packageInfo stays null for a null context, null packageName, null PackageManager or any
        // exception, so every caller treats null as not installed or not readable.
        PackageInfo packageInfo = null;

        // The do/while(false) body runs exactly once, and each break jumps straight to the exit
        // log and the single return.
        do {
            if (context == null || packageName == null) {
                break;
            }

            // パッケージマネージャ取得
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                break;
            }

            try {
                // From API 33 the flags come from PackageFlagsCompat.defaultPackageInfoFlags();
                // older versions pass plain 0.
                if (Build.VERSION.SDK_INT >= 33) {
                    packageInfo = packageManager.getPackageInfo(packageName, PackageFlagsCompat.defaultPackageInfoFlags());
                } else {
                    packageInfo = packageManager.getPackageInfo(packageName, 0);
                }
            } catch (Exception e) {
                // An uninstalled package surfaces here as PackageManager.NameNotFoundException,
                // which is caught with every other exception and leaves null.
                Logger.error(TAG, getMethodName(), null, e);
            }
        } while (false);

        /** Log:Exit. */
        Logger.exit(TAG, getMethodName(), null, packageInfo);

        return packageInfo;
    }

    /**
     * パッケージのメジャーバージョンを取得.
     *
     *
     * @param packageInfo パッケージ情報
     * @return パッケージのメジャーバージョン（取得できない場合は-1）
     */
    private static int getPackageVersion(final PackageInfo packageInfo) {
        /** Log:Enter. */
        Logger.enter(TAG, getMethodName(), null, packageInfo);

        // -1 is the result whenever packageInfo or its versionName is null, and every caller
        // compares it against a minimum, so a missing package counts as too old.
        int packageVersion = -1;

        // パッケージバージョン文字列取得
        String packageVersionName = null;
        if (packageInfo != null) {
            packageVersionName = packageInfo.versionName;
        }
        if (packageVersionName != null) {
            // 少数点以下削除
            packageVersionName = packageVersionName.substring(0, packageVersionName.indexOf(PERIOD_VERSION_NAME));
            // Only the text before the first period is parsed, so a versionName of 72.0.3626.121
            // gives 72.
            packageVersion = Integer.parseInt(packageVersionName);
        }

        /** Log:Exit. */
        Logger.exit(TAG, getMethodName(), null, packageVersion);

        return packageVersion;
    }

    /**
     * パッケージバージョン文字列を取得.
     *
     *
     * @param packageInfo パッケージ情報
     * @return パッケージのバージョン文字列
     */
    private static String getPackageVersionName(final PackageInfo packageInfo) {
        /** Log:Enter. */
        Logger.enter(TAG, getMethodName(), null, packageInfo);

        String packageVersionName = null;

        // Unlike getPackageVersion, the versionName is returned untrimmed; null packageInfo gives
        // null.
        if (packageInfo != null) {
            packageVersionName = packageInfo.versionName;
        }

        /** Log:Exit. */
        Logger.exit(TAG, getMethodName(), null, packageVersionName);

        return packageVersionName;
    }

    /**
     * シリアル化データ取得.
     *
     * @param intent intent
     * @param name キー名
     * @param type クラス
     * @param <T> 総称型
     * @return 取得データ
     */
    public static <T extends Serializable> T getSerializableExtraWrapper(@NonNull final Intent intent, @Nullable final String name, @NonNull final Class<T> type) {
        // The method name is passed as a literal here rather than through getMethodName.
        Logger.enter(TAG, "getSerializableExtraWrapper", null, intent, name, type);
        final Serializable serializable = intent.getSerializableExtra(name);
        T typedResult = null;
        // isInstance rejects both a missing extra and a value of another class, so a type mismatch
        // yields null instead of a ClassCastException.
        if ((serializable != null) && type.isInstance(serializable)) {
            typedResult = type.cast(serializable);
        }
        Logger.exit(TAG, "getSerializableExtraWrapper", null, typedResult);
        return typedResult;
    }

    /**
     * PathHandlerを返却.
     *
     *
     * @param context コンテキスト
     * @return PathHandler
     */
    public static WebViewAssetLoader getWebViewAssetLoader(Context context) {
        /** Log:Enter. */
        Logger.enter(TAG, getMethodName(), null, context);

        // Requests whose path begins with PATH_HANDLER_PREFIX_PATH are served from the app's
        // assets through AssetsPathHandler; no other path is registered on this loader.
        WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler(PATH_HANDLER_PREFIX_PATH, new WebViewAssetLoader.AssetsPathHandler(context))
                .build();

        /** Log:Exit. */
        Logger.exit(TAG, getMethodName(), null, assetLoader);

        return assetLoader;
    }

    /**
     * WebViewのバージョン取得.
     *
     *
     * @param context コンテキスト
     * @return WebViewのバージョン文字列
     */
    public static String getWebViewVersion(Context context) {
        /** Log:Enter. */
        Logger.enter(TAG, getMethodName(), null, context);

        // パッケージ情報取得
        PackageInfo packageInfo = getPackageInfo(context, WEB_VIEW_PACKAGE_NAME);

        // パッケージバージョン取得
        String webViewVersion = getPackageVersionName(packageInfo);

        /** Log:Exit. */
        Logger.exit(TAG, getMethodName(), null, webViewVersion);

        // This works the same way as getChromeVersion, but for WEB_VIEW_PACKAGE_NAME.
        return webViewVersion;
    }

    /**
     * androidxWebkitライブラリが使用可能かどうかを確認.
     *
     *
     * @param context コンテキスト
     * @return true : androidxWebkitライブラリライブラリの実装あり false : androidxWebkitライブラリライブラリの実装なし
     */
    public static boolean isAndroidXWebkitImplements(Context context) {
        /** Log:Enter. */
        Logger.enter(TAG, getMethodName(), null, context);

        // The probe works by trying to build the asset loader: if the androidx.webkit classes
        // cannot be loaded, the resulting Throwable is caught and false is kept.
        boolean isImplements = false;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                // Below API 30 no loader is built, so the method reports true without probing.
                getWebViewAssetLoader(context);
            }
            isImplements = true;
        } catch (Throwable e) {
        }
        /** Log:Exit. */
        Logger.exit(TAG, getMethodName(), null, isImplements);

        return isImplements;
    }

    /**
     * ネットワーク接続状態の確認.
     *
     * @param context コンテキスト
     * @return true: 接続あり false: 接続なし
     */
    public static boolean isConnected(Context context) {
        Logger.enter(TAG, "isConnected", null, context);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;

        // From API 29 the active network's capabilities must include NET_CAPABILITY_INTERNET, and
        // null capabilities give false. Older versions instead ask the NetworkInfo API whether the
        // active network is connected.
        if (Build.VERSION.SDK_INT >= 29) {
            if (connectivityManager != null) {
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities net = connectivityManager.getNetworkCapabilities(network);
                if ((null != net) && (net.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))) {
                    isConnected = true;
                }
            }
        } else {
            // On this branch the result is false when there is no active network.
            android.net.NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            isConnected = (null != networkInfo) && (networkInfo.isConnected());
        }
        Logger.exit(TAG, "isConnected", null, isConnected);
        return isConnected;
    }

    /**
     * パッケージが有効かどうかを取得.
     *
     *
     * @param packageInfo パッケージ情報
     * @return TRUE:有効 FALSE:無効
     */
    private static boolean isEnabledPackageApplication(final PackageInfo packageInfo) {
        /** Log:Enter. */
        Logger.enter(TAG, getMethodName(), null, packageInfo);

        boolean isEnabledApplication = false;

        // False is returned when packageInfo or its applicationInfo is null; otherwise the flag
        // copies ApplicationInfo.enabled, so an installed but disabled package also gives false.
        if (packageInfo != null) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo != null) {
                // パッケージが無効になっていないことを確認
                isEnabledApplication = applicationInfo.enabled;
            }
        }

        /** Log:Exit. */
        Logger.exit(TAG, getMethodName(), null, isEnabledApplication);

        return isEnabledApplication;
    }

    /**
     * サービス判定.
     *
     *
     * @return 常にtrue
     */
    public static boolean isFlavorDocomoService() {
        // No condition is evaluated; the result is the constant true.
        Logger.enter(TAG, getMethodName(), null);
        Logger.exit(TAG, getMethodName(), null, true);
        return true;
    }

    /**
     * WebViewのパッケージ取得ができるか判定.
     *
     *
     * @param context アクティビティのコンテキスト
     * @return パッケージ取得可否判定 true:成功 false:失敗
     */
    public static boolean isGetWebViewPackageInfo(Context context) {
        /** Log:Enter. */
        Logger.enter(TAG, getMethodName(), null, context);

        boolean isGetWebViewPackage = false;

        // Runs once; a null context or PackageManager leaves false without trying either probe.
        do {
            if (context == null) {
                break;
            }

            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                break;
            }

            try {
                // On API 33+ the probe is SystemApiHelper.queryEmptyPackageInfo rather than a
                // lookup by WEB_VIEW_PACKAGE_NAME.
                if (Build.VERSION.SDK_INT >= 33) {
                    SystemApiHelper.queryEmptyPackageInfo(packageManager, PackageFlagsCompat.defaultPackageInfoFlags());
                } else {
                    packageManager.getPackageInfo(WEB_VIEW_PACKAGE_NAME, 0);
                }
                // Reaching this line only means the probe did not throw; its return value is not
                // examined.
                isGetWebViewPackage = true;
            } catch (Exception e) {
                Logger.error(TAG, getMethodName(), null, e);

                try {
                    // WebView取得時に例外が発生してもCookieManagerからインスタンス取得可能な場合はWebViewが使用可能
                    CookieManager.getInstance();
                    isGetWebViewPackage = true;
                } catch (Exception e1) {
                    // Only when both the package probe and CookieManager.getInstance throw does
                    // the result stay false.
                    Logger.error(TAG, getMethodName(), null, e1);
                }
            }

        } while (false);

        /** Log:Exit. */
        Logger.exit(TAG, getMethodName(), null, isGetWebViewPackage);

        return isGetWebViewPackage;
    }

    /**
     * SDK呼び出し元ドメイン情報取得結果判定.
     *
     *
     * @param context アクティビティのコンテキスト
     * @return 判定結果 true: パス生成刷新エラー
     */
    public static boolean isPathUndefined(Context context) {
        /** Log:Enter. */
        Logger.enter(TAG, getMethodName(), null, context);

        // Each URL in PATH_UNDEFINED_URL_LIST is resolved as an ACTION_VIEW intent in order. The
        // result is true as soon as one resolves to an activity whose class name equals
        // RedirectActivity; unresolved URLs, or URLs handled by another activity, leave it false.
        boolean isPathUndefined = false;
        for (String undefinedUrl : PATH_UNDEFINED_URL_LIST) {
            Intent redirectIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(undefinedUrl));
            ResolveInfo resolveInfo;
            // The resolve flags differ by API level:
            // BackCallbackRegistrar.defaultResolveInfoFlags() from 33, MATCH_DEFAULT_ONLY before.
            if (Build.VERSION.SDK_INT >= 33) {
                resolveInfo = context.getPackageManager().resolveActivity(redirectIntent, BackCallbackRegistrar.defaultResolveInfoFlags());
            } else {
                resolveInfo = context.getPackageManager().resolveActivity(redirectIntent, PackageManager.MATCH_DEFAULT_ONLY);
            }

            // リダイレクトActivityかどうか判定
            if (resolveInfo != null
                    && resolveInfo.activityInfo != null
                    && RedirectActivity.class.getName().equals(resolveInfo.activityInfo.name)) {
                // The first match is enough, so the second URL is not resolved.
                isPathUndefined = true;
                break;
            }
        }

        /** Log:Exit. */
        Logger.exit(TAG, getMethodName(), null, isPathUndefined);

        return isPathUndefined;
    }

    /**
     * Crossサイトが必要とするCookieの属性を設定できるWebViewが使用可能かどうか判定.
     *
     *
     * @param context コンテキスト
     * @return true: 可能（条件を満たす）
     */
    public static boolean isSupportSameSite(Context context) {
        /** Log:Enter. */
        Logger.enter(TAG, getMethodName(), null, context);

        boolean isSuppoSameSite = false;
        // Both packages are looked up whatever the API level. A missing package gives enabled
        // false and version -1, and -1 is below 72, so it also counts as unsupported.
        do {

            // Android 10未満かどうか
            boolean isMinAndroidQ = Build.VERSION.SDK_INT < 29;

            // パッケージ情報取得
            PackageInfo chromePackageInfo = getPackageInfo(context, COM_ANDROID_CHROME_PACKAGE_NAME);

            // パッケージ有効/無効判定
            boolean isEnabledApplicationChrome = isEnabledPackageApplication(chromePackageInfo);
            // Starts true and is cleared only when the parsed major version is below
            // CHROME_SUPPORT_SAME_SITE_VERSION, 72.
            boolean isSupportSameSiteChrome = true;
            // パッケージバージョン判定
            int chromeVersion = getPackageVersion(chromePackageInfo);
            if (chromeVersion < CHROME_SUPPORT_SAME_SITE_VERSION) {
                // サポートバージョンでない
                isSupportSameSiteChrome = false;
            }

            // パッケージ情報取得
            PackageInfo webViewPackageInfo = getPackageInfo(context, WEB_VIEW_PACKAGE_NAME);

            // パッケージ有効/無効判定
            boolean isEnabledApplicationWebView = isEnabledPackageApplication(webViewPackageInfo);
            // Same rule for the WebView package against WEB_VIEW_SUPPORT_SAME_SITE_VERSION, also
            // 72.
            boolean isSupportSameSiteWebView = true;
            // パッケージバージョン判定
            int webViewVersion = getPackageVersion(webViewPackageInfo);
            if (webViewVersion < WEB_VIEW_SUPPORT_SAME_SITE_VERSION) {
                // サポートバージョンでない
                isSupportSameSiteWebView = false;
            }

            // Below API 29 the package named by COM_ANDROID_CHROME_PACKAGE_NAME decides when it is
            // enabled, and otherwise the WebView package decides. From API 29, if only one of the
            // two is enabled, that one decides alone; otherwise both must be at least 72. For
            // example, on API 30 with both enabled, versions 80 and 71 give false.
            if (isMinAndroidQ) {
                // Chromeのバージョン判定
                if (isEnabledApplicationChrome) {
                    // Chromeが有効な場合
                    isSuppoSameSite = isSupportSameSiteChrome;
                } else {
                    isSuppoSameSite = isSupportSameSiteWebView;
                }
            } else {
                // WebViewのバージョン判定
                if (isEnabledApplicationChrome && !isEnabledApplicationWebView) {
                    // Chromeのみ有効
                    isSuppoSameSite = isSupportSameSiteChrome;
                } else if (!isEnabledApplicationChrome && isEnabledApplicationWebView) {
                    // WebViewのみ有効
                    isSuppoSameSite = isSupportSameSiteWebView;
                } else {
                    // 両方有効または両方無効な場合
                    isSuppoSameSite = isSupportSameSiteChrome && isSupportSameSiteWebView;
                }

            }
        } while (false);

        /** Log:Exit. */
        Logger.exit(TAG, getMethodName(), null, isSuppoSameSite);

        return isSuppoSameSite;
    }

    /**
     * カスタムタブが利用可能かどうかを判定.
     *
     *
     * @param context アクティビティのコンテキスト
     * @return true: 利用可能（条件を満たす） false: 利用不可
     */
    public static boolean isUseChromeCustomTabs(Context context) {
        /** Log:Enter. */
        Logger.enter(TAG, "isUseChromeCustomTabs", null, context);

        // True needs every condition: the package is found, it has a versionName whose leading
        // number is at least 52, and its application is enabled. Every other path breaks out or is
        // caught with false.
        boolean isUseCustomTabs = false;
        do {
            if (context == null) {
                break;
            }

            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                break;
            }

            try {
                PackageInfo packageInfo;
                if (Build.VERSION.SDK_INT >= 33) {
                    // On API 33+ the lookup goes through SystemApiHelper.getChromePackageInfo,
                    // whose result is null-checked next.
                    packageInfo = SystemApiHelper.getChromePackageInfo(packageManager, PackageFlagsCompat.defaultPackageInfoFlags());
                } else {
                    // 端末にChromeがインストールされていなければ例外が発生
                    packageInfo = packageManager.getPackageInfo(COM_ANDROID_CHROME_PACKAGE_NAME, 0);
                }
                if (packageInfo == null) {
                    break;
                }

                String versionName = packageInfo.versionName;
                if (versionName == null) {
                    break;
                }

                // 少数点以下削除
                versionName = versionName.substring(0, versionName.indexOf(PERIOD_VERSION_NAME));

                // Example: a versionName of 51.0.2704.81 is trimmed to 51 and rejected, while 52.0
                // passes.
                if (Integer.parseInt(versionName) < USE_CHROME_CUSTOM_TABS_VERSION) {
                    // 対象外バージョン
                    break;
                }

                // Chromeが有効か確認
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo != null && applicationInfo.enabled) {
                    isUseCustomTabs = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // This is logged the same way as any other exception; the distinct catch only
                // separates the not-installed case.
                Logger.error(TAG, "isUseChromeCustomTabs", null, e);
            } catch (Exception e) {
                // Any other exception, including a NumberFormatException from parseInt, also
                // leaves false.
                Logger.error(TAG, "isUseChromeCustomTabs", null, e);
            }
        } while (false);

        /** Log:Exit. */
        Logger.exit(TAG, "isUseChromeCustomTabs", null, isUseCustomTabs);

        return isUseCustomTabs;
    }

    /**
     * WebViewが利用可能かどうか判定.
     *
     *
     * @param context アクティビティのコンテキスト
     * @return true: 利用可能 false: 利用不可
     */
    public static boolean isUseWebView(Context context) {
        /** Log:Enter. */
        Logger.enter(TAG, getMethodName(), null, context);

        boolean isUseWebView = false;
        do {

            try {
                // The probe is to construct a WebView and destroy it at once. Any Exception thrown
                // gives false, but unlike isAndroidXWebkitImplements, Errors are not caught here.
                new WebView(context).destroy();
                isUseWebView = true;
            } catch (Exception e) {

            }
        } while (false);

        /** Log:Exit. */
        Logger.exit(TAG, getMethodName(), null, isUseWebView);

        return isUseWebView;
    }

    /**
     * JWT(JWS)をパースしてJSON形式でPayload部分を返す.
     *
     *
     * @param jwtToken JWT
     * @return パースしたJSON形式のIDトークンのPayload部分
     * @throws SignatureException 改定不一致例外
     * @throws ParseException パース化例外
     */
    public static JSONObject parseJWT(String jwtToken) throws SignatureException, ParseException {
        String claim = null;
        JOSEObject jweObject = null;
        // JOSEObject.parse decides the token's shape. If it throws, the whole input is tried as a
        // bare JSON object, which is returned directly with no algorithm check; text that is
        // neither JOSE nor a JSON object gives ParseException.
        try {
            jweObject = JOSEObject.parse(jwtToken);
        } catch (Exception e) {
            // JOSE形式ではない
            try {
                return new JSONObject(jwtToken);
            } catch (JSONException e1) {
                // JSON形式ではない
                throw new ParseException("JSON parse failed", 0);
            }
        } catch (AssertionError e) {
            // An AssertionError from the parser is turned into a ParseException, so callers only
            // need to handle the two declared exceptions.
            throw new ParseException("Unexpected algorithm type", 0);
        }

        if (jweObject instanceof JWSObject) {
            JWSObject jws = null;
            if (jweObject instanceof JWSObject) {
                jws = (JWSObject) jweObject;
            }

            if (jws == null) {
                throw new ParseException("Unknown JOSEObject", 0);
            }

            // The header algorithm must be exactly HS256; any other JWS algorithm gives
            // SignatureException before the payload is read.
            if (!JWS_ALG_ALGORITHM.equals(jws.getHeader().getAlgorithm().getName())) {
                throw new SignatureException("JWS algorithm does not match");
            }

            Payload payload = jws.getPayload();
            if (payload != null) {
                claim = payload.toString();
            } else {
                throw new ParseException("Payload is null", 0);
            }
        } else if (jweObject instanceof PlainObject) {
            PlainObject jws = null;
            if (jweObject instanceof PlainObject) {
                jws = (PlainObject) jweObject;
            }

            if (jws == null) {
                throw new ParseException("Unknown JOSEObject", 0);
            }

            Payload payload = jws.getPayload();
            if (payload != null) {
                claim = payload.toString();
            } else {
                throw new ParseException("Payload is null", 0);
            }
        } else {
            // Any other JOSE type, such as an encrypted JWEObject, is rejected.
            throw new ParseException("Unknown JOSEObject", 0);
        }

        try {
            // The payload text must itself be a JSON object; a payload that is a string, an array
            // or invalid JSON gives ParseException. Every ParseException here uses error offset 0.
            return new JSONObject(claim);
        } catch (JSONException e) {
            // JSON形式ではない
            throw new ParseException("JSON parse faild", 0);
        }
    }

    /**
     * The Method readInputStream.
     *
     * @param input
     *            InputStream
     * @return the String
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static String readInputStream(final InputStream input) throws IOException {
        // Null input is reported as an IOException, so callers only handle the one declared
        // exception type.
        if (input == null) {
            throw new IOException("Input stream must not be null");
        }

        // Without an explicit charset, InputStreamReader decodes with the platform default. The
        // reader is not closed here, so the caller keeps ownership of input and may close it with
        // closeQuietly.
        Reader reader = new BufferedReader(new InputStreamReader(input));

        char[] buf = new char[INITIAL_READ_BUFFER_SIZE];
        StringBuilder result = new StringBuilder();

        // Each pass reads up to INITIAL_READ_BUFFER_SIZE (1024) chars and appends only the count
        // actually read, until read returns -1 at end of stream; an empty stream gives "".
        for (int read = reader.read(buf); read != -1; read = reader.read(buf)) {
            result.append(buf, 0, read);
        }

        return result.toString();
    }

    /**
     * バックボタンを無効化.
     *
     * @param activity コンテキスト
     */
    public static void registerBackDisableCallback(final Activity activity) {
        // Below API 33 nothing is registered and the method only logs.
        Logger.enter(TAG, "registerBackDisableCallback", null, activity);

        //バックボタン無効化用リスナー
        if (Build.VERSION.SDK_INT >= 33) {
            if (sOnBackDisableCallback == null) {
                // The callback is created once and shared by every activity, so
                // unregisterBackDisableCallback can remove the same instance from whichever
                // dispatcher it was added to.
                sOnBackDisableCallback = new BackInvokedListener(1);
            }
            // Registration goes through SystemApiHelper.registerDefaultBackCallback with this
            // activity's dispatcher; each registering activity needs a matching unregister call.
            SystemApiHelper.registerDefaultBackCallback(activity.getOnBackInvokedDispatcher(), sOnBackDisableCallback);
        }

        Logger.exit(TAG, "registerBackDisableCallback", null);
    }

    /**
     * Date型からString型に変換.
     *
     *
     * @param date 日付
     * @return 日付文字列
     */
    public static String toDateString(Date date) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe. It uses
        // the default locale and time zone and gives millisecond precision, as in DATE_FORAMT.
        DateFormat dateFormat = new SimpleDateFormat(DATE_FORAMT);
        return dateFormat.format(date);
    }

    /**
     * バックボタン無効化を解除.
     *
     * @param activity コンテキスト
     */
    public static void unregisterBackDisableCallback(final Activity activity) {
        // The log uses the name unregisterOnBackInvokedCallback rather than this method's own
        // name.
        Logger.enter(TAG, "unregisterOnBackInvokedCallback", null, activity);

        //バックボタン無効化用リスナー
        if (Build.VERSION.SDK_INT >= 33) {
            // If register was never called on API 33+, no callback exists and nothing is
            // unregistered.
            if  (sOnBackDisableCallback != null) {
                activity.getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(sOnBackDisableCallback);
            }
        }

        Logger.exit(TAG, "unregisterOnBackInvokedCallback", null);
    }

    /** バックボタン無効化コールバックの処理本体（何もしない）. */
    private static void backDisableLambda() {
    }

    /** バックボタン無効化コールバックから呼び出される. */
    public static void invokeBackDisableLambda() {
        // backDisableLambda has an empty body, so this call has no effect.
        Utils.backDisableLambda();
    }

    /**
     * パッケージバージョンを取得.
     *
     *
     * @param context コンテキスト
     * @return パッケージのバージョン文字列
     */
    public static String getPackageVersion(Context context) {
        /** Log:Enter. */
        Logger.enter(TAG, getMethodName(), null, context);

        // パッケージ情報取得
        PackageInfo packageInfo = getPackageInfo(context, context.getPackageName());

        // パッケージバージョン取得
        String packageVersion = getPackageVersionName(packageInfo);

        /** Log:Exit. */
        Logger.exit(TAG, getMethodName(), null, packageVersion);

        // This is the app's own versionName from context.getPackageName(), or null; unlike the
        // private int overload, it is not trimmed at the first period.
        return packageVersion;
    }
}

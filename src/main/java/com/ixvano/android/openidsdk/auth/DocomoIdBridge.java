/*
 * Bridges this app to the separately installed package named by PACKAGE_NAME_ID_MANAGER: it tests
 * whether that package is installed and signed with one of the SIGN hashes, reads its version
 * code, binds its AIDL service to compare protocol versions, launches its activities, and builds
 * scheme and return URLs. The service exchange uses the one-slot queue que: serviceConnection
 * posts when the binder arrives and callback posts when checkService answers, so a caller binds,
 * polls once for the connection, calls the service, then polls again for the reply. createScheme
 * saves a random session ID before launching, and createLoadUrl rejects a returning intent whose
 * session extra differs. URL values pass through encodeUrl, which escapes more characters than
 * URLEncoder.
 */
package com.ixvano.android.openidsdk.auth;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.felicanetworks.mfc.AssetLoader;
import com.ixvano.android.idmanager.IDimServiceAppCallbacks;
import com.ixvano.android.idmanager.IDimServiceAppService;
import com.ixvano.android.mascot.top.ui.menu.SystemApiHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class DocomoIdBridge {
    /**
     * MAX_RETRY_COUNT
     */
    public static final int MAX_RETRY_COUNT = 500;

    /**
     * WAIT_TIME
     */
    public static final int WAIT_TIME = 20;

    /**
     * id-managerのパッケージ名
     */
    private static final String PACKAGE_NAME_ID_MANAGER = "com.ixvano.android.idmanager";

    /**
     * DocomoIdManagerSdkAPIのIntentクラスパス
     */
    private static final String CLASS_ID_MANAGER = "com.ixvano.android.idmanager.DimServiceAppService";

    /**
     * id-manager スキームURLのクラスパス
     */
    private static final String CLASS_NAME_ID_MANAGER = "com.ixvano.android.idmanager.activity.DocomoIdBrowserAuthActivity";

    /**
     * id-manager TOPActivityのクラスパス
     */
    private static final String DOCOMO_ID_TOP_ACTIVITY = "com.ixvano.android.idmanager.activity.DocomoIdTopActivity";

    /**
     * SCHEME_URLのクエリ、引数data
     */
    private static final String QUERY_PARAMETER_KEY_DATA = "data";

    /**
     * SCHEME_URLのクエリ、引数URL
     */
    private static final String QUERY_PARAMETER_KEY_URL = "url";

    /**
     * エンコード文字コード
     */
    private static final String ENCODE_UTF_8 = "UTF-8";

    /**
     * 文字「?」
     */
    private static final String QUESTION = "?";

    /**
     * 文字「=」
     */
    private static final String EQUAL = "=";

    /**
     * 文字「&」
     */
    private static final String AMPERSAND = "&";

    /**
     * 文字「.」
     */
    private static final String DOT = ".";

    /**
     * 文字「-」
     */
    private static final String CHAR_MINUS = "-";

    /**
     * 文字「-」エンコード後
     */
    private static final String CHAR_MINUS_ENCODED = "%2D";

    /**
     * 文字「.」エンコード後
     */
    private static final String CHAR_DOT_ENCODED = "%2E";

    /**
     * 文字「*」
     */
    private static final String CHAR_ASTERISK = "*";

    /**
     * 文字「*」エンコード後
     */
    private static final String CHAR_ASTERISK_ENCODED = "%2A";

    /**
     * 文字「+」
     */
    private static final String CHAR_PLUS = "+";

    /**
     * 文字「+」エンコード後
     */
    private static final String CHAR_PLUS_ENCODED = "%20";

    /**
     * 文字「_」
     */
    private static final String CHAR_UNDERSCORE = "_";

    /**
     * 文字「_」エンコード後
     */
    private static final String CHAR_UNDERSCORE_ENCODED = "%5F";

    /**
     * プロトコルの判定に使用する文字列
     */
    private static final String PROTOCOL_DOT = "\\.";

    /**
     * Returned by the URL builders as their failure value; createScheme tests for it to decide
     * whether launching can go ahead.
     */
    private static final String EMPTY_STRING = "";

    /**
     * checkServiceのリクエストID
     */
    private static final int APP_REQUEST_ID = 0;

    /**
     * id-authアプリのプロトコル最低限必要バージョン（メジャーバージョン）
     */
    private static final int REQUEST_MINIMUM_MAJOR_VERSION = 1;

    /**
     * id-authアプリのプロトコル最低限必要バージョン（マイナーバージョン）
     */
    private static final int REQUEST_MINIMUM_MINOR_VERSION = 2;

    /**
     * id-managerの署名ハッシュ値
     */
    private static final String[] SIGN = {

            // SHA-256
            "cdcaa64bbda3b2adc4428f020fc2ba8b5521c11697d300a3641d2147235b92a6",
            "ba883fcaddfe7eb460403d5cb1b6ce1dfca4e91a3601464c8ab598a2f9a168fa",
            "b7679208e60545099f8b95ca0aa8e57cdb2df8277886d7998b643f101df95f84",
            "183ca68e27a2222fde2d463de7a16da3fcf1da808dfc42de1326c8f63f6194d3",
            "32d11f653567d12134eff62dd584d0201531acd2ff56ebe42a4f814bbbe8b4d9",
            "373725eda6c664b315d892faa35a26f38dd7e89d644775a1f7d4c96c51fbf60e",
    };

    /**
     * メンバー変数定義
     */
    private IDimServiceAppService mService;
    /**
     * Set only by the Context constructor; the methods that bind, launch or use preferences read
     * it.
     */
    private Context mContext;
    /**
     * Written by callback.onCompleteCheckService before it posts to que, so a reader that has
     * polled that signal sees the reported version.
     */
    private String idAppliProtocolVersion;
    private long mVersionCode;

    /**
     * checkServiceレスポンスが戻るまでのブロッキングキュー
     */
    private BlockingQueue<Object> que = new ArrayBlockingQueue<Object>(1);

    /**
     * checkService失敗時の詳細コード
     */
    private int detailCode = 0;

    /**
     * 署名のハッシュアルゴリズム
     */
    private static String sHashAlgorithm = "SHA-256";

    /**
     * セッションID保存用プリファレンス定義
     */
    private static final String PREFERENCE_NAME = "url_scheme";
    /**
     * The preference key in saveSessionId and getSessionId is the same literal, so the stored ID
     * and the intent extra share one name.
     */
    private static final String EXTRA_SESSION_ID = "sessionId";

    /**
     * id-auth ステータス
     */
    public static final int INSTALLED = 0;
    /**
     * Together with INSTALLED these are the only results existIdManagerWithSign returns.
     */
    public static final int NOT_INSTALLED = 1;
    public static final int INVALID_SIGNATURE = 2;
    /**
     * Holds the last result built by createUserAgent, which also returns it.
     */
    private CheckResult checkResult;

    /**
     * The no-argument constructor below leaves mContext null, so only instances built here can
     * bind, launch or keep session IDs.
     */
    public DocomoIdBridge(Context context) {
        this.mContext = context;
    }

    public DocomoIdBridge() {
    }

    /**
     * 署名をHash値に変換
     *
     * @param signatures 署名
     * @return Hash値
     */
    public static String SignatureToString(Signature[] signatures) {
        // A null or empty array makes each of the MAX_RETRY_COUNT (500) passes sleep 20 ms, about
        // 10 seconds in all, before null is returned; a non-empty array is hashed on the first
        // pass.
        for (int retryCount = 0; retryCount < MAX_RETRY_COUNT; retryCount++) {
            if (signatures == null || signatures.length == 0) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    LogUtil.d("interrupted exception");
                }

            } else {

                try {
                    ByteArrayOutputStream s = new ByteArrayOutputStream();

                    // All signers' bytes are joined in array order and hashed as one blob, so with
                    // several signers the result equals only a hash taken over the same
                    // concatenation.
                    for (Signature sig : signatures) {
                        s.write(sig.toByteArray());
                    }

                    byte[] blob = s.toByteArray();

                    MessageDigest messageDigest = MessageDigest.getInstance(sHashAlgorithm);
                    byte[] digest = messageDigest.digest(blob);

                    // Each byte gives two uppercase hex digits (a negative byte such as -1 prints
                    // as FF), so SHA-256 yields 64 characters; callers lowercase it before
                    // comparing with SIGN.
                    StringBuilder hexDigest = new StringBuilder(digest.length * 2);
                    for (byte b : digest) {
                        hexDigest.append(String.format("%02X", b));
                    }

                    LogUtil.d("Succeeded to String");
                    return hexDigest.toString();
                } catch (IOException e) {
                    LogUtil.d("IOException");
                    return null;
                } catch (NoSuchAlgorithmException e) {
                    LogUtil.d("No Such Algorithm Exception");
                    return null;
                }
            }
        }

        LogUtil.d("Signature is null or Signature length is zero");
        return null;
    }

    /**
     * URLにクエリを追加する。
     *
     * @param baseUrl ベースURL
     * @param params  クエリ
     * @return URL
     */
    private String appendQueryToUrl(String baseUrl,
                                    Map<String, String> params) {
        // Callers treat the empty result as failure, so a missing base (for example no "url"
        // parameter in createLoadUrl) fails the whole build.
        if (baseUrl == null || baseUrl.length() < 1) {
            return EMPTY_STRING;
        }

        if (params.isEmpty() || params.size() < 1) {
            return baseUrl;
        }

        StringBuffer buf = new StringBuffer(baseUrl);
        String separator;

        if (baseUrl.indexOf(QUESTION) == -1) {
            separator = QUESTION;
        } else {
            separator = AMPERSAND;
        }

        for (Map.Entry<String, String> entry : params.entrySet()) {

            String encodedValue = encodeUrl(entry.getValue());

            // encodeUrl returns null for a null value or an encoding failure; either one abandons
            // the whole URL rather than dropping one pair.
            if (encodedValue == null) {
                return EMPTY_STRING;
            }

            buf.append(separator).append(entry.getKey()).append(EQUAL).append(encodedValue);
            separator = AMPERSAND;
        }
        return buf.toString();
    }

    /**
     * Idアプリ向けのURLを作成する。
     * クエリ「data」の値をエンコードし、dataStrがあれば先頭に付加する。
     *
     * @param baseUrl 元のURL
     * @param dataStr dataの先頭に付加する文字列
     * @return URL（失敗時は空文字）
     */
    private String createUrlForIdApp(String baseUrl, String dataStr) {
        // getQueryParameter returns decoded values, so every value is rebuilt from plain text
        // below.
        Uri tmpData = Uri.parse(baseUrl);
        Set<String> names = tmpData.getQueryParameterNames();
        Map<String, String> params = new HashMap<String, String>();
        for (String name : names) {
            // The "data" value is encoded here and again by appendQueryToUrl, so it ends up
            // encoded twice. Example: data "a.b" with identifier "x" becomes "a%2Eb", then
            // "xa%2Eb", then "xa%252Eb" in the URL; the other values are encoded once.
            if (QUERY_PARAMETER_KEY_DATA.equals(name)) {
                String encodedData = encodeUrl(tmpData.getQueryParameter(name));
                if (encodedData == null) {
                    return EMPTY_STRING;
                }
                if (dataStr == null) {
                    params.put(name, encodedData);
                } else {
                    params.put(name, dataStr + encodedData);
                }
            } else {
                    params.put(name, tmpData.getQueryParameter(name));
            }
        }

        // Everything from the first "?" on is cut off, because the query is rebuilt from params;
        // with no query the whole URL is kept as the base.
        int indexHead = 0;
        if (baseUrl.indexOf(QUESTION) != -1) {
            indexHead = baseUrl.indexOf(QUESTION);
        } else {
            indexHead = baseUrl.length();
        }
        String newBaseUrl = baseUrl.substring(0, indexHead);
        return appendQueryToUrl(newBaseUrl, params);
    }

    /**
     * 外部アプリ向けに文字列をエンコードする。
     * ハイフン→%2D
     * ドット→%2E
     * アスタリスク→%2A
     * プラス→%20
     * アンダースコア→%5F
     *
     * @param message エンコード対象
     * @return エンコード後の文字列（失敗時はnull）
     */
    private String encodeUrl(String message) {
        // Null and "" come back unchanged; a null then makes appendQueryToUrl fail the whole URL.
        if (TextUtils.isEmpty(message)) {
            return message;
        }

        String encodedString;
        try {
            // URLEncoder turns a space into "+" and a literal "+" into "%2B", and it leaves "-",
            // ".", "*" and "_" as they are.
            encodedString = URLEncoder.encode(message, ENCODE_UTF_8);
        } catch (UnsupportedEncodingException e) {
            return null;
        }

        // Any "+" left at this point came from a space, so replacing it with %20 is exact.
        // Example: "a b-c.d" becomes "a+b-c.d" and then "a%20b%2Dc%2Ed". No replacement output
        // contains a character replaced later, so the order does not change the result.
        encodedString = encodedString.replace(CHAR_MINUS, CHAR_MINUS_ENCODED);
        encodedString = encodedString.replace(DOT, CHAR_DOT_ENCODED);
        encodedString = encodedString.replace(CHAR_ASTERISK, CHAR_ASTERISK_ENCODED);
        encodedString = encodedString.replace(CHAR_PLUS, CHAR_PLUS_ENCODED);
        encodedString = encodedString.replace(CHAR_UNDERSCORE, CHAR_UNDERSCORE_ENCODED);

        return encodedString;
    }

    /**
     * id-appのインストール確認
     *
     * @param context コンテキスト
     * @return インストール状態
     */
    public static boolean existIdManager(Context context) {

        // On API 33 and later the lookup goes through SystemApiHelper; on either path only
        // NameNotFoundException turns the answer to false.
        PackageManager manager = context.getPackageManager();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // for API target 33 later
                SystemApiHelper.queryIdManagerApplicationInfo(manager, AssetLoader.applicationInfoFlags());
            } else {
                manager.getApplicationInfo(PACKAGE_NAME_ID_MANAGER, PackageManager.GET_META_DATA);
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * id-appアプリの署名を判定
     *
     * @param context コンテキスト
     * @return 0:id-appがインストールされ、署名一致
     * 1:id-appがインストールされていない
     * 2:id-appがインストールされているが、署名不一致
     */
    public static int existIdManagerWithSign(Context context) {
        // The signing data is requested in the form each API level supports, and the matching
        // field is read further down.
        PackageInfo pInfo = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // for API target 33 later
                pInfo = SystemApiHelper.getIdManagerPackageInfo(context.getPackageManager(), AssetLoader.signingPackageInfoFlags());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo = context.getPackageManager().getPackageInfo(PACKAGE_NAME_ID_MANAGER, PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
                pInfo = context.getPackageManager().getPackageInfo(PACKAGE_NAME_ID_MANAGER, PackageManager.GET_SIGNATURES);
            }


            // A lookup that returns no info counts as a bad signature, not as a missing app.
            if (pInfo == null) {
                LogUtil.d("package info is empty");
                return INVALID_SIGNATURE;
            }

            String returnValue;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 the signers come from signingInfo; older levels read the deprecated
                // signatures array.
                Signature[] signature = pInfo.signingInfo.getApkContentsSigners();

                if (signature == null) {
                    LogUtil.d("signature is empty");
                    return INVALID_SIGNATURE;
                }

                if (signature.length == 0) {
                    LogUtil.d("The length of the signature is zero");
                    return INVALID_SIGNATURE;
                }

                returnValue = SignatureToString(signature).toLowerCase();

                if (returnValue.isEmpty()) {
                    LogUtil.d("return value is null");
                    return INVALID_SIGNATURE;
                }
            } else {
                Signature[] signature = pInfo.signatures;

                if (signature == null) {
                    LogUtil.d("signature is empty");
                    return INVALID_SIGNATURE;
                }

                if (signature.length == 0) {
                    LogUtil.d("The length of the signature is zero");
                    return INVALID_SIGNATURE;
                }

                returnValue = SignatureToString(signature);

                if (returnValue == null) {
                    LogUtil.d("return value is null");
                    return INVALID_SIGNATURE;
                } else {
                    returnValue = returnValue.toLowerCase();
                }
            }

            boolean checkResult = false;
            // The match ignores case, because SignatureToString produces uppercase hex; any one
            // SIGN entry is enough.
            for (String sign : SIGN) {
                if (sign.toLowerCase().equals(returnValue)) {
                    checkResult = true;
                    break;
                }
            }

            if (checkResult) {
                LogUtil.d("Succeeded");
                return INSTALLED;
            } else {
                LogUtil.d("Signature is not found");
                return INVALID_SIGNATURE;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.d("not installed");
            return NOT_INSTALLED;
        } catch (NullPointerException e) {
            // Any NullPointerException raised during the lookup or hashing above is reported as
            // NOT_INSTALLED, not INVALID_SIGNATURE.
            LogUtil.d("not installed");
            return NOT_INSTALLED;
        }
    }

    /**
     * ServiceConnectionの接続/切断時にコールされるCallback
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder serviceIBinder) {
            // Posting to que wakes the thread blocked in poll. que holds one item, and add throws
            // IllegalStateException when it is full, so each signal must be polled before the next
            // one arrives.
            mService = IDimServiceAppService.Stub.asInterface(serviceIBinder);
            que.add(new Object());
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // A disconnect posts nothing; a waiter only notices it through a poll timeout or the
            // mService null check.
            mService = null;
        }
    };

    /**
     * AIDLから呼び出しされるCallback
     */
    IDimServiceAppCallbacks callback = new IDimServiceAppCallbacks.Stub() {
        // Only onCompleteCheckService is acted on; the results of the other service callbacks are
        // ignored here.
        @Override
        public void onCompleteRegistService(int reqId, int resultCode) {
        }

        @Override
        public void onCompleteCheckService(int reqId, int resultCode,
                                           String status, String protocolVersion) {
            LogUtil.d("IDimServiceAppCallbacks#onCompleteCheckService ,result=" + String.valueOf(resultCode));
            // The version is stored before the post so it is already set when the polling thread
            // wakes.
            idAppliProtocolVersion = protocolVersion;
            LogUtil.d("IDimServiceAppCallbacks#onCompleteCheckService" + " ,protocolVersion=" + idAppliProtocolVersion);
            que.add(new Object());
        }

        @Override
        public void onCompleteGetAuthToken(int reqIq, int resultCode, String appId, String userId, String authToken) {
        }

        public void onCompleteIdentityVerification(int reqId, int resultCode, String iDAuthResult, String reAuthCount, String errorCode) {
        }

        @Override
        public void onCompleteGetIdStatus(int reqId, int resultCode, String token, boolean ApplicationVerification, boolean authenticationExpires, boolean AuthToken) {
        }

        @Override
        public void onCompleteGetOneTimePassword(int reqId, int resultCode, String OneTimePassword, String remainingNumber, String validityPeriod) {
        }
    };

    /**
     * id-appのバージョンコードを取得
     *
     * @param context コンテキスト
     * @return バージョンコード
     */
    public static long getVersionCode(Context context) {
        // Stays 0 when the package is not installed, which is also returned from the catch below.
        long returnValue = 0;

        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pinfo;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pinfo = SystemApiHelper.getIdManagerPackageInfo(pm, AssetLoader.packageInfoFlags());
            } else {
                pinfo = pm.getPackageInfo(PACKAGE_NAME_ID_MANAGER, 0);
            }

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 the long version code is read; older levels only have the int field.
                returnValue = pinfo.getLongVersionCode();
            } else {
                returnValue = pinfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0L;
        }

        LogUtil.d("VersionCode = " + returnValue);
        return returnValue;
    }

    /**
     * id-appのプロトコルバージョンチェック
     *
     * @param majorVersion アプリのプロトコルメジャーバージョン
     * @param minorVersion アプリのプロトコルマイナーバージョン
     * @param token checkServiceに渡すトークン
     * @return 結果コード（0:一致）
     * @throws RemoteException
     */
    public int checkDocomoIdManagerProtocolVersion(int majorVersion, int minorVersion, String token) throws RemoteException {
        // Result codes: 9001 not installed, 9031 bind failure, timeout or interrupt, 9051 request
        // rejected, 9013 below 1.2, 9012 installed major newer than majorVersion, 9011 older (and
        // an update is started), 9032 unparsable version, 0 when the majors match.
        int returnValue = -1;

        if (!existIdManager(mContext)) {
            return 9001;
        }

        Intent intent = new Intent();
        intent.setClassName(PACKAGE_NAME_ID_MANAGER, CLASS_ID_MANAGER);
        try {
            mContext.bindService(intent, serviceConnection,
                    Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            LogUtil.d("bindService error");
            return 9031;
        }

        // Every way out of the exchange with the service unbinds it.
        Object response;
        try {
            // The first poll consumes the connection signal, waiting up to 30 s, so the next poll
            // can only be fed by the checkService reply.
            if (que.poll(30000, TimeUnit.MILLISECONDS) == null || mService == null) {
                LogUtil.d("service connection timeout");
                return 9031;
            }

            // A synchronous -1 means the service refused the request; any other value means the
            // answer comes later through callback.
            int result = mService.checkService(APP_REQUEST_ID, token, callback);

            if (result == -1) {
                LogUtil.d("rejected");
                return 9051;
            }

            response = que.poll(30000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogUtil.d("interrupted");
            return 9031;
        } finally {
            mContext.unbindService(serviceConnection);
        }

        // A reply with no protocol version is treated the same as a timeout.
        if (response == null || idAppliProtocolVersion == null) {
            LogUtil.d("checkService timeout");
            return 9031;
        }

        // The pattern is an escaped dot because split takes a regular expression. Example: "01.05"
        // gives ["01", "05"]; major 1 with minor 5 passes the 1.2 minimum, and with majorVersion 1
        // the result is 0, while "01.01" gives 9013.
        String[] protocolVersion = idAppliProtocolVersion.split(PROTOCOL_DOT);
        LogUtil.d("idManagerProtocolVersion " + idAppliProtocolVersion);

        try {

            if (Integer.parseInt(protocolVersion[0]) < REQUEST_MINIMUM_MAJOR_VERSION) {
                return 9013;
            }

            // The minor part is read only when the major equals the minimum, so "2" passes this
            // check without a minor; minorVersion never takes part in the comparison.
            if (Integer.parseInt(protocolVersion[0]) == REQUEST_MINIMUM_MAJOR_VERSION && Integer.parseInt(protocolVersion[1]) < REQUEST_MINIMUM_MINOR_VERSION) {
                return 9013;
            }

            if (Integer.parseInt(protocolVersion[0]) > majorVersion) {
                LogUtil.d("App version older than IdManager(ver:" + String.valueOf(majorVersion) + ")");
                return 9012;
            }

            if (Integer.parseInt(protocolVersion[0]) < majorVersion) {
                LogUtil.d("IdManager version older than App(ver:" + String.valueOf(majorVersion) + ")");
                // A separate instance has its own queue and connection, so this instance's signals
                // are not disturbed; the update can block up to 30 s more before 9011 is returned.
                new DocomoIdBridge(mContext).updateDocomoIdManager(majorVersion, minorVersion, token);
                return 9011;
            }

            returnValue = 0;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            // "1" alone reaches protocolVersion[1] and goes out of bounds, and a part such as "a"
            // fails parseInt; both give 9032.
            returnValue = 9032;
        }

        return returnValue;
    }

    /**
     * id-appの起動、オープンIDからの画面遷移を行う。dアカウント設定アプリがすでに起動されている場合、最前面に表示する。
     */
    public void startDocomoIdManager() {
        if (!existIdManager(mContext)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClassName(PACKAGE_NAME_ID_MANAGER, DOCOMO_ID_TOP_ACTIVITY);
        intent.setAction(Intent.ACTION_MAIN);
        // FLAG_ACTIVITY_NEW_TASK lets mContext start the activity even when it is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * id-appアプリを更新させる(インストール済みの場合のみ）
     *
     * @param majorVersion 必要なプロトコルメジャーバージョン
     * @param minorVersion 必要なプロトコルマイナーバージョン
     * @param token トークン
     */
    public void updateDocomoIdManager(int majorVersion, int minorVersion, String token) {
        if (!existIdManager(mContext)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(PACKAGE_NAME_ID_MANAGER, CLASS_ID_MANAGER);
        try {
            mContext.bindService(intent, serviceConnection,
                    Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            LogUtil.d("bindService error");
            return;
        }
        try {
            // Waits up to 30 s for the connection signal; the polled value itself is not examined.
            que.poll(30000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogUtil.d("interrupted");
            return;
        }
        // Both numbers are zero-padded to two digits: major 1 and minor 2 give "01.02", and 12 and
        // 3 give "12.03".
        String idAppliMinimumProtocolVersion = String.format("%1$02d", majorVersion) + DOT + String.format("%1$02d", minorVersion);
        LogUtil.d("protocolVersion = " + idAppliMinimumProtocolVersion);
        try {
            mService.updateIdManager(idAppliMinimumProtocolVersion, token);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        mContext.unbindService(serviceConnection);
    }

    public CheckResult createUserAgent(String appId, String userAgent, int requestId, int maxRetryCount, Context mContext) throws RemoteException, InterruptedException {
        // This method uses its own mContext parameter, not the field, so it also works on an
        // instance built without a context.
        if (appId == null || appId.isEmpty() || userAgent == null || userAgent.isEmpty()
                || requestId < 0 || maxRetryCount < 0 || mContext == null) {
            checkResult = AuthUtil.getFailedCheckResult(9021,
                    new NullPointerException());
            LogUtil.d("ERROR = ILLEGAL_PARAM");
            return checkResult;
        }

        RequestAuthTokenTask token = new RequestAuthTokenTask(mContext, appId, requestId, maxRetryCount);
        // On failure the task's detail code is kept in detailCode and passed, with its exception,
        // into the failed result.
        if (!(token.checkService())) {
            LogUtil.d("checkService = fail");
            detailCode = token.getDetailCode();
            LogUtil.d("detailCode = " + detailCode);
            checkResult = AuthUtil.getFailedCheckResult(token.getDetailCode(), token.getException());
            return checkResult;
        }
        Log.v("checkService:", "ok");

        mVersionCode = DocomoIdBridge.getVersionCode(mContext);
        LogUtil.d("versionCode = " + mVersionCode);
        // Below version code 18300 the user agent is returned unchanged; from 18300 up the code is
        // appended, so "UA" with 18300 becomes "UA/DCMauthoption:18300/".
        if (mVersionCode < 18300) {
            checkResult = new CheckResult(CheckResult.Result.SUCCESS, token.getDetailCode(), token.getException(), userAgent);
            return checkResult;
        } else {

            userAgent = userAgent + "/DCMauthoption:" + mVersionCode + "/";

            checkResult = new CheckResult(CheckResult.Result.SUCCESS, token.getDetailCode(), token.getException(), userAgent);
            return checkResult;
        }
    }

    /**
     * The listener is a static field on the receiver, so it is shared by all instances and the
     * last call replaces any earlier one.
     */
    public void setEventListener(EventListener listener) {
        DocomoIdEventReceiver.mEventListener = listener;
    }

    /**
     * Receives status changes through DocomoIdEventReceiver once registered with setEventListener;
     * Event lists the four kinds reported.
     */
    public static interface EventListener {
        public static enum Event {
            SUCCEEDED
            , REMOVED
            , INVALIDATED
            , SETDEFAULT
        }

        public void onAuthStatusChanged(Event event);
    }

     /**
     * URISchemeからloadUrl用URL生成する。
     * URISchemeのURLクエリ部分（キー「url」）に、その他のクエリをエンコードして連結する。
     * セッションIDが一致しない場合は空文字を返す。
     *
     * @param intent 受信したIntent
     * @return 連結後URL
     */
    public String createLoadUrl(Intent intent) {

        if(intent == null) {
            return EMPTY_STRING;
        }

        Uri tmpData = intent.getData();
        if (tmpData == null ) {
            return EMPTY_STRING;
        }

        // The session check runs only when the extra is present; an intent without it skips the
        // comparison.
        if (intent.hasExtra(EXTRA_SESSION_ID) && !TextUtils.equals(intent.getStringExtra(EXTRA_SESSION_ID),
                getSessionId(mContext))) {
            return EMPTY_STRING;
        }

        Set<String> names = tmpData.getQueryParameterNames();
        Map<String, String> params = new HashMap<String, String>();
        String baseUrl = null;
        for (String name : names) {
            if (QUERY_PARAMETER_KEY_URL.equals(name)) {
                baseUrl = tmpData.getQueryParameter(name);
            } else {
                params.put(name, tmpData.getQueryParameter(name));
            }
        }

        return appendQueryToUrl(baseUrl, params);
    }

    /**
     * URLからスキームURI生成し、id-managerを起動する。
     * クエリ「data」の先頭にidentifierを付加するとともに、ハイフン、ドット、プラス、アスタリスク、アンダースコアをエンコードする。
     * URLクエリ上で「%20」や「%3A」など既にエンコードされている文字列があった場合、%をエンコードし「%2520」「%253A」と二重エンコードになる。
     * 起動先は定数CLASS_NAME_ID_MANAGERのActivityとする。
     *
     * @param url URL
     * @param identifier dataの先頭に付加する文字列
     * @return true  : 作成成功
     * false : 作成失敗
     */
    public boolean createScheme(String url, String identifier) {

        if (url == null) {
            return false;
        }

        String tmpDataStr = createUrlForIdApp(url, identifier);

        // An empty result from createUrlForIdApp means a bad URL or a value that failed to encode,
        // so nothing is launched.
        if (EMPTY_STRING.equals(tmpDataStr)) {
            return false;
        }

        Intent intent;

        try {
            // URI_INTENT_SCHEME also accepts "intent:" URIs; the explicit class set below fixes
            // the target activity whatever the URI says.
            intent = Intent.parseUri(tmpDataStr, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);

            intent.setClassName(PACKAGE_NAME_ID_MANAGER, CLASS_NAME_ID_MANAGER);

            intent.putExtra("com.android.browser.application_id", mContext.getPackageName());

            // A fresh ID is saved before launching; createLoadUrl compares the returning intent's
            // extra against it.
            String sessionId = UUID.randomUUID().toString();
            saveSessionId(mContext, sessionId);
            intent.putExtra(EXTRA_SESSION_ID, sessionId);

            mContext.startActivity(intent);
        } catch (URISyntaxException e) {
            return false;
        } catch (ActivityNotFoundException e) {
            // An ActivityNotFoundException gives false, but the session ID saved above stays
            // stored.
            return false;
        }

        return true;
    }

    private void saveSessionId(Context context, String sessionId) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("sessionId", sessionId);

        // commit writes synchronously, so the ID is saved before startActivity runs in
        // createScheme.
        boolean success = editor.commit();
        LogUtil.d("saveSessionId:" + success);
    }

    private String getSessionId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);

        // Returns the most recent ID saved by createScheme, shared by all instances through the
        // preference file.
        return pref.getString("sessionId", "");
    }
}

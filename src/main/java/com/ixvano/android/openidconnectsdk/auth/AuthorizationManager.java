package com.ixvano.android.openidconnectsdk.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.ixvano.android.openidconnectsdk.auth.connectivity.DefaultConnectionBuilder;
import com.ixvano.android.openidconnectsdk.auth.internal.AsyncTaskExecutor;
import com.ixvano.android.openidconnectsdk.auth.internal.AsyncTaskExecutorParallel;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;
import com.ixvano.android.openidconnectsdk.auth.internal.UriUtil;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.security.SignatureException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class manages the authorization flows, the tokens and the RP cookies.
 */
public class AuthorizationManager {

    /**
     * Log tag passed to the Logger calls of this class and of its nested tasks, so entry, exit and
     * error lines from the executors carry the same tag as the manager's own.
     */
    private static final String TAG = "AuthorizationManager";

    /**
     * An interface to get the return value of the Auth code refresh request.
     */
    public interface RefreshTokenCallback {

        /**
         * The callback method notifying the end of the Auth code refresh request.
         *
         * @param result Results of Auth code refresh processing
         */
        void onCompleteRefreshToken(int result);

    }

    /**
     * グルーバルで ID Token と Access Token を取得するAPIのコールバッククラス
     * グルーバルでのID Token and Access Token取得APIコールバック.
     *
     */
    public interface GetTokenCallback {
        /**
         * [グルーバルでのID Token と Access Token取得]APIコールバック.
         *
         * @param completeCode 結果コード
         */
        void onCompleteGetToken(int completeCode);

    }

    /**
     * Interface to return result of getRpCookieValue.
     */
    public interface GetRPCookieValueCallback {
        /**
         * Return the result of getRpCookieValue to client app.
         *
         * @param errorCode Error code. Value of success of failure is given with int type.
         * @param value     Result value(null or RP cookie value).
         */
        public void onCompleteGetRPCookieValue(int errorCode, Map<String, String> value);
    }

    /**
     * The ID manager app is not installed on the device.
     */
    public static final int IDAPP_ERROR_NOT_INSTALLED = -10997;

    /**
     * Network error.
     */
    public static final int IDAPP_ERROR_NETWORK = -10002;

    /**
     * Server error.
     */
    public static final int IDAPP_ERROR_SERVER = -10003;

    /**
     * User canceled the operation.
     */
    public static final int IDAPP_ERROR_USER_CANCEL = -10004;

    /**
     * User is not in a valid state.
     */
    public static final int IDAPP_ERROR_USER_INVALID_STATE = -10014;

    /**
     * Timeout occurred in the user operation.
     */
    public static final int IDAPP_ERROR_USER_TIMEOUT = -10005;

    /**
     * Other errors.
     */
    public static final int IDAPP_ERROR_OTHER = -10999;

    /**
     * Invalid parameters.
     */
    public static final int IDAPP_ERROR_PARAMETER = -10998;

    /**
     * Internal error.
     */
    public static final int IDAPP_ERROR_INTERNAL = -10001;

    /**
     * Service is not registered.
     */
    public static final int IDAPP_ERROR_NOT_REGISTERED_SERVICE = -10010;

    /**
     * The specified ID does not exist.
     */
    public static final int IDAPP_ERROR_INVALID_ID = -10011;

    /**
     * No available ID on the device.
     */
    public static final int IDAPP_ERROR_NO_AVAILABLE_ID = -10012;

    /**
     * Error of identity verification.
     */
    public static final int IDENTITY_VERIFICATION_ERROR_NO_AVAILABLE_ID = -12001;
    public static final int IDENTITY_VERIFICATION_ERROR_INVALID_ID = -12002;
    public static final int IDENTITY_VERIFICATION_ERROR_USER_TIMEOUT = -12003;
    public static final int IDENTITY_VERIFICATION_ERROR_USER_CANCEL = -12004;
    public static final int IDENTITY_VERIFICATION_ERROR_USER_INVALID_STATE = -12005;
    public static final int IDENTITY_VERIFICATION_ERROR_SERVER = -12006;
    public static final int IDENTITY_VERIFICATION_ERROR_NETWORK = -12007;
    public static final int IDENTITY_VERIFICATION_ERROR_INTERNAL = -12008;

    /**
     * Internal error.
     */
    public static final int ID_ERR_INTERNAL_ERROR = -4003;

    /**
     * The application does not match the whitelist.
     */
    public static final int ID_ERR_NOT_MATCH_WHITELIST = -4004;

    /**
     * Server error.
     */
    public static final int ID_ERR_SERVER_ERROR = -4005;

    /**
     * Network error.
     */
    public static final int ID_ERR_NETWORK_ERROR = -4006;

    /**
     * Permission is not given.
     */
    public static final int ID_ERR_PERMISSION = -4007;

    /**
     * ID is not available at device.
     */
    public static final int ID_ERR_NOT_AVAILABLE = -4002;
    public static final int ID_ERR_INVALID_ID = -4009;
    public static final int ID_ERR_ID_SETTING = -4008;
    public static final int ID_ERR_APP_NOT_INSTALLED = -4000;
    /**
     * getStateIdSettingConfirm reports this value, written there as the literal -4001, when the ID
     * app is installed but its version check asks for an update.
     */
    public static final int ID_ERR_APP_NEED_UPDATE = -4001;
    public static final int ID_ERR_NOT_REGISTERED_SERVICE = -4010;

    public static final int ID_ERR_FIDO_WIZARD_NOT_SUPPORTED = -5001;

    /**
     * The FIDO wizard ended with an error.
     */
    public static final int ID_ERR_FIDO_WIZARD_ERROR = -5002;

    public static final int ID_ERR_FIDO_LINK_ERROR = -5003;
    public static final int ID_ERR_FIDO_NOT_AVAILABLE = -5004;
    public static final int ID_ERR_FIDO_DISABLED = -5000;

    /**
     * Handed, as the literal -999, to a set, get-value or logout callback when building or reading
     * the JSON list of saved domain cookies throws; the finer code -922 is stored alongside
     * through setErrorCode so getErrorCode can tell the cause.
     */
    public static final int OTHER_ERROR = -999;

    /**
     * Parameter error in getting an authorization code.
     */
    public static final int OTHER_ERROR_GET_AUTH_CODE_PARAMATER_ERROR = -902;

    /**
     * Parameter error in getting an RP cookie one-time password.
     */
    public static final int OTHER_ERROR_GET_RPCOOKIE_OTP_PARAMATER_ERROR = -903;

    /**
     * The public key is not valid.
     */
    public static final int OTHER_ERROR_PUBLICK_KEY_ERROR = -904;

    /**
     * Intent parameter error.
     */
    public static final int OTHER_ERROR_INTENT_PARAMATER_ERROR = -905;

    /**
     * Intent parameter error (OpenID).
     */
    public static final int OTHER_ERROR_INTENT_PARAMATER_ERROR_OPEN_ID = -906;

    /**
     * Identity verification request error.
     */
    public static final int OTHER_ERROR_IDENTITYVERIFICATION_REQUEST_ERROR = -907;

    /**
     * JSON deserialization error.
     */
    public static final int OTHER_ERROR_JSON_DESILIALIZE_ERRROR = -908;

    /**
     * One-time password error.
     */
    public static final int OTHER_ERROR_ONETIME_PASSWORD_ERROR = -909;

    /**
     * Parse error.
     */
    public static final int OTHER_ERROR_PHARSE_ERROR = -911;

    /**
     * Response parameter error.
     */
    public static final int OTHER_ERROR_RESPONSE_ERROR = -912;

    /**
     * Error in parsing the account information.
     */
    public static final int OTHER_ERROR_DACCAUNT_PHARSE_ERROR = -913;

    /**
     * App binding error.
     */
    public static final int OTHER_ERROR_APP_BIND_ERROR = -914;

    /**
     * Service binding error.
     */
    public static final int OTHER_ERROR_SERVICE_BIND_ERROR = -915;

    /**
     * One-time token error.
     */
    public static final int OTHER_ERROR_ONETIME_TOKEN_ERROR = -916;

    /**
     * Callback setting error.
     */
    public static final int OTHER_ERROR_CALLBACK_SETTING_ERROR = -917;

    /**
     * Response exception error.
     */
    public static final int OTHER_ERROR_RESPONSE_EXCEPTION_ERROR = -918;

    public static final int OTHER_ERROR_AUTH_RESPONSE_EXCEPTION_ERROR = -919;
    public static final int OTHER_ERROR_APP_EXEC_ERROR = -920;
    public static final int OTHER_ERROR_SERVICE_APP_EXEC_ERROR = -921;
    /**
     * Stored through setErrorCode, as the literal -922, when a completion handler fails on a JSON
     * step while saving or reading RP cookies; getErrorCode returns it until a later setErrorCode
     * replaces it.
     */
    public static final int OTHER_ERROR_JSON_ERROR = -922;

    public static final int OTHER_ERROR_AUTH_TYPE_ERROR = -910;
    public static final int OTHER_ERROR_UNKOWN_API = -901;

    public static final int SERVICE_CONFIRM_ERROR = -6004;

    public static final int IDEN_ID_ERR_NOT_AVAILABLE = -6002;

    public static final int IDEN_ID_ERR_APP_NOT_INSTALLED = -6000;

    /**
     * Internal error.
     */
    public static final int IDEN_INTERNAL_ERROR = -6003;

    /**
     * Server error.
     */
    public static final int IDEN_SERVER_ERROR = -6005;

    public static final int IDEN_NETWORK_ERROR = -6006;

    public static final int IDEN_ID_SETTING_ERROR = -6008;

    public static final int IDEN_INVALID_ID = -6009;

    public static final int IDEN_NO_OPEN_ID = -6010;

    public static final int IDEN_USER_CANCLED = -6020;

    /**
     * The FIDO wizard ended with an error.
     */
    public static final int IDEN_ERR_FIDO_WIZARD_ERROR = -7002;

    public static final int IDEN_ID_ERR_FIDO_DISABLED = -7000;
    public static final int IDEN_ID_ERR_FIDO_WIZARD_NOT_SUPPORTED = -7001;
    public static final int IDEN_ID_ERR_FIDO_LINK_ERROR = -7003;
    public static final int IDEN_ID_ERR_FIDO_NOT_AVAILABLE = -7004;

    /**
     * The ID manager app is not installed.
     */
    public static final int OIDC_GET_STATE_ID_APP_NOT_INSTALLED = -11000;

    /**
     * Internal error.
     */
    public static final int OIDC_GET_STATE_ID_INTERNAL_ERROR = -11003;

    /**
     * ID is not available at device.
     */
    public static final int OIDC_TOKEN_NOT_AVAILABLE = -8002;

    /**
     * Internal Error.
     */
    public static final int OIDC_TOKEN_INTERNAL_ERROR = -8003;

    public static final int OIDC_TOKEN_NETWORK_ERROR = -8006;

    public static final int OIDC_TOKEN_SERVER_ERROR = -8005;

    public static final int OIDC_TOKEN_APP_NOT_INSTALLED = -8000;

    public static final int OIDC_TOKEN_SERVICE_CONFIRM_ERROR = -8004;

    /**
     * ID設定エラー.
     */
    public static final int OIDC_TOKEN_ID_SETTING_ERROR = -8008;

    public static final int OIDC_TOKEN_INVALID_ID = -8009;

    /**
     * Internal error.
     */
    public static final int OIDC_ID_CHECK_INTERNAL_ERROR = -9003;

    /**
     * Not available.
     */
    public static final int OIDC_ID_CHECK_NOT_AVAILABLE = -9002;

    /**
     * Not installed.
     */
    public static final int OIDC_ID_CHECK_APP_NOT_INSTALLED = -9000;

    /**
     * Network error.
     */
    public static final int OIDC_ID_CHECK_NETWORK_ERROR = -9006;

    /**
     * Server error.
     */
    public static final int OIDC_ID_CHECK_SERVER_ERROR = -9005;

    /**
     * Service confirmation error.
     */
    public static final int OIDC_ID_CHECK_SERVICE_CONFIRM_ERROR = -9004;

    /**
     * ID setting error.
     */
    public static final int OIDC_ID_CHECK_ID_SETTING_ERROR = -9008;

    /**
     * Invalid ID.
     */
    public static final int OIDC_ID_CHECK_INVALID_ID = -9009;

    public static final int MULTI_ERROR_REGISTRATION_LIMIT = -15000;
    public static final int MULTI_ERROR_REQUEST_CODE = -15001;
    public static final int MULTI_ERROR_ID_MISMATCH = -15002;

    /**
     * UserInfo認証エラー 不正なリクエスト
     */
    public static final int USERINFO_ERR_INVALID_REQUEST = -3000;

    /**
     * UserInfo認証エラー 不正なトークン
     */
    public static final int USERINFO_ERR_INVALID_TOKEN = -3001;

    /**
     * UserInfo認証エラー 不正なクライアント
     */
    public static final int USERINFO_ERR_INVALID_CLIENT = -3002;

    /**
     * UserInfo認証エラー scope不足
     */
    public static final int USERINFO_ERR_INSUFFICIENT_SCOPE = -3003;

    /**
     * UserInfo認証エラー サーバエラー
     */
    public static final int USERINFO_ERR_SERVER_ERROR = -3004;

    /**
     * UserInfo認証エラー 署名検証エラー
     */
    public static final int USERINFO_ERR_SIGNATURE_ERROR = -3005;

    /**
     * UserInfo認証エラー 復号化エラー
     */
    public static final int USERINFO_ERR_DECRYPT_ERROR = -3006;

    /**
     * UserInfo認証エラー アクセストークンの期限切れ
     */
    public static final int USERINFO_ERR_EXPIRED = -3007;

    /**
     * アクセストークンの期限切れ（リフレッシュトークンあり）.
     */
    public static final int USERINFO_ERR_EXPIRED_HAS_REFRESHTOKEN = -3008;

    /**
     * UserInfo認証エラー その他のエラー
     */
    public static final int USERINFO_ERR_OTHER = -3009;

    /**
     * トークンエラー 不正なリクエスト
     */
    public static final int TOKEN_ERR_INVALID_REQUEST = -2000;

    /**
     * トークンエラー 不正なクライアント
     */
    public static final int TOKEN_ERR_INVALID_CLIENT = -2001;

    public static final int TOKEN_ERR_INVALID_GRANT = -2002;

    public static final int TOKEN_ERR_UNSUPPORTED_GRANT_TYPE = -2003;

    public static final int TOKEN_ERR_INVALID_SCOPE = -2004;

    /**
     * commonDoInBackground sets this value, as the literal -2005, when the revocation check on the
     * token endpoint's certificate fails; no connection is opened and commonOnPostExecute reports
     * the value unchanged.
     */
    public static final int TOKEN_ERR_SERVER_ERROR = -2005;

    /**
     * The token flow reports -2006 for a body that is not JSON, a response TokenResponse.Builder
     * cannot read, or an ID token that IdToken.validate rejects.
     */
    public static final int TOKEN_ERR_CHECK_ERROR = -2006;

    /**
     * The token flow reports -2007 when IdToken.parse throws SignatureException on the returned ID
     * token.
     */
    public static final int TOKEN_ERR_SIGNATURE_ERROR = -2007;

    /**
     * The token flow reports -2008 when IdToken.parse throws JSONException or ParseException.
     */
    public static final int TOKEN_ERR_DECRYPT_ERROR = -2008;

    /**
     * The token flow reports -2009 for an HTTP 401 whose WWW-Authenticate error is anything but
     * invalid_client, and when the error field of an error response cannot be read as a string.
     */
    public static final int TOKEN_ERR_OTHER = -2009;

    /**
     * commonDoInBackground maps any IOException on the token endpoint, whether while connecting,
     * writing the body or reading the response, to this value, written there as the literal -2.
     */
    public static final int NETWORK_ERROR = -2;

    /**
     * Public methods return this value, mostly as the literal -1, for a missing callback, a null
     * or empty domain list, an empty account id or request code, an endpoint that failed to parse,
     * a failed refresh-token signing, or a token request that could not be built.
     */
    public static final int PARAM_ERROR = -1;

    /**
     * callbackForceCancel and callbackForceCancelMulti hand this value, as the literal -5, to the
     * callback of a request that a newer request of the same flow replaced before it finished.
     */
    public static final int FORCE_CANCEL_ERROR = -5;

    /**
     * Reported as the literal -14008 when CookieManager.getInstance throws, when no WebView
     * package can be resolved, or when an unexpected exception interrupts saving cookies at the
     * end of the WebView run.
     */
    public static final int COOKIE_OPERATION_ERROR = -14008;

    /**
     * 正常.
     */
    public static final int SUCCESS = 0;

    /**
     * 不正なリクエスト.
     */
    public static final int AUTH_ERR_INVALID_REQUEST = -1000;

    /**
     * アクセス拒否.
     */
    public static final int AUTH_ERR_ACCESS_DENIED = -1001;

    /**
     * 不正な認証.
     */
    public static final int AUTH_ERR_INVALID_AUTH = -1002;


    /**
     * タイムスタンプ拒否.
     */
    public static final int AUTH_ERR_TIMESTAMP_REFUSED = -1003;

    /**
     * response_typeが未対応の値だった.
     */
    public static final int AUTH_ERR_UNSUPPORTED_RESPONSE_TYPE = -1004;

    /**
     * scopeが不正な値だった.
     */
    public static final int AUTH_ERR_INVALID_SCOPE = -1005;

    /**
     * サーバエラー.
     */
    public static final int AUTH_ERR_SERVER_ERROR = -1006;

    /**
     * [request]は未対応.
     */
    public static final int AUTH_ERR_REQUEST_NOT_SUPPORTED = -1007;

    /**
     * [request_uri]は未対応.
     */
    public static final int AUTH_ERR_REQUEST_URI_NOT_SUPPORTED = -1008;

    /**
     * [registration]は未対応.
     */
    public static final int AUTH_ERR_REGISTRATION_NOT_SUPPORTED = -1009;

    public static final int AUTH_ERR_CHECK_ERROR = -1010;

    /**
     * キャンセル.
     */
    public static final int AUTH_ERR_CANCEL = -1011;

    /**
     * その他のエラー.
     */
    public static final int AUTH_ERR_OTHER = -1012;

    /**
     * ブラウザが存在しない.
     */
    public static final int AUTH_ERR_BROWSER = -1013;

    /**
     * 不正なスキーム.
     */
    public static final int AUTH_ERR_INVALID_SCHEME = -1014;

    /**
     * 対象外のOSバージョン.
     */
    public static final int AUTH_ERR_INVALID_OS_VERSION = -1015;

    /**
     * App Linksの設定エラー.
     */
    public static final int AUTH_ERR_APP_LINKS_SETTING = -1016;

    /**
     * フロー制御エラー.
     */
    public static final int AUTH_ERR_FLOW_CONTROL = -1017;

    /**
     * Error of getting RP cookie value.
     */
    public static final int GET_RP_COOKIE_VALUE_ERROR_INVALID_OS_VERSION = -18000;

    /**
     * Returned by getRPCookieValue, getRPCookieValueMulti and getRPCookieValueNoId, as -18002,
     * when the endpoint's parsed scheme is not exactly https.
     */
    public static final int GET_RP_COOKIE_VALUE_ERROR_INVALID_SCHEME = -18002;

    /**
     * The value tasks set -18003 when the revocation check fails, when the server answers 500 or
     * 503, or when the response's result.code is not "1000".
     */
    public static final int GET_RP_COOKIE_VALUE_ERROR_SERVER = -18003;

    /**
     * The value tasks set -18004 for an IOException while sending the request or reading the
     * response.
     */
    public static final int GET_RP_COOKIE_VALUE_ERROR_NETWORK = -18004;

    /**
     * The value tasks set -18005 for a body that is not JSON, a null response object, or a missing
     * result, list, domain or value field.
     */
    public static final int GET_RP_COOKIE_VALUE_ERROR_RESPONSE = -18005;

    /**
     * The value tasks set -18006 when the value endpoint answers 400.
     */
    public static final int GET_RP_COOKIE_VALUE_ERROR_REQUEST = -18006;

    /**
     * Error of setting RP cookie.
     */
    public static final int SET_RP_COOKIE_ERROR_INVALID_OS_VERSION = -14000;

    /**
     * The set-cookie paths record -14002 for a domain whose certificate revocation check fails or
     * whose server answers 500 or 503.
     */
    public static final int SET_RP_COOKIE_ERROR_SERVER = -14002;

    /**
     * The set-cookie paths record -14003 for an IOException, a SecurityException while installing
     * the default cookie handler, or a main-frame load error in the WebView.
     */
    public static final int SET_RP_COOKIE_ERROR_NETWORK = -14003;

    /**
     * The set-cookie paths record -14004 for any other HTTP status, a body that is not JSON, a
     * result.code other than "1000", or, in the WebView path, a finished URL whose authority
     * cannot be read.
     */
    public static final int SET_RP_COOKIE_ERROR_RESPONSE = -14004;

    /**
     * Recorded as -14007 when the retrying get and parallel set tasks get 409 on every attempt,
     * and when SetRpCookieHttpTaskExecutor gets a single 409.
     */
    public static final int SET_RP_COOKIE_ERROR_SERVER_CONFLICT = -14007;

    /**
     * Error of deleting RP cookie.
     */
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_INVALID_OS_VERSION = -16000;

    /**
     * logoutRPCookie and logoutRPCookieMulti return -16002 when the logout endpoint's parsed
     * scheme is not exactly https.
     */
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_INVALID_SCHEME = -16002;

    /**
     * LogoutRPCookieRequestTaskExecutor reports -16003 for a failed revocation check, a 500 or 503
     * answer, or a result.code other than "1000".
     */
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_SERVER = -16003;

    /**
     * LogoutRPCookieRequestTaskExecutor reports -16004 for an IOException while posting or
     * reading.
     */
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_NETWORK = -16004;

    /**
     * LogoutRPCookieRequestTaskExecutor reports -16005 for a 400, a body that is not JSON, a null
     * response or a missing result field; it is one of the codes after which the single-account
     * logout still clears local RP state.
     */
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_RESPONSE = -16005;


    /**
     * LogoutRPCookieRequestTaskExecutor reports -16006 when the endpoint answers 403; like 0 and
     * -16005 it is in RESULT_CODE_REMOVE_RPCOOKIE, so local RP state and cookies are cleared
     * anyway.
     */
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_JWT_FORMAT = -16006;

    /**
     * Error of RP cookie refresh.
     */
    public static final int REFRESH_RP_COOKIE_OTP_ERROR_INVALID_OS_VERSION = -13000;

    /**
     * refreshRPCookieOTP and refreshRPCookieOTPMulti return -13002 when the refresh endpoint's
     * parsed scheme is not exactly https.
     */
    public static final int REFRESH_RP_COOKIE_OTP_ERROR_INVALID_SCHEME = -13002;

    /**
     * The refresh tasks report -13003 for a failed revocation check, a 500 or 503 answer, or a
     * response whose result.code is not "1000" or whose rpotp is empty.
     */
    public static final int REFRESH_RP_COOKIE_OTP_ERROR_SERVER = -13003;

    /**
     * The refresh tasks report -13004 for an IOException while posting or reading.
     */
    public static final int REFRESH_RP_COOKIE_OTP_ERROR_NETWORK = -13004;

    /**
     * The refresh tasks report -13005 for a 400, a body that is not JSON, a null response, or a
     * missing result, code or rpotp field.
     */
    public static final int REFRESH_RP_COOKIE_OTP_ERROR_RESPONSE = -13005;

    /**
     * Endpoint URI for refreshing the RP cookie value.
     */
    private static final String DEFAULT_RP_COOKIE_OTP_REFRESH_ENDPOINT_URI = "https://cfg.auth-service.example/aif/pub/rpapl/v1.0/refresh";

    /**
     * Endpoint URI for deleting the RP cookie value (logging out).
     */
    private static final String DEFAULT_RP_COOKIE_OTP_LOGOUT_ENDPOINT_URI = "https://cfg.auth-service.example/aif/pub/rule/v1.0/rpcookie-only-logout";

    /**
     * Endpoint URI for getting the RP cookie value.
     */
    private static final String DEFAULT_GET_RP_COOKIE_VALUE_ENDPOINT_URI = "https://cfg.auth-service.example/aif/pub/rule/v1.0/rpcookie-value-return";

    /**
     * Base URI of the endpoint for setting the RP cookie value.
     */
    private static final String BASE_SET_RP_COOKIE_ENDPOINT_URI = "https://cfg.auth-service.example/aif/pub/rpapl/v1.0/rpcookieset";

    private static final String IDAPP_PACKAGE_NAME = "com.ixvano.android.idmanager";

    /**
     * getStateIdSettingConfirm queries this provider path, written there as a literal, with row id
     * 0 appended, and reads the state and version columns of the first row.
     */
    private static final String IDAPP_URI_GET_STATEID_SETTING_CONFIRM = "content://com.ixvano.android.idmanager.idstateconfirmprovider/id_state";

    /**
     * Shared-preferences file that also holds AuthStateManager's encrypted states; getOpenID opens
     * it by the same literal name.
     */
    private static final String STORE_NAME = "dac_inf";

    private static final String KEY_SET_RP_COOKIE_RP_OTP_PARAMETER = "rpotp";

    private static final String REFRESH_RP_COOKIE_OTP_RESULT_CODE_SUCCESS = "1000";

    private static final String KEY_REFRESH_RP_COOKIE_OTP_RESULT = "result";

    private static final String KEY_REFRESH_RP_COOKIE_OTP_RESULT_CODE = "code";

    private static final String KEY_REFRESH_RP_COOKIE_OTP_RP_OTP = "rpotp";

    /**
     * Logout results after which onLogoutRPCookieComplete wipes the OTP, the stored RpAuthState
     * and every saved domain cookie: success, and the -16005 and -16006 failures. Any other logout
     * result leaves local state as it was, so a network error keeps the cookies usable.
     */
    private static final List<Integer> RESULT_CODE_REMOVE_RPCOOKIE = Arrays.asList(
            0,//SUCCESS
            LOGOUT_RP_COOKIE_OTP_ERROR_RESPONSE,
            LOGOUT_RP_COOKIE_OTP_ERROR_JWT_FORMAT);

    private static final String SET_RP_COOKIE_OTP_RESULT_CODE_SUCCESS = "1000";

    private static final String KEY_SET_RP_COOKIE_OTP_RESULT = "result";

    private static final String KEY_SET_RP_COOKIE_OTP_RESULT_CODE = "code";

    /**
     * Name of the RP cookie. Tasks pick the first Set-Cookie header that starts with this name,
     * verifyRPCookie looks for it by exact name, and deleteRPCookie rewrites it with an empty
     * value and max-age=0.
     */
    private static final String KEY_RP_COOKIE = "g_smt_pasrp";

    /**
     * Key of the encrypted AuthState JSON in the preferences file; readState and AuthStateManager
     * both read the same key.
     */
    private static final String KEY_STATE = "inf";

    private static final String KEY_COOKIE = "cookie";

    private static final String KEY_DOMAIN = "domain";

    private static final String COOKIE_KEY_VALUE_DELIMITER = "=";

    /**
     * loadRpCookieSettingUrl appends this suffix, as a literal, to each cookie string it reads
     * back from the WebView store before saving it, so deleteRPCookie later finds a Path attribute
     * to copy into the expiring cookie.
     */
    private static final String ATTRIBUTE_PATH = "; Path=/;";

    private static final String KEY_GET_RP_COOKIE_VALUE_RESPONSE_RP_COOKIE_VALUE_LIST = "rpcookieValueList";

    private static final String KEY_GET_RP_COOKIE_VALUE_RESPONSE_DOMAIN = "domain";

    private static final String KEY_GET_RP_COOKIE_VALUE_RESPONSE_RP_COOKIE_VALUE = "value";

    private static final String KEY_GET_RP_COOKIE_VALUE_RESULT = "result";

    private static final String KEY_GET_RP_COOKIE_VALUE_RESULT_CODE = "code";

    private static final String GET_RP_COOKIE_VALUE_RESULT_CODE_SUCCESS = "1000";

    private static final String GET_RP_COOKIE_VALUE_API_REQUEST_CONTENT_TYPE_KEY = "Content-Type";

    private static final String GET_RP_COOKIE_VALUE_API_REQUEST_CONTENT_TYPE_JSON = "application/json";

    private static final String GET_RP_COOKIE_VALUE_API_REQUEST_METHOD_POST = "POST";

    private static final String KEY_GET_RP_COOKIE_VALUE_API_REQUEST_BODY_RPOTP = "rpotp";

    private static final String KEY_GET_RP_COOKIE_VALUE_API_REQUEST_BODY_DOMAIN_LIST = "domainList";

    /**
     * verifyRPCookie counts a domain as valid only when the g_smt_pasrp value, taken between the
     * first and second equals signs, has exactly this many characters; 86 or 88 characters fail.
     */
    private static final int LENGTH_RP_COOKIE_VALUE = 87;

    /**
     * getRPCookieValue and its multi and no-ID variants reject lists longer than this with -1, so
     * 50 domains pass and 51 fail; duplicates count toward the limit because those methods do not
     * deduplicate.
     */
    private static final int GET_RP_COOKIE_VALUE_DOMAIN_MAX = 50;

    private static final String KEY_LOGOUT_RP_COOKIE_OTP_RESULT = "result";

    private static final String KEY_LOGOUT_RP_COOKIE_OTP_RESULT_CODE = "code";

    private static final String LOGOUT_RP_COOKIE_OTP_RESULT_CODE_SUCCESS = "1000";

    private static final String KEY_LOGOUT_API_REQUEST_BODY_REFRESH_TOKEN = "refresh_token";

    private static final String LOGOUT_API_REQUEST_CONTENT_TYPE_KEY = "Content-Type";

    private static final String LOGOUT_API_REQUEST_CONTENT_TYPE_JSON = "application/json";

    private static final String LOGOUT_API_REQUEST_METHOD_POST = "POST";

    private static final String KEY_REFRESH_API_REQUEST_BODY_REFRESH_TOKEN = "refresh_token";

    private static final String REFRESH_API_REQUEST_CONTENT_TYPE_KEY = "Content-Type";

    private static final String REFRESH_API_REQUEST_CONTENT_TYPE_JSON = "application/json";

    private static final String REFRESH_API_REQUEST_METHOD_POST = "POST";

    /**
     * verifyRPCookie splits the WebView cookie string on this separator, written there as a
     * literal, which is how CookieManager.getCookie joins the cookies for one URL.
     */
    private static final String COOKIE_DELIMITER = "; ";

    private static final String KEY_GET_RP_COOKIE_OTP_RESULT = "result";

    /**
     * Boolean extra put on the RP cookie authentication intent by both getRPCookieOTPNoIdApp
     * methods, written there as a literal.
     */
    private static final String KEY_GET_RP_COOKIE_OTP_NO_ID_APP_FLAG = "isNoIdApp";

    /**
     * Boolean extra put on the authentication intent by getRPCookieOTPMulti, written there as a
     * literal.
     */
    private static final String KEY_GET_RP_COOKIE_OTP_MULTI_FLAG = "isMulti";

    private static final String KEY_GET_RP_COOKIE_MULTI_RESULT = "result";

    private static final String KEY_GET_RP_COOKIE_MULTI_RESULT_CODE = "code";

    private static final String GET_RP_COOKIE_MULTI_RESULT_CODE_SUCCESS = "1000";

    /**
     * Endpoints are accepted only when Uri.getScheme equals this string; String.equals is
     * case-sensitive, so a scheme written as HTTPS is refused with the method's scheme error.
     */
    private static final String SCHEME_HTTPS = "https";

    /**
     * Pattern removeSameSite deletes, first match only; for example "a=1; Path=/; SameSite=Lax;
     * Secure" becomes "a=1; Path=/; Secure". A SameSite attribute not preceded by "; " is not
     * matched.
     */
    private static final String REGEX_REMOVE_SAME_SITE = "; SameSite=(None|Strict|Lax)";

    private static final int HTTP_STATUS_FORBIDDEN = 403;

    private static final int HTTP_STATUS_CONFLICT = 409;

    private static final int HTTP_STATUS_INTERNAL_SERVER_ERROR = 500;

    private static final int HTTP_STATUS_SERVICE_UNAVAILABLE = 503;

    /**
     * A flow-control answer of 429 makes both getAuthCode methods open the error screen with -1017
     * instead of the authentication screen.
     */
    private static final int HTTP_STATUS_FLOW_CONTROL_LIMIT = 429;

    private static final int COUNT_MAX_SET_RP_COOKIE_PARALLEL_RETRY = 5;

    private static final int COUNT_MAX_GET_RP_COOKIE_MULTI_RETRY = 5;

    /**
     * FlowControlHttpTaskExecutor uses 3000 milliseconds, written there as a literal, for both the
     * connect and the read timeout, so a slow flow-control server delays sign-in by at most about
     * that much per phase.
     */
    private static final int FLOW_CONTROL_TIMEOUT = 3000;

    /**
     * Holds the manager getInstance returns; nothing here clears it, so the instance and its
     * application context stay for the life of the process.
     */
    private static final AtomicReference<AuthorizationManager> INSTANCE_REF = new AtomicReference<>();

    public static Uri sRedirectedUri;

    /**
     * Last flow started, in LastAuthState values: -1 before any flow or after
     * initializeLastAuthState, 0 from startAuth, 1 from getAuthCode, 2 from the foreground RP
     * cookie OTP methods.
     */
    private static int sLastAuthState = -1;

    /**
     * Single-use code issued by updateAfterRpCookieAuthenticationMulti. getRPCookie,
     * getRPCookieValueNoId and setDaccountIDMulti accept a caller only when its code equals this
     * value, and a successful setDaccountIDMulti resets it, so any non-empty code offered
     * afterwards is refused with -15001 until the next multi authentication.
     */
    private static String sRequestCode = "";

    /**
     * This field is static and shared by every task in this class. The token tasks keep their own
     * context, request, callbacks and error, and hand them to the shared background and
     * post-execute steps.
     */
    private static Context mContext = null;

    /**
     * OTP取得状態通番(現在のフロー)
     */
    private static int sStateNumber = 0;
    /**
     * OTP取得状態通番(マルチ版)
     */
    private static int sStateNumberMulti = 0;

    /**
     * OTP of the latest multi-account authentication, set by
     * updateAfterRpCookieAuthenticationMulti. getRPCookie and getRPCookieValueNoId send it as is,
     * and setDaccountIDMulti saves it under an account id for the account-based methods.
     */
    private static String sRpOtpMulti;

    /**
     * Key store alias handed to updateAfterRpCookieAuthenticationMulti; setDaccountIDMulti saves
     * it with the OTP, and getCurrentKeyAliasMulti returns it, null before the first multi
     * authentication.
     */
    private static String sCurrentAliasMulti;

    /**
     * RP auth state of the latest multi authentication, in the String form
     * RpCookieMultiData.getRpAuthState returns; setDaccountIDMulti refuses to save while it is
     * empty.
     */
    private static String sRpAuthStateMulti;

    /**
     * Result holder of the multi-flow request in progress; callbackForceCancelMulti takes it,
     * clears it and sends it -5 when a newer multi request starts.
     */
    private static Object sCurrentCallbackMulti;
    /**
     * 完了済みOTP取得状態通番(マルチ版)
     */
    private static int sStateNumberCompleteMulti = 0;

    /**
     * Domains of the sequential WebView setRPCookie run. With sDomainListIndex and
     * sIssuedResultDomainMap it forms that run's progress, read by onPageFinished,
     * loadRpCookieSettingUrl and onCheckRevokedSslComplete; a new run replaces all three, so two
     * runs cannot share them.
     */
    private static List<String> sDomainList;

    /**
     * Per-domain results of the WebView run, 0 for a page that loaded cleanly or a negative code;
     * the same map object is passed to the callback at the end.
     */
    private static Map<String, Integer> sIssuedResultDomainMap;

    /**
     * Detail code stored by setErrorCode, for example -922 after a JSON failure, and returned by
     * getErrorCode; it starts at 0 and keeps its value until the next setErrorCode.
     */
    private static int sUnkownErrorDetailCode;

    /**
     * Result holder of the single-account request in progress; callbackForceCancel takes it,
     * clears it and sends it -5 when a newer single-account request starts.
     */
    private static Object sCurrentCallback;

    /**
     * Position of the next domain to load in sDomainList; onPageFinished and the failed branch of
     * onCheckRevokedSslComplete advance it, and loading stops once it reaches the list size.
     */
    private static int sDomainListIndex;
    /**
     * 完了済みOTP取得状態通番(現在のフロー)
     */
    private static int sStateNumberComplete = 0;

    /**
     * End event of the latest getToken or refreshToken call; commonOnPostExecute records
     * exceptions on it, and sendGetTokenResult and sendRefreshTokenResult set it back to null
     * after sending.
     */
    private static EventSender sApiEnd;

    /**
     * OTP of the single-account flow. updateAfterRpCookieAuthentication sets it,
     * RpCookieOtpRefreshRequestTaskExecutor replaces it, onLogoutRPCookieComplete and
     * clearRpOtpAndRpAuthState clear it. The set and get-value tasks read it while they run, so a
     * refresh in between changes what they send.
     */
    private static String sRpOtp;

    /**
     * Stores the context in the static field that the other methods and the nested tasks read;
     * getInstance passes the application context here.
     */
    private AuthorizationManager(Context context) {
        mContext = context;
    }
    /**
     * 下記クッキー削除に使用するパラメータ.
     */
    private static final String EMPTY_COOKIE_VALUE = "g_smt_pasrp=; max-age=0; Expire=;";
    /**
     * Separators and attribute pattern the first deleteRPCookie uses to locate the Path attribute
     * inside a saved cookie string.
     */
    private static final String EMPTY_COOKIE_SPLIT = ";";
    private static final String EMPTY_COOKIE_NAME_SPLIT = "=";
    /**
     * Matches an attribute name starting with Path, such as "Path" from " Path=/" after trimming;
     * a lower-case "path" does not match, so such an attribute is not copied.
     */
    private static final String EMPTY_COOKIE_PATH = "Path.*"; // マルチ用コールバック

    /**
     * Public static bridge from the lambda in getUserInfo to the private sendGetUserInfoResult,
     * which calls the caller's callback when present and sends the API_END event with the result.
     */
    public static void forwardUserInfo(GetUserInfoCallback callback, EventSender sender, JSONObject userInfo, int code) {
        sendGetUserInfoResult(callback, sender, userInfo, code);
    }

    /**
     * An interface to get the return value of {@link #setRPCookie}.
     */
    public interface SetRPCookieCallback {

        /**
         * The callback method notifying the end of Cookie settings request.
         *
         * @param result Results of Cookie settings processing
         *      -1 : Invalid parameter.<br />
         *      -14008 : Cookie settings failure.<br />
         *      -14011 : Cookie OTP is not set; RP-Auth not yet executed.
         * @param rpCookieList Results of the Cookie settings processing for each host
         * @see #setRPCookie(String[], SetRPCookieCallback)
         */
        void onCompleteSetRPCookie(int result, Map<String, Integer> rpCookieList);

    }

    /**
     * RP cookieワンタイムパスワード 再設定コールバック.
     *
     */
    public interface RefreshRPCookieOTPCallback {
        /**
         * RP cookieワンタイムパスワード 再設定APIコールバック.
         *
         * @param completeCode 結果コード
         */
        void onCompleteRefreshRPCookieOTP(int completeCode);
    }

    /**
     * [グルーバルでのユーザ情報取得] コールバック.
     *
     */
    public interface GetUserInfoCallback {
        /**
         * [グルーバルでのユーザ情報取得] コールバック.
         *
         * @param userInfo ユーザ情報
         * @param completeCode 結果コード
         */
        void onCompleteGetUserInfo(JSONObject userInfo, int completeCode);

    }

    /**
     * Get RP Cookie 完了Callback
     */
    public interface GetRPCookieCallback {

        /**
         * Get RP Cookie 完了Callback
         *
         * @param resultCode 結果コード
         * @param statusCodeMap 結果ステータスコード Map(key：ドメイン、value ステータスコード)
         * @param locationMap LocationヘッダMap(key：ドメイン、value LocationヘッダURL)
         */
        void onCompleteGetRPCookie(
                int resultCode,
                @Nullable Map<String, Integer> statusCodeMap,
                @Nullable Map<String, String> locationMap);
    }

    /**
     *マルチRP cookie ワンタイムパスワード 再設定コールバック.
     *
     */
    public interface RefreshRPCookieOTPMultiCallback {
        /**
         * マルチRP cookie ワンタイムパスワード 再設定コールバック.
         *
         * @param completeCode 結果コード
         */
        void onCompleteRefreshRPCookieOTPMulti(int completeCode);
    }

    /**
     * Get RP Cookie Valueマルチ取得用 Callback
     */
    public interface GetRPCookieValueMultiCallback {

        /**
         * RPCookie取得マルチ完了Callback
         *
         * @param resultCode 結果コード
         * @param cookieMap RPCookie Map(key：ドメイン、 value RPCookie(JSON))
         */
        void onCompleteGetRPCookieValueMulti(
                int resultCode,
                @Nullable Map<String, String> cookieMap);
    }

    /**
     * マルチRP cookie 取得コールバック.
     *
     * @param callback GetRPCookieValueMultiCallback
     * @param completeCode 結果コード
     * @param cookieValue マルチRP Cookieの取得結果
     */
    private void callBackGetRPCookieValueMulti(GetRPCookieValueMultiCallback callback, int completeCode, Map<String, String> cookieValue) {
        Logger.enter(TAG, "callBackGetRPCookieValueMulti", this, completeCode, cookieValue);

        // Marks the multi flow complete before calling back, so the next multi request does not
        // force-cancel a request that has already answered.
        sStateNumberCompleteMulti = sStateNumberMulti;

        // A null callback is only logged; this helper sends no event of its own, unlike the send
        // helpers.
        if (callback != null) {
            Logger.debug(TAG, "onCompleteGetRPCookieValueMulti", completeCode, cookieValue);
            callback.onCompleteGetRPCookieValueMulti(completeCode, cookieValue);
        } else {
            Logger.debug(TAG, "callBackGetRPCookieValueMulti", "GetRPCookieValueMultiCallback is null");
        }

        Logger.exit(TAG, "callBackGetRPCookieValueMulti", this);
    }

    /**
     * 現在保持しているコールバックに対しキャンセルを通知する.
     */
    private void callbackForceCancel() {
        // Takes the held callback and empties the slot before notifying, so a second cancel finds
        // nothing and a callback hears -5 at most once.
        Object callback = sCurrentCallback;
        sCurrentCallback = null;
        // Dispatches by the holder's type: each known callback type gets -5, with empty maps where
        // its method carries maps; an object of none of these types is dropped without any call.
        if (callback instanceof SetRPCookieCallback) {
            SetRPCookieCallback setCallback = (SetRPCookieCallback) callback;
            Logger.debug(TAG, "onCompleteSetRPCookie", -5);
            setCallback.onCompleteSetRPCookie(-5, new HashMap<>());
        } else if (callback instanceof RefreshRPCookieOTPCallback) {
            RefreshRPCookieOTPCallback otpCallback = (RefreshRPCookieOTPCallback) callback;
            Logger.debug(TAG, "onCompleteRefreshRPCookieOTP", -5);
            otpCallback.onCompleteRefreshRPCookieOTP(-5);
        } else if (callback instanceof com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback) {
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback logoutCallback =
                    (com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback) callback;
            Logger.debug(TAG, "onCompleteLogoutRPCookie", -5);
            logoutCallback.onCompleteLogoutRPCookie(-5);
        } else if (callback instanceof GetRPCookieValueCallback) {
            GetRPCookieValueCallback valueCallback = (GetRPCookieValueCallback) callback;
            Logger.debug(TAG, "onCompleteGetRPCookieValue", -5);
            valueCallback.onCompleteGetRPCookieValue(-5, new HashMap<>());
        }
    }

    /**
     * 現在保持しているコールバックに対しキャンセルを通知する.
     */
    private void callbackForceCancelMulti() {
        Logger.enter(TAG, "callbackForceCancelMulti", this);
        // Same take-and-clear as callbackForceCancel, but on the multi-flow slot and with the
        // multi callback types.
        Object callback = sCurrentCallbackMulti;
        sCurrentCallbackMulti = null;
        if (callback instanceof GetRPCookieCallback) {
            GetRPCookieCallback setCallback = (GetRPCookieCallback) callback;
            Logger.debug(TAG, "onCompleteGetRPCookie", -5);
            setCallback.onCompleteGetRPCookie(-5, new HashMap<>(), new HashMap<>());
        } else if (callback instanceof RefreshRPCookieOTPMultiCallback) {
            RefreshRPCookieOTPMultiCallback otpCallback = (RefreshRPCookieOTPMultiCallback) callback;
            Logger.debug(TAG, "onCompleteRefreshRPCookieOTPMulti", -5);
            otpCallback.onCompleteRefreshRPCookieOTPMulti(-5);
        } else if (callback instanceof com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback) {
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback logoutCallback =
                    (com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback) callback;
            Logger.debug(TAG, "onCompleteLogoutRPCookie", -5);
            logoutCallback.onCompleteLogoutRPCookie(-5);
        } else if (callback instanceof GetRPCookieValueMultiCallback) {
            GetRPCookieValueMultiCallback valueCallback = (GetRPCookieValueMultiCallback) callback;
            Logger.debug(TAG, "onCompleteGetRPCookieValueMulti", -5);
            valueCallback.onCompleteGetRPCookieValueMulti(-5, new HashMap<>());
        }
        Logger.exit(TAG, "callbackForceCancelMulti", this);
    }

    /**
     * RP ワンタイムパスワード、保持している情報の削除
     *
     */
    @AnyThread
    @NonNull
    private void clearRpOtpAndRpAuthState() {
        Logger.enter(TAG, "clearRpOtpAndRpAuthState", this);


        // Order: the key store alias is cleared, then the in-memory OTP, then an empty RpAuthState
        // replaces the stored one; afterwards the set and get-value methods report the missing OTP
        // and refresh reports the missing refresh token.
        KeyStoreAliasManager.getInstance(mContext).clearKeyStoreAlias();

        setRpOtp(null);

        AuthStateManager.getInstance(mContext).replace(new RpAuthState());

        Logger.exit(TAG, "clearRpOtpAndRpAuthState", this);
    }

    /**
     * RP クッキーを削除する.
     *
     * @param domain ドメイン
     * @param path パス
     * @param cm Cookie Manager
     */
    private void deleteRPCookie(String domain, String path, @NonNull CookieManager cm) {
        Logger.enter(TAG, "deleteRPCookie", this, domain, path, cm);

        // Only the scheme and path of this fixed URL are used; buildUpon().authority(domain) swaps
        // in the target host, so the expiring cookie lands on that domain.
        String cookieURL = "https://rp.example/aif/pub/rpapl/v1.0/rpcookieset";
        Uri uri = Uri.parse(cookieURL).buildUpon().authority(domain).build();

        String cookieValue = EMPTY_COOKIE_VALUE;

        //RPクッキー消していく
        if (null != path && path.length() > 0) { //pathがnullで無い、空文字で無い
            // クッキー分割
            String[] cookies = path.split(EMPTY_COOKIE_SPLIT);
            // Example: a saved string "g_smt_pasrp=abc; Path=/aif; Secure" splits on ";" into
            // three parts; " Path=/aif" trims to a name matching Path.*, so the written value is
            // "g_smt_pasrp=; max-age=0; Expire=;Path=/aif". Without a Path part the bare expiring
            // value is written.
            for (String cookie : cookies) {
                // "=" で分割
                if (cookie.split(EMPTY_COOKIE_NAME_SPLIT)[0].trim().matches(EMPTY_COOKIE_PATH)) {
                    //最初のPathを含むクッキーだけ文字列に加える
                    cookieValue += cookie.trim();
                    break;
                }
            }

            // Runs only inside the non-empty branch, so a null or empty saved string leaves the
            // cookie store untouched for that domain.
            cm.setCookie(uri.toString(), cookieValue);
        }

        Logger.exit(TAG, "deleteRPCookie", this);
    }

    /**
     * インスタンスを取得する.
     *
     * @param context context
     * @return AuthorizationManager
     */
    @AnyThread
    public static AuthorizationManager getInstance(@NonNull Context context) {
        // Creates the instance on the first call from the caller's application context; later
        // calls return the stored instance and ignore their context argument.
        AuthorizationManager manager = INSTANCE_REF.get();
        if (manager == null) {
            manager = new AuthorizationManager(context.getApplicationContext());
            INSTANCE_REF.set(manager);
        }
        return manager;
    }

    /**
     * 最後の認証状態を取得する.
     *
     * @return 認証状態
     */
    public static int getLastAuthState() {
        // Returns -1 until a flow starts, then the LastAuthState value of the most recent
        // startAuth, getAuthCode or foreground RP cookie OTP call.
        Logger.enter(TAG, "getLastAuthState", null);
        Logger.exit(TAG, "getLastAuthState", null, sLastAuthState);
        return sLastAuthState;
    }


    /**
     * 処理を個別実装
     * @return レスポンス
     */
    private static JSONObject commonDoInBackground(Context mContext, TokenRequest mRequest,
            ClientAuthentication mClientAuthentication, GetTokenCallback mGetTokenCallback,
            RefreshTokenCallback mRefreshTokenCallback, int[] mError) {

        // Returns the parsed JSON, or null on failure. mError[0] is only ever set to a failure code
        // here and is never reset, so it must be 0 beforehand for success to be detected later.
        InputStream in = null;
        JSONObject jsonObj = null;
        EventSender sends = null;
        try {

            // Checks the token endpoint's certificate for revocation before connecting; a failure
            // returns null with -2005 and sends no connection events, since none have been created
            // yet.
            boolean checkRevokedSSL = Utils.checkRevokedSsl(mContext, mRequest.configuration.tokenEndpoint.toString());
            if  (!checkRevokedSSL ) {
                Logger.debug("SSL revoked chekck error");
                mError[0] = -2005;
                return jsonObj;
            }

            // POSTs a form-encoded body; client authentication may add headers, and a null header
            // map adds none.
            HttpURLConnection conn = DefaultConnectionBuilder.INSTANCE.openConnection(mRequest.configuration.tokenEndpoint);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setDoOutput(true);
            Map<String, String> headers = mClientAuthentication.getRequestHeaders(mRequest.clientId);

            if (null != headers) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Client parameters are merged over the request's own with putAll, so a key present in
            // both is sent with the client value.
            Map<String, String> paramStr = mRequest.getRequestParameters();
            Map<String, String> clientParams = mClientAuthentication.getRequestParameters(mRequest.clientId);
            if (null != clientParams) {
                paramStr.putAll(clientParams);
            }
            // Builds a CONNECTION_START event naming only grant_type and redirect_uri among the
            // body parameters for get-token, or only grant_type for refresh; when both callbacks
            // are set, the refresh event replaces the get-token one.
            EventSender startSender = null;
            if (null != mGetTokenCallback) {
                startSender = EventSender.getToken(EventSender.Type.CONNECTION_START);
                startSender.addServerParameter(mRequest.configuration.tokenEndpoint, null);
                startSender.addServerParameter(paramStr, Arrays.asList(
                        "grant_type", "redirect_uri"));
            }

            if (null != mRefreshTokenCallback) {
                startSender = EventSender.refreshToken(EventSender.Type.CONNECTION_START);
                startSender.addServerParameter(mRequest.configuration.tokenEndpoint, null);
                startSender.addServerParameter(paramStr, Arrays.asList("grant_type"));
            }
            // The matching CONNECTION_END event is created only when a start event was sent; the
            // finally block sends it.
            if (null != startSender) {
                startSender.eventSend(mContext);
                sends = new EventSender(startSender, EventSender.Type.CONNECTION_END);
            }
            String encodedParams = UriUtil.formUrlEncode(paramStr);

            conn.setRequestProperty("Content-Length", String.valueOf(encodedParams.length()));

            // Flushing pushes the body; the getResponseCode call that follows completes the
            // exchange and returns the status.
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(encodedParams);
            wr.flush();

            if  (null != sends) {
                sends.setHttpStatusCode(conn.getResponseCode());
            }

            // 2xx reads the body; 401 reads only the WWW-Authenticate header and returns null; any
            // other status parses the error stream. So a 400 with {"error":"invalid_grant"}
            // returns that JSON with mError still 0, and commonOnPostExecute maps its error field.
            if (conn.getResponseCode() >= HttpURLConnection.HTTP_OK && conn.getResponseCode() < 300) {
                in = conn.getInputStream();
            } else if(conn.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // invalid_client maps to -2001; any other or missing error value maps to -2009.
                String errorResponse = Utils.getAuthenticateHeaderError(conn);
                if ("invalid_client".equals(errorResponse)) {
                    mError[0] = -2001;
                } else {
                    // クライアント認証に失敗
                    mError[0] = -2009;
                }
                return jsonObj;
            } else {
                in = conn.getErrorStream();
            }

            String str = Utils.readInputStream(in);

            // A body that is not JSON throws JSONException, caught below as -2006.
            jsonObj = new JSONObject(str);

            if  (null != sends) {
                sends.addServerRespons(jsonObj, EventSender.ServerResponse.GET_TOKEN_EXCEPTS);
            }
        } catch (IOException ex) {
            // Connection, write and read failures become -2 and are attached to the end event with
            // this method's name.
            Logger.debugWithStack(ex , "Failed to complete token request");
            mError[0] = -2;
            if  (null != sends) {
                sends.setException(ex);
                sends.setMethodName("commonDoInBackground");
            }

        } catch (JSONException ex) {
            Logger.debugWithStack(ex , "Failed to complete token request");
            mError[0] = -2006;
            if  (null != sends) {
                sends.setException(ex);
                sends.setMethodName("commonDoInBackground");
            }

        } finally {
            // Runs for every exit after the revocation check, including the 401 return, so an
            // opened stream is closed and the end event is sent once.
            Utils.closeQuietly(in);
            if  (null != sends) {
                sends.eventSend(mContext);
            }
        }

        return jsonObj;
    }

    /**
     * 終了処理を個別実装
     * @param result トークンレスポンス
     */
    private static void commonOnPostExecute(JSONObject result, Context mContext, TokenRequest mRequest, Clock mClock,
            String mIssuer, int mError, GetTokenCallback mGetTokenCallback, RefreshTokenCallback mRefreshTokenCallback) {

        TokenResponse resp = null;

        // -2005 takes the final else and is reported as is; any other non-zero error is reported
        // by the branch just below. With mError 0 the result is non-null, because each path in
        // commonDoInBackground that returns null also sets an error.
        if (-2005 != mError) {
            if  (mError != 0) {
                onCompleteRequestToken(mError, mGetTokenCallback, mRefreshTokenCallback);
                return;
            }


            // レスポンスのエラーチェック
            if (result.has("error")) {
                // An error response is mapped by name through TokenRequestErrors.byString; for
                // example an error of invalid_grant yields that entry's code, and an error value
                // that cannot be read yields -2009.
                try {
                    onCompleteRequestToken(AuthorizationException.TokenRequestErrors.byString(
                            result.getString("error")).code, mGetTokenCallback, mRefreshTokenCallback);
                    return;
                } catch (JSONException e) {
                    Logger.debugWithStack(e, "Failed to complete token request");

                    if (null != sApiEnd) {
                        sApiEnd.setException(e);
                        sApiEnd.setMethodName("commonOnPostExecute");
                    }

                    onCompleteRequestToken(-2009, mGetTokenCallback, mRefreshTokenCallback);
                    return;
                }
            }

            // レスポンスをTokenResponseに変換
            try {
                // Built against the request so the response is tied to it; a response the builder
                // cannot read ends as -2006 and nothing is stored.
                resp = new TokenResponse.Builder(mRequest)
                        .fromResponseJson(result)
                        .build();
            } catch (JSONException e) {
                Logger.debugWithStack(e, "Failed to complete token request");

                if (null != sApiEnd) {
                    sApiEnd.setException(e);
                    sApiEnd.setMethodName("commonOnPostExecute");
                }

                onCompleteRequestToken(-2006, mGetTokenCallback, mRefreshTokenCallback);
                return;
            }

            // ID Token検証
            if (resp.idToken != null) {

                // Reached only when the response carries an ID token; without one, parsing and
                // validation are skipped and the tokens go straight to storage.
                IdToken idToken = null;
                try {
                    idToken = IdToken.parse(resp.idToken);
                } catch (SignatureException e) {
                    Logger.debugWithStack(e, "Failed to complete token request");

                    if (null != sApiEnd) {
                        sApiEnd.setException(e);
                        sApiEnd.setMethodName("commonOnPostExecute");
                    }

                    onCompleteRequestToken(-2007, mGetTokenCallback, mRefreshTokenCallback);
                    return;

                } catch (JSONException | ParseException e) {
                    Logger.debugWithStack(e, "Failed to complete token request");

                    if (null != sApiEnd) {
                        sApiEnd.setException(e);
                        sApiEnd.setMethodName("commonOnPostExecute");
                    }

                    onCompleteRequestToken(-2008, mGetTokenCallback, mRefreshTokenCallback);
                    return;
                }// パースに失敗


                try {
                    // Validation uses the request, the clock and the issuer from the service
                    // configuration; an AuthorizationException ends as -2006 and nothing is
                    // stored.
                    idToken.validate(mRequest, mClock, mIssuer);
                } catch (AuthorizationException e) {
                    Logger.debugWithStack(e, "Failed to complete token request");

                    if (null != sApiEnd) {
                        sApiEnd.setException(e);
                        sApiEnd.setMethodName("commonOnPostExecute");
                    }

                    onCompleteRequestToken(-2006, mGetTokenCallback, mRefreshTokenCallback);
                    return;
                }


            }
            // AuthStateへレスポンスを追加
            AuthStateManager.getInstance(mContext).updateAfterTokenResponse(resp, null);
            // Reported only after updateAfterTokenResponse has merged and persisted the tokens, so
            // a callback can read them at once through getAccessToken or getIdToken.
            onCompleteRequestToken(0, mGetTokenCallback, mRefreshTokenCallback);
        }  else {
            onCompleteRequestToken(-2005, mGetTokenCallback, mRefreshTokenCallback);
        }
    }

    // 各ラムダ本体へ処理を転送する静的メソッド
    public static void forwardRPCookieValueMultiNoId(GetRPCookieValueMultiCallback callback, EventSender sender, int code, Map values) {
        // Bridge for a forwarding lambda: reaches the private sender that calls the no-ID value
        // callback and sends its API_END event with the result.
        sendGetRPCookieValueNoIdResult(callback, sender, code, values);
    }

    /**
     * Bridge to sendRefreshRPCookieOTPResult, which calls the callback when present and sends the
     * end event with the result in every case.
     */
    public static void forwardRefreshRPCookieOTP(RefreshRPCookieOTPCallback callback, EventSender sender, int code) {
        sendRefreshRPCookieOTPResult(callback, sender, code);
    }

    /**
     * The first int is the sequence number captured when the multi refresh started and the second
     * is the result; onRefreshRPCookieOTPMultiComplete drops the result when a newer multi request
     * has begun.
     */
    public static void forwardRunRefreshRPCookieOTPMulti(AuthorizationManager manager, int code, RefreshRPCookieOTPMultiCallback callback, int code2) {
        manager.onRefreshRPCookieOTPMultiComplete(code, callback, code2);
    }

    /**
     * Bridge to completeRefreshRPCookieOTP, which marks the single-account flow complete before
     * calling back.
     */
    public static void forwardRefreshRPCookieOTPResult(RefreshRPCookieOTPCallback callback, int code) {
        completeRefreshRPCookieOTP(callback, code);
    }

    /**
     * Bridge to completeGetRPCookieValue, which marks the single-account flow complete before
     * calling back.
     */
    public static void forwardRPCookieValue(GetRPCookieValueCallback callback, int code, Map values) {
        completeGetRPCookieValue(callback, code, values);
    }

    /**
     * Bridge to notifySetRPCookieCompleted, which marks the single-account flow complete before
     * calling back.
     */
    public static void forwardSetRPCookieResult(SetRPCookieCallback callback, int code, Map statuses) {
        notifySetRPCookieCompleted(callback, code, statuses);
    }

    /**
     * Same shape as forwardRunRefreshRPCookieOTPMulti for the single-account flow: sequence number
     * first, result second.
     */
    public static void forwardRunRefreshRPCookieOTP(AuthorizationManager manager, int code, RefreshRPCookieOTPCallback callback, int code2) {
        manager.onRefreshRPCookieOTPComplete(code, callback, code2);
    }

    /**
     * Bridge to sendSetRPCookieResult, which calls the callback when present and sends the end
     * event with the per-domain map.
     */
    public static void forwardSetRPCookie(SetRPCookieCallback callback, EventSender sender, int code, Map statuses) {
        sendSetRPCookieResult(callback, sender, code, statuses);
    }

    /**
     * Bridge to sendRefreshRPCookieOTPMultiResult, which calls the multi refresh callback when
     * present and sends its end event.
     */
    public static void forwardRefreshRPCookieOTPMulti(RefreshRPCookieOTPMultiCallback callback, EventSender sender, int code) {
        sendRefreshRPCookieOTPMultiResult(callback, sender, code);
    }

    /**
     * Bridge from the lambda in refreshToken to sendRefreshTokenResult, which also clears sApiEnd
     * after sending.
     */
    public static void forwardRefreshToken(RefreshTokenCallback callback, EventSender sender, int code) {
        sendRefreshTokenResult(callback, sender, code);
    }

    /**
     * Bridge to sendSetRPCookieParallelResult, which calls the callback when present and sends the
     * end event with the per-domain map.
     */
    public static void forwardSetRPCookieWithSender(SetRPCookieCallback callback, EventSender sender, int code, Map statuses) {
        sendSetRPCookieParallelResult(callback, sender, code, statuses);
    }

    /**
     * Bridge to completeGetRPCookie, which marks the multi flow complete before calling back.
     */
    public static void forwardRPCookie(GetRPCookieCallback callback, int code, Map statuses, Map values) {
        completeGetRPCookie(callback, code, statuses, values);
    }

    /**
     * Bridge from the lambda in getToken to sendGetTokenResult, which also clears sApiEnd after
     * sending.
     */
    public static void forwardToken(GetTokenCallback callback, EventSender sender, int code) {
        sendGetTokenResult(callback, sender, code);
    }

    public static void forwardRPCookieValueMulti(GetRPCookieValueMultiCallback callback, EventSender sender, int code, Map values) {
        sendGetRPCookieValueMultiResult(callback, sender, code, values);
    }

    /**
     * Argument order maps onto onLogoutRPCookieComplete: code is the captured sequence number and
     * code2 the logout result.
     */
    public static void forwardRunLogoutRPCookie(AuthorizationManager manager, CookieManager cookieManager, EventSender sender,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback, int code, int code2) {
        manager.onLogoutRPCookieComplete(cookieManager, sender, callback, code, code2);
    }

    /**
     * Bridge to sendGetRPCookieMultiResult, which calls the callback when present and sends the
     * end event with the per-domain map.
     */
    public static void forwardRPCookieMulti(GetRPCookieCallback callback, EventSender sender, int code, Map statuses, Map values) {
        sendGetRPCookieMultiResult(callback, sender, code, statuses, values);
    }

    /**
     * code is the captured sequence number; completeSetRPCookieIfCurrent reports success with the
     * map only while that number is still current.
     */
    public static void forwardRunSetRPCookie(AuthorizationManager manager, int code, SetRPCookieCallback callback, Map statuses) {
        manager.completeSetRPCookieIfCurrent(code, callback, statuses);
    }

    /**
     * マルチRP cookieを削除する.
     *
     * @param daccountId 削除するマルチRP cookie
     * @return 結果コード 0:正常終了/-1:daccountIdが空/-15002:daccountIdに一致するデータが無い場合
     */
    private int deleteMultiCore(String daccountId) {
        Logger.enter(TAG, "deleteMultiCore", this, daccountId);

        RpCookieMultiManager rpcm = null;
        int rtnValue;
        boolean ret = false;

        // daccountIdの入力チェック
        if (TextUtils.isEmpty(daccountId)) {
            // An empty or null id is refused with -1 before the store is touched.
            rtnValue = -1;
        } else {
            rpcm = RpCookieMultiManager.getInstance(mContext);

            // A null return from deleteDaccountIdData is reported as -15002; any other return as
            // 0.
            ret = (rpcm.deleteDaccountIdData(daccountId) != null);

            if (!ret) {
                rtnValue = -15002;
            } else {
                rtnValue = 0;
            }
        }

        Logger.exit(TAG, "deleteMultiCore", this, rtnValue);
        return rtnValue;
    }

    // Returns the subject of the stored ID token, or null when it cannot be parsed.
    private String getOpenID() {
        // getIdToken sends its own API_START and API_END events, so resolving the OpenID also logs
        // a token read.
        String idToken = getIdToken();
        readState(mContext.getSharedPreferences("dac_inf", 0));
        String subject;
        try {
            // Any of the listed failures while parsing, including a NullPointerException, yields
            // null instead of an exception, and callers pass that null on.
            subject = IdToken.parse(idToken).subject;
        } catch (NullPointerException | JSONException | ParseException | SignatureException e) {
            Logger.debug("Failed to checkOpenID request");
            subject = null;
        }
        return subject;
    }

    /**
     * Returns the single-account OTP as currently held: null before RP authentication or after
     * logout handling cleared it.
     */
    private static String getRpOtp() {
        String tag = TAG;
        Logger.enter(tag, "getRpOtp", null);
        Logger.exit(tag, "getRpOtp", null, sRpOtp);
        return sRpOtp;
    }

    // Bridge to the setRPCookieParallel result callback.
    public static void callSetRPCookieParallelResult(SetRPCookieCallback callback, EventSender sender, int resultCode,
            Map issuedResultDomainMap) {
        // Bridge to sendSetRPCookieParallelResult for callers outside this class.
        sendSetRPCookieParallelResult(callback, sender, resultCode, issuedResultDomainMap);
    }

    // Bridge to the getRPCookie per-domain completion callback.
    public static void callGetRPCookieDomainComplete(AuthorizationManager manager, int stateNumber, Map resultMap,
            Map cookieMap, List domainList, GetRPCookieCallback callback, String domain, int resultCode,
            String cookie) {
        // Passes every argument through in the same order to onGetRPCookieDomainComplete, the
        // per-domain aggregator.
        manager.onGetRPCookieDomainComplete(stateNumber, resultMap, cookieMap, domainList, callback, domain,
                resultCode, cookie);
    }

    /**
     * Resets the last auth state to -1, the LastAuthState NON_AUTH value.
     */
    public static void initializeLastAuthState() {
        String tag = TAG;
        Logger.enter(tag, "initializeLastAuthState", null);
        sLastAuthState = -1;
        Logger.exit(tag, "initializeLastAuthState", null);
    }

    /**
     * Treats null, an empty list and a list holding one empty or null string as empty: [""] is
     * empty, while ["", "a"] and ["a"] are not, so a blank entry among others passes this check.
     */
    private boolean isArrayNullOrEmpty(List<String> list) {
        String tag = TAG;
        Logger.enter(tag, "isArrayNullOrEmpty", this, list);
        boolean isEmpty = true;
        if (list != null && list.size() > 0 && (list.size() != 1 || !TextUtils.isEmpty(list.get(0)))) {
            isEmpty = false;
        }
        Logger.exit(tag, "isArrayNullOrEmpty", this, Boolean.valueOf(isEmpty));
        return isEmpty;
    }

    // Bridge to the getRPCookieValueNoId completion callback.
    public static void callGetRPCookieValueNoIdComplete(AuthorizationManager manager, int stateNumber,
            GetRPCookieValueMultiCallback callback, int resultCode, Map cookieValueMap) {
        // Bridge to onGetRPCookieValueNoIdComplete, which drops a superseded multi result.
        manager.onGetRPCookieValueNoIdComplete(stateNumber, callback, resultCode, cookieValueMap);
    }

    // Bridge to the logoutRPCookieMulti completion callback.
    public static void callLogoutRPCookieMultiComplete(AuthorizationManager manager, String domain, int stateNumber,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback, int resultCode) {
        // Bridge to onLogoutRPCookieMultiComplete; the string passed as domain is used there as
        // the account id.
        manager.onLogoutRPCookieMultiComplete(domain, stateNumber, callback, resultCode);
    }

    // Bridge to the getRPCookieMulti completion callback.
    public static void callGetRPCookieMultiComplete(GetRPCookieCallback callback, int resultCode,
            Map issuedResultDomainMap, Map cookieValueMap) {
        // Bridge to completeGetRPCookieMulti, which marks the multi flow complete before calling
        // back.
        completeGetRPCookieMulti(callback, resultCode, issuedResultDomainMap, cookieValueMap);
    }

    /**
     * Continuation of getAuthCode once FlowControlHttpTaskExecutor reports a status. A 429 starts
     * the error screen with -1017 and sends an API_START plus the API_END event carrying that
     * result; any other status starts the prepared authentication intent and sends no event here.
     */
    private void onGetAuthCodeCheckComplete(com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetAuthCodeRequest request,
            EventSender sender, Activity activity, int requestCode, Intent intent, int statusCode) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this);
        // The executor reports 200 when no flow-control URI is set, the revocation check fails or
        // the connection throws, so only a real 429 answer diverts the flow.
        if (statusCode == 429) {
            Intent errorIntent = AuthenticationActivity.createStartForError(mContext, -1017);
            EventSender authCode = EventSender.getAuthCode(EventSender.Type.API_START);
            request.addApiParameter(authCode, sender);
            authCode.eventSend(mContext);
            sender.addParameter("result", String.valueOf(-1017));
            sender.eventSend(mContext);
            activity.startActivityForResult(errorIntent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
        Logger.exit(tag, "completeCallback", this);
    }

    /**
     * Same decision as onGetAuthCodeCheckComplete, but the chosen screen is started through the
     * ActivityResultLauncher instead of startActivityForResult with a request code.
     */
    private void onGetAuthCodeLauncherCheckComplete(com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetAuthCodeRequest request,
            EventSender sender, ActivityResultLauncher launcher, Intent intent, int statusCode) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this);
        if (statusCode == 429) {
            Intent errorIntent = AuthenticationActivity.createStartForError(mContext, -1017);
            EventSender authCode = EventSender.getAuthCode(EventSender.Type.API_START);
            request.addApiParameter(authCode, sender);
            authCode.eventSend(mContext);
            sender.addParameter("result", String.valueOf(-1017));
            sender.eventSend(mContext);
            launcher.launch(errorIntent);
        } else {
            launcher.launch(intent);
        }
        Logger.exit(tag, "completeCallback", this);
    }

    /**
     * Calls the callback only when present, but sends the API_END event with the result and the
     * per-domain map in every case.
     */
    private static void sendGetRPCookieResult(GetRPCookieCallback callback, EventSender sender, int resultCode,
            Map issuedResultDomainMap, Map cookieValueMap) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetRPCookie:"));
            callback.onCompleteGetRPCookie(resultCode, issuedResultDomainMap, cookieValueMap);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.addIssuedResultDomainMap(issuedResultDomainMap);
        sender.eventSend(mContext);
    }

    /**
     * Marks the multi flow complete before calling back; the callback is called without a null
     * check.
     */
    private static void completeGetRPCookie(GetRPCookieCallback callback, int resultCode, Map issuedResultDomainMap,
            Map cookieValueMap) {
        sStateNumberCompleteMulti = sStateNumberMulti;
        callback.onCompleteGetRPCookie(resultCode, issuedResultDomainMap, cookieValueMap);
    }

    /**
     * Collects one result per domain into shared maps: it drops reports from a superseded multi
     * request, records each code and any non-empty cookie, and calls back once the result map
     * holds as many keys as the domain list. The overall code is 0 even when domains failed;
     * per-domain codes travel in the map.
     */
    private void onGetRPCookieDomainComplete(int stateNumber, Map resultMap, Map cookieMap, List domainList,
            GetRPCookieCallback callback, String domain, int resultCode, String cookie) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, domain, Integer.valueOf(resultCode), cookie);
        if (stateNumber != sStateNumberMulti) {
            Logger.exit(tag, "completeCallback", this);
            return;
        }
        // The result map is keyed by domain, so the count below equals the list size only when the
        // list holds distinct domains, as getRPCookie's deduplicated list does.
        resultMap.put(domain, resultCode);
        if (!TextUtils.isEmpty(cookie)) {
            cookieMap.put(domain, cookie);
        }
        // Wait until every domain has reported.
        if (resultMap.size() < domainList.size()) {
            // Example with domains a, b and c: the reports for a and b leave the map at sizes 1
            // and 2 and return here; c's report brings it to 3 and the callback fires once.
            return;
        }
        // A failed domain still counts toward completion: its code, for example -14002, sits in
        // the result map while no cookie entry exists for it.
        callback.onCompleteGetRPCookie(0, resultMap, cookieMap);
        Logger.exit(tag, "completeCallback", this);
    }

    /**
     * Same as sendGetRPCookieResult: the end event is sent even when the callback is null.
     */
    private static void sendGetRPCookieMultiResult(GetRPCookieCallback callback, EventSender sender, int resultCode,
            Map issuedResultDomainMap, Map cookieValueMap) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetRPCookie:"));
            callback.onCompleteGetRPCookie(resultCode, issuedResultDomainMap, cookieValueMap);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.addIssuedResultDomainMap(issuedResultDomainMap);
        sender.eventSend(mContext);
    }

    private static void completeGetRPCookieMulti(GetRPCookieCallback callback, int resultCode,
            Map issuedResultDomainMap, Map cookieValueMap) {
        sStateNumberCompleteMulti = sStateNumberMulti;
        callback.onCompleteGetRPCookie(resultCode, issuedResultDomainMap, cookieValueMap);
    }

    /**
     * Same aggregation as onGetRPCookieDomainComplete; getRPCookie wires each of its per-domain
     * tasks to this copy.
     */
    private void onGetRPCookieMultiDomainComplete(int stateNumber, Map resultMap, Map cookieMap, List domainList,
            GetRPCookieCallback callback, String domain, int resultCode, String cookie) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, domain, Integer.valueOf(resultCode), cookie);
        if (stateNumber != sStateNumberMulti) {
            Logger.exit(tag, "completeCallback", this);
            return;
        }
        resultMap.put(domain, resultCode);
        if (!TextUtils.isEmpty(cookie)) {
            cookieMap.put(domain, cookie);
        }
        // Wait until every domain has reported.
        if (resultMap.size() < domainList.size()) {
            return;
        }
        callback.onCompleteGetRPCookie(0, resultMap, cookieMap);
        Logger.exit(tag, "completeCallback", this);
    }

    /**
     * Calls the value callback when present and sends the end event with the result in every case.
     */
    private static void sendGetRPCookieValueResult(GetRPCookieValueCallback callback, EventSender sender,
            int resultCode, Map cookieValueMap) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetRPCookieValue:"));
            callback.onCompleteGetRPCookieValue(resultCode, cookieValueMap);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    /**
     * Marks the single-account flow complete before calling back.
     */
    private static void completeGetRPCookieValue(GetRPCookieValueCallback callback, int resultCode,
            Map cookieValueMap) {
        sStateNumberComplete = sStateNumber;
        callback.onCompleteGetRPCookieValue(resultCode, cookieValueMap);
    }

    /**
     * Completion of a single-account value request. A result for a superseded request is dropped.
     * When the code is 0 and returnValue is false, each requested domain's cookie is written to
     * the WebView store, flushed and saved for a later logout, and the caller receives an empty
     * map; when returnValue is true the cookies are handed back without being stored.
     */
    void onGetRPCookieValueComplete(int stateNumber, boolean returnValue, List domainList,
            CookieManager cookieManager, EventSender sender, GetRPCookieValueCallback callback, int resultCode,
            Map cookieValueMap) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, Integer.valueOf(resultCode), cookieValueMap);
        if (stateNumber != sStateNumber) {
            Logger.exit(tag, "completeCallback", this);
            return;
        }
        if (resultCode == 0 && !returnValue) {
            // Store each domain's cookie in the WebView cookie store and remember it.
            JSONArray array = new JSONArray();
            // Set on the first domain processed whatever its cookie, so any non-empty domain list
            // leads to the flush and save below.
            int hasCookie;
            try {
                Iterator iterator = domainList.iterator();
                hasCookie = 0;
                while (iterator.hasNext()) {
                    String domain = (String) iterator.next();
                    String cookie = (String) cookieValueMap.get(domain);
                    // The write URL keeps only the fixed URL's scheme and path; its authority
                    // becomes the domain being stored.
                    cookieManager.setCookie(Uri.parse("https://config.example/aif/pub/rpapl/v1.0/rpcookieset")
                            .buildUpon().authority(domain).build().toString(), cookie);
                    JSONObject object = new JSONObject();
                    object.put("domain", domain);
                    object.put("cookie", cookie);
                    array.put(object);
                    hasCookie = 1;
                }
            } catch (JSONException e) {
                sender.setException(e);
                sender.setMethodName("completeCallback");
                // A JSON failure reports -999 to the caller and stores -922 for getErrorCode;
                // cookies already written to the store stay there and nothing is saved for logout.
                callback.onCompleteGetRPCookieValue(-999, new HashMap<>());
                setErrorCode(-922);
                Logger.exit(TAG, "completeCallback", this);
                return;
            }
            if (hasCookie != 0) {
                cookieManager.flush();
                DomainRpCookieManager.getInstance(mContext).write(array);
            }
        }
        // Non-zero codes also reach this line: the task's map is passed through unchanged when
        // returnValue is true and replaced by an empty map otherwise.
        callback.onCompleteGetRPCookieValue(resultCode, !returnValue ? new HashMap<>() : cookieValueMap);
        Logger.exit(TAG, "completeCallback", this);
    }

    /**
     * Calls the multi value callback when present and sends the end event with the result in every
     * case.
     */
    private static void sendGetRPCookieValueMultiResult(GetRPCookieValueMultiCallback callback, EventSender sender,
            int resultCode, Map cookieValueMap) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetRPCookieValueMulti:"));
            callback.onCompleteGetRPCookieValueMulti(resultCode, cookieValueMap);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    /**
     * Marks the multi flow complete before calling back.
     */
    private static void completeGetRPCookieValueMulti(GetRPCookieValueMultiCallback callback, int resultCode,
            Map cookieValueMap) {
        sStateNumberCompleteMulti = sStateNumberMulti;
        callback.onCompleteGetRPCookieValueMulti(resultCode, cookieValueMap);
    }

    /**
     * Drops a superseded multi result; otherwise passes code and map straight through without
     * touching any store.
     */
    private void onGetRPCookieValueMultiComplete(int stateNumber, GetRPCookieValueMultiCallback callback,
            int resultCode, Map cookieValueMap) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, Integer.valueOf(resultCode), cookieValueMap);
        if (stateNumber != sStateNumberMulti) {
            Logger.exit(tag, "completeCallback", this);
            return;
        }
        callback.onCompleteGetRPCookieValueMulti(resultCode, cookieValueMap);
        Logger.exit(tag, "completeCallback", this);
    }

    /**
     * Same send helper as the multi one, used by the no-ID value request.
     */
    private static void sendGetRPCookieValueNoIdResult(GetRPCookieValueMultiCallback callback, EventSender sender,
            int resultCode, Map cookieValueMap) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetRPCookieValueMulti:"));
            callback.onCompleteGetRPCookieValueMulti(resultCode, cookieValueMap);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    /**
     * Marks the multi flow complete before calling back; the no-ID value request belongs to the
     * multi flow.
     */
    private static void completeGetRPCookieValueNoId(GetRPCookieValueMultiCallback callback, int resultCode,
            Map cookieValueMap) {
        sStateNumberCompleteMulti = sStateNumberMulti;
        callback.onCompleteGetRPCookieValueMulti(resultCode, cookieValueMap);
    }

    /**
     * Drops a superseded multi result; otherwise passes code and map straight through.
     */
    private void onGetRPCookieValueNoIdComplete(int stateNumber, GetRPCookieValueMultiCallback callback,
            int resultCode, Map cookieValueMap) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, Integer.valueOf(resultCode), cookieValueMap);
        if (stateNumber != sStateNumberMulti) {
            Logger.exit(tag, "completeCallback", this);
            return;
        }
        callback.onCompleteGetRPCookieValueMulti(resultCode, cookieValueMap);
        Logger.exit(tag, "completeCallback", this);
    }

    /**
     * Sends the end event, then clears sApiEnd, so a later post-execute step writes nothing into
     * an event already sent.
     */
    private static void sendGetTokenResult(GetTokenCallback callback, EventSender sender, int resultCode) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetToken:"));
            callback.onCompleteGetToken(resultCode);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
        sApiEnd = null;
    }

    /**
     * Calls the user-info callback when present and sends the end event with the result in every
     * case.
     */
    private static void sendGetUserInfoResult(GetUserInfoCallback callback, EventSender sender, JSONObject userInfo,
            int resultCode) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetUserInfo:"));
            callback.onCompleteGetUserInfo(userInfo, resultCode);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    /**
     * Next step of the WebView run once the revocation check on a domain's URL returns. On success
     * the page is loaded with the OTP as the rpotp query parameter, and onPageFinished records the
     * outcome; on failure the domain is recorded as -14002 and the run moves on to the next
     * domain.
     */
    private void onCheckRevokedSslComplete(Uri uri, WebView view, int stateNumber, SetRPCookieCallback callback,
            EventSender sender, boolean isValid) {
        String tag = TAG;
        Logger.enter(tag, "onCompleteCheckRevokedSsl", this, Boolean.valueOf(isValid));
        if (isValid) {
            // Reads sRpOtp at this moment, so a refresh between two domains changes the OTP sent
            // for later ones.
            Uri otpUri = uri.buildUpon().appendQueryParameter("rpotp", sRpOtp).build();
            EventSender connectionSender = EventSender.setRPCookieWebView(EventSender.Type.CONNECTION_START);
            connectionSender.addServerParameter(otpUri, null);
            connectionSender.eventSend(mContext);
            view.loadUrl(otpUri.toString());
        } else {
            // Mark this domain as failed and move on to the next one.
            sIssuedResultDomainMap.put(sDomainList.get(sDomainListIndex), -14002);
            // Advancing before the recursive call keeps the run from checking the same domain
            // again.
            sDomainListIndex++;
            loadRpCookieSettingUrl(view, stateNumber, callback, sender);
        }
        Logger.exit(tag, "onCompleteCheckRevokedSsl", this);
    }

    /**
     * Calls the logout callback when present and sends the end event with the result in every
     * case.
     */
    private static void sendLogoutRPCookieResult(com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback,
            EventSender sender, int resultCode) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteLogoutRPCookie:"));
            callback.onCompleteLogoutRPCookie(resultCode);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    /**
     * Marks the single-account flow complete before calling back.
     */
    static void completeLogoutRPCookie(com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback,
            int resultCode) {
        sStateNumberComplete = sStateNumber;
        callback.onCompleteLogoutRPCookie(resultCode);
    }

    /**
     * Completion of a single-account logout. For 0, -16005 and -16006 it clears the OTP, persists
     * an empty RpAuthState and expires every saved domain cookie; the caller hears the result only
     * if no newer single-account request has started, though the clearing happens either way.
     */
    private void onLogoutRPCookieComplete(CookieManager cookieManager, EventSender sender,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback, int stateNumber,
            int resultCode) {
        Logger.enter(TAG, "completeCallback", this, Integer.valueOf(resultCode));
        if (RESULT_CODE_REMOVE_RPCOOKIE.contains(resultCode)) {
            // Clear the OTP, the stored state and every saved RP cookie.
            setRpOtp(null);
            AuthStateManager.getInstance(mContext).replace(new RpAuthState());
            try {
                DomainRpCookieManager instance = DomainRpCookieManager.getInstance(mContext);
                // Reads the domain and cookie-string pairs saved by the set and get-value paths;
                // each cookie string supplies the Path attribute deleteRPCookie copies into the
                // expiring cookie.
                JSONArray array = instance.read();
                if (array != null) {
                    for (int index = 0; index < array.length(); index++) {
                        JSONObject jsonObject = array.getJSONObject(index);
                        deleteRPCookie(jsonObject.getString("domain"), jsonObject.getString("cookie"), cookieManager);
                    }
                    cookieManager.flush();
                }
                // The saved list is cleared whether or not it existed, so the next logout finds
                // nothing to expire.
                instance.clear();
            } catch (JSONException e) {
                // A malformed saved entry stops the loop: cookies not yet reached stay in the
                // store, and the caller gets -999 with -922 stored, without the sequence check.
                setErrorCode(-922);
                sender.setException(e);
                sender.setMethodName("completeCallback");
                callback.onCompleteLogoutRPCookie(-999);
                String tag = TAG;
                Logger.error(tag, "logoutRPCookie", "JSONError:" + e.getMessage());
                Logger.exit(tag, "completeCallback", this);
                return;
            }
        }
        if (stateNumber == sStateNumber) {
            callback.onCompleteLogoutRPCookie(resultCode);
        }
        Logger.exit(TAG, "completeCallback", this);
    }

    /**
     * Calls the logout callback when present, logs a null one, and sends the end event with the
     * result.
     */
    private static void sendLogoutRPCookieMultiResult(com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback,
            EventSender sender, int resultCode) {
        if (callback != null) {
            Logger.debug(TAG, "onCompleteLogoutRPCookie", new Object[]{Integer.valueOf(resultCode)});
            callback.onCompleteLogoutRPCookie(resultCode);
        } else {
            Logger.debug(TAG, "logoutRPCookieMulti", new Object[]{"LogoutRPCookieCallback is null"});
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    /**
     * Completion of a multi-account logout. On success the string passed as domain is used as the
     * account id for deleteMultiCore, removing that account's saved data; the multi flow is marked
     * complete and the caller notified only when no newer multi request has started.
     */
    private void onLogoutRPCookieMultiComplete(String domain, int stateNumber,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback, int resultCode) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, Integer.valueOf(resultCode));
        if (resultCode == 0) {
            deleteMultiCore(domain);
        }
        int currentStateNumber = AuthorizationManager.sStateNumberMulti;
        if (stateNumber == currentStateNumber) {
            sStateNumberCompleteMulti = currentStateNumber;
            callback.onCompleteLogoutRPCookie(resultCode);
        }
        Logger.exit(tag, "completeCallback", this);
    }

    /**
     * Calls the refresh callback when present and sends the end event with the result in every
     * case.
     */
    private static void sendRefreshRPCookieOTPResult(RefreshRPCookieOTPCallback callback, EventSender sender,
            int resultCode) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteRefreshRPCookieOTP:"));
            callback.onCompleteRefreshRPCookieOTP(resultCode);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    /**
     * Marks the single-account flow complete before calling back.
     */
    private static void completeRefreshRPCookieOTP(RefreshRPCookieOTPCallback callback, int resultCode) {
        sStateNumberComplete = sStateNumber;
        callback.onCompleteRefreshRPCookieOTP(resultCode);
    }

    /**
     * Drops the result of a superseded single-account refresh; otherwise forwards it unchanged.
     */
    private void onRefreshRPCookieOTPComplete(int stateNumber, RefreshRPCookieOTPCallback callback, int resultCode) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, Integer.valueOf(resultCode));
        if (stateNumber == sStateNumber) {
            callback.onCompleteRefreshRPCookieOTP(resultCode);
        }
        Logger.exit(tag, "completeCallback", this);
    }

    /**
     * Calls the multi refresh callback when present and sends the end event with the result.
     */
    private static void sendRefreshRPCookieOTPMultiResult(RefreshRPCookieOTPMultiCallback callback,
            EventSender sender, int resultCode) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteRefreshRPCookieOTPMulti:"));
            callback.onCompleteRefreshRPCookieOTPMulti(resultCode);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
    }

    /**
     * Marks the multi flow complete before calling back.
     */
    private static void completeRefreshRPCookieOTPMulti(RefreshRPCookieOTPMultiCallback callback, int resultCode) {
        sStateNumberCompleteMulti = sStateNumberMulti;
        callback.onCompleteRefreshRPCookieOTPMulti(resultCode);
    }

    /**
     * Drops the result of a superseded multi refresh; otherwise forwards it unchanged.
     */
    private void onRefreshRPCookieOTPMultiComplete(int stateNumber, RefreshRPCookieOTPMultiCallback callback,
            int resultCode) {
        String tag = TAG;
        Logger.enter(tag, "completeCallback", this, Integer.valueOf(resultCode));
        if (stateNumber == sStateNumberMulti) {
            callback.onCompleteRefreshRPCookieOTPMulti(resultCode);
        }
        Logger.exit(tag, "completeCallback", this);
    }

    /**
     * Like sendGetTokenResult: calls the callback when present, sends the end event and clears
     * sApiEnd.
     */
    private static void sendRefreshTokenResult(RefreshTokenCallback callback, EventSender sender, int resultCode) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteRefreshToken:"));
            callback.onCompleteRefreshToken(resultCode);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.eventSend(mContext);
        sApiEnd = null;
    }

    /**
     * Calls the set callback when present and sends the end event with the result and the
     * per-domain map.
     */
    private static void sendSetRPCookieResult(SetRPCookieCallback callback, EventSender sender, int resultCode,
            Map issuedResultDomainMap) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteSetRPCookie:"));
            callback.onCompleteSetRPCookie(resultCode, issuedResultDomainMap);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.addIssuedResultDomainMap(issuedResultDomainMap);
        sender.eventSend(mContext);
    }

    /**
     * Template URL for cookie writes: callers keep its scheme and path and replace its authority
     * with each domain.
     */
    private static final String FORMAT_RPCOOKIESET = "https://cfg.service.example/aif/pub/rpapl/v1.0/rpcookieset";

    /**
     * Marks the single-account flow complete before calling back; notifySetRPCookieFinished and
     * notifySetRPCookieParallelCompleted do the same.
     */
    private static void notifySetRPCookieCompleted(SetRPCookieCallback callback, int resultCode,
            Map<String, Integer> issuedResultDomainMap) {
        sStateNumberComplete = sStateNumber;
        callback.onCompleteSetRPCookie(resultCode, issuedResultDomainMap);
    }

    private static void notifySetRPCookieFinished(SetRPCookieCallback callback, int resultCode,
            Map<String, Integer> issuedResultDomainMap) {
        sStateNumberComplete = sStateNumber;
        callback.onCompleteSetRPCookie(resultCode, issuedResultDomainMap);
    }

    /**
     * Completion reached through forwardRunSetRPCookie: drops a superseded result, otherwise
     * reports 0 with the map as given, whatever per-domain codes it holds.
     */
    private void completeSetRPCookieIfCurrent(int stateNumber, SetRPCookieCallback callback,
            Map<String, Integer> issuedResultDomainMap) {
        Logger.enter(TAG, "completeCallback", this, issuedResultDomainMap);
        // a newer request has started; this result is stale
        if (stateNumber != sStateNumber) {
            Logger.exit(TAG, "completeCallback", this);
            return;
        }
        callback.onCompleteSetRPCookie(0, issuedResultDomainMap);
        Logger.exit(TAG, "completeCallback", this);
    }

    /**
     * Collects per-domain results of the HTTP set tasks. It drops superseded reports, records each
     * domain's code and cookie, and once every domain has reported it writes the successful
     * cookies to the WebView store, saves them for logout and reports 0 with the per-domain map.
     */
    private void onSetRPCookieParallelTaskComplete(int stateNumber, Map<String, Integer> issuedResultDomainMap,
            Map<String, String> rpCookieMap, List<String> domainList, CookieManager cookieManager,
            EventSender sender, SetRPCookieCallback callback, String domain, int resultCode, String cookie) {
        Logger.enter(TAG, "completeCallback", this, domain, Integer.valueOf(resultCode));
        // a newer request has started; this result is stale
        if (stateNumber != sStateNumber) {
            Logger.exit(TAG, "completeCallback", this);
            return;
        }
        // A failed domain's cookie may be null here; only entries whose code is 0 are written
        // below.
        issuedResultDomainMap.put(domain, resultCode);
        rpCookieMap.put(domain, cookie);
        // wait until every domain has reported
        if (issuedResultDomainMap.size() < domainList.size()) {
            return;
        }
        // Example: domains a and b; a reports 0 with "g_smt_pasrp=X; Path=/" and b reports -14002.
        // Only a is written and saved, and the callback gets 0 with {a=0, b=-14002}.
        JSONArray cookies = new JSONArray();
        boolean cookieSet;
        try {
            Iterator<String> iterator = domainList.iterator();
            cookieSet = false;
            while (iterator.hasNext()) {
                String target = iterator.next();
                // Every listed domain has a code by now when the map's keys are exactly the
                // deduplicated list, so the unboxing does not meet a missing entry.
                if (issuedResultDomainMap.get(target).intValue() == 0) {
                    String value = rpCookieMap.get(target);
                    cookieManager.setCookie(Uri.parse(FORMAT_RPCOOKIESET)
                            .buildUpon().authority(target).build().toString(), value);
                    JSONObject entry = new JSONObject();
                    entry.put("domain", target);
                    entry.put("cookie", value);
                    cookies.put(entry);
                    cookieSet = true;
                }
            }
        } catch (JSONException e) {
            setErrorCode(-922);
            sender.setException(e);
            sender.setMethodName("completeCallback");
            callback.onCompleteSetRPCookie(-999, new HashMap<>());
            Logger.error(TAG, "setRPCookieParallel", "JSONError:" + e.getMessage());
            Logger.exit(TAG, "setRPCookieParallel", this);
            return;
        }
        // Flush and save happen only when at least one domain succeeded; an all-failed run still
        // reports 0 with its failure codes.
        if (cookieSet) {
            cookieManager.flush();
            DomainRpCookieManager.getInstance(mContext).write(cookies);
        }
        callback.onCompleteSetRPCookie(0, issuedResultDomainMap);
        Logger.exit(TAG, "completeCallback", this);
    }

    private static void sendSetRPCookieParallelResult(SetRPCookieCallback callback, EventSender sender, int resultCode,
            Map<String, Integer> issuedResultDomainMap) {
        if (callback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteSetRPCookie:"));
            callback.onCompleteSetRPCookie(resultCode, issuedResultDomainMap);
        }
        sender.addParameter("result", String.valueOf(resultCode));
        sender.addIssuedResultDomainMap(issuedResultDomainMap);
        sender.eventSend(mContext);
    }

    private static void notifySetRPCookieParallelCompleted(SetRPCookieCallback callback, int resultCode,
            Map<String, Integer> issuedResultDomainMap) {
        sStateNumberComplete = sStateNumber;
        callback.onCompleteSetRPCookie(resultCode, issuedResultDomainMap);
    }

    /**
     * Drives the sequential WebView run. A superseded run stops here. When the index has passed
     * the last domain it saves cookies and reports; otherwise it builds the next domain's URL and
     * starts the revocation check, which continues in onCheckRevokedSslComplete and, after a page
     * load, in onPageFinished, which calls back here.
     */
    private void loadRpCookieSettingUrl(WebView view, int stateNumber, SetRPCookieCallback callback, EventSender sender) {
        Logger.enter(TAG, "postRpCookieSettingUrl", this, view);
        // a newer request has started; this one is dropped
        if (stateNumber != sStateNumber) {
            Logger.exit(TAG, "postRpCookieSettingUrl", this);
            return;
        }
        if (sDomainListIndex >= sDomainList.size()) {
            // every domain has been visited: store the cookies once at least one domain succeeded
            try {
                JSONArray cookies = new JSONArray();
                for (String domain : sDomainList) {
                    Integer result = sIssuedResultDomainMap.get(domain);
                    // Searches for the first domain with result 0; domains without an entry or
                    // with a failure code are skipped. If none succeeded, nothing is saved.
                    if (result == null || !result.equals(0)) {
                        continue;
                    }
                    // Once a success is found, the store is flushed and every listed domain,
                    // failed ones included, gets an entry read back from the WebView store; the
                    // break ends the outer search after that single pass.
                    CookieManager.getInstance().flush();
                    for (String cookieDomain : sDomainList) {
                        String url = Uri.parse(FORMAT_RPCOOKIESET).buildUpon()
                                .authority(cookieDomain).build().toString();
                        // getCookie returns every cookie for the URL joined by "; ", and the
                        // appended suffix gives deleteRPCookie a Path attribute to copy later.
                        // Example: "g_smt_pasrp=X" is saved as "g_smt_pasrp=X; Path=/;".
                        String cookie = CookieManager.getInstance().getCookie(url) + "; Path=/;";
                        JSONObject entry = new JSONObject();
                        entry.put("domain", cookieDomain);
                        entry.put("cookie", cookie);
                        cookies.put(entry);
                    }
                    break;
                }
                if (cookies.length() > 0) {
                    DomainRpCookieManager.getInstance(mContext).write(cookies);
                }
            } catch (JSONException e) {
                // A JSON failure is only recorded on the event; the run still resets the client
                // and reports 0 below.
                Logger.error(TAG, new Object[] {"loadRpCookieSettingUrl", "JSONError:" + e.getMessage()});
                sender.setException(e);
                sender.setMethodName("loadRpCookieSettingUrl");
            } catch (Exception e) {
                // Any other exception, such as a CookieManager failure, reports -14008 and returns
                // before the WebViewClient is reset.
                Logger.error(TAG, new Object[] {"loadRpCookieSettingUrl", e.getMessage()});
                sender.setException(e);
                sender.setMethodName("loadRpCookieSettingUrl");
                callback.onCompleteSetRPCookie(-14008, new HashMap<>());
                Logger.exit(TAG, "postRpCookieSettingUrl", this);
                return;
            }
            view.setWebViewClient(new WebViewClient());
            callback.onCompleteSetRPCookie(0, sIssuedResultDomainMap);
            Logger.exit(TAG, "postRpCookieSettingUrl", this);
            return;
        }
        Uri uri = Uri.parse(FORMAT_RPCOOKIESET).buildUpon()
                .authority(sDomainList.get(sDomainListIndex)).build();
        new CheckRevokedSslTasks(mContext, uri.toString(),
                checkResult -> onCheckRevokedSslComplete(uri, view, stateNumber, callback, sender, checkResult));
        Logger.exit(TAG, "postRpCookieSettingUrl", this);
    }

    public static void forwardGetRPCookieValueMultiResult(GetRPCookieValueMultiCallback callback, int resultCode, Map rpCookieMap) {
        completeGetRPCookieValueMulti(callback, resultCode, rpCookieMap);
    }

    public static void forwardSetRPCookieParallelCompleted(SetRPCookieCallback callback, int resultCode,
            Map<String, Integer> issuedResultDomainMap) {
        notifySetRPCookieParallelCompleted(callback, resultCode, issuedResultDomainMap);
    }

    public static void forwardGetRPCookieValueNoIdResult(GetRPCookieValueMultiCallback callback, int resultCode, Map rpCookieMap) {
        completeGetRPCookieValueNoId(callback, resultCode, rpCookieMap);
    }

    private static void onCompleteRequestToken(int resultCode, GetTokenCallback mGetTokenCallback,
            RefreshTokenCallback mRefreshTokenCallback) {
        if (mGetTokenCallback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteGetToken:"));
            mGetTokenCallback.onCompleteGetToken(resultCode);
        }
        if (mRefreshTokenCallback != null) {
            Logger.debug(androidx.activity.result.b.c(resultCode, "onCompleteRefreshToken:"));
            mRefreshTokenCallback.onCompleteRefreshToken(resultCode);
        }
    }

    public static void forwardNotifyGetRPCookieValue(GetRPCookieValueCallback callback, EventSender sender, int resultCode,
            Map rpCookieMap) {
        sendGetRPCookieValueResult(callback, sender, resultCode, rpCookieMap);
    }

    public static void forwardSetRPCookieFinished(SetRPCookieCallback callback, int resultCode,
            Map<String, Integer> issuedResultDomainMap) {
        notifySetRPCookieFinished(callback, resultCode, issuedResultDomainMap);
    }

    public static void forwardGetAuthCode(AuthorizationManager manager,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetAuthCodeRequest request, EventSender sender,
            Activity activity, int requestCode, Intent intent, int result) {
        manager.onGetAuthCodeCheckComplete(request, sender, activity, requestCode, intent, result);
    }

    private AuthState readState(SharedPreferences preferences) {
        ReentrantLock lock = new ReentrantLock();
        lock.lock();
        AuthState state;
        try {
            String stored = preferences.getString("inf", null);
            if (TextUtils.isEmpty(stored)) {
                return new AuthState();
            }
            try {
                state = AuthState.jsonDeserialize(KeyStoreUtil.decrypt(stored));
            } catch (JSONException | NullPointerException e) {
                Logger.warn("Failed to deserialize stored auth state - discarding");
                return new AuthState();
            }
        } finally {
            lock.unlock();
        }
        return state;
    }

    private static String removeSameSite(String cookie, Context context) {
        String methodName = "removeSameSite";
        Logger.enter(TAG, methodName, AuthorizationManager.class);
        String sameSiteRemovedCookie;
        if (cookie != null && !Utils.isSupportSameSite(context)) {
            sameSiteRemovedCookie = cookie.replaceFirst("; SameSite=(None|Strict|Lax)", "");
        } else {
            sameSiteRemovedCookie = cookie;
        }
        Logger.exit(TAG, methodName, AuthorizationManager.class);
        return sameSiteRemovedCookie;
    }

    public static void forwardLoadRpCookieSettingUrl(AuthorizationManager manager, Uri uri, WebView view, int stateNumber,
            SetRPCookieCallback callback, EventSender sender, boolean checkResult) {
        manager.onCheckRevokedSslComplete(uri, view, stateNumber, callback, sender, checkResult);
    }

    private static void setLastAuthState(int authState) {
        String methodName = "setLastAuthState";
        Logger.enter(TAG, methodName, null, authState);
        sLastAuthState = authState;
        Logger.exit(TAG, methodName, null);
    }

    private static void setRpOtp(String otp) {
        String methodName = "setRpOtp";
        Logger.enter(TAG, methodName, null);
        sRpOtp = otp;
        Logger.exit(TAG, methodName, null);
    }

    public static void forwardSetRPCookieParallel(AuthorizationManager manager, int stateNumber,
            Map<String, Integer> issuedResultDomainMap, Map<String, String> rpCookieMap, List<String> domainList,
            CookieManager cookieManager, EventSender sender, SetRPCookieCallback callback, String domain,
            int resultCode, String cookie) {
        manager.onSetRPCookieParallelTaskComplete(stateNumber, issuedResultDomainMap, rpCookieMap, domainList,
                cookieManager, sender, callback, domain, resultCode, cookie);
    }

    public static void forwardLogoutRPCookieMulti(
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback,
            EventSender sender, int resultCode) {
        sendLogoutRPCookieMultiResult(callback, sender, resultCode);
    }

    private int updateStateNumber() {
        int next = sStateNumber;
        if (next == Integer.MAX_VALUE) {
            next = 0;
        }
        next++;
        sStateNumber = next;
        return next;
    }

    private int updateStateNumberMulti() {
        Logger.enter(TAG, "updateStateNumberMulti", this);
        int next = sStateNumberMulti;
        if (next == Integer.MAX_VALUE) {
            next = 0;
        }
        next++;
        sStateNumberMulti = next;
        Logger.exit(TAG, "updateStateNumberMulti", this, Integer.valueOf(next));
        return sStateNumberMulti;
    }

    public static void forwardLogoutRPCookie(
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback,
            EventSender sender, int resultCode) {
        sendLogoutRPCookieResult(callback, sender, resultCode);
    }

    public static void forwardRefreshRPCookieOTPMulti(RefreshRPCookieOTPMultiCallback callback, int resultCode) {
        completeRefreshRPCookieOTPMulti(callback, resultCode);
    }

    public static void forwardGetRPCookieMulti(AuthorizationManager manager, int stateNumber, Map issuedResultDomainMap,
            Map rpCookieMap, List domainList, GetRPCookieCallback callback, String domain, int resultCode,
            String cookie) {
        manager.onGetRPCookieMultiDomainComplete(stateNumber, issuedResultDomainMap, rpCookieMap, domainList, callback,
                domain, resultCode, cookie);
    }

    public static void forwardGetRPCookie(GetRPCookieCallback callback, EventSender sender, int resultCode,
            Map issuedResultDomainMap, Map rpCookieMap) {
        sendGetRPCookieResult(callback, sender, resultCode, issuedResultDomainMap, rpCookieMap);
    }

    public static void forwardGetRPCookieValueMulti(AuthorizationManager manager, int stateNumber,
            GetRPCookieValueMultiCallback callback, int resultCode, Map rpCookieMap) {
        manager.onGetRPCookieValueMultiComplete(stateNumber, callback, resultCode, rpCookieMap);
    }

    public void checkDAccountID(Activity activity, int requestCode, String requestValue, String accountValue) {
        activity.startActivityForResult(
                OIDCCheckDAccountIDActivity.createStartForResultIntent(mContext, requestValue, accountValue), requestCode);
    }

    public void checkOpenID(Activity activity, int requestCode, String requestValue, String openId) {
        // fall back to the stored OpenID when none is given
        String targetOpenId = TextUtils.isEmpty(openId) ? getOpenID() : openId;
        activity.startActivityForResult(
                OIDCCheckOpenIDActivity.createStartForResultIntent(mContext, requestValue, targetOpenId), requestCode);
    }

    public int deleteMulti(String docomoId) {
        Logger.enter(TAG, "deleteMulti", this, docomoId);
        EventSender endSender = EventSender.deleteMulti(EventSender.Type.API_END);
        EventSender.deleteMulti(EventSender.Type.API_START).eventSend(mContext);
        int result = deleteMultiCore(docomoId);
        endSender.addParameter("result", String.valueOf(result));
        endSender.eventSend(mContext);
        Logger.exit(TAG, "deleteMulti", this, Integer.valueOf(result));
        return result;
    }

    public String getAccessToken() {
        EventSender endSender = EventSender.getAccessToken(EventSender.Type.API_END);
        EventSender.getAccessToken(EventSender.Type.API_START).eventSend(mContext);
        String accessToken = new AuthStateManager(mContext).readState().getAccessToken();
        endSender.eventSend(mContext);
        if (accessToken != null) {
            return accessToken;
        }
        Logger.debug("Access Token is null");
        return null;
    }

    public void getAuthCode(Activity activity, int requestCode,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetAuthCodeRequest request) {
        Logger.enter(TAG, "getAuthCode", this, activity, Integer.valueOf(requestCode), request);
        EventSender endSender = EventSender.getAuthCode(EventSender.Type.API_END);
        setLastAuthState(1);
        Intent intent = AuthenticationActivity.createStartForResultIntentByGetAuthCode(mContext, request);
        String flowControlUri = request.getFlowControlUri();
        new FlowControlHttpTaskExecutor(flowControlUri,
                result -> onGetAuthCodeCheckComplete(request, endSender, activity, requestCode, intent, result))
                .execute(new Void[0]);
        Logger.exit(TAG, "getAuthCode", this);
    }

    public void getAuthToken(Activity activity, int requestCode, String requestValue) {
        activity.startActivityForResult(OIDCGetAuthTokenActivity.createStartForResultIntent(mContext, requestValue),
                requestCode);
    }

    @AnyThread
    @NonNull
    public String getCurrentKeyAliasMulti() {
        final String TAG_METHOD = "getCurrentKeyAliasMulti";
        Logger.enter(TAG, TAG_METHOD, this);
        Logger.exit(TAG, TAG_METHOD, this, sCurrentAliasMulti);
        return sCurrentAliasMulti;
    }

    public int getErrorCode() {
        Logger.enter(TAG, "getErrorCode", this);
        EventSender endSender = EventSender.getErrorCode(EventSender.Type.API_END);
        EventSender.getErrorCode(EventSender.Type.API_START).eventSend(mContext);
        int errorCode = sUnkownErrorDetailCode;
        endSender.addParameter("errorCode", String.valueOf(errorCode));
        endSender.eventSend(mContext);
        Logger.exit(TAG, "getErrorCode", this, Integer.valueOf(errorCode));
        return errorCode;
    }

    public String getIdToken() {
        EventSender endSender = EventSender.getIdToken(EventSender.Type.API_END);
        EventSender.getIdToken(EventSender.Type.API_START).eventSend(mContext);
        String idToken = new AuthStateManager(mContext).readState().getIdToken();
        endSender.eventSend(mContext);
        if (idToken != null) {
            return idToken;
        }
        Logger.debug("Id Token is null");
        return null;
    }

    public List<String> getMultiList() {
        Logger.enter(TAG, "getMultiList", this);
        EventSender endSender = EventSender.getMultiList(EventSender.Type.API_END);
        EventSender.getMultiList(EventSender.Type.API_START).eventSend(mContext);
        List<String> docomoIdList = RpCookieMultiManager.getInstance(mContext).getDocomoIdList();
        endSender.eventSend(mContext);
        Logger.exit(TAG, "getMultiList", this, docomoIdList);
        return docomoIdList;
    }

    public void getOneTimeToken(Activity activity, int requestCode, String requestValue) {
        activity.startActivityForResult(OIDCGetOneTimeTokenActivity.createStartForResultIntent(mContext, requestValue),
                requestCode);
    }

    public void getRPCookie(String requestCode, String[] domains, GetRPCookieCallback callback) {
        Logger.enter(TAG, "getRPCookie", this, requestCode, domains, callback);
        EventSender endSender = EventSender.getRPCookie(EventSender.Type.API_END);
        EventSender startSender = EventSender.getRPCookie(EventSender.Type.API_START);
        startSender.addParameter("requestCode", requestCode);
        startSender.addParameter("domains", domains);
        startSender.eventSend(mContext);
        GetRPCookieCallback resultCallback = (resultCode, issuedResultDomainMap, rpCookieMap) ->
                sendGetRPCookieResult(callback, endSender, resultCode, issuedResultDomainMap, rpCookieMap);
        GetRPCookieCallback completeCallback = (resultCode, issuedResultDomainMap, rpCookieMap) -> {
            sStateNumberCompleteMulti = sStateNumberMulti;
            resultCallback.onCompleteGetRPCookie(resultCode, issuedResultDomainMap, rpCookieMap);
        };
        // a previous multi request is still running; it gets cancelled
        boolean running = sStateNumberMulti != sStateNumberCompleteMulti;
        int stateNumber = updateStateNumberMulti();
        if (running) {
            callbackForceCancelMulti();
        }
        List<String> domainList;
        try {
            domainList = new ArrayList<>(new HashSet<>(Arrays.asList(domains)));
        } catch (NullPointerException e) {
            endSender.setException(e);
            endSender.setMethodName("getRPCookie");
            completeCallback.onCompleteGetRPCookie(-1, new HashMap<>(), new HashMap<>());
            Logger.exit(TAG, "getRPCookie", this);
            return;
        }
        if (!TextUtils.isEmpty(requestCode) && !isArrayNullOrEmpty(domainList) && callback != null) {
            if (!requestCode.equals(sRequestCode)) {
                completeCallback.onCompleteGetRPCookie(-15001, new HashMap<>(), new HashMap<>());
                Logger.exit(TAG, "getRPCookie", this);
                return;
            }
            if (!Utils.isGetWebViewPackageInfo(mContext)) {
                completeCallback.onCompleteGetRPCookie(-14008, new HashMap<>(), new HashMap<>());
                Logger.exit(TAG, "getRPCookie", this);
                return;
            }
            String otp = sRpOtpMulti;
            if (otp == null) {
                completeCallback.onCompleteGetRPCookie(-14011, new HashMap<>(), new HashMap<>());
                Logger.exit(TAG, Utils.getMethodName(), this);
                return;
            }
            sCurrentCallbackMulti = resultCallback;
            Map<String, Integer> issuedResultDomainMap = new HashMap<>();
            Map<String, String> rpCookieMap = new HashMap<>();
            for (String domain : domainList) {
                new GetRPCookieTaskExecutor(otp, domain,
                        (taskDomain, resultCode, cookie) -> onGetRPCookieMultiDomainComplete(stateNumber,
                                issuedResultDomainMap, rpCookieMap, domainList, completeCallback, taskDomain,
                                resultCode, cookie),
                        endSender).execute(new Void[0]);
            }
            Logger.exit(TAG, "getRPCookie", this);
            return;
        }
        completeCallback.onCompleteGetRPCookie(-1, new HashMap<>(), new HashMap<>());
        Logger.exit(TAG, "getRPCookie", this);
    }

    /**
     * Get RP Cookie（マルチ版）を実行する
     *
     * @param accountId accountId RP Cookie取得に使用するOIDCア カウント情報
     * @param domains String配列 RPCookieの取得対象ドメインリスト
     * @param callback RPCookie取得後の結果を受け取る Callback
     */
    public void getRPCookieMulti(
            String accountId,
            String[] domains,
            final GetRPCookieCallback callback) {
        Logger.enter(TAG, "getRPCookieMulti", this, accountId, domains, callback);
        com.ixvano.android.openidconnectsdk.auth.EventSender event = com.ixvano.android.openidconnectsdk.auth.EventSender.getRPCookieMulti(
                com.ixvano.android.openidconnectsdk.auth.EventSender.Type.API_END);
        com.ixvano.android.openidconnectsdk.auth.EventSender startEvent = com.ixvano.android.openidconnectsdk.auth.EventSender.getRPCookieMulti(
                com.ixvano.android.openidconnectsdk.auth.EventSender.Type.API_START);
        startEvent.addParameter("domains", domains);
        startEvent.eventSend(mContext);
        GetRPCookieDispatchCallback rpCookieCallback =
                new GetRPCookieDispatchCallback(callback, event, 0);
        GetRPCookieSwitchCallback switchCallback =
                new GetRPCookieSwitchCallback(rpCookieCallback, 0);
        boolean cancel = sStateNumberMulti != sStateNumberCompleteMulti;
        int current = updateStateNumberMulti();
        if (cancel) {
            callbackForceCancelMulti();
        }
        ArrayList<String> list = null;
        try {
            list = new ArrayList<>(new HashSet<String>(Arrays.asList(domains)));
        } catch (NullPointerException e) {
            event.setException(e);
            event.setMethodName("getRPCookieMulti");
            switchCallback.onCompleteGetRPCookie(
                    -1,
                    new HashMap<String, Integer>(),
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieMulti", this);
            return;
        }
        if (TextUtils.isEmpty(accountId)
                || isArrayNullOrEmpty(list)
                || callback == null) {
            switchCallback.onCompleteGetRPCookie(
                    -1,
                    new HashMap<String, Integer>(),
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieMulti", this);
            return;
        }
        // accountIdに紐づくデータを読みだし
        RpCookieMultiData rpCookieMultiData =
                RpCookieMultiManager.getInstance(mContext).getDaccountIdData(accountId);
        if (rpCookieMultiData == null) {
            switchCallback.onCompleteGetRPCookie(
                    -15002,
                    new HashMap<String, Integer>(),
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieMulti", this);
            return;
        }
        String rpOtp = rpCookieMultiData.getRpOtp();
        if (rpOtp == null) {
            switchCallback.onCompleteGetRPCookie(
                    -14011,
                    new HashMap<String, Integer>(),
                    new HashMap<String, String>());
            Logger.exit(TAG, Utils.getMethodName(), this);
            return;
        }
        if (!Utils.isGetWebViewPackageInfo(mContext)) {
            switchCallback.onCompleteGetRPCookie(
                    -14008,
                    new HashMap<String, Integer>(),
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieMulti", this);
            return;
        }
        sCurrentCallbackMulti = rpCookieCallback;
        HashMap<String, Integer> statusCodeMap = new HashMap<>();
        HashMap<String, String> locationMap = new HashMap<>();
        final int id = current;
        // 全ドメインのタスクで結果集約用の Callback を共有する
        GetRPCookieTaskDispatchCallback taskCallback = new GetRPCookieTaskDispatchCallback(
                this, id, statusCodeMap, locationMap, list, switchCallback, 0);
        for (String domain : list) {
            (new GetRPCookieTaskExecutor(rpOtp, domain, taskCallback, event))
                    .execute();
        }
        Logger.exit(TAG, "getRPCookieMulti", this);
    }

    /**
     * Get RP Cookie OTP（現在のフロー）を実行する
     *
     * @param activity Activity Activity
     * @param requestCode Activityの起動に使用するリクエストコード
     * @param getRPCookieOTPRequest GetRpCookieOtp のリクエストBean
     */
    public void getRPCookieOTP(
            Activity activity,
            int requestCode,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest getRPCookieOTPRequest) {
        Logger.enter(TAG, "getRPCookieOTP", this, activity, requestCode, getRPCookieOTPRequest);
        boolean cancel = sStateNumber != sStateNumberComplete;
        sStateNumberComplete = updateStateNumber();
        if (cancel) {
            callbackForceCancel();
        }
        setLastAuthState(2);
        Intent intent = RpCookieAuthenticationActivity.createStartForResultIntentByGetRpCookieOtp(mContext, getRPCookieOTPRequest);
        activity.startActivityForResult(intent, requestCode);
        Logger.exit(TAG, "getRPCookieOTP", this);
    }

    /**
     * Get RP Cookie OTP（Background取得）を実行する
     *
     * @param activity Activity Activity
     * @param requestCode Activityの起動に使用するリクエストコード
     * @param getRPCookieOTPInBackgroundRequest GetRpCookieOtp のリクエストBean
     */
    public void getRPCookieOTPInBackground(
            Activity activity,
            int requestCode,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPInBackgroundRequest getRPCookieOTPInBackgroundRequest) {

        Logger.enter(TAG, "getRPCookieOTPInBackground", this, activity, requestCode, getRPCookieOTPInBackgroundRequest);

        boolean cancel = sStateNumber != sStateNumberComplete;
        sStateNumberComplete = updateStateNumber();
        if (cancel) {
            callbackForceCancel();
        }

        com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest request = null;
        if(getRPCookieOTPInBackgroundRequest != null)
        {
            request = new com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest(
                    null,
                    getRPCookieOTPInBackgroundRequest.mAuthLevelUri,
                    getRPCookieOTPInBackgroundRequest.mServiceKey,
                    null,
                    null,
                    getRPCookieOTPInBackgroundRequest.mAuthOtp,
                    getRPCookieOTPInBackgroundRequest.mAuthenticationEndpointUri,
                    null,
                    0);
        }

        // Background用のリクエストを GetRPCookieOTPRequest に作りなおして渡す
        Intent authIntent = AuthenticationBackgroundActivity.createStartForResultIntent(activity, request);

        activity.startActivityForResult(authIntent, requestCode);
        Logger.exit(TAG, "getRPCookieOTPInBackground", this);
    }

    /**
     * Get RP Cookie OTP（マルチ版）を実行する
     *
     * @param activity Activity Activity
     * @param getRPCookieOTPMultiRequest GetRPCookieOTPMulti のリクエストBean
     * @param activityResultLauncher Activity Result API を基盤とする callback を使うための ActivityResultLauncher
     */
    public void getRPCookieOTPMulti(
            ComponentActivity activity,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPMultiRequest getRPCookieOTPMultiRequest,
            ActivityResultLauncher<Intent> activityResultLauncher) {
        Logger.enter(TAG, "getRPCookieOTPMulti", this, activity, getRPCookieOTPMultiRequest, activityResultLauncher);
        boolean cancel = sStateNumberMulti != sStateNumberCompleteMulti;
        sStateNumberCompleteMulti = updateStateNumberMulti();
        if (cancel) {
            callbackForceCancelMulti();
        }

        com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest request = null;
        if (getRPCookieOTPMultiRequest != null) {
            request = new com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest(
                    getRPCookieOTPMultiRequest.mRedirectUri,
                    getRPCookieOTPMultiRequest.mAuthLevelUri,
                    null,
                    getRPCookieOTPMultiRequest.mPrompt,
                    getRPCookieOTPMultiRequest.mUiLocale,
                    getRPCookieOTPMultiRequest.mAuthOtp,
                    getRPCookieOTPMultiRequest.mAuthenticationEndpointUri,
                    getRPCookieOTPMultiRequest.mTag,
                    getRPCookieOTPMultiRequest.mStartOptions);
            request.setAuthtpl(getRPCookieOTPMultiRequest.mAuthtpl);
        }
        setLastAuthState(2);
        Intent authIntent = RpCookieAuthenticationActivity.createStartForResultIntentByGetRpCookieOtp(activity, request);
        authIntent.putExtra("isMulti", true);
        activityResultLauncher.launch(authIntent);
        Logger.exit(TAG, "getRPCookieOTPMulti", this);
    }

    /**
     * Get RP Cookie OTP（No ID App版）を実行する
     *
     * @param activity Activity Activity
     * @param requestCode Activityの起動に使用するリクエストコード
     * @param getRPCookieOTPNoIdAppRequest GetRPCookieOTPNoIdAppRequest のリクエストBean
     */
    public void getRPCookieOTPNoIdApp(
            Activity activity,
            int requestCode,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPNoIdAppRequest getRPCookieOTPNoIdAppRequest) {
        Logger.enter(TAG, "getRPCookieOTPNoIdApp", this, activity, requestCode, getRPCookieOTPNoIdAppRequest);
        boolean cancel = sStateNumber != sStateNumberComplete;
        sStateNumberComplete = updateStateNumber();
        if (cancel) {
            callbackForceCancel();
        }

        com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest request = null;
        if (getRPCookieOTPNoIdAppRequest != null) {
            request = new com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest(
                    getRPCookieOTPNoIdAppRequest.mRedirectUri,
                    getRPCookieOTPNoIdAppRequest.mAuthLevelUri,
                    null,
                    getRPCookieOTPNoIdAppRequest.mPrompt,
                    getRPCookieOTPNoIdAppRequest.mUiLocale,
                    getRPCookieOTPNoIdAppRequest.mAuthOtp,
                    getRPCookieOTPNoIdAppRequest.mAuthenticationEndpointUri,
                    getRPCookieOTPNoIdAppRequest.mTag,
                    getRPCookieOTPNoIdAppRequest.mStartOptions);
            request.setAuthtpl(getRPCookieOTPNoIdAppRequest.mAuthtpl);
        }

        setLastAuthState(2);
        Intent intent = RpCookieAuthenticationActivity.createStartForResultIntentByGetRpCookieOtp(mContext, request);
        intent.putExtra("isNoIdApp", true);
        activity.startActivityForResult(intent, requestCode);

        Logger.exit(TAG, "getRPCookieOTPNoIdApp", this);
    }

    /**
     * Get RP Cookie Value（現在のフロー）を実行する。
     * @param domains 必須：ドメイン、最大50個まで
     * @param getRpCookieValueEndpointUri RP Cookie リクエスト送信先のURI
     * @param isGetValue CookieStore 上のCookie読みだしを実施する/しない
     * @param callback コールバック
     */
    public void getRPCookieValue(String[] domains, String getRpCookieValueEndpointUri, boolean isGetValue,
            final GetRPCookieValueCallback callback) {
        Logger.enter(TAG, "getRPCookieValue", this, domains, getRpCookieValueEndpointUri, isGetValue, callback);
        com.ixvano.android.openidconnectsdk.auth.EventSender event = com.ixvano.android.openidconnectsdk.auth.EventSender.getRPCookieValue(
                com.ixvano.android.openidconnectsdk.auth.EventSender.Type.API_END);
        com.ixvano.android.openidconnectsdk.auth.EventSender startEvent = com.ixvano.android.openidconnectsdk.auth.EventSender.getRPCookieValue(
                com.ixvano.android.openidconnectsdk.auth.EventSender.Type.API_START);
        startEvent.addParameter("domains", domains);
        startEvent.addParameter("getRpCookieValueEndpointUri", getRpCookieValueEndpointUri);
        startEvent.addParameter("isGetValue", String.valueOf(isGetValue));
        startEvent.eventSend(mContext);
        GetRpCookieValueForwarder forwarder = new GetRpCookieValueForwarder(callback, event);
        RPCookieValueForwarder switchCallback = new RPCookieValueForwarder(forwarder);
        boolean cancel = sStateNumber != sStateNumberComplete;
        int current = updateStateNumber();
        if (cancel) {
            callbackForceCancel();
        }
        // RP OTPチェック
        if (sRpOtp == null) {
            switchCallback.onCompleteGetRPCookieValue(-18008,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValue", this);
            return;
        }
        Uri endpointUri = null;
        try {
            if (TextUtils.isEmpty(getRpCookieValueEndpointUri)) {
                endpointUri = Uri.parse("https://config.example/aif/pub/rule/v1.0/rpcookie-value-return");
            } else {
                endpointUri = Uri.parse(getRpCookieValueEndpointUri);
            }
        } catch (Exception e) {
            Logger.error(TAG, "getRPCookieValue", this, e);
            event.setException(e);
            event.setMethodName("getRPCookieValue");
        }

        List<String> list = null;
        try {
            list = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(domains)));
        } catch (NullPointerException e) {
            event.setException(e);
            event.setMethodName("getRPCookieValue");
            switchCallback.onCompleteGetRPCookieValue(-1,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValue", this);
            return;
        }
        if (this.isArrayNullOrEmpty(list) || list.size() > 50 || callback == null
                || endpointUri == null) {
            switchCallback.onCompleteGetRPCookieValue(-1,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValue", this);
            return;
        }
        if (!"https".equals(endpointUri.getScheme())) {
            switchCallback.onCompleteGetRPCookieValue(-18002,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValue", this);
            return;
        }
        // CookieManager取得（isGetValue時はWebViewパッケージを確認）
        CookieManager cookieManager = null;
        if (!isGetValue) {
            try {
                cookieManager = CookieManager.getInstance();
            } catch (Exception e) {
                event.setException(e);
                event.setMethodName("getRPCookieValue");
                switchCallback.onCompleteGetRPCookieValue(-14008,
                        new HashMap<String, String>());
                Logger.exit(TAG, "getRPCookieValue", this);
                return;
            }
        } else {
            // WebViewPackage未解決時
            if (!Utils.isGetWebViewPackageInfo(mContext)) {
                switchCallback.onCompleteGetRPCookieValue(-14008,
                        new HashMap<String, String>());
                Logger.exit(TAG, "getRPCookieValue", this);
                return;
            }
        }
        RPCookieValueTaskCallback callbackTmp = new RPCookieValueTaskCallback(this, current, isGetValue, list,
                cookieManager, event, switchCallback);
        sCurrentCallback = forwarder;
        GetRPCookieValueTaskExecutor task = new GetRPCookieValueTaskExecutor(endpointUri, list, callbackTmp, event);
        task.execute();
        Logger.exit(TAG, "getRPCookieValue", this);
    }

    /**
     * Get RP Cookie Value（マルチ版）を実行する。
     * @param accountId RP Cookie取得に使用するOIDCアカウント情報
     * @param domains 必須：ドメイン、最大50個まで
     * @param getRpCookieValueEndpointUri RP Cookie リクエスト送信先のURI
     * @param callback コールバック
     */
    public void getRPCookieValueMulti(
            String accountId,
            String domains[],
            String getRpCookieValueEndpointUri,
            GetRPCookieValueMultiCallback callback) {
        Logger.enter(TAG, "getRPCookieValueMulti", this, accountId, domains, getRpCookieValueEndpointUri, callback);
        com.ixvano.android.openidconnectsdk.auth.EventSender event =
                com.ixvano.android.openidconnectsdk.auth.EventSender.getRPCookieValueMulti(
                        com.ixvano.android.openidconnectsdk.auth.EventSender.Type.API_END);
        com.ixvano.android.openidconnectsdk.auth.EventSender startEvent =
                com.ixvano.android.openidconnectsdk.auth.EventSender.getRPCookieValueMulti(
                        com.ixvano.android.openidconnectsdk.auth.EventSender.Type.API_START);
        startEvent.addParameter("domains", domains);
        startEvent.addParameter("getRpCookieValueEndpointUri", getRpCookieValueEndpointUri);
        startEvent.eventSend(mContext);
        GetRPCookieValueMultiDispatchCallback forwarder = new GetRPCookieValueMultiDispatchCallback(callback, event, 1);
        GetRPCookieValueMultiSwitchCallback switchCallback = new GetRPCookieValueMultiSwitchCallback(forwarder, 1);
        boolean cancel = sStateNumberMulti != sStateNumberCompleteMulti;
        int current = updateStateNumberMulti();
        if (cancel) {
            callbackForceCancelMulti();
        }
        if (TextUtils.isEmpty(accountId) || domains == null || domains.length == 0 || callback == null) {
            switchCallback.onCompleteGetRPCookieValueMulti(
                    -1,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValueMulti", this);
            return;
        }

        // accountIdに紐づくデータを読みだし
        RpCookieMultiData rpCookieMultiData =
                RpCookieMultiManager.getInstance(mContext).getDaccountIdData(accountId);
        // accountIdのデータが存在しない場合はエラー
        if (rpCookieMultiData == null) {
            callBackGetRPCookieValueMulti(
                    callback,
                    -15002,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValueMulti", this);
            return;
        }
        String rpOtp = rpCookieMultiData.getRpOtp();
        if (rpOtp == null) {
            callBackGetRPCookieValueMulti(
                    callback,
                    -18008,
                    new HashMap<String, String>());
            Logger.exit(TAG, Utils.getMethodName(), this);
            return;
        }

        Uri endpointUri = null;
        try {
            if (TextUtils.isEmpty(getRpCookieValueEndpointUri)) {
                endpointUri = Uri.parse("https://config.example/aif/pub/rule/v1.0/rpcookie-value-return");
            } else {
                endpointUri = Uri.parse(getRpCookieValueEndpointUri);
            }
        } catch (Exception e) {
            event.setException(e);
            event.setMethodName("getRPCookieValueMulti");
            Logger.error(TAG, "getRPCookieValueMulti", this, e);
        }
        List<String> list = null;
        try {
            list = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(domains)));
        } catch (NullPointerException e) {
            event.setException(e);
            event.setMethodName("getRPCookieValueMulti");
            switchCallback.onCompleteGetRPCookieValueMulti(
                    -1,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValueMulti", this);
            return;
        }
        if (this.isArrayNullOrEmpty(list)
                || list.size() > 50
                || endpointUri == null) {
            switchCallback.onCompleteGetRPCookieValueMulti(
                    -1,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValueMulti", this);
            return;
        }
        if (!"https".equals(endpointUri.getScheme())) {
            switchCallback.onCompleteGetRPCookieValueMulti(
                    -18002,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValueMulti", this);
            return;
        }
        // WebViewPackage未解決時
        if (!Utils.isGetWebViewPackageInfo(mContext)) {
            callBackGetRPCookieValueMulti(
                    callback,
                    -14008,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValueMulti", this);
            return;
        }
        sCurrentCallbackMulti = forwarder;
        GetRPCookieValueMultiTaskCallback task = new RPCookieMultiCompletionCallback(this, current, switchCallback, 1);
        GetRPCookieValueMultiTaskExecutor executor =
                new GetRPCookieValueMultiTaskExecutor(rpOtp, endpointUri, list, task, event);
        executor.execute();

        Logger.exit(TAG, "getRPCookieValueMulti", this);
    }

    /**
     * Get RP Cookie Value（No ID App版）を実行する。
     * @param requestCode RP Cookie No ID App リクエスト時のリクエストコード
     * @param domains 必須：ドメイン、最大50個まで
     * @param getRpCookieValueEndpointUri RP Cookie リクエスト送信先のURI
     * @param callback コールバック
     */
    public void getRPCookieValueNoId(
            String requestCode,
            String[] domains,
            String getRpCookieValueEndpointUri,
            GetRPCookieValueMultiCallback callback) {
        Logger.enter(TAG, "getRPCookieValueNoId", this, requestCode, domains, getRpCookieValueEndpointUri, callback);
        com.ixvano.android.openidconnectsdk.auth.EventSender event =
                com.ixvano.android.openidconnectsdk.auth.EventSender.getRPCookieValueNoId(
                        com.ixvano.android.openidconnectsdk.auth.EventSender.Type.API_END);
        com.ixvano.android.openidconnectsdk.auth.EventSender startEvent =
                com.ixvano.android.openidconnectsdk.auth.EventSender.getRPCookieValueNoId(
                        com.ixvano.android.openidconnectsdk.auth.EventSender.Type.API_START);
        startEvent.addParameter("requestCode", requestCode);
        startEvent.addParameter("domains", domains);
        startEvent.addParameter("getRpCookieValueEndpointUri", getRpCookieValueEndpointUri);
        startEvent.eventSend(mContext);
        GetRPCookieValueMultiDispatchCallback forwarder = new GetRPCookieValueMultiDispatchCallback(callback, event, 0);
        GetRPCookieValueMultiSwitchCallback switchCallback = new GetRPCookieValueMultiSwitchCallback(forwarder, 0);
        boolean cancel = sStateNumberMulti != sStateNumberCompleteMulti;
        int current = updateStateNumberMulti();
        if (cancel) {
            callbackForceCancelMulti();
        }
        if (TextUtils.isEmpty(requestCode) || domains == null || domains.length == 0 || callback == null) {
            switchCallback.onCompleteGetRPCookieValueMulti(-1,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValueNoId", this);
            return;
        }

        // requestCodeチェック
        if (!requestCode.equals(sRequestCode)) {
            switchCallback.onCompleteGetRPCookieValueMulti(
                    -15001,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValueNoId", this);
            return;
        }
        // RP OTPチェック
        String rpOtp = sRpOtpMulti;
        if (rpOtp == null) {
            callBackGetRPCookieValueMulti(callback, -18008,
                    new HashMap<String, String>());
            Logger.exit(TAG, Utils.getMethodName(), this);
            return;
        }

        Uri endpointUri = null;
        try {
            if (TextUtils.isEmpty(getRpCookieValueEndpointUri)) {
                endpointUri = Uri.parse("https://config.example/aif/pub/rule/v1.0/rpcookie-value-return");
            } else {
                endpointUri = Uri.parse(getRpCookieValueEndpointUri);
            }
        } catch (Exception e) {
            Logger.error(TAG, "getRPCookieValueNoId", this, e);
            event.setException(e);
            event.setMethodName("getRPCookieValueNoId");
        }
        List<String> list = null;
        try {
            list = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(domains)));
        } catch (NullPointerException e) {
            event.setException(e);
            event.setMethodName("getRPCookieValueNoId");
            switchCallback.onCompleteGetRPCookieValueMulti(-1,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValueNoId", this);
            return;
        }
        if (this.isArrayNullOrEmpty(list) || list.size() > 50 || endpointUri == null) {
            switchCallback.onCompleteGetRPCookieValueMulti(-1,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValueNoId", this);
            return;
        }
        if (!"https".equals(endpointUri.getScheme())) {
            switchCallback.onCompleteGetRPCookieValueMulti(-18002,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValueNoId", this);
            return;
        }
        // WebViewPackage未解決時
        if (!Utils.isGetWebViewPackageInfo(mContext)) {
            switchCallback.onCompleteGetRPCookieValueMulti(-14008,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValueNoId", this);
            return;
        }
        sCurrentCallbackMulti = forwarder;
        GetRPCookieValueMultiTaskCallback task = new RPCookieMultiCompletionCallback(this, current, switchCallback, 0);
        GetRPCookieValueMultiTaskExecutor executor =
                new GetRPCookieValueMultiTaskExecutor(rpOtp, endpointUri, list, task, event);
        executor.execute();
        Logger.exit(TAG, "getRPCookieValueNoId", this);
    }

    /**
     *
     * Refresh Tokenの取得
     *
     * @return 保持しているRefresh Token（nullの場合もあり）
     */
    public String getRefreshToken() {
        com.ixvano.android.openidconnectsdk.auth.EventSender event =
                com.ixvano.android.openidconnectsdk.auth.EventSender.getRefreshToken(
                        com.ixvano.android.openidconnectsdk.auth.EventSender.Type.API_END);
        com.ixvano.android.openidconnectsdk.auth.EventSender.getRefreshToken(
                com.ixvano.android.openidconnectsdk.auth.EventSender.Type.API_START).eventSend(mContext);
        AuthStateManager asm = new AuthStateManager(mContext);
        String refreshToken = asm.readState().getRefreshToken();
        event.eventSend(mContext);
        if (null != refreshToken) {
            return refreshToken;
        } else {
            Logger.debug("Refresh Token is null");
            return null;
        }
    }

    /**
     *
     * サービスキーの取得
     *
     * @return 保持しているサービスキー（nullの場合もあり）
     */
    public String getServiceKey() {
        AuthStateManager asm = AuthStateManager.getInstance(mContext);
        AuthorizationServiceConfiguration config = asm.getCurrent().getAuthorizationServiceConfiguration();

        if (config == null) {
            return null;
        }

        return config.serviceKey;
    }

	/**
	 * This task keeps its inputs and its error in its own fields, which hide the outer class's
	 * static context, and hands them to the shared background and post-execute work.
	 */
	public static class TokenRequestTask extends AsyncTask<Void, Void, JSONObject>
	{
		private final Context mContext;
		private final TokenRequest mRequest;
		private final ClientAuthentication mClientAuthentication;
		private final Clock mClock;
		private final String mIssuer;
		private final GetTokenCallback mGetTokenCallback;
		private final RefreshTokenCallback mRefreshTokenCallback;
		private final int[] mError = new int[1];

		public TokenRequestTask(Context context,
								TokenRequest request,
								@NonNull ClientAuthentication clientAuthentication,
								Clock clock,
								String issuer,
								GetTokenCallback getTokenCallback,
								RefreshTokenCallback refreshTokenCallback)
		{
			mContext = context;
			mRequest = request;
			mClientAuthentication = clientAuthentication;
			mClock = clock;
			mIssuer = issuer;
			mGetTokenCallback = getTokenCallback;
			mRefreshTokenCallback = refreshTokenCallback;
			// Every request starts at 0.
			mError[0] = 0;
		}

		@Override
		public JSONObject doInBackground(Void... voidArgs)
		{
			return AuthorizationManager.commonDoInBackground(mContext, mRequest, mClientAuthentication,
					mGetTokenCallback, mRefreshTokenCallback, mError);
		}

		@Override
		public void onPostExecute(JSONObject result)
		{
			AuthorizationManager.commonOnPostExecute(result, mContext, mRequest, mClock, mIssuer, mError[0],
					mGetTokenCallback, mRefreshTokenCallback);
		}
	}

	// Reads the state of the ID app through its content provider
	public com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdSettingStateConfirm getStateIdSettingConfirm()
	{
		IdAppUtil.IdAppInstallState appState = IdAppUtil.getVersionStateCheck(mContext);
		int error = 0;
		int idState = 1;
		int idAuthState = 0;
		int bioState = -1;
		String versionName = null;
		long versionCode = 0L;
		switch (appState)
		{
			case NOT_INSTALLED:
				error = -11000;
				break;
			case NEEDUPDATE:
				error = -4001;
				break;
			case INSTALLED:
			{
				Uri uri = Uri.parse("content://com.ixvano.android.idmanager.idstateconfirmprovider/id_state");
				try
				{
					Cursor cursor = mContext.getContentResolver().query(ContentUris.withAppendedId(uri, 0L), null, null, null, null);
					if (cursor == null)
					{
						error = -11003;
					}
					else
					{
						cursor.moveToFirst();
						idState = cursor.getInt(cursor.getColumnIndex("id_state"));
						idAuthState = cursor.getInt(cursor.getColumnIndex("id_auth_state"));
						bioState = cursor.getInt(cursor.getColumnIndex("bio_state"));
						versionName = cursor.getString(cursor.getColumnIndex("version_name"));
						versionCode = cursor.getLong(cursor.getColumnIndex("version_code"));
						cursor.close();
					}
				}
				catch (Exception e)
				{
					Logger.error(TAG, "getStateIdSettingConfirm", this, e);
					error = -11003;
				}
				break;
			}
			default:
				break;
		}
		return new com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdSettingStateConfirm(error, idState, idAuthState, bioState, versionName, versionCode);
	}

	public void getToken(GetTokenCallback callback)
	{
		EventSender apiEnd = EventSender.getToken(EventSender.Type.API_END);
		EventSender.getToken(EventSender.Type.API_START).eventSend(mContext);
		GetTokenCallback tokenCallback = code -> forwardToken(callback, apiEnd, code);
		AuthState current = AuthStateManager.getInstance(mContext).getCurrent();
		if (callback != null
				&& current.getLastAuthorizationResponse() != null
				&& current.getAuthorizationServiceConfiguration() != null
				&& !TextUtils.isEmpty(current.getAuthorizationServiceConfiguration().issuer))
		{
			sApiEnd = apiEnd;
			try
			{
				if (Build.VERSION.SDK_INT >= 30)
				{
					new TokenRequestTaskExecutor(mContext,
							current.getLastAuthorizationResponse().createTokenExchangeRequest(),
							NoClientAuthentication.INSTANCE, SystemClock.INSTANCE,
							current.getAuthorizationServiceConfiguration().issuer, tokenCallback, null).execute(new Void[0]);
				}
				else
				{
					new TokenRequestTask(mContext, current.getLastAuthorizationResponse().createTokenExchangeRequest(),
							NoClientAuthentication.INSTANCE, SystemClock.INSTANCE,
							current.getAuthorizationServiceConfiguration().issuer, tokenCallback, null)
							.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
				}
			}
			catch (RuntimeException e)
			{
				Logger.debugWithStack(e, "createTokenExchangeRequest failed");
				apiEnd.setException(e);
				apiEnd.setMethodName("getToken");
				tokenCallback.onCompleteGetToken(-1);
			}
			return;
		}
		tokenCallback.onCompleteGetToken(-1);
	}

	public Map<String, String> getTokenReqElements()
	{
		EventSender apiEnd = EventSender.getTokenReqElements(EventSender.Type.API_END);
		EventSender.getTokenReqElements(EventSender.Type.API_START).eventSend(mContext);
		AuthState state = new AuthStateManager(mContext).readState();
		String authCode = state.getAuthCode();
		String codeVerifier = state.getCodeVerifier();
		String nonce = state.getNonce();
		HashMap<String, String> elements = new HashMap<>();
		if (authCode != null)
		{
			elements.put("authCode", authCode);
		}
		else
		{
			Logger.debug("Authorization Code is null");
		}
		if (codeVerifier != null)
		{
			elements.put("codeVerifier", codeVerifier);
		}
		else
		{
			Logger.debug("codeVerifier is null");
		}
		if (nonce != null)
		{
			elements.put("nonce", nonce);
		}
		else
		{
			Logger.debug("nonce is null");
		}
		apiEnd.eventSend(mContext);
		return elements;
	}

	public void getUserInfo(GetUserInfoCallback callback)
	{
		EventSender apiEnd = EventSender.getUserInfo(EventSender.Type.API_END);
		EventSender.getUserInfo(EventSender.Type.API_START).eventSend(mContext);
		AuthState current = AuthStateManager.getInstance(mContext).getCurrent();
		GetUserInfoCallback userInfoCallback = (userInfo, code) -> forwardUserInfo(callback, apiEnd, userInfo, code);
		if (callback != null
				&& current.getAuthorizationServiceConfiguration() != null
				&& current.getAuthorizationServiceConfiguration().userInfoEndpoint != null
				&& current.getAccessToken() != null)
		{
			if (current.getNeedsTokenRefresh())
			{
				if (current.getRefreshToken() != null)
				{
					userInfoCallback.onCompleteGetUserInfo(null, -3008);
				}
				else
				{
					userInfoCallback.onCompleteGetUserInfo(null, -3007);
				}
				return;
			}
			new UserInfoRequestTasks(mContext, current.getAuthorizationServiceConfiguration().userInfoEndpoint,
					current.getAccessToken(), userInfoCallback);
			return;
		}
		userInfoCallback.onCompleteGetUserInfo(null, -1);
	}

	public boolean installApp()
	{
		return IdAppUtil.installApp(mContext);
	}

	public void logout()
	{
		EventSender apiEnd = EventSender.logout(EventSender.Type.API_END);
		EventSender.logout(EventSender.Type.API_START).eventSend(mContext);
		AuthStateManager.getInstance(mContext).replace(new AuthState());
		apiEnd.eventSend(mContext);
	}

	public void logoutRPCookie(String logoutRpCookieEndpointUri,
							   com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback)
	{
		Logger.enter(TAG, "logoutRPCookie", this, logoutRpCookieEndpointUri, callback);
		EventSender apiEnd = EventSender.logoutRPCookie(EventSender.Type.API_END);
		EventSender apiStart = EventSender.logoutRPCookie(EventSender.Type.API_START);
		apiStart.addParameter("logoutRpCookieEndpointUri", logoutRpCookieEndpointUri);
		apiStart.eventSend(mContext);
		LogoutRPCookieDispatchCallback dispatchCallback = new LogoutRPCookieDispatchCallback(callback, apiEnd, 0);
		LogoutRPCookieForwarder resultCallback = new LogoutRPCookieForwarder(dispatchCallback);
		boolean isRunning = sStateNumber != sStateNumberComplete;
		int stateNumber = updateStateNumber();
		if (isRunning)
		{
			callbackForceCancel();
		}
		Uri uri;
		try
		{
			if (TextUtils.isEmpty(logoutRpCookieEndpointUri))
			{
				uri = Uri.parse("https://config.example/aif/pub/rule/v1.0/rpcookie-only-logout");
			}
			else
			{
				uri = Uri.parse(logoutRpCookieEndpointUri);
			}
		}
		catch (Exception e)
		{
			Logger.error(TAG, "logoutRPCookie", this, e);
			apiEnd.setException(e);
			apiEnd.setMethodName("logoutRPCookie");
			uri = null;
		}
		RpAuthState currentRp = AuthStateManager.getInstance(mContext).getCurrentRp();
		if (currentRp.getRpCookieRefreshToken() == null)
		{
			resultCallback.onCompleteLogoutRPCookie(-16001);
			Logger.exit(TAG, "logoutRPCookie", this);
			return;
		}
		String currentKeyStoreAlias = KeyStoreAliasManager.getInstance(mContext).getCurrentKeyStoreAlias();
		String signedToken = JwtSignRsaKeyStoreUtil.sign(currentRp.getRpCookieRefreshToken(), mContext, currentKeyStoreAlias);
		if (callback != null && currentRp.getRpCookieRefreshToken() != null && signedToken != null && uri != null)
		{
			if (!"https".equals(uri.getScheme()))
			{
				resultCallback.onCompleteLogoutRPCookie(-16002);
				Logger.exit(TAG, "logoutRPCookie", this);
				return;
			}
			CookieManager cookieManager;
			try
			{
				cookieManager = CookieManager.getInstance();
			}
			catch (Exception e)
			{
				apiEnd.setException(e);
				apiEnd.setMethodName("logoutRPCookie");
				resultCallback.onCompleteLogoutRPCookie(-14008);
				Logger.exit(TAG, "logoutRPCookie", this);
				return;
			}
			sCurrentCallback = dispatchCallback;
			LogoutRPCookieChainCallback chainCallback = new LogoutRPCookieChainCallback(this, cookieManager, apiEnd, resultCallback, stateNumber);
			new LogoutRPCookieRequestTaskExecutor(mContext, uri, signedToken, chainCallback, apiEnd).execute(new Void[0]);
			Logger.exit(TAG, "logoutRPCookie", this);
			return;
		}
		resultCallback.onCompleteLogoutRPCookie(-1);
		Logger.exit(TAG, "logoutRPCookie", this);
	}

	public void logoutRPCookieMulti(String accountId, String logoutRpCookieEndpointUri,
									com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback)
	{
		Logger.enter(TAG, "logoutRPCookieMulti", this, logoutRpCookieEndpointUri, callback);
		EventSender apiEnd = EventSender.logoutRPCookieMulti(EventSender.Type.API_END);
		EventSender apiStart = EventSender.logoutRPCookieMulti(EventSender.Type.API_START);
		apiStart.addParameter("logoutRpCookieEndpointUri", logoutRpCookieEndpointUri);
		apiStart.eventSend(mContext);
		boolean isRunning = sStateNumberMulti != sStateNumberCompleteMulti;
		int stateNumberMulti = updateStateNumberMulti();
		if (isRunning)
		{
			callbackForceCancelMulti();
		}
		LogoutRPCookieDispatchCallback dispatchCallback = new LogoutRPCookieDispatchCallback(callback, apiEnd, 1);
		LogoutRpCookieMultiTaskCallback taskCallback = new LogoutRpCookieMultiTaskCallback(this, accountId, stateNumberMulti, dispatchCallback);
		if (TextUtils.isEmpty(accountId))
		{
			taskCallback.onCompleteLogoutRPCookie(-1);
			Logger.exit(TAG, "logoutRPCookieMulti", this);
			return;
		}
		Uri uri;
		try
		{
			uri = TextUtils.isEmpty(logoutRpCookieEndpointUri)
					? Uri.parse("https://config.example/aif/pub/rule/v1.0/rpcookie-only-logout") : Uri.parse(logoutRpCookieEndpointUri);
		}
		catch (Exception e)
		{
			Logger.error(TAG, "logoutRPCookieMulti", this, e);
			apiEnd.setException(e);
			apiEnd.setMethodName("logoutRPCookieMulti");
			uri = null;
		}
		RpCookieMultiData accountData = RpCookieMultiManager.getInstance(mContext).getDaccountIdData(accountId);
		if (accountData == null)
		{
			taskCallback.onCompleteLogoutRPCookie(-15002);
			Logger.exit(TAG, "logoutRPCookieMulti", this);
			return;
		}
		RpAuthState rpAuthState = accountData.getRpAuthState(mContext);
		if (rpAuthState.getRpCookieRefreshToken() == null)
		{
			taskCallback.onCompleteLogoutRPCookie(-16001);
			Logger.exit(TAG, "logoutRPCookieMulti", this);
			return;
		}
		String alias = accountData.getAlias();
		String signedToken = JwtSignRsaKeyStoreUtil.sign(rpAuthState.getRpCookieRefreshToken(), mContext, alias);
		if (callback != null && signedToken != null && uri != null)
		{
			if (!"https".equals(uri.getScheme()))
			{
				taskCallback.onCompleteLogoutRPCookie(-16002);
				Logger.exit(TAG, "logoutRPCookieMulti", this);
				return;
			}
			sCurrentCallbackMulti = dispatchCallback;
			new LogoutRPCookieRequestTaskExecutor(mContext, uri, signedToken, taskCallback, apiEnd).execute(new Void[0]);
			Logger.exit(TAG, "logoutRPCookieMulti", this);
			return;
		}
		taskCallback.onCompleteLogoutRPCookie(-1);
		Logger.exit(TAG, "logoutRPCookieMulti", this);
	}

	public void refreshRPCookieOTP(String rpCookieOtpRefreshEndPointUri, RefreshRPCookieOTPCallback callback)
	{
		Logger.enter(TAG, "refreshRPCookieOTP", this, rpCookieOtpRefreshEndPointUri, callback);
		EventSender apiEnd = EventSender.refreshRPCookieOTP(EventSender.Type.API_END);
		EventSender apiStart = EventSender.refreshRPCookieOTP(EventSender.Type.API_START);
		apiStart.addParameter("rpCookieOtpRefreshEndPointUri", rpCookieOtpRefreshEndPointUri);
		apiStart.eventSend(mContext);
		RefreshRPCookieOTPSenderCallback dispatchCallback = new RefreshRPCookieOTPSenderCallback(callback, apiEnd);
		RefreshRPCookieOTPForwarder resultCallback = new RefreshRPCookieOTPForwarder(dispatchCallback);
		boolean isRunning = sStateNumber != sStateNumberComplete;
		int stateNumber = updateStateNumber();
		if (isRunning)
		{
			callbackForceCancel();
		}
		Uri uri;
		try
		{
			uri = TextUtils.isEmpty(rpCookieOtpRefreshEndPointUri) ? Uri.parse("https://config.example/aif/pub/rpapl/v1.0/refresh")
					: Uri.parse(rpCookieOtpRefreshEndPointUri);
		}
		catch (Exception e)
		{
			Logger.error(TAG, "refreshRPCookieOTP", this, e);
			apiEnd.setException(e);
			apiEnd.setMethodName("refreshRPCookieOTP");
			uri = null;
		}
		RpAuthState currentRp = AuthStateManager.getInstance(mContext).getCurrentRp();
		Logger.debug(TAG, "refreshRPCookieOTP", new Object[] { "RefreshToken=" + ((currentRp.getRpCookieRefreshToken() != null) ? "****" : null) });
		if (currentRp.getRpCookieRefreshToken() == null)
		{
			resultCallback.onCompleteRefreshRPCookieOTP(-13006);
			Logger.exit(TAG, "refreshRPCookieOTP", this);
			return;
		}
		String currentKeyStoreAlias = KeyStoreAliasManager.getInstance(mContext).getCurrentKeyStoreAlias();
		String signedToken = JwtSignRsaKeyStoreUtil.sign(currentRp.getRpCookieRefreshToken(), mContext, currentKeyStoreAlias);
		if (callback != null && currentRp.getRpCookieRefreshToken() != null && signedToken != null && uri != null)
		{
			if (!"https".equals(uri.getScheme()))
			{
				Logger.debug(TAG, "onCompleteRefreshRPCookieOTP", new Object[] { Integer.valueOf(-13002) });
				resultCallback.onCompleteRefreshRPCookieOTP(-13002);
				Logger.exit(TAG, "refreshRPCookieOTP", this);
				return;
			}
			sCurrentCallback = dispatchCallback;
			RefreshRPCookieOTPChainCallback taskCallback = new RefreshRPCookieOTPChainCallback(this, stateNumber, resultCallback);
			new RpCookieOtpRefreshRequestTaskExecutor(mContext, uri, signedToken, taskCallback, apiEnd).execute(new Void[0]);
			Logger.exit(TAG, "refreshRPCookieOTP", this);
			return;
		}
		resultCallback.onCompleteRefreshRPCookieOTP(-1);
		Logger.exit(TAG, "refreshRPCookieOTP", this);
	}

	public void refreshRPCookieOTPMulti(String accountId, String rpCookieOtpRefreshEndPointUri, RefreshRPCookieOTPMultiCallback callback)
	{
		Logger.enter(TAG, "refreshRPCookieOTPMulti", this, rpCookieOtpRefreshEndPointUri, callback);
		EventSender apiEnd = EventSender.refreshRPCookieOTPMulti(EventSender.Type.API_END);
		EventSender apiStart = EventSender.refreshRPCookieOTPMulti(EventSender.Type.API_START);
		apiStart.addParameter("rpCookieOtpRefreshEndPointUri", rpCookieOtpRefreshEndPointUri);
		apiStart.eventSend(mContext);
		RefreshRPCookieOTPMultiSenderCallback dispatchCallback = new RefreshRPCookieOTPMultiSenderCallback(callback, apiEnd);
		RefreshRPCookieOTPMultiForwarder resultCallback = new RefreshRPCookieOTPMultiForwarder(dispatchCallback);
		boolean isRunning = sStateNumberMulti != sStateNumberCompleteMulti;
		int stateNumberMulti = updateStateNumberMulti();
		if (isRunning)
		{
			callbackForceCancelMulti();
		}
		if (TextUtils.isEmpty(accountId))
		{
			resultCallback.onCompleteRefreshRPCookieOTPMulti(-1);
			Logger.exit(TAG, "refreshRPCookieOTPMulti", this);
			return;
		}
		Uri uri;
		try
		{
			if (TextUtils.isEmpty(rpCookieOtpRefreshEndPointUri))
			{
				uri = Uri.parse("https://config.example/aif/pub/rpapl/v1.0/refresh");
			}
			else
			{
				uri = Uri.parse(rpCookieOtpRefreshEndPointUri);
			}
		}
		catch (Exception e)
		{
			Logger.error(TAG, "refreshRPCookieOTPMulti", this, e);
			apiEnd.setException(e);
			apiEnd.setMethodName("refreshRPCookieOTPMulti");
			uri = null;
		}
		RpCookieMultiData accountData = RpCookieMultiManager.getInstance(mContext).getDaccountIdData(accountId);
		if (accountData == null)
		{
			resultCallback.onCompleteRefreshRPCookieOTPMulti(-15002);
			Logger.exit(TAG, "refreshRPCookieOTPMulti", this);
			return;
		}
		RpAuthState rpAuthState = accountData.getRpAuthState(mContext);
		Logger.debug(TAG, "refreshRPCookieOTPMulti", new Object[] { "RefreshToken=" + ((rpAuthState.getRpCookieRefreshToken() != null) ? "****" : null) });
		if (rpAuthState.getRpCookieRefreshToken() == null)
		{
			resultCallback.onCompleteRefreshRPCookieOTPMulti(-13006);
			Logger.exit(TAG, "refreshRPCookieOTPMulti", this);
			return;
		}
		String alias = accountData.getAlias();
		String signedToken = JwtSignRsaKeyStoreUtil.sign(rpAuthState.getRpCookieRefreshToken(), mContext, alias);
		if (callback != null && signedToken != null && uri != null)
		{
			if (!"https".equals(uri.getScheme()))
			{
				Logger.debug(TAG, "onCompleteRefreshRPCookieOTPMulti", new Object[] { Integer.valueOf(-13002) });
				resultCallback.onCompleteRefreshRPCookieOTPMulti(-13002);
				Logger.exit(TAG, "refreshRPCookieOTPMulti", this);
				return;
			}
			sCurrentCallbackMulti = dispatchCallback;
			RefreshRPCookieOTPMultiChainCallback taskCallback = new RefreshRPCookieOTPMultiChainCallback(this, stateNumberMulti, resultCallback);
			new RpCookieOtpRefreshMultiRequestTaskExecutor(mContext, accountId, uri, signedToken, taskCallback, apiEnd).execute(new Void[0]);
			Logger.exit(TAG, "refreshRPCookieOTPMulti", this);
			return;
		}
		resultCallback.onCompleteRefreshRPCookieOTPMulti(-1);
		Logger.exit(TAG, "refreshRPCookieOTPMulti", this);
	}

    public void refreshToken(RefreshTokenCallback refreshTokenCallback) {
        // Ready to collect data
        EventSender eventSenderEnd = EventSender.refreshToken(EventSender.Type.API_END);
        EventSender eventSender = EventSender.refreshToken(EventSender.Type.API_START);
        eventSender.eventSend(mContext);

        RefreshTokenCallback resultCallback = code -> forwardRefreshToken(refreshTokenCallback, eventSenderEnd, code);
        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        AuthState authState = authStateManager.getCurrent();
        if (refreshTokenCallback == null ||
                authState.getAuthorizationServiceConfiguration() == null || TextUtils.isEmpty(
                authState.getAuthorizationServiceConfiguration().issuer)) {
            resultCallback.onCompleteRefreshToken(-1);
            return;
        }

        sApiEnd = eventSenderEnd;

        try {
            // API level 30 and above use the executor-based task
            if (Build.VERSION.SDK_INT >= 30) {
                new TokenRequestTaskExecutor(
                        mContext, authState.createTokenRefreshRequest()
                        , NoClientAuthentication.INSTANCE, SystemClock.INSTANCE,
                        authState.getAuthorizationServiceConfiguration().issuer,
                        null, resultCallback
                ).execute();
            } else {
                new TokenRequestTask(
                        mContext, authState.createTokenRefreshRequest()
                        , NoClientAuthentication.INSTANCE, SystemClock.INSTANCE,
                        authState.getAuthorizationServiceConfiguration().issuer,
                        null, resultCallback
                ).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR
                );
            }
        } catch (RuntimeException e) {
            Logger.debugWithStack(e, "createTokenRefreshRequest failed");
            eventSenderEnd.setException(e);
            eventSenderEnd.setMethodName("refreshToken");
            resultCallback.onCompleteRefreshToken(-1);
        }

    }

    @AnyThread
    @NonNull
    public AuthState replaceBeforeAuthorization(
            @Nullable AuthorizationServiceConfiguration authServiceConfig
    ) {

        AuthState authStateTmp = new AuthState(authServiceConfig);

        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        return authStateManager.replace(authStateTmp);
    }

    public int setDaccountIDMulti(String requestCode, String daccountId) {
        Logger.enter(TAG, "setDaccountIDMulti", this, requestCode, daccountId);
        int result = 0;
        EventSender eventSenderEnd = EventSender.setDaccountIDMulti(EventSender.Type.API_END);
        EventSender eventSender = EventSender.setDaccountIDMulti(EventSender.Type.API_START);
        eventSender.addParameter("requestCode", requestCode);
        eventSender.eventSend(mContext);
        try {

            if (TextUtils.isEmpty(daccountId) ||
                    TextUtils.isEmpty(requestCode) ||
                    TextUtils.isEmpty(sRpOtpMulti) ||
                    TextUtils.isEmpty(sRpAuthStateMulti) ||
                    TextUtils.isEmpty(sCurrentAliasMulti)) {
                result = -1;
                return result;
            }
            if (!requestCode.equals(sRequestCode)) {
                result = -15001;
                return result;
            }
            RpCookieMultiManager rpCookieMultiManager =
                    RpCookieMultiManager.getInstance(mContext);
            result = rpCookieMultiManager.setDaccountIdData(daccountId, sRpOtpMulti, sRpAuthStateMulti,
                    sCurrentAliasMulti);
            if (result == 0) {
                sRequestCode = "";
            }
            return result;
        } finally {
            Logger.exit(TAG, "setDaccountIDMulti", this, result);
            eventSenderEnd.addParameter("result", String.valueOf(result));
            eventSenderEnd.eventSend(mContext);
        }
    }

    public void setErrorCode(int errorCode) {
        Logger.enter(TAG, "setErrorCode", this, errorCode);
        sUnkownErrorDetailCode = errorCode;
        Logger.exit(TAG, "setErrorCode", this);
        return;
    }

    public void setRPCookie(WebView webView, String[] domains, SetRPCookieCallback setRpCookieCallback) {
        Logger.enter(TAG, "setRPCookie", this, webView, domains, setRpCookieCallback);
        final EventSender eventSenderEnd = EventSender.setRPCookieWebView(EventSender.Type.API_END);
        EventSender eventSender =
                EventSender.setRPCookieWebView(EventSender.Type.API_START);
        eventSender.addParameter("domains", domains);
        eventSender.eventSend(mContext);

        SetRPCookieDispatchCallback dispatchCallback = new SetRPCookieDispatchCallback(setRpCookieCallback,
                eventSenderEnd, 1);
        final SetRPCookieCallback setRPCookieSwitchCallback =
                new SetRPCookieSwitchCallback(dispatchCallback, 1);

        boolean bCallbackForceCancel = (sStateNumber != sStateNumberComplete);

        final int stateNumber = updateStateNumber();

        if (bCallbackForceCancel) {
            callbackForceCancel();
        }

        if (sRpOtp == null) {
            setRPCookieSwitchCallback.onCompleteSetRPCookie(
                    -14011, new HashMap<String, Integer>());
            Logger.exit(TAG, "setRPCookie", this);
            return;
        }

        List<String> domainList;

        try {
            domainList = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(domains)));
        } catch (NullPointerException e) {
            eventSenderEnd.setException(e);
            eventSenderEnd.setMethodName("setRPCookie");
            Logger.debug(TAG, "setRPCookie", new Object[]{"domains is null"});
            domainList = null;
        }

        if (webView == null || isArrayNullOrEmpty(domainList)
                || setRpCookieCallback == null) {
            setRPCookieSwitchCallback.onCompleteSetRPCookie(
                    -1, new HashMap<String, Integer>());
            Logger.exit(TAG, "setRPCookie", this);
            return;
        }

        try {
            // Fails when the WebView cookie store is unavailable
            CookieManager.getInstance();
        } catch (Exception e) {
            eventSenderEnd.setException(e);
            eventSenderEnd.setMethodName("setRPCookie");
            setRPCookieSwitchCallback.onCompleteSetRPCookie(
                    -14008, new HashMap<String, Integer>());
            Logger.exit(TAG, "setRPCookie", this);
            return;
        }

        sCurrentCallback = dispatchCallback;

        sIssuedResultDomainMap = new HashMap<>();
        sDomainList = domainList;
        sDomainListIndex = 0;
        webView.setWebViewClient(new WebViewClient() {
            private int mResultCode = 0;
            private int mHttpCode = HttpURLConnection.HTTP_OK;

            @SuppressWarnings("deprecation")
            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.enter(TAG, "onPageFinished", this, view, url);
                super.onPageFinished(view, url);
                // Ready to collect data
                EventSender connectionEndSender =
                        EventSender.setRPCookieWebView(EventSender.Type.CONNECTION_END);
                if (mHttpCode != 0) {
                        connectionEndSender.setHttpStatusCode(mHttpCode);
                }
                connectionEndSender.eventSend(mContext);
                if (stateNumber != sStateNumber) {
                    Logger.exit(TAG, "onPageFinished", this);
                    return;
                }

                if (sDomainListIndex >= sDomainList.size()) {
                    view.setWebViewClient(new WebViewClient());
                    Logger.debug(TAG, "onCompleteSetRPCookie",
                            new Object[]{Integer.valueOf(0), sIssuedResultDomainMap});
                    setRPCookieSwitchCallback.onCompleteSetRPCookie(
                            0, sIssuedResultDomainMap);
                    Logger.debug(TAG, "onPageFinished", new Object[]{"domain index is out of bounds"});
                    Logger.exit(TAG, "onPageFinished", this);
                    return;
                }

                // Falls back to the full URL when the authority cannot be parsed
                String domain = url;
                try {
                    domain = Uri.parse(url).getAuthority();
                } catch (Exception e) {
                    Logger.error(TAG, "onPageFinished", this, e);
                    mResultCode = -14004;
                    eventSenderEnd.setException(e);
                    eventSenderEnd.setMethodName("setRPCookie");
                }

                sIssuedResultDomainMap.put(domain, mResultCode);
                mResultCode = 0;
                mHttpCode = HttpURLConnection.HTTP_OK;
                ++sDomainListIndex;
                loadRpCookieSettingUrl(view, stateNumber,
                        setRPCookieSwitchCallback, eventSenderEnd);

                Logger.exit(TAG, "onPageFinished", this);
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                Logger.enter(TAG, "onReceivedError", this, view, request, error);
                super.onReceivedError(view, request, error);

                if (!request.isForMainFrame()) {
                    Logger.exit(TAG, "onReceivedError", this);
                    return;
                }

                mResultCode = -14003;
                mHttpCode = 0;
                Logger.exit(TAG, "onReceivedError", this);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                Logger.enter(TAG, "onReceivedHttpError", this, view, request, errorResponse);
                super.onReceivedHttpError(view, request, errorResponse);

                if (!request.isForMainFrame()) {
                    Logger.exit(TAG, "onReceivedHttpError", this);
                    return;
                }

                mHttpCode = errorResponse.getStatusCode();
                switch (mHttpCode) {
                    case HttpURLConnection.HTTP_FORBIDDEN:	// 403
                    case HttpURLConnection.HTTP_CONFLICT:	// 409
                        mResultCode = -14001;
                        break;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR: // 500
                    case HttpURLConnection.HTTP_UNAVAILABLE:	// 503
                        mResultCode = -14002;
                        break;
                    default:
                        mResultCode = -14004;
                        break;
                }
                Logger.exit(TAG, "onReceivedHttpError", this);
            }
        });
        loadRpCookieSettingUrl(webView, stateNumber,
                setRPCookieSwitchCallback, eventSenderEnd);
        Logger.exit(TAG, "setRPCookie", this);
        return;
    }

    public void setRPCookieParallel(String[] domains,
                                    SetRPCookieCallback setRpCookieCallback) {
        Logger.enter(TAG, "setRPCookieParallel", this, domains, setRpCookieCallback);
        final EventSender eventSenderEnd =
                EventSender.setRPCookieParallel(EventSender.Type.API_END);
        EventSender eventSender =
                EventSender.setRPCookieParallel(EventSender.Type.API_START);
        eventSender.addParameter("domains", domains);
        eventSender.eventSend(mContext);
        SetRPCookieDispatchCallback dispatchCallback = new SetRPCookieDispatchCallback(setRpCookieCallback,
                eventSenderEnd, 2);
        SetRPCookieSwitchCallback setRPCookieSwitchCallback =
                new SetRPCookieSwitchCallback(dispatchCallback, 2);

        boolean bCallbackForceCancel = (sStateNumber != sStateNumberComplete);

        final int stateNumber = updateStateNumber();

        if (bCallbackForceCancel) {
            callbackForceCancel();
        }

        if (sRpOtp == null) {
            setRPCookieSwitchCallback.onCompleteSetRPCookie(
                    -14011, new HashMap<String, Integer>());
            Logger.exit(TAG, "setRPCookieParallel", this);
            return;
        }

        final ArrayList<String> domainList;

        try {
            // Duplicate domains are dropped
            domainList = new ArrayList<>(new HashSet<>(Arrays.asList(domains)));
        } catch (NullPointerException e) {
            eventSenderEnd.setException(e);
            eventSenderEnd.setMethodName("setRPCookieParallel");
            setRPCookieSwitchCallback.onCompleteSetRPCookie(-1,
                    new HashMap<String, Integer>());
            Logger.exit(TAG, "setRPCookieParallel", this);
            return;
        }

        if (isArrayNullOrEmpty(domainList) || setRpCookieCallback == null) {
            setRPCookieSwitchCallback.onCompleteSetRPCookie(
                    -1, new HashMap<String, Integer>());
            Logger.exit(TAG, "setRPCookieParallel", this);
            return;
        }

        CookieManager cookieManager;

        try {
            cookieManager = CookieManager.getInstance();
        } catch (Exception e) {
            eventSenderEnd.setException(e);
            eventSenderEnd.setMethodName("setRPCookieParallel");
            setRPCookieSwitchCallback.onCompleteSetRPCookie(
                    -14008, new HashMap<String, Integer>());
            Logger.exit(TAG, "setRPCookieParallel", this);
            return;
        }
        final CookieManager finalCookieManager = cookieManager;

        sCurrentCallback = dispatchCallback;

        final HashMap<String, Integer> issuedResultDomainMap = new HashMap<>();
        final HashMap<String, Integer> httpResultDomainMap = new HashMap<>();
        SetRpCookieParallelForwarder setRpCookieParallelForwarder =
                new SetRpCookieParallelForwarder(this, stateNumber,
                        issuedResultDomainMap, httpResultDomainMap, domainList, finalCookieManager, eventSenderEnd,
                        setRPCookieSwitchCallback
                );

        for (String domain : domainList) {
            new SetRPCookieParallelTaskExecutor(domain, setRpCookieParallelForwarder).execute();
        }

        Logger.exit(TAG, "setRPCookieParallel", this);
    }

    public void startAuth(Activity activity, int requestCode, int activityType, String clientId,
                          String redirectUri, String scope, String state,
                          String nonce, String loginState, String loginHint, String subLocale,
                          String acrValues, String displayType, String codeVerifier, String codeChallengeMethod,
                          String idTokenResponseType, String responseMode, String resource,
                          int smartCardServiceIdentityIndex) {
        setLastAuthState(0);

        Intent intent =
                activityType == 2 ? AuthorizationActivity.createStartForResultIntent(
                        mContext, clientId, redirectUri, scope, state, nonce, loginState, loginHint, acrValues,
                        displayType, codeVerifier, codeChallengeMethod, idTokenResponseType, responseMode, resource,
                        smartCardServiceIdentityIndex) :
                        IdAppAuthorizationActivity.createStartForResultIntent(mContext, activityType, clientId
                                , redirectUri, scope, state, nonce, loginState, loginHint, subLocale, acrValues,
                                displayType, codeVerifier, codeChallengeMethod, idTokenResponseType, responseMode);

        activity.startActivityForResult(intent, requestCode);
    }

    public void startIden(Activity activity, int requestCode, int idenType, String openId, String loginHint) {
        if (TextUtils.isEmpty(openId)) {
            openId = getOpenID();
        }
        Intent intent = OIDCIdentificationActivity.createStartForResultIntent(mContext, idenType, openId, loginHint);
        activity.startActivityForResult(intent, requestCode);
    }

    @AnyThread
    @NonNull
    public AuthState updateAfterAuthorization(
            @Nullable AuthorizationResponse response,
            @Nullable AuthorizationException ex
    ) {
        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        return authStateManager.updateAfterAuthorization(response, ex);
    }

    @AnyThread
    @NonNull
    public RpAuthState updateAfterRpCookieAuthentication(@NonNull RpCookieAuthenticationResponse response) {
        Logger.enter(TAG, "updateAfterRpCookieAuthentication", this, response);
        KeyStoreAliasManager keyStoreAliasManager = KeyStoreAliasManager.getInstance(mContext);
        keyStoreAliasManager.changeCurrentKeyStoreAlias();
        RpAuthState rpAuthState;
        setRpOtp(response.getRpOtp());
        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        rpAuthState = authStateManager.updateAfterRpCookieAuthentication(response);
        Logger.exit(TAG, "updateAfterRpCookieAuthentication", this, rpAuthState);
        return rpAuthState;
    }

    @AnyThread
    @NonNull
    public String updateAfterRpCookieAuthenticationMulti(
            @NonNull RpCookieAuthenticationResponse response, @NonNull String alias) {
        Logger.enter(TAG, "updateAfterRpCookieAuthenticationMulti", this, response);
        sCurrentAliasMulti = alias;
        sRpOtpMulti = response.getRpOtp();
        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        RpAuthState rpAuthState = authStateManager.updateAfterRpCookieAuthentication(response);
        RpCookieMultiData data = new RpCookieMultiData(null, rpAuthState, null, mContext);
        sRpAuthStateMulti = data.getRpAuthState();
        sRequestCode = UUID.randomUUID().toString();
        Logger.exit(TAG, "updateAfterRpCookieAuthenticationMulti", this, sRequestCode);
        return sRequestCode;
    }

    public void updateFinished() {
        Logger.enter(TAG, "updateFinished", this);
        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        AuthState current = authStateManager.getCurrent();
        if (current != null) {
            AuthorizationServiceConfiguration serviceConfig = current.getAuthorizationServiceConfiguration();
            if (serviceConfig != null && !TextUtils.isEmpty(serviceConfig.clientSecret)) {
                Logger.debug(TAG, "updateFinished",
                        new Object[]{"Delete client secret."});
                current.update("");
                authStateManager.replace(current);
            }
        }
        Logger.exit(TAG, "updateFinished", this);
    }

    public boolean verifyAccessToken() {
        EventSender eventSenderEnd =
                EventSender.verifyAccessToken(EventSender.Type.API_END);
        EventSender eventSender =
                EventSender.verifyAccessToken(EventSender.Type.API_START);
        eventSender.eventSend(mContext);
        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        boolean returnCode = !authStateManager.getCurrent().getNeedsTokenRefresh();
        eventSenderEnd.addParameter("verifyAccessToken", String.valueOf(returnCode));
        eventSenderEnd.eventSend(mContext);
        return returnCode;
    }

    public List<String> verifyRPCookie(String[] domains) {
        Logger.enter(TAG, "verifyRPCookie", this);
        EventSender eventSenderEnd =
                EventSender.verifyRPCookie(EventSender.Type.API_END);
        EventSender eventSender =
                EventSender.verifyRPCookie(EventSender.Type.API_START);
        eventSender.addParameter("domains", domains);
        eventSender.eventSend(mContext);
        ArrayList<String> returnValue = new ArrayList<>();
        if (domains == null) {
            eventSenderEnd.addValidDomains(returnValue);
            eventSenderEnd.eventSend(mContext);
            Logger.exit(TAG, "verifyRPCookie", this, returnValue);
            return returnValue;
        }

        // The authority is replaced by each checked domain
        final String schemeName = "https";
        final String domainName = "rpcookie.example";
        final String pathName = "/aif/pub/rpapl/v1.0/rpcookieset";

        Uri setRPCookieWebviewPageUri;
        String authority;
        String cookies;
        String[] splitCookiesBuf;
        String[] splitCookieBuf;

        try {
            CookieManager cookieManager;
            try {
                cookieManager = CookieManager.getInstance();
            } catch (Exception e) {
                eventSenderEnd.setException(e);
                eventSenderEnd.setMethodName("verifyRPCookie");
                return returnValue;
            }

            for (String domain : domains) {
                setRPCookieWebviewPageUri = Uri.parse(schemeName +
                        "://" + domainName + pathName)
                        .buildUpon()
                        .authority(domain)
                        .build();
                authority = setRPCookieWebviewPageUri.toString();
                cookies = cookieManager.getCookie(authority);
                if (!TextUtils.isEmpty(cookies)) {
                    splitCookiesBuf = cookies.split("; ");
                    for (String cookie : splitCookiesBuf) {
                        splitCookieBuf = cookie.split("=");
                        // A valid RP cookie value is 87 characters long
                        if (splitCookieBuf.length >= 2) {
                            if (splitCookieBuf[0].equals("g_smt_pasrp") &&
                                    splitCookieBuf[1].length() == 87) {
                                returnValue.add(domain);
                                break;
                            }
                        }
                    }
                }
            }
        } finally {
            eventSenderEnd.addValidDomains(returnValue);
            eventSenderEnd.eventSend(mContext);
            Logger.exit(TAG, "verifyRPCookie", this, returnValue);
        }

        return returnValue;
    }

    public boolean verifyRefreshToken() {
        EventSender eventSenderEnd =
                EventSender.verifyRefreshToken(EventSender.Type.API_END);
        EventSender eventSender =
                EventSender.verifyRefreshToken(EventSender.Type.API_START);
        eventSender.eventSend(mContext);
        AuthStateManager authStateManager = AuthStateManager.getInstance(mContext);
        boolean returnCode = !TextUtils.isEmpty(authStateManager.getCurrent().getRefreshToken());
        eventSenderEnd.addParameter("verifyRefreshToken", String.valueOf(returnCode));
        eventSenderEnd.eventSend(mContext);
        return returnCode;
    }

    public void startAuth(ComponentActivity activity, int type,
                          String clientId, String redirectUri, String scope,
                          String state, String nonce, String loginState, String loginHint,
                          String subLocale, String acrValues, String displayType, String codeVerifier,
                          String codeChallengeMethod, String idTokenResponseType, String responseMode,
                          String resource, ActivityResultLauncher<Intent> authIntentLauncher,
                          int smartCardServiceIdentityIndex) {
        setLastAuthState(0);
        Intent intent =
                type == 2 ? AuthorizationActivity.createStartForResultIntent(
                        mContext, clientId, redirectUri, scope, state, nonce, loginState, loginHint, acrValues,
                        displayType, codeVerifier, codeChallengeMethod, idTokenResponseType, responseMode, resource,
                        smartCardServiceIdentityIndex) :
                        IdAppAuthorizationActivity.createStartForResultIntent(mContext, type, clientId
                                , redirectUri, scope, state, nonce, loginState, loginHint, subLocale, acrValues,
                                displayType, codeVerifier, codeChallengeMethod, idTokenResponseType, responseMode);

        authIntentLauncher.launch(intent);
    }

    /**
     * Application State.
     */
    public static final class LastAuthState {

        static final int NON_AUTH = -1;
        static final int ID_APP_AUTH = 0;
        static final int GET_AUTH_CODE = 1;
        static final int GET_RP_COOKIE_OTP = 2;

    }

    /**
     * Authentication Type.
     */
    public static final class AuthType {

        public static final int ID_APP_AUTH = 0;
        public static final int ID_APP_FIDO_AUTH = 1;
        public static final int NO_ID_APP_AUTH = 2;

    }

    /**
     * Holds the authentication states, stored encrypted in the shared preferences.
     */
    public static class AuthStateManager {

        private static final String KEY_STATE = "inf";
        private static final String KEY_STATE_RP_AUTHENTICATION = "inf_rp_auth";
        private static final String STORE_NAME = "dac_inf";

        private static final AtomicReference<WeakReference<AuthStateManager>> INSTANCE_REF =
            new AtomicReference<>(new WeakReference<>(null));

        private final Context mContext;
        private final SharedPreferences mPrefs;
        private final ReentrantLock mPrefsLock;
        private final AtomicReference<AuthState> mCurrentAuthState;
        private final AtomicReference<RpAuthState> mCurrentRpAuthState;

        @AnyThread
        public static AuthStateManager getInstance(@NonNull Context context) {
            AtomicReference<WeakReference<AuthStateManager>> reference = INSTANCE_REF;
            AuthStateManager manager = reference.get().get();
            if (manager == null) {
                manager = new AuthStateManager(context.getApplicationContext());
                reference.set(new WeakReference<>(manager));
            }
            return manager;
        }

        private AuthStateManager(Context context) {
            this.mContext = context;
            mPrefs = context.getSharedPreferences(STORE_NAME, 0);
            mPrefsLock = new ReentrantLock();
            mCurrentAuthState = new AtomicReference<>();
            mCurrentRpAuthState = new AtomicReference<>();
        }

        @AnyThread
        @NonNull
        public AuthState getCurrent() {
            if (this.mCurrentAuthState.get() != null) {
                return this.mCurrentAuthState.get();
            }
            AuthState state = readState();
            AtomicReference<AuthState> currentAuthState = this.mCurrentAuthState;
            do {
                if (currentAuthState.compareAndSet(null, state)) {
                    return state;
                }
            } while (currentAuthState.get() == null);
            return this.mCurrentAuthState.get();
        }

        @AnyThread
        @NonNull
        public RpAuthState getCurrentRp() {
            Logger.enter(TAG, "getCurrentRp", this);
            if (this.mCurrentRpAuthState.get() != null) {
                RpAuthState state = this.mCurrentRpAuthState.get();
                Logger.exit(TAG, "getCurrentRp", this, state);
                return state;
            }
            RpAuthState state = readRpState();
            AtomicReference<RpAuthState> currentRpAuthState = this.mCurrentRpAuthState;
            do {
                if (currentRpAuthState.compareAndSet(null, state)) {
                    Logger.exit(TAG, "getCurrentRp", this, state);
                    return state;
                }
            } while (currentRpAuthState.get() == null);
            RpAuthState currentState = this.mCurrentRpAuthState.get();
            Logger.exit(TAG, "getCurrentRp", this, currentState);
            return currentState;
        }

        @AnyThread
        @NonNull
        public AuthState replace(@NonNull AuthState state) {
            writeState(state);
            mCurrentAuthState.set(state);
            return state;
        }

        @AnyThread
        @NonNull
        public RpAuthState replace(@NonNull RpAuthState state) {
            Logger.enter(TAG, "replace", this, state);
            writeRpState(state);
            mCurrentRpAuthState.set(state);
            Logger.exit(TAG, "replace", this, state);
            return state;
        }

        @AnyThread
        @NonNull
        public AuthState updateAfterAuthorization(@Nullable AuthorizationResponse response,
            @Nullable AuthorizationException e) {
            AuthState current = getCurrent();
            current.update(response, e);
            return replace(current);
        }

        @AnyThread
        @NonNull
        public RpAuthState updateAfterRpCookieAuthentication(
            @Nullable RpCookieAuthenticationResponse response) {
            Logger.enter(TAG, "updateAfterRpCookieAuthentication", this, response);
            RpAuthState currentRp = getCurrentRp();
            currentRp.update(response);
            RpAuthState state = replace(currentRp);
            Logger.exit(TAG, "updateAfterRpCookieAuthentication", this, state);
            return state;
        }

        @AnyThread
        @NonNull
        public AuthState updateAfterTokenResponse(@Nullable TokenResponse response,
            @Nullable AuthorizationException e) {
            AuthState current = getCurrent();
            current.update(response, e);
            return replace(current);
        }

        @AnyThread
        @NonNull
        private AuthState readState() {
            mPrefsLock.lock();
            AuthState state;
            try {
                String string = mPrefs.getString(KEY_STATE, null);
                if (TextUtils.isEmpty(string)) {
                    state = new AuthState();
                } else {
                    try {
                        state = AuthState.jsonDeserialize(KeyStoreUtil.decrypt(string));
                    } catch (JSONException | NullPointerException e) {
                        Logger.warn("Failed to deserialize stored auth state - discarding");
                        state = new AuthState();
                    }
                }
            } finally {
                mPrefsLock.unlock();
            }
            return state;
        }

        @AnyThread
        @NonNull
        private RpAuthState readRpState() {
            Logger.enter(TAG, "readRpState", this);
            mPrefsLock.lock();
            RpAuthState state;
            try {
                String string = mPrefs.getString(KEY_STATE_RP_AUTHENTICATION, null);
                if (TextUtils.isEmpty(string)) {
                    state = new RpAuthState();
                    Logger.exit(TAG, "readRpState", this, state);
                } else {
                    try {
                        state = RpAuthState.jsonDeserialize(KeyStoreUtil.decrypt(string));
                        Logger.exit(TAG, "readRpState", this, state);
                    } catch (JSONException | NullPointerException e) {
                        Logger.error(TAG, "readRpState", this, e);
                        state = new RpAuthState();
                        Logger.exit(TAG, "readRpState", this, state);
                    }
                }
            } finally {
                mPrefsLock.unlock();
            }
            return state;
        }

        @AnyThread
        private void writeState(@Nullable AuthState state) {
            mPrefsLock.lock();
            try {
                SharedPreferences.Editor editor = mPrefs.edit();
                if (state == null) {
                    editor.remove(KEY_STATE);
                } else {
                    editor.putString(KEY_STATE, KeyStoreUtil.encrypt(state.jsonSerializeString()));
                }
                editor.apply();
            } finally {
                mPrefsLock.unlock();
            }
        }

        @AnyThread
        private void writeRpState(@Nullable RpAuthState state) {
            Logger.enter(TAG, "writeRpState", this, state);
            mPrefsLock.lock();
            try {
                SharedPreferences.Editor editor = mPrefs.edit();
                if (state == null) {
                    editor.remove(KEY_STATE_RP_AUTHENTICATION);
                } else {
                    editor.putString(KEY_STATE_RP_AUTHENTICATION,
                        KeyStoreUtil.encrypt(state.jsonSerializeString()));
                }
                editor.apply();
            } finally {
                mPrefsLock.unlock();
            }
            Logger.exit(TAG, "writeRpState", this);
        }

    }

    /**
     * Starts the authorization code request after the flow control check.
     *
     * @param componentActivity Activity starting the request
     * @param request Request for 'getAuthCode'
     * @param resultLauncher Launcher used to start the authentication screen
     */
    public void getAuthCode(ComponentActivity componentActivity,
        com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetAuthCodeRequest request,
        ActivityResultLauncher<Intent> resultLauncher) {

        Logger.enter(TAG, "getAuthCode", this, componentActivity, request, resultLauncher);
        final EventSender eventSender = EventSender.getAuthCode(EventSender.Type.API_END);
        setLastAuthState(LastAuthState.GET_AUTH_CODE);
        final Intent intent = AuthenticationActivity
            .createStartForResultIntentByGetAuthCode(componentActivity, request);

        final String flowControlUri = request.getFlowControlUri();
        new FlowControlHttpTaskExecutor(flowControlUri, flowControlStatusCode -> {
            onGetAuthCodeLauncherCheckComplete(request, eventSender, resultLauncher, intent,
                flowControlStatusCode);
        }).execute();

        Logger.exit(TAG, "getAuthCode", this);
    }

    public void getRPCookieOTP(ComponentActivity activity,
        com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest request,
        ActivityResultLauncher<Intent> resultLauncher) {
        Logger.enter(TAG, "getRPCookieOTP", this, activity, request, resultLauncher);
        //auto execute condition judge
        boolean autoDecision = false;
        if (sStateNumber != sStateNumberComplete) {
            autoDecision = true;
        }
        sStateNumberComplete = updateStateNumber();
        if (autoDecision) {
            //自動実行の待ち受けに中断通知、タイマーストップ
            callbackForceCancel();
        }
        setLastAuthState(LastAuthState.GET_RP_COOKIE_OTP);
        resultLauncher.launch(RpCookieAuthenticationActivity
            .createStartForResultIntentByGetRpCookieOtp(activity, request));

        Logger.exit(TAG, "getRPCookieOTP", this);
    }

    /**
     * Get Cookie OTP in the background by starting the background authentication activity.
     *
     * @param activity Activity starting the request
     * @param request Request for 'getRPCookieOTPInBackground'
     * @param resultLauncher Launcher used to start the activity
     */
    public void getRPCookieOTPInBackground(ComponentActivity activity,
        com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPInBackgroundRequest request,
        ActivityResultLauncher<Intent> resultLauncher) {
        Logger.enter(TAG, "getRPCookieOTPInBackground", this, activity, request, resultLauncher);
        //auto execute condition judge
        boolean autoDecision = false;
        if (sStateNumber != sStateNumberComplete) {
            autoDecision = true;
        }
        sStateNumberComplete = updateStateNumber();
        if (autoDecision) {
            //自動実行の待ち受けに中断通知、タイマーストップ
            callbackForceCancel();
        }

        com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest getRPCookieOTPRequest = null;
        if (request != null) {
            getRPCookieOTPRequest = new com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest(
                null, request.mAuthLevelUri, request.mServiceKey, null, null, request.mAuthOtp,
                request.mAuthenticationEndpointUri, null, 0);
        }
        resultLauncher.launch(AuthenticationBackgroundActivity
            .createStartForResultIntent(activity, getRPCookieOTPRequest));

        Logger.exit(TAG, "getRPCookieOTPInBackground", this);
    }

    /**
     * Get Cookie OTP without the ID app.
     *
     * @param activity Activity starting the request
     * @param request Request for 'getRPCookieOTPNoIdApp'
     * @param resultLauncher Launcher used to start the authentication screen
     */
    public void getRPCookieOTPNoIdApp(ComponentActivity activity,
        com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPNoIdAppRequest request,
        ActivityResultLauncher<Intent> resultLauncher) {
        Logger.enter(TAG, "getRPCookieOTPNoIdApp", this, activity, request, resultLauncher);

        //auto execute condition judge
        boolean autoDecision = false;
        if (sStateNumber != sStateNumberComplete) {
            autoDecision = true;
        }
        sStateNumberComplete = updateStateNumber();
        if (autoDecision) {
            //自動実行の待ち受けに中断通知、タイマーストップ
            callbackForceCancel();
        }

        com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest getRPCookieOTPRequest = null;
        if (request != null) {
            getRPCookieOTPRequest = new com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest(
                request.mRedirectUri, request.mAuthLevelUri,
                null,
                request.mPrompt, request.mUiLocale, request.mAuthOtp,
                request.mAuthenticationEndpointUri,
                request.mTag, request.mStartOptions);
            getRPCookieOTPRequest.setAuthtpl(request.mAuthtpl);
        }

        setLastAuthState(LastAuthState.GET_RP_COOKIE_OTP);
        Intent callAuthenticationActivityIntent = RpCookieAuthenticationActivity
            .createStartForResultIntentByGetRpCookieOtp(activity, getRPCookieOTPRequest);
        //Non-Idアプリ用のIntentを作成する
        callAuthenticationActivityIntent.putExtra("isNoIdApp", true);

        resultLauncher.launch(callAuthenticationActivityIntent);
        Logger.exit(TAG, "getRPCookieOTPNoIdApp", this);
    }

    /**
     * Expires the RP-Cookie of the given host, keeping the Path attribute of the given cookie string.
     */
    private void deleteRPCookie(String spKey, String domainName) {
        Logger.enter(TAG, "deleteRPCookie", this, spKey, domainName);
        Uri uri = Uri.parse("https://config.example/aif/pub/rpapl/v1.0/rpcookieset");
        uri = uri.buildUpon().authority(spKey).build();
        String url = uri.toString();

        CookieManager cookieManager = CookieManager.getInstance();
        String builtCookie = "g_smt_pasrp=; max-age=0; Expire=;";
        if (domainName != null && domainName.length() > 0) {
            String[] domainNameList = domainName.split(";");
            for (String param : domainNameList) {
                String key = param.split("=")[0].trim();
                if (!key.matches("Path.*")) {
                    continue;
                }
                builtCookie = builtCookie + param.trim();
                break;
            }
            cookieManager.setCookie(url, builtCookie);
        }
        Logger.exit(TAG, "deleteRPCookie", this);
    }

    public void getRPCookieOTPInBackground(Context context,
        com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPInBackgroundRequest request,
        com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPInBackgroundCallback callback) {
        Logger.enter(TAG, "getRPCookieOTPInBackground", this, context, request, callback);
        //auto execute condition judge
        boolean autoDecision = false;
        if (sStateNumber != sStateNumberComplete) {
            autoDecision = true;
        }
        sStateNumberComplete = updateStateNumber();
        if (autoDecision) {
            //自動実行の待ち受けに中断通知、タイマーストップ
            callbackForceCancel();
        }
        AuthenticationBackgroundActivity
            .getRPCookieOTPInBackground(context, request, callback);
        Logger.exit(TAG, "getRPCookieOTPInBackground", this);
    }

    /**
     * CookieをUAのCookieDBにセットする。
     *
     * @param spCookies Cookie設定対象のURLの配列
     * @param callback 結果を受け取るリスナ
     * @see SetRPCookieCallback
     */
    public void setRPCookie(String[] spCookies, SetRPCookieCallback callback) {
        Logger.enter(TAG, "setRPCookie", this, spCookies, callback);
        EventSender eventSender = EventSender.setRPCookie(EventSender.Type.API_END);
        EventSender eventSenderSR = EventSender.setRPCookie(EventSender.Type.API_START);
        eventSenderSR.addParameter("domains", spCookies);
        eventSenderSR.eventSend(mContext);

        SetRPCookieDispatchCallback setriCookieCallback = new SetRPCookieDispatchCallback(callback, eventSender, 0);
        SetRPCookieSwitchCallback setriCookieAutoCallback = new SetRPCookieSwitchCallback(setriCookieCallback, 0);

        boolean autoDecision = false;
        if (sStateNumber != sStateNumberComplete) {
            autoDecision = true;
        }
        int currentNumber = updateStateNumber();
        if (autoDecision) {
            //自動実行の待ち受けに中断通知、タイマーストップ
            callbackForceCancel();
        }

        if (sRpOtp == null) {
            setriCookieAutoCallback.onCompleteSetRPCookie(-14011, new HashMap<>());
            Logger.exit(TAG, "setRPCookie", this);
            return;
        }

        List<String> spCookieList = null;
        try {
            spCookieList = Collections.unmodifiableList(
                new ArrayList<String>(Arrays.asList(spCookies)));
        } catch (NullPointerException e) {
            eventSender.setException(e);
            eventSender.setMethodName("setRPCookie");
            setriCookieAutoCallback.onCompleteSetRPCookie(-1, new HashMap<>());
            Logger.exit(TAG, "setRPCookie", this);
            return;
        }

        if (isArrayNullOrEmpty(spCookieList) || callback == null) {
            setriCookieAutoCallback.onCompleteSetRPCookie(-1, new HashMap<>());
            Logger.exit(TAG, "setRPCookie", this);
            return;
        }

        try {
            //CookieManagerが利用可能か確認する
            CookieManager.getInstance();
        } catch (Exception e) {
            eventSender.setException(e);
            eventSender.setMethodName("setRPCookie");
            setriCookieAutoCallback.onCompleteSetRPCookie(-14008, new HashMap<>());
            Logger.exit(TAG, "setRPCookie", this);
            return ;
        }

        //Callbackの保存
        sCurrentCallback = setriCookieCallback;

        RPCookieMultiCompletionCallback ac = new RPCookieMultiCompletionCallback(this, currentNumber, setriCookieAutoCallback, 2);
        SetRpCookieHttpTaskExecutor SetRpCookie = new SetRpCookieHttpTaskExecutor(spCookieList, ac);
        SetRpCookie.execute();

        Logger.exit(TAG, "setRPCookie", this);
    }

    public interface SetRpCookieHttpCompleteCallback {

        void onComplete(Map<String, Integer> result);

    }

    public interface FlowControlHttpTaskCallback {

        /**
         * フロー制御の結果を返却する。
         *
         * @param statusCode 通知結果のステータスコード
         *      200 : メタ制御対象外、あるいはFlow制御正常<br />
         */
        void onComplete(int statusCode);

    }

    public static class FlowControlHttpTaskExecutor extends
        AsyncTaskExecutor<Void, Void, Integer> {

        private final String mFlowControlUri;

        private final FlowControlHttpTaskCallback mCallback;

        public FlowControlHttpTaskExecutor(String flowControlUri,
            FlowControlHttpTaskCallback callback) {
            Logger.construct(TAG, "FlowControlHttpTaskExecutor", this, flowControlUri, callback);
            this.mFlowControlUri = flowControlUri;
            this.mCallback = callback;
        }

        @Override
        public Integer doInBackground(Void... params) {
            Logger.enter(TAG, "FlowControlHttpTaskExecutor.doInBackground", this);
            int statusCode = 200;
            if (!TextUtils.isEmpty(this.mFlowControlUri)) {
                Uri flowControlUri = Uri.parse(this.mFlowControlUri);
                EventSender eventSenderFlowControlStart = EventSender
                    .getAuthCode(EventSender.Type.FLOW_CONTROL_CONNECTION_START);
                eventSenderFlowControlStart.addServerParameter(flowControlUri, null);
                eventSenderFlowControlStart.eventSend(mContext);

                EventSender eventSenderFlowControlEnd = EventSender
                    .getAuthCode(EventSender.Type.FLOW_CONTROL_CONNECTION_END);

                if (Utils.checkRevokedSsl(mContext, mFlowControlUri)) {
                    HttpURLConnection flowControlConn = null;
                    try {
                        flowControlConn = DefaultConnectionBuilder.INSTANCE
                            .openConnection(flowControlUri);
                        flowControlConn.setReadTimeout(3000);
                        flowControlConn.setConnectTimeout(3000);
                        flowControlConn.setRequestMethod("GET");
                        flowControlConn.setDoInput(true);
                        flowControlConn.connect();

                        statusCode = flowControlConn.getResponseCode();
                        eventSenderFlowControlEnd.setHttpStatusCode(statusCode);
                    } catch (IOException e) {
                        Logger.error(TAG, "FlowControlHttpTaskExecutor.doInBackground", this, e);
                        // 接続中にエラーが発生した場合、FlowControl送信は正常に終了した扱いにする
                        eventSenderFlowControlEnd.setException(e);
                        eventSenderFlowControlEnd
                            .setMethodName("FlowControlHttpTaskExecutor.doInBackground");
                    }
                } else {
                    eventSenderFlowControlEnd.setErrorMessage("SSL revoked.");
                    eventSenderFlowControlEnd
                        .setMethodName("FlowControlHttpTaskExecutor.doInBackground");
                }
                eventSenderFlowControlEnd.eventSend(mContext);
            }
            Logger.exit(TAG, "FlowControlHttpTaskExecutor.doInBackground", this, statusCode);
            return statusCode;
        }

        @Override
        public void onPostExecute(@Nullable Integer result){
            this.mCallback.onComplete(result);
        }
    }
    
    /**
     * SetRPCookie による RP Cookie 更新完了コールバック
     */
    public interface SetRPCookieParallelCallback {
        /**
         * 各ドメインオンメモリ上にRPCookieが設定完了するタイミングで呼び出される
         *
         * @param domain RP Cookie 更新中の対象
         * @param result 結果 0(成功)
         * @param cookie RP CookieのCookieヘッダ
         */
        void onComplete(final String domain, final int result, final String cookie);
    }
    
    public static class SetRpCookieHttpTaskExecutor extends AsyncTaskExecutor<Void, Void, Map<String, Integer>> {
    	
    	private final List<String> mDomains;
    	private final SetRpCookieHttpCompleteCallback mCallback;
    	private EventSender mConnectionEnd = null;
    	private int mResult;
    	private String mSetCookieHeader;
    	
    	public SetRpCookieHttpTaskExecutor(final List<String> domains, final SetRpCookieHttpCompleteCallback callback) {
    		Logger.construct(TAG, "SetRpCookieHttpTaskExecutor", this, domains, callback);
    		mDomains = domains;
    		mCallback = callback;
    		mResult = 0;
    	}
    	
    	@Override
    	public Map<String, Integer> doInBackground(Void... params) {
    		Logger.enter(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", this);

    		JSONArray ary = new JSONArray();
    		Uri builtUri;
    		Map<String, Integer> status = new HashMap<>();
        	
    		for (String domain : mDomains) {
    			builtUri = Uri.parse("https://rpconfig.example/aif/pub/rpapl/v1.0/rpcookieset").buildUpon().authority(domain).build();
    			mResult = 0;
    			mSetCookieHeader = null;
    			JSONObject result = doInBackgroundSub(builtUri, domain);
    			if (mResult != 0) {
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", new Object[]{mResult, domain});
    				
    				status.put(domain, mResult);
    				if (null != mConnectionEnd) {
    					mConnectionEnd.eventSend(mContext);
    				}
    				continue;
    			}
			
    			if (null == result) {
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", new Object[]{-14004, domain});
    				
    				status.put(domain, -14004);
    				if (null != mConnectionEnd) {
    					mConnectionEnd.setErrorMessage("JSON is null.");
        				mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackground");
        				mConnectionEnd.eventSend(mContext);
    				}
    				continue;
    			}
			
    			try {
    				if (result.getJSONObject("result").getString("code").equals("1000")) {
    					Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", new Object[]{mResult, domain});
    					
    					CookieManager.getInstance().setCookie(builtUri.toString(), mSetCookieHeader);
    					CookieManager.getInstance().flush();
    				
    					status.put(domain, mResult);
    					JSONObject obj = new JSONObject();
    					obj.put("domain", domain);
    					obj.put("cookie", mSetCookieHeader);
    					ary.put(obj);
    				} else {
    					Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", new Object[]{-14004, domain});
    					
    					status.put(domain, -14004);
    					if (null != mConnectionEnd) {
    						mConnectionEnd.setErrorMessage("JSON format invalid.");
    						mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackground");
    					}
    				}
    			} catch (JSONException e) {
    				Logger.error(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", this, e);
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", new Object[]{-14004, domain});
    				
    				status.put(domain, -14004);
    				if (null != mConnectionEnd) {
    					mConnectionEnd.setException(e);
    					mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackground");
    				}
    			} catch (Exception e) {
    				Logger.error(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", this, e);
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", new Object[]{-14008, domain});
    				
    				status.put(domain, -14008);
    				if (null != mConnectionEnd) {
    					mConnectionEnd.setException(e);
    					mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackground");
    				}
    			}

    			if (null != mConnectionEnd) {
    				mConnectionEnd.eventSend(mContext);
    			}
    		}

    		if (0 < ary.length()) {
    			DomainRpCookieManager.getInstance(mContext).write(ary);
    		}

    		Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackground", this);
    		return status;
    	}
    	
    	private JSONObject doInBackgroundSub(final Uri uri, final String domain) {
    		Logger.enter(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, uri, domain);
    		
    		Uri newUri = uri.buildUpon().appendQueryParameter("rpotp", sRpOtp).build();
    		EventSender connectionStart = EventSender.setRPCookie(EventSender.Type.CONNECTION_START);
    		connectionStart.addServerParameter(newUri, null);
    		connectionStart.eventSend(mContext);
        	mConnectionEnd = EventSender.setRPCookie(EventSender.Type.CONNECTION_END);
        	
        	if (!Utils.checkRevokedSsl(mContext, uri.toString())) {
        		mResult = -14002;
        		Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", new Object[]{-14002, domain});
        		Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, null);
        		mConnectionEnd.setErrorMessage("SSL revoked.");
        		mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackgroundSub");
        		return null;
        	}

        	java.net.CookieManager manager = new java.net.CookieManager();
	        try {
				CookieHandler.setDefault(manager);
			} catch (SecurityException e) {
				Logger.error(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, e);
				mResult = -14003;
				Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, null);
        		mConnectionEnd.setException(e);
        		mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackgroundSub");
	    		return null;
			}
    		
    		HttpURLConnection conn;
    		try {
    			conn = DefaultConnectionBuilder.INSTANCE.openConnection(newUri);
    			conn.setRequestMethod("GET");
    			conn.setDoInput(true);
    			conn.connect();
    			int responseCode = conn.getResponseCode();
    			mConnectionEnd.setHttpStatusCode(responseCode);
    			
    			if (responseCode == HttpURLConnection.HTTP_OK) {
    				// proceed.
    				
    			} else if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
    				mResult = -14001;
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", new Object[]{mResult, responseCode});
    				Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, null);
    				return null;
    				
    			} else if (responseCode == HttpURLConnection.HTTP_CONFLICT) {
    				mResult = -14007;
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", new Object[]{mResult, responseCode});
    				Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, null);
    				return null;
    				
    			} else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR || responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
    				mResult = -14002;
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", new Object[]{mResult, responseCode});
    				Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, null);
    				return null;
    				
    			} else {
    				mResult = -14004;
    				Logger.debug(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", new Object[]{mResult, responseCode});
    				Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, null);
    				return null;
    			}
    		} catch (IOException e) {
    			// 失敗していたらここまで
    			// なにもしないで、コールバックする
    			Logger.error(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, e);
    			mResult = -14003;
    			Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, null);
        		mConnectionEnd.setException(e);
        		mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackgroundSub");
        		return null;
    		}

        	// レスポンスのjson文字列を作る
    		InputStream response = null;
    		JSONObject result = null;
    		try {
    			List<String> cookies = conn.getHeaderFields().get("Set-Cookie");
    			for (String cookie : cookies) {
    				if (cookie.matches("g_smt_pasrp.*")) {
    					mSetCookieHeader = cookie;
    					break;
    				}
    			}
    			response = conn.getInputStream();
    			String buf = Utils.readInputStream(response);
    			result = new JSONObject(buf);
    			mConnectionEnd.addServerRespons(result, EventSender.ServerResponse.RPC_EXCEPTS);
	    		Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, result);
			} catch (IOException e) {
				Logger.error(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, e);
				mResult = -14003;
        		mConnectionEnd.setException(e);
        		mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackgroundSub");
			} catch (JSONException e) {
				Logger.error(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, e);
				mResult = -14004;
        		mConnectionEnd.setException(e);
        		mConnectionEnd.setMethodName("SetRpCookieHttpTaskExecutor.doInBackgroundSub");
	    	} finally {
	    		Utils.closeQuietly(response);
	    	}
    		Logger.exit(TAG, "SetRpCookieHttpTaskExecutor.doInBackgroundSub", this, result);
    		return result;
    	}

    	@Override
    	public void onPostExecute(Map<String, Integer> result) {
    		mCallback.onComplete(result);
    	}
    }

    public static class SetRPCookieParallelTaskExecutor extends AsyncTaskExecutorParallel<Void, Void, Integer> {

        public SetRPCookieParallelTaskExecutor(String domain, SetRPCookieParallelCallback callback) {
            Logger.construct(TAG, "SetRPCookieParallelTaskExecutor", this, domain, callback);
            mDomain = domain;
            mCallback = callback;
            mCookie = null;
        }

        @Override
        public Integer doInBackground(Void... params) {
            Logger.enter(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this);
            int rc = 0;

            EventSender pv = null;

            try {
                Uri uri;
                String url = "https://config.example/aif/pub/rpapl/v1.0/rpcookieset";
                Uri builtUri = Uri.parse(url).buildUpon().authority(mDomain).build();
                uri = builtUri.buildUpon().appendQueryParameter("rpotp", sRpOtp).build();

                // Report the start of the connection.
                EventSender cs = EventSender.setRPCookieParallel(EventSender.Type.CONNECTION_START);
                cs.addServerParameter(uri, null);
                cs.eventSend(mContext);

                pv = EventSender.setRPCookieParallel(EventSender.Type.CONNECTION_END);

                // Check SSL revoked.
                if (!Utils.checkRevokedSsl(mContext, builtUri.toString())) {
                    rc = -14002;
                    Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", rc, mDomain);
                    Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                    pv.setErrorMessage("SSL revoked.");
                    pv.setMethodName("SetRPCookieParallelTaskExecutor.doInBackground");
                    return rc;
                }

                HttpURLConnection con = null;
                List<String> cookies = null;
                String response = null;
                int status = -1;
                InputStream in = null;
                int count = 0;
                int max = 6;
                try {
                    while (count < max) {
                        Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground"
                                      , "HttpURLConnection.connect()"
                                      , " url=" + builtUri
                                      , " count=" + ++count
                        );
                        con = DefaultConnectionBuilder.INSTANCE.openConnection(uri);
                        con.setRequestMethod("GET");
                        con.setDoInput(true);
                        // Give the request a fresh default cookie handler.
                        CookieHandler.setDefault(new java.net.CookieManager());
                        con.connect();
                        status = con.getResponseCode();
                        if (status != 409) // retry while the server answers 409
                            break;
                        con = null;
                    }

                    pv.setHttpStatusCode(status);

                    if (con == null) {
                        rc = -14007;
                        Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", rc, status);
                        Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                        return rc;
                    }

                    if (status == HttpURLConnection.HTTP_OK) {
                        Map<String, List<String>> map = con.getHeaderFields();
                        cookies = map.get("Set-Cookie");
                        in = con.getInputStream();
                        response = Utils.readInputStream(in);
                    }
                } catch (IOException e) {
                    rc = -14003;
                    Logger.error(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, e);
                    Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                    pv.setException(e);
                    pv.setMethodName("SetRPCookieParallelTaskExecutor.doInBackground");
                    return rc;
                } catch (SecurityException e) {
                    rc = -14003;
                    Logger.error(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, e);
                    Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                    pv.setException(e);
                    pv.setMethodName("SetRPCookieParallelTaskExecutor.doInBackground");
                    return rc;
                } finally {
                    Utils.closeQuietly(in);
                }

                switch (status) {
                    case HttpURLConnection.HTTP_OK:
                        break;
                    case HttpURLConnection.HTTP_FORBIDDEN:
                        rc = -14001;
                        Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", rc, status);
                        Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                        return rc;
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    case HttpURLConnection.HTTP_UNAVAILABLE:
                        rc = -14002;
                        Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", rc, status);
                        Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                        return rc;
                    default:
                        rc = -14004;
                        Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", rc, status);
                        Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                        return rc;
                }

                // Analyze the SetRPCookie server returned Json.
                String code;
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject result = json.getJSONObject("result");
                    code = result.getString("code");

                    pv.addServerRespons(json, EventSender.ServerResponse.RPC_EXCEPTS);

                } catch (JSONException jsonex) {
                    rc = -14004;
                    Logger.error(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, jsonex);
                    Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                    pv.setException(jsonex);
                    pv.setMethodName("SetRPCookieParallelTaskExecutor.doInBackground");
                    return rc;
                }

                // Check result code.
                if (!code.equals("1000")) {
                    rc = -14004;
                    Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", rc, mDomain);
                    Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                    pv.setErrorMessage("JSON format invalid.");
                    pv.setMethodName("SetRPCookieParallelTaskExecutor.doInBackground");
                    return rc;
                }

                // Prepare to set RP cookie.
                for (String cookie : cookies) {
                    if (cookie.matches("g_smt_pasrp.*")) {
                        mCookie = removeSameSite(cookie, mContext);
                        break;
                    }
                }

                Logger.debug(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", rc, mDomain);
                Logger.exit(TAG, "SetRPCookieParallelTaskExecutor.doInBackground", this, rc);
                return rc;
            } finally {
                if (pv != null)
                    pv.eventSend(mContext);
            }
        }

        @Override
        public void onPostExecute(Integer rc) {
            mCallback.onComplete(mDomain, rc, mCookie);
        }

        private final String mDomain;
        private final SetRPCookieParallelCallback mCallback;
        private String mCookie;
    }

    public static class RpCookieOtpRefreshRequestTaskExecutor extends AsyncTaskExecutor<Void, Void, JSONObject> {
        private final Uri mRpCookieOtpRefreshEndpointUri;
        private final String mRefreshTokenJwt;
        private final RefreshRPCookieOTPCallback mRefreshRpCookieOtpCallback;
        /**
         * Only this executor's own result is recorded here.
         */
        protected int mError;
        protected final EventSender mApiEnd;

        public RpCookieOtpRefreshRequestTaskExecutor(Context context,
                                                     Uri rpCookieOtpRefreshEndpointUri,
                                                     String refreshTokenJwt,
                                                     RefreshRPCookieOTPCallback refreshRpCookieOtpCallback,
                                                     EventSender apiEnd) {
            Logger.construct(TAG, "RpCookieOtpRefreshRequestTaskExecutor", this,
                    context, rpCookieOtpRefreshEndpointUri, refreshTokenJwt, refreshRpCookieOtpCallback);

            mContext = context;
            mRpCookieOtpRefreshEndpointUri = rpCookieOtpRefreshEndpointUri;
            mRefreshTokenJwt = refreshTokenJwt;
            mRefreshRpCookieOtpCallback = refreshRpCookieOtpCallback;
            mError = 0;
            mApiEnd = apiEnd;
        }

        @Override
        public JSONObject doInBackground(Void... voids) {
            Logger.enter(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this);

            InputStream is = null;
            HttpURLConnection conn;
            JSONObject resConJson = null;
            EventSender conApiEnd = null;

            try {
                // check RevokedSSL
                if (!Utils.checkRevokedSsl(mContext,mRpCookieOtpRefreshEndpointUri.toString())){
                    mError = -13003;
                    Logger.debug(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", mError);
                    Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, resConJson);
                    if(mApiEnd != null){
                        mApiEnd.setErrorMessage("SSL revoked.");
                        mApiEnd.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.doInBackground");
                    }
                    return null;
                }
                if (mApiEnd != null) {
                    conApiEnd = new EventSender(mApiEnd, EventSender.Type.CONNECTION_START);
                    conApiEnd.addServerParameter(mRpCookieOtpRefreshEndpointUri, null);
                    conApiEnd.addParameter("exp",JwtSignRsaKeyStoreUtil.getExp());
                    conApiEnd.eventSend(mContext);
                    conApiEnd = new EventSender(conApiEnd, EventSender.Type.CONNECTION_END);
                }
                conn = DefaultConnectionBuilder.INSTANCE.openConnection(mRpCookieOtpRefreshEndpointUri);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);

                JSONObject sendParam = new JSONObject();
                sendParam.put("refresh_token", mRefreshTokenJwt);

                OutputStreamWriter osw = new OutputStreamWriter(conn.getOutputStream());
                osw.write(sendParam.toString());
                osw.flush();

                int responseCode = conn.getResponseCode();
                if(conApiEnd != null) {
                    conApiEnd.setHttpStatusCode(responseCode);
                }
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    if (responseCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                        mError = -13005;
                        Logger.debug(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", mError);
                        Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, resConJson);
                        return null;
                    } else if (responseCode == HttpURLConnection.HTTP_FORBIDDEN || responseCode == HttpURLConnection.HTTP_CONFLICT) {
                        mError = -13001;
                        Logger.debug(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", mError);
                        Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, resConJson);
                        return null;
                    } else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR || responseCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                        mError = -13003;
                        Logger.debug(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", mError);
                        Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, resConJson);
                        return null;
                    }

                    is = conn.getErrorStream();
                } else {
                    is = conn.getInputStream();
                }

                String responseString = Utils.readInputStream(is);
                resConJson = new JSONObject(responseString);
                Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, resConJson);
                if (conApiEnd != null) {
                    conApiEnd.addServerRespons(resConJson, EventSender.ServerResponse.RPC_EXCEPTS);
                }
                return resConJson;
            } catch (IOException e) {
                Logger.error(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, e);
                mError = -13004;
                if(conApiEnd != null){
                    conApiEnd.setException(e);
                    conApiEnd.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.doInBackground");
                }
            } catch (JSONException e) {
                Logger.error(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, e);
                mError = -13005;
                if(conApiEnd != null){
                    conApiEnd.setException(e);
                    conApiEnd.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.doInBackground");
                }
            } finally {
                Utils.closeQuietly(is);
                if(conApiEnd != null) {
                    conApiEnd.eventSend(mContext);
                }
            }

            Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.doInBackground", this, null);
            return null;
        }

        @Override
        public void onPostExecute(JSONObject resJson) {
            Logger.enter(TAG, "RpCookieOtpRefreshRequestTaskExecutor.onPostExecute", this, resJson);
            int error = 0;
            if (mError != 0) {
                error = mError;
                mRefreshRpCookieOtpCallback.onCompleteRefreshRPCookieOTP(error);
                Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.onPostExecute", this);
                return;
            }
            try {
                if (resJson == null) {
                    if(mApiEnd != null){
                        mApiEnd.setErrorMessage("JSON is null.");
                        mApiEnd.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.onPostExecute");
                    }
                    error = -13005;
                    mRefreshRpCookieOtpCallback.onCompleteRefreshRPCookieOTP(error);
                    Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.onPostExecute", this);
                    return;
                }

                String code = resJson.getJSONObject("result").getString("code");
                if (code.equals("1000") && !TextUtils.isEmpty(resJson.getString("rpotp"))) {
                    setRpOtp(resJson.getString("rpotp"));
                    mRefreshRpCookieOtpCallback.onCompleteRefreshRPCookieOTP(error);
                } else {
                    if(mApiEnd != null){
                        mApiEnd.setErrorMessage("JSON format invalid.");
                        mApiEnd.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.onPostExecute");
                    }
                    error = -13003;
                    mRefreshRpCookieOtpCallback.onCompleteRefreshRPCookieOTP(error);
                }
            } catch (JSONException e) {
                Logger.error(TAG, "RpCookieOtpRefreshRequestTaskExecutor.onPostExecute", this, e);
                if(mApiEnd != null){
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("RpCookieOtpRefreshRequestTaskExecutor.onPostExecute");
                }
                error = -13005;
                mRefreshRpCookieOtpCallback.onCompleteRefreshRPCookieOTP(error);
            }

            Logger.exit(TAG, "RpCookieOtpRefreshRequestTaskExecutor.onPostExecute", this);
        }
    }

    /**
     * Keeps its inputs and its error in its own fields, which hide the static context of the outer
     * class, and hands them to the shared background and post-execute steps.
     */
    public static class TokenRequestTaskExecutor extends AsyncTaskExecutor<Void, Void, JSONObject> {
        private final Context mContext;
        private final TokenRequest mRequest;
        private final ClientAuthentication mClientAuthentication;
        private final Clock mClock;
        private final String mIssuer;
        private final GetTokenCallback mGetTokenCallback;
        private final RefreshTokenCallback mRefreshTokenCallback;
        private final int[] mError = new int[1];

        public TokenRequestTaskExecutor(Context context, TokenRequest request, @NonNull ClientAuthentication clientAuthentication,
                                        Clock clock, String issuer,
                                        GetTokenCallback getTokenCallback, RefreshTokenCallback refreshTokenCallback) {
            mContext = context;
            mRequest = request;
            mClientAuthentication = clientAuthentication;
            mClock = clock;
            mIssuer = issuer;
            mGetTokenCallback = getTokenCallback;
            mRefreshTokenCallback = refreshTokenCallback;
            mError[0] = 0;
        }

        @Override
        public JSONObject doInBackground(Void... voids) {
            return commonDoInBackground(mContext, mRequest, mClientAuthentication, mGetTokenCallback,
                    mRefreshTokenCallback, mError);
        }

        @Override
        public void onPostExecute(JSONObject resJSON) {
            commonOnPostExecute(resJSON, mContext, mRequest, mClock, mIssuer, mError[0], mGetTokenCallback,
                    mRefreshTokenCallback);
        }
    }

    public interface GetRPCookieTaskCallback {
        void onComplete(String duid, int errorCode, String value);
    }

    public static class RpCookieOtpRefreshMultiRequestTaskExecutor extends RpCookieOtpRefreshRequestTaskExecutor {
        private final String mId;
        private final RefreshRPCookieOTPMultiCallback mRefreshRpCookieOtpMultiCallback;

        public RpCookieOtpRefreshMultiRequestTaskExecutor(Context context, String id,
                                                          Uri rpCookieOtpRefreshEndpointUri,
                                                          String refreshTokenJwt,
                                                          RefreshRPCookieOTPMultiCallback refreshRpCookieOtpMultiCallback,EventSender apiEnd) {
            super(context, rpCookieOtpRefreshEndpointUri, refreshTokenJwt, null,apiEnd);
            Logger.construct(TAG, "RpCookieOtpRefreshMultiRequestTaskExecutor", this,
                    context, id, rpCookieOtpRefreshEndpointUri,
                    refreshTokenJwt,
                    refreshRpCookieOtpMultiCallback);

            mId = id;
            mRefreshRpCookieOtpMultiCallback = refreshRpCookieOtpMultiCallback;
        }

        @Override
        public void onPostExecute(JSONObject resJson) {
            Logger.enter(TAG, "RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute", this, resJson);
            int error = 0;
            if (mError != 0) {
                error = mError;
                mRefreshRpCookieOtpMultiCallback.onCompleteRefreshRPCookieOTPMulti(error);
                Logger.exit(TAG, "RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute", this);
                return;
            }
            try {
                if (resJson == null) {
                    if(mApiEnd != null){
                        mApiEnd.setErrorMessage("JSON is null.");
                        mApiEnd.setMethodName("RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute");
                    }
                    error = -13005;
                    mRefreshRpCookieOtpMultiCallback.onCompleteRefreshRPCookieOTPMulti(error);
                    Logger.exit(TAG, "RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute", this);
                    return;
                }

                String code = resJson.getJSONObject("result").getString("code");
                if (code.equals("1000") && !TextUtils.isEmpty(resJson.getString("rpotp"))) {
                    RpCookieMultiData rawGetData = RpCookieMultiManager.getInstance(mContext).getDaccountIdData(mId);

                    RpCookieMultiData refreshData = new RpCookieMultiData(resJson.getString("rpotp"),
                            rawGetData.getRpAuthState(),
                            rawGetData.getAlias());

                    RpCookieMultiManager.getInstance(mContext).refreshData(mId, refreshData);
                    mRefreshRpCookieOtpMultiCallback.onCompleteRefreshRPCookieOTPMulti(error);
                } else {
                    if(mApiEnd != null){
                        mApiEnd.setErrorMessage("JSON format invalid.");
                        mApiEnd.setMethodName("RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute");
                    }
                    error = -13003;
                    mRefreshRpCookieOtpMultiCallback.onCompleteRefreshRPCookieOTPMulti(error);
                }
            } catch (JSONException e) {
                Logger.error(TAG, "RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute", this, e);
                if(mApiEnd != null){
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute");
                }
                error = -13005;
                mRefreshRpCookieOtpMultiCallback.onCompleteRefreshRPCookieOTPMulti(error);
            }

            Logger.exit(TAG, "RefreshRPCookieOTPMultiRequestTaskExecutor.onPostExecute", this);
        }
    }

    // Fetches the relying-party cookie for a domain, retrying while the server answers 409.
    public static class GetRPCookieTaskExecutor extends AsyncTaskExecutorParallel<Void, Void, Integer> {
        private final GetRPCookieTaskCallback mCallback;
        private final String mRpOtp;
        private final String mDomain;
        private String mCookie;
        private final EventSender mApiEnd;

        public GetRPCookieTaskExecutor(String rpOtp, String domain, GetRPCookieTaskCallback  callback,
                                       EventSender apiEnd) {
            Logger.construct(TAG, "GetRPCookieTaskExecutor", this, rpOtp, domain, callback);
            mRpOtp = rpOtp;
            mDomain = domain;
            mCallback = callback;
            mCookie = null;
            mApiEnd = apiEnd;
        }

        @Override
        public Integer doInBackground(Void... voids) {
            Logger.enter(TAG,"GetRPCookieTaskExecutor.doInBackground", this);
            Integer rtn = 0;
            HttpURLConnection conn = null;
            List<String> setCookie = null;
            String output = null;
            InputStream stream = null;
            EventSender rpEventSender = null;
            int statusCode = -1;
            Uri uri = Uri.parse("https://config.auth-service.example/aif/pub/rpapl/v1.0/rpcookieset");
            uri = uri.buildUpon().authority(mDomain).build();
            if (mApiEnd != null) {
                rpEventSender = new EventSender(mApiEnd, EventSender.Type.CONNECTION_START);
                rpEventSender.addServerParameter(uri, null);
                rpEventSender.eventSend(mContext);
                rpEventSender = new EventSender(mApiEnd, EventSender.Type.CONNECTION_END);
            }
            try {
                if (!Utils.checkRevokedSsl(mContext, uri.toString())) {
                    rtn = -14002;
                    Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground",rtn,mDomain);
                    Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                    if (rpEventSender != null) {
                        rpEventSender.setErrorMessage("SSL revoked.");
                        rpEventSender.setMethodName("GetRPCookieTaskExecutor.doInBackground");
                    }
                    return rtn;            }
                Uri requestUri = uri.buildUpon().appendQueryParameter("rpotp", mRpOtp).build();

                try {
                    int count = 0;
                    while (count < 6) {
                        Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground", "HttpURLConnection.connect()", " url=" + uri, " count=" + ++count);
                        conn = DefaultConnectionBuilder.INSTANCE.openConnection(requestUri);
                        conn.setRequestMethod("GET");
                        conn.setDoInput(true);
                        CookieHandler.setDefault(new java.net.CookieManager());
                        conn.connect();
                        statusCode = conn.getResponseCode();

                        if (statusCode == HttpURLConnection.HTTP_CONFLICT) { // 409
                            conn = null;
                            continue;
                        }
                        break;
                    }
                    if (rpEventSender != null) {
                        rpEventSender.setHttpStatusCode(statusCode);
                    }
                    if (conn == null) {
                        rtn = -14007;
                        Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground",rtn,statusCode);
                        Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                        return rtn;
                    }
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        setCookie = conn.getHeaderFields().get("Set-Cookie");
                        stream = conn.getInputStream();
                        output = Utils.readInputStream(stream);
                    }
                } catch (IOException e) {
                    Logger.error(TAG, "GetRPCookieTaskExecutor.doInBackground", this, e);
                    rtn = -14003;
                    Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                    if (rpEventSender != null) {
                        rpEventSender.setException(e);
                        rpEventSender.setMethodName("GetRPCookieTaskExecutor.doInBackground");
                    }
                    return rtn;
                } catch (SecurityException e) {
                    Logger.error(TAG, "GetRPCookieTaskExecutor.doInBackground", this, e);
                    rtn = -14003;
                    Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                    if (rpEventSender != null) {
                        rpEventSender.setException(e);
                        rpEventSender.setMethodName("GetRPCookieTaskExecutor.doInBackground");
                    }
                    return rtn;
                } finally {
                    Utils.closeQuietly(stream);
                }

                if (statusCode == HttpURLConnection.HTTP_OK) {
                    try {
                        JSONObject jsonObject = new JSONObject(output);
                        JSONObject result = jsonObject.getJSONObject("result");
                        String res = result.getString("code");
                        if (rpEventSender != null) {
                            rpEventSender.addServerRespons(jsonObject, EventSender.ServerResponse.RPC_EXCEPTS);
                        }
                        if (!res.equals("1000")) {
                            rtn = -14004;
                            Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground",rtn,mDomain);
                            Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                            if (rpEventSender != null) {
                                rpEventSender.setErrorMessage("JSON format invalid.");
                                rpEventSender.setMethodName("GetRPCookieTaskExecutor.doInBackground");
                            }
                            return rtn;
                        }
                    } catch (JSONException e) {
                        rtn = -14004;
                        Logger.error(TAG, "GetRPCookieTaskExecutor.doInBackground", this, e);
                        Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                        if (rpEventSender != null) {
                            rpEventSender.setException(e);
                            rpEventSender.setMethodName("GetRPCookieTaskExecutor.doInBackground");
                        }
                        return rtn;
                    }

                    if (setCookie != null) {
                        for (String cookie: setCookie) {
                            if (cookie.matches("g_smt_pasrp.*")) {
                                mCookie = removeSameSite(cookie, mContext);
                                break;
                            }
                        }
                    }
                    Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground", rtn, mDomain);
                    Logger.exit(TAG, "GetRPCookieTaskExecutor.doInBackground", this, rtn);
                    return rtn;
                } else if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) { // 403
                    rtn = -14001;
                    Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground",rtn,statusCode);
                    Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                    return rtn;
                } else if (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR ||
                        statusCode == 503) { //500   //503
                    rtn = -14002;
                    Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground",rtn,statusCode);
                    Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                    return rtn;
                } else {
                    rtn = -14004;
                    Logger.debug(TAG, "GetRPCookieTaskExecutor.doInBackground",rtn,statusCode);
                    Logger.exit(TAG,"GetRPCookieTaskExecutor.doInBackground", this, rtn);
                    return rtn;
                }
            } finally {
                if (rpEventSender != null) {
                    rpEventSender.eventSend(mContext);
                }
            }
        }

        @Override
        public void onPostExecute(Integer integer) {
            mCallback.onComplete(mDomain, integer, mCookie);
        }

    }

    /**
     * LogoutRPCookieRequestTaskExecutor
     *
     * ＜API種別＞内部メソッド
     *
     * 指定があった場合に、内部で：RPCookieのログアウトリクエスト送信するAsyncTaskExecutorです。
     *
     */
    public static class LogoutRPCookieRequestTaskExecutor extends AsyncTaskExecutor<Void, Void, JSONObject> {

        /**
         * LogoutRPCookieRequestTaskExecutorのコンストラクタ
         *
         * ＜API種別＞内部メソッド
         *
         * 指定があった場合に、内部でRPCookieのログアウトリクエスト送信するAsyncTaskExecutorのコンストラクタです。
         *
         * @param logoutRpCookieEndpointUri RPCookieのログアウトエンドポイント
         * @param refreshTokenJwt           Refreshトークン
         * @param callback                  実行結果を返すコールバックインターフェースです。
         */
        public LogoutRPCookieRequestTaskExecutor(Context context, Uri logoutRpCookieEndpointUri, String refreshTokenJwt, com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback callback, EventSender apiEnd) {
            Logger.construct(TAG, "LogoutRPCookieRequestTaskExecutor", this, context, logoutRpCookieEndpointUri, refreshTokenJwt, callback);
            AuthorizationManager.mContext = context;
            mLogoutRpCookieEndpointUri = logoutRpCookieEndpointUri;
            mRefreshTokenJwt = refreshTokenJwt;
            mCallback = callback;
            mApiEnd = apiEnd;
            mError = 0;
        }
        private final Uri mLogoutRpCookieEndpointUri;
        private final String mRefreshTokenJwt;
        private final com.ixvano.android.oidcsdk.auth.AuthorizationManager.LogoutRPCookieCallback mCallback;
        private final EventSender mApiEnd;
        private int mError;

        @Override
        public JSONObject doInBackground(Void... params) {
            Logger.enter(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this);
            HttpURLConnection tHttpURLConnection = null;
            InputStream in = null;
            JSONObject json = null;
            EventSender apiEnd = null;

            try {
                if (!Utils.checkRevokedSsl(mContext, mLogoutRpCookieEndpointUri.toString())) {
                    mError = -16003;
                    Logger.debug(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", mError);
                    Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, null);
                    if(null != mApiEnd) {
                        mApiEnd.setErrorMessage("SSL revoked.");
                        mApiEnd.setMethodName("LogoutRPCookieRequestTaskExecutor.doInBackground");
                    }
                    return null;
                }
                if (null != mApiEnd) {
                    EventSender apiStart = new EventSender(mApiEnd, EventSender.Type.CONNECTION_START);
                    apiStart.addServerParameter(mLogoutRpCookieEndpointUri, null);
                    apiStart.addParameter("exp", JwtSignRsaKeyStoreUtil.getExp());
                    apiStart.eventSend(mContext);
                    apiEnd = new EventSender(apiStart, EventSender.Type.CONNECTION_END);
                }
                tHttpURLConnection = DefaultConnectionBuilder.INSTANCE.openConnection(mLogoutRpCookieEndpointUri);
                tHttpURLConnection.setRequestMethod("POST");
                tHttpURLConnection.setRequestProperty("Content-Type", "application/json");
                tHttpURLConnection.setDoOutput(true);
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("refresh_token", mRefreshTokenJwt);
                OutputStreamWriter streamWriter = new OutputStreamWriter(tHttpURLConnection.getOutputStream());
                streamWriter.write(jsonObj.toString());
                streamWriter.flush();
                // レスポンス受信
                int state = tHttpURLConnection.getResponseCode();
                if(apiEnd != null) {
                    apiEnd.setHttpStatusCode(state);
                }

                if (state != HttpURLConnection.HTTP_OK) {
                    switch (state) {
                        case HttpURLConnection.HTTP_BAD_REQUEST:
                            mError = -16005;
                            Logger.debug(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", mError);
                            Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, null);
                            return null;
                        case HttpURLConnection.HTTP_FORBIDDEN:
                            mError = -16006;
                            Logger.debug(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", mError);
                            Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, null);
                            return null;
                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        case HttpURLConnection.HTTP_UNAVAILABLE:
                            mError = -16003;
                            Logger.debug(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", mError);
                            Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, null);
                            return null;
                        default:
                            in = tHttpURLConnection.getErrorStream();
                            break;
                    }
                } else {
                    in = tHttpURLConnection.getInputStream();
                }
                json = new JSONObject(Utils.readInputStream(in));	// json文字列をJSONObjectに変換
                if(apiEnd != null) {
                    apiEnd.addServerRespons(json, EventSender.ServerResponse.RPC_EXCEPTS);
                }
                Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, json);
            } catch(IOException e) {
                Logger.error(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, e);
                mError = -16004;
                if(apiEnd != null) {
                    apiEnd.setException(e);
                    apiEnd.setMethodName("LogoutRPCookieRequestTaskExecutor.doInBackground");
                }
                Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, null);
                return null;
            } catch(JSONException e) {
                Logger.error(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, e);
                mError = -16005;
                if(apiEnd != null) {
                    apiEnd.setException(e);
                    apiEnd.setMethodName("LogoutRPCookieRequestTaskExecutor.doInBackground");
                }
                Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.doInBackground", this, null);
                return null;
            } finally {
                Utils.closeQuietly(in);
                if(apiEnd != null) {
                    apiEnd.eventSend(mContext);
                }
            }
            return json;
        }

        @Override
        public void onPostExecute(JSONObject json) {
            Logger.enter(TAG, "LogoutRPCookieRequestTaskExecutor.onPostExecute", this, json);
            if(mError != 0) {
                Logger.debug(TAG, "onCompleteLogoutRPCookie", mError);
                mCallback.onCompleteLogoutRPCookie(mError);
                Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.onPostExecute", this);
                return;
            }

            try {
                if(json == null) {
                    // RPCookieのログアウトエンドポイントのlogout処理が失敗した場合
                    Logger.debug(TAG, "onCompleteLogoutRPCookie", -16005);
                    if(mApiEnd != null) {
                        mApiEnd.setErrorMessage("JSON is null.");
                        mApiEnd.setMethodName("LogoutRPCookieRequestTaskExecutor.onPostExecute");
                    }
                    mCallback.onCompleteLogoutRPCookie(-16005);
                    Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.onPostExecute", this);
                    return;
                }

                JSONObject result_json = json.getJSONObject("result");
                // RPCookieのログアウトエンドポイントのlogout処理が成功の場合、それ以外は失敗の場合
                if (result_json.getString("code").equals("1000")) {
                    mCallback.onCompleteLogoutRPCookie(0);
                } else {
                    if(mApiEnd != null) {
                        mApiEnd.setErrorMessage("JSON format invalid.");
                        mApiEnd.setMethodName("LogoutRPCookieRequestTaskExecutor.onPostExecute");
                    }
                    mCallback.onCompleteLogoutRPCookie(-16003);
                }
            } catch (JSONException e) {
                Logger.error(TAG, "LogoutRPCookieRequestTaskExecutor.onPostExecute", this, e);
                if(mApiEnd != null) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("LogoutRPCookieRequestTaskExecutor.onPostExecute");
                }
                mCallback.onCompleteLogoutRPCookie(-16005);
            }
            Logger.exit(TAG, "LogoutRPCookieRequestTaskExecutor.onPostExecute", this);
        }
    }

    /********************************
     * GetRPCookieValueTask
     ********************************/
    /**
     * GetRPCookieValueTask
     * RpCookieValueの値を取得します。
     */
    public interface GetRPCookieValueTaskCallback {
        /**
         * 取得結果を通知します。
         *
         * @param result 実行結果
         * @param data   RPCookie値
         */
        void onComplete(int result, Map<String, String> data);
    }

    /**
     * RP Cookie value取得（複数）実行時のコールバックインタフェース
     */
    public interface GetRPCookieValueMultiTaskCallback {
        /**
         * RP Cookieの取得が完了した際に呼び出される。
         * @param errorCode エラーコード
         * @param cookies RP Cookieが格納された連想配列
         */
        void onComplete(int errorCode, Map<String,String> cookies);
    }

    /**
     * RP Cookie value取得実行クラス
     */
    public static class GetRPCookieValueTaskExecutor extends AsyncTaskExecutor<Void, Void, JSONObject> {

        /** RPC取得endpoint */
        private final Uri mGetRpCookieValueEndpointUri;
        /** リクエストするドメイン */
        private final List<String> mDomains;
        /** コールバック */
        private final GetRPCookieValueTaskCallback mCallback;
        /** EventSenderのインスタンス*/
        private final EventSender mApiEnd;
        /** エラーコード */
        private int mError;
        /** RPCookie連想配列 */
        private final HashMap<String,String> mCookie;


        /**
         * コンストラクタ
         * @param getRpCookieValueEndpointUri RPC取得エンドポイントURI
         * @param domains リクエストするドメイン
         * @param callback コールバック
         * @param apiEnd EventSenderのインスタンス
         */
        public GetRPCookieValueTaskExecutor(Uri getRpCookieValueEndpointUri, List<String> domains,
                                            GetRPCookieValueTaskCallback callback, EventSender apiEnd) {
            Logger.construct(TAG, "GetRPCookieValueTaskExecutor", this, getRpCookieValueEndpointUri, domains,
                    callback);
            mGetRpCookieValueEndpointUri = getRpCookieValueEndpointUri;
            mDomains = domains;
            mCallback = callback;
            mApiEnd = apiEnd;
            mError = 0;
            mCookie = new HashMap<>();
        }

        /**
         * バックグランド処理を実施する。
         * 
         * @param params 処理時に用いられるパラメータ
         * @return JSONObject
         */
        @Override
        public JSONObject doInBackground(Void... params) {
            Logger.enter(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this);

            InputStream is = null;
            EventSender eCe = null;
            String responseStr;
            HttpURLConnection connection;
            try {
                if (!Utils.checkRevokedSsl(mContext, mGetRpCookieValueEndpointUri.toString())) {
                    mError = -18003;
                    Logger.debug(TAG, "GetRPCookieValueTaskExecutor.doInBackground", mError);
                    Logger.exit(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, null);
                    if (mApiEnd != null) {
                        mApiEnd.setErrorMessage("SSL revoked.");
                        mApiEnd.setMethodName("GetRPCookieValueTaskExecutor.doInBackground");
                    }
                    return null;
                }

                // RP Cookie value取得のリクエスト送信 EventSender
                EventSender eCs = EventSender.getRPCookieValue(EventSender.Type.CONNECTION_START);
                eCs.addServerParameter(mGetRpCookieValueEndpointUri, null);
                eCs.addParameter("domains", mDomains);
                eCs.eventSend(mContext);

                // RP Cookie value取得のレスポンス受信 EventSender
                eCe = EventSender.getRPCookieValue(EventSender.Type.CONNECTION_END);

                connection = DefaultConnectionBuilder.INSTANCE.openConnection(mGetRpCookieValueEndpointUri);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);

                JSONObject postParam = new JSONObject();
                postParam.put("rpotp", sRpOtp);
                JSONArray jsonArray = new JSONArray(mDomains);
                postParam.put("domainList", jsonArray);

                OutputStreamWriter osw = new OutputStreamWriter(connection.getOutputStream());
                osw.write(postParam.toString());
                osw.flush();

                int responseCode = connection.getResponseCode();
                eCe.setHttpStatusCode(responseCode);

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    is = connection.getInputStream();
                } else if (responseCode == 400) {
                    mError = -18006;
                    Logger.debug(TAG, "GetRPCookieValueTaskExecutor.doInBackground", mError);
                    Logger.exit(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, null);
                    return null;
                } else if (responseCode == 403) {
                    mError = -18001;
                    Logger.debug(TAG, "GetRPCookieValueTaskExecutor.doInBackground", mError);
                    Logger.exit(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, null);
                    return null;
                } else if (responseCode == 500 || responseCode == 503) {
                    mError = -18003;
                    Logger.debug(TAG, "GetRPCookieValueTaskExecutor.doInBackground", mError);
                    Logger.exit(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, null);
                    return null;
                } else {
                    is = connection.getErrorStream();
                }

                responseStr = Utils.readInputStream(is);
                JSONObject jsonString = new JSONObject(responseStr);
                Logger.exit(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, jsonString);
                eCe.addServerRespons(jsonString, EventSender.ServerResponse.RPC_EXCEPTS);
                return jsonString;
            } catch (IOException e) {
                Logger.error(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, e);
                mError = -18004;
                if (eCe != null) {
                    eCe.setException(e);
                    eCe.setMethodName("GetRPCookieValueTaskExecutor.doInBackground");
                }
                Logger.exit(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, null);
                return null;
            } catch (JSONException e) {
                Logger.error(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, e);
                mError = -18005;
                if (eCe != null) {
                    eCe.setException(e);
                    eCe.setMethodName("GetRPCookieValueTaskExecutor.doInBackground");
                }
                Logger.exit(TAG, "GetRPCookieValueTaskExecutor.doInBackground", this, null);
                return null;
            } finally {
                Utils.closeQuietly(is);
                if (eCe !=null) {
                    eCe.eventSend(mContext);
                }
            }

        }

        /**
         * doInBackgroundメソッドで取得したデータを引数とし、メインスレッドで後処理を行う
         * @param json バックグランド処理で取得した json
         */
        @Override
        public void onPostExecute(JSONObject json) {
            Logger.enter(TAG, "GetRPCookieValueTaskExecutor.onPostExecute", this, json);
            // 取得に成功した場合のみ RPCookie を返し、それ以外は空の連想配列を返す
            HashMap<String, String> cookies = new HashMap<>();
            try {
                if (mError == 0) {
                    if (json != null) {
                        JSONObject resultArray = json.getJSONObject("result");
                        if (resultArray.getString("code").equals("1000")) {
                            JSONArray jsonArray = json.getJSONArray("rpcookieValueList");
                            for (int i = 0; i < jsonArray.length(); ++i) {
                                JSONObject tmpJson = jsonArray.getJSONObject(i);
                                String domain = tmpJson.getString("domain");
                                String rpocookie = removeSameSite(
                                        tmpJson.getString("value"), mContext);
                                mCookie.put(domain, rpocookie);
                            }
                            cookies = mCookie;
                        } else {
                            mError = -18003;
                            if (mApiEnd != null) {
                                mApiEnd.setErrorMessage("JSON format invalid.");
                                mApiEnd.setMethodName("GetRPCookieValueTaskExecutor.onPostExecute");
                            }
                        }
                    } else {
                        mError = -18005;
                        Logger.debug(TAG, "GetRPCookieValueTaskExecutor.onPostExecute", mError);
                        if (mApiEnd != null) {
                            mApiEnd.setErrorMessage("JSON is null.");
                            mApiEnd.setMethodName("GetRPCookieValueTaskExecutor.onPostExecute");
                        }
                    }
                }
            } catch (JSONException e) {
                Logger.error(TAG, "GetRPCookieValueTaskExecutor.onPostExecute", this, e);
                mError = -18005;
                if (mApiEnd != null) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("GetRPCookieValueTaskExecutor.onPostExecute");
                }
            } finally {
                mCallback.onComplete(mError, cookies);
                Logger.exit(TAG, "GetRPCookieValueTaskExecutor.onPostExecute",this);
            }
        }
    }

    public static class GetRPCookieValueMultiTaskExecutor extends AsyncTaskExecutor<Void, Void, JSONObject>
    {
        private final String mRpOtp;
        private final Uri mGetRpCookieValueEndpointUri;
        private final List<String> mDomains;
        private final GetRPCookieValueMultiTaskCallback mCallback;
        private final EventSender mApiEnd;
        /**
         * Only this executor's own result is recorded here.
         */
        private int mError;
        private final HashMap<String, String> mCookie;

        public GetRPCookieValueMultiTaskExecutor(String rpotp,Uri uri, List<String> domains,
                                                 GetRPCookieValueMultiTaskCallback callback,
                                                 EventSender apiEnd)
        {
            Logger.construct(TAG, "GetRPCookieValueMultiTaskExecutor", this, rpotp, uri, domains, callback);
            mRpOtp = rpotp;
            mGetRpCookieValueEndpointUri = uri;
            mDomains = domains;
            mCallback = callback;
            mApiEnd = apiEnd;
            mError = 0;
            mCookie = new HashMap<>();
        }

        @Override
        public JSONObject doInBackground(Void... params)
        {
            Logger.enter(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this);
            InputStream in = null;
            EventSender apiEnd = null;

            try {
                if (!Utils.checkRevokedSsl(mContext, mGetRpCookieValueEndpointUri.toString())) {
                    mError = -18003;
                    Logger.debug(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground",
                            -18003);
                    Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, null);
                    if(mApiEnd != null) {
                        mApiEnd.setErrorMessage("SSL revoked.");
                        mApiEnd.setMethodName("GetRPCookieValueMultiTaskExecutor.doInBackground");
                    }
                    return null;
                }

                if (mApiEnd != null) {
                    EventSender apiStart = new EventSender(mApiEnd, EventSender.Type.CONNECTION_START);
                    apiStart.addServerParameter(mGetRpCookieValueEndpointUri, null);
                    apiStart.addParameter("domains", mDomains);
                    apiStart.eventSend(mContext);

                    apiEnd = new EventSender(apiStart, EventSender.Type.CONNECTION_END);
                }

                HttpURLConnection connect =
                        DefaultConnectionBuilder.INSTANCE.openConnection(mGetRpCookieValueEndpointUri);
                connect.setRequestMethod("POST");
                connect.setRequestProperty("Content-Type", "application/json");
                connect.setDoOutput(true);

                JSONObject json = new JSONObject();
                json.put("rpotp", mRpOtp);
                JSONArray domains = new JSONArray(mDomains);
                json.put("domainList", domains);
                OutputStreamWriter osw = new OutputStreamWriter(connect.getOutputStream());
                osw.write(json.toString());
                osw.flush();

                int status = connect.getResponseCode();
                if (apiEnd != null) {
                    apiEnd.setHttpStatusCode(status);
                }
                if (status == HttpURLConnection.HTTP_OK) {
                    in = connect.getInputStream();
                } else if (status == HttpURLConnection.HTTP_BAD_REQUEST) {
                    mError = -18006;
                    Logger.debug(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground",
                            -18006);
                    Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, null);
                    return null;
                } else if (status == HttpURLConnection.HTTP_FORBIDDEN) {
                    mError = -18001;
                    Logger.debug(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground",
                            -18001);
                    Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, null);
                    return null;
                } else if (status == HttpURLConnection.HTTP_INTERNAL_ERROR
                        || status == HttpURLConnection.HTTP_UNAVAILABLE) {
                    mError = -18003;
                    Logger.debug(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground",
                            -18003);
                    Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, null);
                    return null;
                } else {
                    in = connect.getErrorStream();
                }
                String jsonStr = Utils.readInputStream(in);
                json = new JSONObject(jsonStr);
                if (apiEnd != null){
                    apiEnd.addServerRespons(json, EventSender.ServerResponse.RPC_EXCEPTS);
                }

                Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, json);
                return json;
            } catch(IOException e) {
                Logger.error(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, e);
                mError = -18004;
                if (apiEnd != null) {
                    apiEnd.setException(e);
                    apiEnd.setMethodName("GetRPCookieValueMultiTaskExecutor.doInBackground");
                }
            } catch (JSONException e) {
                Logger.error(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, e);
                mError = -18005;
                if (apiEnd != null) {
                    apiEnd.setException(e);
                    apiEnd.setMethodName("GetRPCookieValueMultiTaskExecutor.doInBackground");
                }
            } finally {
                Utils.closeQuietly(in);
                if (apiEnd != null) {
                    apiEnd.eventSend(mContext);
                }
            }
            Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.doInBackground", this, null);
            return null;
        }

        @Override
        public void onPostExecute(JSONObject json)
        {
            Logger.enter(TAG, "GetRPCookieValueMultiTaskExecutor.onPostExecute", this, json);

            if (mError != 0) {
                mCallback.onComplete(mError, new HashMap<String, String>());
                Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.onPostExecute", this);
                return;
            }

            try {
                if (json == null) {
                    Logger.debug(TAG, "GetRPCookieValueMultiTaskExecutor.onPostExecute",
                            -18005);
                    mError = -18005;
                    if (mApiEnd != null) {
                        mApiEnd.setErrorMessage("JSON is null.");
                        mApiEnd.setMethodName("GetRPCookieValueMultiTaskExecutor.onPostExecute");
                    }
                    mCallback.onComplete(mError, new HashMap<String, String>());
                    Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.onPostExecute", this);
                    return;
                }
                JSONObject result = json.getJSONObject("result");
                String code = result.getString("code");
                if (code.equals("1000")) {
                    JSONArray rpcookieValueList = json.getJSONArray("rpcookieValueList");
                    for(int i = 0; i < rpcookieValueList.length(); i++) {
                        JSONObject arg = rpcookieValueList.getJSONObject(i);
                        String domain = arg.getString("domain");
                        String value = arg.getString("value");
                        value = removeSameSite(value, mContext);
                        mCookie.put(domain, value);
                    }
                    mCallback.onComplete(mError, mCookie);
                } else {
                    mError = -18003;
                    if (mApiEnd != null) {
                        mApiEnd.setErrorMessage("JSON format invalid.");
                        mApiEnd.setMethodName("GetRPCookieValueMultiTaskExecutor.onPostExecute");
                    }
                    mCallback.onComplete(mError, new HashMap<String, String>());
                }

            }catch (JSONException e) {
                Logger.error(TAG, "GetRPCookieValueMultiTaskExecutor.onPostExecute", this, e);
                mError = -18005;
                if (mApiEnd != null) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("GetRPCookieValueMultiTaskExecutor.onPostExecute");
                }
                Logger.exit(TAG, "GetRPCookieValueMultiTaskExecutor.onPostExecute", this);
                mCallback.onComplete(mError, new HashMap<String, String>());
            }

        }
    }
}

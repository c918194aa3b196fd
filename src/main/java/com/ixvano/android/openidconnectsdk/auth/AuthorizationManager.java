package com.ixvano.android.openidconnectsdk.auth;

import android.content.Context;
import android.net.Uri;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * This class manages the authorization flows, the tokens and the RP cookies.
 */
public class AuthorizationManager {

    private static final String TAG = "AuthorizationManager";

    /**
     * Interface to return result of refeshToken.
     */
    public interface RefreshTokenCallback {
        /**
         * Return result of refreshToken to client application.
         * @param errorCode Error code. Value of success of failure is given with int type.
         */
        public void onCompleteRefreshToken(int errorCode);
    }

    /**
     * Interface to return result of getToken.
     */
    public interface GetTokenCallback {
        /**
         * Return result of getToken to client application.
         * @param errorCode Error code. Value of success of failure is given with int type.
         */
        public void onCompleteGetToken(int errorCode);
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
    /**
     * The -12000 group follows the IDAPP names but uses its own values, so a caller can tell this
     * flow's errors apart from the -10000 group.
     */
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
    /**
     * ID_ERR codes run from -4000 to -4010; these fill the values not documented above and must
     * not overlap any of them.
     */
    public static final int ID_ERR_INVALID_ID = -4009;
    public static final int ID_ERR_ID_SETTING = -4008;
    public static final int ID_ERR_APP_NOT_INSTALLED = -4000;
    public static final int ID_ERR_APP_NEED_UPDATE = -4001;
    public static final int ID_ERR_NOT_REGISTERED_SERVICE = -4010;

    /**
     * FIDO codes run from -5000 to -5004; declaration order does not matter, only the values do.
     */
    public static final int ID_ERR_FIDO_WIZARD_NOT_SUPPORTED = -5001;

    /**
     * The FIDO wizard ended with an error.
     */
    public static final int ID_ERR_FIDO_WIZARD_ERROR = -5002;

    public static final int ID_ERR_FIDO_LINK_ERROR = -5003;
    public static final int ID_ERR_FIDO_NOT_AVAILABLE = -5004;
    public static final int ID_ERR_FIDO_DISABLED = -5000;

    /**
     * Catch-all code, distinct from the -901 to -922 group below.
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

    /**
     * Continue the -9xx sequence after -918.
     */
    public static final int OTHER_ERROR_AUTH_RESPONSE_EXCEPTION_ERROR = -919;
    public static final int OTHER_ERROR_APP_EXEC_ERROR = -920;
    public static final int OTHER_ERROR_SERVICE_APP_EXEC_ERROR = -921;
    public static final int OTHER_ERROR_JSON_ERROR = -922;

    /**
     * Fill gaps in the -9xx sequence; a new code in this group must avoid -901 to -922.
     */
    public static final int OTHER_ERROR_AUTH_TYPE_ERROR = -910;
    public static final int OTHER_ERROR_UNKOWN_API = -901;

    /**
     * The -6000 group; its values must not overlap the -7000 FIDO group or the -8000 and -9000
     * OIDC groups.
     */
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

    /**
     * Follows the -5000 FIDO group by name but uses -7000 to -7004, so the two groups stay
     * distinct.
     */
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

    /**
     * The OIDC token group uses -8000 to -8009, in parallel with the -9000 ID check group, which
     * repeats the same last digits.
     */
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

    /**
     * The multi-flow codes use their own -15000 range.
     */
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

    /**
     * TOKEN_ERR codes run from -2000 to -2009 without gaps.
     */
    public static final int TOKEN_ERR_INVALID_GRANT = -2002;

    public static final int TOKEN_ERR_UNSUPPORTED_GRANT_TYPE = -2003;

    public static final int TOKEN_ERR_INVALID_SCOPE = -2004;

    public static final int TOKEN_ERR_SERVER_ERROR = -2005;

    public static final int TOKEN_ERR_CHECK_ERROR = -2006;

    public static final int TOKEN_ERR_SIGNATURE_ERROR = -2007;

    public static final int TOKEN_ERR_DECRYPT_ERROR = -2008;

    public static final int TOKEN_ERR_OTHER = -2009;

    /**
     * Small general codes; they must not collide with the -1000 to -1017 AUTH_ERR range or with
     * SUCCESS (0).
     */
    public static final int NETWORK_ERROR = -2;

    public static final int PARAM_ERROR = -1;

    public static final int FORCE_CANCEL_ERROR = -5;

    /**
     * Callbacks report only one int, so every code in this class must keep a distinct value. This
     * one shares the -14000 range with the SET_RP_COOKIE codes, so a new set-cookie code must not
     * take -14008.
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
     * Each RP cookie operation has its own thousand range: get -18000, set -14000, logout -16000
     * and refresh -13000.
     */
    public static final int GET_RP_COOKIE_VALUE_ERROR_INVALID_SCHEME = -18002;

    public static final int GET_RP_COOKIE_VALUE_ERROR_SERVER = -18003;

    public static final int GET_RP_COOKIE_VALUE_ERROR_NETWORK = -18004;

    public static final int GET_RP_COOKIE_VALUE_ERROR_RESPONSE = -18005;

    public static final int GET_RP_COOKIE_VALUE_ERROR_REQUEST = -18006;

    /**
     * Error of setting RP cookie.
     */
    public static final int SET_RP_COOKIE_ERROR_INVALID_OS_VERSION = -14000;

    public static final int SET_RP_COOKIE_ERROR_SERVER = -14002;

    public static final int SET_RP_COOKIE_ERROR_NETWORK = -14003;

    public static final int SET_RP_COOKIE_ERROR_RESPONSE = -14004;

    public static final int SET_RP_COOKIE_ERROR_SERVER_CONFLICT = -14007;

    /**
     * Error of deleting RP cookie.
     */
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_INVALID_OS_VERSION = -16000;

    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_INVALID_SCHEME = -16002;

    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_SERVER = -16003;

    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_NETWORK = -16004;

    /**
     * Also a member of RESULT_CODE_REMOVE_RPCOOKIE.
     */
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_RESPONSE = -16005;


    /**
     * Also listed in RESULT_CODE_REMOVE_RPCOOKIE, so renumbering it changes what that list
     * contains.
     */
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_JWT_FORMAT = -16006;

    /**
     * Error of RP cookie refresh.
     */
    public static final int REFRESH_RP_COOKIE_OTP_ERROR_INVALID_OS_VERSION = -13000;

    public static final int REFRESH_RP_COOKIE_OTP_ERROR_INVALID_SCHEME = -13002;

    public static final int REFRESH_RP_COOKIE_OTP_ERROR_SERVER = -13003;

    public static final int REFRESH_RP_COOKIE_OTP_ERROR_NETWORK = -13004;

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

    private static final String IDAPP_URI_GET_STATEID_SETTING_CONFIRM = "content://com.ixvano.android.idmanager.idstateconfirmprovider/id_state";

    private static final String STORE_NAME = "dac_inf";

    /**
     * Same text as KEY_REFRESH_RP_COOKIE_OTP_RP_OTP and
     * KEY_GET_RP_COOKIE_VALUE_API_REQUEST_BODY_RPOTP; each is its own constant, so editing one
     * changes only that one.
     */
    private static final String KEY_SET_RP_COOKIE_RP_OTP_PARAMETER = "rpotp";

    /**
     * Kept as a String, so a comparison with equals needs the response code in string form, "1000"
     * and not the number 1000.
     */
    private static final String REFRESH_RP_COOKIE_OTP_RESULT_CODE_SUCCESS = "1000";

    private static final String KEY_REFRESH_RP_COOKIE_OTP_RESULT = "result";

    private static final String KEY_REFRESH_RP_COOKIE_OTP_RESULT_CODE = "code";

    private static final String KEY_REFRESH_RP_COOKIE_OTP_RP_OTP = "rpotp";

    /**
     * Fixed-size list from Arrays.asList, so add or remove throws UnsupportedOperationException.
     * SUCCESS is written as the literal 0 and must stay equal to that constant; contains(int)
     * autoboxes, so contains(-16005) is true and contains(-16003) is false.
     */
    private static final List<Integer> RESULT_CODE_REMOVE_RPCOOKIE = Arrays.asList(
            0,//SUCCESS
            LOGOUT_RP_COOKIE_OTP_ERROR_RESPONSE,
            LOGOUT_RP_COOKIE_OTP_ERROR_JWT_FORMAT);

    /**
     * Same text as the refresh success code but a separate constant, so changing one leaves the
     * other as it is.
     */
    private static final String SET_RP_COOKIE_OTP_RESULT_CODE_SUCCESS = "1000";

    private static final String KEY_SET_RP_COOKIE_OTP_RESULT = "result";

    private static final String KEY_SET_RP_COOKIE_OTP_RESULT_CODE = "code";

    private static final String KEY_RP_COOKIE = "g_smt_pasrp";

    private static final String KEY_STATE = "inf";

    private static final String KEY_COOKIE = "cookie";

    private static final String KEY_DOMAIN = "domain";

    private static final String COOKIE_KEY_VALUE_DELIMITER = "=";

    /**
     * If joined with KEY_RP_COOKIE and COOKIE_KEY_VALUE_DELIMITER, the result is "g_smt_pasrp=" +
     * value + "; Path=/;", with a trailing semicolon.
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

    private static final int LENGTH_RP_COOKIE_VALUE = 87;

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
     * HTTP Cookie-header separator, as in "a=1; b=2"; the space after the semicolon is part of the
     * constant.
     */
    private static final String COOKIE_DELIMITER = "; ";

    private static final String KEY_GET_RP_COOKIE_OTP_RESULT = "result";

    private static final String KEY_GET_RP_COOKIE_OTP_NO_ID_APP_FLAG = "isNoIdApp";

    private static final String KEY_GET_RP_COOKIE_OTP_MULTI_FLAG = "isMulti";

    private static final String KEY_GET_RP_COOKIE_MULTI_RESULT = "result";

    private static final String KEY_GET_RP_COOKIE_MULTI_RESULT_CODE = "code";

    private static final String GET_RP_COOKIE_MULTI_RESULT_CODE_SUCCESS = "1000";

    private static final String SCHEME_HTTPS = "https";

    /**
     * Case-sensitive and includes the leading "; ", so "a=1; Path=/; SameSite=Lax" becomes "a=1;
     * Path=/" when all matches are replaced with "", while "; samesite=lax" or "; SameSite=Other"
     * stays untouched.
     */
    private static final String REGEX_REMOVE_SAME_SITE = "; SameSite=(None|Strict|Lax)";

    /**
     * Standard HTTP statuses: 403 Forbidden, 409 Conflict, 500 Internal Server Error and 503
     * Service Unavailable.
     */
    private static final int HTTP_STATUS_FORBIDDEN = 403;

    private static final int HTTP_STATUS_CONFLICT = 409;

    private static final int HTTP_STATUS_INTERNAL_SERVER_ERROR = 500;

    private static final int HTTP_STATUS_SERVICE_UNAVAILABLE = 503;

    /**
     * 429 is HTTP Too Many Requests, grouped here with the other status codes handled by name.
     */
    private static final int HTTP_STATUS_FLOW_CONTROL_LIMIT = 429;

    /**
     * Upper bound on attempts, so a failing server cannot cause retries without end.
     */
    private static final int COUNT_MAX_SET_RP_COOKIE_PARALLEL_RETRY = 5;

    /**
     * Separate bound for the multi flow; changing it leaves the set-cookie limit as it is.
     */
    private static final int COUNT_MAX_GET_RP_COOKIE_MULTI_RETRY = 5;

    private static final int FLOW_CONTROL_TIMEOUT = 3000;

    /**
     * AtomicReference gives all threads a consistent view of the stored instance without a lock.
     */
    private static final AtomicReference<AuthorizationManager> INSTANCE_REF = new AtomicReference<>();

    /**
     * Public and static, so any code in the process can read or replace this value at any time.
     */
    public static Uri sRedirectedUri;

    /**
     * Starts at -1, which differs from SUCCESS (0).
     */
    private static int sLastAuthState = -1;

    private static String sRequestCode = "";

    private static int mError;

    private static Context mContext;

    private static Clock mClock;

    private static ClientAuthentication mClientAuthentication;

    private static String mIssuer;

    private static TokenRequest mRequest;

    private static GetTokenCallback mGetTokenCallback;

    private static RefreshTokenCallback mRefreshTokenCallback;

    private static int sStateNumber;

    private static int sStateNumberMulti;

    private static String sRpOtpMulti;

    private static String sCurrentAliasMulti;

    private static String sRpAuthStateMulti;

    /**
     * Typed as Object so it can hold any of the callback interfaces; a reader has to cast it to
     * the right one before use.
     */
    private static Object sCurrentCallbackMulti;

    private static int sStateNumberCompleteMulti;

    private static List<String> sDomainList;

    private static Map<String, Integer> sIssuedResultDomainMap;

    private static int sUnkownErrorDetailCode;

    /**
     * Same as the multi variant: holds any callback type as Object and needs a cast before use.
     */
    private static Object sCurrentCallback;

    /**
     * Index into sDomainList; it must stay below sDomainList.size() whenever it is used to read an
     * element.
     */
    private static int sDomainListIndex;

    private static int sStateNumberComplete;

    private static EventSender sApiEnd;

    private static String sRpOtp;

    /**
     * Private, so only code in this class can create an instance. The context goes into a static
     * field, so each construction replaces the context seen by every static member.
     */
    private AuthorizationManager(Context context) {
        mContext = context;
    }
}

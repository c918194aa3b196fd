/*
 * Records one timed measurement event about an SDK call and posts it as JSON over HTTPS to a
 * remote collection endpoint. A caller gets an instance from one of the static factories, which
 * fixes a method name and a Type, fills it through the add and set methods, and calls eventSend.
 * That method checks a manifest flag and a stored on/off setting, asks EventSenderFlowControl
 * whether the event may go out, then builds the event name, URL and body and hands them to
 * EventSendTaskExecutor for a background POST. Parameter values are capped at 100 characters and
 * user-property values at 36, with long values spread over numbered keys. Static fields cache the
 * preferences, the lock, the install-wide instance id, both enable flags and the package name and
 * version for the whole process, while saveInstanceState and restore carry one pending event
 * across an Activity recreation.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.ixvano.android.openidconnectsdk.auth.connectivity.DefaultConnectionBuilder;
import com.ixvano.android.openidconnectsdk.auth.internal.AsyncTaskExecutor;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class sends measurement events.
 */
public class EventSender {

    /** collection deactivated's key */
    private static final String META_NAME_OIDCSDK_MEASUREMENT_PROTOCOL_COLLECTION_DEACTIVATED = "oidcsdk_measurement_protocol_collection_deactivated";

    /** saved data */
    private static final String STORE_NAME = "dac_inf";

    /** key of app instance id */
    private static final String KEY_APP_INSTANCE_ID = "APP_INSTANCE_ID";

    /** key of enabled */
    private static final String KEY_MEASUREMENT_PROTOCOL_ENABLED = "MEASUREMENT_PROTOCOL_ENABLED";

    /** Schema for measure protocol */
    private static final String SCHEME = "https";

    /** Host for measure protocol */
    private static final String HOST = "www.google-analytics.com";

    /** Path for measure protocol */
    private static final String PATH = "/mp/collect";

    /** Key of "firebase_app_id" */
    private static final String QUERY_PARAMETERS_FIREBASE_APP_ID = "firebase_app_id";

    /** Firebase app id of this app */
    private static final String FIREBASE_APP_ID = "YOUR_FIREBASE_APP_ID";

    /** Key of "api_secret" */
    private static final String QUERY_PARAMETERS_API_SECRET = "api_secret";

    /** Api secret */
    private static final String API_SECRET = "YOUR_API_SECRET";

    /** SDK_VERSION */
    private static final String SDK_VERSION_NAME = "24.43.02";

    /** Comma */
    private static final String COMMA = ",";

    /** Colon */
    private static final String COLON = ":";

    /** Max of parameter */
    private static final int PARAM_MAX = 100;

    /** Max of user properties */
    private static final int USER_PROPERTIE_MAX = 36;

    /** Replace domain */
    private static final String REPLACE_DOMAIN_OLD = "docomo.ne.jp";

    /** Replace domain */
    private static final String REPLACE_DOMAIN_NEW = "dnj";

    /** App_instance_id length */
    private static final int APPINSTANSE_ID_LENGTH = 32;

    /** Execution time format */
    private static final String EXECUTION_TIME_FORMAT = "HH:mm:ss.SSS";

    /** The tag for logging */
    private static final String TAG = EventSender.class.getSimpleName();

    /** Default value of sending enable flag */
    private static final boolean DEFAULT_MEASUREMENT_PROTOCOL_ENABLED = true;

    /** Parameter prefix */
    private static final String PARAMETER_PREFIX = "s_";

    /** Set parameters with prefix. */
    private static final List<String> PARAMETER_WITH_PREFIX = Arrays.asList(
            Parameter.HTTP_STATUS_CODE,
            Parameter.DETAILED_ERROR_CODE,
            ApiRequestParam.TAG,
            ApiRequestParam.STARTOPTIONS,
            ApiRequestParam.AUTHTYPE,
            ApiRequestParam.AUTHIF,
            ApiRequestParam.IDAUTH,
            ApiRequestParam.AUTHSP,
            ApiRequestParam.AUTHIDEN,
            ApiResponse.RESULT,
            ApiResponse.ERRORCODE,
            ServerRequestParam.APP,
            ServerRequestParam.AUTH_TYPE,
            ServerResponse.CODE,
            ServerResponse.DETAILS_CODE,
            ServerResponse.ERROR_REASON,
            ServerResponse.ID_ERROR,
            ServerResponse.EXPIRES_IN);

    /** OS Ver */
    private static final String OS_VER = String.valueOf(Build.VERSION.SDK_INT);

    /** Device information */
    private static final String DEVICE_INFORMATION = Build.MODEL;

    /** SharedPreferences */
    private static SharedPreferences sPrefs = null;

    /** Lock */
    private static ReentrantLock sPrefsLock = null;

    /** saved app instanse id */
    private static String sAppInstanceId = null;

    /** saved collection deactivated */
    private static Boolean sMeasumentProtocolCollectionDeactivated = null;

    /** saved enabled flag */
    private static Boolean sMeasurementProtocolEnabled = null;

    /** Package name */
    private static String sPackageName = null;

    /** Package version */
    private static String sPackageVersion = null;

    /**
     * Type
     */
    public static enum Type {

        /** Api Start */
        API_START,

        /** Api End */
        API_END,

        /** Connection start */
        CONNECTION_START,

        /** Connection end */
        CONNECTION_END,

        /** Flow control connection start */
        FLOW_CONTROL_CONNECTION_START,

        /** Flow control connection end */
        FLOW_CONTROL_CONNECTION_END,

        /** DAC start */
        DAC_START,

        /** DAC end */
        DAC_END,

        /** Other */
        OTHER
    }

    /**
     * Names of parameter
     */
    public static class Parameter {

        /** Include serverside */
        public static final String NON_ACTIVITY = "non_activity";

        /** Method name */
        private static final String METHOD_NAME = "method_name";

        /** Execution time */
        private static final String EXECUTION_TIME = "execution_time";

        /** Http status code */
        private static final String HTTP_STATUS_CODE = "http_status_code";

        /** Exception */
        private static final String EXCEPTION = "exception";

        /** Error message */
        private static final String ERROR_MESSAGE = "error_message";

        /** Detailed error code */
        private static final String DETAILED_ERROR_CODE = "detailed_error_code";

        /** Is enabled event */
        private static final String IS_ENABLED_EVENT_FLOW_CONTROL = "is_enabled_event_flow_control";

        /** Debug mode */
        private static final String DEBUG_MODE = "debug_mode";
    }

    /**
     * Names of user properties
     */
    public static class UserProperty {

        /** SDK ver */
        private static final String SDK_VERSION = "sdk_version";

        /** User agent */
        private static final String USER_AGENT = "user_agent";

        /** Webview version */
        private static final String WEBVIEW_VERSION = "webview_version";

        /** Chrome ver */
        private static final String CHROME_VERSION = "chrome_version";

        /** OS ver */
        private static final String OS_VERSION = "os_version";

        /** App instance id */
        private static final String APP_INSTANCE_ID = "app_instance_id";

        /** Device information */
        private static final String DEVICE_INFORMATION = "device_information";

        /** Package name */
        private static final String CALL_APP_PACKAGE_NAME = "call_app_package_name";

        /** Package version */
        private static final String CALL_APP_VERSION = "call_app_version";

        /**
         * Construct
         */
        private UserProperty() {
        }
    }

    /**
     * Names of Json
     */
    public static class JsonName {

        /** Apps instance id */
        private static final String APP_INSTANCE_ID = "app_instance_id";

        /** Params */
        private static final String PARAMS = "params";

        /** Events */
        private static final String EVENTS = "events";

        /** User properties */
        private static final String USER_PROPERTIES = "user_properties";

        /** Value */
        private static final String VALUE = "value";

        /** Name */
        private static final String NAME = "name";

        /**
         * Construct
         */
        private JsonName() {
        }
    }

    /**
     * Split loader
     */
    public static class Split {

        /** Redirect Uri */
        public static final int REDIRECTURI = 2;

        /** User agent */
        private static final int USER_AGENT = 5;

        /** Call app package name */
        private static final int CALL_APP_PACKAGE_NAME = 2;

        /** Domains */
        private static final int DOMAINS = 10;
    }

    /**
     * Save information for activity
     */
    public static class Save {

        /** Bundle key */
        private static final String BUNDLE_KEY = EventSender.class.getSimpleName();

        /** Save json name */
        public static class JsonName {
            /** Event name */
            private static final String EVENT_NAME = "EVENT_NAME";
            /** Type */
            private static final String TYPE = "TYPE";
            /** Measured time */
            private static final String START_TIME = "START_TIME";
            /** Parameter */
            private static final String PARAMS = "PARAMS";
            /** Method name */
            private static final String METHOD_NAME = "METHOD_NAME";
            /** Http status code */
            private static final String HTTP_STATUS_CODE = "HTTP_STATUS_CODE";
            /** Exception */
            private static final String EXCEPTION = "EXCEPTION";
            /** Error message */
            private static final String ERROR_MESSAGE = "ERROR_MESSAGE";
            /** Detailed error code */
            private static final String DETAILED_ERROR_CODE = "DETAILED_ERROR_CODE";

            /**
             * Construct
             */
            private JsonName() {
            }
        }

        /**
         * Construct
         */
        private Save() {
        }
    }

    /**
     * Name of event
     */
    public static class EventName {

        /** API start */
        private static final String API_START = "_ApiStart";

        /** API end */
        private static final String API_END = "_ApiEnd";

        /** Connection start */
        private static final String CONNECTION_START = "_ConnStart";

        /** Connection end */
        private static final String CONNECTION_END = "_ConnEnd";

        /** Flow control connection start */
        private static final String FLOW_CONTROL_CONNECTION_START = "_flowControl_ConnStart";

        /** Flow control connection end */
        private static final String FLOW_CONTROL_CONNECTION_END = "_flowControl_ConnEnd";

        /** DAC start */
        private static final String DAC_START = "_DacStart";

        /** DAC end */
        private static final String DAC_END = "_DacEnd";

        /**
         * Construct
         */
        private EventName() {
        }

        /**
         * Names of method
         */
        public static class Method {

            /** startAuth */
            private static final String STARTAUTH = "dac_startAuth";

            /** redirectWhileNonAuth */
            private static final String REDIRECTWHILENONAUTH = "redirectWhileNonAuth";

            /** getAuthCode */
            private static final String GETAUTHCODE = "dac_getAuthCode";

            /** getAccessToken */
            private static final String GETACCESSTOKEN = "dac_getAccessToken";

            /** getRefreshToken */
            private static final String GETREFRESHTOKEN = "dac_getRefreshToken";

            /** verifyAccessToken */
            private static final String VERIFYACCESSTOKEN = "dac_verifyAccessToken";

            /** verifyRefreshToken */
            private static final String VERIFYREFRESHTOKEN = "dac_verifyRefreshToken";

            /** getUserInfo */
            private static final String GETUSERINFO = "dac_getUserInfo";

            /** logout */
            private static final String LOGOUT = "dac_logout";

            /** rpc_getRPCookie */
            private static final String GETRPCOOKIE = "rpc_getRPCookie";

            /** rpc_getRPCookieValue */
            private static final String GETRPCOOKIEVALUE = "rpc_getRPCookieValue";

            /** setRPCookie */
            private static final String SETRPCOOKIE = "rpc_setRPCookie";

            /** logoutRPCookie */
            private static final String LOGOUTRPCOOKIE = "rpc_logoutRPCookie";

            /** verifyRPCookie */
            private static final String VERIFYRPCOOKIE = "rpc_verifyRPCookie";

            /** deleteMulti */
            private static final String DELETEMULTI = "rpc_deleteMulti";

            /** setDaccountIDMulti */
            private static final String SETDACCOUNTIDMULTI = "rpc_setDaccountIDMulti";

            /** getRPCookieMulti */
            private static final String GETRPCOOKIEMULTI = "rpc_getRPCookieMulti";

            /** getMultiList */
            private static final String GETMULTILIST = "rpc_getMultiList";

            /** logoutRPCookieMulti */
            private static final String LOGOUTRPCOOKIEMULTI = "rpc_logoutRPCookieMulti";

            /** setRPCookieParallel */
            private static final String SETRPCOOKIEPARALLEL = "rpc_setRPCookieParallel";

            /** setRPCookieWebView */
            private static final String SETRPCOOKIEWEBVIEW = "rpc_setRPCookieWebView";

            /** getRPCookieOTP */
            private static final String GETRPCOOKIEOTP = "rpc_getRPCookieOTP";

            /** refreshRPCookieOTP */
            private static final String REFRESHRPCOOKIEOTP = "rpc_refreshRPCookieOTP";

            /** getRPCookieOTPMulti */
            private static final String GETRPCOOKIEOTPMULTI = "rpc_getRPCookieOTPMulti";

            /** refreshRPCookieOTPMulti */
            private static final String REFRESHRPCOOKIEOTPMULTI = "rpc_refreshRPCookieOTPMulti";

            /** getRPCookieValueNoId */
            private static final String GETRPCOOKIEVALUENOID = "rpc_getRPCookieValueNoId";

            /** getErrorCode */
            private static final String GETERRORCODE = "getErrorCode";

            /** getTokenReqElements */
            private static final String GETTOKENREQELEMENTS = "dac_getTokenReqElements";

            /** getToken */
            private static final String GETTOKEN = "dac_getToken";

            /** getIdToken */
            private static final String GETIDTOKEN = "dac_getIdToken";

            /** rpc_getRPCookieOTPNoIdApp */
            private static final String GETRPCOOKIEOTPNOIDAPP = "rpc_getRPCookieOTPNoIdApp";

            /** rpc_getRPCookieOTPInBackground */
            private static final String GETRPCOOKIEOTPINBACKGROUND = "rpc_getRPCookieOTPInBackground";

            /** rpc_getRPCookieValueMulti */
            private static final String GETRPCOOKIEVALUEMULTI = "rpc_getRPCookieValueMulti";

            /**
             * Construct
             */
            private Method() {
            }
        }
    }

    /**
     * Names of api request parameter
     */
    public static class ApiRequestParam {

        /** Request code */
        public static final String REQUESTCODE = "requestCode";

        /** Redirect uri */
        public static final String REDIRECTURI = "redirectUri";

        /** AuthLevel uri */
        public static final String AUTHLEVELURI = "authLevelUri";

        /** FlowControl uri */
        public static final String FLOWCONTROLURI = "flowControlUri";

        /** Authorization endpoint uri */
        public static final String AUTHORIZATIONENDPOINTURI = "authorizationEndpointUri";

        /** Authentication endpoint uri */
        public static final String AUTHENTICATIONENDPOINTURI = "authenticationEndpointUri";

        /** Token endpoint uri */
        public static final String TOKENENDPOINTURI = "tokenEndpointUri";

        /** UserInfo endpoint uri */
        public static final String USERINFOENDPOINTURI = "userInfoEndpointUri";

        /** Service key */
        public static final String SERVICEKEY = "serviceKey";

        /** Prompt */
        public static final String PROMPT = "prompt";

        /** UiLocales */
        public static final String UILOCALES = "uiLocales";

        /** Authtype */
        public static final String AUTHTYPE = "authType";

        /** Domains */
        public static final String DOMAINS = "domains";

        /** AuthtPl */
        public static final String AUTHTPL = "authtpl";

        /** Tag */
        public static final String TAG = "tag";

        /** Start options */
        public static final String STARTOPTIONS = "startOptions";

        /** Is get value */
        public static final String ISGETVALUE = "isGetValue";

        /** AuthIf */
        public static final String AUTHIF = "authif";

        /** IdAuth */
        public static final String IDAUTH = "idauth";

        /** AuthSp */
        public static final String AUTHSP = "authsp";

        /** AuthIden */
        public static final String AUTHIDEN = "authiden";

        /** Logout rpcookie endpoint uri */
        public static final String LOGOUTRPCOOKIEENDPOINTURI = "logoutRpCookieEndpointUri";

        /** get rpcookie value endpoint uri */
        public static final String GETRPCOOKIEVALUEENDPOINTURI = "getRpCookieValueEndpointUri";

        /** refresh rpcookie otp endpoint uri */
        public static final String RPCOOKIEOTPREFRESHENDPOINTURI = "rpCookieOtpRefreshEndPointUri";
    }

    /**
     * Names of api response
     */
    public static class ApiResponse {

        /** Result */
        public static final String RESULT = "result";

        /** Error code */
        public static final String ERRORCODE = "errorCode";

        /** Issued result domain map */
        public static final String ISSUEDRESULTDOMAINMAP = "issuedResultDomainMap";

        /** Valid domains */
        public static final String VALIDDOMAINS = "validDomains";

        /** Authtpl api start */
        public static final String AUTHTPL_API_START = "authtplApiStart";

        /** Authtpl conn start */
        public static final String AUTHTPL_CONN_START = "authtplConnStart";

        /** Prompt api start */
        public static final String PROMPT_API_START = "promptApiStart";

        /** Prompt conn start */
        public static final String PROMPT_CONN_START = "promptConnStart";

        /** VerifyAccessToken */
        public static final String VERIFYACCESSTOKEN = "verifyAccessToken";

        /** VerifyRefreshToken */
        public static final String VERIFYREFRESHTOKEN = "verifyRefreshToken";
    }

    /**
     * Names of server request parameter
     */
    public static class ServerRequestParam {

        /** Grant type */
        public static final String GRANT_TYPE = "grant_type";

        /** App */
        public static final String APP = "app";

        /** Uri */
        public static final String URI = "uri";

        /** Redirect uri */
        public static final String REDIRECT_URI = "redirect_uri";

        /** Auth type */
        public static final String AUTH_TYPE = "AUTH_TYPE";

        /** Service key */
        public static final String SERVICE_KEY = "SERVICE_KEY";

        /** RedirectUri */
        public static final String REDIRECTURI = "redirectUri";

        /** ServiceKey */
        public static final String SERVICEKEY = "serviceKey";

        /** Prompt */
        public static final String PROMPT = "prompt";

        /** Uilocales */
        public static final String UILOCALES = "uiLocales";

        /** AuthLevelUri */
        public static final String AUTHLEVELURI = "authLevelUri";

        /** Authtpl */
        public static final String AUTHTPL = "authtpl";

        /** Domains */
        public static final String DOMAINS = "domains";

        /** Gap */
        public static final String GAP = "gap";

        /** Exp */
        public static final String EXP = "exp";
    }

    /**
     * Names of server response
     */
    public static class ServerResponse {

        /** Code */
        public static final String CODE = "code";

        /** Details code */
        public static final String DETAILS_CODE = "details_code";

        /** Details message */
        public static final String DETAILS_MESSAGE = "details_message";

        /** Details target */
        public static final String DETAILS_TARGET = "details_target";

        /** Error reason */
        public static final String ERROR_REASON = "errorReason";

        /** ID error */
        private static final String ID_ERROR = "id_error";

        /** Expires in */
        private static final String EXPIRES_IN = "expires_in";

        /** Token type */
        private static final String TOKEN_TYPE = "token_type";

        /** Message */
        public static final String MESSAGE = "message";

        /** Error */
        private static final String ERROR = "error";

        /** Excepts of get token */
        public static final List<String> GET_TOKEN_EXCEPTS = Arrays.asList(
                ERROR,
                TOKEN_TYPE,
                EXPIRES_IN);

        /** Excepts of start auth */
        public static final List<String> START_AUTH_EXCEPTS = Arrays.asList(ERROR);

        /** Excepts of start auth dac*/
        public static final List<String> START_AUTH_DAC_EXCEPTS = Arrays.asList(
                ID_ERROR,
                ERROR);

        /** Excepts of Get Authcode dac*/
        public static final List<String> GET_AUTH_CODE_DAC_EXCEPTS = Arrays.asList(ID_ERROR);

        /** Excepts of RPC */
        public static final List<String> RPC_EXCEPTS = Arrays.asList(CODE);
    }

    /**
     * Error message
     */
    public static class ErrorMessage {

        /** Request is null */
        public static final String REQUEST_IS_NULL = "Request is null.";

        /** SSL revoked */
        public static final String SSL_REVOKED = "SSL revoked.";

        /** JSON is null. */
        public static final String JSON_IS_NULL = "JSON is null.";

        /** JSON format invalid. */
        public static final String JSON_FORMAT_INVALID = "JSON format invalid.";

        /** Illegal case. */
        public static final String ILLEGAL_CASE = "Illegal case.";

        /** PublicKey invalid. */
        public static final String PUBLIC_KEY_INVALID = "PublicKey invalid.";
    }

    /** Start time */
    private long mStartTime;

    /** Event name */
    private final String mEventName;

    /** Collect param */
    private JSONObject mParams = new JSONObject();

    /** Type */
    private final Type mType;

    /** Method name */
    private String mMethodName;

    /** http status code */
    private String mHttpStatusCode;

    /** Exception */
    private String mException;

    /** Error message */
    private String mErrorMessage;

    /** Detailed error code */
    private String mDetailedErrorCode;

    /**
     * Construct
     *
     * @param eventName event code
     * @param type event type
     */
    private EventSender(String eventName, Type type) {
        // The start time is taken at construction, so for an API_END event the reported execution
        // time covers everything from here to the eventSend call; restore overwrites it with the
        // saved value.
        Logger.construct(getClass().getSimpleName(), Utils.getMethodName(), this, eventName, type);
        mEventName = eventName;
        mType = type;
        mStartTime = System.currentTimeMillis();
    }

    /**
     * Get tokenrequest elements Measurement settings
     *
     * @return EventSender object
     */
    public static EventSender getTokenReqElements(Type type) {
        // Each factory only binds one fixed method name to the given Type. That name becomes the
        // prefix of the sent event name and is also the key EventSenderFlowControl checks before
        // sending.
        return new EventSender(EventName.Method.GETTOKENREQELEMENTS, type);
    }

    /**
     * Get ID token Measurement Settings
     *
     * @return EventSender object
     */
    public static EventSender getIdToken(Type type) {
        return new EventSender(EventName.Method.GETIDTOKEN, type);
    }

    /**
     * Get accesstoken Measurement Settings
     *
     * @return EventSender object
     */
    public static EventSender getAccessToken(Type type) {
        return new EventSender(EventName.Method.GETACCESSTOKEN, type);
    }

    /**
     * Get refreshtoken Measurement Settings
     *
     * @return EventSender object
     */
    public static EventSender getRefreshToken(Type type) {
        return new EventSender(EventName.Method.GETREFRESHTOKEN, type);
    }

    /**
     * Get token Measurement Settings
     *
     * @return EventSender object
     */
    public static EventSender getToken(Type type) {
        return new EventSender(EventName.Method.GETTOKEN, type);
    }

    /**
     * Get authorization code Measurement Settings
     *
     * @return EventSender object
     */
    public static EventSender getAuthCode(Type type) {
        return new EventSender(EventName.Method.GETAUTHCODE, type);
    }

    /**
     * Startauth Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender startAuth(Type type) {
        return new EventSender(EventName.Method.STARTAUTH, type);
    }

    /**
     * getUserInfo　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender getUserInfo(Type type) {
        return new EventSender(EventName.Method.GETUSERINFO, type);
    }

    /**
     * verifyAccessToken　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender verifyAccessToken(Type type) {
        return new EventSender(EventName.Method.VERIFYACCESSTOKEN, type);
    }

    /**
     * verifyRefreshToken　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender verifyRefreshToken(Type type) {
        return new EventSender(EventName.Method.VERIFYREFRESHTOKEN, type);
    }

    /**
     * verifyRPCookie　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender verifyRPCookie(Type type) {
        return new EventSender(EventName.Method.VERIFYRPCOOKIE, type);
    }

    /**
     * getRPCookie　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender getRPCookie(Type type) {
        return new EventSender(EventName.Method.GETRPCOOKIE, type);
    }

    /**
     * getRPCookieValue　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender getRPCookieValue(Type type) {
        return new EventSender(EventName.Method.GETRPCOOKIEVALUE, type);
    }

    /**
     * getRPCookieValueMulti　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender getRPCookieValueMulti(Type type) {
        return new EventSender(EventName.Method.GETRPCOOKIEVALUEMULTI, type);
    }

    /**
     * getRPCookieValueNoId　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender getRPCookieValueNoId(Type type) {
        return new EventSender(EventName.Method.GETRPCOOKIEVALUENOID, type);
    }

    /**
     * getRPCookieMulti　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender getRPCookieMulti(Type type) {
        return new EventSender(EventName.Method.GETRPCOOKIEMULTI, type);
    }

    /**
     * getMultiList　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender getMultiList(Type type) {
        return new EventSender(EventName.Method.GETMULTILIST, type);
    }

    /**
     * setRPCookie　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender setRPCookie(Type type) {
        return new EventSender(EventName.Method.SETRPCOOKIE, type);
    }

    /**
     * setDaccountIDMulti　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender setDaccountIDMulti(Type type) {
        return new EventSender(EventName.Method.SETDACCOUNTIDMULTI, type);
    }

    /**
     * logoutRPCookie　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender logoutRPCookie(Type type) {
        return new EventSender(EventName.Method.LOGOUTRPCOOKIE, type);
    }

    /**
     * logoutRPCookieMulti　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender logoutRPCookieMulti(Type type) {
        return new EventSender(EventName.Method.LOGOUTRPCOOKIEMULTI, type);
    }

    /**
     * setRPCookieParallel　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender setRPCookieParallel(Type type) {
        return new EventSender(EventName.Method.SETRPCOOKIEPARALLEL, type);
    }

    /**
     * setRPCookieWebView　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender setRPCookieWebView(Type type) {
        return new EventSender(EventName.Method.SETRPCOOKIEWEBVIEW, type);
    }

    /**
     * getRPCookieOTP　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender getRPCookieOTP(Type type) {
        return new EventSender(EventName.Method.GETRPCOOKIEOTP, type);
    }

    /**
     * getRPCookieOTPInBackground　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender getRPCookieOTPInBackground(Type type) {
        return new EventSender(EventName.Method.GETRPCOOKIEOTPINBACKGROUND, type);
    }

    /**
     * refreshRPCookieOTP　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender refreshRPCookieOTP(Type type) {
        return new EventSender(EventName.Method.REFRESHRPCOOKIEOTP, type);
    }

    /**
     * getRPCookieOTPNoIdApp　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender getRPCookieOTPNoIdApp(Type type) {
        return new EventSender(EventName.Method.GETRPCOOKIEOTPNOIDAPP, type);
    }

    /**
     * getRPCookieOTPMulti　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender getRPCookieOTPMulti(Type type) {
        return new EventSender(EventName.Method.GETRPCOOKIEOTPMULTI, type);
    }

    /**
     * refreshRPCookieOTPMulti　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender refreshRPCookieOTPMulti(Type type) {
        return new EventSender(EventName.Method.REFRESHRPCOOKIEOTPMULTI, type);
    }

    /**
     * deleteMulti　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender deleteMulti(Type type) {
        return new EventSender(EventName.Method.DELETEMULTI, type);
    }

    /**
     * getErrorCode　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender getErrorCode(Type type) {
        return new EventSender(EventName.Method.GETERRORCODE, type);
    }

    /**
     * redirectWhileNonAuth　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender redirectWhileNonAuth() {
        // Unlike the other factories, the type is fixed to OTHER, for which getEventName adds no
        // suffix, so the event goes out under the bare method name.
        return new EventSender(EventName.Method.REDIRECTWHILENONAUTH, Type.OTHER);
    }

    /**
     * logout　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender logout(Type type) {
        return new EventSender(EventName.Method.LOGOUT, type);
    }

    /**
     * refreshToken　Measurement Settings
     *
     * @return New EventSender object
     */
    public static EventSender refreshToken(Type type) {
        // Uses the same method name as getRefreshToken, so events from either factory arrive under
        // the same name.
        return new EventSender(EventName.Method.GETREFRESHTOKEN, type);
    }

    /**
     * Restore Activity state information
     *
     * @param savedInstanceState Information has been saved
     * @return instance
     */
    public static EventSender restore(Bundle savedInstanceState) {
        // Rebuilds an event from the JSON that saveInstanceState stored, so a measurement begun
        // before an Activity was recreated can still be completed and sent with its original start
        // time and parameters.
        Logger.enter(TAG, Utils.getMethodName(), null, savedInstanceState);
        EventSender instance = null;
        try {
            // A null bundle is not an error: the method simply returns null, as it also does after
            // any failure below.
            if (savedInstanceState != null) {
                // Reads the JSON text stored under the class's simple name; a missing entry or
                // malformed text throws and is caught below, giving a null result.
                JSONObject object = new JSONObject(savedInstanceState.getString(Save.BUNDLE_KEY));
                String eventName = object.getString(Save.JsonName.EVENT_NAME);
                // Type.valueOf throws IllegalArgumentException for a name that is not in the enum,
                // which likewise ends in a null result.
                Type type = Type.valueOf(object.getString(Save.JsonName.TYPE));
                // The private constructor stamps a fresh start time, so the saved one must be
                // copied back next; otherwise the execution time would restart from the moment of
                // restoration.
                instance = new EventSender(eventName, type);
                instance.mStartTime = object.getLong(Save.JsonName.START_TIME);
                // Replaces the empty params object with the saved one, keeping every parameter
                // added before the Activity was torn down.
                instance.mParams = object.getJSONObject(Save.JsonName.PARAMS);
                // getJsonString puts these five fields even when they are null, and put with a
                // null value leaves the key out, so each field is read only if present and
                // otherwise stays null.
                if (object.has(Save.JsonName.METHOD_NAME)) {
                    instance.mMethodName = object.getString(Save.JsonName.METHOD_NAME);
                }
                if (object.has(Save.JsonName.HTTP_STATUS_CODE)) {
                    instance.mHttpStatusCode = object.getString(Save.JsonName.HTTP_STATUS_CODE);
                }
                if (object.has(Save.JsonName.EXCEPTION)) {
                    instance.mException = object.getString(Save.JsonName.EXCEPTION);
                }
                if (object.has(Save.JsonName.ERROR_MESSAGE)) {
                    instance.mErrorMessage = object.getString(Save.JsonName.ERROR_MESSAGE);
                }
                if (object.has(Save.JsonName.DETAILED_ERROR_CODE)) {
                    instance.mDetailedErrorCode = object.getString(Save.JsonName.DETAILED_ERROR_CODE);
                }
            }
        } catch (Exception ex) {
            Logger.error(TAG, Utils.getMethodName(), null, ex);
            // Any partly built instance is discarded, so callers get either a fully restored event
            // or null.
            instance = null;
        }
        Logger.exit(TAG, Utils.getMethodName(), null, instance);
        return instance;
    }

    /**
     * Change to measure the state of api
     *
     * @param event event
     * @param type Type
     */
    public EventSender(@NonNull EventSender event, Type type) {
        // Only the event name is taken from the source. The params, status code, exception, error
        // message, detailed error code and method name all start empty, and the start time is
        // reset. The new object therefore begins a fresh measurement of the same call under
        // another Type, for example turning an API_START event into a CONNECTION_START one.
        Logger.construct(getClass().getSimpleName(), Utils.getMethodName(), this, event, type);
        mEventName = event.mEventName;
        mType = type;
        mStartTime = System.currentTimeMillis();
    }

    /**
     * Disable sending of measurement information.
     *
     * @param context {@link Context}
     */
    public static void disableMeasurementProtocol(Context context) {
        Logger.enter(TAG, Utils.getMethodName(), null, context);
        // Must run before the lock is taken, because sPrefs and sPrefsLock stay null until the
        // first call to initializePreferences.
        initializePreferences(context);
        // The lock covers the preference edit and the cached flag together, so a reader in
        // isEnabledMeasurementProtocol that takes the same lock never loads the stored value
        // halfway through this update.
        sPrefsLock.lock();
        try {
            SharedPreferences.Editor editor = sPrefs.edit();
            // The stored flag and the in-memory cache are updated together.
            // isEnabledMeasurementProtocol reads the preference only while its cache is null, so
            // it sees the new value from now on.
            editor.putBoolean(KEY_MEASUREMENT_PROTOCOL_ENABLED, false);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so this call does not block on storage.
            editor.apply();
            sMeasurementProtocolEnabled = false;
        } finally {
            sPrefsLock.unlock();
        }
        Logger.exit(TAG, Utils.getMethodName(), null, context);
    }

    /**
     * Enable sending of measurement information.
     *
     * @param context {@link Context}
     */
    public static void enableMeasurementProtocol(Context context) {
        Logger.enter(TAG, Utils.getMethodName(), null, context);
        // Mirrors disableMeasurementProtocol with the opposite value. The cached flag is set too,
        // so the change takes effect for the next eventSend without rereading the preference.
        initializePreferences(context);
        sPrefsLock.lock();
        try {
            SharedPreferences.Editor editor = sPrefs.edit();
            editor.putBoolean(KEY_MEASUREMENT_PROTOCOL_ENABLED, true);
            editor.apply();
            sMeasurementProtocolEnabled = true;
        } finally {
            sPrefsLock.unlock();
        }
        Logger.exit(TAG, Utils.getMethodName(), null, context);
    }

    /**
     * Initialize SharedPreferences
     *
     * @param context {@link Context}
     */
    private static void initializePreferences(Context context) {
        Logger.enter(TAG, Utils.getMethodName(), null, context);
        // Both objects are created on the first call and then kept for the rest of the process;
        // later calls with another Context reuse the first preferences object.
        if (sPrefs == null) {
            sPrefs = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
        }
        if (sPrefsLock == null) {
            sPrefsLock = new ReentrantLock();
        }
        Logger.exit(TAG, Utils.getMethodName(), null, context);
    }

    /**
     * Checking whether sending measurement information flag is ON
     *
     * @param context {@link Context}
     */
    private static boolean isEnabledMeasurementProtocol(Context context) {
        Logger.enter(TAG, Utils.getMethodName(), null, context);
        // The manifest meta-data flag is read once per process and cached. When it is true, this
        // method returns false and eventSend sends nothing, whatever the stored enable setting
        // says.
        if (sMeasumentProtocolCollectionDeactivated == null) {
            try {
                sMeasumentProtocolCollectionDeactivated = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                        .metaData.getBoolean(META_NAME_OIDCSDK_MEASUREMENT_PROTOCOL_COLLECTION_DEACTIVATED, false);
            } catch (Exception e) {
                Logger.error(TAG, Utils.getMethodName(), null, e);
                // Any failure here is treated as not deactivated, including an application with no
                // meta-data bundle at all, where metaData is null and getBoolean throws.
                sMeasumentProtocolCollectionDeactivated = false;
            }
        }
        boolean result = false;
        if (!sMeasumentProtocolCollectionDeactivated) {
            // The stored setting is read once, defaulting to true when it was never written, and
            // is then served from the cache, which the enable and disable methods keep current.
            if (sMeasurementProtocolEnabled == null) {
                // Needed here because this path can run before any enable or disable call has
                // created sPrefs and the lock.
                initializePreferences(context);
                sPrefsLock.lock();
                try {
                    sMeasurementProtocolEnabled = sPrefs.getBoolean(KEY_MEASUREMENT_PROTOCOL_ENABLED, DEFAULT_MEASUREMENT_PROTOCOL_ENABLED);
                } finally {
                    sPrefsLock.unlock();
                }
            }
            // Example: with the manifest flag absent and disableMeasurementProtocol never called,
            // the result is true; with the manifest flag set to true, the result is false and the
            // preferences are never touched.
            result = sMeasurementProtocolEnabled;
        }
        Logger.exit(TAG, Utils.getMethodName(), null, result);
        return result;
    }

    /**
     * The method save the state of the instance information
     *
     * @param outState the state of the instance information
     */
    public void saveInstanceState(Bundle outState) {
        Logger.enter(TAG, Utils.getMethodName(), this, outState);
        // A null bundle is ignored; otherwise the whole state is stored as one JSON string under
        // the class's simple name, the same key restore reads.
        if (outState != null) {
            outState.putString(EventSender.Save.BUNDLE_KEY, getJsonString());
        }
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Type to JSON string
     *
     * @return JSON string
     */
    private String getJsonString() {
        Logger.enter(TAG, Utils.getMethodName(), this);
        // Builds the JSON that restore reads back; the type is stored by its enum name so that
        // Type.valueOf can rebuild it.
        JSONObject object = new JSONObject();
        try {
            object.put(Save.JsonName.EVENT_NAME, mEventName);
            object.put(Save.JsonName.TYPE, mType.name());
            object.put(Save.JsonName.START_TIME, mStartTime);
            // mParams is stored as a nested object, so the collected parameters survive in full
            // rather than as flattened text.
            object.put(Save.JsonName.PARAMS, mParams);
            // Null fields are passed straight to put, which leaves their keys out instead of
            // storing a null; restore allows for this with its has checks.
            object.put(Save.JsonName.METHOD_NAME, mMethodName);
            object.put(Save.JsonName.HTTP_STATUS_CODE, mHttpStatusCode);
            object.put(Save.JsonName.EXCEPTION, mException);
            object.put(Save.JsonName.ERROR_MESSAGE, mErrorMessage);
            object.put(Save.JsonName.DETAILED_ERROR_CODE, mDetailedErrorCode);
        } catch (Exception e) {
            // A failure part way leaves only the fields put so far, and that partial JSON is still
            // returned and saved.
            Logger.error(TAG, Utils.getMethodName(), this, e);
        }
        String result = object.toString();
        Logger.exit(TAG, Utils.getMethodName(), this, result);
        return result;
    }

    /**
     * Send the event.
     *
     * @param context {@link Context}
     */
    public void eventSend(Context context) {
        Logger.enter(TAG, "eventSend", this);
        // Every step runs inside one try, so a failure in the checks or while building the request
        // is only logged and the event is dropped; the caller never sees an exception.
        try {
            // Could not send event for measurement protocol disabled.
            if (isEnabledMeasurementProtocol(context)) {
                // loading flow control information
                if (Type.API_START.equals(mType)) {
                    // Flow-control information is loaded only when an API_START event is sent, so
                    // later events of the same call rely on whatever that fetch left behind.
                    EventSenderFlowControl.fetch(context);
                }

                // Send only if that event is not stopped by flow control.
                if (EventSenderFlowControl.canSendEvent(mEventName)) {
                    // Joins the method name and the type suffix, for example dac_getToken with
                    // API_END gives dac_getToken_ApiEnd. An empty result, which means there is no
                    // method name, stops the send.
                    String eventName = getEventName();
                    if (!TextUtils.isEmpty(eventName)) {
                        String uri = getUri();
                        // getBody also writes the standard parameters into mParams. Sending the
                        // same instance twice therefore sends the collected parameters again, with
                        // a freshly computed execution time.
                        String body = getBody(context, eventName);
                        // A new executor is created for each event because each one carries its
                        // own URL and body.
                        EventSendTaskExecutor eventSendTaskExecutor = new EventSendTaskExecutor(uri, body);
                        // The POST runs on a background executor and is not awaited, so eventSend
                        // returns before the request completes; the response code is only logged
                        // inside the task.
                        eventSendTaskExecutor.execute();
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "eventSend", this, e);
        }
        Logger.exit(TAG, "eventSend", this);
    }

    /**
     * Set a HTTP status code
     *
     * @param httpStatusCode key
     */
    public void setHttpStatusCode(int httpStatusCode) {
        Logger.enter(TAG, Utils.getMethodName(), this, httpStatusCode);
        // Stored as text; addParameter later adds the s_ prefix, so a status of 404 is sent as
        // s_404.
        mHttpStatusCode = String.valueOf(httpStatusCode);
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Set the Exception
     *
     * @param throwable key
     */
    public void setException(Exception throwable) {
        Logger.enter(TAG, Utils.getMethodName(), this, throwable);
        // Only the localized message is kept, not the exception type or stack trace. A null
        // argument throws NullPointerException here, and a null message leaves the field null, so
        // no exception parameter is sent.
        mException = throwable.getLocalizedMessage();
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Set the error message
     *
     * @param errorMessage key
     */
    public void setErrorMessage(String errorMessage) {
        Logger.enter(TAG, Utils.getMethodName(), this, errorMessage);
        // Kept as given; getBody cuts it to 100 characters and skips it when it is null or empty.
        mErrorMessage = errorMessage;
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Set the error code
     *
     * @param detailedErrorCode key
     */
    public void setDetailedErrorCode(int detailedErrorCode) {
        Logger.enter(TAG, "setDetailedErrorCode", this, detailedErrorCode);
        // Like the status code, this is sent with the s_ prefix, so 3 becomes s_3.
        mDetailedErrorCode = String.valueOf(detailedErrorCode);
        Logger.exit(TAG, "setDetailedErrorCode", this);
    }

    /**
     * Setting the method name
     *
     * @param methodName execute
     */
    public void setMethodName(String methodName) {
        Logger.enter(TAG, Utils.getMethodName(), this, methodName);
        // Sent as the method_name parameter; unlike mEventName, it is not part of the event name.
        mMethodName = methodName;
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Get the name of the event
     *
     * @return the name of the event
     */
    private String getEventName() {
        Logger.enter(TAG, "getEventName", this);
        // An empty or null mEventName yields an empty string, which eventSend treats as a signal
        // not to send.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(mEventName)) {
            stringBuilder.append(mEventName);
            // Each Type except OTHER appends its own suffix; OTHER falls through to default and
            // leaves the bare method name, as redirectWhileNonAuth relies on.
            switch (mType) {
                case API_START:
                    stringBuilder.append(EventName.API_START);
                    break;
                case API_END:
                    stringBuilder.append(EventName.API_END);
                    break;
                case CONNECTION_START:
                    stringBuilder.append(EventName.CONNECTION_START);
                    break;
                case CONNECTION_END:
                    stringBuilder.append(EventName.CONNECTION_END);
                    break;
                case FLOW_CONTROL_CONNECTION_START:
                    stringBuilder.append(EventName.FLOW_CONTROL_CONNECTION_START);
                    break;
                case FLOW_CONTROL_CONNECTION_END:
                    stringBuilder.append(EventName.FLOW_CONTROL_CONNECTION_END);
                    break;
                case DAC_START:
                    stringBuilder.append(EventName.DAC_START);
                    break;
                case DAC_END:
                    stringBuilder.append(EventName.DAC_END);
                    break;
                default:
                    break;
            }
        }
        String result = stringBuilder.toString();
        Logger.exit(TAG, "getEventName", this, result);
        return result;
    }

    /**
     * Construct URI
     *
     * @return URI
     */
    private String getUri() {
        Logger.enter(TAG, "getUri", this);
        // Produces https, the fixed host and path, plus the app id and API secret as query
        // parameters; appendQueryParameter percent-encodes the values.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(SCHEME)
                .authority(HOST)
                .path(PATH);
        builder.appendQueryParameter(QUERY_PARAMETERS_FIREBASE_APP_ID, FIREBASE_APP_ID);
        builder.appendQueryParameter(QUERY_PARAMETERS_API_SECRET, API_SECRET);
        String uri = builder.build().toString();
        Logger.exit(TAG, "getUri", this, uri);
        return uri;
    }

    /**
     * Construct the body of the request
     *
     * @param context {@link Context}
     * @param eventName Name of the event
     * @return the body of the request
     */
    private String getBody(Context context, String eventName) {
        Logger.enter(TAG, "getBody", this, context, eventName);

        // Construct the event parameters and the user properties.
        String body = "";
        // Called first so the static sAppInstanceId is loaded before it is used, both as the
        // body's top-level id and among the user properties.
        String appInstanseId = getAppInstanseId(context);
        // These calls go through addParameter, so null or empty values are skipped and each value
        // is cut to 100 characters. The status code and detailed error code also get the s_
        // prefix. All of them are written into mParams itself, replacing any earlier values under
        // the same keys.
        addParameter(Parameter.METHOD_NAME, mMethodName);
        // The execution time is non-null only for API_END events, so other types send no
        // execution_time parameter.
        addParameter(Parameter.EXECUTION_TIME, getExecutionTime());
        addParameter(Parameter.HTTP_STATUS_CODE, mHttpStatusCode);
        addParameter(Parameter.EXCEPTION, mException);
        addParameter(Parameter.ERROR_MESSAGE, mErrorMessage);
        addParameter(Parameter.DETAILED_ERROR_CODE, mDetailedErrorCode);

        // Records whether flow control was active for this send, as the text true or false.
        boolean isEnabled = EventSenderFlowControl.isEnabled();
        addParameter(Parameter.IS_ENABLED_EVENT_FLOW_CONTROL, String.valueOf(isEnabled));

        // User properties are first gathered in a map, and each value is later cut to 36
        // characters. splitString spreads long values over numbered keys beforehand, so text
        // within the split limits is kept.
        HashMap<String, String> map = new HashMap<>();
        map.put(UserProperty.SDK_VERSION, SDK_VERSION_NAME);
        // The user agent is spread over up to five keys, user_agent through user_agent5, of 36
        // characters each, so at most 180 characters are kept. For example, an 80-character agent
        // gives user_agent, user_agent2 and user_agent3 holding 36, 36 and 8 characters.
        map.putAll(splitString(String.valueOf(getUserAgent(context)), USER_PROPERTIE_MAX, Split.USER_AGENT, UserProperty.USER_AGENT));
        // String.valueOf turns whatever the version helpers return into text, so these two entries
        // are never null and are always sent.
        map.put(UserProperty.WEBVIEW_VERSION, String.valueOf(Utils.getWebViewVersion(context)));
        map.put(UserProperty.CHROME_VERSION, String.valueOf(Utils.getChromeVersion(context)));
        map.put(UserProperty.OS_VERSION, OS_VER);
        map.put(UserProperty.APP_INSTANCE_ID, appInstanseId);
        map.put(UserProperty.DEVICE_INFORMATION, DEVICE_INFORMATION);
        map.put(UserProperty.CALL_APP_VERSION, getPackageVersion(context));
        // The package name is split over call_app_package_name and call_app_package_name2, so up
        // to 72 characters are kept.
        map.putAll(splitString(getPackageName(context), USER_PROPERTIE_MAX, Split.CALL_APP_PACKAGE_NAME, UserProperty.CALL_APP_PACKAGE_NAME));
        try {
            JSONObject jsonBody = new JSONObject();
            // Reads the static field that getAppInstanseId filled above.
            jsonBody.put(JsonName.APP_INSTANCE_ID, sAppInstanceId);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(JsonName.NAME, eventName);
            // The event carries mParams as its params object, including everything added through
            // the public add methods before eventSend.
            jsonObject.put(JsonName.PARAMS, mParams);
            jsonArray.put(jsonObject);
            jsonBody.put(JsonName.EVENTS, jsonArray);
            JSONObject propertiesObject = new JSONObject();
            for (Map.Entry entry : map.entrySet()) {
                // Entries with null values are skipped, so a null package version is simply left
                // out; every other value is wrapped as an object holding a single value field.
                if (entry.getValue() != null) {
                    propertiesObject.put((String) entry.getKey(),
                            new JSONObject().put(JsonName.VALUE, getSubstring((String) entry.getValue(), USER_PROPERTIE_MAX)));
                }
            }
            jsonBody.put(JsonName.USER_PROPERTIES, propertiesObject);
            body = jsonBody.toString();
            // toString(4) pretty-prints the same JSON for the debug log only; the compact form
            // built above is what is sent.
            Logger.debug(TAG, "getBody", "JsonBody = " + jsonBody.toString(4));
        } catch (Exception e) {
            Logger.error(TAG, "getBody", this, e);
            // On a JSON failure the body is empty, and eventSend still starts the POST with that
            // empty body.
            body = "";
        }
        Logger.exit(TAG, "getBody", this, body);
        return body;
    }

    /**
     * Get the package name
     *
     * @param context {@link Context}
     * @return package name
     */
    private String getPackageName(Context context) {
        Logger.enter(TAG, Utils.getMethodName(), this, context);
        // Cached statically after the first call, so every event in the process reports the first
        // Context's package name.
        if (sPackageName == null) {
            sPackageName = context.getPackageName();
        }
        Logger.exit(TAG, Utils.getMethodName(), this, sPackageName);
        return sPackageName;
    }

    /**
     * Get the package version
     *
     * @param context {@link Context}
     * @return package version
     */
    private String getPackageVersion(Context context) {
        Logger.enter(TAG, Utils.getMethodName(), this, context);
        // Cached the same way; if the helper returns null, the cache stays null and the helper is
        // asked again on the next event.
        if (sPackageVersion == null) {
            sPackageVersion = Utils.getPackageVersion(context);
        }
        Logger.exit(TAG, Utils.getMethodName(), this, sPackageVersion);
        return sPackageVersion;
    }

    /**
     * Process for split
     *
     * @param value value
     * @param splitMax split max count
     * @param saveMax save max
     * @param name name
     * @return Split user properties
     */
    private Map<String, String> splitString(String value, int splitMax, int saveMax, String name) {
        Logger.enter(TAG, Utils.getMethodName(), this, value, splitMax, saveMax, name);
        HashMap<String, String> result = new HashMap<>();
        // A null or empty value, or a null name, gives an empty map, so the caller adds nothing.
        if (value != null && value.length() > 0 && name != null) {
            for (int i = 0; i < saveMax; i++) {
                StringBuilder builder = new StringBuilder(name);
                // The first slot uses the plain name and later slots append their 1-based number,
                // giving name, name2, name3 and so on.
                if (i > 0) {
                    builder.append(i + 1);
                }
                int beginIndex = i * splitMax;
                int endIndex = (i + 1) * splitMax;
                int max = value.length();
                boolean isLast = false;
                // The slot that reaches the end of the string is clipped to its length and ends
                // the loop; text beyond saveMax times splitMax characters is dropped. Example with
                // splitMax 100 and saveMax 2: a 250-character redirect URI gives redirectUri with
                // characters 0 to 99 and redirectUri2 with characters 100 to 199, and the last 50
                // are lost.
                if (endIndex >= max) {
                    endIndex = max;
                    isLast = true;
                }
                // A length that is an exact multiple, such as 72 with splitMax 36, ends on the
                // second slot with no empty third entry, because an endIndex equal to the length
                // already counts as last.
                result.put(builder.toString(), value.substring(beginIndex, endIndex));
                if (isLast) {
                    break;
                }
            }
        }
        Logger.exit(TAG, Utils.getMethodName(), this, result);
        return result;
    }

    /**
     * Get the user agent
     *
     * @param context {@link Context}
     * @return user agent
     */
    private String getUserAgent(Context context) {
        Logger.enter(TAG, Utils.getMethodName(), this);
        String result = null;
        try {
            // Any exception from getDefaultUserAgent is logged and null is returned; getBody still
            // passes the result through String.valueOf.
            result = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            Logger.error(TAG, Utils.getMethodName(), e);
        }
        Logger.exit(TAG, Utils.getMethodName(), this, result);
        return result;
    }

    /**
     * Get the app_instance_id
     *
     * @param context {@link Context}
     * @return app_instance_id
     */
    private String getAppInstanseId(Context context) {
        Logger.enter(TAG, Utils.getMethodName(), null, context);
        // Resolved once per process, first from the preferences and otherwise by generating and
        // storing a new id, so the same id is reported across launches.
        if (sAppInstanceId == null) {
            // Uses the same preferences file as the enable flag but opens it directly, so it works
            // even before initializePreferences has run.
            SharedPreferences preferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
            sAppInstanceId = preferences.getString(KEY_APP_INSTANCE_ID, null);
            if (sAppInstanceId == null) {
                // A random UUID string has 36 characters, including four hyphens. Removing the
                // hyphens leaves 32 hex digits, and substring(0, 32) keeps all of them.
                sAppInstanceId = UUID.randomUUID().toString().replace("-", "").substring(0, APPINSTANSE_ID_LENGTH);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(KEY_APP_INSTANCE_ID, sAppInstanceId);
                // Written asynchronously with apply; the cached field already holds the id, so
                // later events do not depend on the write finishing.
                editor.apply();
            }
        }
        Logger.exit(TAG, Utils.getMethodName(), null, sAppInstanceId);
        return sAppInstanceId;
    }

    /**
     * Get the execution time
     *
     * @return the execution time
     */
    private String getExecutionTime() {
        Logger.enter(TAG, Utils.getMethodName(), this);
        String result = null;
        // Only API_END events measure a duration; every other type returns null, so the parameter
        // is skipped.
        if (mType == Type.API_END) {
            DateFormat df = new SimpleDateFormat(EXECUTION_TIME_FORMAT);
            // The elapsed milliseconds are treated as a moment after the epoch and formatted in
            // the default time zone. Subtracting that zone's raw offset cancels the shift
            // formatting would add, so 1234 ms elapsed prints as 00:00:01.234. The hour field
            // wraps after 24 hours.
            long measureTime = System.currentTimeMillis() - mStartTime - df.getTimeZone().getRawOffset();
            result = df.format(new Date(measureTime));
        }
        Logger.exit(TAG, Utils.getMethodName(), this, result);
        return result;
    }

    /**
     * Set the valid domains
     *
     * @param validDomains key
     */
    public void addValidDomains(List<String> validDomains) {
        Logger.enter(TAG, Utils.getMethodName(), this, validDomains);
        // A null list is ignored. In each domain the REPLACE_DOMAIN_OLD text is swapped for the
        // shorter REPLACE_DOMAIN_NEW before the list is packed into validDomains slots, so more
        // entries fit within 100 characters.
        if (validDomains != null) {
            List<String> domains = new ArrayList<>();
            for (String domain : validDomains) {
                domains.add(domain.replace(REPLACE_DOMAIN_OLD, REPLACE_DOMAIN_NEW));
            }
            addDomains(ApiResponse.VALIDDOMAINS, domains);
        }
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Setting the issued result domain map
     *
     * @param issuedResultDomainMap key
     */
    public void addIssuedResultDomainMap(Map<String, Integer> issuedResultDomainMap) {
        Logger.enter(TAG, Utils.getMethodName(), this, issuedResultDomainMap);
        if (issuedResultDomainMap != null) {
            ArrayList<String> list = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : issuedResultDomainMap.entrySet()) {
                // Each entry becomes domain:value after the same shortening, so key a.example with
                // value 1 gives a.example:1. The map's iteration order decides the order in the
                // packed text.
                list.add(new StringBuilder(entry.getKey().replace(REPLACE_DOMAIN_OLD, REPLACE_DOMAIN_NEW)).append(COLON).append(entry.getValue()).toString());
            }
            addDomains(ApiResponse.ISSUEDRESULTDOMAINMAP, list);
        }
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Setting the domain is divided if more than 100 characters
     *
     * @param key key
     * @param domains domains
     */
    private void addDomains(String key, List<String> domains) {
        Logger.enter(TAG, Utils.getMethodName(), this, key, domains);
        try {
            StringBuilder builder = new StringBuilder();
            // index counts the slot being filled: 1 writes the bare key, and 2 and up write key2,
            // key3 and so on, up to Split.DOMAINS, which is 10 slots.
            int index = 1;
            for (String domain : domains) {
                // A domain that starts a slot is taken whole even if it alone is longer than 100
                // characters; getSubstring cuts it when the slot is written.
                if (builder.length() == 0) {
                    builder.append(domain);
                } else if ((builder.toString().length() + domain.length() + 1) <= PARAM_MAX) {
                    builder.append(COMMA);
                    builder.append(domain);
                } else {
                    StringBuilder name = new StringBuilder(key);
                    if (index > 1) {
                        name.append(index);
                    }
                    // On the last slot, append the current domain too and stop splitting
                    if (index == Split.DOMAINS) {
                        builder.append(COMMA);
                        builder.append(domain);
                    }
                    // Cutting to 100 matters for the tenth slot, which may hold the extra domain
                    // appended above, and for a single domain longer than 100 characters.
                    mParams.put(name.toString(), getSubstring(builder.toString(), PARAM_MAX));
                    if (index == Split.DOMAINS) {
                        // Clearing the builder stops the check after the loop from writing the
                        // tenth slot a second time; any domains after this point are not recorded.
                        builder = new StringBuilder();
                        break;
                    } else {
                        builder = new StringBuilder(domain);
                        index++;
                    }
                }
            }
            // Writes whatever the loop left in the builder as the final slot; an empty input list
            // writes nothing.
            if (builder.length() > 0) {
                StringBuilder name = new StringBuilder(key);
                if (index > 1) {
                    name.append(index);
                }
                mParams.put(name.toString(), getSubstring(builder.toString(), PARAM_MAX));
            }
        } catch (Exception e) {
            // Any failure is only logged, and slots already written stay in mParams.
            Logger.enter(TAG, Utils.getMethodName(), e);
        }
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Get the substring
     *
     * @param value    value
     * @param maxIndex Maximum index
     * @return substring
     */
    private String getSubstring(String value, int maxIndex) {
        Logger.enter(TAG, Utils.getMethodName(), this, value, maxIndex);
        String result = value;
        // Returns the value unchanged when it is null or at most maxIndex characters long;
        // otherwise it keeps the first maxIndex characters, so a 105-character value with maxIndex
        // 100 keeps characters 0 to 99.
        if (value != null && value.length() > maxIndex) {
            result = value.substring(0, maxIndex);
        }
        Logger.exit(TAG, Utils.getMethodName(), this, result);
        return result;
    }

    /**
     * Add server parameter for authorization
     *
     * @param intent Intent
     */
    public void addServerParameter(Intent intent) {
        Logger.enter(TAG, Utils.getMethodName(), this, intent);
        if (intent != null) {
            // The service key extra is recorded under the API-side name serviceKey rather than the
            // server-side SERVICE_KEY.
            if (intent.hasExtra(ServerRequestParam.SERVICE_KEY)) {
                addParameter(ApiRequestParam.SERVICEKEY, intent.getStringExtra(ServerRequestParam.SERVICE_KEY));
            }
            if (intent.hasExtra(ServerRequestParam.AUTH_TYPE)) {
                // The auth type is read as an int with 0 as the fallback. Because AUTH_TYPE is in
                // the prefix list, it is sent as text such as s_2.
                addParameter(ServerRequestParam.AUTH_TYPE, String.valueOf(intent.getIntExtra(ServerRequestParam.AUTH_TYPE, 0)));
            }
        }
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Add server parameters
     *
     * @param map Map
     * @param keys Key to acquire
     */
    public void addServerParameter(Map<String, String> map, List<String> keys) {
        Logger.enter(TAG, Utils.getMethodName(), this, map, keys);
        // Only entries whose keys are in the keys list are kept; if either argument is null,
        // nothing is added.
        if (map != null && keys != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                if (keys.contains(key)) {
                    if(key.equals(ServerRequestParam.REDIRECT_URI)) {
                        // redirect_uri is stored as redirectUri through the splitting overload, so
                        // it may span redirectUri and redirectUri2, up to 200 characters, and gets
                        // no s_ prefix.
                        addParameter(ServerRequestParam.REDIRECTURI, entry.getValue(), Split.REDIRECTURI);
                    } else {
                        addParameter(key, entry.getValue());
                    }
                }
            }
        }
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Add parameter used in conjunction with the API of the Sdk
     *
     * @param intent Intent
     * @param authType Authtype
     */
    public void addApiParameter(Intent intent, int authType) {
        Logger.enter(TAG, Utils.getMethodName(), this, intent, authType);
        if (intent != null) {
            // Whenever an intent is given, the auth type is recorded with the s_ prefix, even if
            // the intent has no auth extras.
            addParameter(ApiRequestParam.AUTHTYPE, String.valueOf(authType));
            if (intent.hasExtra(ApiRequestParam.REDIRECTURI)) {
                // Like the server-side redirect URI, this is split over up to two 100-character
                // slots.
                addParameter(ApiRequestParam.REDIRECTURI, intent.getStringExtra(ApiRequestParam.REDIRECTURI), Split.REDIRECTURI);
            }

            // Each of these string extras is copied under its own name when present; authif,
            // idauth, authsp and authiden are in the prefix list, so they gain s_.
            String[] requestParams = new String[]{
                    ApiRequestParam.AUTHORIZATIONENDPOINTURI,
                    ApiRequestParam.TOKENENDPOINTURI,
                    ApiRequestParam.USERINFOENDPOINTURI,
                    ApiRequestParam.SERVICEKEY,
                    ApiRequestParam.PROMPT,
                    ApiRequestParam.AUTHIF,
                    ApiRequestParam.IDAUTH,
                    ApiRequestParam.AUTHSP,
                    ApiRequestParam.AUTHIDEN,
                    ApiRequestParam.UILOCALES};

            for (String param : requestParams) {
                if (intent.hasExtra(param)) {
                    addParameter(param, intent.getStringExtra(param));
                }
            }

            if (intent.hasExtra(ApiRequestParam.STARTOPTIONS)) {
                // startOptions is an int extra, read with 0 as the fallback and sent with the s_
                // prefix.
                addParameter(ApiRequestParam.STARTOPTIONS, String.valueOf(intent.getIntExtra(ApiRequestParam.STARTOPTIONS, 0)));
            }
        }
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Add server parameter for redirect
     *
     * @param uri Uri
     * @param exceptKeys Keys of the query parameters to add
     */
    public void addServerParameter(Uri uri, List<String> exceptKeys) {
        Logger.enter(TAG, Utils.getMethodName(), this, uri, exceptKeys);
        if (uri != null) {
            // Stores everything before the first question mark, that is, the scheme, host and path
            // without the query, cut to 100 characters.
            addParameter(ServerRequestParam.URI, uri.toString().split("\\?")[0]);
            // Only query parameters whose names appear in exceptKeys are added; a null list
            // records just the bare URI.
            if (exceptKeys != null) {
                Set<String> queries = uri.getQueryParameterNames();
                for (String key : queries) {
                    if (exceptKeys.contains(key)) {
                        // getQueryParameter gives the first decoded value for the name; an empty
                        // value is then skipped by addParameter.
                        addParameter(key, String.valueOf(uri.getQueryParameter(key)));
                    }
                }
            }
        }
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Add server parameter which obtained from url Parameters
     *
     * @param uri Uri
     * @param keys Keys to add
     */
    public void addServerRespons(Uri uri, List<String> keys) {
        Logger.enter(TAG, Utils.getMethodName(), this, uri, keys);
        if (uri != null && keys != null) {
            // Uses the same filtering as the redirect variant, but without recording the base URI.
            Set<String> queries = uri.getQueryParameterNames();
            for (String key : queries) {
                if (keys.contains(key)) {
                    addParameter(key, String.valueOf(uri.getQueryParameter(key)));
                }
            }
        }
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Add server parameter which obtained from json Parameters
     *
     * @param json json
     * @param keys Keys to add
     */
    public void addServerRespons(JSONObject json, List<String> keys) {
        Logger.enter(TAG, Utils.getMethodName(), this, json, keys);
        if (json != null && keys != null) {
            try {
                // Walks every key of this object. Keys are matched at any depth, because nested
                // objects are searched with the same key list.
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = json.get(key);
                    if (value instanceof JSONObject) {
                        // A nested object is never added as a value, even when its key is listed;
                        // only its matching leaves are. A key found at several depths keeps the
                        // last value written.
                        addServerRespons((JSONObject) value, keys);
                    } else if (value instanceof JSONArray) {
                        if (keys.contains(key)) {
                                // A listed array is added as its JSON text, such as [1,2], cut to
                                // 100 characters.
                                addParameter(key, value.toString());
                        }
                    } else {
                        if (keys.contains(key)) {
                            // Numbers, booleans and JSON nulls are converted to their text form;
                            // for example, a listed code of 400 becomes s_400 because code is in
                            // the prefix list.
                            addParameter(key, String.valueOf(value));
                        }
                    }
                }
            } catch (Exception e) {
                // A failure stops the walk at this level, and parameters already added stay.
                Logger.enter(TAG, Utils.getMethodName(), e);
            }
        }
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Add parameter
     *
     * @param name    key
     * @param value   value
     * @param saveMax Max of parameter number
     */
    public void addParameter(String name, String value, int saveMax) {
        Logger.enter(TAG, Utils.getMethodName(), this, name, value, saveMax);
        // Empty values are skipped entirely, so no numbered keys appear for them.
        if (!TextUtils.isEmpty(value)) {
            try {
                // Splits the value into 100-character slots named name, name2 and so on, up to
                // saveMax; unlike the two-argument overload, no s_ prefix is added.
                Map<String, String> params = splitString(value, PARAM_MAX, saveMax, name);
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    mParams.put(entry.getKey(), entry.getValue());
                }
            } catch (Exception e) {
                Logger.enter(TAG, Utils.getMethodName(), e);
            }
        }
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Add parameter
     *
     * @param name key
     * @param value value
     */
    public void addParameter(String name, String value) {
        Logger.enter(TAG, Utils.getMethodName(), this, name, value);
        if (!TextUtils.isEmpty(value)) {
            // Prefix setting
            if(PARAMETER_WITH_PREFIX.contains(name)) {
                // The prefix is added before cutting, so a prefixed value keeps at most 98
                // characters of its own text.
                value = PARAMETER_PREFIX + value;
            }
            try {
                // Putting an existing name replaces its value, so the last call for a key wins.
                mParams.put(name, getSubstring(value, PARAM_MAX));
            } catch (Exception e) {
                Logger.enter(TAG, Utils.getMethodName(), e);
            }
        }
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Add parameter
     *
     * @param name key
     * @param value Value
     */
    public void addParameter(String name, List<String> value) {
        Logger.enter(TAG, Utils.getMethodName(), this, name, value);
        try {
            // An empty list is stored as an empty string rather than skipped, so the key is still
            // sent; a null list throws, is caught, and adds nothing.
            if (value.size() > 0) {
                String[] params = value.toArray(new String[value.size()]);
                // The elements become JSON array text such as ["a","b"], which is then cut to 100
                // characters, possibly in the middle of an element.
                mParams.put(name, getSubstring(convertToJsonArray(params).toString(), PARAM_MAX));
            } else {
                mParams.put(name, "");
            }
        } catch (Exception e) {
            Logger.enter(TAG, Utils.getMethodName(), e);
        }
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Add param
     *
     * @param name key
     * @param values values stored
     */
    public void addParameter(String name, String[] values) {
        Logger.enter(TAG, Utils.getMethodName(), this, name, values);
        try {
            // Behaves like the list overload: an empty array stores an empty string, and a null
            // array adds nothing.
            if (values.length > 0) {
                mParams.put(name, getSubstring(convertToJsonArray(values).toString(), PARAM_MAX));
            } else {
                mParams.put(name, "");
            }
        } catch (Exception e) {
            Logger.enter(TAG, Utils.getMethodName(), e);
        }
        Logger.exit(TAG, Utils.getMethodName(), this);
    }

    /**
     * Converting a String array to JsonArray
     *
     * @param datas Value to be converted
     * @return JsonArray
     */
    private JSONArray convertToJsonArray(String[] datas) {
        Logger.enter(TAG, Utils.getMethodName(), this, (Object[]) datas);
        JSONArray jsonArray = new JSONArray();
        for (String data : datas) {
            jsonArray.put(data);
        }
        Logger.exit(TAG, Utils.getMethodName(), this, jsonArray);
        return jsonArray;
    }

    /**
     * Send task
     */
    public static class EventSendTaskExecutor extends AsyncTaskExecutor<Void, Void, Integer> {

        /** Request method */
        private static final String REQUEST_METHOD = "POST";

        /** Key-ContentType */
        private static final String CONTENT_TYPE = "Content-Type";

        /** JSON */
        private static final String CONTENT_TYPE_JSON = "application/json";

        /** URI */
        private final String mUri;

        /** Body to send */
        private final String mBody;

        /**
         * Create Task for sending
         *
         * @param uri GA uri
         * @param body Datas to send
         */
        public EventSendTaskExecutor(String uri, String body) {
            // Holds the finished URL and body; the task makes no further checks before sending
            // them.
            Logger.construct(TAG, Utils.getMethodName(), this, uri, body);
            mUri = uri;
            mBody = body;
        }

        @Override
        public Integer doInBackground(Void... voids) {
            String methodName = getClass().getSimpleName() + "." + Utils.getMethodName();
            Logger.enter(TAG, methodName, this);
            // Stays 0 when anything fails before a response code is read, so a failed send can be
            // told apart from any HTTP status.
            int result = 0;
            HttpURLConnection httpURLConnection = null;
            OutputStreamWriter out = null;
            try {
                Uri uri = Uri.parse(mUri);
                httpURLConnection = DefaultConnectionBuilder.INSTANCE.openConnection(uri);
                httpURLConnection.setRequestMethod(REQUEST_METHOD);
                httpURLConnection.setRequestProperty(CONTENT_TYPE, CONTENT_TYPE_JSON);
                // setDoOutput must be called before getOutputStream so the body can be written as
                // part of the POST.
                httpURLConnection.setDoOutput(true);

                // OutputStreamWriter without a charset uses the platform default, which on Android
                // is UTF-8.
                out = new OutputStreamWriter(httpURLConnection.getOutputStream());
                out.write(mBody);
                out.flush();
                // Reading the response code completes the request; the response body is never
                // read.
                result = httpURLConnection.getResponseCode();
            } catch (Exception e) {
                Logger.error(TAG, methodName, this, e);
            } finally {
                Utils.closeQuietly(null);
                // The writer and the connection are released whether or not the send failed, and
                // an error while closing is only logged.
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e) {
                        Logger.error(TAG, methodName, this, e);
                    }
                }
                if (httpURLConnection != null) {
                    // disconnect releases the connection once the status is known or the attempt
                    // has failed.
                    httpURLConnection.disconnect();
                }
            }
            Logger.exit(TAG, methodName, this, result);
            return result;
        }
    }
}

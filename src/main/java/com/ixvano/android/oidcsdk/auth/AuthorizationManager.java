/*
 * Gives app code one shared entry point for authorization, token, RP cookie, one-time token,
 * identity and multi-account operations, and declares the result codes, option values, request
 * objects and callback interfaces those operations use. Callers must obtain the object through
 * getInstance first, because that call stores the application context in a static field that every
 * later forwarding call reads. Each instance method uses that stored context to reach either the
 * inner openidconnectsdk manager, IdAppServiceBridge or EventSender, and passes its arguments on
 * in the same order. Public listeners are rewrapped as inner callback types or ListenerDispatcher
 * objects before the hand-off, so completion arrives through the interfaces declared near the end.
 * Shorter overloads fill in a default argument and chain to a longer form until one of them
 * actually forwards.
 */
package com.ixvano.android.oidcsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.idmanager.IDimServiceAppService21s;
import com.ixvano.android.mascot.pdcalog.ListenerDispatcher;
import com.ixvano.android.openidconnectsdk.auth.EventSender;
import com.ixvano.android.openidconnectsdk.auth.EventSenderFlowControl;
import com.ixvano.android.openidconnectsdk.auth.IdAppServiceBridge;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Public facade for the SDK in this package. Almost every method forwards to the singleton
 * AuthorizationManager in com.ixvano.android.openidconnectsdk.auth or to IdAppServiceBridge, so
 * results, threading and callbacks come from those objects. This class adds enter/exit or debug
 * logging, adapts listener types, and fills in default arguments for shorter overloads. The inner
 * manager has the same simple name as this class, which is why every call to it is written fully
 * qualified. The int constants are result codes grouped in blocks of a thousand per API family,
 * with SUCCESS as 0. For example -1xxx is authorization, -2xxx token retrieval and -3xxx user
 * info.
 */
public class AuthorizationManager {

    /**
     * 通信エラー
     */
    public static final int NETWORK_ERROR = -2;
    /**
     * 起動パラメータ不正エラー
     */
    public static final int PARAM_ERROR = -1;



    /**
     * ユーザ情報取得 サーバエラー
     */
    public static final int USERINFO_ERR_SERVER_ERROR = -3004;

    /**
     * ユーザ情報取得 有効期限切れ（リフレッシュトークンあり）
     */
    public static final int USERINFO_ERR_EXPIRED_HAS_REFRESHTOKEN = -3008;
    /**
     * Together with -3004 and -3008 declared above, these fill the user info block from -3000 to
     * -3009. They are public static final int compile-time constants, so Java inlines them into
     * caller code; changing a value here without recompiling callers leaves them comparing against
     * the old number.
     */
    public static final int USERINFO_ERR_INVALID_REQUEST = -3000;
    public static final int USERINFO_ERR_INVALID_TOKEN = -3001;
    public static final int USERINFO_ERR_INVALID_CLIENT = -3002;
    public static final int USERINFO_ERR_INSUFFICIENT_SCOPE = -3003;
    public static final int USERINFO_ERR_SIGNATURE_ERROR = -3005;
    public static final int USERINFO_ERR_DECRYPT_ERROR = -3006;
    public static final int USERINFO_ERR_EXPIRED = -3007;
    public static final int USERINFO_ERR_OTHER = -3009;
    /**
     * 認可に失敗
     */
    public static final int AUTH_ERR_ACCESS_DENIED = -1001;

    /**
     * トークン取得 その他エラー
     */
    public static final int TOKEN_ERR_OTHER = -2009;
    /**
     * トークンエンドポイントアクセストークン・IDトークン検証エラー
     */
    public static final int TOKEN_ERR_CHECK_ERROR = -2006;
    /**
     * トークンエンドポイント戻り値復号エラー
     */
    public static final int TOKEN_ERR_DECRYPT_ERROR = -2008;
    /**
     * OneTimeToken取得失敗
     */
    public static final int GET_RP_COOKIE_OTP_IN_BACKGROUND_ERROR_GET_OTT = -19005;

    /**
     * AuthCodeのキー
     */
    public static final String KEY_AUTH_CODE = "authCode";

    /**
     * Nonceのキー
     */
    public static final String KEY_NONCE = "nonce";

    /**
     * CodeVerifierのキー
     */
    public static final String KEY_CODE_VERIFIER = "codeVerifier";

    /**
     * First argument to every Logger.enter, exit and construct call in this file, including those
     * in the nested request classes, which can read this private static because nested types share
     * the outer class's private access.
     */
    private static final String TAG = "AuthorizationManager";
    /**
     * Holds the single facade object. It is null until the first getInstance call wins the
     * compareAndSet below, and nothing in this class resets it afterwards.
     */
    private static final AtomicReference<AuthorizationManager> INSTANCE_REF = new AtomicReference<>();

    /**
     * Static even though the instance constructor assigns it. getInstance passes
     * getApplicationContext(), so it holds the application context rather than any Activity. Each
     * forwarding method reads it to look up the inner manager, the bridge or EventSender; the
     * Activity or Context arguments callers pass are forwarded as data and never used for that
     * lookup.
     */
    private static Context mContext;

    /**
     * Private so getInstance is the only way to create the object. Every run of this constructor
     * writes the static mContext.
     */
    private AuthorizationManager(final Context context) {
        mContext = context;
    }

    /**
     * ドコモアカウント統合ID設定確認を行う
     */
    public void checkDAccountID(
            final Activity activity,
            final int requestCode,
            final String responseType,
            final String redirectUri
    ) {
        // Uses the single-line debug log style rather than enter/exit, then forwards all four
        // arguments unchanged. Nothing is returned here, so any outcome must come back through
        // whatever channel the inner manager uses with the given Activity and requestCode.
        Logger.debug("AuthorizationManager.checkDAccountID(%s, %d, %s, %s)", activity,
                requestCode, responseType, redirectUri);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).checkDAccountID(activity, requestCode,
                responseType, redirectUri);
    }

    /**
     * OpenID設定確認を行う
     */
    public void checkOpenID(
            final Activity activity,
            final int requestCode,
            final String responseType,
            final String redirectUri
    ) {
        // Same shape as checkDAccountID: one debug log, then the four arguments go unchanged to
        // the inner manager's checkOpenID.
        Logger.debug("AuthorizationManager.checkOpenID(%s, %d, %s, %s)", activity,
                requestCode, responseType, redirectUri);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).checkOpenID(activity, requestCode,
                responseType, redirectUri);
    }

    /**
     * マルチアカウント削除
     *
     * @param serviceKey サービスアプリ識別情報
     * @return 処理結果
     */
    public int deleteMulti(final String serviceKey) {
        // The enter log goes before and the exit log after the synchronous inner call, so they
        // bracket it. The int comes from the inner manager and is returned without translation.
        Logger.enter(TAG, "deleteMulti", this, serviceKey);
        int ret = com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).deleteMulti(serviceKey);
        Logger.exit(TAG, "deleteMultiId", this);
        return ret;
    }

    /**
     * 計測プロトコルの送信を停止する
     */
    public void disableMeasurementProtocol() {
        // Calls the static EventSender method directly with the stored context; no inner manager
        // lookup happens. enableMeasurementProtocol below is the counterpart, and the on/off state
        // they switch lives in EventSender, not in this class.
        Logger.enter(TAG, "disableMeasurementProtocol", this);
        EventSender.disableMeasurementProtocol(mContext);
        Logger.exit(TAG, "disableMeasurementProtocol", this);
    }

    /**
     * 計測プロトコルの送信を再開する
     */
    public void enableMeasurementProtocol() {
        // Counterpart of disableMeasurementProtocol; routes the stored context to EventSender's
        // enable method with the same enter/exit bracketing.
        Logger.enter(TAG, "enableMeasurementProtocol", this);
        EventSender.enableMeasurementProtocol(mContext);
        Logger.exit(TAG, "enableMeasurementProtocol", this);
    }

    /**
     * アクセストークン取得
     *
     * @return アクセストークン
     */
    public String getAccessToken() {
        // Synchronous read with no caching here: every call asks the inner manager again, so the
        // result reflects its state at the moment of the call, including whatever it returns when
        // no token is held.
        Logger.debug("AuthorizationManager.getAccessToken()");
        return com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getAccessToken();
    }

    /**
     * AuthCode・Nonce・CodeVerifier取得
     *
     * @param activity      呼び出し元Activity
     * @param strIdentifier 後処理用識別子
     * @param request       AuthCode・Nonce・CodeVerifier取得のパラメータ
     */
    public void getAuthCode(
            final Activity activity,
            final int strIdentifier,
            final GetAuthCodeRequest request
    ) {
        // Activity-based form that passes the int identifier through; the ComponentActivity
        // overload further down takes an ActivityResultLauncher instead of an identifier. The
        // request object is handed over by reference, so setters called on it afterwards change
        // what the inner manager sees.
        Logger.enter(TAG, "getAuthCode", this, activity, strIdentifier, request);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getAuthCode(activity, strIdentifier, request);
        Logger.exit(TAG, "getAuthCode", this);
    }

    /**
     * AuthTokenを取得する
     *
     * @param activity       呼び出し元Activity
     * @param requestCode    自由に設定可 レスポンス内容で使用
     */
    public void getAuthToken(
            final Activity activity,
            final int requestCode,
            final String scope
    ) {
        // One debug log, then activity, requestCode and scope go to the inner manager's
        // getAuthToken in the same order.
        Logger.debug("AuthorizationManager.getAuthToken(%s, %d, %s)", activity, requestCode, scope);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getAuthToken(activity, requestCode, scope);
    }

    /**
     * エラーコード取得
     *
     * @return エラーコード
     */
    public int getErrorCode() {
        // Reads the code the inner manager holds at call time. It is logged at exit and returned
        // unchanged, so callers compare it against the constants declared in this class.
        Logger.enter(TAG, "getErrorCode", this);
        int retValue = com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getErrorCode();
        Logger.exit(TAG, "getErrorCode", this, retValue);
        return retValue;
    }

    /**
     * ID状態確認を行う
     */
    public void getIdStatus(
            final Activity activity,
            final int requestCode,
            final String responseType,
            final String clientId,
            final String scope
    ) {
        Logger.debug("AuthorizationManager.getIdStatus(%s, %d, %s, %s, %s)", activity,
                requestCode, responseType, clientId, scope);
        // Routed to IdAppServiceBridge, not the inner manager. The same routing applies to
        // getStateIdSetting, identityVerificationRequest, registerIdEventListener,
        // showFidoLinkSettings, startAuthSecurityCode and unregisterIdEventListener; every other
        // forwarding method goes to the inner manager or EventSender.
        IdAppServiceBridge.getInstance(mContext).getIdStatus(activity, requestCode,
                responseType, clientId, scope);
    }

    /**
     * IDトークン取得
     *
     * @return IDトークン
     */
    public String getIdToken() {
        // Same pattern as getAccessToken: a fresh synchronous read from the inner manager on every
        // call.
        Logger.debug("AuthorizationManager.getIdToken()");
        return com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getIdToken();
    }

    /**
     * マルチアカウントの情報一覧を取得
     *
     * @return 処理結果（マルチアカウントの情報）
     */
    public List<String> getMultiList() {
        // The list is the inner manager's return value, logged at exit and handed back as-is; this
        // class neither copies nor filters it.
        Logger.enter(TAG, "getMultiList", this);
        List<String> retValue = com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getMultiList();
        Logger.exit(TAG, "getMultiList", this, retValue);
        return retValue;
    }

    /**
     * OneTimeToken取得
     *
     * @param activity    呼び出し元Activity
     * @param requestCode 自由に設定可
     */
    public void getOneTimeToken(
            final Activity activity,
            final int requestCode,
            final String scope
    ) {
        // Debug log, then activity, requestCode and scope are forwarded to the inner
        // getOneTimeToken.
        Logger.debug("AuthorizationManager.getOneTimeToken(%s, %d, %s)", activity, requestCode,
                scope);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getOneTimeToken(activity, requestCode, scope);
    }

    /**
     * RPクッキー値有効確認を行う
     *
     * @param rpUrlStr    対象ホストのURLを指定。
     * @param cookieName  クッキー値有効チェックをする場合は、クッキーの名前を指定。
     * @param listener    取得結果はlistenerにCallbackされる。
     */
    public void getRPCookie(
            final String rpUrlStr,
            final String[] cookieName,
            final GetRPCookieCallback listener
    ) {
        // The public GetRPCookieCallback and the inner manager's callback share a simple name, so
        // the inner type is written fully qualified. A null listener leaves callback null, and
        // that null is what the inner manager receives.
        Logger.enter(TAG, "getRPCookie", this, rpUrlStr, cookieName, listener);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.GetRPCookieCallback       callback = null;
        if(null != listener){
            // Passes all three values through in order: result code, the Map<String, Integer>
            // success objects, then the Map<String, String> error objects, matching the public
            // interface's parameter order.
            callback = (ret_code, results, tmpResults)-> listener.onCompleteGetRPCookie(ret_code, results, tmpResults);
        }
        // The exit log runs as soon as this call returns. If the inner manager completes later,
        // the listener fires after the exit log.
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getRPCookie(rpUrlStr, cookieName, callback);
        Logger.exit(TAG, "getRPCookie", this);
    }

    /**
     * RPクッキー値有効確認（マルチバージョン）を行う
     *
     * @param rpUrlStr    対象ホストのURLを指定。
     * @param cookieName  クッキー値有効チェックをする場合は、クッキーの名前を指定。
     * @param listener    取得結果はlistenerにCallbackされる。
     */
    public void getRPCookieMulti(
        final String rpUrlStr,
        final String[] cookieName,
        final GetRPCookieCallback listener
            ) {
        // Identical adapter to getRPCookie; only the inner target differs. The lambda forwards
        // code, success map and error map unchanged.
        Logger.enter(TAG, "getRPCookieMulti", this, rpUrlStr, cookieName, listener);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.GetRPCookieCallback       callback = null;
        if(null != listener){
            callback = (ret_code, results, values)-> listener.onCompleteGetRPCookie(ret_code, results, values);
        }
        // Goes to the inner getRPCookieMulti with the same URL, cookie-name array and adapted
        // callback.
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getRPCookieMulti(rpUrlStr, cookieName, callback);
        Logger.exit(TAG, "getRPCookieMulti", this);
    }

    /**
     * OneTimeTokenを取得
     *
     * @param activity    呼び出し元Activity
     * @param requestCode 自由に設定可 レスポンス内容で使用。
     * @param request     getRPCookieOTPで使用するリクエスト
     */
    public void getRPCookieOTP(
            final Activity activity,
            final int requestCode,
            final GetRPCookieOTPRequest request
    ) {
        Logger.enter(TAG, "getRPCookieOTP", this, activity, requestCode, request);
        // Activity-plus-requestCode variant. The ComponentActivity overload later in the class
        // replaces requestCode with an ActivityResultLauncher.
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getRPCookieOTP(activity, requestCode, request);
        Logger.exit(TAG, "getRPCookieOTP", this);
    }

    /**
     * バックグラウンドでOneTimeTokenを取得
     *
     * @param activity    呼び出し元Activity
     * @param requestCode 自由に設定可 レスポンス内容で使用。
     * @param request     getRPCookieOTPInBackgroundで使用するリクエスト
     */
    public void getRPCookieOTPInBackground(
            final Activity activity,
            final int requestCode,
            final GetRPCookieOTPInBackgroundRequest request
    ) {
        Logger.enter(TAG, "getRPCookieOTPInBackground", this, activity, requestCode, request);
        // Activity-plus-requestCode form. A ComponentActivity form and a Context-plus-listener
        // form with the same name appear later, and each forwards to the matching inner overload.
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getRPCookieOTPInBackground(activity, requestCode, request);
        Logger.exit(TAG, "getRPCookieOTPInBackground", this);
    }

    /**
     * OneTimeTokenを取得（マルチバージョン）
     *
     * @param activity          OneTimeToken取得を行うActivity
     * @param request           getRPCookieOTPMultiで使用するリクエスト
     * @param resultLauncher    結果を処理するActivityResultCallback
     */
    public void getRPCookieOTPMulti(
            final ComponentActivity activity,
            final GetRPCookieOTPMultiRequest request,
            final ActivityResultLauncher<Intent> resultLauncher
    ) {
        Logger.enter(TAG, "getRPCookieOTPMulti", this, activity, request, resultLauncher);
        // Only a launcher-based form exists for the multi variant, so there is no requestCode
        // overload to keep in step with.
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getRPCookieOTPMulti(activity, request, resultLauncher);
        Logger.exit(TAG, "getRPCookieOTPMulti", this);
    }

    /**
     * 単独ID認証アプリのない環境下でOntTimeTokenを取得
     *
     * @param activity    呼び出し元Activity
     * @param requestCode 自由に設定可 レスポンス内容で使用。
     * @param request     getRPCookieOTPで使用するリクエスト
     */
    public void getRPCookieOTPNoIdApp(
            final Activity activity,
            final int requestCode,
            final GetRPCookieOTPNoIdAppRequest request
    ) {
        Logger.enter(TAG, "getRPCookieOTPNoIdApp", this, activity, requestCode, request);
        // Forwards to the inner getRPCookieOTPNoIdApp. The request type has no service key field,
        // unlike GetRPCookieOTPRequest.
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getRPCookieOTPNoIdApp(activity, requestCode, request);
        Logger.exit(TAG, "getRPCookieOTPNoIdApp", this);
    }

    /**
     * RPクッキー値を取得
     *
     * @param pJsonString     クッキーの名前を指定。
     * @param urlStr          対象ホストのURLを指定。
     * @param listener        Callbackを受け取るlistener
     */
    public void getRPCookieValue(
        final String[] pJsonString,
        final String urlStr,
        final GetRPCookieValueCallback listener
            ) {
        // Two-value adapter: the inner callback reports a result code and a Map<String, String>,
        // and both are passed straight to the public listener.
        Logger.enter(TAG, "getRPCookieValue", this, pJsonString, urlStr, listener);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.GetRPCookieValueCallback       callback = null;
        if(null != listener){
            callback = (ret_code, results)-> listener.onCompleteGetRPCookieValue(ret_code, results);
        }
        // Passes false for the value option. The four-argument overload further down lets callers
        // choose it, so this form equals calling that one with false.
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getRPCookieValue(pJsonString, urlStr, false, callback);
        Logger.exit(TAG, "getRPCookieValue", this);
    }

    /**
     * RPクッキー値を取得（マルチバージョン）
     *
     * @param rpUrlStr    対象ホストのURLを指定。
     * @param cookieName  クッキーの名前を指定。
     * @param serviceKey  サービスアプリ識別情報
     * @param listener    Callbackを受け取るlistener
     */
    public void getRPCookieValueMulti(
        final String rpUrlStr,
        final String[] cookieName,
        final String serviceKey,
        final GetRPCookieValueMultiCallback listener
            ) {
        // Adapts the multi callback the same way, code then map. The service key travels as a
        // plain argument rather than inside a request object.
        Logger.enter(TAG, "getRPCookieValueMulti", this, rpUrlStr, cookieName, serviceKey, listener);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.GetRPCookieValueMultiCallback       callback = null;
        if(null != listener){
            callback = (ret_code, results)-> listener.onCompleteGetRPCookieValueMulti(ret_code, results);
        }
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getRPCookieValueMulti(rpUrlStr, cookieName, serviceKey, callback);
        Logger.exit(TAG, "getRPCookieValueMulti", this);
    }

    /**
     * Same parameters and callback type as getRPCookieValueMulti, reusing
     * GetRPCookieValueMultiCallback, but the call lands on the inner getRPCookieValueNoId.
     */
    public void getRPCookieValueNoId(
        final String rpUrlStr,
        final String[] cookieName,
        final String serviceKey,
        final GetRPCookieValueMultiCallback listener
            ) {
        Logger.enter(TAG, "getRPCookieValueNoId", this, rpUrlStr, cookieName, serviceKey, listener);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.GetRPCookieValueMultiCallback       callback = null;
        if(null != listener){
            callback = (ret_code, results)-> listener.onCompleteGetRPCookieValueMulti(ret_code, results);
        }
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getRPCookieValueNoId(rpUrlStr, cookieName, serviceKey, callback);
        Logger.exit(TAG, "getRPCookieValueNoId", this);
    }

    /**
     * リフレッシュトークン取得
     *
     * @return リフレッシュトークン
     */
    public String getRefreshToken() {
        // Fresh synchronous read from the inner manager, like the access and ID token getters.
        Logger.debug("AuthorizationManager.getRefreshToken()");
        return com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getRefreshToken();
    }

    /**
     * サービスアプリ識別情報取得
     *
     * @return 処理結果（サービスアプリ識別情報）
     */
    public String getServiceKey() {
        // Returns the inner manager's service key string unchanged. Other multi-account calls here
        // such as deleteMulti and setDaccountIDMulti take a service key as an argument.
        Logger.debug("AuthorizationManager.getServiceKey()");
        return com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getServiceKey();
    }

    /**
     * ID設定状態取得
     *
     * @return ID及び生体情報設定状態
     */
    public IdSettingState getStateIdSetting() {
        // Comes from the bridge and carries only idState and bioState. getStateIdSettingConfirm
        // below asks the inner manager instead and adds resultCode, idAuthState and version
        // fields.
        Logger.debug("AuthorizationManager.getStateIdSetting()");
        return IdAppServiceBridge.getInstance(mContext).getStateIdSetting();
    }

    /**
     * ID設定状態確認
     *
     * @return ID及び生体情報設定状態(IdSettingStateConfirm)
     */
    public IdSettingStateConfirm getStateIdSettingConfirm() {
        // Returns the inner manager's IdSettingStateConfirm as-is. All its fields are final, so
        // the snapshot cannot change after it is built.
        Logger.debug("AuthorizationManager.getStateIdSettingConfirm()");
        return com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getStateIdSettingConfirm();
    }

    /**
     * アクセストークン・IDトークン・リフレッシュトークン取得
     */
    public void getToken(final GetTokenCallback listener) {
        // getToken, getUserInfo, refreshToken and identityVerificationRequest wrap their listeners
        // in ListenerDispatcher rather than in a lambda adapter.
        Logger.debug("AuthorizationManager.getToken(%s)", listener);
        ListenerDispatcher callback = null;
        if (null != listener) {
            // The dispatcher receives the listener plus the int 11. getUserInfo passes 8,
            // refreshToken 9 and identityVerificationRequest 10, so each listener type travels
            // with its own distinct number. Keep a number paired with its listener type when
            // editing these methods.
            callback = new ListenerDispatcher(listener, 11);
        }
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getToken(
                callback
        );
    }

    /**
     * トークンエンドポイントのレスポンス取得
     *
     * @return トークンエンドポイントのレスポンス
     */
    public Map<String, String> getTokenReqElements() {
        // Returns the inner manager's map of token endpoint response elements unchanged; no copy
        // is made here.
        Logger.debug("AuthorizationManager.getTokenReqElements()");
        return com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getTokenReqElements();
    }

    /**
     * ユーザ情報エンドポイントのレスポンス取得
     */
    public void getUserInfo(final GetUserInfoCallback listener) {
        Logger.debug("AuthorizationManager.getUserInfo(%s)", listener);
        ListenerDispatcher callback = null;
        if (null != listener) {
            // Wrapped with 8. GetUserInfoCallback is the one callback whose parameters put the
            // JSONObject before the int code.
            callback = new ListenerDispatcher(listener, 8);
        }
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getUserInfo(
                callback
        );
    }

    /**
     * 本人確認要求を行う
     */
    public void identityVerificationRequest(final int requestCode,
                                            final String responseType,
                                            final String redirectUri,
                                            final int requestType,
                                            final String requestInfo,
                                            final IDimServiceAppService21s sService2Json,
                                            final IdentityVerificationRequestCallback listener) {
        // Logs every argument on entry, including the IDimServiceAppService21s object, before the
        // null check.
        Logger.enter(TAG, "identityVerificationRequest", this, requestCode, responseType, redirectUri, requestType, requestInfo, sService2Json, listener);
        // Unlike the other listener-taking methods, the forward sits inside the null check. With a
        // null listener the bridge is never called and the exit log does not run, so the method
        // returns after only the enter log.
        if (null != listener) {
            // Wrapped with 10 before going to the bridge together with the other six arguments in
            // declaration order.
            ListenerDispatcher callback = new ListenerDispatcher(listener, 10);
            IdAppServiceBridge.getInstance(mContext).identityVerificationRequest(requestCode, responseType, redirectUri, requestType, requestInfo, sService2Json, callback);
            Logger.exit(TAG, "identityVerificationRequest", this);
        }
    }

    /**
     * 単独ID認証アプリインストールを行う
     *
     * @return 処理結果
     */
    public boolean installApp() {
        // The boolean is the inner manager's installApp result, passed back unchanged.
        Logger.debug("AuthorizationManager.installApp()");
        return com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).installApp();
    }

    /**
     * ログアウト処理
     */
    public void logout() {
        // Single debug log, then the inner logout; no argument and no return value, so the outcome
        // is not reported through this method.
        Logger.debug("AuthorizationManager.logout()");
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).logout();
    }

    /**
     * RPクッキーログアウトを行う
     *
     * @param rpUrlStr      対象ホストのURLを指定。
     * @param listener      取得結果はlistenerにCallbackされる。
     */
    public void logoutRPCookie(
            final String rpUrlStr,
            final LogoutRPCookieCallback listener
    ) {
        // No adapter here: the public LogoutRPCookieCallback goes straight to the inner
        // logoutRPCookie, which therefore accepts this class's interface type. A null listener
        // passes through as null.
        Logger.enter(TAG, "logoutRPCookie", this, rpUrlStr, listener);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).logoutRPCookie(
                rpUrlStr,
                listener
        );
        Logger.exit(TAG, "logoutRPCookie", this);
    }

    /**
     * RPクッキーログアウト（マルチバージョン）を行う
     *
     * @param rpUrlStr      対象ホストのURLを指定。
     * @param serviceKey    サービスアプリ識別情報
     * @param listener      取得結果はlistenerにCallbackされる。
     */
    public void logoutRPCookieMulti(
        final String rpUrlStr,
        final String serviceKey,
        final LogoutRPCookieCallback listener
            ) {
        // Like logoutRPCookie, the listener is passed without wrapping; the service key is added
        // between URL and listener.
        Logger.enter(TAG, "logoutRPCookieMulti", this, rpUrlStr, serviceKey, listener);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).logoutRPCookieMulti(
                rpUrlStr, serviceKey, listener
        );
        Logger.exit(TAG, "logoutRPCookieMulti", this);
    }

    /**
     * OneTimeToken更新（マルチバージョン）
     *
     * @param refreshToken  リフレッシュトークン
     * @param serviceKey    サービスアプリ識別情報
     * @param listener      Callbackを受け取るlistener
     */
    public void refreshRPCookieOTPMulti(
        final String refreshToken,
        final String serviceKey,
        final RefreshRPCookieOTPMultiCallback listener
            ) {
        // The refresh token is written to the enter log as an argument, like every other logged
        // parameter.
        Logger.enter(TAG, "refreshRPCookieOTPMulti", this, refreshToken, serviceKey, listener);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.RefreshRPCookieOTPMultiCallback       callback = null;
        if(null != listener){
            // Single-value adapter: the inner callback's code becomes the argument of
            // onCompleteRefreshRPCookieOTPMulti.
            callback = (ret_code)-> listener.onCompleteRefreshRPCookieOTPMulti(ret_code);
        }
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).refreshRPCookieOTPMulti(refreshToken, serviceKey, callback);
        Logger.exit(TAG, "refreshRPCookieOTPMulti", this);
    }

    /**
     * OneTimeToken更新
     *
     * @param refreshToken リフレッシュトークン
     * @param listener     Callbackを受け取るlistener
     */
    public void refreshRPCookieOTP(
        final String refreshToken,
        final RefreshRPCookieOTPCallback listener
    ) {
        // Non-multi counterpart of refreshRPCookieOTPMulti, with no service key argument.
        Logger.enter(TAG, "refreshRPCookieOTP", this, refreshToken, listener);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.RefreshRPCookieOTPCallback       callback = null;
        if(null != listener){
            // Wraps the public listener so the inner callback's single code reaches
            // onCompleteRefreshRPCookieOTP.
            callback = (ret_code)-> listener.onCompleteRefreshRPCookieOTP(ret_code);
        }
            // Forwards the refresh token and adapted callback, which may be null, to the inner
            // refreshRPCookieOTP.
            com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).refreshRPCookieOTP(refreshToken, callback);
        Logger.exit(TAG, "refreshRPCookieOTP", this);
    }

    /**
     * リフレッシュトークン更新
     */
    public void refreshToken(final RefreshTokenCallback listener) {
        // Debug-log style like getToken, not enter/exit.
        Logger.debug("AuthorizationManager.refreshToken(%s)", listener);
        ListenerDispatcher callback = null;
        if (null != listener) {
            // Wrapped with 9, the selector this class pairs with RefreshTokenCallback.
            callback = new ListenerDispatcher(listener, 9);
        }
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).refreshToken(
                callback
        );
    }

    /**
     * ID関連の操作結果通知用のリスナーを登録する
     *
     * @param listener 通知を受け取るlistener
     */
    public void registerIdEventListener(final IdEventListener listener) {
        // Hands the listener to the bridge. unregisterIdEventListener takes no argument, so
        // callers cannot choose which registration to remove through this API.
        Logger.debug("AuthorizationManager.registerIdEventListener(%s)", listener);
        IdAppServiceBridge.getInstance(mContext).registerIdEventListener(listener);
    }

    /**
     * 通知先サービスアプリ設定（マルチバージョン）
     *
     * @param rpUrlStr   通知先サービスアプリ設定URL
     * @param serviceKey サービスアプリ識別情報
     * @return 処理結果
     */
    public int setDaccountIDMulti(final String rpUrlStr, final String serviceKey) {
        // Both the URL and the service key are logged on entry, and the int result is logged on
        // exit and returned unchanged.
        Logger.enter(TAG, "setDaccountIDMulti", this, rpUrlStr, serviceKey);
        int ret = com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).setDaccountIDMulti(rpUrlStr, serviceKey);
        Logger.exit(TAG, "setDaccountIDMulti", this, ret);
        return ret;
    }

    /**
     * RPクッキーを設定する
     *
     * @param rpWebView     対象のWebView
     * @param cookieName    設定するクッキーの指定
     * @param listener      取得結果はlistenerにCallbackされる。
     */
    public void setRPCookie(
        final WebView rpWebView,
        final String[] cookieName,
        final SetRPCookieCallback listener
            ) {
        // WebView form. The overload further down takes only cookie names, and setRPCookieParallel
        // below also omits the WebView; all three use the same adapter.
        Logger.enter(TAG, "setRPCookie", this, rpWebView, cookieName, listener);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.SetRPCookieCallback       callback = null;
        if(null != listener){
            // Forwards the code and the Map<String, Integer> results unchanged to
            // onCompleteSetRPCookie.
            callback = (ret_code, results)-> listener.onCompleteSetRPCookie(ret_code, results);
        }
        // Passes the WebView, the names and the adapted callback to the inner setRPCookie.
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).setRPCookie(rpWebView, cookieName, callback);
        Logger.exit(TAG, "setRPCookie", this);
    }

    /**
     * RPクッキーを設定する
     *
     * @param cookieName    設定するクッキーの指定
     * @param listener      取得結果はlistenerにCallbackされる。
     */
    public void setRPCookieParallel(
        final String[] cookieName,
        final SetRPCookieCallback listener
            ) {
        // Reuses SetRPCookieCallback, so callers handle its results with the same handler as
        // setRPCookie.
        Logger.enter(TAG, "setRPCookieParallel", this, cookieName, listener);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.SetRPCookieCallback       callback = null;
        if(null != listener){
            callback = (ret_code, results)-> listener.onCompleteSetRPCookie(ret_code, results);
        }
        // Forwards to the inner setRPCookieParallel. The cookie-name array is passed by reference,
        // not copied.
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).setRPCookieParallel(cookieName, callback);
        Logger.exit(TAG, "setRPCookieParallel", this);
    }

    /**
     * FIDOリンクの設定する
     *
     * @param activity 呼び出し元Activity
     * @return 処理結果
     */
    public int showFidoLinkSettings(final Activity activity) {
        // Goes to the bridge, and the int it returns is handed back unchanged.
        Logger.debug("AuthorizationManager.startAuthSecurityCode(%s)", activity);
        return IdAppServiceBridge.getInstance(mContext).showFidoLinkSettings(activity);
    }

    /**
     * 認可処理
     *
     * @param activity                    呼び出し元Activity
     * @param startActivityForResultParam 認可処理後に戻るコンポーネント
     * @param responseType                response_type
     * @param redirectUri                 リダイレクトURL
     * @param scope                       スコープ
     * @param startApi                    アプリID認証：0 ／アプリID・FIDO認証：1 ／単独認証連携ID：2
     */
    public void startAuth(
            final Activity activity,
            final int startApi,
            final int startActivityForResultParam,
            final String responseType,
            final String redirectUri,
            final String scope,
            final String prompt,
            final String ifPermitted,
            final String idauth,
            final String authSp,
            final String authIden,
            final String usersInfo,
            final String idEndpoint,
            final String tokenEndpoint,
            final String endpoint,
            final String locale,
            final String serviceAppKey
    ) {
        // First link of the Activity-based startAuth chain. It adds authOtp as null and calls the
        // 18-argument form, which adds startOption 0 and calls the 19-argument form, the only link
        // that logs and reaches the inner manager.
        startAuth(activity, startApi, startActivityForResultParam, responseType,
                redirectUri, scope, prompt, ifPermitted, idauth, authSp, authIden,
                usersInfo, idEndpoint, tokenEndpoint, endpoint, locale,
                serviceAppKey, null);
    }

    /**
     * 認証セキュリティコード取得のための導線表示
     *
     * @param activity    呼び出し元Activity
     * @param requestCode コンポーネントからの戻り処理に使用
     * @param responseType      response_type
     * @param redirectUri       リダイレクトURL
     * @param scope             スコープ
     */
    public void startAuthSecurityCode(
            final Activity activity,
            final int requestCode,
            final String responseType,
            final String redirectUri,
            final String scope
    ) {
        // Routed to the bridge. All five arguments are forwarded in declaration order.
        Logger.debug("AuthorizationManager.startAuthSecurityCode(%s, %d, %s, %s, %s)", activity,
                requestCode, responseType, redirectUri, scope);
        IdAppServiceBridge.getInstance(mContext).startAuthSecurityCode(activity, requestCode,
                responseType, redirectUri, scope);
    }

    /**
     * ドコモアカウント統合ID設定を行う
     *
     * @param activity    呼び出し元Activity
     * @param requestCode 自由に設定可
     * @param taregtAuth  対象の認証種別
     * @param responseType      response_type
     * @param redirectUri       リダイレクトURL
     */
    public void startIden(
            final Activity activity,
            final int requestCode,
            final int taregtAuth,
            final String responseType,
            final String redirectUri
    ) {
        // The int taregtAuth sits between requestCode and responseType and is forwarded in that
        // position.
        Logger.debug("AuthorizationManager.startIden(%s, %d, %d, %s, %s)", activity,
                requestCode, taregtAuth, responseType, redirectUri);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).startIden(activity, requestCode, taregtAuth,
                responseType, redirectUri);
    }

    /**
     * 登録したID関連の操作結果通知用のリスナーの登録を解除する
     */
    public void unregisterIdEventListener() {
        // Removes whatever the bridge has registered; no listener is named, so this pairs with
        // registerIdEventListener only by convention.
        Logger.debug("AuthorizationManager.unregisterIdEventListener()");
        IdAppServiceBridge.getInstance(mContext).unregisterIdEventListener();
    }

    /**
     * アクセストークン検証
     *
     * @return true(アクセストークンの有効期限内):false(アクセストークンの有効期限切れ)
     */
    public boolean verifyAccessToken() {
        // The boolean comes straight from the inner manager; no expiry check happens here.
        Logger.debug("AuthorizationManager.verifyAccessToken()");
        return com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).verifyAccessToken();
    }

    /**
     * RPクッキーの有効確認を行う
     *
     * @param rpUrlStr                 確認対象の指定
     * @return                         RPクッキー情報
     */
    public List<String> verifyRPCookie(
            final String[] rpUrlStr) {
        // The enter log records only the method name, not the URL array. The returned List<String>
        // is the inner manager's, logged on exit and returned as-is.
        Logger.enter(TAG, "verifyRPCookie", this);
        List<String> retValue = com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).verifyRPCookie(rpUrlStr);
        Logger.exit(TAG, "verifyRPCookie", this, retValue);
        return retValue;
    }

    /**
     * リフレッシュトークン検証
     *
     * @return true(リフレッシュトークンの有効期限内)
     * *false(リフレッシュトークンの有効期限切れ)
     */
    public boolean verifyRefreshToken() {
        // Same shape as verifyAccessToken: one debug log and the inner manager's boolean.
        Logger.debug("AuthorizationManager.verifyRefreshToken()");
        return com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).verifyRefreshToken();
    }

    /**
     * 認可処理
     *
     * @param activity                    呼び出し元Activity
     * @param startActivityForResultParam 認可処理後に戻るコンポーネント
     * @param responseType                response_type
     * @param redirectUri                 リダイレクトURL
     * @param scope                       スコープ
     * @param startApi                    アプリID認証：0 ／アプリID・FIDO認証：1 ／単独認証連携ID：2
     * @param authOtp                     認証OTP
     */
    public void startAuth(
            final Activity activity,
            final int startApi,
            final int startActivityForResultParam,
            final String responseType,
            final String redirectUri,
            final String scope,
            final String prompt,
            final String ifPermitted,
            final String idauth,
            final String authSp,
            final String authIden,
            final String usersInfo,
            final String idEndpoint,
            final String tokenEndpoint,
            final String endpoint,
            final String locale,
            final String serviceAppKey,
            final String authOtp
    ) {
        // Adds 0, the same value as StartOptions.NON, so callers of the shorter forms get no start
        // options.
        startAuth(activity, startApi, startActivityForResultParam, responseType,
                redirectUri, scope, prompt, ifPermitted, idauth, authSp, authIden,
                usersInfo, idEndpoint, tokenEndpoint, endpoint, locale,
                serviceAppKey, authOtp, 0);
    }

    /**
     * 認可処理
     *
     * @param activity                    呼び出し元Activity
     * @param startActivityForResultParam 認可処理後に戻るコンポーネント
     * @param responseType                response_type
     * @param redirectUri                 リダイレクトURL
     * @param scope                       スコープ
     * @param startApi                    アプリID認証：0 ／アプリID・FIDO認証：1 ／単独認証連携ID：2
     * @param authOtp                     認証OTP
     * @param startOption                 各種オプションの指定 {@link StartOptions}
     */
    public void startAuth(
            final Activity activity,
            final int startApi,
            final int startActivityForResultParam,
            final String responseType,
            final String redirectUri,
            final String scope,
            final String prompt,
            final String ifPermitted,
            final String idauth,
            final String authSp,
            final String authIden,
            final String usersInfo,
            final String idEndpoint,
            final String tokenEndpoint,
            final String endpoint,
            final String locale,
            final String serviceAppKey,
            final String authOtp,
            final int startOption
    ) {
        // The format string and the argument list are positional: 19 placeholders for 19 values.
        // Adding a parameter means adding both a placeholder and an argument in the same position,
        // with %d for ints and %s for the rest.
        Logger.debug("AuthorizationManager.startAuth(%s, %d, %d, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %d)",
                activity, startApi, startActivityForResultParam, responseType, redirectUri,
                scope, prompt, ifPermitted, idauth, authSp, authIden, usersInfo, idEndpoint,
                tokenEndpoint, endpoint, locale, serviceAppKey, authOtp, startOption);
        // Forwards the 19 values in the same order they were logged, ending with startOption.
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).startAuth(activity, startApi,
                startActivityForResultParam, responseType, redirectUri,
                scope, prompt, ifPermitted, idauth, authSp, authIden, usersInfo, idEndpoint,
                tokenEndpoint, endpoint, locale, serviceAppKey, authOtp, startOption);
    }

    /**
     * GetAuthCodeを使って認可フローを行う
     *
     * @param activity          認可フローを行うActivity
     * @param request           GetAuthCodeで使用するリクエスト
     * @param resultLauncher    結果を処理するActivityResultCallback
     */
    public void getAuthCode(final ComponentActivity activity, final GetAuthCodeRequest request, final ActivityResultLauncher<Intent> resultLauncher) {
        // Launcher-based form: the result goes to the ActivityResultLauncher the caller
        // registered, not to an int identifier, so the caller must have the launcher ready before
        // calling.
        Logger.enter(TAG, "getAuthCode", this, activity, request, resultLauncher);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getAuthCode(activity, request, resultLauncher);
        Logger.exit(TAG, "getAuthCode", this);
    }

    /**
     * getRPCookieOTPを使ってOneTimeTokenを取得する
     *
     * @param activity          OneTimeToken取得を行うActivity
     * @param request           getRPCookieOTPで使用するリクエスト
     * @param resultLauncher    結果を処理するActivityResultCallback
     */
    public void getRPCookieOTP(final ComponentActivity activity, final GetRPCookieOTPRequest request, final ActivityResultLauncher<Intent> resultLauncher) {
        // Launcher form of getRPCookieOTP, forwarded unchanged to the matching inner overload.
        Logger.enter(TAG, "getRPCookieOTP", this, activity, request, resultLauncher);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getRPCookieOTP(activity, request, resultLauncher);
        Logger.exit(TAG, "getRPCookieOTP", this);
    }

    /**
     * getRPCookieOTPInBackgroundを使ってOneTimeTokenを取得する
     *
     * @param activity          OneTimeToken取得を行うActivity
     * @param request           getRPCookieOTPInBackgroundで使用するリクエスト
     * @param resultLauncher    結果を処理するActivityResultCallback
     */
    public void getRPCookieOTPInBackground(final ComponentActivity activity, final GetRPCookieOTPInBackgroundRequest request, final ActivityResultLauncher<Intent> resultLauncher) {
        // Launcher form. A third overload further down takes a plain Context and a listener
        // instead.
        Logger.enter(TAG, "getRPCookieOTPInBackground", this, activity, request, resultLauncher);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getRPCookieOTPInBackground(activity, request, resultLauncher);
        Logger.exit(TAG, "getRPCookieOTPInBackground", this);
    }

    /**
     * RPクッキー値を取得
     *
     * @param pJsonString     クッキーの名前を指定。
     * @param urlStr          対象ホストのURLを指定。
     * @param isJsonPValueReq 取得オプション
     * @param listener        Callbackを受け取るlistener
     */
    public void getRPCookieValue(
        final String[] pJsonString,
        final String urlStr,
        final boolean isJsonPValueReq,
        final GetRPCookieValueCallback listener
            ) {
        // Unlike the three-argument form, this logs the option flag too.
        Logger.enter(TAG, "getRPCookieValue", this, pJsonString, urlStr, isJsonPValueReq,  listener);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.GetRPCookieValueCallback       callback = null;
        if(null != listener){
            // Same two-value adapter as the three-argument overload.
            callback = (ret_code, results)-> listener.onCompleteGetRPCookieValue(ret_code, results);
        }
        // The caller's flag reaches the inner manager here; the three-argument overload differs
        // only by fixing it to false.
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getRPCookieValue(pJsonString, urlStr, isJsonPValueReq, callback);
        Logger.exit(TAG, "getRPCookieValue", this);
    }

    /**
     * ActivityResultLauncherを使って認可処理を開始する
     *
     * @param activity          認可処理を開始するActivity
     * @param startApi          認可処理の種別 {@link AuthType}
     * @param responseType      response_type
     * @param redirectUri       リダイレクトURL
     * @param scope             スコープ
     * @param prompt            prompt
     * @param ifPermitted       authif
     * @param idauth            idauth
     * @param authSp            authsp
     * @param authIden          authiden
     * @param usersInfo         issuer
     * @param idEndpoint        認可エンドポイント
     * @param tokenEndpoint     トークンエンドポイント
     * @param endpoint          ユーザ情報エンドポイント
     * @param locale            ロケール
     * @param serviceAppKey     サービスアプリ識別情報
     * @param authOtp           認証OTP
     * @param resultLauncher    結果を処理するActivityResultCallback
     */
    public void startAuth(
            final ComponentActivity activity,
            final int startApi,
            final String responseType,
            final String redirectUri,
            final String scope,
            final String prompt,
            final String ifPermitted,
            final String idauth,
            final String authSp,
            final String authIden,
            final String usersInfo,
            final String idEndpoint,
            final String tokenEndpoint,
            final String endpoint,
            final String locale,
            final String serviceAppKey,
            final String authOtp,
            final ActivityResultLauncher<Intent> resultLauncher
    ) {
        // Launcher chain: adds 0 as startOptions and calls the 19-argument launcher form, which
        // logs and forwards. No null authOtp default exists for this chain.
        startAuth(activity, startApi, responseType, redirectUri,
                scope, prompt, ifPermitted, idauth, authSp, authIden, usersInfo,
                idEndpoint, tokenEndpoint, endpoint, locale, serviceAppKey,
                authOtp, resultLauncher, 0);
    }

    /**
     * RPクッキーを設定する
     *
     * @param cookieName    設定するクッキーの指定
     * @param listener      取得結果はlistenerにCallbackされる。
     */
    public void setRPCookie(final String[] cookieName,
                            final SetRPCookieCallback listener) {
        // Cookie-names-only form of setRPCookie, with no WebView.
        Logger.enter(TAG, "setRPCookie", this, cookieName, listener);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.SetRPCookieCallback       callback = null;
        if(null != listener){
            // Same adapter as the WebView form, passing the code and the Map<String, Integer>
            // through.
            callback = (ret_code, results)-> listener.onCompleteSetRPCookie(ret_code, results);
        }
        // Calls the inner two-argument setRPCookie overload.
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).setRPCookie(cookieName, callback);
        Logger.exit(TAG, "setRPCookie", this);
    }

    /**
     * getRPCookieOTPNoIdAppを使ってOneTimeTokenを取得する
     *
     * @param activity          OneTimeToken取得を行うActivity
     * @param request           getRPCookieOTPNoIdAppで使用するリクエスト
     * @param resultLauncher    結果を処理するActivityResultCallback
     */
    public void getRPCookieOTPNoIdApp(final ComponentActivity activity, final GetRPCookieOTPNoIdAppRequest request, final ActivityResultLauncher<Intent> resultLauncher) {
        // Launcher form of getRPCookieOTPNoIdApp, forwarded with the request unchanged.
        Logger.enter(TAG, "getRPCookieOTPNoIdApp", this, activity, request, resultLauncher);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getRPCookieOTPNoIdApp(activity, request, resultLauncher);
        Logger.exit(TAG, "getRPCookieOTPNoIdApp", this);
    }

    /**
     * バックグラウンドでOneTimeTokenを取得し、結果をlistenerに通知する
     *
     * @param context           コンテキスト
     * @param request           getRPCookieOTPInBackgroundで使用するリクエスト
     * @param listener          Callbackを受け取るlistener
     */
    public void getRPCookieOTPInBackground(final Context context, final GetRPCookieOTPInBackgroundRequest request, final GetRPCookieOTPInBackgroundCallback listener) {
        // The caller's context goes to the inner method as data, while the inner manager itself is
        // still looked up with the stored application context. The listener is passed without an
        // adapter, so the inner method takes this class's GetRPCookieOTPInBackgroundCallback
        // directly.
        Logger.enter(TAG, "getRPCookieOTPInBackground", this, request, listener);
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).getRPCookieOTPInBackground(context, request, listener);
        Logger.exit(TAG, "getRPCookieOTPInBackground", this);
    }

    /**
     * ActivityResultLauncherを使って認可処理を開始する
     *
     * @param activity          認可処理を開始するActivity
     * @param startApi          認可処理の種別 {@link AuthType}
     * @param responseType      response_type
     * @param redirectUri       リダイレクトURL
     * @param scope             スコープ
     * @param prompt            prompt
     * @param ifPermitted       authif
     * @param idauth            idauth
     * @param authSp            authsp
     * @param authIden          authiden
     * @param usersInfo         issuer
     * @param idEndpoint        認可エンドポイント
     * @param tokenEndpoint     トークンエンドポイント
     * @param endpoint          ユーザ情報エンドポイント
     * @param locale            ロケール
     * @param serviceAppKey     サービスアプリ識別情報
     * @param authOtp           認証OTP
     * @param resultLauncher    結果を処理するActivityResultCallback
     * @param startOptions      各種オプションの指定が可能 {@link StartOptions}
     */
    public void startAuth(
            final ComponentActivity activity,
            final int startApi,
            final String responseType,
            final String redirectUri,
            final String scope,
            final String prompt,
            final String ifPermitted,
            final String idauth,
            final String authSp,
            final String authIden,
            final String usersInfo,
            final String idEndpoint,
            final String tokenEndpoint,
            final String endpoint,
            final String locale,
            final String serviceAppKey,
            final String authOtp,
            final ActivityResultLauncher<Intent> resultLauncher,
            final int startOptions
    ) {
        // Unlike the Activity form, this logs the resultLauncher in the position where the other
        // form logs authOtp's successor.
        Logger.debug("AuthorizationManager.startAuth(%s, %d, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %d)",
                activity, startApi, responseType, redirectUri,
                scope, prompt, ifPermitted, idauth, authSp, authIden, usersInfo, idEndpoint,
                tokenEndpoint, endpoint, locale, serviceAppKey, authOtp, resultLauncher, startOptions);
        // Forwards the 19 values to the inner launcher-based startAuth in declaration order.
        com.ixvano.android.openidconnectsdk.auth.AuthorizationManager.getInstance(mContext).startAuth(activity, startApi, responseType, redirectUri,
                scope, prompt, ifPermitted, idauth, authSp, authIden, usersInfo, idEndpoint,
                tokenEndpoint, endpoint, locale, serviceAppKey, authOtp, resultLauncher, startOptions);
    }

    /**
     * ID設定状態確認結果
     */
    public static final class IdSettingStateConfirm {
        /**
         * 処理結果
         */
        public final int    resultCode;
        /**
         * ID設定状態
         */
        public final int    idState;
        /**
         * ID認証状態
         */
        public final int    idAuthState;
        /**
         * 生体認証設定状態
         */
        public final int    bioState;
        /**
         * バージョン名
         */
        public final String versionName;
        /**
         * バージョンコード
         */
        public final long   versionCode;

        /**
         * Constructor
         */
        public IdSettingStateConfirm(final int resultCode,
                                     final int idState,
                                     final int idAuthState,
                                     final int bioState,
                                     final String versionName,
                                     final long versionCode) {
            // All six fields are final and set only here, so an instance is an unchanging snapshot
            // of the values it was built with.
            this.resultCode = resultCode;
            this.idState = idState;
            this.idAuthState = idAuthState;
            this.bioState = bioState;
            this.versionName = versionName;
            this.versionCode = versionCode;
        }
    }

    /**
     * ID設定状態取得結果
     */
    public static final class IdSettingState {
        /**
         * ID設定状態
         */
        public final int idState;
        /**
         * 生体認証設定状態
         */
        public final int bioState;

        /**
         * Two final ints; the object cannot change after construction.
         */
        public IdSettingState(final int idState, int bioState) {
            this.idState = idState;
            this.bioState = bioState;
        }
    }

    /**
     * 認可処理を指定する値
     */
    public static final class AuthType {
        // ID連携認可処理(アプリ間連携)
        public static final int ID_APP_AUTH = 0;
        // ID連携認可処理(FIDO)
        public static final int ID_APP_FIDO_AUTH = 1;
        // 単独認証連携ID
        public static final int NO_ID_APP_AUTH = 2;
    }

    /**
     * 認可処理の起動オプション
     */
    public static final class StartOptions {
        /**
         * The values 1, 2 and 4 are distinct powers of two, so they can be combined with bitwise
         * OR without overlap. For example IS_WEB_VIEW | HIDE_WEB_VIEW_ACTION_BAR gives 3. How the
         * combined int is read is up to the inner manager.
         */
        public static final int HIDE_WEB_VIEW_ACTION_BAR = 2;
        public static final int IS_WEB_VIEW = 1;
        public static final int IS_WEB_VIEW_NOT_SET_USER_AGENT = 4;
        /**
         * Zero sets no bit. It equals the literal 0 that the shorter startAuth overloads and
         * request constructors pass.
         */
        public static final int NON = 0;
    }

    /**
     * 認可エラーの定義
     */
    public static final int AUTH_ERR_INVALID_REQUEST = -1000;
    /**
     * Together with -1000 above and -1001 near the top, this run covers every value from -1000 to
     * -1019.
     */
    public static final int AUTH_ERR_INVALID_AUTH = -1002;
    public static final int AUTH_ERR_TIMESTAMP_REFUSED = -1003;
    public static final int AUTH_ERR_UNSUPPORTED_RESPONSE_TYPE = -1004;
    public static final int AUTH_ERR_INVALID_SCOPE = -1005;
    public static final int AUTH_ERR_SERVER_ERROR = -1006;
    public static final int AUTH_ERR_REQUEST_NOT_SUPPORTED = -1007;
    public static final int AUTH_ERR_REQUEST_URI_NOT_SUPPORTED = -1008;
    public static final int AUTH_ERR_REGISTRATION_NOT_SUPPORTED = -1009;
    public static final int AUTH_ERR_CHECK_ERROR = -1010;
    public static final int AUTH_ERR_CANCEL = -1011;
    public static final int AUTH_ERR_OTHER = -1012;
    public static final int AUTH_ERR_BROWSER = -1013;
    public static final int AUTH_ERR_INVALID_SCHEME = -1014;
    public static final int AUTH_ERR_INVALID_OS_VERSION = -1015;
    public static final int AUTH_ERR_APP_LINKS_SETTING = -1016;
    public static final int AUTH_ERR_FLOW_CONTROL = -1017;
    public static final int AUTH_ERR_LOGIN_REQUIRED = -1018;
    public static final int AUTH_ERR_CONSENT_REQUIRED = -1019;

    /**
     * ID連係例外の定義
     */
    public static final int ID_ERR_APP_NOT_INSTALLED = -4000;
    /**
     * The -4xxx run runs from -4000 to -4010. The FIDO-related values that follow move to the
     * -5xxx block, from -5000 to -5004.
     */
    public static final int ID_ERR_APP_NEED_UPDATE = -4001;
    public static final int ID_ERR_NOT_AVAILABLE = -4002;
    public static final int ID_ERR_INTERNAL_ERROR = -4003;
    public static final int ID_ERR_NOT_MATCH_WHITELIST = -4004;
    public static final int ID_ERR_SERVER_ERROR = -4005;
    public static final int ID_ERR_NETWORK_ERROR = -4006;
    public static final int ID_ERR_PERMISSION = -4007;
    public static final int ID_ERR_ID_SETTING = -4008;
    public static final int ID_ERR_INVALID_ID = -4009;
    public static final int ID_ERR_NOT_REGISTERED_SERVICE = -4010;
    public static final int ID_ERR_FIDO_WIZARD_NOT_SUPPORTED = -5001;
    public static final int ID_ERR_FIDO_WIZARD_ERROR = -5002;
    public static final int ID_ERR_FIDO_LINK_ERROR = -5003;
    public static final int ID_ERR_FIDO_NOT_AVAILABLE = -5004;
    public static final int ID_ERR_FIDO_DISABLED = -5000;

    /**
     * 単独ID提供例外の定義
     */
    public static final int IDEN_INVALID_ID = -6009;
    /**
     * Apart from -6009 above and -6000 further down, these -6xxx values share a family with the
     * -7000 to -7004 FIDO entries that follow.
     */
    public static final int IDEN_ID_ERR_NOT_AVAILABLE = -6002;
    public static final int IDEN_INTERNAL_ERROR = -6003;
    public static final int SERVICE_CONFIRM_ERROR = -6004;
    public static final int IDEN_SERVER_ERROR = -6005;
    public static final int IDEN_NETWORK_ERROR = -6006;
    public static final int IDEN_ID_SETTING_ERROR = -6008;
    public static final int IDEN_NO_OPEN_ID = -6010;
    public static final int IDEN_USER_CANCLED = -6020;
    public static final int IDEN_ID_ERR_FIDO_DISABLED = -7000;
    public static final int IDEN_ID_ERR_FIDO_WIZARD_NOT_SUPPORTED = -7001;
    public static final int IDEN_ERR_FIDO_WIZARD_ERROR = -7002;
    public static final int IDEN_ID_ERR_FIDO_LINK_ERROR = -7003;
    public static final int IDEN_ID_ERR_FIDO_NOT_AVAILABLE = -7004;

    /**
     * OIDCトークン取得例外の定義
     */
    public static final int OIDC_TOKEN_APP_NOT_INSTALLED = -8000;
    /**
     * These -8xxx token codes reuse the same last three digits as the -9xxx block below: 000, 002
     * to 006, 008 and 009.
     */
    public static final int OIDC_TOKEN_NOT_AVAILABLE = -8002;
    public static final int OIDC_TOKEN_INTERNAL_ERROR = -8003;
    public static final int OIDC_TOKEN_SERVICE_CONFIRM_ERROR = -8004;
    public static final int OIDC_TOKEN_SERVER_ERROR = -8005;
    public static final int OIDC_TOKEN_NETWORK_ERROR = -8006;
    public static final int OIDC_TOKEN_ID_SETTING_ERROR = -8008;
    public static final int OIDC_TOKEN_INVALID_ID = -8009;

    /**
     * ドコモアカウント統合ID設定状態取得例外の定義
     */
    public static final int OIDC_ID_CHECK_APP_NOT_INSTALLED = -9000;
    /**
     * Same suffix pattern as the -8xxx token block; for example -9005 and -8005 both use suffix
     * 005 for server error.
     */
    public static final int OIDC_ID_CHECK_ID_SETTING_ERROR = -9008;
    public static final int OIDC_ID_CHECK_INVALID_ID = -9009;
    public static final int OIDC_ID_CHECK_NOT_AVAILABLE = -9002;
    public static final int OIDC_ID_CHECK_INTERNAL_ERROR = -9003;
    public static final int OIDC_ID_CHECK_SERVICE_CONFIRM_ERROR = -9004;
    public static final int OIDC_ID_CHECK_SERVER_ERROR = -9005;
    public static final int OIDC_ID_CHECK_NETWORK_ERROR = -9006;

    /**
     * OIDC ID設定状態取得例外の定義
     */
    public static final int IDEN_ID_ERR_APP_NOT_INSTALLED = -6000;
    /**
     * -11000 and -11003 follow the same suffix pattern as the -8xxx and -9xxx blocks.
     * IDEN_ID_ERR_APP_NOT_INSTALLED just above is -6000, despite its position under this heading.
     */
    public static final int OIDC_GET_STATE_ID_APP_NOT_INSTALLED = -11000;
    public static final int OIDC_GET_STATE_ID_INTERNAL_ERROR = -11003;
    /**
     * IDENTITY_VERIFICATION_ERROR_NO_AVAILABLE_ID　本人確認　ID情報なし
     */
    public static final int IDENTITY_VERIFICATION_ERROR_NO_AVAILABLE_ID = -12001;

    /**
     * 単独ID提供(本人確認)例外の定義
     */
    public static final int IDAPP_ERROR_NOT_INSTALLED = -10997;
    /**
     * The -10xxx block mixes low values (-10001 to -10014) with three near -11000: -10997 declared
     * above, -10998 and -10999.
     */
    public static final int IDAPP_ERROR_INTERNAL = -10001;
    public static final int IDAPP_ERROR_NETWORK = -10002;
    public static final int IDAPP_ERROR_SERVER = -10003;
    public static final int IDAPP_ERROR_USER_CANCEL = -10004;
    public static final int IDAPP_ERROR_USER_TIMEOUT = -10005;
    public static final int IDAPP_ERROR_NOT_REGISTERED_SERVICE = -10010;
    public static final int IDAPP_ERROR_INVALID_ID = -10011;
    public static final int IDAPP_ERROR_NO_AVAILABLE_ID = -10012;
    public static final int IDAPP_ERROR_USER_INVALID_STATE = -10014;
    public static final int IDAPP_ERROR_PARAMETER = -10998;
    public static final int IDAPP_ERROR_OTHER = -10999;

    /**
     * 例外の定義
     */
    public static final int SUCCESS = 0;
    /**
     * Token endpoint codes -2000 to -2005 and -2007. -2006, -2008 and -2009 are declared near the
     * top, so the block covers -2000 to -2009.
     */
    public static final int TOKEN_ERR_INVALID_REQUEST = -2000;
    public static final int TOKEN_ERR_INVALID_CLIENT = -2001;
    public static final int TOKEN_ERR_INVALID_GRANT = -2002;
    public static final int TOKEN_ERR_UNSUPPORTED_GRANT_TYPE = -2003;
    public static final int TOKEN_ERR_INVALID_SCOPE = -2004;
    public static final int TOKEN_ERR_SERVER_ERROR = -2005;
    public static final int TOKEN_ERR_SIGNATURE_ERROR = -2007;
    /**
     * -999 is the catch-all in the -9xx range; the specific ones that follow run from -901 to
     * -921.
     */
    public static final int OTHER_ERROR = -999;
    public static final int OTHER_ERROR_UNKOWN_API = -901;
    public static final int OTHER_ERROR_GET_AUTH_CODE_PARAMATER_ERROR = -902;
    public static final int OTHER_ERROR_GET_RPCOOKIE_OTP_PARAMATER_ERROR = -903;
    public static final int OTHER_ERROR_PUBLICK_KEY_ERROR = -904;
    public static final int OTHER_ERROR_INTENT_PARAMATER_ERROR = -905;
    public static final int OTHER_ERROR_INTENT_PARAMATER_ERROR_OPEN_ID = -906;
    public static final int OTHER_ERROR_IDENTITYVERIFICATION_REQUEST_ERROR = -907;
    public static final int OTHER_ERROR_JSON_DESILIALIZE_ERRROR = -908;
    public static final int OTHER_ERROR_ONETIME_PASSWORD_ERROR = -909;
    public static final int OTHER_ERROR_AUTH_TYPE_ERROR = -910;
    public static final int OTHER_ERROR_PHARSE_ERROR = -911;
    public static final int OTHER_ERROR_RESPONSE_ERROR = -912;
    public static final int OTHER_ERROR_DACCAUNT_PHARSE_ERROR = -913;
    public static final int OTHER_ERROR_APP_BIND_ERROR = -914;
    public static final int OTHER_ERROR_SERVICE_BIND_ERROR = -915;
    /**
     * Declared out of numeric order: -921 sits between -915 and -916, so read the values, not the
     * position, when scanning this run.
     */
    public static final int OTHER_ERROR_SERVICE_APP_EXEC_ERROR = -921;
    public static final int OTHER_ERROR_ONETIME_TOKEN_ERROR = -916;
    public static final int OTHER_ERROR_CALLBACK_SETTING_ERROR = -917;
    public static final int OTHER_ERROR_RESPONSE_EXCEPTION_ERROR = -918;
    public static final int OTHER_ERROR_AUTH_RESPONSE_EXCEPTION_ERROR = -919;
    public static final int OTHER_ERROR_APP_EXEC_ERROR = -920;

    /**
     * ｃookie読み込み・書き込み時エラー
     */
    public static final int COOKIE_OPERATION_ERROR = -14008;


    /**
     * 本人確認 通信エラー
     */
    public static final int IDENTITY_VERIFICATION_ERROR_NETWORK = -12007;
    /**
     * 本人確認 内部エラー
     */
    public static final int IDENTITY_VERIFICATION_ERROR_INTERNAL = -12008;

    /**
     * マルチアカウントチェックエラー（登録上限）
     */
    public static final int MULTI_ERROR_REGISTRATION_LIMIT = -15000;
    /**
     * マルチアカウントチェックエラーリクエストコード
     */
    public static final int MULTI_ERROR_REQUEST_CODE = -15001;
    /**
     * マルチアカウントチェックエラー（ID不一致）
     */
    public static final int MULTI_ERROR_ID_MISMATCH = -15002;

    /*******************************************************************
     *  OneTimeTokenからOneTimePassword取得(getRPCookieValue)
     */
    /**
     * OneTimeTokenからOneTimePassword取得 通信エラー
     */
    public static final int GET_RP_COOKIE_VALUE_ERROR_NETWORK = -18004;

    /**
     * OneTimeTokenからOneTimePassword取得 OTPなし
     */
    public static final int GET_RP_COOKIE_VALUE_ERROR_NONE_OTP = -18008;

    /*******************************************************************
     * ログアウト(logoutRPCookie)
     */
    /**
     * ログアウト 通信エラー
     */
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_NETWORK = -16004;
    /*******************************************************************
     * OneTimeTokenとDocomoIDひも付け(setRPCookie)
     */
    /**
     * OneTimeTokenとDocomoIDひも付け 通信エラー
     */
    public static final int SET_RP_COOKIE_ERROR_NETWORK = -14003;
    /**
     * OneTimeTokenとDocomoIDひも付け OTPなし
     */
    public static final int SET_RP_COOKIE_ERROR_NONE_OTP = -14011;
    /**
     * リフレッシュトークンからOneTimeToken更新 通信エラー
     */
    public static final int REFRESH_RP_COOKIE_OTP_ERROR_NETWORK = -13004;
    /**
     * リフレッシュトークンからOneTimeToken更新 トークンなし
     */
    public static final int REFRESH_RP_COOKIE_OTP_ERROR_NONE_TOKEN = -13006;
    /**
     * With -13004 and -13006 declared just above, these make the refresh block run from -13000 to
     * -13006.
     */
    public static final int REFRESH_RP_COOKIE_OTP_ERROR_INVALID_OS_VERSION = -13000;
    public static final int REFRESH_RP_COOKIE_OTP_ERROR_INVALID_TOKEN = -13001;
    public static final int REFRESH_RP_COOKIE_OTP_ERROR_INVALID_SCHEME = -13002;
    public static final int REFRESH_RP_COOKIE_OTP_ERROR_SERVER = -13003;
    public static final int REFRESH_RP_COOKIE_OTP_ERROR_RESPONSE = -13005;
    /*******************************************************************
     * セッション情報からのOneTimeToken取得 通信エラー
     */
    public static final int GET_RP_COOKIE_OTP_IN_BACKGROUND_ERROR_NETWORK = -19007;
    /**
     * Together with -19007 above and -19005 near the top, these cover -19000 to -19014.
     */
    public static final int GET_RP_COOKIE_OTP_IN_BACKGROUND_ERROR_NOT_INSTALLED = -19000;
    public static final int GET_RP_COOKIE_OTP_IN_BACKGROUND_ERROR_NEED_UPDATE = -19001;
    public static final int GET_RP_COOKIE_OTP_IN_BACKGROUND_ERROR_ID_SETTING = -19002;
    public static final int GET_RP_COOKIE_OTP_IN_BACKGROUND_ERROR_INVALID_ID = -19003;
    public static final int GET_RP_COOKIE_OTP_IN_BACKGROUND_ERROR_GET_OTT_SECURITY_CHECK = -19004;
    public static final int GET_RP_COOKIE_OTP_IN_BACKGROUND_ERROR_SERVER = -19006;
    public static final int GET_RP_COOKIE_OTP_IN_BACKGROUND_ERROR_RESPONSE = -19008;
    public static final int GET_RP_COOKIE_OTP_IN_BACKGROUND_ERROR_REQUEST = -19009;
    public static final int GET_RP_COOKIE_OTP_IN_BACKGROUND_ERROR_SECURITY_CHECK = -19010;
    public static final int GET_RP_COOKIE_OTP_IN_BACKGROUND_ERROR_AUTHOTP = -19011;
    public static final int GET_RP_COOKIE_OTP_IN_BACKGROUND_ERROR_ACCESS = -19012;
    public static final int GET_RP_COOKIE_OTP_IN_BACKGROUND_ERROR_AUTH_LEVEL_URI = -19013;
    public static final int GET_RP_COOKIE_OTP_IN_BACKGROUND_ERROR_SSL_REVOKED_TIMEOUT = -19014;

    /**
     * 導入手順エラー
     */
    public static final int SETUP_INSTRUCTIONS_ERROR_ANDROIDX_WEBKIT = -17000;
    /**
     * -17000 and -17001 form their own block for setup problems.
     */
    public static final int SETUP_INSTRUCTIONS_ERROR_PATH_UNDEFINED = -17001;

    /**
     * OneTimeTokenからOneTimePassword取得(getRPCookieValue)
     */
    public static final int GET_RP_COOKIE_VALUE_ERROR_REQUEST = -18006;
    /**
     * Joins -18004 and -18008 declared earlier for the same API.
     */
    public static final int GET_RP_COOKIE_VALUE_ERROR_RESPONSE = -18005;
    public static final int GET_RP_COOKIE_VALUE_ERROR_INVALID_OS_VERSION = -18000;
    public static final int GET_RP_COOKIE_VALUE_ERROR_INVALID_OTP = -18001;
    public static final int GET_RP_COOKIE_VALUE_ERROR_INVALID_SCHEME = -18002;
    public static final int GET_RP_COOKIE_VALUE_ERROR_SERVER = -18003;

    /** ログアウト(logoutRPCookie)
     */
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_NONE_TOKEN = -16001;
    /**
     * With -16001 above and -16004, -16005 and -16006 declared elsewhere, logout covers -16000 to
     * -16006.
     */
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_INVALID_OS_VERSION = -16000;
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_INVALID_SCHEME = -16002;
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_SERVER = -16003;
    /**
     * ログアウト レスポンスエラー
     */
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_RESPONSE = -16005;
    /**
     * ログアウト JWTフォーマットエラー
     */
    public static final int LOGOUT_RP_COOKIE_OTP_ERROR_JWT_FORMAT = -16006;

    /*******************************************************************
     *  OneTimeTokenとDocomoIDひも付け(setRPCookie)
     */
    public static final int SET_RP_COOKIE_ERROR_INVALID_OS_VERSION = -14000;
    /**
     * With -14000 above, -14003, -14008 and -14011 elsewhere, these make up the set RP cookie
     * family.
     */
    public static final int SET_RP_COOKIE_ERROR_INVALID_OTP = -14001;
    public static final int SET_RP_COOKIE_ERROR_SERVER = -14002;
    public static final int SET_RP_COOKIE_ERROR_RESPONSE = -14004;
    public static final int SET_RP_COOKIE_ERROR_SERVER_CONFLICT = -14007;

    /*******************************************************************
     * 本人確認
     */
    public static final int IDENTITY_VERIFICATION_ERROR_USER_CANCEL = -12004;
    /**
     * Completes the -12xxx identity verification codes with -12001, -12007 and -12008 declared
     * earlier.
     */
    public static final int IDENTITY_VERIFICATION_ERROR_INVALID_ID = -12002;
    public static final int IDENTITY_VERIFICATION_ERROR_SERVER = -12006;
    public static final int IDENTITY_VERIFICATION_ERROR_USER_INVALID_STATE = -12005;
    public static final int IDENTITY_VERIFICATION_ERROR_USER_TIMEOUT = -12003;

    /**
     * 強制キャンセル
     */
    public static final int FORCE_CANCEL_ERROR = -5;

    /**
     * Holds false, the same literal the three-argument getRPCookieValue passes.
     */
    private static final boolean DEFAULT_GET_RP_COOKIE_VALUE_OPTION = false;

    /**
     * AuthorizationManagerのシングルトンへのアクセサ
     *
     * @param context コンテキスト
     * @return AuthorizationManagerのインスタンス
     */
    @AnyThread
    public static AuthorizationManager getInstance(@NonNull final Context context) {
        // Copies the static reference into a local; after the first successful store, every call
        // is a single atomic read with no locking.
        final AtomicReference<AuthorizationManager> ref = INSTANCE_REF;
        AuthorizationManager instance = ref.get();
        // Two threads can both see null here and both construct an instance; the compareAndSet
        // below lets exactly one store succeed.
        if (instance == null) {
            // Uses getApplicationContext() so the stored context never ties the singleton to a
            // short-lived Activity that was passed in.
            instance = new AuthorizationManager(context.getApplicationContext());
            // The instance is stored before FlowControl is fetched. The fetch runs only on the
            // call whose instance is stored, never on later getInstance calls.
            if (ref.compareAndSet(null, instance)) {
                // FlowControl処理を実行
                EventSenderFlowControl.fetch(context.getApplicationContext());
            } else {
                // Lost the race: the locally built object is dropped and the one another thread
                // stored is used, so every caller ends up with the same instance.
                instance = ref.get();
            }
        }
        // The value returned after the null check is non-null on every path: it is read, stored or
        // re-read.
        return instance;
    }

    /**
     * getRPCookieOTPで使用するリクエスト
     */
    public static final class GetRPCookieOTPRequest implements Serializable {

        /**
         * Java serialization checks this on read, so changing it, or changing fields in an
         * incompatible way, affects reading serialized copies of this request.
         */
        private static final long serialVersionUID = 1L;

        public GetRPCookieOTPRequest(
                @NonNull final String redirectUri,
                @NonNull final String authLevelUri,
                @Nullable final String serviceKey,
                @Nullable final String prompt,
                @Nullable final String uiLocale,
                @Nullable final String authOtp,
                @Nullable final String authenticationEndpointUri,
                @Nullable final String tag
                ) {
            // Eight-argument form; delegates with startOptions 0 so existing callers get no start
            // options.
            this(redirectUri, authLevelUri, serviceKey, prompt, uiLocale, authOtp, authenticationEndpointUri, tag, 0);
        }

        /**
         * authtplの指定を行う
         *
         * @param mAuthtpl authtplの指定を行う
         */
        public void setAuthtpl(@Nullable String mAuthtpl) {
            // mAuthtpl is the only non-final field, so it is supplied after construction; passing
            // null clears it.
            Logger.enter(TAG, "setAuthtpl", this, mAuthtpl);
            this.mAuthtpl = mAuthtpl;
            Logger.exit(TAG, "setAuthtpl", this);
        }

        /**
         * Public and mutable, so code holding the request can also change it directly without the
         * setter's logging.
         */
        @Nullable
        public String mAuthtpl;

        @NonNull
        public final String mRedirectUri;

        @NonNull
        public final String mAuthLevelUri;

        // サービス識別情報
        @Nullable
        public final String mServiceKey;

        @Nullable
        public final String mPrompt;

        @Nullable
        public final String mUiLocale;

        @Nullable
        public final String mAuthOtp;

        @Nullable
        public final String mAuthenticationEndpointUri;

        /**
         * Final, unlike in GetAuthCodeRequest where the tag has a setter; here it can only be
         * given through a constructor.
         */
        @Nullable
        public final String mTag;

        // 各種オプション指定
        public final int mStartOptions;

        /**
         * コンストラクタ
         *
         * @param redirectUri                 リダイレクト先URI
         * @param authLevelUri                認証レベルURI
         * @param serviceKey                  サービス識別情報
         * @param prompt                      prompt
         * @param uiLocale                    ロケール
         * @param authOtp                     認証OTP
         * @param authenticationEndpointUri   認証エンドポイントURI
         * @param tag                         タグ
         * @param startOptions                各種オプション指定
         */
        public GetRPCookieOTPRequest(
                @NonNull final String redirectUri,
                @NonNull final String authLevelUri,
                @Nullable final String serviceKey,
                @Nullable final String prompt,
                @Nullable final String uiLocale,
                @Nullable final String authOtp,
                @Nullable final String authenticationEndpointUri,
                @Nullable final String tag,
                final int startOptions) {
            // Logged before any field is assigned, so the log reflects the raw arguments.
            Logger.construct(TAG, "GetRPCookieOTPRequest", this, redirectUri, authLevelUri,
                    serviceKey, prompt, uiLocale, authOtp, authenticationEndpointUri,
                    tag);
            // Plain reference assignments in declaration order; no validation or defaulting
            // happens.
            mRedirectUri = redirectUri;
            mAuthLevelUri = authLevelUri;
            mServiceKey = serviceKey;
            mPrompt = prompt;
            mUiLocale = uiLocale;
            mAuthOtp = authOtp;
            mAuthenticationEndpointUri = authenticationEndpointUri;
            mTag = tag;
            mStartOptions = startOptions;
        }

    }


    /**
     * Passed straight through by the Context-based getRPCookieOTPInBackground, with no adapter, so
     * changing its signature changes what the inner manager must accept.
     */
    public interface GetRPCookieOTPInBackgroundCallback {

        void onCompleteGetRPCookieOTPInBackground(
                final int result
        );

    }

    /**
     * Shared by both setRPCookie overloads and setRPCookieParallel; each one wraps it in the inner
     * SetRPCookieCallback.
     */
    public interface SetRPCookieCallback {

        void onCompleteSetRPCookie(final int i, final Map<String, Integer> results);

    }

    /**
     * Reached through a lambda in refreshRPCookieOTP that forwards the single code.
     */
    public interface RefreshRPCookieOTPCallback {

        void onCompleteRefreshRPCookieOTP(final int i);

    }

    /**
     * Delivered via the ListenerDispatcher built with 11 in getToken.
     */
    public interface GetTokenCallback {

        void onCompleteGetToken(final int i);

    }

    /**
     * Delivered via the ListenerDispatcher built with 9 in refreshToken.
     */
    public interface RefreshTokenCallback {

        void onCompleteRefreshToken(final int i);

    }

    /**
     * The only callback here with the int after the payload: jsonObject first, code second.
     */
    public interface GetUserInfoCallback {

        void onCompleteGetUserInfo(final JSONObject jsonObject, final int i);

    }

    /**
     * Reached through the ListenerDispatcher built with 10 in identityVerificationRequest. Only
     * result is an int among five values; token, error and errorDetail are strings.
     */
    public interface IdentityVerificationRequestCallback {

        void onCompleteIdentityVerification(final int result, final int code,
                                            final String token, final String error,
                                            final String errorDetail);

    }

    /**
     * ID関連の操作結果通知用のリスナー
     */
    public interface IdEventListener {

        /**
         * Registered through registerIdEventListener, which hands it to IdAppServiceBridge; each
         * event pairs an IdEventType with an Intent.
         */
        void onIdEvent(final IdEventType type, final Intent intent);

    }

    /**
     * ID関連のイベント種別
     */
    public enum IdEventType {
        /**
         * The constant names are the whole contract visible here; reordering them changes
         * ordinal() values, which matters to any code that relies on ordinals.
         */
        DOCOMOID_AUTHENTICATED,
        DOCOMOID_REMOVED,
        DOCOMOID_INVALIDATE,
        DOCOMOID_SET_DEFAULT,
        SERVICEAPP_REMOVED,
        DOCOMOID_LINKED_LINE
    }

    /**
     * The only request type without a redirect URI, tag, authtpl or start options, and it has no
     * setters, so all four fields are fixed at construction.
     */
    public static final class GetRPCookieOTPInBackgroundRequest implements Serializable {

        @NonNull
        public final String mAuthLevelUri;
        @Nullable
        public final String mServiceKey;
        @Nullable
        public final String mAuthOtp;
        @Nullable
        public final String mAuthenticationEndpointUri;

        /**
         * Same serialVersionUID convention as the other request classes.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Logs the arguments before assigning; no defaults are applied, so nullable values stay
         * null.
         */
        public GetRPCookieOTPInBackgroundRequest(
                @NonNull final String authLevelUri,
                @Nullable final String serviceKey,
                @Nullable final String authOtp,
                @Nullable final String authenticationEndpointUri) {
            Logger.construct(TAG, "GetRPCookieOTPInBackgroundRequest", this, authLevelUri,
                    serviceKey, authOtp, authenticationEndpointUri);
            this.mAuthLevelUri = authLevelUri;
            this.mServiceKey = serviceKey;
            this.mAuthOtp = authOtp;
            this.mAuthenticationEndpointUri = authenticationEndpointUri;
        }

    }

    /**
     * AuthorizationManagerのメソッド(RPクッキー状態取得への応答)
     */
    public interface GetRPCookieCallback {

        /**
         * successObjects maps to Integer values while errorObjects maps to String values;
         * getRPCookie and getRPCookieMulti keep that order when adapting.
         */
        void onCompleteGetRPCookie(final int resultCode,
                                   final Map<String, Integer> successObjects,
                                   final Map<String, String> errorObjects);

    }

    /**
     * AuthorizationManagerのメソッド(ログアウトへの応答)
     */
    public interface LogoutRPCookieCallback {

        /**
         * Passed unwrapped by both logoutRPCookie and logoutRPCookieMulti.
         */
        void onCompleteLogoutRPCookie(final int result);

    }

    /**
     * AuthorizationManagerのメソッド(RPクッキー値取得への応答)
     */
    public interface GetRPCookieValueCallback {

        /**
         * Used by both getRPCookieValue overloads through the same two-value lambda.
         */
        void onCompleteGetRPCookieValue(final int result,
                                        final Map<String, String> successObjects);

    }

    /**
     * AuthorizationManagerのメソッド(RPクッキー値取得(マルチバージョン)への応答)
     */
    public interface GetRPCookieValueMultiCallback {

        /**
         * Shared by getRPCookieValueMulti and getRPCookieValueNoId.
         */
        void onCompleteGetRPCookieValueMulti(final int result,
                                             final Map<String, String> successObjects);

    }

    /**
     * AuthorizationManagerのメソッド(OneTimeToken更新(マルチバージョン)への応答)
     */
    public interface RefreshRPCookieOTPMultiCallback {

        /**
         * Reached through a lambda in refreshRPCookieOTPMulti that forwards the single code.
         */
        void onCompleteRefreshRPCookieOTPMulti(final int result);

    }

    /**
     * AuthCode取得のクエリパラメータ
     */
    public static final class GetAuthCodeRequest implements Serializable {
        /**
         * Same serialization convention as the other request types.
         */
        private static final long serialVersionUID = 1L;

        /**
         * AuthCode取得時のパラメータとして設定するクライアントID
         */
        @NonNull
        public final String mClientId;
        // ＜必須指定 > redirectUri
        @NonNull
        public final String mRedirectUri;
        // ＜必須指定 > scope
        @NonNull
        public final String mScope;
        // ＜Option指定 > prompt
        @Nullable
        public final String mPrompt;
        // ＜Option指定 > authif
        @Nullable
        public final String mAuthif;
        // ＜Option指定 > idauth
        @Nullable
        public final String mIdauth;
        // ＜Option指定 > authsp
        @Nullable
        public final String mAuthsp;
        // ＜Option指定 > authiden
        @Nullable
        public final String mAuthiden;
        // ＜Option指定 > issuer
        @Nullable
        public final String mIssuer;
        // ＜DebugOption指定 > authorizationEndpoint
        @Nullable
        public final String mAuthorizationEndpointUri;
        // ＜DebugOption指定 > tokenEndpoint
        @Nullable
        public final String mTokenEndpointUri;
        // ＜DebugOption指定 > userInfoEndpoint
        @Nullable
        public final String mUserInfoEndpointUri;
        // ＜Option指定 > locale
        @Nullable
        public final String mUiLocales;
        // ＜Option指定 > serviceAppKey
        @Nullable
        public final String mServiceKey;
        // ＜Option指定 > authOtp
        @Nullable
        public final String mAuthOtp;
        // ＜Option指定 > authtpl
        @Nullable
        public String mAuthtpl;
        // 各種オプション指定
        public final int mStartOptions;
        // ＜Option指定 > tag
        @Nullable
        public String mTag;

        // フローコントロールURI未指定時に、クライアントIDから決定するフローコントロールURI
        private static final Map<String, String> CLIENT_IDS_FLOW_CONTROL_URI_MAP = new HashMap<String, String>() {{
            // CLIENT_ID(本番)
            put("YOUR_PRODUCTION_CLIENT_ID", "https://if.service.example/check/limit/login");
            // CLIENT_ID（STG）
            put("YOUR_STAGING_CLIENT_ID", "https://stg-if.service.example/check/limit/login");
        }};

        /**
         * May be null or empty; getFlowControlUri then falls back to the client ID map.
         * addApiParameter records this raw field.
         */
        @Nullable
        public final String mFlowControlUri;

        /**
         * コンストラクタ
         *
         * @param clientId                    クライアントID
         * @param redirectUri                 リダイレクト先URI
         * @param scope                       スコープ文字列
         * @param prompt                      Prompt文字列
         * @param authif                      authif文字列
         * @param idauth                      idauth文字列
         * @param authsp                      authsp文字列
         * @param authiden                    authiden文字列
         * @param issuer                      Issuer
         * @param authorizationEndpointUri    Authorization Endpoint URI
         * @param tokenEndpointUri            Token Endpoint URI
         * @param userInfoEndpointUri         User Info Endpoint URI
         * @param uiLocales                   UI Locales
         * @param serviceAppKey               サービスアプリKey
         * @param authOtp                     AUTH OTP
         */
        public GetAuthCodeRequest(
                @NonNull final String clientId,
                @NonNull final String redirectUri,
                @NonNull final String scope,
                @Nullable final String prompt,
                @Nullable final String authif,
                @Nullable final String idauth,
                @Nullable final String authsp,
                @Nullable final String authiden,
                @Nullable final String issuer,
                @Nullable final String authorizationEndpointUri,
                @Nullable final String tokenEndpointUri,
                @Nullable final String userInfoEndpointUri,
                @Nullable final String uiLocales,
                @Nullable final String serviceAppKey,
                @Nullable final String authOtp) {
            // Passing the literal 0 selects the int startOptions overload, not the String
            // flowControlUri one, because an int literal cannot convert to String. That overload
            // then adds null as the flow control URI.
            this(clientId, redirectUri, scope, prompt, authif, idauth, authsp, authiden, issuer,
                    authorizationEndpointUri, tokenEndpointUri, userInfoEndpointUri, uiLocales,
                    serviceAppKey, authOtp, 0);
        }

        /**
         * コンストラクタ
         *
         * @param clientId                    クライアントID
         * @param redirectUri                 リダイレクト先URI
         * @param scope                       スコープ文字列
         * @param prompt                      Promptパラメータ
         * @param authif                      Authifパラメータ
         * @param idauth                      Idauthパラメータ
         * @param authsp                      Authspパラメータ
         * @param authiden                    Authidenパラメータ
         * @param issuer                      Issuer
         * @param authorizationEndpointUri    AuthorizationEndpoint URI
         * @param tokenEndpointUri            Token Endpoint URI
         * @param userInfoEndpointUri         User Info Endpoint URI
         * @param uiLocales                   UI Locales
         * @param serviceAppKey               サービスアプリのKey
         * @param authOtp                     認可時のOTPキー
         * @param flowControlUri              flowControlUri
         */
        public GetAuthCodeRequest(
                @NonNull final String clientId,
                @NonNull final String redirectUri,
                @NonNull final String scope,
                @Nullable final String prompt,
                @Nullable final String authif,
                @Nullable final String idauth,
                @Nullable final String authsp,
                @Nullable final String authiden,
                @Nullable final String issuer,
                @Nullable final String authorizationEndpointUri,
                @Nullable final String tokenEndpointUri,
                @Nullable final String userInfoEndpointUri,
                @Nullable final String uiLocales,
                @Nullable final String serviceAppKey,
                @Nullable final String authOtp,
                final String flowControlUri) {
            // Explicit flow control URI with startOptions 0. The chain ends in the 17-argument
            // constructor like the others.
            this(clientId, redirectUri, scope, prompt, authif, idauth, authsp, authiden, issuer,
                    authorizationEndpointUri, tokenEndpointUri, userInfoEndpointUri, uiLocales,
                    serviceAppKey, authOtp, 0, flowControlUri);
        }

        /**
         * コンストラクタ
         *
         * @param clientId                    クライアントID
         * @param redirectUri                 リダイレクト先URI
         * @param scope                       スコープ文字列
         * @param prompt                      Promptパラメータ
         * @param authif                      Authifパラメータ
         * @param idauth                      Idauthパラメータ
         * @param authsp                      Authspパラメータ
         * @param authiden                    Authidenパラメータ
         * @param issuer                      Issuer
         * @param authorizationEndpointUri    AuthorizationEndpoint URI
         * @param tokenEndpointUri            Token Endpoint URI
         * @param userInfoEndpointUri         User Info Endpoint URI
         * @param uiLocales                   UI Locales
         * @param serviceAppKey               サービスアプリのKey
         * @param authOtp                     認可時のOTPキー
         * @param startOptions                各種オプション指定
         */
        public GetAuthCodeRequest(
                @NonNull final String clientId,
                @NonNull final String redirectUri,
                @NonNull final String scope,
                @Nullable final String prompt,
                @Nullable final String authif,
                @Nullable final String idauth,
                @Nullable final String authsp,
                @Nullable final String authiden,
                @Nullable final String issuer,
                @Nullable final String authorizationEndpointUri,
                @Nullable final String tokenEndpointUri,
                @Nullable final String userInfoEndpointUri,
                @Nullable final String uiLocales,
                @Nullable final String serviceAppKey,
                @Nullable final String authOtp,
                final int startOptions
        ) {
            // Adds null as flowControlUri, so getFlowControlUri will consult the client ID map
            // unless a caller sets nothing else.
            this(clientId, redirectUri, scope, prompt, authif, idauth, authsp, authiden, issuer,
                    authorizationEndpointUri, tokenEndpointUri, userInfoEndpointUri, uiLocales,
                    serviceAppKey, authOtp, startOptions, null);
        }

        /**
         * コンストラクタ
         *
         * @param clientId                    クライアントID
         * @param redirectUri                 リダイレクト先URI
         * @param scope                       スコープ文字列
         * @param prompt                      Promptパラメータ
         * @param authif                      Authifパラメータ
         * @param idauth                      Idauthパラメータ
         * @param authsp                      Authspパラメータ
         * @param authiden                    Authidenパラメータ
         * @param issuer                      Issuer
         * @param authorizationEndpointUri    AuthorizationEndpoint URI
         * @param tokenEndpointUri            Token Endpoint URI
         * @param userInfoEndpointUri         User Info Endpoint URI
         * @param uiLocales                   UI Locales
         * @param serviceAppKey               サービスアプリのKey
         * @param authOtp                     認可時のOTPキー
         * @param startOptions                各種オプション指定
         * @param flowControlUri              flowControlUri
         */
        public GetAuthCodeRequest(
            @NonNull final String clientId,
            @NonNull final String redirectUri,
            @NonNull final String scope,
            @Nullable final String prompt,
            @Nullable final String authif,
            @Nullable final String idauth,
            @Nullable final String authsp,
            @Nullable final String authiden,
            @Nullable final String issuer,
            @Nullable final String authorizationEndpointUri,
            @Nullable final String tokenEndpointUri,
            @Nullable final String userInfoEndpointUri,
            @Nullable final String uiLocales,
            @Nullable final String serviceAppKey,
            @Nullable final String authOtp,
            final int startOptions,
            final String flowControlUri
        ) {
            // Logs all 17 arguments, including startOptions and flowControlUri, before the fields
            // are set.
            Logger.construct(TAG, "GetAuthCodeRequest", this, clientId, redirectUri, scope, prompt, authif, idauth,
                    authsp, authiden, issuer, authorizationEndpointUri, tokenEndpointUri, userInfoEndpointUri, uiLocales,
                    serviceAppKey, authOtp, startOptions, flowControlUri);

            // mAuthtpl and mTag are not assigned here, so they start as null and change only
            // through setAuthtpl and setTag.
            this.mClientId = clientId;
            this.mRedirectUri = redirectUri;
            this.mScope = scope;
            this.mPrompt = prompt;
            this.mAuthif = authif;
            this.mIdauth = idauth;
            this.mAuthsp = authsp;
            this.mAuthiden = authiden;
            this.mIssuer = issuer;
            this.mAuthorizationEndpointUri = authorizationEndpointUri;
            this.mTokenEndpointUri = tokenEndpointUri;
            this.mUserInfoEndpointUri = userInfoEndpointUri;
            this.mUiLocales = uiLocales;
            this.mServiceKey = serviceAppKey;
            this.mAuthOtp = authOtp;
            this.mStartOptions = startOptions;
            this.mFlowControlUri = flowControlUri;
        }

        /**
         * Resolves the flow control URI lazily on each call without storing the result. An
         * explicit value wins, and the client ID map is a fallback only.
         */
        public String getFlowControlUri() {
            Logger.enter(TAG, "getFlowControlUri", this);

            String id = mFlowControlUri;
            // TextUtils.isEmpty is true for both null and an empty string, so either one triggers
            // the lookup.
            if (TextUtils.isEmpty(mFlowControlUri)) {
                // Looks up mClientId in the static map. For example, flowControlUri null with a
                // client ID that is a key returns that key's mapped URI, while an unknown client
                // ID leaves id as the original null.
                if (CLIENT_IDS_FLOW_CONTROL_URI_MAP.containsKey(mClientId)) {
                    id = CLIENT_IDS_FLOW_CONTROL_URI_MAP.get(mClientId);
                }
            }

            // The exit log shows the resolved value, so it may differ from mFlowControlUri.
            Logger.exit(TAG, "getFlowControlUri", this, id);
            return id;
        }

        /**
         * authtplの指定を行う
         *
         * @param mAuthtpl authtplの指定を行う
         */
        public void setAuthtpl(@Nullable String mAuthtpl) {
            // Mutable field, read later by addApiParameter; a value set after that call has run is
            // not recorded.
            Logger.enter(TAG, "setAuthtpl", this, mAuthtpl);
            this.mAuthtpl = mAuthtpl;
            Logger.exit(TAG, "setAuthtpl", this);
        }

        /**
         * Tagの指定を行う
         *
         * @param mTag タグの指定を行う
         */
        public void setTag(@Nullable String mTag) {
            // Same timing rule as setAuthtpl: addApiParameter reads mTag when it runs.
            Logger.enter(TAG, "setTag", this, mTag);
            this.mTag = mTag;
            Logger.exit(TAG, "setTag", this);
        }

        /**
         * Either sender may be null and is then skipped on its own, so passing only one of them
         * records only that sender's parameters.
         */
        public void addApiParameter(final EventSender eventSender,
                                    final EventSender startDisplayRequestEventSender) {
            Logger.enter(TAG, "addApiParameter", this);

            // ＜必須指定    > redirectUri
            // ＜Option指定  > prompt
            // ＜Option指定  > authif
            // ＜Option指定  > idauth
            // ＜Option指定  > authsp
            // ＜Option指定  > authiden
            // ＜Option指定  > authorizationEndpoint
            // ＜Option指定  > tokenEndpoint
            // ＜Option指定  > userInfoEndpoint
            // ＜Option指定  > locale
            if (null != eventSender) {
                // The redirect URI is the only parameter added with a third int argument, 2; the
                // rest use the two-argument addParameter.
                eventSender.addParameter("redirectUri", mRedirectUri,
                        2);
                eventSender.addParameter("prompt", mPrompt);
                eventSender.addParameter("authif", mAuthif);
                eventSender.addParameter("idauth", mIdauth);
                eventSender.addParameter("authsp", mAuthsp);
                eventSender.addParameter("authiden", mAuthiden);
                eventSender.addParameter("authorizationEndpointUri", mAuthorizationEndpointUri);
                eventSender.addParameter("tokenEndpointUri", mTokenEndpointUri);
                eventSender.addParameter("userInfoEndpointUri", mUserInfoEndpointUri);
                eventSender.addParameter("uiLocales", mUiLocales);
                // The int is turned into text, for example StartOptions 3 becomes "3".
                eventSender.addParameter("startOptions", String.valueOf(mStartOptions));
                // Records the raw field, not getFlowControlUri(), so an unset URI appears as null
                // or empty even when the client ID map would supply one.
                eventSender.addParameter("flowControlUri", mFlowControlUri);
                // Reads the mutable fields at this moment, so their values depend on setter calls
                // made before this method.
                eventSender.addParameter("authtpl", mAuthtpl);
                eventSender.addParameter("tag", mTag);
            }
            // The second sender gets only prompt and authtpl, under the keys promptApiStart and
            // authtplApiStart.
            if (null != startDisplayRequestEventSender) {
                startDisplayRequestEventSender.addParameter("promptApiStart", mPrompt);
                startDisplayRequestEventSender.addParameter("authtplApiStart", mAuthtpl);
            }

            Logger.exit(TAG, "addApiParameter", this);
        }

    }

    /**
     * Mirrors GetRPCookieOTPRequest without a service key field; authtpl is again the only mutable
     * field.
     */
    public static final class GetRPCookieOTPNoIdAppRequest implements Serializable {
        private static final long serialVersionUID = 1L;

        @Nullable
        public String mAuthtpl;
        @NonNull
        public final String mRedirectUri;
        @NonNull
        public final String mAuthLevelUri;
        @Nullable
        public final String mPrompt;
        @Nullable
        public final String mUiLocale;
        @Nullable
        public final String mAuthOtp;
        @Nullable
        public final String mAuthenticationEndpointUri;
        @Nullable
        public final String mTag;
        // 各種オプション指定
        public final int mStartOptions;

        /**
         * コンストラクタ
         *
         * @param redirectUri                 リダイレクト先URI
         * @param authLevelUri                認証レベルURI
         * @param prompt                      prompt
         * @param uiLocale                    ロケール
         * @param authOtp                     認証OTP
         * @param authenticationEndpointUri   認証エンドポイントURI
         * @param tag                         タグの指定を行う
         */
        public GetRPCookieOTPNoIdAppRequest(
                @NonNull final String redirectUri,
                @NonNull final String authLevelUri,
                @Nullable final String prompt,
                @Nullable final String uiLocale,
                @Nullable final String authOtp,
                @Nullable final String authenticationEndpointUri,
                @Nullable final String tag
                ) {
            // Seven-argument form; delegates with startOptions 0.
            this(redirectUri, authLevelUri, prompt, uiLocale, authOtp,
                    authenticationEndpointUri, tag, 0);
        }

        /**
         * authtplの指定を行う
         *
         * @param mAuthtpl authtplの指定を行う
         */
        public void setAuthtpl(@Nullable String mAuthtpl) {
            // Same pattern as the other request setters; null clears the value.
            Logger.enter(TAG, "setAuthtpl", this, mAuthtpl);
            this.mAuthtpl = mAuthtpl;
            Logger.exit(TAG, "setAuthtpl", this);
        }

        /**
         * コンストラクタ
         *
         * @param redirectUri                 リダイレクト先URI
         * @param authLevelUri                認証レベルURI
         * @param prompt                      prompt
         * @param uiLocale                    ロケール
         * @param authOtp                     認証OTP
         * @param authenticationEndpointUri   認証エンドポイントURI
         * @param tag                         タグの指定を行う
         * @param startOptions                各種オプション指定
         */
        public GetRPCookieOTPNoIdAppRequest(
                @NonNull final String redirectUri,
                @NonNull final String authLevelUri,
                @Nullable final String prompt,
                @Nullable final String uiLocale,
                @Nullable final String authOtp,
                @Nullable final String authenticationEndpointUri,
                @Nullable final String tag,
                final int startOptions
                ) {
            Logger.construct(TAG, "GetRPCookieOTPNoIdAppRequest", this, redirectUri,
                authLevelUri, prompt, uiLocale, authOtp, authenticationEndpointUri, tag);
            // Direct assignments with no checks, matching the other request constructors.
            this.mRedirectUri = redirectUri;
            this.mAuthLevelUri = authLevelUri;
            this.mPrompt = prompt;
            this.mUiLocale = uiLocale;
            this.mAuthOtp = authOtp;
            this.mAuthenticationEndpointUri = authenticationEndpointUri;
            this.mTag = tag;
            this.mStartOptions = startOptions;
        }
    }

    /**
     * Same fields as GetRPCookieOTPNoIdAppRequest; getRPCookieOTPMulti sends it with a launcher
     * instead of a requestCode.
     */
    public static final class GetRPCookieOTPMultiRequest implements Serializable {
        private static final long serialVersionUID = 1L;

        @Nullable
        public String mAuthtpl;
        @NonNull
        public final String mRedirectUri;
        @NonNull
        public final String mAuthLevelUri;
        @Nullable
        public final String mPrompt;
        @Nullable
        public final String mUiLocale;
        @Nullable
        public final String mAuthOtp;
        @Nullable
        public final String mAuthenticationEndpointUri;
        @Nullable
        public final String mTag;
        // 各種オプション指定
        public final int mStartOptions;

        /**
         * コンストラクタ
         *
         * @param redirectUri                 リダイレクト先URI
         * @param authLevelUri                認証レベルURI
         * @param prompt                      prompt
         * @param uiLocale                    ロケール
         * @param authOtp                     認証OTP
         * @param authenticationEndpointUri   認証エンドポイントURI
         * @param tag                         タグの指定を行う
         */
        public GetRPCookieOTPMultiRequest(
                @NonNull final String redirectUri,
                @NonNull final String authLevelUri,
                @Nullable final String prompt,
                @Nullable final String uiLocale,
                @Nullable final String authOtp,
                @Nullable final String authenticationEndpointUri,
                @Nullable final String tag
        ) {
            // Seven-argument form; delegates with startOptions 0.
            this(redirectUri, authLevelUri, prompt, uiLocale, authOtp,
                    authenticationEndpointUri, tag, 0);
        }

        /**
         * authtplの指定を行う
         *
         * @param mAuthtpl authtplの指定を行う
         */
        public void setAuthtpl(@Nullable String mAuthtpl) {
            // Only mAuthtpl can change after construction.
            Logger.enter(TAG, "setAuthtpl", this, mAuthtpl);
            this.mAuthtpl = mAuthtpl;
            Logger.exit(TAG, "setAuthtpl", this);
        }

        /**
         * コンストラクタ
         *
         * @param redirectUri                 リダイレクト先URI
         * @param authLevelUri                認証レベルURI
         * @param prompt                      prompt
         * @param uiLocale                    ロケール
         * @param authOtp                     認証OTP
         * @param authenticationEndpointUri   認証エンドポイントURI
         * @param tag                         タグの指定を行う
         * @param startOptions                各種オプション指定
         */
        public GetRPCookieOTPMultiRequest(
                @NonNull final String redirectUri,
                @NonNull final String authLevelUri,
                @Nullable final String prompt,
                @Nullable final String uiLocale,
                @Nullable final String authOtp,
                @Nullable final String authenticationEndpointUri,
                @Nullable final String tag,
                final int startOptions
        ) {
            // Logs the seven string arguments first, then assigns all eight fields as given.
            Logger.construct(TAG, "GetRPCookieOTPMultiRequest", this, redirectUri,
                    authLevelUri, prompt, uiLocale, authOtp, authenticationEndpointUri, tag);
            this.mRedirectUri = redirectUri;
            this.mAuthLevelUri = authLevelUri;
            this.mPrompt = prompt;
            this.mUiLocale = uiLocale;
            this.mAuthOtp = authOtp;
            this.mAuthenticationEndpointUri = authenticationEndpointUri;
            this.mTag = tag;
            this.mStartOptions = startOptions;
        }

    }

}

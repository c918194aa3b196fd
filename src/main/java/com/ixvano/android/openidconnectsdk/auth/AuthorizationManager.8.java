package com.ixvano.android.openidconnectsdk.auth;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.openidconnectsdk.auth.connectivity.DefaultConnectionBuilder;
import com.ixvano.android.openidconnectsdk.auth.internal.AsyncTaskExecutor;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import org.json.JSONException;

/**
 * Apply for ID verification or authentication confirmation.
 *
 * <p>Also, manage execution of Redirect.
 *
 * @see AuthorizationResponse
 * @see AuthState
 */
public class AuthorizationManager {

    private static final String TAG;

    /**
     * An interface to get the return value of the Token request.
     */
    public interface GetTokenCallback {

        /**
         * The callback method notifying the end of the Token request.
         *
         * @param result Results of Token request
         */
        void onCompleteGetToken(int result);

    }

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
        /**
         * One lock guards both keys, so reads and writes of the auth state and the RP auth state
         * never interleave.
         */
        private final ReentrantLock mPrefsLock;
        private final AtomicReference<AuthState> mCurrentAuthState;
        private final AtomicReference<RpAuthState> mCurrentRpAuthState;

        @AnyThread
        public static AuthStateManager getInstance(@NonNull Context context) {
            AtomicReference<WeakReference<AuthStateManager>> reference = INSTANCE_REF;
            // The instance is held weakly. Once no caller keeps it, it can be collected, and the
            // next call builds a new one that reloads both states from the preferences.
            AuthStateManager manager = reference.get().get();
            if (manager == null) {
                // Only the application context is kept, so the cached manager never holds on to an
                // Activity.
                manager = new AuthStateManager(context.getApplicationContext());
                reference.set(new WeakReference<>(manager));
            }
            return manager;
        }

        private AuthStateManager(Context context) {
            this.mContext = context;
            // Mode 0 is Context.MODE_PRIVATE.
            mPrefs = context.getSharedPreferences(STORE_NAME, 0);
            mPrefsLock = new ReentrantLock();
            mCurrentAuthState = new AtomicReference<>();
            mCurrentRpAuthState = new AtomicReference<>();
        }

        @AnyThread
        @NonNull
        public AuthState getCurrent() {
            // The state is loaded from the preferences only on first use. After that the in-memory
            // object is returned, and later changes reach disk only through replace().
            if (this.mCurrentAuthState.get() != null) {
                return this.mCurrentAuthState.get();
            }
            AuthState state = readState();
            AtomicReference<AuthState> currentAuthState = this.mCurrentAuthState;
            do {
                // Only the first thread to publish a loaded state wins. A thread whose
                // compareAndSet fails leaves the loop once the field is non-null and returns the
                // winner's object. Every caller therefore shares one instance, even if readState()
                // ran more than once.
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
                // This follows the same publication rule as getCurrent(): a lost compareAndSet
                // returns the state another thread already stored, not this thread's copy.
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
            // The state is persisted before it is published in memory. apply() updates the
            // in-memory preferences at once and writes the file asynchronously.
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
            // The shared current instance is changed in place and then persisted. Other holders of
            // the same object see the update even before replace() runs.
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
                        // A stored value that is missing, empty, undecryptable or malformed never
                        // reaches the caller as an error. A NullPointerException or JSONException
                        // from decryption or parsing discards the value and yields a fresh
                        // AuthState.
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
                        // As in readState(), a value that cannot be decrypted or parsed is
                        // replaced by an empty RpAuthState.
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
                // A null state removes the stored key instead of writing an empty value.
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

    private static final AtomicReference<AuthorizationManager> INSTANCE_REF;

    private static Context mContext;

    /**
     * A null value means RP-Auth has not run yet. While it is null, setRPCookie answers -14011.
     */
    private static String sRpOtp;

    /**
     * This counter and sStateNumberComplete differ while an automatic execution is pending. Each
     * request compares them before taking a new number.
     */
    private static int sStateNumber = 0;

    private static int sStateNumberComplete = 0;

    private static Object sCurrentCallback;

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
        // The last auth state is set before the flow-control check, so it already reads
        // GET_AUTH_CODE while that request runs.
        setLastAuthState(LastAuthState.GET_AUTH_CODE);
        final Intent intent = AuthenticationActivity
            .createStartForResultIntentByGetAuthCode(componentActivity, request);

        final String flowControlUri = request.getFlowControlUri();
        // The prepared intent and launcher are passed to onFlowControlResult once the flow-control
        // request finishes. Nothing is launched directly here.
        new FlowControlHttpTaskExecutor(flowControlUri, flowControlStatusCode -> {
            onFlowControlResult(request, eventSender, resultLauncher, intent,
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
        // The counters differ while an automatic execution is still waiting. The comparison is
        // made before updateStateNumber(), so it reflects the state before this request.
        if (sStateNumber != sStateNumberComplete) {
            autoDecision = true;
        }
        // The number returned by updateStateNumber() becomes the completed number, which the next
        // request compares against sStateNumber.
        sStateNumberComplete = updateStateNumber();
        // When an automatic execution is pending, it is told it was interrupted and its timer is
        // stopped before this request continues.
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
            // Only the auth-level URI, service key, OTP and authentication endpoint are carried
            // over. Redirect URI, prompt, UI locale and tag stay null, and start options are 0. A
            // null request is passed on as null.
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
            // The service key is left null in this flow. authtpl is not a constructor argument, so
            // it is copied separately below.
            getRPCookieOTPRequest = new com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest(
                request.mRedirectUri, request.mAuthLevelUri,
                null,
                request.mPrompt, request.mUiLocale, request.mAuthOtp,
                request.mAuthenticationEndpointUri,
                request.mTag, request.mStartOptions);
            getRPCookieOTPRequest.setAuthtpl(request.mAuthtpl);
        }

        setLastAuthState(LastAuthState.GET_RP_COOKIE_OTP);
        // The "isNoIdApp" extra added below marks the intent for the no-ID-app flow of the
        // authentication screen.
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
        // An empty value with max-age=0 makes the cookie expire instead of being stored.
        String builtCookie = "g_smt_pasrp=; max-age=0; Expire=;";
        if (domainName != null && domainName.length() > 0) {
            // domainName is read as a cookie attribute string, and only the first attribute whose
            // name starts with "Path" is appended. For example, "Domain=a; Path=/x" gives
            // "g_smt_pasrp=; max-age=0; Expire=;Path=/x". The match is case-sensitive.
            String[] domainNameList = domainName.split(";");
            for (String param : domainNameList) {
                String key = param.split("=")[0].trim();
                if (!key.matches("Path.*")) {
                    continue;
                }
                builtCookie = builtCookie + param.trim();
                break;
            }
            // Nothing is written when domainName is null or empty.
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
        // The start event is sent before any validation, so it is recorded even for calls that
        // then fail.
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

        // The missing-OTP check comes first, so -14011 is returned even when spCookies or callback
        // is also invalid.
        if (sRpOtp == null) {
            setriCookieAutoCallback.onCompleteSetRPCookie(-14011, new HashMap<>());
            Logger.exit(TAG, "setRPCookie", this);
            return;
        }

        List<String> spCookieList = null;
        try {
            // A null array makes Arrays.asList throw, and that is answered with -1. The
            // unmodifiable copy keeps later changes to the caller's array out of the task.
            spCookieList = Collections.unmodifiableList(
                new ArrayList<String>(Arrays.asList(spCookies)));
        } catch (NullPointerException e) {
            eventSender.setException(e);
            eventSender.setMethodName("setRPCookie");
            setriCookieAutoCallback.onCompleteSetRPCookie(-1, new HashMap<>());
            Logger.exit(TAG, "setRPCookie", this);
            return;
        }

        // An empty list or a null callback is also answered with -1 through the switch callback.
        if (isArrayNullOrEmpty(spCookieList) || callback == null) {
            setriCookieAutoCallback.onCompleteSetRPCookie(-1, new HashMap<>());
            Logger.exit(TAG, "setRPCookie", this);
            return;
        }

        // CookieManager.getInstance() throws when no WebView is available. That case is reported
        // as -14008 before any request is sent.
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

        // currentNumber links this completion to the state number taken above. Every early return
        // above reports through the same switch callback that is wrapped here.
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
            // 200 is also returned when no URI is given, when the SSL revocation check fails, and
            // when the connection throws an IOException. Only a completed request yields the
            // server's own status code.
            int statusCode = 200;
            if (!TextUtils.isEmpty(this.mFlowControlUri)) {
                Uri flowControlUri = Uri.parse(this.mFlowControlUri);
                EventSender eventSenderFlowControlStart = EventSender
                    .getAuthCode(EventSender.Type.FLOW_CONTROL_CONNECTION_START);
                eventSenderFlowControlStart.addServerParameter(flowControlUri, null);
                eventSenderFlowControlStart.eventSend(mContext);

                EventSender eventSenderFlowControlEnd = EventSender
                    .getAuthCode(EventSender.Type.FLOW_CONTROL_CONNECTION_END);

                // When this check fails, no connection is opened and the end event records "SSL
                // revoked.".
                if (Utils.checkRevokedSsl(mContext, mFlowControlUri)) {
                    HttpURLConnection flowControlConn = null;
                    try {
                        flowControlConn = DefaultConnectionBuilder.INSTANCE
                            .openConnection(flowControlUri);
                        // Connect and read each time out after 3000 ms. A timeout is an
                        // IOException, so a stalled server still counts as 200.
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

}

package com.ixvano.android.openidconnectsdk.auth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.ixvano.android.idmanager.IDimServiceAppCallbacks;
import com.ixvano.android.idmanager.IDimServiceAppOIDCCallbacks;
import com.ixvano.android.idmanager.IDimServiceAppOIDCService;
import com.ixvano.android.idmanager.IDimServiceAppService;
import com.ixvano.android.idmanager.IDimServiceAppServiceCustom;
import com.ixvano.android.openidconnectsdk.auth.connectivity.DefaultConnectionBuilder;
import com.ixvano.android.openidconnectsdk.auth.internal.AsyncTaskExecutor;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationBackgroundActivity extends RpCookieAuthenticationActivity {

    /**
     * Detail codes grouped by failure kind, here the auth OTP group; the three DETAILS lists hold
     * the same values as the matching ERROR_REASON lists below.
     */
    private static final List<String> RP_COOKIE_RETURN_API_DETAILS_CODE_ERROR_AUTHOTP = Arrays.asList(
            "00016",
            "00019",
            "01006");

    private static final List<String> RP_COOKIE_RETURN_API_DETAILS_CODE_ERROR_ACCESS = Arrays.asList(
            "01002",
            "01003",
            "01004",
            "01007");

    private static final List<String> RP_COOKIE_RETURN_API_DETAILS_CODE_ERROR_AUTH_LEVEL_URI = Arrays.asList(
            "00011",
            "01008",
            "01009");

    /**
     * errorReason values from a 1001 or 1003 response that onPostExecute maps to -19011; the two
     * lists below map to -19012 and -19013, and any other errorReason gives -19006.
     */
    private static final List<String> RP_COOKIE_RETURN_API_ERROR_REASON_ERROR_AUTHOTP = Arrays.asList(
            "00016",
            "00019",
            "01006");

    private static final List<String> RP_COOKIE_RETURN_API_ERROR_REASON_ERROR_ACCESS = Arrays.asList(
            "01002",
            "01003",
            "01004",
            "01007");

    private static final List<String> RP_COOKIE_RETURN_API_ERROR_REASON_ERROR_AUTH_LEVEL_URI = Arrays.asList(
            "00011",
            "01008",
            "01009");

    private static final String TAG = "AuthenticationBackgroundActivity";
    private static final String KEY_URI = "uri";
    private static final String KEY_BODY = "body";
    /**
     * Seconds passed to CheckRevokedSslTasksEx in the static path; the Activity path's
     * CheckRevokedSslTasks is built without a timeout.
     */
    private static final int SSL_CHECK_TIMEOUT_SEC = 10;
    /**
     * Compared as a string with result.code in the response; 1001 and 1003 below are the only
     * other codes that get a specific errorReason mapping.
     */
    private static final String RP_COOKIE_RETURN_API_CODE_SUCCESS = "1000";
    private static final String KEY_GET_RP_COOKIE_RETURN_API_RPOTP = "rpotp";
    private static final String KEY_GET_RP_COOKIE_RETURN_API_TOKEN = "token";
    private static final String KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_PUBLICKEY = "publickey";
    private static final String KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_AUTHLEVEL_URI = "authlevel_uri";
    private static final String KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_STATE = "state";
    private static final String KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_AUTHOTP = "authotp";
    private static final String KEY_GET_RP_COOKIE_RETURN_API_CODE = "code";
    private static final String KEY_GET_RP_COOKIE_RETURN_API_DETAILS_CODE = "details";
    private static final String KEY_GET_RP_COOKIE_RETURN_API_RESULT = "result";
    private static final String KEY_GET_RP_COOKIE_RETURN_API_MESSAGE = "message";
    private static final String KEY_GET_RP_COOKIE_RETURN_API_ERROR_REASON = "errorReason";
    private static final String KEY_GET_RP_COOKIE_RETURN_API_TARGET = "target";
    private static final String KEY_GET_RP_COOKIE_RETURN_API_STATE = "state";
    /**
     * Endpoint used when the request's mAuthenticationEndpointUri is empty; it still goes through
     * the https prefix check like a supplied one.
     */
    private static final String DEFAULT_RP_COOKIE_OTP_RETURN_URI = "https://cfg.smt.docomo.ne.jp/aif/pub/rule/v1.0/rpcookie-otp-return";
    private static final String KEY_GET_RP_COOKIE_RETURN_API_CODE_CONFLICT = "1003";
    /**
     * Random byte count for the state value; 16 bytes in unpadded Base64 are 128 bits in 6-bit
     * groups, which gives 22 characters.
     */
    private static final int STATE_LENGTH = 16;
    private static final String KEY_GET_RP_COOKIE_RETURN_API_CODE_PRECONDITION_FAILED = "1001";
    /**
     * Static-mode request, set by getRPCookieOTPInBackground and cleared by executeCallback
     * together with sCallback and sBody.
     */
    private static com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPInBackgroundRequest sRequest = null;
    /**
     * Application context used in static mode for binding, key store lookups, events and
     * AuthorizationManager; when null, checkParameter ends with -1.
     */
    private static Context sAppContext = null;
    private static com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPInBackgroundCallback sCallback = null;
    /**
     * API_END event collector for static mode, created in checkParameter; failures attach their
     * exception or message to it, and executeCallback adds the result and sends it.
     */
    private static EventSender sApiEnd = null;
    /**
     * Static-mode request body: built in checkParameter, given its authotp by
     * setOneTimeTokenStatic, posted by the SSL callback and cleared in executeCallback.
     */
    private static JSONObject sBody = null;
    /**
     * A fresh UUID for each static token request; the token callback rejects a reply whose echoed
     * sessionParam differs, with -19004.
     */
    private static String sSessionParam = null;
    private static String sUri = null;
    /**
     * Latch shared by the three static binding methods and their connections and callbacks; each
     * method replaces it before binding and again before any asynchronous command. Overlapping
     * runs would trip each other's waits, so all three are static synchronized and hold the class
     * lock.
     */
    private static CountDownLatch sCommandLatch = null;
    /**
     * Points at the Activity only between its onCompleteCheckRevokedSsl and the end of its POST;
     * the static SSL callback clears it. doInBackground and extractResponseData read it to pick
     * the body, context and way of ending.
     */
    private static AuthenticationBackgroundActivity sInstance = null;

    /**
     * Static-mode receiver for the token reply, checked in this order: session mismatch gives
     * -19004, service result -8009 gives -19003, any other nonzero result gives -19005, and an
     * empty token or a failed store gives -19005. Only a reply that passes all four continues to
     * the SSL check and POST. The session check comes first, so a stale reply never writes into
     * sBody.
     */
    private static final IDimServiceAppOIDCCallbacks I_DIM_SERVICE_APP_OIDC_CALLBACKS = new IDimServiceAppOIDCCallbacks.Stub() {
        @Override
        public void onCompleteGetAuthTokenOIDC(int resultCode, String idToken, String sessionParam) {
        }

        @Override
        public void onCompleteGetOneTimeTokenOIDC(int resultCode, String oneTimeToken, String sessionParam) {
            Logger.enter(TAG, "iDimServiceAppOIDCCallbacks.onCompleteGetOneTimeTokenOIDC",
                    this, resultCode, oneTimeToken, sessionParam);

            // 0 means no error was found, so the flow continues rather than ends.
            int callbackResultCode = 0;

            if (!sSessionParam.equals(sessionParam)) {
                Logger.debug(TAG, "iDimServiceAppOIDCCallbacks.onCompleteGetOneTimeTokenOIDC",
                        "sessionParam no match");
                callbackResultCode = -19004;
            } else if (resultCode == -8009) {
                // Invalid ID
                Logger.debug(TAG, "iDimServiceAppOIDCCallbacks.onCompleteGetOneTimeTokenOIDC",
                        "invalid id");
                callbackResultCode = -19003;
            } else if (resultCode != 0) {
                Logger.debug(TAG, "iDimServiceAppOIDCCallbacks.onCompleteGetOneTimeTokenOIDC",
                        "result no success");
                callbackResultCode = -19005;
            } else if (TextUtils.isEmpty(oneTimeToken)
                    || !setOneTimeTokenStatic(oneTimeToken)) {
                Logger.debug(TAG, "iDimServiceAppOIDCCallbacks.onCompleteGetOneTimeTokenOIDC",
                        "oneTimeToken error");
                callbackResultCode = -19005;
            } else {
                Logger.debug(TAG, "iDimServiceAppOIDCCallbacks.onCompleteGetOneTimeTokenOIDC",
                        this, "oneTimeToken received");
            }

            // Error codes end the static flow through executeCallback, which also drops the static
            // request and body.
            if (callbackResultCode != 0) {
                executeCallback(callbackResultCode);
            } else {
                startHttpURLConnectionStatic();
            }

            Logger.exit(TAG, "iDimServiceAppOIDCCallbacks.onCompleteGetOneTimeTokenOIDC", this);
        }

        @Override
        public void onCompleteSetHasIdInductionOIDC(int resultCode, String sessionParam) {
        }

        @Override
        public void onCompleteCheckOpenIDOIDC(int resultCode, int checkResult, String sessionParam) {
        }

        @Override
        public void onCompleteUpdateExecutionIdInductionOIDC(int resultCode, int executionId, String sessionParam) {
        }

        @Override
        public void onCompleteCheckDAccountIDOIDC(int resultCode, int idType, String sessionParam) {
        }
    };

    /**
     * Activity-mode endpoint, chosen in onCreateByGetRPCookieOTPInBackground and kept across
     * recreation under KEY_URI.
     */
    private String mUri = null;

    /**
     * Activity-mode request body. The publickey is added later by
     * createGetRpCookieOtpInBackgroundRequest and the authotp by setAuthOtpParameter; it is saved
     * as a string in onSaveInstanceState.
     */
    private JSONObject mBody = null;

    /**
     * Activity-mode twin of the static token receiver. It compares against this Activity's
     * mSessionParam, stores the token through setAuthOtpParameter into mBody and ends with
     * finish(int) instead of executeCallback; success goes on to startHttpURLConnection.
     */
    private final IDimServiceAppOIDCCallbacks mIDimServiceAppOidcCallbacks = new IDimServiceAppOIDCCallbacks.Stub() {
        @Override
        public void onCompleteGetAuthTokenOIDC(int resultCode, String idToken, String sessionParam) {
        }

        @Override
        public void onCompleteGetOneTimeTokenOIDC(int resultCode, String oneTimeToken, String sessionParam) {
            Logger.enter(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC",
                    this, resultCode, oneTimeToken, sessionParam);

            int callbackResultCode = 0;

            if (!AuthenticationBackgroundActivity.this.mSessionParam.equals(sessionParam)) {
                Logger.debug(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC",
                        "sessionParam no match");
                callbackResultCode = -19004;
            } else if (resultCode == -8009) {
                // Invalid ID
                Logger.debug(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC",
                        "invalid id");
                callbackResultCode = -19003;
            } else if (resultCode != 0) {
                Logger.debug(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC",
                        "result no success");
                callbackResultCode = -19005;
            } else if (TextUtils.isEmpty(oneTimeToken)
                    || !setAuthOtpParameter(oneTimeToken)) {
                Logger.debug(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC",
                        "oneTimeToken error");
                callbackResultCode = -19005;
            }

            if (callbackResultCode != 0) {
                finish(callbackResultCode);
            } else {
                startHttpURLConnection();
            }

            Logger.exit(TAG, "mIDimServiceAppOidcCallbacks.onCompleteGetOneTimeTokenOIDC", this);
        }

        @Override
        public void onCompleteSetHasIdInductionOIDC(int resultCode, String sessionParam) {
        }

        @Override
        public void onCompleteCheckOpenIDOIDC(int resultCode, int checkResult, String sessionParam) {
        }

        @Override
        public void onCompleteUpdateExecutionIdInductionOIDC(int resultCode, int executionId, String sessionParam) {
        }

        @Override
        public void onCompleteCheckDAccountIDOIDC(int resultCode, int idType, String sessionParam) {
        }
    };

    /**
     * Turns the ID setting state into a flow result, where only 0 lets the flow request a token.
     * -11000 gives -19000 and -4001 gives -19001. For result 0, idState 0 with a nonzero
     * idAuthState gives 0, idState 0 with idAuthState 0 gives -19003, and a nonzero idState gives
     * -19002. Any other resultCode gives -19002 and is logged. Example: resultCode 0, idState 0,
     * idAuthState 1 returns 0. The argument must not be null.
     */
    private static int checkIdSettingStateConfirm(
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.IdSettingStateConfirm stateIdSettingConfirm) {
        Logger.enter(TAG, "checkIdSettingStateConfirm",
                null, stateIdSettingConfirm);

        int resultCode = 0;

        switch (stateIdSettingConfirm.resultCode) {
            case -11000:
                resultCode = -19000;
                break;
            case -4001:
                resultCode = -19001;
                break;
            case 0:
                if (stateIdSettingConfirm.idState == 0) {
                    resultCode = stateIdSettingConfirm.idAuthState == 0 ? -19003 : 0;
                } else {
                    resultCode = -19002;
                }
                break;
            default:
                resultCode = -19002;
                Logger.debug(TAG, "checkIdSettingStateConfirm",
                        "resultCode:" + stateIdSettingConfirm.resultCode);
                break;
        }

        Logger.exit(TAG, "checkIdSettingStateConfirm", null, resultCode);

        return resultCode;
    }

    /**
     * Binds to the external service, waits for the connection and sends getOneTimeTokenOIDC with
     * the service key, sSessionParam and the static receiver. The token itself arrives later on
     * that receiver; this method returns only whether the request was accepted. It returns 0 when
     * the call returned 0, and -1 for any nonzero return, a failed bind, an interrupt or a remote
     * or security exception.
     */
    private static synchronized int getOneTimeTokenOidcStatic() {

        Logger.enter(TAG, "getOneTimeTokenOidcStatic", null);

        // One-element arrays let the anonymous connection write values that this method reads
        // after the latch opens.
        int[] commandResult = {-1};
        final IDimServiceAppOIDCService[] iDimServiceAppOIDCService = { null };

        // IdManager Service と接続した場合の処理
        ServiceConnection serviceConnection = new ServiceConnection() {
            // IDを設定アプリと接続済み
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                Logger.enter(TAG, "IDimServiceAppOIDCService.onServiceConnected", this, className, service);
                // The proxy is stored before countDown so the thread waiting in await sees it once
                // released.
                iDimServiceAppOIDCService[0] = IDimServiceAppOIDCService.Stub.asInterface(service);
                sCommandLatch.countDown();
                Logger.exit(TAG, "IDimServiceAppOIDCService.onServiceConnected", this);
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
                Logger.enter(TAG, "IDimServiceAppOIDCService.onServiceDisconnected", this, className);
                // A disconnect also opens the latch, so a waiting thread is not left blocked; the
                // proxy is null in that case.
                iDimServiceAppOIDCService[0] = null;
                sCommandLatch.countDown();
                Logger.exit(TAG, "IDimServiceAppOIDCService.onServiceDisconnected", this);
            }
        };

        try {
            // A new latch for each call, because a CountDownLatch cannot be reset once it reaches
            // zero.
            sCommandLatch = new CountDownLatch(1);

            Intent intent = new Intent();
            intent.setClassName("com.ixvano.android.idmanager",
                    "com.ixvano.android.idmanager.DimServiceAppService");
            intent.setAction("DimServiceAppOIDCService");

            int flag;
            // On API 34 (UPSIDE_DOWN_CAKE) and later, BIND_ALLOW_ACTIVITY_STARTS is added so the
            // bound service may start activities; earlier versions bind with BIND_AUTO_CREATE
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                flag = Context.BIND_AUTO_CREATE | Context.BIND_ALLOW_ACTIVITY_STARTS;
            } else {
                flag = Context.BIND_AUTO_CREATE;
            }

            // When bindService returns false, nothing is waited on and the result stays at its
            // initial -1.
            if (sAppContext.bindService(intent, serviceConnection, flag)) {
                try {
                    // Blocks this worker thread with no timeout until onServiceConnected or
                    // onServiceDisconnected counts down.
                    sCommandLatch.await();

                    commandResult[0] = iDimServiceAppOIDCService[0].
                            getOneTimeTokenOIDC(sRequest.mServiceKey, sSessionParam, I_DIM_SERVICE_APP_OIDC_CALLBACKS);
                    // Any nonzero service return is reduced to -1, so callers only see 0 or -1.
                    if (commandResult[0] != 0) {
                        commandResult[0] = -1;
                    }
                } catch (InterruptedException | RemoteException e) {
                    Logger.error(TAG, "getOneTimeTokenOidcStatic", null, e);

                    if (sApiEnd != null) {
                        sApiEnd.setException(e);
                        sApiEnd.setMethodName("getOneTimeTokenOidcStatic");
                    }
                } finally {
                    // Unbinds only while a proxy is held; after a disconnect the proxy is already
                    // null and no unbind happens.
                    if (iDimServiceAppOIDCService[0] != null) {
                        sAppContext.unbindService(serviceConnection);
                        iDimServiceAppOIDCService[0] = null;
                    }
                }
            }
        } catch (SecurityException e) {
            Logger.error(TAG, "getOneTimeTokenOidcStatic", null, e);

            if (sApiEnd != null) {
                sApiEnd.setException(e);
                sApiEnd.setMethodName("getOneTimeTokenOidcStatic");
            }
        }

        Logger.exit(TAG, "getOneTimeTokenOidcStatic", null, commandResult[0]);

        return commandResult[0];
    }

    /**
     * URL-decodes the token as UTF-8 and puts it into sBody as authotp, replacing any earlier
     * value. Example: "ab%3D%3D" is stored as "ab==", and a literal '+' turns into a space.
     * Returns false, with the error recorded on sApiEnd, when put or decoding throws.
     */
    private static boolean setOneTimeTokenStatic(String oneTimeToken) {
        Logger.enter(TAG, "setOneTimeTokenStatic", null, oneTimeToken);

        boolean isSucceed;
        try {
            sBody.put(KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_AUTHOTP,
                    URLDecoder.decode(oneTimeToken, "UTF-8"));
            isSucceed = true;
        } catch (JSONException | UnsupportedEncodingException e) {
            Logger.error(TAG, "setOneTimeTokenStatic", null, e);

            if (sApiEnd != null) {
                sApiEnd.setException(e);
                sApiEnd.setMethodName("setOneTimeTokenStatic");
            }

            isSucceed = false;
        }

        Logger.exit(TAG, "setOneTimeTokenStatic", null, isSucceed);

        return isSucceed;
    }

    /**
     * Registration takes two waits. The first waits for the connection. Then, if
     * registServiceWithReceiver returns 0, a second wait lasts until onCompleteRegistService
     * stores the service's own result code, which is returned. prepareGetOneTimeTokenStatic
     * accepts 0 or 2 from here. A nonzero immediate return, a failed bind or a SecurityException
     * gives -1; an interrupt or remote error keeps -1 unless the callback already stored a code.
     */
    @WorkerThread
    private static synchronized int registerServiceStatic() {

        Logger.enter(TAG, "registerServiceStatic", null);

        int[] commandResult = {-1};
        final IDimServiceAppServiceCustom[] iDimServiceAppServiceCustom = { null, };

        // IdManager Service と接続した場合の処理
        ServiceConnection serviceConnection = new ServiceConnection() {
            // IDを設定アプリと接続済み
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                Logger.enter(TAG, "IDimServiceAppServiceCustom.onServiceConnected", this, className, service);
                iDimServiceAppServiceCustom[0] = IDimServiceAppServiceCustom.Stub.asInterface(service);
                sCommandLatch.countDown();
                Logger.exit(TAG, "IDimServiceAppServiceCustom.onServiceConnected", this);
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
                Logger.enter(TAG, "IDimServiceAppServiceCustom.onServiceDisconnected",
                        this, className);
                iDimServiceAppServiceCustom[0] = null;
                sCommandLatch.countDown();
                Logger.exit(TAG, "IDimServiceAppServiceCustom.onServiceDisconnected", this);
            }
        };

        // 照合通知Callbackクラス
        IDimServiceAppCallbacks.Stub idImServiceAppCallbacks = new IDimServiceAppCallbacks.Stub() {

            @Override
            public void onCompleteRegistService(int reqId, int resultCode) {
                Logger.enter(TAG, "idImServiceAppCallbacks.onCompleteRegistService",
                        this, reqId, resultCode);
                // The result code is stored before countDown so the waiting thread reads it after
                // await returns.
                commandResult[0] = resultCode;
                sCommandLatch.countDown();
                Logger.exit(TAG, "idImServiceAppCallbacks.onCompleteRegistService", this);
            }

            @Override
            public void onCompleteCheckService(int reqId, int resultCode, String appId, String accountId) {
            }

            @Override
            public void onCompleteGetIdStatus(int reqId, int resultCode,
                                              String activationState, boolean existId, boolean onlyDid, boolean phoneAuthDate) {
            }

            @Override
            public void onCompleteGetOneTimePassword(int reqId, int resultCode, String accountId, String password, String signature) {
            }

            public void onCompleteIdentityVerification(int reqId, int resultCode, String timeStampToken, String signature, String patId) {
            }

            @Override
            public void onCompleteGetAuthToken(int reqId, int resultCode, String accountId, String appId, String appIdAuthToken) {
            }
        };

        try {
            sCommandLatch = new CountDownLatch(1);
            Intent intent = new Intent();
            intent.setClassName("com.ixvano.android.idmanager",
                    "com.ixvano.android.idmanager.DimServiceAppService");
            intent.setAction("DimServiceAppServiceCustom");

            // IdManager Service に接続
            boolean isBound = sAppContext.bindService(intent, serviceConnection,
                    Context.BIND_AUTO_CREATE);
            if (isBound) {
                try {
                    sCommandLatch.await();

                    // サービス登録
                    sCommandLatch = new CountDownLatch(1);
                    // The same receiver class name is passed for all four receiver arguments.
                    String className = DocomoIdEventReceiver.class.getName();
                    int errorCode = iDimServiceAppServiceCustom[0].registServiceWithReceiver(
                            0,
                            sRequest.mServiceKey,
                            className, className, className, className, idImServiceAppCallbacks);
                    // A nonzero immediate return means no completion callback is awaited, and the
                    // method returns -1.
                    if (errorCode != 0) {
                        commandResult[0] = -1;
                    } else {
                        sCommandLatch.await();
                    }
                } catch (InterruptedException | RemoteException e) {
                    Logger.error(TAG, "registerServiceStatic", null, e);

                    if (sApiEnd != null) {
                        sApiEnd.setException(e);
                        sApiEnd.setMethodName("registerServiceStatic");
                    }

                } finally {
                    if (iDimServiceAppServiceCustom[0] != null) {
                        sAppContext.unbindService(serviceConnection);
                        iDimServiceAppServiceCustom[0] = null;
                    }
                }
            }
        } catch (SecurityException e) {
            Logger.error(TAG, "registerServiceStatic", null, e);

            if (sApiEnd != null) {
                sApiEnd.setException(e);
                sApiEnd.setMethodName("registerServiceStatic");
            }
            commandResult[0] = -1;
        }

        Logger.exit(TAG, "registerServiceStatic", null, commandResult[0]);

        return commandResult[0];
    }

    /**
     * Static-mode token preparation. A new session UUID is made for each attempt, then
     * checkServiceStatic decides: 1 or -12 go straight on, and -10 registers first and goes on if
     * registration returns 0 or 2. Any other value fails. Example: check returns -10 and
     * registration returns 2, so the token is requested. Any failure, including a rejected token
     * request, ends with -19005; on success the flow resumes in the static token receiver.
     */
    private static void prepareGetOneTimeTokenStatic() {
        Logger.enter(TAG, "prepareGetOneTimeTokenStatic", null);

        sSessionParam = UUID.randomUUID().toString();

        int resultCode = checkServiceStatic();
        boolean isSucceed;
        switch (resultCode) {
            case 1:
            case -12:
                isSucceed = true;
                break;
            case -10:
                resultCode = registerServiceStatic();
                isSucceed = resultCode == 0 || resultCode == 2;
                break;
            default:
                isSucceed = false;
                break;
        }

        // Short-circuit evaluation means the token request is sent only after a successful check
        // or registration.
        if (!isSucceed || getOneTimeTokenOidcStatic() != 0) {
            executeCallback(-19005);
        }

        Logger.exit(TAG, "prepareGetOneTimeTokenStatic", null);
    }

    /**
     * Binds, waits for the connection, calls checkService and then waits for
     * onCompleteCheckService to store the service's result code, which is returned. A nonzero
     * immediate return, a failed bind or a SecurityException gives -1.
     */
    @WorkerThread
    private static synchronized int checkServiceStatic() {
        Logger.enter(TAG, "checkServiceStatic", null);

        int[] commandResult = {-1};
        final IDimServiceAppService[] idImServiceAppService = {null};

        // IdManager Service と接続した場合の処理
        ServiceConnection serviceConnection = new ServiceConnection() {
            // IDを設定アプリと接続済み
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                Logger.enter(TAG, "IDimServiceAppService.onServiceConnected", this, className, service);
                idImServiceAppService[0] = IDimServiceAppService.Stub.asInterface(service);
                sCommandLatch.countDown();
                Logger.exit(TAG, "IDimServiceAppService.onServiceConnected", this);
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
                Logger.enter(TAG, "IDimServiceAppService.onServiceDisconnected",
                        this, className);
                idImServiceAppService[0] = null;
                sCommandLatch.countDown();
                Logger.exit(TAG, "IDimServiceAppService.onServiceDisconnected", this);
            }
        };

        // 照合通知Callbackクラス
        IDimServiceAppCallbacks.Stub idImServiceAppCallbacks = new IDimServiceAppCallbacks.Stub() {

            @Override
            public void onCompleteRegistService(int reqId, int resultCode) {
            }

            @Override
            public void onCompleteCheckService(int reqId, int resultCode, String appId, String accountId) {
                Logger.enter(TAG, "idImServiceAppCallbacks.onCompleteCheckService",
                        this, reqId, resultCode, appId, accountId);
                commandResult[0] = resultCode;
                sCommandLatch.countDown();
                Logger.exit(TAG, "idImServiceAppCallbacks.onCompleteCheckService", this);
            }

            @Override
            public void onCompleteGetIdStatus(int reqId, int resultCode,
                                              String activationState, boolean existId, boolean onlyDid, boolean phoneAuthDate) {
            }

            @Override
            public void onCompleteGetOneTimePassword(int reqId, int resultCode, String accountId, String password, String signature) {
            }

            public void onCompleteIdentityVerification(int reqId, int resultCode, String timeStampToken, String signature, String patId) {
            }

            @Override
            public void onCompleteGetAuthToken(int reqId, int resultCode, String accountId, String appId, String appIdAuthToken) {
            }
        };

        try {
            sCommandLatch = new CountDownLatch(1);
            // Unlike the other two binds, this intent has no action set, only the component.
            Intent intent = new Intent();
            intent.setClassName("com.ixvano.android.idmanager",
                    "com.ixvano.android.idmanager.DimServiceAppService");

            // IdManager Service に接続
            boolean isBound = sAppContext.bindService(intent, serviceConnection,
                    Context.BIND_AUTO_CREATE);
            if (isBound) {
                try {
                    sCommandLatch.await();
                    // A fresh latch before the command, so onCompleteCheckService releases this
                    // second wait.
                    sCommandLatch = new CountDownLatch(1);
                    int resultCode = idImServiceAppService[0].checkService(
                            0,
                            sRequest.mServiceKey, idImServiceAppCallbacks);
                    if (resultCode != 0) {
                        commandResult[0] = -1;
                    } else {
                        sCommandLatch.await();
                    }
                } catch (InterruptedException | RemoteException e) {
                    Logger.error(TAG, "checkServiceStatic", null, e);

                    if (sApiEnd != null) {
                        sApiEnd.setException(e);
                        sApiEnd.setMethodName("checkServiceStatic");
                    }
                } finally {
                    if (idImServiceAppService[0] != null) {
                        sAppContext.unbindService(serviceConnection);
                        idImServiceAppService[0] = null;
                    }
                }
            }
        } catch (SecurityException e) {
            Logger.error(TAG, "checkServiceStatic", null, e);

            if (sApiEnd != null) {
                sApiEnd.setException(e);
                sApiEnd.setMethodName("checkServiceStatic");
            }
            commandResult[0] = -1;
        }

        Logger.exit(TAG, "checkServiceStatic", null, commandResult[0]);

        return commandResult[0];
    }

    /**
     * Ends the static flow. The API_END event gets a result parameter and is sent only when both
     * sApiEnd and sAppContext are set. The callback is invoked if present, and then callback,
     * request and body are cleared, so a later call finds sCallback null and only logs. sApiEnd,
     * sAppContext, sUri and sSessionParam are left as they are.
     */
    private static void executeCallback(int resultCode) {
        Logger.enter(TAG, "executeCallback", null, resultCode);

        if (sApiEnd != null && sAppContext != null) {
            sApiEnd.addParameter("result", String.valueOf(resultCode));
            sApiEnd.eventSend(sAppContext);
        }

        if (sCallback != null) {
            Logger.debug(TAG, "executeCallback", "onCompleteGetRPCookieOTPInBackground:" + resultCode);
            sCallback.onCompleteGetRPCookieOTPInBackground(resultCode);
        } else {
            Logger.debug("GetRPCookieOTPInBackgroundCallback is null");
        }
        sCallback = null;
        sRequest = null;
        sBody = null;

        Logger.exit(TAG, "executeCallback", null);
    }

    /**
     * Finishes both modes. A non-null sInstance selects the Activity's body, context and finish;
     * otherwise the static ones are used. On resultCode 0, the state the server returned must be
     * non-empty and equal to the state sent in the body, or the result becomes -19010. When it
     * matches, the three values are packed as query parameters into a Uri. That Uri is turned into
     * an RpCookieAuthenticationResponse and passed to AuthorizationManager.
     */
    private static void extractResponseData(int resultCode, String resultState, String resultRpOneTimeToken, String resultRefreshToken) {
        Logger.enter(TAG, "extractResponseData", null, resultCode, resultState, resultRpOneTimeToken, resultRefreshToken);

        JSONObject body = sInstance == null ? sBody : sInstance.mBody;
        // With no body the sent state is taken as an empty string, which never equals the
        // non-empty resultState that reaches the comparison, so the result becomes -19010.
        String state = body == null ? "" : body.optString(KEY_GET_RP_COOKIE_RETURN_API_STATE);
        Context context = sInstance == null ? sAppContext : sInstance;
        if (resultCode == 0) {
            if (resultState.isEmpty() || !state.equals(resultState)) {
                resultCode = -19010;
            } else {
                // appendQueryParameter encodes each value, so tokens that contain '&' or '=' still
                // come through fromUri as whole values.
                Uri uri = new Uri.Builder()
                        .appendQueryParameter(KEY_GET_RP_COOKIE_RETURN_API_STATE, resultState)
                        .appendQueryParameter(KEY_GET_RP_COOKIE_RETURN_API_RPOTP, resultRpOneTimeToken)
                        .appendQueryParameter(KEY_GET_RP_COOKIE_RETURN_API_TOKEN, resultRefreshToken)
                        .build();

                RpCookieAuthenticationResponse response = new RpCookieAuthenticationResponse.Builder()
                        .fromUri(uri)
                        .build();

                AuthorizationManager.getInstance(context).updateAfterRpCookieAuthentication(response);

                Logger.debug(TAG, "extractResponseData",
                        "RefreshToken received");
            }
        }
        // sInstance is cleared after finishing, so a later static run reads the static body and
        // ends through executeCallback.
        if (sInstance != null) {
            sInstance.finish(resultCode);
            sInstance = null;
        } else {
            executeCallback(resultCode);
        }

        Logger.exit(TAG, "extractResponseData", null);
    }

    /**
     * Draws 16 bytes from SecureRandom and encodes them URL-safe, unpadded and unwrapped. The
     * result is 22 characters from A-Z, a-z, 0-9, '-' and '_', sent in the body and later compared
     * as is with the server's echo.
     */
    @NonNull
    private static String generateRandomState() {
        Logger.enter(TAG, "generateRandomState", null);
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[STATE_LENGTH];
        random.nextBytes(bytes);
        String state = Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
        Logger.exit(TAG, "generateRandomState", null, state);

        return state;
    }

    /**
     * Returns Void so it can be used as the Callable that onResumeMain submits.
     */
    private Void runOnResumeMainBody() {
        requestAuthOrExtractResponse();
        return null;
    }

    /**
     * Validates the static request and builds sBody and sUri. sApiEnd is created and API_START is
     * sent before any check, so a rejected call still produces both events. A missing request,
     * context or callback gives -1, as do an empty auth level URI or service key and any
     * exception. A non-https endpoint gives -1014, and a missing public key gives -999 with
     * detailed code -904. Each failure goes through executeCallback and returns false.
     */
    private static boolean checkParameter() {
        Logger.enter(TAG, "startGetRPCookieOTPInBackground", null);

        sApiEnd = EventSender.getRPCookieOTPInBackground(EventSender.Type.API_END);
        sApiEnd.addParameter("non_activity", String.valueOf(true));
        sendApiStartStatic();

        // With a null context the callback still runs but no end event is sent; with a null
        // callback only a log line is written.
        if (sRequest == null || sAppContext == null || sCallback == null) {
            Logger.debug(TAG, "startGetRPCookieOTPInBackground", -1);
            executeCallback(-1);
            Logger.exit(TAG, "startGetRPCookieOTPInBackground", null);
            return false;
        }

        String uri = TextUtils.isEmpty(sRequest.mAuthenticationEndpointUri)
                ? DEFAULT_RP_COOKIE_OTP_RETURN_URI
                : sRequest.mAuthenticationEndpointUri;
        if (TextUtils.isEmpty(sRequest.mAuthLevelUri)
                || TextUtils.isEmpty(sRequest.mServiceKey)) {
            Logger.debug(TAG, "startGetRPCookieOTPInBackground", -1);
            executeCallback(-1);
            Logger.exit(TAG, "startGetRPCookieOTPInBackground", null);
            return false;
        } else if (!uri.startsWith("https")) {
            Logger.debug(TAG, "startGetRPCookieOTPInBackground", -1014);
            executeCallback(-1014);
            Logger.exit(TAG, "startGetRPCookieOTPInBackground", null);
            return false;
        } else {
            try {
                // The public key of the temporary key store alias; its encoded bytes go into the
                // body as publickey, Base64 without line wraps.
                Key publicKey = JwtSignRsaKeyStoreUtil.getPublicKey(KeyStoreAliasManager.getInstance(sAppContext).getTempKeyStoreAlias());
                if (publicKey == null || publicKey.getEncoded() == null) {
                    // wrong public key
                    Logger.debug(TAG, "startGetRPCookieOTPInBackground", -999);
                    AuthorizationManager.getInstance(sAppContext).setErrorCode(-904);
                    if (sApiEnd != null) {
                        sApiEnd.setErrorMessage("PublicKey invalid.");
                        sApiEnd.setMethodName("startGetRPCookieOTPInBackground");
                        sApiEnd.setDetailedErrorCode(-904);
                    }
                    executeCallback(-999);
                    Logger.exit(TAG, "startGetRPCookieOTPInBackground", null);
                    return false;
                }
                String publicKeyStr = Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP);
                sBody = new JSONObject();
                sBody.put(KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_PUBLICKEY, publicKeyStr);
                sBody.put(KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_AUTHLEVEL_URI, sRequest.mAuthLevelUri);
                // A fresh state for each request; extractResponseData later requires the server to
                // echo exactly this value.
                sBody.put(KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_STATE, generateRandomState());
                // A caller-supplied auth OTP is URL-decoded and stored, which makes the runnable
                // skip the ID check and token request and go straight to the SSL check.
                if (!TextUtils.isEmpty(sRequest.mAuthOtp)) {
                    sBody.put(KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_AUTHOTP,
                            URLDecoder.decode(sRequest.mAuthOtp, "UTF-8"));
                }

                // sUri is assigned only after the body is fully built, so a failed build leaves
                // the earlier value in place.
                sUri = uri;

            } catch (Exception e) {
                Logger.error(TAG, "startGetRPCookieOTPInBackground", null, e);
                if (sApiEnd != null) {
                    sApiEnd.setException(e);
                    sApiEnd.setMethodName("startGetRPCookieOTPInBackground");
                }
                executeCallback(-1);
                return false;
            }
            return true;
        }
    }

    @Override
    public void onCreateMain(Bundle savedInstanceState) {
        Logger.enter(TAG, "onCreateMain", this, savedInstanceState);

        onCreateByGetRPCookieOTPInBackground(getIntent(), savedInstanceState);

        Logger.exit(TAG, "onCreateMain", this);
    }

    /**
     * Activity-mode step that adds the publickey to mBody. A missing key sets detailed error -904
     * and ends asynchronously with -999, and any exception ends with -1.
     * requestAuthOrExtractResponse moves on only when publickey is present in mBody afterwards.
     */
    private void createGetRpCookieOtpInBackgroundRequest() {
        Logger.enter(TAG, "onCreateByGetRPCookieOTPInBackground", this);

        com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest request = Utils.getSerializableExtraWrapper(getIntent(),
                "request",
                com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest.class);

        try {
            Key publicKey = JwtSignRsaKeyStoreUtil.getPublicKey(KeyStoreAliasManager.getInstance(getApplicationContext()).getTempKeyStoreAlias());
            if (publicKey == null || publicKey.getEncoded() == null) {
                // wrong public key
                Logger.debug(TAG, "onCreateByGetRPCookieOTPInBackground", -999);
                AuthorizationManager.getInstance(this).setErrorCode(-904);
                if (mApiEnd != null) {
                    mApiEnd.setErrorMessage("PublicKey invalid.");
                    mApiEnd.setMethodName("onCreateByGetRPCookieOTPInBackground");
                    mApiEnd.setDetailedErrorCode(-904);
                }
                finishAsync(-999);
                Logger.exit(TAG, "onCreateByGetRPCookieOTPInBackground", this);
                return;
            }
            String publicKeyStr = Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP);

            mBody.put(KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_PUBLICKEY, publicKeyStr);
        } catch (Exception e) {
            Logger.error(TAG, "onCreateByGetRPCookieOTPInBackground", this, e);
            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("onCreateByGetRPCookieOTPInBackground");
            }
            finishAsync(-1);
        }

        Logger.exit(TAG, "onCreateByGetRPCookieOTPInBackground", this);
    }

    /**
     * Sends the Activity-mode API_START event, linked to mApiEnd, with the request's auth level
     * URI, service key and endpoint when a request is given; nothing is sent when mApiEnd is null.
     */
    private void sendApiStart(com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest request) {
        Logger.enter(TAG, "sendApiStart", request);

        if (mApiEnd != null) {
            EventSender eventSender = new EventSender(mApiEnd, EventSender.Type.API_START);
            if (request != null) {
                eventSender.addParameter("authLevelUri", request.mAuthLevelUri);
                eventSender.addParameter("serviceKey", request.mServiceKey);
                eventSender.addParameter("authenticationEndpointUri", request.mAuthenticationEndpointUri);
            }
            eventSender.eventSend(this);
        }

        Logger.exit(TAG, "sendApiStart", this);
    }

    /**
     * Ends with -19007 when there is no connection; otherwise starts the revoked-SSL check for
     * mUri, whose result arrives in onCompleteCheckRevokedSsl.
     */
    private void startHttpURLConnection() {
        Logger.enter(TAG, "startHttpURLConnection", this);

        if (!Utils.isConnected(this)) {
            finish(-19007);
        } else {
            new CheckRevokedSslTasks(this, mUri, this::onCompleteCheckRevokedSsl);
        }

        Logger.exit(TAG, "startHttpURLConnection", this);
    }

    /**
     * Static counterpart of startHttpURLConnection: with no connection it ends with -19007, and
     * otherwise it runs CheckRevokedSslTasksEx with the 10-second timeout. In the callback,
     * isSslCheckExecuted true ends with -19014, and a false result ends with -19006 after
     * recording "SSL revoked."; any other outcome posts sBody to sUri.
     */
    private static void startHttpURLConnectionStatic() {
        Logger.enter(TAG, "startHttpURLConnectionStatic", null);

        if (!Utils.isConnected(sAppContext)) {
            executeCallback(-19007);
        } else {
            CheckRevokedSslTasksEx.CheckRevokedSslCallbackEx checkRevokedSslCallback
                    = new CheckRevokedSslTasksEx.CheckRevokedSslCallbackEx() {
                @Override
                public void onCompleteCheckRevokedSslEx(boolean result, boolean isSslCheckExecuted) {
                    Logger.enter(TAG, "CheckRevokedSslCallback.onCompleteCheckRevokedSslEx",
                            this, result, isSslCheckExecuted);

                    if (isSslCheckExecuted) {
                        executeCallback(-19014);
                    } else if (!result) {
                        if (sApiEnd != null) {
                            sApiEnd.setErrorMessage("SSL revoked.");
                            sApiEnd.setMethodName("CheckRevokedSslCallback.onCompleteCheckRevokedSslEx");
                        }
                        executeCallback(-19006);
                    } else {
                        // Clearing sInstance makes the executor mark its events non_activity and
                        // makes extractResponseData use the static body, context and
                        // executeCallback.
                        sInstance = null;
                        new HttpURLConnectionTaskExecutor(sUri, sBody, sAppContext).execute();
                    }

                    Logger.exit(TAG, "CheckRevokedSslCallback.onCompleteCheckRevokedSslEx", this);
                }
            };

            new CheckRevokedSslTasksEx(sAppContext, sUri, checkRevokedSslCallback, SSL_CHECK_TIMEOUT_SEC);
        }

        Logger.exit(TAG, "startHttpURLConnectionStatic", null);
    }

    /**
     * Entry point used by HttpURLConnectionTaskExecutor.onPostExecute; it forwards to
     * extractResponseData unchanged.
     */
    private static void onCallback(int resultCode, String resultState, String resultRpOneTimeToken, String resultRefreshToken) {
        Logger.enter(TAG, "onCallback", null, resultCode, resultState, resultRpOneTimeToken, resultRefreshToken);

        extractResponseData(resultCode, resultState, resultRpOneTimeToken, resultRefreshToken);

        Logger.exit(TAG, "onCallback", null);
    }

    /**
     * Static API_START event, linked to sApiEnd, with a non_activity marker. checkParameter calls
     * it before validating, so sRequest can be null here and its fields are then left out.
     */
    private static void sendApiStartStatic() {
        Logger.enter(TAG, "sendApiStartStatic", sRequest);

        if (sApiEnd != null && sAppContext != null) {
            EventSender eventSender = new EventSender(sApiEnd, EventSender.Type.API_START);
            if (sRequest != null) {
                eventSender.addParameter("authLevelUri", sRequest.mAuthLevelUri);
                eventSender.addParameter("serviceKey", sRequest.mServiceKey);
                eventSender.addParameter("authenticationEndpointUri", sRequest.mAuthenticationEndpointUri);
                eventSender.addParameter("non_activity", String.valueOf(true));
            }
            eventSender.eventSend(sAppContext);
        }

        Logger.exit(TAG, "sendApiStartStatic", null);
    }

    /**
     * Builds the Intent that starts this Activity with the request under the "request" extra;
     * onCreateByGetRPCookieOTPInBackground and createGetRpCookieOtpInBackgroundRequest read it
     * back as a serializable extra.
     */
    public static Intent createStartForResultIntent(Context context,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest request) {
        Logger.enter(TAG, "createStartForResultIntent", null, context, request);
        Intent resultIntent = new Intent(context, AuthenticationBackgroundActivity.class);
        resultIntent.putExtra("request", request);
        Logger.exit(TAG, "createStartForResultIntent", null, resultIntent);

        return resultIntent;
    }

    /**
     * Static entry point that returns at once; the outcome comes through the callback. Request,
     * callback and context are written to static fields that the whole later flow reads, so each
     * call overwrites what an earlier, still-running call uses. The worker runs checkParameter
     * first. If the body has no authotp, it checks the ID setting state and either ends with that
     * code or prepares a token request. Otherwise it goes straight to the SSL check.
     */
    public static void getRPCookieOTPInBackground(Context context,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPInBackgroundRequest request,
            com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPInBackgroundCallback callback) {

        Logger.enter(TAG, "getRPCookieOTPInBackground", null, context, request, callback);

        sRequest = request;
        sCallback = callback;

        if (context != null) {
            // Only the application context is kept, so a static field does not hold on to the
            // caller's component.
            sAppContext = context.getApplicationContext();
        } else {
            sAppContext = null;
        }

        // The work runs on its own single thread because the binding steps block on latches.
        ExecutorService executorService = Executors.newSingleThreadExecutor();

        executorService.execute(() -> {
            Logger.enter(TAG, "Runnable.run", null);

            if (checkParameter()) {
                if (!sBody.has(KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_AUTHOTP)) {
                    int checkResult = checkIdSettingStateConfirm(
                            AuthorizationManager.getInstance(sAppContext).getStateIdSettingConfirm());
                    if (checkResult != 0) {
                        executeCallback(checkResult);
                    } else {
                        prepareGetOneTimeTokenStatic();
                    }
                } else {
                    startHttpURLConnectionStatic();
                }
            }

            Logger.exit(TAG, "Runnable.run", null);
        });

        Logger.exit(TAG, "getRPCookieOTPInBackground", null);
    }

    /**
     * Sets up the Activity mode. On a fresh start it reads the request and sends API_START, then
     * validates. A null request gives -999 with detailed code -903, an empty auth level URI or
     * service key gives -1, and a non-https endpoint gives -1014. It then builds mBody without the
     * publickey and stores the service key and endpoint. On recreation it restores session, key,
     * body, endpoint and build state from the Bundle, under the same keys that onSaveInstanceState
     * writes.
     */
    public void onCreateByGetRPCookieOTPInBackground(Intent intent, final Bundle savedInstanceState) {
        Logger.enter(TAG, "onCreateByGetRPCookieOTPInBackground", this, intent, savedInstanceState);

        if (savedInstanceState == null) {
            mApiEnd = EventSender.getRPCookieOTPInBackground(EventSender.Type.API_END);

            final com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest request = Utils.getSerializableExtraWrapper(intent,
                    "request",
                    com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest.class);

            sendApiStart(request);

            if (request == null) {
                Logger.debug(TAG, "onCreateByGetRPCookieOTPInBackground", -999);
                AuthorizationManager.getInstance(this).setErrorCode(-903);
                if (mApiEnd != null) {
                    mApiEnd.setErrorMessage("Request is null.");
                    mApiEnd.setMethodName("onCreateByGetRPCookieOTPInBackground");
                    mApiEnd.setDetailedErrorCode(-903);
                }
                finish(-999);
                Logger.exit(TAG, "onCreateByGetRPCookieOTPInBackground", this);
                return;
            }

            String uri = TextUtils.isEmpty(request.mAuthenticationEndpointUri)
                    ? DEFAULT_RP_COOKIE_OTP_RETURN_URI
                    : request.mAuthenticationEndpointUri;
            if (TextUtils.isEmpty(request.mAuthLevelUri)
                    || TextUtils.isEmpty(request.mServiceKey)) {
                Logger.debug(TAG, "onCreateByGetRPCookieOTPInBackground", -1);
                finish(-1);
                Logger.exit(TAG, "onCreateByGetRPCookieOTPInBackground", this);
                return;
            } else if (!uri.startsWith("https")) {
                Logger.debug(TAG, "onCreateByGetRPCookieOTPInBackground", -1014);
                finish(-1014);
                Logger.exit(TAG, "onCreateByGetRPCookieOTPInBackground", this);
                return;
            } else {
                try {
                    // No publickey is added here; requestAuthOrExtractResponse adds it through
                    // createGetRpCookieOtpInBackgroundRequest while mCreateRequestState is 0.
                    mBody = new JSONObject();
                    mBody.put(KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_AUTHLEVEL_URI, request.mAuthLevelUri);
                    mBody.put(KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_STATE, generateRandomState());
                    if (!TextUtils.isEmpty(request.mAuthOtp)) {
                        mBody.put(KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_AUTHOTP,
                                URLDecoder.decode(request.mAuthOtp, "UTF-8"));
                    }

                    mServiceKey = request.mServiceKey;
                    mUri = uri;
                } catch (Exception e) {
                    Logger.error(TAG, "onCreateByGetRPCookieOTPInBackground", this, e);
                    if (mApiEnd != null) {
                        mApiEnd.setException(e);
                        mApiEnd.setMethodName("onCreateByGetRPCookieOTPInBackground");
                    }
                    finish(-1);
                }
            }
        } else {
            mApiEnd = EventSender.restore(savedInstanceState);

            mSessionParam = savedInstanceState.getString("sessionParam", null);

            mServiceKey = savedInstanceState.getString("SERVICE_KEY", null);

            try {
                // A body that was not saved comes back as null, and the JSONObject constructor
                // rejects null with a NullPointerException, so both that and malformed JSON end
                // with detailed code -908 and result -999.
                mBody = new JSONObject(savedInstanceState.getString(KEY_BODY, null));
            } catch (JSONException | NullPointerException e) {
                Logger.error(TAG, "onCreateByGetRPCookieOTPInBackground", this, e);
                AuthorizationManager.getInstance(this).setErrorCode(-908);
                if (mApiEnd != null) {
                    mApiEnd.setException(e);
                    mApiEnd.setMethodName("onCreateByGetRPCookieOTPInBackground");
                    mApiEnd.setDetailedErrorCode(-908);
                }
                finish(-999);
            }
            mUri = savedInstanceState.getString(KEY_URI, null);

            // A missing value defaults to 1, a state in which requestAuthOrExtractResponse neither
            // builds the key nor posts the next step.
            mCreateRequestState = savedInstanceState.getInt("CREATE_REQUEST_STATE", 1);
        }

        Logger.exit(TAG, "onCreateByGetRPCookieOTPInBackground", this);
    }

    /**
     * Result of the Activity's revoked-SSL check. False ends with -19006 and records "SSL
     * revoked."; true sets sInstance to this Activity before posting mBody to mUri, so the
     * response is routed back through this Activity's body and finish.
     */
    @Override
    public void onCompleteCheckRevokedSsl(boolean result) {
        Logger.enter(TAG, "onCompleteCheckRevokedSsl", this, result);

        if (!result) {
            if (mApiEnd != null) {
                mApiEnd.setErrorMessage("SSL revoked.");
                mApiEnd.setMethodName("onCompleteCheckRevokedSsl");
            }
            finish(-19006);
        } else {
            sInstance = this;
            new HttpURLConnectionTaskExecutor(mUri, mBody, this).execute();
        }

        Logger.exit(TAG, "onCompleteCheckRevokedSsl", this);
    }

    /**
     * Each resume shuts down the previous mExecutor and creates a new one, which
     * prepareGetOneTimeToken later runs on; the resume body itself goes to mExecutorService and
     * its future is kept in mFutureTask.
     */
    @Override
    public void onResumeMain() {
        Logger.enter(TAG, "onResumeMain", this);

        if (mExecutor != null) {
            mExecutor.shutdown();
        }
        mExecutor = Executors.newSingleThreadExecutor();
        mFutureTask = mExecutorService.submit(this::runOnResumeMainBody);

        Logger.exit(TAG, "onResumeMain", this);
    }

    /**
     * 状態保存
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Logger.enter(TAG, "onSaveInstanceState", this, outState);

        outState.putString("sessionParam", mSessionParam);
        outState.putString("SERVICE_KEY", mServiceKey);
        outState.putString(KEY_URI, mUri);
        outState.putInt("CREATE_REQUEST_STATE", mCreateRequestState);

        if (mBody != null) {
            outState.putString(KEY_BODY, mBody.toString());
        }
        if (mApiEnd != null) {
            mApiEnd.saveInstanceState(outState);
        }

        Logger.exit(TAG, "onSaveInstanceState", this);
    }

    /**
     * Sends the Activity's token request using mServiceKey and mSessionParam, and returns the
     * immediate return code; the token itself later reaches mIDimServiceAppOidcCallbacks, which
     * checks the echoed session.
     */
    @Override
    public synchronized int startGetOneTimeTokenApi() throws RemoteException {

        Logger.enter(TAG, "startGetOneTimeTokenApi", this);

        int resultCode = mIdAppOidcService.getOneTimeTokenOIDC(
                mServiceKey,
                mSessionParam,
                mIDimServiceAppOidcCallbacks);

        Logger.exit(TAG, "startGetOneTimeTokenApi", this, resultCode);

        return resultCode;
    }

    /**
     * Activity-mode token preparation. The session UUID is set on the calling thread before the
     * worker starts, so the token reply is compared against this value. The worker runs the same
     * check, register and request sequence as the static version on mExecutor, and ends with
     * -19005 on any failure.
     */
    @Override
    public void prepareGetOneTimeToken() {
        Logger.enter(TAG, "prepareGetOneTimeToken", this);

        mSessionParam = UUID.randomUUID().toString();

        mExecutor.execute(() -> {
            Logger.enter(TAG, "Runnable.run", this);

            int resultCode = checkService();
            boolean isSucceed;
            switch (resultCode) {
                case 1:
                case -12:
                    isSucceed = true;
                    break;
                case -10:
                    resultCode = registerService();
                    isSucceed = resultCode == 0 || resultCode == 2;
                    break;
                default:
                    isSucceed = false;
                    break;
            }

            if (!isSucceed || getOneTimeTokenOidc() != 0) {
                finish(-19005);
            }

            Logger.exit(TAG, "Runnable.run", this);
        });

        Logger.exit(TAG, "prepareGetOneTimeToken", this);
    }

    /**
     * URL-decodes the token as UTF-8 and stores it in mBody as authotp, overwriting any earlier
     * value. It returns false, with the error recorded on mApiEnd, when decoding or put throws.
     */
    @Override
    public boolean setAuthOtpParameter(String resultData) {

        Logger.enter(TAG, "setAuthOtpParameter", this, resultData);

        boolean isSucceed;
        try {
            mBody.put(KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_AUTHOTP,
                    URLDecoder.decode(resultData, "UTF-8"));
            isSucceed = true;
        } catch (JSONException | UnsupportedEncodingException e) {
            Logger.error(TAG, "setAuthOtpParameter", this, e);

            if (mApiEnd != null) {
                mApiEnd.setException(e);
                mApiEnd.setMethodName("setAuthOtpParameter");
            }

            isSucceed = false;
        }

        Logger.exit(TAG, "setAuthOtpParameter", this, isSucceed);

        return isSucceed;
    }

    /**
     * Small state machine keyed on mCreateRequestState. At 0, the state becomes 1 before the
     * publickey is built, so a failed build stays at 1 and is not retried on a later resume; it
     * becomes 2 only when mBody then holds publickey. At 2, the next step is posted to the main
     * thread: without authotp, the ID setting state is checked and the flow either finishes or
     * prepares a token; with authotp, the flow goes to the SSL check. Because the state is saved,
     * a recreated Activity at 2 posts this step again on resume.
     */
    @Override
    public void requestAuthOrExtractResponse() {
        Logger.enter(TAG, "requestAuthOrExtractResponse", this);

        if (mCreateRequestState == 0) {
            mCreateRequestState = 1;
            createGetRpCookieOtpInBackgroundRequest();
            if (mBody != null && mBody.has(KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_PUBLICKEY)) {
                mCreateRequestState = 2;
            }
        }

        if (mCreateRequestState == 2) {
            mHandler.post(() -> {
                Logger.enter(TAG, "requestAuthOrExtractResponse + Post", this);

                if (!mBody.has(KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_AUTHOTP)) {
                    if (mIdSettingStateConfirm == null) {
                        // The ID setting state is fetched once and kept in mIdSettingStateConfirm
                        // for later runs.
                        mIdSettingStateConfirm = AuthorizationManager.getInstance(this).getStateIdSettingConfirm();
                    }
                    int checkResult = checkIdSettingStateConfirm(mIdSettingStateConfirm);
                    if (checkResult != 0) {
                        finish(checkResult);
                    } else {
                        prepareGetOneTimeToken();
                    }
                    Logger.exit(TAG, "requestAuthOrExtractResponse + Post", this);
                    return;
                }
                startHttpURLConnection();

                Logger.exit(TAG, "requestAuthOrExtractResponse + Post", this);
            });
        }

        Logger.exit(TAG, "requestAuthOrExtractResponse", this);
    }

    /**
     * Posts a JSON body and turns the outcome into a result code plus response values.
     * doInBackground sends the request and maps the HTTP status and exceptions into mResult.
     * onPostExecute reads the JSON only while mResult is still 0 and then hands everything to
     * onCallback. The CONNECTION_END event collects data from both phases and is sent once.
     */
    public static class HttpURLConnectionTaskExecutor extends AsyncTaskExecutor<Void, Void, JSONObject> {

        // Content type keys
        private static final String KEY_CONTENT_TYPE = "Content-Type";

        private static final String METHOD = "POST";

        private static final String VALUE_CONTENT_TYPE = "application/json";

        private final JSONObject mBody;

        private final Context mContext;

        private final EventSender mConnectionEnd;

        private final String mUri;

        /**
         * Starts at 0, meaning no error so far, and carries doInBackground's verdict into
         * onPostExecute.
         */
        private int mResult;

        public HttpURLConnectionTaskExecutor(String uri, JSONObject body, Context context) {
            Logger.construct(TAG, "HttpURLConnectionTaskExecutor",
                    this, uri, body);

            mResult = 0;

            mConnectionEnd = EventSender.getRPCookieOTPInBackground(EventSender.Type.CONNECTION_END);
            mUri = uri;
            mBody = body;
            mContext = context;
        }

        @Override
        public JSONObject doInBackground(Void... voids) {
            Logger.enter(TAG, "HttpURLConnectionTaskExecutor.doInBackground", this);

            InputStream inputStream = null;
            HttpURLConnection httpUrlConnection = null;
            JSONObject result = null;
            try {
                EventSender connectionStart = EventSender.getRPCookieOTPInBackground(EventSender.Type.CONNECTION_START);
                connectionStart.addParameter("uri", mUri);
                connectionStart.addParameter("authLevelUri", mBody.optString(KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_AUTHLEVEL_URI));
                // A null sInstance marks the static mode, so both connection events get the
                // non_activity marker.
                if (sInstance == null) {
                    connectionStart.addParameter("non_activity", String.valueOf(true));
                    mConnectionEnd.addParameter("non_activity", String.valueOf(true));
                }
                connectionStart.eventSend(mContext);

                Uri requestUri = Uri.parse(mUri);

                httpUrlConnection = DefaultConnectionBuilder.INSTANCE.openConnection(requestUri);
                httpUrlConnection.setRequestMethod(METHOD); // POST
                httpUrlConnection.setRequestProperty(KEY_CONTENT_TYPE, VALUE_CONTENT_TYPE);//json
                httpUrlConnection.setDoOutput(true);

                // The body is written and the writer closed before getResponseCode, which
                // completes the exchange and returns the status.
                OutputStreamWriter wr = new OutputStreamWriter(httpUrlConnection.getOutputStream());
                wr.write(mBody.toString());
                wr.flush();
                wr.close();

                int code = httpUrlConnection.getResponseCode();
                mConnectionEnd.setHttpStatusCode(code);
                switch (code) {
                    case HttpURLConnection.HTTP_OK: // 200
                        inputStream = httpUrlConnection.getInputStream();
                        break;
                    case HttpURLConnection.HTTP_UNAVAILABLE: // 503
                    case HttpURLConnection.HTTP_INTERNAL_ERROR: // 500
                        mResult = -19006;
                        break;
                    case HttpURLConnection.HTTP_BAD_REQUEST: // 400
                        mResult = -19009;
                        break;
                    // Other statuses, for example 403, read the error stream so a JSON error body
                    // is still parsed and checked in onPostExecute. A null error stream leaves
                    // result null, which is later reported as -19008 "JSON is null."
                    default:
                        inputStream = httpUrlConnection.getErrorStream();
                        break;
                }
                if (inputStream != null) {
                    String response = Utils.readInputStream(inputStream);

                    // A body that is not JSON throws JSONException, which sets -19008.
                    result = new JSONObject(response);
                    mConnectionEnd.addServerRespons(result, EventSender.ServerResponse.RPC_EXCEPTS);
                }

            } catch (IOException e) {
                Logger.error(TAG, "HttpURLConnectionTaskExecutor.doInBackground", this, e);
                mResult = -19007;
                mConnectionEnd.setException(e);
                mConnectionEnd.setMethodName("HttpURLConnectionTaskExecutor.doInBackground");
            } catch (JSONException e) {
                Logger.error(TAG, "HttpURLConnectionTaskExecutor.doInBackground", this, e);
                mResult = -19008;
                mConnectionEnd.setException(e);
                mConnectionEnd.setMethodName("HttpURLConnectionTaskExecutor.doInBackground");
            } finally {
                // Stream and connection are released on every path, including after exceptions.
                Utils.closeQuietly(inputStream);
                if (httpUrlConnection != null) {
                    httpUrlConnection.disconnect();
                }
            }

            Logger.exit(TAG, "HttpURLConnectionTaskExecutor.doInBackground", this, result);

            return result;
        }

        /**
         * Runs only while mResult is 0. The code comes from result.code, while state, rpotp, token
         * and errorReason are top-level fields. Example success:
         * {"result":{"code":"1000"},"state":"s","rpotp":"r","token":"t"}. On success, rpotp and
         * token must be non-empty or the result is -19008; an empty state is caught later as
         * -19010. For 1001 or 1003, errorReason picks -19011, -19012 or -19013, and any other code
         * gives -19006. A missing required field throws JSONException, giving -19008.
         */
        @Override
        public void onPostExecute(JSONObject result) {
            Logger.enter(TAG, "HttpURLConnectionTaskExecutor.onPostExecute", this, result);

            super.onPostExecute(result);

            String state = null;
            String rpOneTimeToken = null;
            String refreshToken = null;

            try {
                if (mResult == 0) {
                    if (result != null) {
                        JSONObject jsonObject = result.getJSONObject(KEY_GET_RP_COOKIE_RETURN_API_RESULT);
                        String responseCode = jsonObject.getString(KEY_GET_RP_COOKIE_RETURN_API_CODE);

                        int errorKind;
                        switch (responseCode) {
                            case RP_COOKIE_RETURN_API_CODE_SUCCESS: // 1000
                                errorKind = 0;
                                break;
                            case KEY_GET_RP_COOKIE_RETURN_API_CODE_PRECONDITION_FAILED: // 1001
                                errorKind = 1;
                                break;
                            case KEY_GET_RP_COOKIE_RETURN_API_CODE_CONFLICT: // 1003
                                errorKind = 2;
                                break;
                            default:
                                errorKind = -1;
                                break;
                        }
                        if (errorKind == 0) {
                            state = result.getString(KEY_GET_RP_COOKIE_RETURN_API_STATE);
                            rpOneTimeToken = result.getString(KEY_GET_RP_COOKIE_RETURN_API_RPOTP);
                            refreshToken = result.getString(KEY_GET_RP_COOKIE_RETURN_API_TOKEN);
                            if (TextUtils.isEmpty(rpOneTimeToken) || TextUtils.isEmpty(refreshToken)) {
                                mResult = -19008;
                                mConnectionEnd.setErrorMessage("JSON format invalid.");
                                mConnectionEnd.setMethodName("HttpURLConnectionTaskExecutor.onPostExecute");
                            }
                        } else if (errorKind == 1 || errorKind == 2) {
                            // message and details are optional and read with optString, but
                            // errorReason must be present, since getString throws and the result
                            // becomes -19008.
                            String message = jsonObject.optString(KEY_GET_RP_COOKIE_RETURN_API_MESSAGE);
                            JSONObject detailsObj = jsonObject.optJSONObject(KEY_GET_RP_COOKIE_RETURN_API_DETAILS_CODE);
                            String detailsCode = null;
                            String detailsMessage = null;
                            String detailsTarget = null;
                            if (detailsObj != null) {
                                detailsCode = detailsObj.optString(KEY_GET_RP_COOKIE_RETURN_API_CODE);
                                detailsMessage = detailsObj.optString(KEY_GET_RP_COOKIE_RETURN_API_MESSAGE);
                                detailsTarget = detailsObj.optString(KEY_GET_RP_COOKIE_RETURN_API_TARGET);
                            }
                            String errorReason = result.getString(KEY_GET_RP_COOKIE_RETURN_API_ERROR_REASON);

                            mConnectionEnd.addParameter("code", responseCode);
                            mConnectionEnd.addParameter("message", message);
                            mConnectionEnd.addParameter("details_code", detailsCode);
                            mConnectionEnd.addParameter("details_message", detailsMessage);
                            mConnectionEnd.addParameter("details_target", detailsTarget);
                            mConnectionEnd.addParameter("errorReason", errorReason);

                            // Example: errorReason "01003" is in the access list, so the result is
                            // -19012.
                            if (RP_COOKIE_RETURN_API_ERROR_REASON_ERROR_AUTHOTP.contains(errorReason)) {
                                mResult = -19011;
                            } else if (RP_COOKIE_RETURN_API_ERROR_REASON_ERROR_ACCESS.contains(errorReason)) {
                                mResult = -19012;
                            } else if (RP_COOKIE_RETURN_API_ERROR_REASON_ERROR_AUTH_LEVEL_URI.contains(errorReason)) {
                                mResult = -19013;
                            } else {
                                mResult = -19006;
                                mConnectionEnd.setErrorMessage("JSON format invalid.");
                                mConnectionEnd.setMethodName("HttpURLConnectionTaskExecutor.onPostExecute");
                            }
                        } else {
                            mResult = -19006;
                            mConnectionEnd.setErrorMessage("JSON format invalid.");
                            mConnectionEnd.setMethodName("HttpURLConnectionTaskExecutor.onPostExecute");
                        }
                    } else {
                        mResult = -19008;
                        mConnectionEnd.setErrorMessage("JSON is null.");
                        mConnectionEnd.setMethodName("HttpURLConnectionTaskExecutor.onPostExecute");
                    }
                }
            } catch (JSONException e) {
                Logger.error(TAG, "HttpURLConnectionTaskExecutor.onPostExecute", this, e);
                mResult = -19008;
                mConnectionEnd.setException(e);
                mConnectionEnd.setMethodName("HttpURLConnectionTaskExecutor.onPostExecute");
            }

            // The connection end event is sent whatever the result, before the flow is finished.
            mConnectionEnd.eventSend(mContext);

            // Called on every path; state and tokens stay null unless the response was a 1000
            // success.
            AuthenticationBackgroundActivity.onCallback(mResult, state, rpOneTimeToken, refreshToken);

            Logger.exit(TAG, "HttpURLConnectionTaskExecutor.onPostExecute", this);
        }
    }

    // Static entry points of the shared dispatchers (RpCookieActivityCallable kind 0,
    // AuthBackgroundActivityRunnable): the resume task, and the two steps that
    // requestAuthOrExtractResponse and prepareGetOneTimeToken hand to the main thread and the worker.
    static Object runOnResumeMainTask(AuthenticationBackgroundActivity activity) {
        // Returns null, as runOnResumeMainBody does after running requestAuthOrExtractResponse.
        return activity.runOnResumeMainBody();
    }

    /** The main-thread step of requestAuthOrExtractResponse. */
    static void runRequestAuthOrExtractResponseTask(AuthenticationBackgroundActivity activity) {
        Logger.enter(TAG, "requestAuthOrExtractResponse + Post", activity);
        // Same decision as the posted lambda in requestAuthOrExtractResponse: without authotp, the
        // ID setting state is checked and a token requested; with authotp, the flow goes to the
        // SSL check.
        if (!activity.mBody.has(KEY_GET_RP_COOKIE_RETURN_API_REQUEST_BODY_AUTHOTP)) {
            if (activity.mIdSettingStateConfirm == null) {
                // Fetched only once and kept on the Activity for later runs.
                activity.mIdSettingStateConfirm = AuthorizationManager.getInstance(activity).getStateIdSettingConfirm();
            }
            int checkResult = checkIdSettingStateConfirm(activity.mIdSettingStateConfirm);
            if (checkResult != 0) {
                activity.finish(checkResult);
            } else {
                activity.prepareGetOneTimeToken();
            }
        } else {
            activity.startHttpURLConnection();
        }
        Logger.exit(TAG, "requestAuthOrExtractResponse + Post", activity);
    }

    /** The worker step of prepareGetOneTimeToken. */
    static void runPrepareGetOneTimeTokenTask(AuthenticationBackgroundActivity activity) {
        Logger.enter(TAG, "Runnable.run", activity);
        // Values 1 or -12 from checkService go straight to the token request.
        int resultCode = activity.checkService();
        boolean isSucceed;
        switch (resultCode) {
            case 1:
            case -12:
                isSucceed = true;
                break;
            // Example: checkService returns -10 and registerService returns 0, so isSucceed is
            // true and the token is requested.
            case -10:
                resultCode = activity.registerService();
                isSucceed = resultCode == 0 || resultCode == 2;
                break;
            default:
                isSucceed = false;
                break;
        }
        // Short-circuit evaluation sends the token request only on success; a failure there, or
        // earlier, ends the Activity with -19005.
        if (!isSucceed || activity.getOneTimeTokenOidc() != 0) {
            activity.finish(-19005);
        }
        Logger.exit(TAG, "Runnable.run", activity);
    }
}

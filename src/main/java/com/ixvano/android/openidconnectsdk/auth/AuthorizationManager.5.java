package com.ixvano.android.openidconnectsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AuthorizationManager {
    private static final String TAG; // タグ名

    private static Context mContext;

    // GetRPCookie 用の Callback 格納変数
    private static Object sCurrentCallback;

    // GetRPCookie 用の Callback 格納変数(マルチ版)
    private static Object sCurrentCallbackMulti;

    // RP OTP(現在のフロー)
    private static String sRpOtp;

    // RP OTP(No ID App版)
    private static String sRpOtpMulti;

    // No ID App リクエスト時のリクエストコード
    private static String sRequestCode;

    /**
     * OTP取得状態通番(現在のフロー)
     */
    private static int sStateNumber = 0;
    /**
     * 完了済みOTP取得状態通番(現在のフロー)
     */
    private static int sStateNumberComplete = 0;
    /**
     * OTP取得状態通番(マルチ版)
     */
    private static int sStateNumberMulti = 0;
    /**
     * 完了済みOTP取得状態通番(マルチ版)
     */
    private static int sStateNumberCompleteMulti = 0;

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
        RPCookieMultiCompletionCallback rpCookieCallback =
                new RPCookieMultiCompletionCallback(callback, event, 0);
        RPCookieMultiCompletionSwitchCallback switchCallback =
                new RPCookieMultiCompletionSwitchCallback(rpCookieCallback, 0);
        // The pending check reads both counters before updateStateNumberMulti runs, so it reflects
        // the previous request. The cancel runs even when this call then fails validation.
        boolean cancel = sStateNumberMulti != sStateNumberCompleteMulti;
        int current = updateStateNumberMulti();
        if (cancel) {
            callbackForceCancelMulti();
        }
        List<String> list = null;
        try {
            // Passing through a HashSet drops duplicate domains, so each domain gets one task, but
            // the list order is not kept. A null domains array makes Arrays.asList throw, which is
            // reported as -1.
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
        // Validation happens after the earlier request was cancelled, so a rejected call still
        // ends any request that was pending.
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
        // Checks run in a fixed order: input (-1), account data (-15002), RP OTP (-14011), then
        // WebView package (-14008). Only the first failure is reported.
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
        // The callback is registered only after every check passes, so early failures never
        // replace the stored callback.
        sCurrentCallbackMulti = rpCookieCallback;
        Map<String, Integer> statusCodeMap = new HashMap<>();
        Map<String, String> locationMap = new HashMap<>();
        // The id is fixed here so that every domain task reports against the request number of
        // this call.
        final int id = current;
        // 全ドメインのタスクで結果集約用の Callback を共有する
        GetRPCookieTaskDispatchCallback taskCallback = new GetRPCookieTaskDispatchCallback(
                this, id, statusCodeMap, locationMap, list, switchCallback, 0);
        // Each distinct domain gets its own task, and all tasks write into the same two maps
        // through the shared taskCallback.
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
        // The shared single-flow counters are used here, so this call also cancels a pending
        // getRPCookieValue, getRPCookieOTPInBackground or getRPCookieOTPNoIdApp.
        boolean cancel = sStateNumber != sStateNumberComplete;
        sStateNumberComplete = updateStateNumber();
        if (cancel) {
            callbackForceCancel();
        }
        setLastAuthState(2);
        // The intent is built from mContext and started from the given activity. The result
        // arrives in that activity under requestCode.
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

        // If the caller passes null, request stays null and is still handed to the activity
        // intent.
        com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest request = null;
        if(getRPCookieOTPInBackgroundRequest != null)
        {
            // Only the auth level URI, service key, auth OTP and authentication endpoint are
            // copied. Redirect URI, prompt, locale and tag are left null, and start options are 0.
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
        // Uses the multi counters, so this call cancels a pending getRPCookieMulti,
        // getRPCookieValueMulti or getRPCookieValueNoId, not a single-flow request.
        boolean cancel = sStateNumberMulti != sStateNumberCompleteMulti;
        sStateNumberCompleteMulti = updateStateNumberMulti();
        if (cancel) {
            callbackForceCancelMulti();
        }

        com.ixvano.android.oidcsdk.auth.AuthorizationManager.GetRPCookieOTPRequest request = null;
        if (getRPCookieOTPMultiRequest != null) {
            // The service key is left null for this variant. Authtpl is set after construction
            // because the constructor has no parameter for it.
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
        // The isMulti extra marks the intent so the started activity can tell this flow apart from
        // the single-flow one.
        authIntent.putExtra("isMulti", true);
        // The result goes to activityResultLauncher and not to onActivityResult, so the caller
        // must register the launcher before calling this.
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
        // Shares the single-flow counters with getRPCookieOTP, so starting one cancels a pending
        // call of the other.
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
        // The isNoIdApp extra marks the intent for the No ID App flow. Its result is still
        // delivered through requestCode.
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
        // The counters are compared before they are updated. A pending single-flow request is
        // cancelled even if this call fails its checks later.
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
            // A null or empty endpoint falls back to the default URI. A parse exception is only
            // recorded on the event, and it leaves endpointUri null, which is reported as -1
            // further down.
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
            // Unlike getRPCookieMulti, duplicates and order are kept here. The limit of 50
            // therefore counts repeated domains.
            list = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(domains)));
        } catch (NullPointerException e) {
            event.setException(e);
            event.setMethodName("getRPCookieValue");
            switchCallback.onCompleteGetRPCookieValue(-1,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValue", this);
            return;
        }
        // A domain list of 1 to 50 entries, a non-null callback and a parsed endpoint are all
        // required. Any failure returns -1 with an empty map.
        if (this.isArrayNullOrEmpty(list) || list.size() > 50 || callback == null
                || endpointUri == null) {
            switchCallback.onCompleteGetRPCookieValue(-1,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValue", this);
            return;
        }
        // The scheme must equal "https" exactly. String.equals is case-sensitive, and any other
        // scheme, or none, gives -18002.
        if (!"https".equals(endpointUri.getScheme())) {
            switchCallback.onCompleteGetRPCookieValue(-18002,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValue", this);
            return;
        }
        // CookieManager取得（isGetValue時はWebViewパッケージを確認）
        CookieManager cookieManager = null;
        // When isGetValue is false, CookieManager is obtained now and a failure becomes -14008.
        // When it is true, only the WebView package is checked and cookieManager stays null for
        // the task callback.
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
        // The forwarder is stored only once all checks have passed. Earlier failures leave the
        // stored callback as it was.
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
        // Empty input is rejected here before the account lookup. The same checks on the copied
        // list follow later.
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
            // The -15002, -18008 and -14008 results in this method are sent through
            // callBackGetRPCookieValueMulti on the caller's callback, not through switchCallback
            // and forwarder.
            callBackGetRPCookieValueMulti(
                    callback,
                    -15002,
                    new HashMap<String, String>());
            Logger.exit(TAG, "getRPCookieValueMulti", this);
            return;
        }
        String rpOtp = rpCookieMultiData.getRpOtp();
        // The RP OTP comes from the data stored for accountId, not from sRpOtpMulti as in
        // getRPCookieValueNoId.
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
            // Same endpoint handling as getRPCookieValue: the default URI is used when the
            // endpoint is empty, and a parse failure ends in -1 below.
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
        // A callback is not checked again here because the earlier check already required it.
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
        // The request number taken before validation is passed on, so the task callback can
        // compare it with later requests.
        GetRPCookieValueMultiTaskCallback task = new GetRPCookieValueMultiTaskCallback(this, current, switchCallback, 1);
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
        // requestCode must be non-empty before it is compared with sRequestCode below. Because of
        // this check, the equals call cannot hit a null receiver.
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
        // This path sends -18008 through callBackGetRPCookieValueMulti directly, while the other
        // failures in this method go through switchCallback.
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
        // Stored in the same multi slot as getRPCookieMulti and getRPCookieValueMulti, so a later
        // multi call can cancel this one.
        sCurrentCallbackMulti = forwarder;
        GetRPCookieValueMultiTaskCallback task = new GetRPCookieValueMultiTaskCallback(this, current, switchCallback, 0);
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
        // API_START is sent before the state is read, and API_END is sent afterwards whether or
        // not a token exists.
        com.ixvano.android.openidconnectsdk.auth.EventSender event =
                com.ixvano.android.openidconnectsdk.auth.EventSender.getRefreshToken(
                        com.ixvano.android.openidconnectsdk.auth.EventSender.Type.API_END);
        com.ixvano.android.openidconnectsdk.auth.EventSender.getRefreshToken(
                com.ixvano.android.openidconnectsdk.auth.EventSender.Type.API_START).eventSend(mContext);
        // A new AuthStateManager is created for each call here, while getServiceKey uses the
        // shared instance from getInstance.
        AuthStateManager asm = new AuthStateManager(mContext);
        String refreshToken = asm.readState().getRefreshToken();
        event.eventSend(mContext);
        // Both branches return the token value, and the null case only adds a debug log.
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
        // Returns null when the current auth state has no service configuration.
        AuthStateManager asm = AuthStateManager.getInstance(mContext);
        AuthorizationServiceConfiguration config = asm.getCurrent().getAuthorizationServiceConfiguration();

        if (config == null) {
            return null;
        }

        return config.serviceKey;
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
     * Get RP Cookie Value Callback
     */
    public interface GetRPCookieValueCallback {

        /**
         * Get RP Cookie Value 完了Callback
         *
         * @param resultCode 結果コード
         * @param cookieMap RPCookie Map(key：ドメイン、 value RPCookie(JSON))
         */
        void onCompleteGetRPCookieValue(
                int resultCode,
                @Nullable Map<String, String> cookieMap);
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
}

/*
 * Connects the authentication state machine to the SDK's AuthorizationManager. Each public
 * operation stores an ISdkCallback, starts an asynchronous SDK call, and maps the returned integer
 * code to a SUCCESS, INVALID or ERROR event. That event is delivered as an EventIntent tagged with
 * the originating state: GET_RP_COOKIE, LOGOUT, REFRESH or GET_OTP. Results go to whichever
 * callback was stored most recently. OTP acquisition spans AuthenticationProxyActivity:
 * startGetOtpActivity launches it, the activity calls startGetOtp, and the outcome returns through
 * callbackGetOtp. Endpoint URLs are read from debug resources only outside production/FT
 * environments, and are otherwise passed as null.
 */
package com.ixvano.android.mascot.auth.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.domain.AuthorizationDomainManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.rx.RxStateMachine;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;
import com.ixvano.android.oidcsdk.auth.AuthorizationManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * 認証SDKを操作するクラス.
 */
class AuthenticationSdkOperator {

    private static final String CLASS_NAME = "";

    private static final boolean DEBUG = false;

    // 1回のリクエストで扱うドメイン数の上限
    private static final int MAX_SIZE_DOMAIN_LIST = 50;

    /**
     * Created on first getInstance call and shared by AuthenticationProxyActivity and the state
     * machine side.
     */
    private static AuthenticationSdkOperator sOperator;

    /**
     * Overwritten by getRpCookie, logout, refresh and startGetOtpActivity, and read by every
     * result handler. callbackGetOtp relies on startGetOtpActivity having set it beforehand.
     */
    private ISdkCallback mSdkCallback = null;

    private AuthenticationSdkOperator() {

    }

    /**
     * トークン取得を実行する.
     */
    private void getRpCookieInner(Context context, boolean isLogin, String[] domains) {
        // Sends at most one batch of domains per SDK call and schedules the remainder through the
        // result callback.
        try {
            // Remains null in production/FT environments, and only then is the non-debug endpoint
            // chosen by the SDK call.
            String url = null;
            // バックエンドのRPエンドポイント定義
            if (!NetworkEnvironment.isProductionOrFtEnvironment()) {
                url = context.getString(R.string.get_rp_endpoint_uri_debug);
            }

            // Example with 120 domains: first call sends domains 0–49 with 70 left, the success
            // callback sends 50–99 with 20 left, then the last 20 with none left. Only that final
            // success produces an event.
            String[] comingDomains = domains;
            String[] remainingDomains;
            // MAX_SIZE_DOMAIN_LISTで分割
            if (comingDomains.length > MAX_SIZE_DOMAIN_LIST) {
                remainingDomains = Arrays.copyOfRange(comingDomains, MAX_SIZE_DOMAIN_LIST, comingDomains.length);
                comingDomains = Arrays.copyOfRange(comingDomains, 0, MAX_SIZE_DOMAIN_LIST);
            } else {
                remainingDomains = new String[0];
            }
            final String[] rest = remainingDomains;

            // RPトークンのリクエスト
            AuthorizationManager.getInstance(context)
                    .getRPCookieValue(comingDomains, url, false,
                            (code, data) -> handleRpCookieResult(context, isLogin, rest, code, data));
        } catch (AuthenticationSdkOperatorException e) {
        }
    }

    /**
     * Runs on the SDK's callback with the leftover domains captured when the batch was sent.
     */
    private void handleRpCookieResult(final Context context, boolean isLogin, final String[] rest, int code,
                                      Map<String, String> resultMap) {
        // 取得結果を処理
        try {
            onCompleteGetRpCookieValue(context, code, resultMap, isLogin, rest);
        } catch (AuthenticationSdkOperatorException e) {
        }
    }

    private void handleLogoutResult(int code) {
        try {
            onCompleteLogoutRpCookie(code);
        } catch (AuthenticationSdkOperatorException e) {
        }

    }

    private void handleRefreshResult(final int otp) {
        try {
            onCompleteRefreshRpCookieOtp(otp);
        } catch (AuthenticationSdkOperatorException e) {
        }
    }

    /**
     * RPクッキー値取得の結果を処理.
     */
    private void onCompleteGetRpCookieValue(Context context, int code, Map<String, String> ret, boolean isLogin,
                                            String[] rest) {
        // Starts as ERROR so any unlisted code falls through to an error event.
        SequenceStatemachine.Event resultEvent = SequenceStatemachine.Event.ERROR;
        switch (code) {
            case 0:
                resultEvent = SequenceStatemachine.Event.SUCCESS;
                // On success with domains left, it requests the next batch and returns without
                // notifying, so the state machine gets one event for the whole list. An error on
                // any batch is delivered at once and the remaining domains are dropped.
                if (rest != null && rest.length > 0) {
                    // ドメインリストが残っている場合に再リクエスト
                    getRpCookieInner(context, isLogin, rest);
                    return;
                }
                break;
            // These two codes map to INVALID; any other nonzero code stays ERROR.
            case -18001:
            case -18008:
                resultEvent = SequenceStatemachine.Event.INVALID;
                break;
            default:
                break;
        }

        RxStateMachine.EventIntent<SequenceStatemachine.Event> intent = SequenceStatemachine.createTransitionIntent(
                resultEvent, SequenceStatemachine.State.GET_RP_COOKIE);
        int seed = XorStringDecoder.seed();
        // Attaches the login flag the retrieval started with to the result intent, under a key
        // built by a decode call.
        intent.putExtra(XorStringDecoder.decode(3,
                seed * 4 % seed == 0 ? "" : TimerTextHelper.decode("", 76)), isLogin);
        // Goes to the callback stored by the most recent setter, not necessarily the one passed to
        // getRpCookie.
        mSdkCallback.onResult(intent);
    }

    /**
     * Code 0 maps to SUCCESS and -16001 to INVALID; anything else becomes ERROR, tagged with
     * LOGOUT.
     */
    private void onCompleteLogoutRpCookie(int code) {
        try {
            SequenceStatemachine.Event resultEvent = SequenceStatemachine.Event.ERROR;
            switch (code) {
                case 0:
                    resultEvent = SequenceStatemachine.Event.SUCCESS;
                    break;
                case -16001:
                    resultEvent = SequenceStatemachine.Event.INVALID;
                    break;
                default:
                    break;
            }
            RxStateMachine.EventIntent<SequenceStatemachine.Event> intent = SequenceStatemachine.createTransitionIntent(
                    resultEvent, SequenceStatemachine.State.LOGOUT);
            // 結果をコールバック
            mSdkCallback.onResult(intent);
        } catch (AuthenticationSdkOperatorException e) {
        }
    }

    /**
     * Code 0 maps to SUCCESS and -13001 or -13006 to INVALID; anything else becomes ERROR, tagged
     * with REFRESH.
     */
    private void onCompleteRefreshRpCookieOtp(int code) {
        try {
            SequenceStatemachine.Event resultEvent = SequenceStatemachine.Event.ERROR;
            switch (code) {
                case 0:
                    resultEvent = SequenceStatemachine.Event.SUCCESS;
                    break;
                case -13001:
                case -13006:
                    resultEvent = SequenceStatemachine.Event.INVALID;
                    break;
                default:
                    break;
            }
            RxStateMachine.EventIntent<SequenceStatemachine.Event> intent = SequenceStatemachine.createTransitionIntent(
                    resultEvent, SequenceStatemachine.State.REFRESH);
            // 結果をコールバック
            mSdkCallback.onResult(intent);
        } catch (AuthenticationSdkOperatorException e) {
        }
    }

    /**
     * AuthenticationSdkOperatorのインスタンスを取得.
     *
     * @return AuthenticationSdkOperatorのインスタンス
     */
    public static AuthenticationSdkOperator getInstance() {
        // Lazy creation: the first caller makes the instance and all later calls share it with its
        // stored callback.
        if (sOperator == null) {
            // AuthenticationSdkOperatorのインスタンスを生成
            sOperator = new AuthenticationSdkOperator();
        }
        return sOperator;
    }

    /**
     * OTP取得完了通知.
     *
     * @param code    結果コード
     * @param isLogin ログイン状態
     */
    public void callbackGetOtp(int code, boolean isLogin) {
        // Only 0 is success. The -1 from a missing result intent and the proxy's -5 forced cancel
        // both become ERROR, and this path never yields INVALID.
        try {
            SequenceStatemachine.Event resultEvent = SequenceStatemachine.Event.ERROR;
            if (code == 0) {
                resultEvent = SequenceStatemachine.Event.SUCCESS;
            }
            RxStateMachine.EventIntent<SequenceStatemachine.Event> intent = SequenceStatemachine.createTransitionIntent(
                    resultEvent, SequenceStatemachine.State.GET_OTP);
            // 結果をコールバック
            int seed = XorStringDecoder.seed();
            intent.putExtra(XorStringDecoder.decode(-13,
                    seed * 2 % seed == 0 ? "" : TimerTextHelper.decode("", 125)), isLogin);
            mSdkCallback.onResult(intent);
        } catch (AuthenticationSdkOperatorException e) {
        }
    }

    /**
     * トークン取得を実行.
     *
     * @param context コンテキスト
     */
    public void getRpCookie(Context context, ISdkCallback callback, boolean isLogin) {
        // コールバックを設定
        mSdkCallback = callback;
        // ドメインのリストを取得
        TreeSet<String> rawDomains = AuthorizationDomainManager.getInstance(context).getAuthorizationDomainList();
        // The TreeSet gives the array in sorted order, so batches are split alphabetically. An
        // empty set sends one request with a zero-length array.
        getRpCookieInner(context, isLogin, rawDomains.toArray(new String[0]));
    }

    /**
     * ログアウトを実行.
     *
     * @param context コンテキスト
     */
    public void logout(Context context, ISdkCallback callback) {
        try {
            // コールバックを設定
            mSdkCallback = callback;

            String url = null;
            // バックエンドのRPエンドポイント定義
            if (!NetworkEnvironment.isProductionOrFtEnvironment()) {
                url = context.getString(R.string.logout_endpoint_uri_debug);
            }

            // RPトークンの削除
            AuthenticationSdkOperator operator = this;
            // The callback's code is routed through handleLogoutResult, which turns it into a
            // LOGOUT event.
            AuthorizationManager.getInstance(context)
                    .logoutRPCookie(url, code -> operator.handleLogoutResult(code));
        } catch (AuthenticationSdkOperatorException e) {
        }
    }

    /**
     * OTPの更新を実行.
     *
     * @param context  コンテキスト
     * @param callback コールバック
     */
    public void refresh(Context context, ISdkCallback callback) {
        // コールバックを設定
        mSdkCallback = callback;

        String url = null;
        // バックエンドのRPエンドポイント定義
        if (!NetworkEnvironment.isProductionOrFtEnvironment()) {
            url = context.getString(R.string.refresh_endpoint_uri_debug);
        }

        // OTPの更新
        AuthorizationManager.getInstance(context).refreshRPCookieOTP(url, code -> handleRefreshResult(code));
    }

    /**
     * OTP取得処理を開始する.
     *
     * @param context コンテキスト
     * @param launcher ActivityResultLauncherオブジェクト
     * @param isLogin ログイン状態
     */
    public void startGetOtp(ComponentActivity context, ActivityResultLauncher<Intent> launcher, boolean isLogin) {
        // A null activity returns without starting anything or reporting a result.
        if (context == null) {
            return;
        }

        // 本番環境/検証環境か判定
        boolean isProductionOrFt = NetworkEnvironment.isProductionOrFtEnvironment();

        // redirectUri, authLevelUri定義
        String redirectUri = null;
        String authLevelUri = null;
        // Production/FT and debug environments each take their own pair of redirect and auth-level
        // URIs from resources.
        if (isProductionOrFt) {
            redirectUri = context.getString(R.string.redirect_uri);
            authLevelUri = context.getString(R.string.auth_level_uri);
        } else {
            redirectUri = context.getString(R.string.redirect_uri_debug);
            authLevelUri = context.getString(R.string.auth_level_uri_debug);
        }

        // Stays null unless isLogin is set, so the login prompt value is only sent for login
        // requests.
        String promptLogin = null;
        if (isLogin) {
            promptLogin = context.getString(R.string.prompt_login);
        }
        String uiLocal = context.getString(R.string.ui_locale);
        String authEndpointUrl = null;
        // バックエンドのOTPエンドポイント定義
        if (!isProductionOrFt) {
            authEndpointUrl = context.getString(R.string.auth_endpoint_uri_debug);
        }
        // The auth endpoint is null in production/FT and is the debug URI otherwise, matching the
        // other operations.
        AuthorizationManager.GetRPCookieOTPNoIdAppRequest request = new AuthorizationManager.GetRPCookieOTPNoIdAppRequest(
                redirectUri, authLevelUri, promptLogin, uiLocal, null, authEndpointUrl, null);

        // GetRPCookieOTPNoIdApp実行処理
        AuthorizationManager.getInstance(context).getRPCookieOTPNoIdApp(context, request, launcher);
    }

    // OTP取得用のプロキシアクティビティを起動する
    public boolean startGetOtpActivity(Context context, boolean isLogin, final ISdkCallback callback) {
        // コールバックを設定
        mSdkCallback = callback;

        Intent intent = new Intent();
        intent.setClass(context, AuthenticationProxyActivity.class);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int seed = XorStringDecoder.seed();
        // Writes isLogin under the key the proxy reads in onCreate, so both decode calls must
        // produce the same string.
        intent.putExtra(XorStringDecoder.decode(819,
                seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(110, "")), isLogin);
        // Returns false and logs if the start throws. The callback was already stored, but no
        // result will be delivered for this attempt.
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            int logSeed = XorStringDecoder.seed();
            MascotLog.warning(XorStringDecoder.decode(173,
                    logSeed * 3 % logSeed != 0 ? TimerTextHelper.decode("", 89) : ""), e);
            return false;
        }
    }

    /**
     * RPトークンの検証.
     *
     * @param context コンテキスト
     * @return true:RPトークンの検証結果正常
     */
    public boolean verify(Context context) {
        // ドメインのリストを取得
        TreeSet<String> rawDomains = AuthorizationDomainManager.getInstance(context).getAuthorizationDomainList();

        // RPトークン検証
        List<String> result = AuthorizationManager.getInstance(context).verifyRPCookie(rawDomains.toArray(new String[0]));

        // 結果のリストとリクエストしたリストが一致しない場合はエラー
        if (rawDomains.isEmpty() || !rawDomains.equals(new TreeSet<>(result))) {
            // Synchronous check: it fails when no domains are configured or when the returned set
            // differs from the requested one. For example, request {a,b}: a result of [b,a,a]
            // passes because order and duplicates are ignored, while [a] fails.
            return false;
        }
        // Reached only when every requested domain, and no other, came back verified.
        return true;
    }

    /** Static entry point of the shared callback AuthCallbackAdapter: the RP cookie OTP refresh result. */
    static void deliverRefreshCode(AuthenticationSdkOperator operator, int resultCode) {
        // Uses the same code-to-event mapping as the refresh lambda, and the event goes to
        // whichever callback was stored most recently.
        operator.handleRefreshResult(resultCode);
    }
}

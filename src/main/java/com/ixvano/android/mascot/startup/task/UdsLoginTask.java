/*
 * Drives UdsLogin as a startup task. exec reads the cookie key from GetAuthentication. With a key,
 * it either completes at once with 2000 when no login is needed or starts the request with itself
 * as listener. Without a key, it calls authentication once and completes with 3000 if it runs
 * again without a key. onCompleted and onError map UdsLogin's codes to task results. A retryable
 * code calls authentication again, at most once for each of the two paths, and a final failure
 * calls onLoginFailure before reporting 3003.
 */
package com.ixvano.android.mascot.startup.task;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupController;
import com.ixvano.android.mascot.startup.network.Information;
import com.ixvano.android.mascot.startup.network.ServerAccess;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * UDSログインを行うスタートアップタスククラス
 */
public class UdsLoginTask extends BaseNetworkTask implements ServerAccess.RequestTaskClientListener {
    /** クラス名 */
    private static final String CLASS_NAME = "";

    /** UDSログイン処理 */
    private final UdsLogin mUdsLogin;

    /** 認証をリトライ済みか */
    private boolean mIsRetryAuth = false;

    /** APIエラー時の認証をリトライ済みか */
    private boolean mIsRetryApi = false;

    /** 事前認証をリトライ済みか */
    private boolean mIsRetryPreAuth = false;

    /**
     * コンストラクタ
     *
     * @param weakActivity   親のアクティビティ
     * @param controller     controller
     * @param startRequestId 要求ID
     * @param requestId      要求ID
     */
    public UdsLoginTask(@NonNull final WeakReference<AppCompatActivity> weakActivity, @NonNull final StartupController controller, final int startRequestId, final int requestId) {
        super(weakActivity, controller, startRequestId, requestId);
        // The activity must still be reachable here, because UdsLogin calls getApplicationContext
        // on what it is given.
        mUdsLogin = new UdsLogin(weakActivity.get());
    }

    @Override
    public boolean exec() {
        // If the activity has been collected, nothing is sent and no completion is reported,
        // though exec still returns true.
        final Activity activity = getActivity().get();
        if (activity != null) {
            // Authenticationのキーを取得
            final String cookieKey = new GetAuthentication().getCookie(activity);
            if (cookieKey != null) {
                // Because isRequireUdsLogin returns false for the session id already in flight,
                // running exec again with the same key completes with 2000 without a second
                // request.
                if (mUdsLogin.isRequireUdsLogin(cookieKey)) {
                    // ログインが必要な場合はUDSLoginAPIの実行
                    if (mUdsLogin.execUdsLogin(cookieKey, this) != 2000) {
                        // execUdsLogin returns 3000 when the request was not started; any value
                        // other than 2000 ends the task as 3003.
                        notifyTaskCompleted(3003);
                    }
                } else {
                    notifyTaskCompleted(2000);
                }
            } else {
                // Cookieキーが取得できない場合は、事前認証のAPIを実行
                if (!mIsRetryPreAuth) {
                    // Set before the call, so only one authentication attempt is made when no
                    // cookie key is found.
                    mIsRetryPreAuth = true;
                    final int seed = TimerTextHelper.seed();
                    authentication(1, TimerTextHelper.decode(seed * 2 % seed != 0 ? XorStringDecoder.decode(106, "") : "", 5));
                } else {
                    // 事前認証をリトライ済みの場合は失敗完了とする
                    notifyTaskCompleted(3000);
                }
            }
        }
        return true;
    }

    @Override
    public void onCompleteGetAuthentication(final int state, @Nullable final ArrayList cookieInfo, final boolean isMerge) {
        super.onCompleteGetAuthentication(state, cookieInfo, isMerge);
    }

    @Override
    public void onCompleted(@NonNull final Information information) {
        // 成功時にdeviceIdなどをストア
        final int result = mUdsLogin.onCompleted(information);
        // Example: 2000 ends the task as a success, 3001 (auth-session error) allows one retry,
        // and any other value, such as 3000, is a final failure.
        switch (result) {
            case 2000: // 成功
                notifyTaskCompleted(2000);
                break;
            case 3001:// リトライ処理を行う
                // 認証のリトライは1回のみ
                if (!mIsRetryAuth) {
                    // Set first, so a second 3001 from onCompleted takes the failure branch
                    // instead of calling authentication again.
                    mIsRetryAuth = true;
                    final int seed = XorStringDecoder.seed();
                    authentication(1, XorStringDecoder.decode(77, seed * 3 % seed == 0 ? "" : TimerTextHelper.decode("", 122)));
                } else {
                    // 失敗時にリクエストに使用したsessionIdを削除し、状態を失敗に変更
                    mUdsLogin.onLoginFailure();
                    notifyTaskCompleted(3003);
                }
                break;
            default:// 失敗で完了
                // 失敗時にリクエストに使用したsessionIdを削除し、状態を失敗に変更
                mUdsLogin.onLoginFailure();
                notifyTaskCompleted(3003);
                break;
        }
    }

    @Override
    public void onError(final int errNum, @Nullable final Information errInformation, @NonNull final String errMessage) {
        // With no error information, the task fails at once without asking UdsLogin.
        if (errInformation != null) {
            final int result = mUdsLogin.onError(errInformation);
            switch (result) {
                case 3001:// リトライ処理を行う
                    // Uses its own flag, separate from mIsRetryAuth, so an API-error retry is
                    // still allowed after a session retry; each path retries at most once.
                    if (!mIsRetryApi) {
                        // 認証のリトライ
                        mIsRetryApi = true;
                        final int seed = TimerTextHelper.seed();
                        authentication(1, TimerTextHelper.decode(seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 98), 172));
                    } else {
                        // 失敗時にリクエストに使用したsessionIdを削除し、状態を失敗に変更
                        mUdsLogin.onLoginFailure();
                        // Same failure handling as in onCompleted: the stored state is cleared
                        // before 3003 is reported.
                        notifyTaskCompleted(3003);
                    }
                    break;
                default:// 失敗で完了
                    // 失敗時にリクエストに使用したsessionIdを削除し、状態を失敗に変更
                    mUdsLogin.onLoginFailure();
                    notifyTaskCompleted(3003);
                    break;
            }
        } else {
            // 失敗時にリクエストに使用したsessionIdを削除し、状態を失敗に変更
            mUdsLogin.onLoginFailure();
            notifyTaskCompleted(3003);
        }
    }
}

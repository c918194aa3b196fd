/*
 * Gives the rest of the app one shared entry point for authenticate, login and logout. Each call
 * is forwarded as a transition on a single SequenceStatemachine. That machine is created from the
 * Context of whichever of the three methods is called first, and later calls reuse it.
 */
package com.ixvano.android.mascot.auth.sdk;

import android.content.Context;

/**
 * 認証リクエストクラス.
 */
public class AuthenticationRequester {

    private static final String CLASS_NAME = "AuthenticationRequester.";

    private static final boolean DEBUG = false;

    /**
     * Created lazily by the first request method with that call's context, and never replaced
     * afterwards, so contexts passed to later calls are not used.
     */
    private SequenceStatemachine mStateMachine = null;

    private static AuthenticationRequester sRequester;

    private AuthenticationRequester() {

    }

    /**
     * 認証リクエストクラスのインスタンスの取得.
     *
     * @return 認証リクエストクラスのインスタンス
     */
    public static AuthenticationRequester getInstance() {
        // Lazy creation: the first caller makes the instance and every later call returns the same
        // one.
        if (sRequester == null) {
            // 認証リクエストクラスの生成
            sRequester = new AuthenticationRequester();
        }
        return sRequester;
    }

    /**
     * 認証要求を実行.
     *
     * @param context  コンテキスト
     * @param isLogin  ログイン状態
     * @param isRenew  情報更新
     * @param callback コールバック
     */
    public void authenticate(Context context, boolean isLogin, boolean isRenew, IAuthenticationCallback callback) {
        if (mStateMachine == null) {
            mStateMachine = new SequenceStatemachine(context);
        }
        // The transition takes isRenew before isLogin, which is the reverse of this method's
        // parameter order.
        mStateMachine.transitionAuthenticate(isRenew, isLogin, callback);
    }

    /**
     * ログインを実行.
     *
     * @param context  コンテキスト
     * @param callback コールバック
     */
    public void login(Context context, IAuthenticationCallback callback) {
        if (mStateMachine == null) {
            mStateMachine = new SequenceStatemachine(context);
        }
        mStateMachine.transitionLogin(callback);
    }

    /**
     * ログアウトを実行.
     *
     * @param context  コンテキスト
     * @param callback コールバック
     */
    public void logout(Context context, IAuthenticationCallback callback) {
        if (mStateMachine == null) {
            mStateMachine = new SequenceStatemachine(context);
        }
        mStateMachine.transitionLogout(callback);
    }
}

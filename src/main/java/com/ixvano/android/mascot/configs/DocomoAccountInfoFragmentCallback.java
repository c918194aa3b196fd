/*
 * Adapts three callback interfaces (authentication completion, operation-log send completion and
 * d-account info loading) onto one DocomoAccountInfoFragment. No callback method does work of its
 * own. Each forwards the held fragment and its own arguments to the matching static handler on
 * DocomoAccountInfoFragment, so any state change happens there.
 */
package com.ixvano.android.mascot.configs;

import com.ixvano.android.mascot.auth.AuthenticationCallback;
import com.ixvano.android.mascot.auth.daccount.DocomoAccountInfoRequestServer;
import com.ixvano.android.mascot.pdcalog.AppOperationLogSendCallback;

import java.util.ArrayList;

/**
 * dアカウント情報画面用のコールバック
 */
public final class DocomoAccountInfoFragmentCallback implements AuthenticationCallback, AppOperationLogSendCallback, DocomoAccountInfoRequestServer.DAccountInfoLoadedCallback {

    /**
     * dアカウント情報Fragment
     */
    public final DocomoAccountInfoFragment fragment;

    /**
     * コンストラクタ
     *
     * @param fragment dアカウント情報Fragment
     */
    public DocomoAccountInfoFragmentCallback(DocomoAccountInfoFragment fragment) {
        // The fragment is fixed at construction, so every callback targets this same instance.
        this.fragment = fragment;
    }

    /**
     * アプリ操作ログ送信完了コールバック
     *
     * @param status ステータスコード
     */
    @Override
    public void onCompleteSendOperationLog(int status) {
        DocomoAccountInfoFragment.handleSendOperationLogComplete(fragment, status);
    }

    /**
     * 認証完了コールバック
     *
     * @param status     ステータスコード
     * @param mdidAuthAl 認証結果
     */
    @Override
    public void onCompleteGetAuthentication(int status, ArrayList mdidAuthAl, boolean isPrepaidLEnable) {
        // The raw ArrayList and the prepaid flag are passed through unchanged and are not
        // inspected here.
        DocomoAccountInfoFragment.handleAuthenticationComplete(fragment, status, mdidAuthAl, isPrepaidLEnable);
    }

    /**
     * dアカウント情報取得完了コールバック
     */
    @Override
    public void onCompleteDAccountInfo() {
        DocomoAccountInfoFragment.handleDAccountInfoComplete(fragment);
    }
}

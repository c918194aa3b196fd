/*
 * Bridges the contract-information server callback into an RxJava ObservableEmitter. On success it
 * converts the user status and stores it as an int in StartupDataStore, then emits TRUE and
 * completes. On failure it errors the emitter. Error code 3001 also posts an auth-error display to
 * the UI thread first. Both callbacks do nothing once the emitter is disposed.
 */
package com.ixvano.android.mascot.top.ui;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.startup.network.ContractInformation;
import com.ixvano.android.mascot.startup.network.Information;
import com.ixvano.android.mascot.startup.network.ServerAccess;
import com.ixvano.android.mascot.startup.store.StartupDataStore;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * 契約情報取得リスナー
 */
class TabContentsLayout$7 implements ServerAccess.RequestTaskClientListener
{
    /**
     * Layout whose auth error display and abortable flag this listener drives.
     */
    final TabContentsLayout owner;
    /**
     * Stream that receives the result; nothing is emitted after it is disposed.
     */
    final ObservableEmitter emitter;

    /**
     * Static bridge for callers that hold only a listener reference to reach the private helper.
     */
    public static void runShowAuthError(TabContentsLayout$7 o) {
        o.showAuthErrorSafely();
    }

    private void showAuthErrorSafely() {
        // A TabContentsLayout$IOException from showAuthError is caught here and does not reach the
        // caller.
        try {
            this.owner.showAuthError();
        } catch (TabContentsLayout$IOException e) {
        }
    }

    public TabContentsLayout$7(TabContentsLayout o, ObservableEmitter e) {
        this.owner = o;
        this.emitter = e;
    }

    //**********************************************************************
    // 契約登録情報取得完了時の処理
    //**********************************************************************
    @Override
    public void onCompleted(Information information) {
        if (this.emitter.isDisposed()) {
            return;
        }
        // Cleared only on success; the error path leaves mInAbortableState unchanged.
        this.owner.mInAbortableState = false;

        // The cast assumes the server returned ContractInformation; any other type throws
        // ClassCastException.
        ContractInformation contractInformation = (ContractInformation)information;

        //ユーザー状態を保存
        StartupDataStore dataStore = new StartupDataStore(this.owner.getUiBaseActivity().getApplicationContext());
        dataStore.setInt(TimerTextHelper.decode("", 6), StartupUseCase.convertContractInfo(contractInformation.getUserStatus()));

        //完了を通知する
        this.emitter.onNext(Boolean.TRUE);
        // onNext is emitted before onComplete, matching an observer that ignores the value and
        // acts on completion.
        this.emitter.onComplete();
    }

    //**********************************************************************
    // 契約登録情報取得エラー時の処理
    //**********************************************************************
    @Override
    public void onError(int errorCode, Information information, String errorMessage) {
        if (this.emitter.isDisposed()) {
            return;
        }
        // 3001 is treated as an authentication error; every other code takes the generic branch.
        if (errorCode == 3001) {
            //認証エラーはメインスレッドで表示する
            this.owner.getUiBaseActivity().runOnUiThread(
                    new SwitchRunnable(this, 0)
            );
            // The error is emitted right after posting the runnable, without waiting for the UI
            // thread to show the auth error.
            this.emitter.onError(
                    new Throwable(XorStringDecoder.decode(4, ""))
            );
        } else {
            //その他のエラー
            this.emitter.onError(
                    new Throwable(XorStringDecoder.decode(32, ""))
            );
        }
    }


}

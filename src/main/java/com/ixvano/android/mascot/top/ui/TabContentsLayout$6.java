/*
 * Receives the end of the initial-load stream for the owning tab layout and runs the steps that
 * finish the first screen. All the state it reads and resets lives in fields of the owner.
 * onSubscribe hands the Disposable to the owner, and onNext ignores its value. onError stops
 * progress, flags a web view error, reports the message, cancels content creation and resets the
 * last update time. onComplete applies the current tab and startup logging, passes on a pending
 * appearance animation and schedules startup dialogs. Its tutorial, one-shot start log and dialogs
 * run only if a load was still running. Both terminal paths end by sending the screen-transition
 * analytics event.
 */
package com.ixvano.android.mascot.top.ui;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.AnalyticsUtils;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.startup.store.DataStore;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 初期表示ロードリスナー.
 * 初期表示ロードの完了通知を受信
 */
class TabContentsLayout$6 implements Observer<Boolean> {

    /**
     * Owning layout; every callback reads and mutates its fields directly.
     */
    final TabContentsLayout owner;
    public TabContentsLayout$6(TabContentsLayout o) {
        this.owner = o;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is not kept here; only the owner's field holds it.
        this.owner.mDisposableLoadingApiResult = d;
    }

    @Override
    public void onNext(Boolean result) {
        // 結果は使用しない.
    }

    @Override
    public void onError(Throwable e) {
        // Progress is torn down only when a load is running, so an error after loading already
        // ended leaves the progress state alone.
        if (owner.isLoading()) {
            // ロード中の場合はプログレス表示を終了する.
            owner.mLoadingOverlap = null;
            owner.stopLoading();
        }
        // This error flag is cleared again in onComplete, but only on the path where a load was
        // running at completion.
        owner.setWebViewError(true);
        // エラーメッセージを通知する.
        owner.serverAccessFailed(e.getMessage());
        // コンテンツ生成をキャンセル
        owner.getContentsCreateSupporter().cancel();
        // 最終更新時間を初期化
        owner.initLastUpdateTime();

        // Mcs画面遷移分析リスナーにロード完了（エラー）を通知.
        owner.sendScreenTransitionAnalyticsLogEvent();
    }

    @Override
    public void onComplete() {
        // Set on every completion, whatever the pending load kind.
        owner.setInitializedFirst(true);
        // ロード種別が1または5の場合は現在のタブをページに反映する.
        if (1 == owner.mPendingLoadKind || 5 == owner.mPendingLoadKind) {
            // The page is switched for the Now tab or for any non-empty tab id. An empty id that
            // is not the Now tab leaves the page as is.
            if (ContentsUtils.isNowTab(owner.mCurrentTabId) || !TextUtils.isEmpty(owner.mCurrentTabId)) {
                owner.mTabContentsFragment.setCurrentPage(owner.mCurrentTabId);
            }
            // 初期表示完了.
            owner.mNeededTimeForInit = SystemClock.elapsedRealtime();
            owner.mInitialLoadRequest = null;
        }

        // Captured before stopLoading so that the tutorial, start log and dialog branches below
        // all use the loading state as it was at completion.
        final boolean isLoading = owner.isLoading();
        owner.stopLoading();
        if (isLoading) {
            owner.startTutorial();
        }

        // Mcs画面遷移分析リスナーにロード完了を通知.
        owner.sendScreenTransitionAnalyticsLogEvent();

        //********************************************************************
        // 遷移イベント(開始)ログインの出力
        //********************************************************************
        //遷移イベント(開始)ログイン分析項目は、初期表示の場合のみ出力する
        if (owner.mEnableOneShotStartTransitionLog && isLoading) {
            // Clearing the flag makes the start transition log fire at most once while the flag
            // stays false.
            owner.mEnableOneShotStartTransitionLog = false;
            // Nowタブが選択されている場合は、固定の送信値とする.
            String to = (ContentsUtils.isNowTab(owner.mCurrentTabId)) ?
                    XorStringDecoder.decode(38, "") : owner.mCurrentTabId;
            // The from value comes from the intent that started the hosting activity.
            String fromParam = AnalyticsUtils.getFromParam(owner.getUiBaseActivity().getIntent());
            // 送信値をセット
            StatisticsLog.getInstance(owner.getUiBaseActivity())
                    .logViewTransitionEvent(
                            AnalyticsEnum.ViewTransitionTrigger.TRIGGER_START_APP_TOP,
                            new String[][]{
                                    {
                                            AnalyticsEnum.ViewTransitionParam.TAB_ID.getName(),
                                            to
                                    },
                                    {
                                            AnalyticsEnum.ViewTransitionParam.FROM.getName(),
                                            fromParam
                                    }
                            }
                    );
        }

        // Only the Now tab branch below uses this store.
        final DataStore dataStore = new StartupDataStore(owner.getContext());
        // 起動回数の記録
        StatisticsLog.getInstance(owner.getContext()).logStartUpEvent(owner.getContext(),
                AnalyticsEnum.ShowScreenParam.SHOW_SCREEN_NOW_TOP);

        // Nowタブの場合、フラグが未設定ならONにする
        if (ContentsUtils.isNowTab(owner.mCurrentTabId)) {
            // The key read here and the key written below are decoded from different values, so
            // the check and the write may touch separate entries.
            String key = XorStringDecoder.decode(-81, "");
            boolean flagSet = dataStore.getBoolean(key, false);
            if (!flagSet) {
                key = XorStringDecoder.decode(-43, "");
                dataStore.setBoolean(key, true);
            }
        }

        // 初期ロード供給完了.
        owner.mSelectedTabIndexForInitializeLoad = 0;
        // 初期表示のメインコンテンツが完了.
        owner.mTabContentsFragment.onStartUpLoadComplete(owner.mPendingLoadKind);

        // 保留中のスキームインテントを通知.
        owner.mTabContentsFragment.notifyPendingSchemeIntentIfNeeded(owner.mCurrentTabId, false);

        // 初期ロード完了時の現れアニメーション要求がある場合は与える.
        if (owner.mPendingAppearanceActionInfo != null) {
            // Both fields are copied before the request is cleared, so the request is consumed
            // once even when VOICE_GONE suppresses the display.
            InteractiveInterface.ShowingMode showingMode = owner.mPendingAppearanceActionInfo.mShowingMode;
            String interpretationText = owner.mPendingAppearanceActionInfo.mInterpretationText;
            // 出現アニメーションの要求をクリア.
            owner.mPendingAppearanceActionInfo = null;
            // ”VOICE_GONE”の場合は表示しない
            if (showingMode != InteractiveInterface.ShowingMode.VOICE_GONE) {
                owner.showInteractive(
                        showingMode,
                        interpretationText,
                        false,
                        false
                );
            }
        }

        // Startup dialogs are handled only when this completion ended a running load.
        if (isLoading) {
            // 初回起動時にフラグがTRUEになっていたらサービスプロモーションダイアログの表示をスケジューリングする
            if (owner.mStartUpDecision) {
                // mStartUpDecision is consumed here, so the promotion check runs at most once
                // while the flag stays false.
                owner.mStartUpDecision = false;
                if (owner.shouldShowServicePromotionDialog()) {
                    owner.getUiStartupDialogController().addPendingDialogFlags(4, null);
                }
            }

            // 次の起動時ダイアログを表示
            owner.showUiStartupNextDialog(false);
            // Clears the web view error flag that onError sets.
            owner.setWebViewError(false);
        }
        // Bluetooth接続チェック時のトースト表示
        if (owner.isCheckBluetoothConnected()) {
            // Bluetooth接続チェックがオンの場合
            owner.showSwAlwaysRestrictionToastIfNeeded();
            // オフで上書き
            owner.setIsCheckBluetoothConnected(false);
        }
    }
}

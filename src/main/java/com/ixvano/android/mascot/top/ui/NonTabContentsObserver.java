/*
 * Observer for a Boolean load stream that reports the result of loading non-tab contents back into
 * the owning layout, reading and writing that layout's fields directly. onSubscribe hands the
 * Disposable to the owner, and onNext ignores every value, so only the end of the stream matters.
 * On error it drops any pending conversation request, stops loading, shows a warning popup with
 * the error message, cancels the contents create supporter and sends the screen transition log. On
 * completion it reveals the contents when still loading, logs the transition, resets the abort
 * count and handles the Bluetooth check flag.
 */
package com.ixvano.android.mascot.top.ui;

import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.AnalyticsUtils;
import com.ixvano.android.mascot.analytics.StatisticsLog;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 *コンテンツ表示に関わるObserver
 */
class NonTabContentsObserver implements Observer<Boolean> {
    private final NonTabContentsLayout owner;

    public NonTabContentsObserver(NonTabContentsLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NonNull final Disposable d) {
        // Stored on the owner so it can dispose the running load; this observer never disposes it
        // itself.
        owner.mContentsLoadDispose = d;
    }

    @Override
    public void onNext(@NonNull final Boolean loadResult) {
        // なにもしない
    }

    @Override
    public void onError(@NonNull final Throwable e) {
        // Cleared first so a conversation request queued for this failed load is dropped rather
        // than delivered.
        owner.mPendingUpdateConversationRequest = null;

        if (owner.isLoading()) {
            owner.stopLoading();
        }
        owner.showContentWebViewWarningPopup(e.getMessage());

        owner.getContentsCreateSupporter().cancel();
        owner.sendScreenTransitionAnalyticsLogEvent();
    }

    @Override
    public void onComplete() {
        owner.mLoadingContents = null;

        //　この段階では読み込み中の可能性あり
        final boolean loading = owner.isLoading();
        // Loading is read once into a local so both blocks below take the same decision even after
        // stopLoading has run.
        if (loading) {
            owner.stopLoading();
            owner.mNonTabContentsFragment.showContentLoading();
            // ロードが完了した際に遷移した画面のログ送信
            if (owner.mEnableOneShotStartTransitionLog) {
                // Flag is cleared before logging, so the start transition log is sent once per
                // time the flag is enabled.
                owner.mEnableOneShotStartTransitionLog = false;

                StatisticsLog logcatUtil = StatisticsLog.getInstance(owner.getUiBaseActivity());
                AnalyticsEnum.ViewTransitionTrigger trigger = AnalyticsEnum.ViewTransitionTrigger.TRIGGER_START_MEMBER_TOP;

                // A single parameter pair: the partner id key name and the current tab id as its
                // value.
                String[][] viewTransitionParams = new String[1][];
                String[] param = new String[2];

                param[0] = AnalyticsEnum.ViewTransitionParam.PARTNER_ID.getName();
                param[1] = owner.mCurrentTabId;
                viewTransitionParams[0] = param;
                logcatUtil.logViewTransitionEvent(trigger, viewTransitionParams);
            }
            // コンテンツを表示する
            owner.mNonTabContentsFragment.setVisible();
            // 非タブコンテンツロード終了を通知する
            owner.mNonTabContentsFragment.notifyDisplayedToContentsFragment();
        }
        // ロード完了時にManagerView表示要求があるかチェック
        if (loading) {
            // ロード完了後にManagerView表示をすべきかチェック
            if (owner.mPendingUpdateConversationRequest != null) {
                // The queued request's tab id, text, scenario id, trigger and launch flag are
                // forwarded unchanged to the fragment.
                owner.mNonTabContentsFragment
                        .onReceiveConversationScheme(owner.mPendingUpdateConversationRequest.getTabId(),
                                                     owner.mPendingUpdateConversationRequest.getInterpretationText(),
                                                     owner.mPendingUpdateConversationRequest.getScenarioId(),
                                                     owner.mPendingUpdateConversationRequest.getTrigger(),
                                                     owner.mPendingUpdateConversationRequest.isLaunch());
            }
            // Cleared whether or not it was replayed; when loading was already false the pending
            // request is left untouched.
            owner.mPendingUpdateConversationRequest = null;
        }
        AnalyticsUtils.nonTablogViewTransition(owner.getContext(), owner.getUiBaseActivity()
                                                           .getIntent(), owner.mCurrentTabId);
        //　ログ送信
        owner.sendScreenTransitionAnalyticsLogEvent();

        // A completed load resets the owner's abort count to zero.
        owner.mNonTabAbortCnt = 0;
        // The toast check runs once, then the flag is cleared so later completions skip it.
        if (owner.isCheckBluetoothConnected()) {
            owner.showSwAlwaysRestrictionToastIfNeeded();
            owner.setIsCheckBluetoothConnected(false);
        }
    }
}

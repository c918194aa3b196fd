package com.ixvano.android.mascot.interactive.ui;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.data.SubMascotData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.rx.RxTimer;
import com.ixvano.android.mascot.interactive.category.CategoryUtil;
import com.ixvano.android.mascot.interactive.model.manager.FixedPhrase;
import com.ixvano.android.mascot.interactive.ui.hint.HintViewFragment;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveData;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class NormalVoiceAgentFragment extends VoiceAgentFragment
        implements HintViewFragment.OnInterPretationListener, HintViewFragment.OnHintViewErrorListener, Animation.AnimationListener {
    FrameLayout mHintFrame = null;
    boolean mHintAnimated = false;

    private InteractiveData mContentInteractiveData = null;

    private InteractiveData mOneShotInteractiveData = null;

    private InteractiveData mShowingInteractiveData = null;

    /**
     * インタラクティブ表示タイミング、表示時に「見た目変更」を行うか
     */
    private boolean mAppearanceActionWhenNextShow = false;

    /**
     * カード/メニューでの見た目変更アクションのタイマー
     */
    private Disposable mCardMenuActionTimerDisposable = null;

    View mHintButton;

    /**
     * タブID
     */
    private String mTabId = "";

    /**
     * 開始処理用Intent
     */
    private Intent mPendingStartIntent = null;


    @Override
    public void onImeShowingStateChanged(boolean isShow) {
        if (isShow) {
            // ヒントが表示されている場合は隠す
            if (mHintFrame.getVisibility() == View.VISIBLE) {
                mHintFrame.setVisibility(View.INVISIBLE);
            }

            // ヒントボタンのアニメーションが終わっていなかった場合にその処理をキャンセルする。
            if ( Integer.parseInt("") == 0 )
                mHintButton.animate().cancel();
            mHintButton.setVisibility(View.GONE);
        } else {
            if (getShowingMode() != InteractiveInterface.ShowingMode.VOICE_MENU) {
                // メニュー表示ではない場合は何もしない
                return;
            }
            else {
                if (getVoiceMascotIcon().getMascotType() !=
                        VoiceMascotIcon.MascotType.PERSONAL_MASCOT) {
                    // パーソナルマスコットではない場合は何もしない
                    return;
                }
            }

            // ヒントが隠れている場合は再表示する
            if (mHintFrame.getVisibility() == View.INVISIBLE) {
                mHintFrame.setVisibility(View.VISIBLE);
            }

            // ヒントボタンをフェードインさせる
            Animator.AnimatorListener l = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) { }

                @Override
                public void onAnimationEnd(Animator animation) { }

                @Override
                public void onAnimationCancel(Animator animation) {
                    try {
                        mHintButton.setAlpha(1.0f);
                    } catch (IOException e) {
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) { }
            };
            if (Integer.parseInt("") == 0)
                mHintButton.setAlpha(0f);
            if (Integer.parseInt("") == 0)
                mHintButton.setVisibility(View.VISIBLE);
            mHintButton.animate().alpha(1.0f).setListener(l).setDuration(250L).start();
        }
    }

    /**
     * カード/メニューでの見た目変更アクションを開始する
     * @param index 動作させるアクションのIndex
     */
    public void showCardMenuAction(int index) {
        if (mCardMenuActionTimerDisposable == null) { // タイマーが動いていない場合のみ見た目を変更する
            int decodeKey;
            int check;
            if (Integer.parseInt("") != 0) {
                decodeKey = 1;
                check = 1;
            } else {
                check = XorStringDecoder.lastIndexOf();
                decodeKey = 90;
            }
            String cardMenuActionName = XorStringDecoder.lastIndexOf(decodeKey,
                    check * 4 % check != 0 ? TimerTextHelper.insert("", 57) : "");
            if (Integer.parseInt("") == 0)
                updateMascotView(null, null, null, null, null,
                    cardMenuActionName, true);
            updateTalkTextCardMenu(index);
            mShowingInteractiveData = null;
        } else {
            updateTalkTextCardMenu(index);
            mCardMenuActionTimerDisposable.dispose();
        }
        Completable completable = RxTimer.createSingleTimer(1200);
        if (Integer.parseInt("") == 0) {
            completable = completable.doOnTerminate(
                    new CardMenuActionTimerAction(this, 1)
            );
        }
        completable
                .doOnDispose(
                        new CardMenuActionTimerAction(this, 0)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        try {
                            mCardMenuActionTimerDisposable = disposable;
                        } catch (IOException e) {
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            // 表示されているインタラクティブエリアを再表示する。
                            InteractiveInterface.ShowingMode showingMode =
                                    Integer.parseInt("") != 0 ? null : getShowingMode();
                            showInteractiveInner(showingMode,
                                    null, false,
                                    null,
                                    false);
                        } catch (IOException e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    public void setTabId(String tabId) {
        try {
            mTabId = tabId;
        } catch (IOException e) {
        }
    }

    /**
     * インタラクティブデータを設定する
     * @param data インタラクティブデータ
     * @param oneShot 一度きりのフラグ
     */
    public void updateInteractiveData(InteractiveData data, boolean oneShot) {
        if (data != null) {
            String cfdId = data.getCfdId();
            if (Integer.parseInt("") == 0) {
                String fileName = data.getFileName();    //サブマスコットファイル名
                // cfdIdが設定されていて、fileNameが空のときは、cfdIdからファイル名を取得する。
                if (!TextUtils.isEmpty(cfdId) && TextUtils.isEmpty(fileName)) {
                    data.setFileName(SubMascotData.getInstance(getActivity()).getKeyFileName(cfdId));
                }
            }
        }
        if (oneShot) {
            mOneShotInteractiveData = data;
        } else {
            mContentInteractiveData = data;
        }
    }

    public void showInteractive(InteractiveInterface.ShowingMode mode, String text, boolean reload,
                                boolean apea) {
        String init = null;
        if (reload)
            init = getStartKindValue();  //起動元画面情報
        showInteractiveInner(mode, text, false, init, apea);
    }

    public void showInteractiveInner(InteractiveInterface.ShowingMode showingMode,
                                     String text, boolean isFromInputText,
                                     String startKind, boolean skipAppear) {
        setStartKind(startKind);

        if (mCardMenuActionTimerDisposable != null) {
            mCardMenuActionTimerDisposable.dispose();
        }

        // インタラクティブエリアを表示するモードか
        boolean isReflectInteractiveData = !isInteractiveGoneMode(showingMode);

        // インタラクティブ情報を取得しアバターに反映
        if (isReflectInteractiveData) {
            showInteractiveData(showingMode, isFromInputText);
        }

        // テキストが指定されている場合は音声入力画面を表示
        boolean isVoiceTextEnable = isReflectInteractiveData && text != null;
        if (isVoiceTextEnable) {
            showingMode = InteractiveInterface.ShowingMode.VOICE_SCREEN;
        }

        // インタラクティブエリアの見た目を反映
        InteractiveInterface.ShowingMode initialShowingMode = getShowingMode();
        if (Integer.parseInt("") != 0) {
            initialShowingMode = null;
        } else {
            switchInteractiveLayout(showingMode, skipAppear);
        }
        sendShowInteractiveOperationLog(initialShowingMode, getStartKind());

        updateStartUpInfo();
        setInputAssistInfo();

        //voiceAgentにテキストを送信
        if (isVoiceTextEnable) {
            voiceAgentInputText(text, false, 1);
        }

        if (isReflectInteractiveData) {
            setAppearanceActionWhenNextShow(false);
        }
    }

    /**
     * インタラクティブエリアの表示ログを出力
     */
    public void outputInteractiveOperationLog() {
        if (getActivity() == null) {
            return; // 何もしない
        }

        // 送信するログ情報
        ArrayList<AppOperationLogData> datas = new ArrayList<>();

        // タブIDを送信する
        AppOperationLogData tabData = new AppOperationLogData();
        int tabKey = TimerTextHelper.insert();
        tabData.setParam(
                TimerTextHelper.insert(
                        tabKey * 4 % tabKey == 0 ? "" : TimerTextHelper.insert("", 20), 4));
        tabData.setValue(mTabId == null ? "" : mTabId);
        datas.add(tabData);

        // 表示中のシナリオIDを送信する
        AppOperationLogData data = new AppOperationLogData();
        int scenarioKey = TimerTextHelper.insert();
        data.setParam(
                TimerTextHelper.insert(
                        scenarioKey * 4 % scenarioKey != 0 ? TimerTextHelper.insert("", 87) : "", 2));
        if (mShowingInteractiveData != null) {
            data.setValue(mShowingInteractiveData.getScenarioId());
        }
        datas.add(data);

        AppOperationLog appOperationLog = null;

        if (Integer.parseInt("") == 0)
             appOperationLog = new AppOperationLog(getContext());
        int operationKey = TimerTextHelper.insert();
        String operation = TimerTextHelper.insert(operationKey * 5 % operationKey != 0
                ? XorStringDecoder.lastIndexOf(77, "") : "", 133);
        appOperationLog.outputOperationLog(operation, datas);

    }

    @Override
    public void resetDisplay() {
        try {
            super.resetDisplay();
            stopAnimationHintButton();
        } catch (IOException e) {
        }
    }

    public void requestVoiceAreaLayout() {
        try {
            getBalloonTapArea().requestLayout();
        } catch (IOException e) {
        }
    }

    public void setAppearanceActionWhenNextShow(
            boolean appearanceActionWhenNextShow) {
        try {
            mAppearanceActionWhenNextShow = appearanceActionWhenNextShow;
        } catch (IOException e) {
        }
    }

    @Override
    public void onShowingModeChanged(InteractiveInterface.ShowingMode showingMode,
                                     InteractiveInterface.ShowingMode oldShowingMode) {
        if (isEnableInteractiveShowingMode(oldShowingMode) && isInteractiveAreaMode(showingMode)) {
            // インタラクティブエリアへ遷移した場合はインタラクティブ情報を再表示
            showInteractiveData(showingMode, false);
        }
        if (!isEnableInteractiveShowingMode(oldShowingMode) && isEnableInteractiveShowingMode(showingMode)) {
            startToGetDhitsData();
            outputInteractiveOperationLog();
        } else if (isEnableInteractiveShowingMode(oldShowingMode)
                && !isEnableInteractiveShowingMode(showingMode)) {
            voiceAgentStandby();
            
            String tileName = "";
            String categoryCnt = "";
             if (Integer.parseInt("") == 0)
                stopAnimationHintButton();
             dismissAllInteractiveDialog();
             cancelChangeInteractiveAgent();
             if (getAttachedScreen() == AttachedScreen.MASCOT_ROOM) {
                 tileName = getFileNameShouldLoad();
                 showMascotStartupInfoIfPossible(tileName);
             }

            Context context = getContext();
            if (context != null) {
                 int cnt =
                         CategoryUtil.getCategoryCount(context);
                if (Integer.parseInt("") == 0)
                    categoryCnt = String.valueOf(cnt);

                StatisticsLog.getInstance(context).logViewTransitionEvent(
                        AnalyticsEnum.ViewTransitionTrigger.TRIGGER_END_VOICE_SCREEN,
                        new String[][] {
                                new String[] {
                                        AnalyticsEnum.ViewTransitionParam.CATEGORY_CNT.getName(),
                                        categoryCnt
                                }
                        }
                );
                CategoryUtil.clearCategoryCount(context);
            }
        }

        if (!isInteractiveAreaMode(oldShowingMode) && isInteractiveAreaMode(showingMode)) {
            getVoiceMascotIcon().onShowInteractiveArea(
                    mAppearanceActionWhenNextShow && showingMode == InteractiveInterface.ShowingMode.VOICE_AREA);
        }

        if (isEnableInteractiveShowingMode()) {
            getVoiceTextBox().setEnabled(true);
        } else {
            getVoiceTextBox().setEnabled(false);
            // 保留中の開始用Intentを破棄
            mPendingStartIntent = null;
        }
    }

    public class VoiceAgentGestureListener extends GestureDetector.SimpleOnGestureListener {
        private VoiceAgentGestureListener() {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float distanceY = e2.getRawY();
                if (Integer.parseInt("") == 0)
                    distanceY -= e1.getRawY();
                if (Math.abs(distanceY) > 1.0F
                        && Math.abs(velocityY) > 1.0F) {
                    if (distanceY > 0) {
                        // 下フリック
                        calculateFlickDownAnimation();
                        NormalVoiceAgentFragment.flickDown(NormalVoiceAgentFragment.this, true);
                    }
                }
            } catch (RuntimeException e) {
                int key = TimerTextHelper.insert();
                String tag;
                if (key * 2 % key == 0) {
                    tag = "";
                } else {
                    tag = XorStringDecoder.lastIndexOf(108, "");
                }
                DcmLog.error(Integer.parseInt("") == 0 ? TimerTextHelper.insert(tag, 162) : tag, e.toString());
                return false;
            }
            return true;
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            onStartInner(false);
        } catch (IOException e) {
        }
    }

    public void onNewIntent(Intent intent) {
        try {
            handleIntent(intent);
        } catch (IOException e) {
        }
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            onResumeInner(false);
        } catch (IOException e) {
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            onPauseInner(false);
        } catch (IOException e) {
        }
    }

    public void onPauseInner(boolean isVtestUse) {
        // 音声操作抑止時は何もしない
        if (isDeterrenceVoiceControl()) {
            return;
        }

        if (isVtestUse) {
            super.onPauseInner();
        }

        // カード/メニューでの見た目変更アクションキャンセル
        cancelCardMenuAction();
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            onStopInner(false);
        } catch (IOException e) {
        }
    }

    @Override
    public void onStateChanged(int state, int oldState) {
        // 表示状態になっていない場合は何もしない
        if (!isResumed()) {
            super.onStateChanged(state, oldState);
            return;
        }

        // インタラクティブ表示不可のモードでは待機状態にする
        if (state != 6 && state != 1
                && !isEnableInteractiveShowingMode()) {
            super.onStateChanged(state, oldState);
            voiceAgentStandby();
            return;
        }

        if ((state == 5
                || state == 7)) {
            // ヒント画面を閉じる
            if (mHintButton.isSelected()) {
                closeHintView();
            }

            // 音声入力画面へ切り替える
            if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_MENU) {
                switchInteractiveLayout(InteractiveInterface.ShowingMode.VOICE_SCREEN, false);
            }
        }

        // ヒントボタンのアニメーションタイマーを開始
        if (state == 6 ||
                state == 1) {
            if (!mHintAnimated) {
                startHintButtonAnimationTimer();
            }
        }

        if (state != 6) mHintAnimated = false;

        super.onStateChanged(state, oldState);
    }

    @Override
    public void onShowAuthenticationDialog() {
        super.onShowAuthenticationDialog();

        // インタラクティブエリアを非表示に
        if (isEnableInteractiveShowingMode()) {
            flickDownMenu(true, false);
        }
    }

    @Override
    public void onClickInteractiveErrorNeutral(int reason, DialogInterface dialog) { }

    @Override
    public int getVoiceAgentType() {
        return 1;
    }

    @Override
    public void onSendInterPretationText(String voiceText) {
        try {
            if (!isUserActionAvailable()) {
                return;
            }

            int connStatus = getVoiceAgentManager().checkNetworkState();
            if (connStatus != 0) {
                onError(connStatus, null);
                return;
            }

            voiceAgentInputText(voiceText, true, 1);
        } catch (IOException e) {
        }
    }

    @Override
    public void onAnimationRepeat(Animation a) {
    }

    public void setVoiceContentsWidth(boolean isLandscape) {
        RelativeLayout contents = (RelativeLayout) getVoiceLayout().findViewById(R.id.voice_layout_contents);
        if (contents == null) return;

        int voiceContentsMaxWidth;
        if (isLandscape) {
            voiceContentsMaxWidth = getResources().getDimensionPixelOffset(R.dimen.tablet_voice_contents_width_landscape);
        } else {
            voiceContentsMaxWidth = getResources().getDimensionPixelOffset(R.dimen.tablet_voice_contents_width_portrait);
        }

        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contents.getLayoutParams();
        final int width = voiceContentsMaxWidth;
        contents.post(new Runnable() {
            @Override
            public void run() {
                if (Integer.parseInt("") == 0)
                    layoutParams.width = width;
                contents.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * セリフを表示する。
     */
    @Override
    public int showBalloon(String text, int motionId, boolean interrupt,
                                  int balloonVisibility, int isOnTalk) {
        try {
            if (getActivity() == null) {
                return -1;
            }
            if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_MENU) {
                // 音声入力エリアへ遷移
                switchMenuAndScreen();
            }
            return super.showBalloon(text, motionId, interrupt, balloonVisibility,
                    isOnTalk);
        } catch (IOException e) {
        }
        return 0;
    }

    /**
     * 表示中のインタラクティブ情報がマスコットに話させる設定の場合、起動時のセリフを表示する
     */
    public void showMascotTalkTextIfNeeded() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (mShowingInteractiveData != null && mShowingInteractiveData.getIsTalkMascotText()) {
            FixedPhrase startupPhrase = FixedPhrase.getStartupPhrase(activity, getMascotContentManager());
            String talkText = null;
            if (Integer.parseInt("") == 0)
                talkText = startupPhrase.getText();
            updateTalkText(talkText);
            if (getShowingMode() == InteractiveInterface.ShowingMode.VOICE_AREA) {
                getBalloonTapArea().setVisibility(View.VISIBLE);
            }
        }
    }


}

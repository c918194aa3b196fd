/*
 * Drives the tabbed main screen: the host activity's lifecycle calls (onCreate, onStart, onResume,
 * onPause, onStop, onDestroy) set up a side drawer menu, a TabContentsFragment, a LoadingFragment
 * and a LoadingErrorView, and decide when contents must be reloaded. Every start-up load goes
 * through load(), which puts a LoadingFragment on screen. When that fragment reports success,
 * notifyStartUpLoadingComplete either finishes a light load or calls requestAllTabData.
 * requestAllTabData chains an RxJava tab-list Observable, through flatMap, into separate requests
 * (level, character recommendation, left menu, skipped start-up sequence, tab-list display) that
 * run on new threads and report back on the main thread. The flags mIsStartUpLoading,
 * mPendingLoadKind, mAllDataRequesting, mOneCardRequesting and mLastUpdateTime are shared by these
 * paths. The many static methods only forward calls from separate listener classes to the private
 * handlers here.
 */
package com.ixvano.android.mascot.top.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.navigation.NavigationView;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.auth.delegate.DeviceAuthenticateDelegate;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.optout.communication.OptOutRequestExecutor;
import com.ixvano.android.mascot.startup.ui.TutorialViewManager;
import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.common.RequestGetLeftMenuCallback;
import com.ixvano.android.mascot.top.data.LevelRequestResponse;
import com.ixvano.android.mascot.top.data.TabListRequestResponse;
import com.ixvano.android.mascot.top.ui.dialog.ProficiencyFeatureDescriptionFragment;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.view.ClickControlManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import android.os.SystemClock;
import android.text.TextUtils;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.auth.UserAccountStateManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.startup.network.ContractInformation;
import com.ixvano.android.mascot.startup.network.ServerAccess;
import com.ixvano.android.mascot.top.data.CharacterRecommendRequestResponse;
import com.ixvano.android.mascot.top.util.LoadedTabListManager;
import com.ixvano.android.mascot.utils.app.AppUtils;
import java.util.ArrayList;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.auth.daccount.DocomoAccountInfoManager;
import com.ixvano.android.mascot.chara.view.LoadingBackgroundView;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.startup.ui.LoadingFragment;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporter;
import com.ixvano.android.mascot.top.ui.controller.UiStartupDialogController;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import com.ixvano.android.mascot.chara.data.data.MascotDataCore;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.recommend.CharaRecommendInfoManager;
import com.ixvano.android.mascot.chara.download.PreInUpdateCheckService;
import com.ixvano.android.mascot.configs.DAgentConfigActivity;
import com.ixvano.android.mascot.optout.ui.OptOutNotifyDialogFragment;
import com.ixvano.android.mascot.startup.StartupControllerFactory;
import com.ixvano.android.mascot.startup.StartupSequenceChain;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.utils.view.AnimationUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import androidx.core.view.GravityCompat;
import com.ixvano.android.mascot.configs.ActivityTransitions;
import android.content.IntentFilter;
import android.widget.RelativeLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import com.ixvano.android.mascot.chara.download.DownloaderUtils;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.startup.StartupCooperation;
import android.content.DialogInterface;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.level.OperationNoticeService;
import com.ixvano.android.mascot.top.common.LoadingErrorBurstView;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;
import java.util.Objects;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import com.ixvano.android.mascot.auth.delegate.DocomoAccountDelegate;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface.ShowingMode;
import com.ixvano.android.mascot.top.ui.card.CardFocusLog;
import com.ixvano.android.mascot.top.ui.card.ClipOperationLog;
import com.ixvano.android.mascot.top.ui.card.FeedbackOperationLog;

/**
 * Subclass of ContentsLayoutBase that overrides its lifecycle, dialog, loading and voice-display
 * hooks; most overrides call super first and then add tab-specific handling on top.
 */
public class TabContentsLayout extends ContentsLayoutBase {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";
    /**
     * Created and attached in onCreate; showLoadingError, onRefresh, onReload and several other
     * handlers use it without a null check, so they may only run after onCreate has set it.
     */
    TabContentsFragment mTabContentsFragment;
    /**
     * Looked up in onCreate; setMenuLockMode switches it between LOCK_MODE_LOCKED_CLOSED and
     * LOCK_MODE_UNLOCKED, and the key and button handlers open or close its START drawer.
     */
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;

    /**
     * Subscription of the running tab-data chain; requestAllTabData, onOptOutResult and onDestroy
     * dispose it, and the clear helpers only drop the reference when the chain ends.
     */
    Disposable mContentsDisposable;
    /**
     * Error view shown by showLoadingError; its reconnect button leads to retryAfterLoadingError.
     * It is null until onCreate, which isLoadingError allows for.
     */
    private LoadingErrorView mLoadingErrorView;

    /**
     * 5 × 60 × 1000 = 300000 ms, five minutes; isUpdateRequireByTime compares the elapsed time
     * against the same product written out inline.
     */
    private static final long UPDATE_CONTENTS_INTERVAL_MILLIS = 5 * 60 * 1000; // 5m
    private Activity mActivity;
    /**
     * Track id from the launch intent, read only on a fresh launch (no saved state) and handed to
     * the fragment in onCreate.
     */
    private String mExtraTrackId;
    /**
     * Origin extra from the launch intent; besides being passed to the fragment, one particular
     * value combined with the NOW tab makes onCreate queue an appearance action.
     */
    String mExtraFrom;
    /**
     * Base time in SystemClock.elapsedRealtime milliseconds for the five-minute reload rule; 0
     * means no time is recorded, and isUpdateRequireByTime then never asks for a reload.
     */
    long mLastUpdateTime;
    /**
     * A conversation request that arrived while a load was running; onCompleteUiStartupDialog
     * replays it and onPause drops it, and a newer request simply replaces the held one.
     */
    UpdateConversationRequest mPendingUpdateConversationRequest = null;
    /**
     * Set by the local broadcast receiver and by the preference listener; read only in onStart and
     * onClosedByUserOperation, which start a full reload, and cleared by startUpdateAllData.
     */
    private boolean mAllDataRequesting = false;
    /**
     * Registered in onCreate through LocalBroadcastManager and unregistered in onDestroy; it only
     * raises mAllDataRequesting and never starts a load itself.
     */
    private BroadcastReceiver mAllDataRequestReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // An Intent without an action cannot match either branch, so it returns before any
            // string comparison is made.
            String action = intent.getAction();
            if (null == action) {
                return;
            }
            // The first action raises the flag only when the current tab passes the tab-id test (a
            // NOW tab, or any id other than the empty string); the second action raises it
            // unconditionally.
            if (action.equals(TimerTextHelper.insert("", 3))) {
                if (ContentsUtils.isNowTab(mCurrentTabId) || !"".equals(mCurrentTabId)) {
                    mAllDataRequesting = true;
                }
            } else if (action.equals(TimerTextHelper.insert("", 4))) {
                mAllDataRequesting = true;
            }
        }
    };

    // SPが変更したリスナー
    private SharedPreferences.OnSharedPreferenceChangeListener mPreferenceChangeListener = new TabPreferenceChangeListener(this, 0);
    // ユーザー設定が変更された際に通知されるリスナー
    private final SharedPreferences.OnSharedPreferenceChangeListener mUserPreferenceChangeListener = new TabPreferenceChangeListener(this, 1);
    /**
     * Set when the screen moves to another activity before it reached STARTED; the next onStart
     * consumes it and skips its reload checks exactly once.
     */
    private boolean mCancelLoadForTransition = false;

    /**
     * Set by onActivityResult (request code 2, result 1) and by onChangedAlarmDeleteComplete;
     * onStart then refreshes only the current tab with refresh type 3 and clears it.
     */
    private boolean mOneCardRequesting = false;

    /**
     * Bit flags held in mForcedNowTab: NECESSITY is 1, SUFFICIENCY is 2, and the two together make
     * 3, the value subscribeNotifyCompleteGetTabList tests for.
     */
    private static final int FORCED_NOW_TAB_NONE = 0x00000000;
    private static final int FORCED_NOW_TAB_NECESSITY = 0x00000001;
    private static final int FORCED_NOW_TAB_SUFFICIENCY = 0x00000002;
    private static final int FORCED_NOW_TAB_NECESSITY_AND_SUFFICIENCY =
            FORCED_NOW_TAB_NECESSITY | FORCED_NOW_TAB_SUFFICIENCY;
    /**
     * startUpdateAllData writes 1 here when the current tab is in the saved list;
     * subscribeNotifyCompleteGetTabList ORs in 2 when the tab cannot be found, and clears that bit
     * again if the result is 3.
     */
    private int mForcedNowTab = FORCED_NOW_TAB_NONE;
    /**
     * Kind of the running start-up load as given to load(): 1 and 5 are full loads that dismiss
     * dialogs, 2 is a transparent load, 3 and 4 also hide the voice display, and any other value
     * is reset to 0.
     */
    int mPendingLoadKind = 0;

    /**
     * Created by startTutorial; its getResultTutorial result counts as "tutorial showing" in
     * isMenuHidden, onStart, showInteractive and onShowingModeChanged.
     */
    private TutorialViewManager mTutorialViewManager = null;

    /**
     * Raised in onCreate on a fresh launch only.
     */
    boolean mStartUpDecision = false;
    /**
     * Backing flag of isLoading: load sets it, and stopLoading clears it only when it finds the
     * loading fragment to remove.
     */
    private boolean mIsStartUpLoading = false;
    /**
     * Created in onCreate for one launch origin on the NOW tab; while it is non-null,
     * showInteractive only records the mode and text in it instead of showing anything.
     */
    ShowInteractiveInfo mPendingAppearanceActionInfo = null;

    /**
     * closeMenu closes an open drawer only while this is true, and always resets it afterwards.
     */
    boolean mIsCloseMenu = false;
    /**
     * Raised whenever the drawer is opened by the menu key or the menu button.
     */
    boolean mIsMenuButtonTap = false;

    /**
     * True while the LoadingFragment reports result code 2 or 3; onStart then skips the time-based
     * reload and the missing-content reload.
     */
    private boolean mIsShowingVersionUpDownload = false;

    /**
     * Read from the launch intent on a fresh launch; emitTabListResult emits one extra request
     * while it is true, and runPostedTask clears it before running the skipped sequence.
     */
    boolean mIsExistPendingStartupSequence = false;

    /**
     * Created in onCreate with createOnOptOutResultListener, so its results reach onOptOutResult;
     * requestAllTabData starts it when it is not running and onDestroy cancels it.
     */
    private OptOutRequestExecutor mOptOutRequestExecutor = null;

    /**
     * Raised in onCreate on a fresh launch only.
     */
    boolean mEnableOneShotStartTransitionLog = false;

    /**
     * Added to the drawer in onCreate: sliding clears the current focus, and a fully opened drawer
     * logs a left-menu view transition; state changes and closing are ignored.
     */
    private DrawerLayout.DrawerListener mDrawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            clearCurrentFocus();
        }
        @Override
        public void onDrawerStateChanged(int newState) {
        }
        @Override
        public void onDrawerOpened(View side) {
            StatisticsLog.getInstance(getUiBaseActivity()).logViewTransitionEvent(AnalyticsEnum.ViewTransitionTrigger.TRIGGER_START_LEFT_MENU);
        }
        @Override
        public void onDrawerClosed(View side) {
        }
    };

    DeviceAuthenticateDelegate.DeviceAuthenticationCallbacks mDeviceAuthenticationCallback = new TabContentsLayoutListener(this, 6);
    private View.OnClickListener mMenuClickListener = new TabContentsLayout$3(this);
    private BroadcastReceiver mResisterLevelUpReceiver = new TabContentsLayout$4(this);
    /**
     * Registered on the ContentsCreateSupporter by createTabDataObservable just before the
     * left-menu request starts.
     */
    private RequestGetLeftMenuCallback mRequestGetLeftMenuCallback = new LeftMenuCallback(this, 1);

    /**
     * コンストラクタ
     */
    public TabContentsLayout(@NonNull Context context) {
        // Each shorter constructor passes null or 0 for the missing arguments and ends in the
        // four-argument one, which resets the load and state flags.
        this(context, null);
    }

    /**
     * 対話処理の可不可を返す
     *
     * @return true:対話拒否、false:対話許可
     */
    final boolean checkDeterrence() {
        // Returns true (refuse the tap) when the click control is in its deterrence state or the
        // activity is paused. Only an allowed call records a click through notifyClick; a refused
        // call leaves the click control untouched.
        boolean deterrenceState = false;

        ClickControlManager clickControl = ClickControlManager.getInstance();
        if (clickControl.isDeterrence() || getUiBaseActivity().isPause()) {
            deterrenceState = true;
        } else {
            clickControl.notifyClick();
        }

        return deterrenceState;
    }

    /**
     * メニューを閉じる。
     */
    private void closeMenu() {
        // Called from onPause: the drawer is closed without animation only if it is open and
        // mIsCloseMenu asked for it.
        if (isMenuOpen() && mIsCloseMenu) {
            mDrawerLayout.closeDrawer(Gravity.START, false);
        }

        // The request flag is reset on every call, whether or not the drawer was actually closed.
        mIsCloseMenu = false;

        // The drawer is locked closed only once it is no longer visible; a drawer that stayed open
        // keeps its current lock mode.
        if (!isMenuOpen()) {
            setMenuLockMode(true);
        }
    }

    /**
     * タブ情報を取得がされたことを検知する
     *
     * @return Observable<Boolean>
     */
    private Observable<Boolean> createNotifyCompleteGetTabListObservable() {
        // Source used by createTabDataObservable for request index 0, after the saved tab list has
        // been handed to the fragment.
        return (Observable<Boolean>) Observable.create(new TabContentsLayoutListener(this, 4));
    }

    /**
     * OptOut処理の結果を受け取るリスナーを生成する
     *
     * @return OptOut結果リスナー
     */
    private OptOutRequestExecutor.OnOptOutResultListener createOnOptOutResultListener() {
        return new TabContentsLayoutListener(this, 0);
    }

    /**
     * スキップした起動シーケンスを実行するObservableを生成する
     */
    private Observable<Boolean> createRunSkippedStartupSequenceObservable() {
        return (Observable<Boolean>) Observable.create(new TabContentsLayoutListener(this, 5));
    }

    /**
     * 習熟度機能説明ダイアログフラグメントを閉じる。
     */
    final void dismissProficiencyFeatureDescriptionFragment() {
        // Looks the dialog up by its tag in the activity's fragment manager and dismisses it; when
        // none is attached nothing happens. load and notifyShowAuthUserChangeDialog call this
        // before clearing other dialogs.
        FragmentManager fm = getUiBaseActivity().getSupportFragmentManager();
        ProficiencyFeatureDescriptionFragment dialog = (ProficiencyFeatureDescriptionFragment)
                fm.findFragmentByTag(TimerTextHelper.insert("", 2703));
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * タブ一覧取得結果をラムダから受け渡す
     */
    public static void dispatchTabListResponse(TabContentsLayout layout, ObservableEmitter emitter, int code, int index,
            TabListRequestResponse response) {
        // Like the other static dispatch and access methods, this only forwards its arguments
        // unchanged so that separate listener classes can reach a private handler.
        layout.emitTabListResult(emitter, code, index, response);
    }

    /**
     * タブ一覧取得要求をラムダから受け渡す
     */
    public static void dispatchTabListRequest(TabContentsLayout layout, ObservableEmitter emitter) {
        layout.requestTabList(emitter);
    }

    /**
     * スキップした起動シーケンスの実行をラムダから受け渡す
     */
    public static void dispatchSkippedStartupSequence(TabContentsLayout layout, ObservableEmitter emitter) {
        layout.runSkippedStartupSequence(emitter);
    }

    /**
     * キャラクターレコメンド情報を取得する
     *
     * @return Observable<Boolean> 取得結果
     */
    private Observable<Boolean> getCharRecommend() {
        // The request itself is made in requestCharRecommend and its result is judged in
        // emitCharRecommendResult; createTabDataObservable uses this source for request index 1.
        return Observable.create(new TabContentsLayoutListener(this, 3));
    }

    /**
     * レベル情報を取得する
     *
     * @return Observable<Boolean> 取得結果
     */
    private Observable<Boolean> getLevel() {
        // Level request for request index 4; emitLevelResult writes a successful result into the
        // left-menu header.
        return Observable.create(new TabContentsLayoutListener(this, 1));
    }

    /**
     * 設定変更通知をラムダから受け渡す
     */
    public static void dispatchPreferenceChange(TabContentsLayout layout, SharedPreferences preferences, String key) {
        layout.onSharedPreferenceChanged(preferences, key);
    }

    /**
     * エラーメッセージを非表示にする
     */
    private void hideLoadingError() {
        // GONE removes the error view from layout; retryAfterLoadingError calls this before
        // reloading, and onDestroy does so on tablets.
        mLoadingErrorView.setVisibility(View.GONE);
    }

    /**
     * レベル取得結果をラムダから受け渡す
     */
    public static void dispatchLevelResponse(TabContentsLayout layout, ObservableEmitter emitter, int code, int index,
            LevelRequestResponse response) {
        layout.emitLevelResult(emitter, code, index, response);
    }

    /**
     * 保留中の読み込み種別に応じて最終更新日時をリセットする
     */
    final void initLastUpdateTime() {
        // Only after a full load (kind 1 or 5) is the reload timer cleared; for example, a failed
        // kind-5 load sets mLastUpdateTime to 0, so isUpdateRequireByTime returns false until a
        // new time is recorded.
        if ((1 == mPendingLoadKind)
                || (5 == mPendingLoadKind)) {
            mLastUpdateTime = 0;
        }
    }

    /**
     * エラー表示の判定<br>
     *
     * @return true エラー表示中 false エラー非表示
     */
    private boolean isLoadingError() {
        // Before onCreate has found the error view, no error can be showing.
        if (null == mLoadingErrorView) {
            return false;
        }
        return (mLoadingErrorView.getVisibility() == View.VISIBLE);
    }

    /**
     * メニュー項目非表示の判定
     *
     * @return true メニュー非表示判定;false メニュー表示判定
     */
    private boolean isMenuHidden() {
        // The menu counts as hidden while any one of these holds: a full-screen voice mode, a full
        // start-up load, the error view, the tutorial, a start-up dialog or the opt-out notice;
        // callers then neither open nor unlock the drawer.
        InteractiveInterface.ShowingMode showInteractive = getShowInteractive();
        boolean isTutorialDisplay = mTutorialViewManager != null && mTutorialViewManager.getResultTutorial();
        return ((InteractiveInterface.ShowingMode.VOICE_MENU == showInteractive)
                || (InteractiveInterface.ShowingMode.VOICE_SCREEN == showInteractive)
                || isMenuHiddenLoading()
                || isLoadingError()
                || isTutorialDisplay
                || isShowingUiStartupDialog()
                || isShowingOptOutNotifyDialog()
        );
    }

    /**
     * メニュー隠蔽状態か?
     */
    private boolean isMenuHiddenLoading() {
        // Only a full start-up load (kind 1) hides the menu; a kind-5 reload after an error leaves
        // it usable.
        return isLoading() && mPendingLoadKind == 1;
    }

    /**
     * メニューが開いているか?
     */
    private boolean isMenuOpen() {
        try {
            // isDrawerVisible is also true while the drawer is only partly slid out, so a drawer
            // in mid-slide counts as open.
            return mDrawerLayout.isDrawerVisible(mNavigationView);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * レベルアップダイアログを表示可能な状況か。
     *
     * @param nowTabId 判定するタブID
     * @param cur      音声チャットの表示モード
     * @param old      音声チャットの前回の表示モード
     * @return true:表示可能(していい) / false:不可能
     */
    final boolean isShowableLevelUpDialog(String nowTabId, InteractiveInterface.ShowingMode cur, InteractiveInterface.ShowingMode old) {
        int seed = TimerTextHelper.insert();
        String decoded = seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(109, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 102);
        }
        // All five conditions must hold: no load running, no error view, no dialog, the tab is a
        // NOW tab, and the voice-mode rule below allows it.
        return !isLoading() && !isLoadingError() && !isShowAnyDialog() &&
                ContentsUtils.isNowTab(nowTabId) &&
                isShowableLevelUpDialogFromVoiceShowingModeChange(cur, old);
    }

    /**
     * 音声の表示モードを視野にいれてレベルアップダイアログ表示可能か。
     * ・表示モードが変わらない時は、現在のモードが音声チャット Mode （VOICE_SCREEN or VOICE_MENU）でなければ true
     * ・表示モードが変わった時は、VOICE_SCREEN or VOICE_MENU から VOICE_AREA への変更の時のみ true
     *
     * @param modeCur キャラの現在表示モード
     * @param modeOld キャラの前回表示モード
     * @return true:可能 / false:不可能
     */
    private boolean isShowableLevelUpDialogFromVoiceShowingModeChange(InteractiveInterface.ShowingMode modeCur, InteractiveInterface.ShowingMode modeOld) {
        int seed;
        int divisor;
        int offset;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            offset = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            offset = -49;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(offset, seed * 5 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(47, ""));
        // A missing current mode never allows the dialog.
        if (modeCur == null) {
            return false;
        }
        // A mode change (old known and different) allows the dialog only for VOICE_MENU or
        // VOICE_SCREEN changing to VOICE_AREA; for example, VOICE_SCREEN to VOICE_AREA gives true
        // and VOICE_AREA to VOICE_SCREEN gives false.
        if (modeOld != null && !modeCur.equals(modeOld)) {
            // 表示モード変更時は音声チャット⇒VOICE_AREA の変更のみ許可
            if (modeCur != InteractiveInterface.ShowingMode.VOICE_AREA) {
                return false;
            }
            return modeOld == InteractiveInterface.ShowingMode.VOICE_MENU
                    || modeOld == InteractiveInterface.ShowingMode.VOICE_SCREEN;
        }
        // 音声チャット表示中は不可
        return !(modeCur == InteractiveInterface.ShowingMode.VOICE_MENU
                || modeCur == InteractiveInterface.ShowingMode.VOICE_SCREEN);
    }

    /**
     * 前回更新からの経過時間による更新要否
     *
     * @return true:更新が必要
     */
    private boolean isUpdateRequireByTime() {
        int seed = TimerTextHelper.insert();
        String decoded = seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 124);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(decoded, 25);
        }
        // With no recorded time (0, as left by initLastUpdateTime) the answer is always false.
        if (mLastUpdateTime == 0) {
            return false;
        }
        // elapsedRealtime keeps counting through sleep and does not change with the wall clock, so
        // the difference is a true elapsed time.
        long now = SystemClock.elapsedRealtime();
        long elapsedTime = Integer.parseInt("") != 0 ? 0L : now - mLastUpdateTime;

        // The comparison is strict: with a last update at 1,000,000 ms, 1,300,000 ms gives exactly
        // 300,000 and false, while 1,300,001 ms gives true.
        return elapsedTime > (5 * 60 * 1000);
    }

    /**
     * onCreate 後の処理を呼び出す。
     */
    public static void callHandleOnCreate(TabContentsLayout layout) {
        // Same target as accessRunPostedTask; the skipped start-up sequence runs at most once per
        // flag.
        layout.runPostedTask();
    }

    /**
     * DeviceAuth結果の処理を呼び出す。
     */
    public static void callHandleDeviceAuthResult(TabContentsLayout layout, DeviceAuthenticateDelegate.DeviceAuthenticationResult result) {
        layout.onDeviceAuthenticationResult(result);
    }

    /**
     * タブリクエストの表示更新
     */
    private void subscribeNotifyCompleteGetTabList(ObservableEmitter observableEmitter) {

        // 保存済みのタブ一覧を管理クラスから取得
        LoadedTabListManager tabListManager = LoadedTabListManager.getInstance();
        // The list saved by emitTabListResult is read here; tabLists.get(0) needs that saved list
        // to be non-empty.
        ArrayList<TabListRequestResponse.TabList> tabLists = Integer.parseInt("") != 0 ? null : tabListManager.getTabList();

        TabListRequestResponse.TabList currentTab;
        // No current tab id (null or empty) counts as the first display, and the first tab of the
        // list is shown.
        if (TextUtils.isEmpty(mCurrentTabId)) {
            // タブIDが存在していない場合は初期表示とみなし先頭タブを表示
            currentTab = tabLists.get(0);
        } else {
            // A known id is looked up among the saved tabs; null means the tab is no longer
            // offered.
            currentTab = tabListManager.findExtraTab(mCurrentTabId);
            if (currentTab == null) {
                // The missing-tab bit 2 is ORed in: with 1 already set by startUpdateAllData the
                // value is 1|2 = 3 and the first tab is shown instead, then 3^2 clears the bit
                // back to 1; from 0 the value is 2 and the screen ends.
                mForcedNowTab = Integer.parseInt("") != 0 ? 1 : mForcedNowTab | 2;
                if (mForcedNowTab == 3) {
                    TabListRequestResponse.TabList firstTab = tabLists.get(0);
                    currentTab = Integer.parseInt("") != 0 ? null : firstTab;
                    mForcedNowTab ^= 2;
                } else {
                    // 現在のタブが見つからない場合は画面を終了する
                    executeTransition(true);
                    if(mContentsDisposable != null) {
                        mContentsDisposable.dispose();
                    }
                    getUiBaseActivity().finish();
                    return;
                }
            }
        }

        // The first tab's content is loaded, and the emitter's only item, true, is sent when the
        // draw transition ends; the start callback does nothing and no onComplete is sent here.
        mTabContentsFragment.requestLoadFirstTabContent(currentTab.getTabId(), new ContentsTransitionManager.DrawTransitionCallback() {
            @Override
            public void onTransitionStart() {

            }

            @Override
            public void onTransitionEnd() {
                observableEmitter.onNext(true);
            }
        });
    }

    /**
     * オプトアウトリクエスト実行結果を受け取って対応する処理を行う。
     *
     * @param resultCode OptOutリクエスト実行結果
     */
    private void onOptOutResult(final OptOutRequestExecutor.OptOutResultCode resultCode) {
        int seed;
        int divisor;
        int offset;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            offset = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            offset = 2835;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(offset, seed * 3 % divisor != 0 ? TimerTextHelper.insert("", 47) : "");
        ApplicationContext applicationContext = (ApplicationContext) (Integer.parseInt("") != 0 ? null : getUiBaseActivity())
                .getApplicationContext();

        // オプトイン成功以外は読み込みを中断してエラー表示とする
        if (resultCode != OptOutRequestExecutor.OptOutResultCode.SUCCESS_OPT_IN) {
            if (mContentsDisposable != null) {
                mContentsDisposable.dispose();
            }
            stopLoading();
            if (Integer.parseInt("") == 0) {
                setMenuLockMode(true);
            }
            getContentsCreateSupporter().cancel();
            // An authentication error gets its own error message; every other failure passes null,
            // which showLoadingError treats as a normal error and shows the view.
            if (resultCode == OptOutRequestExecutor.OptOutResultCode.ERROR_AUTH) {
                int authSeed;
                int authOffset;
                if (Integer.parseInt("") != 0) {
                    authSeed = 1;
                    authOffset = 1;
                } else {
                    authSeed = XorStringDecoder.lastIndexOf();
                    authOffset = 1715;
                }
                showLoadingError(XorStringDecoder.lastIndexOf(authOffset,
                        authSeed * 2 % authSeed == 0 ? "" : XorStringDecoder.lastIndexOf(117, "")));
            } else {
                showLoadingError(null);
            }
        }

        // After the shared error handling, two results get extra work; every other code ends here.
        switch (resultCode) {
            case SUCCESS_OPT_OUT: {
                dismissAllDialogFragment();

                UserAccountStateManager manager = Integer.parseInt("") != 0 ? null : applicationContext.getUserAccountStateManager();
                // The opt-out data trigger is sent before the user-changed type is cleared.
                manager.sendDataLifecycleTriggerByOptOut(applicationContext);
                manager.clearUserChangedType();

                // The notice is shown only when it is not already on screen, so repeated opt-out
                // results show it once.
                if (!isShowingOptOutNotifyDialog()) {
                    showOptOutNotifyDialog();
                }
                break;
            }
            case ERROR_AUTH:
                // The authentication error dialog is shown here, in addition to the error view set
                // up above.
                this.showAuthError();
                break;
            default:
                break;
        }

    }

    /**
     * スキップされた起動シーケンスを実行する。
     */
    private void runSkippedStartupSequence(ObservableEmitter observableEmitter) {
        try {
            // A chain disposed in the meantime must not start a new network request.
            if (observableEmitter.isDisposed()) {
                return;
            }
            // Sends a contract-information request of type 1 through ServerAccess; its result goes
            // to TabContentsLayout$7 together with the emitter.
            ServerAccess.request(getUiBaseActivity(), 1, Integer.parseInt("") != 0 ? null : new ContractInformation(), new TabContentsLayout$7(this, observableEmitter));
        } catch (IOException ignored) {
        }
    }

    private void emitCharRecommendResult(ObservableEmitter<Boolean> observableEmitter,
                                         int error, int httpStatus, CharacterRecommendRequestResponse response) {

        // A disposed emitter ends the handler at once, so a late response after requestAllTabData
        // or onDestroy changes nothing on screen.
        if (observableEmitter.isDisposed()) {
            return;
        }

        int seed;
        // Success needs error 0, HTTP 200 and response code 0: the recommendation data is stored,
        // then one item true is sent and the stream completes.
        if (error == 0 && httpStatus == 200) {
            if (response != null && response.getResponseCode() == 0) {
                onReceiveRecommendInformation(response);
                observableEmitter.onNext(true);
                observableEmitter.onComplete();
            } else {
                seed = TimerTextHelper.insert();
                observableEmitter.onError(new Throwable(TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                        : TimerTextHelper.insert("", 108), 122)));
            }
        } else if (httpStatus == 400 || httpStatus == 499) {
            this.showAuthError();
            seed = TimerTextHelper.insert();
            observableEmitter.onError(new Throwable(TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                    : TimerTextHelper.insert("", 13), 26)));
        } else {
            seed = TimerTextHelper.insert();
            observableEmitter.onError(new Throwable(TimerTextHelper.insert(seed * 2 % seed != 0
                    ? TimerTextHelper.insert("", 55) : "", 62)));
        }
    }

    private void requestCharRecommend(ObservableEmitter<Boolean> observableEmitter) {
        try {
            // The callback object carries the emitter; its response comes back through
            // dispatchGetCharRecommend into emitCharRecommendResult.
            this.getContentsCreateSupporter().getCharacterRecommendRequest(new TabContentsLayoutCallbacks(this, observableEmitter));
        } catch (IOException ignored) {
        }
    }

    private void emitLevelResult(ObservableEmitter<Boolean> observableEmitter,
                                 int error, int httpStatus, LevelRequestResponse response) {

        // As with the recommendation result, a disposed chain ignores the response.
        if (observableEmitter.isDisposed()) {
            return;
        }

        int seed;
        if (error == 0 && httpStatus == 200) {
            // Only a successful level response updates the left-menu header, before the item true
            // and onComplete are sent.
            if (response != null && response.getResponseCode() == 0) {
                setLeftMenuLevel(response);
                observableEmitter.onNext(true);
                observableEmitter.onComplete();
            } else {
                seed = XorStringDecoder.lastIndexOf();
                observableEmitter.onError(new Throwable(XorStringDecoder.lastIndexOf(149,
                        seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(89, "") : "")));
            }
        } else if (httpStatus == 400 || httpStatus == 499) {
            this.showAuthError();
            seed = XorStringDecoder.lastIndexOf();
            observableEmitter.onError(new Throwable(XorStringDecoder.lastIndexOf(3,
                    seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(47, "") : "")));
        } else {
            seed = XorStringDecoder.lastIndexOf();
            observableEmitter.onError(new Throwable(XorStringDecoder.lastIndexOf(157,
                    seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(45, ""))));
        }
    }

    private void requestLevel(ObservableEmitter<Boolean> observableEmitter) {
        try {
            // The response returns through dispatchLevelResponse or handleLevelResponse into
            // emitLevelResult.
            this.getContentsCreateSupporter().getLevelRequest(new TabContentsLayoutCallbacks(this, observableEmitter));
        } catch (IOException ignored) {
        }
    }

    private void emitTabListResult(ObservableEmitter<Object> observableEmitter,
                                   int error, int httpStatus, TabListRequestResponse response) {

        // A disposed tab-list stream is left untouched.
        if (observableEmitter.isDisposed()) {
            return;
        }

        int seed;
        if (error == 0 && httpStatus == 200) {
            if (response != null && response.getResponseCode() == 0) {
                ArrayList<TabListRequestResponse.TabList> tabLists = response.getTabList();
                LoadedTabListManager tabListManager;
                if (Integer.parseInt("") != 0) {
                    tabListManager = null;
                    tabLists = null;
                } else {
                    tabListManager = LoadedTabListManager.getInstance();
                }
                // 取得したタブ一覧を管理クラスへ保存
                tabListManager.setTabList(tabLists);
                if (tabLists != null && tabLists.size() > 0) {

                    // A non-empty list emits one request name per onNext: three always, one more
                    // for a preinstalled app and one more while a skipped start-up sequence is
                    // pending; for example, a preinstalled app with a pending sequence emits five
                    // names, then completes.
                    seed = XorStringDecoder.lastIndexOf();
                    observableEmitter.onNext(XorStringDecoder.lastIndexOf(-12,
                            seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(28, "") : ""));
                    if (AppUtils.isPreinApplication(getContext())) {
                        // プリインストールの場合
                        seed = XorStringDecoder.lastIndexOf();
                        observableEmitter.onNext(XorStringDecoder.lastIndexOf(7,
                                seed * 2 % seed != 0 ? TimerTextHelper.insert("", 92) : ""));
                    }
                    seed = XorStringDecoder.lastIndexOf();
                    observableEmitter.onNext(XorStringDecoder.lastIndexOf(-96,
                            seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 8)));
                    seed = XorStringDecoder.lastIndexOf();
                    observableEmitter.onNext(XorStringDecoder.lastIndexOf(6,
                            seed * 4 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(70, "")));

                    // 保留中の起動シーケンスがあれば実行
                    if (mIsExistPendingStartupSequence) {
                        seed = XorStringDecoder.lastIndexOf();
                        observableEmitter.onNext(XorStringDecoder.lastIndexOf(85,
                                seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 86)));
                    }

                    observableEmitter.onComplete();
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    observableEmitter.onError(new Throwable(XorStringDecoder.lastIndexOf(3,
                            seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 63))));
                }
            } else {
                seed = XorStringDecoder.lastIndexOf();
                observableEmitter.onError(new Throwable(XorStringDecoder.lastIndexOf(-3,
                        seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 44))));
            }
        } else if (httpStatus == 400 || httpStatus == 499) {
            this.showAuthError();
            seed = XorStringDecoder.lastIndexOf();
            observableEmitter.onError(new Throwable(XorStringDecoder.lastIndexOf(-13,
                    seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 78))));
        } else {
            seed = XorStringDecoder.lastIndexOf();
            observableEmitter.onError(new Throwable(XorStringDecoder.lastIndexOf(34,
                    seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(73, "") : "")));
        }
    }

    private void requestTabList(ObservableEmitter<Object> observableEmitter) {
        try {
            // The response returns through dispatchTabListResponse or handleTabListResponse into
            // emitTabListResult.
            this.getContentsCreateSupporter().getTabListRequest(new TabContentsLayoutCallbacks(this, observableEmitter));
        } catch (IOException ignored) {
        }
    }

    /**
     * 設定変更時の処理
     */
    private void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        int seed = TimerTextHelper.insert();
        TimerTextHelper.insert(seed * 5 % seed != 0 ? TimerTextHelper.insert("", 39) : "", 26);
        // A null key carries nothing to compare, so the change is ignored.
        if (key == null) {
            return;
        }
        // 変更されたキーに応じて全データ要求フラグを確認する
        int keyKind = -1;
        // The hash code selects a candidate key and the following equals check confirms it, so
        // another key with the same hash is not taken for it.
        int hashCode = key.hashCode();
        if (hashCode == -129479873) {
            seed = TimerTextHelper.insert();
            if (key.equals(TimerTextHelper.insert(seed * 4 % seed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(95, ""), 57))) {
                keyKind = 0;
            }
        } else if (hashCode == -1964939828) {
            seed = TimerTextHelper.insert();
            if (key.equals(TimerTextHelper.insert(seed * 5 % seed == 0 ? ""
                    : XorStringDecoder.lastIndexOf(57, ""), 1715))) {
                keyKind = 1;
            }
        }
        // The first key raises the all-data flag only when its int value is 1 (for example, 2 or a
        // missing value, read as -1, changes nothing); the second key raises it when its boolean
        // is true.
        if (keyKind == 0) {
            if (sharedPreferences.getInt(key, -1) == 1) {
                mAllDataRequesting = true;
            }
        } else if (keyKind == 1) {
            if (sharedPreferences.getBoolean(key, false)) {
                mAllDataRequesting = true;
            }
        }
    }

    /**
     * 設定変更時に左メニューのdアカウント表示を更新
     */
    private void onAccountSettingPreferenceChanged(final SharedPreferences preferences, final String key) {
        try {
            String parseTarget = "";
            int seed = TimerTextHelper.insert();
            String dummy = seed * 5 % seed != 0
                    ? TimerTextHelper.insert("", 26)
                    : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(dummy, 34);
            }
            // An empty or null key ends the update before any view lookup.
            if (TextUtils.isEmpty(key)) {
                return;
            }
            int seed1 = TimerTextHelper.insert();
            // The method goes on only for three particular keys; any other key returns before the
            // menu is touched.
            boolean matched = TimerTextHelper.insert(seed1 * 4 % seed1 == 0 ? ""
                    : TimerTextHelper.insert("",
                    93), 123).equals(key);
            int step = 4;
            if (!matched) {
                int seed2 = TimerTextHelper.insert();
                String encoded;
                if (seed2 * 4 % seed2 == 0) {
                    encoded = "";
                } else {
                    encoded = XorStringDecoder.lastIndexOf(61, "");
                }
                if (!(Integer.parseInt("") == 0 ? TimerTextHelper.insert(encoded, 86) : encoded).equals(key)) {
                    int seed3 = TimerTextHelper.insert();
                    if (!TimerTextHelper.insert(seed3 * 2 % seed3 == 0 ? ""
                            : XorStringDecoder.lastIndexOf(91, ""),
                            4).equals(key)) {
                        return;
                    }
                }
            }
            // The account row of the menu is found in the activity, and the text view inside it is
            // then updated from the account info manager.
            AppCompatActivity activity = getUiBaseActivity();
            int parsed = Integer.parseInt("");
            String idText = "";
            String manageAccountId = null;
            String numberText;
            View accountView;
            if (parsed != 0) {
                numberText = "";
                step = 10;
                accountView = null;
            } else {
                accountView = activity.findViewById(R.id.menu_daccount_view);
                numberText = "";
            }
            View dAccountView;
            View contextView;
            if (step != 0) {
                dAccountView = (LinearLayout) accountView;
                contextView = this;
                numberText = "";
                step = 0;
            } else {
                step += 8;
                dAccountView = null;
                contextView = null;
            }
            DocomoAccountInfoManager docomoAccountInfoManager;
            if (Integer.parseInt(numberText) != 0) {
                step += 10;
                idText = numberText;
                docomoAccountInfoManager = null;
            } else {
                docomoAccountInfoManager = DocomoAccountInfoManager.getInstance(contextView.getContext());
                step += 5;
            }
            if (step != 0) {
                new GetAuthentication();
                step = 0;
            } else {
                step += 14;
                parseTarget = idText;
            }
            View settingView;
            if (Integer.parseInt(parseTarget) != 0) {
                step += 10;
                settingView = null;
            } else {
                settingView = dAccountView.findViewById(R.id.menu_daccount);
                step += 11;
            }
            TextView setting;
            if (step != 0) {
                setting = (TextView) settingView;
                manageAccountId = docomoAccountInfoManager.getDAccountId();
            } else {
                setting = null;
            }
            // Same three outcomes as the COMPLETE case in onResume: the stored id in the normal
            // color, a "no account" text in the unset color, or an error text when the account
            // check failed.
            if (docomoAccountInfoManager.getApp039Result()) {
                if (manageAccountId != null) {
                    setting.setText(manageAccountId);
                    setting.setTextColor(ContextCompat.getColor(getContext(),
                            R.color.menu_account_text_color));
                } else {
                    setting.setText(getContext().getString(R.string.menu_no_exist_daccount));
                    setting.setTextColor(ContextCompat.getColor(getContext(),
                            R.color.menu_account_unset_text_color));
                }
                setting.setVisibility(View.VISIBLE);
            } else {
                setting.setText(getContext().getString(R.string.menu_daccount_error));
                setting.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.menu_account_text_color));
                setting.setVisibility(View.VISIBLE);
            }
        } catch (TabContentsLayout$IOException e) {
        }
    }

    /*
     * 左メニューが読み込み完了したときのコールバック
     */
    private void notifyCompleteGetLeftMenu() {
        // The notice is skipped when the fragment was never created or is detached.
        Fragment fragment = this.mTabContentsFragment;
        if (fragment != null && !fragment.isDetached()) {
            this.mTabContentsFragment.onCompleteGetLeftMenu();
        }
    }

    /**
     * 左メニュー取得完了時にUIスレッドで通知
     */
    private void onRequestGetLeftMenuComplete(final boolean success) {
        // Only a successful left-menu result is forwarded, on the UI thread since the callback may
        // arrive elsewhere; a failure is dropped without any notice.
        if (success) {
            getUiBaseActivity().runOnUiThread(this::notifyCompleteGetLeftMenu);
        }
    }

    /**
     * 端末認証結果の処理
     */
    private void onDeviceAuthenticationResult(final DeviceAuthenticateDelegate.DeviceAuthenticationResult result) {
        int seed = TimerTextHelper.insert();
        String dummy = seed * 4 % seed != 0 ? TimerTextHelper.insert("", 32)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(dummy, 3);
        }
        // Success opens the account configuration screen; a cancel shows the authentication error
        // only if the auth preferences ask for a user-change recheck; every other result is
        // ignored.
        switch (result) {
            case AUTHENTICATION_SUCCESS:
                startDocomoAccountInfo();
                break;
            case CANCELED: {
                final Context activity = this.mActivity;
                if ((Integer.parseInt("") != 0 ? null
                        : activity.getSharedPreferences(SettingAuthentication.SHARD_PREFERENCES_AUTH, Context.MODE_PRIVATE))
                        .getBoolean(SettingAuthentication.NEED_RECHECK_USER_CHANGE, false)) {
                    showAuthError();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * ローディングエラーからの再読み込み
     */
    private void retryAfterLoadingError() {
        try {
            // The error view is hidden first, then the current tab is reloaded with refresh type
            // 5.
            hideLoadingError();
            onReload(mCurrentTabId, 5);
        } catch (TabContentsLayout$IOException e) {
        }
    }

    /**
     * チュートリアルを隠して表示モードの変更を通知
     */
    private void hideTutorialOnShowingModeChanged(final InteractiveInterface.ShowingMode prevShowingMode,
            final InteractiveInterface.ShowingMode mode) {
        // Hides the tutorial and only then forwards the mode change to the fragment;
        // mTutorialViewManager must already exist, as startTutorial creates it.
        TutorialViewManager tutorialViewManager = this.mTutorialViewManager;
        TabContentsFragment fragment;
        if (Integer.parseInt("") != 0) {
            fragment = null;
        } else {
            tutorialViewManager.hide();
            fragment = mTabContentsFragment;
        }
        fragment.onShowingModeChanged(prevShowingMode, mode);
    }

    /**
     * リクエスト種別に応じたタブ情報取得処理を返す
     */
    private ObservableSource createTabDataObservable(final String request) {
        TabContentsLayout layout = null;
        ArrayList<TabListRequestResponse.TabList> tabList = null;
        // A null name has no matching request, and null is returned to the caller.
        if (request == null) {
            return null;
        }
        int step = 5;
        int requestIndex;
        // The switch on hash code picks a candidate and the equals check confirms it, which maps
        // the five known names to indexes 0 to 4; anything else becomes -1.
        switch (request.hashCode()) {
            case -856558701: {
                int seed = TimerTextHelper.insert();
                if (request.equals(TimerTextHelper.insert(seed * 5 % seed != 0
                        ? TimerTextHelper.insert("", 108) : "", 5))) {
                    requestIndex = 1;
                    break;
                }
                requestIndex = -1;
                break;
            }
            case -8480818: {
                int seed = TimerTextHelper.insert();
                if (request.equals(TimerTextHelper.insert(seed * 5 % seed != 0
                        ? XorStringDecoder.lastIndexOf(109, "") : "", 166))) {
                    requestIndex = 0;
                    break;
                }
                requestIndex = -1;
                break;
            }
            case 102865796: {
                int seed = TimerTextHelper.insert();
                if (request.equals(TimerTextHelper.insert(seed * 2 % seed == 0 ? ""
                        : TimerTextHelper.insert("", 55), 99))) {
                    requestIndex = 4;
                    break;
                }
                requestIndex = -1;
                break;
            }
            case 881875982: {
                int seed = TimerTextHelper.insert();
                if (request.equals(TimerTextHelper.insert(seed * 3 % seed == 0 ? ""
                        : TimerTextHelper.insert("", 19), 160))) {
                    requestIndex = 3;
                    break;
                }
                requestIndex = -1;
                break;
            }
            case 1718210054: {
                int seed = TimerTextHelper.insert();
                if (request.equals(TimerTextHelper.insert(seed * 3 % seed != 0
                        ? XorStringDecoder.lastIndexOf(4, "") : "", 6))) {
                    requestIndex = 2;
                    break;
                }
                requestIndex = -1;
                break;
            }
            default:
                requestIndex = -1;
                break;
        }
        if (requestIndex != 0) {
            if (requestIndex != 1) {
                if (requestIndex != 2) {
                    if (requestIndex != 3) {
                        if (requestIndex != 4) {
                            // An unknown name is only logged as a warning, and null is returned
                            // instead of a source.
                            int seed = TimerTextHelper.insert();
                            MascotLog.warning(TimerTextHelper.insert(seed * 2 % seed != 0
                                    ? TimerTextHelper.insert("", 10)
                                    : "", 10));
                            return null;
                        }
                        // The pending level-up dialog flag (type 8, the type isShowableDialog
                        // checks for level-up) is cleared before the level is requested again.
                        UiStartupDialogController startupDialogController = getUiStartupDialogController();
                        if (Integer.parseInt("") == 0) {
                            startupDialogController.clearPendingDialogFlags(8);
                            layout = this;
                        }
                        return layout.getLevel().subscribeOn(Schedulers.newThread());
                    }
                    // Index 3 runs the skipped start-up sequence; like every source built here it
                    // is subscribed on a new thread.
                    return createRunSkippedStartupSequenceObservable().subscribeOn(Schedulers.newThread());
                }
                ContentsCreateSupporter contentsCreateSupporter = getContentsCreateSupporter();
                if (Integer.parseInt("") == 0) {
                    // The left-menu callback is registered before the request starts, so the
                    // completion notice cannot be missed.
                    contentsCreateSupporter.addCompleteGetLeftMenuCallback(mRequestGetLeftMenuCallback);
                }
                // メニュー情報の取得を開始する
                return getLeftMenu().subscribeOn(Schedulers.newThread());
            }
            // Index 1 returns the character recommendation request.
            return getCharRecommend().subscribeOn(Schedulers.newThread());
        }
        // Index 0 hands the saved tab list to the fragment at once, while the source is being
        // built and before it is subscribed, then returns the source that shows the first tab.
        LoadedTabListManager manager = LoadedTabListManager.getInstance();
        if (Integer.parseInt("") != 0) {
            step = 10;
        } else {
            tabList = manager.getTabList();
        }
        if (step != 0) {
            notifyCompleteGetTabList(tabList);
        }
        return createNotifyCompleteGetTabListObservable().subscribeOn(Schedulers.newThread());
    }

    /**
     * Only the reference is dropped; disposing is done by callers such as requestAllTabData,
     * onOptOutResult and onDestroy.
     */
    private void clearContentsDisposable() {
        try {
            mContentsDisposable = null;
        } catch (TabContentsLayout$IOException e) {
        }
    }

    /**
     * Same effect as clearContentsDisposable; it is reached through dispatchTabDataRequestEnded.
     */
    private void clearContentsDisposableOnFinish() {
        try {
            mContentsDisposable = null;
        } catch (TabContentsLayout$IOException e) {
        }
    }

    /**
     * チュートリアルを隠して対話表示
     */
    private void hideTutorialAndShowInteractive(final InteractiveInterface.ShowingMode mode, final String text,
            final boolean z, final boolean z1, final boolean z2) {
        try {
            // Calls the base showInteractive directly, bypassing this class's override with its
            // mode filter, pending-info capture and tutorial delay.
            mTutorialViewManager.hide();
            super.showInteractive(mode, text, z, z1, z2);
        } catch (TabContentsLayout$IOException e) {
        }
    }

    /**
     * Shows the LoadingFragment for one start-up load. loadingFlag goes into
     * LoadingFragment.newInstance, pendingLoadKind picks the dialog and voice handling, and
     * showLoadingBackground picks the background.
     */
    private void load(final boolean loadingFlag, final int pendingLoadKind, final boolean showLoadingBackground) {
        int parsed = Integer.parseInt("");
        int indexSeed = 1;
        int seed;
        int divisor;
        int decodeKey;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            decodeKey = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            decodeKey = -96;
            divisor = seed;
        }
        int loadingType = 2;
        XorStringDecoder.lastIndexOf(decodeKey,
                seed * 2 % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(99, ""));
        // A load already running wins; the new request is dropped without changing any state.
        if (isLoading()) {
            return;
        }

        AppOperationLog log = new AppOperationLog(getUiBaseActivity());
        int parsed1 = Integer.parseInt("");
        int step = 12;
        int logStep;
        if (parsed1 != 0) {
            logStep = 12;
        } else {
            // Every accepted load sends an operation log with the TAB_LAYOUT_STARTUP trigger.
            log.sendOperationLog(getUiBaseActivity().getApplicationContext(),
                    AppOperationLog.SendLogTrigger.TAB_LAYOUT_STARTUP);
            logStep = 3;
        }
        if (logStep != 0) {
            this.mPendingLoadKind = pendingLoadKind;
        }
        // The loading flag is raised before the kind is checked; an unsupported kind lowers it
        // again below.
        this.mIsStartUpLoading = true;
        StatisticsLog statisticsLog = null;
        startUpKind: {
            // Kind 2 only makes the loading screen transparent (type 0); kinds 3 and 4 also hide
            // the voice display.
            if (pendingLoadKind != 1) {
                if (pendingLoadKind == 2) {
                    loadingType = 0;
                    break startUpKind;
                }
                if (pendingLoadKind == 3 || pendingLoadKind == 4) {
                    showInteractive(InteractiveInterface.ShowingMode.VOICE_GONE, null, false, false);
                    loadingType = 0;
                    break startUpKind;
                }
                // Any kind other than 1 to 5 resets the pending kind and loading flag and returns
                // without showing a loading screen.
                if (pendingLoadKind != 5) {
                    this.mPendingLoadKind = 0;
                    this.mIsStartUpLoading = false;
                    return;
                }
            }
            ContentsLayoutBase base;
            if (Integer.parseInt("") != 0) {
                base = null;
            } else {
                // Kinds 1 and 5 close the proficiency dialog and every other dialog, then hide the
                // voice display, keeping loading type 2.
                dismissProficiencyFeatureDescriptionFragment();
                step = 13;
                base = this;
            }
            InteractiveInterface.ShowingMode mode;
            if (step != 0) {
                base.dismissAllDialogFragment();
                mode = InteractiveInterface.ShowingMode.VOICE_GONE;
                base = this;
            } else {
                mode = null;
            }
            base.showInteractive(mode, null, false, false);
        }
        final LoadingFragment loadingFragment;
        ContentsLayoutBase base;
        if (Integer.parseInt("") != 0) {
            loadingFragment = null;
            base = null;
        } else {
            loadingFragment = LoadingFragment.newInstance(loadingFlag, loadingType);
            base = this;
        }
        final View viewById
                = base.getUiBaseActivity().findViewById(getLoadingFragmentLayoutResId());
        // When the container exists it is shown; its background depends on the loading type and on
        // showLoadingBackground.
        if (viewById != null) {
            viewById.setVisibility(View.VISIBLE);
            if (loadingType == 0) {
                viewById.setBackgroundColor(Color.TRANSPARENT);
            } else if (showLoadingBackground) {
                if (DeviceUtils.isTabletMode(getUiBaseActivity())) {
                    viewById.setBackgroundColor(ContextCompat.getColor(getUiBaseActivity(),
                            R.color.transparency_loading_background));
                } else {
                    viewById.setBackgroundColor(Color.TRANSPARENT);
                }
                final LoadingBackgroundView loadingBackgroundView
                        = getUiBaseActivity().findViewById(R.id.loading_background);
                if (loadingBackgroundView != null) {
                    Activity uiBaseActivity = getUiBaseActivity();
                    int intentStep;
                    Intent intent;
                    int keyAddend;
                    int keyBase;
                    if (Integer.parseInt("") != 0) {
                        intentStep = 8;
                        intent = null;
                        keyAddend = 0;
                        keyBase = 0;
                    } else {
                        intent = uiBaseActivity.getIntent();
                        intentStep = 7;
                        keyBase = 100;
                        keyAddend = 50;
                    }
                    int extraKey;
                    if (intentStep != 0) {
                        indexSeed = XorStringDecoder.lastIndexOf();
                        extraKey = keyBase + keyAddend;
                    } else {
                        extraKey = 1;
                    }
                    // The loading background view is shown, and the transition logged, only when
                    // the launch intent does not carry this boolean extra as true.
                    if (!intent.getBooleanExtra(XorStringDecoder.lastIndexOf(extraKey,
                            indexSeed * 3 % indexSeed == 0
                            ? ""
                            : XorStringDecoder.lastIndexOf(76, "")), false)) {
                        loadingBackgroundView.show();
                        (Integer.parseInt("") == 0 ? StatisticsLog.getInstance(getContext()) : statisticsLog)
                                .logViewTransitionEvent(AnalyticsEnum.ViewTransitionTrigger.TRIGGER_START_LOADING);
                    }
                }
                // A placeholder tab is shown under the loading screen; stopLoading hides it again.
                TabContentsFragment tabContentsFragment = this.mTabContentsFragment;
                if (tabContentsFragment != null) {
                    tabContentsFragment.showDummyTab();
                }
            } else {
                viewById.setBackgroundColor(ContextCompat.getColor(getUiBaseActivity(),
                        R.color.transparency_loading_background));
            }
        }
        FragmentTransaction transaction = getUiBaseActivity().getSupportFragmentManager().beginTransaction();
        int loadingFragmentLayoutResId = getLoadingFragmentLayoutResId();
        int tagSeed = XorStringDecoder.lastIndexOf();
        // The fragment is put in under a tag and committed allowing state loss, so a load started
        // after onSaveInstanceState still goes through.
        transaction.replace(loadingFragmentLayoutResId, loadingFragment,
                XorStringDecoder.lastIndexOf(239,
                tagSeed * 3 % tagSeed != 0 ? TimerTextHelper.insert("", 103)
                : "")).commitAllowingStateLoss();
        // Focus is cleared so that no view under the loading screen keeps input.
        clearCurrentFocus();
    }

    public static void callRequestGetLeftMenuComplete(final TabContentsLayout layout, final boolean success) {
        layout.onRequestGetLeftMenuComplete(success);
    }

    public static void callClearContentsDisposable(final TabContentsLayout layout) {
        layout.clearContentsDisposable();
    }

    /**
     * タブ情報通知
     */
    private void notifyCompleteGetTabList(final ArrayList<TabListRequestResponse.TabList> data) {
        try {
            // Direct call into the fragment; mTabContentsFragment must already be set.
            mTabContentsFragment.onCompleteGetTabList(data);
        } catch (TabContentsLayout$IOException ignored) {
        }
    }

    private void notifyStartUpLoadingComplete() {
        // Kinds 2, 3 and 4 end with the loading fragment's own work: loading stops, the always-on
        // restriction toast is shown once when a Bluetooth check was requested, and the fragment
        // is told the kind.
        if (mPendingLoadKind == 2
                || mPendingLoadKind == 3
                || mPendingLoadKind == 4) {
            stopLoading();

            if (isCheckBluetoothConnected()) {
                showSwAlwaysRestrictionToastIfNeeded();
                setIsCheckBluetoothConnected(false);
            }

            mTabContentsFragment.onStartUpLoadComplete(mPendingLoadKind);
        } else {
            // Kinds 1 and 5 go on to fetch all tab data; loading is not stopped here.
            requestAllTabData();
        }
    }

    public static void callEmitCharRecommend(final TabContentsLayout layout, final ObservableEmitter emitter) {
        layout.requestCharRecommend(emitter);
    }

    private void showOptOutNotifyDialog() {
        try {
            OptOutNotifyDialogFragment.showDialog(getUiBaseActivity());
        } catch (TabContentsLayout$IOException e) {
        }
    }

    final void showLoadingError(final String message) {
        // Tab contents are hidden first; INVISIBLE keeps their place in the layout.
        setTabContentsVisibility(false);
        // Only a message differing from one fixed text shows the error view and logs the
        // burst-traffic event; null always differs, so showLoadingError(null) shows the view.
        if (!XorStringDecoder.lastIndexOf(4, "").equals(message)) {
            mLoadingErrorView.setVisibility(View.VISIBLE);

            //統計ログ送信
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEnum.Param.DISPLAY_BURST_TRAFFIC.getName(), XorStringDecoder.lastIndexOf(6, ""));
            StatisticsLog.getInstance(getContext()).logEvent(AnalyticsEnum.Event.BURST_TRAFFIC,bundle);
            StatisticsLog.getInstance(getContext()).setIsSendingShowDisplayLog(true);
            StatisticsLog.getInstance(getContext()).setIsTabSendingLastTime(true);
        }
        // The voice display is hidden and the fragment's current tab id reset whatever the message
        // was.
        showInteractive(InteractiveInterface.ShowingMode.VOICE_GONE, null, false, false);
        mTabContentsFragment.initializeCurrentTabId();
    }

    /**
     * The fragment's view is null before it is created, and then nothing changes.
     */
    final void setTabContentsVisibility(final boolean visible) {
        View view = mTabContentsFragment.getView();
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    final void setMenuLockMode(boolean lock) {
        // Locked closed means the drawer can neither be swiped open nor left open; unlocked allows
        // both.
        if (lock) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    //Header画像を取得し、設定
    final void setMascotImage() {
        ImageView imageView = getUiBaseActivity().findViewById(R.id.personal_image);
        // The header picture comes from the personal content's DB parameters; a missing content or
        // missing DB parameters both fall back to the same bundled drawable.
        final MascotDataParam mascotDataParam = new MascotDataCore(mActivity.getApplicationContext())
                                                                        .getPersonalContent();
        if (mascotDataParam != null) {

            MascotDataDbParam param = mascotDataParam.getDbParam();

            if (param != null) {
                imageView.setImageBitmap(param.getHeaderData().getHeaderThumbnailImageFile());
            } else {
                imageView.setImageResource(R.drawable.img_co_g_1);
            }

        } else {
            //DBに登録されていない場合。
            imageView.setImageResource(R.drawable.img_co_g_1);
        }
    }

    final void showLevelUpDialog() {
        try {
            // false is passed, unlike the dialog-click handlers, which pass true.
            showUiStartupNextDialog(false);
        } catch (TabContentsLayout$IOException ex) {
        }
    }

    final void startDocomoAccountInfo() {
        // Opens the configuration activity with request code 0 and two extras.
        Intent intent = new Intent(getUiBaseActivity().getApplicationContext(), DAgentConfigActivity.class);
        intent.putExtra(XorStringDecoder.lastIndexOf(2583, ""), 24);
        intent.putExtra(XorStringDecoder.lastIndexOf(3, ""),true);
        // From API 34 the transition animation travels with the intent; older versions must call
        // overridePendingTransition right after startActivityForResult, which is why that call
        // follows the start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AnimationUtils.setOverrideActivityTransitionParams(intent,
                    R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
        }
        getUiBaseActivity().startActivityForResult(intent, 0);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getUiBaseActivity().overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
        }
    }

    private void requestAllTabData(){
        // The fragment is told first, then any pending supporter requests are cancelled and the
        // previous chain is disposed, so only one tab-data chain runs at a time.
        mTabContentsFragment.onStartGetTabList();
        getContentsCreateSupporter().cancel();

        if (null != mContentsDisposable) {
            mContentsDisposable.dispose();
        }

        // The opt-out check is started with false, unless one is already running.
        if ((null != mOptOutRequestExecutor) && !mOptOutRequestExecutor.isRunning()) {
            mOptOutRequestExecutor.request(false);
        }
        // The tab-list stream is mapped by flatMap into the per-name requests, delivered on the
        // main thread, clears the disposable reference on termination or disposal, and ends in the
        // TabContentsLayout$6 observer.
        Observable tabList = getTabList();
        tabList.subscribeOn(Schedulers.newThread())
                .flatMap(new TabContentsFunction(this, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .doOnTerminate(new TabContentsLayoutAction(this, 1))
                .doOnDispose(new TabContentsLayoutAction(this, 0))
                .subscribe(new TabContentsLayout$6(this));
    }

    private void onReceiveRecommendInformation(CharacterRecommendRequestResponse response) {
        // The recommendation response is handed to the app-wide recommendation manager.
        CharaRecommendInfoManager.getInstance(getUiBaseActivity().getApplicationContext())
                .entryRecommendData(response);
    }

    private void setLeftMenuLevel(LevelRequestResponse response) {
        String level = response.getLevel();
        Integer expNext = response.getExpNext();
        Integer exp = response.getExp();
        TextView levelTextView = (TextView) getUiBaseActivity().findViewById(R.id.proficiency_text);
        // The level string is always shown, whatever the experience values are.
        levelTextView.setText(getResources().getString(R.string.menu_header_proficiency_level, level));

        // A null or negative value shows the default text with an empty bar (max 0, progress 0).
        if (exp == null || expNext == null || exp < 0 || expNext < 0) {
            updateExperienceTextAndProgress(getResources().getString(R.string.menu_header_experience_default_text),
                    0, 0);
        } else if (exp == 0 && expNext == 0) {
            updateExperienceTextAndProgress(getResources().getString(R.string.menu_header_experience_default_text),
                    1, 1);
        } else {
            String experienceText = getResources()
                    .getString(R.string.menu_header_experience_text, exp.toString(), expNext.toString());
            // Otherwise the bar runs from 0 to expNext at position exp; for example, exp 30 and
            // expNext 100 show "30" and "100" and a bar filled to 30/100.
            updateExperienceTextAndProgress(experienceText, expNext, exp);
        }

        // The pre-install update check is started with the new level after every successful level
        // response.
        PreInUpdateCheckService.startUpdateCheckService(mActivity.getApplicationContext(), level);
    }

    final boolean shouldShowServicePromotionDialog(){
        StartupDataStore startupDataStore = new StartupDataStore(getUiBaseActivity().getApplicationContext());
        // The stored start-up chain must exist and run sequence 18, or there is no promotion.
        final StartupSequenceChain sequenceChain =
                StartupControllerFactory.getStartupSequenceChain(startupDataStore.getInt(
                        XorStringDecoder.lastIndexOf(1375, ""), -1));
        if(sequenceChain == null || !sequenceChain.isExecSequence(18)){
            return false;
        }
        final int appCode = startupDataStore.getInt(XorStringDecoder.lastIndexOf(6, ""), -1);
        // Only app code 1 qualifies; the -1 default of a missing value also returns false.
        if(appCode == -1 || appCode != 1){
            return false;
        }

        final int serviceLogin = startupDataStore.getInt(XorStringDecoder.lastIndexOf(4, ""), -1);
        final int serviceNotLogin = startupDataStore.getInt(XorStringDecoder.lastIndexOf(65, ""), -1);
        // The not-logged-in service value must be set and differ from the logged-in one; for
        // example, 2 and 2 give false.
        if(serviceNotLogin == -1 || serviceNotLogin == serviceLogin){
            return false;
        }

        String url = startupDataStore.getString(XorStringDecoder.lastIndexOf(4, ""), null);
        // The last check is whether the stored URL passes ContentsUtils.isEnableUrl; a missing URL
        // is read as null.
        return ContentsUtils.isEnableUrl(url);
    }

    // Static entry points used by the listener classes to reach the private handlers
    public static void dispatchOptOutResult(TabContentsLayout layout, OptOutRequestExecutor.OptOutResultCode code) {
        layout.onOptOutResult(code);
    }

    public static void dispatchGetLevel(TabContentsLayout layout, ObservableEmitter emitter) {
        layout.requestLevel(emitter);
    }

    public static void dispatchGetCharRecommend(TabContentsLayout layout, ObservableEmitter emitter, int offset, int count,
            CharacterRecommendRequestResponse response) {
        layout.emitCharRecommendResult(emitter, offset, count, response);
    }

    public static void dispatchTabDataRequestEnded(TabContentsLayout layout) {
        layout.clearContentsDisposableOnFinish();
    }

    final void startTutorial() {
        int key = TimerTextHelper.insert();
        String s = key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 72);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(s, 3);
        }
        // A new manager is created on each call and shown at once; isMenuHidden and
        // showInteractive read it afterwards.
        mTutorialViewManager = new TutorialViewManager(getUiBaseActivity());
        mTutorialViewManager.show();
    }

    /**
     * LoadedTabListにないタブである場合 NOWタブを強制的に設定
     */
    private void startUpdateAllData() {
        int key = TimerTextHelper.insert();
        String s = key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 79);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(s, 6);
        }

        // 保持しているtabListにないタブの場合、強制起動でNOWを取得する.
        final LoadedTabListManager loadedTabListManager = LoadedTabListManager.getInstance();
        // The NECESSITY bit is set, overwriting any other bits, only when the current tab is found
        // in the saved list.
        if (loadedTabListManager.findExtraTab(mCurrentTabId) != null) {
            mForcedNowTab = 1;
        }

        // 先読み分読み込み終わるまで左メニュー有効化しない.
        if (Integer.parseInt("") == 0) {
            // The menu stays locked until the pre-read contents have been loaded.
            setMenuLockMode(true);
        }

        // Full start-up load of kind 1; the flag is cleared afterwards even if load returned early
        // because a load was already running.
        requestStartUpLoading(1);
        // フラグをリセットしておく
        mAllDataRequesting = false;
    }

    // ラムダから呼び出すための静的アクセサ
    public static ObservableSource accessRequestTabDataSource(TabContentsLayout layout, String s) {
        return layout.createTabDataObservable(s);
    }

    public static void accessApplyShowingModeChange(TabContentsLayout layout, InteractiveInterface.ShowingMode mode,
            InteractiveInterface.ShowingMode mode1) {
        layout.hideTutorialOnShowingModeChanged(mode, mode1);
    }

    private void updateExperienceTextAndProgress(String text, int max, int progress) {
        int key = TimerTextHelper.insert();
        String s = key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(53, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(s, 85);
        }
        final TextView experienceText = (TextView) getUiBaseActivity().findViewById(R.id.experience_text);
        final ProgressBar progressBar = (ProgressBar) getUiBaseActivity().findViewById(R.id.progress_bar);
        experienceText.setText(text);
        // The maximum is set before the progress because ProgressBar clamps a progress value to
        // the current maximum.
        progressBar.setMax(max);
        progressBar.setProgress(progress);
    }

    public static void accessEmitCompleteGetTabList(TabContentsLayout layout, ObservableEmitter emitter) {
        layout.subscribeNotifyCompleteGetTabList(emitter);
    }

    public static void accessOnPreferenceChanged(TabContentsLayout layout, SharedPreferences preferences, String s) {
        layout.onAccountSettingPreferenceChanged(preferences, s);
    }

    public static void accessRunPostedTask(TabContentsLayout layout) {
        layout.runPostedTask();
    }

    @Override
    public int getContentsType() {
        int key = TimerTextHelper.insert();
        String s = key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 117);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(s, 5);
        }
        getUiBaseActivity();
        // This layout always reports contents type 1.
        return 1;
    }

    @Override
    public int getContentContainerHeight() {
        // Before the fragment exists the container height is 0.
        if (mTabContentsFragment != null) {
            return mTabContentsFragment.getContentContainerHeight();
        }
        return 0;
    }

    @Override
    public boolean isShowableDialog(final int _dialogType) {
        final boolean skip = Integer.parseInt("") != 0;
        int key = skip ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(skip ? 1 : 100,
                key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 18));
        if (Integer.parseInt("") == 0) {
            superIsShowableDialog(_dialogType);
        }
        // Dialog type 8, the level-up dialog, is allowed only under isShowableLevelUpDialog with
        // no old mode; every other type returns true.
        if (_dialogType == 8) {
            if (!isShowableLevelUpDialog(mCurrentTabId, getShowingMode(), null)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean canBackTransitionTop() {
        int key = TimerTextHelper.insert();
        TimerTextHelper.insert(key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(1, ""), 102);
        // Always false for this layout.
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        boolean isDispathed = false;
        // Only the release of the MENU key is handled; every other key or action goes to the base
        // class.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU
                && event.getAction() == KeyEvent.ACTION_UP) {
            // An open drawer is closed; a hidden menu, a paused activity or a refused tap consumes
            // the key without doing anything.
            if (isMenuOpen()) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                isDispathed = true;
            } else if (isMenuHidden()) {
                isDispathed = true;
            } else if (getUiBaseActivity().isPause()) {
                isDispathed = true;
            } else if (checkDeterrence()) {
                isDispathed = true;
            } else {
                if (Integer.parseInt("") == 0) {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
                mIsMenuButtonTap = true;
            }
        }
        if (isDispathed) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        try {
            int key = TimerTextHelper.insert();
            String s = key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 39);
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(s, 23);
            }
            // The base finish runs first; the exit animation is then set through
            // ActivityTransitions on API 34 and later, or through overridePendingTransition before
            // that.
            super.finish();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ActivityTransitions.exitUiBase(getUiBaseActivity());
            } else {
                getUiBaseActivity().overridePendingTransition(0, R.anim.ui_contents_finish_out);
            }
        } catch (final IOException ignored) {
        }
    }

    @Override
    public boolean isStartUpLoading() {
        int key = TimerTextHelper.insert();
        String s = key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(34, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(s, 38);
        }
        // Same value as isLoading.
        return isLoading();
    }

    @Override
    public boolean isLoading() {
        return mIsStartUpLoading;
    }

    @Override
    public boolean isTemporaryCreate() {
        int key = TimerTextHelper.insert();
        String s = key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(84, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(s, 6);
        }
        // The tab id extra of the launch intent is checked against the saved tab list.
        final Intent intent = getUiBaseActivity().getIntent();
        int extraKey = TimerTextHelper.insert();
        String tabId = intent.getStringExtra(TimerTextHelper.insert(extraKey * 5 % extraKey == 0
                ? ""
                : TimerTextHelper.insert("", 122), 6));
        LoadedTabListManager manager;
        if (Integer.parseInt("") != 0) {
            manager = null;
            tabId = null;
        } else {
            manager = LoadedTabListManager.getInstance();
        }
        // True only when a saved list exists and does not contain that tab; with no list yet the
        // answer is false.
        return manager.getTabList() != null && manager.findExtraTab(tabId) == null;
    }

    @Override
    public String getPdcaScreenRotetionParamScene() {
        final boolean skip = Integer.parseInt("") != 0;
        int key = skip ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(skip ? 1 : 111,
                key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(60, "") : "");
        final int index = Integer.parseInt("") != 0 ? 256 / 256 : 625 / 131;
        int sceneKey = XorStringDecoder.lastIndexOf();
        return XorStringDecoder.lastIndexOf(index,
                sceneKey * 5 % sceneKey == 0 ? "" : TimerTextHelper.insert("", 84));
    }

    @Override
    public String getPdcaScreenRotetionParamTabId() {
        int key = TimerTextHelper.insert();
        String s = key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 106);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(s, 663);
        }
        // A NOW tab is reported under one fixed id in the log parameter; any other tab id is
        // returned unchanged.
        String tabId = mCurrentTabId;
        if (ContentsUtils.isNowTab(tabId)) {
            int nowKey = TimerTextHelper.insert();
            tabId = TimerTextHelper.insert(nowKey * 5 % nowKey == 0 ? ""
                    : TimerTextHelper.insert("", 67), 4);
        }
        return tabId;
    }

    public Observable<String> getTabList() {
        final boolean skip = Integer.parseInt("") != 0;
        int key = skip ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(skip ? 1 : 89,
                key * 3 % key != 0 ? XorStringDecoder.lastIndexOf(22, "") : "");
        // Head of the requestAllTabData chain; its items are the request names that
        // emitTabListResult emits.
        return Observable.create(new TabContentsLayoutListener(this, 2));
    }

    @Override
    public boolean isPagerScrolling() {
        // A detached or missing fragment counts as not scrolling.
        if (null != mTabContentsFragment && !mTabContentsFragment.isDetached()) {
            return mTabContentsFragment.isPagerScrolling();
        }
        return false;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {
        // The voice side is told first; then every dialog, including the proficiency one, is
        // closed, and further start-up dialogs are disabled.
        notifyShowAuthUserChangeDialogToInteractive();
        if (Integer.parseInt("") == 0) {
            dismissAllDialogFragment();
        }
        dismissProficiencyFeatureDescriptionFragment();
        if (getUiStartupDialogController() != null) {
            getUiStartupDialogController().setDialogShowEnabled(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        final boolean skip = Integer.parseInt("") != 0;
        int key = skip ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(skip ? 1 : 124,
                key * 3 % key != 0 ? TimerTextHelper.insert("", 109) : "");
        if (Integer.parseInt("") == 0) {
            superOnActivityResult(requestCode, resultCode, data);
        }

        // Request code 2 with result 1 marks a one-card refresh for the next onStart; the tab-id
        // test passes for any id other than the empty string.
        if ((ContentsUtils.isNowTab(mCurrentTabId) || !"".equals(mCurrentTabId))
                && requestCode == 2
                && resultCode == 1) {
            mOneCardRequesting = true;
        }
    }

    @Override
    public void onAuthError() {
        final boolean skip = Integer.parseInt("") != 0;
        int key = skip ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(skip ? 1 : -57,
                key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(35, "") : "");
        // Handled the same way as the other authentication failures.
        showAuthError();
    }

    @Override
    public boolean onBackPressed() {
        try {
            // The loading fragment gets the back key first, then an open drawer is closed, and
            // only after that does the base class decide.
            if (notifyBackPressedToLoadingFragment()) {
                return true;
            }

            if (isMenuOpen()) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                return true;
            }

            return super.onBackPressed();
        } catch (IOException ignored) {
            return false;
        }
    }

    @Override
    public void onChangedAlarmDeleteComplete() {
        int key = TimerTextHelper.insert();
        String s = key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(104, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(s, 143);
        }
        super.onChangedAlarmDeleteComplete();
        // After an alarm is deleted only the current card is refreshed at the next onStart.
        if (ContentsUtils.isNowTab(mCurrentTabId) || !"".equals(mCurrentTabId)) {
            mOneCardRequesting = true;
        }
    }

    @Override
    public void onClickLevelUpDialog() {
        try {
            // A click on the level-up dialog moves on to the next start-up dialog with true.
            showUiStartupNextDialog(true);
        } catch (IOException ignored) {
        }
    }

    @Override
    public void onClickServicePromotionDialog() {
        try {
            showUiStartupNextDialog(true);
        } catch (final IOException ignored) {
        }
    }

    @Override
    public void onClosedByUserOperation() {
        final boolean skip = Integer.parseInt("") != 0;
        int key = skip ? 1 : XorStringDecoder.lastIndexOf();
        XorStringDecoder.lastIndexOf(skip ? 1 : 3,
                key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(78, ""));
        // Once the user closes the voice display, a full reload starts if five minutes have passed
        // or a full update was asked for.
        if (isUpdateRequireByTime() || mAllDataRequesting) {
            startUpdateAllData();
        }
    }

    @Override
    public void onCompleteUiStartupDialog() {
        super.onCompleteUiStartupDialog();
        // A conversation held back during loading is replayed once start-up dialogs are done, and
        // the held request is cleared either way.
        if (mPendingUpdateConversationRequest != null) {
            mTabContentsFragment.onReceiveConversationScheme(
                    Integer.parseInt("") != 0 ? null : mPendingUpdateConversationRequest.getTabId(),
                    mPendingUpdateConversationRequest.getInterpretationText(),
                    Integer.parseInt("") != 0 ? null : mPendingUpdateConversationRequest.getScenarioId(),
                    mPendingUpdateConversationRequest.getTrigger(),
                    mPendingUpdateConversationRequest.isLaunch());
        }
        mPendingUpdateConversationRequest = null;
    }

    @Override
    public void onCreate(@NonNull UiBaseActivity uiBaseActivity, Bundle savedInstanceState) {
        // Runs only if the CREATED status may be entered; after super, a finishing activity ends
        // setup early.
        if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutBase.ContentsLayoutStatus.CREATED, true)) {
            return;
        }
        super.onCreate(uiBaseActivity, savedInstanceState);
        if (getUiBaseActivity().isFinishing()) {
            return;
        }
        // The opt-out executor and its result listener are ready before any load begins.
        mOptOutRequestExecutor =
                new OptOutRequestExecutor(getUiBaseActivity(), createOnOptOutResultListener());
        mActivity = getUiBaseActivity();
        mAllDataRequesting = false;
        mOneCardRequesting = false;
        mForcedNowTab = 0;
        // The drawer listener is added before the header image and the menu click listeners are
        // set.
        mDrawerLayout = (DrawerLayout) getUiBaseActivity().findViewById(R.id.tab_contents_drawer_layout);
        mDrawerLayout.addDrawerListener(mDrawerListener);
        mNavigationView = (NavigationView) getUiBaseActivity().findViewById(R.id.nav_view);
        setMascotImage();

        // Header Area
        getUiBaseActivity().findViewById(R.id.menu_header_touch_area).setOnClickListener(mMenuClickListener);
        ((RelativeLayout) getUiBaseActivity().findViewById(R.id.contents_partner_list_view))
                .setOnClickListener(mMenuClickListener);

        ((RelativeLayout) getUiBaseActivity().findViewById(R.id.menu_partner_add_view))
                .setOnClickListener(mMenuClickListener);

        ((TextView) getUiBaseActivity().findViewById(R.id.menu_tab_setting_view)).setOnClickListener(mMenuClickListener);

        ((TextView) getUiBaseActivity().findViewById(R.id.menu_card_setting_view)).setOnClickListener(mMenuClickListener);

        // Setting Area
        ((TextView) getUiBaseActivity().findViewById(R.id.menu_setting_view)).setOnClickListener(mMenuClickListener);

        ((LinearLayout) getUiBaseActivity().findViewById(R.id.menu_daccount_view)).setOnClickListener(mMenuClickListener);

        // help Area
        ((TextView) getUiBaseActivity().findViewById(R.id.menu_help_view)).setOnClickListener(mMenuClickListener);

        ((TextView) getUiBaseActivity().findViewById(R.id.menu_application_info_view)).setOnClickListener(mMenuClickListener);
        ((LinearLayout) getUiBaseActivity().findViewById(R.id.menu_user_policy_view)).setOnClickListener(mMenuClickListener);

        // A new fragment replaces the container content on each create, committed allowing state
        // loss.
        mTabContentsFragment = new TabContentsFragment();
        int tagSeed = TimerTextHelper.insert();
        getUiBaseActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.tab_content_container, mTabContentsFragment,
                        TimerTextHelper.insert(tagSeed * 5 % tagSeed == 0 ? "" : TimerTextHelper.insert("", 80), 2135))
                .commitAllowingStateLoss();
        mLoadingErrorView = (LoadingErrorView) getUiBaseActivity().findViewById(R.id.tab_view_loading_error);
        // The reconnect button is set once here; its press leads to retryAfterLoadingError.
        mLoadingErrorView.setReconnectOnClickListener(new TabContentsLayoutListener(this, 7));

        Intent newIntent = getUiBaseActivity().getIntent();
        // Launch extras are read only on a fresh launch; a restored layout keeps whatever values
        // the fields already hold.
        if (savedInstanceState == null) {
            // 起動インテントのエクストラを取得する
            int tabIdSeed = TimerTextHelper.insert();
            mCurrentTabId = newIntent.getStringExtra(TimerTextHelper.insert(tabIdSeed * 3 % tabIdSeed != 0
                    ? XorStringDecoder.lastIndexOf(43, "")
                    : "", 6));
            int fromSeed = TimerTextHelper.insert();
            mExtraFrom = newIntent.getStringExtra(TimerTextHelper.insert(fromSeed * 3 % fromSeed != 0
                    ? XorStringDecoder.lastIndexOf(64, "")
                    : "", 999));
            int trackIdSeed = TimerTextHelper.insert();
            mExtraTrackId = newIntent.getStringExtra(TimerTextHelper.insert(trackIdSeed * 3 % trackIdSeed != 0
                    ? XorStringDecoder.lastIndexOf(43, "")
                    : "", 171));
        }
        updateAttachScreen(mCurrentTabId);
        mTabContentsFragment.setExtraFrom(mExtraFrom);
        mTabContentsFragment.setExtraTrackId(mExtraTrackId);
        boolean isForceUpdate;
        // On a fresh launch a clone launch is not force-updated, every other launch is; a restored
        // state always forces the update.
        if (savedInstanceState == null) {
            int cloneSeed = TimerTextHelper.insert();
            final boolean isClone = newIntent.getBooleanExtra(TimerTextHelper.insert(cloneSeed * 3 % cloneSeed == 0
                    ? ""
                    : XorStringDecoder.lastIndexOf(35, ""), 1107), false);
            int pendingSeed = TimerTextHelper.insert();
            mIsExistPendingStartupSequence = newIntent.getBooleanExtra(TimerTextHelper.insert(pendingSeed * 3 % pendingSeed == 0
                    ? ""
                    : XorStringDecoder.lastIndexOf(13, ""), -28), false);
            isForceUpdate = !isClone;

            mStartUpDecision = true;
            // One origin value on the NOW tab puts the appearance action off: showInteractive then
            // only records its arguments in the pending info.
            if (mExtraFrom != null) {
                int fromCheckSeed = TimerTextHelper.insert();
                if (mExtraFrom.equals(TimerTextHelper.insert(fromCheckSeed * 5 % fromCheckSeed == 0
                        ? ""
                        : TimerTextHelper.insert("", 64), 4)) && ContentsUtils.isNowTab(mCurrentTabId)) {
                    setAppearanceActionWhenNextShow(true);
                    mPendingAppearanceActionInfo = new ShowInteractiveInfo();
                }
            }

            int vrSettingsSeed = TimerTextHelper.insert();
            final boolean isVrSettingsUpdated =
                    newIntent.getBooleanExtra(TimerTextHelper.insert(vrSettingsSeed * 4 % vrSettingsSeed != 0
                            ? XorStringDecoder.lastIndexOf(45, "")
                            : "", 333), false);
            // After voice recognition settings were updated, the model download is marked for the
            // end of loading, the Bluetooth check is requested unless the intent opts out, and the
            // NOW start-up count goes up by one.
            if (isVrSettingsUpdated) {
                setVoiceRecognitionDownload(true);

                int btConnSeed = TimerTextHelper.insert();
                final boolean isNotCheckBtConn =
                        newIntent.getBooleanExtra(TimerTextHelper.insert(btConnSeed * 4 % btConnSeed != 0
                                ? TimerTextHelper.insert("", 104)
                                : "", 4), false);
                if (!isNotCheckBtConn) {
                    setIsCheckBluetoothConnected(true);
                }
                VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig
                        .getInstance(getUiBaseActivity());
                voiceAgentConfig.setCountStartUpNow(voiceAgentConfig.getCountStartUpNow() + 1);

            }
            mEnableOneShotStartTransitionLog = true;
        } else {
            isForceUpdate = true;
        }

        int oneTapSeed = TimerTextHelper.insert();
        boolean isOneTapSetting = newIntent.getBooleanExtra(TimerTextHelper.insert(oneTapSeed * 5 % oneTapSeed == 0
                ? ""
                : TimerTextHelper.insert("", 87), 84), false);
        // The start-up log is skipped only for the one-tap setting launch.
        if (!isOneTapSetting) {
            StartupCooperation.outputStartUpPdcaLog(getUiBaseActivity());
        }

        // The menu starts locked; a full load of kind 1 starts unless the user has changed.
        setMenuLockMode(true);
        if (!((ApplicationContext) getUiBaseActivity().getApplicationContext()).isUserChanged()) {
            load(isForceUpdate, 1, true);
        }

        int filterSeed = TimerTextHelper.insert();
        IntentFilter filter = new IntentFilter(TimerTextHelper.insert(filterSeed * 5 % filterSeed == 0
                ? ""
                : TimerTextHelper.insert("", 105), 191));
        // Each receiver and preference listener registered here has a matching unregister call in
        // onDestroy.
        LocalBroadcastManager.getInstance(getUiBaseActivity()).registerReceiver(mAllDataRequestReceiver, filter);
        filter = new IntentFilter();
        filter.addAction(DownloaderUtils.DOWNLOAD_SUCCESS);
        LocalBroadcastManager.getInstance(getUiBaseActivity()).registerReceiver(mResisterLevelUpReceiver, filter);
        PreferenceManager.getDefaultSharedPreferences(getUiBaseActivity().getApplicationContext())
                .registerOnSharedPreferenceChangeListener(mPreferenceChangeListener);
        getContext()
                .getSharedPreferences(SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE)
                .registerOnSharedPreferenceChangeListener(mUserPreferenceChangeListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The running chain is disposed first, so late responses find their emitters disposed.
        if (null != mContentsDisposable) {
            mContentsDisposable.dispose();
        }
        // On tablets the loading screen and error view are removed explicitly.
        if (DeviceUtils.isTabletMode(getUiBaseActivity())) {
            stopLoading();
            hideLoadingError();
        }
        LocalBroadcastManager.getInstance(getUiBaseActivity()).unregisterReceiver(mAllDataRequestReceiver);
        LocalBroadcastManager.getInstance(getUiBaseActivity()).unregisterReceiver(mResisterLevelUpReceiver);
        BaseCardView.destroyCardMenuPopup();
        if (null != mOptOutRequestExecutor){
            mOptOutRequestExecutor.cancel();
        }
        // プリファレンス変更リスナ解除
        PreferenceManager.getDefaultSharedPreferences(getUiBaseActivity().getApplicationContext()).unregisterOnSharedPreferenceChangeListener(mPreferenceChangeListener);
        getContext().getSharedPreferences(SettingAuthentication.SHARD_PREFERENCES_USER, Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(mUserPreferenceChangeListener);
        // On tablets one fragment left under a fixed tag is removed as well, allowing state loss.
        if (DeviceUtils.isTabletMode(getUiBaseActivity())) {
            // タブレット時は残っているフラグメントを取り除く
            final FragmentManager fragmentManager = getUiBaseActivity().getSupportFragmentManager();
            final int tagKey = TimerTextHelper.decodeKey();
            final Fragment fragment = fragmentManager.findFragmentByTag(
                    TimerTextHelper.decode(tagKey * 2 % tagKey == 0 ? "" : XorStringDecoder.decode(64, ""), 180));
            if (null != fragment) {
                getUiBaseActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onDialogActionPerformed(long requestId, int checkedId, int result, int mode) {
        try {
            super.onDialogActionPerformed(requestId, checkedId, result, mode);
            // A positive or negative answer in dialog modes 14 or 15 continues with the next
            // start-up dialog; other modes and answers end here.
            if (result == DialogInterface.BUTTON_POSITIVE || result == DialogInterface.BUTTON_NEGATIVE) {
                switch (mode) {
                    case 14:
                    case 15:
                        // 続きの起動時ダイアログを表示する
                        showUiStartupNextDialog(true);
                        break;
                }
            }
        }
        catch (IOException ignore) {
        }
    }

    @Override
    public boolean onHandlerBackPressedWebView() {
        // Direct call; the fragment must exist.
        return mTabContentsFragment.onHandlerBackPressedWebView();
    }

    @Override
    public void onLevelUpLoadError() {
        try {
            // A failed level-up load also moves on to the next start-up dialog, with false.
            showUiStartupNextDialog(false);
        }
        catch (IOException ignore) {
        }
    }

    @Override
    public void onLoadingFragmentResult(int code) {
        // ローディング結果コードごとの後処理
        switch (code) {
            // Code 1 is success: a requested recognition model download starts and is unmarked,
            // then the start-up load completes.
            case 1:
                mIsShowingVersionUpDownload = false;
                if (isVoiceRecognitionDownload()) {
                    AlwaysVoiceRecognitionService.startDownloadRecognitionModel(getUiBaseActivity());
                    setVoiceRecognitionDownload(false);
                }
                notifyStartUpLoadingComplete();
                break;
            case 2:
            // Codes 2 and 3 mark a version-up download, which holds back automatic reloads in
            // onStart.
            case 3:
                mIsShowingVersionUpDownload = true;
                break;
            case 6:
                // Code 6 ends with the authentication error and a hidden voice display.
                mIsShowingVersionUpDownload = false;
                showAuthError();
                showInteractive(InteractiveInterface.ShowingMode.VOICE_GONE, null, false, false);
                sendScreenTransitionAnalyticsLogEvent();
                break;
            case 8:
            case 9:
                // Codes 8 and 9 are failures: a full load (1 or 5) shows the error view, other
                // kinds tell the fragment that the current tab failed, and the reload timer is
                // cleared for full loads.
                mIsShowingVersionUpDownload = false;
                stopLoading();
                setMenuLockMode(true);
                switch (mPendingLoadKind) {
                    case 1:
                    case 5:
                        showLoadingError(null);
                        break;
                    default:
                        mTabContentsFragment.notifyContentLoadFailed(mCurrentTabId, false, null);
                        break;
                }
                initLastUpdateTime();
                sendScreenTransitionAnalyticsLogEvent();
                break;
            default:
                mIsShowingVersionUpDownload = false;
                sendScreenTransitionAnalyticsLogEvent();
                break;
        }
    }

    @Override
    public void onMenuButtonClick() {
        // Same checks as the MENU key, but the button only opens the drawer and never closes it.
        if (!isMenuHidden()) {
            if (!getUiBaseActivity().isPause()) {
                if (!checkDeterrence()) {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                    mIsMenuButtonTap = true;
                }
            }
        }
    }

    @Override
    public void onPageChanged(String tabId) {
        // Entering a NOW tab from a different tab id logs the main event.
        if (!Objects.equals(mCurrentTabId, tabId)) {
            // NOWタブへ切り替えた際に解析ログを送出する
            if (ContentsUtils.isNowTab(tabId)) {
                StatisticsLog.getInstance(getUiBaseActivity()).logEvent(AnalyticsEnum.Event.DAPP_MAIN, null);
            }
        }
        String newTabId;
        // Both ids are normalized so that every NOW tab counts as one id; for example, moving
        // between two NOW tabs logs no tab change.
        if (ContentsUtils.isNowTab(tabId)) {
            int newTabKey = TimerTextHelper.decodeKey();
            newTabId = TimerTextHelper.decode(newTabKey * 5 % newTabKey == 0 ? ""
                    : TimerTextHelper.decode("", 44), 47);
        } else {
            newTabId = tabId;
        }
        String oldTabId;
        if (ContentsUtils.isNowTab(mCurrentTabId)) {
            int oldTabKey = TimerTextHelper.decodeKey();
            oldTabId = TimerTextHelper.decode(oldTabKey * 3 % oldTabKey != 0
                    ? TimerTextHelper.decode("", 22) : "", 60);
        } else {
            oldTabId = mCurrentTabId;
        }
        if (!Objects.equals(newTabId, oldTabId)) {
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEnum.ViewTransitionParam.TAB_ID.getName(), newTabId);
            bundle.putString(AnalyticsEnum.ViewTransitionParam.OLD_TAB_ID.getName(), oldTabId);
            StatisticsLog.getInstance(getContext()).logEvent(AnalyticsEnum.Event.CHANGE_TAB, bundle);
        }
        // The current id is updated before the level-up check, which tests it.
        mCurrentTabId = tabId;
        updateAttachScreen(tabId);
        // レベルアップダイアログ表示処理
        if (isShowableLevelUpDialog(mCurrentTabId, getShowingMode(), null)) {
            showLevelUpDialog();
        }
        // タブ切り替え時は表示ログ送信フラグを落とし、出力済みカードデータをクリアする
        StatisticsLog.getInstance(getContext()).setIsSendingShowDisplayLog(false);
        LoadingErrorBurstView.mAlreadyOutputCardDataList.clear();
    }

    @Override
    public void onPause() {
        try {
            // Runs only when leaving RESUMED is allowed; the drawer is closed and the held
            // conversation request is dropped.
            if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.RESUMED, false)) {
                return;
            }
            super.onPause();
            closeMenu();
            mPendingUpdateConversationRequest = null;
        }
        catch (IOException ignore) {
        }
    }

    @Override
    public void onRefresh(String tabId) {
        // A user refresh uses refresh type 2; onReload passes its caller's type through.
        mTabContentsFragment.onRefreshTabContent(tabId, 2);
    }

    @Override
    public final void onRefreshScreen(String tabId, String pageId) {
        // Only the tab is used; pageId is ignored.
        mTabContentsFragment.setCurrentPage(tabId, true);
    }

    @Override
    public void onReload(String tabId, int refreshType) {
        mTabContentsFragment.onRefreshTabContent(tabId, refreshType);
    }

    @Override
    public void onResume() {
        Activity activity = mActivity;
        // In multi-window or with its dialog showing, only the base resume runs, without the
        // status check or menu updates.
        if ( (activity instanceof AppCompatBaseActivity) &&
                ((AppCompatBaseActivity) activity).isMultiWindowOrShowingMultiWindowDialog()) {
            super.onResume();
            return;
        }
        if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.RESUMED, true)) {
            return;
        }
        super.onResume();
        // The boot operation notice is requested on every full resume.
        OperationNoticeService.requestOperationNotice(getUiBaseActivity().getApplicationContext(), OperationNoticeService.OperationType.BOOT.getValue());
        if (!isMenuHidden()) {
            setMenuLockMode(false);
        }
        // レベルアップダイアログ表示処理
        if (isShowableLevelUpDialog(mCurrentTabId, getShowingMode(), null)) {
            showLevelUpDialog();
        }
        LinearLayout daccountLayout = (LinearLayout) getUiBaseActivity().findViewById(R.id.menu_daccount_view);
        DocomoAccountInfoManager accountInfoManager = DocomoAccountInfoManager.getInstance(getContext());
        GetAuthentication authentication = new GetAuthentication();
        TextView daccountTextView = daccountLayout.findViewById(R.id.menu_daccount);
        // DアカウントID表示処理
        switch (AuthenticationUtils.getStatus(getContext())) {
            case COMPLETE:
                String userDAccountID = accountInfoManager.getDAccountId();
                if (accountInfoManager.getApp039Result()) {
                    if (null != userDAccountID) {
                        // 登録されている場合
                        daccountTextView.setText(userDAccountID);
                        daccountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.menu_account_text_color));
                    } else {
                        // 未登録の場合

                        daccountTextView.setText(getContext().getString(R.string.menu_no_exist_daccount));
                        daccountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.menu_account_unset_text_color));
                    }

                    daccountTextView.setVisibility(View.VISIBLE);
                } else {

                    daccountTextView.setText(getContext().getString(R.string.menu_daccount_error));
                    daccountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.menu_account_text_color));
                    daccountTextView.setVisibility(View.VISIBLE);
                }
                break;
            case USER_NO_INFO:
                String displayBusiness = authentication.getUserInformation(getContext());
                if (null != displayBusiness) {
                    // 登録されている場合
                    daccountTextView.setText(displayBusiness);
                    daccountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.menu_account_text_color));
                } else {

                    daccountTextView.setText(getContext().getString(R.string.menu_no_exist_daccount));
                    daccountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.menu_account_unset_text_color));
                }
                daccountTextView.setVisibility(View.VISIBLE);
                break;
            case APP_039_ERROR:
            case ERROR:
                daccountTextView.setText(getContext().getString(R.string.menu_daccount_error));
                daccountTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.menu_account_text_color));
                daccountTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onServicePromotionLoadError() {
        try {
            showUiStartupNextDialog(false);
        }
        catch (IOException ignore) {
        }
    }

	/**
	 * コンストラクタ
	 *
	 * @param context コンテキスト
	 * @param attrs   属性値
	 */
	@SuppressWarnings("WeakerAccess")
	public TabContentsLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * コンストラクタ
	 *
	 * @param context      コンテキスト
	 * @param attrs        属性値
	 * @param defStyleAttr スタイル属性
	 */
	@SuppressWarnings("WeakerAccess")
	public TabContentsLayout(@NonNull final Context context, @Nullable final AttributeSet attrs,
							 @AttrRes final int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	/**
	 * コンストラクタ
	 *
	 * @param context      コンテキスト
	 * @param attrs        属性値
	 * @param defStyleAttr スタイル属性
	 * @param defStyleRes  スタイルリソース
	 */
	@SuppressWarnings("unused")
	public TabContentsLayout(@NonNull final Context context, @Nullable final AttributeSet attrs,
							 @AttrRes final int defStyleAttr, @StyleRes final int defStyleRes) {
		// Flags start cleared; the menu and views are set up later in onCreate.
		super(context, attrs, defStyleAttr, defStyleRes);
		mAllDataRequesting = false;
		mCancelLoadForTransition = false;
		mOneCardRequesting = false;
		mPendingLoadKind = 0;
		mTutorialViewManager = null;
		mIsStartUpLoading = false;
		mPendingAppearanceActionInfo = null;
		mIsShowingVersionUpDownload = false;
	}

	@Override
	public void onTransitionToNonTabContentsActivity() {
		// A move to a non-tab screen during a load finishes the activity; before STARTED it only
		// cancels the next onStart check.
		if (isLoading()) {
			getUiBaseActivity().finish();
		} else if (!isContentsLayoutStatus(ContentsLayoutStatus.STARTED)) {
			mCancelLoadForTransition = true;
		}
	}

	@Override
	public void onShowingModeChanged(final ShowingMode showingModeNow, final ShowingMode showingModeNext) {
		super.onShowingModeChanged(showingModeNow, showingModeNext);
		// While speaking or starting, the menu is locked and start-up dialogs are dismissed.
		switch (showingModeNow) {

		case SPEAKING:
		case STARTING:
			setMenuLockMode(true);
			dismissUiStartupDialog();
			// チュートリアル表示中はメインスレッドで後から通知する
			if (mTutorialViewManager != null && mTutorialViewManager.getResultTutorial()) {
				new Handler(Looper.getMainLooper()).post(
						() -> mTabContentsFragment.onShowingModeChanged(showingModeNow, showingModeNext));
				return;
			}
			break;

		default:
			// In any other mode the level-up dialog may appear, and the menu is unlocked unless
			// something hides it.
			if (isShowableLevelUpDialog(mCurrentTabId, showingModeNow, showingModeNext)) {
				showLevelUpDialog();
			}

			if (!isMenuHidden()) {
				setMenuLockMode(false);
			}

			break;
		}
		mTabContentsFragment.onShowingModeChanged(showingModeNow, showingModeNext);
	}

	@Override
	public void onStart() {
		if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.STARTED, true)) {
			return;
		}

		super.onStart();

		// A pending cancel skips every reload check once.
		if (mCancelLoadForTransition) {
			mCancelLoadForTransition = false;
			return;
		}

		// 認証処理中の場合は何もしない
		if (DocomoAccountDelegate.getInstance().isProcessing(hashCode())) {
			// While the account delegate is processing for this layout, the one-card request is
			// dropped.
			mOneCardRequesting = false;
			return;
		}

		final boolean isTutorialStartUp = (mTutorialViewManager != null && mTutorialViewManager.getResultTutorial());
		// An open start-up dialog, tutorial or opt-out notice puts all reloads off until a later
		// onStart.
		if (isShowingUiStartupDialog() || isTutorialStartUp) {
			return;
		} else if (isShowingOptOutNotifyDialog()) {
			return;
		}

		// A full reload runs when five minutes passed without a version-up download, or a full
		// update was asked for, and only while no voice display is showing.
		if (((isUpdateRequireByTime() && !mIsShowingVersionUpDownload) || mAllDataRequesting)
				&& !isShowingInteractive()) {
			// 全データの更新
			startUpdateAllData();
		} else if (mOneCardRequesting) {
			// 1枚のカードだけの更新中
			// 操作系のログ出力
			(new AppOperationLog(getUiBaseActivity())).sendOperationLog(getUiBaseActivity().getApplicationContext(),
					AppOperationLog.SendLogTrigger.TAB_LAYOUT_STARTUP);
			// A one-card request refreshes only the current tab with type 3.
			mTabContentsFragment.onRefreshTabContent(mCurrentTabId, 3);
		} else if (!(mLastUpdateTime <= 0)
				&& !ContentsUtils.checkContentListInformationExists(getUiBaseActivity().getApplicationContext())
				&& !mIsShowingVersionUpDownload) {
			// コンテンツ一覧情報が無い場合は全データの更新を行う
			startUpdateAllData();
		}
		// Every path reaching the end clears the one-card request, used or not.
		mOneCardRequesting = false;
	}

	@Override
	public void onStop() {
		if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.STARTED, false)) {
			return;
		}

		// Focus, feedback and clip logs are written each time the screen stops.
		super.onStop();
		// 各種操作ログを出力する
		CardFocusLog.outputFocusCardInfoLog(getUiBaseActivity());
		FeedbackOperationLog.outputFeedbackOperationLog(getUiBaseActivity());
		ClipOperationLog.outputClipOperationLog(getUiBaseActivity());
	}

	/**
	 * 起動時のロードを要求する
	 *
	 * @param startUp ロード種別
	 */
	@Override
	public void requestStartUpLoading(final int startUp) {
		try {
			// Start-up loads from outside always force the update and never show the loading
			// background.
			load(true, startUp, false);
		} catch (IOException e) {
		}
	}

	/**
	 * 会話の更新を要求する
	 */
	@Override
	public void requestUpdateConversation(final String scheme, final int shareType, final String from,
										  final String target, final boolean isUniversalLinks) {
		super.requestUpdateConversation(scheme, shareType, from, target, isUniversalLinks);

		final boolean isLoading = isLoading();
		MascotLog.debug(TimerTextHelper.insert("", 3) + isLoading);
		// Only share type 2 reaches the fragment; during a load it is held, replacing any earlier
		// held request.
		if (shareType == 2) {
			AppUtils.Trigger trigger = AppUtils.getTrigger(getUiBaseActivity(), getUiBaseActivity().getIntent());

			// ロード中の場合は要求を保留する
			if (isLoading) {
				mPendingUpdateConversationRequest = new UpdateConversationRequest(scheme, from, target, trigger, isUniversalLinks);
			} else {
				mTabContentsFragment.onReceiveConversationScheme(scheme, from, target, trigger, isUniversalLinks);
			}
		}
	}

	@Override
	public void sendScreenTransitionAnalyticsLogEvent() {
		// The main screen event is logged only for a full load on a NOW tab, before the base class
		// logs its own transition.
		if (ContentsUtils.isNowTab(mCurrentTabId) && mPendingLoadKind == 1) {
			final StatisticsLog statisticsLog = StatisticsLog.getInstance(getUiBaseActivity());
			statisticsLog.logEvent(AnalyticsEnum.Event.DAPP_MAIN, null);
		}

		super.sendScreenTransitionAnalyticsLogEvent();
	}

	@Override
	public void showInteractive(final ShowingMode showingMode, final String interpretationText,
						 final boolean conversationUpdateRequied, final boolean touchUpdateMessage,
						 final boolean changeUkey) {
		// チュートリアル表示中は表示をメインスレッドで後から行う
		boolean needShowing = false;

		// Only STARTING, SPEAKING, SHOWING_MODE_UNKNOWN, FINISHED and SYNTHESIZING go on; every
		// other mode returns without calling super.
		switch (showingMode) {
		case STARTING:
			dismissUiStartupDialog();
			needShowing = mTutorialViewManager != null && mTutorialViewManager.getResultTutorial();
			break;
		case SPEAKING:
		case SHOWING_MODE_UNKNOWN:
		case FINISHED:
		case SYNTHESIZING:
			break;
		default:
			return;
		}

		// 保留中の表示情報がある場合は、その内容を更新するだけにする
		if (mPendingAppearanceActionInfo != null) {
			mPendingAppearanceActionInfo.mShowingMode = showingMode;
			mPendingAppearanceActionInfo.mInterpretationText = interpretationText;
		} else if (needShowing) {
			// With the tutorial showing, a STARTING display is posted to the main looper.
			new Handler(Looper.getMainLooper()).post(() -> TabContentsLayout.super.showInteractive(showingMode, interpretationText, conversationUpdateRequied, touchUpdateMessage, changeUkey));
		} else {
			super.showInteractive(showingMode, interpretationText, conversationUpdateRequied, touchUpdateMessage, changeUkey);
		}
	}

	/**
	 * ローディング表示を終了する。
	 */
	@Override
	public void stopLoading() {
		// ローディングインジケータを非表示にする。
		final View loadingFragmentLayout = getUiBaseActivity().findViewById(getLoadingFragmentLayoutResId());
		// The container, background and placeholder tab are hidden even when no loading fragment
		// is found.
		if (loadingFragmentLayout != null) {
			loadingFragmentLayout.setVisibility(View.GONE);
		}

		// ローディング背景を非表示にする
		final LoadingBackgroundView loadingBackgroundView = getUiBaseActivity().findViewById(R.id.loading_background);
		if (loadingBackgroundView != null) {
			loadingBackgroundView.hide();
		}
		if (mTabContentsFragment != null) {
			mTabContentsFragment.hideDummyTab();
		}

		// ローディングフラグメントを削除する
		final FragmentManager fragmentManager = getUiBaseActivity().getSupportFragmentManager();
		final String id = TimerTextHelper.insert("", 25);
		final Fragment fragment = fragmentManager.findFragmentByTag(id);
		// Without a fragment under the tag, the method returns before mIsStartUpLoading is
		// cleared, so isLoading stays true.
		if (fragment == null) {
			return;
		}
		final FragmentTransaction fragmentTransaction = getUiBaseActivity().getSupportFragmentManager().beginTransaction().remove(fragment);
		fragmentTransaction.commitAllowingStateLoss();
		mIsStartUpLoading = false;
	}

	@Override
	public void onTabEditButtonClick() {
		// Refused while the menu is hidden, the activity is paused or the tap is deterred.
		if (isMenuHidden() || getUiBaseActivity().isPause() || checkDeterrence()) {
			return;
		}

		final Intent startIntent = new Intent(getUiBaseActivity(), TabSettingActivity.class);
		startIntent.putExtra(XorStringDecoder.lastIndexOf(135, ""), 1);
		// Request code 1; the transition animation is set only before API 34.
		getUiBaseActivity().startActivityForResult(startIntent, 1);
		// 画面遷移アニメーションを指定する
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			getUiBaseActivity().overridePendingTransition(R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
		}
	}

	@Override
	public boolean isAuthUserChangeShowDialog() {
		// Always true for this layout.
		return true;
	}

    // ---- entry points of the helper classes (listeners, runnables) joined to the handlers above

    public static void postTabLayoutRefresh(TabContentsLayout layout, boolean success) {
        // Like the other static methods here, forwards to the matching handler unchanged.
        callRequestGetLeftMenuComplete(layout, success);
    }

    public static void handleShowingModeChanged(TabContentsLayout layout, InteractiveInterface.ShowingMode mode,
            InteractiveInterface.ShowingMode mode1) {
        accessApplyShowingModeChange(layout, mode, mode1);
    }

    public static void runDeferredStartup(TabContentsLayout layout) {
        accessRunPostedTask(layout);
    }

    public static void dispatchRequestAllTabData(TabContentsLayout layout) {
        layout.requestAllTabData();
    }

    public static void dispatchCharRecommendEmitter(TabContentsLayout layout, ObservableEmitter emitter, int code,
            int index, CharacterRecommendRequestResponse response) {
        dispatchGetCharRecommend(layout, emitter, code, index, response);
    }

    public static void handleLevelResponse(TabContentsLayout layout, ObservableEmitter emitter, int code, int index,
            LevelRequestResponse response) {
        dispatchLevelResponse(layout, emitter, code, index, response);
    }

    public static void handleTabListResponse(TabContentsLayout layout, ObservableEmitter emitter, int code, int index,
            TabListRequestResponse response) {
        dispatchTabListResponse(layout, emitter, code, index, response);
    }

    public static void handleDeviceAuthentication(TabContentsLayout layout,
            DeviceAuthenticateDelegate.DeviceAuthenticationResult result) {
        callHandleDeviceAuthResult(layout, result);
    }

    public static void dispatchLevelEmitter(TabContentsLayout layout, ObservableEmitter emitter) {
        dispatchGetLevel(layout, emitter);
    }

    public static void emitTabList(TabContentsLayout layout, ObservableEmitter emitter) {
        dispatchTabListRequest(layout, emitter);
    }

    public static void emitCharRecommend(TabContentsLayout layout, ObservableEmitter emitter) {
        callEmitCharRecommend(layout, emitter);
    }

    public static void emitResult(TabContentsLayout layout, ObservableEmitter emitter) {
        accessEmitCompleteGetTabList(layout, emitter);
    }

    public static void runSkippedStartupSequence(TabContentsLayout layout, ObservableEmitter emitter) {
        dispatchSkippedStartupSequence(layout, emitter);
    }

    public static void handlePreferenceChanged(TabContentsLayout layout, SharedPreferences preferences, String key) {
        dispatchPreferenceChange(layout, preferences, key);
    }

    public static void onPreferenceChanged(TabContentsLayout layout, SharedPreferences preferences, String key) {
        accessOnPreferenceChanged(layout, preferences, key);
    }

    /** Menu taps that move to another screen cancel the loading started for this one. */
    static boolean access$402(TabContentsLayout layout, boolean cancel) {
        // Sets the transition-cancel flag that onStart consumes, and returns the same value.
        layout.mCancelLoadForTransition = cancel;
        return cancel;
    }

    /** Runs the start-up sequence that was put off while the screen was not ready. */
    private void runPostedTask() {
        // One-shot: the flag is cleared before subscribing, so a second call does nothing.
        if (!mIsExistPendingStartupSequence) {
            return;
        }
        mIsExistPendingStartupSequence = false;
        // Subscribed without a scheduler; on an item, a full kind-1 load starts; errors are
        // ignored.
        createRunSkippedStartupSequenceObservable().subscribe(ok -> requestStartUpLoading(1), error -> { });
    }

    /** Reconnect button of the loading error (TabContentsLayoutListener kind 7). */
    public static void reloadAfterLoadingError(TabContentsLayout layout) {
        // Reconnect path into retryAfterLoadingError.
        layout.retryAfterLoadingError();
    }

    private boolean superIsShowableDialog(int dialogType) {
        // Lets isShowableDialog call the base implementation.
        return super.isShowableDialog(dialogType);
    }

    private void superOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets onActivityResult call the base implementation.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Whether the last tab-data request failed (set by the tab-list observer TabContentsLayout$6). */
    private boolean mWebViewError;

    void setWebViewError(boolean error) {
        mWebViewError = error;
    }

    boolean isWebViewError() {
        return mWebViewError;
    }

    /** Overlay shown over the contents while loading (cleared when a load fails). */
    View mLoadingOverlap;

    /** Whether the first load of the screen has ended. */
    private boolean mInitializedFirst;

    void setInitializedFirst(boolean initialized) {
        mInitializedFirst = initialized;
    }

    boolean isInitializedFirst() {
        return mInitializedFirst;
    }

    /** The tab data could not be got: the loading error is shown with the server's message. */
    void serverAccessFailed(String message) {
        // A null message is replaced before the call, so showLoadingError compares a non-null
        // message.
        showLoadingError(message == null ? "" : message);
    }

    /** StringTransformFunction: the data request of a tab. */
    public static ObservableSource toAllTabDataSource(TabContentsLayout layout, String tabId) {
        // Builds the request for one emitted name through createTabDataObservable.
        return accessRequestTabDataSource(layout, tabId);
    }

    /** TabContentsLayoutAction: the tab-data request ended. */
    public static void clearContentsDisposable(TabContentsLayout layout) {
        callClearContentsDisposable(layout);
    }

    /** Subscription of the tab-data request (set by TabContentsLayout$6). */
    Disposable mDisposableLoadingApiResult;
    /** Whether the start-up contract request may still be given up. */
    boolean mInAbortableState;

    /** TabContentsLayout$4: a level-up arrived; true when its dialog may be shown now. */
    boolean processForLeveledup(String tabId, InteractiveInterface.ShowingMode cur, InteractiveInterface.ShowingMode old) {
        // Same rule as isShowableLevelUpDialog, with both modes passed through.
        return isShowableLevelUpDialog(tabId, cur, old);
    }

    /** Time when the first tab-data request ended (elapsed realtime), for the start-up log. */
    long mNeededTimeForInit;

    /** First tab-data request of the screen (cleared by TabContentsLayout$6 when it ends). */
    Disposable mInitialLoadRequest;

    /** Tab chosen for the first load (reset by TabContentsLayout$6 when the load ends). */
    int mSelectedTabIndexForInitializeLoad;
}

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

public class TabContentsLayout extends ContentsLayoutBase {
    private static final boolean DEBUG = false;
    private static final String CLASS = "";
    TabContentsFragment mTabContentsFragment;
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;

    Disposable mContentsDisposable;
    private LoadingErrorView mLoadingErrorView;

    private static final long UPDATE_CONTENTS_INTERVAL_MILLIS = 5 * 60 * 1000; // 5m
    private Activity mActivity;
    private String mExtraTrackId;
    String mExtraFrom;
    long mLastUpdateTime;
    UpdateConversationRequest mPendingUpdateConversationRequest = null;
    private boolean mAllDataRequesting = false;
    private BroadcastReceiver mAllDataRequestReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (null == action) {
                return;
            }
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
    private boolean mCancelLoadForTransition = false;

    private boolean mOneCardRequesting = false;

    private static final int FORCED_NOW_TAB_NONE = 0x00000000;
    private static final int FORCED_NOW_TAB_NECESSITY = 0x00000001;
    private static final int FORCED_NOW_TAB_SUFFICIENCY = 0x00000002;
    private static final int FORCED_NOW_TAB_NECESSITY_AND_SUFFICIENCY =
            FORCED_NOW_TAB_NECESSITY | FORCED_NOW_TAB_SUFFICIENCY;
    private int mForcedNowTab = FORCED_NOW_TAB_NONE;
    int mPendingLoadKind = 0;

    private TutorialViewManager mTutorialViewManager = null;

    boolean mStartUpDecision = false;
    private boolean mIsStartUpLoading = false;
    ShowInteractiveInfo mPendingAppearanceActionInfo = null;

    boolean mIsCloseMenu = false;
    boolean mIsMenuButtonTap = false;

    private boolean mIsShowingVersionUpDownload = false;

    boolean mIsExistPendingStartupSequence = false;

    private OptOutRequestExecutor mOptOutRequestExecutor = null;

    boolean mEnableOneShotStartTransitionLog = false;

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
    private View.OnClickListener mMenuClickListener = new TabMenuClickListener(this);
    private BroadcastReceiver mResisterLevelUpReceiver = new TabLevelUpReceiver(this);
    private RequestGetLeftMenuCallback mRequestGetLeftMenuCallback = new TabContentsLayoutCallback(this, 1);

    /**
     * コンストラクタ
     */
    public TabContentsLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 対話処理の可不可を返す
     *
     * @return true:対話拒否、false:対話許可
     */
    final boolean checkDeterrence() {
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
        if (isMenuOpen() && mIsCloseMenu) {
            mDrawerLayout.closeDrawer(Gravity.START, false);
        }

        mIsCloseMenu = false;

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
        layout.onTabListResponse(emitter, code, index, response);
    }

    /**
     * タブ一覧取得要求をラムダから受け渡す
     */
    public static void dispatchTabListRequest(TabContentsLayout layout, ObservableEmitter emitter) {
        layout.onTabListRequest(emitter);
    }

    /**
     * スキップした起動シーケンスの実行をラムダから受け渡す
     */
    public static void dispatchSkippedStartupSequence(TabContentsLayout layout, ObservableEmitter emitter) {
        layout.onSkippedStartupSequence(emitter);
    }

    /**
     * キャラクターレコメンド情報を取得する
     *
     * @return Observable<Boolean> 取得結果
     */
    private Observable<Boolean> getCharRecommend() {
        return Observable.create(new TabContentsLayoutListener(this, 3));
    }

    /**
     * レベル情報を取得する
     *
     * @return Observable<Boolean> 取得結果
     */
    private Observable<Boolean> getLevel() {
        return Observable.create(new TabContentsLayoutListener(this, 1));
    }

    /**
     * 設定変更通知をラムダから受け渡す
     */
    public static void dispatchPreferenceChange(TabContentsLayout layout, SharedPreferences preferences, String key) {
        layout.onPreferenceChange(preferences, key);
    }

    /**
     * エラーメッセージを非表示にする
     */
    private void hideLoadingError() {
        mLoadingErrorView.setVisibility(View.GONE);
    }

    /**
     * レベル取得結果をラムダから受け渡す
     */
    public static void dispatchLevelResponse(TabContentsLayout layout, ObservableEmitter emitter, int code, int index,
            LevelRequestResponse response) {
        layout.onLevelResponse(emitter, code, index, response);
    }

    /**
     * 保留中の読み込み種別に応じて最終更新日時をリセットする
     */
    final void initLastUpdateTime() {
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
}

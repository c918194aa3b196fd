package com.ixvano.android.mascot.top.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.auth.daccount.DocomoAccountInfoManager;
import com.ixvano.android.mascot.auth.delegate.DeviceAuthenticateDelegate;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.view.LoadingBackgroundView;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.startup.ui.LoadingFragment;
import com.ixvano.android.mascot.startup.ui.TutorialViewManager;
import com.ixvano.android.mascot.top.common.RequestGetLeftMenuCallback;
import com.ixvano.android.mascot.top.data.TabListRequestResponse;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporter;
import com.ixvano.android.mascot.top.ui.controller.UiStartupDialogController;
import com.ixvano.android.mascot.top.util.LoadedTabListManager;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * タブコンテンツレイアウト
 */
public class TabContentsLayout extends ContentsLayoutBase {

    private Activity mActivity;

    Disposable mContentsDisposable;

    TabContentsFragment mTabContentsFragment;

    /**タブ切り替えローディング種別*/
    int mPendingLoadKind = 0;

    /** 起動時チュートリアルViewManager */
    private TutorialViewManager mTutorialViewManager = null;

    /** 起動時ローディングが始まっているか */
    private boolean mIsStartUpLoading = false;

    private RequestGetLeftMenuCallback mRequestGetLeftMenuCallback
            = this::onRequestGetLeftMenuComplete;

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
            if (TextUtils.isEmpty(key)) {
                return;
            }
            int seed1 = TimerTextHelper.insert();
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
        Fragment fragment = this.mTabContentsFragment;
        if (fragment != null && !fragment.isDetached()) {
            this.mTabContentsFragment.onCompleteGetLeftMenu();
        }
    }

    /**
     * 左メニュー取得完了時にUIスレッドで通知
     */
    private void onRequestGetLeftMenuComplete(final boolean success) {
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
        if (request == null) {
            return null;
        }
        int step = 5;
        int requestIndex;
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
                            int seed = TimerTextHelper.insert();
                            MascotLog.warning(TimerTextHelper.insert(seed * 2 % seed != 0
                                    ? TimerTextHelper.insert("", 10)
                                    : "", 10));
                            return null;
                        }
                        UiStartupDialogController startupDialogController = getUiStartupDialogController();
                        if (Integer.parseInt("") == 0) {
                            startupDialogController.clearPendingDialogFlags(8);
                            layout = this;
                        }
                        return layout.getLevel().subscribeOn(Schedulers.newThread());
                    }
                    return createRunSkippedStartupSequenceObservable().subscribeOn(Schedulers.newThread());
                }
                ContentsCreateSupporter contentsCreateSupporter = getContentsCreateSupporter();
                if (Integer.parseInt("") == 0) {
                    contentsCreateSupporter.addCompleteGetLeftMenuCallback(mRequestGetLeftMenuCallback);
                }
                // メニュー情報の取得を開始する
                return getLeftMenu().subscribeOn(Schedulers.newThread());
            }
            return getCharRecommend().subscribeOn(Schedulers.newThread());
        }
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

    private void clearContentsDisposable() {
        try {
            mContentsDisposable = null;
        } catch (TabContentsLayout$IOException e) {
        }
    }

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
            mTutorialViewManager.hide();
            super.showInteractive(mode, text, z, z1, z2);
        } catch (TabContentsLayout$IOException e) {
        }
    }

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
            log.sendOperationLog(getUiBaseActivity().getApplicationContext(),
                    AppOperationLog.SendLogTrigger.TAB_LAYOUT_STARTUP);
            logStep = 3;
        }
        if (logStep != 0) {
            this.mPendingLoadKind = pendingLoadKind;
        }
        this.mIsStartUpLoading = true;
        StatisticsLog statisticsLog = null;
        startUpKind: {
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
                    if (!intent.getBooleanExtra(XorStringDecoder.lastIndexOf(extraKey,
                            indexSeed * 3 % indexSeed == 0
                            ? ""
                            : XorStringDecoder.lastIndexOf(76, "")), false)) {
                        loadingBackgroundView.show();
                        (Integer.parseInt("") == 0 ? StatisticsLog.getInstance(getContext()) : statisticsLog)
                                .logViewTransitionEvent(AnalyticsEnum.ViewTransitionTrigger.TRIGGER_START_LOADING);
                    }
                }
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
        transaction.replace(loadingFragmentLayoutResId, loadingFragment,
                XorStringDecoder.lastIndexOf(239,
                tagSeed * 3 % tagSeed != 0 ? TimerTextHelper.insert("", 103)
                : "")).commitAllowingStateLoss();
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
            mTabContentsFragment.onCompleteGetTabList(data);
        } catch (TabContentsLayout$IOException ignored) {
        }
    }

    private void notifyStartUpLoadingComplete() {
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
            requestAllTabData();
        }
    }

    public static void callEmitCharRecommend(final TabContentsLayout layout, final ObservableEmitter emitter) {
        layout.emitCharRecommend(emitter);
    }
}

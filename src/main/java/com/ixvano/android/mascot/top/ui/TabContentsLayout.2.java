package com.ixvano.android.mascot.top.ui;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.auth.UserAccountStateManager;
import com.ixvano.android.mascot.auth.delegate.DeviceAuthenticateDelegate;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.optout.communication.OptOutRequestExecutor;
import com.ixvano.android.mascot.startup.network.ContractInformation;
import com.ixvano.android.mascot.startup.network.ServerAccess;
import com.ixvano.android.mascot.top.data.CharacterRecommendRequestResponse;
import com.ixvano.android.mascot.top.data.LevelRequestResponse;
import com.ixvano.android.mascot.top.data.TabListRequestResponse;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.top.util.LoadedTabListManager;
import com.ixvano.android.mascot.utils.app.AppUtils;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class TabContentsLayout extends ContentsLayoutBase {
    Disposable mContentsDisposable;
    private boolean mAllDataRequesting = false;
    private int mForcedNowTab = 0;
    int mPendingLoadKind = 0;
    boolean mIsExistPendingStartupSequence = false;
    long mLastUpdateTime;
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;
    TabContentsFragment mTabContentsFragment;

    /**
     * メニュー隠蔽状態か?
     */
    private boolean isMenuHiddenLoading() {
        return isLoading() && mPendingLoadKind == 1;
    }

    /**
     * メニューが開いているか?
     */
    private boolean isMenuOpen() {
        try {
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
        if (modeCur == null) {
            return false;
        }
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
        if (mLastUpdateTime == 0) {
            return false;
        }
        long now = SystemClock.elapsedRealtime();
        long elapsedTime = Integer.parseInt("") != 0 ? 0L : now - mLastUpdateTime;

        return elapsedTime > (5 * 60 * 1000);
    }

    /**
     * onCreate 後の処理を呼び出す。
     */
    public static void callHandleOnCreate(TabContentsLayout layout) {
        layout.handleOnCreate();
    }

    /**
     * DeviceAuth結果の処理を呼び出す。
     */
    public static void callHandleDeviceAuthResult(TabContentsLayout layout, DeviceAuthenticateDelegate.DeviceAuthenticationResult result) {
        layout.handleDeviceAuthResult(result);
    }

    /**
     * タブリクエストの表示更新
     */
    private void subscribeNotifyCompleteGetTabList(ObservableEmitter observableEmitter) {

        // 保存済みのタブ一覧を管理クラスから取得
        LoadedTabListManager tabListManager = LoadedTabListManager.getInstance();
        ArrayList<TabListRequestResponse.TabList> tabLists = Integer.parseInt("") != 0 ? null : tabListManager.getTabList();

        TabListRequestResponse.TabList currentTab;
        if (TextUtils.isEmpty(mCurrentTabId)) {
            // タブIDが存在していない場合は初期表示とみなし先頭タブを表示
            currentTab = tabLists.get(0);
        } else {
            currentTab = tabListManager.findExtraTab(mCurrentTabId);
            if (currentTab == null) {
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

        switch (resultCode) {
            case SUCCESS_OPT_OUT: {
                dismissAllDialogFragment();

                UserAccountStateManager manager = Integer.parseInt("") != 0 ? null : applicationContext.getUserAccountStateManager();
                manager.sendDataLifecycleTriggerByOptOut(applicationContext);
                manager.clearUserChangedType();

                if (!isShowingOptOutNotifyDialog()) {
                    showOptOutNotifyDialog();
                }
                break;
            }
            case ERROR_AUTH:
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
            if (observableEmitter.isDisposed()) {
                return;
            }
            ServerAccess.request(getUiBaseActivity(), 1, Integer.parseInt("") != 0 ? null : new ContractInformation(), new ServerAccessCallback() {
                @Override
                public void onReceive(ServerAccess request, int errorCode, int httpStatus) {
                    if (observableEmitter.isDisposed()) {
                        return;
                    }
                    if (errorCode == 0 && httpStatus == 200) {
                        observableEmitter.onNext(Boolean.TRUE);
                        observableEmitter.onComplete();
                    } else if (httpStatus == 400 || httpStatus == 499) {
                        showAuthError();
                        observableEmitter.onError(new Throwable());
                    } else {
                        observableEmitter.onError(new Throwable());
                    }
                }
            });
        } catch (IOException ignored) {
        }
    }

    private void emitCharRecommendResult(ObservableEmitter<Boolean> observableEmitter,
                                         int error, int httpStatus, CharacterRecommendRequestResponse response) {

        if (observableEmitter.isDisposed()) {
            return;
        }

        int seed;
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
            this.getContentsCreateSupporter().getCharacterRecommendRequest(new TabContentsLayoutCallbacks(this, observableEmitter));
        } catch (IOException ignored) {
        }
    }

    private void emitLevelResult(ObservableEmitter<Boolean> observableEmitter,
                                 int error, int httpStatus, LevelRequestResponse response) {

        if (observableEmitter.isDisposed()) {
            return;
        }

        int seed;
        if (error == 0 && httpStatus == 200) {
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
            this.getContentsCreateSupporter().getLevelRequest(new TabContentsLayoutCallbacks(this, observableEmitter));
        } catch (IOException ignored) {
        }
    }

    private void emitTabListResult(ObservableEmitter<Object> observableEmitter,
                                   int error, int httpStatus, TabListRequestResponse response) {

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
        if (key == null) {
            return;
        }
        // 変更されたキーに応じて全データ要求フラグを確認する
        int keyKind = -1;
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


}

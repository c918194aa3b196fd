package com.ixvano.android.mascot.top.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.ActivityTransitions;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.ui.TutorialViewManager;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.top.util.LoadedTabListManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * タブ画面のレイアウト
 */
public class TabContentsLayout extends ContentsLayoutBase {

    private DrawerLayout mDrawerLayout;

    TabContentsFragment mTabContentsFragment;
    UpdateConversationRequest mPendingUpdateConversationRequest = null;

    /**
     * 全タブデータ取得中かどうかのフラグ
     */
    private boolean mAllDataRequesting = false;

    /**
     * 1枚目カード取得中かどうかのフラグ
     */
    private boolean mOneCardRequesting = false;

    /**
     * 強制タブID.
     */
    private int mForcedNowTab = 0;

    private TutorialViewManager mTutorialViewManager = null;

    private boolean mIsStartUpLoading = false;

    boolean mIsMenuButtonTap = false;

    final void startTutorial() {
        int key = TimerTextHelper.insert();
        String s = key * 5 % key == 0 ? "" : TimerTextHelper.insert("", 72);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(s, 3);
        }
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
        if (loadedTabListManager.findExtraTab(mCurrentTabId) != null) {
            mForcedNowTab = 1;
        }

        // 先読み分読み込み終わるまで左メニュー有効化しない.
        if (Integer.parseInt("") == 0) {
            setMenuLockMode(true);
        }

        requestStartUpLoading(1);
        // フラグをリセットしておく
        mAllDataRequesting = false;
    }

    // ラムダから呼び出すための静的アクセサ
    public static ObservableSource accessRequestTabDataSource(TabContentsLayout layout, String s) {
        return layout.requestTabDataSource(s);
    }

    public static void accessApplyShowingModeChange(TabContentsLayout layout, InteractiveInterface.ShowingMode mode,
            InteractiveInterface.ShowingMode mode1) {
        layout.applyShowingModeChange(mode, mode1);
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
        progressBar.setMax(max);
        progressBar.setProgress(progress);
    }

    public static void accessEmitCompleteGetTabList(TabContentsLayout layout, ObservableEmitter emitter) {
        layout.emitCompleteGetTabList(emitter);
    }

    public static void accessOnPreferenceChanged(TabContentsLayout layout, SharedPreferences preferences, String s) {
        layout.onPreferenceChanged(preferences, s);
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
        return 1;
    }

    @Override
    public int getContentContainerHeight() {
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
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        boolean isDispathed = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU
                && event.getAction() == KeyEvent.ACTION_UP) {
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
        return Observable.create(new TabContentsLayoutListener(this, 2));
    }

    @Override
    public boolean isPagerScrolling() {
        if (null != mTabContentsFragment && !mTabContentsFragment.isDetached()) {
            return mTabContentsFragment.isPagerScrolling();
        }
        return false;
    }

    @Override
    public void notifyShowAuthUserChangeDialog() {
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
        showAuthError();
    }

    @Override
    public boolean onBackPressed() {
        try {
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
        if (ContentsUtils.isNowTab(mCurrentTabId) || !"".equals(mCurrentTabId)) {
            mOneCardRequesting = true;
        }
    }

    @Override
    public void onClickLevelUpDialog() {
        try {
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
        if (isUpdateRequireByTime() || mAllDataRequesting) {
            startUpdateAllData();
        }
    }

    @Override
    public void onCompleteUiStartupDialog() {
        super.onCompleteUiStartupDialog();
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

}

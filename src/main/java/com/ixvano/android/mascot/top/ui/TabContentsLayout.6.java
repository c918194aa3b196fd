package com.ixvano.android.mascot.top.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;
import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.download.DownloaderUtils;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.optout.communication.OptOutRequestExecutor;
import com.ixvano.android.mascot.startup.StartupCooperation;
import com.ixvano.android.mascot.top.common.LoadingErrorView;
import com.ixvano.android.mascot.top.util.ContentsUtils;

public class TabContentsLayout extends ContentsLayoutBase {

    /** ドロワーレイアウト. */
    private DrawerLayout mDrawerLayout;
    /** ナビゲーションビュー. */
    private NavigationView mNavigationView;
    /** タブ用のContentsFragment. */
    TabContentsFragment mTabContentsFragment;
    /** エラー時のview. */
    private LoadingErrorView mLoadingErrorView;
    /** 実行Activity. */
    private Activity mActivity;
    /** 起動元. */
    String mExtraFrom;
    /** トラッキングID. */
    private String mExtraTrackId;
    /** 全状態データの通信を行っているか. */
    private boolean mAllDataRequesting = false;
    /** デフォルト設定の変更リスナ. */
    private SharedPreferences.OnSharedPreferenceChangeListener mPreferenceChangeListener = new TabPreferenceChangeListener(this, 0);
    /** ユーザー毎固有の設定の変更リスナ. */
    private final SharedPreferences.OnSharedPreferenceChangeListener mUserPreferenceChangeListener =
            new TabPreferenceChangeListener(this, 1);
    /** カード1枚分の取得中かどうか. */
    private boolean mOneCardRequesting = false;
    /** 現在のタブの状態. */
    private int mForcedNowTab = 0;
    /** 起動判定を行うか. */
    boolean mStartUpDecision = false;
    /** 保留中の登場アクション情報. */
    ShowInteractiveInfo mPendingAppearanceActionInfo = null;
    /** 起動シーケンスが保留中か. */
    boolean mIsExistPendingStartupSequence = false;
    private OptOutRequestExecutor mOptOutRequestExecutor = null;
    /** 起動遷移ログを一度だけ出力するか. */
    boolean mEnableOneShotStartTransitionLog = false;
    /** メニュー押下時のリスナ. */
    private View.OnClickListener mMenuClickListener = new MenuClickListener(this);
    /** ダウンロード成功通知のレシーバ. */
    private BroadcastReceiver mResisterLevelUpReceiver = new LevelUpReceiver(this);

    @Override
    public void onCreate(@NonNull UiBaseActivity uiBaseActivity, Bundle savedInstanceState) {
        if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutBase.ContentsLayoutStatus.CREATED, true)) {
            return;
        }
        super.onCreate(uiBaseActivity, savedInstanceState);
        if (getUiBaseActivity().isFinishing()) {
            return;
        }
        mOptOutRequestExecutor =
                new OptOutRequestExecutor(getUiBaseActivity(), createOnOptOutResultListener());
        mActivity = getUiBaseActivity();
        mAllDataRequesting = false;
        mOneCardRequesting = false;
        mForcedNowTab = 0;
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

        mTabContentsFragment = new TabContentsFragment();
        int tagSeed = TimerTextHelper.insert();
        getUiBaseActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.tab_content_container, mTabContentsFragment,
                        TimerTextHelper.insert(tagSeed * 5 % tagSeed == 0 ? "" : TimerTextHelper.insert("", 80), 2135))
                .commitAllowingStateLoss();
        mLoadingErrorView = (LoadingErrorView) getUiBaseActivity().findViewById(R.id.tab_view_loading_error);
        mLoadingErrorView.setReconnectOnClickListener(new TabContentsLayoutListener(this, 7));

        Intent newIntent = getUiBaseActivity().getIntent();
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
        if (!isOneTapSetting) {
            StartupCooperation.outputStartUpPdcaLog(getUiBaseActivity());
        }

        setMenuLockMode(true);
        if (!((ApplicationContext) getUiBaseActivity().getApplicationContext()).isUserChanged()) {
            load(isForceUpdate, 1, true);
        }

        int filterSeed = TimerTextHelper.insert();
        IntentFilter filter = new IntentFilter(TimerTextHelper.insert(filterSeed * 5 % filterSeed == 0
                ? ""
                : TimerTextHelper.insert("", 105), 191));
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
}

package com.ixvano.android.mascot.top.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.auth.GetAuthentication;
import com.ixvano.android.mascot.auth.SettingAuthentication;
import com.ixvano.android.mascot.auth.daccount.DocomoAccountInfoManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.activity.AppCompatBaseActivity;
import com.ixvano.android.mascot.interactive.ui.interfaces.InteractiveInterface;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.level.OperationNoticeService;
import com.ixvano.android.mascot.optout.communication.OptOutRequestExecutor;
import com.ixvano.android.mascot.top.common.LoadingErrorBurstView;
import com.ixvano.android.mascot.top.ui.card.view.BaseCardView;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.authentication.AuthenticationUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.Objects;

public class TabContentsLayout extends ContentsLayoutBase {

    TabContentsFragment mTabContentsFragment;
    /**
     * 保留中の会話更新要求
     */
    UpdateConversationRequest mPendingUpdateConversationRequest = null;

    /**
     * 親Activity
     */
    private Activity mActivity;

    private DrawerLayout mDrawerLayout;
    private SharedPreferences.OnSharedPreferenceChangeListener mPreferenceChangeListener = new PreferenceChangeListener(this, 0);

    /**
     * ユーザ登録済ユーザ状態管理ファイルの変化を検出するリスナ
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener mUserPreferenceChangeListener = new PreferenceChangeListener(this, 1);

    /**
     * 保留中の読み込み種別
     */
    int mPendingLoadKind = 0;

    Disposable mContentsDisposable;
    boolean mIsMenuButtonTap = false;
    /**
     * バージョン情報ダウンロード中か
     */
    private boolean mIsShowingVersionUpDownload = false;

    private OptOutRequestExecutor mOptOutRequestExecutor = null;

    private BroadcastReceiver mResisterLevelUpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (LinkAction.ACTION_CHARACTOR_REGISTRATION_LEVELUP.equals(intent.getAction())) {
                ScreenConversionManager.getInstance().setRegisterLevelUpRequest(true);
            }
            if (LinkAction.ACTION_USERGRADE_EXCHANGE.equals(intent.getAction())) {
                ScreenConversionManager.getInstance().setLevelUpRequest(true);
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mContentsDisposable) {
            mContentsDisposable.dispose();
        }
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
        return mTabContentsFragment.onHandlerBackPressedWebView();
    }

    @Override
    public void onLevelUpLoadError() {
        try {
            showUiStartupNextDialog(false);
        }
        catch (IOException ignore) {
        }
    }

    @Override
    public void onLoadingFragmentResult(int code) {
        // ローディング結果コードごとの後処理
        switch (code) {
            case 1:
                mIsShowingVersionUpDownload = false;
                if (isVoiceRecognitionDownload()) {
                    AlwaysVoiceRecognitionService.startDownloadRecognitionModel(getUiBaseActivity());
                    setVoiceRecognitionDownload(false);
                }
                notifyStartUpLoadingComplete();
                break;
            case 2:
            case 3:
                mIsShowingVersionUpDownload = true;
                break;
            case 6:
                mIsShowingVersionUpDownload = false;
                showAuthError();
                showInteractive(InteractiveInterface.ShowingMode.VOICE_GONE, null, false, false);
                sendScreenTransitionAnalyticsLogEvent();
                break;
            case 8:
            case 9:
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
        if (!Objects.equals(mCurrentTabId, tabId)) {
            // NOWタブへ切り替えた際に解析ログを送出する
            if (ContentsUtils.isNowTab(tabId)) {
                StatisticsLog.getInstance(getUiBaseActivity()).logEvent(AnalyticsEnum.Event.DAPP_MAIN, null);
            }
        }
        String newTabId;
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
        mTabContentsFragment.onRefreshTabContent(tabId, 2);
    }

    @Override
    public final void onRefreshScreen(String tabId, String pageId) {
        mTabContentsFragment.setCurrentPage(tabId, true);
    }

    @Override
    public void onReload(String tabId, int refreshType) {
        mTabContentsFragment.onRefreshTabContent(tabId, refreshType);
    }

    @Override
    public void onResume() {
        Activity activity = mActivity;
        if ( (activity instanceof AppCompatBaseActivity) &&
                ((AppCompatBaseActivity) activity).isMultiWindowOrShowingMultiWindowDialog()) {
            super.onResume();
            return;
        }
        if (!isContentsLayoutStatusUpdateExecutable(ContentsLayoutStatus.RESUMED, true)) {
            return;
        }
        super.onResume();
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
}

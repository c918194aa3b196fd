/*
 * Builds and runs the mascot settings screen as a preference fragment. onCreate loads the XML
 * preferences, seeds each switch from VoiceAgentConfig or AomService, and sets which items are
 * enabled. It then registers two shared-preference listeners and a MascotData content listener,
 * which onDestroy removes again. Changes to the default preferences go through
 * processPreferenceChange, which either updates VoiceAgentConfig or forwards the value to
 * AomService by intent. Changes to the AOM preferences go through processShowCharacterChange,
 * which toggles the dependent items and may open permission settings. While those settings are
 * open, mUserActionAvailable stays false until onResume sets it back to true.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.services.ManageOverlayPermissionNotification;
import com.ixvano.android.mascot.aom.services.UsageAccessNotification;
import com.ixvano.android.mascot.aom.settings.AomSettingUtils;
import com.ixvano.android.mascot.chara.change.MascotChangeActivity;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;

public class MascotConfigFragment extends ConfigBaseFragment {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * Gate read by processPreferenceChange. changedShowCharacterSetting sets it false after it
     * opens a permission settings screen, and onResume sets it back to true, so changes made in
     * between are dropped rather than queued.
     */
    private boolean mUserActionAvailable;
    /**
     * Set in onCreateView only when the host activity implements the callback interface; otherwise
     * it stays null, and selectedPreference checks for that.
     */
    private DAgentConfigTopFragment.RequestCommitConfigFragmentCallback mRequestCommitConfigFragmentCallback;

    public MascotConfigFragment() {
        mUserActionAvailable = true;
        mRequestCommitConfigFragmentCallback = null;
    }

    // Note: プリファレンスの変更受け通知
    SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener
    = (oPreferences, oKeyName) -> processPreferenceChange(oPreferences, oKeyName);

    // 文字表示設定の変更受け通知
    SharedPreferences.OnSharedPreferenceChangeListener mAomChangeListener
    = (oPreferences, oKeyName) -> processShowCharacterChange(oPreferences, oKeyName);

    /**
     * Of the three callbacks, only onCurrentSetteingChanged does anything. When the current
     * content changes, it re-reads an AOM setting and recomputes whether the click item is
     * enabled, because that item depends on the current content's partner ID.
     */
    private final MascotData.CurrentContentStatusListener mCurrentContentStatusListener = new MascotData.CurrentContentStatusListener() {
        @Override
        public void onLoadDataDestroyed() {
            // 処理無し
        }

        @Override
        public void onReloadRequest() {
            // 処理無し
        }

        @Override
        public void onCurrentSetteingChanged(String oPartnerId, String oContentId, MascotDataParam oMascotDataParam) {
            // マスコット設定状態の取得
            Activity oActivity = MascotConfigFragment.this.getActivity();
            // The callback can fire after the fragment has detached, so a null activity ends it
            // early.
            if (null == oActivity) {
                return;
            }
            boolean oShowCharacter = AomService.getAomSetting(oActivity, XorStringDecoder.lastIndexOf(142, ""));
            // クリック設定状態更新処理
            refreshMascotClickSettingEnableStatus(oShowCharacter);

        }
    };

    /**
     * 文字表示設定に応じて各設定の有効無効を初期化する
     */
    private void initializeSettingEnableStatus() {

        // Both the AOM setting read and findPreference need a live host, so a missing or finishing
        // activity leaves every item in its current enabled state.
        Activity oActivity = getActivity();
        if (null == oActivity || oActivity.isFinishing()) {
            return;
        }
        // マスコット設定状態の取得
        boolean oShowCharacter = AomService.getAomSetting(oActivity, XorStringDecoder.lastIndexOf(4, ""));
        // マスコット設定状態による有効無効設定更新処理
        String oPreferenceKey = XorStringDecoder.lastIndexOf(1161, "");

        // findPreference is only valid after onCreate has called addPreferencesFromResource, which
        // is why this method is called from onCreate after the preferences are loaded.
        Preference oPreference = findPreference(oPreferenceKey);
        oPreference.setEnabled(oShowCharacter);
        // クリック設定の有効無効設定
        refreshMascotClickSettingEnableStatus(oShowCharacter);
    }

    /**
     * ユーザーアクション可否の確認処理
     * @return true:可 false:不可
     */
    private boolean isUserActionAvailable() {
        // Starts true from the constructor and is reset to true by onResume.
        return mUserActionAvailable;
    }

    /**
     * 各種設定状態の切換処理を行う
     * @param oPreferences Preferenceインスタンス
     * @param oKeyName 変更対象キー
     */
    private void processPreferenceChange(SharedPreferences oPreferences, String oKeyName) {
        // プリファレンスキーがNULL時の応答なし処理
        if (null == oKeyName) {
            // SharedPreferences can report a null key, for example when the file is cleared, and
            // the equals calls below would then throw.
            return;
        }

        // While a permission screen is pending, the change is ignored entirely; it is not replayed
        // when the flag returns to true.
        if (!isUserActionAvailable()) {
            return;
        }

        // The first key is the automatic-update switch, which is stored in VoiceAgentConfig. The
        // other two keys are sent to AomService, and their switches are re-synced with the value
        // just read.
        if (oKeyName.equals(TimerTextHelper.insert("", 169))) {
            changedAutomaticUpdate(oKeyName);
        } else if (oKeyName.equals(TimerTextHelper.insert("", 17))
                || oKeyName.equals(TimerTextHelper.insert("", 84))) {
            FragmentActivity oActivity = getActivity();
            if (null == oActivity || oActivity.isFinishing()) {
                return;
            }
            Context oContext = oActivity.getApplicationContext();
            // The value is read through AomService with the preferences object that fired the
            // change, so the intent and the switch both get the stored value rather than the
            // widget state.
            boolean isSwitch = AomService.getAomSetting(oContext, oPreferences, oKeyName);
            requestStartServiceAom(oKeyName, isSwitch);
            // Setting the switch again keeps the widget matched to the stored value; the item may
            // be missing, so it is checked before the cast.
            Preference oPreference = findPreference(oKeyName);
            if (null != oPreference && oPreference instanceof SwitchPreference){
                ((SwitchPreference) oPreference).setChecked(isSwitch);
            }
        }
    }

    /**
     * 文字表示設定変更通知時の処理を行う
     * @param oPreferences Preferenceインスタンス
     * @param oKeyName 変更対象キー
     */
    private void processShowCharacterChange(SharedPreferences oPreferences, String oKeyName) {
        // Listener can be told of a null key; nothing here can act on that.
        if (null == oKeyName) {
            return;
        }
        FragmentActivity oActivity = getActivity();
        if (null == oActivity || oActivity.isFinishing()) {
            return;
        }
        Context oContext = oActivity.getApplicationContext();

        // The setting is read before the key is compared, but it is only used when the key matches
        // the one watched here; any other AOM key is ignored.
        boolean onSetting = AomService.getAomSetting(oContext, oPreferences, oKeyName);
        String oPreferenceKey = TimerTextHelper.insert("", 1911);
        if (oPreferenceKey.equals(oKeyName)) {
            changedShowCharacterSetting(onSetting);
        }
    }

    /**
     * クリック設定の状態更新処理
     * @param oAomSetting マスコット設定状態true:表示中、false:非表示中
     */
    private void refreshMascotClickSettingEnableStatus(boolean oAomSetting) {
        // マスコットクリック設定更新処理
        boolean oMascotClickSettingEnable;
        Preference oMascotClickPreference;
        // The click item is enabled only when both hold: the AOM setting is on and the current
        // content has no partner ID. Example: setting true with partner ID null gives enabled;
        // setting true with partner ID "p1" gives disabled; setting false gives disabled whatever
        // the ID.
        String oMascotClickKey = XorStringDecoder.lastIndexOf(6, "");
        oMascotClickPreference = findPreference(oMascotClickKey);
        oMascotClickSettingEnable = true;
        // パートナーIDが無い場合のみ有効
        MascotData oMascotData = MascotData.getInstance(getContext());
        boolean oMascotDataEnable;
        if(null == oMascotData.getPartnerIdFromCurrentContent()){
            oMascotDataEnable = true;
        } else {
            oMascotDataEnable = false;
        }
        // 設定更新処理
        boolean oMascotClickAvailable;
        if (oAomSetting) {
            oMascotClickAvailable = true && (oMascotDataEnable);
        } else {
            oMascotClickAvailable = false;
        }
        oMascotClickSettingEnable = oMascotClickSettingEnable && oMascotClickAvailable;
        // No null check on the item: the key must exist in the loaded preference XML or this
        // throws.
        oMascotClickPreference.setEnabled(oMascotClickSettingEnable);
    }

    /**
     * 移動設定の有効無効切り替え処理
     * @param oAomSetting マスコット設定状態true:表示中、false:非表示中
     */
    private void refreshMoveSettingEnableStatus(boolean oAomSetting) {
        // 移動設定ON/OFF
        findPreference(XorStringDecoder.lastIndexOf(33, "")).setEnabled(oAomSetting);
    }


    /**
     * 定時更新ON/OFFが変更された
     * @param oKeyName 設定項目を示すキー
     */
    public void changedAutomaticUpdate(String oKeyName) {

        // Needs a live activity because both VoiceAgentConfig and the preference manager are
        // reached through the fragment's host.
        Activity oActivity = getActivity();
        if (null == oActivity || oActivity.isFinishing()) {
            return;
        }
        PreferenceManager oPreferenceManager = getPreferenceManager();
        boolean oAutomaticallyUpdateEnable
                = oPreferenceManager.getSharedPreferences().getBoolean(oKeyName, true);
        // Copies the stored switch value into VoiceAgentConfig, which is also what
        // initializePreferenceSetting reads back when seeding this switch.
        VoiceAgentConfig.getInstance(oActivity).setAutomaticUpdate(oAutomaticallyUpdateEnable);
        Preference oPreference = findPreference(oKeyName);
        if (null != oPreference && oPreference instanceof SwitchPreference){
            ((SwitchPreference) oPreference).setChecked(oAutomaticallyUpdateEnable);
        }
    }

    /**
     * 文字表示設定が変更された時の処理
     * @param oAomSetting マスコット設定状態true:表示中、false:非表示中
     */
    public void changedShowCharacterSetting(boolean oAomSetting) {
        Activity oActivity = getActivity();
        if (null == oActivity || oActivity.isFinishing()) {
            return;
        }
        // 移動設定の有効無効設定
        refreshMoveSettingEnableStatus(oAomSetting);

        // クリック設定の有効無効設定
        refreshMascotClickSettingEnableStatus(oAomSetting);

        // Turning the setting on first posts the overlay and usage-access notifications when
        // needed. It then tries to open the overlay permission screen and, only if that one was
        // not started, the usage-access screen, so at most one settings screen opens per change.
        if (oAomSetting) {
            AomSettingUtils.startManageOverlayPermissionNotificationIfNeeded(oActivity, null, false);
            AomSettingUtils.startUsageAccessNotificationIfNeeded(oActivity, null);
            // The system service result is cast to ActivityManager and is only used for the lock
            // task mode checks below.
            ActivityManager am = (ActivityManager) oActivity.getSystemService(XorStringDecoder.lastIndexOf(4, ""));
            if (AomSettingUtils.startManageOverlayPermissionSettingIfNeeded(oActivity, null)) {
                // User actions are blocked only outside lock task mode; in any other lock task
                // state the flag is left unchanged.
                if (am.getLockTaskModeState() == ActivityManager.LOCK_TASK_MODE_NONE) {
                    // 画面復帰までユーザー操作による設定変更の処理を止める
                    setUserActionAvailable(false);
                }
            } else if (AomSettingUtils.startUsageAccessSettingIfNeeded(oActivity, null)) {
                if (am.getLockTaskModeState() == ActivityManager.LOCK_TASK_MODE_NONE) {
                    // 画面復帰までユーザー操作による設定変更の処理を止める
                    setUserActionAvailable(false);
                }
            }
        } else {
            // When turned off, the stored setting is read again, and the two permission
            // notifications are hidden only if that read also returns false.
            boolean oShowCharacterSetting = AomService.getAomSetting(oActivity, XorStringDecoder.lastIndexOf(2401, ""));
            if (!oShowCharacterSetting) {
                ManageOverlayPermissionNotification.hide(oActivity);
                UsageAccessNotification.hide(oActivity);
            }
        }
    }

    /**
     * プリファレンス設定の初期化処理を行う
     * @param oKeyName 設定項目を示すキー
     */
    public void initializePreferenceSetting(String oKeyName) {
        Activity oActivity = getActivity();
        if (null == oActivity || oActivity.isFinishing()) {
            return;
        }

        // The key must be non-null and must name a SwitchPreference that is still on the screen:
        // the cast fails for other types, and setChecked fails when the item is missing.
        SwitchPreference oPreference = (SwitchPreference)findPreference(oKeyName);
        boolean oPreferenceSetting = false;
        // One key is seeded from VoiceAgentConfig, matching where changedAutomaticUpdate stores
        // it; every other key is seeded from AomService.
        if (oKeyName.equals(TimerTextHelper.insert("", -19))) {
            oPreferenceSetting
                    = VoiceAgentConfig.getInstance(oActivity).getAutomaticUpdate();
        } else {
            oPreferenceSetting
                    = AomService.getAomSetting(getActivity(), oKeyName);
        }
        oPreference.setChecked(oPreferenceSetting);
    }

    /**
     * @see com.ixvano.android.mascot.configs.ConfigBaseFragment#isAuthUserChangeShowDialog()
     */
    @Override
    public boolean isAuthUserChangeShowDialog() {
        // This screen never asks for the auth-user-change dialog.
        return false;
    }

    /**
     * @see androidx.fragment.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(Bundle oSavedInstanceState) {
        super.onActivityCreated(oSavedInstanceState);
        Activity oActivity = getActivity();
        // The toolbar is only touched on a live activity of the config activity type; any other
        // host keeps its own title.
        if (null != oActivity && !oActivity.isFinishing() && !oActivity.isDestroyed()) {
            if (oActivity instanceof com.ixvano.android.mascot.configs.DAgentConfigActivity) {
                com.ixvano.android.mascot.configs.DAgentConfigActivity oMenuActivity
                        = (com.ixvano.android.mascot.configs.DAgentConfigActivity)oActivity;
                oMenuActivity.setToolbarTitle(getString(R.string.config_mascot_title));
                oMenuActivity.setToolbarCloseButtonVisible(false);
            }
        }
    }

    /**
     * プリファレンスの初期化処理を行う
     * @param oSavedInstanceState フラグメントステート格納用インスタンス
     */
    @Override
    public final void onCreate(Bundle oSavedInstanceState) {
        super.onCreate(oSavedInstanceState);
        // リソースから設定項目を読み込む
        addPreferencesFromResource(R.xml.mascot_config_preference);

        FragmentActivity oActivity = getActivity();
        if (null == oActivity || oActivity.isFinishing()) {
            return;
        }

        // ドコモ公認連携アプリでは自動更新の項目を削除する
        if (AppUtils.isDocomoAddonApplication(getContext())) {
            Preference oAutomaticUpdatePreference
                    = findPreference(getString(R.string.automatic_update_character));
            if (null != oAutomaticUpdatePreference) {
                PreferenceScreen oPreferenceScreen = getPreferenceScreen();
                oPreferenceScreen.removePreference(oAutomaticUpdatePreference);
            }
        }
        // プライベートスペースでは文字表示設定を無効にし、サマリに注記を追加する
        Preference showCharacterPreference = findPreference(getString(R.string.aom_show_character));

        // In a private space, the show-character item is disabled and a colored note is appended
        // on a new line after its summary; the flags value 0 is passed to append for the span.
        if (AppUtils.isPrivateSpace(oActivity) && showCharacterPreference != null) {
            showCharacterPreference.setEnabled(false);
            SpannableStringBuilder privateSpaceSummaryss = new SpannableStringBuilder(showCharacterPreference.getSummary());
            privateSpaceSummaryss.append('\n');
            privateSpaceSummaryss.append(getString(R.string.config_settings_summary_private_space),
                    new ForegroundColorSpan(oActivity.getColor(R.color.config_summary_text_color)), 0);
            showCharacterPreference.setSummary(privateSpaceSummaryss);
        }

        // Android 10 以下ではサマリを差し替える
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && showCharacterPreference != null) {
            showCharacterPreference.setSummary(R.string.mascot_config_character_display_summary);
        }
        // プリファレンス設定の初期化処理
        String oShowCharacterKey
                = XorStringDecoder.lastIndexOf(2709, "");
        // Switch seeding runs after the item removal above, because a removed key would make
        // initializePreferenceSetting fail on a null preference.
        initializePreferenceSetting(oShowCharacterKey);

        initializePreferenceSetting(XorStringDecoder.lastIndexOf(2145, ""));
        // Skipped for the add-on application, matching the removal of the automatic-update item
        // earlier in this method.
        if (!AppUtils.isDocomoAddonApplication(getContext())) {
            initializePreferenceSetting(XorStringDecoder.lastIndexOf(3, ""));
        }

        // 各設定の有効無効の初期化
        initializeSettingEnableStatus();
        // 設定キーの取得
        String oAomShowCharacterKey = XorStringDecoder.lastIndexOf(161, "");
        Preference oShowCharacterPreference = findPreference(oAomShowCharacterKey);
        // クリックリスナー設定
        oShowCharacterPreference.setOnPreferenceClickListener(getOnPreferenceClickListener());

        // 設定キーの取得
        String oMascotClickKey = XorStringDecoder.lastIndexOf(8, "");
        Preference oMascotClickPreference = findPreference(oMascotClickKey);
        // クリックリスナー設定
        oMascotClickPreference.setOnPreferenceClickListener(getOnPreferenceClickListener());

        // プリファレンスの変更受け通知の登録
        SharedPreferences oPreferences = PreferenceManager.getDefaultSharedPreferences(oActivity);
        // Listeners are registered last, so the seeding above does not trigger them. The
        // preference listener and the AOM listener feed processPreferenceChange and
        // processShowCharacterChange respectively.
        oPreferences.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
        AomService.registerOnSharedPreferenceChangeListener(oActivity, mAomChangeListener);
        MascotData.getInstance(oActivity).registCurrentContentStatusListener(mCurrentContentStatusListener);
    }

    /**
     * 画面生成時のコールバック
     * @param  oLayoutInflater LayoutInflater
     * @param  oViewGroup ViewGroup
     * @param  oSavedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater oLayoutInflater, ViewGroup oViewGroup, Bundle oSavedInstanceState) {
        // 変数宣言
        Activity oActivity = getActivity();

        if (oActivity instanceof DAgentConfigTopFragment.RequestCommitConfigFragmentCallback) {
            mRequestCommitConfigFragmentCallback
                    = (DAgentConfigTopFragment.RequestCommitConfigFragmentCallback) oActivity;
        }
        // The view itself comes from the base class; this override only captures the callback.
        View oRootView = super.onCreateView(oLayoutInflater, oViewGroup, oSavedInstanceState);
        return oRootView;
    }

    /**
     * 各Preferenceが破棄された時の処理を行う
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Activity oActivity = getActivity();
        // Unregistering uses the same activity guard as onCreate, mirroring its three
        // registrations.
        if (null == oActivity || oActivity.isFinishing()) {
            return;
        }

        // プリファレンスの変更受け通知の登録解除
        SharedPreferences oPreferences = PreferenceManager.getDefaultSharedPreferences(oActivity);
        oPreferences.unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
        AomService.unregisterOnSharedPreferenceChangeListener(oActivity, mAomChangeListener);
        MascotData.getInstance(oActivity).unregistCurrentContentStatusListener(mCurrentContentStatusListener);
    }

    /**
     * @see androidx.fragment.app.Fragment#onPause()
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * @see androidx.fragment.app.Fragment#onResume()
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Pairs with the setUserActionAvailable(false) calls in changedShowCharacterSetting:
        // coming back from a settings screen re-enables handling of preference changes.
        setUserActionAvailable(true);
    }

    /**
     * @see androidx.fragment.app.Fragment#onStart()
     */
    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * サービス（AOM）への設定変更指令を行う
     * @param oKeyName 設定項目を示すキー
     * @param oPreferenceSetting 設定内容
     */
    public void requestStartServiceAom(String oKeyName, boolean oPreferenceSetting) {
        Activity oActivity = getActivity();
        if (null != oActivity && !oActivity.isFinishing()) {
            String oStorageKey;

            StringBuilder oStorageKeyBuilder = new StringBuilder();
            // The extra name is AomConstant.EXTRA_PREFIX followed by the key, so a prefix P and
            // key K give the extra "PK" carrying the boolean.
            oStorageKeyBuilder.append(AomConstant.EXTRA_PREFIX);
            oStorageKeyBuilder.append(oKeyName);
            oStorageKey = oStorageKeyBuilder.toString();

            Intent oIntent = new Intent(oActivity, AomService.class);
            oIntent.setAction(AomConstant.ACTION_SETTING);
            oIntent.putExtra(oStorageKey, oPreferenceSetting);

            ApplicationContext oApplicationContext
                    = (ApplicationContext) getActivity().getApplicationContext();
            // The intent goes through ApplicationContext.startLocalService, so the application
            // context must be that class or the cast throws.
            oApplicationContext.startLocalService(oIntent);
        }
    }

    /**
     * Preference選択時の呼び出し用処理
     * @param oKey 選択されたPreferenceのKey
     * @return 常に false
     */
    @Override
    public boolean selectedPreference(String oKey) {
        // One key opens MascotChangeActivity with a boolean extra set to true; another is passed
        // to the host callback when there is one. The method returns false for every key,
        // including unmatched ones.
        if (XorStringDecoder.lastIndexOf(56, "").equals(oKey)) {
            Intent intent = new Intent(getActivity(), MascotChangeActivity.class);
            intent.putExtra(XorStringDecoder.lastIndexOf(4, ""), true);
            startActivity(intent);
        } else if (XorStringDecoder.lastIndexOf(899, "").equals(oKey)) {
            if (null != mRequestCommitConfigFragmentCallback) {
                mRequestCommitConfigFragmentCallback.commitConfigFragment(oKey);
            }
        }


        return false;
    }

    /**
     * ユーザーアクションの可否設定処理
     * @param Value true:可 false:不可
     */
    public final void setUserActionAvailable(boolean Value) {
        this.mUserActionAvailable = Value;
    }

    // Bridges of MascotConfigPreferenceListener.
    static void handlePreferenceChange(MascotConfigFragment fragment, SharedPreferences preferences, String key) {
        fragment.processPreferenceChange(preferences, key);
    }

    static void handleShowCharacterPreferenceChange(MascotConfigFragment fragment, SharedPreferences preferences, String key) {
        fragment.processShowCharacterChange(preferences, key);
    }
}

/*
 * Runs the always-on voice recognition settings screen: it builds a preference hierarchy that
 * depends on whether the device reports HVA, hardware always-on support and single-wait mode, then
 * wires click handlers onto the always-voice switch, the privacy information switch and, on HVA,
 * the sound model training item. mAlwaysVoicePreferenceValue mirrors the stored always-voice
 * setting and is kept in step by the click handler and by a SharedPreferences listener registered
 * in onCreatePreferences. Dialogs are built here but shown and dismissed through the parent
 * DAgentConfigActivity, and their references are nulled once they close. Enabling the privacy
 * switch runs a device authentication sequence whose result shows or hides an error fragment. Show
 * and hide requests that arrive while paused are parked in mPendingDeviceAuthenticationError and
 * replayed from onResume.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.auth.delegate.DeviceAuthenticateDelegate;
import com.ixvano.android.mascot.chara.change.BackCallbackRegistrar;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.view.CustomToast;
import com.ixvano.android.mascot.configs.utils.DAgentConfigUtils;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.frameworks.view.TinyLoading;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.spf.VoiceRecognitionHvaEnableListener;
import com.ixvano.android.mascot.spf.VoiceRecognitionHvaTrainingListener;
import com.ixvano.android.mascot.training.SoundModelTrainingActivity;
import com.ixvano.android.mascot.training.SoundModelTrainingManager;
import com.ixvano.android.mascot.training.UdkSettingActivity;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;
import com.ixvano.android.mascot.voiceassist.service.AlwaysVoiceRecognitionService;

import java.util.ArrayList;
import java.util.List;

/**
 * 常時音声設定のコンフィグ画面Fragment
 */
public class AlwaysVoiceConfigFragment extends ConfigBaseFragment implements AlwaysVoiceSoundModelConfigPreference.SoundModelLoadingListener, AlwaysVoiceSoundModelConfigPreference.StartingActivityCallBack, AlwaysVoiceSoundModelConfigPreference.RequestProcessSoundModelClearDialogCallback, AlwaysVoiceSoundModelConfigPreference.UserActionAvailableCallback, VoiceRecognitionHvaEnableListener, VoiceRecognitionHvaTrainingListener, DeviceAuthenticationErrorFragment.ReauthenticationPressedListener {
    /** ログ用TAG */
    private static final String CLASS = "";
    /** デバッグフラグ */
    private static final boolean DEBUG = false;

    /** アクションのShow OK Google Settings */
    private static final String ACTION_SHOW_OK_GOOGLE_SETTINGS = "";

    /** 常時認識サービス再生成までの遅延時間 ms */
    private static final int HW_REBOOT_DELAY_TIME = 50;

    /** OK Google競合に関するトーストの表示時間 ms */
    private static final int OK_GOOGLE_CONFLICTED_TOAST_SHOW_TIME = 4000;

    /** エラー画面処理待ち状態：なし */
    private static final int PENDING_NONE = 0;

    /** エラー画面処理待ち状態：ShowFragment */
    private static final int PENDING_SHOW = 1;

    /** エラー画面処理待ち状態：HideFragment */
    private static final int PENDING_HIDE = 2;

    /** フラグメント生成時のハッシュコード */
    private int mHashCode;

    /** 常時音声設定の値 */
    private boolean mAlwaysVoicePreferenceValue;

    /** アクティビティ遷移中フラグ(二重遷移防止用) */
    private boolean mStartingActivity = false;

    /** 常時音声設定コンフィグ画面用 音声モデルカスタム設定カスタムプリファレンス */
    private AlwaysVoiceSoundModelConfigPreference mAlwaysVoiceSoundModelConfigPreference = null;

    /** 常時音声モデルの種別 */
    private int mSoundModelType;

    // ローディング画面表示コールバックのインターフェイス
    private RequestLoadingViewShowCallback mRequestLoadingViewShowCallback = null;

    /** ポーズ状態か */
    private boolean mIsOnPause = false;

    /** デバイス認証モジュール */
    private DeviceAuthenticateDelegate mDeviceAuthenticateDelegate = null;

    /** デバイス認証エラー画面表示の待ち状態保持 <p> 0:なし 1:ShowFragment 2:HideFragment </p> */
    private int mPendingDeviceAuthenticationError = PENDING_NONE;

    /** コンフィグ項目変更コールバックリスナ */
    private SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener =
            (sharedPreferences, key) -> handleAlwaysVoiceSettingChanged(sharedPreferences, key);

    /** 常時音声有効化実行中フラグ */
    private boolean mIsAlwaysVoicePreferenceChangingOn = false;

    /** OK Google競合解消を促すダイアログ */
    private AlertDialog mConflictDialog = null;

    /** 解析辞書削除確認ダイアログ */
    private AlertDialog mSoundModelClearDialog = null;

    /** バッテリー使用確認ダイアログ */
    private AlertDialog mSwAlertDialog =null;

    /** プライバシー情報画面表示ダイアログ */
    private AlertDialog mPrivacyInfoDialog = null;

    private TinyLoading mTinyLoading = null;

    /** 常時音声設定リスナー */
    private Preference.OnPreferenceClickListener mAlwaysVoiceConfigClickListener = preference -> handleAlwaysVoiceClick(preference);

    /** デバイス認証完了通知 */
    private final DeviceAuthenticateDelegate.DeviceAuthenticationCallbacks mDeviceAuthenticationCallbacks =
            new DeviceAuthenticateDelegate.DeviceAuthenticationCallbacks() {

                // Receives the outcome of the sequence started in execDeviceAuthentication. Both
                // the show and hide helpers post their work to the main looper, so the fragment
                // transaction happens after this callback returns.
                @Override
                public void onDeviceAuthenticationResult(DeviceAuthenticateDelegate.DeviceAuthenticationResult result) {

                    switch (result) {
                        // A cancelled authentication leaves the privacy switch unchecked, because
                        // execDeviceAuthentication cleared it before starting, and the error
                        // screen is offered instead.
                        case DEVICE_AUTHENTICATE_CANCEL:
                            // キャンセルの場合、エラーFragmentを表示する
                            showDeviceAuthenticationErrorFragment();
                            break;

                        case DEVICE_AUTHENTICATE_SKIP:
                        // Skip and success are treated alike: the privacy switch that was
                        // unchecked before authentication is checked again, and any error screen
                        // is closed.
                        case DEVICE_AUTHENTICATE_SUCCESS:
                            // Both branches look up the switch by the key the code passes and
                            // check it if found. A missing preference is tolerated here.
                            if (DAgentConfigUtils.isSupportHwAlways(getContext())) {
                                TwoStatePreference alwaysVoicePreference = (SwitchPreference) findPreference(XorStringDecoder.lastIndexOf(4, ""));
                                if (alwaysVoicePreference != null) {
                                    alwaysVoicePreference.setChecked(true);
                                }
                            } else {
                                TwoStatePreference alwaysVoicePreference = (SwitchPreference) findPreference(XorStringDecoder.lastIndexOf(4, ""));
                                if (alwaysVoicePreference != null) {
                                    alwaysVoicePreference.setChecked(true);
                                }
                            }

                            // エラーFragmentを閉じる
                            hideDeviceAuthenticationErrorFragment();
                            break;

                        // Any other result changes neither the switch nor the error screen.
                        default:
                            break;
                    }
                }
            };

    /** プライバシー情報設定クリックリスナー */
    private final Preference.OnPreferenceClickListener mPrivacyInfoClickListener =
            preference -> handleDeviceAuthenticationClick(preference);

    /** 音声モデルトレーニング画面へ遷移するリスナー */
    private Preference.OnPreferenceClickListener mTrainingClickListener = preference -> handleSoundModelTrainingClick(preference);

    /**
     * Always returns true for this screen, whatever the current state.
     */
    @Override
    public boolean isAuthUserChangeShowDialog() {
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The pause flag is cleared before the pending request is replayed, so the deferred show
        // or hide runs now instead of being parked again.
        mIsOnPause = false;
        // Resets the double-launch guard set by requestStartingActivity, so the sound model
        // screens can be opened again after coming back.
        mStartingActivity = false;

        // デバイス認証エラーFragmentの表示処理
        execPendingDeviceAuthenticationError();

        // プライバシー情報設定項目のON/OFF判定
        updatePrivacyInfoSettingState();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Stopping also clears the launch guard, so a launch that never reaches onResume cannot
        // leave the guard stuck on.
        mStartingActivity = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // While this flag is true, the error-screen show and hide requests only record
        // PENDING_SHOW or PENDING_HIDE. The dialogs are then closed so none survives into the
        // background.
        mIsOnPause = true;

        // ダイアログ表示の場合は消す。
        closeAllDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dialogs are closed again in case any were created after the last pause.
        closeAllDialog();

        Activity activity = getActivity();
        // Removes the listener added in onCreatePreferences, but only while the host activity is
        // still alive and not finishing.
        if (activity != null && !activity.isFinishing()) {
            PreferenceManager.getDefaultSharedPreferences(activity)
                    .unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
        }
    }

    /**
     * ダイアログを閉じる
     */
    private void closeAllDialog() {
        // Without an activity, the method returns before the dialog references are cleared, so
        // they stay as they were.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // クローズ対象のダイアログは親Activityに問い合わせを行う
        if (activity instanceof DAgentConfigActivity) {
            // Each dialog is dismissed through the parent activity, which tracks the dialogs it
            // has shown. A host of any other type skips the dismiss calls but still has the
            // references cleared below.
            if ( mConflictDialog != null ) {
                ((DAgentConfigActivity) activity).configDismissDialog(mConflictDialog);
            }
            if ( mSoundModelClearDialog != null ) {
                ((DAgentConfigActivity) activity).configDismissDialog(mSoundModelClearDialog);
            }
            if ( mSwAlertDialog != null ) {
                ((DAgentConfigActivity) activity).configDismissDialog(mSwAlertDialog);
            }
            if ( mPrivacyInfoDialog != null ) {
                ((DAgentConfigActivity) activity).configDismissDialog(mPrivacyInfoDialog);
            }
        }
        // Nulling mSoundModelClearDialog here matters beyond cleanup, because
        // isUserActionAvailable blocks user actions while that field is non-null.
        mConflictDialog = null;
        mSoundModelClearDialog = null;
        mSwAlertDialog = null;
        mPrivacyInfoDialog = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the identity hash taken when the fragment was created.
        mHashCode = hashCode();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // No preferences are built for a missing or finishing activity, and the listener is not
        // registered either.
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Restores the permission-flow flag written by onSaveInstanceState. A missing entry
        // defaults to false.
        if (savedInstanceState != null) {
            mIsAlwaysVoicePreferenceChangingOn = savedInstanceState.getBoolean(XorStringDecoder.lastIndexOf(767, ""), false);
        }

        Context applicationContext = activity.getApplicationContext();
        // These three device flags decide the layout. isHva picks the XML resource, isHwAlways
        // picks which always-voice and privacy items stay visible, and singleWait only changes the
        // switch layout on non-HVA hardware devices.
        boolean isHva = DAgentConfigUtils.isHva(applicationContext);
        boolean isHwAlways = DAgentConfigUtils.isSupportHwAlways(applicationContext);
        boolean singleWait = DAgentConfigUtils.isSingleWait(applicationContext);

        if (isHva) {
            addPreferencesFromResource(R.xml.always_voice_config_preference_hva);
        } else {
            addPreferencesFromResource(R.xml.always_voice_config_preference);
        }

        PreferenceManager preferenceManager = getPreferenceManager();

        // Without hardware support, the hardware categories are removed from the screen and the
        // software variants of the always-voice and privacy items are made visible instead.
        if (!isHwAlways) {
            Preference categoryPreference = findPreference(getString(R.string.always_voice_setting_category_key));
            if (categoryPreference != null) {
                getPreferenceScreen().removePreference(categoryPreference);
            }
            Preference keywordCategoryPreference = findPreference(getString(R.string.always_voice_setting_category_keyword_key));
            if (keywordCategoryPreference != null) {
                getPreferenceScreen().removePreference(keywordCategoryPreference);
            }
            Preference softwarePreference = findPreference(getString(R.string.always_voice_setting_software_key));
            if (softwarePreference != null) {
                softwarePreference.setVisible(true);
                // In a private space, the software item shows a summary written for that case
                // instead of its default text.
                if (AppUtils.isPrivateSpace(applicationContext)) {
                    softwarePreference.setSummary(getString(R.string.always_voice_config_always_voice_software_summary_private_space));
                }
            }
            Preference privacyCategoryPreference = findPreference(getString(R.string.privacy_info_config_category_key));
            if (privacyCategoryPreference != null) {
                getPreferenceScreen().removePreference(privacyCategoryPreference);
            }
            Preference privacySoftwarePreference = findPreference(getString(R.string.privacy_info_config_software_key));
            if (privacySoftwarePreference != null) {
                privacySoftwarePreference.setVisible(true);
            }
        } else {
            // With hardware support the reverse applies: the software variants are hidden and the
            // hardware privacy item is made visible.
            Preference softwarePreference = findPreference(getString(R.string.always_voice_setting_software_key));
            if (softwarePreference != null) {
                softwarePreference.setVisible(false);
            }
            Preference privacySoftwarePreference = findPreference(getString(R.string.privacy_info_config_software_key));
            if (privacySoftwarePreference != null) {
                privacySoftwarePreference.setVisible(false);
            }
            Preference privacyPreference = findPreference(getString(R.string.privacy_info_config_key));
            if (privacyPreference != null) {
                privacyPreference.setVisible(true);
            }
            // Only non-HVA hardware devices in single-wait mode get the title-less switch layout.
            if (!isHva && singleWait) {
                Preference alwaysVoicePreference = findPreference(getString(R.string.always_voice_setting_key));
                if (alwaysVoicePreference != null) {
                    alwaysVoicePreference.setLayoutResource(R.layout.config_switch_preference_non_title_for_singlewait);
                }
            }
        }

        // The hardware path registers this fragment as all four callbacks of the sound model
        // preference. The cast and the calls that follow assume the inflated XML contains that
        // preference.
        if (isHwAlways) {
            mAlwaysVoiceSoundModelConfigPreference = (AlwaysVoiceSoundModelConfigPreference) preferenceManager.findPreference(XorStringDecoder.lastIndexOf(6, ""));
            mAlwaysVoiceSoundModelConfigPreference.setSoundModelLoadingListener(this);
            mAlwaysVoiceSoundModelConfigPreference.setStartingActivityCallBack(this);
            mAlwaysVoiceSoundModelConfigPreference.setRequestShowSoundModelClearDialogCallback(this);
            mAlwaysVoiceSoundModelConfigPreference.setUserActionAvailableCallback(this);

            SharedPreferences sharedPreferences = preferenceManager.getSharedPreferences();
            // Seeds the mirrored value from storage, so the click handler and
            // isUserActionAvailable start from the persisted state rather than from the XML
            // default.
            mAlwaysVoicePreferenceValue = sharedPreferences.getBoolean(XorStringDecoder.lastIndexOf(3, ""), false);

            SwitchPreference alwaysVoicePreference = (SwitchPreference) findPreference(XorStringDecoder.lastIndexOf(6, ""));
            alwaysVoicePreference.setChecked(mAlwaysVoicePreferenceValue);
            // The helper is called with the same stored value the switch was just set to, so both
            // start from the same state.
            DAgentConfigUtils.refreshDefinedKeyEnableStatus(this, mAlwaysVoicePreferenceValue);
            // The click listener runs handleAlwaysVoiceClick, which decides between the
            // enable-confirmation path and stopping recognition.
            alwaysVoicePreference.setOnPreferenceClickListener(mAlwaysVoiceConfigClickListener);

            SwitchPreference privacyInfoPreference = (SwitchPreference) findPreference(XorStringDecoder.lastIndexOf(4, ""));
            // The privacy switch starts from its stored value, defaulting to off. Clicking it can
            // start device authentication.
            privacyInfoPreference.setChecked(preferenceManager.getSharedPreferences().getBoolean(XorStringDecoder.lastIndexOf(111, ""), false));
            privacyInfoPreference.setOnPreferenceClickListener(mPrivacyInfoClickListener);
        } else {
            SharedPreferences sharedPreferences = preferenceManager.getSharedPreferences();
            // The software path seeds the same fields, but no sound model preference is looked up
            // or given callbacks.
            mAlwaysVoicePreferenceValue = sharedPreferences.getBoolean(XorStringDecoder.lastIndexOf(5, ""), false);

            SwitchPreference alwaysVoicePreference = (SwitchPreference) findPreference(XorStringDecoder.lastIndexOf(1683, ""));
            alwaysVoicePreference.setChecked(mAlwaysVoicePreferenceValue);
            alwaysVoicePreference.setOnPreferenceClickListener(mAlwaysVoiceConfigClickListener);

            SwitchPreference privacyInfoPreference = (SwitchPreference) findPreference(XorStringDecoder.lastIndexOf(123, ""));
            privacyInfoPreference.setChecked(preferenceManager.getSharedPreferences().getBoolean(XorStringDecoder.lastIndexOf(123, ""), false));
            privacyInfoPreference.setOnPreferenceClickListener(mPrivacyInfoClickListener);
        }

        // The device security item is optional in the layout. When it is present it gets guidance
        // text, and updatePrivacyInfoSettingState later toggles whether it is visible.
        DeviceSecuritySettingPreference deviceSecurityPreference = (DeviceSecuritySettingPreference) findPreference(XorStringDecoder.lastIndexOf(4, ""));
        if (deviceSecurityPreference != null) {
            deviceSecurityPreference.setGuidance(R.string.privacy_info_config_device_security_setting_guidance);
        }

        // Runs after the switches are configured, so their enabled state reflects keyguard
        // security from the moment the screen is created.
        updatePrivacyInfoSettingState();

        // From here on, writes to the default SharedPreferences reach
        // handleAlwaysVoiceSettingChanged, including writes made by the switches themselves.
        // onDestroy removes the listener.
        PreferenceManager.getDefaultSharedPreferences(activity)
                .registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);

        if (isHva) {
            // This relies on the hardware branch above having assigned
            // mAlwaysVoiceSoundModelConfigPreference. On HVA, clicking that item opens the
            // training screen.
            mAlwaysVoiceSoundModelConfigPreference.setOnPreferenceClickListener(mTrainingClickListener);
            // Both queries receive this fragment as listener, and their answers arrive in
            // onNotifyHvaEnableEvent and onNotifyHvaTrainingEvent.
            DAgentConfigUtils.getHwAlwaysEnableHva(applicationContext, this);
            VoiceAssistUtils.getHwTrainingHva(applicationContext, this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // The host activity is kept as the loading callback only if it implements the interface.
        // Otherwise the field stays null, and requestSoundModelLoading calls it without a check.
        if (activity != null && activity instanceof RequestLoadingViewShowCallback) {
            mRequestLoadingViewShowCallback = (RequestLoadingViewShowCallback) activity;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the permission-flow flag that onCreatePreferences reads back when the fragment is
        // recreated.
        outState.putBoolean(TimerTextHelper.insert("", 14), mIsAlwaysVoicePreferenceChangingOn);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Activity activity = getActivity();
        // The toolbar title is set and the close button hidden only for a live
        // DAgentConfigActivity host. Other hosts keep their own toolbar state.
        if ((activity != null) && !activity.isFinishing() && !activity.isDestroyed()) {
            if (activity instanceof DAgentConfigActivity) {
                ((DAgentConfigActivity) activity).setToolbarTitle(getString(R.string.config_always_title));
                ((DAgentConfigActivity) activity).setToolbarCloseButtonVisible(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Beyond the super call and the activity check, no request code is handled here. Results
        // of activities started from the activity itself go to the activity.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
    }

    /**
     * 音声モデル関連の画面を起動する
     */
    @Override
    public void requestStartingActivity(int code) {
        Activity activity = getActivity();
        // mStartingActivity blocks a second launch until onResume or onStop clears it, so a quick
        // double tap opens only one screen.
        if (activity == null || activity.isFinishing() || mStartingActivity) {
            return;
        }

        Intent intent;
        // Code 1 opens the training screen and code 2 opens the UDK setting screen. Any other code
        // does nothing and leaves the guard unchanged.
        switch (code) {
        case 1:
            intent = new Intent(activity, SoundModelTrainingActivity.class);
            startActivity(intent);
            mStartingActivity = true;

            break;
        case 2:
            intent = new Intent(activity, UdkSettingActivity.class);
            startActivity(intent);
            mStartingActivity = true;

            break;
        default:
            break;
        }
    }

    @Override
    public void requestSoundModelLoading() {
        // The host is cast to DAgentConfigActivity, so this callback assumes that host type.
        DAgentConfigActivity activity = (DAgentConfigActivity) getActivity();
        if ((activity == null) || activity.isFinishing()) {
            return;
        }

        // Marks the host as loading before the recognition service is recreated. While this flag
        // is set on hardware devices, handleAlwaysVoiceClick reverts any toggle of the switch.
        activity.setIsSoundModelLoading(true);
        // The loading callback comes from onCreateView and is used without a null check, so the
        // host must implement RequestLoadingViewShowCallback.
        mRequestLoadingViewShowCallback.startSoundModelLoadingBackGroundShowingAnimation();

        // 常時認識サービスを再生成する
        recreateAlwaysRecognition(activity);
    }


    /**
     * 常時音声処理サービス再生成
     * @param activity 呼び出しもとのアクティビティ
     */
    static void recreateAlwaysRecognition(final Activity activity) {
        // This static form lets callers without a fragment instance, such as the delayed runnable
        // in onNotifyHvaEnableEvent, restart recognition.
        AlwaysVoiceRecognitionService.recreateAlwaysRecognition(activity);
    }

    public void setSoundModelType(final int soundModelType) {
        // The stored type is read later by showSoundModelClearDialog to pick the message and by
        // handleSoundModelClearConfirmed to choose what to delete.
        mSoundModelType = soundModelType;
    }

    /**
     * OK Google設定画面を起動する
     * @param activity  Activity
     * @param dialog DialogInterface
     * @param id
     */
    private static void openConflictSettingsScreen(Activity activity, DialogInterface dialog, int id) {
        // Builds an intent that carries only an action. onReceiveHwAlwaysBroadcast checks that an
        // activity resolves a settings intent before offering the dialog whose button leads here.
        final Intent showConflictSettingsIntent = new Intent();
        showConflictSettingsIntent.setAction(TimerTextHelper.insert("", 58));
        activity.startActivity(showConflictSettingsIntent);
    }

    /**
     * デバイス認証エラー画面を表示する（ポーズ中の場合は表示待ちにする）
     */
    private void showDeviceAuthenticationErrorFragmentDeferred() {
        // While paused, nothing is added. The request is parked, and onResume replays it through
        // execPendingDeviceAuthenticationError.
        if (mIsOnPause) {
            mPendingDeviceAuthenticationError = PENDING_SHOW;
            return;
        }

        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // The error fragment is added only if it is not already the current fragment in
            // R.id.content, so repeated cancels do not stack copies. It goes onto the back stack
            // so the hide path can pop it.
            if (!(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof DeviceAuthenticationErrorFragment)) {
                // Fragmentが表示されていない場合のみAdd対象
                DeviceAuthenticationErrorFragment.ReauthenticationPressedListener listener = new DeviceAuthenticationErrorFragment.ReauthenticationPressedListener() {
                    @Override
                    public void onReauthenticationPressed() {
                        execDeviceAuthentication();
                    }
                };

                // 認証エラー画面フラグメントのインスタンスを生成する
                DeviceAuthenticationErrorFragment deviceAuthenticationErrorFragment = DeviceAuthenticationErrorFragment.newInstance(getString(R.string.always_voice_config_always_voice_title), getString(R.string.always_voice_config_always_voice_title), listener);
                // 最上位画面に認証エラー画面フラグメントを表示する
                activity.getSupportFragmentManager().beginTransaction().add(R.id.content, deviceAuthenticationErrorFragment).addToBackStack(null).commitAllowingStateLoss();
            }
        }
        // The pending state is cleared even when there was no activity or the fragment was already
        // showing, so onResume does not repeat the request.
        mPendingDeviceAuthenticationError = PENDING_NONE;
    }

    /**
     * デバイス認証エラー画面を閉じる（ポーズ中の場合は非表示待ちにする）
     */
    private void hideDeviceAuthenticationErrorFragmentDeferred() {
        // Show and hide share one pending field, so only the last request made while paused runs.
        // A hide after a show leaves PENDING_HIDE.
        if (mIsOnPause) {
            mPendingDeviceAuthenticationError = PENDING_HIDE;
            return;
        }

        final FragmentActivity activity = getActivity();
        // The back stack is popped only when the error fragment is on top, so a hide with no error
        // screen showing leaves navigation untouched.
        if ((activity != null) && (activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof DeviceAuthenticationErrorFragment)) {
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
        mPendingDeviceAuthenticationError = PENDING_NONE;
    }

    /**
     * 常時音声設定変更に伴う有効化ダイアログでOKを押下時の処理を行う
     *
     * @param preference 常時音声設定のプリファレンス
     * @param dialogInterface 表示元のダイアログオブジェクト
     * @param which 押下されたボタン
     */
    private void confirmEnableAlwaysVoice(final Preference preference, DialogInterface dialogInterface, int which) {
        ((SwitchPreference) preference).setChecked(true);
        // Checking the switch stores the new value, which reaches handleAlwaysVoiceSettingChanged
        // through the registered listener. The recognition service is then started for the
        // software path.
        AlwaysVoiceRecognitionService.createAlwaysRecognition(getContext());
    }

    /**
     * 常時音声設定変更に伴う有効化ダイアログを閉じた時の処理を行う
     *
     * @param dialogInterface 表示元のダイアログオブジェクト
     */
    private void dismissEnableAlwaysVoiceDialog(DialogInterface dialogInterface) {
        // Only tells the parent activity that the battery dialog is gone. Nothing happens if the
        // host is finishing or is another type.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && activity instanceof DAgentConfigActivity
                && dialogInterface instanceof AlertDialog) {
            ((DAgentConfigActivity) activity).configDismissDialogInfo((AlertDialog) dialogInterface);
        }
    }

    /**
     * 解析辞書削除ダイアログdismissListener処理
     *
     * @param dialog DialogInterface
     */
    private void handleSoundModelClearDialogDismissed(DialogInterface dialog) {
        // If the activity is gone or finishing, the method returns before the parent is told and
        // before the reference is cleared.
        Activity activity = getActivity();
        if ((activity == null) || activity.isFinishing()) {
            return;
        }

        if (activity instanceof DAgentConfigActivity) {
            if (dialog instanceof AlertDialog) {
                ((DAgentConfigActivity) activity).configDismissDialogInfo((AlertDialog) dialog);
            }
        }
        // Clearing the reference lets isUserActionAvailable allow user actions again, and makes
        // dismissSoundModelClearDialog treat the dialog as closed.
        mSoundModelClearDialog = null;
    }

    /**
     * 解析辞書削除ダイアログOK時処理
     *
     * @param dialogInterface 表示元のダイアログオブジェクト
     * @param which 押下されたボタン
     */
    private void handleSoundModelClearConfirmed(DialogInterface dialogInterface, int which) {
        // The model type comes from mSoundModelType, which showSoundModelClearDialog stored when
        // the dialog was opened.
        deleteSoundModelAndRequestLoading(mSoundModelType);
    }

    /**
     * 解析辞書を削除し、音声モデルの読み込みを要求する
     * @param soundModelType Int 削除したい解析辞書種別
     */
    public void deleteSoundModelAndRequestLoading(final int soundModelType) {
        Activity activity = getActivity();
        if ((activity == null) || activity.isFinishing()) {
            return;
        }

        // The model is deleted before the preference is asked to switch type and reload, so the
        // reload runs after the deletion.
        SoundModelTrainingManager.deleteSoundModel(activity, soundModelType);
        mAlwaysVoiceSoundModelConfigPreference.changeSoundModelTypeAndRequestLoading(soundModelType);
    }


    /**
     * 解析辞書削除確認ダイアログを閉じる
     */
    public void dismissSoundModelClearDialog() {
        // ダイアログの生存確認
        if(null == mSoundModelClearDialog){
            // With no dialog tracked, the call only logs and returns, so calling it repeatedly is
            // harmless.
            MascotLog.debug(TimerTextHelper.insert("", 261));
            MascotLog.exit(TimerTextHelper.insert("", 595));
            return;
        }

        // アクティビティの生存確認
        Activity activity = getActivity();
        if ((activity == null) || activity.isFinishing()) {
            return;
        }

        // The parent removes the dialog from its active set, and the reference is cleared only for
        // that host type.
        if (activity instanceof DAgentConfigActivity) {

            // 親ActivityでDismiss対象のダイアログのActive登録を解除する。
            ((DAgentConfigActivity) activity).configDismissDialog(mSoundModelClearDialog);

            // ダイアログを解放
            mSoundModelClearDialog = null;
        }
    }

    @Override
    public void showSoundModelClearDialog(final int soundModelType) {
        // The type is stored before the activity check, so it is updated even when no dialog is
        // shown.
        setSoundModelType(soundModelType);

        Activity activity = getActivity();
        if ((activity == null) || activity.isFinishing()) {
            return;
        }

        VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig.getInstance(activity);
        String dialogTitle ;

        // Type 1 uses the fixed message. Every other type uses the UDK message, filled with the
        // training word from VoiceAgentConfig.
        if (mSoundModelType == 1) {
            dialogTitle = getResources().getString(R.string.sound_model_clear_dialog_pdk_message);
        } else {
                dialogTitle = getResources().getString(R.string.sound_model_clear_dialog_udk_message, voiceAgentConfig.getUdkTraingWord());
        }

        final AlertDialog.Builder alertDialogBuilder = DialogFactory.createDefaultDialog(getActivity(), getString(R.string.sound_model_clear_dialog_title), dialogTitle);
        // When the factory returns no builder, no dialog is created and mSoundModelClearDialog
        // keeps its previous value.
        if (alertDialogBuilder == null) {
            return;
        }

        // OK
        alertDialogBuilder.setPositiveButton(getString(R.string.sound_model_clear_dialog_button_ok), (dialogInterface, which) -> handleSoundModelClearConfirmed(dialogInterface, which));

        // CANCEL
        alertDialogBuilder.setNegativeButton(getString(R.string.sound_model_clear_dialog_button_cancel), (dialogInterface, which) -> {});

        // リスナーをセット
        alertDialogBuilder.setOnDismissListener(dialogInterface -> handleSoundModelClearDialogDismissed(dialogInterface));

        // Android13未満はキーリスナーでバックキーを無視する
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below Android 13 the key listener swallows the back key, so Back cannot close the
            // dialog.
            alertDialogBuilder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }

        // ダイアログを作成し、メンバでとっておく
        mSoundModelClearDialog = alertDialogBuilder.create();
        // With outside touches and Back both ignored, only OK or Cancel close the dialog, and
        // either way the dismiss listener clears the reference.
        mSoundModelClearDialog.setCanceledOnTouchOutside(false);

        // Android13以降はバックキー用のコールバックを登録する
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) {
            // From Android 13 an empty callback on the dialog's back dispatcher consumes Back,
            // matching the key listener used on older versions.
            BackCallbackRegistrar.registerPanelCallback(mSoundModelClearDialog.getOnBackInvokedDispatcher(), () -> {});
        }

        // The parent activity shows the dialog and records it, so closeAllDialog and
        // dismissSoundModelClearDialog can later dismiss it through the same host.
        if (activity instanceof DAgentConfigActivity) {

            // 親Activityに対してダイアログを登録する
            ((DAgentConfigActivity) activity).configShowDialog(mSoundModelClearDialog);
        }
    }

    /**
     * 常時音声設定クリック時の処理
     *
     * @param preference Preference
     * @return boolean
     */
    private boolean handleAlwaysVoiceClick(Preference preference) {
        // Always returns false, so the switch's default click handling is never suppressed. The
        // branch below depends on mAlwaysVoicePreferenceValue, which the preference listener keeps
        // in step with the stored switch value.
        final Activity activity = getActivity();
        if ((activity == null) || activity.isFinishing()) {
            return false;
        }

        if (activity instanceof DAgentConfigActivity) {
            boolean isLoading = ((DAgentConfigActivity) activity).getIsSoundModelLoading();
            // During sound model loading on hardware devices, the click is undone. For example, a
            // value of true becomes false and the switch is unchecked, and no service call or
            // dialog follows.
            if (isLoading && DAgentConfigUtils.isSupportHwAlways(activity.getApplicationContext())) {
                // 読み込み中は変更を取り消す
                mAlwaysVoicePreferenceValue = (!mAlwaysVoicePreferenceValue);
                TwoStatePreference alwaysVoicePreference = (SwitchPreference) findPreference(XorStringDecoder.lastIndexOf(2091, ""));
                alwaysVoicePreference.setChecked(mAlwaysVoicePreferenceValue);
                return false;
            }
        }

        if (mAlwaysVoicePreferenceValue) {
            // Turning the setting on never takes effect directly here: enableAlwaysVoiceSetting
            // first forces the switch off and asks for confirmation.
            enableAlwaysVoiceSetting();
        } else {
            // Turning it off stops recognition right away and closes any pending sound model clear
            // dialog, whose action would no longer apply.
            AlwaysVoiceRecognitionService.finishAlwaysRecognition(activity);

            // 解析辞書削除ダイアログがある場合、閉じる
            dismissSoundModelClearDialog();
        }
        return false;
    }

    /**
     * 設定
     * プライバシー情報設定
     * クリックリスナ
     */
    private boolean handleDeviceAuthenticationClick(Preference collectPreference) {
        // Authentication runs only when the switch ends up checked. Turning it off needs no
        // authentication.
        if (((SwitchPreference) collectPreference).isChecked()) {
            // デバイス認証実行
            execDeviceAuthentication();
        }
        return false;
    }

    /**
     * 音声モデルトレーニング項目クリック時の処理
     *
     * @param preference the preference clicked.
     * @return always false
     */
    private boolean handleSoundModelTrainingClick(Preference preference) {
        Activity activity = getActivity();
        if ((activity == null) || activity.isFinishing()) {
            return false;
        }

        Intent intent =
                new Intent(
                        activity,
                        SoundModelTrainingActivity.class);
        // The training screen is started from the activity with request code 2, so its result goes
        // to the activity rather than to this fragment's onActivityResult.
        activity.startActivityForResult(intent, 2);
        return false;
    }

    /**
     * コンフィグ項目変更時の処理
     *
     * @param prefs 変更のあったSharedPreferences
     * @param key 変更のあったキー
     */
    private void handleAlwaysVoiceSettingChanged(SharedPreferences prefs, String key) {
        // A null key names no single setting to refresh, so the call is ignored.
        if (null == key) {
            return;
        }

        final Activity activity = getActivity();
        if ((activity == null) || activity.isFinishing()) {
            return;
        }

        boolean isHwAlways = DAgentConfigUtils.isSupportHwAlways(activity.getApplicationContext());
        TwoStatePreference alwaysVoicePreference;

        // There are three cases. The hardware key or the software key, each valid only for the
        // matching device type, reloads VoiceAgentConfig and updates the mirrored value. Two
        // further keys are just copied onto their switches.
        if ((key.equals(TimerTextHelper.insert("", 89)))
                && isHwAlways) {
            VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig.getInstance(activity);

            // The shared config is reloaded before the field is updated, so code that reads
            // VoiceAgentConfig sees the same value as this screen.
            voiceAgentConfig.preferenceLoad(activity);
            mAlwaysVoicePreferenceValue = prefs.getBoolean(key, false);
            SwitchPreference alwaysVoicePreference2 = (SwitchPreference) findPreference(TimerTextHelper.insert("", 3));
            alwaysVoicePreference2.setChecked(mAlwaysVoicePreferenceValue);
            // The dependent item state is refreshed with the new value on hardware devices only,
            // as in onCreatePreferences.
            DAgentConfigUtils.refreshDefinedKeyEnableStatus(this, mAlwaysVoicePreferenceValue);
        }
        else if ((key.equals(TimerTextHelper.insert("", 3)))
                && (!isHwAlways)) {
            VoiceAgentConfig voiceAgentConfig = VoiceAgentConfig.getInstance(activity);
            voiceAgentConfig.preferenceLoad(activity);
            mAlwaysVoicePreferenceValue = prefs.getBoolean(key, false);
            // 常時音声
            TwoStatePreference alwaysVoicePreference2 = (SwitchPreference) findPreference(TimerTextHelper.insert("", 1953));
            // On the software path a missing switch is tolerated, and only the mirrored field is
            // updated.
            if (alwaysVoicePreference2 != null) {
                alwaysVoicePreference2.setChecked(mAlwaysVoicePreferenceValue);
            }
        } else if (key.equals(TimerTextHelper.insert("", 5)) || key.equals(TimerTextHelper.insert("", 169))) {
            // These keys are reflected by looking up the preference with the changed key itself,
            // defaulting to unchecked.
            alwaysVoicePreference = (SwitchPreference) findPreference(key);
            if (alwaysVoicePreference != null) {
                alwaysVoicePreference.setChecked(prefs.getBoolean(key, false));
            }
        }
    }

    /**
     * 常時音声設定項目有効化時の確認処理
     */
    private void enableAlwaysVoiceSetting() {
        // The mirrored value and the switch are forced off first, so the setting stays off unless
        // the agreement screen or the battery dialog later turns it on.
        mAlwaysVoicePreferenceValue = false;
        Activity activity = getActivity();

        boolean isHwAlways = DAgentConfigUtils.isSupportHwAlways(activity.getApplicationContext());
        String alwaysVoicePreferenceKey;
        if (isHwAlways) {
            alwaysVoicePreferenceKey = XorStringDecoder.lastIndexOf(-26, "");
        } else {
            alwaysVoicePreferenceKey = XorStringDecoder.lastIndexOf(87, "");
        }
        final TwoStatePreference alwaysVoicePreference = (SwitchPreference) findPreference(alwaysVoicePreferenceKey);
        alwaysVoicePreference.setChecked(false);

        if (activity == null) {
            return;
        }

        // When the base-class check returns true, nothing further happens and the switch stays
        // off.
        if (isDeterrenceWithoutAfterResume()) {
            return;
        }

        // HW常時対応機種は同意画面を起動する
        if (isHwAlways) {
            // Hardware devices go to the agreement activity with request code 2 instead of the
            // battery dialog, and the activity receives its result.
            activity.startActivityForResult(new Intent(activity, AlwaysVoiceAgreementActivity.class), 2);
            return;
        }

        final AlertDialog.Builder alertDialogBuilder = DialogFactory.createDefaultDialog(getActivity(), getString(R.string.always_voice_use_battery_dialog_title), getString(R.string.always_voice_use_battery_dialog_message));
        // Without a builder no dialog appears, and the switch remains off from the reset above.
        if (alertDialogBuilder == null) {
            return;
        }
        // OK calls confirmEnableAlwaysVoice, which checks the switch and starts recognition.
        // Cancel does nothing, so the switch stays off.
        alertDialogBuilder.setPositiveButton(getString(R.string.always_voice_use_battery_dialog_button_ok),
                (dialogInterface, which) -> confirmEnableAlwaysVoice(alwaysVoicePreference, dialogInterface, which));
        alertDialogBuilder.setNegativeButton(getString(R.string.always_voice_use_battery_dialog_button_cancel), (dialogInterface, which) -> {});

        // リスナーをセット
        alertDialogBuilder.setOnDismissListener(dialogInterface -> dismissEnableAlwaysVoiceDialog(dialogInterface));
        // Android13未満はキーリスナーでバックキーを無視する
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            alertDialogBuilder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }

        mSwAlertDialog = alertDialogBuilder.create();
        // As with the other dialogs here, outside touches are ignored so that only the two buttons
        // close it.
        mSwAlertDialog.setCanceledOnTouchOutside(false);

        // Android13以降はバックキー用のコールバックを登録する
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) {
            // On Android 13 and later an empty back callback absorbs Back for this dialog.
            BackCallbackRegistrar.registerBannerCallback(mSwAlertDialog.getOnBackInvokedDispatcher(), () -> {});
        }

        // The dialog is shown through the parent activity, which keeps track of it until it is
        // dismissed.
        if (activity instanceof DAgentConfigActivity) {

            // 親Activityに対してダイアログを登録する
            ((DAgentConfigActivity) activity).configShowDialog(mSwAlertDialog);
        }

    }

    /** The error screen's re-authenticate button after it was recreated without its listener. */
    @Override
    public void onReauthenticationPressed() {
        execDeviceAuthentication();
    }

    /**
     * デバイス認証の実行
     */
    private void execDeviceAuthentication() {
        TwoStatePreference collectPreference;

        final Activity activity = getActivity();
        // Authentication is attempted only for a live DAgentConfigActivity host. Otherwise the
        // switch state is left untouched.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (!(activity instanceof DAgentConfigActivity)) {
            return;
        }

        if (DAgentConfigUtils.isSupportHwAlways(getContext())) {
            collectPreference = (SwitchPreference) findPreference(TimerTextHelper.insert("", 6));
        } else {
            collectPreference = (SwitchPreference) findPreference(TimerTextHelper.insert("", 95));
        }
        // The privacy switch is unchecked before authentication starts. Only a skip or success
        // result in mDeviceAuthenticationCallbacks checks it again, so a cancel or failure leaves
        // it off.
        collectPreference.setChecked(false);

        // The delegate is created on first use and then reused for later authentication attempts.
        if (null == mDeviceAuthenticateDelegate) {
            mDeviceAuthenticateDelegate = new DeviceAuthenticateDelegate();
        }

        // 実行したいシーケンスの指定
        final ArrayList<DeviceAuthenticateDelegate.DeviceAuthenticationSequence> sequences = new ArrayList<>();
        // The sequence list holds a single step, device authentication only.
        sequences.add(DeviceAuthenticateDelegate.DeviceAuthenticationSequence.SEQUENCE_DEVICE_AUTHENTICATE);

        // The outcome arrives in mDeviceAuthenticationCallbacks. The two null arguments are passed
        // as they stand.
        mDeviceAuthenticateDelegate.execDeviceAuthenticationSequence(activity, sequences, null, null, mDeviceAuthenticationCallbacks);
    }

    /**
     * デバイス認証エラー画面の表示要求 <p> メインスレッドで表示処理を行う </p>
     */
    private void showDeviceAuthenticationErrorFragment() {
        // Posting defers the work to a later pass of the main loop even when called on the main
        // thread, so requests run in the order they were posted and after the current callback
        // returns.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                showDeviceAuthenticationErrorFragmentDeferred();
            }
        });
    }

    /**
     * デバイス認証エラー画面の非表示要求 <p> メインスレッドで非表示処理を行う </p>
     */
    private void hideDeviceAuthenticationErrorFragment() {
        // Like the show path, this posts to the main looper, so a hide requested right after a
        // show runs after it.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                hideDeviceAuthenticationErrorFragmentDeferred();
            }
        });
    }

    /**
     * デバイス認証エラー画面表示/非表示の実行処理 <p> ポーズ中状態からの復帰時に実行すること。 </p> <p> mPendingDeviceAuthenticationErrorがPENDING_NONE以外（ShowかHideのいずれか）の場合のみ処理を実行する </p>
     */
    private void execPendingDeviceAuthenticationError() {
        // PENDING_NONE matches no case and does nothing. The pending field is reset by the
        // deferred methods once they actually run, not here.
        switch (mPendingDeviceAuthenticationError) {
            case PENDING_SHOW:
                showDeviceAuthenticationErrorFragment();
                break;

            case PENDING_HIDE:
                hideDeviceAuthenticationErrorFragment();
                break;
        }
    }

    /**
     * OK Google競合解消ダイアログを閉じた時の処理
     * @param dialog   DialogInterface
     */
    private void handleConflictDialogDismissed(final DialogInterface dialog) {
        // If the activity is gone or finishing, the method returns early and mConflictDialog keeps
        // its reference.
        Activity activity = getActivity();
        if ((activity == null) || activity.isFinishing()) {
            return;
        }

        if (activity instanceof DAgentConfigActivity) {
            if (dialog instanceof AlertDialog) {
                ((DAgentConfigActivity) activity).configDismissDialogInfo((AlertDialog) dialog);
            }
        }
        // Clearing the reference prevents closeAllDialog from dismissing an already closed dialog.
        mConflictDialog = null;
    }

    /**
     * プライバシー情報設定項目の有効状態を更新する
     */
    private void updatePrivacyInfoSettingState() {
        Context context = getContext();
        // Without a context, such as when the fragment is detached, the method logs its exit and
        // changes nothing.
        if (context == null) {
            MascotLog.exit(TimerTextHelper.insert("", 4));
            return;
        }

        Preference alwaysVoicePreference;
        if (DAgentConfigUtils.isSupportHwAlways(context)) {
            alwaysVoicePreference = (SwitchPreference) findPreference(TimerTextHelper.insert("", 41));
        } else {
            alwaysVoicePreference = (SwitchPreference) findPreference(TimerTextHelper.insert("", 33));
        }

        // Nothing changes unless the always-voice item is present and shown, and the device
        // security item exists.
        if (alwaysVoicePreference != null && alwaysVoicePreference.isShown()) {
            Preference deviceSecurityPreference = (DeviceSecuritySettingPreference) findPreference(TimerTextHelper.insert("", 3));
            if (deviceSecurityPreference != null) {
                // With a secure keyguard, the item is enabled and the security guidance is hidden.
                // Without one, the item is disabled, the guidance is shown, and any authentication
                // error screen is closed, since re-authenticating cannot succeed.
                if (DeviceUtils.inKeyguardSecure(context)) {
                    alwaysVoicePreference.setEnabled(true);
                    deviceSecurityPreference.setVisible(false);
                } else {
                    alwaysVoicePreference.setEnabled(false);
                    deviceSecurityPreference.setVisible(true);
                    hideDeviceAuthenticationErrorFragment();
                }
            }
        }
    }

    /**
     * HVA有効状態の通知を受けた時の処理
     */
    @Override
    public void onNotifyHvaEnableEvent(Object obj) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The notification object is cast to boolean without a type check, so it must be a
        // Boolean.
        boolean isEnable = ((boolean) obj);

        // This holds only when the setting is on and HVA reports it disabled. For example,
        // isEnable false with a value of true stops recognition, then recreates it 50 ms later.
        if (( isEnable != mAlwaysVoicePreferenceValue ) && mAlwaysVoicePreferenceValue) {
            VoiceAssistUtils.stopAlwaysRecognition(activity, false);
            // The delay is posted on the calling thread's looper, so this callback must arrive on
            // a thread that has one.
            Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(() -> recreateAlwaysRecognition(activity), HW_REBOOT_DELAY_TIME);
        }
    }

    /**
     * HVAトレーニング状態の通知を受けた時の処理
     */
    @Override
    public void onNotifyHvaTrainingEvent(Object obj) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Anything other than a Boolean is ignored, unlike the enable event above.
        if (!(obj instanceof Boolean)) {
            return;
        }

        Boolean isTrained = (Boolean) obj;
        VoiceAgentConfig vaConfig = VoiceAgentConfig.getInstance(activity.getApplicationContext());
        // The training state is stored whether the model is trained or not.
        vaConfig.setPdkTraingState(isTrained);

        // 辞書非存在 かつ常時起動が有効な場合、常時起動を中止するのみ。
        if (!isTrained) {
            // Only an untrained model with the setting on forces the setting off and stops
            // recognition. A trained model changes nothing else.
            if (vaConfig.getAlwaysVoiceSetting()) {
                vaConfig.setAlwaysVoiceSetting(isTrained);
                AlwaysVoiceRecognitionService.finishAlwaysRecognition(activity);
            }
        }
    }

    @Override
    public boolean isUserActionAvailable() {
        boolean isUserActionAvailable;
        // 解析辞書削除確認ダイアログ表示中または常時音声無効の場合、ユーザーアクションを許可しない
        if(mSoundModelClearDialog != null || !mAlwaysVoicePreferenceValue){
            isUserActionAvailable = false;
        }else{
            isUserActionAvailable = true;
        }
        return isUserActionAvailable;
    }

    @Override
    public void onPermissionInteraction(int requestCode) {
        // Only request code 1 is handled, and other codes do nothing.
        switch (requestCode) {
            case 1:
                // The agreement screen opens only if the flow was marked in progress and the
                // required permissions are now granted. The flag is cleared afterwards either way,
                // so a later interaction does not reopen it.
                if (mIsAlwaysVoicePreferenceChangingOn
                        && AppUtils.isGrantedRequiredPermissions(getContext())) {
                    // パーミッション許可済みの場合
                    Intent intent1 = new Intent(getContext(), AlwaysVoiceAgreementActivity.class);
                    startActivity(intent1);
                }

                mIsAlwaysVoicePreferenceChangingOn = false;
                break;
        }
    }

    /**
     * HW常時認識のBroadcast受信時の処理。
     * OK Google設定画面が存在すれば競合ダイアログを、存在しなければトーストを表示する。
     *
     * @param context
     *      送信元の Context
     * @param intent
     *      受信した Intent
     */
    public void onReceiveHwAlwaysBroadcast(Context context, Intent intent) {
        String action = intent.getAction();

        // Broadcasts with any other action are ignored.
        if (XorStringDecoder.lastIndexOf(4, "").equals(action)) {
            final List<ResolveInfo> resolveInfo;
            PackageManager packageManager = context.getPackageManager();
            Intent settingsIntent = new Intent(XorStringDecoder.lastIndexOf(3, ""));

            // OKGoogleの設定アクティビティを取得する
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                resolveInfo = packageManager.queryIntentActivities(settingsIntent, 0);
            } else {
                resolveInfo = packageManager.queryIntentActivities(settingsIntent, com.felicanetworks.mfc.a_2.f());
            }

            // When no activity resolves the settings intent, a toast is shown for
            // OK_GOOGLE_CONFLICTED_TOAST_SHOW_TIME ms instead of a dialog whose button could not
            // be acted on.
            if ( resolveInfo == null || resolveInfo.isEmpty() ) {
                CustomToast toast = new CustomToast(context);
                toast.showToast(
                        R.string.hardware_always_recognition_okGoogle_conflict_error_toast_text_cannot_action,
                        true,
                        OK_GOOGLE_CONFLICTED_TOAST_SHOW_TIME
                );
            } else {
                showHardwareAlwaysVoiceServiceConflictDialog();
            }
        }
    }

    /**
     * OK Google競合解消を促すダイアログを表示する
     */
    public void showHardwareAlwaysVoiceServiceConflictDialog() {
        final FragmentActivity activity = getActivity();

        // While paused, the request is dropped rather than deferred. Unlike the error screen,
        // nothing is replayed on resume.
        if (activity == null || activity.isFinishing() || mIsOnPause) {
            return;
        }

        // The positive button opens the conflict settings screen through
        // openConflictSettingsScreen, using the activity captured here.
        DialogInterface.OnClickListener okClickListener = (dialog, which) -> openConflictSettingsScreen(activity, dialog, which);

        final AlertDialog.Builder alertDialogBuilder = DialogFactory.createDefaultDialog(getActivity(), getString(R.string.hardware_always_recognition_okGoogle_conflict_error_dialog_title), getString(R.string.hardware_always_recognition_okGoogle_conflict_error_dialog_massage));
        if (alertDialogBuilder == null) {
            return;
        }
        alertDialogBuilder.setPositiveButton(getString(R.string.hardware_always_recognition_okGoogle_conflict_error_dialog_positive), okClickListener);

        // CANCEL
        alertDialogBuilder.setNegativeButton(getString(R.string.hardware_always_recognition_okGoogle_conflict_error_dialog_negative), (dialog, which) -> {});

        // リスナーをセット
        alertDialogBuilder.setOnDismissListener(dialog -> handleConflictDialogDismissed(dialog));

        // Android13未満はキーリスナーでバックキーを無視する
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below Android 13 Back is swallowed by the key listener, as for the other dialogs in
            // this class.
            alertDialogBuilder.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
        }

        mConflictDialog = alertDialogBuilder.create();
        // Outside touches are ignored, so the dialog closes only through its buttons, and either
        // button ends in handleConflictDialogDismissed.
        mConflictDialog.setCanceledOnTouchOutside(false);

        // Android13以降はバックキー用のコールバックを登録する
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later an empty back callback on the dialog's dispatcher absorbs
            // Back.
            BackCallbackRegistrar.registerMenuCallback(mConflictDialog.getOnBackInvokedDispatcher(), () -> {});
        }

        // The dialog is shown through the parent activity so closeAllDialog can dismiss it on
        // pause or destroy.
        if (activity instanceof DAgentConfigActivity) {

            // 親Activityに対してダイアログを登録する
            ((DAgentConfigActivity) activity).configShowDialog(mConflictDialog);
        }
    }

    /**
     * ローディング画面表示コールバック
     */
    public interface RequestLoadingViewShowCallback {
        /**
         * The host activity implements this to start the background animation shown while a sound
         * model loads. requestSoundModelLoading calls it.
         */
        void startSoundModelLoadingBackGroundShowingAnimation();
    }

    // Bridges of the extracted listeners (DialogClickDispatcher 0-2, alarm.BackInvokedRouter, DialogDismissDispatcher,
    // ActivityDialogClickDispatcher, FragmentRunnableDispatcher, PreferenceClickDispatcher, ServiceDialogClickDispatcher,
    // SharedPreferenceChangeDispatcher).
    static void ignoreSoundModelClearDialogCancel(DialogInterface dialog, int which) {
    }

    /**
     * Like the other ignore methods around it, this has an empty body, so calling it changes no
     * state.
     */
    static void ignoreEnableAlwaysVoiceCancel(DialogInterface dialog, int which) {
    }

    static void ignoreConflictDialogButton(DialogInterface dialog, int which) {
    }

    public static void ignoreSoundModelClearDialogDismiss() {
    }

    public static void ignoreEnableAlwaysVoiceConfirm() {
    }

    public static void ignoreConflictDialogDismiss() {
    }

    /**
     * These static forwarders pass their arguments unchanged to the private handlers above, so
     * code outside an instance can reach them with an explicit fragment.
     */
    static void onSoundModelClearDialogDismissed(AlwaysVoiceConfigFragment fragment, DialogInterface dialog) {
        fragment.handleSoundModelClearDialogDismissed(dialog);
    }

    static void onEnableAlwaysVoiceDialogDismiss(AlwaysVoiceConfigFragment fragment, DialogInterface dialog) {
        fragment.dismissEnableAlwaysVoiceDialog(dialog);
    }

    static void onConflictDialogDismissed(AlwaysVoiceConfigFragment fragment, DialogInterface dialog) {
        fragment.handleConflictDialogDismissed(dialog);
    }

    static void openConflictSettings(Activity activity, DialogInterface dialog, int which) {
        openConflictSettingsScreen(activity, dialog, which);
    }

    /**
     * This calls the deferred method directly, skipping the main-looper post, but the pause check
     * inside still applies.
     */
    static void showDeviceAuthenticationErrorFragmentNow(AlwaysVoiceConfigFragment fragment) {
        fragment.showDeviceAuthenticationErrorFragmentDeferred();
    }

    static void hideDeviceAuthenticationErrorFragmentNow(AlwaysVoiceConfigFragment fragment) {
        fragment.hideDeviceAuthenticationErrorFragmentDeferred();
    }

    /**
     * Returns the handler's result unchanged, which is always false for these click handlers.
     */
    static boolean onDeviceAuthenticationPreferenceClick(AlwaysVoiceConfigFragment fragment, Preference preference) {
        return fragment.handleDeviceAuthenticationClick(preference);
    }

    static boolean onSoundModelTrainingPreferenceClick(AlwaysVoiceConfigFragment fragment, Preference preference) {
        return fragment.handleSoundModelTrainingClick(preference);
    }

    static boolean onAlwaysVoicePreferenceClick(AlwaysVoiceConfigFragment fragment, Preference preference) {
        return fragment.handleAlwaysVoiceClick(preference);
    }

    /**
     * Forwards the battery dialog's OK, which checks the given switch and starts recognition.
     */
    static void onEnableAlwaysVoiceConfirmed(AlwaysVoiceConfigFragment fragment, Preference preference,
                                             DialogInterface dialog, int which) {
        fragment.confirmEnableAlwaysVoice(preference, dialog, which);
    }

    static void onAlwaysVoiceSettingChanged(AlwaysVoiceConfigFragment fragment, SharedPreferences preferences, String key) {
        fragment.handleAlwaysVoiceSettingChanged(preferences, key);
    }

    /**
     * Forwards a confirmed clear, which deletes the model type stored in the fragment, not one
     * given by the caller.
     */
    public static void onSoundModelClearConfirmed(AlwaysVoiceConfigFragment fragment, DialogInterface dialog, int which) {
        fragment.handleSoundModelClearConfirmed(dialog, which);
    }
}

/*
 * Builds the notification read-aloud settings screen from a preference XML and keeps its entries
 * in step with the default shared preferences. A change listener is registered in onCreate and
 * removed in onDestroy. A dispatcher object routes each change back into
 * onSharedPreferenceChanged, which re-enables or disables the scene and target entries. Tapping
 * the other-app entry does one of two things: if notification access is granted, it asks the host
 * activity to open the list screen; if not, it shows a dialog whose positive button opens a system
 * screen. Two flags, one from that dialog and one from the Android 13+ notification-permission
 * flow, tell onResume what to recheck when the user comes back.
 */
package com.ixvano.android.mascot.configs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.BackInvokedRouter;
import com.ixvano.android.mascot.auth.delegate.DialogClickDispatcher;
import com.ixvano.android.mascot.chara.change.BackCallbackRegistrar;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.utils.DAgentConfigEnum;
import com.ixvano.android.mascot.frameworks.dialog.DialogFactory;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;
import com.ixvano.android.mascot.utils.permission.PermissionUtils;
import com.ixvano.android.mascot.utils.readaloud.ReadAloudUtils;
import com.ixvano.android.mascot.utils.toast.ToastDialogUtils;

/**
 * お知らせ読み上げ設定フラグメント
 */
public class NotificationReadAloudConfigFragment extends ConfigBaseFragment {

    /** ログクラス名 */
    private static final String CLASS = "";
    /** デバッグ */
    private static final boolean DEBUG = false;
    /** 他アプリの通知を利用するための設定画面 */
    private static final String NOTIFICATION_LISTENER_SETTINGS_INTENT = "";

    /** リクエストコミットコンフィグフラグメントコールバック */
    private DAgentConfigTopFragment.RequestCommitConfigFragmentCallback mRequestCommitConfigFragmentCallback = null;
    /** 他アプリ通知利用ダイアログ */
    private AlertDialog mNotificationAccessDialog = null;
    /** 他アプリ通知利用の設定要求中か */
    private boolean mIsNoticeAccessProcess = false;
    /** 通知画面に遷移しているか */
    private boolean mIsNotificationSetting = false;
    /** シェアドプリファレンス変更リスナー */
    private SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener =new SharedPreferenceChangeDispatcher(this, 3);
    /** ダイアログクリックリスナー */
    private DialogInterface.OnClickListener mOnClickListener = new DialogClickDispatcher(this, 3);

    /** 他アプリ通知利用ダイアログ表示中の戻る操作の受け口 */
    public static void dispatchBackInvoked() {
        onNoticeAccessDialogBackInvoked();
    }

    /** シェアドプリファレンス変更の受け口 */
    public static void dispatchSharedPreferenceChanged(NotificationReadAloudConfigFragment fragment, SharedPreferences preferences, String key) {
        // Static entry point so the dispatcher can reach the private handler; it only forwards
        // with the fragment it was given.
        fragment.onSharedPreferenceChanged(preferences, key);
    }

    /** 他アプリ通知利用ダイアログのボタン押下の受け口 */
    public static void dispatchNoticeAccessDialogClick(NotificationReadAloudConfigFragment fragment, DialogInterface dialog, int which) {
        fragment.onNoticeAccessDialogClick(dialog, which);
    }

    /**
     * Reacts to two keys and ignores every other key. A null key returns before any equals call,
     * so the comparisons below never see null.
     */
    private void onSharedPreferenceChanged(SharedPreferences preferences, String key) {

        if(key==null) {
            return;
        }
        final Activity activity =getActivity();
        // Later steps need strings, preferences and the context, so nothing runs once the activity
        // is gone or finishing.
        if(activity==null ||activity.isFinishing()) {
            return;
        }

        // For this key, on Android 13 and later, a prompt appears only when all three hold: the
        // main switch exists, the stored value is on and the channel is disabled. Closing the
        // prompt starts the runtime permission request.
        if(key.equals(XorStringDecoder.lastIndexOf(-38, ""))) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //通知チャンネルが無効な場合は通知の許可を促す
                if(findPreference(getString(R.string.config_notification_read_aloud_key)) !=null) {
                    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
                    boolean isPrefOn= sharedPrefs.getBoolean( XorStringDecoder.lastIndexOf(3, "") , false);
                    if(isPrefOn) {
                        // The result is true when the channel check fails; for example, a user who
                        // turned the channel off gets the prompt as soon as the switch is turned
                        // on.
                        boolean isNeedPermission=!NotificationUtils.isNotificationChannelEnabled(getContext(), XorStringDecoder.lastIndexOf(-31, ""));

                        if(isNeedPermission) {
                            ToastDialogUtils.getInstance().showToastOrDialog(
                                    getContext(), getActivity(),
                                    getString(R.string.readaloud_pause_notification_permission_setting),
                                    true, true, true, new ToastDialogUtils.ToastDialogCloseListener() {
                                        @Override
                                        public void onCloseDialog() {
                                            onCloseNotificationPermissionAppealDialog();
                                        }
                                    });
                        }
                    }
                }
            }
            // Both dependent entries are refreshed on every change of this key, whether it was
            // switched on or off and on any API level.
            updateReadAloudSceneView();
            updateReadAloudTargetView();
        }

        // A separate, non-exclusive check, so the radio buttons are refreshed only for this key.
        if(key.equals(XorStringDecoder.lastIndexOf(425, ""))) {
            updateReadAloudSceneRadioButton();
        }
    }

    /**
     * 他アプリ通知利用ダイアログの選択ボタンのリスナー
     */
    private void onNoticeAccessDialogClick(DialogInterface dialog, int which){
        // The negative button and any other value fall through to default and only let the dialog
        // close.
        switch(which){
            case DialogInterface.BUTTON_POSITIVE:
                startActivity(new Intent( TimerTextHelper.insert("", 315)));
                // Set after launching the settings screen so that the next onResume knows to check
                // access once and possibly open the list screen.
                mIsNoticeAccessProcess = true;
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isAuthUserChangeShowDialog() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Activity activity=getActivity();
        // Guards against a detached or dying activity before touching its toolbar.
        if(activity==null || activity.isFinishing() || activity.isDestroyed()){
            return;
        }
        // Title and close-button changes apply only when hosted by DAgentConfigActivity; other
        // hosts keep their toolbar unchanged.
        if(activity instanceof DAgentConfigActivity){
            final DAgentConfigActivity activity1 =(DAgentConfigActivity)activity;
            //タイトルを設定する
            activity1.setToolbarTitle(getString(R.string.config_notification_readaloud_title));
            activity1.setToolbarCloseButtonVisible(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final FragmentActivity activity=getActivity();
        if(activity==null || activity.isFinishing()){
            return;
        }

        // Must run before any findPreference call, which would otherwise find nothing.
        addPreferencesFromResource(R.xml.notification_read_aloud_config_preference);

        //お知らせ読み上げ
        SwitchPreference pref = findPreference(getString(R.string.config_notification_read_aloud_key));
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // In a private space the feature is forced off. A stored true is overwritten with false,
        // and the write happens only when the value was true. The switch is then disabled,
        // unchecked and given an extra summary note.
        if (AppUtils.isPrivateSpace(activity)) {
            boolean bStoredOn = sharedPrefs.getBoolean(
                    XorStringDecoder.lastIndexOf(102, ""), false);
            if (bStoredOn) {
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putBoolean(
                        XorStringDecoder.lastIndexOf(112, ""), false);
                editor.apply();
            }
            // プライベート空間の場合の処理は必ず設定をOFFにして無効化
            if (pref != null) {
                pref.setEnabled(false);
                pref.setChecked(false);
                // Starts from the summary defined in the XML so that the note is appended below
                // it, separated by a newline.
                SpannableStringBuilder strBuilder =new SpannableStringBuilder(pref.getSummary());
                strBuilder.append('\n');

                // The colour span is attached only to the appended note, leaving the original
                // summary text unstyled.
                strBuilder.append(
                        getString(R.string.config_settings_notification_private_space)
                        , new ForegroundColorSpan(activity.getColor(
                                R.color.config_summary_text_color)), 0);
                pref.setSummary(strBuilder);
            }
        } else {
            // Outside a private space the switch is enabled and mirrors the stored value, which
            // defaults to off when absent.
            if (pref != null) {
                boolean isChecked = sharedPrefs.getBoolean(
                        XorStringDecoder.lastIndexOf(31, ""), false);
                pref.setEnabled(true);
                pref.setChecked(isChecked);
            }
        }

        //他アプリ通知読み上げ設定
        NotificationReadAloudOtherAppPreference detailPreference=findPreference(DAgentConfigEnum.ConfigMenuTop.CONFIG_NOTIFICATION_ALOUD_OTHER_APP.getPreferenceKey(activity));
        // The entry click and the click on its inner items both use the base-class listener.
        detailPreference.setOnPreferenceClickListener(getOnPreferenceClickListener());
        detailPreference.setOnItemClickListener(getOnPreferenceClickListener());

        // 設定変更検知
        sharedPrefs.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);

        // 読み上げシーンの有効・無効判定
        updateReadAloudSceneView();

        //読み上げ対象の有効・無効判定
        updateReadAloudTargetView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentActivity activity=getActivity();
        // The callback stays null when the activity does not implement the interface, and every
        // commit below is then skipped.
        if(activity!=null && activity instanceof DAgentConfigTopFragment.RequestCommitConfigFragmentCallback){
            mRequestCommitConfigFragmentCallback=(DAgentConfigTopFragment.RequestCommitConfigFragmentCallback)activity;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        final FragmentActivity activity=getActivity();
        if(activity==null){
            return;
        }
        // リスナー解除
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Unregistering here pairs with the registration in onCreate; otherwise the preferences
        // would keep notifying this destroyed fragment.
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 11 matches the request made in onCloseNotificationPermissionAppealDialog. An empty
        // result array shows nothing, and only the first result is checked.
        if (requestCode == 11) {
            // 通知許可要求の場合
            // 通知の権限が許可されなかった場合
            if (grantResults.length>0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getContext(),getString(R.string.readaloud_can_not_pause), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The flag is cleared before the check, so the warning appears at most once per
            // permission request. If the user returns with the channel still disabled, the toast
            // is shown.
            if (mIsNotificationSetting) {
                mIsNotificationSetting = false;
                boolean isNeedPermission=!NotificationUtils.isNotificationChannelEnabled(getContext(), TimerTextHelper.insert("", 4));
                if(isNeedPermission) {
                    Toast.makeText(getContext(), getString(R.string.readaloud_can_not_pause), Toast.LENGTH_LONG).show();
                }
            }
        }

        // Access is checked once after returning from the system screen. If it was granted, the
        // list screen opens. The flag is cleared either way.
        if(mIsNoticeAccessProcess){
            //他アプリ通知利用許可認可しているかを判定する
            if(ReadAloudUtils.isAccessNotification(getContext())){
                if(mRequestCommitConfigFragmentCallback!=null){
                    mRequestCommitConfigFragmentCallback.commitConfigFragment(getContext().getString(R.string.config_notification_read_aloud_other_app_key));
                }
            }
            mIsNoticeAccessProcess = false;
        } else {
            // On a normal resume the other-app entry refreshes its shown target apps, so changes
            // made elsewhere appear.
            final String statusPrefKey = getString(R.string.config_notification_read_aloud_other_app_key);
            //他アプリ読み上げ
            NotificationReadAloudOtherAppPreference statusPref =(NotificationReadAloudOtherAppPreference)findPreference(statusPrefKey);
            statusPref.refreshNotificationReadAloudTargetApp();
        }
    }

    @Override
    public boolean selectedPreference(String preferenceKey) {
        // Only the other-app key is handled, and every path returns false.
        if(preferenceKey.equals(getContext().getString(R.string.config_notification_read_aloud_other_app_key))){
            //他アプリ通知読み上げの場合
            //他アプリ通知の利用が許可されているか
            if(ReadAloudUtils.isAccessNotification(getContext())){
                //許可されている場合、一覧設定画面を表示する
                final DAgentConfigTopFragment.RequestCommitConfigFragmentCallback callback=mRequestCommitConfigFragmentCallback;
                if(callback!=null){
                    callback.commitConfigFragment(preferenceKey);
                }
                return false;
            } else {
                //許可されていない場合、許可を促すダイアログを表示する
                final FragmentActivity activity = getActivity();
                AlertDialog.Builder builder = DialogFactory.createDefaultDialog(activity,
                        getString(R.string.dialog_readaloud_dialg_confirmation), getString(R.string.dialog_readaloud_notification_display));
                builder.setPositiveButton(getString(R.string.dialog_readaloud_set_button), mOnClickListener);
                builder.setNegativeButton(getString(R.string.dialog_readaloud_cancel_button), mOnClickListener);
                //ダイアログを生成
                mNotificationAccessDialog = builder.create();
                // Touching outside the dialog does not close it, and back is swallowed below, so
                // only the two buttons dismiss it.
                mNotificationAccessDialog.setCanceledOnTouchOutside(false);
                // Below Android 13 a key listener ignores back presses. From 13 on, a back
                // callback routes through BackInvokedRouter to the empty handler.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    mNotificationAccessDialog.setOnKeyListener(DialogFactory.createIgnoredBackpressDialogKeyListener());
                } else {
                    BackCallbackRegistrar.registerTabCallback(
                            mNotificationAccessDialog.getOnBackInvokedDispatcher(),
                            new BackInvokedRouter(19)
                    );
                }

                DAgentConfigActivity configActivity = (DAgentConfigActivity) activity;
                // The dialog is shown through the host activity rather than directly, and the
                // fragment keeps a reference in mNotificationAccessDialog.
                configActivity.configShowDialog(mNotificationAccessDialog);
            }

        }
        return false;
    }

    /**お知らせ読み上げシーンラジオボタン更新*/
    public void updateReadAloudSceneRadioButton() {
        Preference scenePreference = findPreference(getString(R.string.config_notification_read_aloud_scene_key));
        if (scenePreference != null) {
            //お知らせ読み上げシーン設定
            ((NotificationReadAloudScenePreference) scenePreference).updateRadioButtonSetting();
        }
    }
    /**お知らせ読み上げシーン有効・無効判定*/
    public void updateReadAloudSceneView() {
        final FragmentActivity activity = getActivity();
        Preference scenePreference = findPreference(getString(R.string.config_notification_read_aloud_scene_key));
        if (scenePreference != null) {
            // The entry's enabled state mirrors the stored boolean. A missing key counts as false,
            // so the entry starts disabled.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            boolean isEnabled = sharedPreferences.getBoolean( TimerTextHelper.insert("", 5), false);
            if (isEnabled) {
                scenePreference.setEnabled(true);
            } else {
                scenePreference.setEnabled(false);
            }
        }
    }
    /**読み上げ対象を選択画面の有効・無効判定*/
    public void updateReadAloudTargetView() {
        final FragmentActivity activity = getActivity();
        Preference targetPreference = findPreference(getString(R.string.config_notification_read_aloud_target_key));
        if (targetPreference != null) {
            // Same rule as the scene entry: enabled only when the stored boolean is true, disabled
            // when it is false or absent.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            boolean isEnabled = sharedPreferences.getBoolean( XorStringDecoder.lastIndexOf(5, ""), false);
            if (isEnabled) {
                targetPreference.setEnabled(true);
            } else {
                targetPreference.setEnabled(false);
            }
        }
    }

    /**パーミッション要求クローズ時に呼ばれる処理*/
    public void onCloseNotificationPermissionAppealDialog() {
        // The flag takes the request helper's return value with code 11, and onResume uses it to
        // decide whether to recheck the channel.
        mIsNotificationSetting = PermissionUtils.requestNotificationPermission(getActivity(), this, TimerTextHelper.insert("", 28), 11);
    }

    /** 他アプリ通知利用ダイアログ表示中の戻る操作は何もしない */
    private static void onNoticeAccessDialogBackInvoked() {}

    // Bridges of the extracted listeners (SharedPreferenceChangeDispatcher 3, auth.delegate.DialogClickDispatcher 3,
    // alarm.BackInvokedRouter 19).
    static void handlePreferenceChanged(NotificationReadAloudConfigFragment fragment, SharedPreferences preferences, String key) {
        // Forwards exactly as dispatchSharedPreferenceChanged does.
        fragment.onSharedPreferenceChanged(preferences, key);
    }

    public static void onDialogButtonClick(NotificationReadAloudConfigFragment fragment, DialogInterface dialog, int which) {
        // Forwards exactly as dispatchNoticeAccessDialogClick does.
        fragment.onNoticeAccessDialogClick(dialog, which);
    }

    public static void handleBackInvoked() {
        // Reaches the empty back handler, so a back gesture while the access dialog is shown has
        // no effect.
        onNoticeAccessDialogBackInvoked();
    }
}

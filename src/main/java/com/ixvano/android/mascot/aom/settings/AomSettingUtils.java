/*
 * Sends AOM setting changes to the local AomService and broadcasts AOM state to the receiver in
 * the home package, and shows permission prompts when access is missing. Setting resets build a
 * Bundle of default values and pass it through notifyChange as an ACTION_SETTING intent. Each
 * broadcast sender builds an intent and routes it through sendBroadcastToAomLibrary, which skips
 * sending when HomeUtils asks for exclusion. The "IfNeeded" helpers check permissions, the
 * ShowEnum filter and usage access or the default home before showing a notification or opening a
 * settings screen.
 */
package com.ixvano.android.mascot.aom.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.preference.PreferenceManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.aom.externals.MascotAppCooperation;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.services.AomSetting;
import com.ixvano.android.mascot.aom.services.ManageOverlayPermissionNotification;
import com.ixvano.android.mascot.aom.services.UsageAccessNotification;
import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.data.MascotDataDbParam;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.defines.MascotDefines;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.app.HomeUtils;
import com.ixvano.android.mascot.utils.permission.PermissionUtils;
import com.ixvano.android.mascot.utils.usagestatus.UsageStatusUtils;

import java.io.File;

/**
 * \~japanese AOM用Setting操作クラス
 * \~english Operation Class for Setting AOM
 */
public final class AomSettingUtils {

    private static final boolean DEBUG = false;
    private static final String CLASS_NAME = "";

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private AomSettingUtils() {
    }

    /**
     * \~japanese キャラクタ表示，位置再設定を初期化する
     * \~english Initialize character display and position reset
     */
    public static void initializeAllSettings(Context context) {
        // Values come from AomService's default AomSetting, so this resets the three flags rather
        // than reading current preferences.
        AomSetting defSettings = AomService.getDefaultAomSetting(context);
        Bundle bundle = new Bundle();
        // Each extra key is AomConstant.EXTRA_PREFIX plus the preference key, which lets
        // AomService match an extra to the preference it updates.
        bundle.putBoolean(AomConstant.EXTRA_PREFIX + AomService.getShowCharacterKey(context),
                defSettings.getShowCharacterSetting());
        bundle.putBoolean(AomConstant.EXTRA_PREFIX + AomService.getMoveCharacterKey(context),
                defSettings.getMoveCharacterSetting());
        bundle.putBoolean(AomConstant.EXTRA_PREFIX + AomService.getShowPopupKey(context),
                defSettings.getShowPopupSetting());
        notifyChange(context, bundle);
    }

    /**
     * \~japanese Preferenceのキーに対応した設定をAomServiceに通知する
     *
     * @param context Context
     * @param key     Key of Preference
     *                \~english
     *                Key of Preference
     */
    public static void initializeSetting(Context context, String key) {
        // Only the default for the one matching key is sent; the three branches compare the key
        // with AomService's key getters.
        AomSetting defSettings = AomService.getDefaultAomSetting(context);
        final Bundle bundle = new Bundle();
        if (AomService.getShowCharacterKey(context).equals(key)) {
            bundle.putBoolean(AomConstant.EXTRA_PREFIX + key,
                    defSettings.getShowCharacterSetting());
        } else if (AomService.getMoveCharacterKey(context).equals(key)) {
            bundle.putBoolean(AomConstant.EXTRA_PREFIX + key,
                    defSettings.getMoveCharacterSetting());
        } else if (AomService.getShowPopupKey(context).equals(key)) {
            bundle.putBoolean(AomConstant.EXTRA_PREFIX + key,
                    defSettings.getShowPopupSetting());
        }
        // Runs even when no branch matched, for example with an unknown or null key, so AomService
        // then gets ACTION_SETTING with an empty bundle.
        notifyChange(context, bundle);
    }

    /**
     * Returns false when AppUtils finds no default home; otherwise the result depends on
     * AomService.TRUSTED_HOME_INFOS for that package.
     */
    private static boolean isTrustedDefaultHome(Context context) {
        boolean isTrustedDefaultHome = false;
        String home = AppUtils.getDefaultHome(context);
        if (home != null) {
            isTrustedDefaultHome = AomService.TRUSTED_HOME_INFOS.isInstalledAndTrusted(context, home);
        }
        return isTrustedDefaultHome;
    }

    private static void notifyChange(Context context, Bundle bundle) {
        // An explicit intent to AomService; the setting values travel as extras and the action
        // tells the service to treat them as setting changes.
        Intent aomIntent = new Intent(context, AomService.class);
        aomIntent.putExtras(bundle);
        aomIntent.setAction(AomConstant.ACTION_SETTING);
        ((ApplicationContext) context.getApplicationContext()).startLocalService(aomIntent);
    }

    /**
     * \~japanese ステート：認証情報リセットのブロードキャスト
     * \~english send broadcast
     */
    public static void sendAuthReset(Context context) {
        String methodName = TimerTextHelper.decode("", -90);
        if (DEBUG) DcmLog.enter(CLASS_NAME, methodName);
        SharedPreferences enablePref = PreferenceManager
                .getDefaultSharedPreferences(context);
        // -1 is the default when no count is stored yet.
        int authResetCount = enablePref.getInt(TimerTextHelper.decode("", -2), -1);
        // Stored count 4 gives 5; a missing count (-1) gives 1; Integer.MAX_VALUE also wraps to 1
        // instead of overflowing to a negative number.
        authResetCount = authResetCount == -1 || authResetCount == Integer.MAX_VALUE
                ? 1 : ++authResetCount;
        // apply() writes asynchronously, so the broadcast below does not wait for the write to
        // finish.
        enablePref.edit().putInt(TimerTextHelper.decode("", 6), authResetCount).apply();
        // The receiver gets the new count in EXTRA_AUTH_RESET_COUNT along with the auth-reset
        // action.
        Intent intent = new Intent() //
                .setAction(MascotDefines.INTENT_ACTION_AUTH_RESET) //
                .putExtra(MascotDefines.EXTRA_AUTH_RESET_COUNT, authResetCount);
        if (DEBUG) DcmLog.leave(CLASS_NAME, methodName, authResetCount);
        sendBroadcastToAomLibrary(context, MascotDefines.CLASS_NAME_AOM_RECEIVER, intent);
    }

    /**
     * \~japanese ステート：AomLibraryブロードキャストの送信
     * \~english send broadcast
     */
    public static void sendBroadcastToAomLibrary(Context context, String className, Intent intent) {
        String methodName = TimerTextHelper.decode("", -38);
        if (DEBUG) DcmLog.enter(CLASS_NAME, methodName);
        // When HomeUtils asks to exclude the library from the home, nothing is sent, and every
        // sender in this class depends on this check.
        if (HomeUtils.needExcludeCharaLibraryFromHome2020(context)) {
            return;
        }
        String homePackageName = AomService.getAomHomePackageName(context);
        // Sets the caller's intent to an explicit component, the given receiver class inside the
        // AOM home package, so only that receiver gets the broadcast.
        intent.setClassName(homePackageName, className);
        context.sendBroadcast(intent);
        if (DEBUG) DcmLog.leave(CLASS_NAME, methodName);
    }

    /**
     * \~japanese ステート：チャラ変更通知のブロードキャスト
     * \~english send broadcast
     */
    public static void sendCharaSettingsChanged(Context context, Intent intent) {
        String methodName = TimerTextHelper.decode("", 65);
        if (DEBUG) DcmLog.enter(CLASS_NAME, methodName);

        // Copies every extra of the given intent into a fresh intent with the setting-changed
        // action; the incoming intent's action and component are not carried over.
        Intent newIntent = new Intent().setAction(MascotDefines.INTENT_ACTION_AOM_SETTING_CHANGED);
        newIntent.putExtras(intent);

        if (DEBUG) DcmLog.leave(CLASS_NAME, methodName);
        sendBroadcastToAomLibrary(context, MascotDefines.CLASS_NAME_AOM_RECEIVER, newIntent);
    }

    /**
     * \~japanese キャラセッティング: タップ設定のブロードキャスト
     * \~english send broadcast
     */
    public static void sendCharaTapSettings(Context context, int settingsValue) {
        String methodName = TimerTextHelper.decode("", 3355);
        if (DEBUG) DcmLog.enter(CLASS_NAME, methodName);

        // Shares the setting-changed action with sendCharaSettingsChanged; here the payload is the
        // single tap-settings int.
        Intent intent = new Intent() //
                .setAction(MascotDefines.INTENT_ACTION_AOM_SETTING_CHANGED) //
                .putExtra(MascotDefines.INTENT_EXTRA_CHARA_TAP_SETTINGS, settingsValue);

        if (DEBUG) DcmLog.leave(CLASS_NAME, methodName);
        sendBroadcastToAomLibrary(context, MascotDefines.CLASS_NAME_AOM_RECEIVER, intent);
    }

    /**
     * \~japanese ステート：チャラ変更通知のブロードキャスト
     * \~english send broadcast
     */
    public static void sendCharaUpdated(Context context, MascotDataParam param) {
        String methodName = TimerTextHelper.decode("", 27);
        if (DEBUG) DcmLog.enter(CLASS_NAME, methodName);

        // A null param or a null DB param ends the call quietly with no broadcast and no URI
        // grant.
        if (param == null) {
            return;
        }
        MascotDataDbParam dbParam = param.getDbParam();
        if (dbParam == null) {
            return;
        }

        // Keeps only the last path segment; for "/data/x/chara.cfd" the split gives ["", "data",
        // "x", "chara.cfd"] and "chara.cfd" is used. The filename must be non-null.
        String[] filenames = dbParam.getFilename().split(File.separator);
        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append(MascotDefines.CHARA_FILE_URL_BASE).append(TimerTextHelper.decode("", 675))
                .append(File.separator)
                .append(filenames[filenames.length - 1]);
        // The content URI is CHARA_FILE_URL_BASE plus a decoded segment, a separator and the file
        // name.
        Uri uri = Uri.parse(uriBuilder.toString());

        String packageName = AomService.getAomHomePackageName(context);
        // Grants read access on this URI to the home package before the broadcast, so its receiver
        // can open the file.
        context.grantUriPermission(packageName, uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent intent = new Intent();
        intent.setAction(MascotDefines.INTENT_ACTION_CHARA_CHANGE);
        // The MIME type comes from the content resolver for this URI, so it is whatever the
        // providing ContentResolver reports and may be null.
        intent.setDataAndType(uri, context.getContentResolver().getType(uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MascotDefines.INTENT_EXTRA_CHARA_TYPE,
                dbParam.getContentType());
        // The CFDID extra joins the header contents and then the header file into one string, with
        // no separator.
        intent.putExtra(MascotDefines.INTENT_EXTRA_CFDID, new StringBuilder()
                .append(dbParam.getHeaderData().getHeaderContents())
                .append(dbParam.getHeaderData().getHeaderFile())//
                .toString());
        // Also sends the current AOM setting flag, so the receiver gets the settings along with
        // the new character.
        intent.putExtra(MascotDefines.INTENT_EXTRA_CHARA_SETTINGS,
                AomService.getAomSettingFlag(context));

        if (DEBUG) DcmLog.leave(CLASS_NAME, methodName);
        sendBroadcastToAomLibrary(context, MascotDefines.CLASS_NAME_AOM_RECEIVER, intent);
    }

    /**
     * レベルチェンジ再接続要求のブロードキャストの送信。
     */
    public static void sendLevelChanged(Context context, int level) {
        String methodName = TimerTextHelper.decode("", 9);
        if (DEBUG) DcmLog.enter(CLASS_NAME, methodName);
        // Uses the same remote-config-changed action as sendRemoteConfigChanged.
        Intent intent = new Intent() //
                .setAction(MascotDefines.INTENT_ACTION_REMOTE_CONFIG_CHANGED);
        sendBroadcastToAomLibrary(context, MascotDefines.CLASS_NAME_AOM_RECEIVER, intent);
        if (DEBUG) DcmLog.leave(CLASS_NAME, methodName);
    }

    /**
     * AOMのポップアップが押下されたことをAomLibraryへ通知するブロードキャストの送信
     */
    public static void sendLockscreenPopupClick(Context context, boolean isLockScreen) {
        String methodName = TimerTextHelper.decode("", 6);
        if (DEBUG) DcmLog.enter(CLASS_NAME, methodName);
        // The lock-screen state goes in as a boolean extra under a decoded key name.
        Intent intent = new Intent() //
                .setAction(MascotDefines.INTENT_ACTION_LOCKSCREEN_POPUP_CLICK) //
                .putExtra(TimerTextHelper.decode("", 68), isLockScreen);
        sendBroadcastToAomLibrary(context, MascotDefines.CLASS_NAME_AOM_RECEIVER, intent);
        if (DEBUG) DcmLog.leave(CLASS_NAME, methodName);
    }

    /**
     * 特に何もせず、AomLibraryにリモートコンフィグを再取得させるためのブロードキャストの送信。
     *
     * @param context 通知したいCharaLibをつけたアプリのContext
     */
    public static void sendRemoteConfigChanged(Context context) {
        String methodName = XorStringDecoder.decode(1595, "");
        if (DEBUG) DcmLog.enter(CLASS_NAME, methodName);
        // The intent carries only an action and no extras.
        Intent intent = new Intent().setAction(MascotDefines.INTENT_ACTION_REMOTE_CONFIG_CHANGED);
        sendBroadcastToAomLibrary(context, MascotDefines.CLASS_NAME_AOM_RECEIVER, intent);
        if (DEBUG) DcmLog.leave(CLASS_NAME, methodName);
    }

    /**
     * SystemAlertWindow権限の状態をAomLibraryへ通知するブロードキャストの送信。
     *
     * @param context  通知したいCharaLibをつけたアプリのContext
     * @param isEnable SystemAlertWindow権限の状態
     */
    public static void sendSystemAlertWindowChanged(Context context, boolean isEnable) {
        String methodName = TimerTextHelper.decode("", 817);
        if (DEBUG) DcmLog.enter(CLASS_NAME, methodName);
        // Carries the overlay permission state in EXTRA_SYSTEM_ALERT_WINDOW.
        Intent intent = new Intent() //
                .setAction(MascotDefines.INTENT_ACTION_SYSTEM_ALERT_WINDOW_CHANGED) //
                .putExtra(MascotDefines.EXTRA_SYSTEM_ALERT_WINDOW, isEnable);
        sendBroadcastToAomLibrary(context, MascotDefines.CLASS_NAME_AOM_RECEIVER, intent);
        if (DEBUG) DcmLog.leave(CLASS_NAME, methodName);
    }

    /**
     * \~japanese UsageStatus設定通知（LockScreen未有効）のブロードキャスト
     * \~english send broadcast
     */
    public static void startUsageAccessNotificationIfNeeded(Context context, AomService.ShowEnum showEnum) {
        // When the real GET_TASKS permission is granted, usage access is not needed, so no
        // notification is shown.
        if (PermissionUtils.isGrantedRealGetTasks(context)) {
            return;
        }
        if (AppUtils.isPrivateSpace(context)) {
            return;
        }
        // A null showEnum counts as a display target; otherwise its compare(context) decides
        // whether the notification applies.
        if (showEnum == null || showEnum.compare(context)) {
            // The notification appears only when usage access is off and the default home does not
            // pass isTrustedDefaultHome.
            if (!UsageStatusUtils.isUsageAccessEnabled(context) && !isTrustedDefaultHome(context)) {
                UsageAccessNotification.show(context);
            }
        }
    }

    /**
     * SystemAlertWindow設定通知（LockScreen未有効）のブロードキャスト
     *
     * @param context     Context
     * @param showEnum    \~japanese
     *                    設定通知対象のAomSetingのShowEnum
     *                    nullの場合は表示対象とみなして，Etc.Show設定とCompareしない。
     *                    \~english
     *                    Target AomSeting ShowEnum
     *                    When null, it is regared as a display target without comparing it with Show Etc. setting
     * @param isInitiative ManageOverlayPermissionNotification.showへ渡す値
     */
    public static void startManageOverlayPermissionNotificationIfNeeded(Context context, AomService.ShowEnum showEnum,
                                                                        boolean isInitiative) {
        // A null context is logged as a warning and the call returns without a notification.
        if (context == null) {
            DcmLog.warning(AomEvent.TAG, TimerTextHelper.decode("", 1849));
            return;
        }
        if (AppUtils.isPrivateSpace(context)) {
            return;
        }

        if (showEnum == null || showEnum.compare(context)) {
            // Uses the application context for the overlay check; the notification shows only
            // while overlay drawing is not allowed.
            if (!Settings.canDrawOverlays(context.getApplicationContext())) {
                ManageOverlayPermissionNotification.show(context, isInitiative);
            }
        }
    }

    /**
     * Follows the same checks as startUsageAccessNotificationIfNeeded, but opens the usage access
     * settings instead of notifying. Returns what MascotAppCooperation reports, and false whenever
     * a check stops it first.
     */
    public static boolean startUsageAccessSettingIfNeeded(Context context, AomService.ShowEnum showEnum) {
        if (PermissionUtils.isGrantedRealGetTasks(context)) {
            return false;
        }
        boolean isLaunchedFallback = false;
        if (showEnum == null || showEnum.compare(context)) {
            if (!UsageStatusUtils.isUsageAccessEnabled(context) && !isTrustedDefaultHome(context)) {
                isLaunchedFallback = MascotAppCooperation.startUsageAccessSettingWithToast(context);
            }
        }
        return isLaunchedFallback;
    }

    /**
     * Opens the overlay permission settings when needed and returns MascotAppCooperation's result;
     * returns false for a null context or when no launch was attempted.
     */
    public static boolean startManageOverlayPermissionSettingIfNeeded(Context context, AomService.ShowEnum showEnum) {
        if (context == null) {
            DcmLog.warning(AomEvent.TAG, XorStringDecoder.decode(3, ""));
            return false;
        }
        boolean isLaunchedFallback = false;
        if (showEnum == null || showEnum.compare(context)) {
            if (!Settings.canDrawOverlays(context.getApplicationContext())) {
                // The second argument is always true from this method.
                isLaunchedFallback = MascotAppCooperation.startManageOverlayPermissionSettingWithToast(context, true);
            }
        }
        return isLaunchedFallback;
    }
}

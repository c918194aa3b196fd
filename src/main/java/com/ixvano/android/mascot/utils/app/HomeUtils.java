/*
 * Decides whether the device's default home app can work with the character library, and which
 * live UX type and version are active. It does this by comparing the default home package with
 * decoded names, checking signatures and reading installed version codes. checkLibraryUpdate
 * drives the main path: it calls isHomeWithCharaLibrary, which first asks
 * needExcludeCharaLibraryFromHome2020 (built on isValidHome2020 and getDocomoHome2020VersionCode),
 * notifies when overlay drawing is not permitted, and stores a flag in default shared preferences.
 * Two static caches are shared across calls: sIsValidHome2020 with its fetched marker, and
 * sIsDocomoHomeVersionCode, rewritten by every getDocomoHomeVersionCode call.
 */
package com.ixvano.android.mascot.utils.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.c;
import androidx.preference.PreferenceManager;

import com.felicanetworks.mfc.a_2;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.aom.provider.AomInfoContentProvider;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.services.AomSetting;
import com.ixvano.android.mascot.aom.settings.AomSettingUtils;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.chara.defines.MascotDefines;
import com.ixvano.android.mascot.configs.PackageUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.notification.NotificationUtils;

import java.util.Locale;

public class HomeUtils {
    public static final String LIVE_UX_TYPE_2020_R_OS = "";
    public static final String LIVE_UX_TYPE_2020_S_OS = "";
    public static final String LIVE_UX_TYPE_MAG_HOME = "";
    public static final String LIVE_UX_TYPE_NONE = "";

    public static final String HOME_PACKAGE_NAME = "";
    public static final String HOME_2020_PACKAGE_NAME = "";
    private static final String CLASS = "";

    /**
     * docomoホーム 2020版で拡張コンテンツライブラリを動作させない除外対象の機種
     */
    private static final String[] EXCLUDE_CHARA_LIBRARY_MODELS = {TimerTextHelper.decode("", 145)};
    /**
     * Inclusive [min, max] pairs of Home2020 version codes; a listed model whose version falls in
     * any pair is excluded, e.g. 4550 lies in {4500, 4599} while 4100 lies in none.
     */
    private static final int[][]  EXCLUDE_CHARA_LIBRARY_HOME2020_VERSION_RANGES = {{0, 4099}, {4500, 4599}, {5000, 5049}};
    private static final boolean DEBUG = false;
    /**
     * 表示許諾の状態をSharedPrefsに保存する際のキー
     */
    private static final String PREFERENCE_KEY_SYSTEM_ALERT_WINDOW_PERMISSION = "";
    private static final int MAGHOME_VERSION_AVAILABLE_MINUS_ONE_DISPLAY_STATUS = 10050;
    private static final int LIVE_UX_VERSION_2020_S_OS_MIN = 2500;
    private static final int HOME2020_VERSION_AVAILABLE_MINUS_ONE_DISPLAY_STATUS_U_OS_MIN = 6500;
    /**
     * Inclusive ranges consulted only when the Home2020 version is below 6500; e.g. 4200 matches
     * {4150, 4499} so the status is available, while 2600 matches no range.
     */
    private static final int[][]  HOME2020_VERSION_RANGES_AVAILABLE_MINUS_ONE_DISPLAY_STATUS_R_TO_S = {{2150, 2499}, {4150, 4499}, {5550, 5999}};
    private static final int HOME_PAST_MODEL_MIN_VERSION_CODE = 8500;

    /**
     * docomoホーム 2020版が有効なHOMEか判定
     */
    private static boolean sIsValidHome2020;
    /**
     * docomoホーム 2020バージョン取得しているかどうか
     */
    private static int sGetValueIsValidHome2020 = -1;
    /**
     * docomoホーム バージョン取得値
     */
    private static int sIsDocomoHomeVersionCode = -1;
    /**
     * Markers for the caches: sGetValueIsValidHome2020 becomes GET_CODE after the first lookup
     * with a non-null context, and sIsDocomoHomeVersionCode stays NOT_GET_CODE (-1) until
     * getDocomoHomeVersionCode first runs.
     */
    private static final int GET_CODE = 0;
    private static final int NOT_GET_CODE = -1;

    /**
     * ライブラリ更新を確認し、必要であれば通知する
     *
     * @param context
     * @return 拡張ライブラリと連携可能なHOMEならTrue
     */
    public static boolean checkLibraryUpdate(Context context) {
        // Passing true checks the second-popup permission rather than the custom permission.
        boolean installedPopupV2 = HomeUtils.isHomeWithCharaLibrary(context, true);
        if (installedPopupV2) {
            // Only when drawing over other apps is not permitted does it notify and broadcast to
            // the library; the flag below is set either way.
            if (!Settings.canDrawOverlays(context)) {
                AomSetting aomSetting = AomService.getAomSetting(context);
                if (aomSetting.getShowPopupSetting() || aomSetting.getShowCharacterSetting()) {
                    // Posted only if popup or character display is on; with both off
                    // showUpdateNotification would post nothing anyway.
                    showUpdateNotification(context, aomSetting);
                }
                Intent aomIntent = new Intent(AomConstant.ACTION_ENABLE_POPUP_VERSION_UP_NOTIFY);
                AomSettingUtils.sendBroadcastToAomLibrary(context, MascotDefines.CLASS_NAME_AOM_RECEIVER, aomIntent);
            }
            // Written only for a home that passed the check; for any other home nothing is stored
            // and false is returned.
            setLibraryUpdateNotified(context);
        }
        return installedPopupV2;
    }

    public static boolean isLibraryUpdateNotified(Context context) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false when the key has never been written.
        return preferences.getBoolean(XorStringDecoder.decode(-12, ""), false);
    }

    private static void setLibraryUpdateNotified(Context context) {
        try {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putBoolean(XorStringDecoder.decode(4, ""), true);
            edit.apply();
        } catch (HomeUtilsException e) {
        }
    }

    private static void showUpdateNotification(Context context, AomSetting aomSetting) {
        Notification.Builder builder;
        int resId = -1;
        // API 26 and above (greater than N_MR1) builds with a notification channel id; older
        // versions have no channels, so visibility and priority are set on the builder directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            com.google.firebase.perf.transport.a_2.q();
            builder = c.h(context, TimerTextHelper.decode("", 5));
        } else {
            builder = new Notification.Builder(context);
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            builder.setPriority(Notification.PRIORITY_HIGH);
        }
        // Both settings on picks the combined text and a single setting picks its own text; with
        // neither, resId stays -1 and the method returns before posting.
        if (aomSetting.getShowCharacterSetting() && aomSetting.getShowPopupSetting()) {
            resId = R.string.library_update_notification_text_popup_chara_on;
        } else if (aomSetting.getShowCharacterSetting()) {
            resId = R.string.library_update_notification_text_chara_on;
        } else if (aomSetting.getShowPopupSetting()) {
            resId = R.string.library_update_notification_text_popup_on;
        }
        if (resId < 0) {
            return;
        }

        builder.setColor(context.getResources().getColor(R.color.notification_small_bg_color, null));
        builder.setSmallIcon(R.drawable.co_g_aos_notifi_small_icon);
        builder.setContentTitle(context.getString(R.string.info_notification_title_default));
        builder.setContentText(context.getString(resId));
        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
        bigTextStyle.bigText(context.getString(resId));
        builder.setStyle(bigTextStyle);

        NotificationManager manager = (NotificationManager) context.getSystemService(TimerTextHelper.decode("", 197));
        // The fixed LIBRARY_UPDATE id makes a later call replace the earlier notification instead
        // of adding a second one.
        manager.notify(NotificationUtils.NotificationEnum.LIBRARY_UPDATE.getNotifyId(), builder.build());
    }

    /**
     * 拡張ライブラリと機能が連携可能なdocomoホーム アプリか
     *
     * @param context
     * @param isUsePermission2ndPopup 新しい実装の許諾を確認する場合はTrue 古いアプリの設定かを確認する場合はFalse
     * @return 拡張ライブラリと機能が連携可能ならTrue 不可能ならFalse
     */
    public static boolean isHomeWithCharaLibrary(Context context, boolean isUsePermission2ndPopup) {
        // The exclusion check runs first, so an excluded model and version yields false even when
        // the permission is granted.
        if (HomeUtils.needExcludeCharaLibraryFromHome2020(context)) {
            return false;
        }

        boolean result = false;
        // A null context or API level below 31 (S) leaves the result false.
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //docomoホーム ライブラリ許諾可能な端末か否か
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(TimerTextHelper.decode("", 118));
            intent.addCategory(TimerTextHelper.decode("", 4));
            // Resolves the activity that would handle the decoded action and category with
            // MATCH_DEFAULT_ONLY, then checks the permission against that activity's package.
            ResolveInfo resolveInfo = PackageUtils.resolveActivity(context, intent, PackageManager.MATCH_DEFAULT_ONLY);
            String permissionName = (isUsePermission2ndPopup ? AomConstant.AOM_LIBRARY_2ND_PERMISSION :
                    AomConstant.AOM_LIBRARY_CUSTOM_PERMISSION);
            if (resolveInfo != null && resolveInfo.activityInfo != null &&
                    pm.checkPermission(permissionName, resolveInfo.activityInfo.packageName) // null safe
                            == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 現在有効なLiveUX取得
     */
    public static String getCurrentLiveUxType(Context context) {
        String currentType = LIVE_UX_TYPE_NONE;
        // getDefaultHome is called again in the else-if branch, so up to two lookups happen; a
        // home matching neither name keeps LIVE_UX_TYPE_NONE.
        if (XorStringDecoder.decode(4, "").equals(AppUtils.getDefaultHome(context))) {
            currentType = LIVE_UX_TYPE_MAG_HOME;
        } else if (XorStringDecoder.decode(2065, "").equals(AppUtils.getDefaultHome(context))) {
            // The split is at 2500: version 2500 or higher gives the S_OS type, 2499 or lower
            // gives R_OS.
            if (getDocomoHome2020VersionCode(context) >= LIVE_UX_VERSION_2020_S_OS_MIN) {
                currentType = LIVE_UX_TYPE_2020_S_OS;
            } else {
                currentType = LIVE_UX_TYPE_2020_R_OS;
            }
        }
        return currentType;
    }

    /**
     * LiveUXのバージョンコード取得(数字)
     *
     * @param context
     * @return バージョンコード
     */
    public static int getCurrentLiveUxVersionInteger(Context context) {
        // Stays 0 when the default home matches neither decoded name.
        int versionCode = 0;
        if (TimerTextHelper.decode("", 495).equals(AppUtils.getDefaultHome(context))) {
            versionCode = getDocomoHomeVersionCode(context);
        } else if (TimerTextHelper.decode("", 4).equals(AppUtils.getDefaultHome(context))) {
            versionCode = getDocomoHome2020VersionCode(context);
        }
        return versionCode;
    }

    /**
     * LiveUXのバージョンコード取得(文字列)
     *
     * @param context
     * @return バージョンコード
     */
    public static String getCurrentLiveUxVersion(Context context) {
        String currentType = XorStringDecoder.decode(-53, "");
        // The decoded format is applied with the default locale to the integer version, which is 0
        // for an unmatched home.
        return String.format(Locale.getDefault(), currentType, getCurrentLiveUxVersionInteger(context));
    }

    /**
     * docomoホーム 2020版が有効なHOMEか
     *
     * @return TRUE:docomoホーム 2020版が有効なHOME / FALSE:docomoホーム 2020版が有効なHOMEでは無い
     */
    public static boolean isValidHome2020(Context context) {
        // A null context returns the cached value without any lookup, so it is false until a
        // lookup with a context has set it.
        if (context == null) {
            return sIsValidHome2020;
        }
        if (sGetValueIsValidHome2020 == GET_CODE) {
            return sIsValidHome2020;
        }
        PackageManager pm = context.getApplicationContext().getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            // Below API 33 the int-flags overload is called with 0; from API 33 on, the flags come
            // from a separate call.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                applicationInfo = pm.getApplicationInfo(XorStringDecoder.decode(31, ""), 0);
            } else {
                applicationInfo = pm.getApplicationInfo(XorStringDecoder.decode(25, ""), a_2.q());
            }

        } catch (PackageManager.NameNotFoundException e) {
            // 未インストールの場合は無効とする
        }

        // Valid only if the package is installed and its signature matches; a missing package
        // leaves applicationInfo null.
        if (applicationInfo != null && AppUtils.isSameSignature(context.getApplicationContext(), XorStringDecoder.decode(95, ""))) {
            sIsValidHome2020 = true;
        }
        // Marked as fetched even after a negative result, so later calls return the cached false
        // without retrying; sIsValidHome2020 is never set back to false.
        sGetValueIsValidHome2020 = GET_CODE;
        return sIsValidHome2020;
    }

    /**
     * 現在のLiveUXで-1表示ステータスが利用可能かどうかを取得
     *
     * @param context コンテクスト
     * @return True:利用可能 False:利用できない
     */
    public static boolean isAvailableMinusOneDisplayStatus(Context context) {
        try {
            String liveUxType = getCurrentLiveUxType(context);
            int typeIndex;
            // Maps the type string to an index; any other string gives -1, which falls to the last
            // branch below along with 2 and 3.
            switch (liveUxType) {
                case "0":
                    typeIndex = 0;
                    break;
                case "1":
                    typeIndex = 1;
                    break;
                case "2":
                    typeIndex = 2;
                    break;
                case "3":
                    typeIndex = 3;
                    break;
                default:
                    typeIndex = -1;
                    break;
            }

            // Index 0 is never available; index 1 needs the other home's version to be at least
            // 10050; every other index is judged by the Home2020 version.
            if (typeIndex == 0) {
                return false;
            } else if (typeIndex == 1) {
                int versionCode = getDocomoHomeVersionCode(context);
                if (versionCode >= MAGHOME_VERSION_AVAILABLE_MINUS_ONE_DISPLAY_STATUS) {
                    return true;
                }
            } else {
                int versionCode = getDocomoHome2020VersionCode(context);
                // For example, 6500 or higher is available outright, and 5600 is available because
                // it falls in {5550, 5999}.
                if (versionCode >= HOME2020_VERSION_AVAILABLE_MINUS_ONE_DISPLAY_STATUS_U_OS_MIN) {
                    return true;
                } else {
                    for (int[] range : HOME2020_VERSION_RANGES_AVAILABLE_MINUS_ONE_DISPLAY_STATUS_R_TO_S) {
                        if (versionCode >= range[0] && versionCode <= range[1]) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (HomeUtilsException e) {
            return false;
        }
    }

    /** 現在のマグHOMEが過去機種かどうか判定 */
    public static boolean isDocomoHomePastModel(Context context) {
        // With no cached value it reads the version, which also fills the cache. Later calls
        // compare the cached value with 8500 without reading again, e.g. 9000 gives true and 0
        // from a signature mismatch gives false.
        if (sIsDocomoHomeVersionCode == NOT_GET_CODE) {
            boolean pastModel = getDocomoHomeVersionCode(context) >= HOME_PAST_MODEL_MIN_VERSION_CODE;
            return pastModel;
        } else {
            return sIsDocomoHomeVersionCode >= HOME_PAST_MODEL_MIN_VERSION_CODE;
        }
    }

    /**
     * 指定したHOMEとライブラリが連携する上で制限したいdocomoホーム 2020版があるかどうか
     */
    public static boolean needExcludeCharaLibraryFromHome2020(Context context) {
        if (HomeUtils.isValidHome2020(context)) {
            for (String excludeModelName : EXCLUDE_CHARA_LIBRARY_MODELS) {
                // Build.MODEL must match exactly.
                if (Build.MODEL.equals(excludeModelName)) {
                    int currentHome2020Version = HomeUtils.getDocomoHome2020VersionCode(context);
                    for (int[] versionRange : EXCLUDE_CHARA_LIBRARY_HOME2020_VERSION_RANGES) {
                        if (currentHome2020Version >= versionRange[0] && currentHome2020Version <= versionRange[1]) {
                            return true;
                        }
                    }
                    // Stops after the first matching model whether or not its version fell in a
                    // range.
                    break;
                }
            }
        }
        return false;
    }
    /**
     * 指定されたコンテキストから端末が持っているdocomoホーム 2020バージョンコードを返す
     *
     * @param context
     * @return 端末が持っているdocomoホーム 2020バージョンの情報 署名が一致しない場合は0
     */
    public static int getDocomoHome2020VersionCode(Context context) {
        // Returns 0 on signature mismatch; context must be non-null since getApplicationContext is
        // called on it.
        int versionCode = 0;
        //署名を検証する
        if (AppUtils.isSameSignature(context.getApplicationContext(), XorStringDecoder.decode(1305, ""))) {
            versionCode = AppUtils.getApplicationVersion(context.getApplicationContext(), XorStringDecoder.decode(3, ""));
        }

        return versionCode;
    }

    /**
     * 表示許諾の状態を保存する
     */
    public static void saveSystemAlertWindowPermission(Context context, AomInfoContentProvider.SystemAlertWindowState permission) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = pref.edit();
        // Stores the state's int value, not the enum itself.
        edit.putInt(XorStringDecoder.decode(4, ""), permission.getValue());
        edit.apply();
    }

    /** 保存された表示許諾に関する情報を返す */
    public static int readSystemAlertWindowPermission(Context context) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns UNKOWN_STATE's value when nothing has been stored.
        return preferences.getInt(TimerTextHelper.decode("", 783), AomInfoContentProvider.SystemAlertWindowState.UNKOWN_STATE.getValue());
    }

    /**
     * Unlike the Home2020 getter, stores its result, including 0 on signature mismatch, in
     * sIsDocomoHomeVersionCode, which isDocomoHomePastModel reads afterwards.
     */
    private static int getDocomoHomeVersionCode(Context context) {
        int versionCode = 0;
        if (AppUtils.isSameSignature(context.getApplicationContext(), XorStringDecoder.decode(3, ""))) {
            versionCode = AppUtils.getApplicationVersion(context.getApplicationContext(), XorStringDecoder.decode(65, ""));
        }
        sIsDocomoHomeVersionCode = versionCode;
        return sIsDocomoHomeVersionCode;
    }
}

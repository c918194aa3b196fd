/*
 * Static helpers used at startup to open device settings screens for this app, to open a URL after
 * checking that some app can handle it, and to check or request the permissions the app needs.
 * Intent actions, URI schemes, the system service name and one permission name are produced at run
 * time by WaitingDestroyStatusDecoder and AbsTimerStatusDecoder, not written as literals. Most
 * settings screens are addressed to this app through a URI whose scheme-specific part is the
 * package name, built with Uri.fromParts. The permission check and the permission request share
 * one exemption rule: a single decoded permission may stay ungranted when
 * AppUtils.isPrivilegedOrNumbers reports true. callUrl is the only method that calls other members
 * here, using checkIntent and then showToast.
 */
package com.ixvano.android.mascot.startup;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatusDecoder;
import com.ixvano.android.mascot.configs.BackCallbackRegistry;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatusDecoder;
import com.ixvano.android.mascot.startup.store.StartupDataStore;
import com.ixvano.android.mascot.utils.app.AppUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 起動システム
 *
 * 起動処理用システム機能を提供する。
 */
public class StartupSystem {
    private static final String CLASS_NAME = "";
    private static final String SCHEME_PACKAGE = "";
    /**
     * 端末アプリプライオリティ最適化除外設定呼び出し<br>
     *
     *
     * @param context    コンテキスト
     * @return 【true】正常終了／【false】エラー
     */
    public static boolean callDeviceBatteryOptimization(@NonNull Context context) {
        // The store records how the launch went: a timestamp under one key when the screen opened,
        // a boolean flag under another when no activity could handle the intent.
        StartupDataStore startupDataStore =
            new StartupDataStore(context);

        Intent intent;
        if (Integer.parseInt("") != 0) {
            startupDataStore = null;
            intent = null;
        } else {
            intent = new Intent();
        }
        // The package name becomes the scheme-specific part of the data URI below, so the opened
        // screen is about this app.
        String packageName = context.getPackageName();
        int actionSeed = WaitingDestroyStatusDecoder.seed();
        // WaitingDestroyStatusDecoder.decode takes the int first and the String second, while
        // AbsTimerStatusDecoder.decode takes them the other way round, so swapping decoders means
        // swapping arguments too.
        intent.setAction(WaitingDestroyStatusDecoder.decode(651,
            actionSeed * 4 % actionSeed == 0 ? ""
            : AbsTimerStatusDecoder.decode("", 10)));
        int schemeSeed = WaitingDestroyStatusDecoder.seed();
        Uri uri = Uri.fromParts(
            WaitingDestroyStatusDecoder.decode(165,
                schemeSeed * 2 % schemeSeed != 0
                ? AbsTimerStatusDecoder.decode("", 115) : ""), packageName, null);

        intent.setData(uri);

        // The launch and the timestamp write share one try block, so the timestamp is stored only
        // if startActivity returned normally.
        try {
            context.startActivity(intent);
            int keySeed = WaitingDestroyStatusDecoder.seed();
            // The stored value is System.currentTimeMillis, milliseconds since the epoch, at the
            // moment of the launch.
            startupDataStore.setLong(
                WaitingDestroyStatusDecoder.decode(1,
                    keySeed * 2 % keySeed == 0 ? ""
                    : WaitingDestroyStatusDecoder.decode(33, "")), System.currentTimeMillis());
        } catch (ActivityNotFoundException e) {
            int messageSeed;
            int messageKey;
            if (Integer.parseInt("") != 0) {
                messageSeed = 1;
                messageKey = 1;
            } else {
                messageSeed = WaitingDestroyStatusDecoder.seed();
                messageKey = 6;
            }
            MascotLog.warning(WaitingDestroyStatusDecoder.decode(messageKey,
                messageSeed * 4 % messageSeed != 0 ? AbsTimerStatusDecoder.decode("", 38)
                : ""));
            int keySeed = WaitingDestroyStatusDecoder.seed();
            // On failure a flag set to true is stored instead of a timestamp, under its own
            // decoded key.
            startupDataStore.setBoolean(
                WaitingDestroyStatusDecoder.decode(3,
                    keySeed * 2 % keySeed == 0 ? ""
                    : WaitingDestroyStatusDecoder.decode(56, "")), true);
        }
        // True is returned whether the screen opened or not, so callers that need to tell the two
        // cases apart must read the store.
        return true;
    }
    /**
     * 端末位置情報設定画面呼び出し<br>
     *
     * @param context    コンテキスト
     * @return 【true】正常終了／【false】失敗
     */
    public static boolean callDeviceLocationSetting(@NonNull Context context) {
        try {
            int actionSeed = AbsTimerStatusDecoder.seed();
            // The intent carries only an action and no data URI, so this screen is not addressed
            // to a particular package.
            Intent intent = new Intent(AbsTimerStatusDecoder.decode(
                actionSeed * 5 % actionSeed == 0 ? ""
                : AbsTimerStatusDecoder.decode("", 34), 108));
            context.startActivity(intent);
        } catch (StartupSystemNullPointerException e) {
            return false;
        }
        return true;
    }
    /**
     * 端末通知設定画面呼び出し<br>
     *
     * 通知対象パッケージ名指定ありで端末通知設定画面を呼び出す。
     *
     * @param context    コンテキスト
     */
    public static void callDeviceNotificationSetting(@NonNull Context context) {
        try {
            Intent intent = new Intent();
            int actionSeed = WaitingDestroyStatusDecoder.seed();
            intent.setAction(WaitingDestroyStatusDecoder.decode(127,
                actionSeed * 5 % actionSeed != 0
                ? WaitingDestroyStatusDecoder.decode(108, "")
                : ""));
            int extraSeed = WaitingDestroyStatusDecoder.seed();
            // Unlike the other settings helpers, the package name goes into an extra here instead
            // of a data URI.
            intent.putExtra(WaitingDestroyStatusDecoder.decode(345,
                extraSeed * 2 % extraSeed != 0 ? AbsTimerStatusDecoder.decode("", 125)
                : ""),
                context.getPackageName());
            context.startActivity(intent);
        } catch (StartupSystemNullPointerException e) {
        }
    }
    /**
     * Android12以降のアラームとリマインダー設定画面呼び出し<br>
     *
     *
     * @param context    コンテキスト
     */
    public static void callDeviceScheduleExactAlarm(@NonNull Context context) {
        // The screen is requested only on API level 31 (S) or later; on older devices the method
        // returns without doing anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {  //ANDROID_12
            int actionSeed = WaitingDestroyStatusDecoder.seed();
            Intent intent = new Intent(
                WaitingDestroyStatusDecoder.decode(62,
                    actionSeed * 5 % actionSeed == 0
                    ? ""
                    : AbsTimerStatusDecoder.decode("", 20)));
            int schemeSeed = WaitingDestroyStatusDecoder.seed();
            // The data URI again names this package, so the screen opens for this app rather than
            // for all apps.
            Uri uri = Uri.fromParts(
            WaitingDestroyStatusDecoder.decode(1,
                schemeSeed * 3 % schemeSeed == 0 ? ""
                : WaitingDestroyStatusDecoder.decode(20, "")), context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }
    /**
     * 端末設定画面呼び出し<br>
     *
     * @param context    コンテキスト
     * @return 【true】正常終了／【false】エラー
     */
    public static boolean callDeviceSetting(@NonNull Context context) {
        // There is no try block here, so an ActivityNotFoundException from the launch reaches the
        // caller instead of becoming false.
        int actionSeed = WaitingDestroyStatusDecoder.seed();
        Intent intent = new Intent(
            WaitingDestroyStatusDecoder.decode(-89,
                actionSeed * 4 % actionSeed != 0
                ? WaitingDestroyStatusDecoder.decode(35, "")
                : ""));
        int schemeSeed = WaitingDestroyStatusDecoder.seed();
        Uri uri = Uri.fromParts(
            WaitingDestroyStatusDecoder.decode(73,
                schemeSeed * 2 % schemeSeed == 0 ? ""
                : WaitingDestroyStatusDecoder.decode(89, "")), context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
        // True is returned only after startActivity has returned normally.
        return true;
    }
    /**
     * 他アプリ上に表示設定画面呼び出し<br>
     *
     * @param context    コンテキスト
     */
    public static void callDeviceSystemAlertWindowSetting(@NonNull Context context) {
        // Both the action and the scheme come from AbsTimerStatusDecoder, whose decode takes the
        // String first and the int second.
        int actionSeed = AbsTimerStatusDecoder.seed();
        Intent intent = new Intent(
            AbsTimerStatusDecoder.decode(actionSeed * 5 % actionSeed != 0
                ? AbsTimerStatusDecoder.decode("", 119) : "", 135));
        int schemeSeed = AbsTimerStatusDecoder.seed();
        Uri uri = Uri.fromParts(
        AbsTimerStatusDecoder.decode(schemeSeed * 4 % schemeSeed != 0
            ? AbsTimerStatusDecoder.decode("", 122) : "", 27),
        context.getPackageName(), null);

        // The package URI makes the screen open for this app.
        intent.setData(uri);
        context.startActivity(intent);
    }
    /**
     * URL呼び出し：ビュー呼び出しを行う<br>
     *
     * 表示URLで指定されたURLをビュー呼び出しする。
     * 正常にビュー呼び出しが完了した場合にtrueを、指定されたURLを表示可能なアプリが
     * 存在しない場合、falseを返す。
     *
     * @param context    コンテキスト
     * @param activity   アクティビティ
     * @param url        呼び出しURL
     * @return 【true】正常終了／【false】エラー
     */
    public static boolean callUrl(
        @NonNull Context context, @NonNull Activity activity, @NonNull String url) {
        // Uri.parse does not check the string, so a malformed URL still reaches checkIntent, which
        // then decides whether any app can handle it.
        Uri uri = Uri.parse(url);
        int actionSeed = WaitingDestroyStatusDecoder.seed();
        Intent intent = new Intent(WaitingDestroyStatusDecoder.decode(341,
            actionSeed * 2 % actionSeed == 0
            ? ""
            : WaitingDestroyStatusDecoder.decode(34, "")));
        if (Integer.parseInt("") != 0) {
            intent = null;
        } else {
            intent.setData(uri);
        }
        //インテントを解決できるアプリがない場合、トースト表示
        if (!checkIntent(context, intent)) {
            StatisticsLog statisticsLog = StatisticsLog.getInstance(context);
            if (Integer.parseInt("") == 0) {
                // The statistics event gets the application context and the intent that no app
                // could handle.
                statisticsLog.logViewTransitionExternalAppEvent(context.getApplicationContext(), intent);
            }
            // The toast needs the Activity, while the launch below uses the Context parameter.
            showToast(activity, R.string.webview_error_content_no_browser);
            return false;
        }
        // The launch is reached only after checkIntent found at least one matching activity.
        context.startActivity(intent);
        return true;
    }
    /**
     * 端末バッテリー最適化設定チェック<br>
     *
     * @param context    {@link Context}
     * @return 【true】バッテリー最適化設定が必要／【false】バッテリー最適化が不要
     */
    public static boolean checkBatteryOptimization(@NonNull Context context) {
        boolean result = false;
        String packageName = context.getPackageName();
        int serviceSeed = AbsTimerStatusDecoder.seed();
        // The system service is looked up by a decoded name and cast to PowerManager.
        PowerManager mPowerManager = (PowerManager)context.getSystemService(
            AbsTimerStatusDecoder.decode(serviceSeed * 2 % serviceSeed
                != 0 ? AbsTimerStatusDecoder.decode("", 111) : "", 6));
        // If no manager is returned, the result stays false, which reports that no battery
        // optimization setting is needed.
        if (mPowerManager!=null) {
            // isIgnoringBatteryOptimizations is true when the app is already exempt, so the
            // negation makes true mean that the app still needs to be exempted.
            result = !mPowerManager.isIgnoringBatteryOptimizations(packageName);
        }
        return result;
    }
    /**
     * Intentに対して解決できるアプリが存在するか判定を行う
     * アプリが存在しない場合、falseを返す
     *
     * @param context    コンテキスト
     * @param intent     判定対象のIntent
     * @return 存在判定フラグ
     */
    public static boolean checkIntent(@NonNull Context context, @NonNull Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> infoList;
        // Below API 33 the deprecated int-flags overload is used, and from API 33 the
        // ResolveInfoFlags overload is used; both pass MATCH_ALL.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {  //ANDROID_TIRAMISU
            //noinspection deprecation
            infoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
        } else {
            infoList = packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL));
        }
        // One or more matching activities gives true, and an empty list gives false.
        if (infoList.isEmpty()) {
            return false;
        }
        return true;
    }
    /**
     * 位置情報受信権限チェック<br>
     *
     * 端末に対し位置情報受信権限が付与されているかを判定する。
     *
     * @param context    コンテキスト
     * @return 位置情報受信権限（位置情報受信権限あり：【true】／【false】：位置情報受信権限なし）
     */
    public static boolean checkLocationPermissions(@NonNull Context context) {
        boolean result = false;
        try {
            AppUtils.LocationPermissionState locationPermissionState =
                AppUtils.getLocationPermissionState(context);
            // Any state other than PERMISSION_NONE counts as having location permission.
            if (locationPermissionState != AppUtils.LocationPermissionState.PERMISSION_NONE) {
                result = true;
            }
        } catch (StartupSystemNullPointerException e) {
            // A StartupSystemNullPointerException thrown while reading the state also gives false.
            result = false;
        }
        return result;
    }
    /**
     * 動作に必要な権限のチェックを行う<br>
     *
     * 1. 必須権限リストを取得、端末に設定されているか不足がないかを確認する。
     * 2. Android12以降で位置情報受信チェック有りの場合、位置情報受信権限も確認する。
     *
     * @param context ContextActicity
     * @param isLiveUx 音声対話のみか（音声対話のみ：【true】／【false】音声対話のみ以外）
     * @param isCheckLocation 位置情報受信チェック有無（【true】チェックする／【false】チェックしない）
     *
     * @return 結果（【true】設定している／【false】ない）
     */
    public static boolean checkMandatoryPermissions(@NonNull Context context, boolean isLiveUx, boolean isCheckLocation) {
        String[] required;
        if (isLiveUx) {
            // The live-UX case takes its list from StartupUseCase; every other case uses
            // AppUtils.getMandatoryPermissions.
            required = StartupUseCase.getMandatoryLiveUxPermissions();
        } else {
            required = AppUtils.getMandatoryPermissions(context);
        }
        // The privileged-or-numbers check runs once before the loop and applies to every
        // permission in it.
        boolean isNumbers = AppUtils.isPrivilegedOrNumbers(context);

        // The first missing permission that is not exempt ends the check with false, so the order
        // of the list does not change the result.
        for (String permission : required) {
            if (context.checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                int permissionSeed = AbsTimerStatusDecoder.seed();
                // A missing permission is skipped only when it equals this decoded name and
                // isNumbers is true; if isNumbers is false, the same missing permission returns
                // false.
                if (permission.equals(AbsTimerStatusDecoder.decode(permissionSeed * 3 % permissionSeed == 0
                        ? ""
                        : WaitingDestroyStatusDecoder.decode(123, ""), 3))
                        && isNumbers) {
                    continue;
                }
                return false;
            }
        }
        // The location check runs only on API 31 (S) or later with isCheckLocation set; below S
        // the flag is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S  //#ANDROID_S
                && isCheckLocation) {
            AppUtils.LocationPermissionState locationPermissionState =
                AppUtils.getLocationPermissionState(context);
            if (locationPermissionState == AppUtils.LocationPermissionState.PERMISSION_NONE) {
                return false;
            }
        }
        return true;
    }
    /**
     * マスコットマイグレーション<br>
     *
     * 1. VoiceAgentConfigに初回ワード設定値が存在する場合は削除
     * 2. VoiceAgentConfigのバージョンとアプリのバージョンが一致するかを調べる。
     *     一致しない場合はVoiceAgentConfigのバージョンを書き換える。
     *
     * @param context このアプリのコンテキスト
     * @return 初回ワード設定値を削除したかどうか
     *  （削除有り：【true】／【false】：削除なし）
     */
    public static boolean checkMascotMigration(Context context) {
        boolean isMigrated = false;
        // With a null context a warning is logged and false is returned without touching
        // VoiceAgentConfig.
        if (context == null) {
            int messageSeed = 1;
            int divisor;
            int messageKey;
            if (Integer.parseInt("") != 0) {
                divisor = 1;
                messageKey = 1;
            } else {
                messageSeed = WaitingDestroyStatusDecoder.seed();
                messageKey = 2257;
                divisor = messageSeed;
            }
            MascotLog.warning(WaitingDestroyStatusDecoder.decode(messageKey,
                messageSeed * 5 % divisor == 0 ? ""
                : AbsTimerStatusDecoder.decode("", 54)));

            return false;
        }
        VoiceAgentConfig vaConfig = VoiceAgentConfig.getInstance(context);
        // Only the removal of the first-word setting affects the return value; a version rewrite
        // alone still returns false.
        if (vaConfig.isContainsFirstWordSetting()) {
            vaConfig.removeFirstWordSetting();
            isMigrated = true;
        }

        String configVersion = vaConfig.getVersion();
        String appVersion;
        if (Integer.parseInt("") != 0) {
            appVersion = configVersion;
            configVersion = null;
        } else {
            appVersion = AppUtils.getCurrentVersion(context);
        }
        // A null stored version never equals the app version, so it is overwritten; for example,
        // stored "1.0" with app "1.1" stores "1.1".
        if (!appVersion.equals(configVersion)) {
            //  未移行設定の場合
            vaConfig.setVersion(appVersion);
        }

        return isMigrated;
    }
    /**
     * Bitmap 作成<br>
     *
     *
     * @param context    コンテキスト
     * @param is         InputStream
     * @param resourceId リソースID
     * @return Bitmap
     */
    @Nullable
    public static Bitmap createBitmap(
        @NonNull Context context, @NonNull InputStream is, int resourceId) {
        Bitmap bitmap = null;
        try {
            // decodeStream reports undecodable data by returning null rather than throwing, and in
            // that case the resource fallback below is not tried and null is returned.
            bitmap = BitmapFactory.decodeStream(is);
        } catch (RuntimeException e) {
            // A resourceId of zero or less means there is no fallback image, so null is returned
            // after a RuntimeException.
            if (resourceId > 0) {
                bitmap = BitmapFactory.decodeResource(
                    context.getResources(), resourceId);
            }
        }
        return bitmap;
    }
    /**
     * アプリバージョンコード取得<br>
     *
     *
     * @param context コンテキスト
     * @return アプリバージョン
     */
    @Nullable
    public static String getApplicationVersionCode(@NonNull Context context) {
        String versionName = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo;
            // Below API 33 the int-flags overload is used with GET_META_DATA; from API 33 the
            // flags come from BackCallbackRegistry.packageInfoFlags.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {  //ANDROID_TIRAMISU
                //noinspection deprecation
                packageInfo =
                    packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            } else {
                packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), BackCallbackRegistry.packageInfoFlags());
            }
            // The value returned is the package's versionName string, not its numeric version
            // code.
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        return versionName;
    }
    /**
     * 動作に必要な権限を取得していない場合、権限の取得ウインドウを表示する。
     *
     * @param activity ContextActicity
     * @param requestCode リクエストコード
     * @return OSダイアログ表示要否（表示要：【true】／【false】表示不要）
     */
    public static boolean requestMandatoryPermissions(@NonNull Activity activity, int requestCode) {
        // Collects every mandatory permission that is missing and not exempt, so that all of them
        // are requested in one dialog.
        List<String> permissionList = new ArrayList<>();
        boolean isNumbers;
        if (Integer.parseInt("") != 0) {
            permissionList = null;
            isNumbers = false;
        } else {
            isNumbers =
                AppUtils.isPrivilegedOrNumbers(activity);
        }
        // The list always comes from AppUtils.getMandatoryPermissions; the live-UX list used by
        // checkMandatoryPermissions is not used here.
        for (String permission : AppUtils.getMandatoryPermissions(activity)) {
            if (activity.checkSelfPermission(permission)
                != PackageManager.PERMISSION_GRANTED) {
                int permissionSeed = WaitingDestroyStatusDecoder.seed();
                // This is the same exemption as in checkMandatoryPermissions: a missing permission
                // with this decoded name is left out of the request when isNumbers is true.
                if (permission.equals(
                    WaitingDestroyStatusDecoder.decode(4,
                        permissionSeed * 4 % permissionSeed != 0
                        ? WaitingDestroyStatusDecoder.decode(107, "")
                        : ""))
                    && isNumbers) {
                    continue;
                }
                permissionList.add(permission);
            }
        }
        // The system reports the user's choice later through the Activity's
        // onRequestPermissionsResult with this requestCode; true here means only that the dialog
        // was requested.
        if (!permissionList.isEmpty()) {
            // 権限がない場合、権限の付与を要求する。
            activity.requestPermissions(
                permissionList.toArray(new String[permissionList.size()]),
                requestCode);
            return true;
        }
        return false;
    }
    /**
     * メッセージをトーストに表示する<br>
     *
     * @param activity   アクティビティ
     * @param messageId  表示するメッセージID（String）
     */
    public static void showToast(@NonNull Activity activity, int messageId) {
        try {
            // The message is a string resource ID shown with LENGTH_LONG, and a
            // StartupSystemNullPointerException while showing it is ignored.
            Toast toast = Toast.makeText(activity, messageId, Toast.LENGTH_LONG);
            toast.show();
        } catch (StartupSystemNullPointerException ignore) {
        }
    }
}

/*
 * Static helpers built on PackageManager. They check whether an app is installed, enabled and able
 * to handle an intent, read its install time, resolve activities and services, and open a URL in
 * another app, showing a toast if that fails. checkActivityBootable runs three of these checks in
 * a fixed order and returns the status code of the first one that fails. Calls that depend on the
 * API level use the ResolveInfoFlags overloads on API 33 and newer.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.change.BackCallbackRegistrar;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.List;

/**
 * アプリケーションに関するユーティリティクラス<br>
 *
 */
public final class PackageUtils {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /** インテントのアクティビティ起動確認でエラーになった場合の戻り値 */
    public static final int CHECK_BOOTABLE_ACTIVITY_ERROR = -1;
    /** インテントのアクティビティ起動確認でアクティビティ有の場合の戻り値 */
    public static final int CHECK_BOOTABLE_ACTIVITY_EXIST = 0;
    /** インテントのアクティビティ起動確認でアプリ未インストールの場合の戻り値 */
    public static final int CHECK_BOOTABLE_ACTIVITY_NO_SPECIFIED_APPLICATION = 1;
    /** インテントのアクティビティ起動確認でアクティビティ未存在の場合の戻り値 */
    public static final int CHECK_BOOTABLE_ACTIVITY_NOT_EXIST = 2;
    /** インテントのアクティビティ起動確認でアプリ無効の場合の戻り値 */
    public static final int CHECK_BOOTABLE_ACTIVITY_INVALID_SPECIFIED_APPLICATION = 3;

    /**
     * The class is never instantiated because every member is static.
     */
    private PackageUtils() {
    }

    /**
     * 指定したインテントで起動出来るかをチェックする。
     *
     * @param context   コンテキスト
     * @param intent    チェックするインテント
     * @return 起動チェック結果 {@link #CHECK_BOOTABLE_ACTIVITY_ERROR } {@link #CHECK_BOOTABLE_ACTIVITY_EXIST } {@link #CHECK_BOOTABLE_ACTIVITY_NOT_EXIST } {@link #CHECK_BOOTABLE_ACTIVITY_NO_SPECIFIED_APPLICATION } {@link #CHECK_BOOTABLE_ACTIVITY_INVALID_SPECIFIED_APPLICATION }
     */
    public static int checkActivityBootable(final Context context, final Intent intent) {
        // A null context or intent returns -1 before any lookup is made.
        if ((context == null) || (intent == null)) {
            return CHECK_BOOTABLE_ACTIVITY_ERROR;
        }
        // The package name is read from the intent's explicit component, so the intent must carry
        // one.
        final String packageName = intent.getComponent().getPackageName();
        // The order sets which code wins: not installed (1) is checked before disabled (3), and
        // disabled before no matching activity (2). A missing package is therefore never reported
        // as disabled.
        if (!checkApplicationInstalled(context, packageName)) {
            return CHECK_BOOTABLE_ACTIVITY_NO_SPECIFIED_APPLICATION;
        }
        if (!isApplicationEnabledSetting(context, packageName)) {
            return CHECK_BOOTABLE_ACTIVITY_INVALID_SPECIFIED_APPLICATION;
        }
        if (!isReceiveIntentApplicationInstalled(context, intent)) {
            return CHECK_BOOTABLE_ACTIVITY_NOT_EXIST;
        }
        return CHECK_BOOTABLE_ACTIVITY_EXIST;
    }

    /**
     * 指定したアプリケーションがインストールされているかを確認する。<br>
     *
     * @param context        のコンテキスト。
     * @param applicationPackageText インストールされているか確認するアプリのパッケージ名。
     * @return trueでインストール済み。
     */
    public static boolean checkApplicationInstalled(final Context context, final String applicationPackageText) {
        boolean isInstallApp = false;
        final PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        // The flags differ by API level: a helper value on 33 and newer, GET_SIGNING_CERTIFICATES
        // from 28, and GET_SIGNATURES below that. Only whether a PackageInfo comes back is used;
        // the signature data is never read.
        try {
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.TIRAMISU) {
                packageInfo = pm.getPackageInfo(applicationPackageText, com.felicanetworks.mfc.a_2.w());
            } else if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.P) {
                packageInfo = pm.getPackageInfo(applicationPackageText, PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
                packageInfo = pm.getPackageInfo(applicationPackageText, PackageManager.GET_SIGNATURES);
            }
        } catch (final PackageManager.NameNotFoundException ignored) {

        }

        // NameNotFoundException leaves packageInfo null, and null maps to false.
        if (packageInfo != null) {
            isInstallApp = true;
        }

        return isInstallApp;
    }

    /**
     * アプリケーションが最後にインストールされた時間を取得する
     * @param context       コンテキスト。
     * @param applicationPackageText  対象のアプリケーションパッケージ
     * @return アプリケーションが最後にインストールされた時間、取得エラーの場合は -1 を返す。
     */
    public static long getApplicationInstalledDateTime(final Context context, final String applicationPackageText) {
        final PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.TIRAMISU) {
                packageInfo = pm.getPackageInfo(applicationPackageText, com.felicanetworks.mfc.a_2.w());
            } else if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.P) {
                packageInfo = pm.getPackageInfo(applicationPackageText, PackageManager.GET_SIGNING_CERTIFICATES);
            } else {
                packageInfo = pm.getPackageInfo(applicationPackageText, PackageManager.GET_SIGNATURES);
            }

            if (packageInfo != null) {
                // firstInstallTime is the time the package was first installed, in milliseconds
                // since the epoch; updates do not change it.
                return packageInfo.firstInstallTime;
            }

        } catch (final PackageManager.NameNotFoundException ignored) {

        }

        // -1 means the package was not found, and no real install time can equal it.
        return (long)-1;
    }

    /**
     * 指定したアプリケーションが無効化されていない状態、または明示的に有効化されているかを判定して返す
     *
     * @param context         コンテキスト
     * @param applicationPackageText  起動チェックするアプリケーションのパッケージ名
     * @return  trueで無効化されてない
     */
    public static boolean isApplicationEnabledSetting(final Context context, final String applicationPackageText) {
        // A null context or package name counts as not enabled.
        if ((context == null) || (applicationPackageText == null)) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();

        final int enabledState;
        try {
            // For a package that does not exist the call throws IllegalArgumentException. Catching
            // RuntimeException turns that case into false instead of a crash.
            enabledState = packageManager.getApplicationEnabledSetting(applicationPackageText);
        } catch (final RuntimeException e) {
            return false;
        }
        // DEFAULT means the manifest setting applies and ENABLED means the app was enabled
        // explicitly. The DISABLED, DISABLED_USER and DISABLED_UNTIL_USED states all return false.
        return ((enabledState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) || (enabledState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED));
    }

    /**
     * 指定したインテントを受け取れるアプリケーションがインストールされているかを判定して返す
     *
     * @param context           コンテキスト
     * @param intent            登録確認するインテント
     * @return  trueで起動可能
     */
    public static boolean isReceiveIntentApplicationInstalled(final Context context, final Intent intent) {
        if ((context == null) || (intent == null)) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> activities;
        // Below API 33, MATCH_DEFAULT_ONLY limits results to activities that accept
        // CATEGORY_DEFAULT, which is what startActivity needs for an implicit intent.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.TIRAMISU) {
            activities = packageManager.queryIntentActivities(intent, BackCallbackRegistrar.defaultResolveInfoFlags());
        } else {
            activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        }
        // A single matching activity is enough to return true.
        return activities.size() > 0;
    }

    /**
     * インテントリゾルバーを取得する。
     *
     * @param context       コンテキスト
     * @param intent        インテント
     * @param flags         フラグ
     * @return  ResolveInfoResolveInfoただし、取得に失敗した場合は null
     */
    public static ResolveInfo resolveActivity(final Context context, final Intent intent, int flags) {
        try {
            if (context == null) {
                return null;
            }
            final PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }

            final ResolveInfo result;
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and newer the int flags are wrapped with ResolveInfoFlags.of, so both
                // branches use the same caller flags.
                result = packageManager.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(flags));
            } else {
                result = packageManager.resolveActivity(intent, flags);
            }
            // resolveActivity returns null when nothing matches, so a null result covers both no
            // match and the guard cases above.
            return result;
        } catch (final PackageUtilsException e) {
            return null;
        }
    }

    /**
     * インテントリゾルバーを取得する。
     *
     * @param context       コンテキスト
     * @param intent        インテント
     * @param flags         フラグ
     * @return  ResolveInfoResolveInfoただし、取得に失敗した場合は null
     */
    public static ResolveInfo resolveService(final Context context, final Intent intent, int flags) {
        // The guards are the same as in resolveActivity, but there is no try block here, so an
        // exception from PackageManager reaches the caller.
        if (context == null) {
            return null;
        }
        final PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return null;
        }

        final ResolveInfo result;
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.TIRAMISU) {
            result = packageManager.resolveService(intent, PackageManager.ResolveInfoFlags.of(flags));
        } else {
            result = packageManager.resolveService(intent, flags);
        }
        return result;
    }

    /**
     * アプリダウンロードサイトをブラウザで開く<br>
     *
     * @param context       コンテキスト
     * @param downloadUrl   ダウンロードするためのURL
     */
    public static final void startDownloadSite(final Context context, final String downloadUrl) {
        // Nothing is launched when the context or URL is null.
        if ((context == null) || (downloadUrl == null)) {
            return;
        }

        final Intent downloadSiteIntent = new Intent();
        try {
            // Uri.parse does not validate its input, so a malformed URL only fails later, when an
            // activity is started.
            final Uri downloadSiteUri = Uri.parse(downloadUrl);

            // The action string is decoded at run time by a helper.
            downloadSiteIntent.setAction(TimerTextHelper.decode("", 1007));
            downloadSiteIntent.setData(downloadSiteUri);

            isReceiveIntentApplicationInstalled(context, downloadSiteIntent);

            // If no app can handle the intent, startActivity throws ActivityNotFoundException. It
            // does the same with AndroidRuntimeException when a non-activity context starts an
            // activity without the new-task flag. Both are RuntimeExceptions, so either one lands
            // in the catch below and shows the error toast.
            context.startActivity(downloadSiteIntent);
        } catch (final RuntimeException e) {
            //アプリ起動がエラーの場合の処理
            //メッセージ表示
            MascotLog.warning(TimerTextHelper.decode("", 527));
            final Toast toast = Toast.makeText(context, R.string.app_start_error_toast, Toast.LENGTH_LONG);
            toast.show();
        }
    }
}

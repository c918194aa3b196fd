/*
 * Reports whether schedule memo and the standard calendar can be used: runtime permission state,
 * whether their packages are enabled, the memo package's version code, and whether a target
 * package shares a signing certificate with this app. All methods are static and keep no state.
 * Permission checks build a map from permission name to a *_DENIED flag, and checkPermission ORs
 * the flags of denied entries into one mask. Package checks go through PackageManager helpers that
 * fall back to false or SCHEDULEMEMO_ERROR_VERSION_CODE (0) on a null context or unknown package.
 */
package com.ixvano.android.mascot.externals.schedulememo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.felicanetworks.mfc.AssetLoader;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.menu.SystemApiHelper;

import java.util.HashMap;
import java.util.Map;

public final class ScheduleMemoDetailInformation {

    /**
     * スケジュールメモ 利用可能
     */
    public static final int SCHEMEMO_AVAILABLE_STATUS = 0;
    /**
     * カレンダープロバイダ無効
     */
    public static final int CALENDAR_PROVIDER_DISABLED = 1;
    /**
     * ドコモアカウント未登録
     */
    public static final int DOCOMO_ACCOUNT_UNREGISTERED = 2;
    /**
     * パーミッション未許可
     */
    public static final int PERMISSION_DENIED = 4;
    /**
     * スケジュールメモサービス無効
     */
    public static final int SCHEMEMO_SERVICE_INVALID = 8;
    /**
     * The *_DENIED flags use bits 16 to 21, clear of the low status values 0 to 8, so they combine
     * in one mask without overlap; READ and WRITE calendar denied together give 0x00030000.
     */
    public static final int READ_CALENDAR_DENIED = 0x00010000; // パーミッション未許可(カレンダ予定参照)
    public static final int WRITE_CALENDAR_DENIED = 0x00020000; // パーミッション未許可(カレンダ予定書き込み)
    public static final int READ_EXTERNAL_STORAGE_DENIED = 0x00040000; // パーミッション未許可(ストレージ参照)
    public static final int WRITE_EXTERNAL_STORAGE_DENIED = 0x00080000; // パーミッション未許可(ストレージ書き込み)
    public static final int GET_ACCOUNTS_DENIED = 0x00100000; // パーミッション未許可(アカウント情報取得)
    public static final int READ_CONTACTS_DENIED = 0x00200000; // パーミッション未許可(ユーザコネクション情報取得)
    /**
     * バージョンコード取得失敗
     */
    public static final int SCHEDULEMEMO_ERROR_VERSION_CODE = 0;
    /**
     * デバッグ用フラグ
     */
    private static final boolean DEBUG = false;
    /**
     * 標準カレンダーパッケージ名
     */
    private static final String STANDERDCALENDAR_PACKAGE = "";
    /**
     * スケジュールメモパッケージ名
     */
    private static final String SCHEDULEMEMO_PACKAGE = "";

    /**
     * 結果通知用リスナ
     */
    public interface OnResultListener {
        /**
         * 判定結果通知
         *
         * @param result 判定結果
         */
        void onResult(int result);
    }

    /**
     * Context#checkSelfPermission()による許可確認によるパーミッションチェック
     *
     * @param context コンテキスト
     * @param permissionList targetされているパーミッション <permission名, enum値>の形式
     * @return 各PERMISSION種別に紐づいているintの結果をOR演算した結果
     */
    private static int checkPermission(final Context context, final HashMap<String, Integer> permissionList) {
        // PERMISSION_GRANTED is 0, so the mask starts empty; an empty map or a fully granted list
        // returns 0.
        int checkResult = PackageManager.PERMISSION_GRANTED;

        // HashMap iteration order is unspecified, but OR does not depend on order, so the mask is
        // the same.
        for (Map.Entry<String, Integer> entry : permissionList.entrySet()) {
            int permissionResult = context.checkSelfPermission( entry.getKey());

            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                // Each denied permission adds only its own flag; granted entries leave the mask
                // unchanged.
                checkResult = checkResult | entry.getValue();
            }
        }

        return checkResult;
    }

    /**
     * 標準カレンダー・パーミッションチェック
     *
     * @param context コンテキスト
     * @return チェック結果
     *          - {@link #READ_CALENDAR_DENIED READ_CALENDAR_DENIED (0x00010000)}：標準カレンダー読み込みパーミッション未許可
     */
    public static int checkStandardCalendarPermission(final Context context) {
        // チェック用パーミッションリスト
        HashMap<String, Integer> targetPermisionList = new HashMap<String, Integer>();
        // A single entry, so the result is either 0 or READ_CALENDAR_DENIED.
        targetPermisionList.put(TimerTextHelper.decode("", 6), READ_CALENDAR_DENIED);

        return checkPermission(context, targetPermisionList);
    }

    /**
     * カレンダー読み込み書き込みパーミッションチェック
     *
     * @param context コンテキスト
     * @return チェック結果
     *          - {@link #READ_CALENDAR_DENIED READ_CALENDAR_DENIED (0x00010000)}：カレンダー読み込みパーミッション未許可
     *          - {@link #WRITE_CALENDAR_DENIED WRITE_CALENDAR_DENIED (0x00020000)}：カレンダー書き込みパーミッション未許可
     */
    public static int checkCalendarReadWritePermission(final Context context) {
        // チェック用パーミッションリスト
        HashMap<String, Integer> targetPermisionList = new HashMap<String, Integer>();
        // Two entries, so the result is 0, 0x00010000, 0x00020000, or 0x00030000 when both are
        // denied.
        targetPermisionList.put(XorStringDecoder.decode(195, ""), READ_CALENDAR_DENIED);
        targetPermisionList.put(XorStringDecoder.decode(1225, ""), WRITE_CALENDAR_DENIED);

        return checkPermission(context, targetPermisionList);
    }

    /**
     * 標準カレンダー・インストール状態確認
     *
     * @param context コンテキスト
     * @return インストール状態チェック結果
     */
    public static boolean getStandardCalendarStatus(final Context context) {
        // False covers a disabled package, a package that is not installed, and a null context.
        return getApplicationEnabledSetting(context, TimerTextHelper.decode("", 3));
    }

    /**
     * スケジュールメモ・インストール状態確認
     *
     * @param context コンテキスト
     * @return インストール状態チェック結果
     */
    public static boolean getSchememoStatus(final Context context) {
        return getApplicationEnabledSetting(context, TimerTextHelper.decode("", 135));
    }

    /**
     * バージョンコード取得
     *
     * @param context コンテキスト
     * @return バージョンコード取得結果
     */
    public static int getScheduleMemoVersionCode(final Context context) {
        try {
            // A version of 0 means the code could not be read: getVersionCode returns 0 for a null
            // context, missing package or null info, and this catch also maps a
            // ScheduleMemoDetailInformationException to 0.
            return getVersionCode(context, TimerTextHelper.decode("", 2013));
        } catch (ScheduleMemoDetailInformationException e) {
            return SCHEDULEMEMO_ERROR_VERSION_CODE;
        }
    }

    /**
     * ApplicationInfoのEnabledSetting取得
     *
     * @param context コンテキスト
     * @param packageName パッケージ名
     * @return 有効無効設定結果(true:有効 false:無効)
     */
    private static boolean getApplicationEnabledSetting(final Context context, final String packageName) {
        // Stays false unless the state check below succeeds, including when the package lookup
        // throws.
        boolean result = false;

        if (context == null) {
            MascotLog.warning(XorStringDecoder.decode(1517, ""));
            return false;
        }

        final PackageManager mPackageManager = context.getApplicationContext().getPackageManager();

        try {
            // PackageManager throws IllegalArgumentException here when no package has this name;
            // it is caught below.
            int mState = mPackageManager.getApplicationEnabledSetting(packageName);

            // DEFAULT means the manifest's own setting applies and is treated as enabled; the
            // DISABLED, DISABLED_USER and DISABLED_UNTIL_USED states all give false.
            if(mState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED|| mState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT){
                result = true;
            }

        } catch (IllegalArgumentException e) {
            // Logs the failure and leaves result false.
            MascotLog.error(XorStringDecoder.decode(46, "") + e.toString());
        }

        return result;
    }

    /**
     * バージョンコード取得
     *
     * @param context コンテキスト
     * @param packageName パッケージ名
     * @return バージョンコード取得結果
     */
    private static int getVersionCode(final Context context, final String packageName) {
        // Returned unchanged if the lookup throws or returns null info.
        int versionCode = SCHEDULEMEMO_ERROR_VERSION_CODE;

        if (context == null) {
            MascotLog.warning(XorStringDecoder.decode(68, ""));
            return SCHEDULEMEMO_ERROR_VERSION_CODE;
        }

        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        try {
            final int API_VERSION = Build.VERSION.SDK_INT;
            PackageInfo info;
            // From API 33 the int-flag getPackageInfo overload is deprecated, so the flags object
            // from SystemApiHelper.createPackageInfoFlags is passed instead.
            if (API_VERSION < 33) {// SDK 33未満

                info = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

            } else { // SDK 33以降

                info = packageManager.getPackageInfo(packageName, SystemApiHelper.createPackageInfoFlags());
            }

            if (info != null) {

                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ){

                    // getLongVersionCode holds versionCodeMajor in its upper 32 bits, and the int
                    // cast keeps only the low 32; for major 1 and code 5 the long is 0x100000005
                    // and the result is 5.
                    versionCode = (int)info.getLongVersionCode();

                }else{

                    // Before API 28 only the int versionCode field exists.
                    versionCode = info.versionCode;

                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 例外処理
            MascotLog.error(XorStringDecoder.decode(1075, "") + e.toString());
        }

        return versionCode;
    }

    /**
     * Returns true only when this app and a fixed target package share a signing certificate; a
     * null context, a missing package or no match gives false.
     */
    public static final boolean checkApplicationSignatures(Context context ){
        boolean result = false ;

        if( context == null ){

            return false;

        }

        final PackageManager packageManager = context.getPackageManager();

        String mPackageName = context.getPackageName();


        try {
            Signature[] mPackageSignatures = null;
            Signature[] mTargetPackageSignatures = null;

            PackageInfo mPackagePackageInfo = null;
            PackageInfo mTargetPackagePackageInfo = null;

            // From API 28 signingInfo is read, and from API 33 its flags come from
            // AssetLoader.signingInfoFlags instead of the deprecated int overload.
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){

                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){

                    mPackagePackageInfo = packageManager.getPackageInfo(mPackageName, AssetLoader.signingInfoFlags());
                    mTargetPackagePackageInfo = packageManager.getPackageInfo(TimerTextHelper.decode("", 11), AssetLoader.signingInfoFlags());

                }else {

                    mPackagePackageInfo = packageManager.getPackageInfo(mPackageName, PackageManager.GET_SIGNING_CERTIFICATES);
                    mTargetPackagePackageInfo = packageManager.getPackageInfo(TimerTextHelper.decode("", 45), PackageManager.GET_SIGNING_CERTIFICATES);
                }


                // Certificate histories include earlier rotated certificates, so a match on an
                // older key of either package also counts.
                mPackageSignatures = mPackagePackageInfo.signingInfo.getSigningCertificateHistory();
                mTargetPackageSignatures = mTargetPackagePackageInfo.signingInfo.getSigningCertificateHistory();
            } else {

                // Android 8 以前

                mPackagePackageInfo = packageManager.getPackageInfo(mPackageName, PackageManager.GET_SIGNATURES);
                mTargetPackagePackageInfo = packageManager.getPackageInfo(TimerTextHelper.decode("", 220), PackageManager.GET_SIGNATURES);

                mPackageSignatures = mPackagePackageInfo.signatures;
                mTargetPackageSignatures = mTargetPackagePackageInfo.signatures;
            }

            // Compares every pair of certificates until one matches; with app history [A, B] and
            // target [C, B], the checks run A-C, A-B, B-C, then B-B matches and the labelled break
            // ends both loops.
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ){

                // 一致する証明書があるか


                outerLoop:
                for( Signature mPackageSignature : mPackageSignatures ){

                    for( Signature mTargetPackageSignature : mTargetPackageSignatures ){

                        if( mPackageSignature.equals( mTargetPackageSignature ) ){

                            // 一致する証明書発見

                            result = true;
                            break outerLoop;
                        }
                    }

                }

            }else {

                // Android 8以前
                if( mPackageSignatures[0].equals( mTargetPackageSignatures[0] ) ){

                    // Before API 28 only the first signature of each package is compared.
                    result = true;
                }
            }

        } catch (PackageManager.NameNotFoundException mENE) {

        }


        // False when either package was not found (the catch leaves result unchanged) or no
        // certificate pair matched.
        return result;
    }
}

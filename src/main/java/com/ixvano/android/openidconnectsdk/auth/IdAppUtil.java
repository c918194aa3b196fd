/*
 * Decides whether one known package is present, which signing variant it is, and whether its
 * version code is high enough for a given feature; it also launches a page from which that package
 * can be installed. Each version check first classifies the package by hashing its signing
 * certificates (getIdAppType via getAppSignature and getSignatures). An unknown or unreadable hash
 * gives NOT_INSTALLED; otherwise getPackageVersionCode is compared with a minimum chosen for that
 * variant. installApp uses the same hash to pick between a detail-page deep link and the market
 * details page, falling back to the market page when the deep link fails. The class holds only
 * static final constants, so every call queries PackageManager afresh.
 */
package com.ixvano.android.openidconnectsdk.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.felicanetworks.mfc.PackageFlagsHelper;
import com.ixvano.android.mascot.configs.BackCallbackRegistry;
import com.ixvano.android.openidconnectsdk.auth.internal.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * dアカウント設定アプリに関するユーティリティクラス
 */
public class IdAppUtil {

    private static final String TAG = IdAppUtil.class.getSimpleName();
    /**
     * Package whose signatures, version code and version name every check reads, and whose market
     * page installApp opens.
     */
    private static final String IDAPP_PACKAGE_NAME = "com.ixvano.android.idmanager";
    private static final String SCHEME_STORE = "dcmstore";
    private static final String SCHEME_DAM = "dcmdam";
    /**
     * Placed after SCHEME_DAM or SCHEME_STORE and followed by an app id to form the detail-page
     * deep link; its query part is already percent-encoded, so it is used as is.
     */
    private static final String FOR_START_DETAIL_APP_ACTIVITY_URL
            = "://launch?url=http%3A%2F%2Fapps.dmkt-sp.jp%2FSpApps%2FdetailApp%3Fdcmstore_view%3Dnone%26cId%3D";
    /**
     * Id appended to the deep link when the release signature matches; IDAPP_TEST_ID is used
     * instead when the test signature matches.
     */
    private static final String IDAPP_ID = "10000016804"; 
    private static final String IDAPP_TEST_ID = "90000000396";
    private static final String DAM_PACAKAGE_NAME = "com.ixvano.android.applicationmanager";
    /**
     * Expected SHA-256 signing hashes in lowercase hex; getAppSignature produces uppercase hex, so
     * they are compared with equalsIgnoreCase, and which one matches decides the IdAppType.
     */
    private static final String IDAPP_SIGNATURE = "32d11f653567d12134eff62dd584d0201531acd2ff56ebe42a4f814bbbe8b4d9";
    private static final String IDAPP_CF_SIGNATURE = "373725eda6c664b315d892faa35a26f38dd7e89d644775a1f7d4c96c51fbf60e";
    private static final String IDAPP_TEST_SIGNATURE = "183ca68e27a2222fde2d463de7a16da3fcf1da808dfc42de1326c8f63f6194d3";
    private static final String MARKET_URL = "market://details?id=" + IDAPP_PACKAGE_NAME;
    /**
     * Each feature has a pair of minimum version codes: the plain one applies to PRE_INSTALLED and
     * the CF one to CF, because the two variants are numbered in different ranges.
     */
    private static final int IDAPP_OIDC_VERSIONCODE = 49000; //dアカウント設定アプリのoidc連携リリース対応バージョン番号
    private static final int IDAPP_CF_OIDC_VERSIONCODE = 1055000; //dアカウント設定アプリのCF、oidc連携リリース対応バージョン番号
    /**
     * Minimum version code of DAM_PACAKAGE_NAME for which the deep link uses SCHEME_DAM rather
     * than SCHEME_STORE.
     */
    private static final int CAN_START_DETAIL_APP_ACTIVITY_VERSIONCODE = 100003; //おまかせダウンロードのバージョンコード

    // Iden対応バージョン番号
    private static final int IDAPP_OIDC_IDEN_VERSIONCODE = 57000; 
    private static final int IDAPP_CF_OIDC_IDEN_VERSIONCODE = 1063000;

    // tokeAndCheck対応バージョン番号
    private static final int IDAPP_OIDC_TOKEN_AND_CHECK_VERSIONCODE = 66100;
    private static final int IDAPP_CF_OIDC_TOKEN_AND_CHECK_VERSIONCODE = 1072100;

    // RpCoolieIdSettingCheckSample対応バージョン番号
    private static final int IDAPP_OIDC_ID_SETTING_VERSIONCODE = 80100;
    private static final int IDAPP_CF_OIDC_ID_SETTING_VERSIONCODE = 1086100;

    // idAppForDoNotAskAgain対応バージョン番号
    private static final int IDAPP_OIDC_ID_SETTING_DO_NOT_ASK_AGAIN_VERSIONCODE = 82100;
    private static final int IDAPP_CF_OIDC_ID_SETTING_DO_NOT_ASK_AGAIN_VERSIONCODE = 1088100;

    // idAppForGetStatus対応バージョン番号
    private static final int IDAPP_OIDC_GETSTATUS_VERSIONCODE = 76100;
    private static final int IDAPP_CF_OIDC_GETSTATUS_VERSIONCODE = 1082100;

    /**
     * ダイレクトロック機能の為のアプリ間連携処理のバージョン指定用
     */
    public enum IdAppInstallState {
        /**
         * ダイレクトロックの連携ができるバージョン
         */
        INSTALLED,
        /**
         * ダイレクトロック機能として利用できないdアカウント設定アプリ
         */
        NOT_INSTALLED,
        /**
         * ダイレクトロックの連携ができるバージョンより低い
         */
        NEEDUPDATE
    }

    /**
     * A -1 from getPackageVersionCode (package absent or lookup failed) throws instead of
     * returning false; startDetailApplicatrionActivity catches it and reports failure, so
     * installApp then falls back to the market page.
     */
    private static boolean canStartDetailApplicatrionActivity(final Context context) throws Exception {
        long damVersion = getPackageVersionCode(context, DAM_PACAKAGE_NAME);
        if (damVersion < 0) {
            throw new Exception("Failed to check version code.");
        }
        if (damVersion >= CAN_START_DETAIL_APP_ACTIVITY_VERSIONCODE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fingerprints the package's signers: every certificate's encoded bytes are concatenated in
     * array order, hashed with SHA-256 and written as uppercase hex, two characters per byte, 64
     * characters in all. For example a digest byte of -1 formats as FF and 10 as 0A. Returns null
     * when there are no signers or hashing fails, which getIdAppType treats as not installed.
     */
    private static String getAppSignature(Context context, String packageName) {
        try {
            Signature[] signatures = getSignatures(context, packageName);
            if (signatures == null || signatures.length == 0) {
                Logger.debug("Failed to getAppSignature");
                return null;
            }

            // With several signers the order of the array affects the bytes hashed, so a different
            // order gives a different hash.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            for (Signature signature : signatures) {
                stream.write(signature.toByteArray());
            }
            byte[] signBytes = stream.toByteArray();
            MessageDigest mdg = MessageDigest.getInstance("SHA-256");
            byte[] digest = mdg.digest(signBytes);
            String hash = "";
            for (byte i : digest) {
                hash = hash + String.format("%02X", i);
            }
            return hash;
        } catch (NoSuchAlgorithmException e) {
            Logger.debugWithStack(e, "Failed to getAppSignature");
            return null;
        } catch (IOException e) {
            Logger.debugWithStack(e, "Failed to getAppSignature");
            return null;
        }
    }

    /**
     * dアカウント設定アプリの認証用の端末個体識別コード取得に限った対応バージョン以上かどうかのチェック
     * 
     * @param context コンテキスト
     * @return dアカウント設定アプリのバージョン状態
     */
    public static IdAppInstallState getIdAppInstallState(final Context context) {

        IdAppType type = getIdAppType(context);
        if (type == IdAppType.NOT_INSTALLED) {
            return IdAppInstallState.NOT_INSTALLED;
        }

        // The version code is read only after the signature matched; a failed read gives -1, which
        // is below every threshold and so yields NEEDUPDATE.
        long idAppVersion = getPackageVersionCode(context, IDAPP_PACKAGE_NAME);
        // Example with these thresholds: a CF build at 1054999 gets NEEDUPDATE while one at
        // 1055000 is INSTALLED; a PRE_INSTALLED build at 49000 is INSTALLED.
        if (type == IdAppType.PRE_INSTALLED) {
            if (idAppVersion < IDAPP_OIDC_VERSIONCODE) {
                return IdAppInstallState.NEEDUPDATE;
            }

        } else if (type == IdAppType.CF) {
            if (idAppVersion < IDAPP_CF_OIDC_VERSIONCODE) {
                return IdAppInstallState.NEEDUPDATE;
            }
        }
        return IdAppInstallState.INSTALLED;
    }

    /**
     * iden対応バージョン以上かどうか
     * @param context コンテキスト
     * @return　ステータス
     */
    public static IdAppInstallState getIdAppInstallStateForIden(final Context context) {

        IdAppType type = getIdAppType(context);
        if (type == IdAppType.NOT_INSTALLED) {
            return IdAppInstallState.NOT_INSTALLED;
        }

        // Same steps as getIdAppInstallState with the Iden minimums; a CF build at 1060000 passes
        // that check yet gets NEEDUPDATE here, since 1060000 < 1063000.
        long idAppVersion = getPackageVersionCode(context, IDAPP_PACKAGE_NAME);
        if (type == IdAppType.PRE_INSTALLED) {
            if (idAppVersion < IDAPP_OIDC_IDEN_VERSIONCODE) {
                return IdAppInstallState.NEEDUPDATE;
            }

        } else if (type == IdAppType.CF) {
            if (idAppVersion < IDAPP_CF_OIDC_IDEN_VERSIONCODE) {
                return IdAppInstallState.NEEDUPDATE;
            }
        }
        return IdAppInstallState.INSTALLED;
    }

    /**
     * tokeAndCheck対応バージョン以上かどうか
     * @param context コンテキスト
     * @return　ステータス
     */
    public static IdAppInstallState getIdAppInstallStateForTokenAndCheck(final Context context) {

        IdAppType type = getIdAppType(context);
        if (type == IdAppType.NOT_INSTALLED) {
            return IdAppInstallState.NOT_INSTALLED;
        }

        // Same steps again, with minimums 66100 for PRE_INSTALLED and 1072100 for CF.
        long idAppVersion = getPackageVersionCode(context, IDAPP_PACKAGE_NAME);
        if (type == IdAppType.PRE_INSTALLED) {
            if (idAppVersion < IDAPP_OIDC_TOKEN_AND_CHECK_VERSIONCODE) {
                return IdAppInstallState.NEEDUPDATE;
            }

        } else if (type == IdAppType.CF) {
            if (idAppVersion < IDAPP_CF_OIDC_TOKEN_AND_CHECK_VERSIONCODE) {
                return IdAppInstallState.NEEDUPDATE;
            }
        }
        return IdAppInstallState.INSTALLED;
    }

    /**
     * dアカウント設定アプリからこのダイレクトロック・マイドコモ端末設定を利用しないに対応したバージョン以上かどうかのチェック
     *
     * @param context コンテキスト
     * @return dアカウント設定アプリのバージョン状態
     */
    public static IdAppInstallState getIdAppInstallStateWithDontAskAgain(final Context context) {

        Logger.enter(TAG, "getIdAppInstallStateWithDontAskAgain", context);
        // The state starts at NOT_INSTALLED and is only raised: to NEEDUPDATE once the signature
        // matches a known variant, then to INSTALLED when the version reaches that variant's
        // minimum, so the outcome equals the early-return checks above.
        IdAppInstallState state = IdAppInstallState.NOT_INSTALLED;

        IdAppType type = getIdAppType(context);
        if (type != IdAppType.NOT_INSTALLED) {
            state = IdAppInstallState.NEEDUPDATE;

            long idAppVersion = getPackageVersionCode(context, IDAPP_PACKAGE_NAME);
            if (type == IdAppType.PRE_INSTALLED) {
                if (idAppVersion >= IDAPP_OIDC_ID_SETTING_DO_NOT_ASK_AGAIN_VERSIONCODE) {
                    state = IdAppInstallState.INSTALLED;
                }

            } else if (type == IdAppType.CF) {
                if (idAppVersion >= IDAPP_CF_OIDC_ID_SETTING_DO_NOT_ASK_AGAIN_VERSIONCODE) {
                    state = IdAppInstallState.INSTALLED;
                }
            }
        }

        Logger.exit(TAG, "getIdAppInstallStateWithDontAskAgain", null, state);
        return state;
    }

    /**
     * dアカウント設定アプリの認証処理に与える影響を判断しない
     *
     * @param context コンテキスト
     * @return dアカウント設定アプリのバージョン状態
     */
    public static IdAppInstallState getIdAppInstallStateWithoutOidc(final Context context) {
        // Only the signature classification counts; the version code is never read, so an old
        // build of a known variant still reports INSTALLED.
        IdAppType type = getIdAppType(context);
        if (type == IdAppType.NOT_INSTALLED) {
            return IdAppInstallState.NOT_INSTALLED;
        }
        return IdAppInstallState.INSTALLED;
    }

    /**
     * dアカウント設定アプリの種別
     */
    public enum IdAppType {
        PRE_INSTALLED,
        /**
         * Separate from PRE_INSTALLED because it matches a different signing hash and uses its own
         * version-code range.
         */
        CF,
        NOT_INSTALLED
    }

    /**
     * The two release hashes map straight to a type. The test hash is split by version name: a
     * third dot-separated part starting with 3 means CF, anything else PRE_INSTALLED, so 1.2.3004
     * gives CF and 1.2.1004 gives PRE_INSTALLED. An empty or unreadable name, a name with fewer
     * than three parts, or any other hash counts as NOT_INSTALLED.
     */
    private static IdAppType getIdAppType(final Context context) {
        String signature = getAppSignature(context, IDAPP_PACKAGE_NAME);
        if (signature == null) {
            return IdAppType.NOT_INSTALLED;
        }

        if (signature.equalsIgnoreCase(IDAPP_SIGNATURE)) {
            return IdAppType.PRE_INSTALLED;
        } else if (signature.equalsIgnoreCase(IDAPP_CF_SIGNATURE)) {
            return IdAppType.CF;
        } else if (signature.equalsIgnoreCase(IDAPP_TEST_SIGNATURE)) {
            String packageVersionName = getPackageVersionName(context, IDAPP_PACKAGE_NAME);
            if (TextUtils.isEmpty(packageVersionName)) {
                return IdAppType.NOT_INSTALLED;
            }

            // split takes a regular expression, hence the escaped dot.
            String[] versionparts = packageVersionName.split("\\.");
            if (versionparts.length < 3) {
                Logger.debug("Failed to get versionparts");
                return IdAppType.NOT_INSTALLED;
            }

            if (versionparts[2].startsWith("3")) {
                return IdAppType.CF;
            } else {
                return IdAppType.PRE_INSTALLED;
            }
        } else {
            return IdAppType.NOT_INSTALLED;
        }
    }

    /**
     * バージョンコードを取得する。
     *
     * @param context コンテキスト
     * @param packageName 対象パッケージ名
     * @return -1の場合は取得失敗
     */
    public static long getPackageVersionCode(final Context context, final String packageName) {
        // Returns -1 for an empty name, a null context or any lookup failure, including a package
        // that is not installed; callers compare the result against minimums, so -1 reads as too
        // old.
        if (TextUtils.isEmpty(packageName) || context == null) {
            return -1;
        }
        long ret = -1;
        try {
            PackageInfo packageInfo;
            // From API 33 the flags come from BackCallbackRegistry.packageInfoFlags(); lower
            // levels pass GET_META_DATA as an int.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                packageInfo = context.getPackageManager()
                        .getPackageInfo(packageName, BackCallbackRegistry.packageInfoFlags());
            } else {
                packageInfo = context.getPackageManager()
                        .getPackageInfo(packageName, PackageManager.GET_META_DATA);
            }
            // From API 28 getLongVersionCode is used, which also carries the major version in its
            // upper 32 bits; lower levels read the int versionCode field.
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                ret = packageInfo.getLongVersionCode();
            } else {
                ret = packageInfo.versionCode;
            }
        } catch (Exception e) {
            Logger.debugWithStack(e, "Failed to getPackageVersionCode");
        }
        return ret;
    }

    /**
     * バージョン名を取得する。
     *
     * @param context コンテキスト
     * @param packageName 対象パッケージ名
     * @return バージョン名
     */
    public static String getPackageVersionName(final Context context, final String packageName) {
        // Returns null on an empty name, a null context or any lookup failure; getIdAppType reads
        // it only for the test-signed build.
        if (TextUtils.isEmpty(packageName) || context == null) {
            return null;
        }
        String ret = null;
        try {
            PackageInfo packageInfo;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                packageInfo = context.getPackageManager()
                        .getPackageInfo(packageName, BackCallbackRegistry.packageInfoFlags());
            } else {
                packageInfo = context.getPackageManager()
                        .getPackageInfo(packageName, PackageManager.GET_META_DATA);
            }
            ret = packageInfo.versionName;
        } catch (Exception e) {
            Logger.debugWithStack(e, "Failed to getPackageVersionName");
        }
        return ret;
    }

    /**
     * 署名を取得する。
     *
     * @param context コンテキスト
     * @param packageName 対象パッケージ名
     * @return 署名。取得失敗の場合はnull。
     */
    private static Signature[] getSignatures(final Context context, final String packageName) {
        // From API 28 the signers come from SigningInfo.getApkContentsSigners, requested with
        // PackageFlagsHelper.signingInfoFlags() from API 33 and GET_SIGNING_CERTIFICATES before
        // that; below 28 the signatures field is read via GET_SIGNATURES. An empty array becomes
        // null, and a missing package or any other exception also yields null, so callers test
        // only for null.
        Signature[] signatures = null;
        try {
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                PackageInfo packageInfo;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    packageInfo = context.getPackageManager().getPackageInfo(packageName,
                            PackageFlagsHelper.signingInfoFlags());
                } else {
                    packageInfo = context.getPackageManager().getPackageInfo(packageName,
                            PackageManager.GET_SIGNING_CERTIFICATES);
                }
                if (packageInfo == null) {
                    return signatures;
                }
                SigningInfo signingInfo = packageInfo.signingInfo;
                if (signingInfo == null) {
                    return signatures;
                }
                signatures = signingInfo.getApkContentsSigners();
                if (signatures == null || signatures.length <= 0) {
                    signatures = null;
                }
            } else {
                PackageInfo packageInfo;
                packageInfo = context.getPackageManager().getPackageInfo(packageName,
                        PackageManager.GET_SIGNATURES);
                if (packageInfo == null) {
                    return signatures;
                }
                signatures = packageInfo.signatures;
                if (signatures == null || signatures.length <= 0) {
                    signatures = null;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.debugWithStack(e, "Failed to getSignatures");
        } catch (Exception e) {
            Logger.debugWithStack(e, "Failed to getSignatures");
        }
        return signatures;
    }

    /**
     * dアカウント設定アプリのIdSettingを利用するに対応したバージョン以上かどうかのチェック
     *
     * @param context コンテキスト
     * @return dアカウント設定アプリのバージョン状態
     */
    public static IdAppInstallState getVersionRpCookieIdSettingCheck(final Context context) {

        // Logs entry, then logs the chosen state at each of the three exits before returning it;
        // the minimums are 80100 for PRE_INSTALLED and 1086100 for CF.
        Logger.enter(TAG, "getVersionRpCookieIdSettingCheck", null, context);
        IdAppType type = getIdAppType(context);
        if (type == IdAppType.NOT_INSTALLED) {
            IdAppInstallState state = IdAppInstallState.NOT_INSTALLED;

            Logger.exit(TAG, "getVersionRpCookieIdSettingCheck", null, state);
            return state;
        }

        long idAppVersion = getPackageVersionCode(context, IDAPP_PACKAGE_NAME);
        if (type == IdAppType.PRE_INSTALLED) {
            if (idAppVersion < IDAPP_OIDC_ID_SETTING_VERSIONCODE) {
                IdAppInstallState state = IdAppInstallState.NEEDUPDATE;

                Logger.exit(TAG, "getVersionRpCookieIdSettingCheck", null, state);
                return state;
            }

        } else if (type == IdAppType.CF) {
            if (idAppVersion < IDAPP_CF_OIDC_ID_SETTING_VERSIONCODE) {
                IdAppInstallState state = IdAppInstallState.NEEDUPDATE;

                Logger.exit(TAG, "getVersionRpCookieIdSettingCheck", null, state);
                return state;
            }
        }
        IdAppInstallState state = IdAppInstallState.INSTALLED;

        Logger.exit(TAG, "getVersionRpCookieIdSettingCheck", null, state);
        return state;
    }

    /**
     * dアカウント設定アプリのgetStatus対応バージョン以上かどうか
     * @param context コンテキスト
     * @return　ステータス
     */
    public static IdAppInstallState getVersionStateCheck(final Context context) {

        // The getStatus minimums (76100 and 1082100) are below the id-setting ones, so any build
        // that passes getVersionRpCookieIdSettingCheck also passes this check.
        IdAppType type = getIdAppType(context);
        if (type == IdAppType.NOT_INSTALLED) {
            return IdAppInstallState.NOT_INSTALLED;
        }

        long idAppVersion = getPackageVersionCode(context, IDAPP_PACKAGE_NAME);
        if (type == IdAppType.PRE_INSTALLED) {
            if (idAppVersion < IDAPP_OIDC_GETSTATUS_VERSIONCODE) {
                return IdAppInstallState.NEEDUPDATE;
            }

        } else if (type == IdAppType.CF) {
            if (idAppVersion < IDAPP_CF_OIDC_GETSTATUS_VERSIONCODE) {
                return IdAppInstallState.NEEDUPDATE;
            }
        }
        return IdAppInstallState.INSTALLED;
    }

    /**
     * dアカウント設定アプリをインストールするためのインテントを発行する。
     *
     * @param context コンテキスト
     * @return インテント発行に成功したらtrue。
     */
    public static boolean installApp(final Context context) {

        // Without a readable signature the market page opens directly. Only the release and test
        // signatures try the detail deep link first, each with its own id, falling back to the
        // market page if that launch throws; the CF and unknown signatures go straight to the
        // market page. Returns false only when the last launch tried threw.
        String signature = getAppSignature(context, IDAPP_PACKAGE_NAME);
        if (signature == null) {
            return startPlayStore(context);
        }

        if (signature.equalsIgnoreCase(IDAPP_SIGNATURE)) {
            return startDetailApplicatrionActivity(context, IDAPP_ID) || startPlayStore(context);
        } else if (signature.equalsIgnoreCase(IDAPP_TEST_SIGNATURE)) {
            return startDetailApplicatrionActivity(context, IDAPP_TEST_ID) || startPlayStore(context);
        } else {
            return startPlayStore(context);
        }
    }

    @SuppressLint("WrongConstant")
    private static boolean startDetailApplicatrionActivity(final Context context, final String id) {
        // ret stays true unless something throws, including the DAM version check; startActivity
        // is called without first resolving a handler, so a missing handler surfaces as an
        // exception caught below.
        boolean ret = true;
        try {
            String urlscheme = null;
            // SCHEME_DAM is used only when DAM_PACAKAGE_NAME is at least version 100003; a lower
            // version returns false and selects SCHEME_STORE, while a missing package throws and
            // ends this launch attempt.
            if (canStartDetailApplicatrionActivity(context)) {
                urlscheme = SCHEME_DAM;
            } else {
                urlscheme = SCHEME_STORE;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(urlscheme + FOR_START_DETAIL_APP_ACTIVITY_URL + id));
            // FLAG_ACTIVITY_NEW_TASK is needed because the given context need not be an Activity,
            // and starting an activity from a non-Activity context requires it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.debugWithStack(e, "Failed to startDetailApplicatrionActivity");
            ret = false;
        }
        return ret;
    }

    @SuppressLint("WrongConstant")
    private static boolean startPlayStore(final Context context) {
        boolean ret = true;
        try {
            // Opens the market details page for IDAPP_PACKAGE_NAME; false is returned if
            // startActivity throws, for example when no installed app handles market URIs.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.debugWithStack(e, "Failed to startPlayStore");
            ret = false;
        }
        return ret;
    }
}

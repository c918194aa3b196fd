/*
 * Checks whether a separate partner app is present, recent enough and signed with a matching
 * certificate, and sends it broadcasts or starts its screens. The version checks read another
 * package's installed version and compare it with a fixed threshold. Two methods send status
 * broadcasts. Three launcher methods start an explicit activity in the other package. Each
 * launcher runs the same guards in the same order: null context, package accessibility, then a
 * signature match through checkSignatureIConcier. It builds the intent only after all three pass
 * and returns false at the first failure. No state is kept, and every method is static.
 */
package com.ixvano.android.mascot.aom.externals;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.felicanetworks.mfc.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;

/**
 * Intent動作など、iConcier連動処理を行う。
 */
public class IconcierAppCooperation {

    /**
     * iConcier 16d4バージョン
     */
    private static final int ICONCIER_16D4_VERSION = 15000;
    /**
     * iConcier 16wバージョン
     */
    private static final int ICONCIER_16W_VERSION = 14000;


    /** ログ出力用Tag文字列 */
    private static final String LOG_TAG = "";

    /** iConcierパッケージ名 */
    public static final String ICONCIER_PACKAGE_NAME = "";

    private static final String ICONCIER_CONTENTS_PACKAGE_NAME = "";
    /** Contents&Smart端末内情報エージェントアプリバージョン */
    private static final int ICONCIER_CONTENTS_SMART_AGENT_VERSION = 600000;
    /** スマートエージェント対応 */
    private static final int ICONCIER_SMART_AGENT_VERSION = 9000;

    /** ランチャーアクティビティ起動時インテントFrom区分情報Key名 */
    private static final String ICONCIER_INTENT_EXTRA_KIND = "";

    /** ランチャーアクティビティ起動時インテントFrom区分情報値：iConcierメインのポップアップ */
    public static final String FROM_TYPE_POPUP = "";

    /** アプリ用タップ起動インテント(キャラクタータップ) */
    private static final String ICONCIER_CHARA_TAP_INTENT = "";

    /** アプリ用HOME起動時に全部停止されたことをiConcierに通知するための架空インテント名 */
    private static final String ICONCIER_SW_ALWAYS_VOICE_STATUS_INTENT = "";
    /** 全部停止通知Intent : 対象状況Key */
    private static final String ICONCIER_INTENT_EXTRA_STATUS = "";

    // Icon画像カテゴリ：お知らせ
    private static final int AGENT_TYPE_INFOMATION = 0;

    /**
     * 指定されたパッケージを持つアプリケーションの署名情報を確認
     * @param context コンテキスト
     * @return 署名情報に問題が無い場合はtrue
     */
    private static boolean checkSignatureIConcier(final Context context) {
        XorStringDecoder.lastIndexOf(6, "");
        final PackageManager pm = context.getPackageManager();
        boolean result = false;
        try {
            Signature[] sigs;
            // Android9(API level 28)以上は署名履歴から署名一致判定を行う
            Signature[] hisSigs;
            // On Android 9 (API 28) and above, the full signing-certificate history of each
            // package is read, so the two can still match after one of them has rotated its key.
            // Older releases only expose the current signatures array.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo;
                PackageInfo historyInfo;
                // Both branches read the same pair of packages, this app and the other one. Only
                // the flags argument handed to getPackageInfo differs from API 33 upward.
                if (Build.VERSION.SDK_INT >= 33) {
                    packageInfo = pm.getPackageInfo(context.getPackageName(), a_2.w());
                    historyInfo = pm.getPackageInfo(XorStringDecoder.lastIndexOf(74, ""), a_2.w());
                } else {
                    packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                    historyInfo = pm.getPackageInfo(XorStringDecoder.lastIndexOf(-11, ""), PackageManager.GET_SIGNING_CERTIFICATES);
                }
                sigs = packageInfo.signingInfo.getSigningCertificateHistory();
                hisSigs = historyInfo.signingInfo.getSigningCertificateHistory();
            } else {
                sigs = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                hisSigs = pm.getPackageInfo(XorStringDecoder.lastIndexOf(465, ""), PackageManager.GET_SIGNATURES).signatures;
            }
            result = false;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Any pair in the cross product of the two histories counts as a match. For
                // example, if this app's history is [A, B] and the other's is [B], the comparison
                // of B with B returns true. Certificates are compared by their hex character form.
                for (Signature sig : sigs) {
                    for (Signature historySig : hisSigs) {
                        if (sig.toCharsString().equals(historySig.toCharsString())) {
                            return true;
                        }
                    }
                }
            } else {
                // Before Android 9 only the first signature of each package is compared, so any
                // further signatures on a multi-signer package play no part.
                if (sigs[0].toCharsString().equals(hisSigs[0].toCharsString())) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Not found
        }
        // Reached with false when either package is not installed (NameNotFoundException) or when
        // no certificate pair matched.
        return result;
    }

    /**
     * iConcier 16d4以上？
     * @param context コンテキスト
     * @return バージョンが00015000以上の場合はtrue
     */
    public static boolean isIConcier16d4Over(final Context context) {
        XorStringDecoder.lastIndexOf(21, "");
        // iConcier本体(16d4)が00015000
        int iconcierVersion = AppUtils.getApplicationVersion( context, XorStringDecoder.lastIndexOf(177, "") );
        // The threshold is inclusive: an installed version of 15000 returns true and 14999 returns
        // false.
        if(iconcierVersion < ICONCIER_16D4_VERSION){
            // 起動不可能
            return false;
        }
        return true;
    }

    public static boolean isIConcier16wOver(final Context context) {
        TimerTextHelper.insert("", 2601);
        int uriVersion = AppUtils.getApplicationVersion( context, TimerTextHelper.insert("", 58) );
        // The same inclusive comparison against 14000, so 13999 fails and 14000 passes.
        if(uriVersion < ICONCIER_16W_VERSION){
            return false;
        }
        return true;
    }

    /**
     * iConcierのパッケージ情報を確認する
     * @param context コンテキスト
     * @return アクセス不可の場合はfalse
     */
    private static boolean isIConcierAccessible(final Context context) {
        // Delegates to MascotAppCooperation.isPackageAccessible and only inverts its result twice,
        // so it returns exactly what that call returns.
        if (!MascotAppCooperation.isPackageAccessible(context, XorStringDecoder.lastIndexOf(3, ""))) {
            return false;
        }
        return true;
    }

    /**
     * Contents&Smart端末内情報エージェントアプリバージョンが00600000未満はfalseを返却
     * @param context コンテキスト
     * @return 状態チェック
     * バージョンが00600000未満の場合はfalse, 上記以外はtrue
     */
    public static boolean isIConcierContentsSmartAgent(final Context context) {
        XorStringDecoder.lastIndexOf(173, "");
        // Passes from 600000 upward: a version of 599999 returns false and 600000 returns true.
        int uriVersion = AppUtils.getApplicationVersion( context, XorStringDecoder.lastIndexOf(663, "") );
        // Contents&Smart端末内情報エージェントが00600000未満か以上かをチェックする。
        if(uriVersion < ICONCIER_CONTENTS_SMART_AGENT_VERSION){
            // 非対応
            return false;
        }
        return true;
    }

    public static boolean isIConcierSmartAgent(final Context context) {
        TimerTextHelper.insert("", 1593);
        // Compared against 9000 with the same inclusive rule, so 8999 returns false and 9000
        // returns true.
        int iconcierVersion = AppUtils.getApplicationVersion( context, TimerTextHelper.insert("", 495) );
        if(iconcierVersion < ICONCIER_SMART_AGENT_VERSION){
            // 非対応
            return false;
        }
        return true;
    }

    /**
     * iConcierに対して、アプリ用タップ起動をブロードキャスト送信する
     * @param context コンテキスト
     */
    public static void sendCharTapIntentToiConcier(final Context context) {
        XorStringDecoder.lastIndexOf(1275, "");
        final Intent intent = new Intent(XorStringDecoder.lastIndexOf(97, ""));
        intent.putExtra(XorStringDecoder.lastIndexOf(-1, ""), 1);
        // Fire-and-forget: nothing here checks delivery or waits for a reply, and the extra is set
        // to 1.
        context.sendBroadcast(intent);
    }

    /**
     * iConcierに対して、アプリ用全部停止通知をブロードキャスト送信する
     * @param context コンテキスト
     */
    public static void sendSwAlwaysStoppedToiConcier(final Context context) {
        XorStringDecoder.lastIndexOf(35, "");
        final Intent intent = new Intent(XorStringDecoder.lastIndexOf(155, ""));
        // Same pattern as the tap broadcast, but with a different action and the extra set to 0.
        intent.putExtra(XorStringDecoder.lastIndexOf(25, ""), 0);
        context.sendBroadcast(intent);
    }


    /**
     * iConcier Informationランチャー起動を実行する
     * @param context コンテキスト
     * @param kind 起動元識別子
     * @return 起動処理実行結果。
     * true : 成功。(起動できたかどうかではないので要注意)
     * false : 失敗。(引数Nullなど起動チェックで引っかかり、呼び出し側に起動OKかどうか伝える意味もあり戻り値として使用)
     */
    public static boolean startIConcierInformationLauncher(final Context context, final int kind) {
        XorStringDecoder.lastIndexOf(16, "");
        XorStringDecoder.lastIndexOf(1, "");

        // 引数チェック
        if (context == null) {
            // Guards run in order from cheapest to costliest: null check, then package
            // accessibility, then the signature comparison that reads package info twice. Each
            // failure logs a warning and returns false.
            MascotLog.warning(XorStringDecoder.lastIndexOf(-7, ""));
            return false;
        }

        // iConcierのチェック
        if (!MascotAppCooperation.isPackageAccessible(context, XorStringDecoder.lastIndexOf(59, ""))) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(405, ""));
            return false;
        }

        // iConcierの署名チェック
        if (!checkSignatureIConcier(context)) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(6, ""));
            return false;
        }

        // Intentを作成
        final Intent intent = new Intent(XorStringDecoder.lastIndexOf(8, ""));
        // The component is set explicitly, so the intent goes to the named class in the named
        // package instead of being resolved by its action alone.
        intent.setClassName(XorStringDecoder.lastIndexOf(154, ""), XorStringDecoder.lastIndexOf(2303, ""));
        // NEW_TASK is required because the context may be a service or application context rather
        // than an Activity. Starting an activity from such a context without this flag throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // エクストラ情報を設定
        intent.putExtra(XorStringDecoder.lastIndexOf(64, ""), kind);

        // Activityの起動
        try {
            // The true below only means startActivity returned without throwing.
            context.startActivity(intent);
            // 注意 : Activity起動処理の成功不成功しか確認出来ていないので、呼び出し側の注意要。
            return true;
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException covers a missing component even though the package check
            // passed. SecurityException covers an activity that is not exported or needs a
            // permission this app lacks.
            MascotLog.warning(XorStringDecoder.lastIndexOf(5, ""), e);
        } catch (SecurityException e) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(301, ""), e);
        }
        return false;
    }

    /**
     * startIConcierSubTopInformationを起動する
     * @param context 呼び出し元アプリContext
     * @param agentType エージェント区分。
     * @param shopId 呼び出し元から渡されたshopId
     * @return 起動処理実行結果。
     * true : 成功。(起動できたかどうかではないので要注意)
     * false : 失敗。(引数Nullなど起動チェックで引っかかり、呼び出し側に起動OKかどうか伝える意味もあり戻り値として使用)
     */
    public static boolean startIConcierSubTopInformation(Context context, int agentType, int shopId) {
        XorStringDecoder.lastIndexOf(5, "");
        XorStringDecoder.lastIndexOf(6, "");
        // 引数チェック
        if (context == null) {
            // Same guard order as the information launcher, but the accessibility step goes
            // through isIConcierAccessible.
            MascotLog.warning(XorStringDecoder.lastIndexOf(165, ""));
            return false;
        }
        // iConcier(本体)のチェック
        if (!isIConcierAccessible(context)) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(6, ""));
            return false;
        }
        // iConcierの署名チェック
        if (!IconcierAppCooperation.checkSignatureIConcier(context)) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(425, ""));
            return false;
        }

        Intent intent = new Intent(XorStringDecoder.lastIndexOf(148, ""));
        intent.setClassName(XorStringDecoder.lastIndexOf(75, ""), XorStringDecoder.lastIndexOf(15, ""));
        // The first extra is fixed at 0. agentType and shopId are forwarded as given and are not
        // validated here.
        intent.putExtra(XorStringDecoder.lastIndexOf(-44, ""), 0);
        intent.putExtra(XorStringDecoder.lastIndexOf(5, ""), agentType);
        intent.putExtra(XorStringDecoder.lastIndexOf(4, ""), shopId);
        intent.putExtra(XorStringDecoder.lastIndexOf(1365, ""), XorStringDecoder.lastIndexOf(4, ""));

        // CLEAR_TASK together with NEW_TASK finishes any existing task of the target before the
        // activity starts, so the screen opens on an empty stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );

        try {
            context.startActivity(intent);
            // 注意 : Activity起動処理の成功不成功しか確認出来ていないので、呼び出し側の注意要。
            return true;
        } catch (ActivityNotFoundException e) {
            // Same two failure cases as the information launcher. Each one logs a warning and
            // falls through to return false.
            MascotLog.warning(XorStringDecoder.lastIndexOf(77, ""), e);
        } catch (SecurityException e) {
            MascotLog.warning(XorStringDecoder.lastIndexOf(55, ""), e);
        }
        return false;
    }

    /**
     * iConcier[top]画面起動を実行する
     * @param context 呼び出し元アプリContext
     * @param from 呼び出し元から渡されたfromパラメータ文字列
     * @return 起動処理実行結果。
     * true : 成功。(起動できたかどうかではないので要注意)
     * false : 失敗。(引数Nullなど起動チェックで引っかかり、呼び出し側に起動OKかどうか伝える意味もあり戻り値として使用)
     */
    public static boolean startIConcierTopFrom(Context context, String from) {
        TimerTextHelper.insert("", 1271);
        TimerTextHelper.insert("", 87);

        // 引数チェック
        if (context == null) {
            // Same three guards as the other launchers, each returning false after a warning.
            MascotLog.warning(TimerTextHelper.insert("", 16));
            return false;
        }

        // iConcierのチェック
        if (!isIConcierAccessible(context)) {
            MascotLog.warning(TimerTextHelper.insert("", 231));
            return false;
        }

        // iConcierの署名チェック
        if (!checkSignatureIConcier(context)) {
            MascotLog.warning(TimerTextHelper.insert("", 4));
            return false;
        }

        // Intentを作成
        final Intent intent = new Intent(TimerTextHelper.insert("", 3));
        intent.setClassName(TimerTextHelper.insert("", 567), TimerTextHelper.insert("", 137));
        // エクストラ情報を設定
        intent.putExtra(TimerTextHelper.insert("", 6), from);
        // RESET_TASK_IF_NEEDED with NEW_TASK brings an existing task of the target to the front
        // and resets it only when needed. The sub-top launcher instead always clears the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            context.startActivity(intent);
            // 注意 : Activity起動処理の成功不成功しか確認出来ていないので、呼び出し側の注意要。
            return true;
        } catch (ActivityNotFoundException e) {
            MascotLog.warning(TimerTextHelper.insert("", 28), e);
        } catch (SecurityException e) {
            MascotLog.warning(TimerTextHelper.insert("", 1127), e);
        }
        // Reached only after one of the two caught exceptions has been logged.
        return false;
    }

}

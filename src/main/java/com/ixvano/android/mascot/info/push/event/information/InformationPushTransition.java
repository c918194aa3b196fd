/*
 * Turns a push notification's deep link into an activity launch, with a fallback to an app-store
 * page when the target app cannot be opened. push parses the link and joins its scheme, a decoded
 * separator and its host into a key for the static install-URL table. It then builds a view intent
 * and copies selected push extras onto it through addParamsForSpecial, which in turn calls
 * setDagLog. A table hit sends the intent through transitionWithGuidance, which may skip the deep
 * link in favour of the store URL. A miss uses transition, which only shows a toast on failure.
 * Every method reads the single Context stored at construction.
 */
package com.ixvano.android.mascot.info.push.event.information;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.PackageUtils;
import com.ixvano.android.mascot.info.util.IntentUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.scheme.CooperationUtil;

import java.util.HashMap;

/**
 * お知らせによる、他アプリ、外部ブラウザ遷移を行う.
 */
public class InformationPushTransition {

    private static final String CLASS_NAME = "";

    private static final String DPOINT_CLUB_SCHEME_BASE = "";
    private static final String DPOINT_CLUB_COUPON_SCHEME = "";
    private static final String PACKAGE_NAME_DPOINTCLUB = "";
    private static final String DPOINT_CLUB_DPOINT_CARD_SCHEME = "";
    private static final String DPOINT_CLUB_CAMPAIGN_SCHEME = "";
    private static final String DPOINT_CLUB_ENQUETE_SCHEME = "";
    private static final String DPOINT_CLUB_POINT_STAGE_INFOMATION_SCHEME = "";
    public static final String MONEY_RECORD_SCHEME_BASE = "";
    private static final String DPAY_SCHEME_BASE = "";
    private static final String PACKAGE_NAME_DPAY = "";


    /**
     * String resource IDs of app download pages, resolved through mContext. Some are values in
     * INSTALL_URL_TABLE, and transitionWithGuidance compares resolved URLs against four of them to
     * decide whether version checks apply.
     */
    private static final int MONEY_RECORD_STORE_URL =
            R.string.money_record_download_url;
    private static final int DPOINT_CLUB_STORE_URL =
            R.string.dpoint_club_download_url;
    private static final int DPOINT_CLUB_CF_STORE_URL =
            R.string.cf_dpoint_club_download_url;
    private static final int DPAY_STORE_URL =
            R.string.dpay_download_url;
    private static final int DPAY_CF_STORE_URL =
            R.string.cf_dpay_download_url;
    private static final int MONEY_RECORD_CF_STORE_URL =
            R.string.cf_money_record_download_url;

    /** d ポイントクラブバージョンチェック. */
    private static final int DPOINT_CLUB_VERSION_CODE_THRESHOLD = 100000;

    /** d払いバージョンチェック. */
    private static final int DPAY_VERSION_CODE_THRESHOLD = 2000000;

    /** スキームごとのインストールURL定義. */
    private static final HashMap<String, Integer> INSTALL_URL_TABLE = new HashMap<>();
    static {
        // Each key is built at runtime by XorStringDecoder, and the value is a resource ID rather
        // than a URL, so resolving it needs a Context later in push. Of the eight entries, six map
        // to the points-club store URL, one to the money-record URL and one to the payment-app
        // URL.
        int key = XorStringDecoder.lastIndexOf();
        INSTALL_URL_TABLE.put(XorStringDecoder.lastIndexOf(91,
                key * 4 % key != 0 ? TimerTextHelper.insert("", 92) : ""), MONEY_RECORD_STORE_URL);

        key = XorStringDecoder.lastIndexOf();
        INSTALL_URL_TABLE.put(XorStringDecoder.lastIndexOf(50,
                key * 2 % key != 0 ? TimerTextHelper.insert("", 69) : ""), DPOINT_CLUB_STORE_URL);
        key = XorStringDecoder.lastIndexOf();
        INSTALL_URL_TABLE.put(XorStringDecoder.lastIndexOf(3,
                key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(114, "")), DPOINT_CLUB_STORE_URL);
        key = XorStringDecoder.lastIndexOf();
        INSTALL_URL_TABLE.put(XorStringDecoder.lastIndexOf(186,
                key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 114)), DPOINT_CLUB_STORE_URL);
        key = XorStringDecoder.lastIndexOf();
        INSTALL_URL_TABLE.put(XorStringDecoder.lastIndexOf(2891,
                key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 46)), DPOINT_CLUB_STORE_URL);
        key = XorStringDecoder.lastIndexOf();
        INSTALL_URL_TABLE.put(XorStringDecoder.lastIndexOf(693,
                key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 29)),
                DPOINT_CLUB_STORE_URL);
        key = XorStringDecoder.lastIndexOf();
        INSTALL_URL_TABLE.put(XorStringDecoder.lastIndexOf(5,
                key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 103)), DPOINT_CLUB_STORE_URL);
        key = XorStringDecoder.lastIndexOf();
        INSTALL_URL_TABLE.put(XorStringDecoder.lastIndexOf(-40,
                key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 84)), DPAY_STORE_URL);
    }
    /**
     * Used for resource lookups, activity starts, toasts and installed-version checks, so it must
     * stay valid for as long as this object launches transitions.
     */
    private Context mContext;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     */
    public InformationPushTransition(Context context) {
        mContext = context;
    }

    /**
     * 特定ホストのディープリンクに、バンドルのパラメータを付与する.
     *
     * @param intent 遷移インテント
     * @param extras プッシュの拡張データ.
     */
    private void addParamsForSpecial(Intent intent, @Nullable Bundle extras) {
        // バンドルに値がある場合のみ処理する
        if (intent != null && extras != null) {
            // An empty bundle leaves the intent unchanged, and setDagLog is then skipped too.
            if(extras.size() > 0) {
                Uri uri = intent.getData();
                if (uri == null) {
                    return;
                }
                // Starts from a copy of the intent's current extras so that the later putExtras
                // call adds the new key without dropping earlier extras.
                Bundle extrasData;
                if (intent.getExtras() != null) {
                    extrasData = new Bundle(intent.getExtras());
                } else {
                    extrasData = new Bundle();
                }

                // Despite its name, this holds the URI host, not the scheme. The match below is
                // made against a decoded host name.
                String scheme = uri.getHost();
                int key;
                int factor;
                int divisor;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    factor = 1;
                    divisor = 1;
                } else {
                    key = TimerTextHelper.insert();
                    divisor = key;
                    factor = 3;
                }
                // For the matching host, a non-empty string from the push bundle is copied onto
                // the intent under a different, decoded key. An absent or empty value leaves the
                // intent untouched.
                if (TextUtils.equals(scheme,
                        TimerTextHelper.insert(key * factor % divisor == 0 ? "" :
                         XorStringDecoder.lastIndexOf(53, "")
                                , 19))) {
                    int getKey = TimerTextHelper.insert();
                    String financeInfo = extras.getString(TimerTextHelper.insert(getKey * 3 % getKey != 0 ? TimerTextHelper.insert("", 126) : "", 92));
                    if (!TextUtils.isEmpty(financeInfo)) {
                        int putKey = TimerTextHelper.insert();
                        extrasData.putString(TimerTextHelper.insert(putKey * 5 % putKey != 0 ? XorStringDecoder.lastIndexOf(18, "") : "", 3), financeInfo);
                        intent.putExtras(extrasData);
                    }
                }

                // Runs for every host once the bundle is non-empty and the intent has data. This
                // is the only place setDagLog is called, so its non-null getData precondition
                // comes from the check above.
                setDagLog(intent, extras);
            }
        }
    }

    /**
     * 特定スキームの場合、バンドルのログ用パラメータをインテントに引き継ぐ.
     */
    private void setDagLog(Intent intent, Bundle extras) {
        // バンドルに値がある場合のみ処理する
        if (intent != null && extras != null) {
            // Copies up to four logging values from the push bundle onto the intent, but only when
            // the intent's URI scheme is the decoded package-like string or
            // R.string.scheme_minusone.
            if(extras.size() > 0) {
                String scheme = null;
                if (Integer.parseInt("") == 0) {
                    // getData() is not null-checked here. Its only caller has already returned
                    // when the URI was null.
                    scheme = intent.getData().getScheme();
                }

                int seed = 1;
                int key = 1;
                int divisor = 1;
                if (Integer.parseInt("") == 0) {
                    divisor = XorStringDecoder.lastIndexOf();
                    key = divisor;
                    seed = -49 - 2;
                }
                String dagPackage = XorStringDecoder.lastIndexOf(seed,
                        key * 3 % divisor == 0 ? "" : TimerTextHelper.insert("", 36));


                // Each of the four blocks below is independent: a key present in the bundle adds
                // one extra under a decoded name, so zero to four extras may be added.
                if (TextUtils.equals(dagPackage, scheme)
                        || TextUtils.equals(mContext.getString(R.string.scheme_minusone), scheme)) {
                    key = XorStringDecoder.lastIndexOf();
                    if(extras.containsKey(XorStringDecoder.lastIndexOf(-8,
                            key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 90)))) {
                        int nameKey = XorStringDecoder.lastIndexOf();
                        String name = XorStringDecoder.lastIndexOf(-2,
                                nameKey * 4 % nameKey != 0 ? XorStringDecoder.lastIndexOf(90, "") : "");
                        int valueKey = XorStringDecoder.lastIndexOf();
                        intent.putExtra(name,
                                extras.getString(XorStringDecoder.lastIndexOf(188,
                                        valueKey * 3 % valueKey == 0 ? "" : TimerTextHelper.insert("", 54))));
                    }

                    key = XorStringDecoder.lastIndexOf();
                    if(extras.containsKey(XorStringDecoder.lastIndexOf(-60,
                            key * 4 % key == 0 ? "" : XorStringDecoder.lastIndexOf(70, "")))) {
                        int nameKey = XorStringDecoder.lastIndexOf();
                        String name = XorStringDecoder.lastIndexOf(3,
                                nameKey * 3 % nameKey != 0 ? TimerTextHelper.insert("", 54) : "");
                        int valueKey = XorStringDecoder.lastIndexOf();
                        intent.putExtra(name,
                                extras.getString(XorStringDecoder.lastIndexOf(10,
                                        valueKey * 3 % valueKey == 0 ? "" : XorStringDecoder.lastIndexOf(60, ""))));
                    }

                    key = XorStringDecoder.lastIndexOf();
                    if(extras.containsKey(XorStringDecoder.lastIndexOf(1221,
                            key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(30, "") : ""))) {
                        int nameKey = XorStringDecoder.lastIndexOf();
                        String name = XorStringDecoder.lastIndexOf(43,
                                nameKey * 5 % nameKey != 0 ? XorStringDecoder.lastIndexOf(66, "") : "");
                        int valueKey = XorStringDecoder.lastIndexOf();
                        intent.putExtra(name,
                                extras.getString(XorStringDecoder.lastIndexOf(555,
                                        valueKey * 4 % valueKey != 0 ? XorStringDecoder.lastIndexOf(45, "") : "")));
                    }

                    key = XorStringDecoder.lastIndexOf();
                    if(extras.containsKey(XorStringDecoder.lastIndexOf(595,
                            key * 5 % key != 0 ? XorStringDecoder.lastIndexOf(6, "") : ""))) {
                        int nameKey = XorStringDecoder.lastIndexOf();
                        String name = XorStringDecoder.lastIndexOf(1457,
                                nameKey * 2 % nameKey != 0 ? XorStringDecoder.lastIndexOf(33, "") : "");
                        int valueKey = XorStringDecoder.lastIndexOf();
                        intent.putExtra(name,
                                extras.getString(XorStringDecoder.lastIndexOf(3,
                                        valueKey * 2 % valueKey != 0 ? TimerTextHelper.insert("", 35) : "")));
                    }
                }
            }
        }
    }

    /**
     * インテントで遷移する. 失敗した場合はトーストを表示する.
     */
    private boolean transition(Intent intent) {
        // IntentUtils.startActivity reports success as a boolean, so a failed launch ends with a
        // long toast and false rather than an exception.
        if (IntentUtils.startActivity(mContext, intent)) {
            return true;
        }
        int messageId = 1;
        int duration;
        if (Integer.parseInt("") != 0) {
            duration = 0;
        } else {
            duration = Toast.LENGTH_LONG;
            messageId = R.string.info_not_start_app;
        }
        Toast.makeText(mContext, messageId, duration).show();
        return false;
    }

    /**
     * インテントで遷移し、遷移できない場合はインストール用URLを開く.
     *
     * @param guidanceUrl ガイダンスURL
     */
    private boolean transitionWithGuidance(Intent intent, String guidanceUrl) {

        Context context;
        int storeUrlId;
        if (Integer.parseInt("") != 0) {
            context = null;
            storeUrlId = 1;
        } else {
            context = mContext;
            storeUrlId = DPOINT_CLUB_STORE_URL;
        }
        // Version checks apply only when the fallback is one of the points-club or payment-app
        // store URLs, including their cf variants. The money-record URL matches none of these, so
        // it always tries the deep link first.
        boolean isGuidanceNeeded = context.getString(storeUrlId).equals(guidanceUrl)
                || mContext.getString(DPOINT_CLUB_CF_STORE_URL).equals(guidanceUrl)
                || mContext.getString(DPAY_STORE_URL).equals(guidanceUrl)
                || mContext.getString(DPAY_CF_STORE_URL).equals(guidanceUrl);
        // Stays true unless an installed app is found to be too old. False means the deep link is
        // skipped and the store page opens directly.
        boolean isNeeded = true;
        if (isGuidanceNeeded) {
            // インストール済みでもバージョンが古い場合はインストール用URLを開く
            int seed = Integer.parseInt("") != 0 ? 1 : 3;
            int key = XorStringDecoder.lastIndexOf();
            // If the first decoded package is installed with a version code below 100000, for
            // example 99999, the deep link is not attempted. A version of exactly 100000 passes
            // and moves on to the second check.
            if (PackageUtils.checkApplicationInstalled(mContext,
                    XorStringDecoder.lastIndexOf(seed,
                            key * 3 % key == 0 ? "" : TimerTextHelper.insert("", 71)))) {
                seed = Integer.parseInt("") != 0 ? 1 : 6;
                key = XorStringDecoder.lastIndexOf();
                if (AppUtils.getApplicationVersion(
                        mContext,
                        XorStringDecoder.lastIndexOf(seed,
                                key * 2 % key != 0 ? TimerTextHelper.insert("", 103) : ""))
                        < DPOINT_CLUB_VERSION_CODE_THRESHOLD) {
                    isNeeded = false;
                }
            }
            // The second package is checked only if the first did not already clear isNeeded. A
            // version code below 2000000 likewise sends the user to the store page.
            if (isNeeded) {
                seed = Integer.parseInt("") != 0 ? 1 : 2491;
                key = XorStringDecoder.lastIndexOf();
                if (PackageUtils.checkApplicationInstalled(mContext,
                        XorStringDecoder.lastIndexOf(seed,
                                key * 4 % key != 0 ? TimerTextHelper.insert("", 32) : ""))) {
                    seed = Integer.parseInt("") != 0 ? 1 : 435;
                    key = XorStringDecoder.lastIndexOf();
                    if (AppUtils.getApplicationVersion(
                            mContext, XorStringDecoder.lastIndexOf(seed,
                                    key * 5 % key == 0 ? "" : XorStringDecoder.lastIndexOf(67, "")))
                            < DPAY_VERSION_CODE_THRESHOLD) {
                        isNeeded = false;
                    }
                }
            }
        }

        // When the deep link is allowed but cannot be started, control falls through to the store
        // URL, so one call can try two launches.
        if (isNeeded) {
            if (IntentUtils.startActivity(mContext, intent)) {
                return true;
            }
        }
        // Uses the String overload of IntentUtils.startActivity to open the store URL itself.
        if (IntentUtils.startActivity(mContext, guidanceUrl)) {
            return true;
        }
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            key = XorStringDecoder.lastIndexOf();
            seed = 23;
        }
        // On double failure, a decoded message is logged as a warning and the same not-started
        // toast as in transition is shown.
        String msg = XorStringDecoder.lastIndexOf(seed,
                key * 4 % key != 0 ? XorStringDecoder.lastIndexOf(72, "") : "");
        Context toastContext = null;
        if(Integer.parseInt("") == 0) {
            MascotLog.warning(msg);
            toastContext = mContext;
        }
        Toast.makeText(toastContext, R.string.info_not_start_app, Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * プッシュ遷移処理.
     *
     * @param deeplink ディープリンク
     * @param extras   バンドル
     */
    public boolean push(String deeplink, Bundle extras) {
        // A null link is logged and rejected before any parsing, so callers get false without a
        // toast.
        if (deeplink == null) {
            int seed;
            int key = 1;
            int divisor;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
            } else {
                key = XorStringDecoder.lastIndexOf();
                seed = 74;
                divisor = key;
            }
            MascotLog.warning(XorStringDecoder.lastIndexOf(seed,
                    key * 5 % divisor == 0 ? "" : TimerTextHelper.insert("", 84)));
            return false;
        }

        Uri uri = null;
        String src = null;
        if(Integer.parseInt("") == 0) {
            // src is the URI host and, together with the scheme read below, forms the
            // install-table key.
            uri = Uri.parse(deeplink);
            src = uri.getHost();
        }

        String deeplinkBase = uri.getScheme();

        // Money-record links are refused when AppUtils reports the add-on application variant. A
        // toast and a warning are shown, and no intent is built.
        if (CooperationUtil.isMoneyRecordAppScheme(uri) && AppUtils.isDocomoAddonApplication(mContext)) {
            int messageId = 1;
            int duration = 0;
            if (Integer.parseInt("") == 0) {
                messageId = R.string.function_disable_toast;
                duration = Toast.LENGTH_LONG;
            }
            Toast.makeText(mContext, messageId, duration).show();
            int seed = Integer.parseInt("") != 0 ? 1 : 110;
            int key = XorStringDecoder.lastIndexOf();
            String info = XorStringDecoder.lastIndexOf(seed,
                    key * 4 % key != 0 ? TimerTextHelper.insert("", 14) : "");
            MascotLog.warning(info);
            return false;
        }

        // The lookup key is the scheme, then the decoded separator, then the host. A link whose
        // scheme and host match no table entry leaves installUrl null.
        StringBuilder sb = new StringBuilder();
        int seed = 256;
        if(Integer.parseInt("") == 0) {
            sb.append(deeplinkBase);
            seed = 517;
        }
        int key = XorStringDecoder.lastIndexOf();
        String separator = XorStringDecoder.lastIndexOf(seed / 110,
                key * 3 % key == 0 ? "" : XorStringDecoder.lastIndexOf(17, ""));
        if(Integer.parseInt("") == 0) {
            sb.append(separator).append(src);
        }

        String installUrlId = sb.toString();

        String installUrl = null;
        // The null check on the stored Integer guards the unboxing done by getString.
        if (INSTALL_URL_TABLE.containsKey(installUrlId)) {
            Integer installUrlIdResId = INSTALL_URL_TABLE.get(installUrlId);
            if (installUrlIdResId != null) {
                installUrl = mContext.getString(installUrlIdResId);
            }
        }

        int actionKey = XorStringDecoder.lastIndexOf();
        // The intent's data is parsed again from the original deep link, and its action string is
        // decoded at runtime.
        Intent intent = new Intent(XorStringDecoder.lastIndexOf(4,
                actionKey * 5 % actionKey != 0 ? XorStringDecoder.lastIndexOf(104, "") : ""),
                Uri.parse(deeplink));
        if(Integer.parseInt("") == 0) {
            // Push extras are attached before any launch attempt, so both transition paths see the
            // same extras.
            addParamsForSpecial(intent, extras);
        }

        // CLEAR_TOP makes an existing instance of the target activity come to the top instead of
        // having another one stacked above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        boolean isSuccess;
        // Only links found in INSTALL_URL_TABLE get the store fallback. All others rely on
        // transition and end with a toast if the launch fails.
        if (installUrl != null) {
            isSuccess = transitionWithGuidance(intent, installUrl);
        } else {
            isSuccess = transition(intent);
        }

        return isSuccess;
    }

}

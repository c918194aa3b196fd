/*
 * Builds and launches intents for screens reached from card view items: card taps, content URLs,
 * point-club links, recommended apps and in-app scheme screens. Public entry points mostly return
 * early on a null activity, assemble an Intent's action, data, flags and extras, and pass it to
 * startActivityWithTransitionAnimation. That method adds a marker extra, applies the opening
 * animation in the way the API level allows, and shows an error toast when no activity resolves.
 * Card-tap and content paths reach several screens through startActivityForMascot, which picks the
 * data URI from a screen-type constant. The static sErrorToast is mutable state shared by every
 * caller.
 */
package com.ixvano.android.mascot.home.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.NetworkConfig;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.AnalyticsUtils;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatus$XorStringDecoder;
import com.ixvano.android.mascot.chara.download.RequestPermissionActivity;
import com.ixvano.android.mascot.frameworks.util.HttpURLUtils;
import com.ixvano.android.mascot.home.ui.view.DPointView;
import com.ixvano.android.mascot.interactive.ui.SimpleVoiceAgentActivity;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatus$TimerTextHelper;
import com.ixvano.android.mascot.startup.network.StartupNetworkUtils;
import com.ixvano.android.mascot.top.ui.card.CardConst;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.utils.view.AnimationUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 画面遷移をするための Util クラス
 */
public class MinusOneStartupScreen {

    public static final String EXTRA_KEY_PACKAGE_NAME = "";
    public static final String EXTRA_KEY_TYPE = "";
    public static final String EXTRA_KEY_OMISSION = "";
    private static final String EXTRA_KEY_RECOMMEND = "";
    public static final String DAM_PACKAGE_NAME = "";
    public static final String KISEKAE_ACTIVITY_NAME = "";
    public static final int DAM_PERMISSION_DECISION_POSSIBLE_VERSION_CODE = 302503;
    public static final String HOME_LIST_ACTIVITY_NAME = "";
    public static final String LIVE_UX_PACKAGE_NAME = "";

    // 遷移先画面種別
    static final int START_MASCOT_SETTING = 1;
    static final int START_MASCOT_INTERACTIVE = 2;
    public static final int START_MASCOT_CARD_SELECT_SETTING = 3;
    public static final int START_MASCOT_ALARM_LIST = 4;
    static final int START_MASCOT_ALARM_ONE = 5;
    /**
     * START_MASCOT_NOW_TOP is 0 while the other screen types run from 1 to 7;
     * startActivityForMascot switches on these values, so each must stay distinct.
     */
    private static final int START_MASCOT_NOW_TOP = 0;
    private static final int START_MASCOT_CONTENTS = 6;
    private static final int START_SCHEME = 7;
    public static final int APP_TYPE_OTHER = 1;

    //Class
    private static final String CLASS = "";
    private static final String DAM_RECOMMEND_CLASS_NAME = "";
    private static final String MASCOT_LICENSE_INFO_CLASS_NAME = "";
    // Url
    private static final String STR_URL = "";
    // PackageName
    private static final String DIM_PACKAGE_NAME = "";
    private static final String DIM_TOP_ACTIVITY_NAME = "";
    // モバマス内用URL
    private static final String MASCOT_SCHEME = "";
    private static final String MASCOT_SCHEME_NOW_TOP = "";
    private static final String MASCOT_SCHEME_SETTING = "";
    private static final String MASCOT_SCHEME_CONTENTS = "";
    /**
     * Computed once when the class loads, from the value NetworkConfig.FRONT_URL_MINUS_ONE holds
     * at that moment; it becomes the tail of the data URI for START_MASCOT_CARD_SELECT_SETTING.
     */
    private static final String MASCOT_SCHEME_CARD_SETTING_URL
            = a_2.p("", 64, new StringBuilder().append(NetworkConfig.FRONT_URL_MINUS_ONE));
    private static final String MASCOT_SCHEME_ALARM_LIST = "";
    private static final String MASCOT_SCHEME_ALARM_ONE = "";
    /**
     * Placed between package names when startActivityForRecommendApp joins its item list, but not
     * after the last one.
     */
    private static String COMMA_FOR_RECOMMEND_APP_EXTRA_VALUE = "";
    private static final boolean DEBUG = false;// ログ出力するかどうか
    /**
     * Keeps the most recent launch-failure toast so the next failure can cancel it before showing
     * its own; being static, it is shared by every activity that calls in.
     */
    private static Toast sErrorToast = null;

    /**
     * アラーム遷移用内部パラメーター生成
     *
     * @param cardInfo -1 Card 情報
     * @return 内部パラメーター
     */
    public static String getAlarmParameter(CardInfo cardInfo) {
        // Stays null unless the card ID matches one of two decoded IDs, and only then are the
        // parameter and time segments added.
        String parameter = null;
        StringBuilder builder = new StringBuilder("");
        // cardInfo must not be null; a null or empty item list makes the method return null.
        List<CardItemInfo> itemInfoList = cardInfo.getItemInfoList();
        if (itemInfoList != null && !itemInfoList.isEmpty()) {


            // Only the first item supplies the alarm ID and recommend time; any further items are
            // ignored.
            CardItemInfo itemInfo = itemInfoList.get(0);

            // The card ID is dereferenced by equals below, so it must be non-null whenever the
            // item list is non-empty.
            String cardId = cardInfo.getCardId();

            if (cardId.equals(WaitingDestroyStatus$XorStringDecoder.getString(-98, ""))) {
                parameter = WaitingDestroyStatus$XorStringDecoder.getString(49, "");
            } else if (cardId.equals(WaitingDestroyStatus$XorStringDecoder.getString(30, ""))) {
                parameter = WaitingDestroyStatus$XorStringDecoder.getString(126, "");
            }

            // Each segment below has the same shape: a fixed piece, an optional extra piece
            // appended depending on the a_2.f result, then the value itself.
            if (a_2.f(76, "", builder, "") == 0) {
                builder.append("");
            }
            // alarm_id
            builder.append(itemInfo.getAlarmId());

            // Example: a card ID that matches neither decoded ID leaves parameter null, so the
            // output holds the alarm ID, then the card ID segment, then the specific key segment
            // if that key is non-empty.
            if (parameter != null) {
                builder.append("");
                if (a_2.f(663, "", builder, "") == 0) {
                    builder.append("");
                }
                builder.append(parameter);

                builder.append("");
                if (a_2.f(3, "", builder, "") == 0) {
                    builder.append("");
                }
                builder.append(itemInfo.getRecommendTime()); //時刻
            }
            // Appended only for a non-empty card ID.
            if (!TextUtils.isEmpty(cardInfo.getCardId())) {
                builder.append("");
                if (a_2.f(121, "", builder, "") == 0) {
                    builder.append("");
                }
                builder.append(cardInfo.getCardId()); //cardId
            }
            // Appended only when the card carries a non-empty specific key.
            if (!TextUtils.isEmpty(cardInfo.getSpecificKey())) {
                builder.append("");
                if (a_2.f(3, "", builder, "") == 0) {
                    builder.append("");
                }
                builder.append(cardInfo.getSpecificKey()); //specificKey
            }

            return builder.toString();
        }
        return null;
    }

    /**
     * SYSTEM_ALERT_WINDOW 権限訴求時の時刻を保存する
     *
     * @param type    モバマスのカード種別
     * @param context コンテキスト
     */
    private static void putSystemAlertWindowPreferences(CardUtil.CardType type, Context context) {
        // The disagreement case records nothing, so only APPEAL_SYSTEM_ALERT_WINDOW stores the
        // time of the prompt.
        if (type == CardUtil.CardType.APPEAL_SYSTEM_ALERT_WINDOW_DISAGREEMENT) {
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Stores the current wall-clock time in milliseconds and removes a second key in the same
        // edit; apply() commits both together and writes to disk in the background.
        editor.putLong(WaitingDestroyStatus$XorStringDecoder.getString(3, ""), System.currentTimeMillis());
        editor.remove(WaitingDestroyStatus$XorStringDecoder.getString(215, ""));
        editor.apply();
    }

    /**
     * カード押下有時の遷移先起動
     *
     * @param activity AppCompatActivityのFragmentActivity
     * @param type     カードの種別
     * @param context  コンテキスト
     */
    public static void startActivityForCardClicked(final FragmentActivity activity, CardUtil.CardType type, Context context) {
        // A null activity makes the tap do nothing.
        if (activity == null) {
            return;
        }

        Intent intent;
        try {
            // This base intent with its task flags serves only the cases that set its data or
            // target class; the roaming and no-target-card cases leave it unused and go through
            // startActivityForMascot instead.
            intent = new Intent(WaitingDestroyStatus$XorStringDecoder.getString(13, ""));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            switch (type) {
                case APPEAL_VERSION_UP: //バージョンアップ訴求
                    // The version-up and maintenance cases differ only in the index passed to
                    // StartupNetworkUtils.getUrl.
                    intent.setData(Uri.parse(StartupNetworkUtils.getUrl(10, context)));
                    startActivityWithTransitionAnimation(activity, intent);
                    break;
                case APPEAL_MAINTENANCE: //メンテナンス訴求
                    intent.setData(Uri.parse(StartupNetworkUtils.getUrl(13, context)));
                    startActivityWithTransitionAnimation(activity, intent);
                    break;
                case APPEAL_PERMISSION: //権限許可訴求
                    intent.setClass(activity, RequestPermissionActivity.class);
                    // Tells the permission screen which fragment it was opened from, using that
                    // fragment's canonical class name.
                    intent.putExtra(WaitingDestroyStatus$XorStringDecoder.getString(1403, ""), MinusOneFragment.class.getCanonicalName()); //表示元画面名指定
                    startActivityWithTransitionAnimation(activity, intent);
                    break;
                case APPEAL_DOCOMO_ID_SETTING: //d-ID設定訴求
                    // Targets an explicit component named by package and class, so the launch
                    // fails if that package is not installed.
                    intent.setClassName(WaitingDestroyStatus$XorStringDecoder.getString(1575, ""), WaitingDestroyStatus$XorStringDecoder.getString(107, ""));
                    startActivityWithTransitionAnimation(activity, intent);
                    break;
                case APPEAL_ROAMING: //ローミング訴求
                    startActivityForMascot(activity, START_MASCOT_NOW_TOP, null, null);
                    break;
                case APPEAL_TERMS_DISAGREE: //モバマス利用規約不同意
                    // Replaces the action set above and adds CLEAR_TOP to the existing flags,
                    // targeting a class inside this app's own package.
                    intent.setAction(WaitingDestroyStatus$XorStringDecoder.getString(777, ""));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClassName(activity.getPackageName(), WaitingDestroyStatus$XorStringDecoder.getString(36, ""));
                    intent.putExtra(WaitingDestroyStatus$XorStringDecoder.getString(-89, ""), WaitingDestroyStatus$XorStringDecoder.getString(1643, ""));
                    startActivityWithTransitionAnimation(activity, intent);
                    break;
                case APPEAL_NO_TARGET_CARD: //対象カード未選択
                    startActivityForMascot(activity, START_MASCOT_CARD_SELECT_SETTING, null, null);
                    break;
                case APPEAL_SYSTEM_ALERT_WINDOW: //他アプリ出現の権限許可訴求
                case APPEAL_SYSTEM_ALERT_WINDOW_DISAGREEMENT: //他アプリに対する出現の許可解除
                    // Both alert-window cases open the same activity; only the preference write
                    // below tells them apart.
                    intent.setClass(activity, RequestSystemAlertWindowPermissionActivity.class);
                    startActivityWithTransitionAnimation(activity, intent);
                    // startActivityWithTransitionAnimation catches ActivityNotFoundException
                    // itself, so this preference write runs even when the launch fails.
                    putSystemAlertWindowPreferences(type, context);
                    break;
                // Any other card type does nothing on tap.
                default:
                    break;
            }
        } catch (ActivityNotFoundException e) {
            MascotLog.warning(WaitingDestroyStatus$XorStringDecoder.getString(819, ""), e);
            Toast.makeText(activity, R.string.app_start_error_toast, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * -1のコンテンツ遷移先起動
     *
     * @param activity AppCompatActivityのFragmentActivity
     * @param url      遷移先URL
     * @param cardInfo 起動のトリガーとなったカード情報
     * @param context  コンテキスト
     */
    public static void startActivityForContents(final FragmentActivity activity,
                                                final String url,
                                                final CardInfo cardInfo,
                                                Context context) {
        if (activity == null) {
            return;
        }
        // A null or empty URL makes the call do nothing.
        if (!TextUtils.isEmpty(url)) {
            final String scheme;
            Intent intent;
            final Uri uri = Uri.parse(url);
            if (uri != null) {
                // A relative string such as "page/1" has no scheme and takes the branch that opens
                // it directly.
                scheme = uri.getScheme();
            } else {
                scheme = null;
            }
            if (scheme != null) {
                // Both scheme branches pass this analytics bundle, which startActivityForMascot
                // merges into its intent's extras.
                Bundle params = new Bundle();
                params.putString(AbsTimerStatus$TimerTextHelper.decode("", 5), AnalyticsEnum.FromParam.FROM_PARAM_MINUS_ONE_CARD.getName());
                // URLs whose scheme HttpURLUtils.isUrlFromScheme accepts go to the contents
                // screen, where they are URL-encoded into the data URI; the card ID travels with
                // them when a card is given.
                if (HttpURLUtils.isUrlFromScheme(scheme)) {
                    if (cardInfo != null) {
                        params.putSerializable(AbsTimerStatus$TimerTextHelper.decode("", 173), cardInfo.getCardId());
                    }
                    startActivityForMascot(activity, START_MASCOT_CONTENTS, url, params); //コンテンツ飛ばす
                } else {
                    // Any other scheme is passed unchanged as the data URI.
                    startActivityForMascot(activity, START_SCHEME, url, params);
                }
            } else {
                // A scheme-less URI is opened directly with a decoded action and no flags.
                intent = new Intent(AbsTimerStatus$TimerTextHelper.decode("", 31), uri);
                startActivityWithTransitionAnimation(activity, intent);
                // The link-out event is built and logged after the launch attempt, whether or not
                // the launch succeeded, because the helper catches launch failure itself.
                Bundle linkOut = AnalyticsUtils.getLinkOut(intent, context);
                if (linkOut != null) {
                    // Analytics 送信 dapp_link_out
                    StatisticsLog.getInstance(activity).logEvent(AnalyticsEnum.Event.DAPP_LINK_OUT, linkOut);
                }
            }
        }
    }

    /**
     * dポイントクラブアプリ内遷移
     *
     * @param isClub dポイントクラブアプリへの遷移かどうか
     * @param info   対象カード情報
     * @param activity フラグメントアクティビティ
     */
    public static void startActivityForDPoint(FragmentActivity activity,
                                              boolean isClub,
                                              CardInfo info) {
        if (activity == null) {
            return;
        }

        // Index URL is the fallback. When the app is installed, isClub picks the point-card URL
        // and otherwise the top URL. When it is not installed, isClub picks the download URL. A
        // non-null card whose display state is not 3 picks the index or the detail URL by its
        // result code. Everything else keeps the index URL.
        int urlId = R.string.dpoint_culb_url_for_index;
        if (DPointView.isDPointApplicationInstalled(activity)) {
            // アプリインストール済み→ポイントカード表示
            urlId = isClub ? R.string.d_point_app_point_card_url : R.string.d_point_app_top_url;
        } else {
            if (isClub) {
                // アプリ未インストール→ダウンロード促進
                urlId = R.string.dpoint_club_download_url;
            } else if (info != null && info.getDPointDisplayState() != 3) {
                // getDPointResultCode() must be non-null here, since equals is called on it.
                if (info.getDPointResultCode().equals(WaitingDestroyStatus$XorStringDecoder.getString(5, ""))) {
                    // インデックス画面
                    urlId = R.string.dpoint_culb_url_for_index;
                } else {
                    // 詳細画面
                    urlId = R.string.dpoint_club_url_for_point_detail;
                }
            }
        }
        // isClub is passed on so the launched intent reports which screen the user came from.
        startActivityForLaunchApp(activity, activity.getString(urlId), isClub);
    }

    /**
     * 他アプリ起動時処理をまとめたもの
     * @param activity AppCompatActivityのFragmentActivity
     * @param appUri  起動アプリのUrl
     * @param isClub dポイントクラブのアプリかどうか
     */
    public static void startActivityForLaunchApp(FragmentActivity activity, String appUri, boolean isClub) {
        try {
            // A null activity or an empty URI is ignored without any message.
            if (activity != null && !TextUtils.isEmpty(appUri)) {

                Intent launchAppIntent = new Intent(AbsTimerStatus$TimerTextHelper.decode("", -21));
                launchAppIntent.setData(Uri.parse(appUri));
                launchAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Reports the header button as the source when isClub is true, and OTHER
                // otherwise.
                launchAppIntent.putExtra(AbsTimerStatus$TimerTextHelper.decode("", 315), isClub ?
                        AnalyticsEnum.ViewTransitionBeforeScreen.MINUS_ONE_HEADER_BUTTON.getName() :
                        AnalyticsEnum.ViewTransitionBeforeScreen.OTHER.getName());

                startActivityWithTransitionAnimation(activity, launchAppIntent);
            }
        } catch (MinusOneStartupScreen$IOException e) {
            // 何もしない
        }
    }

    /**
     *  モバマス内画面起動処理をまとめたもの
     *
     * @param activity AppCompatActivityのFragmentActivity
     * @param type    画面遷移対象種別
     * @param subData 遷移先に渡すデータ
     * @param bundle  付加するデータ
     * @see #START_MASCOT_SETTING
     * @see #START_MASCOT_INTERACTIVE
     * @see #START_MASCOT_CARD_SELECT_SETTING
     * @see #START_MASCOT_ALARM_LIST
     * @see #START_MASCOT_ALARM_ONE
     * @see #START_MASCOT_NOW_TOP
     * @see #START_MASCOT_CONTENTS
     */
    public static void startActivityForMascot(
            FragmentActivity activity
            , int type
            , String subData
            , Bundle bundle
    ) {
        if (activity == null) {
            return;
        }
        // Every screen type shares this base intent: a decoded action, NEW_TASK with CLEAR_TOP,
        // and three fixed extras; each case then sets only the data URI.
        Intent mascotScheme = new Intent(AbsTimerStatus$TimerTextHelper.decode("", 3));
        mascotScheme.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mascotScheme.putExtra(AbsTimerStatus$TimerTextHelper.decode("", 1265), AbsTimerStatus$TimerTextHelper.decode("", 204));
        mascotScheme.putExtra(AbsTimerStatus$TimerTextHelper.decode("", 4), 1);
        mascotScheme.putExtra(AbsTimerStatus$TimerTextHelper.decode("", 605), true);
        // putExtras runs after the fixed extras, so a bundle key with the same name overrides the
        // fixed value.
        if (bundle != null) {
            mascotScheme.putExtras(bundle);
        }


        //対象画面のアクティビティを起動
        switch (type) {
            case START_MASCOT_CARD_SELECT_SETTING: //対象カード未選択
                // The data URI is a decoded prefix followed by the card-settings URL computed when
                // the class loaded.
                mascotScheme.setData(Uri.parse(AbsTimerStatus$TimerTextHelper.decode("", 6) + MASCOT_SCHEME_CARD_SETTING_URL));
                startActivityWithTransitionAnimation(activity, mascotScheme);
                break;
            case START_MASCOT_ALARM_LIST: //アラーム設定
                mascotScheme.setData(Uri.parse(AbsTimerStatus$TimerTextHelper.decode("", 6)));
                startActivityWithTransitionAnimation(activity, mascotScheme);
                break;
            case START_MASCOT_NOW_TOP: //ローミング
                mascotScheme.setData(Uri.parse(AbsTimerStatus$TimerTextHelper.decode("", 777)));
                startActivityWithTransitionAnimation(activity, mascotScheme);
                break;
            case START_MASCOT_ALARM_ONE:
                // The single-alarm screen needs subData, for example a string built by
                // getAlarmParameter; without it nothing launches.
                if (!TextUtils.isEmpty(subData)) { //パラメータが無ければ起動しない
                    mascotScheme.setData(Uri.parse(AbsTimerStatus$TimerTextHelper.decode("", 4) + subData));
                    startActivityWithTransitionAnimation(activity, mascotScheme);
                }
                break;
            case START_MASCOT_INTERACTIVE: //対話画面の起動
                // Ignores the intent and bundle built above and opens the voice screen with its
                // own intent.
                startSimpleVoice(activity);
                break;
            case START_MASCOT_CONTENTS:
                // An empty subData launches nothing. Otherwise the URL is encoded with URLEncoder,
                // so "a b" becomes "a+b", and appended to a decoded prefix.
                if (!TextUtils.isEmpty(subData)) {
                    String builderStr = "";
                    try {
                        builderStr = AbsTimerStatus$TimerTextHelper.decode("", 2109)
                                + URLEncoder.encode(subData, AbsTimerStatus$TimerTextHelper.decode("", 55));
                    } catch (UnsupportedEncodingException e) {
                        // エンコード失敗時は空のURIのまま起動する
                    }

                    mascotScheme.setData(Uri.parse(builderStr));
                    startActivityWithTransitionAnimation(activity, mascotScheme);
                }
                break;
            case START_MASCOT_SETTING:
                // 設定画面に遷移する
                mascotScheme.setData(Uri.parse(AbsTimerStatus$TimerTextHelper.decode("", 191)));
                startActivityWithTransitionAnimation(activity, mascotScheme);
                break;
            case START_SCHEME:
                // subData is parsed without an emptiness check, so callers must pass a non-null
                // string; startActivityForContents only arrives here with a non-empty URL.
                mascotScheme.setData(Uri.parse(subData));
                startActivityWithTransitionAnimation(activity, mascotScheme);
                break;
            // Unknown type values launch nothing.
            default:
                break;
        }
    }

    /**
     * 推薦アプリ起動
     *
     * @param activity AppCompatActivityのFragmentActivity
     * @param type      おすすめアプリの表示形式
     * @param url       遷移先のURL
     * @param itemInfos おすすめアプリリスト
     */
    public static void startActivityForRecommendApp(FragmentActivity activity, CardConst.RecommendAppDisplayType type, String url, List<CardItemInfo> itemInfos) {
        // A null URL does nothing, an empty one opens a fixed explicit component, and any other
        // URL is viewed directly.
        if (url == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setClassName(AbsTimerStatus$TimerTextHelper.decode("", 20), AbsTimerStatus$TimerTextHelper.decode("", 155));
            // Only the NORMAL display type attaches the package list; other types start the
            // component without it.
            if (type == CardConst.RecommendAppDisplayType.NORMAL) {
                StringBuilder builder = new StringBuilder();
                if (itemInfos == null) {
                    // With NORMAL and a null list the method returns before launching anything.
                    return;
                }
                int i = 0;


                // Example: items with packages a, b, c give "a", separator, "b", separator, "c";
                // an empty list yields an empty string extra.
                for (CardItemInfo cardItemInfo : itemInfos) {
                    builder.append(cardItemInfo.getPacakageName());
                    i++;
                    if (i != itemInfos.size()) {
                        builder.append(COMMA_FOR_RECOMMEND_APP_EXTRA_VALUE);
                    }
                }
                String idList = builder.toString();
                intent.putExtra(AbsTimerStatus$TimerTextHelper.decode("", 6), idList);
            }
            startActivityWithTransitionAnimation(activity, intent);
        } else {
            // The non-empty URL is opened with a decoded action in a new task.
            Intent intent = new Intent(AbsTimerStatus$TimerTextHelper.decode("", 67));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            startActivityWithTransitionAnimation(activity, intent);
        }
    }

    /**
     * インテントにクラス名をセットして指定の window フラグ付きで起動する
     *
     * @param activity AppCompatActivityのFragmentActivity
     * @param cls      遷移する Class
     * @param flags    付加する window フラグ
     */
    public static void startActivitySetExplicitIntent(FragmentActivity activity, Class cls, int flags) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, cls);
        // addFlags adds to whatever flags the intent already holds rather than replacing them.
        intent.addFlags(flags);
        startActivityWithTransitionAnimation(activity, intent);
    }

    /**
     * アニメーション設定付きの遷移
     *
     * @param activity AppCompatActivityのFragmentActivity
     * @param intent   インテント
     */
    public static void startActivityWithTransitionAnimation(FragmentActivity activity, Intent intent) {
        // Runs before the launch on every intent passed in, so every path that uses this helper
        // carries the marker extra.
        intent.putExtra(WaitingDestroyStatus$XorStringDecoder.getString(-52, ""), true);
        try {
            // On API 34 and above the animation travels inside the intent through AnimationUtils;
            // below 34 it is set with overridePendingTransition, which must come after
            // startActivity to affect that launch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Android 14 以上で利用可能
                AnimationUtils.setOverrideActivityTransitionParams(intent,
                        R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
            }
            activity.startActivity(intent);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity.overridePendingTransition(
                        R.anim.ui_contents_start_in, R.anim.ui_contents_start_out);
            }

        } catch (ActivityNotFoundException e) {
            MascotLog.warning(WaitingDestroyStatus$XorStringDecoder.getString(199, ""), e);
            int messageId;

            // The toast text depends on the intent's data scheme: schemes HttpURLUtils accepts get
            // the no-browser message, and everything else gets the general start-error message.
            if (HttpURLUtils.isUrlFromScheme(intent.getScheme())) {
                // URLスキームの場合のトースト文言
                messageId = R.string.view_error_content_no_browser;
            } else {
                // 一般的な エラートーストのメッセージ
                messageId = R.string.app_start_error_toast;
            }

            // 前回の Toast が残っている場合、Toast が被らないようにする
            if (sErrorToast != null) {
                sErrorToast.cancel();
            }
            // Built with the calling activity as context and kept in the static field until the
            // next failure replaces it.
            sErrorToast = Toast.makeText(activity, messageId, Toast.LENGTH_LONG);
            sErrorToast.show();
        }
    }

    /**
     * 対話システム画面表示処理
     */
    private static void startSimpleVoice(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        // Opened directly rather than through startActivityWithTransitionAnimation, so this intent
        // gets no marker extra and no error toast, and a missing activity is not caught here.
        Intent intent = new Intent();
        intent.setClass(activity, SimpleVoiceAgentActivity.class);
        intent.setAction(AbsTimerStatus$TimerTextHelper.decode("", -35));
        intent.putExtra(AbsTimerStatus$TimerTextHelper.decode("", 88), AbsTimerStatus$TimerTextHelper.decode("", 2257));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(AbsTimerStatus$TimerTextHelper.decode("", 123), true);
        intent.putExtra(AbsTimerStatus$TimerTextHelper.decode("", 1431), 0);

        activity.startActivity(intent);
        // 遷移アニメーションなし
        if (android.os.Build.VERSION.SDK_INT < 34) {
            activity.overridePendingTransition(0, 0);
        }
    }
}

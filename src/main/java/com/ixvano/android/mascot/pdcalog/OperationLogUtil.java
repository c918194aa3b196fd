/*
 * Builds the param/value entries that describe user-visible events and hands them to
 * AppOperationLog for output. The events are external app launches, notification taps, push
 * display, wallet card display, read and tap, recommended app cards, advertisement and account
 * item taps, and screen orientation changes. Each public output method creates an AppOperationLog
 * from the given Context, fills an ArrayList of AppOperationLogData in a fixed order, and passes
 * it with an event name produced by TimerTextHelper or XorStringDecoder. Private helpers supply
 * the shared pieces: one builds the title and body entries reused by the notification logs, and
 * three translate card, FeliCa and setting states into OperationLogDefines values. The wallet read
 * log is the only one that groups several lists, one per service kind, and sends them through
 * outputMultipleOperationLog. All methods are static and keep no state between calls; wallet data
 * comes from the FelicaManager instance for the application context.
 */
package com.ixvano.android.mascot.pdcalog;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.felica.FelicaConstant;
import com.ixvano.android.mascot.externals.felica.FelicaManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.card.CardConst;
import com.ixvano.android.mascot.top.ui.card.CardInfo;
import com.ixvano.android.mascot.top.ui.card.CardItemInfo;
import com.ixvano.android.mascot.top.ui.card.CardUtil;
import com.ixvano.android.mascot.utils.text.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 操作ログ 共通用クラス
 */
public class OperationLogUtil {
    /**
     * クラス名
     */
    private static final String CLASS = "";

    /**
     * デバッグログのフラグ
     */
    private static final boolean DEBUG = false;

    /**
     * 外部アプリ連携用ログデータの作成<br>
     *
     * @param urlScheme 外部アプリのURLスキーム
     * @param applicationName 外部アプリ名
     * @return 作成した操作ログデータのリスト
     */
    public static ArrayList<AppOperationLogData> createExternalApplicationLogData(String urlScheme, String applicationName) {
        // Returns two entries in order: the first carries a value chosen from the URL scheme and
        // the application name, the second carries the application name itself when one is given.
        // No AppOperationLog is created here; the caller outputs the list.
        int guard = Integer.parseInt("");
        int schemeKey = 1;
        int headerKey;
        int headerDivisor;
        int headerSeed;
        if (guard != 0) {
            headerKey = 1;
            headerDivisor = 1;
            headerSeed = 1;
        } else {
            headerKey = XorStringDecoder.key();
            headerSeed = 1225;
            headerDivisor = headerKey;
        }
        XorStringDecoder.decode(headerSeed,
                headerKey * 4 % headerDivisor == 0 ? ""
                : XorStringDecoder.decode(52, ""));
        int dataGuard = Integer.parseInt("");
        ArrayList logDataList = null;
        AppOperationLogData operationLogData;
        if (dataGuard != 0) {
            operationLogData = null;
        } else {
            // operationLogData becomes the first list entry and gets its param directly through
            // setParam below, whereas applicationNameData is instead handed to the a_2.d call.
            operationLogData = new AppOperationLogData();
        }
        AppOperationLogData applicationNameData = new AppOperationLogData();
        int paramKey = XorStringDecoder.key();
        operationLogData.setParam(XorStringDecoder.decode(3,
                paramKey * 2 % paramKey != 0 ? TimerTextHelper.decode("", 118)
                : ""));
        int nameKey = XorStringDecoder.key();
        int step;
        int schemeSeed;
        // The a_2.d result only selects the seed for the scheme comparison: 56 when it returns
        // zero, 1 otherwise. step is 6 or 5, nonzero either way, so the next block fetches a fresh
        // key for the comparison.
        if (com.google.firebase.perf.transport.a_2.d(46,
                nameKey * 3 % nameKey != 0 ? XorStringDecoder.decode(70, "")
                : "", applicationNameData, "") != 0) {
            step = 5;
            schemeSeed = 1;
        } else {
            schemeSeed = 56;
            step = 6;
        }
        int schemeDivisor;
        int schemeMultiplier;
        if (step != 0) {
            schemeKey = XorStringDecoder.key();
            schemeDivisor = schemeKey;
            schemeMultiplier = 3;
        } else {
            schemeMultiplier = 1;
            schemeDivisor = 1;
        }
        // Three cases are tried in order: a scheme equal to the decoded string, then an
        // applicationName that TextUtils.isEmpty reports as null or empty, then a non-empty name.
        // urlScheme is the argument of equals, so a null scheme just fails the first test. Each
        // case stores its own decoded constant as the first entry's value.
        if (XorStringDecoder.decode(schemeSeed,
                schemeKey * schemeMultiplier % schemeDivisor == 0 ? "" : TimerTextHelper.decode("", 29)).equals(urlScheme)) {
            int valueKey = XorStringDecoder.key();
            operationLogData.setValue(XorStringDecoder.decode(177,
                    valueKey * 4 % valueKey == 0 ? ""
                    : XorStringDecoder.decode(39, "")));
        } else if (TextUtils.isEmpty(applicationName)) {
            int valueKey = XorStringDecoder.key();
            operationLogData.setValue(XorStringDecoder.decode(1593,
                    valueKey * 5 % valueKey != 0 ? TimerTextHelper.decode("", 3) : ""));
        } else {
            int valueKey = XorStringDecoder.key();
            operationLogData.setValue(XorStringDecoder.decode(225,
                    valueKey * 2 % valueKey != 0
                    ? TimerTextHelper.decode("", 47) : ""));
            // Only this branch gives the second entry a value, after passing the name through
            // TextUtil.getBytesSubstring with a limit of 300. In the other two cases the second
            // entry is still appended, with no value set here.
            applicationNameData.setValue(TextUtil.getBytesSubstring(applicationName, 300));
        }
        ArrayList newList = new ArrayList<>();
        if (Integer.parseInt("") == 0) {
            newList.add(operationLogData);
            logDataList = newList;
        }
        // Appending here fixes the order as scheme-derived value first, application name second.
        logDataList.add(applicationNameData);
        return logDataList;
    }

    /**
     * 通知Tapログのログデータを作成<br>
     *
     * @param title  プッシュ通知 タイトル
     * @param body   プッシュ通知 本文
     * @param traceId traceId
     * @return 作成した操作ログデータのリスト
     */
    public static ArrayList<AppOperationLogData> createNotificationTapLogData(String title, String body, String traceId) {
        // Adds a traceId entry after the title and body entries, so the result holds three entries
        // in the order title, body, traceId.
        int headerKey;
        int headerSeed;
        if (Integer.parseInt("") != 0) {
            headerKey = 1;
            headerSeed = 1;
        } else {
            headerKey = XorStringDecoder.key();
            headerSeed = 555;
        }
        XorStringDecoder.decode(headerSeed,
                headerKey * 4 % headerKey == 0 ? ""
                : XorStringDecoder.decode(40, ""));
        ArrayList<AppOperationLogData> logDataList;
        if (Integer.parseInt("") != 0) {
            logDataList = null;
        } else {
            // The helper allocates a new list on each call, so appending to it here does not
            // affect any other caller's list.
            logDataList = createPushNotificationLogDataBase(title, body);
        }
        AppOperationLogData operationLogData = new AppOperationLogData();
        int dataKey = XorStringDecoder.key();
        // The traceId is stored only when the a_2.d call returns zero; the entry is appended
        // regardless, so the list still has its third slot.
        if (com.google.firebase.perf.transport.a_2.d(5,
                dataKey * 5 % dataKey != 0 ? XorStringDecoder.decode(10, "") : "",
                operationLogData, "") == 0) {
            operationLogData.setValue(traceId);
        }
        logDataList.add(operationLogData);
        return logDataList;
    }

    /**
     * Push通知に対するログデータの作成<br>
     *
     * @param title プッシュ通知 タイトル
     * @param body  プッシュ通知 本文
     * @return 作成した操作ログデータのリスト
     */
    private static ArrayList<AppOperationLogData> createPushNotificationLogDataBase(String title, String body) {
        // Shared by the notification tap, silent push and early alarm logs; returns a new list
        // with a title entry followed by a body entry.
        int headerKey;
        int headerDivisor;
        int headerSeed;
        if (Integer.parseInt("") != 0) {
            headerKey = 1;
            headerDivisor = 1;
            headerSeed = 1;
        } else {
            headerKey = XorStringDecoder.key();
            headerSeed = 1323;
            headerDivisor = headerKey;
        }
        XorStringDecoder.decode(headerSeed,
                headerKey * 3 % headerDivisor == 0 ? ""
                : TimerTextHelper.decode("", 99));
        ArrayList<AppOperationLogData> logDataList;
        if (Integer.parseInt("") != 0) {
            logDataList = null;
        } else {
            logDataList = new ArrayList<>();
        }
        AppOperationLogData operationLogData = new AppOperationLogData();
        int titleKey = XorStringDecoder.key();
        int step;
        // When the a_2.d call returns zero the title becomes the entry's value and step is 6;
        // otherwise step is 7. Both are nonzero, so the title entry is appended in either case and
        // holds the first slot.
        if (com.google.firebase.perf.transport.a_2.d(5,
                titleKey * 5 % titleKey == 0 ? "" : TimerTextHelper.decode("", 9), operationLogData, "")
                != 0) {
            step = 7;
        } else {
            operationLogData.setValue(title);
            step = 6;
        }
        if (step != 0) {
            logDataList.add(operationLogData);
        }
        AppOperationLogData bodyData = new AppOperationLogData();
        int bodyKey = XorStringDecoder.key();
        // Same pattern for the body: its value is set only on a zero return from a_2.d, but the
        // entry is added in every case, keeping the body in the second position.
        if (com.google.firebase.perf.transport.a_2.d(-33,
                bodyKey * 2 % bodyKey == 0 ? ""
                : XorStringDecoder.decode(74,
                ""),
                bodyData, "") == 0) {
            bodyData.setValue(body);
        }
        logDataList.add(bodyData);
        return logDataList;
    }

    /**
     * おすすめアプリ表示タイプの取得<br>
     *
     * @param recommendAppDisplayType おすすめアプリの表示タイプ
     * @return 操作ログ出力用おすすめアプリ表示タイプ
     */
    private static OperationLogDefines.RecommendAppShowType getRecommendAppShowType(CardConst.RecommendAppDisplayType recommendAppDisplayType) {
        // Stays null for any display type other than NORMAL, DISAGREE and ERROR, and that null is
        // what the caller receives.
        OperationLogDefines.RecommendAppShowType type = null;
        try {
            int key = TimerTextHelper.key();
            String decoded = key * 4 % key != 0 ? XorStringDecoder.decode(40, "")
                    : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.decode(decoded, -49);
            }
            // Constants are matched by name, which is the same in both enums. Switching on a null
            // display type throws NullPointerException from the switch itself.
            switch (recommendAppDisplayType) {
                case NORMAL:
                    type = OperationLogDefines.RecommendAppShowType.NORMAL;
                    break;

                case DISAGREE:
                    type = OperationLogDefines.RecommendAppShowType.DISAGREE;
                    break;

                case ERROR:
                    type = OperationLogDefines.RecommendAppShowType.ERROR;
                    break;

                default:
                    break;
            }
        } catch (OperationLogUtil$IOException e) {
        }
        return type;
    }

    /**
     * おサイフケータイ表示設定状態の取得<br>
     *
     * @param context     コンテキスト
     * @param cardItemList 読取可能FelicaCard一覧
     * @param serviceKind Felicaのサービス種別(key)と値(value)
     * @return 操作ログ出力用おサイフケータイ表示設定状態
     */
    private static OperationLogDefines.WalletShowSettingStatus getShowSettingStatus(Context context, List<CardItemInfo> cardItemList, Map.Entry<String, String> serviceKind) {
        // Finds the first card item whose URL equals the service key and derives the status from
        // that item's sub text and the entry's value. With no matching item, or an empty list,
        // NOT_SERVICE is returned.
        int key = TimerTextHelper.key();
        String decoded = key * 4 % key != 0 ? TimerTextHelper.decode("", 33) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 3);
        }
        OperationLogDefines.WalletShowSettingStatus showSettingStatus = OperationLogDefines.WalletShowSettingStatus.NOT_SERVICE;
        for (Object item : cardItemList) {
            int guard = Integer.parseInt("");
            String serviceValue = null;
            CardItemInfo cardItem;
            String url;
            if (guard != 0) {
                cardItem = null;
                url = null;
            } else {
                cardItem = (CardItemInfo) item;
                url = cardItem.getUrl();
            }
            // Items for other services are skipped: the item's URL is compared with equals against
            // the map entry key.
            if (!url.equals(serviceKind.getKey())) {
                continue;
            }
            String subText = cardItem.getSubText();
            int step;
            Object value;
            if (Integer.parseInt("") != 0) {
                step = 11;
                subText = null;
                value = null;
            } else {
                value = serviceKind.getValue();
                step = 15;
            }
            int compareKey;
            if (step != 0) {
                serviceValue = (String) value;
                compareKey = TimerTextHelper.key();
            } else {
                compareKey = 1;
            }
            // The checks run in a fixed priority. A service value equal to the decoded string wins
            // first, then the sub text is compared with the two string resources, then any other
            // non-empty sub text counts as a shown balance. For example, a matching item whose sub
            // text equals wallet_card_item_configured gives ALREADY_SETTING. A matching item with
            // empty sub text that fits none of these leaves NOT_SERVICE.
            if (serviceValue.equals(TimerTextHelper.decode(compareKey * 2 % compareKey != 0
                    ? XorStringDecoder.decode(84,
                    "") : "", 65))) {
                // 非表示設定の場合
                showSettingStatus = OperationLogDefines.WalletShowSettingStatus.NOT_SHOW;
            } else if (subText.equals(context.getResources().getString(R.string.wallet_card_item_configuration_request))) {
                // 設定を促す場合
                showSettingStatus = OperationLogDefines.WalletShowSettingStatus.SHOULD_SETTING;
            } else if (subText.equals(context.getResources().getString(R.string.wallet_card_item_configured))) {
                // 設定済みの場合
                showSettingStatus = OperationLogDefines.WalletShowSettingStatus.ALREADY_SETTING;
            } else if (!subText.isEmpty()) {
                // 残高が表示できる場合
                showSettingStatus = OperationLogDefines.WalletShowSettingStatus.SHOW_BALANCE;
            }
            // Leaving after the first match means later items with the same URL are ignored.
            break;
        }

        return showSettingStatus;
    }

    /**
     * おサイフケータイ表示タイプの取得<br>
     *
     * @param felicaResult Felicaの読み出し結果
     * @return 操作ログ出力用おサイフケータイ表示タイプ
     */
    private static OperationLogDefines.WalletShowType getWalletShowType(FelicaConstant.FelicaResult felicaResult) {
        // Null is returned for any result not listed below, such as ABORT; outputShowWalletCardLog
        // treats a null type as nothing to log.
        OperationLogDefines.WalletShowType type = null;

        try {
            int key = TimerTextHelper.key();
            String decoded = key * 3 % key != 0
                    ? XorStringDecoder.decode(54, "")
                    : "";
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.decode(decoded, 57);
            }
            switch (felicaResult) {
                case SUCCESS:
                    // 読み取り成功の場合
                    type = OperationLogDefines.WalletShowType.SUCCESS;
                    break;

                case FELICA_SHOW_DISAGREE:
                    // 機能OFFの場合
                    type = OperationLogDefines.WalletShowType.DISAGREE;
                    break;

                case ERROR_VERSION:
                    // バージョン外の場合
                    type = OperationLogDefines.WalletShowType.VERSION_ERROR;
                    break;

                case ERROR_INVALID_APP:
                    // 無効アプリの場合
                    type = OperationLogDefines.WalletShowType.INVALID_ERROR;
                    break;

                // Five error results and NONE all collapse into one logged read-error type, so the
                // log cannot tell them apart.
                case ERROR_ACCESS_TIMEOUT:
                case ERROR_STATUS:
                case ERROR_ACCESS:
                case ERROR_READ:
                case ERROR_PURSE:
                case NONE:
                    // 読み取りエラーの場合
                    type = OperationLogDefines.WalletShowType.REROAD_ERROR;
                    break;

                default:
                    break;
            }
        } catch (OperationLogUtil$IOException e) {
        }
        return type;
    }

    /**
     * おサイフケータイ読み取り処理完了時に出力<br>
     *
     * @param context Context
     */
    public static void outputReadWalletCardInfoLog(Context context) {
        // Logs one list per FeliCa service kind describing how each service's card is currently
        // shown on screen.
        int key = TimerTextHelper.key();
        String decoded = key * 2 % key == 0 ? ""
                : XorStringDecoder.decode(59, "");
        int step;
        String number;
        if (Integer.parseInt("") != 0) {
            step = 6;
            number = "";
        } else {
            TimerTextHelper.decode(decoded, 53);
            step = 2;
            number = "";
        }
        Context appContext;
        if (step != 0) {
            appContext = context.getApplicationContext();
            number = "";
        } else {
            appContext = null;
        }
        FelicaManager felicaManager;
        FelicaConstant.FelicaResult felicaResult;
        if (Integer.parseInt(number) != 0) {
            felicaManager = null;
            felicaResult = null;
        } else {
            // FelicaManager is obtained with the application context, while AppOperationLog below
            // is built from the context passed in.
            felicaManager = FelicaManager.getInstance(appContext);
            felicaResult = felicaManager.getFelicaLastTimeResult();
        }
        // 読み取りに成功した場合のみ出力
        if (!felicaResult.equals(FelicaConstant.FelicaResult.SUCCESS)) {
            return;
        }
        // Outer list of per-service lists; it is handed whole to outputMultipleOperationLog at the
        // end.
        ArrayList<ArrayList<AppOperationLogData>> multipleAppOperationData = new ArrayList<>();
        int logStep;
        AppOperationLog appOperationLog;
        if (Integer.parseInt("") != 0) {
            logStep = 11;
            multipleAppOperationData = null;
            appOperationLog = null;
        } else {
            appOperationLog = new AppOperationLog(context);
            logStep = 14;
        }
        List<CardItemInfo> cardItemList;
        if (logStep != 0) {
            // The card item list is fetched once and reused for every service kind in the loop.
            cardItemList = felicaManager.getCardItemList();
        } else {
            cardItemList = null;
            appOperationLog = null;
        }
        // Each map entry supplies the service name as its value. The whole entry goes to
        // getShowSettingStatus, which matches its key against card URLs and checks its value as
        // well.
        for (Object value : OperationLogDefines.FELICA_SERVICE_KIND_FOR_PDCA_LOG_LIST.entrySet()) {
            String entryNumber;
            int entryStep;
            Map.Entry serviceKind;
            if (Integer.parseInt("") != 0) {
                entryNumber = "";
                entryStep = 4;
                serviceKind = null;
            } else {
                serviceKind = (Map.Entry) value;
                value = serviceKind.getValue();
                entryStep = 12;
                entryNumber = "";
            }
            String serviceName;
            OperationLogDefines.WalletShowSettingStatus showSettingStatus;
            if (entryStep != 0) {
                serviceName = (String) value;
                showSettingStatus = getShowSettingStatus(context, cardItemList, serviceKind);
                entryNumber = "";
            } else {
                serviceName = null;
                showSettingStatus = null;
            }
            ArrayList<AppOperationLogData> appOperationLogData;
            if (Integer.parseInt(entryNumber) != 0) {
                showSettingStatus = null;
                appOperationLogData = null;
            } else {
                appOperationLogData = new ArrayList<>();
            }
            AppOperationLogData operationLogData = new AppOperationLogData();
            int nameKey = TimerTextHelper.key();
            String nameParam = nameKey * 4 % nameKey == 0 ? ""
                    : XorStringDecoder.decode(94, "");
            int statusStep = 9;
            // The name entry receives the service name only when the a_2.j call returns zero, but
            // is appended either way.
            if (com.google.firebase.perf.transport.a_2.j(nameParam, 9, operationLogData, "") == 0) {
                operationLogData.setValue(serviceName);
            }
            appOperationLogData.add(operationLogData);
            AppOperationLogData statusData = new AppOperationLogData();
            int statusKey = TimerTextHelper.key();
            // statusStep starts at 9 and becomes 8 when the value is set; both outcomes are
            // nonzero, so the status entry follows the name entry in every per-service list.
            if (com.google.firebase.perf.transport.a_2.j(statusKey * 3 % statusKey == 0 ? ""
                    : TimerTextHelper.decode("", 52), -30, statusData, "") == 0) {
                statusData.setValue(showSettingStatus.getValue());
                statusStep = 8;
            }
            if (statusStep != 0) {
                appOperationLogData.add(statusData);
            }
            multipleAppOperationData.add(appOperationLogData);
        }
        // The outer list is empty only when the service table has no entries, and then nothing is
        // logged. The third argument passed is true.
        if (multipleAppOperationData.size() > 0) {
            int eventKey = TimerTextHelper.key();
            appOperationLog.outputMultipleOperationLog(TimerTextHelper.decode(eventKey * 4 % eventKey != 0
                    ? XorStringDecoder.decode(122, "") : "", 2107), multipleAppOperationData, true);
        }
    }

    /**
     * 画面の向き変更時操作ログを出力する<br>
     *
     * @param context         Context
     * @param newConfig       変更後のコンフィグレーション
     * @param oldConfig       比較対象のコンフィグレーション
     */
    public static void outputScreenOrientationOperationLog(Context context, String oldSystem, String oldAppVersion, String oldAppLanguages, String oldWebVersion,
                                                           Configuration newConfig, Configuration oldConfig
    ) {
        // Logs the new orientation plus four pieces of context when a configuration change
        // includes an orientation change; the old* arguments replace computed defaults when
        // non-empty.
        int headerKey = TimerTextHelper.key();
        TimerTextHelper.decode(headerKey * 3 % headerKey != 0
                ? XorStringDecoder.decode(77, "")
                : "", 175);

        // コンテキストがnull、またはコンフィグレーションがnullでないか確認
        // 画面方向が変更されているか確認し変更されていない場合処理終了
        if (context == null || newConfig == null || oldConfig == null || (newConfig.diff(oldConfig) & ActivityInfo.CONFIG_ORIENTATION) == 0) {
            return;
        }

        // Reaching here means diff reported the CONFIG_ORIENTATION bit, e.g. a rotation from
        // portrait to landscape; a change such as locale alone leaves the bit clear and returns
        // above without logging.
        AppOperationLog appOperationLog = new AppOperationLog(context);
        int guard = Integer.parseInt("");
        String webVersionValue = null;
        ArrayList<AppOperationLogData> logDataList;
        if (guard != 0) {
            appOperationLog = null;
            logDataList = null;
        } else {
            logDataList = new ArrayList<>();
        }

        // 操作ログ用横縦情報を変数に格納
        String setScreenOrientation;
        // Only ORIENTATION_LANDSCAPE selects the first decoded label; portrait and any other
        // orientation value share the second.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int orientationKey = TimerTextHelper.key();
            setScreenOrientation = TimerTextHelper.decode(orientationKey * 5 % orientationKey != 0
                    ? TimerTextHelper.decode("", 113) : "", 46);
        } else {
            int orientationKey = TimerTextHelper.key();
            setScreenOrientation = TimerTextHelper.decode(orientationKey * 5 % orientationKey == 0 ? ""
                    : TimerTextHelper.decode("", 6), 34);
        }

        // Entries are appended in the fixed order orientation, system, app version, languages, web
        // version, five in total.
        AppOperationLogData orientationData = new AppOperationLogData();
        int orientationDataKey = TimerTextHelper.key();
        int orientationResult = com.google.firebase.perf.transport.a_2.j(orientationDataKey * 4 % orientationDataKey != 0
                ? XorStringDecoder.decode(64, "") : "", -79, orientationData, "");
        int languagesStep = 13;
        String webVersionNumber = "";
        int systemStep = 5;
        String orientationNumber;
        int orientationStep;
        if (orientationResult != 0) {
            orientationNumber = "";
            orientationStep = 13;
        } else {
            orientationData.setValue(setScreenOrientation);
            orientationNumber = "";
            orientationStep = 5;
        }
        // orientationStep is 5 or 13 depending on the a_2.j result, nonzero both ways, so the
        // orientation entry is appended even when no value was set. The later step variables
        // follow the same rule.
        if (orientationStep != 0) {
            logDataList.add(orientationData);
            orientationNumber = "";
        }
        int orientationGuard = Integer.parseInt(orientationNumber);
        int compareKey = 1;
        int systemKey;
        if (orientationGuard != 0) {
            systemKey = 1;
        } else {
            systemKey = TimerTextHelper.key();
        }
        String systemValue;
        if (systemKey * 2 % systemKey == 0) {
            systemValue = "";
        } else {
            systemValue = XorStringDecoder.decode(87, "");
        }
        if (Integer.parseInt("") == 0) {
            systemValue = TimerTextHelper.decode(systemValue, 48);
        }
        // A non-empty oldSystem replaces the decoded default; this replaced value is also what the
        // continue flag is compared against at the end.
        if (!TextUtils.isEmpty(oldSystem)) {
            systemValue = oldSystem;
        }

        AppOperationLogData systemData = new AppOperationLogData();
        int systemDataKey = TimerTextHelper.key();
        String systemNumber;
        if (com.google.firebase.perf.transport.a_2.j(systemDataKey * 2 % systemDataKey != 0
                ? XorStringDecoder.decode(94, "") : "", 3,
                systemData, "") != 0) {
            systemNumber = "";
            systemStep = 12;
        } else {
            systemData.setValue(systemValue);
            systemNumber = "";
        }
        if (systemStep != 0) {
            logDataList.add(systemData);
            systemNumber = "";
        }
        String appVersionValue = Integer.parseInt(systemNumber) != 0 ? null : "";
        // Same override pattern: the app version keeps the value just assigned unless
        // oldAppVersion is non-empty.
        if (!TextUtils.isEmpty(oldAppVersion)) {
            appVersionValue = oldAppVersion;
        }

        AppOperationLogData appVersionData = new AppOperationLogData();
        int appVersionKey = TimerTextHelper.key();
        int appVersionStep;
        String appVersionNumber;
        if (com.google.firebase.perf.transport.a_2.j(appVersionKey * 2 % appVersionKey != 0
                ? TimerTextHelper.decode("", 19) : "", -22, appVersionData, "") != 0) {
            appVersionStep = 7;
            appVersionNumber = "";
        } else {
            appVersionData.setValue(appVersionValue);
            appVersionNumber = "";
            appVersionStep = 15;
        }
        if (appVersionStep != 0) {
            logDataList.add(appVersionData);
            appVersionNumber = "";
        }
        String languagesValue = Integer.parseInt(appVersionNumber) != 0 ? null : "";
        // Languages follow the same rule with oldAppLanguages.
        if (!TextUtils.isEmpty(oldAppLanguages)) {
            languagesValue = oldAppLanguages;
        }

        AppOperationLogData languagesData = new AppOperationLogData();
        int languagesKey = TimerTextHelper.key();
        String languagesNumber;
        if (com.google.firebase.perf.transport.a_2.j(languagesKey * 5 % languagesKey == 0 ? ""
                : TimerTextHelper.decode("", 15), 162, languagesData, "") != 0) {
            languagesNumber = "";
        } else {
            languagesData.setValue(languagesValue);
            languagesNumber = "";
            languagesStep = 12;
        }
        if (languagesStep != 0) {
            logDataList.add(languagesData);
            languagesNumber = "";
        }
        if (Integer.parseInt(languagesNumber) == 0) {
            webVersionValue = "";
        }
        // Web version follows the same rule with oldWebVersion.
        if (!TextUtils.isEmpty(oldWebVersion)) {
            webVersionValue = oldWebVersion;
        }

        AppOperationLogData webVersionData = new AppOperationLogData();
        int webVersionKey = TimerTextHelper.key();
        int webVersionStep;
        if (com.google.firebase.perf.transport.a_2.j(webVersionKey * 2 % webVersionKey != 0
                ? XorStringDecoder.decode(25, "") : "", 150, webVersionData,
                "") != 0) {
            webVersionNumber = "";
            webVersionStep = 12;
        } else {
            webVersionData.setValue(webVersionValue);
            webVersionStep = 10;
        }
        if (webVersionStep != 0) {
            logDataList.add(webVersionData);
            webVersionNumber = "";
        }
        if (Integer.parseInt(webVersionNumber) == 0) {
            compareKey = TimerTextHelper.key();
        }
        String compareValue;
        if (compareKey * 2 % compareKey == 0) {
            compareValue = "";
        } else {
            compareValue = TimerTextHelper.decode("", 64);
        }

        // isContinue is true when the system value, after any oldSystem override, equals a second
        // decoded string; it becomes the third argument of outputOperationLog.
        boolean isContinue = (Integer.parseInt("") == 0 ? TimerTextHelper.decode(compareValue, 18) : compareValue).equals(systemValue);
        int eventKey = TimerTextHelper.key();
        appOperationLog.outputOperationLog(TimerTextHelper.decode(eventKey * 4 % eventKey == 0 ? ""
                : TimerTextHelper.decode("", 12), 4), logDataList, isContinue);
    }

    /**
     * おすすめアプリ表示時のログ出力<br>
     *
     * @param context           コンテキスト
     * @param recommendAppInfo  おすすめ表示用アプリ情報
     */
    public static void outputShowRecommendAppCardLog(Context context, CardInfo recommendAppInfo) {
        // Logs the recommended app card's display type and, for the normal display, each shown
        // app's package name.
        int key = TimerTextHelper.key();
        String decoded = key * 3 % key != 0
                ? XorStringDecoder.decode(62, "")
                : "";
        int step;
        String number;
        if (Integer.parseInt("") != 0) {
            step = 13;
            number = "";
        } else {
            TimerTextHelper.decode(decoded, 113);
            step = 3;
            number = "";
        }
        CardConst.RecommendAppDisplayType recommendAppDisplayType;
        int offset;
        // step is 3 on this path, so the display type is read from the card info and offset starts
        // at 0.
        if (step != 0) {
            recommendAppDisplayType = recommendAppInfo.getRecommendAppDisplayType();
            number = "";
            offset = 0;
        } else {
            offset = step + 14;
            recommendAppDisplayType = null;
        }
        int guard = Integer.parseInt(number);
        int dataStep = 15;
        OperationLogDefines.RecommendAppShowType type;
        AppOperationLog appOperationLog;
        if (guard != 0) {
            offset += 7;
            type = null;
            appOperationLog = null;
        } else {
            // Traced on this path, offset goes 0 + 15 = 15, which is nonzero and lets the list be
            // created below.
            type = getRecommendAppShowType(recommendAppDisplayType);
            appOperationLog = new AppOperationLog(context);
            offset += 15;
        }
        ArrayList<AppOperationLogData> logDataList;
        if (offset != 0) {
            logDataList = new ArrayList<>();
        } else {
            logDataList = null;
            appOperationLog = null;
        }

        AppOperationLogData operationLogData = new AppOperationLogData();
        int dataKey = TimerTextHelper.key();
        if (com.google.firebase.perf.transport.a_2.j(dataKey * 3 % dataKey != 0
                ? XorStringDecoder.decode(75, "") : "", 539, operationLogData, "") != 0) {
            dataStep = 8;
        } else {
            // The display type's logged value is set only when a_2.j returns zero; dataStep is 15
            // or 8, so the entry is appended in both cases.
            operationLogData.setValue(type.getValue());
        }
        if (dataStep != 0) {
            logDataList.add(operationLogData);
        }

        // 通常時のみ表示APPパッケージ名をリストに追加
        if (type.equals(OperationLogDefines.RecommendAppShowType.NORMAL)) {
            // Index i ties each item to the i-th entry of RECOMMEND_APP_PACKAGE_NAME_PARAM, which
            // must have an entry for every item index.
            for (int i = 0; i < recommendAppInfo.getItemInfoList().size(); i++) {
                List<CardItemInfo> infoList = recommendAppInfo.getItemInfoList();
                int itemStep;
                CardItemInfo card;
                String itemNumber;
                if (Integer.parseInt("") != 0) {
                    itemStep = 10;
                    itemNumber = "";
                    card = null;
                } else {
                    card = infoList.get(i);
                    itemNumber = "";
                    itemStep = 14;
                }
                AppOperationLogData packageData;
                String packageName;
                // Traced: itemStep is 14 here, is reset to 0, then rises by 6 in the next block to
                // 6, so the package value is set at the end of each iteration.
                if (itemStep != 0) {
                    packageName = card.getPacakageName();
                    packageData = new AppOperationLogData();
                    itemNumber = "";
                    itemStep = 0;
                } else {
                    itemStep += 12;
                    packageName = null;
                    packageData = null;
                }
                if (Integer.parseInt(itemNumber) != 0) {
                    itemStep += 12;
                    packageData = null;
                } else {
                    packageData.setParam(OperationLogDefines.RECOMMEND_APP_PACKAGE_NAME_PARAM.get(i));
                    itemStep += 6;
                }
                if (itemStep != 0) {
                    // The package name is passed through TextUtil.getBytesSubstring with a limit
                    // of 300, the same limit used for names elsewhere in the class.
                    packageData.setValue(TextUtil.getBytesSubstring(packageName, 300));
                }
                logDataList.add(packageData);
            }
        }

        int eventKey = TimerTextHelper.key();
        // The logged list holds the display-type entry first, then one package entry per item in
        // item order.
        appOperationLog.outputOperationLog(TimerTextHelper.decode(eventKey * 4 % eventKey == 0 ? "466789;<"
                : TimerTextHelper.decode("", 23), 36), logDataList, true);
    }

    /**
     * FCM受信表示ログを出力する<br>
     *
     * @param context Context
     * @param title   プッシュ通知 タイトル
     * @param body    プッシュ通知 本文
     */
    public static void outputShowSilentPushNotificationLog(Context context, String title, String body) {
        // Logs the title and body entries from createPushNotificationLogDataBase under its own
        // event name, using the two-argument outputOperationLog.
        int headerKey;
        int headerDivisor;
        int headerSeed;
        if (Integer.parseInt("") != 0) {
            headerKey = 1;
            headerDivisor = 1;
            headerSeed = 1;
        } else {
            headerKey = XorStringDecoder.key();
            headerSeed = 2;
            headerDivisor = headerKey;
        }
        XorStringDecoder.decode(headerSeed,
                headerKey * 3 % headerDivisor != 0 ? XorStringDecoder.decode(32, "")
                : "");
        AppOperationLog appOperationLog = new AppOperationLog(context);
        int eventKey = XorStringDecoder.key();
        appOperationLog.outputOperationLog(XorStringDecoder.decode(5,
                eventKey * 2 % eventKey == 0 ? ""
                : XorStringDecoder.decode(19, "")),
                createPushNotificationLogDataBase(title, body));
    }

    /**
     * おサイフケータイ表示ログを出力する<br>
     *
     * @param context Context
     */
    public static void outputShowWalletCardLog(Context context) {
        // Logs how the wallet card is shown, based on the last FeliCa result. For a successful
        // read it also logs the NFC setting status when that status is 2 or 3.
        int key = TimerTextHelper.key();
        String decoded = key * 3 % key == 0 ? ""
                : TimerTextHelper.decode("", 62);
        int step;
        String number;
        if (Integer.parseInt("") != 0) {
            step = 11;
            number = "";
        } else {
            TimerTextHelper.decode(decoded, -43);
            step = 7;
            number = "";
        }
        ArrayList<AppOperationLogData> logDataList = null;
        Context appContext;
        if (step != 0) {
            appContext = context.getApplicationContext();
            number = "";
        } else {
            appContext = null;
        }
        FelicaManager felicaManager;
        FelicaConstant.FelicaResult felicaResult;
        if (Integer.parseInt(number) != 0) {
            felicaManager = null;
            felicaResult = null;
        } else {
            felicaManager = FelicaManager.getInstance(appContext);
            felicaResult = felicaManager.getFelicaLastTimeResult();
        }
        // Nothing is logged when the update time equals -1 or the last result is ABORT.
        // getWalletShowType can still return null for unlisted results, which also skips logging.
        if (felicaManager.getUpdateTime() != -1L && felicaResult != FelicaConstant.FelicaResult.ABORT) {
            OperationLogDefines.WalletShowType showType = getWalletShowType(felicaResult);
            if (showType != null) {
                AppOperationLog appOperationLog = new AppOperationLog(context);
                if (Integer.parseInt("") != 0) {
                    appOperationLog = null;
                } else {
                    logDataList = new ArrayList<>();
                }
                AppOperationLogData operationLogData = new AppOperationLogData();
                int dataKey = TimerTextHelper.key();
                int dataStep;
                // dataStep ends as 5 or 9, so the show-type entry is appended whether or not its
                // value was set.
                if (com.google.firebase.perf.transport.a_2.j(dataKey * 2 % dataKey == 0 ? ""
                        : XorStringDecoder.decode(79, ""), 61, operationLogData,
                        "") != 0) {
                    dataStep = 5;
                } else {
                    operationLogData.setValue(showType.getValue());
                    dataStep = 9;
                }
                if (dataStep != 0) {
                    logDataList.add(operationLogData);
                }

                if (showType.equals(OperationLogDefines.WalletShowType.SUCCESS)) {
                    // Only on SUCCESS is the NFC status queried. Only the values 2 and 3 add a
                    // second entry, and its value is chosen by whether the status is 2.
                    int nfcSettingStatus = CardUtil.checkNfcSettingStatus(context);
                    if (nfcSettingStatus == 2 || nfcSettingStatus == 3) {
                        String bootHistory = nfcSettingStatus == 2 ? "" : "";
                        AppOperationLogData bootHistoryData = new AppOperationLogData();
                        int bootHistoryKey = TimerTextHelper.key();
                        if (com.google.firebase.perf.transport.a_2.j(bootHistoryKey * 3 % bootHistoryKey == 0 ? ""
                                : TimerTextHelper.decode("", 60), 4, bootHistoryData, "") == 0) {
                            bootHistoryData.setValue(bootHistory);
                        }
                        logDataList.add(bootHistoryData);
                    }
                }
                int eventKey = TimerTextHelper.key();
                // The list reaches the log with one entry, or two when the NFC entry was added.
                appOperationLog.outputOperationLog(TimerTextHelper.decode(eventKey * 4 % eventKey != 0
                        ? XorStringDecoder.decode(60, "")
                        : "", 3465), logDataList, true);
            }
        }
    }

    /**
     * おサイフケータイ表示ログ(ローディング状態)を出力する<br>
     *
     * @param context Context
     */
    public static void outputShowWalletCardLogForLoading(Context context) {
        // Logs a single entry holding WalletShowType.LOADING without consulting FelicaManager, so
        // its output does not depend on any read result.
        int headerKey;
        int headerDivisor;
        int headerSeed;
        if (Integer.parseInt("") != 0) {
            headerKey = 1;
            headerDivisor = 1;
            headerSeed = 1;
        } else {
            headerKey = XorStringDecoder.key();
            headerSeed = 84;
            headerDivisor = headerKey;
        }
        XorStringDecoder.decode(headerSeed,
                headerKey * 5 % headerDivisor == 0 ? ""
                : XorStringDecoder.decode(102, ""));
        AppOperationLog appOperationLog = Integer.parseInt("") != 0 ? null : new AppOperationLog(context);
        ArrayList<AppOperationLogData> logDataList = new ArrayList<AppOperationLogData>();
        AppOperationLogData operationLogData = new AppOperationLogData();
        int dataKey = XorStringDecoder.key();
        if (com.google.firebase.perf.transport.a_2.d(2961,
                dataKey * 2 % dataKey != 0
                ? TimerTextHelper.decode("", 50) : "", operationLogData, "")
                == 0) {
            operationLogData.setValue(OperationLogDefines.WalletShowType.LOADING.getValue());
        }
        logDataList.add(operationLogData);
        int eventKey = XorStringDecoder.key();
        appOperationLog.outputOperationLog(XorStringDecoder.decode(53,
                eventKey * 5 % eventKey != 0 ? TimerTextHelper.decode("", 25) : ""), logDataList,
                true);
    }

    /**
     * アドバタイズメントタップ時のログ出力<br>
     *
     * @param context コンテキスト
     * @param advertisementServiceType  ユーザーが選択したアドバタイズメントのサービスタイプ
     */
    public static void outputTapAdvertisementDetailLog(
            Context context, OperationLogDefines.AdvertisementServiceType advertisementServiceType) {
        // Logs the selected advertisement service type as a single entry; a null type returns
        // before anything is created.
        int headerKey = TimerTextHelper.key();
        TimerTextHelper.decode(headerKey * 5 % headerKey != 0
                ? XorStringDecoder.decode(99, "")
                : "", -116);
        if (advertisementServiceType == null) {
            return;
        }

        AppOperationLogData operationLogData = new AppOperationLogData();
        int dataKey = TimerTextHelper.key();
        String dataParam = dataKey * 2 % dataKey == 0 ? "" : TimerTextHelper.decode("", 8);
        String number = "";
        int step;
        String stepNumber;
        if (com.google.firebase.perf.transport.a_2.j(dataParam, 189, operationLogData, "") != 0) {
            step = 13;
            stepNumber = "";
        } else {
            operationLogData.setValue(advertisementServiceType.getValue());
            step = 4;
            stepNumber = "";
        }
        ArrayList logDataList = null;
        ArrayList newList;
        // step ends as 13 or 4, both nonzero, so the list is created and the single entry added to
        // it.
        if (step != 0) {
            newList = new ArrayList<>();
        } else {
            number = stepNumber;
            newList = null;
        }
        if (Integer.parseInt(number) == 0) {
            newList.add(operationLogData);
            logDataList = newList;
        }

        AppOperationLog appOperationLog = new AppOperationLog(context);
        int eventKey = TimerTextHelper.key();
        // Uses the two-argument outputOperationLog, unlike the tap logs below that pass a flag.
        appOperationLog.outputOperationLog(TimerTextHelper.decode(eventKey * 5 % eventKey != 0
                ? TimerTextHelper.decode("", 121) : "", 6), logDataList);
    }

    /**
     * ｄアカウントLINK時のログ出力
     *
     * @param context コンテキスト
     * @param tapType DAccountItemTapType
     */
    public static void outputTapDAccountItemLog(Context context, OperationLogDefines.DAccountItemTapType tapType) {
        // Logs the tapped account item type as one entry; a null type returns early without
        // logging.
        int headerKey = TimerTextHelper.key();
        TimerTextHelper.decode(headerKey * 4 % headerKey == 0 ? ""
                : XorStringDecoder.decode(21, ""), 167);
        if (tapType == null) {
            return;
        }

        AppOperationLog appOperationLog = new AppOperationLog(context);
        ArrayList<AppOperationLogData> logDataList;
        if (Integer.parseInt("") != 0) {
            logDataList = null;
            appOperationLog = null;
        } else {
            logDataList = new ArrayList<>();
        }
        AppOperationLogData operationLogData = new AppOperationLogData();
        int dataKey = TimerTextHelper.key();
        if (com.google.firebase.perf.transport.a_2.j(dataKey * 4 % dataKey == 0 ? ""
                : XorStringDecoder.decode(117,
                ""), 6, operationLogData, "") == 0) {
            operationLogData.setValue(tapType.getValue());
        }
        logDataList.add(operationLogData);

        int eventKey = TimerTextHelper.key();
        // Passes false as the third argument, whereas the other calls in the class that take a
        // flag pass true or, for the orientation log, a computed value.
        appOperationLog.outputOperationLog(TimerTextHelper.decode(eventKey * 2 % eventKey != 0
                ? TimerTextHelper.decode("", 84) : "", 6), logDataList, false);
    }

    /**
     * 事前通知 タップログを出力する<br>
     *
     * @param context Context
     * @param title   プッシュ通知　タイトル
     * @param body    プッシュ通知　本文
     */
    public static void outputTapEarlyAlarmNotificationLog(Context context, String title, String body) {
        // Logs title and body from createPushNotificationLogDataBase through the two-argument
        // outputOperationLog; it differs from the silent push log only in the event name and the
        // seeds used to build it.
        int headerKey;
        int headerSeed;
        if (Integer.parseInt("") != 0) {
            headerKey = 1;
            headerSeed = 1;
        } else {
            headerKey = XorStringDecoder.key();
            headerSeed = 825;
        }
        XorStringDecoder.decode(headerSeed,
                headerKey * 5 % headerKey != 0 ? XorStringDecoder.decode(116, "")
                : "");
        AppOperationLog appOperationLog = new AppOperationLog(context);
        int eventKey = XorStringDecoder.key();
        appOperationLog.outputOperationLog(XorStringDecoder.decode(279,
                eventKey * 4 % eventKey != 0
                ? XorStringDecoder.decode(8, "")
                : ""), createPushNotificationLogDataBase(title, body));
    }

    /**
     * おすすめアプリタップ時のログ出力<br>
     *
     * @param context           コンテキスト
     * @param recommendAppTapType おすすめアプリのタップ種別
     * @param packageName        おすすめアプリのパッケージ名
     */
    public static void outputTapRecommendAppCardLog(Context context
            , OperationLogDefines.RecommendAppTapType recommendAppTapType
            , String packageName) {
        // Logs the tap type, plus a package name entry for RECOMMEND_APP; a null tap type returns
        // before any log object is created.
        int headerKey = TimerTextHelper.key();
        TimerTextHelper.decode(headerKey * 4 % headerKey != 0 ? TimerTextHelper.decode("", 59)
                : "", 176);
        if (recommendAppTapType == null) {
            return;
        }

        AppOperationLog appOperationLog = new AppOperationLog(context);
        ArrayList<AppOperationLogData> logDataList;
        if (Integer.parseInt("") != 0) {
            logDataList = null;
            appOperationLog = null;
        } else {
            logDataList = new ArrayList<>();
        }

        AppOperationLogData operationLogData = new AppOperationLogData();
        int dataKey = TimerTextHelper.key();
        if (com.google.firebase.perf.transport.a_2.j(dataKey * 5 % dataKey == 0 ? ""
                : TimerTextHelper.decode("", 117), 105, operationLogData, "") == 0) {
            operationLogData.setValue(recommendAppTapType.getValue());
        }
        // The tap-type entry is appended whether or not a_2.j returned zero, so it is the first
        // element of every logged list.
        logDataList.add(operationLogData);

        // おすすめアプリダウンロードボタンの時のみダウンロード実行アプリケーションのパッケージ名を追加
        if (recommendAppTapType == OperationLogDefines.RecommendAppTapType.RECOMMEND_APP) {
            // packageName is passed through TextUtil.getBytesSubstring with a limit of 300 before
            // storing; other tap types produce a one-entry list.
            String downloadAppName = TextUtil.getBytesSubstring(packageName, 300);
            AppOperationLogData packageData = new AppOperationLogData();
            int packageKey = TimerTextHelper.key();
            if (com.google.firebase.perf.transport.a_2.j(packageKey * 3 % packageKey == 0 ? ""
                    : TimerTextHelper.decode("", 106), 37, packageData, "") == 0) {
                packageData.setValue(downloadAppName);
            }
            logDataList.add(packageData);
        }

        int eventKey = TimerTextHelper.key();
        appOperationLog.outputOperationLog(TimerTextHelper.decode(eventKey * 3 % eventKey != 0
                ? TimerTextHelper.decode("", 20) : "", 3599), logDataList, true);
    }

    /**
     * スケジュール通知Tapログを出力<br>
     *
     * @param context コンテキスト
     * @param title   プッシュ通知 タイトル
     * @param body    プッシュ通知 本文
     * @param traceId traceId
     */
    public static void outputTapScheduleNotificationLog(Context context, String title, String body, String traceId) {
        // Logs the three entries from createNotificationTapLogData (title, body, traceId) through
        // the two-argument outputOperationLog. An OperationLogUtil$IOException raised anywhere in
        // the block is caught and ends the method with nothing further done.
        try {
            int headerKey = TimerTextHelper.key();
            String decoded = headerKey * 2 % headerKey == 0 ? ""
                    : XorStringDecoder.decode(13, "");
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.decode(decoded, 75);
            }
            AppOperationLog appOperationLog = new AppOperationLog(context);
            int eventKey = TimerTextHelper.key();
            appOperationLog.outputOperationLog(TimerTextHelper.decode(eventKey * 4 % eventKey != 0
                    ? TimerTextHelper.decode("", 82) : "", -9),
                    createNotificationTapLogData(title, body, traceId));
        } catch (OperationLogUtil$IOException e) {
        }
    }

    /**
     * おサイフケータイ「起動ボタン」タップ時に出力<br>
     *
     * @param context Context
     * @param serviceKind Felicaのサービス種別
     * @param ok ok
     */
    public static void outputTapWalletCardLog(Context context,
                                              String serviceKind,
                                              boolean ok) {
        // Logs the tapped service's name and a boot-history entry whose value is chosen by ok; an
        // empty serviceKind returns before any log object is created.
        int headerKey = TimerTextHelper.key();
        String decoded = headerKey * 4 % headerKey != 0 ? XorStringDecoder.decode(50, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(decoded, 97);
        }
        if (serviceKind.isEmpty()) {
            return;
        }
        // The name is looked up in the same service table that outputReadWalletCardInfoLog
        // iterates, so both logs name a given service kind the same way.
        String serviceName = OperationLogDefines.FELICA_SERVICE_KIND_FOR_PDCA_LOG_LIST.get(serviceKind);
        String walletBootHistory = ok ? "" : "";

        AppOperationLog appOperationLog = new AppOperationLog(context);
        ArrayList<AppOperationLogData> logDataList;
        if (Integer.parseInt("") != 0) {
            logDataList = null;
            appOperationLog = null;
        } else {
            logDataList = new ArrayList<>();
        }
        AppOperationLogData operationLogData = new AppOperationLogData();
        int nameKey = TimerTextHelper.key();
        int step;
        if (com.google.firebase.perf.transport.a_2.j(nameKey * 3 % nameKey != 0
                ? XorStringDecoder.decode(68, "") : "", 129,
                operationLogData, "") != 0) {
            step = 9;
        } else {
            operationLogData.setValue(serviceName);
            step = 2;
        }
        // step is 9 or 2, nonzero either way, so the name entry precedes the boot-history entry in
        // every logged list.
        if (step != 0) {
            logDataList.add(operationLogData);
        }

        AppOperationLogData bootHistoryData = new AppOperationLogData();
        int bootHistoryKey = TimerTextHelper.key();
        if (com.google.firebase.perf.transport.a_2.j(bootHistoryKey * 2 % bootHistoryKey == 0 ? ""
                : XorStringDecoder.decode(99, ""), 1239, bootHistoryData, "") == 0) {
            bootHistoryData.setValue(walletBootHistory);
        }
        logDataList.add(bootHistoryData);

        int eventKey = TimerTextHelper.key();
        // The list goes out with two entries and the flag true.
        appOperationLog.outputOperationLog(TimerTextHelper.decode(eventKey * 4 % eventKey == 0 ? "466789;="
                : TimerTextHelper.decode("", 120), 4), logDataList, true);
    }
}

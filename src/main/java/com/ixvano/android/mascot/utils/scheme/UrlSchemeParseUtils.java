/*
 * Turns an incoming Intent that carries an app-scheme Uri into the Intent for the screen it should
 * open, and also reports a startup sequence number for the same Intent. getStartIntent first
 * checks for a content-detail request carried in extras, then hands off to getSchemeAnalyzeResult.
 * That method matches the scheme against R.string.scheme_app, maps the host to an integer type
 * through getHostType and UrlConstant.SCHEME_TYPE_OBJECT, splits the query with getQueryMap and
 * dispatches to one builder per screen. getStartupSequencePattern walks the same host types but
 * returns a number instead of an Intent. Further public helpers append, test and remove query
 * parameters on URL strings, and no mutable state is shared between calls.
 */
package com.ixvano.android.mascot.utils.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmContentsDetailActivity;
import com.ixvano.android.mascot.alarm.AlarmUtils;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.AnalyticsUtils;
import com.ixvano.android.mascot.chara.change.MascotChangeActivity;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.DAgentConfigActivity;
import com.ixvano.android.mascot.configs.TrainingRecommendActivity;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.info.util.IntentUtils;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.readaloud.ReadAloudGuideActivity;
import com.ixvano.android.mascot.top.ui.ContentsDetailActivity;
import com.ixvano.android.mascot.top.ui.NonTabContentsActivity;
import com.ixvano.android.mascot.top.ui.TabContentsActivity;
import com.ixvano.android.mascot.top.ui.TabSettingActivity;
import com.ixvano.android.mascot.top.ui.advertisement.AdvertisementDetailActivity;
import com.ixvano.android.mascot.top.ui.menu.HelpActivity;
import com.ixvano.android.mascot.top.ui.menu.PartnerAddEditActivity;
import com.ixvano.android.mascot.top.util.ContentsUtils;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * URLスキーム解析ツール.
 */
public final class UrlSchemeParseUtils {
    private static final String TAG = "";
    private static final String CLASS_NAME = "";

    /**
     * 指定したパラメータを元の文字列に連結し返却.
     * @param baseUrl 元文字列
     * @param params  追加パラメータ
     * @return 連結後文字列
     */
    public static String appendQuery(String baseUrl, Map<String, String> params){
        if(params != null && params.size() > 0){
            Uri baseUri = Uri.parse(baseUrl);
            Uri.Builder uriBuilder = baseUri.buildUpon();
            for (String keyName:params.keySet()) {
                String value = params.get(keyName);
                uriBuilder.appendQueryParameter(keyName, value);
            }
            // The merged Uri is rebuilt and turned back into its encoded string form, which
            // replaces baseUrl as the return value.
            baseUrl = uriBuilder.build().toString();
        }
        return baseUrl;
    }

    /**
     * アラームの状態チェック.
     *
     * @param context コンテキスト
     * @param queryMap クエリマップ
     * @return 処理結果
     */
    private static boolean checkAlarmDataState(@NonNull Context context, @NonNull Map queryMap) {
        // Reads id, type, message, voice-read and time values from the query, using keys produced
        // by the TimerTextHelper.insert expressions, and turns the type into an alarm type code.
        // AlarmUtils.checkAlarmDataState then makes the decision. The only caller is
        // getStartupSequencePattern for host type 9, where true selects pattern 2.
        boolean result;
        String strId = (String) queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(77, "") : "", -17));
        String strType = (String) queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(83, "") : "", -55));
        // -1 survives only when a non-empty type matches neither compared string. An absent or
        // empty type becomes 4.
        int alarmType = -1;

        // The first compared string gives 6 and the second gives 5. These are the same codes
        // getAlarmIntent puts into its type extra.
        if (!TextUtils.isEmpty(strType)) {
            if (strType.equals(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(109, "") : "", 14))) {
                alarmType = 6;
            } else if (strType.equals(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(50, "") : "", 341))) {
                alarmType = 5;
            }
        } else {
            alarmType = 4;
        }
        String strMessage = (String) queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(59, "") : "", 19));
        String voiceRead = (String) queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(48, ""), 141));
        String alarmTime = (String) queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(87, "") : "", 833));
        // Integer.parseInt throws NumberFormatException both for a missing id (null) and for
        // non-numeric text. That case is logged, shown to the user as the not-found toast, and
        // reported as false, so AlarmUtils is not consulted.
        try {
            int alarmId = Integer.parseInt(strId);
            result = AlarmUtils.checkAlarmDataState(context, alarmId, alarmType, strMessage, voiceRead, alarmTime);
        } catch (NumberFormatException e) {
            MascotLog.warning(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 10), 3), e);
            AlarmUtils.showToast(context, context.getString(R.string.alarm_find_result_not_exist));
            result = false;
        }
        return result;
    }

    /**
     * 指定したアドレスに指定したパラメータの設定があるかをチェック.
     * @param uri スキーム
     * @param key キー
     * @param value バリュー
     * @return 設定する：true、設定しない：false
     */
    public static boolean containsQuery(Uri uri, String key, String value) {
        // Returns true only when uri is non-null and one of the decoded values stored under key
        // equals value exactly. Every occurrence of a repeated key is checked, so "?k=a&k=b"
        // contains both (k, a) and (k, b).
        try {
            if (uri != null) {
                // getQueryParameters throws UnsupportedOperationException for an opaque Uri such
                // as "mailto:x". The catch below turns that case into false, the same result as a
                // null uri.
                List<String> values = uri.getQueryParameters(key);
                return values != null &&  values.contains(value);
            }
        } catch (UnsupportedOperationException ignore) {
        }

        return false;
    }

    /**
     * パートナー追加画面Intent取得.
     * @param context コンテキスト
     * @param uri スキーム
     * @param queryMap クエリマップ
     * @return Intent
     */
    private static Intent getAddPartnerIntent(Context context, Uri uri, LinkedHashMap<String, String> queryMap) {
        // Always targets PartnerAddEditActivity. The uri argument is not read, and the only input
        // is the query map.
        final Intent resultIntent = new Intent(context, PartnerAddEditActivity.class);
        // With a non-null map that holds the key, the query value is copied into an extra. The
        // containsKey test, the extra name and the get lookup each come from their own
        // XorStringDecoder.lastIndexOf expression. With a null map or no such key, an extra whose
        // value is the empty string is put instead.
        if (queryMap != null &&
                queryMap.containsKey(XorStringDecoder.lastIndexOf(-78, XorStringDecoder.lastIndexOf() * 4 % XorStringDecoder.lastIndexOf() == 0 ? "" : XorStringDecoder.lastIndexOf(56, "")))) {
            resultIntent.putExtra(XorStringDecoder.lastIndexOf(957, XorStringDecoder.lastIndexOf() * 2 % XorStringDecoder.lastIndexOf() == 0 ? "" : TimerTextHelper.insert("", 59)), queryMap.get(XorStringDecoder.lastIndexOf(6, XorStringDecoder.lastIndexOf() * 2 % XorStringDecoder.lastIndexOf() == 0 ? "" : TimerTextHelper.insert("", 123))));
        } else {
            resultIntent.putExtra(XorStringDecoder.lastIndexOf(-93, XorStringDecoder.lastIndexOf() * 5 % XorStringDecoder.lastIndexOf() == 0 ? "" : XorStringDecoder.lastIndexOf(57, "")), "");
        }
        return resultIntent;
    }

    /**
     * 広告詳細画面Intent取得.
     * @param context コンテキスト
     * @param uri スキーム
     * @param queryMap クエリマップ
     * @return Intent
     */
    private static Intent getAdvertisementDetailIntent(Context context, Uri uri, LinkedHashMap<String, String> queryMap) {
        // Chooses the detail extra's value in priority order: first the query value under the key,
        // then the whole uri string, and finally the empty string when the map lacks the key and
        // uri is null.
        final Intent resultIntent = new Intent();
        resultIntent.setClass(context, AdvertisementDetailActivity.class);
        if (queryMap != null &&
                queryMap.containsKey(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(118, "") : "", 102))) {
            resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(24, ""), 5), queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(82, ""), 210)));
        } else if (uri != null) {
            resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 72) : "", -52), uri.toString());
        } else {
            resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(91, "") : "", -73), "");
        }
        return resultIntent;
    }

    /**
     * アラーム画面Intent取得.
     * @param context コンテキスト
     * @param uri スキーム
     * @param queryMap クエリマップ
     * @return Intent
     */
    private static Intent getAlarmIntent(Context context, Uri uri, HashMap queryMap) {
        // queryMap is read here without a null check. getSchemeAnalyzeResult supplies the map
        // built by getQueryMap, which is never null.
        final Intent resultIntent = new Intent(context, AlarmContentsDetailActivity.class);
        String id = (String) queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(74, ""), 6));
        // A missing or non-numeric id makes the whole method return null. getSchemeAnalyzeResult
        // then returns null and copies no incoming extras.
        try {
            resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 107) : "", 6), Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
        String type = (String) queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 86) : "", 1395));
        // The type string selects an int extra: an absent or empty type gives 4, the two compared
        // strings give 6 and 5, and any other value leaves that extra unset. These are the same
        // numbers checkAlarmDataState assigns.
        if (type == null || type.isEmpty()) {
            resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(61, "") : "", 2109), 4);
        } else if (type.equals(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 33) : "", 4))) {
            resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(96, ""), 17), 6);
        } else if (type.equals(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 93), 799))) {
            resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(102, ""), 6), 5);
        }
        // Message, voice-read and time are passed through unchanged as strings, and each one is
        // null when its key is absent.
        String message = (String) queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(59, "") : "", 5));
        resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 98), 79), message);
        String voiceRead = (String) queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(15, "") : "", 1197));
        resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(97, ""), 117), voiceRead);
        String alarmTime = (String) queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 78), 2501));
        resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(83, "") : "", 5), alarmTime);
        return resultIntent;
    }

    /**
     * アラーム一覧画面Intent取得.
     * @param context コンテキスト
     * @param uri スキーム
     * @param queryMap クエリマップ
     * @return Intent
     */
    private static Intent getAlarmListIntent(Context context, Uri uri, HashMap queryMap) {
        // This empty Intent is replaced in both branches below, so it never reaches the caller.
        Intent resultIntent = new Intent();
        // Tablet mode opens TabContentsActivity with an int extra of 2, and other devices open
        // NonTabContentsActivity. Both then receive the same two string extras and a false boolean
        // extra.
        if (DeviceUtils.isTabletMode(context)) {
            resultIntent = new Intent(context, TabContentsActivity.class);
            resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 70) : "", 6), 2);
        } else {
            resultIntent = new Intent(context, NonTabContentsActivity.class);
        }
        resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(99, ""), 9), TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(13, ""), 5));
        resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 36), 1421), TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 125), 96));
        resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(38, "") : "", 6), false);
        return resultIntent;
    }

    /**
     * アプリ起動Intent取得.
     * @param context コンテキスト
     * @param uri スキーム
     * @param queryMap クエリマップ
     * @param sourceType ビュー遷移前画面
     * @param fromActionView Android ACTION_VIEWフラグ
     * @return Intent
     */
    private static Intent getAppTopIntent(Context context,  Uri uri, HashMap<String, String> queryMap, String sourceType, boolean fromActionView) {
        // Becomes true as soon as any query key differs from the single key compared in the loop.
        // That key's non-empty value is copied into an extra, but on its own it never triggers the
        // tab routing below.
        boolean hasSaveParameter = false;
        // Stays empty unless the tab-routing branch reads a value from the query.
        String mTabId = "";
        // This default target matters only where the tab-routing branch calls setClass. The
        // action-based branches leave the Intent without a component.
        Class activityClass = TabContentsActivity.class;
        Intent resultIntent = new Intent();
        // A null map, as passed by getSchemeAnalyzeResult when the launch Intent has no data, is
        // handled the same way as an empty query.
        if (queryMap != null && !queryMap.isEmpty()) {
            for (Map.Entry<String, String> entry : queryMap.entrySet()) {
                String key = entry.getKey();
                if (TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 49), 595).equals(key)) {
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(71, "") : "", 1121), value);
                    }
                } else {
                    hasSaveParameter = true;
                }
            }

            // When other keys are present, the tab id is read. If the launch came from ACTION_VIEW
            // and there is no tab id, the Intent gets an action from the TimerTextHelper.insert
            // expression, the original uri and a true flag. Otherwise the tab id is stored and a
            // concrete activity is chosen.
            if (hasSaveParameter) {
                mTabId = queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 109) : "", 96));
                if (fromActionView && TextUtils.isEmpty(mTabId)) {
                    resultIntent.setAction(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(35, "") : "", 6));
                    resultIntent.setData(uri);
                    resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 33), 6), true);
                } else {
                    resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(24, "") : "", 3), mTabId);
                    // Tablet mode uses TabContentsActivity with an int extra of 2, and other
                    // devices use NonTabContentsActivity. The component-number check below can
                    // still change this choice.
                    if (DeviceUtils.isTabletMode(context)) {
                        activityClass = TabContentsActivity.class;
                        resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 64), 5), 2);
                    } else {
                        activityClass = NonTabContentsActivity.class;
                    }
                    // The component number is parsed with Integer.parseInt without a catch, so a
                    // non-numeric value throws NumberFormatException out to the caller.
                    // getStartIntent does not catch that exception.
                    if (queryMap.containsKey(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(100, "") : "", 4))) {
                        int componentNo = Integer.parseInt(queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 35), 3)));
                        resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 79), 87), componentNo);
                        // With a component number but no tab id, tablet mode removes one extra,
                        // and other devices switch from NonTabContentsActivity to
                        // TabContentsActivity.
                        if (mTabId == null || mTabId.isEmpty()) {
                            if (DeviceUtils.isTabletMode(context)) {
                                // タブレット変形の場合
                                resultIntent.removeExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(58, "") : "", 6));
                            } else {
                                // タブIDがない場合はTabContentsActivityで起動する
                                activityClass = TabContentsActivity.class;
                            }
                        }
                    }
                    // The title and url extras are copied only when their keys are present in the
                    // query.
                    if (queryMap.containsKey(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 49), -42))) {
                        String title = queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(24, ""), -73));
                        resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 102), 110), title);
                    }
                    if (queryMap.containsKey(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(74, ""), 81))) {
                        String url = queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 80), 5));
                        resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(75, "") : "", 12), url);
                    }
                    // The class is set last, so both the device choice and the override for a
                    // missing tab id above take effect.
                    resultIntent.setClass(context, activityClass);
                }
            } else {
                // Only the single compared key is present, so this follows the same rules as an
                // empty query.
                if (fromActionView) {
                    resultIntent.setAction(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(26, ""), 1));
                    resultIntent.setData(uri);
                    resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 107), 69), true);
                } else {
                    resultIntent.setClass(context, TabContentsActivity.class);
                    // Puts an explicit null String extra whose name depends on the
                    // TimerTextHelper.insert expression.
                    resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 118) : mTabId, 3), (String) null);
                }
            }
        } else {
            // With no query at all, ACTION_VIEW launches get the action, data and flag form, and
            // other launches open TabContentsActivity. When the launch Intent has no data, uri is
            // null here, so setData stores null.
            if (fromActionView) {
                resultIntent.setAction(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(26, ""), 1));
                resultIntent.setData(uri);
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 107), 69), true);
            } else {
                resultIntent.setClass(context, TabContentsActivity.class);
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 118) : mTabId, 3), (String) null);
            }
        }
        // sourceType is copied whichever branch ran above. One particular value also records the
        // name of FROM_PARAM_ICON_TAP.
        if (sourceType != null) {
            resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(101, "") : "", 5), sourceType);
            if (sourceType.equals(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 34), 99))) {
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(3, ""), 92), AnalyticsEnum.FromParam.FROM_PARAM_ICON_TAP.getName());
            }
        }
        return resultIntent;
    }

    /**
     * コンテンツ詳細画面Intent取得.
     * @param context コンテキスト
     * @param uri スキーム
     * @param queryMap クエリマップ
     * @return Intent
     */
    private static Intent getContentsDetailIntent(Context context, Uri uri, LinkedHashMap<String, String> queryMap) {
        // On tablets the detail is routed through TabContentsActivity with an int extra of 3.
        // Other devices open ContentsDetailActivity directly.
        final Intent resultIntent = new Intent();
        if (DeviceUtils.isTabletMode(context)) {
            resultIntent.setClass(context, TabContentsActivity.class);
            resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(26, ""), 62), 3);
        } else {
            resultIntent.setClass(context, ContentsDetailActivity.class);
        }
        // Uses the same value priority as getAdvertisementDetailIntent: the query value, then the
        // full uri string, then the empty string. isContentsDetailFromScheduleMemo passes a null
        // map and a parsed non-null Uri, so its url always lands in the uri branch.
        if (queryMap != null &&
                queryMap.containsKey(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(57, ""), 3))) {
            resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 71), 3), queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(113, "") : "", -34)));
        } else if (uri != null) {
            resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(84, ""), -35), uri.toString());
        } else {
            resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(61, ""), -46), "");
        }
        return resultIntent;
    }

    /**
     * TRACK_IDクエリ取得.
     *
     * @param context コンテキスト
     * @param intent intent
     * @return クエリの文字列
     */
    public static String getExtraForTrackId(Context context, Intent intent) {
        // Returns one query value only when the Intent's data uses the R.string.scheme_app scheme
        // and its host is one of the three hosts named by host_app_top, host_contents or
        // host_launchbrowser. An Intent without data, or any other scheme or host, yields null.
        Uri data = intent.getData();
        if (data == null) {
            return null;
        }
        String scheme = data.getScheme();
        String extraForTrackId = null;
        String scheme_app = context.getString(R.string.scheme_app);
        if (scheme_app.equals(scheme)) {
            String host = data.getHost();
            if (context.getString(R.string.host_app_top).equals(host) || context.getString(R.string.host_contents).equals(host)
                    || context.getString(R.string.host_launchbrowser).equals(host)) {

                // getQueryParameter decodes the value and returns the first one when the key
                // repeats. It returns null when the key is absent.
                extraForTrackId = data.getQueryParameter(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() != 0 ?
                        TimerTextHelper.insert("", 82) : "", 13));
            }
        }
        return extraForTrackId;
    }

    /**
     * MinusOneからの起動かどうか.
     *
     * @param intent インテント
     * @return 判定結果
     */
    public static boolean getFromMinusOneFlag(Intent intent) {
        // Returns true only for a non-null intent whose boolean extra is set to true. A missing
        // extra falls back to false.
        boolean result = false;
        if (intent != null && intent.getBooleanExtra(TimerTextHelper.insert(TimerTextHelper.insert() *
                4 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(43, ""), 38), false)) {
            result = true;
        }
        return result;
    }

    /**
     * ヘルプ画面Intent取得.
     * @param context コンテキスト
     * @return Intent
     */
    private static Intent getHelpIntent(Context context) {
        // Returns an explicit Intent for HelpActivity. Neither the uri nor the query is used.
        Intent resultIntent = null;
        try {
            resultIntent = new Intent(context, HelpActivity.class);
        } catch(UrlSchemeParseUtils$ArrayOutOfBoundsException e) {
        }
        return resultIntent;
    }

    /**
     * URLスキーム内のホスト名からホストタイプを取得.
     *
     * @param host ホスト名
     * @return ホストタイプ
     */
    public static int getHostType(String host) {
        // 0 is the result for a null host and for any host not listed in
        // UrlConstant.SCHEME_TYPE_OBJECT. Both getSchemeAnalyzeResult and
        // getStartupSequencePattern send 0 to their default branch.
        int type = 0;
        if (host == null) {
            return  type;
        }

        try {
            // Each row is compared by its first element and yields its second element cast to
            // Integer. The first row that equals host wins, and the match is exact and
            // case-sensitive. Example: a row {"h", 2} makes getHostType("h") return 2, which
            // getSchemeAnalyzeResult routes to the contents-detail builders.
            for (Object[] array : UrlConstant.SCHEME_TYPE_OBJECT) {
                if (host.equals(array[0])) {
                    return (Integer) array[1];
                }
            }
        } catch(UrlSchemeParseUtils$ArrayOutOfBoundsException e) {
        }
        return type;
    }

    /**
     * ウェブブラウザ起動Intent取得.
     * @param context コンテキスト
     * @param uri スキーム
     * @param queryMap クエリマップ
     * @return Intent
     */
    private static Intent getLaunchBrowserIntent(Context context, Uri uri, HashMap queryMap) {
        // Starts from the default uri made by IntentUtils.createDagUri. A non-empty query value
        // under the key then replaces it with Uri.parse of that value.
        Uri browserUri = IntentUtils.createDagUri(XorStringDecoder.lastIndexOf(24, XorStringDecoder.lastIndexOf() * 3 % XorStringDecoder.lastIndexOf() == 0 ? "" : XorStringDecoder.lastIndexOf(96, "")), null, null);
        if (queryMap != null && !queryMap.isEmpty()) {
            String value = (String) queryMap.get(XorStringDecoder.lastIndexOf(5, XorStringDecoder.lastIndexOf() * 2 % XorStringDecoder.lastIndexOf() == 0 ? "" : TimerTextHelper.insert("", 100)));
            if (value != null && !value.isEmpty()) {
                browserUri =  Uri.parse(value);
            }
        }
        // The action comes from the XorStringDecoder expression. Adding CATEGORY_BROWSABLE and
        // clearing both the component and the selector leaves the choice of handler to normal
        // implicit Intent resolution. getSchemeAnalyzeResult does not merge incoming extras into
        // this Intent.
        final Intent browserIntent = new Intent(XorStringDecoder.lastIndexOf(188, XorStringDecoder.lastIndexOf() * 2 % XorStringDecoder.lastIndexOf() == 0 ? "" : TimerTextHelper.insert("", 74)), browserUri);
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        browserIntent.setComponent(null);
        browserIntent.setSelector(null);
        return browserIntent;
    }

    /**
     * LiveUXの場合の起動種別取得.
     *
     * @param context コンテキスト
     * @param intent intent
     * @return 起動種別
     */
    private static Integer getLiveuxKind(Context context, Intent intent) {
        // Maps the component class name of the incoming Intent to a kind through
        // UrlConstant.LIVEUX_TYPE_OBJECT. Rows are compared by their first element, the first
        // equal row wins, and the result is null when nothing matches.
        String className = intent.getComponent().getClassName();
        if (className == null) {
            return null;
        }
        // getStartupSequencePattern returns a non-null result here before it checks anything else.
        for (Object[] array : UrlConstant.LIVEUX_TYPE_OBJECT) {
            if (className.equals(array[0])) {
                return (Integer) array[1];
            }
        }

        return null;
    }

    /**
     * パラメータの連想配列を取得.
     * @param uri スキーム
     * @return パラメータの連想配列
     */
    private static LinkedHashMap<String, String> getQueryMap(Uri uri) {
        // Always returns a non-null map. The map is empty when there is no query, or for an opaque
        // Uri, where getQueryParameterNames throws UnsupportedOperationException. LinkedHashMap
        // keeps the order in which names first appear. For a repeated key only the first decoded
        // value is kept: "?a=1&a=2" gives {a=1}.
        final LinkedHashMap<String, String> queryMap = new LinkedHashMap<>();
        try {
            Set<String> queryNames = uri.getQueryParameterNames();
            String key;
            if (queryNames != null) {
                for (Iterator<String> it = queryNames.iterator(); it.hasNext(); ) {
                    key = it.next();
                    queryMap.put(key, uri.getQueryParameter(key));
                }
            }
        }catch(UnsupportedOperationException ignore){
        }
        return queryMap;
    }

    /**
     * スキーム判定結果取得.
     * @param context コンテキスト
     * @param intent インテント
     * @param sourceType ビュー遷移前画面
     * @param fromActionView 端末OSACTION_VIEWフラグ
     * @return Intent
     */
    private static Intent getSchemeAnalyzeResult(Context context, Intent intent, String sourceType, boolean fromActionView) {
        // Returns null for a non-app scheme, for host types whose builder returns null, and when a
        // builder rejects its input. Otherwise it returns the builder's Intent with incoming
        // extras and the before-screen value merged in.
        Intent resultIntent = null;
        Uri uri = intent.getData();
        // With no data, the top Intent is built with a null uri and a null map and marked through
        // AnalyticsUtils.setNextSplashEnd. The early return means incoming extras and the
        // before-screen value are not copied.
        if (uri == null) {
            resultIntent = getAppTopIntent(context, null, null, sourceType, fromActionView);
            AnalyticsUtils.setNextSplashEnd(context, resultIntent, true);
            return resultIntent;
        }
        // スキーム取得
        String scheme = uri.getScheme();

        String compScheme = context.getString(R.string.scheme_app);
        // A missing scheme, or any scheme other than R.string.scheme_app, returns null.
        if (TextUtils.isEmpty(scheme) || !scheme.equals(compScheme)) {
            return resultIntent;
        }

        String host = uri.getHost();
        int type = getHostType(host);
        // Every builder below receives the same map, so each key keeps only its first value.
        LinkedHashMap<String, String> queryMap = getQueryMap(uri);
        // Types 5, 6, 4 and 7 and the default branch call builders that return null, and types 11
        // and 12 leave the result null directly. In all those cases the caller gets no Intent.
        switch (type) {
            case 5:
                resultIntent = getWebViewTapIntent(context, uri, queryMap);
                break;
            case 6:
                resultIntent = getButtonPVIntent(context, uri, queryMap);
                break;
            // getSettingIntent may return null when a non-empty query lacks both setting keys.
            // setFlags replaces any earlier flags with FLAG_ACTIVITY_CLEAR_TOP.
            case 3:
                resultIntent = getSettingIntent(context, uri, queryMap);
                //レイヤーをクリアする
                if (resultIntent != null) {
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                break;
            // A ContentsUtils.checkParameter test chooses between the advertisement and
            // contents-detail builders. Either result is then marked through
            // AnalyticsUtils.setNextSplashEnd.
            case 2:
                if (ContentsUtils.checkParameter(uri, TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(126, "") : "", 68), "")) {
                    resultIntent = getAdvertisementDetailIntent(context, uri, queryMap);
                } else {
                    resultIntent = getContentsDetailIntent(context, uri, queryMap);
                }
                AnalyticsUtils.setNextSplashEnd(context, resultIntent, true);
                break;
            case 1:
                resultIntent = getAppTopIntent(context, uri, queryMap, sourceType, fromActionView);
                AnalyticsUtils.setNextSplashEnd(context, resultIntent, true);
                break;
            case 14:
                resultIntent = getLaunchBrowserIntent(context, uri, queryMap);
                break;
            case 4:
                resultIntent = getSimpleConversationIntent(context, uri, queryMap);
                break;
            case 13:
                resultIntent = getHelpIntent(context);
                break;
            // getAlarmIntent returns null for a missing or non-numeric id.
            case 9:
                resultIntent = getAlarmIntent(context, uri, queryMap);
                break;
            case 10:
                resultIntent = getAlarmListIntent(context, uri, queryMap);
                break;
            case 8:
                resultIntent = getAddPartnerIntent(context, uri, queryMap);
                break;
            case 7:
                resultIntent = getAssistIntent(context, uri, queryMap);
                break;
            case 11:
            case 12:
                break;
            default:
                resultIntent = getTypeNoneIntent(context, uri, queryMap);
                break;
        }
        // Incoming extras are merged into every non-null result except type 14, the browser
        // Intent. putExtras overwrites extras with the same name, so incoming values win over
        // those the builder set.
        Bundle arrive = intent.getExtras();
        if (resultIntent != null && arrive != null) {
            if (type != 14) {
                resultIntent.putExtras(arrive);
            }
        }
        // The before-screen extra is forwarded only when
        // AnalyticsEnum.ViewTransitionBeforeScreen.isValid accepts it and a result exists.
        String beforeScreen = intent.getStringExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 8) : "", 194));
        if (AnalyticsEnum.ViewTransitionBeforeScreen.isValid(beforeScreen) && resultIntent != null) {
            resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 29), -31), beforeScreen);
        }
        return resultIntent;
    }

    /**
     * 設定Intent取得.
     * @param context コンテキスト
     * @param uri スキーム
     * @param queryMap クエリマップ
     * @return Intent
     */
    private static Intent getSettingIntent(Context context, Uri uri, HashMap queryMap) {
        // クエリがない場合設定画面を開く
        final List<String> segments = uri.getPathSegments();
        // The action is the first path segment, or the empty string when there is none. Example:
        // path "/x/y" gives "x".
        final String action = segments.isEmpty() ? "" : segments.get(0);
        final Intent resultIntent = new Intent();
        // A non-empty query always leads to DAgentConfigActivity or to null. An empty query is
        // dispatched purely on the action.
        if (queryMap != null && !queryMap.isEmpty()) {
            boolean fromTappedUrl = false;
            // Finding the first key marks fromTappedUrl true. The second key is a fallback that
            // leaves it false, and if neither key is present the method returns null.
            String setting = (String) queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(61, ""), 108));
            if (null == setting) {
                setting = (String) queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 57) : "", -39));
            } else {
                fromTappedUrl = true;
            }

            if (null == setting) {
                return null;
            }

            resultIntent.setClass(context, DAgentConfigActivity.class);
            // For the UrlConstant.SCHEME_SECOND_BIOMETRICS_AUTH action, a true flag and the full
            // uri string are passed instead of the setting value.
            if (UrlConstant.SCHEME_SECOND_BIOMETRICS_AUTH.equals(action)) {
                final String urlString = uri.toString();
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 12) : "", 195), true);
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 8) : "", 245), urlString);
            } else {
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 125), 29), setting);
            }
            resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 91), 4), fromTappedUrl);
        } else {
            // Each action string maps to one target activity, most of them with an int screen
            // code. An action that matches nothing falls through to DAgentConfigActivity with code
            // 0.
            if (TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 9) : "", 675).equals(action)) {
                resultIntent.setClass(context, MascotChangeActivity.class);
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(25, ""), 81), false);
            } else if (TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(91, "") : "", 3).equals(action)) {
                resultIntent.setClass(context, DAgentConfigActivity.class);
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 11) : "", 22), 8);
            } else if (TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 53), 3).equals(action)) {
                resultIntent.setClass(context, DAgentConfigActivity.class);
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(10, ""), 4), 13);
            } else if (TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(104, "") : "", 6).equals(action)) {
                resultIntent.setClass(context, DAgentConfigActivity.class);
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 98) : "", 66), 1);
            } else if (TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 45) : "", 1325).equals(action)) {
                resultIntent.setClass(context, DAgentConfigActivity.class);
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(102, ""), 513), 17);
            } else if (TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 28) : "", -17).equals(action)) {
                // Until VoiceAgentConfig reports the read-aloud guide state as true,
                // ReadAloudGuideActivity opens with code 1. After that, DAgentConfigActivity opens
                // with code 18.
                VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);
                if (!config.getReadAloudGuideState()) {
                    resultIntent.setClass(context, ReadAloudGuideActivity.class);
                    resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 25), 957), 1);
                } else {
                    resultIntent.setClass(context, DAgentConfigActivity.class);
                    resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 82), 103), 18);
                }
            } else if (TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(91, ""), 6).equals(action)) {
                // This follows the same guide-state rule as the previous action, but uses codes 2
                // and 19.
                if (!VoiceAgentConfig.getInstance(context).getReadAloudGuideState()) {
                    resultIntent.setClass(context, ReadAloudGuideActivity.class);
                    resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(107, "") : "", 46), 2);
                } else {
                    resultIntent.setClass(context, DAgentConfigActivity.class);
                    resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 20) : "", 715), 19);
                }
            } else if (TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 58) : "", -24).equals(action)) {
                resultIntent.setClass(context, DAgentConfigActivity.class);
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(21, "") : "", 22), 2);
            } else if (TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(56, "") : "", 85).equals(action)) {
                resultIntent.setClass(context, DAgentConfigActivity.class);
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 6) : "", 92), 7);
            } else if (TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(33, ""), -8).equals(action)) {
                // The AppUtils add-on check sends add-on builds to TabContentsActivity with a null
                // String extra. Other builds go to DAgentConfigActivity with code 9.
                boolean isDocomoAddonApplication = AppUtils.isDocomoAddonApplication(context);
                if (!isDocomoAddonApplication) {
                    resultIntent.setClass(context, DAgentConfigActivity.class);
                    resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(16, "") : "", 5), 9);
                } else if (isDocomoAddonApplication) {
                    resultIntent.setClass(context, TabContentsActivity.class);
                    resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 92) : "", 4), (String) null);
                }
            } else if (TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 89) : "", 6).equals(action)) {
                resultIntent.setClass(context, DAgentConfigActivity.class);
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(5, "") : "", 59), 11);
            } else if (TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(30, "") : "", 84).equals(action)) {
                // TabSettingActivity is the only target here that receives no extra.
                resultIntent.setClass(context, TabSettingActivity.class);
            } else if (TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 10) : "", 129).equals(action)) {
                resultIntent.setClass(context, TrainingRecommendActivity.class);
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 103), 115), 1);
            } else {
                resultIntent.setClass(context, DAgentConfigActivity.class);
                resultIntent.putExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 105), 595), 0);
            }
        }
        return resultIntent;
    }

    /**
     * 起動Intent取得.
     *
     * @param context コンテキスト
     * @param intent インテント
     * @param sourceType ビュー遷移前画面
     * @param fromActionView 端末OSACTION_VIEWフラグ
     * @return Intent
     */
    public static Intent getStartIntent(Context context, Intent intent, String sourceType, boolean fromActionView) {
        // A null context or a null intent yields null before anything is parsed.
        if (context == null  || intent == null) {
            return null;
        }

        try {
            // A content-detail request carried in the url and event-id extras takes priority over
            // any data uri.
            Intent contentsIntent = isContentsDetailFromScheduleMemo(context, intent);
            if (contentsIntent != null) {
                return contentsIntent;
            }
            // Any RuntimeException other than the caught type, such as NumberFormatException from
            // getAppTopIntent, reaches the caller.
            return getSchemeAnalyzeResult(context, intent, sourceType, fromActionView);
        } catch(UrlSchemeParseUtils$ArrayOutOfBoundsException e) {
        }

        return null;
    }

    /**
     * 起動シーケンス省略かどうか.
     *
     * @param intent インテント
     * @return 判定結果
     */
    public static boolean getStartupOmissionFlag(Intent intent) {
        // Returns true only for a non-null intent whose boolean extra, named by the
        // XorStringDecoder expression, is true. A missing extra counts as false.
        boolean result = false;
        if (intent != null && intent.getBooleanExtra(XorStringDecoder.lastIndexOf(2793, XorStringDecoder.lastIndexOf
                () * 2 % XorStringDecoder.lastIndexOf()
                == 0 ? "" : TimerTextHelper.insert("", 1)), false)) {
            result = true;
        }
        return result;
    }

    /**
     * 起動シーケンスパターン.
     *
     * @param context コンテキスト
     * @param intent インテント
     * @return 起動シーケンスパターン
     */
    public static int getStartupSequencePattern(Context context, Intent intent) {
        // 0 is the fallback for null arguments, unknown host types, a failing type-9 alarm check
        // and an alarm whose check returns false.
        int pattern = 0;

        if (context == null || intent == null) {
            return pattern;
        }

        try {
            // The checks run in a fixed order. A component listed in
            // UrlConstant.LIVEUX_TYPE_OBJECT comes first, then a content request from extras (7),
            // then a missing data uri (1), and only then the host type.
            Integer kind = getLiveuxKind(context, intent);
            if (kind != null) {
                return kind;
            }

            Intent kidIntent = isContentsDetailFromScheduleMemo(context, intent);
            if (kidIntent != null) {
                return 7;
            }

            Uri uri = intent.getData();
            if (uri == null) {
                return 1;
            }

            // Unlike getSchemeAnalyzeResult, this reads getAuthority, which keeps any user info or
            // port, so "h:80" does not match a row "h". The scheme is also not compared, so a
            // listed host counts under any scheme.
            String host = uri.getAuthority();
            final List<String> segments = uri.getPathSegments();
            final String action = segments.isEmpty() ? "" : segments.get(0);
            int hostType = getHostType(host);
            HashMap queryMap = getQueryMap(uri);
            switch (hostType) {
                // Settings host: four action strings return 2, 3, 6 or 3, and any other action
                // gives pattern 2.
                case 3:
                    if (TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 20), 41).equals(action)) {
                        return 2;
                    } else if (TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(69, "") : "", 413).equals(action)) {
                        return 3;
                    } else if (TimerTextHelper.insert(TimerTextHelper.insert() * 4 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 30) : "", 44).equals(action)) {
                        return 6;
                    } else if (TimerTextHelper.insert(TimerTextHelper.insert() * 2 % TimerTextHelper.insert() == 0 ? "" : XorStringDecoder.lastIndexOf(51, ""), 87).equals(action)) {
                        return 3;
                    }

                    pattern = 2;
                    break;
                // Returns 13 when the ContentsUtils.checkParameter test passes, otherwise 5.
                case 2:
                    if(ContentsUtils.checkParameter(uri, TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(58, "") : "", -10), "")) {
                        return 13;
                    }
                    return 5;

                // Top host: a non-empty tab value that ContentsUtils.isPartnerTab accepts gives 4,
                // any other non-empty value gives 5, and an absent or empty value gives 1.
                case 1:
                    if (queryMap.containsKey(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 32) : "", 1539))) {
                        String type = (String) queryMap.get(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() != 0 ? XorStringDecoder.lastIndexOf(4, "") : "", 5));
                        if (!TextUtils.isEmpty(type)) {
                            if (ContentsUtils.isPartnerTab(type)) {
                                return 4;
                            }
                            pattern = 5;
                            break;
                        }
                    }

                    pattern = 1;
                    break;

                // The browser host gives 8 and the help host gives 5.
                case 14:
                    return 8;

                case 13:
                    pattern = 5;
                    break;

                // The alarm host gives 2 when checkAlarmDataState returns true, and otherwise
                // keeps 0. That check may also show a toast for a bad id.
                case 9:
                    //アラーム有効時間判定 true：有効 false:無効
                    if (checkAlarmDataState(context, queryMap)) {
                        return 2;
                    }
                    break;

                // The alarm list and partner-add hosts both give 2.
                case 10:
                    return 2;

                case 8:
                    return 2;

                // Type 15 gives 12, while getSchemeAnalyzeResult sends the same type to its
                // default branch.
                case 15:
                    return 12;

                default:
                    break;
            }
        } catch(UrlSchemeParseUtils$ArrayOutOfBoundsException e) {
        }
        return pattern;
    }

    /**
     * 対話エージェント画面遷移Uriかどうかを判定する.
     *
     * @param context コンテキスト
     * @param uri Uri
     * @return 判定結果
     */
    public static boolean isChangeInteractiveAgentUri(Context context, Uri uri) {
        // True requires a non-null uri, the app scheme, host type 1, a first query value that
        // differs from the compared string, and an agent id that parses to 2.
        if (uri == null) {
            return false;
        }

        if (!context.getString(R.string.scheme_app).equals(uri.getScheme())) {
            return false;
        }

        if (getHostType(uri.getHost()) != 1) {
            return false;
        }

        HashMap<String, String> queryMap = getQueryMap(uri);
        // A query value equal to the compared string rules the uri out before the agent id is
        // looked at. An absent key gives null, which never equals that string.
        String Value = queryMap.get(XorStringDecoder.lastIndexOf(595, XorStringDecoder.lastIndexOf() * 3 % XorStringDecoder.lastIndexOf() != 0 ? TimerTextHelper.insert("", 106) : ""));
        final String comparedValue = XorStringDecoder.lastIndexOf(59 * 3, XorStringDecoder.lastIndexOf() * 3 % XorStringDecoder.lastIndexOf() == 0 ? "" : XorStringDecoder.lastIndexOf(76, ""));
        if (comparedValue.equals(Value)) {
            return false;
        }

        // Only an id that parses to 2 returns true, and non-numeric ids fall through to false.
        // Example: "2" and "02" both parse to 2 and give true, "3" gives false, and "x" throws and
        // gives false.
        String intStrValue = queryMap.get(XorStringDecoder.lastIndexOf(160, XorStringDecoder.lastIndexOf() * 5 % XorStringDecoder.lastIndexOf() != 0 ? TimerTextHelper.insert("", 44) : ""));
        if (null != intStrValue) {
            try {
                int agentId = Integer.parseInt(intStrValue);
                // 対話系エージェントに切替の場合は、trueを返却します。
                return agentId == 2;
            } catch (NumberFormatException ignore) {
            }
        }
        return false;
    }

    /**
     * ScheduleMemoからのコンテンツ呼び出しかの判定.
     *
     * @param context コンテキスト
     * @param intent インテント
     * @return ScheduleMemoからのコンテンツ呼び出しの場合はコンテンツ詳細画面Intent、それ以外はnull
     */
    private static Intent isContentsDetailFromScheduleMemo(Context context, Intent intent) {
        // Needs both a url string extra and an int event extra of 0 or 1. A missing int extra
        // defaults to -1 and fails the test. Example: a url with event 1 gives a detail Intent for
        // Uri.parse(url), and event 2 gives null.
        String url = intent.getStringExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 5 % TimerTextHelper.insert() == 0 ? "" : TimerTextHelper.insert("", 68), 2397));
        int eventId = intent.getIntExtra(TimerTextHelper.insert(TimerTextHelper.insert() * 3 % TimerTextHelper.insert() != 0 ? TimerTextHelper.insert("", 72) : "", 533), -1);
        return (url != null) && (eventId == 0 || eventId == 1) ? getContentsDetailIntent(context, Uri.parse(url), null) : null;
    }

    /**
     * 指定したアドレスに指定したパラメータの設定を取り除く.
     *
     * @param baseUrl ベースアドレス
     * @param key キー
     * @param value バリュー
     * @return 指定パラメータ除去後アドレス
     */
    public static String removeQuery(String baseUrl, String key, String value){
        // Rebuilds the query without the pair whose key and value both match, keeping the other
        // keys in first-appearance order. Because getQueryMap keeps only the first value per key,
        // later duplicates are dropped too: "?a=1&a=2&b=3" with (b, 3) gives "?a=1". If the key is
        // absent, the original string is returned unchanged.
        try {
            Uri baseUri = Uri.parse(baseUrl);
            HashMap queryMap = getQueryMap(baseUri);
            if (queryMap != null && !queryMap.isEmpty()) {
                if (queryMap.containsKey(key)) {
                    Uri.Builder uriBuilder = baseUri.buildUpon();
                    // The query is cleared first so that only the kept pairs are appended back
                    // onto the otherwise unchanged Uri.
                    uriBuilder.clearQuery();
                    String keyName, keyValue;
                    for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>)queryMap.entrySet()) {
                        keyName = entry.getKey();
                        keyValue = entry.getValue();
                        // The value is compared only when the key matches. A pair with the same
                        // key but a different value is kept, so (b, 4) on "?b=3" keeps b=3.
                        if (!key.equals(keyName) || !value.equals(keyValue)) {
                            uriBuilder.appendQueryParameter(keyName, keyValue);
                        }
                    }
                    baseUrl = uriBuilder.toString();
                }
            }
            return baseUrl;
        } catch(UrlSchemeParseUtils$ArrayOutOfBoundsException e) {
        }

        return null;
    }

    /**
     * Returns null, so host type 7 gives no Intent from getSchemeAnalyzeResult.
     */
    private static Intent getAssistIntent(Context context, Uri uri, HashMap queryMap) {
        return null;
    }

    /**
     * Returns null, so host type 6 gives no Intent from getSchemeAnalyzeResult.
     */
    private static Intent getButtonPVIntent(Context context, Uri uri, HashMap queryMap) {
        return null;
    }

    /**
     * Returns null, so host type 4 gives no Intent from getSchemeAnalyzeResult.
     */
    private static Intent getSimpleConversationIntent(Context context, Uri uri, HashMap queryMap) {
        return null;
    }

    /**
     * Returns null, which is what getSchemeAnalyzeResult returns for unknown host types and for
     * type 15.
     */
    private static Intent getTypeNoneIntent(Context context, Uri uri, HashMap queryMap) {
        return null;
    }

    /**
     * Returns null, so host type 5 gives no Intent from getSchemeAnalyzeResult.
     */
    private static Intent getWebViewTapIntent(Context context, Uri uri, HashMap queryMap) {
        return null;
    }


}

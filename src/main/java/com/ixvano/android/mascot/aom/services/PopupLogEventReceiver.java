/*
 * Turns app broadcasts into operation logs, statistics events and popup-disable requests.
 * onReceive first handles the disabled-popup notification, which it relays and then forwards to
 * AomService before returning. For any other action, getPdcaLogNumber picks an operation-log
 * number. If there is one, the serializable map extra passes through toStringMap and
 * createOutputPopuplogData and is written by AppOperationLog. The action is then checked against
 * the statistics actions, which go to StatisticsLog. The receiver holds no instance state; all
 * fields are static constants.
 */
package com.ixvano.android.mascot.aom.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixvano.android.mascot.ApplicationContext;
import com.ixvano.android.mascot.analytics.AnalyticsEnum;
import com.ixvano.android.mascot.analytics.StatisticsLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PopupLogEventReceiver extends BroadcastReceiver {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * The action and extra names are computed once when the class loads, and onReceive matches
     * them with equals, so senders must put these exact values on their intents.
     */
    private static final String ACTION_OPERATION_LOG_CHARA_TAP = XorStringDecoder.lastIndexOf(-72, "");

    private static final String ACTION_OPERATION_LOG_SHOW_POPUP = XorStringDecoder.lastIndexOf(5, "");

    private static final String ACTION_OPERATION_LOG_HIDE_POPUP = XorStringDecoder.lastIndexOf(14, "");

    private static final String ACTION_OPERATION_LOG_TAP_POPUP = XorStringDecoder.lastIndexOf(3, "");

    private static final String ACTION_OPERATION_LOG_RESIZE_POPUP = XorStringDecoder.lastIndexOf(611, "");

    private static final String ACTION_OPERATION_LOG_DELETE_FLICK_LEFT_POPUP = XorStringDecoder.lastIndexOf(6, "");

    private static final String EXTRA_POPUP_LOG_DATA = XorStringDecoder.lastIndexOf(609, "");

    /**
     * The public constants are for other classes that build the intents this receiver handles.
     */
    public static final String ACTION_STATISTICS_LOG_TAP_OTHER_APPLICAITON_LINK = XorStringDecoder.lastIndexOf(6, "");

    public static final String INTENT_EXTRA_STATISTICS_BUNDLE = XorStringDecoder.lastIndexOf(-27, "");

    public static final String ACTION_STATISTICS_LOG_TAP_AOM = XorStringDecoder.lastIndexOf(27, "");
    public static final String INTENT_EXTRA_CATEGORY_ID = XorStringDecoder.lastIndexOf(-29, "");

    public static final String ACTION_STATISTICS_LOG_TAP_AOM_INFORMATION = XorStringDecoder.lastIndexOf(1457, "");

    public static final String ACTION_STATISTICS_LOG_START_AOM = XorStringDecoder.lastIndexOf(-45, "");

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context or intent ends handling before any log or service call.
        if (context == null || intent == null) {
            return;
        }

        String action = intent.getAction();
        // Local receivers get this intent synchronously, so they run before AomService is started.
        // The request id and popup kind are copied as they are, and missing extras become null.
        // The return means this action never produces an operation log or a statistics event.
        if (AomConstant.ACTION_NOTIFY_DISABLED_POPUP.equals(action)) {
            //ポップアップ削除の通知
            LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcastSync(intent);
            Intent aomService = new Intent(context, AomService.class);
            aomService.setAction(AomConstant.ACTION_DISABLE_POPUP_KIND_SPECIFIED);
            aomService.putExtra(AomConstant.EXTRA_REQ_ID, intent.getStringExtra(AomConstant.EXTRA_REQ_ID));
            aomService.putExtra(AomConstant.EXTRA_POPUP_KIND, intent.getStringExtra(AomConstant.EXTRA_POPUP_KIND));
            ((ApplicationContext) context.getApplicationContext()).startLocalService(aomService);
            return;
        }

        String pcaLogNumber = null;
        // Actions with no matching log number get null, and isEmpty treats null and an empty
        // string alike, so neither writes an operation log.
        pcaLogNumber = getPdcaLogNumber(action);
        if (!TextUtils.isEmpty(pcaLogNumber)) {
            //ログデータ作成
            Serializable serializable = intent.getSerializableExtra(EXTRA_POPUP_LOG_DATA);
            // A missing extra, or one that is not a HashMap, is ignored without error.
            if (serializable instanceof HashMap) {
                // For example, the map {"id" to "5", 3 to "x", "k" to 7} becomes a one-element
                // list holding param "id" with value "5".
                ArrayList<AppOperationLogData> logData = createOutputPopuplogData(toStringMap((HashMap<?, ?>) serializable));
                AppOperationLog appOperationLog = new AppOperationLog(context.getApplicationContext());
                appOperationLog.outputOperationLog(pcaLogNumber, logData);
            }
        }

        // These checks run whether or not an operation log was written, and at most one branch of
        // the chain fires. A link-out event is logged only when the bundle extra is present.
        if (ACTION_STATISTICS_LOG_TAP_OTHER_APPLICAITON_LINK.equals(action)) {
            Bundle bundle = intent.getBundleExtra(INTENT_EXTRA_STATISTICS_BUNDLE);
            if (bundle != null) {
                StatisticsLog.getInstance(context.getApplicationContext()).logEvent(
                        AnalyticsEnum.Event.DAPP_LINK_OUT, bundle);
            }
        } else if (ACTION_STATISTICS_LOG_TAP_AOM.equals(action)) {
            // If the category id extra is absent, the pair is passed with a null value.
            StatisticsLog.getInstance(context).logViewTransitionEvent(AnalyticsEnum.ViewTransitionTrigger.TRIGGER_TAP_AOM,
                    new String[][]{{
                            AnalyticsEnum.ViewTransitionParam.CATEGORY_ID.getName(),
                            intent.getStringExtra(INTENT_EXTRA_CATEGORY_ID),
                    }});
        } else if (ACTION_STATISTICS_LOG_TAP_AOM_INFORMATION.equals(action)) {
            StatisticsLog.getInstance(context.getApplicationContext()).logViewTransitionEvent(
                    AnalyticsEnum.ViewTransitionTrigger.TRIGGER_TAP_AOM_INFO);
        } else if (ACTION_STATISTICS_LOG_START_AOM.equals(action)) {
            StatisticsLog.getInstance(context).logViewTransitionEvent(AnalyticsEnum.ViewTransitionTrigger.TRIGGER_START_AOM,
                    new String[][]{{
                            AnalyticsEnum.ViewTransitionParam.CATEGORY_ID.getName(),
                            intent.getStringExtra(INTENT_EXTRA_CATEGORY_ID),
                    }});
        }
    }

    /**
     * Returns null for any action not listed. The show, hide and resize branches pass identical
     * arguments to the decoder.
     */
    private String getPdcaLogNumber(String action) {
        String pcaLogNumber = null;

        if (ACTION_OPERATION_LOG_CHARA_TAP.equals(action)) {
            //キャラクタタップ
            pcaLogNumber = XorStringDecoder.lastIndexOf(3, "");
        } else if (ACTION_OPERATION_LOG_SHOW_POPUP.equals(action)) {
            //ポップアップ表示
            pcaLogNumber = XorStringDecoder.lastIndexOf(4, "");
        } else if (ACTION_OPERATION_LOG_HIDE_POPUP.equals(action)) {
            //ポップアップ非表示
            pcaLogNumber = XorStringDecoder.lastIndexOf(4, "");
        } else if (ACTION_OPERATION_LOG_TAP_POPUP.equals(action)) {
            //ポップアップタップ
            pcaLogNumber = XorStringDecoder.lastIndexOf(1265, "");
        } else if (ACTION_OPERATION_LOG_RESIZE_POPUP.equals(action)) {
            //ポップアップリサイズ
            pcaLogNumber = XorStringDecoder.lastIndexOf(4, "");
        } else if (ACTION_OPERATION_LOG_DELETE_FLICK_LEFT_POPUP.equals(action)) {
            //ポップアップ削除（フリック）
            pcaLogNumber = XorStringDecoder.lastIndexOf(49, "");
        }

        return pcaLogNumber;
    }

    /**
     * Builds a new map and leaves the source untouched. Keeps entries whose key is a String and
     * whose value is a String or null, and drops all others.
     */
    private HashMap<String, String> toStringMap(HashMap<?, ?> source) {
        HashMap<String, String> result = new HashMap<String, String>();
        for (Map.Entry<?, ?> entry : source.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            if (key instanceof String && (value == null || value instanceof String)) {
                result.put((String) key, (String) value);
            }
        }
        return result;
    }

    /**
     * Makes one AppOperationLogData per key, with the key as param and the mapped value as value.
     * The list follows HashMap iteration order, which is not fixed. An empty map yields an empty
     * list, which onReceive still passes to outputOperationLog.
     */
    private ArrayList<AppOperationLogData> createOutputPopuplogData(HashMap<String, String> hashMap) {

        ArrayList<AppOperationLogData> listByPopup = new ArrayList<AppOperationLogData>();

        for (String key : hashMap.keySet()) {

            AppOperationLogData outputData = new AppOperationLogData();
            outputData.setParam(key);
            outputData.setValue(hashMap.get(key));

            listByPopup.add(outputData);
        }
        return listByPopup;
    }
}

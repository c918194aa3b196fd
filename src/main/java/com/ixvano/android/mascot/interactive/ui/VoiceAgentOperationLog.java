/*
 * Sends an operation log entry recording that a screen was shown. sendShowScreenLog packs the
 * package name and class name into two AppOperationLogData items, each first prepared by
 * FirebasePerfTransportHelper.initLogData. It then picks the operation name by whether the micro
 * path was taken and hands the name and items to AppOperationLog for output. The class holds only
 * static members and needs a Context on each call.
 */
package com.ixvano.android.mascot.interactive.ui;

import android.content.Context;
import com.google.firebase.perf.transport.FirebasePerfTransportHelper;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;

import java.util.ArrayList;

/**
 * VoiceAgentFragmentの操作ログ送信クラス。
 */
public class VoiceAgentOperationLog {

    static final String NORMAL_OPERATION_URL_SCHEME = "";
    static final String NORMAL_OPERATION_VOICE_COMMAND = "";
    static final String NORMAL_OPERATION_ASSIST = "";
    static final String NORMAL_OPERATION_MAGIC_WORD = "";

    static final String NORMAL_OPERATION_INTERACTIVE_AREA_BALLOON_TAP = "";
    static final String NORMAL_OPERATION_INTERACTIVE_AREA_MASCOT_TAP = "";

    // 操作ログの種類
    public static final String SIMPLE_VOICE_OPERATION_MASCOT_TAP = "";
    public static final String SIMPLE_VOICE_OPERATION_VOICE_COMMAND = "";
    public static final String SIMPLE_VOICE_OPERATION_ASSIST = "";
    public static final String SIMPLE_VOICE_OPERATION_MAGIC_WORD = "";
    public static final String SIMPLE_VOICE_OPERATION_URL_SCHEME = "";
    public static final String SIMPLE_VOICE_OPERATION_START_ACTIVITY_FROM_OTHER_APP = "";
    public static final String SIMPLE_VOICE_OPERATION_TIMER_NOTIFICATION_TAP = "";
    public static final String SIMPLE_VOICE_OPERATION_RESIDENT_NOTIFICATION_MICRO_TAP = "";
    public static final String SIMPLE_VOICE_OPERATION_RESIDENT_NOTIFICATION_INPUT_ASSIST_TAP = "";
    // 画面ロック中の操作
    public static final String SIMPLE_VOICE_OPERATION_MICRO_TAP_ON_LOCK = "";
    public static final String SIMPLE_VOICE_OPERATION_MASCOT_TAP_ON_LOCK = "";

    /**
     * Builds a fresh list on each call, and nothing is kept between calls.
     */
    public static void sendShowScreenLog(final Context context, String packageName, String className, boolean isMicroPath) {
        ArrayList<AppOperationLogData> list = new ArrayList<>();
        AppOperationLogData data1 = new AppOperationLogData();
        int key = TimerTextHelper.insert();
        // The package name is set only when initLogData returns 0. Otherwise the item is still
        // added to the list, just without that value.
        if (FirebasePerfTransportHelper.initLogData(key * 4 % key == 0 ? "" : TimerTextHelper.insert("", 34), -66, data1, "") == 0) {
            data1.setValue(packageName);
        }
        list.add(data1);
        AppOperationLogData data2 = new AppOperationLogData();
        key = TimerTextHelper.insert();
        // Same rule as the first item, applied to the class name.
        if (FirebasePerfTransportHelper.initLogData(key * 2 % key == 0 ? "" : TimerTextHelper.insert("", 53), 108, data2, "") == 0) {
            data2.setValue(className);
        }
        list.add(data2);
        String operation;
        key = TimerTextHelper.insert();
        // The micro path and the other path log under different operation names, both produced by
        // TimerTextHelper.insert.
        if (isMicroPath) {
            operation = TimerTextHelper.insert(key * 2 % key != 0 ? XorStringDecoder.lastIndexOf(89, "") : "", 6);
        } else {
            operation = TimerTextHelper.insert(key * 4 % key != 0 ? TimerTextHelper.insert("", 98) : "", -54);
        }
        // A new AppOperationLog is created per call from the given context. The list always holds
        // two items, in the order package name then class name.
        new AppOperationLog(context).outputOperationLog(operation, list);
    }
}

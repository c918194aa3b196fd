/*
 * Collects clip set and release card operations in two static buffers and later writes them out in
 * batches through AppOperationLog. addClipOperationLog builds one record of four
 * AppOperationLogData entries and appends it to either the minus-one buffer or the normal buffer,
 * depending on its flag. outputClipOperationLog sends the chosen buffer to AppOperationLog when it
 * is non-empty, then clears it. The buffers are static, so records pile up across calls and
 * screens until the matching output call runs.
 */
package com.ixvano.android.mascot.top.ui.card;

import android.content.Context;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatus$1;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatus$1;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;

import java.util.ArrayList;

public class ClipOperationLog {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * クリップ操作種別 : 解除
     */
    public static final int CLIP_OPERATION_TYPE_RELEASE = 0;

    /**
     * クリップ操作種別 : 設定
     */
    public static final int CLIP_OPERATION_TYPE_SET = 1;


    /**
     * Records added with the flag false; each inner list is one operation.
     * outputClipOperationLog(context, false) flushes and empties this buffer.
     */
    private static ArrayList<ArrayList<AppOperationLogData>> sClipOperationLogList;
    /**
     * Records added with the flag true; only outputClipOperationLog(context, true) flushes and
     * empties this buffer.
     */
    private static ArrayList<ArrayList<AppOperationLogData>> sClipOperationLogListMinusOne;

    static {
        try {
            // Both buffers are created once at class load, so the add and output methods use them
            // without null checks.
            sClipOperationLogList = new ArrayList<ArrayList<AppOperationLogData>>();
            sClipOperationLogListMinusOne = new ArrayList<ArrayList<AppOperationLogData>>();
        } catch (ClipOperationLog$ParseException e){

        }
    }

    /**
     * アプリ操作ログ（複数回分）を出力するための情報をリストに追加する
     * @param cardId ID
     * @param contentsId コンテンツID
     * @param cardCategory カード属性
     * @param cardOrderNo カード番号
     * @param isClipOperationTypeSet true:-1側のリストに追加 false:通常のリストに追加
     */
    public static void addClipOperationLog(String cardId, String contentsId, String cardCategory, int cardOrderNo, boolean isClipOperationTypeSet) {
        int seed = AbsTimerStatus$1.insert();
        final String METHOD_NAME = seed * 5 % seed != 0 ? AbsTimerStatus$1.insert("", 107)
                : "";
        if (Integer.parseInt("") == 0) {
            AbsTimerStatus$1.insert(METHOD_NAME, 150);
        }

        // null の場合は空文字とする
        cardId = (cardId == null) ? "" : cardId;
        contentsId = (contentsId == null) ? "" : contentsId;
        cardCategory = (cardCategory == null) ? "" : cardCategory;

        // Every record holds its entries in the same order: card id, contents id, category, order
        // number.
        ArrayList<AppOperationLogData> clipOperationLog = new ArrayList<>();

        AppOperationLogData titleLogData = new AppOperationLogData();
        int titleSeed = AbsTimerStatus$1.insert();
        if (a_2.j(titleSeed * 5 % titleSeed != 0
                ? WaitingDestroyStatus$1.lastIndexOf(68, "") : "", 361, titleLogData,
                "") == 0) {
            // Each entry's value is set only when a_2.j returns 0 for it; otherwise the entry is
            // still added, keeping the value it was constructed with.
            titleLogData.setValue(cardId);
        }
        if (true) clipOperationLog.add(titleLogData);

        AppOperationLogData cardGroupLogData = new AppOperationLogData();
        int cardGroupSeed = AbsTimerStatus$1.insert();
        if (a_2.j(cardGroupSeed * 2 % cardGroupSeed != 0 ? WaitingDestroyStatus$1.lastIndexOf(95, "")
                : "", 173, cardGroupLogData, "") == 0) {
            cardGroupLogData.setValue(contentsId);
        }
        if (true) clipOperationLog.add(cardGroupLogData);

        AppOperationLogData categoryLogData = new AppOperationLogData();
        int categorySeed = AbsTimerStatus$1.insert();
        if (a_2.j(categorySeed * 3 % categorySeed != 0
                ? AbsTimerStatus$1.insert("", 82) : "", 200, categoryLogData,
                "") == 0) {
            categoryLogData.setValue(cardCategory);
        }
        if (true) clipOperationLog.add(categoryLogData);

        AppOperationLogData posLogData = new AppOperationLogData();
        int posSeed = AbsTimerStatus$1.insert();
        if (a_2.j(posSeed * 2 % posSeed == 0 ? ""
                : WaitingDestroyStatus$1.lastIndexOf(24, ""), 1891, posLogData, "")
                == 0) {
            // The order number is stored as its decimal string, so 3 is logged as "3".
            posLogData.setValue(String.valueOf(cardOrderNo));
        }
        clipOperationLog.add(posLogData);

        // With the flag true the record goes to the minus-one buffer and is written only by an
        // output call with isOutputMinusOne true.
        if (isClipOperationTypeSet) {
            sClipOperationLogListMinusOne.add(clipOperationLog);
        } else {
            sClipOperationLogList.add(clipOperationLog);
        }

    }

    /**
     * アプリ操作ログ（複数回分）を出力する
     *
     * @param context
     */
    public static void outputClipOperationLog(Context context) {
        // This variant flushes only the normal buffer; records in the minus-one buffer stay
        // queued.
        try {
            int seed = AbsTimerStatus$1.insert();
            final String METHOD_NAME = seed * 3 % seed == 0 ? ""
                    : WaitingDestroyStatus$1.lastIndexOf(65, "");
            if (Integer.parseInt("") == 0) {
                AbsTimerStatus$1.insert(METHOD_NAME, 20);
            }
            // A ClipOperationLog$ParseException thrown inside this try is caught and dropped, so
            // the caller sees no error.
            outputClipOperationLog(context, false);
        } catch (ClipOperationLog$ParseException e) {
        }
    }

    /**
     * アプリ操作ログ（複数回分）を出力する
     *
     * @param context
     * @param isOutputMinusOne : trueの場合-1側を出力
     */
    public static void outputClipOperationLog(Context context, boolean isOutputMinusOne) {
        int seed;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            code = 2;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            code = -47;
        }
        WaitingDestroyStatus$1.lastIndexOf(code,
                seed * 4 % seed != 0 ? AbsTimerStatus$1.insert("", 74)
                : "");

        // Log取得
        AppOperationLog log = new AppOperationLog(context);

        if (isOutputMinusOne) {
            // With an empty buffer nothing is written, but the clear below still runs.
            if (sClipOperationLogListMinusOne.size() > 0) {
                int logSeed = WaitingDestroyStatus$1.lastIndexOf();
                // The minus-one flush passes isOutputMinusOne to AppOperationLog as a third
                // argument; the normal flush below uses the overload without it.
                log.outputMultipleOperationLog(WaitingDestroyStatus$1.lastIndexOf(5,
                        logSeed * 4 % logSeed != 0
                        ? AbsTimerStatus$1.insert("", 83) : ""),
                        sClipOperationLogListMinusOne, isOutputMinusOne);
            }
            // Clearing after the write means a record is output once; records added after this
            // point go into the next batch.
            sClipOperationLogListMinusOne.clear();
        } else {
            if (sClipOperationLogList.size() > 0) {
                int logSeed = WaitingDestroyStatus$1.lastIndexOf();
                // The normal buffer is passed without the minus-one flag.
                log.outputMultipleOperationLog(WaitingDestroyStatus$1.lastIndexOf(3,
                        logSeed * 3 % logSeed != 0
                        ? WaitingDestroyStatus$1.lastIndexOf(39, "")
                        : ""), sClipOperationLogList);
            }
            // リストのクリア
            sClipOperationLogList.clear();
        }
    }
}

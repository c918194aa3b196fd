/*
 * Gathers feedback card operations in two static buffers and writes them through AppOperationLog.
 * It also writes a single "don't show again" record straight away. addFeedbackOperationLog builds
 * a five-entry record and puts it in either the normal buffer or the minus-one buffer.
 * outputFeedbackOperationLog flushes one of the buffers and then clears it.
 * outputFeedbackDontShowAgainLog skips the buffers: it builds a two-entry record and hands it
 * directly to outputOperationLog.
 */
package com.ixvano.android.mascot.top.ui.card;

import android.content.Context;

import com.google.firebase.perf.transport.a_2;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.WaitingDestroyStatus$1;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.AbsTimerStatus$1;
import com.ixvano.android.mascot.pdcalog.AppOperationLog;
import com.ixvano.android.mascot.pdcalog.AppOperationLogData;

import java.util.ArrayList;

public class FeedbackOperationLog {

    private static final String CLASS = "";
    private static final boolean DEBUG = false;

    /**
     * フィードバック操作状態
     */
    public static final int FEEDBACK_OPERATION_STATUS_RELEASE = 0;
    /**
     * Status values for the status argument of addFeedbackOperationLog; the record stores them as
     * decimal strings.
     */
    public static final int FEEDBACK_OPERATION_STATUS_SET = 1;
    /**
     * フィードバック操作種別
     */
    public static final int FEEDBACK_OPERATION_TYPE_NEGATIVE = 0;
    /**
     * Type values for the type argument; stored the same way, so POSITIVE is logged as "1".
     */
    public static final int FEEDBACK_OPERATION_TYPE_POSITIVE = 1;

    /**
     * Records added with the flag false, flushed by outputFeedbackOperationLog(context, false) or
     * the one-argument overload.
     */
    private static ArrayList<ArrayList<AppOperationLogData>> sFeedbackOperationLogList;
    /**
     * Records added with the flag true, flushed only by outputFeedbackOperationLog(context, true).
     */
    private static ArrayList<ArrayList<AppOperationLogData>> sFeedbackOperationLogListMinusOne;

    static {
        try {
            // Created once at class load; add and output use these lists without null checks.
            sFeedbackOperationLogList = new ArrayList<ArrayList<AppOperationLogData>>();
            sFeedbackOperationLogListMinusOne = new ArrayList<ArrayList<AppOperationLogData>>();
        } catch (FeedbackOperationLog$ArrayOutOfBoundsException e){

        }
    }

    /**
     * アプリ操作ログ出力をするための情報をログリスト情報に追加する
     * @param contentsId コンテンツID
     * @param cardCategory カード属性
     * @param cardId カードID
     * @param status フィードバック操作状態
     * @param type フィードバック操作種別
     * @param isFeedbackOperationTypeSet true:-1側のリストに追加 false:通常のリストに追加
     */
    public static void addFeedbackOperationLog(String contentsId, String cardCategory, String cardId, int status, int type, boolean isFeedbackOperationTypeSet) {
        int seed = AbsTimerStatus$1.insert();
        final String METHOD_NAME = seed * 5 % seed != 0
                ? WaitingDestroyStatus$1.lastIndexOf(107, "")
                : "";
        if (Integer.parseInt("") == 0) {
            AbsTimerStatus$1.insert(METHOD_NAME, 777);
        }

        // null の場合は空文字とする
        contentsId = (contentsId == null) ? "" : contentsId ;
        cardCategory = (cardCategory == null) ? "" : cardCategory;
        cardId = (cardId == null) ? "" : cardId;

        // Entry order is contents id, category, card id, status, type. The local names do not
        // match the values: cardGroupLogData carries the category and categoryLogData carries the
        // card id.
        ArrayList<AppOperationLogData> feedbackOperationLog = new ArrayList<>();

        AppOperationLogData titleLogData = new AppOperationLogData();
        int titleSeed = AbsTimerStatus$1.insert();
        if (a_2.j(titleSeed * 2 % titleSeed == 0 ? "" : AbsTimerStatus$1.insert("", 109), 475, titleLogData, "")
                == 0) {
            // As with every entry here, the value is set only when a_2.j returns 0, but the entry
            // is appended either way.
            titleLogData.setValue(contentsId);
        }
        if (true) feedbackOperationLog.add(titleLogData);

        AppOperationLogData cardGroupLogData = new AppOperationLogData();
        int cardGroupSeed = AbsTimerStatus$1.insert();
        if (a_2.j(cardGroupSeed * 2 % cardGroupSeed != 0
                ? WaitingDestroyStatus$1.lastIndexOf(46,
                "") : "", 97,
                cardGroupLogData, "") == 0) {
            cardGroupLogData.setValue(cardCategory);
        }
        if (true) feedbackOperationLog.add(cardGroupLogData);

        AppOperationLogData categoryLogData = new AppOperationLogData();
        int categorySeed = AbsTimerStatus$1.insert();
        if (a_2.j(categorySeed * 3 % categorySeed != 0 ? AbsTimerStatus$1.insert("", 4) : "", 153, categoryLogData, "")
                == 0) {
            categoryLogData.setValue(cardId);
        }
        if (true) feedbackOperationLog.add(categoryLogData);

        AppOperationLogData posLogData = new AppOperationLogData();
        int posSeed = AbsTimerStatus$1.insert();
        String posKey = posSeed * 5 % posSeed != 0 ? WaitingDestroyStatus$1.lastIndexOf(76, "") : "";
        if (a_2.j(posKey, 5, posLogData, "") == 0) {
            // Status is stored as a string; FEEDBACK_OPERATION_STATUS_SET becomes "1".
            posLogData.setValue(String.valueOf(status));
        }
        feedbackOperationLog.add(posLogData);

        AppOperationLogData reLogData = new AppOperationLogData();
        int reSeed = AbsTimerStatus$1.insert();
        if (a_2.j(reSeed * 5 % reSeed != 0
                ? WaitingDestroyStatus$1.lastIndexOf(112, "") : "", 1911,
                reLogData, "") == 0) {
            // Type is stored the same way; FEEDBACK_OPERATION_TYPE_NEGATIVE becomes "0".
            reLogData.setValue(String.valueOf(type));
        }
        feedbackOperationLog.add(reLogData);

        // Routes the record to the buffer that matches the flag; it stays there until that buffer
        // is flushed.
        if (isFeedbackOperationTypeSet) {
            sFeedbackOperationLogListMinusOne.add(feedbackOperationLog);
        } else {
            sFeedbackOperationLogList.add(feedbackOperationLog);
        }
    }

    /**
     * フィードバックの「今後表示しない」操作のアプリ操作ログを出力する
     *
     * @param context
     * @param contentsId コンテンツID
     * @param cardCategory カード属性
     * @param isOutputMinusOne : trueの場合-1側を出力
     */
    public static void outputFeedbackDontShowAgainLog(Context context, String contentsId, String cardCategory, boolean isOutputMinusOne) {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            code = 495;
            divisor = seed;
        }
        WaitingDestroyStatus$1.lastIndexOf(code,
                seed * 4 % divisor == 0 ? ""
                : AbsTimerStatus$1.insert("", 106));

        // Log取得
        AppOperationLog log = null;
        if (Integer.parseInt("") == 0) {
            log = new AppOperationLog(context);
        }
        // Despite its name, this list holds the feedback record. It is built locally and written
        // at once rather than queued, and contentsId and cardCategory are used as given, with no
        // null-to-empty step.
        ArrayList<AppOperationLogData> clipOperationLog = new ArrayList<>();

        AppOperationLogData contentsLogData = new AppOperationLogData();
        int contentsSeed = WaitingDestroyStatus$1.lastIndexOf();
        if (a_2.d(1071,
                contentsSeed * 4 % contentsSeed == 0 ? ""
                : WaitingDestroyStatus$1.lastIndexOf(4, ""), contentsLogData, "") == 0) {
            contentsLogData.setValue(contentsId);
        }

        clipOperationLog.add(contentsLogData);

        AppOperationLogData cardCategoryLogData = new AppOperationLogData();
        int cardCategorySeed = WaitingDestroyStatus$1.lastIndexOf();
        if (a_2.d(36,
                cardCategorySeed * 3 % cardCategorySeed == 0 ? ""
                : WaitingDestroyStatus$1.lastIndexOf(48, ""), cardCategoryLogData,
                "") == 0) {
            cardCategoryLogData.setValue(cardCategory);
        }

        clipOperationLog.add(cardCategoryLogData);

        int logSeed = WaitingDestroyStatus$1.lastIndexOf();
        // The single record is written with isOutputMinusOne passed through; neither static buffer
        // is touched.
        log.outputOperationLog(WaitingDestroyStatus$1.lastIndexOf(69,
                logSeed * 5 % logSeed == 0 ? ""
                : AbsTimerStatus$1.insert("",
                28)), clipOperationLog, isOutputMinusOne);
    }

    /**
     * アプリ操作ログ（複数回分）を出力する
     *
     * @param context
     */
    public static void outputFeedbackOperationLog(Context context) {
        int seed;
        int divisor;
        int code;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            code = 1;
        } else {
            seed = WaitingDestroyStatus$1.lastIndexOf();
            code = 6;
            divisor = seed;
        }
        WaitingDestroyStatus$1.lastIndexOf(code,
                seed * 5 % divisor != 0 ? WaitingDestroyStatus$1.lastIndexOf(105, "")
                : "");
        // Flushes only the normal buffer; the minus-one buffer keeps its records.
        outputFeedbackOperationLog(context, false);
    }

    /**
     * アプリ操作ログ（複数回分）を出力する
     *
     * @param context
     * @param isOutputMinusOne : trueの場合-1側を出力
     */
    public static void outputFeedbackOperationLog(Context context, boolean isOutputMinusOne) {
        int seed = AbsTimerStatus$1.insert();
        final String METHOD_NAME = seed * 3 % seed != 0 ? WaitingDestroyStatus$1.lastIndexOf(65, "")
                : "";
        if (Integer.parseInt("") == 0) {
            AbsTimerStatus$1.insert(METHOD_NAME, 333);
        }

        // Log取得
        AppOperationLog log = new AppOperationLog(context);
        if (isOutputMinusOne) {
            // An empty buffer skips the write, but the clear below still runs.
            if (sFeedbackOperationLogListMinusOne.size() > 0) {
                int logSeed = AbsTimerStatus$1.insert();
                log.outputMultipleOperationLog(AbsTimerStatus$1.insert(logSeed * 5 % logSeed == 0 ? ""
                        : AbsTimerStatus$1.insert("", 68), 3),
                        sFeedbackOperationLogListMinusOne, isOutputMinusOne);
            }
            // Clearing after the write means each queued record is output once.
            sFeedbackOperationLogListMinusOne.clear();
        } else {
            if (sFeedbackOperationLogList.size() > 0) {
                int logSeed = AbsTimerStatus$1.insert();
                // The normal buffer is written through the overload without the minus-one flag.
                log.outputMultipleOperationLog(AbsTimerStatus$1.insert(logSeed * 4 % logSeed == 0 ? ""
                        : AbsTimerStatus$1.insert("", 37), 1247), sFeedbackOperationLogList);
            }
            sFeedbackOperationLogList.clear();
        }
    }
}

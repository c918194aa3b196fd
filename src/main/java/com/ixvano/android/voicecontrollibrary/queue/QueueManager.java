/*
 * Runs operations for the controller one at a time, with one slot for the active queue and one
 * slot for a single waiting queue. registerQueue starts a queue at once when nothing is active.
 * Otherwise it may park the queue as pending, depending on the active queue's cross result, or
 * overwrite a pending queue that is already there. processCurrentQueue executes the active queue
 * and, once that queue is no longer RUNNING, moves the pending queue into the active slot and
 * tries again. notifyEvent and notifyDisposeError let the active queue react to controller events
 * or errors; unless it answers IGNORE, the pending queue replaces it. All state changes happen
 * under the instance lock.
 */
package com.ixvano.android.voicecontrollibrary.queue;

import com.ixvano.android.voicecontrollibrary.VoiceRecognitionController;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import lombok.Getter;

public class QueueManager {

    /**
     * -- GETTER --
     *  現在処理中のキューを取得する
     *
     */

    // 実行中のキュー
    @Getter
    private BaseQueue currentQueue;
    // 順番待ちのキュー。
    private BaseQueue pendingQueue;

    // コントローラー
    private VoiceRecognitionController controller;

    /**
     * デフォルトコンストラクタ.
     *
     * @param controller コントローラークラス
     */
    public QueueManager(final VoiceRecognitionController controller) {
        // Both slots start empty, so the first registerQueue call begins execution immediately.
        this.controller = controller;
        currentQueue = null;
        pendingQueue = null;
    }

    private static final String EMPTY_STRING = "";

    /**
     * キューの実行可否を問い合わせる.
     *
     * @param methodcode 実行予定のメソッド
     * @return MethodCrossResult
     */
    private MethodCrossResult queryCrossResult(final BaseQueue methodcode) {
        MethodCrossResult ret;
        try {
            ret = MethodCrossResult.METHOD_CROSS_RESULT_CURRENT;
            if (currentQueue != null) {
                ret = currentQueue.getCrossResult(methodcode.getType());
            }
        } catch (NullPointerException e) {
            ret = null;
        }
        return ret;
    }

    /**
     * 現在のキューを実行する.
     */
    public void executeCurrentQueue() {
        // Runs under the instance lock because processCurrentQueue is synchronized; it does
        // nothing when no queue is set, the queue is RUNNING or the queue is suspended.
        processCurrentQueue();
    }

    /**
     * Time Outなどあらゆるエラーが発生したとき、Queue内で正常に復帰処理を行うため、処理を管理するクラスのメソッドを呼び出す.
     *
     * @param errortype エラーのタイプ
     * @return MethodCrossResult
     */
    public synchronized MethodCrossResult notifyDisposeError(final ErrorType errortype) {

        MethodCrossResult result;

        DcmLog.enter(StringSlicer.substring(729, ""), StringSlicer.substring(-110, ""));

        DcmLog.debug(StringSlicer.substring(841, ""), StringSlicer.substring(3, ""),
                StringSlicer.substring(-29, "") + errortype);

        // With nothing active there is nothing to recover, so CURRENT is returned and the pending
        // slot is left as it is.
        if (currentQueue == null) {
            DcmLog.exit(StringSlicer.substring(123, ""), StringSlicer.substring(3, ""));
            return MethodCrossResult.METHOD_CROSS_RESULT_CURRENT;
        }
        // The pending queue is passed in so the active queue can take it into account when
        // deciding how to recover.
        result = currentQueue.notifyDisposeError(errortype, pendingQueue);

        DcmLog.debug(StringSlicer.substring(147, ""), StringSlicer.substring(-1, ""),
                StringSlicer.substring(5, "") + result);

        // Any answer other than IGNORE promotes pending, even a null one, which leaves the manager
        // idle; the promoted queue is not executed here, and a later executeCurrentQueue call
        // starts it.
        if (result != MethodCrossResult.METHOD_CROSS_RESULT_IGNORE) {
            currentQueue = pendingQueue;
            pendingQueue = null;
        }

        DcmLog.exit(StringSlicer.substring(5, ""), StringSlicer.substring(-105, ""));

        return result;
    }

    /**
     * コントロール、認識が行う通知について準備のキューに処理をさせる.
     *
     * @param eventtype イベントタイプ
     * @return MethodCrossResult
     */
    public synchronized MethodCrossResult notifyEvent(final EventType eventtype) {
        MethodCrossResult result;

        if (currentQueue == null) {
            return MethodCrossResult.METHOD_CROSS_RESULT_CURRENT;
        }
        result = currentQueue.notifyControllerEvent(eventtype, pendingQueue);

        // Either branch ends with current set to the old pending value, null when none was
        // waiting; for example, if an event finishes A with B pending, B becomes current and the
        // pending slot is cleared.
        if (pendingQueue != null && result != MethodCrossResult.METHOD_CROSS_RESULT_IGNORE) {
            currentQueue = pendingQueue;
            pendingQueue = null;
        } else if (result != MethodCrossResult.METHOD_CROSS_RESULT_IGNORE) {
            currentQueue = null;
        }
        return result;
    }

    /**
     * ベースキューを登録する.
     *
     * @param baseQueue 登録を試みるキュー
     * @return MethodCrossResult
     */
    public synchronized MethodCrossResult registerQueue(final BaseQueue baseQueue) {

        // CURRENT is returned unchanged only when no queue is active and the new one starts
        // immediately.
        MethodCrossResult result = MethodCrossResult.METHOD_CROSS_RESULT_CURRENT;

        DcmLog.enter(StringSlicer.substring(483, ""), StringSlicer.substring(423, ""));

        // When both slots are full, the older pending queue is dropped without asking the active
        // queue, and SUB_REGISTER is reported.
        if (currentQueue != null && pendingQueue != null) {
            // 両方が埋まっていれば、保留中のキューを置き換える
            DcmLog.debug(StringSlicer.substring(119, ""), StringSlicer.substring(441, ""),
                    StringSlicer.substring(567, ""));

            pendingQueue = baseQueue;
            result = MethodCrossResult.METHOD_CROSS_RESULT_SUB_REGISTER;

        } else if (currentQueue != null) {
            // 現在実行中のキューが有効で、かつ保留中のキューが無い場合、新しくキューを登録する。
            result = currentQueue.getCrossResult(baseQueue.getType());
            DcmLog.debug(StringSlicer.substring(33, ""), StringSlicer.substring(13, ""),
                    StringSlicer.substring(4, "") + result);
            // Only SUB_REGISTER and CURRENT park the new queue; any other result discards it and
            // is returned so the caller learns it was refused.
            switch (result) {
                case METHOD_CROSS_RESULT_SUB_REGISTER:
                case METHOD_CROSS_RESULT_CURRENT:
                    pendingQueue = baseQueue;
                    break;
                default:
                    break;
            }
        } else {
            // 現在実行中のキューが無い場合、キューを処理開始する。
            DcmLog.debug(StringSlicer.substring(22, ""), StringSlicer.substring(6, ""),
                    StringSlicer.substring(6, ""));
            // Execution may finish synchronously, in which case processCurrentQueue already
            // advances past this queue before the method returns.
            currentQueue = baseQueue;

            processCurrentQueue();
        }

        DcmLog.exit(StringSlicer.substring(49, ""), StringSlicer.substring(-74, ""));

        return result;
    }

    /**
     * 現在処理中のキューをリセットする.
     */
    public synchronized void resetCurrentQueue() {
        if (currentQueue != null) {
            // Only the active queue is reset; a waiting queue stays pending.
            currentQueue.reset();
        }
    }

    /**
     * すべてのキューを消す.
     */
    public synchronized void unregisterQueue() {
        // Queues are dropped without reset or notification, so anything they still run is no
        // longer tracked here.
        currentQueue = null;
        pendingQueue = null;
    }

    /**
     * 現在のキューがfinishの場合破棄.pendingQueueが存在する場合、CurrentQueueにセットする.
     */
    private synchronized void processCurrentQueue() {
        DcmLog.enter(StringDecoder.toString("", -111), StringDecoder.toString("", 627));

        // 現在のキューが実行中でなければ実行し、実行後も実行中でなければ保留中のキューを現在のキューにセットする
        if (currentQueue != null && currentQueue.getState() != BaseQueue.QueueState.RUNNING
                && !currentQueue.isSuspended()) {
            BaseQueue executingQueue = currentQueue;
            DcmLog.debug(StringDecoder.toString("", 6), StringDecoder.toString("", -109),
                    StringDecoder.toString("", 3));

            executingQueue.execute(controller);
            // A queue still RUNNING after execute stays current until an event or error
            // notification ends it; otherwise it has finished synchronously and pending takes its
            // place.
            if (executingQueue.getState() == BaseQueue.QueueState.RUNNING) {
                DcmLog.debug(StringDecoder.toString("", 3), StringDecoder.toString("", 6),
                        StringDecoder.toString("", 149));

            } else {
                DcmLog.debug(StringDecoder.toString("", 3), StringDecoder.toString("", 1551),
                        StringDecoder.toString("", 58));

                currentQueue = pendingQueue;
                pendingQueue = null;

            }
            // The recursion stops when current is null, RUNNING or suspended; for example, if A
            // finishes synchronously with B pending, B is executed next, and if B also finishes,
            // current becomes null and the loop ends.
            processCurrentQueue();
        }

        DcmLog.exit(StringDecoder.toString("", -88), StringDecoder.toString("", 192));
    }
}

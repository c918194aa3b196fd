/*
 * Base class for one state in a table-driven state machine owned by an AbsStatusManager.
 * handleEvent reads the event id from the Intent and looks up the next status in a two-column
 * table. It asks the manager to switch to that status, and only on success runs the subclass hook
 * onHandleEvent. Delayed events go through an inner Handler bound to the constructing thread's
 * Looper. When one fires it is passed to the manager's sendSyncEvent, so it reaches whichever
 * status is current at that moment, not necessarily the one that scheduled it.
 */
package com.ixvano.android.mascot.frameworks.sm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * ステータスの基本クラスです。
 *
 */
public abstract class AbsStatus {

    private static final boolean DEBUG = false;

    /**
     * Column indexes within each row of the status table: column 0 holds an event id, column 1 the
     * status number to move to.
     */
    public static final int EVENT_ID_INDEX = 0;
    public static final int NEXT_STATUS_INDEX = 1;

    private Context mContext;
    private AbsStatusManager mStatusManager;
    private int[][] mStatusTable;
    private AsyncEventHandler mAsyncEventHandler;

    public abstract String getLogTag();

    public abstract void onHandleEvent(Intent event);

    public abstract String getLogSimpleName();

    public class AsyncEventHandler extends Handler {

        /**
         * Last id handed out; it starts at 0, so the first call to getMessageId returns 1.
         */
        private int mMessageId = 0;

        public AsyncEventHandler(Looper looper){
            super(looper);
        }

        public int sendAsyncMessage(Intent event, long delay) {
            int messageId = getMessageId();
            // The id becomes Message.what, which lets cancelAsyncEvent remove the message with
            // removeMessages; the Intent travels in Message.obj.
            sendMessageDelayed(obtainMessage(messageId, event), delay);
            return messageId;
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs on the Looper thread the handler was built with, after the requested delay.
            execAsyncEvent(msg.what, (Intent) msg.obj);
        }

        /**
         * Increments the counter and returns it; once it reaches Integer.MAX_VALUE or is negative
         * it is reset and 0 is returned, so ids cycle.
         */
        private int getMessageId() {
            if (mMessageId < 0 || Integer.MAX_VALUE <= mMessageId) {
                mMessageId = 0;
            } else {
                mMessageId++;
            }

            return mMessageId;
        }
    }

    /**
     * AbsStatusのコンストラクタです。
     *
     * @param context contextクラスのインスタンス
     * @param statusTable ステータス遷移表
     * @param manager 上位ステートマネージャ
     */
    public AbsStatus(Context context,  int[][] statusTable,
                     AbsStatusManager manager) {
        this(context, manager);
        setStatusTable(statusTable);
    }
    public AbsStatus(Context context, AbsStatusManager manager) {
        mContext = context;
        mStatusManager = manager;
        // Binds the handler to the Looper of the thread running this constructor, so delayed
        // events are later delivered on that thread. This constructor leaves the table unset, so
        // setStatusTable must be called before handleEvent.
        mAsyncEventHandler = new AsyncEventHandler(Looper.myLooper());
    }

    /**
     *
     * イベント→ステータス遷移表をセットします。
     *
     * @param statusTable 各ステータスはこの表に沿って遷移します。
     *                    配列添字0がインテントで指定されたイベント番号。
     *                    配列添字1が遷移先ステータス。
     *                    遷移後ステータスがAbsStatusManager.STATUS_ILLEGALの場合onHandleEventは呼ばれません。
     *                    遷移後ステータスがAbsStatusManager.STATUS_KEEPの場合ステータス番号をそのまま維持します。
     */
    public final void setStatusTable(int[][] statusTable) {
        try {
            mStatusTable = statusTable;
        } catch (AbsStatusParseException e) {
        }
    }

    /**
     * イベントに応じてステータスを遷移させ、継承クラスの独自実装処理を呼び出します。
     *
     * @param event イベントを表すインテントです。
     */
    public void handleEvent(Intent event) {
        // Returns -1 when the Intent carries no event id.
        int eventNum = AbsStatusManager.getEventId(event);
        // Stays STATUS_ILLEGAL when no row matches, which makes setStatusNumber refuse and skips
        // onHandleEvent. On success onHandleEvent runs on this instance, even if the manager has
        // just moved to another status.
        int nextStatus = AbsStatusManager.STATUS_ILLEGAL;

        /* イベント番号ログ出力 */
        handleEventLog(eventNum);

        /* 登録されていないイベントの場合何もしない。 */
        if(eventNum < 0) {
            return;
        }
        /* 遷移先ステータス番号を取得。 */
        for(int index = 0; index < mStatusTable.length; index++) {
            // The first matching row wins; e.g. with rows {5, 2} and {7, STATUS_KEEP}, event 5
            // moves to status 2, while event 7 keeps the current number but still calls
            // onHandleEvent.
            if(mStatusTable[index][AbsStatus.EVENT_ID_INDEX] == eventNum) {
                nextStatus = mStatusTable[index][AbsStatus.NEXT_STATUS_INDEX];
                break;
            }
        }
        /* 遷移先ステータスをステータスマネージャへ登録。 */
        if(mStatusManager.setStatusNumber(nextStatus)) {
            /* 継承クラスの独自実装処理開始 */
            onHandleEvent(event);
        }
    }

    /**
     * Empty hook called with the raw event id before any check, including -1; subclasses may
     * override it for logging.
     */
    public void handleEventLog(int event) {}

    /**
     * フレームワーク間でメッセージをやり取りするインターフェイスです。
     *
     * @param event オブジェクト間でやり取りされるイベントを表します。
     */
    public final void deliverToOtherStatusManager(Intent event) {
        try {
            // The manager routes by event id range, and ids up to MAX_LOCAL_EVENT_ID are dropped
            // there.
            mStatusManager.deliverToOtherStatusManager(this, event);
        } catch (AbsStatusParseException e) {
        }
    }

    /**
     * 個別処理を登録された場合、その後の処理を制御します。
     *
     * @param eventId イベントを表すID
     */
    public void execAsyncEvent(int eventId, Intent event){
        try {
            // Re-enters the state machine through the manager, so the event is handled by the
            // current status rather than by this one; eventId is not used.
            sendSyncEvent(event);
        } catch (AbsStatusParseException e) {
        }
    }

    /**
     * AsyncEventHandlerからメッセージを転送します。
     *
     * @param event イベントを表すインテント
     * @param delay 遅延時間
     */
    public final int sendAsyncEvent(Intent event, long delay){
        try {
            // Returns the id to pass to cancelAsyncEvent; delay is in milliseconds, as with
            // Handler.sendMessageDelayed.
            return mAsyncEventHandler.sendAsyncMessage(event, delay);
        } catch (AbsStatusParseException e) {
        }
        return 0;
    }

    /**
     * AsyncEventHandlerから登録された個別処理をキャンセルします。
     *
     * @param eventId sendAsyncEventが返したID
     */
    public final void cancelAsyncEvent(int eventId){
        try {
            // Removes every pending message whose what equals eventId; a message that has already
            // run is unaffected.
            mAsyncEventHandler.removeMessages(eventId);
        } catch (AbsStatusParseException e) {
        }
    }

    public final int getCurrentStatus() {
        try {
            return mStatusManager.getCurrentStatus();
        } catch (AbsStatusParseException e) {
        }
        return AbsStatusManager.MIN_STATUS_NUMBER;
    }

    public final void sendSyncEvent(Intent event) {
        try {
            mStatusManager.sendSyncEvent(event);
        } catch (AbsStatusParseException e) {
        }
    }

    public final Context getContext() {
        return mContext;
    }

    public AbsStatusManager getStatusManager() {
        return mStatusManager;
    }
}

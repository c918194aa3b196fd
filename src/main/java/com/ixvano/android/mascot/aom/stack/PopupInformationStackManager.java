/*
 * Keeps one process-wide list of pending popup events, with index 0 as the one to show next, plus
 * the event last shown as a popup, which is loaded at creation and saved on each update. Callers
 * add with sortAndPush, take with popAndSort and remove with the delete...AndSort methods; the
 * stack-changing public paths, except clearStackAndLatestData and deleteSpecifiedEventInStack,
 * finish with sort(). sort() calls the listener only when the current event (top of stack, or the
 * latest shown event if the stack is empty) differs after sorting. A push first removes earlier
 * events of the same kind, except alarm and FCM information events, and caps the list at 50.
 */
package com.ixvano.android.mascot.aom.stack;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.preferences.MascotEventData;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * ポップアップ情報スタックを一元管理するマネージャークラス.<br>
 * <br>
 * ポップアップ情報のスタック管理はこのクラスに任せることとします。<br>
 *
 */
public class PopupInformationStackManager {

    /** ログ出力時のクラス名表示用定数. */
    private static final String CLASS = "";

    /**
     * デバッグフラグ。デバッグ出力する場合はtrueに設定する。.<br>
     */
    private static final boolean DEBUG = false;

    /**
     * Called only from notifyStackChangedIfNeeded, so it fires after a sort that changes the
     * current provided event, never directly on push or delete.
     */
    private OnStackChagneListener mListener;

    /**
     * ポップアップ情報のスタックを保持するArrayListのインスタンス.<br>
     */
    private ArrayList<MascotEventData> mPopupInformationStack = null;

    /**
     * 直近でポップアップを表示したイベントデータを保持するMascotEventDataのインスタンス.<br>
     */
    private MascotEventData mLatestEventData = null;

    /**
     * ポップアップ情報スタックの上限数.<br>
     */
    private static final int STACK_LIMIT_VALUE = 50;

    /**
     * PopupInformationStackManagerのインスタンス.<br>
     */
    private static PopupInformationStackManager sPopupInformationStackManager = null;
    /** Context. */
    private Context mContext;

    /** ポップトリガー受信フラグ.(true=受信有り) */
    private boolean mReceivedPopTrigger = false;

    /** ポップアップ情報スタックを一元管理するマネージャークラス. */
    private PopupInformationStackManager(Context context) {
        // The application context is kept because the singleton outlives the caller that first
        // created it.
        mContext = context.getApplicationContext();
        mPopupInformationStack = new ArrayList<MascotEventData>();
        // load() fills the latest-shown event at creation, so getCurrentProvidedEvent can fall
        // back to it before any updateLatestPopupEvent call.
        mLatestEventData = new MascotEventData(context);
        mLatestEventData.load();
    }

    /** PopupInformationStackManagerのインスタンスを取得する. */
    public static PopupInformationStackManager getInstance(Context context) {
        // Lazy, unsynchronized creation; only the first caller's context is used and later
        // contexts are ignored.
        if (null == sPopupInformationStackManager) {
            sPopupInformationStackManager = new PopupInformationStackManager(context);
        }
        return sPopupInformationStackManager;
    }

    /**
     * オブザーバー通知変更設定メソッド
     *
     * @param listener リスナー
     */
    public void setOnChangeListener(OnStackChagneListener listener) {
        mListener = listener;
    }

    /**
     * 最後に選択されたイベントを削除する.<br>
     */
    private void clearLatestEventData() {
        // A fresh instance is created before clear(), so an object earlier stored by
        // updateLatestPopupEvent or returned by pop() is not itself cleared.
        mLatestEventData = new MascotEventData(mContext);
        mLatestEventData.clear();
        mLatestEventData.save(XorStringDecoder.decode(-17, ""));
    }

    /**
     * スタックと直近表示イベントを全て削除する.<br>
     *
     * @param context コンテキスト
     */
    public void clearStackAndLatestData(Context context) {
        // The context argument is unused, and unlike the ...AndSort methods no sort or listener
        // callback follows.
        mPopupInformationStack = new ArrayList<MascotEventData>();
        clearLatestEventData();
    }

    /**
     * スタックの更新を検知し、更新があった場合にリスナーに対してコールバックする<br>
     *
     * @param lastedData 更新前の表示コンテンツ
     */
    private void notifyStackChangedIfNeeded(MascotEventData lastedData) {
        MascotEventData latestData = getCurrentProvidedEvent();
        // Relies on MascotEventData.equals; an equal event before and after counts as no change
        // even if the stack order changed.
        if (lastedData.equals(latestData)) {
            return;
        }
        if (mListener != null) {
            mListener.onChanged();
        }
    }

    /**
     * イベントデータをポップアップ情報スタックにpushする.<br>
     * アラーム・FCM以外のイベントは、同じ種類の既存イベントを削除してから追加します。<br>
     * スタックが上限数に達している場合は末尾のイベントを削除します。<br>
     *
     * @param popupData イベントデータ保持クラスMascotEventData
     */
    private void push(MascotEventData popupData) {
        String eventKind = popupData.getEventKind();
        // Alarm and FCM information events may coexist on the stack. For any other kind, pushing
        // kind X with request id r1 first removes stacked X/r1 entries and clears the latest event
        // if it is X/r1.
        if (!Const.ALARM.equals(eventKind) && !Const.FCM_INFORMATION.equals(eventKind)) {
            deleteSpecifiedEvent(popupData.getRequestId(), eventKind);
        }

        int size = mPopupInformationStack.size();
        // Trims only at exactly 50: with 50 entries, index 49 (lowest priority after the last
        // sort) is removed and the new event goes to index 0, leaving 50.
        if (size == STACK_LIMIT_VALUE && null != mPopupInformationStack.get(size - 1)) {
            mPopupInformationStack.remove(size - 1);
        }
        mPopupInformationStack.add(0, popupData);
    }

    /**
     * 指定されたイベントを直近表示イベントおよびスタックから削除する.<br>
     *
     * @param newReqId 削除対象イベントのリクエストID
     * @param newEventType 削除対象イベントの種別
     */
    private void deleteSpecifiedEvent(String newReqId, String newEventType) {
        // An empty kind changes neither the latest event nor the stack.
        if (TextUtils.isEmpty(newEventType)) {
            return;
        }
        // 終了対象のイベントがメール及び未読メールの場合は、現在開いているイベントが
        // 未読メールもしくはメール着信であった場合に強制的に終了させる。
        if (Const.RECEIVE_MAIL.equals(newEventType) || Const.UNREAD_MAIL.equals(newEventType)) {
            // Mail arrival and unread mail are handled as one group: either kind clears a latest
            // event of either mail type, whatever the request id.
            if (mLatestEventData.hasUnreadMailEvent() || mLatestEventData.hasMailArrivingEvent()) {
                clearLatestEventData();
            }
        } else if (newEventType.equals(mLatestEventData.getEventKind())) {
            // それ以外のイベントの場合、同じリクエストIDのイベントのみ終了する。
            if (!TextUtils.isEmpty(newReqId)) { // リクエストID指定があった場合のみ
                if (newReqId.equals(mLatestEventData.getRequestId())) {
                    clearLatestEventData();
                }
            } else { // リクエストIDを指定しなかった場合は同じタイプのイベントは全て終了する。
                clearLatestEventData();
            }
        }
        // Runs after the latest-event check, so the stack is filtered by the same kind/request-id
        // rules.
        deleteSpecifiedEventInStack(newReqId, newEventType);
    }

    /**
     * 完全に一致するイベントを直近表示イベントおよびスタックから削除する.<br>
     * アラームイベントの場合は、同じリクエストID・種別のイベントをスタックから削除する<br>
     * @param aomData 削除対象のイベント
     */
    private void deleteExactMatchEvent(MascotEventData aomData) {
        if (aomData == null) return;
        if (!aomData.hasEvent()) {
            return;
        }
        // The latest event is cleared only on full equality, not just matching kind or id.
        if (mLatestEventData.equals(aomData)) {
            clearLatestEventData();
        }

        // For non-alarm events only the first equal entry is removed, so duplicates further down
        // stay.
        if (!aomData.hasAlarmEvent()) {
            // アラームイベント以外は最初に一致したものだけを削除する
            for (Iterator<MascotEventData> iterator = mPopupInformationStack
                    .iterator(); iterator.hasNext();) {
                MascotEventData stackData = iterator.next();
                if (stackData.equals(aomData)) {
                    iterator.remove();
                    return;
                }
            }
            return;
        }
        // For alarms every stacked entry with the same kind and request id is removed, or every
        // entry of that kind if the request id is empty.
        deleteSpecifiedEventInStack(aomData.getRequestId(), aomData.getEventKind());
    }


    /**
     * スタックの中から引数で渡されたイベントを検索し、見つかった場合は削除する<br>
     *
     * @param requestId 検索対象のイベントのリクエストID<br>
     * @param eventKind 検索対象のイベント種別<br>
     */
    public void deleteSpecifiedEventInStack(String requestId, String eventKind) {
        // Public and called directly, it neither sorts nor notifies the listener.
        for (Iterator<MascotEventData> iterator = mPopupInformationStack.iterator(); iterator
                .hasNext();) {
            MascotEventData data = iterator.next();

            // メール受信・未読メールの場合は、未読メールとメール着信のイベントを全て削除します。
            if (Const.RECEIVE_MAIL.equals(eventKind) || Const.UNREAD_MAIL.equals(eventKind)) {
                if (data.hasUnreadMailEvent() || data.hasMailArrivingEvent()) {
                    iterator.remove();
                }
                continue;
            }
            if (eventKind.equals(data.getEventKind())) {
                // With a request id only entries with that id go; without one, every entry of the
                // kind goes.
                if (!TextUtils.isEmpty(requestId)) {
                    if (requestId.equals(data.getRequestId())) {
                        iterator.remove();
                    }
                    continue;
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * ポップアップ情報スタックの先頭のイベントを取り出す.<br>
     * スタックが空の場合は直近表示イベントを返す<br>
     *
     * @return 現在のポップアップ表示するイベントデータを保持するMascotEventData
     */
    private MascotEventData pop() {
        MascotEventData popupData = null;
        // With an empty stack the latest event is returned but not removed, so repeated pops keep
        // returning it until it is cleared or replaced.
        if (mPopupInformationStack.isEmpty()) {
            popupData = mLatestEventData;
            if (!popupData.hasEvent()) {
                popupData = null;
            }
        } else {
            popupData = getTopOfStack();
            // The top entry is removed only if it holds an event; an empty entry stays in place.
            if (popupData.hasEvent()) {
                mPopupInformationStack.remove(0);
            }
        }
        // Callers get an empty MascotEventData instead of null, and should test hasEvent().
        if (popupData == null) return new MascotEventData(mContext);

        return popupData;
    }

    /**
     * スタックの先頭のイベントデータを返す。<br>
     * スタックの中にイベントデータが存在しなかった場合は、新しいMascotEventDataを返す<br>
     *
     * @return スタック内の優先順位が一番高いイベント
     */
    private MascotEventData getTopOfStack() {
        // An empty stack yields a new empty object, so callers check hasEvent() rather than null.
        MascotEventData data = mPopupInformationStack.isEmpty() == false ? mPopupInformationStack.get(0) : new MascotEventData(mContext);
        return data;
    }

    /**
     * 優先度順で並び替えをして、現在表示されているコンテンツが変化した場合はオブザーバーのコールバックを実行する<br>
     */
    private void sort() {
        // The current event is captured before sorting so the listener can be told if sorting
        // changes it.
        MascotEventData currentPopup = getCurrentProvidedEvent();
        Collections.sort(mPopupInformationStack, new AomStackComparator());
        notifyStackChangedIfNeeded(currentPopup);
    }
    /**
     * 並び替えの比較ロジックを行う<br>
     * Priority、delTime、receiveTimeの順で比較を行う<br>
     *
     */
    static public class AomStackComparator implements Comparator {
        /** 比較用インターフェース. */
        @Override
        public int compare(Object o1, Object o2) {
            // Raw Comparator: anything other than MascotEventData fails with ClassCastException.
            return compare((MascotEventData) o1, (MascotEventData) o2);
        }

        public int compare(MascotEventData data1, MascotEventData data2) {
            int result = 0;
            // 優先順位で比較
            String priority1 = data1.getPriority();
            String priority2 = data2.getPriority();
            // Priorities compare as strings, ascending, so "1" sorts before "2" but "10" before
            // "9"; if either is empty, priority is skipped and delete time decides.
            if (!TextUtils.isEmpty(priority1) && !TextUtils.isEmpty(priority2)) {
                result = priority1.compareTo(priority2);
            }
            if (result == 0) {
                // 削除時間で比較
                Long time1 = data1.getDelTime();
                Long time2 = data2.getDelTime();
                // Earlier delete time sorts first.
                result = Long.compare(time1, time2);
            }
            if (result == 0) {
                // 基準の優先順位が同じであれば、受信時間が新しいものを優先する。
                Long time1 = data1.getReceiveTime();
                Long time2 = data2.getReceiveTime();
                // Negated so the newer receive time sorts first: 200 vs 100 gives Long.compare 1,
                // returned as -1.
                result = -Long.compare(time1, time2);
            }
            return result;
        }
    }

    /** ソートを実行してからイベントをスタックに追加する.<br>
     * @param data イベントデータオブジェクト
     */
    public void sortAndPush(MascotEventData data) {
        // Sorting happens before the push, so the new event sits at index 0 whatever its priority
        // until the next sort, and this push alone triggers no callback.
        sort();
        push(data);
    }

    /** ポップアップ情報を取り出してソートを実行するメソッド.<br>
     * @return このイベントで表示しなくてはならないコンテンツ
     */
    public MascotEventData popAndSort() {
        // sort() records the current event after the pop, so the callback fires only if sorting
        // changes the new top, not because of the removal.
        MascotEventData data = pop();
        sort();
        if (data == null) return new MascotEventData(mContext);

        return data;
    }

    /** 指定されたイベントを削除してソートを実行するメソッド.<br>
     * @param requestId 削除対象イベントのリクエストID
     * @param eventKind 削除対象イベントの種別
     */
    public void deleteSpecifiedEventAndSort(String requestId, String eventKind) {
        // As with popAndSort, the comparison is between the state after deletion and after
        // sorting.
        deleteSpecifiedEvent(requestId, eventKind);
        sort();
    }

    /** 完全に一致するイベントを削除してソートを実行するメソッド.<br>
     * @param aomData 削除対象のイベント
     */
    public void deleteExactMatchEventAndSort(MascotEventData aomData) {
        deleteExactMatchEvent(aomData);
        sort();
    }

    /**
     * 現在提供中のイベントを返す.<br>
     * スタックが空の場合は直近表示イベントを返す。<br>
     *
     * @return 現在提供中のイベント
     */
    public MascotEventData getCurrentProvidedEvent() {
        // Example: with the stack empty, or topped by an empty entry, the latest shown event is
        // returned even if it too has no event.
        MascotEventData topData = getTopOfStack();
        if (!topData.hasEvent()) { // スタック情報は空
            return mLatestEventData;
        } else {
        return topData;
        }
    }

    /**
    * 最後にポップアップとして表示したイベントを更新する<br>
    *
    * @param newData ポップアップとして最後に表示されたデータ<br>
    */
    public void updateLatestPopupEvent(MascotEventData newData) {
        // Null or event-less data is ignored, so a shown popup can only be replaced by a real
        // event, never cleared here.
        if (newData == null) {
            return;
        }
        if (!newData.hasEvent()) {
            return;
        }
        // The caller's object is stored by reference and saved, so later changes the caller makes
        // to it also change the latest event.
        mLatestEventData = newData;
        mLatestEventData.save(TimerTextHelper.decode("", -63));
    }

    /**
     * スタックの情報が変更された場合にそれを通知するインタフェース.<br>
     */
    public interface OnStackChagneListener {
        /**
         * スタックに変更があった場合のコールバック<br>
         */
        void onChanged();
    }

    /**
     * ポップトリガーを受信したかを返却する.
     * @return true:受信有り / false:受信無し
     */
    public boolean getReceivedPopTrigger() {
        // The flag is only stored here; nothing in this class reads it.
        return mReceivedPopTrigger;
    }

    /**
     * ポップトリガーを受信したかを設定する.
     * @param receivedPopTrigger
     *            true:受信有り / false:受信無し
     */
    public void setReceivedPopTrigger(boolean receivedPopTrigger) {
        mReceivedPopTrigger = receivedPopTrigger;
    }

    private void outputStackLog(ArrayList<MascotEventData> popupStack) {
        return;
    }

}

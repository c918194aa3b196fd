/*
 * Holds the array of AbsStatus objects and the index of the current one, and routes events to them
 * and to other managers. sendSyncEvent passes an Intent to the current status, whose handleEvent
 * calls back setStatusNumber to change the index. Special numbers below zero, or equal to
 * STATUS_KEEP, are handled there without indexing the array. Event ids are read from and written
 * to an Intent extra by static helpers. deliverToOtherStatusManager sorts ids by fixed ranges into
 * lower, upper or unknown-direction delivery, which subclasses implement. setStatus must be
 * called, directly or through the two-argument constructor, before events are sent.
 */
package com.ixvano.android.mascot.frameworks.sm;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public abstract class AbsStatusManager implements ParentManagerCallback {

    private static final boolean DEBUG = false;
    /**
     * Status numbers are indexes into mStatus; the negative sentinels and STATUS_KEEP never are.
     */
    public static final int MIN_STATUS_NUMBER = 0;
    public static final int STATUS_NOP = -1;
    public static final int STATUS_ILLEGAL = -2;
    /**
     * Integer.MAX_VALUE cannot collide with a real index, but it is above MIN_STATUS_NUMBER, hence
     * its own check in setStatusNumber.
     */
    public static final int STATUS_KEEP = Integer.MAX_VALUE;
    /**
     * Event id bands: 0 to 2000 stay local, 2001 to 4000 go to the lower manager, 4001 to 6000 go
     * to the upper manager, and anything above 6000 has unknown direction.
     */
    public static final int MIN_LOCAL_EVENT_ID = 0;
    public static final int MAX_LOCAL_EVENT_ID = 2000;
    public static final int MIN_DIRECTION_LOWER_EVENT_ID = MAX_LOCAL_EVENT_ID + 1;
    public static final int MAX_DIRECTION_LOWER_EVENT_ID = 4000;
    public static final int MIN_DIRECTION_UPPER_EVENT_ID = MAX_DIRECTION_LOWER_EVENT_ID + 1;
    public static final int MAX_DIRECTION_UPPER_EVENT_ID = 6000;
    private static final String EVENT_ID_NAME="";
    private static final String LOG_STATUS_NOP="";
    private static final String LOG_STATUS_ILLEGAL="";
    private static final String LOG_STATUS_KEEP="";

    private Context mContext;
    private AbsStatus[] mStatus;
    /**
     * Defaults to 0, so the first status in the array is current until setStatusNumber changes it.
     */
    private int mCurrentStatusNumber;

    public abstract String getEventName(int eventNum);
    public abstract void deliverToLowerStatusManager(AbsStatus status, Intent event);
    public abstract void deliverToUpperStatusManager(AbsStatus status, Intent event);
    public abstract void deliverToUnknownDirectionStatusManager(AbsStatus status, Intent event);
    public abstract String getLogTag();
    public abstract String getLogSimpleName();

    /**
     * Empty hook given the raw special number: STATUS_NOP, STATUS_ILLEGAL, STATUS_KEEP or any
     * other negative value.
     */
    public void nopOrIllegalOrKeepStatusLog(int mode) {}

    public AbsStatusManager(Context context, AbsStatus[] status) {
        this(context);
        setStatus(status);
    }

    public AbsStatusManager(Context context) {
        mContext = context;
    }

    /**
     * ステータスリストを設定します。
     *
     * @param status AbsStatusの実装クラス配列
     */
    public final void setStatus(AbsStatus[] status) {
        try {
            mStatus = status;
        } catch (AbsStatusManagerException e) {
        }
    }

    /**
     * ステータスを変更します。
     *
     * @param statusNumber ステータス番号
     * @return true:成功、false:失敗
     */
    public final boolean setStatusNumber(int statusNumber) {
        try {
            // The checks run in order: a negative number fails before the KEEP test, and KEEP is
            // accepted before the length test, which it would otherwise fail because MAX_VALUE
            // exceeds any array length. E.g. with three statuses, 2 is stored, 3 fails, and -2
            // fails after a log call.
            if(mStatus == null) {
                return false;
            }
            if(statusNumber < MIN_STATUS_NUMBER) {
                nopOrIllegalOrKeepStatusLog(statusNumber);
                return false;
            }
            if(statusNumber == STATUS_KEEP) {
                nopOrIllegalOrKeepStatusLog(statusNumber);
                return true;
            }
            if(mStatus.length <= statusNumber) {
                return false;
            }
            mCurrentStatusNumber = statusNumber;
            return true;
        } catch (AbsStatusManagerException e) {
        }
        return false;
    }

    /**
     * Reads the event id as an int extra under a key produced by TimerTextHelper; -1 is returned
     * when the extra is missing, which callers treat as no event.
     */
    public static int getEventId(Intent event) {
        int seed = TimerTextHelper.seed();
        return event.getIntExtra(TimerTextHelper.decode(seed * 2 % seed != 0
                ? TimerTextHelper.decode("", 62)
                : "", 38), -1);
    }

    /**
     * Removes an existing extra, then stores eventId as an int extra; both keys are produced by
     * XorStringDecoder.
     */
    public static void setEventId(Intent event, int eventId) {
        int seed = XorStringDecoder.seed();
        event.removeExtra(XorStringDecoder.decode(8,
                seed * 4 % seed != 0 ? XorStringDecoder.decode(18, "") : ""));
        int seed1 = XorStringDecoder.seed();
        event.putExtra(XorStringDecoder.decode(3,
                seed1 * 4 % seed1 != 0 ? XorStringDecoder.decode(87, "") : ""), eventId);
    }

    /**
     * Intentの中継配信からフレームワークを切り替えます。（フレームワークにディスパッチ）
     *
     * @param current 配信元ステータス
     * @param event インテント
     */
    public final void deliverToOtherStatusManager(AbsStatus current, Intent event) {
        int eventNum = getEventId(event);
        // Ids up to 2000, including -1 for a missing id, are local and not forwarded. E.g. 3500
        // goes lower, 5000 goes upper, and 7000 goes to the unknown-direction handler.
        if (eventNum <= MAX_LOCAL_EVENT_ID) {
            return;
        }
        if (MIN_DIRECTION_LOWER_EVENT_ID <= eventNum
                && eventNum <= MAX_DIRECTION_LOWER_EVENT_ID) {
            deliverToLowerStatusManager(current, event);
            return;
        }
        if (MIN_DIRECTION_UPPER_EVENT_ID <= eventNum
                && eventNum <= MAX_DIRECTION_UPPER_EVENT_ID) {
            deliverToUpperStatusManager(current, event);
            return;
        }
        deliverToUnknownDirectionStatusManager(current, event);
    }

    /**
     * コンテキストを返します。
     *
     * @return Context
     */
    public final Context getContext() {
        return mContext;
    }

    /**
     * 現在のステータス番号を返します。
     *
     * @return int ステータス番号
     */
    public final int getCurrentStatus () {
        return mCurrentStatusNumber;
    }

    /**
     * Returns the status at the current index, so it relies on setStatus having been called.
     */
    public final AbsStatus getCurrentStatusInstance() {
        try {
            return mStatus[mCurrentStatusNumber];
        } catch (AbsStatusManagerException e) {
        }
        return null;
    }

    /**
     * ステータス名を返します。
     *
     * @return ステータス名（該当しない場合はnull）
     */
    public String getStatusName(int statusNumber) {
        // Only STATUS_NOP, STATUS_ILLEGAL and STATUS_KEEP have cases; every other number,
        // including valid array indexes, leaves this null.
        String statusName = null;
        int seed = 1;
        switch(statusNumber) {
            case STATUS_NOP: {
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.seed();
                    divisor = seed;
                    key = 3;
                }
                statusName = XorStringDecoder.decode(key,
                        seed * 3 % divisor == 0 ? "" : XorStringDecoder.decode(125, ""));
                break;
            }
            case STATUS_ILLEGAL: {
                int key;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                } else {
                    seed = XorStringDecoder.seed();
                    key = 285;
                }
                statusName = XorStringDecoder.decode(key,
                        seed * 2 % seed == 0 ? "" : XorStringDecoder.decode(99, ""));
                break;
            }
            case STATUS_KEEP: {
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.seed();
                    key = 6;
                    divisor = seed;
                }
                statusName = XorStringDecoder.decode(key,
                        seed * 3 % divisor == 0 ? "" : TimerTextHelper.decode("", 117));
                break;
            }
        }
        return statusName;
    }

    /**
     * 同期実行
     *
     * @param event イベントを表すインテント
     */
    @Override
    public final void sendSyncEvent(Intent event){
        try {
            // Synchronous: the current status's handleEvent, including any status change and its
            // onHandleEvent, finishes before this returns. The instance is picked before the event
            // is handled, so a transition takes effect for the next event.
            mStatus[mCurrentStatusNumber].handleEvent(event);
        } catch (AbsStatusManagerException e) {
        }
    }

    /**
     * 引数のインテントのエクストラを引き継いだ新しいインテントを生成します。
     * @param intent 引き継ぎ元のインテント
     */
    public static Intent createInheritExtrasIntent(Intent intent) {
        // Every path returns a new Intent with no action or component. When the source is null or
        // has no extras the result is empty; otherwise it carries the source extras.
        Intent result = new Intent();
        if ( intent==null || intent.getExtras() == null ){
            return  result;
        }
        if (intent!=null && intent.getExtras()!=null){
            result.putExtras(intent.getExtras());
        }
        return result;
    }
}

/*
 * Abstract push notification event built from the raw key/value payload. Each subclass implements
 * execute to act on that payload. The class keeps its own copy of the map and exposes helpers to
 * read two IDs from it. It also holds shared constants: fixed ID lengths, payload key names,
 * DMring values and a delivery time range of 1 to 1440.
 */
package com.ixvano.android.mascot.info.push.event;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * プッシュイベント.
 *
 */
public abstract class PushEvent {
    /** PUSHID 固定長 */
    public static final int LENGTH_PUSHID = 9;

    /** REQID 固定長 */
    public static final int LENGTH_REQID = 17;

    /** Ringパラメータ値 */
    static final List<String> DMRING_FORMATS = new ArrayList<String>(){
        {
            // The anonymous ArrayList subclass fills the list once, when the class loads, from the
            // two decoder results.
            add(XorStringDecoder.lastIndexOf(3, ""));
            add(XorStringDecoder.lastIndexOf(88, ""));
        }
    };
    public static final String VALUE_PAYLOAD_DMRING_RING = "";
    public static final String VALUE_PAYLOAD_DMRING_NOT_RING = "";

    /** デリバリー予定時間範囲 最小値 */
    public static final int MIN_DELTIME = 1;
    /** デリバリー予定時間範囲 最大値 */
    public static final int MAX_DELTIME = 1440;

    /** Payload Key：PushId */
    public static final String KEY_PAYLOAD_PUSHID = "PushId";
    /** Payload Key：ReqId */
    public static final String KEY_PAYLOAD_REQID = "ReqId";
    /** Payload Key：Deltime */
    public static final String KEY_PAYLOAD_DELTIME = "Deltime";
    /** Payload Key：DMring */
    public static final String KEY_PAYLOAD_DMRING = "DMring";

    /**
     * プッシュ通知データ
     */
    private final HashMap<String, String> mLawData;

    /**
     * コンストラクタ.
     * @param lawData プッシュ通知データ
     */
    public PushEvent(final Map<String, String> lawData) {
        // Copying means later changes to the caller's map do not reach this event. A null map
        // makes the HashMap constructor throw NullPointerException.
        mLawData = new HashMap<>(lawData);
    }

    /**
     * プッシュ通知データ取得
     * @return プッシュ通知データ
     */
    public HashMap<String, String> getLawData() {
        // The live internal map is returned, not a copy, so edits made through it change what
        // getPushId and getReqId read.
        return mLawData;
    }

    /**
     * イベントの実行.
     * @param context コンテキスト
     * @return true:実行成功 false:実行失敗
     */
    public abstract boolean execute(final Context context);

    /**
     * PushId 取得.
     * @return PushId<br>
     *         存在しない場合はnull
     */
    @NonNull
    public String getPushId() {
        // The lookup key comes from TimerTextHelper.insert. HashMap.get returns null when that key
        // is absent.
        return getLawData().get(TimerTextHelper.insert("", 841));
    }

    /**
     * REQID取得.
     * @return REQID<br>
     *         存在しない場合はnull
     */
    @NonNull
    public String getReqId() {
        // Same lookup as getPushId with a different TimerTextHelper argument. An absent key yields
        // null.
        return getLawData().get(TimerTextHelper.insert("", 35));
    }
}

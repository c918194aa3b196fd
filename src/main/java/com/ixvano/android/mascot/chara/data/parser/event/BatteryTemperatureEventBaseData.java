/*
 * Holds the initial entries for the Low level of a battery-temperature event as a list of
 * DefaultEventBaseData, plus a high-priority flag that starts false. Entries are appended in call
 * order and the list is handed out directly.
 */
package com.ixvano.android.mascot.chara.data.parser.event;

import java.util.ArrayList;

/**
 * BatteryTemperatureEventにおける初期化イベントのマスコットIDの保持クラスです.
 */
public class BatteryTemperatureEventBaseData {

    /**
     * Low時の初期化イベントのリストです. 詳細はDefaultEventBaseDataクラスを参照
     */
    private final ArrayList<DefaultEventBaseData> mBaseLow;
    /**
     * 優先イベントを保持します.
     */
    private boolean mIsHighPriority;

    public BatteryTemperatureEventBaseData() {
        super();
        // Only a Low list exists here, while ChargeEventBaseData keeps four levels.
        this.mBaseLow = new ArrayList<DefaultEventBaseData>(100);
        this.mIsHighPriority = false;
    }

    /**
     * mBaseLowにDefaultEventBaseDataを追加.
     *
     * @param data DefaultEventBaseDataインスタンス.
     */
    public final void addBaseLow(final DefaultEventBaseData data) {

        // Call order is kept: the first non-null entry added sits at index 0.
        if (data != null) {
            this.mBaseLow.add(data);
        }
    }

    /**
     * mBaseLowを取得します.
     *
     * @return mBaseLow
     */
    public final ArrayList<DefaultEventBaseData> getBaseLow() {
        // Returns the field itself, so additions made through the result reach this holder.
        return mBaseLow;
    }

    /**
     * 優先イベントを取得
     *
     * @return 優先イベント
     */
    public final boolean getIsHighPriorityEvent() {
        return this.mIsHighPriority;
    }

    /**
     * 優先イベントを設定
     *
     * @param flg 優先イベント
     */
    public final void setIsHighPriority(final boolean flg) {

        try {
            this.mIsHighPriority = flg;
        } catch (BatteryTemperatureEventBaseDataException e) {
            // do nothing
        }
    }
}
